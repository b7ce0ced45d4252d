/*
 * Serializable wrapper around one Vector, Produkte, stored as passed.
 */
import java.io.Serializable;
import java.util.Vector;

class SO202 implements Serializable {

	Vector Produkte;

	SO202( Vector cp ) {
		Produkte = cp;
		}

	SO202() {}
	}
