/*
 * Keeps one Telepen enable flag in preferences and mirrors it to the native decoder. setTelepen
 * updates both, restoreSavedSettings sends the stored flag, and setDefaults turns it off.
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class Telepen {

  private static Telepen instance;
  private final NativeLib nativeLib;

  public Telepen() {
    nativeLib = NativeLib.getSharedObject();
  }

  public boolean getTelepen(@NonNull Context context) {
    int telepen = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Telepen_Enable", 0);
    return telepen == 1;
  }

  /**
   * An unset preference reads as 0, so Telepen is sent as disabled until setTelepen has stored 1.
   */
  public void restoreSavedSettings(@NonNull Context context) {
    nativeLib.CRD_SET(144, getTelepen(context));
  }

  public void setDefaults(@NonNull Context context) {
    setTelepen(context, false);
  }

  public void setTelepen(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_Telepen_Enable",enable ? 1 : 0);
    nativeLib.CRD_SET(144, enable ? 1 : 0);
  }


  /**
   * Creates the instance on the first call and returns the same one from the static field
   * afterwards.
   */
  public Telepen shared() {
    if (instance == null) {
      instance = new Telepen();
    }
    return instance;
  }
}
