import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Clipboard exchange for a JTable, e.g. with a spreadsheet. It registers itself on the table:
 * Ctrl+C (Cmd+C on a Mac) copies the selected cells as tab- and line-separated text, and Ctrl+V
 * pastes such text starting at the selected cell, clipped to the table, as trimmed strings.
 */
class Ruebernehmer implements ActionListener {

	JTable tab;

	Ruebernehmer(JTable t) {
		tab = t;
		int mask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
		tab.registerKeyboardAction(this, "Copy", KeyStroke.getKeyStroke(KeyEvent.VK_C, mask), JComponent.WHEN_FOCUSED);
		tab.registerKeyboardAction(this, "Paste", KeyStroke.getKeyStroke(KeyEvent.VK_V, mask), JComponent.WHEN_FOCUSED);
	}

	public void actionPerformed(ActionEvent e) {
		if ("Copy".equals(e.getActionCommand())) kopiere();
		else if ("Paste".equals(e.getActionCommand())) fuegeEin();
	}

	/** Puts the selected cells on the system clipboard, cells separated by tabs, rows by newlines. */
	void kopiere() {
		int[] zeilen = tab.getSelectedRows();
		int[] spalten = tab.getSelectedColumns();
		if (zeilen.length == 0 || spalten.length == 0) return;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < zeilen.length; i++) {
			if (i > 0) sb.append('\n');
			for (int j = 0; j < spalten.length; j++) {
				Object o = tab.getValueAt(zeilen[i], spalten[j]);
				if (j > 0) sb.append('\t');
				sb.append(o == null ? "" : o.toString());
			}
		}
		StringSelection sel = new StringSelection(sb.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(sel, sel);
	}

	/** Writes the clipboard text into the table from the selected cell on; beeps if there is no text. */
	void fuegeEin() {
		if (tab.isEditing()) tab.getCellEditor().stopCellEditing();
		int r0 = Math.max(tab.getSelectedRow(), 0);
		int c0 = Math.max(tab.getSelectedColumn(), 0);
		String text;
		try {
			Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
			text = (String) cb.getData(DataFlavor.stringFlavor);
		} catch (Exception ex) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		String[] zeilen = text.split("\r\n|\r|\n");
		for (int i = 0; i < zeilen.length && r0 + i < tab.getRowCount(); i++) {
			String[] zellen = zeilen[i].split("\t", -1);
			for (int j = 0; j < zellen.length && c0 + j < tab.getColumnCount(); j++)
				tab.setValueAt(zellen[j].trim(), r0 + i, c0 + j);
		}
		tab.repaint();
	}
}
