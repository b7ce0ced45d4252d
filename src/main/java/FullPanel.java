/*
 * Panel that resizes itself to fill the height left in its parent, counting from the given offset;
 * it does this while painting instead of drawing anything.
 */
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class FullPanel extends JPanel {

InsPanel t;
boolean vert;
int x;
int y;
int Step=0;
int h=0;

FullPanel(int width,int offset,InsPanel parentPanel,boolean vert) {
  this.t=parentPanel;
  this.vert=vert;
  this.x=width;
  this.y=offset;
}

public void paint (Graphics g) {
  System.out.println("fillx: "+getHeight()+" , lapan:"+t.getHeight());
  // Korrigiere Masse gemäss Höhe des Elternpanels
  h=t.getHeight();
  // With parent height 300 and offset 100, the preferred height becomes 200 at the given width; if
  // the heights are equal, nothing changes.
  if (h>y) {
    setPreferredSize(new Dimension(x,h-y));
    System.out.println("korr: me="+(h-y));
    }
  else if (h<y & getHeight()>0) {
    setPreferredSize(new Dimension(0,0));
    System.out.println("korr: me=0");
    }
  }

void rep(Graphics g) {
  paint(g);
  }

} // Ende class FullPanel
