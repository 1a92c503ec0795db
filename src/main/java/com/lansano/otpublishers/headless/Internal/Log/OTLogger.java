package com.lansano.otpublishers.headless.Internal.Log;

import android.util.Log;

/**
 * The SDK's logger: {@link #a} for information, {@link #c} for errors.
 */
public final class OTLogger {

    private OTLogger() {
    }

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void c(String tag, String message) {
        Log.e(tag, message);
    }
}
