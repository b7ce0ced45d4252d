/*
 * Serializable holder for a Vector and a String, with no behaviour.
 */
import java.io.Serializable;
import java.util.Vector;

class sob implements Serializable {
    Vector v1;
    String s;
}
