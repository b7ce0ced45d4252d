/*
 * Shows cost curves and four cost tables from p9, and turns a mouse press in the curve area into a
 * new R(g) trial. paint sets pw, pho and R, which mousePressed reads, so a paint must come before
 * any click. mousePressed overwrites Ko1 of node kan for a while, has p9.rechneBM fill the tables,
 * copies them, derives payments into zahl, restores Ko1 and repaints. Until the first click the
 * tables and the payment column stay blank.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JFrame;

// Panel "Bedarfs-Manager": oben die Kosten-Kurven aus p9.Kosten,
// unten die Tabellen iso/BMo/isg/BMg und die errechneten Zahlungen.
// Mausklick in die Kurven setzt R(g) am Knoten kan (Ko1), rechnet per rechneBM neu
// und stellt Ko1 danach wieder auf R zurueck.
class BMDia extends InsPanel implements MouseListener 
{PP9_BM p9; int pw,pho,phu=230,R,Rg;
 JFrame par;
 /**
  * Table copies taken from p9 after each rechneBM; rows 1..n are nodes, and the last two columns
  * hold the policy code and the cost in tenths.
  */
 int[][] isoTamat,isgTamat,BMoTamat,BMgTamat;
 double[] zahl; double einspg,einspo; 
BMDia(JFrame cpar,PP9_BM cp9)
{super(0,0,0,0);
p9=cp9; par=cpar; 
addMouseListener(this);
}

@Override
public void paint(Graphics g)
{pw=getWidth(); pho=getHeight()-phu;
g.setColor(Color.white); g.fillRect(0,0,pw,pho+phu);

Vector V=p9.Kosten;
if (V==null) return;
R=p9.Rwa;
double yr=p9.komax-p9.komin;
// Example: komin=-50, komax=150, pho=220 gives ypl=round(150/200*200)=150 pixels for komax, and
// the zero line ynp=160.
int xl=pw-20,ypl=(int) Math.round(p9.komax/yr*(pho-20)),ynp=10+ypl;
g.setColor(Color.black);
g.drawLine(10,pho-10,pw-10,pho-10);
g.drawLine(10,10,10,pho-10);
g.setColor(Color.gray);
g.drawLine(10,ynp,pw-10,ynp);
int xh=10+xl/2;
g.drawLine(xh,20,xh,pho-10); g.drawString("R(g)=R="+R,xh-30,15);
if (Rg>0)
 {g.setColor(new Color(250,150,150));
  // Maps Rg onto the same scale as the curves, where x runs over 0..2R: Rg=R lands on xh, the
  // middle line.
  int xg=10+(int) Math.round(0.5*xl*Rg/R);
  g.drawLine(xg,20,xg,pho-10); g.drawString("R(g)="+Rg,xg-25,15);
 }
Color dg=new Color(50,150,50);
double[] bipu=new double[3];
int x,y1,y2,y3;
int vs=V.size();
for (int i=0;i<vs;i++)
 {bipu=(double[]) V.elementAt(i);
  // bipu[0] in 0..2R is spread over width xl; y1, y2 and y3 plot bipu[1], bipu[2] and their
  // difference relative to the zero line ynp.
  x=10+(int) Math.round(bipu[0]/2.0/R*xl);
  y1=ynp-(int) Math.round(bipu[1]/p9.komax*ypl);
  g.setColor(dg); g.fillRect(x,y1,2,2); 
  y2=ynp-(int) Math.round(bipu[2]/p9.komax*ypl);
  g.setColor(Color.blue); g.fillRect(x,y2,2,2); 
  y3=ynp-(int) Math.round((bipu[2]-bipu[1])/p9.komax*ypl);
  g.setColor(Color.black); g.fillRect(x,y3,2,2);
 } 
 g.setColor(Color.lightGray);
 g.fillRect(0,pho,pw,phu);
 int xr=0;
g.setColor(Color.black);
double isok=0.0,su1=0.0,su2=0.0;
// Row 1 shows the R tables (iso, BMo) and row 2 the Rg tables (isg, BMg); the third column is left
// for payments.
for (int zei=1;zei<3;zei++)
{int yref=pho+(zei-1)*(phu/2);
for (int spa=1;spa<3;spa++)
 {int[][] mat=new int[1][1];
  xl=10+(int) Math.round(1.0*(spa-1)*(pw-20)/3.0);
  xr=10+(int) Math.round(1.0*spa*(pw-20)/3.0);
  g.drawLine(xl,pho+10,xl,pho+phu-10); g.drawLine(xr-1,pho+10,xr-1,pho+phu-10);
if (spa==1&&zei==1){mat=isoTamat; g.drawString("iso (R="+R+")",(xr/2+xl/2)-40,yref+13);}
else if (spa==2&&zei==1){mat=BMoTamat; g.drawString("BMo (R="+R+")",(xr/2+xl/2)-40,yref+13); }
else if (spa==1&&zei==2){mat=isgTamat; g.drawString("isg (Rg="+Rg+")",(xr/2+xl/2)-40,yref+13); }
else if (spa==2&&zei==2){mat=BMgTamat; g.drawString("BMg (Rg="+Rg+")",(xr/2+xl/2)-40,yref+13); }

if (mat!=null) 
 {g.drawString("Kn",xl+5,yref+30);
  // Columns 1 to length-3 are per-period values; header row 0 gives their labels.
  for (int t=1;t<mat[0].length-2;t++) g.drawString(""+mat[0][t],xl+25*t,yref+30);
  g.drawString("Pol",xr-75,yref+30); g.drawString("Ko",xr-40,yref+30);
  int kos=0,k,z;
  for (k=mat.length-1;k>0;k--)
   {z=mat.length-k;
    g.drawString(""+k,xl+5,yref+30+z*20);
    for (int t=1;t<mat[0].length-2;t++) g.drawString(""+mat[k][t],xl+25*t,yref+30+z*20);
    if (mat[k][mat[0].length-2]==1) g.drawString("WW",xr-73,yref+30+z*20);
    else if (mat[k][mat[0].length-2]==2) g.drawString("GWL",xr-75,yref+30+z*20);
    else if (mat[k][mat[0].length-2]==3) g.drawString("SM",xr-73,yref+30+z*20);
    else if (mat[k][mat[0].length-2]==4) g.drawString("PPV",xr-75,yref+30+z*20);
    else  if (mat[k][mat[0].length-2]==5) g.drawString("Gro",xr-75,yref+30+z*20);
    // Costs are stored in tenths and shown divided by 10.
    g.drawString(""+mat[k][mat[0].length-1]/10,xr-40,yref+30+z*20);
    kos+=mat[k][mat[0].length-1];
    } // end for
   if (spa==1)isok=kos;
   // Red marks a BMo or BMg total above the iso or isg total of the same row.
   if (spa==2&&kos>isok) {g.setColor(Color.red); g.drawString(""+kos/10,xr-40,yref+30+mat.length*20); g.setColor(Color.black);}
   else g.drawString(""+kos/10,xr-40,yref+30+mat.length*20);
  } // end if mat!=null
 } // end for spa
if (zahl!=null) 
{xl=10+(int) Math.round(2.0*(pw-20)/3.0); xr=pw-10; double[] zma=new double[1];
if (zei==1) zma=p9.zahl_o;
else if (zei==2) zma=zahl;

g.drawString("erh. Zahlungen: ",xl+20,yref+30);
for (int k=isoTamat.length-1;k>0;k--)
{g.drawString("Kn."+k+": "+p9.kus(zma[k]),xl+40,yref+30+(isoTamat.length-k)*20);}
if (zei==1) { g.drawString("ProdKo("+p9.kan+") = "+BMoTamat[p9.kan][BMoTamat[0].length-1]/10,xl+20,yref+30+(isgTamat.length)*20);
    // Net result for node kan: its production cost minus the payment it receives; row 2 uses
    // p9.waKo as the cost instead.
    su1=(-zma[p9.kan]+(BMoTamat[p9.kan][BMoTamat[0].length-1]/10));
    g.drawString("Summe = "+p9.ku(su1),xr-130,yref+20+(isgTamat.length)*20);
  }
else { g.drawString("ProdKo("+p9.kan+") = "+p9.waKo,xl+20,yref+30+(isgTamat.length)*20);
      su2=(-zma[p9.kan]+p9.waKo);
      g.drawString("Summe = "+p9.ku(su2),xr-130,yref+20+(isgTamat.length)*20);
     }
} // end if zahl!=null
} // end for (zei)
if (zahl==null) return;
g.drawLine(xr-95,pho+phu/2-10,xr-82,pho+phu/2+35);
g.drawLine(xr-95,pho+phu/2+83,xr-82,pho+phu/2+35);
// Green when the incentive su1-su2 is zero or negative, red when positive.
if (su1-su2<=0) g.setColor(dg); else if (su1-su2>0) g.setColor(Color.red);

g.drawString("-> Anreiz: "+p9.ku(su1-su2),xr-80,pho+phu/2+39);
}

public void mouseClicked(MouseEvent e) {}
public void mouseEntered(MouseEvent e)  {}                      
public void mouseReleased(MouseEvent e) {}
public void mouseExited(MouseEvent e)  {}                       

public void mousePressed(MouseEvent e)
{int x=e.getX(),y=e.getY();
 // Maps the press x over the plot width to 0..2R: with pw=420 and Rwa=50, x=210 gives 50 and x=10
 // gives 0.
 int RR=(int) Math.round((x-10)*2.0*p9.Rwa/(pw-20)); // -> screen=R(g) [-R..R]<->[0..2R]
 // Presses in the table band below pho are ignored.
 if (y>pho) return;
System.out.println(""+x+","+y+" -> R(g)="+RR);
p9.log=true;
((Knote) p9.Gr.Knoten.elementAt(p9.kan-1)).Ko1=RR;
Rg=RR;
p9.rechneBM();
isoTamat=p9.isoTamat;
isgTamat=p9.isgTamat;
BMoTamat=p9.BMoTamat;
BMgTamat=p9.BMgTamat;

// erzeuge Einsparpotenziale EinspKo(i) 
einspg=0.0; einspo=0.0;
for (int i0=1;i0<=p9.kns;i0++) einspo=einspo+(isoTamat[i0][p9.T+2]-BMoTamat[i0][p9.T+2]);
// einspg sums, over all nodes, isg minus BMg in column T+2, the total saving of the joint tables.
for (int i1=1;i1<=p9.kns;i1++) einspg=einspg+(isgTamat[i1][p9.T+2]-BMgTamat[i1][p9.T+2]);


zahl=new double[p9.kns+1];
// rechne aus dem Einsparpotenzial der gemeins. Fuehrung EinspKo(i) fuer jeden (egal welchen) Kn
for (int i2=1;i2<=p9.kns;i2++) 
 {zahl[i2]=0.1*(BMgTamat[i2][p9.T+2]-isgTamat[i2][p9.T+2]+einspg/p9.kns);
 }
((Knote) p9.Gr.Knoten.elementAt(p9.kan-1)).Ko1=R;

repaint();
}                        

} // end of class BMDia
