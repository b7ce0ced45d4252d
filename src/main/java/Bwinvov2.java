/*
 * Modal dialog that chooses which forecast error measures the forecast tab panel shows and from
 * which period their calculation starts. The check boxes and start field are filled from the
 * panel's s1 to s5 flags and its start value. OK calls applyAndClose, which rejects a start below
 * 1 and leaves the dialog open. Otherwise it recalculates the panel only if the start changed,
 * stores the flags and relabels the forecast panel's fmb button with the chosen abbreviations.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

//*********************************************************************
public class Bwinvov2  extends JDialog implements ActionListener{
//*********************************************************************
  	JCheckBox md,mad,msd,mrad,tuk;
  	JTextField startField;
    Toolbox boss;
    /**
     * Panel whose selection flags and start period this dialog reads and writes.
     */
    TabPanel2 tabPanel; // Quelle
    
	// *******************************************************
	Bwinvov2(Frame parent) {
	// ------------------------- Konstruktor: Erzeugt den Dialog
	// *******************************************************  
		super(parent,"Fehlermaße auswählen",true);
		boss=(Toolbox)parent;
		if(boss.sprache==1)setTitle("Choose error measures");
		tabPanel=boss.BModul.forecastPanel.fmp;
		// The dialog is fixed in size except when boss.Mac is set.
		if(!boss.Mac)setResizable(false); 
		getContentPane().setLayout(new BorderLayout(2,3));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  		
		InsPanel pan11=new InsPanel(5,5,1,0);		
		// Obere Zeile:
		pan11.setLayout(new GridLayout(5,1,5,5)); 
		md=new JCheckBox(" MD",tabPanel.s1);
		mad=new JCheckBox(" MAD",tabPanel.s2);
		msd=new JCheckBox(" MSD",tabPanel.s3);
		mrad=new JCheckBox(" MRAD",tabPanel.s4);
		tuk=new JCheckBox(" TUK",tabPanel.s5);
		pan11.add(md); 
		pan11.add(mad); 
		pan11.add(msd); 
		pan11.add(mrad);
		pan11.add(tuk);
		InsPanel pan1=new InsPanel(3,3,3,3);
		pan1.setLayout(new BorderLayout(2,1));
		pan1.add("West",pan11); 
		InsPanel pan12=new InsPanel(5,1,5,0);
		pan12.setLayout(new GridLayout(5,1,5,5));
		JLabel er1=new JLabel("(Mittlere Abweichung)");	
		if(boss.sprache==1)er1=new JLabel("(Mean deviation)");
		er1.setForeground(Color.black);
		JLabel er2=new JLabel("(Mittl. abs. Abweichung)");	
		if(boss.sprache==1)er2=new JLabel("(Mean abs. deviation)");
		er2.setForeground(Color.black);
		JLabel er3=new JLabel("(Mittl. quadr. Abweichung)");	
		if(boss.sprache==1)er3=new JLabel("(Mean squared deviation)");
		er3.setForeground(Color.black);
		JLabel er4=new JLabel("(Mittl. rel. abs. Abweichung)");	
		if(boss.sprache==1)er4=new JLabel("(Mean rel. abs. deviation)");
		er4.setForeground(Color.black);
		JLabel er5=new JLabel("(Theil'scher Koeffizient)");	
		if(boss.sprache==1)er5=new JLabel("(Theil's disparity coefficient)");
		er5.setForeground(Color.black);
		pan12.add(er1);
		pan12.add(er2);
		pan12.add(er3);
		pan12.add(er4);
		pan12.add(er5);
		pan1.add("East",pan12);
		pan1.setBorder(new EtchedBorder(EtchedBorder.RAISED)); 
		getContentPane().add("North",pan1); 
		startField=new JTextField(""+tabPanel.start,4);
		startField.setHorizontalAlignment(JTextField.CENTER);	
		// Start ab Vergangenheitsperiode
		JPanel stacar=new JPanel(); 
		stacar.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		stacar.add(startField); 
		stacar.add(new Meingabe(boss,startField,0.0,1000.0,true,true));
		//*******************************
		InsPanel pan2=new InsPanel(1,5,5,2); 
		pan2.setLayout(new GridLayout(2,1,0,0)); 
		pan2.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		GregorLabel lab1=new GregorLabel("  Start der Fehlermaßberechnung",14); 
		if(boss.sprache==1)lab1=new GregorLabel("  Start of error measure calculation",14);
		GregorLabel lab2=new GregorLabel("  frühstens in Periode  ",14);  
		if(boss.sprache==1)lab2=new GregorLabel("  in or after period  ",14);  
		pan2.add(lab1);
		InsPanel lab2p=new InsPanel(0,0,0,0); 
		lab2p.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		lab2p.add(lab2); 
		lab2p.add(stacar); 
		pan2.add(lab2p);
		getContentPane().add("Center",pan2);
		InsPanel pan3=new InsPanel(1,5,5,3); 
		pan3.setLayout(new FlowLayout(FlowLayout.CENTER,5,1));
		KButton ok=new KButton("OK",13,13,3,3); 
		ok.setFont(boss.DModul.font16); 
		ok.addActionListener(this); 
		pan3.add(ok); 
		getContentPane().add("South",pan3);
		int xgr=246; 
		setSize(xgr,281);
		Point eck=boss.getLocationOnScreen();
		// Aligns the dialog near the owner's right edge; an owner at x=100 with width 1000 puts it
		// at 100+1000-246-30=824.
		eck.x=eck.x+boss.getWidth()-xgr-30;
		setLocation(eck);
		
	} // Konstruktor: Erzeugt den Dialog


    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
 	public void actionPerformed(ActionEvent e) {
 	// ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++   
		if(e.getSource() instanceof KButton)applyAndClose(); 
 	} // actionPerformed
	
	
	// *******************************************************
	void applyAndClose(){
	// *******************************************************  
		int start=boss.gibi(startField.getText());
		// A start below 1 beeps, and the field is focused and selected for correction; nothing is
		// stored and the dialog stays open.
		if(start<1){
			boss.piep(4); 
			startField.requestFocus();
			startField.selectAll();
			return;
		}
		// The costly recalculation and repaint run only when the start period actually changed.
		if(tabPanel.start!=start){
			tabPanel.start=start;
			// Bei geändertem Start neu rechnen:
			tabPanel.rechne(0); 
			tabPanel.repaint();
		}
		setVisible(false);
		this.dispose();
		tabPanel.s1=md.isSelected();
		tabPanel.s2=mad.isSelected();
		tabPanel.s3=msd.isSelected();
		tabPanel.s4=mrad.isSelected();
		tabPanel.s5=tuk.isSelected();
		// Builds the button caption from the selected measures in fixed order; MD and MSD give "MD
		// MSD   ", and no selection falls back to "FM".
		String nbt="";
		if(tabPanel.s1)nbt=nbt+"MD     ";
		if(tabPanel.s2)nbt=nbt+"MAD   ";
		if(tabPanel.s3)nbt=nbt+"MSD   ";
		if(tabPanel.s4)nbt=nbt+"MRAD  ";
		if(tabPanel.s5)nbt=nbt+"TUK  ";
		if(nbt.equals(""))nbt="FM";
		boss.BModul.forecastPanel.fmb.setText(nbt);
	} // applyAndClose
	
	
} // End of class Bwinvov2
