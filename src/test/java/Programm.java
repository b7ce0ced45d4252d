import java.awt.Component;
import java.awt.Container;
import java.awt.CheckboxMenuItem;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts the program once, the way Toolbox.main does, and finds windows and buttons
 * on the screen.
 */
class Programm {
	static Toolbox tb;

	static synchronized Toolbox tb() {
		if (tb == null) {
			Toolbox.main(new String[0]);
			for (Frame f : Frame.getFrames()) if (f instanceof Toolbox) tb = (Toolbox) f;
		}
		return tb;
	}

	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Runs r on the event thread without waiting. */
	static void später(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	/**
	 * Runs r on the event thread. If r opens a modal dialog, this returns once the dialog is up,
	 * because the dialog's own event loop runs the empty task that follows r.
	 */
	static void tu(Runnable r) throws Exception {
		SwingUtilities.invokeLater(r);
		edt(() -> {});
	}

	/** Runs r later (it opens a modal dialog) and returns the showing window of class c. */
	static <T extends Window> T öffne(Runnable r, Class<T> c) throws Exception {
		später(r);
		return fenster(c);
	}

	/** Types s into f and presses Enter. */
	static void tippe(JTextField f, String s) throws Exception {
		edt(() -> {
			f.setText(s);
			f.postActionEvent();
		});
	}

	/** Waits up to 20 s until b holds, then lets the event queue run. */
	static void warte(BooleanSupplier b) throws Exception {
		for (int i = 0; !b.getAsBoolean(); i++) {
			if (i == 400) throw new AssertionError("nicht eingetreten");
			Thread.sleep(50);
		}
		edt(() -> {});
	}

	/** Closes the message that shows or comes next and returns its text. */
	static String meldung() throws Exception {
		Meldung m = fenster(Meldung.class);
		klick(m, "OK");
		return m.s.trim();
	}

	/** Chooses file f in the file chooser dialog that shows or comes next. */
	static void datei(File f) throws Exception {
		warte(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && finde((JDialog) w, JFileChooser.class, x -> true) != null) return true;
			return false;
		});
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing()) {
				JFileChooser fc = finde((JDialog) w, JFileChooser.class, x -> true);
				if (fc != null) edt(() -> {
					fc.setSelectedFile(f);
					fc.approveSelection();
				});
			}
		edt(() -> {});
	}

	/** Waits up to 5 s for a showing window of class c. */
	static <T extends Window> T fenster(Class<T> c) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) if (c.isInstance(w) && w.isShowing()) return c.cast(w);
			Thread.sleep(50);
		}
		throw new AssertionError("kein Fenster " + c.getName());
	}

	static <T extends Component> T finde(Container c, Class<T> k, Predicate<T> p) {
		for (Component x : c.getComponents()) {
			if (k.isInstance(x) && p.test(k.cast(x))) return k.cast(x);
			if (x instanceof Container) {
				T t = finde((Container) x, k, p);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** Clicks the button whose text, trimmed, is s. */
	static void klick(Container c, String s) throws Exception {
		AbstractButton b = finde(c, AbstractButton.class, x -> s.equals(x.getText().trim()));
		if (b == null) throw new AssertionError("kein Knopf " + s);
		tu(b::doClick);
	}

	/** The item labelled s in the menus ms or their submenus, or null. */
	static MenuItem eintrag(Menu[] ms, String s) {
		for (Menu m : ms)
			for (int i = 0; i < m.getItemCount(); i++) {
				MenuItem mi = m.getItem(i);
				if (mi.getLabel().equals(s)) return mi;
				if (mi instanceof Menu) {
					MenuItem x = eintrag(new Menu[] {(Menu) mi}, s);
					if (x != null) return x;
				}
			}
		return null;
	}

	/**
	 * Chooses the menu item labelled s as a click does: a check item changes its state and tells
	 * its item listeners, any other item its action listeners.
	 */
	static void wähle(Menu[] ms, String s) throws Exception {
		wähle(ms, s, false);
	}

	/** As wähle(ms, s), but with später set it does not wait at all. */
	static void wähle(Menu[] ms, String s, boolean später) throws Exception {
		MenuItem mi = eintrag(ms, s);
		if (mi == null) throw new AssertionError("kein Menüpunkt " + s);
		Runnable r = () -> {
			if (mi instanceof CheckboxMenuItem) {
				CheckboxMenuItem cb = (CheckboxMenuItem) mi;
				cb.setState(!cb.getState());
				ItemEvent e = new ItemEvent(cb, ItemEvent.ITEM_STATE_CHANGED, s,
						cb.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
				for (ItemListener l : cb.getItemListeners()) l.itemStateChanged(e);
			} else {
				ActionEvent e = new ActionEvent(mi, ActionEvent.ACTION_PERFORMED, mi.getActionCommand());
				for (ActionListener l : mi.getActionListeners()) l.actionPerformed(e);
			}
		};
		if (später) später(r);
		else tu(r);
	}
}
