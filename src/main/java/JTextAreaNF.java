import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Read-only output area of a page. It takes no keyboard focus: Tab skips it, and a mouse press
 * hands the focus to the page's name field nf. Mouse listeners added by the page still get every
 * click.
 */
class JTextAreaNF extends JTextArea {

	JTextField nf;

	JTextAreaNF(JTextField namensfeld) {
		super();
		nf = namensfeld;
		setFocusable(false);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				nf.requestFocusInWindow();
			}
		});
	}
}
