/*
 * Runs a resource-levelling pass on a background thread. Activities are visited in the order given
 * by sequenceTable. For each activity with total float, every postponement from 1 up to that float
 * is tried: the network is recomputed with belegeZeiten, its first gibZF value is read, and the
 * trial is undone. The postponement with the lowest value is then kept. Processing continues from
 * the current step up to bisk, or until all activities are done, and only the step equal to bisk
 * is logged in detail. Afterwards the thread redraws the profile, may print the final schedule,
 * publishes step and state back to the network, and ends through stop, which also closes the
 * progress window.
 */
import java.awt.Cursor;
import java.util.Vector;

class KRFaden implements Runnable {

  /**
   * The worker thread; it is null whenever no run is active, which lets start launch a new one.
   */
  Thread lauf;
  Toolbox boss;
  /**
   * goon is read inside the postponement loop; once it is false, run restores the network, shows
   * an abort message and stops.
   */
  boolean goon=true, hold=false;
  PPn41 network;
  FortFens window;

  /**
   * activityCount, bisk, periodCount, columnWidth and infiniteStep are read by run without being
   * assigned in this class, as are the vectors, sequenceTable and log, so all must be set before
   * start. step carries over between runs, so a run resumes after the last processed step.
   */
  int activityCount, 
  vgs,
  step, 
  bisk, 
  maxB,
  periodCount,
  wert, 
  wert2, 
  imem, 
  wmem, 
  floatCopy, 
  savedStartAlt, 
  columnWidth, 
  textLength,
  infiniteStep, 
  maxStep, 
  Schritt; 

  StringBuffer log;
    Vorgang activity, otherActivity;
    Ereignis event;
  boolean finalState;
  int[] objectiveValues, trialValues;
  String
             line, 
      lineAlt;
  Vector 
      activities,
      events,
      startActivities,
      startTimes, 
      minStartTimes;

  int[][] sequenceTable; //processing order; column 2 holds the activity index

  KRFaden (Toolbox parent, FortFens win) {
    window = win;
    boss = 			   parent;           
    network = boss.PModul.pn42; 
  }


  /**
   * Does nothing while a worker exists, so a second call cannot start a parallel run.
   */
  public void start () {
    if (lauf == null) {                                    
      lauf = new Thread(this);
      lauf.start();
    }
  }


  public void run () {
    do {
      try {
        // The short pause at each step gives other threads, such as the one clearing goon, a
        // chance to run.
        Thread.sleep(10);
      } catch (InterruptedException e) {/*ignore*/}

      // Ends the loop once every activity has been processed even if bisk is larger: with 5
      // activities and bisk 9 the run stops after step 5.
      if (step >= activityCount)
        break; 

      step++;
      
      // Column 2 of this step's row is the index into activities, startTimes and minStartTimes.
      activity = (Vorgang)activities.elementAt(sequenceTable[step-1][2]);

      if (step == bisk) { //details are logged only for the requested step
        if (boss.sprache==0)
          log.append (" Schritt "+step+":  pr\u00fcfe Vorgang "+(1+sequenceTable[step-1][2]));
        else
          log.append (" Step "+step+":  testing activity "+(1+sequenceTable[step-1][2]));
        //activity index increased by one for display purposes
        if (!activity.name.equals("")) log.append (" \""+activity.name+"\"");
        //this displays starting node and terminal node of this activity
        log.append (" ("+(activity.SE+1)+","+(activity.ZE+1)+")\n\n");
      }

      objectiveValues = network.gibZF(); //current objective function values
      // lan2 is the width of the k=0 total plus one; the header padding and the trial rows use it
      // so the totals line up.
      String san1 = " "+objectiveValues[0]; 
      int lan2 = san1.length()+1; 
      if (step == bisk) {
        if (boss.sprache==0)
          log.append(" aktuelle Zielfunktionswerte: \n\n");
        else
          log.append(" present objective function values: \n\n");
        String san2 = " ";
        int zfl = 0;
        do {
          san2 = san2+" "; 
        } 
        while (++zfl<lan2); 
        log.append (san2+"   t= ");

        for (int is31 = 1; is31 < periodCount+1; is31++) { //for each period
          line = "           "+is31; 
          textLength = line.length(); 
          //right-align to the column width
          line = line.substring (textLength-columnWidth, textLength); 
          log.append(line);
        }

        log.append("\n\n  k=0:");
        log.append(" "+san1+" "); 
        for (int is32=1; is32<periodCount+1; is32++) { //for each period
          line = "           "+objectiveValues[is32]; 
          textLength = line.length();
          line = line.substring (textLength-columnWidth, textLength);
          log.append (line); 
        }
        log.append ("\n\n");
      }

      wert2 = objectiveValues[0];
      imem = 0; 
      // floatCopy is the loop bound, so i4 runs from 1 to GP inclusive; with GP 0 no trial is made
      // and imem becomes -1.
      floatCopy = activity.GP+1; 
      // The activity's current start, restored after every trial and used as a lower bound for the
      // base start.
      savedStartAlt = ((Integer)startTimes.elementAt(sequenceTable[step-1][2])
              ).intValue(); 
      // retrieve starting time for this activity

      if (activity.GP==0)  //if activity without float
        imem--; //flag no postponement possible
      else          
        for (int i4=1; i4<floatCopy; i4++) { 
          //try each postponement within the total float

          if (!goon) {   //if abort
            // At the top of each trial the previous trial has already been undone, so the activity
            // stands at its saved start when rechneNiv recomputes the network.
            if (bisk == infiniteStep) 
              network.maxk = activityCount;
            network.rechneNiv(0,true);
            network.goon = false;
            if (boss.sprache==0)
              log = new StringBuffer("\n  Berechnung abgebrochen!!\n\n"+
                  "  (Bei zu langer Rechenzeit gr\u00f6bere\n"+
                  "  Zeiteinteilung verwenden! Die Dauer\n"+
                  "  ist von der Anzahl Zeiteinheiten anh\u00e4ngig.)");
            else
              log = new StringBuffer("\n  Calculation stopped!!\n\n"+
                  "  (Use larger time units when\n"+
                  "  calculation takes too long! Durations\n"+
                  "  depend on the number of time units.)");
            network.ta.setText(log.toString());
            boss.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            network.B_Dia.repaint();  
            network.G_Dia.repaint();  
            stop();
            return;
          }

          //start time is at least at earliest start
          wert = activity.FAZ; 

          // The trial start is the latest of the earliest start FAZ, the optional minimum start
          // and the current start, plus the postponement: FAZ 3, minimum 4, current 5 and i4 = 2
          // give t = 7.
          if(minStartTimes!=null)
            wert=Math.max(wert,((Integer)minStartTimes.elementAt(
                    sequenceTable[step-1][2])).intValue()); 
          wert=Math.max(wert,savedStartAlt); 
          wmem = wert; 
          startTimes.setElementAt(new Integer((wert+i4)),
                  sequenceTable[step-1][2]); //assign trial start
          network.belegeZeiten();
          trialValues=network.gibZF();
          //objective function values of the trial start

          if (step == bisk) { 
            log.append ("  k="+i4+":"); 
            String san3 = "       "+trialValues[0]; 
            int san3l = san3.length();
            log.append (san3.substring (san3l-lan2, san3l)+" "); 
            for (int is32=1; is32<periodCount+1; is32++) { //for each period
              line = "           "+trialValues[is32];
              textLength = line.length(); 
              //right-align to the column width
              line = line.substring (textLength-columnWidth, textLength);
              log.append (line);
            }
            log.append ("\n\n");
          }

          // Starting from the current total, even an equal total replaces the choice: with current
          // 50 and trials of 48 and 48, postponement 2 wins. imem stays 0 only when every trial is
          // worse.
          if (trialValues[0] <= wert2) { //keep the minimum; ties favour the later postponement
            wert2 = trialValues[0];
            imem = i4;
          }

          // Undoing the trial and recomputing keeps every trial relative to the same schedule.
          startTimes.setElementAt(new Integer(savedStartAlt),
                  sequenceTable[step-1][2]);
          //restore original start time of the respective activity
          network.belegeZeiten();
        }

      if (imem == 0) {
        if (step == bisk) {
          if (boss.sprache==0)
            log.append (" Keine Verbesserung durch Verschieben m\u00f6glich.\n\n");
          else
            log.append (" No improvement possible by postponement.\n\n");
        }
      }
      else if (imem < 0) {
        if (step == bisk) {
          if (boss.sprache==0)
            log.append(" Keine Verschiebung m\u00f6glich. (GP=0)\n\n");
          else
            log.append(" No postponement possible. (TB=0)\n\n");
        }
      }
      else {//postpone by the best value found
        // Recomputes the same base as in the trials, so the applied start equals the best trial's
        // start.
        wert = activity.FAZ; //start time is at earliest
        if (minStartTimes!=null) wert = Math.max(wert,((Integer)minStartTimes.
                    elementAt(sequenceTable[step-1][2])).intValue());
        wert = Math.max (wert,savedStartAlt);
        startTimes.setElementAt(new Integer(wert+imem),
                sequenceTable[step-1][2]);//assign best start to activity
        network.belegeZeiten();
        if (step == bisk) {
          if (boss.sprache==0) {
            log.append (" Vorgang "+(sequenceTable[step-1][2]+1)+" wird um "+
                    imem+" auf t="+(wert+imem)+" verschoben.\n\n");
          }
          else {
            log.append (" activity "+(sequenceTable[step-1][2]+1)+" is being postponed by "+
                    imem+" to t="+(wert+imem)+".\n\n");
          }
        }
        // Progress advances only when a postponement is applied.
        window.progressBar.setValue (step); //display progression
      }
    } 
    while (step < bisk); 

    objectiveValues = network.gibZF(); 
    // Highest value over periods 1 to periodCount, starting from 0, passed to zeichneB with the
    // profile.
    int max=0;
    for (int i9=1; i9<periodCount+1; i9++) 
      max = Math.max(max,objectiveValues[i9]);
    // The span fields are set before the repaint is requested, because paint reads them.
    network.spac();
    network.B_Dia.zeichneB(network.schickKB(),periodCount,max);
    //display updated profile
    if (bisk > maxStep) {
      if (bisk==infiniteStep) maxStep = step;
      if (maxStep > 0) step = maxStep;
      finalState = true;
      if (boss.sprache==0)
        log.append ("\n Endzustand nach Schritt "+step+":\n\n");
      else
        log.append ("\n Situation after step "+step+":\n\n");

      // now print complete situation after termination

      for (int is2=0; is2<activityCount; is2++) {
        activity = (Vorgang)activities.elementAt(is2); //print start and end of all activities
        if (boss.sprache==0) {
          if (activity.name.equals(""))
            log.append (" Vorgang Nr."+(is2+1));
          else
            log.append (" Vorgang Nr."+(is2+1)+" \""+activity.name+"\"");
          log.append (" ("+(activity.SE+1)+","+(activity.ZE+1)+"):\n");
          log.append ("    beginnt in t="+activity.FAZ+" und endet in t="+activity.FEZ+"\n\n");
        }
        else {
          if (activity.name.equals(""))
            log.append (" activity no."+(is2+1));
          else
            log.append (" activity no."+(is2+1)+" \""+activity.name+"\"");
          log.append (" ("+(activity.SE+1)+","+(activity.ZE+1)+"):\n");
          log.append ("    starts in t="+activity.FAZ+" and ends in t="+activity.FEZ+"\n\n");
        }
      }
    }

    // For an unbounded run maxStep records how far the run got; the network then receives the
    // clamped step, that bound as maxk, and whether the final summary was produced.
    if (bisk==infiniteStep) maxStep = step;
    Schritt = Math.min(step,maxStep); 
    network.Schritt = Schritt;
    network.maxk = maxStep; 
    network.EZ = finalState;

    if (boss.sprache==0) {
      // Pads to two digits, e.g. step 7 shows as "Schritt 07"; the test uses step while the number
      // shown is the clamped value.
      if (step<10)
        network.sla.setText ("Schritt 0"+Math.min(step,maxStep));
      else
        network.sla.setText ("Schritt "+Math.min(step,maxStep));
    }
    else {
      if (step<10)
        network.sla.setText ("Step 0"+Math.min(step,maxStep));
      else
        network.sla.setText ("Step "+Math.min(step,maxStep));
    }

    network.ta.setText(log.toString()); //put overall log into Panel
    network.ta.setCaretPosition(0); //display log start
    network.knopfsicht();
    boss.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    stop();
  }


    /**
     * Closes the progress window and clears lauf so that start can launch a new run, then calls
     * stop on the worker thread; run calls this at its end from that worker itself.
     */
    public void stop () {
    window.machzu();
    if (lauf != null) {
      Thread t = lauf;
      lauf = null;
      t.stop();
    }
  }
}
