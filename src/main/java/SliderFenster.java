/*
 * Shows a modal dialog that edits display settings of par.DModul.Mitte2 while it is open, in one
 * of two layouts chosen by Aktion. Mode 1 has two sliders for ZVER and ZVEA. Mode 2 has a Gr.gw
 * slider, two checkboxes for Mitte2.gz and Gr.zz, and plus/minus buttons for Mitte2.gcol. Every
 * slider or checkbox change writes straight into those shared fields and repaints Mitte2, so there
 * is no separate apply step. OK only closes the dialog and may trigger a recomputation, and Escape
 * closes it without one.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderFenster extends JDialog implements ActionListener, ChangeListener, KeyListener {

	JSlider slr, sla;
	Toolbox par;
	int Akt;
	JCheckBox jcb, jcb2;
	GregorLabel l1;
	KButton plusB, minusB;
	boolean eng = false;
	
	SliderFenster (Toolbox parent, int Aktion) {
		
		// The dialog is modal, so the caller blocks until it closes; the German title is replaced
		// when sprache is 1.
		super (parent, "Wert einstellen", true);
		if (parent.sprache == 1) eng = true;
		if (eng) setTitle ("Set value");
		par = parent;
		Akt = Aktion;
		if (!par.Mac) setResizable (false);
		addKeyListener (this);
		// Binding Escape on the root pane with WHEN_IN_FOCUSED_WINDOW catches the key even while a
		// slider or checkbox has focus, where the dialog's own key listener would not receive it.
		getRootPane().registerKeyboardAction (new ActionListener () {
			public void actionPerformed (ActionEvent e) {SliderFenster.this.setVisible (false); SliderFenster.this.dispose();}
		}, KeyStroke.getKeyStroke (KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		setDefaultCloseOperation (DISPOSE_ON_CLOSE);		
		JPanel pan = new JPanel ();
		InsPanel panS =  new InsPanel (0, 0, 0, 0);
		InsPanel panW =  new InsPanel (0, 0, 0, 0);
		
		// An Akt other than 1 or 2 leaves panS and panW empty, so the dialog shows only the OK
		// button.
		if (Akt == 1) {									// relativer und absoluter Wert
			
		panS.setLayout (new GridLayout (2, 1, 0, 3));
		panW.setLayout (new GridLayout (2, 1, 0, 3));
		l1 = new GregorLabel (" relativ: ", 14);
		if (eng) l1 = new GregorLabel (" relative: ", 14);
		GregorLabel l2 = new GregorLabel (" absolut: ", 14);
		if (eng) l2 = new GregorLabel (" absolute: ", 14);
		panW.add (l1); panW.add (l2);		getContentPane().add ("West", panW);
		
		// Both sliders span -40..40; the JSlider constructor throws IllegalArgumentException if
		// the current ZVER or ZVEA lies outside that range.
		slr = new JSlider (JSlider.HORIZONTAL, -40, 40, par.DModul.Mitte2.ZVER);
		slr.addChangeListener (this);
		slr.setForeground (Color.black);
		slr.setPaintTicks (true);
		slr.setMajorTickSpacing (10);
		slr.setMinorTickSpacing (1);
		slr.setSnapToTicks (true);
		slr.setPaintLabels (true);
		sla = new JSlider (JSlider.HORIZONTAL, -40, 40, par.DModul.Mitte2.ZVEA);
		sla.addChangeListener (this);
		sla.setForeground (Color.black);
		sla.setPaintTicks (true);
		sla.setMajorTickSpacing (10);
		sla.setMinorTickSpacing (1);
		sla.setSnapToTicks (true);
		sla.setPaintLabels (true);
		panS.add (slr);		panS.add (sla);
		} else if (Akt == 2) {								// Rasterweite
		getContentPane().setLayout (new BorderLayout (0, 0));
		panW.setLayout (new BorderLayout (0, 0)); panW.l = 6; panW.o = 7;
		int x = par.DModul.Gr.gw;
		String xst = "" + x;
		// Left-pads the number to three characters, e.g. 7 becomes "  7", 42 becomes " 42" and 100
		// stays "100".
		if (x < 10) xst = " " + xst;
		if (x < 100) xst = " " + xst;
		l1 = new GregorLabel (" Rasterweite = " + xst, 14);
		if (eng) l1 = new GregorLabel (" Grid width = " + xst, 14);
		l1.setFont (par.DModul.font16);
		// The value is limited to 5..100 before it is ever written to Gr.gw.
		slr = new JSlider (JSlider.HORIZONTAL, 5, 100, x);
		slr.addChangeListener (this);
		slr.setForeground (Color.black);
		slr.setPaintTicks (true);
		slr.setMajorTickSpacing (10);
		slr.setMinorTickSpacing (1);
		slr.setSnapToTicks (true);
		slr.setPaintLabels (true);
		
		panW.add ("North", slr); panW.add ("Center", l1);	getContentPane().add ("West", panW);
		
		// Only the object kept after the language check gets the font and listener, so the
		// replaced German box is simply dropped.
		jcb = new JCheckBox (" Linien zeigen", par.DModul.Mitte2.gz);
		if (eng) jcb = new JCheckBox (" Show lines", par.DModul.Mitte2.gz);
		jcb.setFont (par.DModul.font16);
		jcb.addChangeListener (this);
		panS.l = 3;
		jcb2 = new JCheckBox (" K-Sys zeigen", par.DModul.Gr.zz);
		if (eng) jcb2 = new JCheckBox (" Show C.-sys", par.DModul.Gr.zz);
		jcb2.setFont (par.DModul.font16);
		jcb2.addChangeListener (this);
		GregorLabel fl = new GregorLabel ("Helligkeit :  ", 14);
		if (eng) fl = new GregorLabel ("Brightness :  ", 14);
		plusB = new KButton ("+", 5, 5, 1, 2);
		minusB = new KButton ("-", 6, 5, 1, 2);
		plusB.addActionListener (this); minusB.addActionListener (this);
		InsPanel bp1 = new InsPanel (2, 0, 5, 0);
		bp1.setLayout (new BorderLayout (0, 0));
		InsPanel bp2 = new InsPanel (2, 0, 0, 0);
		bp2.setLayout (new BorderLayout (0, 0));
		bp1.add ("North", plusB); bp2.add ("North", minusB);
		InsPanel fp = new InsPanel (0, 0, 0, 0); fp.setLayout (new FlowLayout (FlowLayout.LEFT, 0, 0));
		fp.add (fl); fp.add (bp1); fp.add (bp2);
		
		panS.setLayout (new GridLayout (3, 1, 10, 0));
		panS.add (jcb);	panS.add (jcb2);	panS.add (fp);
		}
		
		getContentPane().add ("Center", panS);
		JButton but = new JButton ("OK");
		but.addActionListener (this);
		pan.add (but);
		getContentPane().add ("South", pan);
		
		// The dialog sits at the parent's top-left corner and moves 320 px right only if x+420
		// still lies inside the parent; e.g. a parent at x=0 that is 600 wide gives x=320, one
		// that is 400 wide keeps x=0.
		Point loEcke = par.getLocationOnScreen();		
		int cdr = loEcke.x + 320;
			if (cdr + 100 < loEcke.x + par.getWidth()) loEcke.x = cdr;
		
		setLocation (loEcke);							// drüberlegen
		int xsi = 260, ysi = 155;
		if (Akt == 2) {xsi = 328; ysi = 151;}
		setSize (xsi, ysi);
	}
	
		public void actionPerformed (ActionEvent e) {
	
	
		// The KButton test comes first, so the brightness buttons are handled here; any other
		// JButton source is treated as OK.
		if (e.getSource() instanceof KButton) {

		if (Akt == 2) {										// Helligkeit ändern
		if (e.getSource() == plusB) {
		// gcol rises by 5 only while below 250 and falls only while above 100, so from a multiple
		// of 5 it stays within 100..250.
		if (par.DModul.Mitte2.gcol < 250) par.DModul.Mitte2.gcol += 5;
		} else if (e.getSource() == minusB) {
		if (par.DModul.Mitte2.gcol > 100) par.DModul.Mitte2.gcol -= 5;
		}
		par.DModul.Mitte2.repaint();
		}
		} else if (e.getSource() instanceof JButton) {			// OK bewirkt
		setVisible (false);
		dispose ();
		
		int s = par.DModul.Ost2.status;
		
		// A recomputation runs only for status 91 or 92 with DRM6.sovda set; in every other case
		// OK just closes.
		if ((s == 91 || s == 92)) {								// Berechnung aktualisieren
		if (par.DModul.Ost2.DRM6.sovda) par.DModul.Mitte2.upstreamChange();
		}
		}
	}
	
	/**
	 * Sliders report every intermediate value while dragging, and checkbox change events also fire
	 * on rollover and press, so the same value may be written and repainted several times.
	 */
	public void stateChanged (ChangeEvent e) {
		
		if (Akt == 1) {
		if (e.getSource() == slr) {
		par.DModul.Mitte2.ZVER = slr.getValue();
		par.DModul.Mitte2.repaint();
		} else if (e.getSource() == sla) {
		par.DModul.Mitte2.ZVEA = sla.getValue();
		par.DModul.Mitte2.repaint();
		}
		} else if (Akt == 2) {									// Rasterweite einstellen
		if (e.getSource() == slr) {
		int x = slr.getValue();
		String xst = "" + x;
		if (x < 10) xst = " " + xst;
		if (x < 100) xst = " " + xst;
		l1.setText (" Rasterweite = " + xst);
		if (eng) l1.setText (" Grid width = " + xst);
		par.DModul.Gr.gw = x;
		par.DModul.Mitte2.repaint();
		} else if (e.getSource() == jcb) {					// Linien zeigen
		par.DModul.Mitte2.gz = jcb.isSelected();
		par.DModul.Mitte2.repaint();
		} else if (e.getSource() == jcb2) {					// Koordinatensystem...
		par.DModul.Gr.zz = jcb2.isSelected();
		par.DModul.Mitte2.repaint();
		}
		}
	}
	
		/**
		 * Reached only when the dialog itself holds keyboard focus; the root pane binding covers
		 * the other cases.
		 */
		public void keyPressed (KeyEvent e) {
	
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
		setVisible (false); dispose();
	}
	}
	
		public void keyReleased (KeyEvent e) {}
		public void keyTyped (KeyEvent e) {}
}
