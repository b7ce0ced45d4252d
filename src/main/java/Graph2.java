import java.awt.Point;
import java.io.Serializable;
import java.util.Vector;

/**
 * Modelliert einen mit Zusatzattributen versehenen gerichteten öder ungerichteten Graph, z.B. für den Dialog.<br>
 * <b>Aufbau</b> wie in Klasse <a href="Graph.html#_top_">Graph</a><br><br>
 * Zusatzinformationen:<br>
 * <ul>
 * <li>Maximum (minimum) der Knotenkoordinaten,<br>
 * <li>Pixel-Skalierungsfaktor (wie vielen Pixeln entspricht eine Längeneinheit),<br>
 * <li>Pixelgröße des Gitterbands<br>
 * <li>Nullpunktskoordinaten als Point<br>
 * <li>Knotenart (Identifikatoren)<br>
 * <li>Lage des Koordinatenursprungs (unten links oder oben links)<br>
 * </ul>
 * <br><br>
 * <b>Konstruktor</b> wie in Klasse <a href="Graph.html#_top_">Graph</a><br>
 */
class Graph2 extends Graph implements Serializable {

    /**
     * Zustand des Graphen, maximale x-Koordinate eines Knotens
     * @serial
     */
    int
    maxX = -1,
    /**
     * Zustand des Graphen, maximale y-Koordinate eines Knotens
     * @serial
     */
    maxY = -1,
    /**
     * Zustand des Graphen, minimale x-Koordinate eines Knotens
     * @serial
     */
    minX = -1,
    /**
     * Zustand des Graphen, minimale y-Koordinate eines Knotens
     * @serial
     */
    minY = -1,
    /**
     * Zustand des Graphen, Pixel-Skalierungsfaktor
     * @serial
     */
    entfernungseinheit = 30,
    /**
     * Zustand des Graphen, Größe der Punkte des Raster in Pixel
     * @serial
     */
    gw=20;
    /**
     * Zustand des Graphen, Punkt
     * @serial
     */
    Point
    zfgor;
    /**
     * Zustand des Graphen, Nullpunktskoordinaten
     */
    Point nullp = new Point(5,5);
    /**
     * Zustand des Graphen, gibt an, welche Identifikatoren deklariert sind
     * @serial
     */
    int KnotenModus = 0;
    /**
     * Zustand des Graphen, gibt an, ob y bei Bilderzeugung gespiegelt wird
     * @serial
     */
    boolean yspiegeln = true;
    /**
     * Zustand des Graphen, im Fuhrpark sind alle Lkw mit ihren Standorten gespeichert,
     * .x Standortknoten, .y Standortkapazität
     * @serial
     */
    Vector Fuhrpark;
    /**
     * Zustand des Graphen, Zeitschranke für Rundreise
     * @serial
     */
    int maxT = 1000000000;
    /**
     * Zustand des Graphen, Anzahl Standorte
     * @serial
     */
    int AnzStandorte =2;
    /**
     * Zustand des Graphen, Depotknotenr, Depotstandort
     * @serial
     */
    int Depot =1;
    /**
     * Zustand des Graphen, Zeitbedarf pro Weg
     * @serial
     */
    float zeitproweg = 1f;
    /**
     * Zustand des Graphen, Zielfunktionsgewichte
     * @serial
     */
    double alp1 = 0.02f, alp2 = 0.02f, eps = 0.01f;
    /**
     * Zustand des Graphen, Standorte, .x Standortknoten, .y Standortkapazität
     * @serial
     */
    Vector Initialstandorte;
    /**
     * Zustand des Graphen, Wenn false, dann Transportnetzwerk, wenn true, dann Flussnetzwerk
     * @serial
     */
    boolean nurNFK = true;
    /**
     * Zustand des Graphen
     * @serial
     */
    boolean EntfIstModiGL = true;
    /**
     * Zustand des Graphen, Wenn true, dann möglichst symmetrische Startstandortverteilung
     * in Initialisierungstouren
     * @serial
     */
    boolean zz = false;
    /**
     * Referenz ins Eigentümerpanel (global)
     * @serial
     */
    DPanel dp;

  /**
   * Konstruktor, siehe Klasse <a href="Graph.html#_top_">Graph</a>
   */
    Graph2(String n, int a) {
        super(n,a);
    }


/********************************************************************************************/
/**
 * Ähnlich wie 'KnoteDazu' aus Klasse <a href="Graph.html#_top_">Graph</a>,
 * jedoch mit Fortschreibung der Attribute maxX, minX, maxY, minY
 * @param x x-Koordinate für neuen Knoten
 * @param y y-Koordinate für neuen Knoten
 * @see Graph#KnoteDazu(int,int)
 * @see DPanel#Knotenerzeugung()
 */
    @Override
    public void KnoteDazu(int x, int y) {
        // The first node sets the bounds, later ones only widen them. After nodes are deleted or
        // moved, aktMinMax recomputes them from all nodes.
        if (Knoten.size()<999) {
            Knote kn = new Knote(x,y);
            Knoten.addElement(kn);
            minX = Knoten.size()==1 ? x : Math.min(minX,x);
            minY = Knoten.size()==1 ? y : Math.min(minY,y);
            maxX = Knoten.size()==1 ? x : Math.max(maxX,x);
            maxY = Knoten.size()==1 ? y : Math.max(maxY,y);
        }
    }

/**
 * Berechnet minX/Y und maxX/Y neu aus den Koordinaten aller Knoten
 *
 */
    void aktMinMax() {
        // The start values act as sentinels. With no nodes they remain, so minX is greater than
        // maxX afterwards.
        minX = 1000000;
        minY = 1000000;
        maxX = -1;
        maxY = -1;
        int kns = Knoten.size();
        for (int i=0;i<kns;i++) {
            Knote kn = (Knote) Knoten.elementAt(i);
            minX = Math.min(minX,kn.x);
            minY = Math.min(minY,kn.y);
            maxX = Math.max(maxX,kn.x);
            maxY = Math.max(maxY,kn.y);
        }
    }

/********************************************************************************************/
/**
 * Vergleiche Informationen gleichen Namens für Klasse
 * <a href="Graph.html#_top_">Graph</a>,
 * jedoch Entfernung geteilt durch entfernungseinheit (bzw. gw, falls diese nicht positiv ist), gerundet
 * @param i gibt Startknoten der Kante
 * @param j gibt Endknoten der Kante
 */
    @Override
    public int gibBildEntfernung(int i, int j) {
        Knote a = (Knote) Knoten.elementAt(i-1) , b = (Knote) Knoten.elementAt(j-1);
        float c = (float) Math.sqrt( (b.x-a.x)*(b.x-a.x)+(b.y-a.y)*(b.y-a.y) );
        int g = 0;
        // entfernungseinheit gives the pixels per length unit, and when it is not positive the
        // grid size gw is the divisor instead. Example: 100 pixels with unit 30 gives 3, and with
        // unit 0 and gw 20 it gives 5.
        if (entfernungseinheit>0) g = Math.round(c / entfernungseinheit);
        else g = Math.round(c / gw);

        return g;
    }


    @Override
    public Graph klon() {
        // Every attribute is copied. The Point vectors get new Point objects, so editing the
        // clone's Fuhrpark or Initialstandorte leaves this graph untouched.
        Graph2 Gr = new Graph2(name, Art);
        Gr.maxX = maxX;
        Gr.maxY = maxY;
        Gr.minX = minX;
        Gr.minY = minY;
        Gr.entfernungseinheit = entfernungseinheit;
        Gr.gw = gw;
        Gr.nullp = new Point(nullp.x,nullp.y);
        Gr.KnotenModus = KnotenModus;
        Gr.yspiegeln = yspiegeln;
        // A null Fuhrpark or Initialstandorte stays null in the clone.
        if (Fuhrpark!=null) {
            int fs = Fuhrpark.size();
            Gr.Fuhrpark = new Vector(fs,1);
            for (int lkw=0;lkw<fs;lkw++) {
                Point lp = (Point) Fuhrpark.elementAt(lkw);
                Gr.Fuhrpark.addElement(new Point(lp.x,lp.y));

            }
        }
        if (Initialstandorte!=null) {

            int fs = Initialstandorte.size();
            Gr.Initialstandorte = new Vector(fs,1);
            for (int iso=0;iso<fs;iso++) {
                Point lp = (Point) Initialstandorte.elementAt(iso);
                Gr.Initialstandorte.addElement(new Point(lp.x,lp.y));

            }

            }
            Gr.alp1 = alp1;
            Gr.alp2 = alp2;
            Gr.eps = eps;

        Gr.maxT = maxT;
        Gr.Depot = Depot;
        Gr.AnzStandorte = AnzStandorte;
        Gr.zeitproweg = zeitproweg;
        Gr.nurNFK = nurNFK;
        Gr.EntfIstModiGL = EntfIstModiGL;
        Gr.zz = zz;
        // dp is shared rather than copied, so both graphs refer to the same panel.
        Gr.dp = dp;
        // Nodes and edges are copied as in Graph.klon. zfgor, weg and the deletion marks are not
        // carried over.
        for (int i1=0; i1<Knoten.size(); i1++) {
            Knote kn = ((Knote) Knoten.elementAt(i1)).klon();
            Gr.Knoten.addElement(kn);
        }
        for (int i2=0; i2<Kanten.size(); i2++) {
            Kante ka = ((Kante) Kanten.elementAt(i2)).klon();
            Gr.Kanten.addElement(ka);
        }
        return Gr;
    }



}
