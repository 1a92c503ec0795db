/*
 * Keeps the single MaxiCode enable flag both in stored preferences and in the native decoder.
 * setMaxiCode writes to both, getMaxiCode reads only from preferences, and restoreSavedSettings
 * replays the stored flag into native setting 104. setDefaults turns the flag off.
 */
package com.quasavex.symbologies.matrixBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class MaxiCode {
    private static MaxiCode instance;
    private final NativeLib nativeLib = NativeLib.getSharedObject();

    /**
     * Returns the static instance, creating it on the first call.
     */
    public MaxiCode shared() {
        if (instance == null) {
            instance = new MaxiCode();
        }
        return instance;
    }

    public void setMaxiCode(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_MaxiCode_Enable", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(104, enabled ? 1 : 0);
    }

    public boolean getMaxiCode(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_MaxiCode_Enable", 0) == 1;
    }

    public void restoreSavedSettings(@NonNull Context context) {
        this.nativeLib.CRD_SET(104, getMaxiCode(context));
    }

    public void setDefaults(@NonNull Context context) {
        setMaxiCode(context, false);
    }
}
