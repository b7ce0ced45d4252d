/*
 * Builds a modal options dialog whose check boxes and text fields start out showing the current
 * settings read from the parent, which must be a Toolbox or every cast fails. Nothing is written
 * back while the dialog is open. Pressing OK runs actionPerformed, which parses each field, stores
 * only values that pass its range checks, closes the dialog and then refreshes the display for
 * some status values. The Escape handler closes the dialog without storing anything. The field ks,
 * set in the constructor, is the shared upper bound for both node-number fields.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
  Optionen-Dialog
*/

class MBasisDialog extends JDialog implements ActionListener,
                                             WindowListener,KeyListener {
  /**
   * Parent frame, cast to Toolbox on every access to reach DModul and its settings.
   */
  Frame par;
  JCheckBox bewBox,nurNFK,sofortZE;
  JButton ok;

  Color c=new Color(208,208,208);
  JTextField tf1,tf2,tf3,tfrr;

  /**
   * Sentinel for an unbounded maximum tour time; the text field shows and accepts it as "inf".
   */
  final int inf=1000000000;

  /**
   * Exclusive upper bound for node numbers: with 5 nodes ks is 6, so 1 to 5 are accepted.
   */
  int ks;  // Knotenzahl+1

  /** Konstruktor*/

  MBasisDialog(Frame parent) {
    super(parent,"Optionen", true);
    par=parent;
    setResizable(false);
    addKeyListener(this);
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    setBackground(c);
    getContentPane().setLayout(new BorderLayout(2,3));
    Font f=new Font("Times New Roman",Font.PLAIN,16);

    InsPanel sofp     = new InsPanel(18,10,5,0);
    sofp.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),
                   " GRAPH ",TitledBorder.CENTER,TitledBorder.DEFAULT_POSITION,f));
    sofp.setLayout(new GridLayout(2,1,0,0));

    sofortZE=new JCheckBox(" Bewertungsdialog erscheint",((Toolbox)par).DModul.sofortZE);
    sofortZE.setFont(f);
    sofp.add(sofortZE);

    JLabel jl0=new JLabel("     automatisch nach Kantensetzung",JLabel.LEFT);
    jl0.setVerticalAlignment(JTextField.TOP);
    jl0.setFont(f);
    jl0.setForeground(Color.black);
    sofp.add(jl0);

    // 2. Basis
    JLabel jl1=new JLabel("Basis für das MODI-Tableau sind die",JLabel.LEFT);
    jl1.setFont(f);
    jl1.setForeground(Color.black);
    InsPanel cbp   = new InsPanel(18,10,5,6);
    cbp.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),
                  " MODI ",TitledBorder.CENTER,TitledBorder.DEFAULT_POSITION,f));

    cbp.setLayout(new GridLayout(3,1,0,0));
    
    // Both MODI boxes start from the same EntfIstModiGL flag with opposite values, so exactly one
    // of them is checked when the dialog opens.
    bewBox=new JCheckBox(" Kantenbewertungen  ",!((Toolbox)par).DModul.Gr.EntfIstModiGL);
    bewBox.setFont(f);
    cbp.add(jl1);
    cbp.add(bewBox);
    JCheckBox entBox=new JCheckBox(" Entfernungen (Floyd)", ((Toolbox)par).DModul.Gr.EntfIstModiGL);
    entBox.setFont(f);
    cbp.add(entBox);
    // The ButtonGroup lets at most one of the two boxes be selected, so actionPerformed only needs
    // to test bewBox.
    ButtonGroup hbg=new ButtonGroup();
    hbg.add(bewBox);
    hbg.add(entBox);

    InsPanel flt=new InsPanel(0,0,0,0);
    flt.setLayout(new BorderLayout(0,0));
    flt.add("North",cbp);

    // TS-Ausgangsknoten:
    InsPanel rrp   = new InsPanel(20,8,5,8);
    rrp.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
    rrp.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),
                  " TSP & CPP ",TitledBorder.CENTER,TitledBorder.DEFAULT_POSITION,f));
    JLabel jlrr=new JLabel("Ausgangspunkt ist Knoten ",JLabel.LEFT);
    jlrr.setFont(f);
    jlrr.setForeground(Color.black);
    // Shows the same Depot as tf1; actionPerformed writes tf1, then this one if it was changed.
    tfrr=new JTextField(""+((Toolbox)par).DModul.Gr.Depot,4);
    tfrr.setHorizontalAlignment(JTextField.CENTER);
    rrp.add(jlrr);
    // Must be set before the first Meingabe is built, because every node-number bound passed below
    // uses ks-1.
    ks=((Toolbox)par).DModul.Gr.Knoten.size()+1;
    JPanel tfrr_t=new JPanel();
    tfrr_t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfrr_t.add(tfrr);
    Meingabe m0=new Meingabe(parent,tfrr,1,ks-1,true,true);
    tfrr_t.add(m0);
    rrp.add(tfrr_t);

    flt.add("South",rrp);
    InsPanel dopan=new InsPanel(0,0,0,0);
    dopan.setLayout(new BorderLayout(0,0));
    dopan.add("North",sofp);
    dopan.add("South",flt);
    getContentPane().add("North",dopan);

    // Savings:
    InsPanel SavPanel = new InsPanel(20,13,5,7);
    SavPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),
                                        " SAVINGS ",TitledBorder.CENTER,TitledBorder.DEFAULT_POSITION,f));
    SavPanel.setLayout(new GridLayout(4,1,3,3));

    JPanel DepP=new JPanel();
    DepP.setLayout(new FlowLayout(FlowLayout.LEFT,0,2));
    JLabel jl2=new JLabel("Depot im Knoten:           ");
    jl2.setFont(f);
    jl2.setForeground(Color.black);
    tf1=new JTextField(""+((Toolbox)parent).DModul.Gr.Depot,4);
    tf1.setHorizontalAlignment(JTextField.CENTER);
    DepP.add(jl2);
    JPanel tf1_car=new JPanel();
    tf1_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tf1_car.add(tf1);
    Meingabe m1=new Meingabe(parent,tf1,1,ks-1,true,true);
    tf1_car.add(m1);
    DepP.add(tf1_car);
    SavPanel.add(DepP);

    JPanel TmaxP=new JPanel();
    TmaxP.setLayout(new FlowLayout(FlowLayout.LEFT,0,2));
    JLabel jl3=new JLabel("Maximale Tour-Zeit:       ");
    jl3.setFont(f);
    jl3.setForeground(Color.black);
    String str=new String("");
    int maxT=((Toolbox)parent).DModul.Gr.maxT;
    // The stored sentinel is shown as "inf" rather than as the raw number, matching the "inf" text
    // that actionPerformed parses back.
    if (maxT==1000000000) str="inf";
    else                  str=""+maxT;
    tf2=new JTextField(str,4);
    tf2.setHorizontalAlignment(JTextField.CENTER);
    TmaxP.add(jl3);
    JPanel tf2_car=new JPanel();
    tf2_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tf2_car.add(tf2);
    Meingabe m2=new Meingabe(parent,tf2,1,1000000000,true,true);
    tf2_car.add(m2);
    TmaxP.add(tf2_car);
    SavPanel.add(TmaxP);

    JPanel propFP=new JPanel();
    propFP.setLayout(new FlowLayout(FlowLayout.LEFT,0,2));
    JLabel jl4=new JLabel("Faktor Zeit pro Weg:      ");
    jl4.setFont(f);
    jl4.setForeground(Color.black);
    tf3=new JTextField(""+((Toolbox)parent).DModul.Gr.zeitproweg,4);
    tf3.setHorizontalAlignment(JTextField.CENTER);
    propFP.add(jl4);
    JPanel tf3_car=new JPanel();
    tf3_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tf3_car.add(tf3);
    // Unlike the other Meingabe fields, the bounds here are 0 to 1000 and the fourth argument is
    // false.
    Meingabe m3=new Meingabe(parent,tf3,0,1000,false,true);
    tf3_car.add(m3);
    propFP.add(tf3_car);
    SavPanel.add(propFP);

    nurNFK=new JCheckBox(" Nur Knoten mit Nachfrage > 0",
                         ((Toolbox)parent).DModul.Gr.nurNFK);
    nurNFK.setFont(f);
    nurNFK.setForeground(Color.black);
    SavPanel.add(nurNFK);

    getContentPane().add("Center",SavPanel);

    // Buttonzeile:
    JPanel bup=new JPanel();
    bup.setLayout(new FlowLayout(FlowLayout.CENTER,10,5));
    ok=new JButton("OK");
    ok.addActionListener(this);
    bup.add(ok);
    getContentPane().add("South",bup);

    // Lage relativ zum Elternfenster
    Point loEcke=par.getLocationOnScreen();
    int cdr=loEcke.x+320;
    if (cdr+100 < loEcke.x+par.getWidth() ) loEcke.x=cdr;
    setSize(260,440);
    setLocation(loEcke);
  }

  /** WindowsListener-Methoden   */

  public void windowOpened(WindowEvent e)      {}
  public void windowClosed(WindowEvent e)      {}
  public void windowIconified(WindowEvent e)   {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowActivated(WindowEvent e)   {}
  public void windowDeactivated(WindowEvent e) {}
  public void windowClosing(WindowEvent e)     {ok.doClick();}

  /** Insets-Methode  */

  public Insets getInsets() {
    // Fixed margins around the content pane, including the extra space at the top.
    return new Insets(25,6,5,3);
  }

  /** ActionListener-Methode   */

  public void actionPerformed(ActionEvent e) {
    // Only the OK button is registered with this listener, so any button source means OK.
    if (e.getSource() instanceof JButton)  {
      // 1. Daten umsetzen, MODI-Tableau erneuern
      if (bewBox.isSelected() )  {
        ((Toolbox)par).DModul.Gr.EntfIstModiGL=false;
        // The status line text is replaced only while status is 50; otherwise only the flag
        // changes.
        if (((Toolbox)par).DModul.Ost2.status==50)
          ((Toolbox)par).DModul.NOLabel2.setText(
          "  MODI - Tableau testen , Basis = Bewertungen");
      }
      else {
        ((Toolbox)par).DModul.Gr.EntfIstModiGL=true;
        if (((Toolbox)par).DModul.Ost2.status==50)
          ((Toolbox)par).DModul.NOLabel2.setText(
          "  MODI - Tableau testen , Basis = Entfernungen");
      }
      // Depot before any change, used below to tell whether tfrr was edited by itself.
      int depa=((Toolbox)par).DModul.Gr.Depot;
      // neues Depot?
      String bas=tf1.getText();
      int x; float xx;
      // Integer.decode also accepts hex and octal forms: "010" gives 8. Text that is not a number
      // gives -1, which fails the range test, so the old Depot stays.
      try { x=Integer.decode(bas).intValue(); }
      catch( NumberFormatException ex)       { x=-1;}
      if ((x>0)&(x<ks))        ((Toolbox)par).DModul.Gr.Depot=x;

      // neue maxT?
      bas=tf2.getText();
      // Only the exact lowercase text "inf" maps to the sentinel. Numbers above the int range make
      // decode throw and become -1, which is rejected.
      if (bas.equals("inf"))   x=inf;
      else {
        try { x=Integer.decode(bas).intValue(); }
        catch( NumberFormatException ex)       { x=-1;}
      }
      if ((x>0)&(x<=inf))        {
        ((Toolbox)par).DModul.Gr.maxT=x;
      }

      // neuer Faktor?
      bas=tf3.getText();
      bas=bas.trim();
      bas=bas.replace(',','.');
      // Rounds to two decimals: "1,237" becomes 1.237, then round(123.7)=124, then 1.24. A value
      // like 0.004 rounds to 0 and fails the test below.
      try { xx=Float.valueOf(bas).floatValue();
            xx=(float)(0.01*Math.round(100.0*xx)); }
      catch ( NumberFormatException ex)  { xx=-1;}
      if ((xx>0)&(xx<=1000))  ((Toolbox)par).DModul.Gr.zeitproweg=xx;

      // Nur KNK mit Nachfrage>0?
      ((Toolbox)par).DModul.Gr.nurNFK=nurNFK.isSelected();

      // sofortZE ?
      ((Toolbox)par).DModul.sofortZE=sofortZE.isSelected();

      // Startknoten?
      bas=tfrr.getText();
      try { x=Integer.decode(bas).intValue(); }
      catch( NumberFormatException ex)       { x=-1;}
      // Runs after the tf1 check; a changed valid entry here overrides the Depot taken from tf1.
      if ((x>0)&(x<ks)&(x!=depa))        ((Toolbox)par).DModul.Gr.Depot=x;

      // The dialog is closed before the refresh below, so the refresh does not run while this
      // modal dialog is still showing.
      setVisible(false);
      dispose();
      // Anzeige je nach Status aktualisieren:
      int str=((Toolbox)par).DModul.Ost2.status;
      // The refresh runs for status 50–59 and 70–89 through st, and for exactly 6 through str;
      // e.g. 72 gives st 7 and refreshes, while 6 gives st 0 and passes only through str==6.
      int st=str/10;
      if (st==5|st==8|st==7|str==6)
        ((Toolbox)par).DModul.Ost2.aktualisiere(true);
    }
  }

  /** KeyListener-Methoden  */

  public void keyPressed(KeyEvent e)  {
    // Escape closes the dialog and discards every edit, since nothing is written before OK.
    if( e.getKeyCode() == KeyEvent.VK_ESCAPE ) {
      setVisible(false);
      dispose();
     }
  }

  public void keyReleased(KeyEvent e) {}
  public void keyTyped(KeyEvent e)    {}

}
