/*
 * Persists the Matrix 2 of 5 enable and checksum options and forwards them to the native decoder,
 * with each setter updating both sides at once. The checksum is stored and sent as the enum
 * ordinal (disable 0, enable 1, enableStripCheckCharacter 2), and getChecksum reverses that
 * mapping.
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class Matrix2Of5 {

  private static Matrix2Of5 instance;
  private final NativeLib nativeLib;

  public enum Matrix2Of5Checksum {
    disable,
    enable,
    enableStripCheckCharacter
  }

  public Matrix2Of5() {
    nativeLib = NativeLib.getSharedObject();
  }

  /**
   * An unknown or missing stored value falls back to disable rather than throwing, so an
   * unexpected preference yields checksum off.
   */
  public Matrix2Of5Checksum getChecksum(@NonNull Context context) {
    int checksum = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Matrix2Of5_Checksum", 0);

    switch (checksum) {
      case 1:
        return Matrix2Of5Checksum.enable;
      case 2:
        return Matrix2Of5Checksum.enableStripCheckCharacter;
      default:
        return Matrix2Of5Checksum.disable;
    }
  }


  public boolean getMatrix2Of5(@NonNull Context context) {
    int matrix2of5 = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_Matrix2Of5_Enable", 0);
    return matrix2of5 == 1;
  }

  /**
   * Sends only the stored values and writes nothing back. A symbology that was never configured is
   * sent as disabled with checksum 0.
   */
  public void restoreSavedSettings(@NonNull Context context) {
    nativeLib.CRD_SET(147, getMatrix2Of5(context));
    nativeLib.CRD_SET(516, getChecksum(context).ordinal());
  }


  public void setChecksum(@NonNull Context context, Matrix2Of5Checksum checksum) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_Matrix2Of5_Checksum",checksum.ordinal());
    nativeLib.CRD_SET(516, checksum.ordinal());
  }


  public void setDefaults(@NonNull Context context) {
    setMatrix2Of5(context, false);
    setChecksum(context, Matrix2Of5Checksum.disable);
  }

  public void setMatrix2Of5(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_Matrix2Of5_Enable",enable ? 1 : 0);
    nativeLib.CRD_SET(147, enable ? 1 : 0);
  }

  public Matrix2Of5 shared() {
    if (instance == null) {
      instance = new Matrix2Of5();
    }
    return instance;
  }
}
