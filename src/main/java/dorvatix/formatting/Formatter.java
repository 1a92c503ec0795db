package dorvatix.formatting;

import java.math.BigDecimal;
import java.math.RoundingMode;

public interface Formatter {

  abstract class Util2 {
    /** Rounds to two decimal places (half up); returns null for a null value. */
    public static String formatDecimal(Formatter formatter, Number value) {
      String result = null;
      BigDecimal decimal;
      if (value != null) {
        // Parsing toString avoids binary double error, so 2.675 rounds to 2.68 rather than 2.67.
        decimal = new BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP);
      } else {
        decimal = null;
      }
      return decimal != null ? decimal.toString() : result;
    }
  }
}
