/*
 * Draws one of two views chosen by ID: with ID 1, a stacked bar chart of load per period from
 * lp.Perioden; with ID 2, a paged list of lp.Produkte showing a color swatch, h and tp. The
 * visible window is kept in the shared fields xa/xe (first and last 1-based period or list row)
 * and, for ID 1, ya/ye (the load range). hnav and vnav move the window start by one page and
 * repaint. paint then clamps the start, recomputes the end, and calls knopfsicht to enable the
 * navigation buttons in lp. Because xe and zanz are set only in paint, the nav methods depend on
 * an earlier paint.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

import javax.swing.JPanel;

class LPG extends JPanel {
 Toolbox boss;
 Losplan lp;
 int ID;
 int pw, ph;
 int zanz;
 Color grau = new Color(220,220,220), blau = new Color(180,180,255),
  grau2 = new Color(202,202,202), grau3;
 /**
  * 1-based index of the first and last shown period (ID 1) or product row (ID 2).
  */
 int xa = 1, xe;
 Color[] Farben;
 /**
  * Lowest and highest load shown on the y axis; after paint, ye equals ya + lp.yspa.
  */
 float ya = 0, ye;

 LPG (Toolbox toolbox, Losplan clp, int cID) {
  boss = toolbox;
  lp = clp;
  ID = cID;
  if (ID == 1) {
    // Index 0 stays unused so product numbers index directly, and hues are spread evenly: 4
    // products give ink 0.25 and hues 0.25, 0.5, 0.75, 1.0. With no products the loop does not
    // run.
    Farben = new Color[1+lp.Produkte.size()];
    float ink = (float) (1.0/ (Farben.length -1));
    for (int i=1; i< Farben.length; i++)
     Farben[i] = new Color(Color.HSBtoRGB(i*ink, .6f, .8f));
    }
  else if (ID == 2) {
   // Uses the look and feel's default panel background to fill the list view.
   JPanel cg = new JPanel(); grau3 = cg.getBackground(); }
 }

 void hnav(int direction) {
  if (direction == 1) {  // right
   // Pages by xspa periods, clamping near the end so the last page is full: TP=20, xspa=8, xa=9
   // (xe=16) gives 24 > 20, so xa=13.
   if (xe + lp.xspa <= lp.TP) xa += lp.xspa;
   else xa = lp.TP -lp.xspa +1; }
  else if (direction == -1) {  // left
   if (xa > lp.xspa) xa -= lp.xspa;
   else xa = 1; }
  repaint();
 }

 void vnav(int direction) {
  if (ID == 1) {
  if (direction == 1) {  // up
   // Raises the load window by yspa, clamped so that its top meets maxL.
   if (ye + lp.yspa <= lp.maxL) ya += lp.yspa;
   else ya = lp.maxL - lp.yspa; }
  else if (direction == -1) {  // down
   if (ya > lp.yspa) ya -= lp.yspa;
   else ya = 0; }
  }

  if (ID == 2) {
  // Pages the list by zanz, the number of rows that fit at the last paint.
  if (direction == 1) {  // down the list
   if (xe + zanz <= lp.ps) xa += zanz;
   else xa = lp.ps -zanz +1; }
  else if (direction == -1) {  // up the list
   if (xa > zanz) xa -= zanz;
   else xa = 1; }
  }

  repaint();
 }
  
 public void paint(Graphics g) {
  pw = getWidth(); ph = getHeight();

  if (ID == 1) {
  g.setColor(Color.white); g.fillRect(0, 0, pw, ph);     
  g.setColor(Color.darkGray);
  // The origin sits 25 px in from the left and bottom, and xl and yl run the axes to 10 px from
  // the right and top edges.
  Point ku = new Point(25, ph -25);  // origin
  int xl = pw - 10 -ku.x;
  int yl = ku.y - 10;  // length
  int pfl = 20, pfh = 5;  // arrow length, height
  int[] xs={ku.x +xl, ku.x +xl -pfl, ku.x +xl -pfl};
  int[] ys={ku.y, ku.y +pfh, ku.y -pfh};
  g.fillPolygon(xs,ys,3);  // x arrow
  xs[0]=ku.x; xs[1]=ku.x-pfh; xs[2]=ku.x+pfh;
  ys[0]=ku.y -yl; ys[1]=ku.y -yl +pfl; ys[2]=ku.y -yl +pfl;
  g.fillPolygon(xs,ys,3);  // y arrow
  if (boss.sprache ==0) {
   g.drawString("Zeit", ku.x +xl -pfl, ku.y -pfh -4);  // x label
   g.drawString("Last", ku.x +pfh +2, ku.y -yl +10);  // y label
  }
  else {
   g.drawString("Time", ku.x +xl -pfl, ku.y -pfh -4);  // x label
   g.drawString("Load", ku.x +pfh +2, ku.y -yl +10);  // y label
  }
  int xmax = ku.x +xl -pfl -10;
  int ymax = ku.y -yl +pfl +10;
  // Clamped so that the window stays xspa periods wide at the end.
  xe = xa + lp.xspa -1;
  if (xe > lp.TP) { xe = lp.TP;
   xa = xe +1 -lp.xspa; }
  ye = ya + lp.yspa;
  // A load v maps to pixel ku.y - (ku.y - ymax)*(v - ya)/(ye - ya); yml is the pixel for maxL and
  // is marked only when it is not above the plot top.
  int yml = ku.y -Math.round((ku.y -ymax) * (lp.maxL -ya) / (ye -ya));
  if (yml >= ymax) g.drawLine(ku.x -5, yml, ku.x, yml); // max y

//draw x ticks, numbers
  double xink = (double) (xmax - ku.x) / (double) lp.xspa;
  String s= "" + xe;
  int xint = 1, xr = xe - xa +1;
  // Estimated label width is 3.5 px per digit plus 10; if periods are narrower, only every xint-th
  // tick gets a number. For example, xe=120 gives 20.5 px, and with xink=8 that makes xint=3.
  double xxi = 3.5*s.length() + 10;
  if (xink < xxi) xint = 1+ (int) (xxi / xink);
  int x,step;
  for (step = 0; step < xr+1; step++) {
   x= ku.x + (int) (step * xink);
   g.drawLine(x, ku.y+5, x, ku.y);  
   // True when step is a multiple of xint; the last of the xr+1 ticks closes the final period and
   // gets no number.
   if ((xint == 1) || ((float) step / (float) xint == Math.rint(step / xint))) {   
    s = "" + (step + xa); 
    if (step < xr) g.drawString(s, x + (int) ((xink/2.0 -3.5 * s.length())),
           ku.y +17);
   }
  }
  
  // plot
  Vector[] Perioden = lp.Perioden;
  int pl, x2, y2i = 0;
  boolean drüber = false;

  for (int period=0; period < xr; period++) {
   pl = Perioden[period+xa-1].size();
   x = ku.x + (int) (period*xink);
   x2 = ku.x + (int) ((period+1)*xink);
   float yf = (float) ku.y, t1, y2, yzei, tps=0;  int yalt = (int) yf;
   // Stacks the entries upward, keeping the running total tps. Entries wholly below ya are
   // skipped, and one straddling ya contributes only its part above ya.
   for (int entry=0; entry < pl; entry++) {
    TabEl tb = (TabEl) Perioden[period+xa-1].elementAt(entry);
    tps += (float) tb.tp;
    yzei = (float) tb.tp;
    if (tps < (float) ya)  continue;  
    if (tps - (float) tb.tp < (float) ya) yzei = tps - ya;
    t1= yzei / (float) lp.yspa;
    y2 = yf -(ku.y -ymax) * t1;
    // A segment reaching past the plot top is clipped there, gets a red triangle and ends the
    // stack.
    if (y2 < ymax-1) {y2 = ymax-1; drüber = true;}
    g.setColor(Farben[tb.nr]);  y2i = Math.round(y2);
    g.fillRect(x, y2i, x2-x, yalt-y2i);
    // The product number is shown only if the segment is taller than 18 px and the column is wide
    // enough at about 7 px per digit.
    if (yalt-y2i > 18) {  // label ?
     s = "" + tb.nr;
     if ((7 * s.length()) < xink-2) {
      g.setColor(Color.black);
      g.drawString(s, (int) (((x2+x)/2) - (3.5*s.length())), 5 + (yalt+y2i)/2);
     }
    }
    if (drüber) { // overload
      xs[0]=x; xs[1]=x2; xs[2]=(x2+x)/2;  
      ys[0]=y2i; ys[1]=y2i; ys[2]=y2i-10;
      g.setColor(Color.red);
      g.fillPolygon(xs,ys,3);
      break;  // top reached, skip remaining entries
    }
    yalt = y2i;
    yf = y2;  // for next potproduct
   }
   // An overloaded column gets no total label.
   if (drüber) {drüber = false; continue;}
   // The total is rounded to two decimals, and pl is reused for its width, e.g. "12.5" gives
   // 3+7*3=24.
   tps = (float) (0.01 * Math.rint(100* tps)); // tp
   s = "" + tps;
   pl = 3 + 7*(s.length() -1);  // for label
   if (pl < xink-2) {
    // When the total does not exceed ya, y2i may still hold an earlier column's value, so the
    // label goes at the axis.
    if (tps <= (float) ya) y2i = ku.y;  // paint end tp below origin
    if (tps > (float) lp.kap) g.setColor(Color.red);
    else g.setColor(Color.black);
    g.drawString(s, (int) (((x2+x)/2)-(0.5*pl)), y2i -3);
   }
  }
  g.setColor(Color.darkGray);
  g.drawLine(ku.x, ku.y, ku.x+xl, ku.y);  // x axis
  g.drawLine(ku.x, ku.y -yl, ku.x, ku.y);  // y axis

  //  capacity line
    int ykap= ku.y -(int) ((ku.y -ymax) * (lp.kap -ya) / (ye -ya));
    // The capacity line is drawn only when kap falls inside the visible load range.
    if ((ykap >= ymax) & (ykap < ku.y)) {
     g.setColor(grau); g.drawLine(ku.x -5, ykap, xmax, ykap);  // capacity
     g.setColor(Color.gray); g.drawString(""+lp.kap,  // kap label
      xmax +5, ykap +5);
    }

  // scroll arrow
   if (ya > 0) {
    // This red marker below the origin shows that load is hidden beneath the window.
    xs[0] = ku.x -3; xs[1] = ku.x -19; xs[2] =ku.x -11;
    ys[0] = ku.y; ys[1] = ku.y; ys[2] = ku.y +8;
    g.setColor(Color.red); g.fillPolygon(xs,ys,3);  }  
  } // ID = 1

  else if (ID == 2) {
   g.setColor(grau3); g.fillRect(0, 0, pw, ph);
   Color[] col = lp.dia.Farben;
   Vector Produkte = lp.Produkte;
   // Rows are 30 px apart, so ph=200 fits 185/30, which gives 6 rows.
   zanz = (int) ((ph -15) / 30.0f);
   int ps = Produkte.size();
   int y = 35;
   xe = xa + zanz -1;
   if (xe > ps) {xe = ps; xa = Math.max(1, xe -zanz +1);}
   PotPr pr; String sxx;
   g.setFont(boss.font16);
   for (int row=0; row< zanz; row++) {  
    if (row+xa > ps) break;
    pr = (PotPr) Produkte.elementAt(row+xa-1);
    // Colors are looked up by the 1-based product number.
    g.setColor(col[row+xa]); g.fillRect(10, y-14, 15, 15);
    g.setColor(Color.black); g.drawRect(10, y-14, 15, 15);  
    g.drawString(""+(row +xa)+":", 35, y);
    g.drawString("h = "+pr.h, 68, y);
    sxx = ""+ (float) (0.01 * Math.rint(100* pr.tp));
    g.drawString("tp = "+ sxx, 125, y);
    y += 30;
   }
  } // ID = 2
      
  // Runs after every repaint so the buttons match the clamped window.
  knopfsicht();
 } // paint()

 void knopfsicht() {
  // Each button is enabled only while more content lies in its direction.
  if (ID == 1) {
   if (xa > 1) lp.ld.setEnabled(true);
   else lp.ld.setEnabled(false);
   if (xe< lp.TP)  lp.rd.setEnabled(true);
   else lp.rd.setEnabled(false);
   if (ya > 0) lp.ud.setEnabled(true);
   else lp.ud.setEnabled(false);
   if (ye < lp.maxL)  lp.od.setEnabled(true);
   else lp.od.setEnabled(false);
  }
  else if (ID == 2) {
   if (xa > 1) lp.ol.setEnabled(true);
   else lp.ol.setEnabled(false);
   if (xe < lp.ps) lp.ul.setEnabled(true);
   else lp.ul.setEnabled(false);
  }
 }

} // class LPG
