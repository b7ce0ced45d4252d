/*
 * Builds and drives a Swing panel for a two-machine job table (machines A and B), and moves job
 * data between that table and the shared exchange matrix boss.omat. The constructor lays out a
 * header with a delete button, a project-name field and two sort checkboxes, a central MBP3 table
 * with up/down navigation, and a footer with status labels, a span field and an OrderTimelinePanel
 * with left/right navigation. importiere and exportiere copy rows between Tab.Aufträge and
 * boss.omat; when the ranges do not match the matrix, they open an ImExFrage dialog instead.
 * actionPerformed and itemStateChanged route button, text-field and checkbox events to the table
 * or the timeline.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class PP7 extends InsPanel implements ActionListener , ItemListener {
	
	// objects
	Toolbox boss;
	KButton del;
	KButton opt;
	KButton ub;
	KButton ob;
	KButton lb_bi;
	KButton rb_bi;
	OrderTimelinePanel bild;
	MBP3 Tab;
	JTextField spaTF;
	Meingabe mx;
	JCheckBox jcb;
	JCheckBox nachA;
	JCheckBox nachB;
	/**
	 * Value shown in the span field while "alles" is checked; ZZ - os is also the upper bound
	 * handed to the Meingabe control.
	 */
	float ZZ=1f;
	float os=0f;
	float spa=1f;
	GregorLabel la1;
	GregorLabel la2;
	GregorLabel u13;
	/**
	 * Mirrors the state of jcb; while true, span editing stays disabled.
	 */
	boolean all=true;
	int minw=0;
	
	JTextField pronam;
	
	// Vectors
	Vector<Tauscher> TauschersI = new Vector<Tauscher>(2,1);
	/**
	 * Export entries, with indexes matching export modes 0 to 2; belegeTauscher_xyl_e fills in
	 * their sizes.
	 */
	Vector<Tauscher> TauschersE = new Vector<Tauscher>(2,1);
	GregorLabel üla;
	GregorLabel sortl;
	GregorLabel u11;
	GregorLabel las;
	GregorLabel ml0;
	GregorLabel ml1;
	GregorLabel ml2;
	
	/** Konstruktor, baut das Fenster auf
	 */
	PP7(Toolbox cb) {
		super(13,7,8,10);
		boss = cb;
		
		// Im- und Exporter einrichten
		TauschersI.add(new Tauscher("Namen + Zeiten/Abfolge"));
		TauschersI.add(new Tauscher("Zeiten/Abfolge"));
		TauschersE.add(new Tauscher("Beginn/Ende (A)"));
		TauschersE.add(new Tauscher("Beginn/Ende (B)"));
		TauschersE.add(new Tauscher("Gesamte Tabelle"));
		
		Font font16 = boss.font16;
		int fs=18;
		int gfs=28;

		// Narrow screens get smaller label and heading font sizes.
		if ( boss.sw < 1000 ) {
			fs=14;
			gfs=24;
		}

		üla = new GregorLabel("Werkstattfertigung: Verfahren von Jackson",gfs);
		üla.setHorizontalAlignment(SwingConstants.CENTER);

		del = new KButton("Aufträge löschen",6,6,4,4);
		del.addActionListener(this);
		del.setBorder(new BevelBorder(BevelBorder.RAISED));
		del.setFont(font16);
		
		// Sort checkboxes; itemStateChanged keeps at most one of them selected.
		nachA = new JCheckBox(" A",false);
		nachB = new JCheckBox(" B",false);
		nachA.addItemListener(this);
		nachB.addItemListener(this);

		sortl = new GregorLabel("sortieren:  Rang auf  ",14);
		sortl.setFont(nachA.getFont());
		
		InsPanel delp = new InsPanel(12,0,0,0);
		delp.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		delp.add(del);

		InsPanel rap = new InsPanel(3,6,0,0);
		rap.setLayout(new BorderLayout(0,3));
		InsPanel rapU = new InsPanel(3,0,0,0);
		rapU.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		rapU.add(sortl);
		rapU.add(nachA);
		rapU.add(new JLabel(" "));
		rapU.add(nachB);
		pronam = new JTextField("Jackson_1",10);
		pronam.setHorizontalAlignment(SwingConstants.CENTER);
		rap.add("West",pronam);
		rap.add("South",rapU);
		
		JPanel opa = new JPanel();
		opa.setLayout(new BorderLayout(5,0));
		opa.add("East",delp);
		opa.add("Center",üla);
		opa.add("West",rap);
		
		ub = new KButton(boss.ubs,5,5,5,5);
		ub.addActionListener(this);
		ob = new KButton(boss.obs,5,5,5,5);
		ob.addActionListener(this);
		
		JPanel nav2 = new JPanel();
		nav2.setLayout(new GridLayout(2,1,3,10));
		nav2.add(ob);
		nav2.add(ub);
		
		InsPanel navp = new InsPanel(0,0,0,0);
		navp.setLayout(new BorderLayout(0,25));
		navp.add("North",new JPanel());
		navp.add("Center",nav2);
		
		Tab = new MBP3(boss);
		InsPanel cen = new InsPanel(0,0,0,2);
		cen.setLayout(new BorderLayout(3,0));
		cen.add("West",navp);
		cen.add("Center",Tab);
				
		u11 = new GregorLabel("Reihenfolge: ",fs);
		u13 = new GregorLabel("      Zykluszeit:  -  ",fs);
		
		la1 = new GregorLabel("Freie Zeit von A:  -  ",fs);
		la2 = new GregorLabel("Freie Zeit von B:  -",fs);
		
		InsPanel u15 = new InsPanel(5,0,0,0);
		u15.setLayout(new FlowLayout(FlowLayout.LEFT,15,0));
		u15.add(la1);
		u15.add(la2);

		InsPanel u14 = new InsPanel(0,0,0,0);
		u14.setLayout(new FlowLayout(FlowLayout.RIGHT,5,0));
		las = new GregorLabel("Spanne = ",14);
		spaTF = new JTextField(""+spa,4);
		spaTF.addActionListener(this);
		spaTF.setHorizontalAlignment(SwingConstants.CENTER);
		JPanel spreadField_car = new JPanel();
		spreadField_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		spreadField_car.add(spaTF);
		// Spinner-like input tied to spaTF, with step 0.01 and upper bound ZZ - os.
		mx = new Meingabe(boss,spaTF,0.01,ZZ-os,false,true);
		spreadField_car.add(mx);
		// Both span controls start disabled because all starts true; itemStateChanged enables them
		// when "alles" is unchecked.
		spaTF.setEnabled(false);
		mx.setEnabled(false);
		u14.add(las);
		u14.add(spreadField_car);		
		jcb = new JCheckBox(" alles",all);
		jcb.addItemListener(this);
		u14.add(jcb);
		
		JPanel u14T = new JPanel();
		u14T.setLayout(new BorderLayout(0,0));
		u14T.add("Center",new JPanel());
		u14T.add("South",u14);
		
		InsPanel u1 = new InsPanel(0,0,0,0);
		u1.setLayout(new BorderLayout(0,0));
		u1.add("West",u13);
		u1.add("Center",u15);
		u1.add("East",u14T);
	
		ml0 = new GregorLabel("Zeitindex ",14);
		ml1 = new GregorLabel("Maschine A ",14);
		ml2 = new GregorLabel("Maschine B ",14);
		
		InsPanel u2 = new InsPanel(3,0,0,3);
		u2.setLayout(new GridLayout(3,1,0,4));
		u2.add(ml0);
		u2.add(ml1);
		u2.add(ml2);
		
		lb_bi = new KButton(boss.lbs,4,4,5,5);
		lb_bi.addActionListener(this);
		// The timeline receives this panel as well as the toolbox.
		bild = new OrderTimelinePanel(boss,this,2);
		rb_bi = new KButton(boss.rbs,4,4,5,5);
		rb_bi.addActionListener(this);
		
		InsPanel u3 = new InsPanel(0,0,0,0);
		u3.setLayout(new BorderLayout(3,0));
		u3.add("West",lb_bi);
		u3.add("Center",bild);
		u3.add("East",rb_bi);
		
		InsPanel upa = new InsPanel(0,0,0,0);
		upa.setLayout( new BorderLayout(5,2) );
		upa.add("North",u1);
		upa.add("West",u2);
		upa.add("Center",u3);

		setLayout(new BorderLayout(0,0));
		add("North",opa);
		add("Center",cen);
		add("South",upa);
	}

	/** Übernimmt Aufträge aus der Austauschmatrix; passen die Abmessungen nicht, wird vorher nachgefragt
	 * @param brief true: ohne Rückfrage übernehmen
	 * @param mode 0=Namen + Zeiten/Abfolge, 1=Zeiten/Abfolge
	 */
	void importiere(boolean brief,int mode,boolean whole,int fromRow,int toRow,int fromCol,int toCol,int aw) {
		
		// A jobCount of zero means imported rows become new jobs. Otherwise, existing jobs are
		// overwritten row by row at the same index, and the list is never extended.
		int jobCount = Tab.Aufträge.size();
		int rowCount=boss.omat.length;
		int colCount=boss.omat[0].length;
		Auftrag au;
				
		if (!brief) { 
			// die Optionenbox einhängen und aufmachen
			if ( ((jobCount>0)&&(jobCount!=rowCount))||( toCol+1!=colCount )) {
				new ImExFrage(boss,1,mode,whole,0,Math.min(rowCount-1,toRow),0,Math.min(colCount-1,toCol),aw);
			} else {
				brief = true;
			}
		}
		
		if (brief) {
			
			float max=0f;
			// A negative toRow selects every matrix row.
			if (toRow<0) toRow=rowCount-1;
			// The whole range is validated first, so a bad cell aborts before any job is changed.
			for (int i=fromRow;i<=toRow;i++) {
				for (int j=fromCol;j<=toCol;j++) {
					String s=""+boss.omat[i][j];
					if (s.length()>0 ) { // nicht leere Felder
						// Werte checken
						if (( j+mode==fromCol+1 )|( j+mode==fromCol+2 )) {
							float zahl = boss.gibf(s,2);
							// gibf returning a negative value is treated as a format error.
							if ( zahl < 0f ) {
								Meldung tippf = new Meldung(boss,"Formatfehler in Austauschmatrix: Zeile "+(i+1)+" , Spalte "+(j+1) );
								if (boss.sprache==1) {
									tippf = new Meldung(boss,"Wrong format in exchange matrix: line "+(i+1)+" , column "+(j+1) );
								} 
								tippf.setVisible(true);
								return;
							} else {
								max=Math.max(max,zahl);
							}
						}
						else if (( j+mode==fromCol+3 ) ) {
							// Only "a" or "b", in any case, is accepted in the sequence column;
							// empty cells were skipped above.
							if (( !s.toLowerCase().equals("a") ) & ( !s.toLowerCase().equals("b") ))  {
								Meldung tippf = new Meldung(boss,"Formatfehler in Austauschmatrix: Zeile "+(i+1)+" , Spalte "+(j+1) );
								if (boss.sprache==1) {
									tippf = new Meldung(boss,"Wrong format in exchange matrix: line "+(i+1)+" , column "+(j+1) );
								} 
								tippf.setVisible(true);
								return;
							}
						}
					}
				}
			}
			if (mode==0) {
				// Auftragsdaten importieren
				if (max>9999.99) {
					boss.wertzugroß();
					return;
				}
				for (int i=fromRow;i<=toRow;i++) {
					// Stops once the existing jobs are used up, so surplus matrix rows are
					// ignored.
					if (( jobCount>0)&&(i==jobCount)) break;
					boolean ok=false;
					float ta=0f,tb=0f;
					String s="";
					boolean warb; // Auftrag lief vorher zuerst auf B
					s=""+boss.omat[i][fromCol+1];
					// A row counts only if at least one time cell is filled. A missing time
					// becomes 0, and rows with both cells empty are skipped.
					if (s.length()>0) {
						ta=boss.gibf(s,2); //ta>=0
						ok=true;
					}
					s=""+boss.omat[i][fromCol+2];
					if (s.length()>0) {
						tb=boss.gibf(s,2); //tb>=0
						ok=true;
					}
					boolean zua=true;
					s=""+boss.omat[i][fromCol+3];
					if (s.toLowerCase().equals("b")) zua=false;
					if (ok) { //auswerten: a- und b-Zeiten und Abfolge setzen
						warb=false;
						if (jobCount==0) {
							// New jobs are numbered after the current list size.
							au = new Auftrag(Tab.Aufträge.size()+1,ta,tb);
						} else {
							au = (Auftrag)Tab.Aufträge.elementAt(i);
							au.a=ta;
							au.b=tb;
							if ( au.zuerst.equals("B") ) {
								warb = true;
							}
						}
						// zua is 1 when A is shorter than B; equal times give -1.
						if ( au.a < au.b ) {
							au.zua=1;
						} else {
							au.zua=-1;
						}
						au.zuerst="A";
						// Keeps Tab.j12s counting jobs that run on A first. A new A job adds one,
						// a switch from B to A adds one, a switch from A to B subtracts one, and
						// unchanged sequences leave it alone.
						if (!zua) { au.zuerst="B"; if ((jobCount>0)&&(!warb)) Tab.j12s--; }
						else if (jobCount==0) {
							Tab.j12s++;
						}
						else if (warb) {
							Tab.j12s++; //war B, wird jetzt A
						}
						// Only mode 0 reads a name, taken from the first selected column.
						au.name=""+boss.omat[i][fromCol];
						if (jobCount==0) {
							Tab.Aufträge.add(au);
						} else {
							Tab.Aufträge.setElementAt(au,i);
						}
					}
				}
			} else if (mode==1) {
				// Zeitdaten importieren
				if (max>9999.99) {
					boss.wertzugroß();
					return;
				} 
				// Same steps as mode 0 with every column shifted one to the left and without a
				// name; existing names are kept.
				for (int i=fromRow;i<=toRow;i++) {
					if (( jobCount>0)&&(i==jobCount)) break;
					boolean ok=false;
					float ta=0f,tb=0f;
					String s="";
					boolean warb; // Auftrag lief vorher zuerst auf B
					s=""+boss.omat[i][fromCol];
					if (s.length()>0) {
						ta=boss.gibf(s,2); //ta>=0
						ok=true;
					}
					s=""+boss.omat[i][fromCol+1];
					if (s.length()>0) {
						tb=boss.gibf(s,2); //tb>=0
						ok=true;
					}
					boolean zua=true;
					s=""+boss.omat[i][fromCol+2];
					if (s.toLowerCase().equals("b")) zua=false;
					if (ok) { //auswerten: a- und b-Zeiten und Abfolge setzen
						warb=false;
						if (jobCount==0) {
							au = new Auftrag(Tab.Aufträge.size()+1,ta,tb);
						} else {
							au = (Auftrag)Tab.Aufträge.elementAt(i);
							au.a=ta;
							au.b=tb;
							if ( au.zuerst.equals("B") ) {
								warb = true;
							}
						}
						if ( au.a < au.b ) {
							au.zua=1;
						} else {
							au.zua=-1;
						}
						au.zuerst="A";
						if (!zua) { au.zuerst="B"; if ((jobCount>0)&&(!warb)) Tab.j12s--; }
						else if (jobCount==0) {
							Tab.j12s++;
						}
						else if (warb) {
							Tab.j12s++; //war B, wird jetzt A
						}
						if (jobCount==0) {
							Tab.Aufträge.add(au);
						} else {
							Tab.Aufträge.setElementAt(au,i);
						}
					}
				}
			} 
			// Recalculates the schedule after the new times and sequences are set.
			Tab.rechne();
		}
	}
	
	/** Schreibt Auftragsdaten in die Austauschmatrix; passen die Abmessungen nicht, wird vorher nachgefragt
	 * @param brief true: ohne Rückfrage exportieren
	 * @param mode 0=Beginn/Ende A, 1=Beginn/Ende B, 2=gesamte Tabelle
	 */
	void exportiere(boolean brief,int mode,boolean whole,int fromRow,int toRow,int fromCol,int toCol,int aw) {
		
		int jobCount = Tab.Aufträge.size();
		int rowCount=boss.omat.length;
		int colCount=boss.omat[0].length;
		Auftrag au;
				
		if (!brief) { 
			// die Optionenbox einhängen und aufmachen
			if ( ( toRow>=rowCount )|( toCol>=colCount )|(( whole )&( (toRow<rowCount-1)|(toCol<colCount-1) ))  ) {
				new ImExFrage(boss,2,mode,whole,0,Math.min(rowCount-1,toRow),0,Math.min(colCount-1,toCol),aw);
			} else {
				brief = true;
			}
		}
		sbid b;
		
		if (brief) {
			
			if (mode==0) {
				// Beginn und Ende auf A exportieren
				for (int i=fromRow;i<=toRow;i++) {
					// Rows beyond the matrix are dropped; elementAt also needs i below the job
					// count.
					if ( i==rowCount ) break;
					au = (Auftrag)Tab.Aufträge.elementAt(i);
					// Equal start and end on A writes empty cells instead of times.
					if (au.as==au.ae) {
						boss.omat[i][0] = "";
						// A one-column matrix receives only the start value.
						if ( colCount!=1 ) boss.omat[i][1] = "";
					} else {
						// Values are formatted through sbid with argument 2 before being stored as
						// text.
						b=new sbid(""+au.as,2);
						boss.omat[i][0] = ""+b;
						if ( colCount!=1 ) {
							b=new sbid(""+au.ae,2);
							boss.omat[i][1] = ""+b;
						}
					}
				}
			}
			else if (mode==1){
				// Beginn und Ende auf B exportieren
				for (int i=fromRow;i<=toRow;i++) {
					if ( i==rowCount ) break;
					au = (Auftrag)Tab.Aufträge.elementAt(i);
					if (au.bs==au.be) {
						boss.omat[i][0] = "";
						if ( colCount!=1 ) boss.omat[i][1] = "";
					} else {
						b=new sbid(""+au.bs,2);
						boss.omat[i][0] = ""+b;
						if ( colCount!=1 ) {
							b=new sbid(""+au.be,2);
							boss.omat[i][1] = ""+b;
						}
					}
				}
			}
			else if (mode==2){
				// Alles exportieren
				for (int i=fromRow;i<=toRow;i++) {
					if ( i==rowCount ) break;
					au = (Auftrag)Tab.Aufträge.elementAt(i);
					boss.omat[i][0] = ""+au.name;
					if ( colCount!=1 ) {
						b=new sbid(""+au.a,2);
						boss.omat[i][1] = ""+b;
						if ( colCount!=2 ) {
							b=new sbid(""+au.b,2);
							boss.omat[i][2] = ""+b;
							if ( colCount!=3 )
								boss.omat[i][3] = ""+au.zuerst;
							else continue;
							if ( colCount!=4 ) {
								if (au.as==au.ae) {
									boss.omat[i][4] = "";
									if ( colCount!=5 ) {
										boss.omat[i][5] = "";
										if ( colCount!=6 ) {
											if (au.bs==au.be) {
												boss.omat[i][6] = "";
												if ( colCount!=7 ) boss.omat[i][7] = "";
											} else {
												b=new sbid(""+au.bs,2);
												boss.omat[i][6] = ""+b;
												if ( colCount!=7 ) {
													b=new sbid(""+au.be,2);
													boss.omat[i][7] = ""+b;
												}
											}
										} else {
											continue;
										}
									} else {
										continue;
									}
								} else {
									b=new sbid(""+au.as,2);
									boss.omat[i][4] = ""+b;
									if ( colCount!=5 ) {
										b=new sbid(""+au.ae,2);
										boss.omat[i][5] = ""+b;
										if ( colCount!=6 ) {
											if (au.bs==au.be) {
												boss.omat[i][6] = "";
												if ( colCount!=7 ) boss.omat[i][7] = "";
											} else {
												b=new sbid(""+au.bs,2);
												boss.omat[i][6] = ""+b;
												if ( colCount!=7 ) {
													b=new sbid(""+au.be,2);
													boss.omat[i][7] = ""+b;
												}
											}
										} else {
											continue;
										}
									} else {
										continue;
									}
								}
							} else {
								continue;
							}
						} else {
							continue;
						}
					}
				}
			}
			// Passes the written range (columns first, then rows) to omatpunkte, then shows the
			// matrix.
			boss.omatpunkte(fromCol,toCol,fromRow,toRow);
			// Austauschmatrix mit den exportierten Daten anzeigen
			Tauschmatrix swapthing = new Tauschmatrix(boss,true);
			swapthing.setVisible(true);
		}
	}

	/** Legt Zeilen- und Spaltenzahl der Import-Tauscher fest
	 */
	void belegeTauscher_xyl_i() { // "Namen + Zeiten/Abfolge"
		Tauscher Tr = (Tauscher)TauschersI.elementAt(0);
		Tr.yl=-1;
		Tr.xl=4;
		Tr.max=-1;
		Tr = (Tauscher)TauschersI.elementAt(1); // "Zeiten/Abfolge"
		Tr.yl=-1;
		Tr.xl=3;
		Tr.max=-1;
	}
	
	/** Legt Zeilen- und Spaltenzahl der Export-Tauscher fest
	 */
	void belegeTauscher_xyl_e() {
		Tauscher Tr = (Tauscher)TauschersE.elementAt(0); // "Beginn","Ende" von A
		Tr.yl=Tab.Aufträge.size();
		Tr.xl=2;
		Tr.max=-1;
		Tr = (Tauscher)TauschersE.elementAt(1); // Beginn","Ende" von B
		Tr.yl=Tab.Aufträge.size();
		Tr.xl=2;
		Tr.max=-1;
		Tr = (Tauscher)TauschersE.elementAt(2); // alles
		Tr.yl=Tab.Aufträge.size();
		Tr.xl=8;
		Tr.max=-1;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof KButton) {
			if (e.getSource()==del) {
				if ( Tab.Aufträge.size()>0) {
					// The confirmation box is placed 330 pixels left of the toolbox's right edge;
					// language 1 selects the English text.
					Point oe = boss.getLocationOnScreen();
					oe.x+=(boss.getWidth()-330);
					Nachfrage wegdamit = new Nachfrage(boss,"alle Aufträge löschen",true,oe,20);
					if (boss.sprache==1) wegdamit = new Nachfrage(boss,"delete all jobs",true,oe,20);
					wegdamit.setVisible(true);
				}
			}
			else if (e.getSource()==ob) {
				// ob scrolls the table by -1 and ub by +1; the timeline buttons below work the
				// same way.
				Tab.nav(-1);
			}
			else if (e.getSource()==ub) {
				Tab.nav(1);
			}
			else if (e.getSource()==lb_bi) {
				bild.nav(-1);
			}
			else if (e.getSource()==rb_bi) {
				bild.nav(1);
			}
		}
		else if (e.getSource() instanceof JTextField) {
			boolean ok=true;
			String s=spaTF.getText().trim();
			s=s.replace(',','.');
			float xf=0;
			// Strips leading zeros: "007" becomes "7" and "0.5" becomes ".5", which parseDouble
			// still reads as 0.5. The loop stops at one character, so "00" ends as "0" and is then
			// rejected.
			if (s.length()>1) {
				// führende Nullen entfernen
				String s1=s.substring(0,1);
				if (s1.equals("0")) {
					while (s.length()>=2) {
						s=s.substring(1,s.length());
						s1=s.substring(0,1);
						if (!s1.equals("0")) break;
					}
				}
			}
			try {
				xf=(float)Double.parseDouble(s);
			} catch (NumberFormatException n) {xf=-1;}
			// Zero, negative or unparseable input beeps and refocuses the field. Values above
			// Tab.zz are clamped to it.
			if ( xf<=0 ) {
				ok=false;
			} else if (xf>Tab.zz) {
				xf=Tab.zz;
			}
			if (!ok) {
				boss.piep(3);
				spaTF.requestFocus();
			} else {
				// Rounds to two decimals, for example 1.236 to 123.6, then to 124, then to 1.24,
				// before the timeline repaints with the new span.
				xf=(float)(0.01*Math.rint((double)(xf*100)));
				spaTF.setText(""+xf);
				bild.xspa=xf;
				bild.repaint();
			}
		}
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Checking "alles" disables span editing and shows ZZ. Unchecking it shows the timeline's
		// current span for editing.
		if (e.getSource()==jcb) {
			all=jcb.isSelected();
			spaTF.setEnabled(!all);
			mx.setEnabled(!all);
			if (all) spaTF.setText(""+ZZ);
			else spaTF.setText(""+bild.xspa);
			bild.repaint();
		}
		else if (e.getSource()==nachA) {
			// The listener on the other box is removed while it is deselected, so the programmatic
			// change does not fire this method again.
			Tab.nachA = nachA.isSelected();
			if ( Tab.nachA & Tab.nachB ) {
				Tab.nachB = false;
				nachB.removeItemListener(this);
				nachB.setSelected(false);
				nachB.addItemListener(this);
			}
			Tab.repaint();
		} 
		else if (e.getSource()==nachB){
			Tab.nachB = nachB.isSelected();
			if ( Tab.nachA & Tab.nachB ) {
				Tab.nachA = false;
				nachA.removeItemListener(this);
				nachA.setSelected(false);
				nachA.addItemListener(this);
			}
			Tab.repaint();
		}
	}
	
	/** verwirft alle Aufträge */
	public void widel() {
		// Replaces the job list with an empty one and resets the A-first counter to match, then
		// recalculates.
		Tab.Aufträge = new Vector<Auftrag>(8,1);
		Tab.j12s=0;
		Tab.rechne();
	}

}
