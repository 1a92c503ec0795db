/*
 * Keeps the Codabar decoder options in app preferences and applies them to the native decoder
 * through NativeLib.CRD_SET. Each setter stores the preference first and then sends the same
 * integer to the decoder, so the saved and live values match. Getters only read preferences.
 * restoreSavedSettings replays all four stored values onto the decoder. setDefaults runs the four
 * setters, so it both stores and applies the defaults.
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class Codabar {

    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static Codabar instance = null;

    /**
     * The ordinal is what is stored and sent (disable 0, enable 1, enableStripCheckCharacter 2),
     * so reordering the constants changes the meaning of saved preferences.
     */
    public enum CodabarChecksum {
        disable,
        enable,
        enableStripCheckCharacter
    }

    public boolean getCodabar(@NonNull Context context) {
        // The value is stored as 1 or 0, and any value other than 1 reads as false. An absent key
        // reads as 0, so Codabar is reported off until setCodabar or setDefaults (which stores
        // true) runs.
        int code = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Codabar_Enable", 0);
        return (code == 1);
    }

    public int getMinimumLength(@NonNull Context context) {
        // The key must match the one setMinimumLength writes, spelling included. A length of 4 is
        // returned when nothing is stored.
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Codabar_MinimunLength", 4);
    }

    public boolean getStripStartStopCharacters(@NonNull Context context) {
        int code = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Codabar_StripStartStopChar", 0);
        return (code == 1);
    }

    public CodabarChecksum getChecksum(@NonNull Context context) {
        CodabarChecksum result;
        final int status = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Codabar_Checksum", 0);

        // Stored numbers outside 0 to 2, for example 7, fall back to disable.
        switch (status) {
            case 0:
                result = CodabarChecksum.disable;
                break;
            case 1:
                result = CodabarChecksum.enable;
                break;
            case 2:
                result = CodabarChecksum.enableStripCheckCharacter;
                break;
            default:
                result = CodabarChecksum.disable;
                break;
        }
        return result;
    }

    public void restoreSavedSettings(@NonNull Context context) {
        // Decoder setting IDs: 114 enable, 260 strip start/stop, 501 minimum length, 202 checksum
        nativeLib.CRD_SET(114, getCodabar(context));
        nativeLib.CRD_SET(260, getStripStartStopCharacters(context));
        nativeLib.CRD_SET(501, getMinimumLength(context));
        nativeLib.CRD_SET(202, getChecksum(context).ordinal());
    }

    public void setChecksum(@NonNull Context context, CodabarChecksum checksum) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Codabar_Checksum", checksum.ordinal());
        nativeLib.CRD_SET(202, checksum.ordinal());
    }

    public void setCodabar(@NonNull Context context, boolean enable) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Codabar_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(114, enable ? 1 : 0);
    }

    public void setDefaults(@NonNull Context context) {
        setCodabar(context, true);
        setMinimumLength(context, 4);
        setStripStartStopCharacters(context, false);
        setChecksum(context, CodabarChecksum.disable);
    }

    public void setMinimumLength(@NonNull Context context, int len) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Codabar_MinimunLength", len);
        nativeLib.CRD_SET(501, len);
    }

    public void setStripStartStopCharacters(@NonNull Context context, boolean enable) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Codabar_StripStartStopChar", enable ? 1 : 0);
        nativeLib.CRD_SET(260, enable ? 1 : 0);
    }

    /**
     * Creates the object held in the static field on the first call and returns that same object
     * on later calls.
     */
    public Codabar shared() {
        if (instance == null) {
            instance = new Codabar();
        }
        return instance;
    }
}
