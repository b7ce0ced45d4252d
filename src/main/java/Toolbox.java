/*
 * Starts the Toolbox and routes menu commands between its modules. main shows a splash screen,
 * builds the Toolbox, and waits for a Faden thread to set the volatile flag weiter; only then does
 * it install the focus manager and show the window. The constructor fills the bilingual label
 * table texte, builds the three module panels and the menus, and stacks the cards. Most menu items
 * carry their texte row number as action command, so actionPerformed can dispatch by number in
 * either language. sprache selects the texte column everywhere, and anzeige (module times 100 plus
 * page status) tells the help window and the exchange-matrix transfer which page is shown.
 */
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.FocusManager;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Main window of the Toolbox. A CardLayout holds the module overview (card "0") and the three
 * modules B, P and D (cards "1" to "3"); each card has its own set of AWT menus in the one menu bar. The panels
 * listen to the menu items themselves: BPanel and PPanel compare labels with texte, DPanel
 * compares items by identity. The Toolbox handles module switching, help, info windows, the
 * exchange matrix of B and P, the algorithm window and the helpers that all pages call.
 */
public class Toolbox extends JFrame implements ActionListener {

	/**
	 * sprache is the column index into texte (0 German, 1 English); altsprache is the column
	 * übersetze searches when relabelling. sw and sh hold the screen size; the field sw and the
	 * method sw(Font, String) share a name, which Java allows.
	 */
	int sprache = 0, altsprache = 0, anzeige = 0, sw, sh, xt, yt;
	/**
	 * Mac is true when the os.name property starts with "Mac". afda and afgo are set when the
	 * algorithm window is opened from Extras.
	 */
	boolean Mac, aktiv = true, TastenWarten, steuer, biwa, afda, afgo, doclo, nixAuf,
			knfmitdat, lg, automRez, priv = false, Arbeitsversion = false;
	/**
	 * Written by a Faden thread and polled by main's sleep loop on another thread; volatile makes
	 * the write visible to that loop, which otherwise might never see it change.
	 */
	volatile boolean weiter;
	String eigenlob = "", nutzername = "";
	String[] v4 = new String[0];
	/**
	 * Row k is {German, English}. Rows that füllTexte never fills stay null, and übersetze skips
	 * them.
	 */
	String[][] texte = new String[321][];
	/**
	 * Exchange matrix, indexed omat[row][column] as omatpunkte shows; null until set up, and
	 * tausch refuses to run while it is null.
	 */
	Object[][] omat;
	ClassLoader cl = getClass().getClassLoader();
	/**
	 * Replaced in main by the splash screen's resdir before the window is shown.
	 */
	File cd = new File(".");
	Font font16 = new Font("Times New Roman", Font.PLAIN, 16),
			fbut = new Font("Arial", Font.PLAIN, 14),
			fmenu = new Font("Arial", Font.PLAIN, 12);
	/**
	 * Default panel background of the current look and feel, read from a fresh JPanel.
	 */
	Color rg = new JPanel().getBackground();
	ImageIcon lb, rb, ob, ub, lbs, rbs, obs, ubs, llb, rrb;
	TextFenster af, elt;
	SeitenHilfe dau;
	PPanel PModul;
	DPanel DModul;
	BPanel BModul;
	/**
	 * Kept as fields so DPanel can compare event sources by identity and enable or disable single
	 * items.
	 */
	MenuItem bds, bdl, dalf, dNeup, dLeup, dDelKnp, dDelKap, dDreKap, dsel11, dsel12, dsel13,
			dsel211, dsel212, dsel213, dsel214, dsel221, dsel222, dsel223, dsel224, dsel31, dsel32, dsel33,
			dsel34, dsel41, dsel42, dsel5, dsel61, dsel62, dsel63, dsel64, dselal, dTopSop, dkopp, oped,
			dgit, dKND, dGRD, lagra, spgra, dtria, dZFGr;
	CheckboxMenuItem dGraphp, dDigraphp, dFlussgraphp, dALD, dNurTab, spr1, spr2, dAusfp, dMaxfp,
			dBer1, dBer2, dBer3, dBer6, dBer11, dBer12, dBer50, dBer51, dBer52, dBer53, dBer59, dBer71,
			dBer712, dBer72, dBer73, dBer74, dBer75, dBer81, dBer82, dBer83, dBer84, dBer91, dBer92,
			dBer98, dBer982, dBer99, dBer992;
	Menu dakmsekmenu, flussmenu, dGraphmenu;

	// eigene Teile
	CardLayout karten = new CardLayout();
	JPanel inhalt = new JPanel(karten), start;
	MenuBar leiste = new MenuBar();
	Menu[] startMenüs, bMenüs, pMenüs, dMenüs;
	/**
	 * Every Menu made by menü() lands here, so sprichanders also relabels menus that are not in
	 * the bar at that moment.
	 */
	Vector menüs = new Vector(20, 5);
	/** Help items: "Seitenhilfe" for the overview, B and P; the two literal items of D. */
	CheckboxMenuItem hilfe, hilfeV, hilfeM;
	/** Shown card: 0 overview, 1 B, 2 P, 3 D. */
	int modul = 0;
	/**
	 * True until the first switch to module D; wechselzuD uses it to size the split pane once.
	 */
	boolean dErst = true;

	public static void main(String[] a) {
		// The splash is shown before the Toolbox is built, so it stays visible while the
		// constructor loads texts, icons and modules.
		StartFenster sf = new StartFenster(1, "");
		sf.setVisible(true);
		Toolbox tb = new Toolbox();
		tb.cd = sf.resdir;
		// Faden 0 sets weiter after 1.5 s, so the splash stays up at least that long.
		Faden f = new Faden(tb, 0);
		f.dau = 1;
		f.start();
		// Polls every 50 ms; an interrupt only ends one sleep, and the loop keeps waiting for
		// weiter.
		while (!tb.weiter) {
			try {Thread.sleep(50);} catch (InterruptedException e) {}
		}
		// Installed only after construction, because MeinFocusManager is given the finished
		// Toolbox.
		FocusManager.setCurrentManager(new MeinFocusManager(tb));
		sf.machzu();
		tb.setVisible(true);
	}

	/**
	 * Plain fields first, then the modules in the order their constructors need: DPanel reads
	 * PModul.pn1, the B pages read DModul.font16. The menus follow, because the modules listen.
	 */
	Toolbox() {
		// Screen size, used at the end of the constructor for the window bounds: full width,
		// height minus 40.
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		sw = d.width;
		sh = d.height;
		Mac = System.getProperty("os.name").startsWith("Mac");
		// Must run before anything reads texte[k][sprache]: the title, the menus, the overview
		// buttons and their labels.
		füllTexte();
		setTitle(texte[0][sprache]);
		ob = icon("pf-o.jpg");
		lb = icon("pf-l.jpg");
		rb = icon("pf-r.jpg");
		ub = icon("pf-u.jpg");
		// The selected and outer arrow icons reuse the same four images.
		obs = ob; lbs = lb; rbs = rb; ubs = ub; llb = lb; rrb = rb;

		PModul = new PPanel(this);
		DModul = new DPanel(this);
		BModul = new BPanel(this);
		// The start through main counts as the program start; the guards in the panels stay.
		BModul.runs = 1;
		PModul.geht = 1;
		DModul.looft = 1;

		baueMenüs();
		// D starts with its first calculation method selected, and the matching checkbox item is
		// ticked to agree.
		DModul.sel1();
		dBer1.setState(true);
		// Stays disabled until DPanel enables it; JA code 2 disables it again when the graph is
		// emptied.
		dakmsekmenu.setEnabled(false);
		DModul.eng = (sprache == 1);
		setMenuBar(leiste);

		baueStart();
		JPanel oben = new JPanel(new BorderLayout());
		oben.add("North", start);
		// Card names "0" to "3" are the same strings zeige builds from the module number.
		inhalt.add("0", oben);
		inhalt.add("1", BModul);
		inhalt.add("2", PModul);
		inhalt.add("3", DModul);
		getContentPane().add("Center", inhalt);
		zeige(0);

		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {frageEnde();}
		});
		// Set last, after zeige(0), so the first layout already has the overview card and its
		// menus.
		setBounds(0, 0, sw, sh - 40);
	}

	ImageIcon icon(String name) {
		return new ImageIcon(cl.getResource(name));
	}

	/**
	 * Rows 0 to 85 and 200 to 244 hold the Toolbox's own labels; the others are read by the
	 * panels. sprichanders() finds a label by its row, so each German and each English label
	 * belongs to one row only.
	 */
	void füllTexte() {
		String[] t = {
			"Toolbox Logistik", "Toolbox Logistics", "Datei", "File", "Beenden", "Quit",
			"Modul", "Module", "Modulübersicht", "Module overview", "Beschaffungslogistik",
			"Procurement logistics", "Produktionslogistik", "Production logistics",
			"Distributionslogistik", "Distribution logistics", "Sprache", "Language", "Hilfe", "Help",
			"Fehlerbericht", "Bug report", "Version", "Version", "Registrierung", "Registration",
			"Programm beenden", "Quit program", "Berechnung", "Calculation",
			"Austauschmatrix (AM)", "Exchange matrix (EM)", "AM zeigen/einrichten", "Show/resize EM",
			"Datenimport aus AM", "Import data from EM", "Datenexport zur AM", "Export data to EM",
			"Fortschrittszahlenkonzept", "Cumulative quantity concept",
			"Blackburn/Millen-Analyse", "Blackburn/Millen analysis", "Graph", "Graph",
			"Graphendaten", "Graph data", "Knotendaten", "Node data", "Kante/Pfeil löschen",
			"Delete edge/arc", "Knoten löschen", "Delete node", "Graph leeren", "Empty graph",
			"Graph löschen", "Delete graph", "Graph duplizieren", "Duplicate graph",
			"Pfeil(e) drehen", "Turn arc(s)", "Alle Knoten wählen", "Select all nodes",
			"Aktion mit Selektion", "Action on selection", "topologische Sortierung",
			"Topological sort", "Dreiecksungleichung", "Triangle inequality",
			"ungerichteter Graph", "Undirected graph", "gerichteter Graph", "Directed graph",
			"Flussgraph", "Flow graph", "Graph laden", "Load graph", "Graph speichern", "Save graph",
			"Bewertungen", "Weights", "Entfernungen (Floyd)", "Distances (Floyd)",
			"Wegematrix (Floyd)", "Path matrix (Floyd)", "Minimales Gerüst", "Minimal spanning tree",
			"Kürzeste Wege (Dijkstra)", "Shortest paths (Dijkstra)", "Flussprobleme", "Flow problems",
			"Zulässiger Ausgangsfluss", "Feasible initial flow", "Maximaler Fluss", "Maximal flow",
			"Transportprobleme", "Transportation problems", "Tableautest", "Tableau test",
			"Nordwesteckenregel", "North-west corner rule", "Spaltenminimum-Methode",
			"Column minimum method", "MODI-Optimierung", "MODI optimization", "Handeingabe",
			"Hand entry", "Chinese Postman Problem (CPP)", "Chinese Postman Problem (CPP)",
			"Traveling Salesman Problem (TSP)", "Traveling Salesman Problem (TSP)",
			"bester Nachfolger", "Best successor", "Sukzessive Einbeziehung", "Successive insertion",
			"Christofides", "Christofides", "Akl", "Akl", "2-opt", "2-opt", "3-opt", "3-opt",
			"Vehicle Routing Problem", "Vehicle Routing Problem", "Savings anzeigen", "Show savings",
			"Fuhrpark zeigen", "Show fleet", "Tourenplan erstellen", "Create tour plan",
			"Tourenplan inkl. Zeitfenster", "Tour plan incl. time windows", "Standortplanung",
			"Location planning", "Weiszfeld/Miehle", "Weiszfeld/Miehle", "Cooper", "Cooper",
			"Add", "Add", "Add (kapazitiert)", "Add (capacitated)", "Drop", "Drop",
			"Drop (kapazitiert)", "Drop (capacitated)", "Extras", "Extras",
			"Algorithmus-Fenster öffnen", "Open algorithm window", "Algorithmus-Fenster schließen",
			"Close algorithm window", "Optikeditor", "Appearance editor", "Raster festlegen", "Grid",
			"automatischer Längen-Dialog", "Automatic length dialog", "Zeichenflächengröße",
			"Drawing area size", "Ohne-Bild-Modus", "Table-only mode"};
		// Pair i of t becomes row i; for example t[2] and t[3] form row 1, Datei/File.
		for (int i = 0; i < t.length / 2; i++) texte[i] = new String[] {t[2 * i], t[2 * i + 1]};
		String[] s = {
			"gewählte Knoten löschen", "Delete selected nodes", "interne Kanten löschen",
			"Delete internal edges", "inzidente Kanten löschen", "Delete incident edges",
			"Bewertungen intern + ...", "Internal weights + ...", "Bewertungen intern * ...",
			"Internal weights * ...", "Bewertungen intern: unbewertete := Bildentfernung",
			"Internal weights: free := drawn length", "Bewertungen intern: auf unbewertet setzen",
			"Internal weights: set free", "Bewertungen inzident + ...", "Incident weights + ...",
			"Bewertungen inzident * ...", "Incident weights * ...",
			"Bewertungen inzident: unbewertete := Bildentfernung",
			"Incident weights: free := drawn length", "Bewertungen inzident: auf unbewertet setzen",
			"Incident weights: set free", "interne Kanten ergänzen (unbewertet)",
			"Complete internal edges (free)", "interne Kanten ergänzen (mit Bewertung)",
			"Complete internal edges (weighted)", "Kanten zu übrigen Knoten ergänzen (unbewertet)",
			"Add edges to other nodes (free)", "Kanten zu übrigen Knoten ergänzen (mit Bewertung)",
			"Add edges to other nodes (weighted)", "Untergraph bilden", "Build subgraph",
			"Untergraph mit Entfernungen", "Subgraph with distances", "Auswahl umkehren",
			"Invert selection", "Alle X-Koordinaten + ...", "All X-coordinates + ...",
			"Alle Y-Koordinaten + ...", "All Y-coordinates + ...", "Alle X-Koordinaten * ...",
			"All X-coordinates * ...", "Alle Y-Koordinaten * ...", "All Y-coordinates * ...",
			"Algorithmus-Fenster", "Algorithm window", "Wert zu groß!", "Value too large!",
			"Bitte erst Austauschmatrix einrichten.", "Please configure exchange matrix first.",
			"Bitte erst ein Verfahren wählen.", "Please select a page first."};
		// Rows 200 onward hold the selection actions (200 to 221, used by the dsel items), the
		// algorithm window title (222) and three messages (223 to 225).
		for (int i = 0; i < s.length / 2; i++) texte[200 + i] = new String[] {s[2 * i], s[2 * i + 1]};
		// The remaining rows are set one by one; the rows between them stay null.
		texte[86] = new String[] {"Öffnen", "Open"};
		texte[131] = new String[] {"ABC-Analyse", "ABC analysis"};
		texte[132] = new String[] {"Gesamtbedarfsrechnung", "Total requirements"};
		texte[138] = new String[] {"Qualitätssicherung", "Quality assurance"};
		texte[140] = new String[] {"Übersicht", "Overview"};
		texte[144] = new String[] {"Daten laden...", "Load data..."};
		texte[145] = new String[] {"Daten speichern...", "Save data..."};
		texte[147] = new String[] {"Dispositionsstufenverfahren", "Product level procedure"};
		texte[149] = new String[] {"Prognoseverfahren", "Forecasting"};
		texte[150] = new String[] {"Saisonbereinigung", "Seasonal adjustment"};
		texte[152] = new String[] {"Statische Bestellrechnung (EOQ)", "EOQ"};
		texte[153] = new String[] {"Dynamische Bestellrechnung", "Varying demand"};
		texte[154] = new String[] {"Stochastische Lagerhaltung", "Stochastic inventory"};
		texte[198] = new String[] {", davon leer (T\")  -", ", thereof empty (T\")  -"};
		texte[199] = new String[] {"; Fehlmenge (s) -", "; Shortage (s) -"};
		texte[310] = new String[] {"Produktionsprogrammplanung (Simplex)", "Simplex"};
		texte[311] = new String[] {"Statische 1-Produkt-Losgröße", "Lot size calculation"};
		texte[312] = new String[] {"Statische n-Produkt-Losgrößen", "POT"};
		texte[313] = new String[] {"Dynamische 1-Produkt-Losgrößen", "Demand"};
		texte[314] = new String[] {"Dynamische n-Produkt-Losgrößen", "Dixon-Silver"};
		texte[315] = new String[] {"Durchlaufterminierung (CPM)", "CPM"};
		texte[316] = new String[] {"Beschränkte-Einsatzmittel-Heuristik", "Capacity calc. (limited resources)"};
		texte[317] = new String[] {"Nivellierungs-Heuristik", "Capacity calc. (levelling)"};
		texte[318] = new String[] {"Fließfertigung, 2 Maschinen (Johnson)", "Flow-shop-2 (Johnson)"};
		texte[319] = new String[] {"Fließfertigung, n Maschinen (CDS)", "Flow-shop-n (CDS)"};
		texte[320] = new String[] {"Werkstattfertigung, 2 Maschinen (Jackson)", "Job-shop-2 (Jackson)"};
	}

	// Menübau =======================
	Menu menü(int k) {
		Menu m = new Menu(texte[k][sprache]);
		m.setFont(fmenu);
		// Registering here is what lets sprichanders reach this menu later.
		menüs.add(m);
		return m;
	}

	/** A menu item labelled with row k; its action command is k, whatever the language. */
	MenuItem neu(Menu m, int k, ActionListener al) {
		MenuItem mi = new MenuItem(texte[k][sprache]);
		mi.setFont(fmenu);
		// A numeric command lets actionPerformed decide by row number, so a language switch that
		// changes the label changes nothing in the dispatch.
		mi.setActionCommand("" + k);
		mi.addActionListener(al);
		m.add(mi);
		return mi;
	}

	CheckboxMenuItem neuCB(Menu m, String s, ItemListener il) {
		CheckboxMenuItem cb = new CheckboxMenuItem(s);
		cb.setFont(fmenu);
		cb.addItemListener(il);
		m.add(cb);
		return cb;
	}

	CheckboxMenuItem neuCB(Menu m, int k) {
		// Checkbox items made from a row always report to DModul.
		return neuCB(m, texte[k][sprache], DModul);
	}

	/**
	 * The three items that DPanel compares with a string literal keep that literal in both
	 * languages, and so do the help items and the language items.
	 */
	void baueMenüs() {
		Menu datei = menü(1);
		neu(datei, 2, this);
		Menu mod = menü(3);
		neu(mod, 4, this);
		neu(mod, 5, this);
		neu(mod, 6, this);
		neu(mod, 7, this);
		Menu spr = menü(8);
		// These labels are literals, not texte rows, so übersetze leaves them as they are.
		spr1 = neuCB(spr, "Deutsch", DModul);
		spr2 = neuCB(spr, "English", DModul);
		spr1.setState(sprache == 0);
		spr2.setState(sprache == 1);
		Menu hlf = menü(9);
		hilfe = neuCB(hlf, "Seitenhilfe", DModul);
		neu(hlf, 10, this);
		neu(hlf, 11, this);
		neu(hlf, 12, this);
		// mod, spr and hlf also appear in the B and P sets, and mod and spr in the D set; zeige
		// empties the bar before adding a set, so a shared menu is never in the bar twice.
		startMenüs = new Menu[] {datei, mod, spr, hlf};

		Menu bdatei = menü(1);
		bdl = neu(bdatei, 144, BModul);
		bds = neu(bdatei, 145, BModul);
		neu(bdatei, 2, this);
		Menu bber = menü(14);
		// Row 140 (Übersicht) comes first, then the B methods in overview order.
		int[] bv = {140, 131, 132, 147, 149, 150, 152, 153, 154, 138};
		for (int i = 0; i < bv.length; i++) neu(bber, bv[i], BModul);
		bMenüs = new Menu[] {bdatei, bber, am(), mod, spr, hlf};

		Menu pdatei = menü(1);
		neu(pdatei, 144, PModul);
		neu(pdatei, 145, PModul);
		neu(pdatei, 2, this);
		Menu pber = menü(14);
		// In P the overview item goes to the Toolbox, which calls PModul.sel(0, ""); in B the same
		// row goes to BModul.
		neu(pber, 140, this);
		for (int i = 310; i <= 320; i++) neu(pber, i, PModul);
		pber.addSeparator();
		// Rows 19 and 20 are handled in actionPerformed: 19 shows P's start card, 20 runs the
		// Blackburn/Millen test.
		neu(pber, 19, this);
		neu(pber, 20, this);
		pMenüs = new Menu[] {pdatei, pber, am(), mod, spr, hlf};

		Menu ddatei = menü(1);
		lagra = neu(ddatei, 37, DModul);
		spgra = neu(ddatei, 38, DModul);
		neu(ddatei, 2, this);
		dGraphmenu = menü(21);
		dGRD = neu(dGraphmenu, 22, DModul);
		dKND = neu(dGraphmenu, 23, DModul);
		// Literal label without a texte row, so übersetze leaves it unchanged.
		MenuItem kd = new MenuItem("Kantendaten");
		kd.setFont(fmenu);
		kd.addActionListener(DModul);
		dGraphmenu.add(kd);
		dGraphmenu.addSeparator();
		dDelKap = neu(dGraphmenu, 24, DModul);
		dDelKnp = neu(dGraphmenu, 25, DModul);
		dLeup = neu(dGraphmenu, 26, DModul);
		dNeup = neu(dGraphmenu, 27, DModul);
		dkopp = neu(dGraphmenu, 28, DModul);
		dDreKap = neu(dGraphmenu, 29, DModul);
		dselal = neu(dGraphmenu, 30, DModul);
		// Its items 200 to 221 are the actions on the current node selection.
		dakmsekmenu = menü(31);
		dsel11 = neu(dakmsekmenu, 200, DModul);
		dsel12 = neu(dakmsekmenu, 201, DModul);
		dsel13 = neu(dakmsekmenu, 202, DModul);
		dsel211 = neu(dakmsekmenu, 203, DModul);
		dsel212 = neu(dakmsekmenu, 204, DModul);
		dsel213 = neu(dakmsekmenu, 205, DModul);
		dsel214 = neu(dakmsekmenu, 206, DModul);
		dsel221 = neu(dakmsekmenu, 207, DModul);
		dsel222 = neu(dakmsekmenu, 208, DModul);
		dsel223 = neu(dakmsekmenu, 209, DModul);
		dsel224 = neu(dakmsekmenu, 210, DModul);
		dsel31 = neu(dakmsekmenu, 211, DModul);
		dsel32 = neu(dakmsekmenu, 212, DModul);
		dsel33 = neu(dakmsekmenu, 213, DModul);
		dsel34 = neu(dakmsekmenu, 214, DModul);
		dsel41 = neu(dakmsekmenu, 215, DModul);
		dsel42 = neu(dakmsekmenu, 216, DModul);
		dsel5 = neu(dakmsekmenu, 217, DModul);
		dsel61 = neu(dakmsekmenu, 218, DModul);
		dsel62 = neu(dakmsekmenu, 219, DModul);
		dsel63 = neu(dakmsekmenu, 220, DModul);
		dsel64 = neu(dakmsekmenu, 221, DModul);
		dGraphmenu.add(dakmsekmenu);
		dTopSop = neu(dGraphmenu, 32, DModul);
		dtria = neu(dGraphmenu, 33, DModul);
		dGraphmenu.addSeparator();
		dGraphp = neuCB(dGraphmenu, 34);
		dDigraphp = neuCB(dGraphmenu, 35);
		dFlussgraphp = neuCB(dGraphmenu, 36);

		Menu dber = menü(14);
		dBer1 = neuCB(dber, 39);
		dBer2 = neuCB(dber, 40);
		dBer3 = neuCB(dber, 41);
		dBer11 = neuCB(dber, 42);
		dBer12 = neuCB(dber, 43);
		flussmenu = menü(44);
		dAusfp = neuCB(flussmenu, 45);
		dMaxfp = neuCB(flussmenu, 46);
		dber.add(flussmenu);
		Menu trans = menü(47);
		dBer50 = neuCB(trans, 48);
		dBer51 = neuCB(trans, 49);
		dBer52 = neuCB(trans, 50);
		dBer53 = neuCB(trans, 51);
		dBer59 = neuCB(trans, 52);
		dber.add(trans);
		dBer6 = neuCB(dber, 53);
		Menu tsp = menü(54);
		dBer71 = neuCB(tsp, 55);
		dBer712 = neuCB(tsp, 56);
		dBer72 = neuCB(tsp, 57);
		dBer73 = neuCB(tsp, 58);
		dBer74 = neuCB(tsp, 59);
		dBer75 = neuCB(tsp, 60);
		dber.add(tsp);
		Menu vrp = menü(61);
		dBer81 = neuCB(vrp, 62);
		dBer82 = neuCB(vrp, 63);
		dBer83 = neuCB(vrp, 64);
		dBer84 = neuCB(vrp, 65);
		dber.add(vrp);
		Menu stao = menü(66);
		dBer91 = neuCB(stao, 67);
		dBer92 = neuCB(stao, 68);
		dBer98 = neuCB(stao, 69);
		dBer982 = neuCB(stao, 70);
		dBer99 = neuCB(stao, 71);
		dBer992 = neuCB(stao, 72);
		dber.add(stao);

		Menu extra = menü(73);
		// Its label toggles between rows 74 and 75 as the algorithm window opens; actionPerformed
		// sets row 75.
		dalf = neu(extra, 74, this);
		oped = neu(extra, 76, DModul);
		dgit = neu(extra, 77, DModul);
		MenuItem kbv = new MenuItem("Kantenbeschriftungen verschieben");
		kbv.setFont(fmenu);
		kbv.addActionListener(DModul);
		extra.add(kbv);
		dALD = neuCB(extra, 78);
		MenuItem mi = new MenuItem("Matriximport");
		mi.setFont(fmenu);
		mi.addActionListener(DModul);
		extra.add(mi);
		dZFGr = neu(extra, 79, DModul);
		dNurTab = neuCB(extra, 80);

		Menu dhlf = menü(9);
		hilfeV = neuCB(dhlf, "Hilfe zum aktuellen Verfahren", DModul);
		hilfeM = neuCB(dhlf, "Hilfe zum Modul Distribution", DModul);
		neu(dhlf, 10, this);
		neu(dhlf, 11, this);
		neu(dhlf, 12, this);
		dMenüs = new Menu[] {ddatei, dGraphmenu, dber, extra, mod, spr, dhlf};
	}

	/** The exchange matrix menu of B or P. */
	Menu am() {
		Menu m = menü(15);
		neu(m, 16, this);
		neu(m, 17, this);
		neu(m, 18, this);
		return m;
	}

	/** Overview card: one button per module, its methods listed below. */
	void baueStart() {
		// One column per module: the button on top, the list of methods below it.
		start = new JPanel(new GridLayout(1, 3, 20, 20));
		// Rows listed per module; for D the submenu headings (44, 47, 54, 61, 66) stand for their
		// whole groups.
		int[][] verf = {{131, 132, 147, 149, 150, 152, 153, 154, 138},
			{310, 311, 312, 313, 314, 315, 316, 317, 318, 319, 320},
			{39, 40, 41, 42, 43, 44, 47, 53, 54, 61, 66}};
		for (int m = 0; m < 3; m++) {
			InsPanel p = new InsPanel(20, 20, 20, 20);
			p.setLayout(new BorderLayout(10, 20));
			KButton b = new KButton(texte[5 + m][sprache], 10, 10, 5, 5);
			b.setFont(new Font("Arial", Font.PLAIN, 22));
			// Command 5 + m is the same as the Module menu's items 5 to 7, so a button click takes
			// the same path through actionPerformed.
			b.setActionCommand("" + (5 + m));
			b.addActionListener(this);
			p.add("North", b);
			JPanel l = new JPanel(new GridLayout(0, 1, 0, 8));
			for (int i = 0; i < verf[m].length; i++) l.add(new JLabel(texte[verf[m][i]][sprache]));
			p.add("Center", l);
			start.add(p);
		}
	}

	// Module wechseln =======================
	void zeige(int m) {
		// Set first, because ookiiManager below reads modul.
		modul = m;
		karten.show(inhalt, "" + m);
		Menu[] ms = m == 0 ? startMenüs : m == 1 ? bMenüs : m == 2 ? pMenüs : dMenüs;
		while (leiste.getMenuCount() > 0) leiste.remove(0);
		for (int i = 0; i < ms.length; i++) leiste.add(ms[i]);
		// anzeige must match the new card before the help window refreshes on the next line.
		ookiiManager();
		if (dau != null && dau.isShowing()) dau.aktua();
		// Moves the keyboard focus onto the new card's default component, if it has one.
		Component c = getFocusTraversalPolicy().getDefaultComponent(this);
		if (c != null) c.requestFocus();
	}

	void wechselzuB() {zeige(1);}

	void wechselzuP() {zeige(2);}

	/** On the first visit the drawing gets 60 % of the width, and Faden 1 ticks "Graph ändern". */
	void wechselzuD() {
		zeige(3);
		if (dErst) {
			dErst = false;
			// The drawing gets 60 % of the window width; for example 1600 px wide gives 960.
			DModul.setDividerLocation(getWidth() * 6 / 10);
			new Faden(this, 1).start();
		}
	}

	/** anzeige is the help page of the shown card. */
	void ookiiManager() {
		// Example: module D with Ost2.status 50 gives 350; module B with status 0 gives 100.
		if (modul == 0) anzeige = 0;
		else if (modul == 1) anzeige = 100 + BModul.status;
		else if (modul == 2) anzeige = 200 + PModul.status;
		else anzeige = 300 + DModul.Ost2.status;
	}

	public void actionPerformed(ActionEvent e) {
		// A click on the node data window's exchange button opens the exchange matrix for that
		// window, and handling ends here.
		if (DModul.KNDF != null && e.getSource() == DModul.KNDF.tauschD1) {
			new Tauschmatrix(DModul.KNDF, true).setVisible(true);
			return;
		}
		// Commands that are not numbers yield gibi's -1000000000, which matches no branch, so such
		// events do nothing here.
		int k = gibi(e.getActionCommand());
		if (k == 2) frageEnde();
		else if (k == 4) zeige(0);
		else if (k == 5) wechselzuB();
		else if (k == 6) wechselzuP();
		else if (k == 7) wechselzuD();
		else if (k == 10) new TextFenster(-1, texte[10][sprache], this).setVisible(true);
		else if (k == 11) new TextFenster(3, texte[11][sprache], this).setVisible(true);
		else if (k == 12) new TextFenster(10, texte[12][sprache], this).setVisible(true);
		else if (k == 16) new Tauschmatrix(this, true).setVisible(true);
		else if (k == 17) tausch(false);
		else if (k == 18) tausch(true);
		else if (k == 140) PModul.sel(0, "");
		else if (k == 19) {
			// Fortschrittszahlenkonzept: no method status of its own, so save/load ask for a page.
			PModul.status = 0;
			// P shows its start card "sta"; anzeige 200 is the value tausch answers with "select a
			// page first".
			PModul.PCD.show(PModul, "sta");
			anzeige = 200;
		}
		else if (k == 20) PModul.p9.durchtester();
		else if (k == 74) {
			// The first call opens the window and relabels the item; while afda is set, the call
			// asks the window to close instead.
			if (!afda) {
				af = new TextFenster(2, texte[222][sprache], this);
				afda = true;
				afgo = true;
				af.setVisible(true);
				dalf.setLabel(texte[75][sprache]);
			}
			else af.machzu();
		}
	}

	void frageEnde() {
		Point p = getLocationOnScreen();
		// The question appears 100 px right of and below the window's top-left corner.
		p.translate(100, 100);
		// Code 1 is the one JA handles by exiting the program.
		new Nachfrage(this, texte[13][sprache], true, p, 1).setVisible(true);
	}

	/**
	 * Import from or export to the exchange matrix for the page that anzeige names, as
	 * Knotendaten does for the nodes. Pages without a list of that direction only beep.
	 */
	void tausch(boolean ex) {
		// Recomputed first, so the transfer targets the page shown now and not one from an earlier
		// switch.
		ookiiManager();
		if (omat == null) {
			new Meldung(this, texte[224][sprache]).setVisible(true);
			return;
		}
		// 99 arises as 100 plus a B status of -1; 200 is P's start card. Neither has lists to
		// exchange.
		if (anzeige == 99 | anzeige == 200) {
			new Meldung(this, texte[225][sprache]).setVisible(true);
			return;
		}
		Vector v = null;
		BPanel b = BModul;
		PPanel p = PModul;
		// Each branch first has the page fill its exchange lists (the _e method for export, _i for
		// import), then takes TauschersE or TauschersI.
		if (anzeige == 100) {if (ex) b.abcPanel.belegeTauscher_xyl_e(); else b.abcPanel.belegeTauscher_xyl_i();
			v = ex ? b.abcPanel.TauschersE : b.abcPanel.TauschersI;}
		else if (anzeige == 101) {if (ex) b.totalRequirementsPanel.belegeTauscher_xyl_e(); else b.totalRequirementsPanel.belegeTauscher_xyl_i();
			v = ex ? b.totalRequirementsPanel.TauschersE : b.totalRequirementsPanel.TauschersI;}
		else if (anzeige == 102) {if (ex) b.dispositionPanel.belegeTauscher_xyl_e(); else b.dispositionPanel.belegeTauscher_xyl_i();
			v = ex ? b.dispositionPanel.TauschersE : b.dispositionPanel.TauschersI;}
		else if (anzeige == 131) {if (ex) b.forecastPanel.belegeTauscher_xyl_e(); else b.forecastPanel.belegeTauscher_xyl_i();
			v = ex ? b.forecastPanel.TauschersE : b.forecastPanel.TauschersI;}
		else if (anzeige == 132 & ex) {b.seasonalPanel.belegeTauscher_xyl_e(); v = b.seasonalPanel.TauschersE;}
		else if (anzeige == 142) {if (ex) b.varyingDemandPanel.belegeTauscher_xyl_e(); else b.varyingDemandPanel.belegeTauscher_xyl_i();
			v = ex ? b.varyingDemandPanel.TauschersE : b.varyingDemandPanel.TauschersI;}
		else if (anzeige == 201) {if (ex) p.pn1.belegeTauscher_xyl_e(); else p.pn1.belegeTauscher_xyl_i();
			v = ex ? p.pn1.TauschersE : p.pn1.TauschersI;}
		else if (anzeige == 222) {if (ex) p.p2.belegeTauscher_xyl_e(); else p.p2.belegeTauscher_xyl_i();
			v = ex ? p.p2.TauschersE : p.p2.TauschersI;}
		else if (anzeige == 223) {if (ex) p.p3.belegeTauscher_xyl_e(); else p.p3.belegeTauscher_xyl_i();
			v = ex ? p.p3.TauschersE : p.p3.TauschersI;}
		else if (anzeige == 224) {if (ex) p.p8.belegeTauscher_xyl_e(); else p.p8.belegeTauscher_xyl_i();
			v = ex ? p.p8.TauschersE : p.p8.TauschersI;}
		else if (anzeige == 203) {if (ex) p.p4.belegeTauscher_xyl_e(); else p.p4.belegeTauscher_xyl_i();
			v = ex ? p.p4.TauschersE : p.p4.TauschersI;}
		else if (anzeige == 241 & ex) {p.pn41.belegeTauscher_xyl_e(); v = p.pn41.TauschersE;}
		else if (anzeige == 242 & ex) {p.pn42.belegeTauscher_xyl_e(); v = p.pn42.TauschersE;}
		else if (anzeige == 251) {if (ex) p.p5.belegeTauscher_xyl_e(); else p.p5.belegeTauscher_xyl_i();
			v = ex ? p.p5.TauschersE : p.p5.TauschersI;}
		else if (anzeige == 252) {if (ex) p.p6.belegeTauscher_xyl_e(); else p.p6.belegeTauscher_xyl_i();
			v = ex ? p.p6.TauschersE : p.p6.TauschersI;}
		else if (anzeige == 253) {if (ex) p.p7.belegeTauscher_xyl_e(); else p.p7.belegeTauscher_xyl_i();
			v = ex ? p.p7.TauschersE : p.p7.TauschersI;}
		// Pages with no branch, and 132, 241 and 242 when importing, leave v null and only beep.
		if (v == null) piep(1);
		else new Importeur(this, v, ex);
	}

	// Sprache =======================
	/** Relabels every item whose label is a row of texte, from altsprache to sprache. */
	void sprichanders() {
		// Submenus are both in menüs and items of their parent menu, so their labels pass
		// übersetze from both places.
		for (int i = 0; i < menüs.size(); i++) {
			Menu m = (Menu) menüs.elementAt(i);
			m.setLabel(übersetze(m.getLabel()));
			for (int j = 0; j < m.getItemCount(); j++)
				m.getItem(j).setLabel(übersetze(m.getItem(j).getLabel()));
		}
		setTitle(texte[0][sprache]);
		// The casts depend on baueStart's order: each child is an InsPanel whose component 0 is
		// the button (added North first) and component 1 is the label panel.
		for (int i = 0; i < start.getComponentCount(); i++) {
			InsPanel p = (InsPanel) start.getComponent(i);
			KButton b = (KButton) p.getComponent(0);
			b.setText(übersetze(b.getText()));
			JPanel l = (JPanel) p.getComponent(1);
			for (int j = 0; j < l.getComponentCount(); j++)
				((JLabel) l.getComponent(j)).setText(übersetze(((JLabel) l.getComponent(j)).getText()));
		}
		if (dau != null && dau.isShowing()) dau.aktua();
	}

	/**
	 * Returns the sprache text of the first row whose altsprache text equals s, or s itself.
	 * Example: altsprache 0, sprache 1, s "Datei" gives row 1, "File". Rows with the same text in
	 * both languages map to themselves.
	 */
	String übersetze(String s) {
		for (int k = 0; k < texte.length; k++)
			if (texte[k] != null && texte[k][altsprache].equals(s)) return texte[k][sprache];
		return s;
	}

	// Hilfe =======================
	/** Closes the help if it shows the same kind (mh), else opens it for the current page. */
	void ozeigewasduwillst(boolean mh) {
		// gleich is taken before closing: a second request for the same kind only closes the help,
		// while a request for the other kind closes the old window and opens a new one.
		boolean gleich = dau != null && dau.isShowing() && dau.mh == mh;
		if (dau != null) {
			dau.machzu();
			// Clears all three help checkboxes, so the one set below is the only one ticked.
			dauweg();
		}
		if (!gleich) {
			dau = new SeitenHilfe(this, mh);
			dau.setVisible(true);
			// In D the ticked item is the module help or the method help, matching mh; elsewhere
			// it is the single page-help item.
			if (modul == 3) (mh ? hilfeM : hilfeV).setState(true);
			else hilfe.setState(true);
		}
	}

	/** Called after the help window has closed itself. */
	void dauweg() {
		dau = null;
		hilfe.setState(false);
		hilfeV.setState(false);
		hilfeM.setState(false);
	}

	// Ja/Nein aus Nachfrage =======================
	void JA(int code) {
		DPanel d = DModul;
		if (code == 1) {
			setVisible(false);
			dispose();
			System.exit(0);
		}
		else if (code == 2) {
			// Code 2 empties the graph: nodes and edges go, the emptied graph is written back into
			// the graph list, and the drawing's selection is cleared.
			d.Gr.Knoten.removeAllElements();
			d.Gr.Kanten.removeAllElements();
			d.Graphen.setElementAt(d.Gr, d.alterIndex);
			d.Mitte2.Knotenmenge = null;
			d.Mitte2.KnKaSt = 0;
			dakmsekmenu.setEnabled(false);
			d.Ost2.nichtsda();
			d.Mitte2.upstreamChange();
		}
		else if (code == 3) {
			d.Gr.löscheKnote();
			// Example: 5 nodes with depot 5, 2 nodes removed; 5 is above 3, so the depot becomes
			// node 1.
			if (d.Gr.Depot > d.Gr.Knoten.size()) d.Gr.Depot = 1;
			d.Mitte2.upstreamChange();
		}
		else if (code == 202) d.delGr();
	}

	void NEIN(int code) {
		// Code 3 answered "no" removes the node marks; other codes do nothing.
		if (code == 3) DModul.Gr.demarkiere();
	}

	// Hilfsmethoden =======================
	/** Integer value of s; -1000000000 if s is no integer. */
	int gibi(String s) {
		// " 12 " gives 12, while "1.5", "" or null give -1000000000, which fails every range check
		// in Graphendaten. RuntimeException also covers the NullPointerException from a null s.
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return -1000000000;
		}
	}

	/** Decimal value of s (point or comma), rounded half up to n places; -1 if unreadable. */
	float gibf(String s, int n) {
		try {
			// BigDecimal parses the decimal text exactly before rounding; for example "2,005" with
			// n = 2 becomes 2.005 and then 2.01. A real input of -1 cannot be told apart from the
			// error value, so callers that need values above 0 reject both.
			return new BigDecimal(s.trim().replace(',', '.')).setScale(n, BigDecimal.ROUND_HALF_UP).floatValue();
		} catch (RuntimeException e) {
			return -1;
		}
	}

	/** s, padded in front to length n. */
	String str(String s, int n) {
		while (s.length() < n) s = " " + s;
		// Example: str("42", 5) gives "   42"; longer strings come back unchanged.
		return s;
	}

	String vstr(String s, int n) {
		return str(s, n);
	}

	/** The number s with exactly n digits after the point. */
	String vstrf(String s, int n) {
		try {
			// Only a point is read as decimal separator. Example: "3.14159", 2 gives "3.14" and
			// "7", 2 gives "7.00"; unreadable text comes back as it was.
			return new BigDecimal(s.trim()).setScale(n, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (RuntimeException e) {
			return s;
		}
	}

	/** Pixel width of s in f. */
	int sw(Font f, String s) {
		return getFontMetrics(f).stringWidth(s);
	}

	int[] kopie(int[] a) {
		return a == null ? null : a.clone();
	}

	int[][] kopie(int[][] a) {
		if (a == null) return null;
		// Each row is cloned too, so writing into the copy does not change the original; a null
		// row stays null.
		int[][] k = new int[a.length][];
		for (int i = 0; i < a.length; i++) k[i] = kopie(a[i]);
		return k;
	}

	float[] kopie(float[] a) {
		return a == null ? null : a.clone();
	}

	float[][] kopie(float[][] a) {
		if (a == null) return null;
		float[][] k = new float[a.length][];
		for (int i = 0; i < a.length; i++) k[i] = kopie(a[i]);
		return k;
	}

	String[] kopie(String[] a) {
		// A shallow clone is enough here because Strings cannot be changed.
		return a == null ? null : a.clone();
	}

	void piep(int n) {
		for (int i = 0; i < n; i++) Toolkit.getDefaultToolkit().beep();
	}

	void wertzugroß() {
		new Meldung(this, texte[223][sprache]).setVisible(true);
	}

	/**
	 * After an export to columns xa..xe, rows ya..ye of omat: in German the numbers get a decimal
	 * comma, as spreadsheets expect it; the importers read both.
	 */
	void omatpunkte(int xa, int xe, int ya, int ye) {
		if (sprache != 0) return;
		for (int i = ya; i <= ye; i++)
			for (int j = xa; j <= xe; j++) {
				// A null cell becomes "null", which the pattern rejects, so it stays null.
				String s = "" + omat[i][j];
				// Needs a point followed by at least one digit: "3.5" becomes "3,5" and "-.5"
				// becomes "-,5"; "12", "1e5" and "3." stay as they are.
				if (s.matches("-?[0-9]*\\.[0-9]+")) omat[i][j] = s.replace('.', ',');
			}
	}

	void schreibMat(int[] m) {
		// Each value is right-aligned in 7 characters on standard output.
		for (int i = 0; i < m.length; i++) System.out.print(str("" + m[i], 7));
		System.out.println("");
	}

	void schreibMat(int[][] m) {
		for (int i = 0; i < m.length; i++) schreibMat(m[i]);
		System.out.println("");
	}

	void mauswartet(boolean b) {
		setCursor(Cursor.getPredefinedCursor(b ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
	}

	/** No hidden condition: the main window stays shown. */
	boolean oggify() {
		return true;
	}

	/** Navigation buttons of the two tables of BP1. */
	void tabnav(int id) {
		// Any other id is ignored.
		if (id == 1 | id == 2) BModul.totalRequirementsPanel.knopfsicht(id);
	}

	/** Faden -3 clears TastenWarten after the other events of the same keystroke. */
	void warte() {
		Faden t = new Faden(this, -3);
		t.dau = 250;
		t.start();
	}

	/** Registration strings stay hidden in this copy: nothing is decoded. */
	String denumify(String s) {
		return "";
	}
}
