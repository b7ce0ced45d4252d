/*
 * Modal numeric-keypad dialog that collects one, two or three numbers for an action code and hands
 * the checked result to a module of the owning window. The constructor builds a label-and-field
 * area, a grid of digit buttons and an OK/Del/Cancel row. The action code decides how many text
 * fields appear and where the dialog is placed, clamped to the screen size stored on the parent.
 * Keypad presses go through zD into the highlighted field, which focus events and zeigeFeld track
 * in aktTF. OK, or Enter in a single field, runs TextTest, which parses and range-checks the
 * input, closes the dialog and dispatches the value. Del hands off to a confirmation dialog
 * through delwat.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * The dialog is its own action, focus and key listener, so every button, field and key event lands
 * in the handler methods below.
 */
class Zahleneingabe extends JDialog implements ActionListener, FocusListener, KeyListener {

  Frame par;
  /**
   * gebrochen records that a decimal point has been entered, so zD appends at most one; it is a
   * single flag for all fields and is reset whenever a field is cleared. gZ selects whole-number
   * parsing, and eng switches labels to English when the parent Toolbox has sprache 1.
   */
  boolean gebrochen = false, gZ, eng = false;
  /**
   * altB holds the text field's original border and neuB the red highlight; zeigeFeld swaps them
   * to mark the field that keypad input goes to.
   */
  Border altB, neuB;
  /**
   * Aktion selects layout, position, parsing and target. min and max form an inclusive range. p1
   * and p2 carry context such as cell or edge coordinates, and some branches overwrite them with
   * parsed values. aktTF is 1 for tf, 2 for tfmin and 4 for tfmax; it starts at 1 to match the red
   * border tf is given first.
   */
  int Aktion, i = 0, min = 0, max = 0, p1 = 0, p2 = 0,
      aktTF = 1;
  /**
   * Float result copied out of TextTest only for actions below 10, next to the integer result i.
   */
  float f = 0f;
  /**
   * Sentinel for "unbounded": "*" maps to it, and gibWert returns its negative as an error marker
   * that callers reject.
   */
  final int inf = 1000000000;
  JPanel e2, e3, sp, tfp;
  InsPanel  e1;
  JLabel l1, l2, l3;
  JTextField tf, tfmin, tfakt, tfmax;
  JButton Zif1, Zif2, Zif3, Zif4, Zif5, Zif6, Zif7, Zif8, Zif9, Zif0,
          Komma, Back, minus;
  /**
   * actionPerformed tests for KButton first, so OK, Cancel and Del are handled apart from the
   * keypad buttons.
   */
  KButton OK, Abbr, del;
  String s = "";
  /**
   * Upper-left screen position of the dialog; delwat reuses it to place its follow-up dialog 70
   * pixels lower.
   */
  Point loEcke;  

  Zahleneingabe(Frame parent, String Variable, int Akt, int Min, int Max,
                boolean ganzeZahl, int pa1, int pa2) {
    // Modal, so the caller's setVisible(true) blocks until this dialog is hidden or disposed.
    super( parent, "Eingabe", true ); eng = false;
    if ( parent instanceof Toolbox ) if ( ((Toolbox)parent).sprache == 1 ) eng = true;
    if ( eng ) setTitle( "Input" );  
    setResizable( false );
    par = parent;
    Aktion = Akt;
    gZ = ganzeZahl;
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    min = Min;
    max = Max;
    p1 = pa1; p2 = pa2;
    // The local font f shadows the float field f inside the constructor.
    Font f = new Font("Times New Roman", Font.BOLD, 16),
         fz = new Font("Times New Roman", Font.PLAIN, 20);
    setBackground(Color.white);
    // Actions 1, 5, 14 and 19 get a tighter button gap; the Del button is added later only when
    // this gap is 12, so the two stay tied together.
    int e3hgap = 35;
    switch( Aktion ) {
      case 1: case 5: case 14: case 19: e3hgap = 12; break;
    }
//Initialisieren
    e1 = new InsPanel( 7, 5, 5, 0);
    // Four rows: prompt, variable name, range text, then one field or a panel of fields.
    e1.setLayout( new GridLayout(4, 1, 10, 0) );
    e2 = new InsPanel( 5, 5, 5, 5);
    // 4 x 3 grid: ten digits, the sign/point panel sp and the back button fill its twelve cells.
    e2.setLayout( new GridLayout(4, 3, 5, 5) );
    e3 = new JPanel();
    e3.setLayout( new FlowLayout( FlowLayout.CENTER, e3hgap, 6) );
//  e1 : Input panel
    l1 = new JLabel("Bitte eingeben: ");
    if ( eng ) l1 = new JLabel( "Please enter: " );
    l1.setFont(f);
    l1.setForeground(Color.black);
    e1.add(l1);
    l2 = new JLabel(Variable);
    l2.setFont(f);
    l2.setForeground(Color.black);
    e1.add(l2);
//----------- Bereich -----------
    if  (ganzeZahl) {  // Ganze Zahl
      // Integer mode shows the bare bounds, e.g. "Bereich: 0 bis 100"; otherwise they get ",00" to
      // suggest two decimals.
      s = new String("Bereich: " + min + " bis " + max);
      if ( eng ) s = new String("Range: " + min + " to " + max);
    }
    else {     // Zahl mit 2 Nachkommastellen
      s = new String("Bereich:  " + min + ",00  bis  " + max + ",00");
      if ( eng ) s = new String("Range:  " + min + ",00  to  " + max + ",00");
    }
    // Action 24 has its own fixed limit text because TextTest checks it against ±99999999.99
    // rather than min and max.
    if ( Akt == 24 ) s = "max. +/- 99.999.999,99";
    l3 = new JLabel(s);
    l3.setFont(f);
    l3.setForeground(Color.black);
    e1.add(l3);
    // Quantity and capacity layout: two fields with focus listeners but no action listener, so
    // Enter does not submit and OK must be used.
    if ( (Akt == 10) | (Akt == 11) ) {
      l3.setText("         Anzahl           Kapazität");    
      if ( eng ) l3.setText("       quantity            capacity");      
      tfp = new JPanel();
      tfp.setLayout( new FlowLayout( FlowLayout.CENTER, 30, 0) );
      tfp.setBackground(Color.white);    
      tf = new JTextField("", 5);
      tf.addFocusListener(this);
      tf.setHorizontalAlignment(SwingConstants.CENTER);
      tf.setFont(f);
      tfp.add(tf);
      tfmin = new JTextField("", 5);
      tfmin.addFocusListener(this);
      tfmin.setHorizontalAlignment(SwingConstants.CENTER);
      tfmin.setFont(f);
      tfp.add(tfmin);
      e1.add(tfp);
      // tf starts highlighted, matching the initial aktTF of 1.
      altB = tf.getBorder(); neuB = new LineBorder( Color.red, 3 );
      tf.setBorder( neuB );
    }
    else if ( (Akt < 3) | ( (Akt > 5) & (Aktion != 32) & (Aktion != 34)) ) { // Eine Eingabezeile
      tf = new JTextField("", 5);
      tf.addActionListener(this);
      tf.setHorizontalAlignment(SwingConstants.CENTER);
      tf.setFont(f);
      e1.add(tf);
    }
    else if ( (Akt == 5) | (Akt == 32) | (Akt == 34) ){ // Drei Eingabezeilen
      // Looks up the edge p1 to p2 to prefill the three fields; an S of 0 is taken as "no edge",
      // which leaves them blank.
      boolean da = true; Kante ka = ((Toolbox)par).DModul.Gr.gibKante( p1, p2 );
      if ( ka.S == 0 ) da = false;
      l3.setText(" Kosten        min.           max." );
      if ( eng ) l3.setText("  costs          min.          max." );
      tfp = new JPanel();
      tfp.setLayout( new GridLayout( 1, 3, 10, 0) );
      tfp.setBackground(Color.white);    
      tf = new JTextField("", 5);
      // The cost field shows B when it is below inf; otherwise it falls back to the image distance
      // between the edge's S and Z.
      if ( da ) 
        if ( ka.B < inf ) tf.setText( Integer.toString( ka.B ) ); 
        else tf.setText( Integer.toString( ((Toolbox)par).DModul.Gr.gibBildEntfernung( ka.S, ka.Z ) ) ); 
      tf.addFocusListener(this);
      tf.setHorizontalAlignment(SwingConstants.CENTER);
      tf.setFont(f);
      tfp.add(tf);
      tfmin = new JTextField("", 5);
      // Infinite flow bounds are shown as the text "inf"; finite ones are cut to int for display.
      if ( da ) 
        if ( ka.minF < Float.POSITIVE_INFINITY ) tfmin.setText( Integer.toString( (int)ka.minF ) ); 
        else tfmin.setText( "inf" );
      tfmin.addFocusListener(this);
      tfmin.setHorizontalAlignment(SwingConstants.CENTER);
      tfmin.setFont(f);
      tfp.add(tfmin);
      tfmax = new JTextField("", 5);
      if ( da ) 
        if ( ka.maxF < Float.POSITIVE_INFINITY ) tfmax.setText( Integer.toString( (int)ka.maxF ) ); 
        else tfmax.setText( "inf" );    
      tfmax.addFocusListener(this);
      tfmax.setHorizontalAlignment(SwingConstants.CENTER);
      tfmax.setFont(f);
      tfp.add(tfmax);
      e1.add(tfp);
      // The cost field starts highlighted; focus moves the highlight to min or max.
      altB = tf.getBorder(); neuB = new LineBorder( Color.red, 3 );
      tf.setBorder( neuB );
    }
    else if ( (Akt == 3) | (Akt == 4) ){ // Start und Ziel
      // Start and destination layout: two integer node numbers, again with focus listeners only.
      l3.setText("         Start                Ziel");    
      if ( eng ) l3.setText("         start                dest.");      
      tfp = new JPanel();
      tfp.setLayout( new FlowLayout( FlowLayout.CENTER, 30, 0) );
      tfp.setBackground(Color.white);    
      tf = new JTextField("", 5);
      tf.addFocusListener(this);
      tf.setHorizontalAlignment(SwingConstants.CENTER);
      tf.setFont(f);
      tfp.add(tf);
      tfmin = new JTextField("", 5);
      tfmin.addFocusListener(this);
      tfmin.setHorizontalAlignment(SwingConstants.CENTER);
      tfmin.setFont(f);
      tfp.add(tfmin);
      e1.add(tfp);
      altB = tf.getBorder(); neuB = new LineBorder( Color.red, 3 );
      tf.setBorder( neuB );
    }
    e1.setBackground(Color.white);
//  e2 : Ziffern popup-buttons
    Zif1 = new JButton( "1" );            Zif1.addActionListener(this);
    Zif1.setFont(f);                     Zif1.setBorder( new BevelBorder( BevelBorder.RAISED ) );
    e2.add(Zif1);
    Zif2 = new JButton( "2" );            Zif2.addActionListener(this);
    Zif2.setFont(f);                     Zif2.setBorder( new BevelBorder( BevelBorder.RAISED ) );
    e2.add(Zif2);
    Zif3 = new JButton( "3" );            Zif3.addActionListener(this);
    Zif3.setFont(f);                     Zif3.setBorder( new BevelBorder( BevelBorder.RAISED ) );
    e2.add(Zif3);
    Zif4 = new JButton( "4" );            Zif4.addActionListener(this);
    Zif4.setFont(f);                     Zif4.setBorder( new BevelBorder( BevelBorder.RAISED ) );
    e2.add(Zif4);
    Zif5 = new JButton( "5" );            Zif5.addActionListener(this);
    Zif5.setFont(f);                     Zif5.setBorder( new BevelBorder( BevelBorder.RAISED ) );
    e2.add(Zif5);
    Zif6 = new JButton( "6" );            Zif6.addActionListener(this);
    Zif6.setFont(f);                     Zif6.setBorder( new BevelBorder( BevelBorder.RAISED ) );
    e2.add(Zif6);
    Zif7 = new JButton( "7" );            Zif7.addActionListener(this);
    Zif7.setFont(f);                 Zif7.setBorder( new BevelBorder( BevelBorder.RAISED ) );
    e2.add(Zif7);
    Zif8 = new JButton( "8" );            Zif8.addActionListener(this);
    Zif8.setFont(f);                 Zif8.setBorder( new BevelBorder( BevelBorder.RAISED ) );
    e2.add(Zif8);
    Zif9 = new JButton( "9" );            Zif9.addActionListener(this);
    Zif9.setFont(f);                 Zif9.setBorder( new BevelBorder( BevelBorder.RAISED ) );
    e2.add(Zif9);
    Zif0 = new JButton( "0" );            Zif0.addActionListener(this);
    Zif0.setFont(f);                 Zif0.setBorder( new BevelBorder( BevelBorder.RAISED ) );
    e2.add(Zif0);
    sp = new JPanel();
    sp.setLayout( new GridLayout( 1, 2, 5, 5) );
    sp.setBackground(Color.white);
    // The point button exists only for non-integer input, so Komma stays null in integer mode.
    if ( !ganzeZahl ) { 
      Komma = new JButton( "." );    Komma.setFont(f);       Komma.addActionListener(this);
      Komma.setBorder( new BevelBorder( BevelBorder.RAISED ) );
      Komma.setSize(Komma.getWidth() + 10, Komma.getHeight());
      sp.add(Komma);
    }
    // A sign key is offered only when the range allows negatives.
    if (min < 0) {
      minus = new JButton( "-" );    minus.addActionListener(this);
      minus.setFont(f);        minus.setBorder( new BevelBorder( BevelBorder.RAISED ) );
      minus.setSize(minus.getWidth() + 10, minus.getHeight());
      sp.add(minus);
    }
    // sp fills one grid cell, whether it holds zero, one or two buttons.
    e2.add(sp);    
    Back = new JButton( "<" );            Back.addActionListener(this);
    Back.setFont(f);                 Back.setBorder( new BevelBorder( BevelBorder.RAISED ) );
    e2.add(Back);
    e2.setBackground(Color.white);
//  e3 : Ok & Abbruch-Buttons
    OK = new KButton( "Ok", 9, 9, 2, 2 );   OK.addActionListener(this);
    OK.setFont(fz);                     OK.setBorder( new BevelBorder( BevelBorder.RAISED ) );
    e3.add(OK);
    // Del is only built for the actions that set the narrow gap, so del is null elsewhere, and
    // keyPressed checks for that.
    if ( e3hgap == 12 ) {
      del = new KButton( "Del", 9, 9, 2, 2 );   del.addActionListener(this);
      del.setFont(fz);                         del.setBorder( new BevelBorder( BevelBorder.RAISED ) );
      e3.add(del);
    }
    Abbr = new KButton( "Abbruch", 6, 6, 2, 2 );
    if ( eng ) Abbr = new KButton( "Cancel", 6, 6, 2, 2 );
    Abbr.addActionListener(this);
    Abbr.setFont(fz);                     Abbr.setBorder( new BevelBorder( BevelBorder.RAISED ) );
    e3.add(Abbr);
    e3.setBackground(Color.white);

    // BorderLayout: fields on top, keypad in the centre, action buttons at the bottom.
    getContentPane().add("North", e1);
    getContentPane().add("Center", e2);
    getContentPane().add("South", e3);
    getContentPane().setBackground(Color.white);
    // Fixed size; the start/destination layout is made 15 pixels wider when the parent Toolbox
    // reports Mac.
    setSize(240, 320);
    if ( ((Aktion == 3) | (Aktion == 4)) & (parent instanceof Toolbox) )
      if ( ((Toolbox)parent).Mac ) setSize(255, 320); 
    // Placement starts at the parent's screen position, and each action adds an offset toward the
    // table cell or area it edits.
    loEcke = new Point(0,0);  loEcke = par.getLocationOnScreen();
    if ( Aktion == 6 ) loEcke.x += 100;
    else if ( Aktion == 35 ) {
      TDix2 td = ((Toolbox)par).PModul.p8.pertab;
      // Column offset counts from the first visible column tabxa. Example: p2 = 5, tabxa = 3, zb =
      // 60 gives x += 350 + 3 * 60 = 530.
      loEcke.x += 350 + (p2 - td.tabxa + 1) * td.zb;
      loEcke.y += 39 + (p1 - td.tabya + 1) * td.zh;
    }
    else if ( Aktion == 36 ) {
      TDix2 td = ((Toolbox)par).PModul.p8.pertab;
      loEcke.x += 350 + (p1 - td.tabxa + 1) * td.zb;
      loEcke.y += ((Toolbox)par).getHeight() - 272;
    }    
    else if ( (Aktion == 12) | (Aktion == 122) ) { 
      // 122 comes from the demand table of PP3, which has its own TabPanel.
      TabPanel tp = ((Toolbox)par).BModul.varyingDemandPanel.tp;
      // Action 122 positions against the p3 table instead of the varying-demand table.
      if ( Aktion == 122 ) tp = ((Toolbox)par).PModul.p3.tp;
      loEcke.x += 180 + tp.selX * tp.sw;
      // Keeps the 225-pixel-wide dialog from passing the stored screen width sw.
      if ( loEcke.x + 225 > ((Toolbox)par).sw ) loEcke.x = ((Toolbox)par).sw - 225;
    }
    else if ( Aktion == 14 ) {
      TabPanel tp = ((Toolbox)par).BModul.forecastPanel.tp;
      loEcke.x += 205 + (p1 - tp.tabxa + 1) * tp.sw; 
    }
    else if ( Aktion == 17 ) {
      TabDSV tp = ((Toolbox)par).BModul.dispositionPanel.PerTab;
      loEcke.x += 340 + (p2 - tp.tabxa + 1) * tp.sw;
      loEcke.y += tp.vertversch;
    }
    else if ( (((Aktion > 12) & (Aktion < 17)) == false) & (Aktion != 21) ) {
      if ( (Aktion == 18) | (Aktion == 23) | (Aktion == 37) ) loEcke.x += 170;
      else if ( Aktion == 19 ) {
        TabPanel tp = ((Toolbox)par).BModul.seasonalPanel.Tabelle;
        loEcke.x += 205 + (p1 - tp.tabxa + 1) * tp.sw;
      }
      else if ( Aktion == 20 ) {
        // Action 20 places by p2 per step of p1 - 1: p1 = 3, p2 = 50 gives x += 70 + 100 = 170.
        loEcke.x += 70 + p2 * (p1-1);
        loEcke.y += ((Toolbox)par).getHeight() - 400;
      }
      else if ( Aktion == 22 ) {
        MBP2 at = ((Toolbox)par).PModul.p6.Ma_Tab;
        loEcke.x += 270 + at.selX * at.sw;
        loEcke.y += 10 + at.selY * at.zw;
      }
      else if ( Aktion == 24 ) {
        SimplexTab t = ((Toolbox)par).PModul.pn1.tableView;
        // The column used is capped at spanz + 1, so a selection beyond the last column still
        // places the dialog beside it.
        loEcke.x += 240 + Math.min(t.spanz+1,t.selectedX) * t.colWidth;
        loEcke.y += 10 + t.selectedY * t.rowHeight;
      }
      else if ( (Aktion == 25) | (Aktion == 26) ) {
        loEcke.x += ((Toolbox)par).getWidth() - 200;
        // Action 25 gets y += 120 and action 26 gets y += 160.
        loEcke.y += 80 + 40 * (Aktion - 24);
      }
      else {
       // A remembered point memp is used once and then cleared, so the next dialog falls back to
       // the default placement.
       if ( ((Toolbox)par).DModul.memp != null ) {
         loEcke.x += ((Toolbox)par).DModul.memp.x + 20;
         loEcke.y += ((Toolbox)par).DModul.memp.y - 20;
         ((Toolbox)par).DModul.memp = null;
       }
       else {
        // Default: 330 pixels left of the parent's right edge, kept only when that stays positive.
        int cdr = loEcke.x + par.getWidth() - 330;
        if ( cdr > 0 ) loEcke.x = cdr;
       }
      }
    }
    else loEcke.x += 170;
    // Clamps the 225 x 345 footprint into the stored screen size; when the parent is not a Toolbox
    // the cast throws and the catch leaves the position unclamped.
    try {
      if ( loEcke.y + 345 > ((Toolbox)par).sh ) loEcke.y = ((Toolbox)par).sh - 345;
      else if ( loEcke.y < 0 ) loEcke.y = 0;
      if ( loEcke.x + 225 > ((Toolbox)par).sw ) loEcke.x = ((Toolbox)par).sw - 225;
      else if ( loEcke.x < 0 ) loEcke.x = 0;
    } catch ( Exception e ) {}
    setLocation(loEcke);

    // Escape is bound on the root pane so it works whichever child has focus; the key listener
    // covers Delete and Escape on the dialog itself.
    addKeyListener( this  );
    getRootPane().registerKeyboardAction( new ActionListener() {
      public void actionPerformed(ActionEvent e) { Abbr.doClick(); }
    }, KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 ), JComponent.WHEN_IN_FOCUSED_WINDOW );
  }

//-------------  actionPerformed ----------------------------------//
  public void actionPerformed(ActionEvent e) {
    // Cancel hides and disposes without calling back; Del and OK go to their handlers.
    if ( e.getSource() instanceof KButton ) {
      if ( e.getSource() == Abbr ) {
        setVisible(false);
        dispose();
      }
      else if ( e.getSource() == del ) delwat();
      else if ( e.getSource() == OK ) TextTest();
    }
    else if ( e.getSource() instanceof JButton ) {
      // The back button's "<" matches no label test and falls to the source comparison; Back
      // becomes token "z" and the point becomes ".".
      String Blabel = ((JButton)e.getSource()).getText();
      if ( Blabel.equals("1") )          zD( "1" );
      else if ( Blabel.equals("2") )     zD( "2" ); 
      else if ( Blabel.equals("3") )     zD( "3" );
      else if ( Blabel.equals("4") )     zD( "4" );
      else if ( Blabel.equals("5") )     zD( "5" );
      else if ( Blabel.equals("6") )     zD( "6" );
      else if ( Blabel.equals("7") )     zD( "7" );
      else if ( Blabel.equals("8") )     zD( "8" );
      else if ( Blabel.equals("9") )     zD( "9" );
      else if ( Blabel.equals("0") )     zD( "0" );
      else if ( Blabel.equals("-") )     zD( "-" );
      else if ( e.getSource() == Back )  zD( "z" );
      else if ( e.getSource() == Komma ) zD( "." );
    }
    else if ( e.getSource() == tf ) {
      // Only the single-field tf has this listener, so this is Enter there.
      TextTest();
    }
  }

  public void focusGained(FocusEvent e) {
    // Maps the focused field to its id; tfmax exists only for actions 5, 32 and 34.
    if ( e.getSource() instanceof JTextField )
      if ( e.getSource() == tf ) zeigeFeld(1);
      else if ( e.getSource() == tfmin ) zeigeFeld(2);
      else if ( ((Aktion==5) | (Aktion==32) | (Aktion==34)) & (e.getSource()==tfmax) ) 
        zeigeFeld(4);
  }

  /**
   * Focus loss keeps the highlight, so keypad input still targets the last field focused.
   */
  public void focusLost(FocusEvent e) { }

  public void keyPressed(KeyEvent e) {
    // Delete acts only when a Del button was built and is on screen.
    if ( e.getKeyCode() == KeyEvent.VK_DELETE ) {
      if ( del != null && del.isShowing() ) del.doClick();
    }
    else if ( e.getKeyCode() == KeyEvent.VK_ESCAPE ) {
      // Duplicates the root-pane Escape binding for key events delivered to the dialog itself.
      Abbr.doClick();
    }
  }
  public void keyReleased(KeyEvent e) { }
  public void keyTyped(KeyEvent e) { }
  
  /**
   * Del hands off to a confirmation dialog, passing loEcke moved 70 pixels down and a code naming
   * the request.
   */
  void delwat() {
    if ( Aktion == 14 ) {
      // Only periods that already hold data qualify: (p1 - 1) < anzdat, i.e. p1 <= anzdat.
      if ( (p1 - 1) < ((Toolbox)par).BModul.forecastPanel.anzdat ) {
        setVisible(false);
        ((Toolbox)par).BModul.forecastPanel.mem = p1;
        loEcke.y += 70;
        String engs = "in Periode " + p1 + " erste Prognose";
        if ( eng ) engs = "in period " + p1 + " first forecast"; 
        Nachfrage wirk = new Nachfrage( par, engs, true, loEcke, 11);
        wirk.setVisible(true);
        dispose();
      }
    }
    // Same pattern for the seasonal table, with the period stored in mem before the confirmation
    // opens.
    if ( Aktion == 19 ) {
      if ( (p1 - 1) < ((Toolbox)par).BModul.seasonalPanel.anzdat ) {
        setVisible(false);
        ((Toolbox)par).BModul.seasonalPanel.mem = p1;
        loEcke.y += 70;
        String engs = "ab Periode " + p1 + " Werte löschen";
        if ( eng ) engs = "delete values from period " + p1;
        Nachfrage drevil = new Nachfrage( par, engs, true, loEcke, 15);
        drevil.setVisible(true);
        dispose();
      }
    }
    else if ( (Aktion == 1) | (Aktion == 5) ) {
      // The edge p1 to p2 is marked before the confirmation appears.
      setVisible(false);
      ((Toolbox)par).DModul.Gr.markiere(p1,p2);
      loEcke.y += 70;
      String engs = "Kante (" + p1 + "," + p2 + ") löschen";
      if ( eng ) engs = "delete edge (" + p1 + "," + p2 + ")";
      Nachfrage wirk2 = new Nachfrage( par, engs, true, loEcke, 12);
      wirk2.setVisible(true);
      dispose();
    }
  }
  
  void zeigeFeld(int feld) {
    // Does nothing when the field is already active. It is only called from focusGained for
    // multi-field layouts, where tfmin always exists; tfmax is checked for null.
    if ( feld != aktTF ) { //1 : variabel, 2 : min, 4 : max
      tf.setBorder( altB );
      tfmin.setBorder( altB );
      if ( tfmax != null ) tfmax.setBorder( altB );
      if ( feld == 1 ) tf.setBorder( neuB );
      else if ( feld == 2 ) tfmin.setBorder( neuB );
      else if ( feld == 4 ) tfmax.setBorder( neuB );
      // Later keypad input in zD follows this value.
      aktTF = feld;
    }
  }
  
  void zD(String s) {
    JTextField tfa = new JTextField(); 
    // Actions 0 to 2 and 6 to 9 always edit tf. The other actions follow aktTF, which stays 1 in
    // their single-field layouts. The fresh field above is a fallback that is never shown.
    if ( ((Aktion < 3) | (Aktion > 5)) & (Aktion < 10) ) { // nur tf, keine Mehrfelder
      tfa = tf;
    }
    else if ( aktTF == 1 ) tfa = tf;
    else if ( aktTF == 2 ) tfa = tfmin;
    else if ( aktTF == 4 ) tfa = tfmax;
    String bas = tfa.getText();
    // In an empty field any token but back becomes the text, so "-" or "." can start an entry; "."
    // also sets gebrochen.
    if ( bas.length() < 1 ) {
      if ( s != "z" ) tfa.setText(s);
      if ( s == "." ) gebrochen = true;
    }
    else {
      // The sign toggles a leading minus: "12" becomes "-12" and "-12" becomes "12".
      if ( s == "-" ) {
        String ss = bas.substring(0, 1);
        if ( ss.equals("-") == false ) bas = s + bas.substring(0, bas.length());
        else bas = bas.substring(1, bas.length());
        tfa.setText(bas);
      }
      else if ( s == "." ) {
        // A second point is ignored while gebrochen is set; the text is rewritten unchanged.
        if ( gebrochen == false ) {
          bas = bas + ".";    gebrochen = true;
        }
        tfa.setText(bas);
      }
      else if ( s == "z" ) {
        // Removing a trailing "." clears gebrochen so a point can be typed again.
        if ( bas.substring(bas.length() - 1, bas.length()).equals(".") ) gebrochen = false;
        bas = bas.substring(0, bas.length() - 1);
        tfa.setText(bas);
      }
      else tfa.replaceSelection(s);
    }
  }

  /**
   * Parses and checks the fields for the current action; on success it hides and disposes the
   * dialog before calling the target, and on failure it clears fields so the dialog stays open for
   * retry. dir marks a value already checked, which skips the later min/max test.
   */
  void TextTest() {
    String bas = "", ss;
    boolean Erfolg = true, dir = false; float xf = 0f; int xi = 0;
    Float fO =  new Float(0f);
    Integer iO = new Integer(0);
    bid xb = new bid("0");
    // Single-field actions, plus the two-field quantity/capacity pair 10 and 11.
    if ( ((Aktion < 3) | (Aktion > 5)) & (Aktion != 32) & (Aktion != 34) ) { // Einzelfelder
      if  ( (Aktion == 24) | (Aktion == 35) | (Aktion == 36) ) {
        // Decimal entry through BigDecimal, with a comma accepted as the point. It is rounded
        // half-up to two places, or to none in integer mode, so "3,145" becomes 3.15.
        bas = tf.getText().trim().replace( ',', '.' );
        try {
          BigDecimal bd = new BigDecimal( bas );
          if ( gZ == false ) bd = bd.setScale( 2, BigDecimal.ROUND_HALF_UP );
          else bd = bd.setScale( 0, BigDecimal.ROUND_HALF_UP );
          xb = new bid( "" + bd );
          if ( (Aktion == 35) | (Aktion == 36) ) {
            // Actions 35 and 36 allow 0 to 99999.99, and action 24 allows ±99999999.99.
            if ( xb.comp( new bid("0") ) < 0 ) Erfolg = false;
            if ( xb.comp( new bid("99999.99") ) > 0 ) Erfolg = false;
          }
          else if ( Aktion == 24  ) {
            if ( xb.comp( new bid("99999999.99") ) > 0 ) Erfolg = false;
            if ( xb.comp( new bid("-99999999.99") ) < 0 ) Erfolg = false;
          }
        }
        catch ( java.lang.NumberFormatException nfe ) {
          // dir stays false in this branch and iO/fO stay 0, so the later min/max test passes only
          // when 0 lies within min and max.
          xb = null; Erfolg = false;
        }
      }
      else if ( Aktion > 11 ) {
        // Actions listed here may take negative values. gibWert's -inf error marker still fails
        // because it is not greater than -inf.
        Vector NEGATIVE_ERLAUBT = new Vector(3, 1);
        NEGATIVE_ERLAUBT.add( new Integer(24) ); // PM
        NEGATIVE_ERLAUBT.add( new Integer(27) );
        NEGATIVE_ERLAUBT.add( new Integer(28) );
        NEGATIVE_ERLAUBT.add( new Integer(29) );
        NEGATIVE_ERLAUBT.add( new Integer(30) );
        NEGATIVE_ERLAUBT.add( new Integer(38) );
        NEGATIVE_ERLAUBT.add( new Integer(39) );
        Integer Akti = new Integer( Aktion );
        if ( gZ ) {
          // gibWert has already range-checked the value and cleared the field on error, so success
          // sets dir to skip a second range test.
          xi = (int)gibWert(tf);
          if ( (xi < 0) & !(NEGATIVE_ERLAUBT.contains( Akti ) & (xi > -inf)) )
            Erfolg = false;
        }
        else {
          xf = gibWert(tf);
          if ( (xf < 0) & !(NEGATIVE_ERLAUBT.contains( Akti ) & (xf > -inf)) ) Erfolg = false;
          else xf = (float)(0.01 * Math.round( xf * 100 ));
        }
        if ( Erfolg ) dir = true;
      }
      else if ( (Aktion == 10) | (Aktion == 11) ) {
        // Quantity goes to xi and capacity overwrites p1. A -1 from gibWert (an empty field under
        // action 11) is accepted as is.
        xi = (int)gibWert(tf);
        if ( xi == -1 ) dir = true;
        else if ( xi < 0 ) Erfolg = false;
        p1 = (int)gibWert(tfmin);
        if ( p1 == -1 ) dir = true;
        else if ( p1 < 0 ) Erfolg = false;
        if ( Erfolg ) dir = true;
      }
      else
        try {
          bas = tf.getText();
          // For action 9 a lone "-" or an empty field means -1 and bypasses the range check.
          if ( Aktion == 9 ) {
            bas = bas.trim();  bas = bas.replace( ',', '.' );
            if ( bas.equals("-") | bas.equals("") ) {
              iO = new Integer(-1);  dir = true;
            }
          }
          if ( iO.intValue() == 0 ) {
            if ( bas.length() > 1 ) {
              ss = bas.substring(0, 1);
              // Strips leading zeros but keeps "0.x": "007" becomes "7" and "0.5" stays.
              if (ss.equals("0") & (bas.substring(1, 2).equals(".") == false)) do {
                bas = bas.substring(1, bas.length());
                ss = bas.substring(0, 1);
              } while ( (bas.length() > 1) & ss.equals("0") );
            }
            if ( bas.length() > 0 ) {
              // An empty field leaves iO and fO at 0, which is then range-checked like any value.
              if (gZ) iO = Integer.valueOf(bas);
              else fO = Float.valueOf(bas);
            }
          }
        }
        catch (NumberFormatException n) {
          tf.setText("");
          gebrochen = false;
          // For action 1 a "*" is accepted as inf without a range check; any other bad text is
          // rejected.
          if ( (Aktion == 1) & bas.equals("*") ) {
            iO = new Integer( inf );  dir = true;
          }
          else Erfolg = false;
        }
      if (Erfolg) {
        boolean drin = false;
        if ( dir ) drin = true;
        // Bounds are widened to float so fractional entries compare directly.
        float fmax = max, fmin = min;
        if (gZ) {
          if ((iO.intValue() <= max) & (iO.intValue() >= min)) drin = true;
        }
        else if ((fO.floatValue() <= fmax) & (fO.floatValue() >= fmin)) drin = true;
        boolean aktu = false;
        if (drin) {
//Ziffern auf Frame abspeichern:
          setVisible(false);
          if ( Aktion < 10 ) {
            // Actions below 10 read i and f; higher actions read xi, xf or xb, set in their
            // branches above.
            i = iO.intValue();  f = fO.floatValue();
          }
          dispose();
          if ( Aktion < 3 )
            ((Toolbox)par).DModul.gibtZahl( Aktion, i, f, p1, p2 );
          else if ( Aktion == 6 )
            ((Knotendaten)par).Dis.gibtZahl( Aktion, i, f, p1, p2 );
          else if ( Aktion == 7 ) {
            ((Toolbox)par).DModul.Gr.setzeKo1( p1, i );  aktu = true;
          }  
          else if ( Aktion == 8 ) {
            ((Toolbox)par).DModul.Gr.setzeKo2( p1, i );  aktu = true;
          }
          else if ( Aktion == 9 ) {
            ((Toolbox)par).DModul.Ost2.TransMengen[ p1 ][ p2 ] = i;
            ((Toolbox)par).DModul.Ost2.DRM2.berechneKo( ((Toolbox)par).DModul.Ost2.TransMengen );
          }
          else if ( Aktion == 10 ) {
            ((Toolbox)par).DModul.Ost2.DRM5.park2( xi, p1, true );
          }
          else if ( Aktion == 11 ) {
            ((Toolbox)par).DModul.Ost2.DRM5.park2( xi, p1, false );
          }
          else if ( Aktion == 12 ) ((Toolbox)par).BModul.varyingDemandPanel.setze( xi,  p1, p2 );
          else if ( Aktion == 122 ) ((Toolbox)par).PModul.p3.setze( xi,  p1, p2 );
          else if ( Aktion == 13 ) {
            // p2 chooses the demand table: 0 for varyingDemandPanel and -1 for p3.
            if ( p2 == 0 ) ((Toolbox)par).BModul.varyingDemandPanel.puste( xi );
            else if ( p2 == -1 ) ((Toolbox)par).PModul.p3.puste( xi );
          }
          else if ( Aktion == 14 ) ((Toolbox)par).BModul.forecastPanel.gibVW( xf,  p1 );
          else if ( Aktion == 15 ) ((Toolbox)par).BModul.forecastPanel.puste( xi );
          else if ( Aktion == 16 ) ((Toolbox)par).BModul.dispositionPanel.puste( xi );
          else if ( Aktion == 17 ) ((Toolbox)par).BModul.dispositionPanel.gibPRB(xi , p1, p2);
          else if ( Aktion == 18 ) ((Toolbox)par).BModul.seasonalPanel.puste( xi );
          else if ( Aktion == 19 ) ((Toolbox)par).BModul.seasonalPanel.nimmWert(xf , p1);
          else if ( Aktion == 20 ) ((Toolbox)par).BModul.totalRequirementsPanel.nimm( p1, xi );
          else if ( Aktion == 21 ) ((Toolbox)par).PModul.p6.puste( xi );
          else if ( Aktion == 22 ) ((Toolbox)par).PModul.p6.Au_Tab.nimm(xf , p1, p2);
          else if ( Aktion == 23 ) ((Toolbox)par).PModul.p6.Au_Tab.mexp2( xi );
          else if ( Aktion == 24 ) ((Toolbox)par).PModul.pn1.setze( xb, p1, p2 );
          else if ( Aktion == 25 ) ((Toolbox)par).PModul.pn1.puste( xi + 2, 0 );
          else if ( Aktion == 26 ) ((Toolbox)par).PModul.pn1.puste( 0, xi + 1 );
          else if ( Aktion == 27 ) ((Toolbox)par).DModul.global( false, false, xi );
          else if ( Aktion == 28 ) ((Toolbox)par).DModul.global( false, true, xi );
          else if ( Aktion == 29 ) ((Toolbox)par).DModul.global( true, false, xf );
          else if ( Aktion == 30 ) ((Toolbox)par).DModul.global( true, true, xf );
          else if ( Aktion == 31 ) ((Toolbox)par).DModul.gibtZahl( Aktion, xi, 0, 0, 0 );
          else if ( Aktion == 32 ) ;
          else if ( Aktion == 33 ) ((Toolbox)par).DModul.gibtZahl( Aktion, xi, 0, 0, 0 );
          else if ( Aktion == 34 ) ;
          else if ( Aktion == 35 ) ((Toolbox)par).PModul.p8.nimm( xb,  p1, p2 );
          else if ( Aktion == 36 ) ((Toolbox)par).PModul.p8.nimm( xb,  p1 );
          else if ( Aktion == 37 ) ((Toolbox)par).PModul.p8.puste( xi );
          else if ( Aktion == 38 ) ((Toolbox)par).DModul.global2( true, xi );
          else if ( Aktion == 39 ) ((Toolbox)par).DModul.global2( false, xi );
          else if ( Aktion == 40 ) ((Toolbox)par).DModul.global2( true, xf );
          else if ( Aktion == 41 ) ((Toolbox)par).DModul.global2( false, xf );
          // Only actions 7 and 8 set aktu to trigger this refresh after changing Ko values.
          if ( aktu ) ((Toolbox)par).DModul.Ost2.aktualisiere( true );
        }
        else {
          // An out-of-range entry clears the field for retry; the dialog stays open.
          tf.setText("");
          gebrochen = false;
        }
      }
    }
    else if ( (Aktion == 5) | (Aktion == 32) | (Aktion == 34) ) {
      float flmin = 0f, flakt = 0f, flmax = 0f; 
      boolean iovar = false; // ist Variable
      try {
        // Edge entry: an integer cost or "*" (inf, flagged by iovar to skip the range check), a
        // float minimum, and a float maximum or "inf". Any empty field fails.
        bas = (tf.getText()).trim();
        int bl = bas.length();
        if ( bl > 1 ) {
          String ss1 = bas.substring(0, 1);
          // Leading zeros are stripped in each field as in the single-field parse, keeping forms
          // like "0.5".
          if ( ss1.equals("0") && !bas.substring(1, 2).equals(".") )
            do {
              bas = bas.substring(1, bas.length());
              ss1 = bas.substring(0, 1);
            } while ((bas.length() > 1) & ss1.equals("0"));
        }
        if ( bl > 0 ) {
          if ( bas.equals("*") ) {
            iO = new Integer( inf );
            iovar = true;
          }
          else iO = Integer.valueOf(bas);
        }
        else Erfolg = false;

        bas = tfmin.getText();
        if ( bas.length() > 0 ) {
          String ss1 = bas.substring(0, 1);
          if ( (bas.length() > 1) & ss1.equals("0") && !bas.substring(1, 2).equals(".") )
            do {
              bas = bas.substring(1, bas.length());
              ss1 = bas.substring(0, 1);
            } while ((bas.length() > 1) & ss1.equals("0"));
          fO = Float.valueOf(bas);
          flmin = fO.floatValue();
        }
        else Erfolg = false;
        
        bas = tfmax.getText();
        ss = bas.length() > 0 ? bas.substring(0, 1) : "";
        if ( (bas.length() > 1) & ss.equals("0") && !bas.substring(1, 2).equals(".") )
          do {
            bas = bas.substring(1, bas.length());
            ss = bas.substring(0, 1);
          } while ((bas.length() > 1) & ss.equals("0"));
        if ( bas.length() > 0 ) {
          if ( bas.equals("inf") == false ) {
            fO = Float.valueOf(bas);
            flmax = fO.floatValue();
          }
          else flmax = Float.POSITIVE_INFINITY;
        }
        else Erfolg = false;

      } catch (NumberFormatException n) {
        tf.setText(""); tfmin.setText(""); tfmax.setText("");
        gebrochen = false;        Erfolg = false;
        System.out.println("NumFoEx !");
      }
      if (Erfolg) {
        boolean drin = true;
        float fmax = max, fmin = min;
        // The cost must lie within min and max unless it came from "*".
        if ( (iovar == false) & (((iO.intValue() > max) | (iO.intValue() < min))) ) drin = false;
        if (flmax < flmin) drin = false;
        // flakt stays 0, so this rejects any negative minimum: min = -1 fails and min = 0 passes.
        if (flakt > flmin) drin = false;
        if (drin) {
          setVisible(false);
          dispose();
          if ( Aktion == 32 ) {
            // Action 32 adds an edge in each direction between every ordered pair of distinct
            // selected nodes where bewer is still >= inf, all with the same cost and flow bounds.
            Vector km = ((Toolbox)par).DModul.Mitte2.Knotenmenge;
            int kns = km.size();
            for (int i1 = 0; i1 < kns; i1++) {
              int k1 = ((Integer)km.elementAt(i1)).intValue();
              for (int i2 = 0; i2 < kns; i2++)
                if (i1 != i2) {
                  int k2 = ((Integer)km.elementAt(i2)).intValue();
                  if ( (((Toolbox)par).DModul.Ost2.bewer[k1][k2]) >= inf ) {
                    ((Toolbox)par).DModul.Gr.KanteDazu(k1, k2, iO, false);
                    ((Toolbox)par).DModul.Gr.setzeFluss(k1, k2, flmin, flakt, flmax);
                  }      
                  if ( (((Toolbox)par).DModul.Ost2.bewer[k2][k1]) >= inf ) {
                    ((Toolbox)par).DModul.Gr.KanteDazu(k2, k1, iO, false);
                    ((Toolbox)par).DModul.Gr.setzeFluss(k2, k1, flmin, flakt, flmax);
                  }
                }  
            }
            // Clears the node selection and disables its menu entry, then signals upstreamChange
            // so the view updates.
            if ( ((Toolbox)par).DModul.Mitte2.Knotenmenge != null ) {
              ((Toolbox)par).DModul.Mitte2.KnKaSt = 0;
              ((Toolbox)par).DModul.Mitte2.Knotenmenge = null;
              ((Toolbox)par).dakmsekmenu.setEnabled( false );
            }            
            ((Toolbox)par).DModul.Mitte2.upstreamChange();
          }
          else if ( Aktion == 34 ) {
            // Action 34 connects each selected node with every node from 1 to the node count that
            // is outside the selection, in both directions, again only where bewer is >= inf.
            Vector km = ((Toolbox)par).DModul.Mitte2.Knotenmenge;
            int kns = km.size();
            int kgs = ((Toolbox)par).DModul.Gr.Knoten.size();
            for (int i1 = 0; i1 < kns; i1++) {
              int k1 = ((Integer)km.elementAt(i1)).intValue();
              for (int k2 = 1; k2 < (kgs + 1); k2++)
                if ( (k1 != k2) & (km.contains( new Integer(k2)) == false ) ) {
                  if ( (((Toolbox)par).DModul.Ost2.bewer[k1][k2]) >= inf ) {
                    ((Toolbox)par).DModul.Gr.KanteDazu(k1, k2, iO, false);
                    ((Toolbox)par).DModul.Gr.setzeFluss(k1, k2, flmin, flakt, flmax);
                  }      
                  if ( (((Toolbox)par).DModul.Ost2.bewer[k2][k1]) >= inf ) {
                    ((Toolbox)par).DModul.Gr.KanteDazu(k2, k1, iO, false);
                    ((Toolbox)par).DModul.Gr.setzeFluss(k2, k1, flmin, flakt, flmax);
                  }
                }  
            }
            if ( ((Toolbox)par).DModul.Mitte2.Knotenmenge != null ) {
              ((Toolbox)par).DModul.Mitte2.KnKaSt = 0;
              ((Toolbox)par).DModul.Mitte2.Knotenmenge = null;
              ((Toolbox)par).dakmsekmenu.setEnabled( false );
            }            
            ((Toolbox)par).DModul.Mitte2.upstreamChange();
          }
          else {
            ((Toolbox)par).DModul.Gr.KanteDazu(p1, p2, iO, true);
            ((Toolbox)par).DModul.Gr.setzeFluss( p1, p2, flmin, flakt, flmax );
            ((Toolbox)par).DModul.Mitte2.upstreamChange();
          }
        }
        else {
          // A rejected triple clears all three fields; the dialog stays open.
          tf.setText(""); tfmin.setText(""); tfmax.setText("");
          gebrochen = false;
          System.out.println("!drin !");
        }
      }
    }  
    else if ( (Aktion == 3) | (Aktion == 4) ) {
      try {
        bas = tf.getText();
        ss = bas.length() > 0 ? bas.substring(0, 1) : "";
        // Stripping leading zeros first keeps Integer.decode from reading "010" as octal; after
        // the strip it becomes "10".
        if ((bas.length() > 1) & ss.equals("0") && !bas.substring(1, 2).equals(".")) 
          do {
            bas = bas.substring(1, bas.length());
            ss = bas.substring(0, 1);
          } while ((bas.length() > 1) & ss.equals("0"));
        if ( bas.length() > 0 ) iO = Integer.decode(bas);
        else Erfolg = false;
        
        bas = tfmin.getText();
        ss = bas.length() > 0 ? bas.substring(0, 1) : "";
        if ((bas.length() > 1) & ss.equals("0") && !bas.substring(1, 2).equals(".")) 
          do {
            bas = bas.substring(1, bas.length());
            ss = bas.substring(0, 1);
          } while ((bas.length() > 1) & ss.equals("0"));
        if (bas.length() > 0) {
          int doofesJava = Integer.decode(bas).intValue();
          fO =  new Float( doofesJava );
        }
        else Erfolg = false;

      } catch (NumberFormatException n) {
        tf.setText("");  tfmin.setText("");
        Erfolg = false;
        System.out.println("NumFoEx !");
      }
      if ( Erfolg ) {
        boolean drin = true;
        // Both start and destination must lie within min and max.
        if ( (iO.intValue() > max) | (iO.intValue() < min) ) drin = false;
        if ( (fO.floatValue() > max) | (fO.floatValue() < min) ) drin = false;
        if ( drin ) {
//Ziffern auf Frame abspeichern:
          setVisible(false);
          dispose();
          // p1 and p2 are overwritten with the parsed node numbers and passed on with a zero
          // value.
          p1 = iO.intValue();
          p2 = (int)fO.floatValue();
          ((Toolbox)par).DModul.gibtZahl( Aktion, 0, 0, p1, p2 );
        }
        else {
          tf.setText("");  tfmin.setText("");
        }  
      }
    }
  }

//-------------  gibWert ----------------------------------//
  float gibWert(JTextField tf) {
    // The parameter tf shadows the field, so the field being parsed is the one cleared on error.
    // Returns -1 for special empty or sign-only entries, -inf on failure (field cleared, beep),
    // otherwise the parsed value; borte says whether the range test still applies.
    float erg = 0f, max2; boolean borte = true; 
    try {
      String bas = tf.getText();
      bas = bas.trim(); bas = bas.replace( ',', '.' );
      if ( bas.equals("-") ) {
        if ( Aktion == 9 ) {
          erg = -1f; borte = false;
        }
      }
      else if ( bas.equals("") ) {
        // An empty field gives -1 only for actions 9 and 11; for others erg stays 0 and is
        // range-checked.
        if ( (Aktion == 9) | (Aktion == 11) ) {
          erg = -1f;  borte = false;
        }
      }
      else if ( bas.equals("inf") ) erg = -inf;
      else {
        if ( bas.length() > 1 ) {
          String ss = bas.substring(0, 1);
          if ( ss.equals("0") && !bas.substring(1, 2).equals(".") )
            do {
              bas = bas.substring(1, bas.length());
              ss = bas.substring(0, 1);
          } while ((bas.length() > 1) & ss.equals("0"));
        }
        if ( bas.length() > 0 ) erg = (Float.valueOf(bas)).floatValue();
      }
    }
    catch ( java.lang.NumberFormatException n ) {
      tf.setText("");
      gebrochen = false; erg = -inf;
      if ( par instanceof Toolbox ) ((Toolbox)par).piep( 3 );
    }
    // Action 24 is exempt from this check.
    if ( borte & (Aktion != 24) ) {
      max2 = max;
      // In decimal mode the upper bound extends by 0.99, so max = 10 accepts 10.99 but not 11.
      if (gZ == false) max2 += 0.99;
      if ((erg > max2) | (erg < min)) {
        tf.setText("");
        gebrochen = false;  erg = -inf;
        if ( par instanceof Toolbox ) ((Toolbox)par).piep( 3 );
      }
    }
    return erg;
  }

  /**
   * When the parent Toolbox sets nixAuf, every show or hide request disposes the dialog instead,
   * so it never appears.
   */
  @Override
  public void setVisible(boolean da) {
    if ( par instanceof Toolbox )
      if ( ((Toolbox)par).nixAuf == true ) this.dispose();
      else super.setVisible(da);
    else super.setVisible(da);
  }
  
}
