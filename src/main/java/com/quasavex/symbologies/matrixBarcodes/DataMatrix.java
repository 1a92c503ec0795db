/*
 * Keeps the Data Matrix settings (enable, mirror decoding, extended rectangular decoding and
 * polarity) in stored preferences and sends each change to the native decoder with CRD_SET.
 * Setters write to both places, getters read only from preferences, and restoreSavedSettings
 * replays all four stored values into native code. Polarity is saved as the integer from
 * toPolarityValue and turned back into the enum by getPolarity. The default of 0 for a missing key
 * therefore reads as either.
 */
package com.quasavex.symbologies.matrixBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class DataMatrix {
    private static DataMatrix instance;
    private final NativeLib nativeLib = NativeLib.getSharedObject();

    public enum DataMatrixPolarity {
        darkOnLight,
        lightOnDark,
        either
    }

    /**
     * Returns the static instance, creating it on the first call.
     */
    public DataMatrix shared() {
        if (instance == null) {
            instance = new DataMatrix();
        }
        return instance;
    }

    public void setDataMatrix(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DataMatrix_Enable", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(101, enabled ? 1 : 0);
    }

    public boolean getDataMatrix(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_DataMatrix_Enable", 0) == 1;
    }

    public void setMirror(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DataMatrix_Mirror", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(217, enabled ? 1 : 0);
    }

    public boolean getMirror(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_DataMatrix_Mirror", 0) == 1;
    }

    public void setExtendedRectEnabled(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DataMatrix_RectDecoding", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(225, enabled ? 1 : 0);
    }

    public boolean getExtendedRectEnabled(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_DataMatrix_RectDecoding", 0) == 1;
    }

    public void restoreSavedSettings(@NonNull Context context) {
        this.nativeLib.CRD_SET(101, getDataMatrix(context));
        this.nativeLib.CRD_SET(217, getMirror(context));
        this.nativeLib.CRD_SET(225, getExtendedRectEnabled(context));
        // Polarity passes through the enum and back, so a stored value outside -1, 0 and 1 reaches
        // native code as 0.
        this.nativeLib.CRD_SET(209, toPolarityValue(getPolarity(context)));
    }

    public void setPolarity(@NonNull Context context, DataMatrixPolarity polarity) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_DataMatrix_Polarity", toPolarityValue(polarity));
        this.nativeLib.CRD_SET(209, toPolarityValue(polarity));
    }

    public DataMatrixPolarity getPolarity(@NonNull Context context) {
        int polarity = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_DataMatrix_Polarity", 0);
        // Reverses toPolarityValue: -1 gives lightOnDark and 1 gives darkOnLight. 0, a missing
        // key, or any other number such as 3 gives either.
        if (polarity == -1) {
            return DataMatrixPolarity.lightOnDark;
        }
        if (polarity != 0) {
            if (polarity != 1) {
                return DataMatrixPolarity.either;
            }
            return DataMatrixPolarity.darkOnLight;
        }
        return DataMatrixPolarity.either;
    }

    /**
     * Each default goes through its setter, so preferences and native state change together. All
     * three flags end up on and polarity is set to either.
     */
    public void setDefaults(@NonNull Context context) {
        setDataMatrix(context, true);
        setMirror(context, true);
        setExtendedRectEnabled(context, true);
        setPolarity(context, DataMatrixPolarity.either);
    }

    // Native polarity value: 1 dark on light, -1 light on dark, 0 either
    private int toPolarityValue(DataMatrixPolarity polarity) {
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
