/*
 * Stores the Straight 2 of 5 enable and checksum settings and mirrors them to the native decoder.
 * Setters update the preference and the native value together, and restoreSavedSettings sends what
 * the getters read. Checksum modes travel as enum ordinals 0, 1 and 2, so reordering the enum
 * constants would change both the stored and the sent values.
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class Straight2Of5 {

  private static Straight2Of5 instance;
  private final NativeLib nativeLib;

  public enum Straight2Of5Checksum {
    disable,
    enable,
    enableStripCheckCharacter
  }

  public Straight2Of5() {
    nativeLib = NativeLib.getSharedObject();
  }

  /**
   * Inverse of ordinal(): 1 and 2 map to their constants, and everything else, such as a missing
   * key read as 0, maps to disable.
   */
  public Straight2Of5Checksum getChecksum(@NonNull Context context) {
    int checksum = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Straight2Of5_Checksum", 0);

    switch (checksum) {
      case 1:
        return Straight2Of5Checksum.enable;
      case 2:
        return Straight2Of5Checksum.enableStripCheckCharacter;
      default:
        return Straight2Of5Checksum.disable;
    }
  }

  public boolean getStraight2Of5(@NonNull Context context) {
    int straight2of5 = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Straight2Of5_Enable", 0);
    return straight2of5 == 1;
  }

  public void restoreSavedSettings(@NonNull Context context) {
    nativeLib.CRD_SET(148, getStraight2Of5(context));
    nativeLib.CRD_SET(514, getChecksum(context).ordinal());
  }

  public void setChecksum(@NonNull Context context, Straight2Of5Checksum checksum) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_Straight2Of5_Checksum",checksum.ordinal());
    nativeLib.CRD_SET(514, checksum.ordinal());
  }

  /**
   * Leaves the symbology off with no checksum check, which matches what the getters return when
   * nothing is stored.
   */
  public void setDefaults(@NonNull Context context) {
    setStraight2Of5(context, false);
    setChecksum(context, Straight2Of5Checksum.disable);
  }

  public void setStraight2Of5(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_Straight2Of5_Enable",enable ? 1 : 0);
    nativeLib.CRD_SET(148, enable ? 1 : 0);
  }

  public Straight2Of5 shared() {
    if (instance == null) {
      instance = new Straight2Of5();
    }
    return instance;
  }
}
