/*
 * Stores the Hong Kong 2 of 5 enable and checksum settings in preferences and mirrors them to the
 * native decoder. The checksum enum's ordinal is both the stored integer and the native value. The
 * order of disable, enable and enableStripCheckCharacter must therefore match what getChecksum
 * decodes (0, 1, 2).
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class HongKong2Of5 {

  private static HongKong2Of5 instance;
  private final NativeLib nativeLib;

  public enum HongKong2Of5Checksum {
    disable,
    enable,
    enableStripCheckCharacter
  }

  public HongKong2Of5() {
    nativeLib = NativeLib.getSharedObject();
  }

  /**
   * Any stored value other than 1 or 2, such as a missing key or a number like 5, maps back to
   * disable.
   */
  public HongKong2Of5Checksum getChecksum(@NonNull Context context) {
    int checksum = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_HongKong2Of5_Checksum", 0);

    switch (checksum) {
      case 1:
        return HongKong2Of5Checksum.enable;
      case 2:
        return HongKong2Of5Checksum.enableStripCheckCharacter;
      default:
        return HongKong2Of5Checksum.disable;
    }
  }


  public boolean getHongKong2Of5(@NonNull Context context) {
    int hongKong2of5 = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_HongKong2Of5_Enable", 0);
    return hongKong2of5 == 1;
  }


  public void restoreSavedSettings(@NonNull Context context) {
    nativeLib.CRD_SET(152, getHongKong2Of5(context));
    // ordinal() turns the decoded enum back into 0, 1 or 2, so an out-of-range stored value
    // reaches the native side as 0.
    nativeLib.CRD_SET(518, getChecksum(context).ordinal());
  }


  public void setChecksum(@NonNull Context context, HongKong2Of5Checksum checksum) {
   PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_HongKong2Of5_Checksum",checksum.ordinal());
   nativeLib.CRD_SET(518, checksum.ordinal());
  }


  public void setDefaults(@NonNull Context context) {
    setHongKong2Of5(context, false);
    setChecksum(context, HongKong2Of5Checksum.disable);
  }

  public void setHongKong2Of5(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_HongKong2Of5_Enable",enable ? 1 : 0);
    nativeLib.CRD_SET(152, enable ? 1 : 0);
  }

  public HongKong2Of5 shared() {
    if (instance == null) {
      instance = new HongKong2Of5();
    }
    return instance;
  }
}
