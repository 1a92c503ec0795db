package com.quasavex.symbologies.stackedBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

/**
 * Creates an instance of a Code 49 barcode.
 */
public class Code49 {
    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static Code49 instance;

    public Code49() {
    }

    /**
     * Returns an active instance of Code49 class.
     *
     * @return instance of Code49.
     */
    public Code49 shared() {
        // First call creates the object; simultaneous first calls are not synchronized.
        if (instance == null) {
            instance = new Code49();
        }
        return instance;
    }

    /**
     * Getter method for the Code49 object.
     *
     * @param context application context.
     * @return true or false.
     */
    public boolean getCode49(@NonNull Context context) {
        // Only a stored 1 enables; a missing key gives 0.
        return (PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Code49_Enable", 0) == 1);
    }

    /**
     * Restores the saved settings for Code49 object.
     *
     * @param context application context.
     */
    public void restoreSavedSettings(@NonNull Context context) {
        // Sends the persisted flag to native setting 149 and leaves preferences unchanged.
        nativeLib.CRD_SET(149, getCode49(context));
    }

    /**
     * Setter method for the Code49 object.
     *
     * @param context application context.
     * @param enable  true or false.
     */
    public void setCode49(@NonNull Context context, boolean enable) {
        // Preferences are written before native setting 149 so restore later gives the same state.
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code49_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(149, enable ? 1 : 0);
    }

    /**
     * Sets the defaults for the Code49 barcode object.
     *
     * @param context application context.
     */
    public void setDefaults(@NonNull Context context) {
        // Resets to disabled through the setter.
        setCode49(context, false);
    }
}
