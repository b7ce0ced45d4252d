/*
 * JPanel whose insets come from the constructor, in the order top, left, right, bottom.
 */
import java.awt.Insets;

import javax.swing.JPanel;

public class InsPanel extends JPanel  {
    int o,u,l,r;

    InsPanel(int co, int cl, int cr, int cu) {
        o = co;
        u = cu;
        l = cl;
        r = cr;
    }

    public Insets getInsets() {
        return new Insets(o,l,u,r);
    }
}
