/*
 * Draws orders as coloured bars on two stacked timelines (upper row spans as..ae, lower row spans
 * bs..be) under a numbered time scale. paint reads the order vector and total range from the
 * owner's table, casting the owner to PP5 or PP7 according to ID. It then fixes the visible window
 * viewStart..viewEnd, draws ticks, labels and bars, and finally updates the owner's scroll
 * buttons. The fields viewStart and xspa persist between paints, so nav can page the window and
 * repaint.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

class OrderTimelinePanel extends JPanel {

	Color [] Farben;			//	Array of job-colors
	int orderCount = 0;
	int ID;			//	Panel identification: 1 = PP5, 2 = PP7
	float viewStart = 0f, viewEnd;
	float totalRange, xspa;
	InsPanel owner;
	boolean bildda;
	Font font;

	OrderTimelinePanel(Toolbox boss,InsPanel owner,int id) {
		ID = id; this.owner = owner;
		font = boss.font16;
	}

	@Override
	public void paint(Graphics g) {
		// Stays empty when the owner has no orders or ID is neither 1 nor 2, so N becomes 0 and
		// only the background is drawn.
		Vector av = new Vector<Auftrag>(3,1);
		int N, gzp, x, x1, x2, ik, xint, xalt, ppi, si;
		double xxi, xink;
		String s;
		bildda = false;
		// The top third holds the scale, the middle third the upper bars and the bottom third the
		// lower bars.
		int pw = getWidth(), ph = getHeight(), h1 = ph/3;
			// Clear Board
		g.setColor(Color.white);
		g.fillRect(0,0,pw,ph);
			// Copy Jobs reference depending on who called
		if(ID == 1) {
			if(((PP5)owner).Tab.orderCount > 0) {
				av = ((PP5)owner).Tab.orders;
				totalRange = ((PP5)owner).Tab.cycleTime;
			}
			else N = 0;
		} else
		if(ID == 2) {
			if(((PP7)owner).Tab.as > 0) {
				av = ((PP7)owner).Tab.Aufträge;
				totalRange = ((PP7)owner).Tab.zz;
			}
			else N = 0;
		}
		N = av.size();
		if(N > 0) {
			g.setFont(font);
				// Recalulate colours (for changing nr of jobs)
			if(orderCount != N) {
				orderCount = N;
				Farben = new Color[1+orderCount];
				float ink1 = (float)(1.0/(float)orderCount);
				for(int i = 1; i < orderCount+1; i++) Farben[i] = new Color(Color.HSBtoRGB(i*ink1, 0.6f, 0.8f));
			}
				// CALC Visible Range
			float xspa = 0;
			if(ID == 1) {
				if(((PP5)owner).all) {
					xspa = totalRange; viewStart = 0f;
				} else xspa = this.xspa;
			} else
			if(ID == 2) {
				if(((PP7)owner).all) {
					xspa = totalRange; viewStart = 0f;
				} else xspa = this.xspa;
			}
			viewEnd = viewStart + xspa;
			if(viewEnd > totalRange) {
				viewEnd = totalRange; viewStart = totalRange-xspa;
			}
			// Rounds viewStart to two decimals.
			viewStart = (float)(0.01*Math.rint(100*viewStart));
				// BACKGROUND TIME SCALE LINES + LABELS
			xalt = x1 = x2 = ppi = 0;
			g.setColor(Color.black);
			xink = (double)(pw-10)/(double)xspa;		// pixel / xunit
			s = ""+(int)totalRange;
			xint = 1; xxi = 10+6.5*s.length();
			// Labels only every xint-th tick so that each label gets 10+6.5 px per digit. Example:
			// pw=410, xspa=100, totalRange=100 gives xink=4 and xxi=29.5, so xint=8.
			if(xink < xxi) xint = 1+(int)(xxi/xink);		// multiples of xint
			// With a fractional start, gzp=1 moves the first tick to the next whole unit.
			if(viewStart == (int)viewStart) gzp = 0; else gzp = 1;
			for(ik = 0; ik < (int)(1+xspa); ik++) {
					// DRAW TICK
				x = 5+(int)Math.round(((pw-10)*((double)ik+((int)viewStart)-viewStart+gzp))/xspa);
				// Skips ticks closer than 4 px to the previous one; the first tick is always
				// drawn.
				if(x > xalt+4 || ik == 0) {
					g.drawLine(x,h1-3,x,h1);
					xalt = x;
				}
					// DRAW NUMERICAL LABELS
				if(xint == 1 || (float)ik/(float)xint == Math.rint(ik/(float)xint)) {
					si = ik+(int)viewStart+gzp; s = ""+si;
					if(si < (int)viewEnd)		// label fits without collision
						g.drawString(s,x-(int)(3.5*s.length()),h1-6);
					else {
						if(si == (int)viewEnd) {	// last label - check collision
							// Near the right edge, the last label is shifted left and drawn in a
							// smaller font.
							if(x-3 > pw-5-3*s.length()) {		// label does not fit
								x = Math.min(x,pw-5-3*s.length());
								g.setFont(new Font("Times New Roman",Font.PLAIN,10));
								g.drawString(s,x-(int)(2.5*s.length()),h1-6);
								g.setFont(font);
							} else {
								x = Math.min(x,pw-5-4*s.length());
								g.drawString(s,x-(int)(3.5*s.length()),h1-6);
							}
						}
					}
				} // if -> label part
			}	// FOR ik -> Tick and Labels
				// BARS
			Auftrag au;
			for(int i = 0; i < orderCount; i++) {
				au = (Auftrag)av.elementAt(i);
					// Bar in upper timeline
				x1 = 5+Math.round((pw-10)*(au.as-viewStart)/xspa); 
				x2 = 5+Math.round((pw-10)*(au.ae-viewStart)/xspa); 
				s = ""+au.nr;
				if(ID == 1) ppi = ((PP5)owner).Tab.fontMetrics.stringWidth(s);
				else if(ID == 2) ppi = ((PP7)owner).Tab.fm.stringWidth(s);
				// Bars are clipped to the 5 px margins; bars entirely outside the window are
				// skipped.
				if(x1 < pw-5 && x2 > 5) {			// at least partly within visible rect
					x1 = Math.max(x1,5); x2 = Math.min(x2,pw-5);
					g.setColor(Farben[i+1]);
					g.fillRect(x1,h1,x2-x1,h1);
					// The order number is drawn only if it fits inside the bar with 2 px to spare.
					if(ppi+2 < x2-x1) {
						g.setColor(Color.black);
						g.drawString(s, (x1+x2-ppi)/2, 2*h1-6);
					}
				}
					// Bar in lower timeline
				x1 = 5+Math.round((pw-10)*(au.bs-viewStart)/xspa); 
				x2 = 5+Math.round((pw-10)*(au.be-viewStart)/xspa); 
				if(x1 < pw-5 && x2 > 5) {			// at least partly within visible rect
					x1 = Math.max(x1,5); x2 = Math.min(x2,pw-5);
					g.setColor(Farben[i+1]);
					g.fillRect(x1,2*h1,x2-x1,h1);
					if(ppi+2 < x2-x1) {
						g.setColor(Color.black);
						g.drawString(s, (x1+x2-ppi)/2, ph-7);
					}
				}
			}	// For LOOP ORDERS

			bildda = true;
		} else orderCount = 0;	// if there are any order info
		updateButtons();
	}	// Paint

	/**
	 * Pages by one window width: 1 moves right, capped so viewEnd lands on totalRange, and -1
	 * moves left, floored at 0. Example: range 100, window 70..90 gives 110 ≥ 100, so viewStart
	 * becomes 80.
	 */
	void nav(int ri) {
		if(ri == 1) {
			if(2*viewEnd-viewStart < totalRange)
				viewStart = viewStart+(viewEnd-viewStart);
			else viewStart = totalRange-viewEnd+viewStart;
		} else
		if(ri == -1) {
			if(viewStart > viewEnd-viewStart)
				viewStart = viewStart-(viewEnd-viewStart);
			else viewStart = 0.0f;
		}
		repaint();
	} // void NAV

	/**
	 * Both buttons are disabled when nothing was drawn; otherwise left is enabled only if
	 * viewStart > 0 and right only if viewEnd < totalRange.
	 */
	void updateButtons() {
		if(ID == 1) {
			if(!bildda) {
				((PP5)owner).lb_bi.setEnabled(false);
				((PP5)owner).rb_bi.setEnabled(false);
			}
			else {
				if(viewStart > 0.0f) ((PP5)owner).lb_bi.setEnabled(true);
				else ((PP5)owner).lb_bi.setEnabled(false);
				if(viewEnd < totalRange) ((PP5)owner).rb_bi.setEnabled(true);
				else ((PP5)owner).rb_bi.setEnabled(false);
			}
		} else
		if(ID == 2) {
			if(!bildda) {
				((PP7)owner).lb_bi.setEnabled(false);
				((PP7)owner).rb_bi.setEnabled(false);
			}
			else {
				if(viewStart > 0.0f) ((PP7)owner).lb_bi.setEnabled(true);
				else ((PP7)owner).lb_bi.setEnabled(false);
				if(viewEnd < totalRange) ((PP7)owner).rb_bi.setEnabled(true);
				else ((PP7)owner).rb_bi.setEnabled(false);
			}
		}
	} // void updateButtons

} // Class OrderTimelinePanel
