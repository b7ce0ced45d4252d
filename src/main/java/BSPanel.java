/*
 * Draws a fixed three-node, four-edge example graph on a Swing panel using the style values held
 * in the fields: sizes, offsets, stroke width, colors and fonts. The constructor builds the graph
 * and node names, and paint then draws in layers: background, grid, edges with labels and optional
 * arrowheads, node circles with numbers, and finally the name boxes through maleNamen. POS is
 * subtracted from every graph coordinate, so it scrolls the view. paw and pah are set only in
 * paint and then read by drin, so visibility tests use the panel size from the current paint. The
 * gib methods hand out the style values as position-ordered lists.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JPanel;

class BSPanel extends JPanel {

	Graph2 G; // Hier ist der Beispielgraph
	/**
	 * Supplies the language flag read in the constructor and the grid gray level.
	 */
	dCanvas1 dc; // der Parent

	int KnotenDM = 20;
	int KnotenRand = 1;
	int KnotenNr = 16;
	int NrPosX = 0;
	int NrPosY = 0;
	
	float Kantendicke = 1.0f;

	int PfeilL = 10;
	int PfeilD = 4;
	int PfeilA = 7;
	int BewNr = 16;
	/**
	 * ZVER moves an edge label along its edge as a percentage of the edge vector, and ZVEA adds a
	 * fixed pixel amount in the same direction.
	 */
	int ZVER = 10;
	int ZVEA = -5;
	int Quer1 = 0;
	int Quer2 = 0;
	int NamenGr = 16;
	int RahmenGr = 3;
	int RahmenD = 1;
	int NamenA = 25;

	Color Kreis = Color.blue;
	Color Kreisfüllung = Color.blue;
	Color Nummer = Color.white;
	Color Kantenfarbe = new Color(0, 0, 0);
	Color Zahlen = Color.red;
	Color NamenBG = Color.yellow;
	Color NamenUm = new Color(0, 0, 0);
	Color Name = new Color(0, 0, 0);
	Color Gitter;
	Color Hintergrund = new Color(255, 255, 255);
	Color helleKanten = Color.lightGray;
	Color helleZahlen = new Color(255, 150, 150);

	Font f12b = new Font("Times New Roman", Font.BOLD, 12);
	Font f16b = new Font("Times New Roman", Font.BOLD, 16);
	Font f16p = new Font("Times New Roman", Font.PLAIN, 16);
	Font numfont = new Font("Times New Roman", Font.BOLD, 16);

	int pah;
	int paw;
	/**
	 * Scroll offset of the view, subtracted from node coordinates before drawing.
	 */
	Point POS = new Point(0, 0);

	/**
	 * With sprache == 1 the first and third node names are replaced by English ones. Setting OrtX
	 * and OrtY to 1 on the third node makes maleNamen place its name box to the lower right of the
	 * circle.
	 */
	BSPanel(dCanvas1 cdc) {

		dc = cdc;

		G = new Graph2("Bsp", 2);
		G.KnoteDazu(50, 70); // 0
		((Knote) G.Knoten.lastElement()).name = "Knoten 1";
		if (dc.Dis.theApp.sprache == 1)
			 ((Knote) G.Knoten.lastElement()).name = "Node 1";
		G.KnoteDazu(190, 70); // 1
		((Knote) G.Knoten.lastElement()).name = "Braunschweig";
		G.KnoteDazu(80, 230); // 2
		((Knote) G.Knoten.lastElement()).name = "Lager Dresden";
		if (dc.Dis.theApp.sprache == 1)
			((Knote) G.Knoten.lastElement()).name = "Warehouse Dresden";
		((Knote) G.Knoten.lastElement()).OrtY = 1;
		((Knote) G.Knoten.lastElement()).OrtX = 1;
		
		G.KanteDazu(1, 2, 5, true);
		G.KanteDazu(3, 2, 22, true);
		G.KanteDazu(2, 3, 19, true);
		G.KanteDazu(3, 1, 318, true);
		
		int gc = dc.gcol;
		Gitter = new Color(gc, gc, gc);
	}

	/**
	 * Each value's meaning is given only by its position in the list, which matches the field
	 * order above. The initial capacity of 3 grows one element at a time.
	 */
	Vector gibInts() {
		Vector ints = new Vector(3, 1);
		ints.add(new Integer(KnotenDM));
		ints.add(new Integer(KnotenRand));
		ints.add(new Integer(KnotenNr));
		ints.add(new Integer(NrPosX));
		ints.add(new Integer(NrPosY));
		ints.add(new Integer(PfeilL));
		ints.add(new Integer(PfeilD));
		ints.add(new Integer(PfeilA));
		ints.add(new Integer(BewNr));
		ints.add(new Integer(ZVER));
		ints.add(new Integer(ZVEA));
		ints.add(new Integer(Quer1));
		ints.add(new Integer(Quer2));
		ints.add(new Integer(NamenGr));
		ints.add(new Integer(RahmenGr));
		ints.add(new Integer(RahmenD));
		ints.add(new Integer(NamenA));
		return ints;
	}
	
	Vector gibFloats() {
		Vector floats = new Vector(3, 1);
		floats.add(new Float(Kantendicke));
		return floats;
	}

	Vector gibColors() {
		Vector colors = new Vector(3, 1);
		colors.add(Kreis);
		colors.add(Kreisfüllung);
		colors.add(Nummer);
		colors.add(Kantenfarbe);
		colors.add(Zahlen);
		colors.add(NamenBG);
		colors.add(NamenUm);
		colors.add(Name);
		return colors;
	}

	@Override
	public void paint(Graphics g) {

		boolean X = true; // Kanten ohne Pfeile?
		boolean Z = false; // Flusswerte anzeigen?

		boolean YSP = G.yspiegeln; // y-Achse gespiegelt?

		if (G.Art != 1)
			X = false; // Kanten mit Pfeilen zeichnen
		if (G.Art == 3)
			Z = true; // Kantenlabels mit Flusswerten zeichnen

		Point a = new Point(0, 0);
		Point b = new Point(0, 0);
		Point q = new Point(0, 0);

		Vector Kanten = G.gibKanten();
		Vector Knoten = G.gibKnoten();

		// A 1-based weight table mirroring the example edges; paint reads bew[kan.Z][kan.S] below
		// 1000000000 as an edge running the other way between the same nodes.
		int[][] bew = new int[4][4];

		bew[1][2] = 5;
		bew[1][2] = 5;
		bew[2][1] = 1000000000;
		bew[2][3] = 19;
		bew[3][2] = 22;
		bew[3][1] = 318;
		bew[1][3] = 1000000000;

		float l = 0;
		int csx = 0; // Verschiebung des Labels
		int csy = 0; // Verschiebung des Labels
		int gw = G.gw; // Gitterweite

		paw = getWidth();
		pah = getHeight();

		g.setColor(Hintergrund);
		g.fillRect(0, 0, paw, pah);

		// Gitternetz zeichnen
		g.setColor(Gitter);
		int x = 0;
		int y = 0;
		// do-while draws at least one grid line in each direction, even when gw is not smaller
		// than the panel size.
		do {
			x += gw;
			g.drawLine(x, 0, x, pah);
		} while (x + gw < paw);
		do {
			y += gw;
			g.drawLine(0, y, paw, y);
		} while (y + gw < pah);

		g.setColor(Kantenfarbe);
		g.setFont(f16b);

		Graphics2D g2 = (Graphics2D) g;
		g2.setStroke(new BasicStroke(Kantendicke));

		// Label offsets grow with the weight font size; at the default 16 both are 0, while BewNr
		// = 26 gives round(2.7) = 3 and round(3.5) = 4.
		int Kante2 = (int) Math.round(0.27 * (BewNr - 16));
		int Kante3 = (int) Math.round(0.35 * (BewNr - 16));

		for (int i = 0; i < Kanten.size(); i++) {

			boolean fr = false;
			int shiftX = 0; // Versatz bei vorhandener Gegenkante
			int shiftY = 0;
			Kante kan = (Kante) Kanten.elementAt(i);

			// Edge endpoints S and Z are 1-based, hence the -1 when indexing the node vector.
			a.x = ((Knote) Knoten.elementAt(kan.S - 1)).x - POS.x; // Die Knoten sind von
															// 0..* bze.
															// 1..* nummeriert
			b.x = ((Knote) Knoten.elementAt(kan.Z - 1)).x - POS.x;
			a.y = ((Knote) Knoten.elementAt(kan.S - 1)).y - POS.y;
			b.y = ((Knote) Knoten.elementAt(kan.Z - 1)).y - POS.y;

			l = (float) Math.sqrt((b.x - a.x) * (b.x - a.x) + (b.y - a.y)
					* (b.y - a.y));
			// ggf. Pfeil einzeichnen

			if (l > 0) {
				// Example for the edge from (50,70) to (190,70): l = 140, so csx = round(140 *
				// (0.10 - 5/140)) = 9 and csy = 0, and the label anchor becomes (129,70).
				csx = Math.round((b.x - a.x) * ((float) ZVER / 100f + (float) ZVEA / l));
				csy = Math.round((b.y - a.y) * ((float) ZVER / 100f + (float) ZVEA / l));

				float c = (a.x + b.x) / 2;
				float d = (a.y + b.y) / 2;
				q = new Point(Math.round(c) + csx, Math.round(d) + csy);

				// When a reverse edge exists, both edges are moved PfeilA pixels sideways along
				// the perpendicular. The opposite direction flips the sign, so the two lines
				// separate instead of overlapping.
				if (G.Art != 1 & bew[kan.Z][kan.S] < 1000000000 & l > 0) {
					shiftX = Math.round(((b.y - a.y) * PfeilA) / l);
					shiftY = Math.round(((b.x - a.x) * PfeilA) / l);
				}

				g.setColor(Kantenfarbe); // geradeaus
				g2.drawLine(a.x - shiftX, a.y + shiftY, b.x - shiftX, b.y
						+ shiftY);
				g.setColor(Zahlen);

				int z;
				// Weights of 1000000000 or more are replaced by the graph's drawn distance and
				// marked with a trailing "*"; stl is taken before the star is appended.
				if (kan.B < 1000000000) {
					z = kan.B;
				} else {
					z = G.gibBildEntfernung(kan.S, kan.Z);
					fr = true;
				}
				String str = Integer.toString(z);

				int stl = str.length();

				if (fr)
					str += "*";

				if (!Z & l > 0) { // nur Gewicht zeichnen

					// Shifts the label left by about 5 pixels per extra digit, so longer numbers
					// stay roughly centered.
					if (!fr)
						q.x -= (stl - 1) * 5;
					else
						q.x -= (stl - 2) * 5;

					if (!X & bew[kan.Z][kan.S] < 1000000000) { // Gegenkante vorhanden:

						int sxa = Math.round(((b.y - a.y) * 7) / l);
						int qx = Math.round((float) Quer2 * (a.y - b.y) / l);
						int sya = Math.round(((b.x - a.x) * 7) / l);
						int qy = Math.round((float) Quer2 * (a.x - b.x) / l);
						g.drawString(str, q.x + qx - shiftX - sxa - 4 - stl
								* Kante2, q.y - qy + shiftY + sya + 4 + Kante3);
					} else {
						// Gewicht einzeichnen:

						int qx = Math.round(((float) Quer1 * (a.y - b.y)) / l);
						int qy = Math.round(((float) Quer1 * (a.x - b.x)) / l);
						g.drawString(str, q.x + qx - 4 - stl * Kante2, q.y
								- qy + 4 + Kante3);
					}
				} else { // Gewicht mit Flusswerten zeichnen:

					// A flow label on an edge without a reverse partner still gets a 4-pixel
					// perpendicular shift, used only to place the text. It is reset after drawing
					// so the arrowhead stays on the line.
					if (bew[kan.Z][kan.S] >= 1000000000) {
						l = (float) Math.sqrt((b.x - a.x) * (b.x - a.x)
								+ (b.y - a.y) * (b.y - a.y));
						if (l > 0) {
							shiftX = Math.round(((b.y - a.y) * 4) / l);
							shiftY = Math.round(((b.x - a.x) * 4) / l);
						}
					}

					String s1;
					String s2;
					String s3;

					// Infinite bounds print as "inf", giving labels such as "5 (0,3,inf)".
					if (kan.minF < Float.POSITIVE_INFINITY) {
						s1 = Integer.toString((int) kan.minF);
					} else {
						s1 = "inf";
					}

					if (kan.aktF < Float.POSITIVE_INFINITY) {
						s2 = Integer.toString((int) kan.aktF);
					} else {
						s2 = "inf";
					}

					if (kan.maxF < Float.POSITIVE_INFINITY) {
						s3 = Integer.toString((int) kan.maxF);
					} else {
						s3 = "inf";
					}
					str += " (" + s1 + "," + s2 + "," + s3 + ")";

					if (shiftX < 0)
						q.x -= 3;
					else if (shiftX > 0)
						q.x -= (str.length() - 3) * 5;
					else
						q.x -= 26;

					g.drawString(str, q.x - 2 - 2 * shiftX + 2 * shiftY, q.y
							+ 5 + 2 * shiftY + 2 * shiftX);
					if (bew[kan.Z][kan.S] >= 1000000000) {
						shiftX = 0;
						shiftY = 0;
					}
				}
				if (!X) { // Pfeil zeichnen
					Point p1 = new Point(0, 0); // Pfeilecken
					Point p2 = new Point(0, 0);
					Point p3 = new Point(0, 0);
					c = (float) Math.sqrt((a.x - b.x) * (a.x - b.x)
							+ (a.y - b.y) * (a.y - b.y));
					if (Math.round(c) > 0) {

						// fax and fay form half of the unit vector pointing from the target back
						// toward the source; the factor 2 elsewhere restores full length.
						float fax = (a.x - b.x) / (2 * c);
						float fay = (a.y - b.y) / (2 * c);

						// The tip sits (KnotenDM - PfeilL/4 + 1)/2 pixels before the target
						// center, which is 19/2 = 9.5 with the defaults (10/4 is integer
						// division). This keeps it at the circle's edge.
						p1.x = b.x
								+ Math.round((KnotenDM - PfeilL / 4 + 1) * fax);
						p1.y = b.y
								+ Math.round((KnotenDM - PfeilL / 4 + 1) * fay);

						// Each base corner lies PfeilL pixels back from the tip and PfeilD pixels
						// to one side of the edge.
						p2.x = p1.x + Math.round(2 * fax * PfeilL + 2
								* ((fay * PfeilL * PfeilD) / PfeilL));
						p2.y = p1.y + Math.round(2 * fay * PfeilL - 2
								* ((fax * PfeilL * PfeilD) / PfeilL));

						p3.x = p1.x + Math.round(2 * fax * PfeilL - 2
								* ((fay * PfeilL * PfeilD) / PfeilL));
						p3.y = p1.y + Math.round(2 * fay * PfeilL + 2
								* ((fax * PfeilL * PfeilD) / PfeilL));

						p1.x -= shiftX;
						p1.y += shiftY;
						p2.x -= shiftX;
						p2.y += shiftY;
						p3.x -= shiftX;
						p3.y += shiftY;

						int[] xs = { p1.x, p2.x, p3.x };
						int[] ys = { p1.y, p2.y, p3.y };
						g.setColor(Kantenfarbe);
						g.fillPolygon(xs, ys, 3);
					}
				}
			}
		}

		boolean gai = false;
		int versch = 0;
		int kns = Knoten.size();
		// Outer circle has diameter KnotenDM + 1 and the inner fill is inset by KnotenRand; the
		// defaults give radius 10 and inner diameter 19.
		int rv = (int) Math.round(0.5 * KnotenDM);
		int kdm = KnotenDM + 1 - 2 * KnotenRand;
		int versch2 = (int) Math.round(0.27 * (KnotenNr - 16));
		int versch3 = 6 + (int) Math.round(0.35 * (KnotenNr - 16));

		g2.setStroke(new BasicStroke(1.0f));
		for (int i = 1; i <= kns; i++) {

			Knote kn = (Knote) Knoten.elementAt(i - 1);
			if (kn.x - POS.x > paw | kn.y - POS.y > pah | kn.x - POS.x < 0
					| kn.y - POS.y < 0)
				gai = true;

			// Nodes lying more than 10 pixels outside the visible area are skipped.
			if (drin(kn.x, kn.y, 10)) {

				q.x = kn.x - POS.x;
				q.y = kn.y - POS.y;
				g.setColor(Kreis);
				g.fillOval(q.x - rv, q.y - rv, KnotenDM + 1, KnotenDM + 1);
				g.setColor(Kreisfüllung);
				g
						.fillOval(q.x - rv + KnotenRand, q.y - rv + KnotenRand,
								kdm, kdm);
				g.setColor(Nummer);

				// Node 1 shows 1 and node 2 shows 87, the int value of 'W'. Node 3 gets 100, which
				// takes the third branch, switches to the 12-point font, scales versch3 by 0.75
				// and prints 122.
				int j = 1;
				if (i == 2) {
					j = (int) 'W';
				} else if (i == 3) {
					j = (int) 'd';
				}

				if (j < 10) {
					versch = 3;
					g.setFont(numfont);
				} else if (j < 100) {
					versch = 3 + Math.round(0.25f * KnotenNr);
					g.setFont(numfont);
				} else if (j == 100) {
					versch = 3 + Math.round(0.3125f * KnotenNr);
					g.setFont(f12b);
					versch3 = (int) Math.round(0.75 * versch3);
					j = 122;
				}
				g.drawString(Integer.toString(j), q.x - versch - versch2
						+ NrPosX, q.y + versch3 + NrPosY);
			}
		}

		maleNamen(g);
	}

	void maleNamen(Graphics g) {

		Vector Knoten = G.gibKnoten();

		g.setFont(f16p);
		Toolkit tk = Toolkit.getDefaultToolkit();
		// Widths are measured with the same font the names are drawn in, so the box fits the text.
		FontMetrics fm = tk.getFontMetrics(f16p);
		int w = 0;
		Knote Kn;
		int x = 0;
		int y = 0;

		for (int i = 0; i < Knoten.size(); i++) {

			Kn = (Knote) Knoten.elementAt(i);
			if (drin(Kn.x, Kn.y, 50)) {

				w = fm.stringWidth(Kn.name);
				if (w > 0) {
					// The sign of OrtX chooses the box side: right of the node, centered, or
					// ending left of it. OrtY times NamenA moves the box down or up.
					if (Kn.OrtX > 0) {
						x = Kn.x - 3 + (int) Kn.OrtX * NamenA;
					} else if (Kn.OrtX == 0) {
						x = Kn.x - 3 + (int) Kn.OrtX * NamenA - w / 2;
					} else {
						x = Kn.x - 3 + (int) Kn.OrtX * NamenA - w; // Ritchtig,
																	// inkl
																	// .7Rand
					}
					y = Kn.y + (int) Kn.OrtY * NamenA + 2; // Rahmen unterhalb
															// d.Kreises

					if (Kn.OrtX != 0 & Kn.OrtY != 0) {
						x -= (int) 6 * Kn.OrtX;
						y -= (int) 6 * Kn.OrtY;
					}
					x -= POS.x;
					y -= 10 + POS.y;

					int rg = RahmenGr - 3;
					// Extra upward shift for name fonts above 16 points; it is 0 at the default
					// 16.
					int ky = (int) Math.round(0.38 * (NamenGr - 16)
							+ Math.pow((double) NamenGr / 16, 1.05) - 1);

					// The outer rectangle in NamenUm forms the frame, and the NamenBG fill inset
					// by RahmenD on each side leaves that frame visible.
					g.setColor(NamenUm);
					g.fillRect(x - rg, y - rg - ky, w + 7 + 2 * rg, NamenGr + 1
							+ 2 * rg);
					g.setColor(NamenBG);
					g.fillRect(x + RahmenD - rg, y + RahmenD - rg - ky, w + 7
							- 2 * RahmenD + 2 * rg, 1 + NamenGr - 2 * RahmenD
							+ 2 * rg);
					int h = (int) Math.round(0.35f * (NamenGr - 16));

					g.setColor(Name);

					g.drawString(Kn.name, x + 4, y + 14 + h);
				}
			}
		}
	}
			
	/**
	 * Returns false when the point lies more than tol pixels beyond any edge of the view rectangle
	 * starting at POS with size paw by pah.
	 */
	boolean drin(int x, int y, int tol) {

		boolean ok = true;

		if ((x + tol < POS.x) | (y + tol < POS.y))
			return false;
		if ((x - tol > (POS.x + paw)) | (y - tol > POS.y + pah))
			return false;

		return ok;
	}
}
