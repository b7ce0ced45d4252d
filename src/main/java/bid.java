/*
 * BigDecimal whose scale is kept fixed through arithmetic: each operation works through BigDecimal
 * and rebuilds a bid at the receiver's scale. Scale constructors use ROUND_UNNECESSARY, which
 * throws ArithmeticException when digits would be lost; the three-argument form rounds half-up
 * instead.
 */
import java.math.BigDecimal;

class bid extends BigDecimal {
    int rhu = BigDecimal.ROUND_HALF_UP;

    bid(String s0, int d) {
        super("" + new BigDecimal(s0).setScale(d, ROUND_UNNECESSARY));
    }

    /**
     * Fixed scale of 20 decimal places.
     */
    bid(String s0) {
        super("" + new BigDecimal(s0).setScale(20, ROUND_UNNECESSARY));
    }

    bid(String s0, int d, boolean dummy) {
        super("" + new BigDecimal(s0).setScale(d, ROUND_HALF_UP));
    }

    bid mal(bid b) {
        BigDecimal c = multiply(b);
        // Rounds the product half-up to this value's scale, whatever b's scale is.
        c = c.setScale(scale(), rhu);
        return new bid("" + c, scale());
    }

    bid durch(bid b, int rm) {
        BigDecimal c = divide(b, rm);
        return new bid("" + c, scale());
    }

    bid durch(bid b) {
        BigDecimal c = divide(b, rhu);
        return new bid("" + c, scale());
    }

    bid plus(bid b) {
        BigDecimal c = add(b);
        // Rebuilt with half-up rounding, so a sum with a wider scale than this one is rounded
        // instead of throwing.
        return new bid("" + c, scale(), true);
    }

    bid minus(bid b) {
        BigDecimal c = subtract(b);
        return new bid("" + c, scale(), true);
    }

    bid negiere() {
        BigDecimal c = negate();
        return new bid("" + c, scale());
    }

    int comp(bid b) {
        // Both sides are rounded to 15 places first, so differences beyond the 15th decimal count
        // as equal.
        BigDecimal a = setScale(15, rhu);
        return a.compareTo(b.setScale(15, rhu));
    }

}
