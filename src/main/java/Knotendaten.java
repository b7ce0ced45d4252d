/*
 * Edits a cloned copy of the display panel's node list in a window that shows five node rows at a
 * time. A scrollbar picks the first node shown, and on-screen digit buttons type into the active
 * row. OK checks the filled rows, copies the clone back into the DPanel, grows the drawing area to
 * fit the largest coordinates and refreshes the display. Cancel or closing the window drops the
 * clone. The menus add or delete nodes, and they import node data from, or export distance and
 * path matrices to, the shared exchange matrix. The fields a (node count), alterWert (node number
 * in the top row) and AKA (number of the active node) must stay in step, because AKA minus the
 * scrollbar value gives the active row's index in kpans.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.WindowConstants;

/**
 * Handles its own button, menu, scrollbar, key and window events. Most dialogs it opens receive
 * this frame so they can call back into importiere, exportiere, lökno, kndaz or the row panels.
 */
public class Knotendaten extends JFrame implements ActionListener, WindowListener, AdjustmentListener, KeyListener {

	/**
	 * Working copy cloned from Dis.Gr in the constructor. All edits go here, and only OK copies it
	 * back, so Cancel leaves the displayed graph unchanged.
	 */
	Graph2 Grk;
	DPanel Dis;
	JPanel
			Nord,
			Mitte, Süd, Süda, Südb;
	Knotenpanel kpan1, kpan2, kpan3, kpan4, kpan5;
	Font fmenu = new Font("Arial", Font.PLAIN, 12);
	static Font
			f14p = new Font("Times New Roman", Font.PLAIN, 14);
	MenuBar kdbar = new MenuBar();
	MenuItem edazu, xdazu, weg, tauschD1, tauschD2, tauschD3, erkl;
	KButton z1, z2, z3, z4,
			z5, z6, z7, z8,
			z9, z0, back, minus, bu_name,
			bu_angebot, bu_nachfrage, bu_faz, bu_saz, bu_sz, bu_ko1, bu_ko2;
	JButton ok, ab;
	JScrollBar scb = new JScrollBar(JScrollBar.VERTICAL);
	/**
	 * a tracks Grk.Knoten.size() after every add or delete. alterWert is the last accepted
	 * scrollbar value, i.e. the 1-based number of the node in the top row. AKA is the 1-based
	 * number of the active node. minBreite collects the widest preferred header-button width.
	 */
	int a = 0, tabstart = 1, alterWert = 1, AKA = 1, minBreite = 0;
	/**
	 * Holds the five row panels in screen order, so kpans.elementAt(AKA - scrollbar value) is the
	 * active row.
	 */
	Vector kpans = new Vector(5, 0);
	boolean aktiv = true, eng = false;
	/**
	 * The positions in TauschersI match the index cases in importiere (0 coordinates, 1 names, 2
	 * supplies, 3 demands, 4 time values, 5 and 6 costs). The positions in TauschersE match
	 * exportiere (0 distances, 1 path matrix).
	 */
	Vector TauschersI = new Vector(2, 1), TauschersE = new Vector(2, 1);

	Knotendaten(DPanel DM) {
		super(" Knotendaten - Fenster");

		// Sprache abfragen
		if (DM.theApp.sprache == 1)
			eng = true;

		Dis = DM;
		if (eng) {

			// amEnglish:
			setTitle(" Node data window");
			TauschersI.add(new Tauscher("Coordinats x,y"));
			TauschersI.add(new Tauscher("Names"));
			TauschersI.add(new Tauscher("Supplies"));
			TauschersI.add(new Tauscher("Demands"));
			TauschersI.add(new Tauscher("Savings time values"));
			TauschersI.add(new Tauscher("Costs#1"));
			TauschersI.add(new Tauscher("Costs#2"));
			TauschersE.add(new Tauscher("Distances"));
			TauschersE.add(new Tauscher("Path matrix"));

		} else {

			// amDeutsch:
			TauschersI.add(new Tauscher("Koordinaten x,y"));
			TauschersI.add(new Tauscher("Namen"));
			TauschersI.add(new Tauscher("Angebote"));
			TauschersI.add(new Tauscher("Bedarfe"));
			TauschersI.add(new Tauscher("Savingszeiten"));
			TauschersI.add(new Tauscher("Kosten1"));
			TauschersI.add(new Tauscher("Kosten2"));
			TauschersE.add(new Tauscher("Entfernungen"));
			TauschersE.add(new Tauscher("Wegematrix"));

		}

		// clone Graph
		Grk = (Graph2) Dis.Gr.klon();
		addWindowListener(this);
		addKeyListener(this);
		getContentPane().setLayout(new BorderLayout(5, 5));
		// Closing is routed through windowClosing to machzu, so the main window's controls are
		// re-enabled on every way out.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		if (!DM.theApp.Mac)
			setResizable(false);
		// Nord =====================
		Nord = new InsPanel(4, 0, 0, 0);
		JLabel Nrlab = new JLabel("      Nr.            ");
		if (eng)
			Nrlab = new JLabel("      No.            ");
		Nrlab.setFont(f14p);
		Nrlab.setForeground(Color.black);
		bu_angebot = new KButton("Angebot", 5, 5, 1, 1);
		if (eng)
			bu_angebot = new KButton("Supply", 5, 5, 1, 1);
		bu_angebot.setFont(f14p);
		bu_angebot.addActionListener(this);
		bu_nachfrage = new KButton("Bedarf", 5, 5, 1, 1);
		if (eng)
			bu_nachfrage = new KButton("Demand", 5, 5, 1, 1);
		bu_nachfrage.setFont(f14p);
		bu_nachfrage.addActionListener(this);
		bu_faz = new KButton("fr.Ank", 5, 5, 1, 1);
		if (eng)
			bu_faz = new KButton("Earliest", 5, 5, 1, 1);
		bu_faz.setFont(f14p);
		bu_faz.addActionListener(this);
		bu_saz = new KButton("sp.Ank", 5, 5, 1, 1);
		if (eng)
			bu_saz = new KButton("Latest", 5, 5, 1, 1);
		bu_saz.setFont(f14p);
		bu_saz.addActionListener(this);
		bu_sz = new KButton(" StZ ", 5, 5, 1, 1);
		if (eng)
			bu_sz = new KButton(" Stay ", 5, 5, 1, 1);
		bu_sz.setFont(f14p);
		bu_sz.addActionListener(this);
		bu_ko1 = new KButton("Kosten1", 5, 4, 1, 1);
		if (eng)
			bu_ko1 = new KButton("Costs#1", 5, 4, 1, 1);
		bu_ko1.setFont(f14p);
		bu_ko1.addActionListener(this);
		bu_ko2 = new KButton("Kosten2", 5, 4, 1, 1);
		if (eng)
			bu_ko2 = new KButton("Costs#2", 5, 4, 1, 1);
		bu_ko2.setFont(f14p);
		bu_ko2.addActionListener(this);
		boolean altesLayout = false;
		if (altesLayout) {
			// Name- und Button-Leiste vorbereiten:
			GregorLabel lana = new GregorLabel(" Name ", 14);
			InsBox Nr = new InsBox(0, 0, 0, 0, 0);
			Nr.add(Box.createHorizontalStrut(5));
			Nr.add(lana);
			Nr.add(Box.createHorizontalStrut(19));
			Nr.add(bu_angebot);
			Nr.add(Box.createHorizontalStrut(8));
			Nr.add(bu_nachfrage);
			if (!eng)
				Nr.add(Box.createHorizontalStrut(13));
			if (eng)
				Nr.add(Box.createHorizontalStrut(8));
			Nr.add(bu_faz);
			if (!eng)
				Nr.add(Box.createHorizontalStrut(11));
			if (eng)
				Nr.add(Box.createHorizontalStrut(12));
			Nr.add(bu_saz);
			if (!eng)
				Nr.add(Box.createHorizontalStrut(15));
			if (eng)
				Nr.add(Box.createHorizontalStrut(14));
			Nr.add(bu_sz);
			if (!eng)
				Nr.add(Box.createHorizontalStrut(13));
			if (eng)
				Nr.add(Box.createHorizontalStrut(12));
			Nr.add(bu_ko1);
			Nr.add(Box.createHorizontalStrut(5));
			Nr.add(bu_ko2);
			Nord.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
			Nord.add(Nrlab);
			Nord.add(Nr);
		} else {
			// This branch builds the header: the number label on the left, the name label in the
			// centre and a seven-cell grid of column buttons on the right.
			GregorLabel lana = new GregorLabel("Name ", 14);
			String s = Nrlab.getText();
			// Drops the label's last two characters, e.g. "      Nr.            " loses two
			// trailing spaces to narrow the left column.
			Nrlab.setText(s.substring(0, s.length() - 2));
			InsPanel bulat = new InsPanel(0, 0, 3, 0);
			bulat.setLayout(new GridLayout(1, 7, 7, 5));
			bulat.add(bu_angebot);
			bulat.add(bu_nachfrage);
			bulat.add(bu_faz);
			bulat.add(bu_saz);
			bulat.add(bu_sz);
			bulat.add(bu_ko1);
			bulat.add(bu_ko2);
			// Tracks the widest preferred width over all seven header buttons in minBreite.
			Dimension dim = bu_angebot.getPreferredSize();
			minBreite = Math.max(minBreite, dim.width);
			dim = bu_nachfrage.getPreferredSize();
			minBreite = Math.max(minBreite, dim.width);
			dim = bu_faz.getPreferredSize();
			minBreite = Math.max(minBreite, dim.width);
			dim = bu_saz.getPreferredSize();
			minBreite = Math.max(minBreite, dim.width);
			dim = bu_sz.getPreferredSize();
			minBreite = Math.max(minBreite, dim.width);
			dim = bu_ko1.getPreferredSize();
			minBreite = Math.max(minBreite, dim.width);
			dim = bu_ko2.getPreferredSize();
			minBreite = Math.max(minBreite, dim.width);
			Nord.setLayout(new BorderLayout(0, 0));
			Nord.add("West", Nrlab);
			lana.setHorizontalAlignment(lana.CENTER);
			Nord.add("Center", lana);
			Nord.add("East", bulat);
		}
		getContentPane().add("North", Nord);
		// Ende Nord ================

		// Scrollbar
		a = Grk.Knoten.size();
		if (a < 5)
			a = 5;
		scb.setValues(1, 5, 1, a + 1);
		// Only the scrollbar needed the padded count; a must hold the real count for the rest of
		// the class.
		if (a == 5) // a wieder auf die tatsächliche Knotenzahl setzen
			a = Grk.Knoten.size();
		scb.addAdjustmentListener(this);
		scb.setBlockIncrement(5);
		getContentPane().add("West", scb);

		// Mitte
		Mitte = new JPanel();
		Mitte.setLayout(new GridLayout(5, 1, 5, 5));

		// Mitte belegen
		Knote kn = new Knote(20, 20);
		int i = 0;
		if (a > 0) {
			kn = (Knote) Grk.Knoten.elementAt(0);
			i = 1;
		}
		kpan1 = new Knotenpanel(this, kn, i);
		kpans.addElement(kpan1);
		kn = new Knote(20, 20);
		i = 0;
		if (a > 1) {
			kn = (Knote) Grk.Knoten.elementAt(1);
			i = 2;
		}
		kpan2 = new Knotenpanel(this, kn, i);
		kpans.addElement(kpan2);
		kn = new Knote(20, 20);
		i = 0;
		if (a > 2) {
			kn = (Knote) Grk.Knoten.elementAt(2);
			i = 3;
		}
		kpan3 = new Knotenpanel(this, kn, i);
		kpans.addElement(kpan3);
		kn = new Knote(20, 20);
		i = 0;
		if (a > 3) {
			kn = (Knote) Grk.Knoten.elementAt(3);
			i = 4;
		}
		kpan4 = new Knotenpanel(this, kn, i);
		kpans.addElement(kpan4);
		kn = new Knote(20, 20);
		i = 0;
		if (a > 4) {
			kn = (Knote) Grk.Knoten.elementAt(4);
			i = 5;
		}
		kpan5 = new Knotenpanel(this, kn, i);
		kpans.addElement(kpan5);
		Mitte.add(kpan1);
		Mitte.add(kpan2);
		Mitte.add(kpan3);
		Mitte.add(kpan4);
		Mitte.add(kpan5);
		getContentPane().add("Center", Mitte);
		// Ende Mitte ====================

		// Zehnertastenfeld:
		Süd = new JPanel();
		Süd.setLayout(new GridLayout(2, 1, 5, 0));
		Süda = new JPanel();
		Süda.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 3));
		z1 = new KButton("1");
		Süda.add(z1);
		z1.addActionListener(this);
		z2 = new KButton("2");
		Süda.add(z2);
		z2.addActionListener(this);
		z3 = new KButton("3");
		Süda.add(z3);
		z3.addActionListener(this);
		z4 = new KButton("4");
		Süda.add(z4);
		z4.addActionListener(this);
		z5 = new KButton("5");
		Süda.add(z5);
		z5.addActionListener(this);
		z6 = new KButton("6");
		Süda.add(z6);
		z6.addActionListener(this);
		z7 = new KButton("7");
		Süda.add(z7);
		z7.addActionListener(this);
		z8 = new KButton("8");
		Süda.add(z8);
		z8.addActionListener(this);
		z9 = new KButton("9");
		Süda.add(z9);
		z9.addActionListener(this);
		z0 = new KButton("0");
		Süda.add(z0);
		z0.addActionListener(this);
		// Empty panel acts as a gap between the digit 0 and the backspace button.
		Süda.add(new JPanel());
		back = new KButton("<");
		Süda.add(back);
		back.addActionListener(this);
		Süd.add(Süda);
		Südb = new JPanel();
		Südb.setLayout(new FlowLayout(FlowLayout.CENTER, 50, 5));
		ok = new JButton("OK");
		ok.addActionListener(this);
		Südb.add(ok);
		ab = new JButton("Abbruch");
		if (eng)
			ab = new JButton("Cancel");
		ab.addActionListener(this);
		Südb.add(ab);
		Süd.add(Südb);
		getContentPane().add("South", Süd);
		// Ende Süd =======================

		// Menu ===========================
		kdbar.setFont(fmenu);
		Menu Knmenu = new Menu("Knoten");
		if (eng)
			Knmenu = new Menu("Node(s)");
		Knmenu.setFont(fmenu);
		edazu = new MenuItem("1 Knoten dazu");
		if (eng)
			edazu = new MenuItem("Add 1 node");
		edazu.setFont(fmenu);
		edazu.addActionListener(this);
		Knmenu.add(edazu);
		xdazu = new MenuItem("x  Knoten dazu");
		if (eng)
			xdazu = new MenuItem("Add several nodes");
		xdazu.setFont(fmenu);
		xdazu.addActionListener(this);
		Knmenu.add(xdazu);
		weg = new MenuItem("Knoten löschen");
		if (eng)
			weg = new MenuItem("Delete node");
		weg.setFont(fmenu);
		weg.addActionListener(this);
		Knmenu.add(weg);
		kdbar.add(Knmenu);
		Menu tauschmenüD = new Menu("Austauschmatrix (AM)");
		if (eng)
			tauschmenüD = new Menu("Exchange matrix (EM)");
		tauschmenüD.setFont(fmenu);
		tauschD1 = new MenuItem("AM zeigen/einrichten");
		if (eng)
			tauschD1 = new MenuItem("Show/resize EM");
		tauschD1.setFont(fmenu);
		// Showing or resizing the exchange matrix is handled by the application object, not by
		// this window.
		tauschD1.addActionListener(Dis.theApp);
		tauschmenüD.add(tauschD1);
		tauschD2 = new MenuItem("Datenimport aus AM");
		if (eng)
			tauschD2 = new MenuItem("Import data from EM");
		tauschD2.setFont(fmenu);
		tauschD2.addActionListener(this);
		tauschmenüD.add(tauschD2);
		tauschD3 = new MenuItem("Datenexport zur AM");
		if (eng)
			tauschD3 = new MenuItem("Export data to EM");
		tauschD3.setFont(fmenu);
		tauschD3.addActionListener(this);
		tauschmenüD.add(tauschD3);
		kdbar.add(tauschmenüD);
		Menu Hmenu = new Menu("Hilfe");
		if (eng)
			Hmenu = new Menu("Help");
		Hmenu.setFont(fmenu);
		erkl = new MenuItem("Variablen erklären");
		if (eng)
			erkl = new MenuItem("Explain variables");
		erkl.setFont(fmenu);
		erkl.addActionListener(this);
		Hmenu.add(erkl);
		kdbar.add(Hmenu);
		setMenuBar(kdbar);
		// Ende Menu =======================
		// Größe
		setSize(595, 300);
		// Koordinatencheck
		koortest();
		pack();

	}

	// import Tauscher
	void importiere(boolean KURZ, int index, boolean gM, int ya, int ye,
			int xa, int xe, int AW) {
		Toolbox boss = Dis.theApp;
		int mh = boss.omat.length, mb = boss.omat[0].length;
		// If the range goes past the matrix, or the whole matrix was requested but the range is
		// smaller, the clamped range is handed to ImExFrage and nothing is imported here.
		// Otherwise the import runs directly.
		if (KURZ == false)
			if (ye >= mh | xe >= mb | (gM & (ye < mh - 1 | xe < mb - 1)))
				new ImExFrage(this, 1, index, gM, 0, Math.min(mh - 1, ye), 0,
						Math.min(mb - 1, xe), AW);
			else
				KURZ = true;
		if (KURZ) {
			// Werte prüfen und Maxima ermitteln
			int max = 0, maxY = 0, z = 0;
			for (int i = ya; i <= ye; i++)
				for (int j = xa; j <= xe; j++)
					if (index != 1) {
						String s = "" + boss.omat[i][j];
						if (s.length() > 0) {
							z = boss.gibi(s);
							// A negative parse result counts as a format error, except the text
							// "inf" in the Costs#1 import. The message gives 1-based line and
							// column.
							if (z < 0 & (index != 5 | !s.equals("inf"))) {
								Meldung tippf = new Meldung(this,
										"Formatfehler in Austauschmatrix: Zeile "
												+ (i + 1) + " , Spalte "
												+ (j + 1));
								if (boss.sprache == 1)
									tippf = new Meldung(
											this,
											"Wrong format in exchange matrix: line "
													+ (i + 1) + " , column "
													+ (j + 1));
								tippf.setVisible(true);
								return;
							}
							// For coordinates, the second column feeds maxY and the first feeds
							// max, e.g. cells "300","150" give max 300 and maxY 150.
							if (index < 2 & j == xa + 1)
								maxY = Math.max(maxY, z);
							else
								max = Math.max(max, z);
						}
					}
			Knote kn;
			if (index == 0) { // KOORDINATEN
				// These limits equal the caps OK applies to the drawing area width (4000) and
				// height (2000).
				if (max > 4000 | maxY > 2000) {
					boss.wertzugroß();
					return;
				}
				// The graph extents only grow here, so shrinking coordinates keeps the previous
				// maximum.
				Grk.maxX = Math.max(Grk.maxX, max);
				Grk.maxY = Math.max(Grk.maxY, maxY);
				for (int i = ya; i <= ye; i++) {
					kn = (Knote) Grk.Knoten.elementAt(i);
					String s = "" + boss.omat[i][xa];
					// An empty cell resets the coordinate to 20, the same default used for new
					// nodes.
					if (s.length() > 0)
						kn.x = boss.gibi(s);
					else
						kn.x = 20;
					// The y value is read only when the range spans at least two columns;
					// otherwise y keeps its old value.
					if (xe > xa) {
						s = "" + boss.omat[i][xa + 1];
						if (s.length() > 0)
							kn.y = boss.gibi(s);
						else
							kn.y = 20;
					}
				}
			} else if (index == 1) { // NAMEN
				for (int i = ya; i <= ye; i++) {
					kn = (Knote) Grk.Knoten.elementAt(i);
					kn.name = "" + boss.omat[i][xa];
				}
			} else if (index >= 2 & index <= 6) {
				// A single limit of 999999 covers supplies, demands, time values and both costs.
				if (max > 999999) {
					boss.wertzugroß();
					return;
				}
				for (int i = ya; i <= ye; i++) {
					kn = (Knote) Grk.Knoten.elementAt(i);
					String s = "" + boss.omat[i][xa];
					z = 0;
					// "inf" passed validation only for Costs#1, so only that branch maps it, to
					// 1000000000.
					if (index == 5 & s.equals("inf"))
						z = 1000000000;
					else if (s.length() > 0)
						z = boss.gibi(s);
					if (index == 2)
						kn.Angebot = z;
					else if (index == 3)
						kn.Nachfrage = z;
					else if (index == 4) {
						kn.a = z;
						if (xa != xe) {
							s = "" + boss.omat[i][xa + 1];
							z = 0;
							if (s.length() > 0)
								z = boss.gibi(s);
							kn.b = z;
							if (xa + 1 != xe) {
								s = "" + boss.omat[i][xa + 2];
								z = 0;
								if (s.length() > 0)
									z = boss.gibi(s);
								kn.s = z;
							}
						}
					} else if (index == 5)
						kn.Ko1 = z;
					else if (index == 6)
						kn.Ko2 = z;
				}
			}
			// Erledigt. Anzeige korrigieren:
			if (kpan1.i != 0)
				kpan1.neu(alterWert);
			if (kpan2.i != 0)
				kpan2.neu(alterWert + 1);
			if (kpan3.i != 0)
				kpan3.neu(alterWert + 2);
			if (kpan4.i != 0)
				kpan4.neu(alterWert + 3);
			if (kpan5.i != 0)
				kpan5.neu(alterWert + 4);
		}
	}

	// export Tauscher
	void exportiere(boolean KURZ, int index, boolean gM, int ya, int ye,
			int xa, int xe, int AW) {
		Toolbox boss = Dis.theApp;
		int mh = boss.omat.length, mb = boss.omat[0].length;
		if (KURZ == false)
			if (ye >= mh | xe >= mb | (gM & (ye < mh - 1 | xe < mb - 1)))
				new ImExFrage(boss, 2, index, gM, 0, Math.min(mh - 1, ye), 0,
						Math.min(mb - 1, xe), AW);
			else
				KURZ = true;
		if (KURZ) {
			// Distance and predecessor arrays are indexed from 1, so matrix cell [i][j] receives
			// the entry for nodes i+1 and j+1.
			if (index == 0) { // Entfernungen
				// The wait cursor is set on both windows around berechneEntfer, which recomputes
				// the matrices before they are copied.
				boss.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				boss.DModul.Ost2.berechneEntfer();
				for (int i = ya; i <= ye; i++)
					for (int j = xa; j <= xe; j++)
						boss.omat[i][j] = ""
								+ boss.DModul.Ost2.entfer[i + 1][j + 1];
				boss.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			} else if (index == 1) { // Wegematrix
				boss.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				boss.DModul.Ost2.berechneEntfer();
				for (int i = ya; i <= ye; i++)
					for (int j = xa; j <= xe; j++)
						boss.omat[i][j] = ""
								+ boss.DModul.Ost2.vorg[i + 1][j + 1];
				boss.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}

			// Erledigt, Anzeigen updaten.
			Tauschmatrix swapthing = new Tauschmatrix(this, true);
			swapthing.setVisible(true);
		}
	} // ende export Tauscher

	// initialisiere Importer/Exportiertabelle für Knoten
	void belegeTauscher_xyl_i() {
		int kns = Grk.Knoten.size();
		Tauscher Tr = (Tauscher) TauschersI.elementAt(0);
		Tr.yl = kns;
		Tr.xl = 2;
		Tr.max = -1;
		Tr = (Tauscher) TauschersI.elementAt(1);
		Tr.yl = kns;
		Tr.xl = 1;
		Tr.max = -1;
		Tr = (Tauscher) TauschersI.elementAt(2);
		Tr.yl = kns;
		Tr.xl = 1;
		Tr.max = -1;
		Tr = (Tauscher) TauschersI.elementAt(3);
		Tr.yl = kns;
		Tr.xl = 1;
		Tr.max = -1;
		Tr = (Tauscher) TauschersI.elementAt(4);
		Tr.yl = kns;
		Tr.xl = 3;
		Tr.max = -1;
		Tr = (Tauscher) TauschersI.elementAt(5);
		Tr.yl = kns;
		Tr.xl = 1;
		Tr.max = -1;
		Tr = (Tauscher) TauschersI.elementAt(6);
		Tr.yl = kns;
		Tr.xl = 1;
		Tr.max = -1;
	}

	// initialisiere Importer/Exportiertabelle für Kanten
	void belegeTauscher_xyl_e() {
		// Both export descriptors are square over the committed graph's node count, matching the
		// n-by-n distance and path matrices.
		Toolbox boss = Dis.theApp;
		Tauscher Tr = (Tauscher) TauschersE.elementAt(0);
		Tr.yl = boss.DModul.Gr.Knoten.size();
		Tr.xl = boss.DModul.Gr.Knoten.size();
		Tr.max = -1; // Maximum undefiniert
		Tr = (Tauscher) TauschersE.elementAt(1);
		Tr.yl = boss.DModul.Gr.Knoten.size();
		Tr.xl = boss.DModul.Gr.Knoten.size();
		Tr.max = -1; // Maximum undefiniert
	}

	// Koordinaten außerhalb der Zeichenfläche rot markieren
	void koortest() {
		Knote kni;
		boolean rot;
		int kps = kpans.size();
		// Walks the rows in screen order and stops at the first empty one, because empty rows only
		// ever follow filled ones.
		for (int ki = 0; ki < kps; ki++) {
			int i = ((Knotenpanel) kpans.elementAt(ki)).i;
			if (i == 0)
				return; // leeres Panel: keine weiteren Knoten
			kni = (Knote) Grk.Knoten.elementAt(i - 1);
			rot = false;
			// A coordinate is outside when it is below 0 or beyond the drawing area width ZFB (x)
			// or height ZFH (y).
			if (kni.x < 0 | kni.x > Dis.Mitte2.ZFB)
				rot = true;
			if (kni.y < 0 | kni.y > Dis.Mitte2.ZFH)
				rot = true;
			if (rot)
				((Knotenpanel) kpans.elementAt(ki)).koor.setForeground(Color.red);
			else
				((Knotenpanel) kpans.elementAt(ki)).koor.setForeground(Color.black);
		}
	}

	// aktuelle Eingabezeile per Tastatur wechseln
	public void keyPressed(KeyEvent e) {
		// v is the node number in the top row, so AKA - v is the active row 0..4.
		int v = scb.getValue();
		if (e.getKeyCode() == e.VK_DOWN) {
			if (AKA - v == 4) { // UNTERSTE KNOTENPANELZEILE aktiv?
				// The view scrolls down only while nodes remain below the bottom row (v < a - 4)
				// and all rows are valid. For a = 12 and v = 8, the bottom row already shows node
				// 12, so nothing happens.
				if (v < a - 4 && avvg())
					// Scrollbar verschieben:
					scb.setValue(v + 1);
			} else {
				// Eine Zeile weitergehen:
				if (a > (AKA - v) + 1)
					((Knotenpanel) (kpans.elementAt(AKA - v + 1))).Name
							.requestFocus();
			}
		} else if (e.getKeyCode() == e.VK_UP) {
			if (AKA - v == 0) { // OBERSTE KNOTENPANELZEILE aktiv?
				if (v > 1 && avvg())
					// Scrollbar verschieben:
					scb.setValue(v - 1);
			} else {
				// Eine Zeile zurueckgehen:
				((Knotenpanel) (kpans.elementAt(AKA - v - 1))).Name
						.requestFocus();
			}
		} else if (e.getKeyCode() == e.VK_PAGE_DOWN) {
			// Page down moves five rows but stops at a - 4, the last full page. For a = 20, v = 10
			// becomes 15, and v = 13 becomes 16.
			if (v < a - 8) {
				if (avvg())
					scb.setValue(v + 5);
			} else {
				if (avvg())
					scb.setValue(a - 4);
			}
		} else if (e.getKeyCode() == e.VK_PAGE_UP) {
			// Page up moves five rows but never goes below the first node.
			if (v > 5) {
				if (avvg())
					scb.setValue(v - 5);
			} else {
				if (avvg())
					scb.setValue(1);
			}
		}
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	public void actionPerformed(ActionEvent e) {
		String l;
		int v = scb.getValue();

		// Header buttons open a Gleichmacher with codes 2 to 8 in column order. The digit and
		// backspace buttons send their label to the active row through zD.
		if (e.getSource() instanceof KButton) {

			l = ((KButton) e.getSource()).getText();
			// Button

			KButton button = (KButton) e.getSource();
			if (l != " Name ") {
				if (button == bu_angebot) {
					Gleichmacher ichhabschnupfen = new Gleichmacher(this, 2);
					ichhabschnupfen.setVisible(true);
				} else if (button == bu_nachfrage) {
					Gleichmacher undhustensowieso = new Gleichmacher(this, 3);
					undhustensowieso.setVisible(true);
				} else if (button == bu_faz) {
					Gleichmacher auchmeinkopfbrummt = new Gleichmacher(this, 4);
					auchmeinkopfbrummt.setVisible(true);
				} else if (button == bu_saz) {
					Gleichmacher ichgehebesserheim = new Gleichmacher(this, 5);
					ichgehebesserheim.setVisible(true);
				} else if (button == bu_sz) {
					Gleichmacher undnehmeeinbad = new Gleichmacher(this, 6);
					undnehmeeinbad.setVisible(true);
				} else if (button == bu_ko1) {
					Gleichmacher undversuchenichtancbrzudenken = new Gleichmacher(
							this, 7);
					undversuchenichtancbrzudenken.setVisible(true);
				} else if (button == bu_ko2) {
					Gleichmacher wasjaohnehinnichtklappt = new Gleichmacher(
							this, 8);
					wasjaohnehinnichtklappt.setVisible(true);
				} else // jede andere Taste geht zum aktuellen Eingabefeld:
					((Knotenpanel) (kpans.elementAt(AKA - v))).zD(l);
			}
		} else if (e.getSource() instanceof JButton) {

			l = ((JButton) e.getSource()).getText();

			// Commit is refused while the flow-problem status 41 or 42 is set.
			if (l == "OK") {
				if (Dis.Ost2.status == 41
						| Dis.Ost2.status == 42) {
					Meldung gn = new Meldung(this,
							"Bitte erst 'Flussprobleme' verlassen.");
					gn.setVisible(true);
				} else {
					boolean weiter = true;
					// Only rows that hold a node are checked (a > row index), and checking stops
					// at the first row that fails.
					if (a > 0)
						if (!kpan1.numteSp())
							weiter = false;
					if (a > 1 && weiter)
						if (!kpan2.numteSp())
							weiter = false;
					if (a > 2 && weiter)
						if (!kpan3.numteSp())
							weiter = false;
					if (a > 3 && weiter)
						if (!kpan4.numteSp())
							weiter = false;
					if (a > 4 && weiter)
						if (!kpan5.numteSp())
							weiter = false;

					if (weiter) {
						// Kopie in den Graphen des DPanel übernehmen
						setVisible(false);
						// Dis.Gr gets a fresh clone, while the graph list slot at alterIndex gets
						// Grk itself.
						Dis.Gr = (Graph2) Grk.klon();
						Dis.Graphen.setElementAt(Grk,
								Dis.alterIndex);
						Dis.theApp.dGraphmenu.setEnabled(true);
						Dis.theApp.dZFGr.setEnabled(true);
						Dis.theApp.dKND.setEnabled(true);
						Dis.Mitte2.setBildeingabe(true);

						Dis.jcb.setEnabled(true);
						// und Zeichenflächengrenzen neu legen:
						dCanvas1 dc = Dis.Mitte2;
						// The & binds tighter than the |, so the width grows when maxX comes
						// within 10 of ZFB, or when ZF_ident is set and maxX exceeds the canvas
						// width. Example: ZFB 1000, maxX 1200 gives ZFB 1210, capped at 4000 and
						// raised at least to sw.
						if (dc.ZFB - 10 < Grk.maxX
								| dc.ZF_ident
								& Grk.maxX > dc.getWidth()) {
							dc.ZF_ident = false;
							dc.ZFB = Math.min(Grk.maxX + 10, 4000);
							dc.ZFB = Math.max(dc.ZFB, Dis.theApp.sw);
							// The drag rectangle's size and position are kept as percentages of
							// the new drawing area, e.g. paw 605 over ZFB 1210 gives 50.
							dc.dragRE_b = (int) (100.0 * dc.paw / dc.ZFB);
							dc.dragRE_POS.x = (int) (100.0 * dc.POS.x / dc.ZFB);
						}
						// Applies the same rule to the height, with the cap 2000 and the lower
						// bound sh.
						if (dc.ZFH - 10 < Grk.maxY
								| dc.ZF_ident
								& Grk.maxY > dc.getHeight()) {
							dc.ZF_ident = false;
							dc.ZFH = Math.min(Grk.maxY + 10, 2000);
							dc.ZFH = Math.max(dc.ZFH, Dis.theApp.sh);
							dc.dragRE_h = (int) (100.0 * dc.pah / dc.ZFH);
							dc.dragRE_POS.y = (int) (100.0 * dc.POS.y / dc.ZFH);
						}
						dispose();

						// Knotendaten fertig, ggf. Anzeige updaten:
						if (Dis.Ost2.status == 59)
							Dis.Ost2.DRM2.knd = true;
						else
							Dis.Ost2.DRM2.knd = false;
						Faden upd = new Faden(Dis.theApp, -1);
						upd.start();

					} else {
						// Three beeps mark a failed validation; the window stays open for
						// correction.
						Toolkit.getDefaultToolkit().beep();
						Toolkit.getDefaultToolkit().beep();
						Toolkit.getDefaultToolkit().beep();
					}
				}
			} else if (l == "Abbruch" | l == "Cancel")
				machzu();
		}

		else if (e.getSource() instanceof MenuItem) {
			l = ((MenuItem) e.getSource()).getLabel();
			MenuItem menuItem = (MenuItem) e.getSource();

			if (menuItem == erkl) {
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				String stit = "Hilfe: Knoten-Variablen erklären";
				if (eng)
					stit = "Help: Explain variables";
				TextFenster vars = new TextFenster(1, stit, this);
				vars.setVisible(true);
				// The help item stays disabled after the help window opens, so only one help
				// window can be opened from it.
				erkl.setEnabled(false);
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

			} else if (menuItem == edazu) {
				// When a background picture is loaded, adding nodes first asks for confirmation
				// (codes 5 and 6). Otherwise it adds one node directly or asks how many.
				if (Dis.mitBild) {
					Point loE1 = getLocationOnScreen();
					loE1.x += 100;
					Nachfrage trotzBild1 = new Nachfrage(this, "", true, loE1,
							5);
					trotzBild1.setVisible(true);
				} else
					// direkt addieren
					kndaz(1);
			} else if (menuItem == xdazu) {
				if (Dis.mitBild) {
					Point loE2 = getLocationOnScreen();
					loE2.x += 100;
					Nachfrage trotzBild2 = new Nachfrage(this, "", true, loE2,
							6);
					trotzBild2.setVisible(true);
				} else
					// Abfrage Anz:
					askforAnzahl();
			} else if (menuItem == weg) {
				// ein Knoten weniger:
				if (a > 0) {
					Point loE = getLocationOnScreen();
					loE.x += 100;
					Nachfrage loeschenKn = new Nachfrage(this, "Knoten " + AKA
							+ " löschen", true, loE, 4);
					loeschenKn.setVisible(true);
				}
			} else if (menuItem == tauschD2) {
				// import
				if (Dis.theApp.omat == null) {
					Meldung SOAD = new Meldung(this,
							"Bitte erst Austauschmatrix einrichten.");
					if (eng)
						SOAD = new Meldung(this,
								"Please configure exchange matrix first.");
					SOAD.setVisible(true);
				} else if (Grk.Knoten.size() == 0) {
					Meldung SOAD2 = new Meldung(this,
							"Bitte erst gewünschte Anzahl Knoten anlegen.");
					if (eng)
						SOAD2 = new Meldung(this,
								"Please enter needed nodes first.");
					SOAD2.setVisible(true);
				} else {
					belegeTauscher_xyl_i();
					Importeur elimp = new Importeur(
							Dis.KNDF, TauschersI, false);
				}
			} else if (menuItem == tauschD3) {
				// export
				if (Dis.theApp.omat == null) {
					Meldung SOAD = new Meldung(this,
							"Bitte erst Austauschmatrix einrichten.");
					if (eng)
						SOAD = new Meldung(this,
								"Please configure exchange matrix first.");
					SOAD.setVisible(true);
				} else if (Dis.theApp.DModul.Gr.Knoten.size() == 0) {
					Meldung SOAD2 = new Meldung(this,
							"Bitte erst gewünschte Anzahl Knoten mit Kanten/Pfeilen anlegen.");
					if (eng)
						SOAD2 = new Meldung(this,
								"Please enter needed nodes and edges/arcs first.");
					SOAD2.setVisible(true);
				} else {
					belegeTauscher_xyl_e();
					Importeur elimp = new Importeur(Dis.KNDF,
							TauschersE, true);
				}
			}
		}
	}

	// aktiven Knoten entfernen
	public void lökno() {
		Grk.markiere(AKA);
		Grk.löscheKnote();
		int v = scb.getValue();
		Knote kn = new Knote(20, 20);
		// a still holds the count from before the deletion here, so this branch runs when at least
		// six nodes remained before.
		if (a > 5) {
			a = Grk.Knoten.size();
			// scroller wieder anpassen
			scb.setValues(1, 5, 1, a + 1);
			// When not at the top, scrolling up one lets adjustmentValueChanged reload all rows
			// from the shortened list.
			if (v > 1) {
				scb.setValue(v - 1);
			} else { // Knotenpanelverschiebung:
				// At the top, each row from the active one downward takes over the next row's
				// content, and the bottom row reloads node 5. Example: with AKA 2, rows 2 to 4
				// copy rows 3 to 5.
				if (AKA < 2) {
					kpan1.kno = (Knote) Grk.Knoten.elementAt(0);
					kpan1.übernehme(kpan2);
				}
				if (AKA < 3) {
					kpan2.kno = (Knote) Grk.Knoten.elementAt(1);
					kpan2.übernehme(kpan3);
				}
				if (AKA < 4) {
					kpan3.kno = (Knote) Grk.Knoten.elementAt(2);
					kpan3.übernehme(kpan4);
				}
				if (AKA < 5) {
					kpan4.kno = (Knote) Grk.Knoten.elementAt(3);
					kpan4.übernehme(kpan5);
				}
				kpan5.kno = (Knote) Grk.Knoten.elementAt(4);
				kpan5.neu(5);
			}
		} else {
			// a is the count before deletion here. The row that held the last node is replaced by
			// an empty placeholder, and the rows at or after the deleted node reload their nodes.
			if (a == 1) {
				Mitte.remove(kpan1);
				kpan1 = new Knotenpanel(this, kn, 0);
				Mitte.add(kpan1, 0);
				Mitte.repaint();
				kpans.setElementAt(kpan1, 0);
			} else if (a == 2) {
				if (AKA == 1) {
					kpan1.kno = (Knote) Grk.Knoten.elementAt(0);
					kpan1.neu(1);
				}
				Mitte.remove(kpan2);
				kpan2 = new Knotenpanel(this, kn, 0);
				Mitte.add(kpan2, 1);
				Mitte.repaint();
				kpans.setElementAt(kpan2, 1);
			} else if (a == 3) {
				if (AKA < 3) {
					kpan1.kno = (Knote) Grk.Knoten.elementAt(0);
					kpan1.neu(1);
					kpan2.kno = (Knote) Grk.Knoten.elementAt(1);
					kpan2.neu(2);
				}
				Mitte.remove(kpan3);
				kpan3 = new Knotenpanel(this, kn, 0);
				Mitte.add(kpan3, 2);
				Mitte.repaint();
				kpans.setElementAt(kpan3, 2);
			} else if (a == 4) {
				if (AKA < 4) {
					kpan1.kno = (Knote) Grk.Knoten.elementAt(0);
					kpan1.neu(1);
					kpan2.kno = (Knote) Grk.Knoten.elementAt(1);
					kpan2.neu(2);
					kpan3.kno = (Knote) Grk.Knoten.elementAt(2);
					kpan3.neu(3);
				}
				Mitte.remove(kpan4);
				kpan4 = new Knotenpanel(this, kn, 0);
				Mitte.add(kpan4, 3);
				Mitte.repaint();
				kpans.setElementAt(kpan4, 3);
			} else if (a == 5) {
				if (AKA < 5) {
					kpan1.kno = (Knote) Grk.Knoten.elementAt(0);
					kpan1.neu(1);
					kpan2.kno = (Knote) Grk.Knoten.elementAt(1);
					kpan2.neu(2);
					kpan3.kno = (Knote) Grk.Knoten.elementAt(2);
					kpan3.neu(3);
					kpan4.kno = (Knote) Grk.Knoten.elementAt(3);
					kpan4.neu(4);
				}
				Mitte.remove(kpan5);
				kpan5 = new Knotenpanel(this, kn, 0);
				Mitte.add(kpan5, 4);
				Mitte.repaint();
				kpans.setElementAt(kpan5, 4);
			}
			a = Grk.Knoten.size();
		}
	} // /ende löschKn.

	// Anzahl Knoten hinzufügen
	public void kndaz(int Anz) {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		Knote kn;
		boolean java_bug = false;
		for (int i = 0; i < Anz; i++) {
			// Knoten dazu
			Grk.KnoteDazu(20, 20);
			if (a < 5) {
				kn = (Knote) Grk.Knoten.elementAt(a);
				if (a == 4) {
					Mitte.remove(kpan5);
					kpan5 = new Knotenpanel(this, kn, a + 1);
					Mitte.add(kpan5, a);
					kpans.setElementAt(kpan5, a);
				} else if (a == 3) {
					Mitte.remove(kpan4);
					kpan4 = new Knotenpanel(this, kn, a + 1);
					Mitte.add(kpan4, a);
					kpans.setElementAt(kpan4, a);
				} else if (a == 2) {
					Mitte.remove(kpan3);
					kpan3 = new Knotenpanel(this, kn, a + 1);
					Mitte.add(kpan3, a);
					kpans.setElementAt(kpan3, a);
				} else if (a == 1) {
					Mitte.remove(kpan2);
					kpan2 = new Knotenpanel(this, kn, a + 1);
					Mitte.add(kpan2, a);
					kpans.setElementAt(kpan2, a);
				} else if (a == 0) {
					Mitte.remove(kpan1);
					kpan1 = new Knotenpanel(this, kn, a + 1);
					Mitte.add(kpan1, a);
					kpans.setElementAt(kpan1, a);
					if (Anz == 1)
						i--;
				}
				Mitte.repaint();
			}
			a++;
		}
		// scroller wieder anpassen
		if (a > 5) {
			scb.setValues(1, 5, 1, a + 1);
			scb.setValue(a - 4);
			kpan5.Name.requestFocus();
		} else
			((Knotenpanel) kpans.elementAt(a - 1)).Name.requestFocus();
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	// Anzahl hinzuzufügender Knoten erfragen
	public void askforAnzahl() {
		// Passing 999 - a as the bound keeps the total node count within 999.
		Zahleneingabe AnzKn = new Zahleneingabe(this, "Anzahl neuer Knoten",
				6, 1, 999 - a, true, 0, 0);
		AnzKn.setVisible(true);
	}

	/**
	 * Closes without copying Grk back and re-enables the main window's graph menu, drawing-area
	 * and node-data items, picture input and jcb.
	 */
	void machzu() {
		setVisible(false);
		dispose();
		Dis.theApp.dGraphmenu.setEnabled(true);
		Dis.theApp.dZFGr.setEnabled(true);
		Dis.theApp.dKND.setEnabled(true);
		Dis.Mitte2.setBildeingabe(true);

		Dis.jcb.setEnabled(true);
	}

	// windowListener

	public void windowOpened(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowClosing(WindowEvent e) {
		machzu();
	}

	// Eingaben aller Knotenpanels gültig?
	boolean avvg() {
		boolean ok = true;
		if (!kpan1.numteSp())
			ok = false;
		if (ok)
			if (!kpan2.numteSp())
				ok = false;
		if (ok)
			if (!kpan3.numteSp())
				ok = false;
		if (ok)
			if (!kpan4.numteSp())
				ok = false;
		if (ok)
			if (!kpan5.numteSp())
				ok = false;
		return ok;
	}

	// eventlistener
	public void adjustmentValueChanged(AdjustmentEvent e) {

		// Programmatic setValue calls arrive here too. The reset to alterWert below re-enters with
		// i == alterWert and is ignored by this check.
		int i = e.getValue();
		if (i != alterWert) {
			boolean weiter = true;

			// Rows are checked before scrolling so invalid input is never hidden. If a check
			// fails, the scrollbar is put back.
			if (!kpan1.numteSp())
				weiter = false;
			if (weiter)
				if (!kpan2.numteSp())
					weiter = false;
			if (weiter)
				if (!kpan3.numteSp())
					weiter = false;
			if (weiter)
				if (!kpan4.numteSp())
					weiter = false;
			if (weiter)
				if (!kpan5.numteSp())
					weiter = false;

			if (weiter) {
				// Knoteneingabepanels "verscrollen", dh. neu belegen:
				// =====================================================

				kpan1.kno = (Knote) Grk.Knoten.elementAt(i - 1);
				kpan1.neu(i);
				kpan2.kno = (Knote) Grk.Knoten.elementAt(i);
				kpan2.neu(i + 1);
				kpan3.kno = (Knote) Grk.Knoten.elementAt(i + 1);
				kpan3.neu(i + 2);
				kpan4.kno = (Knote) Grk.Knoten.elementAt(i + 2);
				kpan4.neu(i + 3);
				kpan5.kno = (Knote) Grk.Knoten.elementAt(i + 3);
				kpan5.neu(i + 4);

				// =========================

				AKA += (i - alterWert);
				alterWert = i;
			} else { // reset
				scb.setValue(alterWert);
				Toolkit.getDefaultToolkit().beep();
				Toolkit.getDefaultToolkit().beep();
				Toolkit.getDefaultToolkit().beep();
			}
		}
	}

	/**
	 * Unmarks the active row's box, skipping an empty placeholder row.
	 */
	public void desel() {
		// Kasten unmarkieren
		int v = scb.getValue();
		if (((Knotenpanel) kpans.elementAt(AKA - v)).i != 0)
			((Knotenpanel) kpans.elementAt(AKA - v)).desel();
	}

}
