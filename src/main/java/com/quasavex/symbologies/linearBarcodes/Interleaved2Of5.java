/*
 * Holds the Interleaved 2 of 5 settings (enable, minimum length, quiet zone, partial-decode
 * rejection and checksum mode) in preferences and pushes them to the native decoder. Most setters
 * write the preference and the native value together, but the quiet-zone flag is only stored. It
 * reaches the native side only as the extra one that setMinimumLength adds to the length it sends,
 * so a quiet-zone change takes effect after a later setMinimumLength call.
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class Interleaved2Of5 {

  private static Interleaved2Of5 instance;
  private final NativeLib nativeLib;

  public enum Interleaved2Of5Checksum {
    disable,
    enable,
    enableStripCheckCharacter
  }

  public Interleaved2Of5() {
    nativeLib = NativeLib.getSharedObject();
  }

  public Interleaved2Of5Checksum getChecksum(@NonNull Context context) {
    int checksum = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Interleaved2Of5_Checksum", 0);

    switch (checksum) {
      case 1:
        return Interleaved2Of5Checksum.enable;
      case 2:
        return Interleaved2Of5Checksum.enableStripCheckCharacter;
      default:
        return Interleaved2Of5Checksum.disable;
    }
  }


  public boolean getInterleaved2of5(@NonNull Context context) {
    int interleaved2of5 = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Interleaved2Of5_Enable", 0);
    return interleaved2of5 == 1;
  }


  public int getMinimumLength(@NonNull Context context) {
    // Returns the stored even length without the quiet-zone increment, so the native side may hold
    // one more. The default of 8 matches setDefaults.
    return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone", 8);
  }


  public boolean getQuietZone(@NonNull Context context) {
    int quietZone = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Interleaved2Of5_QuietZone", 0);
    return quietZone == 1;
  }


  public boolean getRejectPartialDecode(@NonNull Context context) {
    int rejectPartialDecode = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Interleaved2Of5_RejectPartialDecode", 0);
    return rejectPartialDecode == 1;
  }


  public void restoreSavedSettings(@NonNull Context context) {
    nativeLib.CRD_SET(113, getInterleaved2of5(context));
    // Goes through setMinimumLength rather than CRD_SET so the stored quiet-zone flag is applied
    // to the sent length. For example, a stored 10 with the quiet zone on sends 11. This call also
    // rewrites the same length to preferences.
    setMinimumLength(context, getMinimumLength(context));
    nativeLib.CRD_SET(296, getRejectPartialDecode(context));
    nativeLib.CRD_SET(201, getChecksum(context).ordinal());
  }


  public void setChecksum(@NonNull Context context, Interleaved2Of5Checksum checksum) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_Interleaved2Of5_Checksum",checksum.ordinal());
    nativeLib.CRD_SET(201, checksum.ordinal());
  }


  /**
   * setQuietZone runs before setMinimumLength so the length sent (8) is computed with the quiet
   * zone already off. In the other order, 9 would be sent whenever the flag was previously on.
   */
  public void setDefaults(@NonNull Context context) {
    setInterleaved2of5(context, true);
    setRejectPartialDecode(context, false);
    setQuietZone(context, false);
    setMinimumLength(context, 8);
    setChecksum(context, Interleaved2Of5Checksum.disable);
  }

  public void setInterleaved2of5(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_Interleaved2Of5_Enable",enable ? 1 : 0);
    nativeLib.CRD_SET(113, enable ? 1 : 0);
  }

  // Only even lengths are accepted (odd ones fall back to 8); the quiet zone adds one to the length sent to the decoder.
  public void setMinimumLength(@NonNull Context context, int minLength) {
    // Negative odd numbers leave a remainder of -1 here and also fall back to 8; zero and negative
    // even values pass through unchanged.
    if (minLength % 2 == 0) {
      PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone",minLength);
      if (getQuietZone(context)) {
        nativeLib.CRD_SET(204, minLength + 1);
      } else {
        nativeLib.CRD_SET(204, minLength);
      }
    } else {
      PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone",8);
      // For example, minLength 7 stores 8 and sends 9 with the quiet zone on, or 8 with it off.
      nativeLib.CRD_SET(204, getQuietZone(context) ? 8 + 1 : 8);
    }
  }

  public void setQuietZone(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_Interleaved2Of5_QuietZone",enable ? 1 : 0);
  }

  public void setRejectPartialDecode(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_Interleaved2Of5_RejectPartialDecode", enable ? 1 : 0);
    nativeLib.CRD_SET(296, enable ? 1 : 0);
  }

  public Interleaved2Of5 shared() {
    if (instance == null) {
      instance = new Interleaved2Of5();
    }
    return instance;
  }
}
