/*
 * Shows a modal dialog for editing one job's name and its processing time on each machine, one
 * machine at a time. Edits go into a copy of the job. The arrow buttons, or Enter in the time
 * field, call nav, which checks the shown time with parseTime, stores it in the copy's time list
 * and switches to the next or previous machine. Ok runs teste, which stores the current time and
 * name, puts the copy into the shared job table, closes the dialog and recalculates the table. Del
 * removes the job and renumbers the jobs after it.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

class MBF2 extends JDialog implements ActionListener, FocusListener {
	/**
	 * jobIndex is one-based: it is the job number shown in the title and one more than the job's
	 * position in the job table. aktma is the machine shown now, counted from 1.
	 */
	Toolbox boss; nAuftrag job; int jobIndex, aktma=1, machineCount;
	JTextField name, zeit; KButton leftButton, rightButton,del,ok;KButton ab;
	GregorLabel machineNumberLabel;
	
	MBF2(Toolbox cboss,nAuftrag cau,int z,int index) { super(cboss, "Daten für Auftrag " + index, true); //Konstruktor
		// Working on a copy means Cancel, or closing the window, leaves the job in the table
		// unchanged.
		boss = cboss; if (boss.sprache == 1) setTitle("Data for job no. " + index);job=cau.klon();jobIndex=index;
		machineCount = boss.PModul.p6.Ma_Tab.mz;if (!boss.Mac) setResizable(false);
		Font f = boss.font16; setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		InsPanel oben = new InsPanel(9,2,5,2);oben.setBorder(new EtchedBorder(EtchedBorder.RAISED)); //TOP
		oben.setLayout(new GridLayout(4,1,0,5));
		InsPanel o1 = new InsPanel(0,5,0,0);o1.setLayout(new FlowLayout(FlowLayout.LEFT,2,0)); //TOP-TOP
		GregorLabel l1 = new GregorLabel("Name:         ",16);o1.add(l1);
		name = new JTextField(""+job.name,7);name.setFont(f);name.setHorizontalAlignment(JTextField.CENTER);
		name.addFocusListener(this);name.addActionListener(this);o1.add(name);oben.add(o1);
		InsPanel o2 = new InsPanel(0,4,0,0);o2.setLayout(new FlowLayout(FlowLayout.LEFT,3,0)); //TOP-2
		GregorLabel l2 = new GregorLabel("  Bearbeitungszeit auf",16);
		if (boss.sprache == 1) l2 = new GregorLabel("  Processing time on",16);
		l2.setVerticalAlignment(GregorLabel.BOTTOM);oben.add(l2);
		InsPanel o3 = new InsPanel(0,4,0,0);o3.setLayout(new FlowLayout(FlowLayout.LEFT,4,0)); //TOP-3
		GregorLabel l3 = new GregorLabel("Maschine   ",16);
		if (boss.sprache == 1) l3 = new GregorLabel("Machine     ",16);
		l3.setVerticalAlignment(GregorLabel.TOP);o3.add(l3);
		leftButton = new KButton(boss.lb,5,5,5,5);leftButton.addActionListener(this);o3.add(leftButton);
		machineNumberLabel = new GregorLabel(""+aktma,16);machineNumberLabel.setHorizontalAlignment(GregorLabel.CENTER);o3.add(machineNumberLabel);
		rightButton = new KButton(boss.rb,5,5,5,5);rightButton.addActionListener(this);o3.add(rightButton);
		zeit = new JTextField("",5);
		// An existing job (nr > 0) opens on machine 1 with its first stored time, or with 1 if it
		// has no times yet.
		if (job.nr>0) {float cder=1;if (job.aj.size()>0) cder=((Float)job.aj.elementAt(0)).floatValue();zeit.setText(""+cder);}
		zeit.setFont(f);zeit.setHorizontalAlignment(JTextField.CENTER); 
		zeit.addFocusListener(this);zeit.addActionListener(this);
		JPanel zeit_car = new JPanel(); zeit_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		zeit_car.add(zeit); Meingabe m2 = new Meingabe(boss, zeit, 0, 9999.99, false, true);
		zeit_car.add(m2); oben.add(o3); InsPanel zeit_car2 = new InsPanel(0,0,6,0);
		zeit_car2.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0)); zeit_car2.add(zeit_car);
		oben.add(zeit_car2); InsPanel unten = new InsPanel(8,0,0,1);
		unten.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0)); //BOTTOM
		ok = new KButton("Ok", 6, 6, 3, 3); ok.addActionListener(this);ok.setFont(f);unten.add(ok);
		del = new KButton("Del", 6, 6, 3, 3); del.addActionListener(this);del.setFont(f);unten.add(del);
		ab = new KButton("Abbruch", 6, 6, 3, 3);
		if (boss.sprache == 1) ab = new KButton("Cancel", 6, 6, 3, 3);
		ab.addActionListener(this);ab.setFont(f);unten.add(ab);
		InsPanel carrier = new InsPanel(5,4,5,5);carrier.setLayout(new BorderLayout(0,0)); //CARRIER
		carrier.add("Center", oben);carrier.add("South", unten);getContentPane().setLayout(new BorderLayout(0,0));
		getContentPane().add("Center", carrier);
		// The dialog is placed lower for higher z, 30 pixels per step, and pushed up if it would
		// reach past boss.sh.
		int ys = 212;setSize(189,ys);Point eck = boss.getLocationOnScreen();
		eck.x += 90; eck.y += 70 + z * 30;if (eck.y + ys > boss.sh) eck.y = boss.sh - ys - 20;
		setLocation(eck);
	} //KONSTRUKTOR BEENDET
	/**
	 * Enter in the name field only moves focus to the time field; Enter in the time field acts
	 * like the right arrow.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof KButton) {
			if (e.getSource()==rightButton) nav(1);
			else if (e.getSource()==leftButton) nav(-1);
			else if (e.getSource()==ab) machzu();
			else if (e.getSource()==del) {if (job.nr>0) delRoutine();}
			else if (e.getSource()==ok) teste();}
		else if (e.getSource()==zeit) nav(1); //Zeiteingabe zu Ende
		else if (e.getSource()==name) zeit.requestFocus(); //Namenseingabe zu Ende
	} //ActionPerformed
	
	public void focusGained(FocusEvent e){if (e.getSource() instanceof JTextField) ((JTextField)e.getSource()).selectAll();}
	public void focusLost(FocusEvent e) {}
	void delRoutine() { // das Verfahren bei Löschen wird ausgeführt
		Vector a = boss.PModul.p6.Au_Tab.Aufträge; a.removeElementAt(jobIndex - 1);
		// Job numbers stay gapless: deleting job 2 of 4 turns jobs 3 and 4 into 2 and 3.
		for (int i=0;i<a.size();i++) {nAuftrag na=(nAuftrag)a.elementAt(i);if (na.nr>jobIndex) na.nr--;}
		machzu();
		boss.PModul.p6.Au_Tab.rechne();
	} //delRoutine
	/**
	 * The machine only changes if the shown time is valid; an invalid time beeps and stays on the
	 * current machine.
	 */
	void nav(int ri) { //Pfeiltasten - Routine
		float xf = parseTime(zeit.getText());
		if (xf >= 0) { //Zeit passt
			// Appending works because machines are visited one step at a time from 1 and each step
			// stores a value, so aktma is at most one past the end of aj.
			if (aktma>job.aj.size()) job.aj.addElement(new Float(xf));
			else job.aj.setElementAt(new Float(xf), aktma-1);
			// At the first or last machine the number stays the same and a beep sounds, but the
			// time is still stored.
			if (ri==1) {if (aktma < machineCount) aktma++; else boss.piep(3);} //+1 rechts, -1 links
			else if (ri==-1) {if (aktma>1) aktma--; else boss.piep(3);}
			// A machine with no stored time yet shows an empty field, which parseTime reads as 0.
			if (aktma<=job.aj.size()) {xf=((Float)job.aj.elementAt(aktma-1)).floatValue();zeit.setText(""+xf);}
			else zeit.setText("");
			machineNumberLabel.setText(""+aktma); //Maschinenangabe auf neue Maschine setzen
		} else boss.piep(3); //ungültige Zeit: kein Wechsel auf andere Maschine, nur ein Ton!
		zeit.requestFocus();
	} //nav
	void machzu() {setVisible(false);dispose();} //Dialog schließt
	/**
	 * Returns the time rounded to two decimals, or -1 if the text is not a number or lies outside
	 * 0 to under 10000.
	 */
	float parseTime(String s) {
		s=s.trim();s=s.replace(',','.');float xf=-1; //Eingabe erfasssen
		if (s.equals("")) xf=0;
		else {
			// Leading zeros are stripped but at least one character is kept: "007.5" becomes
			// "7.5", "0.5" becomes ".5" (read as 0.5), and "00" becomes "0".
			if (s.length()>1) {
				String s1=s.substring(0,1);
				if (s1.equals("0")) do {
						if (s.length()<2) break; s=s.substring(1,s.length()); s1=s.substring(0,1); } while(s1.equals("0")); }
			try {xf=(float)Double.parseDouble(s);} catch (NumberFormatException n) {xf=-1;} //nicht das richtige Zahlenformat
			// Rounding example: 3.456 gives rint(345.6) = 346, then 3.46.
			if ((xf<0)|(xf>=10000)) xf=-1; //Zeit richtig?
			else xf = (float)(0.01 * Math.rint(100.0f * xf)); } //ok!
		return xf;
	} //parse Zeit
	void teste() { //Auftrag geht in die Tabelle
		float xf = parseTime(zeit.getText()); //Zeit formatieren
		if (xf>=0) { //Zeit passt
			// The time still in the field has not been stored by nav, so teste stores it before
			// saving.
			if (aktma>job.aj.size()) job.aj.addElement(new Float(xf));
			else job.aj.setElementAt(new Float(xf),aktma-1);
			String nam=name.getText().trim();job.name=nam; //Name formatieren
			//ERFOLGREICH - ABSPEICHERN JETZT
			Vector a = boss.PModul.p6.Au_Tab.Aufträge; //Abspeichern
			// A table with fewer than jobIndex entries means a new job, which gets number jobIndex
			// and is appended; otherwise the copy replaces the old entry.
			if (a.size()<jobIndex) {job.nr=jobIndex;a.addElement(job);} //ganz neuer Auftrag
			else a.setElementAt(job,jobIndex-1); //bearbeiteter Auftrag
			// The dialog closes before the table is recalculated.
			machzu(); //Dialogbox wird geschlossen
			boss.PModul.p6.Au_Tab.rechne(); //neu berechnen
		} // Zeitwerte nicht okay!
		else {boss.piep(3);zeit.requestFocus();} //Ton!
	} //teste
}
