/*
 * Builds a modal dialog that spreads the lots of the given PotPr products over TP periods and
 * shows the heaviest period load against an editable capacity. The constructor assembles the
 * controls and then calls rechne(false). rechne groups products by the power of two nearest their
 * cycle t and fills Perioden with TabEl entries. It then derives maxL, which drives the load label
 * and, while "all" is checked, the Y range. Text fields and checkboxes update kap, xspa and yspa
 * through gib and repaint dia. The arrow buttons scroll dia and leg.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

//Diese Klasse ist ein eigener Dialog, der gestattet, die aus 
//dem POT-Verfahren gewonnenen Produkte in konkretere Rhythmen
//über einen Zeitraum von Tp Perioden zu verteilen.

public class Losplan extends JDialog implements MouseListener,MouseMotionListener,ActionListener,ItemListener,ComponentListener{

Toolbox boss;
/**
 * Vector of PotPr objects. Positions in it, counted from 1, are the product numbers stored in
 * TabEl and in the grouping matrices of rechne.
 */
Vector Produkte;
/**
 * One Vector of TabEl per period, indexed 0..TP-1. rechne(false) creates it and fills it.
 */
Vector[] Perioden;

JTextField kapTF,xspaTF,yspaTF;
JCheckBox lotr,xall,yall;
GregorLabel last,kosten;
KButton od,ud,ld,rd,ul,ol;
KButton fab,zu;

LPG dia,leg;


/**
 * Minimum dialog width and height enforced by componentResized.
 */
int xmisi=560,ymisi=350;
int ps;
/**
 * xmem holds the manual X range while "all" is checked, so it can be restored on unchecking.
 */
int TP,xmem;
float kap=1.0f,maxL=0.0f;
int xspa;
/**
 * ymem starts at -1 as a marker, and the first rechne replaces it with maxL.
 */
float yspa,ymem=-1.0f;
/**
 * Both start true, matching the initially checked xall and yall boxes.
 */
boolean xal=true,yal=true;

Meingabe mx,my;

	/**
	 * Builds the panels top to bottom: N0 for the figures, C1 for dia with its scroll buttons, and
	 * E1 for the range fields, leg and Close. The master's sprache value selects English texts
	 * when it is 1.
	 */
	Losplan(Toolbox master, Vector Prs){
	super(master,"Lose einplanen",true);

	setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	
	boss=master;
	if (boss.sprache==1) setTitle("Schedule lots");
	
	PP2 p2=boss.PModul.p2;

	Produkte=Prs;
	ps=Produkte.size();

	int fs=16;
	
	TP=(int)p2.Tabelle.TP;
	xspa=TP;
	xmem=xspa;

	GregorLabel la_TP=new GregorLabel("T(POT) = "+TP,fs);

	// Total occupied time over the cycle is h*tp summed per product. For example, h=2, tp=0.5 and
	// h=8, tp=0.3 give stp=3.4.
	float stp=0.0f;
	for (int i=0;i<ps;i++){
		PotPr pr=(PotPr)Produkte.elementAt(i);
		stp+=pr.h*pr.tp;
		}
	stp=(float)(0.01*Math.rint(100.0f*stp));
	// Utilisation as an integer percent, truncated. With stp=3.4 and TP=8, 340/8=42.5 becomes 42.
	int ausl=(int)(100.0f*stp/p2.Tabelle.TP);

	GregorLabel la_stp=new GregorLabel("Summe(tp) = "+stp+" = "+ausl+"%",fs);
	if (boss.sprache==1)
		la_stp=new GregorLabel("Sum(tp) = "+stp+" = "+ausl+"%",fs);

	GregorLabel la_kap=new GregorLabel("Kapazität = ",fs);
	if (boss.sprache==1)
		la_kap=new GregorLabel("Capacity = ",fs);
	kapTF=new JTextField(""+kap,4);
	kapTF.setHorizontalAlignment(JTextField.CENTER);
	InsPanel kapTr=new InsPanel(5,0,0,0);
	kapTr.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
	kapTr.add(la_kap);
	JPanel kap_car=new JPanel();
	kap_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
	kap_car.add(kapTF);
	kap_car.add(new Meingabe(boss,kapTF,0.01,100.0,false,true));
	kapTr.add(kap_car);

	GregorLabel la_last=new GregorLabel("max. Last = ",fs);
	if (boss.sprache==1)
		la_last=new GregorLabel("max. load = ",fs);
	last=new GregorLabel("",fs);
	InsPanel lastTr=new InsPanel(3,0,0,0);
	lastTr.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
	lastTr.add(la_last);
	lastTr.add(last);

	lotr=new JCheckBox(" Keine Lostrennung",true);
	if (boss.sprache==1)
		lotr=new JCheckBox(" No lot splitting",true);
	lotr.setFont(boss.font16);
	lotr.setEnabled(false);
	lotr.setVisible(false);

	GregorLabel kosten=new GregorLabel("Kosten = "+p2.Tabelle.KP,fs);
	if (boss.sprache==1)
		kosten=new GregorLabel("Costs = "+p2.Tabelle.KP,fs);

	//Steuerpanel N0
	InsPanel N0=new InsPanel(0,10,0,0);
	N0.setLayout(new GridLayout(2,3,5,0));
	N0.add(la_TP);N0.add(kapTr);N0.add(kosten);
	N0.add(la_stp);N0.add(lastTr);N0.add(lotr);

	od=new KButton(boss.obs,4,4,6,6);
	ud=new KButton(boss.ubs,4,4,6,6);
	InsPanel vpt=new InsPanel(0,3,3,0);
	vpt.setLayout(new GridLayout(2,1,0,15));
	JPanel vpop=new JPanel();
	vpop.setLayout(new BorderLayout(0,0));
	vpop.add(BorderLayout.SOUTH,od);
	JPanel vpup=new JPanel();
	vpup.setLayout(new BorderLayout(0,0));
	vpup.add(BorderLayout.NORTH,ud);
	vpt.add(vpop);vpt.add(vpup);

	rd=new KButton(boss.rb,7,8,4,4);
	ld=new KButton(boss.lb,6,8,4,4);
	od.addActionListener(this);ud.addActionListener(this);
	ld.addActionListener(this);rd.addActionListener(this);
	InsPanel hpt=new InsPanel(3,0,0,2);
	hpt.setLayout(new GridLayout(1,2,15,0));
	JPanel hplp=new JPanel();
	hplp.setLayout(new BorderLayout(0,0));
	hplp.add(BorderLayout.EAST,ld);
	JPanel hprp=new JPanel();
	hprp.setLayout(new BorderLayout(0,0));
	hprp.add(BorderLayout.WEST,rd);
	hpt.add(hplp);hpt.add(hprp);

	dia=new LPG(boss,this,1);

	JPanel C1=new JPanel();
	C1.setLayout(new BorderLayout(0,1));
	JPanel hptt=new JPanel();
	hptt.setLayout(new BorderLayout(20,0));
	hptt.add(BorderLayout.WEST,new JPanel());
	hptt.add(hpt);
	
	C1.add(BorderLayout.WEST,vpt);
	C1.add(BorderLayout.SOUTH,hptt);
	C1.add(BorderLayout.CENTER,dia);

	//Steuerpanel E1
	GregorLabel la_xs=new GregorLabel("X - Spanne = ",fs);
	if (boss.sprache==1)
		la_xs=new GregorLabel("X - range =   ",fs);
	GregorLabel la_ys=new GregorLabel("Y - Spanne = ",fs);
	if (boss.sprache==1)
		la_ys=new GregorLabel("Y - range =   ",fs);
	
	xspaTF=new JTextField(""+xspa,4);
	xspaTF.setHorizontalAlignment(JTextField.CENTER);
	JPanel xspaTF_car=new JPanel();
	xspaTF_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
	xspaTF_car.add(xspaTF);
	// X range input is limited to whole periods between 1 and TP, the same bounds gib enforces for
	// xspaTF.
	mx=new Meingabe(boss,xspaTF,1.0,TP,true,true);
	xspaTF_car.add(mx);

	yspaTF=new JTextField(""+yspa,4);
	yspaTF.setHorizontalAlignment(JTextField.CENTER);
	JPanel yspaTF_car=new JPanel();
	yspaTF_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
	yspaTF_car.add(yspaTF);
	my=new Meingabe(boss,yspaTF,0.01,100.0,false,true);
	yspaTF_car.add(my);

	// Both range fields start disabled because xall and yall start checked.
	yspaTF.setEnabled(false);xspaTF.setEnabled(false);
	my.setEnabled(false);mx.setEnabled(false);

	kapTF.addActionListener(this);
	xspaTF.addActionListener(this);
	yspaTF.addActionListener(this);
	
	xall=new JCheckBox(" alles",xal);
	if (boss.sprache==1) xall=new JCheckBox(" all",xal);
	xall.addItemListener(this);
	yall=new JCheckBox(" alles",yal);
	if (boss.sprache==1) yall=new JCheckBox(" all",yal);
	yall.addItemListener(this);
	
	InsPanel xsTr=new InsPanel(0,0,0,0);
	xsTr.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
	xsTr.add(la_xs);xsTr.add(xspaTF_car);xsTr.add(xall);
	InsPanel ysTr=new InsPanel(0,0,0,0);
	ysTr.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
	ysTr.add(la_ys);
	ysTr.add(yspaTF_car);ysTr.add(yall);
	
	InsPanel spanp=new InsPanel(3,3,3,3);
	spanp.setLayout(new GridLayout(2,1,0,5));
	spanp.add(xsTr);spanp.add(ysTr);

	zu=new KButton("Schließen",10,10,5,5);
	if (boss.sprache==1) zu=new KButton("Close",10,10,5,5);
	zu.addActionListener(this);
	
	InsPanel fbp=new InsPanel(3,10,0,3);
	fbp.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
	fbp.add(BorderLayout.EAST,zu);

	leg=new LPG(boss,this,2);

	ol=new KButton(boss.obs,5,6,5,5);
	ul=new KButton(boss.ubs,5,6,5,5);
	ol.addActionListener(this);ul.addActionListener(this);
	InsPanel lbp=new InsPanel(0,0,0,0);
	lbp.setLayout(new GridLayout(2,1,0,15));
	lbp.add(ol);lbp.add(ul);
	
	JPanel legTr=new JPanel();
	legTr.setLayout(new BorderLayout(3,0));
	legTr.add(BorderLayout.SOUTH,fbp);
	legTr.add(BorderLayout.CENTER,leg);
	legTr.add(BorderLayout.EAST,lbp);

	JPanel E1=new JPanel();
	E1.setLayout(new BorderLayout(0,0));
	E1.add(BorderLayout.NORTH,spanp);
	E1.add(BorderLayout.CENTER,legTr);


//Panel C0 beinhaltet Panels C1 und E1

	JPanel C0=new JPanel();
	C0.setLayout(new BorderLayout(5,0));
	C0.add(BorderLayout.CENTER,C1);
	C0.add(BorderLayout.EAST,E1);

	
	//Gesamtpanel
	InsPanel Träger=new InsPanel(5,0,3,0);
	Träger.setLayout(new BorderLayout(0,5));
	Träger.add(BorderLayout.NORTH,N0);
	Träger.add(BorderLayout.CENTER,C0);


	getContentPane().setLayout(new BorderLayout(0,0));
	getContentPane().add(BorderLayout.CENTER,Träger);

	this.addMouseListener(this);
	this.addMouseMotionListener(this);
	this.addComponentListener(this);
	setSize(660,500);

	// The dialog is offset 150 by 100 pixels from the master; getLocationOnScreen requires the
	// master to be showing.
	Point oe=master.getLocationOnScreen();
	oe.x+=150;
	oe.y+=100;
	this.setLocation(oe);

	// Must run after last and yspaTF exist, because rechne writes the computed load into both.
	rechne(false);

	}
public void mouseDragged(MouseEvent e){}
public void mouseMoved(MouseEvent e){}
public void mouseClicked(MouseEvent e){}
public void mouseEntered(MouseEvent e){}
public void mouseReleased(MouseEvent e){}
public void mouseExited(MouseEvent e){}
public void mousePressed(MouseEvent e){}
public void componentHidden(ComponentEvent e){}
public void componentMoved(ComponentEvent e){}
/**
 * If the user shrinks the dialog below xmisi by ymisi, it is resized back, one axis at a time.
 */
public void componentResized(ComponentEvent e){
	//Größenpolizei
	int x=this.getWidth();
	int y=this.getHeight();
	boolean neu=false;
	if (x<xmisi){x=xmisi;neu=true;}
	if (y<ymisi){y=ymisi;neu=true;}
	if (neu){
		setSize(x,y);
		}
	}
public void componentShown(ComponentEvent e){}
/**
 * Arrow buttons only scroll dia or leg. Enter in a text field commits its value through gib and
 * then repaints dia.
 */
public void actionPerformed(ActionEvent e){
	if (e.getSource() instanceof KButton){
		if (e.getSource()==zu) machzu();
		else if (e.getSource()==ld) dia.hnav(-1);
		else if (e.getSource()==rd) dia.hnav(1);
		else if (e.getSource()==ud) dia.vnav(-1);
		else if (e.getSource()==od) dia.vnav(+1);
		else if (e.getSource()==ul) leg.vnav(1);
		else if (e.getSource()==ol) leg.vnav(-1);
		}
	else if (e.getSource() instanceof JTextField){
		// The X range is cut to an int; gib has already bounded it to 1..TP.
		if (e.getSource()==xspaTF) xspa=(int)gib(xspaTF);
		else if (e.getSource()==yspaTF) yspa=gib(yspaTF);
		else if (e.getSource()==kapTF){
			kap=gib(kapTF);
			}
		dia.repaint();
		}
	}
/**
 * Checking "all" stores the current manual range and switches to the full extent: TP for X, maxL
 * for Y. Unchecking restores the stored value into both the field and the variable.
 */
public void itemStateChanged(ItemEvent e){
	if (e.getSource() instanceof JCheckBox){
		if (e.getSource()==xall){
			if (xall.isSelected()){
				//X-Achse ganz draufziehen
				xal=true;xspaTF.setEnabled(false);mx.setEnabled(false);
				// A typed but uncommitted value still counts: if the field text differs from the
				// current span, it is parsed first so xmem keeps what the user entered.
				if (!xspaTF.getText().equals(""+xspa))
					xspa=(int)gib(xspaTF);
				xmem=xspa;
				xspa=TP;xspaTF.setText(""+TP);
				}
			else{xal=false;xspaTF.setEnabled(true);mx.setEnabled(true);xspa=xmem;xspaTF.setText(""+xmem);}
			}
		else if (e.getSource()==yall){
			if (yall.isSelected()){
				//Y-Achse auf die maximale Last setzen
				yal=true;yspaTF.setEnabled(false);my.setEnabled(false);
				if (!yspaTF.getText().equals(""+yspa)) 
					yspa=gib(yspaTF);
				ymem=yspa;
				yspa=maxL;yspaTF.setText(""+maxL);
				}
			else{yal=false;yspaTF.setEnabled(true);my.setEnabled(true);yspa=ymem;yspaTF.setText(""+ymem);}
			}
		dia.repaint();
		}
	}
/**
 * Parses a field, accepting a comma as the decimal separator. Any unparsable text yields -1, which
 * each branch's range check then rejects, keeping the previous value.
 */
float gib(JTextField jtf){
	String s=jtf.getText().trim();
	s=s.replace(',','.');
	float xf=-1.0f;
	try{xf=Float.valueOf(s).floatValue();
		}
	catch (NumberFormatException n){xf=-1f;}
	if (jtf==kapTF){
		// Capacities outside (0,100] fall back to the current kap. A valid capacity below maxL
		// turns the load label red.
		if ((xf<=0.0f) | (xf>100.0f)) xf=kap;
		else if (xf<maxL){
			last.setForeground(Color.red);
			}
		else last.setForeground(Color.black);
		// Rounds to two decimals, for example 1.236 becomes 1.24, and writes the cleaned value
		// back into the field.
		xf=(float)(0.01*Math.rint(100.0f*xf));
		kapTF.setText(""+xf);
		}
	else if (jtf==xspaTF){
		// Out-of-range X values keep the previous xspa. The field always shows an integer.
		if ((xf<1)|(xf>TP)) xf=xspa;
		xspaTF.setText(""+(int)(xf));
		}
	else if (jtf==yspaTF){
		// Y ranges outside (0,100] keep the previous yspa and are rounded to two decimals like
		// capacity.
		if ((xf<=0.0)|(xf>100.0f)) xf=yspa;
		xf=(float)(0.01*Math.rint(100.0f*xf));
		yspaTF.setText(""+(xf));
		}
	return xf;
	}

void machzu(){
	this.setVisible(false);this.dispose();return;
	}

/**
 * With malen false, rebuilds Perioden from scratch. In every case it then recomputes maxL and
 * updates the label colour and the Y range; with malen true it also repaints.
 */
void rechne(boolean malen){
	if (!malen){
		int ps=Produkte.size();
		//Perioden ist Vektor[TP]
		Perioden=new Vector[TP];
	
		for (int i=0;i<TP;i++){
			Perioden[i]=new Vector(3,1);
			}
	
		//1. Ordne alle Produkte nach dem Zweierexponenten ihres t ein
		int granz=(int)Math.round(Math.log((double)TP)/0.69314718056)+1;
		int[][] haumat=new int[ps][granz];
		int[] posmat=new int[granz];
		int i=0;int ex;PotPr pr;
		while(i<ps){
			pr=(PotPr)Produkte.elementAt(i);
			//Log 2 von pr.t
			ex=(int)Math.round(Math.log((double)(pr.t))/0.69314718056);//Exponent
			//Trage neben gleichexponentierten ein
			haumat[posmat[ex]][ex]=i+1;
			posmat[ex]++;
			i++;}
		
		//Beackere nun jedes Exponentialniveau
		for (int n=0;n<granz;n++){
			// Products on level n repeat every sublot periods, so they must be spread over sublot
			// distinct phase groups.
			int sublot=(int)Math.pow(2,n);
			if (sublot==1){
				//Einzellose auf allen Plätzen
				i=0;int prnr;m1:
				while(i<posmat[n]){
					prnr=haumat[i][n];
					pr=(PotPr)Produkte.elementAt(prnr-1);
					//in jede Periode plazieren
					//(braucht hier nicht über den Produkt-h-Wert festgelegt zu sein)
					for (int h=0;h<TP;h++){
						Perioden[h].addElement(new TabEl(prnr,pr.tp));}
					i++;continue m1;
					}}
			else if (posmat[n]>0){
				//Beackere jetzt nur Niveaus, auf denen was 
				//zu tun ist......
				//Gruppenmatrix: posmat[n] Zeilen, Gruppen 1..sublot
				int[][] xmat=new int[posmat[n]][sublot+1];
				float[] Flast=new float[sublot+1];
				int[] opos=new int[sublot+1];
				int j,min;int prnr,r;
				for (int xm=0;xm<posmat[n];xm++){
					//Arbeite alle für diesen Exponenten eingeordneten PotPr ab
					prnr=haumat[xm][n];
					pr=(PotPr)Produkte.elementAt(prnr-1);
					// Greedy balancing: each product joins the group with the least accumulated
					// tp, ties going to the lowest number. For example, tp 0.3 then 0.2 on sublot
					// 4 land in groups 1 and 2.
					min=min(Flast);//suche kleinste Produktgruppenlast
					//Produkt prnr kommt in Gruppe min und trägt dort die Last pr.tp
					xmat[opos[min]][min]=prnr;
					Flast[min]+=pr.tp;
					//nächste freie Position in dieser Gruppe
					opos[min]++;
					}
				//Produkte wurden eingeteilt. Trage sie nun in die Perioden ein
				for (j=1;j<sublot+1;j++){
					for (i=0;i<opos[j];i++){
						prnr=xmat[i][j];
						pr=(PotPr)Produkte.elementAt(prnr-1);
						for (r=0;r<pr.h;r++){
							//Setze pr in die (j-1)-periode h-mal ein
							Perioden[r*sublot-1+j].addElement(new TabEl(prnr,pr.tp));
							}
						}
					}
				}}}

	//Errechne maximale Last
	maxL=0.0f;
	for (int i=0;i<TP;i++){
		int pl=Perioden[i].size();
		float sum=0.0f;
		for (int j=0;j<pl;j++){
			sum+=((TabEl)Perioden[i].elementAt(j)).tp;
			}
		if (sum>maxL) maxL=sum;
		}
	maxL=(float)(0.01*Math.rint(100.0f*maxL));
	
	// While "all" is checked, the Y range follows the new maximum load.
	if (yal){yspa=maxL;yspaTF.setText(""+maxL);}
	last.setText("  "+maxL);

	if (ymem==-1.0f) ymem=maxL;
	// Red signals that some period needs more than the entered capacity.
	if (maxL>kap)last.setForeground(Color.red);
	else last.setForeground(Color.black);

	if (malen) repaint();
	}

/**
 * Index of the smallest value, scanning from 1 so slot 0 is ignored. Equal values keep the earlier
 * index.
 */
int min(float[] values){
	int mini=1;float mem=values[1];
	for (int i=2;i<values.length;i++){
		if (values[i]<mem){mem=values[i];mini=i;}
		}
	return mini;
	}

}
