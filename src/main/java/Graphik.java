/*
 * One panel class draws four different screens, chosen by the ID passed to the constructor: 1 an
 * ABC chart, 0 an information start screen, 2 a licence and user data screen, and 3 an interactive
 * material-flow graph. paint branches on ID; for ID 3 it reloads pa from boss.PModul.pa and draws
 * every connecting line before every symbol, so symbols cover line ends. Mouse listeners are
 * registered only for IDs 0 and 3. For ID 3, mouseMoved tracks which button in the right-hand
 * strip is under the pointer (RRpos, framed by sel/desel). mousePressed then either opens an
 * FSZwin for that object type or fills drag and dfob via pa.wasistda, mouseDragged moves dfob, and
 * mouseReleased clears drag.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JPanel;

//Die Klasse Graphik zeichnet ABC-Kurve, Toolbox-Info auf Startbildschirm sowie den Materialflussgraphen

public class Graphik extends JPanel implements MouseListener, MouseMotionListener
{
    /**
     * Owning Toolbox; paint and the mouse handlers reach fonts, language, user data and the other
     * modules' panels through it.
     */
    Toolbox boss;
    /**
     * Fixed at construction; selects both what paint draws and which mouse events have any effect.
     */
    int ID;
    /**
     * pw and ph are refreshed on every paint; the mouse handlers and sel/desel use the size from
     * the last paint.
     */
    int pw;
    int ph;
    int x0=0;                 //Versatz Diagramm innerh Grafik-Panel
    int ic = 0;                 //wenn ID = 0: Anzahl Aufrufe der paint-Methode auf Startbildschirm

    //ID = 3 (Grapher-Modul):

    int lg = 52;
    /**
     * The button strip spans x from pw-lg to pw-rg, e.g. 448 to 497 for pw 500; dragged objects
     * are kept left of pw-lg-25.
     */
    int rg = 3;            //x-Anteil des freien Platzes neben Objekt-Buttons
    /**
     * o1 to u bound the three hover zones: product 80 to 120, warehouse 125 to 165, K-Punkt 170 to
     * 215; the 5-pixel gaps select nothing.
     */
    int o1 = 80;
    int o2 = 125;
    int o3 = 170;
    int u = 215;
    /**
     * Set only by sel and reset to 0 only by desel.
     */
    int RRpos = 0 ;                 //Objekt-Button unter dem Mauszeiger: 0=keiner; 1=Pr; 2=La; 3=KP

    /**
     * grau draws the diagonal reference line, blau the 100% limit lines and scale lines.
     */
    Color grau = new Color(220,220,220);
    Color blau = new Color(180,180,255);
    Color grau2 = new Color(208,208,208);

    Font fo1,fo2;

    /**
     * Each row gives an x and a y percentage; paint draws the curve only when there are at least
     * two rows, so this one-row default draws no curve.
     */
    float[][] koord = new float[1][2];  //Koordinaten-Werte für ABC-Linie
    /**
     * Each value is a percentage at which a scale line is drawn; a first value of 0 or less
     * suppresses all scale lines.
     */
    int[] konst = new int[1];			//ABC-Konstanten: Prozent-Grenzen für Skalenstriche
    /**
     * All zeros means nothing is being dragged.
     */
    int[] drag = new int[2];			//[0]=Typ des gedraggten Objekts (1=Pr, 2=La, 3=KP); [1]=Nr des gedraggten Objekts

    boolean bool1 = true;		//ABC-Analyse: Skalenstriche an der y-Achse/true oder an der x-Achse/false
    boolean start = true;		//auf ABC-Bildschirm: Diagramm-Versatz noch nicht berechnet?

    float gini;			//Gini-Index der ABC-Analyse
    Losplan lp;
    PPa pa;  //Daten des Materialflussgraphen
    FOb dfob;			//das gerade gedraggte Objekt
    /**
     * While either point is null, a dragged KP is moved on the 10-pixel grid like products and
     * warehouses.
     */
    Point dp2, dp3;	//Bezugspunkte für Drag von KPs auf schrägen Linien

    /**
     * For any ID other than 0 to 3 nothing is prepared; IDs 1 and 2 register no listeners, so
     * mouse input is ignored there.
     */
    Graphik(Toolbox toolbox, int cID)
    {
        boss = toolbox;
        ID = cID;
        gini = 0;

        if (ID == 1)	//ABC-Graphik
        {
            // Default offset, replaced in the first paint of the ABC screen.
            x0 = 57;
            konst = new int[2];
            // Default scale lines at 50% and 80%.
            konst[0]=50;
            konst[1]=80;
        }
        else if (ID == 0)	//Intro-Screen
        {
            fo1 = new Font("Arial",Font.BOLD,18);
            fo2 = new Font("Arial",Font.PLAIN,16);
            this.addMouseMotionListener(this);
            this.addMouseListener(this);
        }
        else if (ID == 2)	//Users-Data-Screen
        {
            fo1 = new Font("Arial",Font.BOLD,16);
            fo2 = new Font("Arial",Font.PLAIN,16);
        }
        else if (ID == 3)	//Grapher-Modul
        {
            this.addMouseMotionListener(this);
            this.addMouseListener(this);
        }
    }

    //Die paint-Methode übernimmt es, alles außer Buttons/Felder/Labels auf den einzelnen Panels zu zeichnen.

    public void paint(Graphics g)
    {
        // Read on every paint so that layout follows resizing.
        pw = getWidth();
        ph = getHeight();

        if (ID == 1) 	//ABCgraph
        {
            g.setColor(Color.white);
            g.fillRect(0, 0, pw, ph);
            if (start)
            {
                // Cleared first, so x0 is derived from the abcPanel widths only once; later
                // resizes keep this value. Example: 300 + 400 + 6 - 650 gives x0 = 56.
                start = false;
                BP0 abcPanel = boss.BModul.abcPanel;
                x0 = abcPanel.Links.getWidth() + abcPanel.Rechts.getWidth() + 6
                        - abcPanel.jsp.getWidth();
            }
            g.setColor(Color.black);
            // The chart needs at least 200 pixels of width right of x0 and 200 pixels of height.
            if ((pw-x0<200) | (ph<200))
            {
                g.drawString("(Zu klein für Diagramm.)",x0+20,30);
            }
            else
            {
                // Origin is 40 pixels right of x0 and 30 above the bottom, e.g. y 370 for ph 400.
                Point ku = new Point(x0+40,ph-30);		//Koordinaten-Urpsrung
                // Example: pw 600 and x0 57 give xl 483; ph 400 gives yl 290.
                int xl = pw-x0-60;		//gesamte Chart-Länge x
                int yl = ph-110;		//gesamte Chart-Länge y
                g.drawLine(ku.x,ku.y, ku.x+xl, ku.y);				//x-ACHSE:
                g.drawLine(ku.x,ku.y-yl, ku.x,ku.y); 				//y-ACHSE
                int pfl=20;					//Pfeilhöhe
                int pfh=6;					//-Halbbreite
                int xs[]={0,0,0};		//Pfeil-x-Knoten
                int ys[]={0,0,0};		//Pfeil-y-Knoten
                // Arrowhead at the end of the x axis: tip at the axis end, base pfl pixels back
                // and pfh pixels to each side.
                xs[0]=ku.x+xl; xs[1]=ku.x+xl-pfl; xs[2]=ku.x+xl-pfl;
                ys[0]=ku.y; ys[1]=ku.y+pfh; ys[2]=ku.y-pfh;

                g.fillPolygon(xs, ys, 3);	//PFEILSPITZE 1
                // Same arrowhead turned upward at the top of the y axis.
                xs[0]=ku.x; xs[1]=ku.x-pfh; xs[2]=ku.x+pfh;
                ys[0]=ku.y-yl; ys[1]=ku.y-yl+pfl; ys[2]=ku.y-yl+pfl;
                g.fillPolygon(xs, ys, 3);	//PFEILSPITZE 2
                // The 100% corner sits pfl+10 pixels inside each arrow tip, leaving room for the
                // heads.
                Point max = new Point(ku.x+xl-pfl-10,ku.y-yl+pfl+10);	//max-Punkt
                g.setColor(blau);
                g.drawLine(ku.x, max.y, max.x, max.y); 		//waagrechte y-Grenze
                g.drawLine(max.x, max.y, max.x, ku.y); 		//senkrechte x-Grenze
                int ik1;					//Zählvar


                int ber=0;					//Berechnungs-Var
                if (konst[0] > 0)
                {
                    for (ik1=0; ik1<konst.length; ik1++)
                    {
                        if (bool1)		//y-skala
                        {
                            // The line lies at konst percent of the span from origin to the 100%
                            // line; with ku.y 370 and max.y 110, 50% gives 370 - 130 = 240.
                            ber = ku.y- (int) (0.01 * konst[ik1] * (ku.y-max.y));
                            g.drawLine(ku.x, ber, max.x, ber);
                            // Labels are drawn black, then blau is restored for the next scale
                            // line.
                            g.setColor(Color.black);
                            g.drawString(""+konst[ik1]+"%", x0+8, ber+5);
                            g.setColor(blau);
                        }
                        else		//x-skala
                        {
                            // Same percentage rule measured to the right along the x axis.
                            ber = ku.x + (int) (0.01*konst[ik1] * (max.x-ku.x));
                            g.drawLine(ber, max.y, ber, ku.y);
                            g.setColor(Color.black);
                            g.drawString(""+konst[ik1]+"%", ber-10, ku.y+18);
                            g.setColor(blau);
                        }
                    }
                }
                g.setColor(Color.black);
                g.drawString("100%", x0+1, max.y+5);
                g.drawString("100%", max.x-12, ku.y+18);
                // sprache 0 gives German axis labels; any other value gives English.
                if(boss.sprache==0)
                {
                    g.drawString("Umsatz",ku.x+8,ku.y-yl+10);
                    g.drawString("Artikel",max.x+7,ku.y-10);
                }
                else
                {
                    g.drawString("Volume",ku.x+8,ku.y-yl+10);
                    g.drawString("Items",max.x+7,ku.y-10);
                }
                g.setColor(grau);
                // Diagonal from the origin to the 100% corner as a reference for the curve.
                g.drawLine(ku.x,ku.y,max.x,max.y);		//Winkelhalbierende
                if (koord.length > 1)
                {
                    g.setColor(Color.red);
                    float berX, berY,ymem;
                    // The x step is taken from the first row only, so every later point advances
                    // by the same berX; e.g. koord[0][0] 10 and a span of 400 give 40 pixels per
                    // step.
                    berX = (float) (0.01 * koord[0][0] * (max.x-ku.x));
                    berY = (float) (0.01 * koord[0][1] * (ku.y-max.y));
                    // ymem keeps the previous point's height so that each segment starts where the
                    // last one ended.
                    ymem = berY;
                    g.drawLine(ku.x,ku.y, ku.x+Math.round(berX),ku.y-Math.round(berY));
                    for (int ik2=1; ik2<koord.length; ik2++)
                    {
                        berY = (float) (0.01 * koord[ik2][1] * (ku.y-max.y));
                        // Segment ik2 runs from x step ik2 to step ik2+1; e.g. with berX 40 the
                        // second segment goes from 40 to 80 pixels right of the origin.
                        g.drawLine(ku.x+Math.round(ik2*berX), ku.y-Math.round(ymem), ku.x+Math.round((1+ik2)*berX), ku.y-Math.round(berY));
                        ymem = berY;
                    }
                    g.setColor(Color.black);
                    g.setFont(boss.fbut);
                    g.drawString("Gini - Index = "+gini, 25+x0, 50);
                }

            }
            // Every chart paint also requests a repaint of the abcPanel table.
            boss.BModul.abcPanel.Tabelle.repaint();
        }
        else if (ID == 0)	//Start-Screen
        {
            ic ++;

            g.setColor(Color.white);
            g.fillRect(0, 0, pw, ph);
            g.setFont(fo1);
            g.setColor(Color.black);
            g.drawString("Entwurf und Programmierung:",50,40);
            g.setFont(fo2);
            g.drawString("Anna Muster",75,77);
            g.drawString("Vorschläge, gefundene Fehler etc. an: ",75,110);
            g.drawString("autor@uni.example",75,132);
            g.drawString("feedback@mail.example",76,155);
            // Operating system name and version come from the standard system properties.
            String sos = ""+System.getProperty("os.name")+" "+System.getProperty("os.version");
            String ver = System.getProperty("java.version");
            g.drawString(sos+"  ,  Java "+ver,75,185);
        }
        else if (ID == 2)	//Users-Data-Screen
        {
            g.setColor(Color.white);
            g.fillRect(0, 0, pw, ph);
            g.setFont(fo1);
            g.setColor(Color.black);
            // With Arbeitsversion set, only the warning lines are drawn and the method returns
            // before any user data.
            if (boss.Arbeitsversion)
            {
                g.drawString("ARBEITSVERSION!!!",75,80);
                g.drawString("Diese Datei ist in Entwicklung und",75,110);
                g.drawString("u.U. nicht versions-gesichert!!",75,140);
                g.drawString("Diese Meldung sofort melden!",75,180);
                return;
            }
            //Hier wird im Klartext die Toolbox-Version angezeigt (wenn nicht registriert) oder der Lizenznehmer:
            if(boss.nutzername.startsWith("MBA"))		//MBA-Nutzer?
                g.drawString("This Toolbox-copy is registered to:",20,30);
            else
                g.drawString("Toolbox-Version 1.2b Aug. 2013",35,30);

            g.setFont(fo2);
            // The length of v4 chooses the layout; for 4 or 5 entries each one is passed through
            // boss.denumify before it is drawn, for 6 a fixed text is drawn, and any other length
            // leaves only the header line.
            if(boss.v4.length==4)		//registrierter MBA
            {
                g.drawString(boss.denumify(boss.v4[0]),75,77);
                g.drawString(boss.denumify(boss.v4[1]),75,111);
                g.drawString(boss.denumify(boss.v4[2]),75,133);
                g.drawString(boss.denumify(boss.v4[3]),75,155);
                String ver = System.getProperty("java.version");
                g.drawString("Ihre Java-Version: "+ver,75,185);
            }

            else if(boss.v4.length==5)		//registriertes Produkt
            {
                g.drawString(boss.denumify(boss.v4[0]),75,60);
                g.drawString(boss.denumify(boss.v4[1]),75,90);
                g.drawString(boss.denumify(boss.v4[2]),75,112);
                g.drawString(boss.denumify(boss.v4[3]),75,134);
                g.drawString(boss.denumify(boss.v4[4]),75,156);
                // A user name beginning with MBA gives the English notice and a red frame;
                // otherwise the German notice and a black frame.
                if(boss.nutzername.startsWith("MBA"))			//MBA registered
                {
                    g.drawString("Any use outside the MBA Logistics course",51,186);
                    g.drawString("is prohibited!   \u00A9 www.software.example",52,208);
                    g.setColor(Color.red);
                }
                else				//students version
                {
                    g.drawString("1-Personen-Lizenz, Nutzung nur durch o.a.",51,186);
                    g.drawString("Lizenznehmer!  \u00A9 www.software.example",52,208);
                }
                // The frame around the two notice lines uses the colour left by the branch, after
                // which black is restored.
                g.drawRect(40,168,315,46);
                g.setColor(Color.black);
                String ver = System.getProperty("java.version");
                if(boss.nutzername.startsWith("MBA"))
                    g.drawString("Your Java-version: "+ver,75,237);
                else
                    g.drawString("Ihre Java-Version: "+ver,75,237);
            }

            else if(boss.v4.length==6)		//u.U. studentische Arbeiten
            {
                g.drawString("Copyright \u00A9 www.lehrstuhl.example. Alle Rechte vorbehalten.",35,60);
                g.drawString("Kontaktieren Sie bitte vor jeder gewerblichen Nutzung sowie",35,95);
                g.drawString("dem Mehrfacheinsatz in der Lehre nachfolgende Adresse:",35,117);
                g.drawString("Musteruniversität, Fakultät Wirtschaftswissenschaften",35,145);
                g.drawString("Lehrstuhl für BWL-Logistik",35,167);
                g.drawString("00000 Musterstadt",35,189);
                g.drawString("lehrstuhl@mailbox.example",35,211);
                g.drawString("Haftungsausschluss: Eine Haftung für die Richtigkeit der",35,245);
                g.drawString("Inhalte (Verfahren, Hilfetexte) kann trotz sorgfältiger",35,267);
                g.drawString("Prüfung nicht übernommen werden.",35,289);
                String ver = System.getProperty("java.version");
                g.drawString("Ihre Java-Version: "+ver,35,330);
            }
        }

        //Grapher Modul Index 3
        else if (ID == 3)
        {
            // Refreshed on each paint, so the mouse handlers work on the lists that were painted
            // last.
            pa=boss.PModul.pa;
            g.setColor(Color.white);
            g.fillRect(0, 0, pw, ph);
            g.setColor(Color.black);
            Font ff = g.getFont();
            g.setFont(boss.fbut);
            g.drawString("Materialflussgraph", 140, 22);
            g.setFont(ff);
            // A header line at y 30 and a divider 55 pixels from the right edge separate the
            // button strip.
            g.drawLine(0, 30, pw, 30);
            g.drawLine(pw-55, 30, pw-55, ph);
            g.drawString("Neues", pw-47, 48);
            g.drawString("Objekt:", pw-47, 63);
            g.drawString("Produkt", pw-48, 92);
            // Sample symbols sit inside the hover zones bounded by o1 to u, e.g. the product at y
            // 107 lies within 80 to 120.
            malePr(g, pw-26, 107);
            g.drawString("Lager", pw-44, 138);
            maleLa(g, pw-26, 152);
            g.drawString("K-Punkt", pw-48, 183);
            maleKP(g, pw-26, 197);
            g.setColor(Color.gray);
            FOb fob1 = new FOb();
            FOb fob2 = new FOb();
            //der Verbindungsstrahl von der ersten zur letzten Entstehungsstelle wird
            //immer zuerst gezeichnet, da so die anderen Verbindungslinien
            // im Vordergrund stehen.

            fob1 = (FOb) pa.FKPs.lastElement();
            // Requires FKPs to be non-empty, since lastElement throws on an empty Vector; a short
            // stub is drawn downward from the last KP.
            g.drawLine(fob1.p.x, fob1.p.y, fob1.p.x, fob1.p.y+20);
            // An upward stub is drawn from the first KP, then a line from it to its predecessor.
            fob1 = (FOb) pa.FKPs.elementAt(0);
            g.drawLine(fob1.p.x, fob1.p.y, fob1.p.x, fob1.p.y-20);
            // vorOb gives the predecessor type (1 product, 2 warehouse) and vorNr its 1-based
            // number, hence the -1.
            switch (fob1.vorOb[0])
            {
                case 1:		fob2 = (FOb)pa.FPrs.elementAt(fob1.vorNr[0]-1);  break;
                case 2:		fob2 = (FOb) pa.FLas.elementAt(fob1.vorNr[0]-1);	 break;
                default:	System.out.println("vorOb-0-Fehler"); break;
            }
            g.drawLine(fob1.p.x, fob1.p.y, fob2.p.x, fob2.p.y);

            //nun folgen die übrigen Verbindungslinien
            for (int kl=1; kl<3; kl++)	//durch die beiden Vectoren (FPrs,FLas)
            {						//rein fürs Zeichnen der Segmentlinien von Produkten/Lagern
                // Pass 1 walks the products, pass 2 the warehouses; KPs get no lines of their own
                // here.
                Vector v = new Vector();
                if (kl==1) v = pa.FPrs;
                else if (kl==2) v = pa.FLas;
                int vs = v.size();
                for	(int ob=0; ob<vs; ob++)
                {
                    fob1 = (FOb)v.elementAt(ob);
                    // Code 0 marks a start object: it gets a downward stub, and the labelled break
                    // skips its remaining parent entries.
                    l2:	for (int ast=0;ast<fob1.vorOb.length;ast++)			//für jedes Eltern-Objekt:
                    {
                        switch (fob1.vorOb[ast])
                        {
                            case 0: 	//aktuelles Obj. ist ein Startobjekt
                                g.drawLine(fob1.p.x, fob1.p.y, fob1.p.x, fob1.p.y+20);
                                break l2;
                            case 1:		fob2 = (FOb)pa.FPrs.elementAt(fob1.vorNr[ast]-1);	break;
                            case 2:		fob2 = (FOb) pa.FLas.elementAt(fob1.vorNr[ast]-1);	break;
                            // For a KP parent the line runs on to the KP's own predecessor; maleKP
                            // places a KP that has both neighbours on the straight line between
                            // them, so the symbol sits on this line.
                            case 3:			//wenns ein KP ist
                                fob2 = (FOb)pa.FKPs.elementAt(fob1.vorNr[ast]-1);
                                if (fob2.vorOb[0] == 1) fob2 = (FOb)pa.FPrs.elementAt(fob2.vorNr[0]-1);
                                else if (fob2.vorOb[0] == 2) fob2 = (FOb)pa.FLas.elementAt(fob2.vorNr[0]-1);
                                else if (fob2.vorOb[0] == 3) {fob2 = (FOb)pa.FKPs.elementAt(fob2.vorNr[0]-1);System.out.println("2 KPS hintereinander?!");}
                                break;
                            default: 	System.out.println("vorOb-Fehler"); break;			//Fehlercheck-System.out
                        }
                        g.drawLine(fob1.p.x, fob1.p.y, fob2.p.x, fob2.p.y);
                    }
                }
            }

            //Nun Produkte, Lager und KPs (Symbole und Nummern):
            g.setColor(Color.black);
            // Symbols come after all lines so they cover the line ends; their labels are numbered
            // from 1.
            int ps= pa.FPrs.size();
            int ls= pa.FLas.size();
            int ks= pa.FKPs.size();
            for(int i=0; i<ps; i++)
                malePr(g, (FPr)pa.FPrs.elementAt(i), i+1);
            for(int i=0; i<ls; i++)
                maleLa(g, (FLa)pa.FLas.elementAt(i), i+1);
            for(int i=0; i<ks; i++)
                maleKP(g, (FKP)pa.FKPs.elementAt(i), i+1);
        }
    }


    //Methoden zum Zeichnen von Symbolen innerhalb der paint-Methode:

    //Produkt
    void malePr(Graphics g, FPr product, int nr)
    {
        // The number label starts 20 pixels right of the centre.
        malePr(g,product.p.x, product.p.y);
        g.drawString("P"+nr, product.p.x+20, product.p.y+5);
    }
    void malePr(Graphics g, int x, int y)
    {
        // The 30x16 box is centred on x,y; e.g. x 100, y 50 covers 85 to 115 and 42 to 58.
        int b=30;		//Produkt-Breite
        int h=16;		//Produkt-Höhe
        int bh=15;		//halbe b
        int hh=8;		//halbe h
        g.setColor(Color.black);
        // Two black copies offset by 2 and 1 pixels form a shadow to the lower right under the
        // blue box.
        g.fillRect(x+2-bh, y-hh-2, b, h);
        g.fillRect(x+1-bh, y-hh-1, b, h);
        g.setColor(Color.blue);
        g.fillRect(x-bh, y-hh, b, h);
        g.setColor(Color.black);
    }

    //Lager
    void maleLa(Graphics g, FLa warehouse, int nr)
    {
        // The label is 10 pixels lower than for products, next to the triangle's base.
        maleLa(g,warehouse.p.x, warehouse.p.y);
        g.drawString("L"+nr, warehouse.p.x+20, warehouse.p.y+10);
    }
    void maleLa(Graphics g, int x, int y)
    {
        // The triangle is centred on x,y with its base at y+hh and its apex at y-hh+1.
        int b=30;		//Dreieck-Breite
        int h=16;		//Dreieck-Höhe
        int bh=15;		//Dreieck-halbe
        int hh=8;
        g.setColor(Color.yellow);
        int xs[] = {x-bh,x,x+bh};
        int ys[] = {y+hh,y-hh+1,y+hh};
        g.fillPolygon(xs, ys, 3);
        g.setColor(Color.black);
        g.drawPolygon(xs, ys, 3);				//"Dickschrift"/breiterer Rand
        // The second outline is widened by 2 pixels at each side and by 1 pixel vertically, which
        // thickens the border.
        xs[0]-=2; xs[2]+=2;
        ys[0]+=1; ys[1]-=1; ys[2]+=1;
        g.drawPolygon(xs, ys, 3);
    }

    //Kontrollpunkt
    void maleKP(Graphics g, FKP controlPoint, int nr)
    {
        Vector v = new Vector();
        int x1, x2, y1, y2;
        // Without a predecessor (vorOb[0] 0) or a follower (nachOb 0), the KP is drawn at its own
        // p.
        if (controlPoint.vorOb[0]==0 | controlPoint.nachOb == 0)
        {
            x1 = controlPoint.p.x;
            y1 = controlPoint.p.y;
        }
        else
        {
            //Position des Vorgänger-Objekts:
            if (controlPoint.vorOb[0]==1) v=pa.FPrs;
            else if (controlPoint.vorOb[0]==2) v=pa.FLas;
            else if (controlPoint.vorOb[0]==3) v=pa.FKPs;
            // vorNr and nachNr are 1-based, hence the -1.
            x1 = ((FOb)v.elementAt(controlPoint.vorNr[0]-1)).p.x;
            y1 = ((FOb)v.elementAt(controlPoint.vorNr[0]-1)).p.y;

            //Position des Folge-Objekts:
            if (controlPoint.nachOb==1) v=pa.FPrs;
            else if (controlPoint.nachOb==2) v=pa.FLas;
            else if (controlPoint.nachOb==3) v=pa.FKPs;
            x2 = ((FOb)v.elementAt(controlPoint.nachNr-1)).p.x;
            y2 = ((FOb)v.elementAt(controlPoint.nachNr-1)).p.y;
            //KP liegt, gewichtet mit lage, zwischen Vorgänger und Folge-Objekt
            x1 = (int)Math.round(controlPoint.lage*x1+(1-controlPoint.lage)*x2);
            // lage 1 puts the KP on its predecessor and 0 on its follower; e.g. lage 0.25 between
            // (100,50) and (300,250) gives 25+225 = 250 and 12.5+187.5 = 200. The result is only
            // drawn; p is not changed.
            y1 = (int)Math.round(controlPoint.lage*y1+(1-controlPoint.lage)*y2);
        }
        maleKP(g,x1,y1);
        g.drawString("K"+nr, x1+20, y1+5);
    }
    void maleKP(Graphics g, int x, int y)
    {
        int b=22;		//Kreis-Breite
        int bh=11;		//halbe b
        int h=16;
        int hh=8;
        g.setColor(Color.black);
        // A black oval 22x18 is drawn first, then an orange 20x14 fill inside it, leaving a dark
        // rim.
        g.fillOval(x-bh, y-hh-1, b, h+2);
        g.setColor(new Color(255,148,64));
        g.fillOval(x-bh+1, y-hh+1, b-2, h-2);
        g.setColor(Color.black);
    }
//-----------------------------------------------------------------------------------
// Maus-Prozesse, -ereignisse:


    public void mouseClicked(MouseEvent e) {}

    /**
     * On the start screen, entering sets hold on boss.elt.x when that object exists; mouseExited
     * clears it again.
     */
    public void mouseEntered(MouseEvent e)
    {
        if (ID == 0)													//Startseite:
        {
            Faden x = boss.elt.x;
            if (x != null) x.hold = true;
        }
    }
    public void mouseReleased(MouseEvent e)
    {
        // Clearing drag stops later drag events from moving dfob.
        if (ID == 3) drag = new int[2];
    }
    public void mouseExited(MouseEvent e)
    {
        if (ID==0)
        {
            Faden x = boss.elt.x;
            if (x != null) x.hold = false;
        }
        else if (ID==3)
        {
            // Leaving the panel removes the button highlight.
            if (RRpos > 0) desel();
        }
    }

    public void mousePressed(MouseEvent e)
    {
        if (ID==3)
        {
            // While a button is highlighted, a press opens FSZwin with pa and the object type 1 to
            // 3 instead of picking an object.
            if (RRpos > 0)			//Objektbutton-Mausklick
            {
                FSZwin mayheavenandearthperish = new FSZwin(pa,RRpos);
                mayheavenandearthperish.setVisible(true);
                return;
            }
            // wasistda yields the type and a 0-based index (no -1, unlike vorNr); type 0 leaves
            // drag empty, so dragging then does nothing.
            drag = pa.wasistda(e.getX(), e.getY());
            if (drag[0] == 1) dfob = (FOb) pa.FPrs.elementAt(drag[1]);
            else if	(drag[0] == 2) dfob = (FOb) pa.FLas.elementAt(drag[1]);
            else if	(drag[0] == 3) dfob = (FOb) pa.FKPs.elementAt(drag[1]);
        }
    }

    public void mouseDragged(MouseEvent e)
    {
        if (ID==3)
        {
            // The pointer is projected at right angles onto the line through dp2 and dp3. Example:
            // dp2 (0,0), dp3 (100,100) and pointer (100,0) give w -100, v 100 and x = -10000 /
            // -200 = 50, y = 50.
            if (drag[0]==3 && dp2!=null && dp3!=null)							//schräger Kontrollpunkt:
            {
                double w = dp2.x-dp3.x;
                double v = dp3.y-dp2.y;
                if (w != 0)
                {
                    double x = (w*e.getX() - v*e.getY() + v*v*dp2.x/w + v*dp2.y) / (w + v*v/w);
                    dfob.p.x = (int)x;
                    dfob.p.y = (int) (v*(-x+dp2.x)/w) + dp2.y;
                }
                else
                {
                    // w 0 means a vertical line: x stays at dp2.x and y follows the pointer.
                    dfob.p.y = e.getY();
                    dfob.p.x = dp2.x;
                }
            }
            else if (drag[0] > 0)		//Objekt gedraggt ((Prod/La/waagerechter KP)
            {
                // Truncation snaps to a 10-pixel grid (137 becomes 130); x is then held in 16 to
                // pw-lg-25 and y in 41 to ph-10, below the header line. Because max is applied
                // last, the lower bounds win on a very small panel.
                int x = 10 * (int)(0.1 * e.getX());
                int y = 10 * (int)(0.1 * e.getY());
                x = Math.min(x, pw - lg - 25); 	//Abstand zum Button
                dfob.p.x = Math.max(x, 16);
                y = Math.min(y, ph - 10);
                dfob.p.y = Math.max(y, 41);
            }
            // Repaints on every drag event, even when nothing is dragged.
            repaint();
        }

    }

    public void mouseMoved(MouseEvent e)
    {
        if (ID==0)
        {
            // On the start screen the pointer position is passed to boss.xt and boss.yt.
            boss.xt = e.getX();
            boss.yt = e.getY();
        }
        else if (ID == 3)
        {
            int x = e.getX();
            int y = e.getY();
            // Only the x range of the strip selects a button; outside it any highlight is removed.
            if (x >= pw-lg & x <= pw-rg)
            {
                // Before a new zone is framed, the old frame is erased, so at most one frame shows
                // at a time.
                if (y >= o1 & y <= o2-5)
                {
                    if (RRpos != 1)
                    {
                        if (RRpos > 0) desel();
                        sel(1);
                    }
                }
                else if (y >= o2  & y <= o3-5)
                {
                    if (RRpos != 2)
                    {
                        if (RRpos > 0) desel();
                        sel(2);
                    }
                }
                else if (y >= o3  & y <= u)
                {
                    if (RRpos != 3)
                    {
                        if (RRpos > 0) desel();
                        sel(3);
                    }
                }
                else if (RRpos > 0) desel();
            }
            else if (RRpos > 0) desel();
        }
    }
    /**
     * The rectangle is derived from RRpos, so it must be computed before RRpos is reset.
     */
    void desel()
    {
        int y1 = o1;
        int y2 = o2-5;
        if (RRpos == 2) {y1 = o2; y2 = o3-5;}
        else if (RRpos == 3) {y1 = o3; y2 = u;}
        // Draws straight onto the panel instead of through repaint; the context from getGraphics
        // is disposed after use.
        Graphics g = getGraphics();
        g.setColor(Color.white);
        // Overdraws in white the same rectangle that sel framed, e.g. zone 1 at y 80 with height
        // 40.
        g.drawRect(pw-lg, y1, lg-rg, y2-y1);
        g.dispose();
        RRpos = 0;
    }
    void sel(int i)
    {
        int y1 = o1;
        int y2 = o2-5;
        if (i == 2) {y1 = o2; y2 = o3-5;}
        else if (i == 3) {y1 = o3; y2 = u;}
        Graphics g = getGraphics();
        g.setColor(Color.red);
        // Same geometry as desel, but drawn in red.
        g.drawRect(pw-lg, y1, lg-rg, y2-y1);
        g.dispose();
        RRpos = i;
    }
}
