/*
 * Builds the panel for the Fortschrittszahlenkonzept view and lets callers find which stored
 * object lies at a screen point. The constructor fills three vectors with a fixed sample network
 * of two FPr, two FLa and three FKP objects, each with a position p. It then lays out a header and
 * a two-column centre area whose right half holds a Graphik. wasistda hit-tests a point against
 * the positions in those vectors and returns which kind of object it found and its index.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

// +++++ Fortschrittszahlenkonzept ++++++++++++++++++++++++++++++++++++++++++++++

public class PPa extends InsPanel implements ActionListener
{

 Toolbox boss;
 KButton periodButton, materialButton, lager, milestoneButton;
 JTextField pronam;

 /**
  * FPr entries; wasistda reports a hit here as type code 1 with the index in this vector.
  */
 Vector FPrs = new Vector(3,1); // Produkte
 /**
  * FLa entries, reported by wasistda as type code 2.
  */
 Vector FLas = new Vector(2,1); // Lager
 /**
  * FKP entries, reported by wasistda as type code 3.
  */
 Vector FKPs = new Vector(2,1); // Kontrollpunkte

 // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

 PPa(Toolbox toolbox)
  {
   super(8,8,8,5);
   boss = toolbox;
   setLayout(new BorderLayout(0,4));

   Font font16 = boss.font16;

   // Fixed seed data: each object gets a position p, which wasistda tests against, plus set values
   // for vorOb[0], vorNr[0], nachOb and nachNr.
   FPr pr = new FPr();

   pr.a = 0.0;
   pr.vlv = 0;
   pr.p = new Point(200,130);
   pr.vorOb[0] = 3;
   pr.vorNr[0] = 2;
   pr.nachOb = 2;
   pr.nachNr = 1;
   pr.name = "P1";

   FPrs.add(pr);

   pr = new FPr();

   pr.a = 1.0;
   pr.vlv = 1;
   pr.p = new Point(200,300);
   pr.vorOb[0] = 2;
   pr.vorNr[0] = 2;
   pr.nachOb = 3;
   pr.nachNr = 2;
   pr.name = "P2";

   FPrs.add(pr);

   FLa la = new FLa();
   la.AB = 50.0;
   la.PB = 100.0;

   la.p = new Point(200,100);

   la.vorOb[0] = 1;
   la.vorNr[0] = 1;
   la.nachOb = 3;
   la.nachNr = 1;
   la.name = "L1";

   FLas.add(la);

   la = new FLa();
   la.AB = 40.0;
   la.PB = 90.0;

   la.p = new Point(200,330);

   la.vorOb[0] = 3;
   la.vorNr[0] = 3;
   la.nachOb = 1;
   la.nachNr = 2;
   la.name = "L2";

   FLas.add(la);

   FKP kp = new FKP();

   kp.p = new Point(200,80);
   kp.name = "K1";
   kp.vorOb[0] = 2;
   kp.vorNr[0] = 1;
   kp.nachOb = 0;
   kp.nachNr = 0;

   FKPs.add(kp);

   kp = new FKP();

   kp.p = new Point(200,180);
   kp.name = "K2";
   kp.vorOb[0] = 1;
   kp.vorNr[0] = 2;
   kp.nachOb = 1;
   kp.nachNr = 1;

   FKPs.add(kp);

   kp = new FKP();

   kp.p = new Point(200,370);
   kp.name = "K3";
   kp.vorOb[0] = 0;
   kp.vorNr[0] = 0;
   kp.nachOb = 2;
   kp.nachNr = 2;

   FKPs.add(kp);

   int gfs = 28, fs = 18;

   // Screens narrower than 1000 (boss.sw) get smaller sizes: the title size gfs drops from 28 to
   // 24 and fs from 18 to 14.
   if (boss.sw < 1000)
    {
     fs = 14;
     gfs = 24;
    }


   JPanel üpa = new JPanel();
   üpa.setLayout(new BorderLayout(5,0));

   GregorLabel über;

   über = new GregorLabel("Fortschrittszahlenkonzept    ",gfs);

   über.setHorizontalAlignment(SwingConstants.CENTER);

   üpa.add("Center",über);

   // The period button sits above the name field pre-filled with "FSZ_1", on the west side of the
   // header, left of the centred title.
   periodButton = new KButton("Periodenzahl",5,5,4,4);

   periodButton.addActionListener(this);
   periodButton.setBorder(new BevelBorder(BevelBorder.RAISED));
   periodButton.setFont(font16);

   pronam= new JTextField("FSZ_1",10);
   pronam.setHorizontalAlignment(SwingConstants.CENTER);

   InsPanel pnt = new InsPanel(0,5,0,0);

   pnt.setLayout( new BorderLayout(0,3));
   pnt.add("North",periodButton);
   pnt.add("South",pronam);



   üpa.add("West",pnt);


   add("North",üpa);

   // One row with two equal columns, filled in add order: the green TabsH on the left and the
   // Graphik inside the blue BildH on the right.
   InsPanel cen = new InsPanel(0,0,0,0);
   cen.setLayout(new GridLayout(1,2,5,5));

   JPanel BildH = new JPanel();

   BildH.setBackground(Color.blue);
   BildH.setLayout(new BorderLayout(0,0));

   Graphik Bild = new Graphik(boss,3);

   BildH.add("Center",Bild);

   JPanel TabsH = new JPanel();
   TabsH.setBackground(Color.green);

   cen.add(TabsH);
   cen.add(BildH);

   add("Center",cen);
  }

 // +++++++++++++++++++++++++++++++++++++++++++++++++++++
 // ActionPerformed

 public void actionPerformed(ActionEvent e)
  {

  }

 // das da an der stelle na wat isseha

 int[] wasistda(int x,int y)
  {
   // Returns {type, index}, where type is 1, 2 or 3 for the vector that was hit. If nothing is hit
   // the array stays {0,0}, so callers must test wk[0], because index 0 is also a valid hit.
   int ps = FPrs.size();
   int ls = FLas.size();
   int ks = FKPs.size();

   int wk[] = new int[2];

   Point p;

 // ++ Produkte ++

   for (int i=0;i < ps;i++)
    {
     p = ((FPr)FPrs.elementAt(i)).p;

     // A product's hit box is 30 by 20 with open bounds: for p=(200,130), x must lie in 186..214
     // and y in 121..139. Products are checked first, so where boxes overlap a product wins.
     if ((x > p.x-15) & (x < p.x+15) && (y > p.y-10) & (y < p.y+10))
      {
       wk[0] = 1;
       wk[1] = i;
       return wk;
      }
    }

 // ++ Lager ++

   for (int i=0;i < ls;i++)
    {
     p = ((FLa)FLas.elementAt(i)).p;

     // FLa and FKP boxes are 20 by 20: around (200,100), x and y must lie strictly between
     // 190..210 and 90..110.
     if ((x > p.x-10) & (x < p.x+10) && (y > p.y-10) & (y < p.y+10))
      {
       wk[0] = 2;
       wk[1] = i;
       return wk;
      }
    }


 // ++ Kontrollpunkte ++

   for (int i=0;i < ks;i++)
    {
     p = ((FKP)FKPs.elementAt(i)).p;

     if ((x > p.x-10) & (x < p.x+10) && (y > p.y-10) & (y < p.y+10))
      {
       wk[0] = 3;
       wk[1] = i;
       return wk;
      }
    }



   // With no hit, both entries keep the int default 0.
   return wk;
  }

}
