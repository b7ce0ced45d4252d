/*
 * Serializable pair of Vectors, Verfahren and sw, stored as passed.
 */
import java.io.Serializable;
import java.util.Vector;

class SO131 implements Serializable {

	Vector Verfahren;
	Vector sw;

	SO131( Vector cv, Vector csw ) {
		Verfahren = cv;
		sw = csw;
		}

	SO131() {}
	}
