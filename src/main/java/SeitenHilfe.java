/*
 * Shows a read-only help page in a side window next to the Toolbox window. The page is chosen from
 * the Toolbox's current display number, or is always the menu-help page when the flag is set. The
 * constructor sizes and places the window at the Toolbox's right edge. If the screen is too
 * narrow, it shrinks the Toolbox and its af window and records this in bossgeändert, so that
 * machzu can later restore the width stored in abs. aktua fills the pane from a Seitentext: plain
 * text first, then paragraph formats from fv, then character ranges from sfv. Both ways of closing
 * call machzu and then boss.dauweg.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.WindowConstants;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class SeitenHilfe extends JFrame implements ActionListener, WindowListener {
    
    JPanel bpan;
    JScrollPane jsp;
    JTextPane tp;
    /**
     * Format codes in fv and sfv select these sets: 0 attrNormal, 1 attrHeading, 2 attrBold, 3
     * attrBoldBlue. Code 4, attrHighlight, is honoured only for character ranges; any other code
     * is silently skipped.
     */
    MutableAttributeSet attrNormal,
    	attrHeading,
    	attrBold,
    	attrBoldBlue,
    	attrHighlight,
    	attrSymbol;
    Seitentext page;
    Toolbox boss;
    /**
     * True only when the constructor narrowed the Toolbox; machzu restores the Toolbox's size only
     * in that case.
     */
    boolean bossgeändert=false;
    boolean mh; // mh: Menuhilfe
    /**
     * Toolbox width read in the constructor before any shrinking, so machzu can set it back to
     * exactly this width.
     */
    int abs=-1;
    /**
     * boss must already be showing, because getLocationOnScreen throws
     * IllegalComponentStateException for a component that is not on screen.
     */
    SeitenHilfe(Toolbox bs,boolean mhx) {
        super("(leer)");
        boss=bs;
        mh=mhx;
        getContentPane().setLayout(new BorderLayout(5,2));
        // The window does not close by itself; windowClosing runs machzu, so the Toolbox is
        // restored before disposal.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(this);
        tp=new JTextPane();        
        tp.setEditable(false);
        jsp=new JScrollPane(tp);
        jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        getContentPane().add("Center",jsp);
        bpan=new JPanel();
        JButton b=new JButton("Schließen");
        b.addActionListener(this);
        bpan.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
        bpan.add(b);
        getContentPane().add("South",bpan);
        int breite=340;
        abs=boss.getWidth();
        // When afda is set, the help window spans the Toolbox height plus the af window height.
        if(boss.afda) setSize(breite,
        boss.getHeight()+boss.af.getHeight());
        else setSize(breite,boss.getHeight());
        // Positionieren {
        Point p=boss.getLocationOnScreen();
        // Screen x of the Toolbox's right edge, where the help window should start.
        int bruecke=p.x+boss.getWidth(); // Brücke, über die die Hilfsseite gesetzt werden
        // soll
        if(boss.sw>=bruecke+breite) {
            setLocation(new Point(bruecke,p.y));
        }
        else {
            setLocation(new Point(boss.sw-breite,p.y));
        }
        // Example with x=100 and width 900: 1000 > 1280-340=940, so the Toolbox would overlap the
        // help window and is narrowed to 940-100=840.
        if(p.x+abs>boss.sw-breite) {
            // etwas rüberschieben ...
            int oabs=boss.DModul.Ost2.getWidth();
            boss.setVisible(false);
            boss.automRez=true;
            boss.setSize(boss.sw-breite-p.x,boss.getHeight());
            if(boss.afda) {
                boss.af.setVisible(false);
                // af is kept exactly as wide as the resized Toolbox.
                boss.af.setSize(boss.getWidth(),boss.af.getHeight());
                boss.af.setVisible(true);
            }
            boss.setVisible(true);
            // Example: new width 840 and oabs 200 put the divider at 840-200-19=621. The same
            // formula is used in machzu when restoring.
            if(boss.DModul.isShowing()) boss.DModul.
            setDividerLocation(boss.getWidth()-oabs-19);
            bossgeändert=true;
        }
        // } Ende Positionieren
        // Attribute definieren
        attrNormal=new SimpleAttributeSet();
        attrHeading=new SimpleAttributeSet();
        attrBold=new SimpleAttributeSet();
        attrBoldBlue=new SimpleAttributeSet();
        attrHighlight=new SimpleAttributeSet();
        attrSymbol=new SimpleAttributeSet();
        StyleConstants.setFontFamily(attrNormal,"Arial");
        StyleConstants.setFontSize(attrNormal,12);
        StyleConstants.setFontFamily(attrHeading,"Arial");
        StyleConstants.setBold(attrHeading,true);
        StyleConstants.setFontSize(attrHeading,14);
        StyleConstants.setFontFamily(attrBold,"Arial");
        StyleConstants.setFontSize(attrBold,12);
        StyleConstants.setBold(attrBold,true);
        StyleConstants.setFontFamily(attrBoldBlue,"Arial");
        StyleConstants.setFontSize(attrBoldBlue,12);
        StyleConstants.setForeground(attrBoldBlue,new Color(60,60,120));
        StyleConstants.setBold(attrBoldBlue,true);
        StyleConstants.setFontFamily(attrHighlight,"Arial");
        StyleConstants.setFontSize(attrHighlight,12);
        StyleConstants.setBackground(attrHighlight,new Color(190,190,250));
        StyleConstants.setFontFamily(attrSymbol,"Symbol");
        StyleConstants.setFontSize(attrSymbol,12);
        // Text aufbauen:
        aktua();
    }
    /**
     * The close button is the only JButton registered with this listener, so any button event
     * means close.
     */
    public void actionPerformed(ActionEvent ae) {
        if(ae.getSource() instanceof JButton) {
            machzu();
            boss.dauweg();
        }
    }
    // einige Window-Objekte
    public void windowOpened(WindowEvent we) {}
    public void windowClosed(WindowEvent we) {}
    public void windowIconified(WindowEvent we) {}
    public void windowDeiconified(WindowEvent we) {}
    public void windowActivated(WindowEvent we) {}
    public void windowDeactivated(WindowEvent we) {}
    /**
     * This is the only path that closes the window from its title bar, because the default close
     * operation is disabled.
     */
    public void windowClosing(WindowEvent we) {
        machzu();      
        boss.dauweg();
    }
    // eigene GUI-Operationen
    public void machzu() {
        if(bossgeändert) {
            int oabs=boss.DModul.Ost2.getWidth();
            Point p=boss.getLocationOnScreen();
            boss.setVisible(false);
            // The same order as in the constructor: read Ost2's width first, resize while hidden,
            // then re-apply the divider.
            boss.setSize(abs,boss.getHeight());
            boss.setVisible(true);
            if(boss.afda) {
                boss.af.setVisible(false);
                boss.af.setSize(boss.getWidth(),boss.af.getHeight());
                boss.af.setVisible(true);
            }
            if(boss.DModul.isShowing()) boss.DModul.
            setDividerLocation(boss.getWidth()-oabs-19);
        }
        setVisible(false);
        dispose();
    }
    /**
     * Rebuilds the pane for the current page and can be called again on a live window; it replaces
     * the page, the title, the text and the formats.
     */
    public void aktua() {
        // die Seite herausfinden
        Toolbox bg=boss;
        bg.ookiiManager();
        int i=bg.anzeige;
        boolean ok=true;
        // Hilfetexte aufbauen
        tp.setText("");
        try {
            // With mh set, HT300 is always shown, whatever anzeige holds. The numbers map to
            // classes by this table rather than by name: for example, 203 gives HT204, 221 gives
            // HT201 and 1282 gives HT3982.
            if(mh) page=new HT300();
            else switch(i) { 
                case 0: page=new HT0(); break;
                case 99: page=new HT099(); break;
                    case 100: page=new HT100(); break;
                    case 101: page=new HT101();
                    break;
                    case 102:
                    page=new HT102();
                    break;
                    case 105: page=new HT105(); break;                    
                        case 106: page=new HT106(); break;
                        case 131: page=new HT131(); break;
                            case 132: page=new HT132(); break;
                            case 141: page=new HT141(); break;
                                case 142: page=new HT142();
                                break;
                                case 200: page=new HT200();
                                break;
                                
                            case 201: page=new HT201n();
                            break;
                            case 203: page=new HT204(); break;
                                case 221: page=new HT201();
                                break;
                                case 222: page=new HT202();
                                break;
                                case 223: page=new HT203();
                                break;
                                    case 224: page=new HT208();
                                    break;
                                    case 241: page=new HT241();
                                    break;
                                    case 242: page=new HT242();
                                    break;
                                    case 251: page=new HT205(); break;
                                        case 252: page=new HT206(); break;
                                        case 253:
                                        page=new HT207();
                                        break;
                            
          case 301: page=new HT301(); break;
              case 302: page=new HT302(); break;
                  case 303: page=new HT303(); break;
                      case 306: page=new HT306(); break;
                  
                case 311: page=new HT311(); break;
                    case 312: page=new HT312(); break;
                    case 341: page=new HT341(); break;
                        case 342: page=new HT342(); break;
                    
                  case 350: page=new HT350();
                  break;
                      case 351: page=new HT351(); break;
                          case 352: page=new HT352(); break;
                              case 353: page=new HT353(); break;
                                  case 359: page=new HT359(); break;
          case 371: page=new HT371(); break;
                  case 372: page=new HT372(); break;
                      case 373: page=new HT373(); break;
                          case 374: page=new HT374(); break;
                              case 375: page=new HT375(); break;
                              case 377: page=new HT377(); break; 
                        case 381: page=new HT381(); break;
                      case 382: page=new HT382(); break;
                      case 383: page=new HT383(); break;
                  case 384: page=new HT384(); break;
                      case 391: page=new HT391(); break;
                          case 392: page=new HT392();
                          break;
                      case 398:
                      page=new HT398();
                      break;
                        case 399: page=new HT399(); break;
                      case 1282:
                      page=new HT3982();
                      break;
                            case 1292: page=new HT3992(); break;           
                            
                                // With page null, the following page.ok throws a
                                // NullPointerException. The catch block then shows the error
                                // message for that number, so any unmapped number ends there.
                                default: page=null; // sollte nicht vorkommen ...
            }
            // Die zweite Parameterreihe dient der Definition des Formats: 
            // 0: normal; 1: Überschrift; 2: fett; 3: Fett-Blauschrift
            if(page.ok) setTitle(page.Titel);
            else setTitle(page.Titel+" (noch zu überarbeiten)");
            // The text is set before any formatting, because the offsets in fv and sfv are
            // character positions within page.s.
            tp.setText(page.s);
            if(page.fv!=null) {
                for(int j=0;j<page.fv.length;j++) {
                	// setParagraphAttributes acts on the paragraph holding the caret. Moving the
                	// caret to fv[j][0] therefore formats that whole paragraph, and replace=true
                	// drops its earlier attributes. A row {0,1} makes the first paragraph a
                	// heading. An offset beyond the text makes setCaretPosition throw, which leads
                	// to the error message.
                	tp.setCaretPosition(page.fv[j][0]);
                	if(page.fv[j][1]==0) {
                    	tp.setParagraphAttributes(attrNormal,true);
                    	// A console trace of each applied paragraph format as offset and code.
                    	System.out.println(""+page.fv[j][0]+": at0");
                    }   	
                	else if(page.fv[j][1]==1) {
                    	tp.setParagraphAttributes(attrHeading,true);
                    	System.out.println(""+page.fv[j][0]+": at1");
                    }
                	else if(page.fv[j][1]==2) {
                    	tp.setParagraphAttributes(attrBold,true);
                    	System.out.println(""+page.fv[j][0]+": at2");
                    }
                	else if(page.fv[j][1]==3) {
                    	tp.setParagraphAttributes(attrBoldBlue,true);
                    	System.out.println(""+page.fv[j][0]+": at3");
                    }
            	}
            }
            if(page.sfv!=null&&page.sfv.length>0) {
                for(int j=0;j<page.sfv.length;j++) {
                	// Each sfv row is start, end and code. select marks that range and
                	// setCharacterAttributes replaces its attributes; for example, {10,20,4}
                	// highlights characters 10 to 19. Rows run in array order, so a later
                	// overlapping range wins.
                	tp.select(page.sfv[j][0],page.sfv[j][1]);
                	if(page.sfv[j][2]==0) {
                    	tp.setCharacterAttributes(attrNormal,true);
                    }   	
                	else if(page.sfv[j][2]==1) {
                    	tp.setCharacterAttributes(attrHeading,true);
                    }
                	else if(page.sfv[j][2]==2) {
                    	tp.setCharacterAttributes(attrBold,true);
                    }
                	else if(page.sfv[j][2]==3) {
                    	tp.setCharacterAttributes(attrBoldBlue,true);
                    }
                	else if(page.sfv[j][2]==4) {
                    	tp.setCharacterAttributes(attrHighlight,true);
                    }
            	}
            	// das war erforderlich, damit die letzte Selection wieder in den
            	// Ursprungszustand gemäß den Uniformattributen versetzt wird
            	tp.select(0,0);
            }
            tp.setCaretPosition(0); // jede Page darf mit diesem Text und diesen Formaten ja auch eine Caretposition zuweisen, die später nochmal
            // auf O gesetzt wird
           
        }
        catch(Exception ifi) {
            // For example, display number 999 shows "Hilfe-Aufruf für Seite 999 fehlgeschlagen:"
            // followed by the exception message. In menu-help mode the number shown is still
            // anzeige.
            String s="Hilfe-Aufruf für Seite "+i+" fehlgeschlagen: "+ifi.getMessage();
            tp.setText("\n "+s);
            // The text starts with a newline, so offset 5 lies inside the message's own paragraph,
            // and that paragraph is set bold blue.
            tp.setCaretPosition(5); //positionieren
            tp.setParagraphAttributes(attrBoldBlue,true);
            ok=false;
        }
        
    }
}
