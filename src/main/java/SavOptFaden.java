/*
 * Searches for the best pair of savings parameters g and f on a background thread started by the
 * parameter dialog. For each f from 0.00 to 1.00 it tries g from one g step up to 3.00. Each pair
 * goes into the shared calculation module and is evaluated by gibTPOPTErg. The result point is
 * compared with the best so far under the priority chosen in the dialog. At the end the best pair
 * is reported, written back to the module and its text fields, and the routes are recalculated.
 */
import java.awt.Cursor;
import java.awt.Point;

class SavOptFaden implements Runnable {
              Thread lauf;
              Toolbox boss;
              DLogRechenmodul5 DRM5;
              /**
               * goon is cleared from the dialog's thread by Abbruch or machzu and is checked here
               * once per loop pass.
               */
              boolean goon=true;
              boolean hold=false;
              Savgfoptifensta pod;
              /**
               * These hold the current grid point. The _opt fields hold the best point found and
               * stay at -1 until a first result is kept.
               */
              bid paramSV_g;
              bid paramSV_f;
              bid paramSV_g_opt;
              bid paramSV_f_opt;
              int gesko_opt=1000000000;
              int anzet_opt=1000000000;
              
              SavOptFaden(Toolbox parent,Savgfoptifensta podc) {
                   boss=parent;
                   DRM5=boss.DModul.Ost2.DRM5;
                   pod=podc; }
                   
              /**
               * Only the first call creates and starts a thread; later calls while lauf is set do
               * nothing.
               */
              public void start() {
                   if (lauf==null) {
                       lauf=new Thread(this);
                       lauf.start(); }}
              public void run() {
                   // f starts at 0.00 and g at one g step, so g = 0 is never tried. EINS and DREI
                   // are the upper ends of f and g.
                   paramSV_f=new bid("0.00",2);//Startwerte
                   paramSV_g=new bid(""+pod.gink,2);
                   bid EINS=new bid("1.00",2);
                   bid DREI=new bid("3.00",2);
                   // (-100,-100) marks that no result has been kept yet, so the first evaluation
                   // always becomes the best.
                   Point bestesErg=new Point(-100,-100);
                   // These are the module's parameters from before the search, put back only when
                   // the search is cancelled.
                   bid altg=DRM5.paramSV_g,altf=DRM5.paramSV_f;
                   paramSV_f_opt=new bid("-1",2);
                   paramSV_g_opt=new bid("-1",2);
                   boolean ag=false;
                   // Protocol output is written only when afda and afgo are set and the status is
                   // 83 or 84. Status 84 gets the heading with customer time windows.
                   if (boss.afda && boss.afgo & (boss.DModul.Ost2.status==83|
                                                 boss.DModul.Ost2.status==84))ag=true;
                   if (ag) {
                      if (boss.DModul.Ost2.status==84) { 
                          boss.af.merkln("\n - Parameter-Optimierung für Savings-Heuristik mit Kundenzeitfenstern -\n"); }
                        else {
                          boss.af.merkln("\n - Parameter-Optimierung für Savings-Heuristik (ohne Zeitfenster) -\n"); }
                      if (pod.jcb_gesko.isSelected()) {
                          boss.af.merkln(" Erste Priorität: geringe Kosten, zweite Priortät: geringe Anzahl Touren\n"); }
                        else {
                          boss.af.merkln(" Erste Priorität: geringe Anzahl Touren, zweite Priortät: geringe Kosten\n"); }}
                   // isopting stays true during the search and is cleared again on each way out,
                   // including stop().
                   DRM5.isopting=true;
                   // Distances are computed once here, before the first evaluation, not inside the
                   // loop.
                   boss.DModul.Ost2.berechneEntfer();
                   while (true) {//Hauptschleife
                       // Cancelling through goon takes effect between two evaluations; the pair from
                       // before the search is recalculated, and none of the result handling below runs.
                       if (!goon) {
                           DRM5.paramSV_g=altg;
                           DRM5.paramSV_f=altf;
                           DRM5.isopting=false;
                           boolean altafgo=boss.afgo;
                           boss.afgo=false;
                           boss.DModul.Ost2.aktualisiere(true);
                           boss.afgo=altafgo;
                           stop();
                           return; }
                       // The current pair is passed to the module as new bid values built from its
                       // text form, then evaluated. Erg.x is the total cost and Erg.y the tour
                       // count, which is negative when the fleet is not sufficient.
                       DRM5.paramSV_g=new bid(""+paramSV_g,2);
                       DRM5.paramSV_f=new bid(""+paramSV_f,2);
                       Point Erg=DRM5.gibTPOPTErg();
                       boolean neubesser=false;// prüft, ob neues Optimum gefunden wurde
                       if (bestesErg.x==-100&&bestesErg.y==-100) {
                           neubesser=true; }
                        else {
                           // Cost first: a feasible result (y > 0) always beats an infeasible one.
                           // Between feasible results the lower cost wins, with ties broken by
                           // fewer tours. An infeasible result replaces only an infeasible best of
                           // higher cost. Example: best (500, -4) and new (520, 6) keeps the new
                           // one although it costs more.
                           if (pod.jcb_gesko.isSelected()) {
                               if (Erg.x<bestesErg.x) {
                                   if (Erg.y>0) {
                                      neubesser=true; }
                                    else {
                                      if (bestesErg.y<0) {
                                         neubesser=true; }}}
                                else {
                                   if (Erg.x==bestesErg.x) {
                                       if (Erg.y>0) {
                                           if (bestesErg.y<0||Erg.y<bestesErg.y) {
                                               neubesser=true; }}}
                                    else {
                                      if (Erg.y>0) {
                                          if (bestesErg.y<0) {
                                              neubesser=true; }}}}}
                            else {
                               // Tours first: among feasible results fewer tours win, with ties
                               // broken by lower cost, and any feasible result replaces an
                               // infeasible best. An infeasible result replaces only an infeasible
                               // best of higher cost. Example: best (400, 5) and new (450, 4)
                               // keeps the new one.
                               if (Erg.y>0) {
                                   if (bestesErg.y>0&&Erg.y<bestesErg.y) {
                                       neubesser=true; }
                                    else {
                                       if (bestesErg.y>0&&Erg.y==bestesErg.y) {
                                           if (Erg.x<bestesErg.x) {
                                                neubesser=true; }}
                                        else {
                                           if (bestesErg.y<0) {//negative Lösung dann < positive
                                              neubesser=true; }}}}
                                 else {
                                    if (bestesErg.y<0) {
                                        if (Erg.x<bestesErg.x) {
                                            neubesser=true; }
                                         }}}}
                       // A tour count of 0 ends the search before the result can be kept and goes
                       // straight to the final reporting.
                       if (Erg.y==0) {
                           System.out.println("!NullTour-Fehler während ParamOpt - harter Abbruch!");
                           break; }
                       if (neubesser) {
                           bestesErg.x=Erg.x;
                           bestesErg.y=Erg.y;
                           paramSV_f_opt=new bid(""+paramSV_f,2);
                           paramSV_g_opt=new bid(""+paramSV_g,2);
                           // Only improvements are logged. A negative tour count is printed as its
                           // absolute value with a note that the fleet is not sufficient.
                           if (ag) {
                               if (Erg.y==1) {
                                 boss.af.merkln(" Verbesserung bei g = "+paramSV_g+" & f = "+paramSV_f+
                                ": Gesamt-Kosten = "+Erg.x+" durch 1 Tour"); }
                              else {
                                 if (Erg.y>1) {
                                   boss.af.merkln(" Verbesserung bei g = "+paramSV_g+" & f = "+paramSV_f+
                                     ": Gesamt-Kosten = "+Erg.x+" durch "+Erg.y+" Touren"); }
                                else {
                                  if (Erg.y<0) {
                                   boss.af.merkln(" Verbesserung bei g = "+paramSV_g+" & f = "+paramSV_f+
                                   ": Gesamt-Kosten = "+Erg.x+" durch "+(-1*Erg.y)+" Touren (Fuhrpark nicht ausreichend!)"); }
                                 else {
                                   System.out.println("!NullTour-Fehler während ParamOpt - harter Abbruch!");
                                   break; }}}}
                           }
                       // When g has reached 3.00 the row ends: g restarts at one step and f grows
                       // by one f step. If that step carries f from below 1 to above 1, f is
                       // clamped to 1.00 so that f = 1 is still tried. For example, with step
                       // 0.03, 0.99 becomes 1.02 and then 1.00.
                       if (paramSV_g.comp(DREI)==0) { //Zeile zu Ende
                           paramSV_g=new bid(""+pod.gink,2);
                           boolean vorherkleiner1=false;
                           if (paramSV_f.comp(EINS)<0) {
                               vorherkleiner1=true; }
                           paramSV_f=paramSV_f.plus(pod.fink);
                           if (paramSV_f.comp(EINS)>0&&vorherkleiner1){
                              paramSV_f=new bid(""+EINS,2); }
                           // At a row end the progress is f in percent, so f = 0.45 gives 45.
                           pod.progressBar.setValue((int) Math.round(100.0* paramSV_f.doubleValue())); }
                        else {
                           // Otherwise g grows and is clamped to 3.00, so each row ends exactly at
                           // 3. With g step 0.07 a row runs 0.07 … 2.94, then 3.00.
                           paramSV_g=paramSV_g.plus(pod.gink);
                           if (paramSV_g.comp(DREI)>0) {
                              paramSV_g=new bid(""+DREI,2); }
                           // Within a row the bar adds the part of the next f step already covered
                           // by g. With f = 0.50, f step 0.05 and g = 1.50 this gives 50 + 2.5,
                           // rounded to 53.
                           double unterproz=100.0*pod.fink.doubleValue()*(paramSV_g.doubleValue()/3.0);
                           pod.progressBar.setValue((int) Math.round(100.0*paramSV_f.doubleValue()+unterproz)); }
                           // This check follows both branches, but f grows only at a row end. The
                           // loop therefore stops once the row at f = 1.00 is done.
                           if (paramSV_f.comp(EINS)>0) {
                               break; }}
                   // This is reached after the full grid or a zero-tour break. The dialog is
                   // closed and the best pair is shown in a message and, when protocol output is
                   // on, in the protocol.
                   boss.setCursor(new Cursor(0));
                   pod.machzu();
                   String s="Beste gefundene Parameter-Kombination: g="+paramSV_g_opt+" ; f="+paramSV_f_opt+" ("+bestesErg.y+
                      " Touren bei Kosten="+bestesErg.x+")"; 
                   // A negative best tour count is shown as its absolute value and marked as not
                   // permissible.
                   if (bestesErg.y<0) {
                      s="Beste gefundene Parameter-Kombination: g="+paramSV_g_opt+" ; f="+paramSV_f_opt+" ("+
                      (-1*bestesErg.y)+" Touren (nicht zulässig!) bei Kosten="+bestesErg.x+")"; }
                   Meldung isschonabends=new Meldung(boss,s);
                   isschonabends.setVisible(true);
                   if (ag) {
                      if (bestesErg.y==1) {
                       boss.af.merkln("\n Bestes Ergebnis mit g = "+paramSV_g_opt+" & f = "+paramSV_f_opt+
                            ": Gesamt-Kosten = "+bestesErg.x+" durch 1 Tour"); }
                     else {
                       if (bestesErg.y>1) {
                       boss.af.merkln("\n Bestes Ergebnis mit g = "+paramSV_g_opt+" & f = "+paramSV_f_opt+
                          ": Gesamt-Kosten = "+bestesErg.x+" durch "+bestesErg.y+" Touren"); }
                       else {
                        if (bestesErg.y<0) {
                           boss.af.merkln("\n Durchlauf mit g = "+paramSV_g_opt+" & f = "+paramSV_f_opt+
                             ": Gesamt-Kosten = "+bestesErg.x+" durch "+(-1*bestesErg.y)+
                             " Touren (Fuhrpark nicht ausreichend!)");} 
                        else {
                            System.out.println("!NullTour-Fehler nach ParamOpt!");}}}
                      boss.af.merkln("\n - Ende (Optimierung Savings-Parameter) -");
                      boss.af.print(); }
                   // The best pair becomes the module's parameters and fills the two savings
                   // parameter text fields. It is still -1 if no result was ever kept.
                   DRM5.paramSV_g=new bid(""+paramSV_g_opt,2);
                   boss.DModul.tfsavparam1.setText(""+paramSV_g_opt);
                   DRM5.paramSV_f=new bid(""+paramSV_f_opt,2);
                   boss.DModul.tfsavparam2.setText(""+paramSV_f_opt);
                   // Protocol output is switched off while the routes are recalculated with the
                   // chosen pair, then its previous setting is restored, as in the cancel path.
                   boolean altafgo=boss.afgo;
                   boss.afgo=false;
                   DRM5.isopting=false;
                   boss.DModul.Ost2.aktualisiere(true);
                   boss.afgo=altafgo;
                   stop(); 
              }//end of run()
              
              /**
               * Clears isopting, stops the thread held in lauf and forgets it. run calls this as
               * its last step on both the cancel and the normal path.
               */
              public void stop() {
                   DRM5.isopting=false;
                   if (lauf!=null) {
                   lauf.stop();
                   lauf=null; }}

}// end of class
