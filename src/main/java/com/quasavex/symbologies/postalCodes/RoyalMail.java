package com.quasavex.symbologies.postalCodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

/**
 * Creates an instance of supported RoyalMail barcode.
 */
public class RoyalMail {
    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static RoyalMail instance;

    public RoyalMail() {
    }

    /**
     * Return the active/shared object of the RoyalMail class.
     *
     * @return instance of RoyalMail
     */
    public RoyalMail shared() {
        // Lazy initialization with no lock; simultaneous first calls can each build one.
        if (instance == null) {
            instance = new RoyalMail();
        }
        return instance;
    }

    /**
     * Restores the saved settings of the RoyalMail object.
     *
     * @param context application context.
     */
    public void restoreSavedSettings(@NonNull Context context) {
        // Reapplies the stored flag to native setting 160 and does not modify preferences.
        nativeLib.CRD_SET(160, getRoyalMail(context));
    }

    /**
     * Gets the boolean value of RoyalMail.
     *
     * @param context application context.
     * @return true if RoyalMail barcode is activated, false if RoyalMail barcode is not activated.
     */
    public boolean getRoyalMail(@NonNull Context context) {
        // A missing key yields 0, so the symbology starts disabled until set.
        return (PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_RoyalMail_Enable", 0) == 1);
    }

    /**
     * Sets the default settings of the RoyalMail object.
     *
     * @param context application context.
     */
    public void setDefaults(@NonNull Context context) {
        // Default is disabled, written to preferences and to setting 160.
        setRoyalMail(context, false);
    }

    /**
     * Sets the boolean value of the RoyalMail object.
     *
     * @param context application context.
     * @param enable  true or false
     */
    public void setRoyalMail(@NonNull Context context, boolean enable) {
        // Storage first, then the native setting 160, so restore later matches this call.
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_RoyalMail_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(160, enable ? 1 : 0);
    }
}
