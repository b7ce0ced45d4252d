/*
 * Builds the ABC-analysis panel. The top row has a heading, a project-name field, and buttons to
 * define groups and to delete products. Below are up/down navigation buttons and a fixed split
 * pane with the product table Pr_Tab on the left and a Graphik on the right. Products are held in
 * Tabelle.Produkte, a Vector ending in a dummy Produkt with to = -1, and in the ranked array
 * Tabelle.aktar. importiere and exportiere copy data between these and the shared exchange matrix
 * boss.omat, first asking through ImExFrage when the chosen range does not fit that matrix, while
 * the belegeTauscher methods preset row and column counts for each import and export choice.
 */
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class BP0 extends InsPanel implements ActionListener {

    /**
     * Owning Toolbox; it supplies the exchange matrix omat, the parsers gibi and gibf, the
     * language flag sprache, the arrow icons and the window used to place dialogs.
     */
    Toolbox boss;

    GregorLabel üb;

    KButton gruppen, del, nrB, pB, nameB, anzB, toB, gruB;

    KButton ob, ub;

    Graphik bild;
    Pr_Tab Tabelle;

    JSplitPane jsp;
    JPanel Rechts;
    JPanel Links;

    JTextField pronam;

    /**
     * TauschersI lists the import choices in the same order as importiere's index 0 to 3;
     * TauschersE lists the export choices in the order of exportiere's index 0 and 1.
     */
    Vector TauschersI = new Vector(1, 1), TauschersE = new Vector(1, 1);

    BP0(Toolbox toolbox) {
        super(7, 7, 7, 10);
        boss = toolbox;

        TauschersI.add(new Tauscher("Namen, Preise, Mengen"));
        TauschersI.add(new Tauscher("Preise & Mengen"));
        TauschersI.add(new Tauscher("Preise"));
        TauschersI.add(new Tauscher("Mengen"));

        TauschersE.add(new Tauscher("Tabelle nach Nr."));
        TauschersE.add(new Tauscher("Tabelle nach Rang"));

        int gfs = 28;
        // The heading uses size 24 instead of 28 when boss.sw is below 1000.
        if (boss.sw < 1000) {
            gfs = 24;
        }

        InsPanel ol;
        Font font16 = boss.DModul.font16;

        // Teil oben
        InsPanel oben = new InsPanel(5, 0, 0, 4);
        oben.setLayout(new BorderLayout(0, 0));
        üb = new GregorLabel(" Teileklassifikation mit der ABC-Analyse ", gfs);
        üb.setHorizontalAlignment(JLabel.CENTER);
        oben.add("Center", üb);
        ol = new InsPanel(0, 0, 0, 0);
        ol.setLayout(new BorderLayout(0, 3));
        gruppen = new KButton("Gruppen festlegen", 6, 6, 5, 5);
        gruppen.setBorder(new BevelBorder(BevelBorder.RAISED));
        gruppen.setFont(font16);
        gruppen.addActionListener(this);
        pronam = new JTextField("ABC_1", 7);
        pronam.setHorizontalAlignment(JTextField.CENTER);

        ol.add("North", pronam);
        ol.add("South", gruppen);
        oben.add("West", ol);
        ol = new InsPanel(10, 0, 0, 0);
        del = new KButton("Produkte löschen", 6, 6, 5, 5);
        del.setBorder(new BevelBorder(BevelBorder.RAISED));
        del.setFont(font16);
        del.addActionListener(this);
        ol.add(del);
        oben.add("East", ol);

        // The up and down buttons step the table through Tabelle.nav with -1 and +1.
        ob = new KButton(boss.obs, 5, 5, 5, 5);
        ob.addActionListener(this);
        ub = new KButton(boss.ubs, 5, 5, 5, 5);
        ub.addActionListener(this);
        JPanel navpanu = new JPanel();
        navpanu.setLayout(new GridLayout(2, 1, 0, 15));
        navpanu.add(ob);
        navpanu.add(ub);
        JPanel navpan = new JPanel();
        navpan.setLayout(new BorderLayout(0, 20));
        // An empty panel in the north slot pushes the two arrow buttons down by its own height
        // plus the 20 pixel gap.
        navpan.add("North", new JPanel());
        navpan.add("Center", navpanu);

        // Tabelle....
        Tabelle = new Pr_Tab(boss, this);

        // Grafik.....
        bild = new Graphik(boss, 1);

        // split pane horizontal
        jsp = new JSplitPane();

        Links = new JPanel();
        Links.setLayout(new BorderLayout(0, 0));
        Links.add("Center", Tabelle);

        Rechts = new JPanel();
        Rechts.setLayout(new BorderLayout(0, 0));
        Rechts.add("Center", bild);

        jsp.setLeftComponent(Links);
        jsp.setRightComponent(Rechts);
        // A zero-width, disabled divider with the default cursor keeps the split between table and
        // graphic fixed, so the user cannot drag it.
        jsp.setDividerSize(0);
        jsp.setEnabled(false);
        jsp.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // Bottom
        InsPanel unten = new InsPanel(5, 6, 5, 5);
        unten.setLayout(new BorderLayout(5, 0));
        unten.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        unten.add("West", navpan);
        unten.add("Center", jsp);

        setLayout(new BorderLayout(0, 6));
        add("North", oben);
        add("Center", unten);
    }

    /**
     * Reads rows ya..ye and columns xa..xe of boss.omat into the product list; when KURZ is false
     * the range is checked first and may be handed to ImExFrage instead of being imported.
     */
    void importiere(boolean KURZ, int index, boolean gM, int ya, int ye, int xa, int xe, int AW) {
        // index  :  0 --> Namen, Preise, Mengen ab Spalte xa     1 --> Preise & Mengen ab xa   2 --> Preise ab xa
        // 3 --> Mengen ab xa    KURZ --> schnelle Abkuerzung ohne Rueckfrage
        int i, j, m, mh, mb, pa, maxM;
        float p, maxP;
        String s;
        Meldung tippf;
        Produkt pr;
        boolean rein;

        Produkt dummy;

        // pa is the number of real products, which is the size minus the trailing dummy, so 0
        // means the list holds only the dummy.
        pa = Tabelle.Produkte.size() - 1;
        mh = boss.omat.length;
        mb = boss.omat[0].length;

        rein = false;
        if (!KURZ) {
            if (index < 2) {
                // For full rows (index 0 or 1) the code asks first when existing products do not
                // match the matrix row count, or when the selection does not end at the last
                // matrix column. Example: 5 products, mh = 5, mb = 3, xe = 2 imports at once.
                if (((pa > 0) & (pa != mh)) | (xe + 1 != mb)) {
                    rein = true;
                }
            } else if ((ye >= mh) | (xe >= mb) | (gM & ((ye < mh - 1) | (xe < mb - 1)))) {
                rein = true;
            }

            if (rein) {
                // ImExFrage receives the range clipped to the matrix bounds; KURZ stays false, so
                // nothing is imported on this call.
                new ImExFrage(boss, 1, index, gM, 0, Math.min(mh - 1, ye), 0, Math.min(mb - 1, xe), AW);
            } else {
                KURZ = true;
            }
        }

        if (KURZ) {
            maxM = 0;
            maxP = 0;
            // A negative ye selects every matrix row.
            if (ye < 0) {
                ye = mh - 1;
            }

            // Pruefung
            for (i = ya; i <= ye; i++) {
                for (j = xa; j <= xe; j++) {
                    if (!((index == 0) & (j == xa))) { //Spalte mit Namen auslassen
                        s = "" + boss.omat[i][j];
                        if (s.length() > 0) {
                            // Quantity cells are every column for index 3, the third column for
                            // index 0 and the second for index 1; all other cells are parsed as
                            // prices with gibf(s, 2). A negative parse result counts as a format
                            // error, reported with 1-based row and column.
                            if ((index == 3) | ((index == 0) & (j == xa + 2)) | ((index == 1) & (j == xa + 1))) {
                                m = boss.gibi(s);
                                if (m < 0) {
                                    tippf = new Meldung(boss, "Formatfehler in Austauschmatrix: Zeile " + (i + 1) + " , Spalte " + (j + 1));
                                    if (boss.sprache == 1) {
                                        tippf = new Meldung(boss, "Wrong format in exchange matrix: line " + (i + 1) + " , column " + (j + 1));
                                    }
                                    tippf.setVisible(true);
                                    return;
                                }
                                maxM = Math.max(maxM, m);
                            } else {
                                p = boss.gibf(s, 2);
                                if (p < 0) {
                                    tippf = new Meldung(boss, "Formatfehler in Austauschmatrix: Zeile " + (i + 1) + " , Spalte " + (j + 1));
                                    if (boss.sprache == 1) {
                                        tippf = new Meldung(boss, "Wrong format in exchange matrix: line " + (i + 1) + " , column " + (j + 1));
                                    }
                                    tippf.setVisible(true);
                                    return;
                                }
                                maxP = Math.max(maxP, p);
                            }
                        }
                    }
                }
            }
            // Any price above 99999.99 or quantity above 99999 cancels the import before anything
            // is written.
            if ((maxP > 99999.99) | (maxM > 99999)) {
                boss.wertzugroß();
                return;
            }

            // Uebertragung
            if (index == 0) {
                // Produkt incl. Preisen
                if (pa == 0) {
                    Tabelle.Produkte = new Vector(2, 1);
                }
                for (i = ya; i <= ye; i++) {
                    p = 0;
                    s = "";
                    if (xe >= xa + 1) {
                        s = "" + boss.omat[i][xa + 1];
                        if (s.length() > 0) {
                            p = boss.gibf(s, 2);
                        }
                    }
                    m = 0;
                    if (xe >= xa + 2) {
                        s = "" + boss.omat[i][xa + 2];
                        if (s.length() > 0) {
                            m = boss.gibi(s);
                        }
                    }
                    pr = new Produkt(i + 1, p, m);
                    pr.to = p * m;
                    pr.name = "" + boss.omat[i][xa];
                    if (pa == 0) {
                        Tabelle.Produkte.add(pr);
                    } else {
                        // With products already present, only the first pa rows overwrite existing
                        // entries; extra matrix rows are ignored and the dummy at position pa is
                        // kept.
                        if (i < pa) {
                            Tabelle.Produkte.setElementAt(pr, i);
                        }
                    }
                }
                if (pa == 0) {
                    // The dummy is numbered after the last product, e.g. rows 0..4 give products
                    // 1..5 and dummy 6.
                    dummy = new Produkt(ye + 2);
                    dummy.to = -1;
                    Tabelle.Produkte.addElement(dummy);
                }
            } else if (index > 0) {
                if ((pa == 0) & (index == 1)) {
                    Tabelle.Produkte = new Vector(2, 1);
                }
                for (i = ya; i <= ye; i++) {
                    // When existing entries are updated, the loop stops at the dummy's position.
                    // With an empty list and index 2 or 3 this happens at the first row, so
                    // nothing is imported.
                    if (((pa > 0) | (index > 1)) & (i == pa)) {
                        break;
                    }
                    // Produkt carrier
                    pr = new Produkt(i + 1, 0, 0);
                    if ((pa > 0) | (index > 1)) {
                        // Existing products are changed in place, so other fields such as the name
                        // survive.
                        pr = (Produkt) Tabelle.Produkte.elementAt(i); // nachladen
                    }
                    // Preis
                    if ((index == 1) | (index == 2)) {
                        p = 0;
                        s = "" + boss.omat[i][xa];
                        if (s.length() > 0) {
                            p = boss.gibf(s, 2);
                        }
                        pr.p = p;
                    }
                    // Menge
                    if ((index == 1) & (xe == xa + 1)) {
                        m = 0;
                        s = "" + boss.omat[i][xa + 1];
                        if (s.length() > 0) {
                            m = boss.gibi(s);
                        }
                        pr.anz = m;
                    }
                    if (index == 3) {
                        m = 0;
                        s = "" + boss.omat[i][xa];
                        if (s.length() > 0) {
                            m = boss.gibi(s);
                        }
                        pr.anz = m;
                    }
                    // Turnover is recomputed from the possibly changed price and quantity, e.g. p
                    // = 2.5 and anz = 4 give to = 10.
                    pr.to = pr.p * pr.anz;
                    // einsetzen
                    if ((pa == 0) && (index == 1)) {
                        Tabelle.Produkte.add(pr);
                    }
                }
                if ((pa == 0) & (index == 1)) {
                    dummy = new Produkt(ye + 2);
                    dummy.to = -1;
                    Tabelle.Produkte.addElement(dummy);
                }
            }
            Tabelle.rechneV();
        }
    }

    /**
     * Presets import dimensions: names, prices and quantities take 3 columns and prices and
     * quantities take 2, both with open row count (-1). A single price or quantity column takes 1
     * column with as many rows as there are products, since those choices only update existing
     * entries.
     */
    void belegeTauscher_xyl_i() {
        int ps;
        Tauscher Tr;

        ps = Tabelle.Produkte.size() - 1;

        Tr = (Tauscher) TauschersI.elementAt(0);
        Tr.yl = -1;
        Tr.xl = 3;
        Tr.max = -1;

        Tr = (Tauscher) TauschersI.elementAt(1);
        Tr.yl = -1;
        Tr.xl = 2;
        Tr.max = -1;

        Tr = (Tauscher) TauschersI.elementAt(2);
        Tr.yl = ps;
        Tr.xl = 1;
        Tr.max = -1;

        Tr = (Tauscher) TauschersI.elementAt(3);
        Tr.yl = ps;
        Tr.xl = 1;
        Tr.max = -1;
    }

    /**
     * Writes products into boss.omat starting at column xa, after the same range check as a
     * single-column import. Index 0 takes the list order and index 1 the ranked order.
     */
    void exportiere(boolean KURZ, int index, boolean gM, int ya, int ye, int xa, int xe, int AW) {
        //ya, ye und xa in 0er Nomenklatur
        int i, mh, mb;
        char carray[];
        Tauschmatrix tan;
        sbid b;
        Produkt pr;
        Tabelle.Produkte.size();

        mh = boss.omat.length;
        mb = boss.omat[0].length;

        if (!KURZ) {
            // The export asks through ImExFrage (type 2) when the range runs past the matrix, or
            // when gM is set and the range is smaller than the whole matrix.
            if ((ye >= mh) | (xe >= mb) | (gM & ((ye < mh - 1) | (xe < mb - 1)))) {
                new ImExFrage(boss, 2, index, gM, 0, Math.min(mh - 1, ye), 0, Math.min(mb - 1, xe), AW);
            } else {
                KURZ = true;
            }
        }
        if (KURZ) {
            if (index == 0) {
                for (i = ya; i <= ye; i++) {
                    // Index 0 takes products in list order, while index 1 below takes them from
                    // Tabelle.aktar.
                    pr = (Produkt) Tabelle.Produkte.elementAt(i);
                    boss.omat[i][xa] = "" + pr.name;
                    // The nested checks stop once mb columns are filled: mb == 1 writes only the
                    // name, mb == 2 adds the price, and so on up to seven columns. Prices,
                    // turnover, kumu and kuma pass through sbid with argument 2.
                    if (!(mb == 1)) {
                        b = new sbid("" + pr.p, 2);
                        boss.omat[i][xa + 1] = "" + b;
                        if (!(mb == 2)) {
                            boss.omat[i][xa + 2] = "" + pr.anz;
                            if (!(mb == 3)) {
                                b = new sbid("" + pr.to, 2);
                                boss.omat[i][xa + 3] = "" + b;
                                if (!(mb == 4)) {
                                    b = new sbid("" + pr.kumu, 2);
                                    boss.omat[i][xa + 4] = "" + b;
                                    if (!(mb == 5)) {
                                        b = new sbid("" + pr.kuma, 2);
                                        boss.omat[i][xa + 5] = "" + b;
                                        if (!(mb == 6)) {
                                            carray = new char[1];
                                            if (pr.g > 0) {
                                                // The group number becomes a letter by adding 64,
                                                // e.g. 1 gives 'A' and 3 gives 'C'; a group of 0 or
                                                // less leaves the cell as it was.
                                                carray[0] = (char) (64 + pr.g);
                                                boss.omat[i][xa + 6] = "" + carray[0];
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (index == 1) {
                for (i = ya; i <= ye; i++) {
                    pr = (Produkt) Tabelle.aktar[i];
                    boss.omat[i][xa] = "" + pr.name;
                    if (!(mb == 1)) {
                        b = new sbid("" + pr.p, 2);
                        boss.omat[i][xa + 1] = "" + b;
                        if (!(mb == 2)) {
                            boss.omat[i][xa + 2] = "" + pr.anz;
                            if (!(mb == 3)) {
                                b = new sbid("" + pr.to, 2);
                                boss.omat[i][xa + 3] = "" + b;
                                if (!(mb == 4)) {
                                    b = new sbid("" + pr.kumu, 2);
                                    boss.omat[i][xa + 4] = "" + b;
                                    if (!(mb == 5)) {
                                        b = new sbid("" + pr.kuma, 2);
                                        boss.omat[i][xa + 5] = "" + b;
                                        if (!(mb == 6)) {
                                            carray = new char[1];
                                            if (pr.g > 0) {
                                                carray[0] = (char) (64 + pr.g);
                                                boss.omat[i][xa + 6] = "" + carray[0];
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // After writing, the filled range goes to omatpunkte and the exchange matrix window is
            // shown.
            boss.omatpunkte(xa, xe, ya, ye);
            tan = new Tauschmatrix(boss, true);
            tan.setVisible(true);
        }
    }

    /**
     * Presets export dimensions: seven columns, matching the seven values exportiere writes per
     * product.
     */
    void belegeTauscher_xyl_e() { // Belegen
        // 0 ... Tabelle nach Nr.
        Tauscher Tr = (Tauscher) TauschersE.elementAt(0);
        // The row limit is the number of real products, excluding the dummy.
        Tr.yl = Tabelle.Produkte.size() - 1;
        Tr.xl = 7;
        Tr.max = -1;

        // 1 ... Tabelle nach Rang
        Tr = (Tauscher) TauschersE.elementAt(1);
        // The rank order uses the length of aktar minus one as its row limit.
        Tr.yl = Tabelle.aktar.length - 1;
        Tr.xl = 7;
        Tr.max = -1;

    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BwinABC2 uf;
        Nachfrage finfra;
        Point pl;

        // The arrows move through the table, the group button opens BwinABC2, and the delete
        // button only asks for confirmation through Nachfrage.
        if (e.getSource() == ob) {
            Tabelle.nav(-1);
        } else if (e.getSource() == ub) {
            Tabelle.nav(1);
        } else if (e.getSource() == gruppen) {
            uf = new BwinABC2(boss);
            uf.setVisible(true);
        } else if (e.getSource() == del) {

            pl = boss.getLocationOnScreen();
            // The confirmation dialog is placed at the owner's top edge, 250 pixels left of its
            // right border; its text switches to English when sprache is 1.
            pl.x = pl.x + boss.getWidth() - 250;
            finfra = new Nachfrage(boss, "alle Produkte löschen", true, pl, 14);
            if (boss.sprache == 1) {
                finfra = new Nachfrage(boss, "delete all products", true, pl, 14);
            }
            finfra.setVisible(true);
        }
    }

    /**
     * Resets the product list to the dummy alone, numbered 1 with to = -1, and makes aktar hold
     * that same dummy so both views stay consistent.
     */
    public void widel() {
        Produkt dummy;

        Tabelle.Produkte = new Vector(10, 1);
        // Dummy zum Schluss
        dummy = new Produkt(1);
        dummy.to = -1;
        Tabelle.Produkte.addElement(dummy);
        // aktar neu anlegen

        Tabelle.aktar = new Object[1];
        Tabelle.aktar[0] = dummy;

        // The graphic's point list is reset to one zero point before both views repaint.
        bild.koord = new float[1][2];
        bild.repaint();
        Tabelle.repaint();
    }
}
