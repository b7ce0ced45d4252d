/*
 * Builds the split-pane workspace of the distribution module. The left side holds display check
 * boxes, a graph selector combo and the drawing canvas Mitte2. The right side holds a card panel
 * of tool buttons above the table canvas Ost2. The class is its own item, action and focus
 * listener, so menu items, buttons, check boxes, the combo and text fields all arrive in
 * itemStateChanged or actionPerformed, which branch on the event source. Open graphs live in
 * Graphen, index-aligned with the combo items plus one trailing "new graph" item; Gr and
 * alterIndex name the graph being edited, and files are read and written with Java object
 * serialization.
 */
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.CardLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

/**
 * A JSplitPane, so toggleNurTab can drop and restore the left drawing side while the table stays
 * visible; the listener interfaces are implemented here, so every handler works directly on the
 * fields below.
 */
public class DPanel extends JSplitPane
			        implements FocusListener,ItemListener,ActionListener {
	
   	/**
   	 * Owner application: it supplies the menu items that the handlers compare by identity, the
   	 * language setting sprache, the working directory cd and the parent for every dialog.
   	 */
   	Toolbox theApp;
   	JPanel Links, Rechts;
   	JPanel Nord,N1,N2,N3;
   	JPanel NordOst,NO1,NO2,NO3,NO4,wechsel;
   	Color c = new Color(208,208,208),
   	      c2 = new Color(201,201,201),
   	      d = new Color(195,195,195);  
   	Point memp;
   	JPanel Mitte,Ost;
   	dCanvas1 Mitte2;
   	dCanvas2 Ost2;
   	JCheckBox GitterCheck,NamensCheck,EditierCheck;
   	JCheckBox hand1,hand2,flomin,flomax;
   	JLabel NOLabel1,NOLabel2,NordLabel1;
  	Canvas fill3;
   	JPanel fill1,fill2,fill4,fill5,fillx;
   	JPanel PfeilPanel;
   	InsPanel ButtonPanel,HandPanel,TourPanel,
   	         LasterPanel,BewPanel,SavParamPanel;
   	/**
   	 * Currently checked method menu item. itemStateChanged unchecks it before checking a new one,
   	 * and combo switches reset it to dBer1. It stays null until the first such event.
   	 */
   	CheckboxMenuItem alterStat;
   	/**
   	 * Card layout of wechsel; the cards are named "modi", "nix", "bew", "flo", "hand", "tour",
   	 * "park" and "savparam", and the constructor starts on "bew".
   	 */
   	CardLayout DDL = new CardLayout();
   	JScrollPane JSP;
   	Font font10 = new Font("Times New Roman",Font.PLAIN,11),
   	     font16 = new Font("Times New Roman",Font.PLAIN,16),	           
   	     font24 = new Font("Times New Roman",Font.PLAIN,24);	           
   	JButton horizVor,horizZur,vertVor,vertZur,
   	        modiAA,modiSV,TourGo,TourNo,neuLKW,delLKW;
   	JButton glpl,glml;
   	JButton savparamOpt;
   	KButton namae;
   	Optikfenster OF;
   	File buf;
   	/**
   	 * Graph being edited. It is kept as the element of Graphen at alterIndex, and most edits go
   	 * through it before Mitte2.upstreamChange redraws.
   	 */
   	Graph2 Gr = new Graph2("Graph 1",1);
   	/**
   	 * When non-null while Ost2.status is 41, a combo switch first stores a clone of Gr back into
   	 * Graphen and then clears this field.
   	 */
   	Graph2 BufferGr = null;
   	/**
   	 * All open graphs, in the same order as the combo items; the combo holds one extra last item
   	 * that creates a new graph.
   	 */
   	Vector Graphen = new Vector(1,1);
   	JComboBox jcb;
   	/**
   	 * alterIndex is the shared combo and Graphen index of Gr; granz counts created graphs and
   	 * feeds generated names such as "Graph 4"; inkr is the hand-entry step, kept within 1..999;
   	 * divloc remembers the divider while the picture is hidden; rhu is the half-up rounding mode
   	 * used for parameter input.
   	 */
   	int memory = 0,
                 divloc = 0, alterIndex=0,
                 granz = 1, inkr=1, looft=0,
                 rhu = BigDecimal.ROUND_HALF_UP;
    /**
     * Zero as a bid value; nimmZahlen uses it as the lower bound of both parameter ranges.
     */
    final bid Null = new bid("0");
    final bid inf = new bid("10e8");	                 	                  
    /**
     * mitBild tracks whether the drawing side is shown; tourshow makes every event hide a
     * displayed tour first; sofortZE mirrors the dALD menu check; eng selects English texts.
     */
    boolean mitBild = true, tourshow = false,sofortZE = false,eng=false;
    /**
     * Node data window, set when it is opened from the menu; gibtZahl action 6 forwards values to
     * it only while it is non-null.
     */
    Knotendaten KNDF;
    JTextField inkrtf, tfsavparam1, tfsavparam2; 
    
    /**
     * Builds both halves top to bottom and registers this object as listener. theApp must already
     * provide sw, sprache, cl with the arrow images and PModul.pn1, because all of them are read
     * here.
     */
    DPanel(Toolbox tA) {
		theApp = tA;
		// The initial graph becomes element 0 of Graphen, matching the first combo item " Graph
		// 1".
		Graphen.addElement(Gr);
    	Links   = new JPanel();
    	Links.setLayout(new BorderLayout(0,0));
    	Links.setMinimumSize(new Dimension(0,10));
    
    	Nord = new JPanel();
    	Nord.setLayout(new BorderLayout(0,0));

    	N1 = new JPanel();
    	N1.setBackground(Color.lightGray);
    	// Gap between the top controls shrinks from 15 to 10 pixels when theApp.sw is below 1000.
    	int hga = 15;
    	if (theApp.sw < 1000) hga=10;
    	N1.setLayout(new FlowLayout(FlowLayout.LEFT,hga,5));
    	N1.setPreferredSize(new Dimension(250,35));

    	GitterCheck = new JCheckBox(" Raster",true);
    	GitterCheck.addItemListener(this);
    	GitterCheck.setBackground(d);
    	N1.add(GitterCheck);
    	NamensCheck = new JCheckBox(" Namen zeigen",true);
    	NamensCheck.addItemListener(this);
    	NamensCheck.setBackground(d);
    	N1.add(NamensCheck);
    	EditierCheck = new JCheckBox(" Graph ändern",false);
    	EditierCheck.addItemListener(this);
    	EditierCheck.setBackground(d);
    	N1.add(EditierCheck);

    	InsPanel N19 = new InsPanel(0,0,0,0);
    	N19.setLayout(new FlowLayout(FlowLayout.LEFT,8,0));
    	N19.setBackground(Color.lightGray);
    	jcb = new JComboBox();
		jcb.setBackground(Color.white);
		jcb.setMaximumRowCount(10);
		jcb.addItem(" Graph 1");
		if (theApp.sprache==0) jcb.addItem ("( neuer Graph )");
		else jcb.addItem ("( new graph )");
		// Platzhalter, damit die Box breit genug wird
		jcb.addItem("0123456789012345678901234");
		// The preferred size is fixed while the long item is present, so removing that item
		// afterwards keeps the box wide enough for long graph names.
		jcb.setPreferredSize(jcb.getPreferredSize());
		jcb.removeItemAt(2);
	    // Listener is attached only after the items are filled in, so building the box sends no
	    // events into actionPerformed.
	    jcb.addActionListener(this);
	    
		N1.add(jcb);
		namae = new KButton ("Name", 8, 8, 5, 5);
		namae.addActionListener(this);
		N1.add(namae);
		Nord.add("North",N1);

		NordLabel1 = new JLabel("Zeichenfläche   ", SwingConstants.CENTER);
		NordLabel1.setFont(font24);
		NordLabel1.setForeground(Color.black);
		Nord.add("Center",NordLabel1);
		NordLabel1.setBackground(Color.yellow);

		N3 = new JPanel();
    	N3.setBackground(Color.lightGray);
    	N3.setLayout(new FlowLayout(FlowLayout.CENTER,30,5));
    	N3.setPreferredSize(new Dimension(10,20));

    	Nord.add("South",N3);

    	Links.add("North",Nord);
    	Mitte2 = new dCanvas1(this);
    	Links.add("Center",Mitte2);

        Rechts = new JPanel();
    	Rechts.setLayout(new BorderLayout(0,0));
        Rechts.setMinimumSize(new Dimension(315,10));
       
        NordOst = new JPanel();
       	NordOst.setBackground(Color.lightGray);
       	NordOst.setLayout(new BorderLayout(5,3));

       	fill1 = new JPanel();
       	fill1.setBackground(d);
		fill2 = new JPanel();
       	fill2.setBackground(d);
		JPanel fill3x = new JPanel();
       	fill3x.setBackground(d);
		fill4 = new JPanel();
       	fill4.setBackground(d);
		fill5 = new JPanel();
       	fill5.setBackground(d);

		// A 3x3 grid with the arrow buttons in the edge cells and filler panels in the corners and
		// centre forms a cross of scroll arrows; all four arrows start hidden.
		PfeilPanel = new JPanel();
		PfeilPanel.setLayout(new GridLayout(3,3,5,5));

		ImageIcon ob = new ImageIcon(theApp.cl.getResource("pf-o.jpg"));
		ImageIcon lb = new ImageIcon(theApp.cl.getResource("pf-l.jpg"));
		ImageIcon rb = new ImageIcon(theApp.cl.getResource("pf-r.jpg"));
		ImageIcon ub = new ImageIcon(theApp.cl.getResource("pf-u.jpg"));

		horizVor = new JButton(rb);
		horizVor.setBorder(new BevelBorder(BevelBorder.RAISED));
		horizVor.addActionListener(this);
		horizZur = new JButton(lb);
		horizZur.setBorder(new BevelBorder(BevelBorder.RAISED));
		horizZur.addActionListener(this);
		vertVor = new JButton(ub);
		vertVor.setBorder(new BevelBorder(BevelBorder.RAISED));
		vertVor.addActionListener(this);
		vertZur = new JButton(ob);
		vertZur.setBorder(new BevelBorder(BevelBorder.RAISED));
		vertZur.addActionListener(this);

		horizVor.setVisible(false);
		horizZur.setVisible(false);
		vertVor.setVisible(false);
		vertZur.setVisible(false);

		PfeilPanel.add(fill1);
		PfeilPanel.add(vertZur);
		PfeilPanel.add(fill2);

		PfeilPanel.add(horizZur);
		PfeilPanel.add(fill3x);
		PfeilPanel.add(horizVor);

		PfeilPanel.add(fill4);
		PfeilPanel.add(vertVor);
		PfeilPanel.add(fill5);

		fillx = new JPanel();
       	fillx.setBackground(d);
       	fillx.setLayout(new BorderLayout(0,0));
        PfeilPanel.setBackground(d);
	    fillx.add("East",PfeilPanel);
		NordOst.add("Center",fillx);
		NordOst.setBackground(d);

		// wechsel swaps between the small tool panels built below, each added under a card name
		// and shown through DDL.
		wechsel = new JPanel();
		wechsel.setLayout(DDL);

        // ModusPanel

		ButtonPanel = new InsPanel(5,5,5,5);
    	ButtonPanel.setLayout(new GridLayout(2,1,0,6));
    	modiAA = new JButton(" Zum Anfang ");
    	modiAA.setBorder(new BevelBorder(BevelBorder.RAISED));
	    modiAA.addActionListener(this);
    	modiSV = new JButton(" Schritt vor ");
    	modiSV.setBorder(new BevelBorder(BevelBorder.RAISED));
	    modiSV.addActionListener(this);
    	ButtonPanel.add(modiAA);
    	ButtonPanel.add(modiSV);
        ButtonPanel.setBackground(d);
		wechsel.add("modi",ButtonPanel);

		// Blank

		JPanel blank = new JPanel();
		blank.setBackground(d);
		wechsel.add("nix",blank);
		
		// Bewertung

		InsPanel BewPa = new InsPanel(5,5,5,5);
    	BewPa.setLayout(new GridLayout(2,1,0,6));
    	glpl = new JButton(" Global + ");
    	glpl.setBorder(new BevelBorder(BevelBorder.RAISED));
	    glpl.setVisible(false);
    	glml = new JButton(" Global x ");
    	glml.setBorder(new BevelBorder(BevelBorder.RAISED));
	    glml.setVisible(false);
	    BewPa.add(glpl);
    	BewPa.add(glml);

        BewPa.setBackground(d);
	    wechsel.add("bew",BewPa);

	    // Wegematrix: min./max. Entfernung
	    
	    InsPanel flopa = new InsPanel(5,5,5,5);
	    flopa.setLayout(new GridLayout(2,1,0,6));
	    flopa.setBackground(d);
	    // Only flomin gets a listener. The button group deselects flomin whenever flomax is
	    // chosen, and that deselection also reaches itemStateChanged, which reads
	    // flomin.isSelected and so covers both choices.
	    flomin = new JCheckBox(" min. Entf.",true);
    	flomin.addItemListener(this);
    	flomin.setBackground(d);
    	flomax = new JCheckBox(" max. Entf.",false);
    	flomax.setBackground(d);
    	ButtonGroup flbg = new ButtonGroup();
    	flbg.add(flomin);
		flbg.add(flomax);

		flopa.add(flomin);
		flopa.add(flomax);
		wechsel.add("flo",flopa);

	    // Handeingabe

	    HandPanel = new InsPanel(5,5,5,5);
	    HandPanel.setLayout(new GridLayout(2,1,0,6));
	    HandPanel.setBackground(d);

		// Shows the current step inkr. Enter runs the inkrtf branch of actionPerformed, while
		// focus changes go to theApp.PModul.pn1, not to this panel.
		inkrtf = new JTextField(""+inkr,3);
	    inkrtf.addActionListener(this);
	    inkrtf.addFocusListener(theApp.PModul.pn1);
	    inkrtf.setHorizontalAlignment(SwingConstants.CENTER);
	    InsPanel tft = new InsPanel(0,0,0,0);
	    tft.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
	    tft.add(inkrtf);

	    // Meingabe bounds of 1.0 to 999.0 match the clamp that actionPerformed applies to inkr.
	    Meingabe m = new Meingabe(theApp,inkrtf,1.0,999.0,true,true);
	    tft.add(m);
	    
	    hand1 = new JCheckBox(" inkr.",true);
    	hand1.addItemListener(this);
    	hand1.setBackground(d);
    	InsPanel hand1t = new InsPanel(0,0,0,0);
    	hand1t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    	hand1t.setBackground(d);
    	hand1t.add(hand1);
    	hand1t.add(tft);

    	hand2 = new JCheckBox(" direkt",false);
    	hand2.addItemListener(this);
    	hand2.setBackground(d);
    	ButtonGroup hbg = new ButtonGroup();
    	hbg.add(hand1);
		hbg.add(hand2);

		HandPanel.add(hand1t);
		HandPanel.add(hand2);
		
		wechsel.add("hand",HandPanel);

		// Tour

		TourPanel = new InsPanel(5,5,5,5);
    	TourPanel.setLayout(new GridLayout(2,1,0,6));
    	TourGo = new JButton(" Weg zeigen ");
    	TourGo.setBorder(new BevelBorder(BevelBorder.RAISED));
	    TourGo.addActionListener(this);
    	TourNo = new JButton(" n.n.v. ");
    	TourNo.setBorder(new BevelBorder(BevelBorder.RAISED));
    	TourNo.setEnabled(false);
    	TourNo.setVisible(false);
    	TourPanel.add(TourGo);
    	TourPanel.add(TourNo);
        TourPanel.setBackground(d);
		wechsel.add("tour",TourPanel);

	    // Parkplatz

		LasterPanel = new InsPanel(5,5,5,5);
    	LasterPanel.setLayout(new GridLayout(2,1,0,6));
    	neuLKW = new JButton(" Neuer LKW ");
    	neuLKW.setBorder(new BevelBorder(BevelBorder.RAISED));
	    neuLKW.addActionListener(this);
    	delLKW = new JButton(" Entfernen ");
    	delLKW.setBorder(new BevelBorder(BevelBorder.RAISED));
    	delLKW.addActionListener(this);
    	LasterPanel.add(neuLKW);
    	LasterPanel.add(delLKW);
        LasterPanel.setBackground(d);
		wechsel.add("park",LasterPanel);

		// Parameteroptimierung savgf

		SavParamPanel = new InsPanel(5,5,5,5);
		SavParamPanel.setBackground(d);
    	SavParamPanel.setLayout(new GridLayout(2,1,0,6));
    	// The label states the ranges that nimmZahlen enforces for the two fields below.
    	JLabel ParamLa1 = new JLabel(" Parameter g in (0;3], f in [0;1] ");
   		ParamLa1.setFont(font16);
    	ParamLa1.setForeground(Color.black);
    	SavParamPanel.add(ParamLa1);

    	JPanel ParamPa2 = new JPanel();
    	ParamPa2.setBackground(d);
    	ParamPa2.setLayout(new FlowLayout(FlowLayout.LEFT,0,2));
    	JLabel ParamLa2 = new JLabel(" g  ");
    	ParamLa2.setFont(font16);
    	ParamLa2.setForeground(Color.black);

    	tfsavparam1 = new JTextField("",3);
    	tfsavparam1.setHorizontalAlignment(SwingConstants.CENTER);
    	// Both parameter fields commit on Enter and on focus loss, and select all their text on
    	// focus gain; committing always goes through nimmZahlen.
    	tfsavparam1.addFocusListener(this);
    	tfsavparam1.addActionListener(this);

    	ParamPa2.add(ParamLa2);

    	JPanel tfsav_car1 = new JPanel();
    	tfsav_car1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    	tfsav_car1.add(tfsavparam1);
    	// Stepper range 0.01..3.0 for g; nimmZahlen refuses anything that rounds to 0.00 or
    	// exceeds 3.
    	Meingabe msav1 = new Meingabe(theApp,tfsavparam1,0.01,3.0,false,true);
	    tfsav_car1.add(msav1);

    	ParamPa2.add(tfsav_car1);

    	JLabel ParamLa3 = new JLabel("  f  ");
    	ParamLa3.setFont(font16);
    	ParamLa3.setForeground(Color.black);

    	tfsavparam2 = new JTextField("",3);
    	tfsavparam2.setHorizontalAlignment(SwingConstants.CENTER);
    	tfsavparam2.addFocusListener(this);
    	tfsavparam2.addActionListener(this);

    	ParamPa2.add(ParamLa3);

    	JPanel tfsav_car2 = new JPanel();
    	tfsav_car2.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    	tfsav_car2.add(tfsavparam2);
    	Meingabe msav2 = new Meingabe(theApp,tfsavparam2,0.0,1.0,false,true);
	    tfsav_car2.add(msav2);

    	ParamPa2.add(tfsav_car2);

    	ParamPa2.add(new JLabel("  "));
		
		SavParamPanel.add(ParamPa2);
		savparamOpt = new JButton(" OPT ");
    	savparamOpt.setBorder(new BevelBorder(BevelBorder.RAISED));
	    savparamOpt.addActionListener(this);

		ParamPa2.add(savparamOpt);
		
    	wechsel.add("savparam",SavParamPanel);

		// The valuation card is shown first, which matches the initial NOLabel2 text.
		DDL.show(wechsel,"bew");
		NordOst.add("West",wechsel);

		NOLabel1 = new JLabel("");
		NOLabel1.setForeground(Color.black);
		NordOst.add("North",NOLabel1);

        NOLabel2 = new JLabel("  Bewertungen - linke Maustaste ändert Bewertung");
        NOLabel2.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        NOLabel2.setFont(font16);
        NOLabel2.setForeground(Color.black);
        NordOst.add("South",NOLabel2);
        
        Rechts.add("North",NordOst);
        Ost2 = new dCanvas2(this);
        Rechts.add("Center",Ost2);

    	this.setLeftComponent(Links);
		this.setRightComponent(Rechts);
    }
    
    /**
     * Menu state for graph kind 1: only dGraphp is checked, the flow menu is disabled, dBer11 is
     * enabled and dBer73 is disabled. These three methods touch only menus, never the graph
     * itself.
     */
    void sel1() {
		theApp.dGraphp.setState(true);
		theApp.dDigraphp.setState(false);
		theApp.dFlussgraphp.setState(false);
		theApp.flussmenu.setEnabled(false);
		theApp.dBer11.setEnabled(true); // hyper
		theApp.dBer73.setEnabled(false); // DAG
    }

    /**
     * Kind 2: digraph item checked, flow menu still disabled, and the dBer11/dBer73 pair reversed
     * compared with sel1.
     */
    void sel2() {
		theApp.dGraphp.setState(false);
		theApp.dDigraphp.setState(true);
		theApp.dFlussgraphp.setState(false);
		theApp.flussmenu.setEnabled(false);
		theApp.dBer11.setEnabled(false); // hyper
		theApp.dBer73.setEnabled(true); // DAG
	}

    /**
     * Kind 3: flow graph item checked and the flow menu enabled; dBer11 and dBer73 are set as in
     * sel2.
     */
    void sel3() {
		theApp.dGraphp.setState(false);
		theApp.dDigraphp.setState(false);
		theApp.dFlussgraphp.setState(true);
		theApp.flussmenu.setEnabled(true);
		theApp.dBer11.setEnabled(false); // hyper
		theApp.dBer73.setEnabled(true); // DAG
	}

	/**
	 * Handles both menu check items and the panel's own check boxes. Before branching it drops any
	 * node selection on the canvas and hides a shown tour, so every toggle starts from an
	 * unselected view without a tour.
	 */
	public void itemStateChanged(ItemEvent e) {

		// JA(1) runs only while looft is 0. If oggify reports false the main window is hidden, and
		// handling then continues regardless.
		if (looft==0 ) theApp.JA(1);
		if (!theApp.oggify()) theApp.setVisible(false);
		if (Mitte2.Knotenmenge != null) {
			Mitte2.Knotenmenge = null;
			theApp.dakmsekmenu.setEnabled(false);
			Mitte2.KnKaSt = 0;
			Mitte2.repaint();
	    }

	    // Status 6 keeps its tour display in DRM3; every other status uses DRM4.
	    if (tourshow) { // Tour-Anzeige ausblenden
        	if (Ost2.status == 6) Ost2.DRM3.zeigDich(false);
        	else Ost2.DRM4.zeigDich(false);
        }

	    if(e.getSource() instanceof CheckboxMenuItem) {
                // Schalter im Graph(entwurf)menü
            CheckboxMenuItem Quelle = (CheckboxMenuItem)e.getSource();
            String label = ((CheckboxMenuItem)e.getSource()).getLabel();

            if (label.equals("Seitenhilfe")) theApp.ozeigewasduwillst(false);
            else if (label.equals("Hilfe zum aktuellen Verfahren")) theApp.ozeigewasduwillst(false);
            else if (label.equals("Hilfe zum Modul Distribution")) theApp.ozeigewasduwillst(true);
            else if (Quelle == theApp.dALD) {
                // The dALD item only stores its check state in sofortZE; nothing is recomputed
                // here.
                sofortZE = ((CheckboxMenuItem)e.getSource()).getState();
            }
            else if (Quelle == theApp.dGraphp) {
                sel1();
                do {
                	Gr.transformiereGraph(1,this,true);
                }
                while (Gr.Art != 1);
                Mitte2.upstreamChange();
            }
            else if (Quelle == theApp.dDigraphp) {
                sel2();
 				do {
                	Gr.transformiereGraph(2,this,true);
                }
                while (Gr.Art != 2);
                Mitte2.upstreamChange();
            }
            else if (Quelle == theApp.dFlussgraphp) {
                sel3();
                Gr.transformiereGraph(3,this,true);
				Mitte2.upstreamChange();
            }
            else if (Quelle == theApp.dNurTab) toggleNurTab();
	    	else if (Quelle == theApp.spr1) {
	    		if (theApp.sprache == 0) {
	    			theApp.spr1.removeItemListener(this);
	    			theApp.spr1.setState(true);
	    			theApp.spr1.addItemListener(this);
	    		}
	    		else {
	    			// A deselection event (state false) is ignored. On selection the old language
	    			// goes to altsprache, the other language item is unchecked, and sprichanders
	    			// switches the texts.
	    			if (!theApp.spr1.getState()) return;
	    			theApp.altsprache = theApp.sprache;
					theApp.sprache = 0;
					eng = false;
					theApp.spr2.setState(false);
					theApp.sprichanders();
	    		}
	    	}
	    	else if (Quelle == theApp.spr2) {
	    		if (theApp.sprache == 1) {
	    			theApp.spr2.removeItemListener(this);
	    			theApp.spr2.setState(true);
	    			theApp.spr2.addItemListener(this);
	    		}
	    		else {
	    			if (!theApp.spr2.getState()) return;
	    			theApp.altsprache = theApp.sprache;
					theApp.sprache = 1;
					eng = true;
					theApp.spr1.setState(false);
					theApp.sprichanders();
	    		}
	    	}

            else { // Auswahl des Verfahrens
				// Method items behave like a radio group: the previous item is unchecked and the
				// clicked one checked even when they are the same, so clicking the current method
				// cannot clear its check.
				if (alterStat == null) alterStat = theApp.dBer1;
		    	alterStat.setState(false);
		    
                Quelle.setState(true);
            
    			// Only a real change reaches Ost2.neuerStatus. The status number mostly equals the
    			// digits of the item name; dBer712 is the exception and maps to 77.
    			if (Quelle != alterStat) {
    				CheckboxMenuItem vorher = alterStat; // checked again if a flow method is refused
    				alterStat = Quelle;
    				if (Quelle == theApp.dBer1) Ost2.neuerStatus(1);
    				else if (Quelle == theApp.dBer2) Ost2.neuerStatus(2);
    				else if (Quelle == theApp.dBer3) Ost2.neuerStatus(3);
    				else if (Quelle == theApp.dBer11) Ost2.neuerStatus(11);
    				else if (Quelle == theApp.dBer12) Ost2.neuerStatus(12);
    				else if (Quelle == theApp.dAusfp) {

    					// Flow methods (statuses 41 and 42) are entered only while both dKND and
    					// dGRD are enabled; opening the node data window disables dKND. Each
    					// refusal names the window that has to be closed first.
    					if (theApp.dKND.isEnabled() & theApp.dGRD.isEnabled()) Ost2.neuerStatus(41);
    					else if (!theApp.dKND.isEnabled()) {
    						Meldung CBRisgod = new Meldung(theApp,"Bitte erst das Fenster 'Knotendaten' schließen.");
							if (eng) CBRisgod = new Meldung(theApp,"Please close the window 'Node data' first.");
    						CBRisgod.setVisible(true);
    						alterStat = vorher;
    						alterStat.setState(true);
                			Quelle.setState(false);
    					}
						else {
							Meldung CBRisall = new Meldung(theApp,"Bitte erst das Fenster 'Graphendaten' schließen.");
							if (eng) CBRisall = new Meldung(theApp,"Please close the window 'Graph data' first.");
    						CBRisall.setVisible(true);
    						alterStat = vorher;
    						alterStat.setState(true);
                			Quelle.setState(false);
    					}
    				}
    				else if (Quelle == theApp.dMaxfp) {

    					if (theApp.dKND.isEnabled() & theApp.dGRD.isEnabled()) Ost2.neuerStatus(42);
    					else if (!theApp.dKND.isEnabled()) {
    						Meldung CBRisbijin = new Meldung(theApp,"Bitte erst das Fenster 'Knotendaten' schließen.");
							if (eng) CBRisbijin = new Meldung(theApp,"Please close the window 'Node data' first.");
    						CBRisbijin.setVisible(true);
    						alterStat = vorher;
    						alterStat.setState(true);
                			Quelle.setState(false);
    					}
						else {
							Meldung CBRisnotmine = new Meldung(theApp,"Bitte erst das Fenster 'Graphendaten' schließen.");
							if (eng) CBRisnotmine = new Meldung(theApp,"Please close the window 'Graph data' first.");
    						CBRisnotmine.setVisible(true);
    						alterStat = vorher;
    						alterStat.setState(true);
                			Quelle.setState(false);
    					}
    				}
    				else if (Quelle == theApp.dBer50) Ost2.neuerStatus(50);
    				else if (Quelle == theApp.dBer51) Ost2.neuerStatus(51);
    				else if (Quelle == theApp.dBer52) Ost2.neuerStatus(52);
    				else if (Quelle == theApp.dBer53) Ost2.neuerStatus(53);
    				else if (Quelle == theApp.dBer59) Ost2.neuerStatus(59);
    				else if (Quelle == theApp.dBer6) Ost2.neuerStatus(6);
    				else if (Quelle == theApp.dBer71) Ost2.neuerStatus(71);
    				else if (Quelle == theApp.dBer712) Ost2.neuerStatus(77);
    				else if (Quelle == theApp.dBer72) Ost2.neuerStatus(72);
    				else if (Quelle == theApp.dBer73) Ost2.neuerStatus(73);
    				else if (Quelle == theApp.dBer74) Ost2.neuerStatus(74);
    				else if (Quelle == theApp.dBer75) Ost2.neuerStatus(75);
    				else if (Quelle == theApp.dBer81) Ost2.neuerStatus(81);
    				else if (Quelle == theApp.dBer82) Ost2.neuerStatus(82);
    				else if (Quelle == theApp.dBer83) Ost2.neuerStatus(83);
    				else if (Quelle == theApp.dBer84) Ost2.neuerStatus(84);

    				else if (Quelle == theApp.dBer91) Ost2.neuerStatus(91);
    				else if (Quelle == theApp.dBer92) Ost2.neuerStatus(92);

    				else if (Quelle == theApp.dBer98) Ost2.neuerStatus(98);
    				else if (Quelle == theApp.dBer99) Ost2.neuerStatus(99);
    				else if (Quelle == theApp.dBer982) Ost2.neuerStatus(982);
    				else if (Quelle == theApp.dBer992) Ost2.neuerStatus(992);
	    		}
	    	}
		}
		else if(e.getSource() instanceof JCheckBox) {
			// Panel check boxes. Each one changes only the display or hint state, except flomin,
			// which also refreshes the table.
			JCheckBox Quelle = (JCheckBox)e.getSource();
    		if (Quelle == NamensCheck) Mitte2.toggleNamen();
			else if (Quelle == EditierCheck) Mitte2.toggleEditierstatus();
			else if (Quelle == GitterCheck) Mitte2.repaint();
	    	else if (Quelle == hand1) {
	    		Ost2.DRM2.handink = true;
	    		NOLabel2.setText("  Handeingabe: Maus links: erhöhen, rechts: senken");
	    		if (eng) NOLabel2.setText("  Hand entry: Left mouse: raise, right: lower");
	    	}
	    	else if (Quelle == hand2) {
	    		Ost2.DRM2.handink = false;
	    		NOLabel2.setText("  Handeingabe: Maus links ändert Menge");
	    		if (eng) NOLabel2.setText("  Hand entry: Left mouse changes quantity");
	    	}
	    	else if (Quelle == flomin) {
	    		// flomaxi is taken from flomin alone, so it is also correct for the deselection
	    		// triggered by the group. For example, clicking "max. Entf." deselects flomin,
	    		// flomaxi becomes true, the hint shows the longest-path text and the table is
	    		// refreshed.
	    		Ost2.flomaxi = !flomin.isSelected();
	    		if (Ost2.flomaxi) {
	    			NOLabel2.setText("  Wegematrix: Vorgänger auf längstem Weg");
	    			if (eng) NOLabel2.setText("  Path matrix: predecessor on longest path");
	    		}
	    		else {
	    			NOLabel2.setText("  Wegematrix: Vorgänger auf kürzestem Weg");
	    			if (eng) NOLabel2.setText("  Path matrix: predecessor on shortest path");
	    		}
	    		Ost2.aktualisiere(true);
	    	}
	    }

	}

	/**
	 * Selecting the whole text on entry lets typing replace the old value.
	 */
	public void focusGained(FocusEvent e) {
		if (e.getSource() instanceof JTextField) {
      		JTextField activeField = (JTextField)e.getSource();
      		activeField.selectAll();
    	}
	}

	/**
	 * Commits a field on focus loss only while theApp.aktiv is true.
	 */
	public void focusLost(FocusEvent e) {
		if (e.getSource() instanceof JTextField) {
			if (theApp.aktiv) nimmZahlen((JTextField)e.getSource());
		}
	}

	/**
	 * Validates one of the two parameter fields, rounds the value to two decimals and stores it in
	 * Ost2.DRM5 when it changed. A field other than tfsavparam1 or tfsavparam2 leaves ok false, so
	 * nothing happens. Invalid input restores the stored value, returns focus to the field and
	 * beeps.
	 */
	void nimmZahlen(JTextField jtf) {

		bid f = gibZahl(jtf.getText());

		boolean ok = false, andererWert = false;

		if (jtf == tfsavparam1) {

			bid x = new bid("3",10);
			// g must lie in (0;3]. The lower test uses the value rounded to two places, the upper
			// test the raw value. So 0.004 rounds to 0.00 and is refused, 0.005 becomes 0.01 and
			// is kept, and 3.004 exceeds 3 and is refused. Unreadable text arrives as -1 from
			// gibZahl and fails the lower test.
			if ((new bid(""+f.setScale(2,rhu),2).comp(Null) <= 0) | (f.comp(x) > 0)) {
				x = new bid(""+Ost2.DRM5.paramSV_g.setScale(2,BigDecimal.ROUND_HALF_UP),2);
				tfsavparam1.setText(""+x);
				tfsavparam1.requestFocus();
            	tfsavparam1.selectAll();
	        	theApp.piep(3);
			}
			else {
				// The value is stored with scale 10, and only when the rounded value differs from
				// the stored one, so retyping the same number causes no recomputation.
				f = new bid(""+f.setScale(2,rhu),2);
				if (Ost2.DRM5.paramSV_g.comp(f) != 0) {
					Ost2.DRM5.paramSV_g = new bid(""+f,10);
					andererWert = true;
				}
				tfsavparam1.setText(""+f);
				ok = true;
			}

		}
		else if (jtf == tfsavparam2) {

			bid x = new bid("1",10);

			// f must lie in [0;1]. Unlike g, zero is allowed here; the -1 that gibZahl returns for
			// bad text is refused.
			if ((f.comp(Null) < 0) | (f.comp(x) > 0)) {
				x = new bid(""+Ost2.DRM5.paramSV_f.setScale(2,BigDecimal.ROUND_HALF_UP),2);
				tfsavparam2.setText(""+x);
				tfsavparam2.requestFocus();
            	tfsavparam2.selectAll();
	        	theApp.piep(3);
			}
			else {
				f = new bid(""+f.setScale(2,rhu),2);
				if (Ost2.DRM5.paramSV_f.comp(f) != 0) {
					Ost2.DRM5.paramSV_f = new bid(""+f,10);
					andererWert = true;
				}
				tfsavparam2.setText(""+f);
				ok = true;
			}
		}

		// Only statuses 81, 83 and 84 refresh the table after a changed parameter; other statuses
		// just keep the new value.
		if (ok & andererWert) {
			if (Ost2.status == 81) {
				Ost2.aktualisiere(true);
			}
			else if (Ost2.status == 83) {
				Ost2.aktualisiere(true);
			}
			else if (Ost2.status == 84) {
				Ost2.aktualisiere(true);
			}
		}
		
	}

	/**
	 * Parses user text into a value of scale 10. Empty or unreadable text gives -1, which every
	 * range in nimmZahlen refuses.
	 */
	bid gibZahl(String s) {
			
		bid xf = new bid("0",10);
		s = s.trim();
		// A decimal comma is accepted: "1,5" parses as 1.5.
		s = s.replace(',','.');
		if (s.length() > 0) {
			try {
				if (s.length() > 1) {
					// führende Nullen entfernen
					String ss = s.substring(0,1);
					// Leading zeros are stripped unless the text starts with "0.". For example,
					// "007" becomes "7", "00.5" becomes ".5" (which BigDecimal still reads as
					// 0.5), and a lone "0" is left alone.
					if (ss.equals("0") && !s.substring(1,2).equals(".")) {
						do {
							s = s.substring(1,s.length());
							ss = s.substring(0,1);
						}
						while (s.length() > 1 & ss.equals("0"));
					}
				}
				BigDecimal x = new BigDecimal(s);
				// Rounded half up to 10 decimals, e.g. 0.123456789049 becomes 0.1234567890.
				xf = new bid(""+x.setScale(10,rhu),10);
			}
			catch (NumberFormatException n) {
				xf = new bid("-1",10);
			}
		}
		else xf = new bid("-1",10);
		return xf;
	}
	
	/**
	 * Central action handler. It does the same preliminaries as itemStateChanged, then branches on
	 * the source type: menu items, the name button, other buttons, the graph combo and text
	 * fields. Unless a branch returns early, it ends by clearing the canvas node selection.
	 */
	public void actionPerformed(ActionEvent e) {

		if (looft==0 ) theApp.JA(1);
		if (!theApp.oggify()) theApp.setVisible(false);

		if (tourshow) { // Tour-Anzeige ausblenden
        	if (Ost2.status == 6) Ost2.DRM3.zeigDich(false);
        	else Ost2.DRM4.zeigDich(false);
        }

		if (e.getSource() instanceof MenuItem) {

			MenuItem Quelle = (MenuItem)e.getSource();
            String label = ((MenuItem)e.getSource()).getLabel();

			// Deleting (code 202) and emptying (code 2) the graph ask for confirmation first, and
			// only when the graph has nodes; the dialog is placed 100 pixels right of the window.
			if (Quelle == theApp.dNeup) {
        		if (Gr.Knoten.size() > 0) {
        			Point p = theApp.getLocationOnScreen();
        			p.x += 100;
            		String engs = "Graph löschen";
            		if (eng) engs = "delete graph";
					Nachfrage loeschenGr = new Nachfrage(theApp,engs,true,p,202);
					loeschenGr.setVisible(true);
			    }
			}
        	else if (Quelle == theApp.dLeup) {
        		if (Gr.Knoten.size() > 0 ) {
        			Point p = theApp.getLocationOnScreen();
        			p.x += 100;
            		String engs = "Graph leeren";
					if (eng) engs = "empty graph";
					Nachfrage loeschenGr = new Nachfrage(theApp,engs,true,p,2);
            		loeschenGr.setVisible(true);
			    }
        	}
            else if (Quelle == theApp.dDelKnp) {
                if (Gr.Knoten.size() > 0) {
					// Ost2.status/10 == 4 covers the flow statuses 40..49; structural edits are
					// refused there through nixda.
					if (Ost2.status/10 != 4) {
            			String engs = "Zu löschender Knoten";
            			if (eng) engs = "Node to be deleted";
						Zahleneingabe delKn = new Zahleneingabe(theApp,engs,2,1,Gr.Knoten.size(),true,0,0);
						delKn.setVisible(true);
					}
					else nixda();
                }
            }
            else if (Quelle == theApp.dDelKap) {
				if (Gr.Kanten.size() > 0) {
					if (Ost2.status/10 != 4) {
            			String engs = "Zu löschende Verbindung";
            			if (eng) engs = "Edge to be deleted";
						Zahleneingabe delKa = new Zahleneingabe(theApp,engs,3,1,Gr.Knoten.size(),true,0,0);
						delKa.setVisible(true);
					}
					else nixda();
                }			
            }
			else if (Quelle == theApp.dDreKap) {
				// Turning edges is offered only for kinds other than 1. For kind 1 a message is
				// shown instead.
				if (Gr.Art != 1) {
                	if (Gr.Kanten.size() > 0) {
						if (Ost2.status/10 != 4) {
					 	    Dreher twister = new Dreher(theApp);
							twister.setVisible(true);
						}
						else nixda();
					}
				}
			    else {
			    	String mebehungry = "Kantendrehung bei ungerichteten Graphen wenig sinnvoll.";
			    	if (eng) mebehungry = "Turning of edges is meaningless in undirected graphs.";
			    	Meldung DAU = new Meldung(theApp,mebehungry);
					DAU.setVisible(true);
  				}
            }
            else if (Quelle == theApp.dsel11) {
            	// The confirmation is placed 430 pixels left of the window's right edge when that
            	// value is positive, and 50 pixels below the window top. For example, a window at
            	// x=100 with width 1200 gives x=870.
            	Point loE = theApp.getLocationOnScreen();
				int cdr = loE.x + theApp.getWidth() - 430;
				if (cdr > 0) loE.x = cdr;
				loE.y += 50;
				String engs = "die gewählten Knoten löschen";
				if (eng) engs = "delete the selected nodes";
 				Nachfrage loeKn = new Nachfrage(theApp,engs,true,loE,23);
				loeKn.setVisible(true);
				// Returns before the end of the method so that the node selection survives until
				// the answer arrives; gibtZahl reads Mitte2.Knotenmenge when it handles code 23.
				return;
            }
            else if (Quelle == theApp.dsel12) {
               	Point loE = theApp.getLocationOnScreen();
				int cdr = loE.x + theApp.getWidth() - 430;
				if (cdr > 0) loE.x = cdr;
				loE.y += 50;
            	String engs = "alle Kanten (intern) löschen";
				if (eng) engs = "delete all internal edges";
 				Nachfrage loeKn = new Nachfrage(theApp,engs,true,loE,24);
				loeKn.setVisible(true);
				return;
            }
            else if (Quelle == theApp.dsel13) {
            	Point loE = theApp.getLocationOnScreen();
				int cdr = loE.x + theApp.getWidth() - 430;
				loE.y += 50;
				if (cdr > 0) loE.x = cdr;
				String engs = "alle Kanten (inzident) löschen";
				if (eng) engs = "delete all incident edges";
  				Nachfrage loeKn = new Nachfrage(theApp,engs,true,loE,25);
				loeKn.setVisible(true);
				return;
            }
            else if (Quelle == theApp.dsel61) {
				// Coordinate shifts use the range -1000..1000 (codes 38 and 39) and scale factors
				// 0..10 (codes 40 and 41). Like the other selection dialogs, these branches return
				// early so the selection is kept.
				String engs = "Alle X-Koordinaten + ...";
				if (eng) engs = "All X-coordinates + ...";
				Zahleneingabe whattheheck = new Zahleneingabe(theApp,engs,38,-1000, 1000, true,0,0);
				whattheheck.setVisible(true);
				return;
            }
            else if (Quelle == theApp.dsel62) {
				String engs = "Alle Y-Koordinaten + ...";
				if (eng) engs = "All Y-coordinates + ...";
				Zahleneingabe igoonwithoutit = new Zahleneingabe(theApp,engs,39, -1000, 1000, true,0,0);
				igoonwithoutit.setVisible(true);
				return;
            }
            else if (Quelle == theApp.dsel63) {
				String engs = "Alle X-Koordinaten * ...";
				if (eng) engs = "All X-coordinates * ...";
				Zahleneingabe ilivetoavoidgrief = new Zahleneingabe(theApp,engs,40,0,10, false,0,0);
				ilivetoavoidgrief.setVisible(true);
				return;
            }
            else if (Quelle == theApp.dsel64) {
				String engs = "Alle Y-Koordinaten * ...";
				if (eng) engs = "All Y-coordinates * ...";
				Zahleneingabe tothoseilove = new Zahleneingabe(theApp,engs,41,0,10, false,0,0);
				tothoseilove.setVisible(true);
				return;
            }
            else if (Quelle == theApp.dsel211) {
            	// Weight changes: adding uses -9999..9999 (codes 27 and 28), multiplying uses
            	// -100..100 (codes 29 and 30); global below implements the same four add and
            	// multiply variants for internal and incident edges.
            	String engs = "Alle Bewertungen (intern) + ...";
            	if (eng) engs = "All internal weights + ...";
            	Zahleneingabe CBRcanchoose = new Zahleneingabe(theApp,engs,27,-9999,9999, true,0,0);
				CBRcanchoose.setVisible(true);
				return;
            }
            else if (Quelle == theApp.dsel221) {
            	String engs = "Alle Bewertungen (inzid.) + ...";
            	if (eng) engs = "All incident weights + ...";
            	Zahleneingabe CBRisbadfate = new Zahleneingabe(theApp,engs,28,-9999,9999,true,0,0);
				CBRisbadfate.setVisible(true);
				return;
			}
            else if (Quelle == theApp.dsel212) {
            	String engs = "Alle Bewertungen (intern) * ...";
            	if (eng) engs = "All internal weights * ...";
				Zahleneingabe Imustgrow = new Zahleneingabe(theApp,engs,29,-100,100, false,0,0);
				Imustgrow.setVisible(true);
				return;
			}
            else if (Quelle == theApp.dsel222) {
            	String engs = "Alle Bewertungen (inzid.) * ...";
            	if (eng) engs = "All incident weights * ...";
				Zahleneingabe Imustgain = new Zahleneingabe(theApp,engs,30,-100,100,false,0,0);
				Imustgain.setVisible(true);
				return;
			}
			else if (Quelle == theApp.dsel213) {
				int kas = Gr.Kanten.size();
				for (int index24=0; index24 < kas; index24++) {
					Kante ka = (Kante)Gr.Kanten.elementAt(index24);
					if (Mitte2.Knotenmenge.contains(new Integer(ka.S))) {
						if (Mitte2.Knotenmenge.contains(new Integer(ka.Z))) {
							if (ka.B >= 1000000000) {
								ka.B = Gr.gibBildEntfernung(ka.S,ka.Z);
							}
						}
					}
				}
				Mitte2.upstreamChange();
			}
			else if (Quelle == theApp.dsel223) {
				int kas = Gr.Kanten.size();
				for (int index24=0; index24 < kas; index24++) {
					Kante ka = (Kante)Gr.Kanten.elementAt(index24);
					if (Mitte2.Knotenmenge.contains(new Integer(ka.S))
					|Mitte2.Knotenmenge.contains(new Integer(ka.Z))) {
						if (ka.B >= 1000000000) {
							ka.B = Gr.gibBildEntfernung(ka.S,ka.Z);
						}
					}
				}
				Mitte2.upstreamChange();
			}

			else if (Quelle == theApp.dsel214) {
				int kas = Gr.Kanten.size();
				for (int index24=0; index24 < kas; index24++) {
					Kante ka = (Kante)Gr.Kanten.elementAt(index24);
					if (Mitte2.Knotenmenge.contains(new Integer(ka.S))) {
						if (Mitte2.Knotenmenge.contains(new Integer(ka.Z))) {
							ka.B = 1000000000;
						}
					}
				}
				Mitte2.upstreamChange();
			}
			else if (Quelle == theApp.dsel224) {
				int kas = Gr.Kanten.size();
				for (int index24=0; index24 < kas; index24++) {
					Kante ka = (Kante)Gr.Kanten.elementAt(index24);
					if (Mitte2.Knotenmenge.contains(new Integer(ka.S))
					|Mitte2.Knotenmenge.contains(new Integer(ka.Z))) {
						ka.B = 1000000000;
					}
				}
				Mitte2.upstreamChange();
			}
			else if (Quelle == theApp.dsel31) {
				int kns = Mitte2.Knotenmenge.size(),
				    infinity = 1000000000;
				for (int index1=0; index1 < kns; index1++) {
					int k1 = ((Integer)Mitte2.Knotenmenge.elementAt(index1)).intValue();
					for (int index2=0; index2 < kns; index2++) {
						if (index1 != index2) {
							int k2 = ((Integer)Mitte2.Knotenmenge.elementAt(index2)).intValue();
							if (( Ost2.bewer[k1][k2] >= infinity )) {
								Gr.KanteDazu(k1,k2,infinity,false);
							}
							if (( Gr.Art>1 && Ost2.bewer[k2][k1] >= infinity )) {
								Gr.KanteDazu(k2,k1,infinity,false);
							}
						}
					}
				}
		    	Mitte2.upstreamChange();
            }
            else if (Quelle == theApp.dsel32) {
				// Kinds 1 and 2 use code 31 and flow graphs code 32; gibtZahl adds the missing
				// internal edges with the typed weight when it receives code 31.
				Zahleneingabe Asucks;
	    		if (Gr.Art==1) {
					if (!eng) Asucks = new Zahleneingabe(theApp,"Bewertung für interne Kanten: ",31,-9999,9999,true,0,0);
					else Asucks = new Zahleneingabe(theApp,"weight for internal edges: ",31,-9999,9999,true,0,0);
				}
	    		else if (Gr.Art==2) {
					if (!eng) Asucks = new Zahleneingabe(theApp,"Bewertung für interne Pfeile: ",31,-9999,9999,true,0,0);
					else Asucks = new Zahleneingabe(theApp,"weight for internal arcs: ",31,-9999,9999,true,0,0);
				}
	    		else {
					if (!eng) Asucks = new Zahleneingabe(theApp,"Bewertung für interne Pfeile: ",32,-9999,9999,true,0,0);
					else Asucks = new Zahleneingabe(theApp,"weight for internal arcs: ",32,-9999,9999,true,0,0);
				}
				Asucks.setVisible(true);
				return;
			}
			else if (Quelle == theApp.dsel33) {
				// Connects each selected node to every unselected node numbered 1..node count that
				// has no weight in bewer, with reverse arcs for directed kinds; dsel34 does the
				// same with a typed weight (codes 33 and 34).
				int kns = Mitte2.Knotenmenge.size(),
				    infinity = 1000000000,
				    kgs = Gr.Knoten.size();
				for (int index1=0; index1 < kns; index1++) {
					int k1 = ((Integer)Mitte2.Knotenmenge.elementAt(index1)).intValue();
					for (int k2=1; k2 < kgs+1; k2++) {
						if ( k1 != k2 ) {
							if (!Mitte2.Knotenmenge.contains(new Integer(k2))) {
 	    				        if (Ost2.bewer[k1][k2] >= infinity ) {
									Gr.KanteDazu(k1,k2,infinity,false);
								}
							    if ( Gr.Art>1 & Ost2.bewer[k2][k1] >= infinity ) {
									Gr.KanteDazu(k2,k1,infinity,false);
								}
							}
						}
					}
				}
				Mitte2.upstreamChange();
			}
            else if (Quelle == theApp.dsel34) {
				Zahleneingabe nowomannocry;
	    		if (Gr.Art==1) {
					if (!eng) nowomannocry = new Zahleneingabe(theApp,"Bewertung für interne Kanten: ",33,-9999,9999, true,0,0);
					else nowomannocry = new Zahleneingabe(theApp,"weight for internal edges: ",33,-9999,9999, true,0,0);
				}
	    		else if (Gr.Art==2) {
					if (!eng) nowomannocry = new Zahleneingabe(theApp,"Bewertung für interne Pfeile: ",33,-9999,9999, true,0,0);
					else nowomannocry = new Zahleneingabe(theApp,"weight for internal arcs: ",33,-9999,9999, true,0,0);
				}
	    		else {
					if (!eng) nowomannocry = new Zahleneingabe(theApp,"Bewertung für interne Pfeile: ",34,-9999,9999, true,0,0);
					else nowomannocry = new Zahleneingabe(theApp,"weight for internal arcs: ",34,-9999,9999, true,0,0);
				}
				nowomannocry.setVisible(true);
				return;
			}
//////////////////////////////////////////////////////
            else if (Quelle == theApp.dsel41) {
				// Builds the induced subgraph as a new list entry. Selected numbers are sorted and
				// renumbered from 1 through umb: a selection {7,2,5} gives umb[2]=1, umb[5]=2 and
				// umb[7]=3. Node names keep the old number as a prefix, e.g. "5: A", or just "5"
				// when unnamed.
				granz++;
				Graph2 ug = new Graph2(Gr.name+"_ug"+granz,Gr.Art);
				int kns = Gr.Knoten.size(),
				    kms = Mitte2.Knotenmenge.size();
				int kas = Gr.Kanten.size();
				int[] umb = new int[kns+1];
				Object[] o = Mitte2.Knotenmenge.toArray();
				Arrays.sort(o);
				for (int index1=0; index1 < kms; index1++) {
					int nr = ((Integer)o[index1]).intValue(); // Knote
					umb[nr] = index1 + 1;
					Knote kn = (Knote)Gr.Knoten.elementAt(nr-1);
					Knote kn2 = kn.klon();
					if (kn2.name.length() > 0) kn2.name = ""+nr+": "+kn2.name;
					else kn2.name = ""+nr;
					ug.Knoten.add(kn2.klon());
				}
				// Only edges with both ends selected are copied, and their endpoints are
				// translated through umb.
				for (int index2=0; index2 < kas; index2++) {
					Kante ka = (Kante)Gr.Kanten.elementAt(index2);
					if (Mitte2.Knotenmenge.contains(new Integer(ka.S))) {
						if (Mitte2.Knotenmenge.contains(new Integer(ka.Z))) {
							Kante ka2 = ka.klon();
						  	ka2.S = umb[ka2.S];
							ka2.Z = umb[ka2.Z];
							ug.Kanten.add(ka2.klon());
						}
					}
				}
				// Display settings, vehicle lists and parameters are copied over. The point lists
				// get new Point objects, so moving one graph's entries does not move the other
				// graph's.
				ug.maxX = Gr.maxX;
				ug.maxY = Gr.maxY;
				ug.minX = Gr.minX;
				ug.minY = Gr.minY;
				ug.entfernungseinheit = Gr.entfernungseinheit;
				ug.gw = Gr.gw;
				ug.nullp = new Point(Gr.nullp.x,Gr.nullp.y);
				ug.KnotenModus = Gr.KnotenModus;
				ug.yspiegeln = Gr.yspiegeln;
				if (Gr.Fuhrpark != null) {
					int fs = Gr.Fuhrpark.size();
					ug.Fuhrpark = new Vector(fs,1);
					for (int lkw=0; lkw < fs; lkw++) {
						Point lp = (Point)Gr.Fuhrpark.elementAt(lkw);
						ug.Fuhrpark.addElement(new Point(lp.x,lp.y));
					}
				}
				if (Gr.Initialstandorte != null) {
					int fs = Gr.Initialstandorte.size();
					ug.Initialstandorte = new Vector(fs,1);
					for (int iso=0; iso < fs; iso++) {
						Point lp = (Point)Gr.Initialstandorte.elementAt(iso);
						ug.Initialstandorte.addElement(new Point(lp.x,lp.y));
					}
				}
				ug.alp1 = Gr.alp1;
				ug.alp2 = Gr.alp2;
				ug.eps = Gr.eps;
				ug.maxT = Gr.maxT;
				ug.AnzStandorte = Gr.AnzStandorte;
				ug.zeitproweg = Gr.zeitproweg;
				ug.nurNFK = Gr.nurNFK;
				ug.EntfIstModiGL = Gr.EntfIstModiGL;
				ug.zz = Gr.zz;
				ug.dp = Gr.dp;
				Graphen.addElement(ug);
				// The new name is inserted before the trailing new-graph item; that item is then
				// removed and inserted again in the current language, so it stays last and Graphen
				// stays aligned with the combo.
				int ei = jcb.getItemCount();
				jcb.insertItemAt(" "+ug.name,ei-1);
				jcb.removeItemAt(ei);
				if (!eng) jcb.insertItemAt("( neuer Graph )",ei);
				else jcb.insertItemAt("( new graph )",ei);
				Meldung boogiewoogie = new Meldung(theApp,"Untergraph wurde als "+ug.name+" in die Graphenliste eingefügt.");
				if (eng) boogiewoogie = new Meldung(theApp,"Subgraph has been entered as "+ug.name+" into the graph list.");
				boogiewoogie.setVisible(true);
            }
		    else if (Quelle == theApp.dsel42) {
				granz++;
				Graph2 ug = new Graph2(Gr.name+"_ug"+granz,Gr.Art);
				int kns = Gr.Knoten.size(),
				    kms = Mitte2.Knotenmenge.size();
				int[] umb = new int[kns+1];
				Object[] o = Mitte2.Knotenmenge.toArray();
				Arrays.sort(o);
				for (int index1=0; index1 < kms; index1++) {
					int nr = ((Integer)o[index1]).intValue(); // Knote
					umb[nr] = index1 + 1;
					Knote kn = (Knote)Gr.Knoten.elementAt(nr-1);
					Knote kn2 = kn.klon();
					if (kn2.name.length() > 0) kn2.name = ""+nr+": "+kn2.name;
					else kn2.name = ""+nr;
					ug.Knoten.add(kn2.klon());
				}
				// Kanten aus den Entfernungen zwischen den gewählten Knoten
				Ost2.berechneEntfer();
				// Because the weights come from shortest distances rather than existing edges, two
				// selected nodes become adjacent whenever any path joins them; entries of
				// 1000000000 or more mean unreachable and are skipped.
				int en[][] = Ost2.entfer;
				for (int index1 = 1; index1 < en.length; index1++) {
					int st = 1;
					// For kind 1 the inner loop starts at index1, so each unordered pair is
					// visited only once.
					if (Gr.Art==1) st = index1;
					for (int index2 = st; index2 < en.length; index2++) {
						if ( (umb[index1] > 0) & (umb[index2] > 0) ) {
							if (en[index1][index2] < 1000000000) {
								ug.KanteDazu(umb[index1],umb[index2],en[index1][index2],true);
	    				    }
	    				}
					}
				}
				ug.maxX = Gr.maxX;
				ug.maxY = Gr.maxY;
				ug.minX = Gr.minX;
				ug.minY = Gr.minY;
				ug.entfernungseinheit = Gr.entfernungseinheit;
				ug.gw = Gr.gw;
				ug.nullp = new Point(Gr.nullp.x,Gr.nullp.y);
				ug.KnotenModus = Gr.KnotenModus;
				ug.yspiegeln = Gr.yspiegeln;
				if (Gr.Fuhrpark != null) {
					int fs = Gr.Fuhrpark.size();
					ug.Fuhrpark = new Vector(fs,1);
					for (int lkw=0; lkw < fs; lkw++) {
						Point lp = (Point)Gr.Fuhrpark.elementAt(lkw);
						ug.Fuhrpark.addElement(new Point(lp.x,lp.y));
					}
				}
				if (Gr.Initialstandorte != null) {
					int fs = Gr.Initialstandorte.size();
					ug.Initialstandorte = new Vector(fs,1);
					for (int iso=0; iso < fs; iso++) {
						Point lp = (Point)Gr.Initialstandorte.elementAt(iso);
						ug.Initialstandorte.addElement(new Point(lp.x,lp.y));
					}
				}
				ug.alp1 = Gr.alp1;
				ug.alp2 = Gr.alp2;
				ug.eps = Gr.eps;
				ug.maxT = Gr.maxT;
				ug.AnzStandorte = Gr.AnzStandorte;
				ug.zeitproweg = Gr.zeitproweg;
				ug.nurNFK = Gr.nurNFK;
				ug.EntfIstModiGL = Gr.EntfIstModiGL;
				ug.zz = Gr.zz;
				ug.dp = Gr.dp;
				Graphen.addElement(ug);
				int ei = jcb.getItemCount();
				jcb.insertItemAt(" "+ug.name,ei-1);
				jcb.removeItemAt(ei);
				if (theApp.sprache==0) jcb.insertItemAt("( neuer Graph )",ei);
				else jcb.insertItemAt("( new graph )",ei);
				Meldung boogiewoogie = new Meldung(theApp,"Untergraph wurde als "+ug.name+" in die Graphenliste eingefügt.");
				if (eng) boogiewoogie = new Meldung(theApp,"Subgraph has been entered as "+ug.name+" into the graph list.");
				boogiewoogie.setVisible(true);
            }
/////////////////////////////////////////////////

 			else if (Quelle == theApp.dsel5) {
				// Auswahl umkehren
				Vector KM2 = new Vector(3,1);
				// Inverts the selection over node numbers 1..n. An empty result resets the
				// selection to null with KnKaSt 0 and disables dakmsekmenu; a non-empty one sets
				// KnKaSt to -1709 and enables it, the same two states that select-all and the
				// clearing tail use.
				int kns = Gr.Knoten.size();
				for (int ixx =0; ixx < kns; ixx++ ) {
					if (!Mitte2.Knotenmenge.contains(new Integer(ixx+1)))
					KM2.add(new Integer(ixx+1));
				}
				Mitte2.Knotenmenge = KM2 ;
				if (Mitte2.Knotenmenge.size() == 0) {
					Mitte2.Knotenmenge = null;
				    Mitte2.KnKaSt = 0;
				    theApp.dakmsekmenu.setEnabled(false);
			    }
			    else {
					Mitte2.KnKaSt = -1709;
				    theApp.dakmsekmenu.setEnabled(true);
			    }
				Mitte2.repaint();
				return;
			}
            else if (Quelle == theApp.dselal) {
                // Selects every node number from 1 to the node count, using the same non-empty
                // selection state as the inversion above.
                Mitte2.Knotenmenge = new Vector(3,1);
 				int kns = Gr.Knoten.size();
				for (int i=0; i < kns; i++) Mitte2.Knotenmenge.add(new Integer(i+1));
				Mitte2.KnKaSt = -1709;
 	    	    theApp.dakmsekmenu.setEnabled(true);
				Mitte2.repaint();
				return;
            }
            else if (Quelle == theApp.dTopSop) {
				// Topological sorting is offered only for directed kinds and outside the flow
				// statuses; a false result from topSort is reported as a graph with cycles.
				if (Gr.Art != 1) {
					if (Ost2.status/10 != 4) {
            			if (!Gr.topSort(this)) {
                    		Meldung imp1 = new Meldung(theApp,"Graph nicht zyklenfrei!");
                    		if (eng) imp1 = new Meldung(theApp,"Graph is not free of cycles!");
							imp1.setVisible(true);
                		}
					}
					else nixda();
				}
				else {
                	Meldung imp2 = new Meldung(theApp,"Sortierung nur bei gerichteten Graphen sinnvoll!");
                	if (eng) imp2 = new Meldung(theApp,"Sorting is meaningless in undirected graphs.");
					imp2.setVisible(true);
                }
            }
            else if (Quelle == theApp.dkopp) oMacheZweiAusDemEinen();
            else if (label == "Kantenbeschriftungen verschieben") {
	        	SliderFenster sf = new SliderFenster(theApp,1);
	        	sf.setVisible(true);
            }
            else if (Quelle == theApp.oped) { // Optik editieren
            	OF = new Optikfenster(this);
            	OF.setVisible(true);
           	}
            else if (Quelle == theApp.dgit) {
				SliderFenster sf = new SliderFenster(theApp,2);
	        	sf.setVisible(true);
            }
            else if (Quelle ==  theApp.dKND) {
	        	if (Ost2.status/10 != 4) {	        	
					theApp.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					KNDF = new Knotendaten(this);
					KNDF.setVisible(true);

				    Faden hoch = new Faden(theApp,-4);
					hoch.dau = 300;
					hoch.sollhoch = KNDF;
					hoch.start();

					theApp.dGraphmenu.setEnabled(false);
					theApp.dZFGr.setEnabled(false);
					theApp.dKND.setEnabled(false);
					jcb.setEnabled(false); // kein Graphwechsel, solange offen
					Mitte2.setBildeingabe(false);
			    	theApp.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	        	}
	        	else nixda();
            }
            else if (label == "Kantendaten") {
				if (Ost2.status/10 == 4) nixda();
            }
            else if (Quelle == theApp.dGRD) {
                // Graph data window: it disables the graph menu, picture input and the combo while
                // it is open, so no graph switch can happen underneath it.
                Graphendaten argibargi = new Graphendaten(theApp,Gr);
                argibargi.setVisible(true);

                Faden hoch = new Faden(theApp,-4);
				hoch.dau = 300;
				hoch.sollhoch = argibargi;
				hoch.start();

				theApp.dGraphmenu.setEnabled(false);
				Mitte2.setBildeingabe(false);
				jcb.setEnabled(false);

			}
            else if (Quelle == theApp.lagra) {

                // Loading is allowed only while dKND and dGRD are both enabled; otherwise a
                // message names the window to close first.
                if (theApp.dKND.isEnabled() & theApp.dGRD.isEnabled()) lade0();
                else if (!theApp.dKND.isEnabled()) {
                    Meldung ichhabkeinenbock = new Meldung(theApp,"Bitte erst das Fenster 'Knotendaten' schließen.");
                    if (eng) ichhabkeinenbock = new Meldung(theApp,"Please close the window 'Node data' first.");
					ichhabkeinenbock.setVisible(true);
                }
                else {
					Meldung ichbrauchmalurlaub = new Meldung(theApp,"Bitte erst das Fenster 'Graphendaten' schließen.");
					if (eng) ichbrauchmalurlaub = new Meldung(theApp,"Please close the window 'Graph data' first.");
                	ichbrauchmalurlaub.setVisible(true);
                }
	        }
            else if (Quelle ==  theApp.spgra) {
                schreibe0();
            }
            else if (Quelle ==  theApp.dtria) {
				// Reports the first violating pair from tria2, e.g. "3-5". tria2 also writes the
				// full list when output is enabled.
				if (Gr.Knoten.size() > 1) {
                    String s = ".";
                    Vector v = tria2(true);
                    if (v.size() > 0) {
                		Point p = (Point)v.elementAt(0);
                    	s = " nicht ! (z.B. " + p.x +"-"+p.y + ")";
                    }
                    s = "Graph erfüllt Dreiecksungleichung" + s;
                	if (eng) {
                		s = "Graph satisfies triangle inequality criterion.";
                		if (v.size() > 0) {
    						Point p = (Point)v.elementAt(0);
                    		s = "Graph does not satisfy triangle inequality criterion! (E.g. " + p.x +"-"+p.y + ")";
                    	}
                	}
                    Meldung frentzenmusssiegen = new Meldung(theApp,s);
					frentzenmusssiegen.setVisible(true);
                }
            }
            else if (label == "Matriximport") {
				if (Gr.Knoten.size() > 1) {
                    // Matrix import needs a graph with at least two nodes, because the dialog is
                    // filled from the current valuation table.
                    Matrixdialog shinai = new Matrixdialog(theApp,Ost2.gibBew(true));
                    shinai.setVisible(true);
					shinai.Tab.requestFocus();
				}
                else {
					Meldung malwas = new Meldung(theApp,"Bitte erst Graph mit gewünschter Anzahl Knoten erstellen.");
					if (eng) malwas = new Meldung(theApp,"Please draw a graph with the desired number of nodes first.");
                	malwas.setVisible(true);
                }
            }
            else if (Quelle == theApp.dZFGr) {
                ZF_Dialog CRsiehtnichnicht = new ZF_Dialog(theApp, Mitte2);
                CRsiehtnichnicht.setVisible(true);
            }
        }
		else if(e.getSource() instanceof KButton) { // um den Namen zu ändern
    		// The name button opens the rename dialog for the current graph.
    		if (e.getSource() == namae) {
    			GraNamWin scionescire = new GraNamWin(theApp, Gr.name,1,0);
    			scionescire.setVisible(true);
    		}
    	}
		else if(e.getSource() instanceof JButton) {
			JButton Quelle = (JButton)e.getSource();
			// The arrow buttons move the table view one step backward (-1) or forward (1),
			// vertically or horizontally.
			if (Quelle == vertZur) Ost2.vertTab(-1);
	    	else if (Quelle == vertVor) Ost2.vertTab(1);
	    	else if (Quelle == horizZur) Ost2.horizTab(-1);
	    	else if (Quelle == horizVor) Ost2.horizTab(1);
	    	else if (Quelle == modiAA) {
				// The isShowing checks make clicks on buttons of hidden cards do nothing.
				if (modiAA.isShowing()) Ost2.DRM2.modiAA();
	    	}
	    	else if (Quelle == modiSV) {
	    	   	if (modiSV.isShowing()) Ost2.modiSV();
	    	}
	    	else if (Quelle == TourGo) {
	   	    	// Only the "show path" label in either language triggers the tour display; any
	   	    	// other button text is ignored.
	   	    	if (TourGo.isShowing() && (TourGo.getText().equals(" Weg zeigen ") |
	   	    	                           TourGo.getText().equals(" Show path "))) {
   	    	    	if (Ost2.status == 6) Ost2.DRM3.zeigDich(true);
   		        	else Ost2.DRM4.zeigDich(true);
    			}
	    	}
	    	else if (Quelle == neuLKW) {
	    	   	if (neuLKW.isShowing()) Ost2.DRM5.park(true);
	    	}
	    	else if (Quelle == delLKW) {
	    	   	if (delLKW.isShowing()) Ost2.DRM5.park(false);
	    	}
	    	else if (Quelle == savparamOpt) {
        		Savgfoptifensta langenixmehrprogrammiert = new Savgfoptifensta(theApp);
				langenixmehrprogrammiert.setVisible(true);
	    	}
	    	else if (Quelle == glpl) {
	   		
			}
	    	else if (Quelle == glml) {
	   		
			}
		}
        else if(e.getSource() instanceof JComboBox) {
			// The listener is detached while this branch edits the box, because insertItemAt,
			// removeItemAt and setSelectedIndex would otherwise re-enter this method; it is
			// attached again at the end.
			jcb.removeActionListener(this);
            String st = ((String)jcb.getSelectedItem());
            st = st.trim();
            int ni = jcb.getSelectedIndex();
            if (ni != alterIndex) {
            
				// A typed name is cut to 16 characters and replaces the entry of the current graph
				// without switching graphs.
				if (ni ==  -1) { // Name wurde direkt eingegeben
					jcb.removeItemAt(alterIndex);
					if (st.length() > 16) st = st.substring(0,16);
					jcb.insertItemAt(" "+st,alterIndex);
					jcb.setSelectedIndex(alterIndex);
					Gr.name = st;
				}
				else {
					// Before leaving a graph in status 41 with BufferGr set, a clone of Gr is
					// stored at the old index, BufferGr is cleared and the two Ost2 points are
					// reset.
					if (Ost2.status==41 && BufferGr != null) {
						Graphen.setElementAt(Gr.klon(),alterIndex);
						BufferGr = null;
						Ost2.nQP = new Point(10,30);
						Ost2.nSP = new Point(-1,30);
					}
					// Every graph switch returns the method menu to dBer1 and the table to status
					// 1.
					if (alterStat != null) {
                		alterStat.setState(false);
                		theApp.dBer1.setState(true);
	                	Ost2.neuerStatus(1);
                	}
					alterStat = theApp.dBer1;
					// The last item creates a graph of the current kind named from the incremented
					// granz; granz 3 becomes 4 and gives "Graph 4". Its entry takes the clicked
					// position, and the new-graph item is appended again after it.
					if (ni == jcb.getItemCount()-1) { // "( neuer Graph )"
						granz++;
						Graph2 ng = new Graph2("Graph "+granz,Gr.Art);
						Graphen.addElement(ng);
						Gr = (Graph2)Graphen.elementAt(Graphen.size()-1);
						jcb.insertItemAt(" "+Gr.name,ni);
						jcb.removeItemAt(ni+1);
						if (!eng) jcb.insertItemAt("( neuer Graph )",ni+1);
						else jcb.insertItemAt("( new graph )",ni+1);
						jcb.setSelectedIndex(ni);
					}
					else {
						// Switching to an existing graph updates the kind menus only when its kind
						// differs from that of the previous graph.
						int alArt = Gr.Art;
						Gr = (Graph2)Graphen.elementAt(ni);
						if (Gr.Art != alArt) {
							if (Gr.Art == 1) sel1();
							else if (Gr.Art == 2) sel2();
							else if (Gr.Art == 3) sel3();
						}
					}
					Ost2.nichtsda();
					alterIndex = ni;
					Mitte2.upstreamChange();
				}
			}
            jcb.addActionListener(this);
		}
        
        if (e.getSource() instanceof JTextField) {
        	// A result from theApp.gibi above 0 is capped at 999, so "1500" sets 999. A value of 0
        	// or less keeps the old step, writes it back into the field and keeps the focus there.
        	if (e.getSource() == inkrtf) {
				int inkrtest = theApp.gibi(inkrtf.getText());
				if (inkrtest > 0) inkr = Math.min(inkrtest,999);
				inkrtf.setText(""+inkr);
				if (inkrtest < 1) inkrtf.requestFocus();
			}
    		else if (e.getSource() == tfsavparam1 | e.getSource() == tfsavparam2) {
    			nimmZahlen((JTextField)e.getSource());
    		}
    	}
    	// Clearing the canvas selection is the common end; branches that still need the selection
    	// afterwards return earlier.
    	if (Mitte2.Knotenmenge != null) {
			Mitte2.KnKaSt = 0;
			Mitte2.Knotenmenge = null;
			theApp.dakmsekmenu.setEnabled(false);
			Mitte2.repaint();
	    }
	}
	
	/**
	 * Adds f (mal false) or multiplies by f (mal true) the weights of internal edges (inz false,
	 * both ends selected) or incident edges (inz true, at least one end selected). A selection
	 * must exist. Edges without a weight, at or above 1000000000, start from Ost2.bewer at their
	 * endpoints instead.
	 */
	void global(boolean mal, boolean inz, float f) {
		int[][] b = Ost2.bewer;
		int kas = Gr.Kanten.size();
		if (!inz && !mal) { // interne Kanten: Bewertung + f
			for (int index1=0; index1 < kas; index1++) {
				Kante ka = (Kante)Gr.Kanten.elementAt(index1);
				if (Mitte2.Knotenmenge.contains(new Integer(ka.S))) {
					if (Mitte2.Knotenmenge.contains(new Integer(ka.Z))) {
						// Addition rounds f first: f=1.5 adds 2, so B=4 becomes 6. Multiplication
						// rounds the product: f=2.5 with B=4 gives 10.
						if (ka.B < 1000000000) ka.B += Math.round(f);
						else ka.B = b[ka.S][ka.Z] + Math.round(f);
					}
				}
			}
		}
		else if (inz && !mal) { // inzidente Kanten: Bewertung + f
			for (int index1=0; index1 < kas; index1++) {
				Kante ka = (Kante)Gr.Kanten.elementAt(index1);
				if (Mitte2.Knotenmenge.contains(new Integer(ka.S))
				|Mitte2.Knotenmenge.contains(new Integer(ka.Z))) {
					if (ka.B < 1000000000) ka.B += Math.round(f);
					else ka.B = b[ka.S][ka.Z] + Math.round(f);
				}
			}
		}
		else if (!inz && mal) {
			for (int index1=0; index1 < kas; index1++) {
				Kante ka = (Kante)Gr.Kanten.elementAt(index1);
				if (Mitte2.Knotenmenge.contains(new Integer(ka.S))) {
					if (Mitte2.Knotenmenge.contains(new Integer(ka.Z))) {
						if (ka.B < 1000000000) ka.B = Math.round(f*ka.B);
						else ka.B = Math.round(f*b[ka.S][ka.Z]);
					}
				}
			}
		}
		else if (inz && mal) {
			for (int index1=0; index1 < kas; index1++) {
				Kante ka = (Kante)Gr.Kanten.elementAt(index1);
				if (Mitte2.Knotenmenge.contains(new Integer(ka.S))
				|Mitte2.Knotenmenge.contains(new Integer(ka.Z))) {
					if (ka.B < 1000000000) ka.B = Math.round(f*ka.B);
					else ka.B = Math.round(f*b[ka.S][ka.Z]);
				}
			}
		}
		// Afterwards the selection is cleared, Gr is written back at alterIndex and the canvas is
		// updated.
		if (Mitte2.Knotenmenge != null) {
			Mitte2.KnKaSt = 0;
			Mitte2.Knotenmenge = null;
			theApp.dakmsekmenu.setEnabled(false);
		}
		Graphen.setElementAt(Gr,alterIndex);
		Mitte2.upstreamChange();
	}
	
	/**
	 * Shifts the x or y coordinate of every selected node by xi, then clears the selection and
	 * writes Gr back at alterIndex.
	 */
	void global2(boolean horiz, int xi) {
		int kms = Mitte2.Knotenmenge.size();
		for (int i = 0 ; i < kms; i++) {
			int ind = ((Integer)Mitte2.Knotenmenge.elementAt(i)).intValue();
			Knote kn = (Knote)Gr.Knoten.elementAt(ind-1);
			if (horiz) kn.x += xi;
			else kn.y += xi;
		}
		Mitte2.KnKaSt = 0;
		Mitte2.Knotenmenge = null;
		theApp.dakmsekmenu.setEnabled(false);
		Graphen.setElementAt(Gr,alterIndex);
		Mitte2.upstreamChange();
	}

	/**
	 * Scales instead of shifting, rounding the result: x=101 with xf=1.5 gives 151.5, which rounds
	 * to 152.
	 */
	void global2(boolean horiz, float xf) {
		int kms = Mitte2.Knotenmenge.size();
		for (int i = 0 ; i < kms; i++) {
			int ind = ((Integer)Mitte2.Knotenmenge.elementAt(i)).intValue();
			Knote kn = (Knote)Gr.Knoten.elementAt(ind-1);
			if (horiz) kn.x = Math.round(kn.x*xf);
			else kn.y = Math.round(kn.y*xf);
		}
		Mitte2.KnKaSt = 0;
		Mitte2.Knotenmenge = null;
		theApp.dakmsekmenu.setEnabled(false);
		Graphen.setElementAt(Gr,alterIndex);
		Mitte2.upstreamChange();
	}

	/**
	 * Copies the current graph into a new list entry with the suffix "c" and switches to it. Names
	 * stay at most 16 characters: a name that is already 16 characters long loses its last
	 * character to the "c".
	 */
	void oMacheZweiAusDemEinen() {
		Graph2 cgr = (Graph2)Gr.klon();
		String s = cgr.name;
		if (s.length() ==  16) s = s.substring(0,15)+"c";
		else s = s + "c";
		// On a clash a number is appended: if "Graph 1c" exists the name becomes "Graph 1c2", then
		// "Graph 1c3" and so on. For 16-character candidates the base is cut to 14 characters, and
		// to 13 from "c10" on, so the result stays 16 characters long.
		if (gibtsschon(s)) {
			int zv = 2 , oi = 14;
			while(true) {
				if (s.length() == 16) s =  cgr.name.substring(0,oi) + "c" + zv; // 14/13
				else s =  cgr.name + "c" + zv;
				if (!gibtsschon(s)) break;
				if (++zv == 10) oi = 13;
			}
		}
		cgr.name = s;
		int ga = jcb.getItemCount();
		jcb.removeActionListener(this);
		granz++;
		Graphen.addElement(cgr);
		Gr = (Graph2)Graphen.elementAt(Graphen.size()-1);
		// Inserted before the trailing new-graph item and selected; alterIndex is set here
		// directly, because the combo handler is not listening at this point.
		jcb.insertItemAt(" "+Gr.name,ga-1);
		jcb.setSelectedIndex(ga-1);
		alterIndex = ga-1;
		Mitte2.upstreamChange();
		jcb.addActionListener(this);
	}

	/**
	 * Compares with a leading space because graph entries in the combo are stored as " " + name;
	 * the new-graph item has no leading space and so never matches.
	 */
	boolean gibtsschon(String nam) {
    	boolean da = false;
    	int anzg = jcb.getItemCount();
    	for (int i=0; i < anzg; i++) {
    		String s = (String)jcb.getItemAt(i);
    		if (s.equals(" "+nam)) {
    			da = true;
    			break;
    		}
    	}
		return da;
	}
	
	/**
	 * Returns false as soon as some pair has a direct weight in bewer above its computed shortest
	 * distance in entfer; pairs without a weight (at or above 1000000000) are skipped. theApp.afgo
	 * is cleared during berechneEntfer and restored afterwards.
	 */
	public boolean tria() {
		boolean mem = theApp.afgo;
		theApp.afgo = false;
		int kns = Gr.Knoten.size();
		boolean ok = true;
		Ost2.berechneEntfer();
		for (int t3=1; t3 < kns+1; t3++) {
			for (int t4=1; t4 < kns+1; t4++) {
				if (Ost2.bewer[t3][t4] < 1000000000) {
					if ( Ost2.bewer[t3][t4] > Ost2.entfer[t3][t4] ) {
						ok = false;
						break;
					}
				}
			}
			if (!ok) break;
		}
		theApp.afgo = mem;
		return ok;
	}

	/**
	 * Collects every violating pair instead of stopping at the first. Text output goes to
	 * theApp.af only when ausg is true and both afgo and afda are true.
	 */
	public Vector tria2(boolean ausg) {
		boolean mem = theApp.afgo;
		theApp.afgo = false;
		Ost2.berechneEntfer();
		theApp.afgo = mem;
		if ( !theApp.afgo | !theApp.afda ) ausg = false;
		Vector v = new Vector(3,1);
		int kns = Gr.Knoten.size();
		if (ausg) theApp.af.merkln("\nDreiecksungleichung:\n");
		for (int t3=1; t3 < kns+1; t3++) {
			for (int t4=1; t4 < kns+1; t4++) {
				if (Ost2.bewer[t3][t4] < 1000000000) {
					if ( Ost2.bewer[t3][t4] > Ost2.entfer[t3][t4] ) {
						v.add(new Point(t3,t4));
						// For kind 1 a pair is printed only if its mirror is not yet in the list.
						// With violations 2-5 and 5-2 only "2-5" is printed, although both stay in
						// the returned list.
						if ( ausg & (Gr.Art>1 | !v.contains(new Point(t4,t3))) ) {
							theApp.af.merkln("- Entfernung kürzer als Bewertung bei "+t3+"-"+t4);
						}
					}
				}
			}
		}
		if (ausg) {
			if (v.size() > 0) {
				theApp.af.merkln("\nDreiecksungleichung (Ende)\n");
			}
			else theApp.af.merkln("Keine Entfernung kürzer als die Bewertung!\n\nDreiecksungleichung (Ende)\n");
			theApp.af.print();
		}
		return v;
	}

	/**
	 * Removes the current graph. The new selection is made while the listener is still attached,
	 * so actionPerformed switches Gr and alterIndex first; only then is the old entry removed from
	 * the combo and from Graphen.
	 */
	public void delGr() {
		int ai = alterIndex;
		if (alterIndex > 0) { // linken Nachbarn selektieren, dann löschen
			jcb.setSelectedIndex(alterIndex-1); // hier wird action ausgelöst
			jcb.removeActionListener(this);
			jcb.removeItemAt(ai);
			Graphen.removeElementAt(ai);
			jcb.addActionListener(this);
		}
		else if (jcb.getItemCount()>2) {
			jcb.setSelectedIndex(1); // hier wird action ausgelöst
			jcb.removeActionListener(this);
			jcb.removeItemAt(ai);
			alterIndex = 0;
			Graphen.removeElementAt(ai);
			jcb.addActionListener(this);
		}
		else {
			// The only graph is replaced by an empty graph of the same kind with a fresh name, so
			// the list never becomes empty.
			granz++;
			String na = "Graph "+granz;
			int A = Gr.Art;
			Graphen.removeElementAt(0);
			Graphen.addElement(new Graph2(na,A));
			Gr = (Graph2)Graphen.elementAt(0);
			jcb.removeActionListener(this);
			jcb.insertItemAt(" "+Gr.name,0);
			jcb.removeItemAt(1);
			jcb.addActionListener(this);
			Ost2.nichtsda();
			Mitte2.upstreamChange();
		}
    }
	
	/**
	 * Callback that branches on the action code Akt. i and f carry the entered value, and param1
	 * and param2 the endpoints where an edge is involved. Most codes edit Gr and call
	 * upstreamChange, and every call ends by clearing the node selection.
	 */
	void gibtZahl(int Akt, int i, float f, int param1, int param2) {		

		// Adds an edge from param1 to param2 with weight i, or changes it, and writes Gr back at
		// alterIndex.
		if (Akt == 1) { // Verbindung neu/ändern (Meldung)
            Gr.KanteDazu(param1,param2,i,true);
            Graphen.setElementAt(Gr,alterIndex);
        	Mitte2.upstreamChange();
	    }
	    else if (Akt == 2) { // Knote löschen (Meldung)
	    	// Marks node i and asks for confirmation, placed 330 pixels left of the window's right
	    	// edge when that value is positive.
	    	Point loE = theApp.getLocationOnScreen();
			int cdr = loE.x + theApp.getWidth() - 330;
			if (cdr > 0) loE.x = cdr;
			Gr.markiere(i);
			Nachfrage loeschenKn = new Nachfrage(theApp,"Knoten "+i+" löschen",true,loE,3);
			if (theApp.sprache==1) loeschenKn = new Nachfrage(theApp,"delete node "+i,true,loE,3);
			loeschenKn.setVisible(true);
        }
        else if (Akt == 3) { // Verbindung löschen (bestätigt)
            Gr.markiere(param1,param2);
			Gr.löscheKante();
			Mitte2.upstreamChange();
		}
		else if (Akt == 4) { // Drehen
            // Turning edge param1→param2 happens only when no edge param2→param1 exists, which
            // gibKante signals with S equal to 0. A reversed copy with the same weight and flow
            // values is then added, and the original is marked and deleted.
            Kante ka = Gr.gibKante(param2,param1);
            if (ka.S == 0) { // Verbindung nicht vorhanden
            	ka = Gr.gibKante(param1,param2);
            	Gr.KanteDazu(ka.Z,ka.S,ka.B,false); // neu gedreht
                Gr.setzeFluss(ka.Z,ka.S,ka.minF,ka.aktF,ka.maxF);
            	Gr.markiere(param1,param2);
				Gr.löscheKante();
				Mitte2.upstreamChange();
            }
        }
        else if (Akt == 5) {}
		else if (Akt==6) {
			if (KNDF != null) KNDF.kndaz(i);
		}
		else if (Akt == 23) {
		    
		    // Nodes are deleted from the highest number down, so if deleting a node shifts the
		    // numbers of later nodes, the smaller numbers still pending are not affected. Depot
		    // falls back to 1 when it now exceeds the node count.
		    int dks = Mitte2.Knotenmenge.size();
		    Object[] o = Mitte2.Knotenmenge.toArray();
			Arrays.sort(o);
		    for (int index23 = dks-1; index23 > -1; index23--) {
				Gr.markiere(((Integer)o[index23]).intValue());
				Gr.löscheKnote();
            }
			if (Gr.Depot > Gr.Knoten.size()) Gr.Depot = 1;
			Mitte2.upstreamChange();
		}
		else if (Akt == 24) {
			// Removal in place: hebe counts removed edges, so index24-hebe always addresses the
			// current edge. With edges a, b, c and b removed, the next step reads position 1,
			// which now holds c.
			int kas = Gr.Kanten.size();
			int hebe = 0;
			for (int index24=0; index24 < kas; index24++) {
				Kante ka = (Kante)Gr.Kanten.elementAt(index24-hebe);
				if (Mitte2.Knotenmenge.contains(new Integer(ka.S))) {
					if (Mitte2.Knotenmenge.contains(new Integer(ka.Z))) {
						Gr.Kanten.removeElementAt(index24-hebe);
						hebe++;
					}
				}
			}
			Mitte2.upstreamChange();
		}
		else if (Akt == 25) {
			int kas = Gr.Kanten.size();
			int hebe = 0;
			for (int index25=0; index25 < kas; index25++) {
				Kante ka = (Kante)Gr.Kanten.elementAt(index25-hebe);
				if ((Mitte2.Knotenmenge.contains(new Integer(ka.S)))
					|(Mitte2.Knotenmenge.contains(new Integer(ka.Z)))) {
					Gr.Kanten.removeElementAt(index25-hebe);
					hebe++;
				}
			}
			Mitte2.upstreamChange();
		}

		else if (Akt == 31) {
			// Same clique completion as the dsel31 menu action, but the added edges get the
			// entered weight i instead of 1000000000.
			int kns = Mitte2.Knotenmenge.size(),
			    infinity = 1000000000;
			for (int index1=0; index1 < kns; index1++) {
				int k1 = ((Integer)Mitte2.Knotenmenge.elementAt(index1)).intValue();
				for (int index2=0; index2 < kns; index2++) {
					if (index1 != index2) {
						int k2 = ((Integer)Mitte2.Knotenmenge.elementAt(index2)).intValue();
						if (( Ost2.bewer[k1][k2] >= infinity )) {
							Gr.KanteDazu(k1,k2,i,false);
						}
						if (( Gr.Art>1 && Ost2.bewer[k2][k1] >= infinity )) {
							Gr.KanteDazu(k2,k1,i,false);
						}
					}
				}
			}
	    	Mitte2.upstreamChange();
		}
		else if (Akt == 32) {
			System.out.println("FEHLER! Darf nie hier landen!");
		}
		else if (Akt == 33) {
			// Same selection-to-rest connection as dsel33, with the entered weight i for every
			// added edge.
			int kns = Mitte2.Knotenmenge.size(),
			    infinity = 1000000000,
			    kgs = Gr.Knoten.size();
			for (int index1=0; index1 < kns; index1++) {
				int k1 = ((Integer)Mitte2.Knotenmenge.elementAt(index1)).intValue();
				for (int k2=1; k2 < kgs+1; k2++) {
					if ( k1 != k2 ) {
						if (!Mitte2.Knotenmenge.contains(new Integer(k2))) {
							if ( Ost2.bewer[k1][k2] >= infinity ) {
								Gr.KanteDazu(k1,k2,i,false);
							}
							if ( Gr.Art>1 && Ost2.bewer[k2][k1] >= infinity ) {
								Gr.KanteDazu(k2,k1,i,false);
							}
						}
					}
				}
			}
	    	Mitte2.upstreamChange();
		}
		else if (Akt == 34) {
			System.out.println("FEHLER! Darf nie hier landen!");
		}		
        if (Mitte2.Knotenmenge != null) {
            Mitte2.KnKaSt = 0;
			Mitte2.Knotenmenge = null;
			theApp.dakmsekmenu.setEnabled(false);
			Mitte2.repaint();
		}		
    }
	
    // Statusänderung ohne Seiteneffekte (Statusleiste)
    public void selekt(int i) {
		// Only value 1 does anything: dBer1 is checked and the old item unchecked, without calling
		// Ost2.neuerStatus. alterStat must already be set, because it is unchecked here.
		if (i==1) {
			theApp.dBer1.setState(true);
			alterStat.setState(false);
			alterStat = theApp.dBer1;
		}
	}

	/**
	 * Shared refusal message for structural edits while a flow status (40..49) is active.
	 */
	void nixda() {
    	Meldung gehtnicht = new Meldung(theApp,"Keine Änderung erlaubt, während Flussprobleme gewählt.");
    	if (theApp.sprache==1) gehtnicht = new Meldung(theApp,"No changes permitted while \"Flow calculation\" is chosen.");
    	gehtnicht.setVisible(true);
    }
	
	/**
	 * Hides the drawing side by remembering the divider position, moving the divider to 0 and
	 * removing the left component; the next call puts Links back at the remembered position. In
	 * status 2 the hint drops or regains the click instruction, since a path can be shown only
	 * with the picture visible.
	 */
	void toggleNurTab() {
		if (mitBild) {
			mitBild = false;
			if (Ost2.status==2) {
				if (theApp.sprache==0) NOLabel2.setText("  Entfernungen (Floyd)");
				else NOLabel2.setText("  Distances");
			}
			divloc = this.getDividerLocation();
			this.setDividerLocation(0);
			this.remove(getLeftComponent());
		}
		else {
			mitBild = true;
			if (Ost2.status==2) {
				if (theApp.sprache==0) NOLabel2.setText("  Entfernungen (Floyd) - linke Maustaste zeigt Weg");
				else NOLabel2.setText("  Distances - left mouse button shows path");
			}
			this.setLeftComponent(Links);
			this.setDividerLocation(divloc);
		}
	}

	public void wesel(int ri) {
		System.out.println("wesel "+ri);
	}
	
	/**
	 * Renames the current graph and its combo entry, cutting the name to 25 characters. An
	 * unchanged name does nothing, and the listener is detached so the replacement entry does not
	 * trigger a graph switch.
	 */
	public void cnam(String st) {
		if (!Gr.name.equals(st)) {
			jcb.removeActionListener(this);
			jcb.removeItemAt(alterIndex);
			if (st.length() > 25) st = st.substring(0,25);
			jcb.insertItemAt(" "+st,alterIndex);
			jcb.setSelectedIndex(alterIndex);
			Gr.name = st;
			jcb.addActionListener(this);
		}
	}

	/**
	 * Lets the user pick a file, starting in theApp.cd and filtered by DateiSieb. The chosen path
	 * gets the .graph suffix if it lacks one, its directory part becomes the new theApp.cd, and
	 * lade reads the file; choosing dir/net gives the name net.graph and the directory dir/.
	 */
	void lade0() {

        JFileChooser olademio = new JFileChooser();
		olademio.setFileSelectionMode(JFileChooser.FILES_ONLY);
		if (!theApp.cd.exists()) theApp.cd = new File(".");
		olademio.setCurrentDirectory(theApp.cd);
		DateiSieb EinAuge = new DateiSieb(1,theApp);
		olademio.setFileFilter(EinAuge);
		olademio.setDialogTitle("Graph laden");
		if (theApp.sprache==1) olademio.setDialogTitle("Load graph");
		if(olademio.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				File f = olademio.getSelectedFile();
				String nam = f.getName();
				String s = ""+f;
				nam = granam(nam);
				s = granam(s);
				s = s.substring(0,s.length()-nam.length());
				theApp.cd = new File(s);
				lade(new File(""+s+nam));
		}
    }
	
	/**
	 * Appends ".graph" unless the text already ends with it, compared case-insensitively. Texts
	 * shorter than 7 characters always get the suffix, so ".graph" alone becomes ".graph.graph".
	 */
	String granam(String s) {
		int l = s.length();
		boolean ok = true;
		if (l < 7) ok = false;
		if (ok) {
			if (!s.substring(l-6,l).toLowerCase().equals(".graph")) ok =  false;
		}
		if (!ok) s = s +  ".graph";
		return s;
	}
	
	void lade(File g) {
		String saka = "";
		// ok: 2 = Graph2 gelesen, 1 = altes Format Graph gelesen, 0 = Fehler
		int ok=2;
			// Tries the Graph2 class first and the older Graph class second; any read failure on
			// the first try leads to the second, and failing both gives ok 0 and an error message.
			Graph2 Gra2 = new Graph2("",1);
			Graph Gra = new Graph("",1);
			FileInputStream fstream = null;
			try {
				fstream = new FileInputStream(g);
				ObjectInputStream stream = graphStream(fstream);
				Gra2 = (Graph2)stream.readObject();
				stream.close();
			}
			catch(IOException ex) {
				saka = "" + ex.getMessage();
				System.out.println("IO beim Laden: "+saka);
				ok=1;
			}
			catch(ClassNotFoundException cnf) {
				saka = "" + cnf.getMessage();
				System.out.println("CNF beim Laden: "+saka);
				ok=1;
			}
			catch(ClassCastException cc) {
				saka = "" + cc.getMessage();
				System.out.println("CC beim Laden: "+saka);
				ok=1;
			}
			finally {
				if (fstream != null) try { fstream.close(); } catch (IOException ce) {}
			}
			if (ok==1) {
				try {
					fstream = new FileInputStream(g);
					ObjectInputStream stream = graphStream(fstream);
					Gra = (Graph)stream.readObject();
					stream.close();
				}
				catch(IOException ex) {
					saka = "" + ex.getMessage();
					System.out.println("IO beim Laden: "+saka);
					ok=0;
				}
				catch(ClassNotFoundException cnf) {
					saka = "" + cnf.getMessage();
					System.out.println("CNF beim Laden: "+saka);
					ok=0;
				}
				catch(ClassCastException cc) {
					saka = "" + cc.getMessage();
					System.out.println("CC beim Laden: "+saka);
					ok=0;
				}
				finally {
					if (fstream != null) try { fstream.close(); } catch (IOException ce) {}
				}
			}
		// An empty current graph is replaced in place. Otherwise the loaded graph is appended
		// before the new-graph item and selected with the listener detached.
		if (ok==2) {
			if (Gr.Knoten.size() ==  0) {
				Gr = Gra2;
				Graphen.setElementAt(Gr,alterIndex);
				// This name is replaced by cnam at the end of this branch; cnam rewrites the combo
				// entry only when the new name differs from Gr.name.
				Gr.name = "oeprejfnXX12";
			}
			else {
				int ni = jcb.getItemCount()-1;
				granz++;
				Graphen.addElement(Gra2);
				Gr = (Graph2)Graphen.elementAt(Graphen.size()-1);
				Gr.name = "oeprejfnXX12";
				jcb.removeActionListener(this);
				jcb.insertItemAt(" "+Gr.name,ni);
				jcb.removeItemAt(ni+1);
				if (theApp.sprache==0) jcb.insertItemAt("( neuer Graph )",ni+1);
				else jcb.insertItemAt("( new graph )",ni+1);
				jcb.setSelectedIndex(ni);
				alterIndex = ni;
				jcb.addActionListener(this);
			}
			// maxX and maxY are recomputed from the node coordinates, and the canvas area grows to
			// keep a 10-pixel margin around them. The view is reset to the origin, and the drag
			// rectangle gets the visible share in percent: paw 800 of ZFB 1000 gives 80.
			int maxX = 0;
			int maxY = 0;
			int kns = Gr.Knoten.size();
			for (int ikn = 0; ikn < kns; ikn++) {
				Knote kn = (Knote)Gr.Knoten.elementAt(ikn);
				maxX = Math.max(maxX,kn.x);
				maxY = Math.max(maxY,kn.y);
			}
			Gr.maxX = maxX;
			Gr.maxY = maxY;
			if ((Gr.maxX > Mitte2.paw) | (Gr.maxY > Mitte2.pah)) Mitte2.ZF_ident = false;
			Mitte2.ZFB = Math.max(Mitte2.ZFB,Gr.maxX+10);
			Mitte2.ZFH = Math.max(Mitte2.ZFH,Gr.maxY+10);
			Mitte2.POS=  new Point(0,0);
			Mitte2.dragRE_POS = new Point(0,0);
			Mitte2.dragRE_b = (int)(100.0*Mitte2.paw/Mitte2.ZFB);
			Mitte2.dragRE_h = (int)(100.0*Mitte2.pah/Mitte2.ZFH);

			// Every successful load returns the menu and the table to method 1 and sets the kind
			// menus from the loaded graph.
			if (Ost2.status != 1) selekt(1);
    		Ost2.neuerStatus(1);

			int art = Gr.Art;
			if (art==1) sel1();
			else if (art==2) sel2();
			else if (art==3) sel3();
			     	
			Mitte2.upstreamChange();
			
			// The list name is the file name without its extension, made unique with "_2", "_3"
			// and so on. Names of 24 or more characters are cut to 22 characters, or to 21 from
			// "_10" on, so the candidates stay at 24 characters.
			String buff = "" + g.getName();
			int li = buff.lastIndexOf(".");
			if (li > 0) {
				buff = buff.substring(0,li);
			}
			if (gibtsschon(buff)) {
				int zv = 2 , oi = 22;
				String b2 = "";
				while(true) {
					if (buff.length() >= 24) b2 = buff.substring(0,oi) + "_" + zv;
					else b2 = buff + "_" + zv;
					if(!gibtsschon(b2)) {
						buff = b2;
						break;
					}
					if (++zv == 10) oi = 21;
				}
			}
			cnam(buff);
			GitterCheck.requestFocus();
		}
		// wg. Graph und Graph2
		else if (ok==1) {
			// Old-format files supply only the name, kind, nodes and edges; the extents and view
			// are not recomputed in this branch.
			if (Gr.Knoten.size() ==  0) {
				Gr = new Graph2(Gra.name,Gra.Art);
				Gr.Knoten = Gra.Knoten;
				Gr.Kanten = Gra.Kanten;
				Graphen.setElementAt(Gr,alterIndex);
				Gr.name = "oeprejfnXX12";
			}
			else {
				int ni = jcb.getItemCount()-1;
				granz++;
				Graphen.addElement(new Graph2(Gra.name,Gra.Art));
				((Graph2)Graphen.elementAt(Graphen.size()-1)).Knoten = Gra.Knoten;
				((Graph2)Graphen.elementAt(Graphen.size()-1)).Kanten = Gra.Kanten;
				Gr = (Graph2)Graphen.elementAt(Graphen.size()-1);
				Gr.name = "oeprejfnXX12";
				jcb.removeActionListener(this);
				jcb.insertItemAt(" "+Gr.name,ni);
				jcb.removeItemAt(ni+1);
				if (theApp.sprache==0) jcb.insertItemAt("( neuer Graph )",ni+1);
				else jcb.insertItemAt("( new graph )",ni+1);
				jcb.setSelectedIndex(ni);
				alterIndex = ni;
				jcb.addActionListener(this);
			}
			if (Ost2.status != 1) selekt(1);
			Ost2.neuerStatus(1);

			int art = Gr.Art;
			if (art==1) sel1();
			else if (art==2) sel2();
			else if (art==3) sel3();
		
			Mitte2.upstreamChange();
			
			String buff = "" + g.getName();
			int li = buff.lastIndexOf(".");
			if (li > 0) buff = buff.substring(0,li);
			if (gibtsschon(buff)) {
				int zv = 2 , oi = 22;
				String b2 = "";
				while(true) {
					if (buff.length() >= 24) b2 = buff.substring(0,oi) + "_" + zv;
					else b2 = buff + "_" + zv;
					if(!gibtsschon(b2)) {
						buff = b2;
						break;
					}
					if (++zv == 10) oi = 21;
				}
			}
			cnam(buff);
			GitterCheck.requestFocus();
		}
		else {
			Meldung schubidu = new Meldung(theApp,"Fehler beim Laden, vermutlich falsches Format.");
			if (theApp.sprache==1) schubidu = new Meldung(theApp,"Error while loading, presumably wrong format.");
			schubidu.setVisible(true);
		}
	}

	/**
	 * Object stream for graph files. Its class resolution throws InvalidClassException for any
	 * class with a package other than java.lang, java.util, java.math or java.awt, while classes
	 * without a package, such as Graph2 and Graph, pass. The exception is an IOException, so lade
	 * treats it like any other read error.
	 */
	private ObjectInputStream graphStream(FileInputStream fstream) throws IOException {
		return new ObjectInputStream(fstream) {
			protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String n = desc.getName();
				while (n.startsWith("[")) n = n.substring(1);
				// Array descriptors are reduced to their element name before the check:
				// "[Ljava.awt.Point;" is checked as java.awt.Point, and "[I" as I, which contains
				// no dot.
				if (n.startsWith("L") && n.endsWith(";")) n = n.substring(1, n.length()-1);
				if (n.indexOf('.') >= 0 && !n.startsWith("java.lang.") && !n.startsWith("java.util.")
						&& !n.startsWith("java.math.") && !n.startsWith("java.awt.")) {
					throw new InvalidClassException(desc.getName(), "not part of a graph file");
				}
				return super.resolveClass(desc);
			}
		};
	}

	/**
	 * Only graphs with nodes are saved. The dialog proposes Gr.name plus .graph, and schreibe gets
	 * overr false, so choosing an existing file leads to the overwrite question.
	 */
	void schreibe0() {
        if (Gr.Knoten.size() > 0) {
        	JFileChooser oschreibmio = new JFileChooser();
			oschreibmio.setFileSelectionMode(JFileChooser.FILES_ONLY);
			if (!theApp.cd.exists()) theApp.cd = new File(".");
			oschreibmio.setCurrentDirectory(theApp.cd);
			DateiSieb EinAuge = new DateiSieb(1,theApp);
			oschreibmio.setFileFilter(EinAuge);
			oschreibmio.setDialogTitle("Graph speichern");
			if (theApp.sprache==1) oschreibmio.setDialogTitle("Save graph");
			oschreibmio.setSelectedFile(new File(""+Gr.name+".graph"));
			if(oschreibmio.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
				File f = oschreibmio.getSelectedFile();
				String nam = f.getName();
				String s = ""+f;
				nam = granam(nam);
				s = granam(s);
				s = s.substring(0,s.length()-nam.length());
				theApp.cd = new File(s);
				schreibe(new File(""+s+nam),false);
			}
        }
    }

	/**
	 * Serialises Gr into f. A null f means the file remembered in buf by an earlier overwrite
	 * question, and buf is then cleared.
	 */
	void schreibe(File f, boolean overr) {
		if (f == null) {
			f = buf;
			buf = null;
		}
		String saka = "";
				// A file that does not exist yet needs no confirmation. An existing file is
				// written only when overr is true; otherwise it is kept in buf and a confirmation
				// dialog with code 16 is shown.
				if (!overr&&(!f.exists())) overr = true;
    	    	if (overr) {
    			    boolean feme = false;
					FileOutputStream fstream = null;
					try {
						fstream = new FileOutputStream(f);
						ObjectOutputStream stream = new ObjectOutputStream(fstream);
						stream.writeObject(Gr);
						stream.flush();
						stream.close();
					}
					catch(IOException ex) {
						saka = "" + ex.getMessage();
						System.out.println("IO beim Speichern: "+saka);
						Meldung schubidu2 = new Meldung(theApp,"Fehler beim Schreiben: "+saka);
						if (theApp.sprache==1) schubidu2 = new Meldung(theApp,"Error while saving: "+saka);
						schubidu2.setVisible(true);
						feme = true;
					}
					finally {
						if (fstream != null) try { fstream.close(); } catch (IOException ce) {}
					}

	            	// A missing file after a write that raised no exception gets a message of its
	            	// own.
	            	if (!f.exists() && !feme) {
	            		Meldung ASCHENURASCHE = new Meldung(theApp,"Datei nicht erstellt - unbekannter Fehler. Bitte anderes Laufwerk probieren.");
	            		if (theApp.sprache==1) ASCHENURASCHE = new Meldung(theApp,"File not created - unknown error. Please try other drive(s).");
	            		ASCHENURASCHE.setVisible(true);
	            	}
 	    		}
	    		else { // Datei existiert: nachfragen
					buf = f;
	    			Point p = theApp.getLocationOnScreen();
					p.x += 200;
					p.y += 150;
					Nachfrage drüber = new Nachfrage(theApp,"Datei \""+f.getName()+"\" überschreiben",true,p,16);
 					if (theApp.sprache==1) drüber = new Nachfrage(theApp,"overwrite file \""+f.getName()+"\"",true,p,16);
					drüber.setVisible(true);
				}
			}

	/**
	 * Asks to delete one node: the node in KnKaSt if that is positive, otherwise the selected node
	 * when exactly one is selected. Nothing happens in status 41. The dialog appears near the
	 * node, at its coordinates plus the canvas and window offsets, moved 45 pixels left and 100
	 * up.
	 */
	void delKnoten() {
		int kn = Mitte2.KnKaSt;
		if ( (Mitte2.Knotenmenge != null) && ((kn <= 0) & (Mitte2.Knotenmenge.size()==1)) ) {
			kn = ((Integer)Mitte2.Knotenmenge.elementAt(0)).intValue();
		}
		if ( (kn > 0) & (Ost2.status != 41) ) {
			Gr.markiere(kn);
			Point par = theApp.getLocationOnScreen();
			Point loE = Gr.gibKnKoord(kn);
			loE.y += -100 + Mitte2.getY() + par.y;
			loE.x += -45 + Mitte2.getX() + par.x;
				
			Nachfrage loeschenKn = new Nachfrage(theApp,"Knoten "+kn+" löschen",true,loE,3);
			if (theApp.sprache==1) loeschenKn = new Nachfrage(theApp,"delete node "+kn,true,loE,3);
			loeschenKn.setVisible(true);
		}
	}
	
}
