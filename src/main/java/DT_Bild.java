/*
 * Draws a network diagram on a Swing panel and lets the user rearrange it with the mouse. Events
 * from p4.Tab.Ereignisse are drawn as numbered circles, and the activities in p4.Tab.Vorgänge and
 * p4.Tab.SV are drawn as arrows between them. paint stores the panel size in pw and ph and the
 * vertical offset in os. The mouse handlers read these same fields to find the node under the
 * pointer, move it, snap it to a 10-pixel grid and store its position as a fraction of the panel
 * size. A box in the top-right corner switches the arrow labels between numbers and activity
 * names.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JPanel;

class DT_Bild extends JPanel implements MouseListener, MouseMotionListener {

  /**
   * Owning panel: its Tab supplies the event and activity lists, and jsp and boss are read while
   * painting.
   */
  PP4 p4;

  /**
   * pw and ph are set on every paint and read by the mouse handlers, so they stay zero until the
   * panel is first painted. ph is the height left after subtracting os, and os is nonzero only
   * when korr is set.
   */
  int pw, ph, os = 0;

  /**
   * dm is the diameter of an event circle and hdm its radius. hdm serves both as the hit radius
   * and as the distance by which arrowheads stop short of the target centre.
   */
  int dm = 20, hdm = 10, vE, hE;

  /**
   * knnr is the index into p4.Tab.Ereignisse of the node grabbed by the last press, or -1 if none.
   * r is the snapping grid spacing in pixels.
   */
  int knnr = -1, r = 10;

  int[] eanz;

  /**
   * drag is true only from a press on a node until the next release. namzei selects name labels
   * instead of numbers. anf stays true until the first paint.
   */
  boolean korr = false, drag = false, namzei = false, anf = true;

  Font f12b = new Font( "Times New Roman", Font.BOLD, 12 );

  Font f16p = new Font( "Times New Roman", Font.PLAIN, 16 );

  Font f16b = new Font( "Times New Roman", Font.BOLD, 16 );

  /**
   * Font the Graphics had at the first paint, restored before the button caption is drawn because
   * the event numbers change the font.
   */
  Font inif;

  /**
   * Keeps the owning panel and registers this panel as its own mouse and motion listener, so no
   * other wiring is needed.
   */
  DT_Bild( PP4 panel ) {
    p4 = panel;
    // unter Java 1.2 wird der Zeichenbereich versetzt korrigiert
    String s = "" + System.getProperty( "java.version" );
    if ( s.equals( "1.2" ) )
      korr = true;
    addMouseListener( this );
    addMouseMotionListener( this );
  }

  @Override
  public void mouseClicked( MouseEvent e ) {
  }

  @Override
  public void mouseEntered( MouseEvent e ) {
  }

  @Override
  public void mouseReleased( MouseEvent e ) {
    // Repaints only when a drag was active; a release after a press that missed every node does
    // nothing.
    if ( drag ) {
      drag = false;
      repaint();
    }
  }

  @Override
  public void mouseExited( MouseEvent e ) {
  }

  @Override
  public void mousePressed( MouseEvent e ) {
    // Subtracts os because everything is drawn at os + y, which brings the pointer into the same
    // coordinates as the stored node positions.
    int x = e.getX(), y = e.getY() - os;
    knnr = welcherKnoten( x, y );
    if ( knnr >= 0 )
      drag = true;
    else
      if ( ( x > pw - 70 ) & ( y < 20 ) ) {
        namzei = !namzei;
        repaint();
      }
  }

  @Override
  public void mouseDragged( MouseEvent e ) {
    if ( drag ) {
      int x = e.getX(), y = e.getY() - os;
      // Ignores pointer positions closer than hdm + 3 = 13 pixels to any edge, which keeps the
      // whole circle inside the panel.
      if ( ( x > hdm + 3 ) & ( x < pw - hdm - 3 )
          & ( y > hdm + 3 ) & ( y < ph - hdm - 3 ) ) {
        // Changes the shared event object in place, so later hit tests and paints use the new
        // position.
        Ereignis er = (Ereignis) p4.Tab.Ereignisse
            .elementAt( knnr );
        // auf das Raster einrasten
        x = r * (int) Math.rint( (double) x / r );
        y = r * (int) Math.rint( (double) y / r );
        // Storing fractions of pw and ph keeps the node at the same relative place when the panel
        // is resized. For example, 130 on a 650-pixel-wide panel is stored as 0.2.
        er.x = (double) x / pw;
        er.y = (double) y / ph;
        repaint();
      }
    }
  }

  @Override
  public void mouseMoved( MouseEvent e ) {
  }

  /**
   * Scans the events in list order and returns the index of the first one whose centre lies closer
   * than hdm + 1 = 11 pixels to (x, y), or -1. Where circles overlap, the lower index wins.
   */
  int welcherKnoten( int x, int y ) {
    Vector e = p4.Tab.Ereignisse;
    int nr = -1, es = e.size();
    for ( int i = 0; i < es; i++ ) {
      Ereignis er = (Ereignis) e.elementAt( i );
      double ex = pw * er.x, ey = ph * er.y;
      double d = Math.sqrt( ( x - ex ) * ( x - ex ) + ( y - ey ) * ( y - ey ) );
      if ( d < 1 + hdm ) {
        nr = i;
        break;
      }
    }
    return nr;
  }

  @Override
  public void paint( Graphics g ) {
    // Remembers the Graphics' initial font once; it is used later for the caption of the names
    // box.
    if ( anf ) {
      anf = false;
      inif = g.getFont();
    }
    pw = getWidth();
    ph = getHeight();
    // Only under korr is the drawing area shifted down by os. The height used for scaling shrinks
    // by the same amount.
    if ( korr )
      os = 2 - p4.jsp.getHeight() + p4.Tab.ph + ph;
    ph -= os;
    g.setColor( Color.white );
    g.fillRect( 0, os, pw, ph );
    int hink = ( pw - 10 ) / ( hE + 1 ), es = p4.Tab.es;
    int offs = (int) ( 0.5 * hink );
    boolean nachK = true;
    Vector v = p4.Tab.Vorgänge, e = p4.Tab.Ereignisse, s = p4.Tab.SV;
    if ( nachK ) {
      int vs = v.size(), svs = s.size(), x1, y1, x2, y2, x3, y3, pfl = 15,
          pfb = 9;
      float c;
      Point p1 = new Point( 0, 0 ), p2 = new Point( 0, 0 ), p3 = new Point( 0,
          0 );
      Color grün = new Color( 100, 200, 100 );
      // Draws the SV activities first, in green and labelled S1, S2 and so on. The activities
      // drawn afterwards in black are painted over them where lines coincide.
      for ( int i = 0; i < svs; i++ ) {
        g.setColor( grün );
        Vorgang vg = (Vorgang) s.elementAt( i );
        x1 = (int) ( pw * ( (Ereignis) e.elementAt( vg.SE ) ).x );
        y1 = (int) ( ph * ( (Ereignis) e.elementAt( vg.SE ) ).y );
        x2 = (int) ( pw * ( (Ereignis) e.elementAt( vg.ZE ) ).x );
        y2 = (int) ( ph * ( (Ereignis) e.elementAt( vg.ZE ) ).y );
        g.drawLine( x1, os + y1, x2, os + y2 );
        c = (float) Math.sqrt( ( x1 - x2 ) * ( x1 - x2 ) + ( y1 - y2 )
            * ( y1 - y2 ) );
        // Skips the arrowhead and label when both ends round to the same point, because the code
        // divides by the rounded length and an integer division by zero would throw.
        if ( Math.round( c ) > 0 ) {
          // Pfeilspitze am Rand des Zielknotens
          p1.x = x2 + ( x1 - x2 ) * hdm / Math.round( c );
          p1.y = y2 + ( y1 - y2 ) * hdm / Math.round( c );
          // Worked example for an edge from (0,0) to (100,0): c = 100, and the tip p1 = (90,0)
          // lies on the circle edge. The back corners are (75,4) and (75,-4), giving an arrowhead
          // 15 pixels long (pfl). The integer division 10*9/20 = 4 sets its half-width.
          p2.x = p1.x - Math.round( pfl * ( x2 - x1 ) / c - ( p1.y - y2 ) * pfb
              / dm );
          p2.y = p1.y + Math.round( pfl * ( y1 - y2 ) / c + ( x2 - p1.x ) * pfb
              / dm );
          p3.x = p1.x - Math.round( pfl * ( x2 - x1 ) / c + ( p1.y - y2 ) * pfb
              / dm );
          p3.y = p1.y + Math.round( pfl * ( y1 - y2 ) / c - ( x2 - p1.x ) * pfb
              / dm );
          int[] xs = { p1.x, p2.x, p3.x };
          int[] ys = { os + p1.y, os + p2.y, os + p3.y };
          g.fillPolygon( xs, ys, 3 );
          String st = "S" + ( i + 1 );
          // The label sits at the midpoint, pushed sideways along the edge's normal by 5 pixels in
          // x and 9 in y, plus 5 pixels down. For the left-to-right edge above, the label starts
          // at (50, 64).
          x3 = (int) ( ( x1 + x2 ) / 2 + 5 * ( y1 - y2 ) / c ) - 3;
          y3 = (int) ( ( y1 + y2 ) / 2 + 9 * ( x2 - x1 ) / c ) + 5;
          // Only the label colour changes: GP == 0 gives red, and any other value keeps the green
          // set for the line.
          if ( vg.GP == 0 )
            g.setColor( Color.red );
          // On downward edges the normal points left, so longer labels are moved further left by 8
          // pixels for each character beyond the first.
          if ( y2 > y1 )
            x3 -= 8 * ( st.length() - 1 );
          g.drawString( st, x3, os + y3 );
        }
      }
      for ( int i = 0; i < vs; i++ ) {
        g.setColor( Color.black );
        Vorgang vg = (Vorgang) v.elementAt( i );
        x1 = (int) ( pw * ( (Ereignis) e.elementAt( vg.SE ) ).x );
        y1 = (int) ( ph * ( (Ereignis) e.elementAt( vg.SE ) ).y );
        x2 = (int) ( pw * ( (Ereignis) e.elementAt( vg.ZE ) ).x );
        y2 = (int) ( ph * ( (Ereignis) e.elementAt( vg.ZE ) ).y );
        g.drawLine( x1, os + y1, x2, os + y2 );
        c = (float) Math.sqrt( ( x1 - x2 ) * ( x1 - x2 ) + ( y1 - y2 )
            * ( y1 - y2 ) );
        if ( Math.round( c ) > 0 ) {
          p1.x = x2 + ( x1 - x2 ) * hdm / Math.round( c );
          p1.y = y2 + ( y1 - y2 ) * hdm / Math.round( c );
          p2.x = p1.x - Math.round( pfl * ( x2 - x1 ) / c - ( p1.y - y2 ) * pfb
              / dm );
          p2.y = p1.y + Math.round( pfl * ( y1 - y2 ) / c + ( x2 - p1.x ) * pfb
              / dm );
          p3.x = p1.x - Math.round( pfl * ( x2 - x1 ) / c + ( p1.y - y2 ) * pfb
              / dm );
          p3.y = p1.y + Math.round( pfl * ( y1 - y2 ) / c - ( x2 - p1.x ) * pfb
              / dm );

          int[] xs = { p1.x, p2.x, p3.x }, ys = { os + p1.y,
              os + p2.y, os + p3.y };
          g.fillPolygon( xs, ys, 3 );
          // Labels are 1-based list positions. With namzei set, the activity name is shown
          // instead, and an empty name falls back to "(Nr.n)".
          String st = "" + ( i + 1 );
          if ( namzei ) {
            st = vg.name;
            if ( st.length() == 0 )
              st = "(Nr." + ( i + 1 ) + ")";
          }
          x3 = (int) ( ( x1 + x2 ) / 2 + 5 * ( y1 - y2 ) / c );
          // With names shown and an edge that does not point down, x3 is moved left by half of
          // p4.boss.sw for the current font and label.
          if ( namzei & ( y1 >= y2 ) )
            x3 -= (int) ( 0.5 * p4.boss.sw( g.getFont(), st ) );

          y3 = (int) ( ( y1 + y2 ) / 2 + 9 * ( x2 - x1 ) / c ) + 5;

          // The label colour depends on LT. When LT is 0, red marks GP == 0. Otherwise red marks
          // GP equal to LT - PD. Every other case is blue.
          if ( p4.LT == 0 ) {
            if ( vg.GP == 0 )
              g.setColor( Color.red );
            else
              g.setColor( Color.blue );
          } else {
            if ( vg.GP == p4.LT - p4.PD )
              g.setColor( Color.red );
            else
              g.setColor( Color.blue );
          }

          // Downward edges move the label 5 pixels left per character, the same purpose as the
          // 8-pixel shift used for the SV labels.
          if ( y2 > y1 ) {
            x3 -= 5 * ( st.length() );
          }
          g.drawString( st, x3, os + y3 );
        }
      }
      Color rot = new Color( 255, 150, 150 );
      Color blö = new Color( 60, 60, 220 );
      // Runs i from 1 so that i is the number printed in each circle. Event i is list element i -
      // 1.
      for ( int i = 1; i <= es; i++ ) {
        Ereignis er = (Ereignis) e.elementAt( i - 1 );
        // Subtracting 10, the circle radius, turns the centre into the top-left corner fillOval
        // expects, so the 20-pixel circle is centred on the stored point.
        x1 = (int) ( pw * er.x ) - 10;
        y1 = (int) ( ph * er.y ) - 10;
        g.setColor( blö );
        g.fillOval( x1, os + y1, dm, dm );
        // The number is white for the first and last events and for any event whose S exceeds 0,
        // or exceeds LT - PD when LT is nonzero. Every other event gets a pink number.
        if ( p4.LT == 0 ) {
          if ( er.S > 0 | i == 1 | i == es )
            g.setColor( Color.white );
          else
            g.setColor( rot );
        } else {
          if ( er.S > p4.LT - p4.PD | i == 1 | i == es )
            g.setColor( Color.white );
          else
            g.setColor( rot );
        }
        // Moves the number right by 6 pixels for one digit, 2 for two digits and 1 for three or
        // more. Three or more digits also switch to the 12-point font, so the numbers stay roughly
        // centred.
        int versch = -2;
        if ( i < 10 ) {
          versch -= 4;
          g.setFont( f16b );
        } else
          if ( i < 100 )
            g.setFont( f16b );
          else
            if ( i > 99 ) {
              versch++;
              g.setFont( f12b );
            }
        g.drawString( "" + i, x1 - versch, os + y1 + 16 );
      }
    } else
      if ( ( eanz != null ) & ( hE > 0 ) & ( vE > 0 ) ) {
        int vink[] = new int[hE + 1], y;
        for ( int i = 0; i < hE + 1; i++ ) {
          vink[i] = ( ph - 10 ) / eanz[i];
          y = vink[i] / 2;
          for ( int j = 0; j < eanz[i]; j++ ) {
            g.fillOval( offs + i * hink, y - 10, 20, 20 );
            y += vink[i];
          }
        }
        g.setColor( Color.black );
        Point sp = new Point( 0, 0 ), zp = new Point( 0, 0 );
        int vs = v.size(), svs = s.size();
        for ( int i = 0; i < vs; i++ ) {
          Vorgang vg = (Vorgang) v.elementAt( i );
          sp.x = ( (Ereignis) e.elementAt( vg.SE ) ).horE;
          sp.y = ( (Ereignis) e.elementAt( vg.SE ) ).verE;
          zp.x = ( (Ereignis) e.elementAt( vg.ZE ) ).horE;
          zp.y = ( (Ereignis) e.elementAt( vg.ZE ) ).verE;
          g.drawLine( 10 + offs + sp.x * hink, (int) ( ( sp.y - 0.5 ) * vink[sp.x] ),
              10 + offs + zp.x * hink, (int) ( ( zp.y - 0.5 ) * vink[zp.x] ) );
        }
        g.setColor( Color.green );
        for ( int i = 0; i < svs; i++ ) {
          Vorgang vg = (Vorgang) s.elementAt( i );
          sp.x = ( (Ereignis) e.elementAt( vg.SE ) ).horE;
          sp.y = ( (Ereignis) e.elementAt( vg.SE ) ).verE;
          zp.x = ( (Ereignis) e.elementAt( vg.ZE ) ).horE;
          zp.y = ( (Ereignis) e.elementAt( vg.ZE ) ).verE;
          g.drawLine( 10 + offs + sp.x * hink, (int) ( ( sp.y - 0.5 ) * vink[sp.x] ),
              10 + offs + zp.x * hink, (int) ( ( zp.y - 0.5 ) * vink[zp.x] ) );
        }
      }
    // Schaltfläche zum Ein-/Ausblenden der Vorgangsnamen
    g.setColor( Color.white );
    // The box is drawn at y = 0 without os. Its X mark mirrors namzei, and mousePressed toggles
    // it.
    g.fillRect( pw - 70, 0, 70, 20 );
    g.setColor( Color.black );
    g.drawRect( pw - 70, 0, 69, 20 );
    g.drawRect( pw - 63, 5, 10, 10 );
    if ( namzei ) {
      g.drawLine( pw - 63, 5, pw - 53, 15 );
      g.drawLine( pw - 63, 15, pw - 53, 5 );
    }
    // Restores the font saved at the first paint, since the event numbers left a bold font set.
    g.setFont( inif );
    // sprache 0 gives the German caption, and any other value gives the English one.
    if ( p4.boss.sprache == 0 )
      g.drawString( "Namen", pw - 48, 15 );
    else
      g.drawString( "Names", pw - 48, 15 );
    // Each paint ends by asking the other component to repaint: the split pane's top component
    // under korr, otherwise p4.Tab.
    if ( korr )
      p4.jsp.getTopComponent().repaint();
    else
      p4.Tab.repaint();
  }

}
