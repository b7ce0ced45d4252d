/*
 * Shows a modal dialog for setting the class borders of the ABC table, whether those borders refer
 * to volume or to item count, and a tolerance percentage. The fields start from the table's
 * current nachTO, grenzen and tol. Ok runs test, which parses the border list and the tolerance.
 * Only if both are valid does it close the dialog, write the values into the table and into
 * p0.bild, and call the table's rechne. Invalid input leaves the table untouched, beeps and moves
 * focus to the faulty field.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

class BwinABC2 
extends JDialog
implements ActionListener
{

    // Components
    Toolbox boss;
    BP0 p0;
    /**
     * Volume and item-count choices; the ButtonGroup makes them exclusive, and test reads only to.
     */
    JCheckBox to,pos;
    JTextField tf,tol;
    KButton ok,ab;
    
    BwinABC2(Toolbox toolbox)
    {  super(toolbox,"Grenzen festlegen",true);
       int xs,ys;
       String s; Font f;
       
       boss=toolbox;
       if (boss.sprache==1) this.setTitle("Define class borders");

       p0=boss.BModul.abcPanel;
       f=boss.DModul.font16;
       if (!boss.Mac) this.setResizable(false);
       this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

       // =======================================
       // OBERTEIL FÄNGT HIER AN  ( Grenzen )
       // =======================================
       InsPanel oben=new InsPanel(3,3,3,3);
       oben.setBorder(new EtchedBorder(EtchedBorder.RAISED));
       oben.setLayout(new BorderLayout(0,5));
       
       InsPanel oben1=new InsPanel(3,0,3,3);
       oben1.setLayout(new GridLayout(2,1,0,0));
       
       // top1
       GregorLabel l1=new GregorLabel("  Bezug der Grenzen auf:",16);
       if (boss.sprache==1) l1=new GregorLabel("  Borders relate to:",16);
       oben1.add(l1);

       // top2
       to=new JCheckBox(" Ums\u00e4tze",p0.Tabelle.nachTO);
       if (boss.sprache==1) to=new JCheckBox(" Volume",p0.Tabelle.nachTO);
       pos=new JCheckBox(" Artikelzahl",!p0.Tabelle.nachTO);
       if (boss.sprache==1) pos=new JCheckBox(" Items",!p0.Tabelle.nachTO);
       InsPanel cbp=new InsPanel(0,0,0,0);
       cbp.setLayout(new FlowLayout(FlowLayout.CENTER,12,0));
       cbp.add(to); cbp.add(pos);
       ButtonGroup bg=new ButtonGroup(); bg.add(to); bg.add(pos);
       oben1.add(cbp);

       // top3 : hierin zwei Teile
       InsPanel oben2=new InsPanel(3,0,3,3);
       oben2.setLayout(new GridLayout(4,1,0,0));          // vier Reihen
       GregorLabel l2=new GregorLabel("Grenzen:",16);
       if (boss.sprache==1) l2=new GregorLabel("Borders:",16);
       s="";
       // Joins the current borders with dashes, e.g. {50,80} becomes "50-80"; the array needs at
       // least one element, since the last one is read at index gr.length-1.
       int[] gr=p0.Tabelle.grenzen;
       for (int ga=0;ga<gr.length-1;ga++) 
       {  s+=gr[ga]; s+="-"; }
       s+=gr[gr.length-1]; 
       tf=new JTextField(s,9);
       tf.setFont(f);
       tf.setHorizontalAlignment(JTextField.CENTER);
       InsPanel tfp=new InsPanel(0,0,0,0);
       tfp.setLayout(new FlowLayout(FlowLayout.LEFT,10,0));
       tfp.add(l2); tfp.add(tf);
       oben2.add(tfp);
       GregorLabel l3=new GregorLabel("  ( z.B.: 50-80 für 3 Gruppen:",14);
       if (boss.sprache==1) l3=new GregorLabel("  ( e.g.: 50-80 for 3 classes:",14);
       l3.setVerticalAlignment(JLabel.BOTTOM);
       oben2.add(l3);
       GregorLabel l4=new GregorLabel(
               "   0-50% , 50-80% , 80-100% )",14);
       l4.setVerticalAlignment(JLabel.TOP);
       oben2.add(l4);
       GregorLabel l5=new GregorLabel("Toleranz: (%) ",16);
       if (boss.sprache==1) l5=new GregorLabel("Tolerance: (%) ",16);
       tol=new JTextField(""+p0.Tabelle.tol,4);
       tol.setFont(f);
       tol.setHorizontalAlignment(JTextField.CENTER);
       InsPanel tolp=new InsPanel(0,0,0,0);
       tolp.setLayout(new FlowLayout(FlowLayout.LEFT,10,0));
       tolp.add(l5); 
        JPanel tol_car=new JPanel();
        tol_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        tol_car.add(tol);
        // Arrow control for the tolerance, with the same 0 to 99 range that test accepts.
        Meingabe m1=new Meingabe(boss,tol,0.,99.,true,true);
        tol_car.add(m1);
       tolp.add(tol_car);
       oben2.add(tolp);

       // Zusammenbauen
       oben.add("North",oben1);
       oben.add("Center",oben2);

       // =====================================
       // UNTERE ABTEILUNG (Buttons)
       // =====================================
       InsPanel unten=new InsPanel(8,0,0,1);
       unten.setLayout(new FlowLayout(FlowLayout.CENTER,28,0));
       ok=new KButton("Ok",6,6,3,3);
       ok.addActionListener(this);
       ok.setFont(f);
       unten.add(ok);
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
       xs=230; ys=265;         // Abmessungen in Pixeln inklusive Rand
       if (boss.Mac) xs+=50;     // auf dem MAC etwas Breiter!
       this.setSize(xs,ys);
       Point eck=boss.getLocationOnScreen();
       eck.x+=60; eck.y+=30;
       this.setLocation(eck);
    }
    
    /**
     * Only ok and ab are registered, so any event that is not Cancel runs test.
     */
    public void actionPerformed(ActionEvent e) 
    {  if( e.getSource() == ab ) closeDialog();
       else test();
    }


    // =======================================
    // METHODEN
    // =======================================
    
    void closeDialog() 
    {  this.setVisible(false); this.dispose(); }

    void test()
    {  boolean ok=true;
       String s, ss; int ind,cha,LAICHZEIT;
       
       // Maps each accepted separator to a dash, so "50,80", "50;80" and "50/80" all become
       // "50-80".
       s=tf.getText(); s=s.trim(); 
       s=s.replace(',','-'); s=s.replace('.','-');
       s=s.replace('+','-'); s=s.replace(';','-');
       s=s.replace(':','-'); s=s.replace('/','-');
       s=s.replace('_','-'); 
       
       int sl=s.length(); int alz=0;
       int toler=-1, anz=0; int tempgr[]=new int[1];
       // Accepts text of 1 to 29 characters, split into at most ten values; each must parse as an
       // integer no greater than 99 and be strictly above the one before.
       if (sl>0&sl<30)
       {  boolean bruch=false;
          tempgr=new int[10];
          CHAR : 
          for (cha=0;cha<10;cha++)
          {  ind=s.indexOf("-",alz);
             // With no further dash, the rest of the text is the last value, and bruch ends the
             // loop once it is counted; an empty piece, as from "50--80", fails to parse.
             if (ind==-1) { ss=s.substring(alz,sl); bruch=true; }
             else ss=s.substring(alz,ind);
               try { tempgr[cha]=Integer.parseInt(ss); } 
               catch (NumberFormatException n) { ok=false; break CHAR; } ;
             if (tempgr[cha]>99) { ok=false; break CHAR; }
             if (cha>0) {if (tempgr[cha-1]>=tempgr[cha]) { ok=false; break CHAR; } }
             // Trace for "50-80": the first pass reads 50 up to the dash at index 2 and moves alz
             // to 3; the second finds no dash, reads 80, and anz ends at 2.
             anz++; if (bruch) break;
             alz=ind+1; 
          }
       } else { ok=false; boss.piep(3); tf.requestFocus(); }
            
       if (ok)  // Tolerance testen
       { s=tol.getText(); s=s.trim();
         try { toler=Integer.parseInt(s); } 
         catch (NumberFormatException n) {ok=false; boss.piep(3); tol.requestFocus();} ;
         // toler keeps -1 when parsing fails, so this range check also rejects that case.
         if (toler<0|toler>99) ok=false;
         
         if (ok) 
         {  closeDialog();
            // Copies the anz parsed values into an array of exact length, so grenzen holds no
            // unused trailing zeros from the ten-slot buffer.
            int gar[]=new int[anz];
            for (LAICHZEIT=0;LAICHZEIT<anz;LAICHZEIT++) gar[LAICHZEIT]=tempgr[LAICHZEIT];
            p0.Tabelle.nachTO=to.isSelected();
            p0.bild.bool1=to.isSelected();
            // grenzen and bild.konst are set to the same array, so they share its elements.
            p0.Tabelle.grenzen=gar;
            p0.bild.konst=gar;
            p0.Tabelle.tol=toler;
            // The table's rechne runs only after every new setting has been stored.
            p0.Tabelle.rechne();          
         }
         else { boss.piep(3); tol.requestFocus(); } 
       }
       else { boss.piep(3); tf.requestFocus(); } 
    }
    
    
} // ENDE KLASSE
