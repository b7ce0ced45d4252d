/*
 * Holds one table entry: number nr, price p, quantity anz and turnover to, which the
 * three-argument constructor sets to p times anz.
 */
import java.io.Serializable;

class Produkt implements Serializable
{int anz=0;
int nr;
int g=0;
float p=0f;
float to=0f;
float kumu=0;
float kuma=0;
String name=new String("");

Produkt(int cnr,float cp, int canz)
  { nr=cnr;
    p=cp;
    anz=canz;
    to=p*anz;
  }

Produkt (int cnr) {nr=cnr;}

public String toString()
  { String s=" (Pr."+nr+" p="+p+" anz="+
      anz+ " to="+to+") ";
    return(s);  }

}
