/*
 * Adds a string's hashCode to a seed and multiplies the sum by a multiplier. For example, seed 1,
 * "a" (hashCode 97) and multiplier 31 give 98 * 31 = 3038, and int overflow wraps silently.
 */
package dorvatix.hashing;

public abstract class HashUtils {
  public static int combineHash(int seed, int multiplier, String value) {
    return (seed + value.hashCode()) * multiplier;
  }
}
