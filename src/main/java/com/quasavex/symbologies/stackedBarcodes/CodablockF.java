package com.quasavex.symbologies.stackedBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

/**
 * Creates an instance of a CodablockF barcode.
 */
public class CodablockF {
    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static CodablockF instance;

    public CodablockF() {
    }

    /**
     * Getter method for the shared object.
     *
     * @return instance of CodablockF.
     */
    public CodablockF shared() {
        // Lazy initialization; not guarded against concurrent first calls.
        if (instance == null) {
            instance = new CodablockF();
        }
        return instance;
    }

    /**
     * Gets the boolean value for CodablockF object.
     *
     * @param context application context.
     * @return true or false.
     */
    public boolean getCodablockF(@NonNull Context context) {
        // Key is "CodaBlock", not the class name; getter and setter must keep using the same key.
        return (PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_CodaBlock_Enable", 0) == 1);
    }

    /**
     * Restores the saved settings for CodablockF object.
     *
     * @param context application context.
     */
    public void restoreSavedSettings(@NonNull Context context) {
        // Reapplies the saved flag to native setting 151 without writing preferences.
        nativeLib.CRD_SET(151, getCodablockF(context));
    }

    /**
     * Setter method for the CodablockF object.
     *
     * @param context application context.
     * @param enable  true or false.
     */
    public void setCodablockF(@NonNull Context context, boolean enable) {
        // Persist under the shared key, then apply to native setting 151.
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_CodaBlock_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(151, enable ? 1 : 0);
    }

    /**
     * Sets the defaults for the CodablockF barcode object.
     *
     * @param context application context.
     */
    public void setDefaults(@NonNull Context context) {
        // Disabled by default, persisted and applied.
        setCodablockF(context, false);
    }
}
