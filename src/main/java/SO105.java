/*
 * Serializable holder of the doubles SG, L, sigma, d, cb, cl and the flag alpha; the empty
 * constructor leaves zeros.
 */
import java.io.Serializable;

class SO105 implements Serializable {

	double SG;
	double L;
	double sigma;
	double d;
	double cb;
	double cl;
	boolean alpha;

	SO105( double cSG, double cL, double csigma, double cd,
			double ccb, double ccl, boolean ca ) {
		SG = cSG;
		sigma = csigma;
		L = cL;
		d = cd;
		cb = ccb;
		cl = ccl;
		alpha = ca;
		}

	SO105() {}
	}
