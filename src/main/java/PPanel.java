/*
 * Builds a card-layout panel whose first card lists the planning methods as buttons, followed by
 * one card per method panel. Buttons and menu items go through actionPerformed into sel, which
 * switches the visible card and records its code in status. Every load and save step branches on
 * status to pick the file filter, the dialog title, the serialized data class and the method panel
 * that receives or supplies the data. Loading runs lade0, which handles the file chooser,
 * extension and directory, then lade, which deserializes and recomputes. Saving runs schreibe0
 * then schreibe, which writes at once or first keeps the target file in buf and asks whether to
 * overwrite.
 */
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**<p>Main panel of the PPS level. It shows an overview card with one button
 * per method (production program planning, demand calculation, lead time
 * scheduling, capacity calculation, order release) and holds one card per
 * method. It also loads and saves the data of the currently shown method.
 */
class PPanel extends JPanel implements ActionListener {
  /**
   * Owning application: supplies the language index sprache, the text table texte, the current
   * directory cd and the display code anzeige, and is the parent of every dialog opened here.
   */
  Toolbox theApp;
  /**
   * Code of the visible card: 0 is the overview, and 1, 21–24, 3, 41, 42 and 51–53 are the method
   * cards. These are the same numbers that sel receives and that lade0, lade, schreibe0 and
   * schreibe branch on.
   */
  int status;
  /**
   * While this is 0, each action first calls theApp.JA(1). Within this class it is only read, in
   * actionPerformed.
   */
  int geht = 0;

  /**
   * Holds the overview card "ucon" and the method cards. The card names do not follow the status
   * codes (code 1 is "st10", code 24 is "st11"), so sel maps one to the other.
   */
  CardLayout PCD = new CardLayout();
  PP1 p1;
  PP2 p2;
  PP3 p3;
  PP4 p4;
  PP5 p5;
  PP6 p6;
  PP7 p7;
  PP8_Dix p8;
  PP9_BM p9;
  /**
   * pn41 and pn42 are two instances of the same class, built with the second argument 1 and 2.
   * They back codes 41 and 42, which are reached from buttons b6 and b7.
   */
  PPn41 pn41;
  PPn41 pn42;
  PPn1 pn1;
  PPa pa;

  /**
   * File waiting for the overwrite answer. It is set when schreibe finds an existing file without
   * overwrite permission, and it is read and cleared when schreibe receives null.
   */
  File buf;
  /**
   * Navigation order for previous/next in sel. Each constructor step that adds a method card
   * appends its code, giving 1, 21, 22, 23, 24, 3, 41, 42, 51, 52, 53. The overview code 0 is not
   * in the list.
   */
  Vector stati = new Vector(5,1);
  /**
   * Name of the last loaded file, including its extension. lade cuts the extension off to fill the
   * project-name field of the target panel.
   */
  String gs = "";

  /**
   * Each button is matched by identity in actionPerformed and mapped to a status code. For
   * example, b11 maps to 24, although it is added between b4 and the CPM button.
   */
  KButton b1;
  KButton b2;
  KButton b3;
  KButton b4;
  KButton b5;
  KButton b6;
  KButton b7;
  KButton b8;
  KButton b9;
  KButton b10;
  KButton b11;
  GregorLabel ppsla;
  GregorLabel la1;
  GregorLabel la2;
  GregorLabel la3;
  GregorLabel la4;
  GregorLabel la5;

  /**
   * Builds the overview card from five bordered rows (number strip on the left, title and buttons
   * in the center), then creates and adds every method card. It finishes by showing the overview.
   */
  PPanel(Toolbox theA) {
    theApp = theA;
    setLayout(PCD);
    Font titleF = new Font("Arial", Font.PLAIN, 22);
    // Background colour shared by the five number strips.
    Color cl = new Color(140,200,191);

     // Overview card listing the methods
    InsPanel temp = new InsPanel (10,20,20,20);
    // The heading goes north and the five method rows go in the center.
    temp.setLayout(new BorderLayout(3,3));
    InsPanel tempN = new InsPanel(0,0,10,0);
    // Alignment 0 is FlowLayout.LEFT, with no horizontal or vertical gap.
    tempN.setLayout(new FlowLayout(0,0,0));

    ppsla = new GregorLabel("PPS-Stufe",18);
    tempN.add(ppsla);
    InsPanel tempC = new InsPanel(0,0,0,0);
    // Five rows of equal height, one per method group, with 5 pixels between them.
    tempC.setLayout(new GridLayout(5,1,0,5));
    InsPanel tempC1 = new InsPanel(8,8,8,8);
    tempC1.setLayout(new BorderLayout(10,3));
    tempC1.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    InsPanel s1p = new InsPanel(31,19,0,0);
    s1p.setBackground(cl);
    s1p.add(new GregorLabel("1   ",22));
    InsPanel v1p = new InsPanel(0,0,0,0);
    v1p.setLayout(new GridLayout(2,1,5,0));
    la1 = new GregorLabel("Produktionsprogammplanung",22);
    // 0 is SwingConstants.CENTER, so the group title is centred above its buttons.
    la1.setHorizontalAlignment(0);
    v1p.add(la1);
    b1 = new KButton("Operative Produktionsprogammplanung mit dem Simplex-Verfahren",5,5,5,5);
    // All method buttons take the heading label's font, so they share one typeface.
    b1.setFont(ppsla.getFont());
    b1.addActionListener(this);
    v1p.add(b1);
    tempC1.add("West",s1p);
    tempC1.add("Center",v1p);

    InsPanel tempC2 = new InsPanel(8,8,8,8);
    tempC2.setLayout(new BorderLayout(10,3));
    tempC2.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    InsPanel s2p = new InsPanel(31,19,0,0);
    s2p.setBackground(cl);
    s2p.add(new GregorLabel("2   ",22));
    InsPanel v2p = new InsPanel(0,0,0,0);
    // Three rows: the title, then two rows of two buttons each.
    v2p.setLayout(new GridLayout(3,1,5,5));
    la2 = new GregorLabel("Bedarfsrechnung",22);
    la2.setHorizontalAlignment(0);
    v2p.add(la2);
    InsPanel v2p2a = new InsPanel(0,0,0,0);
    v2p2a.setLayout(new GridLayout(1,2,5,5));
    InsPanel v2p2b = new InsPanel(0,0,0,0);
    v2p2b.setLayout(new GridLayout(1,2,5,5));
    b2 = new KButton("statische 1-Produkt-Losgröße",5,5,5,5);
    b2.setFont(ppsla.getFont());
    b2.addActionListener(this);
    v2p2a.add(b2);
    b3 = new KButton("statische n-Produkt-Losgrößen",5,5,5,5);
    b3.setFont(ppsla.getFont());
    b3.addActionListener(this);
    v2p2a.add(b3);
    b4 = new KButton("dynamische 1-Produkt-Losgrößen",5,5,5,5);
    b4.setFont(ppsla.getFont());
    b4.addActionListener(this);
    v2p2b.add(b4);
    b11 = new KButton("dynamische n-Produkt-Losgrößen",5,5,5,5);
    b11.setFont(ppsla.getFont());
    b11.addActionListener(this);
    v2p2b.add(b11);
    v2p.add(v2p2a);
    v2p.add(v2p2b);
    tempC2.add("West",s2p);
    tempC2.add("Center",v2p);

    InsPanel tempC3 = new InsPanel(8,8,8,8);
    tempC3.setLayout(new BorderLayout(10,3));
    tempC3.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    InsPanel s3p = new InsPanel(31,19,0,0);
    s3p.setBackground(cl);
    s3p.add(new GregorLabel("3   ",22));
    InsPanel v3p = new InsPanel(0,0,0,0);
    v3p.setLayout(new GridLayout(2,1,5,0));
    la3 = new GregorLabel("Durchlaufterminierung",22);
    la3.setHorizontalAlignment(0);
    v3p.add(la3);
    b5 = new KButton("Critical Path Method in Vorgangspfeilnetzen",5,5,5,5);
    b5.setFont(ppsla.getFont());
    b5.addActionListener(this);
    v3p.add(b5);
    tempC3.add("West",s3p);
    tempC3.add("Center",v3p);

    InsPanel tempC4 = new InsPanel(8,8,8,8);
    tempC4.setLayout(new BorderLayout(10,3));
    tempC4.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    InsPanel s4p = new InsPanel(31,19,0,0);
    s4p.setBackground(cl);
    s4p.add(new GregorLabel("4   ",22));
    InsPanel v4p = new InsPanel(0,0,0,0);
    v4p.setLayout(new GridLayout(2,1,5,0));
    la4 = new GregorLabel("Kapazitätsrechnung",22);
    la4.setHorizontalAlignment(0);
    v4p.add(la4);
    InsPanel v4p2 = new InsPanel(0,0,0,0);
    // Two buttons side by side in one grid row.
    v4p2.setLayout(new GridLayout(1,2,5,0));
    b6 = new KButton("Beschränkte-Einsatzmittel-Heuristik",5,5,5,5);
    b6.setFont(ppsla.getFont());
    b6.addActionListener(this);
    v4p2.add(b6);
    b7 = new KButton("Nivellierungs-Heuristik",5,5,5,5);
    b7.setFont(ppsla.getFont());
    b7.addActionListener(this);
    v4p2.add(b7);
    v4p.add(v4p2);
    tempC4.add("West",s4p);
    tempC4.add("Center",v4p);

    InsPanel tempC5 = new InsPanel(8,8,8,8);
    tempC5.setLayout(new BorderLayout(10,3));
    tempC5.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    InsPanel s5p = new InsPanel(31,19,0,0);
    s5p.setBackground(cl);
    s5p.add(new GregorLabel("5   ",22));
    InsPanel v5p = new InsPanel(0,0,0,0);
    v5p.setLayout(new GridLayout(2,1,5,0));
    la5 = new GregorLabel("Auftragsveranlassung",22);
    la5.setHorizontalAlignment(0);
    v5p.add(la5);
    InsPanel v5p2 = new InsPanel(0,0,0,0);
    // Three buttons side by side.
    v5p2.setLayout(new GridLayout(1,3,5,0));
    b8 = new KButton("MBP: Fließfertigung, 2 Maschinen",5,5,5,5);
    b8.setFont(ppsla.getFont());
    b8.addActionListener(this);
    v5p2.add(b8);
    b9 = new KButton("MBP: Fließfertigung, n Maschinen",5,5,5,5);
    b9.setFont(ppsla.getFont());
    b9.addActionListener(this);
    v5p2.add(b9);
    b10 = new KButton("MBP: Werkstattfertigung, 2 Maschinen",5,5,5,5);
    b10.setFont(ppsla.getFont());
    b10.addActionListener(this);
    v5p2.add(b10);
    v5p.add(v5p2);
    tempC5.add("West",s5p);
    tempC5.add("Center",v5p);

    tempC.add(tempC1);
    tempC.add(tempC2);
    tempC.add(tempC3);
    tempC.add(tempC4);
    tempC.add(tempC5);
    temp.add("North",tempN);
    temp.add("Center",tempC);
    // The overview card is added first and later shown explicitly under the name "ucon", which sel
    // also uses for code 0.
    add("ucon",temp);

    pn1 = new PPn1(theA);
    add("st10",pn1);
    // Each card's code is appended right after the card is added, so the order of stati matches
    // the order of the buttons on the overview.
    stati.add(new Integer(1));

    p1 = new PP1(theA);
    add("st1",p1);
    stati.add(new Integer(21));
    p2 = new PP2(theA);
    add("st2",p2);
    stati.add(new Integer(22));
    p3 = new PP3(theA);
    add("st3",p3);
    stati.add(new Integer(23));
    p8 = new PP8_Dix(theA);
    add("st11",p8);
    stati.add(new Integer(24));
    p4 = new PP4(theA);
    add("st4",p4);
    stati.add(new Integer(3));
    pn41 = new PPn41(theA,1);
    add("st8",pn41);
    stati.add(new Integer(41));
    pn42 = new PPn41(theA,2);
    add("st9",pn42);
    stati.add(new Integer(42));
    p5 = new PP5(theA);
    add("st5",p5);
    stati.add(new Integer(51));
    p6 = new PP6(theA);
    add("st6",p6);
    stati.add(new Integer(52));
    p7 = new PP7(theA);
    add("st7",p7);
    stati.add(new Integer(53));
    p9 = new PP9_BM(theA);
    // The panel added as "sta" has no code in stati, and none of the sel branches shows it.
    pa = new PPa(theA);
    add("sta",pa);

    // Starts on the overview with status 0. This makes load and save report that a method must be
    // chosen first.
    PCD.show(this,"ucon");
    status = 0;
  }

  /**
   * Buttons map to fixed status codes. For menu items, the label is compared with entries of
   * theApp.texte in the current language: two labels start saving or loading, and any other label
   * goes to sel as code -7.
   */
  public void actionPerformed(ActionEvent e) {
    // Runs before the source is even looked at, so every button or menu action triggers it while
    // geht is 0.
    if (geht == 0) theApp.JA(1);
    if (e.getSource() instanceof JButton) {
      if (e.getSource() == b1)
        sel(1,""); else
      if (e.getSource() == b2)
        sel(21,""); else
      if (e.getSource() == b3)
        sel(22,""); else
      if (e.getSource() == b4)
        sel(23,""); else
      if (e.getSource() == b11)
        sel(24,""); else
      if (e.getSource() == b5)
        sel(3,""); else
      if (e.getSource() == b6)
        sel(41,""); else
      if (e.getSource() == b7)
        sel(42,""); else
      if (e.getSource() == b8)
        sel(51,""); else
      if (e.getSource() == b9)
        sel(52,""); else
      if (e.getSource() == b10)
        sel(53,"");
    } else
    if (e.getSource() instanceof MenuItem) {
       // Labels are compared as text, so a menu built in another language than theApp.sprache
       // matches none of these and falls through to sel.
       String lab = ((MenuItem)e.getSource()).getLabel();
       if (lab.equals(theApp.texte[145][theApp.sprache])) {
         // A positive status means a method card is visible. On the overview (0), a message asks
         // the user to choose a method instead, in German unless sprache is 1.
         if (status > 0) schreibe0();
         else {
           Meldung dialog = new Meldung(theApp,"Bitte erst ein Verfahren wählen.");
           if (theApp.sprache == 1)
             dialog = new Meldung(theApp,"Please select a page first.");
           dialog.setVisible(true);
         }
       } else
       if (lab.equals(theApp.texte[144][theApp.sprache])) {
         if (status > 0) lade0();
         else {
           Meldung pageDialog = new Meldung(theApp,"Bitte erst ein Verfahren wählen.");
           if (theApp.sprache == 1)
             pageDialog = new Meldung(theApp,"Please select a page first.");
           pageDialog.setVisible(true);
         }
       } else
       sel(-7,lab);
     }
  }

  // code -2: previous method page, -1: next method page, 0: overview;
  // otherwise the status of the page to show, or a menu label in lab
  void sel(int code, String lab) {
    // When theApp.oggify() returns false, the application window is hidden before the card switch.
    if (!theApp.oggify())
      theApp.setVisible(false);
    // -2 steps back in stati. For example, with status 23 at index 3, code becomes 22. On the
    // first card (index 0), or on the overview where indexOf returns -1, code stays -2 and no card
    // branch below matches.
    if (code == -2) {
      int cx = stati.indexOf(new Integer(status));
      if (cx > 0)
        code = ((Integer)stati.elementAt(cx - 1)).intValue();
    } else
    if (code == -1) {
      // -1 steps forward. From the overview, indexOf gives -1, so index 0 is taken and code
      // becomes 1. On the last card (53 at index 10), cx equals size-1, so code stays -1 and
      // nothing changes.
      int cx = stati.indexOf(new Integer(status));
      if (cx < stati.size() - 1) code = ((Integer)stati.elementAt(cx + 1)).intValue();
    } else
    if (code == 0) {
      status = 0;
      PCD.show(this,"ucon");
    }
    // The non-short-circuit | evaluates lab.equals on every branch, so lab must never be null.
    // When the requested card is already shown, nothing happens, not even the focus request.
    if (code == 1 | lab.equals(theApp.texte[310][theApp.sprache])) {
      if (status != 1) {
        status = 1;
        // The tableau is solved only when pn1 holds no solved tableau yet, so later visits show
        // the earlier result without recomputing.
        if (pn1.solvedTableau == null) pn1.rechne(1000000000);
        PCD.show(this,"st10");
        // Focus moves to a control on the new card so keyboard input lands there. Each branch
        // names its own control.
        pn1.variablesButton.requestFocus();
      }
    } else
    if (code == 21 | lab.equals(theApp.texte[311][theApp.sprache])) {
      if (status != 21) {
        status = 21;
        PCD.show(this,"st1");
        p1.demandInput.requestFocus();
      }
    } else
    if (code == 22 | lab.equals(theApp.texte[312][theApp.sprache])) {
      if (status != 22) {
        status = 22;
        PCD.show(this,"st2");
        p2.del.requestFocus();
      }
    } else
    if (code == 23 | lab.equals(theApp.texte[313][theApp.sprache])) {
      if (status != 23) {
        status = 23;
        PCD.show(this,"st3");
        p3.anzB.requestFocus();
      }
    } else
    if (code == 24 | lab.equals(theApp.texte[314][theApp.sprache])) {
      if (status != 24) {
        status = 24;
        PCD.show(this,"st11");
        p8.pronam.requestFocus();
      }
    } else
    if (code == 3 | lab.equals(theApp.texte[315][theApp.sprache])) {
      if (status != 3) {
        status = 3;
        PCD.show(this,"st4");
        p4.del.requestFocus();
      }
    } else
    if (code == 41 | lab.equals(theApp.texte[316][theApp.sprache])) {
      if (status != 41) {
        status = 41;
        PCD.show(this,"st8");
        pn41.CPM.requestFocus();
      }
    } else
    if (code == 42 | lab.equals(theApp.texte[317][theApp.sprache])) {
      if (status != 42) {
        status = 42;
        PCD.show(this,"st9");
        pn42.CPM.requestFocus();
      }
    } else
    if (code == 51 | lab.equals(theApp.texte[318][theApp.sprache])) {
      if (status != 51) {
        status = 51;
        PCD.show(this,"st5");
        p5.del.requestFocus();
      }
    } else
    if (code == 52 | lab.equals(theApp.texte[319][theApp.sprache])) {
      if (status != 52) {
        status = 52;
        PCD.show(this,"st6");
        p6.del.requestFocus();
      }
    } else
    if (code == 53 | lab.equals(theApp.texte[320][theApp.sprache])) {
      if (status != 53) {
        status = 53;
        PCD.show(this,"st7");
        p7.del.requestFocus();
      }
    }
    // The display code is 200 plus the status; for example, the overview gives 200 and card 23
    // gives 223. theApp.dau is refreshed only when it exists and is showing.
    theApp.anzeige = 200 + status;
    if (theApp.dau != null)
      if (theApp.dau.isShowing()) theApp.dau.aktua();
  }

  /**
   * Picks the file filter kind and the dialog title for the visible card. Cards 41 and 42 share
   * filter 16. For any other status, ok stays false and no dialog opens.
   */
  void lade0() {
    boolean ok = false;
    int filterKind = 0;
    String title = "";
    if (status == 1) {
      filterKind = 18;
      ok = true;
      title = "Simplexdaten laden";
      if (theApp.sprache == 1)
        title = "Load Simplex data";
    } else
    if (status == 21) {
       filterKind = 10;
       ok = true;
       title = "Losberechnungsdaten laden";
       if (theApp.sprache == 1)
         title = "Load lot size calculation data";
    } else
    if (status == 22) {
       filterKind = 11;
       ok = true;
       title = "POT-Produktreihe laden";
       if (theApp.sprache == 1)
         title = "Load POT data";
    } else
    if (status == 23) {
       filterKind = 4;
       ok = true;
       title = "Bedarfsdaten laden";
       if (theApp.sprache == 1)
         title = "Load demand data";
    } else
    if (status == 24) {
       filterKind = 19;
       ok = true;
       title = "Dixon-Silver-Datensatz laden";
       if (theApp.sprache == 1)
         title = "Load Dixon-Silver data";
    } else
    if (status == 3) {
       filterKind = 12;
      ok = true;
       title = "CPM-Daten laden";
       if (theApp.sprache == 1)
         title = "Load CPM data";
       } else
    if (status == 41) {
       filterKind = 16;
       ok = true;
       title = "Kap.-Re-Daten  laden";
       if (theApp.sprache == 1)
         title = "Load capacity calc. data";
    } else
    if (status == 42) {
      filterKind = 16;
      ok = true;
      title = "Kap.-Re-Daten  laden";
       if (theApp.sprache == 1)
         title = "Load capacity calc. data";
    } else
    if (status == 51) {
       filterKind = 13;
       ok = true;
       title = "MBP_F2-Daten  laden";
       if (theApp.sprache == 1)
         title = "Load flow-shop-2 data";
    } else
    if (status == 52) {
       filterKind = 15;
       ok = true;
       title = "MBP_Fn-Daten  laden";
       if (theApp.sprache == 1)
         title = "Load flow-shop-n data";
    } else
    if (status == 53) {
       filterKind = 14;
       ok = true;
       title = "MBP_W2-Daten  laden";
       if (theApp.sprache == 1)
         title = "Load job-shop-n data";
    }
    if (ok){
      JFileChooser loadChooser = new JFileChooser();
      loadChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      // Falls back to the working directory when the remembered directory no longer exists.
      if (!theApp.cd.exists()) theApp.cd = new File(".");
      loadChooser.setCurrentDirectory(theApp.cd);
      DateiSieb fileFilter = new DateiSieb(filterKind,theApp);
      loadChooser.setFileFilter(fileFilter);
      loadChooser.setDialogTitle(title);
      // The chosen name is forced to end with "." plus the filter's ende. For example, "/d/plan"
      // with ende "abc" gives baseName "plan.abc" and path "/d/plan.abc". Cutting 8 characters
      // leaves "/d/", which becomes theApp.cd, and "/d/plan.abc" is opened.
      if (loadChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
        File f = loadChooser.getSelectedFile();
        String baseName = f.getName();
        String path = "" + f;
        baseName = cend(baseName,"." + fileFilter.ende);
        // The base name is kept with its extension for lade, which strips it again for the
        // project-name field.
        gs = "" + baseName;
        path = cend(path,"." + fileFilter.ende);
        path = path.substring(0,path.length() - baseName.length());
        theApp.cd = new File(path);
        lade(new File("" + path + baseName));
      }
    }
  }

  /**
   * Reads exactly one serialized object, whose class is chosen by status. The other holders keep
   * their freshly built defaults. On success, the data goes into the visible method panel, which
   * recomputes; an IOException or ClassNotFoundException shows a format error instead.
   */
  void lade(File g) {
    String errorText = "";
    int dot = 0;
    boolean ok = true;

    SO201 lotData = new SO201();
    SO202 productList = new SO202();
    SO142 demandData = new SO142();
    SO204 cpmData = new SO204();
    SO205 orderData = new SO205();
    SO206 flowShopData = new SO206();
    SO241 capacityData = new SO241();
      SO2n1 simplexData = new SO2n1();
      SO208 dixonSilverData = new SO208();
    FileInputStream fstream = null;
    try {
      fstream = new FileInputStream(g);
      ObjectInputStream stream = new ObjectInputStream(fstream);
      // Status 51 and 53 both read the same data class into orderData.
      if (status == 1)
        simplexData = (SO2n1) stream.readObject(); else
      if (status == 21)
        lotData = (SO201) stream.readObject(); else
      if (status == 22)
        productList = (SO202) stream.readObject(); else
      if (status == 23)
        demandData = (SO142) stream.readObject(); else
      if (status == 24)
         dixonSilverData = (SO208) stream.readObject(); else
      if (status == 3)
        cpmData = (SO204)stream.readObject(); else
      if (status == 41)
          capacityData = (SO241) stream.readObject(); else
      if (status == 42)
          capacityData = (SO241) stream.readObject(); else
      if (status == 51)
        orderData = (SO205) stream.readObject(); else
      if (status == 52)
        flowShopData = (SO206) stream.readObject(); else
      if (status == 53)
        orderData = (SO205) stream.readObject();
      // Closing the object stream also closes fstream. The close in finally covers the paths where
      // the object stream was never built or reading threw.
      stream.close();
    } catch (IOException ex) {
        errorText = "" + ex.getMessage();
        System.out.println("IO beim Laden: " + errorText + " , " + ex);
        ok = false;
    } catch (ClassNotFoundException cnf) {
        errorText = "" + cnf.getMessage();
        System.out.println("CNF beim Laden: " + errorText);
        ok = false;
    } finally {
      if (fstream != null)
        try { fstream.close(); } catch (IOException closeEx) {}
    }
    if (ok) {
       if (status == 1) {
         // The cut point is the later of the first dot and the position five characters from the
         // end, which is the dot before a four-letter extension. For example, "plan.abcd" gives 4
         // and "plan"; "my.plan.abcd" gives max(2,7) = 7 and "my.plan".
         dot = Math.max(gs.indexOf("."),gs.length() - 5);
         pn1.pronam.setText("" + gs.substring(0, dot));
         pn1.tableau = simplexData.m;
         pn1.tableView.weiten();
         pn1.tableView.repaint();
         pn1.rechne(1000000000);
       } else
       if (status == 21) {
         dot = Math.max(gs.indexOf("."),gs.length() - 5);
         p1.pronam.setText("" + gs.substring(0, dot));
         int rhu = p1.roundingMode;
         // Each value is rounded to two decimals with p1's rounding mode and shown in its field. A
         // new bid is then built from that same text with 10 as second argument, so the kept value
         // equals what the field shows.
         p1.demand = new bid(""+lotData.d.setScale(2, rhu),2);
         p1.demandInput.setText(""+p1.demand);
         p1.demand = new bid(""+p1.demand,10);
         p1.productionRate = new bid(""+lotData.p.setScale(2, rhu),2);
         p1.productionRateInput.setText(""+p1.productionRate);
         p1.productionRate = new bid(""+p1.productionRate,10);
         p1.setupCost = new bid(""+lotData.R.setScale(2, rhu),2);
         p1.setupCostInput.setText(""+p1.setupCost);
         p1.setupCost = new bid(""+p1.setupCost,10);
         p1.holdingCost = new bid(""+lotData.cl.setScale(2, rhu),2);
         p1.holdingCostInput.setText(""+p1.holdingCost);
         p1.holdingCost = new bid(""+p1.holdingCost,10);
         p1.rechne();
       } else
       if (status == 22) {
         dot = Math.max(gs.indexOf("."),gs.length() - 5);
         p2.pronam.setText("" + gs.substring(0, dot));
         // Replaces the product list wholesale, then recomputes the table from it.
         p2.Tabelle.Produkte = productList.Produkte;
         p2.Tabelle.rechne();
       } else
       if (status == 23) {
         // Uses length minus 4 because this card saves with a three-letter extension, for example
         // "x.gzr", giving cut point 1 and the name "x".
         dot = Math.max(gs.indexOf("."),gs.length() - 4);
         p3.pronam.setText("" + gs.substring(0, dot));
         p3.ein_cb.setText("" + demandData.cb);
         p3.cb = demandData.cb;
         p3.ein_cl.setText("" + demandData.cl);
         p3.cl = demandData.cl;
         p3.nimmbmat(demandData.bmat);
       } else
       if (status == 24) {
         dot = Math.max(gs.indexOf("."),gs.length() - 5);
         p8.pronam.setText("" + gs.substring(0, dot));
         p8.a = dixonSilverData.a;
         p8.R = dixonSilverData.R;
         p8.c = dixonSilverData.c;
         p8.k = dixonSilverData.k;
         p8.bedarfe = dixonSilverData.bedarfe;
         // The arrays start their data at index 1, as the save loop over names also does, so an
         // array of length 4 gives n = 3.
         p8.n = p8.a.length - 1;
         p8.nimmnams(dixonSilverData.namen);
       } else
       if (status == 3) {
         dot = Math.max(gs.indexOf("."),gs.length() - 5);
         p4.pronam.setText("" + gs.substring(0, dot));
         p4.Tab.Vorgänge = cpmData.v;
         p4.Tab.SV = cpmData.s;
         p4.Tab.Ereignisse = cpmData.e;
         // The counts are refreshed from the loaded vectors before recomputing, so the table sizes
         // match the new data.
         p4.Tab.vs = cpmData.v.size();
         p4.Tab.svs = cpmData.s.size();
         p4.Tab.es = cpmData.e.size();
         p4.Tab.rechne(false);
       } else
       if (status == 41) {
          dot = Math.max(gs.indexOf("."),gs.length() - 5);
          pn41.pronam.setText("" + gs.substring(0, dot));
          pn41.V = capacityData.v; pn41.E = capacityData.e; pn41.SV = capacityData.sv;
          // Files saved from card 42 carry no rule lists or capacity, so for them card 41 keeps
          // its current rules and capacity, and only the network data is replaced.
          if (capacityData.ar != null) {
            pn41.aRegeln = capacityData.ar;
            pn41.iRegeln = capacityData.ir;
            pn41.Kap = capacityData.Kap;
            pn41.tf_Kap.setText("" + pn41.Kap);
          }
          pn41.vs = pn41.V.size();
          pn41.es = pn41.E.size();
          pn41.svs = pn41.SV.size();
          pn41.AZa = capacityData.aza;
          pn41.rechne(1000000000,true);
       } else
       if (status == 42) {
          dot = Math.max(gs.indexOf("."),gs.length() - 5);
          pn42.pronam.setText("" + gs.substring(0, dot));
          pn42.V = capacityData.v; pn42.E = capacityData.e; pn42.SV = capacityData.sv;
          pn42.vs = pn42.V.size();
          pn42.es = pn42.E.size();
          pn42.svs = pn42.SV.size();
          pn42.AZa = capacityData.aza;
          // bildeRF is called before the levelling run rechneNiv.
          pn42.bildeRF();
          pn42.rechneNiv(1000000000,true);
       } else
       if (status == 51) {
          dot = Math.max(gs.indexOf("."),gs.length() - 5);
          p5.pronam.setText("" + gs.substring(0, dot));
          p5.Tab.orders = orderData.a;
          p5.Tab.rechne();
       } else
       if (status == 52) {
         dot = Math.max(gs.indexOf("."),gs.length() - 5);
         p6.pronam.setText("" + gs.substring(0, dot));
         p6.Au_Tab.Aufträge = flowShopData.a;
         // Both tables share one vector, so a change through one of them is seen by the other.
         p6.Ma_Tab.Aufträge = p6.Au_Tab.Aufträge;
         p6.puste(flowShopData.mz);
       } else
       if (status == 53) {
         dot = Math.max(gs.indexOf("."),gs.length() - 5);
         p7.pronam.setText("" + gs.substring(0, dot));
         p7.Tab.Aufträge = orderData.a;
         // Counts the orders whose zuerst field is "A" and hands the count to the table before
         // recomputing.
         int j12s = 0;
         int orderCount = orderData.a.size();
         for (int idx = 0; idx < orderCount; idx++)
            if (((Auftrag)orderData.a.elementAt(idx)).zuerst.equals("A")) j12s++;
         p7.Tab.j12s = j12s;
         p7.Tab.rechne();
       }
    } else {
      Meldung loadDialog = new Meldung(theApp, "Fehler beim Laden, vermutlich falsches Format.");
      if (theApp.sprache == 1)
        loadDialog = new Meldung(theApp,"Error while loading, presumably wrong format.");
      loadDialog.setVisible(true);
    }
  }

  /**
   * Picks the filter, title and suggested file name (project name plus extension) for the visible
   * card. Most cards set ok only when they hold data, so an empty card opens no dialog and shows
   * no message. Cards 1, 21 and 23 can always be saved.
   */
  void schreibe0() {
    boolean ok = false;
    boolean eng = false;
    int filterKind = 0;
    String title = "";
    String suggested = "";
    if (theApp.sprache == 1) eng = true;
    if (status == 1) {
      filterKind = 18;
      ok = true;
      title = "Simplexdaten speichern";
      if (eng)
        title = "Save Simplex data";
      suggested = pn1.pronam.getText() + ".simp";
    } else
    if (status == 21) {
      filterKind = 10;
      ok = true;
      title = "Losberechnungsdaten speichern";
      if (eng)
        title = "Save lot size calculation data";
      suggested = p1.pronam.getText() + ".lbdn";
    } else
    if (status == 22) {
      if (p2.Tabelle.Produkte.size() > 0) {
        filterKind = 11;
        ok = true;
        title = "POT-Produktreihe speichern";
        if (eng)
          title = "Save POT data";
        suggested = p2.pronam.getText() + ".potp";
      }
    } else
    if (status == 23) {
      filterKind = 4;
      ok = true;
      title = "Bedarfsdaten speichern";
      if (eng)
        title = "Save demand data";
      suggested = p3.pronam.getText() + ".gzr";
    } else
    if (status == 24) {
      // Index 0 of the arrays holds no data, so a length of 1 means nothing to save.
      if (p8.a.length > 1) {
        filterKind = 19;
        ok = true;
        title = "Dixon-Silver-Daten speichern";
        if (eng)
          title = "Save Dixon-Silver data";
        suggested = p8.pronam.getText() + ".dmpl";
      }
    } else
    if (status == 3) {
       if (p4.Tab.Vorgänge.size() > 0) {
          filterKind = 12;
          ok = true;
          title = "CPM-Daten speichern";
          if (eng)
            title = "Save CPM data";
          suggested = p4.pronam.getText() + ".cpmd";
       }
    } else
    if (status == 41) {
       if (pn41.V.size() > 0) {
          filterKind = 16;
          ok = true;
          title = "Kap.-Re-Daten speichern";
          if (eng)
            title = "Save capacity calc. data";
          suggested = pn41.pronam.getText() + ".krhd";
       }
    }  else
    if (status == 42) {
      if (pn42.V.size() > 0) {
        filterKind = 16;
        ok = true;
        title = "Kap.-Re-Daten speichern";
        if (eng)
          title = "Save capacity calc. data";
        suggested = pn42.pronam.getText() + ".krhd";
      }
    } else
    if (status == 51) {
       if (p5.Tab.orders.size() > 0) {
         filterKind = 13;
         ok = true;
         title = "MBP_F2-Daten speichern";
         if (eng)
           title = "Save flow-shop-2 data";
         suggested = p5.pronam.getText() + ".mbf2";
       }
    } else
    if (status == 52) {
       if (p6.Au_Tab.Aufträge.size() > 0) {
         filterKind = 15;
         ok = true;
         title = "MBP_Fn-Daten speichern";
         if (eng)
           title = "Save flow-shop-n data";
         suggested = p6.pronam.getText() + ".mbfn";
       }
    } else
    if (status == 53) {
       if (p7.Tab.Aufträge.size() > 0) {
         filterKind = 14;
         ok = true;
         title = "MBP_W2-Daten speichern";
         if (eng)
           title = "Save job-shop-2 data";
         suggested = p7.pronam.getText() + ".mbw2";
       }
    }
    if (ok) {
      JFileChooser saveChooser = new JFileChooser();
      if (!theApp.cd.exists()) theApp.cd = new File(".");
      saveChooser.setCurrentDirectory(theApp.cd);
      saveChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      DateiSieb fileFilter = new DateiSieb(filterKind,theApp);
      saveChooser.setFileFilter(fileFilter);
      saveChooser.setDialogTitle(title);
      // Pre-fills the chooser with the project name and the card's extension.
      saveChooser.setSelectedFile(new File(suggested));
      if (saveChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
        File f = saveChooser.getSelectedFile();
        String baseName = f.getName();
        String path = "" + f;
        // Uses the same extension handling as lade0, and the directory of the chosen file becomes
        // the remembered directory.
        path = cend(path,"." + fileFilter.ende);
        baseName = cend(baseName,"." + fileFilter.ende);
        path = path.substring(0,path.length() - baseName.length());
        theApp.cd = new File(path);
        // Passing false means an existing file is not replaced until the overwrite question is
        // answered.
        schreibe(new File("" + path + baseName), false);
      }
    }
  }

  // f == null writes to the file remembered in buf (after the overwrite question)
  void schreibe(File f, boolean overwrite) {
    if (f == null) {
      f = buf;
      buf = null;
    }
    // A file that does not exist yet is written without asking.
    if (!overwrite) if (!f.exists()) overwrite = true;
    if (overwrite) {
      boolean writeFailed = false;
      FileOutputStream fstream = null;
      try {
        fstream = new FileOutputStream(f);
        ObjectOutputStream stream = new ObjectOutputStream(fstream);
        // Builds the data object for the visible card. A status with no branch writes only the
        // stream header, producing a file with no data object in it.
        if (status == 1) {
            SO2n1 set = new SO2n1(pn1.tableau);
            stream.writeObject(set);
        } else
        if (status == 21) {
            SO201 set = new SO201(p1.demand, p1.setupCost, p1.holdingCost,p1.productionRate);
            stream.writeObject(set);
        } else
        if (status == 22) {
            SO202 set = new SO202(p2.Tabelle.Produkte);
            stream.writeObject(set);
        } else
        if (status == 23) {
            SO142 set = new SO142(p3.cb,p3.cl,theApp.BModul.varyingDemandPanel.gibbmat(p3.aktmatrix,false));
            stream.writeObject(set);
        } else
        if (status == 24) {
            SO208 set = new SO208();
            set.a = p8.a;
            set.R = p8.R;
            set.c = p8.c;
            set.k = p8.k;
            set.bedarfe = p8.bedarfe;
            // Slot 0 of the names stays null; names start at index 1 like the other arrays, taken
            // from the first column of Texte1.
            String[] namen = new String[p8.a.length];
            for (int i = 1; i < namen.length; i++)
              namen[i] = new String("" + p8.Texte1[i][0]);
            set.namen = namen;
            stream.writeObject(set);
        } else
        if (status == 3) {
            SO204 set = new SO204(p4.Tab.Vorgänge, p4.Tab.SV, p4.Tab.Ereignisse);
            stream.writeObject(set);
        }  else
        if (status == 41) {
            SO241 set = new SO241(pn41.V,pn41.E,pn41.SV,pn41.AZa);
            // Only card 41 stores capacity and rule lists. Card 42 writes the base fields alone,
            // which is why lade checks ar for null.
            set.Kap = pn41.Kap;
            set.ar = pn41.aRegeln;
            set.ir = pn41.iRegeln;
              stream.writeObject(set);
        }  else
        if (status == 42) {
            SO241 set = new SO241(pn42.V,pn42.E,pn42.SV,pn42.AZa);
            stream.writeObject(set);
        } else
        if (status == 51) {
            SO205 set = new SO205(p5.Tab.orders);
            stream.writeObject(set);
        } else
        if (status == 52) {
            SO206 set = new SO206(p6.Au_Tab.Aufträge,p6.Au_Tab.mz);
            stream.writeObject(set);
        } else
        if (status == 53) {
            SO205 set = new SO205(p7.Tab.Aufträge);
            stream.writeObject(set);
        }
        stream.flush();
        stream.close();
      } catch (IOException ex) {
          System.out.println("IO beim Speichern: "+ex.getMessage());
          Meldung writeDialog = new Meldung(theApp, "Fehler beim Schreiben: "+
            ex.getMessage());
          if (theApp.sprache == 1)
            writeDialog = new Meldung(theApp, "Error while writing: "+
              ex.getMessage());
          writeDialog.setVisible(true);
          writeFailed = true;
      } finally {
        if (fstream != null)
          try { fstream.close(); } catch (IOException closeEx) {}
      }
      // Covers the case where no exception occurred but the file still does not exist afterwards.
      // The user is then asked to try another drive.
      if ((!f.exists()) & (!writeFailed)) {
        Meldung createDialog = new Meldung(theApp, "Datei nicht erstellt - unbekannter Fehler. " +
          "Bitte anderes Laufwerk probieren.");
        if (theApp.sprache == 1)
          createDialog = new Meldung(theApp, "File not created - unknown error. " +
            "Please try a different drive.");
        createDialog.setVisible(true);
      }
    } else {
      // The file is kept in buf and the overwrite question opens 200 pixels right of and 150 below
      // theApp's screen position. Writing then depends on a later schreibe call with null, which
      // takes buf.
      buf = f;
      Point location = theApp.getLocationOnScreen();
      location.x += 200;
      location.y += 150;
      Nachfrage overwriteDialog = new Nachfrage(theApp, "Datei \""+
        f.getName()+"\" überschreiben", true, location,
        16);
      if (theApp.sprache == 1)
        overwriteDialog = new Nachfrage(theApp, "overwrite file \""+
          f.getName()+"\"", true, location,
          16);
      overwriteDialog.show();
    }
  }

  // appends end to s unless s already ends with it
  String cend(String s, String end) {
    // A string must be longer than the ending to count as ending with it. For example,
    // cend(".abc", ".abc") returns ".abc.abc", while cend("x.abc", ".abc") returns "x.abc"
    // unchanged.
    int len = s.length();
    int endLen = end.length();
    boolean ok = true;
    if (len < endLen + 1) ok = false;
    if (ok) if (!s.substring(len - endLen,len).equals(end)) ok = false;
    if (!ok) s = s + end;
    return s;
  }
}
