import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.CheckboxMenuItem;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Module D (Distribution): methods of the Berechnung menu on drawn graphs, Graphendaten, the
 * confirmations of the Graph menu, the matrix import and loading/saving a graph.
 */
class DModulTest {

	static Toolbox tb = Programm.tb();

	static DPanel d() {
		return tb.DModul;
	}

	/** As the AWT peer does on a click: the item is checked, then its listeners hear of it. */
	static void wähle(CheckboxMenuItem cb) {
		cb.setState(true);
		cb.dispatchEvent(new ItemEvent(cb, ItemEvent.ITEM_STATE_CHANGED, cb.getLabel(), ItemEvent.SELECTED));
	}

	static void menü(MenuItem mi) {
		mi.dispatchEvent(new ActionEvent(mi, ActionEvent.ACTION_PERFORMED, mi.getActionCommand()));
	}

	/** Lets the event queue, the repaints and the short Faden timers run. */
	static void ruhe() throws Exception {
		for (int i = 0; i < 4 || tb.biwa && i < 40; i++) {
			Thread.sleep(150);
			Programm.edt(() -> {});
		}
	}

	/**
	 * A fresh graph of the given kind through "Graph löschen" (so Graph2 has its default data),
	 * n nodes on a square of side 100 px, edges {from, to, weight}.
	 */
	static void graph(CheckboxMenuItem art, int n, int[]... kanten) throws Exception {
		Programm.edt(() -> {
			tb.wechselzuD();
			wähle(tb.dBer1);
			while (d().jcb.getItemCount() > 2) tb.JA(202);
			tb.JA(202);
			wähle(art);
			int[][] p = {{100, 100}, {200, 100}, {200, 200}, {100, 200}};
			for (int i = 0; i < n; i++) d().Gr.KnoteDazu(p[i][0], p[i][1]);
			for (int[] k : kanten) d().Gr.KanteDazu(k[0], k[1], k[2], true);
			d().Mitte2.upstreamChange();
		});
		ruhe();
	}

	/** The square 1-2-3-4 with weights 4, 9, 9, 9 and the diagonal 1-3 with 12. */
	static void quadrat() throws Exception {
		graph(tb.dGraphp, 4, new int[] {1, 2, 4}, new int[] {2, 3, 9}, new int[] {3, 4, 9},
				new int[] {4, 1, 9}, new int[] {1, 3, 12});
	}

	static String meldung() throws Exception {
		Meldung m = Programm.fenster(Meldung.class);
		String s = Programm.finde(m, JLabel.class, l -> true).getText();
		Programm.klick(m, "OK");
		ruhe(); // the code after the modal message
		return s;
	}

	/** A press and release of button b at (x, y) on the drawing area, built as the X toolkit does. */
	static void maus(int x, int y, int b) {
		dCanvas1 m = d().Mitte2;
		int mask = b == 3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		m.dispatchEvent(new MouseEvent(m, MouseEvent.MOUSE_PRESSED, 0, mask, x, y, 1, false, b));
		m.dispatchEvent(new MouseEvent(m, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, b));
	}

	// ===== Jobs =====

	/** Graph drawn with the mouse: right click = node, two left clicks = edge of drawn length. */
	@Test
	void dijkstraUndFloydAufGezeichnetemGraph() throws Exception {
		graph(tb.dGraphp, 0);
		// on the first visit Faden 1 ticks "Graph ändern" after 1.5 s; a click at the same moment would untick it
		for (int i = 0; i < 50 && !d().EditierCheck.isSelected(); i++) Thread.sleep(50);
		Programm.edt(() -> {
			if (!d().EditierCheck.isSelected()) d().EditierCheck.doClick();
			int[][] p = {{100, 100}, {360, 100}, {360, 360}, {100, 360}};
			for (int[] q : p) maus(q[0], q[1], 3);
			int[][] k = {{0, 1}, {1, 2}, {2, 3}, {3, 0}, {0, 2}};
			for (int[] e : k) {
				maus(p[e[0]][0], p[e[0]][1], 1);
				maus(p[e[1]][0], p[e[1]][1], 1);
			}
			d().gibtZahl(1, 4, 0, 1, 2); // the weight dialog of cell (1,2) answers 4
		});
		ruhe();
		Programm.edt(() -> wähle(tb.dBer12));
		ruhe();
		assertEquals(4, d().Gr.Knoten.size());
		assertEquals("[1, 0, 4, 12, 9]", java.util.Arrays.toString(d().Ost2.entfDijk));
		assertEquals(1, d().Ost2.vorgDijk[3]);
		Programm.edt(d().horizVor::doClick);
		assertEquals("[2, 4, 0, 9, 13]", java.util.Arrays.toString(d().Ost2.entfDijk));
		assertEquals(1, d().Ost2.vorgDijk[4]);
		Programm.edt(() -> wähle(tb.dBer2));
		ruhe();
		assertEquals(13, d().Ost2.entfer[2][4]);
		assertEquals(12, d().Ost2.entfer[3][1]);
	}

	/** With the algorithm window open; "Weg zeigen" drives the car (placeholder images) round the tour. */
	@Test
	void tspBesterNachfolgerMitProtokollUndWegZeigen() throws Exception {
		Vector<Throwable> fehler = new Vector<>();
		Thread.UncaughtExceptionHandler alt = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			if (!(e instanceof ThreadDeath)) fehler.add(e);
		});
		try {
			quadrat();
			Programm.edt(() -> {
				menü(tb.dalf);
				wähle(tb.dBer71);
			});
			ruhe();
			assertEquals(31, d().Ost2.DRM4.Kosten);
			assertEquals("[1, 2, 3, 4, 1]", d().Ost2.DRM4.Rundreise.toString());
			String log = tb.af.ta.getText();
			assertTrue(log.contains("Start bei Knoten 1"), log);
			assertTrue(log.contains("Gesamtstrecke = 31"), log);
			Programm.klick(d(), "Weg zeigen");
			assertTrue(d().tourshow);
			for (int i = 0; i < 200 && !d().TourGo.getText().equals(" Weg zeigen "); i++) Thread.sleep(50);
			assertEquals(" Weg zeigen ", d().TourGo.getText());
			assertFalse(d().tourshow);
			assertTrue(fehler.isEmpty(), "" + fehler);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(alt);
			Programm.edt(() -> {
				if (tb.afda) menü(tb.dalf);
			});
		}
		assertFalse(tb.afda);
	}

	/** Supply at 1 and 2, demand at 3 and 4 (Knotendaten); costs are the Floyd distances. */
	@Test
	void transportNordwestUndModi() throws Exception {
		transportgraph();
		Programm.edt(() -> wähle(tb.dBer51));
		ruhe();
		int[][] t = d().Ost2.TransMengen;
		assertEquals(179, t[0][3]); // 8*12 + 2*9 + 5*13
		assertEquals(8, t[1][1]);
		assertEquals(5, t[2][2]);
		Programm.edt(() -> wähle(tb.dBer53));
		ruhe();
		t = d().Ost2.TransMengen;
		assertEquals(144, t[0][3]); // 3*12 + 7*9 + 5*9
		assertEquals(7, t[1][2]);
		assertEquals(5, t[2][1]);
	}

	static void transportgraph() throws Exception {
		knotendaten(knd -> {
			knd.kpan1.Angebot.setText("10");
			knd.kpan2.Angebot.setText("5");
			knd.kpan3.Nachfrage.setText("8");
			knd.kpan4.Nachfrage.setText("7");
		});
	}

	/** The square graph, with the node data that setze enters in the node window. */
	static void knotendaten(java.util.function.Consumer<Knotendaten> setze) throws Exception {
		quadrat();
		Programm.edt(() -> menü(tb.dKND));
		Knotendaten knd = Programm.fenster(Knotendaten.class);
		Thread.sleep(500); // Faden -4 raises the window after 300 ms
		Programm.edt(() -> setze.accept(knd));
		Programm.klick(knd, "OK");
		Thread.sleep(500); // Faden -1 updates the display after 300 ms
	}

	/** Cooper, 2 depots seeded at nodes 3 and 4; depot 2 gets only nodes without demand and stays at node 4. */
	@Test
	void cooperDepotOhneNachfrage() throws Exception {
		knotendaten(knd -> {
			knd.kpan2.Nachfrage.setText("1");
			knd.kpan3.Nachfrage.setText("1");
		});
		Programm.edt(() -> wähle(tb.dBer92));
		ruhe();
		float[][] s = d().Ost2.DRM6.Standorte;
		assertEquals(200f, s[0][0]);
		assertEquals(100f, s[1][0]);
		assertEquals(200f, s[1][1]);
	}

	/** Source 1, sink 4, capacities 5 on 1->2 and 3 on 1->3: Busacker-Gowen sends 8 at cost 110. */
	@Test
	void maximalerFluss() throws Exception {
		graph(tb.dFlussgraphp, 4, new int[] {1, 2, 7}, new int[] {1, 3, 8}, new int[] {2, 4, 6},
				new int[] {3, 4, 7}, new int[] {2, 3, 6});
		Programm.edt(() -> {
			d().Gr.setzeFluss(1, 2, 0, 0, 5);
			d().Gr.setzeFluss(1, 3, 0, 0, 3);
			wähle(tb.dMaxfp);
		});
		ruhe();
		assertEquals(42, d().Ost2.status);
		assertEquals(8f, d().Ost2.Fluss);
		assertEquals(110f, d().Ost2.Kosten);
		assertFalse(d().Mitte2.FlussEdit);
	}

	/** Grid 35 and depot 2 through Graphendaten; the savings are then taken at node 2. */
	@Test
	void graphendatenRasterUndDepot() throws Exception {
		quadrat();
		Programm.edt(() -> menü(tb.dGRD));
		Graphendaten gd = Programm.fenster(Graphendaten.class);
		assertEquals("20", gd.tfRaster.getText());
		assertEquals("1", gd.tfDepot.getText());
		assertFalse(tb.dGRD.isEnabled());
		assertFalse(tb.dGraphmenu.isEnabled());
		Programm.edt(() -> {
			gd.tfRaster.setText("35");
			gd.tfDepot.setText("2");
			gd.cbNurNFK.setSelected(false);
		});
		Programm.klick(gd, "OK");
		assertFalse(gd.isShowing());
		assertTrue(tb.dGRD.isEnabled() && tb.dGraphmenu.isEnabled() && d().jcb.isEnabled());
		assertEquals(35, d().Gr.gw);
		Programm.edt(() -> wähle(tb.dBer81));
		ruhe();
		// savings at depot 2: 3-4: 9+13-9 = 13, 1-4: 4+13-9 = 8, 1-3: 4+9-12 = 1
		Vector r = d().Ost2.DRM5.SavRanking;
		assertEquals(new Point(3, 4), r.elementAt(0));
		assertEquals(13, d().Ost2.DRM5.savings[3][4].intValue());
		assertEquals(new Point(1, 4), r.elementAt(1));
	}

	@Test
	void optionenDepotNurImSavingsFeld() throws Exception {
		quadrat();
		Programm.edt(() -> {
			MBasisDialog o = new MBasisDialog(tb);
			o.tf1.setText("3");
			o.ok.doClick();
		});
		assertEquals(3, d().Gr.Depot);
	}

	@Test
	void knotenLöschenNeinUndJa() throws Exception {
		quadrat();
		d().Gr.Depot = 4;
		for (String antwort : new String[] {"NEIN", "JA"}) { // NEIN(3) keeps the node, JA(3) removes it
			Programm.später(() -> menü(tb.dDelKnp));
			Zahleneingabe z = Programm.fenster(Zahleneingabe.class);
			Programm.edt(() -> z.tf.setText("2"));
			Programm.später(z.OK::doClick);
			Nachfrage n = Programm.fenster(Nachfrage.class);
			assertEquals("Knoten 2 löschen ?", n.L2.getText());
			Programm.klick(n, antwort);
			assertEquals(antwort.equals("JA") ? 3 : 4, d().Gr.Knoten.size());
			assertEquals(0, d().Gr.delKn);
		}
		ruhe();
		assertEquals(1, d().Gr.Depot); // depot 4 no longer exists
		assertEquals(9, d().Ost2.bewer[1][3]); // old edge 4-1
		assertEquals(12, d().Ost2.bewer[1][2]); // old diagonal 1-3
	}

	@Test
	void graphLeerenUndLöschen() throws Exception {
		quadrat();
		Programm.später(() -> menü(tb.dLeup));
		Programm.klick(Programm.fenster(Nachfrage.class), "JA");
		assertEquals(0, d().Gr.Knoten.size());
		assertEquals(0, d().Gr.Kanten.size());
		quadrat();
		String alt = d().Gr.name;
		Programm.später(() -> menü(tb.dNeup));
		Programm.klick(Programm.fenster(Nachfrage.class), "JA");
		assertEquals(0, d().Gr.Knoten.size());
		assertFalse(alt.equals(d().Gr.name));
		assertEquals(" " + d().Gr.name, d().jcb.getItemAt(0));
		assertEquals(2, d().jcb.getItemCount());
	}

	/**
	 * Extras -> Matriximport, Ctrl+V through the binding Ruebernehmer registers on the table. In
	 * an undirected graph only the upper triangle counts.
	 */
	@Test
	void matriximportDurchEinfügen() throws Exception {
		graph(tb.dGraphp, 3, new int[] {1, 3, 6});
		Matrixdialog md = importiere(0, "0\t5\t-\n99\t0\t7\n-\t99\t0");
		assertEquals("5", md.Tab.getValueAt(0, 1));
		Programm.klick(md, "Ok");
		assertFalse(md.isShowing());
		ruhe();
		int[][] b = d().Ost2.bewer;
		assertEquals(5, b[1][2]);
		assertEquals(5, b[2][1]);
		assertEquals(7, b[2][3]);
		assertTrue(b[1][3] >= 1000000000); // "-" removed the edge
	}

	/** Opens the matrix import and pastes text at cell (z, z). */
	static Matrixdialog importiere(int z, String text) throws Exception {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
		MenuItem mi = null;
		Menu extra = tb.dMenüs[3];
		for (int i = 0; i < extra.getItemCount(); i++)
			if (extra.getItem(i).getLabel().equals("Matriximport")) mi = extra.getItem(i);
		MenuItem imp = mi;
		Programm.später(() -> menü(imp));
		Matrixdialog md = Programm.fenster(Matrixdialog.class);
		Programm.edt(() -> {
			md.Tab.changeSelection(z, z, false, false);
			KeyStroke v = KeyStroke.getKeyStroke(KeyEvent.VK_V,
					Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
			Object key = md.Tab.getInputMap(JComponent.WHEN_FOCUSED).get(v);
			SwingUtilities.notifyAction(md.Tab.getActionMap().get(key), v,
					new KeyEvent(md.Tab, KeyEvent.KEY_PRESSED, 0, v.getModifiers(), KeyEvent.VK_V, 'v'), md.Tab, v.getModifiers());
		});
		return md;
	}

	@Test
	void speichernUndLaden() throws Exception {
		quadrat();
		File dir = java.nio.file.Files.createTempDirectory("dmodul").toFile();
		File f = new File(dir, "netz.graph"), kaputt = new File(dir, "kaputt.graph"), optik = new File(dir, "optik.graph");
		try {
			Programm.edt(() -> {
				d().Gr.Depot = 3;
				wähle(tb.dBer12);
				d().schreibe(f, true);
				tb.JA(2);
				d().lade(f);
			});
			String name = "netz";
			assertEquals(name, d().Gr.name);
			assertEquals(4, d().Gr.Knoten.size());
			assertEquals(5, d().Gr.Kanten.size());
			assertEquals(3, d().Gr.Depot);
			assertEquals(1, d().Ost2.status);
			assertTrue(tb.dBer1.getState());
			// loaded once more beside the non-empty graph: a new list entry with "_2"
			Programm.edt(() -> d().lade(f));
			assertEquals(name + "_2", d().Gr.name);
			assertEquals(3, d().jcb.getItemCount());
			try (FileWriter w = new FileWriter(kaputt)) {
				w.write("kein Graph");
			}
			Programm.später(() -> d().lade(kaputt));
			assertEquals("Fehler beim Laden, vermutlich falsches Format.", meldung());
			assertEquals(name + "_2", d().Gr.name);
			// display options saved under a .graph name: neither pass reads a graph from it
			try (java.io.ObjectOutputStream o = new java.io.ObjectOutputStream(new java.io.FileOutputStream(optik))) {
				o.writeObject(new Gropt());
			}
			Programm.später(() -> d().lade(optik));
			assertEquals("Fehler beim Laden, vermutlich falsches Format.", meldung());
			assertEquals(name + "_2", d().Gr.name);
		} finally {
			f.delete();
			kaputt.delete();
			optik.delete();
			dir.delete();
		}
	}

	// ===== Rules and error paths =====

	/**
	 * A grid width out of 5..100 is refused and the window stays; while it is open a flow method
	 * is refused; Cancel writes nothing. The node data window locks the flow methods the same way.
	 */
	@Test
	void graphendatenFehlerSperreUndAbbruch() throws Exception {
		graph(tb.dFlussgraphp, 2, new int[] {1, 2, 5});
		Programm.edt(() -> menü(tb.dGRD));
		Graphendaten gd = Programm.fenster(Graphendaten.class);
		Programm.edt(() -> {
			gd.tfRaster.setText("500");
			gd.tfDepot.setText("2");
		});
		Programm.später(gd.ok::doClick);
		assertEquals("Rasterweite: 5 bis 100", meldung());
		assertTrue(gd.isShowing());
		Programm.später(() -> wähle(tb.dMaxfp));
		assertEquals("Bitte erst das Fenster 'Graphendaten' schließen.", meldung());
		assertEquals(1, d().Ost2.status);
		assertFalse(tb.dMaxfp.getState());
		assertTrue(tb.dBer1.getState());
		Programm.klick(gd, "Abbruch");
		assertFalse(gd.isShowing());
		assertTrue(tb.dGRD.isEnabled());
		assertEquals(20, d().Gr.gw);
		assertEquals(1, d().Gr.Depot);
		Programm.edt(() -> wähle(tb.dMaxfp)); // chosen again once the window is closed
		assertEquals(42, d().Ost2.status);
		Programm.edt(() -> {
			wähle(tb.dBer1);
			menü(tb.dKND);
		});
		Knotendaten knd = Programm.fenster(Knotendaten.class);
		Thread.sleep(500); // Faden -4 raises the window after 300 ms
		Programm.später(() -> wähle(tb.dMaxfp));
		assertEquals("Bitte erst das Fenster 'Knotendaten' schließen.", meldung());
		assertEquals(1, d().Ost2.status);
		Programm.klick(knd, "Abbruch");
		assertTrue(tb.dKND.isEnabled());
	}

	/** A cell that is no number keeps the dialog open with that cell in editing, graph unchanged. */
	@Test
	void matriximportUnlesbareZelle() throws Exception {
		graph(tb.dGraphp, 3, new int[] {1, 3, 6});
		Matrixdialog md = importiere(1, "0\tx");
		assertEquals("x", md.Tab.getValueAt(1, 2));
		Programm.klick(md, "Ok");
		assertTrue(md.isShowing());
		assertTrue(md.Tab.isEditing());
		assertEquals(1, md.Tab.getEditingRow());
		Programm.klick(md, "Abbruch");
		assertFalse(md.isShowing());
		assertEquals(6, d().Gr.gibKante(1, 3).B);
		assertEquals(1, d().Gr.Kanten.size());
	}

	/** Node data window, Kosten1 from a 3x3 exchange matrix into a 3-node graph (size question: Ja). */
	@Test
	void knotendatenImportAusAustauschmatrix() throws Exception {
		graph(tb.dGraphp, 3, new int[] {1, 3, 6});
		tb.omat = new Object[][] {{"4", "", ""}, {"inf", "", ""}, {"7", "", ""}};
		Programm.edt(() -> menü(tb.dKND));
		Knotendaten knd = Programm.fenster(Knotendaten.class);
		Thread.sleep(500); // Faden -4 raises the window after 300 ms
		Importeur imp = Programm.öffne(() -> menü(knd.tauschD2), Importeur.class);
		Programm.edt(() -> ((javax.swing.JCheckBox) imp.jcbs.elementAt(5)).setSelected(true));
		Programm.klick(imp, "Ok");
		ImExFrage f = Programm.fenster(ImExFrage.class);
		Programm.edt(f.ok::doClick); // rethrows what the import throws
		assertEquals("inf", knd.kpan2.Ko1.getText());
		assertEquals("7", knd.kpan3.Ko1.getText());
		Programm.klick(knd, "OK");
		Thread.sleep(500); // Faden -1 updates the display after 300 ms
		assertEquals(4, ((Knote) d().Gr.Knoten.elementAt(0)).Ko1);
		assertEquals(7, ((Knote) d().Gr.Knoten.elementAt(2)).Ko1);
	}

	/** Hand entry (increment 1) on the north-west start: right button lowers cell 1->3, left raises it. */
	@Test
	void handeingabeRechtsSenktLinksErhöht() throws Exception {
		transportgraph();
		Programm.edt(() -> wähle(tb.dBer59));
		ruhe();
		dCanvas2 o = d().Ost2;
		Programm.edt(() -> {
			o.dispatchEvent(new MouseEvent(o, MouseEvent.MOUSE_MOVED, 0, 0, 50, 30, 0, false));
			o.dispatchEvent(new MouseEvent(o, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 50, 30, 1, false, 3));
		});
		assertEquals(7, o.TransMengen[1][1]);
		assertEquals(167, o.TransMengen[0][3]); // 7*12 + 2*9 + 5*13
		Programm.edt(() -> o.dispatchEvent(
				new MouseEvent(o, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 50, 30, 1, false, 1)));
		assertEquals(8, o.TransMengen[1][1]);
		assertEquals(179, o.TransMengen[0][3]);
	}

	/** Two sources (1 and 2) make the flow graph unusable: no flow is computed. */
	@Test
	void flussgraphMitZweiQuellen() throws Exception {
		graph(tb.dFlussgraphp, 3, new int[] {1, 3, 4}, new int[] {2, 3, 4});
		Programm.edt(() -> wähle(tb.dMaxfp));
		ruhe();
		assertFalse(d().Ost2.Terg);
		Programm.edt(() -> wähle(tb.dBer1));
		assertTrue(d().Mitte2.FlussEdit);
		assertNull(d().BufferGr);
	}
}
