/*
 * Serializable wrapper around a single Vector a, stored as passed.
 */
import java.io.Serializable;
import java.util.Vector;

class SO205 implements Serializable {

	Vector a;

	SO205( Vector ca ) {
		a = ca;
		}

	SO205() {}
	}
