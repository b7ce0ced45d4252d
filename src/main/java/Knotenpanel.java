/*
 * A single table row for editing one Knote inside a Knotendaten view: a number label, a coordinate
 * button, a name field and seven numeric fields. The focus listeners mark the active row and field
 * with a red border and store this row's number in KND.AKA, so KND.desel can clear the previous
 * row first. numteSp parses and range-checks the fields and writes them into kno only if every
 * check passes, while neu does the reverse and refills the fields from kno. zD applies one input
 * token to whichever field last had focus.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

class Knotenpanel extends JPanel implements FocusListener, ActionListener
{
 JLabel Nr;
 JTextField Name, Angebot, Nachfrage, a, b, s, Ko1, Ko2;
 JTextField aktivesFeld;
 JPanel Ost;
 Border empB, altB, neuB;
 int i;
 boolean verändert = false;
 Knote kno;
 Knotendaten KND;
 KButton koor;
 
/**
 * With Nummer 0 or less no components are created and every field stays null, so the other methods
 * need a positive Nummer.
 */
Knotenpanel(Knotendaten cKND, Knote kn, int Nummer)
{
 i = Nummer;
 kno = kn;
 KND = cKND;
 if (i > 0) {
   setLayout(new BorderLayout(5,5));

   Ost = new JPanel();
   Ost.setLayout(new GridLayout(1,7,5,5));
   // The trailing spaces pad short numbers so labels stay roughly the same width: 5 becomes " 5 "
   // plus four spaces, 42 becomes " 42 " plus two, and 123 gets none.
   String str=" "+i+" "; if (i<100) str += "  "; if (i<10) str += "  "; 
  
   Nr = new JLabel(str, JLabel.CENTER);
   Nr.setForeground(Color.black);
   InsPanel np = new InsPanel(0,0,0,0);
   np.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
   Name = new JTextField(kn.name, 7);
   Name.setHorizontalAlignment(JTextField.CENTER);
   Name.addFocusListener(this);
   aktivesFeld = Name;

   koor = new KButton("K", 6, 6, 2, 2);
   if (KND.eng) koor = new KButton("C", 6, 6, 1, 1);
   koor.setFont(KND.Dis.theApp.font16); koor.addActionListener(this); koor.addFocusListener(this);
   np.add(Nr);
   np.add(koor);
   add("West", np);
   add("Center", Name);
    
   Angebot = new JTextField("" + kn.Angebot, 5);
   Angebot.setHorizontalAlignment(JTextField.CENTER);
   Angebot.addFocusListener(this);
   if (KND.minBreite > 0) {
     // Ost uses a GridLayout, whose cells all take the largest preferred size, so widening Angebot
     // widens all seven columns alike.
     Dimension dim = Angebot.getPreferredSize(); // alles auf gleiche Breite trimmen
     Angebot.setPreferredSize(new Dimension(KND.minBreite, dim.height));
   }
   Ost.add(Angebot);

   Nachfrage = new JTextField("" + kn.Nachfrage, 5);
   Nachfrage.setHorizontalAlignment(JTextField.CENTER);
   Nachfrage.addFocusListener(this);
   Ost.add(Nachfrage);
   
   a = new JTextField("" + kn.a, 5);
   Ost.add(a);
   a.setHorizontalAlignment(JTextField.CENTER);
   a.addFocusListener(this);
   
   b = new JTextField("" + kn.b, 5);
   Ost.add(b);
   b.setHorizontalAlignment(JTextField.CENTER);
   b.addFocusListener(this);

   s = new JTextField("" + kn.s, 5);
   Ost.add(s);
   s.setHorizontalAlignment(JTextField.CENTER);
   s.addFocusListener(this);

   String sx="" + kn.Ko1;
   // Ko1 values of 1000000000 or more appear as "inf"; numteSp maps "inf" back to 1000000000.
   if (kn.Ko1>=1000000000) sx="inf";
   Ko1 = new JTextField(sx, 5);
   Ko1.setHorizontalAlignment(JTextField.CENTER);
   Ko1.addFocusListener(this);
   Ost.add(Ko1);

   Ko2 = new JTextField("" + kn.Ko2, 5);
   Ko2.setHorizontalAlignment(JTextField.CENTER);
   Ko2.addFocusListener(this);
   Ost.add(Ko2);

   add("East", Ost);
  
   // empB and altB keep the unselected borders of the row and of a text field so desel can restore
   // them; row 1 starts out marked.
   empB=getBorder(); altB=a.getBorder();
   neuB=new javax.swing.border.LineBorder(Color.red,1);
   if (i==1) setBorder(neuB);
 }
}



public Insets getInsets()
{
// Fixed 2 px insets on every side, whatever border is set.
return new Insets(2,2,2,2);
}

public void desel() {
// Restores the unselected look of the row and all eight text fields.
setBorder(empB);
Name.setBorder(altB);
Angebot.setBorder(altB);
Nachfrage.setBorder(altB);
a.setBorder(altB);
b.setBorder(altB);
s.setBorder(altB);
Ko1.setBorder(altB);
Ko2.setBorder(altB);
}

public void focusLost(FocusEvent e)
{
// Clears the selection in the last active field so it does not stay highlighted.
aktivesFeld.select(0,0);
}


public void focusGained(FocusEvent e)
{
// Coming from another row, every row is deselected and this row framed; within the same row only
// the previous field loses its red border.
if (KND.AKA != i) {
   KND.desel();
   setBorder(neuB);
} else aktivesFeld.setBorder(altB);
// Focus on the koor button matches no branch, so aktivesFeld keeps the previous field.
if (e.getSource() == Name) {
   Name.setBorder(neuB);
 aktivesFeld = Name;
} else if (e.getSource() == Angebot) {
 Angebot.setBorder(neuB); 
 aktivesFeld = Angebot;
} else if (e.getSource() == Nachfrage) {
 Nachfrage.setBorder(neuB); 
 aktivesFeld = Nachfrage;
} else if (e.getSource() == a) {
 a.setBorder(neuB); 
 aktivesFeld = a;
} else if (e.getSource() == b) {
 b.setBorder(neuB); 
 aktivesFeld = b;
} else if (e.getSource() == s) {
 s.setBorder(neuB); 
 aktivesFeld = s;
} else if (e.getSource() == Ko1) {
 Ko1.setBorder(neuB); 
 aktivesFeld = Ko1;
} else if (e.getSource() == Ko2) {
 Ko2.setBorder(neuB); 
 aktivesFeld = Ko2;
}
aktivesFeld.selectAll();
KND.AKA=i;
}

public void actionPerformed(ActionEvent e) {
 if (e.getSource() == koor) {
   // Adding each ancestor's location until getParent returns null converts the button position
   // into the outermost container's frame, which is the screen when that ancestor is a top-level
   // window; the window opens 18 px lower, below the button.
   Point p=koor.getLocation();
   int x=p.x, y=p.y;
   Component sd=koor.getParent();
   while (sd instanceof Component) {
     p=sd.getLocation();
     x+=p.x; y+=p.y;
     sd=sd.getParent();
   }
   p.x=x; p.y=y+18;
   KK_Fenster alexbich = new KK_Fenster (KND.Dis.theApp, KND, 1, kno, p, KND.Grk, i);
   alexbich.setVisible(true);
 }
}

 
/**
 * Parsing stops at the first bad field from Ko1 on, but Angebot and Nachfrage are both parsed, so
 * both may request focus. Returns false and leaves kno unchanged if any field fails.
 */
public boolean numteSp() { // Überprüfung, ob alle numerischen Spalten (inkl Ko2) gültige Typen haben
boolean erfolg = true;
int intAngebot = 0, intNachfrage = 0, inta=0, intb=0, ints=0, intKo1 = 0, intKo2 = 0;
String bas;

try { // Angebot
   bas = Angebot.getText();
   // Leading zeros are removed because Integer.decode reads them as octal: "010" would give 8 and
   // "09" would throw; "007" becomes "7", and "000" becomes "0". An empty field leaves the value
   // at 0.
   if (bas.length() > 1) {
     String ss = bas.substring(0,1);
     if (ss.equals("0")) do {
      bas = bas.substring(1,bas.length());
      ss = bas.substring(0,1);
     } while ((bas.length() > 1) & ss.equals("0"));
     
   }
   if (bas.length() > 0) {
     intAngebot = Integer.decode(bas).intValue();
   }
} catch (NumberFormatException n) { erfolg = false; Angebot.requestFocus(); }

try { // Nachfrage
   bas = Nachfrage.getText();
   if (bas.length() > 1) {
     String ss = bas.substring(0,1);
     if (ss.equals("0")) do {
      bas = bas.substring(1,bas.length());
      ss = bas.substring(0,1);
     } while ((bas.length() > 1) & ss.equals("0"));
   }
   if (bas.length() > 0)
     intNachfrage = Integer.decode(bas).intValue();
} catch (NumberFormatException n) { erfolg = false; Nachfrage.requestFocus(); }

if (erfolg) {
try { // Ko1
   bas = Ko1.getText().trim();
   if (bas.equals("inf")) intKo1=1000000000;
   else {
	   if (bas.length() > 1) {
	     String ss = bas.substring(0,1);
	     if (ss.equals("0")) do {
	      bas = bas.substring(1,bas.length());
	      ss = bas.substring(0,1);
	     } while ((bas.length() > 1) & ss.equals("0"));
	   }
	   if (bas.length() > 0)
	     intKo1 = Integer.decode(bas).intValue();
   }
} catch (NumberFormatException n) { erfolg = false; Ko1.requestFocus(); }
}

if (erfolg) {
try { // Ko2
   bas = Ko2.getText();
   if (bas.length() > 1) {
     String ss = bas.substring(0,1);
     if (ss.equals("0")) do {
      bas = bas.substring(1,bas.length());
      ss = bas.substring(0,1);
     } while ((bas.length() > 1) & ss.equals("0"));
   }
   if (bas.length() > 0)
     intKo2 = Integer.decode(bas).intValue();
} catch (NumberFormatException n) { erfolg = false; Ko2.requestFocus(); }
}

if (erfolg) {
try { // a
   bas = a.getText();
   if (bas.length() > 1) {
     String ss = bas.substring(0,1);
     if (ss.equals("0")) do {
      bas = bas.substring(1,bas.length());
      ss = bas.substring(0,1);
     } while ((bas.length() > 1) & ss.equals("0"));
   }
   if (bas.length() > 0)
     inta = Integer.decode(bas).intValue();
} catch (NumberFormatException n) { erfolg = false; a.requestFocus(); }
}

if (erfolg) {
try { // b
   bas = b.getText();
   if (bas.length() > 1) {
     String ss = bas.substring(0,1);
     if (ss.equals("0")) do {
      bas = bas.substring(1,bas.length());
      ss = bas.substring(0,1);
     } while ((bas.length() > 1) & ss.equals("0"));
   }
   if (bas.length() > 0)
     intb = Integer.decode(bas).intValue();
} catch (NumberFormatException n) { erfolg = false; b.requestFocus(); }
}

if (erfolg) {
try { // s
   bas = s.getText();
   if (bas.length() > 1) {
     String ss = bas.substring(0,1);
     if (ss.equals("0")) do {
      bas = bas.substring(1,bas.length());
      ss = bas.substring(0,1);
     } while ((bas.length() > 1) & ss.equals("0"));
   }
   if (bas.length() > 0)
     ints = Integer.decode(bas).intValue();
} catch (NumberFormatException n) { erfolg = false; s.requestFocus(); }
}

if (erfolg) {
 // Each value must lie within 0..999999. Ko1 is the exception, since any value of 1000000000 or
 // more passes and is capped below, e.g. 2000000000 is stored as 1000000000 and shown as "inf".
 if (intAngebot < 0 | intAngebot > 999999) { erfolg = false; Angebot.requestFocus();
 } else if (intNachfrage < 0 | intNachfrage > 999999) { erfolg = false; Nachfrage.requestFocus();
 } else if ((intKo1 < 0 | intKo1 > 999999) & intKo1<1000000000) { erfolg = false; Ko1.requestFocus();
 } else if (intKo2 < 0 | intKo2 > 999999) { erfolg = false; Ko2.requestFocus();
 } else if (inta < 0 | inta > 999999) { erfolg = false; a.requestFocus();
 } else if (intb < 0 | intb > 999999) { erfolg = false; b.requestFocus();
 } else if (ints < 0 | ints > 999999) { erfolg = false; s.requestFocus();
 }
}

if (erfolg) {
kno.name = Name.getText();
kno.Angebot = intAngebot;
kno.Nachfrage = intNachfrage;
kno.Ko1 = Math.min(intKo1,1000000000);
kno.Ko2 = intKo2;
kno.a = inta;
kno.b = intb;
kno.s = ints;
}

return erfolg;
}



public void neu(int neui) {
 // Refills every field from kno under the new row number; the button turns red when x or y lies
 // outside 0..ZFB or 0..ZFH of Dis.Mitte2.
 String str=" "+neui+" "; if (neui<100) str += "  "; if (neui<10) str += "  "; 
 Nr.setText(str);
 Name.setText(kno.name);
 Angebot.setText("" + kno.Angebot);
 Nachfrage.setText("" + kno.Nachfrage);
 if (kno.Ko1>=1000000000) Ko1.setText("inf");
 else Ko1.setText("" + kno.Ko1);
 Ko2.setText("" + kno.Ko2);
 a.setText("" + kno.a);
 b.setText("" + kno.b);
 s.setText("" + kno.s);
 boolean rot=false;
 if (kno.x<0 |  kno.x>KND.Dis.Mitte2.ZFB) rot=true;
 if (kno.y<0 |  kno.y>KND.Dis.Mitte2.ZFH) rot=true; 
 if (rot) koor.setForeground(Color.red);
 else koor.setForeground(Color.black);
 i = neui;
}


/**
 * Copies only the field texts of quelle, not its number, node or border state; kno is updated only
 * by a later numteSp.
 */
public void übernehme(Knotenpanel quelle)
{
Name.setText(quelle.Name.getText());
Angebot.setText(quelle.Angebot.getText());
Nachfrage.setText(quelle.Nachfrage.getText());
Ko1.setText(quelle.Ko1.getText());
Ko2.setText(quelle.Ko2.getText());
a.setText(quelle.a.getText());
b.setText(quelle.b.getText());
s.setText(quelle.s.getText());
}


/**
 * "-" toggles a leading minus ("12" to "-12" and back), "<" removes the last character ("123" to
 * "12"), and any other text replaces the selection at the caret. In an empty field any token but
 * "<" becomes the whole text.
 */
public void zD(String l) {
String ss,bas=aktivesFeld.getText();
if (bas.length()<1) {
  if (l != "<") aktivesFeld.setText(l);
} else if (l=="-") {
  ss=bas.substring(0,1);
  if (!ss.equals("-")) bas=l+bas;
  else bas=bas.substring(1,bas.length());
  aktivesFeld.setText(bas);
} else if (l=="<") {
  bas=bas.substring(0,bas.length()-1);
  aktivesFeld.setText(bas);
} else aktivesFeld.replaceSelection(l);
}

public void gibLaut()
{
// Prints this row's number and name field to standard output and turns the background white.
System.out.println("kpan des Knotens "+i+" reporting");
System.out.println("my tf_Name is at "+Name);
setBackground(Color.white);
}

}
