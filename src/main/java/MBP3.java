/*
 * Draws a paged table of the jobs held in Aufträge with their times on machines A and B, and
 * computes a schedule for them. rechne sorts the jobs with comparator c into aktar and lets the
 * first j12s of them run on A then B and the rest on B then A. It writes start and end times back
 * into each Auftrag and pushes the cycle time and idle times into the PP7 panel before repainting.
 * paint takes column widths from berWeiten, draws the rows in entry, A or B order (nachA, nachB)
 * from row tabya on, and marks group boundaries. Moving the mouse outlines a row, a press on an
 * outlined row opens an MBF1 dialog for that job or for a new one, and nav pages through the rows.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JPanel;

@SuppressWarnings({ "unchecked", "deprecation" })
class MBP3 extends JPanel implements MouseListener,
                                     MouseMotionListener {

	Toolbox boss;
	// Jobs in entry order; when a row is opened for editing, the job number minus one is used as
	// its index here.
	Vector Aufträge = new Vector(5, 1);
	// brfa and brfb hold job numbers in processing order on A and on B and are rebuilt by each
	// rechne call; the entry-order view shows a job's 1-based position in each.
	Vector brfa;
	Vector brfb;
	// 1-based table row shown at the top of the current page; nav moves it and knopfsicht reads
	// it.
	int tabya = 1;
	// Page row currently outlined in red, or 0 when none; mouse presses act only while it is set.
	int selY = 0;
	// Rows that fit on one page, set in paint from the panel height.
	int zanz;
	int pw;
	int ph;
	// Job count, refreshed in rechne and on the first berWeiten call.
	int as;
	int Swe;
	// Table body bounds set in paint; lg and rg limit where the pointer can outline rows, and og
	// places the outline.
	int ug;
	int rg;
	int og;
	int lg;
	// Row height in pixels; mouse y maps to page row (y - 14) / zw, which matches the baselines 35
	// + zw * z drawn by paint.
	int zw = 30;
	// Count of leading jobs in aktar that run on A before B; rechne and the row mappings split
	// aktar at this position.
	int j12s = 0;
	int[] wmat;
	// Fixed header text widths used to center each label; they equal the minimum widths berWeiten
	// enforces.
	int[] tw = { 41, 41, 19, 43, 73, 73, 46, 79, 66, 79, 66 };
	String[] spn;
	String spnD[] = { "R (A)", "R (B)", "Nr", "Name", "Zeit auf A",
			"Zeit auf B", "Zuerst", "Beginn (A)", "Ende (A)", "Beginn (B)",
			"Ende (B)" };
	String spnE[] = { "R (A)", "R (B)", "No", "Name", "Time on A",
			"Time on B", " First", " Start (A)", " End (A)", " Start (B)",
			" End (B)" };
	// True only after paint has laid out the table; row outlining and the page buttons depend on
	// it.
	boolean tabda;
	// Makes the first paint or berWeiten call compute widths and the job count.
	boolean anfang = true;
	// Row order: processing order on A, on B, or entry order when both are false.
	boolean nachA = false;
	boolean nachB = false;
	float zz;
	Font f = new Font("Times New Roman", 0, 18);
	// Metrics come from the default toolkit so widths can be measured without a Graphics.
	FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(
			f);
	// Kept between outline calls; zeigerweg disposes and replaces it on each call.
	Graphics zg;
	// Jobs sorted by c in rechne; rows in A or B order are read from here.
	Object[] aktar;
	Comp c;

	// Registers the panel as its own mouse listener so moves and presses reach the row outline and
	// the edit dialog.
	MBP3(Toolbox toolbox) {
		boss = toolbox;
		addMouseListener(this);
		addMouseMotionListener(this);
		c = new Comp(5);
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {

		int y = e.getY();
		int z = (y - 14) / zw;

		// Wenn ein Auftrag gewählt wurde...
		if (selY > 0) {
			Auftrag job = new Auftrag(); // gewählter Job
			// 0-based row in the whole table. In B order rows come from aktar rotated by j12s:
			// with as 5 and j12s 2, rows 0 to 2 read aktar 2 to 4, and rows 3 and 4 read aktar 0
			// and 1.
			int index = z + tabya - 2; //Index im Vector Aufträge

			// Wenn über letze Zeile geklickt, öffne einen "neuen"
			// leeren Auftrag. Index bleibt unverändert
			if (z + tabya - 1 <= as) {
				// Job entspricht dem Auftrag bei der gewählten
				// Reihenfolge-Einschränkung
				if (nachA) {
					// JobNr entspricht Eintrag im aktar Array
					index = ((Auftrag) aktar[index]).nr - 1;
				} else if (nachB) {
					// Index liegt im vorderen Teil der nach B Reihenfolge
					if (index < as - j12s) {
						// Uebertrage Job-Nr von der untere Haelfte vom
						// Array aktar
						index = ((Auftrag) aktar[index + j12s]).nr - 1;
						// Index liegt im hinteren Teil der nach B Reihenfolge
					} else {
						// Uebertrage Job-Nr von der obere Haelfte
						// vom Array aktar. Da der Index grösser als
						// die Anzahl Jobs wäre, muss er um as
						// vermindert werden
						index = ((Auftrag) aktar[index + j12s - as]).nr - 1;
					}
					// Wenn keine Reihenfolge gewählt, wird die Job-Nr
					// direkt aus dem Vector gelesen
				} else {
					index = ((Auftrag) Aufträge.elementAt(index)).nr - 1;
				}
				// The mapped job number minus one indexes Aufträge, so the dialog gets the stored
				// object; rows past the last job keep the empty Auftrag.
				job = ((Auftrag) Aufträge.elementAt(index));
			}
			// On the new-job row the index stays the 0-based table row, which there equals as.
			MBF1 dialog = new MBF1(boss, job, z, index, 2);
			dialog.setVisible(true);
		}

	}

	public void mouseDragged(MouseEvent e) {
	}

	// Only x between lg + 2 and rg counts, and rg sits at the Beginn (A) column, so the time
	// columns do not react; rows 1 to zanz up to the new-job row as + 1 can be outlined, and
	// anything else clears the outline.
	public void mouseMoved(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		int z = (y - 14) / zw;

		if (x <= lg + 2 | x >= rg | !(tabda)) {
			if (selY > 0)
				zeigerweg();
		} else if ((z > 0) & (z + tabya - 1 <= as + 1) & (z <= zanz)) {
			// Redraws only when the row changes, so moving within one row draws nothing.
			if (z != selY) {
				zeigerher(z);
			}
		} else if (selY > 0) {
			zeigerweg();
		}
	}

	// Erases the outline by drawing the same rectangle in the background colour boss.rg, which
	// paint also fills with; does nothing while the panel is not on screen.
	void zeigerweg() {
		if (!isShowing())
			return;
		if (zg != null)
			zg.dispose();
		zg = getGraphics();
		if (selY > 0) {
			zg.setColor(boss.rg);
			// The box for row selY starts at og + 2 + zw * (selY - 1), so 44 for row 1 with og 42
			// and zw 30.
			zg.drawRect(lg + 2, og + 2 - zw + zw
							  * selY, rg - 4 - lg, zw - 2);
			selY = 0;
		}
	}

	// zeigerweg fetches a fresh Graphics into zg before the red box for row z is drawn.
	void zeigerher(int z) {
		zeigerweg();
		zg.setColor(Color.red);
		zg.drawRect(lg + 2, og + 2 - zw + zw * z,
				rg - 4 - lg, zw - 2);
		selY = z;
	}

	// ri 1 moves down by zanz but never past the page whose last row is the new-job row as + 1; ri
	// -1 moves up, stopping at row 1; other values only repaint. Example: as 10 and zanz 4 take
	// tabya from 1 to 5, then to 8 since 12 < 13.
	void nav(int ri) {
		if (ri == 1) {
			if (as + 2 >= 2 * zanz + tabya)
				tabya += zanz;
			else
				tabya = as + 2 - zanz;
		} else if (ri == -1) {
			if (tabya > zanz)
				tabya -= zanz;
			else
				tabya = 1;
		}
		repaint();
	}

	// Berechnet Beginn und Ende aller Aufträge auf A und B, die
	// Zykluszeit sowie die freien Zeiten und aktualisiert die Anzeigen.
	void rechne() {
		as = Aufträge.size();

		PP7 jackson = boss.PModul.p7;

		// gibt es überhaupt Aufträge?
		if (as > 0) {
			// Sorting a copy leaves Aufträge in entry order while aktar gets the processing order.
			Object[] jobArray = Aufträge.toArray();
			Arrays.sort(jobArray, c);
			aktar = jobArray;
			brfa = new Vector(as, 1);
			brfb = new Vector(as, 1);
			float stilla;
			float stillb;
			float zeita = 0;
			float zeitb = 0;
			stillb = 0;
			stilla = 0;

			// The first j12s jobs run on A back to back from time 0; their B times are set in the
			// third loop.
			for (int i = 0; i < j12s; i++) {
				Auftrag job = (Auftrag) aktar[i];
				brfa.add(new Integer(job.nr)); // Auftrag den Reihenfolgen
				// hinzufügen
				job.as = zeita;
				// Times are rounded to two decimals with 0.01 * rint(100 * x), so 1.2349 becomes
				// 1.23.
				job.as = (float) (0.01 * Math.rint(100f * job.as));
				zeita += job.a;
				job.ae = zeita;
				job.ae = (float) (0.01 * Math.rint(100f * job.ae));
			}
			// The remaining jobs run on B back to back from 0 and then on A once both A and the
			// job are free; stilla adds the time A waits, e.g. A free at 2 and the job leaving B
			// at 5 adds 3.
			for (int i = j12s; i < as; i++) {
				Auftrag job = (Auftrag) aktar[i];
				brfa.add(new Integer(job.nr));
				brfb.add(new Integer(job.nr));
				job.bs = zeitb;
				job.bs = (float) (0.01 * Math.rint(100f * job.bs));
				zeitb += job.b;
				job.be = zeitb;
				job.be = (float) (0.01 * Math.rint(100f * job.be));
				stilla += Math.max(0, job.be - zeita);
				zeita = Math.max(zeita, zeitb);
				job.as = zeita;
				job.as = (float) (0.01 * Math.rint(100f * job.as));
				zeita += job.a;
				job.ae = zeita;
				job.ae = (float) (0.01 * Math.rint(100f * job.ae));
			}
			// These jobs go on B after all the others, each waiting for its own A end, which
			// stillb counts; brfb thus lists aktar from j12s on, then the first j12s jobs.
			for (int i = 0; i < j12s; i++) {
				Auftrag job = (Auftrag) aktar[i];
				brfb.add(new Integer(job.nr));
				stillb += Math.max(0, job.ae - zeitb);
				zeitb = Math.max(job.ae, zeitb);
				job.bs = zeitb;
				job.bs = (float) (0.01 * Math.rint(100f * job.bs));
				zeitb += job.b;
				job.be = zeitb;
				job.be = (float) (0.01 * Math.rint(100f * job.be));
			}

			zeita = (float) (0.01 * Math.rint(100f * zeita));
			zeitb = (float) (0.01 * Math.rint(100f * zeitb));
			// Cycle time is the later machine's finish; the other machine's remaining time up to
			// zz counts as idle too.
			zz = Math.max(zeita, zeitb);
			stilla += zz - zeita;
			stillb += zz - zeitb;
			stilla = (float) (0.01 * Math.rint(100f * stilla));
			stillb = (float) (0.01 * Math.rint(100f * stillb));
			jackson.ZZ = zz;
			jackson.mx.max = (double) zz - jackson.os;

			if (boss.sprache == 0) {
				jackson.u13.setText("      Zykluszeit:  "
						+ zz + "  ");
				jackson.la1.setText("Freie Zeit von A:  " + stilla
						+ "  ");
				jackson.la2.setText("Freie Zeit von B:  " + stillb);
			} else {
				jackson.u13.setText("      Cycle time:  "
						+ zz + "  ");
				jackson.la1.setText("Idle time of A:  " + stilla
						+ "  ");
				jackson.la2.setText("Idle time of B:  " + stillb);
			}
			// wenn konforme Verteilung, dann ändert sich mit Spaltung
			// auch die Zykluszeit
			if (jackson.all)
				jackson.spaTF.setText("" + zz);
			// wenn keine Spaltung eingegeben oder sie die Zykluszeit
			// übersteigt, dann lass Spaltung Zykluszeit entsprechen
			if (jackson.bild.xspa == 0 || jackson.bild.xspa > zz) {
				jackson.bild.xspa = zz; // Spaltung = Zykluszeit
				// nur, wenn nicht eigene Verteilung gewählt wurde
				if (!jackson.all) {
					jackson.spaTF.setText("" + zz);
				}
			}
			// keine Jobs definiert
		} else {
			if (boss.sprache == 0) { // deutsch
				jackson.u13.setText("      Zykluszeit:  -  ");
				jackson.la1.setText("Freie Zeit von A:  -  ");
				jackson.la2.setText("Freie Zeit von B:  -");
			}
			else { // englisch
				jackson.u13.setText("      Cycle time:  -  ");
				jackson.la1.setText("Idle time of A:  -  ");
				jackson.la2.setText("Idle time of B:  -");
			}
			// keine Jobs keine Zeit; dann sollte die Spaltung=1.0 sein
			if (jackson.all)
				jackson.spaTF.setText("1.0");
		}
		// Widths depend on the newly rounded times, so they are recomputed before repainting.
		berWeiten();
		repaint();
	}

	// Measures each job's name (first 8 characters) and times in font f, keeps the widest per
	// column, then raises each to its header minimum; columns 0 to 2 use 9 pixels per digit of the
	// job count, at least 41, 41 and 19. Swe totals them for paint.
	void berWeiten() {
		wmat = new int[11];
		// The first call takes the job count itself so the loop below is bounded even before
		// rechne has run.
		if (anfang) {
			anfang = false;
			as = Aufträge.size();
		}
		// wmat
		// 0: Nr nach A
		// 1: Nr nach B
		// 2: Indexnummer
		// 3: Name
		// 4: Ti A
		// 5: Ti B
		// 6: Zuerst
		// 7: Start A
		// 8: Ende A
		// 9: Start B
		// 10: Ende B
		for (int i = 0; i < as; i++) {
			Auftrag As = (Auftrag) Aufträge.elementAt(i);
			String xn = As.name + "";
			if (xn.length() > 8)
				xn = xn.substring(0, 8);
			wmat[3] = Math.max(wmat[3], fm.stringWidth(xn));
			wmat[4] = Math.max(wmat[4], fm.stringWidth("" + As.a));
			wmat[5] = Math.max(wmat[5], fm.stringWidth("" + As.b));
			wmat[7] = Math.max(wmat[7], fm.stringWidth("" + As.as));
			wmat[8] = Math.max(wmat[8], fm.stringWidth("" + As.ae));
			wmat[9] = Math.max(wmat[9], fm.stringWidth("" + As.bs));
			wmat[10] = Math.max(wmat[10], fm.stringWidth("" + As.be));
		}

		String wsad = "" + as;
		wmat[0] = Math.max(9 * wsad.length(), 41);
		wmat[1] = Math.max(9 * wsad.length(), 41);
		wmat[2] = Math.max(9 * wsad.length(), 19);
		wmat[3] = Math.max(wmat[3], 43);
		wmat[4] = Math.max(wmat[4], 73);
		wmat[5] = Math.max(wmat[5], 73);
		wmat[6] = Math.max(wmat[6], 46);
		wmat[7] = Math.max(wmat[7], 79);
		wmat[8] = Math.max(wmat[8], 66);
		wmat[9] = Math.max(wmat[9], 79);
		wmat[10] = Math.max(wmat[10], 66);

		Swe = 0;
		for (int i = 0; i < 11; i++)
			Swe += wmat[i];
	}

	// Draws the header and visible rows, or only a minimum-width note when the panel is too
	// narrow, then updates the page buttons and repaints bild.
	@Override
	public void paint(Graphics g) {
		int h2;
		int he;
		tabda = false;
		pw = getWidth();
		ph = getHeight();
		g.setColor(boss.rg);
		g.fillRect(0, 0, pw, ph);
		if (anfang)
			berWeiten();

		if (boss.sprache == 0)
			spn = spnD;
		else
			spn = spnE;
		int extra = 0;
		int minRate = 6;
		int x[] = new int[12];
		x[0] = 1;
		float spare = 0;
		// Free width shared by the 11 columns; pw 800 and Swe 700 give about 9.09 pixels each, and
		// the table is drawn only above minRate 6.
		spare = (float) ((pw - Swe + extra) / 11.0);
		g.setColor(Color.black);
		if (spare > minRate) {
			int wsum = 0;
			for (int i0 = 1; i0 < 11; i0++) {
				wsum += wmat[i0 - 1];
				// Each boundary is the sum of the widths before it plus i shares of spare; x[11]
				// is pinned to the right edge.
				x[i0] = Math.round(wsum + i0 * spare);
			}
			x[11] = pw - 2;
			h2 = 35;
			he = ph - 2;
			og = (h2 + 7);
			ug = (he - 2);
			lg = (x[0] + 2);
			rg = (x[7] - 2);
			g.setFont(f);

			g.drawLine(x[0], 10, x[11], 10);
			g.drawLine(x[0], h2, x[11], h2);
			g.drawLine(x[0], he, x[11], he);
			for (int i1 = 0; i1 < 11; i1++) {
				// Labels are centered with the fixed widths in tw, not measured ones.
				g.drawString(spn[i1], x[i1]
												  + (int) ((x[i1 + 1] - x[i1]) / 2.0 - tw[i1] / 2.0), h2 - 5);
				g.drawLine(x[i1], 10, x[i1], h2);
			}
			g.drawLine(x[0], 10, x[0], he);
			g.drawLine(x[11], 10, x[11], he);
			// Rows per page: height 400 gives he 398 and (398 - 35 - 4) / 30 = 11.
			zanz = (he - h2 - 4) / zw;
			int y = h2 + zw;
			int ind = 0;
			boolean l1da = false;
			boolean l2da = false;
			boolean l3da = false;
			// Each flag turns true once its boundary line needs no drawing; with fewer than 2 jobs
			// or in entry order no line is drawn, and the first job in the chosen order can
			// already settle the first one or two.
			if (as < 2) {
				l1da = true;
				l2da = true;
				l3da = true;
			} else if (nachA) {
				if (((Auftrag) aktar[0]).zuerst.equals("B")) {
					l1da = true;
					l2da = true;
				} else if (((Auftrag) aktar[0]).a >= ((Auftrag) aktar[0]).b) {
					l1da = true;
				}
			} else if (nachB) {
				if (j12s == as
						|| ((Auftrag) aktar[j12s]).zuerst
						.equals("A")) {
					l1da = true;
					l2da = true;
				} else if (((Auftrag) aktar[j12s]).a < ((Auftrag) aktar[j12s]).b) {
					l1da = true;
				}
			} else {
				l1da = true;
				l2da = true;
				l3da = true;
			}
			// Boundaries on an earlier page are not drawn on this one.
			for (int r = 1; r < tabya && r <= as && (nachA || nachB); r++) {
				// Maps row r to its aktar index the same way the rows below do, so flags reflect
				// rows on earlier pages.
				Auftrag job = (Auftrag) aktar[nachA ? r - 1 : (r <= as - j12s ? r + j12s - 1 : r + j12s - as - 1)];
				if (!l1da)
					l1da = nachA ? job.a >= job.b : job.a < job.b;
				else if (!l2da)
					l2da = job.zuerst.equals(nachA ? "B" : "A");
				else if (!l3da)
					l3da = nachA ? job.a < job.b : job.a >= job.b;
			}
			for (int i2 = 0; i2 < zanz; i2++) {
				// ist noch Zeile mit alten Auftraegen?
				if (i2 + tabya < as + 1) {
					String s1;
					Auftrag job;
					String s;	
					// In A order the row is the A position ind, and its B position follows the
					// brfb layout: with as 5 and j12s 2, A rows 1 and 2 are B rows 4 and 5, and A
					// row 3 is B row 1.
					if (nachA) {
						// ind ist Jobreihenfolge nach A
						ind = tabya + i2;
						s1 = "" + ind;
						// dann RA und RB
						g.drawString(s1, x[0] + (int) ((x[1] - x[0]) / 2 - 0.5
										 * fm.stringWidth(s1)), y);
						// RB bestimmen
						if (ind <= j12s)
							s1 = "" + (ind + (as - j12s));
						else
							s1 = "" + (ind - j12s);
						g
						.drawString(s1, x[1] + (int) ((x[2] - x[1]) / 2 - 0.5
										* fm.stringWidth(s1)), y);
						job = (Auftrag) aktar[ind - 1];
					} else if (nachB) {
						// ersten teil erwischen
						if ((tabya + i2) <= (as - j12s)) {
							// In B order row r is aktar position r + j12s until the rotation wraps
							// to r + j12s - as, matching brfb.
							ind = tabya + i2 + j12s;
							s1 = "" + ind;
						} else {
							ind = tabya + i2 + j12s - as;
							s1 = "" + ind;
						}
						g
						.drawString(s1, x[0] + (int) ((x[1] - x[0]) / 2 - 0.5
										* fm.stringWidth(s1)), y);
						s1 = "" + (tabya + i2);
						g
						.drawString(s1, x[1] + (int) ((x[2] - x[1]) / 2 - 0.5
										* fm.stringWidth(s1)), y);
						job = (Auftrag) aktar[ind - 1];

					} else {
						job = (Auftrag) Aufträge.elementAt(i2 + tabya - 1);
						s = "" + (1 + brfa.indexOf(new Integer(job.nr)));
						g.drawString(s, x[0]
										+ (int) ((x[1] - x[0]) / 2 - 0.5 * fm
												.stringWidth(s)), y);
						s = "" + (1 + brfb.indexOf(new Integer(job.nr)));
						g.drawString(s, x[1]
										+ (int) ((x[2] - x[1]) / 2 - 0.5 * fm
												.stringWidth(s)), y);
					}

					s = "" + job.nr;
					g.drawString(s, x[2] + (int) ((x[3] - x[2]) / 2 - 0.5
									* fm.stringWidth(s)), y);
					// Empty names show as a dash and long ones are cut to 8 characters, matching
					// the width measured in berWeiten.
					s = "" + job.name;
					if (s.equals(""))
						s = "-";
					else if (s.length() > 8)
						s = s.substring(0, 8);
					g.drawString(s, x[3] + (int) ((x[4] - x[3]) / 2 - 0.5
									* fm.stringWidth(s)), y);
					s = "" + job.a;
					g.drawString(s, x[4] + (int) ((x[5] - x[4]) / 2 - 0.5
									* fm.stringWidth(s)), y);
					s = "" + job.b;
					g.drawString(s, x[5] + (int) ((x[6] - x[5]) / 2 - 0.5
									* fm.stringWidth(s)), y);
					// The start and end columns after this show a dash for a machine on which the
					// job has zero time.
					s = job.zuerst;
					g.drawString(s, x[6] + (int) ((x[7] - x[6]) / 2 - 0.5
									* fm.stringWidth(s)), y);
					if (job.a > 0)
						s = "" + job.as;
					else
						s = "-";
					g.drawString(s, x[7] + (int) ((x[8] - x[7]) / 2 - 0.5
									* fm.stringWidth(s)), y);
					if (job.a > 0)
						s = "" + job.ae;
					else
						s = "-";
					g.drawString(s, x[8] + (int) ((x[9] - x[8]) / 2 - 0.5
									* fm.stringWidth(s)), y);
					if (job.b > 0)
						s = "" + job.bs;
					else
						s = "-";
					g.drawString(s, x[9] + (int) ((x[10] - x[9]) / 2 - 0.5
									* fm.stringWidth(s)), y);
					if (job.b > 0)
						s = "" + job.be;
					else
						s = "-";
					g.drawString(s, x[10] + (int) ((x[11] - x[10]) / 2 - 0.5
									* fm.stringWidth(s)), y);

					// Each line goes 8 pixels below the previous baseline, above the first row that
					// meets its condition. The full-width line marks the first zuerst "B" in A order
					// and the first zuerst "A" in B order.
					if (nachA) {
						if (!l1da) {
							if (job.a >= job.b) {
								l1da = true;
								g.drawLine(x[4], y + 8 - zw, x[6], y + 8
										   - zw);
							}
						} else if (!l2da) {
							if (job.zuerst.equals("B")) {
								l2da = true;
								g.drawLine(x[0], y + 8 - zw, x[11], y + 8
										   - zw);
							}
						} else if (!l3da) {
							if (job.a < job.b) {
								l3da = true;
								g.drawLine(x[4], y + 8 - zw, x[6], y + 8
										   - zw);
							}
						}
					} else {
						// B order uses the reversed tests; entry order also lands here, but all
						// three flags start true there, so nothing is drawn.
						if (!l1da) {
							if (job.a < job.b) {
								l1da = true;
								g.drawLine(x[4], y + 8 - zw, x[6], y + 8
										   - zw);
							}
						} else if (!l2da) {
							if (job.zuerst.equals("A")) {
								l2da = true;
								g.drawLine(x[0], y + 8 - zw, x[11], y + 8
										   - zw);
							}
						} else if (!l3da) {
							if (job.a >= job.b) {
								l3da = true;
								g.drawLine(x[4], y + 8 - zw, x[6], y + 8
										   - zw);
							}
						}
					}
				} else if (i2 + tabya == as + 1) {
					// The row after the last job invites a new entry; pressing it opens the dialog
					// with an empty job.
					if (boss.sprache == 0)
						g.drawString(" ( neuer Auftrag ) ", 50, y);
					else
						g.drawString(" ( new job ) ", 50, y);
					break;
				} else
					break;
				y += zw;
			}
			// Set only here, so mouseMoved and knopfsicht see a table only after a full layout.
			tabda = true;
		} else {
			// x[1] is still 0 in this branch, so the stored minimum width is 66 plus Swe.
			boss.PModul.p7.minw = 11 * (minRate - 0) + x[1]
					+ Swe - extra;
			if (boss.sprache == 0)
				g.drawString("( Mindestbreite: " + boss.PModul.p7.minw
						+ " )", 40, 75);
			else
				g
				.drawString("( Minimum width: "
						+ boss.PModul.p7.minw + " )", 40,
						75);
		}
		knopfsicht();
		boss.PModul.p7.bild.repaint();
	}

	// Enables ob when earlier rows exist and ub when rows remain below the page, counting the
	// new-job row; as 10, zanz 4 and tabya 8 give 12 < 12 false, so ub is off. Both stay off while
	// no table is drawn.
	void knopfsicht() {
		PP7 p5 = boss.PModul.p7;
		if (!tabda) {
			p5.ob.setEnabled(false);
			p5.ub.setEnabled(false);
		} else {
			if (tabya > 1)
				p5.ob.setEnabled(true);
			else
				p5.ob.setEnabled(false);
			if (tabya + zanz < as + 2)
				p5.ub.setEnabled(true);
			else
				p5.ub.setEnabled(false);
		}
	}
}
