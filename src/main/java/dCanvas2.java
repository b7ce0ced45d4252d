/*
 * Keeps the weight, distance and predecessor matrices for Dis.Gr and computes several results
 * itself: Floyd distances, minimal spanning trees (Kruskal and Prim), Dijkstra distances and
 * minimum-cost flows (Busacker-Gowen). Transport, postman, salesman, routing and location problems
 * go to DRM2 to DRM6. neuerStatus switches the view code in status, clears every result flag and
 * calls aktualisiere, which computes the data for that code; paint then draws it, with
 * zeichneTabelle as the shared scrollable matrix view. Matrices are used from index 1, with index
 * 0 holding display widths and markers, and berechneEntfer must follow eintragenBewer because it
 * starts from bewer and rewrites vorg. Mouse moves highlight a table cell that presses then act
 * on, and vertTab and horizTab shift the visible window.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * The canvas registers itself as mouse and motion listener in the constructor. status holds the
 * current view code, such as 1 weights, 2 distances, 3 path matrix, 12 Dijkstra, 41 and 42 flows,
 * and 50 to 59 transport tableaus. selektX and selektY are the highlighted visible column and row,
 * counted from 1, with 0 meaning no cell. Each DLogRechenmodul field below receives this canvas in
 * its constructor.
 */
public class dCanvas2 extends JPanel implements MouseListener,MouseMotionListener {
	// hier werden alle Methoden für die Mitte der Hauptanwendung bereitgestellt.
	// Berechnungen werden zwar nicht direkt hier, sondern in den Rechenmodulen durchgeführt,
	// die Puffer werden jedoch angefordert, gespeichert und zur Anzeige gebracht.
	
	int status=1,selektX=0,selektY=0;
	DPanel Dis;
	int Rechnerleistung=0;
	/**
	 * The previous status, set by neuerStatus; the tour views 74 and 75 only compute and draw an
	 * improved tour when it lies between 71 and 78.
	 */
	int altStat=1;
	
	DLogRechenmodul2 DRM2=new DLogRechenmodul2(this); // Transportprobleme
	DLogRechenmodul3 DRM3=new DLogRechenmodul3(this); // CPP
	DLogRechenmodul4 DRM4=new DLogRechenmodul4(this);// TSP
	DLogRechenmodul5 DRM5=new DLogRechenmodul5(this); // Tourenplanung
	DLogRechenmodul6 DRM6=new DLogRechenmodul6(this); // Standortplanung
	
	/**
	 * First and last matrix row (tabya, tabye) and column (tabxa, tabxe) of the visible window,
	 * 1-based; an end below its start means nothing has been laid out yet. In the Dijkstra view
	 * tabxa doubles as the start node.
	 */
	int tabya=1,tabye=0,tabxa=1,tabxe=0;
	int sw; // Spaltenweite
	/**
	 * basis is the pixel anchor of the first table cell. nQP and nSP are where testeAnfluss places
	 * the extra source and sink nodes. nSP.x of -1 means the sink goes 15 pixels left of
	 * Dis.getDividerLocation().
	 */
	Point basis=new Point(39,37),nQP=new Point(10,30),nSP=new Point(-1,30);
	Font fk=new Font("Times New Roman",Font.BOLD,20);
	/**
	 * All matrices are sized (nodes+1) squared and read from index 1. Index 0 carries extras:
	 * [0][0] holds the widest printed entry in pixels, and entfer[0][1] is set to 1 when some pair
	 * is unreachable.
	 */
	int[][] vorg,bewer,entfer,germat,TransMengen;
	/**
	 * Sentinel for no edge, no path or no predecessor. Weights and distances are compared with <
	 * inf or >= inf, so a sum above it also reads as unreachable.
	 */
	final int inf=1000000000;
  /**
   * tabDa records that a matrix table is on screen, which enables hover highlighting and vertical
   * paging. show is set while a path picked by a click in the distance view is drawn in Mitte2.
   */
  boolean neuStat=false,tabDa=false,show=false;
  
  /**
   * Kruskal and Prim results as Points (start, target) in inclusion order. The Prim vector may
   * instead hold a single marker Point with x 0, which zeigeGerüst treats as failure.
   */
  Vector GerüstKantenKr=new Vector(10,1);
  Vector GerüstKantenPr=new Vector(10,1);
	/**
	 * Total weight of the last complete Prim tree, shown as the tree length.
	 */
	int summe=0;
  /**
   * gerüstDa and DijkDa tell vertTab which list is shown. gerneu makes zeigeGerüst repaint Mitte2
   * once, and while it is set berechneGerüst writes no step text.
   */
  boolean gerüstDa=false,gerneu=false,DijkDa=false;
  /**
   * Dijkstra distance and predecessor per node number; entfDijk[0] holds the start node instead of
   * a distance.
   */
  int[] vorgDijk,entfDijk;
  /**
   * FlussQ and FlussS are the source and sink found by testeFlussgraph, 0 when not unique.
   */
  int FlussQ,FlussS,statcntVar=0;
  /**
   * Flow value and cost of the last flow computation; testeAnfluss resets them and BuGo adds its
   * augmentations to them.
   */
  float Fluss=0f,Kosten=0f;
  /**
   * Terg keeps the last testeFlussgraph verdict for zeigeFluss; FlussDa marks a shown arc-flow
   * list; kafdar lets zeigeFluss list each arc's flow.
   */
  boolean Terg=false,FlussDa=false,kafdar=false;
	/**
	 * First node where the computed initial flow breaks flow conservation, or 0 when it holds
	 * everywhere.
	 */
	int afok=0;
	boolean tablda=false;
	int m=0,n=0;
	int EV=0; // 0=NW, 1=Spaltenminimum, 2=Handeingabe
	/**
	 * flomaxi makes berechneEntfer keep longer instead of shorter sums. cppda, tspda and fpda mark
	 * a shown tour listing for vertTab.
	 */
	boolean cppda=false,tspda=false,fpda=false,flomaxi=false;
	Toolbox boss;
	Faden takemetoyourleader;
	
	/**
	 * Dis.theApp must already be set, because boss is copied from it into DRM2 to DRM5; DRM6 gets
	 * no boss here.
	 */
	dCanvas2(DPanel Dis2) {
		Dis=Dis2;
		addMouseMotionListener(this);
		addMouseListener(this);
		setBackground(Color.lightGray);
		setMinimumSize(new Dimension(500,400));
		boss=Dis.theApp;
		DRM2.boss=boss;
		DRM3.boss=boss;
		DRM4.boss=boss;
		DRM5.boss=boss;
	}
	
	/**
	 * Switches the view to cstatus and does nothing if it is already current. It drops the
	 * temporary flow graph when leaving a flow view and restores minimum mode when leaving the
	 * Floyd views. It then sets the status line and option card, clears every result flag and
	 * recomputes through aktualisiere.
	 */
	public void neuerStatus(int cstatus) {
		if (status!=cstatus) {
		  boolean rep=false;
		  // Leaving any status from 40 to 49 re-enables flow editing, drops the extended graph
		  // built by testeAnfluss together with its node positions, and marks Mitte2 as changed
		  // for a repaint.
		  if (status/10==4) { // flüchtiger Puffer löschen
		  	Dis.Mitte2.toggleFlussEdit(true);
		  	if (Dis.BufferGr!=null) {
		      Dis.BufferGr=null;
		      nQP=new Point(10,30);
		      nSP=new Point(-1,30);
		    }
		    Dis.Mitte2.geändert=true;
		    rep=true;
		  }
			// Maximum mode belongs to the Floyd tables only. Leaving them resets the radio button
			// and rebuilds weights and distances, so vorg and entfer hold shortest-path data again
			// for the views that read them.
			if (flomaxi & (status==2 | status==3) & cstatus!=2 & cstatus!=3) {
				flomaxi=false;
				Dis.flomin.setSelected(true);
				eintragenBewer();
				berechneEntfer();
			}
			// Selects the card named "nix" first, so a branch below only switches cards when its
			// view has options.
			Dis.DDL.show(Dis.wechsel,"nix");
		  if (cstatus==1) { // 1 Bewertungen
		  	if (!Dis.eng) Dis.NOLabel2.setText("  Bewertungen - linke Maustaste ändert Bewertung");
		  	else Dis.NOLabel2.setText("  Weights - left mouse button changes weight");
		  	Dis.DDL.show(Dis.wechsel,"bew");
		  } else if (cstatus==2) { // 2 Entfernungen
		  	if (Dis.mitBild) {
		  		if (!Dis.eng) Dis.NOLabel2.setText("  Entfernungen (Floyd) - linke Maustaste zeigt Weg");
		  	  else Dis.NOLabel2.setText("  Distances - left mouse button shows path");
		  	} else {
		  		if (!Dis.eng) Dis.NOLabel2.setText("  Entfernungen (Floyd)");
		  	  else Dis.NOLabel2.setText("  Distances");
		  	}
		  	Dis.DDL.show(Dis.wechsel,"flo");
		  } else if (cstatus==3) { // 3 Wegematrix
		  	// The label depends on flomaxi because vorg then holds predecessors of the longest
		  	// rather than the shortest paths.
		  	if (flomaxi) {
		  		if (!Dis.eng) Dis.NOLabel2.setText("  Wegematrix: Vorgänger auf längstem Weg");
		  		else Dis.NOLabel2.setText("  Path matrix: predecessor on longest path");
		  	} else {
		  		if (!Dis.eng) Dis.NOLabel2.setText("  Wegematrix: Vorgänger auf kürzestem Weg");
		  		else Dis.NOLabel2.setText("  Path matrix: predecessor on shortest path");
		  	}
		  	Dis.DDL.show(Dis.wechsel,"flo");
		  } else if (cstatus==11) { // 11 minSpannTree
		  	if (!Dis.eng) Dis.NOLabel2.setText("  Minimales Gerüst");
		  	else Dis.NOLabel2.setText("  Shortest spanning tree");
		  	// Makes the tree view repaint Mitte2 after drawing and keeps the first computation in
		  	// this view free of step text.
		  	gerneu=true;
		  } else if (cstatus==12) { // 12 Dijkstra
		  	if (!Dis.eng) Dis.NOLabel2.setText("  Dijkstra: kürzeste Wege (ein Startpunkt)");
		  	else Dis.NOLabel2.setText("  Dijkstra: distances from one starting node");
		  } else if (cstatus==41) { // 41 Anfangsfluss
		  	if (!Dis.eng) Dis.NOLabel2.setText("  Ermittlung eines zulässigen Ausgangsflusses");
		  	else Dis.NOLabel2.setText("  Calculation of a feasible initial flow");
		  	// Both flow views lock flow editing in Mitte2 until neuerStatus leaves the 40 to 49
		  	// range.
		  	Dis.Mitte2.toggleFlussEdit(false);
		  } else if (cstatus==42) { // 42 Maximaler Fluss
		  	if (!Dis.eng) Dis.NOLabel2.setText("  Maximaler Fluss (nach Busacker-Gowen)");
		  	else Dis.NOLabel2.setText("  Maximum flow using Busacker-Gowen");
		  	Dis.Mitte2.toggleFlussEdit(false);
		  } else if (cstatus==50) { // MODI Tableau
		  	if (Dis.Gr.EntfIstModiGL) {
		  		if (!Dis.eng) Dis.NOLabel2.setText("  MODI - Tableau testen , Basis = Entfernungen");
		  		else Dis.NOLabel2.setText("  Showing the MODI - table, based on distances");
		  	} else {
		  	  if (!Dis.eng) Dis.NOLabel2.setText("  MODI - Tableau testen , Basis = Bewertungen");
		  	  else Dis.NOLabel2.setText("  Showing the MODI - table, based on weights");
		  	}
		  } else if (cstatus==51) { // Eröffnungsverfahren Nordwest
		  	if (!Dis.eng) Dis.NOLabel2.setText("  Eröffnungsverfahren: Nordwestecken - Regel");
		  	else Dis.NOLabel2.setText("  Initial solution methods: North west vertex rule");
		  } else if (cstatus==52) { // Eröffnungsverfahren Spaltenminimum
		  	if (!Dis.eng) Dis.NOLabel2.setText("  Eröffnungsverfahren: Spaltenminimum - Methode");
		  	else Dis.NOLabel2.setText("  Initial solution methods: Column minimum method");
		  } else if (cstatus==53) { // MODI ausführen
		  	if (!Dis.eng) Dis.NOLabel2.setText("  MODI: kostenoptimale Transportmengen");
		  	else Dis.NOLabel2.setText("  MODI: optimal transport quantities");
		  	Dis.DDL.show(Dis.wechsel,"modi");
		  } else if (cstatus==59) { // Handeingabe
		  	if (Dis.hand1.isSelected()) {
		  		if (!Dis.eng) Dis.NOLabel2.setText("  Handeingabe: Maus links: erhöhen, rechts: senken");
		  		else Dis.NOLabel2.setText("  Entry by hand: left mouse increases, right mouse decreases");
		  	} else {
		  		if (!Dis.eng) Dis.NOLabel2.setText("  Handeingabe: Maus links ändert Menge");
		  		else Dis.NOLabel2.setText("  Entry by hand: left mouse button changes quantity");
		  	}
		  	Dis.DDL.show(Dis.wechsel,"hand");
		  } else if (cstatus==6) { // CPP
		  	if (!Dis.eng) Dis.NOLabel2.setText("  Chinese Postman Problem: Kanten-Rundreise");
		  	else Dis.NOLabel2.setText("  Chinese Postman Problem: circular tour (edges)");
		  	Dis.DDL.show(Dis.wechsel,"tour");
		  } else if (cstatus>70 & cstatus<79) { // TSP
		  	if (!Dis.eng) Dis.NOLabel2.setText("  Traveling Salesman Problem: Knoten-Rundreise");
		  	else Dis.NOLabel2.setText("  Traveling Salesman Problem: circular tour (nodes)");
		  	Dis.DDL.show(Dis.wechsel,"tour");
		  } else if (cstatus==81) { // Savings
		  	if (!Dis.eng) Dis.NOLabel2.setText("  Savings aller verbundenen Pendeltouren anzeigen");
		  	else Dis.NOLabel2.setText("  Show the savings of all shuttle tour combinations");
		  	Dis.savparamOpt.setVisible(false);
		  	Dis.savparamOpt.setEnabled(false);
		  	Dis.DDL.show(Dis.wechsel,"savparam");
		  	// Fills the two parameter fields from DRM5.paramSV_g and paramSV_f, set to scale 2.
		  	bid x=new bid(""+DRM5.paramSV_g.setScale(2,4),2);
		  	Dis.tfsavparam1.setText(""+x);
		  	x=new bid(""+DRM5.paramSV_f.setScale(2,4),2);
		  	Dis.tfsavparam2.setText(""+x);
		  } else if (cstatus==82) { // Fuhrpark
		  	if (!Dis.eng) Dis.NOLabel2.setText("  Fuhrpark zeigen");
		  	else Dis.NOLabel2.setText("  Show fleet");
		  	Dis.DDL.show(Dis.wechsel,"park");
		  } else if (cstatus==83 | cstatus==84) { // Savings-Tourenplan
		  	if (!Dis.eng) Dis.NOLabel2.setText("  Savings-Tourenplan anzeigen");
		  	else Dis.NOLabel2.setText("  Savings-algorithm");
		  	Dis.savparamOpt.setVisible(true);
		  	Dis.savparamOpt.setEnabled(true);
		  	Dis.DDL.show(Dis.wechsel,"savparam");
		  	bid x=new bid(""+DRM5.paramSV_g.setScale(2,4),2);
		  	Dis.tfsavparam1.setText(""+x);
		  	x=new bid(""+DRM5.paramSV_f.setScale(2,4),2);
		  	Dis.tfsavparam2.setText(""+x);
		  } else if (cstatus==91) { // WM
		  	if (!Dis.eng) Dis.NOLabel2.setText("  1 Standort in der Ebene: Weiszfeld/Miehle-Verfahren");
		  	else Dis.NOLabel2.setText("  1 location, continuous planning using Weiszfeld/Miehle");
		  } else if (cstatus==92) { // Cooper
		  	if (!Dis.eng) Dis.NOLabel2.setText("  N Standorte in der Ebene: Verfahren von Cooper");
		  	else Dis.NOLabel2.setText("  N locations, continuous planning using Cooper");
		  } else if (cstatus==98) { // ADD
		  	if (!Dis.eng) Dis.NOLabel2.setText("  Diskrete Standortplanung: Add");
		  	else Dis.NOLabel2.setText("  Discrete location planning: ADD");
		  } else if (cstatus==99) { // DROP
		  	if (!Dis.eng) Dis.NOLabel2.setText("  Diskrete Standortplanung: Drop");
		  	else Dis.NOLabel2.setText("  Discrete location planning: DROP");
		  } else if (cstatus==982) { // kapazADD
			if (!Dis.eng) Dis.NOLabel2.setText("  Diskrete Standortplanung (kapazitiert): Add");
			else Dis.NOLabel2.setText("  Diskrete location planning: capacitated ADD");
		  } else if (cstatus==992) { // kapazDROP
			if (!Dis.eng) Dis.NOLabel2.setText("  Diskrete Standortplanung (kapazitiert): Drop");
			else Dis.NOLabel2.setText("  Diskrete location planning: capacitated DROP");
		  }
		  if (status==11 | status>90) rep=true;
		  // Every result flag is cleared, so paint and the scroll handlers cannot show data left
		  // from the previous view; aktualisiere below rebuilds it.
		  tabxa=1;tabxe=0;tabya=1;tabye=0; // Tableauflags zurücksetzen
			tabDa=false;gerüstDa=false;DijkDa=false;FlussDa=false;
			tablda=false;cppda=false;tspda=false;fpda=false;DRM6.sovda=false;
			statcntVar=0;neuStat=true;
			// The MODI run takes its starting solution from the view it is entered from: 51
			// north-west, 52 column minimum, 59 hand entry if that passes the checks below.
			if (cstatus==53) { // MODI
			 	if (status==51) EV=0; // NW-Regel
			 	else if (status==52) EV=1; // Spaltenminimum
			 	else if (status==59) { // Handeingabe
			 		// A hand tableau with minus inf in TransMengen[m+1][0] is treated as violating
			 		// the restrictions. One whose basic cells fail DRM2.Kreistest is treated as
			 		// forming a cycle. Both fall back to the north-west rule with a Meldung;
			 		// otherwise EV 2 keeps the hand tableau.
			 		if (TransMengen.length>2) {
				 		if (TransMengen[m+1][0]==-1000000000) {
				 			EV=0; // NW
				 			Meldung handfalsch=new Meldung(Dis.theApp,"Nebenbedingungen verletzt. Nordwestecken-Regel wurde verwendet.");
				 			if (Dis.eng) handfalsch=new Meldung(Dis.theApp,"Restriction(s) violated - North west vertex rule used.");
				 			handfalsch.setVisible(true);
				 		} else {
				 			if (!DRM2.Kreistest(TransMengen)) {
				 				EV=0; // NW
				 				Meldung handfalsch=new Meldung(Dis.theApp,"Basisvariablen bilden Kreis. Nordwestecken-Regel wurde verwendet.");
				 			  if (Dis.eng) handfalsch=new Meldung(Dis.theApp,"Basic variables form a 'circle'. North west vertex rule used.");
				 			  handfalsch.setVisible(true);
				 			} else EV=2; // Originaltableau
				 		}
					}
			 	}
			} if (status==53 & EV>0) EV=0; // "alte Startmatrix" nicht mit MODI ausprobieren
	    // altStat must be taken before status changes, because aktualisiere and paint compare the
	    // two for the tour views.
	    altStat=status;status=cstatus;
			if (rep & Dis.mitBild) Dis.Mitte2.repaint(); // neu zeichnen
			aktualisiere(true); // Tabelle neu berechnen
			
			// In status 12 the horizontal buttons pick the Dijkstra start node, so they stay
			// visible there. Elsewhere zeichneTabelle shows them again when columns overflow.
			if (status!=12) {
				Dis.horizVor.setVisible(false);
	  		Dis.horizZur.setVisible(false);
			} else {
				Dis.horizVor.setVisible(true);
	  		Dis.horizZur.setVisible(true);
			}
	  	Dis.vertVor.setVisible(false);
	  	Dis.vertZur.setVisible(false);
	  	Dis.vertVor.setEnabled(true);
	  	Dis.vertZur.setEnabled(true);
	  	Dis.theApp.anzeige=300+status;
	  	if (boss.dau!=null && boss.dau.isShowing()) boss.dau.aktua(); // Parameterdialog regulieren
	  }
	}

  /**
   * Highlighting runs only where mousePressed can use the selection: a shown matrix table other
   * than the path matrix, or a transport tableau in the weight-based MODI test view or in hand
   * entry.
   */
  public void mouseMoved(MouseEvent e) {
	if (tabDa & status!=3) roterZeiger(e.getX(),e.getY());
    else if (tablda) {
    	if (status==50 & !Dis.Gr.EntfIstModiGL) roterZeiger(e.getX(),e.getY()); // MODI mit bewer
    	else if (status==59) roterZeiger(e.getX(),e.getY());
    }
  }  
    
  public void mouseDragged(MouseEvent e) {
  }
  
  public void mouseClicked(MouseEvent e) {
  }
  
  public void mouseEntered(MouseEvent e) {
	}
	
	public void mouseReleased(MouseEvent e) {
	}
	
	/**
	 * Erases the highlight and zeroes both coordinates, so a press after leaving the panel finds
	 * no cell.
	 */
	public void mouseExited(MouseEvent e) {
		if (tabDa & status!=3) wegmitZeiger(0);
		else if (tablda) {
			if (status==50 & !Dis.Gr.EntfIstModiGL) wegmitZeiger(0);
			else if (status==59) wegmitZeiger(0);
		}
	}
	
	/**
	 * Maps the highlighted visible cell to matrix indices by adding the window offset: row
	 * selektY+tabya-1 and column selektX+tabxa-1. With tabya 5 and selektY 2, the click acts on
	 * row 6. The right button acts only in hand entry; the left button acts by status.
	 */
	public void mousePressed(MouseEvent e) {
		// On Java 17 isMetaDown() is false on a right-button press; the old modifier mask has META.
		if ((e.getModifiers() & MouseEvent.META_MASK) != 0) { // rechte Maustaste
	  	if (tablda & status==59 & DRM2.handink) {
	  		if (selektX>0 & selektY>0) DRM2.hand(TransMengen,selektY+tabya-1,selektX+tabxa-1,false,false); // senken
			}
	  } else if (status==2 & !show) {
	  	if (selektX>0 & selektY>0 & Dis.mitBild) baueWeg(selektY+tabya-1,selektX+tabxa-1);
	  } else if (status==1) {
  		// Diagonal cells are skipped; eintragenBewer fixes a node's weight to itself at 0.
  		if (selektX>0 & selektY>0) if ((selektX+tabxa-1)!=(selektY+tabya-1)) deltaBewertung(selektY+tabya-1,selektX+tabxa-1);
    } else if (status==50 & !Dis.Gr.EntfIstModiGL) {
    	if (selektX>0 & selektY>0) DRM2.umsetzer(TransMengen,selektY+tabya-1,selektX+tabxa-1);
   	} else if (status==59) {
   		if (tablda) {
    		if (selektX>0 & selektY>0) DRM2.hand(TransMengen,selektY+tabya-1,selektX+tabxa-1,true,false); // erhöhen
    	}
    }
	}
   
  /**
   * Converts a pointer position to a visible cell and draws a red frame around its column and row
   * directly onto the panel. Columns are sw pixels wide and rows 22. With sw 30, kra is
   * round(-6+3) = -3, so x 100 gives 97/30 = column 3, and y 50 gives 55/22 = row 2. Positions
   * past the last visible column or row are clamped to it, and a transport tableau leaves out its
   * last row and column.
   */
  void roterZeiger(int x, int y) {
  	int xr=tabxe-tabxa+1,yr=tabye-tabya+1;
  	if (tablda) {xr--;yr--;}
  	int kra=(int)Math.round(-6+0.5*(sw-24));
  	int spalte=Math.round((x+kra)/sw),zeile=Math.round((y+5)/22);
  	if (spalte>xr) spalte=xr;
  	if (zeile>yr) zeile=yr;
    // Redraws only when the cell changed; wegmitZeiger(1) first erases the old frame.
    if (spalte!=selektX | zeile!=selektY) {
	  	wegmitZeiger(1);
	  	if (spalte>0 & zeile>0) {
	  		Graphics g=getGraphics();
	      g.setColor(Color.red);
	      selektX=spalte;selektY=zeile;
	      g.drawLine((basis.x-5)+(selektX-1)*sw,basis.y-35,(basis.x-5)+(selektX-1)*sw,basis.y-18+22*(yr)); // RW der Basisspalte links des Ziels
	      g.drawLine((basis.x-5)+(selektX)*sw,basis.y-35,(basis.x-5)+(selektX)*sw,basis.y-18+22*(yr));// RW der Ziel-spalte
	      g.drawLine(basis.x-37,(basis.y-18)+(selektY-1)*22,(basis.x-5)+(sw*xr),(basis.y-18)+(selektY-1)*22); // RW der Zielzeile
	      g.drawLine(basis.x-37,(basis.y-18)+(selektY)*22,(basis.x-5)+(sw*xr),(basis.y-18)+(selektY)*22);
	      g.dispose();
	  	}
	  }
  }
  
  /**
   * Paints the old frame over in gray and redraws the black axes it crossed, plus the two
   * separator lines of a transport tableau. If a path was shown, Mitte2.zeigeWeg mode 2 clears it,
   * passing whether that cell had a path. neu of 0 resets both coordinates; any other value resets
   * only the row.
   */
  void wegmitZeiger(int neu) {
  	if (selektX>0 & selektY>0) {
  		int xr=tabxe-tabxa+1,yr=tabye-tabya+1;
  		Graphics g=getGraphics();g.setColor(new Color(201,201,201)); // graues Res.
  		g.drawLine((basis.x-5)+(selektX-1)*sw,basis.y-35,(basis.x-5)+(selektX-1)*sw,basis.y-18+22*(yr)); // RW der Basisspalte links des Ziels
	    g.drawLine((basis.x-5)+(selektX)*sw,basis.y-35,(basis.x-5)+(selektX)*sw,basis.y-18+22*(yr));// RW der Ziel-spalte
	    g.drawLine(basis.x-37,(basis.y-18)+(selektY-1)*22,(basis.x-5)+(sw*xr),(basis.y-18)+(selektY-1)*22); // RW der Zielzeile
	    g.drawLine(basis.x-37,(basis.y-18)+(selektY)*22,(basis.x-5)+(sw*xr),(basis.y-18)+(selektY)*22);
	    g.setColor(Color.black); // Achsen des Tableaus nachzeichnen
	    g.drawLine(basis.x-5,basis.y-35,basis.x-5,basis.y-20+22*(yr));
	    g.drawLine(basis.x-37,basis.y-18,basis.x-5+sw*xr,basis.y-18);
	    if (tablda) {
	    	g.drawLine((basis.x-5)+(xr-1)*sw,basis.y-35,(basis.x-5)+(xr-1)*sw,basis.y-20+22*(yr));
	    	g.drawLine(basis.x-37,(basis.y-18)+22*(yr-1),basis.x-5+sw*xr,(basis.y-18)+22*(yr-1));
	    }
	    g.dispose();
	    if (show) {
	    	boolean wegda=true;
	  		if (vorg[selektY+tabya-1][selektX+tabxa-1]==inf) wegda=false;
	  		show=false;
	    	Dis.Mitte2.zeigeWeg(2,null,bewer,wegda);
	    }
  		if (neu==0) selektX=0;
  		selektY=0;
  	}
  }
  	    
  /**
   * Only shows a Zahleneingabe dialog for the weight of (i,j), limited to -9999 to 9999. It is
   * worded as edge for Dis.Gr.Art 1 and as arc otherwise, with mode 1 for Art 1 and 2 and mode 5
   * for the rest.
   */
  void deltaBewertung(int i, int j) { // bei Click auf Bewertungstab
    String engs;Zahleneingabe neueBewer;
    if (Dis.Gr.Art==1){ 
    	engs="Bewertung für Kante ("+i+","+j+")";
    	if (Dis.eng) engs="weight for edge ("+i+","+j+")"; 
    	neueBewer=new Zahleneingabe(Dis.theApp,engs,1,-9999,9999,true,i,j);
    }
    else if (Dis.Gr.Art==2) { 
    	engs="Bewertung für Pfeil ("+i+","+j+")";
    	if (Dis.eng) engs="weight for arc ("+i+","+j+")"; 
    	neueBewer=new Zahleneingabe(Dis.theApp,engs,1,-9999,9999,true,i,j);
    }
    else {
    	engs="Bewertung für Pfeil ("+i+","+j+")";
    	if (Dis.eng) engs="weight for arc ("+i+","+j+")"; 
    	neueBewer=new Zahleneingabe(Dis.theApp,engs,5,-9999,9999,true,i,j);
    }
    neueBewer.setVisible(true);
  }

	/**
	 * Starts a path display for cell (i,j) of the distance table. With a predecessor it uses
	 * gibWeg; without one it passes the list [j, i] and wegda false, so Mitte2 is told that no
	 * connection exists.
	 */
	void baueWeg(int i, int j) { // bei Click auf Entfernungstab
	  Vector weg=new Vector(10,1);
	  boolean wegda=true;
	  if (vorg[i][j]==inf) {wegda=false;};
	  if (wegda) weg=gibWeg(i,j);
	  else { // keine Verbindung => (i,j) als Weg darstellen
	  	weg.addElement(new Integer(j));
	  	weg.addElement(new Integer(i));
	  }
	  show=true;
	  Dis.Mitte2.zeigeWeg(1,weg,bewer,wegda);
	}

	/**
	 * Walks predecessors in row i of vorg from j back toward i, giving the path target first.
	 * Example: vorg[1][3]=2 and vorg[1][2]=1 give [3, 2]; the loop then adds 1 and sets v to 1,
	 * which ends it; 1 is already last, so the result is [3, 2, 1]. The contains test stops at a
	 * repeated node, and i is appended when the walk ended elsewhere. vorg[i][j] must not be inf.
	 */
	public Vector gibWeg(int i, int j) { // Weg von i nach j, rückwärts über die Vorgänger
		Vector weg=new Vector(5,1);
		int v=vorg[i][j]; // Vorgänger auf kürzestem Weg
		weg.addElement(new Integer(j));
		weg.addElement(new Integer(vorg[i][j]));
		Integer wegKn=new Integer(vorg[i][v]);
		while (v!=i && !weg.contains(wegKn)) { // Kreise vermeiden
			weg.addElement(wegKn);
			v=vorg[i][v];
			wegKn=new Integer(vorg[i][v]);
		}
	  wegKn=new Integer(i);
	  if (!((Integer)weg.elementAt(weg.size()-1)).equals(wegKn)) weg.addElement(wegKn);
		return weg;
	}
  
	/**
	 * Wipes the panel by drawing directly and drops the three matrices and the scroll window. A
	 * flow view is closed by dropping the extended graph and returning to the weight view through
	 * Dis.selekt(1). All result flags are cleared as in neuerStatus.
	 */
	public void neu() {
	  Graphics g=getGraphics();g.setColor(new Color(201,201,201));
	  g.fillRect(0,0,getSize().width,getSize().height);g.dispose();
	  bewer=null;vorg=null;entfer=null;
		tabxa=1;tabxe=0;tabya=1;tabye=0;
		if (status==11) gerneu=true;
		else if (status/10==4) {
			Dis.Mitte2.toggleFlussEdit(true);
			if (Dis.BufferGr!=null) {Dis.BufferGr=null;
	    	nQP=new Point(10,30);nSP=new Point(-1,30);
	    	if (Dis.mitBild) {Dis.Mitte2.geändert=true;Dis.Mitte2.repaint();}
	    }
			if (!Dis.eng) Dis.NOLabel2.setText("  Bewertungen - linke Maustaste ändert Bewertung");
			else Dis.NOLabel2.setText("  Weights - left mouse button changes weight");
			// status is set directly, not through neuerStatus, so the label above has to be
			// written here.
			status=1;Dis.selekt(1);
	  }
	  tabDa=false;gerüstDa=false;DijkDa=false;FlussDa=false;
		tablda=false;cppda=false;tspda=false;fpda=false;
		DRM6.sovda=false;
		statcntVar=0;
		if (status!=12) {
		  Dis.horizVor.setVisible(false);Dis.horizZur.setVisible(false);
		  System.out.println("547: Beide AUS");
		}
		Dis.vertVor.setVisible(false);Dis.vertZur.setVisible(false);
		Dis.vertVor.setEnabled(true);Dis.vertZur.setEnabled(true);
		Dis.Mitte2.setzeaufAnfang();	
	}
	
	/**
	 * With neu true this rebuilds bewer and this.vorg from Dis.Gr; otherwise it returns the cached
	 * matrix, which is null after neu().
	 */
	public int[][] gibBew(boolean neu) {
    if (neu) {bewer=eintragenBewer(Dis.Gr, true);}
		return bewer;
  }
	/**
	 * germat marks each Prim tree arc with 1 at [from][to]. A recompute also refreshes both tree
	 * lists and summe.
	 */
	public int[][] gibGermat(boolean neu) {
    if (neu) {berechneGerüst();}
		return germat;
  }

  /**
   * Builds a weight matrix and a matching predecessor matrix for Gr. Entries start at inf, the
   * diagonal is 0 with each node its own predecessor, and each edge sets its weight with its start
   * as predecessor. Edges are consumed in step with the row-by-row scan, so an edge is only picked
   * up when it is next in order of start node, then target node. Only a Master call replaces
   * this.vorg; the returned matrix carries the widest printed weight in [0][0].
   */
  public int[][] eintragenBewer(Graph2 Gr, boolean Master) {
  	Vector Knoten=Gr.gibKnoten();
	  Vector Kanten=Gr.gibKanten();
	  int[][] bewer=new int[Knoten.size()+1][Knoten.size()+1];
	  int[][] vorg=new int[Knoten.size()+1][Knoten.size()+1];
	  
	  FontMetrics fm = getFontMetrics(fk); int weite=0;
	  for (int i=0;i<Knoten.size();i++)
    	for (int j=0;j<Knoten.size();j++) {
    		bewer[i+1][j+1]=inf;vorg[i+1][j+1]=inf;
    	}
    int KaIndex=0;Kante k2=new Kante(0,0,0);
    if (Kanten.size()>0) {
    	Kante k=(Kante)Kanten.elementAt(0); // erste Kante
    	k2.S=k.S;k2.Z=k.Z;
    	// An edge weight of inf or more is replaced by Gr.gibBildEntfernung for its two nodes. The
    	// printed width of every weight in font fk is tracked to size the table columns.
    	if (k.B<inf) k2.B=k.B;	else k2.B=Gr.gibBildEntfernung(k2.S,k2.Z);// im Bild berechnet
    	weite=Math.max(weite,fm.stringWidth(Integer.toString(k2.B)));
    }
	  for (int i=1;i<=Knoten.size();i++) {
    	for (int j=1;j<=Knoten.size();j++) {
    		if (i==j) {bewer[i][j]=0;vorg[i][j]=i;}
    		// For undirected graphs (Art 1) both directions get the smallest weight seen so far.
    		// Edge (1,2) with weight 5 sets both cells to 5, a later edge (2,1) with weight 3
    		// lowers both to 3, and a heavier one would leave both unchanged. Directed graphs take
    		// each weight as given.
    		if (KaIndex<Kanten.size() & i==k2.S & j==k2.Z) {
    			if (k2.B<=bewer[j][i] | Gr.Art!=1) bewer[i][j]=k2.B; else bewer[i][j]=bewer[j][i];
    			if (k2.B<bewer[j][i] & Gr.Art==1) bewer[j][i]=k2.B;
    			// The predecessor of a direct edge is its start; undirected graphs also set the
    			// reverse cell.
    			vorg[i][j]=i;if (Gr.Art==1) vorg[j][i]=j;
    			KaIndex++;
    			if (KaIndex<Kanten.size()) {
		    	Kante k=(Kante)Kanten.elementAt(KaIndex); // nächste Kante
		    	k2.S=k.S;k2.Z=k.Z;
		    	if (k.B<inf) k2.B=k.B;	else k2.B=Gr.gibBildEntfernung(k2.S,k2.Z);
		    	weite=Math.max(weite,fm.stringWidth(Integer.toString(k2.B)));
		    	}
    		}
    	}
    }
    bewer[0][0]=weite;
    if (Master) this.vorg=vorg;
	  return bewer;
  }
  
  /**
   * Refreshes the cached bewer and this.vorg. Callers of berechneEntfer run this first, because
   * Floyd copies bewer and updates vorg in place.
   */
  public void eintragenBewer() {
	  bewer=eintragenBewer(Dis.Gr,true);
	}
  
  /**
   * Floyd's triple algorithm over bewer and this.vorg. entfer starts as a copy of bewer, and for
   * each middle node n every pair (i,j) is tried via i-n-j, with vorg[i][j] taking vorg[n][j] on
   * each replacement. Example: bewer[1][2]=3, bewer[2][3]=4 and bewer[1][3]=inf make (1,3) become
   * 7 with predecessor 2 at n=2. With flomaxi a larger sum replaces instead. Nothing happens for a
   * graph without nodes, and step text goes to boss.af.merkln only in status 2 with boss.afda and
   * boss.afgo set.
   */
  public void berechneEntfer() { // Floyd-Algorithmus
		boolean ag=false;
	  if (boss.afda & boss.afgo & status==2) ag=true;
	  if (ag) {
	  	if (boss.sprache==0) {
	  		boss.af.merkln("\n - Entfernungsberechnung mit dem Tripelalgorithmus nach Floyd -");
	  	}
	  	else {
	  		boss.af.merkln("\n - Distance calculation with the Tripel-algorithm by Floyd -");
	  	}
    }
	  int kns=Dis.Gr.Knoten.size();
	  if (kns>0) {
	  	entfer=new int[kns+1][kns+1];
	  	FontMetrics fm = getFontMetrics(fk); int weiteB=0,weiteV=0;
	    for (int a=1;a<kns+1;a++) {for (int b=1;b<kns+1;b++) {entfer[a][b]=bewer[a][b];}}
	    for (int n=1;n<kns+1;n++) {
	    	if (ag) {
			    	if (boss.sprache==0) boss.af.merkln("\nÜberprüfe Knoten "+n);
			    	else boss.af.merkln("\nCheck node "+n);
			    }
				for (int i=1;i<kns+1;i++) {
		    	if (i!=n) { // Extraprüfung unnötig da Diagonale = 0
		    		for (int j=1;j<kns+1;j++) {
			    		// Pairs with n as an end are skipped, as are detours with an unreachable
			    		// leg. An unknown (i,j) takes the first finite detour found in both modes.
			    		if (j!=n & entfer[n][j]<inf & entfer[i][n]<inf) {
					    	if (!flomaxi) { // min nach Floyd
					    	if (entfer[i][j]>=inf) {
					    		if (ag) {
							    	if (boss.sprache==0) {
								    	boss.af.merkln("Ersetze c("+i+","+j+") = (inf)  durch c("+i+","+n+") + c("+n+","+j+") = "+entfer[i][n]+" + "+entfer[n][j]+" = "+(entfer[n][j]+entfer[i][n]));
								    	boss.af.merkln("Neuer Vorgänger von ("+i+","+j+"): "+vorg[n][j]);
								    }
								    else {
								    	boss.af.merkln("Replace c("+i+","+j+") = (inf)  with c("+i+","+n+") + c("+n+","+j+") = "+entfer[i][n]+" + "+entfer[n][j]+" = "+(entfer[n][j]+entfer[i][n]));
								    	boss.af.merkln("New predecessor of ("+i+","+j+"): "+vorg[n][j]);
								    }
							    }
					    	  entfer[i][j]=entfer[n][j]+entfer[i][n];vorg[i][j]=vorg[n][j];
				    		}
						      else if (entfer[i][j]>(entfer[n][j]+entfer[i][n])) {
						      	if (ag) {
							      if (boss.sprache==0) {
								    	boss.af.merkln("Ersetze c("+i+","+j+") = "+entfer[i][j]+"  durch c("+i+","+n+") + c("+n+","+j+") = "+entfer[i][n]+" + "+entfer[n][j]+" = "+(entfer[n][j]+entfer[i][n]));
								    	boss.af.merkln("Neuer Vorgänger von ("+i+","+j+"): "+vorg[n][j]);
								      }
								      else {
								      	boss.af.merkln("Replace c("+i+","+j+") = "+entfer[i][j]+"  with c("+i+","+n+") + c("+n+","+j+") = "+entfer[i][n]+" + "+entfer[n][j]+" = "+(entfer[n][j]+entfer[i][n]));
								    	boss.af.merkln("New predecessor of ("+i+","+j+"): "+vorg[n][j]);
								      }
								    }
					      	  entfer[i][j]=entfer[n][j]+entfer[i][n];vorg[i][j]=vorg[n][j];
					        }
					      } else { // max (Maximalgewicht)
					      	if (entfer[i][j]>=inf) {
					    		if (ag) {
							    	if (boss.sprache==0) {
								    	boss.af.merkln("Ersetze c("+i+","+j+") = (inf)  durch c("+i+","+n+") + c("+n+","+j+") = "+entfer[i][n]+" + "+entfer[n][j]+" = "+(entfer[n][j]+entfer[i][n]));
								    	boss.af.merkln("Neuer Vorgänger von ("+i+","+j+"): "+vorg[n][j]);
								    }
								    else {
								    	boss.af.merkln("Replace c("+i+","+j+") = (inf)  with c("+i+","+n+") + c("+n+","+j+") = "+entfer[i][n]+" + "+entfer[n][j]+" = "+(entfer[n][j]+entfer[i][n]));
								    	boss.af.merkln("New predecessor of ("+i+","+j+"): "+vorg[n][j]);
								    }
							    }
					    	  entfer[i][j]=entfer[n][j]+entfer[i][n];vorg[i][j]=vorg[n][j];
				    		}
						      else if (entfer[i][j]<(entfer[n][j]+entfer[i][n])) {
						      	if (ag) {
							      if (boss.sprache==0) {
								    	boss.af.merkln("Ersetze c("+i+","+j+") = "+entfer[i][j]+"  durch c("+i+","+n+") + c("+n+","+j+") = "+entfer[i][n]+" + "+entfer[n][j]+" = "+(entfer[n][j]+entfer[i][n]));
								    	boss.af.merkln("Neuer Vorgänger von ("+i+","+j+"): "+vorg[n][j]);
								      }
								      else {
								      	boss.af.merkln("Replace c("+i+","+j+") = "+entfer[i][j]+"  with c("+i+","+n+") + c("+n+","+j+") = "+entfer[i][n]+" + "+entfer[n][j]+" = "+(entfer[n][j]+entfer[i][n]));
								    	boss.af.merkln("New predecessor of ("+i+","+j+"): "+vorg[n][j]);
								      }
								    }
					      	  entfer[i][j]=entfer[n][j]+entfer[i][n];vorg[i][j]=vorg[n][j];
					        }
					      }
				      }
				    }
				  }
				}
			}
	    // Measures the widest finite distance and predecessor for the column widths. It sets
	    // entfer[0][1] to 1 if any pair stays unreachable.
	    for (int a=1;a<kns+1;a++) {
	    	for (int b=1;b<kns+1;b++) {
	    		if (entfer[a][b]<inf) weiteB=Math.max(weiteB,fm.stringWidth(Integer.toString(entfer[a][b])));
	    		else entfer[0][1]=1; // markiert: nicht alle Knoten erreichbar
	    		if (vorg[a][b]<inf) weiteV=Math.max(weiteV,fm.stringWidth(Integer.toString(vorg[a][b])));
	    	}
	    }
	    entfer[0][0]=weiteB;vorg[0][0]=weiteV;
	    if (ag) {
				if (boss.sprache==0) boss.af.merkln(" - Ende (Floyd) -");
				else boss.af.merkln(" - End (Floyd) -");
				boss.af.print();
		  }
		}
  }
    
  /**
   * Pages the shown list up (-1) or down (1) by the number of visible rows, taking the list length
   * from whichever result flag is set. For 30 nodes showing rows 1 to 10, down moves to 11, then
   * 21; a third down keeps 21 because 30 < 30+10, so the last page always ends on the last row.
   * aktualisiere(false) only repaints.
   */
  void vertTab(int richtung) {
 		int kns=Dis.Gr.Knoten.size();
 		int yr=tabye-tabya+1;
    if (tabDa) {
    	if (kns>yr) {
			  if (richtung==1) { // Tab scrollt nach unten
			  	if (kns<tabye+yr) tabya=kns-yr+1;
			  	else tabya=tabye+1;
			  } else if (richtung==-1) { // Tab scrollt nach oben
			  	if (tabya>yr) tabya-=yr;
			  	else tabya=1;
			  }
		  	aktualisiere(false);
		  }
		} else if (gerüstDa) {
			// The tree list has one row fewer than there are nodes, so its bounds use kns-1.
			if (kns-1>yr) {
			  if (richtung==1) { // Tab scrollt nach unten
			  	if (kns-1<tabye+yr) tabya=kns-yr;
			  	else tabya=tabye+1;
			  } else if (richtung==-1) { // Tab scrollt nach oben
			  	if (tabya>yr) tabya-=yr;
			  	else tabya=1;
			  }
		  	aktualisiere(false);
		  }
		} else if (DijkDa) {
    	if (kns>yr) {
			  if (richtung==1) { // Tab scrollt nach unten
			  	if (kns<tabye+yr) tabya=kns-yr+1;
			  	else tabya=tabye+1;
			  } else if (richtung==-1) { // Tab scrollt nach oben
			  	if (tabya>yr) tabya-=yr;
			  	else tabya=1;
			  }
		  	aktualisiere(false);
		  }
		} else if (FlussDa) {
			// Flow lists have one row per arc of Dis.Gr.
			int kas=Dis.Gr.Kanten.size();
    	if (kas>yr) {
			  if (richtung==1) { // Flussbox scrollt nach unten
			  	if (kas<tabye+yr) tabya=kas-yr+1;
			  	else tabya=tabye+1;
			  } else if (richtung==-1) { // Flussbox scrollt nach oben
			  	if (tabya>yr) tabya-=yr;
			  	else tabya=1;
			  }
		  	aktualisiere(false);
		  }
		} else if (tablda) {
			// Transport tableaus page by yr-1 rows. Moving down starts at the previous last
			// visible row, so that row stays in view across pages.
			if (m>yr-1) {
				if (richtung==1) { // Tab scrollt nach unten
					if (m<tabye+yr-2) {tabya=m-yr+2;}
			  	else tabya=tabye;
		  	} else if (richtung==-1) { // Tab scrollt nach oben
			   	if (tabya>yr-1) {tabya-=yr-1;}
			   	else tabya=1;
			  }
		  	aktualisiere(false);
			}
		} else if (cppda | tspda | fpda) {
			if (richtung==1) { // Tab scrollt nach unten
				tabya+=46;
		  } else if (richtung==-1) { // Tab scrollt nach oben
				if (tabya>46) tabya-=46;
				else tabya=1;
			}
			aktualisiere(false);
		} else if (status==92 & DRM6.sovda) {
			if (DRM6.Standorte!=null) {
				if (richtung==1) {
					if (tabye<DRM6.Standorte.length) tabya++;
				} else if (richtung==-1) {
					if (tabya>1) tabya--;
				}
				aktualisiere(false);
			}
		} else if ((status==98 | status==99 | status==982 | status==992) & DRM6.sovda) 
		{
			if (DRM6.Standorte!=null) {
				if (richtung==1) {
					if (tabye<DRM6.Standorte.length) tabya++;
					else if (tabye==DRM6.Standorte.length & DRM6.Standorte.length>1) tabya++;
				} else if (richtung==-1) {
					if (tabya>1) tabya--;
				}
				aktualisiere(false);
			}
		}
  }
  
  /**
   * The horizontal counterpart of vertTab for matrix tables and transport tableaus. In the
   * Dijkstra view it instead cycles the start node in tabxa, wrapping from kns to 1 and from 1 to
   * kns, and calls aktualisiere(true) so rechneDijk runs for the new start.
   */
  void horizTab(int richtung) {
    int kns=Dis.Gr.Knoten.size();int xr=tabxe-tabxa+1;
    if (tabDa) {
    	if (kns>xr) {	
	  	  if (richtung==1) {// Tab scrollt nach rechts
			  	if (kns<tabxe+xr) tabxa=kns-xr+1;
			  	else tabxa=tabxe+1;
			  } else if (richtung==-1) { // Tab scrollt nach links
			  	if (tabxa>xr) tabxa-=xr;
			  	else tabxa=1;
			  }
	  	aktualisiere(false);
		  }
    } else if (DijkDa) {
    	if (richtung==1) {
    		if (tabxa<kns) tabxa++;
    		else tabxa=1;
    	} else {
    		if (tabxa>1) tabxa--;
    		else tabxa=kns;
    	}
	  	aktualisiere(true);
    } else if (tablda) {
    	if (n>xr-1) {	
	  	  if (richtung==1) {// Tab scrollt nach rechts
			  	if (n<tabxe+xr-2) tabxa=n-xr+2;
			  	else tabxa=tabxe;
			  } else if (richtung==-1) { // Tab scrollt nach links
			  	if (tabxa>xr-1) tabxa-=xr-1;
			  	else tabxa=1;
			  }
	  	aktualisiere(false);
		  }
    }
  }
  
  /**
   * Fits the matrix into the panel and draws the visible window with its row and column numbers.
   * Rows are 22 pixels, so a height of 420 shows (420-20)/22 = 18 rows. The column width sw is
   * matrix[0][0] plus 10, widened when the last column number is wider than the widest entry.
   * tabxe and tabye are derived here from tabxa and tabya, and tabDa is set for the mouse handlers
   * and vertTab.
   */
  public void zeichneTabelle(int[][] matrix, Graphics tg) {
  	int yrange=Math.round((getHeight()-20)/22);
  	if (matrix.length-1<=yrange) yrange=matrix.length-1;
  	tabye=tabya+yrange-1;
  	FontMetrics fm = getFontMetrics(fk);
  	sw=Math.max(matrix[0][0]+10,fm.stringWidth(Integer.toString(tabxa))+10);
  	int xrange=Math.round((getWidth()-30)/sw);
  	if (matrix.length-1<xrange) xrange=matrix.length-1;	
  	tabxe=tabxa+xrange-1;
		int swhilfe=fm.stringWidth(Integer.toString(tabxe));
  	if (matrix[0][0]<swhilfe) { // Spaltennummer breiter als Inhalt
  		sw=swhilfe+10;
  		xrange=Math.round((getWidth()-30)/sw);
  		if (matrix.length-1<xrange) xrange=matrix.length-1;	
  		tabxe=tabxa+xrange-1;
  	}
  	// Small graphs of at most 10 nodes get columns of 30 pixels if all of them then fit within the
  	// width minus 40.
  	if (matrix.length<11 & sw<30) {
  		if ((matrix.length-1)*30<getWidth()-40) {sw=30;} // für 10x10
  	}
  	// Keeps the window inside the matrix: an end past the last index is clamped and the start
  	// moved back by the range, so the last row and column stay visible after the panel grows.
  	if (tabxe>matrix.length-1) {tabxe=matrix.length-1;tabxa=tabxe-xrange+1;}
		if (tabye>matrix.length-1) {tabye=matrix.length-1;tabya=tabye-yrange+1;}
	  // Scroll buttons appear only when part of the matrix is hidden in that direction.
	  if (xrange<matrix.length-1) {
	  	Dis.horizVor.setVisible(true);
  		Dis.horizZur.setVisible(true);
	  } else {
	  	Dis.horizVor.setVisible(false);
  		Dis.horizZur.setVisible(false);
	  }
    if (yrange<matrix.length-1) {
      Dis.vertVor.setVisible(true);
      Dis.vertZur.setVisible(true);
    } else {
    	Dis.vertVor.setVisible(false);
      Dis.vertZur.setVisible(false);
    }
    tg.setFont(fk); // Rahmen zeichnen
    tg.setColor(Color.black);
	  for (int i=0;i<yrange;i++) {
	    tg.drawString(Integer.toString(tabya+i),basis.x-37,basis.y+22*i);
	  }
	  for (int j=0;j<xrange;j++) {
	    tg.drawString(Integer.toString(tabxa+j),basis.x+sw*j,basis.y-20);
	  }
	  tg.drawLine(basis.x-5,basis.y-35,basis.x-5,basis.y-20+22*yrange);
	  tg.drawLine(basis.x-37,basis.y-18,basis.x-5+sw*xrange,basis.y-18);
	  // eintragenBewer makes every node its own diagonal predecessor, and only a Floyd replacement
	  // of a round trip through another node changes that. When minimizing this needs a negative
	  // cycle, when maximizing a positive one; the red mark shows it.
	  if (status==2 | status==3) {
	  	for (int izz=1;izz<matrix.length;izz++) { // Diagonale der Wegematrix prüfen
	  		if (vorg[izz][izz]!=izz) {
	  			tg.setColor(Color.red);
	  			tg.drawString("Z!",basis.x-32,basis.y-20);
	  			tg.setColor(Color.black);
	  			break;
	  		}
	  	}
	  }
	  // Cells are placed in 22-pixel row and sw-pixel column steps from basis; inf is drawn as a
	  // dash.
	  for (int i=tabya;i<=tabye;i++) { // Inhalt zeichnen
	  	for (int j=tabxa;j<=tabxe;j++) {
	  		if (matrix[i][j]<inf) tg.drawString(Integer.toString(matrix[i][j]),basis.x+sw*(j-tabxa),basis.y+22*(i-tabya));
	  		else tg.drawString("-",basis.x+sw*(j-tabxa),basis.y+22*(i-tabya));
	  	}
	  }
	  tabDa=true;
	}
    
    /**
     * Clears the panel and draws the current status. While boss.biwa is set it draws only a wait
     * text and starts one Faden with boss and -2, kept in takemetoyourleader so repaints start no
     * second one. Otherwise it dispatches to the drawers in this class or to the module that
     * computed the view, and draws nothing but the fleet view unless Dis.Gr.genugKn() holds.
     */
    @Override
    public void paint(Graphics g) {
	  g.setColor(Color.lightGray);
	  g.fillRect(0,0,getSize().width,getSize().height);
	  Dis.theApp.mauswartet(false);
	  if (boss.biwa) {
	  	g.setColor(Color.black);
	  	g.setFont(fk);g.drawString("Bitte warten ...",15,30);
	  	if (takemetoyourleader==null) {
	  		takemetoyourleader=new Faden(boss,-2);
	  		takemetoyourleader.start();
	  	}
	  	return;
	  }
	  if (Dis.Gr.genugKn()) {
		  if (status==1) {
		  	if (bewer!=null) zeichneTabelle(bewer,g);
		  	else aktualisiere(true);
		  } else if (status==2) zeichneTabelle(entfer,g);
		  else if (status==3) zeichneTabelle(vorg,g);
		  else if (status==11) zeigeGerüst(g);
		  else if (status==12) zeigeDijk(g);
		  else if (status==41) zeigeFluss(0,g);
		  else if (status==42) zeigeFluss(1,g);
		  else if (status==50) DRM2.zeigeTableau(TransMengen,g,1);
		  else if (status==51) DRM2.zeigeTableau(TransMengen,g,2);
		  else if (status==52) DRM2.zeigeTableau(TransMengen,g,2);
		  else if (status==53) DRM2.zeigeTableau(TransMengen,g,2);
		  else if (status==59) DRM2.zeigeTableau(TransMengen,g,2);
			else if (status==6) DRM3.anzeige(g);
			else if (status==71) DRM4.anzeige(g,1);
			else if (status==77) DRM4.anzeige(g,12);
		  else if (status==72) DRM4.anzeige(g,2);
		  else if (status==73) {if (Dis.Gr.Art!=1) DRM4.anzeige(g,3);}
		  else if (status==74) {if (altStat>70 & altStat<79) DRM4.anzeige(g,4);
		  	else DRM4.anzeige(g,5);}
	    else if (status==75) {if (altStat>70 & altStat<79) DRM4.anzeige(g,6);
	    	else DRM4.anzeige(g,5);}
			else if (status==81) DRM5.zeigeSavs(g);
			else if (status==83) DRM5.zeigeTP(g,false);
			else if (status==84) DRM5.zeigeTP(g,true);
			else if (status==91) DRM6.ausgabeSOV(g,1);
			else if (status==92) DRM6.ausgabeSOV(g,2);
			else if (status==98) DRM6.ausgabeSOV(g,3);
			else if (status==99) DRM6.ausgabeSOV(g,4);
			else if (status==982) DRM6.ausgabeSOV(g,5);
			else if (status==992) DRM6.ausgabeSOV(g,6);
    }
    // The fleet view is drawn outside the node check, so it appears even without enough nodes.
    if (status==82) DRM5.zeigePark(g);
  }
  
  /**
   * When neu is true and the graph has enough nodes, this recomputes the data for the current
   * status, then repaints. With neu false it only repaints, which the scroll handlers rely on.
   * Most branches compute Floyd distances with berechneEntfer before calling their module.
   */
  public void aktualisiere(boolean neu) {
  	// Forgets the previous wait thread, so the next wait screen starts a new one.
  	if (takemetoyourleader!=null) takemetoyourleader=null;
  	if (Dis.Gr.genugKn() & neu) {
	    boolean aktu=true;
	    Dis.theApp.mauswartet(true);
	    // With boss.afda and boss.afgo set, every view but 1 takes two calls. The first sets
	    // boss.biwa, repaints so the wait text shows, and returns. A later call that finds biwa
	    // set clears it and does the work.
	    if (boss.afda & boss.afgo) {
	    	if (status!=1) {
	    		if (!boss.biwa) {
	    			boss.biwa=true;
		  			repaint();
	    			return;
	    		} else boss.biwa=false;
	    	}
	    }
	    if (aktu) {
		    // The Floyd views rebuild the weights first, because berechneEntfer reads bewer and
		    // rewrites vorg.
		    if (status==2 & neu) {
		    	eintragenBewer();
		    	berechneEntfer();
		  	} else if (status==3) {
		  		eintragenBewer();
		    	berechneEntfer();
		  	} else if (status==11) berechneGerüst();
		  	else if (status==12) rechneDijk(tabxa);
		  	else if (status==41) {if (testeFlussgraph(neu)) testeAnfluss(false);}
		  	else if (status==42) {if (testeFlussgraph(neu)) testeAnfluss(true);}
		  	else if (status==50) {// MODI
		  	  if (Dis.Gr.EntfIstModiGL) {
		  		berechneEntfer();
		    	TransMengen=DRM2.modiGibWegTableau(entfer,Dis.Gr.gibKnoten());
		  	  } else TransMengen=DRM2.modiGibWegTableau(gibBew(true),Dis.Gr.gibKnoten());
		  	} else if (status==51) {// NW
		  	  if (Dis.Gr.EntfIstModiGL) {
		  		  berechneEntfer();
		    	  TransMengen=DRM2.modiNW(entfer,Dis.Gr.gibKnoten());
		  	  } else TransMengen=DRM2.modiNW(gibBew(true),Dis.Gr.gibKnoten());
		  	} else if (status==52) {// Spaltenmin
		  	  if (Dis.Gr.EntfIstModiGL) {
		  		  berechneEntfer();
		    	  TransMengen=DRM2.modiSM(entfer,Dis.Gr.gibKnoten());
		  	  } else TransMengen=DRM2.modiSM(gibBew(true),Dis.Gr.gibKnoten());
		  	} else if (status==53) {
		  		if (Dis.Gr.EntfIstModiGL) {
		  		  berechneEntfer();
		    	  TransMengen=DRM2.modi(entfer,Dis.Gr.gibKnoten(),EV,true);
		  	  } else TransMengen=DRM2.modi(gibBew(true),Dis.Gr.gibKnoten(),EV,true);
		  		// EV applies to one MODI run only; a later recompute starts from the north-west
		  		// rule.
		  		if (EV>0) EV=0;
		  	} else if (status==59) {
		  		if (Dis.Gr.EntfIstModiGL) {
		  		  berechneEntfer();
		    	  TransMengen=DRM2.modiNW(entfer,Dis.Gr.gibKnoten());
		  	  } else TransMengen=DRM2.modiNW(gibBew(true),Dis.Gr.gibKnoten());
		  	} else if (status==6) {
		  		// Without step text enabled, the panel is filled with Dis.c2 before the module
		  		// runs.
		  		if ((!boss.afda | !boss.afgo)) {
		  			Graphics g=getGraphics();
		  			g.setColor(Dis.c2);
		  			g.fillRect(0, 0, getSize().width, getSize().height);
		  			g.dispose();
		  		}
		  		DRM3.cpp(Dis.Gr.Knoten.size(),Dis.Gr.gibKanten(),0);
		  	} else if (status==71) {
		  		berechneEntfer();
		  		DRM4.besterNF(entfer);
		  	} else if (status==77) { // sukzEB
		  		berechneEntfer();
		  		DRM4.sukzEB(entfer);
		  	} else if (status==72) {
		  		if ((!boss.afda | !boss.afgo)) {
		  			Graphics g=getGraphics();
		  			g.setColor(Dis.c2);
		  			g.fillRect(0, 0, getSize().width, getSize().height);
		  			g.dispose();
		  		}
		  		berechneEntfer();
		  		DRM4.christo();
		  	} else if (status==73) { // nicht bei ungerichtetem Graph
		  		if (Dis.Gr.Art!=1) {
		  			berechneEntfer();	  		
		  			DRM4.akl();
		  		}
		  	} else if (status==74) {
		  		if (altStat>70 & altStat<79) {
		  			berechneEntfer();
		  			DRM4.opt2(altStat);
		  		}
		  	} else if (status==75) {
		  		if (altStat>70 & altStat<79) {
		  			berechneEntfer();
		  			DRM4.opt3(altStat,false);
		  		}
		  	} else if (status==81) {
		  		berechneEntfer();
		  		DRM5.belegeSavs(entfer);
		  	} else if (status==83) {
		  		berechneEntfer();
		  		DRM5.tourenplan(false);
		  	} else if (status==84) {
		  		berechneEntfer();
		  		DRM5.tourenplan(true);
		  	} else if (status==91)	{DRM6.WM_Rufer();
		  	} else if (status==92)	{DRM6.cooper(Dis.Gr.AnzStandorte);
		  	} else if (status==98)	{berechneEntfer();DRM6.addAlg(Dis.Gr.Knoten,false);
		  	} else if (status==99)	{berechneEntfer();DRM6.dropAlg(Dis.Gr.Knoten,false);
		  	} else if (status==982) {berechneEntfer();DRM6.addAlg(Dis.Gr.Knoten,true);
		  	} else if (status==992) {berechneEntfer();DRM6.dropAlg(Dis.Gr.Knoten,true);
		  	}
	    }
	  }
	  if (neu) neuStat=false;
	  repaint();
  }
  
  /**
   * Reruns MODI on the current entfer with start mode 3 and false as last argument, then repaints.
   * entfer must already hold Floyd distances.
   */
  public void modiSV() {
  	TransMengen=DRM2.modi(entfer,Dis.Gr.gibKnoten(),3,false);
  	repaint();
  }
     
  /**
   * Computes minimal spanning trees from bewer: a connectivity check first, then Kruskal and Prim
   * for undirected graphs. Results are stored as edge lists in GerüstKantenKr and GerüstKantenPr,
   * the Prim total in summe and the Prim arcs in germat. Failures store a marker Point with x 0 in
   * GerüstKantenPr: y 0 means not connected, 1 Prim not possible, 2 Prim found no full tree. bewer
   * must be current.
   */
  void berechneGerüst() { // minimales Gerüst
    boolean ag=false;
	  if (boss.afda & boss.afgo & status==11 & !gerneu) ag=true;
	  
	  if (ag) {boss.af.merkln("");
	  	if (boss.sprache==0) boss.af.merkln(" - Minimales Gerüst mit Kruskal und Prim -");
	  	else boss.af.merkln(" - Shortest spanning tree (SST) with Kruskal and Prim -");
	  	boss.af.merkln("");} 
    
    Vector Knoten=Dis.Gr.gibKnoten();Vector Kanten=Dis.Gr.gibKanten();		
    Vector KnDabei=new Vector(10,1),tempKa=new Vector(10,1);
	  int quelle=0,isocnt=0,Art=Dis.Gr.Art; // Test auf Graphenzusammenhang
	  boolean queok=true,isook=true;
	  int knspr=Knoten.size();
	  germat=new int[knspr+1][knspr+1];
	  if (Art>1) queok=false; // Prim nicht bei gerichtetem Graph
	  // For each node p1, counts finite entries in its column (quekcnt) and row (isokcnt). Both
	  // counts include the diagonal 0, so a count of 1 means the node itself only. Undirected: a
	  // node with nothing else in its row and column ends the check. Directed: a node without
	  // incoming arcs needs an outgoing one and may occur only once, as Prim's start.
	  for (int p1=1;p1<(knspr+1);p1++) { // Zusammenhang prüfen
	  	int quekcnt=0,isokcnt=0;
	  	for (int p2=1;p2<(knspr+1);p2++) {
	  	 	if (bewer[p2][p1]<inf) quekcnt++;
	  	 	if (bewer[p1][p2]<inf) isokcnt++;
	  	}
	  	if (quekcnt==1) { // Quellknoten? (nur von sich selbst erreichbar)
	  	  if (Art==1) {if (isokcnt==1) {isook=false;break;}} // isolierter Knoten
	  	  else {
	  	    if (isokcnt<=1) {isook=false;break;}
	  	    if (quelle>0) { // Prim nicht möglich bei mehreren Quellen
	  	  	  queok=false;break;
	  	    } quelle=p1;queok=true; // Quelle = Startknoten für Prim
	  	  }
	  	}
	  }
	  if (isook) {
	  	if (ag) {
		  	if (boss.sprache==0) {
		  	  boss.af.merkln("Test auf Zusammenhang erfolgreich");
		  	  boss.af.merkln("Gerüst nach Kruskal:");
		  	} else {
		  		boss.af.merkln("Test for connectivity was successful");
		  	  boss.af.merkln("SST after Kruskal:");
		  	}
		  }
	    // ---- Kruskal ----
	    if (Art==1) { // nur bei ungerichtetem Graph
		    // Kruskal on deep copies of the edges. Each round takes the cheapest remaining edge by
		    // bewer (the first one on ties), tests it for a cycle against the accepted edges, and
		    // removes it from tempKa either way. The loop stops once knspr-1 edges are accepted.
		    Vector KnDabei2=new Vector(10,1),KaDabeiKrus=new Vector(10,1),KaDabei2=new Vector(10,1);
		    for (int i1=0;i1<Kanten.size();i1++) {
		    	Kante ka=((Kante)Kanten.elementAt(i1)).klon();tempKa.addElement(ka); // deep copy
		    }
		    int kastr=inf,imem=0,tks;Point kap=new Point(0,0);
		    for (int i3=0;i3<Kanten.size();i3++) {
					tks=tempKa.size();
			    for (int i2=0;i2<tks;i2++) {
			      Kante ka=(Kante)tempKa.elementAt(i2);
			      if (kastr>bewer[ka.S][ka.Z]) {
			        kastr=bewer[ka.S][ka.Z];
			        kap.x=ka.S;kap.y=ka.Z; // kap merkt sich Kante (i;j) mit der niedrigsten Bewertung
			        imem=i2; // und die Position dieser Kante in tempKa
			      }
			    }
			    if (ag) {
			    	if (boss.sprache==0) boss.af.merkln("Niedrigste Bewertung der übrigen Kanten: c("+kap.x+","+kap.y+") = "+kastr);
			    	else boss.af.merkln("Lowest weight of the remaining edges: c("+kap.x+","+kap.y+") = "+kastr);
			    }
			    // Prüfen ob Kante hinzugefügt werden darf (kein Kreis)
			    boolean sdrin=false,zdrin=false,kreis=false;
			    // The cycle test works on copies, KnDabei2 and KaDabei2, of the accepted nodes and
			    // edges with the candidate added, so a rejected candidate leaves the real lists
			    // untouched.
			    KnDabei2=new Vector(10,1);
			    for (int i5=0;i5<KnDabei.size();i5++) {
			      int x=((Integer)KnDabei.elementAt(i5)).intValue();KnDabei2.addElement(new Integer(x));
			    }
			    KaDabei2=new Vector(10,1);Point ka2=new Point(0,0);
			    for (int i6=0;i6<KaDabeiKrus.size();i6++) {
			      ka2.x=((Point)KaDabeiKrus.elementAt(i6)).x;ka2.y=((Point)KaDabeiKrus.elementAt(i6)).y;
			      KaDabei2.addElement(new Point(ka2.x,ka2.y));
			    }
			    int kds=KnDabei2.size();
			    for (int i9=0;i9<kds;i9++) { // sdrin gibt an, ob Startknoten der betrachteten Kante bereits in KnDabei2 (i.e. Gerüst) enthalten ist
			      int drt=((Integer)KnDabei2.elementAt(i9)).intValue();
			      if (kap.x==drt) sdrin=true;
			      else if (kap.y==drt) zdrin=true;
			    }
			    if (!sdrin) KnDabei2.addElement(new Integer(kap.x)); // falls nicht, Startknoten als bearbeitet markieren
			    if (!zdrin) KnDabei2.addElement(new Integer(kap.y)); // falls nicht, Zielknoten als bearbeitet markieren
			    KaDabei2.addElement(new Point(kap.x,kap.y));
			    if (ag) {
			    	if (boss.sprache==0) boss.af.merk("Dadurch Kreis gebildet? ");
			    	else boss.af.merk("Would adding this edge result in a cycle? ");
			    }
			    // Repeatedly removes every node touching fewer than two edges, together with one
			    // of its edges; whatever survives lies on a cycle. Accepted (1,2) and (2,3) with
			    // candidate (1,3) give three nodes with two edges each, nothing is removed, and
			    // kreis is set. With candidate (3,4) instead, each node has at most one edge left
			    // when checked, the set empties, and no cycle is found.
			    do { // Knoten mit weniger als zwei Kanten wiederholt abbauen
			      int hebe1=0,drt,kacnt;kds=KnDabei2.size();
			      for (int i4=0;i4<kds;i4++) {
			        drt=((Integer)KnDabei2.elementAt(i4-hebe1)).intValue();kacnt=0; // hebe1 gleicht bereits entfernte Knoten aus
			        int kds2=KaDabei2.size();
			        for (int i7=0;i7<kds2;i7++) { // Kanten in KaDabei2 zählen, die drt berühren
			          ka2=(Point)KaDabei2.elementAt(i7);
			          if (ka2.x==drt | ka2.y==drt) kacnt++;
			        }
			        if (kacnt<2) { // Knoten liegt auf keinem Kreis
			          KnDabei2.removeElementAt(i4-hebe1);
			          hebe1++;
			          for (int i8=0;i8<kds2;i8++) { // eine Kante dieses Knotens entfernen
			            ka2=((Point)KaDabei2.elementAt(i8));
			            if (ka2.x==drt | ka2.y==drt) {
			              KaDabei2.removeElementAt(i8);
			              break;
			            }
			          }
			        }
			      }
			      if (kds==KnDabei2.size()) kreis=true; // wenn sich keine Knoten mehr abbauen lassen, liegt ein Kreis vor
			    } while (!kreis & KnDabei2.size()>0);
			    if (!kreis) {
			    	if (ag) {
			    		if (boss.sprache==0) boss.af.merkln("Nein - Kante dazu.");
			    		else boss.af.merkln("No - edge added.");
			    	}
			      KaDabeiKrus.addElement(new Point(kap.x,kap.y));
			      if (!sdrin) KnDabei.addElement(new Integer(kap.x));
			      if (!zdrin) KnDabei.addElement(new Integer(kap.y));
			    } else if (ag) {
			    	if (boss.sprache==0) boss.af.merkln("Ja! - Kante nicht dazu.");
			    	else boss.af.merkln("Yes! - edge not added.");
			    }
			    // The candidate leaves tempKa whether accepted or not, and kastr is reset so the
			    // next round finds a new minimum.
			    tempKa.removeElementAt(imem); kastr=inf;
			    if (KaDabeiKrus.size()==knspr-1) break; // genug Kanten
		    }
		    if (KaDabeiKrus.size()>=knspr-1) GerüstKantenKr=KaDabeiKrus; // übergebe nur vollständige Gerüste
	    	// ---- Prim ----
	      if (ag) {
	      	if (boss.sprache==0) {
		    	  boss.af.merkln("Ende Kruskal");
		      	boss.af.merkln("");
		      	boss.af.merkln("Gerüst nach Prim:");
		      } else {
		      	boss.af.merkln("End Kruskal");
		      	boss.af.merkln("");
		      	boss.af.merkln("SST after Prim:");
		      }
	      }
	    	// Prim grows a tree from node 1. Each round takes the cheapest edge with exactly one
	    	// end in KnDabei, turned so its start is the tree node; it adds the new node, adds the
	    	// weight to kasum and marks germat. It ends with knspr-1 edges or when no edge leaves
	    	// the tree.
	    	if (queok) {
	    		int kasum=0,kasmem;
		    	boolean abbruch=false;
		    	int kaimem=0;Point kamem=new Point(0,0);
		    	Vector KaDabeiPrim=new Vector(10,1);
		    	KnDabei=new Vector(10,1);
		  		if (Art==1) quelle=1;
		    	KnDabei.addElement(new Integer(quelle));
		  		for (int i=0;i<Kanten.size();i++) {
				    Kante ka=((Kante)Kanten.elementAt(i)).klon();tempKa.addElement(ka); // Kopie der Kanten
			    }
	        do {
		        kasmem=inf;
			      for (int p3=0;p3<tempKa.size();p3++) {
			      	Kante ka=(Kante)tempKa.elementAt(p3);
			      	if (bewer[ka.S][ka.Z]<kasmem) {
				     	  Integer S=new Integer(ka.S),Z=new Integer(ka.Z);
				     	  if (KnDabei.contains(S) & !KnDabei.contains(Z)) {
				     	  	kasmem=bewer[ka.S][ka.Z];kamem=new Point(ka.S,ka.Z);kaimem=p3;
				     	  } else if (Art==1 & !KnDabei.contains(S) & KnDabei.contains(Z)) { // muss ungerichtet sein
				     	  	kasmem=bewer[ka.S][ka.Z];kamem=new Point(ka.Z,ka.S);kaimem=p3;
				     	  }
				      } 
			      }
			      if (kasmem<inf) { // noch Randkanten übrig, merken und übertragen
			      	KnDabei.addElement(new Integer(kamem.y));tempKa.removeElementAt(kaimem);
			      	KaDabeiPrim.addElement(new Point(kamem.x,kamem.y));kasum+=kasmem;
			      	germat[kamem.x][kamem.y]=1;
			      	if (ag) {
		      			if (boss.sprache==0) {
			      			boss.af.merkln("Niedrigste Bewertung der Rand-Kanten: c("+kamem.x+","+kamem.y+") = "+kasmem);
			      			boss.af.merkln("Neues Gerüst enthält die Knoten: "+KnDabei);
			      		} else {
			      			boss.af.merkln("Lowest weight of the bordering edges: c("+kamem.x+","+kamem.y+") = "+kasmem);
			      			boss.af.merkln("New shortest spanning tree contains the nodes: "+KnDabei);
			      		}
			      	}
			      } else abbruch=true; // keine Randkante mehr
			    } while (KaDabeiPrim.size()<knspr-1 & !abbruch);
		    	// Only a full tree of knspr-1 edges is published. Otherwise germat is cleared and
		    	// the marker (0,2) is stored with summe 0.
		    	if (KaDabeiPrim.size()==knspr-1) {
		    		summe=kasum;GerüstKantenPr=KaDabeiPrim;
		    		if (ag) {
		    			if (boss.sprache==0) {
		      			boss.af.merkln("Ende Prim");
			      		boss.af.merkln(" - Ende (minimales Gerüst) -");
			      	} else {
			      		boss.af.merkln("End Prim");
			      		boss.af.merkln(" - End (shortest spanning tree) -");
			      	}
		    	}
		    	}
		    	else {GerüstKantenPr=new Vector(1,1);GerüstKantenPr.addElement(new Point(0,2));summe=0;
		    	  germat=new int[knspr+1][knspr+1];
		    	  }
		    } else {GerüstKantenPr=new Vector(1,1);GerüstKantenPr.addElement(new Point(0,1));} // Prim nicht möglich
      }
    } else {
    	if (ag) {
	      if (boss.sprache==0) boss.af.merkln(" - Ende: Graph nicht zusammenhängend ! -");
	      else boss.af.merkln(" - End: Graph is not connected ! -");
    	}
      GerüstKantenPr=new Vector(1,1);GerüstKantenPr.addElement(new Point(0,0)); // Graph ist nicht zusammenhängend
      summe=0;
      germat=new int[knspr+1][knspr+1];
    } 
	  if (ag) boss.af.print();
  } 

  /**
   * Draws the Kruskal and Prim edge lists side by side for undirected graphs, each edge with its
   * bewer weight, and summe as the tree length. Rows come from GerüstKantenKr paged by tabya, and
   * the Prim column reads the same index, so both lists need knspr-1 entries. For 12 nodes "()12"
   * has length 4, so the Prim column starts 40 + bewer[0][0] + 80 pixels right, at least 120.
   */
  void zeigeGerüst(Graphics g) {
  	int yr;
  	gerüstDa=false;
  	g.setFont(fk); g.setColor(Color.black);
    if (Dis.Gr.Art==1) { // ungerichtet
		  Point testp=(Point)GerüstKantenPr.elementAt(0);
		  // A marker Point with x 0 from berechneGerüst means no tree; every such marker gives the
		  // not-connected text.
		  if (testp.x!=0) {
	    // Three rows go to the header, and the list gets the rows left after that.
	    yr=Math.round((getHeight()-30)/22)-3;
	    if (GerüstKantenKr.size()<=yr) {
	    	yr=GerüstKantenKr.size();
	    	Dis.vertVor.setVisible(false);Dis.vertZur.setVisible(false);
	    } else {Dis.vertVor.setVisible(true);Dis.vertZur.setVisible(true);}
	    tabye=tabya+yr-1;
	    if (tabye>GerüstKantenKr.size()) {tabye=GerüstKantenKr.size();tabya=tabye-yr+1;}
	    
	    if (!Dis.eng) {
	   		g.drawString("Gerüstlänge: "+summe+"   ("+GerüstKantenKr.size()+" Kanten)",basis.x-27,basis.y-18);
	    	g.drawString("Kantenreihenfolge:",basis.x-10,basis.y+10);
  	 	} else {
  	 		g.drawString("Length of spanning tree: "+summe+"   ("+GerüstKantenKr.size()+" edges)",basis.x-27,basis.y-18);
	    	g.drawString("Edge inclusion order:",basis.x-10,basis.y+10);
  	 	}
	    g.drawLine(basis.x-25,basis.y+15,basis.x+240,basis.y+15);
	    g.drawString("Kruskal:",basis.x-10,basis.y+43);
	    String lt="()"+Dis.Gr.Knoten.size();
	    int pl=40+bewer[0][0]+20*lt.length();if (pl<120) pl=120;
	    g.drawString("Prim:",basis.x+pl,basis.y+43);
	    for (int i=tabya;i<=tabye;i++) {
	     Point p=(Point)GerüstKantenKr.elementAt(i-1);
	     g.drawString(i+".",basis.x-10,basis.y+((i+3-tabya)*22));
	     g.drawString("("+p.x+","+p.y+") : "+bewer[p.x][p.y],basis.x+30,basis.y+((i+3-tabya)*22));
	     Point p2=(Point)GerüstKantenPr.elementAt(i-1);
	     g.drawString("("+p2.x+","+p2.y+") : "+bewer[p2.x][p2.y],basis.x+pl,basis.y+((i+3-tabya)*22));
	    }
	  	gerüstDa=true;
	    } else {
	    	if (!Dis.eng) g.drawString("Graph nicht zusammenhängend.",basis.x,basis.y);
	    	else g.drawString("Graph lacks connectivity.",basis.x,basis.y);
	    }
			// Repaints Mitte2 once after a fresh computation and clears gerneu, which also lets
			// the next berechneGerüst write step text.
			if (gerneu & Dis.mitBild) {Dis.Mitte2.geändert=true;Dis.Mitte2.repaint();gerneu=false;}
    }
	}
  
  /**
   * Dijkstra from startNode over bewer and the edge list of Dis.Gr, using edges of an undirected
   * graph (Art 1) in both directions. M holds nodes with a tentative distance; each round removes
   * the one with the smallest distance (the first on ties) and relaxes its neighbours. A neighbour
   * outside M at inf gets its first distance and joins M; one outside M with a finite distance is
   * final and skipped. A startNode above the node count leaves both arrays as they were.
   */
  public void rechneDijk(int startNode) {
  	boolean ag=false;
	  if (boss.afda & boss.afgo & status==12) ag=true;
	  if (ag) {boss.af.merkln("");
	  	if (boss.sprache==0) boss.af.merkln(" - Kürzeste Wege mit Dijkstra -");
	  	else boss.af.merkln(" - Shortest path with Dijkstra -");
	  	boss.af.merkln("");}
  	Vector Knoten=Dis.Gr.gibKnoten();
  	if (startNode<=Knoten.size()) {
  	Vector Kanten=Dis.Gr.gibKanten();
  	entfDijk=new int[Knoten.size()+1];vorgDijk=new int[Knoten.size()+1];int k1,i1;
  	for (int i0=1;i0<Knoten.size()+1;i0++) entfDijk[i0]=inf;
  	// The start node is also stored in entfDijk[0] for zeigeDijk's heading and highlighting.
  	entfDijk[startNode]=0;entfDijk[0]=startNode;
  	if (ag) {
  		if (boss.sprache==0) boss.af.merkln("Zuerst Entfernungen von "+startNode+" zu allen anderen Knoten = unendlich.");
  	  else boss.af.merkln("At first, setting distances from node "+startNode+" to all other nodes to infinite.");
  	}
  	Vector M=new Vector(10,1);int Art=Dis.Gr.Art;int e1,imem;
  	M.addElement(new Integer(startNode)); // Menge der aktuellen Knoten
  	do {
  		e1=inf;imem=0;
  		for (i1=0;i1<M.size();i1++) { // Hole Knoten mit minimaler Entfernung (Entfernung von Startknoten)
  			k1=((Integer)M.elementAt(i1)).intValue(); // Knotennummer von M an i'ter Stelle
  			if (entfDijk[k1]<e1) {e1=entfDijk[k1];imem=k1;}
  		}
	    if (ag) {boss.af.merkln("");
	    	if (boss.sprache==0) {
  				boss.af.merkln("Nächste Iteration: Menge M enthält: "+M); 
  			  boss.af.merkln("Wähle Knoten "+imem+" und entferne ihn aus M");
  			} else {
  				boss.af.merkln("Next iteration: set M contains: "+M); 
  				boss.af.merkln("Choose node "+imem+" and remove it from M");
  			}
	    }
  		for (int i2=0;i2<M.size();i2++) {
  			k1=((Integer)M.elementAt(i2)).intValue(); // Knotennummer von M an i'ter Stelle
  			if (imem==k1) {M.removeElementAt(i2);break;}
  		}
	    // nfr marks the neighbours of imem by node number, so an edge listed twice is still
	    // handled once.
	    int nfr[]=new int [Knoten.size()+1]; // markiert alle Nachfolger von imem
	    if (ag) {
	    	if (boss.sprache==0) boss.af.merk("Nachfolger von "+imem+":");
  			else boss.af.merk("Successor(s) of "+imem+":");
  		}
	    for (int i3=0;i3<Kanten.size();i3++) { // Nachfolger von imem identifizieren
	    	Kante ka=(Kante)Kanten.elementAt(i3);
	    	if (ka.S==imem) {nfr[ka.Z]=1;if (ag) boss.af.merk("  "+ka.Z);}
	    	if (Art==1 & ka.Z==imem) {nfr[ka.S]=1;if (ag) boss.af.merk("  "+ka.S);} // bei ungerichtetem Graph auch Vorgänger
	    }
	    if (ag) boss.af.merkln("");
	    for (int i4=1;i4<nfr.length;i4++) { // Schleife durch das Array der Knoten
	    	if (nfr[i4]==1) {
	    		// Test ob Knoten i4 in M enthalten ist
		      boolean drin=false;
		      for (int i5=0;i5<M.size();i5++) {
		      	k1=((Integer)M.elementAt(i5)).intValue(); // Knotennummer von M an i'ter Stelle
		      	if (k1==i4) {drin=true;break;}
		      } if (drin) {
		      	if (ag) {
		      		if (boss.sprache==0) boss.af.merkln(""+i4+" in M enthalten, Test auf Weglänge:");
		      	  else boss.af.merkln(""+i4+" included in M, testing path length:");
		      	}
		      	if (entfDijk[i4]>entfDijk[imem]+bewer[imem][i4]) { // Weg über imem kürzer?
			      	if (ag) {
			      		if (boss.sprache==0) {
			      			boss.af.merkln(" Ersetze c("+startNode+","+i4+") = "+entfDijk[i4]+" durch c("+startNode+","+imem+") + c("+imem+","+i4+") = "+entfDijk[imem]+" + "+bewer[imem][i4]+" = "+(entfDijk[imem]+bewer[imem][i4]));
			      		  boss.af.merkln(" Neuer Vorgänger von "+i4+": "+imem);
			      		}
			      		else {
			      			boss.af.merkln(" Replace c("+startNode+","+i4+") = "+entfDijk[i4]+" with c("+startNode+","+imem+") + c("+imem+","+i4+") = "+entfDijk[imem]+" + "+bewer[imem][i4]+" = "+(entfDijk[imem]+bewer[imem][i4]));
		      			boss.af.merkln(" New predecessor of "+i4+": "+imem);
			      		}
			      	}
			      	entfDijk[i4]=entfDijk[imem]+bewer[imem][i4];vorgDijk[i4]=imem;
			      } else {if (ag) {
			      	if (boss.sprache==0) boss.af.merkln(" Weg über "+imem+" nicht kürzer.");
			      	else boss.af.merkln(" Path via "+imem+" is not shorter.");
			      }}
	    		} else {
	    			if (!(entfDijk[i4]==inf)) {
	    				if (ag) {
	    					if (boss.sprache==0) boss.af.merkln(""+i4+" nicht in M enthalten und schon überprüft.");
		      			else boss.af.merkln(""+i4+" not included in M and already testet.");
	    				}
	    			}
	    			else {
		    			if (ag) {
		    				if (boss.sprache==0) {
		    					boss.af.merkln(""+i4+" nicht in M enthalten und Entfernung unendlich.");
		      		  boss.af.merkln(" Neue Entfernung c("+startNode+","+i4+") = c("+startNode+","+imem+") + c("+imem+","+i4+") = "+entfDijk[imem]+" + "+bewer[imem][i4]+" = "+(entfDijk[imem]+bewer[imem][i4]));
		      		  boss.af.merkln(" Neuer Vorgänger von "+i4+": "+imem);
		      			boss.af.merkln(" Füge "+i4+" zu M hinzu.");
		      		  } else {
		    				  boss.af.merkln(""+i4+" not included in M and distance is infinite.");
		      		    boss.af.merkln(" New distance c("+startNode+","+i4+") = c("+startNode+","+imem+") + c("+imem+","+i4+") = "+entfDijk[imem]+" + "+bewer[imem][i4]+" = "+(entfDijk[imem]+bewer[imem][i4]));
		      		    boss.af.merkln(" New predecessor of "+i4+": "+imem);
		      		    boss.af.merkln(" Add "+i4+" to M.");
		      			}
		      		}
			      	entfDijk[i4]=entfDijk[imem]+bewer[imem][i4];M.addElement(new Integer(i4));vorgDijk[i4]=imem;	      			
	      		}
	      	}
	      }
	    }
  	} while (M.size()>0);
	  if (ag) {
	  	if (boss.sprache==0) {
  		  boss.af.merkln("\nMenge M leer");
  		  boss.af.merkln(" - Ende (Dijkstra) -");
  	  } else {
  	  	boss.af.merkln("\nSet M is empty.");
  		  boss.af.merkln(" - End (Dijkstra) -");
  	  }
	  	boss.af.print();
	  }
  	} // startNode<=Knoten.size()
  }
  
  /**
   * Lists target, distance and predecessor for the nodes from tabya to tabye. The start node is
   * drawn in red, and dashes stand for unreachable nodes and for the start's predecessor. It needs
   * entfDijk from rechneDijk and sets DijkDa for vertTab.
   */
  void zeigeDijk(Graphics g) {
  	int yr;
  	g.setFont(fk); g.setColor(Color.black);
    yr=Math.round((getHeight()-30)/22)-3;
    if (entfDijk.length-1<=yr) {
    	yr=entfDijk.length-1;
    	Dis.vertVor.setVisible(false);Dis.vertZur.setVisible(false);
    } else {Dis.vertVor.setVisible(true);Dis.vertZur.setVisible(true);}
    tabye=tabya+yr-1;
    if (tabye>entfDijk.length-1) {tabye=entfDijk.length-1;tabya=tabye-yr+1;}
   	int zielsppos=50;
    	if (!Dis.eng) {
    		g.drawString("Dijkstra: Entfernungen von Knoten "+entfDijk[0],basis.x-25,basis.y-15);
    	  g.drawString("zu allen anderen Knoten:",basis.x-25,basis.y+10);
  	  	g.drawLine(basis.x-31,basis.y+15,basis.x+240,basis.y+15);
  	 		g.drawString("Ziel",basis.x-10,basis.y+42);
  	 	  g.drawString("Entfernung",basis.x+35,basis.y+42);
  	 	  g.drawString("Vorgänger",basis.x+150,basis.y+42);
  	 	} else {
  	 		g.drawString("Dijkstra: distances from node "+entfDijk[0],basis.x-25,basis.y-15);
    	  g.drawString("to all other nodes:",basis.x-25,basis.y+10);
  	  	g.drawLine(basis.x-31,basis.y+15,basis.x+240,basis.y+15);
  	 		g.drawString("Dest.",basis.x-15,basis.y+42);
  	 		zielsppos+=10;
  	 	  g.drawString("distance",basis.x+45,basis.y+42);
  	 	  g.drawString("predecessor",basis.x+150,basis.y+42);
  	 	}
   	for (int i=tabya ;i<=tabye;i++) {if (i==entfDijk[0]) g.setColor(Color.red); // Startknoten rot markieren
     g.drawString(i+"",basis.x-10,basis.y+((i+3-tabya)*22));
     if (entfDijk[i]<inf) {
     	g.drawString(""+entfDijk[i],basis.x+zielsppos,basis.y+((i+3-tabya)*22));
      if (i!=entfDijk[0]) g.drawString(""+vorgDijk[i],basis.x+165,basis.y+((i+3-tabya)*22));
      else g.drawString("-",basis.x+165,basis.y+((i+3-tabya)*22));
     } else {
     	g.drawString("-",basis.x+zielsppos,basis.y+((i+3-tabya)*22));
     	g.drawString("-",basis.x+165,basis.y+((i+3-tabya)*22));
     }if (i==entfDijk[0]) g.setColor(Color.black);
    }
  	DijkDa=true;
	}
  
  /**
   * Accepts a graph for the flow algorithms only if no two nodes have arcs both ways, exactly one
   * node is a source and one a sink, and the sink is reachable. Counts include the diagonal 0, so
   * a source has only itself in its column and more in its row; a sink is the reverse. A second
   * source or sink resets the flag and stops the scan. With neu, entfer is recomputed first, since
   * reachability is read from entfer[FlussQ][FlussS]; the verdict is kept in Terg.
   */
  boolean testeFlussgraph(boolean neu) {
  	boolean ag=false;
	  if (boss.afda & boss.afgo & status/10==4) ag=true;
	  if (ag) {if (!Dis.eng) boss.af.merk("\nTeste Flussgraph: ");
	       else boss.af.merk("\nTesting flow graph: ");
	  }
	  Terg=false;
	  if (neu) berechneEntfer();
	  boolean que=false,sen=false,erg=true,asy=true;
	  int i1,i2,kns=bewer.length;
	  for (i1=1;i1<kns;i1++) {
	  	int hinanz=0,heranz=0;
	  	for (i2=1;i2<kns;i2++) {
	  		if (bewer[i1][i2]<inf) hinanz++;
	  		if (bewer[i2][i1]<inf) heranz++;
	  		if (i1!=i2 & bewer[i2][i1]<inf & bewer[i1][i2]<inf) {
	  			asy=false;break;
	  		}
	  	}
	  	if (hinanz>1 & heranz==1) { // Quelle?
	  		if (que) {que=false;FlussQ=0;break;}
  			else {que=true;FlussQ=i1;}
	  	} else if (hinanz==1 & heranz>1) { // Senke?
	  		if (sen) {sen=false;FlussS=0;break;}
  		  else {sen=true;FlussS=i1;}
	  	}
	  	if (!asy) break;
	  }
	  if (asy) {
	  	if (que & sen) {
	  		if (entfer[FlussQ][FlussS]==inf) {
	  			erg=false;
	  			if (ag) {
	  				if (!Dis.eng) boss.af.merkln(" Kein Weg von der Quelle zur Senke!");
	  				else boss.af.merkln(" No path from source to sink!");
	  			}
	  		}
	  	} else {erg=false;
	  	  if (ag) {
	  	  	if (!que) {
	  	  		if (!Dis.eng) boss.af.merkln(" Nicht exakt eine Quelle!");
	  	  		else boss.af.merkln(" Not exactly one source!");
	  	  	}
	  	  	else {
	  	  		if (!Dis.eng) boss.af.merkln(" Nicht exakt eine Senke!");
	  	  		else boss.af.merkln(" Not exactly one sink!");
	  	  	}
	  	  }
	  	}
	  } else {erg=false;
	  	if (ag) {
	  		if (!Dis.eng) boss.af.merkln(" Graph nicht asymmetrisch!");
	  		else boss.af.merkln(" Graph ist not asymmetrical!");
	  	}
	  }
	  if (ag) {
		  if (erg) {
	  		if (!Dis.eng) boss.af.merkln(" Graph ist zulässig.");
	  	  else boss.af.merkln(" Graph is a valid flow graph.");
	  	}
	  	else boss.af.print();
	  }
	  Terg=erg;
	  return erg;
  }
  
  /**
   * Finds a feasible initial flow and, with vollerBuGo, continues to the maximal flow. Without
   * lower bounds the zero flow is used, and all flows in Dis.Gr and in its clone Dis.BufferGr are
   * set to 0. Otherwise the lower bounds become node balances on the clone, fed by a new source eQ
   * and sink eS, with an arc from FlussS back to FlussQ. BuGo on that extended graph yields flows
   * that are added to the lower bounds in Dis.Gr.
   */
  void testeAnfluss(boolean vollerBuGo) {
  	boolean ag=false;
	  if (boss.afda & boss.afgo & status/10==4) ag=true;
	  if (ag) {
	  	boss.af.merkln("");
	    if (status==41) {
	    	if (!Dis.eng) boss.af.merkln(" - Gültigen Anfangsfluss ermitteln -");
	      else boss.af.merkln(" - Calculate a feasible initial flow -");
	    } else {
	    	if (!Dis.eng) {
	    		boss.af.merkln(" - Maximalen Fluss mit Busacker-Gowen -");
		    	boss.af.merkln("\nZuerst Anfangsfluss ermitteln:");
		    } else {
		    	boss.af.merkln(" - Maximum flow with Busacker-Gowen -");
		    	boss.af.merkln("\nCalculate feasible inital flow at start:");
		    }
	    }
	    boss.af.merkln("");
	  }
	  afok=0;Fluss=0;Kosten=0.0f;kafdar=false;
	  
	  boolean nullf=true;
  	Dis.BufferGr=(Graph2)Dis.Gr.klon(); // Puffer erstellen
	  Vector Kanten=Dis.BufferGr.gibKanten();int kas=Kanten.size();
	  for (int i1=0;i1<kas;i1++) {
		  Kante ka=(Kante)Kanten.elementAt(i1);
		  if (ka.minF>0) {nullf=false;kafdar=true;break;} // Mindestfluss vorhanden
	  }
	  int eqindex=0,esindex=0;
	  if (!nullf) {
    	if (ag) {
    		if (!Dis.eng) boss.af.merkln("Nullfluss ist kein zulässiger Anfangsfluss!");
    		else boss.af.merkln("Zero flow is no feasible initial flow!");
    	}
	  	// Example: arc (1,2) with minF 2 and maxF 5 becomes an arc of capacity 3 with nmm[2] = 2
	  	// and nmm[1] = -2. eQ then gets an arc of capacity 2 into node 2, and node 1 one of
	  	// capacity 2 into eS.
	  	float[] nmm=new float[bewer.length];
		  for (int i2=0;i2<kas;i2++) {
		  	Kante ka=(Kante)Kanten.elementAt(i2);
		  	nmm[ka.Z]+=ka.minF;nmm[ka.S]-=ka.minF;ka.aktF=0;ka.maxF-=ka.minF;ka.minF=0;
		  	}
	    Dis.BufferGr.KnoteDazu(nQP.x,nQP.y);
	    ((Knote)Dis.BufferGr.Knoten.elementAt(Dis.BufferGr.Knoten.size()-1)).name="eQ";
	    if (nSP.x==-1) Dis.BufferGr.KnoteDazu(Dis.getDividerLocation()-15,nSP.y);
	    else Dis.BufferGr.KnoteDazu(nSP.x,nSP.y);
	    ((Knote)Dis.BufferGr.Knoten.elementAt(Dis.BufferGr.Knoten.size()-1)).name="eS";
	    // eQ and eS are the last two nodes appended, so with N original nodes they get the numbers
	    // N+1 and N+2.
	    eqindex=Dis.BufferGr.Knoten.size()-1;esindex=eqindex+1;
	    if (ag) {
	    	if (!Dis.eng) {
		    	boss.af.merkln("Füge neue Quelle (nQ) und Senke (nS) hinzu.");
		    	}
		    else boss.af.merkln("Add new source (nQ) and sink (nS).");
	    }
      
      for (int i3=1;i3<nmm.length;i3++) {
      	if (nmm[i3]>0) {
      	  if (ag) {
	    	  if (!Dis.eng) boss.af.merkln("Füge neuen Pfeil hinzu: (nQ,"+(i3)+") mit Maximalfluss = "+(int)nmm[i3]);
	    	  else boss.af.merkln("Add new arc: (nQ,"+(i3)+") with a maximum flow of "+(int)nmm[i3]);
	    	}
      	  Dis.BufferGr.KanteDazu(eqindex,i3,0,false);Dis.BufferGr.setzeFluss(eqindex,i3,0,0,nmm[i3]);
      	} else if (nmm[i3]<0) {
      		if (ag) {
      			if (!Dis.eng) boss.af.merkln("Füge neuen Pfeil hinzu: ("+(i3)+",nS) mit Maximalfluss = "+(-(int)nmm[i3]));
	    	  else boss.af.merkln("Add new arc: ("+(i3)+",nS) with a maximum flow of "+(-(int)nmm[i3]));
      	  }
      		Dis.BufferGr.KanteDazu(i3,esindex,0,false);Dis.BufferGr.setzeFluss(i3,esindex,0,0,-nmm[i3]);
      	}
      }
      
      Dis.BufferGr.KanteDazu(FlussS,FlussQ,0,false); // Die Kante, die von der Senke der Ausgangsmatrix zur Quelle führt!
      if (ag) {
	    	if (!Dis.eng) {
	    		boss.af.merkln("Füge neuen Pfeil hinzu: ("+FlussS+","+FlussQ+") mit Maximalfluss = unendlich");
	    		boss.af.merkln("\nJetzt Maximal-Fluss im erweiterten Graphen ermitteln:");
	    	} else {
	    		boss.af.merkln("Add new arc: ("+FlussS+","+FlussQ+") with infinite maximum flow");
	    		boss.af.merkln("\nNext step: calculate maximum flow in the extended graph:");
	    	}
	    }
      BuGo(Dis.BufferGr,eqindex,esindex,true); // erweiterter Graph mit neuer Quelle und Senke
      // The flow on the added return arc is the source-to-sink value of the initial flow; it
      // replaces the total that BuGo added to Fluss.
      Fluss=Dis.BufferGr.gibKante(FlussS,FlussQ).aktF;
	  	Kanten=Dis.Gr.gibKanten();
	  	Kosten=0;nmm=new float[bewer.length];
	  	for (int i5=0;i5<kas;i5++) {
	  	  Kante ka=(Kante)Kanten.elementAt(i5);Kante ka2=Dis.BufferGr.gibKante(ka.S,ka.Z);
	  		ka.aktF=ka.minF+ka2.aktF;
	  		Kosten+=ka.aktF*bewer[ka.S][ka.Z];nmm[ka.S]-=ka.aktF;nmm[ka.Z]+=ka.aktF;
	  	}
	  	// Any node other than source and sink whose inflow and outflow differ in Dis.Gr means
	  	// there is no feasible initial flow; afok keeps the first such node.
	  	for (int iz=1;iz<nmm.length;iz++) {if (nmm[iz]!=0 & iz!=FlussS & iz!=FlussQ) {afok=iz; break;}}
	  	if (ag) {
	  		if (!Dis.eng) {
	  			boss.af.merkln("Ermittelter Anfangsfluss = "+Fluss+" zu Kosten von "+Kosten);
	    		if (afok>0) {
	    			boss.af.merkln("\nDieser Anfangsfluss verletzt jedoch die Flusserhaltungsbedingungen");
	    		  boss.af.merkln("in Knoten "+afok+", also gibt es keinen zulässigen Anfangsfluss!");
	    		  if (vollerBuGo) boss.af.merkln("\n-> Algorithmus von Busacker-Gowen nicht durchführbar.");
	    		}
	  		} else {
	  			boss.af.merkln("Calculated inital flow = "+Fluss+" with costs of "+Kosten);
	    		if (afok>0) {
	    			boss.af.merkln("\nThis inital flow violates the flow conservation conditions");
	    		  boss.af.merkln("in node "+afok+", hence there is no feasible inital flow!");
	    		  if (vollerBuGo) boss.af.merkln("\n-> Algorithm by Busacker-Gowen not applicable.");
	    		}
	  		}
	  	}
	  } else { // (nullf)
	  	if (ag) {
	  		if (!Dis.eng) boss.af.merkln("Nullfluss ist zulässiger Anfangsfluss, aktuellen Fluss aller Pfeile wurde auf Null gesetzt");
	  		else boss.af.merkln("Zero flow is a feasible inital flow, actual flows of all arcs were set to zero");
	  	}
	  	for (int i4=0;i4<kas;i4++) {Kante ka=(Kante)Kanten.elementAt(i4);
		    Dis.BufferGr.setzeFluss(ka.S,ka.Z,0,0,ka.maxF);Dis.Gr.setzeFluss(ka.S,ka.Z,0,0,ka.maxF);
		  }
	  } if (vollerBuGo) {kafdar=true;if (!nullf) { 
		  	Dis.BufferGr=null;} // Puffer freigeben
	    if (afok==0) BuGo(Dis.Gr,FlussQ,FlussS,false);
	  } else if (afok>0) {
	  	Dis.BufferGr=null;
	  }
	  
	  if (ag) {
	  	if (status==41) {
	   		if (!Dis.eng) boss.af.merkln("\n - Ende (Anfangsfluss) -");
	    	else boss.af.merkln("\n - End (initial flow calculation) -");
	  	} else {
	  		if (!Dis.eng) boss.af.merkln("\n - Ende (Busacker-Gowen) -");
	  		else boss.af.merkln("\n - End (Busacker-Gowen) -");
	  	}
	  	boss.af.print();
	  }
	  Dis.Mitte2.geändert=true;Dis.Mitte2.repaint();
	}
  
  /**
   * Busacker-Gowen successive shortest paths from fq to fs in Gr. The increment graph intGr has a
   * forward arc with the spare capacity and the cost for each arc that has room, and a backward
   * arc with the reducible amount and negated cost for each arc above minF. Each round takes the
   * cheapest path found by intGrBEV, augments by its smallest capacity and rebuilds intGr, until
   * fs is unreachable. fluss and kosten are added to Fluss and Kosten at the end.
   */
  public void BuGo(Graph2 Gr,int fq,int fs,boolean AF) { // Busacker-Gowen, schreibt den Fluss in Gr
  	boolean ag=false;
	  if (boss.afda & boss.afgo & status/10==4) ag=true;
	  if (ag) {if (!Dis.eng) boss.af.merkln("\nBusacker-Gowen-Algorithmus:");
	           else boss.af.merkln("\nBusacker-Gowen-algorithm:");
	  }
	  float fluss=0.0f,flussmem;
  	Graph2 intGr=(Graph2)Gr.klon();	float kosten=0.0f;
  	if (ag) {if (!Dis.eng) boss.af.merkln(" Baue Inkrement-Graphen:\n 1.: Lösche alle Pfeile\n 2.: Füge neue Pfeile hinzu:");
  	         else boss.af.merkln(" Building increment graph:\n 1.: Delete all arcs\n 2.: Add new arcs:");
  	}
  	intGr.Kanten=new Vector(10,1); // Kanten löschen
  	Vector Kanten=Gr.gibKanten();
	  for (int i0=0;i0<Kanten.size();i0++) {
  		Kante ka=(Kante)Kanten.elementAt(i0);int cc=ka.B;
  	  // An arc cost of inf is replaced by Gr.gibBildEntfernung, as in eintragenBewer.
  	  if (ka.B==inf) {cc=Gr.gibBildEntfernung(ka.S,ka.Z);}
		  if (ka.maxF-ka.aktF>0) { // Vorwärtskante mit Restkapazität
  	    if (ag) {String saf="unendlich";if (Dis.eng) saf="infinite";
  	    	if (ka.maxF-ka.aktF<1000000000) saf=""+(int)(ka.maxF-ka.aktF);
  		    if (!AF) {
  		      if (!Dis.eng) boss.af.merkln("      ("+ka.S+","+ka.Z+") mit Kosten = "+(cc)+" und Maximalfluss = "+(saf));
  		      else boss.af.merkln("      ("+ka.S+","+ka.Z+") with costs of "+(cc)+" and a maximum flow of "+(saf));
  		    }
  		    else {
  		    	String saf2=""+ka.S;if (ka.S==fq) saf2="nQ";else if (ka.S==fs) saf2="nS";
  			    if (ka.Z==fs) saf2+=",nS";else if (ka.Z==fq) saf2+=",nQ";else saf2+=","+ka.Z;
  			    if (!Dis.eng) boss.af.merkln("      ("+(saf2)+") mit Kosten = "+(cc)+" und Maximalfluss = "+(saf));
  			    else boss.af.merkln("      ("+saf2+") with costs of "+(cc)+" and a maximum flow of "+(saf));
  			  }
  	    }
		    intGr.KanteDazu(ka.S,ka.Z,cc,true);intGr.setzeFluss(ka.S,ka.Z,0,0,ka.maxF-ka.aktF);
		  }
		  if (ka.aktF-ka.minF>0) { // Rückwärtskante für reduzierbaren Fluss
  	    if (ag) {String saf="unendlich";if (Dis.eng) saf="infinite";
  	    	if (ka.aktF-ka.minF<1000000000) saf=""+(int)(ka.aktF-ka.minF);
		      if (!AF) {
		        if (!Dis.eng) boss.af.merkln("      ("+ka.Z+","+ka.S+") mit Kosten = "+(-cc)+" und Maximalfluss = "+saf);
		        else boss.af.merkln("      ("+ka.Z+","+ka.S+") with costs of "+(-cc)+" and a maximum flow of "+saf);
		        }
		      else {
		      	String saf2=""+ka.Z;if (ka.Z==fq) saf2="nQ";else if (ka.Z==fs) saf2="nS";
  			    if (ka.S==fs) saf2+=",nS";else if (ka.S==fq) saf2+=",nQ";else saf2+=","+ka.S;
		        if (!Dis.eng) boss.af.merkln("      ("+saf2+") mit Kosten = "+cc+" und Maximalfluss = "+(saf));
		        else boss.af.merkln("      ("+saf2+") with costs of "+cc+" and a maximum flow of "+(saf));
		        }
				  }
		    intGr.KanteDazu(ka.Z,ka.S,-cc,true);intGr.setzeFluss(ka.Z,ka.S,0,0,ka.aktF-ka.minF);
		  }
	  } if (ag) {if (!Dis.eng) boss.af.merkln(" Inkrement-Graph fertig");
  	         else boss.af.merkln(" Increment graph complete");
  	}

	  Vector intMatrizen=intGrBEV(intGr);
	  int[][] bew=(int[][])intMatrizen.elementAt(0);
    int[][] ent=(int[][])intMatrizen.elementAt(1);
    int[][] vor=(int[][])intMatrizen.elementAt(2);
    
    // Rebuilds the path from vor as gibWeg does, then reverses it into weg in source-first order.
    while (ent[fq][fs]<inf) {
    	Vector weg=new Vector(10,1),weg2=new Vector(10,1);
	  	int v=vor[fq][fs]; // Vorgänger auf kürzestem Weg
	  	weg2.addElement(new Integer(fs));
	  	weg2.addElement(new Integer(vor[fq][fs]));
	  	Integer wegKn=new Integer(vor[fq][v]);
	  	while (v!=fq && !weg2.contains(wegKn)) { // Kreise vermeiden
		    weg2.addElement(wegKn);v=vor[fq][v];wegKn=new Integer(vor[fq][v]);
	  	}
	  	int wsi=weg2.size();wegKn=new Integer(fq);
	    if (!((Integer)weg2.elementAt(wsi-1)).equals(wegKn)) weg2.addElement(wegKn);
	    for (int i99=0;i99<wsi;i99++) weg.addElement(new Integer(((Integer)weg2.elementAt(wsi-i99-1)).intValue())); 
	    // The bottleneck is the smallest maxF of the intGr arcs along weg, and the cost grows by
	    // that amount times ent[fq][fs]. Capacities 4, 2 and 7 on a path of cost 5 raise the flow
	    // by 2 and the cost by 10.
	    int c1=0,c2=0;flussmem=Float.POSITIVE_INFINITY;
	    for (int i1=0;i1<weg.size()-1;i1++) { // minimale Kapazität auf dem Weg
		    c1=((Integer)weg.elementAt(i1+1)).intValue();c2=((Integer)weg.elementAt(i1)).intValue();
		    Kante ka=intGr.gibKante(c2,c1);if (ka.maxF<flussmem) flussmem=ka.maxF;
	    }
	    fluss+=flussmem;kosten+=flussmem*ent[fq][fs];
	   	if (ag) {String wegs=""+weg;
		    // With AF the first and last nodes of the printed path are renamed, so "[5, 2, 3, 6]"
		    // prints as "[ nQ, 2, 3, nS]".
		    if (AF) wegs="[ nQ"+wegs.substring(wegs.indexOf(','),wegs.lastIndexOf(','))+", nS]";
		    if (!Dis.eng) {
		    	boss.af.merkln("\nKürzester Weg von der Quelle zur Senke: "+wegs+" mit Kosten = "+(ent[fq][fs])+" und Kapazität = "+flussmem);
		    	boss.af.merkln("Erhöhung des Flusses um "+flussmem+" auf "+(fluss+Fluss));
				boss.af.merkln("Kosten steigen um "+(ent[fq][fs]*flussmem)+" auf "+(kosten+Kosten));
		    } else {
		    	boss.af.merkln("\nShortest path from source to sink: "+wegs+" with costs of "+(ent[fq][fs])+" and a capacity of "+flussmem);
		    	boss.af.merkln("Increase of flow by "+flussmem+" to "+(fluss+Fluss));
				boss.af.merkln("Increase of costs by "+(ent[fq][fs]*flussmem)+" to "+(kosten+Kosten));
		    }
		  }
			// Applies the step to Gr: a pair found as an arc of Gr gains flow. Otherwise gibKante
			// returned an edge with S 0, meaning the step used a backward arc, and the opposite
			// arc loses flow.
			for (int i2=0;i2<weg.size()-1;i2++) {
		    c1=((Integer)weg.elementAt(i2+1)).intValue();c2=((Integer)weg.elementAt(i2)).intValue();
			  Kante ka=Gr.gibKante(c2,c1);
			  if (ka.S!=0) ka.aktF+=flussmem;
			  else {ka=Gr.gibKante(c1,c2);ka.aktF-=flussmem;} // Rückkante: Fluss verringern
		  } 
		  
			// A path whose smallest capacity is still infinite stops the loop after it has been
			// applied once.
			if (!(flussmem<Float.POSITIVE_INFINITY)) break;
			if (ag) {if (!Dis.eng) boss.af.merkln(" Baue Inkrement-Graphen:\n 1.: Lösche alle Pfeile\n 2.: Füge neue Pfeile hinzu:");
  	         else boss.af.merkln(" Building increment graph:\n 1.: Delete all arcs\n 2.: Add new arcs:");
	  	}
	  	intGr.Kanten=new Vector(10,1); // Kanten löschen
	    for (int i3=0;i3<Kanten.size();i3++) {Kante ka=(Kante)Kanten.elementAt(i3);
	      // Costs are read back from the previous increment matrix: a forward entry gives the
	      // cost, a backward entry its negation. An arc present in neither direction is left out.
	      int cc=bew[ka.S][ka.Z];
	      if (cc==inf) cc=-bew[ka.Z][ka.S];
	      if (Math.abs(cc)!=inf) {
	    	  if (ka.maxF-ka.aktF>0) {
	    	    if (ag) {String saf="unendlich";if (Dis.eng) saf="infinite";
	    	    	if (ka.maxF-ka.aktF<1000000000) saf=""+(int)(ka.maxF-ka.aktF);
	  		      if (!AF) {
	  		        if (!Dis.eng) boss.af.merkln("      ("+ka.S+","+ka.Z+") mit Kosten = "+(cc)+" und Maximalfluss = "+(saf));
	  		        else boss.af.merkln("      ("+ka.S+","+ka.Z+") with costs of "+(cc)+" and a maximum flow of "+(saf));
	  		      }
	  		      else {
	  		      	String saf2=""+ka.S;if (ka.S==fq) saf2="nQ";else if (ka.S==fs) saf2="nS";
	  		      	if (ka.Z==fs) saf2+=",nS";else if (ka.Z==fq) saf2+=",nQ";else saf2+=","+ka.Z;
	  		      	if (!Dis.eng) boss.af.merkln("      ("+(saf2)+") mit Kosten = "+(cc)+" und Maximalfluss = "+(saf));
	  		        else boss.af.merkln("      ("+(saf2)+") with costs of "+(cc)+" and a maximum flow of "+(saf));
	  		      }
	          }
	  			intGr.KanteDazu(ka.S,ka.Z,cc,true);intGr.setzeFluss(ka.S,ka.Z,0,0,ka.maxF-ka.aktF);
	  		}
	    	  if (ka.aktF-ka.minF>0) {
	    	    if (ag) {String saf="unendlich";if (Dis.eng) saf="infinite";
	    	    	if (ka.aktF-ka.minF<1000000000) saf=""+(int)(ka.aktF-ka.minF);
			      if (!AF) {
			        if (!Dis.eng) boss.af.merkln("      ("+ka.Z+","+ka.S+") mit Kosten = "+(-cc)+" und Maximalfluss = "+(saf));
			        else boss.af.merkln("      ("+ka.Z+","+ka.S+") with costs of "+(-cc)+" and a maximum flow of "+saf);
			        }
			      else {
			      	String saf2=""+ka.Z;if (ka.Z==fq) saf2="nQ";else if (ka.Z==fs) saf2="nS";
  			      	if (ka.S==fs) saf2+=",nS";else if (ka.S==fq) saf2+=",nQ";else saf2+=","+ka.S;
			        if (!Dis.eng) boss.af.merkln("      ("+(saf2)+") mit Kosten = "+cc+" und Maximalfluss = "+(saf));
			        else boss.af.merkln("      ("+(saf2)+") with costs of "+cc+" and a maximum flow of "+(saf));
			        }
				  } 
			    intGr.KanteDazu(ka.Z,ka.S,-cc,true);intGr.setzeFluss(ka.Z,ka.S,0,0,ka.aktF-ka.minF);
			  }
			}
		}
		if (ag) {if (!Dis.eng) boss.af.merkln(" Inkrement-Graph fertig");
  	         else boss.af.merkln(" Increment graph complete");
  	  }
		  
		  intMatrizen=intGrBEV(intGr);
      bew=(int[][])intMatrizen.elementAt(0);
	    ent=(int[][])intMatrizen.elementAt(1);
	    vor=(int[][])intMatrizen.elementAt(2);
	  }
	  Fluss+=fluss;Kosten+=kosten;
    if (ag) {if (!Dis.eng) {
    	boss.af.merkln("\nKein Weg in Inkrementgraphen von Quelle zur Senke -> Abbruch");
    	if (!AF) boss.af.merkln("Endfluss = "+Fluss+" zu Kosten von "+Kosten);
    	}
    	else {
      	boss.af.merkln("\nNo path in increment graph from source to sink -> stop");
      	if (!AF) boss.af.merkln("End flow = "+Fluss+" at total costs of "+Kosten);
    	}
    }
	}
  
  /**
   * Builds the weight, distance and predecessor matrices of an increment graph and returns them in
   * that order in a Vector. Weights are filled like eintragenBewer, without the undirected merge
   * or width tracking, and Floyd then only minimizes, so negative backward costs are used as
   * given.
   */
  Vector intGrBEV(Graph2 intGr) { // kleiner Floyd
  	Vector intMatrizen=new Vector(3,1);
  	int kns=intGr.Knoten.size();
  	int[][] bew=new int[kns+1][kns+1];int[][] ent=new int[kns+1][kns+1];int[][]vor=new int[kns+1][kns+1];
	  intGr.gibKnoten();Vector Kanten=intGr.gibKanten();
	  for (int i=0;i<kns;i++) for (int j=0;j<kns;j++) {bew[i+1][j+1]=inf;vor[i+1][j+1]=inf;}
    int KaIndex=0;Kante k2=new Kante(0,0,0);
    if (Kanten.size()>0) {
    	Kante k=(Kante)Kanten.elementAt(0); k2.S=k.S;k2.Z=k.Z;
    	if (k.B<inf) k2.B=k.B;	else k2.B=intGr.gibBildEntfernung(k2.S,k2.Z);// im Bild berechnet
    }
	  for (int i=1;i<=kns;i++) {
    	for (int j=1;j<=kns;j++) {
    		if (i==j) {bew[i][j]=0;vor[i][j]=i;}
    		if (KaIndex<Kanten.size() & i==k2.S & j==k2.Z) {
    			bew[i][j]=k2.B;vor[i][j]=i;KaIndex++;
    			if (KaIndex<Kanten.size()) { // nächste Kante
		    	Kante k=(Kante)Kanten.elementAt(KaIndex); k2.S=k.S;k2.Z=k.Z;
		    	if (k.B<inf) k2.B=k.B;	else k2.B=intGr.gibBildEntfernung(k2.S,k2.Z);
		    	} 
    		}
    	}
    }
    for (int ax=1;ax<kns+1;ax++) {for (int bx=1;bx<kns+1;bx++) {ent[ax][bx]=bew[ax][bx];}}
	  for (int n=1;n<kns+1;n++) {for (int i=1;i<kns+1;i++) {if (i!=n) { // Extraprüfung unnötig da Diagonale = 0
		    		for (int j=1;j<kns+1;j++) {
			    		if (j!=n & ent[n][j]<inf & ent[i][n]<inf) {
					    	if (ent[i][j]>=inf) {
					    	  ent[i][j]=ent[n][j]+ent[i][n];vor[i][j]=vor[n][j];
				    		}
						      else if (ent[i][j]>(ent[n][j]+ent[i][n])) {
					      	  ent[i][j]=ent[n][j]+ent[i][n];vor[i][j]=vor[n][j];
					        }
				      }
				    }
				  }
				}
			}
	   intMatrizen.addElement(bew);intMatrizen.addElement(ent);intMatrizen.addElement(vor);return(intMatrizen);
  }
  
  /**
   * Shows flow value and cost when Terg holds and afok is 0, labelled as final flow for vBG 1 and
   * as initial flow otherwise. With kafdar it also lists each arc's flow times its weight, paged
   * by tabya. Otherwise it draws the possible rejection reasons, or the node that breaks flow
   * conservation.
   */
  void zeigeFluss(int vBG, Graphics g) {
  	g.setFont(fk); g.setColor(Color.black);
	  if (Terg & afok==0) {
	  	String Fl,Ko;
	  	if (Fluss==Float.POSITIVE_INFINITY) {Fl="(inf)";}else Fl=Integer.toString((int)Fluss);
	  	if (Kosten==Float.POSITIVE_INFINITY) Ko="(inf)";else Ko=Integer.toString((int)Kosten);
	  	if (vBG==1) {
	  		if (!Dis.eng) g.drawString("Fluss: "+Fl+" zu Kosten von "+Ko,basis.x-27,basis.y-16);
	  	  else g.drawString("Flow: "+Fl+" at costs of "+Ko,basis.x-27,basis.y-16);
	  	}
	  	else {
	  		if (!Dis.eng) g.drawString("Anfangsfluss: "+Fl+" zu Kosten von "+Ko,basis.x-27,basis.y-16);
	  	  else g.drawString("Initial flow: "+Fl+" at costs of "+Ko,basis.x-27,basis.y-16);
	  	}
    	if (kafdar) {
    		Vector Kanten=Dis.Gr.gibKanten();int kas=Kanten.size();
    		int yr=Math.round((getHeight()-30)/22)-2;
    		if (kas<=yr) {
    			yr=kas;
    	   	Dis.vertVor.setVisible(false);Dis.vertZur.setVisible(false);
    		} else {Dis.vertVor.setVisible(true);Dis.vertZur.setVisible(true);}
    		tabye=tabya+yr-1;if (tabye>kas) {tabye=kas;tabya=tabye-yr+1;}
    		if (!Dis.eng) g.drawString("Pfeilflüsse:",basis.x-20,basis.y+10);
    	  else g.drawString("arc flows:",basis.x-20,basis.y+10);
  	  	g.drawLine(basis.x-25,basis.y+15,basis.x+150,basis.y+15);
			String ak,ko,akko;
			// v and z widen the text offsets for two- and three-digit row and node numbers.
			int v=10;if (tabye>9) v+=10;if (tabye>99) v+=10;
			int z=20;if (Dis.Gr.Knoten.size()>9) z+=20;if (Dis.Gr.Knoten.size()>99) z+=20;
			for (int i2=tabya;i2<=tabye;i2++) {
					Kante ka=(Kante)Kanten.elementAt(i2-1);
					if (ka.aktF==Float.POSITIVE_INFINITY) {ak="(inf)";ko="(inf)";}
					else {ak=Integer.toString((int)ka.aktF);
						    ko=Integer.toString((int)ka.aktF*bewer[ka.S][ka.Z]);}
			    g.drawString(i2+".",basis.x-20,basis.y+((i2+2-tabya)*22));
			    if (!Dis.eng) {
			    	g.drawString("Kante ("+ka.S+","+ka.Z+") :",basis.x+v,basis.y+((i2+2-tabya)*22));
			    	akko=""+ak+" zu je "+bewer[ka.S][ka.Z];
			    } else {
			    	g.drawString("arc ("+ka.S+","+ka.Z+") :",basis.x+v,basis.y+((i2+2-tabya)*22));
			    	akko=""+ak+" at "+bewer[ka.S][ka.Z]+" each";
			    }
			    // Short flow texts keep the cost in its own column; longer ones append it
			    // directly.
			    if (akko.length()<11) {
			    	g.drawString(akko,basis.x+100+v+z,basis.y+((i2+2-tabya)*22));
				    g.drawString(" = "+ko,basis.x+191+v+z,basis.y+((i2+2-tabya)*22));
			    } else { // langer Text: Kosten direkt anhängen
				    g.drawString(akko+" = "+ko,basis.x+100+v+z,basis.y+((i2+2-tabya)*22));
			    }
			}
		  FlussDa=true;
    	}
	  } else {
	  	if (!Terg) {
	  		if (!Dis.eng) {
	  			g.drawString("Graph nicht geeignet !",basis.x-21,basis.y);
					g.drawString("mögliche Gründe:",basis.x-20,basis.y+27);
					g.drawString(" - Graph nicht antisymmetrisch",basis.x-21,basis.y+54);
					g.drawString(" - nicht genau eine Quelle",basis.x-20,basis.y+81);
					g.drawString(" - nicht genau eine Senke",basis.x-20,basis.y+108);
					g.drawString(" - Senke von Quelle aus nicht",basis.x-20,basis.y+135);
					g.drawString("   erreichbar",basis.x-19,basis.y+162);
				} else {
					g.drawString("Graph is not suited !",basis.x-21,basis.y);
					g.drawString("possible reasons:",basis.x-20,basis.y+27);
					g.drawString(" - graph is not antisymmetrical",basis.x-21,basis.y+54);
					g.drawString(" - not exactly one source",basis.x-20,basis.y+81);
					g.drawString(" - not exactly one sink",basis.x-20,basis.y+108);
					g.drawString(" - sink is not reachable from",basis.x-20,basis.y+135);
					g.drawString("   source",basis.x-19,basis.y+162);
				}
	  	} else {
	  		if (!Dis.eng) {
	  			g.drawString("Es gib keinen zulässigen",basis.x-20,basis.y);
	  	  	g.drawString("Ausgangsfluss.",basis.x-20,basis.y+27);
	  	  	g.drawString("(Flusserhaltungsbedingung kann",basis.x-20,basis.y+81);
					g.drawString(" im Knoten "+afok+" nicht erfüllt werden)",basis.x-20,basis.y+108);
				} else {
					g.drawString("There is no feasible",basis.x-20,basis.y);
	  	  	g.drawString("inital flow.",basis.x-18,basis.y+27);
	  	  	g.drawString("(flow conservation condition",basis.x-20,basis.y+81);
					g.drawString(" violated in node "+afok+")",basis.x-20,basis.y+108);
				}
	  	}
	  }
  }
  
  /**
   * Clears every result flag, the path display flag and the cell selection without touching
   * matrices or status, so paint and the mouse and scroll handlers treat nothing as shown. gerneu
   * makes the next tree display repaint Mitte2.
   */
  public void nichtsda() {
    gerneu=true;
	  tabDa=false;gerüstDa=false;DijkDa=false;FlussDa=false;
		tablda=false;cppda=false;tspda=false;fpda=false;DRM6.sovda=false;
	  statcntVar=0;show=false;selektX=0;selektY=0;
  }
  
}
