/*
 * Computes depot locations for the nodes of a graph in three ways: a single Weber point by
 * Weiszfeld/Miehle iteration (WM_Rufer calling weisMi), several Weber points by Cooper's
 * alternating allocate-and-relocate scheme (cooper, which calls weisMi once per depot), and
 * discrete depot sets by a greedy Add or Drop heuristic (addAlg, dropAlg). The capacitated
 * variants of addAlg and dropAlg price each trial depot set through dc.DRM2.modi. Each solver
 * leaves its result in the shared fields Standorte, zfwert/zfwertRE or Ko/Kf and zuKunden, and
 * ausgabeSOV later draws those fields for the ID it is given, so the matching solver must run
 * before the drawing call. The Toolbox reference boss is fetched on the first call of cooper,
 * WM_Rufer, addAlg or dropAlg, and weisMi, merkTabelle and ausgabeSOV rely on that. When boss.afda
 * and boss.afgo allow it, the solvers also pass a step-by-step trace to boss.af.merk and merkln,
 * in German when boss.sprache is 0 and in English otherwise.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

/*
 * Standortplanung: Weber-Problem (Weiszfeld/Miehle, Cooper) sowie
 * diskrete Standortplanung mit Add- und Drop-Algorithmus.
 */
public class DLogRechenmodul6 {
    /**
     * Obtained from dc.Dis.theApp on the first call of cooper, WM_Rufer, addAlg or dropAlg.
     * weisMi, merkTabelle and ausgabeSOV use it without fetching it, so one of those four must
     * have run before them.
     */
    Toolbox boss;
    /**
     * Set once by the constructor; the graph, the distance tables, the canvas size and the page
     * indices tabya/tabye are all reached through it.
     */
    dCanvas2 dc;

    /**
     * Only stores the canvas; boss stays unset until a solver runs, because anfang is still true.
     */
    DLogRechenmodul6(dCanvas2 cdc) {
        dc = cdc;
    }

    /**
     * Threshold for an unreachable or unbounded cost: values at or above it are drawn as (inf) in
     * ausgabeSOV. addAlg and dropAlg use a local constant named infinity with the same value.
     */
    final int inf = 1000000000;
    /**
     * True until the first solver call fetches boss; after that the lookup is skipped.
     */
    boolean anfang = true;
    /**
     * Cleared at the start of every ausgabeSOV call and set only when a result table was drawn;
     * for IDs 2 to 6 it decides whether the paging buttons vertVor and vertZur may be shown at
     * all.
     */
    boolean sovda = false;
    /**
     * Total demand. cooper sums it over all graph nodes, weisMi overwrites it with the total of
     * its own list only when dc.status is 91, and WM_Rufer reads it to decide whether the
     * objective weights distances by demand (nonzero) or counts each node once (zero).
     */
    int nfsum = 0;
    /**
     * Fixed costs of the depots open at the end of addAlg or dropAlg; addAlg also subtracts the
     * fixed cost of opened depots that serve nothing. ausgabeSOV shows it rounded.
     */
    double Kf = 0;
    /**
     * Total cost of the current depot set. addAlg starts it at 1E301 and lowers it with each
     * accepted opening; dropAlg starts it at the all-open cost and lowers it with each closing.
     * Values at or above inf are drawn as (inf).
     */
    double Ko = 0;
    /**
     * Maps a 1-based node index to the number (1..danz) of the depot the node is allocated to in
     * cooper. Slot 0 is unused, and a fresh array of zeros makes the first allocation pass count
     * as a change.
     */
    int[] zuo;
    /**
     * Result read by ausgabeSOV, shaped by the solver that ran last: Weber gives one row {x, y} in
     * pixels; Cooper gives danz rows of coordinates, or one row with [0][0] = -1 when node or
     * depot count is not allowed; addAlg and dropAlg give one row {node number, variable cost} per
     * open depot, a [0][0] array for too few customers or sites, and a [1][0] array when a
     * customer can't be reached. It is null while addAlg or dropAlg compute.
     */
    float[][] Standorte;
    /**
     * Objective value in pixel units, rounded to two decimals: the sum of distances from each node
     * to its location, weighted by demand unless total demand is zero.
     */
    float zfwert;
    /**
     * The same objective divided by the grid width dc.Dis.Gr.gw, rounded to two decimals; e.g.
     * 1234.56 with gw 50 gives 24.69.
     */
    float zfwertRE;
    /**
     * One row per open depot, in the row order of Standorte. Uncapacitated runs list served
     * customer node numbers from index 0 and end at the first zero; capacitated runs are indexed
     * by node number minus one and hold -1 when the depot delivers that node's whole demand, or
     * the partial amount otherwise.
     */
    int[][] zuKunden;
    /**
     * Node number of the customer found with no finite cost to any candidate depot; ausgabeSOV
     * names it in the error text.
     */
    int genikno = 0;

    // -----------------------------------------------------------------------------------------------------
// Cooper-Verfahren für das Mehrfach-Weber-Problem.
// Bezieht nur Graphenmodul-Knoten in die Rechnung ein.
    /*
      Die Knoten werden jeweils dem nächstgelegenen Depot zugeordnet, danach wird für jedes Depot
      mit Weiszfeld/Miehle der optimale Standort bzgl. der ihm zugeordneten Knoten bestimmt.
      Sobald sich in einem Durchlauf die Zuordnung nicht ändert: Abbruch.
    */
    void cooper(int danz) {
        // Fetch boss before anything else, since weisMi, called below, reads it without fetching
        // it.
        if (anfang) {
            anfang = false;
            boss = dc.Dis.theApp;
        }

        // A fresh array per call, so no depot from an earlier run survives; if the input is
        // rejected it is replaced below by the one-row error marker.
        Standorte = new float[danz][2];
        int i;
        boolean ag = false;
        // Trace text is produced only when both Toolbox flags are set; each output call below is
        // guarded by ag.
        if (boss.afda && boss.afgo) ag = true;
        if (ag) {
            if (boss.sprache == 0)
                boss.af.merkln("\n - Verfahren von Cooper -\n\nInitialdepots:");
            else
                boss.af.merkln("\n - Procedure by Cooper -\n\nInitial depots:");
        }


        int ri = 10;
        int rx = dc.Dis.Mitte2.getWidth() / 2 - ri;
        int ry = dc.Dis.Mitte2.getHeight() / 2 - ri;

        // Depot coordinates indexed 1..danz to match the depot numbers stored in zuo; row 0 is
        // never read.
        double koo[][] = new double[danz + 1][2];
        double ink = 6.283185307 / danz;

        int kns = dc.Dis.Gr.Knoten.size();
        // gw converts pixel coordinates into grid units for the printed values.
        int gw = dc.Dis.Gr.gw;


        // Initialisierung: die letzten danz Knoten sind die Startdepots
        if (kns > 1 & danz > 0 & danz <= kns) {
            // The last danz nodes of the graph seed the depots in order. Example: with 5 nodes and
            // danz = 2, nodes 4 and 5 become depots 1 and 2.
            int dz = 1;
            for (i = kns - danz + 1; i < kns + 1; i++) {
                Knote ko = (Knote) (dc.Dis.Gr.Knoten.elementAt(i - 1));
                int x = ko.x;
                int y = ko.y;
                koo[dz][0] = x;
                koo[dz][1] = y;
                if (ag) {
                    if (boss.sprache == 0)
                        boss.af.merkln("Depot " + dz + " (=Knoten " + i + "): " + x + " " + y);
                    else
                        boss.af.merkln("Depot " + dz + " (=node " + i + "): " + x + " " + y);
                }
                dz++;
            }
            // Total demand over all nodes. When it is zero every node counts with weight 1;
            // otherwise nodes without demand are left out of each depot's Weiszfeld input and
            // carry weight 0 in the objective.
            nfsum = 0;
            for (i = 0; i < kns; i++) {
                nfsum += ((Knote) (dc.Dis.Gr.Knoten.elementAt(i))).Nachfrage;
            }



            // Abbruchkriterium: Zuordnung bzw. Standorte bleiben gleich
            double eemm, entf, zfw = 0;
            int ii, imem = 0, depothsolu;
            // Movement threshold: after relocation the loop repeats only if some depot moved by
            // more than alpC in x or in y.
            double alpC = dc.Dis.Gr.alp2;
            // Starts as all zeros while depot numbers start at 1, so the first pass marks a change
            // as soon as a node gets a depot within the 1e9 bound, and the first relocation round
            // always runs.
            zuo = new int[kns + 1];
            boolean neu;
            // Beginn der Iterationen
            do {
                boolean nochma = false;
                // Zuordnung der Kunden zu Standorten:
                for (i = 0; i < kns; i++) {
                    // The strict comparison below keeps the lowest-numbered depot on ties; a node
                    // equally far from depots 1 and 3 goes to depot 1.
                    eemm = 1000000000; // größter denkbarer Abstand
                    Knote kn = (Knote) (dc.Dis.Gr.Knoten.elementAt(i));
                    for (depothsolu = 1; depothsolu < danz + 1; depothsolu++) {
                        entf = Math.sqrt((kn.x - koo[depothsolu][0]) * (kn.x - koo[depothsolu][0]) + (kn.y - koo[depothsolu][1]) * (kn.y - koo[depothsolu][1]));
                        if (entf < eemm) {
                            eemm = entf;
                            imem = depothsolu;
                        }
                    }

                    // Any node whose depot changed requests another relocation round through
                    // nochma.
                    if (imem != zuo[i + 1]) {
                        zuo[i + 1] = imem;
                        nochma = true;
                    }
                }
                // Abbruch, falls sich die Zuordnung nicht geändert hat
                double kon[] = new double[2];
                // neu controls the do-while: it stays false when no node changed depot, and also
                // when every depot moved by at most alpC, so either condition ends the iteration.
                neu = false;
                if (nochma) {
                    // eine neue Iteration
                    if (ag) {
                        if (boss.sprache == 0)
                            boss.af.merkln("\nNeue Iteration\nZuordnung der Knoten zu Depots:");
                        else
                            boss.af.merkln("\nNew iteration\nAllocation of nodes to depots:");
                    }
                    // Prüfe, ob sich der optimale Standort verändert:
                    for (depothsolu = 1; depothsolu < danz + 1; depothsolu++) {
                        // Fresh list per depot holding only the nodes allocated to it.
                        Vector Knoten = new Vector(3, 1);
                        if (ag) {
                            if (boss.sprache == 0)
                                boss.af.merk("\nZu " + depothsolu + " : ");
                            else
                                boss.af.merk("\nto " + depothsolu + " : ");
                        }
                        // kanz counts the nodes passed to weisMi for this depot.
                        int kanz = 0;
                        // Daten der allen für diesen Standort Zugeordneten in einem Vector sammeln:
                        for (ii = 1; ii < kns + 1; ii++) {
                            Knote kn = (Knote) (dc.Dis.Gr.Knoten.elementAt(ii - 1));
                            if (zuo[ii] == depothsolu) {
                                // With zero total demand all allocated nodes are used; otherwise
                                // only nodes with positive demand, which keeps zero-weight nodes
                                // out of the start centroid and the weights inside weisMi.
                                if (nfsum == 0 || kn.Nachfrage > 0) {
                                    if (ag) boss.af.merk(" " + ii);
                                    Knoten.addElement(kn.klon());
                                    kanz++;
                                }
                            }
                        }
                        if (ag) {
                            if (kanz == 0) boss.af.merkln("-");
                            else boss.af.merkln("");
                        }
                        // A depot with no contributing nodes skips weisMi, which keeps it from
                        // getting an empty node list, and it stays where it is.
                        kon = new double[]{koo[depothsolu][0], koo[depothsolu][1]};
                        if (kanz > 0) {
                            if (ag) boss.af.merkln("\n - - Weiszfeld-Miehle:");
                            kon = weisMi(Knoten);

                            // Formatieren und ggf. ausgeben
                            if (ag) {
                                float[] konz = new float[2];
                                float[] konz2 = new float[2];
                                float[] konz3 = new float[2];
                                // Pixel values keep three decimals, grid values four; konz3 shifts
                                // by the origin nullp and negates y. Example: kon[0] = 123.4567,
                                // gw = 50, nullp.x = 1 gives 123.457, 2.4691 and 1.4691.
                                konz[0] = (float) (0.001 * Math.rint(1000 * kon[0]));
                                konz2[0] = (float) (0.0001 * Math.rint(10000 * kon[0] / gw));
                                konz3[0] = (float) (0.0001 * Math.rint(10000 * (kon[0] / gw - dc.Dis.Gr.nullp.x)));
                                konz[1] = (float) (0.001 * Math.rint(1000 * kon[1]));
                                konz2[1] = (float) (0.0001 * Math.rint(10000 * kon[1] / gw));
                                konz3[1] = (float) (0.0001 * Math.rint(10000 * (-kon[1] / gw + dc.Dis.Gr.nullp.y)));
                                if (boss.sprache == 0)
                                    boss.af.merkln("Endwert bei:    u=" + konz[0] + " , v=" + konz[1] +
                                            "  resp. (" + konz2[0] + "," + konz2[1] + ") Raster(A) & (" + konz3[0] + "," + konz3[1] + ") Raster(K)\n");
                                else
                                    boss.af.merkln("Final value at: u=" + konz[0] + " , v=" + konz[1] +
                                            "  resp. (" + konz2[0] + "," + konz2[1] + ") grid(A) & (" + konz3[0] + "," + konz3[1] + ") grid(K)\n");
                            }
                        }


                        // Compares with the previous position before overwriting it; a depot
                        // skipped because kanz was 0 keeps its position and never sets neu.
                        if (Math.abs(kon[0] - koo[depothsolu][0]) > alpC ||
                                Math.abs(kon[1] - koo[depothsolu][1]) > alpC)
                            neu = true;
                        koo[depothsolu][0] = kon[0];
                        koo[depothsolu][1] = kon[1];
                    }
                    // ZF-Wert ausrechnen
                    zfw = 0;
                    // Objective for the new positions: each node's Euclidean distance to its
                    // allocated depot, multiplied by its demand unless total demand is zero. A
                    // node with demand 3 at distance 10 adds 30.
                    for (ii = 1; ii < kns + 1; ii++) {
                        Knote kn = (Knote) (dc.Dis.Gr.Knoten.elementAt(ii - 1));
                        if (nfsum == 0)
                            zfw += Math.sqrt((kn.x - koo[zuo[ii]][0]) * (kn.x - koo[zuo[ii]][0]) + (kn.y - koo[zuo[ii]][1]) * (kn.y - koo[zuo[ii]][1]));
                        else
                            zfw += kn.Nachfrage * Math.sqrt((kn.x - koo[zuo[ii]][0]) * (kn.x - koo[zuo[ii]][0]) + (kn.y - koo[zuo[ii]][1]) * (kn.y - koo[zuo[ii]][1]));
                    }
                    // zfw keeps three decimals; zf2 is the same sum in grid units.
                    zfw = (0.001 * Math.rint(1000 * zfw));
                    float zf2 = (float) (0.001 * Math.rint(1000 * zfw / dc.Dis.Gr.gw));
                    if (ag)
                        if (boss.sprache == 0)
                            boss.af.merkln("\nZF-Wert der aktuellen Depotstandorte = " + ((float) zfw) + " (" + zf2 + " RE)");
                        else
                            boss.af.merkln("\nObjective function value of the present depot locations = " + ((float) zfw) + " (" + zf2 + " RE)");
                } else {
                    // No allocation changed, so neu stays false and zfw still holds the value
                    // computed for the previous round, whose depot positions are unchanged.
                    if (ag)
                        if (boss.sprache == 0)
                            boss.af.merkln("\nNeue Iteration\nZuordnung der Knoten zu Depots bleibt gleich - Abbruch");
                        else
                            boss.af.merkln("\nNew iteration\nAllocation of nodes to depots remains unchanged - cancel");
                }
            }
            while (neu);
            // Ende der Iteration

            zfwert = (float) (0.01 * Math.rint(100 * zfw));
            // zfwert keeps two decimals of zfw in pixels; zfwertRE divides by gw first, e.g. zfw
            // 987.654 with gw 40 gives 24.69.
            zfwertRE = (float) (0.01 * Math.rint(100 * zfw / dc.Dis.Gr.gw));

            // Ausgabe
            if (ag) {
                if (boss.sprache == 0)
                    boss.af.merkln("\nEndwerte: ");
                else
                    boss.af.merkln("\nFinal results: ");
            }
            // Stores each depot's final coordinates rounded to two decimals, row e1 holding depot
            // e1+1. Grid A divides by gw; grid K also subtracts nullp.x and, when yspiegeln is
            // set, negates y before adding nullp.y. Example: x = 250, gw = 50, nullp.x = 2 gives
            // 5.0 (A) and 3.0 (K).
            for (int e1 = 0; e1 < danz; e1++) {
                Standorte[e1][0] = (float) (0.01 * Math.rint(100 * koo[e1 + 1][0]));
                Standorte[e1][1] = (float) (0.01 * Math.rint(100 * koo[e1 + 1][1]));
                float gax = (float) (0.01 * Math.rint((double) (100.0F * Standorte[e1][0]) / gw));
                float gay = (float) (0.01 * Math.rint((double) (100.0F * Standorte[e1][1]) / gw));
                float grx = (float) (0.01 * Math.rint(100 * ((double) Standorte[e1][0] / gw - dc.Dis.Gr.nullp.x)));
                float gry = 0;
                if (dc.Dis.Gr.yspiegeln)
                    gry = (float) (0.01 * Math.rint(100 * ((double) -Standorte[e1][1] / gw + dc.Dis.Gr.nullp.y)));
                else
                    gry = (float) (0.01 * Math.rint(100 * ((double) Standorte[e1][1] / gw + dc.Dis.Gr.nullp.y)));
                if (ag)
                    if (boss.sprache == 0)
                        boss.af.merkln(" Depot " + (e1 + 1) + ": (" + Standorte[e1][0] + "," + Standorte[e1][1] +
                                ") resp. (" + gax + "," + gay + ") Raster(A) & (" + grx + "," + gry + ") Raster(K)");
                    else
                        boss.af.merkln(" Depot " + (e1 + 1) + ": (" + Standorte[e1][0] + "," + Standorte[e1][1] +
                                ") resp. (" + gax + "," + gay + ") grid(A) & (" + grx + "," + gry + ") grid(K)");
            }
        } else {
            if (ag)
                if (boss.sprache == 0)
                    boss.af.merkln("Knotenzahl und/oder Depotzahl unzulässig!");
                else
                    boss.af.merkln("Number of nodes and/or depots not suited for Cooper!");
            // Marker read by ausgabeSOV ID 2: its test Standorte[0][0] > -1 fails and the error
            // text is drawn instead of a table.
            Standorte = new float[1][2];
            Standorte[0][0] = -1;
        }
        if (ag) {
            if (boss.sprache == 0)
                boss.af.merkln("\n - Ende (Cooper) -");
            else
                boss.af.merkln("\n - End (Cooper) -");
            // The collected text is printed once, after the closing line, and only with ag.
            boss.af.print();
        }
    } // cooper
    // ----------

    // -----------------------------------------------------------------------------------------------------
// Die Weiszfeld-Miehle - Methode für die einfache Standortplanung,
// die aber auch innerhalb der Cooper-Prozedur für mehr als ein Betrieb verwendet werden kann.
// Bezieht nur Graphenmodul-Knoten in die Rechnung ein.
    double[] weisMi(Vector Knoten) {
        // Returns the Weber point {x, y} in pixels of the given nodes: starts at the centroid,
        // weighted by demand unless the list's total demand is zero, and repeats the Weiszfeld
        // step until neither coordinate moves by more than dc.Dis.Gr.alp1. The list must not be
        // empty, because the centroid divides by its size, and boss must already be set.
        boolean ag = false;
        boolean agl = false;
        boolean agW = false;
        if (boss.afda && boss.afgo) ag = true;
        // agW adds one line per improvement step, only when dc.status is 91; with other status
        // values only the start centroid is printed.
        if (ag & dc.status == 91) agW = true;
        double[] kon = new double[2];
        int kns = Knoten.size();

        // Nachfrage bestimmen
        int nfsum = 0;
        int i;
        // Local total demand of this list only; it shadows the field until the end, where status
        // 91 copies it across.
        for (i = 0; i < kns; i++) nfsum += ((Knote) Knoten.elementAt(i)).Nachfrage;
        // Startpunkt: Schwerpunkt der Knoten
        if (nfsum == 0) {
            // agl switches the Weiszfeld weights below to 1 per node, matching the unweighted
            // start point.
            agl = true;
            // ungewichteter Schwerpunkt
            for (i = 0; i < kns; i++) {
                Knote kn = (Knote) Knoten.elementAt(i);
                kon[0] += kn.x;
                kon[1] += kn.y;
            }
            // Divides by the list size, so an empty list would give NaN coordinates; cooper only
            // calls with kanz > 0.
            kon[0] /= kns;
            kon[1] /= kns;
        } else {
            // nach Nachfrage gewichteter Schwerpunkt
            for (i = 0; i < kns; i++) {
                Knote kn = (Knote) Knoten.elementAt(i);
                kon[0] += kn.Nachfrage * kn.x;
                kon[1] += kn.Nachfrage * kn.y;
            }
            // Example: (0,0) with demand 1 and (10,0) with demand 3 start the search at (7.5, 0).
            kon[0] /= nfsum;
            kon[1] /= nfsum;
        }

        double un1, vn1, un, vn, eps;
        // Weights indexed 1..kns like the node loop below; slot 0 is unused.
        double[] ax = new double[kns + 1];

        int gw = dc.Dis.Gr.gw;
        // Abbruchkriterium
        double alpWM = dc.Dis.Gr.alp1;

        // eps is added under each square root so a weight stays finite when the current point lies
        // exactly on a node.
        eps = dc.Dis.Gr.eps;
        // un1/vn1 hold the previous estimate and un/vn the new one.
        un1 = kon[0];
        vn1 = kon[1];

        i = 0;
        boolean neu;
        float[] konz;

        float[] konz2, konz3;


        konz = new float[2];
        konz2 = new float[2];
        konz3 = new float[2];
        if (ag) {
            konz[0] = (float) (0.001 * Math.rint(1000 * kon[0]));
            konz2[0] = (float) (0.0001 * Math.rint(10000 * kon[0] / gw));
            konz3[0] = (float) (0.0001 * Math.rint(10000 * (kon[0] / gw - dc.Dis.Gr.nullp.x)));
            konz[1] = (float) (0.001 * Math.rint(1000 * kon[1]));
            konz2[1] = (float) (0.0001 * Math.rint(10000 * kon[1] / gw));
            konz3[1] = (float) (0.0001 * Math.rint(10000 * (-kon[1] / gw + dc.Dis.Gr.nullp.y)));
            if (boss.sprache == 0)
                if (agW)
                    boss.af.merkln("Schwerpunkt bei u=" + konz[0] + " , v=" + konz[1] +
                            "  resp. (" + konz2[0] + "," + konz2[1] + ") Raster(A) & (" + konz3[0] + "," + konz3[1] + ") Raster(K)\n");
                else
                    boss.af.merkln("Schwerpunkt bei u=" + konz[0] + " , v=" + konz[1] +
                            "  resp. (" + konz2[0] + "," + konz2[1] + ") Raster(A) & (" + konz3[0] + "," + konz3[1] + ") Raster(K)");
            else if (agW)
                boss.af.merkln("Center at u=" + konz[0] + " , v=" + konz[1] +
                        "  resp. (" + konz2[0] + "," + konz2[1] + ") grid(A) & (" + konz3[0] + "," + konz3[1] + ") grid(K)\n");
            else
                boss.af.merkln("Center at u=" + konz[0] + " , v=" + konz[1] +
                        "  resp. (" + konz2[0] + "," + konz2[1] + ") grid(A) & (" + konz3[0] + "," + konz3[1] + ") grid(K)");

        }

        // Die Iteration beginnt
        do {
            // i counts the improvement steps shown in the trace.
            i++;
            neu = false;
            double axsum = 0;
            for (int ii = 1; ii < kns + 1; ii++) {
                Knote kn = (Knote) Knoten.elementAt(ii - 1);
                // Weiszfeld weight: demand (or 1 when agl) divided by the distance from the
                // current estimate. In the example, from (7.5, 0) with tiny eps the weights are
                // 1/7.5 ≈ 0.133 and 3/2.5 = 1.2.
                if (agl) ax[ii] = 1 / Math.sqrt((un1 - kn.x) * (un1 - kn.x) + (vn1 - kn.y) * (vn1 - kn.y) + eps);
                else
                    ax[ii] = kn.Nachfrage / Math.sqrt((un1 - kn.x) * (un1 - kn.x) + (vn1 - kn.y) * (vn1 - kn.y) + eps);
                axsum += ax[ii];
            }
            // Berechnung von un und vn in der i+1-ten Iteration
            un = 0;
            vn = 0;
            // The new estimate is the weight-normalised average of the node coordinates: (0·0.133
            // + 10·1.2) / 1.333 = 9.0, so the point moves toward the heavier node; the next step
            // gives about 9.64.
            for (int ii = 1; ii < kns + 1; ii++) {
                Knote kn = (Knote) Knoten.elementAt(ii - 1);
                un += (kn.x * ax[ii]) / axsum;
                vn += (kn.y * ax[ii]) / axsum;
            }
            // teste boolesches Abbruchkriterium, die Iteration wurde zwingend 1x durchlaufen
            if (Math.abs(un - un1) > alpWM | Math.abs(vn - vn1) > alpWM)
                neu = true;
            // neu, set just above when x or y moved by more than alpWM, repeats the loop; kon
            // always holds the latest estimate, so the value returned is the one from the first
            // step that moved at most alpWM in both coordinates.
            kon[0] = un;
            kon[1] = vn;
            un1 = un;
            vn1 = vn;
            // Per-step trace; the rounded values are passed through boss.vstrf with 3 or 4 as
            // second argument.
            if (agW) {
                konz[0] = (float) (0.001 * Math.rint(1000 * kon[0]));
                konz2[0] = (float) (0.0001 * Math.rint(10000 * kon[0] / gw));
                konz3[0] = (float) (0.0001 * Math.rint(10000 * (kon[0] / gw - dc.Dis.Gr.nullp.x)));
                konz[1] = (float) (0.001 * Math.rint(1000 * kon[1]));
                konz2[1] = (float) (0.0001 * Math.rint(10000 * kon[1] / gw));
                konz3[1] = (float) (0.0001 * Math.rint(10000 * (-kon[1] / gw + dc.Dis.Gr.nullp.y)));
                if (boss.sprache == 0)
                    boss.af.merkln("Verbesserung Nr." + i + ": u=" + boss.vstrf(konz[0] + "", 3) + " , v=" + boss.vstrf(konz[1] + "", 3) +
                            "  resp. (" + boss.vstrf(konz2[0] + "", 4) + "," + boss.vstrf(konz2[1] + "", 4) + ") Raster(A) & (" + boss.vstrf(konz3[0] + "", 4) + "," + boss.vstrf(konz3[1] + "", 4) + ") Raster(K)");
                else
                    boss.af.merkln("Improvement no." + i + ": u=" + boss.vstrf(konz[0] + "", 3) + " , v=" + boss.vstrf(konz[1] + "", 3) +
                            "  resp. (" + boss.vstrf(konz2[0] + "", 4) + "," + boss.vstrf(konz2[1] + "", 4) + ") grid(A) & (" + boss.vstrf(konz3[0] + "", 4) + "," + boss.vstrf(konz3[1] + "", 4) + ") grid(K)");
            }
        }
        while (neu);
        // Only with dc.status 91 is the local total copied into the field that WM_Rufer reads
        // next; otherwise the field keeps its earlier value, such as cooper's total.
        if (dc.status == 91) this.nfsum = nfsum;
        return kon;
    }  // weisMi

    // -----------------------------------------------------------------------------------------------------
    void WM_Rufer() {
        // Solves the single-location problem over all graph nodes: runs weisMi, stores the rounded
        // location in a one-row Standorte, and computes zfwert and zfwertRE for ausgabeSOV ID 1.
        // boss is fetched first because weisMi reads it.
        if (anfang) {
            anfang = false;
            boss = dc.Dis.theApp;
        }
        double zfx;
        int gw = dc.Dis.Gr.gw;
        boolean ag = false;
        // Java binds & tighter than &&, so this reads afda && (afgo & status == 91): the trace
        // appears only with status 91, the same case in which weisMi prints its steps.
        if (boss.afda && boss.afgo & dc.status == 91) {
            ag = true;
            // Shows the stopping bound alp1 in pixels with three decimals and in grid units with
            // four.
            float aru = (float) (0.001 * Math.rint(1000 * dc.Dis.Gr.alp1));
            float aru2 = (float) (0.0001 * Math.rint(10000 * dc.Dis.Gr.alp1 / gw));
            if (boss.sprache == 0) {
                boss.af.merkln("\n - Einfaches Weberproblem: Verfahren von Weiszfeld/Miehle -\n");
                boss.af.merkln("Abbruchkonstante = " + aru + " (=" + aru2 + " RE)");
            } else {
                boss.af.merkln("\n - Single Weber-problem: Procedure by Weiszfeld/Miehle -\n");
                boss.af.merkln("Cancel criterion= " + aru + " (=" + aru2 + " RE)");
            }
        }
        Standorte = new float[1][2];
        // Passes the whole graph node list; with positive total demand, nodes of zero demand get
        // weight 0 inside weisMi.
        double[] sod = weisMi(dc.Dis.Gr.Knoten);
        Standorte[0][0] = (float) (0.01 * Math.rint(100 * sod[0]));
        Standorte[0][1] = (float) (0.01 * Math.rint(100 * sod[1]));
        // gax/gay are grid A coordinates (pixels divided by gw); grx/gry are grid K coordinates
        // shifted by nullp, with y negated when yspiegeln is set.
        float gax = (float) (0.01 * Math.rint(100 * sod[0] / gw));
        float gay = (float) (0.01 * Math.rint(100 * sod[1] / gw));
        float grx = (float) (0.01 * Math.rint(100 * (sod[0] / gw - dc.Dis.Gr.nullp.x)));
        float gry = 0;
        if (dc.Dis.Gr.yspiegeln)
            gry = (float) (0.01 * Math.rint(100 * (-sod[1] / gw + dc.Dis.Gr.nullp.y)));
        else
            gry = (float) (0.01 * Math.rint(100 * (sod[1] / gw + dc.Dis.Gr.nullp.y)));
        zfx = 0;

        int kns = dc.Dis.Gr.Knoten.size();

        // Objective over every node, weighted by demand unless the field nfsum is zero; the field
        // was refreshed by weisMi only for status 91.
        for (int i = 1; i < kns + 1; i++) {
            Knote kn = (Knote) (dc.Dis.Gr.Knoten.elementAt(i - 1));
            if (nfsum == 0)
                zfx += Math.sqrt((kn.x - sod[0]) * (kn.x - sod[0]) + (kn.y - sod[1]) * (kn.y - sod[1]));
            else
                zfx += kn.Nachfrage * Math.sqrt((kn.x - sod[0]) * (kn.x - sod[0]) + (kn.y - sod[1]) * (kn.y - sod[1]));
        }
        // Example: zfx = 1503.219 and gw = 25 give zfwertRE 60.13 and zfwert 1503.22.
        zfwertRE = (float) (0.01 * Math.rint(100 * zfx / gw));
        zfwert = (float) (0.01 * Math.rint(100 * zfx));
        if (ag)
            if (boss.sprache == 0) {
                boss.af.merkln("\nEndwert: (" + Standorte[0][0] + "," + Standorte[0][1] +
                        ") resp. (" + gax + "," + gay + ") Raster(A) & (" + grx + "," + gry + ") Raster(K)");
                boss.af.merkln("Zugehöriger Zielfunktionswert: " + zfwert + " (=" + zfwertRE + " RE)\n\n - Ende (Weiszfeld/Miehle) -");
            } else {
                boss.af.merkln("\nFinal result: (" + Standorte[0][0] + "," + Standorte[0][1] +
                        ") resp. (" + gax + "," + gay + ") grid(A) & (" + grx + "," + gry + ") grid(K)");
                boss.af.merkln("Objective function value: " + zfwert + " (=" + zfwertRE + " RE)\n\n - End (Weiszfeld/Miehle) -");
            }
        if (ag) boss.af.print();
    }


    // ---------------------------------------------------------------------------
    void ausgabeSOV(Graphics g, int ID) {
        // Draws the last stored result on g, chosen by ID: 1 single Weber point, 2 Cooper depots,
        // 3 and 5 Add results (5 labelled capacitated), 4 and 6 Drop results (6 labelled
        // capacitated); labels follow dc.Dis.eng. Tables start at row dc.tabya (1-based), record
        // the last drawn row in dc.tabye, and toggle vertVor/vertZur so the user can page. sovda
        // is cleared here and set only when a table is drawn.
        sovda = false;
        g.setFont(dc.fk);
        g.setColor(Color.black);
        Point basis = dc.basis;
        // Light grey used for redundant depots in the Add table.
        Color redco = new Color(225, 225, 225);

        // Einfaches Weber-Problem
        if (ID == 1) {
            // Only a one-row Standorte is drawn as a Weber result; any other shape prints an error
            // to the console and draws nothing.
            if (Standorte != null && Standorte.length == 1) {
                if (!dc.Dis.eng) {
                    g.drawString(" - Einfaches Weber-Problem -", basis.x - 27, basis.y - 15);
                    g.drawString("Weiszfeld/Miehle - Verfahren: ", basis.x - 27, basis.y + 11);
                } else {
                    g.drawString(" - Single Weber-problem -", basis.x - 27, basis.y - 15);
                    g.drawString("Weiszfeld/Miehle - algorithm: ", basis.x - 27, basis.y + 11);
                }
                g.drawLine(basis.x - 28, basis.y + 16, basis.x + 237, basis.y + 16);
                //------------------------------------ Pixel
                if (!dc.Dis.eng)
                    g.drawString("Standort (Pixel):", basis.x - 19, basis.y + 59);
                else
                    g.drawString("location (pixels):", basis.x - 19, basis.y + 59);
                // Pixel coordinates as stored by WM_Rufer, already rounded to two decimals.
                g.drawString("x = " + Standorte[0][0], basis.x + 152, basis.y + 59); // (Pixel)
                g.drawString("y = " + Standorte[0][1], basis.x + 152, basis.y + 85); // (Pixel)
                //-------------------------------- Raster
                int gw = dc.Dis.Gr.gw;
                // Grid K values are recomputed from the two-decimal pixels, so they can differ in
                // the last digit from the trace values computed from unrounded coordinates.
                float grx = (float) (0.01 * Math.rint(100 * ((double) Standorte[0][0] / gw - dc.Dis.Gr.nullp.x)));
                float gry = 0;
                if (dc.Dis.Gr.yspiegeln)
                    gry = (float) (0.01 * Math.rint(100 * ((double) -Standorte[0][1] / gw + dc.Dis.Gr.nullp.y)));
                else gry = (float) (0.01 * Math.rint(100 * ((double) Standorte[0][1] / gw + dc.Dis.Gr.nullp.y)));
                if (!dc.Dis.eng)
                    g.drawString("Standort (Raster):", basis.x - 19, basis.y + 115);
                else
                    g.drawString("location (grid):", basis.x - 19, basis.y + 115);
                g.drawString("x = " + grx, basis.x + 152, basis.y + 115); // (Raster)
                g.drawString("y = " + gry, basis.x + 152, basis.y + 141); // (Raster)
                //------------------------------- Zielfunktionswert (Pixel)
                if (!dc.Dis.eng) {
                    g.drawString("Zielfunktionswert = " + zfwert, basis.x - 19, basis.y + 185);
                } else {
                    g.drawString("Objective function value", basis.x - 19, basis.y + 185);
                    g.drawString(" = " + zfwert, basis.x + 130, basis.y + 215); // (pixels)
                }
                // xp places the unit labels after the value, offset by what boss.sw returns for
                // the zfwert string.
                int xp = 160 + boss.sw(dc.fk, "" + zfwert); // muss die genaue Stringbreite sein
                if (!dc.Dis.eng) {
                    g.drawString("(Pixel)", basis.x + xp, basis.y + 185);
                    g.drawString(" = " + zfwertRE, basis.x + 130, basis.y + 215);            // (RE)
                } else {
                    g.drawString("(pixels)", basis.x + xp, basis.y + 215);
                    g.drawString(" = " + zfwertRE, basis.x + 130, basis.y + 245);            // (RE)
                }
                //-------------------------------- Zielfunktionswert (Raster)
                if (!dc.Dis.eng)
                    g.drawString("(Raster)", basis.x + xp, basis.y + 215);
                else
                    g.drawString("(grid)", basis.x + xp, basis.y + 245);

                sovda = true;
                dc.Dis.Mitte2.repaint();
            } else System.out.println("SOV-Ausgabe-Fehler1 !");
            // Cooper-Verfahren
        } else if (ID == 2) {
            // Draws the table unless cooper stored its -1 marker in Standorte[0][0].
            if (Standorte != null && Standorte[0][0] > -1) {
                if (!dc.Dis.eng) {
                    g.drawString("- Multi-Weber-Problem -", basis.x - 32, basis.y - 15);
                    g.drawString("Verfahren von Cooper: ", basis.x - 27, basis.y + 11);
                } else {
                    g.drawString("- Multiple Weber-problem -", basis.x - 32, basis.y - 15);
                    g.drawString("Cooper-algorithm: ", basis.x - 27, basis.y + 11);
                }
                g.drawLine(basis.x - 28, basis.y + 16, basis.x + 180, basis.y + 16);
                // yeng pushes every later line down 30 px in English, where the objective label
                // takes two lines.
                int yeng = 0;
                if (!dc.Dis.eng)
                    g.drawString("Zielfunktionswert = " + zfwert, basis.x - 21, basis.y + 59);
                else {
                    g.drawString("Objective function value", basis.x - 21, basis.y + 59);
                    yeng = 30;
                    g.drawString(" = " + zfwert, basis.x + 130, basis.y + 59 + yeng); // (pixels)
                }
                int xp = 159 + boss.sw(dc.fk, "" + zfwert); // muss die genaue Stringbreite sein
                if (!dc.Dis.eng)
                    g.drawString("(Pixel)", basis.x + xp, basis.y + 59);
                else
                    g.drawString("(pixels)", basis.x + xp, basis.y + 59 + yeng);
                g.drawString(" = " + zfwertRE, basis.x + 130, basis.y + 89 + yeng);            // (RE)
                if (!dc.Dis.eng)
                    g.drawString("(Raster)", basis.x + xp, basis.y + 89);
                else
                    g.drawString("(grid)", basis.x + xp, basis.y + 89 + yeng);
                // Column x positions for row number, pixel values and grid values.
                int x1 = basis.x - 19, x2 = basis.x + 40, x3 = basis.x + 150;

                if (!dc.Dis.eng) {
                    g.drawString("Nr. ", x1, basis.y + 130);
                    g.drawString("Pixel ", x2, basis.y + 130);
                    g.drawString("Raster ", x3, basis.y + 130);
                } else {
                    g.drawString("No. ", x1, basis.y + 130 + yeng);
                    g.drawString("pixels ", x2, basis.y + 130 + yeng);
                    g.drawString("grid ", x3, basis.y + 130 + yeng);
                }
                g.drawLine(basis.x - 26, basis.y + 135 + yeng, basis.x + 212, basis.y + 135 + yeng);

                // Row count comes from the graph's AnzStandorte and is also bounded by the length
                // of Standorte in the loop.
                int danz = dc.Dis.Gr.AnzStandorte;

                int y = basis.y + 165 + yeng;
                int si, gw = dc.Dis.Gr.gw;
                int dch = dc.getHeight();
                // Shows rows starting at depot dc.tabya, each block 55 px high with x above y.
                // With tabya = 4 the loop draws depots 4, 5, ... until Standorte or danz rows run
                // out or the page is full.
                for (si = 0; si < danz && si + dc.tabya <= Standorte.length; si++) {
                    g.drawString("" + (si + dc.tabya), x1 + 6, y);
                    g.drawString("" + Standorte[si + dc.tabya - 1][0], x2, y);
                    g.drawString("" + Standorte[si + dc.tabya - 1][1], x2, y + 22);
                    float grx = (float) (0.01 * Math.rint(100 * ((double) Standorte[si + dc.tabya - 1][0] / gw - dc.Dis.Gr.nullp.x)));
                    float gry = 0;
                    if (dc.Dis.Gr.yspiegeln)
                        gry = (float) (0.01 * Math.rint(100 * ((double) -Standorte[si + dc.tabya - 1][1] / gw + dc.Dis.Gr.nullp.y)));
                    else gry = (float) (0.01 * Math.rint(100 * ((double) Standorte[si + dc.tabya - 1][1] / gw + dc.Dis.Gr.nullp.y)));
                    g.drawString("" + grx, x3, y);
                    g.drawString("" + gry, x3, y + 22);

                    // Stops once the current block lies lower than 75 px above the canvas bottom
                    // and records the last shown depot in tabye.
                    if (y > dch - 75) {
                        dc.tabye = dc.tabya + si;
                        break;
                    } else y += 55;
                    // If the loop reaches si = danz - 1 without a page break, tabye becomes tabya
                    // + danz - 1.
                    if (si == danz - 1) dc.tabye = dc.tabya + si;
                }
                sovda = true;
                dc.Dis.Mitte2.repaint();
            } else { // Fehlertext, unzulässige Anzahl Standorte bzgl. der Knotenmenge
                // Only the case of more depots than nodes gets an explanation; other rejected
                // inputs draw no text.
                if (dc.Dis.Gr.AnzStandorte > dc.Dis.Gr.Knoten.size()) {
                    if (!dc.Dis.eng) {
                        g.drawString("Es darf nicht mehr Depots", basis.x - 27, basis.y + 11);
                        g.drawString("als Knoten geben.", basis.x - 26, basis.y + 36);
                    } else {
                        g.drawString("There must not be more", basis.x - 27, basis.y + 11);
                        g.drawString("locations than nodes.", basis.x - 26, basis.y + 36);
                    }
                }
                dc.Dis.Mitte2.repaint();
            }

            // Forward button when rows remain after tabye, back button when the page does not
            // start at the first row; both hide when no table was drawn.
            if (sovda) {
                if (dc.tabye < Standorte.length) dc.Dis.vertVor.setVisible(true);
                else dc.Dis.vertVor.setVisible(false);
                if (dc.tabya > 1) dc.Dis.vertZur.setVisible(true);
                else dc.Dis.vertZur.setVisible(false);
            } else {
                dc.Dis.vertVor.setVisible(false);
                dc.Dis.vertZur.setVisible(false);
            }
        } else if (ID == 3 || ID == 5) {
            // Add-Algorithmus
            if (Standorte != null) {
                // Results with at least one column hold one row per open depot. A zero-length
                // array means too few customers or sites; a [1][0] array means an unreachable
                // customer.
                if (Standorte.length > 0 && Standorte[0].length > 0) {
                    if (!dc.Dis.eng)
                        g.drawString("Diskrete Standortplanung", basis.x - 27, basis.y - 15);
                    else
                        g.drawString("Discrete location planning", basis.x - 27, basis.y - 15);
                    if (ID == 3) {
                        if (!dc.Dis.eng)
                            g.drawString("Add - Algorithmus: ", basis.x - 27, basis.y + 11);
                        else
                            g.drawString("Add - algorithm: ", basis.x - 27, basis.y + 11);
                        g.drawLine(basis.x - 28, basis.y + 16, basis.x + 142, basis.y + 16);
                    } else {
                        if (!dc.Dis.eng)
                            g.drawString("Add - Algorithmus (kapazitiert): ", basis.x - 27, basis.y + 11);
                        else
                            g.drawString("Add - algorithm (capacitated): ", basis.x - 27, basis.y + 11);
                        g.drawLine(basis.x - 28, basis.y + 16, basis.x + 247, basis.y + 16);
                    }
                    // Costs at or above inf print as (inf); otherwise they are rounded to the
                    // nearest integer.
                    if (Math.abs(Ko) < inf) {
                        if (!dc.Dis.eng)
                            g.drawString("Gesamtkosten: " + Math.round(Ko), basis.x - 21, basis.y + 59);
                        else g.drawString("Total costs: " + Math.round(Ko), basis.x - 21, basis.y + 59);
                    } else {
                        if (!dc.Dis.eng)
                            g.drawString("Gesamtkosten: (inf)", basis.x - 21, basis.y + 59);
                        else
                            g.drawString("Total costs: (inf)", basis.x - 21, basis.y + 59);
                    }
                    if (!dc.Dis.eng)
                        g.drawString("davon fix: " + Math.round(Kf), basis.x + 24, basis.y + 85);
                    else
                        g.drawString("including fixed costs of " + Math.round(Kf), basis.x + 24, basis.y + 85);
                    if (Standorte.length > 1) {
                        if (!dc.Dis.eng)
                            g.drawString("" + Standorte.length + " geöffnete Standorte: ", basis.x - 21, basis.y + 125);
                        else
                            g.drawString("" + Standorte.length + " opened locations: ", basis.x - 21, basis.y + 125);
                    } else if (!dc.Dis.eng)
                        g.drawString("" + Standorte.length + " geöffneter Standort: ", basis.x - 21, basis.y + 125);
                    else
                        g.drawString("" + Standorte.length + " opened location: ", basis.x - 21, basis.y + 125);
                    g.drawLine(basis.x - 23, basis.y + 130, basis.x + 182, basis.y + 130);

                    // y is an offset from basis.y. tabye starts past the last row, so when no page
                    // break occurs the forward button test below stays false.
                    int y = 156;
                    int dch = dc.getHeight();
                    int dcw = dc.getWidth();
                    int xku;
                    dc.tabye = Standorte.length + 1;
                    int so;
                    // Rows are read from index tabya - 1 onward; the loop ends at the last row or
                    // when the page is full.
                    for (int i = 0; i < Standorte.length && i + dc.tabya <= Standorte.length; i++) {
                        // redundante Standorte grau darstellen
                        if (Standorte[i - 1 + dc.tabya][1] == -1000000000)
                            g.setColor(redco);
                        if (!dc.Dis.eng)
                            g.drawString("Nr. " + (i + dc.tabya) + ":", basis.x - 16, basis.y + y);
                        else
                            g.drawString("No. " + (i + dc.tabya) + ":", basis.x - 16, basis.y + y);
                        // Column 0 holds the depot's 1-based node number, used to fetch its name
                        // from the graph.
                        so = (int) Standorte[i - 1 + dc.tabya][0];
                        if (!dc.Dis.eng)
                            g.drawString("Knoten " + so, basis.x + 50, basis.y + y);
                        else
                            g.drawString("node " + so, basis.x + 50, basis.y + y);
                        String sn = ((Knote) (dc.Dis.Gr.Knoten.elementAt(so - 1))).name;
                        if (!sn.equals(""))
                            g.drawString("= " + sn, basis.x + 160, basis.y + y);
                        y += 22;
                        int auzv = 0;
                        xku = basis.x + 120;
                        // Kv text: finite variable costs are truncated to int, the redundancy
                        // marker gives Kv=0, other large values (inf). addAlg stores -1000000007
                        // for redundant depots, which as a float rounds to -1.0E9, so the equality
                        // tests against -1000000000 match it and its absolute value is not below
                        // inf.
                        if (Math.abs(Standorte[i - 1 + dc.tabya][1]) < inf)
                            sn = "Kv=" + ((int) Standorte[i - 1 + dc.tabya][1]);
                        else if (Standorte[i - 1 + dc.tabya][1] == -1000000000)
                            sn = "Kv=0";
                        else
                            sn = "Kv=(inf)";
                        // Moves the Kv text left 10 px per character beyond six; e.g. Kv=123456 (9
                        // characters) starts 30 px further left.
                        int üb3 = Math.max(0, sn.length() - 6);
                        if (dc.Dis.eng) {
                            sn = sn.replace('K', 'C');
                            xku += 33;
                        }
                        g.drawString(sn, basis.x + 10 - üb3 * 10, basis.y + y);
                        // Uncapacitated rows list customer node numbers until a zero entry or the
                        // row end; the last one gets a closing parenthesis and sets end, which
                        // blocks a line wrap after it.
                        boolean end = false;
                        if (ID == 3)
                            while (auzv < zuKunden[0].length && zuKunden[i - 1 + dc.tabya][auzv] > 0) {
                                if (auzv == 0) { // zu [kunde, ..]
                                    if (!dc.Dis.eng)
                                        g.drawString("(zu ", basis.x + 88, basis.y + y);
                                    else
                                        g.drawString("(serves ", basis.x + 88, basis.y + y);
                                }
                                sn = "" + zuKunden[i - 1 + dc.tabya][auzv];
                                if (auzv + 1 < zuKunden[0].length && zuKunden[i - 1 + dc.tabya][auzv + 1] > 0)
                                    sn += ", ";
                                else {
                                    sn += ")";
                                    end = true;
                                }
                                g.drawString(sn, xku, basis.y + y);
                                xku += boss.sw(dc.fk, sn);
                                // Wraps to a new line at basis.x + 120 once the text passes 40 px
                                // before the right canvas edge.
                                if (xku > dcw - 40 && !end) {
                                    xku = basis.x + 120;
                                    y += 22;
                                }
                                ++auzv;
                            }
                        else if (Standorte[i - 1 + dc.tabya][1] != -1000000000) {
                            // Capacitated rows (ID 5) go through every node index, since zuKunden
                            // is indexed by node number minus one; depots carrying the redundancy
                            // marker skip this and get the redundant note instead.
                            int kns = dc.Dis.Gr.Knoten.size();
                            int menge = 0;
                            int xkua = 0;
                            if (!dc.Dis.eng)
                                g.drawString("(zu ", basis.x + 88, basis.y + y);
                            else g.drawString("(serves ", basis.x + 88, basis.y + y);
                            boolean erster = true;
                            for (int ii = 0; ii < kns; ii++) {
                                sn = "";
                                // -1 means this depot serves the node's whole demand, so the graph
                                // demand is added to menge; a positive entry is a partial amount,
                                // shown in brackets, e.g. 7 [15].
                                if (zuKunden[i - 1 + dc.tabya][ii] == -1) {
                                    sn = "" + (ii + 1);
                                    menge += ((Knote) (dc.Dis.Gr.Knoten.elementAt(ii))).Nachfrage;
                                } else if (zuKunden[i - 1 + dc.tabya][ii] > 0) {
                                    sn = "" + (ii + 1) + " [" + zuKunden[i - 1 + dc.tabya][ii] + "]";
                                    menge += zuKunden[i - 1 + dc.tabya][ii];
                                }
                                if (sn.length() > 0) {
                                    if (erster) erster = false;
                                    else sn = ", " + sn;
                                    // The closing parenthesis is attached here only when the last
                                    // node itself is served; otherwise it is drawn separately
                                    // below.
                                    if (ii == kns - 1)
                                        sn += ")";
                                    g.drawString(sn, xku, basis.y + y);
                                    xku += boss.sw(dc.fk, sn);
                                    if (xku > dcw - 40 && ii < kns - 1) {
                                        xkua = xku;
                                        xku = basis.x + 120;
                                        y += 22;
                                    }
                                    // After the final entry the line advances so the utilisation
                                    // text starts on a new line.
                                    if (ii == kns - 1 && xku > basis.x + 120) y += 22;
                                } else if (ii == kns - 1)
                                    if (xku > basis.x + 120) {
                                        // Last node not served: close the list at the current x,
                                        // or, if a wrap just reset xku to the line start, at xkua
                                        // on the previous line.
                                        g.drawString(")", xku, basis.y + y);
                                        y += 22;
                                    } else {
                                        g.drawString(")", xkua, basis.y + y - 22);
                                    }
                            }
                            // Utilisation is the served amount menge over the depot node's
                            // Angebot, e.g. 40 / 50.
                            if (!dc.Dis.eng)
                                sn = "Auslastung: " + menge + " / " + ((Knote) (dc.Dis.Gr.Knoten.elementAt((int) Standorte[i - 1 + dc.tabya][0] - 1))).Angebot;
                            else sn = "utilisation: " + menge + " / " + ((Knote) (dc.Dis.Gr.Knoten.elementAt((int) Standorte[i - 1 + dc.tabya][0] - 1))).Angebot;
                            g.drawString(sn, basis.x + 10, basis.y + y);
                        } else {
                            if (!dc.Dis.eng)
                                g.drawString("redundant!", basis.x + 88, basis.y + y);
                            else
                                g.drawString("redundand!", basis.x + 88, basis.y + y);
                            g.setColor(Color.black);
                        }
                        // Gap between depot blocks.
                        y += 26;


                        // A full page ends the loop and records the last drawn row number (tabya +
                        // i) in tabye.
                        if (y > dch - 36) {
                            dc.tabye = dc.tabya + i;
                            break;
                        }
                    }
                    sovda = true;
                } else if (Standorte.length == 0) {
                    // A zero-length Standorte is the too-few-inputs result; the capacitated text
                    // also names total supply below total demand.
                    if (ID == 3) {
                        if (!dc.Dis.eng) {
                            g.drawString("Nicht genügend Kunden oder", basis.x - 27, basis.y + 11);
                            g.drawString("potenzielle Standorte.", basis.x - 26, basis.y + 37);
                        } else {
                            g.drawString("Not enough demand nodes", basis.x - 27, basis.y + 11);
                            g.drawString("or potential depot locations.", basis.x - 26, basis.y + 37);
                        }
                    } else if (!dc.Dis.eng) {
                        g.drawString("Nicht genügend Kunden bzw.", basis.x - 27, basis.y + 11);
                        g.drawString("potenzielle Standorte oder", basis.x - 26, basis.y + 37);
                        g.drawString("Gesamtangebot < Gesamtbedarf", basis.x - 26, basis.y + 63);
                    } else {
                        g.drawString("Not enough demand nodes,", basis.x - 27, basis.y + 11);
                        g.drawString("potential locations or", basis.x - 26, basis.y + 37);
                        g.drawString("total supply < total demand", basis.x - 26, basis.y + 63);
                    }
                } else
                    // Standorte = new float[1][0]: ein Kunde ist von keinem Standort aus bedienbar
                    if (!dc.Dis.eng) {
                        g.drawString("Mindestens ein Kunde (Knoten " + genikno + ")", basis.x - 27, basis.y + 11);
                        g.drawString("ist von keinem Depot aus bedienbar.", basis.x - 26, basis.y + 37);
                        g.drawString("Im Menüpunkt 'Graphendaten'", basis.x - 26, basis.y + 73);
                        g.drawString("Tableaubasis auf Floyd setzen", basis.x - 26, basis.y + 99);
                        g.drawString("oder zusätzliche Kanten einfügen.", basis.x - 25, basis.y + 125);
                    } else {
                        g.drawString("At least one demand node (no. " + genikno + ")", basis.x - 27, basis.y + 11);
                        g.drawString("cannot be served by any depot.", basis.x - 26, basis.y + 37);
                        g.drawString("Try using distances as basis", basis.x - 26, basis.y + 73);
                        g.drawString("(menu item 'graph data')", basis.x - 26, basis.y + 99);
                        g.drawString("or enter additional edges.", basis.x - 25, basis.y + 125);
                    }
            }

            // The forward button also shows when tabye equals the row count and there is more than
            // one row.
            if (sovda) {
                if (dc.tabye < Standorte.length || (dc.tabye == Standorte.length && Standorte.length > 1))
                    dc.Dis.vertVor.setVisible(true);
                else dc.Dis.vertVor.setVisible(false);
                if (dc.tabya > 1) dc.Dis.vertZur.setVisible(true);
                else dc.Dis.vertZur.setVisible(false);
            } else {
                dc.Dis.vertVor.setVisible(false);
                dc.Dis.vertZur.setVisible(false);
            }

            // Drop-Algorithmus
        } else if (ID == 4 || ID == 6) {
            // Drop results are drawn like Add results, except that no grey redundancy marker is
            // tested and each row starts with the node instead of a running number.
            if (Standorte != null) {
                if (Standorte.length > 0 && Standorte[0].length > 0) {
                    if (!dc.Dis.eng)
                        g.drawString("Diskrete Standortplanung", basis.x - 27, basis.y - 15);
                    else
                        g.drawString("Discrete location planning", basis.x - 27, basis.y - 15);
                    if (ID == 4) {
                        if (!dc.Dis.eng)
                            g.drawString("Drop - Algorithmus: ", basis.x - 27, basis.y + 11);
                        else
                            g.drawString("Drop - algorithm: ", basis.x - 27, basis.y + 11);
                        g.drawLine(basis.x - 28, basis.y + 16, basis.x + 142, basis.y + 16);
                    } else {
                        if (!dc.Dis.eng)
                            g.drawString("Drop - Algorithmus (kapazitiert): ", basis.x - 27, basis.y + 11);
                        else
                            g.drawString("Drop - algorithm (capacitated): ", basis.x - 27, basis.y + 11);
                        g.drawLine(basis.x - 28, basis.y + 16, basis.x + 253, basis.y + 16);
                    }
                    if (Math.abs(Ko) < inf) {
                        if (!dc.Dis.eng)
                            g.drawString("Gesamtkosten: " + Math.round(Ko), basis.x - 21, basis.y + 59);
                        else
                            g.drawString("total costs: " + Math.round(Ko), basis.x - 21, basis.y + 59);
                    } else {
                        if (!dc.Dis.eng)
                            g.drawString("Gesamtkosten: (inf)", basis.x - 21, basis.y + 59);
                        else
                            g.drawString("total costs: (inf)", basis.x - 21, basis.y + 59);
                    }
                    if (!dc.Dis.eng)
                        g.drawString("davon fix: " + Math.round(Kf), basis.x + 24, basis.y + 85);
                    else
                        g.drawString("including fixed costs of " + Math.round(Kf), basis.x + 24, basis.y + 85);
                    if (Standorte.length > 1) {
                        if (!dc.Dis.eng)
                            g.drawString("" + Standorte.length + " geöffnete Standorte: ", basis.x - 21, basis.y + 125);
                        else
                            g.drawString("" + Standorte.length + " opened locations: ", basis.x - 21, basis.y + 125);
                    } else if (!dc.Dis.eng)
                        g.drawString("" + Standorte.length + " geöffneter Standort: ", basis.x - 21, basis.y + 125);
                    else
                        g.drawString("" + Standorte.length + " opened location: ", basis.x - 21, basis.y + 125);

                    g.drawLine(basis.x - 23, basis.y + 130, basis.x + 182, basis.y + 130);

                    int y = 156;
                    int dch = dc.getHeight();
                    int dcw = dc.getWidth();
                    int xku;
                    // As in the Add branch, tabye only changes from this value when a page break
                    // occurs.
                    dc.tabye = Standorte.length + 1;
                    for (int i = 0; i < Standorte.length && i + dc.tabya <= Standorte.length; i++) {
                        int so = (int) Standorte[i - 1 + dc.tabya][0];
                        if (!dc.Dis.eng)
                            g.drawString("Knoten " + so, basis.x - 10, basis.y + y);
                        else
                            g.drawString("node " + so, basis.x - 10, basis.y + y);

                        String sn = ((Knote) (dc.Dis.Gr.Knoten.elementAt(so - 1))).name;
                        if (!sn.equals(""))
                            g.drawString("= " + sn, basis.x + 120, basis.y + y);
                        y += 22;
                        int auzv = 0;
                        xku = basis.x + 120;
                        if (Math.abs(Standorte[i - 1 + dc.tabya][1]) < inf)
                            sn = "Kv=" + ((int) Standorte[i - 1 + dc.tabya][1]);
                        else
                            sn = "Kv=(inf)";
                        int üb3 = Math.max(0, sn.length() - 6);
                        if (dc.Dis.eng) {
                            sn = sn.replace('K', 'C');
                            xku += 33;
                        }
                        g.drawString(sn, basis.x + 10 - üb3 * 10, basis.y + y);
                        // ID 4 lists customer numbers as in the uncapacitated Add branch; ID 6
                        // lists node-indexed amounts with utilisation.
                        boolean end = false;
                        if (ID == 4)
                            while (auzv < zuKunden[0].length && zuKunden[i - 1 + dc.tabya][auzv] > 0) {
                                if (auzv == 0) { // zu [kunde, ..]
                                    if (!dc.Dis.eng)
                                        g.drawString("(zu ", basis.x + 88, basis.y + y);
                                    else
                                        g.drawString("(serves ", basis.x + 88, basis.y + y);
                                }
                                sn = "" + zuKunden[i - 1 + dc.tabya][auzv];
                                if (auzv + 1 < zuKunden[0].length && zuKunden[i - 1 + dc.tabya][auzv + 1] > 0)
                                    sn += ", ";
                                else {
                                    sn += ")";
                                    end = true;
                                }
                                g.drawString(sn, xku, basis.y + y);
                                xku += boss.sw(dc.fk, sn);
                                if (xku > dcw - 40 && !end) {
                                    xku = basis.x + 120;
                                    y += 22;
                                }
                                ++auzv;
                            }
                        else {
                            int kns = dc.Dis.Gr.Knoten.size();
                            int menge = 0;
                            int xkua = 0;
                            if (!dc.Dis.eng)
                                g.drawString("(zu ", basis.x + 88, basis.y + y);
                            else g.drawString("(serves ", basis.x + 88, basis.y + y);
                            boolean erster = true;
                            for (int ii = 0; ii < kns; ii++) {
                                sn = "";
                                if (zuKunden[i - 1 + dc.tabya][ii] == -1) {
                                    sn = "" + (ii + 1);
                                    menge += ((Knote) (dc.Dis.Gr.Knoten.elementAt(ii))).Nachfrage;
                                } else if (zuKunden[i - 1 + dc.tabya][ii] > 0) {
                                    sn = "" + (ii + 1) + " [" + zuKunden[i - 1 + dc.tabya][ii] + "]";
                                    menge += zuKunden[i - 1 + dc.tabya][ii];
                                }
                                if (sn.length() > 0) {
                                    if (erster) erster = false;
                                    else sn = ", " + sn;
                                    if (ii == kns - 1)
                                        sn += ")";
                                    g.drawString(sn, xku, basis.y + y);
                                    xku += boss.sw(dc.fk, sn);
                                    if (xku > dcw - 40 && ii < kns - 1) {
                                        xkua = xku;
                                        xku = basis.x + 120;
                                        y += 22;
                                    }
                                    if (ii == kns - 1 && xku > basis.x + 120) y += 22;
                                } else if (ii == kns - 1)
                                    if (xku > basis.x + 120) {
                                        g.drawString(")", xku, basis.y + y);
                                        y += 22;
                                    } else {
                                        g.drawString(")", xkua, basis.y + y - 22);
                                    }
                            }
                            if (!dc.Dis.eng)
                                sn = "Auslastung: " + menge + " / " + ((Knote) (dc.Dis.Gr.Knoten.elementAt((int) Standorte[i - 1 + dc.tabya][0] - 1))).Angebot;
                            else sn = "utilisation: " + menge + " / " + ((Knote) (dc.Dis.Gr.Knoten.elementAt((int) Standorte[i - 1 + dc.tabya][0] - 1))).Angebot;
                            g.drawString(sn, basis.x + 10, basis.y + y);
                        }
                        y += 26;
                        if (y > dch - 36) {
                            dc.tabye = dc.tabya + i;
                            break;
                        }
                    }
                    sovda = true;
                } else if (Standorte.length == 0) {
                    if (ID == 4) {
                        if (!dc.Dis.eng) {
                            g.drawString("Nicht genügend Kunden oder", basis.x - 27, basis.y + 11);
                            g.drawString("potenzielle Standorte.", basis.x - 26, basis.y + 37);
                        } else {
                            g.drawString("Not enough demand nodes", basis.x - 27, basis.y + 11);
                            g.drawString("or potential depot locations.", basis.x - 26, basis.y + 37);
                        }
                    } else if (!dc.Dis.eng) {
                        g.drawString("Nicht genügend Kunden bzw.", basis.x - 27, basis.y + 11);
                        g.drawString("potenzielle Standorte oder", basis.x - 26, basis.y + 37);
                        g.drawString("Gesamtangebot < Gesamtbedarf", basis.x - 26, basis.y + 63);
                    } else {
                        g.drawString("Not enough demand nodes,", basis.x - 27, basis.y + 11);
                        g.drawString("potential locations or", basis.x - 26, basis.y + 37);
                        g.drawString("total supply < total demand", basis.x - 26, basis.y + 63);
                    }
                } else
                    // Standorte = new float[1][0]: ein Kunde ist von keinem Standort aus bedienbar
                    if (!dc.Dis.eng) {
                        g.drawString("Mindestens ein Kunde (Knoten " + genikno + ")", basis.x - 27, basis.y + 11);
                        g.drawString("ist von keinem Depot aus bedienbar.", basis.x - 26, basis.y + 37);
                        g.drawString("Im Menüpunkt 'Graphendaten'", basis.x - 26, basis.y + 73);
                        g.drawString("Tableaubasis auf Floyd setzen", basis.x - 26, basis.y + 99);
                        g.drawString("oder zusätzliche Kanten einfügen.", basis.x - 25, basis.y + 125);
                    } else {
                        g.drawString("At least one demand node (no. " + genikno + ")", basis.x - 27, basis.y + 11);
                        g.drawString("cannot be served by any depot.", basis.x - 26, basis.y + 37);
                        g.drawString("Try using distances as basis", basis.x - 26, basis.y + 73);
                        g.drawString("(menu item \"graph data')", basis.x - 26, basis.y + 99);
                        g.drawString("or enter additional edges.", basis.x - 25, basis.y + 125);
                    }
            }
            if (sovda) {
                if (dc.tabye < Standorte.length || (dc.tabye == Standorte.length && Standorte.length > 1))
                    dc.Dis.vertVor.setVisible(true);
                else dc.Dis.vertVor.setVisible(false);
                if (dc.tabya > 1) dc.Dis.vertZur.setVisible(true);
                else dc.Dis.vertZur.setVisible(false);
            } else {
                dc.Dis.vertVor.setVisible(false);
                dc.Dis.vertZur.setVisible(false);
            }
        }
    }


    /**
     * Greedy Add heuristic: starting with no depot open, it repeatedly opens the candidate whose
     * opening gives the lowest total cost, as long as that beats the current cost Ko.
     * Uncapacitated costs are weight times distance to the cheapest open depot; with kapaz each
     * trial set is priced by dc.DRM2.modi on modigraph, with the supply of candidates outside the
     * set set to 0. Results go to Standorte, zuKunden, Ko and Kf.
     */
    void addAlg(Vector Knoten, boolean kapaz) { // Add-Algorithmus zur diskreten Standortplanung
        if (anfang) {
            anfang = false;
            boss = dc.Dis.theApp;
        }

        boolean ag = false;
        // Java binds & tighter than &&, so the trace appears only with dc.status 98 or 982.
        if (boss.afda && boss.afgo & (dc.status == 98 | dc.status == 982)) ag = true;
        if (ag) {
            if (boss.sprache == 0) {
                if (kapaz)
                    boss.af.merkln("\n - Add-Algorithmus (kapazitiert)  -\n");
                else
                    boss.af.merkln("\n - Add-Algorithmus (unkapazitiert)  -\n");
            } else if (kapaz)
                boss.af.merkln("\n - Add-algorithm (capacitated)  -\n");
            else
                boss.af.merkln("\n - Add-algorithm (uncapacitated)  -\n");
        }

        // modigraph is only used with kapaz, where the Angebot of its nodes is rewritten for each
        // trial from the values in dc.Dis.Gr.
        Graph2 modigraph = new Graph2("", 1);
        if (kapaz) modigraph = (Graph2) dc.Dis.Gr.klon();

        int nfsum = 0;
        int ansum = 0;
        int kns = Knoten.size();

        int infinity = 1000000000;
        int n = 0;
        int m = 0;
        int sosum = 0;

        int i;
        for (i = 0; i < kns; i++) {
            Knote kn = (Knote) Knoten.elementAt(i);
            nfsum += kn.Nachfrage;
            ansum += kn.Angebot;
        }
        // With zero total demand in the uncapacitated case, every node becomes a customer of
        // weight 1.
        boolean alg = false;
        if (nfsum == 0) alg = true;

        // Every exit below assigns a new array, so a caller never reads a result left over from an
        // earlier run.
        Standorte = null;

        if (ag) {
            if (boss.sprache == 0)
                boss.af.merk("Potenzielle Standorte:\n  Knoten  ");
            else
                boss.af.merk("Potential locations:\n  nodes  ");
        }

        // St holds candidate sites as Point(node number, fixed cost Ko1); Ku holds customers as
        // Point(node number, weight).
        Vector St = new Vector(5, 1);
        Vector Ku = new Vector(5, 1);
        Knote kn;
        Point ps, pk;

        for (i = 0; i < kns; i++) {
            kn = (Knote) Knoten.elementAt(i);
            // Uncapacitated candidates need a finite fixed cost; capacitated ones need positive
            // supply, whatever their fixed cost.
            if (!kapaz & kn.Ko1 < infinity) {
                St.add(new Point(i + 1, kn.Ko1));
                n++;
                if (ag) boss.af.merk("  " + (i + 1));
            } else if (kapaz & kn.Angebot > 0) {
                St.add(new Point(i + 1, kn.Ko1));
                n++;
                if (ag) boss.af.merk("  " + (i + 1));
            }
            if (alg & !kapaz) {
                Ku.add(new Point(i + 1, 1));
                m++;
            } else if (kn.Nachfrage > 0) {
                Ku.add(new Point(i + 1, kn.Nachfrage));
                m++;
            }
        }

        if (ag) {
            if (boss.sprache == 0)
                boss.af.merk("\n\nZu beliefernde Kunden:\n  Knoten  ");
            else
                boss.af.merk("\n\nNodes to be served:\n  nodes  ");
        }

        // Needs at least two customers and two candidates, and with kapaz total supply must cover
        // total demand. Supplies 30 and 20 against demand 60 take the else branch and store an
        // empty result.
        if (m > 1 & n > 1 & (!kapaz | ansum >= nfsum)) {

            // Tableau with customers as rows 1..m and candidates as columns 1..n. Row 0 holds
            // candidate node numbers and column 0 customer node numbers; column n+1 holds the
            // column of the customer's assigned depot and column n+2 the value 1E301. Rows m+1,
            // m+2 and m+3 hold fixed, variable and total cost per candidate; row m+4 the order in
            // which each candidate was opened, 0 while closed.
            double[][] mat = new double[m + 5][n + 3];
            int[][] tm;
            int[][] e = dc.bewer;


            // e is the node-to-node cost table indexed by 1-based node numbers, taken from
            // dc.entfer instead of dc.bewer when EntfIstModiGL is set.
            if (dc.Dis.Gr.EntfIstModiGL)
                e = dc.entfer;
            int sts = St.size();
            int kus = Ku.size();
            int stel, kayu, kunu;


            // leere Tabellenzellen markieren
            mat[0][0] = -181900;
            // Corner cells carry no value; merkTabelle prints this marker as a blank.
            mat[kus + 1][0] = -181900;
            mat[kus + 1][sts + 1] = -181900;
            mat[kus + 2][0] = -181900;
            mat[kus + 2][sts + 1] = -181900;
            mat[kus + 3][0] = -181900;
            mat[kus + 3][sts + 1] = -181900;



            int mins = 1;
            int mine;

            double sum;
            // Ko starts above every reachable value so the first candidate is always accepted.
            Ko = 1E301;
            for (stel = 0; stel < sts; stel++) {
                ps = (Point) St.elementAt(stel);
                mat[0][stel + 1] = ps.x;
                sum = 0;
                for (kayu = 0; kayu < kus; kayu++) {
                    pk = (Point) Ku.elementAt(kayu);
                    // Each customer's Ko2 in modigraph is set to infinity before the modi calls
                    // below.
                    if (kapaz)
                        ((Knote) (modigraph.Knoten.elementAt(pk.x - 1))).Ko2 = infinity;

                    // Done once per customer: the assignment column points at column n+2, whose
                    // 1E301 loses every later comparison, so the first opened depot always takes
                    // over.
                    if (stel == 0) {   // stelle nur einmal die Spalten rechts auf;
                        mat[kayu + 1][0] = pk.x;
                        mat[kayu + 1][sts + 1] = sts + 2;
                        mat[kayu + 1][sts + 2] = 1E301;
                        if (ag) boss.af.merk("  " + pk.x);
                    }

                    // Uncapacitated cell = weight times distance, or infinity if unreachable; the
                    // column sum saturates at infinity, so one unreachable customer makes the
                    // candidate's variable cost infinite.
                    if (!kapaz) {
                        if (e[ps.x][pk.x] < infinity)
                            mat[kayu + 1][stel + 1] = pk.y * e[ps.x][pk.x];
                        else
                            mat[kayu + 1][stel + 1] = infinity;
                        if (sum >= infinity || mat[kayu + 1][stel + 1] >= infinity)
                            sum = infinity;
                        else sum += mat[kayu + 1][stel + 1];
                    } else {
                        // With kapaz the cell holds the bare distance; quantities are priced by
                        // modi.
                        if (e[ps.x][pk.x] < infinity)
                            mat[kayu + 1][stel + 1] = e[ps.x][pk.x];
                        else
                            mat[kayu + 1][stel + 1] = infinity;
                    }

                }
                // Prices candidate stel alone: every other candidate gets supply 0 in modigraph
                // and stel its original supply; the cost is read from the last column of row 0 of
                // the matrix modi returns.
                if (kapaz) {
                    Point px;
                    for (int alta = 0; alta < sts; alta++) {
                        px = (Point) St.elementAt(alta);
                        if (alta != stel)
                            ((Knote) (modigraph.Knoten.elementAt(px.x - 1))).Angebot = 0;
                        else
                            ((Knote) (modigraph.Knoten.elementAt(px.x - 1))).Angebot = ((Knote) (dc.Dis.Gr.Knoten.elementAt(px.x - 1))).Angebot;
                    }
                    tm = dc.DRM2.modi(e, modigraph.Knoten, 1, true);
                    sum = tm[0][tm[0].length - 1];
                    if (sum == 0.0) {
                        System.out.println("WAAA! sum==0!!!:");
                        boss.schreibMat(tm);
                    }
                }
                // Fills the candidate's fixed, variable and total cost rows; an infinite variable
                // cost keeps the total at infinity.
                mat[kus + 1][stel + 1] = ps.y;
                mat[kus + 2][stel + 1] = sum;
                if (sum < infinity)
                    mat[kus + 3][stel + 1] = sum + ps.y;
                else mat[kus + 3][stel + 1] = infinity;
            }
            // Prüfen, ob jeder Kunde von mindestens einem Standort aus bedienbar ist
            for (kayu = 0; kayu < kus; kayu++) {
                // For each customer the cheapest candidate column is found; if even that is at
                // least infinity no depot can serve it, and the run stops with the [1][0] marker
                // and genikno set.
                mins = 1;
                mine = infinity;
                for (stel = 0; stel < sts; stel++)
                    if (mat[kayu + 1][stel + 1] < mine) {
                        mine = (int) mat[kayu + 1][stel + 1];
                        mins = stel + 1;
                    }
                if (Ko >= infinity) {
                }
                if ((int) mat[kayu + 1][mins] >= infinity) {
                    Standorte = new float[1][0];
                    genikno = (int) mat[kayu + 1][0];
                    if (ag)
                        if (boss.sprache == 0) {
                            boss.af.merkln(" - Abbruch!\n\nAbbruch! Mindestens ein Kunde (Knoten " + genikno + ") ist von keinem potenziellen Depot bedienbar!");
                            boss.af.merkln("\n - Ende (Add-Algorithmus) -");
                        } else {
                            boss.af.merkln(" - Cancel!\n\nCancel! At least one node (node " + genikno + ") can not be served by any depot!");
                            boss.af.merkln("\n - End (Add-algorithm) -");
                        }
                    if (ag) boss.af.print();
                    return;
                }
            }

            // The full tableau is printed only when n·m < 500, e.g. 20 × 24 = 480; larger runs
            // print only the three cost rows per candidate.
            if (ag)
                if (n * m < 500)
                    merkTabelle(mat);
                else {
                    if (boss.sprache == 0)
                        boss.af.merkln("\n\n Komplettes Tableau zu groß für Ausgabe - Kostenwerte der Depots:\n");
                    else
                        boss.af.merkln("\n\n Complete table too big for display - cost values of depots:\n");
                    for (int stt = 1; stt < n + 1; stt++) {
                        String blub1 = "(inf)";
                        String blub2 = "(inf)";
                        if (mat[m + 2][stt] < infinity)
                            blub1 = "" + ((int) mat[m + 2][stt]);
                        if (mat[m + 3][stt] < infinity)
                            blub2 = "" + ((int) mat[m + 3][stt]);
                        if (boss.sprache == 0)
                            boss.af.merkln("  Depot " + ((int) mat[0][stt]) + ": Ges-Kf=" + ((int) mat[m + 1][stt]) + " ; Ges-Kv=" + blub1 + " ; Ges-K=" + blub2);
                        else
                            boss.af.merkln("  depot " + ((int) mat[0][stt]) + ": tot.Cf=" + ((int) mat[m + 1][stt]) + " ; tot.Cv=" + blub1 + " ; tot.C=" + blub2);
                    }
                }

            if (ag) boss.af.merkln("");
            boolean add = false;
            int imem = 0;
            int ix = 0;
            Kf = 0;
            // Each pass opens at most one candidate; the loop ends on the first pass that opens
            // none.
            do {
                add = false;
                double wert = 1E301;
                // Picks the closed candidate (row m+4 = 0) with the lowest total in row m+3; ties
                // keep the lower column.
                for (stel = 1; stel < n + 1; stel++)
                    if (mat[m + 4][stel] == 0 && mat[m + 3][stel] < wert) {
                        wert = mat[m + 3][stel];
                        imem = stel;
                    }
                // Opens it if it lowers Ko, or whenever Ko is still infinite. Example: candidates
                // A (fixed 10) and B (fixed 20) with customer costs A 5 and 30, B 25 and 4 have
                // totals 45 and 49, so A opens and Ko = 45.
                if (wert < Ko || Ko >= infinity) {
                    if (ag) {
                        String nam = ((Knote) Knoten.elementAt((int) mat[0][imem] - 1)).name;
                        if (boss.sprache == 0)
                            if (nam.length() > 0)
                                boss.af.merk("Eröffne Standort im Knoten " + Math.round(mat[0][imem]) + "  (\"" + nam + "\")");
                            else
                                boss.af.merk("Eröffne Standort im Knoten " + Math.round(mat[0][imem]));
                        else if (nam.length() > 0)
                            boss.af.merk("Adding depot in node " + Math.round(mat[0][imem]) + "  (\"" + nam + "\")");
                        else
                            boss.af.merk("Adding depot in node " + Math.round(mat[0][imem]));
                    }
                    add = true;
                    sosum++;
                    // Row m+4 records the opening order 1, 2, ...; it later becomes the row index
                    // in Standorte.
                    mat[m + 4][imem] = sosum;
                    Ko = wert;
                    // Kf accumulates the fixed costs of all opened depots and enters the totals
                    // computed next.
                    Kf += mat[m + 1][imem];
                    // Kunden dem günstigsten geöffneten Standort zuordnen
                    if (!kapaz)
                        for (kayu = 1; kayu < m + 1; kayu++)
                            for (ix = 1; ix < n + 1; ix++) {
                                // Moves a customer to an open column that is strictly cheaper than
                                // its current one; because of the 1E301 sentinel the first open
                                // column always wins.
                                if (mat[m + 4][ix] > 0 && (mat[kayu][ix] < mat[kayu][(int) mat[kayu][n + 1]]))
                                    mat[kayu][n + 1] = ix;
                            }
                    // Re-prices every closed candidate as if it were opened next: each customer
                    // pays the cheaper of this candidate and its current depot, and the total adds
                    // this candidate's fixed cost to Kf. In the example, B gives min(25,5) +
                    // min(4,30) = 9 and total 9 + 20 + 10 = 39 < 45, so B opens next and no
                    // candidate is left.
                    for (ix = 1; ix < n + 1; ix++) {
                        if (mat[m + 4][ix] == 0) {
                            sum = 0;
                            if (!kapaz) {
                                int ninkom = 0;
                                for (kayu = 1; kayu < m + 1; kayu++) {
                                    // One customer that is unreachable both ways makes the whole
                                    // sum infinity and ends the summing.
                                    ninkom = (int) Math.min(mat[kayu][ix], mat[kayu][(int) mat[kayu][n + 1]]);
                                    if (ninkom >= infinity) {
                                        sum = infinity;
                                        break;
                                    }
                                    sum += ninkom;
                                }
                            } else {
                                Point px;
                                // Capacitated trial: open depots and candidate ix keep their
                                // original supply, all other candidates get 0, and modi prices
                                // that set.
                                for (int alta = 1; alta <= sts; alta++) {
                                    px = (Point) St.elementAt(alta - 1);
                                    if (alta != ix && mat[m + 4][alta] == 0)
                                        ((Knote) (modigraph.Knoten.elementAt(px.x - 1))).Angebot = 0;
                                    else
                                        ((Knote) (modigraph.Knoten.elementAt(px.x - 1))).Angebot = ((Knote) (dc.Dis.Gr.Knoten.elementAt(px.x - 1))).Angebot;
                                }
                                tm = dc.DRM2.modi(e, modigraph.Knoten, 1, true);
                                sum = tm[0][tm[0].length - 1];
                            }
                            // Variable and total cost of the trial; infinity stays infinity in the
                            // total.
                            mat[m + 2][ix] = sum;
                            if (sum < infinity)
                                mat[m + 3][ix] = sum + mat[m + 1][ix] + Kf;
                            else mat[m + 3][ix] = infinity;
                        } else {
                            // Open candidates are no longer priced; the marker prints blank in the
                            // tableau and fails the > -1 test in the short output, which then
                            // reports the depot as opened.
                            mat[m + 2][ix] = -181900;
                            mat[m + 3][ix] = -181900;
                        }
                    }
                    if (ag) {
                        if (n * m < 500)
                            merkTabelle(mat);
                        else {
                            if (boss.sprache == 0)
                                if (!kapaz) {
                                    boss.af.merkln("\n\n Komplettes Tableau zu groß für Ausgabe - Zuordnung der Kunden zu Depots:\n");
                                    for (kunu = 1; kunu < m + 1; kunu++)
                                        boss.af.merkln("  Kunde " + ((int) mat[kunu][0]) + " zu Depot " + ((int) mat[0][(int) mat[kunu][n + 1]]));
                                    boss.af.merkln("\n Kostenwerte der Depots:\n");
                                } else
                                    boss.af.merkln("\n\n Komplettes Tableau zu groß für Ausgabe - Kostenwerte der Depots:\n");
                            else if (!kapaz) {
                                boss.af.merkln("\n\n Complete table too big for display - allocation of nodes to depots:\n");
                                for (kunu = 1; kunu < m + 1; kunu++)
                                    boss.af.merkln("  node " + ((int) mat[kunu][0]) + " served by depot-node " + ((int) mat[0][(int) mat[kunu][n + 1]]));
                                boss.af.merkln("\n cost values of depots:\n");
                            } else
                                boss.af.merkln("\n\n Complete table too big for display - cost values of depots:\n");
                            for (int stt = 1; stt < n + 1; stt++) {
                                if (mat[m + 2][stt] > -1) {
                                    String blub1 = "(inf)";
                                    String blub2 = "(inf)";
                                    if (mat[m + 2][stt] < infinity)
                                        blub1 = "" + ((int) mat[m + 2][stt]);
                                    if (mat[m + 3][stt] < infinity)
                                        blub2 = "" + ((int) mat[m + 3][stt]);
                                    if (boss.sprache == 0)
                                        boss.af.merkln("  Depot " + ((int) mat[0][stt]) + ": Ges-Kf=" + ((int) mat[m + 1][stt]) + " ; Ges-Kv=" + blub1 + " ; Ges-K=" + blub2);
                                    else
                                        boss.af.merkln("  depot " + ((int) mat[0][stt]) + ": tot.Cf=" + ((int) mat[m + 1][stt]) + " ; tTot.Cv=" + blub1 + " ; tot.C=" + blub2);
                                } else if (boss.sprache == 0)
                                    boss.af.merkln("  Depot " + ((int) mat[0][stt]) + " geöffnet");
                                else
                                    boss.af.merkln(" depot " + ((int) mat[0][stt]) + " added");
                            }
                        }
                        // With kapaz the reported cost may still include fixed costs of depots
                        // that end up serving nothing; those are removed after the loop.
                        if (boss.sprache == 0) {
                            if (!kapaz)
                                if (Ko < infinity)
                                    boss.af.merkln("\naktuelle Kosten = " + Math.round(Ko) + "\n");
                                else
                                    boss.af.merkln("\naktuelle Kosten = (inf)\n");
                            else if (Ko < infinity)
                                boss.af.merkln("\naktuelle Kosten = " + Math.round(Ko) + " (evtl. inkl. redundanter Fixkosten)\n");
                            else
                                boss.af.merkln("\naktuelle Kosten = (inf) (evtl. inkl. redundanter Fixkosten)\n");
                        } else if (!kapaz)
                            if (Ko < infinity)
                                boss.af.merkln("\npresent costs = " + Math.round(Ko) + "\n");
                            else
                                boss.af.merkln("\npresent costs = (inf)\n");
                        else if (Ko < infinity)
                            boss.af.merkln("\npresent costs = " + Math.round(Ko) + " (potentially including redundand fixed costs)\n");
                        else
                            boss.af.merkln("\npresent costs = (inf) (potentially including redundand fixed costs)\n");
                    }
                }
            } while (add);
            // One row per opened depot, indexed by opening order minus one.
            Standorte = new float[sosum][2];
            // Uncapacitated rows hold up to m customer numbers; capacitated rows are indexed by
            // node, hence kns columns.
            zuKunden = new int[sosum][m];
            if (kapaz)
                zuKunden = new int[sosum][kns];
            if (ag) {
                if (boss.sprache == 0)
                    boss.af.merk(" Standorte in den Knoten ");
                else
                    boss.af.merk(" Depots in nodes ");
            }
            int sozv = 0;

            int zv2;

            int[][] besteTM = new int[1][1];
            // Final capacitated pricing with exactly the opened depots keeping supply. In the
            // result besteTM, rows carry a depot node number in column 0 and columns carry a
            // customer node number in row 0.
            if (kapaz) {
                Point px;
                for (int alta = 1; alta <= sts; alta++) {
                    px = (Point) St.elementAt(alta - 1);
                    if (mat[m + 4][alta] == 0) ((Knote) (modigraph.Knoten.elementAt(px.x - 1))).Angebot = 0;
                    else ((Knote) (modigraph.Knoten.elementAt(px.x - 1))).Angebot = ((Knote) (dc.Dis.Gr.Knoten.elementAt(px.x - 1))).Angebot;
                }
                besteTM = dc.DRM2.modi(e, modigraph.Knoten, 1, true);
            }

            int mengen = 0;
            boolean red = false;
            int entf;
            for (stel = 1; stel < n + 1; stel++) {
                if (mat[m + 4][stel] > 0) {
                    // Column 0 gets the depot's node number; column 1 starts at 0 and collects its
                    // variable cost.
                    Standorte[(int) mat[m + 4][stel] - 1][0] = (float) mat[0][stel];
                    zv2 = 0;
                    if (kapaz) {
                        // Finds the result row of this depot and reads each positive amount it
                        // delivers.
                        for (int ii = 1; ii <= sosum; ii++) {
                            if (besteTM[ii][0] == mat[0][stel]) {
                                mengen = 0;
                                for (int jj = 1; jj <= m; jj++)
                                    if (besteTM[ii][jj] > 0) {
                                        entf = e[(besteTM[ii][0])][(besteTM[0][jj])];
                                        // An amount equal to the customer's full demand is stored
                                        // as -1, otherwise the amount itself.
                                        if (besteTM[ii][jj] == ((Knote) (dc.Dis.Gr.Knoten.elementAt(besteTM[0][jj] - 1))).Nachfrage)
                                            zuKunden[(int) mat[m + 4][stel] - 1][besteTM[0][jj] - 1] = -1;
                                        else
                                            zuKunden[(int) mat[m + 4][stel] - 1][besteTM[0][jj] - 1] = besteTM[ii][jj];
                                        // Adds amount times distance to the variable cost; once it
                                        // has reached infinity, each further unreachable amount
                                        // adds 1 and finite ones are skipped.
                                        if (Standorte[(int) mat[m + 4][stel] - 1][1] >= infinity && entf >= infinity)
                                            Standorte[(int) mat[m + 4][stel] - 1][1]++;
                                        else if (Standorte[(int) mat[m + 4][stel] - 1][1] >= infinity)
                                            continue;
                                        else if (entf >= infinity)
                                            Standorte[(int) mat[m + 4][stel] - 1][1] = infinity;
                                        else
                                            Standorte[(int) mat[m + 4][stel] - 1][1] += besteTM[ii][jj] * entf;
                                        mengen += besteTM[ii][jj];
                                    }
                                if (mengen == 0) {
                                    // redundanter Standort: Fixkosten herausrechnen
                                    Standorte[(int) mat[m + 4][stel] - 1][1] = -infinity - 7;
                                    // Opened but serving nothing: the Kv cell gets the redundancy
                                    // marker and the depot's fixed cost is taken off Ko and Kf.
                                    int redkf = ((Knote) (dc.Dis.Gr.Knoten.elementAt(besteTM[ii][0] - 1))).Ko1;
                                    Ko -= redkf;
                                    Kf -= redkf;
                                }
                                break;
                            }
                        }
                    } else
                        for (kunu = 1; kunu < m + 1; kunu++) {
                            // Uncapacitated: customers whose assignment column is this one are
                            // listed in row order and their costs summed into Kv.
                            if ((int) mat[kunu][n + 1] == stel) {
                                zuKunden[(int) mat[m + 4][stel] - 1][zv2] = (int) mat[kunu][0];
                                zv2++;
                                Standorte[(int) mat[m + 4][stel] - 1][1] += mat[kunu][stel];
                            }
                        }
                    sozv++;
                    // Redundant depots are tagged with r in the trace.
                    if (ag)
                        if (!kapaz | mengen > 0)
                            boss.af.merk("  " + Math.round(mat[0][stel]));
                        else {
                            red = true;
                            boss.af.merk("  (" + Math.round(mat[0][stel]) + "r)");
                        }
                }
            }
            if (ag) {
                if (red)
                    if (boss.sprache == 0)
                        boss.af.merkln("\n (redundante Standorte -> Kosten abzüglich Fixkosten dieser Knoten)");
                    else
                        boss.af.merkln("\n (redundand depots -> costs without the fixed costs of these nodes)");
                boss.af.merkln("");
            }
        } else {
            // A zero-length result tells ausgabeSOV to show the too-few-inputs text.
            Standorte = new float[0][0];
            if (ag)
                if (boss.sprache == 0)
                    if (kapaz)
                        boss.af.merkln("Nicht genügend Kunden bzw. potenzielle Standorte oder Gesamtangebot < Gesamtnachfrage.");
                    else
                        boss.af.merkln("Nicht genügend Kunden oder potenzielle Standorte.");
                else if (kapaz)
                    boss.af.merkln("Not enough (demand) nodes or potential depots or total supply < total demand.");
                else
                    boss.af.merkln("Not enough (demand) nodes or potential depots.");
        }
        // The closing line depends on dc.status, not on kapaz.
        if (ag) {
            if (boss.sprache == 0)
                if (dc.status == 98)
                    boss.af.merkln("\n - Ende (Add-Algorithmus) -");
                else
                    boss.af.merkln("\n - Ende (kapazitierter Add-Algorithmus) -");
            else if (dc.status == 98)
                boss.af.merkln("\n - End (Add-algorithm) -");
            else
                boss.af.merkln("\n - End (capacitated Add-algorithm) -");
            boss.af.print();
        }
    }


    /**
     * Passes the tableau to boss.af.merk: rows 0..m+3 and columns 0..n of mat, each cell
     * right-aligned in 9 characters, plus an assignment column when dc.status is below 100. Row
     * m+4 and the 1E301 column are not printed.
     */
    void merkTabelle(double[][] mat) {
        int xg = mat[0].length - 2;
        int yg = mat.length - 1;
        int sl;
        if (boss.sprache == 0)
            boss.af.merk("\n\nTableau:\n    ");
        else
            boss.af.merk("\n\nTable:\n    ");
        String s = "";
        for (int j = 0; j < yg; j++) {
            for (int i = 0; i < xg; i++) {
                // Markers print blank, values at or above 1e9 as (inf), the rest rounded to
                // integers.
                if (mat[j][i] == -181900)
                    s = "            ";
                else if (mat[j][i] < 1000000000)
                    s = "            " + Math.round(mat[j][i]);
                else
                    s = "            (inf)";
                // Pads with 12 spaces and keeps the last 9 characters; e.g. 42 becomes seven
                // spaces followed by 42.
                sl = s.length();
                s = s.substring(sl - 9, sl);
                boss.af.merk(s);
            }
            if (j == 0)
                if (dc.status < 100)
                    if (boss.sprache == 0)
                        boss.af.merk("       zu\n\n    ");
                    else
                        boss.af.merk("       to\n\n    ");
                else
                    boss.af.merk("\n\n    ");
            else
            {
                // The assignment column mat[j][n+1] prints - while it still points at the sentinel
                // column n+2, otherwise the node number of the assigned depot from row 0; the
                // marker rows stay blank.
                if (dc.status < 100) {
                    if (mat[j][xg] == -181900)
                        s = "            ";
                    else if (mat[j][xg] == xg + 1)
                        s = "            -";
                    else
                        s = "            " + Math.round(mat[0][(int) mat[j][xg]]);
                    sl = s.length();
                    s = s.substring(sl - 9, sl);
                    boss.af.merk(s + "\n    ");
                } else
                    boss.af.merk("\n    ");
            }
        }
        boss.af.merkln("");
    }

    // Drop-Algorithmus; im kapazitierten Fall wird jede Lösung per MODI bewertet.
    void dropAlg(Vector Knoten, boolean kapaz) { // Drop-Algorithmus zur diskreten Standortplanung
        // Greedy Drop heuristic: starts with every candidate open and repeatedly closes the one
        // whose closing gives the lowest total, as long as that is below Ko and more than one
        // depot stays open. It uses the tableau layout of addAlg, except that row m+1 holds the
        // fixed cost left after closing a candidate and row m+4 the closing order.
        if (anfang) {
            anfang = false;
            boss = dc.Dis.theApp;
        }

        boolean ag = false;
        // Java binds & tighter than &&, so the trace appears only with dc.status 99 or 992.
        if (boss.afda && boss.afgo & (dc.status == 99 || dc.status == 992)) ag = true;
        if (ag) {
            if (boss.sprache == 0) {
                if (kapaz)
                    boss.af.merkln("\n - Drop-Algorithmus (kapazitiert)  -\n");
                else
                    boss.af.merkln("\n - Drop-Algorithmus (unkapazitiert)  -\n");
            } else if (kapaz)
                boss.af.merkln("\n - Drop-algorithm (capacitated)  -\n");
            else
                boss.af.merkln("\n - Drop-algorithm (uncapacitated)  -\n");
        }

        Graph2 modigraph = new Graph2("", 1);
        if (kapaz) modigraph = (Graph2) dc.Dis.Gr.klon();

        int nfsum = 0;
        int ansum = 0;
        int kns = Knoten.size();

        int infinity = 1000000000;
        int n = 0;
        int m = 0;
        int sosum = 0;
        int i;

        for (i = 0; i < kns; i++) {
            Knote kn = (Knote) Knoten.elementAt(i);
            nfsum += kn.Nachfrage;
            ansum += kn.Angebot;
        }
        boolean alg = false;
        if (nfsum == 0) alg = true;

        Standorte = null;

        if (ag) {
            if (boss.sprache == 0)
                boss.af.merk("Potenzielle Standorte:\n  Knoten  ");
            else
                boss.af.merk("Potential depots:\n  nodes  ");
        }


        Vector St = new Vector(5, 1);
        Vector Ku = new Vector(5, 1);
        Knote kn;
        Point ps, pk;
        // Kf starts as the fixed cost of every candidate, since all are open.
        Kf = 0;
        for (i = 0; i < kns; i++) {
            kn = (Knote) Knoten.elementAt(i);
            if (!kapaz & kn.Ko1 < infinity) {
                St.add(new Point(i + 1, kn.Ko1));
                Kf += kn.Ko1;
                n++;
                if (ag) boss.af.merk("  " + (i + 1));
            } else if (kapaz & kn.Angebot > 0) {
                St.add(new Point(i + 1, kn.Ko1));
                Kf += kn.Ko1;
                n++;
                if (ag) boss.af.merk("  " + (i + 1));
            }
            if (alg & !kapaz) {
                Ku.add(new Point(i + 1, 1));
                m++;
            } else if (kn.Nachfrage > 0) {
                Ku.add(new Point(i + 1, kn.Nachfrage));
                m++;
            }
        }


        if (ag) {
            if (boss.sprache == 0)
                boss.af.merk("\n\nZu beliefernde Kunden:\n  Knoten  ");
            else
                boss.af.merk("\n\nNodes to be served:\n  nodes  ");
        }

        if (m > 1 & n > 1 & (!kapaz | ansum >= nfsum)) {
            double[][] mat = new double[m + 5][n + 3];
            int[][] tm;
            int[][] e = dc.bewer;
            int kyu, kst, stel, kunu;


            if (dc.Dis.Gr.EntfIstModiGL)
                e = dc.entfer;
            int sts = St.size();
            int kus = Ku.size();

            // leere Tabellenzellen markieren
            mat[0][0] = -181900;
            mat[kus + 1][0] = -181900;
            mat[kus + 1][sts + 1] = -181900;
            mat[kus + 2][0] = -181900;
            mat[kus + 2][sts + 1] = -181900;
            mat[kus + 3][0] = -181900;
            mat[kus + 3][sts + 1] = -181900;

            int mins;
            int mine;

            double sum;
            // Ko collects each customer's cheapest cost while all depots are open; capacitated
            // runs replace it with the modi price further down.
            Ko = 0;
            for (stel = 0; stel < sts; stel++) {
                ps = (Point) St.elementAt(stel);
                mat[0][stel + 1] = ps.x;
                sum = 0;
                for (kyu = 0; kyu < kus; kyu++) {
                    pk = (Point) Ku.elementAt(kyu);
                    if (kapaz) ((Knote) (modigraph.Knoten.elementAt(pk.x - 1))).Ko2 = infinity;

                    if (!kapaz) {
                        if (e[ps.x][pk.x] < infinity)
                            mat[kyu + 1][stel + 1] = pk.y * e[ps.x][pk.x];
                        else
                            mat[kyu + 1][stel + 1] = infinity;
                    } else {
                        if (e[ps.x][pk.x] < infinity)
                            mat[kyu + 1][stel + 1] = e[ps.x][pk.x];
                        else
                            mat[kyu + 1][stel + 1] = infinity;
                    }

                    if (stel == sts - 1) {   // nur einmal, beim letzten Standort: Kundenspalte und günstigsten Standort eintragen
                        mat[kyu + 1][0] = pk.x;
                        // Runs at the last candidate, when the customer's row is complete: column
                        // n+1 gets the cheapest column, ties going to the lower one.
                        mins = 1;
                        mine = infinity;
                        for (kst = 0; kst < sts; kst++)
                            if (mat[kyu + 1][kst + 1] < mine) {
                                mine = (int) mat[kyu + 1][kst + 1];
                                mins = kst + 1;
                            }
                        mat[kyu + 1][sts + 1] = mins;

                        if (Ko >= infinity) {
                            Ko++;
                            System.out.println("inak-Fehler in DRM6");
                        } else {
                            // A customer with no finite cost anywhere ends the run with the [1][0]
                            // marker, as in addAlg.
                            if ((int) mat[kyu + 1][mins] >= infinity) {
                                Ko = infinity;
                                this.Standorte = new float[1][0];
                                this.genikno = (int) mat[kyu + 1][0];
                                if (ag)
                                    if (boss.sprache == 0) {
                                        boss.af.merkln("\n\nAbbruch! Mindestens ein Kunde (Knoten " + genikno + ") ist von keinem potenziellen Depot bedienbar!");
                                        boss.af.merkln("\n - Ende (Drop-Algorithmus) -");
                                    } else {
                                        boss.af.merkln("\n\nCancel! At least one node (node " + genikno + ") can not be served by any depot!");
                                        boss.af.merkln("\n - End (Drop-algorithm) -");
                                    }
                                if (ag) boss.af.print();
                                return;
                            } else if (!kapaz) Ko += mat[kyu + 1][mins];
                        }
                        if (ag) boss.af.merk("  " + pk.x);
                        // Sentinel for the reassignments after closings.
                        mat[kyu + 1][sts + 2] = 1E301;
                    }

                }
                // Fixed cost that remains if this candidate is closed, e.g. Kf 30 minus its own 10
                // gives 20.
                mat[kus + 1][stel + 1] = Kf - ps.y;
            }

            //-----------------
            // Kosten bei Schließung jedes einzelnen Standorts berechnen
            if (kapaz) {
                // modigraph still holds every original supply here, so this prices the all-open
                // set.
                tm = dc.DRM2.modi(e, modigraph.Knoten, 1, true);
                Ko = tm[0][tm[0].length - 1];
            }
            int mineo;
            int mineos;
            // Prices closing each candidate alone: capacitated by zeroing only its supply,
            // uncapacitated by summing each customer's cheapest other candidate.
            for (kst = 0; kst < sts; kst++) {
                ps = (Point) St.elementAt(kst);
                if (kapaz) {
                    Point npx;
                    for (int alta = 0; alta < sts; alta++) {
                        npx = (Point) St.elementAt(alta);
                        if (alta == kst) ((Knote) (modigraph.Knoten.elementAt(npx.x - 1))).Angebot = 0;
                        else ((Knote) (modigraph.Knoten.elementAt(npx.x - 1))).Angebot = ((Knote) (dc.Dis.Gr.Knoten.elementAt(npx.x - 1))).Angebot;
                    }
                    tm = dc.DRM2.modi(e, modigraph.Knoten, 1, true);
                    mineos = tm[0][tm[0].length - 1];
                } else {
                    mineos = 0;
                    for (kyu = 0; kyu < kus; kyu++) {
                        mineo = infinity;
                        for (i = 0; i < sts; i++)
                            if (i != kst & mat[kyu + 1][i + 1] < mineo)
                                mineo = (int) mat[kyu + 1][i + 1];
                        // Saturating sum: the first unreachable customer sets mineos to infinity,
                        // each later one adds 1, and finite costs are then skipped; two
                        // unreachable customers give 1000000001.
                        if (mineos >= infinity & mineo >= infinity) mineos++;
                        else if (mineos >= infinity) continue;
                        else if (mineo >= infinity) mineos = infinity;
                        else mineos += mineo;
                    }
                }
                mat[kus + 2][kst + 1] = mineos;
                // Total after closing = variable cost + remaining fixed costs. With the add
                // example (A fixed 10, B fixed 20; costs A 5/30, B 25/4), closing A gives 29 + 20
                // = 49 and closing B 35 + 10 = 45.
                if (mineos < infinity) mat[kus + 3][kst + 1] = mineos + Kf - ps.y;
                else mat[kus + 3][kst + 1] = infinity;
            }

            // Adds all fixed costs: in the example Ko = 5 + 4 + 30 = 39, below both closing
            // totals, so nothing is dropped.
            Ko += Kf;
            if (ag)
                if (boss.sprache == 0)
                    boss.af.merk("\n\nGesamtkosten (alle Standorte geöffnet) = " + ((int) Ko) + " , davon " + ((int) Kf) + " fix");
                else
                    boss.af.merk("\n\nTotal costs (all depots open) = " + ((int) Ko) + " , incl. " + ((int) Kf) + " fixed");
            //-------------------
            if (ag)
                if (n * m < 500)
                    merkTabelle(mat);
                else {
                    if (boss.sprache == 0)
                        if (!kapaz) {
                            boss.af.merkln("\n\n Komplettes Tableau zu groß für Ausgabe - Zuordnung der Kunden zu Depots:\n");
                            for (kunu = 1; kunu < m + 1; kunu++)
                                boss.af.merkln("  Kunde " + ((int) mat[kunu][0]) + " zu Depot " + ((int) mat[0][(int) mat[kunu][n + 1]]));
                            boss.af.merkln(" \nKostenwerte der Depots:\n");
                        } else
                            boss.af.merkln("\n\n Komplettes Tableau zu groß für Ausgabe - Kostenwerte der Depots:\n");
                    else if (!kapaz) {
                        boss.af.merkln("\n\n Complete table too big for display - allocation of nodes to depots:\n");
                        for (kunu = 1; kunu < m + 1; kunu++)
                            boss.af.merkln("  node " + ((int) mat[kunu][0]) + " served by depot-node " + ((int) mat[0][(int) mat[kunu][n + 1]]));
                        boss.af.merkln(" \ncost values of depots:\n");
                    } else
                        boss.af.merkln("\n\n Complete table too big for display - cost values of depots:\n");
                    for (int stt = 1; stt < n + 1; stt++)
                        if (boss.sprache == 0)
                            boss.af.merkln("  Depot " + ((int) mat[0][stt]) + ": Ges-Kf=" + ((int) mat[m + 1][stt]) + " ; Ges-Kv=" + ((int) mat[m + 2][stt]) + " ; Ges-K=" + ((int) mat[m + 3][stt]));
                        else
                            boss.af.merkln("  Depot " + ((int) mat[0][stt]) + ": tot.Cf=" + ((int) mat[m + 1][stt]) + " ; tot.Cv=" + ((int) mat[m + 2][stt]) + " ; tot.C=" + ((int) mat[m + 3][stt]));
                }
            if (ag) boss.af.merkln("");


            boolean drop = false;
            int imem = 0;
            int ix = 0;
            sosum = 0;
            do {
                drop = false;
                // Starts at Ko so only a strictly cheaper closing is picked.
                double wert = Ko;
                for (stel = 1; stel < n + 1; stel++)
                    if (mat[m + 4][stel] == 0 && mat[m + 3][stel] < wert) {
                        wert = mat[m + 3][stel];
                        imem = stel;
                    }
                // sosum counts closed depots, so at most n - 1 closings happen, e.g. 2 with 3
                // candidates; while Ko is infinite a closing is accepted even without a saving.
                if ((wert < Ko | Ko >= infinity) & sosum < n - 1) {   // also, das letzte bleibt immer als Depot
                    if (ag) {
                        String nam = ((Knote) Knoten.elementAt((int) mat[0][imem] - 1)).name;
                        if (boss.sprache == 0)
                            if (nam.length() > 0)
                                boss.af.merk("Schließe Standort im Knoten " + Math.round(mat[0][imem]) + "  (\"" + nam + "\")");
                            else
                                boss.af.merk("Schließe Standort im Knoten " + Math.round(mat[0][imem]));
                        else if (nam.length() > 0)
                            boss.af.merk("Dropping depot in node " + Math.round(mat[0][imem]) + "  (\"" + nam + "\")");
                        else
                            boss.af.merk("Dropping depot in node " + Math.round(mat[0][imem]));
                    }
                    drop = true;
                    sosum++;
                    // Row m+4 now records the closing order; non-zero means closed.
                    mat[m + 4][imem] = sosum;
                    Ko = wert;
                    // Standort schließen
                    ps = (Point) St.elementAt(imem - 1);
                    // Removes the closed depot's fixed cost from the remaining total.
                    Kf = Kf - ps.y;
                    if (!kapaz)
                        for (kyu = 1; kyu < m + 1; kyu++) {
                            // Each customer is reset to the sentinel column and reassigned to its
                            // cheapest still-open column.
                            mat[kyu][n + 1] = sts + 2;
                            for (ix = 1; ix < n + 1; ix++)
                                if (mat[m + 4][ix] == 0 && mat[kyu][ix] < mat[kyu][(int) mat[kyu][n + 1]])
                                    mat[kyu][n + 1] = ix;
                        }

                    // Re-prices closing each still-open candidate on top of those already closed,
                    // with the same saturating sum or a modi call in which closed candidates and
                    // ix have supply 0.
                    for (ix = 1; ix < n + 1; ix++) {
                        if (mat[m + 4][ix] == 0) {
                            mineos = 0;
                            ps = (Point) St.elementAt(ix - 1);
                            if (!kapaz) {
                                for (kyu = 1; kyu < m + 1; kyu++) {
                                    mineo = infinity;
                                    for (i = 0; i < n; i++)
                                        if (mat[m + 4][i + 1] == 0 & i + 1 != ix & mat[kyu][i + 1] < mineo)
                                            mineo = (int) mat[kyu][i + 1];
                                    if (mineos >= infinity & mineo >= infinity) mineos++;
                                    else if (mineos >= infinity) continue;
                                    else if (mineo >= infinity) mineos = infinity;
                                    else mineos += mineo;
                                }

                            } else {
                                Point npx;
                                for (int alta = 1; alta <= sts; alta++) {
                                    npx = (Point) St.elementAt(alta - 1);
                                    if (alta == ix || mat[m + 4][alta] > 0)
                                        ((Knote) (modigraph.Knoten.elementAt(npx.x - 1))).Angebot = 0;
                                    else
                                        ((Knote) (modigraph.Knoten.elementAt(npx.x - 1))).Angebot = ((Knote) (dc.Dis.Gr.Knoten.elementAt(npx.x - 1))).Angebot;
                                }
                                tm = dc.DRM2.modi(e, modigraph.Knoten, 1, true);

                                mineos = tm[0][tm[0].length - 1];
                            }
                            // Row m+1 is refreshed because Kf changed.
                            mat[kus + 1][ix] = Kf - ps.y;
                            mat[kus + 2][ix] = mineos;
                            if (mineos < infinity) mat[kus + 3][ix] = mineos + Kf - ps.y;
                            else mat[kus + 3][ix] = infinity;
                        } else {
                            // Closed columns are blanked in all three cost rows; the short output
                            // tests row m+1 > -1 to report them as dropped.
                            mat[m + 1][ix] = -181900;
                            mat[m + 2][ix] = -181900;
                            mat[m + 3][ix] = -181900;
                        }
                    }


                    if (ag) {
                        if (n * m < 500)
                            merkTabelle(mat);
                        else {
                            if (boss.sprache == 0)
                                if (!kapaz) {
                                    boss.af.merkln("\n\n Komplettes Tableau zu groß für Ausgabe - Zuordnung der Kunden zu Depots:\n");
                                    for (kunu = 1; kunu < m + 1; kunu++)
                                        boss.af.merkln("  Kunde " + ((int) mat[kunu][0]) + " zu Depot " + ((int) mat[0][(int) mat[kunu][n + 1]]));
                                    boss.af.merkln("\n Kostenwerte der Depots:\n");
                                } else
                                    boss.af.merkln("\n\n Komplettes Tableau zu groß für Ausgabe -  Kostenwerte der Depots:\n");
                            else if (!kapaz) {
                                boss.af.merkln("\n\n Complete table too big for display - allocation of nodes to depots:\n");
                                for (kunu = 1; kunu < m + 1; kunu++)
                                    boss.af.merkln("  node " + ((int) mat[kunu][0]) + " served by depot-node " + ((int) mat[0][(int) mat[kunu][n + 1]]));
                                boss.af.merkln("\n cost values of depots:\n");
                            } else
                                boss.af.merkln("\n\n Complete table too big for display -  cost values of depots:\n");
                            for (int stt = 1; stt < n + 1; stt++)
                                if (boss.sprache == 0)
                                    if (mat[m + 1][stt] > -1)
                                        boss.af.merkln("  Depot " + ((int) mat[0][stt]) + ": Ges-Kf=" + ((int) mat[m + 1][stt]) + " ; Ges-Kv=" + ((int) mat[m + 2][stt]) + " ; Ges-K=" + ((int) mat[m + 3][stt]));
                                    else
                                        boss.af.merkln("  Depot " + ((int) mat[0][stt]) + " geschlossen");
                                else if (mat[m + 1][stt] > -1)
                                    boss.af.merkln("  Depot " + ((int) mat[0][stt]) + ": tot.Cf=" + ((int) mat[m + 1][stt]) + " ; tot.Cv=" + ((int) mat[m + 2][stt]) + " ; tot.C=" + ((int) mat[m + 3][stt]));
                                else
                                    boss.af.merkln("  Depot " + ((int) mat[0][stt]) + " dropped");
                        }
                        if (boss.sprache == 0)
                            if (Ko < infinity)
                                boss.af.merkln("\naktuelle Kosten = " + Math.round(Ko) + "\n");
                            else
                                boss.af.merkln("\naktuelle Kosten = (inf)\n");
                        else if (Ko < infinity)
                            boss.af.merkln("\npresent costs = " + Math.round(Ko) + "\n");
                        else
                            boss.af.merkln("\npresent costs = (inf)\n");
                    }
                }
            } while (drop);
            // One row per remaining depot, in column order.
            Standorte = new float[n - sosum][2];
            zuKunden = new int[n - sosum][m];
            if (kapaz) zuKunden = new int[n - sosum][kns];
            if (ag)
                if (boss.sprache == 0)
                    boss.af.merk(" Standorte in den Knoten ");
                else
                    boss.af.merk(" Depots in nodes ");
            int sozv = 0;
            int zv2;
            int mengen = 0;

            int[][] besteTM = new int[1][1];
            if (kapaz) {
                Point npx;
                for (int alta = 1; alta <= sts; alta++) {
                    npx = (Point) St.elementAt(alta - 1);
                    // Closed candidates (row m+4 > 0) get supply 0 for the final modi pricing.
                    if (mat[m + 4][alta] > 0) ((Knote) (modigraph.Knoten.elementAt(npx.x - 1))).Angebot = 0;
                    else ((Knote) (modigraph.Knoten.elementAt(npx.x - 1))).Angebot = ((Knote) (dc.Dis.Gr.Knoten.elementAt(npx.x - 1))).Angebot;
                }
                besteTM = dc.DRM2.modi(e, modigraph.Knoten, 1, true);
            }
            int entf;
            for (stel = 1; stel < n + 1; stel++) {
                if (mat[m + 4][stel] == 0) {
                    Standorte[sozv][0] = (float) mat[0][stel];
                    zv2 = 0;
                    if (kapaz) {
                        // n - sosum depots remain open, so besteTM is searched over that many
                        // rows.
                        for (int ii = 1; ii <= n - sosum; ii++) {
                            if (besteTM[ii][0] == mat[0][stel]) {
                                mengen = 0;
                                for (int jj = 1; jj <= m; jj++)
                                    if (besteTM[ii][jj] > 0) {
                                        entf = e[(besteTM[ii][0])][(besteTM[0][jj])];
                                        if (besteTM[ii][jj] == ((Knote) (dc.Dis.Gr.Knoten.elementAt(besteTM[0][jj] - 1))).Nachfrage)
                                            zuKunden[sozv][besteTM[0][jj] - 1] = -1;
                                        else
                                            zuKunden[sozv][besteTM[0][jj] - 1] = besteTM[ii][jj];
                                        if (Standorte[sozv][1] >= infinity & entf >= infinity)
                                            Standorte[sozv][1]++;
                                        else if (Standorte[sozv][1] >= infinity)
                                            continue;
                                        else if (entf >= infinity)
                                            Standorte[sozv][1] = infinity;
                                        else
                                            Standorte[sozv][1] += besteTM[ii][jj] * entf;
                                        mengen += besteTM[ii][jj];
                                    }
                                if (mengen == 0) System.out.println("PANIK! Das sollte es beim Drop nie geben!! WAAAA!");
                                break;
                            }
                        }
                    } else
                        for (kunu = 1; kunu < m + 1; kunu++) {
                            // Uncapacitated: gather the customers assigned to this column and sum
                            // their costs with the same saturation rule as above.
                            if ((int) mat[kunu][n + 1] == stel) {
                                zuKunden[sozv][zv2] = (int) mat[kunu][0];
                                zv2++;
                                if ((int) Standorte[sozv][1] >= infinity & (int) mat[kunu][stel] >= infinity)
                                    Standorte[sozv][1]++;
                                else if ((int) Standorte[sozv][1] >= infinity)
                                    continue;
                                else if ((int) mat[kunu][stel] >= infinity)
                                    Standorte[sozv][1] = infinity;
                                else
                                    Standorte[sozv][1] += mat[kunu][stel];
                            }
                        }
                    sozv++;
                    if (ag) boss.af.merk("  " + Math.round(mat[0][stel]));
                }
            }
            if (ag) boss.af.merkln("");
        } else {
            // A zero-length result tells ausgabeSOV to show the too-few-inputs text.
            Standorte = new float[0][0];
            if (ag)
                if (boss.sprache == 0)
                    if (kapaz)
                        boss.af.merkln("Nicht genügend Kunden bzw. potenzielle Standorte oder Gesamtangebot < Gesamtnachfrage.");
                    else
                        boss.af.merkln("Nicht genügend Kunden oder potenzielle Standorte.");
                else if (kapaz)
                    boss.af.merkln("Not enough (demand) nodes or potential depots or total supply < total demand..");
                else
                    boss.af.merkln("Not enough (demand) nodes or potential depots.");


        }
        if (ag) {
            if (boss.sprache == 0)
                if (dc.status == 99)
                    boss.af.merkln("\n - Ende (Drop-Algorithmus) -");
                else
                    boss.af.merkln("\n - Ende (kapazitierter Drop-Algorithmus) -");
            else if (dc.status == 99)
                boss.af.merkln("\n - End (Drop-algorithm) -");
            else
                boss.af.merkln("\n - End (capacitated Drop-algorithm) -");
            boss.af.print();
        }
    }
}
