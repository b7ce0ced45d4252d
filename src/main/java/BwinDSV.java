/*
 * Modal dialog for editing one product's disposition data: two names, a lead-time shift, the
 * available inventory, and a lot-sizing rule with its constant, plus a hand-entry path that opens
 * Handlosung. The constructor takes working arrays from the disposition panel through boss.kopie
 * and fills the fields for product pr. Previous/next navigation first calls teste. teste validates
 * the visible fields and stores them into the working arrays before showProduct loads the
 * neighbouring product. OK validates once more, assigns the working arrays back to the panel's
 * fields and then calls rechne; Cancel only closes the dialog and assigns nothing back.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

//===============================================
class BwinDSV extends JDialog implements ActionListener,FocusListener  {
//===============================================
	Toolbox boss;
	BP2 planData;
	/**
	 * Current product number, starting at 1; the name arrays are read at pr-1, while courseShifts,
	 * inventories, lotSizings and lose are read at pr.
	 */
	int pr;
	JTextField productName1,productName2,courseShift,inventory,heuristicConstant;
	JComboBox <String>lotSizingMethod;
	KButton okButton,cancelButton,
		previousButton,nextButton,perHand;
	
	// Kopien wichtiger Werte für manuelle Korrektur:
	String[] names1,names2;
	int[] courseShifts,inventories;
	/**
	 * lotSizings[pr][0] holds the combo-box index of the lot rule, where 5 means hand entry, and
	 * lotSizings[pr][1] holds its constant; lose[pr] is the row passed to Handlosung.
	 */
	int[][] lotSizings,lose; 

	// *******************************************************
	BwinDSV(Toolbox cboss,int cPr){
	// *******************************************************  
		super(cboss,"Daten für Produkt "+cPr,true);
		boss=cboss;
		if(boss.sprache==1)setTitle("Data for product "+cPr);
		pr=cPr;
		planData=boss.BModul.dispositionPanel;
		setResizable(false); 
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		// teste writes the user's edits into these working arrays, and the OK branch assigns
		// exactly these arrays to planData.
		names1=boss.kopie(planData.Tabelle.namen);
		names2=boss.kopie(planData.Tabelle.namen2);
		courseShifts=boss.kopie(planData.VLZ);
		inventories=boss.kopie(planData.dB);
		lotSizings=boss.kopie(planData.HR);
		lose=boss.kopie(planData.lose);
		
		// If the plan matrix now has a different number of columns, lose is rebuilt with that
		// width, and each row keeps its overlapping columns. With 10 old columns and 12 new ones,
		// oxs=2, so all 10 are copied and the last 2 stay 0. With 8 new columns, oxs=-2, so only
		// the first 8 are copied.
		if(planData.mat2[0].length != lose[0].length){
			// Losmatrix an die geänderte Spaltenzahl anpassen:
			int[][] lose2=new int[lose.length][planData.mat2[0].length];
			for(int iy=0;iy<lose2.length;iy++){
				int oxs=lose2[0].length-lose[0].length;
				int oxg=Math.max(0,oxs);
				if(oxs<0){
					for(int ix=0;ix<lose2[0].length;ix++)lose2[iy][ix]=lose[iy][ix];
				}else{
					for(int ix=0;ix<lose[0].length;ix++)lose2[iy][ix]=lose[iy][ix];
				}
			}
			lose=lose2;
		}
		
		InsPanel oben=new InsPanel(10,2,3,2);
		oben.setLayout(new GridLayout(7,1,0,0));
		InsPanel pan2=new InsPanel(0,6,5,0); // Name 1
		pan2.setLayout(new FlowLayout(FlowLayout.LEFT, 2,0));
		GregorLabel na=new GregorLabel("Produktname 1 :           ",16);
		if(boss.sprache==1)na=new GregorLabel("Product name 1:           ",16);
		pan2.add(na); 
		productName1=new JTextField(planData.Tabelle.namen[pr-1],5);
		productName1.setHorizontalAlignment(JTextField.CENTER);
		productName1.addFocusListener(this);
		pan2.add(productName1);
		oben.add(pan2);
		InsPanel pan2b=new InsPanel(0,6,5,0); // Name 2
		pan2b.setLayout(new FlowLayout(FlowLayout.LEFT, 2,0));
		GregorLabel nab=new GregorLabel("Produktname 2 :           ",16);
		if(boss.sprache==1)nab=new GregorLabel("Product name 2:           ",16);
		pan2b.add(nab); 
		productName2=new JTextField(planData.Tabelle.namen2[pr-1],5);
		productName2.setHorizontalAlignment(JTextField.CENTER);
		productName2.addFocusListener(this);
		pan2b.add(productName2);
		oben.add(pan2b);
		InsPanel pan3=new InsPanel(0,4,5,0); // Vorlaufverschiebung
		pan3.setLayout(new FlowLayout(FlowLayout.LEFT, 4,0));
		GregorLabel vl=new GregorLabel("Vorlaufverschiebung:    ",16);
		if(boss.sprache==1)vl=new GregorLabel("Course postponing:      ",16);
		pan3.add(vl);
		courseShift=new JTextField(""+planData.VLZ[pr],4);
		courseShift.setHorizontalAlignment(JTextField.CENTER);	
		courseShift.addFocusListener(this);
		JPanel vlv_car=new JPanel();
		vlv_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		vlv_car.add(courseShift);
		vlv_car.add(new Meingabe(boss,courseShift,0.0,100.0,true,true));
		pan3.add(vlv_car);
		oben.add(pan3);
		InsPanel pan32=new InsPanel(0,3,5,0); // Bestand
		pan32.setLayout(new FlowLayout(FlowLayout.LEFT, 5,0));
		GregorLabel db=new GregorLabel("Disponibler Bestand:    ",16);
		if(boss.sprache==1)db=new GregorLabel("Inventory at disposal:   ",16);
		pan32.add(db);
		inventory=new JTextField(""+planData.dB[pr],4);
		inventory.setHorizontalAlignment(JTextField.CENTER); 
		inventory.addFocusListener(this);
		JPanel db_car=new JPanel();
		db_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		db_car.add(inventory);
		db_car.add(new Meingabe(boss,inventory,-1000000.0,1000000.0,true,true));
		pan32.add(db_car); 
		oben.add(pan32);
		InsPanel pan4n=new InsPanel(0,3,0,0); // Losbildung Text
		pan4n.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
		GregorLabel hr=new GregorLabel("Losbildung:                ",16);
		if(boss.sprache==1)hr=new GregorLabel("Lot sizing:                ",16);
		pan4n.add(hr);
		perHand=new KButton("per Hand",5,6,1,1);
		if(boss.sprache==1)perHand=new KButton("by hand",5,6,1,1);
		perHand.addActionListener(this);
		perHand.setFont(hr.getFont());
		oben.add(pan4n);
		InsPanel pan4=new InsPanel(0,3,5,0); // Losbildung
		pan4.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
		lotSizingMethod=new JComboBox <String>();
		lotSizingMethod.setFont(vl.font14);
		lotSizingMethod.setEditable(false);
		if(boss.sprache==0){
			lotSizingMethod.addItem("Los für Los (LFL)");
			lotSizingMethod.addItem("Feste Losgröße (FLG)");
			lotSizingMethod.addItem("Mindestlosgröße (MLG)");
			lotSizingMethod.addItem("Feste Eindeckzeit (FEZ)");
			lotSizingMethod.addItem("Fester Auflagerhythmus (FAR)");
			lotSizingMethod.addItem("Handeingabe ..."); 
		}else if(boss.sprache==1){
			lotSizingMethod.addItem("Lot for lot (LFL)");
			lotSizingMethod.addItem("Fixed lot size (FLS)");
			lotSizingMethod.addItem("Minimum lot size (MLS)");
			lotSizingMethod.addItem("Fixed coverage time (FCT)");
			lotSizingMethod.addItem("Fixed order rhythm (FOR)");
			lotSizingMethod.addItem("Entry by hand ..."); 
		}
		// The stored rule is selected before the listener is attached, so building the dialog for
		// a hand-entry product (index 5) does not open Handlosung straight away.
		lotSizingMethod.setSelectedIndex(planData.HR[pr][0]);
		lotSizingMethod.addActionListener(this);

		pan4.add(lotSizingMethod); 
		oben.add(pan4);
		InsPanel pan5=new InsPanel(6,3,5,0); // Heuristikkonstante
		pan5.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
		GregorLabel hrk=new GregorLabel("Heuristik-Konstante:    ",16);
		if(boss.sprache==1)hrk=new GregorLabel("Heuristic-parameter:    ",16);
		pan5.add(hrk);
		// For hand entry the constant field starts at 0 rather than the stored value.
		if(planData.HR[pr][0]!=5){
			heuristicConstant=new JTextField(""+planData.HR[pr][1],4);
		}else{
			heuristicConstant=new JTextField("0",4);
		}
		heuristicConstant.setHorizontalAlignment(JTextField.CENTER); 
		heuristicConstant.addFocusListener(this);
		JPanel hr_car=new JPanel();
		hr_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		hr_car.add(heuristicConstant);
		hr_car.add(new Meingabe(boss,heuristicConstant,1.0,1000000.0,true,true));
		pan5.add(hr_car);
		oben.add(pan5);
		// Buttons
		InsPanel unten=new InsPanel(7,5,5,1);
		unten.setLayout(new FlowLayout(FlowLayout.CENTER,50,0));
		okButton=new KButton(" Ok ",10,10,5,5);
		okButton.addActionListener(this);
		unten.add(okButton);
		cancelButton=new KButton("Abbruch",10,10,5,5);		
		if(boss.sprache==1)cancelButton=new KButton("Cancel",10,10,5,5);		
		cancelButton.addActionListener(this);
		unten.add(cancelButton);
		oben.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		
		previousButton=new KButton(boss.ob,30,30,3,3);
		previousButton.addActionListener(this);
		nextButton=new KButton(boss.ub,30,30,3,3);
		nextButton.addActionListener(this);
		InsPanel prnav=new InsPanel(6,3,3,6);
		prnav.setLayout(new FlowLayout(FlowLayout.CENTER,16,0));
		prnav.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		prnav.add(previousButton);
		prnav.add(nextButton);
		//*****************************************************  
		InsPanel träger2=new InsPanel(0,0,0,0);
		träger2.setLayout(new BorderLayout(0,6));
		träger2.add("Center",oben);
		träger2.add("South",prnav);
		//*****************************************************  
		InsPanel träger=new InsPanel(5,5,5,5);
		träger.setLayout(new BorderLayout(0,0));
		träger.add("Center",träger2);
		träger.add("South",unten);
		//*****************************************************  
		getContentPane().setLayout(new BorderLayout(0,0));
		getContentPane().add("Center",träger); 
		// ygr is the assumed dialog height used below to keep the dialog on screen.
		int ygr=326;
		setSize(246,ygr);
		pack();	
		Point eck=boss.getLocationOnScreen();
		eck.x=eck.x+150;
		eck.y=eck.y+100+boss.BModul.dispositionPanel.Tabelle.vertversch;
		// Shifts the dialog up if its bottom would pass boss.sh. For example, with sh=800 and a
		// computed y of 600, 600+326+20=946 exceeds 800, so y becomes 454.
		if(eck.y+ygr+20>boss.sh)eck.y=boss.sh-ygr-20;
		setLocation(eck);		
		buttondeaktiv();
	} // Konstruktor


	// *******************************************************
	void buttondeaktiv(){
	// *******************************************************  
		int n1s=names1.length;
		// Next is disabled once pr reaches the number of names; with 5 names and pr=5 only
		// Previous stays active, and pr=1 disables Previous.
		if(pr>=n1s)nextButton.setEnabled(false);
		else nextButton.setEnabled(true);
		if(pr<=1)previousButton.setEnabled(false);
		else previousButton.setEnabled(true);
	} // buttondeaktiv


	// ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	public void actionPerformed(ActionEvent e) {
	// ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++   
		if(e.getSource()==okButton){
			// Nothing is written back unless the visible product passes teste, so a bad field
			// keeps the dialog open with focus on that field.
			if(teste()){
				// Korrigierte Daten zurückschreiben:
				planData.Tabelle.namen=names1;
				planData.Tabelle.namen2=names2;
				planData.VLZ=courseShifts;
				planData.dB=inventories;
				planData.HR=lotSizings;
				planData.lose=lose;
				closeDialog();
				// rechne runs after the assignments above, so the recalculation sees the edited
				// arrays.
				planData.rechne();
			}
		}
		else if(e.getSource()==cancelButton){
			closeDialog();
		}
		else if(e.getSource()==previousButton){
			nav(-1);
		}
		else if(e.getSource()==nextButton){
			nav(1);
		}
		else if(e.getSource()==perHand){
			// Optionsbereich für manuelle Losbildung aufmachen
			Handlosung CR_mindtwister=new Handlosung(boss,pr,names1[pr-1],lose[pr],this);
			CR_mindtwister.setVisible(true);
		}
		else if(e.getSource()==lotSizingMethod){
			// Picking the last entry (hand entry) opens the manual lot editor for the current
			// product's lose row.
			if(lotSizingMethod.getSelectedIndex()==5){
				Handlosung CR_mindtwister=new Handlosung(boss,pr,names1[pr-1],lose[pr],this);
				CR_mindtwister.setVisible(true);
			}
		}
	} // actionPerformed
    
    
	// +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	public void focusGained(FocusEvent e) { 
	// +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++  
		// Text selektieren
		if (e.getSource() instanceof JTextField) ((JTextField)e.getSource()).selectAll();
	}


	// +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	public void focusLost(FocusEvent e) {
	// +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++  
	}


	// *******************************************************
	void nav(int ri){ // 1 : vorwärts, -1: rückwärts
	// *******************************************************  
		if(ri==1){ // vorwärts
			// Forward movement stops at the last row of HR; teste must succeed first, so the
			// current product's edits are stored before the view switches, and a failing field
			// blocks the move.
			if(pr<planData.HR.length-1){
				if(teste()){ // ist das Aktuelle in Ordnung?
					showProduct(pr+1);
				}
			}else boss.piep(2);
		}else if(ri==-1){ // rückwärts
			if(pr>1){
				if(teste()){
					showProduct(pr-1); 
				}
			}else boss.piep(2);
		}
	} // nav


	// *******************************************************
	void showProduct(int neupr){
	// *******************************************************  
		pr=neupr;
		buttondeaktiv();
		if(boss.sprache==0)setTitle("Daten für Produkt "+pr);
		else if(boss.sprache==1)setTitle("Data for product "+pr);
		
		productName1.setText(names1[pr-1]);
		productName2.setText(names2[pr-1]);
		courseShift.setText(""+courseShifts[pr]);
		inventory.setText(""+inventories[pr]);
		// The listener is detached while the stored rule is selected, because setSelectedIndex
		// fires an action event and would otherwise open Handlosung for hand-entry products during
		// navigation.
		lotSizingMethod.removeActionListener(this);
		lotSizingMethod.setSelectedIndex(lotSizings[pr][0]);
		lotSizingMethod.addActionListener(this);
		heuristicConstant.setText(""+lotSizings[pr][1]);		
	} // showProduct


	// *******************************************************
	void closeDialog(){
	// *******************************************************  
		setVisible(false);
		dispose();
	} // closeDialog


	// *******************************************************
	boolean teste(){ // Korrektheitstest für aktuelle Ansicht
	// *******************************************************  
		boolean ok=true;
		// Verschiebung
		int x1=parseNumber(courseShift);
		// These defaults are replaced only if their checks run. y stays -1 for rule 0 and rule 5,
		// and Math.max later stores it as 0.
		int x2=-1;
		int x3=-1;
		int y=-1;
		// Checks run in order: shift, inventory, then constant. The first failing field gets focus
		// and a beep, and later checks are skipped. Unparseable text yields -2000000000, which
		// fails every range here.
		if(x1<0 | x1>100){
			ok=false;
			courseShift.requestFocus();
			boss.piep(2);
		} 
		// Bestand
		if(ok==true){
			x2=parseNumber(inventory);
			if(x2<-1000000 | x2>1000000){
				ok=false;
				inventory.requestFocus();
				boss.piep(2);
			} 
		}
		// Losregel der Zusatzdaten
		if(ok==true){
			x3=lotSizingMethod.getSelectedIndex(); 
			// Rules 0 (lot for lot) and 5 (hand entry) need no constant; rules 1 to 4 must have a
			// valid one.
			if(x3!=5 && x3>0){ // Konstantenwert muss vorliegen und in Ordnung sein
				y=parseNumber(heuristicConstant);
				// Rules 1 and 2 (fixed and minimum lot size) allow 1 to 1000000; rules 3 and 4
				// (coverage time and order rhythm) allow only 1 to 100.
				if(x3<3){
					if(y<1|y>1000000){
						ok=false;
						heuristicConstant.requestFocus();
						boss.piep(2);
					} 
				}else{
					if(y<1|y>100){
						ok=false;
						heuristicConstant.requestFocus();
						boss.piep(2);
					} 
				}
			}
		}
		// Alles in Ordnung:
		if(ok==true){
			courseShifts[pr]=x1;
			inventories[pr]=x2;
			lotSizings[pr][0]=x3;
			lotSizings[pr][1]=Math.max(y,0);
			// Names are stored only when the array has an entry at pr-1.
			if(names1.length>pr-1)names1[pr-1]=productName1.getText();
			if(names2.length>pr-1)names2[pr-1]=productName2.getText();
		}
		return ok;
	} // teste


	// *******************************************************
	int parseNumber(JTextField jtf){
	// *******************************************************  
		int x=-1;
		String s=jtf.getText();
		int l=s.trim().length();
		s=s.trim();
		String sign="";
		// A leading minus is removed and kept apart, so the zero stripping below also works on
		// negative input.
		if(s.startsWith("-")){sign="-";s=s.substring(1);l=s.length();}
		/* führende Nullen entfernen, solange mehr als ein Zeichen bleibt */ 
		if(l>1){while(true){
			String ss=s.substring(0,1);
			if(ss.equals("0")){
				s=s.substring(1,l);
				l=s.length();
				if(l<=1)break;
			}else break; 
		}}
		try{ 
			x=Integer.decode(sign+s).intValue();
		}catch(NumberFormatException n){
			// This sentinel lies below every range that teste accepts, so text that does not parse
			// is always rejected.
			x=-2000000000;
		}
		return x;
	} // parseNumber
	
	
} //---------------------------------- Ende von class BwinDSV
