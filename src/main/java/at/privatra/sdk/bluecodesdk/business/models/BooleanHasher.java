/*
 * Folds a boolean into a running hash as (Boolean hash + hash) * multiplier, with int overflow
 * wrapping around.
 */
package at.privatra.sdk.bluecodesdk.business.models;

public final class BooleanHasher {
    public static final int combineHash(boolean value, int hash, int multiplier) {
        return (Boolean.valueOf(value).hashCode() + hash) * multiplier;
    }
}
