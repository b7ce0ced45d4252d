/*
 * Builds a modal dialog for one entry of boss.PModul.p2.Tabelle.Produkte, with its name and four
 * numbers in text fields and Ok, Del and Abbruch/Cancel buttons. Ok runs teste, which parses each
 * number with parseValue. At the first invalid field, teste beeps and focuses that field.
 * Otherwise it writes every value back into the shared product object. A prindex equal to the list
 * size makes Ok append the product, so one dialog serves both adding and editing. On Ok and Del
 * the dialog is disposed before Tabelle.rechne recalculates the list.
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
import javax.swing.border.EtchedBorder;

/**
 * Listens to its own buttons and text fields; titles, labels and the cancel caption switch to
 * English when boss.sprache is 1.
 */
class Potwin extends JDialog implements ActionListener, FocusListener
{
Toolbox boss;
PP2 potPanel;
JTextField name;
JTextField bedarf;
JTextField rate;
JTextField setupCost;
JTextField lager;
KButton okButton;
KButton deleteButton;
KButton cancelButton;
/**
 * The object being edited; its fields change only once teste accepts every input, and it may not
 * yet be in the list.
 */
PotPr product;
/**
 * Position of product in Tabelle.Produkte; a value equal to the list size marks a new entry that
 * Ok appends and Del ignores.
 */
int prindex;

Potwin(Toolbox cboss, PotPr cpr, int z, int index)
 { super(cboss, "Daten für Produkt "+(index+1),true);
   boss=cboss;
   if (boss.sprache==1) setTitle("Data for product "+(index+1));
   potPanel=boss.PModul.p2;
   product=cpr;
   prindex=index;
   if (!boss.Mac) setResizable(false);
   Font f= boss.font16;
   
   setDefaultCloseOperation(DISPOSE_ON_CLOSE);

   InsPanel oben=new InsPanel(9,2,5,2);
   oben.setBorder(new EtchedBorder(EtchedBorder.RAISED));
   oben.setLayout(new GridLayout(1,2,5,0));
   
   InsPanel o1L=new InsPanel(0,0,0,0);
   InsPanel o1R=new InsPanel(0,0,0,0);
   // Both columns are five-row grids so each label lines up with its field in the other column.
   o1L.setLayout(new GridLayout(5,1,0,5));
   o1R.setLayout(new GridLayout(5,1,0,5));   
   
   // ................. Name
   InsPanel o2L=new InsPanel(0,6,0,0);
   o2L.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
   InsPanel o2R=new InsPanel(0,0,0,0);
   o2R.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
      
   GregorLabel l1=new GregorLabel("Name:",16);
   o2L.add(l1);

   name=new JTextField(""+product.name,7);
   name.setFont(f);
   name.setHorizontalAlignment(name.CENTER);
   name.addFocusListener(this);
   o2R.add(name);
   o1L.add(o2L);
   o1R.add(o2R);
   
   // ................. demand
   InsPanel o3L=new InsPanel(0,6,0,0);
   o3L.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
   InsPanel o3R=new InsPanel(0,0,0,0);
   o3R.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
      

   GregorLabel l2=new GregorLabel("Bedarf: ",16);
   if (boss.sprache==1) l2=new GregorLabel("Demand: ",16);
   
   o3L.add(l2);

   // Each field starts from the product's current value, turned into text by the empty-string
   // concatenation.
   bedarf=new JTextField(""+product.d,5);		      
   bedarf.setFont(f);
   bedarf.setHorizontalAlignment(bedarf.CENTER);
   bedarf.addFocusListener(this);
   JPanel bedarf_car = new JPanel();
   bedarf_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));		     bedarf_car.add(bedarf);
   // The bounds 0 and 99999.99 given here match what parseValue accepts with five integer digits.
   Meingabe m1 = new Meingabe(boss, bedarf, 0, 99999.99, false, true);
   bedarf_car.add(m1);
   o3R.add(bedarf_car);
   o1L.add(o3L);
   o1R.add(o3R);
   
   // ................. production rate 
   InsPanel o4L=new InsPanel(0,6,0,0);
   o4L.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
   InsPanel o4R=new InsPanel(0,0,0,0);
   o4R.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
      

   GregorLabel l3=new GregorLabel("Prod.-Rate:   ",16);
   if (boss.sprache==1) l3=new GregorLabel("Prod.-rate:   ",16);
   o4L.add(l3);
      
   rate=new JTextField(""+product.p,5);		      
   rate.setFont(f);
   rate.setHorizontalAlignment(rate.CENTER);
   rate.addFocusListener(this);
   JPanel rate_car = new JPanel();
   rate_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));		     rate_car.add(rate);
   Meingabe m2 = new Meingabe(boss, rate, 0, 99999.99, false, true);
   rate_car.add(m2);
   o4R.add(rate_car);
   o1L.add(o4L);
   o1R.add(o4R);
   
   // ................. setup cost 
   InsPanel o5L=new InsPanel(0,6,0,0);
   o5L.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
   InsPanel o5R=new InsPanel(0,0,0,0);
   o5R.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
      
   GregorLabel l4=new GregorLabel("Rüstkosten: ",16);
   if (boss.sprache==1) l4=new GregorLabel("Setup costs:",16);
   o5L.add(l4);
      
   setupCost=new JTextField(""+product.R,5);		      
   setupCost.setFont(f);
   setupCost.setHorizontalAlignment(setupCost.CENTER);
   setupCost.addFocusListener(this);
   JPanel setupCostPanel = new JPanel();
   setupCostPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));		     setupCostPanel.add(setupCost);
   Meingabe m3 = new Meingabe(boss, setupCost, 0, 99999.99, false, true);
   setupCostPanel.add(m3);
   o5R.add(setupCostPanel);
   o1L.add(o5L);
   o1R.add(o5R);
   
   // ................. inventory costs 
   InsPanel o6L=new InsPanel(0,6,0,0);
   o6L.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
   InsPanel o6R=new InsPanel(0,0,0,0);
   o6R.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
      

   GregorLabel l5=new GregorLabel("Lagersatz:",16);
   if (boss.sprache==1) l5=new GregorLabel("Inventory costs:",16);
   o6L.add(l5);
   lager=new JTextField(""+product.cl,5);		      
   lager.setFont(f);
   lager.setHorizontalAlignment(lager.CENTER);
   lager.addFocusListener(this);
   InsPanel lager_car = new InsPanel(0,0,0,0);
   lager_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));		     lager_car.add(lager);
   // The upper bound is 999.99 here, matching the three integer digits teste allows for this
   // field.
   Meingabe m4 = new Meingabe(boss, lager, 0, 999.99, false, true);
   lager_car.add(m4);
   o6R.add(lager_car);
   o1L.add(o6L);
   o1R.add(o6R);
   
   oben.add(o1L);
   oben.add(o1R);

      
   InsPanel unten=new InsPanel(8,0,0,1);
   unten.setLayout(new FlowLayout(FlowLayout.CENTER,10,0));
   
   okButton=new KButton("Ok",6,6,3,3);
   okButton.addActionListener(this);
   okButton.setFont(f);
   unten.add(okButton);
   
   deleteButton=new KButton("Del",6,6,3,3);
   deleteButton.addActionListener(this);
   deleteButton.setFont(f);
   unten.add(deleteButton);

   cancelButton=new KButton("Abbruch",6,6,3,3);
   if (boss.sprache==1) cancelButton=new KButton("Cancel",6,6,3,3);
   cancelButton.addActionListener(this);
   cancelButton.setFont(f);
   unten.add(cancelButton);

   
   InsPanel carrier=new InsPanel(5,4,5,5);
   carrier.setLayout(new BorderLayout(0,0));
   carrier.add("Center",oben);
   carrier.add("South",unten);
   

   getContentPane().setLayout(new BorderLayout(0,0));
   getContentPane().add("Center",carrier);

   int ys=270;
   setSize(229,ys);
   Point eck= boss.getLocationOnScreen();
   eck.x+=90;
   // Each unit of z moves the dialog 30 pixels lower; the next line pulls it up so that its bottom
   // plus 20 pixels stays within boss.sh, e.g. sh 800 and y 600 give 800-270-20 = 510.
   eck.y+=70+z*30;
   if (eck.y+ys+20>boss.sh) eck.y=boss.sh-ys-20;
   setLocation(eck);

   
}

public void actionPerformed(ActionEvent e)
  { if (e.getSource()==okButton)  teste();
    if (e.getSource()==deleteButton)
      { int ps=potPanel.Tabelle.Produkte.size();
        // For a new entry, where prindex equals the size, nothing happens and the dialog stays
        // open.
        if (prindex<ps)
          { closeDialog();
            potPanel.Tabelle.Produkte.removeElementAt(prindex);
            potPanel.Tabelle.rechne();
          }
      }
    if (e.getSource()==cancelButton)  closeDialog();

  }

public void focusGained(FocusEvent e)
  { if (e.getSource() instanceof JTextField)
      ((JTextField)e.getSource()).selectAll();
  }
  
public void focusLost(FocusEvent e) {}  

void closeDialog()
  { setVisible(false);
    dispose();
  }

double parseValue(String s, int stellen)
 { 
   // Trims spaces and accepts a comma as the decimal separator, so " 12,5" reads as 12.5.
   s=s.trim();
   s=s.replace(',','.');
   double xd=0d;
   // führende Nullen entfernen
   if (s.length()>1)
     { String s1=s.substring(0,1);
       if (s1.equals("0"))
       do
         { if (s.length()<2) break;
           s= s.substring(1,s.length());
           s1=s.substring(0,1);
         } while (s1.equals("0"));
     }
   try 
     { xd=Double.parseDouble(s); }
   catch (NumberFormatException n)
     { xd=-1d;  }  
   // Unparseable text, negatives and values at or above 10 to the power stellen all give -1, e.g.
   // 100000 with stellen 5.
   if (xd<0d|xd>=Math.pow(10d,stellen))  xd=-1d;
   else xd= .01d*Math.rint(100d*xd);
   return(xd);
 }

void teste()
  { double xd1, xd2, xd3, xd4;
    boolean ok=true;
    // Fields are checked in display order, and the ok flag skips every later check once one fails,
    // so only the first bad field gets focus.
    xd1= parseValue(bedarf.getText(),5);
    xd2=xd3=xd4=0d;
    // Zero counts as invalid, and the -1 that parseValue returns for bad text fails here too.
    if (xd1<=0d)
      { ok=false;
        boss.piep(1);
        bedarf.requestFocus();
      }
    if (ok)
      { xd2= parseValue(rate.getText(),5);
        // The rate must lie strictly above the first value, so 100 and 100 are rejected; -1 from
        // bad text always fails since xd1 is positive here.
        if (xd2<=xd1)
        { ok=false;
          boss.piep(1);
          rate.requestFocus();
        }
      }
    if (ok)
      { xd3= parseValue(setupCost.getText(),5);
        if (xd3<=0d)
        { ok=false;
          boss.piep(1);
          setupCost.requestFocus();
        }
      }
    if (ok)
      { xd4= parseValue(lager.getText(),3);
        if (xd4<=0d)
        { ok=false;
          boss.piep(1);
          lager.requestFocus();
        }
      }
    
    if (ok)
      { String s=name.getText();
        // The name is only trimmed; an empty name is accepted.
        s=s.trim();        
        product.name=s;
        product.d=(float)xd1;
        product.p=(float)xd2;
        product.R=(float)xd3;
        product.cl=(float)xd4;
        // Only a new entry is appended; an edited one is already in the list and was changed in
        // place.
        if (potPanel.Tabelle.Produkte.size()==prindex)
          potPanel.Tabelle.Produkte.addElement(product);
        // The dialog is closed before rechne runs on the updated list.
        closeDialog();
        potPanel.Tabelle.rechne();
      }
  }


}
