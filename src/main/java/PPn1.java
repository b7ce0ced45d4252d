/*
 * Solves linear programs interactively with the two-phase simplex method and shows any
 * intermediate step. The user edits `tableau` through the table view, text rows, +/- clicks,
 * dialogs or import from `boss.omat`. `rechne` rebuilds everything from `tableau` on each call:
 * `machSimplexAus` adds slack columns, `runPhase1` builds an auxiliary problem when the zero
 * vector is infeasible, and `simplex` pivots through `Tausch`. Every stage increments the shared
 * `pivotCount` and returns early once it reaches `stepTarget`, so stepping backwards or forwards
 * replays the whole run up to the chosen step. On the final step `rechne` writes the solution,
 * slack values, shadow prices and sensitivity ranges into the output text.
 */
import java.awt.BorderLayout;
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
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

/**
 * One panel is the listener for its buttons, the value field, the check boxes and its own
 * resizing; most handlers end in `rechne` or in one of the tableau editors.
 */
public class PPn1 extends InsPanel
    implements ActionListener,FocusListener,ComponentListener,ItemListener
{
// Programmplanung mit dem Zwei-Phasen-Simplex-Verfahren
 
  Toolbox boss;

  /**
   * Used only as the scale of the `bid` values in the starting tableau.
   */
  int scale=20;
  /**
   * Row that `entfRes` deletes; it must be set before that call and is reset to 0 afterwards.
   */
  int removedRow=0;

  /**
   * Row 0 is the objective: column 0 is unused, columns 1..n are coefficients, and the last column
   * is +1 for max or -1 for min. Rows 1..m are constraints: column 0 is the relation code (-1 for
   * <=, 0 for =, +1 for >=), then the coefficients, then the right side. The start problem reads
   * max x1+3x2+10x3 with x1-2x2+2x3<=10, -2x1+x2+3x3<=18, x1+x2+6x3<=30.
   */
  bid[][] tableau = {
    {new bid("0.0",scale),
     new bid("1.0",scale),
     new bid("3.0",scale),
     new bid("10.0",scale),
     new bid("1.0",scale)},
    {new bid("-1.0",scale),
     new bid("1.0",scale),
     new bid("-2.0",scale),
     new bid("2.0",scale),
     new bid("10.0",scale)},
    {new bid("-1.0",scale),
     new bid("-2.0",scale),
     new bid("1.0",scale),
     new bid("3.0",scale),
     new bid("18.0",scale)},
    {new bid("-1.0",scale),
     new bid("1.0",scale),
     new bid("1.0",scale),
     new bid("6.0",scale),
     new bid("30.0",scale)}
    };

  /**
   * Tableau reached at `stepTarget`. Cell [0][0] carries a status: 0 normal, 1 unbounded (set by
   * `simplex`), -1 infeasible (set by `runPhase1`); `Tausch` resets it to 0.
   */
  bid[][] solvedTableau;
  final bid Null = new bid("0");
  final bid Eins = new bid("1");
  /**
   * Used as the step target meaning "run to the end", and in `nimm`/`setze` as the column code for
   * the last column; infinity-1 is the code for the relation column.
   */
  final int infinity = 1000000000;
  int sanz = 0;
  /**
   * Passed as the rounding mode to every `BigDecimal.setScale` call in the output code.
   */
  int roundingMode = 4; // BigDecimal.ROUND_HALF_UP;
  int run=7;
  /**
   * `pivotCount` counts steps during one replay, `stepTarget` is where the replay stops, and
   * `maxStep` is the step count of the last full run; `maxStep` is only set when `rechne` gets
   * `infinity`.
   */
  int pivotCount,stepTarget,maxStep;
  /**
   * Tie rule for pivot choice: false takes the first (lowest-index) candidate, true takes the
   * last.
   */
  boolean maxIndex=false;
  boolean incrMode=true,liveUpdate=true,inPhase1=false;
  boolean waiting=false,outdated=false;
  /**
   * Step size for +/- edits; `nimmInkr` only accepts values strictly between 0 and 100000.
   */
  bid increment = new bid("1",2);
  KButton leftButton,rightButton,downButton,upButton;
  KButton variablesButton,constraintsButton;
  KButton startButton,prevButton,nextButton,endButton;
  KButton lowerLeftButton,upperButton,lowerRightButton,lowerButton;
  KButton updateButton;
  GregorLabel stepLabel;
  Meingabe mouseInput;
  JTextField valueField;
  JTextAreaNF outputArea;
  String outputText;
  JCheckBox incrCheck,directCheck,liveCheck;
  JCheckBox minIndexCheck,maxIndexCheck;
  SimplexTab tableView;
  SimplexTab2 solvedView;
  /**
   * Last pivot as (row, column), or null when the shown step is not a pivot.
   */
  Point pivotPoint;
  JScrollPane outputScroll;
  JTextField pronam;
  /**
   * The order of `TauschersI` (objective, all constraints, one constraint, one column, right side)
   * matches the `index` codes 0..4 of `importiere`. `TauschersE` holds the solution first and the
   * current tableau second, matching `exportiere`.
   */
  Vector TauschersI=new Vector(2,1);
  Vector TauschersE=new Vector(2,1);
  /**
   * Values indexed by the columns of `solvedTableau`; assigned only when `rechne` finds a solution
   * that passes its constraint check, and read by `exportiere` with index 0.
   */
  bid[] solution;
  GregorLabel titleLabel,objectiveLabel,constraintsLabel,inputModeLabel;
  GregorLabel countLabel,updateLabel;
 
  /**
   * Builds the whole layout once: a title bar, an editing area around `tableView`, a navigation
   * bar, and `solvedView` with the output text beside it. No computation runs here.
   */
  PPn1( Toolbox toolbox ) { // Konstruktor
    super( 20,10,10,10);

    boss = toolbox;
    // Positions in this vector are the `index` values used by the import and by
    // `belegeTauscher_xyl_i`, so the insertion order must not change.
    TauschersI.add(new Tauscher("Zielfunktion"));
    TauschersI.add(new Tauscher("Nebenbedingungen"));
    TauschersI.add(new Tauscher("Nebenbedingung",true));
    TauschersI.add(new Tauscher("Spalte (ohneZF)",true));
    TauschersI.add(new Tauscher("Rechte Seite"));
    TauschersE.add(new Tauscher("L\u00f6sung"));
    TauschersE.add(new Tauscher("Momentane L\u00f6sungsmatrix"));

    int fs=18,gfs=28;
    // Smaller label fonts when `boss.sw` is below 1000.
    if (boss.sw<1000) { fs=14; gfs=24; };
    titleLabel = new GregorLabel("Programmplanung mit dem Simplex-Verfahren",gfs);
    titleLabel.setHorizontalAlignment(0);

    // Only `minIndexCheck` gets an `ItemListener`; selecting `maxIndexCheck` deselects it through
    // the `ButtonGroup`, so both choices still reach `itemStateChanged`.
    minIndexCheck = new JCheckBox(" min. Index",!maxIndex);
    minIndexCheck.addItemListener(this);
    maxIndexCheck = new JCheckBox(" max. Index",maxIndex);
    ButtonGroup bgi = new ButtonGroup();
    bgi.add(minIndexCheck);bgi.add(maxIndexCheck);
    InsPanel nopi = new InsPanel(0,0,0,0);
    nopi.setLayout(new GridLayout(2,1,0,0));
    nopi.add(minIndexCheck);nopi.add(maxIndexCheck);
    // Project name field; it is also handed to the `JTextAreaNF` output area created below.
    pronam = new JTextField("PP_1",10);
    pronam.setHorizontalAlignment(0);
    InsPanel pnt = new InsPanel(0,0,0,0);
    pnt.add(pronam);
    InsPanel nop = new InsPanel(0,0,0,0);
    nop.setLayout(new BorderLayout(0,0));
    nop.add("Center",titleLabel);
    nop.add("East",nopi);nop.add("West",pnt);

    objectiveLabel = new GregorLabel("Zielfunktion:",fs);objectiveLabel.setHorizontalAlignment(0);
    constraintsLabel = new GregorLabel(" Restriktionen: ",fs);constraintsLabel.setHorizontalAlignment(0);

    // These two arrows scroll `tableView` vertically (see `actionPerformed`).
    upButton = new KButton(boss.ob,5,5,4,4);
    upButton.addActionListener(this);
    downButton = new KButton(boss.ub,5,5,4,4);
    downButton.addActionListener(this);
    InsPanel obt = new InsPanel(0,0,0,0);
      obt.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
      obt.add(upButton);
    InsPanel ubt = new InsPanel(0,0,0,0);
      ubt.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
      ubt.add(downButton);
    InsPanel la2t = new InsPanel(0,0,0,0);
      la2t.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
      la2t.add(constraintsLabel);
    // Box axis 1 is vertical; the glue at both ends centres the arrows and the label in the
    // available height.
    Box box1 = new Box(1);
      box1.add(Box.createGlue());box1.add(Box.createVerticalStrut(33));
      box1.add(obt);box1.add(Box.createVerticalStrut(10));
      box1.add(la2t);
      box1.add(Box.createVerticalStrut(11));
      box1.add(ubt);
      box1.add(Box.createVerticalStrut(33));
      box1.add(Box.createGlue());
    InsPanel wpa = new InsPanel(8,5,5,5);
    wpa.setLayout(new BorderLayout(0,0));
    wpa.add("North",objectiveLabel);
    wpa.add("Center",box1);

    // Shows the current increment; Enter commits it through `nimmInkr`, and gaining focus selects
    // the whole text.
    valueField = new JTextField(""+increment,6);
    valueField.addActionListener(this);
    valueField.addFocusListener(this);
    valueField.setHorizontalAlignment(0);
    InsPanel tft = new InsPanel(0,0,0,0);
      tft.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
      tft.add(valueField);
      mouseInput = new Meingabe(boss,valueField,0.1,1000.0,false,true);
      tft.add(mouseInput);

    // The two radio boxes choose between +/- clicks (`incrCheck`) and direct entry dialogs; `nimm`
    // checks `incrCheck` on each click.
    inputModeLabel = new GregorLabel("Eingabe per Maus",16);
    incrCheck = new JCheckBox(" inkr. +/-",incrMode);
    directCheck = new JCheckBox(" direkt",!incrMode);
    ButtonGroup bg = new ButtonGroup();
    bg.add(incrCheck);bg.add(directCheck);
    InsPanel cbit = new InsPanel(0,15,0,0);
    cbit.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    cbit.add(incrCheck);cbit.add(tft);
    InsPanel cbdt = new InsPanel(0,15,0,0);
    cbdt.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    cbdt.add(directCheck);
    InsPanel xtft = new InsPanel(0,0,0,0);
    xtft.setLayout(new GridLayout(3,1,0,0));
    xtft.add(inputModeLabel);xtft.add(cbit);xtft.add(cbdt);

    // Each button opens a number dialog for the count of variables or constraints.
    variablesButton = new KButton("Variablen",7,7,3,3);
    variablesButton.setFont(boss.font16);
    variablesButton.addActionListener(this);
    variablesButton.setBorder(new BevelBorder(BevelBorder.RAISED));
    constraintsButton = new KButton("Restriktionen",7,7,3,3);
    constraintsButton.setFont(boss.font16);
    constraintsButton.addActionListener(this);
    constraintsButton.setBorder(new BevelBorder(BevelBorder.RAISED));
    InsPanel rzt = new InsPanel(0,0,0,0);
    rzt.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    // A fixed 73-pixel spacer shifts `constraintsButton` to the right within its row.
    JPanel ph = new JPanel();  // Abstandshalter
      ph.setPreferredSize(new Dimension(73,2));
      rzt.add(ph);
      rzt.add(constraintsButton);

    countLabel = new GregorLabel("Anzahl der  ",16);
    countLabel.setHorizontalAlignment(JLabel.LEFT);
    countLabel.setVerticalAlignment(JLabel.TOP);
    InsPanel la4t = new InsPanel(0,0,20,0);
    la4t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    la4t.add(countLabel);
    la4t.add(variablesButton);
    InsBox opa = new InsBox(1,0,10,10,0);
    opa.add(Box.createGlue());
    opa.add(xtft);
    opa.add(Box.createGlue());opa.add(Box.createVerticalStrut(4));
    opa.add(la4t);opa.add(Box.createVerticalStrut(2));
    opa.add(rzt);opa.add(Box.createGlue());

    // `tableView` shows and edits `tableau`; the side buttons scroll it horizontally.
    tableView = new SimplexTab(boss,this);
    leftButton = new KButton(boss.lbs,5,5,4,4);
    leftButton.addActionListener(this);
    rightButton = new KButton(boss.rbs,5,5,4,4);
    rightButton.addActionListener(this);
    InsPanel tabt = new InsPanel(0,0,0,0);
    tabt.setLayout(new BorderLayout(3,0));
    tabt.add("West",leftButton);tabt.add("East",rightButton);
    tabt.add("Center",tableView);

    InsPanel edp = new InsPanel(6,3,3,6);
    edp.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    edp.setLayout(new BorderLayout(0,0));
    edp.add("West",wpa);edp.add("East",opa);edp.add("Center",tabt);

    // The step controls call `rechne` with a new step target; `stepLabel` shows the current step.
    startButton = new KButton(boss.llb,5,6,4,4);
    startButton.addActionListener(this);
    prevButton = new KButton(boss.lb,5,6,4,4);
    prevButton.addActionListener(this);
    nextButton = new KButton(boss.rb,5,6,4,4);
    nextButton.addActionListener(this);
    endButton = new KButton(boss.rrb,5,6,4,4);
    endButton.addActionListener(this);
    stepLabel = new GregorLabel("Schritt 00",16);stepLabel.setHorizontalAlignment(0);
    InsBox navbox = new InsBox(0,0,0,0,0);
      navbox.add(Box.createGlue());
      navbox.add(startButton);navbox.add(Box.createHorizontalStrut(30));
      navbox.add(prevButton);navbox.add(Box.createHorizontalStrut(30));
      navbox.add(stepLabel);navbox.add(Box.createHorizontalStrut(30));
      navbox.add(nextButton);navbox.add(Box.createHorizontalStrut(30));
      navbox.add(endButton);
      navbox.add(Box.createGlue());navbox.add(Box.createGlue());
    updateLabel = new GregorLabel("aktualisiere  ",16);
    // `liveCheck` decides whether edits recompute at once or only mark the result `outdated`;
    // `updateButton` recomputes on demand.
    liveCheck = new JCheckBox(" st\u00e4ndig  ",liveUpdate);
    liveCheck.setFont(boss.font16);liveCheck.addItemListener(this);
    updateButton = new KButton("jetzt!",5,6,0,2);
    updateButton.setFont(boss.font16);
    updateButton.addActionListener(this);
    InsPanel akpa2 = new InsPanel(0,0,5,0);
    akpa2.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    akpa2.add(liveCheck);akpa2.add(updateButton);
    InsPanel akpa = new InsPanel(0,0,0,0);
    akpa.setLayout(new BorderLayout(0,0));
    akpa.add("West",updateLabel);
    akpa.add("Center",akpa2);
    InsPanel navpa = new InsPanel(0,0,0,0);
    navpa.setLayout(new BorderLayout(5,0));
    navpa.add("Center",navbox);
    navpa.add("East",akpa);

    // `solvedView` shows `solvedTableau`, with one scroll button on each side.
    solvedView = new SimplexTab2(boss,this);
    upperButton = new KButton(boss.ob,5,6,4,4);
    upperButton.addActionListener(this);
    lowerRightButton = new KButton(boss.rbs,5,6,4,4);
    lowerRightButton.addActionListener(this);
    lowerButton = new KButton(boss.ub,5,6,4,4);
    lowerButton.addActionListener(this);
    lowerLeftButton = new KButton(boss.lbs,5,6,4,4);
    lowerLeftButton.addActionListener(this);
    InsPanel tab2t = new InsPanel(0,0,0,0);
    tab2t.setLayout(new BorderLayout(2,2));
    tab2t.add("North",upperButton);tab2t.add("South",lowerButton);
    tab2t.add("East",lowerRightButton);tab2t.add("West",lowerLeftButton);
    tab2t.add("Center",solvedView);

    // Read-only monospaced output that receives `outputText` at the end of `rechne`.
    outputArea = new JTextAreaNF(pronam);
    outputArea.setEditable(false);
    outputArea.setFont(new Font("Courier",Font.PLAIN,14));
    outputArea.setBackground(navpa.getBackground());
    // In the East region of `dopa` only the preferred width of 300 counts; the height follows the
    // panel.
    outputScroll = new JScrollPane(outputArea);
    outputScroll.setPreferredSize(new Dimension(300,20));
    InsPanel dopa = new InsPanel(0,0,0,0);
    dopa.setLayout(new BorderLayout(5,0));
    dopa.add("Center",tab2t);dopa.add("East",outputScroll);
    InsPanel adp = new InsPanel(0,0,0,0);
    adp.setLayout(new BorderLayout(0,1));
    adp.add("North",navpa);adp.add("Center",dopa);

    InsPanel cen = new InsPanel(0,0,0,0);
    cen.setLayout(new BorderLayout(0,4));
    cen.add("North",edp);cen.add("Center",adp);
    setLayout(new BorderLayout(0,10));
    add("North",nop);add("Center",cen);

    // The resize handler keeps both tableau views at their minimum sizes.
    addComponentListener(this);
  }

  // Eingabe aus der Austauschmatrix
  void importiere(boolean KURZ,int index,
                  boolean gM,int ya,int ye,
                  int xa,int xe, int AW)
  // index: 0=ZF,1=alle Restr,2=Restr AW,3=Spalte,4=rechte Seite
  // ya,ye Zeilenbereich, xa,xe Spaltenbereich
  // gM: genau Maximum aufgerufen?
  // AW: Arbeitswert (z.B. Spalte bei index 3 oder Zeile bei index 2)
  {
      // `n` counts variables and `m` counts constraints; `mh`/`mb` are the sizes of the exchange
      // matrix `boss.omat`, whose cells are read as text.
      int n = tableau[0].length-2;
      int m = tableau.length-1;
	  int mh = boss.omat.length;
	  int mb = boss.omat[0].length;
	  if (!KURZ)
		{
		  // The dialog opens when the requested range runs past `omat`, or when `gM` is set and
		  // the range stops short of its last row or column. It gets the range clamped to the
		  // matrix, e.g. rows 0..4 for a 5-row `omat` and `ye`=9. Otherwise the import continues
		  // directly.
		  if (ye>=mh | xe>=mb | (gM & (ye<mh-1 | xe<mb-1)))
		  {
	  		new ImExFrage(boss,1,index,gM,(int)0,Math.min(mh-1,ye),(int)0,Math.min(mb-1,xe),AW);
		  } else KURZ = true;
		};
	  if (KURZ)
		{
	  	  for (int i=ya; i<=ye; i++)
		    for (int j=xa; j<=xe; j++)
			{
	  		  // The whole range is validated before anything is written, so one bad cell aborts
	  		  // with an error naming its 1-based position and leaves `tableau` untouched. Commas
	  		  // become dots, empty cells pass here and become 0 below, and values outside
	  		  // ±99999999.99 are rejected.
	  		  String s = ""+boss.omat[i][j];
	  		  s = s.replace(',','.');
			  if (s.length()>0)
			  {  // Format pruefen
			     bid zahl = new bid("0");
				try { zahl = new bid(s); }
				catch (NumberFormatException nfe) { zahl = null; };
			   if (zahl==null || zahl.comp(new bid("99999999.99"))>0
			    || zahl.comp(new bid("-99999999.99"))<0)
			     {
			      Meldung tippf = new Meldung(boss,
				    "Formatfehler in Austauschmatrix: Zeile "+(i+1)+" , Spalte "+(j+1));
			      if (boss.sprache==1) tippf = new
				    Meldung(boss,"Wrong format in exchange matrix: line "+(i+1)+
				    " , column "+(j+1));
				  tippf.setVisible(true); return;
			     };
		      }
	  		};
	  // `omat` column j goes to tableau column j+1, so the loop stops at j==n; rows stop at i==m
	  // for the same reason. Index 0 fills objective coefficients from row `ya`.
	  if (index==0) {
	  	for (int j=xa; j<=xe && j!=n; j++)
		{ String s = ""+boss.omat[ya][j];
		  s = s.replace(',','.');
	  	  if (s.length()==0) s="0";
		  sbid b = new sbid(s,2);
  	  	  tableau[0][j+1] = new bid(""+b);
		};
	  } else if (index==1) {
        // Index 1 copies a block into constraint rows 1..m and variable columns 1..n.
        for (int i=ya; i<=ye && i!=m; i++)
	      for (int j=xa; j<=xe && j!=n; j++)
		  { String s = ""+boss.omat[i][j];
		    s = s.replace(',','.');
	  	    if (s.length()==0) s="0";
		    sbid b = new sbid(s,2);
  	  	    tableau[i+1][j+1] = new bid(""+b);
		  };
	  } else if (index==2) {
        // Index 2 copies row `ya` into constraint row `AW`.
        for (int j=xa; j<=xe && j!=n; j++)
	      { String s = ""+boss.omat[ya][j];
		    s = s.replace(',','.');
	  	    if (s.length()==0) s="0";
		    sbid b = new sbid(s,2);
  	  	    tableau[AW][j+1] = new bid(""+b);
		  };
	  } else if (index==3) {
        // Index 3 copies column `xa` into variable column `AW` of each constraint row.
        for (int i=ya; i<=ye && i!=m; i++)
	      { String s = ""+boss.omat[i][xa];
		    s = s.replace(',','.');
	  	    if (s.length()==0) s="0";
		    sbid b = new sbid(s,2);
  	  	    tableau[i+1][AW] = new bid(""+b);
		  };
	  } else if (index==4) {
        // Index 4 copies column `xa` into the right-side column.
        for (int i=ya; i<=ye && i!=m; i++)
	      { String s = ""+boss.omat[i][xa];
		    s = s.replace(',','.');
	  	    if (s.length()==0) s="0";
		    sbid b = new sbid(s,2);
  	  	    tableau[i+1][n+1] = new bid(""+b);
		  };
		};
	  tableView.repaint();
	    // Recomputes even when live update is off.
	    rechne(infinity); // hier immer!
		};
  }

  /**
   * Same range test and dialog as `importiere`, with mode 2 for export.
   */
  void exportiere(boolean KURZ,int index,
                  boolean gM,int ya,int ye,
                  int xa,int xe, int AW)
  {
      int mh = boss.omat.length;
	  int mb = boss.omat[0].length;
	  if (!KURZ)
		{
		  if (ye>=mh | xe>=mb | (gM & (ye<mh-1 | xe<mb-1)))
		  {
		  new ImExFrage(boss,2,index,gM,(int)0,Math.min(mh-1,ye),(int)0,Math.min(mb-1,xe),AW);
		  } else KURZ = true;
		};
	  if (KURZ)
		{
		  if (index==0) {
		    for (int j=xa; j<=xe && j!=mb; j++) {
		      // `solution[j+1]` skips unused column 0, so `omat` column 0 receives x1; the loop
		      // stops at the width of `omat`.
		      sbid b = new sbid(""+solution[j+1],6);
		  	  boss.omat[ya][j] = ""+b;
			};
		  } else if (index==1) {
			int i;
		    // Copies `solvedTableau` including its objective row 0; column j+1 goes to `omat`
		    // column j, dropping the status column.
		    for (i=ya; i<=ye && i!=mh; i++)
		      for (int j=xa; j<=xe && j!=mb; j++) {
		    	sbid b = new sbid(""+solvedTableau[i][j+1],4);
		  	    boss.omat[i][j] = ""+b;
			  };
			};
		  // After writing, marks the touched range and shows the exchange matrix window.
		  boss.omatpunkte(xa,xe,ya,ye);
		  Tauschmatrix swapthing = new Tauschmatrix(boss,true);
		  swapthing.setVisible(true);
	};
  }


  /**
   * Sets rows (`yl`) and columns (`xl`) of each import target from the current `tableau` size.
   * `max` holds the number of constraints or variables for the single-row and single-column
   * targets and -1 for the others.
   */
  void belegeTauscher_xyl_i() {
    int n = tableau[0].length-2;int m = tableau.length-1;
    Tauscher Tr = (Tauscher)TauschersI.elementAt(0); // ZF
    Tr.yl = 1;Tr.xl = n; Tr.max=-1;
    Tr = (Tauscher)TauschersI.elementAt(1); // Restriktion
    Tr.yl = m;Tr.xl = n; Tr.max=-1;
    Tr = (Tauscher)TauschersI.elementAt(2); // 1 Restriktion
    Tr.yl = 1;Tr.xl = n;Tr.max=m;
    Tr = (Tauscher)TauschersI.elementAt(3); // 1 Spalte
    Tr.yl = m;Tr.xl = 1;Tr.max=n;
    Tr = (Tauscher)TauschersI.elementAt(4); // rechte Seite
    Tr.yl = m;Tr.xl = 1;Tr.max=-1;
  }
  /**
   * Needs `solvedTableau`, so `rechne` must have run first; the tableau target excludes the
   * right-side column from its width.
   */
  void belegeTauscher_xyl_e() {
    Tauscher Tr = (Tauscher)TauschersE.elementAt(0); // Lösung
	Tr.yl = 1;Tr.xl = tableau[0].length-2; Tr.max=-1;
	Tr = (Tauscher)TauschersE.elementAt(1); // Momentane Lösungsmatrix
	Tr.yl = solvedTableau.length;Tr.xl = solvedTableau[0].length-1;Tr.max=-1;
  }

  /**
   * Example: "2,5" becomes 2.50 and is accepted; "0", "abc" or "200000" keep the old increment.
   * The field is rewritten with the valid increment in every case.
   */
  void nimmInkr()
  { // Inkrement übernehmen
    bid ifl = new bid(""+increment,2);
    String s = valueField.getText().trim().replace(',','.');
    if (s.length()>0)
    {
	  try { ifl = new bid(s,2); }
	  catch(NumberFormatException nfe) { };
	  if (ifl.comp(Null)>0 & ifl.comp(new bid("100000"))<0)
	    increment = new bid(""+ifl,2);
    }; valueField.setText(""+increment);
  }

  // ###Events von ComponentListener Interface###

  public void componentHidden(ComponentEvent e) {}
  public void componentMoved(ComponentEvent e) {}
  /**
   * Grows the frame by the shortfall of either view. Example: `tableView.minx` 600 and width 550
   * make the frame 50 pixels wider.
   */
  public void componentResized(ComponentEvent e) {
	  int xt=tableView.getWidth(), yb=boss.getHeight(),xb=boss.getWidth(), yt=solvedView.getHeight();
	  int x=xb,y=yb;
	  boolean re = false;
	  if (xt<tableView.minx) { x=xb+tableView.minx-xt;re=true; };
	  if (yt<solvedView.miny) { y=yb+solvedView.miny-yt;re=true; };
	  if (re) boss.setSize(x,y);
  }
  public void componentShown(ComponentEvent e) {}

  /**
   * Stepping holds no history: each navigation button replays the whole computation from `tableau`
   * to the new target step.
   */
  public void actionPerformed( ActionEvent e ) {

    if( e.getSource() == valueField ) {
  	  nimmInkr();
    }
    else if( e.getSource() == variablesButton ) {
      Zahleneingabe sukuinage = new Zahleneingabe(boss,"Zahl der Variablen",25,2,99,true,0,0);
      if (boss.sprache==1) sukuinage = new Zahleneingabe(boss,"No. of variables",25,2,99,true,0,0);
      sukuinage.setVisible(true);
    }
    else if( e.getSource() == constraintsButton ) {
      Zahleneingabe uwatenage = new Zahleneingabe(boss,"Zahl der Restriktionen",26,1,99,true,0,0);
      if (boss.sprache==1) uwatenage = new Zahleneingabe(boss,"No. of constraints",26,1,99,true,0,0);
      uwatenage.setVisible(true);
    }
    else if( e.getSource() == upButton ) {
      tableView.navV(-1);
    }
    else if( e.getSource() == downButton ) {
      tableView.navV(1);
    }
    else if( e.getSource() == rightButton ) {
      tableView.navH(1);
    }
    else if( e.getSource() == leftButton ) {
      tableView.navH(-1);
    }
    else if( e.getSource() == updateButton ) {
      // The update button and the end button both run to the last step, which also refreshes
      // `maxStep`.
      rechne(infinity);
    }
    else if( e.getSource() == nextButton ) {
      // `maxStep` comes from the last full run, so "next" never goes past the final step.
      if (stepTarget<maxStep) rechne(stepTarget+1);
    }
    else if( e.getSource() == prevButton ) {
      if (stepTarget>0) rechne(stepTarget-1);
    }
    else if( e.getSource() == startButton ) {
      rechne(0);
    }
    else if( e.getSource() == endButton ) {
      rechne(infinity);
    }
    else if( e.getSource() == upperButton ) {
      solvedView.navV(-1);
    }
    else if( e.getSource() == lowerButton ) {
      solvedView.navV(1);
    }
    else if( e.getSource() == lowerRightButton ) {
      solvedView.navH(1);
    }
    else if( e.getSource() == lowerLeftButton ) {
      solvedView.navH(-1);
    }
  }

  // ###Events von FocusListener Interface###

  public void focusLost(FocusEvent e) {
  };
  /**
   * Selecting the whole text lets a typed value replace the old one.
   */
  public void focusGained(FocusEvent e) {
    if (e.getSource() instanceof JTextField)
      ((JTextField)e.getSource()).selectAll();
  };
	
  /**
   * Turning live update back on recomputes at the current `stepTarget`, so a stepped view stays at
   * its step.
   */
  public void itemStateChanged(ItemEvent e)
  { if (e.getSource()==liveCheck)
    { liveUpdate = liveCheck.isSelected();
      if (liveUpdate) rechne(stepTarget);
	  }
    else if (e.getSource()==minIndexCheck)
	{ if (liveUpdate) rechne(infinity);
	  else { outdated=true; solvedView.repaint(); };
	};
  }

  /**
   * Full pipeline: builds the standard form from `tableau`, replays phase 1 and phase 2 up to
   * `bis`, then writes the report and updates the navigation controls. `bis` is a step number, or
   * `infinity` for the last step.
   */
  void rechne(int bis)
  {
    // The scroll position is saved so the caret is only moved to the top if the output was not
    // scrolled.
    int cp=outputScroll.getVerticalScrollBar().getValue(); // scrollw.
	  outdated=false;
	  waiting=true;
	  // Tables over 20 rows or 30 columns show the waiting state before the long computation.
	  if (tableau.length>20 | tableau[0].length>30) solvedView.malewarte();

	  if (maxIndexCheck.isSelected()) maxIndex=true; else maxIndex=false;
	  // The counters start again at 0; each stage adds its steps to `pivotCount`.
	  boolean mussinphaseeins = false; inPhase1=false;pivotCount=0; stepTarget=bis;
	  outputText = ""; pivotPoint=null;
	  solvedTableau = machSimplexAus(tableau);
		int i;
        int resei=tableau[0].length-1; // letzte Spalte der eingelesenen Tabelle
		// Phase 1 is needed when the zero vector breaks a constraint: <= with a negative right
		// side, = with a nonzero one, or >= with a positive one. The default problem (all <= with
		// positive sides) skips phase 1; adding x1+x2>=4 forces it.
		for (i=1; i<tableau.length; i++)
		{ if ( ((tableau[i][0].comp(Null)<0) & (tableau[i][resei].comp(Null)<0))
			 | ((tableau[i][0].comp(Null)==0) & (tableau[i][resei].comp(Null)!=0))
			 | ((tableau[i][0].comp(Null)>0) & (tableau[i][resei].comp(Null)>0))
			 )
		{ mussinphaseeins = true; break; };
		};
        // Step 0 never starts the solver; it only reports what creating LP1 involves.
        if (stepTarget>pivotCount) solvedTableau = runPhase1(solvedTableau,mussinphaseeins);
				else
				{
				  if (boss.sprache==0) outputText = "\n LP1 erstellen";
				  else if (boss.sprache==1) outputText = "\n Create LP1";
				  if (solvedTableau[0].length>tableau[0].length)
				  { if (boss.sprache==0) outputText += ":\n\n Einf\u00fcgen der Schlupfvariablen y";
					else if (boss.sprache==1) outputText += ":\n\n Insert slack variables y";
				  };
				  if (!mussinphaseeins)
				  { if (boss.sprache==0) outputText += "\n\n Nullvektor ist zul\u00e4ssige L\u00f6sung\n  -> Phase 1 nicht notwendig,\n     negiere Zielfunktionswerte und\n     \u00fcbernehme Tableau nach Phase 2";
					else if (boss.sprache==1) outputText += "\n\n Zero vector is valid solution\n  -> Phase 1 not necessary,\n     negate objective values and\n     use present table for phase 2";
				  }
				};
		// Only a run to the end fixes `maxStep`, and it then becomes the shown step.
		if (stepTarget==infinity) { maxStep = pivotCount; stepTarget=maxStep; };
            // `co` is the status cell: 0 a solution, 1 unbounded, -1 infeasible.
            int co = (solvedTableau[0])[0].comp(Null) ;
            // The report is built only at the last step.
            if ((co==0) & stepTarget>=maxStep)
		    { Vector lös = findBasisVars(1,solvedTableau[0].length-2,solvedTableau,false);
	 		  BigDecimal bd = new BigDecimal(""+solvedTableau[0][solvedTableau[0].length-1]);
	 		  // Min problems store the objective value with the opposite sign, so it is negated
	 		  // for display.
	 		  if (tableau[0][tableau[0].length-1].comp(Null)<0) bd=bd.negate();
			    int ls =lös.size(),ml=0,ml2=0,nbverl=0;
	 		  // Each original constraint is checked by summing the basic values of x1..xn (slack
	 		  // columns skipped) times its coefficients, rounded to 2 places. Example: x1=3, x2=2
	 		  // gives 5, which breaks x1+x2<=4. The first broken row goes into `nbverl` and stops
	 		  // the loop.
	 		  for (int nb=1; nb<tableau.length; nb++)
				{
				  bid nbt = new bid("0");
	  			  for (i=0; i<ls; i++)
				  { Point p = (Point)lös.elementAt(i);
					sbid sb = new sbid(""+solvedTableau[p.x][solvedTableau[0].length-1],2);
					if (p.y!=tableau[0].length-1 && p.y<tableau[0].length)
					{ sb = new sbid(""+tableau[nb][p.y],2);
					  nbt = nbt.plus(solvedTableau[p.x][solvedTableau[0].length-1].mal(tableau[nb][p.y]));
					};
				  }; sbid sb = new sbid(""+nbt,2); nbt=new bid(""+sb);
                 if (tableau[nb][0].comp(Null)<0) { if (nbt.comp(tableau[nb][tableau[0].length-1])>0) nbverl=nb; }
                 else if (tableau[nb][0].comp(Null)==0) { if (nbt.comp(tableau[nb][tableau[0].length-1])!=0) nbverl=nb; }
                 else if (tableau[nb][0].comp(Null)>0) { if (nbt.comp(tableau[nb][tableau[0].length-1])<0) nbverl=nb; }
                 else System.out.println("RS nicht definiert?!");
	 		     if (nbverl>0) break;
	 		  };
		    if (nbverl==0)
			{
			  if (boss.sprache==0) outputText = " L\u00f6sung:\n\n   ZF-Wert = "+bd.setScale(4,roundingMode);
			  else if (boss.sprache==1) outputText = " Solution:\n\n   objective value = "+bd.setScale(4,roundingMode);
		      String st = "",s2="",s3="";
		      // One value per tableau column except the right side; nonbasic columns stay 0. The
		      // array is kept in `solution` for export.
		      bid[] lsm = new bid[solvedTableau[0].length-1];
			  lsm = fillZero(lsm);
			  solution = lsm;
		      // Starts with every variable and slack column; removing the basic columns below
		      // leaves the nonbasic columns used for objective sensitivity.
		      Vector nbv = new Vector(3,1);
		      for (int inb=1;inb<solvedTableau[0].length-1;inb++)
			    nbv.add(new Integer(inb));
	 		  for (i=0; i<ls; i++)
			    { Point p = (Point)lös.elementAt(i);
				  lsm[p.y] = new bid(""+solvedTableau[p.x][solvedTableau[0].length-1]);
				  st = ""+boss.vstrf(""+lsm[p.y],20);
				  // `ml` is the padding width derived from the basic values; `ml2` below is the
				  // same for the shadow prices.
				  ml=Math.max(ml,st.length()-16);
				  nbv.remove((Integer)(new Integer(p.y)));
			    }; int nbvz=nbv.size(); st="";
				for (int i4=0; i4<ml; i4++) st=st+" ";
			    for (int i6=tableau[0].length-1; i6<solvedTableau[0].length-1; i6++)
				{ s2 = ""+solvedTableau[0][i6];
				  ml2=Math.max(ml2,s2.length()-16);
				};
			    int yza=0;
			    // Columns up to n print as x values; later columns are slacks named y1, y2…
			    // (column n+1 becomes y1). Each slack line also shows its objective-row entry as
			    // the shadow price.
			    for (int i2=1; i2<solvedTableau[0].length-1; i2++)
				  { bd = new BigDecimal(""+lsm[i2]);
					bd = bd.setScale(4,roundingMode);
					if (i2<tableau[0].length-1)
					{ s2 = ""+bd;
				      s2 = boss.str(s2,ml);
				      outputText += "\n   x" + i2 + " = " + s2;
					}
					else {
						BigDecimal bd2 = new BigDecimal(""+solvedTableau[0][i2]);
						bd2 = bd2.setScale(4,roundingMode);
						if (i2==tableau[0].length-1)
						{ if (boss.sprache==0) outputText += "\n\n Schlupf:" + st + "  Schattenpreise:\n";
						  else if (boss.sprache==1) outputText += "\n\n Slack:" + st + "  opportunity costs:\n";
						};
						s2 = ""+bd;
				        s2 = boss.str(s2,ml);
						s3 = ""+bd2;
				        s3 = boss.str(s3,ml2);
						outputText += "\n   y" + (i2-tableau[0].length+2) + " = " + s2 + "      " + s3;
			        	yza++;
					};
					};
			  if (yza>0)
			  { if (boss.sprache==0) outputText += "\n\n Sensitivit\u00e4t der Restriktionen:\n";
				else if (boss.sprache==1) outputText += "\n\n Sensitivity of constraints:\n";
			  };
			  // Right-side ranging for inequality rows only. `sl` counts those rows; it also
			  // selects slack column n+1+sl, because `machSimplexAus` places slack columns in row
			  // order. `bmin`/`bmax` start at the ∓999e99 sentinels.
			  int senl=0;String[][] sen = new String[yza][3];
			  bid[] bmin  = new bid[yza];
			  bid[] bmax  = new bid[yza];
			   bid wert = new bid("0"),maxw = new bid("999e99"); bid minw = maxw.negiere();
			  int sl = -1;
			  for (int i2=1; i2<tableau.length; i2++)
			  { if (tableau[i2][0].comp(Null)!=0)
			    { sl++;
				  bid a,b;
				  bid polari = new bid(""+tableau[i2][0].negiere());
				  bmin[sl] = new bid(""+minw); bmax[sl] = new bid(""+maxw);
				  for (int i8=1; i8<solvedTableau.length; i8++)
					{ a = new bid(""+solvedTableau[i8][solvedTableau[0].length-1]);
					  bd = new BigDecimal(""+solvedTableau[i8][tableau[0].length-1+sl]);
					  // The nonzero test rounds to 15 places, so residues from the decimal
					  // arithmetic do not yield huge ratios.
					  bd = bd.setScale(15,roundingMode);
					  bid com = new bid(""+bd,15);
					  b = new bid(""+solvedTableau[i8][tableau[0].length-1+sl]);
					  if (com.comp(Null)!=0)
					  { wert = a.durch(b);
						// The ratio sign is adjusted by the objective sense and the relation code
						// before deciding whether the ratio limits a decrease (`bmin`) or an
						// increase (`bmax`).
						b = b.mal(tableau[0][tableau[0].length-1]);
						if (tableau[i2][0].mal(tableau[0][tableau[0].length-1]).comp(Eins)==0) b=b.negiere();
						if (b.comp(Null)<0)
						 { wert = wert.mal(tableau[i2][0]);
						    if (wert.comp(bmax[sl])<0) bmax[sl] = new bid(""+wert); }
						else { wert = wert.mal(polari);
						     // The first real value replaces the `bmin` sentinel; after that the
						     // smaller value is kept.
						     if (wert.comp(bmin[sl])<0 | bmin[sl].comp(minw)==0) bmin[sl] = new bid(""+wert); }
					  };
					};
				  sen[sl][0] = "b" + i2;
				  // Prints right side minus `bmin` as the lower bound and right side plus `bmax`
				  // as the upper bound, to 2 places; a side left at its sentinel is omitted.
				  // Example: b=10, `bmin`=4, `bmax`=6 gives "6.00 < b1 < 16.00".
				  if (bmin[sl].comp(minw)>0)
				  { bmin[sl] = tableau[i2][tableau[0].length-1].minus(bmin[sl]);
					bd = new BigDecimal(""+bmin[sl]);
					bd = bd.setScale(2,roundingMode);
					sen[sl][1] = ""+bd + " < "; senl=Math.max(senl,sen[sl][1].length()); };
				  if (bmax[sl].comp(maxw)<0)
				  { bmax[sl] = tableau[i2][tableau[0].length-1].plus(bmax[sl]);
					bd = new BigDecimal(""+bmax[sl]);
					bd = bd.setScale(2,roundingMode);
					sen[sl][2] = " < "+bd; };
				};
			  };
			  // Lower bounds are padded to a common width so the names line up; a row with no
			  // bound prints padding only.
			  for (int i9=0; i9<yza; i9++)
			  { if (sen[i9][1]!=null) s2 = boss.str(sen[i9][1],senl);
				else s2 = boss.str("",senl);
				outputText += "\n   "+s2;
			    if ((sen[i9][1]!=null) | (sen[i9][2]!=null))
				{ outputText += sen[i9][0];
				  if (sen[i9][2]!=null) outputText += sen[i9][2];
				};
	  		  };
			  if (nbvz>0)
			  { if (boss.sprache==0) outputText += "\n\n Sensitivit\u00e4t der Zielfunktion:\n";
				else if (boss.sprache==1) outputText += "\n\n Sensitivity of objective:\n";
			  };
			  senl=0;
			  // Objective-coefficient ranging for x1..xn.
			  int vz = tableau[0].length-2;
			  sen = new String[vz][3];
			  bmin  = new bid[vz];
			  bmax  = new bid[vz];
			  wert = new bid("0"); maxw = new bid("999e99"); minw = maxw.negiere();
			  boolean max=true; if (tableau[0][vz+1].comp(Null)<0) max=false;
			  // `sl` walks `lös` in step with `i2`, which relies on `findBasisVars` returning
			  // columns in ascending order.
			  sl=0; // Position in der Basisvariablen-Liste
			  for (int i2=1; i2<vz+1; i2++)
			  { Point p = (sl<lös.size()) ? (Point)lös.elementAt(sl) : new Point(0,0);
			    // A nonbasic variable has a one-sided range from its reduced cost r. For max it is
			    // an upper bound c+r, e.g. c2=3, r=2 gives "c2 < 5.00"; for min it is a lower
			    // bound c−r.
			    if (p.y!=i2)
			    { if (max) { bmin[i2-1] = new bid("-999e99");
						  bmax[i2-1] = new bid(""+solvedTableau[0][i2]); }
				  else { bmax[i2-1] = new bid("999e99");
						  bmin[i2-1] = new bid(""+solvedTableau[0][i2].negiere()); };
			    }
				else
			  	{ sl++;
				  bid a,b;
				  bmin[i2-1] = new bid(""+minw); bmax[i2-1] = new bid(""+maxw);
					// A basic variable is ranged by a ratio test over the nonbasic columns: ratio
					// = −(objective entry)/(row entry), with the row entry negated for min. A
					// negative entry tightens the upper limit, a positive one the lower limit.
					for (int i3=0; i3<nbvz; i3++)
					{int zei=((Integer)(nbv.elementAt(i3))).intValue();
					  b = new bid(""+solvedTableau[0][zei]);
					  bd = new BigDecimal(""+solvedTableau[p.x][zei]);
					  bd = bd.setScale(15,roundingMode);
					  bid com = new bid(""+bd,15);
					  a = new bid(""+solvedTableau[p.x][zei]);
					  if (!max) a = a.negiere();
					  if (com.comp(Null)!=0)
					  { wert = b.negiere().durch(a);
					 	if ((a.comp(Null))<0)
						 { if (wert.comp(bmax[i2-1])<0) bmax[i2-1] = new bid(""+wert); }
						 else { if (wert.comp(bmin[i2-1])>0) bmin[i2-1] = new bid(""+wert); }
					  };
					};
	  		      };
			  // The printed limits are the coefficient plus the offsets; a side left at its
			  // sentinel is omitted.
			  sen[i2-1][0] = "c" + i2;
				  if (bmin[i2-1].comp(minw)>0)
				  {bmin[i2-1] = tableau[0][i2].plus(bmin[i2-1]);
					bd = new BigDecimal(""+bmin[i2-1]);
					bd = bd.setScale(2,roundingMode);
					sen[i2-1][1] = ""+bd + " < "; senl=Math.max(senl,sen[i2-1][1].length()); };
				  if (bmax[i2-1].comp(maxw)<0)
				  { bmax[i2-1] = tableau[0][i2].plus(bmax[i2-1]);
					bd = new BigDecimal(""+bmax[i2-1]);
					bd = bd.setScale(2,roundingMode);
				    sen[i2-1][2] = " < "+bd; };
			  };
			  for (int i3=0; i3<vz; i3++)
			  { if (sen[i3][1]!=null) s2 = boss.str(sen[i3][1],senl);
				else s2 = boss.str("",senl);
				outputText += "\n   "+s2;
			    if ((sen[i3][1]!=null) | (sen[i3][2]!=null))
				{ outputText += sen[i3][0];
				  if (sen[i3][2]!=null) outputText += sen[i3][2];
				};
	  		  };
			}
			else if (nbverl>0)
			{ if (boss.sprache==0) {
			  outputText = "\n  Automatisch ermittelte L\u00f6sung\n  verletzt Nebenbedingung "+nbverl+"!\n";
			  outputText += "\n  Bitte pr\u00fcfen Sie, ob alle\n  Nichtnegativit\u00e4tsbedingungen\n  eingegeben wurden (xi>=0)!";
			  outputText += "\n\n  (Wenn diese Meldung trotzdem\n   erscheint, bitte email an:\n   support@kontakt.example)\n";
			  } else if (boss.sprache==1) {
				outputText = "\n  The resulting solution\n  violates constraint "+nbverl+"!\n";
				outputText += "\n  Please check for existence\n  of all non-negativity\n  constraints (xi>=0)!";
				outputText += "\n\n  (If this message still\n   appears, please email us:\n   support@kontakt.example)\n";
			};
			   }
			  }
			else if (co>0)
            {
				if (boss.sprache==0) outputText = "\n Zielfunktion unbeschr\u00e4nkt!\n - kein Optimum";
				else if (boss.sprache==1) outputText = "\n Objective unlimited!\n - no optimal solution";
			}
			else if (co<0)
			{ if (boss.sprache==0) outputText = "\n Phase1:\n\n Fall 1 - Es existiert keine\n          (positive) L\u00f6sung.";
			  else if (boss.sprache==1) outputText = "\n Phase1:\n\n Case 1 - No (positive)\n          solution exists.";
			};
	  // The start and previous buttons are disabled at step 0, the next and end buttons at
	  // `maxStep`.
	  if (stepTarget==0) { startButton.setEnabled(false); prevButton.setEnabled(false); }
	  else { startButton.setEnabled(true); prevButton.setEnabled(true); };
	  if (stepTarget==maxStep) { endButton.setEnabled(false); nextButton.setEnabled(false); }
	  else { endButton.setEnabled(true); nextButton.setEnabled(true); };
	  String sst="Schritt ";
	  if (boss.sprache==1) sst="Step ";
	  // Steps below 10 get a leading zero, e.g. "Schritt 07".
	  if (stepTarget<10) stepLabel.setText(sst+"0"+stepTarget);
	  else stepLabel.setText(sst+stepTarget);
	  outputArea.setText(outputText);
	  // nur an den Anfang springen, wenn vorher nicht gescrollt war
	  if (cp==0) outputArea.setCaretPosition(0);
	  // The view is resized to the new tableau before `waiting` is cleared and it is repainted.
	  solvedView.weiten();
	  waiting=false;
	  solvedView.repaint();
  };

  /**
   * Fills in place and returns the same array, so callers may use either.
   */
  bid[] fillZero(bid[] b)
  { for (int i=0; i<b.length; i++) b[i] = new bid("0"); return b; }
  /**
   * Uses the width of row 0 for every row, so the array must be rectangular.
   */
  bid[][] fillZero(bid[][] b)
  { for (int i1=0; i1<b.length; i1++)
	  for (int i2=0; i2<b[0].length; i2++)
	    b[i1][i2] = new bid("0"); return b; }
  /**
   * Returns the tableau reached at `stepTarget`. `t` comes from `machSimplexAus`, so every right
   * side is nonnegative, which lets the auxiliary variables form the first basis.
   */
  bid[][] runPhase1(bid[][] t,boolean mussinphaseeins)
  {
	  int vanz = t[0].length-2, nbanz = t.length-1;
		// Without phase 1 the original objective coefficients are negated, so a max objective
		// shows negative entries for `simplex` to pick; the slack entries are already 0.
		if (!mussinphaseeins)
		{ for (int i0=1;i0<tableau[0].length-1;i0++)
			t[0][i0]  = t[0][i0].negiere();
		  t = simplex(t);
		  return t;
		};
	  // Column sums over all constraint rows, with the right-side sum in the last slot.
	  bid[] vsu = new bid[vanz+2];
	  vsu = fillZero(vsu);
	  for (int i1=1; i1<=nbanz; i1++)
	   {
		 for (int i2=1; i2<=vanz; i2++) // Spaltensummen
		   vsu[i2] = vsu[i2].plus(t[i1][i2]);
		 vsu[vanz+1] = vsu[vanz+1].plus(t[i1][vanz+1]); // RS-Summe
	   };
	  // Auxiliary tableau: the variable columns, then one identity column w per constraint, then
	  // the right side. Its objective row holds the negated column sums, i.e. the sum of the w
	  // expressed in the other variables. Example: rows [1,2|4] and [3,1|6] give the objective row
	  // −4, −3 … −10.
	  bid[][] p1t = new bid[nbanz+1][vanz+nbanz+2];
	  p1t = fillZero(p1t);
	  for (int i3=1; i3<=vanz; i3++)
	        p1t[0][i3] = p1t[0][i3].minus(vsu[i3]);
	  p1t[0][vanz+nbanz+1] = p1t[0][vanz+nbanz+1].minus(vsu[vanz+1]); // RS (letzte Spalte)
	  for (int i4=1; i4<=nbanz; i4++) // NB-Zeilen
	  { for (int i5=1; i5<=vanz; i5++)
		  p1t[i4][i5] = new bid(""+t[i4][i5]);
	    p1t[i4][vanz+i4] = new bid("1"); // Hilfsvariable
	    p1t[i4][vanz+nbanz+1] = new bid(""+t[i4][vanz+1]);
	  };
	  // Creating the auxiliary problem counts as one step.
	  pivotCount++;
	  inPhase1=true;
	  if (pivotCount>=stepTarget)
	  { if (boss.sprache==0) outputText = "\n Phase1:\n\n Hilfsproblem LP1' erstellen:\n\n   Einf\u00fcgen der Hilfsvariablen w";
		else if (boss.sprache==1) outputText = "\n Phase1:\n\n Create auxiliary problem LP1':\n\n   Adding auxiliary variables w";
		return p1t;
	  };
	  p1t = simplex(p1t);

	  if (pivotCount>=stepTarget) return p1t;

	  // A phase-1 optimum of 0 (tested at 15 places) means the constraints can be met; otherwise
	  // the problem is infeasible.
	  BigDecimal bd = new BigDecimal(""+p1t[0][p1t[0].length-1]);
	  bd = bd.setScale(15,roundingMode);
	  if (bd.compareTo(Null)==0) // sonst Nebenbedingungen widersprüchlich!
	  { for (;;)
		{
		// Hilfsvariablen in Basis?
		pivotPoint=null;
		// Repeats until no auxiliary variable is basic, which returns via phase 2, or until the
		// target step is reached. Each pass either removes rows or pivots one auxiliary variable
		// out.
		nbanz = p1t.length-1;
		Vector wbv = new Vector(3,1);
		// Basic auxiliary columns as Point(column, row), the opposite order of `findBasisVars`. A
		// column counts only with a zero objective entry, exactly one 1 and otherwise zeros.
		int zmem=0; for (int i6=vanz+1; i6<p1t[0].length-1; i6++) // Hilfsvar.-Bereich
		  { if (p1t[0][i6].comp(Null)==0)
			{ boolean allesNullen=true,eineEins=false;
			  for (int i7=1; i7<=nbanz; i7++)
			  {
				if (p1t[i7][i6].comp(Eins)==0)
				{ if (eineEins) { eineEins=false; break; };
				  eineEins = true;
				  zmem = i7;
				}
				else if (p1t[i7][i6].comp(Null)!=0) { allesNullen=false; break; };
			  };
			  if (allesNullen & eineEins)
			  {
				 wbv.add(new Point(i6,zmem));
			  };
			};
		  };
		  int wbvs = wbv.size();
		  // Case 2a uses two steps: one for the message and one for building the phase 2 start
		  // tableau.
		  if (wbvs==0)
		  {
			pivotCount++;
			if (pivotCount>=stepTarget)
			{ if (boss.sprache==0) outputText += "\n Phase1:\n\n Fall 2a - keine Hilfvariablen sind\n           Basisvariablen";
			  else if (boss.sprache==1) outputText += "\n Phase1:\n\n Case 2a - no auxiliary variables\n           are base variables";
			};
			if (pivotCount>=stepTarget) return p1t;
			pivotCount++;
			bid[][] p2t = new bid[nbanz+1][vanz+2];
			p2t = fillZero(p2t);
			int bvanz=0,zmem1=0;
			Vector bv = new Vector(3,1);
			// Basic columns among the variable and slack columns, as Point(column, row).
			for (int i12=1; i12<=vanz; i12++) // Basisvariablen suchen
			  { boolean allesNullen=true,eineEins=false;
			    for (int i13=1; i13<=nbanz; i13++)
				{
					if (p1t[i13][i12].comp(Eins)==0)
					{ if (eineEins) { eineEins=false; break; };   // Abbr. bei > 1 Eins
					  eineEins = true; zmem1 = i13;
					}
					else if (p1t[i13][i12].comp(Null)!=0) { allesNullen=false; break; };
				};
			    if (allesNullen & eineEins)
				{
				 bv.add(new Point(i12,zmem1)); bvanz++;
				};
			  };
	 		bid[] v1 = new bid[vanz+2];
	 		bid[] v2 = new bid[bvanz+1];
		      	v1 = fillZero(v1);
		      	v2 = fillZero(v2);
	 		bid[][] v3 = new bid[bvanz+1][vanz+2];
	 		v3 = fillZero(v3);
	 		tableau[0][tableau[0].length-1].comp(Null);
	 		//
	 		// Konstruktion des Zielfunktionsvektors v1
	 		//
	 		for (int i14=1; i14<=vanz; i14++)
	 		  v1[i14] = new bid(""+t[0][i14]);
			// `v2` holds the cost of each basic variable and `v3` its constraint row, including
			// the right side.
			for (int i15=0; i15<bvanz; i15++) // für alle Basisvariablen
			  {
				v2[i15+1] = new bid(""+v1[((Point)bv.elementAt(i15)).x]);
			  };
	 		// Konstruktion der Extraktions-Submatrix v3
	 		//
	 		for (int i16=0; i16<bvanz; i16++)  //Basisvariablen in Zeilen
			  for (int i17=1; i17<=vanz; i17++)
	   			v3[i16+1][i17] = new bid(""+p1t[((Point)bv.elementAt(i16)).y][i17]);
			for (int i18=0; i18<bvanz; i18++)
	   			v3[i18+1][vanz+1] = new bid(""+p1t[((Point)bv.elementAt(i18)).y][p1t[0].length-1]);
	 		//
	 		// reduzierte Koeffizienten: v1 - v2*v3
	 		//
	 		for (int i19=1; i19<vanz+2; i19++)
	   		{ bid sum = new bid("0");
			  for (int i20=1; i20<p1t.length; i20++)
	     		sum = sum.plus( v2[i20].mal(v3[i20][i19]) );
	 		  v1[i19] = v1[i19].minus(sum);
	 		};
	 		//
	 		// Starttableau für Phase 2 zusammensetzen
	 		//
	 		for (int i21=1; i21<=vanz; i21++)
	   		{ p2t[0][i21] = new bid(""+v1[i21].negiere());
	 		  for (int i22=1; i22<p1t.length; i22++)
	   			p2t[i22][i21] = new bid(""+p1t[i22][i21]);
	 		};
	 		p2t[0][vanz+1] = new bid(""+v1[vanz+1].negiere()); // RS
	 		for (int i23=1; i23<p1t.length; i23++)
			  p2t[i23][vanz+1] = new bid(""+p1t[i23][p1t[0].length-1]);

			// From here the step texts say Phase 2.
			inPhase1 = false;
			if (pivotCount>=stepTarget)
			{ if (boss.sprache==0) outputText = "\n Starttableau f\u00fcr Phase 2";
			  else if (boss.sprache==1) outputText = "\n Starting table for phase 2";
			  return p2t; };
			p1t = simplex(p2t);
			return p1t;
		  };
		  // `zss` holds rows whose variable part is all zero; such constraints are redundant and
		  // are removed together with their auxiliary columns.
		  Vector zss = new Vector(3,1),singus = new Vector(3,1);
		  for (int i=0; i<wbvs; i++)
		    { int zeile = ((Point)wbv.elementAt(i)).y;
			  // Zeile enthält im Variablenbereich nur Nullen?
			  boolean an = true;
			  for (int i2=1; i2<=vanz; i2++)
			    if (p1t[zeile][i2].comp(Null)!=0)
				{ an=false; break; };
		      if (an) { zss.add(new Integer(zeile));
					  };
			}; int zssz=zss.size();
		  if (zssz>0)
		   { pivotCount++;
	 		 // With offset `vanz`, row r also removes auxiliary column vanz+r.
	 		 p1t = removeRows(p1t,zss,vanz);
		     if (pivotCount>=stepTarget)
			 { if (boss.sprache==0) outputText += "\n Phase1:\n\n Fall 2b1 - mind. eine Hilfsvariable\n            ist Basisvariable,\n Zeilen "+zss+" k\u00f6nnen getrichen werden";
			   else if (boss.sprache==1) outputText += "\n Phase1:\n\n Case 2b1 - at least one aux. variable\n            is a base variable,\n Lines "+zss+" can be discarded";
			   return p1t;
			 };
		   }
		  else // Hilfsvariablen per Tausch aus der Basis holen
		   {
             // Otherwise each basic auxiliary variable is pivoted out on the first nonzero
             // variable entry of its row, leaving the objective row untouched; each pivot is one
             // step.
             int spalte,zeile;
		  	for (int i2=0; i2<wbvs; i2++)
		      {
				zeile = ((Point)wbv.elementAt(i2)).y; spalte=-1;
				for (int i12=1; i12<=vanz; i12++)
			      if (p1t[zeile][i12].comp(Null)!=0)
					{ spalte = i12; break; };
			    if (spalte==-1) System.out.println("NEIIIN !");

				p1t = Tausch(p1t,new Point(zeile,spalte),true);
				pivotCount++;
		        if (pivotCount>=stepTarget)
		        { if (boss.sprache==0) outputText = "\n Phase1:\n\n Fall 2b2 - Hilfsvariablen sind\n            Basisvariablen\n Tausch ohne Zielfunktion mit p = "+spalte+","+zeile;
		          else if (boss.sprache==1) outputText = "\n Phase1:\n\n Case 2b2 - Aux. variables are\n            base variables\n swap w/o objective with p = "+spalte+","+zeile;
		          pivotPoint = new Point(zeile,spalte);
				  return p1t;
		        };
			  };
			};
		}
	  }
	  else {
	    // The infeasible result costs one step and is flagged with status -1.
	    pivotCount++;
        p1t[0][0] = new bid("-1");
	  	return p1t;
	  }
  };

  	
  /**
   * Finds unit columns between `von` and `bis`: exactly one entry equal to 1 in rows 1.., all
   * others 0, and (unless `ohneZF`) a zero objective entry. Returns Point(row, column) in
   * ascending column order. Example: column [0; 0; 1; 0] gives Point(2, column).
   */
  Vector findBasisVars(int von, int bis,bid[][] t,boolean ohneZF)
{ int i,i2,z=0; Vector bv = new Vector(3,1); boolean eineEins,allesNullen;
  for (i=von; i<=bis; i++)
  { if (ohneZF || t[0][i].comp(Null)==0)
    { allesNullen=true;eineEins=false;
      for (i2=1; i2<t.length; i2++)
		 if ( (t[i2][i]).comp(Eins)==0 )
		 { if (eineEins) { eineEins=false; break; };
			eineEins = true; z = i2; }
		 else if ( (t[i2][i]).comp(Null)!=0 ) { allesNullen=false; break; };
    	if (allesNullen & eineEins) bv.add(new Point(z,i)); // Basisvariablen-Position
    };
  }; return bv;
}

  /**
   * Builds the standard form: one slack column per inequality, inserted before the right side. The
   * default 3×3 problem grows from 5 to 8 columns: 0, x1..x3, three slacks, right side.
   */
  bid[][] machSimplexAus(bid[][] t) // für Simplex-Algorithmus
  {
    int i = t[0].length;
    for (int i1=1; i1<t.length; i1++) // Schlupfvariablen zählen
        if (t[i1][0].comp(Null)!=0) i++;
    bid[][] tab = new bid[t.length][i];
	  tab = fillZero(tab);
    for (int i1=1; i1<t[0].length-1; i1++)
        tab[0][i1] = t[0][t[0].length-1].mal(t[0][i1]);
    int i3=0;
    for (i=1; i<t.length; i++) // Restriktionen übernehmen
    { for (int i2=1; i2<t[0].length-1; i2++)
		  tab[i][i2] = new bid(""+t[i][i2]);
		// A <= row gets slack +1 and a >= row gets -1. `i3` counts equalities so the slack columns
		// stay consecutive. Example with n=2 and rows (<=, =, >=): the slacks land in columns 3
		// and 4, the right side in 5.
		if (t[i][0].comp(Null)!=0) // Ungleichung: Schlupfvariable einfügen
		{
		 tab[i][t[0].length-2+i-i3] = t[i][0].negiere();
		} else i3++;
	// negative rechte Seite: Zeile negieren
	tab[i][tab[0].length-1] = new bid(""+t[i][t[0].length-1]); 
	// A row with a negative right side is negated as a whole, slack included, so every right side
	// becomes nonnegative.
	if (tab[i][tab[0].length-1].comp(Null)<0) for (int i5=1; i5<tab[0].length; i5++)
	      tab[i][i5] = tab[i][i5].negiere();
	};
    return tab;
  };
    
  /**
   * Primal simplex on a tableau whose last column is the right side. `pivotCount` rises at the
   * start of each pass, so the final "optimal" check also counts as a step.
   */
  bid[][] simplex(bid[][] t)
  {
    bid wert1; 
    int vanz = t[0].length-2;
    int nbanz = t.length-1;
    int k=0;
    do {
    		pivotCount++;k++;
    		int pivsp=-1,pivz=-1;
    		// Coefficients above −0.0001 count as nonnegative, which absorbs rounding residues.
    		wert1 = new bid("-0.0001");
		// Picks the most negative objective entry. Ties such as −3 in columns 1 and 2 go to column
		// 1 by default, or to column 2 when `maxIndex` is set.
		for (int i1=1; i1<=vanz; i1++)  // Schleife über ZF-Zeile nach größten neg. Koeffizienten
		  { if (maxIndex)
		     { if ( (t[0][i1]).comp(wert1)<=0 )
				{wert1 = new bid(""+t[0][i1]);
			    pivsp = i1; };
		     } else if ( (t[0][i1]).comp(wert1)<0 )
			 { wert1=new bid(""+t[0][i1]);
			  pivsp = i1;	};
		  };
	    // kein negativer ZF-Koeffizient: optimal
	    if (pivsp==-1) { if (stepTarget==pivotCount)
				  			{
					  		if (inPhase1) outputText = "\n Phase1:\n"; else outputText = "\n Phase2:\n";
					  		if (boss.sprache==0) outputText += "\n Kein Tausch mehr n\u00f6tig.(ZF-Koef.>=0)";
					  		else if (boss.sprache==1) outputText += "\n No further swap necessary.\n (Obj-coef.>=0)";
				  			};
  	  				pivotPoint=null; return t; };
	    // Ratio test over rows with a positive pivot-column entry, starting from the sentinel
	    // 1.0E101; ties follow the same index rule.
	    if (pivz==-1) { wert1 = new bid("1.0E101");
				  for (int i2=1; i2<=nbanz; i2++)
				    { if (t[i2][pivsp].comp(Null)>0)
					   { bid wert2 = t[i2][vanz+1].durch(t[i2][pivsp]);
					     if ( maxIndex )
					     { if ( wert2.comp(wert1)<=0 )
							{wert1 = new bid(""+wert2);
							 pivz = i2; };
					     } else if ( wert2.comp(wert1)<0 )
						   { wert1=new bid(""+wert2);
						     pivz = i2; };
					   };
					} };
		// No positive entry means the objective is unbounded; status 1 is set and the tableau is
		// returned.
		if (pivz==-1) { t[0][0] = new bid("1"); pivotPoint=null; return t; }; // unbeschränkt
        wert1 = new bid(""+t[pivz][pivsp]);
	    pivotPoint = new Point(pivz,pivsp);
        t = Tausch(t,new Point(pivz,pivsp),false);
	  } while (pivotCount<stepTarget);
    return t;
}

/**
 * Gauss-Jordan pivot on `p` = (row, column) into a new array. The pivot row is divided by the
 * pivot; every other row subtracts its pivot-column entry times the scaled pivot row. Example:
 * pivot 2 in rows [2,4|6] and [3,1|5] gives [1,2|3] and [0,−5|−4].
 */
bid[][] Tausch(bid[][] t, Point p, boolean ohneZF)
// t-Tableau, p-Punkt(Zeile,Spalte)
{
  int th = t.length,tb = t[0].length; // Höhe und Breite
  int za = 0;
  bid[][] nt = new bid[th][tb];
  nt = fillZero(nt);
  // With `ohneZF` the objective row is copied unchanged and elimination starts at row 1.
  if (ohneZF) { za = 1; for (int i0=1;i0<tb;i0++) nt[0][i0] = new bid(""+t[0][i0]); };
  // The message prints the pivot as column,row.
  if (stepTarget==pivotCount) { if (inPhase1) outputText = "\n Phase1:\n"; else outputText = "\n Phase2:\n";
    if (boss.sprache==0) outputText += "\n SimplexTausch: p = "+p.y+","+p.x; else if (boss.sprache==1) outputText += "\n Pivot: p = "+p.y+","+p.x;
  };
  // Column 0 is never written, so the status cell comes back as 0.
  for (int z=za; z<th; z++) {
    if (z==p.x)
       for (int i1=1; i1<tb; i1++)
         nt[z][i1] = t[z][i1].durch(t[p.x][p.y]);
    else
      for (int i2=1; i2<tb; i2++) {
      	if (i2==p.y) {nt[z][i2] = new bid("0");}
      	else {nt[z][i2]=t[z][i2].minus(t[z][p.y].mal(t[p.x][i2]).durch(t[p.x][p.y]));}
      }; 
  }
  return nt;
}
  
  /**
   * Removes the listed rows and, for each row r, the column r+`os`. Example: `os`=3 and r={2} drop
   * row 2 and column 5. The result is smaller by the list size in both directions.
   */
  bid[][] removeRows(bid[][] t, Vector r, int os)
  {
    int th = t.length,tb = t[0].length;
    int rs = r.size(); int hv=0,vv=0;
    bid[][] nt = new bid[th-rs][tb-rs];
	  nt = fillZero(nt);
	for (int i1=0; i1<th; i1++)
	  { if (!r.contains(new Integer(i1)))
	    {
	      hv=0;
		  for (int i2=0; i2<tb; i2++)
	        {
			  if (!r.contains(new Integer(i2-os))) nt[i1-vv][i2-hv] = new bid(""+t[i1][i2]);
			  else hv++;
			};
		  }
		else vv++;
	  };
	return nt;
  }

  /**
   * Debug dump of a matrix to standard output, 7 characters per cell.
   */
  public void schreibBidMat(bid[][] m)
  {
    System.out.println("schreibBidMat: "+(m.length)+","+(m[0].length));
    for (int i=0; i<m.length; i++)
	{ for (int j=0; j<m[0].length; j++)
  	    System.out.print(boss.vstr("  "+m[i][j],7));
	  System.out.println("");
	};
	System.out.println("");
  }

  public void schreibBidMat(bid[] m)
  {
    System.out.println("schreibBidMat: "+m.length);
    for (int i=0; i<m.length; i++)
  	    System.out.print(boss.vstr("  "+m[i],7));
	  System.out.println("");
  }

  /**
   * Formats a tableau row as text, e.g. row 1 of the default tableau becomes "x1 - 2x2 + 2x3 <=
   * 10". Integer values print without decimals, others with 2 places; zero terms are skipped.
   */
  String gibZeile(int z)
  { String s = "",ss;
	boolean anfang = true,gz;
	for (int i=1; i<tableau[0].length-1; i++)
	{  gz=false;
	// Integer test: the value equals its truncated `BigInteger`.
	if (tableau[z][i].comp(new bid(""+(tableau[z][i].toBigInteger())))==0) gz=true;
	int v=tableau[z][i].comp(Null);
       if (v>0)
	   { if (!anfang) s += " + ";
	     if (tableau[z][i].comp(Eins)==0) s += "x"+i;
		 else if (gz) s += ""+(tableau[z][i].toBigInteger())+"x"+i;
		 else s += ""+new bid(""+tableau[z][i],2)+"x"+i;
		 anfang=false;
		}
	   else if (v<0)
	   { if (tableau[z][i].comp(new bid("-1"))==0) s += " - x"+i;
		else
		{if (gz) ss = ""+(tableau[z][i].toBigInteger())+"x"+i;
              else ss = ""+new bid(""+tableau[z][i],2)+"x"+i;
		 // The leading minus is cut off because " - " already carries the sign.
		 s +=  " - " + ss.substring(1,ss.length());};
               anfang=false;
		}
	};
	if (z==0)
	{  if (tableau[0][tableau[0].length-1].comp(Eins)==0) s = "max " + s;
	   else s = "min " + s;
	}
	else
	{ if (s.length()==0) s = "??? ";
	  int v=tableau[z][0].comp(Null);
	  if (v>0) s += " >= ";
	  else if (v==0) s += " = ";
	  else if (v<0) s += " <= ";
	  if (tableau[z][tableau[0].length-1].comp(new bid(""+(tableau[z][tableau[0].length-1].toBigInteger())))==0)
	    s += (tableau[z][tableau[0].length-1].toBigInteger());
	  else s += new bid(""+tableau[z][tableau[0].length-1],2); };
	 return s;
  };

  /**
   * Parses text in the format of `gibZeile` into row `z`. It returns false and leaves `tableau`
   * unchanged on any format error.
   */
  boolean nimmZeile(String s,int z)
  { boolean ok=true; BigDecimal bd; int x,i2=0; String ss,ss1;
	  s = s.trim().replace(',','.');
      bid b = new bid("0");
	  // All spaces are removed first, so "x1 + 2 x2" reads like "x1+2x2".
	  int i=s.indexOf(" ");
	  while (i!=-1)
	  {
		s = s.substring(0,i)+s.substring(i+1,s.length());
		i = s.indexOf(" ");
	  };
	bid[] zeile = new bid[tableau[0].length];
	zeile = fillZero(zeile);
	if (z==0)
		{
		  // The objective must start with "max" or "min" and have at least one more character; the
		  // prefix sets the sense cell.
		  if (s.length()<4) ok = false;
		  else
		  { ss = s.substring(0,3);
		    if (ss.equals("max"))
			  zeile[zeile.length-1] = new bid("1");
		    else if (ss.equals("min"))
			  zeile[zeile.length-1] = new bid("-1");
			else ok = false;
			s = s.substring(3,s.length());
		  };
		}
	else {
		// A constraint needs "=" at position 2 or later; the text after it is the right side,
		// rounded to 2 places.
		i = s.indexOf("=");
		if (i<2) ok = false;
		else
		 {
		   ss1 = s.substring(i+1,s.length());
		   try { bd = new BigDecimal(ss1); bd = bd.setScale(2,roundingMode);
		   b = new bid(""+bd,2); }
		   catch (NumberFormatException nfe) { ok = false; };
	     };
	    if (ok)
	    { zeile[zeile.length-1] = new bid(""+b);
		 // The character before "=" selects the relation: "<" gives −1, ">" gives +1, anything
		 // else means equality and stays in the term text.
		 ss = s.substring(i-1,i);
		 if (ss.equals("<")) { zeile[0] = new bid("-1"); s = s.substring(0,i-1); }
		 else if (ss.equals(">")) { zeile[0] = new bid("1"); s = s.substring(0,i-1); }
		 else { zeile[0] = new bid("0"); s = s.substring(0,i); };
		};
	};
	if (ok)
	{
	  boolean raus=false;int zä=0;
	  // A leading sign is ensured so each term starts with + or −.
	  if (!s.startsWith("+") & !s.startsWith("-")) s = "+"+s;
	  // Each pass reads one term. For "+3x2-x1": coefficient "+3" before x, index "2" up to the
	  // next sign, rest "-x1"; then coefficient −1 and index 1 up to the end.
	  do {
	    zä++;
		i=s.indexOf("x");
		if (i==-1) { ok=false; break; };
		if (i==1)  // + oder -
	     {
		   if (s.startsWith("+")) b = new bid("1");
		   else if (s.startsWith("-")) b = new bid("-1");
		   else { ok=false; break; };
		 }
		else {
     	 ss1 = s.substring(0,i);
	     try { bd = new BigDecimal(ss1); bd = bd.setScale(2,roundingMode);
		   b = new bid(""+bd,2); }
		 catch (NumberFormatException nfe) { ok = false; break; };
		};
		int i3=s.indexOf("+",i),i4=s.indexOf("-",i);
		if (i3==-1&i4==-1) { ss1 = s.substring(i+1,s.length()); raus = true; }
		else
		{ if (i3>i) i2=i3;
		  if (i4>i) { if (i3>i) i2=Math.min(i2,i4);
   				else i2=i4; };
          ss1 = s.substring(i+1,i2); };
	    // Variable indices must lie in 1..n.
	    try { x = (Integer.decode(ss1)).intValue(); if (x<=0 | x>tableau[0].length-2) {ok=false; break; }; }
	    catch (NumberFormatException nfe) { ok = false; break; };
		// Repeated variables add up, so "x1+x1" gives coefficient 2.
		zeile[x] = zeile[x].plus(b);
		if (!raus) s = s.substring(i2,s.length());
	  } while (!raus);
	};
	if (ok)
	{ for (int sp=(z==0?1:0);sp<tableau[0].length;sp++)
            tableau[z][sp] = zeile[sp];
	  tableView.repaint();
	  // Both the recompute and the outdated branch return true.
	  if (liveUpdate) { rechne(infinity); return ok; }
	  else { outdated=true; solvedView.repaint(); };
	}
	else return ok;

     return ok;
  };

  /**
   * Handles a click on tableau cell (`s`, `z`); `mehr` chooses + or −. `s`=0 is the row label,
   * `infinity` the last column, `infinity`−1 the relation column. A click beyond the current size
   * adds a column or row.
   */
  void nimm(int s,int z,boolean mehr) // s in Spalte,z in Zeile
  { boolean sneu=false,zneu=false;
    if (z>tableau.length-1) zneu=true;
    if (s<infinity-1 & s>tableau[0].length-2) sneu=true;
    if (!sneu & !zneu)
	{ if (s==0) {
		 String str = "Neue Restriktion Nr."+z+"?";
		 if (boss.sprache==1) str = "New constraint no."+z+"?";
		 if (z==0) {
			 str = "Neue Zielfunktion?";
		     if (boss.sprache==1) str = "New objective function?";
		 };
		 GraNamWin hackihnrinn = new GraNamWin(boss,str,3,z);
		 hackihnrinn.setVisible(true);}
	  else if (incrCheck.isSelected() | (s==infinity & z==0) | s==infinity-1)
	        { String st=valueField.getText();
				// A value typed but not yet confirmed is taken as the increment first.
				if (!st.equals(""+increment)) nimmInkr();
					// Relation codes cycle: + goes −1→0→1→−1, − goes 1→0→−1→1. Row 0 has no
					// relation.
					if (s==infinity-1)
					{ if (z==0) { System.out.println("Eingabe-Fehler"); }
					   else if (mehr)
			  			{ if (tableau[z][0].comp(Eins)<0)
			  				tableau[z][0] = tableau[z][0].plus(Eins);
							else if (tableau[z][0].comp(Eins)==0)
			  				{ tableau[z][0] = tableau[z][0].minus(Eins);
			  				  tableau[z][0] = tableau[z][0].minus(Eins); }
			  		}
			  		   else if (tableau[z][0].comp(new bid("-1"))>0)
			  			tableau[z][0] = tableau[z][0].minus(Eins);
					   else if (tableau[z][0].comp(new bid("-1"))==0)
			  			{
			  		  	tableau[z][0] = tableau[z][0].plus(Eins);
			  		  	tableau[z][0] = tableau[z][0].plus(Eins);}
				  } else
					{ if (s==infinity)
						{ if (z==0) tableau[0][tableau[0].length-1] = tableau[0][tableau[0].length-1].negiere();
						  else
						 { if (mehr) tableau[z][tableau[0].length-1] = tableau[z][tableau[0].length-1].plus(increment);
					       else tableau[z][tableau[0].length-1] = tableau[z][tableau[0].length-1].minus(increment); };
						}
					  else if (mehr) tableau[z][s] = tableau[z][s].plus(increment);
					  else tableau[z][s] = tableau[z][s].minus(increment);
				  };
				tableView.weiten();
			    tableView.repaint();
			    if (liveUpdate) rechne(infinity);
			    else { outdated=true; solvedView.repaint(); };
	         }
	   else { String st="x"+s+" in Nebenbed. "+z;
	   	  if (boss.sprache==1) st = "x"+s+" in constraint "+z;
	   	  if (z==0) { st = "x"+s+" in Zielfunktion";
		    if (boss.sprache==1) st = "x"+s+" in objective";
	   	  };
	   	  if (s==infinity) { st="Schranke in NB "+z;
	   		 if (boss.sprache==1) st = "bound in constr. "+z;
	   	  };
           Zahleneingabe pudelmops = new Zahleneingabe(boss,"Wert f\u00fcr "+st,24,-1,1,false,s,z);
     		 if (boss.sprache==1) pudelmops = new Zahleneingabe(boss,"Value for "+st,24,-1,1,false,s,z);
           pudelmops.setVisible(true);
	    };
	}
	else { int sp=0,ze=0;
		  if (sneu) sp++; if (zneu) ze++;
    	  puste(sp,ze); };
  }

  /**
   * Stores a value from the entry dialog; `s`==`infinity` targets the last column.
   */
  public void setze(bid xb,int s,int z) 
  {
	if (s==infinity) tableau[z][tableau[0].length-1] = xb;
	else tableau[z][s] = xb;
	tableView.weiten();
    tableView.repaint();
    if (liveUpdate) rechne(infinity); else { outdated=true; solvedView.repaint(); };
  }

  /**
   * Values below 2 are changes relative to the current size, larger ones are absolute sizes. The
   * last column always moves to the new last column. Example: width 5 and `hor`=1 give width 6
   * with an empty x4; `hor`=−1 drops x3.
   */
  public void puste(int hor,int ver)
  {
    if (hor<2) hor = tableau[0].length + hor;
	if (ver<2) ver = tableau.length + ver;
    if (hor!=tableau[0].length | ver!=tableau.length)
    {
      bid[][] bc = new bid[ver][hor];
	  bc = fillZero(bc);
	  int mih=Math.min(hor,tableau[0].length),miv=Math.min(ver,tableau.length);
	  for (int i1=0; i1<miv; i1++)
	  {
	    for (int i2=0; i2<tableau[0].length-1 && i2<mih; i2++) bc[i1][i2]=new bid(""+tableau[i1][i2]);
		bc[i1][hor-1] = new bid(""+tableau[i1][tableau[0].length-1]);
	  }
	  tableau = bc;
	  tableView.weiten();
      tableView.repaint();
      if (liveUpdate) rechne(infinity); else { outdated=true; solvedView.repaint(); };
	};
  }

  /**
   * Copies every row except `removedRow`, shifting later rows up one place.
   */
  void entfRes() 
  {
    bid[][] bc = new bid[tableau.length-1][tableau[0].length];
	bc = fillZero(bc);
	int heb=0;
	for (int i1=0; i1<tableau.length; i1++)
	{
		if (i1==removedRow) heb=1;
		else { for (int i2=0; i2<tableau[0].length-1; i2++) bc[i1-heb][i2]=new bid(""+tableau[i1][i2]);
	          bc[i1-heb][tableau[0].length-1] = new bid(""+tableau[i1][tableau[0].length-1]); }
    }; removedRow=0; tableau=bc;
	tableView.weiten();
    tableView.repaint();
    if (liveUpdate) rechne(infinity); else { outdated=true; solvedView.repaint(); };
  }

}
