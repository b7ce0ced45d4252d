/*
 * Modal window that shows an SPVGraphik for the chosen series. The constructor first scans every
 * series for the integer bounds maxValue and minv, which the chart reads on each paint. In the
 * consumption series it overwrites values after anzdat with -1e9 gap markers, writing into the
 * shared mat arrays. The checkbox toggles chart.autoScale and triggers a repaint. componentResized
 * keeps the window at least 480 by 330.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;

class SPVwin extends JDialog implements ActionListener, ItemListener, ComponentListener{

	Vector series;
	Toolbox boss;
	KButton closeButton;
	JCheckBox yAxisCorrectionBox;   
	SPVGraphik chart;
	int maxValue, minv;

	SPVwin(Toolbox b, Vector series){
		super(b,"Prognoseverfahren-Graphik",true);
		boss = b;
		if(boss.sprache == 1) setTitle("Time series chart");
		this.series = series;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		int vs = series.size();
		Reihe r; 
		int rs;
		// Starting values of minus and plus 1e8; any value at or below -1e8 is skipped, which also
		// skips the -1e9 gaps.
		maxValue = -100000000; 
		minv = 100000000;
		for(int i = 0; i < vs; i++){
			r = (Reihe)series.elementAt(i);
			rs = r.mat.length;
			if(r.rep.equals("Verbrauchsdaten") || r.rep.equals("Consumption")){    // Werte nach dem letzten Datum ausblenden
				// Indexes 1 to anzdat are kept; every later index becomes a gap.
				for(int bis = boss.BModul.forecastPanel.anzdat + 1; bis < rs; bis++) r.mat[bis] = -1e9f;
			}
			for(int j = 1; j < rs; j++){
				if(r.mat[j] > -1e8f){
					// -floor(-x) is the ceiling, so 12.3 raises maxValue to 13; the floor below
					// turns -2.5 into -3.
					if(r.mat[j] > maxValue) maxValue = (int) -Math.floor(-r.mat[j]);
					if(r.mat[j] < minv) minv = (int) Math.floor(r.mat[j]);
				}
			}
		}
		
		InsPanel cen = new InsPanel(3,3,3,3);
		cen.setLayout(new GridLayout(1, 1, 0, 0));	
		chart = new SPVGraphik(this, series);
		cen.add(chart);
		yAxisCorrectionBox = new JCheckBox(" y-Achsen-Korrektur", true);
		if(boss.sprache == 1) yAxisCorrectionBox = new JCheckBox(" y-axis correction", true);
		yAxisCorrectionBox.setFont(new Font("Arial",Font.PLAIN,11));
		yAxisCorrectionBox.addItemListener(this);
		InsPanel cbp = new InsPanel(0,0,0,0);
		cbp.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));	
		cbp.add(yAxisCorrectionBox);
		closeButton = new KButton("Schließen",6,6,4,4);
		if(boss.sprache == 1) closeButton = new KButton(" Close ",6,6,4,4);
		closeButton.addActionListener(this);
		InsPanel bp = new InsPanel(0,0,0,0);
		bp.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));	
		bp.add(closeButton);
		InsPanel bps = new InsPanel(3,3,3,3);
		bps.setLayout(new BorderLayout(5,0));
		// The checkbox is shown only when minv is positive; otherwise avy is minv with or without
		// autoScale, so toggling would change nothing. The East spacer offsets the West panel.
		if (minv > 0) bps.add("West",cbp);
		bps.add("Center",bp);
		if(minv > 0) bps.add("East",new InsPanel(0,58,0,0));
		getContentPane().setLayout(new BorderLayout(0,0));
		getContentPane().add("Center",cen);
		getContentPane().add("South",bps);

		addComponentListener(this);
		setSize(480,330);

		Point eck = b.getLocationOnScreen();
		eck.x += 100;  eck.y += 100;
		setLocation(eck);
	}

	public void actionPerformed(ActionEvent ae) {
		if(ae.getSource() == closeButton){
			setVisible(false);
			dispose();
		} 
	}

	public void itemStateChanged(ItemEvent ie) {
		// repaint reruns SPVGraphik.paint, which reads autoScale afresh.
		chart.autoScale = yAxisCorrectionBox.isSelected();
		chart.repaint();
	}
	
	public void componentHidden(ComponentEvent e) {}
	public void componentMoved(ComponentEvent e) {}
	/**
	 * A resize below 480 by 330 is undone by clamping each dimension separately and calling
	 * setSize only if either was too small.
	 */
	public void componentResized(ComponentEvent e){
		int x = getWidth(), y = getHeight();
		boolean neu = false;
		if(x < 480){
			x = 480;
			neu = true;
		}
		if(y < 330){
			y = 330;
			neu = true;
		}
		if(neu) setSize(x,y);
	}     
	public void componentShown(ComponentEvent e) {}

}
