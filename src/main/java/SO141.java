/*
 * Serializable holder of five bid values d, cb, cl, cf and vc.
 */
import java.io.Serializable;

class SO141 implements Serializable {

	bid d;
	bid cb;
	bid cl;
	bid cf;
	bid vc;

	SO141( bid cd, bid ccb,
			bid ccl, bid ccf, bid cvc ) {
		d = cd;
		cb = ccb;
		cl = ccl;
		cf = ccf;
		vc = cvc;
		}

	SO141() {}
	}
