/*
 * Asks whether a matrix import (ID 1) or export (ID 2) should go ahead when the required size does
 * not match the exchange matrix. The constructor stores every argument in a field, builds the
 * question in German or English and shows itself. A click on either button closes the dialog.
 * "Yes" then repeats the same call on the panel matching the current view code boss.anzeige, with
 * true as the first argument and the stored index, bounds and AW.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.EtchedBorder;

class ImExFrage extends JDialog implements ActionListener {

	KButton ok,ab;
	Toolbox boss;
	/**
	 * Kept unchanged so the confirmed call receives exactly the arguments of the original request.
	 */
	int ID, index, xa, xe, ya, ye, AW;
	boolean gM;
	
	ImExFrage(JFrame cb, int cID, int ci, boolean M, int cya, int cye, int cxa, int cxe, int cAW) {
		super(cb); // JDialog
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(false);
		// The owner is either the Toolbox itself or a Knotendaten window; in the second case the
		// Toolbox is reached through Dis.theApp.
		try { boss=(Toolbox)cb; } catch (ClassCastException cce) { boss=((Knotendaten) cb).Dis.theApp; }
		ID=cID; index=ci; gM=M; ya=cya; ye=cye; xa=cxa; xe=cxe; AW=cAW;
		GregorLabel la1=new GregorLabel("Maße passen nicht zur Austauschmatrix!");
		if (boss.sprache==1) la1=new GregorLabel("Required size does not match the matrix!");
		la1.setHorizontalAlignment(GregorLabel.CENTER);
		GregorLabel la2=new GregorLabel("Zulässigen Bereich trotzdem importieren?");
		if (boss.sprache==1) la2=new GregorLabel("Import valid area anyway?");
		la2.setHorizontalAlignment(GregorLabel.CENTER);
		// Only the second label differs between import and export; any other ID keeps the import
		// wording.
		if (ID==2) {
			la2.setText("Zulässigen Bereich trotzdem exportieren?");
			if (boss.sprache==1) la2.setText("Export valid area anyway?");
		}
		ok=new KButton(" Ja ",5,5,5,5);
		if (boss.sprache==1) ok=new KButton(" Yes ",5,5,5,5);
		ok.addActionListener(this);
		ab=new KButton("Nein (Abbruch)",5,5,5,5);
		if (boss.sprache==1) ab=new KButton("No (cancel)",5,5,5,5);
		ab.addActionListener(this);
		InsPanel oben=new InsPanel(3,3,3,5);
		oben.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		oben.setLayout(new GridLayout(2,1,0,3));
		oben.add(la1);
		oben.add(la2);
		InsPanel bup=new InsPanel(0,0,0,3);
		bup.setLayout(new FlowLayout(FlowLayout.CENTER,40,0));
		bup.add(ok);
		bup.add(ab);
		getContentPane().setLayout(new BorderLayout(0,1));
		getContentPane().add("North",oben);
		getContentPane().add("South",bup);
		int xgr=352, ygr=123;
		setSize(xgr,ygr);
		Point p = boss.getLocationOnScreen();
		// Centres the dialog on the area given by boss.sw and boss.sh, then shifts it 80 pixels
		// up.
		p.x+=(boss.sw-xgr)/2; p.y+=(boss.sh-ygr)/2-80;
		setLocation(p);
		// The constructor shows the dialog itself, so a caller only needs to create it.
		setVisible(true);
	}
	
	public void actionPerformed(ActionEvent e) {
		// Closing happens first for both buttons, so "No" just discards the request.
		setVisible(false); dispose();
		if (e.getSource()==ok) {
			if (boss.anzeige==102) {
				if (ID==1) boss.BModul.dispositionPanel.importiere(true, index, gM, ya, ye, xa, xe, AW);
				else if (ID==2) boss.BModul.dispositionPanel.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==131) {
				if (ID==1) boss.BModul.forecastPanel.importiere(true, index, gM, ya, ye, xa, xe, AW);
				else if (ID==2) boss.BModul.forecastPanel.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==132) {
				// This view gets only the export call; a confirmed import does nothing here, as
				// for views 241 and 242.
				if (ID==2) boss.BModul.seasonalPanel.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==142) {
				if (ID==1) boss.BModul.varyingDemandPanel.importiere(true, index, gM, ya, ye, xa, xe, AW);
				else if (ID==2) boss.BModul.varyingDemandPanel.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==100) {
				if (ID==1) boss.BModul.abcPanel.importiere(true, index, gM, ya, ye, xa, xe, AW);
				else if (ID==2) boss.BModul.abcPanel.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==101) {
				if (ID==1) boss.BModul.totalRequirementsPanel.importiere(true, index, gM, ya, ye, xa, xe, AW);
				else if (ID==2) boss.BModul.totalRequirementsPanel.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==201) {
				if (ID==1) boss.PModul.pn1.importiere(true, index, gM, ya, ye, xa, xe, AW);
				else if (ID==2) boss.PModul.pn1.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==222) {
				if (ID==1) boss.PModul.p2.importiere(true, index, gM, ya, ye, xa, xe, AW);
				else if (ID==2) boss.PModul.p2.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==223) {
				if (ID==1) boss.PModul.p3.importiere(true, index, gM, ya, ye, xa, xe, AW);
				else if (ID==2) boss.PModul.p3.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==224) {
				if (ID==1) boss.PModul.p8.importiere(true, index, gM, ya, ye, xa, xe, AW);
				else if (ID==2) boss.PModul.p8.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==203) {
				if (ID==1) boss.PModul.p4.importiere(true, index, gM, ya, ye, xa, xe, AW);
				else if (ID==2) boss.PModul.p4.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==241) {
				if (ID==2) boss.PModul.pn41.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==242) {
				if (ID==2) boss.PModul.pn42.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==251) {
				if (ID==1) boss.PModul.p5.importiere(true, index, gM, ya, ye, xa, xe, AW);
				else if (ID==2) boss.PModul.p5.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==252) {
				if (ID==1) boss.PModul.p6.importiere(true, index, gM, ya, ye, xa, xe, AW);
				else if (ID==2) boss.PModul.p6.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige==253) {
				if (ID==1) boss.PModul.p7.importiere(true, index, gM, ya, ye, xa, xe, AW);
				else if (ID==2) boss.PModul.p7.exportiere(true, index, gM, ya, ye, xa, xe, AW);
			} else if (boss.anzeige>=300) { if (ID==1)
				boss.DModul.KNDF.importiere(true, index, gM, ya, ye, xa, xe, AW);
			}
		}
	}
}
