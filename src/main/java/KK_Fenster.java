/*
 * Shows a modal dialog that edits one node's position in three linked forms: raw pixels, grid
 * units (pixels divided by graph.gw) and grid coordinates measured from the origin graph.nullp,
 * with the y axis optionally mirrored. Pressing Enter in a field, or leaving it, sends that field
 * to updateX or akty. These parse and range-check the entry against the drawing area, write the
 * result straight into the node and rewrite all three fields of that axis from it. A bad entry
 * beeps and the node's previous value is restored. The OK button rechecks the pixel fields and
 * closes only when both are valid, and closing notifies the owner when it is a Knotendaten.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

class KK_Fenster extends JDialog implements WindowListener, 
ActionListener, FocusListener 
{
    Frame parent;
    int ID;
    JTextField xField, yField, xGridField, yGridField,
    xCoordField, yCoordField;
    float upperGridX, ugry, lowerGridX, ogry;
    /**
     * Edited in place: every accepted entry is stored in node.x or node.y at once, so values
     * remain in the node even when the dialog is closed from the window frame.
     */
    Knote node;
    Toolbox boss;
    Graph2 graph;
        
    KK_Fenster (
    Toolbox toolbox, 
    Frame owner, 
    int nodeId, 
    Knote knote, //currently examined node
    Point loc, 
    Graph2 graphArg, //layout of stage
    int number) //this nodes number
    {
    // The true flag makes the dialog modal; the German title is the default and is replaced when
    // sprache is 1.
    super (owner,"Koordinaten f\u00fcr Knoten "+number,true);
    if (toolbox.sprache==1) setTitle ("Coordinates for node"+number);
    parent = owner;
    ID = nodeId;
    graph = graphArg;
    boss = toolbox;
    node = knote;

    addWindowListener(this);
    // With DO_NOTHING_ON_CLOSE the frame's close button only reaches windowClosing, which calls
    // closeDialog.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    setResizable(false);
        
    // The centre grid has three columns: pixels, grid units and origin-based coordinates, each
    // with an x and a y field.
    InsPanel cen = new InsPanel(0,0,0,0);
    cen.setLayout(new GridLayout(1,3,0,0));  
    InsPanel cen1 = new InsPanel (0,0,0,0);
    InsPanel cen2 = new InsPanel (0,0,0,0);
    InsPanel cen3 = new InsPanel (0,0,0,0);
    GregorLabel jl3 = new GregorLabel ("Pixel  ", 16);
    if (toolbox.sprache==1) jl3 = new GregorLabel ("pixels  ", 16);
    xField = new JTextField (""+node.x,4);
    xField.setHorizontalAlignment(JTextField.CENTER);
    xField.addActionListener(this);
    xField.addFocusListener(this);
    JPanel tfxac = new JPanel();
    tfxac.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfxac.add(xField);
    // Each field is paired with a Meingabe built from that field and a numeric range: 0 to 999 for
    // pixels, that range divided by graph.gw for grid units, and -200 to 200 for coordinates; tbx
    // is changed only when ID is 1.
    Meingabe m1 = new Meingabe(parent,xField,0.0,999.0,true,true);
    if (ID == 1) m1.tbx=3;
    tfxac.add(m1);
    yField = new JTextField (""+node.y,4);
    yField.setHorizontalAlignment(JTextField.CENTER);
    yField.addActionListener(this);
    yField.addFocusListener(this);
    JPanel tfyac = new JPanel();
    tfyac.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfyac.add(yField);
    Meingabe m2 = new Meingabe(parent,yField,0.0,999.0,true,true);
    if (ID == 1) m2.tbx=3;
    tfyac.add(m2);
    GregorLabel jl4 = new GregorLabel ("Raster(A)", 16);
    if (toolbox.sprache==1) jl4 = new GregorLabel (" grid(a)", 16);
    // Grid value in hundredths: with node.x = 130 and gw = 20 this gives 13000/20 = 650, times
    // 0.01 = 6.5.
    float x2=(float)(0.01*Math.rint(100*node.x/graph.gw)); 
    xGridField = new JTextField (""+x2,4);
    xGridField.setHorizontalAlignment(JTextField.CENTER);
    xGridField.addActionListener(this);
    xGridField.addFocusListener(this);
    JPanel tfxgc = new JPanel();
    tfxgc.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfxgc.add(xGridField);
    Meingabe m3 = new Meingabe(parent,xGridField,0.0,999/graph.gw,false,true);
    if (ID == 1) m3.tbx=3;
    tfxgc.add(m3);
    float y2=(float)(0.01*Math.rint(100*node.y/graph.gw)); 
    yGridField = new JTextField (""+y2,4);
    yGridField.setHorizontalAlignment(JTextField.CENTER);
    yGridField.addActionListener(this);
    yGridField.addFocusListener(this);
    JPanel tfygc = new JPanel();
    tfygc.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfygc.add(yGridField);
    Meingabe m4 = new Meingabe(parent,yGridField,0.0,999/graph.gw,false,true);
    if (ID == 1) m4.tbx=3;
    tfygc.add(m4);
    GregorLabel jl5 = new GregorLabel (" grid(c)", 16);
    // x2 still holds the grid value here, so subtracting the origin gives the coordinate; with
    // grid 6.5 and nullp.x = 2 the field shows 4.5.
    x2=(float)(0.01*Math.rint(100f*(x2-graph.nullp.x))); 
    xCoordField = new JTextField (""+x2,4);
    xCoordField.setHorizontalAlignment(JTextField.CENTER);
    xCoordField.addActionListener(this);
    xCoordField.addFocusListener(this);
    JPanel tfxkc = new JPanel();
    tfxkc.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfxkc.add(xCoordField);
    Meingabe m5 = new Meingabe(parent,xCoordField,-200.0,200.0,false,true);
    if (ID == 1) m5.tbx=3;
    tfxkc.add(m5);
    // With yspiegeln the coordinate is nullp.y minus the grid value, so it decreases as the pixel
    // value grows; otherwise the grid value is added to nullp.y. akty uses the matching inverse.
    if (graph.yspiegeln)
        y2=(float)(0.01*Math.rint(100f*(graph.nullp.y-y2)));
    else
        y2=(float)(0.01*Math.rint(100f*(graph.nullp.y+y2)));
    yCoordField = new JTextField (""+y2,4);
    yCoordField.setHorizontalAlignment(JTextField.CENTER);
    yCoordField.addActionListener(this);
    yCoordField.addFocusListener(this);
    JPanel tfykc = new JPanel();
    tfykc.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    tfykc.add(yCoordField);
    Meingabe m6 = new Meingabe(parent,yCoordField,-200.0,200.0,false,true);
    if (ID == 1) m6.tbx=3;
    tfykc.add(m6);
    cen1.add(jl3); cen1.add(tfxac); cen1.add(tfyac);
    cen2.add(jl4); cen2.add(tfxgc); cen2.add(tfygc);
    cen3.add(jl5); cen3.add(tfxkc); cen3.add(tfykc);
    cen.add(cen1); cen.add(cen2); cen.add(cen3);
    
    InsPanel okp = new InsPanel (0,0,0,2);
    okp.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    KButton ok = new KButton ("Ok",10,10,5,5);
    ok.addActionListener(this);
    okp.add(ok);
    // The west column gives a blank top cell, then the x and y row labels.
    InsPanel wes = new InsPanel (0,7,0,0);
    wes.setLayout(new GridLayout(3,1,0,0));
    wes.add(new JPanel());
    GregorLabel jl1 = new GregorLabel ("x", 16);
    wes.add(jl1);
    GregorLabel jl2 = new GregorLabel ("y", 16);
    wes.add(jl2);
    getContentPane().setLayout(new BorderLayout(5,5));
    getContentPane().add("Center",cen);
    getContentPane().add("West",wes);
    getContentPane().add("South",okp);
    setSize(227,139);
    setLocation(loc);
    }

    public void itemStateChanged(ItemEvent e){}
    /**
     * Enter in a field validates only that field, and the returned flag is discarded here; the
     * only KButton registered is the OK button.
     */
    public void actionPerformed(ActionEvent e) 
    {
    if (e.getSource() instanceof JTextField)
        {
        boolean dum = false;
        if (e.getSource() == xField)//absolute x pixels post
            dum = updateX(1);
        else if (e.getSource() == yField)//absolute y pixels post
            dum = akty(1);
        else if (e.getSource() == xGridField)//post referring to x base
            dum = updateX(2);
        else if (e.getSource() == yGridField)//post referring to y base
            dum = akty(2);
        else if (e.getSource() == xCoordField)//post referring to x null
            dum = updateX(3);
        else if (e.getSource() == yCoordField)//post referring to y null
            dum = akty(3);
        }
    else if (e.getSource() instanceof KButton) test();
    }
    /**
     * tid selects the source field: 1 pixels, 2 grid units, 3 origin-based coordinate, with the
     * drawing width ZFB as the pixel limit. Every path ends by writing node.x and refreshing all
     * three x fields. An out-of-range entry therefore beeps, returns false and has its fields
     * reset from the node's old x.
     */
    boolean updateX (int tid) //reads data from one of the three coords posts
    {
    int xi=0, xmax=boss.DModul.Mitte2.ZFB;
    float xf=0;
    boolean ok = true;
    if (tid==1) //absolute pixels post
        {
        xi = boss.gibi(xField.getText());
        if (xi < 0 | xi > xmax) 
        {
        boss.piep(4);
        ok=false;
        xi = node.x;
        }
        }
    else
    if (tid==2) //post referring to x base
        {
        xf = parseFloatInput (xGridField.getText());
        // The grid limit is the pixel limit divided by gw, e.g. ZFB 600 and gw 20 allow 0 to 30.
        if (xf < 0 | xf > xmax/graph.gw)
        {
        boss.piep(4);
        ok=false;
        xf=(float)(0.01*Math.rint(100*node.x/graph.gw)); 
        }
        // Back to pixels: grid 6.5 with gw 20 gives 130.
        xi=Math.round (xf*graph.gw);
        }
    else
    if (tid==3) //post referring to x null
        {
        xf = parseFloatInput (xCoordField.getText());
        // Converts to pixels before checking, so the same pixel range as tid 1 applies: coordinate
        // 4.5 with gw 20 and nullp.x 2 gives 90 + 40 = 130.
        xi=Math.round(xf*graph.gw)+graph.nullp.x*graph.gw;
        if (xi < 0 | xi > xmax)
        {
        boss.piep(4);
        ok=false;
        xf=(float)(0.01*Math.rint(100*((double)node.x/graph.gw-graph.nullp.x))); 
        xi = node.x;
        }
        }    
    // Reached for valid and invalid entries alike, so after the call the node and all three fields
    // agree.
    node.x=xi;
    xField.setText (""+xi);
    xf = (float)(0.01*Math.rint(100*xi/graph.gw));
    xGridField.setText (""+xf);
    xf = (float)(0.01*Math.rint(100*((double)xi/graph.gw-graph.nullp.x)));
    xCoordField.setText (""+xf);
    return ok;
    }
    boolean akty (int tid)  //handles y post current data
    {
    // Handles y the same way updateX handles x, with the drawing height ZFH as limit and the
    // yspiegeln choice applied to the origin-based field.
    int yi=0, ymax=boss.DModul.Mitte2.ZFH;
        float yf=0;
    boolean ok = true;
    if (tid==1) //absolute pixels post
        {
        yi = boss.gibi(yField.getText());
        if (yi < 0 | yi > ymax)
        {
        boss.piep(4);
        ok=false;
        yi = node.y;
        }
        }
    else
    if (tid==2) //referring to y base
        {
        yf = parseFloatInput (yGridField.getText());
        if (yf < 0 | yf > ymax/graph.gw)
        {
        boss.piep(4);
        ok=false;
        yf=(float)(0.01*Math.rint(100*node.y/graph.gw)); 
        }
        yi=Math.round (yf*graph.gw);
        }
    else
    if (tid==3) //referring to y null
        {
        yf = parseFloatInput (yCoordField.getText());
        if (graph.yspiegeln)
            {
            // Mirrored case: coordinate 1.5 with nullp.y 8 and gw 20 gives (8 - 1.5) * 20 = 130
            // pixels.
            yi=(int)Math.round(((double)graph.nullp.y-yf)*graph.gw);
            }
        else
            {
            yi=(int)Math.round(((double)yf-graph.nullp.y)*graph.gw);
            }

        if (yi < 0 | yi > ymax)

        {
        boss.piep(4);
        ok=false;
        if (graph.yspiegeln)
            yf=(float)(-0.01*Math.rint(100*((double)node.y/graph.gw-
               graph.nullp.y))); 
        else
            yf=(float)(0.01*Math.rint(100*((double)node.y/graph.gw+
               graph.nullp.y))); 
        yi = node.y;
        }
        }
    node.y=yi;
    yField.setText (""+yi);
    yf = (float)(0.01*Math.rint(100*yi/graph.gw));
    yGridField.setText (""+yf);
    // Uses the same direction choice as the constructor, so the rewritten coordinate field matches
    // the conversion above.
    if (graph.yspiegeln)
    yf = (float)(-0.01*Math.rint(100*((double)yi/graph.gw-graph.nullp.y)));
    else
    yf = (float)(0.01*Math.rint(100*((double)yi/graph.gw+graph.nullp.y)));
    yCoordField.setText (""+yf);
    return ok;
    }
    /**
     * Accepts a comma as the decimal separator and strips leading zeros while at least two
     * characters remain, so "007" becomes "7" and "0,5" becomes ".5", which Double.parseDouble
     * still reads. Empty or unparsable text yields -100000000, which the callers then range-check
     * like any other entry. The result is rounded to hundredths: "3,456" gives 3.46.
     */
    float parseFloatInput (String s) //parses a decimal number, rounded to two places
    {
    s = s.trim();
    s = s.replace(',','.');
    float xf = -100000000;
    if (s.length()>1)
        {
        String s1 = s.substring(0,1);
        if (s1.equals("0"))
        {
        do
            {
            if (s.length()<2) break;
            s = s.substring(1,s.length());
            s1 = s.substring(0,1);
            } while (s1.equals("0"));
        }
        }
    try {
    xf = (float)Double.parseDouble(s);
    } catch (NumberFormatException n) {xf=-100000000;}
    xf = (float)(0.01*Math.rint(100f*xf));
    return xf;
    }
    /**
     * Re-reads only the pixel fields, because the grid and coordinate fields were already applied
     * when they fired or lost focus. Both calls run before the test, so each axis is refreshed and
     * beeps on its own.
     */
    void test () //verifies data if used OK button
    {
    boolean ok1 = false, ok2 = false;
    ok1 = updateX(1);
    ok2 = akty(1);
    if (ok1 && ok2) closeDialog();
    }
    /**
     * Hides the dialog first, then asks a Knotendaten owner to recheck coordinates through
     * koortest, then releases the dialog.
     */
    void closeDialog() 
    {
    setVisible(false);
    if (parent instanceof Knotendaten) 
        ((Knotendaten)parent).koortest();
    dispose();
    }
    public void windowOpened (WindowEvent e){}
    public void windowClosed (WindowEvent e){}
    public void windowIconified (WindowEvent e){}
    public void windowDeiconified (WindowEvent e){}
    public void windowActivated (WindowEvent e){}
    public void windowDeactivated (WindowEvent e){}
    /**
     * Closing from the frame skips validation; the node keeps whatever was last accepted.
     */
    public void windowClosing (WindowEvent e) 
    {
    closeDialog();
    }
    public void focusGained (FocusEvent e) 
    {
    // Selecting the whole text lets typing replace the old value.
    if (e.getSource() instanceof JTextField)
    ((JTextField)e.getSource()).selectAll();
    }
    public void focusLost (FocusEvent e)
        {
    // Leaving a field applies it the same way as Enter, but only while the owner's aktiv flag is
    // set. The result is ignored, so a rejected entry just beeps and is reset.
    if (e.getSource() instanceof JTextField &&
    ((Knotendaten)parent).aktiv)
        {
        if (e.getSource() == xField)//absolute x pixels post
            updateX(1);
        else if (e.getSource() == yField)//absolute y pixels post
            akty(1);
        else if (e.getSource() == xGridField)//post referring to x base
            updateX(2);
        else if (e.getSource() == yGridField)//post referring to y base
            akty(2);
        else if (e.getSource() == xCoordField)//post referring to x null
            updateX(3);
        else if (e.getSource() == yCoordField)//post referring to y null
            akty(3);
        }
    }
}
