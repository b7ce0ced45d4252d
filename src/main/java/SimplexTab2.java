import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.math.BigDecimal;

import javax.swing.JPanel;

/**
 * Draws the simplex tableau held in pn1.b2. Row 0 is the objective row and rows 1..nbanz are the
 * constraints. Columns 1..vanz hold the variables and column vanz+1 holds the right-hand side.
 * Column 0 is never drawn.
 */
class SimplexTab2 extends JPanel {
	
	Toolbox boss;											// der Chef, von dem wir Daten brauchen
	PPn1 pn1;												// übergeordnetes Panel
	
	int pw, ph;											// Panelbreite, -höhe
	
	int tabya = 1, tabye;								// Indices der Startzeile bzw. Endzeile des Tableaus 
	int tabxa = 1, tabxe;								// ebenso für die Spalten

	int zanz;												// Anzahl der Zeilen bzw Spalten, die gezeichnet werden
	int spanz = -1;
	
	int zw = 30;  											// Zeilenhöhe, Spaltenbreite; Nebenspaltenbreiten; Startposition der Tabelle
	int sw = 50;
	int miny = 120;	
	
	int nsb = 30;
	int wsb = 40;
	
	Font f, fb, fu;
	
	final int inf = 1000000000;
	
	SimplexTab2 (Toolbox toolbox, PPn1 simplexPanel) {
		
		boss = toolbox;
		pn1 = simplexPanel;
		f = boss.font16; fb = pn1.tableView.boldFont; fu = pn1.tableView.smallFont;
		
		setBackground (Color.white);
	}
		
		public void paint (Graphics g) {
		
			pw = getWidth(); ph = getHeight();
			g.setColor (getBackground());									// Hintergrund abdecken
			g.fillRect (0, 0, pw, ph);
			
			g.setColor (Color.black);

			if (pn1.waiting) {												// Warten oder Anwendungshinweise ausgeben
		
			g.setFont (f);
			if (boss.sprache == 0) g.drawString (" Bitte warten....", 20, 30);
			else if (boss.sprache == 1) g.drawString (" Please wait....", 20, 30);
			return;
			
			} else if (pn1.outdated) {
		
			g.setFont (f);
			if (boss.sprache == 0) g.drawString (" Drücke \"jetzt!\". ", 20, 30);
			else if (boss.sprache == 1) g.drawString (" Click \"now!\". ", 20, 30);
			pn1.outputArea.setText("");
			return;
			
			} else if (pn1.solvedTableau == null) {
		// Without a tableau nothing is drawn; this paint only starts the computation and returns.
		pn1.rechne(pn1.infinity); return;
		}
			
			bid b2[][] = pn1.solvedTableau;
			
			int vanz = b2[0].length - 2;
			int nbanz = b2.length - 1;
			
			// Visible rows below the 55 px header, e.g. ph = 355 and zw = 30 give 10 rows.
			zanz = (ph - 55) / zw;									// Zeilenanzahl
			// Visible columns after both side columns, e.g. pw = 600, nsb = 30, wsb = 40, sw = 50
			// give 516 / 50 = 10.
			spanz = (pw - nsb - wsb - 14) / sw;					// Anzahl möglicher Spalten -> dann Layout und Navigation optimieren
			
			// Keeps the window from running past the last column, e.g. vanz = 25 and spanz = 10
			// cap tabxa at 16. If everything fits, max() forces 1.
			tabxa = Math.max (1, Math.min (tabxa, vanz - spanz + 1));
			tabya = Math.max (1, Math.min (tabya, nbanz - zanz + 1));
			
			if (pn1.pivotPoint != null) {								// Pivotzeile, -spalte farbig unterlegen
			// PE.x is the pivot row and PE.y the pivot column, both tableau indices. They are
			// highlighted only when visible.
			int pz = pn1.pivotPoint.x, ps = pn1.pivotPoint.y;
			g.setColor (new Color (160, 220, 160));
			if (pz >= tabya & pz < tabya + zanz) {
			pz = pz - tabya + 1;
			// The band starts 11 px below the previous row's baseline and stays 4 px short of the
			// row height, so it sits behind the text at 50 + zw*pz.
			g.fillRect (0, 61 + zw*(pz-1), pw, zw-4);
			}
			
			if (ps >= tabxa & ps < tabxa + spanz) {
			ps = ps - tabxa + 1;
			// Values are right-aligned at nsb + ps*sw, so the band covers 34 px left and 5 px
			// right of that edge.
			g.fillRect (nsb + ps*sw - 34, 0, 39, ph);
				}
			g.setColor (Color.black);
			}
			
			String s;
		
			int b1_vanz = pn1.tableau[0].length - 2;
			int in=0;
			int m = Math.round (sw / 2);								// nicht genutzt
			int zfh = 47;											// Zielfunktions-Zeilenbasis
			int li = 21;
			int os = 0;
			s="";
			
			for (int i1=0; i1<spanz  &  i1+tabxa <= vanz; i1++) {
			
			// Columns up to b1's width are x. With ph1 set, the last nbanz columns are w, counted
			// from 1, e.g. vanz = 8 and nbanz = 3 give w1..w3 for columns 6..8. All other columns
			// are y, counted from 1 after the last x.
			if (i1 + tabxa <= b1_vanz) {
			s = "x"; in = i1 + tabxa;
			} else if (pn1.inPhase1 & i1+tabxa > vanz-nbanz) {
			// os moves the w subscript one pixel to the right.
			s = "w"; in = i1 + tabxa - vanz + nbanz; os = 1;
			} else {
			s = "y"; in = i1 + tabxa - b1_vanz;
			}
			
			g.setFont (f);
			g.drawString (s, nsb + (i1 + 1)*sw - li, 20);		// Basisvariable
			
			BigDecimal bd = new BigDecimal(""+b2[0][i1 + tabxa]); 				// rundet das schnell mal auf 2 Nachkommastellen - die Zahl wird immer noch durch sw begrenzt.
			s = ""+bd.setScale(2,pn1.roundingMode);
			
			// Right-aligned at the column's right edge, using the measured string width.
			g.drawString (s, nsb + (i1 + 1)*sw - boss.sw(f, s), zfh);	// Wert
			g.setFont (fu);
			g.drawString (""+in, nsb + (i1 + 1)*sw - li + 8 + os, 25);// Index		
			}
			
			g.setFont (fb);
			
			if (boss.sprache == 0) {
			g.drawString ("ZF", 8, zfh);
			} else if (boss.sprache == 1) {
			g.drawString ("Obj", 3, zfh);
			}
			
			g.drawLine (0, 28, pw, 28);							// Rahmen von Ecke 1
			g.drawLine (0, 29, pw, 29);
			g.drawLine (0, 52, pw, 52);
			g.drawLine (0, 53, pw, 53);
			g.drawLine (nsb, 0, nsb, ph);
			g.drawLine (pw-wsb, 0, pw-wsb, ph);
			
			BigDecimal bd = new BigDecimal(""+b2[0][vanz + 1]);				// rundet schnell mal auf 2 Nachkommastellen - die Zahl wird immer noch durch sw begrenzt.
			s = ""+bd.setScale(2,pn1.roundingMode);
			
			g.drawString (s, pw - 8 - boss.sw(fb, s), zfh);	// ZF-Wert (rechts)
			
			g.setFont (f);
			
			for (int i2=0; i2 < zanz  &  i2+tabya <= nbanz; i2++) {
			// Row labels are Roman numerals centred in the nsb-wide side column.
			s = gibRömischeZahl(i2 + tabya);
			g.drawString (s, (int) (0.5*(nsb-boss.sw(f, s)))-1, 50 + zw * (i2 + 1));				// Nebenvariablen
			
			bd = new BigDecimal(""+b2[i2 + tabya][vanz + 1]);				// rundet schnell mal auf 2 Nachkommastellen - die Zahl wird immer noch durch sw begrenzt.
			s = ""+bd.setScale(2,pn1.roundingMode);
			
			g.drawString (s, pw - 8 - boss.sw(f, s), 50 + zw * (i2 + 1));	// b_i (rechts)
			
			for (int i3 = 0; i3 < spanz  &  i3+tabxa <= vanz; i3++) {

			bd = new BigDecimal(""+b2[i2 + tabya][i3 + tabxa]);				// rundet schnell mal auf 2 Nachkommastellen - die Zahl wird immer noch durch sw begrenzt.
			s = ""+bd.setScale(2,pn1.roundingMode);
				
			g.drawString (s, nsb + (i3+ 1)*sw - boss.sw(f, s), 50 + zw * (i2 + 1));		// sonstige Werte
				}
			}			
			// Runs after layout, because the button states depend on the zanz and spanz computed
			// in this paint.
			knopfsicht();											// Navigationsknöpfe ein- bzw. ausschalten
	}
	
	/**
	 * Hundreds are written as repeated C, and only 4 and 9 use the subtractive form, e.g. 49 gives
	 * "XXXXIX" and 90 gives "LXXXX". Zero or a negative value gives an empty string.
	 */
	String gibRömischeZahl (int x) {
		
	
			String s = "";
			int hun = x / 100;								// 100er
			for (int i1=0; i1<hun; i1++) s = s + "C";
			x = x - hun * 100;
			
			if (x >= 50) {
			s = s + "L"; x = x - 50;
			}
			hun = x / 10;									// 10er
			for (int i1=0; i1<hun; i1++) s = s + "X";
			x = x - hun * 10;
			
			if (x == 9) {
			s = s + "IX"; return s;
			} else if (x == 4) {
			s = s + "IV"; return s;
			}
			if (x >= 5) {
			s = s + "V"; x = x - 5;
			}
			for (int i1=0; i1<x; i1++) s = s + "I";
		return s;
	}
	
	void weiten() {
		
			int nbanz = pn1.solvedTableau.length - 1;
			int vanz = pn1.solvedTableau[0].length - 2;
			String s;
			// Reset before taking maxima so the widths can also shrink for a new tableau.
			sw = 60;
			wsb = 40;
			s = "" + nbanz;
			int sl = s.length();
			String ss = s.substring (sl-1, sl);
			int nu = 0;
			// Picks the widest numeral up to nbanz, which is the last number ending in 8, since
			// VIII is the longest units part. For example, 25 gives 18 (XVIII), 9 gives 8, and 17
			// or 28 stay as they are.
			if (nbanz >= 9  &  !(ss.equals ("7")  |  ss.equals ("8"))) {
			nu = 8 + 10 * ((nbanz - 7) / 10);					// n*10 - 2
			} else nu = nbanz;
			
			nsb = Math.max (30, 10 + boss.sw (f, gibRömischeZahl(nu)));
			
			// Starts at 0 so the objective row also counts towards the widths.
			for (int i1=0; i1<=nbanz; i1++) {					// Rahmen ermitteln
			
			BigDecimal bd = new BigDecimal(""+pn1.solvedTableau[i1][vanz + 1]);				// rundet schnell mal auf 2 Nachkommastellen - die Zahl wird immer noch durch sw begrenzt.
			s = ""+bd.setScale(2,pn1.roundingMode);
			
			wsb = Math.max (wsb, 15 + boss.sw (f, s));		// b_i, Zielfunktion
			for (int i2=1; i2<=vanz; i2++) {
			
			bd = new BigDecimal(""+pn1.solvedTableau[i1][i2]);				// rundet schnell mal auf 2 Nachkommastellen - die Zahl wird immer noch durch sw begrenzt.
			s = ""+bd.setScale(2,pn1.roundingMode);
			
			// The width is measured on the digits alone; the 20 px padding also has to hold the
			// sign.
			if (pn1.solvedTableau[i1][i2].comp (pn1.Null) < 0) s = s.substring (1, s.length()); // Vorzeichen weg für Berechnung
			sw = Math.max (sw, 20 + boss.sw (f, s));			// Breite der Spalten
		}
		}
	}
	
		public void malewarte() {
		
			// Draws at once through getGraphics instead of waiting for a repaint.
			Graphics g = getGraphics();
			pw = getWidth(); ph = getHeight();
			g.setColor (getBackground());				// Hintergrund mit Hintergrundfarbe abdecken
			g.fillRect (0, 0, pw, ph);
			g.setColor (Color.black);
			g.setFont (f);
			
			if (boss.sprache == 0) g.drawString (" Bitte warten....", 20, 30);
			else if (boss.sprache == 1) g.drawString (" Please wait....", 20, 30);
			g.dispose();
	}
	
	void navH (int ri) {
	
			if (ri == 1) {								// rechts
			// Pages one screen right while a full screen still follows, otherwise jumps to the
			// last screen. E.g. vanz = 25, spanz = 10 goes 1 → 11 → 16. Other values of ri only
			// repaint.
			if (tabxa + 2*spanz < pn1.solvedTableau[0].length - 2) tabxa += spanz;
			else tabxa = pn1.solvedTableau[0].length - 1 - spanz;
			} else if (ri == -1) {					// links
			if (tabxa > spanz) tabxa -= spanz;
			else tabxa = 1;
			}
			repaint();
	}
	
		void navV (int ri) {
	
			if (ri == 1) {										// unten
			// Same paging for rows; the last screen starts at nbanz + 1 - zanz.
			if (tabya + 2*zanz < pn1.solvedTableau.length) tabya += zanz; else tabya = pn1.solvedTableau.length - zanz;
			} else if (ri == -1) {							// oben
			if (tabya > zanz) tabya -= zanz; else tabya = 1;
			}
			repaint();
	}
	
		void knopfsicht() {											// Navigationsknöpfe ein- bzw. ausschalten
			int nbanz = pn1.solvedTableau.length - 1;
			int vanz = pn1.solvedTableau[0].length - 2;
	
			if (tabya > 1) pn1.upperButton.setEnabled (true); else pn1.upperButton.setEnabled (false);
			// Down stays enabled while the last shown row, tabya + zanz - 1, is before nbanz.
			if (tabya + zanz < nbanz + 1) pn1.lowerButton.setEnabled (true); else pn1.lowerButton.setEnabled (false);
			if (tabxa > 1) pn1.lowerLeftButton.setEnabled (true); else pn1.lowerLeftButton.setEnabled (false);
			if (tabxa + spanz < vanz + 1) pn1.lowerRightButton.setEnabled (true); else pn1.lowerRightButton.setEnabled (false);
	}
}
