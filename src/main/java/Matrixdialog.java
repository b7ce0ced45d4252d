/*
 * Shows a graph's weight matrix as an editable table in a modal dialog and writes the edited
 * weights back to the graph. The constructor turns the 1-based int matrix into string cells, using
 * "-" for values of 1000000000 and above, and sizes the window to the node count. OK parses every
 * cell. If any cell fails, that cell is opened for editing and the dialog stays open. Otherwise
 * each edge is set or deleted in the graph, the view is told of the change and the dialog closes.
 * Cancel only closes.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class Matrixdialog extends JDialog implements
       ActionListener,ComponentListener {

  Toolbox boss;
  BorderLayout borderLayout1 = new BorderLayout();
  JTable Tab;
  Object[][] omat;
  Object[]kopf;
  KButton ok,ab;
  int ml;
  int ymax=0;
  JScrollPane jsp;

  Matrixdialog(Toolbox cb, int[][]mat)  {
    super(cb,"Bewertungsmatrix eingeben",true);
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    boss=cb;
    if (boss.sprache==1) setTitle("Enter weights matrix");
    // Row and column 0 of mat are skipped, so a 6×6 array gives 5 nodes.
    ml=mat.length-1;
    boolean xbes=false; // Breite überschritten, also 800
    boolean ybes=false; // es gibt vertik. scroll

    // 50 px per column plus 38, at least 169 and at most 800; e.g. 5 nodes give 288 and 16 nodes
    // give 838, which is capped to 800 with xbes set.
    int xgr=38+ml*50;
    xgr=Math.max(xgr,169);
    if (xgr>800) {
      xgr=800;xbes=true;
    }
    // 16 px per row plus 83, with 17 more for a horizontal scrollbar. ymax, the later resize
    // limit, is this height capped at boss.sh minus 100.
    int ygr=83+ml*16;
    if (xbes) ygr+=17;
    ymax=Math.min(ygr,boss.sh-100);
    if (ygr>600) {
       ygr=600;
       ybes=true;
    }

    omat=new Object[ml][ml];
    kopf=new Object[ml];
    for (int i=0;i<ml;i++) {
      if (boss.sprache==0) kopf[i]="Kn "+(i+1);
      else                 kopf[i]="Nd "+(i+1);
      for (int j=0;j<ml;j++) {
        if (mat[i+1][j+1]<1000000000) omat[i][j]=""+mat[i+1][j+1];
        else                          omat[i][j]="-";
      }
    }
    Tab=new JTable(omat,kopf);
    Tab.setCellSelectionEnabled(true);
    Tab.setBackground(Color.lightGray);
    Tab.getTableHeader().setReorderingAllowed(false);
    InsPanel cen=new InsPanel(3,3,3,7);
    cen.setLayout(new BorderLayout(0,0));
    jsp=new JScrollPane(Tab);
    cen.add("Center",jsp);
    // With the width capped, auto-resize is switched off and columns are limited to 50 px, so a
    // horizontal scrollbar appears instead of squeezed columns.
    if (xbes) {
      Tab.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      int cnum=Tab.getColumnCount();
      for (int ix=0;ix<cnum;ix++)
        Tab.getColumnModel().getColumn(ix).setMaxWidth(50);
    }
    new Ruebernehmer(Tab);

    String s="Abbruch";
    if (boss.sprache==1) s="Cancel";
    ok=new KButton("Ok",6,6,4,4);
    ok.addActionListener(this);
    ab=new KButton(s,6,6,4,4);
    ab.addActionListener(this);
    InsPanel bp=new InsPanel(0,3,3,3);
    bp.setLayout(new FlowLayout(FlowLayout.CENTER,30,0));
    bp.add(ok);
    bp.add(ab);

    getContentPane().setLayout(new BorderLayout(0, 0));
    getContentPane().add("Center",cen);
    getContentPane().add("South",bp);
    // The window stays resizable only when some scrolling is needed.
    if (!ybes & !xbes) setResizable(false);
    setSize(xgr,ygr);
    Point p=boss.getLocationOnScreen();
    p.x+=(boss.sw-xgr)/2;
    p.y+=(boss.sh-ygr)/2;
    setLocation(p);
    addComponentListener(this);
    Tab.requestFocus();
  }

  // ComponentListener-Methoden

  public void componentHidden(ComponentEvent e) {}

  public void componentMoved(ComponentEvent e)  {}

  public void componentResized(ComponentEvent e) {
    int x= getWidth();
    int y=getHeight();
    boolean neu=false;
    // Clamps manual resizing: width at least 300 and height at most ymax, then at least 140. The
    // 140 minimum is checked last, so it wins if ymax is smaller.
    if (x<300) { x=300; neu=true; }
    if (y>ymax)  { y=ymax; neu=true; }
    if (y<140) { y=140; neu=true; }
    if (neu) setSize(x,y);
  }

  public void componentShown(ComponentEvent e) {}

  //********************* Tasterdruck .... Syntaxpruefung ...

  public void actionPerformed(ActionEvent e) {
    if (e.getSource()==ok) { // Matrixeintrag ck
      boss.mauswartet(true);
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      Tab.setCursor(new Cursor(Cursor.WAIT_CURSOR));

      // This local boolean hides the OK button field for the rest of this block.
      boolean ok=true; //Fehlerfrei
      int[][]mat=new int[ml][ml];

      Graph G = boss.DModul.Gr;
      for (int i=0;i<ml;i++) {
        // For Art 1 only the upper triangle is read and each value is mirrored into mat[j][i].
        int st=0; if (G.Art==1) st=i;
        for (int j=st;j<ml;j++) {
          String s=""+Tab.getValueAt(i,j);
          s=s.trim();
          if (i==j) mat[i][j]=0; // Do not change !
          else if (s.equals("-")||s.length()==0) mat[i][j]=1000000000;
          else {
            // Values of -1000000000 or less count as parse errors. break ends only this row's
            // scan.
            int w=boss.gibi(s);
            if (!(w>-1000000000)) {
              ok=false;
              Tab.editCellAt(i,j);
              break;
            }
            mat[i][j]=w;
            if (G.Art==1) mat[j][i]=w;
          }
        }
      }
      if (ok) {
        for (int i=0;i<ml;i++) {
          int st=0; if (G.Art==1) st=i;
          for (int j=st;j<ml;j++) {
            if (i!=j)   {
            // mat is 0-based and graph nodes are 1-based, hence i+1 and j+1. Infinite cells remove
            // the edge by marking it and then deleting it.
            if (mat[i][j]<1000000000)
              G.KanteDazu(i+1,j+1,mat[i][j],true);
            else  {
              G.markiere(i+1,j+1);
              G.löscheKante();
            }
           }
          }
        }
        boss.DModul.Mitte2.upstreamChange();
        machzu();
      }
      else {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        Tab.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    }
    else if (e.getSource()==ab) {
      machzu();
    }
  }

  /**
   * Closes the dialog and ends the wait state on boss that was set at the start of OK handling.
   */
  void machzu()  {
    setVisible(false);
    dispose();
    boss.mauswartet(false);
  }

  // Für Testzwecke:

  void ck()  {
    // Prints the graph's edge vector to standard output when it holds any edges.
    Vector Kanten=boss.DModul.Gr.Kanten;
    int kas=Kanten.size();
    if (kas>0) System.out.println("CK: "+Kanten);
  }

}
