/*
 * A Swing panel for critical-path scheduling with CPM. Its header holds a project name field, an
 * "Ereignisse"/"Zeiten" view switch, a delete button and a deadline field, and below it a vertical
 * split shows the table Tab, with navigation buttons, above the picture Bild. Activities are
 * imported from the shared exchange matrix boss.omat: predecessor lists are checked with testeV,
 * the whole set is checked for cycles with kreisfrei, and then Tab.rechne runs. Export writes
 * event, time, activity or critical-path columns into the same matrix and shows a Tauschmatrix.
 * The two belegeTauscher methods size the import and export options held in TauschersI and
 * TauschersE.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

/**
 * The panel is the listener for its own buttons, the deadline field and both checkboxes; boss
 * supplies fonts, screen width, the language flag sprache (1 selects English texts), the matrix
 * omat and the number parser gibi.
 */
public class PP4 extends InsPanel implements ActionListener,FocusListener,ItemListener {
	  
  
	Toolbox boss;
	KButton del,lo,lu,ro,ru;
	DT_Tab Tab; DT_Bild Bild;
	JTabbedPane jtp;
	JSplitPane jsp;
	JCheckBox cb_er,cb_sz;
	/**
	 * Divider position set in the constructor; the delete button uses it when the activity list is
	 * already empty.
	 */
	int dloc;
	/**
	 * LT is the deadline, where 0 means none and is shown as "-"; Tab.rechne runs each time it
	 * changes.
	 */
	int LT=0,PD;
	JTextField pronam,tf_lt;
	/**
	 * The element order matches the index argument: imports 0 = names plus numbers, 1 = numbers
	 * only; exports 0 to 4 = events, times, activities, critical activities, critical events.
	 */
	Vector TauschersI=new Vector(2,1),TauschersE=new Vector(2,1);
	/**
	 * Holds the error text from the last failed testeV call, which importiere puts into its
	 * message.
	 */
	String bufstr="";
    GregorLabel über,tfla;

	     
  
  PP4(Toolbox cboss) {
    super(8,8,8,5);
    boss=cboss;
    TauschersI.add(new Tauscher("Namen + Zahlendaten"));
    TauschersI.add(new Tauscher("Zahlendaten"));
        

    TauschersE.add(new Tauscher("Tabelle \"Ereignisse\""));
    TauschersE.add(new Tauscher("Tabelle \"Zeiten\""));
    TauschersE.add(new Tauscher("Tabelle \"Vorgänge\""));
    TauschersE.add(new Tauscher("Kritischer Weg (Vorgänge)"));
    TauschersE.add(new Tauscher("Kritischer Weg (Ereignisse)"));


    setLayout(new BorderLayout(10,3)); 

    Font font16=boss.font16;
    int fs=18,gfs=28;
    // Screens narrower than 1000 pixels get smaller label fonts (14/24 instead of 18/28).
    if (boss.sw<1000) {fs=14;gfs=24;}

    JPanel üpa=new JPanel();
    üpa.setLayout(new BorderLayout(5,0));

    über=new GregorLabel("Durchlaufterminierung mit CPM  ",gfs);
    über.setHorizontalAlignment(JLabel.CENTER);
    üpa.add("Center",über);

    del=new KButton("Vorgänge löschen",6,6,4,4);
    del.addActionListener(this);    
    del.setBorder(new BevelBorder(BevelBorder.RAISED));
    del.setFont(font16);
	InsPanel delp=new InsPanel(2,0,2,3);
    delp.setLayout(new BorderLayout(0,0));    
    delp.add("North",del);

    tf_lt=new JTextField("-",5);
    tf_lt.addActionListener(this);
    tf_lt.addFocusListener(this);
    tf_lt.setHorizontalAlignment(JTextField.CENTER);

    JPanel tf_ltt=new JPanel();
    tf_ltt.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tf_ltt.add(tf_lt);
    // The Meingabe is built from tf_lt and the bounds 0.0 to 999999.0, the same upper bound nimmLT
    // checks.
    tf_ltt.add(new Meingabe(boss,tf_lt,0.0,999999.0,true,true));

    InsPanel ltt=new InsPanel(0,0,0,0);
    ltt.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
    tfla=new GregorLabel("Termin:",14);
    ltt.add(tfla);
    ltt.add(tf_ltt);
    
    delp.add("South",ltt);
    üpa.add("East",delp);    

    cb_er=new JCheckBox(" Ereignisse",true);
    cb_er.addItemListener(this);        

    cb_sz=new JCheckBox(" Zeiten",false);
    cb_sz.addItemListener(this);
    InsPanel cbpanU=new InsPanel(0,0,0,2);
    cbpanU.setLayout(new FlowLayout(FlowLayout.LEFT,5,0));
    cbpanU.add(cb_er);
    cbpanU.add(cb_sz);
    pronam=new JTextField("CPM_1",10);
    pronam.setHorizontalAlignment(JTextField.CENTER);

    InsPanel pnt=new InsPanel(0,5,0,0);
    pnt.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    pnt.add(pronam);

    InsPanel cbpan=new InsPanel(5,0,0,4);
    cbpan.setLayout(new GridLayout(2,1,0,0));
    cbpan.add(pnt);    
    cbpan.add(cbpanU);

    // The group lets only one of the two boxes be selected, so itemStateChanged needs to read
    // cb_er alone.
    ButtonGroup bg=new ButtonGroup();
    bg.add(cb_er);
    bg.add(cb_sz);

    üpa.add("West",cbpan);
    add("North",üpa);	

    Tab=new DT_Tab(boss,this);
    Bild=new DT_Bild(this);

    // lo/lu call Tab.nav with -1/1 and ro/ru with -2/2 in actionPerformed; they share the icons
    // boss.obs and boss.ubs.
    lo=new KButton(boss.obs,5,5,5,5);
    lo.addActionListener(this);
    lu=new KButton(boss.ubs,5,5,5,5);
    lu.addActionListener(this);

    ro=new KButton(boss.obs,5,5,5,5);
    ro.addActionListener(this);
    ru=new KButton(boss.ubs,5,5,5,5);
    ru.addActionListener(this);
    
    JPanel BP1u=new JPanel();
    BP1u.setLayout(new GridLayout(2,1,0,10));
    BP1u.add(lo);
    BP1u.add(lu);
     
    JPanel BP2u=new JPanel();
    BP2u.setLayout(new GridLayout(2,1,0,10));
    BP2u.add(ro);
    BP2u.add(ru);
    
    InsPanel BP1=new InsPanel(0,3,3,3);
    BP1.setLayout(new BorderLayout(0,45));
    // The empty North component and the 45-pixel gap push the button pairs down beside the table.
    BP1.add("North",new JPanel());
	BP1.add("Center",BP1u);

    InsPanel BP2=new InsPanel(0,3,3,3);
    BP2.setLayout(new BorderLayout(0,45));
    BP2.add("North",new JPanel());
	BP2.add("Center",BP2u);
        
    InsPanel TabP=new InsPanel(0,0,0,0);
    TabP.setLayout(new BorderLayout(0,0));
    TabP.add("West",BP1);
    TabP.add("Center",Tab);
	TabP.add("East",BP2);	

    jsp=new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    
    jsp.setTopComponent(TabP);
    jsp.setBottomComponent(Bild);
    dloc=380;
    jsp.setDividerLocation(dloc);

	InsPanel cen0=new InsPanel(0,0,0,0);
	cen0.setLayout(new BorderLayout(0,15));
    cen0.add("Center",jsp);

    add("Center",cen0);
    }//PP4
	

	/**
	 * Selecting everything on focus makes typing replace the old deadline.
	 */
	public void focusGained(FocusEvent e) {	    
	    if (e.getSource()==tf_lt) {
	      tf_lt.selectAll();
	    }
	  }//focusGained

	/**
	 * Leaving the field commits the deadline just as Enter does.
	 */
	public void focusLost(FocusEvent e) {
	    if (e.getSource()==tf_lt) nimmLT();
	  }//focusLost


	/**
	 * Parses a predecessor list for the activity numbered vgindex. For example, "2,3" becomes
	 * "2-3" and yields [2, 3]. An empty or "-" string gives an empty vector, and any error gives
	 * null with bufstr set.
	 */
	Vector testeV(int vgindex, String s) {	  
	  Vector v=new Vector(3,1); s=s.trim();
	  if (!s.equals("")&!s.equals("-")) {
	    // Every accepted separator is mapped to '-', so a minus sign can't appear in a number:
	    // "-3" splits into an empty first part and fails as a syntax error.
	    s=s.replace(',','-');s=s.replace('.','-');s=s.replace('+','-');
	    s=s.replace(';','-');s=s.replace(':','-');s=s.replace('/','-');
	    s=s.replace('_','-');
	    int sl=s.length(),ind,alz=0,toler=-1; boolean bruch=false;
	    boolean ok=true;
	    while(true) {
	      ind=s.indexOf("-",alz); String ss;
	      // The last part (no further '-') sets bruch so the loop ends after adding it. A trailing
	      // separator, as in "2-", leaves an empty part that Integer.decode rejects.
	      if (ind==-1) {ss=s.substring(alz,sl).trim(); bruch=true;}
	      else ss=s.substring(alz,ind).trim();
	      Integer i;
	      // Integer.decode also accepts hex like "0x1F". Leading zeros are read as decimal, so "010"
	      // gives 10.
	      try {i=ss.matches("0[0-9]+")?Integer.valueOf(ss):Integer.decode(ss);} 
	      catch(NumberFormatException n) 
	        {bufstr="Syntax inkorrekt";
	         if (boss.sprache==1) bufstr="Syntax incorrect";
	         ok=false; break;
	         }
	      // The own-predecessor test comes first, so "0" on a row with vgindex 0 would be reported
	      // as own predecessor; from importiere vgindex is at least 1, so 0 reaches the <1 test.
	      if (i.intValue()==vgindex) 
	        {bufstr="Eigener Vorgänger";
	         if (boss.sprache==1) bufstr="Own predecessor";
	         ok=false; break;
	         }
	      if (i.intValue()<1) {
	        bufstr="Vorgänger-Nummer<1";
	        if (boss.sprache==1) bufstr="Predecessor-no.<1";
	        ok=false; break;
	        }
	      v.add(i); alz=ind+1;
	      if (bruch) break;
	    }//while
	    if (!ok) v=null;
	  }//if !"-"
	  return v;
	}//testeV

	
	
    /**
     * Checks the predecessor graph for cycles. mat[p][s]=1 means activity p (1-based) precedes
     * activity s. Each pass removes every activity with no edge to an activity not yet removed,
     * and the graph is cycle-free only if all vs activities get removed. For example, 1 before 2
     * and 2 before 1 sets mat[1][2] and mat[2][1], so neither is removed and the result is false.
     */
    boolean kreisfrei(Vector va) {
      int vs=va.size();
      int[][] mat=new int[vs+1][vs+1];
      for (int i=0;i<vs;i++) {
        Vector vo=((Vorgang)va.elementAt(i)).Vorg;
        int vvs=vo.size();
        for (int i2=0;i2<vvs;i2++) {
          int vnr=((Integer)vo.elementAt(i2)).intValue();
          // Predecessor numbers above vs have no row in the matrix and are ignored.
          if (vnr<vs+1) mat[vnr][i+1]=1;
        }
      }      
      Vector spav=new Vector(vs,1);
      boolean qsda=false;
      while (true) {
        qsda=false;
	    for (int i=1;i<vs+1;i++) {
          if (!spav.contains(new Integer(i))) {
	        boolean elf=false;
            for (int i2=1;i2<vs+1;i2++) 
              if (!spav.contains(new Integer(i2)))
	            if (mat[i][i2]==1) 
	              {elf=true;break;}
            if (!elf) {qsda=true;spav.add(new Integer(i)); }
          }
	    }
	    // A pass that removes nothing means the rest is fixed; either all are gone or a cycle
	    // remains.
	    if (!qsda) break;
      }
	  boolean kf=false;
	  if (spav.size()==vs) kf=true;      
      return kf;	        
    }//kreisfrei
    


    /**
     * Imports matrix rows ya..ye and columns xa..xe as activities; index 0 expects name,
     * predecessors, d, k and index 1 expects predecessors, d, k.
     */
    void importiere(boolean KURZ,int index,boolean gM,int ya,int ye,int xa,int xe,int AW) {
          int m=Tab.Vorgänge.size();
          int mh=boss.omat.length;
          int mb=boss.omat[0].length;
    	  
          if (!KURZ) {
            // When the current list is non-empty and its size differs from the matrix height, or
            // the range doesn't end at the last column, an ImExFrage is opened with the range
            // clamped to the matrix instead of importing now.
            if ((m>0&m!=mh) | (xe+1!=mb))
              new ImExFrage(boss,1,index,gM,0,Math.min(mh-1,ye),0,Math.min(mb-1,xe),AW);
            else KURZ=true;
          }
          
          if (KURZ) {
	        Vector neueVorgänge=new Vector(3,1);;
			Vector v=new Vector(3,1);
			
    		String s; int zahl,max=0;
			// A negative ye means through the last matrix row.
			if (ye<0) ye=mh-1;
    
        	for (int i=ya;i<=ye;i++) {
        	  // A fresh vector per row, so a row with an empty predecessor cell gets no
        	  // predecessors.
        	  v=new Vector(3,1);
    	      for (int j=xa;j<=xe;j++) {
    	        s=""+boss.omat[i][j];            	            
    	        if (s.length()>0) {
    	    	  // The predecessor column is xa+1 for index 0 and xa for index 1; later columns
    	    	  // must parse with gibi to 0 or more, and their largest value is kept in max.
    	    	  if (j+index==xa+1) {
    	    		v=testeV(i+1,s); 
	  				if (v==null) {
	  				  Meldung tippf=new Meldung(boss,"Fehler \""+bufstr+
	  				          "\" in Austauschmatrix: Zeile "+(i+1)+" , Spalte "+(j+1));
	  			      if (boss.sprache==1)
	  				    tippf=new Meldung(boss,"Error \""+bufstr+
	  				        "\" in exchange matrix: line "+(i+1)+" , column "+(j+1));
	  			      tippf.setVisible(true);return;
	  				}              		                		
    	    	  }//if
    	    	  else if (j+index>=xa+2) {
    	    		zahl=boss.gibi(s);
    	    		if (zahl<0) {
    	    		  Meldung tippf=new Meldung(boss,"Formatfehler in Austauschmatrix: Zeile "+(i+1)+" , Spalte "+(j+1));
    	    		  if (boss.sprache==1)
    	    		    tippf=new Meldung(boss,"Wrong format in exchange matrix: line "+(i+1)+" , column "+(j+1));
    	    		  tippf.setVisible(true);return;
    	    		}
    	    		max=Math.max(max,zahl);
    	    	  }
    	        }//if l 
    	      }//for j
    	      Vorgang vg=new Vorgang(1,1,v); 
    	      vg.bildeVorgs();
    	      neueVorgänge.add(vg);
            }//for i        
            // The new rows replace positions 0..nvs-1 and existing activities beyond them are
            // kept, so kreisfrei checks the list as it will look after the import.
            int nvs=neueVorgänge.size();
            int avs=Tab.Vorgänge.size();
            Vector Vor=new Vector(3,1);
            for (int zv=0;zv<nvs;zv++) {
              Vorgang vx=(Vorgang)neueVorgänge.elementAt(zv);
              Vor.add(vx);              
            }
            for (int zv=nvs;zv<avs;zv++) {              
              Vorgang vx=(Vorgang)Tab.Vorgänge.elementAt(zv);
              Vor.add(vx);              
            }
            if (!kreisfrei(Vor)) {
              Meldung tippf=new Meldung(boss,"Vorgänger-Nachfolger-Beziehungen nicht kreisfrei!");
              if (boss.sprache==1)
                tippf=new Meldung(boss,"Predecessor-successor relation not cycle-free!");
              tippf.setVisible(true);return;
            }
            
            
	        // namen ---------------------------------------------------
	        if (index==0) {
	         // Any imported number above 9999 cancels the import through boss.wertzugroß.
	         if (max>9999) {boss.wertzugroß();return;}
	         // With existing activities the loop stops at row m, replacing entries in place; with
	         // none, rows are appended.
	         for (int i=ya;i<=ye&(m>0?i!=m:true);i++) {
	           Vorgang vx=(Vorgang)neueVorgänge.elementAt(i);
	           // Columns beyond the matrix width count as empty and give 0. Example row
	           // "A","1,2","5","3": name A, predecessors [1, 2], d=5, k=3.
	           if (mb<3) {s="";} else s=""+boss.omat[i][xa+2];
	           if (s.length()>0) { 
	             vx.d=boss.gibi(s);       		           	 
	           }
	           else vx.d=0;
	           if (mb<4) {s="";} else s=""+boss.omat[i][xa+3];
	           if (s.length()>0) {vx.k=boss.gibi(s);}
	           else vx.k=0;
	           vx.name=""+boss.omat[i][xa];        
	           if (m==0) Tab.Vorgänge.add(vx);
	           else Tab.Vorgänge.setElementAt(vx,i);
	         }
	        }//index==0

	        // nr. -----------------------------------------------------
	        else if (index==1) {
	         if (max>9999) {boss.wertzugroß();return;}
    	     for (int i=ya;i<=ye&(m>0?i!=m:true);i++) {
	    	   Vorgang vx=(Vorgang)neueVorgänge.elementAt(i);
	    	   // For index 1 there is no name column, so d and k sit one column further left than
	    	   // for index 0.
	    	   if (mb<2) s=""; else s=""+boss.omat[i][xa+1];
    	       if (s.length()>0) vx.d=boss.gibi(s); 
       	       else vx.d=0;
      	       if (mb<3) s=""; else s=""+boss.omat[i][xa+2];  	    	
    	       if (s.length()>0) vx.k=boss.gibi(s); 
    	       else vx.k=0;
    	       if (m==0) Tab.Vorgänge.add(vx);
    	       else Tab.Vorgänge.setElementAt(vx,i);
 		     }
    	    }//index==1
	    
            // Recalculation runs only after every row was checked and stored; each early return
            // above leaves Tab.Vorgänge untouched.
            Tab.rechne(true);
	    } // KURZ
    
      }//importiere
      //-------------------------------------------------------------------------------------

      void exportiere(boolean KURZ,int index,boolean gM,int ya,int ye,int xa,int xe,int AW) {
          int m=Tab.Vorgänge.size();
          int mh=boss.omat.length;
          int mb=boss.omat[0].length;
          if (!KURZ) {
            
            // Asks through ImExFrage when the range runs past the matrix, or when gM is set and
            // the range is smaller than the matrix; otherwise it writes directly.
            if (ye>=mh|xe>=mb|(gM&(ye<mh-1|xe<mb-1))) 
              new ImExFrage(boss,2,index,gM,0,Math.min(mh-1,ye),0,Math.min(mb-1,xe),AW);
            else KURZ=true;
          }
    	  
          if (KURZ) {
			int i=0;  		
            if (index==0) {
              // Rows stop at the matrix height mh, and after each field the width mb is checked,
              // so a narrower matrix receives only the leading fields.
              for (i=ya;i<=ye&(i!=mh);i++) {
      	      	Ereignis er=(Ereignis)Tab.Ereignisse.elementAt(i);
      	         
      	        boss.omat[i][xa]=""+er.EVs;
      	        if (mb==1) continue;
      	        boss.omat[i][xa+1]=""+er.AVs;
      	        if (mb==2) continue;
      	        boss.omat[i][xa+2]=""+er.FZ;
      	        if (mb==3) continue;
      	        boss.omat[i][xa+3]=""+er.SZ;
      	        if (mb==4) continue;
      	        boss.omat[i][xa+4]=""+er.S;            	            	              	      
      		  } 
      	    }
  	   	
            else if (index==1) {
              for (i=ya;i<=ye&(i!=mh);i++) {
      	      	Vorgang vg=(Vorgang)Tab.Vorgänge.elementAt(i);
      	         
      	        boss.omat[i][xa]=""+vg.FAZ;
      	        if (mb==1) continue;
      	        boss.omat[i][xa+1]=""+vg.SAZ;
      	        if (mb==2) continue;
      	        boss.omat[i][xa+2]=""+vg.FEZ;
      	        if (mb==3) continue;
      	        boss.omat[i][xa+3]=""+vg.SEZ;
      	        if (mb==4) continue;
      	        boss.omat[i][xa+4]=""+vg.GP;
      	        if (mb==5) continue;
      	        boss.omat[i][xa+5]=""+vg.FP;
      	        if (mb==6) continue;
      	        boss.omat[i][xa+6]=""+vg.BP;
      	        if (mb==7) continue;
      	        boss.omat[i][xa+7]=""+vg.UP;            	            	              	      
      		  } 
      	    }
    	      
  	   	
            else if (index==2) {
              for (i=ya;i<=ye&(i!=mh);i++) {
      	      	Vorgang vg=(Vorgang)Tab.Vorgänge.elementAt(i);
      	         
      	        boss.omat[i][xa]=""+vg.name;
      	        if (mb==1) continue;
      	        boss.omat[i][xa+1]=""+vg.Vorgs;
      	        if (mb==2) continue;
      	        boss.omat[i][xa+2]=""+vg.d;
      	        if (mb==3) continue;
      	        boss.omat[i][xa+3]=""+vg.k;
      	        if (mb==4) continue;
      	        // SE and ZE are written with +1, so the matrix shows them one higher than stored,
      	        // as the critical-path exports below do.
      	        boss.omat[i][xa+4]=""+(vg.SE+1);
      	        if (mb==5) continue;
      	        boss.omat[i][xa+5]=""+(vg.ZE+1);             	            	              	      
      		  } 
      	    }
            else if (index==3) {
              for (i=ya;i<=ye&(i!=mh);i++) {
        	    int in=1+((Integer)Tab.kritVo.elementAt(i));
        	    boss.omat[i][xa]=""+in;
        	  }        	  
            }
            else if (index==4) {
              int ers=Tab.kritEr.size();
              for (i=ya;i<=ye&(i!=mh);i++) {
        		// The critical events are written in reverse order: with ers=3, row 0 gets element
        		// 2 and row 2 gets element 0.
        		int in=1+((Integer)Tab.kritEr.elementAt(ers-i-1));
        	    boss.omat[i][xa]=""+in;
        	  }
            }
      	      	      	      
          // The filled matrix is shown after every direct export, whatever the index.
          Tauschmatrix swapthing=new Tauschmatrix(boss,true);	          
          swapthing.setVisible(true);
        }//KURZ
      
      }//exportiere
      


      /**
       * Import shapes: yl=-1 leaves the height open, and the widths 4 and 3 match the columns
       * importiere reads for index 0 and 1.
       */
      void belegeTauscher_xyl_i() {
      Tauscher Tr=(Tauscher)TauschersI.elementAt(0);	
	  Tr.yl=-1;	Tr.xl=4; Tr.max=-1;
      Tr=(Tauscher)TauschersI.elementAt(1);	
	  Tr.yl=-1;	Tr.xl=3; Tr.max=-1;
	}//belegeTauscher_xyl_i
      
	
      /**
       * Export shapes follow the current result sizes; the widths 5, 8 and 6 equal the number of
       * fields exportiere writes for index 0, 1 and 2.
       */
      void belegeTauscher_xyl_e() {
      Tauscher Tr=(Tauscher)TauschersE.elementAt(0);	
      int m=Tab.Vorgänge.size();
	  Tr.yl=Tab.Ereignisse.size();	Tr.xl=5; Tr.max=-1;;
      Tr=(Tauscher)TauschersE.elementAt(1);	
	  Tr.yl=m;	Tr.xl=8; Tr.max=-1;
	  Tr=(Tauscher)TauschersE.elementAt(2);	
	  Tr.yl=m;	Tr.xl=6; Tr.max=-1;
	  Tr=(Tauscher)TauschersE.elementAt(3);	
	  Tr.yl=Tab.kritVo.size();	Tr.xl=1; Tr.max=-1;
	  Tr=(Tauscher)TauschersE.elementAt(4);	
	  Tr.yl=Tab.kritEr.size();	Tr.xl=1; Tr.max=-1;
	}//belegeTauscher_xyl_e


	public void actionPerformed(ActionEvent e) { 
        if (e.getSource() instanceof KButton) {
          if (e.getSource()==del) {
            if (Tab.Vorgänge.size()>0) {
            
              Point oe=boss.getLocationOnScreen();
              // Places the confirmation near the panel's right edge, clamped to the screen width
              // sw and never left of x=0.
              oe.x=Math.max(0,Math.min(oe.x+boss.getWidth()-300,boss.sw-200));
              Nachfrage hauwech=new Nachfrage(boss,"alle Vorgänge löschen",true,oe,18);
              if (boss.sprache==1)
                hauwech=new Nachfrage(boss,"delete all activities",true,oe,18);
              hauwech.setVisible(true);
            } else if (Bild.korr) {
              int dp=jsp.getDividerLocation();
              // With no activities left, the divider is moved down in steps of 10 until it reaches
              // at least dloc, but only when Bild.korr is set.
              while(dp<dloc) {dp+=10;jsp.setDividerLocation(dp);}
            }
          }
          else if (e.getSource()==lu) Tab.nav(1);
          else if (e.getSource()==lo) Tab.nav(-1);
          else if (e.getSource()==ru) Tab.nav(2);
          else if (e.getSource()==ro) Tab.nav(-2);
        
        }
        else if (e.getSource()==tf_lt) {
          nimmLT();
        }
      }

	/**
	 * Reads the deadline: "-" counts as 0 and only values from 0 to 999998 are accepted.
	 * Tab.rechne(false) runs only when the value changes, and the field is always rewritten with
	 * the stored value, so bad input snaps back.
	 */
	void nimmLT() {
      String s=tf_lt.getText().trim();
	  if (s.equals("-")) s="0";
      int plt=boss.gibi(s);
      if (plt>=0&plt<999999&!(plt==LT)) {
        LT=plt;
        Tab.rechne(false);
      }
      if (LT==0) tf_lt.setText("-");
      else tf_lt.setText(""+LT);
    }
	
	
    public void itemStateChanged(ItemEvent e) {
      if (e.getSource() instanceof JCheckBox) {
        // Tab.zeier is true while "Ereignisse" is selected and false while "Zeiten" is.
        Tab.zeier=cb_er.isSelected();
        Tab.repaint();
      }        
    
    }
  //----------------------------

  
  public void widel() {
    // removes all activities and recalculates
    Tab.Vorgänge=new Vector(8,1);
    // Uses the same recalculation flag as an import, now on an empty list with starting capacity
    // 8.
    Tab.rechne(true);
  }


  
}//PP4
