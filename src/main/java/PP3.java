/*
 * A Swing panel for dynamic lot sizing, where the user edits demand per period plus setup cost
 * (cb) and holding rate (cl). The shared calculator in boss.BModul.varyingDemandPanel then fills
 * in five lot plans and their costs. Row 0 of aktmatrix holds the demand and rows 1 to 5 hold the
 * lots from the exact, GWL, PPV, S&M and Groff methods. Column 0 holds summaries rather than
 * periods. Every edit, whether typed, set by callback, imported, resized or a toggled tie rule,
 * ends in aktua(), which recomputes the plans, prices them in setzteKosten() and hands the new
 * matrix to the TabPanel. Import and export go through boss.omat and Tauscher descriptors.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

public class PP3 extends InsPanel implements FocusListener,ActionListener,ItemListener {

    Toolbox boss;
    KButton anzB,bul,bur;
    JComboBox jcb;
    JTextField ein_cb,ein_cl;
    JCheckBox onaji;
    TabPanel tp;
    /**
     * Last valid combo box index, used to put back an entry whose text was edited.
     */
    int alterIndex=0;
    float cl = (float)(1.0),cb = (float)(100.0);
    Vector mats    = new Vector(1,1);
    /**
     * Six rows (demand plus five methods) by 14 columns: column 0 is the summary slot, so the
     * panel starts with 13 periods.
     */
    int [][] aktmatrix = new int[6][14];
    final int inf = 1000*1000*1000;
    int aktmat=0,anzdat=0,edat=0;
	GregorLabel la22,la32,la42,la52,la62;
	/**
	 * Mirrors the checkbox and is lent to the shared calculator during aktua(), deciding which
	 * side ties go to.
	 */
	boolean gleichvor = true;
    String [][] kw   = new String[4][14];
    JTextField pronam;
    Vector TauschersI = new Vector(1,1);
    /**
     * One export descriptor per matrix row, in the same order as aktmatrix rows 0 to 5.
     */
    Vector TauschersE = new Vector(6,1);
	GregorLabel über,cbl,cll,la11,la12,la21,la31,la41;

    PP3(Toolbox cboss){
        super(8,8,8,5);
        boss = cboss;
        TauschersI.add(new Tauscher("Bedarfsdaten"));

        TauschersE.add(new Tauscher("Bedarfsdaten"));
        TauschersE.add(new Tauscher("Lose (exakt)"));
        TauschersE.add(new Tauscher("GWL-Lose"));
        TauschersE.add(new Tauscher("PPV-Lose"));
        TauschersE.add(new Tauscher("S&M-Lose"));
        TauschersE.add(new Tauscher("Groff-Lose"));
        setLayout(new BorderLayout(10,3));
        Font font16 = boss.font16; int fs=18,gfs=28;
        // Narrow screens get a 24 instead of 28 point heading.
        if (boss.sw<1000) {
            fs=14;
            gfs=24;
        }
        JPanel üpa = new JPanel();
        üpa.setLayout(new BorderLayout(5,0));
        über    = new GregorLabel("Dynamische Losgrößenberechnung",gfs); über.setHorizontalAlignment(JLabel.CENTER);
        üpa.add("Center",über);
         InsPanel BPan     = new InsPanel(5,5,5,5);
                 pronam    = new JTextField("DLGR_1",8);
                 pronam.setHorizontalAlignment(JTextField.CENTER);
          InsPanel anzBt   = new InsPanel(0,0,0,0);
                 anzBt.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
                 anzBt.add(pronam);anzBt.add(new JLabel("   "));
                 anzB     = new KButton("Periodenzahl",6,6,4,4); anzB.addActionListener(this);
                 anzB.setBorder(new BevelBorder(BevelBorder.RAISED));
                 anzB.setFont(font16);
                 anzBt.add(anzB);
        BPan.setLayout(new GridLayout(2,1,5,5));BPan.add(anzBt);
        üpa.add("West",BPan);
         InsPanel tfpan      = new InsPanel(5,5,5,5); tfpan.setLayout(new BorderLayout(5,5));
         cbl      = new GregorLabel("Rüstkosten (R): ",18);
         cbl.setFont(font16);
         ein_cb    = new JTextField(""+cb,5);
         ein_cb.setHorizontalAlignment(JTextField.CENTER);
         ein_cb.setFont(font16);
         ein_cb.addActionListener(this);
         ein_cb.addFocusListener(this);
         cll      = new GregorLabel("Lagersatz (CL): ",18);
         cll.setFont(font16);
         ein_cl    = new JTextField(""+cl,5);
         ein_cl.setHorizontalAlignment(JTextField.CENTER);
         ein_cl.setFont(font16);
         ein_cl.addActionListener(this);
         ein_cl.addFocusListener(this);
         onaji       = new JCheckBox(" Bei Gleichheit nach vorn",true);
         onaji.addItemListener(this);
         onaji.setFont(font16);

         JPanel tfp1 = new JPanel(); tfp1.setLayout(new GridLayout(2,1,3,4));
         tfp1.add(cbl);tfp1.add(cll);
         JPanel tfp2 = new JPanel();  tfp2.setLayout(new GridLayout(2,1,3,4));
         JPanel cb_car = new JPanel();
         cb_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
         cb_car.add(ein_cb);
         cb_car.add(new Meingabe(boss,ein_cb,0.01,1E06,false,true));
         tfp2.add(cb_car);
         JPanel cl_car = new JPanel();
         cl_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
         cl_car.add(ein_cl);
         cl_car.add(new Meingabe(boss,ein_cl,0.01,1E06,false,true));
         tfp2.add(cl_car);
         tfpan.add("West",tfp1);tfpan.add("East",tfp2);
         BPan.add("South",onaji);
      JPanel hpan    = new JPanel();
             hpan.setLayout(new BorderLayout(0,0));
             hpan.add("South",tfpan);
         üpa.add("East",hpan);
         add("North",üpa);
         InsPanel pan2 = new InsPanel(5,6,6,5);
         pan2.setLayout(new BorderLayout(3,3));
         pan2.setBorder(new LineBorder(Color.darkGray,1));

                 InsPanel lapan = new InsPanel(11,4,10,5);
                 // Seventeen rows hold six label blocks of three, with no spacer after the last
                 // block.
                 lapan.setLayout(new GridLayout(17,1,2,0));
                 la11 = new GregorLabel("Periode         ",18);
                 la12 = new GregorLabel("Bedarf",18);
                 la21 = new GregorLabel("Exakt",18);la22 = new GregorLabel("Kosten: 0.0",18);
                 la31 = new GregorLabel("GWL",18);la32 = new GregorLabel("Kosten: 0.0",18);
                 la41 = new GregorLabel("PPV",18);la42 = new GregorLabel("Kosten: 0.0",18);
                 GregorLabel la51 = new GregorLabel("S & M",18);la52 = new GregorLabel("Kosten: 0.0",18);
                 GregorLabel la61 = new GregorLabel("Groff",18);la62 = new GregorLabel("Kosten: 0.0",18);
                 lapan.add(la11); lapan.add(la12); lapan.add(new JLabel("          "));
                 lapan.add(la21); lapan.add(la22); lapan.add(new JLabel("          "));
                 lapan.add(la31); lapan.add(la32); lapan.add(new JLabel("          "));
                 lapan.add(la41); lapan.add(la42); lapan.add(new JLabel("          "));
                 lapan.add(la51); lapan.add(la52); lapan.add(new JLabel("          "));
                 lapan.add(la61); lapan.add(la62);
               pan2.add("West",lapan);
       InsPanel tapan = new InsPanel(0,0,0,0);
       tapan.setLayout(new BorderLayout(6,0));
                bul = new KButton(boss.lbs,6,7,5,5); bur = new KButton(boss.rbs,6,6,5,5);
                bul.addActionListener(this);bur.addActionListener(this);
                tp = new TabPanel(3,3,3,3,boss,32);
                // The table shares this array reference, so every reassignment of aktmatrix must
                // also be passed to tp (aktua does this).
                tp.matrix = aktmatrix;
       tapan.add("West",bul);
       tapan.add("Center",tp);
       tapan.add("East",bur);
       pan2.add("Center",tapan);
       lapan.setMinimumSize(new Dimension(200,500));
       add("Center",pan2);
       kw[0][0]="";
    }

    void importiere(boolean KURZ,int index,boolean gM,int ya,int ye,int xa,int xe,int AW){
        int mh = boss.omat.length;
        int mb = boss.omat[0].length;
        // Without KURZ, the range is used directly only if it fits inside omat and, in
        // whole-matrix mode (gM), covers omat exactly. Otherwise an ImExFrage dialog opens with
        // the range clipped to omat, and nothing is imported here.
        if ((!KURZ)){
            if (ye<mh & xe<mb){if (!gM){KURZ=true;} else {KURZ=(ye==mh-1 & xe==mb-1);}}
            if (!KURZ){ new ImExFrage(boss,1,index,gM,0,Math.min(mh-1,ye),0,Math.min(mb-1,xe),AW); KURZ=false;}}
        if (KURZ){
            // A first pass validates every non-empty cell before any write, so a bad cell leaves
            // the demand row untouched.
            int zahl=0,max=0;
            for(int i=ya;i<=ye;i++){
                for(int j=xa;j<=xe;j++){
                    String s = ""+boss.omat[i][j];
                    if (s.length()>0){
                        zahl = boss.gibi(s);
                        if (zahl<0){
                            Meldung tippf   = new Meldung(boss,"Formatfehler in Austauschmatrix: Zeile "+(i+1)+" , Spalte "+(j+1));
                            if (boss.sprache==1){
                                tippf   = new Meldung(boss,"Wrong format in exchange matrix: line "+(i+1)+" , column "+(j+1));
                            }
                            tippf.setVisible(true);return;
                        }
                        max=Math.max(max,zahl);
                    }
                }
            }
            // Only row 0 (demand) can be imported, and values above 99999 are rejected as a whole.
            if (index==0){
             if (max>99999){boss.wertzugroß();return;}
             for(int i=ya;i<=ye;i++){
                for(int j=xa;j<=xe;j++){
                    String s = ""+boss.omat[i][j];
                    // Source column j becomes period j+1 because column 0 of aktmatrix is the
                    // summary slot. Empty cells give zero demand.
                    if (s.length()==0){aktmatrix[0][j+1]=0;} else {aktmatrix[0][j+1]=boss.gibi(s);}
                }
             }
            }
            aktua();
        }
    }
    void belegeTauscher_xyl_i(){
        Tauscher Tr;
        // The import descriptor covers one row spanning every period (array length minus the
        // summary column).
        Tr = (Tauscher)TauschersI.elementAt(0);Tr.yl=1;Tr.xl=aktmatrix[0].length-1;Tr.max=-1;
    }
    void exportiere(boolean KURZ,int index,boolean gM,int ya,int ye,int xa,int xe,int AW){
      int mh = boss.omat.length;
      int mb = boss.omat[0].length;
      if ((!KURZ)){
         // Same range check as importiere, but the dialog opens in export mode (2).
         if (ye<mh & xe<mb){if (!gM){KURZ=true;} else {KURZ=(ye==mh-1 & xe==mb-1);}}
         if (!KURZ){ new ImExFrage(boss,2,index,gM,0,Math.min(mh-1,ye),0,Math.min(mb-1,xe),AW); KURZ=false;}
      }
      if (KURZ){
        for(int i=ya;i<=ye;i++){
          for(int j=xa;j<=xe;j++){
           // Row index of the result matrix is copied, with period j+1 going to omat column j.
           boss.omat[i][j]=""+aktmatrix[index][j+1];
          }
        }
        Tauschmatrix swapthing = new Tauschmatrix(boss,true);
        swapthing.setVisible(true);
      }
    }
    void belegeTauscher_xyl_e(){
        Tauscher Tr;
        for(int i=0;i<6;i++){
           // Each export row is limited to anzdat, the last period with positive demand as
           // computed by aktua().
           Tr = (Tauscher)TauschersE.elementAt(i);Tr.yl=1;Tr.xl=anzdat;Tr.max=-1;
        }
    }

    public void itemStateChanged(java.awt.event.ItemEvent e){
     if (e.getSource() instanceof JCheckBox){
         gleichvor = onaji.isSelected(); aktua();
     }
    }
    public void focusGained (java.awt.event.FocusEvent e){
    }
    public void focusLost (java.awt.event.FocusEvent e){
        // Leaving a field commits it just like pressing Enter, but only while boss.aktiv is set.
        if ((e.getSource() instanceof JTextField)&boss.aktiv){
         if (e.getSource()==ein_cl){ belege(1,ein_cl.getText());}
         else {
               if (e.getSource()==ein_cb){ belege(2,ein_cb.getText());}
         }
        }
    }
    public void actionPerformed(java.awt.event.ActionEvent e){
     if (e.getSource() instanceof JComboBox){
         String st=(String)jcb.getSelectedItem();
         int  ni  =jcb.getSelectedIndex();
         System.out.println(st+" , "+ni);
         // Index -1 means the user typed text not in the list. The entry at alterIndex is replaced
         // by that text, cut to 16 characters, and reselected.
         if (ni==-1){jcb.removeItemAt(alterIndex); if (st.length()>16){st=st.substring(0,16);} jcb.insertItemAt(st,alterIndex); jcb.setSelectedIndex(alterIndex);}
         else      {alterIndex=ni;}
     } else {
      if (e.getSource() instanceof KButton){
       if (e.getSource()==bul)     {nav(-1);}
       else if (e.getSource()==bur){nav( 1);}
       else if (e.getSource()==anzB){Zahleneingabe gr=
            new Zahleneingabe(boss,"neue Periodenanzahl",13,13,1000,true,0,-1);
            // The prompt is swapped for English when boss.sprache is 1. The new count comes back
            // later through a callback rather than from this call.
            if (boss.sprache==1){gr = new Zahleneingabe(boss,"new number of periods",13,13,1000,true,0,-1);}
            gr.setVisible(true);
       }

      } else if (e.getSource() instanceof JTextField){
         if (e.getSource()==ein_cl){ belege(1,ein_cl.getText());}
         else {
               if (e.getSource()==ein_cb){ belege(2,ein_cb.getText());}
         }
      }
     }
    }
    void nav(int ri){
        // Paging moves by one full visible width. Example: 13 periods, window 1..6 (xr=6): right
        // gives tabxa=7 because 13>=12.
        int xr = tp.tabxe-tp.tabxa+1;                 // Displaywidth
        int ml = tp.matrix[0].length-1;               // Matrixwidth
        if (ri==1){                          // right
            // When less than a full page remains, the window is aligned so the last period sits at
            // its right edge.
            if (ml>=tp.tabxe+xr){tp.tabxa=tp.tabxa+xr;} else {tp.tabxa=ml-xr+1;}
        } else if (ri==-1){                  // left
            if (tp.tabxa>xr)    {tp.tabxa=tp.tabxa-xr;} else {tp.tabxa=1;}
        }
        tp.repaint();
    }
    /**
     * ob 1 sets the holding rate cl, ob 2 the setup cost cb. The field is always rewritten
     * afterwards, so rejected input shows the old value again.
     */
    void belege(int ob,String s){
     s=s.trim();
     // A decimal comma is accepted.
     s=s.replace(',','.');
     float x=0;
     try{
         // Leading zeros are stripped while more than one character remains: "0012,5" becomes
         // "12.5", and "0.5" becomes ".5", which Float parses as 0.5.
         if (s.length()>1){
             String ss=s.substring(0,1);
             if (ss.equals("0")){
                 do {
                     s=s.substring(1,s.length()); ss=s.substring(0,1);
                 } while (ss.equals("0") & s.length()>1);
             }
         }
         x = Float.valueOf(s).floatValue();
     } catch (NumberFormatException n){  x=-1;}
     // Rounds to two decimals before comparing, so a value that only differs beyond cents does not
     // trigger recalculation.
     x = (float)(0.01*Math.round(100*x));
     // Accepted range is strictly above 0 up to 1,000,000.
     if ((x>0)&(x<=1000000)){
        if (ob==1){  if (cl!=x){cl=x; aktua();}}
        else if (ob==2){  if (cb!=x)  {cb=x;   aktua();}}
     }
     if (ob==1)   {  ein_cl.setText(""+cl);}
     else if (ob==2){  ein_cb.setText(""+cb);}
    }
    /**
     * Callback for outside editors: Art 1 writes demand Wert into period Ort and recomputes, Art 0
     * only repaints, and other values do nothing.
     */
    public void setze(int Wert,int Art,int Ort){
         if (Art==1){
             aktmatrix[0][Ort]=Wert;aktua();
         } else {
             if (Art==0){tp.repaint();}
         }
    }
    public void aktua(){
          anzdat = 0; edat =0;
          // anzdat ends as the last period with positive demand and edat as the first. With no
          // demand at all, edat is forced to 1 and anzdat stays 0.
          for (int i=1;i<aktmatrix[0].length;i++){
               if (aktmatrix[0][i]>0){anzdat=i;if (edat==0){edat=i;}}
          }
          edat = Math.max(1,edat);
          // The shared calculator's own tie flag is saved and restored, so this panel's checkbox
          // setting does not leak into the other panel.
          boolean bpuf = boss.BModul.varyingDemandPanel.gleichvor;
                  boss.BModul.varyingDemandPanel.gleichvor = gleichvor;
                  // rechne5mal returns the matrix to use from here on, which is why tp.matrix is
                  // reassigned afterwards.
                  aktmatrix = boss.BModul.varyingDemandPanel.rechne5mal(aktmatrix,cb,cl,edat,anzdat);
                  boss.BModul.varyingDemandPanel.gleichvor = bpuf;
                  setzteKosten();
          tp.matrix  = aktmatrix;
          tp.repaint();
    }
    /**
     * Prices each method row: a period with a lot adds setup cost cb, and a period without one
     * adds cl times its demand times the periods since the last lot. Example: demand 10,20,30 with
     * a single lot in period 1, cb=100, cl=1 gives 100+20*1+30*2=180.
     */
    void setzteKosten(){
      // The cost cells are cleared so the row scan below does not count last run's totals.
      aktmatrix[1][0]=0;aktmatrix[2][0]=0;aktmatrix[3][0]=0;aktmatrix[4][0]=0;aktmatrix[5][0]=0;
      int per,ver,weite;
      int [] bper = new int[5];
      float []ko = new float[5];
      weite=0;
      for (per=1;per<aktmatrix[0].length;per++){
         for (ver=0;ver<6;ver++){
            // weite tracks the largest value in any row, demand included, and ends up in
            // aktmatrix[0][0].
            weite = Math.max(weite,aktmatrix[ver][per]);
            if (ver>0){
            if (aktmatrix[ver][per]>0){
                       ko[ver-1] = ko[ver-1] + cb;
                       // bper starts at 0, so a period with no lot before the first lot is charged
                       // per periods counted from period 0.
                       bper[ver-1] = per;
                      } else {
                              ko[ver-1] = ko[ver-1] + cl*aktmatrix[0][per]*(per-bper[ver-1]);
                             }
            }
         }
      }
      // Costs are stored as whole cents in the int matrix (180.0 becomes 18000) and divided by 100
      // again for the labels.
      for (int fl=0;fl<5;fl++){aktmatrix[fl+1][0]=Math.round(100*ko[fl]);}
      la22.setText("Kosten: "+((float)aktmatrix[1][0]/100));
      la32.setText("Kosten: "+((float)aktmatrix[2][0]/100));
      la42.setText("Kosten: "+((float)aktmatrix[3][0]/100));
      la52.setText("Kosten: "+((float)aktmatrix[4][0]/100));
      la62.setText("Kosten: "+((float)aktmatrix[5][0]/100));
      aktmatrix[0][0]=weite;
    }
    public void knopfsicht(){
     // With no table shown both arrows are disabled. Otherwise each arrow is disabled once its end
     // of the period range is visible.
     if (!tp.tabda){ bul.setEnabled(false);bur.setEnabled(false);}
     else {
           if (tp.tabxe==tp.matrix[0].length-1){ bur.setEnabled(false);} else {bur.setEnabled(true);}
           if (tp.tabxa==1){bul.setEnabled(false); } else {bul.setEnabled(true); }
     }
    }
    /**
     * Resizes to gr periods. Demand is kept for periods present in both sizes and new periods
     * start at zero: 13 to 20 keeps periods 1 to 13. Result rows are dropped and rebuilt by
     * aktua().
     */
    public void puste(int gr){
        int ml = aktmatrix[0].length;
        // If the length is unchanged, nothing is recomputed.
        if (gr+1!=ml){
          int [][] neum = new int[6][gr+1];
          int      max  = gr+1;if (max>ml){max=ml;}
          for (int i=1;i<max;i++){neum[0][i]=aktmatrix[0][i];}
          aktmatrix = neum; aktua();
        }
    }
    /**
     * bmat uses the same layout as row 0, with index 0 ignored. The matrix is only reallocated
     * when the length differs, and otherwise row 0 is overwritten in place before aktua()
     * recomputes the method rows.
     */
    public void nimmbmat(int [] bmat){
        int ml = aktmatrix[0].length;int gr = bmat.length;
        if (gr!=ml){ aktmatrix = new int[6][gr];}
        for (int i=1;i<bmat.length;i++){aktmatrix[0][i]=bmat[i];}
        aktua();
    }
}
