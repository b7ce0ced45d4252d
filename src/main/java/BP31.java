/*
 * Builds a Swing panel that holds a consumption series per period, lets the user attach
 * forecasting methods to it, and shows their forecasts and helper values in a shared float grid.
 * Consumption lives in vmat with 1-based periods, while each method owns a block of consecutive
 * rows in aktmatrix whose column 0 carries a row code. Verfahren and Startwerte hold each method's
 * parameters and start values at matching indices, and Wasist maps grid rows back to method
 * numbers. neuV, delV, gibVW, puste and importiere reshape these shared arrays and then call
 * aktua. aktua runs each method through its calculator, recomputes the column width and hands the
 * current array to the table panels. exportiere writes the consumption series, or one method's
 * forecast row, back into boss.omat.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

/**
 * Grid block heights per method type are one row for types 1 and 2, five for type 3, eight for
 * type 5, and four for type 4 or 6 and above. neuV, delV and belegewasist each repeat this
 * mapping, and all three must agree or methods read each other's rows.
 */
public class BP31 extends InsPanel implements ActionListener, ItemListener {

    Toolbox boss;
    KButton anzB, graB;
    KButton rb, lb, ub, ob;
    KButton fmb;
    KButton runden;
    JCheckBox hgcb;
    GregorLabel über, perl, verl;
    /**
     * True while helper rows are shown. wesel then maps a selected display row through Wasist
     * instead of treating each display row as one method.
     */
    boolean hgzeigen = false;
    /**
     * When true, the calculators also round intermediate values (start values, smoothed levels,
     * trends, season indices) with runs and rrep, not only the stored forecasts.
     */
    boolean zrunden = false;
    TabPanel vp, tp;
    TabPanel2 fmp;
    /**
     * Result grid with one row per forecast or helper series. Column 0 holds the row code and
     * columns 1 to length-1 hold periods. A cell equal to -inf is empty: berWeite skips it and
     * exportiere writes it as an empty string. The array is replaced whenever rows or columns
     * change, so tp.gmat must be reassigned afterwards.
     */
    float[][] aktmatrix;
    /**
     * Consumption per period at indices 1..anzdat. Index 0 is reused by berWeite for the character
     * count of the widest value. puste keeps its length equal to aktmatrix[0].length.
     */
    float[] vmat;
    /**
     * Filled by belegewasist: entry 0 is -1 and entry k holds the 1-based number of the method
     * owning aktmatrix row k-1. A method with a five-row block therefore appears five times in a
     * row.
     */
    Vector Wasist = new Vector(6, 1); // Array mit int Eintraegen
    /**
     * One float[] per method, at index method number minus one. Slot [0] is the type code and slot
     * [1] the first grid row. Further slots hold what each calculator reads, e.g. [2] the window k
     * or season length L, [3] the seasonal mode, and [4] to [6] the smoothing weights.
     */
    Vector Verfahren = new Vector(2, 1);
    /**
     * Parallel to Verfahren. Each element is a float[][] whose rows pair a flag in [0] (non-zero
     * means use the supplied value) with a value in [1]. The expected row count depends on the
     * type: 1 for type 2, 5 for type 3, 8 for type 5, 101 for type 4, and 3 for types 6 and above.
     */
    Vector Startwerte = new Vector(2, 1);
    /**
     * Its negative, cast to float, marks empty cells. It is compared with == and with (int) casts,
     * so it must stay far outside real values, which importiere caps at 99999.99.
     */
    static int inf = 1000000000;
    /**
     * Number of periods with consumption data. Calculators read vmat only up to about this index
     * and extrapolate forecasts for the columns after it.
     */
    int anzdat = 0;
    /**
     * -1 means nothing is pending; anzmem acts only when this is positive.
     */
    int mem = -1;
    /**
     * runs/rrep round intermediate values when zrunden is set, and runs2/rrep2 round every
     * forecast. With 100 and 0.01, rrep2 * Math.round(runs2 * x) keeps two decimals: 12.345 gives
     * round(1234.5) = 1235, then 12.35.
     */
    int runs = 100;
    int runs2 = 100;
    double rrep = 0.01;
    double rrep2 = 0.01;
    JTextField pronam;
    
    /**
     * One entry is prepared for importing consumption data, and two for export: consumption data
     * and forecasts of a numbered method. The belegeTauscher methods set their fields before use.
     */
    Vector TauschersI = new Vector(1,1);
    Vector TauschersE = new Vector(2,1);

    /**
     * Lays out the title bar with the period-count and chart buttons, the label and value tables
     * with their scroll buttons, and the side panel. The data is then sized for 14 periods:
     * aktmatrix and vmat get 15 columns because column 0 is not a period.
     */
    BP31(Toolbox cboss) {
        super(7, 8, 8, 5);
        boss = cboss;
        TauschersI.add(new Tauscher("Verbrauchsdaten"));
        TauschersE.add(new Tauscher("Verbrauchsdaten"));
        TauschersE.add(new Tauscher("Prognosen des Verf. Nr.",true));
        setLayout(new BorderLayout(10, 6));
        Font font16 = boss.DModul.font16;
        int fs = 18;
        int gfs = 28;
        // When boss.sw is below 1000, the heading size drops from 28 to 24.
        if (boss.sw < 1000) {
            fs = 14;
            gfs = 24;
        }
// -------------------------------------------------------------------------------
        JPanel üpa = new JPanel();
        üpa.setLayout(new BorderLayout(5, 0));

        über = new GregorLabel("Verbrauchsorientierte Prognoseverfahren", gfs);
        // Alignment 0 is SwingConstants.CENTER; the 4 used for the period and consumption labels
        // below is RIGHT.
        über.setHorizontalAlignment(0);
        üpa.add("Center", über);

        InsPanel BPan = new InsPanel(2, 5, 5, 5);
        InsPanel BPano = new InsPanel(0, 0, 0, 0);
        // FlowLayout alignment 0 is LEFT, with no horizontal or vertical gap.
        BPano.setLayout(new FlowLayout(0,0,0));

        pronam = new JTextField("SPV_1", 8);
        pronam.setHorizontalAlignment(0);

        anzB = new KButton("Periodenzahl", 8, 8, 4, 4);
        anzB.addActionListener(this);
        anzB.setBorder(new BevelBorder(BevelBorder.RAISED));
        anzB.setFont(font16);

        BPano.add(pronam);
        BPano.add(new JLabel("   "));
        BPano.add(anzB);

        graB = new KButton("Wertereihen als Graphik", 6, 6, 4, 4);
        graB.addActionListener(this);

        graB.setBorder(new BevelBorder(BevelBorder.RAISED));
        graB.setFont(font16);

        BPan.setLayout(new GridLayout(2, 1, 5, 7));
        BPan.add(BPano);
        BPan.add(graB);

        üpa.add("West", BPan);

        JPanel tfpan = new JPanel();

        JPanel cbpan = new JPanel();
        cbpan.setLayout(new GridLayout(2, 1, 0, 4));

        tfpan.setLayout(new BorderLayout(0, 0));

        hgcb = new JCheckBox(" Hilfsgrößen zeigen", false);
        hgcb.addItemListener(this);
        hgcb.setFont(font16);

        runden = new KButton("Rundungsmodus", 8, 8, 4, 4);

        runden.addActionListener(this);
        runden.setBorder(new BevelBorder(BevelBorder.RAISED));
        runden.setFont(font16);

        cbpan.add(runden);
        cbpan.add(hgcb);

        tfpan.add("South", cbpan);

        üpa.add("East", tfpan);


        add("North", üpa);


        // --------------------------------------------------------------------
        InsPanel pan2 = new InsPanel(5, 6, 6, 5);
        pan2.setLayout(new BorderLayout(3, 3));
        pan2.setBorder(new LineBorder(Color.darkGray, 1));

        InsPanel pan21 = new InsPanel(3, 3, 3, 3);
        pan21.setLayout(new BorderLayout(3, 3));

        InsPanel pan211 = new InsPanel(3, 5, 3, 3);
        pan211.setLayout(new GridLayout(2, 1, 5, 5));

        perl = new GregorLabel("Periode  ", 18);
        perl.setHorizontalAlignment(4);

        verl = new GregorLabel("         Verbrauch  ", 18);
        verl.setHorizontalAlignment(4);

        pan211.add(perl);
        pan211.add(verl);
        pan211.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        pan21.add("North", pan211);

        InsPanel pan212 = new InsPanel(0, 3, 3, 0);
        pan212.setLayout(new GridLayout(2, 1, 5, 15));

        ob = new KButton(boss.obs, 4, 4, 4, 4);
        ob.addActionListener(this);

        ub = new KButton(boss.ubs, 4, 4, 4, 4);
        ub.addActionListener(this);

        pan212.add(ob);
        pan212.add(ub);
        pan21.add("West", pan212);
        // vp, tp and fmp must show the same first row: vnav and wesel copy vp.tabya into tp and
        // fmp on every vertical move.
        vp = new TabPanel(3, 3, 3, 3, boss, 4);
        pan21.add("Center", vp);
        pan2.add("West", pan21);
        InsPanel pan22 = new InsPanel(3, 3, 3, 3);

        pan22.setLayout(new BorderLayout(3, 3));
        tp = new TabPanel(3, 3, 3, 3, boss, 5);
        pan22.add("Center", tp);
        lb = new KButton(boss.lbs, 5, 5, 18, 18);
        lb.addActionListener(this);

        pan22.add("West", lb);

        rb = new KButton(boss.rbs, 4, 6, 18, 18);
        rb.addActionListener(this);

        pan22.add("East", rb);
        pan2.add("Center", pan22);

        InsPanel pan23 = new InsPanel(10, 0, 0, 0);
        pan23.setLayout(new BorderLayout(3, 10));

        fmb = new KButton("TUK  ", 10, 10, 12, 12);
        fmb.setFont(tp.f);

        fmb.addActionListener(this);
        pan23.add("North", fmb);

        fmp = new TabPanel2(3, 3, 3, 3, boss, 1);
        pan23.add("Center", fmp);
        pan2.add("East", pan23);
        add("Center", pan2);

        // A single placeholder row of 15 columns. neuV drops it when the first method arrives,
        // because the new grid is then only the method's own block.
        aktmatrix = new float[1][15];
        tp.gmat = aktmatrix;

        vmat = new float[15];
        // Starts as one cell; vpaustp rebuilds it with one code per grid row.
        vp.matrix = new int[1][1];

        
    }

    /**
     * Reads a rectangle of boss.omat into the consumption series. Without KURZ it first checks
     * that rows ya..ye and columns xa..xe fit inside omat and, when gM is set, that they reach its
     * last row and column. If not, it passes the request to ImExFrage with bounds clamped to omat
     * and stops. Otherwise all cells are validated before anything changes, so a format error or
     * an oversized value leaves vmat and anzdat untouched.
     */
    void importiere(boolean KURZ, int index, boolean gM, int ya, int ye, int xa, int xe, int AW) {
        int mh = boss.omat.length;
        int mb = boss.omat[0].length;
        if (!KURZ) {
            // The non-short-circuit | and & evaluate plain comparisons, so the result is the same
            // as with || and &&. Example: with a 3 x 20 omat and xe = 25, xe >= 20 sends the
            // request to ImExFrage with xe clamped to 19.
            if (ye >= mh | xe >= mb | (gM & (ye < mh - 1 | xe < mb - 1))) {
                new ImExFrage(boss, 1, index, gM, 0, Math.min(mh - 1, ye), 0, Math.min(mb - 1, xe), AW);
            } else {
                KURZ = true;
            }
        }
        if (KURZ) {
           float max = 0.0f;
           for (int i = ya; i <= ye; i++) {
                for (int j = xa; j <= xe; j++) {
                    String s = ""+boss.omat[i][j];
                    if (s.length() > 0) {
                    float zahl = boss.gibf(s, 2);
                        if (zahl < 0f) {
                            Meldung tippf = new Meldung(boss, "Formatfehler in Austauschmatrix: Zeile " + (i + 1) + " , Spalte " + (j + 1));
                            if (boss.sprache == 1) {
                                tippf = new Meldung(boss, "Wrong format in exchange matrix: line " + (i + 1) + " , column " + (j + 1));
                            }
                            tippf.setVisible(true);
                            return;
                        } else {
                            max = Math.max(max, zahl);
                        }
                    }
                }
           }
           // Only index 0, consumption data, is stored. A maximum above 99999.99 aborts through
           // boss.wertzugroß() before vmat is touched.
           if (index == 0) {  
                if (max > 99999.99) {
                    boss.wertzugroß();
                    return;
                }
                // weiter stays true until the first non-empty cell is met, scanning each row right
                // to left. It is not reset per row, so only that first cell sets anzdat (column j
                // gives period j+1). Empty cells met after that point, including in later rows,
                // become 0, while those met before it keep their old vmat value. Every row writes
                // the same vmat indices, so with several rows the later row's values win.
                boolean weiter = true;
                for (int i = ya; i <= ye; i++) {
                    for (int j = xe; j >= xa; j--) {
                        String s = "" + boss.omat[i][j];
                        if (s.length() == 0) {
                            if (!weiter) {
                                vmat[j + 1] = 0.0f;
                            }
                        } else {
                            if (weiter) {
                                weiter = false;
                                anzdat = Math.max(anzdat, j + 1);
                            }
                            // Column j of omat is period j+1, because vmat index 0 holds the
                            // width. The column range must fit inside vmat.
                            vmat[j + 1] = boss.gibf("" + boss.omat[i][j], 2);
                        }
                    }
                }
            }
        // Recalculates every method on the new data. It sits inside the KURZ branch, so nothing is
        // recomputed when the request went to ImExFrage.
        aktua(true, 0);
        }
    }

    /**
     * Prepares the import entry. xl is the number of period columns, i.e. the grid width minus the
     * code column (14 for 15 columns).
     */
    void belegeTauscher_xyl_i() {
        Tauscher Tr = (Tauscher) TauschersI.elementAt(0);
        Tr.yl = 1;
        Tr.xl = aktmatrix[0].length - 1;
        Tr.max = -1;
        return;
    }
    
    /**
     * Counterpart of importiere. The same range check may hand the request to ImExFrage. Otherwise
     * index 0 writes consumption values and index 1 writes the forecast row of method AW into
     * boss.omat, then boss.omatpunkte gets the range and a Tauschmatrix is shown.
     */
    void exportiere(boolean KURZ, int index, boolean gM, int ya, int ye, int xa, int xe, int AW) {  
        int mh = boss.omat.length;
        int mb = boss.omat[0].length;
        if (!KURZ) {
            if (ye >= mh | xe >= mb | (gM & (ye < mh - 1 | xe < mb - 1))) {
                new ImExFrage(boss, 2, index, gM, 0, Math.min(mh - 1, ye), 0, Math.min(mb - 1, xe), AW);
            } else {
                KURZ = true;
            }
        }
        if (KURZ) {           
            if (index == 0) {
                //send consumption data:
                for (int i = ya; i <= ye; i++) {
                    for (int j = xa; j <= xe; j++) {
                    // sbid formats the value with 2 as argument. A string ending in ".00" loses
                    // its last character, so "12.00" is written as "12.0".
                    sbid b = new sbid(""+vmat[j + 1],2);
                    String s = "" + b;
                    if (s.endsWith(".00")) { s = s.substring(0,s.length() -1); }
                    boss.omat[i][j] = "" + s;
                    // Stops the row once period anzdat is written, so omat columns past the data
                    // keep their content. The break leaves only the inner loop, and the next row
                    // starts again at xa.
                    if (anzdat == (j + 1)  ) { break; }
                    }
                }
            } else if (index == 1) {
                //send forecast with variant number AW:
                int ze = 1;
                // Each method's first row is its forecast, so the first Wasist entry equal to AW,
                // scanning from index 1, locates that row at ze-1. Example: methods of types 1 and
                // 3 give Wasist [-1,1,2,2,2,2,2], and AW = 2 stops at ze = 2, grid row 1. AW must
                // be an existing method number, since elementAt throws once the scan passes the
                // end.
                int vnr = (Integer) Wasist.elementAt(ze);
                while (vnr != AW) {
                    ze++;
                    vnr = (Integer) Wasist.elementAt(ze);
                }
                for (int i = ya; i <= ye; i++) {
                    for (int j = xa; j <= xe; j++) {
                    // Empty forecast cells (-inf) become empty strings rather than a huge negative
                    // number.
                    if (aktmatrix[ze - 1][j+1] == -inf) {
                        boss.omat[i][j] = "";
                    } else {
                    sbid b = new sbid(""+aktmatrix[ze - 1][j + 1],2);
                        String s = "" + b; 
                        if (s.endsWith(".00")) { s = s.substring(0,s.length() -1); }
                        boss.omat[i][j] = "" + s;
                    }
                    }
                }
            }
        boss.omatpunkte(xa,xe,ya,ye);
        Tauschmatrix swapthing = new Tauschmatrix(boss, true);
        swapthing.setVisible(true);
            
        }
    }
    
    /**
     * Sets export limits. The consumption entry gets xl = anzdat, so only entered periods count.
     * The forecast entry gets the full period count and, as max, the current number of methods
     * instead of the -1 used for consumption.
     */
    void belegeTauscher_xyl_e() {
        Tauscher Tr = (Tauscher) TauschersE.elementAt(0);
        Tr.yl = 1;
        Tr.xl = anzdat;
        Tr.max = -1;
        Tr = (Tauscher) TauschersE.elementAt(1);
        Tr.yl = 1;
        Tr.xl = aktmatrix[0].length - 1;
        Tr.max = Verfahren.size();
        return;
    }    

    /**
     * Only the helper checkbox is handled. Its state goes to hgzeigen, and aktua(false, 0)
     * repaints the tables without recalculating.
     */
    public void itemStateChanged(ItemEvent e) {
        if (e.getSource() instanceof JCheckBox) {
            if (e.getSource() == hgcb) {
                hgzeigen = hgcb.isSelected();
                aktua(false, 0);
            }
        }
    }

    /**
     * Dispatches by source: ub and ob scroll one row, rb and lb one page, anzB asks for a new
     * period count, runden opens Runwin with this panel, and fmb opens Bwinvov2. graB opens SPVdia
     * only once anzdat is positive; otherwise it shows a hint in German, or in English for
     * boss.sprache 1.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof KButton) {
            if (e.getSource() == fmb) {
                Bwinvov2 fmf;
                fmf = new Bwinvov2(boss);
                fmf.setVisible(true);
            } else if (e.getSource() == ub) {
                vnav(1);
            } else if (e.getSource() == ob) {
                vnav(-1);
            } else if (e.getSource() == rb) {
                hnav(1);
            } else if (e.getSource() == lb) {
                hnav(-1);
            } else if (e.getSource() == anzB) {
                Zahleneingabe ein_mg = new Zahleneingabe(boss, "Neue Periodenanzahl", 15, 14, 1000, true, 0, 0);
                if (boss.sprache == 1) {
                    ein_mg = new Zahleneingabe(boss, "New number of periods", 15, 14, 1000, true, 0, 0);
                }
                ein_mg.setVisible(true);
            } else if (e.getSource() == runden) {
                Runwin iamcornholio = new Runwin(boss, this);
                iamcornholio.setVisible(true);
            } else if (e.getSource() == graB) {
                if (anzdat>0) {
                    SPVdia zickezacke = new SPVdia(boss, this);
                    zickezacke.setVisible(true);
                } else {
                    Meldung rumsdibums = new Meldung(boss, "Bitte zuvor Verbrauchsdaten eingeben.");
                    if(boss.sprache==1){
                        rumsdibums = new Meldung(boss, "Please enter consumption values first." );}
                    rumsdibums.setVisible(true);
                }
            }
        }

    }

    /**
     * Scrolls the row window by one row. Down is allowed only while the last visible row tabye is
     * below Verfahren.size() + 1, and up only while tabya is above 1. tp and fmp copy vp.tabya so
     * all three panels keep the same first row, and aktua(false, 0) only repaints.
     */
    void vnav(int ri) {
        //ri = richtung -1:hoch, +1: runter
        if (ri == 1) {
            if (vp.tabye < (Verfahren.size() + 1)) {
                vp.tabya++;
                tp.tabya = vp.tabya;
                fmp.tabya=vp.tabya;
            }
        } else if (ri == -1) {
            if (vp.tabya > 1) {
                vp.tabya--;
                tp.tabya = vp.tabya;
                fmp.tabya=vp.tabya;
            }
        }
        aktua(false, 0);
    }

    /**
     * Pages the period window by its own width xr = tabxe - tabxa + 1, clamping at both ends.
     * Example with 15 columns, periods 1..5 visible and the panel keeping five columns: right
     * gives tabxa 6 since 15 > 10. From 6..10, 15 > 15 fails, so tabxa becomes 15 - 5 = 10,
     * showing 10..14. Left from 10 gives 5, and from 5 it clamps to 1.
     */
    void hnav(int ri) {
        //ri = richtung -1:links, +1: rechts
        int xr = tp.tabxe - tp.tabxa + 1;
        if (ri == 1) {
            if (aktmatrix[0].length > (tp.tabxe + xr)) {
                tp.tabxa = tp.tabxa + xr;
            } else {
                tp.tabxa = aktmatrix[0].length - xr;
            }
        } else if (ri == -1) {
            if (tp.tabxa > xr) {
                tp.tabxa = tp.tabxa - xr;
            } else {
                tp.tabxa = 1;
            }
        }
        aktua(false, 0);
    }

    /**
     * Central refresh. With neu set, it recalculates method vnr (1-based), or every method in list
     * order for vnr 0. The calculator is chosen from type slot [0]: 1 regd, 2 reeg1, 3 reeg2, 4
     * rewin, 5 resmi, 6 and above recro. tp.gmat is reassigned in every case, because callers
     * replace aktmatrix with new arrays before calling.
     */
    void aktua(boolean neu, int vnr) {
        if (neu) {
            if (vnr > 0) {
                int v = (int) ((float[]) ((float[]) Verfahren.elementAt(vnr - 1)))[0];
                if (v == 1) {
                    regd(vnr - 1);
                } else if (v == 2) {
                    reeg1(vnr - 1);
                } else if (v == 3) {
                    reeg2(vnr - 1);
                } else if (v == 4) {
                    rewin(vnr - 1);
                } else if (v == 5) {
                    resmi(vnr - 1);
                } else if (v >= 6) {
                    recro(vnr - 1);
                }
            } else {
                for (int i = 0; i < Verfahren.size(); i++) {
                    int v = (int) ((float[]) ((float[]) Verfahren.elementAt(i)))[0];
                    if (v == 1) {
                        regd(i);
                    } else if (v == 2) {
                        reeg1(i);
                    } else if (v == 3) {
                        reeg2(i);
                    } else if (v == 4) {
                        rewin(i);
                    } else if (v == 5) {
                        resmi(i);
                    } else if (v >= 6) {
                        recro(i);
                    }
                }
            }
            // fmp.rechne(0) and berWeite run only after the calculators have written the grid, so
            // both work on the fresh values.
            fmp.rechne(0);
            berWeite();
        }
        tp.gmat = aktmatrix;
        vp.repaint();
        tp.repaint();
        fmp.repaint();
    }

    /**
     * Moving average over the k periods before each column, with k from slot [2]; the row stays
     * empty when fewer than k periods exist. Columns 1..k are empty, columns k+1..anzdat+1 average
     * vmat[s-k..s-1], and later columns repeat the last average. Example: k = 3 and consumption
     * 10,20,30,40 give column 4 = (30+20+10)/3 = 20, column 5 = 30, and 30 from then on.
     */
    void regd(int vnr) {

        int k = (int) ((float[]) ((float[]) Verfahren.elementAt(vnr)))[2];
        int ze = (int) ((float[]) ((float[]) Verfahren.elementAt(vnr)))[1];
        float wert = 0f;
        float sum = 0f;
        if (anzdat >= k) {
            for (int s = 1; s < aktmatrix[0].length; s++) {
                if (s <= k) {
                    aktmatrix[ze][s] = -inf;
                } else {
                    if (s > (anzdat + 1)) {
                        aktmatrix[ze][s] = wert;
                    } else {
                        sum = 0;
                        for (int i = 1; i < (k + 1); i++) {
                            sum = sum + vmat[s - i];
                        }
                        wert = (float) (rrep2 * Math.round((runs2 * sum / k)));
                        aktmatrix[ze][s] = wert;
                    }

                }

            }

        } else {
            Arrays.fill(aktmatrix[ze], 1, aktmatrix[0].length, -inf);
        }

    }

    /**
     * First-order exponential smoothing with weight a from slot [4], needing at least two periods.
     * Column 1 takes a supplied start value (a one-row start array with a non-zero flag) or
     * vmat[1]. Each column up to anzdat+1 blends the previous period's consumption with the
     * previous forecast, and later columns repeat the last one. Example: a = 0.2 and consumption
     * 10,20 give columns 1 and 2 = 10, and column 3 = 0.2*20 + 0.8*10 = 12.
     */
    void reeg1(int vnr) {

        float a = ((float[]) ((float[]) Verfahren.elementAt(vnr)))[4];
        int ze = (int) ((float[]) ((float[]) Verfahren.elementAt(vnr)))[1];
        float wert = 0f;
        if (anzdat > 1) {
            for (int s = 1; s < aktmatrix[0].length; s++) {
                if (s == 1) {
                    float sw[][] = (float[][]) ((float[][]) Startwerte.elementAt(vnr));
                    
                    //Choises - Startwert:
                    
                    if (sw.length == 1 && sw[0][0] != 0) {
                        wert = (sw[0][1]);
                    } else {
                        wert = vmat[s];
                    }
                    wert = (float) (rrep2 * Math.round((runs2 * wert)));
                    aktmatrix[ze][s] = wert;
                } else if (s > (anzdat + 1)) {
                    aktmatrix[ze][s] = wert;
                } else {
                    //Rechnung:
                    wert = (a * vmat[s - 1] + ((1 - a) * wert));
                    wert = (float) (rrep2 * Math.round((runs2 * wert)));
                    aktmatrix[ze][s] = wert;
                }
            }
        } else {
            Arrays.fill(aktmatrix[ze], 1, aktmatrix[0].length, -inf);
        }

    }

    /**
     * Double exponential smoothing with weight alp from slot [4]. Rows ze+1..ze+4 hold S1, S2,
     * level a and trend b per period. Unless start rows 0 to 3 supply them, b is the slope from
     * period 1 to period n (start row 4, or 2 when the array is not five rows), and a = vmat[1] -
     * b. S1 and S2 are then chosen so that 2*S1 - S2 = a and alp/(1-alp)*(S1-S2) = b. Example: alp
     * 0.5 and consumption 10,14 give b 4, a 6, S1 2, S2 -2.
     */
    void reeg2(int vnr) {

        float alp = ((float[]) ((float[]) Verfahren.elementAt(vnr)))[4];
        int ze = (int) ((float[]) ((float[]) Verfahren.elementAt(vnr)))[1];
        if (anzdat > 1) {
            float sw[][] = (float[][]) ((float[][]) Startwerte.elementAt(vnr));
            boolean alt = false;
            if (sw.length != 5) {
                alt=true;
            }
            float b = 0f;
            float a = 0f;
            float S2 = 0f;
            float S1 = 0f;
            int n = 0;
            if (!alt && (sw[3][0] != 0)) {
                b = (sw[3][1]);
            } else {
                if (alt) {
                    n = (Math.min(2, anzdat));
                } else {
                    n = Math.min(((int)sw[4][1]), anzdat);
                }
                // n is capped at anzdat so vmat[n] lies inside the entered data, and n-1 periods
                // separate the two points.
                b = (vmat[n] - vmat[1]) / ((n - 1));
            }
            if (zrunden) {
                b = (float) (rrep * Math.round((runs * b)));
            }
            if (!alt && (sw[2][0] != 0)) {
                a = (sw[2][1]);
            } else {
                a = vmat[1] - b;
            }
            if (zrunden) {
                a = (float) (rrep * Math.round((runs * a)));
            }
            if (!alt && (sw[0][0] != 0)) {
                S1 = (sw[0][1]);
            } else {
                S1 = a - (((1 - alp) * b) / alp);
            }
            if (zrunden) {
                S1 = (float) (rrep * Math.round((runs * S1)));
            }
            if (!alt && (sw[1][0] != 0)) {
                S2 = (sw[1][1]);
            } else {
                S2 = 2 * S1 - a;
            }
            if (zrunden) {
                S2 = (float) (rrep * Math.round((runs * S2)));
            }
            // Column 1's forecast a+b comes from the start values alone; in the example above it
            // is 6+4 = 10, equal to the first consumption.
            aktmatrix[ze][1] = (float) (rrep2 * Math.round((runs2 * (a + b))));
            
            // Up to anzdat, each period updates S1 and S2 with its consumption, derives a and b,
            // stores the helpers at column s and writes the forecast a+b into column s+1. After
            // anzdat, the forecast is extrapolated as a + b*(s-anzdat) and the helper cells are
            // emptied. Column anzdat+1 is written twice with the same value.
            for (int s = 1; s < aktmatrix[0].length; s++) {
                if (s > (anzdat)) {
                    aktmatrix[ze][s] = (float) (rrep2 * Math.round((runs2 * (a + (b * (s - anzdat))))));
                    aktmatrix[ze + 1][s] = -inf;
                    aktmatrix[ze + 2][s] = -inf;
                    aktmatrix[ze + 3][s] = -inf;
                    aktmatrix[ze + 4][s] = -inf;
                } else {
                    
                    S1 = alp * vmat[s] + (1 - alp) * S1;
                    if (zrunden) {
                        S1 = (float) (rrep * Math.round((runs * S1)));
                    }
                    S2 = alp * S1 + (1 - alp) * S2;
                    if (zrunden) {
                        S2 = (float) (rrep * Math.round((runs * S2)));
                    }
                    b = (alp / (1 - alp)) * (S1 - S2);
                    if (zrunden) {
                        b = (float) (rrep * Math.round((runs * b)));
                    }
                    a = 2 * S1 - S2;
                    if (zrunden) {
                        a = (float) (rrep * Math.round((runs * a)));
                        // With zrunden, the values are already on the runs grid and are stored as
                        // they are. Otherwise the helper rows are rounded to two decimals on
                        // storage only, so unrounded values keep feeding the next period.
                        aktmatrix[ze + 1][s] = S1;
                        aktmatrix[ze + 2][s] = S2;
                        aktmatrix[ze + 3][s] = a;
                        aktmatrix[ze + 4][s] = b;
                        // The guard keeps the last period from writing one column past the grid.
                        if ((s + 1) < aktmatrix[0].length) {
                        aktmatrix[ze][s + 1] = (float) (rrep2 * Math.round((runs2 * (a + b))));
                        }
                    } else {
                        aktmatrix[ze + 1][s] = (float) (0.01 * Math.round((100) * S1));
                        aktmatrix[ze + 2][s] = (float) (0.01 * Math.round((100) * S2));
                        aktmatrix[ze + 3][s] = (float) (0.01 * Math.round((100) * a));
                        aktmatrix[ze + 4][s] = (float) (0.01 * Math.round((100) * b));
                        if ((s + 1) < aktmatrix[0].length) {
                        aktmatrix[ze][s + 1] = (float) (rrep2 * Math.round((runs2 * (a + b))));
                        }
                    }
                }
            }
        } else {
            Arrays.fill(aktmatrix[ze], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 1], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 2], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 3], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 4], 1, aktmatrix[0].length, -inf);
        }

    }

    /**
     * Double smoothing whose weight alp adapts each period. MA and MAA smooth the signed and the
     * absolute forecast error with beta from slot [5], and alp moves toward |MA|/MAA with gamma
     * from slot [4]. The eight start rows are MA, MAA, initial alp, S1, S2, a, b and the slope
     * span n. Rows 3 to 6 override the derived starts when flagged, which are computed as in
     * reeg2. Rows ze+1..ze+7 show MA, MAA, alp, S1, S2, a and b.
     */
    void resmi(int vnr) {

        float beta = ((float[]) ((float[]) Verfahren.elementAt(vnr)))[5];
        float gamma = ((float[]) ((float[]) Verfahren.elementAt(vnr)))[4];
        int ze = (int) ((float[]) ((float[]) Verfahren.elementAt(vnr)))[1];
        if (anzdat > 1) {
            float sw[][] = (float[][]) ((float[][]) Startwerte.elementAt(vnr));
            boolean alt = false;
            // An array of another length is replaced by defaults: MA 0, MAA 0.1, alp 0.3 and slope
            // span 2, with every override flag 0.
            if (sw.length != 8) {
                System.out.println("Darf nicht sein 4");
                if (sw.length != 8 | sw[0].length != 2) {
                    sw = new float[8][2];
                    sw[0][1] = 0f;
                    sw[1][1] = 0.1f;
                    sw[2][1] = 0.3f;
                    sw[7][1] = 2;
                }
            }
            float alp = sw[2][1];
            float MA = sw[0][1];
            float MAA = sw[1][1];
            float b = 0f;
            float a = 0f;
            float S2 = 0f;
            float S1 = 0f;
            int n = 0;
            
            //Choises - Startwerte berechnen:
            
            if (!alt && (sw[6][0] != 0)) {
                b = (sw[6][1]);
            } else {
                n = Math.min(((int)sw[7][1]), anzdat);
                b = (vmat[n] - vmat[1]) / ((n - 1));
            }
            if (zrunden) {
                b = (float) (rrep * Math.round((runs * b)));
            }
            if (!alt && (sw[5][0] != 0)) {
                a = (sw[5][1]);
            } else {
                a = vmat[1] - b;
            }
            if (zrunden) {
                a = (float) (rrep * Math.round((runs * a)));
            }
            if (!alt && (sw[3][0] != 0)) {
                S1 = (sw[3][1]);
            } else {
                S1 = a - (((1 - alp) * b) / alp);
            }
            if (zrunden) {
                S1 = (float) (rrep * Math.round((runs * S1)));
            }
            if (!alt && (sw[4][0] != 0)) {
                S2 = (sw[4][1]);
            } else {
                S2 = 2 * S1 - a;
            }
            if (zrunden) {
                alp = (float) (rrep * Math.round((runs * alp)));
                MA = (float) (rrep * Math.round((runs * MA)));
                MAA = (float) (rrep * Math.round((runs * MAA)));
                S2 = (float) (rrep * Math.round((runs * S2)));
            }
            aktmatrix[ze][1] = (float) (rrep2 * Math.round((runs2 * (a + b))));
            for (int s = 1; s < aktmatrix[0].length; s++) {
                if (s > (anzdat)) {
                    aktmatrix[ze][s] = (float) (rrep2 * Math.round((runs2 * (a + (b * (s - anzdat))))));
                    aktmatrix[ze + 1][s] = -inf;
                    aktmatrix[ze + 2][s] = -inf;
                    aktmatrix[ze + 3][s] = -inf;
                    aktmatrix[ze + 4][s] = -inf;
                    aktmatrix[ze + 5][s] = -inf;
                    aktmatrix[ze + 6][s] = -inf;
                    aktmatrix[ze + 7][s] = -inf;
                } else {
                    // The error uses aktmatrix[ze][s], the forecast written for this period by the
                    // previous pass (or the start forecast in column 1). That is why each pass
                    // stores the next forecast before moving on. Example with beta 0.2, gamma 0.5,
                    // the defaults and error 0 in period 1: MA 0, MAA 0.08, alp 0.5*0 + 0.5*0.3 =
                    // 0.15.
                    MA = beta * (vmat[s] - aktmatrix[ze][s]) + (1 - beta) * MA;
                    if (zrunden) {
                        MA = (float) (rrep * Math.round((runs * MA)));
                    }
                    MAA = beta * Math.abs(vmat[s] - aktmatrix[ze][s]) + (1 - beta) * MAA;
                    if (zrunden) {
                        MAA = (float) (rrep * Math.round((runs * MAA)));
                    }

                    alp = gamma * Math.abs(MA) / MAA + (1 - gamma) * alp;
                    if (zrunden) {
                        alp = (float) (rrep * Math.round((runs * alp)));
                    }

                    S1 = alp * vmat[s] + (1 - alp) * S1;
                    if (zrunden) {
                        S1 = (float) (rrep * Math.round((runs * S1)));
                    }
                    S2 = alp * S1 + (1 - alp) * S2;
                    if (zrunden) {
                        S2 = (float) (rrep * Math.round((runs * S2)));
                    }
                    b = (alp / (1 - alp)) * (S1 - S2);
                    if (zrunden) {
                        b = (float) (rrep * Math.round((runs * b)));
                    }
                    a = 2 * S1 - S2;
                    if (zrunden) {
                        a = (float) (rrep * Math.round((runs * a)));
                        aktmatrix[ze + 1][s] = MA;
                        aktmatrix[ze + 2][s] = MAA;
                        aktmatrix[ze + 3][s] = alp;
                        aktmatrix[ze + 4][s] = S1;
                        aktmatrix[ze + 5][s] = S2;
                        aktmatrix[ze + 6][s] = a;
                        aktmatrix[ze + 7][s] = b;
                        if ((s + 1) < aktmatrix[0].length) {
                        aktmatrix[ze][s + 1] = (float) (rrep2 * Math.round((runs2 * (a + b))));
                        }
                    } else {
                        aktmatrix[ze + 1][s] = (float) (0.01 * Math.round((100) * MA));
                        aktmatrix[ze + 2][s] = (float) (0.01 * Math.round((100) * MAA));
                        aktmatrix[ze + 3][s] = (float) (0.01 * Math.round((100) * alp));
                        aktmatrix[ze + 4][s] = (float) (0.01 * Math.round((100) * S1));
                        aktmatrix[ze + 5][s] = (float) (0.01 * Math.round((100) * S2));
                        aktmatrix[ze + 6][s] = (float) (0.01 * Math.round((100) * a));
                        aktmatrix[ze + 7][s] = (float) (0.01 * Math.round((100) * b));
                        if ((s + 1) < aktmatrix[0].length) {
                        aktmatrix[ze][s + 1] = (float) (rrep2 * Math.round((runs2 * (a + b))));
                        }
                    }
                }
            }
        } else {
            Arrays.fill(aktmatrix[ze], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 1], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 2], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 3], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 4], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 5], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 6], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 7], 1, aktmatrix[0].length, -inf);
        }
    }

    /**
     * Seasonal smoothing with season length L from slot [2] and weights for level, trend and
     * season in slots [4], [5] and [6]. Slot [3] selects additive handling (1 or 3) or
     * multiplicative (any other value), and the method needs at least two full seasons of data.
     * Rows ze+1..ze+3 show level a, trend b and the season index used. A period t uses season
     * position c = 1 + (t-1) mod L, so with L = 4 periods 1, 5 and 9 share index 1.
     */
    void rewin(int vnr) {

        float vec[] = ((float[]) ((float[]) Verfahren.elementAt(vnr)));
        int L = (int) vec[2];
        int ze = (int) vec[1];
        if (2 * L > anzdat) {
            Arrays.fill(aktmatrix[ze], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 1], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 2], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 3], 1, aktmatrix[0].length, -inf);
        } else {
            float s[] = new float[L + 1];
            float sw[][] = (float[][]) ((float[][]) Startwerte.elementAt(vnr));
            // The start array is expected to have 101 rows. Rows 0 and 1 carry a and b with their
            // flags, and row 2's flag selects the source of the season starts. Supplied season
            // index i is read from the value column of row i+1. Any other length is replaced by
            // zeros, which means derived starts everywhere.
            if (sw.length != 101) {
                System.out.println("Hä?! ist ungleich 101 !!, sondern " + sw.length);
                sw = new float[101][2];
            }
            
            // Source 0 averages consumption per season position and relates it to the overall
            // mean. Example: L 2 and consumption 10,20,12,22 give mean 16 and position averages 11
            // and 21. The additive indices are then -5 and 5, and the multiplicative ones 0.6875
            // and 1.3125.
            if ((int) sw[2][0] == 0) {
                float sd[][] = new float[L + 1][2];
                float sum = 0f;
                for (int i1 = 1; i1 <= anzdat; i1++) {
                    sum += vmat[i1];
                    BigInteger smod = new BigInteger("" + (i1 - 1));
                    BigInteger mod = smod.mod(new BigInteger("" + L));
                    sd[mod.intValue() + 1][0] += vmat[i1];
                    sd[mod.intValue() + 1][1] += 1;
                }
                if ((int) vec[3] == 1) { //Additiv
                    for (int i2 = 1; i2 < (L + 1); i2++) {
                        s[i2] = (sd[i2][0] / sd[i2][1]) - (sum / anzdat);
                    }
                } else if ((int) vec[3] == 2) { //Multiplikativ
                    for (int i3 = 1; i3 < (L + 1); i3++) {
                        s[i3] = (sd[i3][0] / sd[i3][1]) / (sum / anzdat);
                    }
                }
            } else if ((int) sw[2][0] == 1) { //aus p32
                // Source 1 passes a 1-based copy of the entered periods to
                // boss.BModul.seasonalPanel.gibStartwerte, together with the additive or
                // multiplicative choice, and uses the returned array as s.
                float senmat[] = new float[anzdat+1];
                for (int gld=0; gld < anzdat; gld++) {
                    senmat[gld+1] = vmat[gld+1];
                }
                boolean mult = true; 
                if ((int) vec[3] == 1) { mult = false; } //Additiv
                s = boss.BModul.seasonalPanel.gibStartwerte(L,senmat,mult);
            } else if ((int) sw[2][0] == 2) {
                // Source 2 takes the supplied values, index ii from the value column of row ii+1.
                for (int ii = 1; ii < (L + 1); ii++) {
                    s[ii] = sw[ii+1][1];
                }
            }
            if (zrunden) {
                for (int zr = 1; zr < (L + 1); zr++) {
                    s[zr] = (float) (rrep * Math.round((runs * s[zr])));
                }
            }
            // Zero indices become 0.01, so the multiplicative branch never divides by a zero
            // season index; the additive branch gets the same substitution.
            for (int in = 1; in < (L + 1); in++) {
                if (s[in] == 0) {
                    s[in] = 0.01f;
                }
            }
            float a = 0f;
            float b = 0f;
            float aa = 0f;
            // Additive mode. Periods before L only show the season index. At L the level is
            // vmat[L]-s[L] and the trend is (vmat[L+1]-vmat[1])/L unless supplied. From L+1 to
            // anzdat, each forecast a+b+s[c] is written before the level, trend and index are
            // updated, and after anzdat it extrapolates a + b*(t-anzdat) + s[c]. Continuing the
            // example: a = 20-5 = 15 and b = (12-10)/2 = 1, so period 3 gets 15+1-5 = 11.
            if ((int) vec[3] == 1 | (int) vec[3] == 3) {
                for (int ta = 1; ta < aktmatrix[0].length; ta++) {
                    if (ta < L) {
                        aktmatrix[ze][ta] = -inf;
                        aktmatrix[ze + 1][ta] = -inf;
                        aktmatrix[ze + 2][ta] = -inf;
                        aktmatrix[ze + 3][ta] = (float) (0.01 * Math.round((100) * s[ta]));
                    } else if (ta == L) {
                        if ((int) sw[0][0] == 1) {
                            a = sw[0][1];
                        } else {
                            a = vmat[L] - s[L];
                        }
                        if ((int) sw[1][0] == 1) {
                            b = sw[1][1];
                        } else {
                            b = (vmat[(L + 1)] - vmat[1]) / L;
                            if (zrunden) {
                                b = (float) (rrep * Math.round((runs * b)));
                            }
                        }
                        aktmatrix[ze][ta] = -inf;
                        aktmatrix[ze + 1][ta] = (float) (0.01 * Math.round((100) * a));
                        aktmatrix[ze + 2][ta] = (float) (0.01 * Math.round((100) * b));
                        aktmatrix[ze + 3][ta] = (float) (0.01 * Math.round((100) * s[ta]));
                    } else if (ta > anzdat) {
                        BigInteger smod = new BigInteger("" + (ta - 1));
                        BigInteger mod = smod.mod(new BigInteger("" + L));
                        aktmatrix[ze][ta] = (float) (rrep2 * Math.round((runs2 * (a + b * (ta - anzdat) + s[1 + mod.intValue()]))));
                        aktmatrix[ze + 1][ta] = -inf;
                        aktmatrix[ze + 2][ta] = -inf;
                        aktmatrix[ze + 3][ta] = -inf;
                    } else {
                        // aa keeps the level before the update, because the trend update needs the
                        // change a - aa.
                        aa = a;
                        BigInteger smod = new BigInteger("" + (ta - 1));
                        BigInteger mod = smod.mod(new BigInteger("" + L));
                        int c = 1 + mod.intValue();
                        aktmatrix[ze][ta] = (float) (rrep2 * Math.round((runs2 * (a + b + s[c]))));
                        a = vec[4] * (vmat[ta] - s[c]) + (1 - vec[4]) * (a + b);
                        if (zrunden) {
                            a = (float) (rrep * Math.round((runs * a)));
                        }
                        b = vec[5] * (a - aa) + (1 - vec[5]) * b;
                        if (zrunden) {
                            b = (float) (rrep * Math.round((runs * b)));
                        }
                        s[c] = vec[6] * (vmat[ta] - a) + (1 - vec[6]) * s[c];
                        if (zrunden) {
                            s[c] = (float) (rrep * Math.round((runs * s[c])));
                        }
                        aktmatrix[ze + 1][ta] = (float) (0.01 * Math.round((100) * a));
                        aktmatrix[ze + 2][ta] = (float) (0.01 * Math.round((100) * b));
                        aktmatrix[ze + 3][ta] = (float) (0.01 * Math.round((100) * s[c]));
                    }
                }
                
            } else {
                //vec[3]==2 OR vec[3]==4:
                for (int tm = 1; tm < aktmatrix[0].length; tm++) {
                    // Multiplicative mode follows the same steps with the season index as a
                    // factor. The start level is vmat[L]/s[L] and the start trend
                    // (vmat[L+1]-vmat[1])/(L*s[1]). Forecasts are (a+b)*s[c] inside the data and
                    // (a + b*(t-anzdat))*s[c] after it.
                    if (tm < L) {
                        aktmatrix[ze][tm] = -inf;
                        aktmatrix[ze + 1][tm] = -inf;
                        aktmatrix[ze + 2][tm] = -inf;
                        aktmatrix[ze + 3][tm] = (float) (0.01 * Math.round((100) * s[tm]));
                    } else if (tm == L) {
                        if ((int) sw[0][0] == 1) {
                            a = sw[0][1];
                        } else {
                            a = vmat[L] / s[L];
                        }
                        if ((int) sw[1][0] == 1) {
                            b = sw[1][1];
                        } else {
                            b = (vmat[(L + 1)] - vmat[1]) / (L * s[1]);
                        }
                        if (zrunden) {
                            a = (float) (rrep * Math.round((runs * a)));
                            b = (float) (rrep * Math.round((runs * b)));
                        }
                        aktmatrix[ze][tm] = -inf;
                        aktmatrix[ze + 1][tm] = (float) (0.01 * Math.round((100) * a));
                        aktmatrix[ze + 2][tm] = (float) (0.01 * Math.round((100) * b));
                        aktmatrix[ze + 3][tm] = (float) (0.01 * Math.round((100) * s[tm]));
                    } else if (tm > anzdat) {
                        BigInteger smod = new BigInteger("" + (tm - 1));
                        BigInteger mod = smod.mod(new BigInteger("" + L));
                        aktmatrix[ze][tm] = (float) (rrep2 * Math.round((runs2 * ((a + b * (tm - anzdat)) * s[1 + mod.intValue()]))));
                        aktmatrix[ze + 1][tm] = -inf;
                        aktmatrix[ze + 2][tm] = -inf;
                        aktmatrix[ze + 3][tm] = -inf;
                    } else {
                        aa = a;
                        BigInteger smod = new BigInteger("" + (tm - 1));
                        BigInteger mod = smod.mod(new BigInteger("" + L));
                        int c = 1 + mod.intValue();
                        aktmatrix[ze][tm] = (float) (rrep2 * Math.round((runs2 * ((a + b) * s[c]))));
                        a = vec[4] * (vmat[tm] / s[c]) + (1 - vec[4]) * (a + b);
                        if (zrunden) {
                            a = (float) (rrep * Math.round((runs * a)));
                        }
                        b = vec[5] * (a - aa) + (1 - vec[5]) * b;
                        if (zrunden) {
                            b = (float) (rrep * Math.round((runs * b)));
                        }
                        s[c] = vec[6] * (vmat[tm] / a) + (1 - vec[6]) * s[c];
                        if (zrunden) {
                            s[c] = (float) (rrep * Math.round((runs * s[c])));
                        }
                        // An index that rounds to 0 is reset to 0.01, because the next level
                        // update divides consumption by it.
                        if (s[c] == 0) {
                            s[c] = 0.01f;
                        }
                        aktmatrix[ze + 1][tm] = (float) (0.01 * Math.round((100) * a));
                        aktmatrix[ze + 2][tm] = (float) (0.01 * Math.round((100) * b));
                        aktmatrix[ze + 3][tm] = (float) (0.01 * Math.round((100) * s[c]));
                    }
                }
            }
        }

    }

    /**
     * Forecast for series with zero-demand periods. zdach smooths the size of non-zero demands and
     * pdach the number of periods between them, both with weight a from slot [4]; type 6 to 9
     * chooses how they combine. Rows ze+1..ze+3 show zdach, the interval recorded at each demand
     * period (0 elsewhere) and pdach. startin defaults to 5 and may be set by row 2 of a three-row
     * start array, whose rows 0 and 1 may supply zdach and pdach.
     */
    void recro(int vnr) {
        int variante = (int) ((float[]) ((float[]) Verfahren.elementAt(vnr)))[0];
        float a = ((float[]) ((float[]) Verfahren.elementAt(vnr)))[4];
        int ze = (int) ((float[]) ((float[]) Verfahren.elementAt(vnr)))[1];
        float sw[][] = (float[][]) ((float[][]) Startwerte.elementAt(vnr));
        int startin =  5;
        if (sw.length == 3 && sw[2][0] != 0) {
            startin = (int)sw[2][1];
        }
        float wert = 0f;
        float zdach = 0f;
        float pdach = 0f;
        int pdauer = 1;
        
        
        if (anzdat > 1 && startin < aktmatrix[0].length) {
            for (int s = 1; s < aktmatrix[0].length; s++) {
                // pdauer counts periods since the last non-zero demand: it grows each period and
                // is reset to 1 at a demand.
                if (s < startin) {
                    pdauer++;
                    if (vmat[s] > 0) {
                        pdauer = 1;
                    }
                    aktmatrix[ze][s] = -inf;
                    aktmatrix[ze + 1][s] = -inf;
                    aktmatrix[ze + 2][s] = -inf;
                    aktmatrix[ze + 3][s] = -inf;
                } else if (s == startin) {
                    if (sw.length == 3 && sw[0][0] != 0) {
                        zdach = sw[0][1];
                    } else {
                        // The derived start zdach is the total of periods 1..startin-1 divided by
                        // the number of non-zero periods, i.e. the mean non-zero demand. pdach is
                        // startin-1 divided by that number, or startin when all were zero.
                        // Example: startin 5 and consumption 0,4,0,6 give zdach 10/2 = 5 and pdach
                        // 4/2 = 2.
                        int anzbedper = 0;
                        pdauer = 1;
                        for (int i = 1; i < startin; i++) {
                            zdach = zdach + vmat[i];
                            if (vmat[i] > 0) {
                                anzbedper++;
                                pdauer = 1;
                            } else {pdauer++;}
                        }
                        if (anzbedper>0) { zdach = zdach / anzbedper; }
                    }                
                    if (zrunden) {
                        zdach = (float) (rrep * Math.round((runs * zdach)));
                    }
                    aktmatrix[ze + 1][s] = zdach;
                    
                    // At a demand period, the elapsed interval is recorded in row ze+2 and pdauer
                    // drops to 0, so the next period's increment starts the new count at 1. The
                    // following pass reads this cell to smooth pdach.
                    if (vmat[s] > 0) {
                        aktmatrix[ze + 2][s] = pdauer;
                        pdauer=0;
                    }
                    else {
                        aktmatrix[ze + 2][s] = 0;
                    }
                    if (sw.length == 3 && sw[1][0] != 0) {
                        pdach = sw[1][1];
                    } else {
                        int anzbedper = 0;
                        for (int i = 1; i < (startin); i++) {
                            if (vmat[i] > 0) {anzbedper++;}
                        }
                        if (anzbedper>0) {pdach = (float)(startin - 1) / anzbedper;}
                        else {pdach = startin;}
                    }
                    if (zrunden) {
                        pdach = (float) (rrep * Math.round((runs * pdach)));
                    }
                    aktmatrix[ze + 3][s] = pdach;
                    // Type 6 divides size by interval, type 7 scales that by (1 - a/2), type 8
                    // starts from zdach alone, and type 9 uses (1 - a/2)*zdach/(pdach - a/2).
                    // Continuing the example with a 0.2: type 6 gives 2.5, type 7 gives 2.25, and
                    // type 9 gives 4.5/1.9, about 2.37.
                    if (variante == 6) {
                        wert = zdach / pdach;
                    } else if (variante == 7) {
                        wert = (zdach / pdach) * (1 - a / 2f);
                    } else if (variante == 8) {
                        wert = zdach;
                    } else if (variante == 9) {
                        wert = ((1 - a / 2f)) * zdach / (pdach - a / 2f);
                    }
                    wert = (float) (rrep2 * Math.round((runs2 * wert)));
                    aktmatrix[ze][s] = wert;
                    // The shown size and interval are rounded to two decimals only after the
                    // forecast has used the unrounded values.
                    aktmatrix[ze + 1][s] = (float) (0.01 * Math.round((100) * aktmatrix[ze+1][s]));
                    aktmatrix[ze + 3][s] = (float) (0.01 * Math.round((100) * aktmatrix[ze+3][s]));
                } else if (s > (anzdat + 1)) {
                    aktmatrix[ze][s] = aktmatrix[ze][s - 1];
                    aktmatrix[ze + 1][s] = aktmatrix[ze + 1][s - 1];
                    aktmatrix[ze + 2][s] = 0;
                    aktmatrix[ze + 3][s] = aktmatrix[ze + 3][s - 1];
                } else {
                    // Only a demand in the previous period updates zdach, pdach and the forecast,
                    // using the interval recorded for that period in row ze+2; after a zero period
                    // the previous wert is carried forward. Type 8 smooths the ratio
                    // demand/interval directly instead of the two parts.
                    pdauer++;
                    if (vmat[s - 1] > 0) {
                        zdach = (a * vmat[s - 1] + ((1 - a) * zdach));
                        if (zrunden) {
                            zdach = (float) (rrep * Math.round((runs * zdach)));
                        }
                        pdach = (a * aktmatrix[ze + 2][s - 1] + ((1 - a) * pdach));
                        if (zrunden) {
                            pdach = (float) (rrep * Math.round((runs * pdach)));
                        }
                        if (variante == 6) {
                            wert = zdach / pdach;
                        } else if (variante == 7) {
                            wert = (zdach / pdach) * (1 - a / 2f);
                        } else if (variante == 8) {
                            wert = (a * vmat[s - 1] / aktmatrix[ze + 2][s - 1] + ((1 - a) * wert));
                        } else if (variante == 9) {
                            wert = ((1 - a / 2f)) * zdach / (pdach - a / 2f);
                        }
                        wert = (float) (rrep2 * Math.round((runs2 * wert)));
                    }
                    aktmatrix[ze][s] = wert;
                    aktmatrix[ze + 1][s] = zdach;
                    if (vmat[s] > 0) {
                        aktmatrix[ze + 2][s] = pdauer;
                        pdauer=0;
                    }
                    else {
                        aktmatrix[ze + 2][s] = 0;
                    }
                    aktmatrix[ze + 3][s] = pdach;
                    
                    aktmatrix[ze + 1][s] = (float) (0.01 * Math.round((100) * aktmatrix[ze + 1][s]));
                    aktmatrix[ze + 3][s] = (float) (0.01 * Math.round((100) * aktmatrix[ze + 3][s]));
                }
            }
        } else {
            Arrays.fill(aktmatrix[ze], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 1], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 2], 1, aktmatrix[0].length, -inf);
            Arrays.fill(aktmatrix[ze + 3], 1, aktmatrix[0].length, -inf);
        }
    }

    /**
     * Stores in vmat[0] the character count of the longest value, with a minimum of 1. The
     * candidates are the consumption of periods 1..anzdat and all non-empty grid cells, with
     * column 0 codes skipped. For example, 12.5 counts 4 and -3.75 counts 5.
     */
    void berWeite() { //Spaltenbreite
        vmat[0] = 1;
        for (int z = 1; z < (anzdat + 1); z++) {
            String wei = "" + vmat[z];
            vmat[0] = Math.max(vmat[0], wei.length());
        }
        for (int y = 0; y < aktmatrix.length; y++) {
            for (int x = 1; x < aktmatrix[0].length; x++) {
                if ((int) aktmatrix[y][x] > -inf) {
                    String wei = "" + aktmatrix[y][x];
                    vmat[0] = Math.max(vmat[0], wei.length());
                }
            }
        }
    }

    /**
     * Stores method vnr (1-based) with parameters neu and start values sw: a vnr up to the list
     * size replaces that method, and a larger one appends. An appended method adds a block at the
     * bottom of the grid. A changed type inserts or removes rows inside the method's block, so
     * later methods keep their values, and column 0 gets the new row codes. belegewasist then
     * renumbers every start row in slot [1] and rebuilds Wasist.
     */
    public void neuV(float[] neu, int vnr, float[][] sw) {
        int vs = Verfahren.size();
        float[] alt = new float[1];
        if (vnr <= vs) {
            alt = (float[]) ((float[]) Verfahren.elementAt(vnr - 1));
            Startwerte.setElementAt(sw, vnr - 1);
        } else {
            Startwerte.addElement(sw);
        }
        if (vs > 0) {
            // versch is the first row after the previous method's block (its start row plus its
            // height); belegewasist recomputes the same value for every method afterwards.
            int versch = 0;
            if (vnr > 1) {
                float[] vorher = (float[]) ((float[]) Verfahren.elementAt(vnr - 2));
                if ((int)vorher[0] == 5) {
                    versch = 8 + (int)vorher[1];
                } else if ((int)vorher[0] == 3) {
                    versch = 5 + (int)vorher[1];
                } else if ((int)vorher[0] == 4 | (int)vorher[0] >= 6 ) {
                    versch = 4 + (int)vorher[1];
                } else {
                    versch = 1 + (int)vorher[1];
                }
                
            }
            neu[1] = versch;
            if (vnr > vs) {
                Verfahren.addElement(neu);
            } else {
                Verfahren.setElementAt(neu, vnr - 1);
            }
        } else {
            neu[1] = 0f;
            Verfahren.addElement(neu);
        }

        // erweiterung -------------------------------------------------------------
        if (vnr > vs) {
            // verlä is the block height of the new type. With no method yet, the placeholder row
            // is dropped, so the grid gets exactly verlä rows.
            int verlä = 1;
            if (neu[0] == 5f) {
                verlä = 8;
            } else if (neu[0] == 3f) {
                verlä = 5;
            } else if (neu[0] == 4f | neu[0] >= 6f ) {
                verlä = 4;
            }
            int nml = verlä + (int) aktmatrix.length;
            if (vs == 0) {
                nml = verlä;
            }
            float neumatrix[][] = new float[nml][aktmatrix[0].length];
            if (vs > 0) {
                for (int ze = 0; ze < aktmatrix.length; ze++) {
                    for (int sp = 0; sp < aktmatrix[0].length; sp++) {
                        neumatrix[ze][sp] = aktmatrix[ze][sp];
                    }
                }
            }
            // Row codes go into column 0 of the new block, counted from the bottom. Types 6 and
            // above use 10*type to 10*type+3, e.g. 70..73 for type 7.
            if (neu[0] == 1f) {
                neumatrix[nml - 1][0] = 1f;
            } else if ((int) neu[0] == 2) {
                neumatrix[nml - 1][0] = 2f;
            } else if (neu[0] == 5f) {
                neumatrix[nml - 8][0] = 50f;
                neumatrix[nml - 7][0] = 51f;
                neumatrix[nml - 6][0] = 52f;
                neumatrix[nml - 5][0] = 53f;
                neumatrix[nml - 4][0] = 54f;
                neumatrix[nml - 3][0] = 55f;
                neumatrix[nml - 2][0] = 56f;
                neumatrix[nml - 1][0] = 57f;
            } else if ((int) neu[0] == 3) {
                neumatrix[nml - 5][0] = 30f;
                neumatrix[nml - 4][0] = 31f;
                neumatrix[nml - 3][0] = 32f;
                neumatrix[nml - 2][0] = 33f;
                neumatrix[nml - 1][0] = 34f;
            } else if (neu[0] == 4f) {
                neumatrix[nml - 4][0] = 40f;
                neumatrix[nml - 3][0] = 41f;
                neumatrix[nml - 2][0] = 42f;
                neumatrix[nml - 1][0] = 43f;
            } else if (neu[0] >= 6f ) {
                neumatrix[nml - 4][0] = 10*(int)neu[0];
                neumatrix[nml - 3][0] = 10*(int)neu[0]+1;
                neumatrix[nml - 2][0] = 10*(int)neu[0]+2;
                neumatrix[nml - 1][0] = 10*(int)neu[0]+3;
            }
            aktmatrix = neumatrix;
            tp.gmat = aktmatrix;
        } else if (alt[0] != neu[0]) {
            // Changing between the one-row types 1 and 2 only relabels. Changing to a larger type
            // inserts verl2 rows after the method's first row: 3 for a four-row type, 4 for type
            // 3, 7 for type 5. Example: types 1 and 3 occupy rows 0 and 1..5; changing method 1 to
            // type 5 gives nml2 = 6 + 7 = 13, codes 50..57 in rows 0..7, and old rows 1..5 copied
            // to 8..12.
            if ((int) alt[0] < 3) {
                if ((int) neu[0] == 1) {
                    aktmatrix[(int) alt[1]][0] = 1f;
                    tp.gmat = aktmatrix;
                } else if ((int) neu[0] == 2) {
                    aktmatrix[(int) alt[1]][0] = 2f;
                    tp.gmat = aktmatrix;
                } else {
                int verl2 = 3;
                if (neu[0] == 3f) {
                    verl2 = 4;
                } else if (neu[0] == 5f) {
                    verl2 = 7;
                }
                int nml2 = (int) verl2 + aktmatrix.length;
                float neumatrix2[][] = new float[nml2][aktmatrix[0].length];
                for (int ze3 = 0; ze3 < (int) alt[1]; ze3++) {
                    for (int sp3 = 0; sp3 < aktmatrix[0].length; sp3++) {
                        neumatrix2[ze3][sp3] = aktmatrix[ze3][sp3];
                    }
                }
                {
                    if (neu[0] == 3f) {
                        neumatrix2[(int) alt[1]][0] = 30f;
                        neumatrix2[1 + (int) alt[1]][0] = 31f;
                        neumatrix2[2 + (int) alt[1]][0] = 32f;
                        neumatrix2[3 + (int) alt[1]][0] = 33f;
                        neumatrix2[4 + (int) alt[1]][0] = 34f;
                    } else if (neu[0] == 5f) {
                        neumatrix2[(int) alt[1]][0] = 50f;
                        neumatrix2[1 + (int) alt[1]][0] = 51f;
                        neumatrix2[2 + (int) alt[1]][0] = 52f;
                        neumatrix2[3 + (int) alt[1]][0] = 53f;
                        neumatrix2[4 + (int) alt[1]][0] = 54f;
                        neumatrix2[5 + (int) alt[1]][0] = 55f;
                        neumatrix2[6 + (int) alt[1]][0] = 56f;
                        neumatrix2[7 + (int) alt[1]][0] = 57f;
                    } else if ((int) neu[0] == 4) {
                        neumatrix2[(int) alt[1]][0] = 40f;
                        neumatrix2[1 + (int) alt[1]][0] = 41f;
                        neumatrix2[2 + (int) alt[1]][0] = 42f;
                        neumatrix2[3 + (int) alt[1]][0] = 43f;
                    } else if ((int) neu[0] >= 6) {
                        neumatrix2[(int) alt[1]][0] = 10*(int)neu[0];
                        neumatrix2[1 + (int) alt[1]][0] = 10*(int)neu[0] + 1;
                        neumatrix2[2 + (int) alt[1]][0] = 10*(int)neu[0] + 2;
                        neumatrix2[3 + (int) alt[1]][0] = 10*(int)neu[0] + 3;
                    }
                }
                for (int ze4 = 1 + (int) verl2 + (int) alt[1]; ze4 < nml2; ze4++) {
                    for (int sp4 = 0; sp4 < aktmatrix[0].length; sp4++) {
                        neumatrix2[ze4][sp4] = aktmatrix[ze4 - verl2][sp4];
                    }
                }
                aktmatrix = neumatrix2;
                tp.gmat = aktmatrix;
                }
            } else if ((int) neu[0] < 3) {
                // Changing from a larger type to a one-row type shrinks the block by its height
                // minus one (4, 7 or 3 rows), and later rows move up by that amount.
                int verl3 = 4;
                if (alt[0] == 5f) {
                    verl3 = 7;
                } else if (((int)alt[0] == 4 | (int)alt[0] >= 6 )) {
                    verl3 = 3;
                }
                int nml3 = (int) aktmatrix.length - verl3;
                float neumatrix3[][] = new float[nml3][aktmatrix[0].length];
                for (int ze5 = 0; ze5 < (int) alt[1]; ze5++) {
                    for (int sp5 = 0; sp5 < aktmatrix[0].length; sp5++) {
                        neumatrix3[ze5][sp5] = aktmatrix[ze5][sp5];
                    }
                }
                if ((int) neu[0] == 1) {
                    neumatrix3[(int) alt[1]][0] = 1f;
                } else if ((int) neu[0] == 2) {
                    neumatrix3[(int) alt[1]][0] = 2f;
                }
                for (int ze6 = 1 + (int) alt[1]; ze6 < nml3; ze6++) {
                    for (int sp6 = 0; sp6 < aktmatrix[0].length; sp6++) {
                        neumatrix3[ze6][sp6] = aktmatrix[ze6 + verl3][sp6];
                    }
                }
                aktmatrix = neumatrix3;
                tp.gmat = aktmatrix;
            } else if (alt[0] == 3f) {
                if (((neu[0] == 4f | neu[0] >= 6f ))) {
                    float neumatrix4[][] = new float[aktmatrix.length - 1][aktmatrix[0].length];
                    for (int ze7 = 0; ze7 < (int) alt[1]; ze7++) {
                        for (int sp7 = 0; sp7 < aktmatrix[0].length; sp7++) {
                            neumatrix4[ze7][sp7] = aktmatrix[ze7][sp7];
                        }
                    }
                    
                        neumatrix4[(int) alt[1]][0] = 10*(int)neu[0];
                        neumatrix4[1 + (int) alt[1]][0] = 10*(int)neu[0] + 1;
                        neumatrix4[2 + (int) alt[1]][0] = 10*(int)neu[0] + 2;
                        neumatrix4[3 + (int) alt[1]][0] = 10*(int)neu[0] + 3;
                    
                    for (int ze8 = 4 + (int) alt[1]; ze8 < (int) aktmatrix.length - 1; ze8++) {
                        for (int sp8 = 0; sp8 < aktmatrix[0].length; sp8++) {
                            neumatrix4[ze8][sp8] = aktmatrix[ze8 + 1][sp8];
                        }
                    }
                    aktmatrix = neumatrix4;
                } else if ( neu[0] == 5f ) {
                    float neumatrix4[][] = new float[aktmatrix.length + 3][aktmatrix[0].length];
                    for (int ze7 = 0; ze7 < (int) alt[1]; ze7++) {
                        for (int sp7 = 0; sp7 < aktmatrix[0].length; sp7++) {
                            neumatrix4[ze7][sp7] = aktmatrix[ze7][sp7];
                        }
                    }
                    
                        neumatrix4[(int) alt[1]][0] = 50f;
                        neumatrix4[1 + (int) alt[1]][0] = 51f;
                        neumatrix4[2 + (int) alt[1]][0] = 52f;
                        neumatrix4[3 + (int) alt[1]][0] = 53f;
                        neumatrix4[4 + (int) alt[1]][0] = 54f;
                        neumatrix4[5 + (int) alt[1]][0] = 55f;
                        neumatrix4[6 + (int) alt[1]][0] = 56f;
                        neumatrix4[7 + (int) alt[1]][0] = 57f;
                    
                    for (int ze8 = 8 + (int) alt[1]; ze8 < (int) aktmatrix.length + 3; ze8++) {
                        for (int sp8 = 0; sp8 < aktmatrix[0].length; sp8++) {
                            neumatrix4[ze8][sp8] = aktmatrix[ze8 - 3][sp8];
                        }
                    }
                    aktmatrix = neumatrix4;
                }
                tp.gmat = aktmatrix;
            } else if (alt[0] == 5f) {
                if (((neu[0] == 4f | neu[0] >= 6f ))) {
                    float neumatrix4[][] = new float[aktmatrix.length - 4][aktmatrix[0].length];
                    for (int ze7 = 0; ze7 < (int) alt[1]; ze7++) {
                        for (int sp7 = 0; sp7 < aktmatrix[0].length; sp7++) {
                            neumatrix4[ze7][sp7] = aktmatrix[ze7][sp7];
                        }
                    }
                    
                        neumatrix4[(int) alt[1]][0] = 10*(int)neu[0];
                        neumatrix4[1 + (int) alt[1]][0] = 10*(int)neu[0] + 1;
                        neumatrix4[2 + (int) alt[1]][0] = 10*(int)neu[0] + 2;
                        neumatrix4[3 + (int) alt[1]][0] = 10*(int)neu[0] + 3;
                    
                    for (int ze8 = 4 + (int) alt[1]; ze8 < (int) aktmatrix.length - 4; ze8++) {
                        for (int sp8 = 0; sp8 < aktmatrix[0].length; sp8++) {
                            neumatrix4[ze8][sp8] = aktmatrix[ze8 + 4][sp8];
                        }
                    }
                    aktmatrix = neumatrix4;
                } else if ( neu[0] == 3f ) {
                    float neumatrix4[][] = new float[aktmatrix.length - 3][aktmatrix[0].length];
                    for (int ze7 = 0; ze7 < (int) alt[1]; ze7++) {
                        for (int sp7 = 0; sp7 < aktmatrix[0].length; sp7++) {
                            neumatrix4[ze7][sp7] = aktmatrix[ze7][sp7];
                        }
                    }
                    
                        neumatrix4[(int) alt[1]][0] = 30f;
                        neumatrix4[1 + (int) alt[1]][0] = 31f;
                        neumatrix4[2 + (int) alt[1]][0] = 32f;
                        neumatrix4[3 + (int) alt[1]][0] = 33f;
                        neumatrix4[4 + (int) alt[1]][0] = 34f;
                    
                    for (int ze8 = 5 + (int) alt[1]; ze8 < (int) aktmatrix.length - 3; ze8++) {
                        for (int sp8 = 0; sp8 < aktmatrix[0].length; sp8++) {
                            neumatrix4[ze8][sp8] = aktmatrix[ze8 + 3][sp8];
                        }
                    }
                    aktmatrix = neumatrix4;
                }
                tp.gmat = aktmatrix;
            } else if (((int)alt[0] == 4 | (int)alt[0] >= 6 )) {
                if (neu[0] == 3f) {
                    float neumatrix5[][] = new float[aktmatrix.length + 1][aktmatrix[0].length];
                    for (int ze9 = 0; ze9 < (int) alt[1]; ze9++) {
                        for (int sp9 = 0; sp9 < aktmatrix[0].length; sp9++) {
                            neumatrix5[ze9][sp9] = aktmatrix[ze9][sp9];
                        }
                    }
                    
                        neumatrix5[(int) alt[1]][0] = 30f;
                        neumatrix5[1 + (int) alt[1]][0] = 31f;
                        neumatrix5[2 + (int) alt[1]][0] = 32f;
                        neumatrix5[3 + (int) alt[1]][0] = 33f;
                        neumatrix5[4 + (int) alt[1]][0] = 34f;
                    
                    for (int zea = 5 + (int) alt[1]; zea < (int) aktmatrix.length + 1; zea++) {
                        for (int spa = 0; spa < aktmatrix[0].length; spa++) {
                            neumatrix5[zea][spa] = aktmatrix[zea - 1][spa];
                        }
                    }
                    aktmatrix = neumatrix5;
                }else if ( neu[0] == 5f ) {
                    float neumatrix4[][] = new float[aktmatrix.length + 4][aktmatrix[0].length];
                    for (int ze7 = 0; ze7 < (int) alt[1]; ze7++) {
                        for (int sp7 = 0; sp7 < aktmatrix[0].length; sp7++) {
                            neumatrix4[ze7][sp7] = aktmatrix[ze7][sp7];
                        }
                    }
                    
                        neumatrix4[(int) alt[1]][0] = 50f;
                        neumatrix4[1 + (int) alt[1]][0] = 51f;
                        neumatrix4[2 + (int) alt[1]][0] = 52f;
                        neumatrix4[3 + (int) alt[1]][0] = 53f;
                        neumatrix4[4 + (int) alt[1]][0] = 54f;
                        neumatrix4[5 + (int) alt[1]][0] = 55f;
                        neumatrix4[6 + (int) alt[1]][0] = 56f;
                        neumatrix4[7 + (int) alt[1]][0] = 57f;
                    
                    for (int ze8 = 8 + (int) alt[1]; ze8 < (int) aktmatrix.length + 4; ze8++) {
                        for (int sp8 = 0; sp8 < aktmatrix[0].length; sp8++) {
                            neumatrix4[ze8][sp8] = aktmatrix[ze8 - 4][sp8];
                        }
                    }
                    aktmatrix = neumatrix4;
                } else if (neu[0] == 4f | neu[0] >= 6f) {
                    aktmatrix[(int) alt[1]][0] = 10*(int)neu[0];
                    aktmatrix[1 + (int) alt[1]][0] = 10*(int)neu[0] + 1;
                    aktmatrix[2 + (int) alt[1]][0] = 10*(int)neu[0] + 2;
                    aktmatrix[3 + (int) alt[1]][0] = 10*(int)neu[0] + 3;
                }
                tp.gmat = aktmatrix;
            }
        }

        //-------------------------------------------------------------------------------   
        belegewasist();
        // Recalculates only this method, whose start row belegewasist has just set.
        aktua(true, vnr);
    }

    /**
     * Removes method vnr (1-based) together with its block of grid rows, located from its type and
     * start row, and renumbers through belegewasist. A vnr beyond the list changes nothing. Every
     * method is recalculated at the end.
     */
    public void delV(int vnr) {
        int vs = Verfahren.size();
        if (vnr <= vs) {
            if (vs > 1) {
                int va = (int) ((float[]) ((float[]) Verfahren.elementAt(vnr - 1)))[0];
                int ze = (int) ((float[]) ((float[]) Verfahren.elementAt(vnr - 1)))[1];
                int sk = 1;
                if (va == 3) {
                    sk = 5;
                } else if ((va == 4 | va >= 6 )) {
                    sk = 4;
                } else if (va == 5) {
                    sk = 8;
                }
                // sk is the block height (1, 4, 5 or 8); rows below the block move up by sk.
                float nm[][] = new float[aktmatrix.length - sk][aktmatrix[0].length];
                for (int y = 0; y < ze; y++) {
                    for (int x = 0; x < aktmatrix[0].length; x++) {
                        nm[y][x] = aktmatrix[y][x];
                    }
                }
                for (int y = ze; y < nm.length; y++) {
                    for (int x = 0; x < aktmatrix[0].length; x++) {
                        nm[y][x] = aktmatrix[y + sk][x];
                    }
                }
                aktmatrix = nm;
                tp.gmat = aktmatrix;
                Verfahren.removeElementAt(vnr - 1);
                Startwerte.removeElementAt(vnr - 1);
                belegewasist();
                berWeite();
                aktua(false, 0);
            } else {
                // When the only method is deleted, the lists are recreated empty and the grid
                // shrinks to one empty row of the current width, as at startup.
                Wasist = new Vector(6, 1); // Array mit int Eintraegen
                Verfahren = new Vector(2, 1);
                Startwerte = new Vector(2, 1);
                aktmatrix = new float[1][aktmatrix[0].length];
                tp.gmat = aktmatrix;
            }
            aktua(true, 0);
        }
    }

    /**
     * vp.matrix is created anew each time with one int per grid row, taken from that row's column
     * 0 code, so its height follows the current grid.
     */
    void vpaustp() {
        vp.matrix = new int[aktmatrix.length][1];
        for (int ze2 = 0; ze2 < aktmatrix.length; ze2++) {
            vp.matrix[ze2][0] = (int) aktmatrix[ze2][0];
        }
        vp.repaint();
    }

    /**
     * Rebuilds Wasist from scratch and writes each method's start row into slot [1] as the running
     * row count cnt. Example with types 1, 3 and 4: start rows 0, 1 and 6, and Wasist
     * [-1,1,2,2,2,2,2,3,3,3,3].
     */
    void belegewasist() {
        Wasist = new Vector(3, 1); // Array mit int Eintraegen
        Wasist.addElement(new Integer(-1)); //erster Eintrag
        int vs = Verfahren.size();
        int cnt = 0;
        if (vs > 0) {
            for (int vnr = 0; vnr < vs; vnr++) {
                Wasist.addElement(new Integer(vnr + 1));
                ((float[]) ((float[]) Verfahren.elementAt(vnr)))[1] = cnt;
                cnt++;
                float farr[] = (float[]) ((float[]) Verfahren.elementAt(vnr));
                if ((int) farr[0] > 2) {
                    Wasist.addElement(new Integer(vnr + 1));
                    Wasist.addElement(new Integer(vnr + 1));
                    Wasist.addElement(new Integer(vnr + 1));
                    cnt += 3;
                    
                    if ((int) farr[0] == 3) {
                        Wasist.addElement(new Integer(vnr + 1));
                        cnt += 1;
                    } else if ((int)farr[0] == 5 ) {
                        Wasist.addElement(new Integer(vnr + 1));
                        Wasist.addElement(new Integer(vnr + 1));
                        Wasist.addElement(new Integer(vnr + 1));
                        Wasist.addElement(new Integer(vnr + 1));
                        cnt += 4;
                    }
                }
            }
        }
    }

    /**
     * Changes the period count to gr. anzdat is cut to gr if larger, then aktmatrix and vmat are
     * copied into arrays of gr+1 columns (column 0 kept), truncating or padding with zeros, and
     * everything is recalculated. Example: gr 10 on 15 columns keeps columns 0..10 and limits
     * anzdat to 10.
     */
    public void puste(int gr) { //Passt die Periodenzahl an
        if (anzdat > gr) {
            anzdat = gr;
        }
        gr++;
        float nm[][] = new float[aktmatrix.length][gr];
        float nvm[] = new float[gr];
        int agh = aktmatrix[0].length;
        if (gr < agh) {
            agh = gr;
        }
        // The vmat copy is also limited by the old length, so when growing, the new periods start
        // at 0.
        gr = Math.min(gr, vmat.length);
        for (int x = 0; x < gr; x++) {
            nvm[x] = vmat[x];
        }
        for (int x = 0; x < agh; x++) {
            for (int y = 0; y < aktmatrix.length; y++) {
                nm[y][x] = aktmatrix[y][x];
            }
        }
        aktmatrix = nm;
        vmat = nvm;
        aktua(true, 0);
    }

    /**
     * Sets the consumption of period per, which must be below vmat.length. A value past the data
     * raises anzdat to per, so periods skipped in between count with 0 or their earlier value.
     */
    public void gibVW(float x, int per) {
        vmat[per] = x;
        if (per > anzdat) {
            anzdat = per;
        }
        aktua(true, 0);
    }

    /**
     * Applies a pending period count once: anzdat becomes mem - 1 and mem returns to -1.
     */
    public void anzmem() {
        if (mem > 0) {
            anzdat = mem - 1;
            mem = -1;
            aktua(true, 0);
        }
    }

    /**
     * Enables the scroll buttons of panel 1 (rows: ob, ub) or panel 2 (periods: lb, rb) from that
     * panel's tabda and visible range. Both are off when tabda is false. Down is off when tabye
     * reaches Verfahren.size() + 1 and up at row 1; right is off when tabxe reaches the last
     * column and left at column 1. wesel reads these enabled states to decide whether a step may
     * scroll.
     */
    public void knopfsicht(int pan) { // Schaltet Knoepfe
        if (pan == 1) {
            if (!vp.tabda) {
                ob.setEnabled(false);
                ub.setEnabled(false);
            } else {
                if (vp.tabye == (Verfahren.size() + 1)) {
                    // Wenn Ende der Verfahren erreicht, Blättchen abgeschaltet
                    ub.setEnabled(false);
                } else {
                    ub.setEnabled(true);
                }
                if (vp.tabya == 1) {
                    ob.setEnabled(false);
                } else {
                    ob.setEnabled(true);
                }
            }
        } else if (pan == 2) {
            if (!tp.tabda) {
                lb.setEnabled(false);
                rb.setEnabled(false);
            } else {
                if (tp.tabxe == aktmatrix[0].length - 1) {
                    rb.setEnabled(false);
                } else {
                    rb.setEnabled(true);
                }
                if (tp.tabxa == 1) {
                    lb.setEnabled(false);
                } else {
                    lb.setEnabled(true);
                }
            }
        }
    }

    /**
     * Moves the selection one step (1 right, -1 left, 2 down, -2 up) or, for 0, opens an editor
     * for it. selX and selY count from 1 inside the visible window, and 0 means nothing is
     * selected. With no selection, right and down jump to the last visible column or row vp.y1,
     * and left and up to the first. At an edge the window scrolls by one if the matching button is
     * enabled; otherwise it beeps.
     */
    public void wesel(int ri) { //Ermöglicht Durchklicken
        int sx = tp.selX;
        int sy = vp.selY;
        if (ri == 1) { //rechts
            int sp = tp.tabxe - tp.tabxa + 1;
            if (sx == 0) {
                sx = sp;
            } else if (sx == sp) {
                if (rb.isEnabled()) {
                    tp.tabxa++;
                    aktua(false, 0);
                } else {
                    beep(1);
                }
            } else {
                sx++;
            }
        } else if (ri == -1) { //links
            if (sx == 0) {
                sx = 1;
            } else if (sx == 1) {
                if (lb.isEnabled()) {
                    tp.tabxa--;
                    aktua(false, 0);
                } else {
                    beep(1);
                }
            } else {
                sx--;
            }
        } else if (ri == 2) { //runter
            int z = vp.y1;
            if (sy == 0) {
                sy = z;
            } else if (sy == z) {
                if (ub.isEnabled()) {
                    vp.selY = sy;
                    vp.tabya++;
                    tp.tabya = vp.tabya;
                    fmp.tabya=vp.tabya;
                    aktua(false, 0);
                } else {
                    beep(1);
                }
            } else {
                sy++;
            }
        } else if (ri == -2) { //hoch
            if (sy == 0) {
                sy = 1;
            } else if (sy == 1) {
                if (ob.isEnabled()) {
                    vp.tabya--;
                    tp.tabya = vp.tabya;
                    fmp.tabya=vp.tabya;
                    aktua(false, 0);
                } else {
                    beep(1);
                }
            } else {
                sy--;
            }
        }
        if (ri != 0) {
            if( Math.abs(ri)<2 ) { //links od. rechts
                // The Graphics object is fetched once and kept in zg for later pointer drawing.
                if (tp.zg == null) {
                    tp.zg = tp.getGraphics();
                }
                tp.zeigerher(tp.zg, sx);
                tp.selX = sx;
            } else {  //rauf od. runter
                if (vp.zg == null) {
                    vp.zg = vp.getGraphics();
                }
                vp.zeigerher(vp.zg, sy);
                vp.selY = sy;
            }
        } else if (tp.selX > 0) {
            // selX is relative to the window, so the absolute period is selX + tabxa - 1; column 3
            // with tabxa 6 is period 8.
            int sp = tp.selX + tp.tabxa - 1;
            Zahleneingabe ev = new Zahleneingabe(boss, "Verbrauch der Periode " + sp, 14, 0, 99999, false, sp, 0);
            if (boss.sprache == 1) {
                ev = new Zahleneingabe(boss, "Consumption of periode " + sp, 14, 0, 99999, false, sp, 0);
            }
            ev.setVisible(true);
        } else if (vp.selY > 0) {
            // With helper rows shown, the display row is offset by the start row z1 of the method
            // at the top and mapped through Wasist to a method number. Otherwise each display row
            // is one method, counted from tabya. A row past the list becomes Verfahren.size() + 1,
            // for which Bwinvov1 gets placeholder arrays instead of stored parameters.
            int ze = vp.selY;
            int xs = Verfahren.size();
            int z1 = 0;
            if (xs > 0) {
                z1 = (int) ((float[]) ((float[]) Verfahren.elementAt(vp.tabya - 1)))[1];
            }
            if (hgzeigen) {
                ze = ze + z1;
                if (ze >= Wasist.size()) {
                    ze = xs + 1;
                } else {
                    ze = (Integer) ((Integer) Wasist.elementAt(ze));
                }
            } else {
                ze = (vp.tabya - 1) + ze;
            }
            float[] ver = new float[1];
            float[][] sw = new float[1][1];
            if (ze <= xs) {
                ver = (float[]) ((float[]) Verfahren.elementAt(ze - 1));
                sw = (float[][]) ((float[][]) Startwerte.elementAt(ze - 1));
            } else {
                ze = xs + 1;
            }

            Bwinvov1 vf;
            vf = new Bwinvov1(boss, ze, ver, sw);
            vf.setVisible(true);
        }
    }

    /**
     * Calls the toolkit beep a times; wesel uses one beep when a step cannot move or scroll.
     */
    void beep(int a) {
        for (int i = 0; i < a; i++) {
            Toolkit.getDefaultToolkit().beep();
        }
    }
}
