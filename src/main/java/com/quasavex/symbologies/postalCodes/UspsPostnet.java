package com.quasavex.symbologies.postalCodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

/**
 * Creates an instance of supported UspsPostnet barcode.
 */
public class UspsPostnet {
    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static UspsPostnet instance;

    public UspsPostnet() {
    }

    /**
     * Return the active/shared object of the UspsPostnet class.
     *
     * @return instance of UspsPostnet
     */
    public UspsPostnet shared() {
        // Created lazily on first call, with no thread guard.
        if (instance == null) {
            instance = new UspsPostnet();
        }
        return instance;
    }

    /**
     * Gets the boolean value of UspsPostnet.
     *
     * @param context application context.
     * @return true if UspsPostnet barcode is activated, false if UspsPostnet barcode is not activated.
     */
    public boolean getUspsPostnet(@NonNull Context context) {
        // Absent key reads as 0 (disabled); the key must match the one the setter writes.
        return (PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_USPSPostnet_Enable", 0) == 1);
    }

    /**
     * Restores the saved settings of the UspsPostnet object.
     *
     * @param context application context.
     */
    public void restoreSavedSettings(@NonNull Context context) {
        // Copies the saved flag to native setting 153 without rewriting preferences.
        nativeLib.CRD_SET(153, getUspsPostnet(context));
    }

    /**
     * Sets the default settings of the UspsPostnet object.
     *
     * @param context application context.
     */
    public void setDefaults(@NonNull Context context) {
        // Disabled by default, through the setter so both sides change.
        setUspsPostnet(context, false);
    }

    /**
     * Sets the boolean value of the UspsPostnet object.
     *
     * @param context application context.
     * @param enable  true or false.
     */
    public void setUspsPostnet(@NonNull Context context, boolean enable) {
        // Stored before native setting 153 is set, keeping restore consistent.
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_USPSPostnet_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(153, enable ? 1 : 0);
    }
}
