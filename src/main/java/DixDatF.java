/*
 * A modal dialog for editing one product's name, capacity per unit a, setup costs R and inventory
 * cost rate c, prefilled from parentPanel's arrays when index Nr already lies inside them. Ok runs
 * teste, which checks the three numeric fields in a fixed order and stops at the first bad one. On
 * success the dialog closes and passes the rounded values and the trimmed name to
 * parentPanel.nimm; on failure it calls boss.piep(3) and focuses the first bad field. Del closes
 * the dialog and then calls parentPanel.entferne(Nr); Cancel only closes it.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

class DixDatF extends JDialog implements ActionListener,FocusListener{
  Toolbox boss;
  PP8_Dix parentPanel;
  JTextField name,ta_car,tfR_car,tfc_car;
  KButton ok,del,abbruch;
  int Nr;

  DixDatF(PP8_Dix s,int cnr){                             // Konstruktor
    super(s.boss,"Parameter für Produkt " + cnr,true);
    boss      = s.boss;
	  if (boss.sprache == 1) setTitle("Data for product " + cnr);
    parentPanel       = s;
    Nr        = cnr;
    if (!boss.Mac) setResizable(false);
    Font f    = boss.font16;
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

    InsPanel oben = new InsPanel(9,2,5,2);                      // Panel oben
	  oben.setBorder(new EtchedBorder(EtchedBorder.RAISED));
	  FlowLayout flo = new FlowLayout(FlowLayout.LEFT,8,0);
	  oben.setLayout(flo);
    InsPanel oben1   = new InsPanel(0,0,0,0);
    InsPanel oben2   = new InsPanel(0,0,0,0);
	  GridLayout ogl   = new GridLayout(4,1,0,12);
    oben1.setLayout(ogl);
	  GridLayout ogl2  = new GridLayout(4,1,0,8);
    oben2.setLayout(ogl2);

	  InsPanel o1L = new InsPanel(0,2,0,0);
    FlowLayout flo1 = new FlowLayout(FlowLayout.LEFT,0,0);
    o1L.setLayout(flo1);
	  InsPanel o1R = new InsPanel(0,0,0,0);
    FlowLayout flo1R = new FlowLayout(FlowLayout.LEFT,0,0);
    o1R.setLayout(flo1R);
    GregorLabel l1 = new GregorLabel("Name:  ",16);
	  o1L.add(l1);
    name  = new JTextField("",7);
    // Prefilling is guarded by parentPanel.a.length > Nr, so an index past the current arrays
    // opens with empty fields instead of reading out of bounds; the same guard is repeated for a,
    // R and c below.
    if (parentPanel.a.length>Nr) name.setText(parentPanel.Texte1[Nr][0]+"");		 
    name.setFont(f);
    name.setHorizontalAlignment(JTextField.CENTER);
    // Every text field registers this dialog as its focus listener so focusGained can select its
    // whole content.
    name.addFocusListener(this);
    o1R.add(name);
    oben1.add(o1L);
    oben2.add(o1R);
	
	  InsPanel o2L = new InsPanel(0,2,0,0);
    FlowLayout flo2 = new FlowLayout(FlowLayout.LEFT,0,0);
    o2L.setLayout(flo2);
    InsPanel o2R = new InsPanel(0,0,0,0);
    FlowLayout flo2R = new FlowLayout(FlowLayout.LEFT,0,0);
    o2R.setLayout(flo2R);
    GregorLabel l2 = new GregorLabel("Kapazität/ME a:",16);
    if (boss.sprache == 1) l2 = new GregorLabel("Capacity/unit a:",16);
    o2L.add(l2);
    ta_car  = new JTextField("",5);
    if (parentPanel.a.length>Nr) ta_car.setText(parentPanel.gibs(parentPanel.a[Nr]) +"");
    ta_car.setFont(f);
    ta_car.setHorizontalAlignment(JTextField.CENTER);
    ta_car.addFocusListener(this);
	  JPanel tfa_car = new JPanel();
		FlowLayout flt = new FlowLayout(FlowLayout.LEFT,0,0);
		tfa_car.setLayout(flt);
	  tfa_car.add(ta_car);
	  // The Meingabe beside each numeric field gets the field and a 0-to-max range (here 9999.99,
	  // later 99999.99 and 999.99); teste enforces its own limits separately.
	  Meingabe m1 = new Meingabe(boss,ta_car,0,9999.99,false,true);
    tfa_car.add(m1);
    o2R.add(tfa_car);
    oben1.add(o2L);
    oben2.add(o2R);
	
	  InsPanel o3L = new InsPanel(0,2,0,0);
    FlowLayout flo3 = new FlowLayout(FlowLayout.LEFT,0,0);
    o3L.setLayout(flo3);
    InsPanel o3R = new InsPanel(0,0,0,0);
    FlowLayout flt3 = new FlowLayout(FlowLayout.LEFT,0,0);
    o3R.setLayout(flt3);
	  GregorLabel l3 = new GregorLabel("Rüstkosten R:",16);
    if (boss.sprache == 1) l3 = new GregorLabel("Setup costs R:",16);
    o3L.add(l3);
    tfR_car = new JTextField("",5);
    if (parentPanel.a.length>Nr) tfR_car.setText(parentPanel.gibs(parentPanel.R[Nr])+"");
    tfR_car.setFont(f);
    tfR_car.setHorizontalAlignment(JTextField.CENTER);
    tfR_car.addFocusListener(this);
	  JPanel tfR_car2 = new JPanel();
	  FlowLayout fly = new FlowLayout(FlowLayout.LEFT,0,0);
	  tfR_car2.setLayout(fly);
	  tfR_car2.add(tfR_car);
	  Meingabe m2 = new Meingabe(boss,tfR_car,0,99999.99,false,true);
    tfR_car2.add(m2);
	  o3R.add(tfR_car2);
    oben1.add(o3L);
    oben2.add(o3R);
	
	  InsPanel o4L = new InsPanel(0,2,0,0);
    FlowLayout flo4 = new FlowLayout(FlowLayout.LEFT,0,0);
    o4L.setLayout(flo4);
    InsPanel o4R = new InsPanel(0,0,0,0);
    FlowLayout flo4R = new FlowLayout(FlowLayout.LEFT,0,0);
    o4R.setLayout(flo4R);
	  GregorLabel l4 = new GregorLabel("Lagersatz c: ",16);
    if (boss.sprache == 1) l4 = new GregorLabel("Inventory costs c:",16);
    o4L.add(l4);
    tfc_car = new JTextField("",5);
    if (parentPanel.a.length>Nr) tfc_car.setText(parentPanel.gibs(parentPanel.c[Nr])+"");
    tfc_car.setFont(f);
    tfc_car.setHorizontalAlignment(JTextField.CENTER);
    tfc_car.addFocusListener(this);
    JPanel tfc_car2 = new JPanel();
	  FlowLayout fls = new FlowLayout(FlowLayout.LEFT,0,0);
	  tfc_car2.setLayout(fls);
	  tfc_car2.add(tfc_car);
	  Meingabe m3 = new Meingabe(boss,tfc_car,0,999.99,false,true);
	  tfc_car2.add(m3);
	  o4R.add(tfc_car2);
    oben1.add(o4L);
    oben2.add(o4R);

    oben.add(oben1);
    oben.add(oben2);

    // Panel oben komplett

    InsPanel unten = new InsPanel(8,0,0,1);
    unten.setLayout(new FlowLayout(FlowLayout.CENTER,10,0));
    ok   = new KButton("Ok",6,6,3,3);
    ok.addActionListener(this);
    ok.setFont(f);
    unten.add(ok);
  
    del  = new KButton("Del",6,6,3,3);
    del.addActionListener(this);
    del.setFont(f);
    // Del is disabled when Nr equals parentPanel.n+1, so entferne is never triggered from this
    // dialog for that index.
    if (parentPanel.n+1==Nr) del.setEnabled(false);
    unten.add(del);

    abbruch = new KButton("Abbruch",6,6,3,3);
    if (boss.sprache == 1) abbruch = new KButton("Cancel",6,6,3,3);
    abbruch.addActionListener(this);
    abbruch.setFont(f);
    unten.add(abbruch);

    InsPanel carrier = new InsPanel(5,4,5,5);
    carrier.setLayout(new BorderLayout(0,0));

    carrier.add("Center",oben);
    carrier.add("South",unten);

    getContentPane().setLayout(new BorderLayout(0,0));
    getContentPane().add("Center",carrier);

	  // Fixed size 229x212. The dialog sits 90 px right of and 70 px below boss, moving 30 px
	  // further down per product index. Example: boss at y=100, Nr=5 gives y=320; if boss.sh is
	  // 500, 320+212 exceeds it, so y becomes 500-212-20=268.
	  int ys = 212; 
    setSize(229,ys);

    Point eck = boss.getLocationOnScreen();
    eck.x+=90;
    eck.y+=70 + Nr * 30;
    if (eck.y + ys > boss.sh) eck.y = boss.sh - ys - 20;
    setLocation(eck);
	
  }

  public void actionPerformed(ActionEvent e){
    if (e.getSource()==ok) teste();
    if (e.getSource()==del){
      // The dialog is disposed before entferne runs, so the parent changes its data with this
      // dialog already gone.
      hideAndDispose();
      parentPanel.entferne(Nr);
    }
    if (e.getSource()==abbruch) hideAndDispose();
  }

  public void focusGained(FocusEvent e) {
    // Selecting all text on focus means the next keystroke replaces the old value instead of
    // appending to it.
    if (e.getSource() instanceof JTextField)
      ((JTextField)e.getSource()).selectAll();
  }

  public void focusLost(FocusEvent e) {}

  void hideAndDispose(){
    setVisible(false);
    dispose();
  }

   /**
    * Only a field that passes its check lets the next one be parsed. A failed field is set to -1
    * and the unchecked ones stay 0, which is what lets the error branch at the end find the first
    * bad field.
    */
   void teste(){
     // kapazität
     String s = ta_car.getText();
     double xd1=0,xd2=0,xd3=0;
     boolean ok = true;
  	 s=s.trim();
     // Commas become points so "2,5" parses as 2.5.
     s=s.replace(',','.');
     // Leading zeros are stripped while keeping at least one character: "007" becomes "7", "0.5"
     // becomes ".5" (which parseDouble accepts), "000" becomes "0".
     if (s.length()>1){
       String s1 = s.substring(0,1);
       if (s1.equals("0")) 
         while (s.length()>1){
           s = s.substring(1,s.length());
           s1 = s.substring(0,1);
           if (!s1.equals("0")) break;
         }
     }
     try{
       xd1 = Double.parseDouble(s);
     }
     catch ( NumberFormatException n ){
       xd1=-1;
       ok = false;
     }
     // Capacity must lie in (0, 10000). An accepted value is rounded to two decimals, e.g. 3.456
     // gives 0.01*rint(345.6) = 3.46.
     if (xd1<=0 | xd1 >= 10000){
       xd1=-1;
       ok = false;
     }
     else xd1=0.01*Math.rint(100*xd1);

     if (ok){
       s=tfR_car.getText();
       s=s.trim();
       s=s.replace(',','.');
       if (s.length()>1){
         String s3 = s.substring(0,1);
         if (s3.equals("0")){
           while (s.length() > 1){
             s = s.substring(1, s.length());
             s3 = s.substring(0, 1);
             if (!s3.equals("0")) break;
           }             
         }
       }
       try{
         xd2 = Double.parseDouble(s);
       }
       catch ( NumberFormatException n ){
         xd2   = -1;
         ok = false;
       }
       if ( ( xd1 == 0 & xd2 == 0 ) ){
         xd2=-1;
         ok = false;
       }
       else if ( xd2 < 0 | xd2 >= 100000){
         xd2=-1;
         ok = false;
       }
       else xd2=0.01*Math.rint(100*xd2);
     }
     // R stimmt

    if (ok){
      s = tfc_car.getText();
      s=s.trim();
      s=s.replace(',','.');
      if (s.length()>1){
        String s3 = s.substring(0,1);
        if (s3.equals("0")) 
          while (s.length()>1){
            s = s.substring(1,s.length());
            s3 = s.substring(0,1);
            if (!s3.equals("0")) break;
	}
      }
      try{
        xd3 = Double.parseDouble(s);
      }
      catch ( NumberFormatException n ){
	      xd3   = -1;
        ok = false;
      }
      // The inventory rate may be zero and must stay below 1000.
      if ( xd3 < 0 | xd3 >= 1000){
        xd3=-1;
        ok = false;
      }
      else xd3=0.01*Math.rint(100*xd3);
    }
    // c stimmt
    if (ok){
      s=name.getText();
      s=s.trim();
      // The dialog is disposed before nimm receives the values.
      hideAndDispose();
      parentPanel.nimm(Nr,xd1,xd2,xd3,s);
    }
    else{
      boss.piep(3);
      // Because the checks stop at the first failure, exactly one field is negative here, and
      // focus goes to it.
      if      (xd1<0){
        ta_car.requestFocus();
      }
      else if (xd2<0){
        tfR_car.requestFocus();
      }
      else if (xd3<0){
        tfc_car.requestFocus();
      }
    }
  }

}
