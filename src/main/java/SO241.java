/*
 * Serializable Vector holder; the constructor sets v, e, sv and aza only, so ar, ir and Kap keep
 * their defaults.
 */
import java.io.Serializable;
import java.util.Vector;

class SO241 implements Serializable {

	Vector v;
	Vector e;
	Vector sv;
	Vector ar;
	Vector ir;
	Vector aza;
	int Kap;

	SO241( Vector cv, Vector ce, Vector csv, Vector caza ) {
		v = cv;
		e = ce;
		sv = csv;
		aza = caza;
		}

	SO241() {}
	}
