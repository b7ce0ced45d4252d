/*
 * Draws the demand grid: one column per period, starting at tabxa, and one row per product, taking
 * its row scroll (tabya), row count (ymax), font and row metrics from p8.prtab so the rows line up
 * with that table. Each cell holds a "d/q" string drawn in two colours around a slash placed by
 * the column header. Hovering outlines the whole row and the cell in red, and a press opens a
 * Zahleneingabe dialog for that product and period. paint enables the horizontal scroll buttons
 * p8.rb and p8.lb and repaints p8.kotab and p8.kaptab.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

// Eingabe: Zahlen -> BEDARFE

class TDix2 extends JPanel implements MouseListener,MouseMotionListener {
	Toolbox boss;
	PP8_Dix p8;
	int pw;
	int ph;
	int selY=0;
	int selX=0;
	int zh; // zeilenhöhe
	int xmax=1;
	int tabxa=1;
	int tabya;
	int ymax;
	int zb=40;
	int kzt;
	
	Font f;
	FontMetrics fm;
	Graphics zg;
	
	Color dcol=new Color(50,50,150);
	Color qcol=new Color(50,150,50);

	TDix2(Toolbox toolbox, PP8_Dix pp8) {
		boss=toolbox;
		p8=pp8;
		f=p8.prtab.f;
		fm=p8.prtab.fm;
		zh=p8.prtab.zh;
		kzt=p8.prtab.kzt;
		zg=getGraphics();
		addMouseListener(this);
		addMouseMotionListener(this);
	} // Konstruktor
	
	public void mouseMoved(MouseEvent e) {
		int x=e.getX(); int y=e.getY();
		if (x>2 && x<pw-2) {
		 int i=(y-kzt)/zh;
		 // Visible column under the pointer, e.g. with zb=40, x=85 gives (85-2)/40 = 2, the third
		 // drawn column, i.e. period tabxa+2.
		 int j=(x-2)/zb;
		 if (i>0 && i<=(ymax-tabya+1)) {
		  if ((j>=0) && (j<(xmax-tabxa+1))) {
		   // Redraws only when the row or column changed, avoiding flicker on every motion event.
		   if ((i!=selY) | (j!=selX)) {
		  
	 	 zg=getGraphics();
		   zeigerher(zg,i,j);
		   if (zg!=null) zg.dispose();
		   selY=i;
		   selX=j;
		  }
		 } else {
		  if (selY>0) {
		   zg=getGraphics();
		   zeigerweg(zg);
		   if (zg!=null) zg.dispose();
		  }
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
	 if ((selY>0)&(selY<99)) {
	   // pr is the absolute product row and per the absolute period, both offset by the current
	   // scroll positions.
	   int pr=selY+tabya-1;
		 int per=selX+tabxa;
	   // A right (meta) press opens nothing; on a press only the old modifier mask has META.
	   if ((e.getModifiers() & MouseEvent.META_MASK) == 0) {
		  Zahleneingabe glotzfrosch;
		  // The boolean passed to the dialog follows p8.ganzeeinheiten; the value range 0 to 99999
		  // is the same in all four branches.
		  if (p8.ganzeeinheiten) {
			 if (boss.sprache==0) {
		      glotzfrosch=new Zahleneingabe(boss,"Bedarf für Produkt "+pr+" in t="+per,35,0,99999,true,pr,per);
		     } else {
				  glotzfrosch=new Zahleneingabe(boss,"Demand for product "+pr+" in t="+per,35,0,99999,true,pr,per);
				 } // englisch
			} else {
			 if (boss.sprache==0) {
		     glotzfrosch=new Zahleneingabe(boss,"Bedarf für Produkt "+pr+" in t="+per,35,0,99999,false,pr,per);
		    } else {
				 glotzfrosch=new Zahleneingabe(boss,"Demand for product "+pr+" in t="+per,35,0,99999,false,pr,per);
				}// englisch
			} // ganze Einheiten?
		  glotzfrosch.setVisible(true);
  	 }
	 } // gültig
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
	void zeigerweg(Graphics zg) {
	 if (isShowing()) {
	  zg.setColor(Color.white);
	  // The wide rectangle outlines the whole row across every drawn column, the inner one the
	  // single cell inset by 3 pixels.
	  zg.drawRect(1,selY*zh+kzt,zb*(xmax-tabxa+1)-1,zh-1); // reifen
	  zg.drawRect(3+zb*selX,selY*zh+2+kzt,zb-5,zh-5);
	 } // bin gemalt
	 selY=0; selX=0;
	} // zeigerweg
	void zeigerher(Graphics zg, int i, int j) {
	 if (selY>0) zeigerweg(zg);
	 zg.setColor(Color.red);
	 zg.drawRect(1,i*zh+kzt,zb*(xmax-tabxa+1)-1,zh-1); // reifen
	 zg.drawRect(3+zb*j,i*zh+2+kzt,zb-5,zh-5);			
	} // zeigerher
	
	@Override
	public void paint(Graphics g) {
		pw=getWidth(); ph=getHeight();
		g.setColor(Color.white);
		g.fillRect(0,0,pw,ph);
		g.setColor(Color.black);
		g.setFont(f);
		String s="Perioden (d / q)"; if (boss.sprache==1) s="Periods (d / q)";
		int sgl=gibX(s,(int)(pw*0.5));
		if (boss.sprache==0) g.drawString("Perioden (",sgl,21);
		 else g.drawString("Periods (",sgl,21);
		g.setColor(dcol);
		// The coloured letters, slash and closing bracket are placed at fixed pixel offsets from
		// the start of the centred heading.
		g.drawString("d",sgl+80,21);
		g.setColor(qcol);
		g.drawString("q",sgl+113,21);
		g.setColor(Color.black); g.drawString("/",sgl+100,21);
		g.drawString(")",sgl+128,21);
		
	//	 --- lies Zeilen-/Spalteninformation ---
		String[][] Texte=p8.Texte2;
		int n=Texte.length-1;
		tabya=p8.prtab.tabya;
		// Caps at Texte2's row count because the product table's ymax can include its extra
		// new-product row.
		ymax=Math.min(n,p8.prtab.ymax);
	 	int x2=0,x1;
	 	g.drawLine(x2,28,x2,48);
	 	boolean naus=false; // Flag: nicht alle Spalten passen hinein
		// Keeps the first drawn column within the existing periods after data shrinks.
		if (tabxa>(Texte[0].length-1)) tabxa=Texte[0].length-1;
		xmax=tabxa;
	 	zb=boss.gibi(Texte[0][0])+10; // Breite durch Beschriftung
	 	for (int t=tabxa;t<Texte[0].length;t++) {
	 	 // Column t
	 	 
		 int ypos=72;
	 	 x1=x2;
	 	 x2=x1+zb;
	 	 
	 	 // The first column is always drawn even if too wide; later ones stop the loop and set
	 	 // naus so scrolling right is enabled.
	 	 if ((x2+2>pw) && (t>tabxa)) {
		  naus=true;
		  break; // for t
	 	 } // zu breit/spalte nicht mehr reinpassend
	 	 s=""+t;
	 	 g.drawString(s,gibX(s,x1,x2),45);
	 	 g.drawLine(x2,28,x2,48);
	 	 g.drawLine(x1,28,x2,28); // überschrift u/o
	 	 g.drawLine(x1,48,x2,48);
		 
		 int mpos=0,spos;
 		 int shire=0;
		 for (int i=tabya;i<=ymax;i++) {
		 	// Header entry t must contain "x": the part before it gives the slash position inside
		 	// the column, the part after gives the content width used to centre it (shire is half
		 	// the spare). Computed once per column.
		 	if (i==tabya) {
		 	 // muß sich an Text anpassen
		 	 int xp=Texte[0][t].indexOf("x");
		 	 mpos=x1+boss.gibi(Texte[0][t].substring(0,xp)); // bis zum X
		 	 int benb=boss.gibi(Texte[0][t].substring(xp+1,Texte[0][t].length()));
		 	 shire=(int)(0.5*(zb-benb));
		 	}
 		 // Cells must contain "/": d is drawn left of the slash, q starts 5 pixels past the slash
 		 // position.
 		 s=""+Texte[i][t]; // Format "d/q"
		 spos=x1+3;
		 int slpos=s.indexOf("/");
   g.setColor(dcol);
		 g.drawString(s.substring(0,slpos),spos+shire,ypos);
	 	 	g.setColor(qcol);
		 	g.drawString(s.substring(slpos+1,s.length()),mpos+5+shire,ypos);
   g.setColor(Color.black);
   g.drawString("/",mpos+1+shire,ypos);
		 	ypos+=zh;
		 } // for i
		 // xmax tracks the last fully drawn period, which bounds column hits in mouseMoved.
		 xmax=t;
	 } // for t
	 if (!naus) p8.rb.setEnabled(false);
		else p8.rb.setEnabled(true); // weitere Spalten rechts
	 if (tabxa>1) p8.lb.setEnabled(true);
		else p8.lb.setEnabled(false);
	 p8.kotab.repaint();
		p8.kaptab.repaint();
	} // paint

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

	
} // TDix2
// Eingabe: BEDARFE
