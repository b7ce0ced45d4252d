/*
 * Runs travelling-salesman heuristics on the distance matrix and graph held by the canvas dc, and
 * leaves the result in shared fields. Rundreise holds the node order from the depot back to the
 * depot, or a single negative code when the graph is rejected; Kosten holds its length;
 * Kantenfolge holds the node sequence of the real walk, built leg by leg from dc.gibWeg. The
 * opening procedures besterNF, sukzEB, christo and akl build a fresh tour, and christo and akl
 * share prim for a minimum spanning tree and christo2 for turning a closed walk into a tour. opt2
 * and opt3 rebuild a start tour when needed, improve Rundreise in place by first-improvement
 * exchanges and log each exchange in improvs, while durchtester repeats opt3 from every start
 * node. anzeige draws the stored result, zeigDich and stopMich drive a Faden thread for the tour
 * display, and boss must be assigned before any of the algorithm methods or anzeige runs, since
 * the constructor leaves it unset and they dereference it.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

//***********  Klasse für TSP-Algorithmen  ******************************
public class DLogRechenmodul4 {

    /**
     * Canvas that supplies the distance matrix entfer, the weight matrix bewer, shortest paths via
     * gibWeg, the graph dc.Dis.Gr with its depot and kind Art, and the status code that decides
     * which method writes a protocol.
     */
    dCanvas2 dc;
    /**
     * Supplies the protocol switches afda and afgo, the language choice sprache (0 selects the
     * German texts, any other value the English ones) and the protocol writer af; it must be set
     * after construction because every algorithm method reads it first.
     */
    Toolbox boss;
    /**
     * Rundreise lists node numbers in visiting order with the depot at both ends, or holds one
     * negative code (-1, -2 or -5) when a procedure rejects the graph; anzeige treats any size of
     * two or less as failure. Kantenfolge is the node-by-node walk through the graph that realises
     * the tour, and improvs holds one text line per exchange that opt2 or opt3 carried out.
     */
    Vector Rundreise, Kantenfolge, improvs;
    /**
     * Sentinel for "no candidate yet" in the minimum and maximum searches; in prim an edge whose
     * weight is not below it is never taken, and durchtester reports it unchanged if no run
     * produced a smaller Kosten.
     */
    final int inf = 1000000000;
    /**
     * Kosten is the length of the tour in Rundreise, summed over dc.entfer, except that sukzEB
     * stores its running insertion total. zxv is set to 1 when zeigDich starts the display thread
     * and raised when it stops it; the button label is reset only when it equals 3.
     */
    int Kosten = 0, zxv;
    /**
     * One-shot switch read by christo: when true, the fresh DLogRechenmodul3 gets fragmich = false
     * and the switch is cleared again, so it affects a single christo run.
     */
    boolean askn = false;
    /**
     * Display thread started by zeigDich; it is null whenever no display is running, which
     * zeigDich and stopMich use as their guard.
     */
    Faden tour;


    /**
     * Stores only the canvas; boss, the result vectors and tour stay null until a caller or a run
     * sets them.
     */
    DLogRechenmodul4(dCanvas2 cdc) {
        dc = cdc;
    }

//*** Er"offnungsverfahren des besten Nachfolgers:

    public void besterNF(int entfer[][]) {
        // Nearest-neighbour opening procedure on the distance matrix entfer, indexed 1..n: from
        // the depot it moves each time to the closest node not yet in Rundreise, then returns to
        // the depot. Example with depot 1 and four nodes where entfer[1][2]=5, [1][3]=3, [1][4]=8,
        // [3][2]=4, [3][4]=7, [2][4]=2, [4][1]=8: it picks 3, then 2, then 4, giving 1,3,2,4,1
        // with Kosten 3+4+2+8 = 17. The protocol flag ag is true only when output is on and
        // dc.status is 71, the same code opt2 and opt3 pass as EV to choose this method.
        boolean ag = false;
        if (boss.afda && boss.afgo & dc.status == 71) {
            ag = true;
        }
        if (ag) {
            if (boss.sprache == 0) {
                boss.af.merkln("\n - TSP: Heuristik des besten Nachfolgers -\n");
            } else {
                boss.af.merkln("\n - TSP: Nearest neighbor -\n");
            }
        }
        // Both vectors are replaced, so a previous result is dropped even when the graph is
        // rejected below.
        Rundreise = new Vector<>(10, 1);
        Kantenfolge = new Vector<>(10, 1);
        // Row and column 0 are not node indices, since nodes run from 1 to n, so length > 3 means
        // at least three nodes; otherwise Rundreise gets the single code -5.
        if (entfer.length > 3) {
            // entfer[0][1] equal to 1 marks a graph that is not (strongly) connected, as the else
            // branch reports; such a graph gets the single code -1.
            if (entfer[0][1] != 1) {
                // vg is the current node and starts at the depot, kns is the node count, and bnf
                // keeps the chosen successor after the loop so that the closing edge from bnf to
                // the depot can be priced.
                int i, bnf = 0, kns = entfer.length - 1, wert, vg = dc.Dis.Gr.Depot;
                int Depot = dc.Dis.Gr.Depot;
                Rundreise.add(new Integer(Depot));
                Kosten = 0;
                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merkln("Start bei Knoten " + vg);
                    } else {
                        boss.af.merkln("Start at node " + vg);
                    }
                }
                // Each pass scans nodes 1..kns and keeps the first one with the strictly smallest
                // distance from vg, so ties go to the lower node number; the depot is skipped
                // because it is already in Rundreise.
                do {
                    wert = inf;
                    for (i = 1; i < kns + 1; i++) {
                        if (!Rundreise.contains(new Integer(i))) {
                            if (entfer[vg][i] < wert) {
                                bnf = i;
                                wert = entfer[vg][i];
                            }
                        }
                    }
                    Rundreise.add(new Integer(bnf));
                    Kosten += wert;
                    vg = bnf;
                } while (Rundreise.size() < kns);
                // The depot is appended again to close the tour, so the list has kns + 1 entries,
                // and Kosten gains the return edge from the last chosen node.
                Rundreise.add(new Integer(Depot));
                Kosten += entfer[bnf][Depot];
                int agsum = 0, x, y;
                Vector weg;
                // Rebuilds the walk for the first kns - 1 legs; the final leg into the depot is
                // handled after the loop because it keeps one more path element. agsum is the
                // running length shown in the protocol.
                for (i = 0; i < kns - 1; i++) {
                    x = (Integer) Rundreise.elementAt(i);
                    y = (Integer) Rundreise.elementAt(i + 1);
                    // gibWeg gives the path for the leg from x to y as a vector of node numbers;
                    // the inner loop below reads it from its last element down to index 1.
                    weg = dc.gibWeg(x, y);
                    agsum += entfer[x][y];
                    if (ag) {
                        if (boss.sprache == 0) {
                            boss.af.merk("\nN\u00e4chster Knoten: " + y + "  , Entfernung c(" + x + "," + y + ") = " + entfer[x][y]
                                    + "  , Gesamtstrecke = " + agsum + "\n   Weg:");
                        } else {
                            boss.af.merk("\nNext node: " + y + "  , distance c(" + x + "," + y + ") = " + entfer[x][y]
                                    + "  , total length = " + agsum + "\n   path:");
                        }
                    }
                    // Index 0 is left out on every leg except the closing one, where the loop
                    // below runs down to 0, so the closing leg adds one element more than the
                    // others.
                    for (int k = weg.size() - 1; k > 0; k--) {
                        x = (Integer) weg.elementAt(k);
                        Kantenfolge.addElement(new Integer(x));
                        if (ag) {
                            boss.af.merk("  " + x);
                        }
                    }
                    if (ag) {
                        boss.af.merkln("  " + y);
                    }
                }
                // The last node visited sits at index kns - 1, just before the closing depot
                // entry.
                x = (Integer) Rundreise.elementAt(kns - 1);
                weg = dc.gibWeg(x, Depot);
                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merk("\nN\u00e4chster Knoten: " + Depot + "  , Entfernung c(" + x + "," + Depot + ") = "
                                + entfer[x][Depot] + "  , Gesamtstrecke = " + (agsum + entfer[x][Depot]) + "\n   Weg:");
                    } else {
                        boss.af.merk("\nNext node: " + Depot + "  , distance c(" + x + "," + Depot + ") = "
                                + entfer[x][Depot] + "  , total length = " + (agsum + entfer[x][Depot]) + "\n   path:");
                    }
                }
                // Unlike the loop above, this one includes index 0, so Kantenfolge ends with
                // element 0 of the closing leg's path.
                for (int k = weg.size() - 1; k >= 0; k--) {
                    x = (Integer) weg.elementAt(k);
                    Kantenfolge.addElement(new Integer(x));
                    if (ag) {
                        boss.af.merk("  " + x);
                    }
                }
            } else {  // wenn doch kein Zusammenhang ...
                // A one-entry tour with a negative value tells anzeige (size not above 2) and opt2
                // and opt3 (size not above 1) that no tour exists.
                Rundreise.addElement(new Integer(-1));
                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merkln("Graph nicht (stark) zusammenh\u00e4ngend!");
                    } else {
                        boss.af.merkln("Graph is not connected!");
                    }
                }
            }
        } else { // weniger als drei Knoten ...
            // Code -5 for too few nodes; the protocol names the cause, while anzeige only shows
            // its general list of possible reasons.
            Rundreise.addElement(new Integer(-5));
            if (ag) {
                if (boss.sprache == 0) {
                    boss.af.merkln("Mindestens drei Knoten notwendig.");
                } else {
                    boss.af.merkln("The graph must contain at least three nodes.");
                }
            }
        }

        if (ag) {
            if (boss.sprache == 0) {
                boss.af.merkln("\n\n - Ende (Bester Nachfolger) -");
            } else {
                boss.af.merkln("\n\n - End (Nearest neighbor) -");
            }
            // print runs once, after all merk and merkln calls of this run.
            boss.af.print();
        }
    }

//*** Er"offnungsverfahren der sukzessiven Einbeziehung:

    public void sukzEB(int entfer[][]) {
        // Insertion opening procedure: it starts with the round trip between the depot and the
        // node farthest from it. It then takes, again and again, the outside node whose nearest
        // tour node is farthest away (maximin) and inserts it where it lengthens the tour least.
        // tl tracks the tour length by adding each insertion's extra cost, and that running total
        // becomes Kosten. Protocol output needs dc.status 77.
        boolean ag = false;
        if (boss.afda && boss.afgo & dc.status == 77) {
            ag = true;
        }
        if (ag) {
            if (boss.sprache == 0) {
                boss.af.merkln("\n - TSP: Heuristik der sukzessiven Einbeziehung -\n");
            } else {
                boss.af.merkln("\n - TSP: Best insertion -\n");
            }
        }
        Rundreise = new Vector<>(10, 1);
        Kantenfolge = new Vector<>(10, 1);
        if (entfer.length > 3) {
            if (entfer[0][1] != 1) {
                // tl is the current tour length, imem the node being added, imem2 the list index
                // where it goes and vs the tour size at the start of a round; wert starts at -inf
                // because the first search looks for a maximum.
                int i, bkn, kns = entfer.length - 1, vs, wert = -inf, vg = dc.Dis.Gr.Depot, iwert, imem = 0, imem2 = 0, tl, sl;
                String sag = "";

                int Depot = dc.Dis.Gr.Depot;
                // Only the first node with the largest entfer[Depot][i] is kept, as the comparison
                // is strict, so ties go to the lower node number.
                for (i = 1; i < kns + 1; i++) { // weitest entfernten Nachbar bestimmen
                    if (i != Depot) {
                        if (entfer[Depot][i] > wert) {
                            wert = entfer[Depot][i];
                            imem = i;
                        }
                    }
                }
                // Both directions are added, so the starting length is right for non-symmetric
                // distances too. Example: entfer[1][4]=8 and entfer[4][1]=8 give tl = 16 for the
                // tour 1,4,1.
                tl = entfer[Depot][imem] + entfer[imem][Depot];
                Rundreise.add(new Integer(Depot));
                Rundreise.add(new Integer(imem));
                Rundreise.add(new Integer(Depot));
                // Kosten is cleared here and set from tl once all nodes are inserted.
                Kosten = 0;
                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merkln("Start bei Knoten " + Depot);
                        boss.af.merkln("Weitest entfernter Knoten: " + imem);
                        boss.af.merkln("Initial-Rundreise: " + Rundreise);
                    } else {
                        boss.af.merkln("Start at node " + Depot);
                        boss.af.merkln("most distant node: " + imem);
                        boss.af.merkln("Initial tour: " + Rundreise);
                    }
                }

                if (kns > 2) { // sonst schon optimal
                    // Each round adds exactly one node, so the loop runs until the list holds all
                    // kns nodes plus the closing depot.
                    do {  // Rundreise aufbauen, bis alle Knoten einbezogen sind
                        // vs is taken before any insertion of this round, so the scans below see a
                        // fixed tour.
                        vs = Rundreise.size();
                        if (ag) {
                            if (boss.sprache == 0) {
                                boss.af.merk("\nNeue Knoten: ");
                            } else {
                                boss.af.merk("\nNew nodes:   ");
                            }
                            // Lists the nodes still outside the tour; each value is padded with
                            // spaces and cut to its last four characters, which gives
                            // right-aligned columns.
                            for (i = 1; i < kns + 1; i++) {
                                if (!Rundreise.contains(new Integer(i))) {
                                    sag = "     " + i;
                                    sl = sag.length();
                                    boss.af.merk(sag.substring(sl - 4, sl));
                                }
                            }
                            if (boss.sprache == 0) {
                                boss.af.merk("\nMinim. Entf: ");
                            } else {
                                boss.af.merk("\nMinim. dist: ");
                            }
                        }
                        // Maximin choice: for each outside node the smallest distance to any tour
                        // node is computed, and the node with the largest such value is chosen,
                        // the first one on ties.
                        wert = -inf;
                        for (i = 1; i < kns + 1; i++) {
                            if (!Rundreise.contains(new Integer(i))) {
                                // minimale Entfernung zur bisherigen Rundreise berechnen
                                iwert = inf;
                                // a stops at vs - 2 because the last entry repeats the depot,
                                // which index 0 already covers; distances are read from the
                                // candidate to the tour node, entfer[i][bkn].
                                for (int a = 0; a < vs - 1; a++) {
                                    bkn = (Integer) Rundreise.elementAt(a);
                                    if (entfer[i][bkn] < iwert) {
                                        iwert = entfer[i][bkn];
                                    }
                                }
                                if (ag) {
                                    sag = "     " + iwert;
                                    sl = sag.length();
                                    boss.af.merk(sag.substring(sl - 4, sl));
                                }

                                if (iwert > wert) {
                                    wert = iwert;
                                    imem = i;
                                }
                            }
                        }

                        int skn = Depot;
                        if (ag) {
                            if (boss.sprache == 0) {
                                boss.af.merkln("\nMaxmin bei Knoten " + imem);
                                boss.af.merk("\nZwischen  ");
                            } else {
                                boss.af.merkln("\nMaxmin at node  " + imem);
                                boss.af.merk("\nbetween     ");
                            }
                            // Protocol only: lists each tour edge as "from&to", cut to eight
                            // characters, in the same order as the lengths printed below.
                            for (int a = 1; a < vs; a++) {
                                int ssk = skn;
                                skn = (Integer) Rundreise.elementAt(a);
                                sag = "     " + ssk + "&" + skn;
                                sl = sag.length();
                                boss.af.merk(sag.substring(sl - 8, sl));
                            }
                            if (boss.sprache == 0) {
                                boss.af.merk("\nTourl\u00e4nge ");
                            } else {
                                boss.af.merk("\nTour length");
                            }
                        }
                        // Cheapest position: every tour edge from Rundreise[a - 1] to Rundreise[a]
                        // is tried, with a running from 1 to vs - 1, and the first edge with the
                        // smallest extra length wins.
                        wert = inf;
                        skn = Depot;
                        for (int a = 1; a < vs; a++) {
                            i = skn;
                            skn = (Integer) Rundreise.elementAt(a);
                            // Extra length of replacing the edge from i to skn by i to imem to
                            // skn. Example: inserting 3 into 1,4,1 with entfer[1][3]=3, [3][4]=7,
                            // [4][3]=7, [3][1]=3 and [1][4]=[4][1]=8 costs 3+7-8 = 2 at a = 1 and
                            // also 2 at a = 2; the first wins, so 3 goes in at index 1, giving
                            // 1,3,4,1 and tl = 16 + 2 = 18.
                            iwert = entfer[i][imem] + entfer[imem][skn] - entfer[i][skn];
                            if (ag) {
                                // Shows the tour length this position would give, tl plus the
                                // extra cost.
                                sag = "       " + (tl + iwert);
                                sl = sag.length();
                                boss.af.merk(sag.substring(sl - 8, sl));
                            }
                            if (iwert < wert) {
                                wert = iwert;
                                imem2 = a;
                            }
                        }
                        // Inserting at index imem2 shifts skn and everything after it one place
                        // right, so the new node lands between Rundreise[imem2 - 1] and its old
                        // successor.
                        Rundreise.add(imem2, new Integer(imem));
                        if (ag) {
                            int i2 = (Integer) Rundreise.elementAt(imem2 - 1), i3 = (Integer) Rundreise.elementAt(imem2 + 1);
                            if (boss.sprache == 0) {
                                boss.af.merkln("\nOptimal zwischen " + i2 + " und " + i3);
                                boss.af.merkln("Neue Rundreise: " + Rundreise);
                            } else {
                                boss.af.merkln("\nBest insertion between " + i2 + " and " + i3);
                                boss.af.merkln("New tour: " + Rundreise);
                            }
                        }
                        // Only the chosen increase is added, so tl stays equal to the length of
                        // the current tour.
                        tl += wert;
                    } while (Rundreise.size() < kns + 1);
                }
                // Kosten takes the running total; it is not summed again from Rundreise.
                Kosten = tl;
                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merk("Endl\u00e4nge der Rundreise = " + tl);
                    } else {
                        boss.af.merk("Final tour length = " + tl);
                    }
                }

                int x, y, agsum = 0;
                Vector weg;
                // Builds Kantenfolge the same way as besterNF: each leg's path is read backward
                // without index 0, and the closing leg after the loop keeps index 0.
                for (int a = 0; a < kns - 1; a++) {
                    x = (Integer) Rundreise.elementAt(a);
                    y = (Integer) Rundreise.elementAt(a + 1);
                    weg = dc.gibWeg(x, y);
                    agsum += entfer[x][y];
                    for (int k = weg.size() - 1; k > 0; k--) {
                        x = (Integer) weg.elementAt(k);
                        Kantenfolge.addElement(new Integer(x));
                    }
                }
                x = (Integer) Rundreise.elementAt(kns - 1);
                weg = dc.gibWeg(x, Depot);
                for (int k = weg.size() - 1; k >= 0; k--) {
                    x = (Integer) weg.elementAt(k);
                    Kantenfolge.addElement(new Integer(x));
                }
            } else {  // wenn kein Zusammenhang ...
                Rundreise.addElement(new Integer(-1));
                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merkln("Graph nicht (stark) zusammenh\u00e4ngend!");
                    } else {
                        boss.af.merkln("Graph not connected!");
                    }
                }
            }
        } else { // weniger als drei Knoten ...
            Rundreise.addElement(new Integer(-5));
            if (ag) {
                if (boss.sprache == 0) {
                    boss.af.merkln("Mindestens drei Knoten notwendig.");
                } else {
                    boss.af.merkln("The graph must contain at least three nodes.");
                }
            }
        }

        if (ag) {
            if (boss.sprache == 0) {
                boss.af.merkln("\n\n - Ende (Sukzessive Einbeziehung) -");
            } else {
                boss.af.merkln("\n\n - End (Best insertion) -");
            }
            boss.af.print();
        }
    }


//*** Ermittlung einer Rundreise nach Christofides:

    public void christo() {
        // Christofides-style opening procedure on dc.entfer and dc.bewer. It rejects graphs that
        // are not connected and, when dc.Dis.Gr.Art is not 1, graphs whose weights are not
        // symmetric, then builds a minimum spanning tree with prim on a transformed clone of the
        // graph. The tree's edges go to a fresh DLogRechenmodul3, whose cpp leaves a closed walk
        // in its Rundreise, and christo2 shortens that walk to a tour. Unlike besterNF and sukzEB
        // it reads the matrices from the canvas instead of taking a parameter; protocol output
        // needs dc.status 72.
        boolean ag = false, ok = true;
        if (boss.afda && boss.afgo & dc.status == 72) {
            ag = true;
        }
        if (ag) {
            if (boss.sprache == 0) {
                boss.af.merkln("\n - TSP: Heuristik von Christofides -\n");
            } else {
                boss.af.merkln("\n - TSP: Christofides -\n");
            }
        }
        Rundreise = new Vector<>(10, 1);
        Kantenfolge = new Vector<>(10, 1);
        // Node count taken from the graph itself, used as the upper bound of the symmetry check.
        int kns = dc.Dis.Gr.Knoten.size();

        //Initialisierungen
        if (dc.entfer[0][1] == 1) {  // dann ist der Graph nicht zusammenh"angend
            // The connectivity marker only sets ok; the size check below is the outer test, so a
            // graph with fewer than three nodes gets -5 whatever ok is.
            ok = false;
        }
        if (dc.entfer.length > 3) {
            // Symmetry is checked only when Art is not 1; the code's own comment treats Art 1 as
            // undirected, where the weights need no check.
            if (ok && dc.Dis.Gr.Art != 1) { // wenn Graph ungerichtet, keine Pr"ufung n"otig
                int t1, t2, abk = 0;
                // Symmetrie der Bewertungen pr"ufen
                for (t1 = 1; t1 < kns + 1; t1++) {
                    // abk is raised once per row and so equals t1, which makes t2 cover the upper
                    // triangle from the diagonal on; the first mismatch of bewer[t1][t2] and
                    // bewer[t2][t1] stops both loops.
                    for (abk++, t2 = abk; t2 < kns + 1; t2++) {
                        if (dc.bewer[t1][t2] != dc.bewer[t2][t1]) {
                            ok = false;
                            break;
                        }
                    }
                    if (!ok) {
                        break;
                    }
                }
            }
            if (ok) { // Spannbaum berechnen
                Graph2 HG;
                // Works on a clone, so the transformation and the removal of edges below leave
                // dc.Dis.Gr as it was.
                HG = (Graph2) dc.Dis.Gr.klon();
                HG.transformiereGraph(1, dc.Dis, false);
                // prim returns the tree as Points whose x and y are the two end nodes of each
                // chosen edge.
                Vector minger = prim(HG);  // minimalen Spannbaum berechnen
                Point kp;
                // The clone keeps its nodes but loses all edges; only the tree edges come back,
                // each weighted with dc.bewer for its end nodes.
                HG.Kanten.removeAllElements();
                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merk("Kanten im Ger\u00fcst nach Prim: ");
                    } else {
                        boss.af.merk("Edges in the spanning tree after Prim: ");
                    }
                }
                for (int a = 0; a < minger.size(); a++) {
                    kp = (Point) minger.elementAt(a);
                    HG.KanteDazu(kp.x, kp.y, dc.bewer[kp.x][kp.y], false);
                    if (ag) {
                        boss.af.merk("  (" + kp.x + "," + kp.y + ")");   // die mom. im Spannbaum befindlichen Kanten
                    }
                }
                if (ag) {
                    boss.af.merk("\n\n");
                }
                // A new DLogRechenmodul3 is made for each run; te is set to 1 and boss is passed
                // on before cpp runs.
                DLogRechenmodul3 DRM3x = new DLogRechenmodul3(dc);
                DRM3x.te = 1;
                DRM3x.boss = boss;
                // askn is used up here, so later christo runs behave as before unless askn is set
                // again.
                if (askn) {
                    DRM3x.fragmich = false;
                    askn = false;
                } // wenn es die Entscheidung schon gab
                // cpp gets the node count, the tree's edges and mode 1; akl calls the shared
                // dc.DRM3 with mode 2 instead.
                DRM3x.cpp(HG.Knoten.size(), HG.gibKanten(), 1);
                // With two or fewer entries there is no walk to shorten; Rundreise then stays
                // empty, which anzeige shows as an unsuitable graph.
                if (DRM3x.Rundreise.size() > 2) {
                    christo2(DRM3x.Rundreise, ag);
                }
            } else {
                // -1 covers both causes, a graph that is not connected and weights that are not
                // symmetric; the protocol and anzeige report them together.
                Rundreise.addElement(new Integer(-1));
                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merkln("Graph nicht zusammenh\u00e4ngend oder nicht symmetrisch!");
                    } else {
                        boss.af.merkln("Graph not connected or not symmetrical!");
                    }
                }
            }
        } else { // weniger als drei Knoten ...
            // Code -5 for fewer than three nodes, the same as in the other opening procedures.
            Rundreise.addElement(new Integer(-5));
            if (ag) {
                if (boss.sprache == 0) {
                    boss.af.merkln("Mindestens drei Knoten notwendig.");
                } else {
                    boss.af.merkln("The graph must contain at least three nodes.");
                }
            }
        }

        if (ag) {
            if (boss.sprache == 0) {
                boss.af.merkln("\n - Ende (Christofides) -");
            } else {
                boss.af.merkln("\n - End (Christofides) -");
            }
            boss.af.print();
        }
    } // Ende christo


    // Teilroutine f"ur die Beendigung von Christofides oder die Verwendung von Akl
    void christo2(Vector eulertour, boolean ag) {
        // Turns a closed walk into a tour: each node is kept at its first appearance and the tour
        // is closed at the depot, then Kosten is summed over dc.entfer and Kantenfolge is rebuilt.
        // Example with depot 1: the walk 1,2,3,2,4,1 gives Rundreise 1,2,3,4,1. Rundreise must be
        // empty on entry, as christo and akl make it, because nodes already present are skipped;
        // the walk must also reach every node, since the loops below index up to kns - 1.
        int Depot = dc.Dis.Gr.Depot, kns, x, y;
        Rundreise.addElement(new Integer(Depot));
        for (int a = 0; a < eulertour.size(); a++) { // Knoten der Eulertour in der Reihenfolge ihres ersten Auftretens "ubernehmen
            x = (Integer) eulertour.elementAt(a);
            // Linear search in Rundreise; the depot added above is skipped wherever it appears in
            // the walk.
            if (!Rundreise.contains(x)) {
                Rundreise.addElement(new Integer(x));
            }
        }
        Rundreise.addElement(new Integer(Depot));
        // L"ange der Rundreise berechnen
        Kosten = 0;
        // Cost is summed over every pair of neighbours in the list, including the closing edge
        // into the depot.
        for (int a = 0; a < Rundreise.size() - 1; a++) {
            x = (Integer) Rundreise.elementAt(a);
            y = (Integer) Rundreise.elementAt(a + 1);
            Kosten += dc.entfer[x][y];
        }
        if (ag) {
            if (boss.sprache == 0) {
                boss.af.merkln("\nEulertour: " + eulertour + "\nEingebetteter Hamilton-Kreis: " + Rundreise);
            } else {
                boss.af.merkln("\nEuler-tour: " + eulertour + "\nEmbedded Hamilton-cycle: " + Rundreise);
            }
        }
        Vector weg;
        // kns is the graph's node count, so the loops assume Rundreise holds kns + 1 entries.
        kns = dc.Dis.Gr.Knoten.size();
        Kantenfolge = new Vector<>(10, 1);
        // Same leg-by-leg walk as in besterNF: each path is read backward without index 0, and the
        // closing leg below keeps index 0.
        for (int a = 0; a < kns - 1; a++) {
            x = (Integer) Rundreise.elementAt(a);
            y = (Integer) Rundreise.elementAt(a + 1);
            weg = dc.gibWeg(x, y);
            for (int k = weg.size() - 1; k > 0; k--) {
                x = (Integer) weg.elementAt(k);
                Kantenfolge.addElement(new Integer(x));
            }
        }
        x = (Integer) Rundreise.elementAt(kns - 1);
        weg = dc.gibWeg(x, Depot);
        for (int k = weg.size() - 1; k >= 0; k--) {
            x = (Integer) weg.elementAt(k);
            Kantenfolge.addElement(new Integer(x));
        }
    }


    // Minimaler Spannbaum nach Prim:

    public Vector prim(Graph2 Gr) {
        // Prim's minimum spanning tree on Gr, grown from node 1: each round scans all unused edges
        // for the cheapest one with exactly one end already in the tree, adds its other end and
        // moves the edge into the result. It stops after kns - 1 edges, or earlier when no such
        // edge remains, in which case the result has fewer edges. Example with edges (1,2) weight
        // 4, (2,3) weight 1 and (1,3) weight 5: it takes (1,2), then (2,3), and returns
        // [(1,2),(2,3)]. Edge direction is ignored in the membership test, but each Point keeps
        // the edge's stored order S, Z.
        boolean abbruch = false;
        int kaimem = 0, kns = Gr.Knoten.size(), kasmem, kd = 0;
        Point kamem = new Point(0, 0);
        Vector KaDabei = new Vector<>(10, 1), KnDabei = new Vector<>(10, 1), tempKa = new Vector<>(10, 1);
        Integer S, Z;
        Kante ka;
        // Weights are looked up as bewer[S][Z] in the matrix that dc.eintragenBewer returns for
        // Gr, not in dc.bewer.
        int bewer[][] = dc.eintragenBewer(Gr, false); // Bewertungsmatrix des Graphen
        // The tree starts at node 1, so node numbers are expected to include 1.
        KnDabei.addElement(new Integer(1)); // mit Knoten 1 beginnen
        // Edges are cloned into tempKa because each chosen edge is removed from it; Gr.Kanten
        // itself is not changed.
        for (int ix = 0; ix < Gr.Kanten.size(); ix++) { // eine Kopie der Kantenliste erstellen (ohne Zeiger!)
            ka = ((Kante) Gr.Kanten.elementAt(ix)).klon();
            tempKa.addElement(ka);
        }
        do {
            // kasmem is the best weight of this round; inf means nothing has been found yet.
            kasmem = inf;
            for (int a = 0; a < tempKa.size(); a++) {
                ka = (Kante) tempKa.elementAt(a);
                // The weight test comes first; the membership test then accepts the edge only if
                // it crosses from the tree to a new node, in either stored direction, and kd
                // records that new node.
                if (bewer[ka.S][ka.Z] < kasmem) {  // diese Kante k"onnte eine neue Kante zur bisherigen Struktur sein
                    S = new Integer(ka.S);
                    Z = new Integer(ka.Z);
                    if (KnDabei.contains(S) & !KnDabei.contains(Z)) {
                        kasmem = bewer[ka.S][ka.Z];
                        kamem = new Point(ka.S, ka.Z);
                        kaimem = a;
                        kd = Z.intValue();
                    } else if (!KnDabei.contains(S) & KnDabei.contains(Z)) {
                        kasmem = bewer[ka.S][ka.Z];
                        kamem = new Point(ka.S, ka.Z);
                        kaimem = a;
                        kd = S.intValue();
                    }
                }
            }
            // kaimem is the index in tempKa of the winning edge, so removing it keeps the edge
            // from being picked again.
            if (kasmem < inf) {
                KnDabei.addElement(new Integer(kd));
                tempKa.removeElementAt(kaimem);
                KaDabei.addElement(new Point(kamem.x, kamem.y));
            } else {
                // No crossing edge is left: the tree covers only the nodes that can be reached
                // from node 1.
                abbruch = true; // dann kann der Graph nicht (schwach) zusammenh"angen
            }
        } while ((KaDabei.size() < kns - 1 & !abbruch)); // ebensoviele Kanten wie Knoten minus eins
        return KaDabei;
    } // Ende prim


    //*** Abwandlung des Verfahrens von Christofides:

    public void akl() {
        // Akl variant for graphs with dc.Dis.Gr.Art above 1: it builds a minimum spanning tree
        // with prim on a transformed clone, as christo does, and transforms the tree back with
        // mode 2. The shared dc.DRM3 then runs cpp in mode 2 on the tree, and christo2 forms the
        // tour from its walk. While cpp and christo2 run, dc.Dis.Gr is replaced by the tree graph,
        // and afterwards a clone of the saved original is put back. Failure codes are -1 when Art
        // is not above 1, -2 when the graph is not connected and -5 for fewer than three nodes;
        // protocol output needs dc.status 73.
        boolean ag = false;
        if (boss.afda && boss.afgo & dc.status == 73) {
            ag = true;
        }
        if (ag) {
            if (boss.sprache == 0) {
                boss.af.merkln("\n - TSP: Heuristik von Akl -\n");
            } else {
                boss.af.merkln("\n - TSP: Akl -\n");
            }
        }

        Rundreise = new Vector<>(10, 1);
        Kantenfolge = new Vector<>(10, 1);
        if (dc.entfer.length > 3) {
            if (dc.entfer[0][1] != 1) {
                // Only Art above 1 passes; the code's own comment ties this to an antisymmetry
                // check, and every other kind gets -1.
                if (dc.Dis.Gr.Art > 1) { // erst pr"ufen, ob der Graph antisymmetrisch ist
                    // minimalen Spannbaum berechnen
                    Graph2 HG;
                    HG = (Graph2) dc.Dis.Gr.klon();
                    HG.transformiereGraph(1, dc.Dis, false);
                    Vector minger = prim(HG);  // minimalen Spannbaum berechnen
                    Point kp;
                    HG.Kanten.removeAllElements();
                    if (ag) {
                        if (boss.sprache == 0) {
                            boss.af.merkln("Kanten im Ger\u00fcst nach Prim f\u00fcr den zugeordneten Graphen: ");
                        } else {
                            boss.af.merkln("Edges contained in the spanning tree after Prim for the affiliate graph: ");
                        }
                    }
                    for (int a = 0; a < minger.size(); a++) {
                        kp = (Point) minger.elementAt(a);
                        HG.KanteDazu(kp.x, kp.y, dc.bewer[kp.x][kp.y], false);
                        if (ag) {
                            boss.af.merk("  (" + kp.x + "," + kp.y + ")");
                        }
                    }
                    if (ag) {
                        boss.af.merk("\n\n");
                    }
                    // Mode 2 transforms the tree back; mode 1 was applied to the clone before
                    // prim.
                    HG.transformiereGraph(2, dc.Dis, false); // Ger"ust zur"ucktransformieren
                    Graph2 BG;
                    // BG keeps a clone of the original graph, and dc.Dis.Gr points at the tree
                    // while cpp and christo2 run; christo2 reads the depot and the node count from
                    // dc.Dis.Gr.
                    BG = (Graph2) dc.Dis.Gr.klon(); // urspr"unglichen Graphen merken
                    dc.Dis.Gr = HG; // Ger"ust zuweisen
                    if (ag) {
                        if (boss.sprache == 0) {
                            boss.af.merkln("Jetzt MODI-Rechnung f\u00fcr das Ger\u00fcst:\n");
                        } else {
                            boss.af.merkln("Now calculating with MODI for the spanning tree:\n");
                        }
                    }
                    // Unlike christo, the canvas's own DRM3 is used, with mode 2, and its
                    // Rundreise is handed on without a size check.
                    dc.DRM3.cpp(HG.Knoten.size(), HG.gibKanten(), 2);
                    christo2(dc.DRM3.Rundreise, ag); // Rundreise aus der berechneten Tour bilden
                    // The restored graph is a clone of BG, so dc.Dis.Gr ends up as a new object
                    // rather than the one in place before the call.
                    dc.Dis.Gr = (Graph2) BG.klon();  // urspr"unglichen Graphen wieder zuweisen
                } else { // wenn Graph nicht antisymmetrisch ...
                    Rundreise.addElement(new Integer(-1));
                    if (ag) {
                        if (boss.sprache == 0) {
                            boss.af.merkln("Graph nicht antisymmetrisch!");
                        } else {
                            boss.af.merkln("Graph is not antisymmetrical!");
                        }
                    }
                }
            } else {  // wenn kein Zusammenhang ...
                Rundreise.addElement(new Integer(-2));
                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merkln("Graph nicht stark zusammenh\u00e4ngend!");
                    } else {
                        boss.af.merkln("Graph not connected!");
                    }
                }
            }
        } else { // weniger als drei Knoten ...
            Rundreise.addElement(new Integer(-5));
            if (ag) {
                if (boss.sprache == 0) {
                    boss.af.merkln("Mindestens drei Knoten notwendig.");
                } else {
                    boss.af.merkln("The graph must contain at least three nodes.");
                }
            }
        }

        if (ag) {
            if (boss.sprache == 0) {
                boss.af.merkln("\n - Ende (Akl) -");
            } else {
                boss.af.merkln("\n - End (Akl) -");
            }
            boss.af.print();
        }
    }  //- Ende akl

    //***  Aktivierung von 2-opt

    public void opt2(int EV) {
        // 2-opt improvement: it takes two tour edges that share no node, (k1 - 1, k1) and (k2 - 1,
        // k2), replaces them by (k1 - 1, k2 - 1) and (k1, k2) by reversing the stretch between
        // them, and keeps the change if the tour gets shorter. After each accepted exchange the
        // scan starts over from the first pair, and it ends when a full scan finds none. Kosten
        // and Kantenfolge are then rebuilt from the final Rundreise. Protocol output needs
        // dc.status 74.
        boolean ag = false;
        if (boss.afda && boss.afgo & dc.status == 74) {
            ag = true;
        }
        if (ag) {
            if (boss.sprache == 0) {
                boss.af.merkln("\n - TSP: Verbesserungsverfahren 2opt -");
            } else {
                boss.af.merkln("\n - TSP: Improving with 2opt-search -");
            }
        }
        // improvs is cleared for every run, so anzeige lists only the exchanges of this run.
        improvs = new Vector<>(3, 1);

        // When dc.neuStat is false, distances are recomputed and a start tour is built by the
        // opening procedure that EV selects, using the same codes those procedures test (71, 77,
        // 72, 73); otherwise the tour already in Rundreise is improved.
        if (!dc.neuStat) { // Startl"osung neu ermitteln
            dc.berechneEntfer();
            if (EV == 71) {
                besterNF(dc.entfer);
            } else if (EV == 77) {
                sukzEB(dc.entfer);
            } else if (EV == 72) {
                // Canvas mit der Hintergrundfarbe "ubermalen
                Graphics g = dc.getGraphics();
                // Before christo runs, the whole canvas is filled with the colour dc.Dis.c2.
                g.setColor(dc.Dis.c2);
                g.fillRect(0, 0, dc.getSize().width, dc.getSize().height);
                g.dispose();
                christo();
            } else if (EV == 73) {
                akl();
            }
        }

        // Rundreise is null before any opening procedure has run, and after durchtester when no
        // tour existed before it; then only the closing protocol lines are written.
        if (Rundreise != null) {
            // A one-entry failure code fails this test and leads to the request for an opening
            // procedure.
            if (Rundreise.size() > 1) {
                // imKa is the index of the closing depot entry, the last position k2 may take.
                int x, y, k2, k1 = 1, imKa = Rundreise.size() - 1, ka1i, ka1j, ka2i, ka2j, sum1, sum2, xz, yz;
                boolean getauscht;
                Vector weg;
                String agsag = "";

                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merkln("\nAktuelle Rundreise: " + Rundreise);
                    } else {
                        boss.af.merkln("\nPresent tour: " + Rundreise);
                    }
                }
                // agko is a running length used only in the protocol and lowered by each gain;
                // Kosten itself is recomputed after the search.
                int agko = Kosten;
                do { // wiederhole die Tauschoperation, wenn mindestens einmal eine benachbarte Kante verbessert wurde
                    // k2 starts two places after k1 so the two edges never share a node; a tour of
                    // three entries or fewer (two nodes or less) has no such pair.
                    k1 = 1;
                    k2 = 3;
                    if (k2 > imKa) {
                        break;
                    }
                    ka1i = (Integer) Rundreise.elementAt(k1 - 1);
                    ka1j = (Integer) Rundreise.elementAt(k1);
                    if (ag) {
                        if (boss.sprache == 0) {
                            boss.af.merkln("\nStarte 2opt neu...\n");
                        } else {
                            boss.af.merkln("\nRestarting 2opt...\n");
                        }
                    }
                    getauscht = false;

                    do { // Entfernung zu den anderen Kantenf"olgen von k1 ermitteln
                        ka2i = (Integer) Rundreise.elementAt(k2 - 1);
                        ka2j = (Integer) Rundreise.elementAt(k2);
                        // For Art other than 1, reversing the stretch also reverses every edge
                        // inside it. So sum1 takes the whole stretch from position k1 - 1 to the
                        // node ka2j, and sum2 takes the two new edges plus the stretch walked
                        // backward from ka2i to ka1j.
                        if (dc.Dis.Gr.Art != 1) { // bei gerichteten Graphen m"ussen die Wege innerhalb des umgedrehten Teils mitbewertet werden
                            sum1 = 0;
                            int a = 0, Skn, Zkn;
                            // The walk stops at the first node equal to ka2j, which is at position
                            // k2, since between the two depot entries each node appears once.
                            do { // Kantenbewertungen innerhalb der Kantenfolge
                                Skn = (Integer) Rundreise.elementAt(k1 + a - 1);
                                Zkn = (Integer) Rundreise.elementAt(k1 + a);
                                sum1 += dc.entfer[Skn][Zkn];
                                a++;
                            } while (Zkn != ka2j); // bis zum abschlie"senden Knoten des hinteren Elements
                            sum2 = dc.entfer[ka1i][ka2i]; // Verbindungskante herstellen und ermitteln
                            a = 1;
                            do {
                                Skn = (Integer) Rundreise.elementAt(k2 - a);
                                Zkn = (Integer) Rundreise.elementAt(k2 - a - 1);
                                sum2 += dc.entfer[Skn][Zkn];
                                a++;
                            } while (Zkn != ka1j); // dann den Weg von ka2i zu ka1j ermitteln
                            sum2 += dc.entfer[ka1j][ka2j];  // endg"ultige Verbindungskante
                        } else { // bei ungerichteten Graphen einfacher:
                            // Undirected case: only the two removed and the two added edges
                            // differ. Example: the tour 1,2,3,4,5,1 with k1 = 1 and k2 = 4
                            // compares entfer[1][2] + entfer[4][5] against entfer[1][4] +
                            // entfer[2][5].
                            sum1 = dc.entfer[ka1i][ka1j] + dc.entfer[ka2i][ka2j];
                            sum2 = dc.entfer[ka1i][ka2i] + dc.entfer[ka1j][ka2j];
                        }
                        // wenn es sich lohnt, den Zuschlag vornehmen und den Test von vorn beginnen!
                        if (ag) {
                            if (boss.sprache == 0) {
                                agsag = "Teste Tausch: (" + ka1i + "," + ka1j + ") und (" + ka2i + "," + ka2j + ") gegen (" + ka1i + "," + ka2i + ") und (" + ka1j + "," + ka2j + ") : Ver\u00e4nderung: " + (sum2 - sum1);
                                boss.af.merkln(agsag);
                            } else {
                                agsag = "Testing exchange: (" + ka1i + "," + ka1j + ") and (" + ka2i + "," + ka2j + ") for (" + ka1i + "," + ka2i + ") and (" + ka1j + "," + ka2j + ") : difference: " + (sum2 - sum1);
                                boss.af.merkln(agsag);
                            }
                        }
                        // Only a strict gain is taken, so each accepted exchange shortens the
                        // integer tour length and the outer loop ends after finitely many
                        // exchanges.
                        if (sum2 < sum1) {
                            // der Weg k1..k2 ist "aquivalent mit dem Weg k2..k1, daher kann so vertauscht werden:
                            for (int j = k1, j2; j < k2; j++) {
                                // Positions k1 to k2 - 1 are reversed by swapping each with its
                                // mirror k1 + k2 - 1 - j, up to the middle. Example: 1,2,3,4,5,1
                                // with k1 = 1 and k2 = 4 swaps positions 1 and 3 and leaves 2,
                                // giving 1,4,3,2,5,1.
                                if ((j2 = (k2 + k1 - j - 1)) > j) { // nur bis zur Mitte tauschen
                                    xz = (Integer) Rundreise.elementAt(j);
                                    yz = (Integer) Rundreise.elementAt(j2);
                                    Rundreise.setElementAt(new Integer(xz), j2);
                                    Rundreise.setElementAt(new Integer(yz), j);
                                }
                            }
                            if (boss.sprache == 0) {
                                // The entry records the removed and added edges and the change
                                // sum2 - sum1, which is negative; it is stored whether or not the
                                // protocol is on, because anzeige lists it.
                                improvs.addElement(new String("(" + ka1i + "," + ka1j + "),(" + ka2i + "," + ka2j + ") gegen (" + ka1i + "," + ka2i + "),(" + ka1j + "," + ka2j + "):  " + (sum2 - sum1)));
                            } else {
                                improvs.addElement(new String("(" + ka1i + "," + ka1j + "),(" + ka2i + "," + ka2j + ") vs. (" + ka1i + "," + ka2i + "),(" + ka1j + "," + ka2j + "):  " + (sum2 - sum1)));
                            }
                            if (ag) {
                                agko -= sum1 - sum2;
                                if (boss.sprache == 0) {
                                    boss.af.merkln("   Tausch lohnt sich, Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko);
                                    boss.af.merkln("\nNeue Rundreise: " + Rundreise);
                                } else {
                                    boss.af.merkln("   exchange profitable, tour shortened by " + (sum1 - sum2) + " to " + agko);
                                    boss.af.merkln("\nNew tour: " + Rundreise);
                                }
                            }
                            getauscht = true;
                            // First improvement: the scan is left at once and the outer loop
                            // restarts it on the changed tour.
                            break;  // Abbruch innerer Test
                        } // Falls es keinen Tausch gibt, nun k2 (danach das kleinere k1), bis Grenze erreicht
                        // k2 runs up to imKa first; then k1 advances and k2 restarts two places
                        // behind it.
                        if (k2 < imKa) {
                            k2++;
                        } else {
                            k1++;
                            k2 = k1 + 2;
                        }
                        // For k1 = imKa - 2 the only partner is k2 = imKa; beyond that no pair of
                        // edges without a shared node is left.
                        if (k1 > imKa - 2) {
                            break;   // Abbruch, wenn k1 den Letzten testen w"urde
                        }

                        // The first edge is read again only here, because k1 may have changed; the
                        // second edge is read at the top of the loop.
                        ka1i = (Integer) Rundreise.elementAt(k1 - 1);
                        ka1j = (Integer) Rundreise.elementAt(k1);
                    } while (true); // bis ein Tausch vollzogen wurde
                } while (getauscht); // bis keine Verbesserung eintritt

                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merkln("\nAlle 2opt-Tausche getestet.");
                    } else {
                        boss.af.merkln("\nAll 2opt-exchanges habe been tested.");
                    }
                }
                // mit endg"ultigen Kantenfolgen neu bewerten
                Kosten = 0;
                // Kosten is summed afresh from dc.entfer so it matches the final order, including
                // for directed distances.
                weg = new Vector<>(5, 1);
                Kantenfolge = new Vector<>(10, 1);
                for (int a = 0; a < Rundreise.size() - 1; a++) {
                    x = (Integer) Rundreise.elementAt(a);
                    y = (Integer) Rundreise.elementAt(a + 1);
                    Kosten += dc.entfer[x][y];
                    weg = dc.gibWeg(x, y);
                    // The same backward walk of each leg's path without index 0 as in the opening
                    // procedures, but here the closing leg drops index 0 too and the depot is
                    // appended after the loop.
                    for (int k = weg.size() - 1; k > 0; k--) {
                        x = (Integer) weg.elementAt(k);
                        Kantenfolge.addElement(new Integer(x));
                    }
                }
                Kantenfolge.addElement(new Integer(dc.Dis.Gr.Depot));
            } else {
                // Reached when Rundreise holds a single entry, such as a failure code.
                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merkln("Vorher bitte ein Er\u00f6ffnungsverfahren verwenden.");
                    } else {
                        boss.af.merkln("Please determine an initial solution first.");
                    }
                }
            }
        }

        if (ag) {
            if (boss.sprache == 0) {
                boss.af.merkln("\n - Ende (2opt) -");
            } else {
                boss.af.merkln("\n - End (2opt) -");
            }
            boss.af.print();
        }

    } //*** Ende 2opt

    //*** Aktivierung von 3-opt ( mit Unterst"utzung von 2opt-Mechanismen)

    public void opt3(int EV, boolean dtr) {
        // 3-opt improvement: for positions k1 < k2 < k3 it cuts the tour edges ending at those
        // positions. That splits the tour into segments A (up to kn1), B (kn2 to kn3), C (kn4 to
        // kn5) and D (from kn6), and seven reconnections are tested in a fixed order: three
        // reversals first, then four true 3-opt moves. The first one that shortens the tour is
        // applied and logged in improvs, and the scan restarts; the run ends after a full scan
        // without gain. dtr, set by durchtester, skips the distance recalculation and forces a new
        // start tour. Protocol output needs dc.status 75.
        boolean ag, agl = false;
        int kns;
        ag = (boss.afda && boss.afgo && dc.status == 75);
        if (ag) {
            if (boss.sprache == 0) {
                boss.af.merkln("\n - TSP: Verbesserungsverfahren 3opt -");
            } else {
                boss.af.merkln("\n - TSP: Improving with 3opt-search -");
            }
        }
        // agl turns on the listing of every tested exchange, including the ones that bring no
        // gain, and only for graphs under 16 nodes; kns is assigned here only when ag is true and
        // is assigned again below before use.
        if (ag && ((kns = dc.Dis.Gr.Knoten.size()) < 16)) {
            agl = true;
        } else {
            if (ag) {
                if (boss.sprache == 0) {
                    boss.af.merkln("\n(hohe Knotenzahl - Ausgabe der nicht lohnenden Tausche wird unterdr\u00fcckt)\n");
                } else {
                    boss.af.merkln("\n(high number of nodes - non-profitable exchanges will not be displayed)\n");
                }
            }
        }
        improvs = new Vector<>(5, 1);
        // A start tour is rebuilt when dc.neuStat is false, as in opt2, or whenever dtr is set;
        // with dtr the distances are not recomputed, because durchtester computes them once before
        // its runs.
        if (!dc.neuStat || dtr) { // Startl"osung neu ermitteln
            if (!dtr) {
                dc.berechneEntfer();
            }
            if (EV == 71) {
                besterNF(dc.entfer);
            } else if (EV == 77) {
                sukzEB(dc.entfer);
            } else if (EV == 72) {
                // Canvas mit der Hintergrundfarbe "ubermalen
                Graphics g = dc.getGraphics();
                g.setColor(dc.Dis.c2);
                g.fillRect(0, 0, dc.getSize().width, dc.getSize().height);
                g.dispose();
                christo();
            } else if (EV == 73) {
                akl();
            }
        }

        if (Rundreise != null) {
            // kns is reused as the size of Rundreise, so imKa is the index of the closing depot.
            if ((kns = Rundreise.size()) > 1) {
                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merkln("\nAktuelle Rundreise: " + Rundreise);
                    } else {
                        boss.af.merkln("\nPresent tour: " + Rundreise);
                    }
                }
                // kn1 to kn6 are the end nodes of the three cut edges (k1 - 1, k1), (k2 - 1, k2)
                // and (k3 - 1, k3); e23 and e45 are the lengths of segments B and C walked
                // forward, and e32 and e54 the same segments walked backward.
                int k1 = 1, k2, k3, kn1, kn2, kn3, kn4, kn5, kn6, imKa = kns - 1, i, e23, e32 = 0, e45 = 0, e54 = 0, sum1, sum2, Skn, Zkn, xz, yz;
                boolean getauscht;
                String agsag = "";
                // e is a local alias of dc.entfer for the long sums below.
                int agko = Kosten, e[][] = dc.entfer;

                do { // wiederhole die Tauschoperation, wenn mindestens einmal eine benachbarte Kante verbessert wurde
                    if (ag) {
                        if (boss.sprache == 0) {
                            boss.af.merkln("\nStarte 3opt neu...\n");
                        } else {
                            boss.af.merkln("\nRestarting 3opt...\n");
                        }
                    }
                    // Every round starts with the three edges next to each other, k2 = k1 + 1 and
                    // k3 = k2 + 1, so B is the single node kn2 = kn3 and C the single node kn4 =
                    // kn5.
                    k1 = 1;
                    k2 = 2;
                    k3 = 3;
                    // A tour with fewer than four entries (under three nodes) has no three edges
                    // to cut.
                    if (k3 > imKa) {
                        break;
                    } // Rundreise zu kurz f"ur 3opt

                    kn1 = (Integer) Rundreise.elementAt(k1 - 1);
                    kn2 = (Integer) Rundreise.elementAt(k1);
                    kn3 = (Integer) Rundreise.elementAt(k2 - 1);
                    kn4 = (Integer) Rundreise.elementAt(k2);
                    getauscht = false;
                    do { // 3ter Index k3
                        // kn5 and kn6 change with k3 on every pass; kn1 to kn4 are read again only
                        // when k1 or k2 advances.
                        kn5 = (Integer) Rundreise.elementAt(k3 - 1);
                        kn6 = (Integer) Rundreise.elementAt(k3);
                        // nun die Wege zwischen den Indizes k1,k2,k3 bewerten, sofern deren Unterschied > 0 ist:
                        if (kn2 != kn3) {
                            // Walks from kn2 forward along the tour until kn3 and adds each edge;
                            // a single-node segment has length 0.
                            i = 1;
                            e23 = 0;
                            Zkn = kn2;
                            do {
                                Skn = Zkn;
                                Zkn = (Integer) Rundreise.elementAt(k1 + i);
                                e23 += e[Skn][Zkn];
                                i++;
                            } while (Zkn != kn3);
                        } else {
                            e23 = 0;
                        }
                        // Same forward walk for C, from kn4 at position k2 to kn5.
                        if (kn4 != kn5) {
                            i = 1;
                            e45 = 0;
                            Zkn = kn4;
                            do {
                                Skn = Zkn;
                                Zkn = (Integer) Rundreise.elementAt(k2 + i);
                                e45 += e[Skn][Zkn];
                                i++;
                            } while (Zkn != kn5);
                        } else {
                            e45 = 0;
                        }
                        // For Art 1 the distances are treated as symmetric, so the backward
                        // lengths equal the forward ones.
                        if (dc.Dis.Gr.Art == 1) {
                            e32 = e23;
                            e54 = e45;
                        } else { // bei gerichteten Graphen die Wege in Gegenrichtung gesondert bewerten
                            // Directed case: starting at kn3 (position k2 - 1), it steps back one
                            // position at a time to kn2 and adds e[later][earlier].
                            if (kn2 != kn3) {
                                i = 2;
                                e32 = 0;
                                Zkn = kn3;
                                do {
                                    Skn = Zkn;
                                    Zkn = (Integer) Rundreise.elementAt(k2 - i);
                                    e32 += e[Skn][Zkn];
                                    i++;
                                } while (Zkn != kn2);
                            } else {
                                e32 = 0;
                            }
                            // Same backward walk for C, from kn5 at position k3 - 1 down to kn4.
                            if (kn4 != kn5) {
                                i = 2;
                                e54 = 0;
                                Zkn = kn5;
                                do {
                                    Skn = Zkn;
                                    Zkn = (Integer) Rundreise.elementAt(k3 - i);
                                    e54 += e[Skn][Zkn];
                                    i++;
                                } while (Zkn != kn4);
                            } else {
                                e54 = 0;
                            }
                        }
                        // Bewertung der bisherigen Teilstrecke
                        sum1 = e[kn1][kn2] + e23 + e[kn3][kn4] + e45 + e[kn5][kn6];
                        // zuerst die 2opt-Tausche ausprobieren:
                        if (agl) {
                            if (boss.sprache == 0) {
                                boss.af.merkln("Teste 2opt-Tausche: ");
                            } else {
                                boss.af.merkln("Testing 2opt-exchanges: ");
                            }
                        }
                        // Compared with sum1 = e(kn1,kn2) + B + e(kn3,kn4) + C + e(kn5,kn6), the
                        // first test reverses C: A B C' D, with the new edges kn3 to kn5 and kn4
                        // to kn6.
                        sum2 = e[kn1][kn2] + e23 + e[kn3][kn5] + e54 + e[kn4][kn6];
                        if (agl) {
                            if (boss.sprache == 0) {
                                agsag = "Teste Tausch: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") gegen (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn5 + "),(" + kn4 + "," + kn6 + ") : Ver\u00e4nderung: " + (sum2 - sum1);
                                boss.af.merkln(agsag);
                            } else {
                                agsag = "Testing exchange: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") for (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn5 + "),(" + kn4 + "," + kn6 + ") : difference: " + (sum2 - sum1);
                                boss.af.merkln(agsag);
                            }
                        }
                        // Reverses positions k2 to k3 - 1, which hold C, by the same mirror swap
                        // as opt2. Example: 1,2,3,4,5,1 with k1 = 1, k2 = 3 and k3 = 5 gives
                        // 1,2,3,5,4,1.
                        if (sum2 < sum1) {
                            // Teil-Kantenfolge k2..k3 umdrehen:
                            for (int j = k2, j2; j < k3; j++) {
                                if ((j2 = (k2 + k3 - j - 1)) > j) { // nur bis zur Mitte tauschen
                                    xz = (Integer) Rundreise.elementAt(j);
                                    yz = (Integer) Rundreise.elementAt(j2);
                                    Rundreise.setElementAt(new Integer(xz), j2);
                                    Rundreise.setElementAt(new Integer(yz), j);
                                }
                            }
                            // Logged with the old and new edges and the negative change. The
                            // protocol branch below lowers agko and prints the whole exchange when
                            // the tests are not listed (agl false), or only the gain when they
                            // are.
                            improvs.addElement(new String("(" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") > (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn5 + "),(" + kn4 + "," + kn6 + "): " + (sum2 - sum1)));
                            if (ag) {
                                agko -= sum1 - sum2;
                                if (!agl) {
                                    if (boss.sprache == 0) {
                                        agsag = " Lohnender Tausch: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") gegen (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn5 + "),(" + kn4 + "," + kn6 + ")";
                                        boss.af.merkln(agsag);
                                        agsag = " Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko + "\n\nNeue Rundreise: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    } else {
                                        agsag = " Profitable exchange: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") for (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn5 + "),(" + kn4 + "," + kn6 + ")";
                                        boss.af.merkln(agsag);
                                        agsag = " Tour shortened by " + (sum1 - sum2) + " auf " + agko + "\n\nNew tour: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    }
                                } else {
                                    if (boss.sprache == 0) {
                                        agsag = "   Tausch lohnt sich, Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko + "\n\nNeue Rundreise: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    } else {
                                        agsag = "   exchange profitable, tour shortened by " + (sum1 - sum2) + " to " + agko + "\n\nNew tour: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    }
                                }
                            }
                            getauscht = true;
                            // First improvement: the scan is left so that the outer loop restarts
                            // from k1 = 1.
                            break;
                        } // wenn ein Tausch angeregt wurde

                        // Second test reverses B: A B' C D, with the new edges kn1 to kn3 and kn2
                        // to kn4.
                        sum2 = e[kn1][kn3] + e32 + e[kn2][kn4] + e45 + e[kn5][kn6];
                        if (agl) {
                            if (boss.sprache == 0) {
                                agsag = "Teste Tausch: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") gegen (" + kn1 + "," + kn3 + "),(" + kn2 + "," + kn4 + "),(" + kn5 + "," + kn6 + ") : Ver\u00e4nderung: " + (sum2 - sum1);
                                boss.af.merkln(agsag);
                            } else {
                                agsag = "Testing exchange: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") for (" + kn1 + "," + kn3 + "),(" + kn2 + "," + kn4 + "),(" + kn5 + "," + kn6 + ") : difference: " + (sum2 - sum1);
                                boss.af.merkln(agsag);
                            }
                        }
                        // Reverses positions k1 to k2 - 1, which hold B.
                        if (sum2 < sum1) {
                            // Teil-Kantenfolge k1..k2 umdrehen:
                            for (int j = k1, j2; j < k2; j++) {
                                if ((j2 = (k2 + k1 - j - 1)) > j) {
                                    xz = (Integer) Rundreise.elementAt(j);
                                    yz = (Integer) Rundreise.elementAt(j2);
                                    Rundreise.setElementAt(new Integer(xz), j2);
                                    Rundreise.setElementAt(new Integer(yz), j);
                                }
                            }
                            improvs.addElement(new String("(" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") > (" + kn1 + "," + kn3 + "),(" + kn2 + "," + kn4 + "),(" + kn5 + "," + kn6 + "): " + (sum2 - sum1)));
                            if (ag) {
                                agko -= sum1 - sum2;
                                if (!agl) {
                                    if (boss.sprache == 0) {
                                        agsag = " Lohnender Tausch: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") gegen (" + kn1 + "," + kn3 + "),(" + kn2 + "," + kn4 + "),(" + kn5 + "," + kn6 + ")";
                                        boss.af.merkln(agsag);
                                        agsag = " Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko + "\n\nNeue Rundreise: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    } else {
                                        agsag = " Profitable exchange: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") for (" + kn1 + "," + kn3 + "),(" + kn2 + "," + kn4 + "),(" + kn5 + "," + kn6 + ")";
                                        boss.af.merkln(agsag);
                                        agsag = " Tour shortened by " + (sum1 - sum2) + " to " + agko + "\n\nNew tour: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    }
                                } else {
                                    if (boss.sprache == 0) {
                                        agsag = "   Tausch lohnt sich, Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko + "\n\nNeue Rundreise: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    } else {
                                        agsag = "   exchange profitable, tour shortened by " + (sum1 - sum2) + " to " + agko + "\n\nNew tour: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    }
                                }
                            }
                            getauscht = true;
                            break;
                        } // wenn ein Tausch angeregt wurde

                        // Third test reverses B and C together: A C' B' D, entering at kn5 and
                        // leaving from kn2.
                        sum2 = e[kn1][kn5] + e54 + e[kn4][kn3] + e32 + e[kn2][kn6];
                        if (agl) {
                            if (boss.sprache == 0) {
                                agsag = "Teste Tausch: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") gegen (" + kn1 + "," + kn5 + "),(" + kn4 + "," + kn3 + "),(" + kn2 + "," + kn6 + ") : Ver\u00e4nderung: " + (sum2 - sum1);
                                boss.af.merkln(agsag);

                            } else {
                                agsag = "Testing exchange: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") for (" + kn1 + "," + kn5 + "),(" + kn4 + "," + kn3 + "),(" + kn2 + "," + kn6 + ") : difference: " + (sum2 - sum1);
                                boss.af.merkln(agsag);

                            }
                        }
                        // Reverses positions k1 to k3 - 1 in one pass. Example: 1,2,3,4,5,1 with
                        // k1 = 1 and k3 = 5 gives 1,5,4,3,2,1.
                        if (sum2 < sum1) {
                            // Teil-Kantenfolge k1..k3 umdrehen:
                            for (int j = k1, j2; j < k3; j++) {
                                if ((j2 = (k1 + k3 - j - 1)) > j) {
                                    xz = (Integer) Rundreise.elementAt(j);
                                    yz = (Integer) Rundreise.elementAt(j2);
                                    Rundreise.setElementAt(new Integer(xz), j2);
                                    Rundreise.setElementAt(new Integer(yz), j);
                                }
                            }
                            improvs.addElement(new String("(" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") > (" + kn1 + "," + kn5 + "),(" + kn4 + "," + kn3 + "),(" + kn2 + "," + kn6 + "): " + (sum2 - sum1)));
                            if (ag) {
                                agko -= sum1 - sum2;
                                if (!agl) {
                                    if (boss.sprache == 0) {
                                        agsag = " Lohnender Tausch: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") gegen (" + kn1 + "," + kn5 + "),(" + kn4 + "," + kn3 + "),(" + kn2 + "," + kn6 + ")";
                                        boss.af.merkln(agsag);
                                        agsag = " Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko + "\n\nNeue Rundreise: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    } else {
                                        agsag = " Profitable exchange: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") for (" + kn1 + "," + kn5 + "),(" + kn4 + "," + kn3 + "),(" + kn2 + "," + kn6 + ")";
                                        boss.af.merkln(agsag);
                                        agsag = " Tour shortened by " + (sum1 - sum2) + " to " + agko + "\n\nNew tour: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    }
                                } else {
                                    if (boss.sprache == 0) {
                                        agsag = "   Tausch lohnt sich, Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko + "\n\nNeue Rundreise: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    } else {
                                        agsag = "   exchange profitable, tour shortened by " + (sum1 - sum2) + " to " + agko + "\n\nNew tour: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    }
                                }
                            }
                            getauscht = true;
                            break;
                        } // wenn ein Tausch angeregt wurde

                        if (agl) {
                            if (boss.sprache == 0) {
                                boss.af.merkln("Teste 3opt-Tausche: ");
                            } else {
                                boss.af.merkln("Testing 3opt-exchanges: ");
                            }
                        }
                        // nun die echten 3opt-Tausche:
                        sum2 = e[kn1][kn3] + e32 + e[kn2][kn5] + e54 + e[kn4][kn6];
                        if (agl) {
                            if (boss.sprache == 0) {
                                agsag = "Teste Tausch: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") gegen (" + kn1 + "," + kn3 + "),(" + kn2 + "," + kn5 + "),(" + kn4 + "," + kn6 + ") : Ver\u00e4nderung: " + (sum2 - sum1);
                                boss.af.merkln(agsag);
                            } else {
                                agsag = "Testing exchange: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") for (" + kn1 + "," + kn3 + "),(" + kn2 + "," + kn5 + "),(" + kn4 + "," + kn6 + ") : difference: " + (sum2 - sum1);
                                boss.af.merkln(agsag);
                            }
                        }
                        // First true 3-opt test, with sum2 computed just above: A B' C' D, both
                        // segments reversed in place, with the new edges kn1 to kn3, kn2 to kn5
                        // and kn4 to kn6; the two loops reverse B and then C.
                        if (sum2 < sum1) {
                            // Teil-Kantenfolgen k1..k2 und k2..k3 umdrehen:
                            for (int j = k1, j2; j < k2; j++) {
                                if ((j2 = (k1 + k2 - j - 1)) > j) { // nur bis zur Mitte tauschen
                                    xz = (Integer) Rundreise.elementAt(j);
                                    yz = (Integer) Rundreise.elementAt(j2);
                                    Rundreise.setElementAt(new Integer(xz), j2);
                                    Rundreise.setElementAt(new Integer(yz), j);
                                }
                            }
                            for (int j = k2, j2; j < k3; j++) {
                                if ((j2 = (k2 + k3 - j - 1)) > j) { // nur bis zur Mitte tauschen
                                    xz = (Integer) Rundreise.elementAt(j);
                                    yz = (Integer) Rundreise.elementAt(j2);
                                    Rundreise.setElementAt(new Integer(xz), j2);
                                    Rundreise.setElementAt(new Integer(yz), j);
                                }
                            }
                            improvs.addElement(new String("(" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") > (" + kn1 + "," + kn3 + "),(" + kn2 + "," + kn5 + "),(" + kn4 + "," + kn6 + "): " + (sum2 - sum1)));
                            if (ag) {
                                agko -= sum1 - sum2;
                                if (!agl) {
                                    if (boss.sprache == 0) {
                                        agsag = " Lohnender Tausch: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") gegen (" + kn1 + "," + kn3 + "),(" + kn2 + "," + kn5 + "),(" + kn4 + "," + kn6 + ")";
                                        boss.af.merkln(agsag);
                                        agsag = " Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko + "\n\nNeue Rundreise: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    } else {
                                        agsag = " Profitable exchange: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") for (" + kn1 + "," + kn3 + "),(" + kn2 + "," + kn5 + "),(" + kn4 + "," + kn6 + ")";
                                        boss.af.merkln(agsag);
                                        agsag = " Tour shortened by " + (sum1 - sum2) + " to " + agko + "\n\nNew tour: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    }
                                } else {
                                    if (boss.sprache == 0) {
                                        agsag = "   Tausch lohnt sich, Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko + "\n\nNeue Rundreise: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    } else {
                                        agsag = "   exchange profitable, tour shortened by " + (sum1 - sum2) + " to " + agko + "\n\nNew tour: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    }
                                }
                            }
                            getauscht = true;
                            break;
                        }

                        // Next test swaps the segments without reversing them: A C B D, with the
                        // new edges kn1 to kn4, kn5 to kn2 and kn3 to kn6.
                        sum2 = e[kn1][kn4] + e45 + e[kn5][kn2] + e23 + e[kn3][kn6];
                        if (agl) {
                            if (boss.sprache == 0) {
                                agsag = "Teste Tausch: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") gegen (" + kn1 + "," + kn4 + "),(" + kn5 + "," + kn2 + "),(" + kn3 + "," + kn6 + ") : Ver\u00e4nderung: " + (sum2 - sum1);
                                boss.af.merkln(agsag);
                            } else {
                                agsag = "Testing exchange: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") for (" + kn1 + "," + kn4 + "),(" + kn5 + "," + kn2 + "),(" + kn3 + "," + kn6 + ") : difference: " + (sum2 - sum1);
                                boss.af.merkln(agsag);
                            }
                        }
                        // Moves B behind C: it removes the element at k1, k2 - k1 times, and
                        // inserts it at k3 - 1 each time; after each removal C has shifted left,
                        // so k3 - 1 is just before D. Example: 1,2,3,4,5,1 with k1 = 1, k2 = 3 and
                        // k3 = 5 becomes 1,3,4,5,2,1 and then 1,4,5,2,3,1.
                        if (sum2 < sum1) {
                            // Teil-Kantenfolge k1..k2 hinter k2..k3 verschieben:
                            for (int j = k1; j < k2; j++) {
                                xz = (Integer) Rundreise.remove(k1);
                                Rundreise.add(k3 - 1, new Integer(xz));
                            }
                            improvs.addElement(new String("(" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") > (" + kn1 + "," + kn4 + "),(" + kn5 + "," + kn2 + "),(" + kn3 + "," + kn6 + "): " + (sum2 - sum1)));
                            if (ag) {
                                agko -= sum1 - sum2;
                                if (!agl) {
                                    if (boss.sprache == 0) {
                                        agsag = " Lohnender Tausch: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") gegen (" + kn1 + "," + kn4 + "),(" + kn5 + "," + kn2 + "),(" + kn3 + "," + kn6 + ")";
                                        boss.af.merkln(agsag);
                                        agsag = " Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko + "\n\nNeue Rundreise: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    } else {
                                        agsag = " Profitable exchange: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") for (" + kn1 + "," + kn4 + "),(" + kn5 + "," + kn2 + "),(" + kn3 + "," + kn6 + ")";
                                        boss.af.merkln(agsag);
                                        agsag = " Tour shortened by " + (sum1 - sum2) + " to " + agko + "\n\nNew tour: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    }
                                } else {
                                    if (boss.sprache == 0) {
                                        agsag = "   Tausch lohnt sich, Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko + "\n\nNeue Rundreise: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    } else {
                                        agsag = "   exchange profitable, tour shortened by " + (sum1 - sum2) + " to " + agko + "\n\nNew tour: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    }
                                }
                            }
                            getauscht = true;
                            break;
                        }

                        // Next test: A C B' D, with B reversed and placed after C and the new
                        // edges kn1 to kn4, kn5 to kn3 and kn2 to kn6.
                        sum2 = e[kn1][kn4] + e45 + e[kn5][kn3] + e32 + e[kn2][kn6];
                        if (agl) {
                            if (boss.sprache == 0) {
                                agsag = "Teste Tausch: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") gegen (" + kn1 + "," + kn4 + "),(" + kn5 + "," + kn3 + "),(" + kn2 + "," + kn6 + ") : Ver\u00e4nderung: " + (sum2 - sum1);
                                boss.af.merkln(agsag);
                            } else {
                                agsag = "Testing exchange: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") for (" + kn1 + "," + kn4 + "),(" + kn5 + "," + kn3 + "),(" + kn2 + "," + kn6 + ") : difference: " + (sum2 - sum1);
                                boss.af.merkln(agsag);
                            }
                        }
                        // B is reversed first, then moved behind C by the same remove-and-insert
                        // loop.
                        if (sum2 < sum1) {
                            // Teil-Kantenfolge k1..k2 umdrehen:
                            for (int j = k1, j2; j < k2; j++) {
                                if ((j2 = (k1 + k2 - j - 1)) > j) {
                                    xz = (Integer) Rundreise.elementAt(j);
                                    yz = (Integer) Rundreise.elementAt(j2);
                                    Rundreise.setElementAt(new Integer(xz), j2);
                                    Rundreise.setElementAt(new Integer(yz), j);
                                }
                            }
                            // Teil-Kantenfolge k1..k2 hinter k2..k3 verschieben:
                            for (int j = k1; j < k2; j++) {
                                xz = (Integer) Rundreise.remove(k1);
                                Rundreise.add(k3 - 1, new Integer(xz));
                            }
                            improvs.addElement(new String("(" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") > (" + kn1 + "," + kn4 + "),(" + kn5 + "," + kn3 + "),(" + kn2 + "," + kn6 + "): " + (sum2 - sum1)));
                            if (ag) {
                                agko -= sum1 - sum2;
                                if (!agl) {
                                    if (boss.sprache == 0) {
                                        agsag = " Lohnender Tausch: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") gegen (" + kn1 + "," + kn4 + "),(" + kn5 + "," + kn3 + "),(" + kn2 + "," + kn6 + ")";
                                        boss.af.merkln(agsag);
                                        agsag = " Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko + "\n\nNeue Rundreise: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    } else {
                                        agsag = " Profitable exchange: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") for (" + kn1 + "," + kn4 + "),(" + kn5 + "," + kn3 + "),(" + kn2 + "," + kn6 + ")";
                                        boss.af.merkln(agsag);
                                        agsag = " Tour shortened by " + (sum1 - sum2) + " to " + agko + "\n\nNew tour: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    }
                                } else {
                                    if (boss.sprache == 0) {
                                        agsag = "   Tausch lohnt sich, Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko + "\n\nNeue Rundreise: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    } else {
                                        agsag = "   exchange profitable, tour shortened by " + (sum1 - sum2) + " to " + agko + "\n\nNew tour: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    }
                                }
                            }
                            getauscht = true;
                            break;
                        }

                        // Last test: A C' B D, with C reversed and placed before B and the new
                        // edges kn1 to kn5, kn4 to kn2 and kn3 to kn6.
                        sum2 = e[kn1][kn5] + e54 + e[kn4][kn2] + e23 + e[kn3][kn6];
                        if (agl) {
                            if (boss.sprache == 0) {
                                agsag = "Teste Tausch: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") gegen (" + kn1 + "," + kn5 + "),(" + kn4 + "," + kn2 + "),(" + kn3 + "," + kn6 + ") : Ver\u00e4nderung: " + (sum2 - sum1);
                                boss.af.merkln(agsag);
                            } else {
                                agsag = "Testing exchange: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") for (" + kn1 + "," + kn5 + "),(" + kn4 + "," + kn2 + "),(" + kn3 + "," + kn6 + ") : difference: " + (sum2 - sum1);
                                boss.af.merkln(agsag);
                            }
                        }
                        // C is reversed in place first, then B is moved behind it, which leaves C'
                        // right after kn1. Example: 1,2,3,4,5,1 with k1 = 1, k2 = 3 and k3 = 5
                        // becomes 1,2,3,5,4,1 and then 1,5,4,2,3,1.
                        if (sum2 < sum1) {
                            // Teil-Kantenfolge k2..k3 umdrehen:
                            for (int j = k2, j2; j < k3; j++) {
                                if ((j2 = (k2 + k3 - j - 1)) > j) {
                                    xz = (Integer) Rundreise.elementAt(j);
                                    yz = (Integer) Rundreise.elementAt(j2);
                                    Rundreise.setElementAt(new Integer(xz), j2);
                                    Rundreise.setElementAt(new Integer(yz), j);
                                }
                            }
                            // Teil-Kantenfolge k1..k2 hinter k2..k3 verschieben:
                            for (int j = k1; j < k2; j++) {
                                xz = (Integer) Rundreise.remove(k1);
                                Rundreise.add(k3 - 1, new Integer(xz));
                            }
                            improvs.addElement(new String("(" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") > (" + kn1 + "," + kn5 + "),(" + kn4 + "," + kn2 + "),(" + kn3 + "," + kn6 + "): " + (sum2 - sum1)));
                            if (ag) {
                                agko -= sum1 - sum2;
                                if (!agl) {
                                    if (boss.sprache == 0) {
                                        agsag = " Lohnender Tausch: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") gegen (" + kn1 + "," + kn5 + "),(" + kn4 + "," + kn2 + "),(" + kn3 + "," + kn6 + ")";
                                        boss.af.merkln(agsag);
                                        agsag = " Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko + "\n\nNeue Rundreise: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    } else {
                                        agsag = " Profitable exchange: (" + kn1 + "," + kn2 + "),(" + kn3 + "," + kn4 + ")," + "(" + kn5 + "," + kn6 + ") for (" + kn1 + "," + kn5 + "),(" + kn4 + "," + kn2 + "),(" + kn3 + "," + kn6 + ")";
                                        boss.af.merkln(agsag);
                                        agsag = " Tour shortened by " + (sum1 - sum2) + " to " + agko + "\n\nNew tour: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    }
                                } else {
                                    if (boss.sprache == 0) {
                                        agsag = "   Tausch lohnt sich, Rundreise verk\u00fcrzt sich um " + (sum1 - sum2) + " auf " + agko + "\n\nNeue Rundreise: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    } else {
                                        agsag = "   exchange profitable, tour shortened by " + (sum1 - sum2) + " to " + agko + "\n\nNNew tour: " + Rundreise;
                                        boss.af.merkln(agsag);
                                    }
                                }
                            }
                            getauscht = true;
                            break;  // aus der k3-Schleife rausgehen
                        } // wenn ein Tausch angeregt wurde
                        // Advance order: k3 first, up to imKa; then k2, with k3 right behind it;
                        // then k1, with k2 and k3 right behind it. After k1 = imKa - 2, k2 = imKa
                        // - 1 and k3 = imKa, every triple has been tried.
                        if (k3 < imKa) {
                            k3++;
                        } else if (k2 < imKa - 1) {
                            k2++;
                            k3 = k2 + 1;
                            // kn3 and kn4 follow the new k2.
                            kn3 = (Integer) Rundreise.elementAt(k2 - 1);
                            kn4 = (Integer) Rundreise.elementAt(k2);
                        } else if (k1 < imKa - 2) {
                            k1++;
                            k2 = k1 + 1;
                            k3 = k2 + 1;
                            // All four leading nodes follow the new k1 and k2.
                            kn1 = (Integer) Rundreise.elementAt(k1 - 1);
                            kn2 = (Integer) Rundreise.elementAt(k1);
                            kn3 = (Integer) Rundreise.elementAt(k2 - 1);
                            kn4 = (Integer) Rundreise.elementAt(k2);
                        } else {
                            break;   // Abbruch, wenn alles durchgetestet wurde
                        }
                    } while (true); // bis k3 = imKa
                } while (getauscht); // bis keine Verbesserung eintritt

                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merkln("\nAlle 3opt-Tausche getestet.");
                    } else {
                        boss.af.merkln("\nAll 3opt-exchanges habe been tested.");
                    }
                }
                int x, y;
                Vector weg;
                // mit endg"ultigen Kantenfolgen neu bewerten
                Kosten = 0;
                // Kosten and Kantenfolge are rebuilt from the final order exactly as in opt2.
                weg = new Vector<>(5, 1);
                Kantenfolge = new Vector<>(10, 1);
                for (int a = 0; a < Rundreise.size() - 1; a++) {
                    x = (Integer) Rundreise.elementAt(a);
                    y = (Integer) Rundreise.elementAt(a + 1);
                    Kosten += dc.entfer[x][y];
                    weg = dc.gibWeg(x, y);
                    for (int k = weg.size() - 1; k > 0; k--) {
                        x = (Integer) weg.elementAt(k);
                        Kantenfolge.addElement(new Integer(x));
                    }
                }
                Kantenfolge.addElement(new Integer(dc.Dis.Gr.Depot));
            } else {
                // Reached for a tour with a single entry, such as a failure code.
                if (ag) {
                    if (boss.sprache == 0) {
                        boss.af.merkln("Rundreise nicht existent oder zu kurz f\u00fcr 3opt-Verfahren.");
                    } else {
                        boss.af.merkln("No TSP-tour possible or it is too short for 3opt-searching.");
                    }
                }
            }
        } else if (ag) {
            // Rundreise is null, so no opening procedure has run.
            if (boss.sprache == 0) {
                boss.af.merkln("Vorher bitte ein Er\u00f6ffnungsverfahren verwenden.");
            } else {
                boss.af.merkln("Please determine an initial solution first.");
            }
        }
        if (ag) {
            if (boss.sprache == 0) {
                boss.af.merkln("\n - Ende (3opt) -");
            } else {
                boss.af.merkln("\n - End (3opt) -");
            }
            boss.af.print();
        }
    } // opt3


    //*** alle Er"offnungsverfahren von jedem Startknoten aus mit 3opt testen

    void durchtester(Graph2 Gr) {
        // Searches for the best pair of start node and opening procedure. With each node as depot
        // it runs opt3 with dtr set after nearest neighbour (71), insertion (77) and either
        // Christofides (72, when Art is 1) or Akl (73), and keeps the smallest Kosten with its
        // procedure number bsh (1 to 4) and start node bsk. Output is switched off meanwhile, so
        // none of the runs writes a protocol. Afterwards the earlier Rundreise, Kosten and depot
        // are put back, the best length is reported and the canvas is updated; Kantenfolge and
        // improvs keep what the last run left.
        boolean afgowar = boss.afgo;
        // With afgo false, the ag test of every called method fails.
        boss.afgo = false; // Ausgabe vor"ubergehend abschalten
        // vorhandene L"osung merken:
        Vector RR_alt = new Vector<>(3, 1);
        int as, Ko_alt, skn_alt, Ko, kns, i, bsh, bsk;
        // Ko starts at inf, so the first finished run sets it; if no run is shorter, inf is
        // reported.
        Ko = inf; // Schranke
        bsk = 0; // berechneten k"urzesten Weg aus dem Knoten bsk
        bsh = 0; // kennzeichnet das beste berechnete Verbesserungsverfahren

        // The current result and depot are saved before the depot changes and the opt3 runs
        // overwrite them.
        Ko_alt = Kosten;
        skn_alt = Gr.Depot;
        kns = Gr.Knoten.size();

        if (Rundreise != null) {
            as = Rundreise.size();
            // Copies each entry into a new list, since the runs below replace Rundreise.
            for (i = 0; i < as; i++) {
                RR_alt.add(new Integer((Integer) Rundreise.elementAt(i)));
            }
        }
        // Distances are computed once here; opt3 skips berechneEntfer because dtr is true.
        dc.berechneEntfer();

        // Each node takes a turn as depot, so a graph with n nodes leads to 3n opt3 runs.
        for (i = 1; i <= kns; i++) {
            Gr.Depot = i;
            opt3(71, true);
            // Strict comparison: on equal lengths the earlier procedure and start node are kept.
            if (Kosten < Ko) {
                bsh = 1;
                Ko = Kosten;
                bsk = i;
            }
            opt3(77, true);
            if (Kosten < Ko) {
                bsh = 2;
                Ko = Kosten;
                bsk = i;
            }
            if (Gr.Art == 1) {
                opt3(72, true);
                if (Kosten < Ko) {
                    bsh = 3;
                    Ko = Kosten;
                    bsk = i;
                }
            } else {
                opt3(73, true);
                if (Kosten < Ko) {
                    bsh = 4;
                    Ko = Kosten;
                    bsk = i;
                }
            }
        } // Ende i
        // An empty copy means there was no tour before, so Rundreise goes back to null, which
        // anzeige shows as the request for a start solution.
        if (RR_alt.size() > 0) {
            Rundreise = RR_alt;
        } else {
            Rundreise = null;
        }
        Kosten = Ko_alt;
        Gr.Depot = skn_alt;
        boss.afgo = afgowar; // Ausgabe-Vorgabe wiederherstellen
        // Reported only if output is still enabled once afgo has been restored.
        if (boss.afda && boss.afgo) {
            if (boss.sprache == 0) {
                boss.af.merkln("\nTSP-Durchtester: ");
                boss.af.merkln("\n Beste gefundene L\u00f6sung: " + Ko);
                boss.af.merkln("\n Verfahren: " + bsh + " von " + bsk + " aus\n");
            } else {
                boss.af.merkln("\nTSP-tester: ");
                boss.af.merkln("\n Best found solution: " + Ko);
                boss.af.merkln("\n Method: " + bsh + " from " + bsk + "\n");
            }
            boss.af.print();
        }
        // Asks the canvas to update its display with the restored state.
        dc.aktualisiere(false); // Anzeige aktualisieren
    }


    //*** Ausgabe der erzielten Ergebnisse nach Abschluss der Berechnungen

    public void anzeige(Graphics g, int mod) {
        // Draws the stored result as text on g: the procedure that mod selects, Kosten, the tour,
        // the walk in Kantenfolge and, for mod 4 or 6, the exchanges in improvs. Text is wrapped
        // to the canvas width and shifted up by the scroll offset dc.tabya, and the vertical
        // scroll buttons are shown and enabled to match. mod codes are 1 nearest neighbour, 12
        // insertion, 2 Christofides, 3 Akl, 4 2-opt, 6 3-opt and 5 no start solution. dc.tspda is
        // false while drawing and is set true only after a tour was drawn.
        dc.tspda = false;
        g.setFont(dc.fk);
        g.setColor(Color.black);
        Point basis = dc.basis;
        int dch, tabya, x, y, i, rrl, za, zz, rrs, ri;
        String RR[];  // Array dient dem Vektor als einfache Java-Zeichenkette
        // A null tour forces mode 5, which only prints the request for a start solution.
        if (Rundreise == null) {
            mod = 5;
        } // sollte es nicht klappen ...
        if (mod != 5) {
            // More than two entries means a real tour; the failure codes are single entries, and
            // christo leaves the list empty when it finds no walk.
            if (Rundreise.size() > 2) {
                if (boss.sprache == 0) {
                    g.drawString("Rundreise \u00fcber alle Knoten", basis.x - 27, basis.y - 18); // Funktion des Verfahrens ausgeben
                    // Only modes 1 and 12 draw the short extra stroke that extends the underline.
                    if (mod == 1) {
                        g.drawString("Er\u00f6ffnungsverfahren: Bester Nachfolger", basis.x - 27, basis.y + 7);
                        g.drawLine(basis.x + 270, basis.y + 11, basis.x + 315, basis.y + 11);
                    }
                    if (mod == 12) {
                        g.drawString("Er\u00f6ffnungsverfahren: Sukzessive Einbez.", basis.x - 27, basis.y + 7);
                        g.drawLine(basis.x + 270, basis.y + 11, basis.x + 319, basis.y + 11);
                    } else if (mod == 2) {
                        g.drawString("Er\u00f6ffnungsverfahren: Christofides", basis.x - 27, basis.y + 7);
                    } else if (mod == 3) {
                        g.drawString("Er\u00f6ffnungsverfahren nach Akl", basis.x - 27, basis.y + 7);
                    } else if (mod == 4) {
                        g.drawString("Verbesserungsverfahren 2-opt", basis.x - 27, basis.y + 7);
                    } else if (mod == 6) {
                        g.drawString("Verbesserungsverfahren 3-opt", basis.x - 27, basis.y + 7);
                    }
                    g.drawLine(basis.x - 29, basis.y + 11, basis.x + 270, basis.y + 11); // Unterstreichung der Verfahrensangabe
                    g.drawString("Gesamtkosten:  " + Kosten, basis.x - 19, basis.y + 35);

                } else {
                    g.drawString("Tour across all nodes", basis.x - 27, basis.y - 18);
                    if (mod == 1) {
                        g.drawString("Initial solution: Nearest neighbor", basis.x - 27, basis.y + 7);
                        g.drawLine(basis.x + 270, basis.y + 11, basis.x + 315, basis.y + 11);
                    }
                    if (mod == 12) {
                        g.drawString("Initial solution: Best insertion", basis.x - 27, basis.y + 7);
                        g.drawLine(basis.x + 270, basis.y + 11, basis.x + 319, basis.y + 11);
                    } else if (mod == 2) {
                        g.drawString("Initial solution: Christofides", basis.x - 27, basis.y + 7);
                    } else if (mod == 3) {
                        g.drawString("Initial solution: Akl", basis.x - 27, basis.y + 7);
                    } else if (mod == 4) {
                        g.drawString("Searching with 2-opt", basis.x - 27, basis.y + 7);
                    } else if (mod == 6) {
                        g.drawString("Searching with 3-opt", basis.x - 27, basis.y + 7);
                    }
                    g.drawLine(basis.x - 29, basis.y + 11, basis.x + 270, basis.y + 11); // Unterstreichung der Verfahrensangabe
                    g.drawString("Total costs:  " + Kosten, basis.x - 19, basis.y + 35);
                }
                // Each node becomes a text item ending in " -" except the last, so the tour reads
                // like 1 - 3 - 2 - 4 - 1.
                rrs = Rundreise.size();
                RR = new String[rrs];
                for (x = 0; x < rrs - 1; x++) {
                    RR[x] = "" + (Integer) Rundreise.elementAt(x) + " -";
                }  // nun den letzten ohne Bindestrich
                RR[rrs - 1] = "" + (Integer) Rundreise.elementAt(rrs - 1);
                dch = dc.getHeight();
                // tabya is the vertical scroll offset that is subtracted from every y below.
                tabya = dc.tabya;  // nur um lesen zu k"onnen

                // The tour heading appears only while not scrolled (tabya at most 1), because it
                // sits in the fixed header band.
                if (tabya <= 1) {
                    if (boss.sprache == 0) {
                        g.drawString("Rundreise:", basis.x - 17, basis.y + 80);
                    } else {
                        g.drawString("Tour:", basis.x - 17, basis.y + 80);
                    }
                }
                // Each character is taken as 9 pixels wide. Example: a width of 300 gives (300 -
                // 26) / 9 = 30 characters, so seven items of four characters (28) fit and the
                // eighth wraps.
                zz = (dc.getWidth() - 26) / 9; // Zeichen pro Zeile
                x = basis.x - 15;
                y = basis.y + 104;
                za = 0;
                for (ri = 0; ri < rrs; ri++) {
                    rrl = RR[ri].length();
                    if (za + rrl > zz) {
                        x = basis.x - 15;
                        y += 23;
                        // Items more than one line height below the canvas height dch are not
                        // drawn; the loop ends there.
                        if (y - tabya > (dch + 23)) {
                            break;  // Ausgaberahmen verlassen?
                        }

                        za = 0;
                    }
                    // Lines scrolled up into the header band (up to basis.y + 80) are skipped but
                    // still advance x and y, so the layout does not change with scrolling.
                    if (y - tabya > basis.y + 80) {
                        g.drawString(RR[ri], x, y - tabya);
                    }
                    x += rrl * 9;
                    za += rrl;
                }
                // The walk is laid out the same way, in a new section below the tour.
                rrs = Kantenfolge.size();
                RR = new String[rrs];
                for (i = 0; i < rrs - 1; i++) {
                    RR[i] = "" + (Integer) Kantenfolge.elementAt(i) + " -";
                }  // nun den letzten ohne Bindestrich
                RR[rrs - 1] = "" + (Integer) Kantenfolge.elementAt(rrs - 1);
                // nun die Kantenfolgen der Rundreise ausgeben
                y += 23;
                if (y - tabya > basis.y + 80) {
                    if (boss.sprache == 0) {
                        g.drawString("Weg:", basis.x - 17, y - tabya);
                    } else {
                        g.drawString("Path:", basis.x - 17, y - tabya);
                    }
                }
                y += 23;
                x = basis.x - 15;
                za = 0;
                // The walk's items wrap, scroll and stop exactly like the tour items above.
                for (ri = 0; ri < rrs; ri++) {
                    rrl = RR[ri].length();
                    if (za + rrl > zz) {
                        x = basis.x - 15;
                        y += 23;
                        if (y - tabya > (dch + 23)) {
                            break;  // Ausgaberahmen verlassen?
                        }

                        za = 0;
                    }

                    if (y - tabya > basis.y + 80) {
                        g.drawString(RR[ri], x, y - tabya);
                    }
                    x += rrl * 9;
                    za += rrl;
                }

                String vbs;
                // Only improvement runs list their exchanges, one per line, or a note that none
                // was found.
                if (mod == 4 | mod == 6) { // falls ein Verbesserungsverfahren vorliegt
                    y += 25;
                    if (improvs.size() != 0) {
                        if (y - tabya > basis.y + 80) {
                            if (boss.sprache == 0) {
                                g.drawString("Verbesserungen:", basis.x - 17, y - tabya);
                            } else {
                                g.drawString("Improvements:", basis.x - 17, y - tabya);
                            }
                        }
                        y += 25;
                        // nun alle vorgenommenen Verbesserungen ausgeben
                        for (i = 0; i < improvs.size(); i++) {
                            vbs = ((String) improvs.elementAt(i));
                            if (y - tabya > basis.y + 80) {
                                g.drawString(vbs, basis.x - 17, y - tabya);
                            }
                            y += 23;
                            if (y - tabya > (dch + 23)) {
                                break; // Ausgaberahmen verlassen?
                            }

                        }
                    } else {
                        // keine Verbesserungen gefunden
                        if (y - tabya > basis.y + 80) {
                            if (boss.sprache == 0) {
                                g.drawString("(keine Verbesserungen gefunden)", basis.x - 17, y - tabya);
                            } else {
                                g.drawString("(no improvements found)", basis.x - 17, y - tabya);
                            }
                        }
                        y += 25;
                    }
                }
                // Scroll buttons are shown when the content reaches past the canvas or the view is
                // already scrolled, and hidden otherwise.
                if ((y - tabya > dch + 5) | (tabya > 1)) {
                    dc.Dis.vertVor.setVisible(true);
                    dc.Dis.vertZur.setVisible(true);
                } else {
                    dc.Dis.vertVor.setVisible(false);
                    dc.Dis.vertZur.setVisible(false);
                } // ausblenden der Button, sofern nicht verschiebbar

                // Forward scrolling is enabled only while content lies below the visible area, and
                // backward scrolling only while the view is scrolled.
                if (y - tabya > dch) {
                    dc.Dis.vertVor.setEnabled(true);
                } else {
                    dc.Dis.vertVor.setEnabled(false);
                } // Button protokollieren
                if (tabya > 1) {
                    dc.Dis.vertZur.setEnabled(true);
                } else {
                    dc.Dis.vertZur.setEnabled(false);
                }
                // tspda becomes true only here, after a full tour was drawn; zeigDich starts the
                // tour display only then.
                dc.tspda = true;
                return;
            }  // n>2 Ausgabe
            // Failure display: no scrolling, and a list of possible reasons.
            dc.Dis.vertVor.setVisible(false);
            dc.Dis.vertZur.setVisible(false);
            // For status 72 (Christofides) the list also names weights that are not symmetric.
            if (dc.status == 72) {
                if (boss.sprache == 0) {
                    g.drawString("Graph nicht f\u00fcr Christofides geeignet !", basis.x - 22, basis.y);
                    g.drawString("m\u00f6gliche Gr\u00fcnde:", basis.x - 20, basis.y + 27);
                    g.drawString(" - kein starker Zusammenhang", basis.x - 21, basis.y + 54);
                    g.drawString(" - Graph nicht symmetrisch", basis.x - 20, basis.y + 81);
                    g.drawString(" - weniger als drei Knoten", basis.x - 20, basis.y + 108);
                } else {
                    g.drawString("Graph not suited for Christofides !", basis.x - 22, basis.y);
                    g.drawString("possible reasons:", basis.x - 20, basis.y + 27);
                    g.drawString(" - no strong connectivity", basis.x - 21, basis.y + 54);
                    g.drawString(" - graph not symmetrical", basis.x - 20, basis.y + 81);
                    g.drawString(" - less than three nodes", basis.x - 20, basis.y + 108);
                }
            } else {
                if (boss.sprache == 0) {
                    g.drawString("Graph nicht geeignet !", basis.x - 20, basis.y);
                    g.drawString("m\u00f6gliche Gr\u00fcnde:", basis.x - 20, basis.y + 27);
                    g.drawString(" - kein (starker) Zusammenhang", basis.x - 20, basis.y + 54);
                    g.drawString(" - weniger als drei Knoten", basis.x - 20, basis.y + 81);
                } else {
                    g.drawString("Graph not suited !", basis.x - 20, basis.y);  // ein Problem bei der Bearbeitung
                    g.drawString("possible reasons:", basis.x - 20, basis.y + 27);
                    g.drawString(" - no (strong) connectivity", basis.x - 20, basis.y + 54);
                    g.drawString(" - ess than three nodes", basis.x - 20, basis.y + 81);
                }
            }
        } else {
            // Mode 5 or a null tour: no tour has been computed yet.
            if (boss.sprache == 0) {
                g.drawString("Bitte zuerst eine g\u00fcltige", basis.x - 20, basis.y + 0); // noch keine Startl"osung vorhanden
                g.drawString("Startl\u00f6sung mit einem", basis.x - 20, basis.y + 27);
                g.drawString("Er\u00f6ffnungsverfahren", basis.x - 20, basis.y + 54);
                g.drawString("ermitteln.", basis.x - 20, basis.y + 81);
            } else {
                g.drawString("Please determine a", basis.x - 20, basis.y + 0); // noch keine Startl"osung vorhanden
                g.drawString("initial solution before", basis.x - 20, basis.y + 27);
                g.drawString("using search procedures.", basis.x - 20, basis.y + 54);
            }
        }
    }

//*** Faden zum Anzeigen der Rundreise auf dem Graphen

    public void zeigDich(boolean go) {
        // Starts or stops the thread that shows the tour on the graph. With go true it starts a
        // Faden created with argument 2, but only if none is running and anzeige has drawn a tour
        // (dc.tspda), and it switches the button label to " Stop ". With go false it stops and
        // drops the thread, clears dc.Dis.tourshow and repaints dc.Dis.Mitte2.
        if (go) {    // wenn angezeigt werden soll
            // Both conditions must hold: a second thread is never started while tour is set, and
            // nothing is shown before a tour has been drawn.
            if ((tour == null) & dc.tspda) {
                zxv = 1;
                dc.Dis.TourGo.setText(" Stop ");  // dann BEENDEN-Option
                dc.Dis.tourshow = true;
                tour = new Faden(dc.Dis.theApp, 2);
                tour.start();
            }
        } else {
            // Without a running thread the stop request does nothing, so further calls with false
            // have no effect.
            if (tour != null) {
                tour.stop();
                tour = null;
                dc.Dis.tourshow = false;
                zxv++;
                // The label is reset only when zxv reaches 3; zxv is set to 1 at each start and
                // raised by one at each stop here.
                if (zxv == 3) {
                    if (boss.sprache == 0) {
                        dc.Dis.TourGo.setText(" Weg zeigen ");
                    } else {
                        dc.Dis.TourGo.setText(" Show path ");
                    }
                }
                dc.Dis.Mitte2.repaint();
            }
        }
    }  // zeigDich


    /**
     * Does not stop the display thread itself: if one is running, it starts another Faden created
     * with argument 3 and leaves tour unchanged.
     */
    public void stopMich() {
        if (tour != null) { // damit kein Fehler auftritt
            Faden ts = new Faden(dc.Dis.theApp, 3);
            ts.start();
        }
    }

}  // Ende DLogRechenmodul4
