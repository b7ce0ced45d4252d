/**
 * Mutable holder for one int; toString gives its decimal form.
 */
class Int {

    int x;

    Int(int cx) {
        x = cx;
    }

    public String toString() {
        String sd = Integer.toString(x);
        return sd;
    }
}
