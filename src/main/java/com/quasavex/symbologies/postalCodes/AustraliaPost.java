package com.quasavex.symbologies.postalCodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

/**
 * Creates an instance of Australia Post barcodes.
 */
public class AustraliaPost {
    /**
     * The shared native object is captured once when each instance is built, so every instance
     * drives the same native settings.
     */
    private final NativeLib nativeLib = NativeLib.getSharedObject();
    /**
     * Static, so one lazily created object is shared by all instances of the class.
     */
    private static AustraliaPost instance;

    public AustraliaPost() {
    }

    /**
     * Return the active/shared object of the AustraliaPost class.
     *
     * @return instance of AustraliaPost
     */
    public AustraliaPost shared() {
        // Unsynchronized check, so two threads calling at once could each create an object; the
        // later write wins.
        if (instance == null) {
            instance = new AustraliaPost();
        }
        return instance;
    }

    /**
     * Gets the boolean value of AustraliaPost.
     *
     * @param context application context.
     * @return true if AustraliaPost barcode is activated, false if AustraliaPost barcode is not activated.
     */
    public boolean getAustraliaPost(@NonNull Context context) {
        // A stored value other than 1, or a missing key (default 0), reads as disabled.
        return (PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_AustraliaPost_Enable", 0) == 1);
    }

    /**
     * Restores the saved settings of the AustraliaPost object.
     *
     * @param context application context.
     */
    public void restoreSavedSettings(@NonNull Context context) {
        // Pushes the persisted flag to the native setting 157 without touching preferences, so it
        // can run after the native side is reset.
        nativeLib.CRD_SET(157, getAustraliaPost(context));
    }

    /**
     * Sets the boolean value of the AustraliaPost object.
     *
     * @param context application context.
     * @param enable If true, enables AustraliaPost barcode type detection.
     */
    public void setAustraliaPost(@NonNull Context context, boolean enable) {
        // Preferences are written before the native call, so the stored flag is set even if the
        // native call fails.
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_AustraliaPost_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(157, enable ? 1 : 0);
    }

    /**
     * Sets the default settings of the AustraliaPost object.
     *
     * @param context application context.
     */
    public void setDefaults(@NonNull Context context) {
        // Default is disabled, and it is both persisted and applied natively.
        setAustraliaPost(context, false);
    }
}
