/*
 * Serializable holder for the DBM matrix, mat, two name arrays and n2l, stored as passed.
 */
import java.io.Serializable;

class SO101 implements Serializable {

	int[][] DBM;
	int[] mat;
	String[] namen;
	String[] n2;
	int n2l;

	SO101( int[][] cd, int[] cm,
			String[] cn, String[] cn2, int l ) {
		DBM = cd;
		mat = cm;
		namen = cn;
		n2 = cn2;
		n2l = l;
		}

	SO101() {}
	}
