/*
 * Runs one delayed or animated action on its own thread, chosen by Aktion at construction; callers
 * may set dau, sollhoch, jp, goon and hold before calling start(). Negative values and 0, 1, 3, 4
 * and 6 wait a fixed or dau-long time, then change state on par or its DModul. Actions 2 and 5
 * drive a car image along the node sequence in vec1 over the Mitte2 canvas. Action 7 drives it
 * round the border of the Graphik panel until goon turns false. stop() notifies the route object
 * for 2 and 5, halts the thread and repaints the canvas.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;
import java.net.URL;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
**********************************************************
**                     F A D E N                        **
**********************************************************
**
**/
class Faden implements Runnable {
  // Animationen und verzögerte Aktionen, je nach Wert von Aktion

  Thread lauf;
  /**
   * dau is the wait in ms for -4 and -3. For 0, any positive dau triggers a fixed 1500 ms wait
   * instead.
   */
  int Aktion,dau=0;
  Toolbox par;
  Vector vec1,vec2;
  JPanel jp; // für R I N G S T U E C K
  /**
   * goon false ends the Ringstück loop; hold keeps redrawing the car every 200 ms without erasing
   * or moving it.
   */
  boolean goon=true,hold=false;
  float[] ver;
  JFrame sollhoch;

Faden(Toolbox parent,int Akt) {
  Aktion=Akt;
  par=parent;
	// vec1 holds 1-based node numbers as Integer in travel order. vec2 holds the Knote objects, so
	// number k is at index k-1.
	if (Aktion==2) {vec1=par.DModul.Ost2.DRM4.Kantenfolge;
    vec2=par.DModul.Gr.Knoten;}
  else if (Aktion==5) {vec1=par.DModul.Ost2.DRM3.Rundreise;
    vec2=par.DModul.Gr.Knoten;}
  
	}//Konstruktor

/**
 * A second call while lauf is set does nothing, so each Faden runs at most once at a time.
 */
public void start() {
	if (lauf==null) {
	 lauf = new Thread(this);
	 lauf.start();
	}//if
}

public void run(){
	int i1,k1,k2,x1,y1,x2,y2,xa,ya,xe,ye,ShAb; //Koordinaten
	int dir,ink,osx; //Ringstück
  int rv,rv2,ves,versch,versch3,versch2,KnotenDM;
  float l,dx,dy,ds,s,n;
  Image img;
  Graphics g;
  dCanvas1 ddc;
  Color cl;

// Calling stop() at the end of a branch ends this thread, so the following branches are never
// tested.
if (Aktion==-4){
  try{Thread.sleep(dau);}catch (InterruptedException e) {}
  sollhoch.setVisible(true);
  sollhoch.toFront();sollhoch.requestFocus();
  if (sollhoch instanceof TextFenster)
    {((TextFenster)sollhoch).ok.grabFocus();}
  stop();
}

if (Aktion==-3){ // Verzö-Timer vor neue TastenAbfrage
  try{Thread.sleep(dau);}catch (InterruptedException e) {}
  par.TastenWarten=false;
  stop();
}

if (Aktion==-2){ // 50-ms-Timer, danach Ost2 aktualisieren
  try{Thread.sleep(50);}catch (InterruptedException e) {}
  par.DModul.Ost2.aktualisiere(true);
  stop();
}
else if (Aktion==-1){
  try{Thread.sleep(300);}catch (InterruptedException e) {}
  par.DModul.Mitte2.upstreamChange();
}
else if (Aktion==0){
  if (dau>0) {
    try{Thread.sleep(1500);}catch (InterruptedException e) {}
    dau=0;
  }
  par.weiter=true;
}
else if (Aktion==1){
  try{Thread.sleep(1500);}catch (InterruptedException e) {}
  par.DModul.EditierCheck.setSelected(true);
}
else if ((Aktion==2)|(Aktion==5)){ // Tour animieren
  ddc=par.DModul.Mitte2;
  g = ddc.getGraphics();
  Graphics2D g2D=(Graphics2D)g;
  Image osi=ddc.osi;Graphics osig=ddc.osg;
  Font f16b=ddc.f16b,f12b=ddc.f12b;

	  // Three loading routes are tried in turn, but each later route runs only if a previous one
	  // returned null.
	  Image img1 = Toolkit.getDefaultToolkit().createImage(par.cl.getResource("auto.gif"));
	  Image img2 = Toolkit.getDefaultToolkit().createImage(par.cl.getResource("auto2.gif"));
    if ((img1==null)||(img2==null)) {
      img1=ddc.getToolkit().getImage(par.cl.getResource("auto.gif"));
      img2=ddc.getToolkit().getImage(par.cl.getResource("auto2.gif"));
    }
    if ((img1==null)||(img2==null)){
      URL url1=ClassLoader.getSystemResource("auto.gif");
      URL url2=ClassLoader.getSystemResource("auto2.gif");
      Toolkit.getDefaultToolkit();
      img1=Toolkit.getDefaultToolkit().createImage(url1);
      Toolkit.getDefaultToolkit();
      img2=Toolkit.getDefaultToolkit().createImage(url2);
    }

		cl=new Color(150,150,150);

		// The first node is the starting point, so vec1 must hold at least one entry.
		k2=(Integer)vec1.elementAt(0);
    ves=vec1.size();
		KnotenDM=ddc.KnotenDM;
		// rv is half the node diameter, and rv2 is at least 10 and sizes the erase rectangle.
		// KnotenDM 24 gives rv=rv2=12; KnotenDM 14 gives rv 7 and rv2 10.
		rv=(int)Math.round(0.5*KnotenDM); // Radius
    rv2=Math.max(rv,10);
    // Both offsets grow with KnotenNr above 16. KnotenNr 16 gives 0 and 6; 26 gives round(2.7)=3
    // and 6+round(3.5)=10.
    versch2=(int)Math.round(0.27*(ddc.KnotenNr-16));
		versch3=6+(int)Math.round(0.35*(ddc.KnotenNr-16)); // wg. Ziffernverschiebung nach oben
    n=2.5f; // Schrittweite pro Animationsschritt
    for (i1=1;i1<ves;i1++) {
			k1=k2;
      k2=(Integer)vec1.elementAt(i1);
			x1=((Knote)vec2.elementAt(k1-1)).x-ddc.POS.x;
      y1=((Knote)vec2.elementAt(k1-1)).y-ddc.POS.y;
			x2=((Knote)vec2.elementAt(k2-1)).x-ddc.POS.x;
      y2=((Knote)vec2.elementAt(k2-1)).y-ddc.POS.y;
			// Only action 2 greys the departing node in the offscreen image and redraws its
			// number. The shift depends on digit count: for KnotenNr 16, k1=42 gives versch 3+4=7.
			// Three digits use f12b and 3/4 of the vertical shift.
			if (Aktion==2) {	
				osig.setColor(cl);
				osig.fillOval(x1-rv,y1-rv,KnotenDM+1,KnotenDM+1);
				osig.setColor(ddc.Nummer);
				versch=7;
				int versch3b=versch3;
				if (k1<10) {versch=3;osig.setFont(ddc.numfont);}
				else if (k1<100) {
					versch=3+Math.round(0.25F*ddc.KnotenNr);osig.setFont(ddc.numfont);
				}
				else if (k1>99) {
					versch=3+Math.round(0.3125F*ddc.KnotenNr);osig.setFont(ddc.f12b);
					versch3b=(int)Math.round(0.75*versch3);
				}
				osig.drawString(""+k1,x1-versch-versch2+ddc.NrPosX,y1+versch3b+ddc.NrPosY);
			}
			// Edges of zero length are skipped, which avoids dividing by l.
			l=(float)Math.sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1));
      if (l>0) { 
				float x=0,y=0;
				// Each step moves n=2.5 px along the edge and adds 2.5 to s. The loop ends once
				// s+3>l: for l=10, the car is drawn at 0, 2.5 and 5 px, and stops when s=7.5.
				s=0;dx=n*(x2-x1)/l;dy=n*(y2-y1)/l;ds=n;

				x=x1;y=y1; // garantieren Fahren auf Knoten
							
				// img2 is used when travelling left.
				if (x2<x1) {img=img2;} else {img=img1;}
				do
				{
					try {
						// Hintergrundausschnitt aus dem Offscreen-Bild, um die alte Position zu übermalen
						BufferedImage ost=((BufferedImage)osi).getSubimage((int)x-5-rv2,(int)y-rv2,31+rv2,1+rv2+rv2);
						g.drawImage(ost,(int)(x-5f-rv2),(int)(y-rv2),ddc);
						g.drawImage(img,(int)(x-15f),(int)(y-10.f),ddc);

						g.setColor(Color.white);
						g.fillRect(-50,50,50,50);
						g.drawImage(ost,-50,50,ddc);
            g.drawImage(img,-50,50,ddc);
					}
             catch (RasterFormatException rfe){}						

						x+=dx;y+=dy;
						s+=ds;
						
						// The 30 ms pause gives about 33 steps per second.
						try{Thread.sleep(30);} catch (InterruptedException e){
						System.out.println(" - - - IntEx !");stop();}
				}	 while (!(s+3>l));
				// Copying the full offscreen image after each edge wipes the last car frame.
				g.drawImage(osi,0,0,ddc);
			}
		}
		g.dispose();
	} else if (Aktion==3) { // Weg ausblenden
		try{Thread.sleep(400);} catch (InterruptedException e){}
		par.DModul.Ost2.DRM4.zeigDich(false);
		if (par.sprache==0) {par.DModul.TourGo.setText(" Weg zeigen ");}
		else {par.DModul.TourGo.setText(" Show path ");}
	} else if (Aktion==4) { // Timer, danach JA(1)
		try{Thread.sleep(5000);} catch (InterruptedException e){}
		par.JA(1);
	}
  else if (Aktion==6) { // Weg ausblenden
		try{Thread.sleep(400);} catch (InterruptedException e){}
		par.DModul.Ost2.DRM3.zeigDich(false);
		if (par.sprache==0) {par.DModul.TourGo.setText(" Weg zeigen ");}
		else {par.DModul.TourGo.setText(" Show path ");}
	}
	else if (Aktion==7) { // Ringstück
	 try{Thread.sleep(200);} catch (InterruptedException e){}
   Graphik gr=(Graphik)jp;
   g = gr.getGraphics();
   Graphics2D g2=(Graphics2D)g;
	 Image img1 = Toolkit.getDefaultToolkit().createImage(par.cl.getResource("auto.gif"));
	 xa=8;xe=gr.pw-8;ya=7;ye=gr.ph-7;
	 ShAb=0;osx=6;
	 int x=xa+osx,y=ye;
	 dir=1;ink=2;
   while(goon) { //Animation Ringstück
      g2.drawImage(img1,x-20,y-10,gr);
			// Because g and g2 are the same object, the erasing rectangle below is drawn in the
			// rotated frame too.
			if (hold) {try{Thread.sleep(200);} catch (InterruptedException e){}}
			else {
			 try{Thread.sleep(22);} catch (InterruptedException e){}
			 g.setColor(Color.white);
			 g.fillRect(x-20,y-10,40,20);
			 // an jeder Ecke um 90 Grad weiterdrehen
			 switch (dir) {
			  case 1: //*********************
			   if (ShAb+ink<xe-xa) {x+=ink;ShAb+=ink;}
			   else {dir=2;g2.rotate(-1.570796);x=-ye+osx;y=xe;ShAb=0;}
			 break;
			 case 2: //*********************
			   if (ShAb+ink<ye-ya) {x+=ink;	ShAb+=ink;}
			   else {dir=3;ShAb=0;g2.rotate(-1.570796);x=-xe+osx;y=-ya;}
			 break;
			 case 3: //*********************
			  if (ShAb+ink<xe-xa) {x+=ink;ShAb+=ink;}
			   else {dir=4;	ShAb=0;g2.rotate(-1.570796);x=ya+osx;y=-xa;}
			 break;
			 case 4: //*********************
			  if (ShAb+ink<ye-ya) {x+=ink;ShAb+=ink;}
			  else {dir=1;	ShAb=0;g2.rotate(-1.570796);x=xa+osx;y=ye;}
			 break;
			 }//case 
		}
	 }//while -Ringstück zeichnen
	 g.dispose();
	} else if (Aktion==8) {
  }

  stop();}//run

public void stop() {
	if (lauf!=null) {
	 // The route object is notified before the thread is halted, and for 2 and 5 the canvas is
	 // repainted afterwards to clear the animation.
	 if (Aktion==2) {par.DModul.Ost2.DRM4.stopMich();}
	 else if (Aktion==5) {par.DModul.Ost2.DRM3.stopMich();}
	 lauf.stop();
	 lauf=null;
	 if ((Aktion==2)|(Aktion==5)) {
		par.DModul.Mitte2.repaint();
	 }//if
	}//if
}

 
//------------------------------
}//Ende Klasse Faden
