/*
 * Draws a table of period columns and shows a red hover frame either around one period column or
 * around the row-label area. paint copies the column width zb and the period range tabxa..xmax
 * from parentPanel.pertab and stores the width pw, so mouse hit-testing uses the geometry of the
 * last paint. selX holds the hover state: 0 for none, 1 and up for a column counted from tabxa,
 * and 1000 for the label area. A press then opens a KapDatF dialog for the label area, or a
 * Zahleneingabe capacity entry for the chosen period.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

class TDix4 extends JPanel implements MouseListener, MouseMotionListener
{ Toolbox boss;
  PP8_Dix parentPanel;
  int pw;
  int ph;
  /**
   * y1..y2 is the vertical band that reacts to the mouse, zh is the row height, and os is the x
   * where the first period column starts.
   */
  int selX=0,tabxa,xmax,zh=33,zb,y1=35,y2=70,os=112,yp1,yp2;
  Font f;
  FontMetrics fm;
  Graphics zg;

  TDix4(Toolbox boss,PP8_Dix parentPanel)
  { this.boss=boss;
    this.parentPanel=parentPanel;
    f=parentPanel.prtab.f;
    fm=parentPanel.prtab.fm;
    // Each mouse handler fetches its own Graphics and disposes it, so this field is not relied on
    // for drawing.
    zg=getGraphics();
    addMouseListener(this);
    addMouseMotionListener(this);
  }

  public void mouseMoved(MouseEvent e)
  { int x=e.getX(),y=e.getY(),i;

    if (y>y1 && y<y2)
    { if (x>2+os && x<pw-2 && parentPanel.a.length>1)
      { i=1+(x-2-os)/zb;
        // The index may not pass the count of drawn columns, xmax-tabxa+1. Points right of the
        // last column clear the frame instead.
        if (i>0 && i<=xmax-tabxa+1)
        { if (i!=selX) { zg=getGraphics(); zeigerher(zg,i); if (zg!=null) zg.dispose(); selX=i; }
        }
        else if (selX>0) { zg=getGraphics(); zeigerweg(zg); if (zg!=null) zg.dispose(); }
      }
      else if (x>5 && x<os-23 && parentPanel.a.length>1)
      { if (selX!=1000) { zg=getGraphics(); zeigerher(zg,1000); if (zg!=null) zg.dispose(); selX=1000; }
      }
      else if (selX>0) { zg=getGraphics(); zeigerweg(zg); if (zg!=null) zg.dispose(); }
    }
    else if (selX>0) { zg=getGraphics(); zeigerweg(zg); if (zg!=null) zg.dispose(); }
  }

  public void mouseDragged(MouseEvent e) {}

  public void mousePressed(MouseEvent e)
  { if (selX==1000)
    { KapDatF bereicher=new KapDatF(parentPanel);
      bereicher.setVisible(true);
    }
    else if (selX>0 && (e.getModifiers() & MouseEvent.META_MASK) == 0) // right button: old mask has META
    { int per=selX+tabxa-1;
      Zahleneingabe gibmirmeinherzzurück=new Zahleneingabe(boss,"Kapazitätsangebot in t="+per,36,
                                                           0,99999,false,per,0);
      // For sprache 1 a second, English-labelled dialog replaces the German one built just above.
      // Both use the range 0..99999.
      if (boss.sprache==1) gibmirmeinherzzurück=new Zahleneingabe(boss,"Capacity in t="+per,36,
                                                                  0,99999,false,per,0);

      gibmirmeinherzzurück.setVisible(true);
    }
  }

  public void mouseClicked(MouseEvent e) {}
  public void mouseEntered(MouseEvent e) {}
  public void mouseReleased(MouseEvent e) {}

  public void mouseExited(MouseEvent e)
  { if (selX>0) { zg=getGraphics(); zeigerweg(zg); if (zg!=null) zg.dispose(); }
  }

  /**
   * Erases the frame by redrawing the same rectangles in white, so its geometry must match
   * zeigerher exactly. selX is reset even when the panel is not showing.
   */
  void zeigerweg(Graphics zg)
  { if (isShowing())
    { zg.setColor(Color.white);
      if (selX!=1000)
      { zg.drawRect(1+os,y1,zb*(xmax-tabxa+1)-1,y2-y1);
        zg.drawRect(3+os+zb*(selX-1),y1+2,zb-5,y2-y1-4);
      }
      else zg.drawRect(6,y1+2,os-30,y2-y1-4);
    }
    selX=0;
  }

  void zeigerher(Graphics zg,int nr)
  { if (selX>0) zeigerweg(zg);
    zg.setColor(Color.red);
    if (nr!=1000)
    { zg.drawRect(1+os,y1,zb*(xmax-tabxa+1)-1,y2-y1);
      zg.drawRect(3+os+zb*(nr-1),y1+2,zb-5,y2-y1-4);
    }
    else zg.drawRect(6,y1+2,os-30,y2-y1-4);
  }

  @Override
  public void paint(Graphics g)
  { int y,t,x1,x2,spos,iz;
    String s;

    pw=getWidth();
    ph=getHeight();
    g.setColor(Color.white);
    g.fillRect(0,0,pw,ph);
    g.setColor(Color.black);
    g.setFont(f);
    zb=parentPanel.pertab.zb;
    tabxa=parentPanel.pertab.tabxa;
    xmax=parentPanel.pertab.xmax;
    // yp1..yp2 is the band holding the period numbers, above the first data row.
    y=y1-8;
    yp1=y-30+13;
    yp2=yp1+20;
    if (boss.sprache==0) g.drawString("Periode",10,y);else g.drawString("Period",10,y);
    y+=zh;
    if (!parentPanel.zulässig) g.setColor(Color.red);
    if (boss.sprache==0) g.drawString("k-Angebot",10,y);else g.drawString("Capacity",10,y);
    if (!parentPanel.zulässig) g.setColor(Color.black);
    y+=zh;
    if (boss.sprache==0) g.drawString("k-Bedarf (d)",10,y);else g.drawString("required (d)",10,y);
    y+=zh;
    if (boss.sprache==0) g.drawString("kumuliert",10,y);else g.drawString("cumulative",10,y);
    y+=zh;
    if (boss.sprache==0) g.drawString("rekursiv (D)",10,y);else g.drawString("rekursive (D)",10,y);
    y+=zh;
    if (boss.sprache==0) g.drawString("k-Bedarf (q)",10,y);else g.drawString("Cap. used (q)",10,y);
    x2=os;
    g.drawLine(x2,yp1,x2,yp2);
    String[][] Texte=parentPanel.Texte4;
    for(t=tabxa;t<=xmax;t++)
    { x1=x2;
      x2=x1+zb;
      s=""+t;
      g.drawString(s,gibX(s,x1,x2),yp2-3);
      g.drawLine(x2,yp1,x2,yp2);
      g.drawLine(x1,yp1,x2,yp1);
      g.drawLine(x1,yp2,x2,yp2);
      y=y1-8+zh;
      // Values are drawn only once Texte[0][1] is set. Rows 0..4 of column t are written one zh
      // apart.
      if (Texte[0][1]!=null)
      { for(iz=0;iz<5;iz++)
        { s=""+Texte[iz][t];
          spos=gibX(s,x1,x2);
          g.drawString(s,spos,y);
          y+=zh;
        }
      }
    }
  }

  int gibX(String s,int mitte)
  { int sl=fm.stringWidth(s);
    int x=(int)(mitte-0.5*sl);
    return x;
  }

  /**
   * Centres s between two x values. For links=112, rechts=152 and a width of 20, mitte is 132 and
   * the result is 122.
   */
  int gibX(String s,int links,int rechts)
  { int sl=fm.stringWidth(s);
    int mitte=(int)(0.5*(links+rechts));
    int x=(int)(mitte-0.5*sl);
    return x;
  }
}
