/*
 * Builds a closed tour that uses every edge of the graph held by dc at least once (the Chinese
 * Postman Problem) and draws it. cpp checks dc.entfer, then gets from cppErwG (two-way edges) or
 * cppErwD (one-way arcs) a matrix counting extra edge copies along shortest paths. It adds those
 * copies and splices closed walks from dc.Dis.Gr.Depot into Rundreise, summing Kosten and UmwegKo.
 * cppErwG hands its odd-degree nodes, distances and matching to cppErwG2 through the BU_ fields,
 * or the BU_*2 fields when test is set, and may instead return a marker that stops the run pending
 * a time question. anzeige and anz paint the stored result, while zeigDich and stopMich start and
 * stop Faden threads.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Results of one cpp call stay in Rundreise, plusKa, Kosten and UmwegKo until the next call, and
 * anzeige reads them, so cpp must run before anzeige.
 */
public class DLogRechenmodul3 {
    	
	dCanvas2 dc;
	Toolbox boss;

	/**
	 * Used as the no-path value in dc.vorg, as the starting minimum of the split search, and as
	 * the third argument of every added edge copy.
	 */
	final int inf = 1000000000;
	/**
	 * plusKa[i][j] counts extra copies of edge (i,j): cppErwG fills [i][j] and [j][i] alike,
	 * cppErwD only the arc direction. The values 1819 and 8384096 in [0][0] and 1 in [0][1] mark
	 * cases instead of counts.
	 */
	int[][] plusKa;
	/**
	 * Node sequence of the tour; it stays [0] when no tour is built and gets -1 at index 0 when
	 * the run stops at the time question.
	 */
	Vector Rundreise = new Vector(1,1);
	int Kosten;
	/**
	 * Sum of dc.bewer over every added copy; this part is already included in Kosten.
	 */
	int UmwegKo;
	/**
	 * cppErwG raises it from 1 to 2 when the estimate exceeds 30 seconds; cpp opens its own dialog
	 * only at 2.
	 */
	int te = 0;
    int zxv;
	int z_m;
    int z_s;
    int z_ms;
    /**
     * Milliseconds stored by dauer(3); testeTempo copies it into dc.Rechnerleistung.
     */
    int dauerV;
    Faden tour;
    /**
     * Hand-over from cppErwG to cppErwG2 (matching, odd-node count, node graph, distances); the
     * plain set serves normal runs, the *2 set runs with test, and cppErwG2 nulls the set it used.
     */
    int[][] BU_mkk, BU_mkk2, BU_HGbew, BU_HGbew2;
    int BU_vs = 0;
    int BU_vs2 = 0;
    Graph2 BU_HG, BU_HG2;
    /**
     * test skips the negative-cycle check, the time estimate, path expansion and tour building;
     * fragmich enables the time question and each cppErwG re-arms it; ok keeps anzeige from
     * re-entering; zeitdia asks anz or anzeige for the stopped-run dialog.
     */
    boolean test = false, fragmich = true, ok = true, zeitdia = false, malmich = true;
    /**
     * Estimated run time as text, such as "1 h 2 min 5 sec", passed to the Nachfrage dialogs.
     */
    String stri = "";
    
    DLogRechenmodul3(dCanvas2 cdc) {
	  dc = cdc;
	}

    DLogRechenmodul3() {}

	/**
	 * Recomputes dc.entfer via berechneEntfer and returns false at the first negative diagonal
	 * entry from index 1 on; cpp then builds no tour and anzeige names negative cycles as a
	 * possible reason.
	 */
	public boolean nonegZyk() {
	 boolean ok = true;
	 dc.berechneEntfer();
	 for (int kt = 1; kt < dc.entfer.length; kt++) {
	   if (dc.entfer[kt][kt] < 0) { ok = false; break; }
	 }
	 return ok;
	}

	/**
	 * Master 0 is a run from the display; Master above 0 skips the dc.entfer[0][1] test, and
	 * Master 1 also forces the two-way handling, as testeTempo uses it.
	 */
	public void cpp(int kns, Vector Kanten, int Master) {
		
			// Hides the four scroll buttons and clears dc.cppda so zeigDich starts nothing until
			// anzeige has drawn the new result.
			if (Master == 0) {
			  dc.Dis.horizVor.setVisible(false);
			  dc.Dis.horizZur.setVisible(false);
			  dc.Dis.vertVor.setVisible(false);
			  dc.Dis.vertZur.setVisible(false);
			  dc.cppda = false;
			}
			boss = dc.Dis.theApp;
            boolean ag = false;
			// The merkln and print calls on boss.af run only when afda, afgo and status 6 all
			// hold; cppErwG and cppErwD can switch them on for themselves with status 72 or 73.
			if (boss.afda) {
			  if (boss.afgo) {
			   if ((dc.status == 6)) {
			    ag = true;
			   }
			  } 
			}
				  	    
			if (ag)
			  if (boss.sprache == 0)
			    boss.af.merkln("\n - Chinese Postman Problem: Rundreise über alle Kanten -\n");
			  else
				boss.af.merkln("\n - Chinese Postman Problem: Tour along all edges -\n");
						
				
			int kas = Kanten.size();
			Rundreise = new Vector(1,1);
		    // If the run ends before a tour is built, this one-entry [0] makes anzeige show "graph
		    // not suited".
		    Rundreise.addElement(new Integer(0));
		    
		    boolean ger;
		    
		    boolean ok = true;
		    // The negative-cycle check runs only for display runs outside test mode.
		    if (!test & Master == 0) {
              if (!nonegZyk())
                ok = false;
		   	}
	
		    if (kas > 0) {
 	          // A nonzero dc.entfer[0][1] sends display runs to the "not connected" message in the
 	          // else-branch.
 	          if (dc.entfer[0][1] == 0 | Master > 0) {
 	          	if (ok) {
					if (ag) {  
   	          		  // Starts the timer that dauer(1) prints after the tour is built.
   	          		  dauer(0);
 	          		}
 	          		malmich = false;
 			        	ger = true;
 			        	// Art 1 or Master 1 selects cppErwG and lets edges below be used from
 			        	// either end (ger false); otherwise cppErwD balances arc counts and edges
 			        	// are used one way only.
 			        	if (dc.Dis.Gr.Art == 1 | Master == 1)
 			        	    ger = false;
 			        	
 			        	if (ger)
 			        	   plusKa = cppErwD(kns, Kanten, ag);
 			        	else
 			        	   plusKa = cppErwG(kns, Kanten, ag);

                        // 1819: no node with odd degree, no expansion needed
                        if (plusKa[0][0] == 1819) {
 			        	 // The new 2x2 matrix keeps plusKa.length above 1 so the tour is still
 			        	 // built, and [0][1] = 1 tells anzeige there are no detour edges.
 			        	 plusKa = new int[2][2];
 			        	 plusKa[0][1] = 1;
                        }

 			        	// A 1x1 result, as with the 8384096 marker, skips tour building.
 			        	if (plusKa.length > 1 & !test) {
                            Rundreise = new Vector(1,1);
 			        		// tempKa gets klonKlein results of the given edges plus the added
 			        		// copies; the walks below remove edges from tempKa, not from Kanten.
 			        		Vector tempKa = new Vector(10, 1);
 			        		int memKn = 0;
 			        		UmwegKo = 0;
 			        		int abk = 1;
 			        		for (int k = 0; k < kas; k++) {
 			        			tempKa.addElement(((Kante)Kanten.elementAt(k)).klonKlein());
 			        		}
 			        		for (int fi = 1; fi < plusKa.length; fi++) {
 			        			// For two-way graphs abk rises before each row, so row fi starts
 			        			// at column fi+1 and each symmetric count is read once: row 1 from
 			        			// 2, row 2 from 3. Directed graphs read every column from 1.
 			        			if (!ger) abk++;
 			        			for (int fj = abk; fj < plusKa[0].length; fj++) {
 			        				if (plusKa[fi][fj] > 0) {
 			        				  // Each unit of plusKa[fi][fj] adds one edge and its dc.bewer
 			        				  // weight to UmwegKo, so a count of 2 adds two edges.
 			        				  for (int ki = 1; ki < (plusKa[fi][fj] + 1); ki++) {
 			        					  tempKa.addElement(new Kante(fi, fj, -inf));
 			        					  UmwegKo = UmwegKo + dc.bewer[fi][fj];
 			        				  }
 			        				}
 			        			}
 			        		}
 			        		kas = tempKa.size();
 			        		
 			        		int dabei = 0;
 			        		int start = 0;
 			        		int cont = 0;
 			        		int DL = 0;
 			        		int Depot = dc.Dis.Gr.Depot;
 			        		if (ag)
 			        		    if (boss.sprache == 0) boss.af.merkln("\nBaue Rundreise:");
 			        			else  boss.af.merkln("\nConstructing tour:");

							// Hierholzer-style construction: each pass removes one closed walk
							// from tempKa and splices it into Rundreise; dabei counts removed
							// edges, so kas - dabei equals tempKa.size().
							do {
 			        			DL++;
 			        		    Vector neuerKreis = new Vector(5, 1);
 			        		    // The first walk starts at an edge touching Depot, at either end
 			        		    // when undirected, so the tour begins and ends there.
 			        		    if (DL == 1)
								 for (int kn = 0; kn < (kas - dabei); kn++) {
 			        			   Kante ka = (Kante)tempKa.elementAt(kn);
 			        			   if (ka.S == Depot) {
 			        				 start = ka.S;
 			        				 cont = ka.Z;
 			        				 neuerKreis.addElement(new Integer(ka.S));
 			        				 neuerKreis.addElement(new Integer(ka.Z));  
 			        				 tempKa.removeElementAt(kn);
 			        				 dabei++;
 			        				 break;
 			        			   } else if (!ger) 
 			        				 if (ka.Z == Depot) {
 			        					 start = ka.Z;
 			        					 cont = ka.S;
 			        					 neuerKreis.addElement(new Integer(ka.Z));
 		        				         neuerKreis.addElement(new Integer(ka.S));  
 		        				         tempKa.removeElementAt(kn);
 		        				         dabei++;
 		        				         break;
 			        				 }
 			        			   
 			        			}
 			        			else
 			        			  for (int kn = 0; kn < (kas - dabei); kn++) {
 				        			   Kante ka = (Kante)tempKa.elementAt(kn);
 				        			   // Later walks start at an unused edge with an endpoint
 				        			   // already on the tour, so their splice point exists in
 				        			   // Rundreise.
 				        			   if (Rundreise.contains(new Integer(ka.S))) {
 				        				 start = ka.S;
 				        				 cont = ka.Z;
 				        				 neuerKreis.addElement(new Integer(ka.S));
 				        				 neuerKreis.addElement(new Integer(ka.Z));  
 				        				 tempKa.removeElementAt(kn);
 				        				 dabei++;
 				        				 break;
 				        			   } else if (!ger) 
 				        				 if (Rundreise.contains(new Integer(ka.Z))) {
 				        					 start = ka.Z;
 				        					 cont = ka.S;
 				        					 neuerKreis.addElement(new Integer(ka.Z));
 			        				         neuerKreis.addElement(new Integer(ka.S));  
 			        				         tempKa.removeElementAt(kn);
 			        				         dabei++;
 			        				         break;
 				        				 }
 				        			   
 				        			}
 			        			
 			        			// ca holds dabei before each scan; the walk grows from cont edge
 			        			// by edge until it is back at start.
 			        			int ca = dabei;
    			        	    while (cont != start) {
	 		        				// Takes the first unused edge leaving cont; undirected edges
	 		        				// may also be taken backwards.
	 		        				for (int kn = 0; kn < (kas - dabei); kn++) {
	    			        			Kante ka = (Kante)tempKa.elementAt(kn);
	    			        			if (ka.S == cont) {
	    			        			  cont = ka.Z;
	    			        			  neuerKreis.addElement(new Integer(cont));
	    			        			  tempKa.removeElementAt(kn);
	    			        			  dabei++;
	    			        			  break;
	    			        			} else if (!ger) 
	    			        			  if (ka.Z == cont) {
	    			        			    cont = ka.S;
	    			        			    neuerKreis.addElement(new Integer(cont));
	    			        			    tempKa.removeElementAt(kn);
	    			        			    dabei++;
	    			        			    break;
	    			        			  }
	    			        		}
	 		        			// Stops when a scan uses no edge, that is, when no unused
	 		        			// edge continues the cycle.
	 		        			if (ca == dabei) {
	 		        				System.out.println(" ----------ABBRUCH WG ENDLOSWHILE !!! ");
	 		        				break;
	 		        			}
	 		        			ca = dabei;
    			        	    }
    			        	  
    			        	    // The first walk is copied whole, since it starts and ends at
    			        	    // Depot.
    			        	    if (DL == 1)
    			        	       for (int ns = 0; ns < neuerKreis.size(); ns++) {
    			        		     Rundreise.addElement(new Integer(((Integer)neuerKreis.elementAt(ns)).intValue()));
    			        	      }
    			        	    else {
    			        	    	// neuerKreis starts and ends at start, so inserting its
    			        	    	// entries from index 1 after the first start keeps the tour
    			        	    	// closed: [1,2,3,1] with walk [2,4,5,2] becomes
    			        	    	// [1,2,4,5,2,3,1].
    			        	    	int index = Rundreise.indexOf(new Integer(start));
    			        	    	for (int ns = 1; ns < neuerKreis.size(); ns++) {
        			        		  Rundreise.add((index + ns), new Integer(((Integer)neuerKreis.elementAt(ns)).intValue()));
        			        	      }
    			        	    }
    			        	    
 			        		 if (ag) 
 			        		   if (boss.sprache == 0) {
   	          		              boss.af.merkln("\n   Gefundener Kreis/Zyklus: " + neuerKreis);
							      boss.af.merkln("   Neuer Gesamtkreis/Zyklus: " + Rundreise + "\n   Noch " + tempKa.size() + " Kanten übrig");
							   } else {
								 boss.af.merkln("\n   found cycle: " + neuerKreis);
			   	          		 boss.af.merkln("   new main cycle: " + Rundreise + "\n   " + tempKa.size() + " edges are left");
				   	     	   }
 			        	 		} while (tempKa.size() > 0);
 			        		
 			        	 		// Sums dc.bewer[b][a] over each consecutive pair of the tour,
 			        	 		// copies included.
 			        	 		Kosten = 0;
 			        	 		if (!test)
 			        	 		 for (int kos = (Rundreise.size() - 1); kos > 0; kos--) {
 			        	 			int a = ((Integer)Rundreise.elementAt(kos)).intValue();
 			        	        	int b = ((Integer)Rundreise.elementAt(kos-1)).intValue();
 			        	        	Kosten = Kosten + dc.bewer[b][a];
 			        	 		 }
 			        	 		malmich = true;
 			        		    if (ag) 
 			        	          dauer(1);
                               } else if (plusKa[0][0] == 8384096) {
                                    // calculation would take too long: mark as stopped
                                    Rundreise.setElementAt(new Integer(-1), 0);
                                    // Makes the next anz or anzeige call open the Nachfrage dialog
                                    // with argument 7.
                                    zeitdia = true;
                                    // With te at 2 and fragmich set, the dialog with argument 8
                                    // and the estimate in stri opens right away.
                                    if (te == 2 & fragmich) {
									  Nachfrage hastduvielzeit = new Nachfrage(dc.Dis.theApp, stri, true, new Point(0,0), 8);
									  dc.Dis.theApp.toFront();
				 				 	  hastduvielzeit.setVisible(true);
                                    }
                                } 
 			        	}

 	          	} else {
 	        		// No tour is built here, so Rundreise stays [0].
 	        		if (ag) 
 	        		  if (boss.sprache == 0) boss.af.merkln("\nGraph nicht (stark) zusammenhängend!");
 	        		  else boss.af.merkln("\nGraph is not connected!");
 	            }
 	                        
		    			
		    }
		    
		    if (ag)
		      if (boss.sprache == 0) 
		    	boss.af.merkln("\n - Ende (Chinese Postman Problem) -");
		      else
			    boss.af.merkln("\n - End (Chinese Postman Problem) -");
		    
		    if (ag)
		      boss.af.print(); 
	}
	
	/**
	 * Undirected expansion: finds nodes of odd degree and returns copies of shortest-path edges
	 * that make every degree even; [0][0] holds 1819 when no node is odd and 8384096 when the
	 * exhaustive search is expected to exceed 30 seconds.
	 */
	int[][] cppErwG(int kns, Vector Kanten, boolean ag) {
		
		if (boss.afda) {
		  if (boss.afgo) {
		   if ((dc.status == 72)) {
		    ag = true;
		   }
		  } 
		}
		int[][] plusKa = new int[1][1];
		boolean frage = false;
		
    	int[] delta = new int[kns + 1];
    	int kas = Kanten.size();
    	for (int kn = 0; kn < kas; kn++) {
    	  Kante ka = ((Kante)Kanten.elementAt(kn));
    	  // delta holds degree parity, toggling 0 to 1 and back per incident edge: three edges end
    	  // at 1, four at 0.
    	  if (delta[ka.Z] == 0) delta[ka.Z]++; else delta[ka.Z]--;
		  if (delta[ka.S] == 0) delta[ka.S]++; else delta[ka.S]--;	
    	}
 			
		int vs = 0;
		// HG collects odd nodes in ascending order; later code addresses them by 1-based position
		// in HG.Knoten and passes their x values to dc.gibWeg and dc.entfer.
		Graph2 HG = new Graph2("HG", 2);
 		if (ag)
 		   if (boss.sprache == 0) boss.af.merk("Test auf Knoten mit ungeradem Grad:   ");
 		   else boss.af.merk("Testing for nodes with odd degree:   ");
 			
		for (int i = 1; i < (kns+1); i++) {
 			if (delta[i] > 0) {
 				HG.KnoteDazu(i, 0);
 				if (ag)	boss.af.merk("  " + i);
 		    	vs++;
 			}
 		}
 			
		if (ag)
		  if (vs > 0) 
			if (boss.sprache == 0) boss.af.merkln("\n\nErweiterung eines Graphens zum Eulergraphen:\n");
			else boss.af.merkln("\n\nExpanding the graph to an Euler-graph:\n");
		
 		Vector weg2;
 		
 		// With exactly two odd nodes, one dc.gibWeg path between them is duplicated, each edge
 		// counted in both halves of the symmetric matrix.
 		if (vs == 2) {
 			plusKa = new int[(kns + 1)][(kns + 1)];
 			int ae = ((Knote)HG.Knoten.elementAt(0)).x;
 			int af = ((Knote)HG.Knoten.elementAt(1)).x;
 			weg2 = dc.gibWeg(ae, af);
 			int ws2 = weg2.size();
 	    	int a2, b2;
 			if (ag)	
 			  if (boss.sprache == 0) boss.af.merk("Nur 2 Knoten mit ungeradem Grad, zusätzliche Kanten:");
 			  else boss.af.merk("Only 2 nodes with odd degree, additional edges:");

 			// Consecutive entries of weg2 are the ends of one edge, so a path of k nodes adds k-1
 			// copies.
 			for (int Pkn = 0; Pkn < (ws2-1); Pkn++) {
 		        a2 = ((Integer)weg2.elementAt(Pkn+1)).intValue();
 		        b2 = ((Integer)weg2.elementAt(Pkn)).intValue();
 		        plusKa[a2][b2]++;
 		        plusKa[b2][a2]++;
 		        if (ag)	boss.af.merk("  (" + a2 + "," + b2 + ")");
 		    }
 			if (ag)	boss.af.merk("\n\n");
 		    
 		} else if (vs > 2) { 
 			// HGbew[i][j] is the dc.entfer distance between the i-th and j-th odd node; the
 			// diagonal stays 0 here and versuchDeinGlück blocks it on its own copy.
 			int[][] HGbew = new int[vs+1][vs+1];
 			int[][] mkk;
 			int[][] urEntf = dc.entfer;
 			for (int i = 1; i < (vs + 1);i++)
 				for (int j = 1; j < (vs + 1); j++) {
 				  if (i != j) {
 					int x = ((Knote)HG.Knoten.elementAt(i - 1)).x;
 					int y = ((Knote)HG.Knoten.elementAt(j - 1)).x;
 					HGbew[i][j] = urEntf[x][y];
 				  }
 			    }

 			mkk = new int[1][1];
 			
 			// Normal runs first try versuchDeinGlück; test runs leave mkk 1x1, which forces the
 			// full split search.
 			if (!test) {
				mkk = versuchDeinGlück(HG, kopie(HGbew));
				BU_mkk = mkk;
				BU_vs = vs;
				BU_HG = HG;
				BU_HGbew = HGbew;
 			} else {
 				BU_mkk2 = mkk;
				BU_vs2 = vs;
				BU_HG2 = HG;
				BU_HGbew2 = HGbew;
 			}
 				
 			// A 1x1 mkk means the quick pairing failed. The search time is estimated from
 			// dc.Rechnerleistung, doubled per odd node above 16: with 20 nodes and 3000 ms, 48000
 			// ms exceeds 30000 and the question is asked.
 			if (mkk.length == 1) {
 				long tim = 0;
 				if (vs > 16 & !test) {
     				if (dc.Rechnerleistung == 0) testeTempo();
					double fa = Math.pow(2, (vs-16));
					tim = (long)(dc.Rechnerleistung * fa);
     				if (tim > 30000) {
     					frage = true;
     					if (te == 1) te = 2;
     				}	
 				} 
 		    	if (frage & fragmich) {
 		    	   plusKa[0][0] = 8384096;	 
 		    	   // Splits the estimate for stri: 3725000 ms gives "1 h 2 min 5 sec", 48000 ms
 		    	   // gives "48 sec".
 		    	   int hi = (int)(tim/3600000);
				   tim = tim - hi * 3600000;
				   int mi = (int)(tim/60000);
				   tim = tim - mi * 60000;
				   int si = (int)(tim/1000);
				   stri = "" + si + " sec";
				   if (mi > 0) stri = "" + mi + " min " + stri;
				   if (hi > 0) stri = "" +  hi + " h " + stri;
				} else {
					// Without the question (few nodes, short estimate or fragmich false) the
					// exhaustive search runs.
					plusKa = cppErwG2(true, kns, ag);
     			}

 			} else {
 				// A usable quick pairing in BU_mkk is expanded directly.
 				plusKa = cppErwG2(false, kns, ag);
 			}

 		} else if (vs == 0) { 
 			plusKa[0][0] = 1819;
 			if (ag)
			  if (boss.sprache == 0) boss.af.merkln("Kein Knoten mit ungeradem Grad.\n");
			  else boss.af.merkln("No node with odd degree.\n");
 		}
 		fragmich = true;	
 		return plusKa;
	}

	/**
	 * Turns the matching in the BU_ fields into plusKa. With millionenModis it first replaces it
	 * by the cheapest DRM2.modi result over every split of the odd nodes into vs/2 suppliers and
	 * vs/2 consumers.
	 */
	int[][] cppErwG2(boolean millionenModis, int kns, boolean ag) {
			
	    int[][] plusKa = new int[(kns + 1)][(kns + 1)];
		int vs, m, n;
		int[][] HGbew;
		int[][] mkk;
		Graph2 HG;
		
		vs = BU_vs;
		mkk = BU_mkk;
		HGbew = BU_HGbew;
		HG = BU_HG;
		if (test) {
			vs = BU_vs2;
			mkk = BU_mkk2;
			HG = BU_HG2;
			HGbew = BU_HGbew2;
		}
		
	    if (vs > 2) {
		 if (millionenModis) {
			if (vs > 10) {
			  // Paints a waiting note straight onto dc for more than ten odd nodes, since the
			  // search below runs in the calling thread.
			  Graphics gg = dc.getGraphics();
		      gg.setColor(Color.lightGray);
		      gg.fillRect(0, 0, dc.getWidth(), dc.getHeight());
		      gg.setColor(Color.black);
			  gg.setFont(dc.fk);
			  if (test)
			    if (boss.sprache == 0) gg.drawString(" (teste Rechnerleistung . . . ) ", dc.basis.x - 22, dc.basis.y);
			    else gg.drawString(" (testing computer speed . . . ) ", dc.basis.x - 22, dc.basis.y);
			  else
				if (boss.sprache == 0) gg.drawString("Bitte warten . . . ", dc.basis.x - 22, dc.basis.y);
			    else
			    gg.drawString("Please wait . . . ", dc.basis.x - 22, dc.basis.y);
			  gg.dispose();
			}
				 
			// rfv lists the 1-based supplier positions in ascending order, starting as 1 to vsh;
			// rfv[0] never changes, so position 1 always supplies.
			int vi = 0;
			int vsh = vs/2;
			Vector  rfv = new Vector(vsh, 1);
			for (int o = 0; o < vsh; o++)
			  rfv.addElement(new Integer(o + 1));
			
			int RST = vsh;
			int minKo = inf;
			int[][] trm;
			int ug, og;
			// try every split of the odd nodes into suppliers and consumers, keep the cheapest
			do {
			 	vi = (Integer)rfv.elementAt(0);
				// Each position in rfv supplies; every position between two of them, or after the
				// last up to vs, demands.
				for (int ti = 1; ti < vsh; ti++) {
				  ((Knote)((Knote)HG.Knoten.elementAt(vi - 1))).Angebot = 1;
				  ((Knote)((Knote)HG.Knoten.elementAt(vi - 1))).Nachfrage = 0;
				  ug= vi;
				  og = ((Integer)rfv.elementAt(ti)).intValue();
				  if (og - ug > 1)
				   for (int ni = (ug+1); ni < og; ni++) {
					  ((Knote)((Knote)HG.Knoten.elementAt(ni - 1))).Nachfrage = 1;
					  ((Knote)((Knote)HG.Knoten.elementAt(ni - 1))).Angebot = 0;
				  }
				 vi = og;	
				}
				((Knote)((Knote)HG.Knoten.elementAt(vi - 1))).Angebot = 1;
				((Knote)((Knote)HG.Knoten.elementAt(vi - 1))).Nachfrage = 0;
				ug= vi;
				og = (vs + 1);
				if (og - ug > 1)
				 for (int ni = (ug+1); ni < og; ni++) {
					  ((Knote)((Knote)HG.Knoten.elementAt(ni - 1))).Nachfrage = 1;
					  ((Knote)((Knote)HG.Knoten.elementAt(ni - 1))).Angebot = 0;
				}
				
				// trm[0][n-1] is taken as the cost of this split, and a copy of the cheapest is
				// kept in mkk.
				trm = dc.DRM2.modi(HGbew, HG.gibKnoten(), 1, true);
				m = trm.length;
				n = trm[0].length;
				if (trm[0][n - 1] < minKo) {
					minKo = trm[0][n - 1];
					mkk = kopie(trm);
				}
				// Moves rfv to the next combination: the last entry rises to vs, then the
				// rightmost entry below its limit vsh + RST is raised and the later ones follow
				// consecutively. For vs = 4 this tries [1,2], [1,3], [1,4] and ends when RST
				// reaches 1.
				int x = ((Integer)rfv.elementAt(vsh - 1)).intValue();
				if (x >= vs) {
					RST = vsh - 1;
					if (RST == 1) break;
					do {
						x = ((Integer)rfv.elementAt(RST - 1)).intValue();
						int y = vsh + RST;
						if (x < y) {
							int cnt = 0;
							for (int rs = RST; rs < (vsh + 1); rs++) {
								 rfv.setElementAt(new Integer((x + 1 + cnt)), rs - 1);
								 cnt++;
							}
							break;  
						}
					}  while(--RST != 1);
				}	else rfv.setElementAt(new Integer((x + 1)), vsh - 1);
				
		     } while (RST != 1);
			 
		}
			 
	    // Rows 1 to m-2 and columns 1 to n-2 hold pair counts; row 0 and column 0 hold 1-based
	    // positions in HG.Knoten.
	    m = mkk.length;
		n = mkk[0].length;
		 		    
		if (ag)
		  if (boss.sprache == 0) 
		     boss.af.merkln("" + vs + " Knoten mit ungeradem Grad");
		  else boss.af.merkln("" + vs + " nodes with odd degree");		    
		    
		    int Skn, Zkn, a, b;
		    Vector weg;
		    int ws;

		    // Test runs skip expansion, so only the search is timed.
		    if (!test) {
		    
		    for (int i = 1; i < (m-1); i++) 
		    	for (int j = 1; j < (n-1); j++) 
		    		if (mkk[i][j] > 0) {
		    			Skn = ((Knote)HG.Knoten.elementAt(mkk[i][0] - 1)).x;
		    			Zkn = ((Knote)HG.Knoten.elementAt(mkk[0][j] - 1)).x;
		    			if (ag)	boss.af.merk("Matching: " + Skn + " - " + Zkn);
		    			weg = dc.gibWeg(Skn, Zkn);
		    	    	ws = weg.size();
		    	    	if (ag)	
		    	    	  if (boss.sprache == 0) boss.af.merk("   Kanten: ");
		    	    	  else boss.af.merk("   edges: ");

		    	    	for (int Pkn = 0; Pkn < (ws-1); Pkn++) {
		    		        a = ((Integer)weg.elementAt(Pkn+1)).intValue();
		    		        b = ((Integer)weg.elementAt(Pkn)).intValue();
		    		        plusKa[a][b]++;
		    		        plusKa[b][a]++;
		    		        if (ag)	 boss.af.merk("  (" + a + "," + b + ")");
		    		    }			    		 
		    	    	if (ag)	 boss.af.merk("\n");
		    		}
		    
		}
	   }		    

	   // Releases the hand-over set just used.
	   if (test) {
		   BU_mkk2 = null;
		   BU_HG2 = null;
		   BU_HGbew2 = null;
	   } else {
		   BU_HG = null;
		   BU_mkk = null;	
		   BU_HGbew = null;
       }
	   
	   // Three beeps mark the end of a long exhaustive search.
	   if (vs > 14 & millionenModis) {
		 Toolkit.getDefaultToolkit().beep();
		 Toolkit.getDefaultToolkit().beep();
		 Toolkit.getDefaultToolkit().beep();
	   }
		
	   return plusKa;		
	}
		
	/**
	 * Directed expansion: nodes with unequal arc counts are matched by a transport problem solved
	 * with DRM2.modi, and each shipped unit adds one arc copy along the shortest path;
	 * plusKa[0][1] = 1 marks a graph that needs nothing.
	 */
	int[][] cppErwD(int kns, Vector Kanten, boolean ag) {
		
		if (boss.afda) {
		  if (boss.afgo) {
		   if ((dc.status == 73)) {
			ag = true;
		   }
		  } 
		}
		int[][] plusKa = new int[(kns + 1)][(kns + 1)];
			
    	int[] delta = new int[(kns + 1)];
    	int kas = Kanten.size();
    	for (int kn = 0; kn < kas; kn++) {
    	  Kante ka = ((Kante)Kanten.elementAt(kn));
    	  // delta rises for each arc whose Z is the node and falls for each whose S is; three arcs
    	  // in and one out give 2, called an in-surplus in the messages.
    	  delta[ka.Z]++;
		  delta[ka.S]--;	
    	}
 			
		int index = 0;
		Graph2 HG = new Graph2("HG", 2);
 		if (ag)
 		  if (boss.sprache == 0)  boss.af.merkln("Test auf Knoten mit Eingangsgrad ungleich Ausgangsgrad:");
 		  else boss.af.merkln("Testing for nodes where the in-degree differs from the out-degree:");
 			 
 		// Positive nodes supply delta units, negative ones demand -delta, balanced ones are left
 		// out; index is each node's position in HG.Knoten.
 		for (int i = 1; i < (kns + 1); i++) {
 			if (delta[i] > 0) {
 				HG.KnoteDazu(i, 0);
 				((Knote)((Knote)HG.Knoten.elementAt(index))).Angebot = delta[i];
 				if (ag)
				  if (boss.sprache == 0)	 boss.af.merkln("Knoten " + i + ": Eingangsüberschuss = " + delta[i]);
				  else boss.af.merkln("node " + i + ": in-surplus = " + delta[i]);
 				index++;
 			} else if (delta[i] < 0) {
 				HG.KnoteDazu(i, 0);
				((Knote)((Knote)HG.Knoten.elementAt(index))).Nachfrage = 0 - delta[i];
				if (ag)
				  if (boss.sprache == 0)	 boss.af.merkln("Knoten " + i + ": Eingangsdefizit = " + (0 - delta[i]));
				  else boss.af.merkln("node " + i + ": in-deficit = " + (0 - delta[i]));
				index++;
 			}
 		}
			
		int m, n, x, y, v, men;
		int[][] HGbew;
		int[][] trm;
		int[][] urEntf;
		int[][] vorg;
		Vector weg;
		
		if (index > 0) { 
 			// Unlike cppErwG, the diagonal is filled from dc.entfer too.
 			HGbew = new int[(index + 1)][(index + 1)];
 			urEntf = dc.entfer;
 			for (int i = 1; i < (index + 1);i++) 
 				for (int j = 1; j < (index + 1); j++) {
 					x = ((Knote)HG.Knoten.elementAt(i - 1)).x;
 					y = ((Knote)HG.Knoten.elementAt(j - 1)).x;
 					HGbew[i][j] = urEntf[x][y];
 			    }
  				trm = dc.DRM2.modi(HGbew, HG.gibKnoten(), 0, true);
	 			m = trm.length;
				n = trm[0].length;
				vorg = dc.vorg;
				boolean wegda;

				if (ag)
				  if (boss.sprache == 0) boss.af.merkln("\nLösung des Transportproblems:\n");
				  else boss.af.merkln("\nResult of the transport planning:\n");

				for (int i = 1; i < (m-1); i++) 
				    for (int j = 1; j < (n-1); j++) {
				    	if (trm[i][j] > 0) {
				    		weg = new Vector(5,1);
				    		wegda = true;
				    		x = ((Knote)HG.Knoten.elementAt(trm[i][0] - 1)).x;
				    		y = ((Knote)HG.Knoten.elementAt(trm[0][j] - 1)).x;
				    		if (ag)
				    		 if (boss.sprache == 0) boss.af.merkln("Von " + x + " nach " + y + " :  " + trm[i][j]);
				    		else boss.af.merkln("from " + x + " to " + y + " :  " + trm[i][j]);
				    		// A dc.vorg entry of inf means no path from x to y, signalled by three
				    		// beeps.
				    		if (vorg[x][y] == inf) {
				    		  wegda = false;
				    		}
				    		if (!wegda) {
				    		    Toolkit.getDefaultToolkit().beep();
				    		    Toolkit.getDefaultToolkit().beep();
				    		    Toolkit.getDefaultToolkit().beep();
				    		}
				    		// follow the predecessor matrix back from y to x
				    		v = vorg[x][y];
				    		// For a path 1, 3, 5 with x = 1 and y = 5, vorg[1][5] = 3 and
				    		// vorg[1][3] = 1, so weg becomes [5,3,1]; the loop also stops on a
				    		// repeated node.
				    		weg.addElement(new Integer(y));
				    		Integer wegKn = new Integer(vorg[x][v]);
				    		weg.addElement(new Integer(vorg[x][y]));
			        	    while ((v != x) && (!weg.contains(wegKn))) {
			        	    	weg.addElement(wegKn);
			        	    	v = vorg[x][v];
			 		        	wegKn = new Integer(vorg[x][v]); 
			        	    }		       	    
			        	    // x is appended only if the path does not already end with it.
			        	    wegKn = new Integer(x);
							int ws = weg.size();
	 		        	    if (!((Integer)weg.elementAt(ws-1)).equals(wegKn))
	 		        	 	 weg.addElement(wegKn);			            

			            	// Each unit adds the whole path again, from weg[Pkn+1] to weg[Pkn]:
			            	// the example path increments plusKa[3][5] and plusKa[1][3]. Text is
			            	// written for the first unit only.
			            	for (men = 1; men < (trm[i][j] + 1); men++) {
			       	    		if (men == 1 && ag)
								 if (boss.sprache == 0) boss.af.merk("   je " + trm[i][j] + "-fach Pfeile dazu: ");
								 else boss.af.merk("   adding arcs " + trm[i][j] + "-fold each: ");
			            	
			            		for (int Pkn = 0; Pkn < (ws-1); Pkn++) {
			            			int a = ((Integer)weg.elementAt(Pkn+1)).intValue();
			            			int b = ((Integer)weg.elementAt(Pkn)).intValue();
			            			plusKa[a][b]++;
			            			if (men == 1 && ag)	 boss.af.merk("  (" + a + "," + b + ")");
			            		}
			            		if (men == 1 && ag)	boss.af.merk("\n");
			        	    }
				    	}
				    }
	    } else { 
			plusKa[0][1] = 1;
 			if (ag)
			  if (boss.sprache == 0) boss.af.merkln("Keine Erweiterung notwendig.");
			  else boss.af.merkln("No expansion required.");
        }
		return plusKa;		
	}
		
		
	/**
	 * Draws the stopped-run note and opens the dialog with argument 7 once; clearing zeitdia keeps
	 * repaints from reopening it.
	 */
	public void anz(Graphics g) {
		g.setFont(dc.fk);
		g.setColor(Color.black);
        if (boss.sprache == 0)  g.drawString("(Berechnung abgebrochen)", dc.basis.x - 22, dc.basis.y);
    	else g.drawString("(calculation stopped)", dc.basis.x - 22, dc.basis.y);
        
		if (zeitdia) {
		  Nachfrage hastduvielzeit = new Nachfrage(dc.Dis.theApp, stri, true, new Point(0,0), 7);
		  hastduvielzeit.setVisible(true);
		  zeitdia = false;
		  malmich = false;
	    }
	}

	/**
	 * Paints the last cpp result into g, with every row shifted up by dc.tabya, and sets the
	 * scroll buttons.
	 */
	public void anzeige(Graphics g) {
		
		// ok blocks nested calls while painting and is set back at the end.
		if (ok) {
			ok = false;
			g.setFont(dc.fk);
			g.setColor(Color.black);
			Point basis = dc.basis;
			// A built tour has at least three entries; [0] and [-1] fall to the else-branch.
			if (Rundreise.size() > 2) {
			  g.drawLine(basis.x - 29, basis.y - 14, basis.x + 290, basis.y - 14);
			  if (boss.sprache == 0) {
			    g.drawString("Kürzeste Rundreise über alle Kanten", basis.x - 27, basis.y - 18);
				g.drawString("Gesamtkosten:  " + Kosten, basis.x - 19, basis.y + 10);
				g.drawString("davon Umweg:  ", basis.x - 17, basis.y + 35);
			  } else {
				g.drawString("Shortest tour along all edges", basis.x - 27, basis.y - 18);
				g.drawString("Total costs:  " + Kosten, basis.x - 19, basis.y + 10);
				g.drawString("including detour:  ", basis.x - 17, basis.y + 35);
			  }
	    	  // Shifts UmwegKo 10 pixels right per digit it lacks against Kosten, aligning their
	    	  // ends: 1234 and 56 give 20 pixels.
	    	  int ver = Integer.toString(Kosten).length() - Integer.toString(UmwegKo).length();
	    	  g.drawString(" " + UmwegKo, basis.x + 122 + ver * 10, basis.y + 35);
			
	    	  int rrs = Rundreise.size();
			  String[] RR = new String[rrs];
			  for (int i = 0; i < (rrs - 1); i++) {
				RR[i] = "" + ((Integer)Rundreise.elementAt(i)) + " -";
	          }
			  RR[(rrs-1)] = "" + ((Integer)Rundreise.elementAt(rrs-1));

			  int dch = dc.getHeight();
			  int tabya = dc.tabya;
			  if (tabya <= 1) {
                if (boss.sprache == 0)  g.drawString("Weg:", basis.x - 17, basis.y + 80);
                else g.drawString("Path:", basis.x - 17, basis.y + 80);
			  }
															  	
			  int zz = (dc.getWidth() - 26)/9;
			  int x = basis.x - 15, y = basis.y + 104, za = 0;
			  for (int i = 0; i < rrs; i++) {
			  	int rrl = RR[i].length();
			  	if ((za + rrl) > zz) {
			  		x = basis.x - 15;
					y = y + 23;
					// Drawing stops once a line falls more than 23 pixels below the visible
					// height.
					if (y - tabya > dch + 23)	break;
					za = 0;
				}
				// Rows that the scroll shift puts above basis.y + 80 are skipped, leaving the
				// header clear.
				if (y - tabya > (basis.y + 80))
				  g.drawString(RR[i], x, y - tabya);
				x = x + 9 * rrl;
				za = za + rrl;
			  }
			  
			  int abk = 0;
			  boolean ung = false;
			  // For Art 1 each row is listed from its own column on, since counts sit on both
			  // sides.
			  if (dc.Dis.Gr.Art == 1)
			  	ung = true;
			  
			  // 1 in [0][1] is the no-detour mark from cpp or cppErwD.
			  if (plusKa[0][1] != 1) {
			    if (y - tabya > (basis.y + 45)) {
 	             if (boss.sprache == 0)  g.drawString("Umwegkanten:", basis.x - 17, y + 35 - tabya);
 	             else   g.drawString("detour edges:", basis.x - 17, y + 35 - tabya);
			    }
			    y = y + 59; 
		  	    for (int i = 1; i < plusKa.length; i++) {
		  		  if (ung) abk++;
		  		  if (y - tabya > dch + 23)	break;
		  		  for (int j = abk; j < plusKa.length; j++) {
			     	 if (y - tabya > dch + 23)	break;
		  			 if (plusKa[i][j] > 0) {
				   	    if (y - tabya > (basis.y + 80)) {
		  				  if (plusKa[i][j] == 1)
		  					g.drawString("(" + i + "," + j + ")", basis.x - 7, y - tabya);
		  				  else
              			    if (boss.sprache == 0) g.drawString("(" + i + "," + j + ")  (" + plusKa[i][j] + "-fach)", basis.x - 7, y - tabya);
              			    else g.drawString("(" + i + "," + j + ")  (" + plusKa[i][j] + "-fold)", basis.x - 7, y - tabya);

  				  }
				  y = y + 23;
		  		 }
		  	  }
		    }
			} else
				if (boss.sprache == 0 ) g.drawString("(ohne Umwegkanten)", basis.x - 17, y + 35 - tabya);
				else g.drawString("(without detour edges)", basis.x - 17, y + 35 - tabya);

			// Scroll buttons show when the list runs past the bottom or the view is scrolled; down
			// is enabled with content below, up only when scrolled.
			if (y - tabya > dch + 15 | tabya > 1) {
				dc.Dis.vertVor.setVisible(true);
				dc.Dis.vertZur.setVisible(true);
			} else {
			    dc.Dis.vertVor.setVisible(false);
			    dc.Dis.vertZur.setVisible(false);
			}
			
			if (y - tabya > dch) {
			  dc.Dis.vertVor.setEnabled(true); 
			} else dc.Dis.vertVor.setEnabled(false);
			
			if (tabya > 1) dc.Dis.vertZur.setEnabled(true); else dc.Dis.vertZur.setEnabled(false);
			// Lets zeigDich start a tour thread.
			dc.cppda = true;
			
			} else {
			  int tvv = ((Integer)Rundreise.elementAt(0)).intValue();
			  // -1 marks a run stopped at the time question; any other value means cpp built no
			  // tour.
			  if (tvv == -1) {
              if (boss.sprache == 0)  g.drawString("(Berechnung abgebrochen)", basis.x - 22, basis.y);
              else   g.drawString("(calculation stopped)", basis.x - 22, basis.y);
			  if (zeitdia) {
				Nachfrage hastduvielzeit = new Nachfrage(dc.Dis.theApp, stri, true, new Point(0,0), 7);
				hastduvielzeit.setVisible(true);
				zeitdia = false;
				malmich = false;
			  }
			} else { 
			  if (boss.sprache == 0) {
				g.drawString("Graph nicht geeignet !", basis.x - 22, basis.y);
				g.drawString("mögliche Gründe:", basis.x - 20, basis.y + 27);
				g.drawString(" - kein starker Zusammenhang", basis.x - 21, basis.y + 54);
				g.drawString(" - Existenz negativer Zyklen", basis.x - 20, basis.y + 81);
			  } else {
				g.drawString("Graph not suited !", basis.x - 22, basis.y);
				g.drawString("possible reasons:", basis.x - 20, basis.y + 27);
				g.drawString(" - no strong connectivity", basis.x - 21, basis.y + 54);
				g.drawString(" - existence of negative cycles", basis.x - 20, basis.y + 81);
			  }
		    }
		  } ok = true;
	   }
	 }

	/**
	 * Per row, looks only at the first column holding 1 and counts the row when the mirror entry
	 * is not 1. Rows 1 and 3 with 1 at columns 3 and 1 count nothing, so 0 means a consistent
	 * pairing.
	 */
	public int checkMatching(int[][] modimat) {

		int m = modimat.length;
		int n = modimat[0].length;
		int cnt = 0;
		for (int i = 1; i < m - 1; i++) {
		  for (int j = 1; j < n - 1; j++) {
			if (modimat[i][j] == 1)  {
			 if (modimat[j][i] != 1)
			   cnt++;
			 break;
			}
		  }
		}
		return cnt;
	}
	
	/**
	 * Applies matrixTausch at each point of Nullen to a copy of mat and returns the point with the
	 * lowest checkMatching; ties replace the best with chance one half. An empty Nullen leaves
	 * memVP at -1 and elementAt throws.
	 */
	public Point besteCPPNull(Vector Nullen, int [][] mat) {

		Point ap = new Point(0, 0);
		Point ep;
		int[][] matx;
		int cnt = 0;
		int wert;
		int bestwert = inf;
		int memVP = -1;
		for (int ma = 0; ma < Nullen.size(); ma++) {
			ep = ((Point)Nullen.elementAt(ma));
			matx = dc.DRM2.matrixTausch(new Point(ep.x, ep.y), kopie(mat));
			wert = checkMatching(matx);
			if (wert < bestwert) {
		 	  bestwert = wert;
			  memVP = cnt;
			} else if (wert == bestwert)
				      if (Math.random() > 0.5) {
			  	        bestwert = wert;
			  	        memVP = cnt;
				      }
					
			cnt++;
		}
		ap = ((Point)Nullen.elementAt(memVP));
		System.out.println("beste Null auf (" + ap.x + "," + ap.y + ") , checkMatching dort: " + bestwert);
			
		return ap;
	}
	
	/**
	 * Copies element by element; every row takes the length of row 0.
	 */
	int[][] kopie(int[][] mat) {
		
		int a = mat.length;
		int b = mat[0].length;
		int[][] kmat = new int[a][b];
		for (int i = 0; i < a; i++)
			for (int j = 0; j < b; j++)
				kmat[i][j] = mat[i][j];
		
		return kmat;
	}
	
	/**
	 * Returns the product i·(i+1)·…·j as a double, so prod(3, 5) = 60; for j below i it returns i.
	 */
	double prod(int i, int j, boolean pr) {
		
		double res = i;
		for (int l = i + 1; l < j + 1; l++) {
			res = res * l;
			if (res < 0) System.out.print(" OI!! ");
		}
		if (pr) System.out.println("am Ende: " + res);
		return res;
	}
	
	/**
	 * Binomial coefficient: (j+1)·…·i over (i-j)!, so über(5, 2) = 60 / 6 = 10; 1 when i equals j,
	 * -1 when i is smaller.
	 */
	int über(int i, int j, boolean pr) {
		int res = -1;
		if (i > j) {
		  double a = prod(j + 1, i, pr);
		  double b = prod(1, i - j, pr);
		  res = (int)(a/b);
		} else if (i == j) res = 1;
			
		return res;
	}

	/**
	 * Returns 1 + 2 + … + i, so summe(4) = 10; 0 for i of zero or below.
	 */
	int summe(int i) {

		int res = 0;
		if (i > 0)
		  for (int l = 1; l < i + 1; l++)
			res = res + l;

		return res;
	}

	public void schreibZeit() {
		GregorianCalendar cld = new GregorianCalendar();
	    System.out.println("" + cld.get(Calendar.MINUTE) + ":" + cld.get(Calendar.SECOND) + ":" + cld.get(Calendar.MILLISECOND));
	}

	/**
	 * dauer(0) stores minute, second and millisecond; later calls subtract with borrowing, so
	 * 59:58.900 to 00:01.100 gives 2 s 200 ms. Hours are not read, so spans of an hour or more
	 * wrap. dauer(3) stores milliseconds in dauerV, other values print mm:ss:mmm.
	 */
	public void dauer(int i) {

		 GregorianCalendar cld = new GregorianCalendar();
		 if (i == 0) {
		   z_m = cld.get(Calendar.MINUTE);
		   z_s = cld.get(Calendar.SECOND);
		   z_ms = cld.get(Calendar.MILLISECOND);
		 } else {
		   int wm = cld.get(Calendar.MINUTE) - z_m;
		   int ws = cld.get(Calendar.SECOND) - z_s;
		   int wms = cld.get(Calendar.MILLISECOND) - z_ms;
		   if (wm < 0) wm = wm + 60;
		   if (ws < 0) { wm = wm - 1; ws = 60 + ws; };
		   if (wms < 0) { ws = ws - 1; wms = 1000 + wms; };
		   if (i == 3) dauerV = wms + 1000 * ws + 60000 * wm;
		   else {
			 String m = "" + wm;
		     if (m.length() < 2) m = "0" + m;
		     String s = "" + ws;
		     if (s.length() < 2) s = "0" + s;
		     String ms = "" + wms;
		     // Pads milliseconds to three digits: 7 prints as 007, 45 as 045.
		     if (ms.length() < 2) ms = "0" + ms;
		     if (ms.length() < 3) ms = "0" + ms;
		     System.out.println("Dauer: " + m + ":" + s + ":" + ms);
		   }
		 }
	}

     /**
      * Every node supplies and demands one unit, and the diagonal costs 999999999 so no node pairs
      * with itself. A one-sided result gives a 1x1 failure mark; otherwise each pair's mirror is
      * cleared so cppErwG2 adds its path once, not twice. bew changes in place, so cppErwG passes
      * a copy.
      */
     int[][] versuchDeinGlück(Graph2 HG, int[][] bew) {
  
	 int kns = HG.Knoten.size();
     int bs = bew.length;
     for (int k = 0; k < kns; k++) {
        ((Knote)((Knote)HG.Knoten.elementAt(k))).Angebot = 1;
        ((Knote)((Knote)HG.Knoten.elementAt(k))).Nachfrage = 1;
     }
  	 for (int kn = 1; kn < bs; kn++) bew[kn][kn] = 999999999;
     int[][] trm = dc.DRM2.modi(bew, HG.gibKnoten(), 1, true);
        
     if (checkMatching(trm) > 0) {
  	   trm = new int[1][1];
  	 }  else {
  	    int ts = trm.length;
  	    int abk = 0;
  	    for (int ne = 1; ne < ts - 1; ne++) {
  	      abk++;
  	      for (int nf = abk; nf < ts - 1; nf++) {
  	        if (trm[ne][nf] == 1) {
  	    	  trm[nf][ne] = 0;
  	        }
  	      }
  	    }
  	 }
     return trm;
	}
		
	void testeTempo() {
	  // A second instance with test set keeps its BU_*2 fields and skipped expansion away from
	  // this object's results.
	  DLogRechenmodul3 DRM3x = new DLogRechenmodul3(dc);
	  DRM3x.test = true;
	  Graph2 gra = new Graph2("zeigmirdeingesicht", 1);
	  for (int i = 0; i < 10; i++)
		gra.KnoteDazu(1, 1);
	  for (int ju = 2; ju < 11; ju++)
		gra.KanteDazu(1, ju, (20 - ju), true);
	  // Only the second cpp call, after six more KnoteDazu and KanteDazu calls, lies between
	  // dauer(0) and dauer(3), so dc.Rechnerleistung gets its milliseconds.
	  DRM3x.cpp(gra.Knoten.size(), gra.gibKanten(), 1);
	  for (int i = 10; i < 16; i++)
		gra.KnoteDazu(1, 1);
	  for (int ju = 11; ju < 17; ju++)
		gra.KanteDazu(1, ju, (20 - ju), true);
	  dauer(0);
	  DRM3x.cpp(gra.Knoten.size(), gra.gibKanten(), 1);
	  dauer(3);
	  dc.Rechnerleistung = dauerV;
	  DRM3x.test = false;
	}
	
    /**
     * go true starts a Faden with argument 5 only when none runs and anzeige set dc.cppda; go
     * false stops and drops it and repaints Mitte2. zxv is 1 after a start and rises per stop; the
     * label resets only at 3.
     */
    public void zeigDich(boolean go) {
       if (go) {
		  if (tour == null & dc.cppda) {
			zxv = 1;   
			dc.Dis.tourshow = true; 
			tour = new Faden(dc.Dis.theApp, 5);
			tour.start();
			dc.Dis.TourGo.setText(" Stop ");
	      }
	   } else {
		   if (tour != null) {
			tour.stop();
			tour = null;
			dc.Dis.tourshow = false;
			zxv++;
			if (zxv == 3) {
	          if (boss.sprache == 0) dc.Dis.TourGo.setText(" Weg zeigen ");
	          else dc.Dis.TourGo.setText(" Show path ");
			}
		    dc.Dis.Mitte2.repaint();
		   }
	   }
    }
    
    /**
     * While a tour thread exists, starts a further Faden with argument 6; tour itself is left set
     * here.
     */
    public void stopMich() {
    	if (tour != null) {
    		Faden ts = new Faden(dc.Dis.theApp, 6);
    		ts.start();
		}
    }
}
