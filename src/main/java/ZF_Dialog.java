/*
 * Modal dialog that sets the drawing area of a dCanvas1 either to match the window or to a manual
 * width and height. Two checkboxes in a ButtonGroup pick the mode, and itemStateChanged enables or
 * greys the size fields and labels to match. Ok runs teste, which checks the ranges and writes
 * ZF_ident, ZFB, ZFH and the dragRE values into the canvas; only if that passes does it close the
 * dialog and repaint the canvas. Cancel closes without changing the canvas.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

class ZF_Dialog extends JDialog implements ActionListener, ItemListener, FocusListener {
    Toolbox boss;
    dCanvas1 dc;
    JTextField tf_zfb, tf_zfh;
    KButton ok, ab;
    JCheckBox ide, man;
    /**
     * Lower size bounds: the larger of boss.sw/sh and the drawing's maximum extent plus 10. For
     * example, sw 1280 and maxX 1500 give minx 1510.
     */
    int miny, minx;
    Meingabe m1, m2;
    GregorLabel la1, la2, la3, la4;

    ZF_Dialog(Toolbox parent0, dCanvas1 dCanvas) {
        super(parent0, "Zeichenflächengröße", true);
        if (parent0.sprache == 1) {
            setTitle("Drawing area size");
        }
        boss = parent0;
        dc = dCanvas;
        setResizable(false);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        minx = Math.max(boss.sw, boss.DModul.Gr.maxX + 10);
        miny = Math.max(boss.sh, boss.DModul.Gr.maxY + 10);


        InsPanel oben = new InsPanel(5, 3, 3, 3);
        oben.setLayout(new GridLayout(3, 1, 0, 0));
        oben.setBorder(new EtchedBorder(EtchedBorder.RAISED));

        // The listener is added after the language swap, so it sits on the box actually shown.
        ide = new JCheckBox("identisch mit Fenster", dc.ZF_ident);
        if (parent0.sprache == 1) {
            ide = new JCheckBox("identical with window", dc.ZF_ident);
        }
        ide.addItemListener(this);
        InsPanel ideT = new InsPanel(5, 5, 0, 0);
        ideT.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        ideT.add(ide);
        oben.add(ideT);

        InsPanel oben2 = new InsPanel(5, 5, 3, 3);
        oben2.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        // Starts in the opposite state to ide.
        man = new JCheckBox("manuell:", !dc.ZF_ident); // manuell:
        if (parent0.sprache == 1) {
            man = new JCheckBox("other:    ", !dc.ZF_ident); // manuell:
        }
        man.addItemListener(this);
        oben2.add(man);

        la1 = new GregorLabel(" Breite ", 16);
        if (parent0.sprache == 1) {
            la1 = new GregorLabel(" width ", 16);
        }
        oben2.add(la1);
        // Left empty in window mode; in manual mode it shows the current width.
        tf_zfb = new JTextField("", 4);
        if (!dc.ZF_ident) {
            tf_zfb.setText("" + dc.ZFB);
        }
        tf_zfb.setHorizontalAlignment(0);
        tf_zfb.addFocusListener(this);
        JPanel tf_zfb_car = new JPanel();
        tf_zfb_car.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        tf_zfb_car.add(tf_zfb);
        // Uses the same 4000 upper limit that teste enforces.
        m1 = new Meingabe(parent0, tf_zfb, parent0.sw, 4000.0, true, true);
        tf_zfb_car.add(m1);
        oben2.add(tf_zfb_car);
        // Shows the computed minimum, so the label matches the range teste checks.
        la2 = new GregorLabel(" (" + minx + " bis 4000)", 16);
        if (parent0.sprache == 1) {
            la2 = new GregorLabel(" (" + minx + " to 4000)", 16);
        }
        oben2.add(la2);
        oben.add(oben2);

        InsPanel oben3 = new InsPanel(5, 73, 3, 3);
        oben3.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        la3 = new GregorLabel(" Höhe  ", 16);
        if (parent0.sprache == 1) {
            la3 = new GregorLabel(" height ", 16);
        }
        oben3.add(la3);
        tf_zfh = new JTextField("", 4);
        if (!dc.ZF_ident) {
            tf_zfh.setText("" + dc.ZFH);
        }
        tf_zfh.setHorizontalAlignment(0);
        tf_zfh.addFocusListener(this);
        JPanel tf_zfh_car = new JPanel();
        tf_zfh_car.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        tf_zfh_car.add(tf_zfh);
        m2 = new Meingabe(parent0, tf_zfh, parent0.sh, 2000.0, true, true);
        tf_zfh_car.add(m2);
        oben3.add(tf_zfh_car);
        la4 = new GregorLabel(" (" + miny + " bis 2000)", 16);
        if (parent0.sprache == 1) {
            la4 = new GregorLabel(" (" + miny + " to 2000)", 16);
        }
        oben3.add(la4);
        oben.add(oben3);

        // The group makes the two boxes mutually exclusive; their complementary initial states
        // leave exactly one selected.
        ButtonGroup gruppe = new ButtonGroup();
        gruppe.add(ide);
        gruppe.add(man);

        // Same greyed-out state as the window-mode branch of itemStateChanged.
        if (dc.ZF_ident) { // enabled zuweisen, ja nach ZF_ident
            tf_zfb.setEnabled(false);
            m1.setEnabled(false);
            tf_zfh.setEnabled(false);
            m2.setEnabled(false);
            la1.setForeground(Color.gray);
            la2.setForeground(Color.gray);
            la3.setForeground(Color.gray);
            la4.setForeground(Color.gray);
        }
        // ===========================================================
        InsPanel unten = new InsPanel(3, 3, 3, 0); // unten:  Buttons
        unten.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 0));
        ok = new KButton(" Ok ", 5, 5, 5, 5);
        ok.addActionListener(this);
        unten.add(ok);
        ab = new KButton("Abbruch", 5, 5, 5, 5);
        if (parent0.sprache == 1) {
            ab = new KButton("Cancel", 5, 5, 5, 5);
        }
        ab.addActionListener(this);
        unten.add(ab);

        InsPanel träger = new InsPanel(3, 3, 3, 3);
        träger.setLayout(new BorderLayout(0, 3));
        träger.add("Center", oben);
        träger.add("South", unten); // oben oben / unten unten
        getContentPane().setLayout(new BorderLayout(0, 0));
        getContentPane().add("Center", träger);
        int ygr = 172;
        int xgr = 311;
        setSize(xgr, ygr);
        Point eck = parent0.getLocationOnScreen();

        // Opens offset from the parent's screen corner, then is clamped to the screen size in
        // parent0.sw/sh. For example, with sh 1024 and y 900, 900+172+20 > 1024, so y becomes 832.
        eck.x += 360;
        eck.y += 50;
        if (eck.y + ygr + 20 > parent0.sh) {
            eck.y = parent0.sh - ygr - 20;
        } // falls unter Monitor
        if (eck.x + xgr > parent0.sw) {
            eck.x = parent0.sw - xgr;
        } // falls rechts außerhalb Monitor
        setLocation(eck);
    }

    public void itemStateChanged(ItemEvent e) {
        // Reads ide directly instead of the event, so deselect and select events from both boxes
        // lead to the same result.
        if (ide.isSelected()) { // Identisch
            tf_zfb.setEnabled(false);
            m1.setEnabled(false);
            tf_zfh.setEnabled(false);
            m2.setEnabled(false);
            la1.setForeground(Color.gray);
            la2.setForeground(Color.gray);
            la3.setForeground(Color.gray);
            la4.setForeground(Color.gray);
        } else // Manuell
        {
            tf_zfb.setEnabled(true);
            m1.setEnabled(true);
            tf_zfh.setEnabled(true);
            m2.setEnabled(true);
            la1.setForeground(Color.black);
            la2.setForeground(Color.black);
            la3.setForeground(Color.black);
            la4.setForeground(Color.black);
            // Switching to manual fills empty fields with the canvas's current size.
            if (tf_zfb.getText().trim().equals("")) {
                tf_zfb.setText("" + dc.ZFB);
            } // falls leer
            if (tf_zfh.getText().trim().equals("")) {
                tf_zfh.setText("" + dc.ZFH);
            } // falls leer
        }
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == ok) {
            // Invalid input keeps the dialog open, with focus on the offending field.
            if (teste()) {
                machzu();
                dc.repaint();
            }
        } else if (e.getSource() == ab) {
            machzu();
        }
    }

    public void focusGained(FocusEvent e) { //autoselect bei Fokus
        // Selecting all text lets typing replace the whole value.
        if (e.getSource() instanceof JTextField) {
            ((JTextField) e.getSource()).selectAll();
        }
    }

    public void focusLost(FocusEvent e) {
    }

    void machzu() {
        setVisible(false);
        dispose();
    }

    boolean teste() {
        boolean ok = true;
        if (man.isSelected()) { // Manuell
            int xh = boss.gibi(tf_zfh.getText());
            int xb = boss.gibi(tf_zfb.getText());
            // Bounds are inclusive. Width is checked first, and height is checked only when the
            // width is valid.
            if ((xb < minx) | (xb > 4000)) {
                ok = false;
                tf_zfb.requestFocus();

            }
            else if ((xh < miny) | (xh > 2000)) {
                ok = false;
                tf_zfh.requestFocus();

            }
            // The canvas is changed only when both values are in range.
            if (ok) {
                dc.ZF_ident = false;
                dc.ZFB = xb;
                dc.ZFH = xh;
                // Stores canvas size and position as integer percentages of the new area. For
                // example, paw 800 with ZFB 2000 gives 40.
                dc.dragRE_b = (int) (100d * (double) dc.paw / (double) dc.ZFB);
                dc.dragRE_h = (int) (100d * (double) dc.pah / (double) dc.ZFH);
                dc.dragRE_POS.x = (int) (100d * (double) dc.POS.x / (double) dc.ZFB);
                dc.dragRE_POS.y = (int) (100d * (double) dc.POS.y / (double) dc.ZFH);
            }
        } // if man
        else {
            // Window mode resets the position to the origin and always passes.
            dc.ZF_ident = true;
            dc.POS = new Point(0, 0);
            dc.dragRE_POS = new Point(0, 0);
        }
        return ok;
    }

}  // ENDE ZF_Dialog
