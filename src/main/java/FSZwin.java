/*
 * Modal dialog for entering a new object whose position lies between two others: a name at the
 * top, a "zwischen … und …" row pair with two combo boxes and a number field, the parameters a and
 * vlv, and Ok/Abbruch buttons. The constructor builds the whole layout and places the window
 * relative to boss, and the listeners then react to buttons and focus. Ok only prints the dialog
 * size to standard output, and Abbruch closes the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**************************************************
**           Fenster für neue Symbole             **
**************************************************
** für Objekte, deren Position zwischen zwei      **
** anderen Objekten liegt                         **
**************************************************/

class FSZwin extends JDialog implements ActionListener,FocusListener,ItemListener {
    Toolbox boss;
    PPa pa;
    JTextField name,par1,par2,nr1;
	Meingabe M1,M2;
	JComboBox ob1,ob2;
	KButton ok,ab;
	int ob;
	
/**
 * cob selects the object kind and so the title. The true flag makes the dialog modal over
 * cpa.boss, which blocks input to that window while the dialog is open.
 */
FSZwin(PPa cpa,int cob) {
  super(cpa.boss,"",true);
  pa=cpa;
  ob=cob;
  boss=pa.boss;
  String s;
  s="Neues Produkt";
  // ob 2 gives the storage title and 3 the control point title; any other value keeps the product
  // title.
  if (ob==2) {s="Neues Lager";}
  else if (ob==3) {s="Neuer Kontrollpunkt";}
  setTitle(s);
  setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  // oberer Teil
  InsPanel oben=new InsPanel(5,2,3,5);
  oben.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
  InsPanel pan1=new InsPanel(0,4,5,0);
  pan1.setLayout(new FlowLayout(FlowLayout.LEFT,3,0));
  GregorLabel na=new GregorLabel("Name:    ",16);
	pan1.add(na);
	name=new JTextField("",8);
	name.setHorizontalAlignment(JTextField.CENTER);
	name.addFocusListener(this);
	pan1.add(name);
  oben.add(pan1);
  // mittlerer Teil
  InsPanel mitte1=new InsPanel(0,2,3,0);
  mitte1.setLayout(new GridLayout(3,1,0,1));
  InsPanel pan2=new InsPanel(0,0,5,0);
  pan2.setLayout(new FlowLayout(FlowLayout.LEFT,2,0));
  GregorLabel nab=new GregorLabel("Lage:",16);
  pan2.add(nab);
  mitte1.add(pan2);
  
  InsPanel pan3=new InsPanel(0,4,5,0);
  pan3.setLayout(new FlowLayout(FlowLayout.LEFT,4,0));
  GregorLabel vl=new GregorLabel("zwischen ",16);
	pan3.add(vl);
	ob1=new JComboBox();
	ob1.setFont(vl.font14);
	ob1.setEditable(false);
	// Index 0 is the prompt entry, so the three object kinds sit at indexes 1 to 3.
	ob1.addItem("wähle..");
	ob1.addItem("Produkt");
	ob1.addItem("Lager");
	ob1.addItem("K-Punkt");
	ob1.addActionListener(this);
	pan3.add(ob1);
	pan3.add(new JLabel("  "));
	nr1=new JTextField("",4);
	nr1.setHorizontalAlignment(JTextField.CENTER);
	nr1.addFocusListener(this);
    JPanel nr1_car=new JPanel();
    nr1_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    nr1_car.add(nr1);
    M1=new Meingabe(boss,nr1,1.,0.,true,true);
    nr1_car.add(M1);
    pan3.add(nr1_car);
	mitte1.add(pan3);
    // The number field and its Meingabe start disabled, and the combo branch of actionPerformed
    // does not change them.
    nr1.setEnabled(false);
    M1.setEnabled(false);
	
	InsPanel pan4=new InsPanel(0,4,5,0);
	pan4.setLayout(new FlowLayout(FlowLayout.LEFT,4,0));
	GregorLabel vl2=new GregorLabel("        und ",16);
	pan4.add(vl2);
	ob2=new JComboBox();
	ob2.setFont(vl.font14);
	ob2.setEditable(false);
	ob2.addItem("...");
	ob2.addActionListener(this);
	// ob2 gets a fixed width of 152 and ob1's preferred height, so both rows line up even though
	// ob2 holds only a short placeholder.
	ob2.setPreferredSize(new Dimension(152,ob1.getPreferredSize().height));
	ob2.setEnabled(false);
	pan4.add(ob2);
	pan4.add(new JLabel("  "));
	mitte1.add(pan4);

		
  // mittlerer Teil 2
  InsPanel mitte2=new InsPanel(3,2,3,0);
  mitte2.setLayout(new GridLayout(3,1,0,0));
  InsPanel pan5=new InsPanel(0,0,5,0);
  pan5.setLayout(new FlowLayout(FlowLayout.LEFT,2,0));
  GregorLabel pl1=new GregorLabel("Parameter:",16);
  pan5.add(pl1);
  mitte2.add(pan5);
  InsPanel pan6=new InsPanel(0,3,0,0);
  pan6.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
  GregorLabel pl2=new GregorLabel("Produktionskoeffizient a: ",16);
  pan6.add(pl2);
  par1=new JTextField("",4);
  par1.setHorizontalAlignment(JTextField.CENTER);
  par1.addFocusListener(this);
  JPanel par1_car=new JPanel();
  par1_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
  par1_car.add(par1);
  Meingabe M3=new Meingabe(boss,par1,1.,999.,true,true);
  par1_car.add(M3);
  pan6.add(par1_car);
  mitte2.add(pan6);
  InsPanel pan7=new InsPanel(0,2,0,0);
  pan7.setLayout(new FlowLayout(FlowLayout.LEFT,6,0));
  GregorLabel pl3=new GregorLabel("Vorlaufverschiebung vlv: ",16);
  pan7.add(pl3);
  par2=new JTextField("",4);
  par2.setHorizontalAlignment(JTextField.CENTER);
  par2.addFocusListener(this);
  JPanel par2_car=new JPanel();
  par2_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
  par2_car.add(par2);
  Meingabe M4=new Meingabe(boss,par2,0.,999.,true,true);
  par2_car.add(M4);
  pan7.add(par2_car);
  mitte2.add(pan7);

	// untere Reihe
	InsPanel unten=new InsPanel(7,5,5,1);
	unten.setLayout(new FlowLayout(FlowLayout.CENTER,50,0));
	ok=new KButton(" Ok ",10,10,5,5);
	ok.addActionListener(this);
	unten.add(ok);
	ab=new KButton("Abbruch",10,10,5,5);
	ab.addActionListener(this);
	unten.add(ab);
	// Umrandungspanel mitte
	InsPanel mitte=new InsPanel(7,5,5,2);
	// Two equal grid rows, 5 px apart, hold the position block and the parameter block.
	mitte.setLayout(new GridLayout(2,1,0,5));
	mitte.add(mitte1);
	mitte.add(mitte2);
	mitte.setBorder(new javax.swing.border.EtchedBorder(EtchedBorder.RAISED));
	
	InsPanel träger=new InsPanel(5,5,5,5);
	träger.setLayout(new BorderLayout(0,0));
	träger.add("North",oben);
	träger.add("Center",mitte);
	träger.add("South",unten);

getContentPane().setLayout(new BorderLayout(0,0));
getContentPane().add("Center",träger);
// The dialog is 260 by 300. Its left edge goes to boss's horizontal middle minus 120, so boss at
// x=100 and 800 wide gives 380. Its top sits 100 px below boss's top. getLocationOnScreen needs
// boss to be showing, otherwise it throws IllegalComponentStateException.
int ygr=300;
setSize(260,ygr);
  Point eck=boss.getLocationOnScreen();
	eck.x+=(int)(0.5*boss.getWidth())-120;
	eck.y+=100;
  setLocation(eck);
}

public void actionPerformed(ActionEvent e) {

		 // Ok neither reads nor checks the fields; it prints the current size and leaves the
		 // dialog open.
		 if (e.getSource()==ok) {
		  System.out.println(""+getSize());
		 }
		 		 
		 else if(e.getSource()==ab) {machzu();}
		 		 
		 else if(e.getSource()==ob1||e.getSource()==ob2) {
		 }
		 
}
public void itemStateChanged(ItemEvent ie) {
}
/**
 * Selecting the whole text on focus lets typed input replace the old value instead of being
 * appended to it.
 */
public void focusGained(FocusEvent e) {if (e.getSource() instanceof JTextField){((JTextField)e.getSource()).selectAll();}}
public void focusLost(FocusEvent e) {}
/**
 * Hiding first removes the window at once, and dispose then frees its native resources.
 */
void machzu(){this.setVisible(false);this.dispose();}
/**
 * Always returns true, since nothing changes ok before the return.
 */
boolean teste(){boolean ok=true;

return ok;}

//------------------------------
}//Ende Klasse FSZwin
