package com.quasavex.symbologies.stackedBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

/**
 * Creates an instance of CompositeCode object.
 */
public class CompositeCode {
    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static CompositeCode instance;

    public CompositeCode() {
    }

    /**
     * Getter method for the shared object.
     *
     * @return instance of CompositeCode.
     */
    public CompositeCode shared() {
        // Lazy, unsynchronized creation of the shared object.
        if (instance == null) {
            instance = new CompositeCode();
        }
        return instance;
    }

    /**
     * Gets the boolean value of all CompositeCode objects.
     *
     * @param context application context.
     * @return true if any of the components are enabled, false if none of the components are enabled.
     */
    public boolean getCompositeCode(@NonNull Context context) {
        // True if any one component is on, so a mix of on and off still reads as true; this does
        // not mean all are enabled.
        return (getCompositeCodeA(context) || getCompositeCodeB(context) || getCompositeCodeC(context));
    }

    /**
     * Gets the enabled boolean value for CompositeCode object A.
     *
     * @param context application context.
     * @return true if the component is enabled, false if the component is not enabled.
     */
    public boolean getCompositeCodeA(@NonNull Context context) {
        // Each component has its own key; missing means 0, so disabled.
        return (PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_CompositeCode_ComponentAEnable", 0) == 1);
    }

    /**
     * Gets the enabled boolean value for CompositeCode object B.
     *
     * @param context application context.
     * @return true if the component is enabled, false if the component is not enabled.
     */
    public boolean getCompositeCodeB(@NonNull Context context) {
        return (PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_CompositeCode_ComponentBEnable", 0) == 1);
    }

    /**
     * Gets the enabled boolean value for CompositeCode object C.
     *
     * @param context application context.
     * @return true if the component is enabled, false if the component is not enabled.
     */
    public boolean getCompositeCodeC(@NonNull Context context) {
        return (PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_CompositeCode_ComponentCEnable", 0) == 1);
    }

    /**
     * Restores the saved settings for CompositeCode components A, B and C.
     *
     * @param context application context.
     */
    public void restoreSavedSettings(@NonNull Context context) {
        // Each component maps to its own native setting: A to 107, B to 108, C to 109; all three
        // are restored independently.
        nativeLib.CRD_SET(107, getCompositeCodeA(context));
        nativeLib.CRD_SET(108, getCompositeCodeB(context));
        nativeLib.CRD_SET(109, getCompositeCodeC(context));
    }

    /**
     * Setter method for the CompositeCode object.
     *
     * @param context application context.
     * @param enable  true or false.
     */
    public void setCompositeCode(@NonNull Context context, boolean enable) {
        // Applies the same value to all three components, so a previous mix is overwritten.
        setCompositeCodeA(context, enable);
        setCompositeCodeB(context, enable);
        setCompositeCodeC(context, enable);
    }

    /**
     * Sets the CompositeCode component A.
     *
     * @param context application context.
     * @param enable  true or false.
     */
    public void setCompositeCodeA(@NonNull Context context, boolean enable) {
        // Persist component A, then apply to native setting 107.
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_CompositeCode_ComponentAEnable", enable ? 1 : 0);
        nativeLib.CRD_SET(107, enable ? 1 : 0);
    }

    /**
     * Sets the CompositeCode component B.
     *
     * @param context application context.
     * @param enable  true or false.
     */
    public void setCompositeCodeB(@NonNull Context context, boolean enable) {
        // Persist component B, then apply to native setting 108.
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_CompositeCode_ComponentBEnable", enable ? 1 : 0);
        nativeLib.CRD_SET(108, enable ? 1 : 0);
    }

    /**
     * Sets the CompositeCode component C.
     *
     * @param context application context.
     * @param enable  true or false.
     */
    public void setCompositeCodeC(@NonNull Context context, boolean enable) {
        // Persist component C, then apply to native setting 109.
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_CompositeCode_ComponentCEnable", enable ? 1 : 0);
        nativeLib.CRD_SET(109, enable ? 1 : 0);
    }

    /**
     * Sets the defaults for the CompositeCode components A, B and C.
     *
     * @param context application context.
     */
    public void setDefaults(@NonNull Context context) {
        // All three components default to disabled, so getCompositeCode then returns false.
        setCompositeCodeA(context, false);
        setCompositeCodeB(context, false);
        setCompositeCodeC(context, false);
    }
}
