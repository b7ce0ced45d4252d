/*
 * Serializable holder of the Vector a and the int mz, stored as passed.
 */
import java.io.Serializable;
import java.util.Vector;

class SO206 implements Serializable {

	Vector a;
	int mz;

	SO206( Vector ca, int cmz ) {
		a = ca;
		mz = cmz;
		}

	SO206() {}
	}
