/*
 * Builds one window whose content depends on the action code passed in: a styled table of node
 * properties (1), a graphic panel driven by a background Faden thread that closes when the window
 * loses focus (0), a time-of-day greeting with a graphic (10), two fixed text notices (-1 and 3),
 * and an algorithm output console (2). For code 2 the window docks under the Toolbox frame,
 * shrinking that frame to seven tenths of its height until the console is closed. Output reaches
 * the console directly through print/println, or is buffered by merk/merkln and flushed every
 * inkog characters, with print() flushing the remainder. The close button, the close box and, for
 * code 0, deactivation all end in machzu, which disposes the window and restores the opener's
 * state.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class TextFenster 

extends JFrame implements WindowListener, ActionListener, ItemListener {

  JPanel bpan;
  JScrollPane jsp;
  JTextPane tp;
  /**
   * at1 styles the title paragraph and at2 the column-header paragraph of the code 1 table.
   */
  MutableAttributeSet at1, at2;
  /**
   * Action code chosen at construction; machzu, windowDeactivated and every print/merk method
   * branch on it again.
   */
  int Aktion = 0;
  /**
   * Toolbox height before docking (code 2 only); machzu restores it only when it is positive, so
   * other codes leave the Toolbox alone.
   */
  int mem = 0;
  int orgx, orgy;

  /**
   * Buffer size in characters at which merk/merkln flush mems into the console.
   */
  int inkog = 5000;
  StringBuffer mems = new StringBuffer("");
  /**
   * Whether a new run clears the console first; mirrors the nur1 checkbox, which starts selected
   * like this value.
   */
  boolean vorherdel = true;
  /**
   * Set once a run has flushed its buffer at least once, so later flushes and the closing print()
   * append instead of clearing, and print(String) skips trimming; print() resets it.
   */
  boolean inkak = false;
  JFrame par;

  JCheckBox aktiv;
  JCheckBox nur1;
  Toolbox boss;
  Faden x;

  JButton ok;
  JTextArea ta;  
  Knotenfahne kf;


  //- Konstruktor --------------------------------------------------
  TextFenster(int Akt, String tit, JFrame parent) {
    super(tit);
    Aktion = Akt;
    par = parent;
    addWindowListener(this);
    getContentPane().setLayout(new BorderLayout(5,5)); 

    // Closing is routed through windowClosing to machzu so that the opener's state is restored.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

    // Only the algorithm console can be resized by the user.
    if ( Akt != 2) {
      setResizable(false);
    }

    tp = new JTextPane();

    at1 = new SimpleAttributeSet();
    at2 = new SimpleAttributeSet();
    StyleConstants.setFontFamily(at1, "Courier New");
    StyleConstants.setFontSize(at1, 18);
    StyleConstants.setBold(at1, true);
    
    StyleConstants.setFontFamily(at2, "Courier");
    StyleConstants.setBold(at2, true);
    StyleConstants.setFontSize(at2, 15);
    StyleConstants.setUnderline(at2,true);


    if (Akt != 2) {  // Algo-Fenster macht das woanders

    if (Akt == 1) {
      // Code 1 requires a Knotendaten parent; any other parent fails with a ClassCastException
      // here.
      boolean eng = ((Knotendaten) par).eng;     // eng = english
     String [] tps = {
       "           Knoten-Eigenschaften\n",
       "\n",
       "  Variable Anwendung           Funktion             \n",
       "\n",
       "   Nummer    überall               fortlaufende Nummerierung\n",
       "\n",
       "   Name      überall (optional)    Benennt den Knoten,                                                 z.B. \"Lager\", \"Stuttgart\", etc.\n",
       "\n",
       "   Angebot   MODI-Verfahren        Güterangebot des Knotens\n             kapaz. Add/Drop\n",
       "\n",
       "   Bedarf    MODI- & Savings-Verf. Güternachfrage des Knotens\n             Standortverfahren\n",
       "\n",
       "   fr.Ank    Savings-Verfahren     früheste Ankunftszeit (a)\n",
       "\n",
       "   sp.Ank    Savings-Verfahren     späteste Ankunftszeit (b)\n",
       "\n",
       "   StZ       Savings-Verfahren     Standzeit (s)\n",
       "\n",
       "   Kosten1   Add/Drop-Algorithmus: Fixe Kosten des Standorts\n             MODI-Verfahren:       Lagerkosten des Knotens\n",
       "\n",
       "   Kosten2   MODI-Verfahren        Fehlmengenkosten des Knotens\n"     };

       if (eng) { String [] tps2 = {
        "           Node-Properties\n",
        "\n",
        "  Variable   Usage                 Function             \n",
        "\n",
        "   Number    everywhere            consecutive number\n",
        "\n",
        "   Name      everywhere (optional) names the node,                                                    e.g. \"Storage\", \"London\", etc.\n",
        "\n",
        "   Supply    MODI                  goods supply of this node\n             capac. Add/Drop\n",
        "\n",
        "   Demand    MODI & Savings        goods demand of this node\n             location planning\n",
        "\n",
        "   earliest  Savings               earliest arrival time (a)\n",
        "\n",
        "   latest    Savings               latest arival time (b)\n",
        "\n",
        "   stay      Savings               (un)loading time (s)\n",
        "\n",
        "   Costs#1   Add/Drop:             fixed costs of this location\n             MODI:                 warehousing costs\n",
        "\n",
        "   Costs#2   MODI                  shortfall costs\n"   };
        tps = tps2;
      }

           
String st2 = "";
// Joins the table rows into one text so the paragraph offsets below are fixed: the German title
// line spans offsets 0 to 31, the blank line is offset 32, so 33 starts the header row; in English
// the title ends at 26, so 33 still falls in the header row.
for (int i = 0; i < tps.length; i++) st2 = st2 + tps[i];

      tp.setText(st2);
      // The font applies to the whole pane; the two paragraph attribute sets below override it for
      // the title and header only.
      tp.setFont(new Font("Courier", Font.PLAIN, 14));
      tp.setCaretPosition(5);
      // setParagraphAttributes with replace=true styles the whole paragraph that holds the caret,
      // so only the caret offset matters, not a selection.
      tp.setParagraphAttributes(at1, true);
      tp.setCaretPosition(33);
      tp.setParagraphAttributes(at2, true);
    }
    


    if ((Aktion == 0)) {
      // Offsets of half the 400-pixel width and about half the height centre the window on the
      // point (sw/2, sh/2).
      setLocation(new Point(((Toolbox)par).sw/2-200,((Toolbox)par).sh/2-150));
      String sos = ""+System.getProperty("os.name")+" "+
      System.getProperty("os.version")+" , Java "+System.getProperty("java.version");
      System.out.println(sos);
      Graphik bpa = new Graphik((Toolbox) par,0);
      getContentPane().add("Center", bpa);
      setSize(400,280);
      // The thread is given the graphic panel and kept in x so that machzu can clear its goon flag
      // when the window closes.
      Faden möpel=new Faden((Toolbox) par,7);
      möpel.jp=bpa;
      möpel.start();
      x = möpel;    
    }

    if ((Aktion == 10)) {
      GregorianCalendar  cld = new GregorianCalendar();
      // Hour of day from 0 to 23 in the local time zone.
      int h = cld.get(Calendar.HOUR_OF_DAY);

      // Code 10 requires a Toolbox parent. User names starting with "MBA" get an English greeting
      // with the name; otherwise hours 9 to 16 give the daytime greeting.
      if (((Toolbox)parent).nutzername.startsWith("MBA")) {
        setTitle("Greetings, "+ ((Toolbox)parent).nutzername +"!");
      }
      else
      if (h >= 0 & h < 9) setTitle("Guten Morgen!");  // 0, 1, ... , 8
      else
      if (h >= 17) setTitle("Guten Abend!");
      else setTitle("Guten Tag!");
      
      
      setLocation(new Point(((Toolbox)par).sw/2-250,((Toolbox)par).sh/2-150));
      Graphik bpa = new Graphik((Toolbox) par,2);
      getContentPane().add("Center", bpa);
      int xs = 400;
      int ys = 330;
      // One specific user name gets a larger 500x430 window instead of 400x330.
      if (((Toolbox) parent).nutzername.equals("Juni2012")) {xs = 500; ys = 430;} 
      setSize(xs,ys);
    }
    else
    if (Aktion == -1) {
      setLocation(new Point(((Toolbox)par).sw/2-200,((Toolbox)par).sh/2-150));
      tp.setText("\n  Sollten Sie einen reproduzierbaren Funktions- oder\n  Rechenfehler in der Toolbox entdecken, so schicken\n  Sie bitte eine genaue Beschreibung an:\n\n   fehlerbericht@lehrstuhl.example \n\n   Betreff: \"Fehlerbericht Toolbox\"");
      tp.setFont(new Font("Courier", Font.PLAIN, 12));
      setSize(400,240);
    }
    else
    if (Aktion == 3) {
      setLocation(new Point(((Toolbox)par).sw/2-195,((Toolbox)par).sh/2-140));
      tp.setText("\n  Ihr Toolbox-Exemplar hat die Versionsnummer V1.2b (Aug 2013)\n\n  Entwickelt 2001-2005 am Lst. für Betriebswirtschaftslehre\n  insbes. Logistik, Prof. Dr. Erika Beispiel, Universität Musterstadt\n  durch Dipl.-Wi.-Ing. Max Mustermann,\n  Ergänzungen & Wartung in den Folgejahren\n  durch Dr. Max Mustermann");
      setSize(455,244);
      tp.setFont(new Font("Courier", Font.PLAIN, 12));
    }

    } else  // Aktion == 2 (Algo)
 if (Akt == 2) {
      boss = (Toolbox) par;
      orgx = boss.getWidth();
      mem = boss.getHeight();
      // Example: a Toolbox of 800x1000 shrinks to 800x700, and the console becomes 800x300 placed
      // 708 pixels below the Toolbox's top edge, an 8-pixel gap. For a 400-high Toolbox the
      // console keeps a minimum height of 153 instead of 120.
      int siebenTeile = (int) Math.round(0.7 * mem);
      boss.setSize(orgx, siebenTeile);
      int ysi = Math.max(153,mem-siebenTeile);
      setSize(orgx,ysi);
      // getLocationOnScreen throws IllegalComponentStateException unless the Toolbox is showing,
      // so code 2 needs a visible parent.
      Point lo = boss.getLocationOnScreen();
      lo.y = lo.y + siebenTeile + 8;
      orgy = siebenTeile;
      setLocation(lo);
    }


    if (Akt != 2) {
      tp.setEditable(false);
      jsp = new JScrollPane(tp);

      // Codes 0 and 10 already fill the centre with a Graphik panel, so the text pane is placed
      // only for codes 1, -1 and 3.
      if ( ((Aktion != 0)) & (Aktion != 10))
      getContentPane().add("Center", jsp);
    }


    bpan = new JPanel();
    // actionPerformed matches the label text, so the labels here must stay exactly "Schließen" or
    // " Close " with its spaces.
    ok = new JButton("Schließen");

    if (par instanceof Toolbox) {
      if ( ((Toolbox) par).sprache == 1)
      ok = new JButton(" Close ");
    }
    else {
      // A Knotendaten parent takes its language from Dis.theApp rather than from a Toolbox.
      if ( par instanceof Knotendaten && ((Knotendaten) par).Dis.theApp.sprache == 1)
      ok = new JButton(" Close ");
    }

    // Keeps the button English whenever the greeting above is English, whatever the language
    // setting.
    if ((Aktion == 10) && ((Toolbox) parent).nutzername.startsWith("MBA")) {
      ok = new JButton(" Close ");
    }    
    
    // The listener must be added only after every reassignment of ok, or it would sit on a button
    // that is never shown.
    ok.addActionListener(this);



    if (Akt != 2) {
      bpan.setLayout(new FlowLayout(FlowLayout.CENTER, 25, 5));
    // Sonderfall Hilfe-Fenster
      String oss = System.getProperty("os.name").toLowerCase();

        if (((Akt == -1) & oss.startsWith("windows")) ||
            ((Akt == 3) & oss.startsWith("windows"))) {
        }
      bpan.add(ok);
      getContentPane().add("South", bpan);
    } else {
      // The side panel stacks close, clear and two checkboxes in a 4-row grid placed North, so the
      // controls keep their preferred height.
      boolean eng = false;
      if (((Toolbox) par).sprache == 1) eng = true;
      ta = new JTextArea();
      ta.setEditable(false);
      ta.setFont(new Font("Courier", Font.PLAIN, 14));
      jsp = new JScrollPane(ta);
      getContentPane().add("Center", jsp);

      bpan.setLayout(new BorderLayout(5, 5));
      InsPanel sub = new InsPanel(10,2,2,2);
      sub.setLayout(new GridLayout(4, 1, 5, 5));
      sub.add(ok);
      JButton le = new JButton("Leeren");
      if (eng) le = new JButton("Empty");
      le.addActionListener(this);
      sub.add(le);

      nur1 = new JCheckBox(" Nur 1 Lauf", true);
      if (eng) nur1 = new JCheckBox(" Only 1 run", true);
      nur1.addItemListener(this);
      sub.add(nur1);
      
      aktiv = new JCheckBox(" Aktiv", true);
      if (eng)  aktiv = new JCheckBox(" Active", true);
      aktiv.addItemListener(this);
      sub.add(aktiv);
      bpan.add("North", sub);
      getContentPane().add("East", bpan);
    }

    // Code 1 sets its size last, after all components are added.
    if (Aktion == 1) setSize(570,300);
  }




  //- Ende Konstruktor --------------------------------------------------

  public void actionPerformed(ActionEvent e) {
    // Dispatches on the button's label text; an IOException from launching an external command is
    // swallowed.
    if (e.getSource() instanceof JButton) {
      String s = ((JButton) e.getSource()).getText();
      try {
          if (s.equals("Leeren") | s.equals("Empty")) ta.setText("");
          else
          if (s.equals("mail schreiben")) {
             Runtime.getRuntime().exec("cmd /c start mailto:kontakt@projektseite.example?subject=\"Fehlerbericht Toolbox\"");
          }
          else
          if (s.equals("Internet"))
          Runtime.getRuntime().exec("cmd /c start www.projektseite.example");
          else
          if (s.equals("Schließen") | s.equals(" Close ")) machzu();
      } catch (IOException ioex) {
      }


    }
  }

  public void windowOpened(WindowEvent e) {
  }

  public void windowClosed(WindowEvent e) {
  }

  public void windowIconified(WindowEvent e) {
  }

  public void windowDeiconified(WindowEvent e) {
  }

  public void windowActivated(WindowEvent e) {
  }

  public void windowDeactivated(WindowEvent e) {
   // Code 0 closes as soon as another window receives focus.
   if (Aktion == 0) machzu();
  }

  public void windowClosing(WindowEvent e) {
    machzu();
  }

  /**
   * Hides and disposes first, then undoes the opener's state: code 1 re-enables the button that
   * opened the table, code 2 clears boss.afda, restores the Toolbox height and resets the menu
   * label in the current language.
   */
  void machzu() {
    setVisible(false);
    dispose();
    if (Aktion == 1) {
      if (par instanceof Knotendaten) ((Knotendaten)par).erkl.setEnabled(true);
      else kf.info.setEnabled(true);
    }
    else
    if ( Aktion == 2) {
     boss.afda = false;
     if (mem > 0) boss.setSize(boss.getWidth(), mem);
     if ( ((Toolbox) par).sprache == 0 )
     boss.dalf.setLabel("Algorithmus-Fenster öffnen");
     else 
     boss.dalf.setLabel("Open algorithm window");
    }
    
    // Only code 0 stores a thread in x; the flag is cleared after disposal.
    if (x != null)
    x.goon = false;
  }


  /**
   * Rewrites the whole console text with s appended. Outside buffered flushing, a text longer than
   * 1,000,000 characters keeps only its last million; for example 1,000,250 characters lose their
   * first 250 before s is added.
   */
  public void print(String s) {
    if (Aktion == 2) {
      String xs = ta.getText();
      int xsl = xs.length();
      int og = 1000000;   // Ueberlauf-Grenze

      if (!inkak & xsl > og)
      xs = xs.substring(xsl - og,xsl);
      ta.setText(xs + s);
    }
  }

  public void println(String s) {
    if (Aktion == 2) print(s + "\n");
  }

  /**
   * Ends a run: clears the console unless the setting keeps old runs or this run has already
   * flushed, then writes what is left in mems and empties it.
   */
  public void print() {
    if (Aktion == 2) {
      if (vorherdel & !inkak) ta.setText("");
      inkak = false;
      print(mems.toString());
      mems = new StringBuffer("");
    }
  }

  /**
   * Writes mems without emptying it or touching the flags; each caller empties mems afterwards.
   */
  public void print2() {
    if (Aktion == 2)
    print(mems.toString());
  }

  /**
   * Unbuffered-line variant of merkln. Example with inkog 5000: appends that push mems to 5000 or
   * more trigger a flush; the first flush of a run may clear the console, sets inkak, and later
   * flushes append.
   */
  public void merk(String s) {
    if (Aktion == 2) {
      mems.append(s);
      if (mems.length() >= inkog) {
        if (vorherdel & !inkak) ta.setText("");
        print2();
        mems = new StringBuffer("");
        inkak = true;
      }
    }

  }

  // Fuegt eine Zeile zum StringBuffer mems hinzu. Sobald mems mindestens
  // inkog Zeichen enthaelt, wird dessen Inhalt ausgegeben und mems geleert.

  public void merkln(String s) {
    if (Aktion == 2) {
      // The appended newline counts toward the inkog limit.
      mems.append(s + "\n");
      if (mems.length() >= inkog) {
        if (vorherdel & !inkak) ta.setText("");
        print2();
        mems = new StringBuffer("");
        inkak = true;
      }
    }
  }

  /**
   * Both checkboxes exist only for code 2, where boss is set. aktiv flips boss.afgo on every
   * change rather than copying isSelected(); nur1 copies its state into vorherdel, which takes
   * effect at the next clear.
   */
  public void itemStateChanged(ItemEvent e) {
    if (e.getSource() instanceof JCheckBox) {
      if ((e.getSource() == aktiv)) {
        if (boss.afgo) boss.afgo = false;
        else boss.afgo = true;
      } else
      if (e.getSource() == nur1) {
        vorherdel = nur1.isSelected();
      }
    }
  }
}
