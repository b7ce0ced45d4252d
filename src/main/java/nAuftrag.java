/*
 * Holds two Float lists, aj and js, with a name, a number nr (-1 until set) and ra; klon builds a
 * copy with fresh Float lists.
 */
import java.io.Serializable;
import java.util.Vector;

class nAuftrag implements Serializable {
    Vector aj;
    Vector js;
    String name;
    int nr;
    int ra;

    nAuftrag() {
        aj = new Vector(5, 1);
        js = new Vector(5, 1);
        name = "";
        nr = -1;
    }

    public String toString() {
        String s0 = "A" + nr + "," + aj;
        return s0;
    }

    /**
     * ra is not copied and stays 0 in the copy.
     */
    public nAuftrag klon() { // liefert Kopie mit nr, aj, js und name
        nAuftrag a = new nAuftrag();
        a.nr = nr;
        int ajs = aj.size();
        int jss = js.size();
        for (int c = 0; c < ajs; c++) {
            Float f1 = (Float) aj.elementAt(c);
            a.aj.add(new Float(f1.floatValue()));
        }
        for (int c = 0; c < jss; c++) {
            Float f1 = (Float) js.elementAt(c);
            a.js.add(new Float(f1.floatValue()));
        }
        a.name = name;
        return a;
    }

}
