/*
 * Draws operating characteristic curves, the acceptance probability L(p) against the defect
 * fraction p, for the sampling plan held in p6 (sample size n, acceptance number c, lot size N).
 * neueocp fills one point table for each enabled distribution (Poisson, binomial, hypergeometric)
 * and then requests a repaint. paint scales those tables onto axes whose p range is 100/dsf
 * percent. A button area drawn in the top-right corner opens the OC_Optio dialog when clicked, and
 * the opac flag blocks a second dialog until the first one resets it. The flags zeip, zeib, zeih
 * and ppz and the divisor dsf are shared with that dialog, which writes them before calling
 * neueocp.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

class OC_Bild extends JPanel {
   Toolbox boss;
   /**
    * pw and ph cache the panel size from the last paint for the mouse hit test; tanz is the number
    * of points per curve; opy, opw and oph place and size the options button, measured from the
    * right edge.
    */
   int pw=0, ph=0, tanz=100, opy=9, opw=64, oph=22;
   /**
    * Each curve table row holds p as a fraction in column 0 and L(p) in column 1.
    */
   double ocp[][];
   double ocb[][];
   double och[][];
   /**
    * Curves cover p from 0 to 1/dsf, so the x axis spans 100/dsf percent; the default 10 gives 0
    * to 10 %.
    */
   float dsf=10;
   BP6 p6;
   boolean opac=false;
   boolean zeip=true, zeib=false, zeih=false, ppz=true;

   OC_Bild(Toolbox xyz, BP6 bz) {
      boss=xyz;
      setBackground(Color.white);
      p6 = bz;
      MouseListener ml = new MouseAdapter() {
         public void mousePressed(MouseEvent me) {
            int x=me.getX(),y=me.getY();
            // The hit test mirrors the button rectangle drawn at the end of paint and uses pw from
            // the last paint, so no click can match before the first paint.
            if (!opac & x<pw-12 & x>pw-12-opw & y>opy & y<opy+oph) {
               opac=true;
               OC_Optio STAHLWERK=new OC_Optio(boss);
               STAHLWERK.setVisible(true);
            }
         }
      };
      addMouseListener(ml);
   }

   void neueocp() {
      int n=p6.n, c=p6.c;
      double zg,aktL,e,e1,p,pha=-1,xe=0;
      int ip;

      // A table is only reallocated while its flag is set, so a disabled curve keeps its old array
      // and paint must test the flag, not just null.
      if (zeip) ocp=new double[tanz][2];
      if (zeib) ocb=new double[tanz][2];
      if (zeih) och=new double[tanz][2];
      for (int i=0; i<tanz; i++) {
         // Points step evenly from 0; with dsf 10 and tanz 100, i = 50 gives p = 0.05.
         p=1.e0*i/(dsf*tanz);
         // Poisson: sum of the probabilities for 0..c defects
         if (zeip) {
            aktL=0;
            for (int i2=0; i2<=c; i2++) {
               // zg starts at e^(-np), the chance of zero defects, and each pass multiplies it by
               // np/ip, ending at the chance of exactly i2 defects; the for has an empty body, so
               // the indented line below runs once per i2 with the finished zg.
               for (zg=Math.pow(Math.E,-n*p),ip=1; ip<=i2; zg *= p*n/ip,ip++);
                  aktL += zg;
            }
            ocp[i][0]=p;
            // Clamped so that the sum of rounded terms never exceeds 1.
            ocp[i][1] = Math.min(1,aktL);
         }

         // Binomial: sum of the probabilities for 0..c defects
         if (zeib) {
            e = 0;
            for (int x = 0; x<c+1; x++) { 
               // p6.nuk(n,x) is multiplied by p^x and (1-p)^(n-x) to form the term for exactly x
               // defects among n.
               e1 = p6.nuk(n,x);
               e1 *= Math.pow(p,x);
               e1 *= Math.pow(1.0e0-p, n-x);
               e += e1;
            }
            ocb[i][0] = p;
            ocb[i][1]=e;
         }

         // Hypergeometric: the factors are multiplied and divided alternately
         // so that the intermediate values stay finite
         if (zeih) {
            e=0.e0;
            int N=p6.N,
                M = (int)Math.rint( p*N );
            // ph is the actual lot fraction M/N to four decimals, and it, not p, becomes the x
            // coordinate; with N = 300 and p = 0.05, M = 15 and ph = 0.05. This local ph shadows
            // the panel-height field.
            double ph = 1e-4 * Math.rint( 10000.0*M/N );
            // With at most c defects in the lot the sample cannot exceed c, so L is 1; when ph
            // equals the previous pha (same M) nothing is recomputed and xe keeps the previous
            // point's value.
            if (M<=c) xe=1; else {
               if (ph>pha) {
                  xe=0.e0;
                  // Sums, for x = 0..c, C(n,x)·C(N-n,M-x)/C(N,M), built from five factor groups:
                  // divide by 1..x, multiply by M-x+1..M, divide by N-M+1..N, multiply by n-x+1..n
                  // and multiply by N-n-M+x+1..N-n.
                  for (int x=0; x<c+1; x++) {
                     e1 = 1.0d;
                     int it1=1,it2=1,it3=1,it4=1,it5=1;
                     boolean ok1=false,ok2=false,ok3=false,ok4=false,ok5=false,tuwas;
                     // Each pass advances every group by at most one factor and keeps a step only
                     // if its result is not infinite, so multiplications and divisions alternate;
                     // the loop ends when a pass changes nothing.
                     do {
                        tuwas=false;
                        if (it4 <= x) {
                           double et = e1 / (x-it4+1);
                           if ((et!=Double.NaN)&(Math.abs(et)!=Double.POSITIVE_INFINITY)) { e1 = et; it4++; tuwas=true; }
                        } else ok4=true;
                        if (it1<=x) {
                           double et = e1*(M-x+it1);
                           if ((et!=Double.NaN)&(Math.abs(et)!=Double.POSITIVE_INFINITY)) {e1=et;it1++; tuwas=true;}
                        } else ok1=true;
                        if (it5<=M) {
                           double et = e1/(N-M+it5);
                           if ((et!=Double.NaN)&(Math.abs(et)!=Double.POSITIVE_INFINITY)) {e1=et;it5++; tuwas=true;}
                        } else ok5=true;
                        if (it2<=x) {
                           double et = e1*(n-x+it2);
                           if ((et!=Double.NaN)&(Math.abs(et)!=Double.POSITIVE_INFINITY)) {e1=et;it2++; tuwas=true;}
                        } else ok2=true;
                        if (it3<=M-x){double et=e1*(N-n-M+x+it3);
                           if ((et!=Double.NaN)&(Math.abs(et)!=Double.POSITIVE_INFINITY)) {e1=et;it3++;tuwas=true;}
                        } else ok3=true;
                     } while(tuwas);
                     // If any group could not finish, the term becomes NaN, and so does xe for
                     // this point.
                     if (!ok1|!ok2|!ok3|!ok4|!ok5) e1=Double.NaN;
                     xe += e1;
                  }
               }
            }
            och[i][0]=(float)ph;
            och[i][1]=xe;
            pha=ph;
         }
      }
      // Requested once, after all enabled tables are rebuilt.
      repaint();
   }


   public void paint(Graphics g) {
      int pfl=16, pfh=pfl/4;

      // Cached for the mouse hit test.
      pw=getWidth(); ph=getHeight();
      g.setColor(getBackground());
      g.fillRect(0,0,pw,ph);
      // ku is the axis origin; yl and xl are the axis lengths including arrowheads, while zyl and
      // zxl are the shorter extents that map L = 100 % and p = maxx.
      Point ku=new Point(25,ph-20);
      int yl=ku.y-15, xl=pw-20-ku.x;
      g.setColor(Color.black);
      g.drawLine(ku.x,ku.y,ku.x,ku.y-yl);
      g.drawLine(ku.x,ku.y,ku.x+xl,ku.y);
      int zxl=xl-pfl-10, zyl=yl-10-pfl;
      // Arrowheads are pfl = 16 pixels long and 2*pfh = 8 wide; the arrays are reused for the y
      // axis arrow.
      int xs[]={ku.x+xl,ku.x+xl-pfl,ku.x+xl-pfl}, ys[]={ku.y,ku.y+pfh,ku.y-pfh};
      g.fillPolygon(xs,ys,3);
      xs[0]=ku.x; xs[1]=ku.x-pfh; xs[2]=ku.x+pfh;
      ys[0]=ku.y-yl; ys[1]=ku.y-yl+pfl; ys[2]=ku.y-yl+pfl;
      g.fillPolygon(xs,ys,3);

      g.setFont(boss.font16);
      g.drawString("p (%)",ku.x+zxl+7,ku.y-9);
      g.drawString("L(p)",ku.x+5,ku.y-yl+2);
      int y;
      for (int iy=10; iy<100; iy+=10) {
         // Y ticks are placed every 10 % as a share of zyl; the top tick at zyl gets a % sign
         // instead of 100.
         y=(int)Math.round(0.01*iy*zyl);
         g.drawLine(ku.x,ku.y-y,ku.x-2,ku.y-y);
         g.drawString(""+iy,ku.x-21,ku.y-y+4);
      }
      g.drawString("%",ku.x-18,ku.y-zyl+4);
      g.drawLine(ku.x,ku.y-zyl,ku.x-2,ku.y-zyl);
      g.drawString("0",ku.x-13,ku.y+4);
      g.drawLine(ku.x,ku.y,ku.x-2,ku.y);

      // Right end of the x axis in percent.
      float maxx=100/dsf;
      int x,xxi=10+boss.sw(boss.font16,""+(int)maxx);
      int xint=1, xalt=-5; float xin=zxl/maxx;
      // If one percent is narrower than the widest label plus 10 pixels, only every xint-th label
      // is drawn; zxl = 400 and dsf = 1 give maxx = 100, xin = 4 and, with xxi = 37, xint = 1 +
      // (int)(9.25 - 0.2) = 10.
      if (xin<xxi) xint=1+(int)(xxi/xin-0.2);
      for (int ik2=0; ik2 < (int)(maxx+1); ik2++) {
         x=ku.x + Math.round( ik2*xin );
         // Ticks closer than 5 pixels to the previous one are skipped.
         if (x>xalt+4) {
            g.drawLine(x,ku.y,x,ku.y+3);
            xalt=x;
         }
         // The label is drawn when ik2 is a multiple of xint, centred under its tick.
         if (xint==1 | ik2/(float)xint==Math.rint(ik2/xint)) {
            String s=""+ik2;
            g.drawString(s,x-(int)Math.round(0.5*boss.sw(boss.font16,s)),ku.y+17);
         }
      }
      
      if (ocp!=null) {
         // Each curve starts at L = 1 on the y axis.
         int y1 = ku.y-zyl, x1=ku.x, x2, y2;
         if (zeip & p6.Lp< Float.POSITIVE_INFINITY
         &p6.Lp!=Float.NaN
         & ocp[0][1]!=Double.POSITIVE_INFINITY & ocp[ocp.length-1][1]!=Double.POSITIVE_INFINITY
         & ocp[0][1]!=Double.NaN & ocp[ocp.length-1][1]!=Double.NaN) {
           g.setColor(new Color(50,150,50));
           for (int i=0; i<ocp.length; i++) {
              // Multiplying by dsf maps 0..1/dsf onto 0..zxl, so dsf = 10 and p = 0.05 land at
              // half of zxl; each segment is drawn twice, one pixel apart, for thickness, and
              // drawing stops at the axis end.
              x2=ku.x+(int)Math.round(ocp[i][0]*dsf*zxl);
              y2=ku.y-(int)Math.round(ocp[i][1]*zyl);
              if (x2>ku.x+zxl) break;
              g.drawLine(x1,y1,x2,y2);
              g.drawLine(x1,y1+1,x2,y2+1);
              x1=x2;y1=y2;
           }
         }
         if (zeib&ocb!=null&&p6.Lb<Float.POSITIVE_INFINITY
         &p6.Lb!=Float.NaN
         &ocb[0][1]!=Double.POSITIVE_INFINITY&ocb[ocb.length-1][1]!=Double.POSITIVE_INFINITY
         &ocb[0][1]!=Double.NaN&ocb[ocb.length-1][1]!=Double.NaN) {
           g.setColor(new Color(50,50,150));
           y1=ku.y-zyl; x1=ku.x;
           for (int i=0; i<ocb.length; i++) {
              x2=ku.x+(int)Math.round(ocb[i][0]*dsf*zxl);
              y2=ku.y-(int)Math.round(ocb[i][1]*zyl);
              if (x2>ku.x+zxl) break;
              g.drawLine(x1,y1,x2,y2);
              g.drawLine(x1,y1+1,x2,y2+1);
              x1=x2;y1=y2;
           }
         }

         if (zeih&och!=null && p6.Lh<Float.POSITIVE_INFINITY
          &p6.Lh!=Float.NaN
         &och[0][1]!=Double.POSITIVE_INFINITY&och[och.length-1][1]!=Double.POSITIVE_INFINITY
         &och[0][1]!=Double.NaN&och[och.length-1][1]!=Double.NaN) {
           g.setColor(new Color(150, 150, 50));
           y1=ku.y-zyl; x1=ku.x;
           for (int i=0; i<och.length; i++) {
              x2=ku.x+(int)Math.round(och[i][0]*dsf*zxl);
              y2=ku.y-(int)Math.round(och[i][1]*zyl);
              if (x2>ku.x+zxl) break;
              // A segment is drawn only when the point moves right or L drops, so the repeated
              // points of an unchanged M add nothing.
              if (x2>x1|y2>y1) {
                 g.drawLine(x1,y1,x2,y2);
                 g.drawLine(x1,y1+1,x2,y2+1);
                 x1=x2;y1=y2;
              }
           }
         }

         // p6.p and p6.Lp are in percent; the marker is left out beyond 85 % of the axis range,
         // keeping room for its label.
         if (ppz & p6.p<0.85*maxx & p6.Lp<Float.POSITIVE_INFINITY
          &p6.Lp!=Float.NaN) {
            int ex=(int)Math.round(p6.p*0.01*zxl*dsf);
            int ey=(int)Math.round(p6.Lp*0.01*zyl);
            g.setColor(Color.red);
            g.drawLine(ku.x,ku.y-ey,ku.x+ex,ku.y-ey);
            g.drawLine(ku.x+ex,ku.y,ku.x+ex,ku.y-ey);
            g.fillOval(ku.x+ex-1,ku.y-ey-1,4,4);
            g.setColor(Color.black);
            // Percent values become fractions rounded to four decimals; p = 2.5 gives 250 and then
            // 0.025.
            float pf=(float)(1.e-4*Math.rint(p6.p*100));
            float Lf=(float)(1.e-4*Math.rint(p6.Lp*100));
            g.drawString("L*("+pf+") = "+Lf,ku.x+ex+4, ku.y-ey-2);
         }
      }

      // The options button is a light grey box with a two-pixel grey shadow on the right and
      // bottom, at the spot the mouse handler tests; its label follows boss.sprache 0 or 1.
      g.setColor(Color.lightGray);
      g.fillRect(pw-12-opw,opy,opw+1,oph+1);
      g.setColor(Color.gray);
      g.drawLine(pw-11,opy+1,pw-11,opy+1+oph);
      g.drawLine(pw-10,opy+2,pw-10,opy+2+oph);
      g.drawLine(pw-11-opw,opy+oph+1,pw-11,opy+oph+1);
      g.drawLine(pw-10-opw,opy+oph+2,pw-10,opy+oph+2);
      g.setColor(Color.black);
      if (boss.sprache==0) g.drawString("Optionen",pw-7-opw,opy+oph-5);
      else if (boss.sprache==1) g.drawString("Options",pw-4-opw,opy+oph-5);
   }
}
