/*
 * Draws a product table whose rows come from p8.Texte1 (number, a truncated name and the a, R and
 * c columns), with a heading in German or English depending on boss.sprache. paint lays out the
 * columns, draws rows from tabya downward until the panel height runs out, and records the last
 * reachable row in ymax. The mouse handlers use ymax to outline the hovered row in red, drawing
 * directly through getGraphics, and a press opens a DixDatF dialog for that row. paint also
 * enables p8.ub and p8.ob and repaints p8.pertab.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

// Eingabetabelle, TAB AusgangsdatenEingabe für Produktumfang (Nr, Name, A, R, c)

public class TDix1 extends JPanel implements MouseListener,MouseMotionListener {
	Toolbox boss;
	PP8_Dix p8;
	int pw;
	int ph;
	int selY=0;
	int tabya=1;
	int ymax=1;
	int zh=35; // zeilenhöhe
	/**
	 * Offset of row 0's top edge: (int)(54-1.1*35) = (int)15.5 = 15, so row 1's outline spans y 50
	 * to 84 around the first text baseline at 72.
	 */
	int kzt=(int)(54-1.1*zh);
	
	Font f=new Font("Times New Roman",Font.PLAIN, 18);
	FontMetrics fm=Toolkit.getDefaultToolkit().getFontMetrics(f);
	Graphics zg;

	TDix1(Toolbox toolbox, PP8_Dix pp8) {
		boss=toolbox;
		p8=pp8;
		zg=getGraphics();
		addMouseListener(this);
		addMouseMotionListener(this);
	} // Konstruktor
	
	public void mouseMoved(MouseEvent e) {
		int x=e.getX(); int y=e.getY();
		if (x>2 && x<pw-2) {
		 // Screen row under the pointer, e.g. y=60 gives (60-15)/35 = 1; values at or above the
		 // first row's top give 0 and are ignored.
		 int i=(y-kzt)/zh;
		 if (i>0 && i<=(ymax-tabya+1)) {
		  if (i!=selY) {
		   
		   // zeigerher erases the old outline using the old selY, so selY may only be updated
		   // after it returns.
		   zg=getGraphics();
		   zeigerher(zg,i);
		   if (zg!=null) zg.dispose();
		   selY=i;
		  }
		 } else {
		  if (selY>0) {
		   zg=getGraphics();
		   zeigerweg(zg);
		   if (zg!=null) zg.dispose();
		  }
		 } // nicht im Basisbereich
		} else {
		 if (selY>0) {
		  zg=getGraphics();
		  zeigerweg(zg);
		  if (zg!=null) zg.dispose();
		 }
		} // x außerhalb
	} // moved
	public void mouseDragged(MouseEvent e) {
	} // dragged
	public void mousePressed(MouseEvent e) {
	 // Converts the visible row number to the absolute product index, e.g. selY=2 with tabya=5
	 // opens product 6.
	 if ((selY>0)&(selY<99)) {
	  DixDatF zweitagenoch=new DixDatF(p8,(selY+tabya-1));
	  zweitagenoch.setVisible(true);
	 }
	} // pressed
	public void mouseClicked(MouseEvent e) {
	} // clicked
	public void mouseEntered(MouseEvent e) {
	} // entered
	public void mouseReleased(MouseEvent e) {
	} // released
	public void mouseExited(MouseEvent e) {
	 if (selY>0) {
	  zg=getGraphics();
	  zeigerweg(zg);
	  if (zg!=null) zg.dispose();
	 } // muß was wegräumen
	} // exit
	/**
	 * Erases by redrawing the same rectangle in white, then clears the selection even when the
	 * panel is not showing.
	 */
	void zeigerweg(Graphics zg) {
	 if (isShowing()) {
	  zg.setColor(Color.white);
	  zg.drawRect(2,selY*zh+kzt,pw-4,zh-1);
	 } // bin gemalt
	 selY=0;
	} // zeigerweg
	void zeigerher(Graphics zg, int nr) {
	 if (selY>0) zeigerweg(zg);
	 zg.setColor(Color.red);
	 zg.drawRect(2,nr*zh+kzt,pw-4,zh-1);
	} // zeigerher
	
	@Override
	public void paint(Graphics g) {
		pw=getWidth(); ph=getHeight();
		
		g.setColor(Color.white);
		g.fillRect(0,0,pw,ph);
		g.setColor(Color.black);
		g.setFont(f);
		String s="Produkte";
		if (boss.sprache==1) s="Products";
		g.drawString(s,gibX(s,(int)(pw*0.5)),21);
		
		
//		 - - - lies Productio-Eingabetabelle - - -
		String[][] Texte=p8.Texte1;
		int n=Texte.length-1;
		int[] x=new int[5];
		// The number column fits the widest of 25 pixels and the width of the number n-1; 43
		// pixels of fixed padding are added to the width total.
		x[1]=Math.max(25,boss.sw(f,""+(n-1))); // Breite Nr-Spalte
		int bepl=x[1]+43; // Summe Breiten
		if (n>0) {
	  // ausmessen, Breiten
	  x[2]=Math.max(12,boss.gibi(Texte[0][1])); // Spalte a
	  bepl+=x[2];
	  x[3]=Math.max(12,boss.gibi(Texte[0][2])); // Spalte R
	  bepl+=x[3];
	  x[4]=Math.max(12,boss.gibi(Texte[0][3])); // Spalte c
	  bepl+=x[4];
	  // Spare width is split into quarter gaps placed left of each column, e.g. pw=400 with widths
	  // 25/12/12/12 gives bepl=104, gaps of 74, so x[4]=314, x[3]=228, x[2]=142.
	  x[4]=pw-x[4]-(int)(0.25*(pw-bepl));
	  x[3]=x[4]-x[3]-(int)(0.25*(pw-bepl));
	  x[2]=x[3]-x[2]-(int)(0.25*(pw-bepl));
		} else { // wenn noch keine Daten da
		 bepl+=36; // 3x12
	  x[4]=pw-12-(int)(0.25*(pw-bepl));
	  x[3]=x[4]-12-(int)(0.25*(pw-bepl));
	  x[2]=x[3]-12-(int)(0.25*(pw-bepl));
		}
		
	  // - - - Malen: Titelzeile - - -
		s="Nr"; if (boss.sprache==1) s="No";
		g.drawString(s,gibX(s,x[0],x[1]),45);
	  s="Name";
		g.drawString(s,gibX(s,x[1],x[2]),45);
		s="a";
		g.drawString(s,gibX(s,x[2],x[3]),45);
		s="R";
		g.drawString(s,gibX(s,x[3],x[4]),45);
		s="c";
		g.drawString(s,gibX(s,x[4],pw),45);
		
		g.drawLine(0,28,pw,28);
		g.drawLine(0,48,pw,48);
		for (int i=1;i<5;i++) {
	 	 g.drawLine(x[i],28,x[i],48);
		}
		
		int ypos=72;
		ymax=n;
		for (int i=tabya;i<=n;i++) {
		 // Rows below the panel's bottom edge are not drawn; ymax becomes the last drawn row so
		 // hovering cannot select an invisible one.
		 if (ypos>ph) {
		  ymax=i-1;
		  break; // for i
		 }
 		 s=""+i;
 		 
		 g.drawString(s,gibX(s,x[0],x[1]),ypos);
 		 s=""+Texte[i][0];
		 int sl=boss.sw(f,s);
 		 // Drops trailing characters until the name fits between x[1] and x[2].
 		 while (sl>x[2]-x[1]) { // Name kürzen, bis er in die Spalte passt
 			s=s.substring(0,s.length()-1);
 			sl=boss.sw(f,s);
 		 } // while
 		 g.drawString(s,gibX(s,x[1],x[2]),ypos);
	 	 s=""+Texte[i][1];
		 g.drawString(s,gibX(s,x[2],x[3]),ypos);
	 	 s=""+Texte[i][2];
		 g.drawString(s,gibX(s,x[3],x[4]),ypos);
	 	 s=""+Texte[i][3];
		 g.drawString(s,gibX(s,x[4],pw),ypos);
		 ypos+=zh;
	 } // for i;ypos
	 // With room left and n below 99, an extra "new product" row is selectable as index n+1, and
	 // since everything fits, scrolling down (ub) is disabled.
	 if ( (ypos<ph-3) && (n<99) ) { // dann ist unterste Zeile Nr. n+1/neues Produkt
	  s="(neues Produkt)"; if (boss.sprache==1) s="(new product)";
		 g.drawString(s,gibX(s,0,pw),ypos);
		 ymax=n+1;
	  p8.ub.setEnabled(false);
	 } else {
	  p8.ub.setEnabled(true);
	 }
	 if (tabya>1) {
		 p8.ob.setEnabled(true);
		} else {
		 p8.ob.setEnabled(false);
		}
		p8.pertab.repaint();
	} // paint

	/**
	 * Left x that centers s on mitte, e.g. width 60 at mitte 200 gives 170.
	 */
	int gibX(String s, int mitte) {
		int sl=fm.stringWidth(s);
		int x=(int)(mitte-0.5*sl);
		return x;
	} // gibX
	int gibX(String s, int links, int rechts) {
		int sl=fm.stringWidth(s);
		int mitte=(int)(0.5*(links+rechts));
		int x=(int)(mitte-0.5*sl);
		return x;
	} // #gibX

	
} // TDix1
// Eingabetabelle Ausgabe für Produktionsumfang (Nr, Name, A, R, c)
