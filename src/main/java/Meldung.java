/*
 * A modal message box shows one line in a 20-point font with an OK button, sized to the text and
 * centred using the screen size held by the Toolbox. OK closes it and reacts to the message's
 * first word. For "MODI" the drawing area is repainted. For "Formatfehler" the row number after
 * "Zeile" and the column number after "Spalte" are parsed and a Tauschmatrix is opened with that
 * cell selected. Finally a hidden Toolbox is shown again.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

  class Meldung extends JDialog implements ActionListener {
   Toolbox boss; 
   String s;    
   Meldung (Frame par, String zeile) {                    
     super(par, "Meldung:", true);
     setResizable(false);
     setDefaultCloseOperation(DISPOSE_ON_CLOSE);
     try{
     // A parent that is not a Toolbox must be a Knotendaten, and its app reference supplies boss.
     boss=(Toolbox) par;  if (((Toolbox)par).sprache==1) {setTitle("Message:");} 
     } catch (ClassCastException cce){boss=((Knotendaten)par).Dis.theApp;} 
      // The space added on each side makes the keyword checks read from index 1.
      s=" "+zeile+" ";
      JPanel pan=new JPanel();
      JLabel lab=new JLabel(zeile,JLabel.CENTER);
      this.getContentPane().add("Center",lab);
      JButton but=new JButton("OK");  
      but.addActionListener(this);
      pan.add(but);
      
      this.getContentPane().add("South",pan);
      Font f20p=new Font("Times New Roman", Font.PLAIN, 20);
      lab.setFont(f20p); lab.setForeground(Color.black);
      FontMetrics fm=this.getFontMetrics(f20p);
      int w=fm.stringWidth(zeile);
      int sw=boss.sw; int sh=boss.sh;
      // The height is fixed at 105 and the width is the text width plus 30. For example, 370 px of
      // text gives a width of 400 and x = sw/2 - 200.
      this.setSize(w+30,105); this.setLocation(new Point((sw/2)-((w+30)/2),(-50+(sh/2)-45)));
   } 
     
    public void actionPerformed(ActionEvent e) { 
     if (e.getSource() instanceof JButton) {this.setVisible(false); this.dispose();
         if (s.length()>4)  {
         String ss=s.substring(1,5);
         if (ss.equals("MODI"))  {
         boss.DModul.Mitte2.repaint(); }
         }
     if (s.length()>12) {String ss=s.substring(1,13);
       if (ss.equals("Formatfehler")) {
       // indexOf gives -1 for a missing word or comma, which trips these checks. The row runs up
       // to one character before the comma, and the column runs to the end of s, including the
       // trailing space.
       int i1=s.indexOf("Zeile")+6;  if (i1<6) {return;}
       int i2=s.indexOf(",")-1;       if (i2<0) {return;}
       String ss1=s.substring(i1,i2);
       i1=s.indexOf("Spalte")+7; if (i1<7) {return;}
       int i3=s.length(); String ss2=s.substring(i1,i3); 
       i1=boss.gibi(ss1);    i2=boss.gibi(ss2);
       Tauschmatrix swapthing=new Tauschmatrix((Toolbox)boss,true);
       swapthing.sely=i1;   swapthing.selx=i2;  swapthing.machauf();
      }
     }} 
     // Showing a hidden Toolbox here also opens a "registered" note when priv is set.
     if (boss.isVisible()==false) {boss.setVisible(true);
       if (boss.priv) {TextFenster reg=new TextFenster(10,"Registrierte Toolbox",boss);
       if (boss.sprache==1) {reg=new TextFenster(10,"Registered Toolbox",boss);} 
     reg.setVisible(true);}}; 
    } 
  }
