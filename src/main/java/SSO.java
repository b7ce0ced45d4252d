/*
 * Serializable holder for two strings, s and f, with no behaviour.
 */
import java.io.Serializable;

class SSO implements Serializable{

		String s, f;

	}
