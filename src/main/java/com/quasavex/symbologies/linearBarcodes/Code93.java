/*
 * Persists the Code 93 enable flag and minimum length through PrefUtil and passes each value to
 * the native decoder via NativeLib.CRD_SET. Each setter writes the preference and the native value
 * together. restoreSavedSettings reads the stored values through the getters and sends them
 * without writing preferences.
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class Code93 {

  private static Code93 instance;
  private final NativeLib nativeLib;

  public Code93() {
    nativeLib = NativeLib.getSharedObject();
  }

  /**
   * Only a stored 1 counts as enabled. A missing key yields the default 0, so Code 93 reads as off
   * until it is set.
   */
  public boolean getCode93(@NonNull Context context) {
    int code93 = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Code93_Enable", 0);
    return code93 == 1;
  }

  public int getMinimumLength(@NonNull Context context) {
    return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Code93_MinimumLength", 1);
  }

  public void restoreSavedSettings(@NonNull Context context) {
    nativeLib.CRD_SET(112, getCode93(context));
    nativeLib.CRD_SET(503, getMinimumLength(context));
  }

  public void setCode93(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_Code93_Enable", enable ? 1 : 0);
    nativeLib.CRD_SET(112, enable ? 1 : 0);
  }

  public void setDefaults(@NonNull Context context) {
    setCode93(context, false);
    setMinimumLength(context, 1);
  }

  public void setMinimumLength(@NonNull Context context, int minLength) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_Code93_MinimumLength", minLength);
    nativeLib.CRD_SET(503, minLength);
  }

  public Code93 shared() {
    if (instance == null) {
      instance = new Code93();
    }
    return instance;
  }
}
