/*
 * Folds a string into a running hash: add its hashCode, then multiply.
 */
package dorvatix.util;

public abstract class HashUtil {
  public static int combineHash(int hash, int multiplier, String value) {
    // Int overflow wraps silently, and a null value throws NullPointerException. Example: hash 0,
    // multiplier 31 and value "a" (hashCode 97) give 3007.
    return (value.hashCode() + hash) * multiplier;
  }
}
