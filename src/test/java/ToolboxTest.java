/*
 * Starts the shared program through Programm, puts it back on the start screen, opens one module
 * by its start button and then steps between modules with Ctrl+Right and Ctrl+Left. After each
 * step it checks which module panel shows, and at two points the anzeige value and the number of
 * menus in the menu bar.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.FocusManager;

import org.junit.jupiter.api.Test;

class ToolboxTest {

	/**
	 * Hands a Ctrl+code press straight to the focus manager for the window's focus owner, then
	 * pauses before and after the release.
	 */
	void taste(Toolbox tb, int code) throws Exception {
		Programm.edt(() -> FocusManager.getCurrentManager().processKeyEvent(tb.getFocusOwner(),
				new KeyEvent(tb, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, code, KeyEvent.CHAR_UNDEFINED)));
		Thread.sleep(400);
		// Releasing Ctrl clears steuer, which module D reads for selections.
		Programm.edt(() -> FocusManager.getCurrentManager().processKeyEvent(tb.getFocusOwner(),
				new KeyEvent(tb, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED)));
		Thread.sleep(400);
	}

	@Test
	void startUndModulwechsel() throws Exception {
		Toolbox tb = Programm.tb();
		assertTrue(tb.isShowing());
		// The Toolbox is shared through a static field, so the test first clears module B's
		// selection and shows view 0 to start from the same state.
		Programm.edt(() -> {
			tb.BModul.sel(-1, "");
			tb.zeige(0);
		});
		assertEquals(0, tb.anzeige);
		assertEquals(4, tb.getMenuBar().getMenuCount());
		Programm.klick(tb.start, "Beschaffungslogistik");
		assertTrue(tb.BModul.isShowing());
		assertEquals(99, tb.anzeige);
		taste(tb, KeyEvent.VK_RIGHT);
		assertTrue(tb.PModul.isShowing());
		taste(tb, KeyEvent.VK_RIGHT);
		assertTrue(tb.DModul.isShowing());
		assertEquals(301, tb.anzeige);
		assertEquals(7, tb.getMenuBar().getMenuCount());
		taste(tb, KeyEvent.VK_LEFT);
		assertTrue(tb.PModul.isShowing());
		taste(tb, KeyEvent.VK_LEFT);
		assertTrue(tb.BModul.isShowing());
	}
}
