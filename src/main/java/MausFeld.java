/*
 * Wraps a text field and a small "M" button in one panel. Text, font, border, alignment and focus
 * calls go to the inner field, and the font also goes to the button. The panel stores at most one
 * outside action listener and one focus listener. It relays field events to them only while their
 * flags are set. The button appends "1" to the field's text.
 */
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 Eigene Klasse um ein Textfeld mit Maus-Taste herzustellen
*/

class MausFeld extends InsPanel implements ActionListener,FocusListener   {
 JTextField tf;
 KButton     bu;
 /**
  * Stored from the constructor but not read in this class.
  */
 boolean gZ;      /* Ganze Zahl? */
 boolean al=false;  // Action-Listener angemeldet?
 boolean fl=false;  // Focuslistener angemeldet ?
 Frame boss;
 ActionListener alr;
 FocusListener  flr;

 MausFeld(Frame boss,int Bra,int Rot,int Blau,int Grün,
          String ausgang,int größe,boolean gZ)  {
   super(Bra,Rot,Blau,Grün);
   this.gZ=gZ;
   this.boss=boss;
   tf=new JTextField(ausgang,größe);
   tf.addActionListener(this);
   tf.addFocusListener(this);
   bu=new KButton("M",3,3,1,1,false);
   bu.addActionListener(this);
   setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
   add(tf);
   add(bu);
 }

 public void setText(String text)           {
   tf.setText(text);
 }

 public void setBorder(Border border)          {
   tf.setBorder(border);
 }

 public String getText()              {
   return tf.getText();
 }

 public void setFont(Font font)          {
   tf.setFont(font);
   bu.setFont(font);
 }

 public void setHorizontalAlignment(int i)    {
   tf.setHorizontalAlignment(i);
 }

 public Border getBorder()    {
   return tf.getBorder();
 }

 /**
  * Replaces any earlier listener instead of adding to a list, so only the last one registered
  * receives events.
  */
 public void addActionListener(ActionListener alr)   {
   this.alr=alr; al=true ;
 }

  /**
   * Ignores its argument and only stops forwarding; the stored listener reference is kept.
   */
  public void removeActionListener(ActionListener alr)  {
    al=false;
  }

 public void addFocusListener(FocusListener flr)   {
   this.flr=flr; fl=true;
 }

  public void removeFocusListener(FocusListener flr)  {
    fl=false;
  }

  public void requestFocus() {
    tf.requestFocus();
  }

 public boolean hasFocus()   {
   return tf.hasFocus();
 }

 // ActionListener-Methode
 public void actionPerformed(ActionEvent e) {
    // The button appends the digit 1: "12" becomes "121". Enter in the text field is relayed to
    // the stored listener instead.
    if (e.getSource() instanceof KButton) {
      String txt=tf.getText()+"1";
        tf.setText(txt);
    }
    else if (e.getSource() instanceof JTextField)  {
      if (al) alr.actionPerformed(e);
    }
 }

 // FocusListener-Methoden

 public void focusGained(FocusEvent e) {
   if (fl) flr.focusGained(e);
 }

 public void focusLost(FocusEvent e) {
   if (fl) flr.focusLost(e);
 }

}
