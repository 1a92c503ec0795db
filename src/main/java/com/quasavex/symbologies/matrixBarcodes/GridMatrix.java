/*
 * Keeps the Grid Matrix settings (enable, mirror decoding and polarity) in stored preferences and
 * copies each change into the native decoder with CRD_SET. Setters write to both places, getters
 * read only from preferences, and restoreSavedSettings replays the three stored values into native
 * code. Polarity is stored as the integer from toPolarityValue and turned back into the enum by
 * getPolarity, so a missing key reads as either.
 */
package com.quasavex.symbologies.matrixBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class GridMatrix {
    private static GridMatrix instance;
    private final NativeLib nativeLib = NativeLib.getSharedObject();

    public enum GridMatrixPolarity {
        darkOnLight,
        lightOnDark,
        either
    }

    /**
     * Returns the static instance, creating it on the first call.
     */
    public GridMatrix shared() {
        if (instance == null) {
            instance = new GridMatrix();
        }
        return instance;
    }

    public void setGridMatrix(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GridMatrix_Enable", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(130, enabled ? 1 : 0);
    }

    public boolean getGridMatrix(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_GridMatrix_Enable", 0) == 1;
    }

    public void setMirror(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GridMatrix_MirrorDecoding", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(222, enabled ? 1 : 0);
    }

    public boolean getMirror(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_GridMatrix_MirrorDecoding", 0) == 1;
    }

    public void restoreSavedSettings(@NonNull Context context) {
        this.nativeLib.CRD_SET(130, getGridMatrix(context));
        this.nativeLib.CRD_SET(222, getMirror(context));
        // Polarity passes through the enum and back, so a stored value outside -1, 0 and 1 reaches
        // native code as 0.
        this.nativeLib.CRD_SET(214, toPolarityValue(getPolarity(context)));
    }

    public void setPolarity(@NonNull Context context, GridMatrixPolarity polarity) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GridMatrix_Polarity", toPolarityValue(polarity));
        this.nativeLib.CRD_SET(214, toPolarityValue(polarity));
    }

    public GridMatrixPolarity getPolarity(@NonNull Context context) {
        int polarity = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_GridMatrix_Polarity", 0);
        // Reverses toPolarityValue: -1 gives lightOnDark and 1 gives darkOnLight. 0, a missing
        // key, or any other number such as 7 gives either.
        if (polarity == -1) {
            return GridMatrixPolarity.lightOnDark;
        }
        if (polarity != 0) {
            if (polarity != 1) {
                return GridMatrixPolarity.either;
            }
            return GridMatrixPolarity.darkOnLight;
        }
        return GridMatrixPolarity.either;
    }

    /**
     * Grid Matrix itself is left disabled by default, while mirror decoding is turned on. Both go
     * through their setters, so preferences and native state change together.
     */
    public void setDefaults(@NonNull Context context) {
        setGridMatrix(context, false);
        setMirror(context, true);
        setPolarity(context, GridMatrixPolarity.either);
    }

    // Native polarity value: 1 dark on light, -1 light on dark, 0 either
    private int toPolarityValue(GridMatrixPolarity polarity) {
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
