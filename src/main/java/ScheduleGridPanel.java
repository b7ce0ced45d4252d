import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Grid with one row per entry of Ma_Tab (rows 1..mz). Each order gets a bar in every row, starting
 * at js and lasting aj, on a shared time axis.
 */
class ScheduleGridPanel extends JPanel {
	PP6 parent;
	Color [] Farben;			//	Array of job-colors
	int rowStart,rowEnd;		// visible rows of grid
	/**
	 * The field yspa is the number of visible rows when yall is false.
	 */
	int yspa = 7,panelWidth,panelHeight,lastOrderCount = 0;
	float viewStart = 0f, viewEnd,xspa = 0,totalRange = 1;
	boolean bildda;
	boolean xall = true,yall = true;
	Font font;

	ScheduleGridPanel(PP6 panel) {
		parent = panel;
		font = parent.boss.font16;
	}

	@Override
	public void paint(Graphics g) {
		float ms,me,yf,yf2,yalt;
		bildda = false;
		panelWidth = getWidth();
		panelHeight = getHeight();
			// Clear Board
		g.setColor(Color.white);
		g.fillRect(0,0,panelWidth,panelHeight);
		int as,mz,x2,y,x1;
		// lig is the left margin kept for row numbers and reg is the right margin, both in pixels.
		int yih,yigt,yikt,reg = 10,yx,lig = 25,gzp,x,ik,xalt,xint,xsalt,ppi,si,sl;
		nAuftrag au;
		String s,sy;
		double xxi,xink;
		float yink;

		as = parent.Au_Tab.Aufträge.size();
		if(as > 0) {
			mz = parent.Ma_Tab.mz;
				// CALC Visible Range
			float xspa = 0;
			if(xall) {
				xspa = totalRange; viewStart = 0f;
			} else xspa = this.xspa;
			viewEnd = viewStart + xspa;
			if(viewEnd > totalRange) {
				viewEnd = totalRange; viewStart = totalRange-xspa;
			}
			viewStart = (float)(0.01*Math.rint(100*viewStart));
				// CALC Visible Rows
			int yspa = 0;
			if(yall) {
				yspa = mz;
				rowStart = 1;
			} else {
				yspa = Math.min(this.yspa, mz);
				//   no adjustment now, after scroll, but in nav,
				// leave range same as before
			}
			rowEnd = rowStart+yspa-1;
				// Now again check for range consistency
			if(rowEnd > mz) {
				rowEnd = mz;
				rowStart = mz-yspa+1;
			}
				// Y BACKGROUND COORDINATES
			yink = (panelHeight - 40.0f)/(yspa+1.0f);
			yalt = -20;
			yih = (int)(yink/2);
			yigt = (int)(0.8*yih); yikt = yih-yigt;
				// Draw Y Corrdinates
			sy = "";
			g.setColor(Color.black);
			g.setFont(font);
			g.drawLine(lig-1,20+yih,lig-1,panelHeight-20-yih);
			for(yx = 0; yx < yspa; yx++) {
				yf = 20+yih+yx*yink;
				g.drawLine(lig-4,(int)yf,lig-1,(int)yf);
				// A row number is drawn only if it lies more than 20 px below the last one drawn.
				if(yf > yalt+20) {
					sy = ""+(yx+rowStart);
					g.drawString(sy,lig-8-7*sy.length(),(int)yf+yih+6);
					yalt = yf;
				}	}	// FOR yx DRAW Y NUMBER LABELS
			y = (int)(20+yih+yspa*yink);
			g.drawLine(lig-4,y,lig-1,y);
				// Recalulate colours (for changing nr of jobs)
			if(as != lastOrderCount) {
				Farben = new Color[1+as];
				float ink1 = (float)(1.0/as);
				for(int i = 1; i < as+1; i++) Farben[i] = new Color(Color.HSBtoRGB(i*ink1, 0.6f, 0.8f));
				lastOrderCount = as;
			}
				// BACKGROUND TIME SCALE LINES + LABELS
			xalt = x1 = x2 = 0;
			xink = (double)(panelWidth-40)/(double)xspa;		// pixel / xunit
			s = ""+(int)totalRange;
			xint = 1;
			xsalt = 0;
			xxi = 10+6.5*s.length();
			if(xink < xxi) xint = 1+(int)(xxi/xink);		// multiples of xint
			if(viewStart == (int)viewStart) gzp = 0; else gzp = 1;
			for(ik = 0; ik < (int)(1+xspa); ik++) {
					// DRAW TICK
				x = lig+(int)Math.round(((panelWidth-lig-reg)*((double)ik+((int)viewStart)-viewStart+gzp))/xspa);
				if(x > xalt+4 || ik == 0) {
					g.drawLine(x,17+yih,x,20+yih);
					g.drawLine(x,panelHeight-17-yih,x,panelHeight-20-yih);
					xalt = x;
				}
					// DRAW NUMERICAL LABELS
				if(xint == 1 || (float)ik/(float)xint == Math.rint(ik/(float)xint)) {
						// SI absolute x wert des ticks
					si = ik+(int)viewStart+gzp; s = ""+si; sl = s.length();
					if(x+(int)(3.5*sl) <= panelWidth) {		// label fits chart area
						g.drawString(s,x-(int)(3.5*sl),15+yigt);
						g.drawString(s,x-(int)(3.5*sl),panelHeight-1-yigt);
						xsalt = x;
					}
					else {				// label does not fit
						if(x-3 > panelWidth-5-3*sl) {		// label does not fit
							x = Math.min(x,panelWidth-5-3*sl)-(int)(2.5*sl);
							// A shifted label is drawn only if it clears the last drawn label
							// (xsalt) by more than 2 px.
							if(xsalt+(3.5)*sl < x-2) {			// collision?
								g.setFont(new Font("Times New Roman",Font.PLAIN,10));
								g.drawString(s,x,15+yigt);
								g.drawString(s,x,panelHeight-1-yigt);
								g.setFont(font);
							}
						} else {				// label is moved a bit to the left
							x = Math.min(x,panelWidth-5-4*sl)-(int)(3.5*sl);
							if(xsalt+(3.5)*sl < x-2) {			// collision?
								g.drawString(s,x,15+yigt);
								g.drawString(s,x,panelHeight-1-yigt);
							}
						}
					}
				} // if -> label part
			}	// FOR ik -> Tick and Labels
				// BARS
			int i,n;
			n = as;
			int ind = 0;
			int yof = 20+yih;
			for(i = 0; i < n; i++) {
				au = (nAuftrag)parent.Au_Tab.Aufträge.elementAt(i);
				yf2 = (float)yof;
				for(int t = 0; t < yspa; t++) {
					// js and aj are indexed by row number minus 1, so every order needs at least
					// rowEnd entries.
					ms = (Float)au.js.elementAt(t+rowStart-1);
					me = ms + (Float)au.aj.elementAt(t+rowStart-1);
					x1 = lig+Math.round((panelWidth-lig-reg)*(ms-viewStart)/xspa);
					x2 = lig+Math.round((panelWidth-lig-reg)*(me-viewStart)/xspa);
					s = ""+au.nr;
					ppi = parent.Au_Tab.fm.stringWidth(s);
					if(x1 < panelWidth-reg && x2 > lig) {			// at least partly within visible x range
						x1 = Math.max(x1,lig); x2 = Math.min(x2,panelWidth-reg);
						g.setColor(Farben[i+1]);
						yf = (float)(yink*t+yof);
						yf2 = (float)(yink*(t+1)+yof);
						// The height is taken from the rounded ends so that adjacent rows meet
						// without gaps or overlap.
						g.fillRect(x1,Math.round(yf),x2-x1,Math.round(yf2)-Math.round(yf));
						// The number is shown only in rows taller than 16 px and bars wide enough
						// for it.
						if(yink > 16 && ppi+2 < x2-x1) {
							g.setColor(Color.black);
							g.drawString(s, (x1+x2-ppi)/2, (int)((yf2-0.5*yink)+6));
						}
					}
				}
			} // FOR ALL ORDERS drawing
			bildda = true;
		} // if orders present
		updateButtons();
	}	// Paint

	/**
	 * ri ±1 pages the time window by the stored xspa. ri ±2 pages rows by the stored yspa, clamped
	 * to rows 1..mz.
	 */
	void nav(int ri) {
		if(ri == 1) {
			if(viewEnd+xspa < totalRange) viewStart = viewStart+xspa;
			else viewStart = totalRange-xspa;			
		} else if(ri == -1) {
			if(viewStart > xspa) viewStart = viewStart-xspa;
			else viewStart = 0.0f;
		} else if(ri == 2) {
			if(rowEnd+yspa < parent.Ma_Tab.mz) rowStart = rowStart+yspa;
			else rowStart = parent.Ma_Tab.mz-yspa+1;
		} else if(ri == -2) {
			if(rowStart > yspa) rowStart = rowStart-yspa;
			else rowStart = 1;
		}	
		repaint();
	} // void NAV

	/**
	 * ulb and urb scroll the time window left and right; uob and uub scroll the rows up and down.
	 */
	void updateButtons() {
		if(!bildda) {
			parent.chartPageUpButton.setEnabled(false);
			parent.chartPageDownButton.setEnabled(false);
			parent.chartRightButton.setEnabled(false);
			parent.chartLeftButton.setEnabled(false);
		}
		else {
			if(viewStart > 0.0f) parent.chartLeftButton.setEnabled(true);
			else parent.chartLeftButton.setEnabled(false);
			if(rowStart > 1) parent.chartPageUpButton.setEnabled(true);
			else parent.chartPageUpButton.setEnabled(false);
			if(viewEnd < totalRange) parent.chartRightButton.setEnabled(true);
			else parent.chartRightButton.setEnabled(false);
			if(rowEnd < parent.Ma_Tab.mz) parent.chartPageDownButton.setEnabled(true);
			else parent.chartPageDownButton.setEnabled(false);
		}
	} // void updateButtons
} // Class ScheduleGridPanel
