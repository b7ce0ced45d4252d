/*
 * Builds the Power-of-two (POT) tab. It has a title row with a product-name field, a delete button
 * and a checkbox forcing t >= 1. A centre area holds two navigation buttons beside a PotTab table,
 * and a bottom row shows six result labels plus a button that opens a lot plan. The panel handles
 * its own buttons and checkbox, and hands navigation and recalculation to the table. importiere
 * and exportiere move product rows between boss.omat and the table's Produkte vector, either
 * directly or through an ImExFrage dialog. The belegeTauscher methods size the four Tauscher
 * entries used for those exchanges.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

/**
 * Panels fuer die POT-Registerkarte.
 */

public class PP2 extends InsPanel implements ActionListener,
ItemListener {

	/**
	 * Owning toolbox. It supplies fonts, screen width sw, the language flag sprache, the exchange
	 * matrix omat and the number parser gibf.
	 */
	Toolbox boss;

	KButton del,ob, ub;
    KButton plan;

	/**
	 * Table holding the Produkte vector; most actions in this panel end in its rechne() or nav().
	 */
	PotTab Tabelle;

	/**
	 * Six result labels, created with "-" placeholders; PotTab receives this panel as a
	 * constructor argument.
	 */
	GregorLabel la_A, la_R, la_TP, la_KP, la_TO, la_KO;

	JCheckBox tm1;

	JTextField pronam;

	/**
	 * Exchange descriptors for import (I) and export (E). Element 0 and 1 line up with the index
	 * argument of importiere/exportiere: import entry 0 "Namen + Zahlenwerte" gets 5 columns, like
	 * the index-0 import layout.
	 */
	Vector TauschersI = new Vector(2,1);
	Vector TauschersE = new Vector(2,1);

	GregorLabel üb;

	PP2 (Toolbox toolbox) {
		super(10,7,7,10);
		boss = toolbox;

		TauschersI.add(new Tauscher("Namen + Zahlenwerte"));
		TauschersI.add(new Tauscher("Zahlenwerte"));
		TauschersE.add(new Tauscher("Lose"));
		TauschersE.add(new Tauscher("Ausgabedaten"));

		// Heading and label font sizes: when boss.sw is below 1000 they drop from 28 and 18 to 24
		// and 16.
		int gfs = 28;
		int fs = 18;

		if (boss.sw<1000) {
			gfs = 24;
			fs = 16;
	 	}

	   	Font font16 = boss.font16;


	  	// North area: centred title, delete button on the east, name field and checkbox stacked on
	  	// the west.
	  	InsPanel oben = new InsPanel(8,0,0,0);
	  	oben.setLayout(new BorderLayout(0,0));
		üb = new GregorLabel("        Power-of-two-Politik (POT) ",gfs);
	   	üb.setHorizontalAlignment(SwingConstants.CENTER);
	   	oben.add("Center",üb);

	   	InsPanel or = new InsPanel(7,0,0,0);
	  	del = new KButton("Produkte löschen", 6,6,5,5);
		del.setBorder(new BevelBorder(BevelBorder.RAISED));
  		del.setFont(font16);
  		del.addActionListener(this);
  		or.add(del);
	   	oben.add("East",or);



		InsPanel ol = new InsPanel (0,10,0,0);
		ol.setLayout(new BorderLayout(0,4));

	   	pronam = new JTextField("POT_1",10);
	   	pronam.setHorizontalAlignment(JTextField.CENTER);
	   	InsPanel pnt = new InsPanel(0,0,0,0);
	   	pnt.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
	   	pnt.add(pronam);

		// Starts checked, so the plan button starts enabled; itemStateChanged copies its state
		// into Tabelle.tm1.
		tm1 = new JCheckBox(" AZ t >= 1 erzwingen",true);
        tm1.setFont(font16);
        tm1.addItemListener(this);


      	ol.add(BorderLayout.NORTH,pnt);
      	ol.add(BorderLayout.SOUTH,tm1);

     	oben.add("West",ol);


	   	// Centre area: the navigation buttons sit on the west, pushed down by an empty panel
	   	// across the 45-pixel gap, beside the table.
	   	InsPanel cen = new InsPanel(5,6,5,5);
	   	cen.setLayout(new BorderLayout(6,0));
      	cen.setBorder(new EtchedBorder(EtchedBorder.RAISED));

      	InsPanel ml = new InsPanel(0,0,0,0);
      	ml.setLayout(new GridLayout(2,1,0,15));
	  	ob = new KButton(boss.obs,5,5,5,5);
		ob.addActionListener(this);
		ub = new KButton(boss.ubs,5,5,5,5);
		ub.addActionListener(this);
		ml.add(ob);
		ml.add(ub);

		JPanel uml = new JPanel();
		uml.setLayout(new BorderLayout(0,45));
		uml.add(BorderLayout.NORTH, new JPanel());
		uml.add(BorderLayout.CENTER,ml);
      	cen.add("West",uml);

 		Tabelle = new PotTab(boss,this);
   		cen.add("Center",Tabelle);


	   	// South area: a 2x3 grid (A, T(POT), T(ex) above R, K(POT), K(ex)) and the planning button
	   	// on the east.
	   	InsPanel unten = new InsPanel(0,0,10,0);
	   	unten.setLayout(new BorderLayout(10,0));

	   	InsPanel ul = new InsPanel(4,0,0,5);
	   	ul.setLayout(new GridLayout(2,3,10,5));
      	ul.setBorder(new EtchedBorder(EtchedBorder.RAISED));

   		la_A = new GregorLabel("  A =  -",fs);
    	ul.add(la_A);
   		la_TP = new GregorLabel("T(POT) =  -",fs);
    	ul.add(la_TP);
   		la_TO = new GregorLabel("T(ex) =  -",fs);
    	ul.add(la_TO);

   		la_R = new GregorLabel("  R =  -",fs);
    	ul.add(la_R);
   		la_KP = new GregorLabel("K(POT) =  -",fs);
    	ul.add(la_KP);
   		la_KO = new GregorLabel("K(ex) =  -",fs);
    	ul.add(la_KO);

      	unten.add("Center",ul);

      	plan = new KButton("Lose einplanen",12,12,5,5);
      	plan.setBorder(new BevelBorder(BevelBorder.RAISED));
      	plan.setFont(font16);
      	plan.addActionListener(this);
	   	InsPanel ur = new InsPanel(9,0,0,0);
	   	ur.add(plan);
      	unten.add(BorderLayout.EAST,ur);


      	setLayout(new BorderLayout(0,10));
      	add(BorderLayout.NORTH,oben);
      	add(BorderLayout.CENTER,cen);
      	add(BorderLayout.SOUTH, unten);
    }

    /**
     * Reads omat rows ya..ye, columns xa..xe into Tabelle.Produkte. Index 0 expects name, d, p, R,
     * c from column xa; index 1 expects d, p, R, c. Without KURZ, the direct path runs only when
     * the table is empty or as long as the matrix, and xe is the last column; otherwise an
     * ImExFrage opens and nothing is imported here.
     */
    void importiere(boolean KURZ,
                           	int index,
                           	boolean gM,
                           	int ya,
                           	int ye,
                           	int xa,
                           	int xe,
                           	int AW) {

   		int m=Tabelle.Produkte.size();
   		int mh=boss.omat.length;
   		// Needs at least one matrix row.
   		int mb=boss.omat[0].length;

		if (KURZ==false) {
			if (	(m<=0 || m==mh) &&
					(xe+1==mb) ) {
				KURZ=true;
			}
			else {
				//Importfrage
				ImExFrage Frogt;
				Frogt = new ImExFrage(boss,1,index,gM,0,Math.min(mh-1,ye),0,Math.min(mb-1,xe),AW);
			}
		}

		if (KURZ) {

			boolean weg=false;

   			float max=0f,maxc=0f;
			int i,j;
			String s;

			// A negative ye means up to the last matrix row.
			if (ye<0) {ye=mh-1;}

			// First pass validates each non-empty cell: it must parse above zero, or a message
			// (German, or English when sprache is 1) appears and the import stops before any
			// change.
			for (i=ya;i<=ye;i++) {
				for (j=xa;j<=xe;j++) {
        			s = ""+boss.omat[i][j];
        			// For index 0 this skips the name column: with xa=0 and j=0, 0>0 is false. For
        			// index 1 it gives 1>0, so column xa is checked as data.
        			if (s.length()>0 && j+index>xa) {
						float zahl=boss.gibf(s,2);
						if (zahl<=0) {
    						Meldung tippf = new Meldung(boss,"Formatfehler in Austauschmatrix: Zeile "+(i+1)+" , Spalte "+(j+1));
    						if (boss.sprache==1) {tippf = new Meldung(boss,"Wrong format in exchange matrix: line "+(i+1)+" , column "+(j+1));}
    						tippf.setVisible(true);
        					return;
						}
						// The last column (c) goes into maxc and the others into max, tested below
						// against 99999.99 and 1000.
						if (j<xe) { max=Math.max(max,zahl);}
						else { maxc=Math.max(maxc,zahl);}
					}
				}
			}


      		if (index==0) {
				if (max>99999.99 | maxc>=1000.0f) {
            		boss.wertzugroß();
      				return;
            	}
    			// Fewer than five matrix columns cannot hold the index-0 layout.
    			if (mb<5) {
					Meldung zuw=new Meldung(boss,"Es werden Daten in fünf Spalten (Name, d, p, R, c) benötigt.");
					if (boss.sprache==1)
						zuw=new Meldung(boss,"Data in five columns (name, d, p, R, c) required.");
					zuw.setVisible(true);
					return;
            	}
            	else{
            		for (i=ya;i<=ye;i++) {
            			// When the table already has m products, reaching row m jumps i to mh,
            			// which ends the loop when ye is below mh.
            			if(m>0&&i==m) {
            				i=mh;
            			}
            			else {
                    		s="";
                    		float p,R,c,demand;
                    		// ok counts the non-empty numeric cells; a row missing any of the four
                    		// is skipped and flagged through weg.
                    		int ok=0;

                   	    	demand=0f;
               	    		p=0f;
                    		R=0f;
                    		c=0f;

                    		s=""+boss.omat[i][xa+1];
                    		if (s.length()>0) { demand=boss.gibf(s,2);ok++;}
                    		s=""+boss.omat[i][xa+2];
                    		if (s.length()>0) { p=boss.gibf(s,2);ok++;}
                    		s=""+boss.omat[i][xa+3];
                    		if (s.length()>0) { R=boss.gibf(s,2);ok++;}
                    		s=""+boss.omat[i][xa+4];
                    		if (s.length()>0) { c=boss.gibf(s,2);ok++;}

                    		if (ok<4) { weg=true;}
                    		else {
        						PotPr pr = new PotPr(demand,p,R,c);
        						pr.name=""+boss.omat[i][xa];
        						// An empty table grows by appending; a filled one has product i
        						// replaced, so matrix row and product index must coincide.
        						if (m==0) { Tabelle.Produkte.add(pr);}
        						else { Tabelle.Produkte.setElementAt(pr,i);}
        					}
        				}
            		}
            	}
            }
            else {if (index==1) {
    			// Same limits for the four-column layout; pr.name is not set on this path.
    			if (max>99999.99 | maxc>=1000.0f) {
        			boss.wertzugroß();
    				return;
            	}
    			if (mb<4) {
					Meldung zuw=new Meldung(boss,"Es werden Daten in vier Spalten (d, p, R, c) benötigt.");
					if (boss.sprache==1)
						zuw=new Meldung(boss,"Data in four columns (d, p, R, c) required.");
					zuw.setVisible(true);
					return;
            	}
            	else{
            		for (i=ya;i<=ye;i++) {
            			if(m>0&&i==m) {
            				i=mh;
            			}
            			else {
                    		s="";
                    		float p,R,c,demand;
                    		int ok=0;

                   	    	demand=0f;
               	    		p=0f;
                    		R=0f;
                    		c=0f;

                    		s=""+boss.omat[i][xa];
                    		if (s.length()>0) { demand=boss.gibf(s,2);ok++;}
                    		s=""+boss.omat[i][xa+1];
                    		if (s.length()>0) { p=boss.gibf(s,2);ok++;}
                    		s=""+boss.omat[i][xa+2];
                    		if (s.length()>0) { R=boss.gibf(s,2);ok++;}
                    		s=""+boss.omat[i][xa+3];
                    		if (s.length()>0) { c=boss.gibf(s,2);ok++;}

                    		if (ok<4) { weg=true;}
                    		else {
        						PotPr pr = new PotPr(demand,p,R,c);
        						if (m==0) { Tabelle.Produkte.add(pr);}
        						else { Tabelle.Produkte.setElementAt(pr,i);}
        					}
        				}
            		}
            	}
            }
            }

			// The skipped-row message appears once after all rows, then the table recalculates.
			if (weg) {
				Meldung zei=new Meldung(boss,"Ein(ig)e Datenreihe(n) aufgrund fehlender Werte ausgelassen.");
				if (boss.sprache==1)
					zei=new Meldung(boss,"One or more lines were omitted due to missing values.");
				zei.setVisible(true);
			}

			Tabelle.rechne();
		}
	}


   	/**
   	 * Writes product results into omat rows ya..ye from column xa. Without KURZ, an ImExFrage
   	 * opens when the range exceeds the matrix, or when gM is set and the range is smaller than the
   	 * full matrix; otherwise the export runs directly.
   	 */
   	void exportiere(boolean KURZ,
                           	int index,
                           	boolean gM,
                           	int ya,
                           	int ye,
                           	int xa,
                           	int xe,
                           	int AW)	{

 		int m=Tabelle.Produkte.size();
   		int mh=boss.omat.length;
   		int mb=boss.omat[0].length;


		if (KURZ==false) {
  			if (ye>=mh|xe>=mb|(gM&(ye<mh-1|xe<mb-1))) {
				//Exportfrage
				ImExFrage Frogt = new ImExFrage(boss,2,index,gM,0,Math.min(mh-1,ye),0,Math.min(mb-1,xe),AW);
			}
			else {
				KURZ=true;
			}
		}

		if (KURZ) {

			if (index==0) {
				// i!=mh stops at the matrix height even if ye is larger; elementAt(i) needs at
				// least i+1 products.
				for(int i=ya;i<=ye&&i!=mh;++i){
					PotPr pr=(PotPr)Tabelle.Produkte.elementAt(i);
					sbid b=new sbid(""+pr.q,2);
					// With index 0 only q is written, into column xa.
					boss.omat[i][xa]=""+b;
				}
			}
			else {
				if (index==1) {
					for(int i=ya;i<=ye&&i!=mh;++i){
						PotPr pr=(PotPr)Tabelle.Produkte.elementAt(i);
						// Index 1 writes A, h, t, q and tp into up to five columns, the nesting
						// stopping early for matrices one to four columns wide; all except h pass
						// through sbid with 2.
						sbid b=new sbid(""+pr.A,2);
						boss.omat[i][xa]=""+b;
						if (mb!=1) {
							boss.omat[i][xa+1]=""+pr.h;
							if (mb!=2) {
								b=new sbid(""+pr.t,2);
								boss.omat[i][xa+2]=""+b;
								if (mb!=3) {
									b=new sbid(""+pr.q,2);
									boss.omat[i][xa+3]=""+b;
									if (mb!=4) {
										b=new sbid(""+pr.tp,2);
										boss.omat[i][xa+4]=""+b;
									}
								}
							}
						}
					}
				}
			}
			// Marks the written range through omatpunkte, then shows the exchange matrix window.
			boss.omatpunkte(xa,xe,ya,ye);
			Tauschmatrix swapthing = new Tauschmatrix(boss,true);
			swapthing.setVisible(true);
		}
	}

	/**
	 * Import descriptors: rows -1, columns 5 and 4 as in importiere's two layouts, max -1.
	 */
	void belegeTauscher_xyl_i() {
   		Tauscher Tr=(Tauscher)TauschersI.elementAt(0);
   		Tr.yl=-1;Tr.xl=5;Tr.max=-1;
   		Tr=(Tauscher)TauschersI.elementAt(1);
   		Tr.yl=-1;Tr.xl=4;Tr.max=-1;
   	}

	/**
	 * Export descriptors: rows equal the current product count, with 1 column for lots (q only)
	 * and 5 for output data, matching exportiere's index 0 and 1.
	 */
	void belegeTauscher_xyl_e() {
		Tauscher Tr=(Tauscher)TauschersE.elementAt(0);
		Tr.yl=Tabelle.Produkte.size();Tr.xl=1;Tr.max=-1;
		Tr=(Tauscher)TauschersE.elementAt(1);
		Tr.yl=Tabelle.Produkte.size();Tr.xl=5;Tr.max=-1;
   	}


   	@Override
   	public void actionPerformed(ActionEvent e) {

      	// ob and ub call Tabelle.nav with -1 and +1.
      	if (e.getSource()==ob) {
         	Tabelle.nav(-1);
		}
      	else if (e.getSource()==ub) {
         	Tabelle.nav(1);
        }
        else if (e.getSource()==plan) {
  			// Opens a Losplan on the live Produkte vector only while Tabelle.ps is positive.
  			if (Tabelle.ps>0) {
  			    Losplan venividicodi = new Losplan(boss,Tabelle.Produkte);
  			    venividicodi.setVisible(true);
			}
	    }
         else if (e.getSource()==del) {

      		// Places the confirmation dialog 250 pixels left of the toolbox's right screen edge;
      		// this handler deletes nothing itself.
      		Point oe=boss.getLocationOnScreen();
      		oe.x+=boss.getWidth()-250;

           	Nachfrage giessweg = new Nachfrage(boss,"alle Produkte löschen",true,oe,17);
	      	if (boss.sprache==1) { giessweg = new Nachfrage(boss,"delete all products",true,oe,17);}
	      	giessweg.setVisible(true);
      }
	}


	@Override
	public void itemStateChanged(ItemEvent e) {

        // tm1 is the only checkbox registered with this listener, so the type test identifies it.
        if(e.getSource() instanceof JCheckBox) {
        	Tabelle.tm1=tm1.isSelected();
        	// Unchecking tm1 disables lot planning and checking it re-enables it; the table
        	// recalculates either way.
        	if (Tabelle.tm1==false) {
        		plan.setEnabled(false);
        	}
        	else {
        		plan.setEnabled(true);
        	}
        	Tabelle.rechne();
		}
	}

	/**
	 * Drops all products by giving the table a fresh empty vector (capacity 10, growth 1), then
	 * recalculates.
	 */
	public void widel() {
		Tabelle.Produkte = new Vector(10,1);
		Tabelle.rechne();
	}

};
