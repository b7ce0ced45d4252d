/*
 * Modal dialog that asks for a new row and column count for the matrix kept in the owning
 * Toolbox's omat and, on Ok, replaces omat with a resized copy. The constructor finds the Toolbox,
 * builds two prefilled number fields with the Ok and Cancel buttons, and places the window over
 * the Toolbox. actionPerformed sends Ok to teste, which checks both counts, closes the dialog,
 * rebuilds the matrix and opens a Tauschmatrix window. Cancel goes to machzu, which only closes
 * the dialog. Whether the Toolbox or boss.DModul.KNDF is handed on depends on boss.anzeige being
 * at least 300.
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

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

// Fenster fuer neue Tabellengroesse

class Grosser extends JDialog implements ActionListener, FocusListener {

	/**
	 * Toolbox found in the constructor; it supplies language, font, screen size, the matrix and
	 * the gibi and piep helpers.
	 */
	Toolbox boss;
	JTextField x, y;
	KButton ok, ab;

	/**
	 * yl and xl are the current row and column counts, shown as starting values; rows come before
	 * columns in the parameter list.
	 */
	Grosser(JFrame cb,int yl,int xl){
		super(cb ,"Neue Matrixgr\u00f6\u00dfe",true);

		// The owner is either the Toolbox itself or a Knotendaten window, whose Dis.theApp leads
		// to the Toolbox; any other owner makes the second cast throw.
		try {boss = (Toolbox)cb;}
		catch (ClassCastException cce) {boss=((Knotendaten)cb).Dis.theApp;}

		// sprache 1 switches every visible text of the dialog to English.
		if(boss.sprache==1) setTitle("New size of matrix");

		if(!boss.Mac) setResizable(false);

		Font f = boss.font16;

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// Eingabefelder fuer Zeilen und Spalten

		InsPanel oben = new InsPanel(9,2,5,2);
		oben.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		oben.setLayout(new GridLayout(2,1,0,5));

		InsPanel o1 = new InsPanel(0,1,0,0);
		o1.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
		GregorLabel l1 = new GregorLabel("Anzahl Zeilen:   ",16);
		if(boss.sprache==1) l1 = new GregorLabel("Number of rows:     ",16);
		o1.add(l1);
		y = new JTextField(""+yl,4);
		y.setFont(f);
		y.setHorizontalAlignment(JTextField.CENTER);
		y.addFocusListener(this);

		JPanel y_car = new JPanel();
		y_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		y_car.add(y);

		// Both fields get the same 1 to 999 limits that teste enforces; from anzeige 300 upward
		// they are built on boss.DModul.KNDF and given tbx 3.
		Meingabe m0 = new Meingabe(boss,y,1.0,999.0,true,true);
		if(boss.anzeige>=300) {
			m0 = new Meingabe(boss.DModul.KNDF,y,1.0,999.0,true,true);
			m0.tbx = 3;}

		y_car.add(m0);

		o1.add(y_car);
		oben.add(o1);

		InsPanel o2 = new InsPanel(0,4,0,0);
		o2.setLayout(new FlowLayout(FlowLayout.LEFT,3,0));
		GregorLabel l2 = new GregorLabel("Anzahl Spalten: ",16);
		if(boss.sprache==1) l2 = new GregorLabel("Number of columns: ",16);
		o2.add(l2);
		x = new JTextField(""+xl,4);
		x.setFont(f);
		x.setHorizontalAlignment(JTextField.CENTER);
		x.addFocusListener(this);

		JPanel x_car = new JPanel();
		x_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		x_car.add(x);

		Meingabe m1 = new Meingabe(boss, x, 1.0, 999.0,true,true);
		if(boss.anzeige>=300) {
					m1 = new Meingabe(boss.DModul.KNDF, x, 1.0, 999.0,true,true);
					m1.tbx = 3;}

		x_car.add(m1);

		o2.add(x_car);
		oben.add(o2);


		// Buttons

		InsPanel unten = new InsPanel(8,0,0,1);
		unten.setLayout(new FlowLayout(FlowLayout.CENTER,20,0));

		ok = new KButton("Ok",6,6,3,3);
		ok.addActionListener(this);
		ok.setFont(f);
		unten.add(ok);

		ab = new KButton("Abbruch",6,6,3,3);
		if(boss.sprache==1) ab = new KButton("Cancel",6,6,3,3);
		ab.addActionListener(this);
		ab.setFont(f);
		unten.add(ab);

		InsPanel carrier = new InsPanel(5,4,5,5);
		carrier.setLayout(new BorderLayout(0,0));
		carrier.add("Center",oben);
		carrier.add("South",unten);
		getContentPane().setLayout(new BorderLayout(0,0));
		getContentPane().add("Center",carrier);

		// The English labels are longer, so the dialog is 30 pixels wider.
		int xgr=201; int ygr=152; if(boss.sprache==1) xgr=231;
		setSize(xgr,ygr);
		Point p = boss.getLocationOnScreen();
		// Centres the dialog on the owner's sw by sh area and lifts it 100 pixels; for example, sw
		// 800 gives an x offset of (800-201)/2 = 299.
		p.x+=(boss.sw-xgr)/2;
		p.y+=(boss.sh-ygr)/2-100;
		setLocation(p);

	}

	public void actionPerformed(ActionEvent e){

		if(e.getSource()== ok) teste();
		if(e.getSource()==ab) machzu();

	}

	/**
	 * Selecting the whole text on focus lets a typed number replace the old one.
	 */
	public void focusGained(FocusEvent e) {
		if(e.getSource() instanceof JTextField)
		((JTextField)e.getSource()).selectAll();
	}
	public void focusLost(FocusEvent e) {}

	/**
	 * Leaves omat unchanged; closing the window by its frame does the same through
	 * DISPOSE_ON_CLOSE.
	 */
	void machzu() { // keine Aenderung

		setVisible(false);
		dispose();

	}

	void teste() {

		int yl = 0; int xl = 0;

		yl = boss.gibi(y.getText());

		// An invalid row count beeps, puts focus back on that field and keeps the dialog open; the
		// column field is only read once the row count passes.
		if(yl<1 | yl >999) {boss.piep(3); y.requestFocus(); return;}

		xl = boss.gibi(x.getText());

		if(xl<1 | xl >999) {boss.piep(3); x.requestFocus(); return;}

		setVisible(false);
		dispose();
		Object[][] omat2 = new Object[yl][xl]; // Tabelle vergroessern (oder verkleinern)

		int maxx, maxy = 0;

		// Reads omat[0], so the old matrix needs at least one row. For example, old 3 by 4 and new
		// 5 by 2 give maxy 3 and maxx 2: rows 0 to 2 keep their first two cells, columns 2 and 3
		// are dropped, and rows 3 and 4 become empty strings.
		maxx = Math.min(xl, boss.omat[0].length);
		maxy = Math.min(yl, boss.omat.length);

		for(int i = 0;i <maxy;i++)
			{
			// Every kept cell is stored in its text form, so a null cell becomes the text "null".
			for(int j=0;j<maxx;j++) omat2[i][j]= ""+boss.omat[i][j];
			for(int j=maxx;j<xl;j++) omat2[i][j]="";
			}

		for(int i = maxy; i < yl; i ++) for(int j=0;j<xl;j++) omat2[i][j]="";

			boss.omat = omat2;

			// The new matrix is shown in a Tauschmatrix owned by the same window choice as the
			// input fields.
			if(boss.anzeige<300) {
				Tauschmatrix swapthing2 = new Tauschmatrix(boss,true);
				swapthing2.setVisible(true);}
			else {
				Tauschmatrix swapthing2 = new Tauschmatrix(boss.DModul.KNDF,true);
				swapthing2.setVisible(true);
				}
	}


}
