/*
 * Builds and shows a network-plan table of activities (Vorgänge), dummy activities (SV) and events
 * (Ereignisse), and computes the plan behind it. rechne(true) derives events and dummies from each
 * activity's predecessor list, reorders events so arcs run from lower to higher index, prunes
 * events and dummies that add nothing, joins the dead-end events and lays the events out on levels
 * for p4.Bild. Every rechne call then runs forward and backward passes for event times, activity
 * times and floats, and finishes with berWeiten, which measures the column widths that paint uses.
 * Events reference arcs as Points whose x indexes Vorgänge when y is 1 and SV when y is 0, and the
 * code uses SE and ZE of each activity as indices into Ereignisse, so every removal or reorder
 * must renumber both. The mouse handlers outline the row under the cursor and open a DTF dialog
 * for it, while nav and knopfsicht scroll the rows and switch p4's controls.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Listens to its own mouse events; the handlers depend on lg, rg, og, zanz and tabda, which only
 * paint sets, so they do nothing useful before the first paint.
 */
class DT_Tab extends JPanel implements MouseListener,MouseMotionListener {

  /**
   * Source of the language setting sprache and of kopie for the reachability matrix, and handed on
   * to each DTF dialog.
   */
  Toolbox boss;
  /**
   * Receives the project length PD and the level data for its Bild, supplies LT for the second
   * backward pass, and owns the controls that knopfsicht switches.
   */
  PP4 p4;
  /**
   * Both sums are recomputed by berWeiten and read by paint when it shares out the free width.
   */
  int pw,ph,Swe1,Swe2;                            // Panel Breite und Hoehe; Spaltenbreitensummen mit/ohne Ereignisspalten
  /**
   * Cached counts refreshed at several points in rechne; paint, nav, knopfsicht and schondrin read
   * them, so they must match the vector sizes after each change.
   */
  int vs,es,svs;                                  // Anzahlen Vorgaenge, Ereignisse, Scheinvorgaenge
  /**
   * tabva is 1-based over all table rows: activities 1..vs, then the 'new activity' row, then the
   * dummies.
   */
  int tabva=1,tabve;                              // erste anzuzeigende Vorgangszeile
  int tabea=1,tabee;                              // erste anzuzeigende Ereigniszeile
  int zw=30;                                      // Zeilenhoehe
  /**
   * Counted from 1 among the visible rows, so it stays valid only until tabva changes.
   */
  int selY;                                       // markierte Zeile, 0 = keine
  /**
   * Set by paint: lg and rg bound the x band that reacts to the mouse, og is the top of the data
   * area used for the row outline.
   */
  int rg,lg,og,ug;                                // Tabellenraender
  /**
   * Set by paint; mouseMoved, nav and knopfsicht read it, so they work with the row count of the
   * last paint.
   */
  int zanz;                                       // Anzahl sichtbarer Zeilen
  /**
   * Marks "no arc" in matB, because Err treats only entries equal to 1 as arcs, and starts the
   * minimum search for fzp.
   */
  final int inf=1000000000;                       // positiv Unendlich
  /**
   * Switches paint between the activity table beside the event list and the activity table with
   * time columns; nav maps the event-list directions to the activity side when false.
   */
  boolean zeier=true;                             // true= Tabelle+Ereignisliste
  /**
   * anfang makes the first paint or rechne call berWeiten with fresh counts; tabda is false while
   * painting and stays false if the panel is too narrow.
   */
  boolean anfang=true,tabda=false;                // erster Seitendurchlauf, Tabelle vorhanden
  /**
   * Widest entry per column: 0 to 14 follow the activity labels in spn order, 15 to 20 the event
   * labels.
   */
  int[] wmat;                                     // Breitenvektor
  /**
   * One value per spn label; paint halves it and subtracts it when centring the header texts.
   */
  int[] tw={19,43,27,44,30,21,22,33,33,32,32,24,21,30,24,19,44,48,21,21,10};
  /**
   * Set to the German labels in the constructor; paint reads the label for each column from here.
   */
  String[] spn;                                   // gesetzt je nach Sprache
  String[] spnD={"Nr","Name","Vor","Dauer","Kap","SE","ZE","FAZ","SAZ","FEZ","SEZ","GP","FP","FRP","UP", "Nr", "EingV","AusgV","FZ","SZ","S"};
  String[] spnE={"No","Name","Pred","Durat","Cap","SE","EE","EST","LST","EET","LET","TB","FB","FBB","IB", "No", "InAct","OutAct","ET","LT","S"};

  /**
   * Table rows in order; a Point with y 1 in an event's AV or EV holds an index into this vector.
   */
  Vector Vorgänge=new Vector(8,1);
  /**
   * Rebuilt by rechne(true); after sorting, the position in this vector is the event number, and
   * arcs lead from lower to higher positions.
   */
  Vector Ereignisse=new Vector(5,1);
  /**
   * A Point with y 0 refers to this vector; entries are removed and appended during pruning, so
   * their indices shift.
   */
  Vector SV=new Vector(3,1);           // Scheinvorgänge

  // für Bild:
  Graphics zg;                         // Grafik fuer den Zeilenzeiger
  Font f=new Font("Times New Roman",Font.PLAIN,18); // die Absolutschrift
  /**
   * Measures text widths without a Graphics, so berWeiten can size columns when it is called from
   * rechne.
   */
  FontMetrics fm=Toolkit.getDefaultToolkit().getFontMetrics(f);
  /**
   * Background colour used both to clear the panel and to erase the row outline.
   */
  Color gf;
  /**
   * Indices of critical activities and events as Integers, replaced at each rechne call.
   */
  Vector kritVo=new Vector(3,1),
         kritEr=new Vector(3,1);

  //Konstruktor:
  DT_Tab(Toolbox cb,PP4 cp4) {
    boss=cb;
    p4=cp4;
    spn=spnD;
    JPanel du=new JPanel();          // nur fuer die Hintergrundfarbe
    gf=du.getBackground();
    addMouseListener(this);
    addMouseMotionListener(this);
  }

  public void mouseClicked(MouseEvent e) {}
  public void mouseEntered(MouseEvent e) {}
  public void mouseReleased(MouseEvent e){}
  public void mouseExited(MouseEvent e) {
    if (selY>0) zeigerweg();       // wenn Maus Tabellenbereich verlaesst, Zeiger vom letzten Feld weg
  }

  public void mousePressed(MouseEvent e) {
    // Editierdialog fuer den Vorgang der markierten Zeile oeffnen
    int x=e.getX(), // x der Maus im Tabellenbereich
        y=e.getY(),z=(y-29)/zw;
     // A press acts only on the outlined row; z counts visible rows from 1 as in mouseMoved, so
     // the activity index is z+tabva-2, e.g. z=1 and tabva=1 give element 0.
     if (selY>0) {
       Vorgang mebebad=new Vorgang(-1);  // Vorgang des Dialogs
       // On the 'new activity' row the test fails and the fresh Vorgang(-1) goes to the dialog
       // instead of an existing activity.
       if ((z+tabva-1)<=vs) mebebad=(Vorgang)Vorgänge.elementAt((z-2+tabva));
       // The dialog gets both the visible row z and the absolute row number z+tabva-1.
       DTF feierabend=new DTF(boss,mebebad,z,(z+tabva-1));
       feierabend.setVisible(true);
     }
  }

  public void mouseDragged(MouseEvent e) {}

  public void mouseMoved(MouseEvent e) {
    // z is the visible row under the cursor: with zw=30, y from 59 to 88 gives z=1, the first data
    // row, and y below 59 gives 0, the header.
    int x=e.getX(),y=e.getY(),z=(y-29)/zw;
    // Only the band between lg and rg, i.e. the columns from x[1] to x[5], reacts; outside it any
    // outline is removed.
    if ((x>lg & x<rg) & tabda) {     // Zeile ueber Tabelle, Tabelle schon da
      if ((z>0) &  // nicht im Header
          (z+tabva-1<=vs+1) & // gibt's Vorgang in der Zeile, bzw. bin in der 'neuer-Vorgang'-Zeile?
          (z<=zanz)) {
        // Redraws only when the row changes, so moving inside one row leaves the outline
        // untouched; dummy rows beyond the 'new activity' row are never outlined.
        if (z!=selY) zeigerher (z);     // wenn Zeile nicht alte, Zeiger hin
      }  else  if (selY>0) zeigerweg();      // wenn Zeile ausserhalb, Zeiger weg
    } else    if (selY>0) zeigerweg();    // wenn x ausserhalb, Zeiger weg
  }

  /**
   * Erases the outline by drawing the same rectangle again in gf and clears selY; it also fetches
   * a fresh Graphics into zg, which zeigerher then draws with.
   */
  void zeigerweg() {
    if (!isShowing()) return;   // noch nicht gezeichnet
    if (zg!=null) zg.dispose();
    zg=getGraphics();
    if (selY>0) {
      zg.setColor(gf);
      // Row r's rectangle starts at og+2-zw+zw*r: with og=57 and zw=30, row 1 starts at 59 and row
      // 2 at 89, matching the bands of mouseMoved.
      zg.drawRect(lg+2,og+2-zw+zw*selY,rg-4-lg,zw-2);
      selY=0;
    } 
  }

  /**
   * Removes the old outline first, so that at most one row is marked red, then outlines row z with
   * the zg taken in zeigerweg.
   */
  void zeigerher (int z) {
    zeigerweg();
    zg.setColor(Color.red);
    zg.drawRect(lg+2,og+2-zw+zw*z,rg-4-lg,zw-2);
    selY=z;            // neue ist alte Zeile
  }

  // Topologisch sortieren: Ereignisse tauschen, solange ein Vorgang rueckwaerts zeigt
  void topsort() {
    // Each round checks dummies, then activities; an arc with SE>ZE swaps the two Ereignis objects
    // as klon results and swaps the numbers sb and zb in every SE and ZE, and rounds repeat until
    // one finds no backward arc.
    boolean tau;
  	// Refreshed because callers change SV before calling.
  	svs=SV.size();
  	do {
    	tau=false;
    	for (int it1=0;it1<svs;it1++) {       // alle Scheinvorg.
    		Vorgang vg=(Vorgang)SV.elementAt(it1);
    		int sb=vg.SE,zb=vg.ZE;
    		if (sb>zb) {
		    	Ereignis ek1=((Ereignis)Ereignisse.elementAt(vg.SE)).klon(),
		    	         ek2=((Ereignis)Ereignisse.elementAt(vg.ZE)).klon();
		    	// The Points in AV and EV name arcs, not events, so they travel with their
		    	// Ereignis and need no renumbering here.
		    	Ereignisse.setElementAt(ek2,vg.SE);
		    	Ereignisse.setElementAt(ek1,vg.ZE);
		    	for (int it2=0;it2<vs;it2++) {
		    		Vorgang vg2=(Vorgang)Vorgänge.elementAt(it2);
		    		// The else keeps a value just changed from zb to sb from being changed back in
		    		// the same step: with sb=5 and zb=3, every 3 becomes 5 and every 5 becomes 3.
		    		if (vg2.SE==zb) vg2.SE=sb; else
		    		if (vg2.SE==sb) vg2.SE=zb;
		    		if (vg2.ZE==zb) vg2.ZE=sb; else
		    		if (vg2.ZE==sb) vg2.ZE=zb;
		    	}
		    	for (int it3=0;it3<svs;it3++) {
		    		Vorgang vg2=(Vorgang)SV.elementAt(it3);
		    		if (vg2.SE==zb) vg2.SE=sb; else
		    		if (vg2.SE==sb) vg2.SE=zb;
		    		if (vg2.ZE==zb) vg2.ZE=sb; else
		    		if (vg2.ZE==sb) vg2.ZE=zb;
		    	}
		    	tau=true;	    		
    		}
    	}
    	// Same swap for real activities, also renumbering the dummies so both vectors stay in
    	// step.
    	for (int it4=0;it4<vs;it4++) {       // alle Vorg.
    	  Vorgang vg=(Vorgang)Vorgänge.elementAt(it4);
    	  int sb=vg.SE,zb=vg.ZE;
    	  if (sb>zb) {
		    	Ereignis ek1=((Ereignis)Ereignisse.elementAt(vg.SE)).klon(),
		    	         ek2=((Ereignis)Ereignisse.elementAt(vg.ZE)).klon();
		    	Ereignisse.setElementAt(ek2,vg.SE);
		    	Ereignisse.setElementAt(ek1,vg.ZE);
		    	for (int it2=0;it2<vs;it2++) {
		    		Vorgang vg2=(Vorgang)Vorgänge.elementAt(it2);
		    		if (vg2.SE==zb) vg2.SE=sb; else
		    		if (vg2.SE==sb) vg2.SE=zb;
		    		if (vg2.ZE==zb) vg2.ZE=sb; else
		    		if (vg2.ZE==sb) vg2.ZE=zb;
		    	}
		    	for (int it3=0;it3<svs;it3++) {
		    		Vorgang vg2=(Vorgang)SV.elementAt(it3);
		    		if (vg2.SE==zb) vg2.SE=sb; else
		    		if (vg2.SE==sb) vg2.SE=zb;
		    		if (vg2.ZE==zb) vg2.ZE=sb; else
		    		if (vg2.ZE==sb) vg2.ZE=zb;
		    	}
		    	tau=true;	    		  	  	       
    	  }
    	}
    } while (tau);
  }

  /**
   * With aufbau the events and dummies are rebuilt from the predecessor lists first; without it
   * only times, floats, widths and the picture are recomputed on the existing Ereignisse and SV.
   */
  void rechne(boolean aufbau) {
    boolean del;
    // Bei aufbau Ereignisse und Scheinvorgaenge bilden und bereinigen,
    // danach Zeiten und Puffer berechnen:
    kritVo=new Vector(3,1); kritEr=new Vector(3,1);
    if (aufbau) {
      // Event 0 is the common start event and exists only when there is at least one activity;
      // akter is the index the next new event will get.
      vs=Vorgänge.size();
      int akter=1;
      Ereignisse=new Vector(5,1);
      if (vs>0) Ereignisse.add(new Ereignis()); //  Erst-Ereignis
      for (int i1=0;i1<vs;i1++) {                    // Ereignisse bilden, alle Vorg. durchlaufen
        Vorgang vg=(Vorgang)Vorgänge.elementAt(i1);
        boolean exer=false;
        int vos=vg.Vorg.size();
        if (vos>0) {
          for (int i0b=0;i0b<vos;i0b++) {
            // Predecessor numbers are 1-based and only those up to vs count, so a list holding
            // only larger numbers is treated like no predecessors.
            if ((Integer)vg.Vorg.elementAt(i0b)<=vs) {
              exer=true;break;
            } }
        }
        if (exer) {                         // falls irgendein Vorg. davor ist
          boolean zus=false;
          // Earlier activities are scanned from the nearest back; the first whose testeVG accepts
          // vg.Vorg lends its start event, so both activities leave the same event.
          for (int i0b=i1-1;i0b>=0;i0b--) { // alle vorherigen Vorgänge
            Vorgang vg2=(Vorgang)Vorgänge.elementAt(i0b);
            if (vg2.testeVG(vg.Vorg)) {
              vg.SE=vg2.SE;
              ((Ereignis)Ereignisse.elementAt(vg.SE)).AV.add(new Point(i1,1));
              zus=true;break;   // gleiches Startereignis wie vg2
            }
          }
          // No match, so a new start event is appended at index akter and the activity is listed
          // as its output.
          if (!zus) {
            vg.SE=akter;
            Ereignisse.add(new Ereignis());      // am Ende anhaengen
            ((Ereignis)Ereignisse.lastElement()).AV.add(new Point(i1,1));
            akter++;
          }
        } else {              // kein Vorgaenger: Start beim Erst-Ereignis
          vg.SE=0;
          ((Ereignis)Ereignisse.firstElement()).AV.add(new Point(i1,1));
        }
        // Each activity first gets its own new end event; merging comes later. Example: A without
        // predecessors and B after A give A on 0→1 and B on 2→3, joined by a dummy 1→2 below.
        vg.ZE=akter;
        Ereignisse.add(new Ereignis());      // am Ende anhaengen
        ((Ereignis)Ereignisse.lastElement()).EV.add(new Point(i1,1));
        akter++;
      }

      // One dummy runs from each predecessor's end event to the activity's start event, unless
      // schonSVda finds an equal one; svs is the index the new dummy gets, which its two Points
      // record.
      int hebe=0;
      svs=0;
      SV=new Vector(5,1);
      for (int i2=0;i2<vs;i2++) {                    // Sv`s
        Vorgang vg=(Vorgang)Vorgänge.elementAt(i2);
        int vvs=vg.Vorg.size();
        for (int i3b=0;i3b<vvs;i3b++) {
          Integer i=(Integer)vg.Vorg.elementAt(i3b);
          // Same bound as above: a predecessor number counts only when it is at most vs.
          if (i-1<vs) {
            Vorgang vg2=(Vorgang)Vorgänge.elementAt(i-1);
            if (!schonSVda(vg2.ZE,vg.SE)) {
              // Neuer SV:
              SV.add(new Vorgang(0));
              ((Vorgang)SV.lastElement()).SE=vg2.ZE;
              ((Vorgang)SV.lastElement()).ZE=vg.SE;
              ((Ereignis)Ereignisse.elementAt(vg2.ZE)).AV.add(new Point(svs,0));
              ((Ereignis)Ereignisse.elementAt(vg.SE)).EV.add(new Point(svs,0));
              svs++;
            }
          }
        }
      }
      svs=SV.size();
      // 1.a Topologisch sortieren:
      boolean tau;
      // Same reordering as topsort, run here before pruning so later index comparisons hold.
      do {
        tau=false;
        for (int it1=0;it1<svs;it1++) {       // alle Scheinvorg.
          Vorgang vg=(Vorgang)SV.elementAt(it1);
          int sb=vg.SE,zb=vg.ZE;
          if (sb>zb) {
            Ereignis ek1=((Ereignis)Ereignisse.elementAt(vg.SE)).klon(),
                     ek2=((Ereignis)Ereignisse.elementAt(vg.ZE)).klon();
            Ereignisse.setElementAt(ek2,vg.SE);
            Ereignisse.setElementAt(ek1,vg.ZE);
            for (int it2=0;it2<vs;it2++) {
              Vorgang vg2=(Vorgang)Vorgänge.elementAt(it2);
              if (vg2.SE==zb) vg2.SE=sb; else
              if (vg2.SE==sb) vg2.SE=zb;
              if (vg2.ZE==zb) vg2.ZE=sb; else
              if (vg2.ZE==sb) vg2.ZE=zb;
            }
            for (int it3=0;it3<svs;it3++) {
              Vorgang vg2=(Vorgang)SV.elementAt(it3);
              if (vg2.SE==zb) vg2.SE=sb; else
              if (vg2.SE==sb) vg2.SE=zb;
              if (vg2.ZE==zb) vg2.ZE=sb; else
              if (vg2.ZE==sb) vg2.ZE=zb;
            }
            tau=true;
          }
        }
        for (int it4=0;it4<vs;it4++) {       // alle Vorg.
          Vorgang vg=(Vorgang)Vorgänge.elementAt(it4);
          int sb=vg.SE,zb=vg.ZE;
          if (sb>zb) {
            Ereignis ek1=((Ereignis)Ereignisse.elementAt(vg.SE)).klon(),
                     ek2=((Ereignis)Ereignisse.elementAt(vg.ZE)).klon();
            Ereignisse.setElementAt(ek2,vg.SE);
            Ereignisse.setElementAt(ek1,vg.ZE);
            for (int it2=0;it2<vs;it2++) {
              Vorgang vg2=(Vorgang)Vorgänge.elementAt(it2);
              if (vg2.SE==zb) vg2.SE=sb; else
              if (vg2.SE==sb) vg2.SE=zb;
              if (vg2.ZE==zb) vg2.ZE=sb; else
              if (vg2.ZE==sb) vg2.ZE=zb;
            }
            for (int it3=0;it3<svs;it3++) {
              Vorgang vg2=(Vorgang)SV.elementAt(it3);
              if (vg2.SE==zb) vg2.SE=sb; else
              if (vg2.SE==sb) vg2.SE=zb;
              if (vg2.ZE==zb) vg2.ZE=sb; else
              if (vg2.ZE==sb) vg2.ZE=zb;
            }
            tau=true;
          }
        }
      } while (tau);


      // The pruning loop repeats until the dummy check removes nothing. hebe counts events removed
      // in the current sweep, so the event first met as number i3 now sits at i3-hebe; event 0 is
      // left out.
      del=false;
      // Nun werden diese Sv's und unnoetige Ereignisse rausgenommen und Vorgaenge an Ereignisse, und Ereignisse aneinander angeglichen.
      do {
        es=Ereignisse.size();
        hebe=0;
        for (int i3=1;i3<es;i3++) {
          Ereignis er=(Ereignis)Ereignisse.elementAt(i3-hebe);
          // An event with exactly one input and one output can be dropped when one of the two is a
          // dummy.
          if ((er.AV.size()==1) & (er.EV.size()==1))  {  // rausnehmbare Ereignisse
            Point p1=(Point)er.EV.firstElement();      // EV und AV,
            Point p2=(Point)er.AV.firstElement();      // Vorgangs- und Sv-referenzierend
            // Dummy in, activity out: the activity is moved to start at the dummy's source event
            // akter, then dummy and event are removed; when schondrin finds an activity equal to
            // new Vorgang(akter,rvz), nothing changes and the dummy stays.
            if ((p1.y==0) & (p2.y==1)) {           // Fall: Sv + Vorgang
              akter=((Vorgang)SV.elementAt(p1.x)).SE;
              int rvz=((Vorgang)Vorgänge.elementAt(p2.x)).ZE;
              if (!schondrin(new Vorgang(akter,rvz),-1)) {
                ((Vorgang)Vorgänge.elementAt(p2.x)).SE=akter;
                ((Ereignis)Ereignisse.elementAt(akter)).AV.remove(p1);             // an vorheriges Ereignis anbinden
                ((Ereignis)Ereignisse.elementAt(akter)).AV.add(p2);
                SV.removeElementAt(p1.x);                                                // rausloeschen
                Ereignisse.removeElementAt(i3-hebe);
                hebe++;
                // Dummy indices above the removed one drop by one in every AV and EV.
                for (int i4=0;i4<es-hebe;i4++)  {          // alle Ereignisse: SV-Indizes hinter dem geloeschten SV verschieben
                  Ereignis er2=(Ereignis)Ereignisse.elementAt(i4);
                  int evs=er2.EV.size();
                  for (int i5=0;i5<evs;i5++) {
                    Point p3=(Point)er2.EV.elementAt(i5);
                    if (p3.y==0 && p3.x>p1.x) p3.x--;
                  }
                  int avs=er2.AV.size();
                  for (int i6=0;i6<avs;i6++) {
                    Point p3=(Point)er2.AV.elementAt(i6);
                    if (p3.y==0 && p3.x>p1.x) p3.x--;
                  }
                }
                for (int i7=0;i7<vs;i7++) {             // Ereignisnummern der Vorgaenge anpassen
                  Vorgang vg3=(Vorgang)Vorgänge.elementAt(i7);
                  // After hebe++, i3-hebe+1 is the index the event was removed from: with hebe 0
                  // and i3=4, index 4 is removed, then 5 becomes 4.
                  if (vg3.SE>i3-hebe+1) vg3.SE--;
                  if (vg3.ZE>i3-hebe+1) vg3.ZE--;
                }
                svs=SV.size();
                for (int i8=0;i8<svs;i8++)    {          // Ereignisnummern der Sv's anpassen
                  Vorgang vg3=(Vorgang)SV.elementAt(i8);
                  if (vg3.SE>i3-hebe+1) vg3.SE--;
                  if (vg3.ZE>i3-hebe+1) vg3.ZE--;
                }
              }
            }
            else if ((p1.y==1) & (p2.y==0)) {           // Fall: Vorgang + Sv
              akter=((Vorgang)SV.elementAt(p2.x)).ZE;
              int rvs=((Vorgang)Vorgänge.elementAt(p1.x)).SE;
              if (!schondrin(new Vorgang(rvs,akter),-1)) {
                ((Vorgang)Vorgänge.elementAt(p1.x)).ZE=akter;
                ((Ereignis)Ereignisse.elementAt(akter)).EV.remove(p2);             // an nachfolgendes Ereignis anbinden
                ((Ereignis)Ereignisse.elementAt(akter)).EV.add(p1);
                SV.removeElementAt(p2.x);                                                // rausloeschen
                Ereignisse.removeElementAt(i3-hebe);
                hebe++;
                for (int i4=0;i4<es-hebe;i4++)  {          // alle Ereignisse: SV-Indizes hinter dem geloeschten SV verschieben
                  Ereignis er2=(Ereignis)Ereignisse.elementAt(i4);
                  int evs=er2.EV.size();
                  for (int i5=0;i5<evs;i5++)  {
                    Point p3=(Point)er2.EV.elementAt(i5);
                    if (p3.y==0 && p3.x>p2.x) p3.x--;
                  }
                  int avs=er2.AV.size();
                  for (int i6=0;i6<avs;i6++) {
                    Point p3=(Point)er2.AV.elementAt(i6);
                    if (p3.y==0 && p3.x>p2.x) p3.x--;
                  }
                }
                for (int i7=0;i7<vs;i7++) {             // Ereignisnummern der Vorgaenge anpassen
                  Vorgang vg3=(Vorgang)Vorgänge.elementAt(i7);
                  if (vg3.SE>i3-hebe+1) vg3.SE--;
                  if (vg3.ZE>i3-hebe+1) vg3.ZE--;
                }
                svs=SV.size();
                for (int i8=0;i8<svs;i8++)    {          // Ereignisnummern der Sv's anpassen
                  Vorgang vg3=(Vorgang)SV.elementAt(i8);
                  if (vg3.SE>i3-hebe+1) vg3.SE--;
                  if (vg3.ZE>i3-hebe+1) vg3.ZE--;
                }
              }

            }
          }
          else if (er.EV.size()==1)  {
            // A single incoming dummy with another number of outputs: all outputs are hung on the
            // dummy's source event nse, and dummy and event are removed.
            Point p1=(Point)er.EV.firstElement();
            if (p1.y==0) {                                            // EV.firstElement()=Sv
              int nse=((Vorgang)SV.elementAt(p1.x)).SE;
              SV.removeElementAt(p1.x);
              Ereignis er2=(Ereignis)Ereignisse.elementAt(nse);
              er2.AV.remove(p1);
              int avs=er.AV.size();
              for (int i81=0;i81<avs;i81++)  {
                Point p2=(Point)er.AV.elementAt(i81); 
                // The dummy is already gone from SV, so a dummy Point above it is read at x-1
                // here; the Points themselves are decremented in the loop below.
                if (p2.y==0)
                  ((Vorgang)SV.elementAt(p2.x>p1.x ? p2.x-1 : p2.x)).SE=nse;
                else
                  ((Vorgang)Vorgänge.elementAt(p2.x)).SE=nse;
                er2.AV.add(p2); 
              }
              Ereignisse.removeElementAt(i3-hebe);
              hebe++;
              for (int i4=0;i4<es-hebe;i4++)  {          // alle Ereignisse: SV-Indizes hinter dem geloeschten SV verschieben
                er2=(Ereignis)Ereignisse.elementAt(i4);
                int evs=er2.EV.size();
                for (int i5=0;i5<evs;i5++) {
                  Point p3=(Point)er2.EV.elementAt(i5);
                  if (p3.y==0 && p3.x>p1.x) p3.x--;
                }
                avs=er2.AV.size();
                for (int i6=0;i6<avs;i6++) {
                  Point p3=(Point)er2.AV.elementAt(i6);
                  if (p3.y==0 && p3.x>p1.x) p3.x--;
                }
              }
              for (int i7=0;i7<vs;i7++) {             // Ereignisnummern der Vorgaenge anpassen
                Vorgang vg3=(Vorgang)Vorgänge.elementAt(i7);
                if (vg3.SE>i3-hebe+1) vg3.SE--;
                if (vg3.ZE>i3-hebe+1) vg3.ZE--;
              }
              svs=SV.size();
              for (int i8=0;i8<svs;i8++)    {          // Ereignisnummern der Sv's anpassen
                Vorgang vg3=(Vorgang)SV.elementAt(i8);
                if (vg3.SE>i3-hebe+1) vg3.SE--;
                if (vg3.ZE>i3-hebe+1) vg3.ZE--;
              }
            }
          }

          // Only events whose inputs are all dummies, more than one of them, are tried for
          // merging; after a removal above, er.EV still holds one entry, so this is skipped.
          int evsxx=er.EV.size();
          if (EVhatnurSV(er) & (evsxx>1)) {             // nur Sv's als Eingang, mehrere davon
            boolean xlog=false;  // xlog: log merge events info
            if (i3==6) xlog=true;
            if (xlog) {
              System.out.println("23-4er Fall!! bei er"+(i3-hebe));
              System.out.println("Situation davor: ");
              System.out.println("  Vorgänge = "+Vorgänge);
              System.out.println("  SV = "+SV);
            }
            // For each incoming dummy from event ver, ver qualifies when for every other input the
            // source event ver2 has among its output targets all targets of ver's outputs; the
            // first qualifying ver is merged into er and the search stops.
            int ix1=0;
            while (ix1<evsxx) {
              int   vv=(((Point)er.EV.elementAt(ix1)).x),
                    ver=((Vorgang)SV.elementAt(vv)).SE;
              if (xlog) System.out.println("teste "+ver+" auf merger-Eignung");
              Ereignis erdavor=(Ereignis)Ereignisse.elementAt(ver);
              int avsxx=erdavor.AV.size();
              boolean gleich=true;
              int ix2=0;
              while (ix2<evsxx) {     // ix1 =(vv,ver), ix2=(vv2,ver2)
                if (ix1==ix2) {ix2++;continue;}
                int   vv2=(((Point)er.EV.elementAt(ix2)).x),
                      ver2=((Vorgang)SV.elementAt(vv2)).SE;
                Ereignis erdavor2=(Ereignis)Ereignisse.elementAt(ver2);
                int avsxx2=erdavor2.AV.size();
                if (avsxx2<avsxx) {gleich=false;break;}   // dann kann ver2 nicht alle Ziele von ver enthalten
                boolean gleich2=true;
                for (int ix3=0;ix3<avsxx;ix3++) {
                  Point nvv=(Point)erdavor.AV.elementAt(ix3);
                  int   ziel=-1;
                  if (nvv.y==1) ziel=((Vorgang)Vorgänge.elementAt(nvv.x)).ZE;
                  else ziel=((Vorgang)SV.elementAt(nvv.x)).ZE;
                  boolean drin=false;
                  // ist ziel auch ein Ziel aus ver2-AV?
                  for (int ix3b=0;ix3b<avsxx2;ix3b++) {
                    Point nvv2=(Point)erdavor2.AV.elementAt(ix3b);
                    int   ziel2;
                    if (nvv2.y==1) ziel2=((Vorgang)Vorgänge.elementAt(nvv2.x)).ZE;
                    else ziel2=((Vorgang)SV.elementAt(nvv2.x)).ZE;
                    if (ziel2==ziel) {drin=true;break;}
                  }
                  if (!drin) {gleich2=false;break;}
                  if (xlog) System.out.println(""+ver2+"-AV enthält "+ziel+" aus "+ver+"-AV");
                }
                if (gleich2) {
                  if (xlog) System.out.println(""+ver2+"-AV enthält alle aus "+ver+"-AV !");
                  ix2++;continue;
                }
                gleich=false;break;
              }
              if (gleich) {           // Ereignis ver mit aktuellem Ereignis verschmelzen
                if (xlog) System.out.println(" lösche Ereignis "+ver+" , merge mit "+(i3-hebe));
                // Arcs into ver now end at er and are copied into er.EV as new Points.
                int evsx=erdavor.EV.size();
                for (int ix4=0;ix4<evsx;ix4++) {
                  Point vorg=(Point)erdavor.EV.elementAt(ix4);
                  if (vorg.y==1) ((Vorgang)Vorgänge.elementAt(vorg.x)).ZE=i3-hebe;
                  else ((Vorgang)SV.elementAt(vorg.x)).ZE=i3-hebe;
                  if (xlog) System.out.println("A: "+vorg+": ZE=("+(i3-hebe)+")");
                  er.EV.add(new Point(vorg.x,vorg.y));  // Eingaenge von ver uebernehmen
                }
                int avsx=erdavor.AV.size();
                int hebex=0,lökan=-1; // lökan: Index des geloeschten SV
                // Arcs out of ver now start at er. The first dummy out of ver that ends at er
                // would loop on er, so it is removed from SV and er.EV, and its index lökan drives
                // the renumbering of the other dummy Points.
                for (int ix5=0;ix5<avsx;ix5++) {
                  Point vorg=(Point)erdavor.AV.elementAt(ix5);
                  if (xlog) System.out.println("ix5="+ix5+", hebe="+hebe+", SV="+SV+", vorg="+vorg);
                  if (vorg.y==1)
                    ((Vorgang)Vorgänge.elementAt(vorg.x)).SE=i3-hebe;
                  else if (lökan<0) {
                    if (((Vorgang)SV.elementAt(vorg.x)).ZE==i3-hebe) {
                      if (xlog) System.out.println("lösche SV ");
                      SV.removeElementAt(vorg.x);
                      er.EV.remove(vorg);
                      svs=SV.size();
                      lökan=vorg.x;
                      hebex=1;
                      continue;
                    }
                    ((Vorgang)SV.elementAt(vorg.x-hebex)).SE=i3-hebe;
                  }
                  if (xlog) System.out.println("B: "+vorg+": SE=("+(i3-hebe)+")");
                  er.AV.add(new Point(vorg.x,vorg.y));
                }
                // Arcs run upward after sorting, so ver sits below er and removing it moves er
                // down by one, which hebe++ follows; the checks against ver then renumber every
                // index above it.
                Ereignisse.removeElementAt(ver);

                if (xlog) System.out.println("C: lösche Ereignis "+ver);
                hebe++;
                int exs=Ereignisse.size();
                for (int ix6=0;ix6<exs;ix6++) {   // alle Ereignisse nochmal bloss fuer die y=0-Points anpassen
                  Ereignis erx=(Ereignis)Ereignisse.elementAt(ix6);
                  int evsx2=erx.EV.size(),avsx2=erx.AV.size();
                  for (int ix7=0;ix7<evsx2;ix7++) {
                    Point vorg=(Point)erx.EV.elementAt(ix7);
                    if (vorg.y==0) if (vorg.x>lökan) vorg.x--;
                  }
                  for (int ix8=0;ix8<avsx2;ix8++) {
                    Point vorg=(Point)erx.AV.elementAt(ix8);
                    if (vorg.y==0) if (vorg.x>lökan) vorg.x--;
                  }
                }
                int rvxs=Vorgänge.size();
                for (int ix9=0;ix9<rvxs;ix9++) {   // Vorgaenge: Ereignisnummern hinter ver verschieben
                  Vorgang vx=(Vorgang)Vorgänge.elementAt(ix9);
                  if (xlog) System.out.println("D1: Vorgang "+(ix9+1)+": "+vx);
                  if (vx.SE>ver) vx.SE--;
                  if (vx.ZE>ver) vx.ZE--;
                  if (xlog) System.out.println("D2: Vorgang "+(ix9+1)+": "+vx);
                }
                int svxs=SV.size();
                for (int ixa=0;ixa<svxs;ixa++) {   // Sv's: Ereignisnummern hinter ver verschieben
                  Vorgang vx=(Vorgang)SV.elementAt(ixa);
                  if (xlog) System.out.println("E1: SV "+(ixa+1)+": "+vx);
                  if (vx.SE>ver) vx.SE--;
                  else
                  if (vx.SE==ver) vx.SE=i3-hebe;
                  if (vx.ZE>ver) vx.ZE--;
                  if (xlog) System.out.println("E2: SV "+(ixa+1)+": "+vx);
                }
                break;
              }
              ix1++;
            }
            if (xlog) {
              System.out.println("Situation danach: ");
              System.out.println("  Vorgänge = "+Vorgänge);
              System.out.println("  SV = "+SV);
              System.out.println("  ER = "+Ereignisse);
            }
            // Arcs that left ver now start at er, which may sit above their targets, so the order
            // is restored.
            topsort();
          }

        }

        // matB holds 1 for each arc and inf otherwise. Dummies are checked from last to first, so
        // removing index rs3 shifts only dummies already checked.
        del=false;
        // Scheinvorgaenge, die doppelt oder ueberfluessig sind, raus
        svs=SV.size();
        es=Ereignisse.size();
        int[][] matB=new int[es][es],
                matE=new int[1][1];
        for (int rs0=0;rs0<es;rs0++) {
          Arrays.fill(matB[rs0],inf);
        }
        for (int rs1=0;rs1<vs;rs1++)  {
          Vorgang vg=(Vorgang)Vorgänge.elementAt(rs1);
          matB[vg.SE][vg.ZE]=1;
        }
        for (int rs2=0;rs2<svs;rs2++) {
          Vorgang vg=(Vorgang)SV.elementAt(rs2);
          matB[vg.SE][vg.ZE]=1;
        }
        for (int rs3=svs-1;rs3>=0;rs3--)  {
          Vorgang vg=(Vorgang)SV.elementAt(rs3);
          boolean dar=false;
          // 1.) Existenz an anderer Stelle
          if (schondrin(new Vorgang(vg.SE,vg.ZE),-1)) dar=true;
          // 2.) Vorhandensein alternativen Wegs
          else {
            // The dummy's own arc is taken out and the closure recomputed; if its source still
            // reaches its target, the dummy is dropped. Example: arcs 1→2 and 2→3 with a dummy 1→3
            // leave 1 reaching 3 without it.
            matB[vg.SE][vg.ZE]=inf;
            matE=Err(matB);
          }
          // matE is read only when dar is false, so the 1×1 placeholder is never indexed.
          if (dar || matE[vg.SE][vg.ZE]==1) {
            // Loeschen und Indizes anpassen
            del=true;
            SV.removeElementAt(rs3);
            ((Ereignis)Ereignisse.elementAt(vg.SE)).AV.remove(new Point(rs3,0));
            ((Ereignis)Ereignisse.elementAt(vg.ZE)).EV.remove(new Point(rs3,0));
            for (int rs4=0;rs4<es;rs4++) {          // alle Ereignisse nochmal bloss fuer die y=0-Points anpassen
              Ereignis er=(Ereignis)Ereignisse.elementAt(rs4);
              int ras=er.AV.size();
              int res=er.EV.size();
              for (int rs5=0;rs5<res;rs5++) {
                Point pr=(Point)er.EV.elementAt(rs5);
                if ((pr.y==0) & (pr.x>rs3)) pr.x--;
              }
              for (int rs6=0;rs6<ras;rs6++) {
                Point pr=(Point)er.AV.elementAt(rs6);
                if ((pr.y==0) & (pr.x>rs3)) pr.x--;
              }
            }
          } else {
            // A kept dummy's arc is put back so later checks see it.
            matB[vg.SE][vg.ZE]=1;
          }
        }
        // end of Scheinvorgang nochmals pruefen

      } while (del);

      // Enden: Ereignisse ohne Ausgang auf ein gemeinsames Endereignis verschmelzen
      es=Ereignisse.size();
      hebe=0;
      svs=SV.size();
      int ende=0;
      // Scans down from the last event: the first event without outputs becomes ende; each further
      // one is removed with its incoming activities moved to ende, unless an activity equal to new
      // Vorgang(umw,ende-hebe) exists, in which case a dummy to ende is added. Removed events lie
      // below ende, so ende=9 and one removal give 8.
      for (int i9b=es-1;i9b>0;i9b--) {          // von hinten
        Ereignis er=(Ereignis)Ereignisse.elementAt(i9b);
        if (er.AV.size()==0) {
          if (er.EV.size()>1) System.out.println("KAPITALFEHLER !!!!");
          // umw is the start event of the activity named by the first input Point.
          int umw=((Vorgang)Vorgänge.elementAt(((Point)er.EV.firstElement()).x)).SE;
          if (ende==0) ende=i9b;
          else if (!schondrin(new Vorgang(umw,ende-hebe),-1)) {
            Ereignisse.removeElementAt(i9b);
            hebe++;
            for (int ia=0;ia<vs;ia++) {
              Vorgang vg=(Vorgang)Vorgänge.elementAt(ia);
              if (vg.ZE==i9b) {
                vg.ZE=ende-hebe;
                if (vg.SE>i9b) vg.SE--;
                (((Ereignis)Ereignisse.elementAt(ende-hebe))).EV.add(new Point(ia,1));
              } else {
                if (vg.SE>i9b) vg.SE--;
                if (vg.ZE>i9b) vg.ZE--;
              }
            }
            for (int ib=0;ib<svs;ib++) {
              Vorgang vg=(Vorgang)SV.elementAt(ib);
              if (vg.SE>i9b) vg.SE--;
              if (vg.ZE>i9b) vg.ZE--;
            }
          } else {
            // The new dummy runs from i9b up to ende-hebe, which lies above it, so the order stays
            // intact.
            SV.add(new Vorgang(0));          // Neuer SV!
            Vorgang vg=(Vorgang)SV.lastElement();
            vg.SE=i9b;
            vg.ZE=ende-hebe;
            svs=SV.size();
            ((Ereignis)Ereignisse.elementAt(i9b)).AV.add(new Point(svs-1,0));
            ((Ereignis)Ereignisse.elementAt(ende-hebe)).EV.add(new Point(svs-1,0));
          }
        }
      }
      // Namenskurzform bilden :
      es=Ereignisse.size();
      // Each event forms its name strings, read later as EVs and AVs by berWeiten and paint.
      for (int i9x=0;i9x<es;i9x++) {
        ((Ereignis)((Ereignis)Ereignisse.elementAt(i9x))).bildeStrings();
      }
      // Ebenen errechnen:
      if (vs>0) errechneEbenen();
    }

    // Forward pass: events are visited in index order, which puts each source before its targets,
    // so FZ(source) is final when read. FZ is the largest FZ(source)+d over the inputs, 0 without
    // inputs; inputs 4+2 and 5+3 give 8. Outputs then take FAZ=FZ and FEZ=FAZ+d.
    int wert=0,neu,avs,fzr,szr,fzp,szp;
    for (int iz1=0;iz1<es;iz1++) {
      wert=0;
      Ereignis er=(Ereignis)Ereignisse.elementAt(iz1);
      int evs=er.EV.size();
      for (int iz2=0;iz2<evs;iz2++) {   // eingehende Vorgaenge/SV
        Point p=(Point)er.EV.elementAt(iz2);
        Vorgang vg=null;
        if (p.y==0) vg=(Vorgang)SV.elementAt(p.x);
        else vg=(Vorgang)Vorgänge.elementAt(p.x);
        neu=((Ereignis)Ereignisse.elementAt(vg.SE)).FZ+vg.d;
        if (neu>wert) wert=neu;
      }
      er.FZ=wert;
      avs=er.AV.size();
      for (int iz3=0;iz3<avs;iz3++) {
        Point p=(Point)er.AV.elementAt(iz3);
        Vorgang vg=null;
        if (p.y==0) vg=(Vorgang)SV.elementAt(p.x);
        else vg=(Vorgang)Vorgänge.elementAt(p.x);
        vg.FAZ=wert; vg.FEZ=wert+vg.d;
      }
    }
    // PD is the FZ of the highest-numbered event, 0 when there are no events.
    int PD=wert;   //Projektdauer
    p4.PD=wert;

    // First backward pass from the last event down: SZ is the smallest SZ(target)-d over the
    // outputs, starting at PD; PD 20 with outputs giving 20-3 and 18-4 yields 14. Events with
    // S=SZ-FZ of 0 enter kritEr, and inputs take SEZ=SZ and SAZ=SEZ-d.
    for (int iz4=es-1;iz4>=0;iz4--) {
      wert=PD;
      Ereignis er=(Ereignis)Ereignisse.elementAt(iz4);
      avs=er.AV.size();
      for (int iz5=0;iz5<avs;iz5++) {   // ausgehende Vorgaenge/SV
        Point p=(Point)er.AV.elementAt(iz5);
        Vorgang vg=null;
        if (p.y==0) vg=(Vorgang)SV.elementAt(p.x);
        else vg=(Vorgang)Vorgänge.elementAt(p.x);
        neu=((Ereignis)Ereignisse.elementAt(vg.ZE)).SZ-vg.d;
        if (neu<wert) wert=neu;
      }
      er.SZ=wert;
      er.S=er.SZ-er.FZ;
      if (er.S==0) kritEr.add(new Integer(iz4));

      int evs=er.EV.size();
      for (int iz6=0;iz6<evs;iz6++) {   // eingehende Vorgaenge/SV
        Point p=(Point)er.EV.elementAt(iz6);
        Vorgang vg=null;
        if (p.y==0) vg=(Vorgang)SV.elementAt(p.x);
        else vg=(Vorgang)Vorgänge.elementAt(p.x);
        vg.SEZ=wert; vg.SAZ=wert-vg.d;
      }
    }
    // GP=SAZ-FAZ is set for activities and dummies, but only indices below vs enter kritVo; UP is
    // computed only in this pass and so uses the SZ values measured against PD.
    svs=SV.size();
    fzr=0; szr=0;
    for (int iz7=0;iz7<vs+svs;iz7++) {
      Vorgang vg=null;
      if (iz7<vs) vg=(Vorgang)Vorgänge.elementAt(iz7);
      else vg=(Vorgang)SV.elementAt(iz7-vs);
      vg.GP=vg.SAZ-vg.FAZ;
      if (p4.LT>0) {
        if (vg.GP==p4.LT-PD) {if (iz7<vs) kritVo.add(new Integer(iz7));}
      } else {if (vg.GP==0) {if (iz7<vs) kritVo.add(new Integer(iz7));}}
      Ereignis er=(Ereignis)Ereignisse.elementAt(vg.SE);
      Ereignis er2=(Ereignis)Ereignisse.elementAt(vg.ZE);
      // When the target event has only dummy outputs, fzp is the smallest FZ among those dummies'
      // targets; szp likewise takes the largest SZ among the sources of dummy inputs.
      // UP=max(0,fzp-szp-d): fzp 10, szp 4 and d 3 give 3, a negative result gives 0.
      if (AVhatnurSV(er2)) {       // Zielereignis hat nur Sv-Ausgaenge
        avs=er2.AV.size();
        fzp=inf;
        for (int iz8=0;iz8<avs;iz8++) {
          fzr=((Point)er2.AV.elementAt(iz8)).x;
          fzr=((Vorgang)SV.elementAt(fzr)).ZE;
          fzr=((Ereignis)Ereignisse.elementAt(fzr)).FZ;
          if (fzr<fzp) fzp=fzr;
        }
      } else fzp=er2.FZ;
      if (EVhatnurSV(er)) {       // Startereignis hat nur Sv-Eingaenge
        int evs=er.EV.size();
        szp=0;
        for (int iz9=0;iz9<evs;iz9++) {
          szr=((Point)er.EV.elementAt(iz9)).x;
          szr=((Vorgang)SV.elementAt(szr)).SE;
          szr=((Ereignis)Ereignisse.elementAt(szr)).SZ;
          if (szr>szp) szp=szr;
        }
      } else szp=er.SZ;
      vg.UP=Math.max(0,fzp-szp-vg.d);
    }

    // Second backward pass, like the first but starting at p4.LT when positive and otherwise at
    // PD, without touching kritEr; its SZ, S, SEZ and SAZ overwrite the first pass's values.
    for (int iz4=es-1;iz4>=0;iz4--) {
      if (p4.LT>0) wert=p4.LT; else wert=PD;
      Ereignis er=(Ereignis)Ereignisse.elementAt(iz4);
      avs=er.AV.size();
      for (int iz5=0;iz5<avs;iz5++) {   // ausgehende Vorgaenge/SV
        Point p=(Point)er.AV.elementAt(iz5);
        Vorgang vg=null;
        if (p.y==0) vg=(Vorgang)SV.elementAt(p.x);
        else vg=(Vorgang)Vorgänge.elementAt(p.x);
        neu=((Ereignis)Ereignisse.elementAt(vg.ZE)).SZ-vg.d;
        if (neu<wert) wert=neu;
      }
      er.SZ=wert;
      er.S=er.SZ-er.FZ;

      int evs=er.EV.size();
      for (int iz6=0;iz6<evs;iz6++) {   // eingehende Vorgaenge/SV
        Point p=(Point)er.EV.elementAt(iz6);
        Vorgang vg=null;
        if (p.y==0) vg=(Vorgang)SV.elementAt(p.x);
        else vg=(Vorgang)Vorgänge.elementAt(p.x);
        vg.SEZ=wert; vg.SAZ=wert-vg.d;
      }
    }
    svs=SV.size();
    fzp=0;szp=0;
    fzr=0; szr=0;
    // The critical activities are taken from this pass only, whose floats include the deadline;
    // the critical events stay those of the first pass (S=0 against PD).
    kritVo=new Vector(3,1);
    for (int iz7=0;iz7<vs+svs;iz7++) {
      Vorgang vg=null;
      if (iz7<vs) vg=(Vorgang)Vorgänge.elementAt(iz7);
      else vg=(Vorgang)SV.elementAt(iz7-vs);
      vg.GP=vg.SAZ-vg.FAZ;
      // With a positive LT the last event gets SZ=LT, so a critical activity's GP is LT-PD instead
      // of 0: PD 20 and LT 25 give 5.
      if (p4.LT>0) {
        if (vg.GP==p4.LT-PD) {if (iz7<vs) kritVo.add(new Integer(iz7));}
      } else {if (vg.GP==0) {if (iz7<vs) kritVo.add(new Integer(iz7));}}
      Ereignis er=(Ereignis)Ereignisse.elementAt(vg.SE);
      Ereignis er2=(Ereignis)Ereignisse.elementAt(vg.ZE);

      if (AVhatnurSV(er2)) {       // Zielereignis hat nur Sv-Ausgaenge
        avs=er2.AV.size();
        fzp=inf;
        for (int iz8=0;iz8<avs;iz8++) {
          fzr=((Point)er2.AV.elementAt(iz8)).x;
          fzr=((Vorgang)SV.elementAt(fzr)).ZE;
          fzr=((Ereignis)Ereignisse.elementAt(fzr)).FZ;
          if (fzr<fzp) fzp=fzr;
        }
      } else fzp=er2.FZ;
      if (EVhatnurSV(er)) {       // Startereignis hat nur Sv-Eingaenge
        int evs=er.EV.size();
        szp=0;
        for (int iz9=0;iz9<evs;iz9++) {
          szr=((Point)er.EV.elementAt(iz9)).x;
          szr=((Vorgang)SV.elementAt(szr)).SE;
          szr=((Ereignis)Ereignisse.elementAt(szr)).SZ;
          if (szr>szp) szp=szr;
        }
      } else szp=er.SZ;
      // FP and BP use the second pass's values with the same look-through over dummies as UP: fzp
      // 12 and FEZ 9 give FP 3.
      vg.FP=fzp-vg.FEZ;
      vg.BP=vg.SAZ-szp;
    }
    // Widths are remeasured before the picture is redrawn, so the table fits the new numbers at
    // the next paint.
    berWeiten();
    p4.Bild.repaint();     // Netzplan neu painten
  }

  /**
   * True only when EV is non-empty and every entry has y 0, so an event without inputs gives
   * false.
   */
  boolean EVhatnurSV(Ereignis e) {
    boolean ok=true;
    int evs=e.EV.size();
    if (evs!=0) {
      for (int i=0;i<evs;i++) {
        if (((Point)e.EV.elementAt(i)).y==1) {ok=false;break;}
      }
    } else ok=false;
    return ok;
  }
  /**
   * Same test on the outputs: true only when AV is non-empty and all of it is dummies.
   */
  boolean AVhatnurSV(Ereignis e) {
    boolean ok=true;
    int avs=e.AV.size();
    if (avs!=0) {
      for (int i=0;i<avs;i++) {
        if (((Point)e.AV.elementAt(i)).y==1) {ok=false;break;}
      }
    } else ok=false;
    return ok;
  }

  /**
   * Looks through the first vs activities for one equal to v by Vorgang.equals, skipping index
   * außer; callers pass -1 to skip none, and vs must be current.
   */
  boolean schondrin(Vorgang v,int außer) {
    int i;boolean da=false;
    for (i=0;i<vs;i++) {
      if (((Vorgang)Vorgänge.elementAt(i)).equals(v) && (i!=außer)) {da=true;break;}
    }
    return da;
  }

  /**
   * Same search over all of SV for an entry equal to new Vorgang(s,z), with the local svs hiding
   * the field.
   */
  boolean schonSVda(int s,int z) {
    int i;boolean da=false;
    int svs=SV.size();
    for (i=0;i<svs;i++) {
      if (((Vorgang)SV.elementAt(i)).equals(new Vorgang(s,z))) {da=true;break;}
    }
    return da;
  }

  /**
   * Transitive closure over entries equal to 1, sized by es: for each intermediate n, i reaches j
   * when i reaches n and n reaches j, starting from boss.kopie(B). Example: 0→1 and 1→2 mark 0→2
   * in the round n=1.
   */
  int[][] Err(int[][] B) {
    // Berechnet die Erreichbarkeitsmatrix E(i,j)
    int[][] E=boss.kopie(B);
    int n,i,j;
    for (n=0;n<es;n++)
      for (i=0;i<es;i++)
        if (i!=n) for (j=0;j<es;j++)
          if (j!=n) if ((E[n][j]==1) & (E[i][n]==1)) E[i][j]=1;
    return E;
  }

  // berechnet fuer's Layout des Netzplanbilds die Ebenen
  // der Ereignisse ueber die laengsten Wege
  // (hE = horizontale und vE = vertikale Ebenenzahl)
  void errechneEbenen() {
    int i0,i02,n,i,j,i2,i3,i4,hE,vE;
    // Starts with 1 per arc; after the relaxation mat[i][j] holds the largest number of arcs on a
    // path found from i to j, 0 meaning none.
    int[][] mat=new int[es][es];                    // Wege-Berechnungsmatrix
    int[] eanz;		  		 // anz an Ereignissen pro Ebene
    Ereignis er;
    Vorgang vg;

    // Startwerte setzen: direkte Verbindung = 1
    for (i0=0;i0<vs;i0++)  {
      vg=(Vorgang)Vorgänge.elementAt(i0);
      mat[vg.SE][vg.ZE]=1;
    }
    for (i02=0;i02<svs;i02++) {
      vg=(Vorgang)SV.elementAt(i02);
      mat[vg.SE][vg.ZE]=1;
    }

    // laengste Wege nach Floyd-Art
    for (n=0;n<es;n++)  {
      // A path through n replaces the entry when it is longer; zero entries mean no path and are
      // skipped.
      for (i=0;i<es;i++) {
        if (i!=n) for (j=0;j<es;j++) {
          if (j!=n)
          if ((mat[n][j]>0) & (mat[i][n]>0)) if (mat[i][j]<mat[n][j]+mat[i][n])
             mat[i][j]=mat[n][j]+mat[i][n];
        }
      }
    }

    // mat[0] lesen: mat[0][i]=Ebene von Ereignis i
    eanz=new int[mat[0][es-1]+1];
    // hE is the level of the last event; eanz counts events per level, verE numbers events in
    // their level from 1 in index order, and vE ends as the largest count.
    hE=mat[0][es-1];
    vE=1;
    for (i2=0;i2<es;i2++) {
      er=(Ereignis)Ereignisse.elementAt(i2);
      er.horE=mat[0][i2];
      eanz[mat[0][i2]]+=1;
      er.verE=eanz[mat[0][i2]];
    }
    for (i3=0;i3<(hE+1);i3++) {
      if (eanz[i3]>vE) vE=eanz[i3];
    }
    for (i4=0;i4<es;i4++) {
      er=(Ereignis)Ereignisse.elementAt(i4);  // abzgl 0.5 =Offset notwendig
      // x centres each level in a band of width 1/(hE+1): hE 3 and level 1 give 0.375, moved by up
      // to 0.035 either way for inner events. y centres the event in its level's share: second of
      // two gives 0.75, spread by rdk 0.2. The first and last events keep exact places.
      if ((i4>0) & (i4<es-1)) {       // Zwischenereignisse leicht zufaellig streuen
        double rdk;                           // nicht Anfangs-/Endereignis
        rdk=0.4/eanz[er.horE];
        er.x=(er.horE+0.5)/(hE+1)-0.035+0.07*Math.random();
        er.y=(er.verE-0.5)/(eanz[er.horE])-rdk/2+rdk*Math.random();
      } else {
        er.x=(er.horE+0.5)/(hE+1);
        er.y=(er.verE-0.5)/(eanz[er.horE]);
      }
    }

    // The picture reads these values when it lays out the events.
    p4.Bild.hE=hE; p4.Bild.vE=vE; p4.Bild.eanz=eanz;
  }

  /**
   * Records each column's widest entry as measured by fm in wmat and raises it to a floor; Swe2
   * sums activity and time columns 0 to 14, Swe1 activity columns 0 to 6 plus event columns 15 to
   * 20.
   */
  void berWeiten() {
    // On the first run the counts are taken from the vectors, since paint may get here before
    // rechne has set them; p4.del is clicked when p4.Bild.korr is set.
    if (anfang) {      // beim ersten Durchlauf
      anfang=false;
      vs=Vorgänge.size();
      es=Ereignisse.size();
      if (p4.Bild.korr) p4.del.doClick();
    }
    wmat=new int[21];
	  for (int i=0;i<vs;i++)  {
	    Vorgang vg=(Vorgang)(Vorgänge.elementAt(i));
      // Names are cut to 8 characters, as paint draws them, so the width matches.
      String xn=""+vg.name;
      if (xn.length()>8) xn=xn.substring(0,8);
	    wmat[1]=Math.max(wmat[1],fm.stringWidth(xn));
	    wmat[2]=Math.max(wmat[2],fm.stringWidth(vg.Vorgs));
	    wmat[3]=Math.max(wmat[3],fm.stringWidth(""+vg.d));
	    wmat[4]=Math.max(wmat[4],fm.stringWidth(""+vg.k));
	    // Event numbers are measured 1-based, as paint shows them.
	    wmat[5]=Math.max(wmat[5],fm.stringWidth(""+(vg.SE+1)));
	    wmat[6]=Math.max(wmat[6],fm.stringWidth(""+(vg.ZE+1)));
	    wmat[7]=Math.max(wmat[7],fm.stringWidth(""+vg.FAZ));
	    wmat[8]=Math.max(wmat[8],fm.stringWidth(""+vg.SAZ));
	    wmat[9]=Math.max(wmat[9],fm.stringWidth(""+vg.FEZ));
	    wmat[10]=Math.max(wmat[10],fm.stringWidth(""+vg.SEZ));
	    wmat[11]=Math.max(wmat[11],fm.stringWidth(""+vg.GP));
	    wmat[12]=Math.max(wmat[12],fm.stringWidth(""+vg.FP));
	    wmat[13]=Math.max(wmat[13],fm.stringWidth(""+vg.BP));
	    wmat[14]=Math.max(wmat[14],fm.stringWidth(""+vg.UP));
	  }
    // The number columns allow 9 pixels per digit, at least 19: vs=120 gives 27.
    String wsad=""+vs;
    wmat[0]=Math.max(9*wsad.length(),19);
    for (int i2=0;i2<es;i2++) {
      Ereignis er=(Ereignis)(Ereignisse.elementAt(i2));
      wmat[16]=Math.max(wmat[16],fm.stringWidth(er.EVs));
      wmat[17]=Math.max(wmat[17],fm.stringWidth(er.AVs));
      wmat[18]=Math.max(wmat[18],fm.stringWidth(""+er.FZ));
      wmat[19]=Math.max(wmat[19],fm.stringWidth(""+er.SZ));
      wmat[20]=Math.max(wmat[20],fm.stringWidth(""+er.S));
    }
    wsad=""+es;
    wmat[15]=Math.max(9*wsad.length(),19);
    wmat[1]=Math.max(wmat[1],43);                   // keine zu kleine werden
    wmat[2]=Math.max(wmat[2],27);
    wmat[3]=Math.max(wmat[3],44);
    wmat[4]=Math.max(wmat[4],30);
    wmat[5]=Math.max(wmat[5],21);
    wmat[6]=Math.max(wmat[6],22);
    wmat[7]=Math.max(wmat[7],33);
    wmat[8]=Math.max(wmat[8],33);
    wmat[9]=Math.max(wmat[9],32);
    wmat[10]=Math.max(wmat[10],32);
    wmat[11]=Math.max(wmat[11],24);
    wmat[12]=Math.max(wmat[12],21);
    wmat[13]=Math.max(wmat[13],34);
    wmat[14]=Math.max(wmat[14],19);
    wmat[16]=Math.max(wmat[16],44);
    wmat[17]=Math.max(wmat[17],48);
    wmat[18]=Math.max(wmat[18],21);
    wmat[19]=Math.max(wmat[19],21);
    wmat[20]=Math.max(wmat[20],10);
    Swe2=0;
    for (int is1=0;is1<15;is1++) Swe2+=wmat[is1];
    Swe1=0;
    for (int is2=0;is2<7;is2++) Swe1+=wmat[is2];
    for (int is3=15;is3<21;is3++) Swe1+=wmat[is3];
  }


  @Override
  public void paint(Graphics g) {
    tabda=false;
    pw=getWidth(); ph=getHeight();
    g.setColor(gf);
    g.fillRect(0,0,pw,ph);
    if (anfang) berWeiten();

    int[] x=new int[16];
    int spanz,rt=0,
        y,svz,                   // Zeilen-Anfangskoordinate und Anfangs-Scheinvorgang
        h0=5,h1=30,h2=55,        // Hoehen der Kopflinien
        kf=10;                   // Korrekturfaktor
    String st;
    x[0]=1;
    x[1]=x[0]+wmat[0]+10;
    int minr=9;
    if (zeier) {
      // rt is the padding each column gets: the spare width split over 11 columns with the event
      // list or 14 with times, plus 1.5 before rounding.
      rt=(int)Math.round(1.5+(pw-x[1]-(11+wmat[15])-Swe1+kf)/11.);
      spanz=13;
    } else {
      rt=(int)Math.round(1.5+(pw-x[1]-Swe2+kf)/14.);
      spanz=15;
    }

    g.setColor(Color.black);
    if (rt>=minr) {
      // x[i] is the left edge of column i, so activity column i-1 is wmat[i-1]+rt wide.
      for (int i=2;i<8;i++) x[i]=x[i-1]+rt+wmat[i-1];
      if (zeier) {
        // With the event list, column 7 holds the event number with fixed padding 11 and columns 8
        // to 11 use wmat[16..19]; x[spanz]=pw-2 is the right edge, so the last column takes what
        // is left.
        x[8]=x[7]+11+wmat[15];
        for (int i2=9;i2<13;i2++) x[i2]=x[i2-1]+rt+wmat[i2+7];
      } else {
        for (int i2=8;i2<15;i2++) x[i2]=x[i2-1]+rt+wmat[i2-1];
      }
      x[spanz]=pw-2;

      // og, lg and rg are stored for the mouse handlers and the outline.
      og=h2+2;
      ug=ph-7;
      lg=x[1]+2;
      rg=x[5]-2;
      g.setFont(f);

      if (boss.sprache==0) g.drawString("V o r g ä n g e",(x[0]+(x[7]-x[0])/2)-51,h1-6);
      else g.drawString("A c t i v i t i e s",(x[0]+(x[7]-x[0])/2)-52,h1-6);

      // Each label is centred in its column, with tw standing in for its width.
      for (int i3=0;i3<7;i3++) g.drawString(spn[i3],x[i3]+(int)((x[i3+1]-x[i3])/2.-tw[i3]/2.),h2-5);

      if (zeier) {
        if (boss.sprache==0) g.drawString("E r e i g n i s s e",(x[7]+(x[spanz]-x[7])/2)-58,h1-6);
        else g.drawString("E v e n t s",(x[7]+(x[spanz]-x[7])/2)-51,h1-6);
        // Labels spn[15..20] go into columns 7 to 12, an offset of 8.
        for (int i4=15;i4<21;i4++) g.drawString(spn[i4],x[i4-8]+(int)((x[i4-7]-x[i4-8])/2.-tw[i4]/2.),h2-5);
        g.drawLine(x[7],h0,x[7],ph-5);
      } else {

        if (boss.sprache==0) g.drawString("Z e i t e n",(x[7]+(x[spanz]-x[7])/2)-35,h1-6);
        else g.drawString("T i m e s",(x[7]+(x[spanz]-x[7])/2)-35,h1-6);
        for (int i4=7;i4<15;i4++) g.drawString(spn[i4],x[i4]+(int)((x[i4+1]-x[i4])/2.-tw[i4]/2.),h2-5);
        // Without the event list the separator only divides the upper header line.
        g.drawLine(x[7],h0,x[7],h1);
      }

      // noch die Tabellen-Rahmen
      g.drawLine(x[0],h0,x[spanz],h0);
      g.drawLine(x[0],h1,x[spanz],h1);
      g.drawLine(x[0],h2,x[spanz],h2);
      g.drawLine(x[0],ph-5,x[spanz],ph-5);
      g.drawLine(x[0],h0,x[0],ph-5);

      // ... und innen:
      for (int i5=1;i5<spanz;i5++) g.drawLine(x[i5],h1,x[i5],h2);
      g.drawLine(x[spanz],h0,x[spanz],ph-5);

      // Daten
      zanz=(ph-9-h2)/zw;
      // zanz counts whole rows under the header: ph 400 gives (400-9-55)/30 = 11, and the first
      // baseline y is 80.
      y=h2+zw-5;
      // Rows are activities 1..vs, then the 'new activity' row, then the dummies, vs+1+svs rows in
      // total. svz is the first dummy shown: vs=5 and tabva=8 give 1, i.e. S2.
      // Scrolls back so the last page is full; tabva never drops below 1.
      if (zanz+tabva-1>vs+1+svs) tabva=Math.max(1,vs+1+svs-zanz+1);
      svz=Math.max(0,tabva-vs-2);
      if (zeier) {                                   // falls Tabelle mit Ereignistabelle
        // The event list scrolls on its own with tabea and is clamped so its last page is full.
        if (zanz+tabea-1>es) tabea=Math.max(1,es-zanz+1);
        for (int i6=0;i6<zanz;i6++) {          // je Zeile wird Vorgang/Ereignis ausgelesen
          // Row number r=i6+tabva: rows 1..vs show activities, row vs+1 the 'new activity' entry,
          // later rows dummies from svz on.
          if (i6+tabva<=vs)   {
            Vorgang vg=(Vorgang)(Vorgänge.elementAt(i6+tabva-1));   // der i.Vorg. im gesamten Vorgaenge-Vector
            st=""+(i6+tabva);
            // The row number turns red when GP is 0, whatever LT is.
            if (vg.GP==0) g.setColor(Color.red);
            g.drawString(st,x[0]+(int)((x[1]-x[0])/2-0.5*fm.stringWidth(st)),y);
            if (vg.GP==0) g.setColor(Color.black);
            st=""+vg.name;if (st.equals("")) st="-"; else if (st.length()>8) st=st.substring(0,8);
            g.drawString(st,x[1]+(int)((x[2]-x[1])/2-0.5*fm.stringWidth(st)),y);
            st=""+vg.Vorgs; g.drawString(st,x[2]+(int)((x[3]-x[2])/2-0.5*fm.stringWidth(st)),y);
            st=""+vg.d;g.drawString(st,x[3]+(int)((x[4]-x[3])/2-0.5*fm.stringWidth(st)),y);
            st=""+vg.k;g.drawString(st,x[4]+(int)((x[5]-x[4])/2-0.5*fm.stringWidth(st)),y);
            st=""+(vg.SE+1);g.drawString(st,x[5]+(int)((x[6]-x[5])/2-0.5*fm.stringWidth(st)),y);
            st=""+(vg.ZE+1);g.drawString(st,x[6]+(int)((x[7]-x[6])/2-0.5*fm.stringWidth(st)),y);
          } else if (i6+tabva-1==vs) {
            if (boss.sprache==0) g.drawString(" (neuer Vorgang) ",50,y);
            else g.drawString(" (new activity) ",50,y);
          } else {                                                    // Scheinvorgang
            if (svz<svs)  {
              st="S"+(svz+1);
              g.drawString(st,x[1]+(int)((x[2]-x[1])/2-0.5*fm.stringWidth(st)),y);
              st="0";
              g.drawString(st,x[3]+(int)((x[4]-x[3])/2-0.5*fm.stringWidth(st)),y);
              g.drawString(st,x[4]+(int)((x[5]-x[4])/2-0.5*fm.stringWidth(st)),y);
              Vorgang vg=(Vorgang)SV.elementAt(svz);
              st=""+(vg.SE+1);
              g.drawString(st,x[5]+(int)((x[6]-x[5])/2-0.5*fm.stringWidth(st)),y);
              st=""+(vg.ZE+1);
              g.drawString(st,x[6]+(int)((x[7]-x[6])/2-0.5*fm.stringWidth(st)),y);
              svz++;
            }
          }
          // Events fill the same screen rows, numbered from tabea, until es is reached.
          if (i6+tabea<=es) {
            Ereignis er=(Ereignis)(Ereignisse.elementAt(i6+tabea-1));   // das i-te Ereignis
            st=""+(i6+tabea);
            // Events with S 0 are marked red except the first and last: with es=8 only numbers 2
            // to 7.
            if (er.S==0 && (i6+tabea<es) && (i6+tabea>1)) g.setColor(Color.red);
            g.drawString(st,x[7]+(int)((x[8]-x[7])/2-0.5*fm.stringWidth(st)),y);
            if (er.S==0 && (i6+tabea<es) && (i6+tabea>1)) g.setColor(Color.black);
            st=""+er.EVs;if (st.equals("")) st="-";g.drawString(st,x[8]+(int)((x[9]-x[8])/2-0.5*fm.stringWidth(st)),y);
            st=""+er.AVs;if (st.equals("")) st="-";g.drawString(st,x[9]+(int)((x[10]-x[9])/2-0.5*fm.stringWidth(st)),y);
            st=""+er.FZ;g.drawString(st,x[10]+(int)((x[11]-x[10])/2-0.5*fm.stringWidth(st)),y);
            st=""+er.SZ;g.drawString(st,x[11]+(int)((x[12]-x[11])/2-0.5*fm.stringWidth(st)),y);
            st=""+er.S;g.drawString(st,x[12]+(int)((x[13]-x[12])/2-0.5*fm.stringWidth(st)),y);
          }
          y+=zw;
        }
      } else {                 // Tabelle mit Zeiten
        // Time view: the same row order, with the times and floats of each activity in columns 7
        // to 14.
        for (int i6=0;i6<zanz;i6++) {          // je Zeile wird Vorgang ausgelesen
          if (i6+tabva<=vs)   {
            Vorgang vg=(Vorgang)(Vorgänge.elementAt(i6+tabva-1));   // der i.Vorg. im gesamten Vorgaenge-Vector
            st=""+(i6+tabva);
            if (vg.GP==0) g.setColor(Color.red);
            g.drawString(st,x[0]+(int)((x[1]-x[0])/2-0.5*fm.stringWidth(st)),y);
            if (vg.GP==0) g.setColor(Color.black);
            st=""+vg.name;if (st.equals("")) st="-"; else if (st.length()>8) st=st.substring(0,8);
            g.drawString(st,x[1]+(int)((x[2]-x[1])/2-0.5*fm.stringWidth(st)),y);
            st=""+vg.Vorgs; g.drawString(st,x[2]+(int)((x[3]-x[2])/2-0.5*fm.stringWidth(st)),y);
            st=""+vg.d;g.drawString(st,x[3]+(int)((x[4]-x[3])/2-0.5*fm.stringWidth(st)),y);
            st=""+vg.k;g.drawString(st,x[4]+(int)((x[5]-x[4])/2-0.5*fm.stringWidth(st)),y);
            st=""+(vg.SE+1);g.drawString(st,x[5]+(int)((x[6]-x[5])/2-0.5*fm.stringWidth(st)),y);
            st=""+(vg.ZE+1);g.drawString(st,x[6]+(int)((x[7]-x[6])/2-0.5*fm.stringWidth(st)),y);
            st=""+vg.FAZ;g.drawString(st,x[7]+(int)((x[8]-x[7])/2-0.5*fm.stringWidth(st)),y);
            st=""+vg.SAZ;g.drawString(st,x[8]+(int)((x[9]-x[8])/2-0.5*fm.stringWidth(st)),y);
            st=""+vg.FEZ;g.drawString(st,x[9]+(int)((x[10]-x[9])/2-0.5*fm.stringWidth(st)),y);
            st=""+vg.SEZ;g.drawString(st,x[10]+(int)((x[11]-x[10])/2-0.5*fm.stringWidth(st)),y);
            st=""+vg.GP;g.drawString(st,x[11]+(int)((x[12]-x[11])/2-0.5*fm.stringWidth(st)),y);
            st=""+vg.FP;g.drawString(st,x[12]+(int)((x[13]-x[12])/2-0.5*fm.stringWidth(st)),y);
            st=""+vg.BP;g.drawString(st,x[13]+(int)((x[14]-x[13])/2-0.5*fm.stringWidth(st)),y);
            st=""+vg.UP;g.drawString(st,x[14]+(int)((x[15]-x[14])/2-0.5*fm.stringWidth(st)),y);
          } else if (i6+tabva-1==vs)   {
            if (boss.sprache==0) g.drawString(" (neuer Vorgang) ",50,y);
            else g.drawString(" (new activity) ",50,y);
          } else {                                                    // Scheinvorgang
            // Dummy rows show their own times and floats, with 0 in the d and k columns.
            if (svz<svs)  {
              st="S"+(svz+1);
              g.drawString(st,x[1]+(int)((x[2]-x[1])/2-0.5*fm.stringWidth(st)),y);
              st="0";
              g.drawString(st,x[3]+(int)((x[4]-x[3])/2-0.5*fm.stringWidth(st)),y);
              g.drawString(st,x[4]+(int)((x[5]-x[4])/2-0.5*fm.stringWidth(st)),y);
              Vorgang vg=(Vorgang)SV.elementAt(svz);
              st=""+(vg.SE+1);
              g.drawString(st,x[5]+(int)((x[6]-x[5])/2-0.5*fm.stringWidth(st)),y);
              st=""+(vg.ZE+1);
              g.drawString(st,x[6]+(int)((x[7]-x[6])/2-0.5*fm.stringWidth(st)),y);
              st=""+vg.FAZ;g.drawString(st,x[7]+(int)((x[8]-x[7])/2-0.5*fm.stringWidth(st)),y);
              st=""+vg.SAZ;g.drawString(st,x[8]+(int)((x[9]-x[8])/2-0.5*fm.stringWidth(st)),y);
              st=""+vg.FEZ;g.drawString(st,x[9]+(int)((x[10]-x[9])/2-0.5*fm.stringWidth(st)),y);
              st=""+vg.SEZ;g.drawString(st,x[10]+(int)((x[11]-x[10])/2-0.5*fm.stringWidth(st)),y);
              st=""+vg.GP;g.drawString(st,x[11]+(int)((x[12]-x[11])/2-0.5*fm.stringWidth(st)),y);
              st=""+vg.FP;g.drawString(st,x[12]+(int)((x[13]-x[12])/2-0.5*fm.stringWidth(st)),y);
              st=""+vg.BP;g.drawString(st,x[13]+(int)((x[14]-x[13])/2-0.5*fm.stringWidth(st)),y);
              st=""+vg.UP;g.drawString(st,x[14]+(int)((x[15]-x[14])/2-0.5*fm.stringWidth(st)),y);
              svz++;
            }
          }
          y+=zw;
        }
      }
      // Only now do mouseMoved and knopfsicht treat the table as present.
      tabda=true;
    } else {                          // Panel zu schmal
      int minw=0;
      // minw is the width at which the unrounded rt reaches minr, so at that width the table gets
      // drawn.
      if (zeier) minw=(int)Math.round(11*(minr-1.5)+x[1]+11+wmat[15]+Swe1-kf);
      else minw=(int)Math.round(14*(minr-1.5)+x[1]+Swe2-kf);
      if (boss.sprache==0) g.drawString("( Mindestbreite: "+minw+" )",40,75);
      else g.drawString("( minimum width: "+minw+" )",40,75);
    }
    // Called on every paint, so the controls follow the scroll position and the row count.
    knopfsicht();
  }

  /**
   * Without a drawn table all four controls are disabled. With the event list, lu depends on rows
   * below the last visible row and lo on tabva>1, while ru and ro do the same for the events with
   * tabea; without the list both pairs follow the activity side.
   */
  void knopfsicht() {
    if (!tabda) {
      p4.lo.setEnabled(false);
      p4.lu.setEnabled(false);
      p4.ro.setEnabled(false);
      p4.ru.setEnabled(false);
    } else
    if (zeier) {
      // Example: 30 rows, zanz 11 and tabva 20 give 30>30 false, so lu is disabled.
      if (vs+svs+1>zanz+tabva-1)  p4.lu.setEnabled(true);
      else p4.lu.setEnabled(false);
      if (tabva>1) p4.lo.setEnabled(true);
      else p4.lo.setEnabled(false);
      if (es>zanz+tabea-1) p4.ru.setEnabled(true);
      else p4.ru.setEnabled(false);
      if (tabea>1) p4.ro.setEnabled(true);
      else p4.ro.setEnabled(false);
    } else {
      if (vs+svs+1>zanz+tabva-1) {
        p4.lu.setEnabled(true); p4.ru.setEnabled(true);
      }
      else {
        p4.lu.setEnabled(false); p4.ru.setEnabled(false);
      }
      if (tabva>1) {
        p4.lo.setEnabled(true); p4.ro.setEnabled(true);
      }
      else {
        p4.lo.setEnabled(false); p4.ro.setEnabled(false);
      }
    }
  }

  /**
   * ri 1 and -1 scroll the activity side, 2 and -2 the event list; without the list ±2 act as ±1.
   * A forward step moves a full page while a full further page remains, otherwise it lands where
   * the last row sits at the bottom: 30 rows, zanz 11, tabva 1 go to 12, then to 30-11+1=20.
   */
  void nav(int ri) {
    if (!zeier) {
      if  (ri==2) ri=1;
      else   if (ri==-2) ri=-1;
    }
    if (ri==1) {
      if (vs+1+svs>2*zanz+tabva-1) tabva+=zanz;
      else tabva=vs+1+svs-zanz+1;
    } else if (ri==-1) {
      if (tabva>zanz) tabva-=zanz;
      else tabva=1;
    } else if (ri==2) {
      if (es>2*zanz+tabea-1) tabea+=zanz;
      else tabea=es-zanz+1;
    } else if (ri==-2) {
      if (tabea>zanz) tabea-=zanz;
      else tabea=1;
    }
    // The repaint redraws the rows and, through knopfsicht, updates the controls.
    repaint();
  }


}
