/*
 * Keeps the single Code 32 enable flag in app preferences and sends it to the native decoder with
 * NativeLib.CRD_SET. setCode32 stores the value and then applies it. restoreSavedSettings resends
 * the stored value. setDefaults stores and applies off.
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class Code32 {

    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static Code32 instance = null;

    public boolean getCode32(@NonNull Context context) {
        // Only a stored 1 counts as enabled; a missing key is off.
        int code = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Code32_Enable", 0);
        return (code == 1);
    }

    public void restoreSavedSettings(@NonNull Context context) {
        // Decoder setting ID 141: enable
        nativeLib.CRD_SET(141, getCode32(context));
    }

    public void setCode32(@NonNull Context context, boolean enable) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code32_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(141, enable ? 1 : 0);
    }

    public void setDefaults(@NonNull Context context) {
        setCode32(context, false);
    }

    /**
     * Creates the static instance once and returns it on later calls.
     */
    public Code32 shared() {
        if (instance == null) {
            instance = new Code32();
        }
        return instance;
    }

}
