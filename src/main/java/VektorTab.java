/*
 * Draws a two-row table of product labels and quantities, and lets the user pick a quantity column
 * to edit. paint fills the background, then lays out as many columns of width sw as fit, starting
 * at offset tabxa. The labels come from n2 or nam, depending on the requirements panel's naz flag,
 * and the quantities come from mat. For ID 1, mouseMoved maps the pointer to a column and has
 * zeher/zeweg draw or erase a red frame through a separately fetched Graphics. mousePressed then
 * opens a Zahleneingabe demand dialog for the framed column. tabda is set only after a complete
 * paint, so hovering does nothing until columns exist.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class VektorTab extends InsPanel implements MouseListener, MouseMotionListener, KeyListener {
    Toolbox boss;
    /**
     * Quantities; a length of 1 or less makes paint draw only the frame. With tabxa 1, mat[1] is
     * drawn under nam[0].
     */
    int[] mat = new int[1];
    int pw;
    int ph;
    int ID;
    int sw;
    int swe;
    /**
     * Highlighted column, 1-based within the visible columns; 0 means none is highlighted.
     */
    int sel = 0;
    /**
     * Start offset into the label and quantity arrays; 1 means no offset.
     */
    int tabxa = 1;
    /**
     * Number of columns that fit the current width, recomputed on each paint.
     */
    int xr = 0;
    Font f;
    String[] nam = new String[1];
    String[] n2;
    /**
     * Graphics obtained outside paint for drawing hover frames; zeweg replaces it on every call.
     */
    Graphics gs;
    FontMetrics fm;
    /**
     * Grey used to overdraw a red frame when it is removed.
     */
    Color c = new Color(202, 202, 202);
    boolean tabda;

    //********************************  Konstruktor
    VektorTab(Toolbox boss0, int top, int left, int right, int bottom, int tabId0) {
        super(top, left, right, bottom);
        boss = boss0;
        ID = tabId0;
        f = new Font("Times New Roman", Font.PLAIN, 18);
        addMouseMotionListener(this);
        addMouseListener(this);
        // Metrics for the same font the labels use, so the centring in paint matches what is
        // drawn.
        fm = Toolkit.getDefaultToolkit().getFontMetrics(f);
    }

    //********************************  paint
    public void paint(Graphics g) {
        // Stays false if paint returns early, which keeps mouseMoved from using a stale sw or xr.
        tabda = false; // ist gemessen?
        // Columns and the border use a width 32 px narrower than the panel, while the background
        // still fills the full width.
        pw = getWidth() - 32;
        ph = getHeight();
        g.setColor(boss.BModul.totalRequirementsPanel.getBackground());
        g.setFont(f);
        g.fillRect(0, 0, pw + 32, ph); // Hintergrund
        g.setColor(Color.darkGray);
        g.drawRect(0, 0, pw - 1, ph - 1);
        g.setColor(Color.black);
        // Only panel IDs 1 and 2 with at least one quantity get a table.
        if (ID > 2 || mat.length <= 1) return;

        // Column width is the larger of this panel's swe and the matching Tab1/Tab2 sw on the
        // requirements panel.
        if (ID == 1) sw = Math.max(swe, boss.BModul.totalRequirementsPanel.Tab1.sw);
        else if (ID == 2) sw = Math.max(swe, boss.BModul.totalRequirementsPanel.Tab2.sw);
        boolean naz = boss.BModul.totalRequirementsPanel.naz;
        int midY = ph / 2;
        // Columns start right of x=69. For example, a 400 px panel gives pw 368, and with sw 60
        // that is (368-69)/60 = 4 columns.
        xr = (pw - 69) / sw;
        // When every quantity fits, the offset is reset so the table starts at the first entry.
        if (xr >= mat.length - 1) tabxa = 1;
        g.drawLine(5, midY, pw - 5, midY); // Horizontale
        g.drawLine(69, 5, 69, ph - 5); // Vertikale
        String label1 = "Produkt";
        String label2 = "Menge";
        if (boss.sprache != 0) {
            label1 = "Product";
            label2 = "Quantity";
        }
        g.drawString(label1, 5, 18);
        g.drawString(label2, 5, 40);
        if (naz) {
            for (int idx1 = 0; idx1 < n2.length; idx1++) {
                // Centres the label in its column. For example, with sw 60 and a text width of 40,
                // x = 75 + idx1*60 + 10.
                int x = 75 + idx1 * sw
                            + (int) (0.5 * (sw - fm.stringWidth(n2[idx1 + tabxa - 1])));
                g.drawString(n2[idx1 + tabxa - 1], x, 18);
                // Stops after the last label or once xr columns have been drawn, whichever comes
                // first.
                if ((idx1 + tabxa == n2.length) | (idx1 + 1 == xr)) break;
            }
        } else {
            for (int idx2 = 0; idx2 < nam.length; idx2++) {
                int x = 75 + idx2 * sw
                            + (int) (0.5 * (sw - fm.stringWidth(nam[idx2 + tabxa - 1])));
                g.drawString(nam[idx2 + tabxa - 1], x, 18);
                if ((idx2 + tabxa == nam.length) | (idx2 + 1 == xr)) break;
            }
        }
        // Starts at index 1, so the first shown quantity sits under the first shown label.
        for (int idx3 = 1; idx3 < mat.length; idx3++) {
            String label = "" + mat[idx3 + tabxa - 1];
            int x = 75 + (idx3 - 1) * sw + (int) (0.5 * (sw - fm.stringWidth(label)));
            g.drawString(label, x, 40);
            if ((idx3 + tabxa == mat.length) | (idx3 == xr)) break;
        }
        // Set only after both rows are drawn, which enables hover handling.
        tabda = true;
    }

    /**
     * A press only acts while a column is highlighted. Label index sel-2+tabxa and quantity index
     * sel+tabxa-1 both refer to that column: with tabxa 1 and sel 1 they are label 0 and mat[1].
     */
    public void mousePressed(MouseEvent e) {
        if (sel > 0) { // Dialog starten
            String s = "" + nam[sel - 2 + tabxa];
            // The n2 name is appended in quotes only when it is present, non-empty and not "-".
            if (n2[sel - 2 + tabxa] != null && n2[sel - 2 + tabxa].length() > 0
                    && !n2[sel - 2 + tabxa].equals("-")) {
                s += " \"" + n2[sel - 2 + tabxa] + "\"";
            }
            // Input is limited to 0..9999; the German dialog is replaced when sprache is 1.
            Zahleneingabe demandInput = new Zahleneingabe(boss, "Bedarf f. Produkt " + s, 20, 0, 9999, true,
                    sel + tabxa - 1, sw);
            if (boss.sprache == 1) {
                demandInput = new Zahleneingabe(boss, "Demand f. product " + s, 20, 0, 9999, true,
                        sel + tabxa - 1, sw);
            }
            demandInput.setVisible(true);
        }
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
        // Leaving the panel removes any highlight.
        if (sel > 0) zeweg();
    }

    public void mouseMoved(MouseEvent e) { // falls Maus innerhalb
        // Hover selection exists only on the ID 1 panel, and only after a complete paint.
        if (ID == 1 & tabda) {
            int x = e.getX();
            int y = e.getY();
            // Only the area right of the divider and below y=22 counts, which is the quantity row
            // and below.
            if (x > 69 & x < pw - 2 & y > 22 & y < ph - 2) {
                // For example, x=200 with sw 60 gives 1 + 130/60 = 3, the third visible column.
                int selected0 = 1 + (x - 70) / sw;
                // The column must exist in mat and be among the xr drawn columns; otherwise the
                // highlight is cleared.
                if (selected0 < mat.length & selected0 <= xr) { // wenn innerhalb der Spaltenanzeige
                    // Redraws only when the pointer enters a different column.
                    if (selected0 != sel) zeher(selected0);
                } else if (sel > 0) zeweg();
            } else if (sel > 0) zeweg();
        }
    }

    public void mouseDragged(MouseEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    //***************************************** mouseclick-Bereiche
    void zeweg() {
        // getGraphics needs a displayed panel, so nothing is drawn while the panel is hidden.
        if (!isShowing()) return; // Panel nicht aktiv
        // Releases the previous Graphics before fetching a fresh one.
        if (gs != null) gs.dispose();
        gs = getGraphics();
        if (sel > 0) { // alten entfernen
            gs.setColor(c);
            // Overdraws the old frame in grey at the same coordinates, then clears sel.
            gs.drawRect(75 + (sel - 1) * sw, 24, sw - 2, 18);
            sel = 0;
        }
    }

    void zeher(int s) {
        if (!isShowing()) return; // Panel nicht aktiv
        // Must run first, because it fetches gs, which the red frame below is drawn with.
        zeweg();
        gs.setColor(Color.red); // neuen zeichnen
        gs.drawRect(75 + (s - 1) * sw, 24, sw - 2, 18);
        sel = s;
    }
}
