package com.quasavex.symbologies.postalCodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

/**
 * Creates an instance of supported UspsPlanet barcode.
 */
public class UspsPlanet {
    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static UspsPlanet instance;

    public UspsPlanet() {
    }

    /**
     * Return the active/shared object of the UspsPlanet class.
     *
     * @return instance of UspsPlanet
     */
    public UspsPlanet shared() {
        // Lazy, unsynchronized creation; concurrent first calls may produce two objects.
        if (instance == null) {
            instance = new UspsPlanet();
        }
        return instance;
    }

    /**
     * Gets the boolean value of UspsPlanet.
     *
     * @param context application context.
     * @return true if UspsPlanet barcode is activated, false if UspsPlanet barcode is not activated.
     */
    public boolean getUspsPlanet(@NonNull Context context) {
        // Only a stored 1 enables; the uppercase "USPS" key must match the setter's.
        return (PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_USPSPlanet_Enable", 0) == 1);
    }

    /**
     * Restores the saved settings of the UspsPlanet object.
     *
     * @param context application context.
     */
    public void restoreSavedSettings(@NonNull Context context) {
        // Reapplies the saved flag to native setting 154; preferences are untouched.
        nativeLib.CRD_SET(154, getUspsPlanet(context));
    }

    /**
     * Sets the default settings of the UspsPlanet object.
     *
     * @param context application context.
     */
    public void setDefaults(@NonNull Context context) {
        // Defaults to disabled, persisted and applied.
        setUspsPlanet(context, false);
    }

    /**
     * Sets the boolean value of the UspsPlanet object.
     *
     * @param context application context.
     * @param enable  true or false
     */
    public void setUspsPlanet(@NonNull Context context, boolean enable) {
        // Persist first so a later restore sends the same value to setting 154.
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_USPSPlanet_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(154, enable ? 1 : 0);
    }
}
