/*
 * Serializable holder of three Vectors v, s and e, stored as passed.
 */
import java.io.Serializable;
import java.util.Vector;

class SO204 implements Serializable {

	Vector v;
	Vector s;
	Vector e;

	SO204( Vector cv, Vector cs, Vector ce ) {
		v = cv; e = ce; s = cs;
		}

	SO204() {}
	}
