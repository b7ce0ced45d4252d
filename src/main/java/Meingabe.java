/*
 * A small "M" button beside a text field. Clicking it clears the field and opens an EingabeV2
 * dialog at the button's position, passing on the field, the min/max bounds and both flags. tbx
 * decides how boss is cast: 1 or -1 as Toolbox, 2 as Graphendaten, 3 as Knotendaten. It must match
 * the real class of boss, or the cast throws ClassCastException.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JTextField;

  // Hilfsklasse für Zahlenbuttons

class Meingabe extends KButton implements ActionListener{
   JTextField tf;
   Frame boss;             //Toolbox, Graphendaten oder Knotendaten
   boolean gZ;
   boolean rechts;
   int tbx=1;  double min,max;
       
   Meingabe(Frame cboss, JTextField ctf, double cmin, double cmax, boolean cgZ, boolean crechts) {
    super("M",3,3,1,2);  
    tf=ctf; boss=cboss;  max=cmax; min=cmin;
    gZ=cgZ; rechts=crechts;
    addActionListener(this);
    setFont(tf.getFont());
    Dimension dim1=tf.getPreferredSize();
    Dimension dim2=getPreferredSize();
    // The button keeps its own width but takes the text field's height, so the two line up.
    dim1.width=dim2.width;
    setPreferredSize(dim1);      
    } 
   
   public void actionPerformed(ActionEvent e) { 
          //Toolbox Kinderfenster bestimmen
      Point p=getLocation(); int x=p.x; int y=p.y; Component sd=getParent();
      boolean nixtbx=false;
      // The parents' locations are summed. Climbing stops at a Knotendaten, or at a Toolbox once a
      // JDialog has been passed, so the point is relative to that window.
      while(sd instanceof Component) {  
        if (sd instanceof Knotendaten) {break;}
        if (((sd instanceof Toolbox)&(nixtbx)) )  {break;}
        if (sd instanceof JDialog) {nixtbx=true;}
        p=sd.getLocation();
        x=x+p.x;   y=y+p.y;        
        sd=sd.getParent();
        }
    // The owning window is marked inactive while the dialog is open: a Knotendaten for tbx 3, a
    // Toolbox for tbx ±1.
    if (tbx==3) {((Knotendaten)boss).aktiv=false;}
    tf.setText("");       
    tf.requestFocus();
    if (Math.abs(tbx)==1) {((Toolbox)boss).aktiv=false;
     EingabeV2 samwat=new EingabeV2((Frame)boss, (Toolbox)boss, tf, x, y, min, max, gZ, rechts);
     samwat.setVisible(true);
    } else if (tbx==2) {EingabeV2 samwat=new EingabeV2(boss,((Graphendaten)boss).boss,tf, x, y, min, max, gZ, rechts);
                        samwat.setVisible(true);}
      else if (tbx==3) {EingabeV2 samwat=new EingabeV2(boss,((Knotendaten)boss).Dis.theApp,tf, x, y, min, max, gZ, rechts);
                        samwat.setVisible(true);
      } 
    
    
   }
   
     
    /**
     * The button is left out of focus traversal, so TAB skips it.
     */
    @Override
    public boolean isFocusTraversable() {return false;}
    
    }
