/*
 * Serializable order record with number nr and coordinates a, b; the no-argument form sets nr to
 * -1.
 */
import java.io.Serializable;

// Kundenauftrag
class Auftrag implements Serializable {
String name="";
float a,b,as,ae,bs,be;
String zuerst="A";
int nr,zua;

Auftrag(int n,float x,float ko)
  {a=x; b=ko; nr=n;}
  Auftrag()
  {nr=-1;}

 @Override
 public String toString()
  { String s=" A"+nr+" ("+a+","+b+")"; return(s);}

}
