package com.dalsalio.TrustDefender.runtime;

/**
 * Platform classes the collectors look up by name.
 */
public final class ClassName {

    public static final String POINT = "android.graphics.Point";
    public static final String WINDOW_MANAGER = "android.view.WindowManager";
    public static final String STAT_FS = "android.os.StatFs";

    private ClassName() {
    }
}
