/*
 * Keeps a single Plessey enable flag in preferences and mirrors it to the native decoder.
 * setPlessey updates both, restoreSavedSettings sends the stored flag, and setDefaults turns it
 * off.
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class Plessey {

  private static Plessey instance;
  private final NativeLib nativeLib;

  public Plessey() {
    nativeLib = NativeLib.getSharedObject();
  }

  /**
   * Only a stored 1 means enabled; the missing-key default of 0 reads as false.
   */
  public boolean getPlessey(@NonNull Context context) {
    int plessey = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Plessey_Enable", 0);
    return plessey == 1;
  }

  public void restoreSavedSettings(@NonNull Context context) {
    nativeLib.CRD_SET(142, getPlessey(context));
  }

  public void setDefaults(@NonNull Context context) {
    setPlessey(context, false);
  }

  public void setPlessey(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_Plessey_Enable",enable ? 1 : 0);
    nativeLib.CRD_SET(142, enable ? 1 : 0);
  }

  public Plessey shared() {
    if (instance == null) {
      instance = new Plessey();
    }
    return instance;
  }
}
