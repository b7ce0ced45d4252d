import java.awt.BorderLayout;

import javax.swing.JFrame;

/**
 * Window of the Blackburn/Millen analysis. It holds the BMDia panel of a PP9_BM and is shown
 * again on each run. PP8_BM (an older copy, never created) gets an empty frame.
 */
class BMWin extends JFrame {

	BMWin(InsPanel bm) {
		super("Blackburn/Millen-Analyse");
		Toolbox boss;
		int T;
		if (bm instanceof PP9_BM) {
			PP9_BM p9 = (PP9_BM) bm;
			boss = p9.boss;
			T = p9.T;
			getContentPane().add(BorderLayout.CENTER, new BMDia(this, p9));
		} else {
			boss = ((PP8_BM) bm).boss;
			T = 6;
		}
		if (boss.sprache == 1) setTitle("Blackburn/Millen analysis");
		// Each of the three table columns needs about 25 px per period plus 100 px; 230 px of the
		// height are the table band below the plot.
		setSize(Math.max(800, 75 * T + 330), 650);
		setLocationRelativeTo(boss);
	}

	/** Repaints on every show, so that a window shown again draws the new results. */
	public void setVisible(boolean b) {
		super.setVisible(b);
		if (b) repaint();
	}
}
