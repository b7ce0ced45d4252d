/*
 * A modal on-screen keypad attached to an existing JTextField. The digit, point, minus and
 * backspace keys edit that field's text directly, each edit first checked by test. Ok closes the
 * pad, returns focus to the field and fires the field's action event, so the field's own listeners
 * process the entered value. The minus key exists only when min is negative, and the point key
 * only when integerOnly is false. The pad opens beside the caller's x/y position, on the right
 * unless that would cross boss.sw.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

class EingabeV2 extends JDialog implements ActionListener{

  JTextField textField;
  KButton button1,button2,button3,button4,button5,button6,button7,button8,button9,button0;
  KButton komma, backspaceButton,minus,okButton;

  double min,max;
  boolean integerOnly;
  Toolbox boss;
  Frame owner;
  int sonderstatus = 0;

  EingabeV2(Frame f,Toolbox tb,JTextField ctf,int x, int y, double cmin,double cmax,boolean cgZ,boolean rechts) {
    super(f,"M-Feld",true);
	  if (tb.sprache == 1) setTitle("M-Panel");
    textField = ctf;
    owner = f;
    min   = cmin;
    max   = cmax;
    integerOnly = cgZ;
    setResizable(false);
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    boss = tb;
    InsPanel oben  = new InsPanel(3,2,1,0);
    oben.setLayout(new GridLayout(4,3,5,5));

    int hi = 4;
    int vi = 2;

    button1  = new KButton("1",hi,hi,vi,vi);
    button1.addActionListener(this);
    oben.add(button1);

    button2  = new KButton("2",hi,hi,vi,vi);
    button2.addActionListener(this);
    oben.add(button2);

    button3  = new KButton("3",hi,hi,vi,vi);
    button3.addActionListener(this);
    oben.add(button3);

    button4  = new KButton("4",hi,hi,vi,vi);
    button4.addActionListener(this);
    oben.add(button4);

    button5  = new KButton("5",hi,hi,vi,vi);
    button5.addActionListener(this);
    oben.add(button5);

    button6  = new KButton("6",hi,hi,vi,vi);
    button6.addActionListener(this);
    oben.add(button6);

    button7  = new KButton("7",hi,hi,vi,vi);
    button7.addActionListener(this);
    oben.add(button7);

    button8  = new KButton("8",hi,hi,vi,vi);
    button8.addActionListener(this);
    oben.add(button8);

    button9  = new KButton("9",hi,hi,vi,vi);
    button9.addActionListener(this);
    oben.add(button9);

    button0  = new KButton("0",hi,hi,vi,vi);
    button0.addActionListener(this);
    oben.add(button0);
 


    // The 4x3 grid holds ten digits, one cell for the optional keys and backspace. When both minus
    // and point are needed, they share that one cell through dopan.
    if ( min < 0 & !integerOnly ){
      InsPanel dopan = new InsPanel(0,0,0,0);
      dopan.setLayout(new GridLayout(1,2,5,0));

      komma  = new KButton(",",hi,hi,vi,vi);
      komma.addActionListener(this);
      dopan.add(komma);

      minus  = new KButton("-",hi,hi,vi,vi);
      minus.addActionListener(this);
      dopan.add(minus);

      oben.add(dopan);
    }
    else if (min < 0){
      minus  = new KButton("-",hi,hi,vi,vi);
      minus.addActionListener(this);
      oben.add(minus);
    }

    else if (!integerOnly){
      komma  = new KButton(",",hi,hi,vi,vi);
      komma.addActionListener(this);
      oben.add(komma);
    }

    else{
      // An empty panel fills the optional-key cell so backspace stays in the last grid position.
      oben.add(new JPanel());
    }


    backspaceButton = new KButton("<",hi,hi,vi,vi);
    backspaceButton.addActionListener(this);
    oben.add(backspaceButton);

    InsPanel unten = new InsPanel(4,4,4,4);
    unten.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));

    okButton  = new KButton("  Ok  ",hi,hi,vi,vi);
    okButton.addActionListener(this);
    unten.add(okButton);

    getContentPane().setLayout(new BorderLayout(0,0));

    getContentPane().add("Center",oben);
    getContentPane().add("South",unten);

	int xh = 65;
	int yh = 80;
    setSize(2*xh,2*yh);
	// The pad is 130x160. If it would pass boss.sw on the right it moves to the left side, shifted
	// by its own width plus the field width plus 1. y is raised to at least 90 and clamped against
	// boss.sh, and the pad is then placed 90 px above it. Example: y=50 becomes 90, so the top
	// edge lands at 0.
	if (x+2*xh > boss.sw) rechts = false;
    x=Math.max(0,x);
    y=Math.max(yh+10,y);
    if (y+yh>boss.sh) y=boss.sh-yh;
    if (!rechts) x=x-2*xh-textField.getSize().width-1;
    setLocation(new Point(x,y-yh-10));
  }

  public void actionPerformed(ActionEvent e){
    if (e.getSource()==okButton){
      // boss.doclo is true only while the pad closes and the field's action event is sent. After
      // that, the owner's aktiv flag is set: through boss for a Toolbox owner, or directly for a
      // Knotendaten owner.
      boss.doclo = true;
      this.setVisible(false);
      this.dispose();
      textField.requestFocus();
      textField.postActionEvent();
      if (owner instanceof Toolbox) boss.aktiv = true;
      else if (owner instanceof Knotendaten) ((Knotendaten)owner).aktiv =true;
      boss.doclo = false;
    }
    else if (e.getSource()==button1){
      if (test(1)) textField.setText(textField.getText()+"1");
    }
    else if (e.getSource()==button2){
       if (test(2)) textField.setText(textField.getText()+"2");
    }
    else if (e.getSource()==button3){
      if (test(3)) textField.setText(textField.getText()+"3");
    }
    else if (e.getSource()==button4){
      if (test(4)) textField.setText(textField.getText()+"4");
    }
    else if (e.getSource()==button5){
      if (test(5)) textField.setText(textField.getText()+"5");
    }
    else if (e.getSource()==button6){
      if (test(6)) textField.setText(textField.getText()+"6");
    }
    else if (e.getSource()==button7){
      if (test(7)) textField.setText(textField.getText()+"7");
    }
    else if (e.getSource()==button8){
      if (test(8)) textField.setText(textField.getText()+"8");
    }
    else if (e.getSource()==button9){
      if (test(9)) textField.setText(textField.getText()+"9");
    }
    else if (e.getSource()==button0){
      if (test(0)) textField.setText(textField.getText()+"0");
    }
    else if (e.getSource()==minus){
      // Minus toggles the sign. test(-1) fails when the text already starts with "-", and then the
      // first character is removed instead.
      if (test(-1)) textField.setText("-" + textField.getText());
      else{
	String s2 = textField.getText();
	s2=s2.substring(1,s2.length());
	textField.setText(s2);
      }
    }
    else if (e.getSource()==komma){
      // The comma key inserts a point, so the text stays parseable. test(-2) allows only one
      // point.
      if (test(-2)) textField.setText(textField.getText() +".");
    }
    else if (e.getSource()==backspaceButton){
      // Backspace removes the last character only when the text is not empty.
      if (test(-3)){
	String s = textField.getText();
	s=s.substring(0,s.length()-1);
	textField.setText(s);
      }
    }
  }

  /**
   * i is a digit 0 to 9, or one of these key codes: -1 for minus, -2 for point, -3 for backspace.
   * Only digit presses beep on rejection.
   */
  boolean test(int i){
    boolean erf = true;
    int xi = 0;
    float xf = 0;
    String s = textField.getText();
    if (i >-1){
      String s2 = s+i;
      int ks = s.indexOf(".");
      // Allows at most two decimals. With text "3.14" the point sits at index 1 and 4-1=3 > 2, so
      // a further digit is refused.
      if (ks>-1 & s.length()-ks >2) erf = false;
      else{
	try{
	  // The candidate text with the new digit appended is parsed. A parse failure, such as an int
	  // overflow, rejects the key.
	  if (integerOnly) xi = Integer.valueOf(s2).intValue();
	  else             xf = Float.valueOf(s2).floatValue();
	}
	catch ( NumberFormatException n ){
	  erf=false;
	}
      }
      if (erf){
        if (integerOnly){
          // Only max is checked when typing. With max 99, "9" then 9 gives 99 and is accepted, but
          // a third 9 gives 999 and is refused.
          if (xi > max) erf = false;
        }
        else if (xf > max) erf = false;
      }
      if (!erf) boss.piep(2);
    }
    else if (i==-1){
      if (s.length()>0){
        String s2 = s.substring(0,1);
        if (s2.equals("-")) erf = false;
      }
    }
    else if (i==-2){
      if (-1 != s.indexOf(".")) erf = false;
    }
    else if (i==-3){
      if (s.length()<1) erf = false;
    }
    return erf;
  }
}
