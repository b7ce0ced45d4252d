/*
 * Modal dialog for editing the active and inactive priority rules in two lists. The constructor
 * passes every incoming Regel through klon() into new working vectors and builds the layout.
 * valueChanged enables only the moves allowed for the current selection. actionPerformed moves,
 * reorders or renumbers rules in the working vectors, and double-click calls maximin. OK hands
 * both vectors to boss.PModul.pn41 and may recompute; Cancel drops them. The first and last active
 * rules are kept in place by the button rules.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// +++++++++++++++++++++++++++++++++++++++++++++++++++++++
// +++++ Priority rules +++++++++++++++++++++++++++++++++
// +++++++++++++++++++++++++++++++++++++++++++++++++++++++

      class PR_Fenster extends JDialog implements ActionListener
                                                , ListSelectionListener
  {
   Toolbox boss;
   /**
    * Working vectors shown by the two JLists; the order in activeRules is the priority order, and
    * each rule's nr is kept as its 1-based position there.
    */
   Vector activeRules,inactiveRules;
   KButton ok,cancelButton;

   KButton leftButton,rightButton,upButton,downButton;
   JList activeList,inactiveList;


// +++++++++++++++++++++++++++++++++++++++++++++

   PR_Fenster(Toolbox toolbox,Vector activeInput,Vector inactiveInput)
    {
     super(toolbox,"Prioritätsregeln der Verschiebung",true);

     boss = toolbox;

     if (boss.sprache == 1) setTitle("Priority rules for postponement");

     int activeCount = activeInput.size();

     // New vectors filled with klon() results, so reordering and moving between lists acts on
     // these vectors rather than on the caller's.
     activeRules = new Vector(activeCount,1);

     for (int i=0;i < activeCount;i++)
       activeRules.add(((Regel)activeInput.elementAt(i)).klon());

     int inactiveCount = inactiveInput.size();

     inactiveRules = new Vector(inactiveCount,1);

     for (int i=0;i < inactiveCount;i++)
       inactiveRules.add(((Regel)inactiveInput.elementAt(i)).klon());


     setDefaultCloseOperation(DISPOSE_ON_CLOSE);

     setResizable(false);

// ++++++++++++++++++++++++++

     int oui = 11;
     int za = 9;


     ok = new KButton(" Ok ",6,6,3,3);
     ok.setFont(boss.font16);
     ok.addActionListener(this);

     cancelButton = new KButton("Abbruch",6,6,3,3);

     if (boss.sprache == 1) cancelButton = new KButton("Cancel",6,6,3,3);

     cancelButton.setFont(boss.font16);
     cancelButton.addActionListener(this);

     InsPanel okp = new InsPanel(0,0,0,0);
     okp.setLayout(new FlowLayout(FlowLayout.CENTER,35,0));
     okp.add(ok);
     okp.add(cancelButton);

     GregorLabel klickla;
     klickla = new GregorLabel("      (Doppelklick für min<>max)",14);
     if (boss.sprache == 1) klickla = new GregorLabel("      (double-click for min<>max)",14);

     klickla.setVerticalAlignment(SwingConstants.TOP);

     InsPanel hrp =  new InsPanel(10,0,0,10);

// ++++++++++++++++++

     downButton = new KButton(boss.ubs,4,4,4,4);
     downButton.addActionListener(this);

     upButton = new KButton(boss.obs,4,4,4,4);
     upButton.addActionListener(this);

     // Arrow buttons start disabled; valueChanged enables them once a selection makes that move
     // allowed.
     downButton.setEnabled(false);
     upButton.setEnabled(false);

     hrp.setLayout(new GridLayout(2,1,5,4));

     InsPanel ubt = new InsPanel(za,0,0,oui);
     ubt.setLayout(new BorderLayout(0,0));
     ubt.add(BorderLayout.CENTER,downButton);


     InsPanel obt = new InsPanel(oui,0,0,za);
     obt.setLayout(new BorderLayout(0,0));
     obt.add(BorderLayout.CENTER,upButton);

     hrp.add(obt);
     hrp.add(ubt);

// ++++++++++++++++++++++++++

     rightButton = new KButton(boss.rbs,4,4,4,4);
     rightButton.addActionListener(this);

     leftButton = new KButton(boss.lbs,4,4,4,4);
     leftButton.addActionListener(this);

     rightButton.setEnabled(false);
     leftButton.setEnabled(false);


     activeList = new JList(activeRules);
     activeList.setFont(boss.font16);
     activeList.setBorder( new BevelBorder(BevelBorder.LOWERED));
     activeList.addListSelectionListener(this);
     // With single selection, getSelectedIndex names exactly the row the move buttons act on.
     activeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
     activeList.setMaximumSize(new Dimension(150,300));

     inactiveList = new JList(inactiveRules);
     inactiveList.setFont(boss.font16);
     inactiveList.setBorder( new BevelBorder(BevelBorder.LOWERED));
     inactiveList.addListSelectionListener(this);
     inactiveList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


     MouseListener ml;
     ml = new MouseAdapter()
      {
       public void mouseClicked(MouseEvent e)
        {
         // Only a double-click on the active list flips a rule. The test i > 0 excludes the first
         // row and also the -1 that locationToIndex returns for an empty list; the last row can
         // still be flipped.
         if ( e.getClickCount() == 2)
          {

           int i = activeList.locationToIndex(e.getPoint()); // index under the click

           if (i > 0) maximin(i);


          }

        }
      };

     activeList.addMouseListener(ml);

// -----

     InsPanel lrp =  new InsPanel(10,0,0,10);
     lrp.setLayout(new GridLayout(2,1,5,5));

     InsPanel lbt = new InsPanel(oui,0,0,za);
     lbt.setLayout(new BorderLayout(0,0));
     lbt.add(BorderLayout.CENTER,leftButton);

     InsPanel rbt = new InsPanel(za,0,0,oui);
     rbt.setLayout(new BorderLayout(0,0));
     rbt.add(BorderLayout.CENTER,rightButton);

     lrp.add(lbt);
     lrp.add(rbt);

// -----

     InsPanel irlt = new InsPanel(0,0,0,0);
     irlt.setLayout(new BorderLayout(4,0));
     irlt.add(BorderLayout.WEST,lrp);
     irlt.add(BorderLayout.CENTER,inactiveList);


// +++++++++++++++++++++++

     InsPanel np = new InsPanel(0,0,0,0);
     np.setLayout(new BorderLayout(0,0));

     GregorLabel la;
     la = new GregorLabel("           aktive Regeln",16);
     if (boss.sprache == 1) la = new GregorLabel("           active rules",16);
     la.setHorizontalAlignment(SwingConstants.CENTER);

     GregorLabel  li;
     li = new GregorLabel("         inaktive Regeln",16);
     if (boss.sprache == 1) li = new GregorLabel("         inactive rules",16);
     li.setHorizontalAlignment(SwingConstants.CENTER);

     InsPanel np2 = new InsPanel(0,0,0,0);
     np2.setLayout(new GridLayout(1,2,5,0));
     np2.add(la);
     np2.add(li);

     np.add(BorderLayout.SOUTH,np2);

// .........

     InsPanel cen = new InsPanel(0,0,0,0);
     cen.setLayout(new GridLayout(1,2,5,0));

     cen.add(activeList);
     cen.add(irlt);


     InsPanel cornholio = new InsPanel(4,6,6,6);
     cornholio.setLayout(new BorderLayout(3,5));
     cornholio.setBorder(new EtchedBorder(0));

     InsPanel cornholio2 = new InsPanel(3,2,2,3);
     cornholio2.setLayout(new BorderLayout(0,6));

     cornholio.add(BorderLayout.NORTH,np);
     cornholio.add(BorderLayout.SOUTH,klickla);
     cornholio.add(BorderLayout.WEST,hrp);
     cornholio.add(BorderLayout.CENTER,cen);

     cornholio2.add(BorderLayout.CENTER,cornholio);
     cornholio2.add(BorderLayout.SOUTH,okp);

     getContentPane().setLayout(new BorderLayout(0,0));
     getContentPane().add(BorderLayout.CENTER,cornholio2);

     int xs = 365;
     int ys = 330;


     setSize(xs,ys);

     Point p = new Point(0,0);

     // Centres the 365x330 dialog on boss.sw by boss.sh and lifts it 50 pixels; with sw=1365 and
     // sh=1030 it lands at (500, 300).
     p.x = Math.round((boss.sw - xs )/2);
     p.y = Math.round((boss.sh - ys )/2) - 50;

     setLocation(p);
    }

// +++++++++++++++++++++++++++++++++++++++++++++
// ActionPerformed

   public void actionPerformed(ActionEvent e)
    {
     // OK stores the working vectors in pn41 as aRegeln and iRegeln and closes the dialog. Only
     // then does it rerun rechne, and only when pn41.vs is positive.
     if (e.getSource() == ok)
      {
       boss.PModul.pn41.aRegeln = activeRules;
       boss.PModul.pn41.iRegeln = inactiveRules;

       machzu();
       if (boss.PModul.pn41.vs > 0) boss.PModul.pn41.rechne(1000000000,true);
      }

     else
     if (e.getSource() == cancelButton) machzu();

     else
     if (e.getSource() == rightButton)
      {
       // Moves the rule from active to inactive: it is appended there with aktiv=false, and the
       // later active rules are renumbered. With nr 1..5, moving x=2 leaves four rules, and
       // indices 2 and 3 get nr 3 and 4.
       int x = activeList.getSelectedIndex();

       inactiveRules.addElement(activeRules.remove(x));
       ((Regel)inactiveRules.lastElement()).aktiv = false;

       for (int i=x;i < activeRules.size();i++) ((Regel)activeRules.elementAt(i)).nr = i+1;

       // Both lists are given their vectors again so they show the changed contents.
       inactiveList.setListData(inactiveRules);
       activeList.setListData(activeRules);
      }

     else
     if (e.getSource() == leftButton)
      {
       // The rule is inserted just before the last active rule, which stays last. With four active
       // rules (nr 1..4), it lands at index 3 with nr 4, the former last rule becomes nr 5, and
       // the new rule is selected.
       int x = inactiveList.getSelectedIndex();

       int ars = activeRules.size();

       activeRules.insertElementAt(inactiveRules.remove(x),ars-1);
       ((Regel)activeRules.elementAt(ars-1)).aktiv = true;
       ((Regel)activeRules.elementAt(ars-1)).nr = ars;
       ((Regel)activeRules.lastElement()).nr = ars+1;

       inactiveList.setListData(inactiveRules);
       activeList.setListData(activeRules);
       activeList.setSelectedIndex(ars-1);
      }

     else
     if (e.getSource() == upButton)
      {
       // Swaps the selected rule with the one above and renumbers from x-1. For x=3 the rule moves
       // to index 2 with nr 3, and the selection follows it.
       int x = activeList.getSelectedIndex();

       Regel at = (Regel)activeRules.remove(x);
       activeRules.insertElementAt(at,x-1);

       for (int i=x-1;i < activeRules.size();i++) ((Regel)activeRules.elementAt(i)).nr = i+1;

       inactiveList.setListData(inactiveRules);
       activeList.setListData(activeRules);
       activeList.setSelectedIndex(x-1);
      }

     else
     if (e.getSource() == downButton)
      {
       // Swaps with the rule below and renumbers from x. For x=2 the rule moves to index 3 with nr
       // 4, and the selection follows it.
       int x = activeList.getSelectedIndex();

       Regel at = (Regel)activeRules.remove(x);
       activeRules.insertElementAt(at,x+1);

       for (int i=x;i < activeRules.size();i++) ((Regel)activeRules.elementAt(i)).nr = i+1;

       inactiveList.setListData(inactiveRules);
       activeList.setListData(activeRules);
       activeList.setSelectedIndex(x+1);
      }

    }

// +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
// Loslassen

   void machzu()
    {
     setVisible(false);
     dispose();
    }

// ++++++++++++++++++++++++++++++++++++++++++++++
// ValueChanged

     public void valueChanged(ListSelectionEvent e)
      {
       // The enable rules keep the ends fixed. Right needs 0 < x < size-1; up needs 1 < x <
       // size-1, so nothing passes index 0; down needs x+1 < size-1, so nothing enters the last
       // slot. With five active rules, index 1 may go right or down, and index 3 may go right or
       // up.
       if (e.getSource() == activeList)
        {
         if (activeList.isSelectionEmpty())
          {
           rightButton.setEnabled(false);
           upButton.setEnabled(false);
           downButton.setEnabled(false);
          }
         else
          {
           // Clearing the other list keeps a single selection in the dialog. If that list had a
           // selection, this fires valueChanged for it, which disables its buttons.
           inactiveList.clearSelection();
           int x = activeList.getSelectedIndex();

           if ((x > 0) & (x < activeRules.size()-1)) rightButton.setEnabled(true);
           else rightButton.setEnabled(false);

           if ((x > 1)  & (x < activeRules.size()-1)) upButton.setEnabled(true);
           else upButton.setEnabled(false);

           if ((x > 0)  & (x+1 < activeRules.size()-1)) downButton.setEnabled(true);
           else downButton.setEnabled(false);
          }

        }

       if (e.getSource() == inactiveList)
        {

         if (inactiveList.isSelectionEmpty()) leftButton.setEnabled(false);
         else
          {
           activeList.clearSelection();

           // A selected inactive rule can only be moved left, so the reorder buttons are turned
           // off.
           upButton.setEnabled(false);
           downButton.setEnabled(false);
           leftButton.setEnabled(true);
          }

        }

      }

// +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
// max<>min

     void maximin(int i)
      {
       ((Regel)activeRules.elementAt(i)).ri *= -1;

       // setListData installs a new model and so clears the selection; reselecting row i keeps the
       // flipped rule highlighted and recomputes the buttons.
       inactiveList.setListData(inactiveRules);
       activeList.setListData(activeRules);
       activeList.setSelectedIndex(i);

      }

      }
