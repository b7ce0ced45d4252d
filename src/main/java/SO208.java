/*
 * Serializable holder of bid arrays, the bid matrix bedarfe and names, all set directly.
 */
import java.io.Serializable;

class SO208 implements Serializable {

	bid[] a;
	bid[] R;
	bid[] c;
	bid[] k;
	bid[][] bedarfe;
	String[] namen;
	}
