/*
 * Builds a Swing panel that works on acceptance sampling plans in two directions. From the defect
 * percentage p, sample size n, acceptance number c and lot size N, rechneL computes the acceptance
 * probability under the Poisson, binomial and hypergeometric models. It shows these in labels and
 * refreshes the bild chart. From two OC-curve points (p1, a) and (p2, b), rechnePP tries c = 0, 1,
 * 2, … against an interpolated table and stops at the first c for which an integer n fits between
 * two bounds; it writes the whole search into a text area. Enter and focus loss in any text field
 * both lead to nimmAlle, which validates and writes back every field, then reruns only the
 * computation whose inputs changed.
 */
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * Registered in the constructor as listener for Enter and focus changes on its own text fields and
 * for its own resizes.
 */
public class BP6 extends InsPanel implements FocusListener, ActionListener, ComponentListener {

    /**
     * Owning container; supplies the text-to-number calls gibf and gibi, fonts, the language
     * switch sprache, the aktiv flag checked on focus loss and the window size that res reads and
     * adjusts.
     */
    Toolbox boss;
    JTextField tf_p, tf_n, tf_c, tf_a, tf_p1, tf_b, tf_p2, tf_N;
    GregorLabel laLp2, laLb2, laLh2;
    /**
     * Plan inputs, kept in range by nimmAlle: n in 1..10000, c in 0..min(n, 1000), N in n..100000,
     * and p as a percentage in (0, 100].
     */
    int n = 70;
    int c = 2;
    int N = 250;
    float p = 2;
    /**
     * OC-curve targets in percent: the plan must reach L(p1) >= a and L(p2) <= b; nimmAlle keeps 0
     * < b < a < 100 and p1 + 0.5 <= p2 < 100.
     */
    float p1 = 1;
    float p2 = 4;
    float a = 90;
    float b = 10;
    /**
     * Last acceptance probabilities in percent with two decimals, set by rechneL.
     */
    float Lp;
    float Lb;
    float Lh;
    /**
     * Defect percentage the hypergeometric model actually uses, recomputed by hypgeo2 from the
     * whole number of defectives M, so it can differ from p; e.g. p = 2.1 with N = 250 gives M = 5
     * and ph = 2.0.
     */
    float ph = (float) 2.0;
    /**
     * Share of the usable height given to the upper split-pane part; res multiplies it by that
     * height.
     */
    float splitpos = 0.65f;
    JSplitPane jsp;
    JTextAreaNF ta;
    OC_Bild bild;

    boolean anf = true;

    /**
     * Row keys of chiq, ascending: rechnePP locates v = 2(c+1) here and interpolates between
     * neighbouring rows; values past the last entry are extrapolated from the spacing of the last
     * two.
     */
    final int[] fhg = {2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22,
        24, 26, 28, 30, 32, 34, 36, 38, 40, 42, 44,
        46, 48, 50, 55, 60, 65, 70, 75, 80, 85, 90,
        95, 100, 110, 120, 130, 140, 150, 200, 250, 300, 400, 500, 600, 800, 1000};

    /**
     * Column keys of chiq, ascending; rechnePP locates 1 - a/100 and 1 - b/100 here to get
     * fractional column positions.
     */
    final double[] gamma = {
        .005, .010, .025, .050, .100, .250, .500, .750, .900, .950, .975, .990, .995
    };

    /**
     * Table the chi-squared plan search interpolates in, one row per fhg entry and one column per
     * gamma entry, so its shape must stay fhg.length by gamma.length.
     */
    final double[][] chiq = {
        {0.0100, 0.0200, 0.0510, 0.1030, 0.2110, 0.5750, 1.3860, 2.773, 4.605, 5.991, 7.378, 9.210, 10.597},
        {0.2070, 0.2970, 0.4840, 0.7110, 1.0640, 1.9230, 3.3570, 5.385, 7.779, 9.488, 11.143, 13.277, 14.860},
        {0.6760, 0.8720, 1.2370, 1.6350, 2.2040, 3.4550, 5.3480, 7.841, 10.645, 12.592, 14.449, 16.812, 18.548},
        {1.3440, 1.6460, 2.1800, 2.7330, 3.4900, 5.0710, 7.3440, 10.219, 13.362, 15.507, 17.535, 20.090, 21.955},
        {2.1560, 2.5580, 3.2470, 3.9400, 4.8650, 6.7370, 9.3420, 12.549, 15.987, 18.307, 20.483, 23.209, 25.188},
        {3.0740, 3.5710, 4.4040, 5.2260, 6.3040, 8.4380, 11.340, 14.845, 18.549, 21.026, 23.337, 26.217, 28.299},
        {4.0750, 4.6600, 5.6290, 6.5710, 7.7900, 10.165, 13.340, 17.117, 21.064, 23.685, 26.119, 29.141, 31.319},
        {5.1420, 5.8120, 6.9080, 7.9620, 9.3120, 11.912, 15.340, 19.369, 23.542, 26.296, 28.845, 32.000, 34.267},
        {6.2650, 7.0150, 8.2310, 9.3900, 10.865, 13.675, 17.340, 21.605, 25.989, 28.869, 31.526, 34.805, 37.165},
        {7.4340, 8.2600, 9.5910, 10.851, 12.443, 15.452, 19.340, 23.828, 28.412, 31.410, 34.170, 37.566, 39.997},
        {8.6430, 9.5420, 10.982, 12.338, 14.042, 17.240, 21.340, 26.039, 30.813, 33.924, 36.781, 40.289, 42.796},
        {9.8860, 10.856, 12.401, 13.848, 15.659, 19.037, 23.340, 28.241, 33.196, 36.415, 39.364, 42.980, 45.559},
        {11.160, 12.198, 13.844, 15.379, 17.292, 20.843, 25.340, 30.435, 35.563, 38.885, 41.923, 45.642, 48.290},
        {12.461, 13.565, 15.308, 16.928, 18.939, 22.657, 27.340, 32.620, 37.916, 41.337, 44.461, 48.278, 50.993},
        {13.787, 14.954, 16.791, 18.493, 20.599, 24.478, 29.340, 34.800, 40.256, 43.773, 46.979, 50.892, 53.672},
        {15.134, 16.362, 18.291, 20.072, 22.271, 26.304, 31.340, 36.973, 42.585, 46.194, 49.480, 53.486, 56.328},
        {16.501, 17.789, 19.806, 21.664, 23.952, 28.136, 33.340, 39.141, 44.903, 48.602, 51.966, 56.061, 58.964},
        {17.887, 19.233, 21.336, 23.269, 25.643, 29.973, 35.340, 41.304, 47.212, 50.998, 54.437, 58.619, 61.581},
        {19.289, 20.691, 22.878, 24.884, 27.343, 31.815, 37.340, 43.462, 49.513, 53.384, 56.896, 61.162, 64.181},
        {20.707, 22.164, 24.433, 26.509, 29.051, 33.660, 39.340, 45.616, 51.805, 55.758, 59.342, 63.691, 66.766},
        {22.138, 23.650, 25.999, 28.144, 30.765, 35.510, 41.340, 47.766, 54.090, 58.124, 61.777, 66.206, 69.336},
        {23.584, 25.148, 27.575, 29.787, 32.487, 37.363, 43.340, 49.913, 56.369, 60.481, 64.201, 68.710, 71.893},
        {25.041, 26.657, 29.160, 31.439, 34.215, 39.220, 45.340, 52.056, 58.641, 62.830, 66.617, 71.201, 74.437},
        {26.511, 28.177, 30.755, 33.098, 35.949, 41.079, 47.340, 54.196, 60.907, 65.171, 69.023, 73.683, 76.969},
        {27.991, 29.707, 32.357, 34.764, 37.689, 42.942, 49.330, 56.334, 63.167, 67.505, 71.420, 76.154, 79.490},
        {31.735, 33.570, 36.398, 38.958, 42.060, 47.610, 54.330, 61.665, 68.796, 73.311, 77.380, 82.292, 85.749},
        {35.534, 37.485, 40.482, 43.188, 46.459, 52.294, 59.330, 66.981, 74.397, 79.082, 83.298, 88.379, 91.952},
        {39.383, 41.444, 44.603, 47.450, 50.883, 56.990, 64.330, 72.285, 79.973, 84.821, 89.177, 94.422, 98.105},
        {43.275, 45.442, 48.758, 51.739, 55.329, 61.698, 69.330, 77.577, 85.527, 90.531, 95.023, 100.43, 104.22},
        {47.206, 49.475, 52.942, 56.054, 59.795, 66.417, 74.330, 82.858, 91.061, 96.217, 100.84, 106.39, 110.29},
        {51.172, 53.540, 57.153, 60.391, 64.278, 71.145, 79.330, 88.130, 96.578, 101.88, 106.63, 112.33, 116.32},
        {55.170, 57.634, 61.389, 64.749, 68.777, 75.881, 84.330, 93.394, 102.08, 107.52, 112.39, 118.24, 122.33},
        {59.196, 61.754, 65.647, 69.126, 73.291, 80.625, 89.330, 98.650, 107.57, 113.15, 118.14, 124.12, 128.30},
        {63.250, 65.898, 69.925, 73.520, 77.818, 85.376, 94.330, 103.90, 113.04, 118.75, 123.86, 129.97, 134.25},
        {67.328, 70.065, 74.222, 77.929, 82.358, 90.133, 99.330, 109.14, 118.50, 124.34, 129.56, 135.81, 140.17},
        {75.550, 78.458, 82.867, 86.792, 91.471, 99.666, 109.30, 119.61, 129.39, 135.48, 140.92, 147.41, 151.95},
        {83.852, 86.923, 91.573, 95.705, 100.62, 109.22, 119.30, 130.06, 140.23, 146.57, 152.21, 158.95, 163.65},
        {92.222, 95.451, 100.33, 104.66, 109.81, 118.79, 129.30, 140.48, 151.05, 157.61, 163.45, 170.42, 175.28},
        {100.66, 104.03, 109.14, 113.66, 119.03, 128.38, 139.30, 150.89, 161.83, 168.61, 174.65, 181.84, 186.85},
        {109.14, 112.67, 117.99, 122.69, 128.28, 137.98, 149.30, 161.29, 172.58, 179.58, 185.80, 193.21, 198.36},
        {152.24, 156.43, 162.73, 168.28, 174.84, 186.17, 199.30, 213.10, 226.02, 233.99, 241.06, 249.45, 255.26},
        {196.20, 200.90, 208.10, 214.40, 221.80, 234.60, 249.30, 264.70, 279.10, 287.90, 295.70, 304.90, 311.30},
        {240.66, 245.97, 253.91, 260.88, 269.07, 283.14, 299.30, 316.14, 331.79, 341.40, 349.87, 359.91, 366.84},
        {330.90, 337.16, 346.48, 354.64, 364.21, 380.58, 399.30, 418.70, 436.65, 447.63, 457.31, 468.72, 476.61},
        {422.30, 429.39, 439.94, 449.15, 459.93, 478.32, 499.30, 520.95, 540.93, 553.13, 563.85, 576.49, 585.21},
        {514.50, 522.40, 534.00, 544.20, 556.10, 576.30, 599.30, 623.00, 644.80, 658.10, 669.80, 683.50, 693.00},
        {700.70, 709.90, 723.50, 735.40, 749.20, 772.70, 799.30, 826.60, 851.70, 866.90, 880.30, 896.00, 906.80},
        {888.56, 898.91, 914.26, 927.59, 943.13, 969.48, 999.30, 1029.8, 1057.7, 1074.7, 1089.5, 1107.0, 1119.0}};

    JTextField pronam;
    GregorLabel üla, lap, lan;
    GregorLabel lac, laLp, laN;
    GregorLabel laLb, laLh, p1la, p2la;

    /**
     * Builds the whole layout from the field initializers; the constructor calls neither rechneL
     * nor rechnePP, so the result labels start as "-" until nimmAlle sees a change.
     */
    BP6(Toolbox fixedCost) {
        super(20, 10, 10, 10);
        boss = fixedCost;
        int fs = 18;
        int gfs = 28;
        // Narrow screens get smaller label and heading fonts.
        if (boss.sw < 1000) {
            fs = 14;
            gfs = 24;
        }

        üla = new GregorLabel(
                "Konstruktion von Prüfplänen nach Peach/Littauer               ", gfs);
        üla.setHorizontalAlignment(SwingConstants.CENTER);
        pronam = new JTextField("QS_1", 10);
        pronam.setHorizontalAlignment(SwingConstants.CENTER);
        InsPanel pnt = new InsPanel(0, 0, 0, 0);
        pnt.setLayout(new BorderLayout(0, 0));
        pnt.add(BorderLayout.NORTH, pronam);
        InsPanel nop = new InsPanel(0, 0, 0, 0);
        nop.setLayout(new BorderLayout(0, 0));
        nop.add(BorderLayout.CENTER, üla);
        nop.add(BorderLayout.WEST, pnt);

        lap = new GregorLabel("Fehlerquote (%) p = ", fs);
        Font gf = boss.font16;

        bild = new OC_Bild(boss, this);

        tf_p = new JTextField("" + p, 4);
        tf_p.setFont(gf);
        tf_p.addActionListener(this);
        tf_p.addFocusListener(this);
        tf_p.setHorizontalAlignment(SwingConstants.CENTER);
        InsPanel tfp_t = new InsPanel(0, 0, 0, 0);
        tfp_t.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        tfp_t.add(tf_p);
        // Each input field is paired with a Meingabe built from the same field and a numeric range
        // close to the range nimmAlle enforces for that value.
        Meingabe m1 = new Meingabe(boss, tf_p, 0.01, 100.0, false, true);
        tfp_t.add(m1);

        tf_n = new JTextField("" + n, 4);
        tf_n.setFont(gf);
        tf_n.addActionListener(this);
        tf_n.addFocusListener(this);
        tf_n.setHorizontalAlignment(SwingConstants.CENTER);
        InsPanel tfn_t = new InsPanel(0, 0, 0, 0);
        tfn_t.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        tfn_t.add(tf_n);
        Meingabe m2 = new Meingabe(boss, tf_n, 1.0, 10000.0, true, true);
        tfn_t.add(m2);

        tf_c = new JTextField("" + c, 4);
        tf_c.setFont(gf);
        tf_c.addActionListener(this);
        tf_c.addFocusListener(this);
        tf_c.setHorizontalAlignment(SwingConstants.CENTER);
        InsPanel tfc_t = new InsPanel(0, 0, 0, 0);
        tfc_t.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        tfc_t.add(tf_c);
        Meingabe m3 = new Meingabe(boss, tf_c, 0.0, 1000.0, true, true);
        tfc_t.add(m3);

        tf_N = new JTextField("" + N, 4);
        tf_N.setFont(gf);
        tf_N.addActionListener(this);
        tf_N.addFocusListener(this);
        tf_N.setHorizontalAlignment(SwingConstants.CENTER);
        InsPanel tfN_t = new InsPanel(0, 0, 0, 0);
        tfN_t.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        tfN_t.add(tf_N);
        Meingabe m4 = new Meingabe(boss, tf_N, 1.0, 100000.0, true, true);
        tfN_t.add(m4);

        laLp2 = new GregorLabel("-", fs);
        laLp2.setVerticalAlignment(SwingConstants.TOP);
        laLb2 = new GregorLabel("-", fs);
        laLb2.setVerticalAlignment(SwingConstants.TOP);
        laLh2 = new GregorLabel("-", fs);
        laLh2.setVerticalAlignment(SwingConstants.TOP);
        InsPanel tfp1 = new InsPanel(10, 20, 0, 7);
        // Value column: its seven rows must stay in the same order as the label rows of tfp0 (p,
        // n, c, L*, L binomial, N, L hypergeometric), since the two grids sit side by side and
        // align only by position.
        tfp1.setLayout(new GridLayout(7, 1, 0, 5));
        tfp1.add(tfp_t);
        tfp1.add(tfn_t);
        tfp1.add(tfc_t);
        tfp1.add(laLp2);
        tfp1.add(laLb2);
        tfp1.add(tfN_t);
        tfp1.add(laLh2);

        lap.setVerticalAlignment(SwingConstants.TOP);
        lan = new GregorLabel("Stichprobe n = ", fs);
        lan.setVerticalAlignment(SwingConstants.TOP);
        lac = new GregorLabel("Max. Fehlerzahl c = ", fs);
        lac.setVerticalAlignment(SwingConstants.TOP);
        laLp = new GregorLabel("L* (Poisson-V.) = ", fs);
        laLp.setVerticalAlignment(SwingConstants.TOP);
        laN = new GregorLabel("Losgröße N = ", fs);
        laN.setVerticalAlignment(SwingConstants.TOP);
        laLb = new GregorLabel("L (binomial) = ", fs);
        laLb.setVerticalAlignment(SwingConstants.TOP);
        laLh = new GregorLabel("L (hypergeom.) = ", fs);
        laLh.setVerticalAlignment(SwingConstants.TOP);
        InsPanel tfp0 = new InsPanel(10, 20, 0, 7);
        tfp0.setLayout(new GridLayout(7, 1, 0, 5));
        tfp0.add(lap);
        tfp0.add(lan);
        tfp0.add(lac);
        tfp0.add(laLp);
        tfp0.add(laLb);
        tfp0.add(laN);
        tfp0.add(laLh);
        InsPanel tfp_box = new InsPanel(0, 0, 0, 0);
        tfp_box.setLayout(new GridLayout(1, 2, 0, 0));
        tfp_box.add(tfp0);
        tfp_box.add(tfp1);

        p1la = new GregorLabel(" Erster Punkt auf OC-Kurve: (je in %)", fs);
        InsPanel p1tfp = new InsPanel(0, 0, 0, 0);
        p1tfp.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        p1tfp.setMaximumSize(new Dimension(500, 25));
        p1tfp.add(new GregorLabel(" p1 = ", fs));
        tf_p1 = new JTextField("" + p1, 4);
        tf_p1.setFont(gf);
        tf_p1.addActionListener(this);
        tf_p1.addFocusListener(this);
        tf_p1.setHorizontalAlignment(SwingConstants.CENTER);
        InsPanel tf_p1_t = new InsPanel(0, 0, 0, 0);
        tf_p1_t.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        tf_p1_t.add(tf_p1);
        Meingabe m5 = new Meingabe(boss, tf_p1, 0.01, 100.0, false, true);
        tf_p1_t.add(m5);
        p1tfp.add(tf_p1_t);
        p1tfp.add(new GregorLabel("  L(p1) >= ", fs));
        tf_a = new JTextField("" + a, 4);
        tf_a.setFont(gf);
        tf_a.addActionListener(this);
        tf_a.addFocusListener(this);
        tf_a.setHorizontalAlignment(SwingConstants.CENTER);
        InsPanel tf_a_t = new InsPanel(0, 0, 0, 0);
        tf_a_t.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        tf_a_t.add(tf_a);
        Meingabe m6 = new Meingabe(boss, tf_a, 0.01, 100.0, false, true);
        tf_a_t.add(m6);
        p1tfp.add(tf_a_t);
        InsPanel p1p = new InsPanel(0, 0, 0, 0);
        p1p.setLayout(new GridLayout(2, 1, 0, 0));
        p1p.add(p1la);
        p1p.add(p1tfp);

        p2la = new GregorLabel(" Zweiter Punkt auf OC-Kurve: (je in %) ", fs);
        InsPanel p2tfp = new InsPanel(0, 0, 0, 0);
        p2tfp.setMaximumSize(new Dimension(500, 25));
        p2tfp.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        p2tfp.add(new GregorLabel(" p2 = ", fs));
        tf_p2 = new JTextField("" + p2, 4);
        tf_p2.setFont(gf);
        tf_p2.addActionListener(this);
        tf_p2.addFocusListener(this);
        tf_p2.setHorizontalAlignment(SwingConstants.CENTER);
        InsPanel tf_p2_t = new InsPanel(0, 0, 0, 0);
        tf_p2_t.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        tf_p2_t.add(tf_p2);
        Meingabe m7 = new Meingabe(boss, tf_p2, 0.01, 100.0, false, true);
        tf_p2_t.add(m7);
        p2tfp.add(tf_p2_t);
        p2tfp.add(new GregorLabel("  L(p2) <= ", fs));
        tf_b = new JTextField("" + b, 4);
        tf_b.setFont(gf);
        tf_b.addActionListener(this);
        tf_b.addFocusListener(this);
        tf_b.setHorizontalAlignment(SwingConstants.CENTER);
        InsPanel tf_b_t = new InsPanel(0, 0, 0, 0);
        tf_b_t.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        tf_b_t.add(tf_b);
        Meingabe m8 = new Meingabe(boss, tf_b, 0.01, 100.0, false, true);
        tf_b_t.add(m8);
        p2tfp.add(tf_b_t);
        InsPanel p2p = new InsPanel(0, 0, 0, 0);
        p2p.setLayout(new GridLayout(2, 1, 0, 0));
        p2p.add(p2la);
        p2p.add(p2tfp);

        // Glue above, between and below the two OC-point blocks spreads them vertically; the three
        // trailing glues push both toward the top.
        Box tfp2 = new Box(BoxLayout.Y_AXIS);
        tfp2.add(Box.createGlue());
        tfp2.add(p1p);
        tfp2.add(Box.createGlue());
        tfp2.add(p2p);
        tfp2.add(Box.createGlue());
        tfp2.add(Box.createGlue());
        tfp2.add(Box.createGlue());

        // Bottom
        ta = new JTextAreaNF(pronam);
        ta.setEditable(false);
        // A monospaced font keeps aligned the columns that si and sf pad to fixed widths in the
        // plan table.
        ta.setFont(new Font("Courier", Font.PLAIN, 14));
        ta.setBackground(tfp2.getBackground());
        JScrollPane tap = new JScrollPane(ta);

        // All together
        InsPanel cenu = new InsPanel(4, 0, 4, 4);
        cenu.setLayout(new BorderLayout(5, 0));
        cenu.add(BorderLayout.WEST, tfp2);
        cenu.add(BorderLayout.CENTER, tap);

        InsPanel ceno = new InsPanel(4, 4, 2, 4);
        ceno.setLayout(new BorderLayout(5, 0));
        ceno.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        ceno.add(BorderLayout.CENTER, bild);
        ceno.add(BorderLayout.EAST, tfp_box);

        InsPanel cenot = new InsPanel(4, 4, 4, 4);
        cenot.setLayout(new GridLayout(1, 1, 0, 0));
        cenot.add(ceno);

        jsp = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        jsp.setTopComponent(cenot);
        jsp.setBottomComponent(cenu);
        // The initial divider position holds only until the first resize, when res replaces it
        // with splitpos times the usable height.
        jsp.setDividerLocation(350);
        // Divider size 0 and a disabled pane stop the user from moving the split, so res alone
        // controls it.
        jsp.setDividerSize(0);
        jsp.setEnabled(false);
        jsp.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        setLayout(new BorderLayout(0, 15));
        add(BorderLayout.NORTH, nop);
        add(BorderLayout.CENTER, jsp);

        // Resizes of this panel drive res, which enforces a minimum window size and moves the
        // divider.
        addComponentListener(this);
    }

    public void componentShown(ComponentEvent e) { /* Not needed */ }

    public void componentResized(ComponentEvent e) {
        res();
    }

    public void componentMoved(ComponentEvent e) { /* Not needed */ }

    public void componentHidden(ComponentEvent e) { /* Not needed */ }

    /**
     * Enforces a minimum window of 550 by 420 plus the 110-pixel offset, then places the divider
     * at splitpos of the remaining height; e.g. a 700-pixel-high window gives y = 590 and a
     * divider at 383.
     */
    public void res() {
        int os = 110;
        int x = boss.getWidth();
        int y = boss.getHeight() - os;
        int ymisi = 420;
        int xmisi = 550;
        boolean neu = false;
        if (x < xmisi) {
            x = xmisi;
            neu = true;
        }
        if (y < ymisi) {
            y = ymisi;
            neu = true;
        }
        // The window is only enlarged when it was below a minimum, so a window that is already
        // large enough is never resized here.
        if (neu) {
            boss.setSize(x, y + os);
        }

        jsp.setDividerLocation((int) (splitpos * y));
    }

    /**
     * Enter in any registered text field revalidates every field, not just the source.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JTextField) {
            nimmAlle();
        }
    }

    public void focusLost(FocusEvent e) {
        // Nothing happens unless boss.aktiv is set; clearing the selection undoes the selectAll
        // done on focus gain.
        if ((e.getSource() instanceof JTextField) && boss.aktiv) {
            ((JTextField) e.getSource()).select(0, 0);
            // Recalculation further needs this panel to be on screen and bild.opac to be false.
            if (!(bild.opac) & isShowing()) {
                nimmAlle();
            }
        }
    }

    public void focusGained(FocusEvent e) {
        if (e.getSource() instanceof JTextField) {
            ((JTextField) e.getSource()).selectAll();
        }
    }

//################ Nimmalles ######################
    void nimmAlle() {

        // Each value is read, accepted only if in range, and always written back, so a rejected
        // entry is replaced in its field by the previous value. The order matters: n is settled
        // before c and N because both are bounded by n, and a is checked against the old b while b
        // is then checked against the new a. For example with a = 90 and b = 10, typing b = 95 is
        // rejected because it is not below a.
        float pa, pn, paa, pab, pp1, pp2;
        int na, nn, ac, nc, aN, nN;

        pa = p;
        pn = boss.gibf(tf_p.getText(), 3);
        if (pn <= 100 & pn > 0) {
            p = pn;
        }
        tf_p.setText("" + p);

        na = n;
        nn = boss.gibi(tf_n.getText());
        if (nn <= 10000 & nn > 0) {
            n = nn;
        }
        tf_n.setText("" + n);

        if (n != na) { // N and c must be correct
            // xN takes the larger of the stored and the typed lot size, so N is raised to n only
            // when neither reaches the new n; c is clamped before its own field is read, so an old
            // typed c above n is then rejected.
            int xN = Math.max(N, boss.gibi(tf_N.getText()));
            if (xN < n) {
                N = n;
                tf_N.setText("" + N);
            }

            if (c > n) {
                c = n;
                tf_c.setText("" + c);
            }
        }

        ac = c;
        nc = boss.gibi(tf_c.getText());
        if (nc <= n & nc >= 0 & nc <= 1000) {
            c = nc;
        }
        tf_c.setText("" + c);

        aN = N;
        nN = boss.gibi(tf_N.getText());
        if (nN <= 100000 & nN >= n) {
            N = nN;
        }
        tf_N.setText("" + N);

        // rechneL runs only when one of the four plan inputs actually changed.
        if (p != pa || n != na || c != ac || N != aN) {
            rechneL();
        }

        paa = a;                         //alpha
        pa = boss.gibf(tf_a.getText(), 2);
        if (pa < 100 & pa > b) {
            a = pa;
        }
        tf_a.setText("" + a);
        pab = b;                        //beta
        pa = boss.gibf(tf_b.getText(), 2);
        if (pa > 0 & pa < a) {
            b = pa;
        }
        tf_b.setText("" + b);
        pp1 = p1;
        pa = boss.gibf(tf_p1.getText(), 2);
        // p1 and p2 must stay at least 0.5 percentage points apart; p1 is checked against the old
        // p2, p2 against the new p1.
        if (pa > 0 & pa <= p2 - 0.5f) {
            p1 = pa;
        }
        tf_p1.setText("" + p1);
        pp2 = p2;
        pa = boss.gibf(tf_p2.getText(), 2);
        if (pa < 100 & pa >= p1 + 0.5f) {
            p2 = pa;
        }
        tf_p2.setText("" + p2);

        // rechnePP runs only when one of the four OC-point inputs changed.
        if (a != paa || b != pab || p1 != pp1 || p2 != pp2) {
            rechnePP();
        }

    }

    // Annahmewahrscheinlichkeiten nach Poisson-, Binomial- und hypergeometrischer Verteilung
    void rechneL() {
        // Poisson sum over i = 0..c of e^(-np)(np)^i/i!, each term built by multiplying e^(-np) by
        // np/j for j = 1..i. With p = 2 %, n = 70, c = 2: np = 1.4, terms 0.2466, 0.3452, 0.2417,
        // sum 0.8335, shown as 83.35%.
        double Ld = 0;
        double zg, p;

        // The local p shadows the field and converts the percentage to a fraction for all three
        // models.
        p = 0.01 * this.p;

        for (int i = 0; i <= c; i++) {
            zg = Math.pow(Math.E, -n * p);
            for (int j = 1; j <= i; j++) {
                zg *= p * n / j;
            }
            Ld += zg;
        }

        // Caps rounding overshoot so the shown probability cannot exceed 100%.
        Ld = Math.min(1.0, Ld);

        // Multiplying by 10000, rounding and scaling by 0.01 gives a percentage with two decimals.
        Lp = (float) (0.01 * Math.rint(10000 * Ld));
        // Positive infinity and NaN show "-" instead of a number.
        if (Lp < Float.POSITIVE_INFINITY & !Float.isNaN(Lp)) {
            laLp2.setText("" + Lp + "%");
        } else {
            laLp2.setText("-");
        }

        Lb = (float) (0.01 * Math.rint(10000 * bin()));
        if (Lb < Float.POSITIVE_INFINITY & !Float.isNaN(Lb)) {
            laLb2.setText("" + Lb + "%");
        } else {
            laLb2.setText("-");
        }

        // hypgeo2 also updates ph, so the label text built next shows the percentage matching this
        // result.
        Lh = (float) (0.01 * Math.rint(10000 * hypgeo2()));
        if (Lh < Float.POSITIVE_INFINITY & !Float.isNaN(Lh)) {
            laLh2.setText("" + Lh + "%  (p=" + ph + "%)");
        } else {
            laLh2.setText("- (p=" + ph + "%)");
        }

        // The chart is refreshed only after all three values are stored.
        bild.neueocp();

    }

    /**
     * Converts a and b into column positions. For c = 0, 1, 2, … it takes v = 2(c+1) and
     * interpolates the table at (v, 1 - b/100) to get the lower bound ug = value / (2·p2/100). It
     * interpolates at (v, 1 - a/100) to get the upper bound og = value / (2·p1/100). It stops at
     * the first c where an integer n lies in [ug, og].
     */
    void rechnePP() {
        float index2a = 0, index2b = 0, index1;
        int an = -1, ac;
        float gap = Float.MAX_VALUE;
        int oi, ui, li, ri;
        float pol, por, pul, pur, gz1, gz2, g1, g2, ug, og, mem1, mem2;
        float q = (float) (1.0 - 0.01 * b);
        // q and p are the complements of b and a as fractions; with b = 10 and a = 90 they fall at
        // gamma entries 0.9 and 0.1, columns 8 and 4 up to float rounding.
        float p = (float) (1.0 - 0.01 * a);

        // The search starts at 1 so that gamma[i-1] exists for the interpolation; a value above
        // every entry leaves the position at 0.
        for (int i01 = 1; i01 < gamma.length; i01++) {
            if (gamma[i01] == p) {
                index2a = i01;
                break;
            }
            if (gamma[i01] > p) {
                // Fractional column position: the whole part is the lower neighbour, the fraction
                // the relative distance toward the upper one.
                index2a = (float) ((p - gamma[i01 - 1]) / (gamma[i01] - gamma[i01 - 1])) + i01 - 1;
                break;
            }
        }

        for (int i02 = 1; i02 < gamma.length; i02++) {
            if (gamma[i02] == q) {
                index2b = i02;
                break;
            }
            if (gamma[i02] > q) {
                index2b = (float) ((q - gamma[i02 - 1]) / (gamma[i02] - gamma[i02 - 1])) + i02 - 1;
                break;
            }
        }

        String s = "\n Prüfplankonstruktion mittels Chi-Quadrat-Verteilung (approx.) : ";
        s = s + "\n\n     c        v    F(1-L(p2))  unt.Grenze   F(1-L(p1))  ob.Grenze\n";
        // sprache 1 selects English headings; any other value keeps German.
        if (boss.sprache == 1) {
            s = "\n Quality control plan construction with chi-squared-distribution (approx.) : ";
            s = s + "\n\n     c        v    F(1-L(p2))  lower limit   F(1-L(p1))   upper limit\n";
        }

        ac = 0;
        while (true) {
            int v = 2 * (ac + 1);

            index1 = 0;
            // Same lookup for v in fhg; v = 2 lands on position 0 because the loop starts at 1 and
            // computes a zero fraction from fhg[0].
            for (int i1 = 1; i1 < fhg.length; i1++) {
                if (fhg[i1] == v) {
                    index1 = i1;
                    break;
                }
                if (fhg[i1] > v) {
                    index1 = (v - fhg[i1 - 1]) / (float) (fhg[i1] - fhg[i1 - 1]) + i1 - 1;
                    break;
                }
            }

            //Nun Werte aus Matrix linear interpolieren:
            if (index1 == 0 && fhg[fhg.length - 1] < v) {
                // index1 is still 0 after the loop when v exceeds every fhg entry (or equals 2);
                // then the position is extrapolated past the end with the last spacing, e.g. v =
                // 1002 gives 47 + 2/200 = 47.01.
                index1 = (v - fhg[fhg.length - 1]) / (float) (fhg[fhg.length - 1] - fhg[fhg.length - 2]) + fhg.length - 1;
            }

            // oi and ui are the two rows around index1, capped so ui stays inside the table;
            // beyond the last row index1 - oi exceeds 1 and the same formulas extrapolate.
            oi = Math.min(fhg.length - 2, (int) index1);
            ui = oi + 1;
            li = Math.min(gamma.length - 2, (int) index2b);
            ri = li + 1;

            pol = (float) chiq[oi][li];
            por = (float) chiq[oi][ri];
            pul = (float) chiq[ui][li];
            pur = (float) chiq[ui][ri];
            // Bilinear interpolation done twice, rows first and columns first, and averaged into
            // mem1.
            gz1 = pol + (index2b - li) * (por - pol);
            gz2 = pul + (index2b - li) * (pur - pul);
            g1 = gz1 + (gz2 - gz1) * (index1 - oi);
            gz1 = pol + (index1 - oi) * (pul - pol);
            gz2 = por + (index1 - oi) * (pur - por);
            g2 = gz1 + (gz2 - gz1) * (index2b - li);
            mem1 = (g1 + g2) / 2;
            // Dividing by 2·p2/100 turns the table value into the lower sample-size bound; e.g.
            // 13.362 at v = 8 with p2 = 4 gives ug ≈ 167.0.
            ug = (float) (mem1 / (0.02 * p2));

            li = Math.min(gamma.length - 2, (int) index2a);
            ri = li + 1;
            pol = (float) chiq[oi][li];
            por = (float) chiq[oi][ri];
            pul = (float) chiq[ui][li];
            pur = (float) chiq[ui][ri];
            gz1 = pol + (index2a - li) * (por - pol);
            gz2 = pul + (index2a - li) * (pur - pul);
            g1 = gz1 + (gz2 - gz1) * (index1 - oi);
            gz1 = pol + (index1 - oi) * (pul - pol);
            gz2 = por + (index1 - oi) * (pur - por);
            g2 = gz1 + (gz2 - gz1) * (index2a - li);
            mem2 = (g1 + g2) / 2;
            // og uses p1 the same way; e.g. 3.49 at v = 8 with p1 = 1 gives og = 174.5.
            og = (float) (mem2 / (0.02 * p1));
            s = s + "\n" + si(ac, 6) + "" + si(v, 9) + "" + sf(mem1) + " " + sf(ug) + " " + sf(mem2) + "  " + sf(og);
            // The loop ends when round(ug) or round(ug)+1 lies in [ug, og], or when beyond the
            // table the gap ug - og no longer shrinks, so no plan can be found.
            if (ug < og) {
                // With the defaults (p1 = 1, a = 90, p2 = 4, b = 10), c = 0, 1, 2 give ug above og
                // (57.6 > 10.6, 97.2 > 53.2, 133.1 > 110.2). At c = 3, ug ≈ 167.0 and og = 174.5;
                // round(ug) = 167 is below ug, so 168 is taken and the plan is n = 168, c = 3.
                an = Math.round(ug);
                if (an >= ug & an <= og) {
                    break;
                }
                if (an + 1 >= ug & an + 1 <= og) {
                    an = an + 1;
                    break;
                }
            }

            if (v > fhg[fhg.length - 1] && ug - og >= gap) {
                an = -1;
                break;
            }
            // gap keeps this round's ug - og for the give-up test in the next round.
            gap = ug - og;
            ac += 1;

        }

        // an < 0 means no plan; when a plan was found but sprache is neither 0 nor 1, no result
        // line is added.
        if (an < 0) {
            s = s + (boss.sprache == 1 ? "\n\n No quality control plan found.\n" : "\n\n Kein Prüfplan gefunden.\n");
        } else if (boss.sprache == 0) {
            s = s + "\n\n Prüfplan bestimmt mit n = " + an + " und c = " + ac + "\n";
        } else if (boss.sprache == 1) {
            s = s + "\n\n Quality control plan determined: n = " + an + " and c = " + ac + "\n";
        }

        ta.setText(s);
    }

    /**
     * Right-aligns i in rs characters by prefixing 12 spaces and keeping the last rs characters,
     * e.g. si(3, 6) gives five spaces and "3".
     */
    String si(int i, int rs) {
        if (rs > 12) {
            System.out.println("RS-Bruch in BP6!");
        }
        String s = "            " + i;
        int sl = s.length();
        s = s.substring(sl - rs, sl);
        return s;
    }

    /**
     * Rounds to two decimals, then right-aligns in 12 characters the same way si does; e.g.
     * 57.5625 becomes 57.56 before padding.
     */
    String sf(float i) {
        i = (float) (0.01 * Math.round(i * 100));
        String s = "            " + i;
        int sl = s.length();
        s = s.substring(sl - 12, sl);
        return s;
    }

    /**
     * Sums C(M, x)·C(N - M, n - x)/C(N, n) for x = 0..c, with every coefficient taken from nuk.
     */
    double hypgeo() {                  // not used here, see hypgeo2 instead
        double e1, e2, e3, e;
        int M;
        e = 0;

        M = (int) (Math.rint(0.01 * p * N));
        e3 = nuk(N, n);
        for (int x = 0; x < c + 1; x++) {
            e1 = nuk(M, x);
            e2 = nuk(N - M, n - x);
            e += e1 * e2 / e3;
        }

        return e;
    }

    /**
     * Each term equals C(n, x)·C(N - n, M - x)/C(N, M), the hypergeometric probability that x of
     * the M defectives fall in the sample. It is written as five factor groups: divide by x!,
     * multiply by M!/(M - x)!, divide by N!/(N - M)!, and multiply by n!/(n - x)! and by (N -
     * n)!/(N - n - M + x)!. The defaults p = 2 and N = 250 give M = 5 and ph = 2.0.
     */
    double hypgeo2() {
        double e1, e;
        int M;
        int it1, it2, it3, it4, it5;
        boolean ok1, ok2, ok3, ok4, ok5;
        e = 0;
        M = (int) (Math.rint(0.01 * p * N));
        ph = (float) (0.01 * Math.rint(10000.0 * M / N));
        // With at most c defectives in the whole lot, no sample can hold more than c, so
        // acceptance is certain.
        if (M <= c) {
            return 1.0;
        }
        // each term is built up factor by factor, interleaving multiplications
        // and divisions, so that intermediate values stay finite

        double xe = 0;
        double et;
        for (int x = 0; x < c + 1; x++) {
            // Each itK counts the next factor of its group, and okK records that the group has
            // applied all its factors; both restart for every x.
            it1 = 1;
            it2 = 1;
            it3 = 1;
            it4 = 1;
            it5 = 1;
            ok1 = false;
            ok2 = false;
            ok3 = false;
            ok4 = false;
            ok5 = false;
            e1 = 1.0;
            boolean tuwas;
            // Each pass applies at most one factor of each group, and only while the result stays
            // finite; the loop ends when a pass changes nothing.
            do {
                tuwas = false;
                if (it4 <= x) {
                    et = e1 / (x - it4 + 1);
                    if (et != Double.NaN & Math.abs(et) != Double.POSITIVE_INFINITY) {
                        e1 = et;
                        it4 += 1;
                        tuwas = true;
                    }
                } else {
                    ok4 = true;
                }

                if (it1 <= x) {
                    et = e1 * (M - x + it1);
                    if (et != Double.NaN & Math.abs(et) != Double.POSITIVE_INFINITY) {
                        e1 = et;
                        it1 += 1;
                        tuwas = true;
                    }
                } else {
                    ok1 = true;
                }

                if (it5 <= M) {
                    et = e1 / (N - M + it5);
                    if (et != Double.NaN & Math.abs(et) != Double.POSITIVE_INFINITY) {
                        e1 = et;
                        it5 += 1;
                        tuwas = true;
                    }
                } else {
                    ok5 = true;
                }

                if (it2 <= x) {
                    et = e1 * (n - x + it2);
                    if (et != Double.NaN & Math.abs(et) != Double.POSITIVE_INFINITY) {
                        e1 = et;
                        it2 += 1;
                        tuwas = true;
                    }
                } else {
                    ok2 = true;
                }

                if (it3 <= M - x) {
                    et = e1 * (N - n - M + x + it3);
                    if (et != Double.NaN & Math.abs(et) != Double.POSITIVE_INFINITY) {
                        e1 = et;
                        it3 += 1;
                        tuwas = true;
                    }
                } else {
                    ok3 = true;
                }

            } while (tuwas);

            // A group left unfinished marks the term as NaN, which makes the sum NaN, so rechneL
            // shows "-".
            if (!ok1 | !ok2 | !ok3 | !ok4 | !ok5) {
                e1 = Double.NaN;
            }
            xe += e1;
        }

        return xe;
    }

    /**
     * Binomial sum over x = 0..c of C(n, x)p^x(1-p)^(n-x). The product loop multiplies x factors
     * p(1-p)·i3/k, k = 1..x, giving C(n, x)p^x(1-p)^x, and the pow call adds the remaining
     * (1-p)^(n-2x). The defaults give about 0.2431 + 0.3473 + 0.2445 = 0.8349.
     */
    double bin() {
        double e1;
        double p, e;

        e = 0;
        p = 0.01 * this.p;

        for (int x = 0; x < c + 1; x++) {
            e1 = 1.0;
            // For x = 0 the loop is empty and e1 stays 1, so that term is (1-p)^n.
            for (int i3 = n - x + 1; i3 <= n; i3++) {
                e1 *= (p * i3 * (1 - p) / (i3 - n + x));
            }
            e1 *= Math.pow(1 - p, n - x - x);
            e += e1;
        }

        return e;
    }

    /**
     * Factorial as a double; x of 0 or 1 gives 1.
     */
    double fak(int x) {
        double e = 1;
        for (int i = 2; i < x + 1; i++) {
            e *= i;
        }
        return e;
    }

    /**
     * Binomial coefficient C(n, k) as a running product of i3/(i3 - n + k) for i3 = n-k+1..n, e.g.
     * nuk(5, 2) = 4/1 · 5/2 = 10; k = 0 and k = n give 1, and n < k gives NaN.
     */
    double nuk(int n, int k) {
        double sum1 = 1.0, sum2 = 1.0, sum3 = 1.0;
        double e = 1.0;

        if (n > k & k > 0) {
            e = 1;
            for (int i3 = n - k + 1; i3 <= n; i3++) {

                e *= (double) i3 / (i3 - n + k);
            }
        } else if (n < k) {
            e = Double.NaN;
        }

        return e;
    }

}
