/*
 * Modal dialog that edits the chart options of the panel reached through
 * boss.BModul.qualityPanel.bild: which of the three curves are shown, the upper end of the p range
 * in percent, and whether the Poisson point is marked. The controls start from that panel's
 * current flags and dsf. Ok stores them back through nimm and, for a valid range, closes the
 * dialog and has the panel recompute its curves; Cancel and the window close box only close it.
 * Every close path runs machzu, which clears the panel's opac flag so the panel can open the
 * dialog again.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

class OC_Optio extends JDialog implements WindowListener, ActionListener, ItemListener {
   Toolbox boss;
   OC_Bild ocb;
   KButton ok, ab;
   JTextField pog;
   JCheckBox  cbp, cbb, cbh, cbppz;

   OC_Optio(Toolbox xyz) {
      super(xyz, "Bild-Optionen",true);
      boss=xyz;
      if (boss.sprache==1) setTitle("Image options");
      ocb = boss.BModul.qualityPanel.bild;
      // A title-bar close is routed to windowClosing instead, so machzu still resets opac.
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      setResizable(false);

      //***** oberer Bereich *****
      GregorLabel la1=new GregorLabel("  Dargestellt wird die",16);
      // Texts are built in German and replaced when boss.sprache is 1.
      if (boss.sprache==1) la1=new GregorLabel("  To be displayed:",16);
      cbp=new JCheckBox(" Poisson-Verteilung", ocb.zeip);
      if (boss.sprache==1) cbp.setText("  Poisson distribution");
      InsPanel cbpt=new InsPanel(0,15,0,0);
      cbpt.setLayout(new GridLayout(1,1,0,0));
      cbpt.add(cbp);
      cbb=new JCheckBox(" Binomial-Verteilung", ocb.zeib);
      if (boss.sprache==1) cbb.setText("  Binomial distribution");
      InsPanel cbbt=new InsPanel(0,15,0,0);
      cbbt.setLayout(new GridLayout(1,1,0,0));
      cbbt.add(cbb);
      cbh=new JCheckBox(" Hypergeom. Verteilung",ocb.zeih);
      if (boss.sprache==1) cbh.setText("  Hypergeom. distribution");
      InsPanel cbht=new InsPanel(0,15,0,0);
      cbht.setLayout(new GridLayout(1,1,0,0));
      cbht.add(cbh);

      GregorLabel la2=new GregorLabel("  von p = 0 bis p = (%) ",16);
      if (boss.sprache==1) la2=new GregorLabel("  from p = 0 to p = (%) ",16);
      // Shows the current upper end 100/dsf; dsf = 10 shows 10.
      int og=(int)Math.round(100.0/ocb.dsf);
      pog=new JTextField(""+og,3);
      pog.setHorizontalAlignment(JTextField.CENTER);
      pog.setFont(boss.font16);

      InsPanel tft=new InsPanel(0,0,0,0);
      tft.add(la2);
      tft.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
      tft.add(pog);
      // Meingabe gets the bounds 1 and 100, the same range nimm accepts.
      tft.add(new Meingabe(boss,pog,1,100,true,true));

      cbppz=new JCheckBox(" Poisson-Punkt zeigen", ocb.ppz);
      if (boss.sprache==1) cbppz.setText("  Show Poisson-point");
      InsPanel ppzt=new InsPanel(0,8,0,0);
      ppzt.setLayout(new GridLayout(1,1,0,0));
      ppzt.add(cbppz);
      InsPanel cen=new InsPanel(3,3,3,3); cen.setBorder(new EtchedBorder(EtchedBorder.RAISED));
      cen.setLayout(new GridLayout(6,1,0,3));
      cen.add(la1);
      cen.add(cbpt);
      cen.add(cbbt);
      cen.add(cbht);
      cen.add(tft);
      cen.add(ppzt);

      //***** "Ok" und "Abbruch" *****
      ok=new KButton("Ok",6,6,3, 3);
      ok.addActionListener(this);
      ok.setBorder(new BevelBorder(BevelBorder.RAISED));
      ok.setFont(boss.font16);
      ab=new KButton("Abbruch", 6,6,3, 3);
      if (boss.sprache==1) ab.setText("Cancel");
      ab.addActionListener(this);
      ab.setBorder(new BevelBorder(BevelBorder.RAISED));
      ab.setFont(boss.font16);

      InsPanel bup=new InsPanel(0,0,0,4);
      bup.setLayout(new FlowLayout(FlowLayout.CENTER,15,0));
      bup.add(ok);
      bup.add(ab);


      //***** Optio zusammensetzen *****
      InsPanel cent=new InsPanel(3,3,3,3);
      cent.setLayout(new GridLayout(1,1,0,0));
      cent.add(cen);
      getContentPane().setLayout(new BorderLayout(0,5));
      getContentPane().add("Center",cent);
      getContentPane().add("South",bup);

      int xg=225, yg=250;
      setSize(xg,yg);
      Point p=new Point(0,0);
      // Centred on boss.sw and boss.sh, then raised by 100 pixels.
      p.x=Math.round((boss.sw-xg)/2);
      p.y=Math.round((boss.sh-yg)/2)-100;
      setLocation(p);
      addWindowListener(this);
   }

   /**
    * Clearing opac after dispose lets a later click on the panel's button open a fresh dialog.
    */
   void machzu() {
      setVisible(false);
      dispose();
      ocb.opac=false;
   }

   public void windowOpened(WindowEvent e) { }
   public void windowClosed(WindowEvent e) { }
   public void windowIconified(WindowEvent e) { }
   public void windowDeiconified(WindowEvent e) { }
   public void windowActivated(WindowEvent e) { }
   public void windowDeactivated(WindowEvent e) { }
   public void windowClosing(WindowEvent e) { machzu(); }

   public void actionPerformed(ActionEvent e) {
      if (e.getSource()==ok) nimm();
      else if (e.getSource()==ab) machzu();
   }

   public void itemStateChanged(ItemEvent ie) {}



   void nimm() {
      // The flags are stored before the range is checked, so they stay set even when the input is
      // rejected; the tables are only rebuilt after a valid range.
      ocb.zeip=cbp.isSelected();
      ocb.zeib=cbb.isSelected();
      ocb.zeih=cbh.isSelected();
      ocb.ppz=cbppz.isSelected();
      int og=boss.gibi(pog.getText());
      if (og>0&og<101) {
         // dsf is 100 over the upper limit; 20 % gives dsf = 5, so curves run to p = 0.2.
         ocb.dsf=(float)(100/(float)og);
         // The dialog closes before neueocp rebuilds the tables and repaints.
         machzu();
         ocb.neueocp();
      } else {
         // Invalid input keeps the dialog open and selects the text for correction.
         boss.piep(4);
         pog.requestFocus();
         pog.selectAll();
      }
   }

}
