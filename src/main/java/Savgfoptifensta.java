/*
 * Modal dialog that sets up and drives the savings parameter search. Two mutually exclusive
 * checkboxes choose cost or tour count as the first priority, and two sliders set the g and f step
 * sizes. Los! locks the controls and starts a SavOptFaden that reads gink, fink and the cost
 * checkbox on each step and updates the progress bar. Abbruch or machzu clear the thread's goon
 * flag and close the dialog, and the thread calls machzu itself when it finishes.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class Savgfoptifensta extends JDialog implements ActionListener,ChangeListener {
   Toolbox boss;
   DLogRechenmodul5 DRM5;
   JCheckBox jcb_gesko,jcb_anzet;
   KButton ok;
   KButton ab;
   JSlider slgink,slfink;
   JProgressBar progressBar;
   SavOptFaden fad;
   /**
    * These are the step sizes read by the thread. Their start values match the slider defaults 10
    * and 5 times 0.01.
    */
   bid gink=new bid("0.10",2);
   bid fink=new bid("0.05",2);
   GregorLabel slilag,slilaf;

   Savgfoptifensta(Toolbox cb) {
      super(cb,"Parameter-Opt.",true); //cb als Dialog-Eltern
      boss=cb;
      DRM5=boss.DModul.Ost2.DRM5;
      // The window's close button does nothing, so the dialog closes only through Abbruch or
      // machzu, which also stop a running search.
      setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      setResizable(false);

      getContentPane().setLayout(new BorderLayout(3, 3));
      InsPanel cbpa2,lapa1,cen,cbpa3;
      lapa1=new InsPanel(4,2,2,2);
      GregorLabel la1;
      la1=new GregorLabel("Optimieren nach:",16);
      lapa1.setLayout(new FlowLayout(FlowLayout.LEFT, 0,0));
      lapa1.add(la1);
      cen=new InsPanel(2,2,2,2);
      cen.setLayout(new BorderLayout(0,0));
      cbpa2=new InsPanel(2,8,5,2);
      cbpa2.setLayout(new GridLayout(3,1,0,0));
      cbpa2.add(lapa1);
      jcb_gesko=new JCheckBox(" primär minimale Kosten, sekundär wenige Einzeltouren",true);
      cbpa2.add(jcb_gesko);
      jcb_anzet=new JCheckBox(" primär wenige Einzeltouren, sekundär minimale Kosten");
      cbpa2.add(jcb_anzet);
      ButtonGroup bg=new ButtonGroup();
      bg.add(jcb_gesko); bg.add(jcb_anzet);
      cen.add("Center", cbpa2);
      cbpa2.setBorder(new EtchedBorder(EtchedBorder.RAISED));
      cbpa3=new InsPanel(5,2,2,2);
      cbpa3.setLayout(new BorderLayout(2,2));
      GregorLabel slila=new GregorLabel(
      "   Testintervalle: (kleine Werte = hohe Rechenzeit)",16);
      cbpa3.add("North", slila);
      slilag=new GregorLabel("   g-Int. = "+gink,16);
      // Horizontal slider from 1 to 25 starting at 10; stateChanged turns its value into a g step
      // from 0.01 to 0.25.
      slgink=new JSlider(0,1,25,10);
      slgink.addChangeListener(this);
      slgink.setForeground(Color.black);
      slgink.setPaintTicks(true);
      slgink.setMajorTickSpacing(5);
      slgink.setMinorTickSpacing(1);
      slgink.setSnapToTicks(true);
      slilaf=new GregorLabel("   f-Int. = "+fink,16);
      // The f slider runs from 1 to 10 starting at 5, giving f steps from 0.01 to 0.10.
      slfink=new JSlider(0,1,10,5);
      slfink.addChangeListener(this);
      slfink.setForeground(Color.black);
      slfink.setPaintTicks(true);
      slfink.setMajorTickSpacing(5);
      slfink.setMinorTickSpacing(1);
      slfink.setSnapToTicks(true);
      InsPanel sliwestpa=new InsPanel(2,2,2,2);
      sliwestpa.setLayout(new GridLayout(2,1,0,3));
      sliwestpa.add(slilag);
      sliwestpa.add(slilaf);
      cbpa3.add("West", sliwestpa);
      InsPanel slicenpa=new InsPanel(2,2,2,2);
      slicenpa.setLayout(new GridLayout(2,1,0,3));
      slicenpa.add(slgink);
      slicenpa.add(slfink);
      cbpa3.add("Center", slicenpa);
      cbpa3.add("East", new InsPanel(0,35,0,0));
      cen.add("South", cbpa3);
      cbpa3.setBorder(new EtchedBorder(EtchedBorder.RAISED));
      getContentPane().add("Center",cen);

      InsPanel bupa=new InsPanel(3,0,0,6);
      bupa.setLayout(new FlowLayout(FlowLayout.CENTER, 25, 0));
      ok =new KButton(" Los! ",6,6,5,5);
      ok.addActionListener(this);
      bupa.add(ok);
      ab=new KButton("Abbruch",6,6,5,5);
      ab.addActionListener(this);
      bupa.add(ab);
      InsPanel bupat=new InsPanel(0,0,0,0);
      progressBar=new JProgressBar(0,100);
      bupat.setLayout(new GridLayout(2,1,0,0));
      bupat.add(bupa);
      InsPanel pbt=new InsPanel(1,3,3,3);
      pbt.setLayout(new GridLayout(1,1,0,0));
      progressBar=new JProgressBar(0,100);
      progressBar.setValue(0);
      progressBar.setPreferredSize(new Dimension(20,5));
      pbt.add(progressBar);
      bupat.add(pbt);
      getContentPane().add("South",bupat);

      // The dialog is placed 170 pixels below the main window's top and 50 pixels in from its
      // right edge. It is made 30 pixels wider on Mac.
      int xs=372,ys=297;
      if (boss.Mac) { xs+=30; }
      Point eck=boss.getLocationOnScreen();
      Dimension dimx=boss.getSize();
      eck.x+=dimx.width-xs-50; eck.y+=170;
      setLocation(eck);
      setSize(xs,ys);}

    public void stateChanged(ChangeEvent e) {
        // Each slider unit is 0.01, so a g slider value of 7 gives gink = 0.07, and the label
        // shows the new step.
        bid hunni=new bid("0.01",2);
        if (e.getSource()==slfink) {
           bid rehi=new bid(""+slfink.getValue(),2);
           this.fink=rehi.mal(hunni);
           slilaf.setText("   f-Int. = "+fink); }
        else  {
           if (e.getSource()==slgink) {
              bid rehi=new bid(""+slgink.getValue(),2);
              this.gink=rehi.mal(hunni);
              slilag.setText("   g-Int. = "+gink); }}}

    public void actionPerformed(ActionEvent e) {
        // Abbruch works before and during a search; with no thread started it only closes the
        // dialog.
        if (e.getSource()==ab) {
           boss.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
           if (fad!=null) {
              fad.goon=false; }
           machzu(); }
         else {
           if (e.getSource()==ok) {
                // All controls except Abbruch are locked for the run, so the values the thread
                // reads on each step cannot change mid-search.
                ok.setEnabled(false); //Opt-Button deakt.
                ab.setEnabled(true);
                jcb_gesko.setEnabled(false);
                jcb_anzet.setEnabled(false);
                slgink.setEnabled(false);
                slfink.setEnabled(false);
                progressBar.setStringPainted(true);
           optser(); }}}

    /**
     * During a search, clearing goon makes the thread restore the old parameters at its next loop
     * pass instead of finishing the grid. When the thread itself calls this after its loop, the
     * flag has no further effect.
     */
    void machzu() {
       if (fad!=null) {
          fad.goon=false; }
       setVisible(false);
       dispose(); }
       
    /**
     * Each call creates a new SavOptFaden. Los! is disabled before this, so only one search is
     * started per dialog.
     */
    void optser() {
       setCursor(new Cursor(Cursor.WAIT_CURSOR));
       boss.setCursor(new Cursor(Cursor.WAIT_CURSOR));
       progressBar.setStringPainted(true);
       fad=new SavOptFaden(boss,this);
       fad.start(); }

}//end of class
