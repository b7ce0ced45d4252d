/*
 * Serializable wrapper around one two-dimensional bid array m.
 */
import java.io.Serializable;

class SO2n1 implements Serializable {

	bid[][] m;

	SO2n1( bid[][] x ) {
		m = x;
		}

	SO2n1() {}
	}
