/*
 * Keeps the Code 128 enable flag and minimum length in app preferences and mirrors each change to
 * the native decoder with NativeLib.CRD_SET. Setters store the value and then send it.
 * restoreSavedSettings resends both stored values. setDefaults stores and applies enabled with a
 * minimum length of 1.
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class Code128 {

    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static Code128 instance = null;

    public boolean getCode128(@NonNull Context context) {
        // An absent key reads as 0, so Code 128 is reported off until a setter stores 1, even
        // though setDefaults enables it.
        int code = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Code128_Enable", 0);
        return (code == 1);
    }

    public int getMinimumLength(@NonNull Context context) {
        // A length of 1 is returned when nothing has been stored.
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Code128_MinimumLength", 1);
    }

    public void restoreSavedSettings(@NonNull Context context) {
        // Decoder setting IDs: 110 enable, 502 minimum length
        nativeLib.CRD_SET(110, getCode128(context));
        nativeLib.CRD_SET(502, getMinimumLength(context));
    }

    public void setCode128(@NonNull Context context, boolean enable) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code128_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(110, enable ? 1 : 0);
    }

    public void setDefaults(@NonNull Context context) {
        setCode128(context, true);
        setMinimumLength(context, 1);
    }

    public void setMinimumLength(@NonNull Context context, int len) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code128_MinimumLength", len);
        nativeLib.CRD_SET(502, len);
    }

    /**
     * Lazily creates the static instance and returns the same object on every later call.
     */
    public Code128 shared() {
        if (instance == null) {
            instance = new Code128();
        }
        return instance;
    }

}
