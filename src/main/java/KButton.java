/*
 * JButton whose padding comes from getInsets instead of the look and feel. The single-argument
 * constructor uses 8 top and bottom and 14 left and right.
 */
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JButton;

class KButton extends JButton {
    
  int r, l, u, o;
  boolean focu = true;

  KButton(String s) {
     super(s);
     r = 14; 
     l = 14; 
     u = 8; 
     o = 8;
  }

  /**
   * Insets are given in the order left, right, top, bottom, unlike InsPanel's top, left, right,
   * bottom.
   */
  KButton(String s, int cl, int cr, int co, int cu) {
     super(s);
     r = cr; 
     l = cl; 
     u = cu; 
     o = co;
     
  }

  KButton(ImageIcon ic, int cl, int cr, int co, int cu) {
     super(ic);
     r = cr; 
     l = cl; 
     u = cu; 
     o = co;
     
  }

  /**
   * The extra flag sets focu, which otherwise stays true.
   */
  KButton(String s, int cl, int cr, int co, int cu, boolean cfo) {
     super(s);
     r = cr; 
     l = cl; 
     u = cu; 
     o = co;
     focu = cfo;
     
  }

  public Insets getInsets() {
     return new Insets(o, l, u, r);
  }
}
