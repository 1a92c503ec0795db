package com.calbedex.android_sdk.db.entity;

/**
 * Helper function for hashcode calculation
 */
public abstract class IntHashCombiner {

    /**
     * Combines result with previous hash
     *
     * @param other previous hash
     * @param result value to hash
     * @param addFactor multiplier applied to the sum
     */
    public static int combine(int result, int other, int addFactor) {
        // Integer.hashCode returns the int itself, so this is (other + result) * addFactor,
        // wrapping silently on overflow. Example: result 5, other 3, addFactor 31 gives 248.
        return (other + Integer.hashCode(result)) * addFactor;
    }

}
