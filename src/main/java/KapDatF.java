/*
 * A modal dialog that asks for one capacity value and a period range, then writes that value into
 * every entry of p8.k in the range and calls p8.rechne. The constructor builds the capacity field
 * and the von and bis fields, with German or English labels depending on boss.sprache. The Ok
 * button runs teste, which checks the input and returns early, leaving the dialog open, on the
 * first bad field. Cancel and the window close button only dispose the dialog and leave p8
 * unchanged.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

class KapDatF extends JDialog implements ActionListener,FocusListener {

Toolbox boss;
PP8_Dix p8;
JTextField kap;
JTextField von;
JTextField bis;
KButton ok,ab;

KapDatF(PP8_Dix cp8) {
super(cp8.boss,"Kapazitätsangebot für Bereich",true);
boss=cp8.boss;
if (boss.sprache==1) setTitle("Capacity for period range");
p8=cp8;
setResizable(false);
Font f=boss.font16;
setDefaultCloseOperation(DISPOSE_ON_CLOSE);
InsPanel oben=new InsPanel(9,2,5,2);
oben.setBorder(new EtchedBorder(EtchedBorder.RAISED));
oben.setLayout(new java.awt.GridLayout(2,1,0,5));

InsPanel o1=new InsPanel(0,2,0,0);
o1.setLayout(new FlowLayout(FlowLayout.LEFT,4,0));
GregorLabel l1=new GregorLabel("Kapazitätsangebot = ",16);
if (boss.sprache==1) l1=new GregorLabel("Capacity = ",16);
o1.add(l1);
kap=new JTextField("",5);
kap.setFont(f);
kap.setHorizontalAlignment(SwingConstants.CENTER);
kap.addFocusListener(this);
JPanel kap_car=new JPanel();
kap_car.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT,0,0));
kap_car.add(kap);
Meingabe m0=new Meingabe(boss,kap,0d,9999.99d,false,true);
kap_car.add(m0);
o1.add(kap_car);
oben.add(o1);

InsPanel o2=new InsPanel(0,4,0,0);
o2.setLayout(new FlowLayout(FlowLayout.LEFT,3,0));
GregorLabel l2=new GregorLabel("für t = ",16);
if (boss.sprache==1) l2=new GregorLabel("from t =",16);
o2.add(l2);
von=new JTextField("1",3);
von.setFont(f);
von.setHorizontalAlignment(SwingConstants.CENTER);
von.addFocusListener(this);
JPanel von_car=new JPanel();
von_car.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT,0,0));
von_car.add(von);
// The period fields allow 1 to p8.k.length-1, so index 0 of p8.k is never offered; bis starts at
// the top index, so by default the range covers every period.
Meingabe m1=new Meingabe(boss,von,1d,p8.k.length-1,true,true);
von_car.add(m1);
o2.add(von_car);
GregorLabel l3=new GregorLabel("  bis t = ",16);
if (boss.sprache==1) l3=new GregorLabel(" up to t =",16);
o2.add(l3);
bis=new JTextField(""+(p8.k.length-1),3);
bis.setFont(f);
bis.setHorizontalAlignment(SwingConstants.CENTER);
bis.addFocusListener(this);
JPanel bis_car=new JPanel();
bis_car.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT,0,0));
bis_car.add(bis);
Meingabe m2=new Meingabe(boss,bis,1d,p8.k.length-1,true,true);
bis_car.add(m2);
o2.add(bis_car);
oben.add(o2);

InsPanel unten=new InsPanel(8,0,0,1);
unten.setLayout(new FlowLayout(FlowLayout.CENTER,20,0));
ok=new KButton("Ok",6,6,3,3);
ok.addActionListener(this);
ok.setFont(f);
unten.add(ok);
ab=new KButton("Abbruch",6,6,3,3);
if (boss.sprache==1) ab=new KButton("Cancel",6,6,3,3);
ab.addActionListener(this);
ab.setFont(f);
unten.add(ab);

InsPanel carrier=new InsPanel(5,4,5,5);
carrier.setLayout(new java.awt.BorderLayout(0,0));
carrier.add("Center",oben);
carrier.add("South",unten);

getContentPane().setLayout(new java.awt.BorderLayout(0,0));
getContentPane().add("Center",carrier);
// The English labels are longer, so the dialog is made wider when sprache is 1.
int ys=152,xs=243; 
if (boss.sprache==1) xs=260;
setSize(xs,ys);
// The dialog is placed 340 px right of boss's left edge and 212 px above its bottom; if its bottom
// would pass boss.sh, it is moved up to end 20 px above that limit.
Point loEcke=boss.getLocationOnScreen(); loEcke.x+=340; 
loEcke.y+=boss.getHeight()-212; if (loEcke.y+ys>boss.sh) loEcke.y=boss.sh-ys-20;
setLocation(loEcke);
}


public void actionPerformed(ActionEvent e) {
if (e.getSource()==ok) teste();
if (e.getSource()==ab) machzu();
}


public void focusGained(FocusEvent e) {
// Selecting all text on focus lets typing replace the old value.
if (e.getSource() instanceof javax.swing.JTextField) ((JTextField)e.getSource()).selectAll();
}


public void focusLost(FocusEvent e) {
}


void machzu() {
this.setVisible(false);
this.dispose();
}


void teste() {
double xd=0d;
int xi1=0, xi2=0;
String s=kap.getText().trim();
s=s.replace(',','.');
// The loop strips leading zeros but keeps at least one character, e.g. "007.5" becomes "7.5" and
// "00" becomes "0".
if (s.length()>1) { // führende Nullen weglassen
 String s1=s.substring(0,1);
 if (s1.equals("0")) { do {
  if (s.length()<2) break;
  s=s.substring(1,s.length());
  s1=s.substring(0,1);
 } while (s1.equals("0")); }
}
try { xd=Double.parseDouble(s); } catch (NumberFormatException n) {xd=-1d;}
// Unparsable, negative or too large input becomes -1 and is rejected below; anything else is
// rounded to two decimals, e.g. "3,456" gives 3.456, then rint(345.6)=346, then 3.46.
if (xd<0 | xd>=100000) xd=-1d; else xd=0.01*Math.rint(100*xd);

if (xd>=0) {
 xi1=boss.gibi(von.getText());
 if (xi1<1) {
  boss.piep(3);
  von.requestFocus();
  return;
 }
 xi2=boss.gibi(bis.getText());
 // bis must be a valid index of p8.k and must not be below von; for example, with von=5 and bis=3
 // the input is rejected.
 if (xi2>=p8.k.length | xi2<xi1) {
  boss.piep(3);
  bis.requestFocus();
  return;
 }
} else {
 boss.piep(3);
 kap.requestFocus();
 return;
}
// The dialog closes before the write, and each index from von to bis gets its own new bid built
// from the text of the rounded value.
machzu();
for (int it=xi1; it<=xi2; it++) p8.k[it]=new bid(""+xd);
p8.rechne();
}

}
