import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

  //                       M   B   F   1                       
  //                       -------------
  //                        AUFTRAGSDATEN
  // Dialog zur Eingabe der Daten eines Auftrags sowie die Logik dahinter

class MBF1 extends JDialog implements ActionListener, FocusListener {

  Toolbox boss;  // Verbindung zurück auf Toolbox Dialog
  PP5 module5;  // Verbindung zum Modul PP5 (ID = 1)
  PP7 module7;  // Verbindung zum Modul PP7 (ID = 2)

  JTextField name,  // Eingabefeld für Name des Auftrags
    timeAField,  // Eingabefeld für Zeit auf Maschine A
    timeBField;  // Eingabefeld für Zeit auf Maschine B

  JCheckBox erstA,  // CheckBox für die Option "Zuerst auf A"
    erstB;  // CheckBox für die Option "Zuerst auf B"

  KButton ok,  // OK - Button
    del,  // Del - Button
    cancelButton;  // Cancel - Button

  Auftrag job; // Ein Auftrag (für den die Daten hier verwaltet/eingegeben werden)
  int auindex; // Index des Auftrags in der entsprechenden Auftragsverwaltung
  int ID;      // PP5 (ID = 1) oder PP7 (ID = 2)

  MBF1(Toolbox cboss, Auftrag cau, int z, int index, int cid) {  // K// O// N// S// T// R//
    // The index is zero-based, so the title shows it plus one; job 0 is titled "Auftrag 1".
    super(cboss, "Daten für Auftrag " + (index+1), true);

    boss = cboss;
    if (boss.sprache == 1) setTitle("Data for job no. " + (index+1));
    
    ID = cid;
    if (ID == 1) module5 = boss.PModul.p5;
    else if (ID == 2) module7 = boss.PModul.p7;
    
    job = cau;
    auindex = index;

    if (!boss.Mac) setResizable(false);
    Font f = boss.font16;

    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

    InsPanel oben = new InsPanel(9,2,5,2);  // Aufträge - Panel (oben)
    oben.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    if (ID == 1) oben.setLayout(new GridLayout(3,1,0,5));
    else if (ID == 2) oben.setLayout(new GridLayout(4,1,0,5));

    InsPanel o1 = new InsPanel(0,5,0,0);
    o1.setLayout(new FlowLayout(FlowLayout.LEFT,2,0));
    GregorLabel l1 = new GregorLabel("Name:         ",16);
    if (boss.sprache == 1) l1 = new GregorLabel("Name:          ",16);
    o1.add(l1);


    name = new JTextField("" + job.name, 7);
    name.setFont(f);
    name.setHorizontalAlignment(JTextField.CENTER);
    name.addFocusListener(this);
    o1.add(name);
    oben.add(o1);

    InsPanel o2 = new InsPanel(0,4,0,0);
    o2.setLayout(new FlowLayout(FlowLayout.LEFT,3,0));
    GregorLabel l2 = new GregorLabel("Zeit auf A:   ",16);
    if (boss.sprache == 1) l2 = new GregorLabel("Time on A:   ",16);
    o2.add(l2);

    timeAField = new JTextField("",5);
    // Only a job with nr above 0 already has times; a new job starts with empty fields.
    if (job.nr > 0) timeAField.setText("" + job.a);
    timeAField.setFont(f);
    timeAField.setHorizontalAlignment(JTextField.CENTER);
    timeAField.addFocusListener(this);

    JPanel tfa_car = new JPanel();
    tfa_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfa_car.add(timeAField);
    // The input helper is limited to 0 through 9999.99, while teste() accepts up to 10000.
    Meingabe m1 = new Meingabe(boss, timeAField, 0, 9999.99, false, true);
    tfa_car.add(m1);
    o2.add(tfa_car);

    oben.add(o2);

    InsPanel o3 = new InsPanel(0,3,0,0);
    o3.setLayout(new FlowLayout(FlowLayout.LEFT,4,0));
    GregorLabel l3 = new GregorLabel("Zeit auf B:   ",16);
    if (boss.sprache == 1) l3 = new GregorLabel("Time on B:   ",16);
    o3.add(l3);

    timeBField = new JTextField("",5);
    if (job.nr > 0) timeBField.setText("" + job.b);
    timeBField.setFont(f);
    timeBField.setHorizontalAlignment(JTextField.CENTER);
    timeBField.addFocusListener(this);

    JPanel tfb_car = new JPanel();
    tfb_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfb_car.add(timeBField);
    Meingabe m2 = new Meingabe(boss, timeBField, 0, 9999.99, false, true);
    tfb_car.add(m2);
    o3.add(tfb_car);

    oben.add(o3);

    if (ID == 2) {
      boolean zua = true;
      // A new job, or one whose zuerst is not "B", starts with "Zuerst auf A" checked.
      if (job.nr > 0) if (job.zuerst.equals("B")) zua = false;
      erstA = new JCheckBox(" A",zua);
      erstB = new JCheckBox(" B",!zua);
      ButtonGroup bg = new ButtonGroup();
      bg.add(erstA);
      bg.add(erstB);

      InsPanel o4 = new InsPanel(0,2,0,0);
      o4.setLayout(new FlowLayout(FlowLayout.LEFT,4,0));
      GregorLabel l4 = new GregorLabel("Zuerst auf:   ",16);
      if (boss.sprache == 1) l4 = new GregorLabel("At first on:  ",16);
      o4.add(l4);
      o4.add(erstA);
      o4.add(erstB);
      oben.add(o4);
    }

    InsPanel unten = new InsPanel(8,0,0,1);  // Auftragseingabe Panel (Unten)
    unten.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));

    ok = new KButton("Ok", 6, 6, 3, 3);
    ok.addActionListener(this);
    ok.setFont(f);
    unten.add(ok);

    del = new KButton("Del", 6, 6, 3, 3);
    del.addActionListener(this);
    del.setFont(f);
    unten.add(del);

    cancelButton = new KButton("Abbruch", 6, 6, 3, 3);
    if (boss.sprache == 1) cancelButton = new KButton("Cancel", 6, 6, 3, 3);
    cancelButton.addActionListener(this);
    cancelButton.setFont(f);
    unten.add(cancelButton);

    InsPanel carrier = new InsPanel(5,4,5,5);
    carrier.setLayout(new BorderLayout(0,0)); // Auftragseingabe Panel (Ober-/Unterteil)
    carrier.add("Center", oben);
    carrier.add("South", unten);

    getContentPane().setLayout(new BorderLayout(0,0));
    getContentPane().add("Center", carrier);

    // The extra row for the first-machine choice needs 18 more pixels of height.
    int ys = 184;
    if (ID == 2) ys = 202;

    setSize(195,ys);
    Point eck = boss.getLocationOnScreen();
    // Each dialog is shifted 30 pixels down per step of z, so stacked dialogs do not cover each
    // other.
    eck.x += 90; eck.y += 70 + z * 30;
    // If the dialog would reach past boss.sh, it is pulled up to end 20 pixels above that limit.
    if (eck.y + ys > boss.sh) eck.y = boss.sh - ys - 20;
    setLocation(eck);
  } // +===========================+
  // |      ACTION PERFORMED     |
  // +===========================+

  public void actionPerformed(ActionEvent e) {  // hier wird "beobachtet", was der Benutzer auf dem Bildschirm anklickt und entsprechend reagiert
    if (e.getSource() == ok) teste();
    if (e.getSource() == del) {
      int as = 0;
      if (ID == 1) as = module5.Tab.orders.size();
      else if (ID == 2) as = module7.Tab.Aufträge.size();
      // Only a job already in the list can be deleted; a new job has auindex equal to the size, so
      // Del just does nothing.
      if ((as > 0) & (auindex < as)) {
        // This undoes the j12s increment that teste() makes for a job stored with zuerst "A", and
        // must run before the job leaves the list.
        if ((ID == 2) && (job.zuerst.equals("A"))) module7.Tab.j12s--;  // wenn der Auftrag zuerst von A nach B ging, nun entfernt wird
        machzu();
        if (ID == 1) module5.Tab.orders.removeElementAt(auindex);
        else if (ID == 2) module7.Tab.Aufträge.removeElementAt(auindex);
        // From here on, as is the new size, so the loop visits only the remaining jobs.
        as--;
        if (ID == 1) { // die Auftragsnummerierung wird hier also immer gleich angepaßt an die Auftragsverwaltung
          for (int i = 0; i < as; i++) {
            Auftrag a = (Auftrag)module5.Tab.orders.elementAt(i);
            // Numbers above the deleted job close the gap; deleting nr 3 of 5 turns 4 and 5 into 3
            // and 4.
            if (a.nr > job.nr) a.nr--;
          } // end for
          module5.Tab.rechne();  // alles nochmal neu Rechnen...
        } // end if
        else if (ID == 2) {
          for (int i = 0; i < as; i++) {
            Auftrag a = (Auftrag)module7.Tab.Aufträge.elementAt(i);
            if (a.nr > job.nr) a.nr--;
          } // end for
          module7.Tab.rechne();
        } // end else
      } // end if (as > 0)
    } // end if (delbutton pressed)
    if (e.getSource() == cancelButton) machzu();
  } // +===========================+
  // |       FOCUS GAINED        |
  // +===========================+

  public void focusGained(FocusEvent e) {  // wenn man mit der Taste TAB oder durch setzen der Maus in ein Feld Fokus setzt, wird der Inhalt dieses Objektes markiert (Z.B. Textfelder)
    if (e.getSource() instanceof JTextField) ((JTextField)e.getSource()).selectAll();
  }

  public void focusLost(FocusEvent e) {
  }

  void machzu() {  // Diese Methode schließt das Fenster (dispose)
    setVisible(false);
    dispose();
  }

  void teste() {  // Diese Methode ist vergleichbar mit der parseTime - Methode der nAuftrag Eingabe Klasse, d.h., sie prüft die Rechtlichkeit des Inhalts der Textfelder,
                  // konvertiert die String Werte in Zahlen und fügt sie dem Auftrag bei

    // Dieser Vorgang sollte nach Möglichkeit generalisiert werden.


    String s = timeAField.getText();         // Z.B. 3.34 (Zeit auf A)
    double xd1 = 0, xd2 = 0;
    boolean ok = true;

//Teste die Eingabe("linke")
    s = s.trim();
    // A comma is accepted as the decimal separator.
    s = s.replace(',', '.');
    // Leading zeros are stripped but one character is always kept: "007" gives "7", "00" gives
    // "0", "0.5" gives ".5".
    if (s.length() > 1) {
      String s1 = s.substring(0,1);
      if (s1.equals("0"))
       do {
        if (s.length() < 2) break;
        s = s.substring(1,s.length());
        s1 = s.substring(0,1);
       } while(s1.equals("0"));
    } // end if (lange Eingabe)
    // An empty field throws here and is rejected, so time A may not be left blank.
    try {
      xd1 = Double.parseDouble(s);
    }
    catch (NumberFormatException n) {
      ok = false;
      xd1 = -1;
    } // end catch (keine Zahl)
    // Valid times are 0 through 10000 inclusive; -1 marks the field that failed for the focus
    // choice below.
    if ((xd1 < 0) | (xd1 > 10000)) {
      ok = false;
      xd1 = -1;
    } // end if (nicht OK oder < 0 oder > 10000)
    else xd1 = 0.01*Math.rint(100*xd1);
    // Time B is only checked when time A passed.
    if (ok) {
//Teste die Eingabe("rechte")
      s = timeBField.getText();
      s = s.trim();
      s = s.replace(',', '.');
      if (s.length() > 1) {
        String s3 = s.substring(0,1);
        if (s3.equals("0"))
         do {
          if (s.length() < 2) break;
          s = s.substring(1,s.length());
          s3 = s.substring(0,1);
         } while(s3.equals("0"));
      } // end if (lange Eingabe)
      try {
        xd2 = Double.parseDouble(s);
      }
      catch (NumberFormatException n) {
        ok = false;
        xd2 = -1;
      } // end catch
      // A job needs some time on at least one machine; with both at zero, the B field is marked as
      // failed.
      if (xd1 == 0 & xd2 == 0) {
        ok = false;
        xd2 = -1;
      } // end if (Beide Zeiten null)
      else if ((xd2 < 0) | (xd2 > 10000)) {
        ok = false;
        xd2 = -1;
      } // end if (nicht OK oder < 0 oder > 10000)
      else xd2 = 0.01*Math.rint(100*xd2);
    } // end if (first test erfolgreich)
    if (ok) {
      s = name.getText();
      s = s.trim();
      job.name = s;
      job.a = (float)xd1;
      job.b = (float)xd2;
      // zua is 1 only if A is strictly shorter; equal times give -1.
      if (job.a < job.b) job.zua = 1;
      else job.zua = -1;

      Vector av = new Vector(3, 1);
      if (ID == 1) av = module5.Tab.orders;
      else if (ID == 2) {
        av = module7.Tab.Aufträge;
        // j12s anpassen
        boolean warb = false;
        // warb is true when the job is not yet counted in j12s, either because it is new or
        // because it was stored with "B" first.
        if ((av.size() == auindex) || (job.zuerst.equals("B"))) warb = true;
        // "A" first is kept only when the job really runs on A; otherwise it falls back to "B" if
        // B has a time.
        if ((job.a > 0) & (erstA.isSelected())) {
          job.zuerst = "A";
          if (warb) module7.Tab.j12s++;
        }
        else if (job.b > 0) {
          job.zuerst = "B";
          if (!warb) module7.Tab.j12s--;
        }
        else {
          job.zuerst = "A";
          if (warb) module7.Tab.j12s++;
        }
      } // end else
      // Only a new job is appended and numbered; an edited job stays where it is.
      if (av.size() == auindex) { // neuer Auftrag
        job.nr = auindex+1;
        av.addElement(job);
      } // end if (neuer Auftrag)
      // The dialog is closed before the table is recalculated.
      machzu();
      if (ID == 1) module5.Tab.rechne();
      else if (ID == 2) module7.Tab.rechne();
    } // end if (second test ok)
    else {
      boss.piep(3);
      // Focus goes to A if A failed, otherwise to B.
      if (xd1 < 0) timeAField.requestFocus();
      else timeBField.requestFocus();
    } // end else (not ok)
  } // end teste()

}  // ** ENDE *** *** *** ENDE *** *** *** ENDE *** *** *** ENDE *** *** *** ENDE *** ** //
