/*
 * Keeps the Code 11 decoder options in app preferences and applies them to the native decoder
 * through NativeLib.CRD_SET. Every setter saves the integer and then sends it, so preferences and
 * the live decoder stay aligned. Getters only read. restoreSavedSettings replays the three stored
 * values onto the decoder. setDefaults calls the setters, storing and applying Code 11 off,
 * checksum stripping off and checksum disabled.
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class Code11 {

    private final NativeLib nativeLib = NativeLib.getSharedObject();
    private static Code11 instance = null;

    /**
     * The ordinal doubles as the stored and decoder value: disable 0, digit1 1, digit2 2.
     */
    public enum Code11Checksum {
        disable,
        digit1,
        digit2
    }

    public boolean getCode11(@NonNull Context context) {
        // Only a stored 1 means enabled; an absent key reads as 0, which is off.
        int code = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Code11_Enable", 0);
        return (code == 1);
    }

    public boolean getStripChecksum(@NonNull Context context) {
        int code = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Code11_StripChecksum", 0);
        return (code == 1);
    }

    public Code11Checksum getChecksum(@NonNull Context context) {
        Code11Checksum result;
        final int status = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Code11_Checksum", 0);
        // Any stored number other than 1 or 2 maps to disable; for example, 5 gives disable.
        switch (status) {
            case 0:
                result = Code11Checksum.disable;
                break;
            case 1:
                result = Code11Checksum.digit1;
                break;
            case 2:
                result = Code11Checksum.digit2;
                break;
            default:
                result = Code11Checksum.disable;
                break;
        }
        return result;
    }

    public void restoreSavedSettings(@NonNull Context context) {
        // Decoder setting IDs: 140 enable, 249 strip checksum, 239 checksum
        nativeLib.CRD_SET(140, getCode11(context));
        nativeLib.CRD_SET(249, getStripChecksum(context));
        nativeLib.CRD_SET(239, getChecksum(context).ordinal());
    }

    public void setChecksum(@NonNull Context context, Code11Checksum option) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code11_Checksum", option.ordinal());
        nativeLib.CRD_SET(239, option.ordinal());
    }

    public void setCode11(@NonNull Context context, boolean enable) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code11_Enable", enable ? 1 : 0);
        nativeLib.CRD_SET(140, enable ? 1 : 0);
    }

    public void setDefaults(@NonNull Context context) {
        setCode11(context, false);
        setStripChecksum(context, false);
        setChecksum(context, Code11Checksum.disable);
    }

    public void setStripChecksum(@NonNull Context context, boolean enable) {
        PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code11_StripChecksum", enable ? 1 : 0);
        nativeLib.CRD_SET(249, enable ? 1 : 0);
    }

    /**
     * Creates the static instance on the first call and hands back that same object afterwards.
     */
    public Code11 shared() {
        if (instance == null) {
            instance = new Code11();
        }
        return instance;
    }

}
