/*
 * Draws one side of a planning-matrix display and reacts to the mouse on it. With ID 1 it lists
 * each row's group number, product number, product names and a text for the row kind of mat. With
 * ID 2 it shows mat's numbers as a period grid for the rows of the disposition panel's mat1. paint
 * clears the panel and hands over to paint1 or paint2, which fix the visible window (rows
 * tabya..tabye, columns tabxa..tabxe); nav shifts that window and the mouse handlers hit-test
 * against it. The mouse only acts after a paint has set tabda.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class TabDSV extends InsPanel implements MouseListener, MouseMotionListener
{
  Toolbox boss;                       //Referenz zum Programm
  /**
   * Row layout as read by paint1: column 0 is the group number, column 1 the product, column 2 the
   * row kind (-1 primary, >0 secondary for that product, -2 gross, -3 net, -4 lots) and column 3
   * the value shown in the row text; row 0 is never drawn as a row.
   */
  int[][] mat = new int[1][1];        //Zeiger auf Plandaten, also entweder mat2[][] oder mat1[][]
  int sw,zw,pw,ph;                    //sw,zw: Spalten-/Zeilenbreite   pw,ph: Panelbreite/Panelhöhe
  int selX=0,selY=0;                  //Spalte/Zeile des aktuellen farblichen Zeigers
  int tabxa=1,tabxe;                  //x-Position des Schirms (linke Spalte, rechte Spalte)
  int tabya=1,tabye;                  //y-Position des Schirms (obere Zeile, untere Zeile)
  int zanz;                           //Zeilenanzahl des Gitters im Panel
  String namen[],namen2[];            //Bezeichnungen der Produkte
  int ID;                             //=1 für Eigenbedarfsmatrix   =2 für Primärbedarfsdatensicht 
  //Farben
  Color c = new Color(0,0,180);       //blau für "Primärbedarf"-Schrift im Fenster
  //Font
  Font f,fb;                          //Fonts
  //Layout
  int x2=115;                         //linker Rand der Beschreibungsspalte
  /**
   * Derived in paint2 and read by both mouse handlers, so a cell's period is s+anfper-1 for its
   * 1-based column s.
   */
  int anfper;                         //Periodenanfang bei der Balkenanzeige
  int zalt=0;
  //manuelle lose
  int vertversch=0;                   //Verschiebewert bei senk. Fenster
  //Steuerung, Maus
  boolean tabda;                      //Matrix ist auf dem Schirm
  /**
   * Replaced by a fresh getGraphics() on every zeigerweg call, so frames are drawn outside paint
   * and vanish on the next repaint.
   */
  Graphics gs;                        //Grafik für mouseMoved()-Prozedur
  FontMetrics fm;
              
  /**
   * Smaller screens (boss.sw below 1000) get font size 16 and a narrower label column (x2=100). fm
   * measures the plain font so paint1 can shorten product names.
   */
  TabDSV(int top,int left,int right,int bottom, Toolbox cboss,int cID)
  {
    super(top,left,right,bottom);
    boss = cboss;
    ID=cID;
    int fs=18;
    if (boss.sw<1000) {fs=16;x2=100;}
    f = new Font("Times New Roman",Font.PLAIN,fs);
    fb = new Font("Times New Roman",Font.BOLD,fs);
    fm = Toolkit.getDefaultToolkit().getFontMetrics(f);
    addMouseListener(this);
    addMouseMotionListener(this);
  }

  public void mouseDragged(MouseEvent e) { }

  public void mouseMoved(MouseEvent e) 
  {
    if (tabda)            //Matrix steht auf dem Schirm
    {
      int x,y,z,s;
      x=e.getX(); y=e.getY();
      if (ID==1)          //Extra-Daten
      {
        if (x>x2 & x<pw-5)      //richtiger Bereich
        {
          // Rows are zw=30 pixels high starting at the top, so y=65 gives screen row 3.
          z=1+y/zw;
          if (y>5 & z<=tabye-tabya+1)  //richtiges z
          {
            if (z!=selY) zeigerher(z,0);//neuen Zeiger hererstellen
          }
        }
        else if (selY>0) zeigerweg();//sonst L"oschen
      }
      else if (ID==2 & boss.BModul.dispositionPanel.einzeln)   //Primärdaten
      {
        // In ID 2 the first 30 pixels are the period header, so y=40 gives z=1. With sw=50, x=120
        // gives column s=3. This branch only runs when einzeln is set; paint2 then skips no rows,
        // so screen row z is matrix row z+tabya-1.
        z = (y+1)/zw; s=1+(x-1)/sw;
        if  (s<=tabxe-tabxa+1)            //richtiges s
        {
          if (z>0 & z+tabya-1<boss.BModul.dispositionPanel.mat1.length)      //richtiges z
          {
            if (boss.BModul.dispositionPanel.mat1[z+tabya-1][2]==-1)  //Primärbedarfszeile
            {
              // Only periods from 1 to prb[0].length-1 can be selected; leading columns that map
              // to period 0 or below are ignored.
              int per=s+anfper-1;
              if (per>0 & per<boss.BModul.dispositionPanel.prb[0].length)  //richtige Periode
              {
                zeigerher(z,s);
              }
            }
            else if (selX>0) zeigerweg();
          }
          else if (selX>0) zeigerweg();
        }
        else if (selX>0) zeigerweg();
      }
    }
  } 
           
  public void mouseClicked(MouseEvent e) { } 
  
  public void mouseEntered(MouseEvent e) { } 
  
  public void mouseReleased(MouseEvent e) { } 
  
  public void mouseExited(MouseEvent e) 
  { 
    // Always clears the frame, so no red rectangle is left behind when the pointer leaves the
    // panel.
    zeigerweg();
  } 
    
  public void mousePressed(MouseEvent e) 
  {
    if (tabda)            //Matrix steht auf dem Schirm
    {
      int x,y,z,s;
      x=e.getX(); y=e.getY();
      if (ID==1)          //Extra-Daten
      {
        if (x>x2 & x<pw-5)      //richtiger Bereich
        {
          z=1+y/zw;
          if (y>5 & z<=tabye-tabya+1)  //richtiges z
          {
            // Normally the clicked row's own product is used.
            int p=mat[tabya+z-1][1];
            boolean mit=boss.BModul.dispositionPanel.einzeln;
            // When rows are folded, each product shows three rows (gross, net, lots), so the
            // product is counted in steps of three from the top row's product. If the top row is a
            // gross row, v=-1 and screen rows 1–3 give the top product while row 4 gives the next.
            // If the top row is a net row, v=0 and row 3 already gives the next product.
            if (!mit)   //zusammengefaßte Komponenten Alternative  faktisch: XOR
            {
              int v=-1;
              if (mat[tabya][2]==-3) v=0; else if (mat[tabya][2]==-4) v=1;
              p=mat[tabya][1]+((z+v)/3);
            }                        
            // Clicks below the last product open nothing.
            if (p<=mat[mat.length-1][1])  //wenn es Produkt "p" gibt  
            {
              // Pixel offset of the clicked row; it is reset from the row each time a dialog
              // opens.
              vertversch=(z-1)*zw;
              int apr=boss.BModul.dispositionPanel.dB.length-1;
              // The name arrays get one slot per product from dB, indexed by product-1 in paint1.
              if (namen==null) namen=new String[apr];
              if (namen2==null) namen2=new String[apr];
              BwinDSV hankeypoo = new BwinDSV(boss,p);
              hankeypoo.setVisible(true);
            }                
          }
        }
      }
      else if (ID==2 && boss.BModul.dispositionPanel.einzeln)          //Primärdaten   
      {
        z = (y+1)/zw; s=1+(x-1)/sw;     //Ermittlung des Kastens
        if  (s<=tabxe-tabxa+1) if (z>0 & z+tabya-1<boss.BModul.dispositionPanel.mat1.length)  //richtiges s,z
        {
          if (boss.BModul.dispositionPanel.mat1[z+tabya-1][2]==-1)  //wenn es Primärbedarfszeile ist
          {
            int pr=boss.BModul.dispositionPanel.mat1[z+tabya-1][1];  
            int per=s+anfper-1;
            if (per>0 & per<boss.BModul.dispositionPanel.prb[0].length)  //wenn die Periode in den Primärdaten ist
            {
              vertversch=(z-1)*zw;
              // Opens a number entry for the clicked product and period. The German title is
              // replaced by an English one when sprache is 1.
              Zahleneingabe walker = new Zahleneingabe(boss,"Primärbedarf Prod. "+pr+" in "+per,
                                                 17,0,99999,true,pr,per);
              if (boss.sprache==1)
              {                                   
                walker = new Zahleneingabe(boss,"Primary req. prod. "+pr+" in t="+per,
                                                 17,0,99999,true,pr,per);
              }                                   
              walker.setVisible(true);
            }
          }
        }
      }
    }
  } 
  
  void zeigerher(int z,int s)     //stellt an bestimmter Stelle einen Zeiger in der Matrix dar
  {
    if (isShowing())
    {
      // zeigerweg must run first: besides erasing the old frame it fetches the Graphics gs that
      // the new frame is drawn with.
      zeigerweg();                    //altes löschen
      if (ID==1)
      {
        gs.setColor(Color.red);   
        gs.drawRect(x2+2,zw*(z-1)+2,pw-x2-4,zw-6);                            //Zeiger genau auf Zeile z
        selY=z;
      }
      else if (ID==2)
      {
        gs.setColor(Color.red);   
        // Frames sit one row lower than in ID 1 because row 0 of the grid is the period header.
        gs.drawRect(sw*(s-1)+2,zw*z+1,sw-4,zw-8);                            //Zeiger genau auf Kasten s,z
        selY=z; selX=s;
      }
    }
  }

  void zeigerweg()                        //löscht den aktuellen Zeiger
  {
    if (isShowing())
    {
      if (gs!=null) gs.dispose();
      gs = getGraphics();
      if (selY>0)
      {
        if (ID==1)
        {
          gs.setColor(Color.white);   
          // Erasing redraws the same rectangle in white, which matches the white background both
          // paint methods lay under the rows.
          gs.drawRect(x2+2,zw*(selY-1)+2,pw-x2-4,zw-6);
          selY=0;
        }
        else if (ID==2)
        {
          gs.setColor(Color.white);
          gs.drawRect(sw*(selX-1)+2,zw*selY+1,sw-4,zw-8);
          selY=0; selX=0;
        }
      }
    }
  }

  
  public void nav(int ri)                   //Navigiere in Datenfenster
  {
    boolean mit=boss.BModul.dispositionPanel.einzeln;
    if (ID==1)
    {
      // Pagedown moves one row, or two from the very top when rows are folded. It then skips
      // forward over rows hidden in folded mode (kind -1 or above) so the top row is a visible
      // one.
      if (ri==3)            //Pagedown
      {
        if (tabye<mat.length-1)
        {
          if (tabya>1 | mit) tabya++; else tabya=tabya+2;
        }
        if (!mit) if (mat[tabya][2]>-2) do tabya++; while (mat[tabya][2]>-2);
      }
      else if (ri==-3)      //Pageup
      {
        if (tabya>1) tabya--;
        // Steps back past hidden rows in folded mode but never above row 1.
        if (!mit) if (mat[tabya][2]>-2) do tabya--; while (mat[tabya][2]>-2 & tabya>1);
      }
      else if(ri==2)        //arrow down
      {
        int pr=mat[tabya][1];
        // Jumps to the first row of the next product. If the last visible row already belongs to
        // the last product, the last visible row becomes the top row.
        if (mat[tabye][1]<mat[mat.length-1][1]) do tabya++; while (pr==mat[tabya][1]);
          else tabya=tabye;
        if (!mit) if (mat[tabya][2]>-2) do tabya++; while (mat[tabya][2]>-2); 
      }
      else if(ri==-2)       //arrow up
      {
        int pr=mat[tabya][1];
        if (pr==1) tabya=1;
        else
        {
          // First leaves the current product, landing on the previous product's last row. It then
          // steps further back to that product's primary row (kind -1), or its gross row (kind -2)
          // when folded.
          do tabya--; while (pr==mat[tabya][1]);  //kein anderes Produkt
          int gr=-1; if (!mit) gr=-2;
          do tabya--; while (gr!=mat[tabya][2]);  //Zupackform vor "pr" variieren
        }
      }
      else if(ri==1)        //rechts
      {
        int ds=mat[tabya][0];
        if (ds==mat[mat.length-1][0]) tabya=tabye;
        else
        {
          ds++;
          // Advances to the first row whose group number is one higher. From the last group it
          // moves the top row to the last visible row instead.
          do tabya++; while (ds!=mat[tabya][0]); 
        }
      }
      else if(ri==-1)       //links
      {
        int ds=mat[tabya][0];
        if (ds<2) tabya=1;
        else
        {
          ds--;
          // Stops at a row of the previous group whose predecessor belongs to the group before
          // that, i.e. at the start of the previous group.
          do tabya--; while (ds!=mat[tabya][0] | ds-1!=mat[tabya-1][0]);
        }
      }
    }
    else if (ID==2)
    {
      int xr=tabxe-tabxa+1;            //Spaltenanzahl im Fenster
      if (ri==1)
      {
        // ID 2 pages by a whole window of xr columns and clamps so the last page ends on the last
        // column. With 20 columns and xr=8, tabxa goes 1→9, then 9→13 because 16 is more than 12.
        if (tabxe<=mat[0].length-xr) tabxa=tabxa+xr;
        else tabxa=mat[0].length-xr+1;
      }
      else if (ri==-1)
      {
        if (tabxa>xr) tabxa=tabxa-xr; else tabxa=1;
      }
    }
    repaint();
  } 
  
  public void paint(Graphics g) 
  {
    // Mouse handling is switched off until paint1 or paint2 has finished drawing.
    tabda=false;
    if (ID==1) g.setColor(Color.white);
    else g.setColor(boss.BModul.totalRequirementsPanel.getBackground());
    pw=getWidth(); ph=getHeight();
    g.fillRect(0,0,pw,ph);
    g.setFont(f);
    if (ID==1) paint1(g);
    else if (ID==2) paint2(g);                   
  }

  void paint1(Graphics g)
  {
    if (mat.length>1)
    {
      g.setColor(Color.black);  //Schrift schwarz
      Color gc=new Color(210,210,50);
      // A panel 300 pixels high gives zanz=10 rows.
      zw=30; zanz=(ph+7)/zw;
      int x1=42, x11=x1/2,x21=x1+(x2-x1)/2,sh=pw-(x2)/2;      //x-Koordinaten: Spltenbreite x1, Anfang 2.Zeile x2
      boolean mit=boss.BModul.dispositionPanel.einzeln;               //Variable aus Nutzersicht
      // Clamps the window to the matrix and pulls tabya back so the window stays full. With rows
      // 1..14, tabya=10 and zanz=10, tabye becomes 14 and tabya 5.
      tabye=tabya+zanz-1; if (tabye>=mat.length) tabye=mat.length-1;  
      tabya=Math.max(tabye-zanz+1,1);
      g.drawLine(x1,5,x1,ph-5);
      g.drawLine(x2,5,x2,ph-5);
      String str="";int iglu;
      int ze=0,pr,ds;
      int i=0;
      pr=mat[i+tabya][1];
      ds=mat[i+tabya][0];                               //Zeile in der Matrix, die gedruckt wird
      boolean klam1=false, klam2=false;
      // A group or product number on the top line is put in brackets when the top row continues
      // that group or product from above the window. In folded mode a gross row starts a visible
      // product, so the previous product's last row is found to compare group numbers.
      if (tabya>1)                                                      //Klammersetzen an Bekommensperioden- und Produktenden
      {
        if (mit)
        {
          if (mat[tabya][0]==mat[tabya-1][0]) klam1=true;
          if (mat[tabya][1]==mat[tabya-1][1]) klam2=true;
        }
        else
        {
          if (mat[tabya][2]<-2 & mat[tabya][1]==mat[tabya-1][1]) klam2=true;
          klam1=klam2;  
          if (mat[tabya][1]>1 & mat[tabya][2]==-2) 
          {
            iglu=0;do iglu++; while (mat[tabya][1]==mat[tabya-iglu][1]);
            if (mat[tabya][0]==mat[tabya-iglu][0]) klam1=true;
          }
        }
      } 
      int names1=0,names2=0;
      if (namen!=null) names1=namen.length;
      if (namen2!=null) names2=namen2.length;
      while (i+tabya<mat.length)
      {
        // In folded mode hidden rows advance i but not the screen line ze.
        if (!mit & mat[i+tabya][2]>-2) i++;                   //KV-Variation wird in VModul übersprungen
        else
        {
          if ((ze==0) | (ds!=mat[i+tabya][0])) 
          {
            ds=mat[i+tabya][0]; str=""+ds; 
            if (ze==0) if (klam1) str="("+str+")";
            g.drawString(str,x11-3*str.length(),20+ze*zw);
            if (ze>0) g.drawLine(3,(ze*zw-1),x1,(ze*zw-1));
          }
          if ((ze==0) | (pr!=mat[i+tabya][1])) 
          {
            pr=mat[i+tabya][1]; str=""+pr;
            if (ze==0) if (klam2) str="("+str+")";
            g.drawString(str,x21-3*str.length(),20+ze*zw);
            if (ze>0) g.drawLine(x1,ze*zw-1,pw-5,ze*zw-1);          //Produktwechsel: Zwiebelkastenbegrenzung
            // A product's two name lines go under its number only when the product starts inside
            // the window. Each name is cut one character at a time until it fits left of x2, and
            // is centred on x21+2.
            if (ze>0 | !klam2)
            {
              if ((pr-1)<names1)  //Bezeichnungen: 2 Zeilen, Kürzung und Mitte
              {
                if (ze+1<zanz) 
                {
                  str=namen[pr-1];                                        //ze berücksichtigt Tabya
                  int xlen=fm.stringWidth(str),xpos=2+x21-(int)(0.5*xlen);
                  while (xpos+xlen>=x2)                                             
                  {
                    str=str.substring(0,str.length()-1);
                    xlen=fm.stringWidth(str);
                    xpos=2+x21-(int)(0.5*xlen);
                  }
                  g.drawString(str,xpos,20+(ze+1)*zw);
                }
              }
              if ((pr-1)<names2)  //Bezeichnungen: 2 Zeilen, Kürzung und Mitte
              {
                if (ze+2<zanz) 
                {
                  str=namen2[pr-1];                                        //ze berücksichtigt Tabya
                  int xlen=fm.stringWidth(str),xpos=2+x21-(int)(0.5*xlen);
                  while (xpos+xlen>=x2)                                             
                  {
                    str=str.substring(0,str.length()-1);
                    xlen=fm.stringWidth(str);
                    xpos=2+x21-(int)(0.5*xlen);
                  }
                  g.drawString(str,xpos,20+(ze+2)*zw);
                }
              }
            }
          }
          boolean eng=false;
          if (boss.sprache==1) eng=true;
          if (mat[i+tabya][2]==-1)
          {
            str="Primär-Bedarf"; if (eng) str="Primary requirements";
          }                                        //sekundär, VLV, DISPLAG
          else if (mat[i+tabya][2]>0)
          {
            str="Sek-Bed. für "+mat[i+tabya][2]+"  (a="+mat[i+tabya][3]+")";
            if (eng) str="Secondary req. for "+mat[i+tabya][2]+"  (a="+mat[i+tabya][3]+")";
          }
          else if (mat[i+tabya][2]==-2)
          {
            str="Brutto-Bed. (VLV: "+mat[i+tabya][3]+")";
            if (eng) str="Gross req. (course postp.: "+mat[i+tabya][3]+")";
          }
          else if (mat[i+tabya][2]==-3)
          {
            str="Netto-Bed. (disp.B.: "+mat[i+tabya][3]+")";
            if (eng) str="Net req. (inv. at disp.: "+mat[i+tabya][3]+")";
          }
          else if (mat[i+tabya][2]==-4)
          {
            String xcs="LFL";                         //heuristisches Verfahren
            // Column 3 selects the heuristic abbreviation, with LFL for any value other than 1 to
            // 5. Value 5 marks lots entered by hand, drawn in yellow when the product's HR entry
            // is -1.
            if (mat[i+tabya][3]==1) 
            {
              xcs="FLG"; if (eng) xcs="FLS";
            }
            else if (mat[i+tabya][3]==2) 
            {
              xcs="MLG"; if (eng) xcs="MLS";
            }
            else if (mat[i+tabya][3]==3) 
            {
              xcs="FEZ"; if (eng) xcs="FCT";
            }
            else if (mat[i+tabya][3]==4)
            {
              xcs="FAR"; if (eng) xcs="FOR";
            }                     
            str="Lose (Heuristik: "+xcs+")";
            if (eng) str="Lots (heuristic: "+xcs+")";
            if (mat[i+tabya][3]==5)                                         //einzeln
            {
              if (boss.BModul.dispositionPanel.HR[boss.BModul.dispositionPanel.mat1[i+tabya][1]][1]==-1)  
                                //Übernahme eines neuen Wertes
              {
                g.setColor(gc);                  //Handeingabe farbig markieren
              }
              str="Lose (Handeingabe)";
              if (eng) str="Lots (entry by hand)";
            } 
          }
          g.drawString(str,5+x2,20+ze*zw);
          // The colour is reset after every row so the yellow marking applies to that one line
          // only.
          g.setColor(Color.black);
          i++;ze++;
        }
        if (ze>=zanz) break;
      }
      // If the rows ran out before the window filled, the last matrix row is the bottom of the
      // window. Otherwise tabye keeps the estimate from above.
      if (ze<zanz) tabye=mat.length-1;
      tabda=true;               //Matrix jetzt auf dem Schirm
    }                           //if (mat.length>1)
    boss.BModul.dispositionPanel.knopfsicht();
    // The top row is copied to the panel held as PerTab and repainted so both tables scroll
    // together.
    boss.BModul.dispositionPanel.PerTab.tabya=tabya;
    boss.BModul.dispositionPanel.PerTab.repaint();
  }

  void paint2(Graphics g)
  {
    if (mat.length>1)
    {
      zw=30;zanz=(ph-5)/zw;
      sw=50;
      // Columns are 50 pixels wide unless mat[0][0] exceeds 5; for example a value of 8 gives 90
      // pixels.
      if (mat[0][0]>5) sw=10+mat[0][0]*10;
      int i,s,spanz=Math.min((pw-5)/sw,mat[0].length);//Spaltenanzahl
      tabxe=tabxa-1+spanz;
      boolean mit=boss.BModul.dispositionPanel.einzeln;                     //Variable aus Nutzersicht
      g.setColor(Color.white);
      g.fillRect(0,0,spanz*sw,ph);
      g.setColor(Color.black);
      g.drawLine(0,0,spanz*sw,0);
      g.drawLine(0,1,spanz*sw,1);
      g.drawLine(0,27,spanz*sw,27);
      g.drawLine(0,28,spanz*sw,28);
      for (i=0;i<spanz+1;i++) g.drawLine(i*sw,0,i*sw,28);
      int peranz=boss.BModul.dispositionPanel.prb[0].length;
      int mat1[][]=boss.BModul.dispositionPanel.mat1;
      // Periods are aligned so the last matrix column is period prb[0].length-1. With 12 columns,
      // 10 periods and tabxa=1 the first visible column is period -2.
      anfper=tabxa-mat[0].length+peranz-1;
      int versch=0,z=0;
      String str;
      for (s=0;s<spanz;s++)
      {
        int per=tabxa+s-mat[0].length+peranz-1;
        str=""+per;
        versch=3-5*str.length();
        g.drawString(str,versch+sw/2+s*sw,20);  //Perioden oben, soweit es im Detail noch Infos gibt
        z=0;
        for (int ze=1;;ze++)
        {
          if (s-1+tabxa>=mat[0].length || ze+tabya-1>=mat.length) break;
          str=""+mat[ze+tabya-1][s+tabxa-1];
          // The continue advances the matrix row but not the screen row z, so hidden rows leave no
          // gaps.
          if (!mit && mat1[ze+tabya-1][2]>-2) continue;
          versch=3-5*str.length();
          // Primary requirement values are drawn in blue and lot values in bold, each restored
          // right after drawing.
          if (mat1[ze+tabya-1][2]==-1) g.setColor(c);
          else if (mat1[ze+tabya-1][2]==-4) g.setFont(fb);
          g.drawString(str,versch+sw/2+s*sw,49+z*zw);
          if (mat1[ze+tabya-1][2]==-1) g.setColor(Color.black);
          else if (mat1[ze+tabya-1][2]==-4) g.setFont(f);
          // Product boundaries are drawn once, while the first column is being drawn, across the
          // whole grid.
          if (s==0) if (ze+tabya<mat1.length) if (mat1[ze+tabya][1]!=mat1[ze+tabya-1][1]) 
            g.drawLine(2,58+z*zw,spanz*sw-2,58+z*zw);
          // Rows stop before the next one would pass the panel's bottom edge.
          z++;if (56+z*zw>ph) break;str="";
        }
      }  //for s                       
      tabda=true;               //Matrix jetzt auf dem Schirm
    }    //if
    boss.BModul.dispositionPanel.knopfsicht2();
  }    
}
