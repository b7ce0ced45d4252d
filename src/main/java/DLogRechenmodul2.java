/*
 * Sets up, solves and displays transportation tableaus for the MODI method. Every tableau is an
 * int array of size [m+2][n+2]: row 0 and column 0 hold node numbers (-1 for a virtual node V),
 * column n+1 holds supplies, row m+1 holds demands, and inner cells hold either costs or
 * quantities, with -1 meaning the cell is not in the basis. The northwest rule (modiNW) and the
 * column minimum method (modiSM) store the cost tableau in kosmat and return a start solution.
 * modi then computes dual variables and repeatedly exchanges along cycles found by matrixTausch,
 * and in full mode copies the start solution into startmat for modiAA. Manual edits go through
 * hand, handfenster and berechneKo, zeigeTableau draws the visible part, and Kreistest checks
 * whether the basis cells contain a cycle. boss is not set by the constructor, so it must be
 * assigned before any method that uses it.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Vector;

//Klasse zum Modi-Methode / haendische Optimierung

public class DLogRechenmodul2
{
	/**
	 * Canvas that owns the current tableau: its status decides which method logs, its font
	 * measures column widths, and it receives the table size, the visible window bounds and the
	 * scroll button state.
	 */
	dCanvas2 dc;
	/**
	 * Provides the log window (afda and afgo gate logging), the language switch and the increment
	 * field; it has to be assigned from outside before the methods that read it are called.
	 */
	Toolbox boss;
	/**
	 * Cost treated as infinite: costs at or above it are drawn as '-' or '(inf)', and a positive
	 * quantity on such a cell sets the total cost to this value.
	 */
	final int inf = 1000000000;
	/**
	 * kosmat holds the cost tableau of the last opening method and is reused by berechneKo and by
	 * modi without full optimization; startmat holds the start solution copied by modi in full
	 * mode, which modiAA restores.
	 */
	int[][] kosmat,startmat;
	boolean handink=true; //true: Handeingabe per Inkrement, false: Zahleneingabefenster
	boolean lg=false; //Debug-Ausgaben
	boolean knd=false;
	
	/**
	 * Only the canvas is taken here; boss, kosmat and startmat are filled in later.
	 */
	DLogRechenmodul2(dCanvas2 cdc)
	{
		dc=cdc;
	}
	
	/*Prueft, ob mindestens ein Angebotsknoten und ein Bedarfsknoten vorhanden sind*/
	boolean modiTesteKnoten(Vector Knoten)
	{
		if (lg) System.out.println("DRM2:M1");
		
		boolean ok=false,ok1=false,ok2=false;
		
		int kns=Knoten.size();
		for (int i=0;i<kns;i++) {
			Knote kn=(Knote)Knoten.elementAt(i);
			if (kn.Angebot>0) ok1=true; //mindestens ein Angebotsknoten da?
			if (kn.Nachfrage >0) ok2=true; //mindestens ein Bedarfsknoten da?
			// Supply and demand may come from the same node or from different ones, and once both
			// have been seen the rest of the list is skipped; an empty list returns false.
			if (ok1 & ok2) {
				ok=true;
				break; //beende for-Schleife
			}
		}
		 
		return ok;
	}
	
	/*Aufstellung des Kosten-Tableaus fuer die MODI-Methode*/ 
	public int[][] modiGibWegTableau(int[][] Bew, Vector Knoten)
	{
		
		if (lg) System.out.println("DRM2:M2");
		
		// Logging requires the log window to exist and be enabled, and the canvas status to be 50;
		// every method below gates its output the same way with its own status.
		boolean ag=false; if (boss.afda) if (boss.afgo) if (dc.status==50) ag=true;
		// The else belongs to the inner if, so neither message is written unless ag is set.
		if (ag) if (boss.sprache==0)
		    boss.af.merkln("\n - Aufstellung des Tableaus für die MODI-Methode -\n");
		else
		    boss.af.merkln("\n - Construction of the table for the MODI-algorithm -\n");
		
		// Stays a 1x1 array with [0][0]=0 when supply or demand is missing; callers and
		// zeigeTableau read [0][0]>0 as meaning that a tableau exists.
		int[][] TransMengen=new int[1][1];
		if (modiTesteKnoten(Knoten)){
		   // Starts from the frame: node numbers in the headers, supplies in column n+1, demands
		   // in row m+1 and -1 in every inner cell.
		   TransMengen=modiMachModiDraus(Knoten);
		
		   // m and n count the rows and columns of the transport part including any virtual node,
		   // which always sits in the last row m or the last column n.
		   int m=TransMengen.length-2;
		   int n=TransMengen[0].length-2;
		   int wert=0; //Hebevariable der gerade anstehenden Bewertung
		   FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(dc.fk);
		   // Starts from the widest supply or demand string measured by modiMachModiDraus and
		   // grows with each finite cost, so the display can size its columns.
		   int weite = TransMengen[m+1][n+1];
           for (int j=1;j<m;j++) {
              		for (int i=1;i<n;i++) {
                 		// Bew is indexed directly by the node numbers from the headers, so node k
                 		// uses Bew[k][...]; only rows 1..m-1 and columns 1..n-1 are filled here,
                 		// because the last row and column depend on whether they hold the virtual
                 		// node.
                 		wert=Bew[TransMengen[j][0]][TransMengen[0][i]];
                 		TransMengen[j][i]=wert;
                    	// Infinite costs are drawn as '-', so they do not widen the column.
                    	if (wert < inf) weite=Math.max(weite,fm.stringWidth(""+wert));
              		}
           	   }
           //fuege fehlende Lagerkosten oder Fehlmengenkosten ein:
           boolean vy=false,vx=false;
           // A -1 header on row m marks a virtual supply node (demand surplus), and a -1 header on
           // column n marks a virtual demand node (supply surplus); modiMachModiDraus adds at most
           // one of them.
           if (TransMengen[m][0] < 0) vy=true;
           else if (TransMengen[0][n]<0) vx=true;
           if (vx) {
              if (ag) if (boss.sprache==0)
                 boss.af.merkln("\n Lagerkosten für V:");
              else
                 boss.af.merkln("\n Inventory costs for V:");
              // With a virtual demand column, every row including row m is a real supply node, and
              // its header minus one is its index in Knoten; cell (j,n) takes the node's inventory
              // cost Ko1, or 0 when the status is 90 or more, while the log shows Ko1 in both
              // cases.
              for (int j=1;j<=m;j++){
                  Knote kn=(Knote)Knoten.elementAt(TransMengen[j][0]-1);
                  //Lagerkosten nur bei status<90
                  if (dc.status<90) TransMengen[j][n]=kn.Ko1;
                  else TransMengen[j][n]=0;
                  if (ag) if (boss.sprache==0)
                     boss.af.merkln("  Knoten " +TransMengen[j][0]+ ": "+kn.Ko1);
                  else 
                     boss.af.merkln("  node "+TransMengen[j][0] +": "+kn.Ko1);
                  weite=Math.max(weite,fm.stringWidth(""+kn.Ko1));
                 }
             // Row m is a real supply row here, so its costs to the real columns 1..n-1 still come
             // from Bew.
             for (int i=1;i<n;i++) {
                 wert=Bew[TransMengen[m][0]][TransMengen[0][i]];
                 TransMengen[m][i]=wert;
                 if (wert < inf) weite=Math.max(weite,fm.stringWidth(""+wert));
             }
           }
           else if (vy) { //Fehlmengenkosten
               if (ag) if (boss.sprache==0)
                  boss.af.merkln("\n Fehlmengenkosten für V:");
               else
                  boss.af.merkln("\n Shortage costs for V:");
               // With a virtual supply row, row m is V, and each cell (m,i) takes the shortage
               // cost Ko2 of the demand node in column i, including column n.
               for (int i=1;i<=n;i++) {
                  Knote kn=(Knote)Knoten.elementAt(TransMengen[0][i]-1);
                  TransMengen[m][i]=kn.Ko2;
                  if (ag) if (boss.sprache==0)
                     boss.af.merkln("  Knoten " +TransMengen[0][i] + ": "+kn.Ko2);
                  else 
                     boss.af.merkln("  node "+TransMengen[0][i] +": "+kn.Ko2);
                  weite=Math.max(weite,fm.stringWidth(""+kn.Ko2));
              }
              // Column n is a real demand node here, so rows 1..m-1 read it from Bew; row m was
              // filled just above.
              for (int j=1;j<m;j++) {
	              wert=Bew[TransMengen[j][0]][TransMengen[0][n]];
	              TransMengen[j][n]=wert;
	              if (wert < inf) weite=Math.max(weite,fm.stringWidth(""+wert));
              } 
           }
           else { //ohne virtuellen Knoten
              // Without a virtual node the last row and column are real and are read from Bew like
              // the rest; cell (m,n) is set by the first of these two loops.
              for (int i=1;i<=n;i++) {
                 wert=Bew[TransMengen[m][0]][TransMengen[0][i]];
                 TransMengen[m][i]=wert;
                 if (wert < inf) weite=Math.max(weite,fm.stringWidth(""+wert));
              }
              for (int j=1;j<m;j++) {
	              wert=Bew[TransMengen[j][0]][TransMengen[0][n]];
	              TransMengen[j][n]=wert;
	              if (wert < inf) weite=Math.max(weite,fm.stringWidth(""+wert));
              }
           }
           // The width is kept in the bottom-right corner, which zeigeTableau uses as the base
           // column width.
           TransMengen[m+1][n+1]=weite;
          } else {
			  if (ag) if (boss.sprache==0)
			     boss.af.merkln("\nAngebot und Bedarf noch nicht eingetragen!");
			  else
			     boss.af.merkln("\nSupply and demand have not been entered yet!");
		   }

		    //Stand jetzt hat Tabellen-Array die Masse [m+2][n+2]
           
           if (ag) {
              if (boss.sprache==0)
                 boss.af.merkln("\n - Ende (Tableautest) -");
              else 
                 boss.af.merkln("\n - End (table test) -");
              boss.af.print();
           }
           // Same layout as the frame, with costs instead of -1 in the inner cells; [0][0] still
           // holds m+n.
           return TransMengen; 
    }


//Aufsetzen der Matrix mit Infos zu ihren Maßen
//beginne MODI-Matrix bei Default-Matrix-Position (1,1)
//Tabellen-Masse: [m+2][n+2] fuer die Preiswaage aus m Zeilen und n Spalten
//Die 0. Zeile und die 0. Spalte sind Infofelder, -1 steht dort fuer den virtuellen Knoten V
	 int[][] modiMachModiDraus(Vector Knoten){
	 
	 	if(lg) System.out.println("DRM2:M3");
	 	
	 	boolean ag=false; if (boss.afda) if (boss.afgo) if (dc.status==50) ag=true; 
	 	
		// ak and bk start at 2 to leave room for the header and sum row and column; Rest
		// accumulates total supply minus total demand.
		int ak=2; int bk=2; int kns=Knoten.size(); int Rest=0;
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(dc.fk);
		int weite=10;
		//stelle Anzahl benoetigter Array-Felder fest
		for (int j=0;j<kns;j++) {
			Knote kn=(Knote)Knoten.elementAt(j);
			// A node with both supply and demand gets both a row and a column.
			if (kn.Angebot>0) {
				ak++;
				if (ag) if (boss.sprache==0)
				   boss.af.merkln(" Knoten "+(j+1)+" ist Angebotsknoten mit a = "+kn.Angebot);
				else
				   boss.af.merkln(" node "+(j+1)+" is supply node with a = "+kn.Angebot);
			}
			if (kn.Nachfrage>0) {
				bk++;
				if (ag) if (boss.sprache==0)
				   boss.af.merkln(" Knoten "+(j+1)+" ist Bedarfsknoten mit b = "+kn.Nachfrage);
				else
				   boss.af.merkln(" node "+(j+1)+" is demand node with b = "+kn.Nachfrage);
			}
			Rest+=kn.Angebot-kn.Nachfrage;
		}
		// Example: a supply of 5 against demands of 3 and 4 gives Rest=-2, so a virtual supply row
		// V with 2 units is added and total supply then equals total demand.
		if (Rest>0) { //Angebotsueberschuss
			bk++;
			if (ag) if (boss.sprache==0)
			   boss.af.merkln(" Angebotsüberschuss von A-B = "+Rest+"\n Virtueller Bedarfsknoten V eingefügt.");
			else 
			   boss.af.merkln(" Supply supplus of A-B = "+Rest+"\n Adding virtual demand node V.");
		}	
		else if (Rest<0) { //Bedarfsueberschuss
			ak++;
			if (ag) if (boss.sprache==0)
			   boss.af.merkln(" Bedarfsüberschuss von B-A = "+(-Rest) +"\n Virtueller Angebotsknoten V eingefügt." );
			else 
			  boss.af.merkln(" Demand surplus of B-A = "+(-Rest) +"\n Adding virtual supply node V." );
		}
		//Aufsetzen Matrixrahmen
		int[][] modimatrix=new int[ak][bk];int apos=1,bpos=1;
		for (int i=0;i<kns;i++) {
			Knote kn=(Knote)Knoten.elementAt(i);
			if (kn.Angebot>0) {
				modimatrix[apos][0]=i+1;
				modimatrix[apos][bk-1]=kn.Angebot;
				apos++;
				weite=Math.max(weite,fm.stringWidth(Integer.toString(kn.Angebot))); //weite: maximale Textbreite
			}
			if (kn.Nachfrage>0) {
				modimatrix[0][bpos]=i+1;
				modimatrix[ak-1][bpos]=kn.Nachfrage;
				bpos++;
				weite=Math.max(weite,fm.stringWidth(Integer.toString(kn.Nachfrage)));
			}
		}
		//eventuelle virtuelle Nachfrage, Angebotsknoten eintragen
		if (Rest>0) {//Angebotsueberschuss
			// After the loop, bpos or apos stands at bk-2 or ak-2, so the virtual node always
			// takes the last transport column or row, which is what modiGibWegTableau expects.
			modimatrix[0][bk-2]=-1;
			modimatrix[ak-1][bk-2]=Rest;
		}
		else if (Rest<0) {//Bedarfsueberschuss
			modimatrix[ak-2][0]=-1;
			modimatrix[ak-2][bk-1]=-Rest;
		}
		//Arrayfelder der zu bewertenden Kanten mit Information "nicht vorhanden" belegen
		for (int iz=1;iz<bk-1;iz++)
			for (int jz=1;jz<ak-1;jz++) modimatrix[jz][iz]=-1;
		
		//Merkfelder fuer MODI-Kreisgroesse,Kriterium, und Endbewertungsfeld
		modimatrix[0][0]=ak+bk-4;
		// [0][0] was just set to ak+bk-4, which is m+n, for example 4 for a 2x2 transport part,
		// and modiNW places m+n-1 basis cells from it. The -2 corners are later overwritten by the
		// opening methods with the total cost (top right) and by berechneKo with -1000000000
		// (bottom left).
		modimatrix[0][bk-1]=-2;
		modimatrix[ak-1][0]=-2;
		// The canvas is given the transport size only in these statuses.
		if (dc.status==50|dc.status==51|dc.status==52|dc.status==53|dc.status==59){
			dc.n=bk-2;
			dc.m=ak-2;
		}
		// Widest supply or demand string, never below 10 pixels; modiGibWegTableau extends it with
		// the cost widths.
		modimatrix[ak-1][bk-1]=weite;
        return modimatrix; 
	 }
	 
	 public int[][] modiNW(int[][] matrix,Vector Knoten)
	 {
	    if (lg) System.out.println("DRM2:M4");
	    
		// Logging for this method is tied to status 51.
		boolean ag=false; String is="",js=""; if (boss.afda) if (boss.afgo) if (dc.status==51) ag=true; 
		if (ag) if (boss.sprache==0)
		   boss.af.merkln("\n - Eröffnungsverfahren Nordwesteckenregel -\n");
		else
		   boss.af.merkln("\n - Initial solution with the North west vertex rule -\n");
	    
		int[][] TransMengen=new int[1][1];
		if (modiTesteKnoten(Knoten)) {
		   // The cost tableau is kept in kosmat for later cost sums, and the quantities get a
		   // fresh frame of the same shape with -1 in every inner cell.
		   kosmat=modiGibWegTableau(matrix,Knoten);
		   TransMengen=modiMachModiDraus(Knoten);
		   
		   // Worked example: supplies 5 (node 1) and 2 (V), demands 3 and 4. Step 1 puts 3 in
		   // (1,1) and moves right; step 2 puts 2 in (1,2) and moves down; step 3 puts 2 in (2,2),
		   // both pointers pass the end and the loop stops with 3 = m+n-1 basis cells.
		   int i=1,j=1;
		   int m=TransMengen.length-2;
		   int n=TransMengen[0].length-2;
		   // aRest and bRest are 1-based remaining supply and demand, copied from column n+1 and
		   // row m+1.
		   int[] aRest=new int[m+1];
	   	   int[] bRest=new int[n+1];
		   for (int i1=0;i1<m;i1++) aRest[i1+1]=TransMengen[i1+1][n+1];
		   for (int i2=0;i2<n;i2++) bRest[i2+1]=TransMengen[m+1][i2+1];
		   int x=0,Kosten=0,nuch=0;
		   
		   //NW-Eckenregel
		   if (ag) {
		   	 is=""+TransMengen[i][0]; js=""+TransMengen[0][j];
		   	 if (TransMengen[i][0]==-1) is="V"; if (TransMengen[0][j]==-1) js="V";
		   }
		   // Runs at most m+n-1 steps and can stop earlier once the pointer leaves the last row or
		   // column.
		   for (int v=0;v<TransMengen[0][0]-1;v++) { //mindestens (=Anzahl Planvariablen-1) werden besetzt
			    // The current cell (i,j) takes as much as both the remaining supply and the
			    // remaining demand allow; afterwards the pointer moves down, right, or both.
			    x=Math.min(aRest[i],bRest[j]);
			    TransMengen[i][j]=x;
			    // A zero amount adds no cost, and a positive amount on an infinite-cost cell sets
			    // the running total to inf.
			    if (x > 0) {
			      if (kosmat[i][j]<inf) Kosten+=x*kosmat[i][j];
			      else Kosten=inf;
			    }
				aRest[i]=aRest[i]-x;
				bRest[j]=bRest[j]-x;
				if (ag) if (boss.sprache==0) {
				   	   String ags=""+x+" * "+kosmat[i][j]+" = "+x*kosmat[i][j]+" auf "+Kosten;
				   	   if (kosmat[i][j] >= inf) ags=""+x+" * (unendlich) auf (unendlich)";
				   	   boss.af.merkln("Transportmenge von "+is+" nach "+js+" auf "+x+" gesetzt, Kosten steigen um "
				   	                   +ags+"\n  Restangebot("+is+") = "+aRest[i] + "  , Restbedarf("+js+") = "+bRest[j]);
				   }
				   else {
				   	   String ags=""+x+" * "+kosmat[i][j]+" = "+x*kosmat[i][j]+" to "+Kosten;
				   	   if (kosmat[i][j] >= inf) ags=""+x+" * (infinite) to (infinite)";
				   	   boss.af.merkln("Transport quantity from "+is+" to "+js+" set to "+x+", costs rise by "+ags
				   	                   +"\n  remaining supply("+is+") = "+aRest[i] + "  , remaining demand("+js+") = "+bRest[j]);
				   }
	   			// nuch counts how many of the two pointers moved in this step.
	   			if (aRest[i]==0) {
	   				i++;
	   			   if (ag) {
	   			      is=""+TransMengen[i][0];if (TransMengen[i][0]==-1) is="V";
	   			      if (i<=m) if (boss.sprache==0)
	   				     boss.af.merkln("Nächster Angebotsknoten: "+is);
	   				  else 
	   				     boss.af.merkln("Next supply node: "+is);
	   			   }
	   			   nuch++;
	   			}
				if (bRest[j]==0) {
	   				j++;
	   				if (ag) {
	   					js=""+TransMengen[0][j];if (TransMengen[0][j]==-1) js="V";
	   					if (j<=n) if (boss.sprache==0)
	   					   boss.af.merkln("Nächster Bedarfsknoten: "+js);
	   					else 
	   					   boss.af.merkln("Next demand node: "+js);
	   				}
	   				nuch++;
	   			}
	   			// This check comes before the degeneracy step, so when supply and demand run out
	   			// together at the very last cell no extra zero is added.
	   			if (i>m|j>n) break;
	   			if (nuch==2) { //Vorsichtsmaßnahme: falls Angebot+Nachfrage gleichzeitig Null wurden
	   				           //wird eine Basisvariable 0 eingefuegt
	   				TransMengen[i-1][j]=0;
	   				if (ag) if (boss.sprache==0)
	   					boss.af.merkln("\nBasisvariable 0 eingefügt für Transportmenge von "+TransMengen[i-1][0]+" nach "+js+"\n");
	   				else
	   				    boss.af.merkln("\nBasis variable 0 added for transport quantity from "+TransMengen[i-1][0]+" to "+js+"\n");
	   			}
	   			nuch=0;  
		   }
		   // This overwrites the -2 marker left by modiMachModiDraus.
		   TransMengen[0][n+1]=Kosten; //Gesamtkosten in (0,n+1) eintragen
		}  else {
			if (ag) if (boss.sprache==0)
			   boss.af.merkln("\nAngebot und Bedarf noch nicht eingetragen!");
			else
			   boss.af.merkln("\nSupply and demand have not been entered yet!!");
		}
	    if (ag) {
	      if (boss.sprache==0)
	        boss.af.merkln("\n - Ende (Nordwesteckenregel) -");
	      else 
	        boss.af.merkln("\n - End (North west vertex rule) -");
	      boss.af.print();
	    }
	    // When supply or demand is missing a 1x1 zero array comes back, which callers read as no
	    // tableau.
	    return TransMengen;   
	 }
	 
	 /**
	  * Draws the visible window of a tableau starting at row tabya and column tabxa. Modus 1 shows
	  * costs, and Modus 2 shows quantities plus a total cost line. Along the way it sets the
	  * canvas's window bounds, column width and scroll button visibility, and it may rewrite the
	  * marker in (m+1,0).
	  */
	 public void zeigeTableau(int[][] TransMengen, Graphics tg, int Modus) {
		
		if (lg) System.out.println("DRM2:M5");
		
		Point basis=dc.basis;
	 	if (TransMengen[0][0]>0) {
	 		 
	 		int m=TransMengen.length-2;
	 		int n=TransMengen[0].length-2;
	 		int wid=dc.getWidth();
	 		// Mode 2 keeps extra height free for the total cost line under the table.
	 		int versch=20; if (Modus==2) versch=45;
            // Each line is 22 pixels high, and the division is done on ints before rounding; for
            // example, a height of 240 gives (240-20)/22 = 10 lines, capped at m+1 including the
            // demand row.
            int yrange=Math.round((dc.getHeight()-versch)/22);
            if (m+1<=yrange) yrange=m+1;
            dc.tabye=dc.tabya+yrange-1;
            FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(dc.fk);
            // Column width is the widest stored number plus 10, or the header of the first visible
            // column plus 10 if that is wider.
            dc.sw=Math.max(TransMengen[m+1][n+1]+10,fm.stringWidth(""+TransMengen[0][dc.tabxa])+10);
            // Example: a width of 330 with sw=30 gives (330-30)/30 = 10 columns, capped at n+1
            // including the supply column.
            int xrange=Math.round((wid-30)/dc.sw);
            if (n+1<xrange) xrange=n+1;
            dc.tabxe=dc.tabxa+xrange-1;
            // Measures the header of the column just before the window's end; if it is wider than
            // the stored width, both the column width and the column count are recomputed.
            int aushilfe=dc.tabxe; if (aushilfe>n+1) aushilfe=n+1;
            int swhilfe=fm.stringWidth(""+TransMengen[0][aushilfe-1]);
            if (TransMengen[m+1][n+1]<swhilfe) { 
            	dc.sw=swhilfe+10;
            	xrange=Math.round((wid-30)/dc.sw);
            	if (n+1<xrange) xrange=n+1;
            	dc.tabxe=dc.tabxa+xrange-1;
            }
            //kleine Matrizen: Mindestspaltenbreite 30
            if (n<10 & dc.sw<30) if ((n+1)*30<wid-40) dc.sw=30;
            // A window that would run past the end is shifted back so that it still spans xrange
            // columns and yrange rows and ends at the sum column and demand row.
            if (dc.tabxe>n+1) {dc.tabxe=n+1; dc.tabxa=dc.tabxe-xrange+1;}
            if (dc.tabye>m+1) {dc.tabye=m+1; dc.tabya=dc.tabye-yrange+1;}
            int sw=dc.sw,tabxa=dc.tabxa,tabya=dc.tabya,tabxe=dc.tabxe,tabye=dc.tabye;
            // Scroll buttons are shown only when some columns or rows do not fit.
            if (xrange<n+1) {
            	dc.Dis.horizVor.setVisible(true);
            	dc.Dis.horizZur.setVisible(true);
            }
            else {
               dc.Dis.horizVor.setVisible(false);
            	dc.Dis.horizZur.setVisible(false);
            }
            if (yrange<m+1) {
            	dc.Dis.vertVor.setVisible(true);
            	dc.Dis.vertZur.setVisible(true);
            }
            else {
            	dc.Dis.vertVor.setVisible(false);
            	dc.Dis.vertZur.setVisible(false);
            }
            // At least one data line and one data column must fit next to the sums; otherwise
            // nothing is drawn and tablda is left unchanged.
            if (xrange>1&yrange>1) {
	            tg.setFont(dc.fk);
	            tg.setColor(Color.black);

	            //Zeilen- und Spaltensummen pruefen: rot = zu viel, gelb = zu wenig
	            int[] Zrot=new int[m+1]; int[] Srot=new int[n+1];
	            // The -1000000000 marker that berechneKo writes after a manual edit triggers a
	            // check of every row and column sum against supply and demand.
	            if (TransMengen[m+1][0]==-inf) {
	               boolean ok=true; int summe=0, anzbv=0;
	               for (int s=1;s<n+1;s++) {
	            	   summe=0;
	            	   // Column sums count every cell >= 0, so 0 basis cells also raise anzbv, the
	            	   // basis cell count; the row sums below add only positive cells, which gives
	            	   // the same totals.
	            	   for (int z=1;z<m+1;z++) if (TransMengen[z][s]>=0) {summe+=TransMengen[z][s];anzbv++;}
	            	   if (summe>TransMengen[m+1][s]) {ok=false;Srot[s]=1;}
	            	   if (summe<TransMengen[m+1][s]) {ok=false;Srot[s]=-1;}
	               }
	               for (int z=1;z<m+1;z++) {
	            	   summe=0;
	            	   for (int s=1;s<n+1;s++) if (TransMengen[z][s]>0) summe+=TransMengen[z][s];
	            	   if (summe>TransMengen[z][n+1]) {ok=false;Zrot[z]=1;}
	            	   if (summe<TransMengen[z][n+1]) {ok=false;Zrot[z]=-1;}
	               }
	               // Zrot[0] colours the '#' sign: red for more than m+n-1 basis cells and yellow
	               // for fewer.
	               if (anzbv>m+n-1) Zrot[0]=1;if (anzbv<m+n-1) Zrot[0]=-1; //fuer # 
	               // When all sums match and the basis has exactly m+n-1 cells, the marker becomes
	               // -2 in the passed array, so later repaints skip the check.
	               if (ok&anzbv==m+n-1) TransMengen[m+1][0]=-2;
	            }
	            Color gülb=new Color(240,240,0);
	            if (Zrot[0]!=0) {
	            	if (Zrot[0]==1) tg.setColor(Color.red);
	            	else if (Zrot[0]==-1) tg.setColor(gülb);
	            	tg.drawString("#",basis.x-32,basis.y-20);
	            	tg.setColor(Color.black);
	            }
	            // Draws yrange-1 data lines, each with its row header (V for the virtual node) and
	            // its supply, placed in the last visible slot under the 'a' header.
	            for (int i=0;i<yrange-1;i++) {
	            	if (Zrot[tabya+i]==1) tg.setColor(Color.red);
	            	else if (Zrot[tabya+i]==-1) tg.setColor(gülb);
	            	int knnr=TransMengen[tabya+i][0];
	            	if (knnr==-1) tg.drawString("V",basis.x-37,basis.y+22*i);
	            	else tg.drawString(""+knnr,basis.x-37,basis.y +22*i);
	            	tg.drawString(""+TransMengen[tabya+i][n+1],basis.x+sw*(tabxe-tabxa),basis.y+22*i);
	            	if (Zrot[tabya+i]!=0) tg.setColor(Color.black);
	            }
	            tg.drawString("b",basis.x-36,basis.y+22*(yrange-1));
	            // Column headers and demand values follow the same pattern, with the demands on
	            // the last visible line next to the 'b' label.
	            for (int j=0;j<xrange-1;j++) {
	            	if (Srot[tabxa+j]==1) tg.setColor(Color.red);
	            	if (Srot[tabxa+j]==-1) tg.setColor(gülb);
	            	int knnr=TransMengen[0][tabxa+j];
	            	if (knnr==-1) tg.drawString("V",basis.x+sw*j-1,basis.y-20);
	            	else tg.drawString(""+knnr,basis.x+sw*j,basis.y-20);
	            	tg.drawString(""+TransMengen[m+1][tabxa+j],
	            	      basis.x+sw*j,basis.y+22*(tabye-tabya));
	            	if (Srot[tabxa+j]!=0) tg.setColor(Color.black);
	            }
	            tg.drawString("a",basis.x+sw*(xrange-1),basis.y-20);
	            
	            // The lines separate the headers from the cells and the sum column and row from
	            // the data.
	            tg.drawLine(basis.x-5,basis.y-35,basis.x-5,basis.y-20+22*yrange);
	            tg.drawLine(basis.x-37,basis.y-18,basis.x-5+sw*xrange,basis.y-18);
	            tg.drawLine(basis.x-5+(xrange-1)*sw,basis.y-35,basis.x-5+(xrange-1)*sw,
	            		             basis.y-20+22*yrange); //senkrecht re
	            tg.drawLine(basis.x-37,basis.y-18+22*(yrange-1),basis.x-5+sw*xrange,
	            		       basis.y-18+22*(yrange-1)); //waag unten
	            
	            // Mode 1 shows costs, drawing infinite ones as '-'.
	            if (Modus==1) {
	            	for (int i=tabya;i<tabye;i++)
	            	   for (int j=tabxa;j<tabxe;j++) {
	            		   if (TransMengen[i][j]<inf) tg.drawString(Integer.toString(TransMengen[i][j]),
	            		               basis.x+sw*(j-tabxa), basis.y+22*(i-tabya));
	            		   else tg.drawString("-",
		            	                 basis.x+sw*(j-tabxa), basis.y+22*(i-tabya));
	            	   }
	            }
	            else if (Modus==2) {
	            	// Mode 2 shows quantities: -1 marks a cell outside the basis and is drawn as
	            	// '-', while a 0 basis cell is shown as 0.
	            	for (int i=tabya;i<tabye;i++)
		            	for (int j=tabxa;j<tabxe;j++) {
		            		if (TransMengen[i][j] >= 0) tg.drawString(Integer.toString(TransMengen[i][j]),
		            			   		      basis.x+sw*(j-tabxa), basis.y+22*(i-tabya));
		            		else tg.drawString("-",    basis.x+sw*(j-tabxa), basis.y+22*(i-tabya));
		            	}
	            	String s="(inf)"; if (TransMengen[0][n+1]<inf) s=""+TransMengen[0][n+1];
	            	if (!dc.Dis.eng) tg.drawString("Gesamtkosten = "+s,basis.x-3,basis.y+22*yrange+5);
	            	else tg.drawString("Total costs = "+s,basis.x-3,basis.y+22*yrange+5);
	            }
	            // tablda tells modiAA that a tableau has been shown.
	            dc.tablda=true; 
	         } //end if Zeilen, Spalten >1
	 		
	 	} //end if Tabellenflag>0
	 	else {
			// Without a tableau, a hint to enter the node data is drawn instead.
			tg.setFont(dc.fk);
			tg.setColor(Color.black);
			if (!dc.Dis.eng) {
				tg.drawString("Angebot und Bedarf noch",basis.x-21,basis.y);tg.drawString("nicht eingegeben!",basis.x-20,basis.y+27);
				tg.drawString("(Menüpunkt 'Knotendaten')",basis.x-20,basis.y+66);
			} else {
				tg.drawString("Supply and demand per node",basis.x-21,basis.y);
				tg.drawString("are missing.",basis.x-20,basis.y+27);
				tg.drawString("(see menu item 'Node data')",basis.x-20,basis.y+66);
			}
		}
	}
	
	/*Oeffnet das Eingabefenster fuer den angeklickten Tableau-Eintrag:
	  Kantenbewertung, Lagerkosten oder Fehlmengenkosten*/
	
	public void umsetzer(int[][] TransMengen, int ypos, int xpos) {
		
		if (lg) System.out.println("DRM2:M6");
		
		// The clicked cell is mapped to node numbers through its row and column headers, where -1
		// stands for the virtual node V.
		int i=TransMengen[ypos][0];
	    int j=TransMengen[0][xpos];
	    
	    // A cell between two real nodes edits the edge weight between them with dialog type 1 and
	    // the range -9999..9999.
	    if (i>0 & j>0) {
			String engs="Bewertung für Kante/Pfeil ("+i +","+j+")";
			if (dc.Dis.eng) engs="Weight for edge ("+i +","+j+")";
			Zahleneingabe neueBewer=new Zahleneingabe(dc.Dis.theApp,engs,1,-9999,9999,true,i,j);
			neueBewer.setVisible(true);
	    }
	    else {
	    	// A V column means the inventory cost of supply node i (type 7, range 0..9999).
	    	if (j<0) { //Lagerkosten
	    		String engs="Lagerkosten im Knoten "+i;
	    		if (dc.Dis.eng) engs="Inventory costs at node "+i;
	    		Zahleneingabe neueLK=new Zahleneingabe(dc.Dis.theApp,engs,7,0,9999,true,i,0);
	    		neueLK.setVisible(true);
	    	}
	    	else if (i<0) { //Fehlmengenkosten
	    		// A V row means the shortage cost of demand node j (type 8, range 0..9999).
	    		String engs="Fehlmengenkosten in "+j;
	    		if (dc.Dis.eng) engs="Shortage costs at node "+j;
	    		Zahleneingabe neueFMK=new Zahleneingabe(dc.Dis.theApp,engs,8,0,9999,true,j,0);
	    		neueFMK.setVisible(true);
	    	}
	    }
	}
	 
	 //Spaltenminimum-Methode:
	 //Gehe die unmarkierten Spalten durch und besetze jeweils das
	 //kostenguenstigste Feld in einer noch unmarkierten Zeile.
	 public int[][] modiSM(int[][] matrix,Vector Knoten) {
		
		if (lg) System.out.println("DRM2:M7");
		
		// Logging for this method is tied to status 52 and uses the display's language flag.
		boolean ag=false; String zs="",ks=""; if (boss.afda) if (boss.afgo) if (dc.status==52) ag=true; 
		if (ag) if (!dc.Dis.eng)
		   boss.af.merkln("\n - Eröffnungsverfahren Spaltenminimum-Methode -");
		else
		   boss.af.merkln("\n - Initial solution with the column minimum method -");
	 
		int[][] TransMengen=new int[1][1];
		if (modiTesteKnoten(Knoten)) {
		   kosmat=modiGibWegTableau(matrix,Knoten);
		   TransMengen=modiMachModiDraus(Knoten);
		   int m=TransMengen.length-2;
		   int n=TransMengen[0].length-2;
		   int[] aRest=new int[m+1];
	   	   int[] bRest=new int[n+1];
		   for (int i1=0;i1<m;i1++) aRest[i1+1]=TransMengen[i1+1][n+1];
		   for (int i2=0;i2<n;i2++) bRest[i2+1]=TransMengen[m+1][i2+1];
		   int x=0,k=1,z=0,mark1=0,mark2=0,Kosten=0;
		   // markS and markZ flag finished columns and rows, and mark2 and mark1 count them.
		   int[] markS=new int[n+1]; int[] markZ=new int[m+1];
		   boolean rem=false;
		   do {
		   	  // k walks over the columns cyclically and skips marked ones; k is not advanced after
		   	  // an unmarked column is processed, so that column is worked on again until it gets
		   	  // marked.
		   	  if (k>n) k=1; // (n+1. Spalte ist fix)
		   	  else if (markS[k]==1) k++;
		   	  else {
		   	  	if (ag) {
		   	  		ks=""+TransMengen[0][k];if (TransMengen[0][k]==-1) ks="V";
		   	  		if (!dc.Dis.eng)
		   	  		boss.af.merkln("\nSuche unmarkierte Spalte: "+k+". Spalte (Knoten "+ks+")");
		   	  		else 
		   	  		boss.af.merkln("\nLooking for unmarked column: No."+k+" (=node "+ks+")"); 
		   	  	}
		   	  	// x starts at inf and the test below uses <=, so a cell of infinite cost can still
		   	  	// be chosen when nothing cheaper is left in the column.
		   	  	x=inf;z=0;
		   	  	// The scan runs from row m up to row 1 with <=, so among equal costs the lowest
		   	  	// row number wins; for example, costs 7 in row 1 and 3 in row 2 pick row 2, while
		   	  	// 3 and 3 pick row 1.
		   	  	for (int ze=m;ze>0;ze--) {//finde Minimum der Spalte
		   	  		if (markZ[ze]==0)
	               	   if (kosmat[ze][k]<=x){//findet guenstigsten unmarkierten Punkt
	               	   	   x=kosmat[ze][k];
	               	   	   z=ze;
	               	   }
		   	  	}
		   	  	   // The chosen cell takes the smaller of its row's remaining supply and its
		   	  	   // column's remaining demand.
		   	  	   x=Math.min(aRest[z],bRest[k]);
	               TransMengen[z][k]=x;
	               aRest[z]=aRest[z]-x;
	               bRest[k]=bRest[k]-x;
	               if (x>0) {
	                  if (kosmat[z][k]<inf) Kosten+=x*kosmat[z][k];
	                  else Kosten=inf;
	               }
	            if (ag) {
	            	zs=""+TransMengen[z][0];if (TransMengen[z][0]==-1) zs="V";
	            	String ags=""+x+" * "+kosmat[z][k]+" = "+x*kosmat[z][k]+" auf "+Kosten;
	            	if (dc.Dis.eng) ags=""+x+" * "+kosmat[z][k]+" = "+x*kosmat[z][k]+" to "+Kosten;
	            	if (kosmat[z][k]>=inf) {
	            		ags=""+x+" * (unendlich) auf (unendlich)";
	            		if (dc.Dis.eng) ags=""+x+" * (infinite) to (infinite)";
	            	}
	            	if (!dc.Dis.eng)
	            	  boss.af.merkln("Transportmenge von "+zs+" nach "+ks+" auf "+x+" gesetzt, Kosten steigen um "
				   	                   +ags+"\n  Restangebot(Kn "+zs+") = "+aRest[z] + "  , Restbedarf(Kn "+ks+") = "+bRest[k]);
				    else 
				      boss.af.merkln("Transport quantity from "+zs+" to "+ks+" changed to "+x+", costs rise by "+ags
				   	                   +"\n  remaining supply (node "+zs+") = "+aRest[z] + "  , remaining demand (node "+ks+") = "+bRest[k]);		
	            }
	   			//die verschiedenen Faelle:
	   			if (bRest[k]==0& (mark2<n-1)) { //Markiere Spalte/Bedarfsknoten k
                    if (ag) if (!dc.Dis.eng)
	   			      boss.af.merkln("Bedarf(Kn "+ks+") = 0 und noch mind. eine Spalte unmarkiert -> Spalte "
	   			                                           +k+" (Knoten "+ks+") wird markiert");
	   			    else 
	   			      boss.af.merkln("Demand(node "+ks+") = 0 and still at least one column unmarked -> mark column "
	   			                                           +k+" (node "+ks+")");
			    // rem records that the column has just been marked, which blocks the third case
			    // below, so a cell that exhausts both its row and its column marks only the column
			    // while other columns remain open.
			    markS[k]=1;mark2++;rem=true;
	   			}
	   			// The row is used up but the column still needs units, so the row is marked and
	   			// the column is searched again for its next cheapest row.
	   			if (aRest[z]==0 &bRest[k]>0){
	   				if (ag) if (!dc.Dis.eng)
					   boss.af.merkln("Angebot(Kn "+zs+") = 0 und Bedarf(Kn "+ks+") > 0 -> Zeile "
					                                             +z+" (Knoten "+zs+") wird markiert");
					else 
						boss.af.merkln("Supply(node "+zs+") = 0 and demand(node "+ks+") > 0 -> mark row "
					                                             +z+" (node "+zs+")");
					 markZ[z]=1; mark1++;
	   			}
	   			else if (aRest[z]==0 & bRest[k]==0 & !rem){ // bRest[k]==0&aRest[z]==0
	   				if (ag) if (!dc.Dis.eng)
					   boss.af.merkln("Angebot(Kn "+zs+") = 0 und Bedarf(Kn "+ks+") = 0 und Spalte "
					                                          +k+" unmarkiert -> Zeile "+z+" (Knoten "+zs+") wird markiert");
					else 
						boss.af.merkln("Supply(node "+zs+") = 0 and demand(node "+ks+") = 0 and column "
					                                          +k+" unmarked -> mark row "+z+" (node "+zs+")");
					 // This case is reached only when supply and demand ran out together and the
					 // column stayed unmarked, which means it is the last open column and mark2 is
					 // already n-1; the row is marked instead.
					 markZ[z]=1; mark1++;
	   			}
	   			rem=false;
		   	  }//end else
		   } 
		   while (mark2<n-1 | mark1<m); //Abbruch, wenn alle Zeilen und bis auf eine alle Spalten markiert sind
		   
		   // The total goes into the same cell as in modiNW.
		   TransMengen[0][n+1]=Kosten; //Gesamtkosten in (0,n+1) eintragen
		   if (ag) if (!dc.Dis.eng)
		      boss.af.merkln("\nAbbruch: Alle Zeilen markiert, nur eine Spalte unmarkiert");
		   else
		      boss.af.merkln("\nStop: all rows are marked, only one column is unmarked");
		} 
		else {
			if (ag) if (!dc.Dis.eng)
			   boss.af.merkln("\nAngebot und Bedarf noch nicht eingetragen!");
			else boss.af.merkln("\nPlease enter supply and demand first.");
		}
		if (ag) {
		   if (!dc.Dis.eng)
		      boss.af.merkln("\n - Ende (Spaltenminimum-Methode) -");
		   else boss.af.merkln("\n - End (column minimum method) -");
	       boss.af.print();
		}
	    return TransMengen;   
	}
	 
	 
	 
	//MODI-Tabellenausgabe
	/*Hilfsmethode fuer MODI-Algorithmus:
	           Textausgabe einer Matrix mit Kopfzeile und Kopfspalte
	           in das Ausgabefenster.
	 */
	void agmatrix(int[][] mat, String aLabel, String bLabel, boolean idrin, boolean ersM1)
	{
		// m and n leave out the header and sum row and column, as in the tableau layout.
		int m=mat.length-2;
		int n=mat[0].length-2;
		String ags1="",ags2="";
		for (int ag1=1;ag1<n+1;ag1++) {
		    // Each header is padded on the left and cut to its last 8 characters, which gives
		    // right-aligned columns; -1 prints as V.
		    ags1="         "+mat[0][ag1]; if (mat[0][ag1]==-1) ags1="         V";
		    int agl=ags1.length();
		    ags2+=ags1.substring(agl-8,agl);
		}
		boss.af.merkln("                      "+ags2+"       "+aLabel + "\n");
		for (int ag2=1;ag2<m+2;ag2++) {
		    ags2="";
		    // Data lines get a 10-character row header followed by columns 1..n+1, the last being
		    // the supply or, for the dual table, the u value.
		    if (ag2<m+1) {
		       ags1="         "+mat[ag2][0]+"  "; if (mat[ag2][0]==-1) ags1="         V  ";
		       int agl=ags1.length();
		       ags2+=ags1.substring(agl-10,agl);
		       for (int ag3=1;ag3<n+2;ag3++) {
		    	   // With ersM1, a -1 cell (not in the basis) prints as '-'.
		    	   if (ersM1&mat[ag2][ag3]==-1) ags1="         -";
		           else if (!idrin){ //Sonderwerte Infinity und Minus Infinity als '-'
	  		           // Without idrin, any value at or beyond ±500000000 prints as '-'.
	  		           if (mat[ag2][ag3]==500000000) ags1="          -";
	  		           else if (mat[ag2][ag3]>=500000000) ags1="          -";
	  		           else if (mat[ag2][ag3] <=-500000000) ags1="          -";
	  		           else ags1="         "+mat[ag2][ag3];
	  	           } else {
	  		           // With idrin, exactly 500000000 (inf/2, which modi stores for basis cells
	  		           // in its dual table) prints as '-', larger values as inf, and values below
	  		           // -500000000 as -inf.
	  		           if (mat[ag2][ag3]==500000000) ags1="          -";
	  	  	           else if (mat[ag2][ag3]> 500000000) ags1="           inf";
	  		           else if (mat[ag2][ag3]<-500000000) ags1="           -inf";
		               else ags1="         "+mat[ag2][ag3];
			           }
		           agl=ags1.length();
		           ags2+=ags1.substring(agl-8,agl);
		       }
		    }
		    else {//letzte Reihe
		    	// The last line starts with bLabel and lists row m+1 for columns 1..n only,
		    	// printing very large values as (inf) or (-inf).
		    	ags2="\n                   "+bLabel+"  ";
		    	   for (int ag3=1;ag3<n+1;ag3++) {
						   if (mat[ag2][ag3]>=500000000) ags1="         (inf)";
		  	               else if (mat[ag2][ag3]<=-500000000) ags1="         (-inf)";
		  	               else ags1="         "+mat[ag2][ag3];
		  	               int agl=ags1.length();
		  	               ags2+=ags1.substring(agl-8,agl);
		    	   }//Ende for
		    }
		    boss.af.merkln("            "+ags2);
		}//Ende aeussere for-Schleife
	}
	 
	 //MODI-Algorithmus/Optimierung
	 	//==========================
     public int[][] modi(int[][] matrix,Vector Knoten,int EV,boolean voll) {
     	
     	if (lg) System.out.println("DRM2:M8");
     	
     	// Logging happens only in status 53 and only with full optimization.
     	boolean ag=false; if (boss.afda) if (boss.afgo) if (dc.status==53&voll) ag=true; //voll=mit Optimierung
     	if (ag) if (boss.sprache==0)
     	   boss.af.merkln("\n - Optimierung mit der MODI-Methode -\n");
     	else
     	   boss.af.merkln("\n - Optimize with the MODI-algorithm -\n");
     	
     	int[][] modimat=new int[1][1]; boolean uneda=false;
     	// EV selects the start: 0 the northwest rule, 1 the column minimum method, 2 or more the
     	// canvas's current quantities. A negative EV leaves a 1x1 zero array, so nothing is done.
     	if (EV==0) modimat=modiNW(matrix,Knoten);
     	else if (EV==1) modimat=modiSM(matrix,Knoten);
     	else if (EV>1) modimat=dc.TransMengen;
     	 
     	if (modimat[0][0]>0 ) { //es gibt schon eine geloeste Transportmatrix
     		int m=modimat.length-2;
     		int n=modimat[0].length-2;
     		
     		// With EV 2 and berechneKo's marker still set, meaning a manual edit has not yet
     		// passed the sum check in zeigeTableau, the canvas's matrix is returned untouched.
     		if (EV!=2|modimat[m+1][0] != -1000000000) {
     		// Without full optimization the cost tableau from the previous opening method (kosmat)
     		// is reused, so one of those methods must have run first.
     		int[][] komat = new int[1][1];
     		if (voll) {
     				// Full mode recomputes the costs, copies the start solution into startmat for
     				// modiAA, and sets uneda when any inner cost equals exactly 1000000000.
     				komat=modiGibWegTableau(matrix,Knoten); //kosten-mat
     				startmat=new int[m+2][n+2];//Momentanversion der Startversion 
     										   //der Verteilungsmatrix
     				for (int smat1=0;smat1<(m+2);smat1++) { 
     			    	for (int smat2=0;smat2<(n+2);smat2++) {
     				    	startmat[smat1][smat2]=modimat[smat1][smat2];
     				    	if (!uneda) { if (smat1>0&smat2>0&(smat1<m+1&smat2<n+1))
     				    	                 if (komat[smat1][smat2]==1000000000) uneda=true; 
     				        }
     			    }
     			 }
     		}
     		else {  komat=kosmat; }//Kostentableau aus vorherigem Eroeffnungsverfahren
     		
     		// neg records whether the current pass found a cell worth exchanging.
     		boolean neg=false; int ABUZZE=0;
     		if (ag) if (boss.sprache==0) {
     		   boss.af.merkln(" Startlösung:");
     		   agmatrix(modimat,"a","b",true,true);
     		}
     		else {
     		   boss.af.merkln(" Initial solution:");
     		   agmatrix(modimat,"a","b",true,true);
     		}
     		do {
     			// u belongs to the rows and v to the columns, and each basis cell (i,j) fixes u_i
     			// + v_j = c_ij.
     			Dou[] uvar=new Dou[m+1];//dual-variablen U (Dou ist Klasse um double in Object packen zu koennen)
     			Dou[] vvar=new Dou[n+1];//dual-variablen V
     			// u_1 is fixed at 0, so each basis cell in row 1 gives v_j = c_1j directly;
     			// eingetr counts the known duals and starts at 1 for u_1.
     			uvar[1]=new Dou(0.0); //erste Festlegung der dual. Vars von 0
     			int eingetr=1;
     			for (int i3=1;i3<n+1;i3++) {//vorbelegen der ersten Zeile
            	    if (modimat[1][i3]>=0){
            	    vvar[i3]=new Dou(komat[1][i3]);   eingetr++;
            	    }
     			} 
     			// Alternating sweeps propagate through the basis cells: a known v_j gives u_i =
     			// c_ij - v_j, and a known u_i gives v_j = c_ij - u_i. The loop ends only once all
     			// m+n duals are known, so the basis cells must link every row and column. Example:
     			// basis cells (1,1) cost 4, (1,2) cost 6 and (2,2) cost 1 give u1=0, v1=4, v2=6,
     			// u2=-5.
     			do {
     				for (int i4=1;i4<n+1;i4++)
     				   if (vvar[i4]!=null)
     				      for (int i5=2;i5<m+1;i5++)
     				      	 if (modimat[i5][i4]>=0)
     				      	     if (uvar[i5]==null) {
     				      	     	uvar[i5]=new Dou((komat[i5][i4]-vvar[i4].x));
     				      	     	 eingetr++;
     				      	     }
     				for (int i6=2;i6<m+1;i6++)
     				   if (uvar[i6]!=null)
     				   for (int i7=1;i7<n+1;i7++)
     				   		if (modimat[i6][i7]>=0)
     				   		    if (vvar[i7]==null) {
     				   		    	vvar[i7]=new Dou((komat[i6][i7]-uvar[i6].x));
     				   		    	eingetr++;
     				   		    }
     			} while (eingetr<m+n);
     			
    			// The log table shows the opportunity cost c-u-v in empty cells, inf/2 (printed
    			// '-') in basis cells, u in the last column and v in the last row.
    			if (ag) if (boss.sprache==0) {
     				boss.af.merkln("\n Dualvariablen und Opportunitätskosten:\n");
     				int[][] agmat=new int[m+2][n+2];
    				for (int ag1=1;ag1<m+2;ag1++) { 
    				    agmat[ag1][0]=modimat[ag1][0];
    					if (ag1<m+1) { 
        					for (int ag2=1;ag2<n+1;ag2++) 
        					   if (modimat[ag1][ag2]<0) { 
        					   	  agmat[ag1][ag2]=(int)((komat[ag1][ag2]-uvar[ag1].x)-vvar[ag2].x); 
        					   } 
        					   else agmat[ag1][ag2]=inf/2; 
        					agmat[ag1][n+1]=(int)uvar[ag1].x; 
    					} 
    					else {
    						  for (int ag3=1;ag3<n+1;ag3++) {
        					      agmat[ag1][ag3]=(int)vvar[ag3].x; 
        					      agmat[0][ag3]=modimat[0][ag3]; 
        					  } 
    					}
    				}
    				
    				agmatrix(agmat,"u","v",true,false);
    			}
     			else {
     				// Builds the same table as the German branch, with only the heading changed.
     				boss.af.merkln("\n dual variables und opportunity costs:\n");
     				int[][] agmat=new int[m+2][n+2];
    				for (int ag1=1;ag1<m+2;ag1++) { 
    				    agmat[ag1][0]=modimat[ag1][0];
    					if (ag1<m+1) { 
        					for (int ag2=1;ag2<n+1;ag2++) 
        					   if (modimat[ag1][ag2]<0) { 
        					   	  agmat[ag1][ag2]=(int)((komat[ag1][ag2]-uvar[ag1].x)-vvar[ag2].x); 
        					   } 
        					   else agmat[ag1][ag2]=inf/2; 
        					agmat[ag1][n+1]=(int)uvar[ag1].x; 
    					} 
    					else {
    						  for (int ag3=1;ag3<n+1;ag3++) {
        					      agmat[ag1][ag3]=(int)vvar[ag3].x; 
        					      agmat[0][ag3]=modimat[0][ag3]; 
        					  } 
    					}
    				}
    				
    				agmatrix(agmat,"u","v",true,false);
     			}
     			
		    	neg=false; //Beginn neuer Durchlauf -> nochmal testen ob alles fertig/opt ist
		    	// extend starts at 1, so any candidate replaces it, and the most negative
		    	// opportunity cost ends up in memZ/memS; on ties the strict < keeps the first cell
		    	// in row order. In the example above, an empty cell (2,1) with cost 2 gives
		    	// 2-(-5)-4 = 3 and is not a candidate.
		    	double extend=1; //suche kleinste Opportunitaetskosten
				int memS=0,memZ=0;
                for (int i8=1;i8<m+1;i8++)
                		for (int i9=1;i9<n+1;i9++)
                			if (modimat[i8][i9]<0) //pruefe leere Matrizenfelder
                				{
                					double wert=komat[i8][i9]-uvar[i8].x-vvar[i9].x;
                					// Full optimization accepts only strictly negative values,
                					// while a single step also accepts 0.
                					if (voll) {
                						if(wert < 0.0)
                							  {neg=true;
	    		    	                      if (wert<extend) {extend=wert;memZ=i8;memS=i9;}
                							  }
                					}
			    	                else if (wert <= 0.0) //ohne volle Optimierung auch Nullwerte tauschen
                						  {neg=true;
	    		    	                      if (wert<extend) {extend=wert;memZ=i8;memS=i9;}
                						  }
 	                 			}
                
                // When no candidate is found the loop ends, and in single-step mode a beep signals
                // that nothing was exchanged.
                if (!neg) {if (!voll) 
			    	        Toolkit.getDefaultToolkit().beep(); break;}
			    // The entering cell, with x as its row and y as its column.
			    Point ap=new Point(memZ,memS); //Tauschelement
			    if (ag) { 
			    	String ags1="",ags2="",ags3="";
			    	if (modimat[memZ][0]==-1) ags1="V";
			    	else ags1=""+modimat[memZ][0];
			    	if (modimat[0][memS]==-1) ags2="V";
			    	else ags2=""+modimat[0][memS];
			    	if (extend > 500000000) ags3="(inf)";
			    	else if (extend <-500000000) ags3="(-inf)";
			        else ags3=""+(int)extend;
			    	if (boss.sprache==0)
			    	   boss.af.merkln("\n Wähle Tauschelement ("+ags1+","+ags2+"): "+ags3);
			        else 
			    	   boss.af.merkln("\n Choosing exchange element ("+ags1+","+ags2+"): "+ags3);
			    }
			    // Shifts quantities around the cycle through this cell, so one basis cell leaves
			    // and the entering cell joins.
			    modimat=matrixTausch(ap,modimat);
			    if (ag) { 
			    	if (boss.sprache==0) {
			    	   boss.af.merkln("\n Transportmengen nach Tausch:\n");
			    	   agmatrix(modimat,"a","b",true,true);
			    	}
			    	else {
			    		boss.af.merkln("\n Transport quantities after exchange:\n");
			    		agmatrix(modimat,"a","b",true,true);
			    	}
			    }
 			} while (neg&voll);
 			
 	
 			// The loop repeats only in full mode, so single-step mode makes at most one exchange.
 			// The cost is then summed over all positive cells.
 			int kosten = 0;
 			for (int i16=1;i16<m+1;i16++) {
 				for (int i17=1;i17<n+1;i17++) {
 					if (modimat[i16][i17] >0) {
 						// An infinite cost with a positive amount sets the total to 1000000000 and
 						// leaves the inner loop.
 						if (komat[i16][i17]>=1000000000) {
 							kosten=1000000000;
 							break;
 						}
 						else kosten += komat[i16][i17]*modimat[i16][i17];
 					}
 				}
 			}
 			modimat[0][n+1] = kosten;
     		
     		// A warning dialog appears only in full mode below status 100, when some edge has
     		// infinite cost and the final total is still infinite.
     		if (uneda&voll&kosten >=1000000000&dc.status<100) {
     			if (lg) System.out.println("DRM2:meckert in M8");
     			String engs="MODI ergibt unendliche Kosten, bitte Lösbarkeit überprüfen!";
     			if (dc.Dis.eng) engs="MODI results in infinite costs. Please check the solvability.";
     			Meldung garnichtgut=new Meldung(dc.Dis.theApp,engs);
     			if (lg)System.out.println("DRM2:Meckern da1");
     			garnichtgut.setVisible(true);
     			if (lg) System.out.println("DRM2:Meckern da2");
     		}
     		}
     	} //Ende if Testtabelle
     	else {
			if (ag) if (boss.sprache==0)
			   boss.af.merkln("\nAngebot und Bedarf noch nicht eingetragen!");
			else
			   boss.af.merkln("\nPlease enter supply and demand first.");
	 	}
	 	if (ag) {
	 	  if (boss.sprache==0)
	 	    boss.af.merkln("\nAbbruch: Keine negativen Opportunitätskosten gefunden.\n - Ende (MODI-Methode) -");
	 	  else 
	 	    boss.af.merkln("\nCancel: no negative opportunity costs found.\n - End (MODI-algorithm) -");
	 	  boss.af.print();
	 	}
	 	// For EV 2 this is the canvas's own array, which matrixTausch has changed in place.
	 	return modimat;
     } 

    /**
     * Finds the exchange cycle that starts at the empty cell ap and alternates column and row
     * moves over basis cells (>= 0), then shifts the smallest amount found on the minus cells
     * around that cycle. The caller's Point is moved along the path and is changed by this call.
     */
    public int[][] matrixTausch(Point ap,int[][] modimat) 
    {   
    	if (lg) System.out.println("DRM2:M9");

    	// weindex is the index after which the next search continues, so after a backtrack the
    	// rows or columns already tried are skipped.
    	int weindex=0;
    	int memZ=ap.x; int memS=ap.y; 
    	int m=modimat.length-2;
		int n=modimat[0].length-2;
    	boolean spalte=true,found=false; //spalte=true: Wegsuche in der Spalte;
    	                        //false: Wegsuche in der Zeile; found: Fund in der Suchschleife
    	Vector weg=new Vector(4,1); //Sammelwegvektor des Tauschkreises
    	// Index 0 of weg is the entering cell, and the cells added after it alternate minus, plus,
    	// minus, ending with the closing cell.
    	weg.addElement(new Point(memZ,memS));
    	Point e0,e1;
    	do {
    		e0=new Point(0,0);
    		
    		if (spalte) {
    		
    			//Kreis geschlossen, wenn in der Spalte die Startzeile besetzt ist
				if (modimat[memZ][ap.y]>=0) {
					ap.x=memZ;
					weg.addElement(new Point(ap.x,ap.y));
					break; //Weg-Test erfolgreich beendet
				} 
				else {
					// Looks for another basis cell in the current column, past the resume index.
					for (int i10=weindex+1;i10<m+1;i10++) //finde in der Spalte ein besetztes Feld
						if (modimat[i10][ap.y]>=0&i10!=ap.x)
							{
			            	e0.x=i10; e0.y=ap.y;
			            	break;
			            }
					
					// With no candidate left in the column, the last path point is dropped and the
					// search continues along the previous point's row, after the abandoned column.
					if (e0.x==0) {//alle Wege in der Spalte ausgereizt -> zurueck
						weindex=ap.y;
						weg.removeElementAt(weg.size()-1);
			      		ap.x=((Point)weg.elementAt(weg.size()-1)).x;//Position
			      		ap.y=((Point)weg.elementAt(weg.size()-1)).y;//des vorigen Wegpunktes
                        spalte=false;
                        continue;
			    	}
			    	
			    	//pruefe, ob die Zeile des Fundes weiterfuehrt
			    	found=false;
			    	// The candidate is kept only if its row has another basis cell to continue
			    	// with; the following row search then starts at that column.
			    	for (int i11=1;i11<n+1;i11++) {
			    		if (modimat[e0.x][i11]<0|i11==e0.y) continue;
					    found=true;
					    spalte=false;
					    weindex=i11-1;
					    weg.addElement(new Point(e0.x,e0.y));
					    ap.x=e0.x;
					    ap.y=e0.y;
					    break;
			    	}
			    	
					// At a dead end, the next column search resumes after this row.
					if (!found) weindex=e0.x;
					
    			}//end (else) spalteTest
    		}
    		else { //Zeilen-Test
    			// The row step mirrors the column step and looks for another basis cell in the
    			// current row past the resume index.
    			for (int i12=weindex+1;i12<n+1;i12++) 
    				if (modimat[ap.x][i12]>=0&i12!=ap.y) {
    					e0.x=ap.x; e0.y=i12;
    					break;
    				}
			    if (e0.x==0) {//alle Zeilenwege ausgereizt
			    	weindex=ap.x;
			    	weg.removeElementAt(weg.size()-1);
			        ap.x=((Point)weg.elementAt(weg.size()-1)).x;//Position
			        ap.y=((Point)weg.elementAt(weg.size()-1)).y;//des vorigen Wegpunktes
			        spalte=true;
			    }
			    else {
					found=false;
					// The candidate is kept only if its column has another basis cell, and the
					// next column search starts at that row.
					for (int i13=1;i13<m+1;i13++) {
						if (modimat[i13][e0.y]<0|i13==e0.x) continue;
						found=true;
						spalte=true;
						weindex=i13-1;
						weg.addElement(new Point(e0.x,e0.y));
					    ap.x=e0.x;
					    ap.y=e0.y;
					    break;
					}
					if (!found) weindex=e0.y;
			    }

    		}//end (else) Zeilentest
    		
    
    	}//end do
    	while (true);
		 	
		// The minus cells sit at odd path indices; the smallest amount among them is shifted, and
		// because the comparison is strict, the first cell holding that amount is the one that
		// leaves the basis.
		int wert=1000000000;
		int min=0; //Index des Minus-Elements mit kleinster Menge, das aus der Basis faellt
		//Minus-Elemente liegen auf den Indizes 1,3,5,...; Plus-Elemente auf 2,4,6,...
		for (int i14=1;i14<weg.size();i14++,i14++) {
			e1=(Point)weg.elementAt(i14);
			if (modimat[e1.x][e1.y] < wert ) {wert=modimat[e1.x][e1.y];min=i14;}
		}
		e1=(Point)weg.elementAt(0);
		modimat[e1.x][e1.y]=wert; //Setze Eckpunkt gleich dem Minimum
		boolean plus=false; //starte mit Minus-Verteilung folgend des Eckpunktes
		for (int i15=1;i15<weg.size();i15++) {
			e1=(Point)weg.elementAt(i15);
			// The leaving cell becomes -1, while other minus cells with the same amount drop to 0
			// and stay in the basis. Example: minus cells 3 and 2 at indices 1 and 3 and plus cell
			// 4 at index 2 give wert=2; the entering cell gets 2, index 1 becomes 1, index 2
			// becomes 6 and index 3 leaves.
			if (i15==min) {modimat[e1.x][e1.y]=-1;plus=true;continue;}//faellt aus der Basis
			if (plus) {modimat[e1.x][e1.y]+=wert;plus=false;}
			else {modimat[e1.x][e1.y]-=wert;plus=true;}
		}
    	return modimat;
    }
 
    //Aendert die Transportmenge eines Feldes per Hand (um das Inkrement oder maximal)
    public void hand(int[][] modimat,int i,int j,boolean plus,boolean max)
    {
    	if (lg) System.out.println("DRM2:M10");
    	
    	int m=modimat.length-2,n=modimat[0].length-2;
    	// Works only on an existing tableau, and handink chooses between stepwise editing and a
    	// number dialog.
    	if(modimat[0][0]>0) { //nur wenn ein Tableau vorhanden ist
        	if (handink) {
    	    	// When the increment field differs from the stored increment it is parsed; only
    	    	// positive values are taken, capped at 999, and the field is reset to the stored
    	    	// value either way.
    	    	if (!boss.DModul.inkrtf.getText().equals(""+boss.DModul.inkr)) {
    		   		int inkrtest=boss.gibi(boss.DModul.inkrtf.getText());
    	 		   	if (inkrtest >0) boss.DModul.inkr=Math.min(inkrtest,999);
    	 		   	boss.DModul.inkrtf.setText(""+boss.DModul.inkr);
    	 	  	}
    	 	  	// bv is true when the cell is currently in the basis.
    	 	  	boolean bv=false;if (modimat[i][j]>=0) bv=true;
    	     	if (plus) {
    	     	    //Obergrenze durch Angebot und Bedarf
    	     	    if (modimat[i][n+1] > modimat[i][j] & modimat[m+1][j] > modimat[i][j]) {
    	     	        // Increases are allowed only while the cell is below both its row's supply
    	     	        // and its column's demand, and other cells in that row or column are not
    	     	        // taken into account; the sum check in zeigeTableau reports any excess.
    	     	        // With max the cell becomes the smaller of the two limits. Otherwise a
    	     	        // basis cell grows by at most the increment and the headroom, so supply 5,
    	     	        // demand 4, cell 2 and increment 5 give 2+min(5,3,2)=4, and an empty cell
    	     	        // first becomes a 0 basis cell.
    	     	        if (max) 
    	     	           modimat[i][j]=Math.min(modimat[i][n+1],modimat[m+1][j]);
    	     	        else if (bv) modimat[i][j]+=Math.min(boss.DModul.inkr,Math.min(modimat[i][n+1]-modimat[i][j],modimat[m+1][j]-modimat[i][j]));
    	     	        else modimat[i][j]=0; //unbesetztes Feld wird zunaechst mit 0 besetzt
    	     	    }
    	     	}
    	   	else if (modimat[i][j]>0) {
    		   		// Decreases never go below 0, and decreasing a 0 cell once more turns it into
    		   		// -1, which removes it from the basis.
    		   		if (max) modimat[i][j]=0;
    	     		else modimat[i][j]-= Math.min(boss.DModul.inkr,modimat[i][j]);
    	   	}
    	   	else if (modimat[i][j]==0) modimat[i][j]=-1;
    	   	// Recomputes the cost, sets the sum-check marker and repaints.
    	   	berechneKo(modimat);
        	} else handfenster(modimat,i,j);
    	}
	}
    
    //Neues Fenster fuer das Besetzen einer Kante 
    public void handfenster(int[][] modimat,int i,int j) {
		
    	if (lg) System.out.println("DRM2:M11");
    	
    	// Here m and n are the full array lengths, so m-1 is the demand row and n-1 the supply
    	// column.
    	int m=modimat.length,n=modimat[0].length;
    	int fromNode=modimat[i][0],toNode=modimat[0][j];
    	// The dialog limits the entry to the smaller of the column's demand and the row's supply.
    	int limit=Math.min(modimat[m-1][j],modimat[i][n-1]);
    	String engs="Menge von "+fromNode+" nach "+toNode;
    	if (dc.Dis.eng) engs="quantity from "+fromNode+" to "+toNode;
    	// Dialog type 9 carries the row and column index of the cell, not the node numbers.
    	Zahleneingabe hef=new Zahleneingabe(dc.Dis.theApp,engs,9,0,limit,true,i,j);
    	hef.setVisible(true);
    }
    
    public void berechneKo(int[][] modimat)
    {
    	if (lg) System.out.println("DRM2:M12");
    	
    	// Sums cost times quantity over the positive cells, using kosmat from the last opening
    	// method.
    	int kosten=0,m=modimat.length,n=modimat[0].length;
    	for (int k1=1;k1<m-1;k1++) {
       	    for (int k2=1;k2<n-1;k2++){
       	    	if (modimat[k1][k2] > 0) {
            		// An infinite-cost cell with a positive amount sets the cost to 1000000000 and
            		// leaves the inner loop.
            		if (kosmat[k1][k2] >= 1000000000) {
            			kosten = 1000000000;
            	 		break;
            	 	}
            		else kosten += kosmat[k1][k2]*modimat[k1][k2];
            	}
            }
        }
    	// The -1000000000 in the bottom-left corner makes zeigeTableau check all sums, and it
    	// makes modi with EV 2 leave the matrix unchanged until that check has passed.
    	modimat[0][n-1] = kosten;
    	modimat[m-1][0] = -1000000000;
    	dc.aktualisiere(false);
	}
    //====ENDEMODI=ALGORITHMUS==================================
    
    //Startloesung wieder herstellen
    public void modiAA()
    {
    	// Runs only after a tableau has been drawn; startmat must already have been filled by modi
    	// in full mode and match the canvas's array in size.
    	if (dc.tablda) {
	    	int m=startmat.length,n=startmat[0].length;
	    	for (int smat1=0;smat1<m;smat1++) { 
		    	for (int smat2=0;smat2<n;smat2++) {
			    	// Values are copied into the canvas's existing array element by element, so
			    	// every holder of that array sees the restored start solution.
			    	dc.TransMengen[smat1][smat2] = startmat[smat1][smat2];
			    }
		    }
		    dc.repaint();
		}
    }
    
    //Teste ob Planmatrix Kreise erzeugt;
    boolean Kreistest(int[][] modimat) 
    {   
    	// Returns true only when there are exactly m+n-1 basis cells and none of them lies on a
    	// closed path of basis cells, which means rows and columns are linked without cycles.
    	int m=modimat.length-2;
		int n=modimat[0].length-2;
		
		//Helfervektor mit Liste aller besetzten Felder
		Vector BVs=new Vector(m+n-1,1);
		// Basis cells are collected column by column.
		for (int in=1;in<=n;in++) {
			for (int im=1;im<=m;im++) {
				if (modimat[im][in]>=0) {BVs.add(new Point(im,in));} 
			} 
		}
		if (BVs.size()!=m+n-1) return false;//Anzahl Basisvariablen falsch
		
		//laufe die m+n-1 Elemente ab, bis alle Kreistests negativ sind
		for (int i2=0;i2<m+n-1;i2++) {
			// A cycle search is run from each basis cell in turn, and any closed path makes the
			// test fail.
			Point ap=(Point)BVs.elementAt(i2);

			int weindex=0;
	    	int memZ=ap.x; int memS=ap.y;
	    	int zv=0,sv=0; //Zeilenverschiebung, Spaltenverschiebung
	    	boolean spalte=true,found=false; //spalte=true: Wegsuche in der Spalte;
	    	                        //false: Wegsuche in der Zeile; found: Fund in der Suchschleife
	    	Vector weg=new Vector(4,1); //Sammelwegvektor
	    	weg.addElement(new Point(memZ,memS));
	    	
	    	//jede Zeile und Spalte darf hoechstens zweimal im Weg vorkommen
	    	int[] spalten=new int[n+1];spalten[memS]=1;
	    	// The start cell counts once in its row and column, each step onto a new cell raises
	    	// the counts, and backtracking lowers them again.
	    	int[] zeilen=new int[m+1]; zeilen[memZ]=1;
	    	
	    	Point e0;
	    	do {
	    		e0=new Point(0,0);	
	    		if (spalte) {
	    			zv++;
	    			//Kreis geschlossen, wenn in der Spalte die Startzeile besetzt ist
					if (weg.size()>2&modimat[memZ][ap.y]>=0) {
						// Closing needs more than two path cells, so that the start cell, which is
						// itself a basis cell in its own column, is not taken as a cycle of one.
						ap.x=memZ;
						weg.addElement(new Point(ap.x,ap.y));
						break; //Weg-Test erfolgreich beendet
					} 
					
					else {
						for (int i10=weindex+1;i10<m+1;i10++) //finde in der Spalte ein besetztes Feld
							if (modimat[i10][ap.y]>=0&i10!=ap.x&zeilen[i10]<2)
								{
				            	e0.x=i10; e0.y=ap.y;
				            	break;
				            }
						
						if (e0.x==0) {//alle Wege in der Spalte ausgereizt -> zurueck
							// Backtracking all the way to the start cell means no cycle passes
							// through it, and the search for this cell ends with a one-cell path.
							if (weg.size()==1) {
								break;
							}
							weindex=ap.y;
				      		// The row and column counts of the dropped point are lowered before it
				      		// is removed from the path.
				      		ap=(Point)weg.elementAt(weg.size()-1); 
				      		zeilen[ap.x]--;
				      		spalten[ap.y]--;
				      		weg.removeElementAt(weg.size()-1);
				      		ap.x=((Point)weg.elementAt(weg.size()-1)).x;//Position
				      		ap.y=((Point)weg.elementAt(weg.size()-1)).y;//des vorigen Wegpunktes
	                        spalte=false;
	                        continue;
				    	}
				    	
				    	//pruefe, ob die Zeile des Fundes weiterfuehrt
				    	found=false;
				    	for (int i11=1;i11<n+1;i11++) {
				    		// The path continues only into another column that has been used fewer
				    		// than two times.
				    		if (modimat[e0.x][i11]<0|!(i11!=e0.y&spalten[i11]<2)) continue;
						    found=true;
						    spalte=false;
						    weindex=i11-1;
						    weg.addElement(new Point(e0.x,e0.y));
						    spalten[e0.y]++;
						    zeilen[e0.x]++;
						    ap.x=e0.x;
						    ap.y=e0.y;
						    break;
				    	}

						if (!found) weindex=e0.x;
					}
    			}
	    		
	    		else { //Zeilen-Test
	    			sv++;
	    			for (int i12=weindex+1;i12<n+1;i12++) 
	    				if (modimat[ap.x][i12]>=0&i12!=ap.y&spalten[i12]<2) {
	    					e0.x=ap.x; e0.y=i12;
	    					break;
	    				}
	    			
				    if (e0.x==0) {//alle Zeilenwege ausgereizt
				        if (weg.size()==1) {
				          	break;
				        }
	          		    weindex=ap.x;
				        ap=(Point)weg.elementAt(weg.size()-1); 
				        zeilen[ap.x]--;
				        spalten[ap.y]--;
				        weg.removeElementAt(weg.size()-1);
				        ap.x=((Point)weg.elementAt(weg.size()-1)).x;//Position
				        ap.y=((Point)weg.elementAt(weg.size()-1)).y;//des vorigen Wegpunktes
				        spalte=true;
				    }
				    
				    else {
						found=false;
						for (int i13=1;i13<m+1;i13++) {
							if (modimat[i13][e0.y]<0|!(i13!=e0.x&zeilen[i13]<2)) continue;
							found=true;
							spalte=true;
							weindex=i13-1;
							weg.addElement(new Point(e0.x,e0.y));
							spalten[e0.y]++;
						    zeilen[e0.x]++;
						    ap.x=e0.x;
						    ap.y=e0.y;
						    break;
						}
						if (!found) weindex=e0.y;
				    }
	
	    		}//end (else) Zeilentest
	    		
	    
	    	}//end do
	    	while (true);
		    // A path longer than one cell means that a cycle was closed.
		    if (weg.size()>1) return false;
		} //Ende for i2
	    // At this point no basis cell lies on a cycle.
	    return true;
    }
}
