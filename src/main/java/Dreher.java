/*
 * A small modal dialog for reversing arcs in the graph held by boss.DModul.Gr. It offers two
 * choices, one or all, and both close the dialog before acting. "one" hands the work to a
 * Zahleneingabe dialog, which is built with a prompt text and the graph's node count among its
 * arguments. "all" swaps the Z and S ends of every Kante and then re-sorts the arcs. The dialog
 * opens 70 px right of and below boss, kept within the screen height.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;

class Dreher extends JDialog implements ActionListener{
 	Toolbox boss;
  JButton einer,alle;
  boolean english = false;

  Dreher(Toolbox k){
    super(k,"Pfeil(e) drehen",true);            
    boss = k;         
    if (boss.sprache == 1) english = true;
    if (english) setTitle("Turn arc(s)");
    setResizable(false);
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    getContentPane().setLayout(new BorderLayout(0,0));
    InsPanel cen   = new InsPanel(3,3,3,3);
    cen.setLayout(new GridLayout(1,2,5,5));
    getContentPane().add("Center",cen);
    einer = new JButton("einen");
    if (english) einer = new JButton("one");
    einer.addActionListener(this);
    cen.add(einer);
    alle  = new JButton("alle");
    if (english) alle = new JButton("all");
    alle.addActionListener(this);
    cen.add(alle);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Point p = boss.getLocationOnScreen();
    int ys  = 82;
    int x = p.x + 70;
    int y = p.y + 70;
    // Pulls the dialog up so its 82 px height ends at the bottom edge of the screen instead of
    // running past it.
    if (y>screenSize.height-ys) y = screenSize.height-ys;

    setSize(170,ys);
    setLocation(new Point(x,y));
  }

  public void actionPerformed(ActionEvent e){
    if (e.getSource() instanceof JButton){ 
	     JButton Bl = (JButton)e.getSource();
       // Both branches close the dialog first, so the follow-up input dialog or the bulk swap runs
       // without this one showing.
       setVisible(false);
       dispose();
       if (Bl==einer){
         String arbeitistdoof="Zu drehender Pfeil";
         if (english) arbeitistdoof="Arc to be turned";
         Zahleneingabe dreKa=new Zahleneingabe(boss,arbeitistdoof,4,1,boss.DModul.Gr.Knoten.size(),true,0,0);
         dreKa.setVisible(true);            
       }
       else if (Bl==alle){
         // The wait state is switched on before the loop and off after the re-sort, for the length
         // of the bulk reversal.
         boss.mauswartet(true);
         Vector Kanten = boss.DModul.Gr.Kanten;
         int kas = Kanten.size();
         for (int i=0;i<kas;i++){
           Kante ka = (Kante)Kanten.elementAt(i);
           // Swaps the two ends through puf; after the loop every arc points the opposite way.
           int puf = ka.Z;
           ka.Z = ka.S;
           ka.S = puf;
         }
         // The arcs are re-sorted because every arc's Z and S values have just changed.
         boss.DModul.Gr.sortiereKanten(boss.DModul);
         boss.mauswartet(false);
       }
    }   
  }

}
