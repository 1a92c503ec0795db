package com.dalsalio.TrustDefender.runtime;

import android.util.Log;

/**
 * Records exceptions the collectors catch and go on from.
 */
public final class ExceptionReporter {

    private static final String TAG = LogHelper.createTag(ExceptionReporter.class);

    private ExceptionReporter() {
    }

    public static void report(Throwable throwable) {
        Log.w(TAG, "collector exception", throwable);
    }
}
