/*
 * Holds one activity: duration d, kind k, the predecessor numbers in Vorg, the event pair SE/ZE,
 * and result fields for times and buffers. bildeVorgs renders Vorg as text into Vorgs. equals
 * matches activities by SE and ZE alone, and testeVG compares predecessor lists element by element
 * in order.
 */
import java.io.Serializable;
import java.util.Vector;

class Vorgang implements Serializable {
    String name = "";
    String Vorgs = "";
    int d;
    int k;
    int SE;
    int ZE;
    //Ergebniswerte: Zeiten
    int SAZ;
    int FAZ;
    int FEZ;
    int SEZ;
    //Ergebniswerte: Puffer
    int GP;
    int FP;
    int BP;
    int UP;

    Vector Vorg = new Vector(3, 1);
    boolean real = true;

    Vorgang(int duration0, int kind0, Vector Vorgs0) {
        d = duration0;
        k = kind0;
        // Keeps the caller's Vector itself in place of the default empty one.
        Vorg = Vorgs0;
    } //Konstruktoren

    Vorgang(int b) {
        // 0 creates an activity with real false and kind 0; any other value gives kind 1.
        if (b == 0) {
            real = false;
            k = 0;
        } else
            k = 1;
    }

    Vorgang(int se, int fe) {
        SE = se;
        ZE = fe;
    }

    void bildeVorgs() { //erzeugt Vorgängerliste als String
        Vorgs = "";
        int count = Vorg.size();
        // An empty list is shown as "-"; for example, [2,5] becomes "2,5".
        if (count == 0)
            Vorgs = "-";
        else {
            Integer vb = (Integer) Vorg.elementAt(0);
            Vorgs = "" + vb;
            for (int c = 1; c < count; c++) {
                vb = ((Integer) Vorg.elementAt(c));
                Vorgs = Vorgs + "," + vb;
            }
        }
    }

    public String toString() { //erzeugt String
        String s0 = "V " + name + "(" + SE + "," + ZE + ")";
        return s0;
    }

    // liefert TRUE, wenn gleich
    public boolean equals(Vorgang v) {
        // Only SE and ZE are compared; name, duration and predecessors play no part.
        boolean gleich = false;
        if (v.SE == SE && v.ZE == ZE)
            gleich = true;
        return gleich;
    }

    boolean testeVG(Vector V) {
        boolean gleich = true;
        int v0 = Vorg.size();
        // Lists must have equal length and the same Integers in the same order, so [1,2] and [2,1]
        // differ; two empty lists match.
        if (v0 == V.size()) {
            for (int c = 0; c < v0; c++) {
                int v1 = ((Integer) Vorg.elementAt(c)).intValue();
                int v2 = ((Integer) V.elementAt(c)).intValue();
                if (v1 != v2) {
                    gleich = false;
                    break;
                }
            }
        } else
            gleich = false;
        return gleich;
    }
}
