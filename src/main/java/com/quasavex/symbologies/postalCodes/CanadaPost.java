package com.quasavex.symbologies.postalCodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

/**
 * Creates an instance of Canada Post packaging barcodes.
 */
public class CanadaPost {
    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static CanadaPost instance;

    public CanadaPost() {
    }

    /**
     * Getter method for the shared canadaPost object.
     *
     * @return the shared CanadaPost object.
     */
    public CanadaPost shared() {
        // Lazy creation with no locking; concurrent first calls may build two objects.
        if (instance == null) {
            instance = new CanadaPost();
        }
        return instance;
    }

    /**
     * Gets the canada post barcode setting (enable/disable).
     *
     * @param context application context.
     * @return true or false.
     */
    public boolean getCanadaPost(@NonNull Context context) {
        // Anything but a stored 1, including an absent key, counts as disabled.
        return (PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_CanadaPost_Enable", 0) == 1);
    }

    /**
     * Restore the canada post barcode settings.
     *
     * @param context application context.
     */
    public void restoreSavedSettings(@NonNull Context context) {
        // Reapplies the persisted flag to native setting 164; preferences stay unchanged.
        nativeLib.CRD_SET(164, getCanadaPost(context));
    }

    /**
     * Sets the canadaPost setting (enable/disable).
     *
     * @param context application context.
     * @param enable  true or false.
     */
    public void setCanadaPost(@NonNull Context context, boolean enable) {
        // Persist first, then apply, so the stored value and setting 164 match after a normal
        // return.
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_CanadaPost_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(164, enable ? 1 : 0);
    }

    /**
     * Default settings for canadaPost.
     *
     * @param context application context.
     */
    public void setDefaults(@NonNull Context context) {
        // Defaults to disabled, persisted and applied through the normal setter.
        setCanadaPost(context, false);
    }
}
