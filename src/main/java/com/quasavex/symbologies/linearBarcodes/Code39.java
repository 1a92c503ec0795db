/*
 * Keeps the Code 39 decoder options in app preferences and applies them to the native decoder
 * through NativeLib.CRD_SET. Each setter saves an integer and then sends the same value. Getters
 * only read preferences. restoreSavedSettings replays all five stored values. setDefaults calls
 * every setter, storing and applying Code 39 off, minimum length 1, full ASCII off, start/stop
 * characters off and checksum disabled.
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class Code39 {

    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static Code39 instance = null;

    /**
     * Stored and sent by ordinal: disable 0, enable 1, enableStripCheckCharacter 2. Reordering the
     * constants changes how saved values are read.
     */
    public enum Code39Checksum {
        disable,
        enable,
        enableStripCheckCharacter
    }

    public boolean getAscii(@NonNull Context context) {
        // Full ASCII is reported only when the stored value is 1; an absent key reads as off.
        int code = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Code39_FullASCII", 0);
        return (code == 1);
    }

    public Code39Checksum getChecksum(@NonNull Context context) {
        Code39Checksum result;
        final int status = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Code39_Checksum", 0);
        // Stored numbers outside 0 to 2, such as 9, map to disable.
        switch (status) {
            case 0:
                result = Code39Checksum.disable;
                break;
            case 1:
                result = Code39Checksum.enable;
                break;
            case 2:
                result = Code39Checksum.enableStripCheckCharacter;
                break;
            default:
                result = Code39Checksum.disable;
                break;
        }
        return result;
    }

    public boolean getCode39(@NonNull Context context) {
        // An absent key reads as 0, so Code 39 is reported off until a setter stores 1.
        int code = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Code39_Enable", 0);
        return (code == 1);
    }

    public int getMinimumLength(@NonNull Context context) {
        // Returns a minimum length of 1 when nothing is stored.
        return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Code39_MinimumLength", 1);
    }

    public boolean getSendStartStopCharacters(@NonNull Context context) {
        // This getter and setSendStartStopCharacters share the "StripStartStopChar" key. Unlike
        // the other flags, an absent key here defaults to 1, so before any setter runs this
        // returns true and restoreSavedSettings sends 1.
        int code = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Code39_StripStartStopChar", 1);
        return (code == 1);
    }

    public void restoreSavedSettings(@NonNull Context context) {
        // Decoder setting IDs: 111 enable, 203 full ASCII, 261 start/stop chars, 500 minimum length, 200 checksum
        nativeLib.CRD_SET(111, getCode39(context));
        nativeLib.CRD_SET(203, getAscii(context));
        // The boolean is turned into 1 or 0 here, matching the value setSendStartStopCharacters
        // sends.
        nativeLib.CRD_SET(261, getSendStartStopCharacters(context) ? 1 : 0);
        nativeLib.CRD_SET(500, getMinimumLength(context));
        nativeLib.CRD_SET(200, getChecksum(context).ordinal());
    }

    public void setAscii(@NonNull Context context, boolean enable) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code39_FullASCII", enable ? 1 : 0);
        nativeLib.CRD_SET(203, enable ? 1 : 0);
    }

    public void setChecksum(@NonNull Context context, Code39Checksum checksum) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code39_Checksum", checksum.ordinal());
        nativeLib.CRD_SET(200, checksum.ordinal());
    }

    public void setCode39(@NonNull Context context, boolean enable) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code39_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(111, enable ? 1 : 0);
    }

    public void setDefaults(@NonNull Context context) {
        setCode39(context, false);
        setMinimumLength(context, 1);
        setAscii(context, false);
        setSendStartStopCharacters(context, false);
        setChecksum(context, Code39Checksum.disable);
    }

    public void setMinimumLength(@NonNull Context context, int len) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code39_MinimumLength", len);
        nativeLib.CRD_SET(500, len);
    }

    public void setSendStartStopCharacters(@NonNull Context context, boolean enable) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code39_StripStartStopChar", enable ? 1 : 0);
        nativeLib.CRD_SET(261, enable ? 1 : 0);
    }

    /**
     * Creates the static instance on the first call and returns that same object afterwards.
     */
    public Code39 shared() {
        if (instance == null) {
            instance = new Code39();
        }
        return instance;
    }

}
