/*
 * Modal dialog that lets the user decide, for each forecasting start value, between automatic
 * generation and a fixed number, and writes the result back into the start-value table sw of the
 * window vwin. The constructor uses the variant code vart to pick one of five layouts. It presets
 * each checkbox pair and text field from the current rows of vwin.sw, then sizes the dialog and
 * places it relative to vwin. Ok runs test(), which parses each field with gibf, checks its range
 * and replaces vwin.sw only when every check passes, then closes the dialog; Cancel closes without
 * writing. In variant 4 the lb and rb buttons page through 99 seasonal components kept in sai,
 * with sain as the one-based cursor that actionPerformed and test share.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * For most variants each row of the sw table is a pair: column 0 is a mode flag, where 0 means
 * automatic and a nonzero value means fixed or a method code, and column 1 holds the value.
 */
class SW_win extends JDialog implements ActionListener {

/**
 * Owner frame; it also supplies the language switch sprache, the font16 font for the buttons and
 * the lb and rb values handed to the paging buttons.
 */
Toolbox boss;
BP31 p31;
/**
 * Their meaning depends on vart. Mostly cb1/cb2, cb3/cb4, cb5/cb6 and cb7/cb8 are the
 * automatic/fixed pairs for one parameter each, joined in a ButtonGroup. In variant 4, cb1 to cb3
 * instead choose the seasonal method.
 */
JCheckBox cb1,cb2,cb3,cb4,cb5,cb6,cb7,cb8;
/**
 * tf1 to tf4 hold the fixed values paired with those checkboxes, tf5 holds the count N for an
 * automatic slope, and tf6 to tf8 hold the always-entered MA, MAA and alpha of variant 5. Fields a
 * variant does not build stay null.
 */
JTextField tf1,tf2,tf3,tf4,tf5,tf6,tf7,tf8;
/**
 * Shows the current seasonal index as two digits; it starts at "01" to match sain = 1.
 */
GregorLabel nula;
/**
 * Ok runs the validation in test(); Cancel only closes.
 */
KButton ok,ab;
/**
 * Built only in variant 4; otherwise they are null, so their branches in actionPerformed never
 * match an event source.
 */
KButton lb,rb;
int vart; //Startwertvariante:
// 1 = keine
// 2 = Prognosewert in t = 1 (1 Wert)
// 3 = S1, S2, a, b (5 Werte)
// 4 = a, b, Saisonkomponenten (101 Werte)
// 5 = MA, MAA, alpha, S1, S2, a, b (8 Werte)
// 6 = Bedarfshöhe, Bedarfsabstand, Prognosebeginn (3 Werte)
int sain=1;//aktuelle Saisonkomponente für lb/rb (ab 1)
/**
 * Window whose sw table presets the controls and is replaced by test(); its screen position
 * anchors this dialog.
 */
Bwinvov1 vwin;
/**
 * Working copy of the 99 seasonal components in variant 4, indexed by sain-1. It reaches vwin.sw
 * only through test(), so paging alone changes nothing outside the dialog.
 */
float[] sai;


//============================================================
SW_win (Toolbox xboss, BP31 xp31, Bwinvov1 xvwin, int vt) {
    //------------------------------------------------------------
    super(xboss,"Startwertgenerierung",true);  
    //------------------------------------------------------------

    boss = xboss;
    // English texts replace the German defaults only when sprache is 1; each replacement builds a
    // new component before anything is added to a panel, so the replaced one is never shown.
    boolean eng=false; if (boss.sprache==1) eng=true;
    if (eng) setTitle("Setting of initial values");

    p31 = xp31;
    vwin=xvwin;
    // vart selects the branch in both the constructor and test(), and the two must agree, because
    // test() reads only the checkboxes and fields that the matching constructor branch created.
    vart = vt;

    // si is the dialog size and eck its position. Each variant overwrites si and shifts eck right
    // and down from vwin's corner, so a vart without a branch keeps 100 x 100 at that corner.
    Point si = new Point(100,100);
    // Component.getLocationOnScreen throws IllegalComponentStateException unless vwin is showing,
    // so the dialog must be built while vwin is on screen.
    Point eck=vwin.getLocationOnScreen();

    // Closing from the title bar only disposes, the same as Cancel, so vwin.sw is left as it was.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setResizable(false);

    // Centre panel that each variant fills with its own layout; it gets an etched border further
    // down.
    InsPanel cen = new InsPanel(3,3,3,5);

    // Variant 1 needs no start values, so it only prints a message and cen stays empty. The dialog
    // then shows only Ok and Cancel, and test(), having no branch for it, closes without writing.
    if (vart==1) //keine Startwerte nötig
        System.out.println("Fehler 1!");
    else   
    if (vart==2) {
       // Variant 2 reads row 0 of vwin.sw, so that table needs at least one row.
       GregorLabel la1 = new GregorLabel("  Prognosewert in t = 1:",16);
       if (eng) la1 = new GregorLabel("  Forecast value in t = 1:",16);
       cb1 = new JCheckBox(" Verbrauchswert der Periode 1",true);
       if (eng) cb1 = new JCheckBox(" Consumption value in t = 1",true);
       InsPanel cb1t = new InsPanel(0,0,0,0);
       cb1t.setLayout(new FlowLayout(FlowLayout.LEFT,15,0));
       cb1t.add(cb1);
       cb2 = new JCheckBox(" fester Wert:");
       if (eng) cb2 = new JCheckBox(" fixed value:");
       tf1 = new JTextField("(aut.)",5);
       tf1.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf1t = new JPanel();
       tf1t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf1t.add(tf1);
       Meingabe m1 = new Meingabe(boss,tf1,-10000,10000,false,true);
       tf1t.add(m1);
       // A nonzero flag in column 0 means a fixed value was stored earlier, so the fixed option is
       // preselected and the stored value replaces "(aut.)" in the field.
       if (vwin.sw[0][0]!=0f) {
           cb1.setSelected(false);
           cb2.setSelected(true);
           tf1.setText(""+vwin.sw[0][1]);
       }

       InsPanel cb2t = new InsPanel(0,0,0,0);
       cb2t.setLayout(new FlowLayout(FlowLayout.LEFT,15,0));
       cb2t.add(cb2);
       cb2t.add(tf1t);

       // The group makes the two options exclusive, so exactly one of them can be checked once
       // either is selected.
       ButtonGroup bg1 = new ButtonGroup();
       bg1.add(cb1);bg1.add(cb2);

       cen.setLayout(new GridLayout(3,1,5,0));
       cen.add(la1);
       cen.add(cb1t);
       cen.add(cb2t);
       // Three grid rows (label, automatic option, fixed option) fit in 244 x 170; the dialog
       // opens 300 px right of and 20 px below vwin's corner.
       si.x=244; si.y=170;
       eck.x +=300;eck.y+=20;
       }
    else   
    if (vart==6) { //3 Parameter
       // Variant 6 uses three rows of vwin.sw: 0 is demand height, 1 is the demand interval and 2
       // is the forecast start period. Each row has its own automatic/fixed pair, and the labels
       // have no English text.
       GregorLabel la22 = new GregorLabel(" Bedarfshöhe:",16);
       cb1 = new JCheckBox(" automatisch   ",true);
       cb2 = new JCheckBox(" fester Wert:");
       tf1 = new JTextField("(aut.)",5);
       tf1.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf1t = new JPanel();
       tf1t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf1t.add(tf1);
       Meingabe m1 = new Meingabe(boss,tf1,-10000,10000,false,true);
       tf1t.add(m1);
       if (vwin.sw[0][0]!=0f) {
           cb1.setSelected(false);
           cb2.setSelected(true);
           tf1.setText(""+vwin.sw[0][1]);
       }
       InsPanel cb1t = new InsPanel(0,30,0,0);
       cb1t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb1t.add(cb1);cb1t.add(cb2);cb1t.add(tf1t);
       GregorLabel la23 = new GregorLabel(" Bedarfsabstand:",16);
       cb3 = new JCheckBox(" automatisch   ",true);
       cb4 = new JCheckBox(" fester Wert:");
       tf2 = new JTextField("(aut.)",5);
       tf2.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf2t = new JPanel();
       tf2t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf2t.add(tf2);
       // The interval field gets the bounds 1 to 100, the same bounds test() enforces for tf2.
       Meingabe m2 = new Meingabe(boss,tf2,1,100,false,true);
       tf2t.add(m2);
       if (vwin.sw[1][0]!=0f) {
           cb3.setSelected(false);
           cb4.setSelected(true);
           tf2.setText(""+vwin.sw[1][1]);
       }
       InsPanel cb3t = new InsPanel(0,30,0,0);
       cb3t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb3t.add(cb3);cb3t.add(cb4);cb3t.add(tf2t);
       GregorLabel la24 = new GregorLabel(" Prognosebeginn:",16);
       cb5 = new JCheckBox(" automatisch   ",true);
       cb6 = new JCheckBox(" in Periode:");
       tf3 = new JTextField("(aut.)",5);
       tf3.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf3t = new JPanel();
       tf3t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf3t.add(tf3);
       Meingabe m3 = new Meingabe(boss,tf3,2,100,true,true);
       tf3t.add(m3);
       if (vwin.sw[2][0]!=0f) {
           cb5.setSelected(false);
           cb6.setSelected(true);
           // The cast to int makes a stored period such as 5.0 show as 5, matching the
           // whole-number check in test().
           tf3.setText(""+(int)vwin.sw[2][1]);
       }
       InsPanel cb5t = new InsPanel(0,30,0,0);
       cb5t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb5t.add(cb5);cb5t.add(cb6);cb5t.add(tf3t);

       ButtonGroup bg21 = new ButtonGroup();
       bg21.add(cb1);bg21.add(cb2);
       ButtonGroup bg22 = new ButtonGroup();
       bg22.add(cb3);bg22.add(cb4);
       ButtonGroup bg23 = new ButtonGroup();
       bg23.add(cb5);bg23.add(cb6);

       InsPanel cenc = new InsPanel(0,0,0,0);
       // Six grid rows, one label and one option row for each of the three parameters.
       cenc.setLayout(new GridLayout(6,1,5,0));
       cen.setLayout(new BorderLayout(0,10));
       cenc.add(la22);
       cenc.add(cb1t);
       cenc.add(la23);cenc.add(cb3t);
       cenc.add(la24);cenc.add(cb5t);
       cen.add("Center",cenc);
       si.x=364; si.y=222;
       eck.x +=330;eck.y+=80;
       }
    else  
    if  (vart==3) { //5 Parameter
       // Variant 3 uses five rows of vwin.sw: S1, S2, intercept a and slope b in rows 0 to 3. Row
       // 4 holds only N in column 1, the count used when b is automatic.
       GregorLabel la21 = new GregorLabel("Startwerte für die Hilfsgrößen",18);
       if (eng) la21 = new GregorLabel("Initial values for intermediate calculations",18);
       la21.setHorizontalAlignment(JLabel.CENTER);
       GregorLabel la22 = new GregorLabel("    Glättung 1.Ordnung S1:",16);
       cb1 = new JCheckBox(" automatisch   ",true);
       cb2 = new JCheckBox(" fester Wert:");
       if (eng) {
           la22 = new GregorLabel("    smoothing 1st order S1:",16);
           cb1 = new JCheckBox(" automatical   ",true);
           cb2 = new JCheckBox(" fixed value:");
       }
       tf1 = new JTextField("(aut.)",5);
       tf1.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf1t = new JPanel();
       tf1t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf1t.add(tf1);
       Meingabe m1 = new Meingabe(boss,tf1,-10000,10000,false,true);
       tf1t.add(m1);
       if (vwin.sw[0][0]!=0f) {
           cb1.setSelected(false);
           cb2.setSelected(true);
           tf1.setText(""+vwin.sw[0][1]);
       }
       InsPanel cb1t = new InsPanel(0,30,0,0);
       cb1t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb1t.add(cb1);cb1t.add(cb2);cb1t.add(tf1t);
       GregorLabel la23 = new GregorLabel("    Glättung 2.Ordnung S2:",16);
       cb3 = new JCheckBox(" automatisch   ",true);
       cb4 = new JCheckBox(" fester Wert:");
       if (eng) {
           la23 = new GregorLabel("    smoothing 2nd order S2:",16);
           cb3 = new JCheckBox(" automatical   ",true);
           cb4 = new JCheckBox(" fixed value:");
       }
       tf2 = new JTextField("(aut.)",5);
       tf2.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf2t = new JPanel();
       tf2t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf2t.add(tf2);
       Meingabe m2 = new Meingabe(boss,tf2,-10000,10000,false,true);
       tf2t.add(m2);
       if (vwin.sw[1][0]!=0f) {
           cb3.setSelected(false);
           cb4.setSelected(true);
           tf2.setText(""+vwin.sw[1][1]);
       }
       InsPanel cb3t = new InsPanel(0,30,0,0);
       cb3t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb3t.add(cb3);cb3t.add(cb4);cb3t.add(tf2t);
       GregorLabel la24 = new GregorLabel("    Achsenabschnitt a:",16);
       cb5 = new JCheckBox(" automatisch   ",true);
       cb6 = new JCheckBox(" fester Wert:");
       if (eng) {
           la24 = new GregorLabel("    y-axis value a:",16);
           cb5 = new JCheckBox(" automatical   ",true);
           cb6 = new JCheckBox(" fixed value:");
       }
       tf3 = new JTextField("(aut.)",5);
       tf3.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf3t = new JPanel();
       tf3t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf3t.add(tf3);
       Meingabe m3 = new Meingabe(boss,tf3,-10000,10000,false,true);
       tf3t.add(m3);
       if (vwin.sw[2][0]!=0f) {
           cb5.setSelected(false);
           cb6.setSelected(true);
           tf3.setText(""+vwin.sw[2][1]);
       }
       InsPanel cb5t = new InsPanel(0,30,0,0);
       cb5t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb5t.add(cb5);cb5t.add(cb6);cb5t.add(tf3t);
       GregorLabel la25 = new GregorLabel("    Steigung b:",16);
       if (eng) la25 = new GregorLabel("    slope b:",16);
       // When automatic, the slope option carries its own input N, so the checkbox and the N field
       // sit in one panel.
       cb7 = new JCheckBox(" aut.:  N=",true);
       // The cast shows N without decimals; a stored 0 shows as "0", which test() rejects until a
       // whole number from 2 to 99 is entered.
       tf5 = new JTextField(""+(int)vwin.sw[4][1],3);
       tf5.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf5t = new JPanel();
       tf5t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf5t.add(cb7);
       tf5t.add(tf5);
       Meingabe m5 = new Meingabe(boss,tf5,2,100,true,true);
       tf5t.add(m5);
       cb8 = new JCheckBox(" fester Wert:");
       if (eng) cb8 = new JCheckBox(" fixed value:");
       tf4 = new JTextField("(aut.)",4);
       tf4.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf4t = new JPanel();
       tf4t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf4t.add(tf4);
       Meingabe m4 = new Meingabe(boss,tf4,-10000,10000,false,true);
       tf4t.add(m4);
       // The flag for b lives in row 3, while N stays in row 4, so the two options of this pair
       // read different rows.
       if (vwin.sw[3][0]!=0f) {
           cb7.setSelected(false);
           cb8.setSelected(true);
           tf4.setText(""+vwin.sw[3][1]);
       }
       InsPanel cb7t = new InsPanel(0,30,0,0);
       cb7t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb7t.add(tf5t);
       cb7t.add(new JLabel("   "));
       cb7t.add(cb8);cb7t.add(tf4t);
       // Four separate groups, so each parameter switches independently of the others.
       ButtonGroup bg21 = new ButtonGroup();
       bg21.add(cb1);bg21.add(cb2);
       ButtonGroup bg22 = new ButtonGroup();
       bg22.add(cb3);bg22.add(cb4);
       ButtonGroup bg23 = new ButtonGroup();
       bg23.add(cb5);bg23.add(cb6);
       ButtonGroup bg24 = new ButtonGroup();
       bg24.add(cb7);bg24.add(cb8);

       InsPanel cenc = new InsPanel(0,0,0,0);
       // Eight grid rows: four label/control pairs below the heading placed North.
       cenc.setLayout(new GridLayout(8,1,5,0));
       cen.setLayout(new BorderLayout(0,10));cen.add("North",la21);
       cenc.add(la22);cenc.add(cb1t);
       cenc.add(la23);cenc.add(cb3t);
       cenc.add(la24);cenc.add(cb5t);
       cenc.add(la25);cenc.add(cb7t);
       cen.add("Center",cenc);
       si.x=364; si.y=296;
       eck.x +=330;eck.y+=80;
       }
    else
    if (vart==5) {//8 Parameter
       // Variant 5 uses eight rows. Rows 0 to 2 hold MA, MAA and alpha as plain values with no
       // automatic option, rows 3 to 6 hold S1, S2, a and b, and row 7 holds N; this is the
       // variant 3 layout shifted down by three rows.
       GregorLabel la21 = new GregorLabel("Startwerte für die Hilfsgrößen",18);
       if (eng) la21 = new GregorLabel("Initial values for intermediate calculations",18);
       la21.setHorizontalAlignment(JLabel.CENTER);
       GregorLabel la51 = new GregorLabel("MA:",16);
       if (eng) la51.setText("MD\'");
       // MA, MAA and alpha are shown straight from column 1, with no "(aut.)" placeholder, because
       // they are always entered.
       tf6 = new JTextField(""+vwin.sw[0][1],4);
       tf6.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf6t = new JPanel();
       tf6t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf6t.add(tf6);
       Meingabe m6 = new Meingabe(boss,tf6,-10000,10000,false,true);
       tf6t.add(m6);
       GregorLabel la52 = new GregorLabel("  MAA:",16);
       if (eng) la52.setText("MAD\'");
       tf7 = new JTextField(""+vwin.sw[1][1],4);
       tf7.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf7t = new JPanel();
       tf7t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf7t.add(tf7);
       Meingabe m7 = new Meingabe(boss,tf7,-10000,10000,false,true);
       tf7t.add(m7);
       GregorLabel la53 = new GregorLabel("  alpha:",16);
       tf8 = new JTextField(""+vwin.sw[2][1],4);
       tf8.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf8t = new JPanel();
       tf8t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf8t.add(tf8);
       // alpha gets the bounds 0 to 1, the same range test() accepts for tf8.
       Meingabe m8 = new Meingabe(boss,tf8,0,1,false,true);
       tf8t.add(m8);
       InsPanel span = new InsPanel(0,12,0,0);
       span.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       span.add(la51);span.add(tf6t);
       span.add(la52);span.add(tf7t);
       span.add(la53);span.add(tf8t);

       GregorLabel la22 = new GregorLabel("    Glättung 1.Ordnung S1:",16);
       cb1 = new JCheckBox(" automatisch   ",true);
       cb2 = new JCheckBox(" fester Wert:");
       if (eng) {
           la22 = new GregorLabel("    smoothing 1st order S1:",16);
           cb1 = new JCheckBox(" automatical   ",true);
           cb2 = new JCheckBox(" fixed value:");
       }
       tf1 = new JTextField("(aut.)",5);
       tf1.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf1t = new JPanel();
       tf1t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf1t.add(tf1);
       Meingabe m1 = new Meingabe(boss,tf1,-10000,10000,false,true);
       tf1t.add(m1);
       // S1's flag and value sit in row 3 here, not row 0 as in variant 3.
       if (vwin.sw[3][0]!=0f) {
           cb1.setSelected(false);
           cb2.setSelected(true);
           tf1.setText(""+vwin.sw[3][1]);
       }
       InsPanel cb1t = new InsPanel(0,45,0,0);
       cb1t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb1t.add(cb1);cb1t.add(cb2);cb1t.add(tf1t);
       GregorLabel la23 = new GregorLabel("    Glättung 2.Ordnung S2:",16);
       cb3 = new JCheckBox(" automatisch   ",true);
       cb4 = new JCheckBox(" fester Wert:");
       if (eng) {
           la23 = new GregorLabel("    smoothing 2nd order S2:",16);
           cb3 = new JCheckBox(" automatical   ",true);
           cb4 = new JCheckBox(" fixed value:");
       }
       tf2 = new JTextField("(aut.)",5);
       tf2.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf2t = new JPanel();
       tf2t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf2t.add(tf2);
       Meingabe m2 = new Meingabe(boss,tf2,-10000,10000,false,true);
       tf2t.add(m2);
       if (vwin.sw[4][0]!=0f) {
           cb3.setSelected(false);
           cb4.setSelected(true);
           tf2.setText(""+vwin.sw[4][1]);
       }
       InsPanel cb3t = new InsPanel(0,45,0,0);
       cb3t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb3t.add(cb3);cb3t.add(cb4);cb3t.add(tf2t);
       GregorLabel la24 = new GregorLabel("    Achsenabschnitt a:",16);
       cb5 = new JCheckBox(" automatisch   ",true);
       cb6 = new JCheckBox(" fester Wert:");
       if (eng) {
           la24 = new GregorLabel("    y-axis value a:",16);
           cb5 = new JCheckBox(" automatical   ",true);
           cb6 = new JCheckBox(" fixed value:");
       }
       tf3 = new JTextField("(aut.)",5);
       tf3.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf3t = new JPanel();
       tf3t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf3t.add(tf3);
       Meingabe m3 = new Meingabe(boss,tf3,-10000,10000,false,true);
       tf3t.add(m3);
       if (vwin.sw[5][0]!=0f) {
           cb5.setSelected(false);
           cb6.setSelected(true);
           tf3.setText(""+vwin.sw[5][1]);
       }
       InsPanel cb5t = new InsPanel(0,45,0,0);
       cb5t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb5t.add(cb5);cb5t.add(cb6);cb5t.add(tf3t);
       GregorLabel la25 = new GregorLabel("    Steigung b:",16);
       if (eng) la25 = new GregorLabel("    slope b:",16);
       cb7 = new JCheckBox(" aut.:  N=",true);
       // N comes from row 7, after the four flagged rows 3 to 6.
       tf5 = new JTextField(""+(int)vwin.sw[7][1],3);
       tf5.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf5t = new JPanel();
       tf5t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf5t.add(cb7);
       tf5t.add(tf5);
       Meingabe m5 = new Meingabe(boss,tf5,2,100,true,true);
       tf5t.add(m5);
       cb8 = new JCheckBox(" fester Wert:");
       if (eng) cb8 = new JCheckBox(" fixed value:");
       tf4 = new JTextField("(aut.)",4);
       tf4.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf4t = new JPanel();
       tf4t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf4t.add(tf4);
       Meingabe m4 = new Meingabe(boss,tf4,-10000,10000,false,true);
       tf4t.add(m4);
       if (vwin.sw[6][0]!=0f) {
           cb7.setSelected(false);
           cb8.setSelected(true);
           tf4.setText(""+vwin.sw[6][1]);
       }
       InsPanel cb7t = new InsPanel(0,45,0,0);
       cb7t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb7t.add(tf5t);
       cb7t.add(new JLabel("   "));
       cb7t.add(cb8);cb7t.add(tf4t);
       ButtonGroup bg21 = new ButtonGroup();
       bg21.add(cb1);bg21.add(cb2);
       ButtonGroup bg22 = new ButtonGroup();
       bg22.add(cb3);bg22.add(cb4);
       ButtonGroup bg23 = new ButtonGroup();
       bg23.add(cb5);bg23.add(cb6);
       ButtonGroup bg24 = new ButtonGroup();
       bg24.add(cb7);bg24.add(cb8);

       cen.setLayout(new BorderLayout(0,15));
       InsPanel cenc = new InsPanel(0,0,0,0);
       // Nine grid rows: the MA/MAA/alpha line followed by four label/control pairs.
       cenc.setLayout(new GridLayout(9,1,5,0));
       cen.add("North",la21);
       cenc.add(span);
       cenc.add(la22);cenc.add(cb1t);
       cenc.add(la23);cenc.add(cb3t);
       cenc.add(la24);cenc.add(cb5t);
       cenc.add(la25);cenc.add(cb7t);
       cen.add("Center",cenc);
       si.x=379; si.y=334;
       eck.x +=330;eck.y+=120;
       }
    else
    if (vart==4) {//a, b und Saisonkomponenten
       // Variant 4 keeps 99 seasonal components. They are loaded from rows 2 to 100 only when the
       // method code in sw[2][0] is 2 (fixed values); otherwise sai stays all zeros, and the table
       // must then have 101 rows.
       sai = new float[99];
       if (vwin.sw[2][0]==2f)
           for (int is=0;is<99;is++) sai[is]=vwin.sw[2+is][1];
       GregorLabel la21 = new GregorLabel("Startwerte für die Hilfsgrößen",18);
       if (eng) la21 = new GregorLabel("Initial values for intermediate calculations" ,18);
       la21.setHorizontalAlignment(JLabel.CENTER);
       GregorLabel la24 = new GregorLabel("    Achsenabschnitt a:",16);
       cb5 = new JCheckBox(" automatisch   ",true);
       cb6 = new JCheckBox(" fester Wert:");
       if (eng) {
           la24 = new GregorLabel("    y-axis value a:",16);
           cb5 = new JCheckBox(" automatical   ",true);
           cb6 = new JCheckBox(" fixed value:");
       }
       tf3 = new JTextField("(aut.)",5);
       tf3.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf3t = new JPanel();
       tf3t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf3t.add(tf3);
       Meingabe m3 = new Meingabe(boss,tf3,-10000,10000,false,true);
       tf3t.add(m3);
       // In this variant a uses row 0 and b uses row 1.
       if (vwin.sw[0][0]!=0f) {
           cb5.setSelected(false);
           cb6.setSelected(true);
           tf3.setText(""+vwin.sw[0][1]);
       }
       InsPanel cb5t = new InsPanel(0,30,0,0);
       cb5t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb5t.add(cb5);cb5t.add(cb6);cb5t.add(tf3t);
       GregorLabel la25 = new GregorLabel("    Steigung b:",16);
       cb7 = new JCheckBox(" automatisch   ",true);
       cb8 = new JCheckBox(" fester Wert:");
       if (eng) {
           la25 = new GregorLabel("    slope b:",16);
           cb7 = new JCheckBox(" automatical   ",true);
           cb8 = new JCheckBox(" fixed value:");
       }
       tf4 = new JTextField("(aut.)",5);
       tf4.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf4t = new JPanel();
       tf4t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf4t.add(tf4);
       Meingabe m4 = new Meingabe(boss,tf4,-10000,10000,false,true);
       tf4t.add(m4);
       if (vwin.sw[1][0]!=0f) {
           cb7.setSelected(false);
           cb8.setSelected(true);
           tf4.setText(""+vwin.sw[1][1]);
       }
       InsPanel cb7t = new InsPanel(0,30,0,0);
       cb7t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb7t.add(cb7);cb7t.add(cb8);cb7t.add(tf4t);

       // The seasonal part offers three methods instead of an automatic/fixed pair.
       GregorLabel la26 = new GregorLabel("    Saisonkomponenten:",16);
       if (eng) la26 = new GregorLabel("    saisonal element:",16);
       cb1 = new JCheckBox(" Phasendurchschnittsmethode");
       if (eng) cb1 = new JCheckBox(" Phase average method");
       InsPanel cb1t = new InsPanel(0,30,0,0);
       cb1t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb1t.add(cb1);
       cb2 = new JCheckBox(" gleitende Durchschnitte");
       if (eng) cb2 = new JCheckBox(" moving averages");
       InsPanel cb2t = new InsPanel(0,30,0,0);
       cb2t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb2t.add(cb2);
       cb3 = new JCheckBox(" feste Werte:");
       if (eng) cb3 = new JCheckBox(" fixed values:");
       tf1 = new JTextField("(aut.)",5);
       tf1.setHorizontalAlignment(JTextField.CENTER);
       JPanel tf1t = new JPanel();
       tf1t.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
       tf1t.add(tf1);
       Meingabe m1 = new Meingabe(boss,tf1,-10000,10000,false,true);
       tf1t.add(m1);
       InsPanel cb3t = new InsPanel(0,30,0,0);
       cb3t.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       cb3t.add(cb3);cb3t.add(tf1t);
       // sw[2][0] is a method code here: 0 is phase average, 1 is moving averages and 2 is fixed
       // values. With fixed values the field shows sw[2][1], which is also sai[0], the first
       // component, matching the "01" on nula. Any other code leaves all three unselected.
       if ((int)vwin.sw[2][0]==0) cb1.setSelected(true);
       else if ((int)vwin.sw[2][0]==1) cb2.setSelected(true);
       else if ((int)vwin.sw[2][0]==2) {
           cb3.setSelected(true);
           tf1.setText(""+vwin.sw[2][1]);}

       // Paging buttons for stepping through the seasonal components; both report to
       // actionPerformed.
       lb = new KButton(boss.lb,5,5,4,4);
       lb.addActionListener(this);
       nula = new GregorLabel("01",16);
       nula.setHorizontalAlignment(JLabel.CENTER);
       rb = new KButton(boss.rb,5,5,4,4);
       rb.addActionListener(this);
       InsPanel but = new InsPanel(0,0,0,0);
       but.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
       but.add(lb);but.add(nula);but.add(rb);
       cb3t.add(but);

       // One group of three, so choosing a method clears the other two.
       ButtonGroup bg22 = new ButtonGroup();
       bg22.add(cb3);bg22.add(cb2);bg22.add(cb1);
       ButtonGroup bg23 = new ButtonGroup();
       bg23.add(cb5);bg23.add(cb6);
       ButtonGroup bg24 = new ButtonGroup();
       bg24.add(cb7);bg24.add(cb8);

       // BorderLayout with the heading North and the eight grid rows in the centre.
       cen.setLayout(new BorderLayout(0,7));
       InsPanel cenc = new InsPanel(0,0,0,0);
       cenc.setLayout(new GridLayout(8,1,5,0));
       cen.add("North",la21);
       cenc.add(la24);cenc.add(cb5t);
       cenc.add(la25);cenc.add(cb7t);
       cenc.add(la26);
       cenc.add(cb1t);
       cenc.add(cb2t);cenc.add(cb3t);
       cen.add("Center",cenc);
       si.x=350; si.y=303;
       eck.x +=340;eck.y+=220;
       }    
    

    // Ok and Cancel sit centred below the variant panel; Cancel gets an English caption when eng
    // is set.
    InsPanel bp = new InsPanel(1,1,3,4);
    bp.setLayout(new FlowLayout(FlowLayout.CENTER,25,0));
    ok = new KButton(" Ok ",6,6,2,2);ok.addActionListener(this);
      ok.setFont(boss.font16);bp.add(ok);
    ab = new KButton(" Abbruch ",6,6,2,2);if (eng) ab = new KButton(" Cancel ",6,6,2,2);
      ab.addActionListener(this);
      ab.setFont(boss.font16);bp.add(ab);
    // The variant panel goes in the centre and the buttons go South, inside a small inset panel.
    getContentPane().setLayout(new BorderLayout(2,1));
    //Panel aufsetzen 
    cen.setBorder(new EtchedBorder(0));
    InsPanel cent = new InsPanel(3,3,3,3);
    cent.setLayout(new BorderLayout(0,0));cent.add("Center",cen);
    getContentPane().add("Center",cent);
    getContentPane().add("South",bp);

    // Size and location are applied last, after the variant branch has set si and eck.
    setSize(si.x,si.y);
    setLocation(eck);
    } 




//============================================================
public void actionPerformed(ActionEvent e) {
    //------------------------------------------------------------
    if(e.getSource()==ok) test(); 
    else if (e.getSource()==ab) machzu();
    else if ((e.getSource()==lb) & (sain>1)) {
        // Paging left parses the field first. Only a value within -10000 to 10000 is stored at
        // sai[sain-1] before the previous component is loaded; an unparsable or out-of-range entry
        // keeps the cursor and selects the text. The guard sain>1 stops at the first component.
        float xf = gibf(tf1.getText());
        if ((xf>=-10000) & (xf<=10000)) {
            sai[sain-1]=xf;
            // The label shows the new index sain-1, zero-padded below 10: from sain = 10 the test
            // sain<11 gives "09", and from sain = 11 it gives "10".
            if (sain<11) nula.setText("0"+(sain-1));
            else nula.setText(""+(sain-1));
            // sai[sain-2] is the entry one before the current one, loaded before the cursor is
            // decremented.
            tf1.setText(""+sai[sain-2]);
            sain--;} 
        else tf1.selectAll();
        }
    else if ((e.getSource()==rb) & (sain<99)) {
        // Paging right mirrors the left case. The guard sain<99 keeps the cursor inside the 99
        // entries of sai, so the highest index reached is 99, that is sai[98].
        float xf = gibf(tf1.getText());
        if ((xf>=-10000) & (xf<=10000)) {
            sai[sain-1]=xf;
            // Here the new index is sain+1: from sain = 8 the label shows "09", and from sain = 9
            // it shows "10".
            if (sain<9) nula.setText("0"+(sain+1));
            else nula.setText(""+(sain+1));
            // sai[sain] is the next entry in zero-based terms, read before sain is incremented.
            tf1.setText(""+sai[sain]);
            sain++;} 
        else tf1.selectAll();
        }
    } 


//============================================================
void test() {
    //------------------------------------------------------------
    boolean ok=true;

    // On success, variant 2 writes into the existing row of vwin.sw. When the automatic option is
    // chosen, it replaces the table with a new one-row table of zeros instead.
    if (vart==2) {
        if (cb2.isSelected()) { //fixe Vorgabe 
            float xf = gibf(tf1.getText());
            // gibf returns about -1000000000 for text that does not parse, so "(aut.)" or a blank
            // field fails this check. The text is then selected for correction, and ok stays
            // false, so the dialog stays open.
            if ((xf<-10000)|(xf>10000)) {
               ok = false;
               tf1.requestFocus();
               tf1.selectAll();
               }
            else {vwin.sw[0][0]=1f; vwin.sw[0][1] = xf;} 
            }
        else vwin.sw = new float[1][2];
        }
    else
    if (vart==6) {
        // The other variants fill a new table and assign it to vwin.sw only after every check has
        // passed, so a failed check leaves the previous table in force.
        float[][] sw = new float[3][2];
        if (cb2.isSelected()) { //Bedarfhöhe 
            float xf = gibf(tf1.getText());
            if ((xf<-10000)|(xf>10000)) {
               ok = false;
               tf1.requestFocus();
               tf1.selectAll();
               }
            else {sw[0][0]=1f; sw[0][1] = xf;} 
            }
        else {sw[0][0]=0f; sw[0][1] = 0f;} 
        // Each later field is checked only while ok holds, so the first field that fails gets the
        // focus and the fields after it are not examined.
        if (ok) {
            if (cb4.isSelected()) { //Bedarfsabstand 
                float xf = gibf(tf2.getText());
                if ((xf<1)|(xf>100)) {
                   ok = false;
                   tf2.requestFocus();
                   tf2.selectAll();
                   }
                else {sw[1][0]=1f; sw[1][1] = xf;} 
                }
            else {sw[1][0]=0f; sw[1][1] = 0f;} 
            }
        if (ok) {
            if (cb6.isSelected()) { //Prognosebeginn 
                float xf = gibf(tf3.getText());
                // Besides the range 2 to 100, the period must equal its rounded value: 4.5 fails,
                // while 4.001 is rounded by gibf to 4.0 and passes.
                if ((xf<2)|(xf>100)|(xf!=Math.round(xf))) {
                   ok = false;
                   tf3.requestFocus();
                   tf3.selectAll();
                   }
                else {sw[2][0]=1f; sw[2][1] = xf;} 
                }
            else {sw[2][0]=0f; sw[2][1] = 0f;} 
            }
        if (ok) vwin.sw=sw;
        }
    else 
    if (vart==3) {
        // Same pattern as variant 6, with four flagged rows plus the N row.
        float[][] sw = new float[5][2];
        if (cb2.isSelected()) { //S1 
            float xf = gibf(tf1.getText());
            if ((xf<-10000)|(xf>10000)) {
               ok = false;
               tf1.requestFocus();
               tf1.selectAll();
               }
            else {sw[0][0]=1f; sw[0][1] = xf;} 
            }
        else {sw[0][0]=0f; sw[0][1] = 0f;} 
        if (ok) {
            if (cb4.isSelected()) { //S2 
                float xf = gibf(tf2.getText());
                if ((xf<-10000)|(xf>10000)) {
                   ok = false;
                   tf2.requestFocus();
                   tf2.selectAll();
                   }
                else {sw[1][0]=1f; sw[1][1] = xf;} 
                }
            else {sw[1][0]=0f; sw[1][1] = 0f;} 
            }
        if (ok) {
            if (cb6.isSelected()) { //a 
                float xf = gibf(tf3.getText());
                if ((xf<-10000)|(xf>10000)) {
                   ok = false;
                   tf3.requestFocus();
                   tf3.selectAll();
                   }
                else {sw[2][0]=1f; sw[2][1] = xf;} 
                }
            else {sw[2][0]=0f; sw[2][1] = 0f;} 
            }
        if (ok) {
            if (cb8.isSelected()) { //b 
                float xf = gibf(tf4.getText());
                if ((xf<-10000)|(xf>10000)) {
                   ok = false;
                   tf4.requestFocus();
                   tf4.selectAll();
                   }
                else {sw[3][0]=1f; sw[3][1] = xf;} 
                }
            else {
                // With b automatic, its flag row is zeroed and N is validated into sw[4][1]
                // instead; N must be a whole number from 2 to 99. When b is fixed, sw[4][1] stays
                // 0, which is what tf5 shows next time.
                sw[3][0]=0f; sw[3][1] = 0f; 
                float xf = gibf(tf5.getText());
                if ((xf<2)|(xf>99)|(xf!=Math.round(xf))) {
                   ok = false;
                   tf5.requestFocus();
                   tf5.selectAll();
                   }
                else {sw[4][1] = xf;} 
              }
            }
        if (ok) vwin.sw=sw;
        }
    else   
    if (vart==5) {
        // Eight rows, following the row order the constructor used for this variant.
        float[][] sw = new float[8][2];
        // MA, MAA and alpha are checked one after another without the ok guard, so each invalid
        // one among them is marked. Only their value column is set; their flag column stays 0.
        float xf = gibf(tf6.getText());
        if ((xf<-10000)|(xf>10000)) {
            ok = false;
            tf6.requestFocus();
            tf6.selectAll();
            }
        else {sw[0][1] = xf;} 
        xf = gibf(tf7.getText());
        // MAA must be strictly positive: an input of 0.004 is rounded by gibf to 0 and rejected,
        // while 0.01 passes.
        if ((xf<=0)|(xf>10000)) {
            ok = false;
            tf7.requestFocus();
            tf7.selectAll();
            }
        else {sw[1][1] = xf;} 
        xf = gibf(tf8.getText());
        // alpha is accepted from 0 to 1 inclusive.
        if ((xf<0)|(xf>1)) {
            ok = false;
            tf8.requestFocus();
            tf8.selectAll();
            }
        else {sw[2][1] = xf;} 

        // The flagged rows S1, S2, a and b are checked only when MA, MAA and alpha all passed.
        if (ok) {
            if (cb2.isSelected()) { //S1 
                xf = gibf(tf1.getText());
                if ((xf<-10000)|(xf>10000)) {
                   ok = false;
                   tf1.requestFocus();
                   tf1.selectAll();
                   }
                else {sw[3][0]=1f; sw[3][1] = xf;} 
                }
            else {sw[3][0]=0f; sw[3][1] = 0f;} 
            }
        if (ok) {
            if (cb4.isSelected()) { //S2 
                xf = gibf(tf2.getText());
                if ((xf<-10000)|(xf>10000)) {
                   ok = false;
                   tf2.requestFocus();
                   tf2.selectAll();
                   }
                else {sw[4][0]=1f; sw[4][1] = xf;} 
                }
            else {sw[4][0]=0f; sw[4][1] = 0f;} 
            }
        if (ok) {
            if (cb6.isSelected()) { //a 
                xf = gibf(tf3.getText());
                if ((xf<-10000)|(xf>10000)) {
                   ok = false;
                   tf3.requestFocus();
                   tf3.selectAll();
                   }
                else {sw[5][0]=1f; sw[5][1] = xf;} 
                }
            else {sw[5][0]=0f; sw[5][1] = 0f;} 
            }
        if (ok) {
            if (cb8.isSelected()) { //b 
                xf = gibf(tf4.getText());
                if ((xf<-10000)|(xf>10000)) {
                   ok = false;
                   tf4.requestFocus();
                   tf4.selectAll();
                   }
                else {sw[6][0]=1f; sw[6][1] = xf;} 
                }
            else {
                sw[6][0]=0f; sw[6][1] = 0f; 
                xf = gibf(tf5.getText());
                if ((xf<2)|(xf>99)|(xf!=Math.round(xf))) {
                   ok = false;
                   tf5.requestFocus();
                   tf5.selectAll();
                   }
                else {sw[7][1] = xf;} 
              }
            }
        if (ok) vwin.sw=sw;
        }
    else
    if (vart==4) {
        // 101 rows: row 0 is a, row 1 is b, row 2 holds the method code in column 0, and rows 2 to
        // 100 hold the 99 components in column 1.
        float[][] sw = new float[101][2];
        float xf = 0f;
        // In this variant a failure does not move the focus or select text; ok simply turns false
        // and the dialog stays open.
        if (cb6.isSelected()) { //a 
           xf = gibf(tf3.getText());
            if ((xf<-10000)|(xf>10000)) {
               ok = false;}
            else {sw[0][0]=1f; sw[0][1] = xf;} 
            }
        else {sw[0][0]=0f; sw[0][1] = 0f;} 
        // When b is automatic, row 1 keeps the zeros of the new array.
        if ((ok) & (cb8.isSelected())) { //b 
           xf = gibf(tf4.getText());
            if ((xf<-10000)|(xf>10000)) {
               ok = false;}
            else {sw[1][0]=1f; sw[1][1] = xf;} 
            }
        if (ok) {
           // With fixed values, the field currently shown is parsed and stored into sai at the
           // cursor first, so an edit not yet paged away from is kept. All 99 entries are then
           // copied into rows 2 to 100.
           if (cb3.isSelected()) {//Phase feste Werte
               sw[2][0]=2f;
               xf = gibf(tf1.getText());
               if ((xf>=-10000) & (xf<=10000)) {
                    sai[sain-1]=xf;
                    for (int i=0;i<99;i++) sw[2+i][1]=sai[i]; 
                } 
               else ok = false;
               }
           else if (cb2.isSelected()) {//Phase gl. MW
               // Moving averages stores only the code 1; the component rows stay zero.
               sw[2][0]=1;}
           else if (cb1.isSelected()) {//Phase durchschn.
               // If none of the three options is selected, sw[2][0] keeps the array default 0
               // anyway, the same code as phase average.
               sw[2][0]=0;}
           }
        if (ok) vwin.sw=sw;
        }



    // The dialog closes only when ok still holds, which includes variants with no branch here;
    // otherwise the modal dialog stays open for another try.
    if (ok) machzu();
    } 


//============================================================
float gibf(String s) {
    //------------------------------------------------------------
    int rund=2;
    // Surrounding blanks are removed and a decimal comma is accepted: " 3,5 " becomes "3.5".
    s = s.trim();
    s=s.replace(',','.');
    // Placeholder that the parse below always overwrites, either with the parsed value or with the
    // failure value.
    float xf=-1;
    // Leading zeros are dropped while at least two characters remain: "007" becomes "7", "00"
    // becomes "0", and "0.5" stops at ".5", which still parses as 0.5.
    if (s.length()>1) {
        String s1 = s.substring(0,1);
        if (s1.equals("0"))
              do {
                  if (s.length()<2) break;
                  s=s.substring(1,s.length());
                  s1 = s.substring(0,1);
                  } while (s1.equals("0"));
        }
  
    // Double.parseDouble also throws on an empty string. Any text that does not parse, including
    // "" and "(aut.)", therefore yields -1000000000, which is outside every range that test() and
    // the paging buttons accept.
    try { 
        Double d1= Double.parseDouble(s);
        xf = d1.floatValue();
        }
    catch (NumberFormatException n) {xf=-1000000000;} 
    double r1 = Math.pow(10,rund); //auf 2te Nachkommastelle runden
    double r2 = Math.pow(.1,rund);
    // The value is rounded to two decimals with Math.rint, which rounds halves to even: 0.125
    // becomes 12.5, then 12, then 0.12, while 1.006 becomes 100.6, then 101, then 1.01.
    xf = (float)(r2*(Math.rint((float)r1*xf)));
    return xf;
    }

//============================================================
void machzu() {
    //------------------------------------------------------------
    setVisible(false);
    // test() calls this only after all checks passed, while Cancel calls it directly; hiding
    // before disposing returns control to the code that opened the modal dialog.
    dispose(); 
    }




}
