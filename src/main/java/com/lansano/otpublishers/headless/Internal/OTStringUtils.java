package com.lansano.otpublishers.headless.Internal;

/**
 * String checks used across the SDK.
 */
public final class OTStringUtils {

    private OTStringUtils() {
    }

    /**
     * True for null, empty and blank strings.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
