import java.awt.Point;
import java.io.Serializable;
import java.util.Vector;

/**
 * Modelliert einen gerichteten öder ungerichteten Graph.<br>
 *
 * Aufbau: Knoten und Kanten sind in Vector dargestellt.<br>
 * Name Art ist Zahl (1 für ungerichtet, 2 öder 3 für gerichtet).<br>
 */
public class Graph implements Serializable {

  /**
   * Zustand des Graphen, Liste aller seiner Knoten
   * @serial
   */
  Vector  Knoten = new Vector(10,1);
  /**
   * Zustand des Graphen, Liste aller seiner Kanten
   * @serial
   */
  Vector  Kanten = new Vector(10,1);
  /**
   * Zustand des Graphen, einer seiner Wege
   * @serial
   */
  Vector  weg = new Vector(10,1);
  /**
   * Zustand des Graphen, sein Name
   * @serial
   */
  String  name = new String();
  /**
   * Art des Graphen, k. Konstruktor
   * @serial
   */
  int     Art = 0;
  /**
   * Hat einen bestimmten Knoten zum Löschen markiert
   * @serial
   */
  int     delKn = 0;
  /**
   * Hat die aktuelle Situation mit markiertem Knoten, bzw. markierter Kante gespeichert
   * @serial
   */
  boolean löschen;
  /**
   * Hat einen bestimmten Kante zum Löschen markiert
   * @serial
   */
  Point   delKa = new Point(0,0);

  /**
   * erzeugt Objekt der gewählten Art, vgl. Attribut Art
   * @param cName Name des Graphen, sofern nötig
   * @param cArt  Art des generierten Graphen
   */
  Graph(String cName, int cArt) {
    name = cName;
    Art  = cArt;
  }


  /**
   * fügt neuen Knoten an diesen Koordinaten hinzu
   * @param x x Koordinate des Knotens
   * @param y y Koordinate des Knotens
   */
  public void KnoteDazu(int x, int y) {
    // At most 999 nodes are kept, and further calls add nothing.
    if (Knoten.size()<999) {
      Knote kn = new Knote(x,y);
      Knoten.addElement(kn);
    }
  }

  /**
   * fügt Kante hinzu, gerichtet 1 -> 2, ungerichtet 1 <-> 2<br>
   * Kanten bleiben nach Start- und Zielknoten sortiert
   * @param i gibt Startknoten der Kante
   * @param j gibt Endknoten der Kante
   * @param bew gibt Bewertung der Kante
   * @param override true, wenn eine vorhandene Kante überschrieben werden soll
   */
  public void KanteDazu(int i, int j, int bew, boolean override) {


    // Edges from a node to itself are never stored.
    if (i==j) return;
    boolean schondrinG = false;
    boolean schondrinU = false;
    int platz = Kanten.size();
    int upl = 0;
    // platz starts at the list size and drops by one for every edge ordered after (i,j), by start
    // node first and then end node, so it ends as the sorted insert position. Example: edges
    // (1,2),(2,1),(3,1) and new edge (2,3): only (3,1) is greater, so platz is 2.
    for (int s=Kanten.size()-1;s>=0;s--) {

      Kante k = (Kante) Kanten.elementAt(s);
      if (( (k.S > i) | (k.S==i) & (k.Z > j)  )) {
        platz--;
      }
      // In an undirected graph (Art 1), the reversed edge (j,i) counts as the same edge, and upl
      // keeps its index.
      if (Art==1) {
        if ((k.S==i)&(k.Z==j)) {
          schondrinG = true;
        }
        else
          if ((k.S==j)&(k.Z==i)) {
            schondrinU = true;
            upl = s;
          }
      }
      else {
        if ((k.S==i)&(k.Z==j)) {
          schondrinG = true;
        }
      }


    }
    if ( (! schondrinG) & (! schondrinU)) {
      if (platz==Kanten.size()) Kanten.addElement(new Kante(i,j,bew));
      else {
        // When (i,j) belongs inside the list, the last edge is appended once more, every edge from
        // platz onward moves one place right, and the new edge then overwrites slot platz, so the
        // start/end order is kept.
        Kante k =  (Kante) Kanten.elementAt(Kanten.size()-1);
        Kanten.addElement(k);

        for (int s=Kanten.size()-2;s>platz;s--) {
          Kanten.setElementAt( (Kante) Kanten.elementAt(s-1),s);
        }

        Kanten.setElementAt(new Kante(i,j,bew),platz);
      }
    }
    else {
      // An existing (i,j) is the last edge not ordered after it, so it sits at platz-1. Without
      // override, an existing edge is left as it is.
      if (schondrinG & override)
        Kanten.setElementAt(new Kante(i,j,bew), platz-1);
      else {
        // For an undirected match, the stored orientation (j,i) stays and only the rating changes.
        if (schondrinU & override)
          Kanten.setElementAt(new Kante(j,i,bew), upl);

      }

    }

  }

  /**
   * löscht einen markierten Knoten und alle Kanten, die ihn benutzen<br>
   * Es sollte markiert werden vor Löschaktion<br>
   *
   * Resultat: Bezeichnungen der Kanten sind aktualisiert, nun keine Kanten
   * mehr zu Knoten, die über markierten Knoten hinausgehen<br>
   * IndexOutOfBounds Exception !!!
   * @see Graph#markiere(int)
   * @see DPanel#markiere()
   * @see DPanel#löscheMarkierung()
   */
  public void löscheKnote() {

      // This runs only after markiere(int). Node numbers start at 1, so 0 means no node is marked.
      if (löschen&(delKn>0)) {
        int ks = Kanten.size();
        int hebe = 0;
        // hebe counts the removals so far, and k-hebe is the current index after the earlier
        // elements moved left.
        for (int k=0;k<ks;k++) {
          Kante kan = (Kante) Kanten.elementAt(k-hebe);
          if ((kan.S==delKn)|(kan.Z==delKn)) {
            Kanten.removeElementAt(k-hebe);
            hebe++;
          }
      }


      // Numbers above the deleted node shift down by one, so a node number stays its index plus
      // one. Example: deleting node 3 turns edge (4,5) into (3,4).
      for (int k=0;k<Kanten.size();k++) {
        Kante kan = (Kante) Kanten.elementAt(k);
        if (kan.S>delKn) kan.S--;
        if (kan.Z>delKn) kan.Z--;
      }



      // Knoten is zero-based, while node numbers are one-based.
      Knoten.removeElementAt(delKn-1);

      // Clearing the mark stops a second call from deleting another node.
      löschen = false;
      delKn = 0;
    }

  }

  /**
   * löscht einen markierten Kante<br>
   * Es sollte markiert werden vor Löschaktion<br>
   *
   * Resultat: gewählte Kante gelöscht<br>
   *
   * Bemerkung: IndexOutOfBounds Exception !!!
   */
  public void löscheKante() {

    // This runs only after markiere(int,int), and x 0 means no edge is marked. In an undirected
    // graph, the reversed orientation also matches.
    if (löschen&(delKa.x>0)) {
      for (int k=0;k<Kanten.size();k++) {
        Kante kan = (Kante) Kanten.elementAt(k);
        if ((kan.S==delKa.x)&(kan.Z==delKa.y)) {
          Kanten.removeElementAt(k);
        }
        else {
          if ((kan.S==delKa.y)&(kan.Z==delKa.x)&(Art==1)) {
            Kanten.removeElementAt(k);
          }
        }

      }

      löschen = false;
      delKa = new Point(0,0);
    }

  }

  /**
   * Gibt zerteilten Zustandsvektor zur Darstellung des Graphen<br>
   *
   * Resultat: gibt Knotenvektor des Graphen<br>
   * @see Main
   */
  public Vector gibKnoten() {
      // This returns the live vector, so changes by the caller alter this graph.
      return Knoten;
  }

    /**
   * Gibt zerteilten Zustandsvektor zur Darstellung des Graphen<br>
   *
   * Resultat: gibt Kantenvektor des Graphen<br>
   * @see Main
   */
  public Vector gibKanten() {
      return Kanten;
  }

  /**
   * Gibt die Euklidische Entfernung zweier Knoten<br>
   *
   * Resultat: gibt Entfernung von Knoten i zu Knoten j<br>
   * i, j k. methode <b>KanteDazu</b>
   */
  public float gibPixelEntfernung(int i, int j) {
      Knote a = (Knote) Knoten.elementAt(i-1) , b = (Knote) Knoten.elementAt(j-1);
      float c = (float) Math.sqrt( (b.x-a.x)*(b.x-a.x)+(b.y-a.y)*(b.y-a.y) );
      return c;
  }

  /**
   * Gibt die Entfernung zweier Knoten, geteilt durch 30 und gerundet<br>
   *
   * Resultat: gibt Entfernung von Knoten i zu Knoten j (ganzzahlig)<br>
   * i, j k. methode <b>KanteDazu</b>
   */
  public int gibBildEntfernung(int i, int j) {
      Knote a = (Knote) Knoten.elementAt(i-1) , b = (Knote) Knoten.elementAt(j-1);
      float c = (float) Math.sqrt( (b.x-a.x)*(b.x-a.x)+(b.y-a.y)*(b.y-a.y) );
      // Example: nodes at (0,0) and (90,40) are about 98.5 apart, 98.5/30 is about 3.28, and that
      // rounds to 3.
      int g = Math.round(c / 30f);
      return g;
  }


  /**
   * Überprüft, ob am gewählten Ort (x,y) ein Knoten liegt und liefert dessen Nummer<br>
   *
   * Resultat: Knotennummer (ab 1), wenn näher als 12 an einem Knoten; -1, wenn von allen
   * Knoten weiter als 25 entfernt; sonst 0<br>
   * @param x gewählte x-Koordinate
   * @param y gewählte y-Koordinate
   */
  public int welcherKnoten(int x, int y) {
      int res = 0;
      int zv = 0;
      for (int i=0; i<Knoten.size(); i++) {
        Knote Kn = (Knote) Knoten.elementAt(i);
        double d = (x-Kn.x)*(x-Kn.x)+(y-Kn.y)*(y-Kn.y);
        d=Math.sqrt(d);
        // The first node closer than 12 wins, even if a later one is closer.
        if (d<12) {
          res = i+1;
          break;
        }
        else if (d>25) zv++;
      }
      // -1 means every node is farther than 25, which also holds when there are no nodes. 0 means
      // something is near but no node is closer than 12.
      if (zv==Knoten.size()) res = -1;
      return res;
  }
  /**
   * Markiert einen Knoten im Graph zum späteren Löschen<br>
   * @param i Nummer des Knotens
   * @see Graph#löscheKnote()
   */
  public void markiere(int i) {
    // This only marks the node, and löscheKnote does the deletion. Node and edge marks share the
    // flag löschen.
    löschen=true;
    delKn = i;
  }
  /**
   * Markiert eine Kante im Graph zum späteren Löschen<br>
   * @param i Startknoten der Kante
   * @param j Endknoten der Kante
   * @see Graph#löscheKante()
   */
  public void markiere(int i, int j) {
    löschen=true;
    delKa = new Point(i,j);
  }

  /**
   * Demarkiert alle gewählten Kanten und Knoten, setzt Markiert-Status auf false<br>
   * @see Graph#markiere(int,int)
   * @see Graph#markiere(int)
   */
  public void demarkiere() {
    löschen = false;
    delKn = 0;
    delKa = new Point(0,0);
  }

/**
 * Gibt die Koordinaten eines Knotens<br>
 * @param i Nummer des Knotens
 * @return Point mit Koordinaten des Knotens
 */
  public Point gibKnKoord(int i) {
    // A new Point is returned, so changing it leaves the node unchanged.
    Point p = new Point(0,0);
    Knote Kn = (Knote) Knoten.elementAt(i-1);
    p.x = Kn.x;
    p.y = Kn.y;
    return p;
  }

/**
 * Setzt die angegebenen Koordinaten für Knoten KnNr<br>
 * @param x x-Koordinate für Knoten
 * @param y y-Koordinate für Knoten
 * @param KnNr Knotennummer, Startpunkt Index 1 !!!
 */
    public void setzeKnKoord(int x, int y, int KnNr) {
        // The node is changed in place, and setElementAt writes the same object back.
        Knote Kn = (Knote) Knoten.elementAt(KnNr-1);
        Kn.x = x;
        Kn.y = y;
        Knoten.setElementAt(Kn,KnNr-1);
    }
    
    
/**
 * Schaltet global in gewählten Modus um<br>
 * @param cArt neue Art des Graphen
 * @param DM Referenz auf ein Objekt der Klasse DPanel (DialogPanel), zum Benutzen von Methoden im Kontext des DPanel
 * @param wechsel gibt an, ob Graphwechsel stattfindet, oder nur festgestellt wird, dass anderer Modus erforderlich
 */
    public void transformiereGraph(int cArt, DPanel DM, boolean wechsel) {
        // Only a switch to undirected (cArt 1) removes edges. Of two opposite edges, the one with
        // the smaller rating B is the one kept.
        if (Art!=cArt) {
            if (cArt==1) {
                int ks1 = Kanten.size();
                int hebe1 = 0;
                for (int k1=0;k1<ks1;k1++) {
                    Kante kan1 = (Kante) Kanten.elementAt(k1-hebe1);
                    int ks2 = Kanten.size();
                    for (int k2=0;k2<ks2;k2++) {
                        Kante kan2 = (Kante) Kanten.elementAt(k2);
                        if ((kan1.S==kan2.Z)&(kan1.Z==kan2.S)) {
                            if (kan1.B<kan2.B) {
                                Kanten.removeElementAt(k2);
                                k1++;
                                hebe1++;
                            }
                            else {
                                Kanten.removeElementAt(k1-hebe1);
                                hebe1++;
                            }
                            break;
                        }
                    }
                }
            }
            // When a graph of Art 3 is left with wechsel set, a DM.Ost2.status in the forties
            // (status/10 == 4) resets the selection and status to 1.
            if ((Art==3)&wechsel) {
                int cst = DM.Ost2.status;
                if (cst/10 == 4) {
                    DM.selekt(1);
                    DM.Ost2.neuerStatus(1);
                }
            }
            // Art changes even when wechsel is false.
            Art = cArt;
        }
    }

/**
 * Prüft, ob der Graph mindestens zwei Knoten hat<br>
 * @return genugKn
 * @see Graph#KnoteDazu(int,int)
 */
    public boolean genugKn() {
        boolean gen = true;
        if (Knoten.size()<2) gen = false;
        return gen;
    }



/********************************************************************************************/
/**
 * gibt Knoten, Nummer <i>nr</i> beginnend bei 1
 * @param i Nummer des gegebenen Knotens
 * @return Knoten Nummer <i>nr</i>
 */
    public Knote gibKnote(int i) {
        // This returns the stored node itself, not a copy.
        Knote kn = (Knote) Knoten.elementAt(i-1);
        return kn;
    }

/********************************************************************************************/
/**
 * gibt Kante mit Start- und Zielknoten (i,j)
 * @param i Nummer des Startknotens
 * @param j Nummer des Zielknotens
 * @return Kante (i,j)
 */
    public Kante gibKante(int i, int j) {
        // With no match, a new Kante(0,0,0) is returned, never null. Only the given orientation is
        // searched, even in undirected graphs.
        Kante ka = new Kante(0,0,0);
        for (int k=0;k<Kanten.size();k++) {
            Kante kat = (Kante) Kanten.elementAt(k);
            if ((kat.S==i)&(kat.Z==j)) {
                ka = kat;
                break;
            }
        }
        return ka;
    }

/********************************************************************************************/
/**
 * Setzt den Knoten an einer Position
 * @param kn Veränderter Knoten, um den Vektor für die Knoten anzupassen
 * @param i Position dieses Knotens
 */
    public void setzeKn(Knote kn, int i) {
        Knoten.setElementAt(kn,i-1);
    }



/********************************************************************************************/
/**
 * Topologisches Sortieren eines Graphen<br>
 * @return Erfolg, False wenn nicht sortiert werden konnte
 * @param dis DialogPanel
 */
    public boolean topSort(DPanel dis) {
        boolean erfolg = true;
        // Undirected graphs are left unchanged and count as success.
        if (Art!=1) {    // nur gerichtete Graphen
            Vector Quellen = new Vector(10,1);
            // This works on clones, so removing edges here leaves Kanten untouched.
            Vector tempKa = new Vector(10,1);

            for (int i1=0; i1<Kanten.size(); i1++) {
                Kante ka = ((Kante) Kanten.elementAt(i1)).klon();
                tempKa.addElement(ka);
            }
            int qs;
            do {

                // Each round adds every node with no remaining incoming edge to Quellen. It then
                // removes the outgoing edges of the nodes added in this round, from index qs on.
                // The loop stops when a round adds nothing.
                qs = Quellen.size();
                for (int i=0; i<Knoten.size(); i++) {
                    boolean schonweg = false;
                    for (int qck=0; qck<Quellen.size(); qck++) {
                        int cc = ((Integer) Quellen.elementAt(qck)).intValue();
                        if (cc==i+1) {
                            schonweg = true;
                            break;
                        }
                    }
                    if (schonweg) continue;
                    Knote kn = (Knote) Knoten.elementAt(i);
                    int cnt = 0;
                    for (int j=0; j<tempKa.size(); j++) {
                        Kante ka = (Kante) tempKa.elementAt(j);
                        // Only whether any incoming edge remains matters, so the search stops at
                        // the first one.
                        if (ka.Z==i+1) {
                            cnt++;
                            break;
                        }
                    }
                    if (cnt==0) Quellen.addElement(new Integer(i+1));
                }
                for (int qk=qs; qk<Quellen.size(); qk++) {
                    int q = ((Integer) Quellen.elementAt(qk)).intValue();
                    int hebe = 0;
                    int tks = tempKa.size();
                    for (int j=0; j<tks; j++) {
                        Kante ka = (Kante) tempKa.elementAt(j-hebe);
                        if (ka.S==q) {
                            tempKa.removeElementAt(j-hebe);
                            hebe++;
                        }
                    }
                }
            } while (qs<Quellen.size());

            // Leftover edges mean a cycle, and then nodes and edges stay unchanged.
            if (tempKa.size()>0) {    // zyklisch
                erfolg = false;
            }
            else {

                // Nodes are renumbered in Quellen order: the node at position qnk gets number
                // qnk+1.
                Vector neueKn = new Vector(10,1);
                tempKa = new Vector(10,1);
                // Fresh clones keep the old numbers for matching while Kanten receives the new
                // ones, so an edge that was already renumbered cannot match again.
                for (int i2=0; i2<Kanten.size(); i2++) {
                    Kante ka = ((Kante) Kanten.elementAt(i2)).klon();
                    tempKa.addElement(ka);
                }

                for (int qnk=0; qnk<Quellen.size(); qnk++) {
                    int zal = ((Integer) Quellen.elementAt(qnk)).intValue();
                    Knote kn = (Knote) Knoten.elementAt(zal-1);
                    neueKn.addElement(kn);

                    for (int kin=0; kin<Kanten.size(); kin++) {

                        Kante ka = (Kante) tempKa.elementAt(kin);
                        Kante ka2 = (Kante) Kanten.elementAt(kin);
                        if (ka.S==zal) {
                            ka2.S = qnk+1;
                            Kanten.setElementAt(ka2,kin);
                        }
                        else {
                            if (ka.Z==zal) {
                                ka2.Z = qnk+1;
                                Kanten.setElementAt(ka2,kin);
                            }

                        }
                    }
                }
                Knoten = neueKn;

                // Renumbering breaks the start/end order that KanteDazu keeps, so the edges are
                // sorted again.
                sortiereKanten(dis);
            }

        }

        return erfolg;
    }

    /**
     * This is a bubble sort by start node and then end node, repeated until a pass makes no swap,
     * followed by a notification to dis.Mitte2.
     */
    void sortiereKanten(DPanel dis) {
        int cnt;    // Vertauschungen
        do {
            cnt=0;
            for (int i=0; i<Kanten.size()-1; i++) {
                Kante ka1 = ((Kante) Kanten.elementAt(i)).klon();
                Kante ka2 = ((Kante) Kanten.elementAt(i+1)).klon();
                if ((ka1.S>ka2.S)|(ka1.S==ka2.S)&(ka1.Z>ka2.Z)) {
                    Kanten.setElementAt(ka2,i);
                    Kanten.setElementAt(ka1,i+1);
                    cnt++;
                }
            }
        } while (cnt>0);
        dis.Mitte2.upstreamChange();
    }


/********************************************************************************************/

    public void setzeFluss(int i, int j, float min, float akt, float max) {
        // Values are stored only if min >= 0 and max >= min. akt is raised to min when below it
        // and set to min when above max. Example: min 2, akt 7, max 5 stores 2, 2, 5. Only the
        // first edge (i,j) is affected.
        int Zähler = 0;
        for (int k=0; k<Kanten.size(); k++) {
            Kante ka = (Kante) Kanten.elementAt(k);
            if ((ka.S==i)&(ka.Z==j)) {
                if (min>=0) Zähler++;
                if (max>=min) Zähler++;
                if (min>akt) akt = min;
                if (akt>max) akt = min;
                if (Zähler==2) {
                    ka.minF = min;
                    ka.aktF = akt;
                    ka.maxF = max;
                }
                break;
            }
        }
    }

    /**
     * Nodes and edges are copied through their own klon. weg and the deletion marks are not
     * copied.
     */
    public Graph klon() {
        Graph Gr = new Graph(name, Art);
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

    /**
     * knnr starts at 1.
     */
    public void setzeKo1(int knnr, int ko) {
        Knote kn = (Knote) Knoten.elementAt(knnr-1);
        kn.Ko1 = ko;
    }

    public void setzeKo2(int knnr, int ko) {
        Knote kn = (Knote) Knoten.elementAt(knnr-1);
        kn.Ko2 = ko;
    }





}
