/*
 * Exercises the planning module P page by page: simplex, the CPM network and its two capacity
 * heuristics, Dixon-Silver, page switching, dynamic lot sizes and POT. Each test opens its page
 * with seite and builds its data through the page's own dialogs, using simulated mouse events and
 * the Programm helpers. Results are then checked in the page's text area, labels and arrays. The
 * page objects live in the shared Toolbox, so helpers such as cpm and dixon clear existing data
 * first. Tests that change shared settings restore them in a finally block.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.FocusManager;
import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;

/** Module P: simplex, capacity heuristics, Dixon-Silver, paging, lot sizes. */
class PlanungTest {

	/**
	 * The shared Toolbox. Page panels such as pn1, p4 and p8 keep their data between tests.
	 */
	Toolbox tb = Programm.tb();

	// ---------------------------------------------------------------- helpers

	private void seite(int code) throws Exception {
		// The page is selected right after switching to module P. sel is given the page code and
		// an empty second argument.
		Programm.edt(() -> {
			tb.wechselzuP();
			tb.PModul.sel(code, "");
		});
	}

	/**
	 * Looks a button up by its trimmed label and fails the test with the label as message when
	 * none is found.
	 */
	private static AbstractButton knopf(Container c, String s) {
		AbstractButton b = Programm.finde(c, AbstractButton.class, x -> s.equals(x.getText().trim()));
		assertNotNull(b, s);
		return b;
	}

	private static void maus(Component c, int id, int x, int y, int klicks) {
		// A left-button event dispatched straight to c, with the current time and no modifiers.
		// The click count distinguishes a double click from a single one.
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, klicks, false, MouseEvent.BUTTON1));
	}

	/** Sets the simplex model row by row through the row text entry of the page. */
	private void modell(int n, String... zeilen) throws Exception {
		PPn1 pn1 = tb.PModul.pn1;
		Programm.edt(() -> {
			// With live checking on, each accepted row recomputes the solution. Tests can
			// therefore read outputArea right after modell without pressing a start button.
			pn1.liveCheck.setSelected(true);
			pn1.puste(n + 2, zeilen.length);
			// nimmZeile returns false for a row it cannot parse, and the row text becomes the
			// failure message.
			for (int i = 0; i < zeilen.length; i++) assertTrue(pn1.nimmZeile(zeilen[i], i), zeilen[i]);
		});
	}

	private void simplexStandard() throws Exception {
		// Optimum 82 at x1 = 4, x2 = 26, x3 = 0 (4 + 3*26). Rows two and three are tight: -8+26 =
		// 18 and 4+26 = 30.
		modell(3, "max x1+3x2+10x3", "x1-2x2+2x3<=10", "-2x1+x2+3x3<=18", "x1+x2+6x3<=30");
	}

	private void taste(int code) throws Exception {
		// The Ctrl+key press goes through the focus manager to the focused component. The sleep
		// gives the page switch time to finish before the next assertion.
		Programm.edt(() -> FocusManager.getCurrentManager().processKeyEvent(tb.getFocusOwner(),
				new KeyEvent(tb, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, code, KeyEvent.CHAR_UNDEFINED)));
		Thread.sleep(400);
	}

	/** Enters activities on the CPM page through its "(neuer Vorgang)" row and the DTF dialog. */
	private void cpm(String[]... vorgänge) throws Exception {
		seite(3);
		PP4 p4 = tb.PModul.p4;
		// Existing activities are deleted through the page's delete button, which asks "JA" first.
		if (p4.Tab.Vorgänge.size() > 0) {
			Nachfrage nf = Programm.öffne(p4.del::doClick, Nachfrage.class);
			Programm.klick(nf, "JA");
		}
		Programm.edt(() -> {
			// The deadline field is set to "-" and applied, so no deadline from an earlier test
			// affects the new network.
			p4.tf_lt.setText("-");
			p4.nimmLT();
		});
		for (String[] v : vorgänge) {
			// Waits until the table has been laid out, because its size fields lg and zw feed the
			// click position.
			Programm.warte(() -> p4.Tab.tabda);
			// The vertical middle of the row after the last activity, the "(neuer Vorgang)" row.
			// With no activities y is 29 + zw + zw/2.
			int y = 29 + p4.Tab.zw * (p4.Tab.Vorgänge.size() + 1) + p4.Tab.zw / 2;
			int x = p4.Tab.lg + 20;
			// The move comes before the press so the table marks the row under the pointer; the
			// press then opens the DTF dialog.
			Programm.edt(() -> maus(p4.Tab, MouseEvent.MOUSE_MOVED, x, y, 0));
			DTF d = Programm.öffne(() -> maus(p4.Tab, MouseEvent.MOUSE_PRESSED, x, y, 1), DTF.class);
			Programm.edt(() -> {
				d.name.setText(v[0]);
				d.vorg.setText(v[1]);
				// The four fields are name, predecessors as 1-based numbers separated by commas,
				// duration and capacity demand.
				d.dauer.setText(v[2]);
				d.kap.setText(v[3]);
			});
			Programm.klick(d, "Ok");
			assertFalse(d.isShowing());
		}
	}

	/** Saves the page's data through "Daten speichern..." to a file of that name in a new folder. */
	private File speichere(String name) throws Exception {
		// The folder and file are marked for deletion at exit. Java deletes them in reverse order
		// of registration, so the file goes before its folder.
		File dir = Files.createTempDirectory("P").toFile();
		File f = new File(dir, name);
		dir.deleteOnExit();
		f.deleteOnExit();
		// The menu label comes from texte for the current language, so this works in German and
		// English alike.
		Programm.wähle(tb.pMenüs, tb.texte[145][tb.sprache], true);
		Programm.datei(f);
		// Waits until the file exists, since writing may finish after the file chooser returns.
		Programm.warte(f::exists);
		return f;
	}

	/** Loads f through "Daten laden...". */
	private void lade(File f) throws Exception {
		Programm.wähle(tb.pMenüs, tb.texte[144][tb.sprache], true);
		Programm.datei(f);
	}

	private void cpmBeispiel() throws Exception {
		// A (3 periods, capacity 2) and B (2, 2) start at once, and C (4, 1) follows both. The CPM
		// duration is 3+4 = 7, and B has float 3-2 = 1.
		cpm(new String[] {"A", "", "3", "2"}, new String[] {"B", "", "2", "2"}, new String[] {"C", "1,2", "4", "1"});
	}

	// ---------------------------------------------------------------- simplex

	@Test
	void simplexBeispiel() throws Exception {
		seite(1);
		PPn1 pn1 = tb.PModul.pn1;
		simplexStandard();
		Programm.klick(pn1, "jetzt!");
		String t = pn1.outputArea.getText();
		// The slack of row one is 10 - (4 - 52) = 58, which shows up as y1.
		assertTrue(t.contains("ZF-Wert = 82.0000"), t);
		assertTrue(t.matches("(?s).*x1 = +4\\.0000.*x2 = +26\\.0000.*x3 = +0\\.0000.*"), t);
		assertTrue(t.matches("(?s).*y1 = +58\\.0000 +0\\.0000.*y2 = +0\\.0000 +0\\.6667.*y3 = +0\\.0000 +2\\.3333.*"), t);
		// Each text is a ranging bound. An open lower or upper bound is printed without its side.
		for (String z : new String[] {"-48.00 < b1", "-40.00 < b2 < 30.00", "18.00 < b3", "-5.00 < c1 < 3.00",
				"1.80 < c2", "c3 < 16.00"})
			assertTrue(t.contains(z), z);
		assertEquals("Schritt 05", pn1.stepLabel.getText());
		// A non-basic variable after the last basic one still gets its range.
		modell(2, "max 2x1+x2", "x1+x2<=4");
		assertTrue(pn1.outputArea.getText().contains("c2 < 2.00"), pn1.outputArea.getText());
	}

	@Test
	void simplexSchrittknöpfe() throws Exception {
		seite(1);
		PPn1 pn1 = tb.PModul.pn1;
		simplexStandard();
		Programm.edt(pn1.startButton::doClick);
		// The start button shows the initial tableau as step 00 with the zero vector as a feasible
		// start. Going back is not possible there.
		assertEquals("Schritt 00", pn1.stepLabel.getText());
		assertTrue(pn1.outputArea.getText().contains("Nullvektor ist zul\u00e4ssige L\u00f6sung"));
		assertFalse(pn1.prevButton.isEnabled());
		Programm.edt(pn1.nextButton::doClick);
		assertEquals("Schritt 01", pn1.stepLabel.getText());
		assertTrue(pn1.outputArea.getText().contains("SimplexTausch: p = 3,1"), pn1.outputArea.getText());
		// After one step the chosen pivot is stored as a Point, which the test compares with (1,
		// 3).
		assertEquals(new Point(1, 3), pn1.pivotPoint);
		Programm.edt(pn1.endButton::doClick);
		assertEquals("Schritt 05", pn1.stepLabel.getText());
		assertFalse(pn1.nextButton.isEnabled());
		Programm.edt(pn1.prevButton::doClick);
		assertEquals("Schritt 04", pn1.stepLabel.getText());
		assertTrue(pn1.outputArea.getText().contains("Phase2"));
	}

	@Test
	void simplexZeileAlsText() throws Exception {
		seite(1);
		PPn1 pn1 = tb.PModul.pn1;
		simplexStandard();
		// nimm(0, 1, true) opens the text editor for row 1, which shows the row with spaces around
		// its terms.
		GraNamWin w = Programm.öffne(() -> pn1.nimm(0, 1, true), GraNamWin.class);
		assertEquals("x1 - 2x2 + 2x3 <= 10", w.tf.getText());
		Programm.edt(() -> w.tf.setText("x1+x9<=5"));
		Programm.klick(w, "Ok");
		// A row that names x9, a variable the model lacks, is refused. The dialog stays open with
		// the text selected, and row 1 keeps its coefficient -2 for x2.
		assertTrue(w.isShowing());
		assertEquals("x1+x9<=5", w.tf.getSelectedText());
		assertEquals(0, pn1.tableau[1][2].comp(new bid("-2")));
		Programm.edt(() -> w.tf.setText("x1+x9>=5"));
		Programm.klick(w, "Ok");
		assertEquals(0, pn1.tableau[1][0].comp(new bid("-1")));
		Programm.edt(() -> w.tf.setText("x1 + x2 <= 10"));
		Programm.klick(w, "Ok");
		assertFalse(w.isShowing());
		String t = pn1.outputArea.getText();
		// With row 1 replaced by x1+x2 <= 10 the optimum is x1 = 2/3, x2 = 28/3, x3 = 10/3. That
		// gives 2/3 + 28 + 100/3 = 62.
		assertTrue(t.contains("ZF-Wert = 62.0000"), t);
		assertTrue(t.matches("(?s).*x1 = +0\\.6667.*x2 = +9\\.3333.*x3 = +3\\.3333.*"), t);

		GraNamWin w2 = Programm.öffne(() -> pn1.nimm(0, 2, true), GraNamWin.class);
		// "Entf" asks for confirmation and removes row 2. The former row 3 moves up to index 2,
		// leaving three tableau rows.
		Nachfrage nf = Programm.öffne(knopf(w2, "Entf")::doClick, Nachfrage.class);
		Programm.klick(nf, "JA");
		assertEquals(3, pn1.tableau.length);
		assertEquals("x1 + x2 + 6x3 <= 30", pn1.gibZeile(2));
		assertEquals(0, pn1.removedRow);
	}

	@Test
	void simplexPhase1MinimumUndGleichung() throws Exception {
		seite(1);
		PPn1 pn1 = tb.PModul.pn1;
		// The >= row needs phase 1. The minimum of x1+2x2 uses all of x1's bound: x1 = 3, then x2
		// = 4-3 = 1, value 3+2 = 5.
		modell(2, "min x1+2x2", "x1+x2>=4", "x1<=3");
		String t = pn1.outputArea.getText();
		assertTrue(t.contains("ZF-Wert = 5.0000"), t);
		assertTrue(t.matches("(?s).*x1 = +3\\.0000.*x2 = +1\\.0000.*"), t);
		// With the equation x1+x2 = 3 and x2 <= 1, the maximum puts x2 = 1 and x1 = 2, value 2+2 =
		// 4.
		modell(2, "max x1+2x2", "x1+x2=3", "x2<=1");
		t = pn1.outputArea.getText();
		assertTrue(t.contains("ZF-Wert = 4.0000"), t);
		assertTrue(t.matches("(?s).*x1 = +2\\.0000.*x2 = +1\\.0000.*"), t);
	}

	@Test
	void simplexUnzulässigUndUnbeschränkt() throws Exception {
		seite(1);
		PPn1 pn1 = tb.PModul.pn1;
		// The two rows contradict each other, and the second model is unbounded along x1 = x2
		// growing.
		modell(2, "max x1+x2", "x1+x2<=2", "x1+x2>=3");
		assertTrue(pn1.outputArea.getText().contains("Es existiert keine"), pn1.outputArea.getText());
		modell(2, "max x1+x2", "x1-x2<=1");
		assertTrue(pn1.outputArea.getText().contains("Zielfunktion unbeschr\u00e4nkt"), pn1.outputArea.getText());
	}

	@Test
	void simplexDirekteingabeUndAnzahlen() throws Exception {
		seite(1);
		PPn1 pn1 = tb.PModul.pn1;
		SimplexTab st = pn1.tableView;
		simplexStandard();
		Programm.edt(() -> pn1.directCheck.setSelected(true));
		Programm.warte(() -> st.spanz > 0);
		// The point lies in the middle of data column 1 and table row 2. The hover check below
		// confirms that selectedX and selectedY match.
		int x = st.labelWidth + 16 + st.colWidth / 2, y = 11 + 2 * st.rowHeight + 13;
		Programm.edt(() -> maus(st, MouseEvent.MOUSE_MOVED, x, y, 0));
		assertEquals(1, st.selectedX);
		assertEquals(2, st.selectedY);
		Zahleneingabe z = Programm.öffne(() -> maus(st, MouseEvent.MOUSE_PRESSED, x, y, 1), Zahleneingabe.class);
		Point o = tb.getLocationOnScreen();
		// The keypad opens at a fixed offset from the Toolbox's screen origin, one column to the
		// right of the clicked cell.
		assertEquals(new Point(o.x + 240 + st.colWidth, o.y + 10 + 2 * st.rowHeight), z.getLocation());
		// The comma form "-3,5" is stored as -3.5.
		Programm.edt(() -> z.tf.setText("-3,5"));
		Programm.klick(z, "Ok");
		assertFalse(z.isShowing());
		assertEquals(0, pn1.tableau[2][1].comp(new bid("-3.5")));
		Programm.edt(() -> pn1.incrCheck.setSelected(true));
		// A right-button press as the X toolkit delivers it lowers the value by the increment.
		Programm.edt(() -> st.dispatchEvent(new MouseEvent(st, MouseEvent.MOUSE_PRESSED, 0,
				InputEvent.BUTTON3_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON3)));
		// In increment mode the cell loses the step shown in valueField, so the expected value is
		// computed from that field.
		assertEquals(0, pn1.tableau[2][1].comp(new bid("-3.5").minus(new bid(pn1.valueField.getText()))));

		Zahleneingabe v = Programm.öffne(pn1.variablesButton::doClick, Zahleneingabe.class);
		Programm.edt(() -> v.tf.setText("1"));
		Programm.klick(v, "Ok");
		// One variable is refused: the keypad clears its field and stays open.
		assertTrue(v.isShowing());
		assertEquals("", v.tf.getText());
		Programm.edt(() -> v.tf.setText("4"));
		Programm.klick(v, "Ok");
		assertFalse(v.isShowing());
		// After asking for 4 variables the rows have six columns.
		assertEquals(6, pn1.tableau[0].length);
		Zahleneingabe r = Programm.öffne(pn1.constraintsButton::doClick, Zahleneingabe.class);
		Programm.edt(() -> r.tf.setText("2"));
		Programm.klick(r, "Ok");
		// Two constraints give three tableau rows, counting the objective row.
		assertEquals(3, pn1.tableau.length);
	}

	@Test
	void simplexSpeichernUndLaden() throws Exception {
		seite(1);
		PPn1 pn1 = tb.PModul.pn1;
		modell(2, "max 2x1+x2", "x1+x2<=4");
		// The saved model is the 2-variable one. Loading must replace the standard model entered
		// after saving.
		File f = speichere("Modell.simp");
		simplexStandard();
		lade(f);
		// Loading completes asynchronously, so the test waits for the restored row count.
		Programm.warte(() -> pn1.tableau.length == 2);
		Programm.edt(() -> {});
		assertEquals("Modell", pn1.pronam.getText());
		assertEquals("max 2x1 + x2", pn1.gibZeile(0));
		assertTrue(pn1.outputArea.getText().contains("ZF-Wert = 8.0000"), pn1.outputArea.getText());
		// The name typed without its extension loads the same file under the same title.
		simplexStandard();
		// The name is given without ".simp", and the saved model still loads under the title
		// "Modell".
		lade(new File(f.getParentFile(), "Modell"));
		Programm.warte(() -> pn1.tableau.length == 2);
		assertEquals("Modell", pn1.pronam.getText());
	}

	// ---------------------------------------------------------------- CPM data, capacity heuristics

	@Test
	void cpmDatenFürDieHeuristiken() throws Exception {
		cpmBeispiel();
		PP4 p4 = tb.PModul.p4;
		// The project takes 7 periods, the longest chain A then C (3+4).
		assertEquals(7, p4.PD);
		// B can start at 1 at the latest (3-2) and has total float 1. The others are critical with
		// float 0.
		int[][] soll = {{0, 0, 3, 0}, {0, 1, 2, 1}, {3, 3, 7, 0}}; // FAZ, SAZ, FEZ, GP
		for (int i = 0; i < 3; i++) {
			Vorgang v = (Vorgang) p4.Tab.Vorgänge.elementAt(i);
			assertEquals(soll[i][0], v.FAZ);
			assertEquals(soll[i][1], v.SAZ);
			assertEquals(soll[i][2], v.FEZ);
			assertEquals(soll[i][3], v.GP);
		}
		assertEquals(1, ((Vorgang) p4.Tab.Vorgänge.elementAt(1)).FP);
		// The critical path the export writes: activities 1, 3 and events 1, 3, 4, each once.
		assertEquals("[0, 2]", p4.Tab.kritVo.toString());
		assertEquals("[3, 2, 0]", p4.Tab.kritEr.toString());
		p4.belegeTauscher_xyl_e();
		assertEquals(2, ((Tauscher) p4.TauschersE.elementAt(3)).yl);
		assertEquals(3, ((Tauscher) p4.TauschersE.elementAt(4)).yl);
		// With the deadline 8 every float grows by 1; B (float 2) is still not critical.
		Programm.tippe(p4.tf_lt, "8");
		assertEquals(2, ((Vorgang) p4.Tab.Vorgänge.elementAt(1)).GP);
		assertEquals("[0, 2]", p4.Tab.kritVo.toString());
		assertEquals("[3, 2, 0]", p4.Tab.kritEr.toString());
		// A cycle (A after C, C after A) is refused and the dialog stays open.
		DTF d = Programm.öffne(() -> new DTF(tb, (Vorgang) p4.Tab.Vorgänge.elementAt(0), 1, 1).setVisible(true), DTF.class);
		try {
			Programm.edt(() -> d.vorg.setText("3"));
			Programm.klick(d, "Ok");
			assertTrue(d.isShowing());
			assertEquals("ZYKLUS !", d.lo21.getText().trim());
		} finally {
			Programm.klick(d, "Abbruch");
		}
		// Cancelling leaves A without predecessors, shown as "-".
		assertEquals("-", ((Vorgang) p4.Tab.Vorgänge.elementAt(0)).Vorgs);
		// Predecessor lists may have blanks after the commas, in the dialog and in the exchange matrix.
		DTF d2 = Programm.öffne(() -> new DTF(tb, (Vorgang) p4.Tab.Vorgänge.elementAt(2), 3, 3).setVisible(true), DTF.class);
		Programm.edt(() -> d2.vorg.setText("1, 2"));
		Programm.klick(d2, "Ok");
		assertFalse(d2.isShowing());
		Object[][] om = tb.omat;
		try {
			// The imported matrix changes C's duration to 5, so the project now takes 3+5 = 8
			// periods.
			tb.omat = new Object[][] {{"A", "", "3", "2"}, {"B", "", "2", "2"}, {"C", "1, 2", "5", "1"}};
			Programm.wähle(tb.pMenüs, "Datenimport aus AM");
			Importeur im = Programm.fenster(Importeur.class);
			Programm.finde(im, JCheckBox.class, c -> c.getText().startsWith(" Namen + Zahlendaten")).setSelected(true);
			Programm.klick(im, "Ok");
			assertEquals(5, ((Vorgang) p4.Tab.Vorgänge.elementAt(2)).d);
			assertEquals(8, p4.PD);
		} finally {
			// The shared matrix is put back even if an assertion fails.
			tb.omat = om;
		}
	}

	@Test
	void bemHeuristikBeispiel() throws Exception {
		cpmBeispiel();
		seite(41);
		PPn41 b = tb.PModul.pn41;
		Programm.klick(b, "CPM");
		// With capacity 3, A and B together need 4 units, so B waits for A. B runs 3 to 5, C runs
		// 5 to 9, and the project takes 9 periods.
		Programm.tippe(b.tf_Kap, "3");
		String t = b.ta.getText();
		assertTrue(t.contains("Projektdauer = 9"), t);
		assertTrue(t.contains("Vorgang Nr.2 \"B\" :\n    beginnt in t=3 und endet in t=5"), t);
		assertTrue(t.contains("Vorgang Nr.3 \"C\" :\n    beginnt in t=5 und endet in t=9"), t);
		Programm.edt(b.Anfa::doClick);
		Programm.edt(b.Svor::doClick);
		t = b.ta.getText();
		assertTrue(t.contains("Verschiebe 2 gem\u00e4\u00df Regel 2"), t);
		assertTrue(t.contains("neue Projektdauer = 8"), t);
		// A negative capacity is rejected, and the field and Kap keep 3.
		Programm.tippe(b.tf_Kap, "-1");
		assertEquals("3", b.tf_Kap.getText());
		assertEquals(3, b.Kap);
		// A loaded file computes with its own capacity, not the one in the field.
		File f = speichere("Netz.krhd");
		// With capacity 4, A and B fit side by side, and the duration falls back to the CPM value
		// 7.
		Programm.tippe(b.tf_Kap, "4");
		assertTrue(b.ta.getText().contains("Projektdauer = 7"), b.ta.getText());
		// Loading the file saved with capacity 3 restores that capacity into Kap and the field,
		// and the result goes back to 9.
		lade(f);
		Programm.warte(() -> b.Kap == 3);
		assertEquals("3", b.tf_Kap.getText());
		assertTrue(b.ta.getText().contains("Projektdauer = 9"), b.ta.getText());
	}

	@Test
	void bemRegelnÄndern() throws Exception {
		cpmBeispiel();
		seite(41);
		PPn41 b = tb.PModul.pn41;
		// The rule lists are saved because PR_Fenster changes them on the shared page. The finally
		// block puts them back.
		java.util.Vector aR = b.aRegeln, iR = b.iRegeln;
		try {
			Programm.klick(b, "CPM");
			Programm.tippe(b.tf_Kap, "3");
			PR_Fenster w = Programm.öffne(b.regeln::doClick, PR_Fenster.class);
			Programm.edt(() -> w.activeList.setSelectedIndex(1));
			// Moves the rule at index 1 out of the active list, leaving four active rules in the
			// order shown below.
			Programm.edt(w.rightButton::doClick);
			Programm.klick(w, "Ok");
			assertEquals("[ 1. Start in t1,  2. Kap.-Bedarf  (min),  3. Zeitdauer  (max),  4. Index (=Nr.)  (max)]",
					b.aRegeln.toString());
			String t = b.ta.getText();
			// Under the new rules B is planned first (0 to 2), then A runs 2 to 5 and C 5 to 9, so
			// the project still takes 9 periods.
			assertTrue(t.contains("Vorgang Nr.1 \"A\" :\n    beginnt in t=2 und endet in t=5"), t);
			assertTrue(t.contains("Projektdauer = 9"), t);
			Programm.edt(b.Anfa::doClick);
			Programm.edt(b.Svor::doClick);
			assertTrue(b.ta.getText().contains("Verschiebe 1 gem\u00e4\u00df Regel 3: max. Dauer"), b.ta.getText());
		} finally {
			b.aRegeln = aR;
			b.iRegeln = iR;
		}
	}

	@Test
	void bemOhneCpmDaten() throws Exception {
		// cpm() with no arguments only clears the network, so the heuristic has no data and
		// reports that.
		cpm();
		seite(41);
		PPn41 b = tb.PModul.pn41;
		Meldung m = Programm.öffne(b.CPM::doClick, Meldung.class);
		assertEquals(" Zuvor bitte Daten auf der Seite \"Durchlaufterminierung\" eingeben. ", m.s);
		Programm.klick(m, "OK");
	}

	@Test
	void nivellierungBeispiel() throws Exception {
		cpmBeispiel();
		seite(42);
		PPn41 n = tb.PModul.pn42;
		Programm.klick(n, "CPM");
		// The computation finishes later, so the test waits for the final state in the text area.
		Programm.warte(() -> n.ta.getText().contains("Endzustand"));
		// The deadline field starts at the CPM duration 7.
		assertEquals("7", n.tf_lt.getText());
		// Gives the diagrams time to be rebuilt before their scales are read.
		Thread.sleep(300);
		Programm.edt(() -> {});
		// The charts show the whole horizon and all three activities.
		assertEquals(7, (int) n.B_Dia.xsp);
		assertEquals(3, (int) n.G_Dia.ysp);
		Programm.tippe(n.tf_lt, "9");
		// With deadline 9, B starts at 0 and A is delayed to 2, so the two no longer overlap.
		Programm.warte(() -> n.ta.getText().contains("\"A\" (1,3):\n    beginnt in t=2 und endet in t=5"));
		String t = n.ta.getText();
		assertTrue(t.contains("\"B\" (1,2):\n    beginnt in t=0 und endet in t=2"), t);
		assertTrue(t.contains("\"C\" (3,4):\n    beginnt in t=5 und endet in t=9"), t);
		assertEquals(24, n.gibZF()[0]);
		Thread.sleep(300);
		Programm.edt(() -> {});
		assertEquals(9, (int) n.B_Dia.xsp);
		assertEquals(3, (int) n.G_Dia.ysp);
		// Termin below the CPM duration is raised to it.
		Programm.tippe(n.tf_lt, "5");
		assertEquals("7", n.tf_lt.getText());
	}

	// ---------------------------------------------------------------- Dixon-Silver

	/** One product (a, R, c) with the given demands and capacity cap in every period of six. */
	private PP8_Dix dixon(String a, String r, String c, int[] bedarf, String cap) throws Exception {
		// Existing products are deleted first because the page keeps its data across tests.
		// puste(6) then sets up six periods.
		seite(24);
		PP8_Dix p8 = tb.PModul.p8;
		if (p8.n > 0) {
			Nachfrage nf = Programm.öffne(p8.del::doClick, Nachfrage.class);
			Programm.klick(nf, "JA");
		}
		Programm.edt(() -> p8.puste(6));
		DixDatF d = Programm.öffne(() -> new DixDatF(p8, 1).setVisible(true), DixDatF.class);
		Programm.edt(() -> {
			d.name.setText("P1");
			d.ta_car.setText(a);
			d.tfR_car.setText(r);
			d.tfc_car.setText(c);
		});
		Programm.klick(d, "Ok");
		assertEquals(1, p8.n);
		// per and w are copies of the loop values, because the lambda cannot capture t while t
		// still changes.
		for (int t = 1; t <= bedarf.length; t++) {
			int per = t, w = bedarf[t - 1];
			Zahleneingabe z = Programm.öffne(() -> new Zahleneingabe(tb, "Bedarf", 35, 0, 99999, true, 1, per).setVisible(true),
					Zahleneingabe.class);
			Programm.edt(() -> z.tf.setText("" + w));
			Programm.klick(z, "Ok");
		}
		KapDatF k = Programm.öffne(() -> new KapDatF(p8).setVisible(true), KapDatF.class);
		Programm.edt(() -> k.kap.setText(cap));
		Programm.klick(k, "Ok");
		return p8;
	}

	@Test
	void dixonSilverBeispiel() throws Exception {
		PP8_Dix p8 = dixon("1", "100", "1", new int[] {10, 10}, "100");
		// Texte2 shows demand / lot. With enough capacity, period 2's 10 units are produced early,
		// so period 1 makes 20 and period 2 makes nothing.
		assertEquals("10 / 20", p8.Texte2[1][1]);
		assertEquals("10 / 0", p8.Texte2[1][2]);
		assertEquals("100", p8.kotab.Texte[1][0]);
		assertEquals("10", p8.kotab.Texte[1][1]);
		assertEquals("110", p8.kotab.Texte[1][2]);
		String t = p8.ta.getText();
		assertTrue(t.contains("delta=10  (SM(1)=100, SM(2)=55) -> P=4.5"), t);
		assertTrue(t.contains("Vorziehen von Produkt 1, x steigt auf 20"), t);

		// A double click on the text area opens a larger window titled "Schrittfolge" with the
		// same text.
		tadia td = Programm.öffne(() -> maus(p8.ta, MouseEvent.MOUSE_CLICKED, 5, 5, 2), tadia.class);
		assertEquals("Schrittfolge", td.getTitle());
		javax.swing.JTextArea gross = Programm.finde(td, javax.swing.JTextArea.class, x -> true);
		assertEquals(t, gross.getText());
		Programm.klick(td, "Schlie\u00dfen");
		assertFalse(td.isShowing());

		KapDatF k0 = Programm.öffne(() -> new KapDatF(p8).setVisible(true), KapDatF.class);
		// A capacity of 0 cannot hold any demand and gives the capacity overrun message.
		Programm.edt(() -> k0.kap.setText("0"));
		Programm.klick(k0, "Ok");
		assertTrue(p8.ta.getText().contains("\u00dcberschreitung der Gesamtkapazit\u00e4t!"), p8.ta.getText());
	}

	@Test
	void dixonSilverSchrittC() throws Exception {
		// With capacity 10, period 2's demand of 15 does not fit. Step C moves 5 units into period
		// 1, so both periods produce 10.
		PP8_Dix p8 = dixon("1", "100", "1", new int[] {5, 15}, "10");
		String t = p8.ta.getText();
		assertTrue(t.contains("Pr 1: Folgelos in t=2 zu gro\u00df (15x1>5)"), t);
		assertTrue(t.contains("Schritt C notwendig!"), t);
		assertEquals("5 / 10", p8.Texte2[1][1]);
		assertEquals("15 / 10", p8.Texte2[1][2]);
		assertEquals("200", p8.kotab.Texte[1][0]);
		assertEquals("5", p8.kotab.Texte[1][1]);
		assertEquals("205", p8.kotab.Texte[1][2]);
	}

	// ---------------------------------------------------------------- paging, lot sizes

	@Test
	void seitenBlätternMitStrgBild() throws Exception {
		Programm.edt(() -> {
			tb.wechselzuP();
			tb.PModul.sel(0, "");
		});
		// Ctrl+PageDown from the overview opens the first page. The second press goes to the next
		// page.
		taste(KeyEvent.VK_PAGE_DOWN);
		assertEquals(1, tb.PModul.status);
		assertEquals(201, tb.anzeige);
		taste(KeyEvent.VK_PAGE_DOWN);
		assertEquals(21, tb.PModul.status);
		taste(KeyEvent.VK_PAGE_UP);
		assertEquals(1, tb.PModul.status);
		// A second PageUp on the first page stays there.
		taste(KeyEvent.VK_PAGE_UP);
		assertEquals(1, tb.PModul.status);
		seite(53);
		// On page 53 PageDown changes nothing.
		taste(KeyEvent.VK_PAGE_DOWN);
		assertEquals(53, tb.PModul.status);
	}

	@Test
	void dynamischeLosgrößen() throws Exception {
		seite(23);
		PP3 p3 = tb.PModul.p3;
		// Sets the setup cost to 50 and the holding cost to 1, each applied through its own action
		// event.
		Programm.edt(() -> {
			p3.ein_cb.setText("50");
			p3.ein_cb.postActionEvent();
			p3.ein_cl.setText("1");
			p3.ein_cl.postActionEvent();
		});
		TabPanel tp = p3.tp;
		Programm.warte(() -> tp.tabda);
		int[] bedarf = {10, 20, 30, 40};
		// All 13 periods are filled, the first four with 10, 20, 30, 40 and the rest with 0.
		for (int t = 1; t <= 13; t++) {
			int w = t <= 4 ? bedarf[t - 1] : 0;
			// x is the middle of period t's column, 5 pixels in from the table's left edge, and y
			// is the middle between y1 and y2.
			int x = 5 + (t - 1) * tp.sw + tp.sw / 2, y = (tp.y1 + tp.y2) / 2;
			Programm.edt(() -> maus(tp, MouseEvent.MOUSE_MOVED, x, y, 0));
			Zahleneingabe z = Programm.öffne(() -> maus(tp, MouseEvent.MOUSE_PRESSED, x, y, 1), Zahleneingabe.class);
			// The keypad opens beside the clicked period of this table.
			assertEquals(Math.min(tb.getLocationOnScreen().x + 180 + t * tp.sw, tb.sw - 225), z.getX());
			Programm.edt(() -> z.tf.setText("" + w));
			Programm.klick(z, "Ok");
		}
		// 160 = two setups of 50, plus 20 units held one period from period 1 to 2, plus 40 held
		// from period 3 to 4. This matches the lots 30 = 10+20 and 70 = 30+40 asserted below.
		assertEquals("Kosten: 160.0", p3.la22.getText());
		assertEquals("Kosten: 180.0", p3.la32.getText());
		assertEquals(30, p3.aktmatrix[1][1]);
		assertEquals(70, p3.aktmatrix[1][3]);
	}

	@Test
	void potBeispiel() throws Exception {
		seite(22);
		PP2 p2 = tb.PModul.p2;
		// Existing products are deleted first, with "JA" confirming the delete.
		if (p2.Tabelle.Produkte.size() > 0) {
			Nachfrage nf = Programm.öffne(p2.del::doClick, Nachfrage.class);
			Programm.klick(nf, "JA");
		}
		String[][] pr = {{"P1", "100", "200", "50", "1"}, {"P2", "50", "100", "100", "1"}};
		for (int i = 0; i < 2; i++) {
			int idx = i;
			Potwin w = Programm.öffne(() -> new Potwin(tb, new PotPr(), idx + 1, idx).setVisible(true), Potwin.class);
			Programm.edt(() -> {
				w.name.setText(pr[idx][0]);
				w.bedarf.setText(pr[idx][1]);
				// The rate is first set equal to the demand, which is refused. The product count
				// stays at idx, and only the correct rate then closes the dialog.
				w.rate.setText(pr[idx][1]);
				w.setupCost.setText(pr[idx][3]);
				w.lager.setText(pr[idx][4]);
			});
			// A production rate not above the demand is refused.
			Programm.klick(w, "Ok");
			assertTrue(w.isShowing());
			assertEquals(idx, p2.Tabelle.Produkte.size());
			Programm.edt(() -> w.rate.setText(pr[idx][2]));
			Programm.klick(w, "Ok");
			assertFalse(w.isShowing());
		}
		// The labels pad their values with spaces, so runs of blanks are collapsed before
		// comparing.
		assertEquals("A = 25.0", p2.la_A.getText().trim().replaceAll(" +", " "));
		assertEquals("R = 200.0", p2.la_R.getText().trim().replaceAll(" +", " "));
		assertEquals("T(POT) = 2.0", p2.la_TP.getText().trim().replaceAll(" +", " "));
		assertEquals("K(POT) = 150.0", p2.la_KP.getText().trim().replaceAll(" +", " "));
		assertEquals("T(ex) = 2.83", p2.la_TO.getText().trim().replaceAll(" +", " "));
		assertEquals("K(ex) = 141.42", p2.la_KO.getText().trim().replaceAll(" +", " "));
	}
}
