/*
 * Modal dialog that shows the given text read-only in a monospaced, scrollable area with a single
 * close button. sprache 1 switches the title and button to English. The dialog opens near the
 * bottom of the parent window and is pulled up if it would pass the screen height.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class tadia extends JDialog implements ActionListener {
    KButton zu;

    tadia(Toolbox parent0, String listString) { //Dialog mit Liste der algorithmischen Schritte
        super(parent0, "Schrittfolge", true);
        if (parent0.sprache == 1)
            setTitle("Algorithm steps");
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        InsPanel trager = new InsPanel(0, 0, 0, 0);
        trager.setLayout(new BorderLayout(0, 0));
        // --------------------------------------------------------------------
        InsPanel oben = new InsPanel(0, 0, 0, 0);
        oben.setLayout(new BorderLayout(0, 0));
        JTextArea ta = new JTextArea();
        ta.setEditable(false);
        ta.setFont(new Font("Courier", Font.PLAIN, 14));
        // Matches the panel background so the text area blends into the panel.
        ta.setBackground(oben.getBackground());
        ta.setText(listString);
        // Puts the caret at the start so the view opens at the top of the list.
        ta.setCaretPosition(0);
        JScrollPane jsp = new JScrollPane(ta);
        oben.add("Center", jsp);
        trager.add("Center", oben);
        //--------------------------------------------------------------------
        InsPanel unten = new InsPanel(4, 0, 0, 3);
        unten.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        zu = new KButton(" Schließen ", 5, 5, 5, 5);
        if (parent0.sprache == 1)
            zu = new KButton(" Close ", 5, 5, 5, 5);
        zu.addActionListener(this);
        unten.add(zu);
        trager.add("South", unten);
        //--------------------------------------------------------------------
        getContentPane().setLayout(new BorderLayout(0, 0));
        getContentPane().add("Center", trager);
        int ys = 250;
        setSize(580, ys);
        Point loEcke = parent0.getLocationOnScreen();
        // Moves down by the parent height minus 212; for a 700 px parent that is 488.
        loEcke.y += (parent0.getHeight() - 212);
        if (loEcke.y + ys > parent0.sh)
            loEcke.y = parent0.sh - ys - 50;
        setLocation(loEcke);
    }

    public void actionPerformed(ActionEvent e) {
        // Any action closes the dialog; only the close button is registered.
        setVisible(false);
        dispose();
    }
}
