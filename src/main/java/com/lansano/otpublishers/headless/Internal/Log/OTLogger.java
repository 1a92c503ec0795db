package com.lansano.otpublishers.headless.Internal.Log;

import android.util.Log;

/**
 * The SDK's logger: {@link #info} for information, {@link #error} for errors.
 */
public final class OTLogger {

    private OTLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
