/*
 * Keeps the DotCode settings (enable, mirror decoding and polarity) in stored preferences and
 * copies each change into the native decoder with CRD_SET. Setters write to both places, getters
 * read only from preferences, and restoreSavedSettings pushes the three stored values to native
 * code. Polarity is stored as the integer that toPolarityValue produces and is read back into the
 * enum by getPolarity.
 */
package com.quasavex.symbologies.matrixBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class DotCode {
    private static DotCode instance;
    private final NativeLib nativeLib = NativeLib.getSharedObject();

    public enum DotCodePolarity {
        darkOnLight,
        lightOnDark,
        either
    }

    /**
     * Returns the static instance, creating it on the first call.
     */
    public DotCode shared() {
        if (instance == null) {
            instance = new DotCode();
        }
        return instance;
    }

    public void setDotCode(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DotCode_Enable", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(133, enabled ? 1 : 0);
    }

    public boolean getDotCode(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_DotCode_Enable", 0) == 1;
    }

    public void setMirror(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DotCode_MirrorDecoding", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(223, enabled ? 1 : 0);
    }

    public boolean getMirror(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_DotCode_MirrorDecoding", 0) == 1;
    }

    public void restoreSavedSettings(@NonNull Context context) {
        this.nativeLib.CRD_SET(133, getDotCode(context));
        this.nativeLib.CRD_SET(223, getMirror(context));
        // Polarity passes through the enum and back, so a stored value outside -1, 0 and 1 reaches
        // native code as 0.
        this.nativeLib.CRD_SET(215, toPolarityValue(getPolarity(context)));
    }

    public void setPolarity(@NonNull Context context, DotCodePolarity polarity) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DotCode_Polarity", toPolarityValue(polarity));
        this.nativeLib.CRD_SET(215, toPolarityValue(polarity));
    }

    public DotCodePolarity getPolarity(@NonNull Context context) {
        int polarity = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_DotCode_Polarity", 0);
        // Reverses toPolarityValue: -1 gives lightOnDark and 1 gives darkOnLight. 0, a missing
        // key, or any other number gives either.
        if (polarity == -1) {
            return DotCodePolarity.lightOnDark;
        }
        if (polarity != 0) {
            if (polarity != 1) {
                return DotCodePolarity.either;
            }
            return DotCodePolarity.darkOnLight;
        }
        return DotCodePolarity.either;
    }

    /**
     * Each default goes through its setter, so the stored and native values match afterwards.
     */
    public void setDefaults(@NonNull Context context) {
        setDotCode(context, true);
        setMirror(context, true);
        setPolarity(context, DotCodePolarity.either);
    }

    // Native polarity value: 1 dark on light, -1 light on dark, 0 either
    private int toPolarityValue(DotCodePolarity polarity) {
        switch (polarity) {
            case darkOnLight:
                return 1;
            case lightOnDark:
                return -1;
            default:
                return 0;
        }
    }
}
