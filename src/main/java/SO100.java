/*
 * Serializable holder for Produkte, grenzen, nachTO, tol and aktar, stored as passed; the empty
 * constructor leaves defaults.
 */
import java.io.Serializable;
import java.util.Vector;

class SO100 implements Serializable {

	Vector Produkte;
	int[] grenzen;
	boolean nachTO;
	int tol;
	Object[] aktar;

	SO100( Vector cp, int[] cgre, boolean cn, int ct, Object[] cak ) {
		Produkte = cp;
		grenzen = cgre;
		nachTO = cn;
		tol = ct;
		aktar = cak;
		}

	SO100() {}
	}
