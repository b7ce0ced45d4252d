import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/**
 * Module P: the machine scheduling pages (Johnson, CDS, Jackson) with their tables and charts, and
 * the static 1-product lot size page with its save/load through PPanel.
 */
class MaschinenTest {

	static final int WEISS = 0xFFFFFF;

	/** Opens P's overview and clicks the page button there, as a user does. */
	private static PPanel seite(String knopf) throws Exception {
		Toolbox tb = Programm.tb();
		Programm.edt(() -> {
			tb.wechselzuP();
			tb.PModul.sel(0, "");
		});
		Programm.klick(tb.PModul, knopf);
		return tb.PModul;
	}

	/** The number after the colon or "=" of a result label, e.g. "12.0" from "Zykluszeit:  12.0". */
	private static String wert(JLabel l) {
		String s = l.getText();
		return s.substring(Math.max(s.lastIndexOf(':'), s.lastIndexOf('=')) + 1).trim();
	}

	private static MouseEvent maus(JComponent c, int id, int x, int y) {
		return new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
	}

	/** Paints c into an image of its size, the same paint the screen gets. */
	private static BufferedImage male(JComponent c) throws Exception {
		BufferedImage[] b = new BufferedImage[1];
		Programm.edt(() -> {
			b[0] = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics g = b[0].getGraphics();
			c.paint(g);
			g.dispose();
		});
		return b[0];
	}

	private static int farbe(BufferedImage b, double x, double y) {
		return b.getRGB((int) x, (int) y) & 0xFFFFFF;
	}

	/** Hovers over the table at (x, y) and presses there, which opens the job dialog of that row. */
	private static void drücke(JComponent t, int x, int y) {
		Programm.später(() -> {
			t.paintImmediately(0, 0, t.getWidth(), t.getHeight());
			t.dispatchEvent(maus(t, MouseEvent.MOUSE_MOVED, x, y));
			t.dispatchEvent(maus(t, MouseEvent.MOUSE_PRESSED, x, y));
		});
	}

	/** Clicks a button that opens a modal dialog, so the click must not be waited for. */
	private static void späterKlick(java.awt.Container c, String text) {
		AbstractButton b = Programm.finde(c, AbstractButton.class, x -> text.equals(x.getText().trim()));
		if (b == null) throw new AssertionError("kein Knopf " + text);
		Programm.später(b::doClick);
	}

	/** Johnson job table: a click on the row "( neuer Auftrag )" opens MBF1 (or job row `zeile`). */
	private static MBF1 johnsonDialog(PP5 p, int zeile) throws Exception {
		drücke(p.Tab, 40, 14 + 30 * zeile + 10);
		return Programm.fenster(MBF1.class);
	}

	private static void johnsonAuftrag(PP5 p, String name, String a, String b) throws Exception {
		MBF1 d = johnsonDialog(p, p.Tab.orderCount + 2 - p.Tab.firstRow);
		Programm.edt(() -> {
			d.name.setText(name);
			d.timeAField.setText(a);
			d.timeBField.setText(b);
		});
		Programm.klick(d, "Ok");
	}

	private static void jacksonAuftrag(PP7 p, String name, String a, String b, boolean zuerstA) throws Exception {
		drücke(p.Tab, 40, 14 + 30 * (p.Tab.as + 2 - p.Tab.tabya) + 10);
		MBF1 d = Programm.fenster(MBF1.class);
		Programm.edt(() -> {
			d.name.setText(name);
			d.timeAField.setText(a);
			d.timeBField.setText(b);
			(zuerstA ? d.erstA : d.erstB).setSelected(true);
		});
		Programm.klick(d, "Ok");
	}

	/** CDS: types the machine count into the keypad dialog that "Maschinenzahl" opens. */
	private static Zahleneingabe maschinenzahl(PP6 p, String n) throws Exception {
		Programm.später(p.manz::doClick);
		Zahleneingabe z = Programm.fenster(Zahleneingabe.class);
		Programm.edt(() -> z.tf.setText(n));
		Programm.klick(z, "Ok");
		return z;
	}

	/** CDS job: row "( neuer Auftrag )" of the job table opens MBF2; each time goes on with ">". */
	private static void cdsAuftrag(PP6 p, String name, String... zeiten) throws Exception {
		drücke(p.Au_Tab, 30, 47 + 30 * (p.Au_Tab.as + 1 - p.Au_Tab.tabya) + 10);
		MBF2 d = Programm.fenster(MBF2.class);
		Programm.edt(() -> d.name.setText(name));
		for (int i = 0; i < zeiten.length; i++) {
			String t = zeiten[i];
			Programm.edt(() -> d.zeit.setText(t));
			if (i < zeiten.length - 1) Programm.edt(d.rightButton::doClick);
		}
		Programm.klick(d, "Ok");
	}

	/** P10 example: 3 machines, J1 (3,2,4), J2 (1,5,2). */
	private static PP6 cdsBeispiel() throws Exception {
		PP6 p = Programm.tb().PModul.p6;
		Programm.edt(() -> {
			p.xs_cb.setSelected(true);
			p.ys_cb.setSelected(true);
			p.widel();
		});
		maschinenzahl(p, "3");
		cdsAuftrag(p, "J1", "3", "2", "4");
		cdsAuftrag(p, "J2", "1", "5", "2");
		return p;
	}

	// ---------------------------------------------------------------- Johnson (PP5)

	@Test
	void johnsonZeigtReihenfolgeTabelleUndGanttUndRollt() throws Exception {
		PP5 p = seite("MBP: Fließfertigung, 2 Maschinen").p5;
		assertTrue(p.isShowing());
		Programm.edt(() -> {
			p.jcb.setSelected(true);
			p.widel();
		});
		johnsonAuftrag(p, "J1", "3", "6");
		johnsonAuftrag(p, "J2", "5", "2");
		johnsonAuftrag(p, "J3", "1", "2");

		assertEquals(List.of(3, 1, 2), p.Tab.sortedNumbers);
		Auftrag j1 = (Auftrag) p.Tab.orders.elementAt(0);
		assertEquals("J1 1.0 4.0 4.0 10.0", j1.name + " " + j1.as + " " + j1.ae + " " + j1.bs + " " + j1.be);
		assertEquals("12.0", wert(p.u13));
		assertEquals("3.0", wert(p.la1));
		assertEquals("2.0", wert(p.la2));

		// Gantt: row A (middle third) is busy until 9, row B (lower third) is idle before 1.
		BufferedImage b = male(p.bild);
		double h = b.getHeight() / 3.0, dx = (b.getWidth() - 10) / 12.0;
		assertNotEquals(WEISS, farbe(b, 5 + 0.5 * dx, 1.5 * h));
		assertEquals(WEISS, farbe(b, 5 + 10.5 * dx, 1.5 * h));
		assertEquals(WEISS, farbe(b, 5 + 0.5 * dx, 2.5 * h));
		assertNotEquals(WEISS, farbe(b, 5 + 11 * dx, 2.5 * h));

		// Span 4 of 12: the right button pages 0 -> 4 -> 8 and then stops, the left one goes back.
		Programm.edt(() -> p.jcb.setSelected(false));
		Programm.tippe(p.spaTF, "4");
		male(p.bild);
		assertFalse(p.lb_bi.isEnabled());
		Programm.edt(p.rb_bi::doClick);
		male(p.bild);
		assertEquals(4f, p.bild.viewStart);
		Programm.edt(p.rb_bi::doClick);
		male(p.bild);
		assertEquals(8f, p.bild.viewStart);
		assertFalse(p.rb_bi.isEnabled());
		Programm.edt(p.lb_bi::doClick);
		male(p.bild);
		assertEquals(4f, p.bild.viewStart);
		Programm.edt(() -> p.jcb.setSelected(true));
		assertEquals("12.0", p.spaTF.getText());
	}

	@Test
	void johnsonDialogWeistNullzeitenAbOeffnetNachRangUndLoescht() throws Exception {
		PP5 p = seite("MBP: Fließfertigung, 2 Maschinen").p5;
		Programm.edt(p::widel);
		johnsonAuftrag(p, "J1", "3", "6");
		johnsonAuftrag(p, "J2", "5", "2");
		johnsonAuftrag(p, "J3", "1", "2");

		// Both times 0: the dialog stays open and nothing is added.
		MBF1 d = johnsonDialog(p, 4);
		Programm.edt(() -> {
			d.timeAField.setText("0");
			d.timeBField.setText("0");
		});
		Programm.klick(d, "Ok");
		assertTrue(d.isShowing());
		Programm.klick(d, "Abbruch");
		assertEquals(3, p.Tab.orders.size());

		// Sorted by rank, the first row is J3.
		Programm.edt(() -> p.rang.setSelected(true));
		MBF1 d3 = johnsonDialog(p, 1);
		assertEquals("J3", d3.name.getText());
		Programm.klick(d3, "Abbruch");
		Programm.edt(() -> p.rang.setSelected(false));

		// Del on J1: J2 and J3 become numbers 1 and 2; J3 (1,2) then J2 (5,2) gives 8.
		MBF1 d1 = johnsonDialog(p, 1);
		assertEquals("J1", d1.name.getText());
		Programm.klick(d1, "Del");
		assertFalse(d1.isShowing());
		assertEquals("[ A1 (5.0,2.0),  A2 (1.0,2.0)]", p.Tab.orders.toString());
		assertEquals("8.0", wert(p.u13));

		// Times 0.01 apart are told apart: 0.99 comes before 1.0.
		johnsonAuftrag(p, "J3", "0.99", "2");
		assertEquals(List.of(3, 2, 1), p.Tab.sortedNumbers);
	}

	// ---------------------------------------------------------------- CDS (PP6)

	@Test
	void cdsRechnetZeichnetUndRollt() throws Exception {
		seite("MBP: Fließfertigung, n Maschinen");
		PP6 p = cdsBeispiel();
		assertTrue(p.isShowing());

		assertTrue(p.us1.getText().contains("= 1 :"), p.us1.getText());
		assertEquals("12.0", wert(p.us2));
		assertEquals(12f, p.Au_Tab.zzv[1]);
		assertEquals(12f, p.Au_Tab.zzv[2]);
		assertEquals("[1, 2, 1]", p.Au_Tab.brf.toString());
		assertEquals("8.0 5.0 6.0", p.Au_Tab.ssv[1] + " " + p.Au_Tab.ssv[2] + " " + p.Au_Tab.ssv[3]);

		// Grid: machine 1 is idle after 4, machine 3 idle before 6 and busy at 10.
		BufferedImage b = male(p.Bild);
		float yink = (b.getHeight() - 40f) / 4f;
		double dx = (b.getWidth() - 35) / 12.0, y1 = 20 + (int) (yink / 2) + 0.5 * yink, y3 = y1 + 2 * yink;
		assertNotEquals(WEISS, farbe(b, 25 + 2 * dx, y1));
		assertEquals(WEISS, farbe(b, 25 + 6 * dx, y1));
		assertEquals(WEISS, farbe(b, 25 + 3 * dx, y3));
		assertNotEquals(WEISS, farbe(b, 25 + 10 * dx, y3));

		// X-span 4 and Y-span 2: the time and the row buttons move the grid both ways.
		Programm.edt(() -> {
			p.xs_cb.setSelected(false);
			p.xs_tf.setText("4");
			p.xs_tf.postActionEvent();
			p.ys_cb.setSelected(false);
			p.ys_tf.setText("2");
			p.ys_tf.postActionEvent();
		});
		male(p.Bild);
		assertEquals("0.0 1 2", p.Bild.viewStart + " " + p.Bild.rowStart + " " + p.Bild.rowEnd);
		assertFalse(p.chartLeftButton.isEnabled());
		assertFalse(p.chartPageUpButton.isEnabled());
		Programm.edt(p.chartRightButton::doClick);
		Programm.edt(p.chartPageDownButton::doClick);
		male(p.Bild);
		assertEquals("4.0 2 3", p.Bild.viewStart + " " + p.Bild.rowStart + " " + p.Bild.rowEnd);
		assertFalse(p.chartPageDownButton.isEnabled());
		Programm.edt(p.chartLeftButton::doClick);
		Programm.edt(p.chartPageUpButton::doClick);
		male(p.Bild);
		assertEquals("0.0 1 2", p.Bild.viewStart + " " + p.Bild.rowStart + " " + p.Bild.rowEnd);
		Programm.edt(() -> {
			p.xs_cb.setSelected(true);
			p.ys_cb.setSelected(true);
		});
		assertEquals("12.0", p.xs_tf.getText());
	}

	@Test
	void cdsExportNachJohnsonFragtNurBeiVollerSeite() throws Exception {
		Toolbox tb = Programm.tb();
		seite("MBP: Fließfertigung, n Maschinen");
		PP6 p = cdsBeispiel();
		PP5 j = tb.PModul.p5;
		Programm.edt(j::widel);

		// Johnson page empty: "Export" asks only for the aggregation; 2 gives (5,6) and (6,7).
		Programm.später(p.exp::doClick);
		Zahleneingabe z = Programm.fenster(Zahleneingabe.class);
		Programm.edt(() -> z.tf.setText("2"));
		späterKlick(z, "Ok");
		Meldung m = Programm.fenster(Meldung.class);
		Programm.klick(m, "OK");
		assertEquals("[ A1 (5.0,6.0),  A2 (6.0,7.0)]", j.Tab.orders.toString());
		assertEquals("18.0", wert(j.u13));

		// Now the Johnson page holds jobs: Nachfrage 22 comes first; JA replaces them (v = 1).
		Programm.später(p.exp::doClick);
		Nachfrage n = Programm.fenster(Nachfrage.class);
		späterKlick(n, "JA");
		Zahleneingabe z1 = Programm.fenster(Zahleneingabe.class);
		Programm.edt(() -> z1.tf.setText("1"));
		späterKlick(z1, "Ok");
		Programm.klick(Programm.fenster(Meldung.class), "OK");
		assertEquals("[ A1 (3.0,4.0),  A2 (1.0,2.0)]", j.Tab.orders.toString());
		assertEquals(List.of(2, 1), j.Tab.sortedNumbers);
		assertEquals("8.0", wert(j.u13));
	}

	@Test
	void cdsWeistMaschinenzahlZweiUndNegativeZeitAb() throws Exception {
		seite("MBP: Fließfertigung, n Maschinen");
		PP6 p = cdsBeispiel();
		Zahleneingabe z = maschinenzahl(p, "2");
		assertTrue(z.isShowing());
		assertEquals("", z.tf.getText());
		Programm.klick(z, "Abbruch");
		assertEquals(3, p.Ma_Tab.mz);

		// A negative time keeps the dialog on machine 1.
		drücke(p.Au_Tab, 30, 47 + 30 * 2 + 10);
		MBF2 d = Programm.fenster(MBF2.class);
		Programm.edt(() -> d.zeit.setText("-1"));
		Programm.edt(d.rightButton::doClick);
		assertEquals("1", d.machineNumberLabel.getText());
		Programm.klick(d, "Abbruch");
		assertEquals(2, p.Au_Tab.Aufträge.size());
	}

	// ---------------------------------------------------------------- Jackson (PP7)

	@Test
	void jacksonRechnetZeichnetUndRollt() throws Exception {
		PP7 p = seite("MBP: Werkstattfertigung, 2 Maschinen").p7;
		assertTrue(p.isShowing());
		Programm.edt(() -> {
			p.jcb.setSelected(true);
			p.widel();
		});
		jacksonAuftrag(p, "J1", "3", "2", true);
		jacksonAuftrag(p, "J2", "1", "4", false);

		assertEquals("6.0", wert(p.u13));
		assertEquals("2.0", wert(p.la1));
		assertEquals("0.0", wert(p.la2));
		assertEquals("[1, 2] [2, 1]", p.Tab.brfa + " " + p.Tab.brfb);

		// A: J1 0-3, idle 3-4, J2 4-5. B: J2 0-4, J1 4-6.
		BufferedImage b = male(p.bild);
		double h = b.getHeight() / 3.0, dx = (b.getWidth() - 10) / 6.0;
		assertNotEquals(WEISS, farbe(b, 5 + 1 * dx, 1.5 * h));
		assertEquals(WEISS, farbe(b, 5 + 3.5 * dx, 1.5 * h));
		assertNotEquals(WEISS, farbe(b, 5 + 5 * dx, 2.5 * h));

		Programm.edt(() -> p.jcb.setSelected(false));
		Programm.tippe(p.spaTF, "2");
		male(p.bild);
		Programm.edt(p.rb_bi::doClick);
		male(p.bild);
		assertEquals(2f, p.bild.viewStart);
		Programm.edt(p.rb_bi::doClick);
		male(p.bild);
		assertEquals(4f, p.bild.viewStart);
		assertFalse(p.rb_bi.isEnabled());
		Programm.edt(p.lb_bi::doClick);
		male(p.bild);
		assertEquals(2f, p.bild.viewStart);
		Programm.edt(() -> p.jcb.setSelected(true));
	}

	@Test
	void jacksonZaehltErstmaschineBeimAendernUm() throws Exception {
		PP7 p = seite("MBP: Werkstattfertigung, 2 Maschinen").p7;
		Programm.edt(p::widel);
		jacksonAuftrag(p, "J1", "3", "2", true);
		jacksonAuftrag(p, "J2", "1", "4", false);
		assertEquals(1, p.Tab.j12s);

		// J1 now first on B: both run B then A; J1 (b 2 <= a 3) goes first. B 0-2, 2-6; A 2-5, 6-7.
		drücke(p.Tab, 40, 14 + 30 + 10);
		MBF1 d = Programm.fenster(MBF1.class);
		assertEquals("J1", d.name.getText());
		Programm.edt(() -> d.erstB.setSelected(true));
		Programm.klick(d, "Ok");
		assertEquals(0, p.Tab.j12s);
		assertEquals("7.0", wert(p.u13));
		assertEquals("3.0", wert(p.la1));
		assertEquals("1.0", wert(p.la2));

		// Deleting J1 (B first) leaves j12s at 0; J2 alone: B 0-4, A 4-5.
		drücke(p.Tab, 40, 14 + 30 + 10);
		MBF1 d1 = Programm.fenster(MBF1.class);
		Programm.klick(d1, "Del");
		assertEquals(0, p.Tab.j12s);
		assertEquals("5.0", wert(p.u13));
		assertEquals(1, ((Auftrag) p.Tab.Aufträge.elementAt(0)).nr);

		// J2 with B time 0 runs on A only, though "B first" stays chosen; saved twice it counts once.
		for (int i = 0; i < 2; i++) {
			drücke(p.Tab, 40, 14 + 30 + 10);
			MBF1 d2 = Programm.fenster(MBF1.class);
			Programm.edt(() -> d2.timeBField.setText("0"));
			Programm.klick(d2, "Ok");
		}
		assertEquals("A", ((Auftrag) p.Tab.Aufträge.elementAt(0)).zuerst);
		assertEquals(1, p.Tab.j12s);
		assertEquals("1.0", wert(p.u13));

		// Importing "Zeiten/Abfolge" over J2 turns it to B first and back to A first.
		for (String erst : new String[] {"b", "a"}) {
			Programm.tb().omat = new Object[][] {{"1", "4", erst}};
			Programm.wähle(Programm.tb().pMenüs, "Datenimport aus AM");
			Importeur im = Programm.fenster(Importeur.class);
			Programm.finde(im, javax.swing.JCheckBox.class, c -> c.getText().startsWith(" Zeiten/Abfolge")).setSelected(true);
			Programm.klick(im, "Ok");
			assertEquals(erst.equals("a") ? 1 : 0, p.Tab.j12s);
			assertEquals("5.0", wert(p.u13));
		}
	}

	// ---------------------------------------------------------------- PP1 and save/load

	private static String spalte(JLabel q, JLabel t, JLabel k) {
		return q.getText().trim() + " " + t.getText().trim() + " " + k.getText().trim();
	}

	private static PP1 losgrößeStandard() throws Exception {
		PP1 p = seite("statische 1-Produkt-Losgröße").p1;
		Programm.tippe(p.demandInput, "200");
		Programm.tippe(p.setupCostInput, "400");
		Programm.tippe(p.holdingCostInput, "1");
		Programm.tippe(p.productionRateInput, "0");
		return p;
	}

	@Test
	void losgrößeUnendlichOffenGeschlossen() throws Exception {
		PP1 p = losgrößeStandard();
		assertTrue(p.isShowing());
		assertEquals("400.00 2.00 400.00", spalte(p.lotSizeLabel1, p.cycleLabel1, p.periodCostLabel1));
		assertEquals("- - -", spalte(p.lotSizeLabel2, p.cycleLabel2, p.periodCostLabel2));
		Programm.tippe(p.productionRateInput, "400");
		assertEquals("565.69 2.83 282.84", spalte(p.lotSizeLabel2, p.cycleLabel2, p.periodCostLabel2));
		assertEquals("326.60 1.63 489.90", spalte(p.lotSizeLabel3, p.cycleLabel3, p.periodCostLabel3));
		assertEquals("400.00 2.00 400.00", spalte(p.lotSizeLabel1, p.cycleLabel1, p.periodCostLabel1));
	}

	@Test
	void losgrößeWeistEingabenAbUndBrauchtPGroesserD() throws Exception {
		PP1 p = losgrößeStandard();
		Programm.tippe(p.productionRateInput, "400");
		// Demand 0 (also 0,001, which rounds to 0) and a negative rate are refused: the old value comes back, results stay.
		Programm.tippe(p.demandInput, "0");
		assertEquals("200.00", p.demandInput.getText());
		Programm.tippe(p.demandInput, "0,001");
		assertEquals("200.00", p.demandInput.getText());
		Programm.tippe(p.productionRateInput, "-5");
		assertEquals("400.00", p.productionRateInput.getText());
		assertEquals("565.69 2.83 282.84", spalte(p.lotSizeLabel2, p.cycleLabel2, p.periodCostLabel2));
		// p = d leaves the finite-rate columns empty; a comma counts as decimal point.
		Programm.tippe(p.productionRateInput, "200,00");
		assertEquals("- - -", spalte(p.lotSizeLabel3, p.cycleLabel3, p.periodCostLabel3));
		Programm.tippe(p.demandInput, "100,5");
		assertEquals("100.50", p.demandInput.getText());
		assertEquals("283.55", p.lotSizeLabel1.getText().trim());
	}

	@Test
	void losgrößeSpeichernUndLadenUeberDateimenue() throws Exception {
		PP1 p = losgrößeStandard();
		PPanel pm = Programm.tb().PModul;
		Programm.tippe(p.productionRateInput, "400");
		File dir = Files.createTempDirectory("hp1").toFile();
		File f = new File(dir, "Los_A.lbdn");

		Programm.später(pm::schreibe0);
		Programm.datei(new File(dir, "Los_A"));
		Programm.warte(f::exists);

		Programm.tippe(p.demandInput, "100");
		Programm.tippe(p.productionRateInput, "0");
		Programm.später(pm::lade0);
		Programm.datei(f);
		Programm.warte(() -> p.pronam.getText().equals("Los_A"));
		assertEquals("200.00 400.00 1.00 400.00", p.demandInput.getText() + " " + p.setupCostInput.getText() + " "
				+ p.holdingCostInput.getText() + " " + p.productionRateInput.getText());
		assertEquals("565.69 2.83 282.84", spalte(p.lotSizeLabel2, p.cycleLabel2, p.periodCostLabel2));
		f.delete();
		dir.delete();
	}

	@Test
	void johnsonSpeichernUndLadenUeberDateimenue() throws Exception {
		PP5 p = seite("MBP: Fließfertigung, 2 Maschinen").p5;
		PPanel pm = Programm.tb().PModul;
		Programm.edt(p::widel);
		johnsonAuftrag(p, "J1", "3", "6");
		johnsonAuftrag(p, "J2", "5", "2");
		File dir = Files.createTempDirectory("hp1").toFile();
		File f = new File(dir, "Jo.mbf2");

		Programm.später(pm::schreibe0);
		Programm.datei(new File(dir, "Jo"));
		Programm.warte(f::exists);
		Programm.edt(p::widel);
		assertEquals(0, p.Tab.orders.size());
		Programm.später(pm::lade0);
		Programm.datei(f);
		Programm.warte(() -> p.Tab.orders.size() == 2);
		assertEquals("[ A1 (3.0,6.0),  A2 (5.0,2.0)]", p.Tab.orders.toString());
		assertEquals("11.0", wert(p.u13));
		f.delete();
		dir.delete();
	}
}
