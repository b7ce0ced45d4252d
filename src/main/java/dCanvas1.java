/*
 * Swing panel that draws a graph of numbered nodes and weighted edges and lets the mouse edit it.
 * paint renders everything into an off-screen image and copies it to the panel, while maleKnoten,
 * zeigeWeg and maleNamen draw straight onto the panel for quick highlights. The mouse handlers
 * share state: KnDrag records what a press started, KnKaSt and Knotenmenge hold the selection, and
 * POS is the scroll offset subtracted from graph coordinates to get panel pixels. Edits go to the
 * graph held by Dis and are reported through upstreamChange. Mouse listeners are attached and
 * removed by toggleEditierstatus.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.math.BigInteger;
import java.util.Vector;

import javax.swing.JPanel;

public class dCanvas1 extends JPanel implements MouseListener,MouseMotionListener,ComponentListener

{   DPanel Dis; 
    /**
     * osi and osg are the off-screen image and its graphics, created once by the first paint; g is
     * a panel graphics context fetched in mousePressed and zeigeWeg, and maleKnoten draws through
     * it, so it must be set before maleKnoten runs.
     */
    Image osi; Graphics osg; Graphics g;
    /**
     * Weight meaning no edge in the weight matrices; entries below it count as edges.
     */
    final int inf = 1000000000;
    /**
     * Positive values are 1-based node numbers; 0 means the press started nothing.
     */
    int KnDrag =0;   // Nr des gedragten Knotens, Ausnahme: -7 > Nullpunkt, -8 > selektieren
    /**
     * A positive value is the single selected 1-based node and also the first endpoint of a new
     * left-button edge; 0 means nothing is selected.
     */
    int KnKaSt=0;     // zuletzt angeklickter Knoten, -1709: Knotenmenge selektiert
    boolean edit=false; boolean edit2=true;
    /**
     * geändert makes the next paint recompute the weights and notify Ost2; Anfang makes the first
     * paint create the off-screen buffer.
     */
    boolean drag=false; boolean Anfang=true; boolean geändert=false;
    boolean NamenDa=true;   
    boolean FlussEdit=true;
    boolean gernogerweg=true;   // Kanten außerhalb des Gerüsts hell malen   
    /* Parameter für Knotenerscheinungsbild (Pfeile s. unten) */
    int KnotenDM=20; int KnotenRand=1; int KnotenNr=16;
    int NrPosX=0; int NrPosY=0;
    float Kantendicke=1; // 1 oder groesser
    int PfeilL=10;int PfeilD=4; int PfeilA=7;
  
    /**
     * BewNr scales edge-label offsets (no shift at 16); ZVER percent of the edge length plus ZVEA
     * pixels moves a label from the edge midpoint toward the target.
     */
    int BewNr=16;int ZVER=10;int ZVEA=-5; /*Konstanten:*/
    /**
     * Sideways label offsets in pixels: Quer1 for one-way edges, Quer2 when a reverse edge exists.
     */
    int Quer1=0; int Quer2=0;
    int NamenGr=16; int RahmenGr=3; int RahmenD=1; int NamenA=25;
    Color Kreis=Color.blue; Color Kreisfüllung=Color.blue; 
    Color Nummer=Color.white;
    Color Kantenfarbe=new Color(0,0,0); Color Zahlen=Color.red;
    Color NamenBG=Color.yellow; Color NamenUm=new Color(0,0,0); Color Name=new Color(0,0,0);
    Color blassrot=new Color(255,150,150); 
	Color helleKanten=Color.lightGray;
    Font f12b=new Font("Times New Roman", Font.BOLD, 12);
    Font f16b=new Font("Times New Roman", Font.BOLD, 16);
    Font f16p=new Font("Times New Roman", Font.PLAIN, 16); 
    Font numfont=new Font("Times New Roman", Font.BOLD, 16);
    Font fc14=new Font("Courier",Font.PLAIN, 14);
  /**
   * Copy of the last path drawn green by zeigeWeg.
   */
  Vector weg = new Vector(10,1);  
  Vector Knotenmenge;   // selektierte Knotennummern
  int FES=-2,FEQ=-2;  // Nummern von Senke und Quelle beim Flussgraphen
  int gcol=235; // Gitterfarbe
  /**
   * paw and pah are the panel width and height; gz switches grid lines off even when the grid
   * checkbox is selected.
   */
  int os=0; int paw,pah; boolean gz=true;
  boolean nullv=true;
  /**
   * bewer caches the weight matrix from the last paint with geändert set and is reused by later
   * paints; alterKU keeps the zero point from before a right-button zero-point drag.
   */
  int[][] bewer; Point alterKU; 
  /**
   * Corners of the selection rectangle in graph coordinates, non-null only while a -8 drag runs.
   */
  Point sello, selru;
    
  /**
   * ZF_ident true hides the overview map; ZF_dragF means it is expanded to 100x100 pixels; ZF_drag
   * means its red viewport box is being dragged.
   */
  boolean ZF_ident=true; boolean ZF_dragF,ZF_drag;
  /**
   * Size of the whole scrollable area in pixels, taken from theApp.sw and sh.
   */
  int ZFB,ZFH;
  int dragRE_h,dragRE_b;   // Wert 100%
  /**
   * Panel coordinates of the first grid line on each axis, recomputed by every paint and used for
   * snapping.
   */
  int gisx=0,gisy=0; 
  /**
   * Scroll offset: graph coordinate = panel coordinate + POS.
   */
  Point POS=new Point(0,0);
  Point dragRE_POS=new Point(0,0);   // Position des Ausschnitts in der Übersicht (0-100)
  /**
   * Mouse start point and box position at the start of an overview-map drag.
   */
  Point drags; Point oldpos;
    
  dCanvas1 (DPanel win)
    { super(false);
      Dis=win;
      setBackground(Color.white);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      addComponentListener(this);
    }
 
 public void componentHidden (ComponentEvent e) {}
 public void componentMoved (ComponentEvent e) {}
 /**
  * Expresses the viewport as a percentage of the whole area for the overview map and pulls POS
  * back so the view does not run past the right or bottom edge. Example: paw=800, ZFB=1600 gives
  * dragRE_b=50; POS.x=1000 becomes 800, shown at 50 in the map.
  */
 public void componentResized (ComponentEvent e) 
    { if (ZFB==0)
      { ZFB=Dis.theApp.sw;
         ZFH=Dis.theApp.sh;
      }
      paw=getWidth();pah=getHeight();
      dragRE_b=(int)((100.0*paw/ZFB));dragRE_h=(int)((100.0*pah/ZFH));
      POS.x=Math.min(POS.x,ZFB-paw);
      POS.y=Math.min(POS.y,ZFH-pah);
      dragRE_POS.x=(int)(100.0*POS.x/ZFB);
      dragRE_POS.y=(int)(100.0*POS.y/ZFH);       
      repaint();
      
    }
 
 public void componentShown (ComponentEvent e) {}
 
 public void mouseMoved(MouseEvent e) {}
  
  
  /**
   * A right-button double click or any fourfold click on a node opens a Knotenfahne for it,
   * searching the buffer graph instead of Dis.Gr whenever one exists.
   */
  public void mouseClicked(MouseEvent e)
 { if (Dis.theApp.lg) System.out.println("dCanvas1-mouseClicked");
  boolean cond2 = e.isMetaDown();
  boolean cond  = false;
  if ((e.getClickCount()==2) & (cond2)) // Doppelklick mit "meta" (rechte Maustaste)
  { cond = true;}
  if (e.getClickCount()==4) cond=true;
  if (cond)
  { int wk=0;
    if (Dis.BufferGr==null)
    	{wk=welcherKnoten(Dis.Gr,e.getX()+POS.x,e.getY()+POS.y);}
    else
    {  wk=welcherKnoten(Dis.BufferGr,e.getX()+POS.x,e.getY()+POS.y);}
    if (wk>0)
     { int x=e.getX()-25, y=e.getY()+95;
      Component sd=getParent();
      while (sd instanceof Component)
      { Point p=sd.getLocation();
        x+=p.x; y+=p.y; sd=sd.getParent();}
     Knotenfahne knf=new Knotenfahne(Dis.theApp,wk,x,y);
     knf.setVisible(true);
    }
  }
 }
  
  
 public void mouseEntered (MouseEvent e) {}

 /**
  * Finishes what mousePressed started, as recorded in KnDrag, and always leaves KnDrag at 0.
  */
 public void mouseReleased(MouseEvent e) 
 { if (Dis.theApp.lg) System.out.println("dCanvas1-mouseReleased");
   if (ZF_drag)
   { ZF_drag=false; setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      repaint();
   }
   // A node drag reports its change once, on release, and only when there are at least two nodes.
   if(Dis.Gr.Knoten.size()>1 & drag) upstreamChange(); // Status wird ggf. aktualisiert
   drag=false;
   if (KnDrag==-7)
  {KnDrag=0;  
   // With the right button all nodes follow the moved zero point by gw pixels per grid step.
   // Example: gw=20, zero point from (2,3) to (4,3) moves every node 40 pixels right.
   if (e.isMetaDown())
   { if (alterKU!=null)
    { int dx=Dis.Gr.gw*(Dis.Gr.nullp.x-alterKU.x);
      int dy=Dis.Gr.gw*(Dis.Gr.nullp.y-alterKU.y);
      int kns=Dis.Gr.Knoten.size();
      for (int i=0; i< kns; i++)
	  { Knote kn=(Knote)Dis.Gr.Knoten.elementAt(i);         
        kn.x+=dx; kn.y+=dy;
      }
      alterKU=null; repaint();
     }
   }
   if ((Dis.Ost2.status==91) | (Dis.Ost2.status==92))
   {  upstreamChange();}
  }
  if (KnDrag==-8)
  { KnDrag=0;
    // Normalising the corners lets the rectangle be dragged in any direction.
    int x1=Math.min(sello.x,selru.x);int x2=Math.max(sello.x,selru.x);
    int y1=Math.min(sello.y,selru.y);int y2=Math.max(sello.y,selru.y);
    int kns=Dis.Gr.Knoten.size();    
    sello=null;selru=null;
    // Without steuer a new rectangle replaces the old selection; with it the rectangle adds to the
    // existing set and also keeps the single node selected before.
    if (Knotenmenge==null || !Dis.theApp.steuer) Knotenmenge=new Vector(10,1);
    if (KnKaSt>0 && Dis.theApp.steuer && ! Knotenmenge.contains(new Integer(KnKaSt)))
      Knotenmenge.add(new Integer(KnKaSt));
    for (int i=0; i<kns; i++)
    { if (!Knotenmenge.contains(new Integer(i+1)))
      { Knote k=(Knote)Dis.Gr.Knoten.elementAt(i);
        // A node counts only if a 5-pixel box around its centre lies strictly inside; the set
        // holds 1-based numbers and the contains check keeps them unique.
        if (k.x-5>x1 && k.x+5<x2 && k.y-5>y1 && k.y+5<y2) Knotenmenge.add(new Integer(i+1));
      }
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    // An empty result clears the selection and disables dakmsekmenu; otherwise KnKaSt=-1709 marks
    // an active set.
    if (Knotenmenge.size()==0) 
     {Knotenmenge=null;KnKaSt=0; Dis.theApp.dakmsekmenu.setEnabled(false);}
    else
     {KnKaSt=-1709; Dis.theApp.dakmsekmenu.setEnabled(true);}
    repaint();
  }
  else  
   KnDrag=0;
  
 }
  
  /**
   * Leaving the panel collapses an expanded overview map unless its box is being dragged.
   */
  public void mouseExited(MouseEvent e)
 { if (Dis.theApp.lg) System.out.println("dCanvas1-mouseExited");
   if (ZF_dragF & !ZF_drag)
   {   ZF_dragF = false; repaint();}
 }     
 
  /**
   * Decides from the button, the node under the cursor and the overview map what a press starts:
   * map expand or drag, zero-point drag, new node, node drag, edge creation, selection change or
   * selection rectangle. Node lookups use panel coordinates plus POS.
   */
  public void mousePressed (MouseEvent e)
 { if (Dis.theApp.lg) System.out.println("dCanvas1-mousePressed");
   // Replaces the stored panel graphics so maleKnoten draws with a fresh context.
   if (g!=null) g.dispose();
   g=getGraphics( );
   // During a tour display any press hides DRM3 in status 6, otherwise DRM4.
   if (Dis.tourshow)
   {if (Dis.Ost2.status==6) 
      Dis.Ost2.DRM3.zeigDich(false);
    else Dis.Ost2.DRM4.zeigDich(false);
   }
   Point r = new Point(e.getX(),e.getY()); 
   int wk=0; int gw=Dis.Gr.gw;
   // Wo bin ich in der grafik ?
   if (Dis.BufferGr==null) wk=welcherKnoten(Dis.Gr,r.x+POS.x,r.y+POS.y);
   else wk=welcherKnoten(Dis.BufferGr,r.x+POS.x,r.y+POS.y);
   // A press in the 20x20 icon expands the map; a press in the red box of an expanded map starts
   // dragging it and returns. A press elsewhere inside the expanded map triggers nothing else.
   if (!ZF_ident && r.x<20 && r.y<20 && !ZF_dragF && !Dis.tourshow) 
     { ZF_dragF=true; repaint();}
   else if (ZF_dragF && r.x<100 && r.y<100)
   { if (r.x>dragRE_POS.x && r.x<dragRE_POS.x+dragRE_b &&
        r.y>dragRE_POS.y && r.y<dragRE_POS.y+dragRE_h)
     { ZF_drag=true; setCursor(new Cursor(Cursor.MOVE_CURSOR));
       drags=new Point(r.x,r.y); oldpos=new Point(dragRE_POS.x,dragRE_POS.y);
       return;
      }
    }
   // On Java 17 isMetaDown() is false on a right-button press (only BUTTON3_DOWN_MASK is set);
   // the old modifier mask still holds META for it.
   else if ((e.getModifiers() & MouseEvent.META_MASK) != 0) // rechte Maustaste
    {if ((wk==-1) & (FlussEdit))
      { // Position vom Nullpunkt
        // Zero point in panel pixels; when yspiegeln is false the y value is negated, matching the
        // negated y the zero-point drag stores.
        int ix=Dis.Gr.nullp.x*Dis.Gr.gw-POS.x;
        int iy=Dis.Gr.nullp.y*Dis.Gr.gw-POS.y;
        if (!Dis.Gr.yspiegeln) iy*=-1;
        // A right press within 4 pixels of the zero point, with axes shown, starts a zero-point
        // drag and remembers the old point so the release can shift all nodes.
        if ((r.x<ix+4)&(r.x>ix-4)&(r.y<iy+4)&(r.y>iy-4) && Dis.Gr.zz)
          {alterKU=new Point(Dis.Gr.nullp.x,Dis.Gr.nullp.y); KnDrag=-7;return;}
         // Knoten (nicht am Rand) anlegen:
       if ((r.x<paw-8)&(r.x>10)&(r.y<pah-8)&(r.y>10))
       { if (Dis.GitterCheck.isSelected())
        { // einrasten
           // Snaps to the nearest grid line: adding gw/2 before integer division rounds to
           // nearest. Example: gw=20, gisx=5, x=37: (37-5+10)/20=2, so x=45. The lookup is
           // repeated because the snapped point may land on a node.
           r.x=gw*Math.round((r.x-gisx+gw/2)/gw)+gisx;
           r.y=gw*Math.round((r.y-gisy+gw/2)/gw)+gisy; 
           wk=welcherKnoten(Dis.Gr,r.x+POS.x,r.y+POS.y);
        } 
        // A node is added only when the point is not on an existing node (wk 0 or -1).
        if (wk<1) {Dis.Gr.KnoteDazu(r.x+POS.x,r.y+POS.y);Dis.Ost2.gerneu=true;upstreamChange();}
       }
      }
      else if (wk>0) KnDrag=wk;
    }
   else   // linke Maustaste
    {  if ((wk>0)&(FlussEdit))
       if ((KnKaSt>0)&(!Dis.theApp.steuer))
       { //Kante (evtl. doppelt):
         // Left press on a node with another single node selected: the old one is redrawn plain,
         // then an edge to the clicked node is added with weight inf, which paint shows as the
         // drawn distance with an asterisk while FlussEdit is on; clicking the same node again
         // deselects it.
         maleKnoten(KnKaSt,Color.blue,true);
         if (wk!=KnKaSt)
         { Dis.Gr.KanteDazu(KnKaSt,wk,inf,false);Dis.Ost2.gerneu=true;
           // cft keeps the source number because KnKaSt is cleared before deltaBewertung needs it.
           int cft=KnKaSt;
           KnKaSt=0;
           if (Knotenmenge!=null){Knotenmenge=null; Dis.theApp.dakmsekmenu.setEnabled(false);}
           upstreamChange();
           // With sofortZE the click point goes to Dis.memp before the new edge is weighted.
           if (Dis.sofortZE) {Dis.memp = r; Dis.Ost2.deltaBewertung(cft,wk);}
         }
         else
         {KnKaSt=0;
          if (Knotenmenge!=null){Knotenmenge=null; Dis.theApp.dakmsekmenu.setEnabled(false);}
         } 
       }
       else if (KnKaSt>0)
         {Knotenmenge=new Vector(10,1);
          Knotenmenge.add(new Integer(KnKaSt));
          if (! Knotenmenge.contains(new Integer(wk)))
           Knotenmenge.add(new Integer(wk));
          Dis.theApp.dakmsekmenu.setEnabled(true);KnKaSt=-1709;maleKnoten(wk,Color.green,true);
         }
       else if ((KnKaSt==-1709) & Dis.theApp.steuer) //Knote auf grün setzen
       { if (!Knotenmenge.contains(new Integer(wk)))
         {Knotenmenge.add(new Integer(wk));maleKnoten(wk,Color.green,true);}
         else
         { // blau, ggf. Selektion (und Menüeintrag) entfernen
           Knotenmenge.removeElement(new Integer(wk));maleKnoten(wk,Color.blue,true);
           if (Knotenmenge.size()==0) 
            {Knotenmenge=null;Dis.theApp.dakmsekmenu.setEnabled(false);KnKaSt=0;}
         }
       }
       else
       {Knotenmenge=new Vector(1,1);Knotenmenge.add(new Integer(wk)); //Markiere KK=wk;
        Dis.theApp.dakmsekmenu.setEnabled(true);repaint();KnKaSt=wk; Dis.GitterCheck.requestFocus();}
     else  //wk<=0 oder FlussEdit=false
    {  int ix=Dis.Gr.nullp.x*Dis.Gr.gw-POS.x;
       int iy=Dis.Gr.nullp.y*Dis.Gr.gw-POS.y;
       if (!Dis.Gr.yspiegeln) iy*=-1;
        if ((r.x<ix+4)&(r.x>ix-4)&(r.y<iy+4)&(r.y>iy-4)  && Dis.Gr.zz) KnDrag=-7;
       else
        if (FlussEdit)
        { KnDrag=-8; setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
          sello=new Point(POS.x+r.x,POS.y+r.y);
          selru=new Point(POS.x+r.x,POS.y+r.y);
        }
    }
    }
    // Any press right of or below the 100x100 map collapses it.
    if (ZF_dragF && (r.x>100 | r.y>100))
   {   ZF_dragF = false; repaint();}
  }
  
  /**
   * Returns the 1-based number of the first node within KnotenDM/2+2 pixels of (x,y), -1 if every
   * node is farther than twice that, and 0 otherwise (near a node but not on it); an empty graph
   * gives -1. Example: KnotenDM=20 gives a hit radius of 12 and -1 when all nodes are over 24
   * away. x and y are graph coordinates.
   */
  public int welcherKnoten(Graph Gr, int x, int y)
 // durchsucht Gr, x,y in Schirmsystem
  { double dv=0.5*KnotenDM+2;int res=0;
    // alle Knoten daraufhin testen
    int zv=0;int kns=Gr.Knoten.size();
    for(int i=0;i<kns;i++)
    { Knote Kn=(Knote)Gr.Knoten.elementAt(i);
      double d=(x-Kn.x)*(x-Kn.x)+(y-Kn.y)*(y-Kn.y);
      d=Math.sqrt(d);
      if (d<dv)
      {res=i+1;break;}
      if (d>dv*2) zv++;
    }
    if (zv==kns) res=-1;
    return res;
  }    

  /**
   * Moves what the press chose: the overview box, a node or the selected set, the buffer graph's
   * source or sink, the zero point, or a selection corner, then repaints.
   */
  public void mouseDragged(MouseEvent e)
 { if (Dis.theApp.lg) System.out.println("dCanvas1-mouseDragged");
   if (ZF_drag)
   { Point BP=new Point(e.getX(),e.getY());
     // The box position is the start position plus mouse movement, clamped to stay inside the
     // 0..100 map; POS becomes that percentage of the whole area. Example: ZFB=2000, box at 30
     // gives POS.x=600.
     int npix=oldpos.x+BP.x-drags.x;int npiy=oldpos.y+BP.y-drags.y;
     if (npix<0)dragRE_POS.x=0; else
     if (npix>100-dragRE_b) dragRE_POS.x=100-dragRE_b; 
     else dragRE_POS.x=npix;
     if (npiy<0)dragRE_POS.y=0; else
     if (npiy>100-dragRE_h) dragRE_POS.y=100-dragRE_h; 
     else dragRE_POS.y=npiy;
     POS.x=(int)(0.01*dragRE_POS.x*ZFB);POS.y=(int)(0.01*dragRE_POS.y*ZFH); 
     repaint();return;
   }
   if (KnDrag>0)
   { Point BP=new Point(e.getX(),e.getY());
   	if (Dis.GitterCheck.isSelected())
     {// einrasten ?
       int gw=  Dis.Gr.gw;
       BP.x=gw*Math.round((BP.x-gisx+gw/2)/gw)+gisx;
       BP.y=gw*Math.round((BP.y-gisy+gw/2)/gw)+gisy; 
      }
     int diff=7;
     // Moves ending within 7 pixels of the panel edge are ignored, so a node is not dragged out of
     // view.
     if (BP.x<paw-diff &BP.x>diff &BP.y<pah-diff &BP.y>diff) //außerhalb soll keiner bewegt werden
     {BP.x+=POS.x;BP.y+=POS.y;
      if (Dis.BufferGr==null)
      { if (Knotenmenge!=null && Knotenmenge.size()!=0 && Knotenmenge.contains(new Integer(KnDrag)))
         { Knote k=(Knote)Dis.Gr.Knoten.elementAt(KnDrag-1);int ks=Knotenmenge.size();
           int dx=BP.x-k.x,dy=BP.y-k.y;
           for (int i=0; i<ks; i++)
           { int in=(Integer)Knotenmenge.elementAt(i);k=(Knote)Dis.Gr.Knoten.elementAt(in-1);
             k.x+=dx;k.y+=dy;
           }  
         }
         else Dis.Gr.setzeKnKoord(BP.x,BP.y,KnDrag);
        } 
		else  // Quelle und Senke im Puffergraphen
      { int kns=Dis.Gr.Knoten.size();
        if (KnDrag>kns) 
        { if (KnDrag==kns+1) //Q
          { Dis.Ost2.nQP=new Point(BP.x,BP.y);Dis.BufferGr.setzeKnKoord(BP.x,BP.y,KnDrag);}
          else if (KnDrag==kns+2) //S
          { Dis.Ost2.nSP=new Point(BP.x,BP.y);Dis.BufferGr.setzeKnKoord(BP.x,BP.y,KnDrag);}
        }
      }
      // Makes the release report the change.
      drag=true;
      repaint();
     }
   }
   else
   { if (KnDrag==-7)
     { Point BP=new Point(e.getX()+POS.x,e.getY()+POS.y);
       int gw=Dis.Gr.gw;
       // Turns the point into the index of the nearest grid line; the zero point moves only if
       // that line is visible. Example: gw=20, x=47: (47+10)/20=2, so nullp.x=2, drawn at
       // 40-POS.x.
       BP.x=Math.round((BP.x+gw/2)/gw);BP.y=Math.round((BP.y+gw/2)/gw);
       if ((gw*BP.x>POS.x-1)&(gw*BP.x<POS.x+paw+1)&
           (gw*BP.y>POS.y-1)&(gw*BP.y<POS.y+pah+1))
       { if (Dis.Gr.yspiegeln)
          { Dis.Gr.nullp=BP;}
         else
          {BP.y*=-1;Dis.Gr.nullp=BP;}
      }
      repaint();
     }
   else
    if (KnDrag==-8)
    { selru.x=POS.x+e.getX();selru.y=POS.y+e.getY();
      repaint();  
	}
   }
 }
 
 /**
  * Draws node X straight onto the panel through g, outside the off-screen buffer, so the next
  * paint overwrites it. Color.blue gives the normal ring and fill colours, any other colour fills
  * the whole disc, and voll=false draws only the outline. Colours are compared by reference, so
  * only the Color constants select these cases.
  */
 void maleKnoten(int X, Color c,boolean voll)
 // voll=false: nur dünnen Rand malen mit c
 { if (Dis.theApp.lg) System.out.println("dCanvas1-maleKnoten");
   g.setColor(c);
   Point P=Dis.Gr.gibKnKoord(X);
   P.x-=POS.x;P.y-=POS.y;
   // rv is the radius; kdm is the inner disc diameter left inside a ring of width KnotenRand.
   // Example: KnotenDM=20, KnotenRand=1 gives rv=10, kdm=19.
   int rv=(int)Math.round(0.5*KnotenDM);int kdm=(int)(KnotenDM+1)-2*KnotenRand;
   if (voll)
   { if (c==Color.blue) 
     {g.setColor(Kreis);
      g.fillOval(P.x-rv, P.y-rv, KnotenDM+1, KnotenDM+1);
      g.setColor(Kreisfüllung);
      g.fillOval(P.x-rv+KnotenRand, P.y-rv+KnotenRand, kdm, kdm );
     }
     else
     g.fillOval(P.x-rv, P.y-rv, KnotenDM+1, KnotenDM+1);
     
     if (c==Color.green) 
     {g.setColor(Color.black);}
     else 
     { if (c==Color.blue) g.setColor(Nummer);
       else
       {g.setColor(Color.white);}
     }
     int versch=7;
     // Number offsets scale with KnotenNr and vanish at 16; more digits shift the text further
     // left, and three digits use the 12-point font with a smaller baseline offset. Example at 16:
     // shifts 3, 7 and 8, versch3 going from 6 to 5.
     int versch2=(int)Math.round(0.27*(KnotenNr-16));int versch3=6+(int)Math.round(0.35*(KnotenNr-16));
     if (X<10)
     {versch=3;g.setFont(numfont);}
     else if (X<100)
     {versch=3+Math.round((float)0.25*KnotenNr);g.setFont(numfont);}
     else
     {versch=3+Math.round((float)0.3125*KnotenNr);g.setFont(f12b); versch3=(int)Math.round(0.75*versch3);}
     g.drawString(Integer.toString(X), P.x-versch-versch2+NrPosX, P.y+versch3+NrPosY);
    }  
   else
     g.drawOval(P.x-rv, P.y-rv, KnotenDM+1, KnotenDM+1); 

  }
  
  /**
   * Calls paint without the default background clear.
   */
  public void update(Graphics g)
 { if (Dis.theApp.lg) System.out.println("dCanvas1-update");
  paint(g);}

 
 /**
  * Replaces the graph with an empty Graph2 of the same name and kind, drops the buffer graph and
  * clears drag and single-node selection.
  */
 public void setzeaufAnfang()
 { if (Dis.theApp.lg) System.out.println("dCanvas1-setzeaufAnfang");
  int Art=Dis.Gr.Art;String nam=Dis.Gr.name;
  Dis.Gr=new Graph2(nam,Art);
  Dis.BufferGr=null;
  KnDrag=0; KnKaSt=0; repaint();
 }

 /**
  * Reports a graph edit. With a picture, status 410..419 updates Ost2 at once; otherwise geändert
  * makes the next paint recompute weights and update. Without a picture the weights are entered
  * now and aktualisiere runs unless status is 40..49 (integer division: 41/10=4).
  */
 public void upstreamChange()
 { if(Dis.theApp.lg) System.out.println("dCanvas1-upstreamChange");
   if (Dis.mitBild) 
   { if(Dis.Ost2.status/10==41) Dis.Ost2.aktualisiere(true);
     else {geändert=true; repaint();}
   }
   else
   { Dis.Ost2.eintragenBewer();
     if(Dis.Ost2.status/10!=4)
     Dis.Ost2.aktualisiere(true);
   }
 }
 
 /**
  * Draws a path straight onto the panel: v lists 1-based node numbers from start to end and must
  * not be empty, bew is the weight matrix indexed by them. e=1 draws it green and keeps a copy in
  * weg; e=2 only schedules a repaint; other values draw it in normal colours. Any active selection
  * is cleared first.
  */
 public void zeigeWeg(int e,Vector v, int[][] bew, boolean wegda)
 // e: 1 -> Weg grün zeigen, 2 -> neu malen, sonst Weg normal malen
 // wegda: Kanten des Wegs malen
 { if (Dis.theApp.lg) System.out.println("dCanvas1-zeigeWeg");
  if (Knotenmenge!=null)
  { KnKaSt=0; Knotenmenge=null; Dis.theApp.dakmsekmenu.setEnabled(false);
    repaint();
  }
  if (e==2) {repaint();return;}  //wird ja neu gemalt
  boolean Z=false; if (Dis.Gr.Art==3) Z=true;
  Vector Knoten=Dis.Gr.gibKnoten();  
  Color c=Color.blue; Color d=Kantenfarbe;
  Point a=new Point (0,0);Point b=new Point (0,0); Point q=new Point (0,0);
  if (g!=null) g.dispose();
  g=getGraphics();    
  if (e==1) {d=new Color(0,255,0);c=Color.green;
            weg=(Vector)v.clone();
           }
  else if (e==2) v=(Vector)weg.clone();
  g.setFont(f16b);   // noch allgemein setzen.
  Graphics2D g2 = (Graphics2D)g;
  g2.setStroke(new BasicStroke(Kantendicke));
  // Edges run from the last pair down to the first, each from v[k] to v[k-1]; pairs with weight
  // inf are not drawn.
  if (wegda) for(int k=v.size()-1;k>0;k--)
  {  // Kante zeichnen. übernommen aus Paint.
     int shiftX=0,shiftY=0;int ghd,ghe;ghd=(Integer)v.elementAt(k);ghe=(Integer)v.elementAt(k-1);
     int z=bew[ghd][ghe];
     if (z<inf)
      {  a.x=(((Knote)Knoten.elementAt(ghd-1)).x-POS.x); // Koordinaten
         b.x=(((Knote)Knoten.elementAt(ghe-1)).x-POS.x);
         a.y=(((Knote)Knoten.elementAt(ghd-1)).y-POS.y);
         b.y=(((Knote)Knoten.elementAt(ghe-1)).y-POS.y);
         float c2=(a.x+b.x)/2; float dd=(a.y+b.y)/2; 
         q= new Point(Math.round(c2),Math.round(dd));
         // Versatz bei Kante in Gegenrichtung
         if ((Dis.Gr.Art!=1)&(bew[ghe][ghd]<inf))
         {float l=(float)Math.sqrt((b.x-a.x)*(b.x-a.x)+(b.y-a.y)*(b.y-a.y));
          if (l>0)
           { shiftX=Math.round((b.y-a.y)*PfeilA/l);
             shiftY=Math.round((b.x-a.x)*PfeilA/l);
          }
         }   
         g.setColor(d);g.drawLine(a.x-shiftX,a.y+shiftY,b.x-shiftX,b.y+shiftY);
      }
    if (e==2) weg.removeAllElements();
 }

   // Knoten zeichnen. übernommen aus paint.
  Integer iKn;
  // Green case: start node green with a thin black ring, end node black; otherwise both blue.
  if (e==1) 
  { Integer iKn1 = (Integer)v.elementAt(0);// 1. grün.
    maleKnoten(iKn1,Color.green,true);
    maleKnoten(iKn1,Color.black,false);  // dünn klein
    iKn1=(Integer)v.elementAt(v.size()-1); //S
    maleKnoten(iKn1,Color.black,true);
  }
  else 
  { iKn=(Integer)v.elementAt(0);// 1. blau.
    maleKnoten(iKn,Color.blue,true);
    iKn=(Integer)v.elementAt(v.size()-1);//letzter blau
    maleKnoten(iKn,Color.blue,true);
  }
  if (v.size()>2)
  { for (int s=1;s<v.size()-1; s++)//übrige in c
    { iKn = (Integer)v.elementAt(s);
      
      if (c==Color.blue) 
                maleKnoten(iKn,Color.blue,true);
      else
                maleKnoten(iKn,c,true);
    }
  }
  // Names are drawn again on top because the discs may cover them.
  if (NamenDa) maleNamen(g);
 }
  
 /**
  * Renders into osi and copies it to the panel; during a tour display it only copies the existing
  * image. Order: background, grid, axes, edges with labels and arrowheads, nodes, names,
  * locations, selection rectangle, overview map and off-screen marker, later items covering
  * earlier ones.
  */
 public  void paint (Graphics g)
 { if (Dis.theApp.lg) System.out.println("dCanvas1-paint");
  // The buffer is created once from Dis at the screen size minus a margin; panel size and ZFB/ZFH
  // are set here too.
  if (Anfang)
  { int x=ZFB; int y=ZFH;
    x=Dis.theApp.sw-125; 
    y=Dis.theApp.sh-130;
   osi = Dis.createImage(x, y);
   osg=osi.getGraphics( );
   Anfang=false;
   paw=getWidth();
   pah=getHeight();
   ZFB=Dis.theApp.sw; ZFH=Dis.theApp.sh;
   }
  if (!Dis.tourshow)
  { Graph2 G=Dis.Gr; 
    // In status 41 the buffer graph is drawn instead of the main graph.
    if ((Dis.Ost2.status==41) && (Dis.BufferGr!=null)) G=Dis.BufferGr;
    boolean X=true; boolean Z=false; boolean YSP=G.yspiegeln;
    // X (Art 1) means no arrowheads and allows spanning-tree highlighting; Z (Art 3) switches edge
    // labels to flow triples.
    if (G.Art!=1) X=false; if (G.Art==3) Z=true; 
    Point a=new Point (0,0);Point b=new Point (0,0); 
    Point q=new Point (0,0); Vector Kanten=G.gibKanten(); 
    Vector Knoten=G.gibKnoten();
    int[][] bew=new int[1][1]; int[][] ger=new int[1][1];
    // Weights are recomputed only after an edit; otherwise paint reuses bewer from an earlier
    // paint.
    if (geändert)
      { Dis.Ost2.eintragenBewer();  
        if (G==Dis.Gr) bew=Dis.Ost2.bewer; 
        else bew=Dis.Ost2.eintragenBewer(G,false);
        bewer=bew; // sichern
      }   
   else bew=bewer;
   boolean gerd=false;
   if (X){gerd=Dis.Ost2.gerüstDa;}
   // ger marks spanning-tree edges with 1, checked in both directions for Art 1.
   if (gerd){ger=Dis.Ost2.gibGermat(geändert);}	
   float c;float l=0; int csx=0,csy=0;
   osg.setColor(getBackground());osg.fillRect(0, 0, paw, pah);
   int gw=G.gw;
   // BigInteger.mod is never negative, so gisx lies in 1..gw and grid lines fall on graph
   // multiples of gw. Example: POS.x=45, gw=20: 45 mod 20=5, gisx=15, first line at graph x 60.
   BigInteger smod=new BigInteger(""+POS.x);smod=smod.mod(new BigInteger(""+gw));
   gisx=gw-smod.intValue();
   smod=new BigInteger(""+POS.y);smod=smod.mod(new BigInteger(""+gw));
   gisy=gw-smod.intValue();
   if (Dis.GitterCheck.isSelected() && gz)
    { osg.setColor(new Color(gcol,gcol,gcol));  
      int x,y; x=gisx; y=gisy;
      if (x>0) osg.drawLine(x, 0, x, pah);
      do { x+=gw; osg.drawLine(x, 0, x, pah);} while (x+gw<paw);
      if (y>0) osg.drawLine(0, y,paw, y);
      do { y+=gw; osg.drawLine(0, y,paw, y);} while (y+gw<pah);
    }
    if (G.zz)
    { int rot=Math.max(80,255-4*(255-gcol));int blau=Math.max(170,gcol);
      int koa=-20;
      // Label of the first grid line: its grid index minus nullp.x, so the zero point's line reads
      // 0.
      int i=-G.nullp.x+1+(int)((double)POS.x/gw);
      int x,y; x=gisx; y=gisy;
      osg.setFont(fc14);
      int wu=15;
      int nullX=0; int nullY=0;
      // With nullv black axis lines and a 6-pixel dot mark the zero point and nullX/nullY place
      // the labels beside the axes; otherwise they stay 0 and labels sit at the panel's top and
      // left.
      if (nullv) 
       {// null mit Line malen
        osg.setColor(Color.black);
        nullX=G.nullp.x*gw-POS.x;
        if (nullX>0 & nullX<paw)
         osg.drawLine(nullX, 0, nullX, pah);
        nullY=G.nullp.y*gw-POS.y;
        if (!YSP) nullY*=-1;
        if (nullY>0 & nullY<pah) 
          osg.drawLine(0, nullY,paw, nullY);
        // grosser Punkt:    
        osg.fillOval(nullX-3,nullY-3,6,6);}
      String nst="";
      if (x>0)
      { nst+=i;
        // Labels are estimated at 4 pixels per character and skipped if they would overlap the
        // last one drawn at koa.
        int nl=4*nst.length();
        if (x>koa+2*nl) 
          {osg.drawString(nst, x-nl, wu+nullY);koa=x;}
        i++;
      }
      do 
      { nst="";nst+=i;x+=gw; int nl=4*nst.length()+1;
        if (x>koa+2*nl)
          {osg.drawString(nst, x-nl, wu+nullY);koa=x;}
        i++;
      } while (x+gw<paw);
      // Beschriftung Y Achse
      i=G.nullp.y+1-(int)((double)POS.y/gw);koa=-10;
      if (YSP) i-=2;
      if (YSP)
       {if ((y>0)&(i>=0||((gw/5)-i>=5)))
        { nst="";nst+=i; if (nst.length()<2) nst=" "+nst;
           if (y>koa+13) 
           {osg.drawString(nst, 4+nullX, y+5);koa=y;}
         i--;
        } 
        do 
        { if((i<0)&((gw/5)-i<5)) {i--;y+=gw;}
          else
          { nst="";nst+=i; if (nst.length()<2) nst=" "+nst;
            y+=gw;
            if (y>koa+13)
            {osg.drawString(nst, 4+nullX, y+5);koa=y;}
            i--;
           } 
          } while (y+gw<pah);
        }
        else // !yspiegeln
        do 
        { System.out.println("WAS?!WIE?! NIX DA! YSP falschrum!");
          // Mirror rule: at gw=10 labels 1 and 2 are skipped.
          if ((i>0)&((gw/5)+i<5)) {y+=gw;i++;}
          else
          { nst="";nst+=i; if (nst.length()<2) nst=" "+nst;
            y+=gw;
            if (y>koa+13)
            {osg.drawString(nst, 4+nullX, y+5);koa=y;}
            i++;
           } 
          } while (y+gw<pah);
    }
    //graf
    osg.setColor(Color.black);
    osg.setFont(f16b);
    Graphics2D g2 = (Graphics2D)osg;
    g2.setStroke(new BasicStroke(Kantendicke));
    
    // kv2 and kv3 shift edge labels for fonts other than 16; both are 0 at BewNr=16.
    int kv2=(int)Math.round(0.27*(BewNr-16)); int kv3=(int)Math.round(0.35*(BewNr-16));
    for (int i = 0;i< Kanten.size();i++)
     { boolean fr=false; int shiftX=0,shiftY=0;
       Kante kan=(Kante)Kanten.elementAt(i);
       // Edge endpoints are 1-based node numbers, turned into panel pixels by subtracting POS.
       a.x=(((Knote)Knoten.elementAt(kan.S-1)).x-POS.x);     // Koordinaten
       b.x=(((Knote)Knoten.elementAt(kan.Z-1)).x-POS.x);
       a.y=(((Knote)Knoten.elementAt(kan.S-1)).y-POS.y);
       b.y=(((Knote)Knoten.elementAt(kan.Z-1)).y-POS.y);
       l=(float)Math.sqrt((b.x-a.x)*(b.x-a.x)+(b.y-a.y)*(b.y-a.y));
       // Edges of zero length are skipped, label and arrow included.
       if (l>0)
        { csx=Math.round((b.x-a.x)*((float)ZVER/100+ZVEA/l));  
          csy=Math.round((b.y-a.y)*((float)ZVER/100+ZVEA/l));  
          // immer in Originalrichtung
        c=(a.x+b.x)/2; float d=(a.y+b.y)/2; 
        q= new Point(Math.round(c)+csx,Math.round(d)+csy);
        // Versatz bei Kante in Gegenrichtung
        if ((G.Art!=1)&(bew[kan.Z][kan.S]<inf) && l>0)
        { shiftX=Math.round((b.y-a.y)*PfeilA/l);shiftY=Math.round((b.x-a.x)*PfeilA/l);
        }   
        osg.setColor(Kantenfarbe); 
        // With a spanning tree, tree edges are 1.6 times thicker and others light grey if
        // gernogerweg; colour then becomes blassrot, which the label test below uses to keep
        // non-tree labels pale.
        if (gerd==false) 
         osg.drawLine(a.x-shiftX,a.y+shiftY,b.x-shiftX,b.y+shiftY);
        else  if ((ger[kan.S][kan.Z]==1)|(X&(ger[kan.Z][kan.S]==1))) 
           {l=(float)Math.sqrt((b.x-a.x)*(b.x-a.x)+(b.y-a.y)*(b.y-a.y));
           if (l>0)
            { int kd=Math.round(1.6f*Kantendicke);
              g2.setStroke(new BasicStroke(kd));
              osg.drawLine(a.x-shiftX,a.y+shiftY,b.x-shiftX,b.y+shiftY);
              g2.setStroke(new BasicStroke(Kantendicke));
            }
            }
            else 
              {if (gernogerweg  && Dis.Ost2.gerüstDa) osg.setColor(helleKanten);   
               osg.drawLine(a.x-shiftX,a.y+shiftY,b.x-shiftX,b.y+shiftY);
               osg.setColor(blassrot);}  
        // Schrift für Kantenbewertung        
        if (osg.getColor()!=blassrot) osg.setColor(Zahlen);
        int z=0; 
        // Label value: stored weight B if finite; otherwise with FlussEdit the drawn node distance
        // marked with an asterisk, else the matrix weight.
        if (kan.B<inf)  z=kan.B;
        else
        { if (FlussEdit)  
          {z=G.gibBildEntfernung(kan.S,kan.Z); fr=true;}
          else z=bew[kan.S][kan.Z];
        }  
        String str=Integer.toString(z); 
        int stl=str.length();
        if (fr) str+="*";
        // Outside Art 3 only the number is shown, moved left 5 pixels per extra digit, the
        // asterisk not counted; with a reverse edge it follows the shifted line using Quer2, else
        // it moves Quer1 pixels across the edge.
        if (!Z&(l>0))
        {if (!fr) q.x-=(stl-1)*5;
          else q.x-=(stl-2)*5;
          if ((!X)&(bew[kan.Z][kan.S]<1E9))
          { int sxa=Math.round((b.y-a.y)*7/l); // hinweis Schicht
            int qx=Math.round((float)Quer2*(a.y-b.y)/l);
            int sya=Math.round((b.x-a.x)*7/l);
            int qy=Math.round((float)Quer2*(a.x-b.x)/l);
            osg.drawString(str, q.x+qx-shiftX-sxa-4-stl*kv2, q.y-qy+shiftY+sya+4+kv3); 
          }
          else
          { int qx=Math.round((float)Quer1*(a.y-b.y)/l);  // Zahl nicht über Quell Knoten
            int qy=Math.round((float)Quer1*(a.x-b.x)/l);
            osg.drawString(str, q.x+qx-4-stl*kv2, q.y-qy+4+kv3);
          }
        }
        else
        { if (bew[kan.Z][kan.S]==inf) 
          { l=(float)Math.sqrt((b.x-a.x)*(b.x-a.x)+(b.y-a.y)*(b.y-a.y));
          if (l>0)
          { shiftX=Math.round((b.y-a.y)*4/l);shiftY=Math.round((b.x-a.x)*4/l);
          }
          }
          String s1,s2,s3;
          if (kan.minF<Float.POSITIVE_INFINITY) s1=Integer.toString((int)kan.minF);
          else s1="inf";
          if (kan.aktF<Float.POSITIVE_INFINITY) s2=Integer.toString((int)kan.aktF);
          else s2="inf";
          if (kan.maxF<Float.POSITIVE_INFINITY) s3=Integer.toString((int)kan.maxF);
          else s3="inf";
          str=str+" ("+s1+","+s2+","+s3+")";
          // The label moves left by 3 pixels, by 5 per character beyond 3, or by 26 when shiftX is
          // 0, depending on the shift direction.
          if (shiftX<0) q.x-=3;
          else if (shiftX>0) q.x-=(str.length()-3)*5;
          else q.x-=26;
          stl=str.length();
        if (bew[kan.Z][kan.S]<1E9)
        { int sxa=Math.round((b.y-a.y)*7/l); // hinweis Schicht
          int qx=Math.round((float)Quer2*(a.y-b.y)/l);
          int sya=Math.round((b.x-a.x)*7/l);
          int qy=Math.round((float)Quer2*(a.x-b.x)/l);
          osg.drawString(str, q.x+qx-shiftX-sxa-4-stl*kv2, q.y-qy+shiftY+sya+4+kv3); 
        }
        else
          { int qx=Math.round((float)Quer1*(a.y-b.y)/l);  // Zahl nicht über Quell Knoten
            int qy=Math.round((float)Quer1*(a.x-b.x)/l);
            osg.drawString(str, q.x+qx-4-stl*kv2, q.y-qy+4+kv3);
          }
          if (bew[kan.Z][kan.S]==inf) {shiftX=0;shiftY=0;}
       }        
             
        // Pfeilspitze ?
       if (X==false)
        {Point p1=new Point(0,0);Point p2=new Point(0,0);Point p3=new Point(0,0);
         c=(float)Math.sqrt((a.x-b.x)*(a.x-b.x)+(a.y-b.y)*(a.y-b.y));
         if (Math.round(c)>0) // evtl. c von originalrichtung
         { float fax=(a.x-b.x)/(2*c); float fay=(a.y-b.y)/(2*c);
           p1.x=(b.x+Math.round(fax*(KnotenDM-PfeilL/4+1))); 
           p1.y=(b.y+Math.round(fay*(KnotenDM-PfeilL/4+1)));
           p2.x=p1.x+Math.round(2*fax*PfeilL+2*(fay*PfeilL*PfeilD/PfeilL));
           p2.y=p1.y+Math.round(2*fay*PfeilL-2*(fax*PfeilL*PfeilD/PfeilL));
           p3.x=p1.x+Math.round(2*fax*PfeilL-2*(fay*PfeilL*PfeilD/PfeilL));
           p3.y=p1.y+Math.round(2*fay*PfeilL+2*(fax*PfeilL*PfeilD/PfeilL));
           // The head takes the same sideways shift as its line.
           p1.x-=shiftX;p1.y+=shiftY;
           p2.x-=shiftX;p2.y+=shiftY;
           p3.x-=shiftX;p3.y+=shiftY;
           int [] xs={p1.x, p2.x, p3.x};
           int [] ys={p1.y, p2.y, p3.y };
           osg.setColor(Kantenfarbe);osg.fillPolygon(xs, ys, 3);
         }
        }
        }
      }
    
    //Knoten
    boolean gai=false; int versch=0;
   int kns=Knoten.size();
   int rv=(int)Math.round(0.5*KnotenDM);int kdm=(int)(KnotenDM+1)-2*KnotenRand;
   int versch2=(int)Math.round(0.27*(KnotenNr-16));int versch3=6+(int)Math.round(0.35*(KnotenNr-16));
   g2.setStroke(new BasicStroke(1));  // defaultStrich Knoten
   // gai records whether any node lies outside the view; drin skips nodes more than 10 pixels
   // outside it.
   for (int i=1; i<=kns;i++) 
    {  Knote kn=(Knote)Knoten.elementAt(i-1);
     versch3=6+(int)Math.round(0.35*(KnotenNr-16));
     if ((kn.x-POS.x>paw) | (kn.y-POS.y>pah)|(kn.x-POS.x<0 |(kn.y-POS.y<0)))
               gai=true;
      if (drin(kn.x,kn.y,10))
       { q.x=kn.x-POS.x;q.y=kn.y-POS.y; // Darstellungspositionen in Screen Koord.
         // Without a set only KnKaSt is green; with a set its members are; green nodes get black
         // numbers.
         if (Knotenmenge==null)
         {if (i!=KnKaSt) 
            {osg.setColor(Kreis); osg.fillOval(q.x-rv, q.y-rv, KnotenDM+1, KnotenDM+1);
             osg.setColor(Kreisfüllung);
             osg.fillOval(q.x-rv+KnotenRand, q.y-rv+KnotenRand, kdm, kdm );
             osg.setColor(Nummer);}
          else  
              {osg.setColor(Color.green); osg.fillOval(q.x-rv, q.y-rv, KnotenDM+1, KnotenDM+1);
               osg.setColor(Color.black);}
         }       
         else if (!Knotenmenge.contains(new Integer(i))) 
          {osg.setColor(Kreis); osg.fillOval(q.x-rv, q.y-rv, KnotenDM+1, KnotenDM+1);
           osg.setColor(Kreisfüllung);
           osg.fillOval(q.x-rv+KnotenRand, q.y-rv+KnotenRand, kdm, kdm );
           osg.setColor(Nummer);}
         else
         {osg.setColor(Color.green); osg.fillOval(q.x-rv, q.y-rv, KnotenDM+1, KnotenDM+1);
               osg.setColor(Color.black);} // markiert
         // When the buffer graph has exactly two more nodes than the main graph, its last two are
         // labelled Q and S.
         if ( (G!=Dis.BufferGr) | (G.Knoten.size()!=Dis.Gr.Knoten.size()+2) )
         { if (i<10)
           {versch=3;osg.setFont(numfont);}
           else if (i<100)
           {versch=3+Math.round((float)0.25*KnotenNr);osg.setFont(numfont);}
           else
            {versch=3+Math.round((float)0.3125*KnotenNr);osg.setFont(f12b); 
             versch3=(int)Math.round(0.75*versch3);}
           osg.drawString(Integer.toString(i), q.x-versch-versch2+NrPosX, q.y+versch3+NrPosY);
         }
         else 
         {String fss=""+i;
           if (i==kns-1) {versch=6;osg.setFont(numfont);fss="Q";}
           else if (i==kns) {versch=3;osg.setFont(numfont);fss="S";}
           else
           {if (i<10)
           {versch=3;osg.setFont(numfont);}
           else if (i<100)
           {versch=3+Math.round((float)0.25*KnotenNr);osg.setFont(numfont);}
           else
            {versch=3+Math.round((float)0.3125*KnotenNr);osg.setFont(f12b); 
             versch3=(int)Math.round(0.75*versch3);}
           } 
           osg.drawString(fss, q.x-versch-versch2+NrPosX, q.y+versch3+NrPosY);
         }
         // In status 92, zuo[i] is written in red at the node's upper right for nodes with
         // positive demand, or all when total demand is 0; zuo must have kns+1 entries.
         if ((kn.Nachfrage>0 ||(Dis.Ost2.DRM6.nfsum==0))
            && (Dis.Ost2.status==92))
           { // Zuordnung malen
             if (Dis.Ost2.DRM6.sovda 
                && Dis.Ost2.DRM6.zuo!=null && Dis.Ost2.DRM6.zuo.length==kns+1)
                 { osg.setColor(Color.red); Font buffy=osg.getFont();osg.setFont(Dis.font10);
                   int kf=(int)Math.round(0.24*(rv-10));
                   osg.drawString(""+Dis.Ost2.DRM6.zuo[i],q.x+rv-kf,q.y-rv+3+kf);
                   osg.setFont(buffy);
                 }
           }  
        }
      }
      if (NamenDa) maleNamen(osg);
      if (((Dis.Ost2.status==91) ||(Dis.Ost2.status==92))
           && Dis.Ost2.DRM6.sovda)
      { // Standorte malen;
       // Locations are green ovals numbered from 1, wider from the tenth on for two digits, or
       // marked X when there is only one.
       float[][] s=Dis.Ost2.DRM6.Standorte;
       osg.setColor(Color.green);
       osg.setFont(new Font("Times New Roman",Font.PLAIN,11));
       for (int si=0; si<s.length; si++)
       {  osg.setColor(Color.green);
          int sx=Math.round(s[si][0])-6-POS.x;
          int sy=Math.round(s[si][1])-6-POS.y;
          int br=12,nls=0; if (si>8){br=18;nls=3;}
          osg.fillOval(sx-nls,sy,br,12);
          osg.setColor(Color.black);
          if (s.length>1) 
          { osg.drawString(""+(si+1), sx+3-nls, sy+10);}
          else
           osg.drawString("X", sx+3, sy+10);
       }
      }
      if (sello!=null)
      {  osg.setColor(Color.gray);
         int x1=Math.min(sello.x,selru.x)-POS.x;
         int x2=Math.max(sello.x,selru.x)-POS.x;
         int y1=Math.min(sello.y,selru.y)-POS.y;
         int y2=Math.max(sello.y,selru.y)-POS.y;
         osg.drawRect(x1,y1,x2-x1,y2-y1);
      }	
      // Expanded map: area scaled to percent, zero point as grey cross, red viewport box and a dot
      // per node coloured by selection; nodes past 100 percent are omitted and the off-screen
      // marker is suppressed. Collapsed, a 20x20 icon.
      if (!ZF_ident)
      { if (ZF_dragF)
        { osg.setColor(Color.white);osg.fillRect(0, 0, 100,100);
         osg.setColor(Color.black);osg.drawRect(0, 0, 100, 100);
         if (G.zz)
         { osg.setColor(Color.gray);
            int npx=(int)(100.0*G.nullp.x*gw/ZFB);
            int npy=(int)(100.0*G.nullp.y*gw/ZFH);
            osg.drawLine(0,npy,100,npy); osg.drawLine(npx,0,npx,100);
         }
         osg.setColor(Color.red);osg.drawRect(dragRE_POS.x,dragRE_POS.y, dragRE_b,dragRE_h);
         Point pzf=new Point(0,0);
         for (int izf=0; izf<kns; izf++)
        { Knote kn=(Knote)Knoten.elementAt(izf);
          pzf.x=(int)(100.0*kn.x/ZFB);
          if (pzf.x>100) continue;
          pzf.y=(int)(100.0*kn.y/ZFH);
          if (pzf.y>100) continue;
          if (Knotenmenge!=null && Knotenmenge.contains(new Integer(izf+1)))
           {osg.setColor(Color.green);}
          else if (KnKaSt==izf+1)
           {osg.setColor(Color.green);}
          else
           {osg.setColor(Color.blue);}
         osg.drawRect(pzf.x,pzf.y,1,1);
        }
        gai=false;
        }
        else{ osg.setColor(Color.white);osg.fillRect(0, 0, 20, 20);
         osg.setColor(Color.black);osg.drawRect(0, 0, 20, 20);
         osg.setColor(Color.red);
         osg.drawRect(5,5, 10,10);
        }
      }

    // A blue corner triangle signals nodes outside the view.
    if (gai)
     {int [] xs={0, 10, 0};
      int [] ys={0, 0, 10 };
      osg.setColor(Color.blue);osg.fillPolygon(xs, ys, 3);
    }   
   // The panel gets the image only once complete; then Ost2 is updated, and clearing geändert
   // makes each edit trigger once.
   g.drawImage(osi,0,0,this);
   if (gerd)  {Dis.Ost2.aktualisiere(false);}
   else if (geändert && (Dis.Ost2.status/10!=4)) Dis.Ost2.aktualisiere(true);
   geändert=false;
  }
  else g.drawImage(osi,0,0,this);
 }
  
  
  /**
   * Editing on attaches the mouse listeners; off removes them, so the mouse no longer changes the
   * graph.
   */
  void toggleEditierstatus()
 { if (Dis.theApp.lg) System.out.println("dCanvas1-toggleEdit");
   if (edit)
   { edit=false;
     removeMouseListener(this);
     removeMouseMotionListener(this);
   }
   else 
    { edit=true;
      addMouseListener(this);
      addMouseMotionListener(this);
    }
 }
  
  /**
   * Turning names off needs a repaint to erase them; turning them on draws them over the current
   * panel.
   */
  public void toggleNamen()
 { if (Dis.theApp.lg) System.out.println("dCanvas1-toggleNamen");
   if (NamenDa)
   { NamenDa=false; repaint();
   }
   else 
    { NamenDa=true;
      Graphics gn=getGraphics(); maleNamen(gn); gn.dispose();
    }
 }
  
  /**
   * Draws each name of a Dis.Gr node within 50 pixels of the view in a framed box NamenA pixels
   * per OrtX/OrtY step from the node: positive OrtX puts it right, 0 centres it, negative ends it
   * left; diagonal boxes are pulled in 6 pixels per step. Example: Kn.x=100, OrtX=1, NamenA=25
   * gives x=122 before POS.
   */
  void maleNamen(Graphics g)
 {  if (Dis.theApp.lg) System.out.println("dCanvas1-maleNamen");
    Vector Knoten=Dis.Gr.gibKnoten();
     g.setFont(f16p);
    FontMetrics fm;
     fm=Toolkit.getDefaultToolkit().getFontMetrics(f16p);
     int w=0; int x=0; int y=0;
     for(int i=0;i<Knoten.size();i++)
     { Knote Kn=(Knote)Knoten.elementAt(i); 
       if (drin(Kn.x,Kn.y,50))
       { w=fm.stringWidth(Kn.name);
         if (w>0)
          {if (Kn.OrtX>0) 
             x=Kn.x-3+Kn.OrtX*NamenA;
           else if (Kn.OrtX==0) 
             x=Kn.x-3+Kn.OrtX*NamenA-w/2;
           else 
             x=Kn.x-3+Kn.OrtX*NamenA-w;
           y=Kn.y+Kn.OrtY*NamenA+2;
           // bei Ecke zusätzlich
           if ((Kn.OrtX!=0)&(Kn.OrtY!=0))
           { x-=6*Kn.OrtX; y-=6*Kn.OrtY;}
           x-=POS.x; y-=10+POS.y;
           // Rahmen
            int rg=RahmenGr-3;
            int ky=(int)Math.round(0.38*(NamenGr-16)+Math.pow(NamenGr/16.0,1.05)-1);
            //borders: big first
            g.setColor(NamenUm);
            g.fillRect(x-rg,y - rg -ky,w+7+2*rg,NamenGr+1+2*rg);
            g.setColor(NamenBG);
            // pane
            g.fillRect(x+RahmenD-rg,y+RahmenD-rg-ky,w+7-2*RahmenD+2*rg,1+NamenGr-2*RahmenD+2*rg);
            // text
            int hk=Math.round((float)0.35*(NamenGr-16));
            g.setColor(Name);
            g.drawString(Kn.name, x+4, y+14+hk); 
         }
        }
      }
  }
  
  /**
   * With editing off, FEQ and FES become kns+1 and kns+2, the numbers the buffer graph's source
   * and sink have in mouseDragged; -2 means none.
   */
  public void toggleFlussEdit(boolean malen)
  {  if (Dis.theApp.lg) System.out.println("dCanvas1-toggleFlussEdit");
     FlussEdit=malen;
     if (malen)
     {FES=-2;FEQ=-2;}
     else
     {FEQ=Dis.Gr.Knoten.size()+1;
      FES=FEQ+1;
     } 
  }
  
  /**
   * Enables or disables the edit checkbox; edit2 remembers whether editing was on when disabled,
   * so re-enabling ticks the box only in that case.
   */
  public void setBildeingabe(boolean ändern)
 { if (Dis.theApp.lg) System.out.println("dCanvas1-setBild");
     if (ändern==true)
     { Dis.EditierCheck.setEnabled(true);
       if (edit2==true) Dis.EditierCheck.setSelected(true);
     }
     else
     { Dis.EditierCheck.setEnabled(false);
       if (edit) {edit2=true;Dis.EditierCheck.setSelected(false);}
       else edit2=false;
     }
 }

 /**
  * True unless the point, widened by tol, lies entirely left of, above, right of or below the
  * view. Example: POS=(0,0), tol=10: x=-15 is out, x=-5 is in.
  */
 boolean drin(int x, int y, int tol)
 {  boolean ok=true;
    if ((x+tol<POS.x)|(y+tol<POS.y)) ok=false;
    else if ((x-tol>POS.x+paw)|(y-tol>POS.y+pah)) ok=false;
    return ok;
 }

}
