/*
 * Draws a line chart of value series onto a Swing panel. Each repaint clears the panel and takes
 * the y range from the owning SPVwin's minv and maxValue. It takes the x range from the width of
 * the forecast module's first aktmatrix row. It then draws both axes with ticks, labels and
 * arrowheads, and plots each Reihe as dots joined by lines with its rep text beside its last
 * point. SPVwin sets autoScale from its checkbox and calls repaint, so the same series are redrawn
 * with a different y baseline.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

import javax.swing.JPanel;

 class SPVGraphik extends JPanel{
	//Klasse für den Graphen
	
	Vector series;
	int panelHeight, panelWidth;
	int seriesCount;
	Point origin    = new Point (0,0);
	SPVwin win;
	Color Farben[];
	boolean autoScale = true;
	
	SPVGraphik(SPVwin win, Vector series){
		this.series = series;
		this.win = win;
		seriesCount = series.size();
		// Slot 0 stays null because series i uses Farben[i+1], which spreads the hues evenly; with
		// 4 series ink is 0.25 and the hues are 0.25, 0.5, 0.75 and 1.0.
		Farben = new Color[seriesCount+1];
		float ink = (float)(1. / (double) seriesCount);
		for(int i=1; i < seriesCount+1; i++){
			Farben[i] = new Color(Color.HSBtoRGB(i*ink,.6f,.8f));
		}
	}
	
	 @Override
	 public void paint(Graphics g){
		panelHeight = getHeight();
		panelWidth = getWidth(); 
		g.setColor(Color.white);
		g.fillRect(0,0,panelWidth,panelHeight);
		boolean ver = false;
		int avx = 0;
		// Without autoScale the y range always includes zero, so minv 5 gives avy 0; with
		// autoScale avy is minv itself, so values from 5 to 20 fill the whole height.
		int avy = Math.min(0, win.minv);
		int evx = win.boss.BModul.forecastPanel.aktmatrix[0].length - 1; 
		// evy is at least 1, so a range starting at a zero baseline spans at least one unit.
		int evy = Math.max(1, win.maxValue);
		if(autoScale){
			avy = win.minv;
		}
		
		// Raster
		
		int xspa = evx - avx;
		int yspa = evy - avy;
		String mas1 = ""+ evy;
		String mas2 = ""+ avy;
		int xl = panelWidth - 90;
		int yl = panelHeight - 40;
		int osy = 15;
		int osx = 30;
		// Reserves about 6 pixels per character of the longer y label, because the labels are
		// drawn from x=5 to the left of the axis.
		int xo = 6*Math.max(mas1.length(), mas2.length());
		// A positive baseline means zero lies below the drawn range, so the x axis sits at the
		// panel bottom in gray and ver makes the plot subtract avy; otherwise zero is lifted, e.g.
		// avy -10, evy 30, yl 200 puts origin.y 50 pixels above panelHeight-17.
		if(avy > 0){  
			origin = new Point(10 + xo,panelHeight-17);
			ver = true;
		}
		else{
			origin = new Point(10 + xo,panelHeight-17 + yl*avy/yspa); 
		}
		
		double xink = (double)xl/xspa;
		double yink = (double)yl/yspa;
 		g.setColor(Color.black);
		g.setFont(new Font("Arial",Font.PLAIN,10));
		
		// x-Achse
		if(ver) g.setColor(Color.gray);
		g.drawLine(origin.x,origin.y,origin.x+xl+osx,origin.y); 
		
		for(int tick = 0; tick <= xspa; tick++){
			// Tick 0 is skipped when the baseline is negative; tick t is labelled t+1, and
			// two-digit labels are shifted further left to stay centred.
			if(tick != 0 || avy >= 0){
				int xx = origin.x + (int) Math.rint(xink*tick);
				g.drawLine(xx,origin.y,xx,origin.y+3);
				if(tick < 9) g.drawString(""+(tick+1), xx-2, origin.y+13);	
				else g.drawString(""+(tick+1), xx-5, origin.y+13);	
			}
		}
		if(win.boss.sprache == 0) g.drawString("Zeit", origin.x+xl+osx+3, origin.y-3);	
		else g.drawString("time", origin.x+xl+osx+3, origin.y-3);	
		
		int pfl = 10;   // Pfeilgröße
		int pfh = 4;
		int[] xs = {origin.x+xl+osx, origin.x+xl-pfl+osx, origin.x+xl-pfl+osx};
		int[] ys = {origin.y, origin.y+pfh, origin.y-pfh};
		g.fillPolygon(xs,ys,3);
		
		// y-Achse
		if(ver ) g.setColor(Color.black);
		// The y axis always starts at the panel bottom, not at origin.y, so it reaches below a
		// raised x axis.
		g.drawLine( origin.x,panelHeight-17,origin.x,panelHeight-yl-osy-10);
		
		// abst is how many value steps lie between y labels so that labels stay at least 12 pixels
		// apart, e.g. yink 5 gives abst 3; zhl starts at abst-1 so tick 0 is always labelled.
		int abst = (int) Math.ceil(12/yink);
		int zhl = abst-1;
		for(int tick = 0; tick <= yspa; tick++){
			if(++zhl == abst){
				zhl = 0;
				// Y ticks are measured from the panel bottom, where value avy lies, which is why
				// the label is avy+tick.
				int yy = panelHeight-17-(int) Math.rint(yink*tick);
				g.drawLine(origin.x-3,yy,origin.x,yy);
				g.drawString(""+(avy+tick),5,yy+4);
			}
		}
		xs[0] = origin.x;
		xs[1] = origin.x-pfh;
		xs[2] = origin.x+pfh;
		ys[0] = panelHeight-17-yl-osy;
		ys[1] = panelHeight-17-yl+pfl-osy;
		ys[2] = panelHeight-17-yl+pfl-osy;
		g.fillPolygon(xs,ys,3);
		
		// Graphen einzeichnen
		
		g.setFont(new Font("Arial",Font.BOLD,12));	
		Reihe r;
		for(int i = 0; i < seriesCount; i++){
			boolean vdat = false;
			r = (Reihe)series.elementAt(i);
			if(r.rep.equals("Verbrauchsdaten") || r.rep.equals("Consumption")) vdat = true;
			if(vdat) g.setColor(Color.black);
			else g.setColor(Farben[i+1]);
			int y1 = 0, y2 = 0, x1 = 0;
			int Start = 1;
			boolean anf = true;
			int x2;
			// Index 0 of mat is never plotted; point j is drawn at tick j-1, which carries the
			// label j.
			for(int j = Start; j < r.mat.length; j++){
				// Magnitudes of 1e9 or more are gaps, such as the consumption values SPVwin blanks
				// out; a gap does not reset anf, so the line joins the valid points on either side
				// of it.
				if(!(Math.abs(r.mat[j]) >= 1e9)) {		
					if(anf){
						if(ver) y1 = origin.y - (int) Math.rint(yl*(r.mat[j]-avy)/yspa);	
						else y1 = origin.y - (int) Math.rint(yl*r.mat[j]/yspa);
						x1 = origin.x + (int) Math.rint((j-Start)*xink);
						g.fillOval(x1-2,y1-2,4,4);
						anf = false;
					}
					else{
						if(ver) y2 = origin.y - (int) Math.rint(yl*(r.mat[j]-avy)/yspa);	
						else y2 = origin.y - (int) Math.rint(yl*r.mat[j]/yspa);
						x2 = origin.x + (int) Math.rint((j-Start)*xink);
						g.drawLine(x1,y1,x2,y2);
						// Consumption is drawn in black with two extra offset lines, so its line
						// is three pixels thick.
						if(vdat){	// Linien dicker
							g.drawLine(x1,y1-1,x2,y2-1);
							g.drawLine(x1,y1+1,x2,y2+1);
						}
						g.fillOval(x2-1,y2-1,4,4);
						x1 = x2; y1 = y2;
					}
				}
			}
			// The name goes beside the last plotted point; if a series has no valid value, x1 and
			// y1 are still 0 and it lands at (4,4).
			g.drawString(r.rep,x1+4,y1+4);
		}
	}
}
