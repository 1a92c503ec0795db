/*
 * Keeps the Aztec settings (enable, mirror decoding and polarity) in stored preferences and copies
 * each change into the native decoder with CRD_SET. Setters write to both places, getters read
 * only from preferences, and restoreSavedSettings pushes all three stored values to the native
 * side. Polarity is stored as the same integer that is sent to the native call. toPolarityValue
 * produces that integer and getPolarity turns it back into the enum.
 */
package com.quasavex.symbologies.matrixBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class Aztec {
    private static Aztec instance;
    private final NativeLib nativeLib = NativeLib.getSharedObject();

    public enum AztecPolarity {
        darkOnLight,
        lightOnDark,
        either
    }

    /**
     * Returns the static instance, creating it on the first call.
     */
    public Aztec shared() {
        if (instance == null) {
            instance = new Aztec();
        }
        return instance;
    }

    public void setAztec(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Aztec_Enable", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(103, enabled ? 1 : 0);
    }

    public boolean getAztec(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Aztec_Enable", 0) == 1;
    }

    public void setMirror(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Aztec_MirrorDecoding", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(219, enabled ? 1 : 0);
    }

    public boolean getMirror(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Aztec_MirrorDecoding", 0) == 1;
    }

    public void restoreSavedSettings(@NonNull Context context) {
        this.nativeLib.CRD_SET(103, getAztec(context));
        this.nativeLib.CRD_SET(219, getMirror(context));
        // Polarity passes through the enum and back, so a stored value outside -1, 0 and 1 reaches
        // native code as 0.
        this.nativeLib.CRD_SET(211, toPolarityValue(getPolarity(context)));
    }

    public void setPolarity(@NonNull Context context, AztecPolarity polarity) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Aztec_Polarity", toPolarityValue(polarity));
        this.nativeLib.CRD_SET(211, toPolarityValue(polarity));
    }

    public AztecPolarity getPolarity(@NonNull Context context) {
        int polarity = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Aztec_Polarity", 0);
        // Reverses toPolarityValue: -1 gives lightOnDark and 1 gives darkOnLight. 0, a missing
        // key, or any other number such as 2 gives either.
        if (polarity == -1) {
            return AztecPolarity.lightOnDark;
        }
        if (polarity != 0) {
            if (polarity != 1) {
                return AztecPolarity.either;
            }
            return AztecPolarity.darkOnLight;
        }
        return AztecPolarity.either;
    }

    public void setDefaults(@NonNull Context context) {
        setAztec(context, true);
        setMirror(context, true);
        setPolarity(context, AztecPolarity.either);
    }

    // Native polarity value: 1 dark on light, -1 light on dark, 0 either
    private int toPolarityValue(AztecPolarity polarity) {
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
