/*
 * BigDecimal built from a string, rounded half-up to anzs decimal places.
 */
import java.math.BigDecimal;

class sbid extends BigDecimal {

    sbid(String s, int anzs) {
        super("" + new BigDecimal(s).setScale(anzs, ROUND_HALF_UP));
    }

}
