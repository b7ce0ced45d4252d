/*
 * Shows a non-modal progress dialog with a bar from 0 to the given maximum and a cancel button.
 * Outside code sets fad1 and moves the bar. Cancel has an effect only when the action code is 1:
 * it clears the goon flag of fad1 and then closes the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

class FortFens extends JDialog implements ActionListener { 

Toolbox boss;
KRFaden fad1;
/**
 * Action code from the constructor; only value 1 lets the cancel button do anything.
 */
int Aktion;
KButton ab;
JProgressBar progressBar;

FortFens(Toolbox cb,int ca,int max) { 
  super(cb,"Rechenfortschritt:",false); 
  boss=cb;
  Aktion=ca;
  // Closing from the window frame is ignored, so the cancel button is the only way out.
  setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

  InsPanel fbt=new InsPanel(0,0,0,2);
  progressBar=new JProgressBar(0,max);
  progressBar.setValue(0);
  progressBar.setPreferredSize(new Dimension(150,20));
  fbt.add(progressBar);


  InsPanel bupa=new InsPanel(0,0,0,1);
  bupa.setLayout(new FlowLayout(FlowLayout.CENTER,25,0));
  ab=new KButton("Abbruch",6,6,5,5);
  ab.addActionListener(this);
  bupa.add(ab);

  getContentPane().setLayout(new BorderLayout(3,3));
  getContentPane().add("Center",fbt);
  getContentPane().add("South",bupa);

  int xgr,ygr;
  xgr=178;
  ygr=85;

  Point eck=new Point(0,0);
  // Centres the 178x85 window on the screen; for example sw=1024 gives x=(1024-178)/2=423, and y
  // is lifted 10 pixels above centre.
  eck.x=(int)(0.5*(boss.sw-xgr));
  eck.y=(int)(0.5*(boss.sh-ygr))-10;
  setLocation(eck);
  setSize(xgr,ygr);
}


public void actionPerformed(ActionEvent e){
if (e.getSource()==ab && Aktion==1) {
  // fad1 must be set before cancel is pressed; if it is null, only a message is printed, but the
  // dialog still closes.
  if (fad1!=null) fad1.goon=false;
  else System.out.println("FortFens-Fehler 1");
  machzu();
  }
}

void machzu() {
    setVisible(false);
    dispose();
} 
} // Ende class FortFens
