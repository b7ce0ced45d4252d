/*
 * Draws one of several number tables into a panel and turns mouse hover and presses on its cells
 * into highlights and input dialogs. The ID given at construction picks the layout: paint
 * dispatches to paint3, paint4, paint5, paint6 or the generic square-matrix drawing. Each of these
 * sets the column width sw, the visible window tabxa..tabxe / tabya..tabye and the band y1/y2, and
 * the mouse handlers later reuse all of them. tabda is cleared at the start of paint and set once
 * a table is drawn, so the handlers act only on geometry from a finished paint. Highlights are
 * drawn straight onto getGraphics by zeigerher and erased by zeigerweg, and selX/selY remember
 * what is currently framed.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

public class TabPanel extends InsPanel 
implements MouseListener,MouseMotionListener,KeyListener {
	/**
	 * Integer table for the generic square layout and for paint3; cell [0][0] feeds the column
	 * width and data columns start at index 1.
	 */
	int[][]matrix;
	/**
	 * Float table for paint5 and paint6; column 0 holds a per-row code in paint5 and [0][0] a
	 * width hint in paint6, and periods are columns 1 and up.
	 */
	float[][]gmat;
	/**
	 * Baseline of the first cell in the generic layout; row labels sit 37 px left of it and column
	 * labels 20 px above.
	 */
	Point basis = new Point(39,37);
	Font f,fk,ff;
	Toolbox boss;
	/**
	 * 1-based index of the first visible column; the paint methods clamp it when it scrolls past
	 * the end, and mousePressed adds it to turn a visible column into a period number.
	 */
	int tabxa = 1;		//Tabellenanfangsspalte
	int tabya = 1;		//Tabellenanfangszeile
	int tabxe,tabye;	//dito Endzeile und -spalte	
	/**
	 * sw is the column width chosen by the last paint; selX/selY are the 1-based visible
	 * column/row framed in red, 0 for none; pw/ph are the panel size read in paint.
	 */
	int sw,selY=0,selX=0,pw,ph;
	/**
	 * True only after a paint has finished a table; the mouse handlers ignore events otherwise.
	 */
	boolean tabda = false;
	String[] namen,n2;
	/**
	 * Selects layout and behaviour: 3 and 32 use paint3, 4 paint4, 6 paint6, any other ID with
	 * gmat set paint5, and the rest the generic matrix.
	 */
	int ID = 0;
	/**
	 * Pixel limits of the hover band for IDs 3, 32 and 6; paint4 reuses them as counts, y1 for the
	 * lines that fit and y2 for the lines actually drawn.
	 */
	int y1,y2;
	/**
	 * Column label width in pixels used when naz is set and n2 is present.
	 */
	int n2l = 3;		//Platz für Namen

	/**
	 * -inf marks an empty cell in gmat and is printed as "-".
	 */
	static int inf = 1000000000;
	Graphics zg;        //für Verwendung im MouseListener
	Color d = new Color(202,202,202);
	/**
	 * Background captured at construction; an ID 4 frame lies between its separator lines, so it
	 * is erased by redrawing it in this colour.
	 */
	Color dzwo;
	
	/**
	 * Sets the plain font, the bold font used for the diagonal and the 14 pt font used for kw
	 * labels, and registers the panel as its own mouse listener.
	 */
	TabPanel(int co,int cl,int cr,int cu,Toolbox cboss,int cID) {
		super(co,cl,cr,cu);
		boss = cboss;
		ID = cID;
		int fs = 18;
		f = new Font("Times New Roman",Font.PLAIN,fs);
		ff = new Font("Times New Roman",Font.BOLD,fs);
		fk = new Font("Times New Roman",Font.PLAIN,14);
		addMouseListener(this);
		addMouseMotionListener(this); 
		zg = getGraphics();
		dzwo = getBackground();
		}
	
	/**
	 * Converts the pointer position into a 1-based visible column (a row for ID 4) and moves the
	 * red frame only when that index changes; leaving the valid area erases the frame and resets
	 * selX/selY to 0.
	 */
	public void mouseMoved(MouseEvent e) {
		if (tabda) {
			int x = e.getX();
			int y = e.getY();
			int me;
			if (ID==3|ID==32)	{
				if ((y>y1)&(y<y2)) {
					// Columns start at x=5 and are sw wide, and integer division picks the column:
					// with sw=60 and x=130, 125/60=2, so me=3.
					me = Math.round((x - 5)/sw)+1;
					// me must lie within the visible columns and below the matrix's column count.
					if ((me>0)&(me<=tabxe-tabxa+1)) { 
						if (me<matrix[0].length) {	
							if (me!=selX) {
								// Drawing happens outside paint, so a fresh Graphics is taken and
								// disposed for each redraw.
								zg = getGraphics();
								zeigerher(zg,me);if (zg!=null) zg.dispose();
								selX = me;
								} 
							} 
						else {
							if (selX>0) {
								zg = getGraphics();
								zeigerweg(zg);if (zg!=null) zg.dispose();selX = 0;
								}
							}	 
						}
					else {
						if (selX>0) {
							zg = getGraphics();
							zeigerweg(zg);if (zg!=null) zg.dispose();selX = 0;
							}
						}	
					} 
				else {
					if (selX>0) {
						zg = getGraphics();
						zeigerweg(zg);if (zg!=null) zg.dispose();selX = 0;
						}
					} 
				}
			else if (ID==4) {
				// ID 4 lines are 30 px high starting near y=2, and the row is capped at y2, the
				// number of lines paint4 drew; y=65 gives 1+62/30=3.
				if ((y>2)&(y<(2+30*y2))) {
					int z = Math.min(1+(y-3)/30,y2);
					if (z!=selY) {
						zg = getGraphics();
						zeigerher(zg,z);if (zg!=null) zg.dispose();selY = z;
						} 
					}
				else {
					if (selY>0) {
						zg = getGraphics();
						zeigerweg(zg);if (zg!=null) zg.dispose();selY = 0;
						}
					} 
				}
			else if (ID==5) {
				// Only the band from y=30 to y=61, the blue consumption row drawn by paint5,
				// reacts; columns start at x=3.
				if (y<30|y>61) {
					if (selX>0) {
						zg = getGraphics();
						zeigerweg(zg);if (zg!=null) zg.dispose();selX = 0;
						}
					} 
				else {
					int sp = Math.min(1+(x-3)/sw,tabxe-tabxa+1);
					if (sp!=selX) {
						zg = getGraphics();
						zeigerher(zg,sp);if (zg!=null) zg.dispose();selX = sp;
						}
					}
				} 
			else if (ID==6) {
				if ((y>y1)&(y<y2)) {
					// Same column arithmetic as IDs 3/32, but the grid starts at x=3.
					me = Math.round((x - 3)/sw)+1;
					if ((me>0)&(me<=tabxe-tabxa+1)) { 
						if (me<gmat[0].length) {	
							if (me!=selX) {
								zg = getGraphics();
								zeigerher(zg,me);if (zg!=null) zg.dispose();selX = me;
								} 
							} 
						else {
							if (selX>0) {
								zg = getGraphics();
								zeigerweg(zg);if (zg!=null) zg.dispose();selX = 0;
								}
							}	 
						}
					else {
						if (selX>0) {
							zg = getGraphics();
							zeigerweg(zg);if (zg!=null) zg.dispose();selX = 0;
							}
						}	
					} 
				else {
					if (selX>0) {
						zg = getGraphics();
						zeigerweg(zg);if (zg!=null) zg.dispose();selX = 0;
						}
					} 
				}
			}
		}

	public void mouseDragged(MouseEvent e) { }
	
	/**
	 * Maps the click to an absolute period or to a method line and opens the matching dialog;
	 * titles switch to English when boss.sprache is 1.
	 */
	public void mousePressed(MouseEvent e) { 
		if (tabda) {
			int x = e.getX();
			int y = e.getY();
			if (ID==3|ID==32)	{
				if ((y>y1)&(y<y2)) {
					// Unlike mouseMoved this adds tabxa, so me is the period number, not the
					// visible column.
					int me = Math.round((x - 5)/sw)+tabxa;
					if ((x>5)&(me<=tabxe)) { 
						if (me<matrix[0].length) {	
							// IDs 3 and 32 open the same dialog and differ only in the code, 12 or
							// 122, passed to Zahleneingabe.
							if (ID==3) {
								Zahleneingabe ein_bed = new Zahleneingabe(boss,
									"Bedarf für Periode "+me,12,0,99999,true,1,me);
								if (boss.sprache==1)	
									ein_bed = new Zahleneingabe(boss,
										"Demand for period "+me,12,0,99999,true,1,me);
								ein_bed.setVisible(true);
								} 
							else {
								Zahleneingabe ein_bed = new Zahleneingabe(boss,
									"Bedarf für Periode "+me,122,0,99999,true,1,me);
								if (boss.sprache==1)	
									ein_bed = new Zahleneingabe(boss,
										"Demand for period "+me,122,0,99999,true,1,me);
								ein_bed.setVisible(true);
								}	
							} 
						}
					} 
			}  else {
				if (ID==4) {
					if ((x>3)&(x<pw-3)) {
						int me=0,og;
						// Line under the pointer, 30 px per line as in paint4.
						int z=1+(y-5)/30;
						BP31 p31 = boss.BModul.forecastPanel;
						int xs = p31.Verfahren.size();
						// Each Verfahren entry is a float[]; index 0 is the method type and index
						// 1 is used as the line offset z1 of the first shown method.
						int z1 = 0;
						if (xs>0) {
							z1=(int)((float[])(p31.Verfahren.elementAt(tabya-1)))[1];
							}
						// og bounds the clickable lines: without hgzeigen it is the number of
						// shown methods plus one for the trailing new-method line.
						og = tabye-tabya+2;		//oberes Gebiet
						boolean mit = p31.hgzeigen;
						// With auxiliary lines shown, one method spans several lines; if the list
						// reaches its end the bound comes from aktmatrix's length minus z1,
						// otherwise every clicked line is accepted.
						if (mit) {
							if (tabye>xs)	{
								og = p31.aktmatrix.length - z1 +2;
								}
							else	{
								og = z+1;
								}
							}
						if (xs==0) og=2;	// für neue Verfahren
						if (z<og) {
							// With auxiliary lines, line z1+z is looked up in Wasist, which maps a
							// line to its method number; a line equal to Wasist.size() is the
							// new-method line, xs+1.
							if (mit&xs>0) {
								me = z1+z;
								if (me == p31.Wasist.size()) me = xs+1;
								else me = (Integer)p31.Wasist.elementAt(me);
								} 
							else {me = tabya -1+z;}
							// Defaults for a new method: ver[0] stays 0, which the optimisation
							// branch below rejects as no method chosen.
							float[] ver = new float[1]; 
							float[][] sw = new float[1][1];
							// Existing methods load their parameter and start-value arrays; a line
							// past the list becomes new method xs+1 while fewer than 100 exist,
							// otherwise the click is ignored.
							if (me<=xs) {
								ver = (float[])p31.Verfahren.elementAt(me-1);
								sw = (float[][])p31.Startwerte.elementAt(me-1);
								}
							else if (xs<100) {me = xs+1;}
							else return;
							// Ctrl asks for parameter optimisation, which needs a method type
							// other than 0 or 1 and at least three values in anzdat; a failed
							// check shows a message and returns.
							if (e.isControlDown() | (e.getModifiers() & MouseEvent.META_MASK) != 0)	{ // right button: on a press only the old mask has META
								if (ver[0]==0) 	{
									Meldung unluckyme = 
									  new Meldung(boss,"Zur Parameteranpassung bitte erst ein Verfahren eingeben.");
									if (boss.sprache==1)  
										unluckyme =
										 new Meldung(boss,"For parameter optimisation choose a forecasting method first.");
									unluckyme.setVisible(true);
									return;
									}
								if (ver[0]==1) {
									Meldung missingher = 
									  new Meldung(boss,"Parameteranpassung bei gleitenden Durchschnitten nicht möglich.");
									if (boss.sprache==1)
										missingher = 
										 new Meldung(boss,"Parameter optimisation not applicable to moving averages.");
									missingher.setVisible(true);
									return;
									}
								if (boss.BModul.forecastPanel.anzdat<3) {
									Meldung shitcrapbullhitsuckinglife = 
									  new Meldung(boss,"Vor Parameteranpassung bitte mindestens drei Verbrauchsdaten eingeben.");
									shitcrapbullhitsuckinglife.setVisible(true);
									return;
									}	
								// Receives the method number with its parameter and start-value
								// arrays, as Bwinvov1 does below.
								ParoptDialog fadetoblack = new ParoptDialog(boss,me,ver,sw);
								fadetoblack.setVisible(true);
								}
							else {
								// A plain click edits an existing method or creates the new one.
								Bwinvov1 vefe = new Bwinvov1(boss,me,ver,sw);
								vefe.setVisible(true);		
								}
							}
						} 
					}
				if (ID==5) {
					if ((x>3)&(y>29)&(y<62)) {
						// Absolute period from x; it must be below vmat.length, as vmat holds one
						// value per period from index 1.
						int sp = tabxa + (x-3)/sw;
						if (sp<boss.BModul.forecastPanel.vmat.length) {
							Zahleneingabe ein_ver = new Zahleneingabe(boss,
								"Verbrauch der Periode "+sp,14,0,99999,false,sp,0);
							if (boss.sprache==1)
								ein_ver = new Zahleneingabe(boss,
									"Consumption in period "+sp,14,0,99999,false,sp,0);
							ein_ver.setVisible(true);
							}
						}
					} 
				else if (ID==6) {
					// ID 6 uses the column framed by mouseMoved, not the click position, so a
					// press without a highlight (selX 0) does nothing.
					int sp = selX + tabxa-1;
					if ((selX>0)&(selX<gmat[0].length)&&(sp>0)&(sp<gmat[0].length)) {
						Zahleneingabe shinitai = 
							new Zahleneingabe(boss,"Wert für Periode "+sp,19,0,9999,false,sp,0);
						if (boss.sprache==1)							
							shinitai = 
								new Zahleneingabe(boss,"Value for period "+sp,19,0,9999,false,sp,0);
						shinitai.setVisible(true);
						}
					}
				}		
			}
		}
					
	public void mouseClicked(MouseEvent e) {	} 
	
	public void mouseEntered(MouseEvent e) {}
	
  	public void mouseReleased(MouseEvent e) {} 
  	
	/**
	 * Erases the frame when the pointer leaves; ID>4 covers 5, 6 and 32.
	 */
	public void mouseExited(MouseEvent e) {
		if (ID>4|ID==3|ID==32) {
			if (selX>0) {
				zg = getGraphics();
				zeigerweg(zg);if (zg!=null) zg.dispose();
				selX = 0;
				}
			} 
		else if (ID==4) {
			if (selY>0) {
				zg = getGraphics();
				zeigerweg(zg);if (zg!=null) zg.dispose();
				selY = 0;
				}
			}
		}

	public void keyPressed(KeyEvent e) {	}
	
	public void keyReleased(KeyEvent e) {	}
	
	public void keyTyped(KeyEvent e) {	}

		
	/**
	 * Redraws the frame at the current selX/selY in the grid colour, black, or for ID 4 in the
	 * background colour, which removes the red frame; it reads selX/selY, so callers reset them
	 * only after calling it.
	 */
	void zeigerweg(Graphics zg) {
		// Skipped while the panel is not on screen, where getGraphics may return null.
		if (!isShowing()) return;
		if (ID==5) {
			zg.setColor(Color.black);
			// Two rectangles one pixel apart make a two-pixel frame.
			zg.drawRect(3+(selX-1)*sw,30,sw,31);
			zg.drawRect(3+(selX-1)*sw,31,sw,29);
			} 
		else if (ID==4) {
			zg.setColor(dzwo);
			zg.drawRect(3,9+(selY-1)*30,pw-6,26);
			}
		if (ID==3|ID==32) {
			zg.setColor(Color.black);
			zg.drawRect(5+(selX-1)*sw,y1,sw,(y2-y1));
			zg.drawRect(5+(selX-1)*sw,y1-1,sw,(y2-y1));
			}
		if (ID==6) {
			zg.setColor(Color.black);
			zg.drawRect(3+(selX-1)*sw,y1,sw,(y2-y1));
			zg.drawRect(3+(selX-1)*sw,y1-1,sw,(y2-y1+2));
			}
		}
		
	/**
	 * Erases the previous frame first, using the old selX/selY, so callers update them afterwards;
	 * then draws a red frame at visible index nr.
	 */
	void zeigerher(Graphics zg,int nr) {
		if (!isShowing()) return;
		if (selX>0|selY>0) zeigerweg(zg);
		if (ID==5) {
			zg.setColor(Color.red);
			zg.drawRect(3+(nr-1)*sw,30,sw,31);
			zg.drawRect(3+(nr-1)*sw,31,sw,29);
			// forecastPanel's vp and tp share the pointer: a column frame here clears vp's row
			// frame, and an ID 4 frame below clears tp's column frame.
			TabPanel vp = boss.BModul.forecastPanel.vp;
			if (vp.selY>0) {
				vp.zeigerweg(vp.getGraphics());
				vp.selY=0;
				}
			}
		else if (ID==4) {
			zg.setColor(Color.red);
			zg.drawRect(3,9+(nr-1)*30,pw-6,26);
			TabPanel tp = boss.BModul.forecastPanel.tp;
			if (tp.selX>0) {
				tp.zeigerweg(tp.getGraphics());
				tp.selX=0;
				}
			}
		else if (ID==3|ID==32) {
			zg.setColor(Color.red);
			zg.drawRect(5+(nr-1)*sw,y1,sw,(y2-y1));
			zg.drawRect(5+(nr-1)*sw,y1-1,sw,(y2-y1));
			}
		if (ID==6) {
			zg.setColor(Color.red);
			zg.drawRect(3+(nr-1)*sw,y1,sw,(y2-y1));
			zg.drawRect(3+(nr-1)*sw,y1-1,sw,(y2-y1+2));
			}
		}
		

	@Override
	public void paint(Graphics g) {
		// Cleared first so mouse events after a paint that draws no table are ignored.
		tabda = false;
		Color c = boss.BModul.totalRequirementsPanel.getBackground();
		// IDs 3 and 32 get light grey; every other ID uses totalRequirementsPanel's background.
		if (ID<3) g.setColor(c);
		else if (ID<4|ID==32) g.setColor(Color.lightGray);
		else g.setColor(c);
		pw = getWidth(); ph = getHeight();
		g.fillRect(0,0,pw,ph);

		// A set gmat selects paint5 for any ID but 6; the matrix branch needs at least one data
		// row, except ID 4, which draws from forecastPanel data only.
		if (ID==6) 			paint6(g);
		else if (gmat!=null)	{
			g.setColor(Color.black);
			g.setFont(f);
			paint5(g);
			}	
		else if (matrix!=null&&((matrix.length>1)|(ID==4)))  {
			g.setColor(Color.black);
			g.setFont(f);
			if (ID==4)		paint4(g);
			else if (ID==3|ID==32)		paint3(g);
			else {
				VektorTab vt = boss.BModul.totalRequirementsPanel.vta1;
				if (ID==2) vt = boss.BModul.totalRequirementsPanel.vta2;
	  	  		// Visible rows take 22 px each below a 20 px margin: ph=200 gives 180/22=8, capped
	  	  		// at the matrix's data rows.
	  	  		int yrange = Math.round((ph-20)/22);
				if (matrix.length-1<=yrange)	yrange=matrix.length-1;
				tabye = tabya+yrange-1;
		
				FontMetrics fm;
				fm = getFontMetrics(f);
				// Column width is the widest of the hint in matrix[0][0] and the first column
				// label, each padded by 10 px, and the VektorTab's swe.
				sw = Math.max(matrix[0][0]+10,fm.stringWidth(Integer.toString(tabxa))+10);
				sw = Math.max(sw, vt.swe);
				// pw=400 and sw=40 give 370/40=9 visible columns.
				int xrange = Math.round((pw-30)/sw);
				if (matrix.length-1<xrange)	xrange=matrix.length-1;
				tabxe = tabxa+xrange-1;
				boolean naz = boss.BModul.totalRequirementsPanel.naz;
				int swhilfe;
				// Label width depends on the headers: "K" plus the largest index for namen, n2l
				// for n2 with naz, else the last column number; if the width hint is narrower,
				// width and column count are recomputed.
				if (!naz&namen!=null) swhilfe = fm.stringWidth("K"+(matrix.length-1));
				else if (naz&n2!=null) swhilfe = n2l;
				else swhilfe = fm.stringWidth(Integer.toString(tabxe));
				if (matrix[0][0]<swhilfe) 	{
					sw = swhilfe+10;
					sw = Math.max(sw, vt.swe);
					xrange = Math.round((pw-30)/sw);
					if (matrix.length-1<xrange)	xrange=matrix.length-1;
					tabxe = tabxa+xrange-1;
					}
				// Named tables get at least 30 px per column; unnamed ones with at most 9 data
				// columns widen to 30 px when those still fit in pw-40.
				if (namen!=null)	{
					if (sw<30) sw = 30;
					}
				else {
					if	(matrix.length<11&sw<30) 
						if ((matrix.length-1)*30<pw-40) {
							sw=30;
							}
					}
				sw = Math.max(sw, vt.swe);
				// Scrolled past the end: the window shifts back so the last row or column is the
				// last one visible.
				if (tabxe>matrix.length-1) {
					tabxe=matrix.length-1;
					tabxa= tabxe-xrange+1;
				}
				if (tabye>matrix.length-1) {
					tabye=matrix.length-1;
					tabya= tabye-yrange+1;
				}
				// Row labels go at the left and column labels centred above each column, taken
				// from namen, from n2 or from the indices themselves.
				if (!naz&namen!=null)  {
					for (int ui=0;ui<yrange;ui++) {
						g.drawString(namen[ui+tabya-1],basis.x-37,basis.y+22*ui);
						}
					for (int uj=0;uj<xrange;uj++) {
						g.drawString(namen[uj+tabxa-1],basis.x+sw*uj+(int)(0.5*(sw-fm.stringWidth(namen[uj+tabxa-1]))),basis.y-20);
						}
					}
				else if (naz&n2!=null)   {
					for (int ui=0;ui<yrange;ui++) {
						int wax = basis.x-37;
						// Names longer than two characters shift left to end at basis.x, but not
						// past x=0.
						if (n2[ui+tabya-1].length()>2) {
							wax = Math.min(wax, basis.x-fm.stringWidth(n2[ui+tabya-1]));
							}
						if (wax<0) wax = 0;
						g.drawString(n2[ui+tabya-1],wax,basis.y+22*ui);
						}
					for (int uj=0;uj<xrange;uj++) {

						g.drawString(n2[uj+tabxa-1],basis.x+sw*uj+(int)(0.5*(sw-fm.stringWidth(n2[uj+tabxa-1]))),basis.y-20);

						}
					}
				else {
					for (int ui=0;ui<yrange;ui++) {
						
						g.drawString(""+(ui+tabya),basis.x-37,basis.y+22*ui);
						}
					for (int uj=0;uj<xrange;uj++)
						g.drawString(""+(uj+tabxa),basis.x+sw*uj+(int)(0.5*(sw-fm.stringWidth(""+(uj+tabxa)))),basis.y-20);
					}
				g.drawLine(basis.x-5,basis.y-35,basis.x-5,basis.y-20+22*yrange);
				g.drawLine(basis.x-37,basis.y-18,basis.x-5+sw*xrange,basis.y-18);

				// Diagonal cells are drawn in the bold font, then the plain font is restored.
				for (int i=tabya;i<tabye+1;i++)
					for (int j=tabxa;j<tabxe+1;j++)  {
						if (i!=j)
							g.drawString(""+matrix[i][j],basis.x+sw*(j-tabxa)+(int)(0.5*(sw-fm.stringWidth(""+matrix[i][j]))),basis.y+22*(i-tabya));
						else {
							g.setFont(ff);

							g.drawString(""+matrix[i][j],basis.x+sw*(j-tabxa)+(int)(0.5*(sw-fm.stringWidth(""+matrix[i][j]))),basis.y+22*(i-tabya));
							g.setFont(f);
							} 
					}
				tabda = true;
				// The VektorTab follows this table's horizontal scroll position.
				vt.tabxa = tabxa;
				vt.repaint();
				}	
			}
		// Called after every paint, whichever branch ran.
		boss.tabnav(ID);
		}
		
	/**
	 * Six rows of height (ph-10)/6: row 0 shows period numbers above and matrix row 0 in blue
	 * below, and rows 2 to 5 add a small kw label for periods up to anzdat. ph=310 gives zw=50,
	 * zh=25, zd=16, zv=12, so y1=30 and y2=55 bound the blue half.
	 */
	void paint3(Graphics g) {		//VB-mfov
		if (ph>299) {  //mind 6*50 Pix
			sw = 60;
			String str = ""+matrix[0][0];
			// A width hint longer than five digits gives 10 px per digit plus 10; kw[0][0] can
			// widen the columns further.
			if (str.length()>5) sw = 10+10*str.length();
			String[][] kw = new String[1][1];
			int zw = (ph-10)/6;
			int zh = zw/2;
			int zd = zw/3;
			int zv = zw/4;
			int versch,anzdat = 0;
			if (ID==3) {
				kw = boss.BModul.varyingDemandPanel.kw;
				anzdat = boss.BModul.varyingDemandPanel.anzdat;
				}
			else if (ID==32) {
				kw = boss.PModul.p3.kw;
				anzdat = boss.PModul.p3.anzdat;
				}
			sw = Math.max(sw, (int)(6+6.2*kw[0][0].length()));


			int spanz = (pw-10)/sw;   //Anzahl Spalten
			tabxe = spanz+tabxa-1;  //Ende ...
			y1 = 5+zh;
			y2 = 5+zw;
			// Clamps the window to the last column index, then to column 1 when fewer columns
			// exist than fit.
			if (tabxe>matrix[0].length-1) { //auf Ende gesetzt
				tabxe=matrix[0].length-1;
				tabxa= tabxe-spanz+1;
				}
			if (tabxa<1) {  //auf Anfang gesetzt
				tabxa=1;
				spanz = tabxe;
				}
			g.drawLine(5,5+zh,5+spanz*sw,5+zh);
			g.drawLine(5,4+zh,5+spanz*sw,4+zh);
			g.drawLine(5,4+zw,5+spanz*sw,4+zw);
			for (int s1=0;s1<spanz+1;s1++) {
				//Alle vertikalen
				g.drawLine(5+s1*sw,5,5+s1*sw,5+6*zw);
				}
			for (int s2=0;s2<7;s2++) {
				//Alle horizontalen
				g.drawLine(5,5+s2*zw,5+spanz*sw,5+s2*zw);
				}
			versch = 0;
			for (int s3=0;s3<spanz;s3++)  {
				//Daten als Strings
				str=""+(tabxa+s3);
				// Rough centring at about 5 px per character.
				versch = 6-5*str.length();
				g.setFont(f);
				g.drawString(str,versch+sw/2+s3*sw,11+zv);
				for (int ze=0;ze<6;ze++) {
					if (ze<matrix[0].length) {
						str = ""+matrix[ze][s3+tabxa];
						}
					else {
						str = "-";
						}
					versch = 6-5*str.length();
					g.setFont(f);
					if (ze==0)	{
						g.setColor(Color.blue);
						g.drawString(str,versch+sw/2+s3*sw,11+zw-zv);
						g.setColor(Color.black);
						}
					else if (ze==1)		{
						g.drawString(str,versch+sw/2+s3*sw,11+zh+ze*zw);
						}
					else {
						g.drawString(str,versch+sw/2+s3*sw,11+zd+ze*zw);
						g.setFont(fk);
						// kw rows are indexed from 0 for grid rows 2 to 5.
						if (s3+tabxa<=anzdat&kw[ze-2][s3+tabxa]!=null) {
							versch = 5-3*(kw[ze-2][s3+tabxa].length());
							g.drawString(kw[ze-2][s3+tabxa],
								versch+sw/2+s3*sw,15+2*zd+ze*zw);
							}
						else 	g.drawString("-",2+sw/2+s3*sw,15+2*zd+ze*zw);
						}
					}
				}
			tabda = true;
			}
		else  {
			g.setFont(Knotendaten.f14p);
			if (boss.sprache==0) 
				g.drawString("( Für Tabellenausgabe zu klein. )",10,22);
			else g.drawString("( Too small for displaying table. )",10,22);
			}
		}
		
	/**
	 * Row 0 holds period numbers, row 1 consumption vmat in blue up to anzdat, then one 30 px line
	 * per gmat row from the first row of method tabya; the pitch matches paint4.
	 */
	void paint5(Graphics g) {	//VG-Verb
		if (ph>80)	{    
			float[] vmat = boss.BModul.forecastPanel.vmat;
			float[] pf = new float[1];
			boolean mit = boss.BModul.forecastPanel.hgzeigen;
			Vector Verf = boss.BModul.forecastPanel.Verfahren;
			int vs,zanz;
			int zw = 30;
			int versch,z,anzdat = boss.BModul.forecastPanel.anzdat;
			sw = 50;
			// vmat[0] acts as a digit count for the column width: 7 gives 80 px.
			if ((int)vmat[0]>5) sw = 10+10*(int)vmat[0];
			vs = Verf.size();		//nur fertige Verfahren
			zanz =	(ph-5)/zw;		//mögliche Zahl von Datenzeilen
			
			int tabza = 0;
			int spanz = (pw-5)/sw;   //Anzahl Spalten
			if (vs>0)	{
				// Without auxiliary lines, scrolling resets to the first method if all fit, or is
				// limited so it cannot pass the last methods.
				if (!mit&&tabya>1) {
					if (zanz-2>vs)	tabya = 1;
					else if (tabya>vs-zanz+4)	
								tabya = vs-zanz+4;
					}
				if (tabya>0&tabya-1<vs) {
					pf = 
						(float[])(boss.BModul.forecastPanel.Verfahren.elementAt(tabya-1)); 
					// pf[1] is the gmat row of method tabya; tabza is one more, and the loop reads
					// from row tabza-1.
					tabza = (int)pf[1]+1;
					}
				}
			tabxe = spanz+tabxa-1;  //Ende ...
			if (tabxe>gmat[0].length-1) { //auf Ende gesetzt
				tabxe = gmat[0].length-1;
				tabxa = tabxe-spanz+1;
				}
			if (tabxa<1) {  //auf Anfang gesetzt
				tabxa = 1;
				spanz = tabxe;
				}
			tabye = zanz+tabza-1;
			if (tabza<1) {
				tabza=1;
				zanz = tabye;
				}
			//Zeilen
			g.drawLine(3,1,3+spanz*sw,1);
			g.drawLine(3,31,3+spanz*sw,31);
			g.drawLine(3,61,3+spanz*sw,61);
			for (int s1=0;s1<spanz+1;s1++) {
				//Alle vertikalen
				g.drawLine(3+s1*sw,0,3+s1*sw,2*zw);
				}
			for (int s2=0;s2<3;s2++) {
				//Alle horizontalen
				g.drawLine(3,0+s2*zw,3+spanz*sw,s2*zw);
				}
			versch = 0;	
			String str;
			int ze;
			for (int s3=0;s3<spanz;s3++)  {
				str = ""+(tabxa+s3);	//Periodennummer
				versch = 6-5*str.length();
				g.drawString(str,versch+sw/2+s3*sw,22);
				if (s3+tabxa<gmat[0].length&s3+tabxa<=anzdat)	{
					str = ""+vmat[s3+tabxa];}
				else {str = "-";}
				versch = 8-5*str.length();
				g.setColor(Color.blue);
				g.drawString(str,versch+sw/2+s3*sw,52);
				g.setColor(Color.black);	
				ze = -1;
				z = 0;
			//Daten werden aus Gesamtmatrix ausgelesen
				if (vs>0)	{
					// Reads down the column until gmat ends; z counts only the lines drawn, so
					// skipped rows leave no gap.
					while (++ze+tabza-1<gmat.length&&s3+tabxa<gmat[0].length) {
						// Column 0 holds a row code: codes above 30 other than 40, 50 … 90 mark
						// auxiliary rows, drawn only with hgzeigen, and 62, 72, 82 and 92 print as
						// whole numbers, blank when 0.
						float ic = gmat[ze+tabza-1][s3+tabxa];
						// Hilfsgrößen-Zeilen nur bei hgzeigen
						if (gmat[ze+tabza-1][0]>30&
							gmat[ze+tabza-1][0]!=40&gmat[ze+tabza-1][0]!=50&
							gmat[ze+tabza-1][0]!=60&gmat[ze+tabza-1][0]!=70&
							gmat[ze+tabza-1][0]!=80&gmat[ze+tabza-1][0]!=90)		{
							if (!mit)
								continue;
							if ((int)ic==-inf) 
								{str = "-";}
							else { 		//für Integer bei neuen Methoden
								if (gmat[ze+tabza-1][0]==62|gmat[ze+tabza-1][0]==72|
								    gmat[ze+tabza-1][0]==82|gmat[ze+tabza-1][0]==92) {
									if (ic==0) str = "";
									else str = ""+Math.round(ic);
									}
								else str = ""+ic;
								} 
							}
						else {
							// Main rows are rounded when runs2 is 1.
							if ((int)ic==-inf) str = "-";  
							else 	{
								if (boss.BModul.forecastPanel.runs2==1)  str = "" + Math.round(ic); else str = "" + ic;
							}
						}
						versch = 8-5*str.length();
						g.drawString(str,versch+sw/2+s3*sw,87+z*zw);
						// Row separators are drawn once, while the last column is filled.
						if (s3==spanz-1)
							g.drawLine(3,95+z*zw,3+spanz*sw,95+z*zw);
						z++;str="";
						}
					}
				}
			tabda = true;
			// The frame was painted over, so selX is clamped to the new column count and redrawn.
			if (selX>tabxe-tabxa+1) selX = tabxe-tabxa+1;
			if (selX>0) zeigerher(g,selX);
			}
		else {
			g.setFont(Knotendaten.f14p);
			g.drawString("( Für Tabellenausgabe zu klein. )",10,22);
			}	
		}
		
	/**
	 * Writes one label per Verfahren entry and, with hgzeigen, one indented line per auxiliary
	 * row, then a final new-method line; it stops once the next line would not fit.
	 */
	void paint4(Graphics g) {		//VG-Arg
		int zw = 30;
		int z = 0,vnr=0,v=0,nh1 = 50,nh2 = 10,nh3 = 40;
		boolean mit = boss.BModul.forecastPanel.hgzeigen;
		String[] str = new String[8];
		Vector Verf = boss.BModul.forecastPanel.Verfahren;
		int vs = Verf.size();
		int zanz = (ph-5)/zw;
		int ystart = 29;
		
		y1 = zanz;
		if (!mit&&tabya>1) {
			if (zanz>vs)	tabya = 1;
			}
		for (int row=tabya-1;row<vs+1;row++)	{
			str[0] = "";
			if (row<vs) {	
				float[] pf = (float[])Verf.elementAt(row);
				// pf[0] is the type, pf[2] a window or season length, pf[4] to pf[6] smoothing
				// constants; the type 4 label shows "*" when pf[3] is 2 or 4, else "+".
				v = (int)pf[0];
				if (v==1) {
					if (boss.sprache==0) 
						str[0] = "GD  , k="+Math.round(pf[2]);
					else  str[0] = "MA  , k="+Math.round(pf[2]);
					}
				else if (v==2) {
					if (boss.sprache==0) 
						str[0] = "EG1, al="+pf[4];
					else str[0] = "ES1, al="+pf[4];
					}
				else if (v==3) { 
					if (boss.sprache==0) 
						str[0] = "EG2, al="+pf[4];
					else str[0] = "ES2, al="+pf[4];
					if (mit) {
						str[1] = "S1";
						str[2] = "S2";
						str[3] = " a";
						str[4] = " b";
						}
					}
				else if (v==5) { 
					String aengl = "A";
					if (boss.sprache==0) {						
						str[0] = "Smith & EG2";
						}
					else {
						str[0] = "Smith & ES2";
						aengl = "D'";
						}
					if (mit) {
						str[1] = "M"+aengl+", be="+pf[5];
						str[2] = "MA"+aengl;
						str[3] = "al, ga="+pf[4];
						str[4] = "S1";
						str[5] = "S2";
						str[6] = " a";
						str[7] = " b";
						}
					}	
				else if (v==4) { 
					if ((int)pf[3]==2|(int)pf[3]==4) 
						str[0] = "Win* , L="+Math.round(pf[2]);
					else str[0] = "Win+ , L="+Math.round(pf[2]);
					if (mit) {
						str[1] = "a , al="+pf[4];
						str[2] = "b , be="+pf[5];
						str[3] = "s , ga="+pf[6];
						}
					}
				else if (v>=6) {
					String alphas = ""+pf[4]; 
					// Strings longer than three characters lose their first character: "0.25"
					// becomes ".25".
					if (alphas.length()>3)	alphas = alphas.substring(1,alphas.length());
					if (v==6) 
						str[0] = "CrOr., al="+alphas;
					else if (v==7)  
						str[0] = "CrSB, al="+alphas;
					else if (v==8) 
						str[0] = "CrLS, al="+alphas;
					else if (v==9) 
						str[0] = "CrSY, al="+alphas;
					if (mit) {
						str[1] = "z";
						str[2] = "p (beob.)";
						str[3] = "p (progn.)";
						}
					} 
				}
			else {
				str[0] = "(neues Verf.)";
				if (boss.sprache==1) str[0] = "(new method)";
				v = 0;
				}
			if (!str[0].equals("")) {
				g.drawString(str[0],6,ystart+zw*z);z++;
				if (mit) {
					// Auxiliary lines are indented 10 px (nh2) or 50 px (nh1); type 5 uses both.
					if (v==4|v>=6) {
						for (int xsc=1;xsc<4;xsc++) {
							g.drawString(str[xsc],nh2,ystart+zw*z);z++;
							}
						}
					else if (v==3) {
						for (int xsc=1;xsc<5;xsc++) {
							g.drawString(str[xsc],nh1,ystart+zw*z);z++;
							}
						}
					else if (v==5) {
						g.drawString(str[1],nh2,ystart+zw*z);z++;
						g.drawString(str[2],nh2,ystart+zw*z);z++;
						g.drawString(str[3],nh2,ystart+zw*z);z++;
						g.drawString(str[4],nh1,ystart+zw*z);z++;
						g.drawString(str[5],nh1,ystart+zw*z);z++;
						g.drawString(str[6],nh1,ystart+zw*z);z++;
						g.drawString(str[7],nh1,ystart+zw*z);z++;
						}
					}
				}
			// tabye becomes the 1-based index of the last method listed and y2 the count of lines
			// drawn, which mouseMoved uses as its row limit: ES1 plus type 4 with hgzeigen gives
			// 1+4 lines plus the new-method line, so y2=6.
			if (ph<35+zw*z) {
				if (!str[0].startsWith("(ne")) {
					g.drawLine(5,zw*z+ystart-22,pw-5,zw*z+ystart-22);
					}
				tabye = row+1;
				y2 = z;
				break;
				}
			else if (str[0].startsWith("(ne")) {
				tabye = row+1;
				y2 = z;
				break;
				}
			else g.drawLine(5,zw*z+ystart-22,pw-5,zw*z+ystart-22);
			}

		tabda = true;
		// y1 is the count of lines that fit; the selection is clamped to both and redrawn.
		if (y1>y2) y1 = y2;
		if (selY>y1) selY = y1;
		if (selY>0) zeigerher(g,selY);
	}
	
	/**
	 * Eleven text rows at multiples of fr (1, 2, 4, 7, 8, 9, 10, 13, 14, 15, 16) leave gaps
	 * between groups: row 1 holds period numbers, row 2 gmat[0] in blue, rows 3 to 11 gmat rows 1
	 * to 9.
	 */
	void paint6(Graphics g)	{		//SAT-Verb
		g.setColor(Color.black);
		if (ph>399)		{
			g.setFont(f);
			int[] ygr = new int[12];
			// ph=429 gives fr=2+400/16=27 and versch=6+0.783, truncated to 6, so y1=28 and y2=56
			// bound row 2.
			int fr = 2+(ph-29)/16;
			int versch = (int)(ph/63+0.027*(ph-400));
			ygr[1] = fr;
			ygr[2] = 2*fr;
			ygr[3] = 4*fr;
			ygr[4] = 7*fr;
			ygr[5] = 8*fr;
			ygr[6] = 9*fr;
			ygr[7] = 10*fr;
			ygr[8] = 13*fr;
			ygr[9] = 14*fr;
			ygr[10] = 15*fr;
			ygr[11] = 16*fr;
			sw = 60;
			if (gmat[0][0]>5) sw = 12+(int)(9*gmat[0][0]);	
			int spanz = (pw-3)/sw;   //Anzahl Spalten
			int anzdat = boss.BModul.seasonalPanel.anzdat;
			int L = boss.BModul.seasonalPanel.L;
			y1 = 1+ygr[1];
			y2 = 2+ygr[2];
			g.drawLine(3,0,3+sw*spanz,0);
			g.drawLine(3,1,3+sw*spanz,1);
			g.drawLine(3,y1,3+sw*spanz,y1);
			g.drawLine(3,y1-1,3+sw*spanz,y1-1);
			g.drawLine(3,y2,3+sw*spanz,y2);
			g.drawLine(3,y2+1,3+sw*spanz,y2+1);
			tabxe = tabxa-1+spanz;
			if (tabxe>gmat[0].length-1) tabxe=gmat[0].length-1;
			tabxa = Math.max(tabxe-spanz+1,1);
			for (int sli=0;sli<=spanz;sli++) {
				//Alle vertikalen
				g.drawLine(3+sli*sw,0,3+sli*sw,2+ygr[2]);
				// Below the top band a vertical line follows each period divisible by L, up to
				// anzdat.
				if (sli+tabxa<=anzdat)	{
					int tz = (int)((float)(sli+tabxa)/L);
					if (L*tz==sli+tabxa) 
						g.drawLine(3+(sli+1)*sw,y2+20,3+(sli+1)*sw,ph-5);
					}
				}
			int s,vx,v,v2 = 3+sw/2;
			for (int ize=1;ize<ygr.length;ize++) {  //Daten als Strings
				if (ize==2) {
						g.setColor(Color.blue);
					}
				String str;
				for (s=tabxa-1;s<tabxe;s++) {
					vx = s-tabxa+1;
					if (ize==1) {
						str = ""+(s+1);
						v = (int)(4.2*str.length());
						g.drawString(str,v2-v+vx*sw,ygr[ize]-versch);
						}
					else {
						// Empty cells (-inf) and periods after anzdat print "-".
						if (gmat[ize-2][s+1]==-inf|s+1>anzdat)	{
							str = "-";
							v=4;
							}
						else {
							str = ""+gmat[ize-2][s+1];
							v = (int)(4.2*str.length());
							}
						g.drawString(str,v2-v+vx*sw,ygr[ize]-versch);
						}
					}
				if (ize==2) {
						g.setColor(Color.black);
					}
				}
			tabda = true;
			// Called only after the table has been drawn.
			boss.BModul.seasonalPanel.knopfsicht();
			}
		else 	{
			g.setFont(Knotendaten.f14p);
			g.drawString("( Für Tabellenausgabe zu klein. )",10,22);
			}
		}

}
