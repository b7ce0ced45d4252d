/*
 * Modal dialog that writes one attribute into a node and all nodes after it or before it. The
 * attribute is picked by ID 2 to 8. The value is either fixed or random between two bounds. The
 * constructor builds two radio-style groups, one for direction and one for fixed or random, plus
 * three numeric fields. OK runs test(), which checks the input, writes the value into the node
 * list of the parent Knotendaten, refreshes its five panels that show something and closes.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

class Gleichmacher extends JDialog implements ActionListener,FocusListener {

Frame par;
/**
 * Attribute selector: 2 Angebot, 3 Nachfrage, 4 a, 5 b, 6 s, 7 Ko1, 8 Ko2; any other value changes
 * nothing.
 */
int ID;

JTextField wert;  
JTextField ugr;
JTextField ogr;
JCheckBox abst; 
JCheckBox aufst;
JCheckBox fest;
JCheckBox zuf;
Toolbox boss;
KButton ok;
KButton ab;

Gleichmacher(Frame cpar,int cid) { 
  super(cpar,"Auto ",true); 
  par=cpar;
  // The owner frame must be a Knotendaten, because its AKA, Grk and kpan panels are used
  // throughout.
  boss=((Knotendaten)par).Dis.theApp;
  boolean eng=false;
  if (boss.sprache==1) eng=true;

  if (!eng) {
  switch (cid) {
    case 2:setTitle("Automat. Eintragen \"Angebot\"");
           break;
    case 3:setTitle("Automat. Eintragen \"Bedarf\"");
           break;
    case 4:setTitle("Automat. Eintragen \"fr.Ank\"");
           break;
    case 5:setTitle("Automat. Eintragen \"sp.Ank\"");
           break;
    case 6:setTitle("Automat. Eintragen \"StZ\"");
           break;
    case 7:setTitle("Automat. Eintragen \"Kosten1\"");
           break;
    case 8:setTitle("Automat. Eintragen \"Kosten2\"");
           break;
    }
    }
  else {
  switch (cid) {
    case 2:setTitle("Automatic entry \"supply\"");
           break;
    case 3:setTitle("Automatic entry \"demand\"");
           break;
    case 4:setTitle("Automatic entry \"earliest\"");
           break;
    case 5:setTitle("Automatic entry \"latest\"");
           break;
    case 6:setTitle("Automatic entry \"stay\"");
           break;
    case 7:setTitle("Automatic entry \"Costs#1\"");
           break;
    case 8:setTitle("Automatic entry \"Costs#2\"");
           break;
    }
    }
  ID=cid;
  setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  if (!boss.Mac) setResizable(false); 

  InsBox cen=new InsBox(1,3,3,3,3); // Hauptbox
  GregorLabel la1=new GregorLabel("Für Knoten "+((Knotendaten)par).AKA+" und alle",16); 
  if (eng) la1=new GregorLabel("For node "+((Knotendaten)par).AKA+" and all",16); 
  la1.setHorizontalAlignment(la1.LEFT); 
  InsPanel la1c=new InsPanel(0,5,0,0);
  la1c.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
  la1c.add(la1);
  cen.add(la1c);  
  
  aufst=new JCheckBox(" darüber",true); 
  if (eng) aufst=new JCheckBox(" above",true); 
  abst=new JCheckBox(" darunter",true);  
  if (eng) abst=new JCheckBox(" below",true);  
  ButtonGroup bg1=new ButtonGroup();
  bg1.add(abst);
  bg1.add(aufst);
  InsPanel cbp1=new InsPanel(0,20,0,0);
  cbp1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
  cbp1.add(aufst);
  cen.add(cbp1);
  InsPanel cbp2=new InsPanel(0,20,0,0);
  cbp2.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
  cbp2.add(abst);
  cen.add(cbp2);
  

  GregorLabel la2=new GregorLabel("folgenden Wert eintragen:",16); 
  if (eng) la2=new GregorLabel("enter the following value:",16); 
  la2.setHorizontalAlignment(la2.LEFT);
  InsPanel la2c=new InsPanel(0,5,0,0);
  la2c.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
  la2c.add(la2);
  cen.add(la2c);  

  fest=new JCheckBox(" fester Wert: ",true); 
  if (eng) fest=new JCheckBox(" fixed value: ",true); 
  InsPanel cbp3=new InsPanel(2,20,0,0);
  cbp3.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
  cbp3.add(fest);
  wert=new JTextField("",4);
  wert.setHorizontalAlignment(JTextField.CENTER);
  wert.addFocusListener(this);
  JPanel wertt=new JPanel();
  wertt.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
  wertt.add(wert);
  // Each field gets a Meingabe helper limited to the range 0 to 999999.
  Meingabe m1=new Meingabe(par,wert,0.0,999999.0,true,true);
  m1.tbx=3;
  wertt.add(m1);
  cbp3.add(wertt);
  cen.add(cbp3);

  zuf=new JCheckBox(" zufällig zwischen"); 
  if (eng) zuf=new JCheckBox(" randomly between"); 
  InsPanel cbp4=new InsPanel(0,20,0,0);
  cbp4.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
  cbp4.add(zuf);
  cen.add(cbp4);
  ugr=new JTextField("",4);
  ugr.setHorizontalAlignment(ugr.CENTER);
  ugr.addFocusListener(this);
  JPanel ugrt=new JPanel();
  ugrt.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
  ugrt.add(ugr);
  Meingabe m2=new Meingabe(par,ugr,0.0,999999.0,true,true);
  m2.tbx=3;
  ugrt.add(m2);
  cbp4.add(ugrt);
  
  InsPanel cbp5=new InsPanel(1,108,0,0);
  if (eng) cbp5=new InsPanel(1,116,0,0);
  cbp5.setLayout(new FlowLayout(FlowLayout.LEFT,2,0));
  GregorLabel la3=new GregorLabel("  und  ",16); 
  if (eng) la3=new GregorLabel("  and  ",16); 
  la3.setFont(zuf.getFont());
  cbp5.add(la3);
  ogr=new JTextField("",4);
  ogr.setHorizontalAlignment(ogr.CENTER);
  ogr.addFocusListener(this);
  JPanel ogrt=new JPanel();
  ogrt.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
  ogrt.add(ogr);
  Meingabe m3=new Meingabe(par,ogr,0.0,999999.0,true,true);
  m3.tbx=3;
  ogrt.add(m3);
  cbp5.add(ogrt);
  cen.add(cbp5);

  // Putting zuf and fest in one ButtonGroup makes them mutually exclusive, so test() only needs to
  // ask whether fest is selected.
  ButtonGroup bg2=new ButtonGroup();
  bg2.add(zuf);
  bg2.add(fest);

  InsPanel okp=new InsPanel(2,0,0,5);
  okp.setLayout(new FlowLayout(FlowLayout.CENTER,30,0)); 
  ok=new KButton(" Ok ",5,5,5,5); 
  ok.addActionListener(this);
  okp.add(ok); 
  ab=new KButton("Abbruch",5,5,5,5); 
  if (eng) ab=new KButton("Cancel",5,5,5,5); 
  ab.addActionListener(this);
  okp.add(ab); 

  getContentPane().setLayout(new BorderLayout(5,5));
  JPanel cent=new JPanel();
  cent.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
  cent.add(cen);
  cent.setBorder(new EtchedBorder(EtchedBorder.RAISED));
  getContentPane().add("Center",cent);
  getContentPane().add("South",okp);

  setSize(226,248); 
  if (eng) setSize(232,248); 

  Point loc=par.getLocationOnScreen();
  // Each ID moves the dialog 57 pixels further right; ID 2 sits 213 pixels right of the parent.
  // The position is then clamped to the screen size.
  loc.x+=99+ID*57; 
  loc.x=Math.min(loc.x,boss.sw-226);
  loc.y+=47; 
  loc.y=Math.min(loc.y,boss.sh-248-15);

  setLocation(loc);
  // pack() runs after setSize, so the final size comes from the layout; the earlier size only
  // feeds the clamping above.
  pack();
}

public void itemStateChanged(ItemEvent e){
  }

public void actionPerformed(ActionEvent e) {
  if (e.getSource()==ok) test(); 
  else if (e.getSource()==ab) machzu();
  }

/**
 * Validates the input, fills the chosen attribute over a range of nodes and refreshes the display.
 * On bad input it beeps, focuses the bad field and keeps the dialog open.
 */
void test() {
  boolean ok=true;
  boolean fe=true;
  int ix=0,iz=0;
  if (!fest.isSelected()) fe=false;
  if (fe)  ix=boss.gibi(wert.getText());
  else  { 
    ix=boss.gibi(ugr.getText());
    iz=boss.gibi(ogr.getText()); 
    }
  if (fe) {  
    // The else below belongs to the inner if. A value out of range is therefore accepted only for
    // ID 7 with the literal text "inf", and then it is stored as 1000000000.
    if (ix<0 || ix>999999) 
      if (ID!=7 || !wert.getText().equals("inf")) {
        wert.requestFocus();
        boss.piep(3);
        return;
        }
      else ix=1000000000;
    }
  else {
    if (ix<0 || ix>999999) {  
      ugr.requestFocus();
      boss.piep(3);
      return; 
      }
    if (iz<0 || iz>999999) { 
      ogr.requestFocus();
      boss.piep(3);
      return; 
      }
    // After the swap ix holds the larger bound. For bounds 10 and 50, ix=50 and iz=10, so the
    // random value 50+rint(r*(10-50)) lies between 10 and 50 inclusive.
    if (ix<iz) {
      int pu=ix; ix=iz; iz=pu;
      }
    }

  int i1=0,i2=0,i=0,zufnum=0;
  Knote kn=null;
  // abst selected covers indices AKA-1 up to the end of the list; otherwise the range is indices 0
  // to AKA-1. Both include the current node AKA, which is numbered from 1.
  if (abst.isSelected()) {
    i1=((Knotendaten)par).AKA-1;
    i2=((Knotendaten)par).Grk.Knoten.size();
    }
  else {
    i2=((Knotendaten)par).AKA;
    }
  for (i=i1;i<i2;i++) {
    kn=(Knote)((Knotendaten)par).Grk.Knoten.elementAt(i);
    // A new random number is drawn for each node; in fixed mode iz stays 0 and the value is
    // ignored.
    zufnum=ix+(int)Math.rint(Math.random()*(iz-ix));
    switch(ID) {
      case 2: if (fe) kn.Angebot=ix; else kn.Angebot=zufnum;
              break;
      case 3: if (fe) kn.Nachfrage=ix; else kn.Nachfrage=zufnum;
              break;
      case 4: if (fe) kn.a=ix; else kn.a=zufnum;
              break;
      case 5: if (fe) kn.b=ix; else kn.b=zufnum;
              break;
      case 6: if (fe) kn.s=ix; else kn.s=zufnum;
              break;
      case 7: if (fe) kn.Ko1=ix; else kn.Ko1=zufnum;
              break;
      case 8: if (fe) kn.Ko2=ix; else kn.Ko2=zufnum;
              break;
       }
    }

  // neu zeigen:
  if (((Knotendaten)par).kpan1.i>0) ((Knotendaten)par).kpan1.neu(((Knotendaten)par).kpan1.i);
  // Only panels whose i is above zero are redrawn, using their own current i.
  if (((Knotendaten)par).kpan2.i>0) ((Knotendaten)par).kpan2.neu(((Knotendaten)par).kpan2.i);
  if (((Knotendaten)par).kpan3.i>0) ((Knotendaten)par).kpan3.neu(((Knotendaten)par).kpan3.i);
  if (((Knotendaten)par).kpan4.i>0) ((Knotendaten)par).kpan4.neu(((Knotendaten)par).kpan4.i);
  if (((Knotendaten)par).kpan5.i>0) ((Knotendaten)par).kpan5.neu(((Knotendaten)par).kpan5.i);
  machzu();
  }


void machzu() {
  setVisible(false);
  dispose();
  }
  

public void focusGained(FocusEvent e) { 
  // Selecting all the text on focus lets a typed number replace the old one.
  if (e.getSource() instanceof JTextField) ((JTextField)e.getSource()).selectAll();
  }
public void focusLost(FocusEvent e) {   
  }

} // Ende class Gleichmacher
