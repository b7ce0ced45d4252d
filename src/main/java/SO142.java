/*
 * Serializable holder of the floats cb and cl and the int array bmat.
 */
import java.io.Serializable;

class SO142 implements Serializable {

	float cb;
	float cl;
	int[] bmat;

	SO142( float ccb, float ccl, int[] cbm ) {
		cb = ccb;
		cl = ccl;
		bmat = cbm;
		}

	SO142() {}
	}
