/*
 * Handles each key event for the application: it returns at once while the Toolbox is inactive,
 * and it stores the Ctrl state in boss.steuer. It sets TastenWarten before handling a key and
 * drops any key that arrives while that flag is set. DEL deletes a node in the graph view, and TAB
 * moves focus forward by hand. Ctrl with paging or arrow keys pages within the visible B, P or D
 * module or switches between these modules. Typed characters are also collected in a rolling
 * 14-character buffer on the Toolbox and compared with a fixed word.
 */
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.DefaultFocusManager;

  class MeinFocusManager extends DefaultFocusManager { 
  Toolbox boss;                     
  
  MeinFocusManager (Toolbox toolbox){
     super();
     boss=toolbox; 
   }


@Override public void processKeyEvent(Component focusedComponent, KeyEvent e) {    
 if (!boss.aktiv) {return;}

 // The Ctrl state is stored before the TastenWarten check, so even a dropped key updates
 // boss.steuer.
 if (e.isControlDown()) {boss.steuer=true;} else {boss.steuer=false;}
 // The flag is raised before any handling, so a second key that arrives before boss.warte() runs
 // is discarded.
 if (boss.TastenWarten==true) {return;}
   boss.TastenWarten=true;
   
    String sx=""+e.getKeyChar();
   
    //*****   DEL.Key, jedoch nur bei Graphendarstellung     
        if (e.getKeyCode()==127) {if (boss.DModul.isShowing()) {boss.DModul.delKnoten();}}  
      //***** TAB 
      else if (e.getKeyCode()==9) {
      // On a java.version starting with "1.3" TAB is left to the default handling; on other
      // versions focus is moved here, and Shift+TAB moves nothing.
      String s=""+System.getProperty("java.version"); 
      if (!(s.startsWith("1.3"))) {         
         // When the Toolbox has no focus owner, its owned windows are searched first and then all
         // frames; only the first one with a focus owner is used.
         if (boss.getFocusOwner()==null) {
         Window[] fenster=boss.getOwnedWindows(); boolean imdi=false;
         for (int i=0; i<fenster.length; i=i+1) {
             if (fenster[i].getFocusOwner()!=null) {
             if (!(e.isShiftDown())) {fenster[i].getFocusOwner().transferFocus();}
             imdi=true;              break;
         }}
         if (imdi==false) {
         Frame[] Rahmen=boss.getFrames();
         for (int i=0; i<Rahmen.length; i=i+1) {if (Rahmen[i].getFocusOwner()!=null) {
           if (!(e.isShiftDown())) {Rahmen[i].getFocusOwner().transferFocus();}
           break;
         }}
         }
         } else {if (!(e.isShiftDown())) {boss.getFocusOwner().transferFocus();}}
         }
      }     
      
      
       // Key codes 33 and 34 are PageUp and PageDown, and 37 and 39 are the left and right arrows;
       // DEL is 127 and TAB is 9.
       if (boss.BModul.isShowing()) {
            if (boss.BModul.forecastPanel.isShowing()) {
            
            }
            if (((e.isControlDown())&(e.getKeyCode()==34))) {boss.BModul.sel(1);}
            if (((e.isControlDown())&(e.getKeyCode()==33))) {boss.BModul.sel(-1);}
            if (((e.isControlDown())&(e.getKeyCode()==39))) {boss.wechselzuP();}   //Pfeil nach rechts
        } 
        else if (boss.PModul.isShowing()) {
            // The P module gets -1 for PageDown and -2 for PageUp, unlike the +1/-1 passed to the
            // B module.
            if (((e.isControlDown())&(e.getKeyCode()==34))) {boss.PModul.sel(-1,"");}  
            if (((e.isControlDown())&(e.getKeyCode()==33))) {boss.PModul.sel(-2,"");}  
            if (((e.isControlDown())&(e.getKeyCode()==37))) {boss.wechselzuB();}       
            else if (((e.isControlDown())&(e.getKeyCode()==39))) {boss.wechselzuD();}  
        } else if (boss.DModul.isShowing()) {
           if (((e.isControlDown())&(e.getKeyCode()==37))) {boss.wechselzuP();}
        }  
     
     
     /*   On-the-fly-Meisterschalter   */
     String ka="whoisthemaster";  String bst="";
     // Every key char is appended, including the char of non-character keys.
     bst=""+e.getKeyChar(); boss.eigenlob=boss.eigenlob+bst;  
     int ell=boss.eigenlob.length();           
     if (ell>14) {boss.eigenlob=boss.eigenlob.substring((ell-14),ell);}  // immer nur 14 Zeichen der Eingabe speichern
     if (boss.eigenlob.equals(ka)) {System.out.println(" MGN rules!! ");
       boss.elt=new TextFenster(0,"Ein Wort vom Schreiberling...",boss); boss.elt.setVisible(true);}
      
     // Every event that passed the TastenWarten check reaches this call.
     boss.warte();

 
 }

  
  } //ENDE
