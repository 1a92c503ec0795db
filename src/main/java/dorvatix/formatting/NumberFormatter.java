/*
 * Interface with a nested static helper that turns any Number into a price string with exactly two
 * decimals.
 */
package dorvatix.formatting;

import java.math.BigDecimal;
import java.math.RoundingMode;

public interface NumberFormatter {

    abstract class NumberFormatterUtil {
        public static String formatPrice(NumberFormatter formatter, Number amount) {
            // Obtener el BigDecimal del Number
            BigDecimal amountBigDecimal = null;
            if (amount != null) {
                // Parsing toString keeps the decimal digits as printed, so a double 0.1 becomes
                // 0.1 rather than its long binary expansion.
                amountBigDecimal = new BigDecimal(amount.toString());
            }

            // Redondear a 2 decimales con HALF_UP
            if (amountBigDecimal != null) {
                // HALF_UP rounding example: 2.345 becomes 2.35, 2.344 becomes 2.34, and 7 becomes
                // 7.00.
                amountBigDecimal = amountBigDecimal.setScale(2, RoundingMode.HALF_UP);
            }

            // A null amount skips both steps and yields null.
            return amountBigDecimal != null ? amountBigDecimal.toString() : null;
        }
    }
}
