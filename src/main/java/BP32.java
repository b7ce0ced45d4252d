/*
 * Builds a panel that seasonally adjusts a series with moving averages, for both an additive and a
 * multiplicative model, and shows every intermediate row in a scrolling table. Period values sit
 * in row 0 of the shared `matrix`, with columns starting at 1. Row 0 is filled by `nimmWert`, by
 * the button that copies forecast data, or by `puste`. Each change calls `rechne()`, which
 * rebuilds rows 1 to 9 through `rechne(int, float[])`, measures column widths in `berWeite` and
 * hands the new array to `Tabelle`. The value -1e9 (`-inf`) marks empty cells everywhere;
 * `exportiere` writes them out as blank strings.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class BP32 extends InsPanel implements ActionListener {
    Toolbox boss;
    TabPanel Tabelle;
    KButton datB, anzB, lb, rb;
    JTextField ein_L;
    /**
     * `L` is the cycle length, kept between 2 and 99 by `nimmL`; `anzdat` counts the filled
     * periods in row 0; `mem` is -1 whenever it holds no saved count.
     */
    int L = 2, anzdat = 0, mem = -1;
    float matrix[][];
    /**
     * Sentinel for an empty cell. A float prints it as "-1.0E9", which is the string `exportiere`
     * tests for.
     */
    static int inf = 1000000000;
    JTextField pronam;
    Vector TauschersE = new Vector(1, 1);
    GregorLabel üb, jll, lper, ldat, lgla, ladd, ladr, ladm, ladn, ladb, lmul, lmur, lmum, lmun, lmub;

    BP32(Toolbox tb) {
        super(11, 10, 10, 10);
        boss = tb;
        TauschersE.add(new Tauscher("Tabelle"));
        matrix = new float[10][13];
        Font f = boss.DModul.font16;
        int gfs = 28, fs = 18;
        if (boss.sw < 1000) gfs = 24;
        üb = new GregorLabel("Saisonbereinigung mit gleitenden Durchschnitten", gfs);
        üb.setHorizontalAlignment(GregorLabel.CENTER);
        pronam = new JTextField("SD_1", 8);
        pronam.setHorizontalAlignment(JTextField.CENTER);
            anzB = new KButton("Periodenzahl", 6, 6, 4, 4);
            anzB.setFont(f);
            anzB.addActionListener(this);
            anzB.setBorder(new BevelBorder(BevelBorder.RAISED));
            datB = new KButton("Daten von Prognoseseite", 6, 6, 4, 4);
            datB.setFont(f);
            datB.addActionListener(this);
            datB.setBorder(new BevelBorder(BevelBorder.RAISED));
            InsPanel anzBt = new InsPanel(0, 0, 0, 0);
            anzBt.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
            anzBt.add(pronam);
            anzBt.add(new JLabel("   "));
            anzBt.add(anzB);
            InsPanel bupan = new InsPanel(0, 0, 0, 0);
            bupan.setLayout(new GridLayout(2, 1, 0, 8));
            bupan.add(anzBt);
            bupan.add(datB);
        ein_L = new JTextField("" + L, 5);
        ein_L.setFont(f);
        ein_L.setHorizontalAlignment(ein_L.CENTER);
            ein_L.addActionListener(this);
        jll = new GregorLabel("Zyklusl\u00e4nge: ", 16);
        JPanel Lpan = new JPanel();
        Lpan.setLayout(new BorderLayout(0, 5));
        JPanel L_car = new JPanel();
        L_car.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        L_car.add(ein_L);
        // The 2 to 99 bounds match the range that `nimmL` enforces on typed input.
        L_car.add(new Meingabe(boss, ein_L, 2.0, 99.0, true, true));
        JPanel L2 = new JPanel();
        L2.setLayout(new GridLayout(2, 1, 0, 0));
        L2.add(jll);
        L2.add(L_car);
        Lpan.add("South", L2);
        InsPanel oben = new InsPanel(0, 0, 0, 0);
        oben.setLayout(new BorderLayout(5, 0));
        oben.add("Center", üb);
        oben.add("West", bupan);
        oben.add("East", Lpan);
        InsPanel lapan = new InsPanel(0, 3, 3, 0);
        lapan.setLayout(new GridLayout(16, 1, 0, 3));
        lper = new GregorLabel("Periode", fs);
        ldat = new GregorLabel("Periodenwert", fs);
        lgla = new GregorLabel("Glatte Komponente", fs);
        ladd = new GregorLabel("Additives Modell:", fs);
        ladr = new GregorLabel("  Restterm", fs);
        ladm = new GregorLabel("  Mittelung", fs);
        ladn = new GregorLabel("  Normierung", fs);
        ladb = new GregorLabel("  saisonbereinigte Reihe", fs);
        lmul = new GregorLabel("Multiplikatives Modell:", fs);
        lmur = new GregorLabel("  Restterm", fs);
        lmum = new GregorLabel("  Mittelung", fs);
        lmun = new GregorLabel("  Normierung", fs);
        lmub = new GregorLabel("  saisonbereinigte Reihe", fs);
        lapan.add(lper);
        lapan.add(ldat);
        lapan.add(new JPanel());
        lapan.add(lgla);
        lapan.add(new JPanel());
        lapan.add(ladd);
        lapan.add(ladr);
        lapan.add(ladm);
        lapan.add(ladn);
        lapan.add(ladb);
        lapan.add(new JPanel());
        lapan.add(lmul);
        lapan.add(lmur);
        lapan.add(lmum);
        lapan.add(lmun);
        lapan.add(lmub);
        lb = new KButton(boss.lbs, 6, 7, 4, 4);
        lb.addActionListener(this);
        rb = new KButton(boss.rbs, 6, 7, 4, 4);
        rb.addActionListener(this);
        Tabelle = new TabPanel(0, 0, 0, 0, boss, 6);
        // `Tabelle` holds a reference to `matrix`, not a copy, so every later reassignment of
        // `matrix` must also be passed to `Tabelle.gmat`.
        Tabelle.gmat = matrix;
        InsPanel tapan = new InsPanel(0, 3, 3, 0);
        tapan.setLayout(new BorderLayout(3, 0));
        tapan.add("West", lb);
        tapan.add("Center", Tabelle);
        tapan.add("East", rb);
        InsPanel unten = new InsPanel(5, 5, 5, 5);
        unten.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        unten.setLayout(new BorderLayout(5, 0));
        unten.add("West", lapan);
        unten.add("Center", tapan);
        setLayout(new BorderLayout(0, 10));
        add("North", oben);
        add("Center", unten);
    }

    /**
     * Copies rows `ya`..`ye` and columns `xa`..`xe` into `boss.omat`. Table column j maps to
     * matrix column j+1, because column 0 is not data. Cells beyond `anzdat`, and empty cells, are
     * written as "". When the range does not fit `omat` and KURZ is false, only the `ImExFrage`
     * dialog is opened.
     */
    void exportiere(boolean KURZ, int index, boolean gM, int ya, int ye, int xa, int xe, int AW) {
        int mh = boss.omat.length, mb = boss.omat[0].length;
        if (!(KURZ)) {
            if ((ye >= mh) | (xe >= mb) | (gM & ((ye < mh - 1) | (xe < mb - 1))))
                new ImExFrage(boss, 2, index, gM, 0, Math.min(mh - 1, ye), 0, Math.min(mb - 1, xe), AW);
            else KURZ = true;
        }
        if (KURZ) {
            if (index == 0) {
                for (int i = ya; i <= ye; i++) for (int j = xa; j <= xe; j++) if (j >= anzdat)
                            boss.omat[i][j] = "";
                        else {
                            String s = "" + matrix[i][j + 1];
                            if (s.equals("-1.0E9")) s = "";
                            boss.omat[i][j] = "" + s;
                        }
            }
            boss.omatpunkte(xa, xe, ya, ye);
            Tauschmatrix swapthing = new Tauschmatrix(boss, true);
            swapthing.setVisible(true);
        }
    }

    void belegeTauscher_xyl_e() {
        Tauscher Tr = (Tauscher) TauschersE.elementAt(0);
        Tr.yl = matrix.length;
        // Minus one because column 0 holds the width value, not a period.
        Tr.xl = matrix[0].length - 1;
        Tr.max = -1;
    }

    void nimmL() {
        String s = ein_L.getText();
        s = s.trim();
        int xi = 0;
        if (s.length() > 1) {
            String s3 = s.substring(0, 1);
            // Strips leading zeros but always keeps at least one character. `Integer.decode` would
            // otherwise read "010" as octal 8 instead of 10.
            if (s3.equals("0")) do {
                if (s.length() < 2) break;
                s = s.substring(1, s.length());
                s3 = s.substring(0, 1);
            }
            while (s3.equals("0"));
        }
        try {
            xi = Integer.decode(s).intValue();
        } catch (NumberFormatException n) {
            xi = L;
            boss.piep(3);
        }
        // Input that is out of range or cannot be parsed restores the previous `L` and beeps.
        if ((xi < 2) | (xi > 99)) {
            xi = L;
            boss.piep(3);
        }
        L = xi;
        ein_L.setText("" + L);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == ein_L) {
            nimmL();
            rechne();
        } else if (e.getSource() == anzB) {
            Zahleneingabe bushsucks = new Zahleneingabe(boss, "neue Periodenanzahl", 18, 12, 1000, true, 0, 0);
            if (boss.sprache == 1) bushsucks = new Zahleneingabe(boss, "New number of periods", 18, 12, 1000, true, 0, 0);
            bushsucks.setVisible(true);
        } else if (e.getSource() == lb) {
            nav(-1);
        } else if (e.getSource() == rb) {
            nav(1);
        } else if (e.getSource() == datB) {
            if (boss.BModul.forecastPanel.anzdat > 0) {
                anzdat = boss.BModul.forecastPanel.anzdat;
                // Widens the matrix when the forecast series has more values than there are
                // columns; `puste` keeps the existing row 0 values.
                if ((anzdat + 1) > matrix[0].length) puste(anzdat);
                for (int i = 0; i < anzdat; i++) matrix[0][i + 1] = boss.BModul.forecastPanel.vmat[i + 1];
                rechne();
            } else {
                Meldung noway = new Meldung(boss, "Bitte zuvor Periodendaten auf der Seite 'Prognose-Verfahren' eingeben.");
                if (boss.sprache == 1) noway = new Meldung(boss, "Please enter period values on page 'Forecast-procedures' at first.");
                noway.setVisible(true);
            }
        }
    }

    /**
     * Runs the full computation on a caller-supplied, 1-based series without touching `matrix`. It
     * returns the normalized seasonal figures for seasons 1..L: row 4 for the additive model, row
     * 8 for the multiplicative one. Index 0 of the result stays 0.
     */
    public float[] gibStartwerte(int L, float vmat[], boolean mult) {
        float mat[][] = rechne(L, vmat);
        float retmat[] = new float[L + 1];
        int z = 4;
        if (mult) z = 8;
        for (int i = 1; i < L + 1; i++) {
            retmat[i] = mat[z][i];
        }
        return retmat;
    }

    void rechne() {
        // Picks up a cycle length that was typed but not yet confirmed with Enter.
        if (!ein_L.getText().equals("" + L)) nimmL();
        // At least two full cycles are needed; with fewer values, rows 1 to 9 are all marked
        // empty.
        if (anzdat >= (2 * L)) matrix = rechne(L, null);
        else {
            for (int i = 1; i <= 9; i++) java.util.Arrays.fill(matrix[i], -inf);
        }
        berWeite();
        Tabelle.gmat = matrix;
        Tabelle.repaint();
    }

    /**
     * When `vmat` is null, the series is taken from row 0 and the result has the current width
     * with row 0 copied. Otherwise the width is `vmat.length` and row 0 stays 0. Every result is
     * rounded to two decimals.
     */
    float[][] rechne(int L, float vmat[]) {
        float mat[][] = new float[1][1];
        if (vmat == null) {
            vmat = new float[anzdat + 1];
            for (int i = 0; i < anzdat; i++) vmat[i + 1] = matrix[0][i + 1];
            mat = new float[10][matrix[0].length];
            for (int ire = 1; ire < matrix[0].length; ire++) mat[0][ire] = matrix[0][ire];
        } else mat = new float[10][vmat.length];
        int ad = vmat.length - 1;
        int k = L / 2;
        /* GLATTE KOMPONENTE */
        double sum = 0;
        // Computes a centred moving average. For even L, the two end values get half weight: with
        // L=4 and k=2 the first window, at i=3, is 0.5·v1+v2+v3+v4+0.5·v5. Each later step drops
        // and adds half values, so the window at i=4 is 0.5·v2+…+0.5·v6. For odd L=3 the window is
        // v1+v2+v3 at i=2. The first k and last k cells have no full window and are marked empty.
        for (int i = 1; i < mat[0].length; i++) if ((i < (k + 1)) | (i > ad - k)) mat[1][i] = -inf;
            else {
                if (i == (k + 1)) {
                    if (2 * k == L) sum = 0.5 * (vmat[1] + vmat[L + 1]) + vmat[L];
                    else sum = vmat[1] + vmat[L];
                    for (int ire = 2; ire < L; ire++) sum += vmat[ire];
                } else if (2 * k == L) sum = sum - 0.5 * vmat[i - 1 - k] - 0.5 * vmat[i - k] + 0.5 * vmat[i - 1 + k] + 0.5 * vmat[i + k];
                    else sum = sum - vmat[i - 1 - k] + vmat[i + k];
                mat[1][i] = (float) (0.01 * Math.rint(100 * sum / ((float) L)));
            }
        /* Restkomponente */
        for (int i = 1; i < mat[0].length; i++) if (mat[1][i] > -inf) {
                // Row 2 holds the additive residual (value minus smooth component); row 6 holds
                // the multiplicative ratio (value divided by smooth component).
                mat[2][i] = (float) (0.01 * Math.rint(100 * (vmat[i] - mat[1][i])));
                mat[6][i] = (float) (0.01 * Math.rint(100 * vmat[i] / mat[1][i]));
            } else {
                mat[2][i] = -inf;
                mat[6][i] = -inf;
            }
        // Z is the number of cycles, rounded up; for example, ad=10 and L=4 give Z=3.
        int Z = (int) ((float) ad / L);
        if (L * Z < ad) Z++;
        /*------ MITTELUNG -------------*/
        for (int i = 1; i <= L; i++) {
            sum = 0;
            int zahl = 0;
            // Drops the last, partial cycle once season i is past the data. With ad=10 and L=4,
            // season 3 would need index 11, so Z becomes 2. Z only shrinks, because later seasons
            // reach even further.
            if ((i + (Z - 1) * L) > ad) Z--;
            // Averages each season's residuals over all cycles, skipping empty cells.
            for (int j = 0; j < Z; j++) {
                if (mat[2][i + j * L] > -inf) {
                    sum += mat[2][i + j * L];
                    zahl++;
                }
            }
            mat[3][i] = (float) (0.01 * Math.rint(100 * sum / (float) zahl));
            sum = 0;
            zahl = 0;
            for (int j = 0; j < Z; j++) {
                if (mat[6][i + j * L] > -inf) {
                    sum += mat[6][i + j * L];
                    zahl++;
                }
            }
            mat[7][i] = (float) (0.01 * Math.rint(100 * sum / (float) zahl));
        }
        /*------ NORMIERUNG --------------*/
        sum = 0;
        for (int i = 1; i <= L; i++) sum += mat[3][i];
        // Additive normalization shifts the seasonal means so they sum to zero; multiplicative
        // normalization scales them so they sum to L.
        for (int i = 1; i <= L; i++) mat[4][i] = (float) (0.01 * Math.rint(100 * (mat[3][i] - sum / L)));
        sum = 0;
        for (int i = 1; i <= L; i++) sum += mat[7][i];
        for (int i = 1; i <= L; i++) mat[8][i] = (float) (0.01 * Math.rint(100 * mat[7][i] * L / sum));
        // Only columns 1..L carry seasonal figures; the rest of these rows are marked empty.
        for (int ire = L + 1; ire <= ad; ire++) {
            mat[3][ire] = -inf;
            mat[7][ire] = -inf;
            mat[4][ire] = -inf;
            mat[8][ire] = -inf;
        }
        /*----- SAISONB. REIHE ------------*/
        for (int i = 1; (i < mat[0].length) & (i < vmat.length); i++) if (vmat[i] == -inf) {
                mat[5][i] = -inf;
                mat[9][i] = -inf;
            } else {
                BigInteger mod = new BigInteger("" + (i - 1));
                // Maps period i to its season 1..L; with L=4, period 6 gives season 2.
                int mw = 1 + (mod.mod(new BigInteger("" + L))).intValue();
                mat[5][i] = (float) (0.01 * Math.rint(100 * (vmat[i] - mat[4][mw])));
                mat[9][i] = (float) (0.01 * Math.rint(100 * vmat[i] / mat[8][mw]));
            }
        return mat;
    }

    /**
     * Stores the longest printed value length, at least 3, in `matrix[0][0]`; `Tabelle` receives
     * it with `gmat`. Empty cells are skipped.
     */
    void berWeite() {
        matrix[0][0] = 3;
        for (int y = 0; y < 10; y++) for (int z = 1; z < anzdat + 1; z++) if (matrix[y][z] > -inf) {
                    String wei = "" + matrix[y][z];
                    matrix[0][0] = Math.max((float) matrix[0][0], wei.length());
                }
    }

    /**
     * Resizes to `gr` periods plus column 0. Only row 0 is kept, cut to the new width, and
     * `anzdat` is clipped to fit. `rechne()` then rebuilds the other rows. Passing the current
     * size does nothing.
     */
    void puste(int gr) {
        gr++;
        if (gr != matrix[0].length) {
            float nm[][] = new float[10][gr];
            int max = Math.min(gr, matrix[0].length);
            for (int i = 1; i < max; i++) nm[0][i] = matrix[0][i];
            matrix = nm;
            if (gr - 1 < anzdat) anzdat = gr - 1;
            rechne();
        }
    }

    public void knopfsicht() {
        if (!Tabelle.tabda) {
            lb.setEnabled(false);
            rb.setEnabled(false);
        } else {
            if (Tabelle.tabxa > 1) lb.setEnabled(true);
            else lb.setEnabled(false);
            // The right button stays enabled only while the last visible column is before the
            // final matrix column.
            if (Tabelle.tabxe < (matrix[0].length - 1)) rb.setEnabled(true);
            else rb.setEnabled(false);
        }
    }

    void nav(int ri) {
        // Moves by one visible page of width xr. With tabxa=1 and tabxe=5, the view moves right to
        // start at 6, clamped so the page ends at the last column; moving left stops at 1.
        int xr = Tabelle.tabxe - Tabelle.tabxa + 1;
        if (ri == 1) {
            if (Tabelle.tabxe < (matrix[0].length - xr)) Tabelle.tabxa += xr;
            else Tabelle.tabxa = matrix[0].length - xr;
        } else if (ri == -1) if (Tabelle.tabxa > xr) Tabelle.tabxa -= xr;
            else Tabelle.tabxa = 1;
        Tabelle.repaint();
    }

    public void nimmWert(float f, int per) {
        matrix[0][per] = f;
        // Setting a period beyond the current count extends `anzdat` to it, even if the periods in
        // between are still 0.
        if (per > anzdat) anzdat = per;
        rechne();
    }

    public void anzmem() {
        // Restores a count saved in `mem`, which holds one more than the count, and then clears
        // `mem` back to -1.
        if (mem > 0) {
            anzdat = mem - 1;
            mem = -1;
            rechne();
        }
    }
}
