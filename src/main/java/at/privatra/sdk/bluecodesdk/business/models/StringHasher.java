/*
 * Folds a string into a running hash as (value.hashCode() + hash) * multiplier; a null value
 * throws NullPointerException.
 */
package at.privatra.sdk.bluecodesdk.business.models;

public final class StringHasher {
    public static final int combineHash(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
