/*
 * Draws the linear program in model.tableau as lines of text: row 0 is the objective, each later
 * row is a constraint, column 0 holds the relation, columns 1 to n hold the coefficients and the
 * last column holds the right-hand side. paint lays out as many columns and lines as the panel
 * fits, starting at colOffset and tabya. navH and navV page these offsets, and updateButtons
 * enables the model's arrow buttons to match. Mouse motion hit-tests the layout and draws a red
 * hover rectangle straight onto the panel, recorded in selectedX/selectedY. A press converts that
 * selection to tableau indices and passes it to model.nimm.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

class SimplexTab extends JPanel implements MouseListener, MouseMotionListener
{
  Toolbox boss;
  PPn1 model;
  int panelWidth;
  int panelHeight;

  /**
   * Tableau row shown on the first visible constraint line; the objective, row 0, is always drawn
   * in the header, so this starts at 1.
   */
  int tabya = 1;
  int tabye;

  /**
   * Tableau column shown in the first visible coefficient column; column 0 holds the relation and
   * is never drawn as a coefficient, so this starts at 1.
   */
  int colOffset = 1;
  int colOffsetEnd;
  int visibleRows;
  /**
   * Number of coefficient columns that fit; it stays -1 until the first paint, and paint uses that
   * to know it must run weiten.
   */
  int spanz = -1;

  int rowHeight = 30;
  int colWidth = 50;
  /**
   * selectedX is -1 for no selection, 0 for the row label, 1 to spanz for a visible coefficient
   * column, infinity-1 for the relation column and infinity for the right-hand side; selectedY is
   * 0 for the objective line or a 1-based visible line.
   */
  int selectedX = -1;
  int selectedY = -1;

  int labelWidth = 51;
  int rhsWidth = 50;

  int maxValueLength = 2, maxRowLabelLength = 3;

  /**
   * Width needed for the labels, the right-hand side and one coefficient column, recomputed by
   * weiten.
   */
  int minx = 100;

  Font font;
  Font boldFont = new Font("Times New Roman", Font.BOLD, 16);
  Font smallFont = new Font("Times New Roman", Font.PLAIN, 10);

  final int infinity = 1000000000;

  /**
   * pos colours Max! and the drawn less-or-equal sign; neg colours Min! and the greater-or-equal
   * sign.
   */
  Color pos = new Color( 40 , 160 , 40 );
  Color neg = new Color( 140 , 140, 30 );

  //----------------------------------------------------------------------

  SimplexTab(Toolbox toolbox,PPn1 model_)
  {
    boss = toolbox;
    model = model_;
    font = boss.font16;
    // The panel listens to its own mouse events, so hovering works without outside wiring.
    addMouseListener(this);
    addMouseMotionListener(this);
  }

  public void mouseClicked(MouseEvent e) {}
  public void mouseEntered(MouseEvent e) {}
  public void mouseReleased(MouseEvent e) {}

  public void mouseExited(MouseEvent e)
  {
    // Erases the hover rectangle when the pointer leaves, so no stale highlight stays on screen.
    desel();
  }

  public void mousePressed(MouseEvent e)
  {
    int x = e.getX();
    int y = e.getY();
    int z=-1,s=-1;
    // A visible coefficient column is shifted by colOffset, e.g. selectedX 2 with colOffset 5
    // gives tableau column 6; the relation and right-hand side sentinels pass through unchanged.
    if(selectedX==0)
      s = 0;
    else if(selectedX>=infinity-1)
      s = selectedX;
    else if(selectedX>0)
      s = selectedX-1+colOffset;
    // Lines are shifted the same way by tabya while the objective stays row 0; with no selection z
    // stays -1 and nothing is sent.
    if(selectedY == 0)
      z = 0;
    else if(selectedY>0)
      z = selectedY - 1 + tabya;

    // Runs only when something is selected. A right-button press has META in the old modifier
    // mask (isMetaDown is false on a press since Java 9), so the third argument is false for right
    // clicks.
    if(z>=0 & s>=0)
      model.nimm(s,z,(e.getModifiers() & MouseEvent.META_MASK) == 0);
  }

  public void mouseDragged(MouseEvent e) {}

  public void mouseMoved(MouseEvent e)
  {
    int x = e.getX();
    int y = e.getY();
    int z,s=0;

    // Regions are tested from right to left: right-hand side, relation column, coefficient cells,
    // row label; any other position clears the highlight.
    if((y>4) & (y<panelHeight-3))
    {
    if((x>1) & (x<panelWidth-5))
    {
    z = (y-9)/rowHeight;
    if(x>panelWidth-rhsWidth+7)
    {
      if(y<32)
      {
        // Comparing with the current selection avoids erasing and redrawing the same rectangle on
        // every small move.
        if((selectedY!=0)|(selectedX<infinity))
          selectRightSide(0,null);
      }
      else if(y>41)
      {
        if (((z != selectedY) | (selectedX < infinity))&(z<=model.tableau.length))
          selectRightSide(z,null);
      }
      else
        desel(); //blank entry
    }
    else if(x>panelWidth-rhsWidth-3)
    {
      // The relation column has no header entry, so there the pointer selects the objective's
      // right side as well.
      if(y<32)
      {
        if((selectedY!=0)|(selectedX<infinity))
          selectRightSide(0,null);
      }
      else if(y>41)
      {
        if (((z != selectedY) | (selectedX != infinity - 1))&(z<=model.tableau.length))
          selectValueColumn(z,null);
      }
      else
        desel(); //blank entry
    }
    else if(x>labelWidth+14)
    {
      // Visible column from the pointer, 1-based: with labelWidth 51 and colWidth 65, x = 70 gives
      // 1 and x = 131 gives 2.
      s = 1+(x-labelWidth-15)/colWidth;

      if ((s != selectedX) | (z != selectedY))
      if((s<=model.tableau[0].length - 1)&(z<=model.tableau.length))
      if((z<=visibleRows)&(s<=spanz))
        select(z, s, null);
      else
        desel(); //somehow not visible
      else
        desel(); //too large
    }
    else if(x<=labelWidth)
    {
      if (y<32)
      {
  if((selectedY!=0)|(selectedX>0))
    selectNonBasic(0);
      }
      else if(y>41)
      {
  if (((z != selectedY) | (selectedX > 0))&(z<=model.tableau.length))
            if (z <= visibleRows)
  selectNonBasic(z);
      }
      else
        desel(); //blank entry
    }
    else
      desel(); //middle
    }
    else
      desel(); //outside horizontally
    }
    else
      desel(); //outside vertically
  }

  //----------------------------------------------------------------------

  void select(int z, int s, Graphics g)
  {
    // Only a Graphics obtained here is disposed; paint passes its own, which it still needs
    // afterwards.
    boolean ownGraphics = g==null;
    // While the panel is not shown there is no usable Graphics, so drawing and the state change
    // are both skipped.
    if(!isShowing())
      return;
    // The old rectangle is erased first; desel resets the selection, which is set again below.
    if (selectedX >= 0)
      desel();

    if(g==null)
      g = getGraphics();
    g.setColor(Color.red);
  
    if (z == 0)
      g.drawRect(labelWidth+16+(s-1)*colWidth, 5, colWidth, 26);
    else
      g.drawRect(labelWidth+16+(s-1)*colWidth, 11+z*rowHeight, colWidth, 26);
    
    selectedX = s;
    selectedY = z;
    if(ownGraphics)
      g.dispose();
  }

  /**
   * Unlike the other select methods this always takes its own Graphics; paint draws the label
   * rectangle inline instead.
   */
  void selectNonBasic(int z)
  {
    if(!isShowing())
      return;
    if (selectedX >= 0)
      desel();
    
    Graphics g = getGraphics();
    g.setColor(Color.red);
  
    if(z==0)
      g.drawRect(1, 5, labelWidth, 26);
    else
      g.drawRect(1, 11+z*rowHeight, labelWidth, 26);
    
    g.dispose();
    selectedX = 0;
    selectedY = z;
  }

  void selectValueColumn(int z, Graphics g)
  {
    boolean ownGraphics = g==null;
    if(!isShowing())
      return;
    if (selectedX >= 0)
      desel();
    
    if(g==null)
      g = getGraphics();
    g.setColor(Color.red);
    // The narrow box covers the relation sign just left of the right-hand side values.
    g.drawRect(panelWidth - rhsWidth-3, 11+z*rowHeight, 11, 26);
    selectedX = infinity - 1;
    selectedY = z;
    if(ownGraphics)
      g.dispose();
  }

  void selectRightSide(int z,Graphics g)
  {
    boolean ownGraphics = g==null;
    if(!isShowing())
      return;
    if (selectedX >= 0)
      desel();
  
    if(g==null)
      g = getGraphics();
    g.setColor(Color.red);
    if(z==0)
      g.drawRect(panelWidth - rhsWidth-3, 5, rhsWidth-6, 26);
    else
      g.drawRect(panelWidth - rhsWidth+9, 11+z*rowHeight, rhsWidth-15, 26);
    selectedX = infinity;
    selectedY = z;
    if(ownGraphics)
      g.dispose();
  }

  /**
   * Erases by redrawing the current selection's rectangle in the background colour, so each case
   * here must match the geometry used in the select methods.
   */
  void desel()
  {
    if(!isShowing())
      return;
    Graphics g = getGraphics();
    g.setColor(getBackground());
  
    if(selectedX==infinity-1)
      g.drawRect(panelWidth - rhsWidth-3, 11+selectedY*rowHeight, 11, 26);
    else if(selectedX==infinity)
    {
      if(selectedY==0)
  g.drawRect(panelWidth - rhsWidth-3, 5, rhsWidth-6, 26);
      else
  g.drawRect(panelWidth - rhsWidth+9, 11+selectedY*rowHeight, rhsWidth-15, 26);
    }
    else if(selectedX>0)
      if (selectedY == 0)
  g.drawRect(labelWidth+16+(selectedX-1)*colWidth, 5, colWidth, 26);
      else
        g.drawRect(labelWidth+16+colWidth*(selectedX-1), 11+selectedY*rowHeight, colWidth, 26);
    else if(selectedX==0)
      if(selectedY==0)
  g.drawRect(1, 5, labelWidth, 26);
      else
        g.drawRect(1, 11+selectedY*rowHeight, labelWidth, 26);

    g.dispose();
    selectedX = -1;
    selectedY = -1;
  }
    
  //----------------------------------------------------------------------

  @Override
  public void paint(Graphics g)
  {
    // Size is read on every paint; the mouse hit tests and select methods rely on these values.
    panelWidth = getWidth();
    panelHeight = getHeight();

    g.setColor(getBackground());
    g.fillRect(0,0,panelWidth,panelHeight);
    g.setColor(Color.black);

    // Before the first layout, weiten sizes columns and the right-hand side to the content, and
    // another paint is requested.
    if(spanz<0)
    {
      weiten();
      repaint();
    }

    // E.g. a 400-pixel high panel gives (400-35)/30 = 12 lines, and 600 pixels wide with rhsWidth
    // 70, labelWidth 51 and colWidth 65 gives (600-70-51-16)/65 = 7 columns.
    visibleRows = (panelHeight-35)/rowHeight;
    spanz = (panelWidth - rhsWidth-labelWidth-16) / colWidth;
    int nbanz = model.tableau.length-1;
    int vanz = model.tableau[0].length-2;

    int row,col,uos = 6, ros=20, sl, x;
    String s = "";
    
    g.setFont(boldFont);
    if (boss.sprache == 0)
      g.drawString("ZF", 5, 25);
    else if(boss.sprache == 1)
      g.drawString("Obj", 5, 25);
    g.drawString(":", 47, 25);

    // Scrolls back when the panel has room; the +2 keeps one empty slot after the last variable
    // and after the last constraint. E.g. vanz 5, spanz 7, colOffset 3: 4 < 7, so colOffset
    // becomes max(0,1) = 1.
    if(vanz+2-colOffset<spanz)
      colOffset = Math.max(vanz + 2 - spanz, 1);
    if(nbanz+2-tabya<visibleRows)
      tabya = Math.max(nbanz + 2 - visibleRows,1);

    for(col=0;(col<spanz)&(col+colOffset<=vanz);col++)
    {
      // The variable index follows in the small font and lower, as a subscript.
      s = ""+(new bid(""+model.tableau[0][col+colOffset],2))+" \u00B7 x";
      g.setFont(font);

      // From the second variable on, the sign is drawn as a separate operator and a negative text
      // loses its leading minus; the first variable keeps its sign in the text.
      if(col+colOffset>1)
      {
        if(model.tableau[0][col+colOffset].comp(model.Null)>=0)
          g.drawString("+",labelWidth+ros+col*colWidth,25);
        else
        {
          s = ""+s.substring(1,s.length());
          g.drawString("-",2+labelWidth+ros+col*colWidth,25);
        }
      }
      sl = boss.sw(font,s);
      g.drawString(s,labelWidth+5+(col+1)*colWidth-sl,25);
      g.setFont(smallFont);
      g.drawString(""+(col+colOffset),labelWidth+(col+1)*colWidth+uos,30);
    }

    g.setFont(font);
    // The objective's last column holds 1 for Max! or -1 for Min!.
    if (model.tableau[0][vanz+1].comp(model.Eins) == 0)
    {
      s = "Max!";
      g.setColor(pos); 
    }
    else if (model.tableau[0][vanz+1].comp(new bid("-1")) == 0)
    {
      s = "Min!";
      g.setColor(neg);
    }
    g.drawString(s,panelWidth-rhsWidth+25,25);
    g.setColor(Color.black);

    // Two lines and a triangle form an arrow pointing at Max!/Min!.
    g.drawLine(panelWidth-rhsWidth,20,panelWidth-rhsWidth+10,20);
    g.drawLine(panelWidth-rhsWidth,19,panelWidth-rhsWidth+10,19);
    int xs[] = {panelWidth-rhsWidth+11,panelWidth-rhsWidth+21,panelWidth-rhsWidth+11};
    int ys[] = {16,19,23};
    g.fillPolygon(xs,ys,3);

    for(row=0;row<visibleRows;row++)
    {
      g.setFont(boldFont);
      // Lines past the last constraint end the loop after one placeholder line.
      if (row + tabya <= nbanz)
      {
        if (boss.sprache == 0)
          g.drawString("NB "+(row+tabya),5,60+row*rowHeight);
        else if (boss.sprache == 1)
          g.drawString("con "+(row+tabya),5,60+row*rowHeight);
        g.drawString(":",47,60+row*rowHeight);

        for(x=0,col=0;(col<spanz)&(col+colOffset<=vanz);col++)
          if(model.tableau[row+tabya][col+colOffset].comp(model.Null)!=0)
          {
            s = ""+(new bid(""+model.tableau[row+tabya][col+colOffset],2))+" \u00B7 x";
            g.setFont(font);

            if(col+colOffset>1)
              if(model.tableau[row+tabya][col+colOffset].comp(model.Null)>=0)
                g.drawString("+",labelWidth+ros+col*colWidth,60+row*rowHeight);
              else
              {
                s = ""+s.substring(1,s.length());
                g.drawString("-",2+labelWidth+ros+col*colWidth,60+row*rowHeight);
              }

            sl = boss.sw(font,s);
            g.drawString(s,labelWidth+5+(col+1)*colWidth-sl,60+row*rowHeight);
            g.setFont(smallFont);
            g.drawString(""+(col+colOffset),labelWidth+(col+1)*colWidth+uos,65+row*rowHeight);
          }

        s = " "+(new bid(""+model.tableau[row+tabya][vanz+1],2));

        // Column 0 chooses the relation: 0 draws an equals sign in blue, 1 a greater-or-equal sign
        // and -1 a less-or-equal sign, each as two slanted lines over an underline.
        if(model.tableau[row+tabya][0].comp(model.Null)==0)
        {
          g.setColor(Color.blue);
          g.drawLine(panelWidth-rhsWidth,54+row*rowHeight,panelWidth-rhsWidth+5,54+row*rowHeight);
          g.drawLine(panelWidth-rhsWidth,57+row*rowHeight,panelWidth-rhsWidth+5,57+row*rowHeight);
        }
        else if (model.tableau[row + tabya][0].comp(model.Eins) == 0)
        {
          g.setColor(neg);
          g.drawLine(panelWidth-rhsWidth,50+row*rowHeight,panelWidth-rhsWidth+5,53+row*rowHeight);
          g.drawLine(panelWidth-rhsWidth,56+row*rowHeight,panelWidth-rhsWidth+5,53+row*rowHeight);
          g.drawLine(panelWidth-rhsWidth,58+row*rowHeight,panelWidth-rhsWidth+5,58+row*rowHeight);
        }
        else if (model.tableau[row + tabya][0].comp(new bid("-1")) == 0)
        {
          g.setColor(pos); 
          g.drawLine(panelWidth-rhsWidth,53+row*rowHeight,panelWidth-rhsWidth+5,50+row*rowHeight);
          g.drawLine(panelWidth-rhsWidth,53+row*rowHeight,panelWidth-rhsWidth+5,56+row*rowHeight);
          g.drawLine(panelWidth-rhsWidth,58+row*rowHeight,panelWidth-rhsWidth+5,58+row*rowHeight);
        }

        g.setColor(Color.black);
        g.setFont(font);
        g.drawString(s,panelWidth-rhsWidth+8,60+row*rowHeight);
      }
      else
      {
        if (boss.sprache==0)
          g.drawString("(neu)",8,60+row*rowHeight);
        else if (boss.sprache==1)
          g.drawString("(new)",8,60+row*rowHeight);
        break;
      }
    }

    // paint cleared the whole panel, so the hover rectangle is drawn again with paint's Graphics;
    // the row label case repeats selectNonBasic's geometry inline.
    if(selectedX==infinity)
      selectRightSide(selectedY,g);
    else if(selectedX==infinity-1)
      selectValueColumn(selectedY,g);
    else if(selectedX>0)
      select(selectedY,selectedX,g);
    else if(selectedX==0)
    {
      g.setColor(Color.red);
      if(selectedY==0)
        g.drawRect(1, 5, labelWidth, 26);
      else
        g.drawRect(1, 11+selectedY*rowHeight, labelWidth, 26);
    }

    updateButtons();
  }

  //----------------------------------------------------------------------

  void weiten()
  {
    int row;
    int col;
    int nbanz = model.tableau.length-1;
    int vanz =  model.tableau[0].length-2;


    // Widths restart from their minimums, so they can also shrink when the content gets shorter.
    rhsWidth = 70;
    colWidth = 65;
    String s;
    
    maxValueLength = 2;
    maxRowLabelLength = 3;

    for(row=0;row<=nbanz;row++)
    {
      // Every right-hand side, the objective's included, can widen rhsWidth to 20 plus boss.sw of
      // its text.
      s = ""+(new bid(""+model.tableau[row][vanz+1],2));
      rhsWidth = Math.max(rhsWidth, 20+boss.sw(font,s));
      maxRowLabelLength = Math.max(maxRowLabelLength,s.length());

      for(col=1;col<=vanz;col++)
      {
        s = ""+(new bid(""+model.tableau[row][col],2));
        // A negative coefficient is measured without its minus, which paint draws as a separate
        // operator.
        if(model.tableau[row][col].comp(model.Null)<0)
          s = s.substring(1,s.length());
        colWidth = Math.max(colWidth,50+boss.sw(font,s));
        maxValueLength = Math.max(maxValueLength,s.length());
      }
    }
    minx = labelWidth + rhsWidth + colWidth + 20;
  }
  
  //----------------------------------------------------------------------

  void navH(int ri)
  {
    // Pages right by spanz columns, stopping where the last page ends on the empty slot after the
    // last variable: with 20 variables and spanz 7, offset 1 goes to 8, then 8+14 = 22 is not
    // below 21, so it becomes 21-7+1 = 15.
    if(ri==1)
    {
      if(colOffset+2*spanz<model.tableau[0].length-1)
        colOffset += spanz;
      else
        colOffset = model.tableau[0].length-1 - spanz + 1;
    }
    else if(ri==-1)
      if(colOffset>spanz)
        colOffset -= spanz;
      else
        colOffset = 1;
    // paint clamps the offset again and updates the buttons.
    repaint();
  }

  void navV(int direction)
  {
    // Pages down the same way; the last page ends on the placeholder line, at tabya =
    // nbanz+2-visibleRows.
    if(direction==1)
    {
      if(tabya+2*visibleRows<model.tableau.length+1)
        tabya += visibleRows;
      else
        tabya = model.tableau.length-visibleRows+1;
    }
    else if(direction==-1)
      if(tabya>visibleRows)
        tabya -= visibleRows;
      else
        tabya = 1;
    repaint();
  }

  void updateButtons()
  {
    int nbanz = model.tableau.length - 1;
    int vanz =  model.tableau[0].length - 2;
    if (tabya > 1)
      model.upButton.setEnabled(true);
    else
      model.upButton.setEnabled(false);
    // Down stays enabled until the placeholder line, row nbanz+1, is in view; right likewise until
    // the slot after the last variable is shown.
    if (tabya + visibleRows < nbanz + 2)
      model.downButton.setEnabled(true);
    else
      model.downButton.setEnabled(false);
    if (colOffset > 1)
      model.leftButton.setEnabled(true);
    else
      model.leftButton.setEnabled(false);
    if (colOffset + spanz < vanz + 2)
      model.rightButton.setEnabled(true);
    else
      model.rightButton.setEnabled(false);
  }

}
