package com.quasavex.symbologies.postalCodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

/**
 * Creates an instance of supported Dutch Post Accessible barcode.
 */
public class DutchPost {
    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static DutchPost instance;

    public DutchPost() {
    }

    /**
     * Getter method for the shared DutchPost object.
     *
     * @return the active instance of the Dutch Post Class.
     */
    public DutchPost shared() {
        // Not thread-safe; racing first calls can create separate objects.
        if (instance == null) {
            instance = new DutchPost();
        }
        return instance;
    }

    /**
     * Gets the DutchPost setting (enable/disable).
     *
     * @param context application context.
     * @return true or false
     */
    public boolean getDutchPost(@NonNull Context context) {
        // Only a stored 1 means enabled; a missing key reads as 0.
        return (PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_DutchPost_Enable", 0) == 1);
    }

    /**
     * Restore the Dutch Post barcode settings.
     *
     * @param context application context.
     */
    public void restoreSavedSettings(@NonNull Context context) {
        // Copies the saved flag into native setting 158 without rewriting preferences.
        nativeLib.CRD_SET(158, getDutchPost(context));
    }

    /**
     * Default settings for the Dutch Post.
     *
     * @param context application context.
     */
    public void setDefaults(@NonNull Context context) {
        // Disabled by default; goes through the setter so both store and native side change.
        setDutchPost(context, false);
    }

    /**
     * Sets the dutchPost setting (enable/disable).
     *
     * @param context application context.
     * @param enable  true or false.
     */
    public void setDutchPost(@NonNull Context context, boolean enable) {
        // Storage is updated before native setting 158, keeping the two in step on success.
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DutchPost_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(158, enable ? 1 : 0);
    }
}
