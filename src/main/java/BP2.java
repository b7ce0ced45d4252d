/*
 * Builds a Swing panel that runs a level-by-level material requirements calculation and shows it
 * in two linked tables. The constructor lays out the controls; input arrives through the
 * period-count dialog, the DBM or Graph buttons (which replace EZ, then call aktmats and rechne),
 * importiere, gibPRB or puste. rechne turns EZ plus the per-product arrays prb, VLZ, dB, HR and
 * lose into the row table mat1 and the period matrix mat2, and hands them to Tabelle and PerTab.
 * exportiere copies prb or mat2 back into boss.omat. knopfsicht and knopfsicht2 enable the scroll
 * buttons from the tables' visible ranges.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class BP2 extends InsPanel implements ActionListener, ItemListener{

	/**
	 * mat1 has one row per calculation line, with columns level, product, kind and parameter; kind
	 * is -1 gross demand, -2 lead-time shifted, -3 net after stock, -4 lots, or a positive parent
	 * product number for secondary demand. mat2 holds the per-period values of the same rows, and
	 * mat2[0][0] stores the widest value's digit count. Product-indexed arrays use index 0 as
	 * unused; prb is [product][period] with period 1..P, HR[p][0] selects the lot rule and
	 * HR[p][1] holds its parameter.
	 */
	int[][] mat1, mat2, EZ, prb, HR, lose;
	/**
	 * dB holds the disposable stock per product and VLZ the lead-time shift in periods, both
	 * indexed from 1 like EZ rows.
	 */
	int[] woist, dB, VLZ;
	Toolbox boss;
	GregorLabel ü, bu, l_DS, l_Pr, l_BA, perio;
	TabDSV Tabelle, PerTab;
	KButton anzB, graB, dbmB, del;
	/**
	 * Used in importiere: a parsed cell equal to -inf is rejected even where negative values are
	 * otherwise allowed.
	 */
	final int inf = 1000000000;
	KButton rb, lb, ob1, ob2, ob3, ub1, ub2, ub3;
	JCheckBox einzz;
	/**
	 * Mirrors the einzz checkbox; knopfsicht reads it to decide whether row 2 of Tabelle still
	 * allows scrolling up.
	 */
	boolean einzeln = true;
	JTextField pronam;
	/**
	 * The import list's order matches the index cases in importiere (demands, one product's
	 * demand, one product's lots, lead shifts, stocks), and the export list matches exportiere
	 * (demands, lots, whole table); belegeTauscher_xyl_i/_e fill their sizes by position.
	 */
	Vector TauschersI = new Vector(2,1),
		TauschersE = new Vector(2,1);
	
	
	/**
	 * Starts with one product (EZ has two rows) and 12 periods (prb has 13 columns, column 0
	 * unused); every product array is sized to match so rechne can run before any data is loaded.
	 */
	BP2(Toolbox cboss){
		super(10,10,10,10);
		boss = cboss;

		TauschersI.add( new Tauscher("Produktbedarfe") );
		TauschersI.add( new Tauscher("Bedarf des Produkts", true) );// Einzelspalte
		TauschersI.add( new Tauscher("Lose des Produkts", true) );
		TauschersI.add( new Tauscher("Vorlaufverschiebungen") );
		TauschersI.add( new Tauscher("Disponible Bestände") );
		
		TauschersE.add( new Tauscher("Bedarfe") );
		TauschersE.add( new Tauscher("Lose") );
		TauschersE.add( new Tauscher("Gesamte Tabelle") );

		
		// Both tables are TabDSV; mode 1 shows mat1 rows and mode 2 shows mat2 periods, and rechne
		// assigns their mat fields.
		Tabelle = new TabDSV(0,0,0,0,boss,1);
		Tabelle.setBackground(Color.white);
		
		PerTab = new TabDSV(0,0,0,0,boss,2);
		
		// Sizes are consistent: lose has P = prb[0].length-1 columns and HR, dB and VLZ have
		// EZ.length rows; aktmats and puste keep this when products or periods change.
		mat1 = new int[1][1];
		mat2 = new int[1][1];
		EZ = new int[2][1];
		prb = new int[2][13];
		
		HR = new int[2][2];
		lose = new int[2][12];
		dB = new int[2];
		VLZ = new int[2];
		
		// Font sizes shrink from 18/28 to 14/24 when boss.sw is below 1000.
		int fs = 18, gfs = 28;
		if (boss.sw < 1000){
			fs = 14;
			gfs = 24;
		}
		Font font16 = boss.DModul.font16;
		InsPanel oben = new InsPanel(0, 0, 0, 0);
			oben.setLayout(new BorderLayout( 5,0) );
			ü = new GregorLabel("Determ. Bedarfsrechnung:  "
				+"Dispositionsstufenverfahren", gfs);
			ü.setHorizontalAlignment(SwingConstants.CENTER);
			oben.add("Center", ü);	
			
			InsPanel oli = new InsPanel(0, 5, 5, 5);
				oli.setLayout(new GridLayout(2, 1, 5, 7) );
				
				InsPanel oliUP = new InsPanel(0, 1, 0, 0);
					oliUP.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0) );
					pronam = new JTextField("DSV_1", 8);
					pronam.setHorizontalAlignment(SwingConstants.CENTER);
					anzB = new KButton("Periodenzahl", 9, 9, 4, 4);
					anzB.setBorder(new BevelBorder(BevelBorder.RAISED));
					anzB.setFont(font16);
					anzB.addActionListener(this);
					oliUP.add(pronam);
					oliUP.add(new JLabel("   "));
					oliUP.add(anzB);
				oli.add(oliUP);
				
				graB = new KButton("Graph", 8, 8, 4, 4);
				graB.setFont(font16);
				graB.setBorder(new BevelBorder(BevelBorder.RAISED));
				graB.addActionListener(this);
				dbmB = new KButton("DBM", 8, 8, 4, 4);
				dbmB.setFont(font16);
				dbmB.setBorder(new BevelBorder(BevelBorder.RAISED));
				dbmB.addActionListener(this);
				
				InsPanel B_carrier = new InsPanel(0, 0, 0, 0);
					B_carrier.setLayout( new FlowLayout(0, 0, 0) );
					bu = new GregorLabel("Daten aus: ", fs );
					bu.setHorizontalAlignment(SwingConstants.CENTER);
					B_carrier.add( bu );
					B_carrier.add(graB);
					B_carrier.add( new JLabel("  ") );
					B_carrier.add(dbmB);
				oli.add(B_carrier);
				
			oben.add("West", oli);
		
			InsPanel ore = new InsPanel(0, 0, 0, 0);
				ore.setLayout(new GridLayout(2, 1, 0, 7) );
				del = new KButton("Produkte leeren", 8, 8, 4, 4);
				del.setFont(font16);
				del.setBorder(new BevelBorder(BevelBorder.RAISED));
				del.addActionListener(this);
				einzz = new JCheckBox(" Bedarfe einzeln", einzeln);
				einzz.addItemListener(this);
				einzz.setFont(font16);
				ore.add(del);
				ore.add(einzz);
				
			oben.add("East", ore);
			
		
		InsPanel cen = new InsPanel(5, 6, 5, 5);
			cen.setLayout(new BorderLayout(5,5) );
			cen.setBorder(new EtchedBorder(EtchedBorder.RAISED));
	
			InsPanel cenl = new InsPanel(0,0,0,0);
				cenl.setLayout(new BorderLayout(0,5) );
				
				InsPanel cenlo = new InsPanel(0,0,0,0);
				cenlo.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0) );
	
					InsPanel cenlo1 = new InsPanel(0,0,5,0);
						cenlo1.setLayout( new GridLayout(2, 1, 0, 3) );
						l_DS = new GregorLabel(" DS ", fs);
						l_DS.setHorizontalAlignment(SwingConstants.CENTER);
						cenlo1.add(l_DS);
						ob1 = new KButton(boss.ob, 5, 5, 4, 4);
						ob1.addActionListener(this);
						cenlo1.add(ob1);
					cenlo.add(cenlo1);
					
					InsPanel cenlo2 = new InsPanel(0,0,5,0);
						cenlo2.setLayout( new GridLayout(2, 1, 0, 3) );
						l_Pr = new GregorLabel(" Produkt ", fs);
						l_Pr.setHorizontalAlignment(SwingConstants.CENTER);
						cenlo2.add(l_Pr);
						ob2 = new KButton(boss.ob, 5, 5, 4, 4);
						ob2.addActionListener(this);
						cenlo2.add(ob2);
					cenlo.add(cenlo2);
	
					InsPanel cenlo3 = new InsPanel(0,0,0,0);
						cenlo3.setLayout( new GridLayout(2, 1, 0, 3) );
					String sBA = "           Bedarfsart            ";
					if (boss.sw < 1000) sBA = "  " + sBA + "  ";
						l_BA = new GregorLabel(sBA, fs);
						l_BA.setHorizontalAlignment(SwingConstants.CENTER);
						cenlo3.add(l_BA);
						ob3 = new KButton(boss.ob,5,5,4,4);
						ob3.addActionListener(this);
						cenlo3.add(ob3);
					cenlo.add(cenlo3);
					
					
				cenl.add("North", cenlo);
				cenl.add("Center", Tabelle);
				InsPanel cenlu = new InsPanel(0,0,0,0);
					cenlu.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0) );
					
					ub1 = new KButton(boss.ub, 5, 5, 4, 4);
					ub1.addActionListener(this);
					InsPanel cenlu1 = new InsPanel(0, 0, 5, 0);
						cenlu1.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0) );
						cenlu1.add(ub1);
					cenlu.add(cenlu1);
					
					ub2 = new KButton(boss.ub, 5, 5, 4, 4);
					ub2.addActionListener(this);
					InsPanel cenlu2 = new InsPanel(0, 0, 5, 0);
						cenlu2.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0) );
						cenlu2.add(ub2);
					cenlu.add(cenlu2);
					
					ub3 = new KButton(boss.ub, 5, 5, 4, 4);
					ub3.addActionListener(this);
					cenlu.add(ub3);
				cenl.add("South", cenlu);
			cen.add("West", cenl);
			
			// Each down-button takes the width of the header label above it, so the button row
			// lines up with the DS, product and Bedarfsart columns; the first gets 8 extra pixels,
			// plus 6 more when boss.sw is below 1000.
			Dimension dim = l_DS.getPreferredSize();
			dim.width += 8;
			if (boss.sw < 1000) dim.width += 6;
			ub1.setPreferredSize(dim);
			ub2.setPreferredSize( l_Pr.getPreferredSize() );
			ub3.setPreferredSize( l_BA.getPreferredSize() );
			
		InsPanel cenr = new InsPanel(0,0,0,0);
			cenr.setLayout(new BorderLayout(5,3) );
			
			lb = new KButton(boss.lbs, 5, 5 ,5 ,5);
			lb.addActionListener(this);
			cenr.add("West", lb);
			rb = new KButton(boss.rbs, 5, 5 , 5, 5);
			rb.addActionListener(this);
			cenr.add("East", rb);
			perio = new GregorLabel("Perioden  ", fs);
			perio.setHorizontalAlignment(SwingConstants.CENTER);
			cenr.add("North", perio);
			cenr.add("Center", PerTab);
			// Reserves a 21-pixel strip below PerTab in the period area.
			JPanel füllp = new JPanel();
				füllp.setPreferredSize( new Dimension(20, 21 ) );
			cenr.add("South", füllp);
			
		cen.add("Center", cenr);
		setLayout(new BorderLayout(0,3) );
		add("North",oben);
		add("Center",cen);
	}
	
	
	
	           /**
	            * Copies a rectangle of boss.omat (rows ya..ye, columns xa..xe) into one input
	            * array chosen by index, then recalculates. AW names the target product for index 1
	            * and 2. Blank cells become 0. Every non-blank cell is validated before anything is
	            * written, so a format or range error leaves all arrays unchanged.
	            */
	           void importiere( boolean KURZ, int index, boolean gM, int ya, int ye, int xa, int xe, int AW ){
	           int n = EZ.length-1,
	           cyclePeriod = prb[0].length-1,
	           mh = boss.omat.length, mb = boss.omat[0].length;
	             // A range that fits inside omat, and either is not gM or ends exactly on omat's
	             // last cell, is imported directly; otherwise an ImExFrage dialog opens with the
	             // range clamped to omat's size and nothing is imported here.
	             if (! KURZ){
	             	if( ye < mh & xe < mb && ( ! gM | (ye == mh -1 & xe == mb -1) ) )
	             	    KURZ = true;
	             	else
	             	    new ImExFrage(boss, 1, index, gM, 0, Math.min(mh -1, ye), 0, Math.min(mb -1, xe), AW);
	         	}
	         	
	         	if (KURZ){
	         		int zahl, max = 0, min = 0;
	         		String s;
					for (int i = ya; i <= ye; i++)
	         		  for (int j = xa; j <= xe; j++){
	         		  	s = ""+ boss.omat[i][j];
	         		  	if (s.length() > 0){
	         		  		zahl = boss.gibi(s);
	         		  		// Negative values are allowed only for index 4 (stocks), and even
	         		  		// there -inf is refused.
	         		  		if (zahl < 0 & (index != 4 | zahl == -inf) ){
								Meldung tippf = new Meldung(boss,
								    "Formatfehler in Austauschmatrix: Zeile "+ (i +1) +" , Spalte "+ (j +1) );
		if (boss.sprache == 1)tippf = new Meldung(boss,
								    "Wrong format in exchange matrix: line "+ (i +1) +" , column "+ (j +1) );
								tippf.setVisible(true);
								return;
							}
							max = Math.max(max, zahl);
							min = Math.min(min, zahl);
	         		  	}
					}
					
	         		// Cell (i,j) goes to prb[i+1][j+1], so omat row 0 is product 1 and omat column
	         		// 0 is period 1; values above 99999 abort the import.
	         		if (index == 0){
	         			if (max > 99999){
	         				boss.wertzugroß();
	         				return;
	         			}
	         			for (int i = ya; i <= ye; i++)
	         			  for (int j = xa; j <= xe; j++){
	         				s = ""+ boss.omat[i][j];
	         				if (s.length() == 0)
	         				prb[i + 1][j + 1] = 0;
	         				else
	         				prb[i + 1][j + 1] = boss.gibi(""+ boss.omat[i][j]);
	         			  }
					}
					else if (index == 1){
						// Every row of the range writes into the same product row prb[AW], so with
						// several rows the last one wins.
						if (max > 99999){
							boss.wertzugroß();
							return;
						}
						for (int i = ya; i <= ye; i++)
						  for (int j = xa; j <= xe; j++){
						  	s = ""+ boss.omat[i][j];
						  	if (s.length() == 0)
						  		prb[AW][j + 1] = 0;
						  	else
								prb[AW][j + 1] = boss.gibi(""+ boss.omat[i][j]);
						  }
					}
					else if (index == 2){
						// Lots are stored in reverse period order: with P = 12, column j = 0
						// (period 1) lands at lose[AW][11]; rechne reads lose backwards to restore
						// forward order.
						if (max > 999999){
							boss.wertzugroß();
							return;
						}
						for (int i = ya; i <= ye; i++)
						  for (int j = xa; j <= xe; j++){
						  	s = ""+ boss.omat[i][j];
						  	if (s.length() == 0)
						  		lose[AW][cyclePeriod -j -1] = 0;
						  	else
								lose[AW][cyclePeriod -j -1] = boss.gibi(""+ boss.omat[i][j]);
						  }
						// Importing lots switches the product to rule 5, so rechne uses these
						// fixed lots instead of computing them.
						HR[AW][0] = 5;
					}
					else if (index == 3){
						// Lead shifts come from one column, row i giving product i+1, capped at 99
						// periods.
						if (max > 99){
							boss.wertzugroß();
							return;
						}
						for (int i = ya; i <= ye; i++)
						  for (int j = xa; j <= xe; j++){
						  	s = ""+ boss.omat[i][j];
						  	if (s.length() == 0)
						  		VLZ[1+i] = 0;
						  	else
								VLZ[1+i] = boss.gibi(""+ boss.omat[i][j]);
						  }
					}
					else if (index == 4){
						// Stock is the only input that may be negative, within ±999999.
						if (max > 999999 | min < -999999){
							boss.wertzugroß();
							return;
						}
						for (int i = ya; i <= ye; i++)
						  for (int j = xa; j <= xe; j++){
						  	s = ""+ boss.omat[i][j];
						  	if (s.length() == 0)
						  		dB[1+i] = 0;
						  	else
								dB[1+i] = boss.gibi(""+ boss.omat[i][j]);
						  }
					}
					// Runs only after a successful write, so Tabelle and PerTab always reflect the
					// new arrays.
					rechne();
				}
		}// Ende   importiere
		
		       
		       /**
		        * Writes prb (index 0), the lot rows of mat2 (index 1) or all of mat2 (index 2)
		        * into boss.omat, using the same direct-or-dialog check as importiere, and then
		        * shows a Tauschmatrix window.
		        */
		       void exportiere(boolean KURZ, int index, boolean gM, int ya, int ye, int xa, int xe, int AW){
	           int n = EZ.length-1,
	           	 cyclePeriod = prb[0].length-1,
	           	 mh = boss.omat.length, mb = boss.omat[0].length;
					if (! KURZ){
						if( ye < mh  & xe < mb && ( ! gM | (ye == mh -1 & xe == mb -1) ) )
						    KURZ = true;
						else
							new ImExFrage(boss, 2, index, gM, 0, Math.min(mh -1, ye), 0, Math.min(mb -1, xe), AW);
					}
					if (KURZ){
						if (index == 0)
							for (int i = ya; i <= ye; i++ )
							  for (int j = xa; j <= xe; j++ )
							  	boss.omat[i][j] = ""+ prb[i +1][j +1];
						else if (index == 1){
							// mat1 rows and mat2 rows share numbering, so ze walks mat1 to the
							// next kind -4 row; each target row receives the lots of the next
							// product in mat1 order.
							int ze = 0;
							for (int i = ya; i <= ye; i++ ){
								while (mat1[ze][2] != -4) ze++;
							  for (int j = xa; j <= xe; j++ )
							  	boss.omat[i][j] = ""+ mat2[ze][j];
							  	ze++;
							}
						}
						else if (index == 2)
							for (int i = ya; i <= ye; i++ )
							  for (int j = xa; j <= xe; j++ )
							  	boss.omat[i][j] = ""+ mat2[i +1][j];
						
						Tauschmatrix swapthing = new Tauschmatrix(boss, true);
						// mat2 is wider than P only when nonzero values lie left of period 1, for
						// example lead shifts pushing demand before the horizon; a 14-column mat2
						// with P = 12 triggers this notice.
						if (index > 0 & mat2[0].length -1 >= cyclePeriod){
							Meldung imminus = new Meldung(boss,
								"Perioden<1 existieren -> Matrix nach rechts gerückt.");
if (boss.sprache == 1) imminus = new Meldung(boss,
								"Periods<1 exist -> matrix moved to the right.");
							imminus.setVisible(true);
						}
						swapthing.setVisible(true);
				}
				
		}// Ende   exportiere
		
	/**
	 * Sets each import entry's values from the current sizes: n = EZ.length-1 products and P =
	 * prb[0].length-1 periods. The two per-product entries get EZ.length-1 as max.
	 */
	void belegeTauscher_xyl_i(){ // import
		Tauscher Tr = (Tauscher) TauschersI.elementAt(0);
			Tr.yl = EZ.length -1;
			Tr.xl = prb[0].length -1;
			Tr.max =  -1;

		Tr = (Tauscher) TauschersI.elementAt(1);
			Tr.yl = 1;
			Tr.xl = prb[0].length -1;
			Tr.max = EZ.length -1;

		Tr = (Tauscher) TauschersI.elementAt(2);
			Tr.yl = 1;
			Tr.xl = prb[0].length -1;
			Tr.max = EZ.length -1;

		Tr = (Tauscher) TauschersI.elementAt(3);
			Tr.yl = EZ.length -1;
			Tr.xl = 1;
			Tr.max =  -1;
			
		Tr = (Tauscher) TauschersI.elementAt(4);
			Tr.yl = EZ.length -1;
			Tr.xl = 1;
			Tr.max =  -1;
	}
	
	/**
	 * Export entries are sized from mat2, so this must run after rechne for the lot and
	 * whole-table entries to match the current result.
	 */
	void belegeTauscher_xyl_e(){ // Export
		Tauscher Tr = (Tauscher) TauschersE.elementAt(0);
			Tr.yl = EZ.length -1;
			Tr.xl = prb[0].length -1;
			Tr.max =  -1;

		Tr = (Tauscher) TauschersE.elementAt(1);
			Tr.yl = EZ.length -1;
			Tr.xl = mat2[0].length;
			Tr.max =  -1;

		Tr = (Tauscher) TauschersE.elementAt(2);
			Tr.yl = mat2.length -1;
			Tr.xl = mat2[0].length;
			Tr.max =  -1;
	}

	
	/**
	 * Dispatches every button of the panel; the navigation buttons pass ±1..3 to Tabelle.nav and
	 * ±1 to PerTab.nav.
	 */
	public void actionPerformed(ActionEvent e){
		if (e.getSource() instanceof KButton){
			if (e.getSource() == anzB){
			// Each message is built in German first and replaced by the English one when
			// boss.sprache is 1; only the last one built is shown.
			Zahleneingabe ein_pz = new Zahleneingabe(boss
					,"Neue Periodenanzahl",16, 12, 1000, true, 0, 0);
		if (boss.sprache == 1) ein_pz = new Zahleneingabe(boss
					,"New number of periods",16, 12, 1000, true, 0, 0);
			ein_pz.setVisible(true);
		}
	
		else if(e.getSource() == dbmB){
			// Loads the matrix from totalRequirementsPanel only if its table exists; a copy of DBM
			// with at most one row is ignored.
			if (boss.BModul.totalRequirementsPanel.Tab1.tabda){
				int[][] tEZ2 = boss.kopie(boss.BModul.totalRequirementsPanel.DBM);
				if (tEZ2.length > 1){
					// Row names are reused only when their count equals the product count
					// EZ.length-1; otherwise empty arrays of that size keep Tabelle's names
					// aligned with the rows.
					if (boss.BModul.totalRequirementsPanel.Tab1.namen != null)
						if (boss.BModul.totalRequirementsPanel.Tab1.namen.length == tEZ2.length -1)
							Tabelle.namen = boss.BModul.totalRequirementsPanel.Tab1.namen;
						else
							Tabelle.namen = new String[tEZ2.length -1];
					else
						Tabelle.namen = new String[tEZ2.length -1];

					if (boss.BModul.totalRequirementsPanel.Tab1.n2 != null)
						if (boss.BModul.totalRequirementsPanel.Tab1.n2.length == tEZ2.length -1)
							Tabelle.namen2 = boss.BModul.totalRequirementsPanel.Tab1.n2;
						else
							Tabelle.namen2 = new String[tEZ2.length -1];
					else
						Tabelle.namen2 = new String[tEZ2.length -1];

					// aktmats must run before rechne so the product arrays have a row for every
					// product in the new EZ.
					EZ = tEZ2; aktmats();   rechne();
				}
			}else{
				Meldung muttueintragen = new Meldung(boss, 
				    "Zuvor bitte auf der Seite 'Gesamtbedarfsmatrix' eine Matrix erstellen.");
if (boss.sprache == 1) muttueintragen = new Meldung(boss, 
				    "Please enter a matrix on the page 'Total requirements matrix' first.");
				muttueintragen.setVisible(true);
			}
		}
		else if(e.getSource() == graB)
			EZausGraph();
		else if(e.getSource()== ob3) Tabelle.nav(-3);
		else if(e.getSource()== ub3) Tabelle.nav(3);
		else if(e.getSource()== ob2) Tabelle.nav(-2);
		else if(e.getSource()== ub2) Tabelle.nav(2);
		else if(e.getSource()== ob1) Tabelle.nav(-1);
		else if(e.getSource()== ub1) Tabelle.nav(1);
		else if(e.getSource()== lb) PerTab.nav(-1);
		else if(e.getSource()== rb) PerTab.nav(1);
		else if(e.getSource()== del){
		// Asks for confirmation before resetting only when Tabelle shows data; with no table the
		// button does nothing.
		if (Tabelle.tabda){
		Nachfrage widel = new Nachfrage(boss,
				 "die Daten aller Produkte zurücksetzen"
				 ,true,new Point(boss.sw-300,50),13);
		if (boss.sprache == 1) widel = new Nachfrage(boss,
				 "reset the data of all products"
				 ,true,new Point(boss.sw-300,50),13);
		widel.setVisible(true);
		}
		}
		
		
		}
	}
	
	/**
	 * Stores the new checkbox state and repaints both tables so they are redrawn with it.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() instanceof JCheckBox){
			einzeln = einzz.isSelected();
			Tabelle.repaint();
			PerTab.repaint();
		}
	}
	
	/**
	 * Accepts the graph only if boss.DModul.Gr has at least 3 nodes and Art is not 1, then
	 * converts it like the DBM path: replace EZ, grow arrays, recalculate.
	 */
	void EZausGraph(){
		if (boss.DModul.Gr.Knoten.size() < 3){
			Meldung nan1 = new Meldung(boss, 
				    "Zuvor bitte im Modul Distribution Gozintograph mit mind. 3 Knoten erstellen.");
if (boss.sprache == 1) nan1 = new Meldung(boss, 
				    "Please use the module distribution to draw a graph containing at least 3 nodes first.");
			nan1.setVisible(true);
		}else{
			if (boss.DModul.Gr.Art == 1){
				Meldung nan2 = new Meldung(boss, "Ungerichtete Graphen nicht geeignet.");
if (boss.sprache == 1) nan2 = new Meldung(boss, "Undirected graphs not applicable.");
				nan2.setVisible(true);
			}
			else{
			// A result with at most one row is ignored and the current EZ is kept.
			int[][] tEZ = boss.BModul.totalRequirementsPanel.matausgraph(2);
			if (tEZ.length > 1){
				EZ = tEZ;
				aktmats();
				rechne();
			}
		}
	}
	}// ende EZausGraph;
	
	
	
	/**
	 * Builds mat1 and mat2 from EZ and the product arrays. Product 1 gets four rows (-1..-4) and
	 * every later product gets those plus one secondary row per parent. Each row's period vector
	 * is computed top-down into Tzeilen, packed into mat2, and trimmed by kürzemat2. Parents must
	 * have smaller product numbers, because only the lower triangle of EZ is read and a child uses
	 * its parents' already computed lot rows.
	 */
	void rechne(){
		// Counts rows ahead of time: 4 per product plus 1 per positive EZ entry below the
		// diagonal. For 3 products with EZ[2][1], EZ[3][1] and EZ[3][2] positive, yL = 12+3 = 15,
		// which is exactly the number of rows filled below.
		int yL = 4*(EZ.length -1);
		for (int row = 2; row < EZ.length; row++)
		   for(int c= 1; c < row; c++)
		   	if ( EZ[row][c] > 0) yL++;
		mat1 = new int[yL +1][4];
		int[] woist = new int[EZ.length];
		// DS, Prodart, KO, Bedarfsfaktor
		mat1[1][1] = 1; 
		mat1[2][1] = 1; 
		mat1[3][1] = 1;
		mat1[4][1] = 1;
		mat1[1][2] = -1;
		mat1[2][2] = -2;
		mat1[3][2] = -3;
		mat1[4][2] = -4;
		woist[1] = 1;
		mat1[2][3] = VLZ[1];
		mat1[3][3] = dB[1];
		mat1[4][3] = HR[1][0];
		int z = 5;
		// Lays out one product's block in order: gross, secondaries, lead shift, net, lots; the
		// -2, -3 and -4 steps later rely on this order through row-1 and row-2 offsets.
		for (int rowIdx = 2; rowIdx < EZ.length; rowIdx++){
			woist[rowIdx] = z; // in welcher Zeile steht Bruttobedarf von i
			// Stufendefinition am Argument des Verwendungsvektors:
			int ds = 0;
		    // The level is one more than that of the highest-numbered parent k < rowIdx with
		    // EZ[rowIdx][k] > 0; a product with no parent stays at level 0 and gets no secondary
		    // rows.
		    for (int k = rowIdx -1; k > 0; k--){
				if (EZ[rowIdx][k] > 0){
					ds = mat1[woist[k]][0] +1;
					break;
				}
			}
			// Bruttobedarf (-1):
			mat1[z][0] = ds;
			mat1[z][1] = rowIdx;
			mat1[z][2] = -1;
			z++;
			// Sekundärbedarf (1..):
			if(ds > 0)
			   for (int col = 1; col < rowIdx; col++)
			   	if (EZ[rowIdx][col] > 0){
			   		// The parameter column holds the quantity factor EZ[rowIdx][col] by which the
			   		// parent's lots are multiplied.
			   		mat1[z][0] = ds;
					mat1[z][1] = rowIdx;
					mat1[z][2] = col;
					mat1[z][3] = EZ[rowIdx][col];
					z++;	
				}
			// Lage-Verschiebung (-2) Bestands-Disposition (-3) und Lose (-4):
			for (int kind = 2; kind < 5; kind++){
				// The parameter column carries the product's lead shift, stock and lot rule
				// number, in that order.
				mat1[z][0] = ds;
				mat1[z][1] = rowIdx;
				mat1[z][2] = -kind;
				if (kind == 2) mat1[z][3] = VLZ[rowIdx];
				else if (kind == 3) mat1[z][3] = dB[rowIdx];
				else if (kind == 4) mat1[z][3] = HR[rowIdx][0];
				z++;
			}
		}
 		
		// Tzeilen[r-1] holds the period vector of mat1 row r; vectors may grow longer than P, and
		// maxL tracks the longest.
		Vector[] Tzeilen = new Vector[yL];
		int maxL = prb[0].length -1;

		// Vectors for gross, secondary and lead-shift rows run backwards (element 0 is the last
		// period), while net and lot rows run forwards. The packing loop below relies on this.
		for (int row = 1; row < yL +1; row++){ // mat1-Koordinaten
			Tzeilen[row -1] = new Vector(6,1);
			if (mat1[row][2] == -1) // Haupt
				for (int per1=prb[0].length -1; per1 > 0; per1--)
					Tzeilen[row -1].addElement( new Integer(prb[ mat1[row][1] ][per1]) );
			else if (mat1[row][2] > 0){ 	// sonst: Sekundär
					// woist[col+1]-1 is the last row of product col, its lot row; reading it
					// backwards turns the forward lot vector into this row's reversed order,
					// scaled by the factor.
					Vector zielprod = Tzeilen[woist[1+mat1[row][2]] -2];
					int vs = zielprod.size();
					for (int j = vs -1; j >= 0; j--){
						Tzeilen[row -1].addElement(new Integer(
							((Integer) zielprod.elementAt(j)).intValue() * mat1[row][3] ) );
			}
			}else if (mat1[row][2] == -2) { // VerschiebeVektor 
						// Prefixing VLZ zeros to a reversed vector moves every demand earlier:
						// with VLZ 2, demand in period 5 appears in period 3, and demand in period
						// 1 falls before period 1.
						for (int n=0; n < mat1[row][3]; n++)
							Tzeilen[row -1].addElement( new Integer(0) );
						int per1 =1;
						while (per1 < maxL +1){
    						int brb = 0, ze = row;
    						boolean ggn = false;
    						// Adds up, per period, the secondary and gross rows directly above,
    						// stopping at the gross row; the loop ends at the first period that
    						// none of them covers.
    						do{
								ze--;
    							Vector zielbed = Tzeilen[ze -1];
    							if (zielbed.size() >= per1){
    								brb += ((Integer) zielbed.elementAt(per1-1)).intValue();
    								ggn = true;
								}
					        }while (mat1[ze][2] != -1);
					        if (! ggn) break;
							Tzeilen[row -1].addElement(new Integer(brb));
							per1++;
  						}
					 }
						else if (mat1[row][2] == -3){ // Disposition
							// Consumes stock from the earliest period (the reversed -2 vector is
							// read from its end) and outputs forwards. Example: stock 4 on forward
							// demands 3,0,2 gives 0,0,1. With negative stock, the shortfall is
							// added to the first nonzero demand.
							Vector bbed = Tzeilen[row -2];
							int übr = mat1[row][3];
							for(int j2 = bbed.size() -1; j2 >= 0; j2--){
							int br = ((Integer) bbed.elementAt(j2 )).intValue();
							int ink = Math.min(übr, br);
							// A zero demand never absorbs or adds stock, so negative stock waits
							// for the next nonzero period.
							if (br == 0) ink = 0;
							Tzeilen[row -1].addElement( new Integer(br -ink) );
							übr -= ink;
							}
					 }else if (mat1[row][2] == -4){ //losdisposition
    						// Each rule reads the forward net vector of the row above and carries
    						// the surplus stock from earlier lots in lag.
    						int hr = HR[ mat1[row][1] ][0];
							Vector nbed = Tzeilen[row -2];
							int lag = 0, vs2 = nbed.size();
    						// Rule 1 rounds each needed quantity up to a multiple of minl. Example
    						// with minl 5: demand 7 gives lot 10 (lag 3); demand 2 is covered (lag
    						// 1); demand 4 needs 3, giving lot 5 (lag 2).
    						if (hr == 1){
    							int minl = HR[ mat1[row][1] ][1];
        						for (int j=0; j < vs2; j++){
        							int peb = ((Integer) nbed.elementAt(j)).intValue();
        							if (peb == 0) // Bedarfe stehen abseits dieser Formel
        								Tzeilen[row-1].addElement(new Integer(0));
        							else{
        								int notw = Math.max(0, peb -lag);
        							if (notw == 0){
										Tzeilen[row-1].addElement(new Integer(0));
										lag -= peb;
    								}else{
    									// Integer truncation of the float quotient gives the
    									// number of whole lots; an exact multiple is kept as is,
    									// otherwise one more lot is added.
    									int bm = (int) (notw / (float) minl);
    									if (bm*minl == notw) bm = notw;
    									else bm = minl*(1 +bm);
        								Tzeilen[row-1].
        								addElement(new Integer( bm ) );
										lag += bm -peb;
    								}
        							} //Ende [else wenn peb==0]
        						} // Ende Prüfe alle Perioden
    						}else if (hr == 2){
        						// Rule 2 orders at least minl: a need of 3 with minl 10 gives a
        						// lot of 10 and leaves 7 in lag.
        						int minl = HR[ mat1[row][1] ][1];
    							for (int j=0; j < vs2; j++){
        							int peb = ((Integer) nbed.elementAt(j)).intValue();
        							if (peb == 0) // Bedarfe stehen abseits dieser Formel
        								Tzeilen[row-1].addElement(new Integer(0));
        							else{
        								int notw = Math.max(0, peb -lag);
        							if (notw == 0){
										Tzeilen[row-1].addElement(new Integer(0));
										lag -= peb;
    								}else{
    									int bm = Math.max(minl, notw);
        								Tzeilen[row-1].addElement(new Integer( bm ) ); 
										lag += bm -peb;
    								}
        							} //Ende [else wenn peb==0]
        						} // Ende Prüfe alle Perioden
    						}else if (hr == 3){
        						// Rule 3 adds the next fez periods' demands to the lot. With fez 2
        						// and demands 4,0,3,5: lot 7 in period 1, then 0, 0 (covered from
        						// lag), and 5 in period 4.
        						int fez = HR[ mat1[row][1] ][1];
    							for (int j=0; j < vs2; j++){
        							int peb = ((Integer) nbed.elementAt(j)).intValue();
        							if (peb == 0) // Bedarfe stehen abseits dieser Formel
        								Tzeilen[row-1].addElement(new Integer(0));
        							else{
        								int notw = Math.max(0, peb -lag);
        							if (notw == 0){
										Tzeilen[row-1].addElement(new Integer(0));
										lag -= peb;
    								}else{
    									int bm = notw;
    									for (int xp = 1; (xp < fez + 1) &&
    									    (j + xp <= vs2 -1)  ; xp++){
    										bm += ((Integer) nbed.elementAt(j+xp)).intValue();
										}
        								Tzeilen[row-1].addElement(new Integer( bm ) );
										lag += bm -peb;
    								}
        							} //Ende [else wenn peb==0]
        						} // Ende Prüfe alle Perioden
    						}else if (hr == 4){ // FestPeriodenLos
        						// Rule 4 groups far periods, starting at the first nonzero demand,
        						// and puts the group's whole demand into its first period. With
        						// far 2 and demands 0,4,3,0,6 the lots are 0,7,0,6,0.
        						int far = HR[ mat1[row][1] ][1];
        						int peri = 0;
        						boolean start = true;
    							for (int j=0; j < vs2; j++){
    								int peb = ((Integer) nbed.elementAt(j)).intValue();
    								// Until the first demand, leading zero periods produce no lot
    								// and do not start a group.
    								if (start) //Benutze Lagerhaltung erst bei Bedarf.
    								if (peb == 0 & peri == 0){
        								Tzeilen[row-1].addElement(new Integer(0));
        								continue;
    								}else
    									start = false;
    								// peri counts 1..far within a group, and reset to 0 after far
    								// periods starts the next group.
    								if (++peri == 1){
    									int bm = peb;
    									for (int xp = 1; (xp < far) &&
    									    (j + xp <= vs2 -1)  ; xp++)
    										bm += ((Integer) nbed.elementAt(j+xp)).intValue();
    									Tzeilen[row-1].addElement(
        										new Integer( bm ) );
	        								
        							}else // Festperiod bekommt alles!
        								Tzeilen[row-1].addElement(new Integer(0));
        							if (peri == far) peri = 0;
						    	} // Ende Prüfe alle Perioden
	      					}else if (hr == 5){ //Festlos
	      						// Rule 5 copies the stored fixed lots, reading lose from its end
	      						// to turn the reversed storage into forward order.
	      						int inde = 0;
        						for (int jx=0; jx < lose[0].length; jx++){
        							inde= lose[0].length - jx -1;
	        						Tzeilen[row-1].addElement(
	        							new Integer( lose[ mat1[row][1] ][inde ]) );
								}
	      					}
								else{ // keine Lagerfestlegungen, kein Pergut/Fzlos.
   							     // Any other rule value, including 0 after prdel, orders exactly
   							     // the net demand per period.
   							     for (int j=0; j < vs2; j++){
        							 int peb = ((Integer) nbed.elementAt(j)).intValue();
        							 Tzeilen[row-1].addElement(new Integer(peb));
        						  }
	        					}
	        }
	        // The running maximum also bounds the lead-shift loop of later rows, so later rows can
	        // use columns opened by earlier ones.
	        maxL = Math.max(maxL, Tzeilen[row -1].size());
        }// Ende alle Zeilen (Bedarfe, Losart, Lageverschiebung, Bestand)
        
        // Every vector is right-aligned so its last period falls in the last column, and any extra
        // length spills into columns left of period 1.
        mat2 = new int[yL +1][maxL]; // Der maxL-Wert ist >= dem höchsten Vektor.
        for(int va = 1; va < yL +1; va++){
        	Vector lambrasrulez = Tzeilen[va -1];
        	int zise = lambrasrulez.size();
        	// Reversed rows (kind above -3) are written from the right edge leftwards; forward
        	// rows go to the else branch and start at column maxL-size.
        	if(mat1[va][2] > -3) // Lage Bestand nie umkippen lassen 
        	    for (int vb = 0; vb < maxL && vb < zise; vb++){ // schreibe die Periodenvektoren bündig
        	    mat2[va][ maxL -1 -vb ] = ((Integer)lambrasrulez.elementAt(vb)).intValue();
        	    String wei = ""+ mat2[va][maxL -1 -vb];
        		mat2[0][0]= Math.max( mat2[0][0], wei.length() );
        	    }
        	    else{  
        			// For rule-5 products, when no vector exceeds P, the start column moves one
        			// left, floored at 0.
        			int xhub = maxL -zise;
        			if (HR[ mat1[va][1] ][0] == 5 & maxL == prb[0].length -1) 
        			    xhub = Math.max( xhub -1, 0);
        			int suml = 0, sumb = 0;
        	    	for (int vb = 0; vb < maxL && vb != zise; vb++){ // Vektor ab xhub eintragen
						  mat2[va][ vb+xhub ] = ((Integer)lambrasrulez.elementAt(vb)).intValue();
						  String wei = ""+ mat2[va][ vb+xhub ];
        				    mat2[0][0]= Math.max( mat2[0][0], wei.length() );
        				    // For rule 5, HR[p][1] is a shortage flag: the net row (-3) resets it
        				    // to 0, and the lot row sets it to -1 if cumulative lots ever fall
        				    // below cumulative net demand in the row above.
        				    if (HR[ mat1[va][1] ][0] == 5){
        					  if (mat1[va][2] == -3)
        					      HR[ mat1[va][1] ][1] = 0;
        					  else if (mat1[va][2] == -4){
        						  suml += mat2[va][ vb+xhub ];
        						  sumb += mat2[va-1][ vb+xhub ];
        						  if (suml < sumb) HR[ mat1[va][1] ][1] = -1 ; // ex. Negativ.
        						}
    					}
        			}
        	    }
        }
		
		// Tabelle gets mat1 before PerTab gets the trimmed mat2, so the two tables show the same
		// row set.
		Tabelle.mat = mat1;
		Tabelle.repaint();
		
		// Trimming must follow packing, because mat2 starts maxL wide and may carry empty columns
		// on the left.
		kürzemat2();
		
		PerTab.mat = mat2;
		PerTab.repaint();
        
}// Ende: rechne

	/**
	 * Drops leading columns that are zero in every row from 1 down, but never shrinks below P
	 * columns; mat2[0][0] is carried over. Example: width 15, P 12, first two columns empty gives
	 * 13 columns, the last 13 of the old matrix.
	 */
	void kürzemat2(){
		int nl = mat2[0].length; boolean leer = true;
		for (int i=0; i < mat2[0].length; i++){
			for(int j=1; j < mat2.length; j++)
				if (mat2[j][i] != 0){
					leer = false;
					break;
				}
			if (!leer) break;
			nl--;
		}
		// At least all P real periods stay visible, even when the earliest of them are zero.
		nl = Math.max(nl, prb[0].length -1); 
		int sub = mat2[0].length - nl;
		if (sub > 0 ){
		int[][] mat3 = new int[mat2.length][nl];
		mat3[0][0] = mat2[0][0];
		for (int col=0; col < nl; col++)
		   for (int row=1; row < mat2.length; row++)
		       mat3[row][col] = mat2[row][col +sub];
		   mat2 = mat3;
		}
 
	}// Ende: kürzemat2
	
                             
    	/**
    	 * Prints the vector's integers on one line to standard output, in stored order when vlnr
    	 * is true and reversed otherwise.
    	 */
    	void schreibIntVector(Vector v, boolean vlnr){
    	int z, vs = v.size();
    	if (vlnr)	
    	    for(int i1=0; i1 < vs; i1++){
    	    	z = ((Integer) v.elementAt(i1)).intValue();
    			System.out.print(" "+z);
    	    }
    	else
    	    for(int i2=vs -1; i2 >= 0; i2--){
    	    	z = ((Integer) v.elementAt(i2)).intValue();
    			System.out.print(" "+z);}
    		System.out.println("");
    	}

    	/**
    	 * Grows every product array to EZ.length rows when EZ gains products, copying old rows so
    	 * existing inputs survive; new products start with zeros and rule 0.
    	 */
    	void aktmats(){
			if (prb.length != EZ.length){ // Ergänze alte Matrizen.
				if (EZ.length > prb.length){
					// New lose rows are as wide as the larger of P and the current mat2 width.
					int[][] prb2 = new int[EZ.length][prb[0].length],
							HR2 = new int[EZ.length][2],
							lose2 = new int[EZ.length][
							    Math.max(prb[0].length -1, 
							    mat2[0].length)];
					int[] dB2 = new int[EZ.length],
							VLZ2 = new int[EZ.length] ;
					for (int j=0; j<prb.length; j++){
							HR2[j][0] = HR[j][0];
							HR2[j][1] = HR[j][1];
							dB2[j] = dB[j];
							VLZ2[j] = VLZ[j];
							for (int i=0; i<prb[0].length; i++){
								prb2[j][i] = prb[j][i];
								if (i < lose[0].length) lose2[j][i] = lose[j][i];}
					}
					HR = HR2;
					dB = dB2;
					VLZ = VLZ2;
					prb = prb2;
					lose = lose2;
					}
				else if(EZ.length < prb.length){
					}
				
				}
		}
    	
		/**
		 * Enables or disables Tabelle's six vertical scroll buttons from its visible rows
		 * tabya..tabye.
		 */
		public void knopfsicht(){
			if ( ! Tabelle.tabda ){
				ob1.setEnabled(false);
				ob2.setEnabled(false);
				ob3.setEnabled(false);
				ub1.setEnabled(false);
				ub2.setEnabled(false);
				ub3.setEnabled(false);
			}else{
				// & binds tighter than |: scrolling up stops at row 1, or at row 2 when einzeln is
				// off.
				if ( Tabelle.tabya == 1 | ! einzeln & Tabelle.tabya == 2){
					// Focus moves to the opposite button before disabling, so keyboard focus is
					// not left on a disabled control.
					if (ob1.hasFocus()) ub1.requestFocus();
					else if (ob2.hasFocus()) ub2.requestFocus();
					else if (ob3.hasFocus()) ub3.requestFocus();
					ob1.setEnabled(false);
					ob2.setEnabled(false);
					ob3.setEnabled(false);
				}else{
					ob1.setEnabled(true);
					ob2.setEnabled(true);
					ob3.setEnabled(true);
				}
				// Scrolling down stops once the last mat1 row is visible.
				if (Tabelle.tabye >= mat1.length -1){
					if (ub1.hasFocus()) ob1.requestFocus();
					else if (ub2.hasFocus()) ob2.requestFocus();
					else if (ub3.hasFocus()) ob3.requestFocus();
					ub1.setEnabled(false);
					ub2.setEnabled(false);
					ub3.setEnabled(false);
				}else{
					ub1.setEnabled(true);
					ub2.setEnabled(true);
					ub3.setEnabled(true);
				}
			}
		}
		

	/**
	 * Left stops at column 1 and right stops once tabxe reaches mat2's width; both are off when
	 * PerTab has no table.
	 */
	public void knopfsicht2(){
		if ( ! PerTab.tabda ){
			lb.setEnabled(false);
			rb.setEnabled(false);
		}else{
			if (PerTab.tabxa == 1)
				lb.setEnabled(false);
			else
				lb.setEnabled(true);
			if (PerTab.tabxe >= mat2[0].length)
				rb.setEnabled(false);
			else
				rb.setEnabled(true);
					
		}
	}

	/**
	 * gr is the new period count; prb gets gr+1 columns because column 0 is unused. Shrinking
	 * drops the latest periods of prb, and growing adds empty ones.
	 */
	public void puste( int gr ){ // gr: Anzahl Perioden
		gr++;
		if (gr != prb[0].length){
			int x, y, xgr, delta = gr -prb[0].length;
			
			int[][] nm = new int[ prb.length ][gr ];
			xgr = Math.min(prb[0].length, gr);
			for (x=0; x < xgr; x++)
			   for (y=0; y < prb.length; y++)
					nm[y][x] = prb[y][x];
			prb = nm;	
			
					int iy, ix;
			    	// Because lose is stored latest-first, cutting 2 periods drops its first 2
			    	// entries (periods 12 and 11 when P is 12), and growing shifts the old entries
			    	// right, leaving the new latest periods at 0.
			    	int[][] lose2 =  new int [lose.length][ lose[0].length +delta];
					if (delta < 0){ // Weggeschnitten
						for (iy=0; iy < lose2.length; iy++)
							for (ix=0; ix < lose2[0].length; ix++)
								lose2[iy][ix] = lose[iy][ix -delta];
					}else{
						for (iy=0; iy < lose2.length; iy++)
							for (ix=delta; ix < lose2[0].length; ix++)
								lose2[iy][ix] = lose[iy][ix -delta];
					}
					lose = lose2;
			// Recalculates only when Tabelle already shows data.
			if (Tabelle.tabda) rechne();
		}
	}
			

		/**
		 * Writes one primary demand and recalculates only if the value differs, so repeated edits
		 * with the same value do no work.
		 */
		public void gibPRB(int bed, int pr, int per){
			if ( bed != prb[pr][per] ){
				prb[pr][per] = bed;
				rechne();
			}
		}
		
		/**
		 * Zeroes every per-product input at its current size, which also resets all lot rules to 0
		 * (lot-for-lot), then recalculates; EZ and the period count stay unchanged.
		 */
		public void prdel(){
			prb = new int[prb.length][prb[0].length];
			lose = new int[lose.length][lose[0].length];
			HR = new int[HR.length][2];
			dB = new int[dB.length];
			VLZ = new int[VLZ.length];
		    rechne();
		}

		
}// Ende  Klasse
