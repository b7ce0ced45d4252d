/*
 * Builds a modal dialog that edits one node of the graph held in par.DModul.Gr, working on a clone
 * so nothing changes until OK. The constructor clones the node, turns its OrtX/OrtY offsets into a
 * compass label and lays out either a compact form (name and direction) or, when par.knfmitdat is
 * set, an extended form that adds position, supply, demand, time and cost fields. Text fields
 * update the clone when they lose focus; the position fields are converted between pixels and two
 * grid units by aktx and akty, which keep all three in step. The data button flips par.knfmitdat
 * and replaces the dialog with one in the other layout, handing over the edited clone. OK runs
 * fertig, which writes the clone back with setzeKn and then calls upstreamChange; Cancel just
 * disposes it.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * The dialog is its own listener for every button and every text field it creates.
 */
class Knotenfahne extends JDialog implements ActionListener,FocusListener{
  /**
   * Owning toolbox; it supplies the language (sprache), the layout flag knfmitdat and, through
   * DModul, the graph and the drawing bounds.
   */
  Toolbox par;
  int Nr=0;
  int x=0,y=0;
  JLabel NameL,OrtL,Totta;
  JTextField tf;
  InsPanel pan1;
  JPanel pan2;
  JPanel pan3,pan4;
  JButton Rn,Rno,Ro,Rso,Rs,Rsw,Rw,Rnw;
  JButton Ok,Abbruch;
  KButton daten,info;
  Graphics cg;
  /**
   * Working copy of the edited node; every field edit lands here and reaches the graph only in
   * fertig.
   */
  Knote Kn;
  /**
   * Compass label of the chosen direction; the direction buttons set it, and fertig turns it back
   * into OrtX/OrtY.
   */
  String Ort="";
  Font f;
  JTextField tfxa,tfya,tfxg,tfyg,tfxk,tfyk;
  float ugrx,ugry,ogrx,ogry;
  JTextField tfbed,tfang,tfza,tfzb,tfzs,tfko1,tfko2;
  Graph2 Gr;
  

  Knotenfahne(Toolbox toolbox,int nodeNr,int posX,int posY){
    super(toolbox,"Knoten "+nodeNr,true);
    boolean eng=false;
    if(toolbox.sprache==1){eng=true;}
    if(eng){
      setTitle("Node "+nodeNr);}
    setResizable(false);
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    par=toolbox;
	 Nr=nodeNr;x=posX;y=posY;
    // Cloning means Cancel or closing the window leaves the graph untouched.
    Kn=(par.DModul.Gr.gibKnote(Nr)).klon();
	 Gr=par.DModul.Gr;
	 // Only the eight unit offsets get a label; for any other pair Ort stays empty, the centre
	 // label is blank, and fertig leaves OrtX/OrtY as they were.
	 if(Kn.OrtX==0&Kn.OrtY==-1){Ort="N";}
	 else if(Kn.OrtX==1&Kn.OrtY==-1){Ort="NO";}
	 else if(Kn.OrtX==1&Kn.OrtY==0){Ort="O";}
	 else if(Kn.OrtX==1&Kn.OrtY==1){Ort="SO";}
	 else if(Kn.OrtX==0&Kn.OrtY==1){Ort="S";}
	 else if(Kn.OrtX==-1&Kn.OrtY==1){Ort="SW";}
	 else if(Kn.OrtX==-1&Kn.OrtY==0){Ort="W";}
	 else if(Kn.OrtX==-1&Kn.OrtY==-1){Ort="NW";}

	 pan1=new InsPanel(0,0,2,0);
    pan1.setLayout(new BorderLayout(0,0));
    NameL=new JLabel(" Name: ");
    pan1.add("West",NameL);
    tf=new JTextField(Kn.name,8);
	 tf.addActionListener(this);tf.addFocusListener(this);
    pan1.add("Center",tf);

	 pan2=new JPanel();
    pan2.setLayout(new BorderLayout(0,0));
    OrtL=new JLabel(" Ort: ");if(eng){OrtL=new JLabel(" Loc: ");}
    pan2.add("West",OrtL);
	 pan3=new JPanel();
    pan3.setLayout(new GridLayout(3,3,0,0));
    Rnw=new JButton("NW");Rnw.addActionListener(this);pan3.add(Rnw);
    Rn=new JButton("N");Rn.addActionListener(this);pan3.add(Rn);
    Rno=new JButton("NO");Rno.addActionListener(this);pan3.add(Rno);
    Rw=new JButton("W");Rw.addActionListener(this);pan3.add(Rw);
    Totta=new JLabel(Ort,JLabel.CENTER);pan3.add(Totta);
	 f=new Font("Times New Roman",Font.BOLD,16);
    Ro=new JButton("O");Ro.addActionListener(this);pan3.add(Ro);
    Rsw=new JButton("SW");Rsw.addActionListener(this);pan3.add(Rsw);
    Rs=new JButton("S");Rs.addActionListener(this);pan3.add(Rs);
    Rso=new JButton("SO");Rso.addActionListener(this);pan3.add(Rso);
    pan2.add("Center",pan3);
	 pan4=new JPanel();
	 pan4.setLayout(new FlowLayout(FlowLayout.CENTER,20,0));
    Ok=new JButton("OK");Ok.addActionListener(this);pan4.add(Ok);
    Abbruch=new JButton("Abbruch");if(eng){Abbruch=new JButton("Cancel");}
	 Abbruch.addActionListener(this);pan4.add(Abbruch);


	 InsPanel pan5 = new InsPanel(2,0,0,0);
    pan5.setLayout(new FlowLayout(FlowLayout.RIGHT,2,0));
	 String s="Knotendaten einblenden >>";
	 if(eng){s="Show node data >>";}
	 // The toggle's caption names the action it performs, so it reads "hide" when the data fields
	 // are already showing.
	 if(par.knfmitdat){s=" Daten ausblenden ";if(eng){s="Hide node data";}}
	 daten=new KButton(s,5,5,1,2);daten.addActionListener(this);
	 getContentPane().setLayout(new BorderLayout(0,0));
    getContentPane().add("North",pan1);
    getContentPane().add("Center",pan2);

	 // Dialog width is 200 for the compact layout and becomes 416 in the extended one.
	 int xs=200;
	 // In the compact layout pan5 holds only the toggle; the extended layout replaces it with a
	 // panel that has other insets and adds the Info button.
	 if(!par.knfmitdat) {pan5.add(daten);}
	 else{
		pan5 = new InsPanel(2,0,2,0);
		pan5.setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));
		pan5.add(daten);
		JLabel LL = new JLabel("   ");pan5.add(LL);
		info=new KButton(" Info ",5,5,1,2);
		info.addActionListener(this);pan5.add(info);
	 }
	 InsPanel pan4t = new InsPanel(0,0,0,3);
	 pan4t.setLayout(new GridLayout(2,1,0,0));
    pan4t.add(pan5);
    pan4t.add(pan4);
	 // The compact layout stacks name, direction grid and buttons; the extended one puts that same
	 // stack into li on the left and the data panel re on the right.
	 if(!par.knfmitdat){
    getContentPane().setLayout(new BorderLayout(0,0));
    getContentPane().add("North",pan1);
    getContentPane().add("Center",pan2);
    getContentPane().add("South",pan4t);
	 }
	 else{
    getContentPane().setLayout(new BorderLayout(0,0));


    InsPanel li = new InsPanel(0,0,0,0);
    li.setLayout(new BorderLayout(0,0));
	 li.add("North",pan1);li.add("Center",pan2);li.add("South",pan4t);
    li.setPreferredSize(new Dimension(220-26,175));
    InsPanel re = new InsPanel(0,0,1,0);
    InsPanel cen =new InsPanel(0,0,0,0);
    cen.setLayout(new GridLayout(1,3,0,0));
    InsPanel cen1 =new InsPanel(0,0,0,0);
    InsPanel cen2 =new InsPanel(0,0,0,0);
    InsPanel cen3 =new InsPanel(0,0,0,0);
	 // These are the same pixel limits that aktx and akty check; the two pixel fields pass them to
	 // their Meingabe.
	 int ZFB = par.DModul.Mitte2.ZFB;
	 int ZFH = par.DModul.Mitte2.ZFH;
    GregorLabel jl3=new GregorLabel("Pixel  ",16);if(eng){jl3=new GregorLabel("pixels ",16);}
	 tfxa = new JTextField("" + Kn.x,4);tfxa.setHorizontalAlignment(SwingConstants.CENTER);
	 tfxa.addActionListener(this);tfxa.addFocusListener(this);
    JPanel tfxac = new JPanel();tfxac.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfxac.add(tfxa);
	 Meingabe m1 = new Meingabe(par,tfxa,0,ZFB,true,true);m1.tbx=-1;
    tfxac.add(m1);

	 tfya = new JTextField("" + Kn.y,4);tfya.setHorizontalAlignment(SwingConstants.CENTER);
	 tfya.addActionListener(this);tfya.addFocusListener(this);
    JPanel tfyac = new JPanel();tfyac.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfyac.add(tfya);
	 Meingabe m2 = new Meingabe(par,tfya,0,ZFH,true,true);m2.tbx=-1;
    tfyac.add(m2);

    GregorLabel jl4=new GregorLabel("Raster(A)",16);if(eng){jl4=new GregorLabel("grid(a)",16);}
	 // Grid(A) is pixels divided by Gr.gw and rounded to two decimals. For example, Kn.x=150 and
	 // gw=40 give 3.75. The local x shadows the field x inside this block.
	 float x = (float)(0.01*Math.rint(100*Kn.x/Gr.gw));
	 tfxg = new JTextField("" + x,4);tfxg.setHorizontalAlignment(SwingConstants.CENTER);
	 tfxg.addActionListener(this);tfxg.addFocusListener(this);
    JPanel tfxgc = new JPanel();tfxgc.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfxgc.add(tfxg);
	 Meingabe m3 = new Meingabe(par,tfxg,0,ZFB/Gr.gw,false,true);
    tfxgc.add(m3);
	 float y = (float)(0.01*Math.rint(100*Kn.y/Gr.gw));
	 tfyg = new JTextField("" + y,4);tfyg.setHorizontalAlignment(SwingConstants.CENTER);
	 tfyg.addActionListener(this);tfyg.addFocusListener(this);
    JPanel tfygc = new JPanel();tfygc.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfygc.add(tfyg);
	 Meingabe m4 = new Meingabe(par,tfyg,0,ZFH/Gr.gw,false,true);
    tfygc.add(m4);

    GregorLabel jl5=new GregorLabel("Raster(K)",16);if(eng){jl5=new GregorLabel("grid(c)",16);}
	 // Grid(K) is grid(A) shifted by the origin nullp.x. With 3.75 and nullp.x=2 it gives 1.75.
	 x = (float)(0.01*Math.rint(100*(x-Gr.nullp.x)));
	 tfxk = new JTextField("" + x,4);tfxk.setHorizontalAlignment(SwingConstants.CENTER);
	 tfxk.addActionListener(this);tfxk.addFocusListener(this);
    JPanel tfxkc = new JPanel();tfxkc.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfxkc.add(tfxk);
	 Meingabe m5 = new Meingabe(par,tfxk,-200,200,false,true);
    tfxkc.add(m5);

	 // When yspiegeln is set, the y axis runs the other way from the origin. With gw=40, Kn.y=200
	 // (grid 5.0) and nullp.y=8 this gives 3.0, and 13.0 without mirroring.
	 if(Gr.yspiegeln){y = (float)(0.01*Math.rint(100*(Gr.nullp.y-y)));}
	 else{y = (float)(0.01*Math.rint(100*(Gr.nullp.y+y)));}
 	 tfyk = new JTextField("" + y,4);tfyk.setHorizontalAlignment(SwingConstants.CENTER);
	 tfyk.addActionListener(this);tfyk.addFocusListener(this);
    JPanel tfykc = new JPanel();tfykc.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfykc.add(tfyk);
	 Meingabe m6 = new Meingabe(par,tfyk,-200,200,false,true);
    tfykc.add(m6);
    
	 cen1.add(jl3);cen1.add(tfxac);cen1.add(tfyac);
    cen2.add(jl4);cen2.add(tfxgc);cen2.add(tfygc);
    cen3.add(jl5);cen3.add(tfxkc);cen3.add(tfykc);
    cen.add(cen1);cen.add(cen2);cen.add(cen3);
    InsPanel wes =new InsPanel(30,4,1,3);
    wes.setLayout(new GridLayout(2,1,0,6));
    GregorLabel jl1=new GregorLabel("x",16);wes.add(jl1);
    GregorLabel jl2=new GregorLabel("y",16);wes.add(jl2);
    InsPanel kopan =new InsPanel(0,0,0,0);
    kopan.setLayout(new BorderLayout(0,0));
    kopan.add("Center",cen);
    kopan.add("West",wes);

	 InsPanel mpan = new InsPanel(0,0,0,0);
    mpan.setLayout(new FlowLayout(FlowLayout.LEFT,3,0));
    if(!eng){
    mpan.add(new GregorLabel("Angebot",16));}
    else{
    mpan.add(new GregorLabel("Supply ",16));
    } 
    tfang = new JTextField("" + Kn.Angebot,4);tfang.setHorizontalAlignment(SwingConstants.CENTER);
	 tfang.addActionListener(this);tfang.addFocusListener(this);mpan.add(tfang);
    if(!eng){	 mpan.add(new GregorLabel(" Bedarf",16));}
    else{	 mpan.add(new GregorLabel(" Demand ",16));}
    tfbed = new JTextField("" + Kn.Nachfrage,4);tfbed.setHorizontalAlignment(SwingConstants.CENTER);
	 tfbed.addActionListener(this);tfbed.addFocusListener(this);mpan.add(tfbed);
	 InsPanel zpan = new InsPanel(0,3,0,0);
    zpan.setLayout(new FlowLayout(FlowLayout.LEFT,2,0));
    if(!eng){	 zpan.add(new GregorLabel("fr.A",16));}
    else{	 zpan.add(new GregorLabel("Earl.",16));}
    tfza = new JTextField("" + Kn.a,3);tfza.setHorizontalAlignment(SwingConstants.CENTER);
	 tfza.addActionListener(this);tfza.addFocusListener(this);zpan.add(tfza);
    if(!eng){	 zpan.add(new GregorLabel(" sp.A",16));}
    else{	 zpan.add(new GregorLabel(" Lat.",16));}
    tfzb = new JTextField("" + Kn.b,3);tfzb.setHorizontalAlignment(SwingConstants.CENTER);
	 tfzb.addActionListener(this);tfzb.addFocusListener(this);zpan.add(tfzb);
    if(!eng){	 zpan.add(new GregorLabel(" StZ",16));}
    else{	 zpan.add(new GregorLabel(" Stay",16));}
    tfzs = new JTextField("" + Kn.s,3);tfzs.setHorizontalAlignment(SwingConstants.CENTER);
	 tfzs.addActionListener(this);tfzs.addFocusListener(this);zpan.add(tfzs);
	 InsPanel kpan = new InsPanel(0,2,0,3);
    kpan.setLayout(new FlowLayout(FlowLayout.LEFT,2,0));
    GregorLabel ko1la;
    if(!eng){	 ko1la = new GregorLabel("Kosten1",16);}
    else{	 ko1la = new GregorLabel("Costs#1",16);}
    kpan.add(ko1la);
    String sko = ""+Kn.Ko1;
    // Ko1 values from 1E09 upward show as "inf", and nimm accepts that text back without changing
    // the value.
    if(Kn.Ko1 >= 1E09){sko = "inf"; }
    tfko1 = new JTextField(sko,4);tfko1.setHorizontalAlignment(SwingConstants.CENTER);
	 tfko1.addActionListener(this);tfko1.addFocusListener(this);kpan.add(tfko1);
    GregorLabel ko2la = new GregorLabel(" Kost.2",16);
    if(eng){ko2la = new GregorLabel(" Costs#2",16);}
    InsPanel ko2lat = new InsPanel(0,1,0,0);ko2lat.setLayout(new GridLayout(1,1,0,0));
    ko2lat.add(ko2la);kpan.add(ko2lat);
    tfko2 = new JTextField(""+Kn.Ko2,4);tfko2.setHorizontalAlignment(SwingConstants.CENTER);
	 tfko2.addActionListener(this);tfko2.addFocusListener(this);kpan.add(tfko2);
	 InsPanel mzkpan = new InsPanel(0,0,0,2);
    mzkpan.setLayout(new GridLayout(3,1,0,1));
    mzkpan.add(mpan);mzkpan.add(zpan);mzkpan.add(kpan);
	 re.setLayout(new BorderLayout(0,0));
    re.add("North",kopan);
    re.add("South",mzkpan);

	 getContentPane().add("West",li);getContentPane().add("Center",re);
	 xs = 416;
	 }

	 Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	 int ys = 195;
	 // Here y is the field again. The dialog is moved up so its bottom stays 20 px above the
	 // screen edge; on a 1080 px screen, y is capped at 865.
	 if(y>screenSize.height-ys-20){y=screenSize.height-ys-20;}
	 setSize(xs,ys);
	 this.setLocation(new Point(x,y));
  }    

/**
 * Refills every field from Kn with the same formulas as the constructor. It must only run on a
 * dialog built in the extended layout, because in the compact one tfxa and the other data fields
 * are null.
 */
void schreibn(){
	tf.setText(""+Kn.name);
	tfxa.setText(""+Kn.x);
	tfya.setText(""+Kn.y);
	float x = (float)(0.01*Math.rint(100*Kn.x/Gr.gw));
	tfxg.setText(""+x);
	float y = (float)(0.01*Math.rint(100*Kn.y/Gr.gw));
	tfyg.setText(""+y);
	x = (float)(0.01*Math.rint(100*(x-Gr.nullp.x)));
	tfxk.setText(""+x);
	if(Gr.yspiegeln){y = (float)(0.01*Math.rint(100*(Gr.nullp.y-y)));}
	else{y = (float)(0.01*Math.rint(100*(Gr.nullp.y+y)));}
	tfyk.setText(""+y);
	tfbed.setText(""+Kn.Nachfrage);
	tfang.setText(""+Kn.Angebot);
	tfza.setText(""+Kn.a);
	tfzb.setText(""+Kn.b);
	tfzs.setText(""+Kn.s);
	tfko1.setText(""+Kn.Ko1);if(Kn.Ko1 >= 1E09){tfko1.setText("inf");}
	tfko2.setText(""+Kn.Ko2);
}

/**
 * Enter in a text field also arrives here but has a JTextField source and is ignored; field values
 * are taken on focus loss.
 */
public void actionPerformed(ActionEvent e){
  if(e.getSource() instanceof JButton){
  String Bl=((JButton)e.getSource()).getText();
	JButton src = (JButton)e.getSource();
  // OK is matched by its caption, Cancel by its caption or by the button itself.
  if(Bl=="OK"){fertig();}
  else if(Bl=="Abbruch" | src==Abbruch){this.setVisible(false);this.dispose();}  
  else if(src==daten & !par.knfmitdat){  
		par.knfmitdat = true;
			Point p = getLocationOnScreen();
			Knotenfahne knf2 = new Knotenfahne(par,Nr,p.x,p.y);knf2.Kn=Kn.klon();
			knf2.Ort=Ort;knf2.Totta.setText(Ort);knf2.schreibn();
		this.setVisible(false);knf2.setVisible(true);
		this.dispose();
  }
  else if(src==daten & par.knfmitdat){  
		par.knfmitdat = false;
			Point p = getLocationOnScreen();
			// The compact layout has no data fields, so only the name and direction are refreshed here
			// instead of calling schreibn().
			Knotenfahne knf2 = new Knotenfahne(par,Nr,p.x,p.y);knf2.Kn=Kn.klon();knf2.tf.setText(""+knf2.Kn.name);
			knf2.Ort=Ort;knf2.Totta.setText(Ort);
		this.setVisible(false);knf2.setVisible(true);
		this.dispose();
	}
	else if(Bl.startsWith(" Info")){
		String engs="Hilfe: Knoten-Variablen erklären";
		if(par.sprache==1){engs="Help - explain node variables";}
		TextFenster2 vars2 = new TextFenster2(1,engs,this);vars2.kf=this;vars2.setVisible(true); info.setEnabled(false);
	}
  else    
  {Ort=Bl;Totta.setText(Ort);}
  }
}

/**
 * Selecting all the text on entry lets typing replace the old value.
 */
public void focusGained(FocusEvent e){	
	if(e.getSource() instanceof JTextField){((JTextField)e.getSource()).selectAll();}
}

/**
 * Each field is sent to its parser. Position fields go through aktx or akty so the other two units
 * are rewritten; the number fields go through nimm; the name is copied unchecked.
 */
public void focusLost(FocusEvent e){
  if(e.getSource() instanceof JTextField){
  if(e.getSource()==tfxa){aktx(1);}
  else if(e.getSource()==tfya){akty(1);}
  else if(e.getSource()==tfxg){aktx(2);}
  else if(e.getSource()==tfyg){akty(2);}
  else if(e.getSource()==tfxk){aktx(3);}
  else if(e.getSource()==tfyk){akty(3);}
  else if(e.getSource()==tfko1){Kn.Ko1=nimm(tfko1,Kn.Ko1);}
  else if(e.getSource()==tfko2){Kn.Ko2=nimm(tfko2,Kn.Ko2);}
  else if(e.getSource()==tfbed){Kn.Nachfrage=nimm(tfbed,Kn.Nachfrage);}
  else if(e.getSource()==tfang){Kn.Angebot=nimm(tfang,Kn.Angebot);}
  else if(e.getSource()==tfza){Kn.a=nimm(tfza,Kn.a);}
  else if(e.getSource()==tfzb){Kn.b=nimm(tfzb,Kn.b);}
  else if(e.getSource()==tfzs){Kn.s=nimm(tfzs,Kn.s);}
  else if(e.getSource()==tf){Kn.name=tf.getText();}
  }
}

/**
 * Accepts 0..999999; anything else, including text gibi cannot read, keeps the old value and sends
 * focus back. The field is always rewritten with the value that was kept, shown as "inf" from 1E09
 * on; "inf" keeps such a value.
 */
int nimm(JTextField tf,int alt){
  if(alt>=1E09 & tf.getText().trim().equals("inf")){return alt;}
  int neu = par.gibi(tf.getText());
  if(neu<0|neu>999999){tf.requestFocus();
	 neu = alt;
	}
  tf.setText(""+neu);
  if(neu>=1E09){tf.setText("inf");}
  return neu;
}


/**
 * tid chooses the edited field: 1 for pixels, 2 for grid(A), 3 for grid(K). A value outside 0..ZFB
 * in pixels beeps, restores Kn.x and returns false. In every case all three x fields are then
 * rewritten from the resulting pixel value.
 */
boolean aktx(int tid){
  int xi = 0;
  int xmax = par.DModul.Mitte2.ZFB;
  float xf = 0;
  boolean ok = true;
  if(tid==1){
	 xi = par.gibi(tfxa.getText());
	 if(xi<0|xi>xmax){par.piep(1);ok=false;xi=Kn.x;}
  }
  else if(tid==2){
	 xf = gibf(tfxg.getText());
	 // The grid(A) limit is the pixel limit divided by gw; unreadable text becomes -1E08 from gibf
	 // and fails the lower bound.
	 if(xf<0|xf>xmax/Gr.gw){par.piep(1);ok=false;xf = (float)(0.01*Math.rint(100*Kn.x/Gr.gw));} 
	 xi = Math.round(xf*Gr.gw);
  }
  else if(tid==3){
	 xf = gibf(tfxk.getText());
	 // Grid(K) back to pixels: with xf=1.75, gw=40 and nullp.x=2, round(70)+80 gives 150.
	 xi = Math.round(xf*Gr.gw)+Gr.nullp.x*Gr.gw;
	 if(xi<0|xi>xmax){par.piep(1);ok=false;xf = (float)(0.01*Math.rint(100.0*((double)Kn.x/Gr.gw-Gr.nullp.x)));
	 xi=Kn.x;} 
  }
  Kn.x=xi;
  tfxa.setText(""+xi);
  xf = (float)(0.01*Math.rint(100*xi/Gr.gw));
  tfxg.setText(""+xf);
  xf = (float)(0.01*Math.rint(100.0*((double)xi/Gr.gw-Gr.nullp.x)));
  tfxk.setText(""+xf);
  return ok;
}

/**
 * Mirrors aktx for y against ZFH, with grid(K) measured according to yspiegeln.
 */
boolean akty(int tid){
  int yi = 0;
  int ymax = par.DModul.Mitte2.ZFH;
  float yf = 0;
  boolean ok = true;
  if(tid==1){
	 yi = par.gibi(tfya.getText());
	 if(yi<0|yi>ymax){par.piep(1);ok=false;yi=Kn.y;}
  }
  else if(tid==2){
	 yf = gibf(tfyg.getText());
	 if(yf<0|yf>ymax/Gr.gw){par.piep(1);ok=false;yf = (float)(0.01*Math.rint(100*Kn.y/Gr.gw));} 
	 yi = Math.round(yf*Gr.gw);
  }
  else if(tid==3){
	 yf = gibf(tfyk.getText());
	 // Mirrored: with yf=3, nullp.y=8 and gw=40, (8-3)*40 gives 200 pixels.
	 if(Gr.yspiegeln){yi = (int)Math.round(((double)Gr.nullp.y-yf)*Gr.gw);}	
	 else{yi = (int)Math.round(((double)yf-Gr.nullp.y)*Gr.gw);}	
	 if(yi<0|yi>ymax){par.piep(1);ok=false;
	   if(Gr.yspiegeln){yf = (float)(-0.01*Math.rint(100.0*((double)Kn.y/Gr.gw-Gr.nullp.y)));} 
		else{yf = (float)(0.01*Math.rint(100.0*((double)Kn.y/Gr.gw+Gr.nullp.y)));} 
	 yi=Kn.y;} 
  }
  Kn.y=yi;
  tfya.setText(""+yi);
  yf = (float)(0.01*Math.rint(100*yi/Gr.gw));
  tfyg.setText(""+yf);
  if(Gr.yspiegeln){yf = (float)(-0.01*Math.rint(100.0*((double)yi/Gr.gw-Gr.nullp.y)));} 
  else{yf = (float)(0.01*Math.rint(100.0*((double)yi/Gr.gw+Gr.nullp.y)));}
  tfyk.setText(""+yf);
  return ok;
}

/**
 * Parses a decimal number that may use a comma and rounds it to two decimals. For example, "2,345"
 * becomes 2.35 (2.34 or 2.35 depending on float rounding); text that cannot be parsed yields about
 * -1E08.
 */
float gibf(String s){
  s=s.trim();
  s=s.replace(',','.');
  float xf = (float)-1E08;
  // Leading zeros are stripped but at least one character is kept. "007.5" becomes "7.5", "0.5"
  // becomes ".5", which parseDouble still reads, and "00" becomes "0".
  if(s.length()>1){
  String s1 = s.substring(0,1);
  if(s1.equals("0")){
	 do{
		if(s.length() < 2) {
			break;
		  }
		s = s.substring(1,s.length());
		s1 = s.substring(0,1);
	 }
	 while(s1.equals("0"));
  }
  }
  try{
	 xf=(float)Double.parseDouble(s);
  }
  catch(NumberFormatException n){
	 xf = (float)-1E08;
	 }
    xf = (float)(0.01*Math.rint(100*xf));
  return xf;  
}


/**
 * The name is read again here, so the current text is used even if the field never lost focus.
 */
void fertig(){
  Kn.name=tf.getText();
  if(Ort=="N"){Kn.OrtX=0;Kn.OrtY=-1;}
  else if(Ort=="NO"){Kn.OrtX=1;Kn.OrtY=-1;}
  else if(Ort=="O"){Kn.OrtX=1;Kn.OrtY=0;}
  else if(Ort=="SO"){Kn.OrtX=1;Kn.OrtY=1;}
  else if(Ort=="S"){Kn.OrtX=0;Kn.OrtY=1;}
  else if(Ort=="SW"){Kn.OrtX=-1;Kn.OrtY=1;}
  else if(Ort=="W"){Kn.OrtX=-1;Kn.OrtY=0;}
  else if(Ort=="NW"){Kn.OrtX=-1;Kn.OrtY=-1;}
  // Writes the edited copy back at index Nr, replacing the graph's node. upstreamChange runs only
  // after that, so it sees the new values.
  par.DModul.Gr.setzeKn(Kn,Nr);
    this.setVisible(false);
    this.dispose();

    par.DModul.Mitte2.upstreamChange();


}
}
