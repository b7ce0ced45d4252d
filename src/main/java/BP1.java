import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

 /**
  * Holds both matrix tables, both vector tables and their arrow buttons, and acts as the listener
  * for its own buttons and for the name checkbox.
  */
 public class BP1 extends InsPanel implements MouseListener,
                                              ActionListener,
                                              ItemListener
 {
       // Gozinto-Teil
    int[][] DBM;
    /**
     * Same layout as DBM above: square with one row and column per graph node, row and column 0
     * carry no data, and [0][0] holds the pixel width of the widest entry, which the tables use
     * for column width.
     */
    int[][] GBM;
    Toolbox boss;
    GregorLabel über;
    GregorLabel üb2;
    GregorLabel üb3;
    GregorLabel vu1;
    GregorLabel vu2;
    KButton anzB;
    KButton graB;
    /**
     * Weight that the graph's weight matrix uses for "no edge"; matausgraph counts any other value
     * as an edge while sorting and turns values at or above it into 0.
     */
    final int inf=1000000000;
    TabPanel Tab1;
    TabPanel Tab2;
    VektorTab vta1;
    VektorTab vta2;
    FontMetrics fm;
    KButton hv1;
    KButton hz1;
    KButton vz1;
    KButton vv1;
    KButton hv2;
    KButton hz2;
    KButton vz2;
    KButton vv2;
    JCheckBox navk;
    JCheckBox nazei;
    /**
     * Mirrors the nazei checkbox; itemStateChanged updates it and repaints both tables.
     */
    boolean naz=false;
    JTextField pronam;

   // Vectoren für Tauscher
   Vector TauschersI=new Vector(1,1);
   /**
    * Export descriptors: entry 0 describes the total matrix and entry 1 the total vector, matching
    * the index argument of exportiere; TauschersI holds the single import entry, index 0 of
    * importiere, the primary vector.
    */
   Vector TauschersE=new Vector(1,1);

   BP1(Toolbox cboss)
   {

     super(7,10,10,10);
     boss=cboss;
     TauschersI.add(new Tauscher("Primärbedarfsvektor"));
     TauschersE.add(new Tauscher("Gesamtbedarfsmatrix"));
     TauschersE.add(new Tauscher("Gesamtbedarfsvektor"));
     Tab1=new TabPanel(10,10,10,10,boss,1);
     Tab2=new TabPanel(10,10,10,10,boss,2);
     // Table-font metrics that gauss and matausgraph use to store the widest number's pixel width
     // at [0][0].
     fm=Toolkit.getDefaultToolkit().getFontMetrics(Tab1.f);
     setLayout(new BorderLayout(10,10));
     int fs=18;
     int gfs=28;
     // When boss.sw is below 1000, the labels use 14 and 24 point instead of 18 and 28.
     if(boss.sw<1000)
     {
       fs=14;
       gfs=24;
     }

    // Gozintobereich
    JPanel üpa=new JPanel();
    üpa.setLayout(new BorderLayout(5,5));

    über=new GregorLabel("Berechnung des Gesamtbedarfs",gfs);
    über.setHorizontalAlignment(SwingConstants.CENTER);
    üpa.add("Center",über);

    InsPanel BPan=new InsPanel(5,0,0,5);
    anzB=new KButton("Matrixgröße",6,6,4,4);
    anzB.addActionListener(this);
    anzB.setBorder(new BevelBorder(BevelBorder.RAISED));
    anzB.setFont(boss.DModul.font16);
    anzB.setEnabled(false);
    graB=new KButton("DBM aus Graph",8,8,4,4);
    graB.addActionListener(this);
    graB.setBorder(new BevelBorder(BevelBorder.RAISED));
    graB.setFont(boss.DModul.font16);

    navk=new JCheckBox(" Navigation koppeln",true);
    navk.setFont(über.font14);

    nazei=new JCheckBox(" Namensanfänge",naz);
    nazei.addItemListener(this);
    nazei.setFont(über.font14);

    pronam=new JTextField("GBM_1",7);
    pronam.setHorizontalAlignment(SwingConstants.CENTER);

    BPan.setLayout(new BorderLayout(0,3));
    BPan.add("North",pronam);
    BPan.add("South",graB);
    üpa.add("West",BPan);

    InsPanel navkp=new InsPanel(0,3,0,0);
    navkp.setLayout(new BorderLayout(0,0));
    navkp.add("South",navk);
    navkp.add("Center",nazei);
    BPan.add(navkp);
    üpa.add("East",navkp);

    //Beschriftung für die Tabellen
    JPanel üp2=new JPanel();
    üp2.setLayout(new GridLayout(1,2,15,5));
    üb2=new GregorLabel("        Direktbedarfsmatrix",fs);
    üb2.setBorder(new EtchedBorder(EtchedBorder.RAISED));

    üb3=new GregorLabel("        Gesamtbedarfsmatrix",fs);
    üb3.setBorder(new EtchedBorder(EtchedBorder.RAISED));

    üp2.add(üb2);
    üp2.add(üb3);

    üpa.add("South",üp2);
    add("North",üpa);

    // die Matrizentabellen
    JPanel TabP=new JPanel();
    TabP.setLayout(new GridLayout(1,2,15,10));

    InsPanel oTab1=new InsPanel(6,6,5,5);
    InsPanel oTab2=new InsPanel(6,6,5,5);

    oTab1.setLayout(new BorderLayout(5,5));
    oTab2.setLayout(new BorderLayout(5,5));

    oTab1.setBorder(new LineBorder(Color.darkGray,1));
    oTab2.setBorder(new LineBorder(Color.darkGray,1));

    // Navigationsbuttons für Matrix 1
    //
    //    vz1 - vv1
    //
    //    hz1 - hv1
    //
    hv1=new KButton(boss.rbs,6,6,18,18);
    hv1.addActionListener(this);
    hz1=new KButton(boss.lbs,6,6,18,18);
    hz1.addActionListener(this);
    vv1=new KButton(boss.ub,15,15,5,5);
    vv1.addActionListener(this);
    vz1=new KButton(boss.ob,15,15,5,5);
    vz1.addActionListener(this);
    // All arrows start disabled; knopfsicht enables each one only when its table has data and the
    // view is not already at that edge.
    hv1.setEnabled(false);
    hz1.setEnabled(false);
    vz1.setEnabled(false);
    vv1.setEnabled(false);
    oTab1.add("North",vz1);
    oTab1.add("South",vv1);
    oTab1.add("West",hz1);
    oTab1.add("East",hv1);

    // Navigationsbuttons für Matrix 2
    //
    //    vz2 - vv2
    //
    //    hz2 - hv2
    //
    hv2=new KButton(boss.rbs,6,6,18,18);
    hv2.addActionListener(this);
    hz2=new KButton(boss.lbs,6,6,18,18);
    hz2.addActionListener(this);
    vv2=new KButton(boss.ub,15,15,5,5);
    vv2.addActionListener(this);
    vz2=new KButton(boss.ob,15,15,5,5);
    vz2.addActionListener(this);
    hv2.setEnabled(false);
    hz2.setEnabled(false);
    vz2.setEnabled(false);
    vv2.setEnabled(false);
    oTab2.add("North",vz2);
    oTab2.add("South",vv2);
    oTab2.add("West",hz2);
    oTab2.add("East",hv2);
    oTab1.add("Center",Tab1);
    oTab2.add("Center",Tab2);

    // die zwei Matrizentabellen werden Panel hinzugefügt
    TabP.add(oTab1);
    TabP.add(oTab2);

    // die zwei TabPanels werden Hauptpanel hinzugefügt
    add("Center",TabP);

    // Vektoren
    vta1=new VektorTab(boss,0,0,0,0,1);
    vta2=new VektorTab(boss,0,0,0,0,2);
    // The width of 5 is only a preferred minimum; BorderLayout stretches the vector tables across
    // their column and keeps the height of 45.
    vta1.setPreferredSize(new Dimension(5,45));
    vta2.setPreferredSize(new Dimension(5,45));
    InsPanel sop=new InsPanel(2,0,0,5);
    sop.setLayout(new GridLayout(1,2,15,5));
    JPanel sop1=new JPanel();
    sop1.setLayout(new BorderLayout(0,2));
    vu1=new GregorLabel("             Primärbedarfsvektor",fs);
    vu1.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    sop1.add("North",vu1);
    sop1.add("South",vta1);
    JPanel sop2=new JPanel();
    sop2.setLayout(new BorderLayout(0,2));
    vu2=new GregorLabel("             Gesamtbedarfsvektor",fs);
    vu2.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    sop2.add("North",vu2);
    sop2.add("South",vta2);
    sop.add(sop1);
    sop.add(sop2);
    add("South",sop);
   }

   /**
    * Unless KURZ is set, the range is first checked against boss.omat. If it runs past an edge, or
    * gM asks for whole matrices and the range is smaller than the exchange matrix, an ImExFrage
    * dialog opens with the range clipped, and nothing is copied in this call. Rows count only for
    * a non-zero index. Example: with omat 5 by 8 and ya=ye=0, xa=0, xe=3, gM true gives xe 3 below
    * mb-1 = 7, so the dialog opens; gM false copies at once.
    */
   void importiere(boolean KURZ,int index,boolean gM,
                   int ya,int ye,int xa,int xe,int AW)
   {
     // entschieden werden soll schon nach den Matrixausmaßen
     // XL=ye,YL=xe

     int mh=boss.omat.length;
     int mb=boss.omat[0].length;

    if(!(KURZ))
    {
     // Frage: KURZ,Index,groß,XL,XE,YL,YE,AW
     //    1  : mgross = false --> Matrixzuordnung
     //    2  : mgross = true --> vektormatrizentst.
     if(((index!=0)&(ye>=mh))|(xe>=mb)|
         (gM&((index!=0)&(ye<mh-1)|(xe<mb-1))))
         new ImExFrage(boss,1,index,gM,0,Math.min(mh-1,ye),0,Math.min(mb-1,xe),AW);
     else
         KURZ=true;    // alles klar kein Zweifel
    }
     if(KURZ)  // Zuordnung ist klar gemeint
     {

      // die Gesamtheit der Matrixelemente wird geprüft
     int max=0; //maximale Größe soll festgestellt werden

     // Validation pass: empty cells are skipped, and the first negative gibi result aborts with a
     // message naming the 1-based row and column, in English when boss.sprache is 1. max collects
     // the largest value.
     for(int i=ya;i<=ye;i++)
       for(int j=xa;j<=xe;j++)
       {
        String s=""+boss.omat[i][j];
        if(s.length()>0)
        {
         int zahl=boss.gibi(s);
         if(zahl<0) {

           /* Fehleranzeige */
           Meldung tippf= new Meldung(boss,
           "Formatfehler in Austauschmatrix: Zeile "+(i+1)+" , Spalte "+(j+1));
           if(boss.sprache==1)
            tippf= new Meldung(boss,
            "Wrong format in exchange matrix: line "+(i+1)+" , column "+(j+1));
           tippf.setVisible(true);
           return;
         }
         max=Math.max(max,zahl);
        }
     }


     // primärvektor wird eingerichtet
     if(index==0)
     {
      // A value above 9999 rejects the whole import before any component is written, so the vector
      // stays unchanged.
      if(max>9999) {
        boss.wertzugroß();
        return;
      }
      // Only row ya is read. Column j goes to component j+1 because slot 0 holds the width, so
      // with xa=0 the first cell becomes component 1. vta1.mat must already reach index xe+1.
      // Cells skipped above as empty are read here too, and any negative result is stored as 0.
      for(int j=xa;j<=xe;j++) {
        int x=boss.gibi(""+boss.omat[ya][j]);
        if(x<0) x=0;
        vta1.mat[j+1]=x;
      }

      // The widest component in vta1's font, at least 10 pixels, goes into slot 0, and the total
      // vector is then recomputed from the new components.
      int weite=10;
      FontMetrics fm=Toolkit.getDefaultToolkit().getFontMetrics(vta1.f);
      for(int i=1;i<vta1.mat.length;i++)
       weite=Math.max(weite,fm.stringWidth(""+vta1.mat[i]));
      vta1.mat[0]=weite;
      vta2.mat=gbv();
      // Spaltenbreiten anpassen
      vta1.swe=Math.max(30,vta1.mat[0]+10);
      vta2.swe=Math.max(30,vta2.mat[0]+10);
      Tab1.repaint();
      Tab2.repaint();
     }
    }
   }
   /**
    * Sets the import descriptor to one row and DBM.length-1 columns, one per node; while DBM is
    * null, xl keeps its previous value.
    */
   void belegeTauscher_xyl_i()
   {
     Tauscher Tr=(Tauscher)TauschersI.elementAt(0); // einziger
     Tr.yl=1;
     if(DBM!=null)
      Tr.xl=DBM.length-1;
     Tr.max=-1;
   }

   /**
    * Writes the total matrix (index 0) or total vector (index 1) into boss.omat, then shows the
    * exchange window. The range check and ImExFrage dialog work as in importiere, except that rows
    * are always tested.
    */
   void exportiere(boolean KURZ,int index,boolean gM,
                   int ya,int ye,int xa,int xe,int AW)
   {
                    // gM gibt an, ob es um ganze Matrizen geht

     int mh=boss.omat.length;
     int mb=boss.omat[0].length;

     if(!(KURZ))
     {
     // Frage: KURZ,Index,groß,XL,XE,YL,YE,AW
     //    1  : mgross = false --> Matrixzuordnung
     //    2  : mgross = true --> vektormatrizentst.
      if((ye>=mh)|(xe>=mb)|(gM&((ye<mh-1)|(xe<mb-1))))
      new ImExFrage(boss,2,index,gM,0,Math.min(mh-1,ye),0,Math.min(mb-1,xe),AW);
      // Fragenfenster wird geöffnet
      else
          KURZ=true; // alles klar, kein Zweifel
     }
     if(KURZ) // Datenübertragung
     {
      if(index==0)
       {
       for(int i=ya;i<=ye;i++) // Zeile
                          for(int j=xa;j<=xe;j++) // Spalte
                           {
                             // Exchange cell [i][j] takes GBM[i+1][j+1], skipping the width row
                             // and column; omat[0][0] receives GBM[1][1].
                             boss.omat[i][j]=""+GBM[i+1][j+1];
                           }
       }
      else if(index==1)
      for(int j=xa;j<=xe;j++) // Spalte
      {
      // Component j+1 of the total vector goes to column j of row ya.
      boss.omat[ya][j]=""+vta2.mat[j+1];
      }
      // The window opens for any index once KURZ held or was set above.
      Tauschmatrix swapthing=new Tauschmatrix(boss,true);
      swapthing.setVisible(true);
    }
   }

   /**
    * The matrix entry gets GBM.length-1 rows and as many columns, and the vector entry one row of
    * vta2.mat.length-1 components; both need gauss and gbv to have run first.
    */
   void belegeTauscher_xyl_e()
   {
     Tauscher Tr=(Tauscher)TauschersE.elementAt(0); // erster
     Tr.yl=GBM.length-1;
     Tr.xl=Tr.yl;
     Tr.max=-1;
     Tr=(Tauscher)TauschersE.elementAt(1); // zweiter
     Tr.yl=1;
     Tr.xl=vta2.mat.length-1;
     Tr.max=-1;
   }

 public void mouseClicked(MouseEvent e) {}
 public void mouseEntered(MouseEvent e) {}
 public void mouseReleased(MouseEvent e){}
 public void mouseExited(MouseEvent e){}
 public void mousePressed(MouseEvent e) {}
 /**
  * Handles every KButton except anzB. The graph button needs at least 3 nodes in boss.DModul's
  * graph and rejects Art 1, an undirected graph; otherwise it rebuilds everything from the graph.
  * Arrows call navH or navV with the table number and a direction of +1 or -1.
  */
 public void actionPerformed(ActionEvent e) {
   if (e.getSource() instanceof KButton
       &&e.getSource()!=anzB) {

      if(e.getSource()==graB) {

        // Graph ist nicht geeignet
        if(boss.DModul.Gr.Knoten.size()<3)
        {
          Meldung nana3= new Meldung(boss,
              "Zuvor bitte im Modul Distribution Gozintograph mit mind. 3 Knoten erstellen.");
          if(boss.sprache==1)
            nana3= new Meldung(boss,
              "Please use the module Distribution to draw a graph with at least 3 nodes.");
          nana3.setVisible(true);
        }
        else if(boss.DModul.Gr.Art==1) {
          Meldung nana1= new Meldung(boss,"Ungerichtete Graphen nicht geeignet.");
          if(boss.sprache==1)
            nana1= new Meldung(boss,"Undirected graphs are not applicable.");
          nana1.setVisible(true);
        }

        // Graph wird ausgelesen
        else
          dbmausgraph(true);
      } // graphenauslesung fertig
      else if (e.getSource() == hv1) {
        navH(1,1);  // 1=TabPanel1, 1=nach rechts
      } else if (e.getSource() == hz1) {
        navH(1,-1); // 1=TabPanel1, -1=nach links
      } else if (e.getSource() == vv1) {
        navV(1,1);  // 1=TabPanel1, 1=nach unten
      } else if (e.getSource() == vz1) {
        navV(1,-1); // 1=TabPanel1, -1=nach oben
      } else if (e.getSource() == hv2) {
        navH(2,1);  // 2=TabPanel2, 1=nach rechts
      } else if (e.getSource() == hz2) {
        navH(2,-1); // 2=TabPanel2, -1=nach links
      } else if (e.getSource() == vv2) {
        navV(2,1);  // 2=TabPanel2, 1=nach unten
      } else if (e.getSource() == vz2) {
        navV(2,-1); // 2=TabPanel2, -1=nach oben
      }
    }
  }
  public void itemStateChanged(ItemEvent e){
    if(e.getSource()==nazei) {
      naz=nazei.isSelected();
      Tab1.repaint();
      Tab2.repaint();
    }
  }
  /**
   * Pages the column window of table tab by a full view width xr. Forward, the start moves by xr
   * while a whole next page fits up to the last column ml; otherwise the last page is aligned to
   * end at ml. Backward, it moves by xr but not below 1. Example: ml=10 with columns 5 to 8 shown
   * (xr=4): 8+4=12 exceeds 10, so tabxa becomes 7, showing 7 to 10; going back from tabxa=3 gives
   * 1.
   */
  void navH(int tab, int ric)
  {
    if(tab==1)
    {
      int xr=Tab1.tabxe-Tab1.tabxa+1;
      // The row count also bounds the columns, which relies on the square matrices from
      // matausgraph.
      int ml=Tab1.matrix.length-1;

      if(ric==1)
      // ganzzahlige Schritte
      {
      if(ml>=(Tab1.tabxe+xr))
        Tab1.tabxa=Tab1.tabxa+xr;
      else
        Tab1.tabxa=ml-xr+1;
      }

      else if(ric==-1)
      {
      // max. auf 1
      if(Tab1.tabxa>xr)
        Tab1.tabxa=Tab1.tabxa-xr;
      else
        Tab1.tabxa=1;
      }
     Tab1.repaint();
     // With coupling on, both start indices are copied to the other table; this keeps the views
     // aligned because DBM and GBM have the same size.
     if(navk.isSelected())
     {
      Tab2.tabxa=Tab1.tabxa;
      Tab2.tabya=Tab1.tabya;
      Tab2.repaint();
     }
    }
    else if(tab==2)
    {
      // Same paging for the second table, with the first one following when coupled.
      int xr=Tab2.tabxe-Tab2.tabxa+1;
      int ml=Tab2.matrix.length-1;

      if(ric==1)
      // ganzzahlige Schritte
      {
      if(ml>=(Tab2.tabxe+xr))
        Tab2.tabxa=Tab2.tabxa+xr;
      else
        Tab2.tabxa=ml-xr+1;
      }

      else if(ric==-1)
      {
      // max. auf 1
      if(Tab2.tabxa>xr)
        Tab2.tabxa=Tab2.tabxa-xr;
      else
        Tab2.tabxa=1;
      }
     Tab2.repaint();
     if(navk.isSelected())
     {
      Tab1.tabxa=Tab2.tabxa;
      Tab1.tabya=Tab2.tabya;
      Tab1.repaint();
     }
    }
  }

  /**
   * Row counterpart of navH: tabya moves by the visible row count yr, is clamped so that the last
   * page ends at the last row, and never drops below 1.
   */
  void navV(int tab, int ric)
  {
    if(tab==1)
    {
      int yr=Tab1.tabye-Tab1.tabya+1;
      int ml=Tab1.matrix.length-1;

      if(ric==1)
      // ganzzahlige Schritte
      {
      if(ml>=(Tab1.tabye+yr))
        Tab1.tabya=Tab1.tabya+yr;
      else
        Tab1.tabya=ml-yr+1;
      }

      else if(ric==-1)
      {
      // max. auf 1
      if(Tab1.tabya>yr)
        Tab1.tabya=Tab1.tabya-yr;
      else
        Tab1.tabya=1;
      }
     Tab1.repaint();
     if(navk.isSelected())
     {
      Tab2.tabxa=Tab1.tabxa;
      Tab2.tabya=Tab1.tabya;
      Tab2.repaint();
     }
    }
    else if(tab==2)
    {
      int yr=Tab2.tabye-Tab2.tabya+1;
      int ml=Tab2.matrix.length-1;

      if(ric==1)
      // ganzzahlige Schritte
      {
      if(ml>=(Tab2.tabye+yr))
        Tab2.tabya=Tab2.tabya+yr;
      else
        Tab2.tabya=ml-yr+1;
      }

      else if(ric==-1)
      {
      // max. auf 1
      if(Tab2.tabya>yr)
        Tab2.tabya=Tab2.tabya-yr;
      else
        Tab2.tabya=1;
      }
     Tab2.repaint();
     if(navk.isSelected())
     {
      Tab1.tabxa=Tab2.tabxa;
      Tab1.tabya=Tab2.tabya;
      Tab1.repaint();
     }
    }
  }

  /**
   * Enables an arrow only if that move is possible: right and down turn off when the last visible
   * column or row is matrix.length-1, and left and up turn off when the view starts at 1. With
   * tabda false, all four are off.
   */
  public void knopfsicht(int tab)
  {
    if(tab==1)
    {
     if(!Tab1.tabda)
     {
      hv1.setEnabled(false);
      hz1.setEnabled(false);
      vz1.setEnabled(false);
      vv1.setEnabled(false);
     }
      else
     {
      // rechts
      if(Tab1.tabxe==Tab1.matrix.length-1)
       hv1.setEnabled(false);
      else
       hv1.setEnabled(true);
      //links
      if(Tab1.tabxa==1)
       hz1.setEnabled(false);
      else
       hz1.setEnabled(true);
      //unten
      if(Tab1.tabye==Tab1.matrix.length-1)
       vv1.setEnabled(false);
      else
       vv1.setEnabled(true);
      //oben
      if(Tab1.tabya==1)
       vz1.setEnabled(false);
      else
       vz1.setEnabled(true);
     }
    }
    if(tab==2)
    {

      if(!Tab2.tabda)
      {
       hv2.setEnabled(false);
       hz2.setEnabled(false);
       vz2.setEnabled(false);
       vv2.setEnabled(false);
      }
      else
      {
       // rechts
       if(Tab2.tabxe==Tab2.matrix.length-1)
        hv2.setEnabled(false);
       else
        hv2.setEnabled(true);
       //links
       if(Tab2.tabxa==1)
        hz2.setEnabled(false);
       else
        hz2.setEnabled(true);
       //unten
       if(Tab2.tabye==Tab2.matrix.length-1)
        vv2.setEnabled(false);
       else
        vv2.setEnabled(true);
       //oben
       if(Tab2.tabya==1)
        vz2.setEnabled(false);
       else
        vz2.setEnabled(true);
      }
    }
  }
   void gauss()
  {
    // GBM aus DBM durch Elimination ermitteln
    int m=DBM.length;
    int n=DBM[0].length;

    GBM=new int[m][n];
    int[][] ZM=new int[m][n];

    // Determination of GBM
    // first matrices temp. identity

    int feh;
    for(int i1=1;i1<m;i1++)
     for(int i2=1;i2<n;i2++)
     {
      if(i1==i2)
      {
       GBM[i1][i2]=1;
       ZM[i1][i2]=1;
      }
      else
       ZM[i1][i2]-=DBM[i1][i2];

     }

    // Elimination of ZM
    int Z=2;

    // For each row Z from 2, the first nonzero entry left of the diagonal is removed by adding its
    // multiple of the finished GBM row feh, and Z advances once none is left. The body runs before
    // the test, so m must be at least 3. Example: DBM[2][1]=2 and DBM[3][2]=3 give row 2 = (2,1,0)
    // and row 3 = (0,0,1)+3·(2,1,0) = (6,3,1).
    do
    {
      feh=-1;
      for(int i3=1;i3<Z;i3++)
       if(ZM[Z][i3]!=0)
        {
         feh=i3;
         break;
        }

      if(feh==-1)
       Z++;
      else
      {
       for(int i4=1;i4<n;i4++)
        GBM[Z][i4]=GBM[Z][i4]+(-ZM[Z][feh]*GBM[feh][i4]);

       ZM[Z][feh]=0;
      }

    }while(Z!=m);
   // Breitenberechnung für GBM
   int weite=0;
   // The widest GBM entry in the table font is stored in GBM[0][0].
   for(int w=1;w<m;w++)
   for(int x=1;x<n;x++)
     weite=Math.max(weite,fm.stringWidth(Integer.toString(GBM[w][x])));
    GBM[0][0]=weite;
  }

 //Datenübernahme aus DModul für DBM
 public int[][] matausgraph(int Akt)
 {
  // Reads the 1-based weight matrix of boss.DModul's graph. If a cycle blocks sorting, a message
  // appears and the 1-by-1 array is returned, which dbmausgraph treats as failure.
  int[][] bewer=boss.DModul.Ost2.bewer;
  // This local DBM shadows the field; only dbmausgraph stores the result there.
  int[][] DBM=new int[1][1]; // zunächst wieder auf 1x1
  int kns=bewer.length-1; //Knotenanzahl
  // wasist[p] is the original number of the node placed at sorted position p.
  int[] wasist=new int[kns+1]; // Ordnungsvektor für Sortierung

  Vector kft=new Vector(kns,1);
  for(int i1=1;i1<=kns;i1++)
   kft.addElement(new Integer(i1));

  // Initialisierung der Sortiervorgänge
  int abge=1; // Anzahl der bereits erhobenen Knoten = Positionszähler
  int vs=0;
  boolean ok=true;

  // 1. sort nach topologischem Graphenauslesen
  do
  {
   // Each pass takes every remaining node with no edge to another remaining node (self-loops
   // ignored), in ascending number. Removal waits until the pass ends, so nodes found together
   // have no edges between them. Example: edges 3 to 1 and 1 to 2 give passes {2}, {1}, {3}, so
   // wasist holds 2, 1, 3.
   Vector s=new Vector(3,1); // für Auslesen
   for(int z1=1;z1<kns+1;z1++)
   {
     if(kft.contains(new Integer(z1))) // nur für kft-Knoten
     {
      ok=true;
      // Kriterium "Zyklenfrei" --> muss kontrolliert werden
      for(int z2=1;z2<kns+1;z2++)
       // wird Vorgängerknoten gefunden bzw. ein Zyklus?
       if(kft.contains(new Integer(z2)))
        if((bewer[z1][z2]!=inf)&(z1!=z2)) // ja --> ok=false und verlassen
        {
         ok=false;
         break;
        }
      if(ok)
      {
       wasist[abge]=z1;
       s.addElement(new Integer(z1));
       abge++;
      }
     }
   }// end z1
   // jetzt lassen sich fertige Knoten löschen
   vs=s.size(); // Z. d. gelöschten Knoten --> das sagt, ob noch reingeht
   // The loop stops when every node is placed, or when a pass finds none, which happens only if
   // the remaining nodes contain a cycle.
   for(int v1=0;v1<vs;v1++)
   kft.removeElement((Integer)s.elementAt(v1));
  }
  while(!((vs==0)|(abge==kns+1))); // bis alle Knoten gefunden sind (Kreis?)
  // abge hat nun Zahl der sortierten Knoten),
  // wenn = Knotenanzahl+1, alles klar
  if(abge<kns+1)
  {
    Meldung nana2= new Meldung(boss,"Graph nicht zyklenfrei.");
    if(boss.sprache==1)
     nana2= new Meldung(boss,"Graph contains cycles.");
    nana2.setVisible(true);
  }
  else
  {

   DBM=new int[kns+1][kns+1]; // definitive Größe! ohne 0
   int weite=0;

   // Akt 1 labels Tab1, Akt 2 the table in boss.BModul's disposition panel.
   if(Akt==1)
   {
    Tab1.namen=new String[kns];
    Tab1.n2=new String[kns];
   }
   else if(Akt==2)
   {
    boss.BModul.dispositionPanel.Tabelle.namen=new String[kns];
    boss.BModul.dispositionPanel.Tabelle.namen2=new String[kns];
   }

   int n2l=0;
   for(int z3=1;z3<kns+1;z3++)
   {
     if(Akt==1)
     {
       // The label is "K" plus the node number below 100 and the bare number from 100 on. The
       // second label is the name's first three characters, or "-" when empty, and n2l tracks the
       // widest one.
       if(wasist[z3]<100)
        Tab1.namen[z3-1]="K"+wasist[z3];
       else
        Tab1.namen[z3-1]=""+wasist[z3];

       // Node numbers are 1-based, while the Knoten vector is 0-based.
       String nams=((Knote)boss.DModul.Gr.Knoten.elementAt(wasist[z3]-1)).name;

       if(nams.equals(""))
        nams="-";
       else if(nams.length()>3)
        nams=nams.substring(0,3);

       Tab1.n2[z3-1]=""+nams;

       n2l=Math.max(n2l,boss.sw(Tab1.f,nams));

     }
     else if(Akt==2)
     {
       boss.BModul.dispositionPanel.Tabelle.namen[z3-1]="Kn."+wasist[z3];
       String nams=((Knote)boss.DModul.Gr.Knoten.elementAt(wasist[z3]-1)).name;
       boss.BModul.dispositionPanel.Tabelle.namen2[z3-1]=nams;
     }

     for(int z4=1;z4<kns+1;z4++)
     {
      // DBM[z3][z4] is the weight of the edge from node wasist[z3] to wasist[z4]. Negative weights
      // and inf become 0, and only real edge weights count toward the width in DBM[0][0].
      int val=bewer[wasist[z3]][wasist[z4]];
      if(val<0)
       DBM[z3][z4]=0;
      else if(val<inf){
       DBM[z3][z4]=val;

       // bei ganzen Matrizen wird die
       // FontMetrics über die Gesamtheit ermittelt

       weite=Math.max(weite,fm.stringWidth(Integer.toString(val)));
      }
      else
       DBM[z3][z4]=0;
     }
   }
   DBM[0][0]=weite;
   if(Akt==1)
   {
    Tab1.n2l=n2l;
   }
  }  // end else

  return (DBM);
 }

 /**
  * With neu true, rebuilds DBM from the graph, keeping the old one if sorting failed, and resets
  * the primary vector to zeros of the new size. It then computes GBM, hands matrices and labels to
  * the tables and vectors, and recomputes the total vector and column widths.
  */
 void dbmausgraph(boolean neu)
 {
  if(neu)
  {
   int[][] neuDBM=matausgraph(1);
   // A length of 1 is matausgraph's failure result; the previous matrices stay shown.
   if(neuDBM.length<=1)
    return;
   DBM=neuDBM;
  }

  if(DBM.length>1)
  {
    // gauss must run before gbv, which reads GBM.
    gauss();
    // FontMetrics --> hat Weiten-ermittl. schon vorgenommen
    Tab1.matrix=DBM;
    Tab2.matrix=GBM;

    // Tab2 shares Tab1's label arrays, so both tables show the same names.
    Tab2.namen=Tab1.namen;
    Tab2.n2=Tab1.n2;
    Tab2.n2l=Tab1.n2l;

    // Vektoren: Komponenten, Namen Weiten,
    vta1.nam=Tab1.namen;
    if(neu)
     vta1.mat=adapt();

    vta1.n2=Tab1.n2;
    vta2.nam=Tab1.namen;
    vta2.mat=gbv();
    vta2.n2=Tab1.n2;

    vta1.swe=Math.max(30,vta1.mat[0]+10);
    vta2.swe=Math.max(30,vta2.mat[0]+10);

    Tab1.repaint();
    Tab2.repaint();

  }
 }

 /**
  * Sets primary component is (1-based, since slot 0 holds the width) to x, then recomputes the
  * width, the total vector and both column widths just as importiere does.
  */
 public void nimm(int is,int x)
 {
      // neuer Wert wird eingesetzt
      int weite=10;
      vta1.mat[is]=x;
      // FontMetrics
      FontMetrics fm=Toolkit.getDefaultToolkit().getFontMetrics(vta1.f);
      for(int i=1;i<vta1.mat.length;i++)
       weite=Math.max(weite,fm.stringWidth(""+vta1.mat[i]));
      vta1.mat[0]=weite;
      // und damit verbunden wird auch Vektor 2
      // aktualisiert
      vta2.mat=gbv();
      // Spaltenbreiten anpassen
      vta1.swe=Math.max(30,vta1.mat[0]+10);
      vta2.swe=Math.max(30,vta2.mat[0]+10);
      Tab1.repaint();
      Tab2.repaint();
  }

  /**
   * Returns a new all-zero primary vector with slot 0 plus one component per node name and a
   * starting width of 10; no old component carries over.
   */
  int[] adapt() // neue Komponentendimension für Vektor 1
  {

     int[] mat=vta1.mat;
     int[] nm=new int[vta1.nam.length+1]; // Arbeitsfeld
     int weite=10;
     mat=nm;
     mat[0]=weite;
   return mat;
  }

   /**
    * Computes the total vector as GBM times the primary vector; vta1.mat must have GBM.length
    * entries. The inner loop starts at i1 because GBM is lower triangular, so component i1 is
    * complete after pass i1 and can be measured at once. Example: GBM rows (1,0,0), (2,1,0),
    * (6,3,1) and primary (1,0,2) give (1,2,8).
    */
   int[] gbv() // neuer Vektor 2 (Ergebnisvektor)
   {
     int[] db=vta1.mat; // Bezugsvektor 1
     int[] gb=new int[db.length];
     int weite=10;

     FontMetrics fm=Toolkit.getDefaultToolkit().getFontMetrics(vta1.f);

     for(int i1=1;i1<db.length;i1++)
     {
      for(int i2=i1;i2<db.length;i2++)

       gb[i2]+=GBM[i2][i1]*db[i1];

       weite=Math.max(weite,fm.stringWidth(""+gb[i1]));
     }
     gb[0]=weite;
     return gb;
   }
}
