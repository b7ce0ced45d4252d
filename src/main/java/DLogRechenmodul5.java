/*
 * Builds vehicle tours with the savings heuristic and draws them, using the weights g and f on the
 * saving and optional customer time windows. belegeSavs rates every admissible node pair from the
 * distance matrix dc.entfer and sorts the pairs with a non-negative saving into SavRanking.
 * tourenplan starts with one tour per eligible node and walks that ranking, merging tour ends
 * while capacity, maximum duration and time windows allow. It then writes per-tour results, or a
 * single error code, into TourLaster. zeigeSavs, zeigeTP and zeigePark draw the ranking, the plan
 * or the fleet shifted by the scroll offset dc.tabya, and switch the scroll buttons. park and
 * park2 edit the fleet, a Vector of Points (x = truck count, y = capacity) sorted by capacity, and
 * gibTPOPTErg reruns tourenplan and condenses the plan to cost and tour count.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

public class DLogRechenmodul5
{
	dCanvas2 dc;
	/**
	 * NFKnoten holds the 1-based numbers of nodes with positive demand and is filled only under
	 * nurNFK. SavRanking holds Points (x=i, y=j) of ranked pairs in sorted order. Touren holds one
	 * Vector of node numbers per tour; tours emptied by merging are removed at the end of
	 * tourenplan.
	 */
	Vector NFKnoten,SavRanking,Touren;
	/**
	 * Marks an unreachable pair in dc.entfer. The same value serves as "no limit" for maxT and as
	 * the start value of the minimum searches over the truck pool.
	 */
	final int inf = 1000000000;
	/**
	 * savingsInt holds the classic integer saving per pair and -1 for excluded pairs; after an
	 * unreachable node it shrinks to 1x1 holding -1, and [0][0]=-2 flags fewer than two demand
	 * nodes. TourLaster rows are [0] load, [1] truck capacity or -1 for a virtual truck, [2] cost,
	 * and with time windows [3] and [4] the window widths of the tour and of its reverse (-1 if
	 * infeasible); on failure it is 1x1 with an error code.
	 */
	int[][] savingsInt,TourLaster;
	/**
	 * Modified savings rounded to two decimals; they decide the ranking and its non-negative
	 * filter, while savingsInt feeds the duration bookkeeping.
	 */
	bid[][] savings;
	/**
	 * memKap keeps the capacity whose trucks wait for the delete-all confirmation. GesKap and
	 * AnzLkw are total fleet capacity and truck count, refreshed by zeigePark and tourenplan and
	 * read by zeigeTP.
	 */
	int memKap,GesKap=0,AnzLkw;
	/**
	 * While set, tourenplan writes no protocol and recomputes the savings in every case, and
	 * zeigeTP draws nothing.
	 */
	boolean isopting=false;
	/**
	 * g weights d(i,j) and f weights |d(i,D)-d(D,j)| in the modified saving; g=1 with f=0 gives
	 * the classic saving.
	 */
	bid paramSV_g=new bid("1.0",10);
	bid paramSV_f=new bid("0.0",10);
	final bid Null=new bid("0");
	/**
	 * Rounding mode for the two-decimal savings.
	 */
	int rhu=BigDecimal.ROUND_HALF_UP;
	Comp c;
	/**
	 * tourenplan reads boss's flags at its start, so boss has to be set before the first call.
	 */
	Toolbox boss;

	DLogRechenmodul5(dCanvas2 cdc)
	{
		dc=cdc;
		// The comparator built here receives this object and is the sort order that belegeSavs
		// applies to SavRanking.
		c=new Comp(2,this);
	}

/**
 * entfer is a 1-based square matrix whose row and column 0 stay unused. Pairs that contain the
 * depot, that have i=j or, under nurNFK, that contain a node without demand get -1 in both
 * matrices. If the depot cannot reach some node, or in a directed graph a node cannot get back,
 * all results collapse to the 1x1 marker -1 and an empty ranking.
 */
public void belegeSavs(int[][] entfer)
{
	// Undirected: abk is raised before each row, so row i1 starts at column i1+1 (row 1 starts at
	// column 2) and only the upper triangle is rated. Directed: abk stays 1, so (i,j) and (j,i)
	// are rated separately.
	int kns=entfer.length-1,abk=1;  // abk = Startspalte fuer i2
	int Depot=dc.Dis.Gr.Depot;
	savingsInt=new int[kns+1][kns+1];
	savings=new bid[kns+1][kns+1];
	SavRanking=new Vector(10,1);
	NFKnoten=new Vector(8,1);


	// Element i0 of Knoten is node i0+1, matching the matrix indices.
	if(dc.Dis.Gr.nurNFK)  // erst mal NFK-Knoten raussammeln
	{
		Vector Knoten=dc.Dis.Gr.Knoten;
		for(int i0=0;i0<kns;i0++)
		{
			if(((Knote)Knoten.elementAt(i0)).Nachfrage>0)
				NFKnoten.addElement(new Integer(i0+1));
		}
	}

	boolean up=false,ger=false;
	// Art above 1 is treated as directed; then the way back to the depot is checked as well.
	if(dc.Dis.Gr.Art>1)
		ger=true;

	bid x=new bid("0",10);
	bid t1=new bid("0",10);
	bid t2=new bid("0",10);
	bid t3=new bid("0",10);
	bid t4=new bid("0",10);
	// The undirected increment of abk must happen before the inner loop starts, which is why it
	// sits at the top of each row.
	for(int i1=1 ; i1<kns+1 ; i1++)
	{
		if(!ger)    // Graph ungerichtet
			abk++;   // d.h. Zeile unter Dreiecks-Diagonale gleichgesetzt
		for(int i2=abk ; i2<kns+1 ; i2++)
		{
			boolean okidoki=true;   // Paar zulaessig ?
			if(i1==i2)
				okidoki=false;
			else if((i1==Depot)|(i2==Depot))
				okidoki=false;
			else if((dc.Dis.Gr.nurNFK)&(!NFKnoten.contains(new Integer(i1))|!NFKnoten.contains(new Integer(i2))) )
				okidoki=false;

			// Excluded pairs are never ranked. In the undirected case the lower triangle is left
			// untouched and is not read, because ranked pairs always have i<j.
			if(!okidoki)
			{
				savingsInt[i1][i2]=-1;
				savings[i1][i2]=new bid("-1",2);
				continue;
			}

			// An unreachable depot link sets up. The current row is still finished, then the outer
			// loop stops and every result is discarded below.
			if((entfer[Depot][i1]==inf)|(entfer[Depot][i2]==inf))
				up=true;
			else if(ger&((entfer[i1][Depot]==inf)|(entfer[i2][Depot]==inf)))
				up=true;
			else
			{
				// savingsInt keeps the classic saving whatever g and f are.
				savingsInt[i1][i2]=entfer[i1][Depot]+entfer[Depot][i2]-entfer[i1][i2];
				t1=new bid((entfer[i1][Depot])+"",10);
				t2=new bid((entfer[Depot][i2])+"",10);
				t3=new bid((entfer[i1][i2])+"",10);
				t3=t3.mal(paramSV_g);
				// t4 becomes |d(i,D)-d(D,j)| by negating a negative difference.
				t4=t1.minus(t2);
				if(t4.comp(Null)<0)
					t4=t4.negiere();
				t4=t4.mal(paramSV_f);
				x=t1.plus(t2);
				x=x.minus(t3);
				// Example: d(i,D)=10, d(D,j)=6, d(i,j)=8 give the classic 8. With g=1.2 and f=0.5
				// the value is 16-9.6+0.5*|10-6| = 8.40.
				x=x.plus(t4);   // ungerundet: nach Paessens modifiziertes Saving
				// Rounded half up to two decimals before it is stored and ranked.
				BigDecimal xbd=x.setScale(2,rhu);
				savings[i1][i2]=new bid(xbd+"",2);     // gerundet
				// Pairs with a negative modified saving are never offered to tourenplan. Zero
				// savings are ranked but hidden by zeigeSavs.
				if((savings[i1][i2]).comp(Null)>=0)
					SavRanking.addElement(new Point(i1,i2));// Saving gef.
			}
		}
		if(up)
			break;
	}

	if(!up)   // Savings gefunden - sortieren
	{
		// Sorting works on an array copy that is written back element by element, so the
		// SavRanking object itself is kept.
		Object[] toso=SavRanking.toArray();
		Arrays.sort(toso,c);
		for(int iso=0 ; iso<toso.length ; iso++)
		{
			Point ixo=(Point)toso[iso];
			SavRanking.setElementAt(new Point(ixo.x,ixo.y),iso);
		}
	}
	else // Knoten nicht erreichbar bzw. Rueckfahrt nicht moeglich
	{
		// zeigeTP reads -1 at [0][0] as "node unreachable". In the normal case row 0 is never
		// written, so the markers cannot clash with real pairs.
		savingsInt=new int[1][1];
		savingsInt[0][0]=-1;
		savings=new bid[1][1];
		savings[0][0]=new bid("-1",2);
		SavRanking=new Vector(1,1);
	}

	// Checked after both branches. With fewer than two demand nodes no pair passes, so the ranking
	// is empty and zeigeSavs shows the -2 message.
	if(dc.Dis.Gr.nurNFK)   // Fehler wenn weniger als zwei NFK
	{
		if(NFKnoten.size()<2)
		{
			savingsInt[0][0]=-2;
			savings[0][0]=new bid("-2",2);
		}
	}
}


/**
 * Opens a number-entry dialog limited to 1..9999, with code 10 for adding trucks or 11 for
 * deleting them; park itself leaves the fleet unchanged.
 */
public void park(boolean dazu)
{
	if(dazu)
	{
		String engs="Neue Fuhrpark-Fahrzeuge";  // bis zu 4 Stellen
		if(dc.Dis.eng)  engs="New fleet trucks";
		Zahleneingabe neueLKWs=new Zahleneingabe(dc.Dis.theApp,engs,10,1,9999,true,0,0);
		neueLKWs.setVisible(true);
	}
	else
	{
		String engs="Zu l\u00f6schende Fahrzeuge";  // bis zu 4 Stellen
		if(dc.Dis.eng)  engs="Trucks to be deleted";
		Zahleneingabe alteLKWs=new Zahleneingabe(dc.Dis.theApp,engs,11,1,9999,true,0,0);
		alteLKWs.setVisible(true);
	}
}

/**
 * Adds or removes trucks of capacity Kap. The fleet is kept sorted by ascending capacity with one
 * entry per capacity. On removal, Anz=-1 only asks for confirmation and remembers Kap in memKap.
 * An emptied fleet is stored as null, and every other path ends with a redraw.
 */
public void park2(int Anz,int Kap,boolean dazu)
{
	boolean aktu=true;
	Vector Fuhrpark=dc.Dis.Gr.Fuhrpark;

	if(dazu)    // fuegt Anz Fahrzeuge mit Kapazitaet Kap hinzu
	{
		boolean gefunden=false;
		int fps=0;
		// A missing fleet starts as a new Vector; it is stored back at the end.
		if(Fuhrpark==null)
			Fuhrpark=new Vector(3,1);
		else
			fps=Fuhrpark.size();

		// Example: adding 3 trucks of capacity 20 to [(2,10),(1,30)] stops at (1,30), the first
		// larger class, and inserts (3,20) before it. Adding to an existing class only raises its
		// count, capped at 9999.
		for(int i1=0 ; i1<fps ; i1++)
		{
			Point p=(Point)Fuhrpark.elementAt(i1);
			if(p.y==Kap)
			{
				gefunden=true;
				p.x=p.x+Math.min(9999-p.x,Anz);   // x=Anzahl Fahrzeuge, y=Kapazitaet
				break;
			}
			else if(p.y>Kap)
			{
				gefunden=true;
				Fuhrpark.insertElementAt(new Point(Anz,Kap),i1);
				break;
			}
		}
		// A capacity above every class, or an empty fleet, is appended at the end, which keeps the
		// ascending order.
		if(!gefunden)
			Fuhrpark.addElement(new Point(Anz,Kap));
	}
	else if((Fuhrpark!=null)&&(Fuhrpark.size()>0))
	{
		// Removes at most the present count and drops a class that reaches zero; a capacity with
		// no class changes nothing.
		if(Anz!=-1)  // Anz Fahrzeuge mit Kap Kapazitaet entfernen
		{
			int fps=Fuhrpark.size();
			for(int i1=0 ; i1<fps ; i1++)
			{
				Point p=(Point)Fuhrpark.elementAt(i1);
				if(p.y==Kap)
				{
					p.x-=Math.min(p.x,Anz);    //x=Anzahl Fahrzeuge, y=Kapazitaet
					if(p.x==0)
						Fuhrpark.removeElementAt(i1);
					break;
				}
			}
		}
		else  // Anz=-1 bedeutet alle Fahrzeuge mit Kapazitaet Kap (bzw. alle) nach Rueckfrage entfernen
		{
			// The confirmation dialog is placed 330 pixels left of the window's right edge unless
			// that x would not be positive.
			memKap=Kap;
			Point loEcke=new Point(0,0);
			loEcke=dc.Dis.theApp.getLocationOnScreen();
			int cdr=loEcke.x+dc.Dis.theApp.getWidth()-330;
			if(cdr>0)
				loEcke.x=cdr;

			// Kap>0 asks to delete one capacity class (dialog code 9); otherwise it asks to delete
			// the whole fleet (code 10).
			if(Kap>0)
			{
				String engs="alle mit Kapazit\u00e4t="+Kap+" l\u00f6schen";
				if(dc.Dis.eng)  engs="delete all with a capacity of "+Kap;
				Nachfrage alle1=new Nachfrage(dc.Dis.theApp,engs,true,loEcke,9);
				alle1.setVisible(true);
			}
			else
			{
				String engs="alle Fahrzeuge l\u00f6schen";
				if(dc.Dis.eng)  engs="delete all trucks";
				Nachfrage alle2=new Nachfrage(dc.Dis.theApp,engs,true,loEcke,10);
				alle2.setVisible(true);
			}
			// No redraw yet, since nothing is deleted before the answer.
			aktu=false;
		}

		// An empty Vector becomes null, which tourenplan reports as error 4 and zeigePark as an
		// empty fleet.
		if((Fuhrpark!=null)&&(Fuhrpark.size()==0))
			Fuhrpark=null;
	}

	if(aktu)
		dc.aktualisiere(true);
	// Stored back in every case, because Fuhrpark may be a new local Vector or null.
	dc.Dis.Gr.Fuhrpark=Fuhrpark;
}


/**
 * Draws a heading, the truck and capacity totals, and one line per capacity class. The lines start
 * at basis.y+94, 23 pixels apart, and are moved up by the scroll offset tabya. Totals cover all
 * classes, including those scrolled out of view, and are stored in GesKap and AnzLkw. dc.fpda
 * becomes true only after a non-empty fleet was drawn.
 */
public void zeigePark(Graphics g)
{
	g.setFont(dc.fk);
	g.setColor(Color.black);
	Point basis=dc.basis;
	dc.fpda=false;
	boolean ok=true;
	Vector Fuhrpark=dc.Dis.Gr.Fuhrpark;
	if(Fuhrpark==null)
		ok=false;
	else if(Fuhrpark.size()==0)
		ok=false;

	if(ok)
	{
		int dch=dc.getHeight();
		int tabya=dc.tabya;
		int fps=Fuhrpark.size();
		int sum=0,sumK=0;  //summe anzahl fahrzeuge, sum. kapazitaet

		if(!dc.Dis.eng)
			g.drawString("Aktueller Fuhrpark:",basis.x-22,basis.y);
		else
			g.drawString("Current fleet:",basis.x-22,basis.y);
		g.drawLine(basis.x-25,basis.y+3,basis.x+170,basis.y+3);
		if(fps>1)
		{
			if(!dc.Dis.eng)
				g.drawString(""+fps+" Ladeklassen:",basis.x-22,basis.y+65);
			else
				g.drawString(""+fps+" load categories:",basis.x-22,basis.y+65);
		}
		else
		{
			if(!dc.Dis.eng)
				g.drawString("1 Ladeklasse:",basis.x-22,basis.y+65);
			else
				g.drawString("1 load category:",basis.x-22,basis.y+65);
		}
		g.drawLine(basis.x-25,basis.y+68,basis.x+100,basis.y+68);
		if(dc.Dis.eng)
			g.drawLine(basis.x+100,basis.y+68,basis.x+130,basis.y+68);


		int y=basis.y+94,yo=y-2;
		for(int i1=0 ; i1<fps ; i1++)
		{
			Point p=(Point)Fuhrpark.elementAt(i1);
			// yo lies just above the first list row, so a row scrolled above it is skipped instead
			// of being drawn over the header.
			if(y-tabya>yo)
			{
				if(p.x>1)
				{
					if(!dc.Dis.eng)
						g.drawString(""+p.x+" Fahrzeuge mit Kapazit\u00e4t von je "+p.y,basis.x-22,y-tabya);
					else
						g.drawString(""+p.x+" trucks with a capacity of "+p.y+" each",basis.x-22,y-tabya);
				}
				else
				{
					if(!dc.Dis.eng)
						g.drawString("1 Fahrzeug mit Kapazit\u00e4t "+p.y,basis.x-22,y-tabya);
					else
						g.drawString("1 truck with a capacity of "+p.y,basis.x-22,y-tabya);
				}
			}
			// y advances for every class, visible or not, so it ends at the bottom of the whole
			// list for the scroll checks below.
			y+=23;
			sum+=p.x;
			sumK+=p.x*p.y;
		}
		// These totals are what zeigeTP shows as capacity and free trucks.
		GesKap=sumK;
		AnzLkw=sum;


		if(sum>1)
		{
			if(!dc.Dis.eng)
				g.drawString(""+sum+" Fahrzeuge , Gesamtkapazit\u00e4t "+sumK,basis.x-22,basis.y+28);
			else
				g.drawString(""+sum+" trucks , total capacity "+sumK,basis.x-22,basis.y+28);
		}
		else
		{
			if(!dc.Dis.eng)
				g.drawString("1 Fahrzeug , Gesamtkapazit\u00e4t "+sumK,basis.x-22,basis.y+28);
			else
				g.drawString("1 truck , total capacity "+sumK,basis.x-22,basis.y+28);
		}

		// The buttons appear when the list reaches more than 5 pixels below the canvas or the view
		// is already scrolled. Forward is enabled while the list bottom lies below the canvas
		// height, backward while tabya exceeds 1.
		if((y-tabya>dch+5)|(tabya>1))
		{
			dc.Dis.vertVor.setVisible(true);
			dc.Dis.vertZur.setVisible(true);
		}
		else
		{
			dc.Dis.vertVor.setVisible(false);dc.Dis.vertZur.setVisible(false);
		}
		if(y-tabya>dch)   dc.Dis.vertVor.setEnabled(true);
		else              dc.Dis.vertVor.setEnabled(false);
		if(tabya>1)  			dc.Dis.vertZur.setEnabled(true);
		else             	dc.Dis.vertZur.setEnabled(false);

		dc.fpda=true;
	}
	else
	{
		if(!dc.Dis.eng)
			g.drawString("Der Fuhrpark ist leer.",basis.x-22,basis.y);
		else
			g.drawString("The fleet contains no truck.",basis.x-22,basis.y);
	}
} // end method zeigepark



/**
 * Lists ranked pairs with a strictly positive modified saving in ranking order. For an empty
 * ranking it shows the reason instead: -2 in savingsInt[0][0] means too few demand nodes;
 * otherwise the graph is reported as not (strongly) connected, depending on Art.
 */
public void zeigeSavs(Graphics g)
{
	g.setFont(dc.fk);
	g.setColor(Color.black);
	Point basis=dc.basis;
	dc.fpda=false;
	int savs=SavRanking.size();
	int tabya=dc.tabya;
	// The first pair row sits 60 pixels below basis.y; after scrolling, rows at or above
	// basis.y+58 are skipped.
	int y=basis.y+60;
	int dch=dc.getHeight();

	if(savs>0)
	{
		if(!dc.Dis.eng)
		{
			g.drawString("Savings bei Depot im Knoten "+dc.Dis.Gr.Depot+":",basis.x-22,basis.y);
			g.drawLine(basis.x-25,basis.y+3,basis.x+245,basis.y+3);
			g.drawString("Verbindung     Saving",basis.x-20,basis.y+35);
		}
		else
		{
			g.drawString("Savings with depot in node "+dc.Dis.Gr.Depot+":",basis.x-22,basis.y);
			g.drawLine(basis.x-25,basis.y+3,basis.x+245,basis.y+3);
			g.drawString("Combination    Saving",basis.x-20,basis.y+35);
		}

		int yo=y-2;
		for(int i1=0 ; i1<savs ; i1++)
		{
			Point p=(Point)SavRanking.elementAt(i1);
			// Zero savings stay in the ranking but are skipped here, and they do not advance y.
			if((savings[p.x][p.y]).comp(Null)>0)
			{
				if(y-tabya>yo)
				{
					String str=""+p.x+" - "+p.y;
					g.drawString(str,basis.x-12,y-tabya);

					// paessen's modifikation
					String kommastr=""+savings[p.x][p.y];
					if(kommastr.endsWith(".00"))
						kommastr=kommastr.substring(0,kommastr.length()-3);
					else if(kommastr.endsWith("0"))
						kommastr=kommastr.substring(0,kommastr.length()-1);

					g.drawString(""+kommastr,basis.x+110,y-tabya);
				}
				y+=23;

				// Drawing stops about one row below the visible area. y then already lies beyond
				// the canvas, which keeps the forward button enabled.
				if(y-tabya>dch+23)  break;

			} // end if savings[p.x][p.y] groesser 0
		} // end for i1

		// Same button rules as in zeigePark.
		if((y-tabya>dch+5)|(tabya>1))
		{
			dc.Dis.vertVor.setVisible(true);
			dc.Dis.vertZur.setVisible(true);
		}
		else
		{
			dc.Dis.vertVor.setVisible(false);dc.Dis.vertZur.setVisible(false);
		}
		if(y-tabya>dch)  dc.Dis.vertVor.setEnabled(true);
		else            	dc.Dis.vertVor.setEnabled(false);
		if(tabya>1)  		dc.Dis.vertZur.setEnabled(true);
		else            	dc.Dis.vertZur.setEnabled(false);

		dc.fpda=true;
	}
	else    // savings bei entfernungsmatrix=null  oder Graph nicht zush.
	{
		// Only reached with an empty ranking, which comes from too few demand nodes or from the
		// unreachable case that resets the matrices.
		if(savingsInt[0][0]==-2)  //  Fehler : zu wenig Bedarfsknoten
		{
			if(!dc.Dis.eng)
				g.drawString("Nicht genug Bedarfsknoten.",basis.x-22,basis.y);
			else
				g.drawString("Not enough demand nodes.",basis.x-22,basis.y);
		}
		else    // Entfernungsmatrix nicht belegbar, da Graph unzush.
		{
			if(dc.Dis.Gr.Art==1)  //   ungerichtet
			{
				if(!dc.Dis.eng)
					g.drawString("Graph nicht zusammenh\u00e4ngend.",basis.x-22,basis.y);
				else
					g.drawString("Graph lacks connectivity.",basis.x-22,basis.y);
			}
			else    									//  gerichtet
			{
				if(!dc.Dis.eng)
					g.drawString("Graph nicht stark zusammenh\u00e4ngend.",basis.x-22,basis.y);
				else
					g.drawString("Graph lacks strong connectivity.",basis.x-22,basis.y);
			}
		}
	}
} // end method zeigeSavs



/**
 * One single-node tour is built per eligible node, then each ranked pair is tested in order. Both
 * nodes must be ends of different tours in the direction the graph allows. The joint load must fit
 * a truck, the joint duration must stay within maxT and, with KZF, a combined time window must be
 * non-empty. If all hold, the tours are merged. A heterogeneous fleet is tracked per tour as real
 * or virtual trucks, with spare real trucks in pool.
 */
public void tourenplan(boolean KZF)       // KZF ->>  es soll der savplan mit KZF durchgef. werden
{
	boolean ag=false,standardsav=false;
	bid gnormbid=new bid("1",2);
	bid fnormbid=new bid("0",2);
	// comp compares values, so 1 and 1.0 both count as the classic setting.
	if((paramSV_g.comp(gnormbid)==0)&(paramSV_f.comp(fnormbid)==0))  // .equals muss gleiche schreibweise dann
		standardsav=true;

	// The protocol is written only when boss.afda and boss.afgo are set, isopting is off and the
	// status is 'S' or 'T'.
	if(boss.afda)
	if(!isopting)
	if(boss.afgo)
	if((dc.status==(int)'S')|(dc.status==(int)'T'))
	{
		ag=true; // Ablauf protokollieren

		if(boss.sprache==0)
		{
			if(KZF)
				boss.af.merkln("\n - Savings-Heuristik mit Kundenzeitfenstern -\n");
			else
				boss.af.merkln("\n - Savings-Heuristik (ohne Zeitfenster) -\n");

			bid ghier=new bid(""+paramSV_g.setScale(2,BigDecimal.ROUND_HALF_UP),2);
			bid fhier=new bid(""+paramSV_f.setScale(2,BigDecimal.ROUND_HALF_UP),2);
			if(standardsav)
				boss.af.merkln("Paessens-Parameter zur Savings-Modifikation: g = "+ghier+" , f = "+fhier+" (Standard-Savings)");
			else
				boss.af.merkln("Paessens-Parameter zur Savings-Modifikation: g = "+ghier+" , f = "+fhier+" (modifizierte Savings)");
		}
		else  // english
		if(KZF)
			boss.af.merkln("\n - Savings-heuristic with time windows -\n");
		else
			boss.af.merkln("\n - Savings-heuristic (without time windows) -\n");
	}

	Touren=new Vector(10,1);

	// The savings are reused only when dc.neuStat is set, the previous status was 'Q' and isopting
	// is off; every other case recomputes them from dc.entfer.
	if(!dc.neuStat|(dc.altStat!=(int)'Q')|isopting)
		belegeSavs(dc.entfer);  // SavRanking = Vector von Points (x=i, y=j)

	int savs = SavRanking.size();   int Depot = dc.Dis.Gr.Depot;
	// propfaktor turns distances into time for the duration and time-window checks.
	float propfaktor = dc.Dis.Gr.zeitproweg;
	Vector Fuhrpark = dc.Dis.Gr.Fuhrpark;

	if(savs>0)
	{
		if(Fuhrpark!=null)
		{
			int fps=Fuhrpark.size();
			int sumK=0,sumA=0;
			// The same totals as zeigePark, recomputed here so that the error 3 check uses the
			// current fleet.
			for(int i1=0;i1<fps;i1++)
			{
				Point q=(Point)Fuhrpark.elementAt(i1); //x=Anzahl Fahrzeuge, y=Kapazitaet
				sumA+=q.x;
				sumK+=q.x*q.y;
			}
			GesKap=sumK;
			AnzLkw=sumA;

			// Heterogener Fuhrpark ? (sortiert): Quantität egal aber Kapazitäten nicht alle gleich
			boolean hetFP=false;
			// Since each capacity has a single entry, more than one entry means at least two
			// different capacities.
			if(Fuhrpark.size()>1)
			{
				hetFP=true;
				if(ag)
				if(boss.sprache==0)
					boss.af.merkln("Der Fuhrpark ist heterogen.");
				else boss.af.merkln("The fleet is heterogeneous.");
			}
			else
			{
				if(ag)
				if(boss.sprache==0)
					boss.af.merkln("Der Fuhrpark ist homogen.");
				else boss.af.merkln("The fleet is homogeneous.");
			}

			Vector Knoten=dc.Dis.Gr.Knoten;
			Vector NFRanking=new Vector(5,1); // Bedarfsknoten nach Nachfrage absteigend sortiert
			Vector pool=new Vector(1,1);  // freie reale Fuhrparkfahrzeuge

			// The fleet is sorted by capacity, so its last element gives the largest capacity Q.
			int index=0,Q=((Point)Fuhrpark.lastElement()).y,oka=0,uka=0;
			// kns = Knotenanzahl, error for output
			int kns=Knoten.size(),error=0,sum=0;// laufendes gesamtgewicht
			// woist maps a node number to the index of the tour holding it. usedC, Zeiten and
			// abkZeit are indexed by that tour index, with at most kns-1 tours because the depot
			// gets none.
			int[] woist=new int[kns+1];  // woist = Positionstabelle (Tourindex je Knoten)
			int[] usedC=new int[kns-1];  // belegte Kapazitaet je Tour
			int[] Zeiten=new int[kns-1];
			int[][] abkZeit=new int[1][1];
			// Columns 0/1 hold window a and b of the tour, column 2 holds k, the sum of service
			// times and inner travel times. Columns 3/4 hold the window of the reversed tour, and
			// a negative column 3 marks that reversal as infeasible.
			if(KZF)
				abkZeit=new int[kns-1][5]; // abkZeit je Tour: a, b, k, a(Kehrtour), b(Kehrtour)
			// The depot belongs to no tour.
			woist[Depot]=-1;

			// Graph ungerichtet bzw. gerichtet ??
			boolean ung=true; if(dc.Dis.Gr.Art!=1) ung=false;


			// Einzeltouren je Bedarfsknoten erzeugen
			for(int i0=1 ; i0<kns+1 ; i0++)
			{
				// Under nurNFK only nodes with positive demand get a tour; otherwise every
				// non-depot node does, demand zero included.
				boolean okidoki=true;
				if(i0==Depot)
					okidoki=false;
			  	else if(dc.Dis.Gr.nurNFK)  // nur NFKK
					if(!NFKnoten.contains(new Integer(i0)))
						okidoki=false;

				if(okidoki)
				{
					Touren.addElement(new Vector(3,1));
					Vector tour=(Vector)Touren.elementAt(index);

					usedC[index]=((Knote)Knoten.elementAt(i0-1)).Nachfrage;
					// Checks stop at the first failure. Error 1 means one demand exceeds the
					// largest truck, 3 means the demands so far exceed total fleet capacity,
					// 100+node means that node's single round trip exceeds maxT, and 5 means a
					// window has a>b.
					if(usedC[index]>Q)
					{
						error=1; break; // NFK > Q !
					}
					else
					{
						sum+=usedC[index];
						if(sum>GesKap)
						{
							error=3;break; // gesamtbedarf > gesamtlkwkap !
						}
					}

					// NFRanking keeps demands in descending order, with oka and uka as its current
					// largest and smallest. A value between them is inserted by scanning from the
					// nearer end. Example: [30,10] and demand 25 (5 from the top, 15 from the
					// bottom) scans from the back and lands before 10, giving [30,25,10]. A later
					// 12 scans from the front and gives [30,25,12,10].
					if(hetFP)
					{
						// The first demand node sets both bounds. It is recognised by the ranking
						// still being empty.
						if(NFRanking.size()==0)       // 1.te nfk = grösste und kleinste
						{
							uka=usedC[index];oka=usedC[index];
							NFRanking.addElement(new Point(i0,usedC[index]));
						}
						else if(usedC[index]<=uka) // NFK ist KLEINER als die kleinste bisher
						{
							NFRanking.addElement(new Point(i0,usedC[index])); // hinten dran
							uka=usedC[index];
						}
						else if(usedC[index]<oka) // NFK liegt dazwischen
						{
							// schau, ob diese NFK naeher an kleinster oder naeher an gröster ist
							if((oka-usedC[index])>(usedC[index]-uka))  // naeher am kleinsten
							{
								for(int iv1=0 ; iv1<NFRanking.size() ; iv1++)
								{
									if(usedC[index]>=((Point)NFRanking.elementAt(iv1)).y)
									{
										NFRanking.add(iv1,new Point(i0,usedC[index]));
										break;
									}
								}
							}
							else   // naeher am groessten
							{
								for(int iv2=NFRanking.size()-1 ; iv2>=0 ; iv2--)
								{
									if(usedC[index]<=((Point)NFRanking.elementAt(iv2)).y)
									{
										NFRanking.add(iv2+1,new Point(i0,usedC[index]));
										break;
									}
								}
							}
						}
						else  // NFK ist grösster bisher
						{
							NFRanking.add(0,new Point(i0,usedC[index]));
							oka=usedC[index];
						}
 					}

					// woist is set only for accepted nodes, and tour index equals index before it
					// is raised.
					woist[i0]=index;   // wo ist der kunde (in welcher liste)

					Knote knot=(Knote)Knoten.elementAt(i0-1);
					// Example: propfaktor 1.5, distance 10 out and 12 back, service 5 give
					// round(1.5*22)+5 = 38.
					Zeiten[index]=Math.round(propfaktor*(dc.entfer[i0][Depot]+dc.entfer[Depot][i0]))+knot.s; // Dauer = Fahrzeit + Servicezeit

					if(Zeiten[index]>dc.Dis.Gr.maxT)  // Fehler 100+Kunde: Kunde nicht innerhalb maximaler Dauer belieferbar
					{
						error=100+i0;
						if(ag)
						if(boss.sprache==0)
							boss.af.merkln(" \n Erlaubte Gesamtzeit bei Kunde "+i0+" \u00fcberschritten:  "+propfaktor+" * ("+dc.entfer[i0][Depot]+" + "+dc.entfer[Depot][i0]+") + "+knot.s+" > "+dc.Dis.Gr.maxT);
						else  boss.af.merkln(" \n Available total time exceeded at node "+i0+":  "+propfaktor+" * ("+dc.entfer[i0][Depot]+" + "+dc.entfer[Depot][i0]+") + "+knot.s+" > "+dc.Dis.Gr.maxT);
						break;
					}

					if(knot.a>knot.b)   				//  Zeitfenster ungueltig (a > b)
					{
						error=5;
						break;
					}
					else if(KZF)
					{
						// Forward and reverse window start equal, because a single node reads the
						// same in both directions.
						abkZeit[index][0]=knot.a; abkZeit[index][1]=knot.b; abkZeit[index][2]=knot.s;
						abkZeit[index][3]=knot.a; abkZeit[index][4]=knot.b;
					};

					index++;
					tour.addElement(new Integer(i0));
				}  // end if	 !=depot

			} // end for int i0 to kns+1                     	end abarbeitung einzel-touren



			// With fewer than two tours no pair can be merged.
			if ((index<2) & (error==0))    // zu wenige Bedarfsknoten
				error = 2;

			boolean  saka=false;

			int r1a=0,r1b=0,r2a=0,r2b=0,ak=0,bk=0,ak2=0,bk2=0;
			Vector t1=new Vector(1,1);Vector t2=new Vector(1,1);
			int[][] TourLkw=new int[index][2]; // TourLkw[Tour][0]=Kapazitaet des LKWs, [1]=1 real bzw. -1 virtuell

			if(error==0)
			{
				// Trucks go from the largest class down to the tours in NFRanking order, largest
				// demand first. A truck too small for the current tour leaves that tour with a
				// virtual truck, and hx2-- offers the same truck to the next tour. Trucks left
				// after every tour is covered go into pool.
				if(hetFP)  // LKWs den Einzeltouren zuordnen, grosse Bedarfe zuerst
				{
					if(ag)
					if(boss.sprache==0)
						boss.af.merkln("\nFahrzeug-Zuordnung:");
					else
						boss.af.merkln("\nTruck allocation:");

					int ind=0;
					zuordnung:
					for(int hx1=Fuhrpark.size()-1 ; hx1>=0 ; hx1--)  // Kapazitaetsklassen von gross nach klein
					{
						int anzL=((Point)Fuhrpark.elementAt(hx1)).x;
						int yy=((Point)Fuhrpark.elementAt(hx1)).y;
						for(int hx2=1 ; hx2<=anzL ; hx2++)
						{
							if(ind>=NFRanking.size())  // alle Touren versorgt: LKW bleibt frei
							{
								pool.addElement(new Integer(yy));
								continue;
							}
							Point pt=(Point)NFRanking.elementAt(ind);
							int oo=pt.x;
							// Example: fleet [(1,10),(1,30)] with demands 25, 12 and 8. The 30
							// truck takes 25. The 10 truck is too small for 12, which gets a
							// virtual 30, and it then takes 8.
							if(yy<pt.y)  // LKW zu klein: virtueller LKW, dieser LKW bleibt fuer die naechste Tour
							{
								TourLkw[woist[oo]][0]=-1;
								// The virtual capacity is the smallest larger class that holds the
								// demand, found by scanning upwards in the ascending fleet;
								// failing that, the demand itself.
								for(int hx3=hx1+1 ; hx3<Fuhrpark.size() ; hx3++)
								{
									int yy2=((Point)Fuhrpark.elementAt(hx3)).y;
									if(yy2>=pt.y)
									{
										TourLkw[woist[oo]][0]=yy2;
										break;
									}
								}
								if(TourLkw[woist[oo]][0]<0)
									TourLkw[woist[oo]][0]=pt.y;
								TourLkw[woist[oo]][1]=-1;
								if(ag)
								if(boss.sprache==0)
									boss.af.merkln(" Kunde "+oo+": "+TourLkw[woist[oo]][0]+" (virtuell, da freie reale Fahrzeuge zu klein)");
								else
									boss.af.merkln(" node "+oo+": "+TourLkw[woist[oo]][0]+" (virtual, because free real trucks are too small)");
								hx2--;
							}
							else
							{
								TourLkw[woist[oo]][0]=yy;
								TourLkw[woist[oo]][1]=1;
								if(ag)
								if(boss.sprache==0)
									boss.af.merkln(" Kunde "+oo+": "+yy+" (real)");
								else
									boss.af.merkln(" node "+oo+": "+yy+" (real)");
							}
							ind++;
							if(ind>index)
								break zuordnung;
						}
					}

					// Tours still without a truck get a virtual one: the smallest class that holds
					// the demand, else the larger of the smallest class and the demand.
					if(ind<index)  // keine realen LKWs mehr: restliche Touren erhalten virtuelle LKWs
					{
						int klk=((Point)Fuhrpark.elementAt(0)).y;
						for(int hx3=ind ; hx3<index ; hx3++)
						{
							Point pop=(Point)NFRanking.elementAt(ind);
							int oo=pop.x;
							TourLkw[woist[oo]][0]=-1;
							for(int hx4=0 ; hx4<Fuhrpark.size() ; hx4++)
							{
								int yy2=((Point)Fuhrpark.elementAt(hx4)).y;
								if(yy2>=pop.y)
								{
									TourLkw[woist[oo]][0]=yy2;
									break;
								}
							}
							if(TourLkw[woist[oo]][0]<0)
								TourLkw[woist[oo]][0]=Math.max(klk,pop.y);
							TourLkw[woist[oo]][1]=-1;
							if(ag)
							if(boss.sprache==0)
								boss.af.merkln(" Kunde "+oo+": "+TourLkw[woist[oo]][0]+" (virtuell)");
							else
								boss.af.merkln(" node "+oo+": "+TourLkw[woist[oo]][0]+" (virtual)");
							ind++;
						}
					}
				}

				int nkap=0,vk1=0,vk2=0;
				int AnzTouren=index;   //index ist Anzahl der aktiven touren
				// minausC and minausI hold the capacity and pool position of the smallest free
				// real truck that carries the merged load, with -1 when none was chosen for this
				// pair.
				int minausC=inf,minausI=-1;

				// Savings abarbeiten (mit dynamisch aktualisiertem fuhrpark)
				for(int i1=0 ; i1<savs ; i1++)
				{
					boolean ok=true;
					if(ag)
					{
						int ps=pool.size();
						if(ps>0)
						{
							if(boss.sprache==0)
							{
								if(ps==1)
									boss.af.merk("\nMomentan "+ps+" reales Fahrzeug frei (Kapazit\u00e4tsklasse");
								else
									boss.af.merk("\nMomentan "+ps+" reale Fahrzeuge frei (Kapazit\u00e4tsklasse(n)");
							}
							else
							{
								if(ps==1)
									boss.af.merk("\nAt present, "+ps+" real truck is free (capacity class");
								else
									boss.af.merk("\nAt present, "+ps+" real trucks are free (capacity class(es)");
							}
							Vector kk=new Vector(1,1);
							for(int pi=0 ; pi<ps ; pi++)
							{
								int temp=((Integer)pool.elementAt(pi)).intValue();
								if(!kk.contains(new Integer(temp)))
								{
									boss.af.merk(" "+temp);
									kk.addElement(new Integer(temp));
								}
							}
							boss.af.merkln(")");
						}
						else if(hetFP)
						{
							if(boss.sprache==0)
		 						boss.af.merkln("\nMomentan keine realen Fahrzeuge frei");
							else
								boss.af.merkln("\nAt present, no real vehicle is free.");
						}
					}

					Point p=(Point)SavRanking.elementAt(i1);
					// Both nodes already lie in one tour, so joining them would close a cycle.
					if(woist[p.x]==woist[p.y])  			// end kunden liegen bereits vereint
					{
						ok=false;
						t1=(Vector)Touren.elementAt(woist[p.x]);
						t2=(Vector)Touren.elementAt(woist[p.y]);
					}
					else
					{	// end der tour i testen in abhaenigkeit vom graph-typ
						t1=(Vector)Touren.elementAt(woist[p.x]);
						r1a=((Integer)t1.elementAt(0)).intValue();
						r1b=((Integer)t1.elementAt(t1.size()-1)).intValue();
						// Undirected tours may be driven either way, so each node may sit at
						// either end. Directed tours only allow joining the end of tour 1 to the
						// start of tour 2.
						if(ung)  // bei ungerichtet i=start oder i=end (dann muss j auch auf start bzw. end liegen)
						{
							if((p.x!=r1a)&(p.x!=r1b))
								ok=false;
						}
						else    // bei gerichtet muss i=end sein
						{
							if(p.x!=r1b)
								ok=false;
						}
						t2=(Vector)Touren.elementAt(woist[p.y]);
						if(ok|KZF)   // wenn schon eingraph (ok=false) und KZF nicht gesetzt, dann uninteressant was mit t2 ist
						{
							r2a=((Integer)t2.elementAt(0)).intValue();
							r2b=((Integer)t2.elementAt(t2.size()-1)).intValue();
							if(ung)
							{
								if((p.y!=r2a)&(p.y!=r2b))
									ok=false;
							}
							else
							{
								if(p.y!=r2a)
									ok=false;
							}
						}
					} // end lesen der tour i und tour j

					if(ag)
					if(boss.sprache==0)
					{
						if(standardsav)
							boss.af.merkln("\nTeste Saving Nr."+(i1+1)+": Knoten "+p.x+" und "+p.y+"  (Einsparung = "+savingsInt[p.x][p.y]+")  ; Touren: "+t1+"  und  "+t2);
						else
							boss.af.merkln("\nTeste Saving Nr."+(i1+1)+": Knoten "+p.x+" und "+p.y+"  (Einsparung = "+savingsInt[p.x][p.y]+" , mod. Saving = "+savings[p.x][p.y]+")  ; Touren: "+t1+"  und  "+t2);
					}
					else
						boss.af.merkln("\nTesting saving no."+(i1+1)+": nodes "+p.x+" and "+p.y+"  (saves "+savings[p.x][p.y]+")  ; tours: "+t1+"  and  "+t2);

					if(ok)    // Kapazitaet pruefen
					{
						if(ag)
						if(boss.sprache==0)
							boss.af.merkln("  Knoten sind zul\u00e4ssig (= Endknoten verschiedener Touren)");
						else
							boss.af.merkln("  nodes are suited (i.e. end-nodes of different tours)");

						// nkap is the load of the would-be merged tour.
						nkap=usedC[woist[p.x]]+usedC[woist[p.y]];
						if(!hetFP)
						{
							if(nkap>Q)
							{
								ok=false;
								if(ag)
								if(boss.sprache==0)
									boss.af.merkln("  Kapazit\u00e4tsgrenze \u00fcberschritten: "+usedC[woist[p.x]]+" + "+usedC[woist[p.y]]+" = "+nkap+" > "+Q);
								else
									boss.af.merkln("  capacity limit exceeded: "+usedC[woist[p.x]]+" + "+usedC[woist[p.y]]+" = "+nkap+" > "+Q);
							}
							else if(ag)
							if(boss.sprache==0)
								boss.af.merkln("  Kapazit\u00e4t eingehalten: "+usedC[woist[p.x]]+" + "+usedC[woist[p.y]]+" = "+nkap+" <= "+Q);
							else
								boss.af.merkln("  capacity met: "+usedC[woist[p.x]]+" + "+usedC[woist[p.y]]+" = "+nkap+" <= "+Q);
						}
						else // heterogener fuhrpark
						{
							vk1=TourLkw[woist[p.x]][0];
							vk2=TourLkw[woist[p.y]][0];
							minausC=inf;
							minausI=-1;
							// If neither current truck fits, the merge needs the smallest pool
							// truck that holds nkap, and without one it is refused.
							if((nkap>vk1)&(nkap>vk2))		// beide LKWs zu klein: freien realen LKW suchen
							{
								int ps=pool.size();
								if(ps>0)
								{
									for(int mi=0 ; mi<ps ; mi++)
									{
										int temp=((Integer)pool.elementAt(mi)).intValue();
										if((temp>=nkap)&(temp<minausC))
										{
											minausI=mi;
											minausC=temp;
										}
									}
									if(minausI==-1)
									{
										ok=false;
										if(ag)
										if(boss.sprache==0)
											boss.af.merkln("  Kapazit\u00e4tsgrenze \u00fcberschritten: "+usedC[woist[p.x]]+" + "+usedC[woist[p.y]]+" > "+vk1+" (Tour 1) bzw. "+vk2+" (Tour 2), kein freies reales Fahrzeug gro\u00DF genug");
										else
											boss.af.merkln("  capacity limit exceeded: "+usedC[woist[p.x]]+" + "+usedC[woist[p.y]]+" > "+vk1+" (tour 1) resp. "+vk2+" (tour 2), no free real truck big enough");
									}
									else if(ag)
										if(boss.sprache==0)
											boss.af.merkln("  Kapazit\u00e4tsgrenze durch Verwendung eines freien realen Fahrzeugs eingehalten: "+usedC[woist[p.x]]+" + "+usedC[woist[p.y]]+" < "+minausC);
										else
											boss.af.merkln("  capacity limit observed by using a free real truck: "+usedC[woist[p.x]]+" + "+usedC[woist[p.y]]+" < "+minausC);
								}
								else
								{
									ok=false;
									if(ag)
									if(boss.sprache==0)
										boss.af.merkln("  Kapazit\u00e4tsgrenze \u00fcberschritten: "+usedC[woist[p.x]]+" + "+usedC[woist[p.y]]+" > "+vk1+" (Tour 1) bzw. "+vk2+" (Tour 2), kein reales Fahrzeug frei");
									else
										boss.af.merkln("  capacity limit exceeded: "+usedC[woist[p.x]]+" + "+usedC[woist[p.y]]+" > "+vk1+" (tour 1) resp. "+vk2+" (tour 2), no real truck free");
								}
							}
							else   // mind. ein aktueller LKW gross genug
							{
								// If only one tour's truck fits, that truck must be real, so a
								// merge that fits only on a virtual truck is refused. If both fit,
								// the merge passes.
								if((nkap>vk1)&(TourLkw[woist[p.y]][1]==-1))
								{
									ok=false;
									if(ag)
									if(boss.sprache==0)
										boss.af.merkln("  Kapazit\u00e4tsgrenze beim realen Fahrzeug \u00fcberschritten: "+usedC[woist[p.x]]+" > "+vk1+" (Tour 1) - Tour 2 nur virtuelles Fahrzeug");
									else
										boss.af.merkln("  capacity limit exceeded at real truck: "+usedC[woist[p.x]]+" > "+vk1+" (tour 1) - tour 2 has only a virtual truck");
								}
								else if((nkap>vk2)&(TourLkw[woist[p.x]][1]==-1))
								{
									ok=false;
									if(ag)
									if(boss.sprache==0)
										boss.af.merkln("  Kapazit\u00e4tsgrenze beim realen Fahrzeug \u00fcberschritten: "+usedC[woist[p.y]]+" > "+vk2+" (Tour 2) - Tour 1 nur virtuelles Fahrzeug");
									else
										boss.af.merkln("  capacity limit exceeded at real truck: "+usedC[woist[p.y]]+" > "+vk2+" (tour 2) - tour 1 has only a virtual truck");
								}
								else if(ag)
									if(boss.sprache==0)
										boss.af.merkln("  Kapazit\u00e4t eingehalten: "+usedC[woist[p.x]]+" + "+usedC[woist[p.y]]+" = "+nkap+" <= "+vk1+" (Tour 1) oder "+vk2+" (Tour 2)");
									else
										boss.af.merkln("  capacity met: "+usedC[woist[p.x]]+" + "+usedC[woist[p.y]]+" = "+nkap+" <= "+vk1+" (tour 1) or "+vk2+" (tour 2)");
							}
						} // end abfrage ob homo oder heterogen fuhrpark
					} // end if-kunden-test nodes are suited...
					else if(ag)
						if(boss.sprache==0)
							boss.af.merkln("  Knoten sind nicht zul\u00e4ssig (Nicht Endknoten verschiedener Touren)");
						else
							boss.af.merkln("  nodes are not suited (no end-nodes of different tours)");


					if(ok)   			// Zeit einhalten ?
					if(dc.Dis.Gr.maxT<1000000000)
					{
						int z1 = Zeiten[woist[p.x]];
						int z2 = Zeiten[woist[p.y]];
						int z3 = Math.round(propfaktor*savingsInt[p.x][p.y]);

						if(z1+z2-z3>dc.Dis.Gr.maxT)   // verbindung zu lang
						{
							ok=false;
							if(ag)
							if(boss.sprache==0)
								boss.af.merkln("  Erlaubte Gesamtzeit \u00fcberschritten:  "+z1+" + "+z2+" - "+z3+" = "+(z1+z2-z3)+" > "+dc.Dis.Gr.maxT);
							else
								boss.af.merkln("  Maximum time exceeded:  "+z1+" + "+z2+" - "+z3+" = "+(z1+z2-z3)+" > "+dc.Dis.Gr.maxT);
						}
						else if(ag)
							if(boss.sprache==0)
								boss.af.merkln("  Erlaubte Gesamtzeit eingehalten:  "+z1+" + "+z2+" - "+z3+" = "+(z1+z2-z3)+" <= "+dc.Dis.Gr.maxT);
							else
								boss.af.merkln("  Maximum time met:  "+z1+" + "+z2+" - "+z3+" = "+(z1+z2-z3)+" <= "+dc.Dis.Gr.maxT);
					}


					// ZEITFENSTER-TEST


					if(KZF&&ok)
					{
						// Zeitfenster a(T1xT2), b(T1xT2) der vereinigten Tour berechnen,
						// bei ungerichtetem Graph zusaetzlich die Kehrtour T2xT1 pruefen

						// T1 x T2
						ak=1; bk=0;

						// ak=1 and bk=0 preset an empty window, so a case skipped by check counts
						// as infeasible.
						int tta1=0,tta2=0,ttb1=1,ttb2=1;
						saka=false;		// saka: nur die Kehrtour ist zulaessig
						boolean check=true,turn1=false,turn2=false;

						// T1 has to end at p.x; if p.x is its first node, T1 is driven reversed
						// and its columns 3/4 are used. Likewise T2 has to start at p.y and is
						// reversed when p.y is its last node. A needed reversal already marked
						// infeasible leaves the window empty. Single-node tours never need one.
						if(t1.size()>1)  // am rand muss kehrtour existieren und zulässig sein
						{
							if((p.x==r1a))
							{
								if(abkZeit[woist[p.x]][3] < 0)
									check = false;
								else
									turn1=true;
							}
						}
						if(t2.size()>1)
						{
							if((p.y==r2b))
							{
								if(abkZeit[woist[p.y]][3] < 0)
									check = false;
								else
									turn2 = true;
							}
						}
						if(check)   //keine zeitfensteraufgabe, wenn kehrtour am rand nicht existiert bzw. nicht zulässig ist
						{
							if(turn1) {tta1=3;ttb1=4;}
							if(turn2) {tta2=3;ttb2=4;}
							int v1=abkZeit[woist[p.x]][tta1];  // a(T1)
							int v2=abkZeit[woist[p.y]][tta2];  // a(T2)
							int v3=Math.round(propfaktor*dc.entfer[p.x][p.y]);
							int v4=abkZeit[woist[p.x]][2];  // k(T1)
							int v5=abkZeit[woist[p.x]][ttb1];
							int v6=abkZeit[woist[p.y]][ttb2];
							int v7=Math.round(propfaktor*dc.entfer[p.x][p.y]);
							int v8=abkZeit[woist[p.x]][2];
							// T2's bounds are moved earlier by k(T1) and the travel from p.x to
							// p.y. Example: a1=0, b1=50, k1=10, a2=20, b2=60, travel 5 give
							// a=max(0,20-5-10)=5 and b=min(50,60-15)=45, which is feasible.
							ak = Math.max(v1,v2-v3-v4);  // ak berechnen
							bk = Math.min(v5,v6-v7-v8);
							if(ag)
							if(boss.sprache==0)
							{
								boss.af.merk("  Kundenzeitfenster: a(T1xT2) = Max("+v1+","+v2+"-"+v3+"-"+v4+") = "+ak+"  , b(T1xT2) = Min("+v5+","+v6+"-"+v7+"-"+v8+") = "+bk);
								if(ak<=bk)
									boss.af.merkln("  - ok.");
								else
									boss.af.merkln("  - nicht ok! (a>b)");
							}
							else
							{
								boss.af.merk("  time window: a(T1xT2) = Max("+v1+","+v2+"-"+v3+"-"+v4+") = "+ak+"  , b(T1xT2) = Min("+v5+","+v6+"-"+v7+"-"+v8+") = "+bk);
								if(ak<=bk)
									boss.af.merkln("  - ok.");
								else
									boss.af.merkln("  - not ok! (a>b)");
							}
						}


						// Undirected graphs also rate the order T2xT1. T2 is driven first and must
						// end at p.y, then T1 is entered at p.x, so the reversal tests become
						// p.x==r1b and p.y==r2a, and k(T2) is subtracted.
						if(ung)  	//  KEHRTOUR
						{
							// T2 x T1
							ak2 = 1;
							bk2 = 0;
							tta1=0;tta2=0;ttb1=1;ttb2=1;

							check=true;turn1=false;turn2=false;
							if(t1.size()>1)
							{
								if((p.x==r1b))
								{
									if(abkZeit[woist[p.x]][3] < 0)
										check = false;
									else
										turn1=true;
								}
							}
							if(t2.size()>1)
							{
								if((p.y==r2a))
								{
									if(abkZeit[woist[p.y]][3] < 0)
										check = false;
									else
										turn2 = true;
								}
							}
							if(check)
							{
								if(turn1) {tta1=3;ttb1=4;}
								if(turn2) {tta2=3;ttb2=4;}
								int v1=abkZeit[woist[p.y]][tta2];  // a(T2)
								int v2=abkZeit[woist[p.x]][tta1];  // a(T1)
								int v3=Math.round(propfaktor*dc.entfer[p.x][p.y]);
								int v4=abkZeit[woist[p.y]][2];  // k(T2)
								int v5=abkZeit[woist[p.y]][ttb2];
								int v6=abkZeit[woist[p.x]][ttb1];
								int v7=Math.round(propfaktor*dc.entfer[p.x][p.y]);
								int v8=abkZeit[woist[p.y]][2];
								ak2 = Math.max(v1,v2-v3-v4);  // ak und bk = schnittpunkte mit den rändern der zf
								bk2 = Math.min(v5,v6-v7-v8);
								if(ag)
								if(boss.sprache==0)
								{
									boss.af.merk("  Kehr-Tour: a(T2xT1) = Max("+v1+","+v2+"-"+v3+"-"+v4+") = "+ak2+"  , b(T2xT1) = Min("+v5+","+v6+"-"+v7+"-"+v8+") = "+bk2);
									if(ak2<=bk2)
										boss.af.merkln("  - ok.");
									else
										boss.af.merkln("  - nicht ok! (a>b)");
								}
								else
								{
									boss.af.merk("  reverse tour: a(T2xT1) = Max("+v1+","+v2+"-"+v3+"-"+v4+") = "+ak2+"  , b(T2xT1) = Min("+v5+","+v6+"-"+v7+"-"+v8+") = "+bk2);
									if(ak2<=bk2)
										boss.af.merkln("  - ok.");
									else
										boss.af.merkln("  - not ok! (a>b)");
								}
							}

							// If only the reverse order fits, saka makes the merged tour take that
							// window and be turned around below.
							if ((ak2 > bk2) & (ak > bk))  //  beide unzulaessig
								ok = false;
							else
								if (ak > bk)    // neue tour ist nicht zulaessig (kehrtour falls zulässig dann ok)
									saka = true;
						}
						else // gerichtet: keine Kehrtour
							if (ak > bk)
								ok = false;

					}     // end KZF-test



					// alle Kriterien erfuellt: zusammenlegen

					if(ok)
					{
						// From here on both tours are merged and every per-tour array is updated
						// under t1's index woist[p.x].
						if(ag)
						if(boss.sprache==0)
							boss.af.merkln("Touren "+t1+" und "+t2+" werden zusammengelegt!");
						else
							boss.af.merkln("Tours "+t1+" and "+t2+" will be combined!");

						// Each merge removes one active tour; the final count sizes TourLaster.
						AnzTouren--;
						// When p.x ends t1, t2 is appended forward if p.y starts it, else
						// backwards. Otherwise t1 is reversed first. Example: t1=[3,5], t2=[7,2]
						// and pair (3,2) give [5,3] followed by [2,7], that is [5,3,2,7].
						if(p.x==r1b)                            //     E N D  -  E N D -  V E R B I N D U N G
						{
							if(p.y==r2a)
							{
								for(int i2=0;i2<t2.size();i2++)
								{
									int nk=((Integer)t2.elementAt(i2)).intValue();
									t1.addElement(new Integer(nk));
								}
							}
							else               			// sicher das p.y=r2b, dann rueckwaerts lesen
							{
								for(int i3=t2.size()-1 ; i3>=0 ; i3--)
								{
									int nk=((Integer)t2.elementAt(i3)).intValue();
									t1.addElement(new Integer(nk));
								}
							}
						}
						else                                    //      A N D E R E    V E R B I N D U N G E N
						{
							Vector neutour=new Vector(3,1);
							for(int i4=t1.size()-1 ; i4>=0 ; i4--)
							{
								int nk=((Integer)t1.elementAt(i4)).intValue();
								neutour.addElement(new Integer(nk));
							}  // i in rückwärtsfahr.
							if(p.y==r2a)
							{
								for(int i5=0;i5<t2.size();i5++)
								{
									int nk=((Integer)t2.elementAt(i5)).intValue();
									neutour.addElement(new Integer(nk));
								}
							}
							else
							{
								for(int i6=t2.size()-1 ; i6>=0 ; i6--)
								{
									int nk=((Integer)t2.elementAt(i6)).intValue();
									neutour.addElement(new Integer(nk));
								}
							}
							// The new order is copied into the existing t1 Vector, because Touren
							// keeps that object at t1's index.
							t1.removeAllElements();   // neu belegen
							for(int i7=0 ; i7<neutour.size() ; i7++)
							{
								int nk=((Integer)neutour.elementAt(i7)).intValue();
								t1.addElement(new Integer(nk));
							}
						}

						// Uses the same formula as the maxT check.
						Zeiten[woist[p.x]]+= Zeiten[woist[p.y]]-Math.round(propfaktor*savingsInt[p.x][p.y]);

						if(ag)
							if(KZF&saka)
							{
								// With saka the tour is turned only further below, so the protocol
								// prints it reversed already here.
								Vector tx=new Vector(3,1);
								int t1si=t1.size();
								for(int i = t1si-1 ; i>=0 ; i--)  tx.add((Integer)t1.elementAt(i));
								if(boss.sprache==0)
									boss.af.merkln("  Neue Tour: "+tx+"\n  Gesamtzeit: "+Zeiten[woist[p.x]]);
								else
									boss.af.merkln("  New tour: "+tx+"\n  duration: "+Zeiten[woist[p.x]]);
							}
							else
								if(boss.sprache==0)
									boss.af.merkln("  Neue Tour: "+t1+"\n  Gesamtzeit: "+Zeiten[woist[p.x]]);
								else
									boss.af.merkln("  New tour: "+t1+"\n  duration: "+Zeiten[woist[p.x]]);

						// LKW-Zuordnung der vereinigten Tour aktualisieren
						if(hetFP)
						{
							// The pool truck chosen in the capacity check carries the merged tour,
							// and each real truck of the two tours goes back to pool.
							if(minausI>-1)   // freier realer LKW wird verwendet
							{
								if(ag)
								if(boss.sprache==0)
									boss.af.merkln("  Verwendung eines freien Fahrzeugs (Q = "+minausC+")");
								else
									boss.af.merkln("  Using a free truck (Q = "+minausC+")");
								pool.removeElementAt(minausI);
								if(TourLkw[woist[p.x]][1]==1)
								{
									pool.addElement(new Integer(vk1));
									if(ag)
									if(boss.sprache==0)
										boss.af.merkln("  Fahrzeug von Tour 1 (Q = "+vk1+") real, wird frei");
									else
										boss.af.merkln("  truck of tour 1 (Q = "+vk1+") real, now free");
								}
								else
								{
									if(ag)
									if(boss.sprache==0)
										boss.af.merkln("  Fahrzeug von Tour 1 (Q = "+vk1+") virtuell, wird gel\u00f6scht");
									else
										boss.af.merkln("  truck of tour 1 (Q = "+vk1+") virtual, deleted");
									TourLkw[woist[p.x]][1]=1;
								}
								if(TourLkw[woist[p.y]][1]==1)
								{
									pool.addElement(new Integer(vk2));
									if(ag)
									if(boss.sprache==0)
										boss.af.merkln("  Fahrzeug von Tour 2 (Q = "+vk2+") real, wird frei");
									else
										boss.af.merkln("  truck of tour 2 (Q = "+vk2+") real, now free");
								}
								else if(ag)
									if(boss.sprache==0)
										boss.af.merkln("  Fahrzeug von Tour 2 (Q = "+vk2+") virtuell, wird gel\u00f6scht");
									else
										boss.af.merkln("  truck of tour 2 (Q = "+vk2+") virtual, deleted");
								// After the pool truck's capacity is stored, the tour counts as
								// real in either case.
								TourLkw[woist[p.x]][0]=minausC;
							}
							else
								if(((TourLkw[woist[p.x]][1]==1)&(TourLkw[woist[p.y]][1]==1)))
								{
									// beide LKWs real: einen davon freigeben
									int groT=0,wert=-1;
									boolean gef=false;
									// If both trucks are real and both fit, the larger one is
									// kept; otherwise the one that fits is kept, and the other
									// returns to pool. Example: vk1=10, vk2=30, nkap=9 keep truck
									// 30 and free 10.
									if((nkap<=vk1)&((vk1>=vk2)|(nkap>vk2)))
									{
										pool.addElement(new Integer(vk2));
										if(ag)
										if(boss.sprache==0)
											boss.af.merkln("  Beide LKWs real - LKW Nr.2 (Kap = "+vk2+") wird frei");
										else
											boss.af.merkln("  both trucks free - truck no.2 (capacity = "+vk2+") now free");
									}
									else
									{
										pool.addElement(new Integer(vk1));
										TourLkw[woist[p.x]][0]=vk2;
										if(ag)
										if(boss.sprache==0)
											boss.af.merkln("  Beide LKWs real - LKW Nr.1 (Kap = "+vk1+") wird frei");
										else
											boss.af.merkln("  both trucks real - truck no.1 (capacity = "+vk1+") now free");
									}
								}
								else if((TourLkw[woist[p.x]][1]==-1)&(TourLkw[woist[p.y]][1]==1))
								{
									if(vk2<nkap)  {System.out.println(" - darf nicht sein (1) ! - ");}
									// The merged tour takes the real truck of tour 2; the capacity
									// check already required that it fits.
									TourLkw[woist[p.x]][1]=1;
									TourLkw[woist[p.x]][0]=vk2;
									if(ag)
									if(boss.sprache==0)
										boss.af.merkln("  Virtuellen LKW von Tour 1 gel\u00f6scht");
									else
										boss.af.merkln("  virtual truck of tour 1 deleted");
								}
								else if((TourLkw[woist[p.x]][1]==1)&(TourLkw[woist[p.y]][1]==-1))
								{
									if(vk1<nkap)  {System.out.println(" - darf nicht sein (2) ! - ");}
									if(ag)
									if(boss.sprache==0)
										boss.af.merkln("  Virtuellen LKW von Tour 2 gel\u00f6scht");
									else
										boss.af.merkln("  virtual truck of tour 2 deleted");
								}
								else // beide LKWs virtuell
								{
									// If both trucks are virtual, a fitting pool truck makes the
									// tour real. Otherwise the tour keeps a virtual capacity that
									// fits, which is vk2 when vk1 is too small.
									minausC=inf;
									minausI=-1;
									int ps=pool.size();
									if(ps>0)
									{
										for(int mi=0 ; mi<ps ; mi++)
										{
											int temp=((Integer)pool.elementAt(mi)).intValue();
											if((temp>=nkap)&(temp<minausC))
											{
												minausI=mi;
												minausC=temp;
											}
										}
									}
									if(minausI>-1)
									{
										TourLkw[woist[p.x]][0]=minausC;
										TourLkw[woist[p.x]][1]=1;
										pool.removeElementAt(minausI);

										if(ag)
											if(boss.sprache==0)
											{
												boss.af.merkln("  Verwendung eines freien realen Fahrzeugs (Q = "+minausC+")");
												boss.af.merkln("  Virtuelle LKWs beider Touren gel\u00f6scht");
											}
											else
											{
												boss.af.merkln("  using a free real truck (Q = "+minausC+")");
												boss.af.merkln("  virtual trucks of both tours deleted");
											}
									}
									else if(vk1<nkap) // LKW 1 zu klein, LKW 2 uebernehmen
									{
										TourLkw[woist[p.x]][0]=vk2;
										if(ag)
										if(boss.sprache==0)
											boss.af.merkln("  Virtuellen LKW von Tour 1 gel\u00f6scht");
										else
											boss.af.merkln("  virtual truck of tour 1 deleted");
									}
									else
										if(ag)
											if(boss.sprache==0)
												boss.af.merkln("  Virtuellen LKW von Tour 2 gel\u00f6scht");
											else
												boss.af.merkln("  virtual truck of tour 2 deleted");
								}
						} // endif bedingung virtuelle lkws

						// Load of tour 2 moves to tour 1; usedC of tour 2 is no longer read
						// because its Vector becomes empty.
						usedC[woist[p.x]]+=usedC[woist[p.y]];
						if(ag)
						if(boss.sprache==0)
							boss.af.merkln("  Bedarfssumme der neuen Tour: "+usedC[woist[p.x]]);
						else
							boss.af.merkln("  total demands of combined tour: "+usedC[woist[p.x]]);

						if(KZF)
						{
							// k grows by k(T2) plus the connecting travel time.
							abkZeit[woist[p.x]][2]+=abkZeit[woist[p.y]][2]
							+Math.round(propfaktor*dc.entfer[p.x][p.y]);

							// Only the reverse order was feasible, so its window becomes the tour
							// window. The reverse of the turned tour is marked -1, and t1 is
							// reversed in place.
							if(saka)
							{
								abkZeit[woist[p.x]][0]=ak2;
								abkZeit[woist[p.x]][1]=bk2;
								abkZeit[woist[p.x]][3]=-1;
								// tour drehen!
								int cct=t1.size();
								// Swaps mirrored positions down to the middle: for 4 nodes it
								// swaps 3 with 0 and 2 with 1, and for 5 nodes the middle stays.
								for(int s4=cct-1 ; (s4>=0)&(2*s4>cct-1) ; s4--)
								{
									int ccd=((Integer)t1.elementAt(s4)).intValue();
									int cce=((Integer)t1.elementAt(cct-1-s4)).intValue();
									t1.setElementAt(new Integer(ccd),cct-1-s4);
									t1.setElementAt(new Integer(cce),s4);
								}
							}
							else
							{
								abkZeit[woist[p.x]][0]=ak;
								abkZeit[woist[p.x]][1]=bk;
								if(ak2<=bk2)
								{
									abkZeit[woist[p.x]][3]=ak2;
									abkZeit[woist[p.x]][4]=bk2;
								}
								else
									abkZeit[woist[p.x]][3]=-1;
							}
							if(ag)
							if(boss.sprache==0)
							{
								boss.af.merkln("  Neue Zeiten: a(T) = "+abkZeit[woist[p.x]][0]+"  , b(T) = "+abkZeit[woist[p.x]][1]+"  , k(T) = "+abkZeit[woist[p.x]][2]);
								if(abkZeit[woist[p.x]][3]>=0)
									boss.af.merkln("  Kehrtour: a(KT) = "+abkZeit[woist[p.x]][3]+"  , b(KT) = "+abkZeit[woist[p.x]][4]);
								else
									boss.af.merkln("  Kehrtour nicht zul\u00e4ssig");
							}
							else
							{
								boss.af.merkln("  New times: a(T) = "+abkZeit[woist[p.x]][0]+"  , b(T) = "+abkZeit[woist[p.x]][1]+"  , k(T) = "+abkZeit[woist[p.x]][2]);
								if(abkZeit[woist[p.x]][3]>=0)
									boss.af.merkln("  reverse tour: a(KT) = "+abkZeit[woist[p.x]][3]+"  , b(KT) = "+abkZeit[woist[p.x]][4]);
								else
									boss.af.merkln("  reverse tour not feasible");
							}
						}

						// nun mal alle knoten von t2 auf t1: index repositionieren
						for(int i8=0 ; i8<t2.size() ; i8++)
						{
							int sad=((Integer)t2.elementAt(i8)).intValue();
							woist[sad]=woist[p.x];
						}
						t2.removeAllElements();
					}

				} // endfor paarungen savs-liste

				if(ag)
					if(boss.sprache==0)
						boss.af.merkln("\nAlle Savings getestet!\n\nEndstand:\n");
					else
						boss.af.merkln("\nAll savings tested!\n\nFinal result:\n");

				// Touren auswerten
				if(!KZF)
					TourLaster=new int[AnzTouren][3];
				else
					TourLaster=new int[AnzTouren][5];
				int cnt=0,hebe=0;
				int trs=Touren.size();
				// xx indexes the per-tour arrays, which keep the original tour indices. hebe
				// counts the empty Vectors removed so far, so xx-hebe addresses Touren after each
				// removal.
				for(int xx=0 ; xx<trs ; xx++)
				{
					Vector tourX=(Vector)Touren.elementAt(xx-hebe);
					if(tourX.size()>0)
					{
						TourLaster[cnt][0]=usedC[xx];  // Belegung einer bestehenden Tour
						if(hetFP)
						{
							minausI=-1;
							// A virtual truck is replaced by the smallest pool truck that carries
							// the load if one is left; otherwise the row keeps -1.
							if(TourLkw[xx][1]==1)
							{
								TourLaster[cnt][1]=TourLkw[xx][0];
							}
							else   // LKW virtuell: passenden freien realen LKW suchen
							{
								minausC=inf;
								int ps=pool.size();
								if(ps>0)
								{
									for(int mi=0 ; mi<ps ; mi++)
									{
										int temp=((Integer)pool.elementAt(mi)).intValue();
										if((temp>=TourLaster[cnt][0])&(temp<minausC))
										{
											minausI=mi;
											minausC=temp;
										}
									}
									if(minausI>-1)
									{
										TourLaster[cnt][1]=minausC;
										pool.removeElementAt(minausI);
									}
									else
										TourLaster[cnt][1]=-1;  // virtueller lkw
								}
								else
									TourLaster[cnt][1]=-1;  // virtueller lkw
							}
						}
						else
							TourLaster[cnt][1]=Q;   // homogen
						// ausschreiben der vollbelegten Tour
						int ersterk=((Integer)tourX.elementAt(0)).intValue();
						if(ag)
							if(boss.sprache==0)
							{
								if(TourLaster[cnt][1]>0)
								{
									if(minausI==-1)
										boss.af.merkln("  Tour "+(cnt+1)+" = "+tourX+"  , Bedarfssumme = "+usedC[xx]+" bei Kapazit\u00e4t = "+TourLaster[cnt][1]+", Dauer = "+Zeiten[woist[ersterk]]);
									else
										boss.af.merkln("  Tour "+(cnt+1)+" = "+tourX+"  , Bedarfssumme = "+usedC[xx]+" bei Kapazit\u00e4t = "+TourLaster[cnt][1]+" (aus Vorrat an freien Fahrzeugen)"+", Dauer = "+Zeiten[woist[ersterk]]);
								}
								else
									boss.af.merkln("  Tour "+(cnt+1)+" = "+tourX+"  , Bedarfssumme = "+usedC[xx]+" (virtueller LKW, kein geeignetes reales Fahrzeug frei!)"+", Dauer = "+Zeiten[woist[ersterk]]);
							}
							else   // eng
							{
								if(TourLaster[cnt][1]>0)
								{
									if(minausI==-1)
										boss.af.merkln("  Tour "+(cnt+1)+" = "+tourX+"  , total demands = "+usedC[xx]+", truck capacity = "+TourLaster[cnt][1]+", duration = "+Zeiten[woist[ersterk]]);
									else
										boss.af.merkln("  Tour "+(cnt+1)+" = "+tourX+"  , total demands = "+usedC[xx]+", truck capacity = "+TourLaster[cnt][1]+" (taken from pool of free trucks)"+", duration = "+Zeiten[woist[ersterk]]);
								}
								else
									boss.af.merkln("  Tour "+(cnt+1)+" = "+tourX+"  , total demands = "+usedC[xx]+" (virtual truck, no suited real truck free!)"+", duration = "+Zeiten[woist[ersterk]]);
							}
						if(KZF)
						{
							// Columns 3 and 4 store window widths b-a, not the bounds.
							TourLaster[cnt][3]=abkZeit[xx][1]-abkZeit[xx][0];
							if(abkZeit[xx][3]>=0)
								TourLaster[cnt][4]=abkZeit[xx][4]-abkZeit[xx][3];
							else
								TourLaster[cnt][4]=-1;
							if(ag)
							{
								boss.af.merk("  a(T) = "+abkZeit[xx][0]+" , b(T) = "+abkZeit[xx][1]+"  , k(T) = "+abkZeit[xx][2]);
								if(boss.sprache==0)
									if(abkZeit[xx][3]>=0)
										boss.af.merkln(" , Umkehrtour: a(KT) = "+abkZeit[xx][3]+"  , b(KT) = "+abkZeit[xx][4]);
									else
										boss.af.merkln("  , Umkehrtour nicht zul\u00e4ssig");
								else
									if(abkZeit[xx][3]>=0)
										boss.af.merkln(" , reverse tour: a(KT) = "+abkZeit[xx][3]+"  , b(KT) = "+abkZeit[xx][4]);
									else
										boss.af.merkln("  , reverse tour not feasible");
							}
						}
						// Cost is the distance sum from the depot through the tour in order and
						// back to the depot.
						int Zkn=Depot,Skn;
						int kosten=0;
						for(int iw1=0;iw1<tourX.size();iw1++)
						{
							Skn=Zkn;
							Zkn=((Integer)tourX.elementAt(iw1)).intValue();
							kosten+=dc.entfer[Skn][Zkn];
						}
						kosten+=dc.entfer[Zkn][Depot];

						TourLaster[cnt][2]=kosten;

						cnt++;
					}
					else
					{
						Touren.removeElementAt(xx-hebe);
						hebe++;  // da touren wechseln, index nicht mehr!
					}
				}
				// A homogeneous fleet has no per-tour truck bookkeeping, so when there are more
				// tours than trucks the last tours are marked virtual. Example: 3 trucks and 5
				// tours mark rows 3 and 4.
				if(!hetFP)
				{
					if(AnzLkw<Touren.size())  // mehr Touren als LKWs: letzte Touren virtuell
					{
						int zuw=Touren.size()-AnzLkw;
						for(int zu1=1 ; zu1<=zuw ; zu1++)
							TourLaster[AnzTouren-zu1][1]=-1;
					}
				}
			}
			// fehlercodes
			else
			{
				// Only the first error found is reported.
				TourLaster=new int[1][1];
				TourLaster[0][0]=error;
			}
		}
		else
		{
			TourLaster=new int[1][1];
			TourLaster[0][0]=4;  // Fuhrpark leer
		}
	}
	else
	{
		TourLaster=new int[1][1];
		TourLaster[0][0]=2;  // zu wenige Bedarfsknoten
	}

	if(ag)
	{
		if(boss.sprache==0)
			boss.af.merkln("\n - Ende (Savings-Heuristik) -");
		else
			boss.af.merkln("\n - End (Savings-heuristic) -");
		// The collected protocol is printed once at the end.
		boss.af.print();
	}

} // end method tourenplan






/**
 * Per tour it draws the cost, the used capacity (red for a virtual truck), the node path from
 * depot to depot wrapped at the canvas width and, with KZF, the window widths. Then it draws the
 * totals and the utilisation. Rows appear only below basis.y+63 after subtracting tabya.
 * savparamOpt is enabled only for a valid plan.
 */
public void zeigeTP(Graphics g,boolean KZF)
{
	if(isopting)
		return;

	dc.fpda=false;  // fuer paint
	g.setColor(Color.black);
	g.setFont(dc.fk);
	Point basis=dc.basis;
	int tabya=dc.tabya;
	int Depot=dc.Dis.Gr.Depot;
	boolean ger=true;
	if(dc.Dis.Gr.Art==1)
		ger=false;

	// belegeSavs leaves -1 here when a node is unreachable. It is tested before TourLaster, which
	// then only holds error 2.
	if(savingsInt[0][0]==-1)   // Entfernungsmatrix nicht belegbar, da Graph unzusammenhaengend bzw. -stark
	{
		dc.Dis.savparamOpt.setEnabled(false);
	  if(ger)    //  gerichtet
	  {
	  	if(!dc.Dis.eng)
	  	{
		  	g.drawString("Nicht alle Knoten erreichbar",basis.x-22,basis.y);
				g.drawString("oder R\u00fcckfahrt nicht m\u00f6glich.",basis.x-21,basis.y+30);
			}
			else
			{
		  	g.drawString("Not all nodes can be reached",basis.x-22,basis.y);
				g.drawString("or the way back is impossible.",basis.x-21,basis.y+30);
			}
		}
		else  // ungerichtet
			if(!dc.Dis.eng)
				g.drawString("Nicht alle Knoten erreichbar.",basis.x-22,basis.y);
			else
				g.drawString("Not all nodes can be reached.",basis.x-22,basis.y);
	}
	else if(TourLaster[0].length>1)    // gueltiger Tourenplan vorhanden
	{
		// Error results are 1x1, so a row with more than one column marks a valid plan.
		dc.Dis.savparamOpt.setEnabled(true);
		int sumKos=0,sumKap=0;
		int y=basis.y+65;

		int dcw=dc.getWidth();
		int dch=dc.getHeight();
		boolean virt=false;

		// TourLaster has one row per tour in Touren order, so i1 addresses both.
		for(int i1=0 ; i1<Touren.size() ; i1++)
		{
			int x=basis.x-22;
			Vector tourX=(Vector)Touren.elementAt(i1);

			//  Tour i MIT KOSTEN AUF
			if(y-tabya>basis.y+63)
			if(!dc.Dis.eng)
			{
				g.drawString("Tour "+(i1+1)+" : ",x,y-tabya);
				g.drawString("Kosten = "+TourLaster[i1][2],x+120,y-tabya);
			}
			else
			{
				g.drawString("Tour "+(i1+1)+" : ",x,y-tabya);
				g.drawString("costs = "+TourLaster[i1][2],x+120,y-tabya);
			}
				y+=23;


			// genutze Kapazitaet der Tour i
			if(TourLaster[i1][1]==-1)
			{
				g.setColor(Color.red);
				if(y-tabya>basis.y+63)
				if(!dc.Dis.eng)
					g.drawString("genutzte Kapazit\u00e4t:  "+TourLaster[i1][0]+" (virtueller LKW)",x+10,y-tabya);
				else
					g.drawString("used capacity:  "+TourLaster[i1][0]+" (virtual truck)",x+10,y-tabya);
				virt=true;
				g.setColor(Color.black);
			}
			else
			{
				if(y-tabya>basis.y+63)
				if(!dc.Dis.eng)
					g.drawString("genutzte Kapazit\u00e4t:  "+TourLaster[i1][0]+" von "+TourLaster[i1][1],x+10,y-tabya);
				else
					g.drawString("used capacity:  "+TourLaster[i1][0]+" of "+TourLaster[i1][1],x+10,y-tabya);
			}
			y+=23;

			// TOUR einheit mit "path:" davor
			if((y-tabya<dch+10)&(y-tabya>basis.y+63))
			if(!dc.Dis.eng)
				g.drawString("Weg:",x+10,y-tabya);
			else
				g.drawString("path:",x+10,y-tabya);
			// Path pieces are the depot, each node, then the depot again, each piece but the last
			// followed by a dash.
			int tlen=tourX.size();
			String[] Str=new String[tlen+2];
			Str[0]=""+Depot+"  -";
			for(int i11=1;i11<tlen+1;i11++)
				Str[i11]=""+((Integer)tourX.elementAt(i11-1)).intValue()+"  -";
			Str[tlen+1]=""+Depot;

			// tour-string ausgeben, breite dynamisch
			x+=70;
			if(y-tabya<dch+10)
			for(int i2=0;i2<tlen+2;i2++)
			{
				// Width is estimated at 10 pixels per character. A piece that would cross the
				// right edge starts a new line at basis.x+48.
				int len2=10*Str[i2].length();
				if(x+len2>dcw)
				{
					x=basis.x+48;
					y+=23;
				}
				if(y-tabya>basis.y+63)
					g.drawString(Str[i2],x,y-tabya);
				x+=len2;
			}



			// Zeitfenster ausgeben

			if(KZF)
			{
				// The window line gets its own row below the path.
				y+=23;
				if((y-tabya<dch+10))
				{
					if(y-tabya>basis.y+63)
					{
						if(TourLaster[i1][3]>=0)
						{
							if(ger)
								if(!dc.Dis.eng)
									g.drawString("Zeitfenster: "+TourLaster[i1][3],basis.x-12,y-tabya);
								else
									g.drawString("time window: "+TourLaster[i1][3],basis.x-12,y-tabya);
							else
								if(TourLaster[i1][4]<0)
									if(!dc.Dis.eng)
										g.drawString("Zeitfenster: "+TourLaster[i1][3]+" , Kehr-Tour unzul\u00e4ssig",basis.x-12,y-tabya);
									else
										g.drawString("time window: "+TourLaster[i1][3]+" , reverse tour not feasible",basis.x-12,y-tabya);
								else
									if(!dc.Dis.eng)
										g.drawString("Zeitfenster: "+TourLaster[i1][3]+" , Kehr-Tour: "+TourLaster[i1][4],basis.x-12,y-tabya);
									else
										g.drawString("time window: "+TourLaster[i1][3]+" , reverse tour: "+TourLaster[i1][4],basis.x-12,y-tabya);
						}
						else
							g.drawString("ERROR (ZF1): "+TourLaster[i1][3]+" , "+TourLaster[i1][4],basis.x-22,y-tabya);
					}
				}
			}
			sumKos+=TourLaster[i1][2];
			sumKap+=TourLaster[i1][0];
			y+=28;
		}
		if(!dc.Dis.eng)
		{
			g.drawString(""+Touren.size()+" Touren , Gesamtkosten = "+sumKos,basis.x-22,basis.y);
			// Any virtual truck makes the plan infeasible; otherwise the free trucks are AnzLkw
			// minus the number of tours.
			if(virt)
				g.drawString("Tourenplan nicht zul\u00e4ssig !",basis.x-22,basis.y+25);
			else
				if(AnzLkw-Touren.size()>1)
					g.drawString("Auslastung: "+sumKap+" von "+GesKap+" ("+(AnzLkw-Touren.size())+" LKWs frei)",basis.x-22,basis.y+25);
				else if(AnzLkw-Touren.size()==1)
					g.drawString("Auslastung: "+sumKap+" von "+GesKap+" ("+(AnzLkw-Touren.size())+" LKW frei)",basis.x-22,basis.y+25);
					else if(AnzLkw-Touren.size()==0)
						g.drawString("Auslastung: "+sumKap+" von "+GesKap+" (kein LKW frei)",basis.x-22,basis.y+25);
					else if(AnzLkw-Touren.size()<0)
						g.drawString("Auslastung: "+sumKap+" von "+GesKap+" (error!)",basis.x-22,basis.y+25);
		}
		else
		{
			g.drawString(""+Touren.size()+" tours , total costs = "+sumKos,basis.x-22,basis.y);
			if(virt)
				g.drawString("generated plan not feasible !",basis.x-22,basis.y+25);
			else
				if(AnzLkw-Touren.size()>1)
					g.drawString("utilisation: "+sumKap+" of "+GesKap+" ("+(AnzLkw-Touren.size())+" trucks free)",basis.x-22,basis.y+25);
				else if(AnzLkw-Touren.size()==1)
					g.drawString("utilisation: "+sumKap+" of "+GesKap+" ("+(AnzLkw-Touren.size())+" truck free)",basis.x-22,basis.y+25);
					else if(AnzLkw-Touren.size()==0)
						g.drawString("utilisation: "+sumKap+" of "+GesKap+" (no truck free)",basis.x-22,basis.y+25);
					else if(AnzLkw-Touren.size()<0)
						g.drawString("utilisation: "+sumKap+" of "+GesKap+" (error!)",basis.x-22,basis.y+25);
		}

		// Scrollknoepfe
		if((y-tabya>dch+15)|(tabya>1))
		{
			dc.Dis.vertVor.setVisible(true);
			dc.Dis.vertZur.setVisible(true);
		}
		else
		{
			dc.Dis.vertVor.setVisible(false);
			dc.Dis.vertZur.setVisible(false);
		}
		if(y-tabya>dch)   dc.Dis.vertVor.setEnabled(true);
		else              dc.Dis.vertVor.setEnabled(false);
		if(tabya>1) 			dc.Dis.vertZur.setEnabled(true);
		else             	dc.Dis.vertZur.setEnabled(false);

		dc.fpda=true;
	}
	else    // Fehlercodes
	{
		dc.Dis.savparamOpt.setEnabled(false);
		if(!dc.Dis.eng)
		{
			if(TourLaster[0][0]==1) // immer nur der zuerst entdeckte Fehler!
				g.drawString("LKW-Maximalkapazit\u00e4t zu klein!",basis.x-22,basis.y);
			else if (TourLaster[0][0]==2)
				g.drawString("Zu wenige Bedarfsknoten.",basis.x-22,basis.y);
			else if(TourLaster[0][0]==3)
				g.drawString("LKW-Gesamtkapazit\u00e4t zu klein!",basis.x-22,basis.y);
			else if(TourLaster[0][0]==4)
				g.drawString("Der Fuhrpark ist noch leer.",basis.x-22,basis.y);
			else if(TourLaster[0][0]==5)
				g.drawString("Ung\u00fcltiges Zeitfenster (a > b)!",basis.x-22,basis.y);
			else if(TourLaster[0][0]>100)
			{
				g.drawString("Kunde "+(TourLaster[0][0]-100)+" nicht innerhalb",basis.x-22,basis.y);
				g.drawString("maximaler Tourdauer belieferbar!",basis.x-22,basis.y+30);
				g.drawString("(Men\u00fcpunkt 'Graphendaten')",basis.x-22,basis.y+60);
			}
			else
				g.drawString(" - unerwarteter Fehler ! -",basis.x-22,basis.y);
		}
		else
		{
			if(TourLaster[0][0]==1) // immer nur der zuerst entdeckte Fehler!
				g.drawString("Maximum truck capacity too small!",basis.x-22,basis.y);
			else if (TourLaster[0][0]==2)
				g.drawString("Too few demand nodes.",basis.x-22,basis.y);
			else if(TourLaster[0][0]==3)
				g.drawString("Total fleet capacity too small!",basis.x-22,basis.y);
			else if(TourLaster[0][0]==4)
				g.drawString("Please enter a fleet of trucks.",basis.x-22,basis.y);
			else if(TourLaster[0][0]==5)
				g.drawString("Invalid time window (a > b)!",basis.x-22,basis.y);
			else if(TourLaster[0][0]>100)
			{
				g.drawString("Customer "+(TourLaster[0][0]-100)+" not reachable",basis.x-22,basis.y);
				g.drawString("within maximum tour time!",basis.x-22,basis.y+30);
				g.drawString("(see menu item 'Graph data')",basis.x-22,basis.y+60);
			}
			else
				g.drawString(" - unexpected error ! -",basis.x-22,basis.y);
		}
	}
} // end of zeigeTP





/**
 * Recomputes the plan for status 'S' (no windows) or 'T' (with windows) and returns x = total cost
 * and y = tour count, negated when any tour uses a virtual truck. Other states print a message and
 * return null. Example: costs 40 and 55 with one virtual tour give (95,-2).
 */
public Point gibTPOPTErg()
{
	Point Erg=new Point(0,0);

	if(dc.status==(int)'S')
		tourenplan(false);
	else if(dc.status==(int)'T')
		tourenplan(true);
	else
	{
		System.out.println("!StatusFehler in DRM5-gibTPOPTErg - harter Abbruch!");
		return null;
	}

	// tourenplan muss existieren
	boolean virt=false;
	// Reads TourLaster row by row in Touren order, relying on the plan just built.
	for(int i1=0 ; i1<Touren.size() ; i1++)
	{
		if(TourLaster[i1][1]==-1)
			virt=true;
		Erg.x+=TourLaster[i1][2]; // Erg.x = Gesamtkosten
	}
	if(virt)
		Erg.y=-1*Touren.size();
	else
		Erg.y=Touren.size();
	return Erg;
}



} // end class
