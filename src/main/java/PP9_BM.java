/*
 * Plans lot sizes for every node of a directed graph of stages against an end-demand row per
 * period, and compares a coordinated plan with isolated per-node plans, also at a meta level where
 * each node stands for a whole firm with its own graph. nimmGraph must run first: it loads a graph
 * and fills the shared fields Vorg, Nach, stufe, e and n. rechneBM reads those fields and works
 * from the last level back to level 1, building each node's lots from its successor's lots with
 * one of the gib* planners and pricing them in gibKosten. A lot costs a fixed charge (Ko1) each
 * time one is placed, plus a charge (Ko2) per unit of stock held per period. durchtester reruns
 * rechneBM while stepping the depot's Ko1, and rechneMetaBM folds firms into single charges before
 * running rechneBM in meta mode and then optTester, which enumerates run patterns from gibMögl per
 * firm. The flags log, start and meta, together with mF, decide which result matrices are filled
 * and what is printed.
 */
import java.awt.Point;
import java.util.Arrays;
import java.util.Vector;

public class PP9_BM extends InsPanel {
    
    /**
     * Supplies the graph list (DModul.Graphen), the current graph (DModul.Gr), the end-demand row
     * aktmatrix[0] and the helpers kopie and schreibMat used below.
     */
    Toolbox boss;
    /**
     * kns is the node count of the loaded graph and n its highest level. kan is a 1-based node
     * number that stays 0 until durchtester sets it, and Rwa holds that node's original Ko1. T is
     * the last period whose end demand is positive.
     */
    int kns, kan, Rwa, T, n;
    /**
     * With 2, dominance between two patterns is checked by comparing running sums directly; any
     * other value uses the halving walk, and 4 also builds the NfVg5 and NfVg10 tables.
     */
    int TESTMOD = 2;
    final int inf = 1000000000;
    /**
     * BMKo and isKo hold per-node costs at index node+1 and the total at index 0, for the
     * coordinated and the isolated pass respectively.
     */
    double[] BMKo, isKo;
    /**
     * waKo is the depot node's cost for its current plan, priced with Rwa instead of the stepped
     * Ko1; komin and komax start at 0 and track the range of the values stored in Kosten.
     */
    double waKo, komin, komax;
    Graph2 Gr;
    /**
     * log fills the BMgTamat/isgTamat matrices and prints, start fills BMoTamat/isoTamat when log
     * is off, and meta makes rechneBM store rounded costs in column 0 and copy the matrices to
     * metaBM and isolBM.
     */
    boolean log = true, start = false, meta = false;
    /**
     * Kosten receives one row {Rg, zahl[kan], waKo} per durchtester step; MR holds the run
     * patterns from gibMögl, indexed by the values in amo and LiMo.
     */
    Vector Kosten, MR;
    /**
     * Vorg[i] and Nach[i] list 0-based predecessor and successor indices of node i, built from the
     * edge list.
     */
    Vector[] Vorg,Nach;
    /**
     * stufe is 1 for source nodes, one above the highest predecessor level otherwise, and 0 for a
     * node that never got a level; Quellen counts source nodes in each firm's graph.
     */
    int[] stufe, Quellen;
    BMWin Win;
    double[] BMKo_o, e, isKo_o, zahl_o;
    /**
     * In every matrix row 0 holds the end demand and row node+1 that node's lots per period. The
     * logged copies have T+3 columns: column 0 holds the successor index, column T+1 the policy
     * code (or rounded cost in meta mode), and column T+2 the cost in tenths.
     */
    int[][] isoTamat, isgTamat, BMoTamat, BMgTamat, metaBM, isolBM;
    /**
     * NfVg[a][b] tells whether pattern b can feed a node following pattern a; NfVg5 and NfVg10 are
     * the same tables for 5 and 10 periods.
     */
    boolean[][] NfVg5, NfVg10, NfVg;
    /**
     * FGK[o] holds (receiving firm, node in that firm's graph) for the link leaving firm o, as set
     * in metaGraphTester.
     */
    Point[] FGK;
    /**
     * Index of the firm optTester is working on; -1 means none, and any value of 0 or more makes
     * gibKosten switch log on.
     */
    int mF = -1;
    /**
     * LiMo[o] is the index in MR of the pattern matching firm o's meta plan; the last firm's entry
     * is forced to the last pattern.
     */
    int[] LiMo;
    
    /**
     * Passes four zeros to the InsPanel constructor and keeps the Toolbox for all later lookups.
     */
    PP9_BM(Toolbox fixedCost) {
        super(0, 0, 0, 0);
        boss = fixedCost;
    }
    
    /**
     * Rounds to one decimal and cuts the text after the first digit behind the point. For 3.14159,
     * Math.round(31.4159) is 31, and 0.1*31 becomes "3.1" after any trailing digits of the product
     * are removed.
     */
    String ku(double value) {
        String s = "" + 0.1*Math.round(value*10);
        int in = s.indexOf(".");
        in = Math.min(in, s.length()-2);
        s = s.substring(0,in+2);
        return s;
    }
    
    /**
     * Pads with leading spaces until the point sits at index 5, so values with up to five integer
     * digits line up; "3.1" becomes four spaces followed by "3.1".
     */
    String kus(double value) {
        String s = ku(value);
        while (s.indexOf(".") < 5) s = " "+s;
        return s;
    }
    
    /**
     * Gives a cost in tenths as an int so it fits the int result matrices; 12.34 becomes 123.
     */
    int kui(double demand) {
        int i = (int)Math.round(demand*10);
        return i;
    }

    /**
     * Measures how node kan's share of the saving from coordination moves as its Ko1 changes. It
     * does this by comparing each step against a baseline run made with the node's original Ko1.
     */
    void durchtester() {  //Variation der Rüstkosten des Depotknotens
        // With log off, rechneBM recomputes only e and keeps the levels built by nimmGraph here,
        // and the baseline run fills the BMoTamat and isoTamat matrices.
        log = false;
        boolean elog =false;
        nimmGraph("");
        kan = Gr.Depot;
        Kosten = new Vector(3,1);
        double[] bipu = new double[3];
        // These arrays keep the baseline for every node.
        BMKo_o = new double[kns+1];
        isKo_o = new double[kns+1];
        zahl_o= new double[kns+1];
        // start is on only for this first run, so the o matrices keep the baseline while the
        // stepped runs below leave them alone.
        start = true;
        rechneBM();
        start = false;
        // kan is 1-based, hence the -1; Rwa keeps the original Ko1 so that each run's waKo prices
        // the plan with it.
        int R = ((Knote)Gr.Knoten.elementAt(kan-1)).Ko1;
        Rwa = R;
        if (elog) {
	        System.out.print("R="+R+": BM-Ko(o)="+BMKo[1]+"+"+BMKo[2]+"+"+BMKo[3]+"="+BMKo[0]+"\n");
	        System.out.print("R="+R+": is-Ko(o)="+isKo[1]+"+"+isKo[2]+"+"+isKo[3]+"="+isKo[0]+"\n");
        }
        System.arraycopy(BMKo, 0, BMKo_o, 0, kns+1);
        System.arraycopy(isKo, 0, isKo_o, 0, kns+1);
        // Total saving of the coordinated plan over the isolated plans; each node's entry in
        // zahl_o is its own difference minus an equal share of that total.
        double einsp = BMKo[0] - isKo[0];
        komin = 0;
        komax = 0;
        if (elog) System.out.print("Einsp="+einsp+" -> "+ku(einsp/kns)+" pro Knoten"+"\n");
        for (int i1 = 1; i1 <= kns; i1++) {
            zahl_o[i1] = (BMKo[i1] - isKo[i1]) - einsp/kns;
        }
        if (elog) System.out.print("Einza:   "+ku(zahl_o[1])+"/"+
                                               ku(zahl_o[2])+"/"+
                                               ku(zahl_o[3])+"\n"+"\n");
        double[] zahl = new double[kns+1];
        // Steps Ko1 from 10 to twice the original value in steps of 2; with R = 20 that is 16
        // runs, and with R below 5 there are none.
        for (int Rg = 10; Rg <= 2*R; Rg = Rg + 2) {
            ((Knote)Gr.Knoten.elementAt(kan-1)).Ko1 = Rg;
            rechneBM();
            if (elog) {
	            System.out.print("\n\nR°="+Rg+": BM-Ko="+BMKo[1]+"+"+BMKo[2]+"+"+BMKo[3]+"="+BMKo[0]+"\n");
	            System.out.print("R°="+Rg+": is-Ko="+isKo[1]+"+"+isKo[2]+"+"+isKo[3]+"="+isKo[0]+"\n");
            }
            einsp = BMKo[0] - isKo[0];
            if (elog) System.out.print("Einsp="+einsp+" -> "+ku(einsp/kns)+" pro Knoten"+"\n");
            zahl = new double[kns+1];
            for (int i1 = 1; i1 <= kns; i1++) {
                zahl[i1] = (BMKo[i1] - isKo[i1]) - einsp/kns;
            }
            if (elog) {
	            System.out.print("Einza:   "+ku(zahl[1])+"/"+
	                                           ku(zahl[2])+"/"+
	                                           ku(zahl[3])+"\n");
	            System.out.print("=delta(o): "+ku(zahl[1]-zahl_o[1])+"/"+
	                                           ku(zahl[2]-zahl_o[2])+"/"+
	                                           ku(zahl[3]-zahl_o[3])+"\n");
            }
            // bipu is reused on every step, so klon stores a separate copy in Kosten.
            bipu[0] = Rg;
            bipu[1] = zahl[kan];
            komin = Math.min(komin, zahl[kan]);
            komax = Math.max(komax, zahl[kan]);
            bipu[2] = waKo;
            komax = Math.max(komax, waKo);
            Kosten.add(klon(bipu));
            // Change in the node's allocated figure against the baseline, minus the extra cost of
            // its plan against its baseline cost, both priced with the original Ko1.
            double cx= (zahl[kan] - zahl_o[kan]) - (waKo - BMKo_o[kan]);
            if (elog) {
	            System.out.println("WaKo="+waKo+" -> "+(waKo - BMKo_o[kan])+
	                                " zusätzliche Prod.Ko -> delta="+ku(cx)+"\n");
	            if (cx>0)  System.out.println("------------KLEINA\n");
            }
        }
        ((Knote)Gr.Knoten.elementAt(kan-1)).Ko1 = R;
        // Creates the window once and shows the same instance on every later call.
        if (Win==null)  Win = new BMWin(this);
        Win.setVisible(true);
    }
    
    /**
     * With a non-empty name, the first graph with that name in the list is used; otherwise the
     * current graph is used. After sorting the graph, the method rebuilds every per-node field
     * that rechneBM and rechneMetaBM read.
     */
    void nimmGraph(String s) {
        System.out.print("\nnimmGraph("+s+") - kns=");
        if (s.length()!=0) {
            Gr = null;
            int gs = boss.DModul.Graphen.size();
            for (int i = 0; i < gs; i++) {
                Graph2 GG = (Graph2)boss.DModul.Graphen.elementAt(i);
                if (GG.name.equals(s)) {
                    Gr=GG;
                    break;
                }
            }
            if (Gr==null)  System.out.println("Keinen Graph mit diesem Namen gefunden!");
        }
        else  Gr = boss.DModul.Gr;
        // sort only shows a message window when the graph is undirected or has a cycle; the steps
        // below run either way.
        sort(Gr);
        kns = Gr.Knoten.size();
        System.out.print(""+kns+"\n");
        Vorg = new Vector[kns];
        Nach = new Vector[kns];
        for (int i = 0; i < kns; i++) {
            Vorg[i] = gibV(i,Gr);
            Nach[i] = gibN(i,Gr);
        }
        stufe = new int[kns];
        e = new double[kns];
        n = 0;
        int cnt = 0;
        for (int i = 0; i < kns; i++) {    //setze Stufe 1 für alle Quellknoten
            // Level 1 nodes keep their full Ko2 as e. For the others, e is Ko2 minus the Ko2 of
            // all direct predecessors: Ko2 5 with predecessors 2 and 1 gives e = 2. A node's level
            // is one above its highest predecessor level. A graph of sources alone gives n = 1.
            if (Vorg[i].size()==0) {
                stufe[i]=1;
                n = Math.max(n,1);
                cnt++;
                // A source node's e is its own Ko2, with nothing to subtract.
                e[i]=((Knote)Gr.Knoten.elementAt(i)).Ko2;
            }
        }
        // Sweeps repeat until every node has a level. A node whose predecessors are not all placed
        // is retried on the next sweep, with e[i] reset first. A node on a cycle never gets a
        // level, so the sweeps stop once one of them places no further node.
        int vorher;
        do {
            vorher = cnt;
            for (int i = 0; i < kns; i++) {
                if (stufe[i]==0) {    // alle anderen Knoten
                    e[i]=((Knote)Gr.Knoten.elementAt(i)).Ko2;
                    int maxvs = 0;
                    int vs = Vorg[i].size();
                    for (int i2 = 0; i2 < vs; i2++) {
                        int vo = ((Integer)Vorg[i].elementAt(i2)).intValue();
                        if (stufe[vo]==0)  break;    //Vorgänger hat noch keine Stufe
                        maxvs=Math.max(maxvs,stufe[vo]);
                        e[i]-=((Knote)Gr.Knoten.elementAt(vo)).Ko2;
                        if (i2+1 == vs) {    //alle Vorg d.Knoten haben Stufe, letzter Durchlauf
                            stufe[i]=maxvs+1;
                            cnt++;
                            // A zero difference is stored as 0.001. If e[na] were 0, rechneBM's
                            // wua would be 0 and give f = 0, and a later Rs/f division would fail;
                            // 0.001 gives f = 1.
                            if (e[i]==0)  e[i] = .001;
                            n = Math.max(n,stufe[i]);
                            break;
                        }
                    }
                }
            }
        } while (cnt < kns && cnt > vorher);
    }
    
    /**
     * Recomputes e the same way nimmGraph does but leaves stufe alone, using -1e9 to mark a node
     * not yet done. rechneBM calls it when the graph is already loaded.
     */
    void belegeE() {
        e = new double[kns];
        Arrays.fill(e,-1e9);
        int cnt = 0;
        for (int i = 0; i < kns; i++) {    //Quellknoten
            if (Vorg[i].size()==0) {
                cnt++;
                e[i]=((Knote)Gr.Knoten.elementAt(i)).Ko2;
            }
        }
        int vorher;
        do {
            vorher = cnt;
            // A node counts as done once its e no longer holds the marker. When every predecessor
            // sits at a lower index than its successor, one sweep settles all nodes.
            for (int i = 0; i < kns; i++) {
                if (e[i]==-1e9) {    // alle anderen Knoten
                    e[i]=((Knote)Gr.Knoten.elementAt(i)).Ko2;
                    int maxvs = 0;
                    int vs = Vorg[i].size();
                    for (int i2 = 0; i2 < vs; i2++) {
                        int vo = ((Integer)Vorg[i].elementAt(i2)).intValue();
                        if (e[vo]==-1e9)  break;    //Vorgänger noch nicht belegt
                        e[i]-=((Knote)Gr.Knoten.elementAt(vo)).Ko2;
                        if (i2+1 == vs) {    //alle Vorg d.Knoten belegt, letzter Durchlauf
                            cnt++;
                            if (e[i]==0)  e[i] = .001;
                            break;
                        }
                    }
                }
            }
        } while (cnt < kns && cnt > vorher);
    }
    
    /**
     * Builds two full plans for the loaded graph and stores their costs in BMKo and isKo. The
     * coordinated pass uses the node policies in field a with the folded charges Rs/es, and the
     * isolated pass uses field b with each node's own Ko1/Ko2.
     */
    void rechneBM() {
        // Only a logged call on an empty Gr loads the graph; every other call expects nimmGraph to
        // have filled stufe, Vorg and Nach before.
        if (log & Gr==null)  nimmGraph("");
        else  belegeE();
        double[] Rs = new double[kns];
        double[] es = new double[kns];
        int[] f = new int[kns];
        // Walks levels 1 to n, so each predecessor's Rs, es and f are done before its successor
        // reads them.
        for (int i = 1; i <= n; i++) {
            for (int i2 = 0; i2 < kns; i2++) {
                if (stufe[i2]==i) {
                    int R = ((Knote)Gr.Knoten.elementAt(i2)).Ko1;
                    Rs[i2] = R;
                    es[i2] = e[i2];
                    // Every node below the last level needs exactly one successor, because the
                    // multiplier f ties a node to a single successor; otherwise the whole
                    // calculation stops.
                    if ((Nach[i2].size() != 1) & (stufe[i2] != n)) {
                        System.out.println("Graph schief!");
                        return;
                    }
                    if (i != 1) {
                        int vs = Vorg[i2].size();
                        for (int i3 = 0; i3 < vs; i3++) {
                            int vo = ((Integer)Vorg[i2].elementAt(i3)).intValue();
                            // Spreads each predecessor's folded fixed charge over its f and
                            // multiplies its folded holding charge by f: Rs[vo] = 100 with f[vo] =
                            // 2 adds 50, and es[vo] = 1.5 with f[vo] = 2 adds 3.
                            Rs[i2] += Rs[vo]/f[vo];
                            es[i2] += es[vo]*f[vo];
                        }
                    }
                    if (i < n) {
                        int na = ((Integer)Nach[i2].elementAt(0)).intValue();
                        int Rn = ((Knote)Gr.Knoten.elementAt(na)).Ko1;
                        // f is the smallest integer k at or above floor(sqrt(wua)) with k(k+1) ≥
                        // wua. For wua = 7, sqrt gives 2, 2·3 = 6 < 7 raises it to 3, and 3·4 = 12
                        // stops; wua = 5 keeps 2.
                        double wua = Rs[i2]*e[na]/(Rn*es[i2]);
                        f[i2] = (int)Math.sqrt(wua);
                        while (f[i2]*(f[i2]+1) < wua)  f[i2]+=1;
                        System.out.print("-M2: f["+(i2+1)+"]="+f[i2]+"\n");
                    }
                }
            }
        }
        // Drops trailing periods with no positive demand: for a row [_, 5, 8, 0, 0], T starts at 4
        // and ends at 2.
        T = boss.BModul.varyingDemandPanel.aktmatrix[0].length-1;
        for (int i8 = T; i8 > 0; i8--) {     // entferne 0er-Ende
            if (boss.BModul.varyingDemandPanel.aktmatrix[0][i8] <= 0)  T--;
            else  break;
        }
        // matBM holds the planning state for both passes; column 0 holds the policy code before
        // planning and is restored after it, since each planner returns a fresh row with 0 there.
        int[][] matBM = new int[kns+1][T+1];
        if (log) {
            BMgTamat = new int[kns+1][T+3];
            isgTamat = new int[kns+1][T+3];
        }
        if (start) {
            BMoTamat = new int[kns+1][T+3];
            isoTamat = new int[kns+1][T+3];
        }
        for (int i = 1; i <= T; i ++) {
            matBM[0][i] = boss.BModul.varyingDemandPanel.aktmatrix[0][i];
            if (log) BMgTamat[0][i] = matBM[0][i];
            if (log) isgTamat[0][i] = matBM[0][i];
            if (start) BMoTamat[0][i] = matBM[0][i];
            if (start) isoTamat[0][i] = matBM[0][i];
        }
        for (int i8 = 0; i8 < kns; i8 ++) {
            matBM[i8+1][0] = ((Knote)Gr.Knoten.elementAt(i8)).a;
            // Any code outside 1..5 stops the run before any cost arrays are rebuilt.
            if (matBM[i8+1][0] < 1 | matBM[i8+1][0] > 5) {
                System.out.println("ERROR - Politik falsch: Knoten "+(i8+1));
                return;
            }
        }
        double kos = 0;
        BMKo = new double[kns+1];
        isKo = new double[kns+1];
        // Runs from level n back to 1 because a node's demand is its successor's lot row, which
        // must already be planned; nodes on level n are planned against the end demand in row 0.
        for (int i = n; i > 0; i--) {
            for (int i2 = 0; i2 < kns; i2++) {
                if (stufe[i2]==i) {
                    int[] br = matBM[0];
                    if (i != n) {
					    int na = ((Integer)Nach[i2].elementAt(0)).intValue();
                        br = matBM[na+1];
                    }
                    if (matBM[i2+1][0] == 1) {
                        if (log) System.out.print("Kn"+(i2+1)+": WW"+"\n");
                        matBM[i2+1] = gibWW(br, Rs[i2], es[i2], true);
                        matBM[i2+1][0]=1;
                    } else if (matBM[i2+1][0] == 2) {
                        if (log) System.out.print("Kn"+(i2+1)+": GWL"+"\n");
                        matBM[i2+1] = gibGWL(br, Rs[i2], es[i2], true);
                        matBM[i2+1][0]=2;
                    } else if (matBM[i2+1][0] == 3) {
                        if (log) System.out.print("Kn"+(i2+1)+": SM"+"\n");
                        matBM[i2+1] = gibSM(br, Rs[i2], es[i2], true);
                        matBM[i2+1][0]=3;
                    } else if (matBM[i2+1][0] == 4) {
                        if (log) System.out.print("Kn"+(i2+1)+": PPV"+"\n");
                        matBM[i2+1] = gibPPV(br, Rs[i2], es[i2], true);
                        matBM[i2+1][0]=4;
                    } else if (matBM[i2+1][0] == 5) {
                        if (log) System.out.print("Kn"+(i2+1)+": Groff"+"\n");
                        matBM[i2+1] = gibGroff(br, Rs[i2], es[i2], true);
                        matBM[i2+1][0]=5;
                    }
                    int R = ((Knote)Gr.Knoten.elementAt(i2)).Ko1;
                    int c = ((Knote)Gr.Knoten.elementAt(i2)).Ko2;
                    // The plan comes from the folded Rs/es, but its cost is priced with the node's
                    // own Ko1 and Ko2, so BMKo and isKo share one scale.
                    double ko = gibKosten(br, matBM[i2+1], R, c);
                    if (log) System.out.print("BM: Kosten Knoten "+(i2+1)+": "+ko+"\n");
                    BMKo[i2+1] = ko;
                    // In meta mode column 0 then holds the rounded cost, and the logged matrices
                    // pick that up in column T+1.
                    if (meta)  matBM[i2+1][0] = (int)Math.round(ko);
                    // kan is 0 unless durchtester set it, and node numbers start at 1, so waKo
                    // changes only in durchtester runs. log is switched off around this call and
                    // restored afterwards.
                    if (i2+1 == kan) {
                        boolean lg = log;
                        log = false;
                        waKo = gibKosten(br, matBM[i2+1], Rwa, c);
                        log = lg;
                    }
                    kos += ko;
                    // start writes the o matrices only when log is off; with both on, only the g
                    // matrices are filled.
                    if (log) {
                        if (Nach[i2].size()>0)  BMgTamat[i2+1][0] = ((Integer)Nach[i2].elementAt(0)).intValue();
                        for (int t =1; t <= T; t++)  BMgTamat[i2+1][t] = matBM[i2+1][t];
                        BMgTamat[i2+1][T+1] = matBM[i2+1][0];
                        BMgTamat[i2+1][T+2] = kui(ko);
                    }
                    else if (start) {
                        if (Nach[i2].size()>0)  BMoTamat[i2+1][0] = ((Integer)Nach[i2].elementAt(0)).intValue();
                        for (int t =1; t <= T; t++)  BMoTamat[i2+1][t] = matBM[i2+1][t];
                        BMoTamat[i2+1][T+1] = matBM[i2+1][0];
                        BMoTamat[i2+1][T+2] = kui(ko);
                    }
                }
            }
        }
        if (log) System.out.print("--BM: Gesamtkosten: "+kos+"\n");
        BMKo[0] = kos;
        // The copy keeps row 0 with the total cost in cell [0][0], which rechneMetaBM compares
        // against isolBM.
        if (meta) {
            matBM[0][0] = (int)Math.round(kos);
            metaBM = boss.kopie(matBM);
        }
        
        if (log) System.out.print("\nisoliert:"+"\n");
        for (int i8 = 0; i8 < kns; i8++) {    //rechne isoliert
            // The second pass reads its policy from field b and overwrites column 0 of the rows
            // left by the coordinated pass.
            matBM[i8+1][0] = ((Knote)Gr.Knoten.elementAt(i8)).b;
            if (matBM[i8+1][0] < 1 | matBM[i8+1][0] > 5) {
                System.out.println("ERROR - Politik falsch: Knoten "+(i8+1));
                return;
            }
        }
        kos = 0;
        for (int i = n; i > 0; i--) {
            for (int i2 = 0; i2 < kns; i2++) {
                if (stufe[i2]==i) {
                    int[] br = matBM[0];
                    if (i != n) {
                        int na = ((Integer)Nach[i2].elementAt(0)).intValue();
                        br = matBM[na+1];
                    }
                    int R = ((Knote)Gr.Knoten.elementAt(i2)).Ko1;
                    int c = ((Knote)Gr.Knoten.elementAt(i2)).Ko2;
                    if (matBM[i2+1][0] == 1) {
                        if (log) System.out.print("Kn"+(i2+1)+": WW"+"\n");
                        // The isolated pass plans with the node's own R and c, without the f-based
                        // folding.
                        matBM[i2+1] = gibWW(br, R, c, true);
                        matBM[i2+1][0]=1;
                    } else if (matBM[i2+1][0] == 2) {
                        if (log) System.out.print("Kn"+(i2+1)+": GWL"+"\n");
                        matBM[i2+1] = gibGWL(br, R, c, true);
                        matBM[i2+1][0]=2;
                    } else if (matBM[i2+1][0] == 3) {
                        if (log) System.out.print("Kn"+(i2+1)+": SM"+"\n");
                        // Only here is the average-cost planner called with gnv false, so a tie in
                        // average cost starts a new lot.
                        matBM[i2+1] = gibSM(br, R, c, false);
                        matBM[i2+1][0]=3;
                    } else if (matBM[i2+1][0] == 4) {
                        if (log) System.out.print("Kn"+(i2+1)+": PPV"+"\n");
                        matBM[i2+1] = gibPPV(br, R, c, true);
                        matBM[i2+1][0]=4;
                    } else if (matBM[i2+1][0] == 5) {
                        if (log) System.out.print("Kn"+(i2+1)+": Groff"+"\n");
                        matBM[i2+1] = gibGroff(br, R, c, true);
                        matBM[i2+1][0]=5;
                    }
                    double ko = gibKosten(br, matBM[i2+1], R, c);
                    if (log) System.out.print("is: Kosten Knoten "+(i2+1)+": "+ko+"\n");
                    isKo[i2+1] = ko;
                    kos += ko;
                    // isolBM is refreshed after every node, so after the last node it holds the
                    // complete isolated matrix with the total at [0][0].
                    if (meta) {
                        matBM[i2+1][0] = (int)Math.round(ko);
                        matBM[0][0] = (int)Math.round(kos);
                        isolBM = boss.kopie(matBM);
                    }
                    if (log) {
                        if (Nach[i2].size()>0)  isgTamat[i2+1][0] = ((Integer)Nach[i2].elementAt(0)).intValue();
                        for (int t =1; t <= T; t++)  isgTamat[i2+1][t] = matBM[i2+1][t];
                        isgTamat[i2+1][T+1] = matBM[i2+1][0];
                        isgTamat[i2+1][T+2] = kui(ko);
                    }
                    else if (start) {
                        if (Nach[i2].size()>0)  isoTamat[i2+1][0] = ((Integer)Nach[i2].elementAt(0)).intValue();
                        for (int t =1; t <= T; t++)  isoTamat[i2+1][t] = matBM[i2+1][t];
                        isoTamat[i2+1][T+1] = matBM[i2+1][0];
                        isoTamat[i2+1][T+2] = kui(ko);
                    }
                }
            }
        }
        if (log) System.out.print("--is: Gesamtkosten: "+kos+"\n");
        isKo[0] = kos;
        // zahl_o exists only after durchtester has run, so this comparison with the baseline
        // prints only after that.
        if (log & zahl_o!=null) {
	        double[] zahl = new double[kns+1];
	        for (int i1 = 1; i1 <= kns; i1++) {
	            zahl[i1] = (BMKo[i1] - isKo[i1]) - (BMKo[0] - isKo[0])/kns;
	        }
	        System.out.print("Einza:   "+ku(zahl[1])+"/"+
	                                       ku(zahl[2])+"/"+
	                                       ku(zahl[3])+"\n");
	        System.out.print("=delta(o): "+ku(zahl[1]-zahl_o[1])+"/"+
	                                       ku(zahl[2]-zahl_o[2])+"/"+
	                                       ku(zahl[3]-zahl_o[3])+"\n");
	        double cx= (zahl[kan] - zahl_o[kan]) - (waKo - BMKo_o[kan]);
	        System.out.println("WaKo="+waKo+" -> "+(waKo - BMKo_o[kan])+
	                                " zusätzliche Prod.Ko -> delta="+ku(cx)+"\n");
        }
    }
    
    /**
     * Finds the cheapest plan as a shortest path over period boundaries 1..PA, where an arc a→b is
     * one lot placed in period a covering periods a to b-1. It then walks back from PA to write
     * the lot quantities.
     */
    int[] gibWW(int[] bedarf, double R, double c, boolean gnv) {
        int[] lose = new int[bedarf.length];
        int abk = 1;
        int PA = bedarf.length;
        // pm[a][b] is the fixed charge plus c times each later demand weighted by how many periods
        // it is held. For demand 10, 0, 20 with R = 50 and c = 1, pm[1][4] = 50 + 20·2 = 90.
        double[][] pm = new double[PA+1][PA+1];
        for (int i1 = 1; i1 < PA+1 ; i1++) {
            abk+=1;
            for (int i2 = abk; i2 < PA+1; i2++) {
                int sum = 0;
                for (int i3 = i1+1; i3 < i2 ; i3++)  sum+=bedarf[i3]*(i3-i1);
                // A run with no demand at its start and none later costs nothing, since no lot is
                // needed; for the demand above, pm[2][3] = 0.
                if (sum != 0 | bedarf[i1] != 0)  pm[i1][i2] = R + c*sum;
                else  pm[i1][i2] = 0;
            }
        }
        // entf[i][1] is the cheapest cost to reach boundary i from boundary 1 and entf[i][0] the
        // boundary it came from; the strict < keeps the earliest of equal costs. For the demand
        // above, entf[4] = 90, coming from boundary 1.
        double[][] entf = new double[PA+1][2];
        for (int i4 = 2; i4 < PA+1; i4++) {
            entf[i4][1] = 1e9;
            for (int i5 = 1; i5 < i4; i5++) {
                double xc = entf[i5][1]+pm[i5][i4];
                if (xc < entf[i4][1])  {entf[i4][1] = xc; entf[i4][0] = i5;}
            }
        }
        // Each run back from the end sums its demand into one lot; here the run over periods 1..3
        // gives a lot of 30 in period 1.
        int ziel = PA;
        do {   // Rückverfolgung optimaler Reihenfolge
            int sum=0;
            for (int i7 = (int)entf[ziel][0]; i7 < ziel; i7++) {
                sum += bedarf[i7];
                lose[i7] = 0;
            }
            int az = ziel;
            ziel = (int)entf[ziel][0];
            // If a run starts in a period without demand, its lot moves to the first later period
            // in the run that has demand: a run over periods 2..3 with demands 0 and 20 puts the
            // lot of 20 in period 3.
            if (sum>0) {
                if (bedarf[ziel]>0)  lose[ziel]=sum;
                else {    //statt Nullperiode die nächste Periode mit Bedarf
                    int akp=ziel;
                    if (akp<(az-1))
                        do {akp++;}
                        while (akp+1 != bedarf.length && (bedarf[akp]==0 & akp<(az-1)));
                    lose[akp]=sum;
                }
            }
        } while (ziel > 1);
        return lose;
    }
    
    int[] gibGWL(int[] bedarf, double R, double c, boolean gnv) {
        int[] lose = new int[bedarf.length];
        System.out.println("NOCH NICHT IMPLEMENTIERT!!");
        return lose;
    }
    
    /**
     * Grows each lot period by period while the cost per covered period, (R + c·held)/periods,
     * does not rise, and starts a new lot at the first period where it would rise.
     */
    int[] gibSM(int[] bedarf, double R, double c, boolean gnv) {
        int[] lose = new int[bedarf.length];
        int lastPos = 0;
        int e=0;
        // e becomes the first period with positive demand, or 1 when the row has no demand, in
        // which case every lot stays 0.
        for (int i8 = 1; i8 < bedarf.length; i8++) {
            if (bedarf[i8]>0) {lastPos = i8; if (e==0) e = i8;}
        }
        e = Math.max(1,e);
        int sub = 0, süb = 0;
        int t=e;
        double dkn = 0, dka = 1e9;
        // With no demand in period 1, dka = 0 makes the first check fail. That check writes a zero
        // lot and restarts at the same period with dka = R, the state an accepted first period
        // would also reach.
        if (bedarf[1]==0)  dka = 0;
        for (int g3 = 1; g3 < bedarf.length; g3++ ) {
            lose[g3] = 0;
            if (g3 >= e) {
                sub+=bedarf[g3];
                süb+=bedarf[g3]*(g3-t);
                if (sub !=0) {
                    // Demand 10, 10, 10 with R = 30 and c = 1 gives averages 30, then 40/2 = 20,
                    // then 60/3 = 20; with gnv true the tie is accepted and one lot of 30 is
                    // placed in period 1.
                    dkn = (R + (c*süb))/(g3-t+1);
                    boolean ok=true;
                    if (dkn>dka)  ok=false;
                    // With gnv false the tie above closes the lot instead: 20 goes to period 1 and
                    // a new lot of 10 starts in period 3.
                    if (!gnv)
                        if (dkn==dka)  ok=false;
                    if (ok)  dka = dkn;
                    else {
                        sub-=bedarf[g3];
                        lose[t] = sub;
                        sub = bedarf[g3];
                        süb = 0;
                        // A new one-period lot has nothing held, so its average cost is R, which
                        // becomes the next comparison value.
                        dka = R;
                        t = g3;
                    }
                    // The final period always writes the open lot, so the total demand from e
                    // onward is placed.
                    if (g3 == bedarf.length - 1)  lose[t] = sub;
                }
            }
        }
        return lose;
    }
    
    /**
     * Extends each lot while the holding cost it builds up, c times the held units weighted by
     * periods, stays at or below R. Crossing R closes the lot and starts a new one at the current
     * period; with gnv false, reaching R exactly also closes it.
     */
    int[] gibPPV(int[] bedarf, double R, double c, boolean gnv) {
        int[] lose = new int[bedarf.length];
        int lastPos = 0;
        int e=0;
        for (int i8 = 1; i8 < bedarf.length; i8++) {
            if (bedarf[i8]>0) {lastPos = i8; if (e==0) e = i8;}
        }
        e = Math.max(1,e);
        int sub = 0, süb = 0;
        int t=e;
        for (int g2 = 1; g2 < bedarf.length; g2++ ) {
            lose[g2] = 0;
            if (g2>=e ) {
                sub+=bedarf[g2];
                süb+=bedarf[g2]*(g2-t);
                if (sub !=0) {
                    boolean ok=true;
                    // Demand 10, 10, 10 with R = 15 and c = 1: held cost 0, then 10, then 10 + 20
                    // = 30 > 15, so periods 1 and 2 form a lot of 20 and period 3 starts a lot of
                    // 10.
                    if (R < c*süb)  ok=false;
                    if (!gnv)    if (R == c*süb)  ok=false;
                    if (!ok) {
                        // A lot whose start period has no demand moves forward to the first period
                        // with demand, stopping at the last index.
                        if(bedarf[t]==0)
                           do {t++;}
                        while (t+1 != bedarf.length && bedarf[t]==0);
                        // The current period's demand is taken out because it opens the next lot.
                        lose[t] = sub - bedarf[g2];
                        sub = bedarf[g2];
                        süb = 0;
                        t = g2;
                    }
                    if (g2 == bedarf.length - 1) {
                        if(bedarf[t]==0)
                           do {t++;}
                        while (t+1 != bedarf.length && bedarf[t]==0);
                        lose[t] = sub;
                    }
                }
            }
        }
        return lose;
    }
    
    int[] gibGroff(int[] bedarf, double R, double c, boolean gnv){
        int[] lose = new int[bedarf.length];
        System.out.println("NOCH NICHT IMPLEMENTIERT!!");
        return lose;
    }
    
    /**
     * Adds R for every period with a positive lot and c times the stock left at the end of every
     * period. For demand 10, 0, 20 with a lot of 30 in period 1 and R = 50, c = 1, stock is 20,
     * 20, 0 and the cost 90.
     */
    double gibKosten(int[] bedarfe, int[] lose, double R, double c) {
        // Once a firm is selected, this switches the shared log flag on and leaves it on, which
        // also changes what rechneBM fills and prints afterwards.
        if(mF >= 0)  log = true;
        if (log) {
            System.out.print("\n\n"+"B: ");
            for(int i = 1; i < bedarfe.length; i++)  System.out.print(" "+bedarfe[i]);
            System.out.print("   ; R = "+R+" ; c = "+c);
            System.out.print("\n"+"P: ");
            for(int i = 1; i < lose.length; i++)  System.out.print(" "+lose[i]);
        }
        double sum = 0;
        double alb = 0;
        int rv =0;
        for(int i = 1; i < lose.length; i++) {
            if (lose[i] > 0) {sum += R; rv++;}
            alb = alb + lose[i];
            alb = alb - bedarfe[i];
            // Negative stock means a shortage, and stock left over after the last period means the
            // lots exceed demand; both are only printed, and the sum is returned unchanged.
            if (alb<0)  System.out.println("FEHLMENGEN?!?! ALAAAAAAARM!!!!");
            sum+= c*alb;
        }
        if (log) System.out.println("   ("+rv+"x Rüsten a "+R+" = "+rv*R+" + LK="+(sum-rv*R)+")");
        if (alb > 0)  System.out.println("GEHT NICHT AUF?!?! ALAAAAAAARM!!!!");
        return sum;
    }
    
    /**
     * Field Art equal to 1 marks an undirected graph, which is refused; a directed graph is
     * checked with topSort. Either failure only shows a message window.
     */
    void sort(Graph2 graph) {
        if (graph.Art!=1) {    // 1 = 'ungerichtet'
            if (!graph.topSort(boss.DModul))
            { Meldung imp1 = new Meldung(boss, "Graph nicht zyklenfrei!");
            imp1.setVisible(true); }
        }
        else{ Meldung imp2 = new Meldung(boss, "Gerichteter Graph notwendig!");
            imp2.setVisible(true); }
    }

    /**
     * Collects, as 0-based indices, the sources of every edge whose 1-based target is this node;
     * an edge S=2, Z=5 makes index 1 a predecessor of index 4.
     */
    Vector gibV(int knnr, Graph2 graph) {
        Vector v = new Vector(3,1);
        Knote kn = (Knote)graph.Knoten.elementAt(knnr);
        int kas = graph.Kanten.size();
        for (int i=0; i<kas; i++) {
            Kante ka = (Kante)graph.Kanten.elementAt(i);
            if (ka.Z==knnr+1)
                v.add(new Integer(ka.S-1));
        }
        return v;
    }

    /**
     * Collects successors the same way from the edge sources, printing a warning when there is
     * more than one.
     */
    Vector gibN(int knnr, Graph2 graph) {
        Vector succ = new Vector(3,1);
        Knote kn = (Knote)graph.Knoten.elementAt(knnr);
        int kas = graph.Kanten.size();
        for (int i=0; i<kas; i++) {
            Kante ka = (Kante)graph.Kanten.elementAt(i);
            if (ka.S==knnr+1)
                succ.add(new Integer(ka.Z-1));
        }
        if (succ.size()>1)   System.out.println("!!!!!!!NICHT KONVERGIEREND!!!!!!!");
        return succ;
    }
    
    /**
     * Element-by-element copy, so later changes to the input array do not reach the stored copy.
     */
    double[] klon(double[] or) {
        int al = or.length;
        double[] ko = new double[al];
        for (int i = 0; i < al; i++) ko[i] = or[i];
        return ko;
    }
    
    /**
     * Tries combinations of one run pattern per node, like an odometer (amo[0] is the fastest
     * digit), and keeps the cheapest admissible plan in beq and its cost in beko. With lim, the
     * firm's end node must be fed by pattern bedarf, and every node fed by another firm must be
     * covered by LiMo of that firm.
     */
    void optTester(boolean lim, int bedarf) {
        // Calls dauer(0), dauer(1) and dauer(0) around the CHK output outside meta mode; dauer(1)
        // is called again once enumeration ends.
        if (!meta) {System.out.print("CHK"); boss.DModul.Ost2.DRM3.dauer(0);
	        boss.DModul.Ost2.DRM3.dauer(1); System.out.println("/CHK\n"); boss.DModul.Ost2.DRM3.dauer(0);}
        boolean ES = false;
        boolean el = false;
        el = true;
        double beko = 1e9;
        // In meta mode the caller has already loaded the firm's graph and filled MR, so both steps
        // are skipped here.
        if (!meta) nimmGraph("");
        T = boss.BModul.varyingDemandPanel.aktmatrix[0].length-1;
        for (int i0=T; i0 > 0; i0--) {     // entferne 0er-Ende
            if (boss.BModul.varyingDemandPanel.aktmatrix[0][i0] <= 0)T--; else break;
        }
        // Row 0 of orderQuantity is the demand to meet and rows 1..kns the candidate lots.
        // mebed[p][len] is the end demand in periods p..p+len-1: for demand 10, 0, 20, mebed[1][3]
        // = 30 and mebed[3][1] = 20.
        int[][] orderQuantity = new int[kns+1][T+1];
        int[][] beq = new int[kns+1][T+1];
        int[][] mebed = new int[T+1][T+2];
        double[] Ko = new double[kns+1];
        int dsum = 0;
        for (int i0=1; i0 <= T; i0++) {
            // In meta mode every firm except the last meets its own meta plan row; the last firm,
            // and every non-meta run, meets the end demand.
            if (!meta | (mF==boss.DModul.Gr.Knoten.size()-1))
                orderQuantity[0][i0] = boss.BModul.varyingDemandPanel.aktmatrix[0][i0];
            else orderQuantity[0][i0] = metaBM[mF+1][i0];
            dsum += orderQuantity[0][i0];
        }
        // The candidate lots are built from the end demand in aktmatrix, not from row 0 of
        // orderQuantity.
        for (int ime1=1; ime1<=T; ime1++)
            for (int ime2=1; ime2<=T+1-ime1; ime2++)
                for (int ime3=ime1; ime3<ime1+ime2; ime3++)
                    mebed[ime1][ime2] += boss.BModul.varyingDemandPanel.aktmatrix[0][ime3];
        boolean hilog = log;
        log = false;
        if (!meta) MR = gibMögl(T);
        int mrs = MR.size();
        // A limited run needs a valid pattern index for the end node and more than one node;
        // otherwise it returns before any enumeration.
        if (lim) {
            boolean nww =false;
            if (bedarf<0 | bedarf>=mrs)  nww=true;
            if (nww | (kns==1)) {
                if (kns==1)  System.out.println("lim-Spezialfall mit 1F = 1M noch nicht realisiert!");
                System.out.println("Angebot / Bedarfsbegrenzung(en) im optTester nicht definiert!");
                return;
            }
        }
        boolean boost = false;
        NfVg = new boolean[2][2];
        // Below 14 periods the full table is precomputed; T = 13 gives 4096 patterns.
        if (T<14) {
            boost = true;
            // NfVg[n][v]: Muster v liefert kumuliert mindestens so viel wie Muster n
            NfVg = new boolean[mrs][mrs];
            // Pattern 0 (one run over all periods) feeds any pattern, the last pattern (a run
            // every period) is fed by any pattern, and every pattern feeds itself.
            for (int nv1 = 0; nv1 < mrs; nv1++) {
                NfVg[nv1][0] = true;
                NfVg[mrs-1][nv1] = true;
                NfVg[nv1][nv1] = true;
            }
            // Only pairs with 1 ≤ column < row ≤ mrs-2 are computed; all other entries stay false.
            // For T = 3, NfVg[2][1] is false: running sums 0,1,3 against 0,2,2 fail at the third
            // position.
            for (int nv2 = 2; nv2 < mrs-1; nv2++)
                for (int nv3 = 1; nv3 < nv2; nv3++) {
                    int[] sup = (int[])MR.elementAt(nv2);
                    int[] vor = (int[])MR.elementAt(nv3);
                    int nsu = 0, vsu = 0;
                    NfVg[nv2][nv3] = true;
                    for (int nv4 = 0; nv4 < T; nv4++) {
                        nsu += sup[nv4];
                        vsu += vor[nv4];
                        if (vsu < nsu) {NfVg[nv2][nv3] = false; break;}
                    }
                }
        }
        int r5 = 0, r10 = 0;
        if (TESTMOD == 4) {
            Vector MR5 = gibMögl(5);
            int mrs5 = MR5.size();
            r5 = mrs5;
            NfVg5 = new boolean[mrs5][mrs5];
            for (int nv1 = 0; nv1 < mrs5; nv1++) {
                NfVg5[nv1][0] = true;
                NfVg5[mrs5-1][nv1] = true;
                NfVg5[nv1][nv1] = true;
            }
            for (int nv2 = 2; nv2 < mrs5-1; nv2++)
                for (int nv3 = 1; nv3 < nv2; nv3++) {
                    int[] sup = (int[])MR5.elementAt(nv2);
                    int[] vor = (int[])MR5.elementAt(nv3);
                    int nsu = 0, vsu = 0;
                    NfVg5[nv2][nv3] = true;
                    for (int nv4 = 0; nv4 < 5; nv4++) {
                        nsu += sup[nv4];
                        vsu += vor[nv4];
                        if (vsu < nsu) {NfVg5[nv2][nv3] = false; break;}
                    }
                }
            Vector MR10 = gibMögl(10);
            int mrs10 = MR10.size();
            r10 = mrs10;
            NfVg10= new boolean[mrs10][mrs10];
            for (int nv1 = 0; nv1 < mrs10; nv1++) {
                NfVg10[nv1][0] = true;
                NfVg10[mrs10-1][nv1] = true;
                NfVg10[nv1][nv1] = true;
            }
            for (int nv2 = 2; nv2 < mrs10-1; nv2++)
                for (int nv3 = 1; nv3 < nv2; nv3++) {
                    int[] sup = (int[])MR10.elementAt(nv2);
                    int[] vor = (int[])MR10.elementAt(nv3);
                    int nsu = 0, vsu = 0;
                    NfVg10[nv2][nv3] = true;
                    for (int nv4 = 0; nv4 < 10; nv4++) {
                        nsu += sup[nv4];
                        vsu += vor[nv4];
                        if (vsu < nsu) {NfVg10[nv2][nv3] = false; break;}
                    }
                }
        }
        
        boolean lo1=false;
        int cnt = 0;
        int[] amo = new int[kns];
        boolean naus = false, master = false;
        // Every node ordering the whole demand in period 1 matches pattern 0 for all nodes, which
        // is the all-zero amo.
        for (int i=1; i<=kns; i++) orderQuantity[i][1] = dsum;
        do {
            cnt++;
            // In meta mode the starting vector is not scored, so the first cost comes from the
            // first admissible combination.
            if (!meta | cnt>1) {
                double ako = gibKo(orderQuantity); if (meta) System.out.print("  - Ko = "+ako+"\n");
                if (ako < beko) {
                    beko = ako;
                    beq = boss.kopie(orderQuantity);
                }
                if (lo1) {
	                System.out.print("\n"+"amo Nr. "+cnt+": ");
	                for (int id =0; id<kns; id++)
	                    System.out.print("  "+amo[id]);
	                System.out.print("    ->   ako = "+ako+"\n");
                }
                amo[0]++;
            }
            int zi=0;
            // Node 0's successor must exist here, because its pattern is checked against that
            // successor's pattern.
            int na =((Integer)Nach[0].elementAt(0)).intValue();
            boolean zul = true, debug = false, allesprüfen = false;
            if(mF==1 && amo[0]==0 && amo[1]==1) debug=true;
            if (amo[zi] == mrs)  zul = false;
            else    if (lim) {
                    if (boost) {
                        for (int il1=0; il1<FGK.length; il1++)
                            if (FGK[il1].x==mF && FGK[il1].y==0 && !NfVg[amo[0]][LiMo[il1]]) {
                            zul=false; break; }
                    } else
                        for (int il1 = 0; il1 < FGK.length; il1++)
                            if ((FGK[il1].x == mF) & (FGK[il1].y == 0)) {
                                int[] sup = (int[])MR.elementAt(amo[0]);
                                int[] vor = (int[])MR.elementAt(LiMo[il1]);
                                int nsu = 0, vsu = 0;
                                for (int nv4 = 0; nv4 < T; nv4++) {
                                    nsu += sup[nv4];
                                    vsu += vor[nv4];
                                    if (vsu < nsu) {zul = false; break;}
                                }
                            }
                }
            if (zul) {    //prüfe Bedingungen
                // Without the table, a successor index below the node's fails at once, and pattern
                // 0 for the node, the last pattern for the successor, or equal patterns pass
                // without comparing sums.
                if (boost) zul = NfVg[(amo[na])][(amo[zi])];
                else    if (amo[na] < amo[zi]) zul = false;
                    else    if (amo[zi] == 0 | amo[na] == mrs-1 | amo[na] == amo[zi])    zul = true;
                        else        if (TESTMOD==2) {
                                    int[] sup = (int[])MR.elementAt(amo[na]);
                                    int[] vor = (int[])MR.elementAt(amo[zi]);
                                    int nsu = 0, vsu = 0;
                                    for (int nv4 = 0; nv4 < T; nv4++) {
                                        nsu += sup[nv4];
                                        vsu += vor[nv4];
                                        if (vsu < nsu) {zul = false; break;}
                                    }
                                }
								else {
                                    // Halving walk: when the index rules settle nothing, the list
                                    // size is halved and any index in the upper half is shifted
                                    // down by that half, and the rules are tried again. The
                                    // precomputed 5- and 10-period tables are used when the size
                                    // matches theirs.
                                    int mrs2 = mrs;
                                    int i = amo[na];
                                    int j = amo[zi];
                                    if (i == mrs2 | j== mrs2) zul = false;
                                    else    do {
                                            if(NfVg5!=null) {
                                                if (mrs2==r5) {
                                                    zul = NfVg5[i][j];
                                                    break;
                                                }
                                                if (mrs2==r10) {
                                                    zul = NfVg10[i][j];
                                                    break;
                                                }
                                            }
                                            if (i<j) {
                                                zul = false;
                                                break;
                                            }
                                            if (i==j) {
                                                zul = true;
                                                break;
                                            }
                                            if (i==mrs2-1 | j==0) {
                                                zul = true;
                                                break;
                                            }
                                            mrs2 = (int)Math.round(0.5*mrs2);
                                            if (i>=mrs2)  {i = i-mrs2;}
                                            if (j>=mrs2)  {j = j-mrs2;}
                                    } while (true);
                                }
            }
            // Steps amo until the combination is admissible; master lets an end node through
            // unchecked in an unlimited run.
            while ((amo[zi]==mrs) | (!master & !zul)) {    //generiere naechst zul. amo
                if (lo1) {    //Beseitigung falscher Belegungen
                    System.out.print("falsche amo: ");
                    for (int id =0; id<kns; id++)
                        System.out.print("  "+amo[id]);
                    System.out.print("\n");
                }
                // Carry: a digit past the last pattern resets to 0 and the next node's digit
                // advances, and a carry past the last node ends enumeration.
                if (amo[zi]==mrs) {amo[zi] = 0; zi++; if (zi==kns) {naus=true; break;}
                    if (Nach[zi].size()==0) {
                        if (!lim) master = true;
                    }
                    else na =((Integer)Nach[zi].elementAt(0)).intValue();
                    amo[zi]++;
                }
                else {
                    // With lim, every step restarts at digit 0 and zulA checks the whole vector
                    // instead of a single node against its successor.
                    if (lim) zi=0;
                    amo[zi]++;
                }
                if (lim) {
                    zul = zulA(amo, lim, bedarf, mrs);
                }
                else {
                    zul = true;
                    debug = false;
                    if(mF==1 && amo[0]==0 && amo[1]==1) debug=true;
                    if (amo[zi] == mrs)  zul = false;
                    else    if (lim) {
                            if (boost) {
                                for (int il1=0; il1<FGK.length; il1++)
                                    if (FGK[il1].x==mF && FGK[il1].y==zi && !NfVg[amo[zi]][LiMo[il1]]) {
                                    zul=false; break; }
                            } else
                            for (int il1 = 0; il1 < FGK.length; il1++)
                                if ((FGK[il1].x == mF) & (FGK[il1].y == zi)) {
                                    int[] sup = (int[])MR.elementAt(amo[zi]);
                                    int[] vor = (int[])MR.elementAt(LiMo[il1]);
                                    int nsu = 0, vsu = 0;
                                    for (int nv4 = 0; nv4 < T; nv4++) {
                                        nsu += sup[nv4];
                                        vsu += vor[nv4];
                                        if (vsu < nsu) {zul = false; break;}
                                    }
                                }
                            if (Nach[zi].size() == 0) {
                                if(!boost) {
                                    int[] sup = (int[])MR.elementAt(bedarf);
                                    int[] vor = (int[])MR.elementAt(amo[zi]);
                                    int nsu = 0, vsu = 0;
                                    for (int nv4 = 0; nv4 < T; nv4++) {
                                        nsu += sup[nv4];
                                        vsu += vor[nv4];
                                        if (vsu < nsu) {
                                            zul = false;
                                            break;
                                        }
                                    }
                                } else  zul = NfVg[bedarf][(amo[zi])];
                            }
                    }
                    if (zul) {
                        if(boost)  zul = NfVg[(amo[na])][(amo[zi])];
                        else    if (amo[na] < amo[zi])  zul = false;
                            else    if (amo[zi] == 0 | amo[na] == mrs-1 | amo[na] == amo[zi])    zul = true;
                                else        if (TESTMOD==2) {
                                            int[] sup = (int[])MR.elementAt(amo[na]);
                                            int[] vor = (int[])MR.elementAt(amo[zi]);
                                            int nsu = 0, vsu = 0;
                                            for (int nv4 = 0; nv4 < T; nv4++) {
                                                nsu += sup[nv4];
                                                vsu += vor[nv4];
                                                if (vsu < nsu) {zul = false; break;}
                                            }
                                        }
                                        else {
                                            int mrs2 = mrs;
                                            int i = amo[na];
                                            int j = amo[zi];
                                            if (i == mrs2 | j== mrs2) zul = false;
                                            else    do {
                                                    if(NfVg5!=null) {
                                                        if (mrs2==r5) {
                                                            zul = NfVg5[i][j];
                                                            break;
                                                        }
                                                        if (mrs2==r10) {
                                                            zul = NfVg10[i][j];
                                                            break;
                                                        }
                                                    }
                                                    if (i<j) {
                                                        zul = false;
                                                        break;
                                                    }
                                                    if (i==j) {
                                                        zul = true;
                                                        break;
                                                    }
                                                    if (i==mrs2-1 | j==0) {
                                                        zul = true;
                                                        break;
                                                    }
                                                    mrs2 = (int)Math.round(0.5*mrs2);
                                                    if (i>=mrs2)  {i = i-mrs2;}
                                                    if (j>=mrs2)  {j = j-mrs2;}
                                            } while (true);
                                        }
                    }
                }
            }
            // master applies only to the step just taken, so the next search checks every node
            // again.
            master = false;
            // Prints the best matrix and its cost and restores the log flag saved at entry before
            // leaving.
            if (naus) {
	            System.out.print("\n-----------------------"+"\n\nbeq:"+"\n");
	            boss.schreibMat(beq);
	            System.out.println("beko="+beko+"\n");
                if (!meta)  boss.DModul.Ost2.DRM3.dauer(1);
                log = hilog;
                return;
            }
            if (meta)  {
				System.out.print("\n"+"mF= "+mF+" , zulässige amo: ");
				for (int id =0; id<kns; id++)
				    System.out.print("  "+amo[id]);
            }
            // Turns patterns into lots: pattern [0,2,0,1] with demand 10, 0, 20 gives 10 in period
            // 1, 0 in period 2 (mebed[2][0] is 0) and 20 in period 3.
            for (int i = 0; i<kns; i++) {
                int[] mi = (int[])MR.elementAt(amo[i]);
                for (int i3 = 1; i3<=T; i3++) {
                    orderQuantity[i+1][i3] = mebed[i3][mi[i3]];
                }
            }
        } while (true);
    }
    
    /**
     * Checks the whole vector and returns false at the first broken rule. A table of size mrs
     * shows that NfVg was precomputed; otherwise running sums are compared directly.
     */
    boolean zulA(int[] amo, boolean lim, int bedarf, int mrs) {
        for (int i =0; i<amo.length; i++) {
            if (amo[i]==mrs)  return false;
            if (lim)
                if (NfVg.length==mrs) {
                    for (int il1=0; il1<FGK.length; il1++)
                        if (FGK[il1].x==mF && FGK[il1].y==i &&
                            !NfVg[amo[i]][LiMo[il1]])  return false;
                }
                else for (int il1 = 0; il1 < FGK.length; il1++) {
                        if ((FGK[il1].x == mF) & (FGK[il1].y == i)) {
                            int[] sup = (int[])MR.elementAt(amo[i]);
                            int[] vor = (int[])MR.elementAt(LiMo[il1]);
                            int nsu = 0, vsu = 0;
                            for (int nv4 = 0; nv4 < T; nv4++) {
                                nsu += sup[nv4];
                                vsu += vor[nv4];
                                if (vsu < nsu) {
                                    return false;
                                }
                            }
                        }
                    }
            // A node with one successor must be able to feed that successor's pattern; a node
            // without one must, in a limited run, be able to feed the pattern bedarf.
            if (Nach[i].size()==1) {
                int na = ((Integer)Nach[i].elementAt(0)).intValue();
                if (amo[na] == mrs)  return false;
                if (NfVg.length==mrs) {
                    if (!NfVg[amo[na]][amo[i]])  return false;
                }
                else {
                    if (amo[na] < amo[i])  return false;
                    if (amo[i] == 0  ||  amo[na] == mrs-1  ||  amo[na] == amo[i]) continue;
                    else {
                        int[] sup = (int[])MR.elementAt(amo[na]);
                        int[] vor = (int[])MR.elementAt(amo[i]);
                        int nsu = 0, vsu = 0;
                        for (int nv4 = 0; nv4 < T; nv4++) {
                            nsu += sup[nv4];
                            vsu += vor[nv4];
                            if (vsu < nsu) return false;
                        }
                    }
                }
            }
            else  if (lim)
                    if (NfVg.length==mrs) {
                        if (!NfVg[bedarf][amo[i]] )  return false;
                    }
                    else {
                        int[] sup = (int[])MR.elementAt(bedarf);
                        int[] vor = (int[])MR.elementAt(amo[i]);
                        int nsu = 0, vsu = 0;
                        for (int nv4 = 0; nv4 < T; nv4++) {
                            nsu += sup[nv4];
                            vsu += vor[nv4];
                            if (vsu < nsu) {
                                return false;
                            }
                        }
                    }
        }
        return true;
    }
    
    /**
     * Decides feasibility from indices alone using the pattern order from gibMögl. For mrs = 4, i
     * = 2, j = 1: no rule applies, mrs becomes 2, i drops to 0 while j stays 1, and i < j returns
     * false, matching the table.
     */
    boolean zul(int mrs, int i, int j) {
        if (i == mrs | j== mrs)  return false;
        do {
            if(NfVg5!=null) {
                if (mrs==5)  return NfVg5[i][j];
                if (mrs==10)  return NfVg10[i][j];
            }
            if (i<j) { return false; }
            if (i==j) return true;
            if (i==mrs-1 | j==0)  return true;
            mrs = (int)Math.round(0.5*mrs);
            if (i>=mrs)  i = i-mrs;
            if (j>=mrs)  j = j-mrs;
        } while (true);
    }
    
    /**
     * Sums gibKosten over all nodes, each priced against its successor's row (rows are node index
     * + 1) or against row 0 for the end node, with its own Ko1 and Ko2.
     */
    double gibKo(int[][] orderQuantity){
        double kos = 0;
        for (int i=1; i<=kns; i++) {
            double R = ((Knote)Gr.Knoten.elementAt(i-1)).Ko1;
            double c = ((Knote)Gr.Knoten.elementAt(i-1)).Ko2;
            if (Nach[i-1].size()==0)   kos += gibKosten(orderQuantity[0],orderQuantity[i],R,c);
            else {
                int na = ((Integer)Nach[i-1].elementAt(0)).intValue()+1;
                kos += gibKosten(orderQuantity[na],orderQuantity[i],R,c);
            }
        }
        return kos;
    }
    
    /**
     * Lists every split of periods 1..T into consecutive runs, where mi[p] is the length of a run
     * starting at p and 0 elsewhere. T = 3 yields [3], [2,_,1], [1,2,_], [1,1,1]: 2^(T-1)
     * patterns, from one run over all periods to one run per period.
     */
    Vector gibMögl(int cyclePeriod) {
        int[] qa = new int[cyclePeriod+1];
        Vector v = new Vector(3,1);
        int[] mi = new int[cyclePeriod+1];
        // T+1 is a start marker: the first pass turns it into the single run over all periods.
        mi[1] = cyclePeriod+1;
        do {
            int aki = cyclePeriod;
            if (mi[1]== cyclePeriod+1) {mi[1] = cyclePeriod;}
            else {
                // Takes the rightmost run longer than 1, shortens it by one and gives the freed
                // periods to a new run behind it; runs of length 1 to its right are cleared first.
                for (int i1 = cyclePeriod; i1 > 0; i1--) {
                    if (mi[i1]== 1)  mi[i1] = 0;
                    else if (mi[i1]>1) {mi[i1]--; aki = i1+mi[i1]; mi[aki] = cyclePeriod+1-aki; break;}
                }
            }
            // Stops once period 1's run would drop to 0, without adding that empty pattern.
            if (mi[1]== 0)  break;    //erst abbrechen, dann aktuelles ignorieren
            v.add(klon(mi));
        } while (true);
        return v;
    }
    
    /**
     * Element-by-element copy, so each pattern added to MR is independent of the array gibMögl
     * keeps changing.
     */
    int[] klon(int[] or) {
        int al = or.length;
        int[] ko = new int[al];
        for (int i = 0; i < al; i++) ko[i] = or[i];
        return ko;
    }
    
    /**
     * Checks that the loaded graph can serve as a firm graph, with each node naming a graph in the
     * list. It fills Quellen and FGK, and returns false with a printed code at the first broken
     * rule.
     */
    boolean metaGraphTester() {
        boolean ok = true;
        Quellen = new int[kns];
        FGK = new Point[kns-1];
        int gs = boss.DModul.Graphen.size();
        int kas=Gr.Kanten.size();
        int scq = 0,scs = 0;
        Vector Links = new Vector(3,1);
        int[] firmaistgraph = new int[kns];    //nummer, nicht name!
        for (int i1 = 0; i1 < kns; i1++) {
            String s = ""+((Knote)Gr.Knoten.elementAt(i1)).name;
            ok = false;
            for (int i2 = 0; i2 < gs; i2++) {
                Graph2 GG = (Graph2)boss.DModul.Graphen.elementAt(i2);
                if (GG.name.equals(s)) {
                    firmaistgraph[i1] = i2;
                    ok=true;
                    int kns2=GG.Knoten.size();
                    int quanz = 0,seanz = 0;
                    int kas2=GG.Kanten.size();
                    for (int i3 = 0; i3<kns2; i3++) {
                        int nfer=0,vger=0;
                        for (int i4 = 0; i4<kas2; i4++) {
                            Kante ka=(Kante)GG.Kanten.elementAt(i4);
                            // In a firm's graph no node may have more than one successor, and
                            // exactly one node may have none, with at least one source.
                            if (ka.S==i3+1) {nfer++;}
                            if (ka.Z==i3+1) {vger++;}
                        }
                        if (nfer==0) {seanz++;
                            // Names of sink nodes of firms that have a successor go into Links;
                            // only firms met earlier in index order can have added theirs, so a
                            // supplier must come before its customer.
                            if (Nach[i1].size()>0) {
                                String heutgibtsnudelauflauf = ""+((Knote)GG.Knoten.elementAt(i3)).name;     //Knotenname
                                if (!Links.contains(new String(""+heutgibtsnudelauflauf)))
                                    Links.add(new String(""+heutgibtsnudelauflauf));
                            }
                        }
                        else if (nfer>1) {System.out.println("Raus1"); return false;}
                        if (vger==0) {quanz++;
                            Quellen[i1]++;
                        }
                        // In a firm with predecessors, every node with a non-empty name must match
                        // one unused name in Links. The earlier firm whose highest-index node
                        // carries that name gets its FGK entry, and a second match for the same
                        // firm fails.
                        if (Vorg[i1].size()>0) {
                            String bushsucks= new String(""+((Knote)GG.Knoten.elementAt(i3)).name);     //Knotenname
                            if (bushsucks.length()!=0) {
                                if (!Links.contains(bushsucks)){System.out.println("Raus2"); return false;}
                                Links.remove(bushsucks);
                                for (int o=0; o<i1; o++) {
                                    Graph2 Gx = (Graph2)boss.DModul.Graphen.elementAt(firmaistgraph[o]);
                                    int kns3 = Gx.Knoten.size();
                                    if(bushsucks.equals(((Knote)Gx.Knoten.elementAt(kns3-1)).name)) {
                                        if(FGK[o]!=null) {System.out.println("Raus2b"); return false;}
                                        FGK[o]=new Point(i1,i3);
                                    }
                                }
                            }
                        }
                    }
                    if (seanz!=1 | quanz==0) {System.out.println("Raus3"); return false;}
                    break;
                }
            }
            if (!ok) {System.out.println("Raus4?!"); return false;}
            if (Nach[i1].size()==0)  scs++;
            else if (Nach[i1].size()>1) {System.out.println("Raus5"); return false;}
            if (Vorg[i1].size()==0)  scq++;
        }
        // The firm graph needs exactly one end firm and at least one source firm, no leftover sink
        // names, and an FGK entry for each of the kns-1 other firms.
        if (scs==1 & scq!=0) {
            if (Links.size()>0) {System.out.println("Raus7"); return false;}
            for (int firma=0; firma<FGK.length; firma++) {
                if (FGK[firma]==null) {System.out.println("Raus8"); return false;}
            }
            return ok;
        }
        System.out.println("Raus6");
        return false;
    }
    
    /**
     * Folds each firm's graph into one fixed and one holding charge, plans the firm graph with
     * them in meta mode and compares the result with the isolated plan. It then maps each firm's
     * meta lots to a pattern index in LiMo and runs the limited enumeration per firm.
     */
    void rechneMetaBM() {
        nimmGraph("");
        if (!metaGraphTester()) {
            System.out.println("Graph NICHT meta-tauglich bzw. -vollständig!");
            return;
        }
        System.out.print("FGK:"+"\n");
        for (int ib=0; ib<FGK.length; ib++) {
            System.out.print("   "+FGK[ib]);
        }
        System.out.print("\nende FGK:"+"\n");
        double[] Rfs = new double[kns];
        double[] cfs = new double[kns];
        String[] firmen= new String[kns];   //knotenname
        for (int i1 = 0; i1 < kns; i1++)
            firmen[i1] = ""+((Knote)Gr.Knoten.elementAt(i1)).name;
        int knsm = kns;
        for (int i2 = 0; i2 < knsm; i2++) {
            System.out.print("Firma "+(i2+1)+":"+"\n");
            // nimmGraph replaces kns, n, stufe, e, Vorg and Nach with the firm's own graph; the
            // loop bound was saved in knsm first.
            nimmGraph(firmen[i2]);
            double[] Rs = new double[kns];    //nochmals für meta
            double[] es = new double[kns];
            int[] f = new int[kns];
            for (int i5 = 1; i5 <= n; i5++) {
                System.out.println("Stufe "+i5);
                for (int i6 = 0; i6 < kns; i6++) {
                    if (stufe[i6]==i5) {
                        System.out.println(" Knoten "+i6);
                        int R = ((Knote)Gr.Knoten.elementAt(i6)).Ko1;
                        Rs[i6] = R;
                        es[i6] = e[i6];
                        if ((Nach[i6].size() != 1) & (stufe[i6] != n)) {
                            System.out.println("Graph schief!");
                            return;
                        }
                        if (i5 != 1) {
                            int vs = Vorg[i6].size();
                            for (int i7 = 0; i7 < vs; i7++) {
                                int vo = ((Integer)Vorg[i6].elementAt(i7)).intValue();
                                Rs[i6] += Rs[vo]/f[vo];
                                System.out.println(" es_alt="+es[i6]+" Vorg="+i7);
                                es[i6] += es[vo]*f[vo];
                                System.out.println(" es_neu="+es[i6]);
                            }
                        }
                        if (i5 < n) {
                            int na = ((Integer)Nach[i6].elementAt(0)).intValue();
                            int Rn = ((Knote)Gr.Knoten.elementAt(na)).Ko1;
                            double wua = Rs[i6]*e[na]/(Rn*es[i6]);
                            System.out.println("wua="+wua+" , es="+es[i6]+" , Rn="+Rn);
                            f[i6] = (int)Math.sqrt(wua);
                            System.out.println("f[i6] (1)="+f[i6]);
                            while (f[i6]*(f[i6]+1) < wua)  f[i6]+=1;
                            System.out.print("-M1: f["+(i6+1)+"]="+f[i6]+"\n");
                        }
                    }
                }
            }
            // The node at the highest index supplies the firm's folded charges Rs and es.
            Rfs[i2] = Rs[kns-1];
            cfs[i2] = es[kns-1];
            System.out.print("Firma "+(i2+1)+" ok"+"\n");
        }
        nimmGraph("");
        // Writes the rounded folded charges into the firm graph's nodes, where they stay after
        // this method ends.
        for (int i3 = 0; i3 < kns; i3++) {
            ((Knote)Gr.Knoten.elementAt(i3)).Ko1 = (int)Math.round(Rfs[i3]);    //für BM
            ((Knote)Gr.Knoten.elementAt(i3)).Ko2 = (int)Math.round(cfs[i3]);
        }
        System.out.print("Meta-BM-Rechnung:"+"\n\n");
        // meta stays on, so later optTester calls skip loading the graph and reuse MR.
        meta = true;
        rechneBM();
        System.out.print("\nMeta-Kosten: "+metaBM[0][0]+"\n");
        System.out.print("Isol-Kosten: "+isolBM[0][0]+"\n");
        if (metaBM[0][0]<isolBM[0][0])  System.out.print("durchgeführt: ja"+"\n");
        else if (metaBM[0][0]>isolBM[0][0])  System.out.println("durchgeführt: nein");
        else  System.out.println("durchgeführt: egal");
        System.out.print("\nmetaBM-Matrix:"+"\n");
        boss.schreibMat(metaBM);
        System.out.print("\n\nisolBM-Matrix:"+"\n");
        boss.schreibMat(isolBM);
        
        int knsF=kns;
        MR = gibMögl(T);
        int mrs = MR.size();
        LiMo = new int[knsF];
        int[][] metaMögl = boss.kopie(metaBM);    //Kopie von Metamatrix
        // For each firm, converts lot quantities into run lengths by summing end demand from the
        // current lot period until the sum equals that lot. With demand 10, 0, 20 and a lot of 30
        // in period 1, the sums 10, 10, 30 give a run length of 3 at period 1.
        for (int i5 = 0; i5 < knsF; i5++)
        {   int sum=0;
            int lp=1;
            int la=0;
            for (int i6 = 1; i6 <= T; i6++)  {
                sum+=metaBM[0][i6];
                la++;
                if (sum==metaBM[i5+1][lp]) {
                    metaMögl[i5+1][lp]=la;
                    la=0;
                    lp=i6+1;
                    sum=0;
                }
            }
            int abp=1;
            // abp counts the matched leading periods and is not reset between patterns, so the
            // scan keeps matching from the first unmatched period. The first pattern matching
            // through period T is taken; if none matches, LiMo stays 0.
            gogo: for (int i7 = 0; i7<mrs; i7++) {
                int[] mo = (int[])MR.elementAt(i7);
                if (mo[abp] == metaMögl[i5+1][abp])
                    while (mo[abp] == metaMögl[i5+1][abp]) {
                        if (abp == T)
                        {LiMo[i5] = i7; break gogo;}
                        abp++;
                    }
            }
        }
        System.out.print("\n\ngenerierte LiMo:"+"\n");
        boss.schreibMat(LiMo);
        System.out.print("\n");
        // The last firm meets the end demand, so its entry is set to the last pattern, a run in
        // every period.
        LiMo[knsF-1] = mrs-1;
        
        for (int i4 = 0; i4 < knsF; i4++) {    //für alle Firmen
            System.out.print("\n\nFirmenSchleife: Firma "+(i4+1)+" , bedarf = "+LiMo[i4]+"\n");
            nimmGraph(firmen[i4]);
            // Setting mF selects the firm for the link checks in optTester and also makes
            // gibKosten switch logging on.
            mF = i4;
            optTester(true, LiMo[i4]);
        }
    }
}
