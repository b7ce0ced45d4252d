/*
 * Builds a non-modal, fixed-size dialog owned by a Knotenfahne, mirroring the TextFenster frame
 * for codes 1 and 2 and taking its language from parent.par. Code 1 shows the styled node-property
 * table; its German version lists position fields (pixel, grid) where the English one lists number
 * and name. Code 2 builds the console layout with German-only labels, and the print/merk methods
 * buffer, flush and trim output the same way as in TextFenster. The close button and close box
 * both end in machzu, which disposes the dialog and restores the opener's state.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class TextFenster2 

extends JDialog implements WindowListener, ActionListener, ItemListener {

  JPanel bpan;
  JScrollPane jsp;
  JTextPane tp;
  MutableAttributeSet at1, at2;
  int Aktion = 0;
  int mem = 0;
  int orgx, orgy;

  int inkog = 5000;
  StringBuffer mems = new StringBuffer("");
  boolean vorherdel = true;
  boolean inkak = false;
  JFrame par;

  JCheckBox aktiv;
  JCheckBox nur1;
  Toolbox boss;
  Faden x;

  JTextArea ta;  
  Knotenfahne kf;

  
  //- Konstruktor --------------------------------------------------
  TextFenster2(int Akt, String tit, Knotenfahne parent) {
    super(parent, tit, false); // non-modal !!
    Aktion = Akt;
    // machzu and the language checks work on this frame taken from the owner, not on the owner
    // itself.
    par = parent.par;
    addWindowListener(this);
    getContentPane().setLayout(new BorderLayout(5,5)); 

    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

    setResizable(false);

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


    if (Akt == 1) {
       String [] tps = {
          "           Knoten-Eigenschaften\n",
          "\n",
          "  Variable Anwendung           Funktion             \n",
          "\n",
          "   Pixel      -                    Lage des Knotens, von", "\n",
          "                                   linker oberer Ecke aus\n", "\n",
          "   Raster(A)  -                    Pixel geteilt durch Rasterweite\n", "\n",
          "   Raster(K)  -                    Lage im Koordinatensystem\n", "\n",
          "   Angebot   MODI-Verfahren        Güterangebot des Knotens\n             kapaz. Add/Drop\n",
          "\n",
          "   Bedarf    MODI- & Savings-Verf. Güternachfrage des Knotens\n             Standortverfahren\n",
          "\n",
          "   fr.A      Savings-Verfahren     früheste Ankunftszeit (a)\n",
          "\n",
          "   sp.A      Savings-Verfahren     späteste Ankunftszeit (b)\n",
          "\n",
          "   StZ       Savings-Verfahren     Standzeit (s)\n",
          "\n",
          "   Kosten1   Add/Drop-Algorithmus: Fixe Kosten des Standorts\n             MODI-Verfahren:       Lagerkosten des Knotens\n",
          "\n",
          "   Kost.2    MODI-Verfahren        Fehlmengenkosten des Knotens\n"
  };

            // The language flag on parent.par selects the English table.
            if (parent.par.sprache == 1) {
        String [] tps2 = {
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
          "   Costs#2   MODI                  shortfall costs\n"     };
      tps = tps2;
   }   

String st2 = "";
// The separate "\n" elements join into the surrounding lines; as in TextFenster, offset 5 falls in
// the title line and offset 33 in the column-header line for both languages.
for (int i = 0; i < tps.length; i++) st2 = st2 + tps[i];

      tp.setText(st2);
      tp.setFont(new Font("Courier", Font.PLAIN, 14));
      tp.setCaretPosition(5);
      tp.setParagraphAttributes(at1, true);
      tp.setCaretPosition(33);
      tp.setParagraphAttributes(at2, true);
    }


    if (Akt != 2) {
      tp.setEditable(false);
      jsp = new JScrollPane(tp);

      // Only codes other than 0 and 10 place the text pane; this dialog builds no graphic for
      // those codes.
      if ( ((Aktion != 0)) & (Aktion != 10))
      getContentPane().add("Center", jsp);
    }


    bpan = new JPanel();
    // Local here; actionPerformed matches "Close" without the surrounding spaces that TextFenster
    // uses.
    JButton ok = new JButton("Schließen");
    
    if (parent.par.sprache == 1)
    ok = new JButton("Close");
    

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
      // Console controls carry German labels only, so "Leeren" is the only clear label
      // actionPerformed matches.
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
      le.addActionListener(this);
      sub.add(le);

      nur1 = new JCheckBox(" Nur 1 Lauf", true);
      nur1.addItemListener(this);
      sub.add(nur1);
      
      aktiv = new JCheckBox(" Aktiv", true);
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
          if (s.equals("Leeren")) ta.setText("");
          else
          if (s.equals("mail schreiben")) {
             Runtime.getRuntime().exec("cmd /c start mailto:kontakt@projektseite.example?subject=\"Fehlerbericht Toolbox\"");
          }
          else
          if (s.equals("Internet"))
          Runtime.getRuntime().exec("cmd /c start www.projektseite.example");
          else
          if (s.equals("Schließen") | s.equals("Close")) machzu();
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
   * Disposes the dialog, then re-enables the opener's button for code 1 or, for code 2, clears
   * afda, restores the Toolbox height and resets the menu label to its German text.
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
     boss.dalf.setLabel("Algorithmus-Fenster öffnen");
    }
    
    if (x != null)
    x.goon = false;
  }


  /**
   * Replaces the console text with s appended; outside buffered flushing, text beyond 1,000,000
   * characters is cut to its last million, so 1,000,250 characters lose their first 250.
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
   * Ends a run: clears unless the setting keeps old runs or this run has already flushed, resets
   * inkak, and writes and empties what is left in mems.
   */
  public void print() {
    if (Aktion == 2) {
      if (vorherdel & !inkak) ta.setText("");
      inkak = false;
      print(mems.toString());
      mems = new StringBuffer("");
    }
  }

  public void print2() {
    if (Aktion == 2)
    print(mems.toString());
  }

  /**
   * Same flush rule as merkln but with no newline; the first flush of a run may clear the console,
   * later ones append.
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
   * aktiv flips boss.afgo on each change instead of copying the box state; nur1 copies its state
   * into vorherdel, which takes effect at the next clear.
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
