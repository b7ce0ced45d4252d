/*
 * Drives the module-B pages of the Toolbox from Programm.tb() through its Swing components and
 * checks the results each page computes. Each test selects a page with seite, sets inputs on the
 * event thread, and reads back labels, fields and matrices. Actions that open a modal dialog or
 * message start through Programm.später, and the test then waits for that window or message text.
 * Several tests end by setting their inputs back to helper defaults such as eoqVorgaben and
 * stochVorgaben, so later tests find the page as before. Graph tests install a temporary graph in
 * module D and restore the old one afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.FocusManager;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** Module B: EOQ, stochastic inventory, forecasts, DSV, ABC, dynamic lots, seasons, GBM, QA, paging. */
class BModulTest {
	/**
	 * The module-B panel and every page used below are reached through this Toolbox.
	 */
	Toolbox tb = Programm.tb();
	BPanel b = tb.BModul;

	/**
	 * Switches to module B and selects page s in one event-thread step. The pages used here are -1
	 * overview, 0 ABC, 1 total requirements, 2 DSV, 5 stochastic, 6 QA, 31 forecasts, 32 seasons,
	 * 41 EOQ and 42 dynamic lots.
	 */
	void seite(int s) throws Exception {
		Programm.edt(() -> {
			tb.wechselzuB();
			b.sel(s, "");
		});
	}

	/** Clicks the button later, for buttons that open a modal dialog. */
	void späterKlick(Container c, String s) {
		// The button is matched by its trimmed text. doClick is queued, which leaves the test
		// thread free to wait for the dialog or message the click opens.
		AbstractButton k = Programm.finde(c, AbstractButton.class, x -> s.equals(x.getText().trim()));
		Programm.später(k::doClick);
	}

	String text(GregorLabel l) {
		return l.getText().trim();
	}

	// ---------------------------------------------------------------- EOQ

	void eoqVorgaben(BP41 p) throws Exception {
		// Defaults are D=160, K=180, h=1, shortage cost 0 and variable cost 1. The EOQ numbers
		// asserted below follow from them.
		Programm.tippe(p.demandInput, "160");
		Programm.tippe(p.fixedCostInput, "180");
		Programm.tippe(p.holdingCostInput, "1");
		Programm.tippe(p.shortageCostInput, "0");
		Programm.tippe(p.variableCostInput, "1");
	}

	@Test
	void eoqOhneUndMitFehlmengen() throws Exception {
		seite(41);
		BP41 p = b.eoqPanel;
		eoqVorgaben(p);
		// Worked: Q = sqrt(2·160·180/1) = 240 and cycle 240/160 = 1.5. The cost without variable
		// cost is sqrt(2·160·180·1) = 240, and adding 160·1 gives 400.
		assertEquals("240.00", text(p.orderQuantityValue));
		assertEquals("240.00", text(p.maxStockValue));
		assertEquals("1.50", text(p.cyclePeriodValue));
		assertEquals("240.00", text(p.costWithoutVcValue));
		assertEquals("400.00", text(p.costWithVcValue));
		// With shortage cost 0 the shortage variant shows "-" in its value and in the empty-period
		// label.
		assertEquals("-", text(p.orderQuantityShortageValue));
		assertEquals(", davon leer (T\")  -", p.emptyPeriodLabel.getText());

		Programm.tippe(p.shortageCostInput, "3");
		// With p=3, Q = 240·sqrt(4/3) = 277.13 and max stock is 240·sqrt(3/4) = 207.85. Shortage
		// is 277.13−207.85 = 69.28, period 277.13/160 = 1.73 and empty part 69.28/160 = 0.43. Cost
		// 207.85 plus 160 gives 367.85.
		assertEquals("277.13", text(p.orderQuantityShortageValue));
		assertEquals("207.85", text(p.maxStockShortageValue));
		assertEquals("; Fehlmenge (s)  69.28", p.shortageLabel.getText());
		assertEquals("1.73", text(p.shortagePeriodValue));
		assertEquals(", davon leer (T\")  0.43", p.emptyPeriodLabel.getText());
		assertEquals("207.85", text(p.shortageTotalCostValue));
		assertEquals("367.85", text(p.costWithVcShortageValue));
		// The order quantity without shortage stays at 240 whatever the shortage cost.
		assertEquals("240.00", text(p.orderQuantityValue));
		Programm.tippe(p.shortageCostInput, "0");
	}

	@Test
	void eoqEingabeprüfung() throws Exception {
		seite(41);
		BP41 p = b.eoqPanel;
		eoqVorgaben(p);
		// each refused value is put right before the next field, as the page pulls the focus back
		Programm.tippe(p.demandInput, "-5");
		// Negative, non-numeric, above-1e6 and zero inputs are each refused, so Q stays 240 after
		// every one of them.
		assertEquals("240.00", text(p.orderQuantityValue));
		Programm.tippe(p.demandInput, "160");
		Programm.tippe(p.fixedCostInput, "abc");
		assertEquals("240.00", text(p.orderQuantityValue));
		Programm.tippe(p.fixedCostInput, "180");
		Programm.tippe(p.holdingCostInput, "1000001");
		assertEquals("240.00", text(p.orderQuantityValue));
		Programm.tippe(p.holdingCostInput, "0");
		assertEquals("240.00", text(p.orderQuantityValue));
		// decimal comma and leading zeros are read
		Programm.tippe(p.holdingCostInput, "01,5");
		assertEquals("1.50", p.holdingCostInput.getText());
		// With h = 1.5, sqrt(2·160·180/1.5) = sqrt(38400) = 195.96, and the field is rewritten
		// with two decimals.
		assertEquals("195.96", text(p.orderQuantityValue));
		eoqVorgaben(p);
	}

	// ---------------------------------------------------------------- stochastic inventory

	void setze5(JTextField f, String s) throws Exception {
		// nimmZahlen is handed the field in the same event-thread step as setText, so the page
		// takes the new value at once without any focus change.
		Programm.edt(() -> {
			f.setText(s);
			b.stochasticPanel.nimmZahlen(f);
		});
	}

	void stochVorgaben(BP5 p) throws Exception {
		// Alpha is made the active kind before the values are set.
		if (!p.cba.isSelected()) Programm.edt(p.cba::doClick);
		setze5(p.ein_SG, "98");
		setze5(p.fixedCostInput, "50");
		setze5(p.holdingCostInput, "1");
		setze5(p.demandInput, "100");
		setze5(p.ein_L, "2");
		setze5(p.ein_sigma, "12.5");
	}

	/**
	 * The eight result labels are read in a fixed order, four l_sq labels then four l_st labels,
	 * for one joined comparison.
	 */
	String[] politik(BP5 p) {
		return new String[] {text(p.l_sqq), text(p.l_sqk), text(p.l_sqsb), text(p.l_sqs),
				text(p.l_stt), text(p.l_stk), text(p.l_stsb), text(p.l_sts)};
	}

	@Test
	void stochastischAlphaUndBeta() throws Exception {
		seite(5);
		BP5 p = b.stochasticPanel;
		stochVorgaben(p);
		// With Alpha 98 %, Q = sqrt(2·100·50/1) = 100 and k = 2.05. Safety stock is
		// 2.05·12.5·sqrt(2) = 36.24, so the reorder point is 100·2+36.24 = 236.24. The second four
		// use period 1.0, 2.05·12.5·sqrt(3) = 44.38, and 300+44.38 = 344.38. The replace call
		// removes padding after "=".
		assertEquals("= 100.0|= 2.05|= 36.24|= 236.24|= 1.0|= 2.05|= 44.38|= 344.38",
				String.join("|", politik(p)).replace("=   ", "= "));
		Programm.edt(p.cbb::doClick);
		// Beta keeps Q and the period but lowers the factors. 0.83·17.68 = 14.67 and 0.95·21.65 =
		// 20.57 are the new safety stocks.
		assertEquals("= 100.0|= 0.83|= 14.67|= 214.67|= 1.0|= 0.95|= 20.57|= 320.57",
				String.join("|", politik(p)).replace("=   ", "= "));
		Programm.edt(p.cba::doClick);
	}

	@Test
	void stochastischWertebereiche() throws Exception {
		seite(5);
		BP5 p = b.stochasticPanel;
		stochVorgaben(p);
		// letters and 0 are refused, the service level is clamped
		setze5(p.demandInput, "abc");
		// Both inputs are refused, so Q stays 100 from D=100.
		setze5(p.demandInput, "0");
		assertEquals("= 100.0", text(p.l_sqq).replace("=   ", "= "));
		setze5(p.demandInput, "100");
		setze5(p.ein_SG, "120");
		// 120 is clamped to 99.99 rather than refused.
		assertEquals("99.99", p.ein_SG.getText());
		setze5(p.ein_SG, "98");
		// Beta: a huge sigma runs off the table, a tiny one gives k = 0
		Programm.edt(p.cbb::doClick);
		// nimmZahlen runs later because the range message is modal. The old sigma 12.5 is kept and
		// k stays 0.83.
		Programm.später(() -> {
			p.ein_sigma.setText("1000000");
			p.nimmZahlen(p.ein_sigma);
		});
		assertEquals("Wertebereich überschritten, alten Wert verwendet.", Programm.meldung());
		assertEquals("12.5", p.ein_sigma.getText());
		assertEquals("= 0.83", text(p.l_sqk).replace("=   ", "= "));
		Programm.später(() -> {
			p.ein_sigma.setText("0.01");
			p.nimmZahlen(p.ein_sigma);
		});
		assertEquals("Wertebereich unterschritten, k=0 verwendet.", Programm.meldung());
		// A tiny sigma is accepted with k set to 0.
		assertEquals("= 0.0", text(p.l_sqk).replace("=   ", "= "));
		// switching to Alpha and back while sigma is tiny is accepted
		Programm.edt(p.cba::doClick);
		setze5(p.ein_sigma, "1000000");
		// A sigma of 1e6 is taken under Alpha, but the switch to Beta is refused and the page
		// returns to Alpha while keeping the large sigma.
		Programm.später(p.cbb::doClick);
		assertEquals("Wertebereich überschritten, alte Art verwendet.", Programm.meldung());
		// Polls until the refused switch has been undone on the event thread.
		Programm.warte(() -> p.cba.isSelected() && p.alpha && !p.cbb.isSelected());
		assertEquals("1000000.0", p.ein_sigma.getText());
		assertEquals("= 2.05", text(p.l_sqk).replace("=   ", "= "));
		stochVorgaben(p);
	}

	@Test
	void stochastischSpeichernUndLaden() throws Exception {
		// A fresh temporary directory means no Lager_1 file exists yet, so the first save cannot
		// raise the overwrite question.
		File f = new File(Files.createTempDirectory("BModul").toFile(), "Lager_1.lpdn");
		seite(5);
		BP5 p = b.stochasticPanel;
		stochVorgaben(p);
		setze5(p.demandInput, "200");
		Programm.edt(p.cbb::doClick);
		Programm.wähle(tb.bMenüs, "Daten speichern...", true);
		Programm.datei(f);
		assertTrue(f.length() > 0);
		// The defaults overwrite the page, giving the load something to restore.
		stochVorgaben(p);
		Programm.wähle(tb.bMenüs, "Daten laden...", true);
		Programm.datei(f);
		assertEquals("200.0", p.demandInput.getText());
		assertTrue(p.cbb.isSelected());
		// The quantity is recomputed after loading: sqrt(2·200·50/1) = 141.42.
		assertEquals("= 141.42", text(p.l_sqq).replace("=   ", "= "));
		assertEquals("Lager_1", p.pronam.getText());
		// the name without its ending finds the file too
		Programm.wähle(tb.bMenüs, "Daten laden...", true);
		Programm.datei(new File(f.getParentFile(), "Lager_1"));
		assertEquals("Lager_1", p.pronam.getText());
		// an EOQ file is not stochastic data
		File eoq = new File(f.getParentFile(), "x.eoqd");
		seite(41);
		// With page 41 active, schreibe writes EOQ data. Loading it on page 5 fails with a
		// message, and demand 200 remains.
		Programm.edt(() -> b.schreibe(eoq, false, 0));
		seite(5);
		Programm.später(() -> b.lade(eoq, 0));
		assertEquals("Fehler beim Laden, vermutlich falsches Format.", Programm.meldung());
		assertEquals("200.0", p.demandInput.getText());
		// nor is this page's file DSV data, though it ends in .dsvt
		File dsv = new File(f.getParentFile(), "x.dsvt");
		Programm.edt(() -> b.schreibe(dsv, false, 0));
		seite(2);
		Programm.später(() -> b.lade(dsv, 0));
		assertEquals("Fehler beim Laden, vermutlich falsches Format.", Programm.meldung());
		seite(5);
		// saving onto an existing file asks first
		setze5(p.demandInput, "300");
		Programm.wähle(tb.bMenüs, "Daten speichern...", true);
		Programm.datei(f);
		// The overwrite question is a Nachfrage window. JA lets the save go ahead, shown by 300
		// coming back on load.
		Nachfrage n = Programm.fenster(Nachfrage.class);
		Programm.klick(n, "JA");
		setze5(p.demandInput, "100");
		Programm.wähle(tb.bMenüs, "Daten laden...", true);
		Programm.datei(f);
		assertEquals("300.0", p.demandInput.getText());
		stochVorgaben(p);
	}

	@Test
	void speichernAufDerÜbersicht() throws Exception {
		seite(-1);
		Programm.wähle(tb.bMenüs, "Daten speichern...", true);
		// The overview has no page selected, so saving is refused.
		assertEquals("Bitte erst ein Verfahren wählen.", Programm.meldung());
	}

	// ---------------------------------------------------------------- paging

	/** Ctrl+key, then Ctrl is let go (the focus manager keeps the Ctrl state for module D). */
	void taste(int code) throws Exception {
		Programm.edt(() -> {
			// The key event is sent through the current focus manager to tb's focus owner, like a
			// real key stroke.
			FocusManager.getCurrentManager().processKeyEvent(tb.getFocusOwner(),
					new KeyEvent(tb, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, code, KeyEvent.CHAR_UNDEFINED));
			FocusManager.getCurrentManager().processKeyEvent(tb.getFocusOwner(),
					new KeyEvent(tb, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED));
		});
		Thread.sleep(400);
	}

	@Test
	void blätternMitStrgBild() throws Exception {
		seite(-1);
		taste(KeyEvent.VK_PAGE_UP);
		// Page up on the overview stays at -1. Page down enters page 0, where tb.anzeige reads
		// 100; on page 5 it reads 105.
		assertEquals(-1, b.status);
		taste(KeyEvent.VK_PAGE_DOWN);
		assertEquals(0, b.status);
		assertEquals(100, tb.anzeige);
		taste(KeyEvent.VK_PAGE_UP);
		// Page 0 does not page back up to the overview.
		assertEquals(0, b.status);
		taste(KeyEvent.VK_PAGE_DOWN);
		taste(KeyEvent.VK_PAGE_DOWN);
		assertEquals(2, b.status);
		seite(6);
		taste(KeyEvent.VK_PAGE_DOWN);
		// Page 6 does not page further down.
		assertEquals(6, b.status);
		taste(KeyEvent.VK_PAGE_UP);
		assertEquals(5, b.status);
		assertEquals(105, tb.anzeige);
	}

	// ---------------------------------------------------------------- ABC

	/** Fills and confirms the product dialog of the "( neues Material )" row. */
	void material(String name, String preis, String menge) throws Exception {
		Programm.edt(() -> {
			Pr_Tab t = b.abcPanel.Tabelle;
			int i = t.Produkte.size() - 1;
			// The dialog gets the last product, the new-material row, with number i + 1 and index
			// i. ok adds a product only when its inputs are accepted.
			BwinABC1 d = new BwinABC1(tb, (Produkt) t.Produkte.elementAt(i), i + 1, i);
			d.name.setText(name);
			d.preis.setText(preis);
			d.anzahl.setText(menge);
			d.ok.doClick();
		});
	}

	String zeile(Produkt p) {
		// to is price times amount in these examples. kumu and kuma are cumulative shares of value
		// and of item count. g runs 1 to 3 and indexes "ABC".
		return p.name + " " + p.to + " " + p.kumu + " " + p.kuma + " " + "ABC".charAt(p.g - 1);
	}

	void abcBeispiel() throws Exception {
		seite(0);
		// The list is cleared with confirmation, then products worth 50, 150, 500 and 300 are
		// added, for a total of 1000.
		späterKlick(b.abcPanel, "Produkte löschen");
		Programm.klick(Programm.fenster(Nachfrage.class), "JA");
		material("D", "1", "50");
		material("C", "1", "150");
		material("A", "10", "50");
		material("B", "5", "60");
	}

	void grenzen(String g, boolean nachUmsatz, String tol) throws Exception {
		Programm.edt(() -> {
			BwinABC2 d = new BwinABC2(tb);
			d.tf.setText(g);
			d.tol.setText(tol);
			(nachUmsatz ? d.to : d.pos).setSelected(true);
			d.ok.doClick();
		});
	}

	@Test
	void abcAnalyse() throws Exception {
		abcBeispiel();
		grenzen("50-80", true, "0");
		Object[] r = b.abcPanel.Tabelle.aktar;
		assertEquals(5, r.length);
		// Sorted by value, A reaches 50 %, B 80 %, C 95 % and D 100 %, while item shares rise by
		// 25 each. Borders 50-80 therefore give A, B, C, C.
		assertEquals("A 500.0 50.0 25.0 A", zeile((Produkt) r[0]));
		assertEquals("B 300.0 80.0 50.0 B", zeile((Produkt) r[1]));
		assertEquals("C 150.0 95.0 75.0 C", zeile((Produkt) r[2]));
		assertEquals("D 50.0 100.0 100.0 C", zeile((Produkt) r[3]));
		assertEquals(0.5f, b.abcPanel.bild.gini);
	}

	@Test
	void abcGrenzenUndEingabefehler() throws Exception {
		abcBeispiel();
		// a price or quantity that is not a number adds nothing
		material("E", "abc", "5");
		// A fractional amount is refused like a non-number, so the list keeps four products plus
		// the new-material row.
		material("E", "5", "1.5");
		assertEquals(5, b.abcPanel.Tabelle.Produkte.size());
		// borders must rise
		grenzen("80-50", true, "0");
		// Falling borders are refused, and the lower border stays 50.
		assertEquals(50, b.abcPanel.Tabelle.grenzen[0]);
		// borders on the item count: 25 % and 50 % stay in A
		grenzen("50-80", false, "0");
		Object[] r = b.abcPanel.Tabelle.aktar;
		assertEquals("AABC", "" + "ABC".charAt(((Produkt) r[0]).g - 1) + "ABC".charAt(((Produkt) r[1]).g - 1)
				+ "ABC".charAt(((Produkt) r[2]).g - 1) + "ABC".charAt(((Produkt) r[3]).g - 1));
		// one large product passes both borders at once
		grenzen("10-20", true, "0");
		r = b.abcPanel.Tabelle.aktar;
		// At 10-20, A's 50 % is above both borders, yet it keeps class A while B already falls
		// into C.
		assertEquals(1, ((Produkt) r[0]).g);
		assertEquals(3, ((Produkt) r[1]).g);
		// leading zeros are read as decimal
		grenzen("040-070", true, "010");
		assertEquals("40 70 10", b.abcPanel.Tabelle.grenzen[0] + " " + b.abcPanel.Tabelle.grenzen[1] + " " + b.abcPanel.Tabelle.tol);
		grenzen("50-80", true, "0");
		// prices alone only update existing products, so an empty list stays empty
		späterKlick(b.abcPanel, "Produkte löschen");
		Programm.klick(Programm.fenster(Nachfrage.class), "JA");
		tb.omat = new Object[][] {{"5"}, {"6"}};
		Programm.wähle(tb.bMenüs, "Datenimport aus AM");
		Importeur im = Programm.fenster(Importeur.class);
		Programm.finde(im, JCheckBox.class, c -> c.getText().startsWith(" Preise (")).setSelected(true);
		Programm.klick(im, "Ok");
		Programm.klick(Programm.fenster(ImExFrage.class), "Ja");
		assertEquals(1, b.abcPanel.Tabelle.Produkte.size());
		// The single remaining entry has value -1.
		assertEquals(-1f, ((Produkt) b.abcPanel.Tabelle.Produkte.elementAt(0)).to);
	}

	// ---------------------------------------------------------------- forecasts

	BP31 prognoseDaten(float... v) throws Exception {
		seite(31);
		BP31 p = b.forecastPanel;
		// Every method is removed with delV(1), memory slot 1 is chosen, and value i is entered as
		// period i + 1. No arguments leaves the series empty.
		Programm.edt(() -> {
			while (p.Verfahren.size() > 0) p.delV(1);
			p.mem = 1;
			p.anzmem();
			for (int i = 0; i < v.length; i++) p.gibVW(v[i], i + 1);
		});
		return p;
	}

	/** Opens the method dialog of "(neues Verf.)" as the table does and runs what d sets. */
	void neuesVerfahren(java.util.function.Consumer<Bwinvov1> d) throws Exception {
		Programm.edt(() -> {
			BP31 p = b.forecastPanel;
			// The method number is one past the current count, as for the new-method row.
			Bwinvov1 w = new Bwinvov1(tb, p.Verfahren.size() + 1, new float[1], new float[1][1]);
			d.accept(w);
		});
	}

	float[] reihe(int vnr) {
		BP31 p = b.forecastPanel;
		// Column 1 of a method's parameter array gives the row of aktmatrix holding its forecast
		// series.
		return p.aktmatrix[(int) ((float[]) p.Verfahren.elementAt(vnr - 1))[1]];
	}

	@Test
	void prognoseGleitendeDurchschnitteUndGlättung() throws Exception {
		BP31 p = prognoseDaten();
		späterKlick(p, "Wertereihen als Graphik");
		assertEquals("Bitte zuvor Verbrauchsdaten eingeben.", Programm.meldung());
		prognoseDaten(10, 20, 30, 40);
		neuesVerfahren(w -> {
			w.gdk.setText("1");
			w.ok.doClick();
		});
		// A moving-average length of 1 is refused, so no method is added.
		assertEquals(0, p.Verfahren.size());
		neuesVerfahren(w -> w.ok.doClick());
		float[] gd = reihe(1);
		// The default moving average covers two periods: (10+20)/2 = 15 for period 3, then 25 and
		// 35. The last forecast is carried on to index 14.
		assertEquals(15f, gd[3]);
		assertEquals(25f, gd[4]);
		assertEquals(35f, gd[5]);
		assertEquals(35f, gd[14]);
		float[] fm = p.fmp.matrix[0];
		// Both errors, 30−15 and 40−25, are 15, and squared they give 225. fm[3] matches (15/30 +
		// 15/40)/2 = 0.4375.
		assertEquals(15f, fm[0], 1e-4);
		assertEquals(15f, fm[1], 1e-4);
		assertEquals(225f, fm[2], 1e-3);
		assertEquals(0.438f, fm[3], 1e-4);
		assertEquals(1.5f, fm[4], 1e-4);
		neuesVerfahren(w -> {
			w.eg1.doClick();
			w.eg1a.setText("0.2");
			w.ok.doClick();
		});
		float[] eg = reihe(2);
		// Smoothing with 0.2 starts at 10. 10+0.2·10 = 12, 12+0.2·18 = 15.6 and 15.6+0.2·24.4 =
		// 20.48, carried on to index 14.
		assertEquals("10.0 10.0 12.0 15.6 20.48 20.48", eg[1] + " " + eg[2] + " " + eg[3] + " " + eg[4] + " " + eg[5] + " " + eg[14]);
		// a mean square error beyond the int range is shown at its size
		prognoseDaten(0, 99999, 0, 99999);
		neuesVerfahren(w -> w.ok.doClick());
		// Forecasts of 49999.5 miss twice by 49999.5, and the squares are about 2.5e9. That
		// exceeds Integer.MAX_VALUE and prints as 2500E6.
		assertEquals("2500E6", p.fmp.gibString(p.fmp.matrix[0][2]));
	}

	/** Ctrl-click on the row of method vnr in the method column. */
	void strgKlick(int vnr) throws Exception {
		TabPanel vp = b.forecastPanel.vp;
		Programm.edt(vp::repaint);
		// Waits until the table is painted with a row for every method, so the click lands on a
		// laid-out row.
		Programm.warte(() -> vp.tabda && vp.tabye >= b.forecastPanel.Verfahren.size());
		// Rows lie 30 pixels apart from y 5, so method 1 is clicked at y 15 and method 2 at y 45.
		MouseEvent e = new MouseEvent(vp, MouseEvent.MOUSE_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, 20,
				5 + 30 * (vnr - 1) + 10, 1, false);
		// Runs later because the press may open the modal ParoptDialog or a message.
		Programm.später(() -> vp.mousePressed(e));
	}

	@Test
	void parameteranpassung() throws Exception {
		BP31 p = prognoseDaten(10, 20);
		neuesVerfahren(w -> w.ok.doClick());
		neuesVerfahren(w -> {
			w.eg1.doClick();
			w.eg1a.setText("0.2");
			w.ok.doClick();
		});
		strgKlick(2);
		// Only two values exist, so fitting is refused.
		assertEquals("Vor Parameteranpassung bitte mindestens drei Verbrauchsdaten eingeben.", Programm.meldung());
		Programm.edt(() -> {
			p.gibVW(30, 3);
			p.gibVW(40, 4);
		});
		strgKlick(1);
		// Method 1 is the moving average, for which fitting is refused.
		assertEquals("Parameteranpassung bei gleitenden Durchschnitten nicht möglich.", Programm.meldung());
		strgKlick(2);
		ParoptDialog pd = Programm.fenster(ParoptDialog.class);
		// an unreadable weight leaves the dialog open for correcting it
		Programm.edt(() -> pd.tfTUK.setText("x"));
		Programm.klick(pd, "Ok");
		assertTrue(pd.ok.isEnabled() && pd.tfTUK.isEnabled());
		Programm.edt(() -> pd.tfTUK.setText("1"));
		späterKlick(pd, "Ok");
		// On 10, 20, 30, 40 a factor of 1 follows the last value. Column 4 holds 1 and the
		// forecast for period 5 is 40.
		assertEquals("Bester gefundener Parameter: 1.00", Programm.meldung());
		assertEquals(1f, ((float[]) p.Verfahren.elementAt(1))[4]);
		assertEquals(40f, reihe(2)[5]);
	}

	@Test
	void parameteranpassungSmith() throws Exception {
		BP31 p = prognoseDaten(10, 20, 30, 40);
		neuesVerfahren(w -> {
			w.trend.doClick();
			w.smith.doClick();
			w.smith_g.setText("0.2");
			w.smith_b.setText("0.2");
			w.ok.doClick();
		});
		// With the trend and smith options, column 0 of the method's array holds 5.
		assertEquals(5f, ((float[]) p.Verfahren.elementAt(0))[0]);
		strgKlick(1);
		späterKlick(Programm.fenster(ParoptDialog.class), "Ok");
		assertEquals("Beste gefundene Parameter-Kombination: ga=0.00 ; be=0.00", Programm.meldung());
		// The linear series fits with ga = be = 0, giving 50 for period 5 and 0 in fm column 4.
		assertEquals(50f, reihe(1)[5]);
		assertEquals(0f, p.fmp.matrix[0][4], 1e-4);
		// Abbruch during a second search keeps ga and be as they were.
		strgKlick(1);
		ParoptDialog pd = Programm.fenster(ParoptDialog.class);
		späterKlick(pd, "Ok");
		// Waits for the search thread, aborts it, and joins it for up to five seconds before the
		// parameters are checked.
		Programm.warte(() -> pd.fad != null && pd.fad.lauf != null);
		Thread t = pd.fad.lauf;
		Programm.klick(pd, "Abbruch");
		t.join(5000);
		assertEquals(0f, ((float[]) p.Verfahren.elementAt(0))[4]);
		assertEquals(0f, ((float[]) p.Verfahren.elementAt(0))[5]);
	}

	// ---------------------------------------------------------------- seasons

	@Test
	void saisonbereinigung() throws Exception {
		prognoseDaten(10, 20, 10, 20);
		seite(32);
		BP32 s = b.seasonalPanel;
		Programm.edt(() -> {
			s.mem = 1;
			s.anzmem();
		});
		Programm.tippe(s.ein_L, "2");
		Programm.klick(s, "Daten von Prognoseseite");
		float[][] m = s.matrix;
		// Values 10, 20, 10, 20 with cycle length 2 give averages of 15 and differences of -5 and
		// 5. The factors are 10/15 = 0.67 and 20/15 = 1.33, and the adjusted series is 15
		// throughout.
		assertEquals("15.0 15.0", m[1][2] + " " + m[1][3]);
		assertEquals("-5.0 5.0", m[4][1] + " " + m[4][2]);
		assertEquals("15.0 15.0 15.0 15.0", m[5][1] + " " + m[5][2] + " " + m[5][3] + " " + m[5][4]);
		assertEquals("0.67 1.33", m[8][1] + " " + m[8][2]);
		assertEquals("14.93 15.04 14.93 15.04", m[9][1] + " " + m[9][2] + " " + m[9][3] + " " + m[9][4]);
	}

	@Test
	void saisonZykluslängeUndZuWenigDaten() throws Exception {
		seite(32);
		BP32 s = b.seasonalPanel;
		Programm.edt(() -> {
			s.mem = 1;
			s.anzmem();
			s.nimmWert(10, 1);
			s.nimmWert(20, 2);
			s.nimmWert(10, 3);
			s.nimmWert(20, 4);
		});
		Programm.tippe(s.ein_L, "1");
		// Cycle length 1 is refused, so 2 stays.
		assertEquals("2", s.ein_L.getText());
		Programm.tippe(s.ein_L, "3");
		// Length 3 on four values leaves no average, marked -inf in the matrix.
		assertEquals(-BP32.inf, s.matrix[1][2]);
		assertEquals(-BP32.inf, s.matrix[9][1]);
		Programm.tippe(s.ein_L, "2");
		assertEquals(15f, s.matrix[1][2]);
		// fewer periods than data cut the data to the new count
		for (String n : new String[] {"14", "12"}) {
			// Each round fills the last column so the data reach the current period count. The
			// count is then lowered through the Zahleneingabe dialog.
			Programm.edt(() -> s.nimmWert(10, s.matrix[0].length - 1));
			Zahleneingabe z = Programm.öffne(s.anzB::doClick, Zahleneingabe.class);
			Programm.edt(() -> z.tf.setText(n));
			Programm.klick(z, "Ok");
		}
		// After the cut to 12 periods, the first values still average 15.
		assertEquals(12, s.anzdat);
		assertEquals(15f, s.matrix[1][2]);
		prognoseDaten();
		seite(32);
		späterKlick(s, "Daten von Prognoseseite");
		// Empty forecast data make the transfer fail with a message.
		assertEquals("Bitte zuvor Periodendaten auf der Seite 'Prognose-Verfahren' eingeben.", Programm.meldung());
	}

	// ---------------------------------------------------------------- dynamic lot sizing

	@Test
	void dynamischeBestellrechnung() throws Exception {
		seite(42);
		BP42 p = b.varyingDemandPanel;
		Programm.edt(() -> {
			// Sets an empty demand of 14 periods and switches onaji on if it is off.
			p.nimmbmat(new int[14]);
			if (!p.onaji.isSelected()) p.onaji.doClick();
		});
		Programm.tippe(p.ein_cl, "1");
		Programm.tippe(p.ein_cb, "50");
		Programm.edt(() -> {
			// Demands are 10, 20, 30, 40 in periods 1 to 4, with holding cost 1 and order cost 50.
			for (int t = 1; t <= 4; t++) p.setze(10 * t, 1, t);
		});
		int[][] m = p.aktmatrix;
		// Rows 1, 3, 4 and 5 order 30 and 70: 2·50+20+40 = 160. Row 2 orders 60 and 40:
		// 2·50+20+30·2 = 180.
		for (int v : new int[] {1, 3, 4, 5}) assertEquals("30 0 70 0", m[v][1] + " " + m[v][2] + " " + m[v][3] + " " + m[v][4]);
		assertEquals("60 0 0 40", m[2][1] + " " + m[2][2] + " " + m[2][3] + " " + m[2][4]);
		assertEquals("Kosten: 160.0", p.la22.getText());
		assertEquals("Kosten: 180.0", p.la32.getText());
		assertEquals("Kosten: 160.0", p.la62.getText());
		// C0 that is no number, 0 or above 1e6 falls back to the last value
		Programm.tippe(p.ein_cb, "abc");
		Programm.tippe(p.ein_cb, "0");
		Programm.tippe(p.ein_cb, "1000001");
		assertEquals("50.0", p.ein_cb.getText());
		assertEquals("Kosten: 160.0", p.la22.getText());
		Programm.tippe(p.ein_cb, "100");
	}

	// ---------------------------------------------------------------- total requirements and DSV

	interface Schritte {
		void run() throws Exception;
	}

	/** Draws a graph of kind art with edges {from, to, weight} in module D and runs r; the old graph comes back. */
	void mitGraph(int art, int[][] kanten, int knoten, Schritte r) throws Exception {
		// The current graph of module D is kept. A new Graph2 with the given nodes and edges is
		// installed and eintragenBewer refreshes it. finally puts the old graph back even if r
		// throws.
		DPanel d = tb.DModul;
		Graph2 alt = d.Gr;
		try {
			Programm.edt(() -> {
				Graph2 g = new Graph2("Gozinto", art);
				// Nodes lie in one row, 100 pixels apart.
				for (int i = 0; i < knoten; i++) g.KnoteDazu(100 + 100 * i, 100);
				for (int[] k : kanten) g.KanteDazu(k[0], k[1], k[2], false);
				d.Gr = g;
				d.Ost2.eintragenBewer();
			});
			r.run();
		} finally {
			Programm.edt(() -> {
				d.Gr = alt;
				d.Ost2.eintragenBewer();
			});
		}
	}

	/**
	 * K2 goes into K1 twice, and K3 goes into K2 three times.
	 */
	static final int[][] GOZINTO = {{2, 1, 2}, {3, 2, 3}};

	/** Lot of product p in period t on the DSV page. */
	int los(int p, int t) {
		BP2 d = b.dispositionPanel;
		// Searches for the row of product p whose column 2 is -4. The periods fill the last
		// prb[0].length − 1 columns of mat2. With 12 periods and 20 columns, t = 12 is column
		// 20−12+11 = 19.
		int z = 1;
		while (d.mat1[z][1] != p || d.mat1[z][2] != -4) z++;
		return d.mat2[z][d.mat2[0].length - (d.prb[0].length - 1) + t - 1];
	}

	int sekundär(int p, int t) {
		BP2 d = b.dispositionPanel;
		int z = 1;
		while (d.mat1[z][1] != p || d.mat1[z][2] <= 0) z++;
		return d.mat2[z][d.mat2[0].length - (d.prb[0].length - 1) + t - 1];
	}

	@Test
	void gesamtbedarfUndDispositionsstufen() throws Exception {
		mitGraph(2, GOZINTO, 3, () -> {
			seite(1);
			BP1 g = b.totalRequirementsPanel;
			Programm.klick(g, "DBM aus Graph");
			Programm.warte(() -> g.Tab1.tabda);
			int[][] gbm = g.Tab2.matrix;
			// One K1 needs 2 K2 and 2·3 = 6 K3, and one K2 needs 3 K3.
			assertEquals("1 0 0|2 1 0|6 3 1", gbm[1][1] + " " + gbm[1][2] + " " + gbm[1][3] + "|" + gbm[2][1] + " "
					+ gbm[2][2] + " " + gbm[2][3] + "|" + gbm[3][1] + " " + gbm[3][2] + " " + gbm[3][3]);
			Programm.edt(() -> g.nimm(1, 10));
			// 10 K1 then need 20 K2 and 60 K3.
			assertEquals("10 20 60", g.vta2.mat[1] + " " + g.vta2.mat[2] + " " + g.vta2.mat[3]);

			seite(2);
			BP2 d = b.dispositionPanel;
			Programm.klick(d, "DBM");
			Programm.edt(() -> {
				d.prdel();
				// Primary demand is 10 of product 1 in period 12.
				d.gibPRB(10, 1, 12);
			});
			assertEquals("10 20 60", los(1, 12) + " " + los(2, 12) + " " + los(3, 12));
			// course shift 1 for K1 moves its lot and K2's secondary demand to t11
			Programm.edt(() -> {
				BwinDSV w = new BwinDSV(tb, 1);
				w.courseShift.setText("1");
				w.okButton.doClick();
			});
			assertEquals("10 0 20 60", los(1, 11) + " " + los(1, 12) + " " + sekundär(2, 11) + " " + los(3, 11));
			// manual lots for K2: 20 in t1, the others stay as they were
			BwinDSV[] w = new BwinDSV[1];
			Programm.edt(() -> w[0] = new BwinDSV(tb, 2));
			// Index 5 opens the modal Handlosung dialog, so it is selected later. Its period field
			// starts at 1.
			Programm.später(() -> w[0].lotSizingMethod.setSelectedIndex(5));
			Handlosung h = Programm.fenster(Handlosung.class);
			assertEquals("1", h.perla.getText().trim());
			Programm.edt(() -> h.los.setText("20"));
			Programm.klick(h, "Ok");
			Programm.edt(w[0].okButton::doClick);
			// HR[2][0] holds method 5 for K2.
			assertEquals(5, d.HR[2][0]);
			assertEquals("20 20 60", los(2, 1) + " " + los(2, 11) + " " + los(3, 1));
			Programm.edt(d::prdel);
		});
	}

	@Test
	void dispositionsstufenEingabeprüfung() throws Exception {
		mitGraph(2, GOZINTO, 3, () -> {
			seite(2);
			BP2 d = b.dispositionPanel;
			Programm.klick(d, "Graph");
			Programm.edt(() -> {
				d.prdel();
				d.gibPRB(10, 1, 12);
			});
			// shift 101, a stock that is no number and FEZ constant 101 are refused
			for (String[] f : new String[][] {{"101", "0", "0", ""}, {"0", "x", "0", ""}, {"0", "0", "3", "101"}}) {
				Programm.edt(() -> {
					BwinDSV w = new BwinDSV(tb, 1);
					w.courseShift.setText(f[0]);
					w.inventory.setText(f[1]);
					w.lotSizingMethod.setSelectedIndex(Integer.parseInt(f[2]));
					w.heuristicConstant.setText(f[3]);
					w.okButton.doClick();
				});
			}
			// None of the three entries was taken: K1 keeps shift, stock and method 0, and its lot
			// stays 10.
			assertEquals("0 0 0", d.VLZ[1] + " " + d.dB[1] + " " + d.HR[1][0]);
			assertEquals(10, los(1, 12));
			// a negative stock with leading zeros keeps its value
			Programm.edt(() -> {
				BwinDSV w = new BwinDSV(tb, 1);
				w.inventory.setText("-010");
				w.okButton.doClick();
			});
			assertEquals(-10, d.dB[1]);
			// stock 4 and a minimum lot size of 25 for K1
			Programm.edt(() -> {
				BwinDSV w = new BwinDSV(tb, 1);
				w.inventory.setText("4");
				w.lotSizingMethod.setSelectedIndex(2);
				w.heuristicConstant.setText("25");
				w.okButton.doClick();
			});
			// Net need 10−4 = 6 is raised to the minimum of 25, so K2 needs 2·25 = 50.
			assertEquals("25 50", los(1, 12) + " " + los(2, 12));
			Programm.edt(d::prdel);
		});
		// products deleted on a small graph, then a larger graph is read
		BP2 d = b.dispositionPanel;
		int[][] kette = new int[6][];
		for (int i = 0; i < 6; i++) kette[i] = new int[] {i + 2, i + 1, 1};
		// Graphs are read in turn: a six-product chain, then three products, then seven. After the
		// last read, lose has length 8.
		mitGraph(2, java.util.Arrays.copyOf(kette, 5), 6, () -> Programm.klick(d, "Graph"));
		mitGraph(2, GOZINTO, 3, () -> {
			Programm.klick(d, "Graph");
			Programm.edt(d::prdel);
		});
		mitGraph(2, kette, 7, () -> {
			Programm.klick(d, "Graph");
			assertEquals(8, d.lose.length);
			Programm.edt(d::prdel);
		});
	}

	@Test
	void gozintographFehler() throws Exception {
		seite(1);
		BP1 g = b.totalRequirementsPanel;
		mitGraph(2, new int[][] {{2, 1, 2}}, 2, () -> {
			späterKlick(g, "DBM aus Graph");
			assertEquals("Zuvor bitte im Modul Distribution Gozintograph mit mind. 3 Knoten erstellen.", Programm.meldung());
		});
		mitGraph(1, GOZINTO, 3, () -> {
			späterKlick(g, "DBM aus Graph");
			assertEquals("Ungerichtete Graphen nicht geeignet.", Programm.meldung());
		});
		// Edge 1→3 closes the cycle 3→2→1→3.
		mitGraph(2, new int[][] {{2, 1, 2}, {3, 2, 3}, {1, 3, 1}}, 3, () -> {
			späterKlick(g, "DBM aus Graph");
			assertEquals("Graph nicht zyklenfrei.", Programm.meldung());
		});
	}

	// ---------------------------------------------------------------- quality assurance

	void qsVorgaben(BP6 q) throws Exception {
		Programm.edt(() -> {
			q.tf_p.setText("2.0");
			q.tf_n.setText("70");
			q.tf_c.setText("2");
			q.tf_N.setText("250");
			q.tf_a.setText("90");
			q.tf_b.setText("10");
			q.tf_p1.setText("1");
			q.tf_p2.setText("4");
			// All fields are set first, then one action event on tf_p makes the page recompute.
			q.tf_p.postActionEvent();
		});
	}

	@Test
	void qualitätssicherung() throws Exception {
		seite(6);
		BP6 q = b.qualityPanel;
		qsVorgaben(q);
		assertEquals("83.35%", q.laLp2.getText());
		assertEquals("83.5%", q.laLb2.getText());
		assertEquals("86.45%  (p=2.0%)", q.laLh2.getText());
		// The result text reports the computed plan n = 168, c = 3.
		assertTrue(q.ta.getText().contains("Prüfplan bestimmt mit n = 168 und c = 3"));
		// p above 100, b not below a and p2 closer than 0.5 to p1 snap back
		Programm.tippe(q.tf_p, "150");
		assertEquals("2.0", q.tf_p.getText());
		assertEquals("83.35%", q.laLp2.getText());
		Programm.tippe(q.tf_b, "95");
		assertEquals("10.0", q.tf_b.getText());
		Programm.tippe(q.tf_p2, "1.2");
		assertEquals("4.0", q.tf_p2.getText());
		// a larger n raises N only when needed and keeps c
		Programm.tippe(q.tf_n, "300");
		// N rises to 300 to stay at least n.
		assertEquals("300", q.tf_N.getText());
		assertEquals("2", q.tf_c.getText());
		qsVorgaben(q);
		// The defaults put N back to 250.
		assertEquals("250", q.tf_N.getText());
		// points so close that the table holds no plan end the search
		Programm.tippe(q.tf_p2, "10.5");
		Programm.später(() -> {
			q.tf_p1.setText("10");
			q.tf_p1.postActionEvent();
		});
		// Polls the text area until the search reports that no plan was found.
		Programm.warte(() -> q.ta.getText().contains("Kein Prüfplan gefunden."));
		qsVorgaben(q);
	}
}
