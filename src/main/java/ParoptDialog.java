/*
 * Builds a modal dialog that searches the parameters of forecast number vnr against a weighted sum
 * of up to five error measures. The constructor builds checkboxes, weight fields and buttons from
 * the model's current measure settings, and itemStateChanged keeps the weight fields and the two
 * result options consistent. Ok runs teste, which reads the weights and then either grid-searches
 * ver[4] itself or, for ver[0] equal to 4 or 5, starts an SPVFaden thread that receives this
 * dialog. Cancel clears that thread's goon flag and closes the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

class ParoptDialog extends JDialog implements ActionListener, ItemListener
    {
    Toolbox boss;
    BP31 forecastModel;
    /**
     * The first five checkboxes pick the error measures; cbEAÜ decides whether the result is
     * accepted, and cbNVE whether a new forecast is added with it.
     */
    JCheckBox cbMD,cbMAD,cbMSD,cbMRAD,cbTUK,cbEAÜ,cbNVE;
    JTextField tfMD,tfMAD,tfMSD,tfMRAD,tfTUK;
    KButton ok,ab;
    InsPanel tfpa;
    /**
     * One-based forecast number: matrix rows are addressed with vnr-1, while fmp.rechne gets vnr
     * itself.
     */
    int vnr;
    /**
     * ver[0] selects the method and so the kind of search; the grid search in teste writes the
     * parameter into ver[4].
     */
    float[] ver;
    float[][] sw;
    /**
     * Decide which of cbEAÜ and cbNVE is cleared when both become checked; every assignment swaps
     * them, so exactly one is true at any time.
     */
    boolean cbu1=true,cbu2=false;
    /**
     * Mirror which of MD, MAD, MSD, MRAD and TUK are selected, and let itemStateChanged detect the
     * change from unselected to selected.
     */
    boolean s1,s2,s3,s4,s5;
    JProgressBar progressBar;
    /**
     * Receives the five weights at indices 1 to 5, in the order MD, MAD, MSD, MRAD, TUK.
     */
    int[] is=new int[6];
    /**
     * Worker thread, null until teste starts a search for ver[0] equal to 4 or 5.
     */
    SPVFaden fad;
    Meingabe m1,m2,m3,m4,m5;
    
     ParoptDialog(Toolbox toolbox, int  number, float[] versions, float[][] switches)
        {
        super(toolbox, "Anpassung Prognose "+number, true);
        boss=toolbox;
        // The German title set by super is replaced only when sprache is 1; every label below
        // follows the same rule.
        if(boss.sprache==1)this.setTitle("Optimize forecast "+number);
        forecastModel=boss.BModul.forecastPanel;
        vnr=number;
        ver=versions;
        sw=switches;
        
        int xs=220;
        int ys=278;
        
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setResizable(false);
        String s="";
        // The heading names the parameters searched for each ver[0]; any other value leaves it
        // blank.
        if(ver[0]==2||ver[0]==3||ver[0]>=6)
        {
        s=" Parameter alpha anpassen an:";
        if(boss.sprache==1)s=" opimize parameter alpha by:";
        }
        else if(ver[0]==5)
        {
        s=" Parameter ga & be anpassen an:";
        if(boss.sprache==1)s=" opimize parameters ga & be by:";
        }
        else if(ver[0]==4)
        {
        s=" Parameter al, be, ga anpassen an:";
        if(boss.sprache==1)s=" opimize parameters al, be, ga by:";
        }
        this.getContentPane().setLayout(new BorderLayout(3,3));
        InsPanel lapa1=new InsPanel(2,2,2,2);
        GregorLabel la1=new GregorLabel(s,16);
        lapa1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        lapa1.add(la1);
        this.getContentPane().add("North",lapa1);
        
        InsPanel cen=new InsPanel(2,2,2,2);
        cen.setLayout(new BorderLayout(0,0));
        InsPanel cen1=new InsPanel(0,0,0,0);
        cen1.setLayout(new GridLayout(1,2,0,0));
        InsPanel cbpa1t=new InsPanel(0,15,5,0);
        cbpa1t.setLayout(new BorderLayout(0,0));
        GregorLabel la2=new GregorLabel("Fehlerma\u00dfe:",16);
        if(boss.sprache==1)la2=new GregorLabel("Measures:",16);
        cbpa1t.add("North",la2);
        InsPanel cbpa1=new InsPanel(0,10,0,0);
        cbpa1.setLayout(new GridLayout(5,1,0,0));
        cbMD=new JCheckBox(" MD",forecastModel.fmp.s1);
        cbMD.addItemListener(this);
        cbpa1.add(cbMD);
        cbMAD=new JCheckBox(" MAD",forecastModel.fmp.s2);
        cbMAD.addItemListener(this);
        cbpa1.add(cbMAD);
        cbMSD=new JCheckBox(" MSD",forecastModel.fmp.s3);
        cbMSD.addItemListener(this);
        cbpa1.add(cbMSD);
        cbMRAD=new JCheckBox(" MRAD",forecastModel.fmp.s4);
        cbMRAD.addItemListener(this);
        cbpa1.add(cbMRAD);
        // MRAD is disabled as soon as any vmat entry from index 2 to anzdat is zero.
        for(int i=2;i<=forecastModel.anzdat;i++)
        if(forecastModel.vmat[i]==0){cbMRAD.setEnabled(false);break;}
        cbTUK=new JCheckBox(" TUK",forecastModel.fmp.s5);
        cbTUK.addItemListener(this);
        cbpa1.add(cbTUK);
        cbpa1t.add("Center",cbpa1);
        cen1.add(cbpa1t);
        
        tfpa=new InsPanel(0,0,0,0);
        int gc=0;
        s1=forecastModel.fmp.s1;s2=forecastModel.fmp.s2;
        s3=forecastModel.fmp.s3;s4=forecastModel.fmp.s4;
        s5=forecastModel.fmp.s5;
        if(s1)gc++;
        if(s2)gc++;
        if(s3)gc++;
        if(s4)gc++;
        if(s5)gc++;
        // With fewer than two measures selected the weight panel is hidden; itemStateChanged
        // applies the same rule on every change.
        if(gc<2)tfpa.setVisible(false);
        tfpa.setLayout(new GridLayout(6,1,0,0));
        GregorLabel la3=new GregorLabel("mit Gewichtung:",16);
        if(boss.sprache==1)la3=new GregorLabel("weighted by:",16);
        tfpa.add(la3);
        int ins=10;
        tfMD=new JTextField("",3);
        // A measure that starts selected gets weight 1, and an unselected one an empty field.
        if(s1)tfMD.setText("1");
        tfMD.setHorizontalAlignment(JTextField.CENTER);
        InsPanel tfMDc=new InsPanel(0,ins,0,0);
        tfMDc.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        tfMDc.add(tfMD);
        // Each weight field is paired with a Meingabe bound to it, with limits 0 and 99.
        m1=new Meingabe(boss,tfMD,0.0,99.0,true,true);
        tfMDc.add(m1);
        tfpa.add(tfMDc);
        tfMAD=new JTextField("",3);
        if(s2)tfMAD.setText("1");
        tfMAD.setHorizontalAlignment(JTextField.CENTER);
        InsPanel tfMADc=new InsPanel(0,ins,0,0);
        tfMADc.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        tfMADc.add(tfMAD);
        m2=new Meingabe(boss,tfMAD,0.0,99.0,true,true);
        tfMADc.add(m2);
        tfpa.add(tfMADc);
        tfMSD=new JTextField("",3);
        if(s3)tfMSD.setText("1");
        tfMSD.setHorizontalAlignment(JTextField.CENTER);
        InsPanel tfMSDc=new InsPanel(0,ins,0,0);
        tfMSDc.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        tfMSDc.add(tfMSD);
        m3=new Meingabe(boss,tfMSD,0.0,99.0,true,true);
        tfMSDc.add(m3);
        tfpa.add(tfMSDc);
        tfMRAD=new JTextField("",3);
        if(s4)tfMRAD.setText("1");
        tfMRAD.setHorizontalAlignment(JTextField.CENTER);
        InsPanel tfMRADc=new InsPanel(0,ins,0,0);
        tfMRADc.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        tfMRADc.add(tfMRAD);
        m4=new Meingabe(boss,tfMRAD,0.0,99.0,true,true);
        tfMRADc.add(m4);
        tfpa.add(tfMRADc);
        tfTUK=new JTextField("",3);
        if(s5)tfTUK.setText("1");
        tfTUK.setHorizontalAlignment(JTextField.CENTER);
        InsPanel tfTUKc=new InsPanel(0,ins,0,0);
        tfTUKc.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        tfTUKc.add(tfTUK);
        m5=new Meingabe(boss,tfTUK,0.0,99.0,true,true);
        tfTUKc.add(m5);
        tfpa.add(tfTUKc);
        cen1.add(tfpa);
        cen.add("Center",cen1);
        
        InsPanel cbpa2=new InsPanel(0,8,5,0);
        cbpa2.setLayout(new GridLayout(2,1,0,0));
        // Only cbEAÜ starts checked, which matches cbu1 being true: the first conflict clears
        // cbEAÜ.
        cbEAÜ=new JCheckBox(" Ergebnis \u00fcbernehmen",true);
        if(boss.sprache==1)cbEAÜ=new JCheckBox(" accept result automatically",true);
        cbEAÜ.addItemListener(this);
        cbpa2.add(cbEAÜ);
        cbNVE=new JCheckBox(" neue Prognose einf\u00fcgen");
        if(boss.sprache==1)cbNVE=new JCheckBox(" add new forecast");
        cbNVE.addItemListener(this);
        cbpa2.add(cbNVE);
        cen.add("South",cbpa2);
        cen.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        this.getContentPane().add("Center",cen);
        
        InsPanel bupa=new InsPanel(3,0,0,4);
        bupa.setLayout(new FlowLayout(FlowLayout.CENTER,25,0));																		
        ok=new KButton(" Ok ",6,6,5,5);
        ok.addActionListener(this);
        bupa.add(ok);
        ab=new KButton("Abbruch",6,6,5,5);
        if(boss.sprache==1)ab=new KButton("Cancel",6,6,5,5);
        ab.addActionListener(this);
        bupa.add(ab);
        InsPanel bupat=new InsPanel(0,0,0,0);
        // The progress bar is created only when ver[0] is above 3.
        if(ver[0]>3)
        {
        bupat.setLayout(new GridLayout(2,1,0,0));
		bupat.add(bupa);
		InsPanel pbt=new InsPanel(1,3,3,3);
        pbt.setLayout(new GridLayout(1,1,0,0));
		progressBar=new JProgressBar(0,100);
		progressBar.setValue(0);
		progressBar.setPreferredSize(new Dimension(20,5));
		pbt.add(progressBar);
        bupat.add(pbt);
        }
        // For ver[0] equal to 4 or 5 the South area holds buttons and progress bar; otherwise it
        // holds just the buttons.
        if(ver[0]<4||ver[0]>=6)this.getContentPane().add("South",bupa);
        else this.getContentPane().add("South",bupat);
        
        // The dialog opens 100 pixels right of and 200 below the owner's top-left corner, and is
        // 35 pixels taller when ver[0] is above 3.
        Point eck=boss.getLocationOnScreen();
        eck.x=eck.x+100;eck.y=eck.y+200;
        this.setLocation(eck);
        if(ver[0]>3) ys+=35;
        this.setSize(xs,ys);
        } 
        
        public void actionPerformed(ActionEvent e)
        {
        if(e.getSource()==ab)
            {
            boss.setCursor(new Cursor(Frame.DEFAULT_CURSOR));
            // Clearing goon signals a running worker; with no search started fad is null and
            // nothing is signalled.
            if(fad!=null)fad.goon=false;
            machzu();
            }
        else if(e.getSource()==ok)
            {
            teste();
            }
        }
        
                
        public void itemStateChanged(ItemEvent e)
        {
        // Every checkbox change recounts all five measures, so the panel's visibility never
        // depends on which box fired.
        int gc=0;
        if(cbMD.isSelected())
            {
            gc++;
            // The s1 guard applies the default weight only on the change to selected, and only
            // into an empty field; deselecting empties the field.
            if(!s1){s1=true;if(tfMD.getText().length()==0)tfMD.setText("1");}
            }
        else {s1=false;tfMD.setText("");}
        if(cbMAD.isSelected())
            {
            gc++;
            if(!s2){s2=true;if(tfMAD.getText().length()==0)tfMAD.setText("1");}
            }
        else {s2=false;tfMAD.setText("");}
        if(cbMSD.isSelected())
            {
            gc++;
            if(!s3){s3=true;if(tfMSD.getText().length()==0)tfMSD.setText("1");}
            }
        else {s3=false;tfMSD.setText("");}
        if(cbMRAD.isSelected())
            {
            gc++;
            if(!s4){s4=true;if(tfMRAD.getText().length()==0)tfMRAD.setText("1");}
            }
        else {s4=false;tfMRAD.setText("");}
        if(cbTUK.isSelected())
            {
            gc++;
            if(!s5){s5=true;if(tfTUK.getText().length()==0)tfTUK.setText("1");}
            }
        else {s5=false;tfTUK.setText("");}
        if(gc<2)tfpa.setVisible(false);
        else tfpa.setVisible(true);
        // When both options are checked, one is cleared. For example, checking cbNVE while cbEAÜ
        // is on clears cbEAÜ and flips the flags; the next such conflict clears cbNVE. setSelected
        // fires this method again, but then only one box is checked.
        if(cbEAÜ.isSelected()&cbNVE.isSelected())
            {
            if(cbu1){cbEAÜ.setSelected(false);cbu1=false;cbu2=true;}
            else if(cbu2){cbNVE.setSelected(false);cbu2=false;cbu1=true;}
            }
        }
        
        void machzu()
            {
            // The dialog is hidden and then disposed, which also ends the modal wait of the code
            // that opened it.
            setVisible(false);
            dispose();
            }
        
        void teste()
            {
            // An unselected measure gets weight 0, so its term drops out of the combined score.
            int i1=-1,i2=-1,i3=-3,i4=-1,i5=-1;
            // A negative value from gibi means the text is not a valid weight; its field is
            // selected and the search does not start, so the weight can be corrected.
            if(s1){i1=boss.gibi(tfMD.getText());if(i1<0){tfMD.selectAll();return;}}
            else i1=0;
            if(s2){i2=boss.gibi(tfMAD.getText());if(i2<0){tfMAD.selectAll();return;}}
            else i2=0;
            if(s3){i3=boss.gibi(tfMSD.getText());if(i3<0){tfMSD.selectAll();return;}}
            else i3=0;
            if(s4){i4=boss.gibi(tfMRAD.getText());if(i4<0){tfMRAD.selectAll();return;}}
            else i4=0;
            if(s5){i5=boss.gibi(tfTUK.getText());if(i5<0){tfTUK.selectAll();return;}}
            else i5=0;
            // Once the weights are read, every input is locked so measures and weights cannot
            // change while a search is running.
            ok.setEnabled(false);
            cbMD.setEnabled(false);cbMAD.setEnabled(false);cbMSD.setEnabled(false);
            cbMRAD.setEnabled(false);cbTUK.setEnabled(false);cbEAÜ.setEnabled(false);cbNVE.setEnabled(false);
            tfMD.setEnabled(false);tfMAD.setEnabled(false);tfMSD.setEnabled(false);
            tfMRAD.setEnabled(false);tfTUK.setEnabled(false);
            m1.setEnabled(false);m2.setEnabled(false);m3.setEnabled(false);m4.setEnabled(false);m5.setEnabled(false);
            is[1]=i1;is[2]=i2;is[3]=i3;is[4]=i4;is[5]=i5;
            // aktmatrix is snapshotted here; the grid search writes it back once done, and the
            // thread branch gets the snapshot.
            float[][] matrixCopy=boss.kopie(forecastModel.aktmatrix);
            // befm starts at 1E10, so the first trial whose score is below that becomes the best,
            // with beal its parameter.
            float beal=0,befm=1E10f,bebe=0,bega=0;
            if(ver[0]==2||ver[0]==3||ver[0]>=6)
                {
                // alal keeps the starting parameter so it can be restored when cbEAÜ is not
                // checked.
                float alal=ver[4];
                ver[4]=0;
                new bid(""+ver[4],2,true);
                do
                    {
                    if(ver[0]==2)forecastModel.reeg1(vnr-1);
                    else if(ver[0]==3)forecastModel.reeg2(vnr-1);
                    else if(ver[0]>=6)forecastModel.recro(vnr-1);
                    forecastModel.fmp.rechne(vnr);
                    // Only the MD term is taken as an absolute value. For example, with weights MD
                    // 1 and MAD 2 and values MD -0.5 and MAD 3, the score is 0.5+6=6.5.
                    float akfm=Math.abs(forecastModel.fmp.matrix[vnr-1][0]*i1);
                    akfm+=forecastModel.fmp.matrix[vnr-1][1]*i2;
                    akfm+=forecastModel.fmp.matrix[vnr-1][2]*i3;
                    // The MRAD term is added only when it is finite and its weight is positive.
                    if(forecastModel.fmp.matrix[vnr-1][3]!=Float.NEGATIVE_INFINITY&&forecastModel.fmp.matrix[vnr-1][3]!=Float.POSITIVE_INFINITY&&i4>0)
                        akfm+=forecastModel.fmp.matrix[vnr-1][3]*i4;
                    akfm+=forecastModel.fmp.matrix[vnr-1][4]*i5;
                    // Strict less-than keeps the smallest parameter among equal scores.
                    if(akfm<befm){befm=akfm;beal=ver[4];}
                    // Rounding to hundredths after each step keeps ver[4] on the 0.01 grid instead
                    // of letting repeated float additions drift.
                    ver[4]+=0.01f;ver[4]=(float)(0.01*(Math.round(100*ver[4])));
                    }
                while(!(ver[0]==3&ver[4]>=1)&&ver[4]<=1);
                beal=(float)(0.01*(Math.round(100*beal)));
                forecastModel.aktmatrix=boss.kopie(matrixCopy);
                if(cbEAÜ.isSelected()) ver[4]=beal;
                else ver[4]=alal;
                // The new forecast always gets the best parameter, even when the current one keeps
                // alal.
                float[] verk=boss.kopie(ver);
                verk[4]=beal;
                if(cbNVE.isSelected())forecastModel.neuV(verk,forecastModel.Verfahren.size()+1,sw);
                forecastModel.aktua(true,vnr);
                sbid ta=new sbid(""+beal,2);
                // The dialog closes before the message shows, so the result message is not stacked
                // over the search dialog.
                machzu();
                Meldung q=new Meldung(boss,"Bester gefundener Parameter: "+ta+"");
                if(boss.sprache==1) q=new Meldung(boss,"Best found parameter: "+ta+"");
                q.setVisible(true);
                }
            else if(ver[0]==5)
                {
                // For ver[0] 5 the worker runs in mode 1, and for ver[0] 4 in mode 2; the dialog
                // stays open with wait cursors, and the worker gets this dialog and the snapshot.
                setCursor(new Cursor(Frame.WAIT_CURSOR));
                boss.setCursor(new Cursor(Frame.WAIT_CURSOR));
                progressBar.setStringPainted(true);
                fad=new SPVFaden(boss,1,this,matrixCopy);
                fad.start();
                }
            else if(ver[0]==4)
                {
                setCursor(new Cursor(Frame.WAIT_CURSOR));
                boss.setCursor(new Cursor(Frame.WAIT_CURSOR));
                progressBar.setStringPainted(true);
                fad=new SPVFaden(boss,2,this,matrixCopy);
                fad.start();
                }
            }
    }
