import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Draws either a Gantt chart (ID 1) or a load diagram (ID 2). The visible window is ysp rows or
 * units high and xsp periods wide. It starts at offset osy/osx, and both spans come from the text
 * fields.
 */
class KR_Diagramm extends JPanel {
	int ID,pw,ph,Kap,PD;
	// ID=1: Gantt, ID=2: Bedarf
	float xsp, ysp, osx=0, osy=0;
	Vector v; //Vector v für Gantt= ProjektVorgänge v=V2!  v für Bedarf= Belastung je Periode (Integer)
	Toolbox boss; 
	Font f=new Font("Times New Roman",Font.BOLD,16),fkk=new Font("Times New Roman",Font.PLAIN,12), fp=new Font("Times New Roman",Font.PLAIN,16);
	JTextField tfx, tfy;
	Color Farben[];
	FontMetrics fm=Toolkit.getDefaultToolkit().getFontMetrics(fp),  fm2=Toolkit.getDefaultToolkit().getFontMetrics(fkk);
	boolean NIV=false,diada=false;//NIV: Darstellung für pn42,  diada: Diagramm vollständig gezeichnet
	
	KR_Diagramm(Toolbox cb, int cid, JTextField ctfx, JTextField ctfy){ //Konstruktor...
			ID=cid; boss=cb; tfx=ctfx; tfy=ctfy;
			setBackground(Color.white);
			
	}
	public void zeichneG(Vector Vorgänge, int cpd){ //Achtung!, keine Prüfung auf zulässige Parameter (null-Pointer?)
		if (ID==1){v=Vorgänge; PD=cpd; repaint(); }
		else System.out.println("Dieser Text sollte nie erscheinen...");
		
	}
	public void zeichneB(Vector bedarfe, int cpd, int Ka){ //Achtung!, keine Prüfung auf zulässige Parameter (null-Pointer?)
		if (ID==2) {v=bedarfe; PD=cpd; Kap=Ka; repaint(); }
		else System.out.println("Dieser Text sollte nie erscheinen...");
	}
	
	void nav(int ri){	//ri=1: rauf, ri=-1: rab, ri=2: rechts, ri=-2:links
		prüfeSpanne("x"); prüfeSpanne("y");
		int yomax=0, yumax=0, xmax=PD;
		// achtung: sowohl für pn4 41 und 42
		if (NIV) {yomax=boss.PModul.pn42.vs; yumax=Kap;}
		else {yomax=boss.PModul.pn41.vs; yumax=boss.PModul.pn41.maxu;}
		if (ID==1){
			// Up moves one full page but stops so the last page is still full. Example: yomax=10,
			// ysp=4, osy=5 gives 5+8>=10, so osy=6 and rows 7 to 10 show.
			if (ri==1) if (osy+2*ysp<yomax) osy+=ysp ;else osy=yomax-ysp;
			else if (ri==-1) if (osy>ysp) osy-=ysp;else osy=0;
		}
		else if (ID==2){
			if (ri==1) if (osy+2*ysp<yumax) osy+=ysp; else osy=yumax-ysp;
			else if (ri==-1)if (osy>ysp) osy-=ysp;else osy=0;
			else if (ri==2) if (osx+2*xsp<xmax) osx+=xsp; else osx=xmax-xsp;
			else if (ri==-2) if (osx>xsp) osx-=xsp;else osx=0;
			// The Gantt chart takes over the load diagram's x offset so both show the same
			// periods.
			if (NIV) boss.PModul.pn42.G_Dia.osx=osx;//Weitergabe an Gantt
			else boss.PModul.pn41.G_Dia.osx=osx;//Weitergabe an Gantt
		}
		
		repaint();
	}
	public void paint(Graphics g){
		pw=getWidth();ph=getHeight();
		g.setColor(getBackground());
		g.fillRect(0,0,pw,ph);
		if (NIV){//Sicherheitsmaßnahmen
			if (!boss.PModul.pn42.goon) return;//Sicherheitsmaßnahme gegen NPE-Fehler 
			// Clamp to the last full page first, then to 0 below. If the span exceeds the row
			// count, this order leaves osy at 0.
			if (ID==1) osy=Math.min(osy,-ysp+boss.PModul.pn42.vs);
			else if (ID==2)osy=Math.min(osy,-ysp+Kap);
		}
		else {
			if (ID==1) osy=Math.min(osy,-ysp+boss.PModul.pn41.vs);
			else if (ID==2)osy=Math.min(osy,-ysp+boss.PModul.pn41.maxu);
		}
		osx=Math.max(0,osx);
		osy=Math.max(0,osy);
		// inter kommt von pn41
		// y<=0 heißt deaktiviert
		diada=false;//wird nach vollständigem Zeichnen wieder true
		Point inter=new Point (-1,-1);
		prüfeSpanne("y");
		// The y label width comes from the load diagram's span, so both diagrams place their y
		// axis at the same x.
		int ysp_imp=Math.round(boss.PModul.pn41.B_Dia.ysp), akv=0;//ysp des Belastungsdiagramms, akv: in NIV aktueller Vorgang
		if (NIV) {
			ysp_imp=Math.round(boss.PModul.pn42.B_Dia.ysp) ;
			if (ID==1){
				int sc=boss.PModul.pn42.Schritt;
				if (boss.PModul.pn42.RF!=null&&sc>0&sc<=boss.PModul.pn42.vs) 
					akv=boss.PModul.pn42.RF[sc-1][2]+1;
				
			}
		}
		else inter=boss.PModul.pn41.inter;
		// ku is the axis origin in pixels. Its x leaves room for the widest y label.
		Point ku= new Point(9+fm.stringWidth(""+ysp_imp),ph-21);
		int yl=ku.y-25, xl=pw-20-ku.x;
		g.setColor(Color.black);
		g.setFont(f);
		if (ID==1) {
			// orientiere nach über- schriftslänge...
			int x=pw/2-56; // sprachenunabhängig gleich lang
			if (boss.sprache==0) g.drawString("Gantt-Diagramm", x, 22);
			else g.drawString("Gantt-diagram", x, 22);
			g.setFont(fp);
			if (x>ku.x+4+boss.sw(f,"Vorgänge"))
				if (boss.sprache==0)  g.drawString	("Vorgänge",ku.x+4, ku.y-yl);
				else g.drawString	("Activities",ku.x+4, ku.y-yl);
		}
		else if (ID==2){
			int x=pw/2-74;
			if (boss.sprache==0) g.drawString("Belastungs-Diagramm", x,22);
			else g.drawString("Capacity load diagram", x,22);
			g.setFont(fp);
			if (x>ku.x+4+boss.sw(f,"Belastung")) 
				if (boss.sprache==0) g.drawString("Belastung",ku.x+5, ku.y-yl);
				else g.drawString("Load",ku.x+5, ku.y-yl);
		}
		if (boss.sprache==0) g.drawString("Zeit",ku.x+xl-10,ku.y-8);
		else g.drawString("Time",ku.x+xl-12,ku.y-8);
		g.drawLine(ku.x, ku.y,ku.x,ku.y-yl);
		g.drawLine(ku.x, ku.y,ku.x+xl,ku.y);
		int pfl=16,pfh=4; //Länge und HAlbhöhe 'eines Pfeils von der Spitze aus
		// The plot area excludes the arrow heads plus a 10 px margin.
		int zxl=xl-pfl-10,zyl=yl-10-pfl;//Größe des "bearbeitbaren Diagramms
		int[] xs= {ku.x+xl,ku.x+xl-pfl,ku.x+xl-pfl}, ys={ku.y,ku.y+pfh,ku.y-pfh};
		g.fillPolygon(xs, ys, 3);
		xs[0]=ku.x;xs[1]=ku.x-pfh;xs[2]=ku.x+pfh;
		ys[0]=ku.y-yl;ys[1]=ku.y-yl+pfl;ys[2]=ku.y-yl+pfl;
		g.fillPolygon(xs, ys, 3);
		if (v!=null){
			prüfeSpanne("x");
			int vs=v.size();
			int xi1=0,yi2=0;
			String s="";
			if (ID==1){
				// Colours are rebuilt only when the activity count changes. Hues are spaced
				// evenly, so vs=4 gives hues 0, 0.25, 0.5 and 0.75.
				if (Farben==null||Farben.length!=vs){
					Farben=new Color[vs];
					float ink=(float)(1.0/vs);
					for (int i=0;i<vs;i++) Farben[i]= new Color	(Color.HSBtoRGB(	i*ink,	0.5f,0.8f));
				}
				float yink= zyl/ysp; //Vorsicht!: Bei hoher Vorgangszahl evtl. Rundungsschwierigkeiten
				int uk=0,ok=4, yi1; 
				// Only whole rows are drawn. The loop stops once the offset runs past the last
				// activity.
				for (int row=1;row<=(int)ysp;row++){//es sollen nur ganze Vorgänge beachtet werden!
					if (row+(int)osy>vs){
						System.out.println("(Bruch)");
						break;
						}
					boolean ld=false,rd=false;
					Vorgang vg= (Vorgang)v.elementAt(row-1+(int)osy);
					// Times map to pixels: zxl=400, xsp=20, osx=0 and FAZ=5 give x1=100.
					float x1=zxl/xsp*(vg.FAZ-osx), x2=zxl/xsp*(vg.FEZ-osx); 
					
					// A bar is drawn only if it overlaps the window. Its ends are clipped to
					// 1..zxl, and arrows mark a clipped end.
					if (x1<zxl&x2>0){
						
						//es wird mindestens ein Pixel der Veränderung erscheinen
						if (x1<0) ld=true; //zeige linken Pfeil
						if (x2>zxl+1)rd=true;// zeige rechten Pfeil
						
						xi1=ku.x+Math.round(Math.max(x1,1));
						int xi2=ku.x+Math.round(Math.min(x2,zxl));
						
						// Rows stack upward from the axis, yink pixels each. Example: zyl=300 and
						// ysp=10 give 30 px per row.
						yi1=Math.round(-yink*(row-1)+ku.y-yink);
						if (row==1) yi2=ku.y;
						// yi2 carries the previous row's top, so neighbouring bars share an edge
						// despite rounding. It is reset if that gap is not one row.
						if (Math.round((yi2-yi1)/yink)!=1) yi2=yi1+Math.round(yink);
									
						g.setColor (Farben[row-1+(int)osy]);
						g.fillRect(xi1, yi1, xi2-xi1, yi2-yi1);//Flächenfüllung
						if (ld) {xs[0]=ku.x-uk;xs[1]=ku.x-ok;xs[2]=ku.x-uk;
							ys[0]=yi1;ys[1]=Math.round((yi1+yi2)/2);ys[2]=yi2;
							g.fillPolygon(xs, ys, 3);}
						if (rd) {xs[0]=xi2+uk;xs[1]=xi2+ok;xs[2]=xi2+uk;
							ys[0]=yi1;ys[1]=Math.round((yi1+yi2)/2);ys[2]=yi2;
							g.fillPolygon(xs, ys, 3);
							}
						if(NIV&(akv==row+(int)osy)&!boss.PModul.pn42.EZ) {//umrande aktuellen Vorgang
									g.setColor	(Color.black);
									g.drawRect(xi1, yi1, xi2-xi1, yi2-yi1);
						}
						// Labels appear only in bars taller than 17 px. The text falls back from
						// number, b and name, to number and b, to the number alone.
						if (yi2-yi1>17){//schreibe Beschriftung in Box
							
							g.setColor(Color.black);
							String s1=""+(row+(int)osy)+"", s2=s1+": b="+vg.k, s3=""+s2;
							if (!vg.name.equals(""))s3+=" \""+vg.name+"\"";
							//nenne bei zu kurzen Boxen den Vorgang nur noch mit Nummer und b,
							//nenne bei noch kürzeren Box nur noch den Vorgang
							int sw0=xi2-xi1-10, sw3=fm.stringWidth(s3), sw2,sw1,yi3=Math.round((yi2+yi1)/2+6);
							if (sw3<sw0){
								sw3=1+Math.round((xi2+xi1-sw3)/2);
								g.drawString	(s3,sw3, yi3);
							}
							else{
								sw2=fm.stringWidth(s2);
								if (sw2<sw0){
									sw2=1+Math.round((xi2+xi1-sw2)/2);
									g.drawString	(s2,sw2,yi3);
								}
								else{
									sw1=fm.stringWidth(s1);
									if (sw1 < sw0){
										sw1=1+Math.round((xi2+xi1-sw1)/2);
											g.drawString	(s1,sw1, yi3);
									}
								}	
							}	
						}
						yi2=yi1;
					}
				}
				g.setColor(Color.black);
				
			
			}
			else if (ID==2){
				int aka=0,pixstep=4;
				int yk=Math.round(zyl/ysp*(Kap-osy));
				int xa=-1, xi2=-1;
				float xink=zxl/xsp, y1, y2=-1;
				float yink=zyl/ysp;
				// Bedarf: v als Vektor von Integern
				//var. Nummernschritt 
				int x=ku.x,y,yint=1,yyi=20,yalt=0;
				// Labels are thinned when rows are narrow. Example: yink=8 gives
				// yint=1+round(2.5-0.36)=3, so every third step is labelled.
				if (yink<yyi) yint=1+(int)Math.round(yyi/yink-0.36);
				for (int step=0;step<(int)(ysp+1);step++){
					y=(ku.y)-Math.round(step*yink);
					if (y<yalt-4 ||step==0){ //schreibe Skalenstriche, nur wenn mind. 5 px vom nächsten
						g.drawLine	(ku.x-3, y, ku.x,y);
						yalt=y;
					} 
					// step/yint is integer division, so the test holds only for multiples of yint.
					if (yint==1||(float)step/	yint==Math.rint(step/yint)) {
						s=""+(step+(int)osy);
						g.drawString	(s,ku.x-6-fm.stringWidth(s),y+5);
					}
				}
				// Periods are 1-based and index v directly, so v needs at least PD+1 entries.
				for (int ii=(int)osx+1;
				ii<=(int)(osx+xsp)&&ii<=PD;ii++){//zeichne für alle vorhandenen und sichtb. Perioden von 1-PD
					g.setColor(new Color	(50, 50, 150));
					aka= ((Integer)v.elementAt(ii )).intValue();
					y1=zyl/ysp*(aka-osy);
					// The first bar starts just right of the axis. Each later bar starts where the
					// previous one ended.
					if (xi2<0) xi2=ku.x+1;
					else xi2=xi1;
					xi1=ku.x+Math.round((ii-(int)osx)*xink);
					int yi1=Math.round(ku.y-y1);
					int uk=0, ok=8;//uk=Unterkante, ok=Oberkante
					// Overload: the part above capacity is red and the part below is green. This
					// applies only while the capacity line lies inside the plot.
					if (!NIV&&aka>Kap&&yk<=zyl){//Überlast
						g.setColor	(new Color(250, 150, 150));
						// A bar taller than the plot is cut at the top and capped with a tip.
						if (yi1>=ku.y-zyl) g.fillRect(xi2,	yi1, xi1-xi2,	ku.y-yk-yi1	);
						else {
							g.fillRect(xi2,	ku.y-zyl-uk, xi1-xi2,	zyl+uk-yk);
							xs[0]=xi2; xs[1]=Math.round((xi2+xi1)/2);xs[2]=xi1;
							ys[0]=ku.y-zyl-uk;ys[1]=ku.y-zyl-ok; ys[2]=ku.y-zyl-uk;
							g.fillPolygon(xs, ys, 3);// zeige Spitze bei Überschreitung des Diagramms
						}
						g.setColor	(new Color(150, 250, 150));
						g.fillRect(xi2, ku.y-yk, xi1-xi2, yk);
							
					}
					else{
						g.setColor	(new Color(150, 250, 150));
						if (yi1>=ku.y-zyl) g.fillRect(xi2,	yi1, xi1-xi2,	ku.y-yi1	);
						else {
							g.fillRect(xi2,	ku.y-zyl-uk, xi1-xi2,	zyl+uk	);
							xs[0]=xi2; xs[1]=Math.round((xi2+xi1)/2);xs[2]=xi1;
							ys[0]=ku.y-zyl-uk;ys[1]=ku.y-zyl-ok; ys[2]=ku.y-zyl-uk;
							g.fillPolygon(xs, ys, 3);//zeige Spitze bei Überschreitung des Diagramms
						}
					}
				}
				if (!NIV&yk>0&yk<=zyl){//markiere Kap-Linie
					g.setColor(Color.red);
					g.drawLine(ku.x, ku.y-yk, ku.x+zxl	, ku.y-yk);
					g.setFont(fkk);	g.drawString(""+Kap, ku.x+zxl+7, ku.y-yk+4);
				}
			}
			if (!NIV&inter.y>0){//zeichne inter-Markierungen
				g.setColor(Color.gray);
				g.setFont(fkk);
				xi1=Math.round(zxl/xsp*(inter.x-osx));
				if (xi1>0&xi1<zxl) {
					g.drawLine(ku.x+xi1, ku.y-zyl-3, ku.x+xi1, ku.y);
					xi1-=(1+fm2.stringWidth(""+inter.x));
					if (xi1>0&xi1<zxl) g.drawString(""+inter.x, ku.x+xi1, ku.y-zyl-9);
				}	
				else if (xi1==0) g.drawString(""+inter.x, ku.x+6, ku.y-zyl-9);
				int xi2=Math.round(zxl/xsp*(inter.y-osx));
				if (xi2>0&xi2<=zxl) {
					g.drawLine(ku.x+xi2, ku.y-zyl-3, ku.x+xi2, ku.y);
					if (xi1+5<xi2-fm2.stringWidth(""+inter.y))// zeichne nur wenn genug Platz
						g.drawString(""+inter.y, ku.x+xi2+1, ku.y-zyl-9);
				}
			}
//			X-Achse in beiden Diagrammen:
			g.setFont(fp);
			g.setColor(Color.black);
			//var. Nummernschritt 
			int xxi=10+fm.stringWidth(""+(int)(xsp+osx)), xint=1, x=-10;
			int xalt=-5;
			float xin=zxl/xsp;
			// Labels are thinned so that the widest label plus 10 px fits between them.
			if (xin<xxi)  xint=1+(int)(xxi/xin-0.2);
			for (int tick=0;tick<(int)(xsp+1);tick++){
					x=ku.x+Math.round(tick*xin);
					if (x>xalt+4) {//Abstand mind. 5 px zwischen Skalenstrichen
						g.drawLine	(x,ku.y,x,ku.y+3);
						xalt=x;
					}
					if (xint==1||(float)tick/xint==Math.rint(tick/xint)) {
						s=""+(tick+(int)osx);
						g.drawString	(s, x-(int)Math.round(0.5*fm.stringWidth(s)),ku.y+17);
					}
					
			}	
			diada=true;
			//Gantt-Diagramm mit neu zeichnen
			if (ID==2){
				// After the load diagram paints, it triggers a Gantt repaint with the shared x
				// offset.
				if (!NIV) boss.PModul.pn41.G_Dia.zeichneG(boss.PModul.pn41.V2,	PD);
				else boss.PModul.pn42.G_Dia.zeichneG(boss.PModul.pn42.V2,	PD);
				
			}
		}// end if v!=null
		else{
			if (ID==2){
				// Without load data the Gantt chart is emptied as well.
				if (!NIV) boss.PModul.pn41.G_Dia.zeichneG(null,0);
				else boss.PModul.pn42.G_Dia.zeichneG(null,0);
			}
		}// v=null: leeres Gantt-Diagramm
		if (NIV)boss.PModul.pn42.navsicht();
		else boss.PModul.pn41.navsicht();
	}
	/**
	 * Only positive parsed values replace the span, and the field is rewritten with the integer
	 * part. Text equal to the current integer span is not parsed again.
	 */
	void prüfeSpanne(String dim){// notiert  x - und y-Range -Eingaben, aber es werden hier keine PrüfuNGEN ZUR NACHBARSKOLLISION VORGEMNOMMEN 
		JTextField tf=tfx;
		if (dim.equals("y")) {
			tf=tfy;
			String s=tf.getText();
			if (!s.equals(""+((int)ysp))){
						float ny=boss.gibf(s,2);
						if (ny>0.0f) 	ysp=ny;
						tf.setText(""+(int)ysp);
			}
		}
		else{
			String s=tf.getText();
			if (!s.equals(""+(int)xsp)) {
				float nx=boss.gibf(s,2);
				if (nx>0.0f) xsp=nx;
				tf.setText(""+(int)xsp);
			}
		}
	}
	
	
}
