/*
 * Paints a three-column summary strip labelled setup, inventory and sum below a header band whose
 * y bounds come from parentPanel.kaptab. Each of the first three entries in row 0 of
 * parentPanel.kotab.Texte holds a width before its first "x" and a value after it. The widths set
 * the column boundaries, and the values are shortened by mp to fit. Without usable data the strip
 * falls back to three equal thirds with headings only.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

class TDix5 extends JPanel
{ Toolbox boss;
  PP8_Dix parentPanel;
  int pw;
  int ph;
  int zh;
  int os=30;
  /**
   * Height of the white background area right of os.
   */
  int pah=74;
  Font f;
  FontMetrics fm;
  Graphics zg;

  TDix5(Toolbox boss,PP8_Dix parentPanel)
  { this.boss=boss;
    this.parentPanel=parentPanel;
    f=parentPanel.prtab.f;
    fm=parentPanel.prtab.fm;
  }

  @Override
  public void paint(Graphics g)
  { int yp1,yp2,x1,x2,x3,rebr,pwd;
    String s;

    pw=getWidth();
    ph=getHeight();
    g.setColor(getBackground());
    g.fillRect(0,0,pw,ph);
    g.setColor(Color.white);
    g.fillRect(os,0,pw-os,pah);
    g.setColor(Color.black);
    g.setFont(f);
    yp1=parentPanel.kaptab.yp1;
    yp2=parentPanel.kaptab.yp2;
    String[][] Texte=parentPanel.kotab.Texte;
    s="";
    // Data is used only when the table exists, has more than one row and has more rows than
    // kotab.tabya.
    if (Texte!=null && Texte.length!=1 && Texte.length>parentPanel.kotab.tabya)
    { s=Texte[0][0].substring(0,Texte[0][0].indexOf("x"));
      x1=boss.gibi(s);
      s=Texte[0][1].substring(0,Texte[0][1].indexOf("x"));
      x2=x1+boss.gibi(s);
      s=Texte[0][2].substring(0,Texte[0][2].indexOf("x"));
      x3=x2+boss.gibi(s);
      zh=parentPanel.prtab.zh;
      // Spreads the leftover width evenly. With pw=330, os=30 and x3=240, rebr is 60, so x1 gains
      // 20, x2 gains 40 and x3 becomes 300.
      rebr=(pw-os-x3);
      x1+=rebr/3;
      x2+=2*rebr/3;
      x3=pw-os;
      s="Rüsten";
      if (boss.sprache==1) s="Setup";
      g.drawString(s,gibX(s,0,x1),yp2-4);
      s="Lagern";
      if (boss.sprache==1) s="Invent.";
      g.drawString(s,gibX(s,x1,x2),yp2-4);
      s="Summe";
      if (boss.sprache==1) s="Sum";
      g.drawString(s,gibX(s,x2,x3),yp2-4);
      g.drawLine(os,yp1,pw,yp1);
      g.drawLine(os,yp2,pw,yp2);
      // Boundaries are relative to os, so lines add os here while gibX adds it itself.
      g.drawLine(x1+os,yp1,x1+os,yp2);
      g.drawLine(x2+os,yp1,x2+os,yp2);
      s=Texte[0][0].substring(Texte[0][0].indexOf("x")+1,Texte[0][0].length());
      s=mp(s,x1);
      g.drawString(s,gibX(s,0,x1),yp2+30);
      s=Texte[0][1].substring(Texte[0][1].indexOf("x")+1,Texte[0][1].length());
      s=mp(s,x2-x1);
      g.drawString(s,gibX(s,x1,x2),yp2+30);
      s=Texte[0][2].substring(Texte[0][2].indexOf("x")+1,Texte[0][2].length());
      s=mp(s,x3-x2);
      g.drawString(s,gibX(s,x2,x3),yp2+30);
    }
    else
    { pwd=(int)(0.33*(pw-os));
      s="Rüsten";
      if (boss.sprache==1) s="Setup";
      g.drawString(s,gibX(s,0,pwd),yp2-4);
      s="Lagern";
      if (boss.sprache==1) s="Invent.";
      g.drawString(s,gibX(s,pwd,2*pwd),yp2-4);
      s="Summe";
      if (boss.sprache==1) s="Sum";
      g.drawString(s,gibX(s,2*pwd,3*pwd),yp2-4);
      g.drawLine(os,yp1,pw,yp1);
      g.drawLine(os,yp2,pw,yp2);
      g.drawLine(pwd+os,yp1,pwd+os,yp2);
      g.drawLine(2*pwd+os,yp1,2*pwd+os,yp2);
    }
  }

  // shortens a number string until it fits into the given width
  String mp(String s,int msl)
  { int sl=fm.stringWidth(s);
    if (sl<=msl) return s;
    // An over-wide string is wrapped in a bid and reformatted by parentPanel.gibs, first with 1
    // and then with 0. The last result is returned even if it still does not fit.
    bid b=new bid(""+s);
    s=parentPanel.gibs(b,1);
    sl=fm.stringWidth(s);
    if (sl<=msl) return s;
    s=parentPanel.gibs(b,0);
    sl=fm.stringWidth(s);
    return s;
  }

  int gibX(String s,int mitte)
  { int sl=fm.stringWidth(s);
    int x=(int)(mitte-0.5*sl)+os;
    return x;
  }

  int gibX(String s,int links,int rechts)
  { int sl=fm.stringWidth(s);
    int mitte=(int)(0.5*(links+rechts));
    // Adds os because every column x is measured from the left edge of the white area.
    int x=(int)(mitte-0.5*sl)+os;
    return x;
  }
}
