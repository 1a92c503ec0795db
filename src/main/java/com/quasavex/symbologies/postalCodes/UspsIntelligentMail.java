package com.quasavex.symbologies.postalCodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

/**
 * Creates an instance of supported UspsIntelligentMail barcode.
 */
public class UspsIntelligentMail {
    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static UspsIntelligentMail instance;

    public UspsIntelligentMail() {
    }

    /**
     * Return the active/shared object of the UspsIntelligentMail class.
     *
     * @return instance of UspsIntelligentMail
     */
    public UspsIntelligentMail shared() {
        // First call creates the object; this check is not safe under concurrent calls.
        if (instance == null) {
            instance = new UspsIntelligentMail();
        }
        return instance;
    }

    /**
     * Gets the boolean value of UspsIntelligentMail.
     *
     * @param context application context.
     * @return true if UspsIntelligentMail barcode is activated, false if it is not activated.
     */
    public boolean getUspsIntelligentMail(@NonNull Context context) {
        // Key uses the uppercase "USPS" spelling; reading a different spelling would fall back to
        // 0 and disable.
        return (PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_USPSIntelligentMail_Enable", 0) == 1);
    }

    /**
     * Restores the saved settings of the UspsIntelligentMail object.
     *
     * @param context application context.
     */
    public void restoreSavedSettings(@NonNull Context context) {
        // Pushes the saved flag to native setting 155 without writing preferences.
        nativeLib.CRD_SET(155, getUspsIntelligentMail(context));
    }

    /**
     * Sets the default settings of the UspsIntelligentMail object.
     *
     * @param context application context.
     */
    public void setDefaults(@NonNull Context context) {
        // Disabled by default, applied through the setter so store and native agree.
        setUspsIntelligentMail(context, false);
    }

    /**
     * Sets the boolean value of the UspsIntelligentMail object.
     *
     * @param context application context.
     * @param enable  true or false
     */
    public void setUspsIntelligentMail(@NonNull Context context, boolean enable) {

        // Must use the same key as the getter, or restore would not see this value.
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_USPSIntelligentMail_Enable", enable ? 1 : 0);
        // Native setting 155 is updated after the value is stored.
        nativeLib.CRD_SET(155, enable ? 1 : 0);
    }
}
