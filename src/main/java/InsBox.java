/*
 * Box whose insets come from the constructor, given in the order axis, top, left, right, bottom.
 */
import java.awt.Insets;

import javax.swing.Box;

class InsBox extends Box {

    int o, u, l, r;

    InsBox(int or, int co, int cl, int cr, int cu) {
        super(or);
        o = co;
        u = cu;
        l = cl;
        r = cr;
    }

    public Insets getInsets() {
        return new Insets(o, l, u, r);
    }
}
