import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JPanel;

/**
*	zeichnet Eingabedaten sowie POT und ex Ausgabedaten
*	berechnet POT und ex
*	Klick auf eine Produktzeile oeffnet den Dialog zum Setzen der Produktdaten
*
*/


class PotTab extends JPanel implements MouseListener, MouseMotionListener
{
	Toolbox boss;
	PP2 p2;

	// Groesse des Paints
	int pw;
	int ph;
	
	// Zusatzbreite, wird zur Tabellenbreite addiert
	int nwi = 0;
	// Hilfsgroesse: Breite der Tabelle
	int Swe = 0;

	// Anzahl aller Produkte, die schon definiert sind
	int ps = 0;

	// Vorgabe Zeilenhoehe der Tabelle in Pixel
	int zw = 30;
	// Anzahl sichtbarer Tabellenzeilen; nur bekannt, 
	// wenn Tabelle schon gemalt wurde
	int zanz;

	// Rechte, linke, untere und obere Tabellen-(Ausgabe)-Grenze
	int rg, lg, ug, og;

	// Anfangszeile der Tabellen-Ausgabe
	int tabya = 1;
	// Tatsaechliche Endzeile der Tabellenausgabe; nur bekannt, wenn Tabelle schon gemalt wurde
	int tabye;

	// Zeile, die von der Maus gerade bezeigert wird; oder 0
	int selY = 0;
	// 11: Breite (=0-10) der Spalten:
	int wmat[] = new int[11];
	
	// Bereits eingetragene Produkte
	Vector Produkte = new Vector(10,1);

	// Definitionen Algorithmus-Parameter
	float A, R;
		
	// Algorithmus Rueckgabe float-Werte
	float TP, KP, TO, KO;

	// Zeichenformat
	Font f = new Font("Times New Roman", Font.PLAIN, 18);
	FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(f);

	// Tabellenspalten nur beim ersten Zeichnen berechnen
	boolean anfang = true;
	
	// Tabelle schon gezeichnet?
	boolean tabda = false;

	// Flag, ob T(POT) mindestens so gross wie der groesste Faktor h sein muss
	boolean tm1 = true;

//	============================================================

	Graphics zg;
	PotTab( Toolbox b, PP2 pp )
	{
		boss = b;
		p2 = pp;
		addMouseListener(this);
		addMouseMotionListener(this);
	}
	public void mouseDragged(MouseEvent e)
	{
	}
	public void mouseMoved(MouseEvent e)
	{
		int x = e.getX();
		int y = e.getY();
		// The 29 equals og+2-zw (57+2-30), so row z here is the same band that zeigerher frames,
		// from y = 29+30z. For example, y=100 gives z=2, the band from 89 to 119.
		int z = (y-29) / zw;
		if ( (x > lg) & (x < rg) & tabda )
		{
			// Row ps+1 is the "(neues Produkt)" line. Rows beyond zanz are not on screen.
			if ((z>0) & (z <= ps+1) & (z <= zanz))		//Bereich Tab.-Zeilen
			{	
				if (z!=selY) zeigerher(z);
			}
			else
				if (selY>0) zeigerweg();
		}
		else
			if (selY>0) zeigerweg();
	}
	void zeigerher(int z)
	// Markiert Zeile z
	{
		if (!isShowing()) return;
		// zg is only obtained in zeigerweg via getGraphics, so this call must come before drawing
		// or zg may still be null.
		zeigerweg();
		zg.setColor(Color.red);
		zg.drawRect( lg+2, (og +2 -zw) +zw*z, rg-4-lg, zw-2 );
		selY = z;
	}
	void zeigerweg()
	// Markierung von selY entfernen und selY auf 0 setzen
	// wenn selY = 0 geht diese Routine nichts an und laesst selY unangetastet
	{
		if (!isShowing()) return;
		if (zg != null) zg.dispose();
		zg = getGraphics();
		if (selY>0)
		{
			zg.setColor(Color.white);
			zg.drawRect( lg+2, (og +2 -zw) +zw*selY, rg-4-lg, zw-2 );
			selY = 0;
		}
	}
	public void mouseClicked(MouseEvent e)
	{
	}
	public void mouseEntered(MouseEvent e)
	{
	}
	public void mouseReleased(MouseEvent e)
	{
	}
	public void mouseExited(MouseEvent e)
	{
		if (selY>0) zeigerweg();
	}
	/**
	* Klick auf selektierte Produktzeile
	* -> Dialog zum Setzen der Produkt-Daten
	*/
	public void mousePressed(MouseEvent e)
	{
		int x = e.getX();
		int y = e.getY();
		// Row z shows product number z+tabya-1, so its vector index is z+tabya-2. Rows past ps
		// keep the fresh PotPr and open the dialog for a new product.
		int z = (y-29) / zw;
		if (selY>0)
		{
			PotPr ibby = new PotPr();
			if (z+tabya-1 <= ps)
				ibby = (PotPr) Produkte.elementAt(z+tabya-2);
			Potwin livesucks = new Potwin(boss, ibby, z, z+tabya-2);
			livesucks.setVisible(true);
		}
	}
//	============================================================

	public void rechne()
	// berechnet alle Werte
	{
		ps = Produkte.size();
	// nur berechnen wenn Produktzahl > 0
		if (ps>0)
		{
	// Jedes Produkt: erst A, dann Verhaeltnis sqrt(A/R) und dessen Minimum
			double min = 1e10;
			float ratios[] = new float[ps];
			for (int i=0; i<ps; i++)
			{
				PotPr pr = (PotPr) Produkte.elementAt(i);
				// The formulas divide by pr.p and pr.R. Zero values give infinite or NaN results
				// that spread into every sum below.
				pr.A = (float) (0.5*pr.cl*pr.d*(1-pr.d/pr.p));
				ratios[i] =  (float) Math.sqrt(pr.A/pr.R);
				if (ratios[i]<min) min = ratios[i];
			}
			// Faktor h jedes Produkts: naechste Zweierpotenz zum Verhaeltnis
			// bezogen auf das Minimum
			int hmax = 0; // Hilfsvariable Maximum von h
			R = 0; A = 0;
			for (int i=0; i<ps; i++)
			{
				PotPr pr = (PotPr) Produkte.elementAt(i);
				// Normalises so that the smallest ratio becomes exactly 1, giving that product
				// h=1.
				ratios[i] = (float) (ratios[i]/min);
				// Log base 2 via ln 2. Ratios were divided by their minimum, so zp >= 0 and the
				// int cast acts as floor.
				float zp = (float) (Math.log(ratios[i])/0.69314718056);
				int uzp = (int)zp;
				double x1 = ratios[i] - Math.pow(2,uzp);
				double x2 = Math.pow(2,uzp+1) - ratios[i];
				// Picks the nearer power of two on a linear scale, with ties going up. Ratio 2.9
				// gives h=2; ratio 3 gives h=4.
				if (x1<x2)
					pr.h = (int)Math.pow(2,uzp);
				else
					pr.h = (int)Math.pow(2,uzp+1);
				if (pr.h > hmax) hmax = pr.h;
				// Totals over all products: setup costs weighted by h, and A divided by h.
				R += pr.h*pr.R;
				A = A + (float) ((double)pr.A/pr.h);
			}
		// Kostenberechnung ex
			TO = (float) Math.sqrt(R/A);
			KO = (float) (2.*Math.sqrt(A*R));
			TP = (float) (Math.log(TO)/0.69314718056);
		// T(POT) auf naechste Zweierpotenz runden
			int uzp = (int)TP;
			double x1 = TO - Math.pow(2,uzp);
			double x2 = Math.pow(2,uzp+1) - TO;
			if (x1<x2)
				TP = (int)Math.pow(2,uzp);
			else
				TP = (int)Math.pow(2,uzp+1);
			if (TP<1) TP = 1;
			// With tm1 set, TP is at least the largest h, so every t = TP/h is at least 1.
			if (tm1) if (TP < hmax) TP = hmax;
		// Setzen der POT und ex Werte
			p2.la_A.setText( "  A =  "+(float)(0.01*Math.rint(100*A)));
			p2.la_R.setText( "  R =  "+R);
			p2.la_TP.setText( "T(POT) =  "+(float)(0.01*Math.rint(100*TP)));
			p2.la_TO.setText( "T(ex) =  "+(float)(0.01*Math.rint(100*TO)));
			p2.la_KO.setText( "K(ex) =  "+(float)(0.01*Math.rint(100*KO)));
		// Werte f. Kosten fuer POT
			float SK = 0;
			for (int i=0; i<ps; i++)
			{
				PotPr pr = (PotPr) Produkte.elementAt(i);
				pr.t = (float)(TP/(double)pr.h);
				pr.tp = (float) ((double)(TP*pr.d)/(double)(pr.h*pr.p));
				// Gives the same value as the line above, as t*d/p.
				pr.tp = pr.t*pr.d/pr.p;
				pr.q = pr.tp*pr.p;
				pr.K =(float) (0.5*pr.cl*pr.q*(1-pr.d/pr.p)
				+pr.R/pr.t);
				// Each K is rounded to cents before summing, so KP is the sum of the displayed
				// values. It is rounded again to drop float drift.
				pr.K = (float)(0.01*Math.rint(100*pr.K));
				SK = SK + pr.K;
			}
			KP = SK;
			KP = (float)(0.01*Math.rint(100*KP));
			p2.la_KP.setText( "K(POT) =  "+KP);
		}//ende Berechnen, wenn Produktzahl > 0
		
	//sonst alle Werte auf die Standardbezeichung '-' setzen
		else
		{
			p2.la_A.setText(  "  A =  -" );
			p2.la_R.setText(  "  R =  -" );
			p2.la_TP.setText( "T(POT) =  -" );
			p2.la_KP.setText(  "K(POT) =  -" );
			p2.la_TO.setText( "T(ex) =  -" );
			p2.la_KO.setText(  "K(ex) =  -" );
		}
		// Widths are recomputed after the results change, because output values alter the column
		// widths.
		berWeiten();
		repaint();
	}
	
	void berWeiten()
	/*
	Berechnen der Spaltenbreiten nach den vorhandenen Eingabe- und Ausgabwerten
	Routine wird in rechne() sowie beim ersten paint() ausgefuehrt.
	*/
	{
		anfang = false;
		ps = Produkte.size();
		// A fresh array each time, so columns can shrink as well as grow.
		wmat = new int[11];
		// Berechnet wird Platzbedarf fuer den Inhalt
		for (int i=0; i<ps; i++)
		{
			PotPr pr = (PotPr) Produkte.elementAt(i);
			String sn = pr.name;
			// Matches the 8-character cut used when drawing names.
			if (sn.length()>8) sn = sn.substring(0,8);
			wmat[1] = Math.max(wmat[1], fm.stringWidth(""+sn));
			wmat[2] = Math.max(wmat[2], fm.stringWidth(""+pr.d));
			wmat[3] = Math.max(wmat[3], fm.stringWidth(""+pr.p));
			wmat[4] = Math.max(wmat[4], fm.stringWidth(""+pr.R));
			wmat[5] = Math.max(wmat[5], fm.stringWidth(""+pr.cl));
			wmat[6] = Math.max(wmat[6], fm.stringWidth(""+pr.A));
			wmat[7] = Math.max(wmat[7], fm.stringWidth(""+pr.h));
			wmat[8] = Math.max(wmat[8], fm.stringWidth(""+pr.t));
			wmat[9] = Math.max(wmat[9], fm.stringWidth(""+pr.q));
			wmat[10] = Math.max(wmat[10], fm.stringWidth(""+pr.tp));
		}
		// Spaltenbreiten, wenn Tabelle leer ist, und als Minimalbreite
		String wsad = ""+ps;
		// 9 px per digit of the product count, at least 24 px.
		wmat[0] = Math.max(9*wsad.length(), 24);	// mindestens 3 Ziffern
		wmat[1] = Math.max( wmat[1], 43); //Name
		wmat[2] = Math.max( wmat[2], 63); //Bedarf d
		wmat[3] = Math.max(wmat[3], 47); //Rate p
		wmat[4] = Math.max(wmat[4], 51); //R
		wmat[5] = Math.max(wmat[5], 61); //CL
		wmat[6] = Math.max(wmat[6], 25); //A
		wmat[7] = Math.max(wmat[7], 39); //h
		wmat[8] = Math.max(wmat[8], 33); //t
		wmat[9] = Math.max(wmat[9], 41); //q
		wmat[10] = Math.max(wmat[10], 30); //tp
		// The table width also includes the extra width nwi.
		Swe = nwi
			+wmat[0]+wmat[1]+wmat[2]+wmat[3]
			+wmat[4]+wmat[5]+wmat[6]+wmat[7]
			+wmat[8]+wmat[9]+wmat[10];
	}
	public void paint(Graphics g)
	{
		/* Ausgabebereich mit je 5 Px Rand rechts und links,
		   Eingabedaten links, Ausgabedaten rechts
		*/
		
		tabda = false;
		
		//Berechnen gleich im ersten paint
		if (anfang) berWeiten();

		pw = getWidth();
		ph = getHeight();

	// weisser Grund
		g.setColor(Color.white);
		g.fillRect(0,0,pw,ph);
		if (Produkte != null)
		{
			int[] columnX = new int[10];
			// Ende der Nr.-Spalte
			columnX[0] = 12+wmat[0];	
			// Leerraum zwischen den Spalten
			int spacing = (int) ((pw-columnX[0]-Swe)/10.);
			g.setColor(Color.black);
			// A gap of 2 px or less skips the table. tabda then stays false, which disables paging
			// and hover.
			if (spacing>2)
			{
			// Berechenen der Spaltengrenzen-Koordinaten
				for (int i=1; i<10; i++)
					columnX[i] = columnX[i-1]+spacing+wmat[i];
			// Tabellen-Layout-Zeilenpositionen
				int h0 = 5; //ueber Titeln Eingabedaten/Ausgabedaten
				int h1 = 30; // unter 'Eingabe-/Ausgabedaten'
				int h2 = 55; // unter Spaltenbezeichnungen
			// globale Durchreichgroessen:
				og = h2+2;
				ug = ph-7;
				// lg and rg span only the input columns, so hover framing and clicks react only
				// there.
				lg = columnX[0]+2;
				rg = columnX[5]-2;
				g.setFont(f);	// Default sprache = DE
			// Statische (Konstante) Beschriftungen abhaengig von der Sprache:
				// etwa Header:
				String s1= "E i n g a b e d a t e n", s2 = "A u s g a b e d a t e n";
				// sprachabhaengige Spaltennamen:
				String s3 = "Nr.", s4 = "Bedarf d", s5 = "RKo R", s6 = "LKo CL", s7=  "Los q";
				if (boss.sprache == 1)
				{
					s1 = "I n p u t   d a t a";
					s2 = "O u t p u t   d a t a";
					s3 = "No.";
					s4 = "Demand d";
					s5 = "Setup R";
					s6 = "Inv. CL";
					s7 = "Lot q";
				}
			// EIngabe- und Ausgabebereich- Header
				g.drawString(s1, columnX[0]+(columnX[5]-columnX[0])/2-75,h1-6);
				g.drawString(s2, columnX[5]+(pw-5-columnX[5])/2-77,h1-6);
			// Spaltenbezeichnungen:
				g.drawString(s3, 0+(columnX[0]-0)/2-8-boss.sprache,h2-5);	// Nr/No
				g.drawString("Name", columnX[0]+(columnX[1]-columnX[0])/2-21,h2-5);
				g.drawString(s4, columnX[1]+(columnX[2]-columnX[1])/2-31-boss.sprache*4,h2-5);
				g.drawString("Rate p", columnX[2]+(columnX[3]-columnX[2])/2-23,h2-5);
				g.drawString(s5, columnX[3]+(columnX[4]-columnX[3])/2-25,h2-5);
				g.drawString(s6, columnX[4]+(columnX[5]-columnX[4])/2-30,h2-5);
				g.drawString("A", columnX[5]+(columnX[6]-columnX[5])/2-6,h2-5);
				g.drawString("AH h", columnX[6]+(columnX[7]-columnX[6])/2-19,h2-5);
				g.drawString("AZ t", columnX[7]+(columnX[8]-columnX[7])/2-16,h2-5);
				g.drawString(s7, columnX[8]+(columnX[9]-columnX[8])/2-21,h2-5);
				g.drawString("PD tp", columnX[9]+(pw-5-columnX[9])/2-20,h2-5);
				
			// Linien malen
				g.drawLine(columnX[0],h0,pw-5,h0);	// oberhalb Tabellen-Ueberschrift
					// "Ein/Ausgabedaten"
				g.drawLine(5,h1,pw-5,h1);		// unter I/O
				g.drawLine(5,h2,pw-5,h2);		// unter Spaltenueberschriften
				g.drawLine(5,ph-5,pw-5,ph-5);
				// untere Begrenzung
				// Vertikale Linien einzeichnen
				g.drawLine(5,h1,5,ph-5);		// links
				g.drawLine(columnX[0],h0,columnX[0],ph-5);	// nr/No
				g.drawLine(columnX[1],h1,columnX[1],h2);		// Name
				g.drawLine(columnX[2],h1,columnX[2],h2);		// d
				g.drawLine(columnX[3],h1,columnX[3],h2);		// p
				g.drawLine(columnX[4],h1,columnX[4],h2);		// R
				g.drawLine(columnX[5],h0,columnX[5],ph-5);		// E/A
				g.drawLine(columnX[6],h1,columnX[6],h2);		// A
				g.drawLine(columnX[7],h1,columnX[7],h2);		// h
				g.drawLine(columnX[8],h1,columnX[8],h2);		// t
				g.drawLine(columnX[9],h1,columnX[9],h2);		// q
				g.drawLine(pw-5,h0,pw-5,ph-5);		// rechts
			//abmessen des Platzes fuer die Zeilenausgabe
				zanz = (ph-4-5-h2) / zw;
				
				// Pulls tabya back so the last page stays full and ends with the new-product line.
				// For example, ps=20 and zanz=11 give tabya at most 11, showing products 11 to 20
				// plus the empty slot.
				if (tabya > (ps+2-zanz))
					tabya = Math.max( 1, (ps+2-zanz) );
			// Produkt-Zeilen malen
				int y = h2+zw-5;
				
				// Product rows drawn on this page. Any spare row gets the new-product line.
				int zmax = Math.min(ps+1-tabya, zanz);
				tabye = tabya+zmax-1;
				
				for( int i=0; i<zmax; i++ )
				{
					String st = ""+(i+tabya);
					g.drawString( st, 6+(int) ( (columnX[0]-5)/2 -  0.5*fm.stringWidth(st)),y);
					// Auslesen Produkt
					PotPr pr = (PotPr) Produkte.elementAt( i+tabya-1 );
					
					// Name, leer als '-', hoechstens 8 Zeichen
					st = ""+pr.name;
					// An empty name is drawn as "-".
					if (st.equals("")) st = "-";
					else 
						if (st.length()>8) st = st.substring(0,8);
					g.drawString( st, columnX[0]+(int) ((columnX[1]-columnX[0])/2-0.5*fm.stringWidth(st)),y);
					st = ""+pr.d;
					g.drawString( st, columnX[1]+(int) ((columnX[2]-columnX[1])/2-0.5*fm.stringWidth(st)),y);
					st = ""+pr.p;
					g.drawString( st, columnX[2]+(int) ((columnX[3]-columnX[2])/2-0.5*fm.stringWidth(st)),y);
					st = ""+pr.R;
					g.drawString( st, columnX[3]+(int) ((columnX[4]-columnX[3])/2-0.5*fm.stringWidth(st)),y);
					st = ""+pr.cl;
					g.drawString( st, columnX[4]+(int) ((columnX[5]-columnX[4])/2-0.5*fm.stringWidth(st)),y);
					st = ""+(float) (0.01*Math.rint(100*pr.A));
					g.drawString( st, columnX[5]+(int) ((columnX[6]-columnX[5])/2-0.5*fm.stringWidth(st)),y);
					st = ""+pr.h;
					g.drawString( st, columnX[6]+(int) ((columnX[7]-columnX[6])/2-0.5*fm.stringWidth(st)),y);
					st = ""+(float) (0.01*Math.rint(100*pr.t));
					g.drawString( st, columnX[7]+(int) ((columnX[8]-columnX[7])/2-0.5*fm.stringWidth(st)),y);
					st = ""+(float) (0.01*Math.rint(100*pr.q));
					g.drawString( st, columnX[8]+(int) ((columnX[9]-columnX[8])/2-0.5*fm.stringWidth(st)),y);
					st = ""+(float) (0.01*Math.rint(100*pr.tp));
					g.drawString( st, columnX[9]+(int) ((pw-5-columnX[9])/2-0.5*fm.stringWidth(st)),y);
					y = y + zw;
				}
				// wenn es mind. eine Zeile Platz am Ende der Tabelle uebrigbleibt
				// schreibe (neues Produkt)
				if (zmax < zanz)
				{
					if (boss.sprache == 0)
						g.drawString( " (neues Produkt) ", 50, y);
					else
						g.drawString( " (new product) ", 50, y);
					// After this, tabye is ps+1. knopfsicht relies on that to disable forward
					// paging.
					tabye++;
				}
				
				tabda = true;
			// wenn Tabellenraster zu klein ('zu wenig Pixel fuer Ausgabe')
			} 
			else
			{
				g.setFont(Knotendaten.f14p);
				if (boss.sprache==0)
					g.drawString("( F\u00fcr Tabellenausgabe zu klein. )",10,22);
				else
					g.drawString("( Too small for table output. )",10,22);
			}
			// ende Tabellenraster
		}
		// ende: Wenn Produkt-Vektor nicht null ist
		knopfsicht();
	}
	/**
	 * yr counts the rows shown, including the new-product line. Forward pages by yr, or else jumps
	 * so the page ends at ps+1. Back pages by yr, but never below row 1.
	 */
	public void nav(int ri)
	/*
	ri = 1: vorwaerts, ri = -1: zurueck
	Verschiebe tabya je nach Navigation nach vorne oder hinten
	falls das geht
	DANACH repaint
	*/
	{
		// Anzahl angezeigter Zeilen
		int yr = tabye-tabya+1;
		// Eigentliche Aktion
		if (ri==1)					// Nav Vor:
		{
			// Falls Sichtbarer Ausschnitt noch in  Vektor reicht
			if (tabye < Produkte.size()-yr+1)
				tabya = tabya + yr;
			// Falls nicht: gerade Setzen, das Ende der liste zu sein
			else
				tabya = Produkte.size()-yr+2;
		} else if (ri==-1)	// Zurueck
			if (tabya > yr) tabya = tabya - yr;
			else tabya = 1;
		repaint();
	}
	void knopfsicht()
	{
		// Without a drawn table, both paging buttons are disabled.
		if (!tabda)
		{
			p2.ub.setEnabled(false);
			p2.ob.setEnabled(false);
		}
		else
		{
			if (tabya > 1)
				p2.ob.setEnabled(true);
			else
				p2.ob.setEnabled(false);
			// ub stays enabled until the new-product line (tabye = ps+1) is visible.
			if (tabye <= Produkte.size())
				p2.ub.setEnabled(true);
			else
				p2.ub.setEnabled(false);
		}
	}
}
