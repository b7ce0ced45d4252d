/*
 * Builds a Swing panel for two-machine order sequencing and moves order data between its table and
 * the shared exchange matrix boss.omat. The constructor lays out three areas: a header with the
 * name field, the rank checkbox and the delete button; the order table Tab with up/down buttons;
 * and a bottom area with cycle-time labels, a span field and the timeline bild with left/right
 * buttons. importiere validates and reads time columns from boss.omat into Auftrag objects in
 * Tab.orders, then calls Tab.rechne. exportiere writes start/end times or whole rows back and
 * opens a Tauschmatrix window, while the belegeTauscher methods set the row and column extents of
 * the import and export descriptors.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

// PP5
// Johnson
// Permutieren von Auftraegen !

public class PP5 extends InsPanel implements ActionListener, ItemListener {

	/**
	 * Supplies fonts, icons, screen width, the language flag, the exchange matrix omat and the
	 * parsing helpers used throughout the panel.
	 */
	Toolbox boss;

	KButton del;

	KButton opt;
	KButton ub, ob, lb_bi, rb_bi;

	OrderTimelinePanel bild;

	OrderChartPanel Tab;

	// Rechts

	JTextField spaTF;
	Meingabe mx;

	JCheckBox jcb;
	JCheckBox rang;

	/**
	 * ZZ is what the span field shows while "alles" is checked, and ZZ - os is handed to mx; with
	 * the defaults that is 1.0 - 0.0 = 1.0.
	 */
	float ZZ = (float) 1.0, os = (float) 0.0, spa = (float) 1.0;
	// Zykluszeit
	// Spanne

	GregorLabel la1, la2, u13;
	// Freie Zeiten
	// Zykluszeit

	boolean all = true;
	boolean nrang = false;

	JTextField pronam;

	/**
	 * The order of elements matters: TauschersI position 0 is names+times and 1 is times only, and
	 * TauschersE positions 0, 1, 2 are A start/end, B start/end and the whole table, matching the
	 * index branches in importiere and exportiere.
	 */
	Vector TauschersI, TauschersE; // Tausch-Klassen

	// Up

	GregorLabel üla, u11;
	// Überschrift

	// Down

	GregorLabel las;
	// Spanne

	GregorLabel ml0, ml1, ml2; // maschinenlabel

	PP5(Toolbox cb) {
		super(13, 7, 8, 10);
		boss = cb;

		TauschersI = new Vector(2, 1);
		TauschersI.addElement(new Tauscher("Namen + Zeiten"));
		TauschersI.addElement(new Tauscher("Zeiten"));

		TauschersE = new Vector(2, 1);
		TauschersE.addElement(new Tauscher("Beginn/Ende (A)"));
		TauschersE.addElement(new Tauscher("Beginn/Ende (B)"));

		TauschersE.addElement(new Tauscher("Gesamte Tabelle"));

		Font font16 = boss.font16;

		// Screens narrower than 1000 pixels (boss.sw) get smaller label fonts, 14 and 24 instead
		// of 18 and 28.
		int fs = 18, gfs = 28;
		if (boss.sw < 1000) {
			fs = 14;
			gfs = 24;
		}

		üla = new GregorLabel("Fließfertigung: Verfahren von Johnson", gfs);
		üla.setHorizontalAlignment(GregorLabel.CENTER);

		del = new KButton("Aufträge löschen", 6, 6, 4, 4);
		del.addActionListener(this);
		del.setBorder(new BevelBorder(BevelBorder.RAISED));
		del.setFont(font16);

		InsPanel delp = new InsPanel(10, 0, 0, 0);
		delp.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		delp.add(del);

		pronam = new JTextField("Johnson_1", 10);

		pronam.setHorizontalAlignment(SwingConstants.CENTER);

		rang = new JCheckBox(" nach Rang sortieren", nrang);
		rang.addItemListener(this);

		InsPanel rangp = new InsPanel(3, 0, 0, 0);
		rangp.setLayout(new BorderLayout(0, 3));
		rangp.add("West", pronam);
		rangp.add("South", rang);

		JPanel opa = new JPanel();
		opa.setLayout(new BorderLayout(5, 0));
		opa.add("East", delp);
		opa.add("Center", üla);
		opa.add("West", rangp);

		// Mitte

		ub = new KButton(boss.ubs, 5, 5, 5, 5);
		ub.addActionListener(this);
		ob = new KButton(boss.obs, 5, 5, 5, 5);
		ob.addActionListener(this);

		JPanel nav2 = new JPanel();
		nav2.setLayout(new GridLayout(2, 1, 3, 10));
		nav2.add(ob);
		nav2.add(ub);
		InsPanel navp = new InsPanel(0, 0, 0, 0);
		navp.setLayout(new BorderLayout(0, 25));
		navp.add("North", new JPanel());
		navp.add("Center", nav2);

		Tab = new OrderChartPanel(boss);
		// die Tabelle

		InsPanel cen = new InsPanel(0, 0, 0, 2);
		cen.setLayout(new BorderLayout(3, 0));
		cen.add("West", navp);
		cen.add("Center", Tab);

		// Unten

		u11 = new GregorLabel("Reihenfolge: ", fs);

		u13 = new GregorLabel("      Zykluszeit:  -  ", fs);

		la1 = new GregorLabel("Freie Zeit von A:  -  ", fs);
		la2 = new GregorLabel("Freie Zeit von B:  -", fs);
		InsPanel u15 = new InsPanel(5, 0, 0, 0);
		u15.setLayout(new FlowLayout(FlowLayout.LEFT, 15, 0));
		u15.add(la1);
		u15.add(la2);

		InsPanel u14 = new InsPanel(0, 0, 0, 0);
		u14.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		las = new GregorLabel("Spanne = ", 14);

		spaTF = new JTextField("" + spa, 4);
		spaTF.addActionListener(this);
		spaTF.setHorizontalAlignment(SwingConstants.CENTER);

		JPanel spaTF_car = new JPanel();
		spaTF_car.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		spaTF_car.add(spaTF);

		mx = new Meingabe(boss, spaTF, 0.01, ZZ - os, false, true);
		spaTF_car.add(mx);

		// Both start disabled because jcb starts checked (all = true); itemStateChanged re-enables
		// them when the box is cleared.
		spaTF.setEnabled(false);
		mx.setEnabled(false);

		u14.add(las);
		u14.add(spaTF_car);

		jcb = new JCheckBox(" alles", all);
		jcb.addItemListener(this);
		u14.add(jcb);

		JPanel u14T = new JPanel();
		u14T.setLayout(new BorderLayout(0, 0));
		u14T.add("Center", new JPanel());
		u14T.add("South", u14);

		InsPanel u1 = new InsPanel(0, 0, 0, 0);
		u1.setLayout(new BorderLayout(0, 0));
		u1.add("West", u13);
		u1.add("Center", u15);
		u1.add("East", u14T);

		ml0 = new GregorLabel("Zeitindex ", 14);
		ml1 = new GregorLabel("Maschine A ", 14);
		ml2 = new GregorLabel("Maschine B ", 14);

		InsPanel u2 = new InsPanel(3, 0, 0, 3);
		u2.setLayout(new GridLayout(3, 1, 0, 4));
		u2.add(ml0);
		u2.add(ml1);
		u2.add(ml2);

		lb_bi = new KButton(boss.lbs, 4, 4, 5, 5);
		lb_bi.addActionListener(this);

		// bild receives this panel and gets its xspa from actionPerformed when a valid span is
		// entered.
		bild = new OrderTimelinePanel(boss, this, 1);
		bild.setBackground(Color.black);

		rb_bi = new KButton(boss.rbs, 4, 4, 5, 5);
		rb_bi.addActionListener(this);

		InsPanel u3 = new InsPanel(0, 0, 0, 0);
		u3.setLayout(new BorderLayout(3, 0));
		u3.add("West", lb_bi);
		u3.add("Center", bild);
		u3.add("East", rb_bi);

		InsPanel upa = new InsPanel(0, 0, 0, 0);
		upa.setLayout(new BorderLayout(5, 2));
		upa.add("North", u1);
		upa.add("West", u2);
		upa.add("Center", u3);

		setLayout(new BorderLayout(0, 0));

		add("North", opa);
		add("Center", cen);
		add("South", upa);

	} // PP5

	void importiere(boolean KURZ, int index, boolean gM, int ya, int ye, int xa, int xe, int AW)
	// KURZ = nicht öfter
	{
		// m is the current order count; mh and mb are the row and column counts of the exchange
		// matrix, so omat must have at least one row.
		int i, m = Tab.orders.size(), mh = boss.omat.length, mb = boss.omat[0].length;
		float zahl;
		String s;

		// bevor gefragt wird : evtl. kürzen für Arbeitsbereich
		if (!KURZ) {
			// && binds tighter than ||, so the dialog appears when orders exist and their count
			// differs from the matrix rows, or when xe is not the last column; for example 3
			// orders against 5 rows asks first, while an empty table with xe = mb - 1 imports at
			// once.
			if (m > 0 && m != mh || xe + 1 != mb)
				new ImExFrage(boss, 1, // importiere
						index, gM, 0, Math.min(mh - 1, ye), 0, Math.min(mb - 1, xe), AW);
			else
				KURZ = true; // sonst KURZ = direkte Vollmacht

		}

		if (KURZ) {
			Meldung tippf;
			float max = (float) 0.0; // größte Zahl in Ziffernblock
			// A negative ye means "up to the last matrix row".
			if (ye < 0)
				ye = mh - 1; // = bis max. zur letzten Auftragszeile

			// First pass only validates: for index 0 it checks columns xa+1 and xa+2, for index 1
			// columns xa and xa+1, and a negative result from boss.gibf aborts with a message
			// giving 1-based row and column.
			for (i = ya; i <= ye; i++)
				for (int j = xa; j <= xe; j++) {

					s = "" + boss.omat[i][j];
					if (s.length() > 0 && (j + index == xa + 1 | j + index == xa + 2)) {
						zahl = boss.gibf(s, 2);

						if (zahl < 0) {
							tippf = new Meldung(boss, "Formatfehler in Austauschmatrix: Zeile " + (i + 1)
									+ " , Spalte " + (j + 1));
							// sprache 1 switches the message to English.
							if (boss.sprache == 1)
								tippf = new Meldung(boss, "Wrong format in exchange matrix: line " + (i + 1)
										+ " , column " + (j + 1));
							tippf.setVisible(true);
							return;
						}
						max = Math.max(max, zahl);
					} // if

				} // for j
					// beide Ziffernblöcke durchgegangen in Zeiten+Namen

			if (index == 0) { // Zeiten + Namen

				// This check runs before any order is touched, so a value above 9999.99 leaves
				// Tab.orders unchanged.
				if (max > 9999.99) {
					boss.wertzugroß();
					return;
				}

				// beide Ziffernblöcke gingen OK (also max <= 9999.99)

				for (i = ya; i <= ye && (m <= 0 || i != m); i++) {

					// With existing orders the loop stops at row m, so only existing orders are
					// updated; with an empty table it reads every row from ya to ye.
					boolean ok = false;
					float ta = (float) 0.0, tb = (float) 0.0;
					s = "";

					// Column xa holds the name, xa+1 time A and xa+2 time B; an empty cell leaves
					// that time at 0, and a row with both cells empty creates no order.
					s = "" + boss.omat[i][xa + 1];

					if (s.length() > 0) {
						ta = boss.gibf(s, 2); // nicht -1 möglich
						ok = true;
					}

					s = "" + boss.omat[i][xa + 2];

					if (s.length() > 0) {
						tb = boss.gibf(s, 2);
						ok = true;
					}

					// In Tab.Aufträge:

					if (ok) {

						Auftrag au;
						// New orders are numbered size+1 at creation, giving 1, 2, 3 in import
						// order; existing orders keep their object and only get new times.
						if (m == 0) // ergo = 0
							au = new Auftrag(Tab.orders.size() + 1, ta, tb);
						else
							// vorhandene Aufträge: nur Zeiten übernehmen
						{
							au = (Auftrag) Tab.orders.elementAt(i);
							au.a = ta;
							au.b = tb;
						}

						// zua is 1 only when A is strictly shorter than B; a = 2, b = 5 gives 1,
						// while equal times give -1.
						if (au.a < au.b)
							au.zua = 1;
						else
							au.zua = -1;

						// The name is taken from column xa for new and existing orders alike.
						au.name = "" + boss.omat[i][xa]; // immer modifi-
															// zieren

						if (m == 0)
							Tab.orders.add(au);
						else
							Tab.orders.setElementAt(au, i);

					} // if (ok)

				} // for (i)

			} // if (index == 0)

			else if (index == 1) { // nur zeiten

				if (max > 9999.99) {
					boss.wertzugroß();
					return;
				}

				// beide Ziffernblöcke gingen OK (also max <= 9999.99)

				for (i = ya; i <= ye && (m <= 0 || i != m); i++) {

					boolean ok = false;
					float ta = (float) 0.0, tb = (float) 0.0;
					s = "";

					// Without a name column the times sit one column further left than in the
					// names+times layout.
					s = "" + boss.omat[i][xa]; // ! xa, weil nur RZZs importiert
												// werden sollen

					if (s.length() > 0) {
						ta = boss.gibf(s, 2); // nicht -1 möglich
						ok = true;
					}

					s = "" + boss.omat[i][xa + 1];

					if (s.length() > 0) {
						tb = boss.gibf(s, 2);
						ok = true;
					}

					// In Tab.Aufträge:

					if (ok) {

						Auftrag au;
						if (m == 0) // ergo = 0
							au = new Auftrag(Tab.orders.size() + 1, ta, tb);
						else
							// vorhandene Aufträge: nur Zeiten übernehmen
						{
							au = (Auftrag) Tab.orders.elementAt(i);
							au.a = ta;
							au.b = tb;
						}

						// Same rule as above: zua = 1 only for a < b.
						if (au.a < au.b)
							au.zua = 1;
						else
							au.zua = -1;

						// Namen nicht modifizieren

						if (m == 0)
							Tab.orders.add(au);
						else
							Tab.orders.setElementAt(au, i);

					} // if (ok)

				} // for (i)

			} // else = if (index == 1)

			// Recomputes after either import branch; the early returns on bad or oversized values
			// skip it.
			Tab.rechne();

		} // KURZ

	} // importiere

	void exportiere(boolean KURZ, int index, boolean gM, int ya, int ye, int xa, int xe, int AW)
	// KURZ (nicht öfter)
	{
		int i, m = Tab.orders.size(), mh = boss.omat.length, mb = boss.omat[0].length;
		sbid b;

		// & binds tighter than |, so the dialog appears when the range leaves the matrix, or when
		// gM is set and the range is smaller than the full matrix.
		if (!KURZ)
			if (ye >= mh | xe >= mb | gM & (ye < mh - 1 | xe < mb - 1))

				// bevor gefragt wird : evtl. kürzen für AW-XW
				new ImExFrage(boss, 2, // exportiere
						index, gM, 0, Math.min(mh - 1, ye), 0, Math.min(mb - 1, xe), AW);
			else
				KURZ = true;

		// sonst KURZ = direkte Vollmacht

		if (KURZ) {

			if (index == 0) { // Beginn/Ende A

				// alle gehen munter von ya .. ye bzw. .. mh
				for (i = ya; i <= ye && i != mh; i++) {

					Auftrag au = (Auftrag) Tab.orders.elementAt(i);

					// Equal start and end are written as empty cells; otherwise values are
					// formatted by sbid with 2 digits.
					if (au.as == au.ae) {
						boss.omat[i][0] = "";

						// A one-column matrix receives only the start value.
						if (mb != 1)
							boss.omat[i][1] = "";
					}

					else {
						b = new sbid("" + au.as, 2);
						boss.omat[i][0] = "" + b;

						if (mb != 1) {
							b = new sbid("" + au.ae, 2);
							boss.omat[i][1] = "" + b;
						}
					} // else

				} // for (i)

			} // if (index == 0)

			else if (index == 1) { // Beginn/Ende B

				// alle gehen munter von ya .. ye bzw. .. mh
				for (i = ya; i <= ye && i != mh; i++) {

					Auftrag au = (Auftrag) Tab.orders.elementAt(i);

					if (au.bs == au.be)
					{
						boss.omat[i][0] = "";

						if (mb != 1)
							boss.omat[i][1] = "";
					}

					else {
						b = new sbid("" + au.bs, 2);
						boss.omat[i][0] = "" + b;

						if (mb != 1) {
							b = new sbid("" + au.be, 2);
							boss.omat[i][1] = "" + b;
						}
					} // else

				} // for (i)

			} // if (index == 1)

			else if (index == 2) { // alle Daten

				// alle gehen munter von ya .. ye bzw. .. mh
				for (i = ya; i <= ye && i != mh; i++) {

					Auftrag au = (Auftrag) Tab.orders.elementAt(i);

					// Full layout is name, a, b, A start, A end, B start, B end in columns 0 to 6;
					// every step checks mb, and continue ends the row once the last existing
					// column is written, so mb = 5 fills columns 0 to 4.
					boss.omat[i][0] = "" + au.name;

					if (mb != 1) {
						b = new sbid("" + au.a, 2);
						boss.omat[i][1] = "" + b;

						if (mb != 2) {
							b = new sbid("" + au.b, 2);
							boss.omat[i][2] = "" + b;

							if (mb != 3) {
								if (au.as == au.ae) {
									boss.omat[i][3] = "";
									if (mb == 4)
										continue;
									boss.omat[i][4] = "";
									if (mb == 5)
										continue;

								}
								else {
									b = new sbid("" + au.as, 2);
									boss.omat[i][3] = "" + b;

									if (mb == 4)
										continue;
									b = new sbid("" + au.ae, 2);
									boss.omat[i][4] = "" + b;

									if (mb == 5)
										continue;

								} // else

								if (au.bs == au.be) {
									boss.omat[i][5] = "";

									if (mb != 6)
										boss.omat[i][6] = "";
								}

								else {
									b = new sbid("" + au.bs, 2);
									boss.omat[i][5] = "" + b;

									if (mb != 6) {
										b = new sbid("" + au.be, 2);
										boss.omat[i][6] = "" + b;
									}
								} // else

							} // if

						} // if

					} // if

				} // for (i)

			} // if (index == 2)

			// Passes the written range to boss.omatpunkte, then shows a Tauschmatrix window.
			boss.omatpunkte(xa, xe, ya, ye);

			Tauschmatrix swapthing = new Tauschmatrix(boss, true);
			swapthing.setVisible(true);
			return;

		} // KURZ

	} // exportiere

	void belegeTauscher_xyl_i() {
		Tauscher Tr;

		// yl -1 and xl give the descriptor extents: 3 columns for name, A and B, and 2 columns for
		// the times-only import.
		Tr = (Tauscher) TauschersI.elementAt(0);
		Tr.yl = -1;
		Tr.xl = 3;
		Tr.max = -1;

		Tr = (Tauscher) TauschersI.elementAt(1);
		Tr.yl = -1;
		Tr.xl = 2;
		Tr.max = -1;

	} // belegeTauscher_xyl_i

	void belegeTauscher_xyl_e() {
		Tauscher Tr;

		Tr = (Tauscher) TauschersE.elementAt(0); // Anfang A + Ende A
		// Export extents follow the current order count; 2 columns for a start/end pair, and 7 for
		// the full layout written by exportiere index 2.
		Tr.yl = Tab.orders.size();
		Tr.xl = 2;
		Tr.max = -1;

		Tr = (Tauscher) TauschersE.elementAt(1); // Anfang B + Ende B
		Tr.yl = Tab.orders.size();
		Tr.xl = 2;
		Tr.max = -1;

		Tr = (Tauscher) TauschersE.elementAt(2); // alles
		Tr.yl = Tab.orders.size();
		Tr.xl = 7;
		Tr.max = -1;

	} // belegeTauscher_xyl_e

	public void actionPerformed(ActionEvent e) {

		if (e.getSource() instanceof KButton) {
			// ein Klick auf

			if (e.getSource() == del)
				// dem Löschknopf

			{
				// Confirmation is only asked when orders exist; the dialog is placed 330 pixels
				// left of boss's right edge.
				if (Tab.orders.size() > 0) {
					Point oe = boss.getLocationOnScreen();
					oe.x += boss.getWidth() - 330;
					Nachfrage wegdamit = new Nachfrage(boss, "alle Aufträge löschen", true, oe, 19);
					if (boss.sprache == 1)
						wegdamit = new Nachfrage(boss, "delete all jobs", true, oe, 19);
					wegdamit.setVisible(true);
				} // if (>0)

			} // del

			else if (e.getSource() == ob)
				// dem Pfeil oben (= zurück !)

			{

				// The upper arrow steps back (-1), the lower one forward (1).
				Tab.nav(-1);
			} // else

			else if (e.getSource() == ub)
				// Pfeil unten

			{
				Tab.nav(1);
			} // else

			else if (e.getSource() == lb_bi)
				// linke Bild-rolle

			{
				bild.nav(-1);

			} // if (lb_bi)

			else if (e.getSource() == rb_bi)
				// rechter Bild-Knopf

			{
				bild.nav(1);

			} // if (rb_bi)

		} // if (KButton)

		else if (e.getSource() instanceof JTextField) {

			boolean ok = true;

			// Span input: commas become dots, leading zeros are stripped while keeping at least
			// one character, and parse failure becomes -1; for example "0,456" becomes ".456",
			// parses to 0.456 and is stored as 0.46.
			String s = spaTF.getText().trim();

			s = s.replace(',', '.'); // getDouble:
			// 1,5 wird 1.5

			float xf = (float) 0.;
			// führende Nullen entfernen
			if (s.length() > 1) {
				String s1 = s.substring(0, 1);
				if (s1.equals("0"))
					do {
						if (s.length() < 2)
							break;
						s = s.substring(1, s.length());
						s1 = s.substring(0, 1);
					}
					while (s1.equals("0"));
			}

			try {
				xf = (float) Double.parseDouble(s);
			}

			catch (NumberFormatException n) {
				xf = -1;
			}

			// Non-positive values are rejected with a beep and focus returns to the field; values
			// above Tab.cycleTime are clamped to it.
			if (xf <= 0)
				ok = false;
			else if (xf > Tab.cycleTime)
				xf = Tab.cycleTime;

			if (!ok) {
				boss.piep(3);
				spaTF.requestFocus();
			}

			else {
				// Rounds to two decimals before the value reaches bild.xspa and is shown again in
				// the field.
				xf = (float) (0.01 * Math.rint(100 * xf));
				spaTF.setText("" + xf);
				bild.xspa = xf;
				bild.repaint();

			} // else

		} // else (JTextField)

	} // actionPerformed

	public void itemStateChanged(ItemEvent e) {
		// die togglebox für Gesamtgraph

		if (e.getSource() == jcb) {

			// When "alles" is checked, span entry is disabled and the field shows ZZ; when
			// cleared, it shows the current bild.xspa.
			all = jcb.isSelected();
			spaTF.setEnabled(!all);
			mx.setEnabled(!all);
			if (all)
				spaTF.setText("" + ZZ);
			else
				spaTF.setText("" + bild.xspa); // Schrittweite
			bild.repaint();

		} // jcb

		else if (e.getSource() == rang) {
			// Stores the rank-sort flag and repaints Tab so the table is redrawn.
			nrang = rang.isSelected();
			Tab.repaint();

		} // rang

	} // itemStateChanged

	public void widel() {

		// Replaces the order list with an empty Vector and recomputes, so a later import sees m =
		// 0 and creates new orders.
		Tab.orders = new Vector(8, 1);
		Tab.rechne();

	} // widel

} // PP5
