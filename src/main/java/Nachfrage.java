/*
 * A yes/no confirmation dialog whose texts, colours, size and position depend on the action code
 * Aktion. The code also decides which handler each button calls. Codes 4 to 6 expect a Knotendaten
 * parent, and every other code casts the parent to Toolbox and reaches into its D, B or P modules.
 * English texts are used only when the parent is a Toolbox whose language setting is 1. Codes 7
 * and 8 warn about a long calculation and get a grey, wider layout placed relative to the parent.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;

  public class Nachfrage extends JDialog implements ActionListener {
                                              
   InsPanel NFp1,NFp2; KButton NFb1,NFb2; 
   /**
    * The parent and the action code are kept for actionPerformed, which routes on them.
    */
   JLabel L1,L2; Frame par; int Aktion;

   Nachfrage (Frame parent, final String fragwürdigeTat, boolean modal, Point loEcke, int Akt) {                    
     super(parent, "Bestätigen:", modal); boolean eng=false;
     // Any parent that is not a Toolbox always gets the German texts.
     if (parent instanceof Toolbox) {if (((Toolbox)parent).sprache==1) {eng=true;}}
     if (eng) {this.setTitle("Please confirm:");}
     this.setResizable(false);
     // On a Toolbox with the Mac flag set, the dialog stays resizable.
     if (parent instanceof Toolbox) {if (((Toolbox)parent).Mac) {this.setResizable(true);}}
     par=parent;       Aktion=Akt;                               
     this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
     Font f=new Font("Times New Roman", Font.BOLD, 16);
     this.setFont(f);
     int vg=0; if ((Aktion==7)|(Aktion==8)) {vg=5;}
     this.getContentPane().setLayout(new BorderLayout(10,vg));
     
     if ((!(Aktion==7))&(!(Aktion==8))) {this.setBackground(Color.white);}
       else {this.setBackground(new Color(208,208,208));} 
     
     NFp1=new InsPanel(14,0,0,0);
     if ((!(Aktion==7))&(!(Aktion==8))) {NFp1.setBackground(Color.white);}       
       else {NFp1.setBackground(new Color(204,204,204));}
     
     NFp1.setLayout(new GridLayout(2,1,0,5));
     // The default labels ask "Really" / "<action> ?". Codes 5 to 8 and 22 replace both labels.
     L1=new JLabel("Wirklich",JLabel.CENTER); if (eng) {L1=new JLabel("Really",JLabel.CENTER);};
     if ((Aktion==5)|(Aktion==6)) {L1.setText("Knoten besser in Zeichenfläche eintragen!");
     if (eng) {L1.setText("It is usually better to enter nodes in the drawing area."); }}
     else if ((Aktion==7)|(Aktion==8)) 
     {L1.setText("Unglückliche Graphenform - Berechnung kann länger dauern!");
     if (eng) {L1.setText("Unfortunate graph design - calculation can take long!");}}
     L1.setForeground(Color.black); L1.setFont(f);
     L2=new JLabel(fragwürdigeTat+" ?",JLabel.CENTER);
     if ((Aktion==5)|(Aktion==6)) {L2.setText("Trotzdem weitermachen?");
     if (eng) {L2.setText("Continue anyway?");}}
     else  if ((Aktion==7)|(Aktion==8))  
     {L2.setText("Trotzdem weitermachen ? (Dauer IN ETWA "+fragwürdigeTat+")"); 
     if (eng) {L2.setText("Continue anyway? (duration APPROX. "+fragwürdigeTat+")");}}
     else if (Aktion==22) {L1.setText("Johnson-Seite nicht leer!");
                           L2.setText("Daten löschen?"); 
                          if (eng) { 
                          L1.setText("Johnson-page is not empty!");
                           L2.setText("Delete data?");}} 
     L2.setForeground(Color.black); L2.setFont(f);
     NFp1.add(L1);
     NFp1.add(L2);
     getContentPane().add("Center",NFp1);
     NFp2=new InsPanel(0,0,0,5);
     int xab=20; int xac=5;
     if ((Aktion==7)|(Aktion==8)) {xab=60; xac=7;}
     NFp2.setLayout(new FlowLayout(FlowLayout.CENTER,xab,xac));
     // An English label is set by building a second button, so listeners and borders are added
     // only after this choice.
     NFb1=new KButton("JA",10,10,4,4); if (eng) {NFb1=new KButton("Yes",10,10,4,4);}
     NFb1.setBorder(new BevelBorder(BevelBorder.RAISED));  NFb1.setFont(f);
     NFb1.addActionListener(this);
     NFp2.add(NFb1);
     NFb2=new KButton("NEIN",8,8,4,4); if (eng) {NFb2=new KButton("No",8,8,4,4);}
     NFb2.setBorder(new BevelBorder(BevelBorder.RAISED));  NFb2.setFont(f);
     NFb2.addActionListener(this);
     NFp2.add(NFb2);
     if ((!(Aktion==7))&(!(Aktion==8))) {NFp2.setBackground(Color.white); 
                                           getContentPane().setBackground(Color.white);}
     getContentPane().add("South",NFp2);
     // The width is chosen per code and defaults to 180. For codes 16 and 28 it is 40 plus the
     // pixel width of the argument as measured by the Toolbox, which needs a Toolbox parent.
     int xgr=180; int ygr=120; if ((Aktion==5)|(Aktion==6)) {xgr=300;}
                              else if ((Aktion==7)|(Aktion==8)) {xgr=430; ygr=130;}
                              else if (Aktion==9) {xgr=245;}
                              else if ((Aktion==11)|(Aktion==15)) {xgr=220;}
                              else if (Aktion==13) {xgr=290;} 
                              else if ((Aktion==16)|(Aktion==28)) {xgr=40+((Toolbox)par).sw(f,fragwürdigeTat);}
			      else if (Aktion==22) {xgr=205;}
			      else if (Aktion==23) {xgr=230;}
			      else if (Aktion==24) {xgr=214;}
			      else if (Aktion==25) {xgr=227;}
     // Ten pixels are added to the height, giving 130 by default and 140 for codes 7 and 8.
     this.setSize(xgr,ygr+10); 					  
     // For codes 7 and 8 the given corner is ignored, and the dialog goes 200 px right of and 100
     // px below the parent on screen.
     if ((Aktion==7)|(Aktion==8)) {loEcke=par.getLocationOnScreen(); loEcke.x=loEcke.x+200; loEcke.y=loEcke.y+100;} 
     // Outside codes 4 to 6 the corner is used only if it lies within the Toolbox's sw×sh,
     // otherwise (0,0). Codes 4 to 6 use it as given.
     if ((Aktion<4)|(Aktion>6)) {
       if ((loEcke.x<((Toolbox)par).sw)&(loEcke.y<((Toolbox)par).sh)) {this.setLocation(loEcke);} 
                                             else {this.setLocation(new Point(0,0));}
     } 
     else this.setLocation(loEcke);
     
     } 
   public void actionPerformed(ActionEvent e) { 
    // The source can only be one of the two KButtons that registered this listener.
    KButton Q=(KButton)e.getSource(); 
    // The dialog is hidden and disposed before the chosen handler runs.
    if (Q==NFb1) {this.setVisible(false); this.dispose(); 
         // Codes below 4 or above 200 go to Toolbox.JA. Codes 7 and 8 first set a flag in DRM3 or
         // DRM4 and then call aktualisiere(true). Code 16 writes through whichever module is
         // showing, and codes 23 to 25 pass the code on to DModul.gibtZahl. Code 27 only prints
         // "???" when DModul.OF is null.
         if ((Aktion<4)|(Aktion>200)) {((Toolbox)par).JA(Aktion);}
           else if (Aktion==4) {((Knotendaten)par).lökno();}  
           else if (Aktion==5) {((Knotendaten)par).kndaz(1);}  
           else if (Aktion==6) {((Knotendaten)par).askforAnzahl();}  
           else if (Aktion==7) {((Toolbox)par).DModul.Ost2.DRM3. fragmich=false;
                               ((Toolbox)par).DModul.Ost2.aktualisiere(true);}  
           else if ((Aktion==8)) {((Toolbox)par).DModul.Ost2.DRM4.askn=true;
                                ((Toolbox)par).DModul.Ost2.aktualisiere(true);}
           else if ((Aktion==9)) {((Toolbox)par).DModul.Ost2.DRM5.park2(9999,((Toolbox)par).DModul.Ost2.DRM5.memKap,false);}
           else if ((Aktion==10)) {((Toolbox)par).DModul.Gr.Fuhrpark.removeAllElements();((Toolbox)par).DModul.Ost2.repaint();} 
           else if ((Aktion==11)) {((Toolbox)par).BModul.forecastPanel.anzmem();} 
           else if (Aktion==12) {((Toolbox)par).DModul.Gr.löscheKante(); 
                                 ((Toolbox)par).DModul.Mitte2.upstreamChange();}
           else if (Aktion==13) {((Toolbox)par).BModul.dispositionPanel.prdel();}
           else if (Aktion==14) {((Toolbox)par).BModul.abcPanel.widel();} 
           else if (Aktion==15) {((Toolbox)par).BModul.seasonalPanel.anzmem();} 
           else if (Aktion==16) {if (((Toolbox)par).DModul.isShowing()) {((Toolbox)par).DModul.schreibe(null,true);} 
                                 else if (((Toolbox)par).BModul.isShowing()) {((Toolbox)par).BModul.schreibe(null,true,-1);}
                                 else if (((Toolbox)par).PModul.isShowing()) {((Toolbox)par).PModul.schreibe(null,true);}
	   } else if (Aktion==17) {((Toolbox)par).PModul.p2.widel();} 
           else if (Aktion==18) {((Toolbox)par).PModul.p4.widel();}
           else if (Aktion==19) {((Toolbox)par).PModul.p5.widel();}
           else if (Aktion==20) {((Toolbox)par).PModul.p7.widel();}
           else if (Aktion==21) {((Toolbox)par).PModul.p6.widel();}
           else if (Aktion==22) {((Toolbox)par).PModul.p6.mexp();}
           else if (Aktion==23) {((Toolbox)par).DModul.gibtZahl(Aktion,0,0f,0,0);}
           else if (Aktion==24) {((Toolbox)par).DModul.gibtZahl(Aktion,0,0f,0,0);}
           else if (Aktion==25) {((Toolbox)par).DModul.gibtZahl(Aktion,0,0f,0,0);}
           else if (Aktion==26) {((Toolbox)par).PModul.p8.widel();}
	   else if (Aktion==27) {if (((Toolbox)par).DModul.OF==null) {System.out.println("???");}
           		         else {((Toolbox)par).DModul.OF.widel();}
	   } else if (Aktion==28) {((Toolbox)par).DModul.OF.schreibe(null,true);} 
	   else if (Aktion==29) {((Toolbox)par).PModul.pn1.entfRes();}
    } else if (Q==NFb2) {this.setVisible(false); this.dispose();
      // No reacts only for codes below 4, 7, 16 and 29, and every other code just closes. Code 16
      // calls schreibe0 on the module that is showing, and code 29 resets removedRow to 0.
      if (Aktion<4) {((Toolbox)par).NEIN(Aktion);}
      else if (Aktion==7) {((Toolbox)par).DModul.Ost2.aktualisiere(false);}
      else if (Aktion==16) {if (((Toolbox)par).DModul.isShowing()) {((Toolbox)par).DModul.schreibe0();} 
                                 else if (((Toolbox)par).BModul.isShowing()) {((Toolbox)par).BModul.schreibe0();} 
	                           else if (((Toolbox)par).PModul.isShowing()) {((Toolbox)par).PModul.schreibe0();}         
      } else if (Aktion==29) {((Toolbox)par).PModul.pn1.removedRow=0;}
   } } } //ENDE
