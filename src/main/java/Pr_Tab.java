/*
 * Shows a ranked product table. rechne sorts Produkte with comparator, fills each product's
 * cumulative turnover share kumu, count share kuma and group g, and hands curve points and a Gini
 * value to parentPanel.bild. paint draws rows tabya to tabye of the sorted array aktar, sizing
 * columns from maxL. When the needed width changes, paint moves the split divider instead of
 * drawing. Moving the mouse outlines the row under the pointer in red, and pressing opens a
 * BwinABC1 dialog for that row. nav pages through rows, and updateNavButtons enables ob and ub to
 * match.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JPanel;

class Pr_Tab extends JPanel implements MouseListener, MouseMotionListener
 {Toolbox boss;
  BP0 parentPanel;
  /**
   * rechne leaves the last vector element out of its sums, and paint draws the last sorted row as
   * a placeholder label.
   */
  Vector Produkte= new Vector(10,1);
  /**
   * True only after paint has drawn the full table; updateNavButtons disables both buttons
   * otherwise.
   */
  boolean tabda=false;
  /**
   * Chooses whether group borders apply to cumulative turnover (true) or to the cumulative count
   * share (false).
   */
  boolean nachTO= true;
  int sortierModus=4;
  /**
   * zw is the row height in pixels; pw and ph hold the panel size from the last paint.
   */
  int pw, ph, zw= 30;
  int sgap=14;
  int minS=0;

  // erste und letzte sichtbare Zeile (ab 1 gezählt) in aktar
  int tabya=1;
  int tabye;

  /**
   * Highlighted visible row, counted from 1; 0 means none.
   */
  int selY=0;
  int maxL[]=new int[9];
  int x[]= new int[10];
  /**
   * Percentage borders between groups 1/2 and 2/3.
   */
  int grenzen[]= new int[2];

  String[] titel=new String[9];

  Color meingrau= new Color(202,202,202);
  Color meingrau2= new Color(208,208,208);
  Font f=new Font("Times New Roman",Font.PLAIN,18);
  /**
   * Tolerance in percent of the current product's turnover, allowed before a group border counts
   * as crossed.
   */
  int tol=0;

  Comp comparator;

  Object[] aktar= new Object[1];  // das komplette Array der Produkte in der tatsächlich gewählten sortierung

  Graphics zg;
  FontMetrics fm=Toolkit.getDefaultToolkit().getFontMetrics(f);

Pr_Tab(Toolbox cb, BP0 cp0)
  { super();
    boss=cb;
    parentPanel=cp0;
    comparator= new Comp(1);
    // Starting placeholder with turnover -1, so an empty table shows only the placeholder row.
    Produkt dummy= new Produkt(1);
    dummy.to=-1;
    Produkte.addElement(dummy);
    aktar[0]=dummy;
    titel[0]="Rang";
    maxL[0]=fm.stringWidth(titel[0]);
    titel[1]=" Nr.";
    maxL[1]=fm.stringWidth(titel[1]);
    titel[2]="Name";
    maxL[2]=fm.stringWidth(titel[2]);
    titel[3]=" Preis";
    maxL[3]=fm.stringWidth(titel[3]);
    titel[4]="Menge";
    maxL[4]=fm.stringWidth(titel[4]);
    titel[5]="Umsatz";
    maxL[5]=fm.stringWidth(titel[5]);
    titel[6]="kum.U";
    maxL[6]=fm.stringWidth(titel[6]);
    titel[7]=" Art.";
    maxL[7]=fm.stringWidth(titel[7]);
    titel[8]="G";
    maxL[8]=fm.stringWidth(titel[8]);
    grenzen[0]=50;
    grenzen[1]=80;
    addMouseListener(this);
    addMouseMotionListener(this);
  }

  public void mouseDragged(MouseEvent e){}

  public void mouseMoved(MouseEvent e)
   { int x=e.getX();
     int y=e.getY();
     // Row 0 is the header; e.g. y 64 with zw 30 gives visible row 2.
     int z=(y-3)/zw;
     if (x>5&x<pw-5)
       { if (z>0&z<=tabye-tabya+1)
           { if (z!=selY)  zeigerher(z); }
         else
           { if (selY>0) zeigerweg(); }
       }
     else
       { if (selY>0) zeigerweg(); }
   }

void zeigerher(int z)
  { if (!isShowing()) return;
    // zeigerweg must run first: it erases the old outline and obtains zg, which is used next.
    zeigerweg();
    zg.setColor(Color.red);
    zg.drawRect(5, 6+zw*z, pw-10, zw-5);
    selY=z;
  }

void zeigerweg()
  { if (!isShowing()) return;
    if (zg!=null) zg.dispose();
    // A fresh Graphics is taken each time, after the old one is disposed.
    zg=getGraphics();
    if (selY>0)
      { zg.setColor(boss.BModul.abcPanel.getBackground());
        zg.drawRect(5, 6+zw*selY, pw-10, zw-5);
        selY=0;
      }
  }


  public void mouseClicked(MouseEvent e) {}
  public void mouseEntered(MouseEvent e)  {}
  public void mouseReleased(MouseEvent e) {}
  public void mouseExited(MouseEvent e) { if (selY>0) zeigerweg(); }

  public void mousePressed(MouseEvent e)
    { int x=e.getX();
      int y=e.getY();
      int z=(y-3)/zw;
      if (z>0&z<=tabye-tabya+1&x>5&x<pw-5)
        { int index=((Produkt)aktar[z+tabya-2]).nr-1;
          Produkt pr=(Produkt)Produkte.elementAt(index);
          BwinABC1 scheißsat1 =new BwinABC1(boss, pr, z, index);
          scheißsat1.setVisible(true);
        }
    }

public void rechneV() // Spaltenbreiten neu bestimmen, dann neu rechnen
  { int widthName, widthPrice, widthTurnover;
    widthName=fm.stringWidth(titel[2]);
    widthPrice=fm.stringWidth(titel[3]);
    widthTurnover=fm.stringWidth(titel[5]);
    Produkt pr=null;
    for (int i=0;i<aktar.length;i++)
      { pr=(Produkt)aktar[i];
        String s=pr.name;
        // Names are cut to 8 characters, as paint draws them.
        if (s.length()>8) s=s.substring(0,8);
        widthName=Math.max(widthName, fm.stringWidth(s));
        s=""+pr.p;
        widthPrice=Math.max(widthPrice, fm.stringWidth(s));
        s=""+pr.to;
        int ep= s.indexOf("E");
        // Exponent notation is shortened by passing its mantissa through boss.gibf with 4 and then
        // reattaching the exponent.
        if (ep>=0) { s=""+boss.gibf(s.substring(0,ep),4)+s.substring(ep,s.length());  }
        widthTurnover=Math.max(widthTurnover, fm.stringWidth(s));
      }
    maxL[2]=widthName;
    maxL[3]=widthPrice;
    maxL[5]=widthTurnover;
    rechne();      

  }

public void rechne()
  { float gesu=0f;  // Gesamtumsatz
    // Sums cover every element but the last in vector order.
    int ps=Produkte.size()-1;
    for (int j=0;j<ps;j++)
      gesu+=((Produkt)Produkte.elementAt(j)).to;
    Object[] toso= Produkte.toArray();
    // The whole vector is sorted, including its last element.
    Arrays.sort(toso, comparator);
    float usum=0f; // Kumulierter Umsatz in allen Gruppen
    float toler=(float)tol/100f;
    float isu=0f; // gewichtete Summe für Gini-Koeffizient
    int aktgru=1; // aktuelle Produktgruppe
    for (int idx=0; idx<ps; idx++)
      { Produkt pr=(Produkt)toso[idx];
        usum+=pr.to;
        // Weights each turnover by its 1-based rank for the Gini value.
        isu+=(idx+1)*pr.to;
        // Percent with one decimal: 600 of 1000 gives rint(600)*0.1 = 60.0.
        pr.kumu= (float)(0.1*Math.rint(1000f*usum/gesu));
        // 1000*(idx+1)/ps is integer division, so ps 3 and idx 0 give 333, then 33.3.
        pr.kuma= (float)(0.1*Math.rint(1000*(idx+1)/ps));
        boolean hoch;   // Gruppengrenze überschritten
        do
          { hoch=false;
            // The first product always stays in group 1, and groups stop at 3. With tol 0, total
            // 1000 and turnovers 600, 300, 100, the second product reaches 900 and crosses both
            // 500 and 800 in one pass, so it gets g = 3.
            if (aktgru<grenzen.length+1&idx>0)
              { if (nachTO)
                  { if (usum-toler*pr.to>.01*grenzen[aktgru-1]*gesu)
                      {  aktgru++; hoch=true; }
                  }
                else
                  { if (pr.kuma-toler*(100f/ps)>grenzen[aktgru-1])
                      { aktgru++; hoch=true; }
                  }
              } 
          }while (hoch) ;
        pr.g=aktgru;  
      }
    aktar=toso;
    float[][] koo= new float[ps][2];
    for (int row=0; row<ps;row++)
      {koo[row][0]=((Produkt)toso[row]).kuma;
       koo[row][1]=((Produkt)toso[row]).kumu; }
    parentPanel.bild.koord=koo;
    if (ps>1)
      {float gini= (float)ps/(ps-1)*((2f*isu-(ps+1)*gesu)/(ps*gesu));
       parentPanel.bild.gini=Math.abs((float)(.001*Math.rint(1000f*gini)));
      } 
    parentPanel.bild.repaint();
  }

public void paint(Graphics g)
  { tabda=false;
    pw=getWidth();
    ph=getHeight();
    g.setColor(boss.BModul.abcPanel.getBackground());
    g.fillRect(0,0,pw,ph);
    // If the panel is narrower than minS and boss leaves at least 100 pixels to spare, the divider
    // is reset to minS.
    if (getSize().width+1<minS&boss.getSize().width>minS+100) // Tabelle zu schmal: Teiler verschieben
        parentPanel.jsp.setDividerLocation(minS);
    int ps=Produkte.size();
    if (ps>0)
      { int neueminS=25+9*sgap;
        for (int m=0; m<9; m++) neueminS+=maxL[m];
        // Minimum width is the column widths plus the gaps and margin; a change moves the divider,
        // and this pass draws only the background.
        if (neueminS==minS)  // normale Grafikausgabe
          { g.setColor(Color.black);
            g.setFont(f);
            g.drawLine(5, 26, pw-5,  26);
            g.drawLine(5, 27, pw-5,  27);
            x[0]=0;
            x[9]=pw-7;
            // Each column starts one gap after the previous column's width; x[9] is the right
            // edge.
            for (int co=1;co<9;co++) x[co]=x[co-1]+maxL[co-1]+sgap;
            for (int col=0; col<9; col++)
              { int xpos;
                if (col==0) xpos=sgap/2; else xpos=x[col]+(int)((x[col+1]-x[col])/2-.5*fm.stringWidth(titel[col]));
                if (col==8) xpos+=5;
                g.drawString(titel[col], xpos, 22);
              }    
            int zanz=(ph-30)/zw;
            tabye=tabya-1+zanz;
            if (tabye>ps) tabye=ps;
            // tabye is clamped to the row count, and tabya is pulled back so a short final page
            // still fills the view: ph 330 gives 10 rows, so 7 entries show rows 1 to 7.
            tabya=Math.max(1,tabye-zanz+1);
            char[] carray= new char[1];
            int y=55;
            for (int i=tabya-1; i< tabye;i++)
              { if (i==ps-1)  // letzte Zeile genereller Zusatz
                  { if (boss.sprache==0) g.drawString(" ( neues Material ) ",10, y);
                    else g.drawString(" ( new item ) ",10, y);
                  }  
                else   // ganz normale Ausgabe von Produkten
                  { Produkt pr= (Produkt) aktar[i];
                    String s=""+(i+1);
                    // The rank is centred using a fixed 4.5 pixels per character rather than font
                    // metrics.
                    int xpos=(int)(x[1]/2-4.5*s.length());
                    g.drawString(s, xpos, y);
                    s=""+pr.nr;
                    xpos=x[1]+(int)((x[2]-x[1])/2-.5*fm.stringWidth(s));
                    g.drawString(s, xpos, y);
                    s= pr.name;
                    if (s.length()>8) s=s.substring(0,8);
                    xpos=x[2]+(int)((x[3]-x[2])/2-.5*fm.stringWidth(s));
                    g.drawString(s, xpos, y);
                    s=""+ pr.p;
                    xpos=x[3]+(int)((x[4]-x[3])/2-.5*fm.stringWidth(s));
                    g.drawString(s, xpos, y);
                    s=""+ pr.anz;
                    xpos=x[4]+(int)((x[5]-x[4])/2-.5*fm.stringWidth(s));
                    g.drawString(s, xpos, y);
                    s=""+ pr.to;
                    int ep= s.indexOf("E");
                    if (ep>=0) { s=""+boss.gibf(s.substring(0,ep),4)+s.substring(ep,s.length());  }
                    else
                      { sbid b=new sbid(""+pr.to, 2);
                        // Two-decimal text ending in .00 is cut to .0.
                        s=""+b;if (s.endsWith(".00")) s=s.substring(0,s.length()-1);  
                      }  
                    xpos=x[5]+(int)((x[6]-x[5])/2-.5*fm.stringWidth(s));
                    g.drawString(s, xpos, y);
                    s=""+pr.kumu;
                    xpos=x[6]+(int)((x[7]-x[6])/2-.5*fm.stringWidth(s))-6;
                    g.drawString(s+"%", xpos, y);
                    s=""+pr.kuma;
                    xpos=x[7]+(int)((x[8]-x[7])/2-.5*fm.stringWidth(s));
                    g.drawString(s+"%", xpos, y);
                    // Group 1 shows 'A', 2 'B' and 3 'C' (code 64 plus g); 0 or less shows '-'.
                    if (pr.g>0) carray[0]=(char)(64+pr.g);
                                    else carray[0]='-';
                    xpos=x[8]+(x[9]-x[8])/2;
                    g.drawChars(carray,0,1, xpos, y);
                  } 
                // Stops before a row would fall below the panel's bottom edge.
                if (y>ph-15) break;
                y+=zw;
              } 
            tabda=true;
          }
        else // Mindestbreite hat sich geändert
          { minS=neueminS;
            parentPanel.jsp.setDividerLocation(minS);
          } 
      }
    updateNavButtons();
  }

public void nav(int ri)
 { int yr=tabye-tabya+1;
   if (ri==1)
   { if (tabye<Produkte.size()-yr+1) tabya+=yr;
     else tabya=Produkte.size()-yr+1;
   }
   else if (ri==-1)
   { if (tabya>yr) tabya-=yr;
     else tabya=1;
   }
   repaint();
 } 

void updateNavButtons()
  { if (!tabda)
      { parentPanel.ub.setEnabled(false);
        parentPanel.ob.setEnabled(false);
      }  
    else
      { if (tabya>1)parentPanel.ob.setEnabled(true);
        else parentPanel.ob.setEnabled(false);
        if (tabye<Produkte.size()) parentPanel.ub.setEnabled(true);
        else parentPanel.ub.setEnabled(false);
      }              
  }
  
}
