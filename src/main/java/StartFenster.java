/*
 * Opens the program's first window in one of two forms. With i equal to 1 it shows a logo image
 * from the classpath that the user cannot close; machzu later hides and disposes it. With i equal
 * to 0 it shows a message asking for the disc in drive lws, and closing that window ends the
 * application. Any other i gives an empty panel. The window is packed and centred slightly above
 * the middle of the screen.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

class StartFenster extends JFrame implements WindowListener {
		
		File resdir = new File(System.getProperty("java2exe.dir",".")); // Programmverzeichnis
		int stat = 5;
		StartFenster (int i, String lws) {							// Startanzeige oder Fehlermeldung ("CD rein!")
			
			super ("Starte TOOLBOX...");							// Titel
			getContentPane().setLayout (new BorderLayout (0, 0));
			JPanel pan = new JPanel ();
			stat = i;
			
		if (i == 1) {
				
				ClassLoader cl = getClass().getClassLoader();
				ImageIcon snga = new ImageIcon (cl.getResource ("Log-ok.jpg"));	// Logo einlesen
				pan.setLayout (new FlowLayout (FlowLayout.LEFT, 0, 0));
				pan.add (new JLabel (snga));
				
				// Close requests are ignored, so only machzu ends the start display.
				setDefaultCloseOperation (DO_NOTHING_ON_CLOSE);
				
			} else if (i == 0) {
			
			setTitle ("Fehler: CD fehlt");
			GregorLabel dudiebdu = new GregorLabel ("Bitte legen Sie die CD \"Logistik\" in Laufwerk " + lws + ": ein und versuchen Sie es erneut.", 18);
			pan.add (dudiebdu);
			
			setDefaultCloseOperation (DISPOSE_ON_CLOSE);
			addWindowListener (this);
		}	
		getContentPane().add (pan);
		setResizable (false);
		pack();
				
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();			// Dialog positionieren
		int sw = screenSize.width;
		int sh = screenSize.height;
		// E.g. a 1920x1080 screen and a 400x300 window give x=760 and y=-20+540-150=370.
		setLocation (new Point (sw / 2 - (getWidth() / 2), -20 + sh / 2 - (getHeight() / 2)));
}

		public void windowOpened (WindowEvent e) {}
		public void windowClosed (WindowEvent e) {}
		public void windowIconified (WindowEvent e) {}
		public void windowDeiconified (WindowEvent e) {}
		public void windowActivated (WindowEvent e) {}
		public void windowDeactivated (WindowEvent e) {}

		public void windowClosing (WindowEvent e) {
		
		// Only the error form (stat 0) exits the JVM; closing any other form does nothing here.
		if (stat == 0) {
		setVisible (false); dispose();
		System.exit (0);
		}
}		
		public void machzu() {
		setVisible (false); dispose();
}
}
