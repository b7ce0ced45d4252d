/*
 * Modal dialog for entering a manual lot size per period for one product, opened from a BwinDSV.
 * The constructor either keeps the lots it is given or rebuilds them from the planning matrices,
 * then shows one period at a time. The arrow buttons and Enter call nav, which first validates and
 * stores the field through teste and gibZahl before moving. Ok validates once more, flags the
 * product as manually sized and hands the array back to the owner.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

class Handlosung extends JDialog implements ActionListener,FocusListener {
    Toolbox boss;
    BP2 planData;
    JTextField los;
    GregorLabel perla;
    KButton ok,ab,lb,rb;
    /**
     * lose keeps one lot per period in reverse order and is always indexed at lose.length-per-os;
     * per is the period number on screen and os the offset that makes per+os run from 1 up to
     * lose.length.
     */
    int lose[], per, os, nr;
    BwinDSV mutter;
        
    Handlosung(Toolbox cboss, int cnr, String name, int[] close,BwinDSV cmutter) {
        super(cboss,"Manuelle Losbildung",true);
        boss=cboss;
		if (boss.sprache==1) setTitle("Lot sizing input");
        planData = boss.BModul.dispositionPanel;
        mutter=cmutter;
        nr=cnr;
        setResizable(false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE); 
        // With mat2 8 columns wide and prb 10 wide, os is -1 and per below becomes 2, so per+os
        // starts at 1 and the field shows lose[7], the last element.
        os=planData.mat2[0].length-planData.prb[0].length+1;
        lose=boss.kopie(close);
		// Code 5 is what Ok writes for this product, so only a product not yet sized by hand gets
		// its lots rebuilt from the matrix row.
		if (mutter.lotSizings[nr][0]!=5) {
			if (planData.mat2[0].length!=lose.length) 
				lose=new int[planData.mat2[0].length];
			// bilde Werte aus obiger Matrix ab: Zeile des Produkts mit Kennung -4 suchen
			int zv=4*nr;
                while (planData.mat1[zv][1]!=nr) zv++;
                while (planData.mat1[zv][2]!=-4) zv++;
			// The row is copied back to front, so mat2[zv][0] lands at the last index, which is
			// the first period shown.
			for (int i=0; i<lose.length; i++)
				lose[lose.length-1-i]=planData.mat2[zv][i];
		}
        InsPanel oben=new InsPanel(5,3,3,3);
        oben.setLayout(new GridLayout(3,1,0,0));
        oben.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        GregorLabel nrla= 
        	new GregorLabel("  Produkt Nr. "+nr+" (\""+name+"\"):",16);
        if (boss.sprache==1) nrla=
        	new GregorLabel("  Product no. "+nr+" (\""+name+"\"):",16);
        oben.add(nrla);
        InsPanel oben2=new InsPanel(5,3,3,3);
        oben2.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
        GregorLabel pla=new GregorLabel(" Periode:  ",16);
        if (boss.sprache==1) pla=new GregorLabel(" Period:   ",16);
        oben2.add(pla);
        lb=new KButton(boss.lb,5,5,5,5);
        lb.addActionListener(this);
        // It starts disabled because per+os is 1 at the first period; nav re-enables it after
        // moving right.
        lb.setEnabled(false); // per+os==1
        per=planData.prb[0].length-planData.mat2[0].length;
        perla=new GregorLabel(""+per,16);
        perla.setHorizontalAlignment(GregorLabel.CENTER);
        rb=new KButton(boss.rb,5,5,5,5);
        rb.addActionListener(this);
        JPanel pert = new JPanel(); pert.setLayout(new GridLayout(1,3,2,0));
        pert.add(lb); pert.add(perla); pert.add(rb);
        oben2.add(pert);
        oben.add(oben2);
        InsPanel oben3=new InsPanel(3,3,3,3);
        oben3.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
        GregorLabel lol=new GregorLabel(" Los:        ",16);
        if (boss.sprache==1) lol=new GregorLabel(" Lot:        ",16);
        oben3.add(lol);
        los=new JTextField(""+lose[lose.length-per-os],5);
        los.setHorizontalAlignment(JTextField.CENTER);
        los.addFocusListener(this);
        los.addActionListener(this);
        JPanel los_car = new JPanel(); los_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        los_car.add(los); los_car.add(new Meingabe(boss, los, 0.0, 1000000.0, true, true));
        oben3.add(los_car);
  		oben.add(oben3);

		InsPanel unten=new InsPanel(3,3,3,0);
		unten.setLayout(new FlowLayout(FlowLayout.CENTER,20,0));
		ok=new KButton(" Ok ",5,5,5,5);
		ok.addActionListener(this);
		unten.add(ok);
		ab=new KButton("Abbruch",5,5,5,5);
		if (boss.sprache==1) ab=new KButton("Cancel",5,5,5,5);
		ab.addActionListener(this);
		unten.add(ab);
		InsPanel träger=new InsPanel(5,5,5,3);
		träger.setLayout(new BorderLayout(0,3));
		träger.add("Center",oben);
		träger.add("South",unten);

		getContentPane().setLayout(new BorderLayout(0,0));
		getContentPane().add("Center",träger);
		int ygr=178;
		setSize(204,ygr);
		Point eck=boss.getLocationOnScreen();
		eck.x+=240; eck.y+=270+boss.BModul.dispositionPanel.Tabelle.vertversch;
		// Moves the dialog up so its bottom edge stays 20 pixels above the screen height held in
		// boss.sh.
		if (eck.y+ygr+20>boss.sh) eck.y=boss.sh-ygr-20; 
		setLocation(eck);
    }

    public void actionPerformed(ActionEvent e){
        // The current field is validated and stored before the array is handed over; an invalid
        // entry keeps the dialog open.
        if(e.getSource()==ok) { if (teste()) {
            mutter.lotSizings[nr][0]= 5;
            mutter.lose[mutter.pr]=lose;
            machzu();
        }}
        else if(e.getSource()==ab) machzu();
        else if (e.getSource()==lb) nav(-1);
        else if (e.getSource()==rb) nav(1);
		else if (e.getSource()==los) nav(1);
    }
    
    public void focusGained(FocusEvent e) {
		if (e.getSource() instanceof JTextField)
			 ((JTextField) e.getSource()).selectAll();
    }
    public void focusLost(FocusEvent e) {
    }
	
	/**
	 * A move happens only if it stays within 1..lose.length for per+os and the current entry
	 * passes teste, so an invalid value is never lost by navigating. Both buttons are then enabled
	 * or disabled to match the new position.
	 */
	void nav(int ri) {
		if (ri==1) { if (per+os<lose.length&&teste()) {
			per++; perla.setText(""+per);
			los.setText(""+lose[lose.length-per-os]);
		}}
		else if (ri==-1) { if (per+os>1&&teste()) {
			per--; perla.setText(""+per);
			los.setText(""+lose[lose.length-per-os]);
		}}
		if (per+os==1) lb.setEnabled(false); else lb.setEnabled(true);
		if (per+os==lose.length) rb.setEnabled(false); else rb.setEnabled(true);
		los.selectAll();
	}
	
	void machzu() {
		setVisible(false);
		dispose();
	}
	
	/**
	 * Accepts 0 to 1000000 inclusive; otherwise it refocuses the field and beeps without changing
	 * lose.
	 */
	boolean teste() {
		boolean ok=true;
		int x=gibZahl(los);
		if ((x<0)|(x>1000000)) {
			ok=false;
			los.requestFocus();
			boss.piep(2);
		}
		if (ok) lose[lose.length-per-os]=x;
		return ok;
	}
	
	int gibZahl(JTextField jtf) { 
		String s=jtf.getText();
		int x=-1;
		int l=s.length();
		s=s.trim();
		l=s.length();
		// Leading zeros are removed because Integer.decode reads a leading 0 as octal: "010"
		// becomes "10" and yields 10, not 8, while a lone "0" is kept.
		if (l>1) do { // Nullen entfernen
			String ss=s.substring(0,1);
			if (ss.equals("0")) s=s.substring(1,l); else break;
			l=s.length();
		} while (l>1);
		try { x=Integer.decode(s).intValue(); }
		catch (NumberFormatException n) { x=-1000000000; };
		return x;
	}
}
