package com.calbedex.android_sdk.db.entity;

/**
 * Helper function for hashcode calculation
 */
public abstract class BooleanHashCombiner {

    /**
     * Combines result with previous hash for boolean values
     *
     * @param other previous hash
     * @param result value to hash
     * @param addFactor multiplier applied to the sum
     */
    public static int combine(boolean result, int other, int addFactor) {
        // Boolean.hashCode gives 1231 for true and 1237 for false. Example: true, other 0,
        // addFactor 31 gives 38161; int overflow wraps silently.
        return (other + Boolean.hashCode(result)) * addFactor;
    }
}
