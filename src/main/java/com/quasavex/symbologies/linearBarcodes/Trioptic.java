/*
 * Keeps the Trioptic decoding options in two places: each setter stores an int flag (1 or 0) in
 * preferences and also pushes that value to the native decoder through CRD_SET, while the getters
 * read only the stored flags. restoreSavedSettings replays the stored flags into the native
 * decoder, so it has to run whenever the native side starts without them.
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class Trioptic {
    private static Trioptic instance;
    private final NativeLib nativeLib = NativeLib.getSharedObject();

    /**
     * Returns the static instance, creating it on the first call.
     */
    public Trioptic shared() {
        if (instance == null) {
            instance = new Trioptic();
        }
        return instance;
    }

    public void restoreSavedSettings(@NonNull Context context) {
        this.nativeLib.CRD_SET(145, getTrioptic(context));
        this.nativeLib.CRD_SET(262, getSendStartStopCharacters(context) ? 1 : 0);
    }

    public void setTrioptic(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Trioptic_Enable", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(145, enabled ? 1 : 0);
    }

    public boolean getTrioptic(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Trioptic_Enable", 0) == 1;
    }

    public void setSendStartStopCharacters(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Trioptic_StripStartStopChar", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(262, enabled ? 1 : 0);
    }

    public boolean getSendStartStopCharacters(@NonNull Context context) {
        // With no stored value the default of 1 makes this read as true, while setDefaults stores
        // 0 for the same key.
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Trioptic_StripStartStopChar", 1) == 1;
    }

    public void setDefaults(@NonNull Context context) {
        setTrioptic(context, false);
        setSendStartStopCharacters(context, false);
    }
}
