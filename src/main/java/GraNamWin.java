/*
 * Modal single-line input dialog in two forms. The first constructor handles mode 1, renaming the
 * graph through DModul.cnam, and mode 3, editing, deleting or cancelling one restriction line of
 * PModul.pn1. The second constructor leaves the mode at 0 and asks for an ini-file path.
 * actionPerformed branches on the mode and on the event source.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JDialog;
import javax.swing.JTextField;

class GraNamWin extends JDialog implements ActionListener, KeyListener {

KButton ok;
KButton ab;
KButton del;

JTextField tf;
Toolbox par;
/**
 * Only 0, 1 and 3 produce a usable dialog; mode 2 just prints an error and has no text field.
 */
int Art=0; // 0: Ini-Datei, 1: Graphname, 3: Restriktion bearbeiten
/**
 * Index of the restriction line in mode 3; 0 hides the delete button and widens the button
 * spacing.
 */
int param=0;
String uz;

// Name des Grafen:
GraNamWin(Toolbox cpar,String s,int cArt,int para) {
  super(cpar,"Neuer Name?",true);
  if (cpar.sprache==1) setTitle("New name?");
  par=cpar;
  param=para;
  Art=cArt;
  setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  addKeyListener(this);
  setResizable(false);
  Font f=new Font("Times New Roman",Font.PLAIN,16);
  getContentPane().setLayout(new BorderLayout(0,0)); 
  if (Art==1) {
    tf=new JTextField(s,20); 
    tf.addKeyListener(this);
    tf.setHorizontalAlignment(JTextField.CENTER);
    tf.setFont(f);  
    tf.addActionListener(this);
    InsPanel op=new InsPanel(0,3,3,0);
    op.add(tf);
    ok=new KButton("Ok",12,12,0,0); 
    ok.addActionListener(this); 
    ok.setFont(f);  
    InsPanel up=new InsPanel(0,2,2,0);
    up.add(ok);
    getContentPane().add("Center",op);
    getContentPane().add("South",up);
    setSize(240,89); 
    Point p=par.getLocationOnScreen(); 
    p.x+=343; 
    p.y+=77;
    setLocation(p);
    }
  else if (Art==2) {
    System.out.println("FEHLER IN GraNamWin");
    }
  else if (Art==3) {  
    setTitle(" "+s);
    tf=new JTextField("",24);
    tf.addKeyListener(this);
    tf.setHorizontalAlignment(JTextField.CENTER);
    tf.setFont(f);  
    tf.addActionListener(this);
    // The field starts with the current text of line param.
    tf.setText(par.PModul.pn1.gibZeile(param));
    InsPanel op=new InsPanel(0,3,3,3);
    op.add(tf);
    ok=new KButton("Ok",10,10,2,2); 
    ok.addActionListener(this); 
    ok.setFont(f);
    del=new KButton("Entf",10,10,2,2);
    if (par.sprache==1) del=new KButton("Del",10,10,2,2); 
    del.addActionListener(this); 
    del.setFont(f);  
    ab=new KButton("Abbruch",10,10,2,2); 
    if (par.sprache==1) ab=new KButton("Cancel",10,10,2,2); 
    ab.addActionListener(this); 
    ab.setFont(f);  
    InsPanel up=new InsPanel(0,2,2,4);
    up.setLayout(new FlowLayout(FlowLayout.CENTER,25,0)); 
    if (param==0) up.setLayout(new FlowLayout(FlowLayout.CENTER,35,0)); 
    up.add(ok);
    if (param>0) up.add(del);
    up.add(ab);
    getContentPane().add("Center",op);
    getContentPane().add("South",up);
    setSize(280,93); 
    Point p=par.getLocationOnScreen(); 
    p.x+=210; 
    p.y+=150;
    setLocation(p);
    }

  }

// INI-Datei wählen:
GraNamWin(Toolbox cpar,String cuz) { 
  super(cpar,"Welche Ini-Datei verwenden?",true); 
  par=cpar;
  uz=cuz;
  // Window closing is ignored and no key listener is attached, so OK or Enter in the field is the
  // only way to leave.
  setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
  setResizable(false); 
  Font f=new Font("Times New Roman",Font.PLAIN,16);
  tf=new JTextField("c:\\\\Dos\\logistik.ini",14); 
  tf.setHorizontalAlignment(JTextField.CENTER);
  tf.setFont(f);  
  tf.addActionListener(this);
  tf.selectAll();
  getContentPane().setLayout(new BorderLayout(0,0));
  InsPanel op=new InsPanel(0,3,3,3);
  op.add(tf);
  ok=new KButton("Ok",12,12,0,0); 
  ok.addActionListener(this); 
  ok.setFont(f);  
  InsPanel up=new InsPanel(0,2,2,2);
  up.add(ok);
  getContentPane().add("Center",op);
  getContentPane().add("South",up);
  setSize(200,93); 
  Point p=new Point(0,0);
  p.x=par.sw/2-100; 
  p.y+=par.sh/2-46; 
  setLocation(p); 
  }


public void actionPerformed(ActionEvent e) {
  String s=tf.getText();
  // In mode 0, text equal to "mgn " followed by uz shows the owner window; any other text calls
  // par.JA(1) instead.
  if (Art==0) { // ini-Ding
    gehwech();
    if (s.equals("mgn "+uz)) par.setVisible(true);
    else par.JA(1);
    }
  else if (Art==1) {
    gehwech();
    par.DModul.cnam(s);
    }
  else if (Art==3) {
    if (e.getSource()==tf) {
      // In mode 3, Enter in the field is routed through the OK button so both follow the same
      // path.
      ok.doClick();
      }
    else if (e.getSource()==ok) {
      // nimmZeile decides whether the text is accepted; if it is rejected, the dialog stays open
      // with the text selected for correction.
      if (par.PModul.pn1.nimmZeile(s,param)) {
        gehwech();
        }
      else {
        tf.requestFocus();    
        tf.selectAll();    
        }
      } 
    else if (e.getSource()==ab) gehwech();
    else if (e.getSource()==del) {
      gehwech();
      // The row to remove is recorded on pn1 before the confirmation dialog (code 29) opens; this
      // dialog is already disposed.
      par.PModul.pn1.removedRow=param;
      Point p=par.getLocationOnScreen();
      p.x+=100;
      Nachfrage returnofthebunghole=new Nachfrage(par,"Restriktion entfernen",true,p,29);
      if (par.sprache==1) returnofthebunghole=new Nachfrage(par,"remove restriction",true,p,29);
      returnofthebunghole.setVisible(true);
      }
    } 

  }

void gehwech() {
  setVisible(false);
  dispose();
  }

public void keyPressed(KeyEvent e) {
  // Key code 27 is Escape; it closes without applying anything.
  if (e.getKeyCode()==27) {
    setVisible(false);
    dispose();
    }
  }
public void keyReleased(KeyEvent e) {}
public void keyTyped(KeyEvent e) {}

} // Ende class GraNamWin
