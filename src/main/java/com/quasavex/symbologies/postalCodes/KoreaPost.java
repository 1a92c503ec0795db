package com.quasavex.symbologies.postalCodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

/**
 * Creates an instance of KoreaPost barcode.
 */
public class KoreaPost {
    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static KoreaPost instance;

    public KoreaPost() {
    }

    /**
     * Return the active/shared object of the KoreaPost class.
     *
     * @return instance of KoreaPost
     */
    public KoreaPost shared() {
        // Created on first call; concurrent first calls are not guarded.
        if (instance == null) {
            instance = new KoreaPost();
        }
        return instance;
    }

    /**
     * Gets the current KoreaPost enable value.
     *
     * @param context application context.
     * @return true or false
     */
    public boolean getKoreaPost(@NonNull Context context) {
        // Only the stored value 1 enables; absent or other values read as disabled.
        return (PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_KoreaPost_Enable", 0) == 1);
    }

    /**
     * Restores the saved KoreaPost settings.
     *
     * @param context application context.
     */
    public void restoreSavedSettings(@NonNull Context context) {
        // Sends the persisted flag to native setting 161 and leaves preferences as they are.
        nativeLib.CRD_SET(161, getKoreaPost(context));
    }

    /**
     * Sets the default KoreaPost enable value.
     *
     * @param context application context.
     */
    public void setDefaults(@NonNull Context context) {
        // Resets to disabled through the setter, updating both store and native setting.
        setKoreaPost(context, false);
    }

    /**
     * Sets the value of the KoreaPost enable.
     *
     * @param context application context.
     * @param enable  true or false.
     */
    public void setKoreaPost(@NonNull Context context, boolean enable) {
        // The preference is written before native setting 161 so a later restore reproduces this
        // value.
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_KoreaPost_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(161, enable ? 1 : 0);
    }
}
