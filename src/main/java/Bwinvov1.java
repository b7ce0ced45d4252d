/*
 * A modal dialog lets the user choose one forecast method for slot number v and set its
 * parameters. The choices are a constant model (moving averages, first-order exponential smoothing
 * or one of four Croston variants), a trend model (second-order exponential smoothing or Smith's
 * adaptive smoothing), or Winters' seasonal model. The constructor builds the three group panels,
 * fills them from the code array ver and greys out the inactive groups; itemStateChanged then
 * switches groups on and off as the model-type checkboxes change. The start-value buttons resize
 * the shared matrix sw to their method's row count and open SW_win. OK runs teste, which parses
 * and range-checks the fields, then calls machzu and passes params, v and sw to the forecast
 * panel's neuV; Remove calls delV(v), and Remove, Cancel and Escape all end in machzu.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

/**
 * The dialog is its own listener: it handles item events from the three model-type checkboxes,
 * action events from every KButton, and key events on the dialog itself.
 */
class Bwinvov1 extends JDialog implements ActionListener, ItemListener, KeyListener {

  // Hauptfenster
  Toolbox         boss;

  /**
   * Slot number of the method being configured; it appears in the title and is passed to delV and
   * neuV.
   */
  int             v;

  /**
   * The three model-type checkboxes share one ButtonGroup, so at most one is selected; these are
   * the only components whose item events are handled.
   */
  JCheckBox       kniv,
                  trend,
                  saison;
  /**
   * gd, eg1 and cro pick the method inside the constant model and form one group; cro1 to cro4
   * pick the Croston variant, which teste writes as codes 6 to 9.
   */
  JCheckBox       gd,
                  eg1,
                  cro,
                  cro1,
                  cro2,
                  cro3,
                  cro4;
  /**
   * Trend-model methods: eg2 maps to code 3 and smith to code 5.
   */
  JCheckBox       eg2,
                  smith;
  /**
   * Winters model type: teste writes params[3] as 1 for additive and 2 for multiplicative.
   */
  JCheckBox       sad,
                  sam;
  /**
   * Parameter fields. gdk and winl must hold whole numbers from 2 to 99; the others must hold
   * values from 0 to 1. smith_g and smith_b feed params[4] and params[5], and wina, winb and winc
   * feed params[4] to params[6].
   */
  JTextField      gdk,
                  eg1a,
                  croa,
                  eg2a,
                  smith_g,
                  smith_b,
                  winl,
                  wina,
                  winb,
                  winc;
  /**
   * ok, del and ab are the dialog buttons. The sw buttons open the start-value dialog for
   * exponential smoothing of order 1, Croston, order 2, Smith and Winters.
   */
  KButton         ok,
                  del,
                  ab,
                  sweg1,
                  swcro,
                  sweg2,
                  swsmi,
                  swwin;

  /**
   * The raised border marks the active model group, and the grey line border marks the inactive
   * ones.
   */
  EtchedBorder    sel = new EtchedBorder(EtchedBorder.RAISED);
  LineBorder      desel = new LineBorder(Color.gray,1);

  /**
   * Panels for the constant, trend and seasonal groups; their borders are swapped between sel and
   * desel.
   */
  InsPanel        pan11,
                  pan12,
                  pan13;

  /**
   * Each of these is built with one parameter field and the same bounds teste checks. It is
   * enabled and disabled together with that field.
   */
  Meingabe        m1,
                  m2,
                  m2c,
                  m3,
                  m5,
                  m6,
                  m7,
                  m8,
                  m9,
                  ma;

  // Modellparameter
  float[]         ver;

  // Startwerte
  float[][]       sw;

  /**
   * Foreground colour for the labels of a disabled group; black restores them.
   */
  Color           grau = new Color(128,128,128);

  /**
   * Labels that are greyed or blackened together with their group.
   */
  GregorLabel     gdla,
                  eg1la,
                  crola,
                  crola2,
                  eg2la,
                  smla1,
                  smla2,
                  wil1,
                  wil2,
                  wil3,
                  wil4,
                  wil5,
                  wil6;


  /**
   * Builds the dialog and fills it from params. A params of length 1 means no method has been
   * chosen yet; otherwise params[0] holds the method code (1 moving averages, 2 exp. smoothing 1st
   * order, 3 2nd order, 4 Winters, 5 Smith, 6–9 Croston variants). params[2] holds k or L,
   * params[3] the Winters type, and params[4] to params[6] the smoothing parameters. startwxe
   * needs at least one row, because the length of its first row is read. f must be a Toolbox that
   * is showing on screen.
   */
  Bwinvov1(    Frame f,
           int nummer,
           float[]  params,
           float[][] startwxe ) {
    super(f,"Prognoseverfahren Nr. "+nummer+" konfigurieren",true);
    // The cast fails with ClassCastException unless the owner frame is a Toolbox; sprache == 1
    // switches every caption to English.
    boss = (Toolbox)f;
    if (boss.sprache==1) { setTitle("Configure forecast method no. "+nummer); }
    v = nummer;
    ver    = params;

    // falls die Startwerte zwei Spalten besitzen,
    // neues Array dieser Größe anlegen und diesem
    // die Inhalte übergeben, sonst Array übernehmen
     if ( startwxe[0].length == 2 ) {
       // Two-column start values are copied row by row, so edits through sw do not reach the
       // caller's array. Any other shape is taken by reference, and the start-value buttons later
       // replace it with a correctly sized matrix.
       sw = new float[startwxe.length][2];
       for (int i=0; i<startwxe.length; i++) {
         sw[i][0] = startwxe[i][0];
         sw[i][1] = startwxe[i][1];
       }
     } else {
       sw = startwxe;
     }     

    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

    // The dialog is locked to its fixed size except when boss.Mac is set.
    if (boss.Mac==false) setResizable(false);

    getContentPane().setLayout(new BorderLayout(3,3));

    // p1 stacks the three group panels: constant in North, trend in Center and seasonal in South.
    InsPanel p1 = new InsPanel(5,5,5,3);
    p1.setLayout(new BorderLayout(3,8));

        pan11 = new InsPanel(3,8,3,5);
        // Five rows of equal height per group; the trend and seasonal panels use the same grid so
        // the rows line up.
        pan11.setLayout(new GridLayout(5,1,3,0));
        kniv = new JCheckBox(" Konstantes Modell");
        if (boss.sprache==1) { kniv = new JCheckBox(" Constant demand"); }
        pan11.add(kniv);

        InsPanel movingAverageSubPanel = new InsPanel(0,5,0,0);
        movingAverageSubPanel.setLayout(new FlowLayout(FlowLayout.LEFT,10,0));
          gd = new JCheckBox(" Gleitende Durchschnitte ",true);
          if (boss.sprache==1) { gd = new JCheckBox(" Moving averages               ",true); }
          movingAverageSubPanel.add(gd);
          gdla = new GregorLabel("k  =",14);
          movingAverageSubPanel.add(gdla);
          gdk = new JTextField("",4);
          gdk.setHorizontalAlignment(JTextField.CENTER);
          JPanel fp1 = new JPanel();
          fp1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
             fp1.add(gdk);
             // k and, further down, the cycle length L use the bounds 2 to 99 with the two true
             // flags; every smoothing parameter uses 0 to 1 with the flags false, true.
             m1 = new Meingabe(boss,gdk,2,99,true,true);
             fp1.add(m1);
          movingAverageSubPanel.add(fp1);

        pan11.add(movingAverageSubPanel);

        InsPanel expSmoothing1SubPanel = new InsPanel(0,6,0,0);
        expSmoothing1SubPanel.setLayout(new FlowLayout(FlowLayout.LEFT,9,0));
          eg1 = new JCheckBox(" Exp. Glättung 1.Ordnung ");
          if (boss.sprache==1) { eg1 = new JCheckBox(" Exp. smoothing 1st order"); }
          expSmoothing1SubPanel.add(eg1);
          eg1la = new GregorLabel("al  =",14);
          expSmoothing1SubPanel.add(eg1la);
          eg1a = new JTextField("",4);
          eg1a.setHorizontalAlignment(JTextField.CENTER);
          fp1 = new JPanel();
          fp1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
             fp1.add(eg1a);
             // Every non-default caption is built before add is called, so only the English
             // instance reaches the panel when sprache is 1.
             m2 = new Meingabe(boss,eg1a,0,1,false,true);
             fp1.add(m2);
          expSmoothing1SubPanel.add(fp1);
          sweg1 = new KButton("Startwert",6,6,1,1);
          if (boss.sprache==1) { sweg1 = new KButton("Initial",6,6,1,1); }
          sweg1.addActionListener(this);
          // The start-value buttons borrow the label font so they match the small parameter
          // labels.
          sweg1.setFont(eg1la.getFont());
          expSmoothing1SubPanel.add(sweg1);

        pan11.add(expSmoothing1SubPanel);

        InsPanel crostonSubPanel = new InsPanel(0,6,0,0);
        crostonSubPanel.setLayout(new FlowLayout(FlowLayout.LEFT,9,0));
          cro = new JCheckBox(" Croston (sporad. Bedarf)");
          crostonSubPanel.add(cro);
          crola = new GregorLabel("al  =",14);
          crostonSubPanel.add(crola);
          croa = new JTextField("",4);
          croa.setHorizontalAlignment(JTextField.CENTER);
          fp1 = new JPanel();
          fp1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
             fp1.add(croa);
             m2c = new Meingabe(boss,croa,0,1,false,true);
             fp1.add(m2c);
          crostonSubPanel.add(fp1);
          swcro = new KButton("Startwert",6,6,1,1);
          swcro.addActionListener(this);
          swcro.setFont(eg1la.getFont());
          crostonSubPanel.add(swcro);

        pan11.add(crostonSubPanel);

        InsPanel crostonVariantSubPanel = new InsPanel(0,3,3,2);
        crostonVariantSubPanel.setLayout(new FlowLayout(FlowLayout.LEFT,7,0));
          crola2 = new GregorLabel("       Croston-Variante: ",14);
          crostonVariantSubPanel.add(crola2);
          // The original variant starts selected, so the Croston group always has one button
          // selected and teste always finds a code from 6 to 9.
          cro1 = new JCheckBox(" orig.",true);
          crostonVariantSubPanel.add(cro1);
          cro2 = new JCheckBox(" S/B",false);
          crostonVariantSubPanel.add(cro2);
          cro3 = new JCheckBox(" L/S",false);
          crostonVariantSubPanel.add(cro3);
          cro4 = new JCheckBox(" Syn",false);
          crostonVariantSubPanel.add(cro4);

        pan11.add(crostonVariantSubPanel);


      p1.add("North",pan11);

        pan12 = new InsPanel(3,8,3,2);
        pan12.setLayout(new GridLayout(5,1,3,0));
          trend = new JCheckBox(" Trendförmiges Modell");
          if (boss.sprache==1) { trend = new JCheckBox(" Trend shaped demand"); }
          pan12.add(trend);
          InsPanel expSmoothing2SubPanel = new InsPanel(2,2,3,0);
          expSmoothing2SubPanel.setLayout(new FlowLayout(FlowLayout.LEFT,11,0));
            // eg2 starts selected, so a trend method is always chosen once the trend model is
            // active.
            eg2 = new JCheckBox(" Exp. Glättung 2.Ordnung",true);
            if (boss.sprache==1) { eg2 = new JCheckBox(" Exp. smoothing 2nd order",true); }
            expSmoothing2SubPanel.add(eg2);
          eg2la = new GregorLabel("      alpha =",14);
          expSmoothing2SubPanel.add(eg2la);
          eg2a = new JTextField("",4);
          eg2a.setHorizontalAlignment(JTextField.CENTER);
          fp1 = new JPanel();
          fp1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
             fp1.add(eg2a);
             m3 = new Meingabe(boss,eg2a,0,1,false,true);
             fp1.add(m3);
          expSmoothing2SubPanel.add(fp1);
          pan12.add(expSmoothing2SubPanel);
          InsPanel expSmoothing2InitSubPanel = new InsPanel(0,264,3,0);
          expSmoothing2InitSubPanel.setLayout(new FlowLayout(FlowLayout.LEFT,10,0));
            sweg2 = new KButton("Startwerte",6,6,1,1);
            if (boss.sprache==1) { sweg2 = new KButton("Initial",6,6,1,1); }
            sweg2.addActionListener(this);
            sweg2.setFont(eg1la.getFont());
            expSmoothing2InitSubPanel.add(sweg2);
          pan12.add(expSmoothing2InitSubPanel);
          InsPanel smithSubPanel = new InsPanel(2,6,3,0);
          smithSubPanel.setLayout(new FlowLayout(FlowLayout.LEFT,7,0));
            smith = new JCheckBox(" Smith: Adapt. Glättung");
            if (boss.sprache==1) { smith = new JCheckBox(" Smith: Adapt. smoothing"); }
            smithSubPanel.add(smith);
            smla1 = new GregorLabel(" gamma (ga) =",14);
            smithSubPanel.add(smla1);
            smith_g = new JTextField("",4);
            smith_g.setHorizontalAlignment(JTextField.CENTER);
            fp1 = new JPanel();
            fp1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
               fp1.add(smith_g);
               m9 = new Meingabe(boss,smith_g,0,1,false,true);
               fp1.add(m9);
            smithSubPanel.add(fp1);
          pan12.add(smithSubPanel);
          InsPanel smithInitSubPanel = new InsPanel(0,24,3,0);
          smithInitSubPanel.setLayout(new FlowLayout(FlowLayout.LEFT,7,0));
            smla2 = new GregorLabel("                  beta (be) =",14);
            smithInitSubPanel.add(smla2);
            smith_b = new JTextField("",4);
            smith_b.setHorizontalAlignment(JTextField.CENTER);
            fp1 = new JPanel();
            fp1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
               fp1.add(smith_b);
               ma = new Meingabe(boss,smith_b,0,1,false,true);
               fp1.add(ma);
            smithInitSubPanel.add(fp1);

            smithInitSubPanel.add(new JLabel("         "));
            swsmi = new KButton("Startwerte",6,6,1,1);
            if (boss.sprache==1) { swsmi = new KButton("Initial",6,6,1,1); }
            swsmi.addActionListener(this);
            swsmi.setFont(eg1la.getFont());
            InsPanel fp2 = new InsPanel(0,4,0,0);
            fp2.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
               fp2.add(swsmi);
            smithInitSubPanel.add(fp2);

          pan12.add(smithInitSubPanel);

      p1.add("Center",pan12);

        pan13 = new InsPanel(3,8,3,3);
        pan13.setLayout(new GridLayout(5,1,3,0));
          saison = new JCheckBox(" Saisonales Modell:  Verfahren von Winters");
          if (boss.sprache==1) { saison = new JCheckBox(" Saisonal demand:  Winters' procedure"); }
          pan13.add(saison);
          InsPanel winterTypePanel = new InsPanel(0,3,3,2);
          winterTypePanel.setLayout(new FlowLayout(FlowLayout.LEFT,10,0));
            wil1 = new GregorLabel("Modellart:  ",14);
            if (boss.sprache==1) { wil1 = new GregorLabel("Type:  ",14); }
            winterTypePanel.add(wil1);
            // Additive starts selected, matching teste's default of params[3] = 1.
            sad = new JCheckBox(" Additiv",true);
            if (boss.sprache==1) { sad = new JCheckBox(" additive",true); }
            winterTypePanel.add(sad);
            wil2 = new GregorLabel(" vs.  ",14);
            winterTypePanel.add(wil2);
            sam = new JCheckBox(" Multiplikativ");
            if (boss.sprache==1) { sam = new JCheckBox(" multiplicative"); }
            winterTypePanel.add(sam);
          pan13.add(winterTypePanel);
          InsPanel winterCycleLengthPanel = new InsPanel(2,4,3,2);
          winterCycleLengthPanel.setLayout(new FlowLayout(FlowLayout.LEFT,9,0));
            wil3 = new GregorLabel("Zyklusl\u00e4nge (L) =",14);
            if (boss.sprache==1) { wil3 = new GregorLabel("Cycle length (L) =",14); }

            winterCycleLengthPanel.add(wil3);
            winl = new JTextField("",4);
            winl.setHorizontalAlignment(JTextField.CENTER);
            fp1 = new JPanel();
            fp1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
               fp1.add(winl);
               m5 = new Meingabe(boss,winl,2,99,true,true);
               fp1.add(m5);
            winterCycleLengthPanel.add(fp1);
            wil4 = new GregorLabel(" a-Parameter (al):",14);
            if (boss.sprache==1) { wil4 = new GregorLabel(" a-parameter (al):",14); }
            winterCycleLengthPanel.add(wil4);
            wina = new JTextField("",4);
            wina.setHorizontalAlignment(JTextField.CENTER);
            fp1 = new JPanel();
            fp1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
               fp1.add(wina);
               m6 = new Meingabe(boss,wina,0,1,false,true);
               fp1.add(m6);
            winterCycleLengthPanel.add(fp1);

          pan13.add(winterCycleLengthPanel);
          InsPanel winterParamPanel = new InsPanel(0,10,3,0);
          winterParamPanel.setLayout(new FlowLayout(FlowLayout.LEFT,7,0));
            wil5 = new GregorLabel("b-Parameter (be):",14);
            if (boss.sprache==1) { wil5 = new GregorLabel("b-parameter (be): ",14); }
            winterParamPanel.add(wil5);
            winb = new JTextField("",4);
            winb.setHorizontalAlignment(JTextField.CENTER);
            fp1 = new JPanel();
            fp1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
               fp1.add(winb);
               m7 = new Meingabe(boss,winb,0,1,false,true);
               fp1.add(m7);
            winterParamPanel.add(fp1);
            wil6 = new GregorLabel(" s-Parameter (ga):",14);
            if (boss.sprache==1) { wil6 = new GregorLabel(" s-parameter (ga):",14); }
            winterParamPanel.add(wil6);
            winc = new JTextField("",4);
            winc.setHorizontalAlignment(JTextField.CENTER);
            fp1 = new JPanel();
            fp1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
               fp1.add(winc);
               m8 = new Meingabe(boss,winc,0,1,false,true);
               fp1.add(m8);
            winterParamPanel.add(fp1);
          pan13.add(winterParamPanel);
          InsPanel winterStartPanel = new InsPanel(0,0,3,0);
          winterStartPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,6,0));
            swwin = new KButton("Startwerte",6,6,1,1);
            if (boss.sprache==1) { swwin = new KButton("Initial",6,6,1,1); }
            swwin.addActionListener(this);
            swwin.setFont(eg1la.getFont());
            winterStartPanel.add(swwin);
          pan13.add(winterStartPanel);

      p1.add("South",pan13);

    getContentPane().add("Center",p1);


    InsPanel p2 = new InsPanel(3,5,5,7);
    p2.setLayout(new FlowLayout(FlowLayout.CENTER,25,0));
      // OK, Remove and Cancel all go through actionPerformed; Remove and Cancel close the dialog
      // without calling neuV.
      ok = new KButton("Ok",10,10,5,5);
      ok.addActionListener(this);
      p2.add(ok);
      del = new KButton("Entfernen",10,10,5,5);
      if (boss.sprache==1) { del = new KButton("Remove",10,10,5,5); }
      del.addActionListener(this);
      p2.add(del);
      ab = new KButton("Abbruch",10,10,5,5);
      if (boss.sprache==1) { ab = new KButton("Cancel",10,10,5,5); }
      ab.addActionListener(this);
      p2.add(ab);

    getContentPane().add("South",p2);
    
      // Five exclusive groups: model type, constant method, trend method, Winters type and Croston
      // variant. Selecting one model type deselects the previous one, which is why
      // itemStateChanged sees one event for each of the two buttons.
      ButtonGroup g = new ButtonGroup();
      g.add(kniv);
      g.add(trend);
      g.add(saison);

      g = new ButtonGroup();
      g.add(gd);
      g.add(eg1);
      g.add(cro);

      g = new ButtonGroup();
      g.add(eg2);
      g.add(smith);

      g = new ButtonGroup();
      g.add(sad);
      g.add(sam);

      g = new ButtonGroup();
      g.add(cro1);
      g.add(cro2);
      g.add(cro3);
      g.add(cro4);


    // Formatierung je nach aktuellem Verfahren
    if (ver.length==1){
      // noch nichts festgelegt
      kniv.setSelected(true);
      // Nothing has been chosen yet: the dialog defaults to the constant model with moving
      // averages and k = 2, and disables both other groups.
      gd.setSelected(true);
      gdk.setText("2");
      pan11.setBorder(sel);
      pan12.setBorder(desel);
      pan13.setBorder(desel);
      eg2.setEnabled(false);
      sweg2.setEnabled(false);
      eg2la.setForeground(grau);
      smith.setEnabled(false);
      eg2a.setEnabled(false);
      smith_g.setEnabled(false);
      smith_b.setEnabled(false);
      swsmi.setEnabled(false);
      smla1.setForeground(grau);
      smla2.setForeground(grau);
      sam.setEnabled(false);
      sad.setEnabled(false);
      winl.setEnabled(false);
      wina.setEnabled(false);
      winb.setEnabled(false);
      winc.setEnabled(false);
      swwin.setEnabled(false);
      wil1.setForeground(grau);
      wil2.setForeground(grau);
      wil3.setForeground(grau);
      wil4.setForeground(grau);
      wil5.setForeground(grau);
      wil6.setForeground(grau);
      m3.setEnabled(false);
      m5.setEnabled(false);
      m6.setEnabled(false);
      m7.setEnabled(false);
      m8.setEnabled(false);
      m9.setEnabled(false);
      ma.setEnabled(false);
    }
    else if (((ver[0]<3)|(ver[0]>5)))  {
      // Modellauswahl: konstant
      // Verfahren: GD, einfache Exp. Gl., Croston oder Croston S/B, L/S, Syn.
      kniv.setSelected(true);
      // Codes 1, 2 and 6–9 reach this branch, as does any other value outside 3–5. An unknown code
      // such as 0 leaves moving averages selected with an empty k field. Selecting a button in the
      // gd/eg1/cro group deselects gd through the group.
      if ((int)ver[0]==1) { gdk.setText(""+(int)ver[2]); }
      else if ((int)ver[0]==2) {
        gd.setSelected(false);
        eg1.setSelected(true);
        // Float parameters are shown in Java's default float text, for example 0.3 appears as
        // "0.3".
        eg1a.setText(""+ver[4]);
      }
      else if ((int)ver[0]==6) {
        gd.setSelected(false);
        cro.setSelected(true);
        croa.setText(""+ver[4]);
        // Codes 6 to 9 share alpha in ver[4] and differ only in the variant button, in the order
        // orig, S/B, L/S, Syn.
        cro1.setSelected(true);
      }
      else if ((int)ver[0]==7) {
        gd.setSelected(false);
        cro.setSelected(true);
        croa.setText(""+ver[4]);
        cro2.setSelected(true);
      }
      else if ((int)ver[0]==8) {
        gd.setSelected(false);
        cro.setSelected(true);
        croa.setText(""+ver[4]);
        cro3.setSelected(true);
      }
      else if ((int)ver[0]==9) {
        gd.setSelected(false);
        cro.setSelected(true);
        croa.setText(""+ver[4]);
        cro4.setSelected(true);
      }

      // Only the constant group stays active; the widgets of the trend and seasonal groups are
      // disabled and their labels greyed.
      pan11.setBorder(sel);
      pan12.setBorder(desel);
      pan13.setBorder(desel);
      eg2.setEnabled(false);
      sweg2.setEnabled(false);
      eg2la.setForeground(grau);
      smith.setEnabled(false);
      eg2a.setEnabled(false);
      smith_g.setEnabled(false);
      smith_b.setEnabled(false);
      swsmi.setEnabled(false);
      smla1.setForeground(grau);
      smla2.setForeground(grau);
      sam.setEnabled(false);
      sad.setEnabled(false);
      winl.setEnabled(false);
      wina.setEnabled(false);
      winb.setEnabled(false);
      winc.setEnabled(false);
      swwin.setEnabled(false);
      wil1.setForeground(grau);
      wil2.setForeground(grau);
      wil3.setForeground(grau);
      wil4.setForeground(grau);
      wil5.setForeground(grau);
      wil6.setForeground(grau);
      m3.setEnabled(false);
      m5.setEnabled(false);
      m6.setEnabled(false);
      m7.setEnabled(false);
      m8.setEnabled(false);
      m9.setEnabled(false);
      ma.setEnabled(false);
    }
    else if ( ( (Math.round(ver[0])==3 ) | (Math.round(ver[0])==5 ) ) ) {
      // Modellauswahl: trendförmig
      // Verfahren: Exp.Gl. 2.Ordnung oder Smith
      trend.setSelected(true);
      // Codes are compared exactly here, so a stored 3.0 or 5.0 matches, while a value such as 2.6
      // enters this branch through rounding but fills no field.
      if (ver[0]==3) {
        eg2a.setText(""+ver[4]);
      }
      else if (ver[0]==5) {
        // For Smith, ver[4] is gamma and ver[5] is beta.
        smith.setSelected(true);
        smith_g.setText(""+ver[4]);
        smith_b.setText(""+ver[5]);
      }

      pan11.setBorder(desel);
      pan12.setBorder(sel);
      pan13.setBorder(desel);
      gd.setEnabled(false);
      eg1.setEnabled(false);
      cro.setEnabled(false);
      swcro.setEnabled(false);
      sweg1.setEnabled(false);
      eg1la.setForeground(grau);
      gdk.setEnabled(false);
      eg1a.setEnabled(false);
      croa.setEnabled(false);
      crola.setForeground(grau);
      crola2.setForeground(grau);
      cro1.setEnabled(false);
      cro2.setEnabled(false);
      cro3.setEnabled(false);
      cro4.setEnabled(false);
      sam.setEnabled(false);
      sad.setEnabled(false);
      winl.setEnabled(false);
      wina.setEnabled(false);
      winb.setEnabled(false);
      winc.setEnabled(false);
      swwin.setEnabled(false);
      wil1.setForeground(grau);
      wil2.setForeground(grau);
      wil3.setForeground(grau);
      wil4.setForeground(grau);
      wil5.setForeground(grau);
      wil6.setForeground(grau);
      m1.setEnabled(false);
      m2.setEnabled(false);
      m5.setEnabled(false);
      m2c.setEnabled(false);
      m6.setEnabled(false);
      m7.setEnabled(false);
      m8.setEnabled(false);
    }
    else if ( Math.round(ver[0])==4 ) {
      // Modellauswahl: saisonal
      // Verfahren: nur Winters:
      saison.setSelected(true);
      // Types 1 and 3 are shown as additive and anything else as multiplicative; teste itself only
      // ever writes 1 or 2.
      if ( ((int)ver[3] ==1) | ((int)ver[3] ==3) ) {
        sad.setSelected(true);
      }
      else {
        sam.setSelected(true);
      }
      // L is rounded, so a stored 12.0 shows as "12" rather than "12.0".
      winl.setText(  ""+Math.round(ver[2]) );
      wina.setText(  ""+ver[4] );
      winb.setText(   ""+ver[5] );
      winc.setText(  ""+ver[6] );

      pan11.setBorder(desel);
      pan12.setBorder(desel);
      pan13.setBorder(sel);
      gd.setEnabled(false);
      eg1.setEnabled(false);
      sweg1.setEnabled(false);
      cro.setEnabled(false);
      swcro.setEnabled(false);
      eg1la.setForeground(grau);
      gdk.setEnabled(false);
      eg1a.setEnabled(false);
      croa.setEnabled(false);
      crola.setForeground(grau);
      crola2.setForeground(grau);
      cro1.setEnabled(false);
      cro2.setEnabled(false);
      cro3.setEnabled(false);
      cro4.setEnabled(false);
      eg2.setEnabled(false);
      sweg2.setEnabled(false);
      eg2la.setForeground(grau);
      smith.setEnabled(false);
      eg2a.setEnabled(false);
      smith_g.setEnabled(false);
      smith_b.setEnabled(false);
      swsmi.setEnabled(false);
      smla1.setForeground(grau);
      smla2.setForeground(grau);
      m1.setEnabled(false);
      m2.setEnabled(false);
      m2c.setEnabled(false);
      m3.setEnabled(false);
      m9.setEnabled(false);
      ma.setEnabled(false);
    }


    // ItemListener NUR auf die CheckBoxen für die Modellauswahl
    kniv.addItemListener(this);
    // The item listeners are added only after the initial selection and greying above, so those
    // setSelected calls do not run itemStateChanged.
    trend.addItemListener(this);
    saison.addItemListener(this);
    this.addKeyListener(this);
    // Escape is handled both here, at window level, and in keyPressed; both simulate a Cancel
    // click, which closes the dialog through machzu.
    getRootPane().registerKeyboardAction(new ActionListener() {
      public void actionPerformed(ActionEvent e) { ab.doClick(); }
    }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

    // Fixed size 400 x 510; the window is placed 100 pixels right of and below the owner's
    // on-screen position.
    setSize(400,510);

    // getLocationOnScreen needs the owner frame to be showing, otherwise it throws
    // IllegalComponentStateException.
    Point L = f.getLocationOnScreen();
    L.x += 100;
    L.y += 100;
    setLocation(L);
  }


  /**
   * Fires only while the dialog itself has focus; the root-pane binding covers Escape when a child
   * component has focus.
   */
  public void keyPressed(KeyEvent ke) {
    // ESC-Taste nach Abbrechen-Button
    if ( ke.getKeyCode() == KeyEvent.VK_ESCAPE ) { ab.doClick(); }
  }

  public void keyReleased(KeyEvent ke) { }

  public void keyTyped(KeyEvent ke) { }


  /**
   * Enables or disables a whole group according to whether its model-type checkbox is now
   * selected. Switching from constant to trend produces a deselect event for kniv (which greys the
   * constant group) and a select event for trend (which activates the trend group). Together the
   * two events leave exactly one group active.
   */
  public void itemStateChanged(ItemEvent ie) {

    if ( ie.getSource() instanceof JCheckBox ) {

      boolean b = false;

      if (ie.getSource() == kniv) {
        // The same flag b drives enabling, the border and the label colour, so the group's look
        // always matches its state.
        b = kniv.isSelected();
        gd.setEnabled(b);
        eg1.setEnabled(b);
        sweg1.setEnabled(b);
        cro.setEnabled(b);
        swcro.setEnabled(b);
        gdk.setEnabled(b);
        eg1a.setEnabled(b);
        croa.setEnabled(b);
        cro1.setEnabled(b);
        cro2.setEnabled(b);
        cro3.setEnabled(b);
        cro4.setEnabled(b);
        m1.setEnabled(b);
        m2.setEnabled(b);
        m2c.setEnabled(b);
        if (b) {
          pan11.setBorder(sel);
          gdla.setForeground(Color.black);
          eg1la.setForeground(Color.black);
          crola.setForeground(Color.black);
          crola2.setForeground(Color.black);
        }
        else {
          pan11.setBorder(desel);
          gdla.setForeground(grau);
          eg1la.setForeground(grau);
          crola.setForeground(grau);
          crola2.setForeground(grau);
        }
      }
      else if (ie.getSource() == trend) {
        // The trend group's parameter fields and their Meingabe companions m3, m9 and ma follow b
        // together.
        b = trend.isSelected();
        eg2.setEnabled(b);
        sweg2.setEnabled(b);
        smith.setEnabled(b);
        eg2a.setEnabled(b);
        smith_g.setEnabled(b);
        smith_b.setEnabled(b);
        swsmi.setEnabled(b);
        m3.setEnabled(b);
        m9.setEnabled(b);
        ma.setEnabled(b);
        if (b) {
          pan12.setBorder(sel);
          eg2la.setForeground(Color.black);
          smla1.setForeground(Color.black);
          smla2.setForeground(Color.black);
        }
        else {
          pan12.setBorder(desel);
          eg2la.setForeground(grau);
          smla1.setForeground(grau);
          smla2.setForeground(grau);
        }
      }
      else if (ie.getSource() == saison) {
        // The Winters widgets follow b together, including both type buttons and all four
        // parameter fields.
        b = saison.isSelected();
        sam.setEnabled(b);
        sad.setEnabled(b);
        winl.setEnabled(b);
        wina.setEnabled(b);
        winb.setEnabled(b);
        winc.setEnabled(b);
        swwin.setEnabled(b);
        m5.setEnabled(b);
        m6.setEnabled(b);
        m7.setEnabled(b);
        m8.setEnabled(b);
        if (b) {
          pan13.setBorder(sel);
          wil1.setForeground(Color.black);
          wil2.setForeground(Color.black);
          wil3.setForeground(Color.black);
          wil4.setForeground(Color.black);
          wil5.setForeground(Color.black);
          wil6.setForeground(Color.black);
        }
        else {
          pan13.setBorder(desel);
          wil1.setForeground(grau);
          wil2.setForeground(grau);
          wil3.setForeground(grau);
          wil4.setForeground(grau);
          wil5.setForeground(grau);
          wil6.setForeground(grau);
        }
      }
    }
  }


  /**
   * Dispatches on the source button. Every start-value button first makes sure sw has two columns
   * and the row count its method needs, then opens SW_win modelessly or modally as SW_win decides,
   * passing the forecast panel, this dialog and the method code.
   */
  public void actionPerformed(ActionEvent ae) {

    if ( ae.getSource() instanceof KButton ) {

      if ( ae.getSource() == ok ) {
        // teste validates the fields and closes the dialog only if every value is in range.
        teste();
      }

      else if ( ae.getSource() == del ) {
        // Entfernen des Verfahrens:
        boss.BModul.forecastPanel.delV(v);
        // The slot is removed from the forecast panel before the dialog closes; machzu still
        // coerces sw afterwards.
        machzu();
      }

      else if ( ae.getSource() == ab ) {
        machzu();
      }

      else if ( ae.getSource() == sweg1 ) {
        // Startwerte für einfache Exp. Glättung
        // ein Startwert --> Länge des Array korrigieren
        if ( (sw.length!=1) | (sw[0].length!=2) )
           { sw = new float[1][2]; }
        // One start value for exponential smoothing of order 1; any other shape is discarded and
        // replaced by a zeroed 1 x 2 matrix.
        SW_win dlg = new SW_win(boss,boss.BModul.forecastPanel,this,2);
        dlg.setVisible(true);
      }

      else if ( ae.getSource() == swcro ) {
        // Startwerte für Croston-Verfahren
        // 3 Startwerte --> Länge des Array korrigieren
        if ( (sw.length!=3) | (sw[0].length!=2) )
           { sw = new float[3][2]; }
        // Croston uses three start-value rows. A matrix that already has three rows and two
        // columns keeps its entries, so values entered earlier survive reopening.
        SW_win dlg = new SW_win(boss,boss.BModul.forecastPanel,this,6);
        dlg.setVisible(true);
      }

      else if ( ae.getSource() == sweg2 ) {
        // Startwerte für doppelte Exp. Glättung
        // 5 Startwerte --> Länge des Array korrigieren
        if ( (sw.length!=5) | (sw[0].length!=2) ) {
          // 5 Startwerte, 5. Startwert wird auf 2 gesetzt
          sw = new float[5][2];
          // The second column of the fifth row defaults to 2; the other entries start at 0.
          sw[4][1] = 2;
        }
        SW_win dlg = new SW_win(boss,boss.BModul.forecastPanel,this,3);
        dlg.setVisible(true);
      }

      else if ( ae.getSource() == swsmi ) {
        // Startwerte für Smiths adaptive Methode
        // 8 Startwerte --> Länge des Array korrigieren
        if ( (sw.length!=8) | (sw[0].length!=2) ) {
          // 8 Startwerte, 3. Startwert (Gamma) wird auf 0,3 gesetzt
          sw = new float[8][2];
          // Startwert 1 --> s0 (-->0)
          sw[0][1] = 0;
          // Startwert 2 --> b0 0 (--> 0,1)
          sw[1][1] = 0.1f;
          // Startwert 3 --> Gamma (--> 0,3)
          sw[2][1] = 0.3f;
          // Startwert 8 --> k
          sw[7][1] = 2;
        }
        // Code 5 selects Smith's start values. The defaults put 0, 0.1 and 0.3 in the second
        // column of rows 1 to 3 and 2 in row 8; rows 4 to 7 stay 0.
        SW_win dlg = new SW_win(boss,boss.BModul.forecastPanel,this,5);
        dlg.setVisible(true);

      }

      else if ( ae.getSource() == swwin ) {
        // Startwerte für Winters' Verfahren
        // 101 Startwerte --> Länge des Array korrigieren
        if ( (sw.length!=101) | (sw[0].length!=2) ) {
          // Winters uses 101 zeroed rows when the shape does not already match.
          sw = new float[101][2];
        }
        SW_win dlg = new SW_win(boss,boss.BModul.forecastPanel,this,4);
        dlg.setVisible(true);
      }
    }

  }


  /**
   * Collects the selected method into a seven-slot params array: [0] method code, [2] k or L, [3]
   * Winters type, [4] to [6] smoothing parameters. Unused slots stay 0. Because gibWert returns -1
   * for unreadable text, an empty or malformed field always fails its range check.
   */
  void teste() {
    // wird aufgerufen, falls OK-Button gedrückt wurde
    // Test der Eingabedaten
    // ggf. evtl. unmögliche Werte der Startwerte korrigieren

    float[] params = new float[7];
    // erste Komponente: Verfahren-Nr.

    boolean ok = true;
    if (kniv.isSelected()) {
      if (gd.isSelected()) {
        // Moving averages: k must be a whole number from 2 to 99, so k = 1 or "2.5" (turned into
        // -1 by gibWert) fails.
        params[0] = 1;            // Gleitende Durchschnitte
        // Wert von k ermitteln
        params[2] = gibWert(gdk);
        // On failure the bad field receives focus with its text selected, so the user can simply
        // overtype it.
        if ((params[2]<2)|(params[2]>99)) { ok=false; gdk.requestFocus(); gdk.selectAll(); }
      }
      else if (eg1.isSelected()) {
        params[0] = 2;            // Exp.Glättung 1.Ordnung
        // Wert für alpha ermitteln
        params[4] = gibWert(eg1a);
        // Alpha may be exactly 0 or 1; "0" parses to 0 and passes.
        if ((params[4]<0)|(params[4]>1)) { ok=false; eg1a.requestFocus(); eg1a.selectAll(); }
      }
      else if (cro.isSelected()) {
        if (cro1.isSelected()) {
          params[0] = 6;          // Croston-Verfahren orig
        }
        else if (cro2.isSelected()) {
          params[0] = 7;          // Croston-Verfahren S/B
        }
        else if (cro3.isSelected()) {
          params[0] = 8;          // Croston-Verfahren L/S
        }
        else if (cro4.isSelected()) {
          params[0] = 9;          // Croston-Verfahren Syn
        }
        // Wert für alpha ermitteln
        params[4] = gibWert(croa);
        // All four Croston variants check the same alpha field.
        if ((params[4]<0)|(params[4]>1)) { ok=false; croa.requestFocus(); croa.selectAll(); }
      }
    }
    else if (trend.isSelected()) {
      if (eg2.isSelected()) {
        params[0] = 3;          // doppelte Exp. Glättung
        // Wert für alpha ermitteln
        params[4] = gibWert(eg2a);
        if ((params[4]<0)|(params[4]>1)) { ok=false; eg2a.requestFocus(); eg2a.selectAll(); }
      }
      else {
        // Smith stores gamma in params[4] and beta in params[5].
        params[0] = 5;          // Smith
        params[4] = gibWert(smith_g);
        if ((params[4]<0)|(params[4]>1)) { ok=false; smith_g.requestFocus(); smith_g.selectAll(); }
        params[5] = gibWert(smith_b);
        // Both fields are checked one after the other, so if both are invalid the focus ends on
        // smith_b.
        if ((params[5]<0)|(params[5]>1)) { ok=false; smith_b.requestFocus(); smith_b.selectAll(); }
        // 3. Startwert (Gamma) wird auf 0,3 gesetzt, falls Anzahl der Startwerte <> 8
        if (sw.length!=8) {
          // Only the row count is checked here; machzu checks the column count later, before neuV
          // receives sw.
          sw = new float[8][2];
          sw[2][1] = 0.3f;

          // Startwert 1 --> s0 (-->0)
          sw[0][1] = 0;
          // Startwert 2 --> b0 0 (--> 0,1)
          sw[1][1] = 0.1f;
          // Startwert 8 --> k
          sw[7][1] = 2;
        }
      }
    }
    else if (saison.isSelected()) {
      // Winters reads all four fields before checking any of them.
      params[0] = 4;            // Winters
      params[2] = gibWert(winl);
      // Additive is the default; only a selected multiplicative button changes the type to 2.
      params[3] = 1;
      if (sam.isSelected()) { params[3] = 2; }
      params[4] = gibWert(wina);
      params[5] = gibWert(winb);
      params[6] = gibWert(winc);
      // The else-if chain focuses only the first invalid field, in the order L, a, b, s.
      if ((params[2]<2)|(params[2]>99)) { ok=false; winl.requestFocus(); winl.selectAll(); }
      else if ((params[4]<0)|(params[4]>1)) { ok=false; wina.requestFocus(); wina.selectAll(); }
      else if ((params[5]<0)|(params[5]>1)) { ok=false; winb.requestFocus(); winb.selectAll(); }
      else if ((params[6]<0)|(params[6]>1)) { ok=false; winc.requestFocus(); winc.selectAll(); }
    }
    if (ok) {
      // Fenster schliessen
      machzu();
      // This runs after machzu, so the sw passed here already has the row count machzu enforces
      // for the selected method, for example 101 rows for Winters.
      boss.BModul.forecastPanel.neuV(params,v,sw);
    }
    else {
      // On any invalid value the dialog stays open, with the bad field focused, and the beep is
      // sounded three times.
      Toolkit.getDefaultToolkit().beep();
      Toolkit.getDefaultToolkit().beep();
      Toolkit.getDefaultToolkit().beep();
    }
  }


  /**
   * Converts a field's text into a float. Unparsable text becomes -1, and a positive non-integer
   * in the k or L field also becomes -1. Any other positive value is rounded to two decimals; zero
   * and negative values come back as parsed, so the caller's range checks reject them.
   */
  float gibWert( JTextField tf ) {
    // liest den Text in dem übergebenen Textfeld und wandelt
    // in einen float-Wert um
    // bei einem ungültigen Wert wird -1 zurückgegeben
    float erg = 0;
    String txt = tf.getText();
    txt = txt.trim();
    // er liest keine Kommas --> ggf. Komma durch Punkt ersetzen
    txt = txt.replace(',','.');
    // eine führende "0" soll bleiben, wenn danach ein Punkt kommt
    // z.B.  0.2 bleibt so
    //       02    wird zu 2
    if (txt.length()>1) {
      // Leading zeros are removed one at a time while a second character exists and is not a dot.
      // For example "007" becomes "07" and then "7", "00.5" stops at "0.5", and "000" stops at
      // "0".
      String a1 = txt.substring(0,1);
      String a2 = txt.substring(1,2);
      if (a1.equals("0") & !a2.equals(".")) {
        do {
          if (txt.length()<2) { break; }
          // The length checks before and after removing a character keep substring(1,2) from
          // running on a one-character string.
          txt = txt.substring(1,txt.length());
          if (txt.length()<2) { break; }
          a1 = txt.substring(0,1);
          a2 = txt.substring(1,2);
        } while (a1.equals("0") & !a2.equals(".")) ;
      }
    }
    // An empty or blank field trims to "", and Float.valueOf throws NumberFormatException for it,
    // so the method returns -1.
    try { erg = Float.valueOf(txt).floatValue(); }
    catch (NumberFormatException nfe) { erg = -1; }
    if (erg>0)  {
      // k bzw. L sollen Ganzzahlen sein
      if ( (tf == gdk) | (tf == winl) ) {
        // For k or L, "12.5" fails the (int) comparison and becomes -1, while "12" or "12.0" is
        // kept as 12.
        if ((int)erg != erg) { erg=-1; }
      }
    }
    // 2 Stellen hinter dem Komma
    if (erg>0) { erg = (float)(0.01 * Math.round(100*erg)); }
    // Positive results have been rounded by 0.01 * round(100 * erg); for example 0.456 becomes
    // 0.01 * round(45.6) = 0.46 and 0.454 becomes 0.45.
    return erg;
  }


  /**
   * Hides and disposes the dialog, then reshapes sw for the method currently selected, so sw
   * always leaves with a shape matching that method. Moving averages and Croston leave sw
   * untouched. Exp. smoothing 1st order needs 1 row, 2nd order 5 rows, Smith 8 rows and Winters
   * 101 rows, each with two columns.
   */
  void machzu() {
    // wird in teste() sowie bei Entfernen und Abbrechen
    // aufgerufen
    //
    // falls evtl. bei den Startwerten Mißstimmigkeiten auftreten,
    // werden diese hier - unabhängig von einem OK- oder
    // Abbrechen-Button - korrigiert
    setVisible(false);
    // The fields stay readable after dispose, so the selection can still be inspected below.
    dispose();

    // Verfahren
    if ( kniv.isSelected() ) {
      // Among the constant-model methods only exponential smoothing of order 1 gets its start
      // values reshaped here.
      if ( ! gd.isSelected() ) {
        if ( eg1.isSelected() ) {
          // es wurde evtl. kein Startwert für einfache Exp. Glättung eingegeben

          // ein Startwert --> Länge des Array korrigieren
          if ( (sw.length!=1) | (sw[0].length!=2) )
             { sw = new float[1][2]; }
        }
      }
    }
    
    else if ( trend.isSelected() ) {
      // The trend branch reshapes for eg2 when it is selected and otherwise for Smith, because
      // exactly one of the two is always selected.
      if ( eg2.isSelected() ) {
        // es wurde evtl. kein Startwert für doppelte Exp. Glättung eingegeben
        // 5 Startwerte --> Länge des Array korrigieren
        if ( (sw.length!=5) | (sw[0].length!=2) ) {
          // 5 Startwerte, 5. Startwert wird auf 2 gesetzt
          sw = new float[5][2];
          // Same default as the start-value button: 2 in the second column of the fifth row.
          sw[4][1] = 2;
        }
      }
      else {
        // es wurde evtl. kein Startwert für Smiths adaptive Methode
        // eingegeben
        // 8 Startwerte --> Länge des Array korrigieren
        if ( (sw.length!=8) | (sw[0].length!=2) ) {
          // 8 Startwerte, 3. Startwert (Gamma) wird auf 0,3 gesetzt
          sw = new float[8][2];
          // Startwert 1 --> s0 (-->0)
          sw[0][1] = 0;
          // Startwert 2 --> b0 0 (--> 0,1)
          sw[1][1] = 0.1f;
          // Startwert 3 --> Gamma (--> 0,3)
          sw[2][1] = 0.3f;
          // Startwert 8 --> k
          sw[7][1] = 2;
        }
      }
    }

    else if ( saison.isSelected() ) {
      // immer nur der Algorithmus von Winters
      // es wurde evtl. kein Startwert für Winters' Verfahren
      // eingegeben
      // 101 Startwerte --> Länge des Array korrigieren
      if ( (sw.length!=101) | (sw[0].length!=2) ) {    
        // A matrix that already has 101 two-column rows keeps the values entered through SW_win.
        sw = new float[101][2];
      }
    }
  }

}
