/*
 * Serializable holder of the ints anzdat and L and the float array vmat.
 */
import java.io.Serializable;

class SO132 implements Serializable {

	int anzdat;
	int L;

	float[] vmat;

	SO132( int ca, int cL, float[] cv ) {
		anzdat = ca;
		L = cL;
		vmat = cv;
		}

	SO132() {}
	}
