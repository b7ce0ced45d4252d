/*
 * Shows per-product setup, inventory and total costs in three columns, with rows following
 * p8.prtab's scroll position and visible row count. fülleTexte computes the cell strings from an
 * order-quantity matrix, storing each column's pixel width and grand total in row 0. paint reads
 * those widths to place the columns, or draws only the headings when there is nothing to show.
 * Both paths end by repainting p8.sutab.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

// Kostentabelle 3-spaltig:
class TDix3 extends JPanel {
	Toolbox boss;
	PP8_Dix p8;
	int pw;
	int ph;
	int tabya=1;
	int ymax=1;
	int zh; // zeilenhöhe
	
	Font f;
	FontMetrics fm;
	Graphics zg;

	String[][] Texte;
	
	TDix3(Toolbox toolbox, PP8_Dix pp8) {
		boss=toolbox;
		p8=pp8;
		f=p8.prtab.f;
		fm=p8.prtab.fm;
	} // Konstruktor
	
	@Override
	public void paint(Graphics g) {
		pw=getWidth(); ph=getHeight();
		g.setColor(Color.white);
		g.fillRect(0,0,pw,ph);
		g.setColor(Color.black);
		g.setFont(f);
		String s="Kosten"; if (boss.sprache==1) s="Costs";
		g.drawString(s,gibX(s,(int)(pw*0.5)),21);
		
		tabya=p8.prtab.tabya;
		// Empty case: no data, only the header row, or scrolled past the last row; headings are
		// then split into equal thirds.
		if ((Texte==null) || (Texte.length==1) || (Texte.length<=tabya)) { // "leere Kostentabelle"
		 int pwd=(int)(0.33*pw);
		 
		 	s="Rüsten"; if (boss.sprache==1) s="Setup";
			g.drawString(s,gibX(s,0,pwd),45);
			s="Lagern"; if (boss.sprache==1) s="Invent.";
			g.drawString(s,gibX(s,pwd,2*pwd),45);
			s="Summe"; if (boss.sprache==1) s="Sum";
			g.drawString(s,gibX(s,2*pwd,pw),45);
			
			g.drawLine(0,28,pw,28);
			g.drawLine(0,48,pw,48);
			g.drawLine(pwd,28,pwd,48);
			g.drawLine(2*pwd,28,2*pwd,48);
		 p8.sutab.repaint(); return;
		}
		
		
		int n=Texte.length-1;
		
		// Row 0 entries are "width x total"; the part before "x" gives each column's minimum
		// width, accumulated into right edges.
		s=Texte[0][0].substring(0,Texte[0][0].indexOf("x")); int x1=boss.gibi(s);
		s=Texte[0][1].substring(0,Texte[0][1].indexOf("x")); int x2=x1+boss.gibi(s);
		s=Texte[0][2].substring(0,Texte[0][2].indexOf("x")); int x3=x2+boss.gibi(s);
		ymax=Math.min(p8.prtab.ymax,(Texte.length-1));
		zh=p8.prtab.zh;
		
		// Spare width is shared out, e.g. widths 40/50/60 and pw=300 give edges 40/90/150,
		// rebr=150, so x1=90, x2=190, x3=300.
		int rebr=pw-x3; // Rest-Breite
		x1+=rebr/3;
		x2+=2*rebr/3;
		x3=pw;
		
		
	  // - - - Malen: Titelzeile - - -
		s="Rüsten"; if (boss.sprache==1) s="Setup";
		g.drawString(s,gibX(s,0,x1),45);
		s="Lagern"; if (boss.sprache==1) s="Invent.";
		g.drawString(s,gibX(s,x1,x2),45);
		s="Summe"; if (boss.sprache==1) s="Sum";
		g.drawString(s,gibX(s,x2,x3),45);
		
		g.drawLine(0,28,pw,28);
		g.drawLine(0,48,pw,48);
		
		g.drawLine(x1,28,x1,48);
		g.drawLine(x2,28,x2,48);
		
		int ypos=72;
		for (int z=tabya;z<=ymax;z++) {
		 // Each cell goes through p8.sutab.mp with its column width before being centred.
		 s=""+Texte[z][0]; s=p8.sutab.mp(s,x1); g.drawString(s,gibX(s,0,x1),ypos);
 		 s=""+Texte[z][1]; s=p8.sutab.mp(s,x2-x1); g.drawString(s,gibX(s,x1,x2),ypos);
	 	 s=""+Texte[z][2]; s=p8.sutab.mp(s,x3-x2); g.drawString(s,gibX(s,x2,x3),ypos);
		 ypos+=zh;
	 } // for i;ypos
	 p8.sutab.repaint();
	} // paint
	/**
	 * Passing null clears the table so paint shows the empty headings. Row and column 0 of
	 * orderQuantity are skipped; each product row gets setup, inventory and total cost strings.
	 */
	void fülleTexte(bid[][] orderQuantity) {
		if (orderQuantity==null) {
			Texte=null;
			return;
    }
		int br1=20,br2=20,br3=20;
		Texte=new String[orderQuantity.length][3];
		
		
		bid rks = new bid("0"); // Ruestkosten: Summe ueber alle Produkte
		bid lks = new bid("0"); // Lagerkosten: Summe ueber alle Produkte
		for (int ip=1;ip<orderQuantity.length;ip++) {
		 bid lb = new bid("0"); // Lagerbestand
		 bid lk = new bid("0"); // Lagerkosten: Summe ueber alle Perioden
		 bid rk = new bid("0"); // Ruestk: R_i*Anz.y_it>0 ?
		 for (int it=1;it<orderQuantity[0].length;it++) {
		  // Setup cost R[ip] is charged once for every period with a positive order.
		  if (orderQuantity[ip][it].comp(p8.Null)>0) rk = rk.plus(p8.R[ip]);
		  // Inventory carries over periods and is charged at c[ip] each period, e.g. orders 20,0,
		  // demands 10,10, c=2, R=50 give stock 10 then 0, inventory cost 20, setup 50, sum 70.
		  lb = lb.plus( orderQuantity[ip][it].minus(p8.bedarfe[ip][it]) ); 
		  lk = lk.plus( lb.mal(p8.c[ip]) );
		 }
		 if (lb.comp(p8.Null)!=0) System.out.println("---------TDIX3: REST/FEHLMENGE?!?!?!"); 
		 
		 Texte[ip][0]=new String(""+p8.gibs(rk));
		 br1=Math.max(br1,boss.sw(f,Texte[ip][0]));
		 Texte[ip][1]=new String(""+p8.gibs(lk));
		 br2=Math.max(br2,boss.sw(f,Texte[ip][1]));
		 Texte[ip][2]=new String(""+p8.gibs(lk.plus(rk)));
		 br3=Math.max(br3,boss.sw(f,Texte[ip][2]));
		 
		 rks = rks.plus(rk);
		 lks = lks. plus(lk);
		}
		br1=Math.max(br1,boss.sw(f,p8.gibs(rks)));
		br2=Math.max(br2,boss.sw(f,p8.gibs(lks)));
		br3=Math.max(br3,boss.sw(f,p8.gibs(rks.plus(lks))));
		// Kopfzeile: "Breite x Summe"
		Texte[0][0]=new String(""+br1+"x"+p8.gibs(rks));
		Texte[0][1]=new String(""+br2+"x"+p8.gibs(lks));
		Texte[0][2]=new String(""+br3+"x"+p8.gibs(rks.plus(lks)));
	} // #fuelleTexte
	
	
	int gibX(String s, int mitte) {
		int sl=fm.stringWidth(s);
		int x=(int)(mitte-0.5*sl);
		return x;
	} // gibX
	int gibX(String s, int links, int rechts) {
		int sl=fm.stringWidth(s);
		int mitte=(int)(0.5*(links+rechts));
		int x=(int)(mitte-0.5*sl);
		return x;
	} // #gibX

	
} // TDix3
// Kostentabelle 3-spaltig
