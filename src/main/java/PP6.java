/*
 * Builds the panel for a flow-shop heuristic: a job table (Au_Tab) and a machine table (Ma_Tab)
 * sit above a ScheduleGridPanel chart in a vertical split pane. Button and text-field events go
 * through actionPerformed to the tables' and chart's nav methods, to dialogs, or to the span
 * setters neuxs and neuys. importiere copies names or times from boss.omat into Au_Tab's job
 * vector and then calls Au_Tab.rechne. exportiere writes start times back into boss.omat and opens
 * a Tauschmatrix window. The belegeTauscher methods size the import and export descriptors from
 * the current job and machine counts.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class PP6 extends InsPanel implements ActionListener,
		FocusListener, ItemListener {

	/**
	 * Owning toolbox; it supplies fonts, screen width, button icons, the exchange matrix omat and
	 * the parsing helpers gibf and gibi, and sprache == 1 switches dialog texts to English.
	 */
	Toolbox boss;

	KButton del, jobUpButton, jobDownButton, machineRightButton,
			machineLeftButton, chartPageDownButton, chartPageUpButton,
			chartRightButton, chartLeftButton, manz, exp;
	MBP2 Au_Tab, Ma_Tab;
	ScheduleGridPanel Bild;
	JSplitPane jsp;

	JCheckBox rang, xs_cb, ys_cb;
	JTextField xs_tf, ys_tf;
	int dloc;
	/**
	 * Mirrors the rang check box; itemStateChanged updates it before repainting Au_Tab.
	 */
	boolean nrang = false;
	
	GregorLabel uws2, us1, us2;
	Meingabe xSpanInput, ySpanInput;

	JTextField pronam;

	/**
	 * Import descriptors, read by position: belegeTauscher_xyl_i treats element 0 as the names
	 * entry and element 1 as the times entry, so the add order in the constructor fixes which is
	 * which.
	 */
	Vector TauschersI = new Vector(2, 1);
	/**
	 * Export descriptors, also read by position in belegeTauscher_xyl_e: element 0 holds job start
	 * times and element 1 holds machine begin/end.
	 */
	Vector TauschersE = new Vector(2, 1);

	GregorLabel über;
	GregorLabel uws1;
	GregorLabel lx;
	GregorLabel ly;

	GregorLabel lcw_l1, lcw_l2, lcw_l3;
	
	PP6(Toolbox cboss) {
		super(7, 8, 8, 5);
		boss = cboss;
		TauschersI.add(new Tauscher("Namen"));
		TauschersI.add(new Tauscher("Zeiten"));
		TauschersE.add(new Tauscher("Startzeiten Auftrag", true));
		TauschersE.add(new Tauscher("Beginn/Ende Maschine", true));
		setLayout(new BorderLayout(0, 0));

		Font font16 = boss.font16;
		int fs = 18, gfs = 28;
		// On screens narrower than 1000 pixels the title size gfs drops from 28 to 24.
		if (boss.sw < 1000) {
			fs = 14;
			gfs = 24;
		}

		JPanel üpa = new JPanel();
		üpa.setLayout(new BorderLayout(5, 0));
		über = new GregorLabel("Fließfertigung: Heuristik von Campbell, Dudek & Smith  ", gfs);
		
		
		über.setHorizontalAlignment(SwingConstants.CENTER);
		üpa.add("Center", über);

		del = new KButton("Aufträge löschen", 6, 6, 4, 4);
		del.addActionListener(this);
		del.setBorder(new BevelBorder(BevelBorder.RAISED));
		del.setFont(font16);

		exp = new KButton("Export", 6, 6, 4, 4);
		exp.addActionListener(this);
		exp.setBorder(new BevelBorder(BevelBorder.RAISED));
		exp.setFont(font16);

		InsPanel delp = new InsPanel(1, 0, 0, 7);
		delp.setLayout(new BorderLayout(0, 2));
		delp.add("North", del);
		delp.add("South", exp);

		pronam = new JTextField("CaDuSm_1", 10);
		pronam.setHorizontalAlignment(SwingConstants.CENTER);
		InsPanel pronamT = new InsPanel(0, 0, 0, 0);
		pronamT.setLayout(new BorderLayout(0, 0));
		pronamT.add("North", pronam);

		manz = new KButton("Maschinenzahl", 6, 6, 2, 2);
		manz.addActionListener(this);
		manz.setBorder(new BevelBorder(BevelBorder.RAISED));
		manz.setFont(font16);

		InsPanel bu2 = new InsPanel(0, 0, 0, 0);
		bu2.setLayout(new BorderLayout(5, 0));
		bu2.add("West", pronamT);
		bu2.add("Center", manz);

		rang = new JCheckBox(" nach Rang sortieren", nrang);
		rang.addItemListener(this);
		InsPanel cbpan = new InsPanel(5, 0, 0, 5);
		cbpan.setLayout(new BorderLayout(0, 2));
		cbpan.add("West", bu2);
		cbpan.add("South", rang);

		üpa.add("West", cbpan);

		üpa.add("East", delp);
		add("North", üpa);

		jobUpButton = new KButton(boss.obs, 5, 5, 5, 5);
		jobUpButton.addActionListener(this);
		jobDownButton = new KButton(boss.ubs, 5, 5, 5, 5);
		jobDownButton.addActionListener(this);
		machineRightButton = new KButton(boss.rbs, 5, 5, 5, 5);
		machineRightButton.addActionListener(this);
		machineLeftButton = new KButton(boss.lbs, 5, 5, 5, 5);
		machineLeftButton.addActionListener(this);

		JPanel uwwc = new JPanel();
		uwwc.setLayout(new GridLayout(2, 1, 0, 10));
		uwwc.add(jobUpButton);
		uwwc.add(jobDownButton);
		InsPanel uww = new InsPanel(0, 2, 2, 0);
		uww.setLayout(new BorderLayout(0, 35));
		uww.add("North", new JPanel());
		uww.add("Center", uwwc);

		Au_Tab = new MBP2(boss, 1, this);

		InsPanel uws = new InsPanel(0, 0, 0, 3);
		uws.setLayout(new GridLayout(2, 1, 0, 3));
		uws1 = new GregorLabel(
				"                      zugehörige Zykluszeit :  ", 18);
	
		uws2 = new GregorLabel(
				"Freie Maschinenzeit (v = -) :  ", 18);
		
		uws2.setHorizontalAlignment(SwingConstants.RIGHT);
		
		uws.add(uws1);
		uws.add(uws2);

		InsPanel uwe = new InsPanel(0, 2, 2, 0);
		uwe.setLayout(new BorderLayout(0, 35));
		uwe.add("North", new JPanel());
		uwe.add("Center", machineLeftButton);

		InsPanel uw = new InsPanel(0, 0, 0, 0);
		uw.setLayout(new BorderLayout(0, 0));
		uw.add("West", uww);
		uw.add("Center", Au_Tab);
		uw.add("East", uwe);
		uw.add("South", uws);

		Ma_Tab = new MBP2(boss, 2, this);

		JPanel uec = new JPanel();
		uec.setLayout(new BorderLayout(0, 44));
		uec.add("Center", machineRightButton);
		uec.add("South", new JPanel());

		InsPanel ue = new InsPanel(0, 2, 2, 0);
		ue.setLayout(new BorderLayout(0, 35));
		ue.add("North", new JPanel());
		ue.add("Center", uec);

		InsPanel us = new InsPanel(3, 0, 0, 0);
		us.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
		us1 = new GregorLabel("Bestes v = - :", 18);
		
		
		us2 = new GregorLabel("     Zykluszeit = - ", 18);
		
		us.add(us1);
		us.add(us2);

		InsPanel uc = new InsPanel(0, 0, 0, 2);
		uc.setLayout(new BorderLayout(0, 5));
		uc.add("West", uw);
		uc.add("East", ue);
		uc.add("Center", Ma_Tab);//topcomp

		Bild = new ScheduleGridPanel(this);

		lx = new GregorLabel("X-Spanne = ", 14);
		// The span fields start with the chart's current spans, but both are disabled until their
		// "alles" box is cleared in itemStateChanged.
		xs_tf = new JTextField(Bild.xspa + "", 4);
		xs_tf.addActionListener(this);
		xs_tf.addFocusListener(this);
		xs_tf.setHorizontalAlignment(SwingConstants.CENTER);
		JPanel xs_tf_car = new JPanel();
		xs_tf_car.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		xs_tf_car.add(xs_tf);
		xSpanInput = new Meingabe(boss, xs_tf, 0.01, 1.00, false, true);
		xs_tf_car.add(xSpanInput);

		xs_tf.setEnabled(false);
		xSpanInput.setEnabled(false);
		InsPanel xsp = new InsPanel(0, 0, 0, 0);
		xsp.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		xsp.add(lx);
		xsp.add(xs_tf_car);
		xs_cb = new JCheckBox(" alles", Bild.xall);
		xs_cb.addItemListener(this);
		xsp.add(xs_cb);
		
		ly = new GregorLabel("Y-Spanne = ", 14);
		
		ys_tf = new JTextField(Bild.yspa + "", 4);
		ys_tf.addActionListener(this);
		ys_tf.addFocusListener(this);
		ys_tf.setHorizontalAlignment(SwingConstants.CENTER);
		JPanel ys_tf_car = new JPanel();
		ys_tf_car.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		ys_tf_car.add(ys_tf);
		ySpanInput = new Meingabe(boss, ys_tf, 1.0, 3.0, true, true);
		ys_tf_car.add(ySpanInput);
		ys_tf.setEnabled(false);
		ySpanInput.setEnabled(false);
		InsPanel ysp = new InsPanel(0, 0, 0, 0);
		ysp.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		ysp.add(ly);
		ysp.add(ys_tf_car);
		ys_cb = new JCheckBox(" alles", Bild.yall);
		ys_cb.addItemListener(this);
		ysp.add(ys_cb);

		InsPanel lcne = new InsPanel(0, 0, 0, 0);
		lcne.setLayout(new GridLayout(1, 2, 10, 0));
		lcne.add(xsp);
		lcne.add(ysp);

		JPanel lcneT = new JPanel();
		lcneT.setLayout(new BorderLayout(0, 0));
		lcneT.add("Center", new JPanel());
		lcneT.add("South", lcne);

		InsPanel lcn = new InsPanel(0, 0, 0, 1);
		lcn.setLayout(new BorderLayout(0, 0));
		lcn.add("West", us);
		lcn.add("East", lcneT);

		chartLeftButton = new KButton(boss.lbs, 5, 5, 5, 5);
		chartLeftButton.addActionListener(this);
		chartRightButton = new KButton(boss.rbs, 5, 5, 5, 5);
		chartRightButton.addActionListener(this);
		
		InsPanel lcc = new InsPanel(0, 0, 0, 0);
		lcc.setLayout(new BorderLayout(3, 0));
		lcc.add("West", chartLeftButton);
		lcc.add("East", chartRightButton);
		lcc.add("Center", Bild);
		
		chartPageUpButton = new KButton(boss.ob, 4, 4, 3, 3);
		chartPageUpButton.addActionListener(this);

		chartPageDownButton = new KButton(boss.ub, 4, 4, 3, 3);
		chartPageDownButton.addActionListener(this);

		lcw_l1 = new GregorLabel("Zeitindex", 14);
		lcw_l1.setHorizontalAlignment(SwingConstants.RIGHT);
		
		lcw_l2 = new GregorLabel("Maschinen", 14);
	
		InsPanel lcw_bp = new InsPanel(0, 0, 0, 0);
		lcw_l3 = new GregorLabel("Zeitindex", 14);
		lcw_l3.setHorizontalAlignment(SwingConstants.RIGHT);
		lcw_bp.setLayout(new GridLayout(2, 1, 0, 10));
		JPanel c11 = new JPanel();
		c11.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		c11.add(chartPageUpButton);
		JPanel c1 = new JPanel();
		c1.setLayout(new BorderLayout(0, 0));
		c1.add("South", c11);
		JPanel c22 = new JPanel();
		c22.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		c22.add(chartPageDownButton);
		JPanel c2 = new JPanel();
		c2.setLayout(new BorderLayout(0, 0));
		c2.add("North", c22);
		JPanel p3x = new JPanel();
		p3x.setLayout(new GridLayout(3, 1, 0, 0));
		p3x.add(c1);
		p3x.add(lcw_l2);
		p3x.add(c2);

		InsPanel lcw = new InsPanel(0, 3, 5, 3);
		lcw.setLayout(new BorderLayout(3, 0));
		lcw.add("North", lcw_l1);
		lcw.add("East", p3x);
		lcw.add("South", lcw_l3);

		InsPanel lc = new InsPanel(0, 0, 3, 3);
		lc.setLayout(new BorderLayout(0, 0));
		lc.add("North", lcn);
		lc.add("Center", lcc);
		lc.add("West", lcw);

		// The upper part holds both tables and the lower part holds the chart; the divider starts
		// 300 pixels from the top.
		jsp = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		jsp.setTopComponent(uc);
		jsp.setBottomComponent(lc);
		int dloc = 300;
		jsp.setDividerLocation(dloc);

		InsPanel cen0 = new InsPanel(0, 0, 0, 0);
		cen0.setLayout(new BorderLayout(0, 15));
		cen0.add("Center", jsp);
		add("Center", cen0);

	}

	/**
	 * KURZ skips the range check, index 0 imports job names and index 1 imports times, and ya..ye
	 * and xa..xe select omat rows and columns. Without KURZ, if jobs already exist and their count
	 * m differs from the omat row count mh, or the last column xe + 1 is not the matrix width mb,
	 * only an ImExFrage dialog with the range clamped to the matrix opens. For example, m = 0 and
	 * mb = 4 with xe = 3 imports at once.
	 */
	void importiere(final boolean KURZ, final int index, final boolean gM,
			final int ya, final int ye, final int xa, final int xe, final int AW) {
		final int m = Au_Tab.Aufträge.size(), mh = boss.omat.length, mb = boss.omat[0].length;
		boolean KURZER = KURZ;
		if (!KURZER) {
			if (m > 0 && m != mh || xe + 1 != mb) {
				new ImExFrage(boss, 1, index, gM, 0, Math.min(mh - 1, ye), 0,
						Math.min(mb - 1, xe), AW);
			} else
				KURZER = true;
		}
		if (KURZER) {
			float max = 0;
			int yend = ye;
			// A negative ye means every row down to the last one, mh - 1.
			if (yend < 0)
				yend = mh - 1;
			// For time imports this is a validation pass that runs before any job is touched. A
			// negative gibf result is reported as a format error with 1-based row and column, and
			// the import stops with no job changed. Otherwise the largest value is kept for the
			// limit check below.
			if (index != 0) {
				for (int i = ya; i <= yend; i++)
					for (int j = xa; j <= xe; j++) {
						String s = "" + boss.omat[i][j];
						if (s.length() > 0) {
							float f = boss.gibf(s, 2);
							if (f < 0) {
								Meldung tontaube = new Meldung(boss,
										"Formatfehler in Austauschmatrix: Zeile "
												+ (i + 1) + " , Spalte "
												+ (j + 1));
								if (boss.sprache == 1)
									tontaube = new Meldung(boss,
											"Wrong format in exchange matrix: line "
													+ (i + 1) + " , column "
													+ (j + 1));
								tontaube.setVisible(true);
								return;
							} else
								max = Math.max(max, f);
						}
					}
			}
			if (index == 0) {
				// With no jobs yet, one job per row is created, numbered i + 1 and named from
				// column xa. With existing jobs, only their names change and rows beyond the job
				// count are ignored, so no jobs are added.
				for (int i = ya; i <= yend; i++) {
					if (m == 0) {
						if (i == mh)
							break;
						nAuftrag au = new nAuftrag();
						au.nr = i + 1;
						au.name = "" + boss.omat[i][xa];
						
						Au_Tab.Aufträge.add(au);
					} else if (i == m)
						break;
					else
						((nAuftrag) Au_Tab.Aufträge.elementAt(i)).name = ""
								+ boss.omat[i][xa];
				}
				
			} else if (index == 1) {

				// Any time above 9999.99 rejects the whole import.
				if (max > 9999.99) {
					boss.wertzugroß();
					return;
				}
				for (int i = ya; i <= yend; i++) { 
					if (i == mh)
						break;
					// A new job gets xe + 1 zero entries so that setElementAt for columns up to xe
					// stays in range; columns before xa keep 0.
					if (m == 0) {
						
						nAuftrag nax = new nAuftrag();
						
						for (int ix = 0; ix < ((xe + 1)); ix++)
							nax.aj.addElement(new Float(0f));
						Au_Tab.Aufträge.add(nax);
					} else if (i == m)
						break;
					
					nAuftrag na = (nAuftrag) Au_Tab.Aufträge.elementAt(i);
					

					// Numbers are assigned only to jobs created in this import; existing jobs keep
					// theirs.
					if (m == 0)
						na.nr = i + 1;
	
					for (int j = xa; j <= xe; j++) {
						if (j == mb)
							break; 

						
						Float F = (Float)na.aj.elementAt(j);
						String s = "" + boss.omat[i][j];
						
						// An empty cell counts as time 0.
						if (s.length() == 0)
							F = new Float(0f);
						else
							F = new Float(boss.gibf("" + boss.omat[i][j], 2));
						na.aj.setElementAt(F,  j);
					}
					
				}
				
			} 
			
			// Called after both the name and the time branch, and only when the import was not cut
			// short by an error.
			Au_Tab.rechne();
		}
	}

	/**
	 * index 0 writes the start times of job AW (1-based) across row ya, one column per machine.
	 * index 1 writes, for machine AW, each job's start and end into columns 0 and 1 of rows
	 * ya..ye.
	 */
	void exportiere(final boolean KURZ, final int index, final boolean gM,
			final int ya, final int ye, final int xa, final int xe, final int AW) {
		int m = Au_Tab.Aufträge.size(), mh = boss.omat.length, mb = boss.omat[0].length;
		boolean KURZER = KURZ;
		if (!KURZER) {
			// Non-short-circuit operators; & binds tighter than |, so with gM the dialog also
			// opens when the range does not reach the last row and column. Example: mh = 5, mb =
			// 3, gM true, ye = 4, xe = 1 gives xe < 2, so the dialog opens.
			if (ye >= mh | xe >= mb | gM & (ye < mh - 1 | xe < mb - 1)) {
				new ImExFrage(boss, 2, index, gM, 0, Math.min(mh - 1, ye), 0,
						Math.min(mb - 1, xe), AW);
			} else
				KURZER = true;
		}
		if (KURZER) {
			if (index == 0) {

				nAuftrag au = (nAuftrag) Au_Tab.Aufträge.elementAt(AW - 1);
				for (int j = xa; j <= xe; j++) {
					if (j == mb)
						break;
					sbid start = new sbid(
							""
									+ ((Float) au.js.elementAt(j))
											.floatValue(), 2);
					String ss = "" + start;
					// A machine the job spends zero time on gets an empty cell instead of a start
					// time.
					if (((Float) au.aj.elementAt(j)).floatValue() == 0)
						boss.omat[ya][j] = ""; 
					else
						boss.omat[ya][j] = "" + ss;
				}
			} else if (index == 1) {
				for (int i = ya; i <= ye; i++) {
					if (i == mh)
						break;
					nAuftrag au = (nAuftrag) Au_Tab.Aufträge.elementAt(i); 
					sbid start = new sbid(""
							+ ((Float) au.js.elementAt(AW - 1))
									.floatValue(), 2);
					// The end is the start plus the processing time on machine AW.
					float f = ((Float) au.js.elementAt(AW - 1))
							+ ((Float) au.aj.elementAt(AW - 1));

					sbid ende = new sbid("" + f, 2);
					String ss = "" + start, se = "" + ende;
					// Start and end format to the same text when the operation has zero length;
					// both cells are then cleared. With a one-column matrix only column 0 is
					// written.
					if (ss.equals(se)) { // 0 - Länge
						boss.omat[i][0] = "";
						if (mb != 1)
							boss.omat[i][1] = "";
					} else {
						boss.omat[i][0] = "" + ss;
						if (mb != 1)
							boss.omat[i][1] = "" + se;
					}

				}
			}
			// Runs after either export branch, then shows the exchange matrix window.
			boss.omatpunkte(xa, xe, ya, ye);
			Tauschmatrix swapthing = new Tauschmatrix(boss, true);
			swapthing.setVisible(true);
		}
	}

	/**
	 * The names descriptor gets one column and the times descriptor gets one column per machine
	 * (Au_Tab.mz); both set yl and max to -1.
	 */
	void belegeTauscher_xyl_i() {
		Tauscher Tr = ((Tauscher) TauschersI.elementAt(0)); 

		Tr.yl = -1;

		Tr.xl = 1;
		Tr.max = -1;
		Tr = ((Tauscher) TauschersI.elementAt(1));
		Tr.yl = -1;
		Tr.xl = Au_Tab.mz;
		Tr.max = -1;
	}

	/**
	 * Start times span one row by mz columns, with max set to the job count. Machine begin/end
	 * spans one row per job by two columns, with max set to mz. These shapes match what exportiere
	 * writes for index 0 and index 1.
	 */
	void belegeTauscher_xyl_e() {
		Tauscher Tr = ((Tauscher) TauschersE.elementAt(0));
		Tr.yl = 1;
		Tr.xl = Au_Tab.mz;
		Tr.max = Au_Tab.Aufträge.size();
		Tr = ((Tauscher) TauschersE.elementAt(1));
		Tr.yl = Au_Tab.Aufträge.size();
		Tr.xl = 2;
		Tr.max = Au_Tab.mz;
	}

	/**
	 * Button sources are told apart by identity. The two span text fields fire here when Enter is
	 * pressed.
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
		if (e.getSource() instanceof KButton) {
			if (e.getSource() == del) {
				// A confirmation is asked only when jobs exist; the dialog is placed 330 pixels
				// left of the toolbox's right edge.
				if (Au_Tab.Aufträge.size() > 0) {
					Point oe = boss.getLocationOnScreen();
					oe.x += boss.getWidth() - 330;
					Nachfrage paininthabrain = new Nachfrage(boss,
							"alle Aufträge löschen", true, oe, 21);
					if (boss.sprache == 1)
						paininthabrain = new Nachfrage(boss,
								"delete all jobs", true, oe, 21);
					paininthabrain.setVisible(true);
				}
			} else if (e.getSource() == manz) {
				Zahleneingabe dementia = new Zahleneingabe(boss,
						"Neue Maschinenzahl", 21, 3, 99,
						true, 0, 0);
				if (boss.sprache == 1)
					dementia = new Zahleneingabe(boss,
							"New number of machines", 21, 3, 99, true, 0, 0);
				dementia.setVisible(true);
			} else if (e.getSource() == jobUpButton) {
				Au_Tab.nav(-1);
			} else if (e.getSource() == jobDownButton) {
				Au_Tab.nav(+1);
			} else if (e.getSource() == machineLeftButton) {
				Ma_Tab.nav(-1);
			} else if (e.getSource() == machineRightButton) {
				Ma_Tab.nav(+1);
			} else if (e.getSource() == chartPageUpButton) {
				// Page buttons pass ±2 to the chart, while the left and right buttons pass ±1.
				Bild.nav(-2);
			} else if (e.getSource() == chartPageDownButton) {
				Bild.nav(2);
			} else if (e.getSource() == chartLeftButton) {
				Bild.nav(-1);
			} else if (e.getSource() == chartRightButton) {
				Bild.nav(1);
			} else if ((e.getSource() == exp)
					&& (Au_Tab.Aufträge.size() > 0)) {
				// Export needs at least one job. If the module p5's order table is not empty, a
				// confirmation dialog comes first; otherwise mexp asks for the machine at once.
				if (boss.PModul.p5.Tab.orders.size() > 0) {
					Point oe = boss.getLocationOnScreen();
					oe.x += 200;
					Nachfrage tutwamasi = new Nachfrage(boss, "", true, oe, 22);
					tutwamasi.setVisible(true);
				} else
					mexp();
			}
		} else if (e.getSource() == xs_tf) {
			neuxs();
		} else if (e.getSource() == ys_tf) {
			neuys();
		}
	}

	/**
	 * A value is accepted only if 0 < value ≤ Bild.totalRange; otherwise it beeps. The field is
	 * always reset to the stored xspa, so rejected input disappears. With totalRange 50, typing 60
	 * beeps and restores the old span.
	 */
	void neuxs() {
		float nxs = boss.gibf(xs_tf.getText(), 2);
		if (nxs <= 0 | nxs > Bild.totalRange) {
			boss.piep(3);
		} else {
			Bild.xspa = nxs;
			Bild.repaint();

		}
		xs_tf.setText("" + Bild.xspa);
	}

	void neuys() {
		// Accepts whole numbers from 1 to the machine count; the field is always reset to the
		// stored yspa.
		int nys = boss.gibi(ys_tf.getText());
		if (nys < 1 | nys > Ma_Tab.mz) {
			boss.piep(3);
		} else {
			Bild.yspa = nys;
			Bild.repaint();

		}
		ys_tf.setText("" + Bild.yspa);
	}

	@Override
	public void itemStateChanged(final ItemEvent e) {
		if (e.getSource() == rang) {
			nrang = rang.isSelected();
			Au_Tab.repaint();
		} else if (e.getSource() == xs_cb) {
			Bild.xall = xs_cb.isSelected();
			// Checked means the whole range: the field shows totalRange and cannot be edited.
			// Cleared restores the stored xspa for editing.
			if (Bild.xall) {
				xSpanInput.setEnabled(false);
				xs_tf.setEnabled(false);
				xs_tf.setText("" + Bild.totalRange);
			} else {
				xSpanInput.setEnabled(true);
				xs_tf.setEnabled(true);
				xs_tf.setText("" + Bild.xspa);
			}
			Bild.repaint();
		} else if (e.getSource() == ys_cb) {
			Bild.yall = ys_cb.isSelected();
			if (Bild.yall) {
				ySpanInput.setEnabled(false);
				ys_tf.setEnabled(false);
				ys_tf.setText("" + Ma_Tab.mz);
			} else {
				ySpanInput.setEnabled(true);
				ys_tf.setEnabled(true);
				// puste does not clamp yspa while yall is set, so a machine count that shrank
				// meanwhile is applied here before the field is shown.
				if (Bild.yspa > Ma_Tab.mz)
					Bild.yspa = Ma_Tab.mz;
				ys_tf.setText("" + Bild.yspa);
			}
			Bild.repaint();
		}
	}

	// FocusListener
	@Override
	public void focusGained(final FocusEvent e) {
		// Selecting the whole text lets a new value be typed over the old one.
		if (e.getSource() instanceof JTextField)
			((JTextField) e.getSource()).selectAll();
	}

	/**
	 * Leaving a span field does not apply its text; only Enter does, through actionPerformed.
	 */
	@Override
	public void focusLost(final FocusEvent e) {
	}

	/**
	 * Both tables get the same new empty vector, so later job changes show in both.
	 */
	public void widel() {
		Au_Tab.Aufträge = new Vector(8, 1);
		Ma_Tab.Aufträge = Au_Tab.Aufträge;
		Au_Tab.rechne();
	}

	/**
	 * Sets the machine count on both tables and the y-input limit. A fixed yspa above the new
	 * count is clamped: yspa 7 with gr = 5 becomes 5. With yall set, only the field text changes.
	 */
	public void puste(final int gr) {
		Ma_Tab.mz = gr;
		Au_Tab.mz = gr;
		ySpanInput.max = gr;
		if (Bild.yall)
			ys_tf.setText("" + gr);
		else if (Bild.yspa > gr) {
			Bild.yspa = gr;
			ys_tf.setText("" + gr);
		}
		Au_Tab.rechne();
	}

	/**
	 * Asks for a machine number; dialog code 23 is used with bounds derived from Au_Tab.mz.
	 */
	public void mexp() {
		Zahleneingabe samsara = new Zahleneingabe(boss,
				"Nummer der Maschine", 23, 1, Au_Tab.mz - 1, true, 0,
				0);
		if (boss.sprache == 1)
			samsara = new Zahleneingabe(boss, "Number of the machine", 23, 1,
					Au_Tab.mz - 1, true, 0, 0);
		samsara.setVisible(true);
	}
}
