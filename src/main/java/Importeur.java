/*
 * Modal dialog that lets the user pick one Tauscher entry as the target of an import or the source
 * of an export, then hands that choice to the panel that matches boss.anzeige. The constructor
 * builds one bordered row per entry of T. Each row has a checkbox in a shared ButtonGroup and,
 * when intEing is set, a text field with a Meingabe beside it. The vectors jcbs and jtfs are
 * filled in the same order as T, so the index of the selected checkbox also picks the Tauscher and
 * its field. actionPerformed checks the choice, may reallocate boss.omat, closes the dialog and
 * calls importiere or exportiere.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

class Importeur extends JDialog implements ActionListener {

    /**
     * Owner Toolbox; it supplies the language flag sprache, the matrix omat, the display code
     * anzeige and the modules used for dispatch.
     */
    Toolbox boss;
    /**
     * Entries offered for selection, one row each; their order defines the indices used in jcbs,
     * jtfs and the dispatch calls.
     */
    Vector T;
    KButton ok, ab;
    JCheckBox anpass;
    JScrollPane jsp;

    /**
     * jtfs gets a field for every row, even rows that show no field, so jcbs, jtfs and T stay
     * index-aligned.
     */
    Vector jcbs = new Vector(2, 1);
    Vector jtfs = new Vector(2, 1);

    /**
     * True when choosing an export source: this changes the texts and shows the anpass option. For
     * an import, anpass is cleared and hidden.
     */
    boolean export;

    Importeur(JFrame cb, Vector ct, boolean cex) {
        super(cb, "Ziel des Datenimports wählen", true);

        // The owner is either the Toolbox itself or a Knotendaten whose Dis.theApp is used; the
        // cast failure selects the second path.
        try {
            boss = (Toolbox) cb;
        } catch (ClassCastException cce){
            boss = ((Knotendaten)cb).Dis.theApp;
        }
        // sprache 1 swaps each German text for its English one; German is the default.
        if (boss.sprache==1){setTitle("Target of data import");}

        T = ct;
        export = cex;

        if (export) {
            setTitle("Quelle des Datenexports wählen");
            if (boss.sprache==1){setTitle("Source of data export");}
        }
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setResizable(false);

        // KOPF **************************************************
        GregorLabel la1 = new GregorLabel("Zu importierende Daten wählen:  (AM: " + boss.omat.length + "x"
                + boss.omat[0].length + ")", 15);
        // The header shows boss.omat as rows x columns; reading omat[0] requires omat to have at
        // least one row.
        if(boss.sprache==1){la1=new GregorLabel("Choose data to be imported:  (EM: " + boss.omat.length + "x"
                + boss.omat[0].length + ")", 15);}

        if (export) {
            la1.setText("Zu exportierende Daten wählen:  (AM: " + boss.omat.length + "x"
                    + boss.omat[0].length + ")");
            if(boss.sprache==1){la1.setText("Choose data to be exported:  (EM: " + boss.omat.length + "x"
                    + boss.omat[0].length + ")");}
        }

        InsPanel oben = new InsPanel(0, 4, 0, 0);
        oben.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        oben.add(la1);

        // MITTE ************************************************
        int Ts = T.size();
        InsPanel Latte = new InsPanel(3, 3, 3, 3);
        // One grid row per entry, e.g. three Tauscher give a three-row grid with 5 px vertical
        // gaps.
        Latte.setLayout(new GridLayout(Ts, 1, 0, 5));
        Vector TTV = new Vector(2, 1);
        ButtonGroup bg = new ButtonGroup();
        
        for (int i = 0; i < Ts; ++i) {
            Tauscher Tr = (Tauscher) T.elementAt(i);
            TTV.add(new InsPanel(5, 0, 0, 5));
            InsPanel apa = (InsPanel) TTV.lastElement();
            apa.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
            apa.setBorder(new LineBorder(Color.gray, 1));
            // The label shows name and size as yl x xl, e.g. " Name (10x4)".
            JCheckBox jcb = new JCheckBox(" " + Tr.s + " (" + Tr.yl + "x" + Tr.xl + ")");
            // Zeilenzahl -1: Zeilenzahl nicht bestimmt
            if (Tr.yl == -1) {
                jcb.setText(" " + Tr.s + " (n.b.x" + Tr.xl + ")");
            }
            apa.add(jcb);
            jcbs.add(jcb);
            // The ButtonGroup makes the boxes mutually exclusive, so at most one row can be
            // selected when OK is pressed.
            bg.add(jcb);

            // "null" stays in fields of rows without index input; only intEing rows clear it, and
            // only their text is read in actionPerformed.
            JTextField jtf = new JTextField("null", 3);
            if (Tr.intEing) {
                jtf.setText("");
                jtf.setHorizontalAlignment(SwingConstants.CENTER);
                JPanel jtf_car = new JPanel();
                jtf_car.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
                jtf_car.add(jtf);
                // Meingabe receives 1.0 and Tr.max, the same bounds that actionPerformed enforces
                // on the typed index.
                jtf_car.add(new Meingabe(boss, jtf, 1.0, Tr.max, true, true));
                apa.add(jtf_car);
            }// end of if(intEing)
            jtfs.add(jtf);

            apa.setMaximumSize(new Dimension(1000, 35));
            Latte.add(apa);
        }
        jsp = new JScrollPane(Latte);

        InsPanel mitte = new InsPanel(0, 0, 0, 0);
        mitte.setLayout(new BorderLayout(0, 0));
        mitte.add("Center", jsp);

        // Nr. 2: Funktionsvarianten

        anpass = new JCheckBox(" Matrix vorher leeren und anpassen", true);
        // Selected by default, so an export resizes boss.omat unless the user unticks it.
        if(boss.sprache==1){anpass=new JCheckBox(" Empty and resize matrix at first", true);}

        // FUSS *************************************************
        // Nr. 3: Ok, Abbruch

        ok = new KButton(" Ok ", 5, 5, 5, 5);
        ok.addActionListener(this);
        ab = new KButton("Abbruch", 5, 5, 5, 5);
        if(boss.sprache==1){ab = new KButton("Cancel", 5, 5, 5, 5);}
        ab.addActionListener(this);

        InsPanel bereiche = new InsPanel(0, 0, 0, 0);
        bereiche.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 0));
        // Nr. 2  Funktionsvarianten
        if (export) {
            bereiche.add(anpass);
        } else {
            // For imports the option is forced off, so boss.omat is never reallocated on import;
            // the fixed height keeps a gap where the checkbox would be.
            anpass.setSelected(false);
            bereiche.setPreferredSize(new Dimension(10, 30));
        }

        // Nr. 3  Ok, Abbruch
        InsPanel bup = new InsPanel(0, 0, 0, 0);
        bup.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 0));
        bup.add(ok);
        bup.add(ab);

        InsPanel unten = new InsPanel(0, 0, 0, 4);
        unten.setLayout(new BorderLayout(0, 2));
        unten.add("North", bereiche);
        unten.add("South", bup);

        // SETZEN ***********************************************
        getContentPane().setLayout(new BorderLayout(0, 0));
        getContentPane().add("North", oben);
        getContentPane().add("Center", mitte);
        getContentPane().add("South", unten);
        int xgr = 310;
        // Height grows 46 px per entry from a base of 122, e.g. 3 entries give 260; on Mac the
        // width grows from 310 to 370.
        int ygr = 122 + Ts * 46;
        if (boss.Mac) {
            xgr += 60;
        }
        setSize(xgr, ygr);
        Point p = boss.getLocationOnScreen();
        // The dialog is centred on boss's sw x sh area and then raised by 80, e.g. sw 800 and
        // width 310 put it 245 px right of boss's left edge.
        p.x += (boss.sw - xgr) / 2;
        p.y += (boss.sh - ygr) / 2 - 80;
        setLocation(p);
        // The dialog is modal, so this call blocks the constructor until the dialog is closed.
        setVisible(true);
    }// end of constructor

    // ---------------------------------------------------------------------------
    // actionPerformed
    public void actionPerformed(ActionEvent e) {
        // OK runs validation then dispatch; any failed check returns early and leaves the dialog
        // open.
        if (e.getSource() == ok) {

            // Auswertung der Jcheckboxen

            int index = -1, js = jcbs.size();
            // Takes the first selected checkbox; index stays -1 if none is selected.
            for (int i = 0; i < js; ++i) {
                if (((JCheckBox) jcbs.elementAt(i)).isSelected()) {
                    index = i;
                    break;
                }
            }

            if (index < 0) {
                // Display codes of 300 and above belong to DModul, so the message is owned by KNDF
                // instead of boss.
                if (boss.anzeige < 300) {
                    Meldung habegeradeungesundgegessen = new Meldung(boss,
                            "Bitte ein Format wählen.");
                    if (boss.sprache == 1) {
                        habegeradeungesundgegessen = new Meldung(boss,
                                "Please choose a format.");
                    }
                    habegeradeungesundgegessen.setVisible(true);
                } else {
                    Meldung habegeradeungesundgegessen = new Meldung(boss.DModul.KNDF,
                            "Bitte ein Format wählen.");
                    if (boss.sprache == 1) {
                        habegeradeungesundgegessen = new Meldung(boss.DModul.KNDF, "Please choose a format.");
                    }
                    habegeradeungesundgegessen.setVisible(true);
                }
                return;
            }

            Tauscher Tr = (Tauscher) (T.elementAt(index));

            // AW: Hilfsvariable für eigentliche Indizes
            int AW = 0;
            if (Tr.intEing) {
                // gibi turns the typed text into the index AW, which is passed as the last
                // argument to the panel call. Without intEing, AW stays 0.
                AW = boss.gibi(((JTextField) (jtfs.elementAt(index))).getText());
            }
            // Both operands of & and | are always evaluated. With intEing, AW must lie in 1..max:
            // for example, max 5 with input 6 is rejected.
            if (Tr.intEing & (AW < 1 | AW > Tr.max)) {
                Meldung quatschmitsoße = new Meldung(boss, "Falsche Indexeingabe!");
                if (boss.sprache == 1) {
                    quatschmitsoße = new Meldung(boss, "Wrong index!");
                }
                quatschmitsoße.setVisible(true);
                return;
            }
            // This discards the current contents of boss.omat and replaces it with an empty Tr.yl
            // by Tr.xl array before the export fills it. If Tr.yl is unknown (-1), the current
            // row count of boss.omat is kept.
            if (anpass.isSelected()) {
                boss.omat = new Object[Tr.yl < 0 ? boss.omat.length : Tr.yl][Tr.xl];
            }
            // Closing comes before the transfer, so the dialog is gone whatever the panel call
            // then does.
            machzu();
            // Each branch passes the chosen index and the full matrix ranges: rows 0..yl-1 and
            // columns 0..xl-1. For yl 10 and xl 4 those are 0..9 and 0..3.
            if (boss.anzeige == 102) {
                if (export) {
                    boss.BModul.dispositionPanel.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                } else {
                    boss.BModul.dispositionPanel.importiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 131) {
                if (export) {
                    boss.BModul.forecastPanel.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                } else {
                    boss.BModul.forecastPanel.importiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 132) {
                // Code 132 has only an export branch; an import chosen there closes the dialog and
                // transfers nothing, as do codes 241 and 242.
                if (export) {
                    boss.BModul.seasonalPanel.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 142) {
                if (export) {
                    boss.BModul.varyingDemandPanel.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                } else {
                    boss.BModul.varyingDemandPanel.importiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 100) {
                if (export) {
                    boss.BModul.abcPanel.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                } else {
                    boss.BModul.abcPanel.importiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 101) {
                if (export) {
                    boss.BModul.totalRequirementsPanel.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                } else {
                    boss.BModul.totalRequirementsPanel.importiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 201) {
                if (export) {
                    boss.PModul.pn1.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                } else {
                    boss.PModul.pn1.importiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 222) {
                if (export) {
                    boss.PModul.p2.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                } else {
                    boss.PModul.p2.importiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 223) {
                if (export) {
                    boss.PModul.p3.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                } else {
                    boss.PModul.p3.importiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 224) {
                if (export) {
                    boss.PModul.p8.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                } else {
                    boss.PModul.p8.importiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 203) {
                if (export) {
                    boss.PModul.p4.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                } else {
                    boss.PModul.p4.importiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 241) {
                if (export) {
                    boss.PModul.pn41.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 242) {
                if (export) {
                    boss.PModul.pn42.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 251) {
                if (export) {
                    boss.PModul.p5.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                } else {
                    boss.PModul.p5.importiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 252) {
                if (export) {
                    boss.PModul.p6.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                } else {
                    boss.PModul.p6.importiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige == 253) {
                if (export) {
                    boss.PModul.p7.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                } else {
                    boss.PModul.p7.importiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            } else if (boss.anzeige >= 300) {
                if (export) {
                    boss.DModul.KNDF.exportiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                } else {
                    boss.DModul.KNDF.importiere(false, index, true, 0, Tr.yl - 1, 0, Tr.xl - 1, AW);
                }
            }// end of big if(boss.anzeige)

        } else if (e.getSource() == ab) {
            // Cancel closes the dialog without touching boss.omat.
            machzu();
        }// end of if(ok)
    }// end of actionPerformed

    /**
     * Shared by OK and Cancel: hides the dialog, then releases its window resources.
     */
    void machzu() {
        this.setVisible(false);
        this.dispose();
    }
}// end of class Importeur
