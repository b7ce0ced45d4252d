import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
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

	/** Runs r on the event thread without waiting, for actions that open a modal dialog. */
	static void später(Runnable r) {
		SwingUtilities.invokeLater(r);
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
		edt(b::doClick);
	}
}
