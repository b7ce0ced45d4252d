/*
 * Base record for diagram objects: a position p, a name, one successor pair nachOb/nachNr and the
 * parallel predecessor arrays vorOb/vorNr. kopie() makes a copy with its own point and arrays.
 */
import java.awt.Point;

/**
**********************************************************
**                     F O B                            **
**********************************************************
**/

class FOb {
  Point p=new Point(0,0);
  String name="";
  int nachOb,nachNr;
  int[] vorOb=new int[1];
  int[] vorNr=new int[1];

FOb kopie()  {
FOb fob=new FOb();
fob.nachOb=nachOb;
fob.nachNr=nachNr;
fob.p.x=p.x;fob.p.y=p.y;
fob.name=""+name;
// Both arrays take vorOb's length, so vorNr must be at least as long as vorOb.
fob.vorOb=new int[vorOb.length];
fob.vorNr=new int[vorOb.length];
for (int i=0;i<vorOb.length;i++) {
  fob.vorOb[i]=vorOb[i];
  fob.vorNr[i]=vorNr[i];
}
return fob;
}  // Ende kopie

}
/* Ende Class FOb */
