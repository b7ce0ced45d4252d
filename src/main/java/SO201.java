/*
 * Serializable holder of four bid values d, R, cl and p.
 */
import java.io.Serializable;

class SO201 implements Serializable {

	bid d;
	bid R;
	bid cl;
	bid p;

	SO201( bid cd, bid cR, bid ccl,
			bid cp ) {
		d = cd;
		R = cR;
		cl = ccl;
		p = cp;
		}

	SO201() {}
	}
