/*
 * Draws and edits one of two linked tables for a flow-shop schedule: with ID 1 a scrollable job
 * list (rank, number, name), with ID 2 a grid of per-machine processing times. Mouse motion draws
 * a red cursor rectangle straight onto the component's graphics, and a press opens an edit dialog
 * for the hovered job or time. On the job panel, rechne tries every aggregation v, orders the
 * jobs, simulates the schedule and keeps the order with the smallest makespan. Its results in brf,
 * zzv and ssv are copied by the machine panel from p6.Au_Tab when it paints. Painting the job
 * table repaints the machine table, which in turn repaints p6.Bild.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JPanel;

// ***
// *** ID: 1 == job table (p6.Au_Tab),  2 == machine table (p6.Ma_Tab)
// 

class MBP2 extends JPanel implements MouseListener, MouseMotionListener{
	Toolbox boss;
	PP6 p6;
	/**
	 * selX/selY are the 1-based visible column/row under the cursor, 0 meaning no cursor; visible
	 * row z shows data row z+tabya-1.
	 */
	int pw, ph,
	    selX, selY,       // cursor/selection
	    ID, minx=170, miny=150,
	    as,               // number of jobs
	    Swe,              // sum of the column widths (job table)
	    mz=7,             // number of machines
	    zw=30,            // height of rows in pixel
	    zanz,             // number of visible rows
	    tabxa=1, tabya=1; // first visible column / row

	int h2 = 45;   // offset of data
	int h1 = 24;   // y-position of text titles
	int sw = 97,   // width of data columns
	    spanz;     // number of visible machine columns

	Font f = new Font("Times New Roman", Font.PLAIN, 18);
	/**
	 * Metrics of f are used both for column widths in berWeiten and for centring text in paint, so
	 * they must match the font set in paint.
	 */
	FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(f);
	/**
	 * Graphics fetched outside paint for the cursor; zeigerweg disposes and refetches it each
	 * time.
	 */
	Graphics zg;
	/**
	 * Set false at the start of paint and true once a table is drawn; the job panel ignores mouse
	 * motion and knopfsicht disables scrolling until then.
	 */
	boolean tabda;       // data available
	boolean anfang = true;
	boolean überlappen = true;
	boolean log = false;

	Color gf;            // background color

	String[] spn;
	String[] spnD = {"Rang", "Nr", "Name"};
	String[] spnE = {"Rank", "No", "Name"};

	int[] wmat;
	/**
	 * Fixed pixel widths of the header labels, used only to centre them; allocated only for ID 1.
	 */
	int[] tw;            // width of column headers (job table)
	/**
	 * zzv[v] holds the rounded makespan for aggregation v (1..mz-1) and zzv[0] the best v; ssv[m]
	 * first holds machine m's total load, then its idle time.
	 */
	float[] zzv;
	float[] ssv;

	/**
	 * For ID 2 the constructor replaces this with the job table's vector, so both panels work on
	 * the same job objects.
	 */
	Vector Aufträge = new Vector(8,1);   // jobs
	/**
	 * Element 0 is the best v; elements 1..as are 1-based job numbers in the best order.
	 */
	Vector brf;                          // best v followed by the job order

	MBP2(Toolbox cb, int cid, PP6 cp6) {
		boss = cb;
		p6 = cp6;
		ID = cid;
		// Background of a fresh panel, used both to clear the panel and to erase the cursor by
		// overdrawing.
		JPanel du = new JPanel();  gf = du.getBackground();

		this.addMouseListener(this);  this.addMouseMotionListener(this);
		if (ID==1) {
			spn = spnD;
			tw = new int[3];
			tw[0] = 37;
			tw[1] = 19;
			tw[2] = 43;
			Aufträge = new Vector(5,1);
		}
		else if (ID==2) {
			// Dereferences p6.Au_Tab, so the job table must be built before the machine table.
			Aufträge = p6.Au_Tab.Aufträge;
		}
	}

	@Override
	public void mouseClicked(MouseEvent e){}
	@Override
	public void mouseEntered(MouseEvent e){}
	@Override
	public void mouseReleased(MouseEvent e){}
	@Override
	public void mouseExited(MouseEvent e) {
		if (selY>0 || selX>0) zeigerweg();
	}

	@Override
	public void mousePressed(MouseEvent e){
		int x=e.getX(), y=e.getY();
		if (ID==1) {
			if (selY>0) {
				nAuftrag XMEN = new nAuftrag();  XMEN.nr=-1;
				// Row selY+tabya-1 beyond as is the "new job" row, which gets the placeholder with
				// nr -1; e.g. tabya 1, as 3, selY 4 gives 4 > 3, so a new job.
				if (selY+tabya-1<=as) XMEN = (nAuftrag) Aufträge.elementAt(selY-2+tabya);
				MBF2 meiomei = new MBF2(boss, XMEN, selY, selY+tabya-1);
				meiomei.setVisible(true);
			}
		}
		else if (ID==2) {
			if (selY>0 && selX>0) {
				int ma = selX + tabxa-1,
				    au = selY + tabya-1;
				// In rank mode rows are shown in best order, so the row number is turned into a
				// job number via brf.
				if (p6.nrang) au = ((Integer) brf.elementAt(au)).intValue();
				Zahleneingabe apollon = new Zahleneingabe(boss, "Beabeitungszeit A"+au+" auf M"+ma,
					22, 0, 9999, false, ma, au);
				// The German dialog is built first and replaced when sprache is 1.
				if (boss.sprache==1) apollon = new Zahleneingabe(boss,
					"Processing time J"+au+" on M"+ma, 22, 0, 9999, false, ma, au);
				apollon.setVisible(true);
			}
		}
	}
	@Override
	public void mouseDragged (MouseEvent e) {}
	@Override
	public void mouseMoved (MouseEvent e) {
		// Row from y, truncated: with h2 45 and zw 30, y 80 gives 1+33/30 = 2.1, so row 2; points
		// just above the first row truncate to 0.
		int  x = e.getX(),
			y = e.getY(),
			z = (int) (1 + (float) (y-h2-2)/(float) zw),
			// z = row (jobs), s = column (machines)
			s=0,
			r=tabya;
		boolean da;
		if (ID==1) {
			if (x>2   & x<pw-2   & tabda) {
				// The job table accepts one row past as for the new-job row; the machine table
				// below accepts only up to as.
				da = (  z>0  &&  z+r-1<=as+1 &  z<=zanz);
				if (da)  {  if (z != selY) zeigerher(z,0);          }
				else if (selY>0)   zeigerweg();
			}
			else if (selY>0)   zeigerweg();
		}

		else if (ID==2) {
			s = (int) (1 + (float) (x-2)/(float) sw);
			r = tabxa;
			da = (  s>0  &&  s+r-1<=mz & s<=spanz);
			if (da)  {
				da =  (  z>0  &&  z+tabya-1<=as & z<=zanz );
				if (da) {       if (z != selY || s != selX) zeigerher(z,s); }
				else if (selY>0)   zeigerweg();
			}
			else if (selX>0)   zeigerweg();
		}
	}

	void zeigerweg() { // remove cursor
		// Nothing to draw on while the panel is off screen.
		if (!this.isShowing()) return;
		if (zg != null) zg.dispose();
		zg = this.getGraphics();
		if (ID==1) {
			if (selY>0) {
				// Erases by redrawing the cursor's rectangle in the background colour; row z
				// starts at y = h2+2+zw*(z-1).
				zg.setColor(gf);
				zg.drawRect( 2, h2+2-zw+zw*selY,
					pw-6, zw-2);
				selY=0;
			}
		}
		else if (ID==2) {
			if (selY>0 && selX>0) {
				zg.setColor(gf);
				zg.drawRect( 3 + (selX-1)*sw,  h2+2-zw+zw*selY,
					sw-4, zw-2);
				selY=0;
				selX=0;
			}
		}
	}

	void zeigerher(int z, int s) { // draw cursor
		// Clears the old cursor and relies on zeigerweg to fetch zg.
		zeigerweg();
		zg.setColor(Color.red);

		if (ID==1) {
			zg.drawRect( 2, h2+2-zw+zw*z,
				pw-6, zw-2);
			selY=z;
		}
		else if (ID==2) {
			zg.drawRect( 3 + (s-1)*sw,  h2+2-zw+zw*z,
				sw-4, zw-2);
			selY=z;  selX=s;
		}
	}

	void rechne() {
		as = Aufträge.size();
		if (as>0) {
			// Arrays are sized as+1 and indexed 1-based by job number.
			float [] sum = new float [as+1],
				ajsum = new float [as+1],
				bjsum = new float [as+1];
			// Best makespan so far; starts at 1e9 so the first v always replaces it.
			float f, bgzz = 1000*1000*1000;
			Vector brf = new Vector(3,1);
			ssv = new float[mz+1];

			for (int i1=0; i1<as; i1++) {
				nAuftrag au = (nAuftrag) Aufträge.elementAt(i1);
				// Pads aj to mz entries and turns null gaps into 0, so every later Float cast
				// finds a value.
				if(au.aj.size()<mz) au.aj.setSize(mz);
				Float XF = (Float) au.aj.elementAt(0);
				for (int i2=0; i2<mz; i2++) {
					XF = (Float) au.aj.elementAt(i2);
					if (XF == null) au.aj.setElementAt((XF=new Float(0.0f)),i2);
					ssv[i2+1] += XF.floatValue();
				}
			}

			Comp c = new Comp(4);
			zzv = new float[mz+1];

			// For each v, ajsum adds machine v and bjsum machine mz-v+1; e.g. mz 3: v=1 gives
			// a=m1, b=m3; v=2 gives a=m1+m2, b=m3+m2.
			for (int v=1; v<mz; v++) {
				for (int i4=1; i4<as+1; i4++) {
					nAuftrag au = (nAuftrag) Aufträge.elementAt(i4-1);
					ajsum[i4] = ajsum[i4] + ((Float) au.aj.elementAt(v-1)).floatValue();
					bjsum[i4] = bjsum[i4] + ((Float) au.aj.elementAt(mz-v)).floatValue();
				}

				Object[] aua = new Object[as];

				for (int i5=1; i5<as+1;i5++) {
					Auftrag a = new Auftrag(i5,ajsum[i5],bjsum[i5]);
					if (log) System.out.println(""+a);
					// zua records whether a job's a-sum is below its b-sum, for use by the
					// comparator.
					if  (a.a<a.b) a.zua=1; else a.zua=-1;
					aua[i5-1] = a;
				}
				Arrays.sort(aua,c);  // sort with comparator
				float[] zeit = new float[mz+1];

				for (int i6=0; i6<as; i6++) {

					int inr = ((Auftrag) aua[i6]).nr;
					nAuftrag na = (nAuftrag) Aufträge.elementAt(inr-1);
					zeit[1] = zeit[1] + ((Float) na.aj.elementAt(0)).floatValue();
					if (log) System.out.print(" "+zeit[1]);

					// zeit[m] is when machine m finishes the last job; a job starts on m once it
					// left m-1 and m is free. E.g. jobs (2,3) then (4,1): 2,5, then
					// 6,max(6,5)+1=7.
					for (int i7=2; i7<mz+1; i7++) {
						f =((Float) na.aj.elementAt(i7-1)).floatValue();
						zeit[i7] = f +  Math.max(zeit[i7-1] , zeit[i7]);
						if (log) System.out.print(" "+zeit[i7]);
					}
					if (log) System.out.println("");
				}

				zzv[v] = (float) (.01*Math.rint(100*zeit[mz]));

				if (log) {
					System.out.print("   ZZ("+v+") = "+zzv[v]);
					Vector arf = new Vector(as+1,1);
					for (int ix=0; ix<as; ix++) arf.addElement( new Integer(((Auftrag) aua[ix]).nr) );
					System.out.println("   "+arf);
					System.out.println("-");
				}

				// Strict comparison keeps the smallest v among ties.
				if (zeit[mz] < bgzz) {
					bgzz = zeit[mz];
					// cycle time
					zzv[0]=v;  brf = new Vector(as+1,1);  brf.addElement( new Integer(v) );
					for (int i8=0; i8<as; i8++)
						brf.addElement( new Integer(((Auftrag) aua[i8]).nr) ) ;
				}

			}

			// The local brf shadows the field until here, so the field keeps the old order while
			// rechne runs.
			p6.Bild.totalRange = bgzz;  this.brf = brf;
			for (int i9=1;i9<mz+1; i9++)
				ssv[i9] = (float) (.01*Math.rint(100*(bgzz-ssv[i9])));   // idle time per machine
			float[] zeit = new float[mz+1];
			// Second pass over the best order stores each job's rank ra and its start times js on
			// every machine, rounded to two decimals.
			for (int i10=1; i10<as+1; i10++) {
				int ind = ((Integer) brf.elementAt(i10)).intValue();
				nAuftrag na = (nAuftrag) Aufträge.elementAt(ind-1);
				na.ra = i10;
				na.js = new Vector(mz,1);
				// Start time is recorded before adding the job's own time, so js holds starts, not
				// completions.
				na.js.add( new Float(zeit[1]) );
				zeit[1] = zeit[1] + ((Float) na.aj.elementAt(0)).floatValue();
				zeit[1] = (float) (.01*Math.rint(100*zeit[1]));

				for (int i11=2; i11<mz+1; i11++) {
					f = ((Float) na.aj.elementAt(i11-1)).floatValue();
					zeit[i11] = Math.max(zeit[i11-1] , zeit[i11]);
					zeit[i11] = (float) (.01*Math.rint(100*zeit[i11]));
					na.js.add( new Float(zeit[i11]) );
					zeit[i11] = zeit[i11] + f;
				}
			}

			// show results
			p6.xSpanInput.max = bgzz;
			if(boss.sprache ==0) {
				p6.uws2.setText("Freie Maschinenzeit (v = "+(int)zzv[0]+") :  ");
				p6.us1.setText("Bestes v = "+(int)zzv[0]+" :");
				p6.us2.setText("     Zykluszeit = "+zzv[(int)zzv[0]]+" ");
			} else {
				p6.uws2.setText("Idle machine time (v = "+(int)zzv[0]+") :  ");
				p6.us1.setText("Best v = "+(int)zzv[0]+" :");
				p6.us2.setText("     Cycle time = "+zzv[(int)zzv[0]]+" ");
			}

			if (p6.Bild.xall) p6.xs_tf.setText(""+bgzz);
			// The span field is reset to the makespan when it is unset (0) or larger than it.
			if (p6.Bild.xspa==0 || p6.Bild.xspa > bgzz) {
				p6.Bild.xspa=bgzz;
				if (!p6.Bild.xall) p6.xs_tf.setText(""+bgzz);
			}
		}
		else {
			if(boss.sprache==0) {
				p6.uws2.setText("Freie Maschinenzeit (v = -):  ");
				p6.us1.setText("Bestes v = - :");
				p6.us2.setText("     Zykluszeit = - ");
			} else {
				p6.uws2.setText("dle machine time (v = -):  ");
				p6.us1.setText("Best v = - :");
				p6.us2.setText("     Cycle time = - ");
			}
			if (p6.Bild.xall) p6.xs_tf.setText("1.0");
		}
		berWeiten();
		this.repaint();
	}

	void berWeiten()
	{
		// On the first call, as is taken from the vector.
		if (anfang) { anfang=false;  as = Aufträge.size();}
		if (ID==1) {
			wmat = new int[3];
			for (int i=0; i<as; i++) {
				nAuftrag au = (nAuftrag)  Aufträge.elementAt(i);
				String xn = ""+au.name;
				// Names are cut to 8 characters, as in paint.
				if (xn.length()>8) xn = xn.substring(0,8);
				wmat[2] = Math.max(wmat[2],  fm.stringWidth(xn));
			}
			String wsad = ""+as;
			// Rank and number columns get 9 px per digit of as, but never less than their header
			// width.
			wmat[0] = Math.max(9*wsad.length(), 37);
			wmat[1] = Math.max(9*wsad.length(), 19);
			wmat[2] = Math.max(wmat[2], 43);

			Swe=0;
			for (int is1=0;is1<3;is1++) Swe = Swe + wmat[is1];
		}
	}

	/**
	 * ma and au are 1-based. If aj is too short, zeros fill the gap; e.g. size 2, ma 5 adds zeros
	 * at 2 and 3 and xf at 4. The full schedule is then recomputed.
	 */
	public void nimm(float xf, int ma, int au) {
		nAuftrag a = (nAuftrag)  Aufträge.elementAt(au-1);
		int ajs = a.aj.size();
		if (ajs<ma) { // fill up with zeros
			for (int i=ajs; i<ma-1; i++) a.aj.addElement(new Float(0f));
			a.aj.addElement( new Float(xf) );
		}
		else a.aj.setElementAt(new Float(xf), ma-1);
		rechne();
	}

	/**
	 * Relies on aj holding mz entries, which rechne's padding provides; the sums are rounded like
	 * the other times.
	 */
	public void mexp2(int ma) { // exports the times of the first and last ma machines to the Johnson page
		Vector av = new Vector(as, 1);
		for (int i1=0; i1<as; i1++) {
			float a=0, b=0;
			nAuftrag au =(nAuftrag) Aufträge.elementAt(i1);
			for (int i2 = 1; i2<ma+1; i2++) a = a + ((Float) au.aj.elementAt(i2-1)).floatValue();

			for (int i3=mz+1-ma; i3<mz+1; i3++)
				b = b + ((Float) au.aj.elementAt(i3-1)).floatValue();

			a = (float) (.01*Math.rint(100*a));
			b = (float) (.01*Math.rint(100*b));

			av.addElement( new Auftrag(i1+1, a, b) );
			Auftrag ax = (Auftrag) av.lastElement();
			if  (a<b) ax.zua=1; else ax.zua=-1;
			ax.name = ""+au.name;
		}
		boss.PModul.p5.Tab.orders  =av;
		boss.PModul.p5.Tab.rechne();

		Meldung ichbrauchmalurlaub = new Meldung(boss,
			"Daten von Aggregation "+ma+" zur Johnson-Seite exportiert.");
		if (boss.sprache==1) ichbrauchmalurlaub = new Meldung(boss,
			"Data of aggregation "+ma+" exported to the Johnson-page.");
		ichbrauchmalurlaub.setVisible(true);
	}

	@Override
	public void paint(Graphics g) {
		tabda=false;
		pw = this.getWidth(); ph = this.getHeight();

		g.setColor(gf);
		g.fillRect(0,0,pw,ph);

		if (anfang) berWeiten();
		// Only the machine table enforces a minimum size; otherwise it shows just a note.
		if( ID!=1 &
				!(ph >= miny & pw>=minx)   ) {
			int minw = 0;
			g.setColor(Color.black);

			if(boss.sprache==0)
				g.drawString("( Mindestgröße: "+minx+"x"+miny+")",2,75);
			else
				g.drawString("( Minimum width: "+minx+"x"+miny+")",2,75);
		}

		else {
			if(boss.sprache==0)
				{spn= spnD;}
			else spn= spnE;

			g.setColor(Color.black);
			g.setFont(f);
			int kf = 0,
				minr=6;
			nAuftrag au = new nAuftrag();

			if (ID==1) {
				g.drawRect(0, 2,pw-2,ph-4);
				zanz = (ph-2-h2) / zw;
				// When scrolled past the end, pulls back so the new-job row is last; e.g. as 10,
				// zanz 5, tabya 9 gives tabya 7, rows 7..11.
				if (tabya>1  &&  zanz+tabya-1>as+1)
					tabya=Math.max(as-zanz+2,1);
				float rt=0f;
				// Spare width is shared equally by the three columns; x[i] is the sum of the
				// preceding widths plus i*rt.
				rt = (float) ((pw-Swe+kf) / 3.0);
				int[] x = new int[4];
				x[0]=1;

				int wsum=0,   y=h2 + zw-7;
				for (int i0=1; i0<3; i0++) {
					wsum = wsum + wmat[i0-1];
					x[i0]=  Math.round(  wsum  +  i0 * rt       ) ;
				}
				x[3] = pw - 2;

				if (boss.sprache==0)  g.drawString("A u f t r ä g e", (int)((pw - 97 ) / (float) 2), h1-5);
				else               g.drawString("    J o b s    ", (int)((pw - 97 ) / (float) 2), h1-5);

				for (int i1=0; i1<3; i1++) {
					g.drawString( spn[i1],  x[i1] +   (int) ( (x[i1+1]-x[i1])/ (float)(2) - ((float) tw[i1])/(float)2), h2-5);
				}

				g.drawLine(x[0], h2, x[3], h2);

				for (int i2=0; i2<zanz; i2++)     {
					if ( i2+tabya<as+1) {
						if (p6.nrang) {
							int ind = ((Integer) brf.elementAt(i2+tabya)).intValue();
							au = (nAuftrag)  Aufträge.elementAt(ind-1);
						} else au =(nAuftrag) Aufträge.elementAt(i2+tabya-1);
						String s =""+au.ra;
						g.drawString(s, x[0]+ (int) ((x[1]-x[0])/2 - 0.5*fm.stringWidth(s)) , y);
						s =""+au.nr;   g.drawString(s, x[1]+ (int) ((x[2]-x[1])/2 - 0.5*fm.stringWidth(s)) , y);
						s =""+au.name;
						if(s.equals(""))s="-";
						else if(s.length() > 8) s=s.substring(0,8);
						g.drawString(s, x[2]+ (int) ((x[3]-x[2])/2 - 0.5*fm.stringWidth(s)) , y);
					}
					else {
						// Only the row right after the last job shows the new-job prompt; the loop
						// stops after it.
						if (i2+tabya!=as+1) break;
						// row for entering a new job
						if(boss.sprache==0) g.drawString("( neuer Auftrag )", 30, y);
						else  g.drawString("( new job )", 30, y);
					}
					y=y+zw;
				}
				// Repainted after this table so the machine table copies the current zanz, tabya
				// and results.
				p6.Ma_Tab.repaint();
				// repaint machine table
			}

			else if (ID==2) {
				spanz = (pw-4) / sw;
				// The frame stops at the last machine even if more columns would fit.
				int xmax = Math.min( 2+spanz*sw    , 2 + sw*mz);

				int y = h2-7;

				g.drawRect(0,   2,   xmax, ph-4);

				if (boss.sprache==0)  g.drawString("M a s c h i n e n", (int)((xmax - 116 ) / 2.), h1-5);
				else              g.drawString("M a c h i n e s", (int)((xmax - 116 ) / 2.), h1-5);
				if (tabxa>1  &&   spanz+tabxa-1>mz)
					tabxa=Math.max(mz-spanz+1,1);

				g.drawLine(1, h2, xmax, h2);
				// rows and data are taken from the job table
				zanz = p6.Au_Tab.zanz;
				tabya = p6.Au_Tab.tabya;
				as = p6.Au_Tab.as;

				zzv = p6.Au_Tab.zzv;
				ssv = p6.Au_Tab.ssv;
				brf = p6.Au_Tab.brf;
				// i4 = -1 draws the M labels; y starts at h2-7, so data rows land on the same
				// baselines as the job table.
				for (int i4=-1; i4<zanz; i4++)     {
					if (i4 != -1) {
						if ( i4+tabya<as+1) { // data
							if (p6.nrang) {
								int ind = ((Integer) brf.elementAt(i4+tabya)).intValue();
								au = (nAuftrag)  Aufträge.elementAt(ind-1);
							} else au =(nAuftrag) Aufträge.elementAt(i4+tabya-1);
						}
						else break;
					}
					for (int i3=0; i3<spanz; i3++) {
						if (i3 + tabxa > mz) break;
						if (i4 == -1) { // header row
							String s =""+("M"+(i3+tabxa));
							g.drawString(s, 2+i3*sw+ (int) ((sw-fm.stringWidth(s))/2.)  ,
								h2-5);
						}
						else {
							// A missing or null time is shown as 0.0.
							String s;  if (au.aj.size()>=i3+tabxa &&
									au.aj.elementAt(i3+tabxa-1)!=null)
								s = ""+( (Float) au.aj.elementAt(i3+tabxa-1)).floatValue();
							else s = "0.0";
							g.drawString(s,    2+i3*sw+ (int) ((sw-fm.stringWidth(s))/2.)     , y);
						}
					}
					y=y+zw;

				}
				// Two footer rows follow: idle time per machine at ph-8 and, for v < mz only, the
				// cycle time per aggregation above it.
				g.drawLine(1, ph-2*zw+4, xmax, ph-2*zw+4);  // end rows

				if (as>0 & mz>0) {
					for (int i4=0; i4<spanz; i4++) {   // idle time row
						String s =""+( ssv [i4+tabxa]);
						g.drawString(s,   2+i4*sw+ (int)((sw-fm.stringWidth(s))/2.),     ph-8);
						if ( i4+tabxa<mz) {   // cycle time row
							s =""+( zzv [i4+tabxa]);
							g.drawString(s,   2+i4*sw+ (int)((sw-fm.stringWidth(s))/2.),    ph-zw-5);
						}       else break;
					}
				}
				p6.Bild.repaint();
			}

			tabda=true;
		}
		knopfsicht();
	}

	void knopfsicht() {
		if (!tabda) {
			if (ID==1) {
				p6.jobUpButton.setEnabled(false);
				p6.jobDownButton.setEnabled(false);
			}
			else if (ID==2) {
				p6.machineLeftButton.setEnabled(false);
				p6.machineRightButton.setEnabled(false);
			}
		}
		else {
			if (ID==1) {
				// Down is enabled while rows up to the new-job row lie past the visible area.
				if (as+1 > zanz   + tabya -1   ) p6.jobDownButton.setEnabled(true);
				else p6.jobDownButton.setEnabled(false);
				if (tabya>1) p6.jobUpButton.setEnabled(true);
				else p6.jobUpButton.setEnabled(false);
			}
			else if (ID==2) {
				if (mz > spanz + tabxa-1)
					p6.machineRightButton.setEnabled(true);
				else p6.machineRightButton.setEnabled(false);
				if (tabxa>1) p6.machineLeftButton.setEnabled(true);
				else p6.machineLeftButton.setEnabled(false);
			}
		}
	}
	/**
	 * Pages by a full screen and clamps at the ends; e.g. as 10, zanz 5 moves tabya 1 to 6, then
	 * to 7, since 6-1+10 exceeds 11.
	 */
	void nav(int ri) { // ri == -1/1
		if (ri==1) {
			if(ID==1) {
				if (tabya-1+2*zanz            <=as+1) tabya=tabya+zanz;
				else tabya=as+2-zanz;
			}
			else if (ID==2) {
				if (tabxa-1+2*spanz          <=mz) tabxa=tabxa+spanz;
				else tabxa=mz+1-spanz;
			}
		}
		else if (ri==-1) {
			if(ID==1) {
				if (tabya>zanz) tabya=tabya-zanz;
				else tabya=1;
			}
			else if (ID==2) {
				if (tabxa>spanz) tabxa=tabxa-spanz;
				else tabxa=1;
			}
		}
		this.repaint();
	}
}
