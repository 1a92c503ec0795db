/*
 * Keeps the Japan Post enable flag in preferences as 1 or 0 and mirrors it to native setting 159:
 * setJapanPost writes both, and restoreSavedSettings re-sends the stored flag.
 */
package com.quasavex.symbologies.postalCodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class JapanPost {
    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static JapanPost instance;

    public JapanPost() {
    }

    /**
     * Builds the static instance on the first call and returns that same one afterwards.
     */
    public JapanPost shared() {
        if (instance == null) {
            instance = new JapanPost();
        }
        return instance;
    }

    public boolean getJapanPost(@NonNull Context context) {
        // Any stored value other than 1 reads as false, and a missing key reads as 0, meaning
        // disabled.
        return (PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_JapanPost_Enable", 0) == 1);
    }

    public void restoreSavedSettings(@NonNull Context context) {
        nativeLib.CRD_SET(159, getJapanPost(context));
    }

    public void setDefaults(@NonNull Context context) {
        setJapanPost(context, false);
    }

    public void setJapanPost(@NonNull Context context, boolean enable) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_JapanPost_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(159, enable ? 1 : 0);
    }
}
