/*
 * Shows a modal dialog for editing one product's name, price and quantity, placed beside that
 * product's table row. Ok runs teste, which checks both numbers, writes them and their total into
 * the given product object in place, may append a placeholder product, and then has the table
 * recompute. Del removes the product from the shared product vector and renumbers the rest. Cancel
 * only closes the dialog. Each path that changes data closes the dialog before calling the table's
 * rechneV.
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
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

public class BwinABC1 
extends JDialog
implements ActionListener,
FocusListener
{

    
    Toolbox boss;
    /**
     * Panel whose table owns the product vector Produkte, which both Del and Ok change.
     */
    BP0 p0;
    JTextField name,preis,anzahl;
    KButton ok,del,ab;
    /**
     * The product being edited; teste writes into this same object, and its number nr drives both
     * the renumbering on Del and the placeholder check on Ok.
     */
    Produkt pr;
    /**
     * Position of pr within the product vector, used only by Del to remove it.
     */
    int prindex;
    
    BwinABC1 (Toolbox toolbox,
              Produkt product,
              int row,
              int index) 
    {  
        // The German title carries the product number. The English title set below does too.
        super(toolbox,
                "Daten für Produkt " + product.nr,
                true);

        int xs,ys;

        boss=toolbox;
        if (boss.sprache==1) this.setTitle("Data for item " + product.nr);

        p0=boss.BModul.abcPanel;
        pr=product;
        prindex=index;

        if (!boss.Mac) this.setResizable(false);
        Font f=boss.DModul.font16; 
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // ===================================
        // OBERE ABTEILUNG
        // ===================================
        InsPanel oben=new InsPanel(9,2,5,2);
        oben.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        oben.setLayout(new GridLayout(3,1,0,5));

        // Name/Label
        InsPanel o1=new InsPanel(0,7,0,0);
        o1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        GregorLabel l1=new GregorLabel("Name:    ",16);
        o1.add(l1);
        name = new JTextField(""+pr.name,7);
        name.setFont(f);
        name.setHorizontalAlignment(JTextField.CENTER);
        name.addFocusListener(this);
        o1.add(name);
        oben.add(o1);

        // Preis/Label
        InsPanel o2=new InsPanel(0,4,0,0);
        o2.setLayout(new FlowLayout(FlowLayout.LEFT,3,0));
        GregorLabel l2=new GregorLabel("Preis:     ",16);
        // For English the panel and label are replaced before anything is added to them, so the
        // German ones are discarded and only the replacements enter the layout.
        if (boss.sprache==1) {
            o2=new InsPanel(0,5,0,0);
            o2.setLayout(new FlowLayout(FlowLayout.LEFT,2,0));
            l2=new GregorLabel("Price:     ",16);
        }
        o2.add(l2);
        preis = new JTextField(""+pr.p,5);
        preis.setFont(f);
        preis.setHorizontalAlignment(JTextField.CENTER);
        preis.addFocusListener(this);
        // für Pfeile
        JPanel preis_car=new JPanel();
        preis_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        preis_car.add(preis);
        // The arrow control's range of 0 to 99999.99 matches the check in teste, which rejects
        // 100000 and above.
        Meingabe m1=new Meingabe(boss,preis,0.,99999.99,false,true);
        preis_car.add(m1);
        o2.add(preis_car);
        oben.add(o2);

        // Anzahl/Label
        InsPanel o3=new InsPanel(0,4,0,0);
        o3.setLayout(new FlowLayout(FlowLayout.LEFT,3,0));
        GregorLabel l3=new GregorLabel("Menge:  ",16);
        if (boss.sprache==1) {
            o3=new InsPanel(0,5,0,0);
            o3.setLayout(new FlowLayout(FlowLayout.LEFT,3,0));
            l3=new GregorLabel("Quant.:  ",16);
        }
        o3.add(l3);
        anzahl = new JTextField(""+pr.anz,5);
        anzahl.setFont(f);
        anzahl.setHorizontalAlignment(JTextField.CENTER);
        anzahl.addFocusListener(this);
        // für Pfeile
        JPanel anzahl_car=new JPanel();
        anzahl_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        anzahl_car.add(anzahl);
        // Range 0 to 99999 matches the quantity check in teste, which rejects 100000 and above.
        Meingabe m2=new Meingabe(boss,anzahl,0.,99999.,true,true);
        anzahl_car.add(m2);
        o3.add(anzahl_car);
        oben.add(o3);

        // =====================================
        // UNTERE ABTEILUNG (Buttons)
        // =====================================
        InsPanel unten=new InsPanel(8,0,0,1);
        unten.setLayout(new FlowLayout(FlowLayout.CENTER,10,0));
        ok=new KButton("Ok",6,6,3,3);
        ok.addActionListener(this);
        ok.setFont(f);
        unten.add(ok);
        del=new KButton("Del",6,6,3,3);
        del.addActionListener(this);
        del.setFont(f);
        unten.add(del);
        ab=new KButton("Abbruch",6,6,3,3);
        if (boss.sprache==1) ab=new KButton("Cancel",6,6,3,3);
        ab.addActionListener(this);
        ab.setFont(f);
        unten.add(ab);

        // =======================================
        // CONTAINER FÜR OBERTEIL UND UNTERTEIL
        // =======================================
        InsPanel carrier=new InsPanel(5,4,5,5);
        carrier.setLayout(new BorderLayout(0,0));
        carrier.add("Center",oben);
        carrier.add("South",unten);

        this.getContentPane().setLayout(new BorderLayout(0,0));
        this.getContentPane().add("Center",carrier);
        // =================================================
        // AUSMESSEN
        ys=190;         // Abmessungen in Pixeln inklusive Rand
        xs=180;
        if (boss.Mac) xs+=50;     // auf dem MAC etwas Breiter!
        this.setSize(xs,ys);
        Point eck=boss.getLocationOnScreen();
        // Moves the dialog 30 pixels down per table row, e.g. row 4 lands 190 pixels below the
        // toolbox's top; the next line then pulls it up so its bottom edge stays within the screen
        // height boss.sh.
        eck.x+=90; eck.y+=70+row*30;
        if (eck.y+ys>boss.sh) eck.y=boss.sh-ys;
        this.setLocation(eck);
    }
    
    public void actionPerformed(ActionEvent e) 
    {  
        if( e.getSource() == ok ) teste();

        if( e.getSource() == del )
        {  int ps=p0.Tabelle.Produkte.size();
           // The last vector entry is never removed here: with five entries only indices 0 to 3
           // qualify, and for any other index Del does nothing and the dialog stays open.
           if (prindex<ps-1) 
           {  closeDialog();
              p0.Tabelle.Produkte.removeElementAt(prindex);
              ps--;
              // Closes the numbering gap: removing number 3 from 1 to 5 turns 4 and 5 into 3 and
              // 4; ps was decremented first, so the loop stays within the shortened vector.
              for (int i=0;i<ps;i++) 
              {  Produkt pro=(Produkt) p0.Tabelle.Produkte.elementAt(i);
                 if (pro.nr>pr.nr) pro.nr--;
              }
              p0.Tabelle.rechneV();
           }
        }
        if( e.getSource() == ab ) closeDialog();
    }

    public void focusGained(FocusEvent e)
    {
        // Selecting the whole content lets typing replace the old value instead of appending to
        // it.
        if (e.getSource() instanceof JTextField) 
            ((JTextField) e.getSource()).selectAll();
    }
    
    public void focusLost(FocusEvent e) { }
    
    void closeDialog() {  this.setVisible(false); this.dispose(); }

    void teste() 
    {  String s; double xd=0; int xi=0; boolean ok=true; String s1;
    
       // Preis testen
       s=preis.getText(); s=s.trim(); s=s.replace(',','.');
       // Strips leading zeros but keeps at least one character, so "007.5" becomes "7.5" and "000"
       // becomes "0".
       if (s.length()>1) { s1=s.substring(0,1);
                           if (s1.equals("0")) 
                           { do { if (s.length()<2) break;
                                  s=s.substring(1,s.length()); s1=s.substring(0,1);
                                } while (s1.equals("0")); 
                           } 
       }       
       try { xd=Double.parseDouble(s); }           // Double.parseDouble erlaubt leerzeichen am Ende
      catch (NumberFormatException n) { xd=-1.; ok=false; } ;
      // Rejects negatives and values of 100000 or more; otherwise rounds to cents, e.g. 3.456
      // gives 0.01*rint(345.6) = 3.46. xd = -1 marks the price as the failing field for the error
      // branch.
      if (xd<0|xd>=100000) { xd=-1.; ok=false; }
      else xd=0.01*Math.rint(100.*xd);

      // Menge testen
      if (ok) 
      { s=anzahl.getText(); s=s.trim(); 
        // Leading zeros matter here because Integer.decode reads a leading 0 as octal, so "010"
        // would give 8 instead of 10.
        if (s.length()>1) { s1=s.substring(0,1);
                           if (s1.equals("0")) 
                           { do { if (s.length()<2) break;
                                  s=s.substring(1,s.length()); s1=s.substring(0,1);
                                } while (s1.equals("0")); 
                           } 
        }       
         try { xi=Integer.decode(s); } 
         catch (NumberFormatException n) { xi=-1; ok=false; } ;
         // As with the price, xi = -1 marks the quantity as the failing field.
         if (xi<0|xi>=100000) { xi=-1; ok=false; }
      }

      // in Produkt-Instanz speichern
      if (ok) 
      { 
          s=name.getText(); s=s.trim(); pr.name=s; 
          // The total to is price times quantity, e.g. 2.5 and 4 give 10.0; all three numbers are
          // stored as float.
          pr.p=(float) xd; pr.anz=xi; pr.to=(float) (xd*xi);
          
          // neues Dummy, wenn größte Nummer
          Vector prs = p0.Tabelle.Produkte;
          // When the product's number equals the vector size, a new entry numbered one higher is
          // appended with total -1, and the table's nav is called with 1.
          if (prs.size()==pr.nr) 
          { Produkt dummy=new Produkt(1+pr.nr);
            dummy.to=-1.F;
            prs.addElement(dummy); 
            p0.Tabelle.nav(1);   
          }
          closeDialog();
          p0.Tabelle.rechneV();     // alles sortieren und zeichnen
      }
      else 
      { if (xd==-1.) { boss.piep(3); preis.requestFocus(); }
        else if (xi==-1) { boss.piep(3); anzahl.requestFocus(); }
      }
    }
    
}
