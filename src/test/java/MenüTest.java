/*
 * Drives the Toolbox's menus through the Programm helpers and checks the state each choice leaves
 * behind. Every test shares the one Toolbox instance from Programm.tb(), so a test first switches
 * to the module it needs with a wechselzu call. It then picks menu entries by their visible text
 * and reads public fields of the panels to check the result. Dialogs are handled by looking up the
 * window by class, then clicking a button by its label or reading the message text.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

/** The Toolbox's menus: method items, help, language, load/save, exchange matrix, info windows. */
class MenüTest {
	/**
	 * The one shared Toolbox. Module, language and exchange-matrix state left by one test can
	 * still be there in the next one.
	 */
	Toolbox tb = Programm.tb();

	/**
	 * Walks module B and module P menus in both languages: the page help follows the page that is
	 * open, and an English entry can select the same page as the German one.
	 */
	@Test
	void verfahrenHilfeUndSprache() throws Exception {
		Programm.edt(tb::wechselzuB);
		Programm.wähle(tb.bMenüs, "Statische Bestellrechnung (EOQ)");
		assertEquals(41, tb.BModul.status);
		Programm.wähle(tb.bMenüs, "Seitenhilfe");
		assertEquals("Statische Bestellrechnung", tb.dau.page.Titel);
		Programm.wähle(tb.bMenüs, "ABC-Analyse");
		assertEquals("ABC-Analyse", tb.dau.page.Titel);
		// Switching to English means the following selections must use English labels such as
		// "EOQ" and "Overview", until "Deutsch" switches back.
		Programm.wähle(tb.bMenüs, "English");
		assertEquals(1, tb.sprache);
		Programm.wähle(tb.bMenüs, "EOQ");
		assertEquals(141, tb.anzeige);
		assertEquals("Statische Bestellrechnung", tb.dau.page.Titel);
		Programm.edt(tb::wechselzuP);
		Programm.wähle(tb.pMenüs, "Flow-shop-2 (Johnson)");
		assertEquals(251, tb.anzeige);
		Programm.wähle(tb.pMenüs, "Overview");
		assertEquals(200, tb.anzeige);
		Programm.wähle(tb.pMenüs, "Deutsch");
		assertEquals(0, tb.sprache);
		Programm.wähle(tb.pMenüs, "Werkstattfertigung, 2 Maschinen (Jackson)");
		assertEquals(53, tb.PModul.status);
		Programm.wähle(tb.pMenüs, "Fortschrittszahlenkonzept");
		assertTrue(tb.PModul.pa.isShowing());
		assertEquals(0, tb.PModul.status);
		Programm.wähle(tb.pMenüs, "Seitenhilfe");
		assertNull(tb.dau);
	}

	/**
	 * Types s into the EOQ demand field. The field shows the value with two decimals afterwards,
	 * as the save/load test checks.
	 */
	void bedarf(String s) throws Exception {
		Programm.tippe(tb.BModul.eoqPanel.demandInput, s);
	}

	/**
	 * The file is named in a fresh temporary folder. Its base name "Bestellung" becomes the
	 * project name shown after loading.
	 */
	@Test
	void eoqSpeichernUndLaden() throws Exception {
		File f = new File(Files.createTempDirectory("eoq").toFile(), "Bestellung.eoqd");
		Programm.edt(tb::wechselzuB);
		Programm.wähle(tb.bMenüs, "Statische Bestellrechnung (EOQ)");
		bedarf("200");
		Programm.wähle(tb.bMenüs, "Daten speichern...");
		Programm.datei(f);
		assertTrue(f.length() > 0);
		// Changes the demand after saving, so the reload below has to restore 200 from the file.
		bedarf("100");
		assertEquals("100.00", tb.BModul.eoqPanel.demandInput.getText());
		Programm.wähle(tb.bMenüs, "Daten laden...");
		Programm.datei(f);
		assertEquals("200.00", tb.BModul.eoqPanel.demandInput.getText());
		// The order quantity is recomputed from the loaded data and is not merely copied from the
		// field.
		assertEquals("268.33", tb.BModul.eoqPanel.orderQuantityValue.getText().trim());
		assertEquals("Bestellung", tb.BModul.eoqPanel.pronam.getText());
		bedarf("160");
	}

	/** Imports omat into the ABC page with the format "Namen, Preise, Mengen". */
	void importiere(Object[][] omat) throws Exception {
		// The import dialog reads the matrix from tb.omat, so it must be set before the menu entry
		// is chosen.
		tb.omat = omat;
		Programm.wähle(tb.bMenüs, "Datenimport aus AM");
		Importeur im = Programm.fenster(Importeur.class);
		Programm.finde(im, JCheckBox.class, c -> c.getText().startsWith(" Namen, Preise, Mengen")).setSelected(true);
		Programm.klick(im, "Ok");
	}

	/**
	 * The ABC table row i, cast from the untyped vector that holds the products.
	 */
	Produkt produkt(int i) {
		return (Produkt) tb.BModul.abcPanel.Tabelle.Produkte.elementAt(i);
	}

	/**
	 * Covers the exchange matrix ("AM") in both directions on the ABC page, including the refusals
	 * before a matrix or a method is set up.
	 */
	@Test
	void austauschmatrixMitAbcSeite() throws Exception {
		Programm.edt(tb::wechselzuB);
		Programm.wähle(tb.bMenüs, "Übersicht");
		tb.omat = null;
		Programm.wähle(tb.bMenüs, "Datenimport aus AM");
		assertEquals("Bitte erst Austauschmatrix einrichten.", Programm.meldung());
		// A non-null matrix passes the first check. Export from the overview page then fails
		// because no method page is open.
		tb.omat = new Object[][] {{""}};
		Programm.wähle(tb.bMenüs, "Datenexport zur AM");
		assertEquals("Bitte erst ein Verfahren wählen.", Programm.meldung());

		Programm.wähle(tb.bMenüs, "ABC-Analyse");
		// Clears the ABC table before each import. Otherwise imported products would be added to
		// earlier ones.
		Programm.edt(tb.BModul.abcPanel::widel);
		importiere(new Object[][] {{"A", "abc", "50"}});
		// "abc" in the price column is rejected. The message counts rows and columns from 1, and
		// the matrix window that opens has to be closed before the next import.
		assertEquals("Formatfehler in Austauschmatrix: Zeile 1 , Spalte 2", Programm.meldung());
		Programm.klick(Programm.fenster(Tauschmatrix.class), "Schließen");
		importiere(new Object[][] {{"A", "100000", "50"}});
		assertEquals("Wert zu groß!", Programm.meldung());
		// After the rejected oversized price, the table holds one product.
		assertEquals(1, tb.BModul.abcPanel.Tabelle.Produkte.size());

		// "1,5" shows that a comma is read as the decimal point. The totals are price times
		// quantity, 10*50 = 500 for A and 1.5*100 = 150 for B.
		importiere(new Object[][] {{"A", "10", "50"}, {"B", "1,5", "100"}});
		assertEquals(500f, produkt(0).to);
		assertEquals(1.5f, produkt(1).p);
		assertEquals(1, produkt(0).g);
		assertEquals(3, produkt(1).g);

		Programm.wähle(tb.bMenüs, "Datenexport zur AM");
		Importeur ex = Programm.fenster(Importeur.class);
		Programm.finde(ex, JCheckBox.class, c -> c.getText().startsWith(" Tabelle nach Rang")).setSelected(true);
		Programm.klick(ex, "Ok");
		Programm.klick(Programm.fenster(Tauschmatrix.class), "Schließen");
		// The export writes numbers back with a comma and two decimals. This is why the matrix can
		// be imported again unchanged below.
		assertEquals("1,50", tb.omat[1][1]);
		Programm.edt(tb.BModul.abcPanel::widel);
		importiere(tb.omat);
		// Importing into a table that already has data asks first, and "Ja" has to be confirmed
		// before the products appear.
		Programm.klick(Programm.fenster(ImExFrage.class), "Ja");
		assertEquals("A", produkt(0).name);
		assertEquals(500f, produkt(0).to);
		assertEquals("B", produkt(1).name);
		assertEquals(150f, produkt(1).to);
	}

	@Test
	void austauschmatrixKopierenUndEinfügen() throws Exception {
		Programm.edt(tb::wechselzuP);
		// A 3x3 matrix of empty strings gives the paste below room for a 2x2 block that starts at
		// cell (1,1).
		tb.omat = new Object[][] {{"", "", ""}, {"", "", ""}, {"", "", ""}};
		Programm.wähle(tb.pMenüs, "AM zeigen/einrichten");
		Tauschmatrix t = Programm.fenster(Tauschmatrix.class);
		int strg = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
		StringSelection sel = new StringSelection("1\t2\n3\t4");
		// The clipboard string is tab-separated columns and newline-separated rows, the form the
		// table's paste action reads.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(sel, sel);
		Programm.edt(() -> {
			t.Tab.changeSelection(1, 1, false, false);
			t.Tab.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_V, strg))
					.actionPerformed(new ActionEvent(t.Tab, ActionEvent.ACTION_PERFORMED, "Paste"));
		});
		assertEquals("1", tb.omat[1][1]);
		assertEquals("4", tb.omat[2][2]);
		// Cell (0,0) stays empty, so the pasted block started at the selected cell and not at the
		// origin.
		assertEquals("", tb.omat[0][0]);
		// The clipboard is emptied first, so the assertion below can only pass if the copy action
		// itself wrote the text.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(""), null);
		Programm.edt(() -> {
			// Extends the selection from (1,1) to (2,2), which is the whole pasted block.
			t.Tab.changeSelection(2, 2, false, true);
			t.Tab.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_C, strg))
					.actionPerformed(new ActionEvent(t.Tab, ActionEvent.ACTION_PERFORMED, "Copy"));
		});
		assertEquals("1\t2\n3\t4", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		Programm.klick(t, "Schließen");
	}

	/**
	 * Declining the exit question must keep the main window showing. Each info window has to close
	 * on "Schließen".
	 */
	@Test
	void infoFensterUndBeenden() throws Exception {
		Programm.edt(() -> tb.zeige(0));
		Programm.wähle(tb.startMenüs, "Beenden");
		Nachfrage n = Programm.fenster(Nachfrage.class);
		assertEquals("Programm beenden ?", n.L2.getText());
		Programm.klick(n, "NEIN");
		assertTrue(tb.isShowing());
		Programm.wähle(tb.startMenüs, "Fehlerbericht");
		TextFenster f = Programm.fenster(TextFenster.class);
		assertTrue(f.tp.getText().contains("Fehlerbericht Toolbox"));
		Programm.klick(f, "Schließen");
		assertFalse(f.isShowing());
		Programm.wähle(tb.startMenüs, "Version");
		TextFenster v = Programm.fenster(TextFenster.class);
		assertTrue(v.tp.getText().contains("V1.2b"));
		Programm.klick(v, "Schließen");
		assertFalse(v.isShowing());
	}

	/** Replaces the D graph by the one that baue draws, with depot 1 and a demand series, and goes to module P. */
	void bmGraph(java.util.function.Consumer<Graph2> baue) throws Exception {
		Programm.edt(() -> {
			// Edits the D module's graph in place. The BM analysis in module P reads this same
			// Graph2 object.
			Graph2 g = tb.DModul.Gr;
			g.Knoten.removeAllElements();
			g.Kanten.removeAllElements();
			baue.accept(g);
			g.Depot = 1;
			int[] bedarf = tb.BModul.varyingDemandPanel.aktmatrix[0];
			// Demand for period t is 10*(t%3), giving 10, 20, 0, 10, 20, 0, ... from period 1 on.
			// Index 0 is left as it is.
			for (int t = 1; t < bedarf.length; t++) bedarf[t] = 10 * (t % 3);
			// Announces the changed graph and demand to the modules that use them. The analysis
			// below depends on this call.
			tb.DModul.Mitte2.upstreamChange();
		});
		// The switch to P is a separate edt call after the graph is built.
		Programm.edt(tb::wechselzuP);
	}

	@Test
	void blackburnMillenAnalyse() throws Exception {
		Programm.edt(tb::wechselzuD);
		Programm.wähle(tb.dMenüs, "gerichteter Graph");
		// Two unlinked nodes: both are planned against the primary demand.
		bmGraph(g -> {
			for (int i = 1; i <= 2; i++) {
				g.KnoteDazu(100 * i, 100);
				g.gibKnote(i).Ko1 = 50;
				g.gibKnote(i).Ko2 = i;
				g.gibKnote(i).a = 1;
				g.gibKnote(i).b = 1;
			}
		});
		Programm.wähle(tb.pMenüs, "Blackburn/Millen-Analyse");
		BMWin w0 = Programm.fenster(BMWin.class);
		// Both unlinked nodes get a positive cost in BMKo_o, since each is planned directly
		// against the primary demand.
		assertTrue(tb.PModul.p9.BMKo_o[1] > 0 && tb.PModul.p9.BMKo_o[2] > 0);
		Programm.edt(() -> w0.setVisible(false));
		// A cycle is reported and the analysis still ends.
		Programm.edt(() -> {
			tb.DModul.Gr.KanteDazu(1, 2, 1, true);
			tb.DModul.Gr.KanteDazu(2, 1, 1, true);
		});
		Programm.wähle(tb.pMenüs, "Blackburn/Millen-Analyse", true);
		Meldung m = Programm.fenster(Meldung.class);
		assertEquals("Graph nicht zyklenfrei!", m.s.trim());
		Programm.später(Programm.finde(m, javax.swing.AbstractButton.class, b -> b.getText().trim().equals("OK"))::doClick);
		BMWin w1 = Programm.fenster(BMWin.class);
		Programm.edt(() -> w1.setVisible(false));

		Programm.edt(tb::wechselzuD);
		// Three nodes in which 1 and 2 both feed 3. Node i+1 gets cost 50+50*i and a second value
		// of 1+i, with a = b = 1.
		bmGraph(g -> {
			for (int i = 0; i < 3; i++) {
				g.KnoteDazu(100 + 100 * i, 100 + 50 * (i % 2));
				Knote k = g.gibKnote(i + 1);
				k.Ko1 = 50 + 50 * i;
				k.Ko2 = 1 + i;
				k.a = 1;
				k.b = 1;
			}
			g.KanteDazu(1, 3, 1, true);
			g.KanteDazu(2, 3, 1, true);
		});
		Programm.wähle(tb.pMenüs, "Blackburn/Millen-Analyse");
		BMWin w = Programm.fenster(BMWin.class);
		PP9_BM p9 = tb.PModul.p9;
		assertEquals(50, p9.Rwa);
		assertEquals(46, p9.Kosten.size());
		BMDia dia = Programm.finde(w, BMDia.class, x -> true);
		// Gives the diagram time to paint, so pw holds its real width before the press is placed
		// 10 pixels inside its right edge.
		Thread.sleep(300);
		Programm.edt(() -> dia.dispatchEvent(new MouseEvent(dia, MouseEvent.MOUSE_PRESSED, 0, 0,
				dia.pw - 10, 50, 1, false)));
		assertEquals(100, dia.Rg);
		Programm.edt(() -> w.setVisible(false));
	}
}
