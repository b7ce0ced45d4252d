/*
 * Builds a Swing panel that takes per-period demand, a fixed order cost and a holding rate, then
 * plans order lots with five lot-sizing rules and shows each plan with its total cost. Demand sits
 * in row 0 of aktmatrix and the five plans in rows 1 to 5. Edits from a table cell (setze), a cost
 * field (belege), the tie checkbox, a resize (puste) or an import all end in aktua, which reruns
 * rechne5mal and setzteKosten and hands the matrix to the TabPanel. Import and export copy between
 * that matrix and boss.omat, opening a dialog when the range must be confirmed.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

public class BP42 extends InsPanel implements FocusListener,ActionListener,ItemListener{
	Toolbox boss;

	
	KButton anzB,dsvB,bul,bur;
	JComboBox jcb;
	JTextField ein_cb,ein_cl;
	JCheckBox onaji;
	TabPanel tp;
	int alterIndex=0;
	
	/**
	 * cl is the holding cost per unit and period held, and cb the fixed cost per order; belege
	 * keeps both in (0, 1e6], rounded to two decimals.
	 */
	float cl=1.0F,cb=100.0F;
	Vector mats=new Vector(1,1);
	/**
	 * Row 0 holds demand from column 1 on; rows 1 to 5 hold the lots of exact, GWL, PPV, S & M and
	 * Groff. In column 0, rows 1 to 5 hold the cost times 100 and row 0 the largest entry.
	 * Fourteen columns give 13 periods. anzdat is the last period with positive demand and edat
	 * the first.
	 */
	int aktmatrix[][]=new int[6][14];final int inf=1000000000;int aktmat=0,anzdat=0,edat=0;
	GregorLabel la22,la32,la42,la52,la62,über,cbl,cll,la11,la12,la21,la31,la41;
	/**
	 * Tie rule from the checkbox: when true, a tie keeps the earlier choice or extends the current
	 * lot; when false, a tie starts a new lot or takes the later predecessor.
	 */
	boolean gleichvor=true;

	/**
	 * Rows 0 to 3 hold per-period decision values as text for GWL, PPV, S & M and Groff; kw[0][0]
	 * tracks the longest such string.
	 */
	String kw[][]=new String[4][14];
	JTextField pronam;
	/**
	 * The single import target is the demand row; the six export targets match rows 0 to 5 of
	 * aktmatrix, in order.
	 */
	Vector TauschersI=new Vector(1,1),TauschersE=new Vector(6,1);
	
	BP42(Toolbox cboss) {
		super(8,8,8,5);
		boss=cboss;
	TauschersI.add(new Tauscher("Bedarfsdaten"));
	TauschersE.add(new Tauscher("Bedarfsdaten"));
  	TauschersE.add(new Tauscher("Lose (exakt)"));
  	TauschersE.add(new Tauscher("GWL-Lose"));
  	TauschersE.add(new Tauscher("PPV-Lose"));
	TauschersE.add(new Tauscher("S&M-Lose"));
	TauschersE.add(new Tauscher("Groff-Lose"));
	setLayout(new BorderLayout(10,3));
	
	Font font16=boss.DModul.font16;
	
	int fs=18,gfs=28;
	// Narrow screens get smaller label and title fonts.
	if(boss.sw<1000){fs=14;gfs=24;}

	
	JPanel üpa=new JPanel();
	üpa.setLayout(new BorderLayout(5,0));
	über=new GregorLabel("Dynamische Bestellrechnung",gfs);
	über.setHorizontalAlignment(GregorLabel.CENTER);
	üpa.add("Center",über);
	
	InsPanel BPan=new InsPanel(5,5,5,5);
	pronam=new JTextField("DBR_1",8);
	pronam.setHorizontalAlignment(JTextField.CENTER);
	InsPanel anzBt=new InsPanel(0,0,0,0);
	anzBt.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
	anzBt.add(pronam);
	anzBt.add(new JLabel("   "));
	
	anzB=new KButton("Periodenzahl",6,6,4,4);
	anzB.addActionListener(this);
	anzB.setBorder(new BevelBorder(BevelBorder.RAISED));
	anzB.setFont(font16);
	anzBt.add(anzB);

	BPan.setLayout(new GridLayout(2,1,5,5));
	BPan.add(anzBt);
	
	üpa.add("West",BPan);
	
	
	InsPanel tfpan=new InsPanel(5,5,5,5);
	tfpan.setLayout(new BorderLayout(5,5));

	cbl=new GregorLabel("Fixe Kosten (C0): ",18);
	cbl.setFont(font16);
	ein_cb=new JTextField(""+cb,5);
	ein_cb.setHorizontalAlignment(JTextField.CENTER);
	ein_cb.setFont(font16);
	ein_cb.addActionListener(this);
	ein_cb.addFocusListener(this);
	
	cll=new GregorLabel("Lagersatz (CL): ",18);
	cll.setFont(font16);
	ein_cl=new JTextField(""+cl,5);
	ein_cl.setHorizontalAlignment(JTextField.CENTER);
	ein_cl.setFont(font16);
	ein_cl.addActionListener(this);
	ein_cl.addFocusListener(this);
	
	onaji=new JCheckBox(" Bei Gleichheit nach vorn",true);
	onaji.addItemListener(this);
	onaji.setFont(font16);
	
	JPanel tfp1=new JPanel();tfp1.setLayout(new GridLayout(2,1,3,4));

	tfp1.add(cbl);tfp1.add(cll);
	
	
	JPanel tfp2=new JPanel();tfp2.setLayout(new GridLayout(2,1,3,4));
	
	JPanel cb_car=new JPanel();
	cb_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
	cb_car.add(ein_cb);
	// The spinner helper uses the same 0.01 to 1e6 range that belege enforces.
	cb_car.add(new Meingabe(boss,ein_cb,0.01,1e6,false,true));
	tfp2.add(cb_car);
	
	JPanel cl_car=new JPanel();
	cl_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
	cl_car.add(ein_cl);
	cl_car.add(new Meingabe(boss,ein_cl,0.01,1e6,false,true));
	tfp2.add(cl_car);    
	
	tfpan.add("West",tfp1);
	tfpan.add("East",tfp2);
	BPan.add(onaji);
	
	JPanel hpan=new JPanel();
	hpan.setLayout(new BorderLayout(0,0));
	hpan.add("South",tfpan);
	
	üpa.add("East",hpan);
	add("North",üpa);
	
	InsPanel pan2=new InsPanel(5,6,6,5);
	pan2.setLayout(new BorderLayout(3,3));
	pan2.setBorder(new LineBorder(Color.darkGray,1));

	
	InsPanel lapan=new InsPanel(11,4,10,5);
    lapan.setLayout(new GridLayout(17,1,2,0));
	la11=new GregorLabel("Periode         ",18);la12=new GregorLabel("Bedarf",18);
	la21=new GregorLabel("Exakt",18);la22=new GregorLabel("Kosten: 0.0",18);
	la31=new GregorLabel("GWL",18);la32=new GregorLabel("Kosten: 0.0",18);
	la41=new GregorLabel("PPV",18);la42=new GregorLabel("Kosten: 0.0",18);
	GregorLabel la51=new GregorLabel("S & M",18);la52=new GregorLabel("Kosten: 0.0",18);
	GregorLabel la61=new GregorLabel("Groff",18);la62=new GregorLabel("Kosten: 0.0",18);
	
	lapan.add(la11);
	lapan.add(la12);
	lapan.add(new JLabel("          "));
	lapan.add(la21);
	lapan.add(la22);
	lapan.add(new JLabel("          "));
	lapan.add(la31);
	lapan.add(la32);
	lapan.add(new JLabel("          "));
	lapan.add(la41);
	lapan.add(la42);
	lapan.add(new JLabel("          "));
	lapan.add(la51);
	lapan.add(la52);
	lapan.add(new JLabel("          "));
	lapan.add(la61);
	lapan.add(la62);
	
	pan2.add("West",lapan);
	
	InsPanel tapan=new InsPanel(0,0,0,0);
	tapan.setLayout(new BorderLayout(6,0));
	bul=new KButton(boss.lbs,6,7,5,5);bur=new KButton(boss.rbs,6,6,5,5);
	bul.addActionListener(this);
	bur.addActionListener(this);
	
	tp=new TabPanel(3,3,3,3,boss,3);
	// The table shares the array; because puste and nimmbmat replace aktmatrix, aktua reassigns
	// tp.matrix each time.
	tp.matrix=aktmatrix;
	
	tapan.add("West",bul);
	tapan.add("Center",tp);
	tapan.add("East",bur);

	pan2.add("Center",tapan);
	lapan.setMinimumSize(new Dimension(200,500));
	add("Center",pan2);
	
	kw[0][0]="";
	
	}
	void importiere(boolean KURZ,int index,boolean gM,int ya,int ye,int xa,int xe,int AW){
		int mh=boss.omat.length,mb=boss.omat[0].length;
		/* import_ziel_i : 
		  Index 0: periodenbedarf */
		  
		/* import_ziel_e : 
		 Index 0: periodenbedarf
		 Index 1: Lose (exakt)
		 Index 2: GWL-Lose
		 Index 3: PPV-Lose
		 Index 4: S&M-Lose
		 Index 5: Groff-Lose */	
			
		if(KURZ==false){
			// Direct transfer happens only when the range lies inside omat and, if gM is set,
			// reaches its last row and column; otherwise ImExFrage is shown with the range clipped
			// to omat.
			if(ye<mh&xe<mb){if(gM&&(ye<mh-1|xe<mb-1)){KURZ=false;}else{KURZ=true;}}else{KURZ=false;}
			if(KURZ==false){ new  ImExFrage(boss,1,index,gM,0,Math.min(mh-1,ye),0,Math.min(mb-1,xe),AW);}
			}
		
		if(KURZ==true){

		int zahl,max=0;String s;Meldung tippf;
		
		// All cells are validated first, so one badly formatted cell aborts the import before any
		// demand is overwritten.
		for ( int i=ya;i<=ye;i++ ){
			for ( int j=xa;j<=xe;j++ ){
           	s=""+boss.omat[i][j];
           	if(s.length()>0){
				zahl=boss.gibi(s);
			  	if(zahl<0){
					tippf=new Meldung(boss,"Formatfehler in Austauschmatrix: "
					  +"Zeile "+(i+1)+" , Spalte "+(j+1));
					if(boss.sprache==1){tippf=new Meldung(boss,"Wrong format in exchange matrix: "
					  +"line "+(i+1)+" , column "+(j+1));}
					tippf.setVisible(true);
					return;
					}
				else{
				 	max=Math.max(max,zahl);
				 	}
				}
			 }
		 }
		 if(index==0){ 
	 // Demand above 99999 is refused as a whole.
	 if(max>99999){boss.wertzugroß();return;}
	 for ( int i=ya;i<=ye;i++ ){
		for ( int j=xa;j<=xe;j++ ){
       	s=""+boss.omat[i][j];
       	// Column j of omat goes to period j+1, and an empty cell means zero demand; every row in
       	// the range writes the same periods.
       	if(s.length()==0){aktmatrix[0][j+1]=0;}else{aktmatrix[0][j+1]=boss.gibi(s);}
        }
     }
	 }
	 
		aktua();
		}
					
	}
	void belegeTauscher_xyl_i(){//import_ziel_i
	Tauscher Tr;
  
 	// The import size is one row by the current period count.
 	Tr= (Tauscher) TauschersI.elementAt(0);Tr.yl=1;Tr.xl=aktmatrix[0].length-1;Tr.max=-1;
 	
	}
	void exportiere(boolean KURZ,int index,boolean gM,int ya,int ye,int xa,int xe,int AW){
		int mh=boss.omat.length,mb=boss.omat[0].length;

		if(KURZ==false){
		if(ye<mh&xe<mb){if(gM&&(ye<mh-1|xe<mb-1)){KURZ=false;}else{KURZ=true;}}else{KURZ=false;}
		if(KURZ==false){
		new  ImExFrage(boss,2,index,gM,0,Math.min(mh-1,ye),0,Math.min(mb-1,xe),AW);}
		}
		
		if(KURZ==true){

		for ( int i=ya;i<=ye;i++ ){
			for ( int j=xa;j<=xe;j++ ){
			// Each exported row receives the same lot or demand values of the chosen row index.
			boss.omat[i][j]=""+aktmatrix[index][j+1];}
			}

		Tauschmatrix swapthing=new Tauschmatrix(boss,true);swapthing.setVisible(true);
		}

	}
	void belegeTauscher_xyl_e(){//import_ziel_e
	for(int i=0;i<6;i++){
	Tauscher Tr;
  
 	// Export width is anzdat, so trailing periods without demand are not offered.
 	Tr= (Tauscher) TauschersE.elementAt(i);Tr.yl=1;Tr.xl=anzdat;Tr.max=-1;

 	}
	}
	
 public void itemStateChanged(ItemEvent e){
 	
  	if(e.getSource() instanceof JCheckBox){

	// Changing the tie rule can move lots, so everything is recomputed.
	gleichvor=onaji.isSelected();

	aktua();

	  }

	}
 public void focusGained(FocusEvent e){}
 
 public void focusLost(FocusEvent e){
 		if(e.getSource() instanceof JTextField){
 			// Leaving a cost field commits it like Enter does, but only while boss.aktiv is true.
 			if (boss.aktiv==true) {

	if(e.getSource()==ein_cl){belege(1,ein_cl.getText());}
	else		if(e.getSource()==ein_cb){belege(2,ein_cb.getText());}
				}
  	}		
 		
 }
 
 public void actionPerformed(ActionEvent e){
 	  	if(e.getSource() instanceof JComboBox){
	 	  	  	
	 	  	  	String st=(String)jcb.getSelectedItem();int ni=jcb.getSelectedIndex();
	 	  	  	System.out.println(st+" , "+ni); 	  	  		
	 	  	 
			if(ni==-1){
			 
			// Index -1 means typed text; it replaces the last selected entry, cut to 16
			// characters.
			jcb.removeItemAt(alterIndex);if(st.length()>16){st=st.substring(0,16);}jcb.insertItemAt(st,alterIndex);
			jcb.setSelectedIndex(alterIndex);} else {alterIndex=ni;}
			
 	
	}
 	else if(e.getSource() instanceof KButton){
	if(e.getSource()==bul){nav(-1);}
	else if(e.getSource()==bur){nav(1);}
	else if(e.getSource()==anzB){Zahleneingabe gr;
  		// The prompt is built in German first and replaced with English when boss.sprache is 1.
  		gr=new Zahleneingabe(boss,"neue Periodenanzahl",13,13,1000,true,0,0);
  		if(boss.sprache==1){gr=new Zahleneingabe(boss,"New number of periods",13,13,1000,true,0,0);}
   		gr.setVisible(true);
  		}

  		}	
	else if(e.getSource() instanceof JTextField){
	
	if(e.getSource()==ein_cl){belege(1,ein_cl.getText());}
	else		if(e.getSource()==ein_cb){belege(2,ein_cb.getText());}

 	}	
}
void nav(int ri){

	// xr is the page width and ml the last period. Example with ml 30 and xr 10: forward from
	// tabxa 11 gives 21; from 21 it stays 21 so the page ends at 30; backward from 21 gives 11,
	// then 1.
	int xr=tp.tabxe-tp.tabxa+1,ml=tp.matrix[0].length-1;
	
	if(ri==1){
		if(ml>=tp.tabxe+xr){tp.tabxa+=xr;}
		else{tp.tabxa=ml-xr+1;}
	}
	else if (ri==-1){
		if(tp.tabxa>xr){tp.tabxa-=xr;}
		else{tp.tabxa=1;}
		}

    tp.repaint();
	}
void belege(int ob, String s){
	// Accepts a decimal comma. Leading zeros are stripped but at least one character is kept, so
	// "007,5" becomes 7.5.
	s=s.trim();s=s.replace(',','.');float x=0.0f;
	
try{
if(s.length()>1){String ss=s.substring(0,1);
if(ss.equals("0")){do{s=s.substring(1,s.length());ss=s.substring(0,1);}while((ss.equals("0"))&(s.length()>1));}
}
x=Float.valueOf(s).floatValue();
}
catch(NumberFormatException n){x=-1.0f;};

// Rounds to two decimals, matching the spinner step.
x=(float)(0.01*Math.round(x*100));

	 if((x>0)&(x<=1e6)){
	
	// Recomputes only when the value actually changes.
	if(ob==1){if(cl!=x){cl=x;aktua();}}
	else if(ob==2){if(cb!=x){cb=x;aktua();}}

	
	}

	
	// Always rewrites the field, so rejected input reverts to the stored value.
	if(ob==1){ein_cl.setText(""+cl);}
	else if(ob==2){ein_cb.setText(""+cb);}


}
public void setze(int Wert,int Art,int Ort){
	if(Art==1){//tippfeld_mat
        // Art 1 is a demand edit at period Ort; Art 0 only redraws.
        aktmatrix[0][Ort]=Wert;aktua();
		}
	else if(Art==0){tp.repaint();}

}
public void aktua(){
int i;
  	anzdat=0;edat=0;

	// Scans demand once, setting anzdat to the last and edat to the first period with positive
	// demand.
	for (i=1;i<aktmatrix[0].length;i++) {
		if (aktmatrix[0][i]>0) {
			anzdat=i;
			if (edat==0) {
				edat=i;
				}
			}
		}
	// With no demand at all, edat falls back to period 1.
	edat=Math.max(1,edat);

	aktmatrix=rechne5mal(aktmatrix,cb,cl,edat,anzdat);

	setzteKosten();

  tp.matrix=aktmatrix;
  tp.repaint();
 }

int[][] rechne5mal(int[][] aktmatrix,float fixedCost,float holdingCost,int e,int a){

int kns=aktmatrix[0].length,i1,i2,i3,i4,i5,sum,ziel,az,akp,sub,süb,t,g1;
double dkn,dka;
float entf[][]=new float[kns+1][2],pm[][]=new float[kns+1][kns+1],xc;
boolean ok;

//Durchrechnung Periodenkosten 

String kw[][]=new String[4][kns];
kw[0][0]="";

int abk=1;

// pm[i1][i2] is the cost of ordering in i1 to cover periods i1 to i2-1: C0 plus CL times each
// later demand weighted by periods held. It is zero when that span has no demand.
for(i1=1;i1<kns+1;i1++){abk++;
	for(i2=abk;i2<kns+1;i2++){
	sum=0;
	for(i3=i1+1;i3<i2;i3++){sum+=(aktmatrix[0][i3]*(i3-i1));}
	if((sum!=0)|(aktmatrix[0][i1]!=0)){pm[i1][i2]=fixedCost+holdingCost*sum;}
	else{pm[i1][i2]=0.0f;}
	}
}

// exakte Lose: kuerzester Weg ueber die Periodenkosten
for(i4=2;i4<kns+1;i4++){
// Shortest path over nodes 1 to kns with predecessors in entf[..][0]. Example with demand 10, 0,
// 20, C0 100, CL 1: node 4 is reached from 1 at cost 140, against 220 via node 2 and 200 via node
// 3.
entf[i4][1]=1000000000.0f;
for(i5=1;i5<i4;i5++){
xc=entf[i5][1]+pm[i5][i4];
if(xc<entf[i4][1]||(!gleichvor&&xc<=entf[i4][1])){entf[i4][1]=xc;entf[i4][0]=i5;}
						}
				}
ziel=kns;

do{

sum=0;
// Walks predecessors back from the end node, summing each span's demand into one lot and clearing
// the other periods of that span.
for(i5=(int)entf[ziel][0];i5<ziel;i5++){sum+=aktmatrix[0][i5];aktmatrix[1][i5]=0;}
az=ziel;ziel=(int)entf[ziel][0];
if(sum>0){
if(aktmatrix[0][ziel]>0){aktmatrix[1][ziel]=sum;}
else{
akp=ziel;
if(akp<(az-1)){
// If the span's first period has no demand, the lot moves to the first period in the span that has
// demand.
do{akp++;}while((akp+1!=aktmatrix[0].length)&((aktmatrix[0][akp]==0)&(akp<az-1)));
}
aktmatrix[1][akp]=sum;
								}
		}
}while(ziel>1);

// GWL
sub=0;süb=0;t=e;

dkn=0;dka=1e09;

// With no demand in period 1, dka 0 makes the first demand period take the reset branch, which
// starts a lot there at its one-period unit cost.
if(aktmatrix[0][1]==0){dka=0;}

for(g1=1;g1<aktmatrix[0].length;g1++){aktmatrix[2][g1]=0;
if(g1>=e){

sub+=aktmatrix[0][g1];
süb+=aktmatrix[0][g1]*(g1-t);

if(sub!=0){

// GWL measures cost per unit: order and holding cost divided by the cumulated quantity since lot
// start t.
dkn=(double)(fixedCost+holdingCost*süb)/sub;

if(g1<=a){kw[0][g1]=""+(float)(0.1*Math.round((float)(10*dkn)));}

ok=true;
if(dkn>dka){ok=false;}
if(!gleichvor&&dkn==dka){ok=false;}

if(ok==true){dka=dkn;}
else{sub-=aktmatrix[0][g1];
// A rise closes the lot at t without the current period, which then starts the next lot with its
// one-period unit cost.
aktmatrix[2][t]=sub;sub=aktmatrix[0][g1];süb=0;
if(sub==0){dka=0.0;}else{dka=(double)fixedCost/sub;}


if((g1>e)&(g1<a)){kw[0][g1]+="/"+(float)(0.1*Math.round((float)(10*dka)));}
t=g1;
}
if(g1==aktmatrix[0].length-1){aktmatrix[2][t]=sub;}
// Keeps the longest decision string in kw[0][0].
if(kw[0][g1]!=null){if(kw[0][g1].length()>kw[0][0].length()){kw[0][0]=kw[0][g1];}}

}}}
// PPV
sub=0;süb=0;t=e;

for(g1=1;g1<aktmatrix[0].length;g1++){aktmatrix[3][g1]=0;
if(g1>=e){
sub+=aktmatrix[0][g1];
süb+=aktmatrix[0][g1]*(g1-t);

if(sub!=0){		
ok=true;
// PPV extends the lot while the accumulated holding cost stays at or below C0.
if(fixedCost<holdingCost*süb){ok=false;}

if(!gleichvor&&fixedCost==holdingCost*süb){ok=false;}

if(g1<=a){kw[1][g1]=""+(float)(0.1*Math.round(10*holdingCost*süb));}
if(ok==false){
// A lot starting on a zero-demand period is moved to the next period with demand.
if(aktmatrix[0][t]==0){do{t++;}while((t+1!=aktmatrix[0].length)&(aktmatrix[0][t]==0));}
aktmatrix[3][t]=sub-aktmatrix[0][g1];sub=aktmatrix[0][g1];süb=0;if((g1>e)&(g1<a)){kw[1][g1]+="/0.0";}
t=g1;
}
if(g1==aktmatrix[0].length-1){if(aktmatrix[0][t]==0){do{t++;}while((t+1!=aktmatrix[0].length)&(aktmatrix[0][t]==0));}
								aktmatrix[3][t]=sub;
								}
if(kw[1][g1]!=null){if(kw[1][g1].length()>kw[0][0].length()){kw[0][0]=kw[1][g1];}}

}}}
// Silver & Meal
sub=0;süb=0;t=e;
dkn=0.0;dka=1e09;

if(aktmatrix[0][1]==0){dka=0;}

for(g1=1;g1<aktmatrix[0].length;g1++){aktmatrix[4][g1]=0;
if(g1>=e){
sub+=aktmatrix[0][g1];
süb+=aktmatrix[0][g1]*(g1-t);

if(sub!=0){		

// S & M divides cost by the number of periods covered instead of by quantity.
dkn=(double)(fixedCost+holdingCost*süb)/(g1-t+1);

ok=true;
if(dkn>dka){ok=false;}

if(!gleichvor&&dkn==dka){ok=false;}

if(g1<=a){kw[2][g1]=""+(float)(0.1*Math.round((float)(10*dkn)));}
if(ok==true){dka=dkn;}
else{sub-=aktmatrix[0][g1];
aktmatrix[4][t]=sub;sub=aktmatrix[0][g1];süb=0;
// A new one-period lot costs exactly C0 per period.
dka=fixedCost;
if((g1>e)&(g1<a)){kw[2][g1]+="/"+(float)(0.1*Math.round((float)(10*dka)));}
t=g1;
}
if(g1==aktmatrix[0].length-1){aktmatrix[4][t]=sub;}
if(kw[2][g1]!=null){if(kw[2][g1].length()>kw[0][0].length()){kw[0][0]=kw[2][g1];}}

}}}
// Groff
sub=0;t=1;

// Groff starts at the first period with demand; leading periods get no lot.
if(aktmatrix[0][1]==0){do{aktmatrix[5][t]=0;t++;}while((aktmatrix[0][t]==0)&(t<aktmatrix[0].length-1));}



// konst is 2·C0/CL, the bound for the marginal term below.
double konst=(double)((2.0f*fixedCost))/holdingCost;

for(g1=t;g1<aktmatrix[0].length;g1++){aktmatrix[5][g1]=0;
sub+=aktmatrix[0][g1];
if(sub!=0){		
// The period's demand times (g1−t)(g1−t+1) is compared with konst; exceeding it starts a new lot
// at g1.
dkn=(double)aktmatrix[0][g1]*(g1-t)*(g1+1-t);

ok=true;
if(dkn>konst){ok=false;}

if(!gleichvor&&dkn==konst){ok=false;}

if(g1<=a){kw[3][g1]=""+(float)(0.1*Math.round((float)(10*dkn)));}
if(ok==false){
sub-=aktmatrix[0][g1];
aktmatrix[5][t]=sub;sub=aktmatrix[0][g1];süb=0;
if((g1>e)&(g1<a)){kw[3][g1]+="/0.0";}
t=g1;
}
if(g1==aktmatrix[0].length-1){aktmatrix[5][t]=sub;}
if(kw[3][g1]!=null){if(kw[3][g1].length()>kw[0][0].length()){kw[0][0]=kw[3][g1];}}

}}
	
// The decision strings go to whichever module is showing.
if(boss.BModul.isShowing()==true){this.kw=kw;}
else if(boss.PModul.isShowing()==true){boss.PModul.p3.kw=kw;}

return aktmatrix;
}
void setzteKosten(){//bestimme Kosten		  

	aktmatrix[1][0]=0;aktmatrix[2][0]=0;aktmatrix[3][0]=0;aktmatrix[4][0]=0;aktmatrix[5][0]=0;
 
	int weite=0,bper[]=new int[5];
 	float ko[]=new float[5]; 
		 
 	for(int per=1;per<aktmatrix[0].length;per++){
 	for(int ver=0;ver<6;ver++){
 		// weite becomes the largest demand or lot, stored in aktmatrix[0][0].
 		weite=Math.max(weite,aktmatrix[ver][per]);
 		if(ver>0){
 			if(aktmatrix[ver][per]>0){
 					// An order period adds C0; any other period adds CL times its demand times
 					// periods since the last order. Demand 10, 0, 20 in one lot at period 1 costs
 					// 100 + 0 + 40 = 140.
 					ko[ver-1]+=cb;
  					bper[ver-1]=per;
					}
			else{ko[ver-1]+=cl*aktmatrix[0][per]*(per-bper[ver-1]);
				  }
		   }
 	}}//ver_per	  

	for(int fl=0;fl<5;fl++){
		// Costs are stored as integer hundredths; the labels divide by 100 again.
		aktmatrix[fl+1][0]=Math.round(ko[fl]*100);
		}

	String sts="Kosten";

	if(boss.sprache==1){sts="Costs";}

	la22.setText(sts+": "+(float)aktmatrix[1][0]/100.0f);
	la32.setText(sts+": "+(float)aktmatrix[2][0]/100.0f);
	la42.setText(sts+": "+(float)aktmatrix[3][0]/100.0f);
	la52.setText(sts+": "+(float)aktmatrix[4][0]/100.0f);
	la62.setText(sts+": "+(float)aktmatrix[5][0]/100.0f);

	aktmatrix[0][0]=weite;
	
}

public void knopfsicht(){            

	// Without a table both arrows are off; otherwise each is off at its end of the periods.
	if(tp.tabda==false){
  		bul.setEnabled(false);
  		bur.setEnabled(false);
		}
	else{
		if(tp.tabxe==tp.matrix[0].length-1){bur.setEnabled(false);}
		else{bur.setEnabled(true);}
  		if(tp.tabxa==1){bul.setEnabled(false);}
		else{bul.setEnabled(true);}
		}
	}
public void puste(int gr){
	
  // gr is the new period count. Demand is copied for the overlapping periods, new periods start at
  // zero, and the lot rows are recomputed.
  int neum[][],max,ml=aktmatrix[0].length;if(gr+1==ml){return;}
  else{
 neum=new int[6][gr+1];max=gr+1;if(max>ml){max=ml;}
 for(int i=1;i<max;i++){neum[0][i]=aktmatrix[0][i];}
 aktmatrix=neum;aktua();
 }

 }
public int[] gibbmat(int[][] mat,boolean b){
	 int bmat[];
	 // Copies demand, index 0 left zero, sized by mat, from this panel when b is true and from
	 // boss.PModul.p3 otherwise.
	 bmat= new int[mat[0].length]; 
	 if(b==true){for(int i=1;i<mat[0].length;i++){bmat[i]=aktmatrix[0][i];}}
	 else{for(int i=1;i<mat[0].length;i++){bmat[i]=boss.PModul.p3.aktmatrix[0][i];}}
	 return bmat;
	}
public void nimmbmat(int[] bmat){
 	int ml=aktmatrix[0].length,gr=bmat.length;
	// A length change reallocates the matrix, so lots are rebuilt only by the aktua call below.
	if(gr!=ml){aktmatrix=new int[6][gr];}
 	for(int i=1;i<bmat.length;i++){aktmatrix[0][i]=bmat[i];}
 	aktua(); 	
}

    
}
