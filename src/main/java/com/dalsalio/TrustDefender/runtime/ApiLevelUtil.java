package com.dalsalio.TrustDefender.runtime;

import android.os.Build;

public class ApiLevelUtil {
    private ApiLevelUtil() {}

    /**
     * @return true iff the given API level is 17
     */
    public static boolean isApiLevel17(final int currentApiLevel) {
        // Exact match on JELLY_BEAN_MR1, so levels 16 and 18 both give false.
        return currentApiLevel == Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
}
