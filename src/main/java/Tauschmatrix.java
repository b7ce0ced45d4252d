/*
 * Shows a modal dialog for editing the object matrix shared on the Toolbox (boss.omat) as a
 * JTable, first creating a one-row, seven-column matrix of empty strings if none exists. The
 * constructor sizes the dialog from the row and column counts, wires listeners that keep a
 * row-range label current, and lays out the size, empty and close buttons. machauf must be called
 * to show it, and because the dialog is modal, setVisible blocks until it is hidden. Close copies
 * the table cells back into omat, while the size button hands over to a Grosser dialog with the
 * current dimensions.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class Tauschmatrix extends JDialog implements ActionListener, ComponentListener {

  Toolbox boss;
  BorderLayout borderLayout1 = new BorderLayout();
  JTable Tab;
  Object[][] omat;
  Object[] kopf;
  KButton größe,leeren,zu;
  JScrollPane jsp;
  JLabel zeile; //shows which rows are selected
  int ymax=0; //maximum height
  int xl,yl; //number of columns and rows
  int selx=0; //initially selected column
  int sely=0; //initially selected row
  String szgl="Zeile"; //Single Row
  String szngl="Zeilen"; //Rows
  String ssgl="Spalte"; //single column
  String ssngl="Spalten"; //Columns
  String grö="Größe";

  Tauschmatrix(JFrame cb, boolean edit) {
    super(cb, "Tauschmatrix einrichten", true);
    // Closing through the window frame does nothing, so the dialog ends only through its own Close
    // or size buttons.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    // The owner is either a Toolbox or a Knotendaten window; when the cast fails, the Toolbox is
    // reached through the node data window instead.
    try { boss = (Toolbox) cb;
      if (boss.sprache == 1) setTitle("Configure exchange matrix");
    } catch (ClassCastException cce) {
      boss = ((Knotendaten) cb).Dis.theApp;
      if (boss.sprache == 1) setTitle("Configure exchange matrix");
    }
    if (boss.sprache == 1) {
      szgl="Row";
      ssgl="Column";
      szngl="Rows";
      ssngl="Columns";
      grö="Size";
    }

    if (boss.omat==null){
      yl=1;
      xl=7;
      boss.omat=new Object[1][xl];
      for (int i=0;i<boss.omat[0].length;i++) boss.omat[0][i]="";
    }

    // Row and column counts come from the matrix itself; xl reads row 0, so the matrix must have
    // at least one row.
    omat=boss.omat;
    yl=omat.length;
    xl=omat[0].length;
    kopf=new Object[xl];
    for (int i=0;i<boss.omat[0].length;i++)
      kopf[i]=""+(i+1);

    boolean xbes=false; //width limited
    boolean ybes=false; //height limited
    // Each column takes 50 pixels plus 38, with 330 as the floor for the button row; seven columns
    // give 388, while sixteen give 838, which is capped at 800 and switches to horizontal
    // scrolling.
    int xgr=Math.max(38+xl*50,330);
    if (xgr>800) {xgr=800; xbes=true;}
    // Each row adds 16 pixels to a 136-pixel base, so one row gives 152.
    int ygr=136+yl*16;
    if (xbes) ygr=ygr+17; //because of the horizontal scroll bar
    // ymax is taken before the 600 cap and later bounds manual resizing, so a capped dialog can be
    // enlarged up to the full table height or the screen height less 100.
    ymax=Math.min(ygr, boss.sh-100);
    if (ygr>600) {ygr=600; ybes=true;}

    // Edits are held by the table model rather than in omat, which is why Close reads the cells
    // back with getValueAt.
    Tab=new JTable(omat, kopf);
    Tab.setCellSelectionEnabled(true); //so cells are selectable
    Tab.setBackground(Color.lightGray);
    Tab.getTableHeader().setReorderingAllowed(false); //columns cannot be reordered
    zeile=new GregorLabel(szgl+": -", 15);
    zeile.setHorizontalAlignment(SwingConstants.CENTER);

    MouseListener  ml=new MouseAdapter(){
      public void mouseClicked (MouseEvent e){
        // getSelectedRow returns -1 without a selection, which makes ez zero; with rows 3 to 5
        // selected, ez is 3 and az is 3, so the label reads rows 3-5.
        int ez= Tab.getSelectedRow()+1; // first selected row
        int az= Tab.getSelectedRowCount(); //rows
        if (ez==0) zeile.setText(szgl+": -"); //none selected
        else if (az==1) zeile.setText(szgl+": "+ez);
				else zeile.setText(szngl+": "+ez+"-"+(ez+az-1));
			}
	    //bei Selektion durch Ziehen
      public void mouseReleased (MouseEvent e){
        // Same update after a drag selection, for which mouseClicked is not reported.
        int ez= Tab.getSelectedRow()+1; // first selected row
        int az= Tab.getSelectedRowCount(); //rows
        if (ez==0) zeile.setText(szgl+": -"); //none selected
        else if (az==1) zeile.setText(szgl+": "+ez);
				else zeile.setText(szngl+": "+ez+"-"+(ez+az-1));
			}
		};
        Tab.addMouseListener(ml);

   KeyListener  kl=new KeyAdapter(){
      //bei Tastatursteuerung:
      public void keyReleased(KeyEvent e){
        // Keeps the label current when the selection is moved with the keyboard.
        int ez= Tab.getSelectedRow()+1; // first selected row
        int az= Tab.getSelectedRowCount(); //rows
        if (ez==0) zeile.setText(szgl+": -"); //none selected
        else if (az==1) zeile.setText(szgl+": "+ez);
				else zeile.setText(szngl+": "+ez+"-"+(ez+az-1));
			}
		};
      Tab.addKeyListener(kl);

    InsPanel cen=new InsPanel(3,3,3,6);
    cen.setLayout(new BorderLayout(0, 0));
    jsp=new JScrollPane(Tab);
    cen.add("Center", jsp);
    if (xbes) {
      // With the width capped, each column is held to at most 50 pixels and the scroll pane
      // scrolls sideways instead of squeezing the columns.
      Tab.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      int cnum=Tab.getColumnCount();
      for (int ix=0; ix<cnum;ix++)
        Tab.getColumnModel().getColumn(ix).setMaxWidth(50);
    }
    new Ruebernehmer(Tab);
     zu=new KButton(" Schlie\u00dfen ", 10,10, 4,4);
     // The English button replaces the German one when sprache is 1; the listener is added
     // afterwards, so it reaches the button that is actually shown.
     if (boss.sprache==1)  zu=new KButton(" Close ", 10,10, 4,4);
    zu.addActionListener(this);

    leeren=new KButton(" Leeren ", 10,10, 4,4);
    if (boss.sprache==1) leeren=new KButton(" Empty ", 10,10, 4,4);
    leeren.addActionListener(this);

    InsPanel bp=new InsPanel(0,3,3,4);
    bp.setLayout(new GridLayout(1, 3,0, 0));
    bp.add(zeile);
    InsPanel leerenT=new InsPanel(0,0,0,0);
    leerenT.setLayout(new FlowLayout(FlowLayout.CENTER, 0,0)); // centered
    leerenT.add(leeren);
    bp.add(leerenT);
    InsPanel zuT=new InsPanel(0,0,0,0);
    zuT.setLayout(new FlowLayout(FlowLayout.CENTER,0, 0)); // centered
    zuT.add(zu);

    bp.add(zuT);

    InsPanel oben=new InsPanel(7,3,3,5);
    oben.setLayout(new FlowLayout(FlowLayout.LEFT, 0,0)); // left-aligned
     GregorLabel la1=new GregorLabel(" "+grö+":   "+yl+" "+szngl,15);
    if (yl==1) la1=new GregorLabel(" "+grö+":   "+yl+" "+szgl,15);
    if (xl==1) la1.setText(la1.getText()+"  ,  "+xl+" "+ssgl);
    else la1.setText(la1.getText()+"  ,  "+xl+" "+ssngl);
    größe=new KButton(" Gr\u00f6\u00dfe \u00e4ndern ", 10,10, 5,5);
    if (boss.sprache==1) größe=new KButton(" Change size ", 10,10, 5,5);
    größe.addActionListener(this);
    oben.add(la1);
    oben.add(new JLabel("       "));
    oben.add(größe);

    getContentPane().setLayout(new BorderLayout(0, 0));
    getContentPane().add("North", oben);
    getContentPane().add("Center", cen);
    getContentPane().add("South", bp);
    // A fixed size is kept only when neither dimension was capped, and never on Mac.
    if (!ybes & !xbes & !boss.Mac) setResizable(false);

    setSize(xgr,ygr); // Fix size
    Point p=boss.getLocationOnScreen();
    // Centres the dialog over the Toolbox using boss.sw and boss.sh, then raises it by 80 pixels.
    p.x+=(boss.sw-xgr)/2; p.y+=(boss.sh-ygr)/2-80;
    setLocation(p);
    addComponentListener(this);
    Tab.requestFocus();
  }


  public void machauf()
  {
    // The focus thread is started before setVisible because the modal setVisible call does not
    // return until the dialog is hidden; it receives the table and the initial cell at row sely,
    // column selx.
    FocusFaden ff=new FocusFaden();
    ff.tar=Tab;
    ff.i1=sely;
    ff.i2=selx;
    ff.start();

    setVisible(true);
  }



public void componentHidden(ComponentEvent e)
  {
  }

public void componentMoved(ComponentEvent e)
  {
  }

public void componentResized(ComponentEvent e)
  { //sowohl von hand als auch bei setSize ausgelöst!
    // Fires for manual resizing and for setSize alike; width is clamped to at least 330 and height
    // to between 138 and ymax, and setSize is called only when a bound was hit.
    int x=getWidth();
    int y=getHeight();
    boolean neu=false;
    if (x<330) {x=330; neu=true;} //textlaenge!
    if (y>ymax) {y=ymax; neu=true;}
    if (y<138) {y=138; neu=true;}
    if (neu) setSize(x,y);
  }

  public void componentShown(ComponentEvent e)
  {
  }

    //***************************************************************************
    //* actionPerformed
    //****************************************************************************

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource()==leeren){
    // if leeren button was pressed,
      if (Tab.isEditing()) Tab.getCellEditor().stopCellEditing();
      // Every cell of a fresh yl by xl array is set to an empty string, and the same value is
      // written into the table.
      omat=new Object[yl][xl];
      for (int i1=0;i1<yl;i1++)
      for (int i2=0;i2<xl;i2++)
      {
        omat[i1][i2]="";
        Tab.setValueAt(omat[i1][i2],i1,i2);
      }
    }
    else if (e.getSource()==zu) {
      // Committing the open edit first lets getValueAt return what was just typed.
      if (Tab.isEditing()) Tab.getCellEditor().stopCellEditing();
      for (int i1=0;i1<yl;i1++)
      for (int i2=0;i2<xl;i2++)
      omat[i1][i2]=Tab.getValueAt(i1,i2);
      machzu();
    }
    else if (e.getSource()==größe) {
      if (Tab.isEditing()) Tab.getCellEditor().stopCellEditing();
      // The dialog is hidden and then disposed before Grosser opens, which is given the current
      // row and column counts.
      setVisible(false);
      // An anzeige below 300 makes the Toolbox the owner of Grosser; otherwise the node data
      // window is the owner.
      if (boss.anzeige<300) {
        Grosser ookiify=new Grosser(boss,yl,xl);
        dispose(); //command from JDialog
        ookiify.setVisible(true);
      } else { //node data window as owner
        Grosser ookiify=new Grosser(boss.DModul.KNDF,yl,xl);
        dispose(); //command from JDialog
        ookiify.setVisible(true);
      }
    }
  }

  void machzu()
  {
    setVisible(false);
    dispose(); //command from JDialog
  }

}
