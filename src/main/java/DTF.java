/*
 * A modal dialog lets the user edit one activity of p4.Tab (its name, predecessor list, duration
 * and capacity) or delete it. The constructor fills the fields from the Vorgang and positions the
 * dialog. Ok, or Enter in a field, runs teste. teste parses predecessors with gibV, rejects cycles
 * with kreisfrei, reads numbers with gib, and only then writes into the Vorgang. The 1-based
 * number vgindex marks a new activity when it is one past the end of p4.Tab.Vorgänge, and both
 * successful paths close the dialog before calling p4.Tab.rechne.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

class DTF extends JDialog implements ActionListener, FocusListener { 
	Toolbox boss;
	PP4 p4;
	JTextField name,vorg,dauer,kap;
	GregorLabel lo21;
	KButton ok,del,ab;
	/**
	 * The activity being edited; teste writes into this object directly and, for a new activity,
	 * appends this same object to the table.
	 */
	Vorgang vg;
	/**
	 * 1-based activity number; equal to the table size plus one for a new activity, which is how
	 * teste and the Del branch tell new from existing.
	 */
	int vgindex;
	
	DTF(Toolbox owner,Vorgang activity,int row,int index) {
		super(owner,"Daten für Vorgang "+index,true);
		boss=owner;
		if (boss.sprache==1) setTitle("Data for activity "+index);
		p4=boss.PModul.p4;
		vg=activity;
		vgindex=index;
		setResizable(false);
		Font f=boss.font16;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		InsPanel oben=new InsPanel(9,2,5,2);
		oben.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		oben.setLayout(new GridLayout(5,1,0,5));
			InsPanel o1=new InsPanel(0,6,0,0);
			o1.setLayout(new GridLayout(1,2,0,5));
				GregorLabel l1=new GregorLabel("Name:  ",16);
				o1.add(l1);
				name=new JTextField(""+vg.name,7);
				name.setFont(f);
				name.setHorizontalAlignment(SwingConstants.CENTER);
				name.addFocusListener(this);
				name.addActionListener(this);
				InsPanel nameT=new InsPanel(3,3,5,2);
				nameT.setLayout(new GridLayout(1,1,0,0));
				nameT.add(name);
				o1.add(nameT);
			oben.add(o1);
			InsPanel o2=new InsPanel(0,6,0,0);
			o2.setLayout(new GridLayout(1,2,0,5));
				GregorLabel l2=new GregorLabel("Vorgänger: ",16);
				if (boss.sprache==1) l2=new GregorLabel("Predecessor:",16);
				o2.add(l2);
				vorg=new JTextField(""+vg.Vorgs,7);
				vorg.setFont(f);
				vorg.setHorizontalAlignment(SwingConstants.CENTER);
				vorg.addFocusListener(this);
				vorg.addActionListener(this);
				InsPanel vorgT=new InsPanel(3,3,5,2);
				vorgT.setLayout(new GridLayout(1,1,0,0));
				vorgT.add(vorg);
				o2.add(vorgT);
			oben.add(o2);
			lo21=new GregorLabel("(z.B.: \"1,2,4\" ) ",14);		
			if (boss.sprache==1) lo21=new GregorLabel("(e.g.: \"1,2,4\" ) ",14);
			lo21.setVerticalAlignment(SwingConstants.TOP);
			lo21.setHorizontalAlignment(SwingConstants.RIGHT);
			oben.add(lo21);
			InsPanel o3=new InsPanel(0,6,0,0);
			o3.setLayout(new GridLayout(1,2,0,5));
				GregorLabel l3=new GregorLabel("Dauer:  ",16);
				if (boss.sprache==1) l3=new GregorLabel("Duration:",16);
				o3.add(l3);
				String ful="";
				// Duration and capacity are prefilled only for an existing activity; a new one
				// starts with empty fields, which gib later reads as 1.
				if (index<=p4.Tab.Vorgänge.size()) ful=""+vg.d;
				dauer=new JTextField(ful,5);
				dauer.setFont(f);
				dauer.setHorizontalAlignment(SwingConstants.CENTER);
				dauer.addFocusListener(this);
				dauer.addActionListener(this);
					InsPanel dauer_car=new InsPanel(0,3,0,0);
					dauer_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
					dauer_car.add(dauer);
					// The 0.0 to 9999.0 bounds match the values gib accepts.
					Meingabe m2=new Meingabe(boss,dauer,0.0,9999.0,true,true);
					dauer_car.add(m2);
				o3.add(dauer_car);
			oben.add(o3);
			InsPanel o4=new InsPanel(0,6,0,0);
			o4.setLayout(new GridLayout(1,2,0,5));
				GregorLabel l4=new GregorLabel("Kapazität: ",16);
				if (boss.sprache==1) l4=new GregorLabel("Capacity: ",16);
				o4.add(l4);
				ful="";
				if (index<=p4.Tab.Vorgänge.size()) ful=""+vg.k;
				kap=new JTextField(ful,5);
				kap.setFont(f);
				kap.setHorizontalAlignment(SwingConstants.CENTER);
				kap.addFocusListener(this);
				kap.addActionListener(this);
					InsPanel kap_car=new InsPanel(0,3,0,0);
					kap_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
					kap_car.add(kap);
					Meingabe m3=new Meingabe(boss,kap,0.0,9999.0,true,true);
					kap_car.add(m3);
				o4.add(kap_car);
			oben.add(o4);
		InsPanel unten=new InsPanel(8,0,0,1);
		unten.setLayout(new FlowLayout(FlowLayout.CENTER,12,0));
			ok=new KButton("Ok",6,6,3,3);
			ok.addActionListener(this);
			ok.setFont(f);
			unten.add(ok);
			del=new KButton("Del",6,6,3,3);
			del.addActionListener(this);
			del.setFont(f);
			unten.add(del);
			ab=new KButton("Abbruch",6,6,3,3);
			if (boss.sprache==1) ab=new KButton("Cancel",6,6,3,3);
			ab.addActionListener(this);
			ab.setFont(f);
			unten.add(ab);
		InsPanel carrier=new InsPanel(5,4,5,5);
		carrier.setLayout(new BorderLayout(0,0));
		carrier.add(BorderLayout.CENTER,oben);
		carrier.add(BorderLayout.SOUTH,unten);
		getContentPane().setLayout(new BorderLayout(0,0));
		getContentPane().add(BorderLayout.CENTER,carrier);
		// The dialog sits 90 pixels right of the owner and 30 pixels lower per row. If its bottom
		// plus a 20-pixel margin would pass boss.sh, it is pushed up: with sh=768, any y above 492
		// becomes 492.
		int ys=256;
		setSize(201,ys);
		Point eck=boss.getLocationOnScreen();
		eck.x+=90;eck.y+=(70+row*30);
		if (eck.y+ys+20>boss.sh) eck.y=(boss.sh-ys-20);				
		setLocation(eck);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Because & binds tighter than ||, the Ok button always validates, while Enter in a text
		// field validates only when boss.doclo is false.
		if (e.getSource()==ok || e.getSource() instanceof JTextField & !boss.doclo) teste();
		else
			if (e.getSource()==del) {
				int vs=p4.Tab.Vorgänge.size();
				// Only an existing activity can be deleted; for a new one, Del does nothing, not
				// even close the dialog.
				if (vgindex<=vs) {
					machzu(); 
					p4.Tab.Vorgänge.removeElementAt(vgindex-1);
					vs--;
					// Each remaining predecessor list drops the deleted number and shifts higher
					// numbers down by one. Deleting activity 3 turns [2,3,5] into [2,4], then the
					// text form is rebuilt.
					for (int i=0;i<vs;i++) {
						//aktualisiere Vorgs !
						Vector Vorg=((Vorgang)p4.Tab.Vorgänge.elementAt(i)).Vorg;
						Vorg.remove(new Integer(vgindex));
						int vvs=Vorg.size();
						for (int v=0;v<vvs;v++) {
							int vo=((Integer)Vorg.elementAt(v)).intValue();
							if (vo>vgindex) Vorg.setElementAt(new Integer(vo-1),v);
						}
						((Vorgang)p4.Tab.Vorgänge.elementAt(i)).bildeVorgs();
					}
					// Deletion always changes the structure, so true is passed, as teste does when
					// predecessors change.
					p4.Tab.rechne(true);
				}
			}
			else if (e.getSource()==ab) machzu();
	}
	
	@Override
	public void focusGained(FocusEvent e) {
		// Selecting all on focus lets typing replace the old value at once.
		if (e.getSource() instanceof JTextField) ((JTextField)e.getSource()).selectAll();
	}

	@Override
	public void focusLost(FocusEvent e) {}
	
	void machzu() {
		setVisible(false);
		dispose();
	}
	
	/**
	 * Empty input yields 1, not an error, so a blank duration or capacity counts as 1. Leading
	 * zeros are stripped down to a lone digit, so Integer.decode reads "012" as 12 and not as
	 * octal, and "00" stays "0". Unparsable text, negatives and values of 10000 or more give -1.
	 */
	int gib(String s) {
	/* liefert -1 allg.Fehler
	   sonst >= 0 Wert  als int
	*/
	int xi=0;
	s=s.trim();
	if (s.equals("")) xi=1;
	else {
		if (s.length()>1) {
			String s1=s.substring(0,1);
			if (s1.equals("0")) do {
				if (s.length()<2) break;
				s=s.substring(1,s.length());
				s1=s.substring(0,1);
				} while (s1.equals("0"));
		}
		try {
			xi=Integer.decode(s).intValue();
		}
		catch (NumberFormatException n) {
			xi=-1;
		}
		if (xi<0 | xi>=10000) xi=-1;
	}
	return(xi);
}

	/**
	 * Empty input or "-" gives an empty vector, meaning no predecessors. On the first bad token,
	 * the reason is shown in lo21 and null is returned. Separators are mapped to '-' first, so
	 * "1;2/4" yields 1, 2, 4.
	 */
	Vector gibV() { //liefert Vector mit Nrn der Vg oder null bei Fehler
	Vector v=new Vector(3,1);
	String s=vorg.getText().trim();
	if (!s.equals("") & !s.equals("-")) {
		//alle anderen Trennzeichen (außer Minus) durch Minus ersetzen
		s=s.replace(',','-');
		s=s.replace('.','-');
		s=s.replace('+','-');
		s=s.replace(';','-');
		s=s.replace(':','-');
		s=s.replace('/','-');
		s=s.replace('_','-');
		// A token is either a number or an activity name, and a name resolves to its first match.
		// An empty token, as in "1,,2" or a trailing ",", is a syntax error. Leading zeros are
		// read as decimal, so "010" gives 10.
		int sl=s.length();
		int alz=0;
		int toler=-1;
		Integer i=new Integer("-1");
		boolean bruch=false;
		boolean ok=true;
		do {
			// alz is where the current token starts; the token with no later '-' sets bruch and
			// ends the loop.
			int ind=s.indexOf("-",alz);
			String ss;
			if (ind==-1) {ss=s.substring(alz,sl).trim();bruch=true;}
			else ss=s.substring(alz,ind).trim();
			try {
				i=ss.matches("0[0-9]+")?Integer.valueOf(ss):Integer.decode(ss);
			}
			catch (NumberFormatException n) {
				//TEST auf Namen der Vg
				int vs=p4.Tab.Vorgänge.size();
				boolean gef=false;
				if (ss.trim().length()>0) {
					for (int nr=0;nr<vs;nr++) {
						Vorgang V=(Vorgang)p4.Tab.Vorgänge.elementAt(nr);
						if (V.name.equals(ss.trim())) {gef=true;i=new Integer(nr+1);break;}
					}
				}
				if (!gef) {
					lo21.setText("Syntax inkorrekt.  ");
					if (boss.sprache==1) lo21.setText("Syntax incorrect.  ");
					lo21.setForeground(Color.black);
					ok=false;
					break;
				}
			}
			// A number equal to vgindex, given directly or through a name, is rejected, since an
			// activity cannot precede itself.
			if (i.intValue()==vgindex) {
				lo21.setText("Eigener Vorgänger !  ");
				if (boss.sprache==1) lo21.setText("Own Predecessor !  ");
				lo21.setForeground(Color.red);
				ok=false;
				break;
			}
			if (i.intValue()<1) {
				lo21.setText("Vorgänger-Nummer<1 !  ");
				if (boss.sprache==1) lo21.setText("Predecessor-no.<1 !  ");
				lo21.setForeground(Color.red);
				ok=false;
				break;
			}
			v.add(i);
			alz=ind+1;
		} while (!bruch);
		if (!ok) v=null;
	}
	return(v);
}

		/**
		 * Builds a 1-based matrix with mat[p][s]=1 when p precedes s, using vor in place of the
		 * stored list for the edited activity. When neu is true, the extra slot vs is the new
		 * activity, and its list comes from vor because vgindex equals vs. Predecessor numbers
		 * above vs are left out of the matrix.
		 */
		boolean kreisfrei(Vector vor,boolean neu) {//prüft, ob die Vorgänger-Beziehungen zyklenfrei sind
			Vector va=p4.Tab.Vorgänge;
			int vs=va.size();
			if (neu) vs++;
			int[][]mat=new int[vs+1][vs+1];
			for (int i=0;i<vs;i++) {
				Vector vo;
				if (((Integer)(i+1)).intValue()==vgindex) vo=vor;
				else vo=((Vorgang)va.elementAt(i)).Vorg;
				int vvs=vo.size();
				for (int vi=0;vi<vvs;vi++) {
					int vnr=((Integer)vo.elementAt(vi)).intValue();
					if (vnr<vs+1) mat[vnr][i+1]=1;
				}
			}
			// Repeatedly adds any activity whose successors are all already in spav; when a pass
			// adds nothing, the loop stops. For 1→2→1, neither activity ever qualifies, so spav
			// stays smaller than vs.
			Vector spav=new Vector(vs,1);
			boolean qsda;
			do {
				qsda=false;
				for (int i=1;i<(vs+1);i++) {
					if (!spav.contains(new Integer(i))) {
						boolean elf=false;
						for (int i2=1;i2<(vs+1);i2++) if (!spav.contains(new Integer(i2))) if (mat[i][i2]==1) {elf=true; break;}
						if (!elf) {qsda=true;spav.add(new Integer(i));}
					}
				}
			} while (qsda);
			boolean kf=false;
			if (spav.size()==vs) kf=true;
			else {lo21.setText("ZYKLUS !  ");lo21.setForeground(Color.red);}
			return(kf);
		}
		
		/**
		 * Checks run in the order predecessors, duration, capacity. The first failure beeps,
		 * focuses that field and leaves the Vorgang untouched.
		 */
		void teste() {
			boolean ok=true;
			boolean aufbau=false;
			boolean neu=false;
			if ((p4.Tab.Vorgänge.size()+1)==vgindex) neu=true;
			Vector vor=gibV();//null bei Fehler
			int xi1=0;
			int xi2=0;
			if (vor==null || !kreisfrei(vor,neu)) {ok=false;boss.piep(3);vorg.requestFocus();}
			if (ok) {
				xi1=gib(dauer.getText());
				if (xi1<0) {ok=false;boss.piep(3);dauer.requestFocus();}
			}
			if (ok) {
				xi2=gib(kap.getText());
				if (xi2<0) {ok=false;boss.piep(3);kap.requestFocus();}
			}
			if (ok) {
				String s=name.getText();
				s=s.trim();
				vg.name=s;
				vg.d=xi1;
				vg.k=xi2;
				String Vorgs="";
				int vvs=vor.size();
				// Predecessors are stored sorted, with a matching comma string and "-" for none:
				// input "4;2" becomes [2,4] and "2,4". Duplicates are kept.
				if (vvs==0) Vorgs="-";
				else {
					int[]feld=new int[vvs];
					for (int i=0;i<vvs;i++) feld[i]=((Integer)vor.elementAt(i)).intValue();
					Arrays.sort(feld);
					vor=new Vector(vvs,1);
					Vorgs=""+feld[0];vor.add(new Integer(feld[0]));
					for (int i=1;i<vvs;i++) {vor.add(new Integer(feld[i]));Vorgs+=","+feld[i];}
				}
				// A changed predecessor string, or a new activity, passes true to rechne; a change
				// of only name, duration or capacity passes false.
				if (!vg.Vorgs.equals(Vorgs)) aufbau=true;
				vg.Vorgs=Vorgs;
				vg.Vorg=vor;
				if (neu) {
					p4.Tab.Vorgänge.addElement(vg);
					aufbau=true;
				}
				if (neu) if (p4.Tab.zanz<=p4.Tab.Vorgänge.size()) p4.Tab.tabva++;
				// The dialog is closed before the table is recomputed, as in the Del branch.
				machzu();
				p4.Tab.rechne(aufbau);
			}
	}
}
