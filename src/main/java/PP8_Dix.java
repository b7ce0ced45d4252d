/*
 * Swing panel for editing a multi-product lot-sizing problem with per-period capacities and
 * solving it with the Dixon/Silver heuristic named in its title. Products (a name plus a, R and
 * c), demands per product and period, and capacities per period are held in parallel arrays whose
 * row or column 0 is not a product or period. Each change through the nimm overloads, nimmnams,
 * entferne, puste, widel, importiere or the checkbox is followed by rechne. rechne rebuilds the
 * display texts and column widths, runs the heuristic period by period, fills the cost table and
 * writes a step-by-step log into the text area. importiere and exportiere move data between these
 * arrays and the Toolbox exchange matrix omat.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class PP8_Dix extends InsPanel implements ActionListener,ItemListener
{
 /**
  * Shared main-window object; this panel takes its fonts, the language flag sprache (1 selects
  * English texts), number parsing and the exchange matrix omat from it.
  */
 Toolbox boss;
 KButton optionen,perioden,schritte,del,ob,ub,rb,lb;
 JTextField pronam;
 /**
  * n is the product count; a, R, c, Texte1 and bedarfe have n+1 rows because index 0 is never a
  * product.
  */
 int n=0,rhu=4;
 /**
  * k holds the capacity of period t at k[t] with k[0] unused, so its initial length of 7 starts
  * the panel with six periods; bedarfe is indexed [product][period].
  */
 bid a[]=new bid[1],R[]=new bid[1],c[]=new bid[1],
                k[]=new bid[7],bedarfe[][]=new bid[1][7];
 /**
  * Texte1 rows hold name and formatted a, R, c, with row 0 storing their pixel widths; Texte2
  * cells read "demand / lot", with row 0 storing widths; Texte4 rows are K, §, G, D and CV per
  * period.
  */
 String Texte1[][]=new String[1][4],Texte2[][]=new String[1][7],Texte4[][]=new String[5][7];
 TDix1 prtab;TDix2 pertab;TDix3 kotab;TDix4 kaptab;TDix5 sutab;
 /**
  * zulässig becomes false in rechne when D[1] exceeds k[1]; ganzeeinheiten makes step C round
  * trimmed lot sizes up to whole units.
  */
 boolean zulässig=true,gleichvor=true,ganzeeinheiten=true;
 final bid Null=new bid("0");
 JScrollPane jsp;JTextAreaNF ta;
 /**
  * Import and export exchange entries, listed in the same order as the index cases of importiere
  * and exportiere.
  */
 Vector TauschersI=new Vector(2,1), TauschersE=new Vector(2,1);
 GregorLabel üla;
 /**
  * losOptionWie99erSkript mirrors the checkbox; when true, step C moves a whole next lot if it
  * fits the residual capacity instead of trimming it to the missing capacity.
  */
 JCheckBox losOption;boolean losOptionWie99erSkript=false;
 
 PP8_Dix(Toolbox fixedCost)
 {super(8,5,5,5);
  boss=fixedCost;
  TauschersI.add(new Tauscher("Namen + Produktdaten"));
  TauschersI.add(new Tauscher("Produktdaten"));
  TauschersI.add(new Tauscher("Bedarfe"));
  TauschersI.add(new Tauscher("Bedarfe Produkt",true));
  TauschersI.add(new Tauscher("Kapazitätsangebote"));
  TauschersE.add(new Tauscher("Lose"));
  TauschersE.add(new Tauscher("Kosten"));
  TauschersE.add(new Tauscher("Kapazitätstabelle"));
  // Smaller title size when boss.sw is below 1000; gfs is passed to the title label.
  int gfs=28,fs=18;if (boss.sw<1000){gfs=24;fs=16;}
  Font font16=boss.font16;
  // Same value as the minimum column width that ermittleBreiten2 later writes into this cell.
  Texte2[0][0]=new String("40");
  // Capacities start at zero, so any positive demand makes rechne report the problem as infeasible
  // until capacities are entered.
  for (int ik=0;ik<k.length;ik++)k[ik]=new bid("0");
  /* North */
  üla=new GregorLabel(" Dynam. Mehrprodukt-Heuristik von Dixon/Silver ",gfs);
  üla.setHorizontalAlignment(0);
  pronam=new JTextField("Dixon_1",10);pronam.setHorizontalAlignment(0);
  InsPanel pronamT=new InsPanel(0,0,0,0);pronamT.setLayout(new FlowLayout(0,0,0));pronamT.add(pronam);
  optionen=new KButton("Optionen",6,6,5,5);optionen.setBorder(new BevelBorder(BevelBorder.RAISED));
  optionen.setFont(font16);optionen.addActionListener(this);optionen.setEnabled(false);
  perioden=new KButton("Periodenzahl",16,16,5,5);perioden.setBorder(new BevelBorder(BevelBorder.RAISED));
  perioden.setFont(font16);perioden.addActionListener(this);
  InsPanel buT=new InsPanel(0,0,0,0);buT.setLayout(new FlowLayout(0,0,0));buT.add(perioden);
  InsPanel bupl=new InsPanel(0,3,0,0);
  bupl.setLayout(new BorderLayout(3,2));
  bupl.add("North",pronamT);bupl.add("South",buT);
  del=new KButton("Produkte löschen",6,6,5,5);
  del.setBorder(new BevelBorder(BevelBorder.RAISED));del.setFont(font16);del.addActionListener(this);
  InsPanel bupr=new InsPanel(14,0,3,0);
  bupr.setLayout(new BorderLayout(0,0));bupr.add("North",del);
  InsPanel nop=new InsPanel(0,0,0,5);nop.setLayout(new BorderLayout(0,0));
  nop.add("West",bupl);nop.add("Center",üla);nop.add("East",bupr);
  setLayout(new BorderLayout(0,3));add("North",nop);
  /* Center */
/* Westteil mit Hoch-Runter-Buttons und Produkttabelle mit rl-Buttons */
  ob=new KButton(boss.obs,6,6,5,5);ob.addActionListener(this);ob.setEnabled(false);
  ub=new KButton(boss.ubs,6,6,5,5);ub.addActionListener(this);ub.setEnabled(false);
  InsPanel oup=new InsPanel(0,0,2,0);oup.setLayout(new GridLayout(2,1,0,10));
  oup.add(ob);oup.add(ub);
  InsPanel oupT=new InsPanel(0,1,1,0);oupT.setLayout(new BorderLayout(0,40));
  oupT.add("North",new JPanel());oupT.add("Center",oup);
  
  lb=new KButton(boss.lbs,6,6,5,5);lb.setEnabled(false);lb.addActionListener(this);
  InsPanel lipT=new InsPanel(0,3,3,0);lipT.setLayout(new BorderLayout(0,40));
  lipT.add("North",new JPanel());lipT.add("Center",lb);
  rb=new KButton(boss.rbs,6,6,5,5);rb.addActionListener(this);rb.setEnabled(false);
  InsPanel repT=new InsPanel(0,3,3,0);repT.setLayout(new BorderLayout(0,40));
  repT.add("North",new JPanel());repT.add("Center",rb);
  
  InsPanel prtabT=new InsPanel(0,0,0,0);prtabT.setLayout(new BorderLayout(0,0));
  prtabT.add("West",oupT);
  prtab=new TDix1(boss,this);prtab.setPreferredSize(new Dimension(280,10));
  prtabT.add("Center",prtab);
  
  prtabT.add("East",lipT);
/* Inhalt für Center-Zelle */
  InsPanel TT=new InsPanel(3,3,3,3);TT.setBorder(new EtchedBorder(EtchedBorder.RAISED));TT.setLayout(new BorderLayout(0,0));
  TT.add("West",prtabT);
  pertab=new TDix2(boss,this);
  TT.add("Center",pertab);
  InsPanel kotabT=new InsPanel(0,0,0,0);kotabT.setLayout(new BorderLayout(0,0));
  kotabT.add("West",repT);
  kotab=new TDix3(boss,this);
  int xbr=243;
  kotab.setPreferredSize(new Dimension(xbr,10));kotabT.add("Center",kotab);
  TT.add("East",kotabT);
  add("Center",TT);
  /******************************** South ********************************/
  InsPanel sop=new InsPanel(3,3,3,3);
  sop.setPreferredSize(new Dimension(10,210));
  sop.setLayout(new BorderLayout(0,0));
  sop.setBorder(new EtchedBorder(EtchedBorder.RAISED));
  InsPanel spa=new InsPanel(0,0,0,0);spa.setLayout(new GridLayout(1,1,0,0));
  spa.setPreferredSize(new Dimension(228,10));
  ta=new JTextAreaNF(pronam);ta.setEditable(false);
  ta.setFont(new Font("Courier",Font.PLAIN,14));
  ta.setBackground(spa.getBackground());
  // The log opens in a separate tadia window on a double click, but only while products exist, so
  // an empty log is never shown.
  MouseListener ml=new MouseAdapter()
                   {public void mouseClicked(MouseEvent e)
                    {if (e.getClickCount()==2 && n > 0)
                     {tadia dienstagistsdiesonnescheint=new tadia(boss,ta.getText());
                      dienstagistsdiesonnescheint.setVisible(true);
                     }
                    }
                   };
  ta.addMouseListener(ml);
  jsp=new JScrollPane(ta);
  spa.add(jsp);
  sop.add("West",spa);
  kaptab=new TDix4(boss,this);
  sop.add("Center",kaptab);
  sutab=new TDix5(boss,this);
  sutab.setPreferredSize(new Dimension(xbr+30,10));
  InsPanel sutabT=new InsPanel(0,0,0,0);sutabT.setLayout(new BorderLayout(0,0));sutabT.add("Center",sutab);
  // Toggling this box sets losOptionWie99erSkript through itemStateChanged and recomputes.
  losOption=new JCheckBox(" in Schritt C ganze Lose bevorzugen",false);
  losOption.addItemListener(this);
  InsPanel losOptionPanel =new InsPanel(0,26,0,90);
  losOptionPanel.setLayout(new BorderLayout(0,0));
  losOptionPanel.add("Center",losOption);
  sutabT.add("South",losOptionPanel);
  
  sop.add("East",sutabT);
  add("South",sop);
 }/* PP8_Dix */
  
/********************************************************************************************************************
    importiere/exportiere
********************************************************************************************************************/
void importiere(boolean KURZ,int index,boolean gM,int ya,int ye,int xa,int xe,int AW)
{int m=0;if (a!=null)m=a.length-1;
 int mh=boss.omat.length,mb=boss.omat[0].length;
 boolean rein=false;//rein verfolgt Frage, ob Daten erwünscht.
 // Without KURZ the selected range is first checked against omat; on a mismatch an ImExFrage is
 // opened with the range clipped to the matrix and nothing is imported in this call, otherwise the
 // import continues as if KURZ were set.
 if (!KURZ)
 {if (index<2)//Produktdaten
  {if (m>0 && m!=mh || xe+1!=mb)rein=true;}
  else if (ye>=mh | xe>=mb | gM & (ye<mh-1 | xe<mb-1))rein=true;
  if (rein)
  {ImExFrage frage=new ImExFrage(boss, 1, index, gM, 0, Math.min(mh-1,ye), 0, Math.min(mb-1,xe), AW);}
  else KURZ=true;
 }
 if (KURZ)
 {float fmax=0,fmaxa=0,fmaxR=0,fmaxc=0;int imax=0;if (ye<0)ye=mh-1;
  bid Null=new bid("0");boolean weg=false;//weg=eine Datenreihe bei Uebernahme ausgelassen
  // Column xa holds the name and columns xa+1 to xa+3 hold a, R and c.
  if (index==0)//Namen und Produktdaten importieren
  {for (int i=ya;i<=ye;i++)
   for (int j=xa+1;j<=xe;j++)
   {String s=""+boss.omat[i][j];
    // Empty cells are skipped here; any non-empty cell that gibf reads as zero or less aborts the
    // whole import with a 1-based row and column, before any array is changed.
    if (s.length()>0)
    {float fzahl=boss.gibf(s,2);
     if (fzahl<=0)
     {Meldung tippf=new Meldung(boss,"Formatfehler in Austauschmatrix: Zeile "+(i+1)+" , Spalte "+(j+1));
      if (boss.sprache==1)
      tippf=new Meldung(boss,"Wrong format in exchange matrix: line "+(i+1)+" , column "+(j+1));
      tippf.setVisible(true);return;
     }
     else if (j==xa+1)fmaxa=Math.max(fmaxa,fzahl);
     else if (j==xa+2)fmaxR=Math.max(fmaxR,fzahl);
     else if (j==xa+3)fmaxc=Math.max(fmaxc,fzahl);
    }
   }
   // All checks run before anything is stored, so a value over these bounds (a from 10000, R from
   // 100000, c from 1000) leaves the data untouched.
   if (fmaxa>=10000 | fmaxR>=100000 | fmaxc>= 1000)
   {boss.wertzugroß();return;}
   // The check uses mb, the matrix width, not the selection width.
   if (mb<4)
   {Meldung zuw=new Meldung(boss,"Es werden Daten in vier Spalten (Name, a, R, c) benötigt.");
    if (boss.sprache==1)zuw=new Meldung(boss,"Data in four columns (Name, a, R, c) required.");
    zuw.setVisible(true);return;
   }
   Vector as=new Vector(3,1),Rs=new Vector(3,1),cs=new Vector(3,1),ns=new Vector(3,1);
   // i!=mh stops at the matrix end; an empty cell reads as 0 and fails the positivity test below,
   // so its whole row is dropped and weg is set.
   for (int i=ya;i<=ye && i!=mh;i++)
   {String s=""+boss.omat[i][xa+1];if (s.length()==0)s="0";s=s.replace(',','.');
    sbid sb=new sbid(s,2);bid ai=new bid(""+sb);
    s=""+boss.omat[i][xa+2];if (s.length()==0)s="0";s=s.replace(',','.');
    sb=new sbid(s,2);bid Ri=new bid(""+sb);
    s=""+boss.omat[i][xa+3];if (s.length()==0)s="0";s=s.replace(',','.');
    sb=new sbid(s,2);bid ci=new bid(""+sb);
    boolean ok=true;
    if (ai.comp(Null)<=0)ok=false;
    if (Ri.comp(Null)<=0)ok=false;
    if (ci.comp(Null)<=0)ok=false;
    if (!ok)weg=true;
    else
    {if (n==0)
     {as.add(ai);Rs.add(Ri);cs.add(ci);ns.add(new String(""+boss.omat[i][xa]));}
     else
     {if (i==n)break;
      a[i+1]=new bid(""+ai);R[i+1]=new bid(""+Ri);c[i+1]=new bid(""+ci);
      Texte1[i+1][0]=new String(""+boss.omat[i][xa]);
     }
    }
   }
   //endlesen
   if (n==0)
   {n=as.size();
    a=new bid[n+1];R=new bid[n+1];c=new bid[n+1];
    Texte1=new String[n+1][4];bedarfe=new bid[n+1][bedarfe[0].length];
    for (int i=1;i<=n;i++)
    {a[i]=new bid(""+(bid)as.elementAt(i-1));
     R[i]=new bid(""+(bid)Rs.elementAt(i-1));
     c[i]=new bid(""+(bid)cs.elementAt(i-1));
     Texte1[i][0]=new String(""+(String)ns.elementAt(i-1));
     for (int it=0;it<bedarfe[0].length;it++)bedarfe[i][it]=new bid("0");
    }
   }
  }
  else if (index==1)//nur Produktdaten importieren
  {for (int i=ya;i<=ye;i++)
   for (int j=xa;j<=xe;j++)
   {String s=""+boss.omat[i][j];
    if (s.length()>0)
    {float fzahl=boss.gibf(s,2);
     if (fzahl<=0)
     {Meldung tippf=new Meldung(boss,"Formatfehler in Austauschmatrix: Zeile "+(i+1)+" , Spalte "+(j+1));
      if (boss.sprache==1)
      tippf=new Meldung(boss,"Wrong format in exchange matrix: line "+(i+1)+" , column "+(j+1));
      tippf.setVisible(true);return;
     }
     else if (j==xa)fmaxa=Math.max(fmaxa,fzahl);
     else if (j==xa+1)fmaxR=Math.max(fmaxR,fzahl);
     else if (j==xa+2)fmaxc=Math.max(fmaxc,fzahl);
    }
   }
   if (fmaxa>=10000 | fmaxR>=100000 | fmaxc>= 1000)
   {boss.wertzugroß();return;}
   if (mb<3)
   {Meldung zuw=new Meldung(boss,"Es werden Daten in drei Spalten (a, R, c) benötigt.");
    if (boss.sprache==1)zuw=new Meldung(boss,"Data in three columns (a, R, c) required.");
    zuw.setVisible(true);return;
   }
   Vector as=new Vector(3,1),Rs=new Vector(3,1),cs=new Vector(3,1);
   for (int i=ya;i<=ye && i!=mh;i++)
   {String s=""+boss.omat[i][xa];if (s.length()==0)s="0";s=s.replace(',','.');
    sbid sb=new sbid(s,2);bid ai=new bid(""+sb);
    s=""+boss.omat[i][xa+1];if (s.length()==0)s="0";s=s.replace(',','.');
    sb=new sbid(s,2);bid Ri=new bid(""+sb);
    s=""+boss.omat[i][xa+2];if (s.length()==0)s="0";s=s.replace(',','.');
    sb=new sbid(s,2);bid ci=new bid(""+sb);
    boolean ok=true;
    if (ai.comp(Null)<=0)ok=false;
    if (Ri.comp(Null)<=0)ok=false;
    if (ci.comp(Null)<=0)ok=false;
    if (!ok)weg=true;
    else
    {if (n==0)
     {as.add(ai);Rs.add(Ri);cs.add(ci);}
     else
     {if (i==n)break;
      a[i+1]=new bid(""+ai);R[i+1]=new bid(""+Ri);c[i+1]=new bid(""+ci);
     }
    }
   }
   //endlesen
   if (n==0)
   {n=as.size();
    a=new bid[n+1];R=new bid[n+1];c=new bid[n+1];
    Texte1=new String[n+1][4];bedarfe=new bid[n+1][bedarfe[0].length];
    for (int i=1;i<=n;i++)
    {a[i]=new bid(""+(bid)as.elementAt(i-1));
     R[i]=new bid(""+(bid)Rs.elementAt(i-1));
     c[i]=new bid(""+(bid)cs.elementAt(i-1));
     Texte1[i][0]=new String("");
     for (int it=0;it<bedarfe[0].length;it++)bedarfe[i][it]=new bid("0");
    }
   }
  }
  else if (index==2)//Bedarfe importieren
  {if (n==0)
   {Meldung tippf=new Meldung(boss,"Erst Produktdaten eingeben.");
    if (boss.sprache==1)
    tippf=new Meldung(boss,"Please enter product data at first.");
    tippf.setVisible(true);return;
   }
   for (int i=ya;i<=ye;i++)
   for (int j=xa;j<=xe;j++)
   {String s=""+boss.omat[i][j];
    if (s.length()>0)
    {int izahl=boss.gibi(s);
     if (izahl<0)
     {Meldung tippf=new Meldung(boss,"Formatfehler in Austauschmatrix: Zeile "+(i+1)+" , Spalte "+(j+1));
      if (boss.sprache==1)
      tippf=new Meldung(boss,"Wrong format in exchange matrix: line "+(i+1)+" , column "+(j+1));
      tippf.setVisible(true);return;
     }
     else imax=Math.max(imax,izahl);
    }
   }
   if (imax>99999)
   {boss.wertzugroß();return;}
   //endlesen
   for (int i=ya;i<=ye && i!=mh;i++)
   for (int j=xa;j<=xe && j!=mb;j++)
   {String s=""+boss.omat[i][j];if (s.length()==0)s="0";
    bedarfe[i+1][j+1]=new bid(""+s);
   }
  }
  else if (index==3)//Bedarf Produkt aktuelle Periode importieren
  {if (n==0)
   {Meldung tippf=new Meldung(boss,"Erst Produktdaten eingeben.");
    if (boss.sprache==1)
    tippf=new Meldung(boss,"Please enter product data at first.");
    tippf.setVisible(true);return;
   }

   for (int j=xa;j<=xe;j++)
   {String s=""+boss.omat[ya][j];
    if (s.length()>0)
    {int izahl=boss.gibi(s);
     if (izahl<0)
     {Meldung tippf=new Meldung(boss,"Formatfehler in Austauschmatrix: Zeile "+(ya+1)+" , Spalte "+(j+1));
      if (boss.sprache==1)
      tippf=new Meldung(boss,"Wrong format in exchange matrix: line "+(ya+1)+" , column "+(j+1));
      tippf.setVisible(true);return;
     }
     else imax=Math.max(imax,izahl);
    }
   }
   if (imax>99999)
   {boss.wertzugroß();return;}
   //endlesen
   for (int j=xa;j<=xe && j!=mb;j++)
   {String s=""+boss.omat[ya][j];if (s.length()==0)s="0";
    bedarfe[AW][j+1]=new bid(""+s);
   }
  }
  else if (index==4)//Kapazitäten importieren
  {for (int j=xa;j<=xe;j++)
   {String s=""+boss.omat[ya][j];
    if (s.length()>0)
    {float fzahl=boss.gibf(s,2);
     if (fzahl<0)
     {Meldung tippf=new Meldung(boss,"Formatfehler in Austauschmatrix: Zeile "+(ya+1)+" , Spalte "+(j+1));
      if (boss.sprache==1)
      tippf=new Meldung(boss,"Wrong format in exchange matrix: line "+(ya+1)+" , column "+(j+1));
      tippf.setVisible(true);return;
     }
     else fmax=Math.max(fmax,fzahl);
    }
   }
   if (fmax > 99999.99)
   {boss.wertzugroß();return;}
   for (int j=xa;j<=xe && j!=mb;j++)
   {String s=""+boss.omat[ya][j];s=s.replace(',','.');if (s.length()==0)s="0";
    sbid b=new sbid(s,2);
    k[j+1]=new bid(""+b);
   }
 }
  // Reports dropped rows only after the import has been stored.
  if (weg)
  {Meldung zei=new Meldung(boss,"Ein(ig)e Datenreihe(n) aufgrund fehlender Werte ausgelassen.");
   if (boss.sprache==1)zei=new Meldung(boss,"One or more lines were omitted due to missing values.");
   zei.setVisible(true);
  }
  // Recomputes so tables, widths and the log reflect the new data.
  rechne();
 }
}/* importiere */

void exportiere(boolean KURZ,int index,boolean gM,int ya,int ye,int xa,int xe,int AW)
{int mh=boss.omat.length,mb=boss.omat[0].length;
 if (!KURZ)
 {if (ye>=mh | xe>=mb |gM & (ye<mh-1 | xe<mb-1))
  {ImExFrage frage=new ImExFrage(boss, 2, index, gM, 0, Math.min(mh-1,ye), 0, Math.min(mb-1,xe), AW);}
  else KURZ=true;
 }
 if (KURZ)
 {if (index==0)//Lose exportieren
  {for (int i=ya;i<=ye && i!=mh;i++)
   for (int j=xa;j<=xe && j!=mb;j++)
   {String s=Texte2[i+1][j+1];int slpos=s.indexOf("/");
    boss.omat[i][j]=""+s.substring(slpos+1,s.length());
   }
  }
  else if (index==1)//Kosten exportieren
  {String s="";String Texte[][]=kotab.Texte;
   for (int i=ya;i<=ye && i!=mh && Texte!=null;i++)
   {if (i==n)
    {s=Texte[0][0].substring(Texte[0][0].indexOf("x")+1,Texte[0][0].length());
     boss.omat[i][xa]=""+s;if (mb==1)break;
     s=Texte[0][1].substring(Texte[0][1].indexOf("x")+1,Texte[0][1].length());
     boss.omat[i][xa+1]=""+s;if (mb==2)break;
     s=Texte[0][2].substring(Texte[0][2].indexOf("x")+1,Texte[0][2].length());
     boss.omat[i][xa+2]=""+s;
     break;
    }
    s=""+kotab.Texte[i+1][0];boss.omat[i][xa]=""+s;if (mb==1)continue;
    s=""+kotab.Texte[i+1][1];boss.omat[i][xa+1]=""+s;if (mb==2)continue;
    s=""+kotab.Texte[i+1][2];boss.omat[i][xa+2]=""+s;
   }
  }
  else if (index==2)//Kapazitätstabelle exportieren
  for (int i=ya;i<=ye && i!=mh;i++)
  for (int j=xa;j<=xe && j!=mb;j++)boss.omat[i][j]=""+Texte4[i][j+1];
  // Runs for every index: marks the written range and shows the exchange matrix.
  boss.omatpunkte(xa,xe,ya,ye);
  Tauschmatrix swapthing=new Tauschmatrix(boss,true);
  swapthing.setVisible(true);
 }
}

void belegeTauscher_xyl_i()
{int yl=-1;//yl=-1: nicht belegt
 Tauscher Tr;
 Tr=(Tauscher)TauschersI.elementAt(0); Tr.yl=yl;Tr.xl=4; Tr.max=-1;
 Tr=(Tauscher)TauschersI.elementAt(1); Tr.yl=yl;Tr.xl=3; Tr.max=-1;
 Tr=(Tauscher)TauschersI.elementAt(2);
 Tr.yl=n; Tr.xl=k.length-1;Tr.max=-1;
 Tr=(Tauscher)TauschersI.elementAt(3); Tr.yl=1; Tr.xl=k.length-1; Tr.max=n;
 Tr=(Tauscher)TauschersI.elementAt(4); Tr.yl=1; Tr.xl=k.length-1; Tr.max=-1;
}

void belegeTauscher_xyl_e(){
 // Export sizes: lots n rows by periods, costs n+1 rows (the extra one is the row written from row
 // 0 of the cost texts) by 3 columns, capacity table 5 rows by periods.
 Tauscher Tr;
 Tr=(Tauscher)TauschersE.elementAt(0); Tr.yl=n;  Tr.xl=k.length-1; Tr.max=-1;
 Tr=(Tauscher)TauschersE.elementAt(1); Tr.yl=n+1;Tr.xl=3;       Tr.max=-1;
 Tr=(Tauscher)TauschersE.elementAt(2); Tr.yl=4+1;Tr.xl=k.length-1; Tr.max=-1;
}

public void itemStateChanged(ItemEvent e)
{if (e.getSource()==losOption)
 {losOptionWie99erSkript=losOption.isSelected();
  rechne();
 }
}
 
public void actionPerformed(ActionEvent e)
{if (e.getSource()==ob)navy(-1);
 else if (e.getSource()==ub)navy(1);
 else if (e.getSource()==lb)navx(-1);
 else if (e.getSource()==rb)navx(1);
 else if (e.getSource()==perioden)
 {Zahleneingabe karleben=new Zahleneingabe(boss,"Neue Periodenzahl",37,2,99,true,0,0);
  if (boss.sprache==1)
  karleben=new Zahleneingabe(boss,"new number of periods",37,2,99,true,0,0);
  karleben.setVisible(true);
 }
 else if (e.getSource()==del && n>0)
 {Point oe=boss.getLocationOnScreen();oe.x+=boss.getWidth()-330;
  Nachfrage inneneimer=new Nachfrage(boss,"alle Produkte löschen",true,oe,26);
  if (boss.sprache==1)
  inneneimer=new Nachfrage(boss,"delete all products",true,oe,26);
  inneneimer.setVisible(true);
 }
}

public void widel()
{int cyclePeriod=k.length-1;n=0;
 bedarfe=new bid[1][cyclePeriod+1];
 a=new bid[1];R=new bid[1];c=new bid[1];Texte1=new String[1][4];
 Texte2=new String[1][cyclePeriod+1];Texte4=new String[5][cyclePeriod+1];
 Texte2[0][0]=new String("40");
 rechne();
}

void puste(int cyclePeriod)
{if (cyclePeriod==bedarfe[0].length-1)return;
 bid bedarfe2[][]=new bid[n+1][cyclePeriod+1],k2[]=new bid[cyclePeriod+1];
 for (int it=1;it<k.length && it<=cyclePeriod;it++)
 {k2[it]=new bid(""+k[it]);
  for (int ip=1;ip<=n;ip++)bedarfe2[ip][it]=new bid(""+bedarfe[ip][it]);
 }
 for (int it=k.length;it<=cyclePeriod;it++)
 {k2[it]=new bid("0");
  for (int ip=1;ip<=n;ip++)bedarfe2[ip][it]=new bid("0");
 }
 k=k2;bedarfe=bedarfe2;
 rechne();
}

void navy(int dir)
{int n=Texte1.length-1;int ysp=prtab.ymax-prtab.tabya+1;
 if (dir==1)
 {if (prtab.tabya<=n+2-2*ysp)prtab.tabya+=ysp;
  else prtab.tabya=n+1-prtab.ymax+prtab.tabya;
 }
 else if (dir==-1)
 {if (prtab.tabya>ysp)prtab.tabya-=ysp;
  else prtab.tabya=1;
 }
 prtab.repaint();
}

void navx(int dir)
{int cyclePeriod=Texte2[0].length-1;int xsp=pertab.xmax-pertab.tabxa+1;
 /* abgeschnittene Spalte immer überspringen */
 if (dir==1)
 {if (pertab.tabxa<=cyclePeriod+1-2*xsp)pertab.tabxa+=xsp;
  else pertab.tabxa=cyclePeriod-pertab.xmax+pertab.tabxa;
 }
 else if (dir==-1)
 {if (pertab.tabxa>xsp)pertab.tabxa-=xsp;
  else pertab.tabxa=1;
 }
 pertab.repaint();
}

void nimm(int Nr,double aw,double Rw,double cw,String name)
{bid a2[],R2[],c2[],bedarfe2[][];String[][] Texte12;
 // A number beyond n grows the arrays to Nr+1 rows, copies the existing rows with nulls replaced
 // by zero, and places the new product at row Nr with zero demands; a number up to n overwrites
 // that product in place.
 if (n<Nr)
 {n=Nr;
  a2=new bid[n+1];R2=new bid[n+1];c2=new bid[n+1];
  Texte12=new String[n+1][4];bedarfe2=new bid[n+1][bedarfe[0].length];
  for (int i=0;i<a.length;i++)//a.length=alte Produktanzahl +1, rel null
  {if (a[i]!=null)a2[i]=new bid(""+a[i]);else a2[i]=new bid("0");
   if (R[i]!=null)R2[i]=new bid(""+R[i]);else R2[i]=new bid("0");
   if (c[i]!=null)c2[i]=new bid(""+c[i]);else c2[i]=new bid("0");
   if (Texte1[i][0]!=null)Texte12[i][0]=new String(""+Texte1[i][0]);else Texte12[i][0]=new String("");
   for (int it=1;it<bedarfe[0].length;it++)
    if (bedarfe[i][it]!=null)bedarfe2[i][it]=new bid(""+bedarfe[i][it]);
    else bedarfe2[i][it]=new bid("0");
  }
  a2[n]=new bid(""+aw);R2[n]=new bid(""+Rw);c2[n]=new bid(""+cw);
  Texte12[n][0]=new String(""+name);
  for (int it=0;it<bedarfe[0].length;it++)bedarfe2[n][it]=new bid("0");
  a=a2;R=R2;c=c2;Texte1=Texte12;bedarfe=bedarfe2;
 }
 else
 {a[Nr]=new bid(""+aw);R[Nr]=new bid(""+Rw);c[Nr]=new bid(""+cw);
  Texte1[Nr][0]=new String(""+name);
 }
 rechne();
}

void nimm(bid xb,int pr,int per)//pr=Produkt, per=Periode
{bedarfe[pr][per]=xb;
 rechne();
}

void nimm(bid xb,int per)//per=Periode
{k[per]=xb;
 rechne();
}

void ermittleBreiten1()//Weiten a_R_c
{int br=0;
 for (int i=1;i<Texte1.length;i++)br=Math.max(br,boss.sw(prtab.f,Texte1[i][1]));
 Texte1[0][1]=""+br;
 for (int i=1;i<Texte1.length;i++)br=Math.max(br,boss.sw(prtab.f,Texte1[i][2]));
 Texte1[0][2]=""+br;
 for (int i=1;i<Texte1.length;i++)br=Math.max(br,boss.sw(prtab.f,Texte1[i][3]));
 Texte1[0][3]=""+br;
}

void ermittleBreiten2()//Spaltenweiten der Perioden und Gesamtweite
{int br=40;
 for (int it=1;it<bedarfe[0].length;it++)
 {int mpos=0,tbrei=40;
  for (int ip=1;ip<bedarfe.length;ip++)
  {tbrei=Math.max(tbrei,boss.sw(pertab.f,Texte2[ip][it]));
   // Relies on every Texte2 cell containing "/", which rechne guarantees by writing "demand / lot"
   // or "demand / 0".
   mpos=Math.max(mpos,boss.sw(pertab.f,Texte2[ip][it].substring(0,Texte2[ip][it].indexOf("/"))));
  }
  if (Texte4[0][it]!=null)
{  tbrei=Math.max(tbrei,boss.sw(pertab.f,Texte4[0][it]));//K
  tbrei=Math.max(tbrei,boss.sw(pertab.f,Texte4[1][it]));//§
  tbrei=Math.max(tbrei,boss.sw(pertab.f,Texte4[2][it]));//G
  tbrei=Math.max(tbrei,boss.sw(pertab.f,Texte4[3][it]));//D
  tbrei=Math.max(tbrei,boss.sw(pertab.f,Texte4[4][it]));}//CV
  Texte2[0][it]=""+mpos+ "x" +tbrei;
  br=Math.max(br,tbrei);
 }
 Texte2[0][0]=""+br;
}

int gibtf(bid[][] resta,int sp)
{int tf=resta[0].length-1;
 for (int it=sp+1;it<resta[0].length;it++)
 {bid perbed=new bid("0");
  for (int ip=1;ip<resta.length;ip++)perbed=perbed.plus(resta[ip][it].mal(a[ip]));
  if (perbed.comp(k[it])>0){tf=it;break;}
 }
 return tf;
}

void rechne()
{StringBuffer sb=new StringBuffer("Rechnungen in den Perioden\n");
 if (boss.sprache==1)
 sb=new StringBuffer("Detailed calculations\n");
 // Texte2 and Texte4 are rebuilt from scratch on every call; lots start as 0 and are overwritten
 // only when the problem is feasible.
 Texte2=new String[a.length][bedarfe[0].length];//inkl. Periode 0
 Texte4=new String[6][bedarfe[0].length];// K,§,G,D,CV; inkl. Periode 0
 for (int ip=1;ip<bedarfe.length;ip++)
  for (int it=1;it<bedarfe[0].length;it++)
  {Texte2[ip][it]=new String(""+gibs(bedarfe[ip][it])+" / 0");
   if (ip==1){Texte4[0][it]=new String(""+gibs(k[it]));Texte4[4][it]=new String("");}
  }
 bid kumul=new bid("0"),D[]=new bid[bedarfe[0].length];
 Vector tfs=new Vector(2,1);
 // Forward pass: § is each period's capacity need (demand times a summed over products) and G the
 // running total; a period whose need exceeds its capacity is added to tfs.
 for (int it=1;it<bedarfe[0].length;it++)
 {bid perbed=new bid("0");
  for (int ip=1;ip<bedarfe.length;ip++)perbed=perbed.plus(bedarfe[ip][it].mal(a[ip]));
  if (perbed.comp(k[it])>0)tfs.add(new Integer(it));
  Texte4[1][it]=new String(""+gibs(perbed));
  kumul=kumul.plus(perbed);
  D[it]=new bid(""+kumul);
  Texte4[2][it]=new String(""+gibs(kumul));
 }
 Texte4[3][bedarfe[0].length-1]=new String(""+gibs(kumul));
 // Backward pass gives D, the capacity that must be used by the end of each period: D[t]=max(G[t],
 // D[t+1]-k[t+1]). Example with capacities 15 and 10 and needs 5 and 18: G is 5 and 23, D[2]=23
 // and D[1]=max(5, 23-10)=13.
 for (int it=bedarfe[0].length-2;it>0;it--)
 {bid b1=new bid(""+D[it]),b2=new bid(""+D[it+1]);
  b2=b2.minus(k[it+1]);
  if (b1.comp(b2)<0)D[it]=new bid(""+b2);
  Texte4[3][it]=new String(""+gibs(D[it]));
 }
 zulässig=true;
 // Only the first period needs checking, since D already carries all later shortfalls back; in the
 // example above a capacity of 10 in period 1 would fail because 13>10.
 if (a.length>1 && D[1].comp(k[1])>0)zulässig=false;
 if (zulässig)
 {bid resta[][]=new bid[bedarfe.length][bedarfe[0].length];
  for (int i1=1;i1<bedarfe.length;i1++)
  for (int i2=1;i2<bedarfe[0].length;i2++)resta[i1][i2]=new bid(""+bedarfe[i1][i2]);
  bid orderQuantity[][]=new bid[bedarfe.length][bedarfe[0].length],
                 delta[]=new bid[a.length],
                 CV=new bid("0"),RC=new bid("0");
  int tf=0,bestes;//bestes=Produkt mit größtem P
  final int cyclePeriod=bedarfe[0].length-1;
  for (int it=1;it<=cyclePeriod;it++)//t
  {if (boss.sprache==0)
   sb.append("\nt="+it+"\n Schritt A:\n");
   else sb.append("\nt="+it+"\n Step A:\n");
   bid CVt=new bid("0");
   // Step A: each product produces its own remaining demand of period t, which CVt counts as used
   // capacity.
   for (int i3=1;i3<a.length;i3++)
   {orderQuantity[i3][it]=new bid(""+resta[i3][it]);
    CVt=CVt.plus(orderQuantity[i3][it].mal(a[i3]));
    resta[i3][it]=new bid("0");
    sb.append("  Pr "+i3+": x="+gibs(orderQuantity[i3][it])+"\n");
   }
   RC=k[it].minus(CVt);
   if (boss.sprache==0)
   sb.append(" ENDE(A) \n Restkapazität="+gibs(RC)+"\n Schritt B:\n");
   else sb.append(" END(A) \n Residual capacity="+gibs(RC)+"\n Step B:\n");
   // tf limits how far ahead step B may take lots, so a lot is never pulled from beyond the first
   // period that cannot cover its own need.
   tf=gibtf(resta,it);
   int[] r;bid[] P,SMn;
   // Step B repeats until no product has a positive priority; each round moves at most one whole
   // lot.
   do
   {r=new int[a.length];P=new bid[a.length];bestes=0;
    for (int i4=1;i4<a.length;i4++)
    {for (int i5=it+1;i5<=tf;i5++)
     if (resta[i4][i5].comp(Null)>0){r[i4]=i5;delta[i4]=new bid(""+resta[i4][i5]);break;}
     if (r[i4]==0)//kein Folgelos bis inkl. tf
     {if (boss.sprache==0)
      sb.append("  Pr "+i4+": kein Folgelos bis inkl. tf="+tf+"\n");
     else sb.append("  Pr "+i4+": no next lot until tf="+tf+"\n");
      delta[i4]=new bid("0");//automatisch r=0
     }
     else if (delta[i4].mal(a[i4]).comp(RC)>0)//Folgelos zu groß
     {if (boss.sprache==0)
      sb.append("  Pr "+i4+": Folgelos in t="+r[i4]+" zu groß ("+gibs(delta[i4])+"x"
                 +gibs(a[i4])+">"+gibs(RC)+")\n");
     else sb.append("  Pr "+i4+": next lot in t="+r[i4]+" too large ("+gibs(delta[i4])+"x"
                 +gibs(a[i4])+">"+gibs(RC)+")\n");
      delta[i4]=new bid("0");//übersprungen
     }
     else//möglich
     {if (boss.sprache==0) 
      sb.append("  Pr "+i4+" (aus t="+r[i4]+"): delta="+gibs(delta[i4]));
      else sb.append("  Pr "+i4+" (from t="+r[i4]+"): delta="+gibs(delta[i4]));
      // P is the saving per unit of capacity, (SM[0]-SM[1])/(delta*a); the product with the
      // largest positive P wins, and earlier products win ties.
      SMn=gibSM(i4,orderQuantity,resta,it,r[i4],delta[i4]);
      P[i4]=new bid(""+SMn[0].minus(SMn[1]));
      P[i4]=P[i4].durch(delta[i4].mal(a[i4]));
      sb.append("  (SM(1)="+gibs(SMn[0])+", SM(2)="+gibs(SMn[1])+") -> P="+gibs(P[i4])+"\n");
      if (P[i4].comp(Null)>0)
      {if (bestes==0)bestes=i4;else if (P[i4].comp(P[bestes])>0)bestes=i4;}
     }
    }
    if (bestes>0)
    {orderQuantity[bestes][it]=orderQuantity[bestes][it].plus(delta[bestes]);
     // The whole lot moves into period t, so its source period is cleared and the residual
     // capacity and CVt shrink by delta*a.
     resta[bestes][r[bestes]]=new bid("0");
     RC=RC.minus(delta[bestes].mal(a[bestes]));
     CVt=CVt.plus(delta[bestes].mal(a[bestes]));
     if (boss.sprache==0)
     {sb.append("  Vorziehen von Produkt "+bestes+", x steigt auf "+gibs(orderQuantity[bestes][it])+"\n");
      sb.append("  neue Restkapazität="+gibs(RC)+"\n");
     }
     else
     {sb.append("  pull forward product "+bestes+", x rises to "+gibs(orderQuantity[bestes][it])+"\n");
      sb.append("  new residual capacity="+gibs(RC)+"\n");
     }
     // tf is recomputed because moving a lot can lift the bottleneck period further out.
     int tf2=gibtf(resta,it);
     if (tf!=tf2)//neues tf
     {tf=tf2;if (boss.sprache==0)sb.append("  neues tf="+tf+"\n");else sb.append("  new tf="+tf+"\n");}
    }
   }while(bestes!=0);
   CV=CV.plus(CVt);
   if (boss.sprache==0)
   sb.append(" Ende(B)\n CV="+gibs(CV)+"  (D="+gibs(D[it])+")\n");
   else sb.append(" End(B)\n CV="+gibs(CV)+"  (D="+gibs(D[it])+")\n");
   // Step C runs while the capacity used so far is below D[t]; otherwise later periods could not
   // meet their demand.
   while (CV.comp(D[it])<0)
   {bid mvc=D[it].minus(CV);
     if (boss.sprache==0)
     sb.append(" Schritt C notwendig!\n");
     else sb.append(" Step C required!\n");
    r=new int[a.length];P=new bid[a.length];bestes=0;
    for (int i4=1;i4<a.length;i4++)
    {for (int i5=it+1;i5<=tf;i5++)
     if (resta[i4][i5].comp(Null)>0){r[i4]=i5;delta[i4]=new bid(""+resta[i4][i5]);break;}
     if (r[i4]==0)//kein Folgelos bis inkl. tf
     {delta[i4]=new bid("0");//automatisch r=0
      if (boss.sprache==0)
      sb.append("  Pr "+i4+": kein Folgelos bis inkl. tf="+tf+"\n");
      else sb.append("  Pr "+i4+": no next lot until tf="+tf+"\n");
     }
     else//Folgelos vorhanden
     {if (delta[i4].mal(a[i4]).comp(RC)>0 | !losOptionWie99erSkript)
      {if (mvc.durch(a[i4],0).comp(delta[i4])<0)delta[i4]=mvc.durch(a[i4],0);//delta auf die fehlende Kapazitätsmenge begrenzen
       // Rounds up only, e.g. 7.3 becomes 8, so the moved amount never falls short of the missing
       // capacity.
       if (ganzeeinheiten){BigDecimal bd=delta[i4].setScale(0,BigDecimal.ROUND_UP);delta[i4]=new bid(""+bd);}
      }
      if (boss.sprache==0)
      sb.append("  Pr "+i4+" (aus t="+r[i4]+"): delta="+gibs(delta[i4]));
      else sb.append("  Pr "+i4+" (from t="+r[i4]+"): delta="+gibs(delta[i4]));
      SMn=gibSM(i4,orderQuantity,resta,it,r[i4],delta[i4]);
      P[i4]=new bid(""+SMn[0].minus(SMn[1]));
      P[i4]=P[i4].durch(delta[i4].mal(a[i4]));
      sb.append("  (SM(1)="+gibs(SMn[0])+", SM(2)="+gibs(SMn[1])+") -> P="+gibs(P[i4])+"\n");
      // Unlike step B, any sign of P qualifies, since the missing capacity has to be filled even
      // at extra cost.
      if (bestes==0)bestes=i4;
      else
      if (P[i4].comp(P[bestes])>0)bestes=i4;
     }
    }
    if (bestes>0)
    {orderQuantity[bestes][it]=orderQuantity[bestes][it].plus(delta[bestes]);
     // Only delta leaves the source period, so a trimmed lot keeps its remainder there, and CV
     // grows with CVt to end the loop once D[t] is reached.
     resta[bestes][r[bestes]]=resta[bestes][r[bestes]].minus(delta[bestes]);
     bid kapde=delta[bestes].mal(a[bestes]);
     RC=RC.minus(kapde);
     CVt=CVt.plus(kapde);
     CV=CV.plus(kapde);
     if (boss.sprache==0)
     {sb.append("  Vorziehen von Produkt "+bestes+", x steigt auf "+gibs(orderQuantity[bestes][it])+"\n");
      sb.append("  neue Restkapazität="+gibs(RC)+"\n");
     }
     else
     {sb.append("  pull forward product "+bestes+", x rises to "+gibs(orderQuantity[bestes][it])+"\n");
      sb.append("  new residual capacity="+gibs(RC)+"\n");
     }
     int tf2=gibtf(resta,it);
     if (tf!=tf2)//neues tf
     {tf=tf2;if (boss.sprache==0)sb.append("  neues tf="+tf+"\n");else sb.append("  new tf="+tf+"\n");}
    }
    else System.out.println("!!!!!!!!!!!!!!!!!!!!!\u00e4\u00e4\u00e4\u00e4\u00e4\u00e4h?");
    sb.append(" CV="+gibs(CV)+"  (D="+gibs(D[it])+")\n");
   }
   // Writes the final lot of every product for period t.
   for (int ip=1;ip<a.length;ip++)
   {Texte2[ip][it]=new String(""+gibs(bedarfe[ip][it])+" / "+gibs(orderQuantity[ip][it]));
   }
   Texte4[4][it]=new String(""+gibs(CVt));
  }/* t */
  // Hands the computed lots to the cost table; the log is shown only when products exist.
  kotab.fülleTexte(orderQuantity);
  if (n>0)
  {ta.setText(sb.toString());ta.setCaretPosition(0);}else ta.setText("");
 }
 else
 {if (n>0)
  {if (boss.sprache==0)
{   ta.setText(" Überschreitung der Gesamtkapazität!\n\n Problem unlösbar!");
} else { ta.setText(" Exceeding overall capacity!\n\n Problem cannot be solved!");}
}
  else ta.setText("");
  kotab.Texte=null;
 }
 fülleTexte1();
 ermittleBreiten1();ermittleBreiten2();
 prtab.repaint();
}/* rechne */

bid[] gibSM(int ip,bid orderQuantity[][],bid resta[][],int it,int r,bid delta)
{bid SM[]=new bid[2];//pro Kap. vorziehbar und verzögerbar
 SM[0]=new bid("0");SM[1]=new bid(""+R[ip]);
 int i,cyclePeriod=orderQuantity[0].length-1;
 // With no quantity yet in period t, SM[0] stays 0 and SM[1] starts from R alone.
 if (orderQuantity[ip][it].comp(Null)>0)
 {SM[0]=new bid(""+R[ip]);
  bid lq[][]=kopie(bedarfe), schonprod=new bid("0");
  // Deducts production of earlier periods from a copy of the demands so lq holds each period's
  // uncovered demand; leftover production carries forward, and the walk stops once past t with
  // nothing left.
  for (i=1;i<=cyclePeriod;i++)
  {if (i<it)//Produkt vorger., lq verringert
   schonprod=schonprod.plus(orderQuantity[ip][i]);
   if (schonprod.comp(lq[ip][i])>=0)
   {schonprod=schonprod.minus(lq[ip][i]);//neuer Rest aus Periode i
    lq[ip][i]=new bid("0");
   }
   else
   {lq[ip][i]=lq[ip][i].minus(schonprod);
    schonprod=new bid("0");
   }
   if (i>=it && schonprod.comp(Null)==0)break;
  }
  bid lk=new bid("0");
  // restq is the part of the current lot beyond period t's uncovered demand; it is assigned to
  // later periods, each adding quantity*c*(distance from t) holding cost, and edz counts the
  // periods covered.
  bid restq=new bid(""+orderQuantity[ip][it].minus(lq[ip][it]));
  bid edz=new bid("1");
  if (restq.comp(Null)<0)System.out.println("neeneenee!!! ------- !!!!!!!!!!!");
  else if (restq.comp(Null)>0)
  {for (i=it+1;i<=cyclePeriod;i++)
   if (lq[ip][i].comp(Null)!=0)
   {if (restq.comp(lq[ip][i])>=0)
    {lk=lk.plus(lq[ip][i].mal(c[ip].mal(new bid(""+(i-it)))));
     restq=restq.minus(lq[ip][i]);
     edz=new bid(""+(i-it+1));//mindestens 1...
     lq[ip][i]=new bid("0");
    }
    else
    {System.out.println("DARF EVTL NICHT SEIN?!?!");
     lk=lk.plus(restq.mal(c[ip].mal(new bid(""+(i-it)))));
     edz=edz.plus(restq.durch(resta[ip][i]));
     restq=new bid("0");
     lq[ip][i]=lq[ip][i].minus(restq);
    }
    if (restq.comp(Null)==0)break;
   }
  }
  SM[0]=SM[0].plus(lk);
  SM[1]=new bid(""+SM[0]);
  SM[0]=SM[0].durch(edz);//SM(1)=vorziehen
 }

// Nun SM(2) bestimmen:

 bid lkn=new bid(""+delta.mal(c[ip].mal(new bid(""+(r-it)))));
 SM[1]=SM[1].plus(lkn);
 bid edz=delta.durch(resta[ip][r]);
 edz=edz.plus(new bid(""+(r-it)));
 SM[1]=SM[1].durch(edz);
 return SM;
}

bid[][] kopie(bid[][] or)
{if (or==null)return null;
 bid[][] ko=new bid[or.length][or[0].length];
 for (int i1=0;i1<or.length;i1++)
  for (int i2=0;i2<or[0].length;i2++)
  {if (or[i1][i2]!=null)ko[i1][i2]=new bid(""+or[i1][i2]);
  }
 return ko;
}

void fülleTexte1()
{for (int i=1;i<a.length;i++)
 {Texte1[i][1]=gibs(a[i]);
  Texte1[i][2]=gibs(R[i]);
  Texte1[i][3]=gibs(c[i]);
 }
}

String gibs(bid b)
{BigDecimal bd=b.setScale(2,b.rhu);
 String s=""+bd;int sl;
 if (s.endsWith(".00"))
 {sl=s.length();
  s=s.substring(0,sl-3);
 }
 else if (s.endsWith("0"))
 {sl=s.length();
  s=s.substring(0,sl-1);
 }
 return s;
}
String gibs(bid b,int nks)
{BigDecimal bd=b.setScale(nks,b.rhu);
 String s=""+bd;int sl;
 if (s.indexOf(".")<0)return s;
 while (s.endsWith("0"))
 {sl=s.length();
  s=s.substring(0,sl-1);
 }
 if(s.endsWith("."))
 {sl=s.length();
  s=s.substring(0,sl-1);
 }
 return s;
}
void nimmnams(String[] namen)
{Texte1=new String[a.length][4];
 for (int i=1;i<a.length;i++)
 Texte1[i][0]=new String(""+namen[i]);
 rechne();
}

void entferne(int nr)
{if (n==1){widel();return;}
 n--;
 bid a2[]=new bid[n+1],R2[]=new bid[n+1],c2[]=new bid[n+1],bedarfe2[][];
 int cyclePeriod=k.length-1;
 bedarfe2=new bid[n+1][cyclePeriod+1];
 String[][] Texte12=new String[n+1][4];
 for (int ip=1;ip<nr;ip++)
 {if (a[ip]!=null)a2[ip]=new bid(""+a[ip]);else a2[ip]=new bid("0");
  if (R[ip]!=null)R2[ip]=new bid(""+R[ip]);else R2[ip]=new bid("0");
  if (c[ip]!=null)c2[ip]=new bid(""+c[ip]);else c2[ip]=new bid("0");
  for (int it=1;it<=cyclePeriod;it++)
   if (bedarfe[ip][it]!=null)bedarfe2[ip][it]=new bid(""+bedarfe[ip][it]);else bedarfe2[ip][it]=new bid("0");
  if (Texte1[ip][0]!=null)Texte12[ip][0]=new String(""+Texte1[ip][0]);else Texte12[ip][0]=new String("");
 }
 for (int ip=nr+1;ip<=n+1;ip++)
 {if (a[ip]!=null)a2[ip-1]=new bid(""+a[ip]);else a2[ip-1]=new bid("0");
  if (R[ip]!=null)R2[ip-1]=new bid(""+R[ip]);else R2[ip-1]=new bid("0");
  if (c[ip]!=null)c2[ip-1]=new bid(""+c[ip]);else c2[ip-1]=new bid("0");
  for (int it=1;it<=cyclePeriod;it++)
   if (bedarfe[ip][it]!=null)bedarfe2[ip-1][it]=new bid(""+bedarfe[ip][it]);else bedarfe2[ip-1][it]=new bid("0");
  if (Texte1[ip][0]!=null)Texte12[ip-1][0]=new String(""+Texte1[ip][0]);else Texte12[ip-1][0]=new String("");
 }
 a=a2;R=R2;c=c2;bedarfe=bedarfe2;Texte1=Texte12;
 rechne();
}
}/* Panel PP8 */
