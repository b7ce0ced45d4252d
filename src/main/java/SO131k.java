/*
 * Serializable holder of the Vectors Verfahren and sw plus the float array vmat and the int
 * anzdat.
 */
import java.io.Serializable;
import java.util.Vector;

class SO131k implements Serializable {

	Vector Verfahren;
	Vector sw;

	int anzdat;
	float[] vmat;

	SO131k( Vector cv, Vector csw, float[] cd, int anz ) {
		Verfahren = cv;
		sw = csw;
		vmat = cd;
		anzdat = anz;
		}

	SO131k() {}
	}
