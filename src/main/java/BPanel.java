/*
 * Hosts the tool's procedure pages in a CardLayout: a 3x3 button grid as start card ("ucon") and
 * nine procedure panels, each filed under "st" plus its status code. Buttons, menu items and the
 * paging method sel(int) all lead into sel(int,String), which keeps the shared field status in
 * step with the shown card and reports it to theApp. Load and save menu items instead go to lade0
 * and schreibe0, which pick a title and file filter for the current status, run a file chooser,
 * fix the extension and remember the folder in theApp.cd. lade and schreibe then read or write one
 * serialized object per procedure through Java object streams and copy its fields into or out of
 * the visible panel.
 */
import java.awt.CardLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

// Panel B: Auswahlliste
// zeigt nach Auswahl jeweils die entsprechenden Einzelpanels


class BPanel extends JPanel implements ActionListener {

 	/**
 	 * Main window; supplies language index sprache, the text table texte, the current directory cd
 	 * and the menu items compared in actionPerformed.
 	 */
 	Toolbox theApp;
	/**
	 * -1 while the button grid is shown, otherwise the code of the shown procedure (0, 1, 2, 31,
	 * 32, 41, 42, 5 or 6); the card name is "st" plus this code, and lade0, lade, schreibe0 and
	 * schreibe all branch on it.
	 */
	int status;
  int runs=0;		// Programmstarts bisher
	/**
	 * Kept as a field because sel must call cards.show(this, name) to switch pages.
	 */
	CardLayout cards = new CardLayout();	
 	/**
 	 * Start-page buttons; actionPerformed tells them apart by identity and maps each to a status
 	 * code.
 	 */
 	KButton abcButton;
  KButton totalRequirementsButton;
 	KButton dispositionButton;
	KButton forecastButton;
	KButton seasonalButton;
  KButton eoqButton;
	KButton varyingDemandButton;
	KButton stochasticButton;
	KButton qualityButton;

  /**
   * Procedure pages; sel moves focus into their fields and lade/schreibe read and set their data
   * directly.
   */
  BP1 totalRequirementsPanel;
  BP41 eoqPanel;
  BP42 varyingDemandPanel;
  BP31 forecastPanel;
	BP5 stochasticPanel;
	BP2 dispositionPanel;
 	BP0 abcPanel;
	BP32 seasonalPanel;
  BP6 qualityPanel;
  
	/**
	 * Set only while an overwrite question is open; the next schreibe call with f null takes it
	 * and clears it.
	 */
	File buf;				// Zwischenspeicher für Schreiben
	/**
	 * Order of status codes used by sel(int) for paging; -1 is left out, so paging from the start
	 * page lands on the first entry.
	 */
	Vector stati = new Vector(5,1);		// nur sinnvolle werden gespeichert - zum blättern (nach Verwendung)
  
	/**
	 * Set by lade0 before lade runs; lade cuts its extension off to fill each panel's name field.
	 */
	String fileName="";		// Name beim letzten Laden
	/**
	 * Lets sel place the ABC split divider only on the first visit, when the window width is
	 * known.
	 */
	boolean start=true;		// bei Nr.0 nach erstem Starten div. setzen

	// Konstruktor
	BPanel(Toolbox app) {
		theApp=app;
		setLayout(cards);
    
		InsPanel temp;
    Font f = new Font("Arial",Font.PLAIN,22);
    
		// Start card: nine buttons in a 3x3 grid with 20-pixel gaps, all sharing this panel as
		// listener and one 22-point font.
		temp= new InsPanel(20,20,20,20);
    temp.setLayout(new GridLayout(3,3,20,20));
    abcButton = new KButton("ABC-Analyse",10,10,5,5);
    totalRequirementsButton = new KButton("Gesamtbedarfsmatrix",10,10,5,5);
    dispositionButton = new KButton("Dispositionsstufen-Verfahren",10,10,5,5);
    forecastButton = new KButton("Prognosen",10,10,5,5);
    seasonalButton = new KButton("Saisonbereinigung",10,10,5,5);
    eoqButton = new KButton("EOQ",10,10,5,5);
    varyingDemandButton = new KButton("Dynamische Bestellrechnung",10,10,5,5);
    stochasticButton = new KButton("Stochast. Lagerhaltung",10,10,5,5);
    qualityButton = new KButton("Qualitätssicherung",10,10,5,5);
    abcButton.addActionListener(this);
    totalRequirementsButton.addActionListener(this);
    dispositionButton.addActionListener(this);
    forecastButton.addActionListener(this);
    seasonalButton.addActionListener(this);
    eoqButton.addActionListener(this);
    varyingDemandButton.addActionListener(this);
    stochasticButton.addActionListener(this);
    qualityButton.addActionListener(this);
    abcButton.setFont(f);
    totalRequirementsButton.setFont(f);
    dispositionButton.setFont(f);
    forecastButton.setFont(f);
    seasonalButton.setFont(f);
    eoqButton.setFont(f);
    varyingDemandButton.setFont(f);
    stochasticButton.setFont(f);
    qualityButton.setFont(f);
    
    temp.add(abcButton);
    temp.add(totalRequirementsButton);
    temp.add(dispositionButton);
    temp.add(forecastButton);
    temp.add(seasonalButton);
    temp.add(eoqButton);
    temp.add(varyingDemandButton);
    temp.add(stochasticButton);
    temp.add(qualityButton);
		// Card names given here must match the names sel passes to cards.show.
		add("ucon",temp);
  
		totalRequirementsPanel = new BP1(theApp);
		add("st1",totalRequirementsPanel);
    eoqPanel = new BP41(theApp);
    add("st41",eoqPanel);
    varyingDemandPanel = new BP42(theApp);
    add("st42",varyingDemandPanel);
		forecastPanel = new BP31(theApp);
    add("st31",forecastPanel);
		stochasticPanel = new BP5(theApp);
    add("st5",stochasticPanel);
    dispositionPanel = new BP2(theApp);
    add("st2",dispositionPanel);
    abcPanel = new BP0(theApp);
		add("st0",abcPanel);
		seasonalPanel= new BP32(theApp);
		add("st32",seasonalPanel);
		qualityPanel= new BP6(theApp);
		add("st6",qualityPanel);
    
		// Starts on the button grid; status -1 marks that page for sel and blocks loading and
		// saving.
		cards.show(this,"ucon");
		status = -1;		// Benutzerbildschirm

		// Insertion order sets paging order: 0, 1, 2, 31, 32, 41, 42, 5, 6.
		stati.add(new Integer(0));
    stati.add(new Integer(1));
    stati.add(new Integer(2));
		stati.add(new Integer(31));
		stati.add(new Integer(32));
    stati.add(new Integer(41));
    stati.add(new Integer(42));
    stati.add(new Integer(5));
    stati.add(new Integer(6));
 
	}
   
  public void actionPerformed(ActionEvent e) {
    // While runs is still 0, every action first calls theApp.JA(1).
    if (runs==0) theApp.JA(1);
    if (e.getSource() instanceof KButton) {
      // Each start button selects its procedure by code with an empty label, so only the code can
      // match in sel.
      if (e.getSource()==abcButton) sel(0,"");
      else if (e.getSource()==totalRequirementsButton) sel(1,"");
      else if (e.getSource()==dispositionButton) sel(2,"");
      else if (e.getSource()==forecastButton) sel(31,"");
      else if (e.getSource()==seasonalButton) sel(32,"");
      else if (e.getSource()==eoqButton) sel(41,"");
      else if (e.getSource()==varyingDemandButton) sel(42,"");
      else if (e.getSource()==stochasticButton) sel(5,"");
      else if (e.getSource()==qualityButton) sel(6,"");
    } else if (e.getSource() instanceof JButton) {
			JButton Quelle = (JButton) e.getSource();
			System.out.println("wechselzuA()-Aufruf fehlt?");
    } else if (e.getSource() instanceof MenuItem) {
      // The two menu items bds and bdl stand for save and load of the current page; every other
      // menu item is passed on by its label.
      if ( e.getSource() == theApp.bds) {
				schreibe0();
			} else if ( e.getSource() == theApp.bdl) {
				lade0();
			} else {
        // Code -7 matches no branch in sel, so the page is chosen only by comparing the label with
        // the localized menu texts.
        sel(-7,((MenuItem)e.getSource()).getLabel());
      }
    }
  }
  
  // Wird von Menü, Dialog oder Prog. in Methode (-7) aufgerufen - Beschriftung wird abgeglichen
	void sel(int code, String label) {	// aufzurufende Methode & Status 
		// When theApp.oggify() returns false the main window is hidden before the page switch.
		if (!theApp.oggify()) theApp.setVisible(false);	// ikonifiziere
		
		// code oder String übergeben?
    if ((code==41) | label.equals(theApp.texte[152][theApp.sprache])) {
      // Re-selecting the page already shown skips the card switch and focus move; only anzeige and
      // the dau refresh below still run.
      if (status != 41) {
        status=41;
        cards.show(this,"st41");
        // Focus goes to each page's first input field so the user can type at once.
        eoqPanel.demandInput.requestFocus();
      }
		} else if ((code==1) | label.equals(theApp.texte[132][theApp.sprache])) {
			if (status != 1) {
				status=1;
				cards.show(this,"st1");
				totalRequirementsPanel.graB.requestFocus();
      }
    } else if ((code==42) | label.equals(theApp.texte[153][theApp.sprache])) {
        if (status != 42) {
          status=42;
          cards.show(this,"st42");
          varyingDemandPanel.anzB.requestFocus();
        }
		} else if ((code==31) | label.equals(theApp.texte[149][theApp.sprache])) {
			if (status != 31) {
				status=31;
				cards.show(this,"st31");
				forecastPanel.anzB.requestFocus();
			}
    } else if ((code==5) | label.equals(theApp.texte[154][theApp.sprache])) {
      if (status != 5) {
        status=5;
        cards.show(this,"st5");
        stochasticPanel.ein_SG.requestFocus();
			}
		} else if ((code==2) | label.equals(theApp.texte[147][theApp.sprache])) {
			if (status != 2) {
				status=2;
				cards.show(this,"st2");
        dispositionPanel.anzB.requestFocus();
      }
    } else if ((code==0) | label.equals(theApp.texte[131][theApp.sprache])) {
			if (status != 0) {
				status=0;
				cards.show(this,"st0");
				// The divider is placed 300 pixels left of the window's right edge, once only,
				// since start is cleared here.
				if (start) {
					start=false;
					abcPanel.jsp.setDividerLocation(theApp.getWidth()-300);
        }
				abcPanel.gruppen.requestFocus();
      }
		} else if ((code==32) | label.equals(theApp.texte[150][theApp.sprache])) {
			if (status != 32) {
				status=32;
				cards.show(this,"st32");
				seasonalPanel.datB.requestFocus();
      }
		} else if ((code==-1) | label.equals(theApp.texte[140][theApp.sprache])) {
			if (status != -1) {
				status=-1;
				cards.show(this,"ucon");
				abcButton.requestFocus();
      }
    } else if ((code==6) | label.equals(theApp.texte[138][theApp.sprache])) {
			if (status != 6) {
				status=6;
				cards.show(this,"st6");
				qualityPanel.tf_p.requestFocus();
				// res runs on each entry to the quality page; the first entry also runs rechneL
				// and rechnePP so the page shows results before any input.
				qualityPanel.res();
				if (qualityPanel.anf) {		// zwecks Aktivierung erste Berechnungen durchführen
					qualityPanel.anf=false;
					qualityPanel.rechneL();
					qualityPanel.rechnePP();
        }
      }
    }
		// Reports the page as 100 plus status, for example 141 for EOQ and 99 for the start page;
		// if no branch matched, the old status is reported again.
		theApp.anzeige = 100 + status;
		// dau is refreshed only when it exists and is on screen.
		if (theApp.dau != null && theApp.dau.isShowing()) theApp.dau.aktua();
	}
  
  // "Auf- und Abschieber" der Prozeduransicht
  public void sel(int relative) {
    // indexOf compares Integer values with equals; status -1 gives -1, so sel(1) from the start
    // page reaches index 0 (ABC) and sel(-1) does nothing.
    int ind=stati.indexOf(new Integer(status));
    // Steps past either end are ignored; from status 31 (index 3), +1 gives index 4 and selects
    // 32, while +1 from 6 (index 8) gives 9 and does nothing.
    if (ind+relative >= 0 & ind+relative < stati.size()) {
      ind=((Integer)stati.elementAt(ind+relative)).intValue();
      sel(ind,"");
    }
  }

	void lade0() {
		// zum Status passende Initialisierung
		boolean ok=false;
		// nr picks the DateiSieb filter type for the current page and stays 0 when no page is
		// active.
		int nr=0;	
		String t1="";				// Fenstertitel

		// On the start page there is nothing to load; ok stays false, so only the message appears.
		if (status == -1) gotohell();
		else if (status == 0) {
			nr=2;
			ok=true;
			t1="ABC-Produktreihe laden";
			if (theApp.sprache==1) t1="Load ABC item list";
		} else if (status == 1) {
			nr=7;
			ok = true;
			t1="Gesamtbedarfsdaten laden";
      if (theApp.sprache==1) t1="Load total requirements data";
		} else if (status == 2) {
			nr=3;
			ok = true;
			t1="DSV-Tabelle laden";
      if (theApp.sprache==1) t1="Load product level procedure data";
		} else if (status == 31) {
			nr=5;
			ok = true;
			t1="Prognosedaten laden";
      if (theApp.sprache==1) t1="Load forecasting data";
		} else if (status == 32) {
			nr=5;
			ok = true;
			t1="Saisondaten laden";
      if (theApp.sprache==1) t1="Load saisonal adjustment data";
		} else if (status == 41) {
			nr=8;
			ok = true;
			t1="EOQ-Daten laden";
      if (theApp.sprache==1) t1="Load EOQ data";
		} else if (status == 42) {
			nr=4;
			ok = true;
			t1="Bedarfsdaten laden";
      if (theApp.sprache==1) t1="Load varying demand data";
		} else if (status == 5) {
			nr=9;
			ok = true;
			t1="Lagerpolitik-Daten laden";
      if (theApp.sprache==1) t1="Load stochastic inventory data";
    } else if (status == 6) {
			nr=17;
			ok = true;
      t1="Qualitätssicherungsdaten laden";
      if (theApp.sprache==1) t1="Load quality assurance data";
    }
		
		// The chooser opens only for a known procedure page.
		if (ok) {		// erst nach ok
			JFileChooser olademio = new JFileChooser();  
			olademio.setFileSelectionMode( JFileChooser.FILES_ONLY );
			// aktuelles DIR beachten
			if (!theApp.cd.exists()) theApp.cd=new File(".");
			olademio.setCurrentDirectory(theApp.cd);
			// The filter also supplies the extension (ende) that is forced onto the chosen name
			// below.
			DateiSieb EinAuge = new DateiSieb(nr,theApp);
			olademio.setFileFilter(EinAuge);
			
			// beim Prognoseverfahren auch Filter für *.spvs und *.spvk bieten
			if (status == 31) {
				olademio.addChoosableFileFilter(new DateiSieb(6,theApp));
				olademio.addChoosableFileFilter(new DateiSieb(601,theApp));
			}

			olademio.setDialogTitle(t1);
			if (olademio.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				File f = olademio.getSelectedFile();
				String nam = f.getName();
				int fmo=0;
				// fmo 0 means plain values, 1 an .spvs name and 2 an .spvk name, found
				// case-insensitively; nl>4 keeps substring(nl-5) in range.
				if (status==31) {	// erweiterte Prüfung welches Format
					int nl = nam.length();
					if (nl>4 && nam.substring(nl-5,nl).toLowerCase().equals(".spvs")) fmo=1;
					if (nl>4 && nam.substring(nl-5,nl).toLowerCase().equals(".spvk")) fmo=2;
				}

				String s = ""+f;
				// Forecast names are used as picked, since the format came from the name; other
				// pages get the filter's extension appended by cend when it is missing.
				if (status!=31) {
					nam=cend(nam,"."+EinAuge.ende);
					s=cend(s,"."+EinAuge.ende); }
				// Stored before lade so lade can derive the display name from it.
				fileName=""+nam;
        // Cutting the bare name off the full path leaves the folder with its trailing separator,
        // which becomes the new current directory.
        s=s.substring(0,s.length()-nam.length());
				theApp.cd = new File(s);	
        
				// The path is rebuilt from folder and name so that any extension added by cend is
				// part of the opened file.
				lade(new File(""+s+nam),fmo);
			}	// if showOpenDialog
		}
	}
	
	// Laden ist in allen Prozeduren identisch, daher generalisiert
	void lade(File g, int fmo) {	// Lesen
		String saka="";			// Fehlermeldung
		
    // e is the cut position for the display name; for forecast data it is set while reading, for
    // the other pages when the data is applied.
    int e=0;
		String hs=""+theApp.cd;
    boolean ok=true;
		// temporäre Variablen, um die Daten zuweisen zu können
		SO100 prodA = new SO100();
    SO101 totD = new SO101();
		SO102 modI = new SO102();
		SO102n modA = new SO102n();
    SO131 prgD = new SO131();     // Prognoseverfahren
 		SO131k prgE = new SO131k();     // inkl. Exp
		SO132 prgV = new SO132();     // Prognosewerteliste
		SO141 eoqD = new SO141();     // EOQ-Daten
    SO142 aeL  = new SO142();     // Bedarfsdaten
    SO105 stpD = new SO105();   // Stochprogrammdaten
    SO106 qasP = new SO106();   // Prüfpläne

    // Cleared on any read error; for the disposition page this triggers a second try with the old
    // format.
    boolean dsvneu=true;			// Altes oder neues Format?
    FileInputStream fin = null;
    try {
			fin = new FileInputStream(g);
      ObjectInputStream stream = new ObjectInputStream(fin);
			// Exactly one object is read, its type chosen by status; a file of another kind fails
			// the cast and lands in a catch below.
			if (status==0) prodA = (SO100)stream.readObject();
			else if (status==1) totD = (SO101)stream.readObject();
      else if (status==2) modA = (SO102n)stream.readObject();
			else if (status==31) { 
				if (fmo==1) { prgD = (SO131)stream.readObject();
					e=Math.max(fileName.indexOf("."),fileName.length()-5);
        }
				if (fmo==2) { prgE = (SO131k)stream.readObject();
					e=Math.max(fileName.indexOf("."),fileName.length()-5);
        } else {
          prgV = (SO132)stream.readObject();
          // For plain values the name ends before a four-character extension: "werte.kzr" gives
          // max(5, 5) = 5, "werte".
          if (fmo==0) e=Math.max(fileName.indexOf("."),fileName.length()-4);
          // bei den spvs-Dateien den Namen nur bis .spvs zählen
        }
      }
			// bei Saison gleicher Typ wie Prognose bis auf Endung
			else if (status==32) {
        // Seasonal files use the same SO132 type as forecast values.
        prgV = (SO132)stream.readObject();
      }

      else if (status==41) eoqD = (SO141)stream.readObject();
      else if (status==42) aeL = (SO142)stream.readObject();
      else if (status==5) stpD = (SO105)stream.readObject();
      else if (status==6) qasP = (SO106)stream.readObject();
      
			// If reading throws, this close is skipped; the finally block closes fin in every
			// case.
			stream.close();
    }
		catch (java.io.IOException ex) {
			saka = "" + ex.getMessage();
			System.out.println("IO beim Laden: " + saka);
      // Each of the three failures clears both ok and dsvneu, so no partly read object is applied.
      dsvneu=false;	// könnte altes Format sein
      ok=false;
		}
    catch (java.lang.ClassNotFoundException cnf) {
			saka = "" + cnf.getMessage();
			System.out.println("CNF beim Laden: " + saka);
      dsvneu=false;	// könnte altes Format sein
      ok=false;
		}
    catch (ClassCastException cc) {
			saka = "" + cc.getMessage();
			System.out.println("CC beim Laden: " + saka);
      dsvneu=false;	// könnte altes Format sein
      ok=false;
		}
    finally {
      // Closing errors are ignored; the read result has already been decided.
      if (fin != null) try { fin.close(); } catch (IOException ce) { }
    }

    
		// Only the disposition page has two file formats: after a failed SO102n read, the same
		// file is read again as SO102.
		if (!ok & status==2 & !dsvneu) { // Fehler, vermutlich alte DSV-Datei
      ok=true;
      try {
				fin = new FileInputStream(g);
        ObjectInputStream stream = new ObjectInputStream(fin);
        
        // On success ok stays true and dsvneu stays false, so the old-format branch below applies
        // the data.
        modI = (SO102)stream.readObject();
        
				stream.close();
      }
			catch (java.io.IOException ex) {
				saka = "" + ex.getMessage();
				System.out.println("IO beim Laden: " + saka);
        ok=false;
			}
      catch (java.lang.ClassNotFoundException cnf) {
				saka = "" + cnf.getMessage();
				System.out.println("CNF beim Laden: " + saka);
        ok=false;
			}
      catch (ClassCastException cc) {
				saka = "" + cc.getMessage();
				System.out.println("CC beim Laden: " + saka);
        ok=false;
			}
      finally {
        if (fin != null) try { fin.close(); } catch (IOException ce) { }
      }
    }
    
		if (ok) {
			if (status==0) {
				// The name is cut at the later of the first dot and the start of a five-character
				// extension: "lager.abcp" gives max(5, 5) = 5 and "lager", while "x.y.abcp" gives
				// max(1, 3) = 3 and "x.y".
				e=Math.max(fileName.indexOf("."),fileName.length()-5);
				abcPanel.pronam.setText(""+fileName.substring(0,e));
				// grenzen and nachTO go to both the table and its chart, so both work on the same
				// loaded objects.
				abcPanel.Tabelle.Produkte = prodA.Produkte;
				abcPanel.Tabelle.grenzen = prodA.grenzen;
				abcPanel.bild.konst = prodA.grenzen;
				abcPanel.Tabelle.nachTO = prodA.nachTO;
				abcPanel.bild.bool1 = prodA.nachTO;
				abcPanel.Tabelle.tol = prodA.tol;
				abcPanel.Tabelle.aktar = prodA.aktar;
				// Recomputation runs only after all fields are set, since it works on them
				// together.
				abcPanel.Tabelle.rechneV();
      } else if (status==1) {
				e=Math.max(fileName.indexOf("."),fileName.length()-5);
        totalRequirementsPanel.pronam.setText(""+fileName.substring(0,e));
        totalRequirementsPanel.DBM = totD.DBM;
        totalRequirementsPanel.vta1.mat = totD.mat;
        totalRequirementsPanel.Tab1.namen = totD.namen;
        totalRequirementsPanel.Tab1.n2 = totD.n2;
        totalRequirementsPanel.Tab1.n2l = totD.n2l;
        totalRequirementsPanel.dbmausgraph(false);
      } else if (status==2) {
				e=Math.max(fileName.indexOf("."),fileName.length()-5);
				dispositionPanel.pronam.setText(""+fileName.substring(0,e));
				// Old files have no lot-size rule, so lose gets a zero-filled array with EZ.length
				// rows and as many columns as mat2's first row; mat2 must have at least one row.
				if (!dsvneu) {
          // aktive Matri(ze)n der alten Version
          dispositionPanel.mat1 = modI.mat1;
          dispositionPanel.mat2 = modI.mat2;
          dispositionPanel.EZ = modI.EZ;
          dispositionPanel.prb = modI.prb;
          dispositionPanel.HR = modI.HR;
          dispositionPanel.woist = modI.woist;
          dispositionPanel.dB = modI.dB;
          dispositionPanel.VLZ = modI.VLZ;
          dispositionPanel.Tabelle.namen = modI.namen;
          dispositionPanel.Tabelle.namen2 = modI.namen2;
          // Losgrößenregel existiert nicht in der alten Version - einfach alle auf (0=)Perioden-Prinzip setzen:
          dispositionPanel.lose = new int[dispositionPanel.EZ.length][dispositionPanel.mat2[0].length];
        } else {
          // aktive Matri(ze)n der neuen Version
          dispositionPanel.mat1 = modA.mat1;
          dispositionPanel.mat2 = modA.mat2;
          dispositionPanel.EZ = modA.EZ;
          dispositionPanel.prb = modA.prb;
          dispositionPanel.HR = modA.HR;
          dispositionPanel.woist = modA.woist;
          dispositionPanel.dB = modA.dB;
          dispositionPanel.VLZ = modA.VLZ;
          dispositionPanel.Tabelle.namen = modA.namen;
          dispositionPanel.Tabelle.namen2 = modA.namen2;
          // Losgrößenregel
          dispositionPanel.lose = modA.lose;
        }
				// Both formats end in the same recomputation of the disposition table.
				dispositionPanel.rechne();
      } else if (status==31) {
				// bei Kompaktformat noch die Rohwerte mit auslesen
				forecastPanel.pronam.setText(""+fileName.substring(0,e));
				if (fmo==1) {		// Kompaktformat?
					// dann sprpro nach Verfahren auslesen, da Werte noch mit rausgerechnet werden müssen
					int vs=prgD.Verfahren.size();		// Anzahl Verfahren einlesen
					// Method and start-value lists are rebuilt at the read size and refilled
					// through neuV, with method numbers starting at 1.
					forecastPanel.Verfahren = new Vector(vs,1);	// frisch aufbauen
					forecastPanel.Startwerte = new Vector(vs,1);
					for (int ix=0; ix<vs; ix++) {
            float[] ver=(float[])((float [])prgD.Verfahren.elementAt(ix));
            float[][] weights=(float[][])((float [][])prgD.sw.elementAt(ix));
            forecastPanel.neuV(ver,ix+1, weights);		// (Alles dabei)
					}
				}
				if (fmo==2) {		// Kompaktformat?
					// dann sprpro nach Verfahren auslesen, da Werte noch mit rausgerechnet werden müssen
					int vs=prgE.Verfahren.size();		// Anzahl Verfahren einlesen
					forecastPanel.Verfahren = new Vector(vs,1);	// frisch aufbauen
					forecastPanel.Startwerte = new Vector(vs,1);
					for (int ix=0; ix<vs; ix++) {
            float[] ver=(float[])((float [])prgE.Verfahren.elementAt(ix));
            float[][] weights=(float[][])((float [][])prgE.sw.elementAt(ix));
            forecastPanel.neuV(ver,ix+1, weights);		// (Alles dabei)
					}
          // The combined format also carries the raw values; puste gets the highest index of vmat,
          // whose slot 0 is not a data value.
          forecastPanel.vmat = prgE.vmat;
          forecastPanel.anzdat = prgE.anzdat;
          forecastPanel.puste(forecastPanel.vmat.length-1);
				// sonst nur die Rohwerte übernehmen
        } else {
          forecastPanel.vmat = prgV.vmat;
          forecastPanel.anzdat = prgV.anzdat;
          // evtl. alte Daten löschen und neue Werte eintragen
          forecastPanel.puste(forecastPanel.vmat.length-1);
        }
				// Refreshes the forecast page for all cases after the data is in place.
				forecastPanel.aktua(true,0);
			} else if (status==32) {
				// Seasonal files end in the four-character ".kzr", so the cut is length minus 4.
				e=Math.max(fileName.indexOf("."),fileName.length()-4);
				seasonalPanel.pronam.setText(""+fileName.substring(0,e));
				
				seasonalPanel.puste(prgV.vmat.length-1);
				seasonalPanel.anzdat = prgV.anzdat;
				// Only a stored season length above 1 replaces the page's current one.
				if (prgV.L > 1) {
          seasonalPanel.ein_L.setText(""+prgV.L);
          seasonalPanel.L=prgV.L;
        }
				// The working matrix has 10 rows and at least 13 columns; values sit in row 0 from
				// index 1, so 20 values give 21 columns and 5 values still give 13.
				int anz=Math.max(seasonalPanel.anzdat+1,13);
        seasonalPanel.matrix = new float[10][anz];
				for (int i=0;i<seasonalPanel.anzdat;i++) {
					seasonalPanel.matrix[0][i+1] = prgV.vmat[i+1];
        }
        seasonalPanel.rechne();
      } else if (status==41) {
				e=Math.max(fileName.indexOf("."),fileName.length()-5);
				eoqPanel.pronam.setText(""+fileName.substring(0,e));
        // Each value is set to two decimals with the page's rounding mode, shown in its input
        // field in that form, then rebuilt from that text with 10 as second argument, so the field
        // and the working value agree.
        int roundingMode = eoqPanel.roundingMode;
        eoqPanel.demand=new bid(""+eoqD.d.setScale(2,roundingMode),2);
        eoqPanel.demandInput.setText(""+eoqPanel.demand);
        eoqPanel.demand=new bid(""+eoqPanel.demand,10);
        eoqPanel.fixedCost=new bid(""+eoqD.cb.setScale(2,roundingMode),2);
        eoqPanel.fixedCostInput.setText(""+eoqPanel.fixedCost);
        eoqPanel.fixedCost=new bid(""+eoqPanel.fixedCost,10);
        eoqPanel.holdingCost=new bid(""+eoqD.cl.setScale(2,roundingMode),2);
        eoqPanel.holdingCostInput.setText(""+eoqPanel.holdingCost);
        eoqPanel.holdingCost=new bid(""+eoqPanel.holdingCost,10);
        eoqPanel.shortageCost=new bid(""+eoqD.cf.setScale(2,roundingMode),2);
        eoqPanel.shortageCostInput.setText(""+eoqPanel.shortageCost);
        eoqPanel.shortageCost=new bid(""+eoqPanel.shortageCost,10);
        eoqPanel.variableCost=new bid(""+eoqD.vc.setScale(2,roundingMode),2);
        eoqPanel.variableCostInput.setText(""+eoqPanel.variableCost);
        eoqPanel.variableCost=new bid(""+eoqPanel.variableCost,10);

        eoqPanel.rechne();
      } else if (status==42) {
        e=Math.max(fileName.indexOf("."),fileName.length()-4);
        varyingDemandPanel.pronam.setText(""+fileName.substring(0,e));
        // The dynamic-demand file uses ".gzr", four characters, hence length minus 4 above; each
        // cost is set both as text and as field value.
        varyingDemandPanel.ein_cb.setText(""+aeL.cb);
        varyingDemandPanel.cb=aeL.cb;
				varyingDemandPanel.ein_cl.setText(""+aeL.cl);
				varyingDemandPanel.cl=aeL.cl;
				varyingDemandPanel.nimmbmat(aeL.bmat);
      } else if (status==5) {
        e=Math.max(fileName.indexOf("."),fileName.length()-5);
        stochasticPanel.pronam.setText(""+fileName.substring(0,e));
        stochasticPanel.ein_SG.setText(""+stpD.SG);
        stochasticPanel.SG=stpD.SG;
        stochasticPanel.ein_L.setText(""+stpD.L);
        stochasticPanel.L=stpD.L;
        stochasticPanel.ein_sigma.setText(""+stpD.sigma);
        stochasticPanel.sigma=stpD.sigma;
        stochasticPanel.demandInput.setText(""+stpD.d);
				stochasticPanel.demand=stpD.d;
        stochasticPanel.fixedCostInput.setText(""+stpD.cb);
        stochasticPanel.fixedCost=stpD.cb;
        stochasticPanel.holdingCostInput.setText(""+stpD.cl);
				stochasticPanel.holdingCost=stpD.cl;
 				stochasticPanel.alpha=stpD.alpha;
 				// The item listener is removed while the two boxes are set to alpha and not alpha,
 				// so these setSelected calls do not fire the page's own handler; it is re-added
 				// afterwards.
 				stochasticPanel.cba.removeItemListener(stochasticPanel);
 				stochasticPanel.cba.setSelected(stochasticPanel.alpha);
 				stochasticPanel.cbb.setSelected(!stochasticPanel.alpha);
 				stochasticPanel.cba.addItemListener(stochasticPanel);
        stochasticPanel.rechne();
      } else if (status==6) {
				e=Math.max(fileName.indexOf("."),fileName.length()-5);
				qualityPanel.pronam.setText(""+fileName.substring(0,e));
        // Quality data reaches the page only as text in its eight fields; nimmAlle is called once
        // all of them are set.
        qualityPanel.tf_p.setText(""+qasP.p);
        qualityPanel.tf_p1.setText(""+qasP.p1);
        qualityPanel.tf_p2.setText(""+qasP.p2);
        qualityPanel.tf_a.setText(""+qasP.a);
        qualityPanel.tf_b.setText(""+qasP.b);
        qualityPanel.tf_n.setText(""+qasP.n);
        qualityPanel.tf_c.setText(""+qasP.c);
        qualityPanel.tf_N.setText(""+qasP.N);
        qualityPanel.nimmAlle();
      }
		} else {		// !ok, also Fehler beim Laden
			// Fehlermeldung und neuerliches Laden verlangen
			Meldung schubidu = new Meldung(theApp,"Fehler beim Laden, vermutlich falsches Format.");
			if (theApp.sprache==1) schubidu = new Meldung(theApp,"Error while loading, presumably wrong format.");
			schubidu.setVisible(true);
    }
  }	// (lade)
	
	void schreibe0() {
		boolean ok=false;
    boolean eng=false;
		// File type for DateiSieb; stays 0 for forecast data, whose filters are chosen when the
		// dialog is set up.
		int nr=0;		// Dateinummer
		String t1="";	// Fenstertitel
		String t2="";	// Defaultname
    if (theApp.sprache==1) eng=true;

    // Without a page there is nothing to save; ok stays false and only the message is shown.
    if (status == -1) gotohell();
		else if (status == 0) {
			// Each page needs data before saving is offered: at least one ABC product here, more
			// than one row of DBM for total requirements, a computed EZ for disposition.
			if (abcPanel.Tabelle.Produkte.size()>0) {
				nr=2;
				ok=true;
				t1="ABC-Produktreihe speichern";
        if (eng) t1="Save ABC product list";
				t2=abcPanel.pronam.getText()+".abcp";
      }
    } else if (status == 1) {		// Gesamtbedarf
      if (totalRequirementsPanel.DBM != null && totalRequirementsPanel.DBM.length > 1) {
        nr=7;
        ok=true;
        t1="Gesamtbedarfsdaten speichern";
        if (eng) t1="Save total requirement data";
        t2=totalRequirementsPanel.pronam.getText()+".gbdn";
      }
    } else if (status == 2) {
			if (dispositionPanel.EZ != null) {	// null, wenn noch nicht neu berechnet
				nr=3;
				ok=true;
				t1="DSV-Tabelle speichern";
        if (eng) t1="Save produvt level procedure data";
        t2=dispositionPanel.pronam.getText()+".dsvt";
      }
    } else if (status == 31) {
			// Forecast data may be saved if it has raw values, methods or both; default name and
			// filters depend on which, and are set after this chain.
			if (forecastPanel.anzdat>0 | forecastPanel.Verfahren.size()>0) ok=true;
			t1="Prognosedaten speichern";
      if (eng) t1="Save forecast data";
    } else if (status == 32) {
			if (dispositionPanel.EZ != null) {	// null, wenn noch nicht neu berechnet
				nr=5;
				ok=true;
				t1="Saisondaten speichern";
        if (eng) t1="Save saisonal data";
        t2=seasonalPanel.pronam.getText()+".kzr";
      }
			
    } else if (status == 41) {
			// EOQ, dynamic demand, stochastic and quality pages can always be saved; their default
			// name is the name field plus the page's extension.
			nr=8;
			ok=true;
			t1="EOQ-Daten speichern";
      if (eng) t1="Save EOQ data";
      t2=eoqPanel.pronam.getText()+".eoqd";
    } else if (status == 42) {
			nr=4;
			ok=true;
			t1="Bedarfsdaten speichern";
      if (eng) t1="Save dynamic demand data";
      t2=varyingDemandPanel.pronam.getText()+".gzr";
		} else if (status == 5) {
			nr=9;
			ok=true;
			t1="Lagerpolitik-Daten speichern";
      if (eng) t1="Save stochastic inventory data";
      t2=stochasticPanel.pronam.getText()+".lpdn";
    } else if (status == 6) {
			nr=17;
			ok=true;
			t1="Qualitätssicherungsdaten speichern";
      if (eng) t1="Save quality assurance data";
      t2=qualityPanel.pronam.getText()+".qsda";
    }
		
		// The dialog opens only when the page has something to save.
		if (ok) {
			JFileChooser oschreibmio = new JFileChooser();  
			oschreibmio.setFileSelectionMode( JFileChooser.FILES_ONLY );
			if (!theApp.cd.exists()) theApp.cd=new File(".");
			oschreibmio.setCurrentDirectory(theApp.cd);
			// Type 0 is a placeholder; the forecast page replaces it with the value filter when
			// raw values exist, and its ende is used below when no method format was chosen.
			DateiSieb EinAuge = new DateiSieb(0,theApp);
			if (status != 31) {
				EinAuge = new DateiSieb(nr,theApp);
        oschreibmio.setFileFilter(EinAuge);
			} else {
				// Filters are stacked by content: raw values alone give .kzr, methods alone .spvs,
				// and both together add and select .spvk, for example 12 values and 3 methods
				// default to a .spvk name.
				if (forecastPanel.anzdat>0) {
					EinAuge = new DateiSieb(5,theApp);
					oschreibmio.setFileFilter(EinAuge);
					t2=forecastPanel.pronam.getText()+".kzr";
        }
				if (forecastPanel.Verfahren.size()>0) {		// Muster *.spvs
					DateiSieb EinAuge2 = new DateiSieb(6,theApp);
					// Without raw values the .spvs filter replaces the current one; otherwise it
					// is added next to .kzr.
					if (forecastPanel.anzdat==0) oschreibmio.setFileFilter(EinAuge2);
					else {
						oschreibmio.addChoosableFileFilter(EinAuge2);
						oschreibmio.setFileFilter(EinAuge2);
          }
					t2=forecastPanel.pronam.getText()+".spvs";
        }
				// beide - Muster *spvk
				if (forecastPanel.Verfahren.size()>0 & forecastPanel.anzdat>0) {
					// With both kinds of data the .spvk filter is added last and selected, and its
					// name overrides the earlier defaults.
					DateiSieb EinAuge3 = new DateiSieb(601,theApp);
					oschreibmio.addChoosableFileFilter(EinAuge3);
					oschreibmio.setFileFilter(EinAuge3);
					t2=forecastPanel.pronam.getText()+".spvk";
        }
      }
      oschreibmio.setDialogTitle(t1);
			// Pre-fills the name field with the default built above.
			oschreibmio.setSelectedFile(new File(t2));	// Vorgabewort für Dateinamen
      if (oschreibmio.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
				File f = oschreibmio.getSelectedFile();
				String nam = f.getName();
				int fmo=0;
				if (status==31) {	// nachschauen welches Format
					int nl = nam.length();		// auf .spvs oder .spvk prüfen:
					// The typed extension wins; only when it is neither .spvs nor .spvk does the
					// active filter decide.
					if (nl>4 && nam.substring(nl-5,nl).toLowerCase().equals(".spvs")) fmo=1;
					if (nl>4 && nam.substring(nl-5,nl).toLowerCase().equals(".spvk")) fmo=2;
					if (fmo==0) {
            // sonst versuch´s mit dem gewählten FileFilter - ob der da überhaupt gesetzt ist...
            try {
              // The cast fails when the active filter is not a DateiSieb; the exception is
              // swallowed and fmo stays 0.
              if ((((DateiSieb)oschreibmio.getFileFilter()).ende).equals("spvs")) fmo=1;
              if ((((DateiSieb)oschreibmio.getFileFilter()).ende).equals("spvk")) fmo=2;
            }
						catch (Exception e) { };
          }
        }
				String s = ""+f;		// ganzen Pfad einlesen, wg. Ende
				// ohne Endung?
				if (status!=31 | fmo==0) {
					// Non-forecast pages and plain forecast values get the filter's extension; the
					// method formats get .spvs or .spvk, each only if not already there.
					s=cend(s,"."+EinAuge.ende);
					nam=cend(nam,"."+EinAuge.ende); }
				else if (fmo==1) {
					s=cend(s,".spvs");
					nam=cend(nam,".spvs"); }
        else if (fmo==2) {
					s=cend(s,".spvk");
					nam=cend(nam,".spvk"); }
				// Same folder split as in lade0: the current directory becomes the path without
				// the bare name.
				s=s.substring(0,s.length()-nam.length());
				theApp.cd = new File(s);		// neues aktuelles Verzeichnis setzen
				
				// First write attempt never overwrites; an existing file leads to the question in
				// schreibe.
				schreibe(new File(""+s+nam),false,fmo);
			}	// if showSaveDialog
		}
	}
	
	// Speichern ist in vielen Prozeduren identisch, generalisiert
	void schreibe(File f, boolean overr, int fmo) {			// Schreiben, bei Bedarf nachfragen
		// With overr false an existing file is not touched; a missing file is written at once.
		boolean schiki=overr;	// darf überschrieben werden?

		// A call with f null continues a pending overwrite: it takes the file kept in buf and
		// clears buf, so a second such call finds nothing.
		if (f==null) {
			f=buf;
			buf=null;
    }
		// Format aus der Endung bestimmen
		if (fmo==-1) {
			if (f.getName().toLowerCase().endsWith(".spvs")) fmo=1;
			else if (f.getName().toLowerCase().endsWith(".spvk")) fmo=2;
			else fmo=0;
    }	
		if (!schiki) {
			if (!f.exists()) schiki = true;
    }
		if (schiki) {	// darf überschrieben werden oder es existiert noch nicht
			boolean feme = false;
			FileOutputStream fstream = null;
			try {
				// Opening the output stream creates or empties the file before any object is
				// written.
				fstream = new FileOutputStream(f);
        ObjectOutputStream stream = new ObjectOutputStream(fstream);
				
				if (status==0) {
					// Each page writes exactly one object mirroring the fields lade assigns back.
					SO100 data = new SO100(abcPanel.Tabelle.Produkte,abcPanel.Tabelle.grenzen, abcPanel.Tabelle.nachTO, abcPanel.Tabelle.tol, abcPanel.Tabelle.aktar);
					stream.writeObject(data);
        } else if (status==1) {		// Gesamtbedarf
					SO101 data = new SO101(totalRequirementsPanel.DBM,totalRequirementsPanel.vta1.mat, totalRequirementsPanel.Tab1.namen, totalRequirementsPanel.Tab1.n2, totalRequirementsPanel.Tab1.n2l);
					stream.writeObject(data);
        } else if (status==2) {
						// Always written in the new format with lose, so old-format files are
						// upgraded on their next save.
						SO102n data = new SO102n();
						// aktive Matrix
						data.mat1 =  dispositionPanel.mat1;
						data.mat2 = dispositionPanel.mat2;
						data.EZ = dispositionPanel.EZ;
						data.prb = dispositionPanel.prb;
						data.lose = dispositionPanel.lose;
						data.HR = dispositionPanel.HR;
						data.woist = dispositionPanel.woist;
						data.dB = dispositionPanel.dB;
						data.VLZ = dispositionPanel.VLZ;
						data.namen = dispositionPanel.Tabelle.namen;
						data.namen2 = dispositionPanel.Tabelle.namen2;
            stream.writeObject(data);
        } else if (status==31) {
          if (fmo==1) {
            SO131 data = new SO131(forecastPanel.Verfahren,forecastPanel.Startwerte);
            stream.writeObject(data);
          } if (fmo==2) {
            SO131k data = new SO131k(forecastPanel.Verfahren,forecastPanel.Startwerte,forecastPanel.vmat,forecastPanel.anzdat);
            stream.writeObject(data);
          } else {
            SO132 data = new SO132(forecastPanel.anzdat,0,forecastPanel.vmat);
            stream.writeObject(data);
          }
        } else if (status==32) {
          // Werte aus der ersten Matrixzeile übernehmen
          float[] vmat = new float[seasonalPanel.anzdat+1];
          // The array is 1-based like the page matrix: index 0 stays 0 and values 1 to anzdat come
          // from matrix row 0.
          for (int i=0;i<seasonalPanel.anzdat;i++) {
            vmat[i+1] = seasonalPanel.matrix[0][i+1];
          }
					SO132 data = new SO132(seasonalPanel.anzdat,seasonalPanel.L,vmat);
					stream.writeObject(data);
        } else if (status==41) {
          // The EOQ values are stored as held by the page, after lade or input has set them.
          SO141 data = new SO141(eoqPanel.demand, eoqPanel.fixedCost, eoqPanel.holdingCost, eoqPanel.shortageCost, eoqPanel.variableCost);
          stream.writeObject(data);
        } else if (status==42) {
					// The demand matrix is taken from the page through gibbmat with the active
					// matrix and true.
					SO142 data = new SO142(varyingDemandPanel.cb, varyingDemandPanel.cl, varyingDemandPanel.gibbmat(varyingDemandPanel.aktmatrix,true));
					stream.writeObject(data);
        } else if (status==5) {
          SO105 data = new SO105(stochasticPanel.SG, stochasticPanel.L, stochasticPanel.sigma, stochasticPanel.demand, stochasticPanel.fixedCost, stochasticPanel.holdingCost, stochasticPanel.alpha);
          stream.writeObject(data);
        } else if (status==6) {
          SO106 data = new SO106(qualityPanel.p, qualityPanel.p1, qualityPanel.p2, qualityPanel.a, qualityPanel.b, qualityPanel.n, qualityPanel.c, qualityPanel.N);
          stream.writeObject(data);
        }
				// Flush before close so buffered object data reaches the file.
				stream.flush();
				stream.close();
			}	// try
			catch (java.io.IOException ex) {
				System.out.println("IO beim Speichern: " + ex.getMessage());
				Meldung schubidu2 = new Meldung(theApp,"Fehler beim Schreiben: "+ex.getMessage());
				if (theApp.sprache==1) schubidu2 = new Meldung(theApp,"Error while writing: "+ex.getMessage());
				schubidu2.setVisible(true);
				// Marks that an error was already shown, so the existence check below does not
				// show a second one.
				feme = true;
      }
			finally {
				if (fstream != null) try { fstream.close(); } catch (IOException ce) { }
			}
			// Test ob Datei denn wirklich auch existiert
			if (!f.exists() && !feme) {
				// Shown only when writing reported no error but the file is still absent
				// afterwards.
				Meldung ASCHENURASCHE = new Meldung(theApp,"Datei nicht erstellt - unbekannter Fehler. Bitte anderes Laufwerk probieren.");
				if (theApp.sprache==1) ASCHENURASCHE = new Meldung(theApp,"File not created - unknown error. Please try a different drive.");
				ASCHENURASCHE.setVisible(true);
      }
		} else {
			// The target is kept so a later call with f null can complete the write.
			buf=f;	// Zurückschreiben für Überschreib-Beantwortung
			// The question dialog is placed 200 pixels right and 150 down from the main window's
			// corner.
			Point p=theApp.getLocationOnScreen();
			p.x+=200;
			p.y+=150;
			Nachfrage drüber = new Nachfrage(theApp,"Datei \""+f.getName()+"\" überschreiben",true,p,16);
			if (theApp.sprache==1) drüber = new Nachfrage(theApp,"overwrite file \""+f.getName()+"\"",true,p,16);
			drüber.show();
    }
  }	// (schreibe)
	
	// sorgt dafür, daß nur ein einziges Ende an Endungstring hängt; für s=Name benutzen
	String cend(String s, String end) {
		// Appends end unless s is longer than end and already ends with it, ignoring case: "plan"
		// gives "plan.eoqd", "plan.EOQD" stays, and ".eoqd" alone becomes ".eoqd.eoqd" because it
		// has no name part.
		int l = s.length();
		int le = end.length();
		boolean ok=true;
		// The name must hold at least one character before the extension to count as already
		// ending with it.
		if (l<le+1) ok=false;
		if (ok && !s.substring(l-le,l).equalsIgnoreCase(end)) ok=false;
		if (!ok) s+=end;
		return s;
  }
					      
	void gotohell() {
		// Shown by lade0 and schreibe0 while the button grid is active.
		Meldung cobaindidit = new Meldung(theApp,"Bitte erst ein Verfahren wählen.");
		if (theApp.sprache==1) cobaindidit = new Meldung(theApp,"Please select a page first.");
		cobaindidit.setVisible(true);
  }

}	// (BPanel)
