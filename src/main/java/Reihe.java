/**
 * Pairs a float array with a text label; equals compares labels only, toString puts an arrow in
 * front when ausg is set, and fklon copies the array element by element.
 */
class Reihe {

	float[] mat;
	String rep;
	boolean ausg = false;

	Reihe( float[] m, String s ) {
		mat = m;
		rep = s;
		}

	public String toString() {
		if ( ! ausg ) return " " + rep;
		return "--> " + rep;
		}

	Reihe fklon() {
		float[] m = new float[ mat.length ];
		for ( int i = 0; i < mat.length; i++ ) {
			m[ i ] = mat[ i ];
			}

		Reihe r = new Reihe( m, "" + rep );
		return r;
		}

	public boolean equals( Object o ) {
		Reihe re = ( Reihe ) o;
		return rep.equals( re.rep );
		}
	}
