/*
 * Computes multi-level lot sizes and their costs for a product structure taken from a graph in
 * which each node feeds at most one successor. nimmGraph reads the graph and derives the
 * predecessor and successor lists, the level of every node and the echelon holding costs. rechneBM
 * uses these to plan lots coupled across levels, with modified costs and policy a, and then
 * isolated, with plain costs and policy b; it stores the per-node and total costs. durchtester,
 * optTester and rechneMetaBM each call nimmGraph first and then rerun these calculations under
 * varied setup costs, under every admissible lot pattern, or with costs aggregated per firm.
 */
import java.util.Arrays;
import java.util.Vector;

public class PP8_BM extends InsPanel {
/**
 * Supplies the graph collection, the current graph, the demand matrix, the dialogs and the matrix
 * copy and print helpers used throughout.
 */
Toolbox boss;
int kns; //Knotenanzahl
int kan; //Knotennr. mit A-Anregeln
int Rwa; //Original-Rüstkosten fuer Knoten mit A-Anregeln
int T; //Länge des Betrachtungshorizonts
int n; int TESTMOD=2; //n = größte Stufe
/**
 * belegeE uses -inf to mark an echelon cost that is not yet computed.
 */
final int inf=1000000000; // 1 Milliarde
double[] BMKo; //nimmt Einzelkosten und Gesamtkosten auf (Element Null)
double[] isKo;
double waKo; //nimmt Kosten des Knotens kan bei urspr. Rüstkosten auf
double komin,komax; //Min. und Max.-Kosten
Graph2 Gr;
/**
 * When meta is true, rechneBM copies its coupled lot matrix into metaBM; rechneMetaBM sets it and
 * nothing here resets it.
 */
boolean log=true,start=false,meta=false; //Ausgabeschalter //start=true nur in durchtester()
Vector Kosten; //nimmt Rüstkosten, Einzelwert und WaKo bei Knoten kan auf; nur in durchtester()
Vector[] Vorg; Vector[] Nach; //nimmt die Node(-Nummern) der Vorgänger bzw. Nachfolger auf
int[] stufe; //nimmt Stufe des Knotens auf (1..n)
int[] e; //nimmt Stufenkosten auf (Ko2 abzüglich Ko2 der Vorgänger)
BMWin Win;
/**
 * The *Tamat matrices hold, per node row, the 0-based successor in column 0, the lots in columns
 * 1..T, the policy code in T+1 and ten times the cost in T+2; row 0 holds the primary demand.
 */
double[] BMKo_o,isKo_o,zahl_o; int[][] isoTamat,isgTamat,BMoTamat,BMgTamat, metaBM;
/**
 * Precomputed admissibility tables for 5 and 10 periods, indexed [successor pattern][node
 * pattern], filled by optTester when TESTMOD is 4.
 */
boolean[][] NfVg5; boolean[][] NfVg10;

PP8_BM(Toolbox cb) {
	super(0,0,0,0);
 boss=cb;
}

String ku(double lz) { //macht String mit 1 Stelle nach Komma (und unbegrenzt vor dem Komma)
// Rounds to tenths, then cuts off any floating-point tail: 12.345 becomes 123, then 12.3 (possibly
// 12.300000000000001), and the substring keeps "12.3".
String s= ""+(0.1*Math.round(10*lz));
int in=s.indexOf("."); in=Math.min(in,s.length()-2);
s=s.substring(0,in+2);
return s; }

String kus(double lz) { //macht String mit 1 Stelle nach Komma (und fünf vor dem Komma)
String s= ku(lz);
while (s.indexOf(".")<5) s=" "+s;
return s; }

/**
 * 12.34 gives 123; this is how costs are stored in column T+2 of the Tamat matrices.
 */
int kui(double d) { //Zehnfaches, auf Ganzzahl gerundet
int i=(int) Math.round(10*d); return i; }

void durchtester() {
// Varies the setup cost of the depot node and records, for each value, that node's share of the
// coupling saving and its plan's cost at the original setup cost.
log=false; boolean elog=false;//lokaler Test-Log-Schalter
nimmGraph(""); //Graph finden und nehmen, kns, n, Stufen zuweisen, V und N bestimmen
kan=Gr.Depot;
Kosten=new Vector(3,1); double bipu[]=new double[3];
BMKo_o=new double[kns+1]; isKo_o=new double[kns+1]; zahl_o=new double[kns+1];
// start=true makes rechneBM allocate and fill BMoTamat and isoTamat with the baseline plans.
start=true; rechneBM(); start=false; //rechnet und alloziert isoTamat, BMoTamat
// Rwa keeps the original setup cost so that later runs can price the depot node's plan at it
// (waKo).
int R=((Knote) Gr.Knoten.elementAt(kan-1)).Ko1; Rwa=R; //orig. Rüstkosten
if (elog) System.out.print("R="+R+": BM-Ko(o)="+BMKo[1]+"+"+BMKo[2]+"+"+BMKo[3]+"="+BMKo[0]+"\n");
if (elog) System.out.print("R="+R+": is-Ko(o)="+isKo[1]+"+"+isKo[2]+"+"+isKo[3]+"="+isKo[0]+"\n");
for (int i=0; i<=kns; i++) {BMKo_o[i]=BMKo[i]; isKo_o[i]=isKo[i];}
//anschließend noch Berechnung der Einzaw für verschiedene Rüstkosten von Knoten kan
double einsp=BMKo[0]-isKo[0]; komin=0; komax=0;
if (elog) System.out.print("Einsp="+einsp+" -> "+ku(einsp/kns)+" pro Knoten"+"\n");
// Example: BMKo[i]=50, isKo[i]=40 and einsp=30 with 3 nodes give 50-40-10 = 0.
for (int i=1; i<=kns; i++) zahl_o[i]=BMKo[i]-isKo[i]-einsp/kns;
if (elog) System.out.print("Einza:   "+ku(zahl_o[1])+"/"+ku(zahl_o[2])+"/"+ku(zahl_o[3])+"\n"+"\n");
double[] zahl=new double[kns+1];
// Tries setup costs 10, 12, ... up to 2R; if 2R is below 10 the loop does not run and Kosten stays
// empty.
for (int Rg=10; Rg<=2*R; Rg+=2) {
 ((Knote) Gr.Knoten.elementAt(kan-1)).Ko1=Rg; rechneBM(); //Graph mit zuviel/wenig RK bestimmen
 if (elog) System.out.print("\n\nR°="+Rg+": BM-Ko="+BMKo[1]+"+"+BMKo[2]+"+"+BMKo[3]+"="+BMKo[0]+"\n");
 if (elog) System.out.print("R°="+Rg+": is-Ko="+isKo[1]+"+"+isKo[2]+"+"+isKo[3]+"="+isKo[0]+"\n");
 einsp=BMKo[0]-isKo[0];
 if (elog) System.out.print("Einsp="+einsp+" -> "+ku(einsp/kns)+" pro Knoten"+"\n");
 zahl=new double[kns+1];
 for (int i=1; i<=kns; i++) zahl[i]=BMKo[i]-isKo[i]-einsp/kns;
 if (elog) System.out.print("Einza:   "+ku(zahl[1])+"/"+ku(zahl[2])+"/"+ku(zahl[3])+"\n");
 if (elog) System.out.print("=delta(o): "+ku(zahl[1]-zahl_o[1])+"/"+ku(zahl[2]-zahl_o[2])+"/"+ku(zahl[3]-zahl_o[3])+"\n");
 // Each Kosten entry is [tested setup cost, depot share, waKo]; komin and komax start at 0, so the
 // range always includes 0.
 bipu[0]=Rg; bipu[1]=zahl[kan]; komin=Math.min(komin,zahl[kan]); komax=Math.max(komax,zahl[kan]);
 bipu[2]=waKo; komax=Math.max(komax,waKo); Kosten.add(klon(bipu));
 // cx is how far the depot node's share moved from the baseline, minus the extra production cost
 // its plan incurs at the original setup cost.
 double cx=zahl[kan]-zahl_o[kan]-(waKo-BMKo_o[kan]);
 if (elog) {System.out.println("WaKo="+waKo+" -> "+(waKo-BMKo_o[kan])+" zusätzliche Prod.Ko -> delta="+ku(cx)+"\n");
  if (cx>0) System.out.println("------------KLEINA\n"); }
 }
((Knote) Gr.Knoten.elementAt(kan-1)).Ko1=R; //original RK wiederherstellen
if (Win == null) Win = new BMWin(this);
Win.setVisible(true);
}

/**
 * An empty name takes the current graph; otherwise it searches by name and, on no match, returns
 * with Gr null and the previous kns, lists and levels left as they were.
 */
void nimmGraph(String graphName) {
if (graphName.length() != 0) {
  Gr=null;
  int gs=boss.DModul.Graphen.size();
  for (int i=0;i<gs;i++) {
    Graph2 GG=(Graph2) boss.DModul.Graphen.elementAt(i);
    if (GG.name.equals(graphName)) {Gr=GG; break;}
    }
  if (Gr == null) {System.out.println("Keinen Graph mit diesem Namen gefunden!"); return; }
  } else {Gr=boss.DModul.Gr; } //else_2
//if-else_1
//bei Bedarf Graph sortieren:
sort(Gr);
//N, V, stufe, e bestimmen:
kns=Gr.Knoten.size(); Vorg=new Vector[kns]; Nach=new Vector[kns];
for (int node=0;node<kns;node++) {
  Vorg[node]=gibV(node,Gr); Nach[node]=gibN(node,Gr);
  }
stufe=new int[kns]; e=new int[kns];
n=0; int vs,vo; int cnt=0; int prev;
// Source nodes get level 1 and, with no predecessors to subtract, keep their own Ko2 as echelon
// cost.
for (int startIdx=0;startIdx<kns;startIdx++) {
  if (Vorg[startIdx].size()==0) {
    stufe[startIdx]=1; n=1; cnt++; e[startIdx]=((Knote) Gr.Knoten.elementAt(startIdx)).Ko2;
    }
  } //for_i1: Startknoten finden
// A node on a cycle never gets a level, so the passes stop once one of them places no further node.
do {
 prev=cnt;
 for (int pass=0;pass<kns;pass++) {
  // A node is placed once all of its predecessors have a level: its level is the largest
  // predecessor level plus one, so predecessors at levels 1 and 2 give level 3.
  if (stufe[pass]!=0) continue; //schon nach stufe zugewiesen.
  // e is reset on every attempt, because an earlier attempt that stopped at an unplaced
  // predecessor may already have subtracted some of the predecessors' Ko2.
  e[pass]=((Knote) Gr.Knoten.elementAt(pass)).Ko2;
  int maxvs=0;
  vs=Vorg[pass].size();
  int vIdx=0;
  while (true) {
   if (vIdx>=vs) {
     stufe[pass]=maxvs+1; cnt++; n=Math.max(n,stufe[pass]);
     break; }
   vo=((Integer) Vorg[pass].elementAt(vIdx)).intValue();
   // An unplaced predecessor postpones this node to a later pass; when node indices follow
   // predecessor order, one pass places every node.
   if (stufe[vo]==0) break;
   maxvs=Math.max(maxvs,stufe[vo]);
   e[pass]-=((Knote) Gr.Knoten.elementAt(vo)).Ko2;
   vIdx++;
   } //while_l1
  } //for_i1
  } while (cnt<kns && cnt>prev); // while_2
}

/**
 * Recomputes only the echelon costs, with the same pass scheme as nimmGraph, reusing the existing
 * Vorg lists and leaving the levels untouched; it must follow a nimmGraph call.
 */
void belegeE() {
e=new int[kns]; Arrays.fill(e,-inf);
int vs,vo; int cnt=0; int prev;
for (int startIdx=0;startIdx<kns;startIdx++) {
  if (Vorg[startIdx].size()==0) {
    cnt++; e[startIdx]=((Knote) Gr.Knoten.elementAt(startIdx)).Ko2;
    }
  } //for_i1: Startknoten finden
do {
 prev=cnt;
 for (int pass=0;pass<kns;pass++) {
  if (e[pass]!=-inf) continue;
  e[pass]=((Knote) Gr.Knoten.elementAt(pass)).Ko2;
  int maxvs=0;
  vs=Vorg[pass].size();
  int vIdx=0;
  while (true) {
   if (vIdx>=vs) {cnt++; break; }
   vo=((Integer) Vorg[pass].elementAt(vIdx)).intValue();
   
   if (e[vo]==-inf) break; //Vorgänger noch nicht belegt
   e[pass]-=((Knote) Gr.Knoten.elementAt(vo)).Ko2;
   vIdx++;
   } //while_l1
  } //for_i1
  } while (cnt<kns && cnt>prev); // while_2
}

void rechneBM() { //liest Stufe aus (verwendet n), legt Einzel- und Gesamtkosten in BMKo/isKo ab, füllt bei log bzw. start die Tamat-Matrizen
// Otherwise only e is refreshed, which lets changed Ko2 values (as written by rechneMetaBM) take
// effect.
if (log&(Gr==null)) nimmGraph("");
else belegeE(); //für eventuelle Umwertungen die Rs und e jeweils neu belegen
double[] Rs=new double[kns]; double[] es=new double[kns]; int[] f=new int[kns];
int R,na,Rn,vo,vs,c; double wua; int[] br1;
for (int level=1;level<=n;level++) { //alle Durchgänge:
  for (int node=0;node<kns;node++) //alle Stufenknoten:
   if (stufe[node]==level) {
    R=((Knote) Gr.Knoten.elementAt(node)).Ko1; Rs[node]=R;
    es[node]=e[node]; //============================================================EIGENTLICH NUR EIN MAL NÖTIG!
    // Every node below the top level needs exactly one successor; otherwise the method stops
    // before any costs are written, leaving BMKo and isKo from the previous call.
    if (Nach[node].size()!=1) if (stufe[node]!=n) {System.out.println("Graph schief!"); return;}
    if (level<n) {
      na=((Integer) Nach[node].elementAt(0)).intValue(); Rn=((Knote) Gr.Knoten.elementAt(na)).Ko1;
      // f is the smallest integer with f(f+1) >= wua, starting from floor(sqrt(wua)); wua=7 gives
      // 2, then 3, since 2*3=6<7 but 3*4=12. f uses this node's own Ko1 and e, since predecessor
      // terms are added only afterwards.
      wua=Rs[node]*e[na]/(Rn*es[node]); f[node]=(int) Math.sqrt(wua);
      while (f[node]*(f[node]+1)<wua) f[node]++;
      System.out.print("-M2: f["+(node+1)+"]="+f[node]+"\n"); //control2
      }
    //Rüstkosten pro Produktionsperiode (= r) berechnen:
    if (level!=1) { //nicht für Stufe I, ansonsten Rs und es unverändert
     vs=Vorg[node].size();
     // Predecessors sit on lower levels, so their Rs, es and f are already final. Rs=100, es=2 and
     // f=3 add 33.3 to the setup cost and 6 to the holding cost.
     for (int vIdx=0;vIdx<vs;vIdx++) { vo=((Integer) Vorg[node].elementAt(vIdx)).intValue();
      Rs[node]+=(Rs[vo]/f[vo]); es[node]+=(es[vo]*f[vo]); }
     } //if_1: level!=1
    } //for_2n
  } //for_1: level=1..n
// T is the last period with positive primary demand; trailing zero periods are dropped.
T= boss.BModul.varyingDemandPanel.aktmatrix[0].length-1;
while (T>0) if(boss.BModul.varyingDemandPanel.aktmatrix[0][T]>0) break; else T--;
// Row 0 of matBM is primary demand and row k+1 the lots of node k; column 0 carries the policy
// code.
int[][] matBM=new int[kns+1][T+1]; 
if (log) {BMgTamat=new int[kns+1][T+3]; isgTamat=new int[kns+1][T+3];}
if (start) {BMoTamat=new int[kns+1][T+3]; isoTamat=new int[kns+1][T+3];}
//Primärbedarfe übernehmen:
for (int timeA=1;timeA<=T;timeA++) { matBM[0][timeA]= boss.BModul.varyingDemandPanel.aktmatrix[0][timeA];
 if (log) {BMgTamat[0][timeA]=matBM[0][timeA]; isgTamat[0][timeA]=matBM[0][timeA];}
 if (start) {BMoTamat[0][timeA]=matBM[0][timeA]; isoTamat[0][timeA]=matBM[0][timeA];}
 }
// The coupled plan uses policy a; any code outside 1..5 stops the method before costs are
// computed.
for (int knot=0;knot<kns;knot++) { matBM[knot+1][0]= ((Knote) Gr.Knoten.elementAt(knot)).a;
 if ((matBM[knot+1][0] < 1)|(matBM[knot+1][0] > 5)) {
  System.out.println("ERROR - Politik falsch: Knoten "+(knot+1)); return; }
 }
double kos=0; BMKo=new double[kns+1]; isKo=new double[kns+1]; double ko;
// Planning runs from the top level down, because a node's demand is its successor's lot row, which
// must already be filled.
for (int level=n;level>0;level--) { //alle Durchgänge:
  for (int knot=0;knot<kns;knot++) //alle Stufenknoten:
   if (stufe[knot]==level) {
    br1=matBM[0]; if (level!=n) { na=((Integer) Nach[knot].elementAt(0)).intValue();
                                  br1=matBM[na+1]; }
    // The lot routines leave index 0 at 0, so the policy code is written back after each call.
    if (matBM[knot+1][0]==1) {if (log) System.out.print("Kn"+(knot+1)+": WW\n");
     matBM[knot+1]=gibWW(br1,Rs[knot],es[knot],true); matBM[knot+1][0]=1;}
    else if (matBM[knot+1][0]==2) {if (log) System.out.print("Kn"+(knot+1)+": GWL\n");
     matBM[knot+1]=gibGWL(br1,Rs[knot],es[knot],true); matBM[knot+1][0]=2;}
    else if (matBM[knot+1][0]==3) {if (log) System.out.print("Kn"+(knot+1)+": SM\n");
     matBM[knot+1]=gibSM(br1,Rs[knot],es[knot],true); matBM[knot+1][0]=3;}
    else if (matBM[knot+1][0]==4) {if (log) System.out.print("Kn"+(knot+1)+": PPV\n");
     matBM[knot+1]=gibPPV(br1,Rs[knot],es[knot],true); matBM[knot+1][0]=4;}
    else if (matBM[knot+1][0]==5) {if (log) System.out.print("Kn"+(knot+1)+": Groff\n");
     matBM[knot+1]=gibGroff(br1,Rs[knot],es[knot],true); matBM[knot+1][0]=5;}
    //Beiträge zu Gesamtkosten addieren:
    R=((Knote) Gr.Knoten.elementAt(knot)).Ko1; c=((Knote) Gr.Knoten.elementAt(knot)).Ko2; 
    // Lots come from the modified costs Rs and es, but are priced with the node's own Ko1 and Ko2.
    ko=gibKosten(br1,matBM[knot+1],R,c); if (log) System.out.print("BM: Kosten Knoten "+(knot+1)+": "+ko+"\n");
    // waKo prices the depot node's plan at the original setup cost Rwa, with logging switched off
    // for that call.
    BMKo[knot+1]=ko; if (knot+1==kan) {boolean lg=log; log=false; waKo=gibKosten(br1,matBM[knot+1],Rwa,c); log=lg;}
    kos+=ko;
    if (log) { //in Matrix kopieren:
     if (Nach[knot].size()>0) BMgTamat[knot+1][0] = ((Integer) Nach[knot].elementAt(0)).intValue();
     for (int t=1;t<=T;t++) BMgTamat[knot+1][t]=matBM[knot+1][t];
     BMgTamat[knot+1][T+1]=matBM[knot+1][0];
     BMgTamat[knot+1][T+2]=kui(ko);
     } else  if (start) { //in Matrix kopieren:
     if (Nach[knot].size()>0) BMoTamat[knot+1][0] = ((Integer) Nach[knot].elementAt(0)).intValue();
     for (int t=1;t<=T;t++) BMoTamat[knot+1][t]=matBM[knot+1][t];
     BMoTamat[knot+1][T+1]=matBM[knot+1][0];
     BMoTamat[knot+1][T+2]=kui(ko);
     } //else_start
    } //for_12
  } //for_11
if (log) System.out.print("--BM: Gesamtkosten: "+kos+"\n");
BMKo[0]=kos;
// The copy is taken before the isolated pass below overwrites matBM.
if (meta) metaBM=boss.kopie(matBM);
///////////////////////////////////////////isolierte Planung und isKo(i):
if (log) System.out.print("\nisoliert:\n");
// The isolated plan reuses matBM row by row with policy b and the nodes' own Ko1 and Ko2.
for (int knot=0;knot<kns;knot++) { matBM[knot+1][0]= ((Knote) Gr.Knoten.elementAt(knot)).b;
 if ((matBM[knot+1][0]< 1)|(matBM[knot+1][0] > 5)) {
  System.out.println("ERROR - Politik falsch: Knoten "+(knot+1)); return; }
 }
kos=0;
for (int level=n;level>0;level--) { //alle Durchgänge:
  for (int knot=0;knot<kns;knot++) //alle Stufenknoten:
   if (stufe[knot]==level) {
    br1=matBM[0];
    if (level!=n) { na=((Integer) Nach[knot].elementAt(0)).intValue();  br1=matBM[na+1]; }
    R=((Knote) Gr.Knoten.elementAt(knot)).Ko1; c=((Knote) Gr.Knoten.elementAt(knot)).Ko2;
    if (matBM[knot+1][0]==1) {if (log) System.out.print("Kn"+(knot+1)+": WW\n");
     matBM[knot+1]=gibWW(br1,R,c,true); matBM[knot+1][0]=1;}
    else if (matBM[knot+1][0]==2) {if (log) System.out.print("Kn"+(knot+1)+": GWL\n");
     matBM[knot+1]=gibGWL(br1,R,c,true); matBM[knot+1][0]=2;}
    else if (matBM[knot+1][0]==3) {if (log) System.out.print("Kn"+(knot+1)+": SM\n");
     // SM is called with gnv false here, so a tie in average cost closes the lot, while the
     // coupled pass lets ties extend it.
     matBM[knot+1]=gibSM(br1,R,c,false); matBM[knot+1][0]=3;}
    else if (matBM[knot+1][0]==4) {if (log) System.out.print("Kn"+(knot+1)+": PPV\n");
     matBM[knot+1]=gibPPV(br1,R,c,true); matBM[knot+1][0]=4;}
    else if (matBM[knot+1][0]==5) {if (log) System.out.print("Kn"+(knot+1)+": Groff\n");
     matBM[knot+1]=gibGroff(br1,R,c,true); matBM[knot+1][0]=5;}
    ko=gibKosten(br1,matBM[knot+1],R,c); if (log) System.out.print("is: Kosten Knoten "+(knot+1)+": "+ko+"\n");
    isKo[knot+1]=ko; kos+=ko;
    if (log) { //in Matrix kopieren:
     if (Nach[knot].size()>0) isgTamat[knot+1][0] = ((Integer) Nach[knot].elementAt(0)).intValue();
     for (int t=1;t<=T;t++) isgTamat[knot+1][t]=matBM[knot+1][t];
     isgTamat[knot+1][T+1]=matBM[knot+1][0];
     isgTamat[knot+1][T+2]=kui(ko);
     } else  if (start) { //in Matrix kopieren:
     if (Nach[knot].size()>0) isoTamat[knot+1][0] = ((Integer) Nach[knot].elementAt(0)).intValue();
     for (int t=1;t<=T;t++) isoTamat[knot+1][t]=matBM[knot+1][t];
     isoTamat[knot+1][T+1]=matBM[knot+1][0];
     isoTamat[knot+1][T+2]=kui(ko);
     } //else_start
    } //for_12
  } //for_11
if (log) System.out.print("--is: Gesamtkosten: "+kos+"\n");
isKo[0]=kos;
if (log&(zahl_o!=null)) { //Einzelwerte gegenüber den Ausgangswerten zahl_o ausgeben
 double zahl[]=new double[kns+1];
 // Shares are computed as in durchtester and compared with the baseline shares in zahl_o, which
 // exists only after durchtester has run.
 for (int knot=1; knot<=kns; knot++) zahl[knot]=BMKo[knot]-isKo[knot]-((BMKo[0]-isKo[0])/kns);
 System.out.print("Einza:   "+ku(zahl[1])+"/"+ku(zahl[2])+"/"+ku(zahl[3])+"\n");
 System.out.print("=delta(o): "+ku(zahl[1]-zahl_o[1])+"/"+ku(zahl[2]-zahl_o[2])+"/"+ku(zahl[3]-zahl_o[3])+"\n");
 double cx=zahl[kan]-zahl_o[kan]-(waKo-BMKo_o[kan]);
 System.out.println("WaKo="+waKo+" -> "+(waKo-BMKo_o[kan])+" zusätzliche Prod.Ko -> delta="+ku(cx)+"\n");
 }
}

/**
 * Finds the cheapest split of the periods into lots as a shortest path from node 1 to node PA,
 * where arc from→to means one lot in period from covering periods from..to-1.
 */
int[] gibWW(int[] bedarf, double R, double c, boolean gnv) {
int[] lose=new int[bedarf.length]; //kürzester Weg über die Kostenmatrix pm
int abk=1; int PA=bedarf.length;
double[][] pm=new double[PA+1][PA+1];
for (int from=1;from<PA+1;from++) {
 abk++;
 // Example with R=100 and c=1: demands 10 and 20 in periods 1 and 2 give pm[1][3] = 100 + 20*1 =
 // 120.
 for (int to=abk;to<PA+1;to++) { int sum=0; for (int k=from+1;k<to;k++) sum+= bedarf[k]*(k-from);
  // An arc covering no demand costs nothing, so empty stretches need no setup.
  if ((sum!=0)|(bedarf[from]!=0)) pm[from][to]=R+c*sum;
  else pm[from][to]=0;
  }
 }
double[][] entf=new double[PA+1][2]; double xc;
// entf[node][1] is the cheapest cost of reaching node and entf[node][0] its best predecessor;
// entf[1][1] stays 0 as the source.
for (int node=2;node<PA+1;node++) { entf[node][1]=1000000000;
 for (int prev_=1;prev_<node;prev_++) { xc=entf[prev_][1]+pm[prev_][node];
  if (xc<entf[node][1]) {entf[node][1]=xc; entf[node][0]=prev_;}
  } //for_i1
 } //for_i2
 int ziel=PA; int sum,akp,pos,az;
 do {
  sum=0;
  // Walks back from PA; each arc's demand is summed into one lot and the lots inside its range are
  // cleared.
  for (pos=(int) entf[ziel][0]; pos<ziel; pos++) {sum+=bedarf[pos]; lose[pos]=0;}
  az=ziel;
  ziel=(int) entf[ziel][0];
  // If the arc's first period has no demand, the lot is moved forward to the first period in the
  // range that has demand, stopping at the range's end.
  if (sum>0) {
   if (bedarf[ziel]>0) lose[ziel]=sum;
   else {
    akp=ziel;
    if (akp < az-1) {
     while (true) { akp++ ;
      if (akp + 1 == bedarf.length) break;
      if (!((bedarf[akp]==0) & (akp < az-1))) break;}}
    lose[akp]=sum; }
   } //if_sum>0
  } while (ziel>1); // while_1: Ziel==1?
 return lose;
  }
 
int[] gibGWL(int[] bedarf, double R, double c, boolean gnv) {
int[] lose=new int[bedarf.length];
 System.out.println("NOCH NICHT IMPLEMENTIERT!!");
 return lose;
  }
 
/**
 * Grows each lot period by period while its average cost per covered period does not rise,
 * counting holding as units times periods held. R=100, c=1 and demands 10, 20, 30 give averages
 * 100, 60, 60; with gnv true the tie extends, giving one lot of 60, and with gnv false the lots
 * are 30 in period 1 and 30 in period 3.
 */
int[] gibSM(int[] bedarf, double R, double c, boolean gnv) {
int[] lose=new int[bedarf.length];
// e is the first period with positive demand, or 1 if there is none.
int a=0,e=0; for (int i=1; i<bedarf.length; i++) {if (bedarf[i]>0) {a=i; if (e==0) e=i;}}; e=Math.max(1,e);
int sub=0,süb=0,t=e;
// With no demand in period 1, dka starts at 0, so the first period with demand closes an empty lot
// and reopens at itself with dka=R.
double dkn=0,dka=1000000000; if (bedarf[1]==0) dka=0;
for (int day=1; day<bedarf.length; day++) {
 lose[day]=0;
 if (day>=e) {
  sub+=bedarf[day];
  süb+=(bedarf[day]*(day-t));
  if (sub!=0) {
   // süb counts each unit once per period it is held after the lot period t.
   dkn=(R+c*süb)/(day-t+1); boolean ok=true;
   if (dkn > dka) ok=false;
   if ((!gnv)&dkn==dka) ok=false;
   if (ok) dka=dkn;
   else { sub-=bedarf[day];
    // The lot at t takes the demand before this period, and a new lot starts today with dka=R, the
    // cost of a one-period lot.
    lose[t]=sub; sub=bedarf[day]; süb=0; dka=R;
    t=day; }
   // The open lot is written out in the last period.
   if (day==bedarf.length-1) lose[t]=sub;
    } }
      } //for_i1: Tage
return lose;
 }
 
/**
 * Extends each lot while the accumulated holding cost c*süb stays within R. With R=100, c=1 and
 * demands 10, 20, 50, period 3 brings süb to 120 > 100, so period 1 gets 30 and period 3 starts a
 * lot of 50.
 */
int[] gibPPV(int[] bedarf, double R, double c, boolean gnv) {
int[] lose=new int[bedarf.length];
int a=0,e=0; for (int i=1; i<bedarf.length; i++) {if (bedarf[i]>0) {a=i; if (e==0) e=i;}}; e=Math.max(1,e);
int sub=0,süb=0,t=e;
for (int day=1; day<bedarf.length; day++) {
 lose[day]=0;
 if (day>=e) {
  sub+=bedarf[day];
  süb+=(bedarf[day]*(day-t));
  if (sub!=0) {
   boolean ok=true;
   if (R < c*süb) ok=false;
   if ((!gnv)&R==c*süb) ok=false;
   if (!ok) {
    // A lot that began on a zero-demand period is placed at the first following period with
    // demand.
    if(bedarf[t]==0) {
     while (true) {	t++ ;
      if (t + 1 == bedarf.length) break;
      if (!(bedarf[t]==0)) break; }
     }
    // Today's demand is excluded from the closed lot and opens the new one.
    lose[t]=(sub-bedarf[day]); sub=bedarf[day]; süb=0;
    t=day; }
   if (day==bedarf.length-1) {
    if(bedarf[t]==0) {
     while (true) {	t++ ;
      if (t + 1 == bedarf.length) break;
      if (!(bedarf[t]==0)) break; }
     }
    lose[t]=sub; }
    } }
      } //for_i1: Tage
return lose;
 }
int[] gibGroff(int[] bedarf, double R, double c, boolean gnv) {
int[] lose=new int[bedarf.length];
 System.out.println("NOCH NICHT IMPLEMENTIERT!!");
 return lose;
 }

/**
 * Per period, a positive lot adds R and end-of-period stock adds c times that stock. Lots 60,0,0
 * against demands 10,20,30 with R=100 and c=1 leave stocks 50, 30, 0, for a total of 180.
 */
double gibKosten(int[] bedarfe, int[] lose, double R, double c) {
double sum=0; double alb=0; int rv=0;  //alb: auf Lager
if (log) {
 System.out.print("B: "); for (int i=1; i<bedarfe.length; i++) System.out.print(" "+bedarfe[i]);
 System.out.print("   ; R = "+R+" ; c = "+c);
 System.out.print("\nP: "); for (int i=1; i<lose.length; i++) System.out.print(" "+lose[i]);
 }
for (int i=1; i<lose.length; i++) {
 if (lose[i]>0) {sum+=R; rv++;}
 alb+=lose[i]; alb-=bedarfe[i];
 sum+= c*alb;
 }
if (log) System.out.println("   ("+rv+"x Rüsten a "+R+" = "+(rv*R));
// Stock left after the last period means the lots exceed the demand.
if (alb>0) System.out.println("GEHT NICHT AUF?!?!");
return sum;
}

/**
 * An undirected graph (Art 1) is rejected without sorting; a failed topological sort only raises a
 * message, and nimmGraph continues either way.
 */
void sort(Graph2 Gr) {
if (Gr.Art==1) {
  Meldung imp2=new Meldung(boss,"Gerichteter Graph notwendig!");
  imp2.setVisible(true);
  return;
  }
if (!Gr.topSort(boss.DModul)) {Meldung imp1=new Meldung(boss,"Graph nicht zyklenfrei!"); imp1.setVisible(true);}
 }

/**
 * Each edge whose 1-based target is this node adds its source as a 0-based index; duplicate edges
 * give duplicate entries.
 */
Vector gibV(int knnr, Graph2 Gr) { //liefert Vorgänger in Graph Gr
Vector v=new Vector(3,1);
Knote kn=(Knote) Gr.Knoten.elementAt(knnr); Kante ka; int kas=Gr.Kanten.size();
for (int edge=0; edge<kas; edge++) {
  ka=(Kante) Gr.Kanten.elementAt(edge);
  if (ka.Z==knnr+1) v.add(new Integer(ka.S-1));
 }
return v;
}

/**
 * Same scan by edge source; more than one successor triggers a warning but all are kept.
 */
Vector gibN(int knnr, Graph2 Gr) { //liefert Nachfolger in Graph Gr
Vector n=new Vector(3,1);
Knote kn=(Knote) Gr.Knoten.elementAt(knnr); Kante ka; int kas=Gr.Kanten.size();
for (int edge=0; edge<kas; edge++) {
  ka=(Kante) Gr.Kanten.elementAt(edge);
  if (ka.S==knnr+1) n.add(new Integer(ka.Z-1));
 }
if (n.size()>1) System.out.println("!!!!!!!NICHT KONVERGIEREND!!!!!!!");
return n;
}

double[] klon(double[] or) {
int al=or.length; double ko[]=new double[al];
for (int i=0;i<al;i++) ko[i]=or[i];
return ko;
}

/**
 * The patterns come from gibMögl, and each node's pattern index is stepped through like an
 * odometer, with node 0 as the fastest digit, skipping combinations a node cannot supply to its
 * successor.
 */
void optTester() { //zählt alle zulässigen Auflagemuster der Knoten durch und merkt sich das billigste (beq, beko)
System.out.print("CHK");  boss.DModul.Ost2.DRM3.dauer(0); boss.DModul.Ost2.DRM3.dauer(1); System.out.println("/CHK\n"); //control.zeit
boss.DModul.Ost2.DRM3.dauer(0);
boolean ES=false,lo1=false; double ako,beko=1000000000;

nimmGraph("");
T=boss.BModul.varyingDemandPanel.aktmatrix[0].length-1;
while (T>0) if(boss.BModul.varyingDemandPanel.aktmatrix[0][T]>0) break; else T--;
// Row 0 is primary demand; row k+1 holds node k's lots under its current pattern.
int[][] orderQuantity=new int[kns+1][T+1]; //liest die Fälligkeitstage aus und summiert Periodenbedarfe
// mebed[m1][m2] is the demand of periods m1..m1+m2-1, so a lot starting in m1 and covering m2
// periods is a single lookup.
int[][] beq=new int[kns+1][T+1]; int[][] mebed=new int[T+1][T+2];
double[] Ko=new double[kns+1];int dsum=0;
for (int timeIdx=1;timeIdx<=T;timeIdx++) {
 orderQuantity[0][timeIdx]= boss.BModul.varyingDemandPanel.aktmatrix[0][timeIdx];
 dsum += orderQuantity[0][timeIdx];
 }
for (int m1=1; m1<=T; m1++) { //liest bedarfe für beliebigen Lagermonatsrhythmus aus:
 for (int m2=1; m2<=T+1-m1; m2++) {
  for (int m3=m1; m3<m1+m2; m3++) mebed[m1][m2]+=orderQuantity[0][m3]; } }
// Logging is switched off during the enumeration and restored at the end.
boolean hilog=log; log=false; Vector MR=gibMögl(T); int mrs=MR.size(); //Liste mit Vektoren
boolean boost=false; boolean[][] NfVg=new boolean[2][2];
// Only with TESTMOD 1 and fewer than 14 periods is the whole admissibility table precomputed.
if ((TESTMOD==1)&T<14) { boost=true; NfVg=new boolean[mrs][mrs];
 // Pattern 0, a single lot, fits under any successor; the last pattern, one lot per period,
 // accepts any predecessor; equal patterns always fit.
 for (int idx1=0; idx1<mrs; idx1++) {NfVg[idx1][0]=true; NfVg[mrs-1][idx1]=true; NfVg[idx1][idx1]=true;}
 for (int idx2=2; idx2<mrs-1; idx2++) {
  for (int idx3=1; idx3< idx2; idx3++) {
   int[] nmo=(int[]) MR.elementAt(idx2); int[] vmo=(int[]) MR.elementAt(idx3);
   int nsu=0; int vsu=0;
   NfVg[idx2][idx3]=true;
   // A node pattern fails when its running total of block lengths falls below the successor's at
   // some position.
   for (int pos=0; pos<T; pos++) {
    nsu+=nmo[pos]; vsu+=vmo[pos];
    if (vsu<nsu) {NfVg[idx2][idx3]=false; break;} } } } }
int r5=0,r10=0;
// Mode 4 precomputes the same tables for 5 and 10 periods; the halving check consults them once
// the pattern count shrinks to their size.
if (TESTMOD==4) {
 Vector MR5=gibMögl(5); int mrs5=MR5.size(); r5=mrs5; NfVg5=new boolean[mrs5][mrs5];
 for (int idx1=0; idx1<mrs5; idx1++) {NfVg5[idx1][0]=true; NfVg5[mrs5-1][idx1]=true; NfVg5[idx1][idx1]=true;}
 for (int idx2=2; idx2<mrs5-1; idx2++) {
  for (int idx3=1; idx3< idx2; idx3++) {
   int[] nmo=(int[]) MR5.elementAt(idx2); int[] vmo=(int[]) MR5.elementAt(idx3);
   int nsu=0; int vsu=0;
   NfVg5[idx2][idx3]=true;
   for (int pos=0; pos<5; pos++) {
    nsu+=nmo[pos]; vsu+=vmo[pos];
    if (vsu<nsu) {NfVg5[idx2][idx3]=false; break;} } } }
 Vector MR10=gibMögl(10); int mrs10=MR10.size(); r10=mrs10; NfVg10=new boolean[mrs10][mrs10];
 for (int idx1=0; idx1<mrs10; idx1++) {NfVg10[idx1][0]=true; NfVg10[mrs10-1][idx1]=true; NfVg10[idx1][idx1]=true;}
 for (int idx2=2; idx2<mrs10-1; idx2++) {
  for (int idx3=1; idx3< idx2; idx3++) {
   int[] nmo=(int[]) MR10.elementAt(idx2); int[] vmo=(int[]) MR10.elementAt(idx3);
   int nsu=0; int vsu=0;
   NfVg10[idx2][idx3]=true;
   for (int pos=0; pos<10; pos++) {
    nsu+=nmo[pos]; vsu+=vmo[pos];
    if (vsu<nsu) {NfVg10[idx2][idx3]=false; break;} } } }
 }

int[] amo=new int[kns]; int cnt=0; boolean naus=false; boolean master=false;
// Every node starts with pattern 0, one lot of the total demand in period 1, matching the all-zero
// amo.
for (int i=1; i<=kns; i++) { orderQuantity[i][1]=dsum; } //mit Grundarray.
do { cnt++ ;
 // Keeps the cheapest cost in beko and a copy of its lot matrix in beq.
 ako=gibKo(orderQuantity); if (ako<beko) {beko=ako; beq=boss.kopie(orderQuantity);}
 if(lo1) {System.out.print("\namo Nr. "+cnt+": "); for (int id=0; id<kns; id++) System.out.print("  "+amo[id]);
          System.out.print("    ->   ako = "+ako+"\n"); }
 // Only node 0's successor is read here; the search loop below updates na as the carry moves to
 // later nodes.
 amo[0]++; int zi=0, na=((Integer) Nach[0].elementAt(0)).intValue(); boolean zul=true;
 // Decides whether node zi's new pattern fits under its successor's pattern.
 pruefen: { //Zulässigkeit des Musters amo[zi] gegenüber dem Nachfolger
  if (amo[zi]==mrs) zul=false;
  else if (boost) zul=NfVg[amo[na]][amo[zi]];
  else if (amo[na]<amo[zi]) zul=false;
  else if (amo[zi]!=0 && amo[na]!=mrs-1 && amo[na]!=amo[zi]) {
   if (TESTMOD==2) {
    int[] nmo=(int[]) MR.elementAt(amo[na]); int[] vmo=(int[]) MR.elementAt(amo[zi]);
    int nsu=0; int vsu=0;
    for (int pos=0; pos<T; pos++) {
     nsu+=nmo[pos]; vsu+=vmo[pos];
     if (vsu<nsu) {zul=false; break; } } }
   else {
    // Halves the pattern count and folds both indices into the lower half until a rule or a
    // precomputed table decides.
    int mrs2=mrs, i=amo[na], j=amo[zi];
    if (i!=mrs2 && j!=mrs2) {
     while (true) {
      if (NfVg5!=null) {
       if (mrs2==r5) {zul=NfVg5[i][j]; break pruefen;}
       if (mrs2==r10) {zul=NfVg10[i][j]; break pruefen;} }
      if (i<j) {zul=false; break pruefen;}
      if (i==j||i==mrs2-1||j==0) break;
      mrs2=(int)Math.round(.5*mrs2);
      if (i>=mrs2) i-=mrs2;
      if (j>=mrs2) j-=mrs2; }
     zul=true; }
    else zul=false; } }
  else zul=true;
  }
 // On overflow a node resets to 0 and carries into the next node; past the last node the
 // enumeration ends. A node without successor (master) skips the admissibility test.
 suchen: while (amo[zi]==mrs || !master && !zul) { //nächstes zulässiges Muster suchen
  if(lo1) { System.out.print("falsche amo: "); for (int id=0; id<kns; id++) System.out.print("  "+amo[id]);
            System.out.print("\n"); }
  if (amo[zi]==mrs) { amo[zi]=0; zi++ ; if (zi==kns) {naus=true; break; }
                      if (Nach[zi].size()==0) master=true;
                      else { na=((Integer) Nach[zi].elementAt(0)).intValue(); }
                      amo[zi]++ ; }
   else  { amo[zi]++ ; }
  zul=true;
  if (amo[zi]==mrs) {zul=false; continue;}
  if (boost) {zul=NfVg[amo[na]][amo[zi]]; continue;}
  if (amo[na]<amo[zi]) {zul=false; continue;}
  if (amo[zi]!=0 && amo[na]!=mrs-1 && amo[na]!=amo[zi]) {
   if (TESTMOD==2) {
    int[] nmo=(int[]) MR.elementAt(amo[na]); int[] vmo=(int[]) MR.elementAt(amo[zi]);
    int nsu=0; int vsu=0;
    for (int pos=0; pos<T; pos++) {
     nsu+=nmo[pos]; vsu+=vmo[pos];
     if (vsu<nsu) {zul=false; break; } }
    continue; }
   int mrs2=mrs, i=amo[na], j=amo[zi];
   if (i!=mrs2 && j!=mrs2) {
    while (true) {
     if (NfVg5!=null) {
      if (mrs2==r5) {zul=NfVg5[i][j]; continue suchen;}
      if (mrs2==r10) {zul=NfVg10[i][j]; continue suchen;} }
     if (i<j) {zul=false; continue suchen;}
     if (i==j||i==mrs2-1||j==0) break;
     mrs2=(int)Math.round(.5*mrs2);
     if (i>=mrs2) i-=mrs2;
     if (j>=mrs2) j-=mrs2; }
    zul=true; continue; }
   zul=false; continue; }
  zul=true;
  } //while_2: Zulässigkeit 2
master=false; if (naus) break ;
 // Turns each node's pattern into lots, block length mi[t] in period t, via mebed; a length of 0
 // gives no lot.
 for (int i=0; i<kns; i++) {int[] mi=(int[]) MR.elementAt(amo[i]); for (int i1=1; i1<=T; i1++) orderQuantity[i+1][i1]=mebed[i1][mi[i1]];}
 } while (true); //do
System.out.print("\n-----------------------\n\nbeq:\n"); boss.schreibMat(beq);
System.out.println("beko="+beko+"\n"); boss.DModul.Ost2.DRM3.dauer(1);
log=hilog;}

/**
 * The same halving test as in optTester, but it reads the 5- and 10-period tables when mrs itself
 * equals 5 or 10; an index equal to mrs is inadmissible.
 */
boolean zul (int mrs,int i,int j) {

// For the given i and j returns the "true"/"False" value from the appropriate matrix
	if (i==mrs || j==mrs) return false;
else {
while (true){
	if (NfVg5!=null) {
	if (mrs==5) return NfVg5[i][j];
	else if (mrs==10) return NfVg10[i][j];}

	if (i<j) return false;
	if (i==j||i==mrs-1||j==0) {return true;}
	mrs=(int)Math.round(.5*mrs);
	if (i>=mrs) {i=i-mrs;}
	if (j>=mrs) {j=j-mrs;} }}}

/**
 * Each node is priced against its successor's lot row, or against primary demand if it has no
 * successor.
 */
double gibKo(int[][] orderQuantity) {
double kos=0;
for (int i=1;i<=kns;i++) { double R=((Knote) Gr.Knoten.elementAt(i-1)).Ko1;
 double c=((Knote) Gr.Knoten.elementAt(i-1)).Ko2;
 if (Nach[i-1].size()==0) kos+=gibKosten(orderQuantity[0],orderQuantity[i],R,c);
 else {int na=((Integer) Nach[i-1].elementAt(0)).intValue()+1;
  kos+=gibKosten(orderQuantity[na],orderQuantity[i],R,c); }
 }
return kos;}
 
/**
 * Lists every split of periods 1..T into consecutive blocks, with mi[t] the length of the block
 * starting at t, from one block over all T down to all single periods. T=2 gives [_,2,0] then
 * [_,1,1].
 */
Vector gibMögl(int T) {int[] qa=new int[T+1]; Vector v=new Vector(3,1);
int aki;
int[] mi=new int[T+1]; mi[1]=T+1;
do { aki=T;
 if (mi[1]==T+1) mi[1]=T;
 else for (int pos=T; pos>0; pos--) {
  if (mi[pos]==1) mi[pos]=0;
  else if (mi[pos]>1) {mi[pos]--; aki=pos+mi[pos]; mi[aki]=T+1-aki; break;}
  }
 if (mi[1]==0) break;
 v.add(klon(mi));
 } while (true);
return v;
}

int[] klon(int[] or) {
int al=or.length; int ko[]=new int[al];
for (int i=0;i<al;i++) ko[i]=or[i];
return ko;
}

/**
 * Each main-graph node names a firm graph; each firm's chain is condensed into one setup and one
 * holding cost, which replace the node's own before the coupled calculation.
 */
void rechneMetaBM() { //verdichtet je Firma Rüst- und Lagerkosten und rechnet damit BM
nimmGraph(""); int knsm=kns;
double[] Rfs=new double[kns]; double[] cfs=new double[kns]; String[] firmen=new String[kns];
for (int node=0; node<kns; node++) firmen[node]=""+ ((Knote) Gr.Knoten.elementAt(node)).name;
for (int firm=0; firm<knsm; firm++) {
 // nimmGraph replaces kns, the lists and the levels, so the inner loops run over the firm graph.
 nimmGraph(firmen[firm]); //findet zu Namen den passenden Graph, nimmt und bestimmt diesen.
 // A missing firm graph ends the method after the main graph is reloaded, leaving the main graph's
 // costs unchanged.
 if (Gr == null) {nimmGraph(""); return;}
 double[] Rs=new double[kns]; double[] es=new double[kns]; int[] f=new int[kns];
 int R,na,Rn,vo,vs; double wua;
 for (int level=1;level<=n;level++) { //alle Durchgänge:
  for (int node=0;node<kns;node++) //alle Stufenknoten:
    if (stufe[node]==level) {
    R=((Knote) Gr.Knoten.elementAt(node)).Ko1; Rs[node]=R;
    es[node]=e[node];
    if (Nach[node].size()!=1) if (stufe[node]!=n) {System.out.println("Graph schief!"); return;}
    if (level<n) {
     na=((Integer) Nach[node].elementAt(0)).intValue(); Rn=((Knote) Gr.Knoten.elementAt(na)).Ko1;
     wua=Rs[node]*e[na]/(Rn*es[node]); f[node]=(int) Math.sqrt(wua);
     while (f[node]*(f[node]+1)<wua) f[node]++;
	  System.out.print("-M1: f["+(node+1)+"]="+f[node]+"\n"); //control
	  }
    //Rüstkosten pro Produktionsperiode (= r) berechnen:
    if (level!=1) { //nicht für Stufe I, ansonsten Rs und es unverändert
     vs=Vorg[node].size();
     for (int childIdx=0;childIdx<vs;childIdx++) { vo=((Integer) Vorg[node].elementAt(childIdx)).intValue();
      Rs[node]+=(Rs[vo]/f[vo]); es[node]+=(es[vo]*f[vo]); }
     } //if_1: level!=1
    } //for_2n
   } //for_1: level=1..n
 // The condensed costs are read from the firm graph's last node index.
 Rfs[firm]=Rs[kns-1]; cfs[firm]=es[kns-1];
 } //for_i: alle diese Firmen
nimmGraph("");
// This rewrites Ko1 and Ko2 in the main graph for good, rounded to integers.
for (int node=0; node<kns; node++) {((Knote) Gr.Knoten.elementAt(node)).Ko1=(int) Math.round(Rfs[node]);
                                    ((Knote) Gr.Knoten.elementAt(node)).Ko2=(int) Math.round(cfs[node]); }
// rechneBM recomputes e from the new Ko2 through belegeE, and meta=true makes it store metaBM.
System.out.print("Meta-BM-Rechnung:\n\n"); meta=true; rechneBM(); //rechnet und belegt metaBM
System.out.println("metaBM-Matrix:");
boss.schreibMat(metaBM);
}//rechneMetaBM

} ///KLASSENENDE
