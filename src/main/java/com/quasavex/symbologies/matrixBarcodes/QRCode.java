/*
 * Keeps the QR family settings (QR enable, Model 1, mirror decoding, Micro QR enable and polarity)
 * in stored preferences and copies each change into the native decoder with CRD_SET. Setters write
 * to both places, getters read only from preferences, and restoreSavedSettings replays all five
 * stored values into native code. Polarity is stored as the integer from toPolarityValue and read
 * back into the enum by getPolarity.
 */
package com.quasavex.symbologies.matrixBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class QRCode {
    private static QRCode instance;
    private final NativeLib nativeLib = NativeLib.getSharedObject();

    public enum QRCodePolarity {
        darkOnLight,
        lightOnDark,
        either
    }

    /**
     * Returns the static instance, creating it on the first call.
     */
    public QRCode shared() {
        if (instance == null) {
            instance = new QRCode();
        }
        return instance;
    }

    public void setQR(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_QR_ENABLE", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(102, enabled ? 1 : 0);
    }

    public boolean getQR(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_QR_ENABLE", 0) == 1;
    }

    public void setModel1(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_QR_Model1", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(129, enabled ? 1 : 0);
    }

    public boolean getModel1(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_QR_Model1", 0) == 1;
    }

    public void setMirror(@NonNull Context context, boolean enabled) {
        // The mirror flag is kept under the key whose name says polarity, and setPolarity uses the
        // key whose name says mirror. Each getter reads the same key as its setter, so both
        // settings round-trip, but the key names do not tell them apart.
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_QR_Polarity", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(218, enabled ? 1 : 0);
    }

    public boolean getMirror(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_QR_Polarity", 0) == 1;
    }

    public void setMicroQR(@NonNull Context context, boolean enabled) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_MicroQR_Enable", enabled ? 1 : 0);
        this.nativeLib.CRD_SET(128, enabled ? 1 : 0);
    }

    public boolean getMicroQR(@NonNull Context context) {
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_MicroQR_Enable", 0) == 1;
    }

    public void restoreSavedSettings(@NonNull Context context) {
        this.nativeLib.CRD_SET(102, getQR(context));
        this.nativeLib.CRD_SET(129, getModel1(context));
        this.nativeLib.CRD_SET(218, getMirror(context));
        this.nativeLib.CRD_SET(128, getMicroQR(context));
        // Polarity passes through the enum and back, so a stored value outside -1, 0 and 1 reaches
        // native code as 0.
        this.nativeLib.CRD_SET(210, toPolarityValue(getPolarity(context)));
    }

    public void setPolarity(@NonNull Context context, QRCodePolarity polarity) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_QR_Mirror", toPolarityValue(polarity));
        this.nativeLib.CRD_SET(210, toPolarityValue(polarity));
    }

    public QRCodePolarity getPolarity(@NonNull Context context) {
        int polarity = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_QR_Mirror", 0);
        // Reverses toPolarityValue: -1 gives lightOnDark and 1 gives darkOnLight. 0, a missing
        // key, or any other number such as 4 gives either.
        if (polarity == -1) {
            return QRCodePolarity.lightOnDark;
        }
        if (polarity != 0) {
            if (polarity != 1) {
                return QRCodePolarity.either;
            }
            return QRCodePolarity.darkOnLight;
        }
        return QRCodePolarity.either;
    }

    /**
     * Each default goes through its setter, so all four flags end up on in both preferences and
     * native state, with polarity set to either.
     */
    public void setDefaults(@NonNull Context context) {
        setQR(context, true);
        setModel1(context, true);
        setMirror(context, true);
        setMicroQR(context, true);
        setPolarity(context, QRCodePolarity.either);
    }

    // Native polarity value: 1 dark on light, -1 light on dark, 0 either
    private int toPolarityValue(QRCodePolarity polarity) {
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
