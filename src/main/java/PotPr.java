/*
 * Serializable holder of numeric fields; the four-argument constructor sets d, p, R and cl, while
 * toString shows only nr, d and p.
 */
import java.io.Serializable;

class PotPr implements Serializable 
    {
    String name=new String("");
    int nr;
	int h;
    float d=0,p=0,R=0,cl=0;
	float A=0,q=0,t=0,tp=0,K=0;
    
    PotPr(float cd,float cp,float cR,float ccl)
        {
        d=cd;p=cp;R=cR;cl=ccl;
        }
    
    PotPr()
        {
        }
    
    @Override
    public String toString()
        {
        String s=" (Pr."+nr+" , d="+d+" , p="+p;
        return s;
        }
    }
