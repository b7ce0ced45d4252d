/*
 * Serializable entry holding name, ri, nr, IDENT and aktiv; toString puts nr in front of active
 * entries and adds (min) for ri -1 or (max) for ri 1, and klon copies every field into a new
 * entry.
 */
import java.io.Serializable;

class Regel implements Serializable {

	String name;
	int ri;
	int nr;
	int IDENT;
	boolean aktiv;

	Regel( String cn, int cr, boolean cak, int cnr, int cIDENT ) {
		name = cn;
		ri = cr;
		aktiv = cak;
		nr = cnr;
		IDENT = cIDENT;
		}

	public String toString() {
		String s = " " + name;
		if ( aktiv ) { s = " " + nr + "." + s;
			if ( ri == -1 )
				s = s + "  (min)";
			else if ( ri == 1 )
				s = s + "  (max)";
			}
		return s;
		}

	Regel klon() {
		Regel zwilling = new Regel( name, ri, aktiv, nr, IDENT );
		return zwilling;
		}
	}
