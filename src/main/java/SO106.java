/*
 * Serializable holder of five floats and three ints; the constructor takes n before c and N last.
 */
import java.io.Serializable;

class SO106 implements Serializable {

	float p, p1, p2, a, b;
	int n, N;
	int c;

	SO106( float cp, float cp1, float cp2, float ca, float cb,
			int cn, int cc, int cN ) {
		p  = cp;
		p1 = cp1;
		p2 = cp2;
		a = ca;
		b = cb;
		c = cc;
		n = cn;
		N = cN;
		}

	SO106() {}
	}
