package com.dalsalio.TrustDefender.runtime;

/**
 * String checks of the SDK (written from ConfigLoader, its caller).
 */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
