/*
 * Modal dialog in which the user picks the series to chart. The constructor builds availableSeries
 * from program.vmat and from program.aktmatrix rows, walking program.Verfahren in step. Each
 * method type consumes a fixed number of rows, so z must advance exactly as aktmatrix is laid out.
 * chosenSeries starts with the consumption series, and darst records which availableSeries indexes
 * are already chosen. nare and nali move entries between the two lists. OK opens SPVwin with
 * chosenSeries.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

 public class SPVdia extends JDialog 
                            implements ActionListener,
                                       ListSelectionListener {

	Toolbox boss;
	BP31 program;
	KButton okButton, cancelButton, alle_prog, removeButton, addButton;
	JList availableList, chosenList;
	/**
	 * darst holds availableSeries indexes of the entries now in chosenSeries and is checked before
	 * each add to block duplicates.
	 */
	Vector availableSeries, chosenSeries, darst;

	SPVdia(Toolbox b, BP31 p) {
		super(b,"Wertreihen auswählen",true);
		boss = b;
		program = p;
		if(boss.sprache == 1) setTitle("Choose time series");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		if(!boss.Mac) setResizable(false);
		
	//erstmal die zur Verfügung stehenden Reihen zusammenstellen
	
		String s = "0";
		int vs = program.Verfahren.size();
		int z = 0;
		availableSeries = new Vector(vs+1,1);
		// SPVGraphik and SPVwin recognise the consumption series by either of these two rep names.
		Reihe rx = new Reihe(program.vmat, "Verbrauchsdaten");
		if(boss.sprache == 1) rx = new Reihe(program.vmat, "Consumption");
		// The list entry is the Reihe returned by fklon, flagged ausg because the same series is
		// placed in chosenSeries from the start.
		Reihe r = rx.fklon();
		r.ausg = true;
		availableSeries.add(r);
		for(int i=0; i<vs; i++){
			// ver[0] selects the method type; ver[2], ver[3] and ver[4] are parameters shown in
			// the labels.
			float[] ver = (float[])(program.Verfahren.elementAt(i));
			if(i==9) s = "";
			// Types 1 and 2 take one row, type 3 takes five (the main row plus four helper rows
			// prefixed "_"), type 4 takes four, type 5 takes eight, and types 6 and up take four;
			// types [1,3] use rows 0 and 1 to 5.
			if((int)ver[0] == 1){
				if(boss.sprache == 0) availableSeries.add(new Reihe(program.aktmatrix[z++],s+(i+1)+" GD k="+(int)ver[2]));
				else availableSeries.add(new Reihe(program.aktmatrix[z++],s+(i+1)+" MA k="+(int)ver[2]));
			}
			else if((int)ver[0] == 2){
				if(boss.sprache == 0) availableSeries.add(new Reihe(program.aktmatrix[z++],s+(i+1)+" EG1 al="+ver[4]));
				else availableSeries.add(new Reihe(program.aktmatrix[z++],s+(i+1)+" ES1 al="+ver[4]));
			}	
			else if((int)ver[0] == 3) {
				if(boss.sprache == 0) availableSeries.add(new Reihe(program.aktmatrix[z++],s+(i+1)+" EG2 al="+ver[4]));
				else availableSeries.add(new Reihe(program.aktmatrix[z++],s+(i+1)+" ES2 al="+ver[4]));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H1 S1" ));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H2 S2" ));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H3 a" ));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H4 b" ));
			}		
			else if((int)ver[0] == 4) {
				String sx = "+";
				if((int)ver[3] == 2) sx = "*";
				availableSeries.add(new Reihe(program.aktmatrix[z++],s+(i+1)+" Win"+sx+" L="+(int)ver[2]));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H1 a" ));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H2 b" ));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H3 s" ));
			}		
			else if((int)ver[0] == 5) {
				if(boss.sprache == 0) availableSeries.add(new Reihe(program.aktmatrix[z++],s+(i+1)+" Smith & EG2"));
				else availableSeries.add(new Reihe(program.aktmatrix[z++],s+(i+1)+" Smith & ES2"));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H1 MA" ));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H2 MAA" ));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H3 al" ));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H4 S1" ));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H5 S2" ));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H6 a" ));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H7 b" ));
			}
			else if((int)ver[0] >= 6) {
				// For a type above 9 no main entry is added, but z still advances at the z++
				// below, so the following rows stay aligned.
				if((int)ver[0] == 6) availableSeries.add(new Reihe(program.aktmatrix[z],s+(i+1)+" Croston"));
				else if((int)ver[0] == 7) availableSeries.add(new Reihe(program.aktmatrix[z],s+(i+1)+" Croston/SB"));
				else if((int)ver[0] == 8) availableSeries.add(new Reihe(program.aktmatrix[z],s+(i+1)+" Croston/LS"));
				else if((int)ver[0] == 9) availableSeries.add(new Reihe(program.aktmatrix[z],s+(i+1)+" Croston/SY"));
				z++;
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H1 z" ));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H1 p (beob.)" ));
				availableSeries.add(new Reihe(program.aktmatrix[z++],"_"+s+(i+1)+" H1 p (progn.)" ));
			}
		}

		darst = new Vector(1,1);
		// Index 0, the consumption series, counts as chosen from the start.
		darst.add(new Integer(0));
		availableList = new JList(availableSeries);
		availableList.setFont(boss.font16);
		availableList.addListSelectionListener(this);
		availableList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		availableList.setFixedCellWidth(150);
		
		chosenSeries = new Vector(1,1);
		Reihe r2 = rx.fklon();
		r2.ausg = true;	// kommt immer als erste Reihe in die Kombi 
		chosenSeries.add(r2);
		chosenList = new JList(chosenSeries);
		chosenList.setFont(boss.font16);
		chosenList.addListSelectionListener(this);
		chosenList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		chosenList.setFixedCellWidth(130);
		
		
		GregorLabel la1 = new GregorLabel(" Verfügbare Daten:",16);
		if(boss.sprache == 1) la1 = new GregorLabel(" Available data:",16);
		GregorLabel la2 = new GregorLabel(" Ausgewählte Daten:",16);
		if(boss.sprache == 1) la2 = new GregorLabel(" Chosen data:",16);
		InsPanel lipa1 = new InsPanel(0,0,0,0);
		lipa1.setLayout(new BorderLayout(0,0));
		JScrollPane jl1t = new JScrollPane(availableList);
		jl1t.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		lipa1.add("North",la1);
		lipa1.add("South",jl1t);
		addButton = new KButton(boss.rbs,6,6,2,2);  // rechter Pfeil
		addButton.addActionListener(this);
		// The add and remove buttons start disabled and are enabled by valueChanged once their
		// list has a selection.
		addButton.setEnabled(false);
		removeButton = new KButton(boss.lbs,6,6,2,2);
		removeButton.addActionListener(this);
		removeButton.setEnabled(false);
		InsPanel rlpa = new InsPanel(10,0,0,0);
		rlpa.setLayout(new GridLayout(3,1,0,10));
		rlpa.add(addButton);
		rlpa.add(removeButton);
		// The "P" button adds the main entry of every method at once; see the alle_prog branch of
		// actionPerformed.
		alle_prog = new KButton("P",6,6,2,2);
		alle_prog.addActionListener(this);
		alle_prog.setFont(boss.font16);
		rlpa.add(alle_prog);
		InsPanel lipa2 = new InsPanel(0,0,0,0);
		lipa2.setLayout(new BorderLayout(0,0));
		JScrollPane jl2t = new JScrollPane(chosenList);
		jl2t.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		lipa2.add("North",la2);
		lipa2.add("Center",jl2t);
		okButton = new KButton(" Ok ",6,6,2,2);
		okButton.addActionListener(this);
		okButton.setFont(boss.font16);
		cancelButton = new KButton(" Abbruch ",6,6,2,2);
		if(boss.sprache == 1) cancelButton = new KButton(" Cancel ",6,6,2,2);
		cancelButton.addActionListener(this);
		cancelButton.setFont(boss.font16);
		InsPanel cen = new InsPanel(3,3,3,3);
		cen.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
		cen.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		cen.add(lipa1);
		cen.add(rlpa);
		cen.add(lipa2);
		InsPanel cent = new InsPanel(3,3,3,3);
		cent.setLayout(new GridLayout(1, 1, 0, 0));	
		cent.add(cen);
		InsPanel bp = new InsPanel(3,3,3,3);
		bp.setLayout(new FlowLayout(FlowLayout.CENTER, 30, 0));
		bp.add(okButton);
		bp.add(cancelButton);
		getContentPane().setLayout(new BorderLayout(0,0));
		getContentPane().add("Center",cent);
		getContentPane().add("South",bp);
		
		MouseListener ml1 = new MouseAdapter(){  // Doppelklick auf Listeneintrag
			@Override
			public void mouseClicked(MouseEvent e){
				if(e.getClickCount() == 2){
					int si = availableList.locationToIndex(e.getPoint());
					// A double click adds the entry unless darst already holds its index;
					// locationToIndex gives -1 when no cell is under the pointer.
					if(si>-1 & !darst.contains(new Integer(si))){
						nare(si);
					}
						
				}
			}
		};
		availableList.addMouseListener(ml1);
		MouseListener ml2 = new MouseAdapter(){  // Doppelklick auf Listeneintrag
			@Override
			public void mouseClicked(MouseEvent e){
				if(e.getClickCount() == 2){
					int si = chosenList.locationToIndex(e.getPoint());
					// A double click removes the entry at any position, including the consumption
					// series at index 0.
					if(si>-1) nali(si);
				}
			}
		};	
		chosenList.addMouseListener(ml2);

		setSize(377,295);
		// The dialog opens 100 pixels right of and below the Toolbox window; getLocationOnScreen
		// requires that window to be showing.
		Point eck = b.getLocationOnScreen();
		eck.x += 100;  eck.y += 100;
		setLocation(eck);
	}

	public void actionPerformed(ActionEvent ae) {
		// SPVwin is modal, so setVisible(true) blocks until the chart is closed and only then is
		// this dialog disposed.
		if (ae.getSource() == okButton){
			setVisible(false);
			if(chosenSeries.size() > 0){
				SPVwin win = new SPVwin(boss, chosenSeries);
				win.setVisible(true);
			}	
			dispose();
		}
		else if(ae.getSource() == alle_prog){
			int vs = program.Verfahren.size();
			int p1 = 0;
			int p2;
			for(int i=0; i<vs; i++){
				// Each method's position is looked up in program.Wasist, searching onward from the
				// previous hit p1, and that position is used as an availableSeries index for nare.
				p2 = program.Wasist.indexOf(new Integer(i+1), p1);
				if(!darst.contains(new Integer(p2))) nare(p2);
				p1 = p2;
			}
		}		
		else if(ae.getSource() == cancelButton){
			closeDialog();
		}
		else if(ae.getSource() == addButton){
			int si = availableList.getSelectedIndex();
			if(si>-1 & !darst.contains(new Integer(si))) nare(si);
		}
		else if(ae.getSource() == removeButton){
			int si = chosenList.getSelectedIndex();
			if(si > -1) nali(si);
		}
	}
	
	/**
	 * Selecting in one list clears the other, which fires this listener again and disables the
	 * other button, so at most one of add and remove is enabled.
	 */
	public void valueChanged(ListSelectionEvent e) {
		if(e.getSource() == availableList){
			int si1 = availableList.getSelectedIndex();
			if(availableList.isSelectionEmpty()) addButton.setEnabled(false);
			else{
				chosenList.clearSelection();
				availableList.ensureIndexIsVisible(si1);
				addButton.setEnabled(true);
			}
		}
		else if(e.getSource() == chosenList){
			if(chosenList.isSelectionEmpty()) removeButton.setEnabled(false);
			else{
				availableList.clearSelection();
				removeButton.setEnabled(true);
			}
		}
	}

	/**
	 * Flags the available entry ausg, appends the fklon result to chosenSeries and records si in
	 * darst; setListData rebuilds both list models so the JLists show the changed vectors and
	 * flags.
	 */
	void nare(int si){   // eine neue Reihe aufnehmen
		Reihe r = (Reihe) availableSeries.elementAt(si);
		r.ausg = true;
		chosenSeries.add(r.fklon());
		availableList.setListData(availableSeries);
		chosenList.setListData(chosenSeries);
		darst.add(new Integer(si));
	}
	
	/**
	 * Removes by position, then finds the matching available entry with indexOf, which relies on
	 * Reihe.equals, clears its flag and drops that index from darst.
	 */
	void nali(int si){  // eine Reihe aus der Darstellung nehmen
		Reihe r = (Reihe)chosenSeries.remove(si);  
		int in = availableSeries.indexOf(r);
		((Reihe)availableSeries.elementAt(in)).ausg = false;
		availableList.setListData(availableSeries);
		chosenList.setListData(chosenSeries);
		// Passing an Integer makes Vector.remove(Object) delete the value in, not the element at
		// position in.
		darst.remove(new Integer(in));
	}
	
	void closeDialog() {
		setVisible(false);
		dispose();
	}

}
