import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Editing window for the graph-wide data stored in Graph2: name, length unit, grid, origin and
 * coordinate system, the settings of CPP/TSP/Savings, the cost basis of the transport problems
 * and the Weber/Cooper parameters. Only OK writes the values back into the graph. While the
 * window is open, dGRD stays disabled, so DPanel's "close window first" checks hold.
 */
public class Graphendaten extends JFrame implements ActionListener {

	Toolbox boss;
	Graph2 Gr;
	DPanel Dis;
	boolean eng = false;
	static Font f14p = new Font("Times New Roman", Font.PLAIN, 14);
	JTextField tfName, tfEinheit, tfRaster, tfNullX, tfNullY, tfDepot, tfMaxT, tfZeit,
			tfStandorte, tfAlp1, tfAlp2;
	JCheckBox cbKSys, cbNurNFK;
	JRadioButton rbBew, rbEntf;
	JButton ok, ab;
	// Werte beim Öffnen: Raster und Koordinatensystem lassen sich auch im Menü Extras ändern,
	// Raster und Ursprung werden daher nur bei Änderung hier zurückgeschrieben.
	int gw0;
	boolean zz0;
	Point nullp0;
	int kns;

	Graphendaten(Toolbox cboss, Graph2 cGr) {
		super(" Graphendaten");
		boss = cboss;
		Gr = cGr;
		Dis = boss.DModul;
		if (boss.sprache == 1) {
			eng = true;
			setTitle(" Graph data");
		}
		gw0 = Gr.gw;
		zz0 = Gr.zz;
		nullp0 = new Point(Gr.nullp.x, Gr.nullp.y);
		kns = Gr.Knoten.size();
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				machzu();
			}
		});
		if (!boss.Mac)
			setResizable(false);
		getContentPane().setLayout(new BorderLayout(5, 5));

		// Graph ======================
		JPanel gp = block(" Graph ", " Graph ", 6);
		tfName = feld(gp, "Name", "Name", Gr.name, 0, 0, true);
		tfEinheit = feld(gp, "Pixel pro Längeneinheit", "Pixels per length unit",
				"" + Gr.entfernungseinheit, 0, 999, true);
		tfRaster = feld(gp, "Rasterweite (Pixel)", "Grid width (pixels)", "" + Gr.gw, 5, 100, true);
		tfNullX = feld(gp, "Ursprung x (Raster)", "Origin x (grid)", "" + Gr.nullp.x, 0, 999, true);
		tfNullY = feld(gp, "Ursprung y (Raster)", "Origin y (grid)", "" + Gr.nullp.y, 0, 999, true);
		cbKSys = new JCheckBox(t(" Koordinatensystem zeigen", " Show coordinate system"), Gr.zz);
		cbKSys.setFont(f14p);
		gp.add(cbKSys);
		gp.add(new JPanel());

		// CPP, TSP, Savings ==========
		JPanel vp = block(" CPP, TSP, Savings ", " CPP, TSP, Savings ", 4);
		tfDepot = feld(vp, "Depot / Startknoten", "Depot / start node", "" + Gr.Depot, 1,
				Math.max(1, kns), true);
		tfMaxT = feld(vp, "Maximale Tour-Zeit", "Maximum tour time",
				Gr.maxT == 1000000000 ? "inf" : "" + Gr.maxT, 1, 1000000000, true);
		tfZeit = feld(vp, "Faktor Zeit pro Weg", "Time per distance factor", "" + Gr.zeitproweg,
				0, 1000, false);
		cbNurNFK = new JCheckBox(t(" Nur Knoten mit Nachfrage > 0", " Only nodes with demand > 0"),
				Gr.nurNFK);
		cbNurNFK.setFont(f14p);
		vp.add(cbNurNFK);
		vp.add(new JPanel());

		// Transportprobleme ==========
		JPanel tp = block(" Transportprobleme: Kosten sind die ", " Transport problems: costs are the ", 1);
		rbBew = new JRadioButton(t(" Kantenbewertungen", " Edge weights"), !Gr.EntfIstModiGL);
		rbEntf = new JRadioButton(t(" Entfernungen (Floyd)", " Distances (Floyd)"), Gr.EntfIstModiGL);
		rbBew.setFont(f14p);
		rbEntf.setFont(f14p);
		ButtonGroup bg = new ButtonGroup();
		bg.add(rbBew);
		bg.add(rbEntf);
		tp.add(rbBew);
		tp.add(rbEntf);

		// Standortplanung ============
		JPanel sp = block(" Standortplanung ", " Location planning ", 3);
		tfStandorte = feld(sp, "Anzahl Standorte (Cooper)", "Number of locations (Cooper)",
				"" + Gr.AnzStandorte, 1, 999, true);
		tfAlp1 = feld(sp, "Abbruchschranke Weiszfeld/Miehle", "Stop bound Weiszfeld/Miehle",
				"" + Math.round(Gr.alp1 * 10000) / 10000.0, 0, 1000, false);
		tfAlp2 = feld(sp, "Abbruchschranke Cooper", "Stop bound Cooper",
				"" + Math.round(Gr.alp2 * 10000) / 10000.0, 0, 1000, false);

		Box mitte = Box.createVerticalBox();
		mitte.add(gp);
		mitte.add(vp);
		mitte.add(tp);
		mitte.add(sp);
		getContentPane().add("Center", mitte);

		// Süd ========================
		JPanel Süd = new JPanel();
		Süd.setLayout(new FlowLayout(FlowLayout.CENTER, 50, 5));
		ok = new JButton("OK");
		ok.addActionListener(this);
		Süd.add(ok);
		ab = new JButton(t("Abbruch", "Cancel"));
		ab.addActionListener(this);
		Süd.add(ab);
		getContentPane().add("South", Süd);
		getRootPane().setDefaultButton(ok);

		pack();
		setLocation(boss.getX() + 100, boss.getY() + 60);
		// zuletzt, damit eine Ausnahme weiter oben dGRD nicht gesperrt lässt
		boss.dGRD.setEnabled(false);
	}

	String t(String de, String en) {
		return eng ? en : de;
	}

	// Panel mit Rahmen und Titel, zwei Spalten
	JPanel block(String de, String en, int zeilen) {
		JPanel p = new JPanel();
		p.setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),
				t(de, en), TitledBorder.LEFT, TitledBorder.DEFAULT_POSITION, f14p),
				new EmptyBorder(2, 8, 4, 8)));
		p.setLayout(new GridLayout(zeilen, 2, 10, 3));
		return p;
	}

	/**
	 * Adds a label and a text field to p. Number fields get an M button (Meingabe, tbx 2) whose
	 * keypad accepts values up to max; min &lt; 0 would add a minus key, so min is never negative.
	 */
	JTextField feld(JPanel p, String de, String en, String wert, double min, double max,
			boolean ganz) {
		GregorLabel la = new GregorLabel(t(de, en) + " ", 14);
		p.add(la);
		JTextField tf = new JTextField(wert, max > 0 ? 8 : 12);
		JPanel car = new JPanel();
		car.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		car.add(tf);
		if (max > 0) {
			tf.setHorizontalAlignment(JTextField.CENTER);
			Meingabe m = new Meingabe(this, tf, min, max, ganz, true);
			m.tbx = 2;
			car.add(m);
		}
		p.add(car);
		return tf;
	}

	// Meldung zeigen und Feld fokussieren; liefert immer false
	boolean fehler(JTextField tf, String de, String en) {
		Meldung m = new Meldung(boss, t(de, en));
		m.setVisible(true);
		tf.requestFocus();
		tf.selectAll();
		return false;
	}

	/**
	 * Checks all fields in window order and stops at the first bad one. Only if all are valid are
	 * the values written into Gr.
	 */
	boolean übernehme() {
		String name = tfName.getText().trim();
		if (name.length() < 1 | name.length() > 25)
			return fehler(tfName, "Name: 1 bis 25 Zeichen", "Name: 1 to 25 characters");
		int einheit = boss.gibi(tfEinheit.getText());
		if (einheit < 0 | einheit > 999)
			return fehler(tfEinheit, "Längeneinheit: 0 bis 999 (0 = Rasterweite)",
					"Length unit: 0 to 999 (0 = grid width)");
		int gw = boss.gibi(tfRaster.getText());
		if (gw < 5 | gw > 100)
			return fehler(tfRaster, "Rasterweite: 5 bis 100", "Grid width: 5 to 100");
		int nx = boss.gibi(tfNullX.getText());
		if (nx < 0 | nx > 999)
			return fehler(tfNullX, "Ursprung: 0 bis 999", "Origin: 0 to 999");
		int ny = boss.gibi(tfNullY.getText());
		if (ny < 0 | ny > 999)
			return fehler(tfNullY, "Ursprung: 0 bis 999", "Origin: 0 to 999");
		int depot = boss.gibi(tfDepot.getText());
		if (depot < 1 | depot > Math.max(1, kns))
			return fehler(tfDepot, "Depot: 1 bis " + Math.max(1, kns), "Depot: 1 to " + Math.max(1, kns));
		int maxT = 1000000000;
		if (!tfMaxT.getText().trim().equals("inf")) {
			maxT = boss.gibi(tfMaxT.getText());
			if (maxT < 1)
				return fehler(tfMaxT, "Maximale Tour-Zeit: 1 bis 1000000000 oder inf",
						"Maximum tour time: 1 to 1000000000 or inf");
		}
		float zeit = boss.gibf(tfZeit.getText(), 2);
		if (zeit <= 0 | zeit > 1000)
			return fehler(tfZeit, "Zeit pro Weg: über 0 bis 1000", "Time per distance: above 0 up to 1000");
		int anz = boss.gibi(tfStandorte.getText());
		if (anz < 1 | anz > 999)
			return fehler(tfStandorte, "Anzahl Standorte: 1 bis 999", "Number of locations: 1 to 999");
		double alp1 = boss.gibf(tfAlp1.getText(), 4);
		if (alp1 <= 0 | alp1 > 1000)
			return fehler(tfAlp1, "Abbruchschranke: über 0 bis 1000", "Stop bound: above 0 up to 1000");
		double alp2 = boss.gibf(tfAlp2.getText(), 4);
		if (alp2 <= 0 | alp2 > 1000)
			return fehler(tfAlp2, "Abbruchschranke: über 0 bis 1000", "Stop bound: above 0 up to 1000");

		// alles gültig: in den Graphen schreiben
		Gr.entfernungseinheit = einheit;
		if (gw != gw0)
			Gr.gw = gw;
		if (nx != nullp0.x | ny != nullp0.y)
			Gr.nullp = new Point(nx, ny);
		if (cbKSys.isSelected() != zz0)
			Gr.zz = cbKSys.isSelected();
		Gr.Depot = depot;
		Gr.maxT = maxT;
		Gr.zeitproweg = zeit;
		Gr.nurNFK = cbNurNFK.isSelected();
		Gr.EntfIstModiGL = rbEntf.isSelected();
		Gr.AnzStandorte = anz;
		Gr.alp1 = alp1;
		Gr.alp2 = alp2;
		// cnam benennt auch den Eintrag der Graphenliste um (nichts, wenn der Name gleich ist)
		Dis.cnam(name);
		Dis.Graphen.setElementAt(Gr, Dis.alterIndex);
		if (Dis.Ost2.status == 50) {
			if (Gr.EntfIstModiGL)
				Dis.NOLabel2.setText(t("  MODI - Tableau testen , Basis = Entfernungen",
						"  Showing the MODI - table, based on distances"));
			else
				Dis.NOLabel2.setText(t("  MODI - Tableau testen , Basis = Bewertungen",
						"  Showing the MODI - table, based on weights"));
		}
		return true;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == ok) {
			if (übernehme()) {
				machzu();
				Dis.Mitte2.upstreamChange();
			}
		} else if (e.getSource() == ab)
			machzu();
	}

	/**
	 * Closes without writing and re-enables what DPanel disabled when opening the window.
	 */
	void machzu() {
		setVisible(false);
		dispose();
		boss.dGRD.setEnabled(true);
		boss.dGraphmenu.setEnabled(true);
		Dis.Mitte2.setBildeingabe(true);
		Dis.jcb.setEnabled(true);
	}
}
