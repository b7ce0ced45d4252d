import java.awt.Point;
import java.util.Comparator;

/**
 * Comparator whose ordering is chosen by ID, from 1 to 6.
 */
public class Comp  implements Comparator {
	// ################################################################################ 
  	int ID; 

	DLogRechenmodul5 calculationModule;
     
    Comp(int cID){ ID=cID; }
    Comp(int cID,DLogRechenmodul5 que){
    	ID=cID;  
    	calculationModule=que; 
    }


	// ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	public int compare (Object o1, Object o2){  
	// ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// Return value must be:
	// 	-	positive number : first argument should be considered greater,e.g. be higher
	// 	-	zero : both arguments are equal
	// 	-	negative number : second argument should be considered greater
		int res=0; float t1,t2;
    	if(ID==1){ // Absteigend nach Produktwert "to"
			t1=((Produkt)o1).to; 
			t2=((Produkt)o2).to;
			 // The cast truncates differences under 1 to zero. For to values 5.7 and 5.2 the sign
			 // check below gives -1, so the larger value comes first.
			 res=(int) (t2-t1); 	
    		if(res==0){ // Differenz kleiner 1: nur nach Vorzeichen entscheiden
				if(t2<t1)res=-1; 
				else if(t2>t1)res=1;
			}
    	}else if(ID==2){ // Savings absteigend, bei Gleichheit nach Entfernung
			Point p1=(Point)o1; Point p2=(Point)o2; 
			// Needs the two-argument constructor. Ties in savings put the smaller entfer distance
			// first.
			res=calculationModule.savings[p2.x][p2.y].comp(
				calculationModule.savings[p1.x][p1.y]);
			if(res==0) res=calculationModule.dc.entfer[p1.x][p1.y]-
				calculationModule.dc.entfer[p2.x][p2.y];
	    }else if(ID==3){ // Sortiert auf Koordinate
			Point p1=(Point)o1; Point p2=(Point)o2; 
			// Higher y comes first, then ascending x.
			if(p1.y==p2.y) res=p1.x-p2.x; else res=p2.y-p1.y;
		} else if(ID==4){ 
			// Sortiert nach zua, danach nach Koordinate a bzw. b
			Auftrag a1=(Auftrag)o1; 
			Auftrag a2=(Auftrag)o2; 
			// Entries with zua 1 come before those with -1. Within zua 1 the order is ascending a,
			// within -1 descending b. Only identical values compare as equal.
			if(a1.zua!=a2.zua){
				res=1000000*a2.zua; 
			}else{
				if(a1.zua==1){
					res=(a1.a<a2.a)?-1:((a1.a>a2.a)?1:0);
				}
				else if(a1.zua==-1){
					res=(a2.b<a1.b)?-1:((a2.b>a1.b)?1:0);
				}
			}
		} else if(ID==5){ 
			// Richtungsabhängige Sortierung 
			Auftrag a1=(Auftrag)o1; 
			Auftrag a2=(Auftrag)o2; 
			if(!a1.zuerst.equals(a2.zuerst)){
				// Orders whose zuerst is "A" come first and sort as for ID 4. The others use the
				// reversed order.
				if(a1.zuerst.equals("A"))res=-2000000;
				else res=2000000; 
			}else{
				if(a1.zuerst.equals("A")){
					if(a1.zua!=a2.zua){
						res=1000000*a2.zua; 
					}else{
						if(a1.zua==1){
							res=(a1.a<a2.a)?-1:((a1.a>a2.a)?1:0);
						}
						else if(a1.zua==-1){
							res=(a2.b<a1.b)?-1:((a2.b>a1.b)?1:0);
						}
					}
				}else{
					if(a1.zua!=a2.zua){
						res=-1000000*a2.zua; 
					}else{
						if(a1.zua==1){
							res=(a2.a<a1.a)?-1:((a2.a>a1.a)?1:0);
						}
						else if(a1.zua==-1){
							res=(a1.b<a2.b)?-1:((a1.b>a2.b)?1:0);
						}
					}
				}
			}
		} else if(ID==6){ 
			// Absteigend nach erstem, dann nach zweitem Element
			int[] v1=(int[])o1; int[] v2=(int[])o2;
			if(v1[0]!=v2[0]) res=100*(v2[0]-v1[0]);
			else res=v2[1]-v1[1]; 
		}
    	// An unknown ID returns 0, so all elements compare as equal.
    	return res;
  	} // public int compare 
        
} // end of class Comp
