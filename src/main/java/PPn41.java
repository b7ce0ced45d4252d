/*
 * Provides one page of an activity-network scheduling tool that runs either a capacity-limiting
 * heuristic (ID 1) or a leveling heuristic (ID 2), shown as a step log beside a Gantt diagram and
 * a load diagram. imp copies a network from the CPM page or from the other heuristic page into V,
 * E and SV. Every run from the start copies those into the working vectors V2, E2, SV2 plus the
 * per-activity start floors AZ, and belegeZeiten recomputes all event and activity times from
 * them. rechne then shifts activities interval by interval until demand fits Kap, while rechneNiv
 * hands the same working state to a background thread. The step buttons re-run with a target step,
 * either from scratch or continuing from the current V2 state, so Schritt, maxk, mem and EZ must
 * stay consistent with V2.
 */
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

/**
 * The panel registers itself as listener for its own buttons, text fields, checkboxes and resize
 * events, so every handler below first dispatches on the event source.
 */
public class PPn41 extends InsPanel
    implements ActionListener,FocusListener,ItemListener,ComponentListener
{
  Toolbox    boss;

  KButton    CPM,
             Heu,
             Anfa,
             Szur,
             Svor,
             Ende,
             obg,
             ubg,
             obb,
             ubb,
             rb,
             lb,
             regeln;

  /**
   * Sentinel that marks "run to the last step" when passed as bisk, and the start value for
   * minimum and maximum searches; step requests at or below minus this value are treated as step
   * 0.
   */
  final int inf = 1000000000;

  /**
   * xmisi and ymisi are the minimum window size enforced in componentResized; vs, es and svs hold
   * the sizes of V, E and SV after imp; Schritt is the step currently displayed and maxk the
   * number of steps the last full run needed; KS is the sum of all demands; LT and minPD are only
   * used by the leveling variant, where nimmLT keeps LT from dropping below minPD.
   */
  int xmisi=600,
      ymisi=514,
      vs=0,
      es=0,
      svs=0,
      Schritt=0,
      t1=0,
      Kap=100,
      PD,
      maxk,
      ID,
      KS,
      LT,
      minPD;

  // this.ID = 1 BEM-Heuristik, =2 Nivellierung-Heuristik

  float splitpos=(float)0.595;

  /**
   * Each of these stays -1 until a value has been remembered; spac and schickKB set or clear them,
   * and the checkbox handler restores a remembered span from them when "alles" is unchecked.
   */
  int yomem=-1,
      yumem=-1,
      xmem=-1,
      maxu=-1,
      ePD=-1;
      // Merkzellen fuer Y_oben,Y_unten,Xspanne,max.unt.Belegung,Endtermin

  JSplitPane jsp;

  JTextField tf_Kap,
             tf_yspo,
             tf_yspu,
             tf_xsp,
             tf_schritt,
             tf_lt;

  JCheckBox  cb_xall,
             cb_yoall,
             cb_yuall;

  Meingabe   m2,m3,m4;

  JTextAreaNF ta;

  GregorLabel sla;

  /**
   * mem is true while the detail view of step maxk is displayed instead of the final summary,
   * which decides what the back button shows next; EZ is set once the final summary has been
   * produced and disables the forward buttons; noshow suppresses the progress window of rechneNiv
   * for one call.
   */
  boolean mem=false,
          EZ=false,
          goon=true,
          noshow=false;

  KR_Diagramm G_Dia, //Ganttdiagramm
              B_Dia; //Belegungsdiagramm

  /**
   * Interval [x,y] examined in the step just displayed by rechne, reset to (-1,-1) whenever no
   * single step is shown.
   */
  Point inter = new Point(-1,-1);

  // eigene Netzplanrepraesentation !
  Vector V,
         E,
         SV,
         V2,
         E2,
         SV2,
         aRegeln,
         iRegeln,
         AZ,
         AZa;

  // Bedeutung von AZ, AZa:
  // AZ sind die in dieser Heuristik gesetzten Mindest-Anfangszeiten
  // [Index i = ID von Vorgang i, Wert = AZ]
  // AZa sind die aus der anderen Heuristik uebernommenen Anfangszeiten (sonst null)

  int[][] RF;

  /**
   * Comparator used by bildeRF to sort RF; it is only created for ID 2, the only variant that
   * calls bildeRF.
   */
  Comp c;

  JTextField pronam;

  /**
   * TauschersE holds two entries, start times and end times, whose dimensions belegeTauscher_xyl_e
   * sets from the number of activities.
   */
  Vector TauschersI = new Vector(2,1),
         TauschersE = new Vector(2,1); 

  GregorLabel üla;
  GregorLabel la1;
  GregorLabel la2;
  GregorLabel tfla;
  GregorLabel ola1;
  GregorLabel ola2;
  GregorLabel ula1;
  GregorLabel ula2;
  GregorLabel xla;
  GregorLabel xla2;

  
  
  /**
   * Builds the whole page; cid selects the heuristic and decides which controls, titles and rule
   * lists are created, so ID is fixed for the life of the panel.
   */
  PPn41(
        Toolbox cb,
        int cid
       )
  {
    super(12,8,6,10);

    boss = cb;
    ID   = cid;

    TauschersE.add(new Tauscher("Startzeiten"));
    TauschersE.add(new Tauscher("Endzeiten"));

    Font font16 = boss.font16;

    int fs=18;
    int gfs=28;    
    // Screens narrower than 1000 according to boss.sw get smaller label and title fonts.
    if (boss.sw < 1000)
    {
      fs=14;
      gfs=24;
    }

    // BEM
    üla = new GregorLabel("",18);
    if (ID==1)
    {
      üla = new GregorLabel("Beschr\u00e4nkte-Einsatzmittel-Heuristik",gfs);
    }
    else
    if (ID==2)
    {
      üla = new GregorLabel("Nivellierungs-Heuristik                     ",gfs);
      // Spaces für oberen Element-Rand !
      Kap    = 0;                  // Kapazitaet immer 0
      // c must exist before any leveling import, because imp calls bildeRF for ID 2.
      c = new Comp(6);
    }
    üla.setHorizontalAlignment(SwingUtilities.CENTER);
    la1 = new GregorLabel("  Daten aus:",fs);


    // links oben in Tool-Ecke (1)
    CPM = new KButton(" CPM ",6,6,4,4);
    CPM.addActionListener(this);
    CPM.setBorder(new BevelBorder(BevelBorder.RAISED));
    CPM.setFont(font16);

    Heu = new KButton(" Niv.-Heur.",6,6,4,4);
    // The button imports the result of the other heuristic, so its label names that one: leveling
    // for ID 1, the capacity-limited one for ID 2.
    if (ID==2) Heu.setText(" BEM-Heur.");
    Heu.addActionListener(this);
    Heu.setBorder(new BevelBorder(BevelBorder.RAISED));
    Heu.setFont(font16);

    String s="BEM_1";
    // Default project name shown above the import buttons; the same field is handed to the text
    // area ta.
    if (ID==2) s = "NivH_1";
    
    pronam = new JTextField(s,8);
    pronam.setHorizontalAlignment(SwingUtilities.CENTER);

    InsPanel la1t = new InsPanel(0,0,0,0);
    la1t.setLayout(new BorderLayout(0,0));
    la1t.add("North",pronam);
    la1t.add("South",la1);

    InsPanel imp2 = new InsPanel(10,0,0,0);
    imp2.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    imp2.add(CPM);
    imp2.add(new JLabel("  "));
    imp2.add(Heu);

    InsPanel imp = new InsPanel(2,0,0,0);
    imp.setLayout(new FlowLayout(FlowLayout.LEFT,8,0));
    imp.add(la1t);
    imp.add(imp2);

    // rechts oben in Tool-Ecke (2)

    InsPanel kgp = new InsPanel(8,0,0,0);

    // Capacity entry; its value only reaches Kap through nimmK, called on Enter or at the start of
    // rechne, not on focus loss.
    tf_Kap = new JTextField("-",4);
    tf_Kap.addActionListener(this);
    tf_Kap.addFocusListener(this);
    tf_Kap.setHorizontalAlignment(SwingUtilities.CENTER);
    JPanel K_car = new JPanel();
    K_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    K_car.add(tf_Kap);
    Meingabe m1 = new Meingabe(boss, tf_Kap, 0.0, 100000.0, true, true);
    K_car.add(m1);

    if (ID==1) // BEM
    {
      kgp.setLayout(new BorderLayout(0,0));

      InsPanel kgp1 = new InsPanel(8,0,0,0);
      kgp1.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
      InsPanel kgp2 = new InsPanel(0,5,3,0);
      kgp2.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));

      la2 = new GregorLabel("Kapazit\u00e4t",18);
      la2.setFont(font16);
    
      kgp1.add(la2);
      kgp1.add(K_car);

      kgp.add("West",kgp1);

      regeln = new KButton(" Regeln ",6,6,3,3);
      regeln.addActionListener(this);
      regeln.setBorder(new BevelBorder(BevelBorder.RAISED));
      regeln.setFont(font16);
      kgp2.add(regeln);

      kgp.add("East",kgp2);
    }
    else
    if (ID==2) // Nivellierung
    {
      // Eingabebereich für Planungshorizont (LT) 

      tf_lt = new JTextField("-",4);
      // Entry for LT, which nimmLT commits both on Enter and on focus loss.
      tf_lt.addActionListener(this);
      tf_lt.addFocusListener(this);
      tf_lt.setHorizontalAlignment(SwingUtilities.CENTER);
  
      JPanel tf_ltt = new JPanel();
      tf_ltt.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
      tf_ltt.add(tf_lt);
    
      Meingabe m2 = new Meingabe(boss, tf_lt, 0.0, 999999.0, true, true);
      tf_ltt.add(m2);

      kgp.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));

      tfla =new GregorLabel("Termin:",18);
      tfla.setFont(font16);
      kgp.add(tfla);
      kgp.add(tf_ltt);
    }

    // alles in NordPanel

    InsPanel nop = new InsPanel(0,0,0,0);
    nop.setLayout(new BorderLayout(5,0));
    nop.add("West",imp);
    nop.add("Center",üla);
    nop.add("East",kgp);

    obg = new KButton(boss.ob,3,3,3,3);
    obg.addActionListener(this);

    JPanel obgt = new JPanel();
    obgt.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    obgt.add(obg);

    ola1 = new GregorLabel("Vorg\u00e4nge",16);
    ola1.setVerticalAlignment(SwingUtilities.TOP);

    InsPanel ola1t = new InsPanel(0,0,0,0);
    ola1t.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    ola1t.add(ola1);

    ubg = new KButton(boss.ub,3,3,3,3);
    ubg.addActionListener(this);

    InsPanel ubgt = new InsPanel(4,0,0,0);
    ubgt.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    ubgt.add(ubg);

    ola2 = new GregorLabel("Y-Spanne",16);
    ola2.setVerticalAlignment(SwingUtilities.TOP);

    InsPanel ola2t = new InsPanel(0,0,0,0);
    ola2t.setMaximumSize(new Dimension(200,18));
    ola2t.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    ola2t.add(ola2);

    tf_yspo = new JTextField("1",4);
    tf_yspo.addActionListener(this);
    tf_yspo.addFocusListener(this);
    tf_yspo.setHorizontalAlignment(SwingUtilities.CENTER);

    InsPanel tf_yspo_car = new InsPanel(0,4,0,0);
    tf_yspo_car.setMaximumSize(new Dimension(200,20));
    tf_yspo_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tf_yspo_car.add(tf_yspo);

    m2 = new Meingabe(boss, tf_yspo, 1.0, 100.0, true, true);
    tf_yspo_car.add(m2);

    // The span field starts disabled because its "alles" checkbox starts checked; itemStateChanged
    // enables it when the box is cleared.
    m2.setEnabled(false);
    tf_yspo.setEnabled(false);

    cb_yoall = new JCheckBox(" alles",true);
    cb_yoall.addItemListener(this);
    JPanel cb_yoallt = new InsPanel(0,8,0,0);
    cb_yoallt.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    cb_yoallt.add(cb_yoall);

    InsPanel lpcol = new InsPanel(0,1,1,0);
    lpcol.setLayout(new GridLayout(2,1));

    InsPanel lpcol1 = new InsPanel(0,5,5,0);
    lpcol1.setLayout(new GridLayout(4,1));
    lpcol1.add(new JPanel());
    lpcol1.add(obgt);
    lpcol1.add(ola1t);
    lpcol1.add(ubgt);

    Box yzelle1 = new Box(BoxLayout.Y_AXIS);
    yzelle1.add(new JPanel());
    yzelle1.add(ola2t);
    yzelle1.add(Box.createRigidArea(new Dimension(10,4)));
    yzelle1.add(tf_yspo_car);
    yzelle1.add(Box.createRigidArea(new Dimension(10,2)));
    yzelle1.add(cb_yoallt);
    yzelle1.add(new JPanel());
    yzelle1.add(new JPanel());

    lpcol.add(lpcol1);
    lpcol.add(yzelle1);

    tf_xsp = new JTextField("1",4);
    tf_xsp.addFocusListener(this);

    // Both diagrams receive the same x-span field tf_xsp, so the time window is shared, while each
    // diagram gets its own y-span field.
    G_Dia = new KR_Diagramm(boss, 1, tf_xsp, tf_yspo);

    if (ID==2)
    {
      G_Dia.NIV = true;
    }

    // Zelle darunter (Belegungsbild)

    obb = new KButton(boss.ob,3,3,3,3);
    obb.addActionListener(this);

    JPanel obbt = new JPanel();
    obbt.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    obbt.add(obb);

    ula1 = new GregorLabel("  Kapaz.  ",16);
    ula1.setVerticalAlignment(SwingUtilities.TOP);

    InsPanel ula1t = new InsPanel(0,0,0,0);
    ula1t.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    ula1t.add(ula1);

    ubb = new KButton(boss.ub,3,3,3,3);
    ubb.addActionListener(this);

    InsPanel ubbt = new InsPanel(4,0,0,0);
    ubbt.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    ubbt.add(ubb);

    ula2 = new GregorLabel("Y-Spanne",16);
    ula2.setVerticalAlignment(SwingUtilities.TOP);

    InsPanel ula2t = new InsPanel(0,0,0,0);
    ula2t.setMaximumSize(new Dimension(200,18));
    ula2t.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    ula2t.add(ula2);

    tf_yspu = new JTextField("1",4);
    tf_yspu.addActionListener(this);
    tf_yspu.addFocusListener(this);
    tf_yspu.setHorizontalAlignment(SwingUtilities.CENTER);

    InsPanel tf_yspu_car = new InsPanel(0,4,0,0);
    tf_yspu_car.setMaximumSize(new Dimension(200,20));
    tf_yspu_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tf_yspu_car.add(tf_yspu);

    m3 = new Meingabe(boss, tf_yspu, 1.0, 100.0, true, true);
    tf_yspu_car.add(m3);

    m3.setEnabled(false);
    tf_yspu.setEnabled(false);

    cb_yuall = new JCheckBox(" alles",true);
    cb_yuall.addItemListener(this);
    JPanel cb_yuallt = new InsPanel(0,8,0,0);
    cb_yuallt.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    cb_yuallt.add(cb_yuall);

    InsPanel lpcul = new InsPanel(0,1,1,0);
    lpcul.setLayout(new GridLayout(2,1));

    InsPanel lpcul1 = new InsPanel(0,5,5,0);
    lpcul1.setLayout(new GridLayout(4,1));
    lpcul1.add(new JPanel());
    lpcul1.add(obbt);
    lpcul1.add(ula1t);
    lpcul1.add(ubbt);

    Box yzelle2 = new Box(BoxLayout.Y_AXIS);
    yzelle2.add(new JPanel());
    yzelle2.add(ula2t);
    yzelle2.add(Box.createRigidArea(new Dimension(10,4)));
    yzelle2.add(tf_yspu_car);
    yzelle2.add(Box.createRigidArea(new Dimension(10,2)));
    yzelle2.add(cb_yuallt);
    yzelle2.add(new JPanel());
    yzelle2.add(new JPanel());

    lpcul.add(lpcul1);
    lpcul.add(yzelle2);

    // Load diagram, fed by schickKB with per-period demand; its y span is bounded by maxu.
    B_Dia = new KR_Diagramm(boss, 2, tf_xsp, tf_yspu);

    if (ID == 2)
    {
      B_Dia.NIV = true;
    }

    InsPanel lpco = new InsPanel(3,3,3,3);
    lpco.setLayout(new BorderLayout(2,0));
    lpco.add("West",lpcol);
    lpco.add("Center",G_Dia);

    InsPanel lpcu = new InsPanel(3,3,3,3);
    lpcu.setLayout(new BorderLayout(1,0));
    lpcu.add("West",lpcul);
    lpcu.add("Center",B_Dia);

    lpco.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    lpcu.setBorder(new EtchedBorder(EtchedBorder.RAISED));

    // rundherum Luft:
    InsPanel lpcot = new InsPanel(5,5,5,3);
    lpcot.setLayout(new GridLayout(1,1));
    lpcot.add(lpco);

    InsPanel lpcut = new InsPanel(3,5,5,0);
    lpcut.setLayout(new GridLayout(1,1));
    lpcut.add(lpcu);

    InsPanel lpc = new InsPanel(0,0,0,0);
    lpc.setLayout(new GridLayout(2,1,5,0));

    lpc.add(lpcot);
    lpc.add(lpcut);

    InsPanel lps = new InsPanel(0,0,0,5);
    lps.setLayout(new BorderLayout(40,0));

    InsPanel lpsc = new InsPanel(0,0,0,0);
    lpsc.setLayout(new FlowLayout(FlowLayout.CENTER,10,0));

    lb = new KButton(boss.lb,5,6,4,4);
    lb.addActionListener(this);
    lb.setFont(font16);


    lpsc.add(lb);

    xla = new GregorLabel("Zeitindex",16);
    lpsc.add(xla);

    rb = new KButton(boss.rb,5,6,4,4);
    rb.addActionListener(this);
    rb.setFont(font16);
    lpsc.add(rb);

    lpsc.add(new JPanel());

    xla2 = new GregorLabel("X-Spanne =",16);
    lpsc.add(xla2);

    tf_xsp.addActionListener(this);
    tf_xsp.setHorizontalAlignment(SwingUtilities.CENTER);

    InsPanel tf_xsp_car = new InsPanel(0,0,0,0);
    tf_xsp_car.setMaximumSize(new Dimension(200,20));
    tf_xsp_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tf_xsp_car.add(tf_xsp);

    m4 = new Meingabe(boss, tf_xsp, 1.0, 100.0, true, true);
    tf_xsp_car.add(m4);

    // The x-span field starts disabled for the same reason as the y spans; cb_xall controls it.
    m4.setEnabled(false);
    tf_xsp.setEnabled(false);

    lpsc.add(tf_xsp_car);

    cb_xall = new JCheckBox(" alles",true);
    cb_xall.addItemListener(this);
    lpsc.add(cb_xall);

    lps.add("West",new JPanel());
    lps.add("Center",lpsc);

    InsPanel LP = new InsPanel(0,0,0,0);
    LP.setLayout(new BorderLayout(0,5));
    LP.add("Center",lpc);
    LP.add("South",lps);

    //rechte Haelfte

    InsPanel RP = new InsPanel(0,3,0,0);
    RP.setLayout(new BorderLayout(0,0));

    // Read-only log area; rechne and rechneNiv replace its whole text on each run and move the
    // caret back to the top.
    ta = new JTextAreaNF(pronam);
    ta.setEditable(false);
    ta.setFont(new Font("Courier",Font.PLAIN,14));
    ta.setBackground(RP.getBackground());
    JScrollPane tap = new JScrollPane(ta);

    RP.add("Center",tap);
    RP.add("East",new JPanel());
    RP.add("South",new JPanel());

    // The four step buttons stay disabled until a run has happened; knopfsicht sets them from
    // Schritt and EZ after each run.
    Anfa = new KButton(boss.llb,5,6,4,4);
    Anfa.addActionListener(this);
    Anfa.setEnabled(false);
    Anfa.setFont(font16);

    Szur = new KButton(boss.lb,5,6,4,4);
    Szur.addActionListener(this);
    Szur.setEnabled(false);
    Szur.setFont(font16);

    sla =  new GregorLabel("Schritt 00",16);

    Svor = new KButton(boss.rb,5,6,4,4);
    Svor.addActionListener(this);
    Svor.setEnabled(false);
    Svor.setFont(font16);

    Ende = new KButton(boss.rrb,5,6,4,4);
    Ende.addActionListener(this);
    Ende.setEnabled(false);
    Ende.setFont(font16);

    InsPanel RPnt = new InsPanel(10,0,0,8);
    RPnt.setLayout(new GridLayout(1,1));

    Box RPn = new Box(BoxLayout.X_AXIS);
    RPn.add(Box.createGlue());
    RPn.add(Box.createGlue());
    RPn.add(Anfa);
    RPn.add(Box.createGlue());
    RPn.add(Szur);
    RPn.add(Box.createGlue());
    RPn.add(sla);
    RPn.add(Box.createGlue());
    RPn.add(Svor);
    RPn.add(Box.createGlue());
    RPn.add(Ende);
    RPn.add(Box.createGlue());
    RPn.add(Box.createGlue());
    RPnt.add(RPn);
    RP.add("North",RPnt);

    jsp = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    jsp.setLeftComponent(LP);
    jsp.setRightComponent(RP);

    // Before the panel has been laid out getWidth normally returns 0, so this first divider
    // position is provisional; componentResized moves it to splitpos times the window width.
    int x = getWidth();
    jsp.setDividerLocation((int)(splitpos*x));
    // Zero divider width and a disabled split pane stop the user from dragging the divider,
    // keeping the split at the fixed fraction.
    jsp.setDividerSize(0);
    jsp.setEnabled(false);   // schaltet Cursor ein/aus
    jsp.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    InsPanel cen = new InsPanel(0,0,0,0);
    cen.setLayout(new BorderLayout(0,0));
    cen.add("Center",jsp);

    this.setLayout(new BorderLayout(0,8));
    this.add("North",nop);
    this.add("Center",cen);
    this.addComponentListener(this);

    // Only the capacity-limited variant has selection rules: aRegeln is the active chain rechne
    // consults in list order when several activities compete, iRegeln holds the unused ones, and
    // PR_Fenster receives both lists. rechne starts at the second entry, because the first rule,
    // start in t1, is already applied by building the candidate set X.
    if (ID==1) // BEM: aktive und inaktive Auswahlregeln
    {
      aRegeln = new Vector(3,1);
      aRegeln.add(new Regel("Start in t1",0,true,1,1));
      aRegeln.add(new Regel("Gesamtpuffer",1,true,2,2));
      aRegeln.add(new Regel("Kap.-Bedarf",-1,true,3,3));
      aRegeln.add(new Regel("Zeitdauer",1,true,4,4));
      aRegeln.add(new Regel("Index (=Nr.)",1,true,5,5));

      iRegeln = new Vector(3,1);

      iRegeln.add(new Regel("alphab. Name",-1,false,0,6));
      iRegeln.add(new Regel("freier Puffer",1,false,0,7));
      iRegeln.add(new Regel("unabh. Puffer",1,false,0,8));
    }
  }

  /**
   * Writes FAZ (index 0) or FEZ (index 1) of the working activities V2 into column 0 of boss.omat
   * for rows ya to ye. Unless KURZ is set, a range reaching past the matrix, or one smaller than
   * the matrix while gM is set, is not written but passed, clipped to the matrix, to ImExFrage.
   * Example: omat with 10 rows and ye 12 opens ImExFrage with row end 9. A direct write always
   * ends by showing a Tauschmatrix.
   */
  void exportiere(boolean KURZ,
                  int index,
                  boolean gM,
                  int ya,
                  int ye,
                  int xa,
                  int xe,
                  int AW)
  {
    // index: 0 Anfangszeiten, 1 Endzeiten

    int vsize = V.size();
    int mh    = boss.omat.length;
    int mb    = boss.omat[0].length;

    if (!KURZ)
    {
      // Bitwise | and & on booleans evaluate every operand; with these side-effect-free
      // comparisons the result matches the short-circuit forms.
      if ( (ye >= mh) | (xe >= mb) | (gM & ((ye < mh-1) | (xe < mb-1))))
      {
        ImExFrage fr = new ImExFrage(boss,2,index,gM,0,Math.min(mh-1,ye),
                                     0,Math.min(mb-1,xe),AW);
      }
      else KURZ=true;
    }
    if (KURZ)
    {
      int i;
      if (index==0)
      {
        // The loop also stops at row mh, so rows beyond the matrix height are never addressed even
        // when ye exceeds it.
        for (i=ya;((i<=ye)&(i!=mh));i++)
        {
          Vorgang vg = (Vorgang)V2.elementAt(i);
          boss.omat[i][0] = ""+vg.FAZ;
        }
      }
      else
      if (index==1)
      {
        for (i=ya;((i<=ye)&(i!=mh));i++)
        {
          Vorgang vg = (Vorgang)V2.elementAt(i);
          boss.omat[i][0] = ""+vg.FEZ;
        }
      }

      Tauschmatrix swapthing = new Tauschmatrix(boss,true);
      swapthing.setVisible(true);
    }
  }

  /**
   * Both exchange entries describe a single column with one row per activity in V; max is set to
   * -1 in each.
   */
  void belegeTauscher_xyl_e()
  {
    Tauscher Tr = (Tauscher)TauschersE.elementAt(0);
    Tr.yl = V.size(); //Zeilen
    Tr.xl = 1;        //Spalten
    Tr.max = -1;
    Tr = (Tauscher)TauschersE.elementAt(1);
    Tr.yl = V.size(); //Zeilen
    Tr.xl = 1;        //Spalten
    Tr.max = -1;
  }

  /**
   * Every control of the page ends up here; each branch compares the event source and calls the
   * matching import, recompute or navigation step.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource()==CPM)
    {
      // Importing CPM data requires activities on the CPM page; otherwise a notice in German or,
      // with boss.sprache 1, in English is shown instead.
      Vector v = boss.PModul.p4.Tab.Vorgänge;
      if (v.size()>0)
      {
        imp(1);      // CPM Daten holen
      }
      else
      {
        Meldung jehtnich =
          new Meldung(boss,
                      "Zuvor bitte Daten auf der Seite "+
                      "\"Durchlaufterminierung\" eingeben.");
        if (boss.sprache==1) jehtnich =
          new Meldung(boss,
                      "Please enter some data on the page "+
                      "\"Manufacturing lead time scheduling\" at first.");
        jehtnich.setVisible(true);
      }
    }
    else
    if (e.getSource()==Heu)
    {
      // Each variant imports the working result V2 of the other heuristic page, which is only
      // non-empty after that page has run.
      if (ID==1) // BEM mit Holen von Nivellierung-Heuristik
      {
        Vector v = boss.PModul.pn42.V2;
        if ((v!=null) && (v.size()>0))
        {
          imp(2);
        }
        else
        {
          Meldung jehtnich2 =
            new Meldung(boss,
                        "Zuvor bitte Daten auf der Seite "+
                        "\"Nivellierungs-Heuristik\" erzeugen.");
          if (boss.sprache==1) jehtnich2 =
            new Meldung(boss,
                        "Please enter some data on the page "+
                        "\"Resource leveling heuristic\" at first.");
          jehtnich2.setVisible(true);
        }
      }
      else
      if (ID==2) // NivP mit Holen von BEM
      {
        Vector v = boss.PModul.pn41.V2;
        if ((v!=null) && (v.size()>0))
        {
          imp(3);      // BEM Daten holen
        }
        else
        {
          Meldung jehtnich3 =
            new Meldung(boss,
                        "Zuvor bitte Daten auf der Seite "+
                        "\"Beschr\u00e4nkte-Einsatzmittel-Heuristik\" erzeugen.");
          if (boss.sprache==1) jehtnich3 =
            new Meldung(boss,
                        "Please enter some data on the page "+
                        "\"Resource limiting heuristic\" at first.");
          jehtnich3.setVisible(true);
        }
      }
    }
    else
    if (e.getSource()==tf_Kap)
    {
      // Only a changed capacity triggers a full recompute to the last step; entering the same
      // value again leaves the current step display intact.
      int kb=Kap;
      nimmK();
      if (kb!=Kap) rechne(inf,true);
    }
    else
    if (e.getSource()==tf_yspo)
    {
      // Accepted y spans lie in 1..vs; anything else reverts the field to the diagram's current
      // span.
      int yon = boss.gibi(tf_yspo.getText());
      if ((yon > 0) & (yon <= vs))
      {
        yomem=yon;
        G_Dia.ysp = yon;
        G_Dia.repaint();
      }
      else tf_yspo.setText(""+(int)G_Dia.ysp);
    }
    else
    if (e.getSource()==tf_yspu)
    {
      // The upper bound here is maxu, the larger of Kap and the peak load computed by schickKB.
      int yun = boss.gibi(tf_yspu.getText());
      if ((yun > 0) & (yun <= maxu))
      {
        yumem=yun;
        B_Dia.ysp = yun;
        B_Dia.repaint();
      }
      else tf_yspu.setText(""+(int)B_Dia.ysp);
    }
    else
    if (e.getSource()==tf_xsp)
    {
      // The requested x span is capped at ePD, the duration of the last full capacity-limited run,
      // or at max(PD, LT) for leveling. Example: ePD 20 and input 35 give 20; zero or negative
      // input restores the previous span.
      int xn = boss.gibi(tf_xsp.getText());
      // BEM:
      if (ID==1) xn = Math.min(xn,ePD);
      else
      // NivP:
      if (ID==2) xn = Math.min(xn,Math.max(PD,LT));

      if (xn > 0)
      {
        xmem=xn;
        tf_xsp.setText(""+xn);
        B_Dia.xsp = xn;
        G_Dia.xsp = xn;
        B_Dia.repaint();
      }
      else tf_xsp.setText(""+(int)B_Dia.xsp);
    }
    else
    if (e.getSource()==Szur)
    {
      // Going back from the last step first shows the detail of step maxk, recomputed from
      // scratch, and sets mem; only the next press moves to maxk-1. Each backward move re-runs
      // from the start because V2 only holds the state reached moving forward.
      if ((Schritt==maxk)&(!mem))
      {
        if (ID==1) rechne(Schritt,true);
        else
        if (ID==2) rechneNiv(Schritt,true);
        mem=true;
      }
      else
      if (Schritt>0)
      {
        if (ID==1) rechne(Schritt-1,true);
        else
        if (ID==2) rechneNiv(Schritt-1,true);
        mem=false;
      }
    }
    else
    if (e.getSource()==Svor)
    {
      // Single forward steps do not pop up the progress window of the leveling thread.
      noshow = true;

      // mem records whether this forward step lands on step maxk, so a later back press knows the
      // detail view of maxk is already shown.
      if ((Schritt+1 == maxk)&(!mem)) mem=true;
      else mem=false;

      // vonAnfang false continues from the current V2 and step counter instead of resetting, so
      // only one more step is computed.
      if (ID==1) rechne(Schritt+1,false);
      else
      if (ID==2) rechneNiv(Schritt+1,false);
    }
    else
    if (e.getSource()==Anfa)
    {
      // Step 0 from scratch resets V2 to the imported data and shows the starting data.
      if (ID==1) rechne(0,true);
      else
      if (ID==2) rechneNiv(0,true);
      mem=false;
    }
    else
    if (e.getSource()==Ende)
    {
      // A target beyond maxk runs the remaining steps from the current state and makes the run
      // print the final summary instead of a single step.
      if (ID==1) rechne(maxk+1,false);
      else
      if (ID==2) rechneNiv(maxk+1,false);
      mem=false;
    }
    else
    if (e.getSource()==obb) B_Dia.nav(1);
    else
    if (e.getSource()==obg) G_Dia.nav(1);
    else
    if (e.getSource()==ubb) B_Dia.nav(-1);
    else
    if (e.getSource()==ubg) G_Dia.nav(-1);
    else
    if (e.getSource()==rb) B_Dia.nav(2);
    else
    if (e.getSource()==lb) B_Dia.nav(-2);
    else
    if (e.getSource()==regeln)
    {
      // Opens the rule window with the active and the inactive rule list.
      PR_Fenster blutistimschuh = new PR_Fenster(boss,aRegeln,iRegeln);
      blutistimschuh.setVisible(true);
    }

    else
    if (e.getSource()==tf_lt)
    {
      if (ID==2) // NivP
        nimmLT();
    }
  }

  /**
   * Commits the LT field. Values below minPD are raised to minPD; a value at or below -inf is not
   * raised and then fails the range test, so LT keeps its old value. Only a new LT below 999999
   * triggers a full leveling run, and the field is always rewritten with the resulting LT.
   * Example: minPD 12 and input 8 give LT 12, and nothing is recomputed if LT was already 12.
   */
  void nimmLT()
  {
    int plt = boss.gibi(tf_lt.getText());

    if ( (plt<minPD) & (plt>-inf) )
    {
      plt = minPD;
    }

    if ( (plt>=minPD) & (plt<999999) & (plt!=LT) )
    {
      LT = plt;
      rechneNiv(inf,true);
    }
    tf_lt.setText(""+LT);
  }

  /**
   * Only non-negative capacities are taken; nothing is recomputed here, so callers decide whether
   * a run follows.
   */
  void nimmK()
  {
    int kan = boss.gibi(tf_Kap.getText());
    if (kan >= 0) Kap=kan;
    else tf_Kap.setText(""+Kap);
  }

  public void focusGained(FocusEvent e)
  {
    // Selecting the whole text on focus lets a new value replace the old one by typing.
    if (e.getSource() instanceof JTextField)
    {
      JTextField tf = (JTextField)e.getSource();
      tf.selectAll();
    }
  }

  public void focusLost(FocusEvent e)
  {
    // Parameter-Zeilenfelder
    if (e.getSource()==tf_lt)
    {
      // Only the LT field is committed when focus leaves; other fields just drop their selection
      // and wait for Enter.
      if (ID==2) // NivP
      {
        nimmLT();
      }
    }
    else
    if (e.getSource() instanceof JTextField)
    {
      JTextField tf = (JTextField)e.getSource();
      tf.select(0,0);
    }
  }

  public void itemStateChanged(ItemEvent e)
  {
    // Checking "alles" first keeps the current field value in yomem if it is a valid span, then
    // shows all vs activities and scrolls the Gantt diagram back to offset 0; unchecking restores
    // yomem, or vs if nothing was remembered.
    if (e.getSource()==cb_yoall)
    {
      boolean ak = cb_yoall.isSelected();
      tf_yspo.setEnabled(!ak);
      m2.setEnabled(!ak);
      if (ak)
      {
        int yon = boss.gibi(tf_yspo.getText());
        if ((yon > 0) & (yon <= vs)) yomem=yon;
        tf_yspo.setText(""+vs);
        G_Dia.osy=0;
      }
      else
      {
        if (yomem<0) yomem=vs;
        tf_yspo.setText(""+yomem);
        G_Dia.ysp=yomem;
      }
      G_Dia.repaint();
    }
    else
    if (e.getSource()==cb_yuall)
    {
      // Same scheme for the load diagram, with maxu as the full span.
      boolean ak = cb_yuall.isSelected();
      tf_yspu.setEnabled(!ak);
      m3.setEnabled(!ak);
      if (ak)
      {
        int yun = boss.gibi(tf_yspu.getText());
        if ((yun > 0) & (yun <= maxu)) yumem=yun;
        tf_yspu.setText(""+maxu);
        B_Dia.osy=0;
      }
      else
      {
        if (yumem<0) yumem=maxu;
        tf_yspu.setText(""+yumem);
        B_Dia.ysp=yumem;
      }
      B_Dia.repaint();
    }
    else
    if (e.getSource()==cb_xall)
    {
      // For the time axis the full span shown is PD, and both diagrams are scrolled back to offset
      // 0 because they share the x window.
      boolean ak = cb_xall.isSelected();
      tf_xsp.setEnabled(!ak);
      m4.setEnabled(!ak);
      if (ak)
      {
        int xn = boss.gibi(tf_xsp.getText());
        if ((xn > 0) & (xn <= ePD)) xmem=xn;
        tf_xsp.setText(""+PD);
        G_Dia.osx=0;
        B_Dia.osx=0;
      }
      else
      {
        if (xmem<0) xmem=PD;
        tf_xsp.setText(""+xmem);
        B_Dia.xsp=xmem;
        G_Dia.xsp=xmem;
      }
      B_Dia.repaint();
    }
  }

  public void componentHidden(ComponentEvent e)
  {
  }
  public void componentMoved(ComponentEvent e)
  {
  }
  /**
   * Resizing below xmisi by ymisi enlarges the outer window boss back to that minimum. The divider
   * follows the window width: for a width of 1000 it is placed at 595.
   */
  public void componentResized(ComponentEvent e)
  {
    int x = boss.getWidth();
    int y = boss.getHeight();
    boolean neu=false;

    if (x < xmisi)
    {
      x=xmisi;
      neu=true;
    }
    if (y < ymisi)
    {
      y=ymisi;
      neu=true;
    }
    if (neu)
    {
      boss.setSize(x,y);
    }
    jsp.setDividerLocation((int)(splitpos*x));
  }

  public void componentShown(ComponentEvent e)
  {
  }

  //-------------------------------------------------------------------------
  void imp(int nr)    // nr: 1 CPM-Vorlauf; 2 Nivellierung-Heur.; 3 BEM-Heur.
  //-------------------------------------------------------------------------
  {
    // Copies the chosen network into V, E and SV and then starts a full run. The initial empty
    // vectors are replaced by the source vectors in each of the three valid branches; activities
    // are rebuilt with their own predecessor list, while Vorgs, real, name, SE and ZE are taken
    // over.
    Vector p4v = new Vector(3,1);
    Vector p4e = new Vector(3,1);
    Vector p4sv= new Vector(3,1);
    Vector pn4=new Vector(3,1);

    if (nr==1)       // CPM Daten
    {
      p4v = boss.PModul.p4.Tab.Vorgänge;
      p4e = boss.PModul.p4.Tab.Ereignisse;
      p4sv= boss.PModul.p4.Tab.SV;
      // minPD is the CPM duration; the leveling variant takes the CPM page's LT only if it exceeds
      // that duration, otherwise LT starts at minPD. Imports from the other heuristic keep the
      // previous LT and minPD.
      minPD = boss.PModul.p4.PD;

      if ( (ID==2) && (boss.PModul.p4.LT>boss.PModul.p4.PD) )
      {
        LT = boss.PModul.p4.LT;
      }
      else LT = minPD;

      if (ID==2) tf_lt.setText(""+LT);

      pn4=null;
    }
    else
    if (nr==2)       // Nivellierung-Heuristik Daten
    {
      p4v = boss.PModul.pn42.V2;
      p4e = boss.PModul.pn42.E2;
      p4sv= boss.PModul.pn42.SV2;
      pn4=boss.PModul.pn42.AZ;
    }
    else
    if (nr==3)       // BEM-Heuristik Daten
    {
      p4v = boss.PModul.pn41.V2;
      p4e = boss.PModul.pn41.E2;
      p4sv= boss.PModul.pn41.SV2;
      pn4=boss.PModul.pn41.AZ;
    }

    vs = p4v.size();
    V  = new Vector(vs,1);
    // KS sums the demands k of all activities; rechneNiv uses its digit count for the log column
    // width.
    KS = 0;

    for (int iv=0;iv<vs;iv++)
    {
      Vorgang vg = (Vorgang)p4v.elementAt(iv);
      Vector vgg = new Vector(3,1);
      int vgs = vg.Vorg.size();
      // Each predecessor index goes into a new Integer in a new vector, so the copy's list is
      // separate from the source's list.
      for (int iv2=0;iv2<vgs;iv2++)
        vgg.add(new Integer(((Integer)vg.Vorg.elementAt(iv2)).intValue()));

      V.add(new Vorgang(vg.d,vg.k,vgg));

      Vorgang vg2 = (Vorgang)V.lastElement();
      vg2.Vorgs = vg.Vorgs;
      vg2.real  = vg.real;
      vg2.name  = ""+vg.name;
      vg2.SE = vg.SE;
      vg2.ZE = vg.ZE;

      KS = KS + vg.k;
    }

    es = p4e.size();
    E  = new Vector(es,1);

    for (int ie=0;ie<es;ie++)
    {
      Ereignis er = (Ereignis)p4e.elementAt(ie);
      // klon is followed by explicit copies of FZ and SZ so the source event times are kept in E.
      E.add(er.klon());
      ((Ereignis)E.lastElement()).FZ = er.FZ;
      ((Ereignis)E.lastElement()).SZ = er.SZ;
    }

    svs = p4sv.size();
    SV = new Vector(svs,1);

    for (int is=0;is<svs;is++)
    {
      // Dummy activities only carry their start and end event indices.
      SV.add(new Vorgang(0));
      Vorgang vg = (Vorgang)p4sv.elementAt(is);
      ((Vorgang)SV.lastElement()).SE = vg.SE;
      ((Vorgang)SV.lastElement()).ZE = vg.ZE;
    }
    // PD is the earliest time of the last event, so the event list must end with the network's
    // final event.
    PD = ((Ereignis)E.lastElement()).FZ;
    if (ID==2)  // NivP
    {
      // Leveling works on a horizon of at least LT, and RF is rebuilt on every import.
      if (LT > PD) PD = LT;
      bildeRF();
    }

    // From another heuristic, its start floors AZ become AZa, which belegeZeiten uses as lower
    // bounds on every start; a CPM import clears AZa.
    if (pn4!=null)
    {
      AZa = new Vector(vs,1);
      for (int ia=0;ia<vs;ia++)
      {
        AZa.add(new Integer(((Integer)pn4.elementAt(ia)).intValue()));
      }
    }
    else AZa = null;


    // After the reset, a full run to the last step sets maxk and the end state.
    t1=0;

    if (ID==1) rechne(inf, true);          // 1Lauf
    else
    if (ID==2) rechneNiv(inf, true);
  }

  /**
   * Builds one row per activity with start event, end event and original index, then sorts the
   * rows with c; the third column keeps the link to V after sorting.
   */
  void bildeRF()
  {
    // nur für NivP wichtig !

    RF = new int[vs][3];

    for (int s=0;s<vs;s++)
    {
      Vorgang vg = (Vorgang)V.elementAt(s);
      RF[s][0] = vg.SE;
      RF[s][1] = vg.ZE;
      RF[s][2] = s;
    }
    // int[][] is an array of int[] objects, so it can be sorted as Object[] with a comparator on
    // the row arrays.
    Object[] oa = (Object[])RF;
    Arrays.sort(oa,c);
    RF = (int[][])oa;
  }

  /**
   * Capacity-limited heuristic. bisk is the step to stop after and display: 0 shows the starting
   * data, inf runs to the end and records maxk and ePD, -1 means the step before Schritt.
   * vonAnfang resets V2, E2, SV2 and AZ from the imported data; otherwise the run continues from
   * the current state and step counter. Each step examines one interval [t1,t2] and postpones
   * activities starting at t1 to t2 until the demand fits Kap.
   */
  void rechne(
              int bisk,
              boolean vonAnfang
             )
  {
    // Only a console warning; the method still runs.
    if (ID==2)
    {
      System.out.println("FALSCHE ROUTINE AUFGERUFEN ! (1)");
    }

    int k=Schritt,
        t2 = 0,
        b,
        maxB=0;

    EZ=false;
    // Picks up a capacity typed into the field but not yet committed with Enter.
    if (!tf_Kap.getText().equals(""+Kap)) nimmK();
    if (vonAnfang)
    {
      t1 = 0;
      k = 0;
      V2 = new Vector(vs,1);
      E2 = new Vector(es,1);
      SV2= new Vector(svs,1);
      // AZ starts at 0 for every activity, so belegeZeiten first yields the plain earliest
      // schedule, raised only by AZa when imported.
      AZ = new Vector(vs,1);

      for (int iv=0;iv<vs;iv++)
      {
        Vorgang vg = (Vorgang)V.elementAt(iv);
        Vector vgg = new Vector(3,1);
        int vgs = vg.Vorg.size();
        for (int iv2=0;iv2<vgs;iv2++)
          vgg.add(new Integer(((Integer)vg.Vorg.elementAt(iv2)).intValue()));

        V2.add(new Vorgang(vg.d,vg.k,vgg));
        Vorgang vg2 = (Vorgang)V2.lastElement();
        vg2.real  = vg.real;
        vg2.name  = ""+vg.name;
        vg2.SE = vg.SE;
        vg2.ZE = vg.ZE;
        vg2.Vorgs = vg.Vorgs;
        AZ.add(new Integer(0));
      }

      for (int ie=0;ie<es;ie++)
      {
        E2.add(((Ereignis)E.elementAt(ie)).klon());
      }

      for (int is=0;is<svs;is++)
      {
        SV2.add(new Vorgang(0));
        Vorgang vg = (Vorgang)SV.elementAt(is);
        ((Vorgang)SV2.lastElement()).SE = vg.SE;
        ((Vorgang)SV2.lastElement()).ZE = vg.ZE;
      }

      belegeZeiten();
    }

    // PD follows E2 so a continued run sees the duration produced by earlier postponements.
    if (vs>0) PD=((Ereignis)E2.lastElement()).FZ;

    Vector X = new Vector(5,1),
           X2,
           X3 = new Vector(3,1);
    int is,
        xs,x2s,x3s,
        pos = 0, pos2,
        imem=0,
        ars,
        pda;
    String s = "",
           str,
           astr;

    // Step requests at or below -inf mean step 0.
    if (bisk <= -inf) bisk=0;
    else
    if (bisk==-1) bisk = Schritt - 1;

    if (bisk == 0)
    {
      s="\n Ausgangsdaten:\n\n "+vs+" Vorg\u00e4nge:\n\n";
      if (boss.sprache==1)
        s="\n Starting data:\n\n "+vs+" Activities:\n\n";
      for (is=0;is<vs;is++)
      {
        Vorgang vg = (Vorgang)V2.elementAt(is);
        if (vg.name.equals("")) {
          if (boss.sprache==0)
            s=s+"  Nr."+(is+1)+": ";
          else
          s=s+"  No."+(is+1)+": ";
        }
        else {
          if (boss.sprache==0)
            s=s+" Nr."+(is+1)+": \""+vg.name+"\" ";
            else
              s=s+" No."+(is+1)+": \""+vg.name+"\" ";
        }

        if (boss.sprache==0) {
        s=s+" Vorg\u00e4nger: "+vg.Vorgs+"\n   ";
        s=s+"Dauer = "+vg.d+" , Kapazit\u00e4tsbedarf = "+vg.k+"\n   ";
        s=s+"beginnt in t="+vg.FAZ+" und endet in t="+vg.FEZ+"\n\n";
        }
        else {
        s=s+" Predecessor: "+vg.Vorgs+"\n   ";
        s=s+"Duration = "+vg.d+" , capacity requirements = "+vg.k+"\n   ";
        s=s+"starts in t="+vg.FAZ+" and ends in t="+vg.FEZ+"\n\n";
        }
      }
      if (boss.sprache==0)
        s=s+"\n Projektdauer = "+PD;
      else
        s=s+"\n Project duration = "+PD;
    }

    if (bisk > 0)
    {
      // If any single activity needs more than Kap, no postponement can help, so the run is
      // skipped with an explanation.
      if (kaptest())    // falls alle Ressourcenanforderungen <= Kap
      {
        // One pass of this loop is one step; k counts steps, and text is only collected for the
        // step equal to bisk.
        while (t1 != PD)
        {
          k = k + 1;

          if (k == bisk) {
            if (boss.sprache==0)
              s=s+"\n Schritt "+k+":\n\n";
            else
              s=s+"\n Step "+k+":\n\n";
          }

          // X holds, in ascending index order, the activities whose current start equals t1; only
          // these may be postponed in this step.
          X = new Vector(5,1);
          for (int i1=0;i1<vs;i1++)
            if (((Vorgang)V2.elementAt(i1)).FAZ == t1) X.add(new Integer(i1));
          // t2 becomes t1 plus the shortest positive duration in X, at least t1+1. Example: t1 3
          // with durations 0, 4 and 2 gives t2 5. With no positive duration in X, t2 starts far
          // beyond PD and is reduced below.
          t2 = inf;
          xs = X.size();
          for (int i2=0;i2<xs;i2++)
          {
            pos = ((Integer)X.elementAt(i2)).intValue();
            int d = ((Vorgang)V2.elementAt(pos)).d;
            if (d > 0)
            {
              t2 = Math.min(t2,d);
            }
          }
          t2 = Math.max(t1+t2,t1+1);      //neues Intervall
          // t2 is further cut to the next start after t1 or the next end after t1 of any other
          // activity, so the set of running activities is constant on [t1,t2]. Example: another
          // activity ending at 4 turns t2 5 into 4.
          for (int i3=0;i3<vs;i3++)
          {
            if (!X.contains(new Integer(i3)))
            {
              pos = ((Vorgang)V2.elementAt(i3)).FAZ;
              pos2 = ((Vorgang)V2.elementAt(i3)).FEZ;
              if (pos > t1)
                t2 = Math.min(t2,pos);
              else
                if (pos2 > t1) t2 = Math.min(t2,pos2);
            }
          }
          t2 = Math.min(t2,PD);

          if (k == bisk) {
            if (boss.sprache==0) {
            s=s+" betrachtetes Intervall: ["+t1+","+t2+"]\n\n";
            } else {
            s=s+" present interval: ["+t1+","+t2+"]\n\n";
            }

            inter = new Point(t1,t2);

            if (X.size() > 0) {
              if (boss.sprache==0) {
              s=s+" Regel 1: Vorg\u00e4nge, die in t1 = "+t1+" beginnen:\n          ";
              } else {
              s=s+" Rule 1: activities starting in t1 = "+t1+":\n          ";
              }
              xs = X.size();
              for (is=0;is<xs-1;is++)
              {
                s=s+""+(((Integer)X.elementAt(is)).intValue()+1)+" , ";
              }
              s=s+""+(((Integer)X.elementAt(xs-1)).intValue()+1)+"\n\n";
            }
            else
            {
              if (boss.sprache==0)
                s=s+" Regel 1: keine Vorg\u00e4nge beginnen in t1 = "+t1+"\n\n";
              else
                s=s+" Rule 1: no activity starts in t1 = "+t1+"\n\n";
            }
          }

          // Because no start or end falls inside the interval, an activity with positive duration
          // is active there exactly when it covers all of [t1,t2]; zero-duration activities never
          // count.
          b = 0;
          for (int i4=0;i4<vs;i4++)
          {
            Vorgang vg = (Vorgang)V2.elementAt(i4);
            if (vg.d > 0)    // d.h. kein Unechter Vorgang
            {
              if ((vg.FAZ <= t1) & (vg.FEZ >= t2))
              {
                b+=vg.k;
              }
            }
          }
          if (k == bisk) {
            if (boss.sprache==0)
              s=s+" Kapazit\u00e4tsbedarf in ["+t1+","+t2+"]: "+b+"\n\n";
            else
              s=s+" Capacity requirements in ["+t1+","+t2+"]: "+b+"\n\n";
          }

          // Each pass postpones one activity of X to t2 and lowers b by its demand, until the
          // demand fits Kap.
          while (b > Kap)                  // Kapazitaetskonflikt
          {
            // Initialisierungen

            imem=-1;
            // With a single candidate no rule is needed.
            if (xs==1)
            {
              imem = ((Integer)X.elementAt(0)).intValue();
              if (k == bisk)
                if (boss.sprache==0)
                  s = s+" Verschiebe "+(imem+1)+" (einziger Vorgang mit AZ = t1)\n";
                else
                  s = s+" postpone "+(imem+1)+" (only activity with ST = t1)\n";
            }

            // X2 is the candidate set the current rule looks at; it shrinks to the tied activities
            // whenever a rule cannot decide.
            X2 = new Vector(3,1);
            for (int xk=0;xk<xs;xk++)
              X2.add(new Integer(((Integer)X.elementAt(xk)).intValue()));

            ars = aRegeln.size();
            if (imem<0)                   // Suche per Regelkette
            {
              // For IDENT 2, 3, 4, 7 and 8 each value is multiplied by ri, so ri 1 picks the
              // largest and ri -1 the smallest. A strictly better value sets imem and clears X3;
              // an equal value moves the current best and the new one into X3 and sets imem to -1.
              // Example with ri 1 and GP values 3, 5, 5: the first 5 replaces 3, the second ties,
              // so X3 holds both and the next rule decides between them.
              for (int ix=1;ix<ars;ix++)
              {
                Regel akr = (Regel)aRegeln.elementAt(ix);
                  X3 = new Vector(3,1);
                  x2s = X2.size();
                  int wert=-inf;
                  if (akr.IDENT==2)       // max. gesamt Puffer
                  {
                    for (int i5=0;i5<x2s;i5++)
                    {
                      pos = ((Integer)X2.elementAt(i5)).intValue();
                      int wert2 = ((Vorgang)V2.elementAt(pos)).GP*akr.ri;
                      if (wert2>wert)
                      {
                        wert = wert2;
                        imem = pos;
                        X3 = new Vector(3,1);
                      }
                      else if (wert2==wert)
                      {
                        if (X3.size()==0)
                        {
                          X3.add(new Integer(imem));
                          imem=-1;
                        }
                        X3.add(new Integer(pos));
                      }
                    }
                    // A unique choice leaves the rule loop; the break statements inside the
                    // logging branches leave the same loop.
                    if (imem>=0)
                    {
                      if (k == bisk)
                      {
                        if (akr.ri==1)
                        {
                          if (boss.sprache==0)
                            s = s+" Verschiebe "+(imem+1)+
                     " gem\u00e4\u00df Regel "+(ix+1)+": max. Gesamtpuffer\n";
                          else
                            s = s+" postpone "+(imem+1)+
                     " under rule "+(ix+1)+": max. total buffer\n";
                          break;
                        }
                        else if (akr.ri==-1)
                        {
                          if (boss.sprache==0)
                            s = s+" Verschiebe "+(imem+1)+
                     " gem\u00e4\u00df Regel "+(ix+1)+": min. Gesamtpuffer\n";
                          else
                            s = s+" postpone "+(imem+1)+
                     " under rule "+(ix+1)+": min. total buffer\n";
                          break;
                        }
                      }
                      break;
                    }
                  }
                  if (akr.IDENT==7)       // max. freier Puffer
                  {
                    for (int i5=0;i5<x2s;i5++)
                    {
                      pos = ((Integer)X2.elementAt(i5)).intValue();
                      int wert2 = ((Vorgang)V2.elementAt(pos)).FP*akr.ri;
                      if (wert2>wert)
                      {
                        wert = wert2;
                        imem = pos;
                        X3 = new Vector(3,1);
                      }
                      else if (wert2==wert)
                      {
                        if (X3.size()==0)
                        {
                          X3.add(new Integer(imem));
                          imem=-1;
                        }
                        X3.add(new Integer(pos));

                      }
                    }
                    if (imem>=0)
                    {
                      if (k == bisk)
                      {
                        if (akr.ri==1)
                        {
                          if (boss.sprache==0)
                            s = s+" Verschiebe "+(imem+1)+
                     " gem\u00e4\u00df Regel "+(ix+1)+": max. freier Puffer\n";
                          else
                            s = s+" postpone "+(imem+1)+
                     " under rule "+(ix+1)+": max. free buffer\n";
                          break;
                        }
                        else if (akr.ri==-1)
                        {
                          if (boss.sprache==0)
                            s = s+" Verschiebe "+(imem+1)+
                     " gem\u00e4\u00df Regel "+(ix+1)+": min. freier Puffer\n";
                          else
                            s = s+" postpone "+(imem+1)+
                     " under rule "+(ix+1)+": min. free buffer\n";
                          break;
                        }
                      }
                      break;
                    }
                  }
                  if (akr.IDENT==8)       // max. unabh. Puffer
                  {
                    for (int i5=0;i5<x2s;i5++)
                    {
                      pos = ((Integer)X2.elementAt(i5)).intValue();
                      int wert2 = ((Vorgang)V2.elementAt(pos)).UP*akr.ri;
                      if (wert2>wert)
                      {
                        wert = wert2;
                        imem = pos;
                        X3 = new Vector(3,1);
                      }
                      else if (wert2==wert)
                      {
                        if (X3.size()==0)
                        {
                          X3.add(new Integer(imem));
                          imem=-1;
                        }
                        X3.add(new Integer(pos));
                      }
                    }
                    if (imem>=0)
                    {
                      if (k == bisk)
                      {
                        if (akr.ri==1)
                        {
                          if (boss.sprache==0)
                            s = s+" Verschiebe "+(imem+1)+
                     " gem\u00e4\u00df Regel "+(ix+1)+": max. unabh. Puffer\n";
                          else
                            s = s+" postpone "+(imem+1)+
                     " under rule "+(ix+1)+": max. indep. buffer\n";
                          break;
                        }
                        else if (akr.ri==-1)
                        {
                          if (boss.sprache==0)
                            s = s+" Verschiebe "+(imem+1)+
                     " gem\u00e4\u00df Regel "+(ix+1)+": min. unabh. Puffer\n";
                          else
                            s = s+" postpone "+(imem+1)+
                     " under rule "+(ix+1)+": min. indep. buffer\n";
                          break;
                        }
                      }
                      break;
                    }
                  }
                  else
                  if (akr.IDENT==3)       // max. Bedarf
                  {
                    for (int i6=0;i6<x2s;i6++)
                    {
                      pos = ((Integer)X2.elementAt(i6)).intValue();
                      int wert2 = ((Vorgang)V2.elementAt(pos)).k*akr.ri;
                      if (wert2>wert)
                      {
                        wert = wert2;
                        imem = pos;
                        X3 = new Vector(3,1);
                      }
                      else if (wert2==wert)
                      {
                        if (X3.size()==0)
                        {
                          X3.add(new Integer(imem));
                          imem=-1;
                        }
                        X3.add(new Integer(pos));
                      }
                    }
                    if (imem>=0)
                    {
                      if (k == bisk)
                      {
                        if (akr.ri==1)
                        {
                          if (boss.sprache==0)
                            s = s+" Verschiebe "+(imem+1)+" gem\u00e4\u00df Regel "+
                            (ix+1)+": max. Bedarf\n";
                          else
                            s = s+" postpone "+(imem+1)+" under rule "+
                            (ix+1)+": max. requirements\n";
                          break;
                        }
                        else if (akr.ri==-1)
                        {
                          if (boss.sprache==0)
                            s = s+" Verschiebe "+(imem+1)+" gem\u00e4\u00df Regel "+
                            (ix+1)+": min. Bedarf\n";
                          else
                            s = s+" postpone "+(imem+1)+" under rule "+
                            (ix+1)+": min. requirements\n";
                          break;
                        }
                      }
                      break;
                    }
                  }
                  else
                  if (akr.IDENT==4)       // max. Dauer
                  {
                    int i7=0;
                    for (i7=0;i7<x2s;i7++)
                    {
                      pos = ((Integer)X2.elementAt(i7)).intValue();
                      int wert2 = ((Vorgang)V2.elementAt(pos)).d*akr.ri;
                      if (wert2>wert)
                      {
                        wert = wert2;
                        imem = pos;
                        X3 = new Vector(3,1);
                      }
                      else if (wert2==wert)
                      {
                        if (X3.size()==0)
                        {
                          X3.add(new Integer(imem));
                          imem=-1;
                        }
                        X3.add(new Integer(pos));
                      }
                    }
                    if (imem>=0)
                    {
                      if (k == bisk)
                      {
                        if (akr.ri==1)
                        {
                          if (boss.sprache==0)
                            s = s+" Verschiebe "+(imem+1)+" gem\u00e4\u00df Regel "+
                            (ix+1)+": max. Dauer\n";
                          else
                            s = s+" postpone "+(imem+1)+" under rule "+
                            (ix+1)+": max. duration\n";
                          break;
                        }
                        else if (akr.ri==-1)
                        {
                          if (boss.sprache==0)
                            s = s+" Verschiebe "+(imem+1)+" gem\u00e4\u00df Regel "+
                            (ix+1)+": min. Dauer\n";
                          else
                            s = s+" postpone "+(imem+1)+" under rule "+
                            (ix+1)+": min. duration\n";
                          break;
                        }
                      }
                      break;
                    }
                  }
                  else
                  if (akr.IDENT==5)       // max. Index
                  {
                    // X2 keeps ascending index order, so ri 1 takes the highest-numbered candidate
                    // and ri -1 the lowest. This rule always decides, so the chain ends here.
                    if (akr.ri==1)
                    {
                      imem = ((Integer)X2.lastElement()).intValue();
                    }
                    else
                    if (akr.ri==-1)
                    {
                      imem = ((Integer)X2.firstElement()).intValue();
                    }

                    if (k == bisk)
                    {
                      if (akr.ri==1)
                      {
                        if (boss.sprache==0)
                          s = s+" Verschiebe "+(imem+1)+" gem\u00e4\u00df Regel "+
                            (ix+1)+": max. Index\n";
                        else
                          s = s+" postpone "+(imem+1)+" under rule "+
                            (ix+1)+": max. number\n";
                          break;
                      }
                      else
                      if (akr.ri==-1)
                      {
                        if (boss.sprache==0)
                          s = s+" Verschiebe "+(imem+1)+" gem\u00e4\u00df Regel "+
                            (ix+1)+": min. Index\n";
                        else
                          s = s+" postpone "+(imem+1)+" under rule "+
                            (ix+1)+": min. number\n";
                          break;
                      }
                    }
                    break;            // => mindestens eine Routine wurde ausgef.
                  }

                  else
                  if (akr.IDENT==6)        // max. Name
                  {
                    // Names are compared with String.compareTo, negated and multiplied by ri: ri 1
                    // moves to the alphabetically larger name, ri -1 to the smaller, and equal
                    // names tie as above. The first candidate serves as the starting best.
                    str = "";
                    astr = "";

                    if (x2s>0)
                    {
                      pos = ((Integer)X2.elementAt(0)).intValue();
                      str   = ""+((Vorgang)V2.elementAt(pos)).name;
                      astr   = "";
                    }

                    imem = pos;
                    for (int i=1;i<x2s;i++)
                    {
                      pos = ((Integer)X2.elementAt(i)).intValue();
                      astr   = ((Vorgang)V2.elementAt(pos)).name;
                      int wert2 = str.compareTo(astr)*akr.ri*(-1);
                      if (wert2>0)
                      {
                        str = ""+astr;
                        imem = pos;
                        X3 = new Vector(3,1);
                      }
                      else if (wert2==0)
                      {
                        if (X3.size()==0)
                        {
                          X3.add(new Integer(imem));
                          imem=-1;
                        }
                        X3.add(new Integer(pos));
                      }
                    }
                    if (imem>=0)
                    {
                      if (k == bisk)
                      {
                        if (akr.ri==1)
                        {
                          if (boss.sprache==0)
                            s = s+" Verschiebe "+(imem+1)+" gem\u00e4\u00df Regel "+
                            (ix+1)+": max. Name\n";
                          else
                            s = s+" postpone "+(imem+1)+" under rule "+
                            (ix+1)+": max. name\n";
                          break;
                        }
                        else if (akr.ri==-1)
                        {
                          if (boss.sprache==0)
                            s = s+" Verschiebe "+(imem+1)+" gem\u00e4\u00df Regel "+
                            (ix+1)+": min. Name\n";
                          else
                            s = s+" postpone "+(imem+1)+" under rule "+
                            (ix+1)+": min. name\n";
                          break;
                        }
                      }
                      break;
                    }
                  }
                  // The next rule only sees the tied candidates.
                  if (imem<0)   // Gleichstand: naechste Regel auf die Gleichrangigen
                  {
                    x3s = X3.size();
                    X2= new Vector(x3s,1);
                    for (int xk=0;xk<x3s;xk++)
                      X2.add(new Integer(((Integer)X3.elementAt(xk)).intValue()));
                  }
                }
              }                   // Regel-Ketten-Ende

            // Raising the chosen activity's floor in AZ to t2 and recomputing all times shifts it
            // and its successors; pda keeps the duration before, so the log can tell whether PD
            // grew.
            AZ.setElementAt(new Integer(t2),imem);
            pda = PD;
            belegeZeiten();
            X.remove(new Integer(imem));
            xs=xs-1;
            b=b-((Vorgang)V2.elementAt(imem)).k;
            if (k == bisk)
            {
              if (boss.sprache==0)
                s = s+" neue Anfangszeit von Vorgang "+(imem+1)+":  "+t2;
              else
                s = s+" new starting time of activity "+(imem+1)+":  "+t2;

              if (PD>pda) {
                if (boss.sprache==0)
                  s=s+"\n\n neue Projektdauer = "+PD+
                  "\n neuer Kapazit\u00e4tsbedarf im Intervall: "+b+"\n\n";
                else
                  s=s+"\n\n new project duration = "+PD+
                  "\n new capacity requirements in the present interval: "+b+"\n\n";
              }
              else {
                if (boss.sprache==0)
                  s=s+"\n\n (Projektdauer = "+PD+")"+
                  "\n neuer Kapazit\u00e4tsbedarf im Intervall: "+b+"\n\n";
                else
                  s=s+"\n\n (project duration = "+PD+")"+
                  "\n new capacity requirements in the present interval: "+b+"\n\n";
              }
            }
          }
          // The run ends when the interval reaches PD; otherwise it stops right after step bisk,
          // leaving V2 in that state for a later continuation.
          if (t2 == PD) break;
          t1 = t2;

          // sofort weg, falls bisk ueberschritten:
          if (k >= bisk) break;
        }

        // The load diagram always shows the current V2.
        B_Dia.zeichneB(schickKB(),PD,Kap);

        // Targets beyond maxk replace the step text with a summary of all start and end times;
        // only a run with bisk inf records maxk and ePD.
        if (bisk > maxk)
        {
          inter = new Point(-1,-1);
          if (bisk == inf)
          {
            maxk = k;
            ePD = PD;
          }
          if (maxk > 0) k = maxk;
          EZ = true;
          if (boss.sprache==0)
            s="\n Endzustand nach Schritt "+k+":\n\n";
          else
            s="\n Situation after step "+k+":\n\n";
          for (is=0;is<vs;is++)
          {
            Vorgang vg = (Vorgang)V2.elementAt(is);
            if (boss.sprache==0) {

              if (vg.name.equals(""))
                s=s+" Vorgang Nr."+(is+1)+":\n";
              else
                s=s+" Vorgang Nr."+(is+1)+" \""+vg.name+"\" :\n";

              s=s+"    beginnt in t="+vg.FAZ+" und endet in t="+vg.FEZ+
                "\n\n";
            } else
            {
              if (vg.name.equals(""))
                s=s+" activity no."+(is+1)+":\n";
              else
                s=s+" activity no."+(is+1)+" \""+vg.name+"\" :\n";

              s=s+"    starts in t="+vg.FAZ+" and ends in t="+vg.FEZ+
                "\n\n";
            }
          }
          if (boss.sprache==0)
            s=s+" Projektdauer = "+PD;
          else
            s=s+" project duration = "+PD;
        }
        spac();
      }                               // kaptest() = true
      else
      {
        // With infeasible capacity the load diagram is cleared.
        if (boss.sprache==0)
          s="\n L\u00f6sung nicht m\u00f6glich,\n da f\u00fcr einen Vorgang gilt:"+
            "\n\n   Bedarf > Maximalkapazit\u00e4t";
        else
          s="\n No solution exists\n due to one activity is too demanding"+
            ":\n\n   requirements > maximum capacity";

        B_Dia.zeichneB(null,0,0);
        inter = new Point(-1,-1);
      }
    }
    else
    {
      // For step 0 PD is taken from E, the imported events, not from E2.
      spac();
      PD = ((Ereignis)E.lastElement()).FZ;
      B_Dia.zeichneB(schickKB(),PD,Kap);
      inter = new Point(-1,-1);
    }
    // Schritt never exceeds maxk, and the label pads one-digit steps with a zero, so step 7 shows
    // as 07.
    if (bisk == inf) maxk=k;
    Schritt = Math.min(k,maxk);
    if (k<10) {
      if (boss.sprache==0)
        sla.setText("Schritt 0"+Math.min(k,maxk));
      else
        sla.setText("Step 0"+Math.min(k,maxk));

    }
    else {
      if (boss.sprache==0)
        sla.setText("Schritt "+Math.min(k,maxk));
      else
        sla.setText("Step "+Math.min(k,maxk));
    }
    ta.setText(s);
    ta.setCaretPosition(0);
    knopfsicht();
  }

  /**
   * Back and first-step buttons need Schritt above 0, forward and last-step buttons are off once
   * EZ is set; with no activities all four are off.
   */
  void knopfsicht()
  {
    if (vs == 0)
    {
      Szur.setEnabled(false);
      Svor.setEnabled(false);
      Ende.setEnabled(false);
      Anfa.setEnabled(false);
    }
    else
    {
      if (Schritt > 0)
      {
        Szur.setEnabled(true);
        Anfa.setEnabled(true);
      }
      else
      {
        Szur.setEnabled(false);
        Anfa.setEnabled(false);
      }
      if (EZ)
      {
        Svor.setEnabled(false);
        Ende.setEnabled(false);
      }
      else
      {
        Svor.setEnabled(true);
        Ende.setEnabled(true);
      }
    }
  }

  /**
   * Enables the scroll buttons of both diagrams from their offsets, and none while G_Dia.diada is
   * false. Example: offset osx 10, span 20 and PD 40 enable the right button because 30 is below
   * 40.
   */
  void navsicht()
  {
    if (!G_Dia.diada)
    {
      obb.setEnabled(false);
      ubb.setEnabled(false);
      obg.setEnabled(false);
      ubg.setEnabled(false);
      rb.setEnabled(false);
      lb.setEnabled(false);
    }
    else
    {
      if ((int)G_Dia.osx > 0) lb.setEnabled(true);
      else lb.setEnabled(false);

      if (Math.round(G_Dia.osx+G_Dia.xsp) < PD)
      rb.setEnabled(true);
      else rb.setEnabled(false);

      if (G_Dia.osy > 0) ubg.setEnabled(true);
      else ubg.setEnabled(false);

      if (B_Dia.osy > 0) ubb.setEnabled(true);
      else ubb.setEnabled(false);

      if (G_Dia.osy+G_Dia.ysp < vs) obg.setEnabled(true);
      else obg.setEnabled(false);

      if (B_Dia.osy+B_Dia.ysp < maxu) obb.setEnabled(true);
      else obb.setEnabled(false);
    }
  }

  /**
   * Builds the per-period load of V2: each activity adds its demand k to periods FAZ to FEZ-1. The
   * vector holds the peak load at element 0 and the loads of periods 0..PD-1 at elements 1..PD.
   * Example: FAZ 2, d 3 and k 4 add 4 to periods 2, 3 and 4.
   */
  Vector schickKB()
  {
    int[] KB = new int[PD+1];
    Vector kbv = new Vector(PD+1,1);
    int ikb,
        ikb2,
        kas=0;
    Vorgang vg;

    for (ikb=0;ikb<vs;ikb++)
    {
      vg = (Vorgang)V2.elementAt(ikb);
      for (ikb2=1;ikb2<=vg.d;ikb2++)
      {
        KB[vg.FAZ-1+ikb2] = KB[vg.FAZ-1+ikb2] + vg.k;
      }
    }

    kbv.add(new Integer(0));
    for (ikb=0;ikb<PD;ikb++)
    {
      kbv.add(new Integer(KB[ikb]));
      kas = Math.max(kas,KB[ikb]);
    }
    // maxu is never below Kap, so a y span of maxu covers both the capacity and the highest load.
    maxu = Math.max(Kap,kas);

    if (cb_yuall.isSelected())
      tf_yspu.setText(""+maxu);

    // yumem is set to maxu when unset and activities exist, and cleared to -1 otherwise.
    if ((yumem<0) &  (vs>0))
    {
      yumem = maxu;
    }
    else yumem=-1;

    // Element 0 = maximale Belegung
    kbv.setElementAt(new Integer(kas),0);
    return kbv;
  }

  /**
   * Shows the full spans in fields whose "alles" box is checked; yomem and xmem follow the same
   * set-or-clear pattern as yumem in schickKB.
   */
  void spac()
  {
    if (cb_yoall.isSelected()) tf_yspo.setText(""+vs);

    if ((yomem<0) &  (vs>0)) yomem = vs;
    else yomem=-1;

    if (cb_xall.isSelected()) tf_xsp.setText(""+PD);

    if ((xmem<0) &  (vs>0)) xmem = PD;
    else xmem=-1;
  }

  /**
   * Recomputes all times of the working network. Events are visited in E2 order and each reads the
   * FZ of its activities' start events computed earlier in the same pass, so every activity's
   * start event must come before its end event in E2. The forward pass sets FZ, FAZ and FEZ, the
   * backward pass SZ, S, SAZ, SEZ and the floats GP, FP, BP and UP; AZ and AZa act as lower bounds
   * on the start of real activities.
   */
  void belegeZeiten()
  {
    int wert,
        neu,
        maxS,
        iz1,iz2,iz3,iz4,iz5,iz6,iz7,iz8,iz9;

    // Set to true to print every computed time to the console.
    boolean log=false;

    Vorgang vg;

    if (log) System.out.println("----Start(Zeitenrechnung):");

    wert = 0;
    for (iz1=0;iz1<es;iz1++)
    {
      wert = 0;
      Ereignis er = (Ereignis)E2.elementAt(iz1);

      // Vorwaertsdurchlauf

      int evs = er.EV.size();
      for (iz2=0;iz2<evs;iz2++)
      {
        Point p = (Point)er.EV.elementAt(iz2);

        // The points hold the activity index in x and its kind in y: 0 selects a dummy from SV2,
        // anything else a real activity from V2.
        if (p.y==0)
        {
          vg = (Vorgang)SV2.elementAt(p.x);
        }
        else
        {
          vg = (Vorgang)V2.elementAt(p.x);
        }

        // Startereignis des Vorgangs
        maxS = ((Ereignis)E2.elementAt(vg.SE)).FZ;
        // Triviale Regel => pot. Anf.zeit aktualisieren
        if (p.y==1)
        {
          // A real activity cannot start before its imported floor or its floor from this
          // heuristic. Example: start event FZ 4, AZ 6 and d 3 contribute 9 to this event's FZ.
          if (AZa!=null) maxS = Math.max(maxS,((Integer)AZa.elementAt(p.x)).intValue());
          // Verschiebungen dieser Heuristik
          maxS = Math.max(maxS,((Integer)AZ.elementAt(p.x)).intValue());
        }
        neu = maxS+vg.d;   // d.h.: neu=max(FZ)+dur
        if (neu>wert) wert = neu;
      }
      // FZ is the largest such finish over incoming activities, 0 for an event without any.
      er.FZ = wert;
      if (log) System.out.println("\nEreignis "+iz1+" no FZ = "+wert);

      int avs = er.AV.size();
      for (iz3=0;iz3<avs;iz3++)
      {
        Point p = (Point)er.AV.elementAt(iz3);

        if (p.y==0)
        {
          vg = (Vorgang)SV2.elementAt(p.x);
        }
        else
        {
          vg = (Vorgang)V2.elementAt(p.x);
        }

        // Outgoing real activities start at the event time unless a floor from AZ or AZa is later;
        // dummy activities start exactly at it.
        vg.FAZ = (p.y==1) ? Math.max(wert,((Integer)AZ.elementAt(p.x)).intValue()) : wert;   // Verschiebungen dieser Heuristik
         if ((p.y==1)&&(AZa!=null)) vg.FAZ = Math.max(vg.FAZ,((Integer)AZa.elementAt(p.x)).intValue());   // uebernommene Anf.zeiten

        vg.FEZ = vg.FAZ + vg.d;
        if (log)
      System.out.println("Vorgang "+p.x+","+p.y+" no FAZ, FEZ = "+vg.FAZ+", "+vg.FEZ);
      }
    }
    // PD is the FZ of the last event in E2; the leveling variant extends it to LT.
    PD=wert;
    if ((ID==2)&&(LT>PD)) PD = LT; // Nivellierung-Heur.
    if (log) System.out.println("PD="+PD);

    for (iz4=es-1;iz4>=0;iz4--)    // d.h.: SZ=min(SZ)-dur
    {
      // Backward pass: each event's SZ starts at PD and drops to the smallest end-event SZ minus
      // duration over its outgoing activities, so an event without outgoing activities gets PD.
      wert = PD;
      Ereignis er = (Ereignis)E2.elementAt(iz4);
      int avs = er.AV.size();
      for (iz5=0;iz5<avs;iz5++)
      {
        Point p = (Point)er.AV.elementAt(iz5);

        if (p.y==0)
        {
          vg = (Vorgang)SV2.elementAt(p.x);
        }
        else
        {
          vg = (Vorgang)V2.elementAt(p.x);
        }

        neu =((Ereignis)E2.elementAt(vg.ZE)).SZ-
                                    vg.d;
        if (neu<wert) wert = neu;
      }
      er.SZ = wert;
      er.S = er.SZ - er.FZ;
      if (log) System.out.println("Ereignis "+iz4+" no SZ = "+wert);

      int evs = er.EV.size();
      for (iz6=0;iz6<evs;iz6++)
      {
        Point p = (Point)er.EV.elementAt(iz6);

        if (p.y==0)
        {
          vg = (Vorgang)SV2.elementAt(p.x);
        }
        else
        {
          vg = (Vorgang)V2.elementAt(p.x);
        }

        // Incoming activities must end by this event's SZ.
        vg.SEZ = wert;
        vg.SAZ = wert - vg.d;
        if (log)
      System.out.println("Vorgang "+p.x+","+p.y+" no SAZ, SEZ, GP = "+vg.SAZ+", "+vg.SEZ+", "+vg.GP);
      }

      int fzr,
          fzp,
          szr,
          szp;

      // This loop sits inside the event loop, so every activity's floats are recomputed once per
      // event; the values left are those from the final iteration, when all SZ are known.
      for (iz7=0;iz7<vs;iz7++)
      {
        vg = (Vorgang)V2.elementAt(iz7);     // GP erst hier berechnen,
        vg.GP = vg.SAZ - vg.FAZ;  // denn FAZ aendert sich iterativ spaeter.

        er = (Ereignis)E2.elementAt(vg.SE);
        Ereignis er2 = (Ereignis)E2.elementAt(vg.ZE);
        // If the end event only leads on through dummies, FP is measured against the earliest FZ
        // reached through them.
        if (boss.PModul.p4.Tab.AVhatnurSV(er2))  // nur Scheinvorgaenge als Nachfolger
        {
          avs = er2.AV.size();
          fzp = inf;
          for (iz8=0;iz8<avs;iz8++)  // betrachte darauffolgenden Vw. eines jeden Szenarios
          {
            fzr = ((Point)er2.AV.elementAt(iz8)).x;
            fzr = ((Vorgang)SV2.elementAt(fzr)).ZE;
            fzr = ((Ereignis)E2.elementAt(fzr)).FZ;
            if (fzr < fzp) fzp = fzr;     // d.h.=min(FZSv)
          }
        }
        else fzp = er2.FZ;

        // Likewise, a start event reached only through dummies uses the latest SZ among the
        // dummies' start events.
        if (boss.PModul.p4.Tab.EVhatnurSV(er))
        {
          evs = er.EV.size();
          szp = 0;
          for (iz9=0;iz9<evs;iz9++)
          {
            szr = ((Point)er.EV.elementAt(iz9)).x;
            szr = ((Vorgang)SV2.elementAt(szr)).SE;
            szr = ((Ereignis)E2.elementAt(szr)).SZ;
            if (szr > szp) szp = szr;     // d.h.=max(SZPred)
          }
        }
        else szp = er.SZ;

        // Example: fzp 10, szp 4, FEZ 8 and d 3 give FP 2 and UP 3; UP never drops below 0.
        vg.FP = fzp - vg.FEZ;
        vg.BP = vg.SAZ - szp;
        vg.UP = Math.max(0,fzp - szp - vg.d);
      }
    }
    if (log) System.out.println("----Ende(Zeitenrechnung):");
  }

  /**
   * True when no activity in V demands more than Kap, and also when V is empty.
   */
  boolean kaptest()
  {
    int i;
    boolean ok = true;

    for (i=0;i<vs;i++)
    {
      if (((Vorgang)V.elementAt(i)).k > Kap)
      {
        ok = false;
        break;
      }
    }
    return ok;
  }

  /**
   * Leveling heuristic with the same bisk and vonAnfang meaning as rechne. Resetting is identical
   * except that t1 and the capacity field are not touched. For any positive target the computation
   * itself runs in a KRFaden thread on the shared working state; this method only prepares and
   * starts it.
   */
  void rechneNiv      // Nivellierungs-Heuristik
              (
               int bisk,
               boolean vonAnfang
              )
  {
    // Only a console warning; the method still runs.
    if (ID==1)
    {
      System.out.println("FALSCHE ROUTINE AUFGERUFEN ! (2)");
    }

    int     k      = Schritt,
            maxB   = 0,
            vgs    = 0,
            xPD;
    Vorgang   vg   = new Vorgang(0),
              vg2  = new Vorgang(0);
    Ereignis  er   = new Ereignis();

    EZ=false;

    if (vonAnfang)
    {
      k = 0;
      V2 = new Vector(vs,1);
      E2 = new Vector(es,1);
      SV2= new Vector(svs,1);
      AZ = new Vector(vs,1);

      for (int iv=0;iv<vs;iv++)
      {
        vg    = (Vorgang)V.elementAt(iv);
        Vector vgg = new Vector(3,1);
        vgs   = vg.Vorg.size();
        for (int iv2=0;iv2<vgs;iv2++)
        {
          vgg.add(new Integer(((Integer)vg.Vorg.elementAt(iv2)).intValue()));
        }

        V2.add(new Vorgang(vg.d,vg.k,vgg));

        vg2 = (Vorgang)V2.lastElement();
        vg2.real  = vg.real;
        vg2.name  = ""+vg.name;
        vg2.SE = vg.SE;
        vg2.ZE = vg.ZE;
        vg2.Vorgs = vg.Vorgs;
        AZ.add(new Integer(0));
      }

      for (int ie=0;ie<es;ie++)
      {
        E2.add(((Ereignis)E.elementAt(ie)).klon());
      }

      for (int is=0;is<svs;is++)
      {
        SV2.add(new Vorgang(0));
        vg = (Vorgang)SV.elementAt(is);
        ((Vorgang)SV2.lastElement()).SE = vg.SE;
        ((Vorgang)SV2.lastElement()).ZE = vg.ZE;
      }

      belegeZeiten();
    }

    // ZF and ZFn are one-element arrays handed to the thread as references.
    int ZF[] = new int[1],
        ZFn[]= new int[1],
        wert=0, wert2=0;

    int is,
        imem=0, wmem=0,
        gpmem=0,
        azmem=0;

    if (bisk <= -inf) bisk=0;
    else
    if (bisk==-1) bisk = Schritt - 1;

    // Step-0 text is collected in a StringBuffer, which is also handed to the thread as its log.
    StringBuffer sb = new StringBuffer("");
    if (bisk == 0)
    {
      if (boss.sprache==0) { 
        sb.append("\n Ausgangsdaten:\n\n "+vs+" Vorg\u00e4nge:\n\n");
      } else {
        sb.append("\n Starting data:\n\n "+vs+" activities:\n\n");
      }
      for (is=0;is<vs;is++)
      {

        vg = (Vorgang)V2.elementAt(is);
        if (boss.sprache==0) { 
            if (vg.name.equals("")) {
          sb.append("  Nr."+(is+1)+": ");
        } else {
          sb.append(" Nr."+(is+1)+": \""+vg.name+"\" ");
        }

        sb.append(" Vorg\u00e4nger: "+vg.Vorgs+"\n   ");
        sb.append("Dauer = "+vg.d+" , Kapazit\u00e4tsbedarf = "+vg.k+"\n   ");
        sb.append("beginnt in t="+vg.FAZ+" und endet in t="+vg.FEZ+"\n\n");
        } 
        else {
              if (vg.name.equals("")) {
          sb.append("  No."+(is+1)+": ");
        } else {
          sb.append(" No."+(is+1)+": \""+vg.name+"\" ");
        }

        sb.append(" predecessor: "+vg.Vorgs+"\n   ");
        sb.append("duration = "+vg.d+" , capacity requirements = "+vg.k+"\n   ");
        sb.append("starts in t="+vg.FAZ+" and ends in t="+vg.FEZ+"\n\n");
        }        
      }
      if (boss.sprache==0) { 
        
        sb.append(" Projektdauer = "+PD+"\n");
      }   
      else {
          sb.append(" project duration = "+PD+"\n");
      }
      
    }

    // The horizon never ends before LT.
    xPD = Math.max(PD,LT);

    String l1 = ""+xPD;
    String l2 = ""+KS;
    // Column width is 2 plus the longer of the digit counts of xPD and KS. Example: xPD 120 and KS
    // 45 give 5.
    int lz = 2+Math.max(l1.length(),l2.length());
    int ll = 0;

    if (bisk > 0)
    {
      goon=true;

      // The progress window's limit is the target step, or the number of activities for a full
      // run.
      int maxfo = bisk;
      if (bisk==inf) maxfo=vs;

      FortFens ff = new FortFens(boss,1,maxfo);
      KRFaden fad = new KRFaden(boss,ff);
      ff.fad1 = fad;

      // The thread receives references to V2, E2, SV2, AZ, AZa and RF, so its changes act directly
      // on this page's working state.
      fad.activityCount     = vs;
      fad.vgs    = vgs;
      fad.step      = k;
      fad.bisk   = bisk;
      fad.maxB   = maxB;
      fad.log     = sb;
      fad.periodCount    = xPD;
      fad.wert   = wert;
      fad.wert2  = wert2;
      fad.imem   = imem;
      fad.wmem   = wmem;
      fad.floatCopy  = gpmem;
      fad.savedStartAlt  = azmem;
      fad.columnWidth     = lz;
      fad.textLength     = ll;
      fad.infiniteStep    = inf;
      fad.maxStep   = maxk;
      fad.Schritt = Schritt;

      fad.activity     = vg;
      fad.otherActivity    = vg2;
      fad.event     = er;
      fad.finalState     = EZ;
      fad.objectiveValues     = ZF;
      fad.trialValues    = ZFn;

      fad.line     = l1;
      fad.lineAlt     = l2;

      fad.activities     = V2;
      fad.events     = E2;
      fad.startActivities    = SV2;
      fad.startTimes     = AZ;
      fad.minStartTimes    = AZa;
      fad.sequenceTable     = RF;

      // The progress window and wait cursor only appear for horizons above 100 periods and when
      // the call did not come from a single forward step.
      if ((xPD>100) & (!noshow)) // => dauert lange, also zeigen
      {
        ff.setVisible(true);
        boss.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      }

      noshow=false;
      // start returns at once; on this path the text area, step label and buttons are not updated
      // by this method.
      fad.start();
    }
    else
    {
      // For step 0 the display is rebuilt here directly, with the load diagram drawn over max(PD,
      // LT) periods.
      spac();
      PD = ((Ereignis)E.lastElement()).FZ;
      if (LT>PD) PD = LT;
      B_Dia.zeichneB(schickKB(),xPD,Kap);
      if (bisk == inf) maxk=k;
      Schritt = Math.min(k,maxk);

      if (boss.sprache==0) {    
      
        if (k < 10) sla.setText("Schritt 0"+Math.min(k,maxk));
      else sla.setText("Schritt "+Math.min(k,maxk));
      
      } else {
      if (k < 10) sla.setText("Step 0"+Math.min(k,maxk));
      else sla.setText("Step "+Math.min(k,maxk));
      }
      
    ta.setText(sb.toString());
    ta.setCaretPosition(0);
    knopfsicht();
    }
  }

  /**
   * Objective for leveling: ZF[1+t] is the load in period t of V2 and ZF[0] the sum of the squared
   * loads. Example: loads 2 and 3 give ZF[0] = 4 + 9 = 13; spreading the same total work more
   * evenly lowers this value.
   */
  int[] gibZF()     // ZielFunktionswert fuer Nivellierung-Heuristik
  {
    int i1,i2,
        xPD;

    xPD = Math.max(PD,LT);

    int[] ZF = new int[xPD+1];

    Vorgang vg2;

    for (i1=0;i1<vs;i1++)
    {
      vg2 = (Vorgang)V2.elementAt(i1);

      for (i2=0;i2<vg2.d;i2++)
      {
        ZF[1+vg2.FAZ+i2] += vg2.k;
      }
    }

    // ZF[0] = Summe der quadrierten Belegungen
    for (i2=1;i2<xPD+1;i2++)
    {
      // Math.pow returns a double; the compound assignment narrows the sum back to int.
      ZF[0] += Math.pow(ZF[i2],2);
    }

    return ZF;
  }
}
