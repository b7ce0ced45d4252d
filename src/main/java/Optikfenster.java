/*
 * A modal editor for how the graph drawing looks: node size, border and number styling, edge
 * thickness and arrow tips, weight labels and name boxes. Every slider and colour button writes
 * straight into the preview panel bsp and repaints it, and within this class only gib, run by Ok,
 * copies those values to the drawing panel dp.Mitte2; Cancel just disposes. nimm runs at the end
 * of construction to copy the drawing panel's current values into bsp and move the sliders, and
 * widel and lade refill bsp and the sliders the same way from fixed defaults or from a .gropt
 * file. Saving serialises a Gropt built from bsp with Java object streams, and loading reads it
 * back through a class allow-list filter. Menu items are dispatched by their German or English
 * label, and buttons and sliders by reference.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps the preview, the owning drawing panel and one field per control, so the listener methods
 * can tell event sources apart by reference; the dialog itself listens to all of its menu items,
 * buttons and sliders.
 */
public class Optikfenster extends JDialog implements ActionListener, ChangeListener {
	/**
	 * Preview panel holding the working copy of every appearance value; all edits land here first.
	 */
	BSPanel bsp;
	/**
	 * File waiting for an overwrite decision: set by schreibe when the target already exists, then
	 * taken and cleared by the next schreibe call that passes a null file.
	 */
	File buf;
	/**
	 * Owning application window; supplies the language switch sprache (1 selects English texts),
	 * the fonts, the Mac flag, the last used directory cd and the screen position.
	 */
	Toolbox boss;
	DPanel dp;
	JTabbedPane jtp;

	/**
	 * Sliders by tab: ksli1 to ksli5 for nodes, ksli6 to ksli9 for edges, bsli for weights, nsli
	 * for names; stateChanged maps each one to a single bsp field.
	 */
	JSlider ksli1, ksli2, ksli3, ksli4, ksli5, ksli6, ksli7, ksli8, ksli9, bsli1, bsli2, bsli3, bsli4, bsli5, nsli1, nsli2, nsli3, nsli4;
	/**
	 * The kbu, bbu and nbu buttons each open a colour chooser for one bsp colour; ok, ab and stb
	 * are Ok, Cancel and restore-standard.
	 */
	KButton kbu1, kbu2, kbu3, ok, ab, stb, kbu4, bbu1, nbu1, nbu2, nbu3;


	/**
	 * Builds menu, preview, four tabs and the button row, taking the sliders' starting values from
	 * bsp, and calls nimm as the very last step.
	 */
	Optikfenster (DPanel cd) {
		// Modal true: setVisible(true) on this dialog blocks the caller until Ok, Cancel or the
		// close box (DISPOSE_ON_CLOSE) disposes it.
		super(cd.theApp, "Optikeditor", true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		if (!cd.theApp.Mac) this.setResizable(false);
		dp = cd;
		boss = dp.theApp;
		if (boss.sprache==1) this.setTitle("Appearance editor");
//--------------------------------------------------------------------------------------------------------
//	MenuBar
//--------------------------------------------------------------------------------------------------------
		JMenuBar mb = new JMenuBar();
		JMenu datei = new JMenu("Datei");
		datei.setFont(boss.fmenu);
		JMenuItem lade = new JMenuItem("Optik laden");
		lade.setFont(boss.fmenu);
		lade.addActionListener(this);
		JMenuItem sich = new JMenuItem("Optik speichern");
		sich.setFont(boss.fmenu);
		sich.addActionListener(this);
		// These label texts are also what actionPerformed compares against, so a text changed here
		// has to be changed there as well.
		if (boss.sprache==1) {
			datei.setLabel("Data");
			lade.setLabel("Load appearance");
			sich.setLabel("Save appearance");
		}
		datei.add(lade);
		datei.add(sich);
		mb.add(datei);
		setJMenuBar(mb);

		// The preview is built from the drawing panel; its fields give the sliders' starting
		// values below, before nimm overwrites them with dp.Mitte2's values.
		bsp = new BSPanel(dp.Mitte2);
		bsp.setPreferredSize(new Dimension(250, 50));

		InsPanel cen = new InsPanel (0, 0, 2, 0);
		cen.setLayout (new BorderLayout (0, 0));
//--------------------------------------------------------------------------------------------------------
//	TabbedPane
//--------------------------------------------------------------------------------------------------------
		jtp = new JTabbedPane();

//--------------------------------------------------------------------------------------------------------
//	Knoten
//--------------------------------------------------------------------------------------------------------
		InsPanel p1 = new InsPanel (10, 10, 10, 5);
		p1.setLayout(new GridLayout (8, 1, 0, 5));


		InsPanel p11 = new InsPanel (0, 0, 0, 0);
		p11.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la1 = new GregorLabel("Durchmesser", 16);
		if (boss.sprache==1) la1.setText("Diameter");
		// The leading 0 is horizontal orientation. JSlider's constructor throws
		// IllegalArgumentException for a start value outside min..max, so bsp.KnotenDM has to lie
		// in 10..50 here. Snapping uses the minor spacing of 2, so dragging ends on even diameters
		// 10, 12, ..., 50.
		ksli1 = new JSlider (0, 10, 50, bsp.KnotenDM);
		ksli1.addChangeListener(this);
		ksli1.setForeground(Color.black);
		ksli1.setPaintTicks(true);
		ksli1.setMajorTickSpacing(10);
		ksli1.setMinorTickSpacing(2);
		ksli1.setSnapToTicks(true);
		ksli1.setPaintLabels(true);
		p11.add(la1);
		p11.add(ksli1);


		InsPanel p12 = new InsPanel (0, 0, 0, 0);
		p12.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la2 = new GregorLabel("Randstärke", 16);
		if (boss.sprache==1) la2.setText("Border width");
		// Border width 1..5; with major spacing 1 and no minor ticks, snapping keeps it at whole
		// steps.
		ksli2 = new JSlider (0, 1, 5, bsp.KnotenRand);
		ksli2.addChangeListener(this);
		ksli2.setForeground(Color.black);
		ksli2.setPaintTicks(true);
		ksli2.setMajorTickSpacing(1);
		ksli2.setSnapToTicks(true);
		ksli2.setPaintLabels(true);
		p12.add(la2);
		p12.add(ksli2);

		InsPanel p13 = new InsPanel (0, 0, 0, 0);
		p13.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la3 = new GregorLabel("Randfarbe", 16);
		if (boss.sprache==1) la3.setText("Border colour");
		InsPanel kbu1t = new InsPanel (5, 0, 0, 0);
		kbu1t.setLayout(new FlowLayout (FlowLayout.CENTER, 0, 0));
		kbu1 = new KButton("ändern...", 15, 15, 4, 4);
		if (boss.sprache==1) kbu1.setText("change...");
		kbu1.setFont(boss.font16);
		kbu1.setBorder(new BevelBorder(BevelBorder.RAISED));
		kbu1.addActionListener(this);
		kbu1t.add(kbu1);
		p13.add(la3);
		p13.add(kbu1t);

		InsPanel p14 = new InsPanel (0, 0, 0, 0);
		p14.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la4 = new GregorLabel("Hintergrundfarbe", 16);
		if (boss.sprache==1) la4.setText("Background colour");
		InsPanel kbu2t = new InsPanel (5, 0, 0, 0);
		kbu2t.setLayout(new FlowLayout (FlowLayout.CENTER, 0, 0));
		kbu2 = new KButton("ändern...", 15, 15, 4, 4);
		if (boss.sprache==1) kbu2.setText("change...");
		kbu2.setFont(boss.font16);
		kbu2.setBorder(new BevelBorder(BevelBorder.RAISED));
		kbu2.addActionListener(this);
		kbu2t.add(kbu2);
		p14.add(la4);
		p14.add(kbu2t);

		InsPanel p15 = new InsPanel (0, 0, 0, 0);
		p15.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la5 = new GregorLabel("Nummerngröße", 16);
		if (boss.sprache==1) la5.setText("Number size");
		// Node number size; in stateChanged a change here also rebuilds numfont and the smaller
		// f12b.
		ksli3 = new JSlider (0, 10, 40, bsp.KnotenNr);
		ksli3.addChangeListener(this);
		ksli3.setForeground(Color.black);
		ksli3.setPaintTicks(true);
		ksli3.setMajorTickSpacing(5);
		ksli3.setMinorTickSpacing(1);
		ksli3.setSnapToTicks(true);
		ksli3.setPaintLabels(true);
		p15.add(la5);
		p15.add(ksli3);

		InsPanel p16 = new InsPanel (0, 0, 0, 0);
		p16.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la6 = new GregorLabel("Nummernfarbe", 16);
		if (boss.sprache==1) la6.setText("Number colour");
		InsPanel kbu3t = new InsPanel (5, 0, 0, 0);
		kbu3t.setLayout(new FlowLayout (FlowLayout.CENTER, 0, 0));
		kbu3 = new KButton("ändern...", 15, 15, 4, 4);
		if (boss.sprache==1) kbu3.setText("change...");
		kbu3.setFont(boss.font16);
		kbu3.setBorder(new BevelBorder(BevelBorder.RAISED));
		kbu3.addActionListener(this);
		kbu3t.add(kbu3);
		p16.add(la6);
		p16.add(kbu3t);

		InsPanel p17 = new InsPanel (0, 0, 0, 0);
		p17.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la7 = new GregorLabel("Nummernposition X", 16);
		if (boss.sprache==1) la7.setText("Number position X");
		// The offsets may be negative and have no snapping, so any whole value from -50 to 50 can
		// be set.
		ksli4 = new JSlider (0, -50, 50, bsp.NrPosX);
		ksli4.addChangeListener(this);
		ksli4.setForeground(Color.black);
		ksli4.setPaintTicks(true);
		ksli4.setMajorTickSpacing(20);
		ksli4.setMinorTickSpacing(10);
		ksli4.setPaintLabels(true);
		p17.add(la7);
		p17.add(ksli4);

		InsPanel p18 = new InsPanel (0, 0, 0, 0);
		p18.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la8 = new GregorLabel("Nummernposition Y", 16);
		if (boss.sprache==1) la8.setText("Number position Y");
		ksli5 = new JSlider (0, -50, 50, bsp.NrPosY);
		ksli5.addChangeListener(this);
		ksli5.setForeground(Color.black);
		ksli5.setPaintTicks(true);
		ksli5.setMajorTickSpacing(20);
		ksli5.setMinorTickSpacing(10);
		ksli5.setPaintLabels(true);
		p18.add(la8);
		p18.add(ksli5);

		p1.add(p11); p1.add(p12); p1.add(p13); p1.add(p14);
		p1.add(p15); p1.add(p16); p1.add(p17); p1.add(p18);

		if (boss.sprache==0) jtp.addTab("Knoten",  p1);
		else jtp.addTab("Nodes",  p1);

//--------------------------------------------------------------------------------------------------------
//	Kanten
//--------------------------------------------------------------------------------------------------------
		InsPanel p2 = new InsPanel (10, 10, 10, 5);
		p2.setLayout(new GridLayout (7, 1, 0, 5));

		InsPanel p21 = new InsPanel (0, 0, 0, 0);
		p21.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la9 = new GregorLabel("Dicke", 16);
		if (boss.sprache==1) la9.setText("Strength");
		// Kantendicke is a float but the slider holds ints, so it starts at the rounded value,
		// e.g. 1.5 shows as 2.
		ksli6 = new JSlider (0, 1, 5, Math.round(bsp.Kantendicke));
		ksli6.addChangeListener(this);
		ksli6.setForeground(Color.black);
		ksli6.setPaintTicks(true);
		ksli6.setMajorTickSpacing(1);
		ksli6.setSnapToTicks(true);
		ksli6.setPaintLabels(true);
		p21.add(la9);
		p21.add(ksli6);


		InsPanel p22 = new InsPanel (0, 0, 0, 0);
		p22.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la10 = new GregorLabel("Kantenfarbe", 16);
		if (boss.sprache==1) la10.setText("Edge colour");
		InsPanel kbu4t = new InsPanel (5, 0, 0, 0);
		kbu4t.setLayout(new FlowLayout (FlowLayout.CENTER, 0, 0));
		kbu4 = new KButton("ändern...", 15, 15, 4, 4);
		if (boss.sprache==1) kbu4.setText("change...");
		kbu4.setFont(boss.font16);
		kbu4.setBorder(new BevelBorder(BevelBorder.RAISED));
		kbu4.addActionListener(this);
		kbu4t.add(kbu4);
		p22.add(la10);
		p22.add(kbu4t);

		InsPanel p23 = new InsPanel (0, 0, 0, 0);
		p23.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la11 = new GregorLabel("Pfeilspitzenlänge", 16);
		if (boss.sprache==1) la11.setText("Arc tip length");
		// The edge-tab sliders map to the arrow-tip fields PfeilL, PfeilD and PfeilA in
		// stateChanged.
		ksli7 = new JSlider (0, 5, 25, bsp.PfeilL);
		ksli7.addChangeListener(this);
		ksli7.setForeground(Color.black);
		ksli7.setPaintTicks(true);
		ksli7.setMajorTickSpacing(5);
		ksli7.setMinorTickSpacing(1);
		ksli7.setSnapToTicks(true);
		ksli7.setPaintLabels(true);
		p23.add(la11);
		p23.add(ksli7);

		InsPanel p24 = new InsPanel (0, 0, 0, 0);
		p24.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la12 = new GregorLabel("Pfeilspitzendicke", 16);
		if (boss.sprache==1) la12.setText("Arc tip width");
		ksli8 = new JSlider (0, 2, 8, bsp.PfeilD);
		ksli8.addChangeListener(this);
		ksli8.setForeground(Color.black);
		ksli8.setPaintTicks(true);
		ksli8.setMajorTickSpacing(1);
		ksli8.setSnapToTicks(true);
		ksli8.setPaintLabels(true);
		p24.add(la12);
		p24.add(ksli8);

		InsPanel p25 = new InsPanel (0, 0, 0, 0);
		p25.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la13 = new GregorLabel("Pfeilabstand", 16);
		if (boss.sprache==1) la13.setText("Arcs space");
		ksli9 = new JSlider (0, 3, 10, bsp.PfeilA);
		ksli9.addChangeListener(this);
		ksli9.setForeground(Color.black);
		ksli9.setPaintTicks(true);
		ksli9.setMajorTickSpacing(1);
		ksli9.setSnapToTicks(true);
		ksli9.setPaintLabels(true);
		p25.add(la13);
		p25.add(ksli9);

		InsPanel p26 = new InsPanel (0, 0, 0, 0);
		InsPanel p27 = new InsPanel (0, 0, 0, 0);

		p2.add(p21);
		p2.add(p22);
		p2.add(p23);
		p2.add(p24);
		p2.add(p25);
		p2.add(p26);
		p2.add(p27);

		if (boss.sprache==0) jtp.addTab("Kanten",  p2);
		else jtp.addTab("Edges",  p2);

//--------------------------------------------------------------------------------------------------------
//	Bewertungen
//--------------------------------------------------------------------------------------------------------
		InsPanel p3 = new InsPanel (10, 10, 10, 5);
		if (boss.sprache==0) jtp.addTab("Bewertungen",  p3);
		else jtp.addTab("Weights",  p3);
		p3.setLayout(new GridLayout (7, 1, 0, 5));

		InsPanel p31 = new InsPanel (0, 0, 0, 0);
		p31.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la14 = new GregorLabel("Zahlengröße", 16);
		if (boss.sprache==1) la14.setText("Number size");
		// Weight number size; stateChanged rebuilds the bold font f16b from it.
		bsli1 = new JSlider (0, 10, 40, bsp.BewNr);
		bsli1.addChangeListener(this);
		bsli1.setForeground(Color.black);
		bsli1.setPaintTicks(true);
		bsli1.setMajorTickSpacing(5);
		bsli1.setMinorTickSpacing(1);
		bsli1.setSnapToTicks(true);
		bsli1.setPaintLabels(true);
		p31.add(la14);
		p31.add(bsli1);

		InsPanel p32 = new InsPanel (0, 0, 0, 0);
		p32.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la15 = new GregorLabel("Zahlenfarbe", 16);
		if (boss.sprache==1) la15.setText("Number colour");
		InsPanel bbu1t = new InsPanel (5, 0, 0, 0);
		bbu1t.setLayout(new FlowLayout (FlowLayout.CENTER, 0, 0));
		bbu1 = new KButton("ändern...", 15, 15, 4, 4);
		if (boss.sprache==1) bbu1.setText("change...");
		bbu1.setFont(boss.font16);
		bbu1.setBorder(new BevelBorder(BevelBorder.RAISED));
		bbu1.addActionListener(this);
		bbu1t.add(bbu1);
		p32.add(la15);
		p32.add(bbu1t);


		InsPanel p33 = new InsPanel (0, 0, 0, 0);
		p33.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la16 = new GregorLabel("Position realtiv", 16);
		if (boss.sprache==1) la16.setText("Relative position");
		// Both weight position sliders are unsnapped and run from -50 to 50.
		bsli2 = new JSlider (0, -50, 50, bsp.ZVER);
		bsli2.addChangeListener(this);
		bsli2.setForeground(Color.black);
		bsli2.setPaintTicks(true);
		bsli2.setMajorTickSpacing(20);
		bsli2.setMinorTickSpacing(10);
		bsli2.setPaintLabels(true);
		p33.add(la16);
		p33.add(bsli2);

		InsPanel p34 = new InsPanel (0, 0, 0, 0);
		p34.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la17 = new GregorLabel("Position absolut", 16);
		if (boss.sprache==1) la17.setText("Absolute position");
		bsli3 = new JSlider (0, -50, 50, bsp.ZVEA);
		bsli3.addChangeListener(this);
		bsli3.setForeground(Color.black);
		bsli3.setPaintTicks(true);
		bsli3.setMajorTickSpacing(20);
		bsli3.setMinorTickSpacing(10);
		bsli3.setPaintLabels(true);
		p34.add(la17);
		p34.add(bsli3);

		InsPanel p35 = new InsPanel (0, 0, 0, 0);
		p35.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la18 = new GregorLabel("Querabstand (1Pf)", 16);
		if (boss.sprache==1) la18.setText("Space across (1e)");
		// Negative values are allowed here; the second spacing slider below runs only from -5 to
		// 20.
		bsli4 = new JSlider (0, -30, 30, bsp.Quer1);
		bsli4.addChangeListener(this);
		bsli4.setForeground(Color.black);
		bsli4.setPaintTicks(true);
		bsli4.setMajorTickSpacing(10);
		bsli4.setMinorTickSpacing(5);
		bsli4.setPaintLabels(true);
		p35.add(la18);
		p35.add(bsli4);

		InsPanel p36 = new InsPanel (0, 0, 0, 0);
		p36.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la19 = new GregorLabel("Querabstand (2Pf)", 16);
		if (boss.sprache==1) la19.setText("Space across (2e)");
		bsli5 = new JSlider (0, -5, 20, bsp.Quer2);
		bsli5.addChangeListener(this);
		bsli5.setForeground(Color.black);
		bsli5.setPaintTicks(true);
		bsli5.setMajorTickSpacing(10);
		bsli5.setMinorTickSpacing(5);
		bsli5.setPaintLabels(true);
		p36.add(la19);
		p36.add(bsli5);

		InsPanel p37 = new InsPanel (0, 0, 0, 0);

		p3.add(p31); p3.add(p32); p3.add(p33); p3.add(p34);
		p3.add(p35); p3.add(p36); p3.add(p37);


//--------------------------------------------------------------------------------------------------------
// Namen
//--------------------------------------------------------------------------------------------------------
		InsPanel p4 = new InsPanel (10, 10, 10, 5);
		if (boss.sprache==0) jtp.addTab("Namen",  p4);
		else jtp.addTab("Names",  p4);
		p4.setLayout(new GridLayout (7, 1, 0, 5));

		InsPanel p41 = new InsPanel (0, 0, 0, 0);
		p41.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la20 = new GregorLabel("Schriftgröße", 16);
		if (boss.sprache==1) la20.setText("Font size");
		// Its start value comes from the node number size, but nimm resets it to the name size
		// NamenGr before the dialog is shown. The value must still lie in 10..40 for the
		// constructor.
		nsli1 = new JSlider (0, 10, 40, bsp.KnotenNr);
		nsli1.addChangeListener(this);
		nsli1.setForeground(Color.black);
		nsli1.setPaintTicks(true);
		nsli1.setMajorTickSpacing(5);
		nsli1.setMinorTickSpacing(1);
		nsli1.setSnapToTicks(true);
		nsli1.setPaintLabels(true);
		p41.add(la20);
		p41.add(nsli1);

		InsPanel p42 = new InsPanel (0, 0, 0, 0);
		p42.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la21 = new GregorLabel("Schriftfarbe", 16);
		if (boss.sprache==1) la21.setText("Font colour");
		InsPanel nbu1t = new InsPanel (5, 0, 0, 0);
		nbu1t.setLayout(new FlowLayout (FlowLayout.CENTER, 0, 0));
		nbu1 = new KButton("ändern...", 15, 15, 4, 4);
		if (boss.sprache==1) nbu1.setText("change...");
		nbu1.setFont(boss.font16);
		nbu1.setBorder(new BevelBorder(BevelBorder.RAISED));
		nbu1.addActionListener(this);
		nbu1t.add(nbu1);
		p42.add(la21);
		p42.add(nbu1t);


		InsPanel p43 = new InsPanel (0, 0, 0, 0);
		p43.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la22 = new GregorLabel("Rahmengröße", 16);
		if (boss.sprache==1) la22.setText("Frame size");
		// Frame size may be 0, unlike the other size sliders, whose minimum is at least 1.
		nsli2 = new JSlider (0, 0, 20, bsp.RahmenGr);
		nsli2.addChangeListener(this);
		nsli2.setForeground(Color.black);
		nsli2.setPaintTicks(true);
		nsli2.setMajorTickSpacing(5);
		nsli2.setMinorTickSpacing(1);
		nsli2.setPaintLabels(true);
		ksli2.setSnapToTicks(true);
		p43.add(la22);
		p43.add(nsli2);

		InsPanel p44 = new InsPanel (0, 0, 0, 0);
		p44.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la23 = new GregorLabel("Rahmendicke", 16);
		if (boss.sprache==1) la23.setText("Frame width");
		nsli3 = new JSlider (0, 1, 5, bsp.RahmenD);
		nsli3.addChangeListener(this);
		nsli3.setForeground(Color.black);
		nsli3.setPaintTicks(true);
		nsli3.setMajorTickSpacing(1);
		nsli3.setSnapToTicks(true);
		nsli3.setPaintLabels(true);
		p44.add(la23);
		p44.add(nsli3);

		InsPanel p45 = new InsPanel (0, 0, 0, 0);
		p45.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la24 = new GregorLabel("Rahmenfarbe", 16);
		if (boss.sprache==1) la24.setText("Frame colour");
		InsPanel nbu2t = new InsPanel (5, 0, 0, 0);
		nbu2t.setLayout(new FlowLayout (FlowLayout.CENTER, 0, 0));
		nbu2 = new KButton("ändern...", 15, 15, 4, 4);
		if (boss.sprache==1) nbu2.setText("change...");
		nbu2.setFont(boss.font16);
		nbu2.setBorder(new BevelBorder(BevelBorder.RAISED));
		nbu2.addActionListener(this);
		nbu2t.add(nbu2);
		p45.add(la24);
		p45.add(nbu2t);


		InsPanel p46 = new InsPanel (0, 0, 0, 0);
		p46.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la25 = new GregorLabel("Hintergrundfarbe", 16);
		if (boss.sprache==1) la25.setText("Background colour");
		InsPanel nbu3t = new InsPanel (5, 0, 0, 0);
		nbu3t.setLayout(new FlowLayout (FlowLayout.CENTER, 0, 0));
		nbu3 = new KButton("ändern...", 15, 15, 4, 4);
		if (boss.sprache==1) nbu3.setText("change...");
		nbu3.setFont(boss.font16);
		nbu3.setBorder(new BevelBorder(BevelBorder.RAISED));
		nbu3.addActionListener(this);
		nbu3t.add(nbu3);
		p46.add(la25);
		p46.add(nbu3t);


		InsPanel p47 = new InsPanel (0, 0, 0, 0);
		p47.setLayout(new GridLayout (1, 2, 15, 0));
		GregorLabel la26 = new GregorLabel("Abstand", 16);
		if (boss.sprache==1) la26.setText("Space");
		// Name spacing 0..50 without snapping.
		nsli4 = new JSlider (0, 0, 50, bsp.NamenA);
		nsli4.addChangeListener(this);
		nsli4.setForeground(Color.black);
		nsli4.setPaintTicks(true);
		nsli4.setMajorTickSpacing(10);
		nsli4.setMinorTickSpacing(5);
		nsli4.setPaintLabels(true);
		p47.add(la26);
		p47.add(nsli4);

		p4.add(p41); p4.add(p42); p4.add(p43);
		p4.add(p44); p4.add(p45); p4.add(p46); p4.add(p47);

		cen.add ("Center",  jtp);


		// Bottom row with Ok and Cancel, spaced 45 pixels apart.
		InsPanel bup = new InsPanel (5, 13, 13, 5);
		bup.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		bup.setLayout(new FlowLayout (FlowLayout.CENTER, 45, 0));
		ok = new KButton(" Ok ", 5, 5, 5, 5);
		ok.addActionListener(this);
		ab = new KButton("Abbruch", 5, 5, 5, 5);
		if (boss.sprache==1) ab.setText("Cancel");
		ab.addActionListener(this);
		bup.add (ok);
		bup.add (ab);


		InsPanel stbt = new InsPanel (17, 3, 3, 13);
		stbt.setLayout (new FlowLayout (FlowLayout.CENTER, 0, 0));
		// Restore-standard button sits under the preview on the left.
		stb = new KButton("Standard wiederherstellen", 5, 5, 5, 5);
		if (boss.sprache==1) stb.setText(" Restore standard ");
		stb.addActionListener(this);
		stb.setBorder(new BevelBorder(BevelBorder.RAISED));
		stbt.add(stb);

		InsPanel bspt = new InsPanel (3, 3, 3, 3);
		bspt.setLayout(new BorderLayout (0, 0));
		bspt.add ("Center", bsp);
		bspt.add ("South", stbt);

		// Preview and restore button go to the west, the tabs to the centre, and Ok and Cancel to
		// the south.
		this.getContentPane().setLayout(new BorderLayout (5, 5));
		this.getContentPane().add ("West", bspt);
		this.getContentPane().add ("Center", cen);
		this.getContentPane().add ("South", bup);

		// Places the dialog 50 pixels in from the main window's right edge and 50 below its top: a
		// window at x 100 with width 1200 gives x 100 + 1200 - 565 - 50 = 685.
		int xgr=565; int ygr=512;
		Point p = boss.getLocationOnScreen();
		p.x+=boss.getWidth()-xgr-50; p.y+=50;
		this.setLocation(p);
		this.setSize(new Dimension (xgr, ygr));
		// Must come after every slider exists, because nimm calls setValue on all 18 of them.
		nimm();
	}

//--------------------------------------------------------------------------------------------------------
//	actionPerformed der Knöpfe
//--------------------------------------------------------------------------------------------------------
	public void actionPerformed(ActionEvent e) {
		// Dispatches by event source: menu items by their label text, everything else by reference
		// to the button fields. The colour buttons call JColorChooser.showDialog with the current
		// colour preselected; it returns null when the user cancels, and then the old colour
		// stays.
		if (e.getSource() instanceof JMenuItem) {
			// Both language variants are checked because the label text depends on sprache.
			String lab = ((JMenuItem) e.getSource()).getLabel();


			if (lab.equals("Optik laden")||lab.equals("Load appearance")) lade0();
			else if (lab.equals("Optik speichern")||lab.equals("Save appearance")) schreibe0();



		} else if (e.getSource() == kbu1) {
			JColorChooser colorChooser = new JColorChooser();
			Color neu = null;
			if (boss.sprache==0) neu = colorChooser.showDialog(this,
					"Farbe wählen...",
					bsp.Kreis); //zuruecksetzen bei "cancel"
			else neu = colorChooser.showDialog(this,
					"Choose colour",
					bsp.Kreis); //zuruecksetzen bei "cancel"
			// Only the preview changes; the drawing panel gets the colour through gib when Ok is
			// pressed.
			if (neu != null) bsp.Kreis=neu;
			bsp.repaint();
		} else if (e.getSource() == kbu2) {
			JColorChooser colorChooser = new JColorChooser();
			Color neu = null;
			if (boss.sprache==0) neu = colorChooser.showDialog(this,
					"Farbe wählen...",
					bsp.Kreisfüllung); //zuruecksetzen bei "cancel"
			else neu = colorChooser.showDialog(this,
					"Choose colour",
					bsp.Kreisfüllung); //zuruecksetzen bei "cancel"
			if (neu != null) bsp.Kreisfüllung=neu;
			bsp.repaint();
		} else if (e.getSource() == kbu3) {
			JColorChooser colorChooser = new JColorChooser();
			Color neu = null;
			if (boss.sprache==0) neu = colorChooser.showDialog(this,
					"Farbe wählen...",
					bsp.Nummer); //zuruecksetzen bei "cancel"
			else neu = colorChooser.showDialog(this,
					"Choose colour",
					bsp.Nummer); //zuruecksetzen bei "cancel"
			if (neu != null) bsp.Nummer=neu;
			bsp.repaint();
		} else if (e.getSource() == kbu4) {
			JColorChooser colorChooser = new JColorChooser();
			Color neu = null;
			if (boss.sprache==0) neu = colorChooser.showDialog(this,
					"Farbe wählen...",
					bsp.Kantenfarbe); //zuruecksetzen bei "cancel"
			else neu = colorChooser.showDialog(this,
					"Choose colour",
					bsp.Kantenfarbe); //zuruecksetzen bei "cancel"
			if (neu != null) bsp.Kantenfarbe=neu;
			bsp.repaint();
		} else if (e.getSource() == bbu1) {
			JColorChooser colorChooser = new JColorChooser();
			Color neu = null;
			if (boss.sprache==0) neu = colorChooser.showDialog(this,
					"Farbe wählen...",
					bsp.Zahlen); //zuruecksetzen bei "cancel"
			else neu = colorChooser.showDialog(this,
					"Choose colour",
					bsp.Zahlen); //zuruecksetzen bei "cancel"
			if (neu != null) bsp.Zahlen=neu;
			bsp.repaint();
		} else if (e.getSource() == nbu1) {
			JColorChooser colorChooser = new JColorChooser();
			Color neu = null;
			if (boss.sprache==0) neu = colorChooser.showDialog(this,
					"Farbe wählen...",
					bsp.Name); //zuruecksetzen bei "cancel"
			else neu = colorChooser.showDialog(this,
					"Choose colour",
					bsp.Name); //zuruecksetzen bei "cancel"
			if (neu != null) bsp.Name=neu;
			bsp.repaint();
		} else if (e.getSource() == nbu2) {
			JColorChooser colorChooser = new JColorChooser();
			Color neu = null;
			if (boss.sprache==0) neu = colorChooser.showDialog(this,
					"Farbe wählen...",
					bsp.NamenUm); //zuruecksetzen bei "cancel"
			else neu = colorChooser.showDialog(this,
					"Choose colour",
					bsp.NamenUm); //zuruecksetzen bei "cancel"
			if (neu != null) bsp.NamenUm=neu;
			bsp.repaint();
		} else if (e.getSource() == nbu3) {
			JColorChooser colorChooser = new JColorChooser();
			Color neu = null;
			if (boss.sprache==0) neu = colorChooser.showDialog(this,
					"Farbe wählen...",
					bsp.NamenBG); //zuruecksetzen bei "cancel"
			else neu = colorChooser.showDialog(this,
					"Choose colour",
					bsp.NamenBG); //zuruecksetzen bei "cancel"
			if (neu != null) bsp.NamenBG=neu;
			bsp.repaint();


		} else if (e.getSource() == ok) {
			// gib copies the values before dispose, and the repaint after it draws the graph with
			// the new look.
			gib();
			this.setVisible(false);
			this.dispose();
			dp.Mitte2.repaint();
		} else if (e.getSource() == ab) {
			// Cancel drops the preview values; dp.Mitte2 keeps its old values because only gib
			// writes to it.
			this.setVisible(false);
			this.dispose();
		} else if (e.getSource() == stb) {
			// The confirmation dialog opens 50 pixels right of and 200 below the editor's corner;
			// this branch itself changes no values.
			Point p = this.getLocationOnScreen();
			p.x+=50; p.y+=200;
			Nachfrage nf = new Nachfrage(boss, "Einstellungen löschen", true, p, 27);
			// The German dialog is built first and replaced for English.
			if (boss.sprache==1) nf = new Nachfrage(boss, "delete settings", true, p, 27);
			nf.setVisible(true);
		}
	}

//--------------------------------------------------------------------------------------------------------
//	stateChanges der Slider
//--------------------------------------------------------------------------------------------------------
	public void stateChanged (ChangeEvent e) {
		// Copies the moved slider's value into the matching bsp field. This also fires whenever
		// setValue in nimm, widel or lade changes a slider, so those values pass through here
		// again. For ksli6 the int slider value is stored in the float Kantendicke, so a thickness
		// of 1.4 comes back as 1.0 once the slider reports a change.
		if (e.getSource() == ksli1) bsp.KnotenDM = ksli1.getValue();
		else if (e.getSource() == ksli2) bsp.KnotenRand = ksli2.getValue();
		else if (e.getSource() == ksli3) {
			bsp.KnotenNr = ksli3.getValue();
			bsp.numfont = new Font("Times New Roman", Font.BOLD, bsp.KnotenNr);
			// Small bold font at three quarters of the number size, rounded: 16 gives 12, 10 gives
			// 7.5, which Math.round turns into 8, and 40 gives 30.
			int kl = (int) Math.round((0.75)*bsp.KnotenNr);
			bsp.f12b = new Font("Times New Roman", Font.BOLD, kl);
		}
		else if (e.getSource() == ksli4) bsp.NrPosX = ksli4.getValue();
		else if (e.getSource() == ksli5) bsp.NrPosY = ksli5.getValue();
		else if (e.getSource() == ksli6) bsp.Kantendicke = ksli6.getValue();
		else if (e.getSource() == ksli7) bsp.PfeilL = ksli7.getValue();
		else if (e.getSource() == ksli8) bsp.PfeilD = ksli8.getValue();
		else if (e.getSource() == ksli9) bsp.PfeilA = ksli9.getValue();
		else if (e.getSource() == bsli1) {
			bsp.BewNr = bsli1.getValue();
			// The weight label font follows the slider value directly, in bold.
			bsp.f16b = new Font("Times New Roman", Font.BOLD, bsp.BewNr);
		}
		else if (e.getSource() == bsli2) bsp.ZVER = bsli2.getValue();
		else if (e.getSource() == bsli3) bsp.ZVEA = bsli3.getValue();
		else if (e.getSource() == bsli4) bsp.Quer1 = bsli4.getValue();
		else if (e.getSource() == bsli5) bsp.Quer2 = bsli5.getValue();
		else if (e.getSource() == nsli1) {
			bsp.NamenGr = nsli1.getValue(); 
			// The name font is plain, unlike the bold number and weight fonts.
			bsp.f16p = new Font("Times New Roman", Font.PLAIN, bsp.NamenGr);
		}
		else if (e.getSource() == nsli2) bsp.RahmenGr = nsli2.getValue();
		else if (e.getSource() == nsli3) bsp.RahmenD = nsli3.getValue();
		else if (e.getSource() == nsli4) bsp.NamenA = nsli4.getValue();
		// Runs for every event, even from a source that matches no branch, so the preview is
		// always redrawn.
		bsp.repaint();
	}

//--------------------------------------------------------------------------------------------------------
//	Einstellungen wiederherstellen
//--------------------------------------------------------------------------------------------------------
	void widel() {
		// Puts fixed defaults into bsp and then moves all 18 sliders to match. Every default lies
		// inside its slider's range, so no clamping changes them, and f12b at 12 is the 0.75 rule
		// applied to the number size 16. As with every edit here, only bsp changes until Ok.
		bsp.Kreis = Color.blue;
		bsp.Kreisfüllung = Color.blue;
		bsp.Nummer = Color.white;
		bsp.Kantenfarbe = new Color (0, 0, 0);
		bsp.Zahlen = Color.red;
		bsp.NamenBG = Color.yellow;
		bsp.NamenUm = new Color (0, 0, 0);
		bsp.Name = new Color (0, 0, 0);

		bsp.f16p = new Font("Times New Roman", Font.PLAIN, 16);
		bsp.f16b = new Font("Times New Roman", Font.BOLD, 16);
		bsp.numfont = new Font("Times New Roman", Font.BOLD, 16);
		bsp.f12b = new Font("Times New Roman", Font.BOLD, 12);

		bsp.KnotenDM = 20;
		bsp.KnotenRand = 1;
		bsp.KnotenNr = 16;
		bsp.NrPosX = 0;
		bsp.NrPosY = 0;
		bsp.Kantendicke = 1;
		bsp.PfeilL = 10;
		bsp.PfeilD = 4;
		bsp.PfeilA = 7;
		bsp.BewNr = 16;
		bsp.ZVER = 10;
		bsp.ZVEA = -5;
		bsp.Quer1 = 0;
		bsp.Quer2 = 0;
		bsp.NamenGr = 16;
		bsp.RahmenGr = 3;
		bsp.RahmenD = 1;
		bsp.NamenA = 25;
		// Repaints before the sliders move; each slider that actually changes fires stateChanged,
		// which writes the same value back and repaints again.
		bsp.repaint();

		ksli1.setValue(bsp.KnotenDM);
		ksli2.setValue(bsp.KnotenRand);
		ksli3.setValue(bsp.KnotenNr);
		ksli4.setValue(bsp.NrPosX);
		ksli5.setValue(bsp.NrPosY);
		ksli6.setValue(Math.round(bsp.Kantendicke));
		ksli7.setValue(bsp.PfeilL);
		ksli8.setValue(bsp.PfeilD);
		ksli9.setValue(bsp.PfeilA);
		bsli1.setValue(bsp.BewNr);
		bsli2.setValue(bsp.ZVER);
		bsli3.setValue(bsp.ZVEA);
		bsli4.setValue(bsp.Quer1);
		bsli5.setValue(bsp.Quer2);
		nsli1.setValue(bsp.NamenGr);
		nsli2.setValue(bsp.RahmenGr);
		nsli3.setValue(bsp.RahmenD);
		nsli4.setValue(bsp.NamenA);
	}

//--------------------------------------------------------------------------------------------------------
//	Einstellungen von Main holen
//--------------------------------------------------------------------------------------------------------
	void nimm() {
		// Copies the drawing panel's colours and sizes into bsp and builds the four fonts from
		// those sizes, then positions the sliders. If a copied value lies outside a slider's
		// range, setValue clamps it. When the clamped value differs from the slider's position,
		// the change event writes it back, so a KnotenDM of 60 would become 50 in bsp while
		// dp.Mitte2 keeps 60 until Ok.
		bsp.Kreis = dp.Mitte2.Kreis;
		bsp.Kreisfüllung = dp.Mitte2.Kreisfüllung;
		bsp.Nummer = dp.Mitte2.Nummer;
		bsp.Kantenfarbe = dp.Mitte2.Kantenfarbe; 
		bsp.Zahlen = dp.Mitte2.Zahlen;
		bsp.NamenBG = dp.Mitte2.NamenBG;
		bsp.NamenUm = dp.Mitte2.NamenUm;
		bsp.Name = dp.Mitte2.Name;
		bsp.f16p = new Font("Times New Roman", Font.PLAIN, dp.Mitte2.NamenGr);
		bsp.f16b = new Font("Times New Roman", Font.BOLD, dp.Mitte2.BewNr);
		bsp.numfont = new Font("Times New Roman", Font.BOLD, dp.Mitte2.KnotenNr);
		// Same three-quarter rule as in stateChanged, e.g. a number size of 20 gives 15.
		int kl = (int) Math.round((0.75)*dp.Mitte2.KnotenNr);
		bsp.f12b = new Font("Times New Roman", Font.BOLD, kl);
		bsp.KnotenDM = dp.Mitte2.KnotenDM;
		bsp.KnotenRand = dp.Mitte2.KnotenRand;
		bsp.KnotenNr = dp.Mitte2.KnotenNr;
		bsp.NrPosX = dp.Mitte2.NrPosX;
		bsp.NrPosY = dp.Mitte2.NrPosY;
		bsp.Kantendicke = dp.Mitte2.Kantendicke;
		bsp.PfeilL = dp.Mitte2.PfeilL;
		bsp.PfeilD = dp.Mitte2.PfeilD;
		bsp.PfeilA = dp.Mitte2.PfeilA;
		bsp.BewNr = dp.Mitte2.BewNr;
		bsp.ZVER = dp.Mitte2.ZVER;
		bsp.ZVEA = dp.Mitte2.ZVEA;
		bsp.Quer1 = dp.Mitte2.Quer1;
		bsp.Quer2 = dp.Mitte2.Quer2;
		bsp.NamenGr = dp.Mitte2.NamenGr;
		bsp.RahmenGr = dp.Mitte2.RahmenGr;
		bsp.RahmenD = dp.Mitte2.RahmenD;
		bsp.NamenA = dp.Mitte2.NamenA;

		// Every field is set before any slider moves, so the repaints triggered by these change
		// events always draw a complete set of values.
		ksli1.setValue(bsp.KnotenDM);
		ksli2.setValue(bsp.KnotenRand);
		ksli3.setValue(bsp.KnotenNr);
		ksli4.setValue(bsp.NrPosX);
		ksli5.setValue(bsp.NrPosY);
		// The thickness is rounded for the int slider; a value like 1.4 stays 1.4 in bsp unless
		// the slider actually moves, in which case stateChanged stores 1.0.
		ksli6.setValue(Math.round(bsp.Kantendicke));
		ksli7.setValue(bsp.PfeilL);
		ksli8.setValue(bsp.PfeilD);
		ksli9.setValue(bsp.PfeilA);
		bsli1.setValue(bsp.BewNr);
		bsli2.setValue(bsp.ZVER);
		bsli3.setValue(bsp.ZVEA);
		bsli4.setValue(bsp.Quer1);
		bsli5.setValue(bsp.Quer2);
		nsli1.setValue(bsp.NamenGr);
		nsli2.setValue(bsp.RahmenGr);
		nsli3.setValue(bsp.RahmenD);
		nsli4.setValue(bsp.NamenA);
	}

//--------------------------------------------------------------------------------------------------------
//	Einstellungen zur Main übertragen
//--------------------------------------------------------------------------------------------------------
	void gib() {
		// Writes every bsp value into dp.Mitte2, derives the two lighter colours blassrot and
		// helleKanten, and builds the four fonts there; Ok calls it before disposing the dialog.
		dp.Mitte2.Kreis = bsp.Kreis;
		dp.Mitte2.Kreisfüllung = bsp.Kreisfüllung;
		dp.Mitte2.Nummer = bsp.Nummer;
		dp.Mitte2.Kantenfarbe = bsp.Kantenfarbe;
		dp.Mitte2.Zahlen = bsp.Zahlen;
		dp.Mitte2.NamenBG = bsp.NamenBG;
		dp.Mitte2.NamenUm = bsp.NamenUm;
		dp.Mitte2.Name = bsp.Name;
		int r = bsp.Zahlen.getRed();
		int g = bsp.Zahlen.getGreen();
		int b = bsp.Zahlen.getBlue();
		// Moves each channel 60 percent of the way to 255, with int truncation, and caps green and
		// blue at 220 but not red. Pure red (255,0,0) gives green and blue 0 + 153, so
		// (255,153,153); white gives (255,220,220).
		r+=(int) (0.6*(255-r)); g+=(int) (0.6*(255-g)); g=Math.min(220, g); b+=(int) (0.6*(255-b)); b=Math.min(220, b);
		dp.Mitte2.blassrot = new Color (r, g, b);
		r = bsp.Kantenfarbe.getRed();
		g = bsp.Kantenfarbe.getGreen();
		b = bsp.Kantenfarbe.getBlue();
		// Same lightening for the edge colour, but every channel is capped at 230: black gives
		// (153,153,153), and white gives (230,230,230).
		r+=(int) (0.6*(255-r)); r=Math.min(230, r); g+=(int) (0.6*(255-g)); g=Math.min(230, g);
		b+=(int) (0.6*(255-b)); b=Math.min(230, b);
		dp.Mitte2.helleKanten = new Color (r, g, b);
		dp.Mitte2.f16p = new Font("Times New Roman", Font.PLAIN, bsp.NamenGr);
		dp.Mitte2.f16b = new Font("Times New Roman", Font.BOLD, bsp.BewNr);
		dp.Mitte2.numfont = new Font("Times New Roman", Font.BOLD, bsp.KnotenNr);
		// Smaller number font by the same 0.75 rule, e.g. 16 gives 12.
		int kl = (int) Math.round((0.75)*bsp.KnotenNr);
		dp.Mitte2.f12b = new Font("Times New Roman", Font.BOLD, kl);
		dp.Mitte2.KnotenDM = bsp.KnotenDM;
		dp.Mitte2.KnotenRand = bsp.KnotenRand;
		dp.Mitte2.KnotenNr = bsp.KnotenNr;
		dp.Mitte2.NrPosX = bsp.NrPosX;
		dp.Mitte2.NrPosY = bsp.NrPosY;
		dp.Mitte2.Kantendicke = bsp.Kantendicke;
		dp.Mitte2.PfeilL = bsp.PfeilL;
		dp.Mitte2.PfeilD = bsp.PfeilD;
		dp.Mitte2.PfeilA = bsp.PfeilA;
		dp.Mitte2.BewNr = bsp.BewNr;
		dp.Mitte2.ZVER = bsp.ZVER;
		dp.Mitte2.ZVEA = bsp.ZVEA;
		dp.Mitte2.Quer1 = bsp.Quer1;
		dp.Mitte2.Quer2 = bsp.Quer2;
		dp.Mitte2.NamenGr = bsp.NamenGr;
		dp.Mitte2.RahmenGr = bsp.RahmenGr;
		dp.Mitte2.RahmenD = bsp.RahmenD;
		dp.Mitte2.NamenA = bsp.NamenA;
	}

//--------------------------------------------------------------------------------------------------------
//	Einstellung als .gropt schreiben
//--------------------------------------------------------------------------------------------------------
	void schreibe0() {
		// Asks for a target file in the last used directory and forces the .gropt extension. It
		// stores the directory in boss.cd and passes the file to schreibe with overr false, so an
		// existing file leads to the overwrite question first.
		JFileChooser oschreibmio = new JFileChooser();
		oschreibmio.setFileSelectionMode (JFileChooser.FILES_ONLY);
		// If the remembered directory no longer exists, the chooser starts in the working
		// directory instead.
		if (!boss.cd.exists()) boss.cd = new File(".");
		oschreibmio.setCurrentDirectory(boss.cd);
		DateiSieb EinAuge = new DateiSieb(20, dp.theApp);
		oschreibmio.setFileFilter(EinAuge);
		if (boss.sprache==0) oschreibmio.setDialogTitle("Optik speichern");
		else oschreibmio.setDialogTitle("Save appearance");
		int r = oschreibmio.showSaveDialog(this);
		if (r== JFileChooser.APPROVE_OPTION) {
			File f = oschreibmio.getSelectedFile();
			String nam = f.getName();
			String s = ""+f;
			int l = nam.length();
			boolean ok = true;
			// Endung .gropt anhängen, falls sie fehlt
			if (l<7) ok=false;
			// A name shorter than 7 characters cannot hold anything before ".gropt", so it always
			// gets the suffix; even a file named just .gropt becomes .gropt.gropt. The comparison
			// ignores case, so GRAPH.GROPT is kept as it is.
			if (ok) if (!nam.substring(l-6, l).toLowerCase().equals(".gropt")) ok=false;
			if (!ok) nam=nam+".gropt";
			l = s.length();
			ok = true;
			if (l<7) ok=false;
			// The full path ends with the name, so this check always agrees with the one above:
			// dir/graph becomes dir/graph.gropt.
			if (ok) if (!s.substring(l-6, l).toLowerCase().equals(".gropt")) ok=false;
			if (!ok) s=s+".gropt";
			// Cutting the name's length off the path leaves the directory with its trailing
			// separator: dir/graph.gropt minus graph.gropt is dir/. That directory becomes the
			// next start folder and is joined with the name again.
			s=s.substring(0, s.length()-nam.length());
			boss.cd = new File (s);
			schreibe(new File (""+s+nam), false);
		}
	}

//--------------------------------------------------------------------------------------------------------
//	schreibe die .gropt
//--------------------------------------------------------------------------------------------------------
	void schreibe (File f, boolean overr) {
		// Writes bsp's values as one serialised Gropt object. With overr false and an existing
		// file it writes nothing; it keeps the file in buf and opens an overwrite question. A
		// later call with a null f takes the file from buf and clears it, so such a call needs buf
		// to be set. IO errors are printed and then shown in a Meldung window in the current
		// language.
		if (f==null) {
			f=buf;
			buf=null;
		}
		String saka = "";
		// A file that does not exist counts as permission: saving a new graph.gropt writes at
		// once, while saving over an existing one goes to the else branch.
		if (!overr) if (!f.exists()) overr=true;
		if (overr) {
			try (FileOutputStream fstream = new FileOutputStream (f);
				ObjectOutputStream stream = new ObjectOutputStream (fstream)) {
				// lade reads these three vectors back by fixed index, so any change in what
				// gibInts, gibFloats or gibColors return has to be mirrored there.
				Gropt GO = new Gropt (bsp.gibInts(), bsp.gibFloats(),
					bsp.gibColors());
				stream.writeObject(GO);
				stream.flush();
				stream.close();
			} catch (IOException ex) {
				System.out.println("IO beim Speichern: "+ex.getMessage());
				Meldung schubidu2 =
					new Meldung(boss, "Fehler beim Schreiben: "+ex.getMessage());
				if (boss.sprache==1)
					schubidu2 =
					new Meldung(boss, "Error while saving: "+ex.getMessage());
				schubidu2.setVisible(true);
			}
		} else {
			// Kept so that the follow-up call with a null file knows which file to overwrite.
			buf = f;
			Point p = boss.getLocationOnScreen();
			p.x+=200; p.y+=150;
			Nachfrage drüber = new Nachfrage (boss, "Datei \""+f.getName()+"\" überschreiben",
				true, p, 28);
			if (boss.sprache==1) drüber =
				new Nachfrage (boss, "overwrite file \""+f.getName()+"\"",
				true, p, 28);
			drüber.show();
		}
	}

//--------------------------------------------------------------------------------------------------------
//	lade eine .gropt
//--------------------------------------------------------------------------------------------------------
	void lade0() {
		// Same chooser, directory handling and .gropt naming as schreibe0, but with an open
		// dialog. Because the suffix is added to whatever was picked, choosing a file without it
		// makes lade look for a name that may not exist, and lade reports that as a load error.
		JFileChooser olademio = new JFileChooser();
		olademio.setFileSelectionMode (JFileChooser.FILES_ONLY);
		if (!boss.cd.exists()) boss.cd = new File(".");
		olademio.setCurrentDirectory(boss.cd);
		DateiSieb EinAuge = new DateiSieb(20, dp.theApp);
		olademio.setFileFilter(EinAuge);
		if (boss.sprache==0) olademio.setDialogTitle("Optik laden");
		else olademio.setDialogTitle("Load appearance");
		int r = olademio.showOpenDialog(this);
		if (r== JFileChooser.APPROVE_OPTION) {
			File f = olademio.getSelectedFile();
			String nam = f.getName();
			String s = ""+f;
			int l = nam.length();
			boolean ok = true;
			// Endung .gropt anhängen, falls sie fehlt
			if (l<7) ok=false;
			if (ok) if (!nam.substring(l-6, l).toLowerCase().equals(".gropt")) ok=false;
			if (!ok) nam=nam+".gropt";
			l = s.length();
			ok = true;
			if (l<7) ok=false;
			if (ok) if (!s.substring(l-6, l).toLowerCase().equals(".gropt")) ok=false;
			if (!ok) s=s+".gropt";
			s=s.substring(0, s.length()-nam.length());
			boss.cd = new File (s);
			lade (new File (""+s+nam));
		}
	}

//--------------------------------------------------------------------------------------------------------
//	erlaubte Klassen in einer .gropt
//--------------------------------------------------------------------------------------------------------
	private static ObjectInputFilter.Status groptFilter(ObjectInputFilter.FilterInfo info) {
		// Allow-list for deserialisation. Array classes are unwrapped to their element type, then
		// only primitives, Gropt, Vector, Object, Number, Integer, Float, String and Color pass.
		// Number is listed because Integer and Float extend it, and Object because Vector keeps
		// its elements in an Object array. Any other class is rejected, which makes readObject
		// throw InvalidClassException, an IOException that lade reports. Checks without a class,
		// such as depth or array length, return UNDECIDED.
		Class<?> c = info.serialClass();
		if (c == null) return ObjectInputFilter.Status.UNDECIDED;
		while (c.isArray()) c = c.getComponentType();
		if (c.isPrimitive() || c == Gropt.class || c == Vector.class || c == Object.class
				|| c == Number.class || c == Integer.class || c == Float.class
				|| c == String.class || c == Color.class)
			return ObjectInputFilter.Status.ALLOWED;
		return ObjectInputFilter.Status.REJECTED;
	}

//--------------------------------------------------------------------------------------------------------
//	lade die .gropt
//--------------------------------------------------------------------------------------------------------
	void lade (File g) {
		// Reads a Gropt from g through the filter. Only if reading succeeded, with ok still 2, it
		// copies the vectors into bsp by fixed index: 17 ints, one float and eight colours. It
		// then rebuilds the fonts and moves the sliders. The result stays in the preview until Ok.
		// Any IO, class-not-found or cast failure sets ok to 1 and shows a wrong-format message
		// instead.
		String saka = "";
		int ok = 2;
		// A placeholder so that gropt is assigned on every path; its vectors are read only when ok
		// is 2.
		Gropt gropt = new Gropt();
		try (FileInputStream fstream = new FileInputStream(g);
			ObjectInputStream stream = new ObjectInputStream(fstream)) {
			// The filter must be installed before the first readObject; the stream refuses a
			// filter once reading has started.
			stream.setObjectInputFilter(Optikfenster::groptFilter);
			// A file holding some other serialised object fails this cast with ClassCastException,
			// which is caught below.
			gropt = (Gropt) stream.readObject();
			stream.close();
		} catch (IOException ex) {
			saka = ""+ex.getMessage();
			System.out.println("IO beim Laden: "+saka);
			ok=1;
		} catch (ClassNotFoundException cnf) {
			saka = ""+cnf.getMessage();
			System.out.println("CNF beim Laden: "+saka);
			ok=1;
		} catch (ClassCastException cc) {
			saka = ""+cc.getMessage();
			System.out.println("CC beim Laden: "+saka);
			ok=1;
		}
		if (ok==2) {
			Vector i = gropt.ints;
			// Int order: 0 to 4 node values, 5 to 7 arrow tip, 8 to 12 weight label values, 13 to
			// 16 name values.
			bsp.KnotenDM = ((Integer) i.elementAt(0)).intValue();
			bsp.KnotenRand = ((Integer) i.elementAt(1)).intValue();
			bsp.KnotenNr = ((Integer) i.elementAt(2)).intValue();
			bsp.NrPosX = ((Integer) i.elementAt(3)).intValue();
			bsp.NrPosY = ((Integer) i.elementAt(4)).intValue();
			bsp.PfeilL = ((Integer) i.elementAt(5)).intValue();
			bsp.PfeilD = ((Integer) i.elementAt(6)).intValue();
			bsp.PfeilA = ((Integer) i.elementAt(7)).intValue();
			bsp.BewNr = ((Integer) i.elementAt(8)).intValue();
			bsp.ZVER = ((Integer) i.elementAt(9)).intValue();
			bsp.ZVEA = ((Integer) i.elementAt(10)).intValue();
			bsp.Quer1 = ((Integer) i.elementAt(11)).intValue();
			bsp.Quer2 = ((Integer) i.elementAt(12)).intValue();
			bsp.NamenGr = ((Integer) i.elementAt(13)).intValue();
			bsp.RahmenGr = ((Integer) i.elementAt(14)).intValue();
			bsp.RahmenD = ((Integer) i.elementAt(15)).intValue();
			bsp.NamenA = ((Integer) i.elementAt(16)).intValue();
			Vector f = gropt.floats;
			// Edge thickness is the only float and travels in its own vector.
			bsp.Kantendicke = ((Float) f.elementAt(0)).floatValue();
			Vector c = gropt.colors;
			// Colour order: node border, node fill, node number, edge, weight numbers, name
			// background, name frame, name text.
			bsp.Kreis = (Color) c.elementAt(0);
			bsp.Kreisfüllung = (Color) c.elementAt(1);
			bsp.Nummer = (Color) c.elementAt(2);
			bsp.Kantenfarbe = (Color) c.elementAt(3);
			bsp.Zahlen = (Color) c.elementAt(4);
			bsp.NamenBG = (Color) c.elementAt(5);
			bsp.NamenUm = (Color) c.elementAt(6);
			bsp.Name = (Color) c.elementAt(7);
			// The file carries sizes only (Font is not on the allow-list), so the four fonts are
			// rebuilt here, with f12b at three quarters of the node number size.
			bsp.f16p = new Font("Times New Roman", Font.PLAIN, bsp.NamenGr);
			bsp.f16b = new Font("Times New Roman", Font.BOLD, bsp.BewNr);
			bsp.numfont = new Font("Times New Roman", Font.BOLD, bsp.KnotenNr);
			int kl = (int) Math.round((0.75)*bsp.KnotenNr);
			bsp.f12b = new Font("Times New Roman", Font.BOLD, kl);

			// The sliders move only after all fields are set. A loaded value outside a slider's
			// range is clamped, and the clamped value is written back by stateChanged only if it
			// differs from the slider's position; a PfeilL of 30 becomes 25 unless the slider
			// already stood at 25.
			ksli1.setValue(bsp.KnotenDM);
			ksli2.setValue(bsp.KnotenRand);
			ksli3.setValue(bsp.KnotenNr);
			ksli4.setValue(bsp.NrPosX);
			ksli5.setValue(bsp.NrPosY);
			ksli6.setValue(Math.round(bsp.Kantendicke));
			ksli7.setValue(bsp.PfeilL);
			ksli8.setValue(bsp.PfeilD);
			ksli9.setValue(bsp.PfeilA);
			bsli1.setValue(bsp.BewNr);
			bsli2.setValue(bsp.ZVER);
			bsli3.setValue(bsp.ZVEA);
			bsli4.setValue(bsp.Quer1);
			bsli5.setValue(bsp.Quer2);
			nsli1.setValue(bsp.NamenGr);
			nsli2.setValue(bsp.RahmenGr);
			nsli3.setValue(bsp.RahmenD);
			nsli4.setValue(bsp.NamenA);

			// Shows the loaded look in the preview; dp.Mitte2 gets it only through Ok.
			bsp.repaint();


		} else if (ok==1) {
			// One message covers every failure, because the exception texts are only printed to
			// the console.
			Meldung schubidu =
				new Meldung (boss, "Fehler beim Laden, vermutlich falsches Format.");
			if (boss.sprache==1) schubidu =
				new Meldung (boss, "Error while loading, presumably wrong format.");
			schubidu.setVisible(true);
		}
	}
} // Ende Optikfenster
