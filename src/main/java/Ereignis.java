import java.awt.Point;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

/**
**********************************************************
**                     E R E I G N I S                  **
**********************************************************
Ereignis mit ein- und ausgehenden Kanten (EV, AV), die jeweils
mit Objekttyp und -nummer klassifiziert sind.
**/

class Ereignis implements Serializable {
      int FZ,SZ,S;
      int horE,verE;
      Vector EV=new Vector(3,1);
      Vector AV=new Vector(3,1);
  // Vectoren mit Punkten, in denen x für die Objektnummer
  // und y für den Objekttyp steht
    
      double x=0,y=0;
      String EVs="";
      String AVs="";

 /**
  * Sorts EV and AV with Comp(3), puts them back as new Vectors in sorted order, and rebuilds the
  * texts EVs and AVs. An empty list gives "-".
  */
 void bildeStrings(){
	 Point i;
	 int is,ic,cs,es=EV.size(),as=AV.size();
	 int efe[]=new int[es];
	 int afe[]=new int[as];
	 Comp c=new Comp(3);
	 Object[] eso=EV.toArray();
	 Object[] aso=AV.toArray();
	 // Vektoren Inhalte als Object[]
   Arrays.sort(eso,c);
   Arrays.sort(aso,c);
         // sortiert Objekte nach Kriterium c
	 EV=new Vector(is=eso.length,1);
         // Leerer Vektor mit Kapazitaet der Arraylaenge und Aufstockung 1
	 for(is=0;is<es;is++){EV.add(eso[is]);}
	 AV=new Vector(is=aso.length,1);
	 for(is=0;is<as;is++){AV.add(aso[is]);}
	 EVs="";
	 AVs="";
	 // Textdarstellung; "-" bei leerer Liste
   	 if (es==0){EVs="-";}
	 else{i=(Point)EV.elementAt(0);
          // Numbers are shown counting from 1. Type 1 gives the bare number, any other type gets
          // an "S" prefix: points (0,1),(2,2) give "1,S3".
          if (i.y==1){	EVs=""+(i.x+1);}
          else{		EVs="S"+(i.x+1);}
		for (ic=1;ic<es;ic++){
		 	i=(Point)EV.elementAt(ic);
       if (i.y==1){EVs=EVs+","+(i.x+1);}
       else{EVs=EVs+",S"+(i.x+1);}
		}
	 }
   	 if (as==0){AVs="-";}
	 else{i=(Point)AV.elementAt(0);
          if (i.y==1){	AVs=""+(i.x+1);}
          else{		AVs="S"+(i.x+1);}
		for (ic=1;ic<as;ic++){
		 	i=(Point)AV.elementAt(ic);
       if (i.y==1){AVs=AVs+","+(i.x+1);}
       else{AVs=AVs+",S"+(i.x+1);}
		}
	 }
 // A text over 17 characters is cut after the last comma at or before index 17, and "..." is
 // added. With no comma in that range, lastIndexOf gives -1 and only "..." is left.
 if (EVs.length()>17) {
   cs=EVs.lastIndexOf(',',17);
  	EVs=EVs.substring(0,cs+1)+"...";
 }
 if (AVs.length()>17) {
   cs=AVs.lastIndexOf(',',17);
  	AVs=AVs.substring(0,cs+1)+"...";
 }	
 }		 		 	 

 public String toString(){
  String s="E, rein:"+EV+" , raus:"+AV;
  return s;
 }		 		 
	 
   /**
    * Copies only EV and AV, with new Point objects, so the copy's edges are separate from this
    * one's. All other fields keep their defaults.
    */
   public Ereignis klon() {
     Ereignis er=new Ereignis();
     int es=EV.size(),as=AV.size();
     for (int i1=0;i1<es;i1++){
       Point vp=(Point)EV.elementAt(i1);
       er.EV.add(new Point(vp.x,vp.y));
     }
     for (int i2=0;i2<as;i2++){
       Point vp=(Point)AV.elementAt(i2);
       er.AV.add(new Point(vp.x,vp.y));
     }
     return er;
   }

}  // Ende Class Ereignis
