/*
 * Keeps the MSI Plessey options (enable, minimum length, check-digit stripping and checksum
 * scheme) as integer preferences and forwards each one to the native decoder. Setters update the
 * preference and the native value together, and restoreSavedSettings sends all four stored values
 * read through the getters. The checksum scheme is stored and sent as the enum ordinal, so
 * disable, mod10, mod10_10 and mod11_10 map to 0 through 3 in declaration order.
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class MSIPlessey {

  private static MSIPlessey instance;
  private final NativeLib nativeLib;

  public enum MSIPlesseyChecksum {
    disable,
    mod10,
    mod10_10,
    mod11_10,
  }

  public MSIPlessey() {
    nativeLib = NativeLib.getSharedObject();
  }

  /**
   * Maps 1 to mod10, 2 to mod10_10 and 3 to mod11_10. Any other stored integer, including an
   * absent key, reads as disable.
   */
  public MSIPlesseyChecksum getChecksum(@NonNull Context context) {
    int checksum = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_MSIPlessey_Checksum", 0);

    switch (checksum) {
      case 1:
        return MSIPlesseyChecksum.mod10;
      case 2:
        return MSIPlesseyChecksum.mod10_10;
      case 3:
        return MSIPlesseyChecksum.mod11_10;
      default:
        return MSIPlesseyChecksum.disable;
    }
  }


  public boolean getMSIPlessey(@NonNull Context context) {
    int msiPlessey = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_MSIPlessey_Enable", 0);
    return msiPlessey == 1;
  }


  /**
   * Returns 1 when nothing is stored, the same value setDefaults writes. setMinimumLength stores
   * any int without a range check.
   */
  public int getMinimumLength(@NonNull Context context) {
    return PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_MSIPlessey_MinimumLength", 1);
  }


  public boolean getStripChecksum(@NonNull Context context) {
    int stripChecksum = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_MSIPlessey_StripChecksum", 0);
    return stripChecksum == 1;
  }


  public void restoreSavedSettings(@NonNull Context context) {
    nativeLib.CRD_SET(143, getMSIPlessey(context));
    nativeLib.CRD_SET(242, getStripChecksum(context));
    nativeLib.CRD_SET(511, getMinimumLength(context));
    // Sent last. A stored value above 3 has already been folded to disable by getChecksum, so 0 is
    // sent for it.
    nativeLib.CRD_SET(241, getChecksum(context).ordinal());
  }


  public void setChecksum(@NonNull Context context, MSIPlesseyChecksum checksum) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_MSIPlessey_Checksum",checksum.ordinal());
    nativeLib.CRD_SET(241, checksum.ordinal());
  }


  public void setDefaults(@NonNull Context context) {
    setMSIPlessey(context, false);
    setMinimumLength(context, 1);
    setStripChecksum(context, false);
    setChecksum(context, MSIPlesseyChecksum.disable);
  }

  public void setMSIPlessey(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_MSIPlessey_Enable",enable ? 1 : 0);
    nativeLib.CRD_SET(143, enable ? 1 : 0);
  }

  public void setMinimumLength(@NonNull Context context, int minLength) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_MSIPlessey_MinimumLength",minLength);
    nativeLib.CRD_SET(511, minLength);
  }

  public void setStripChecksum(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context,"CDSDK_SYM_MSIPlessey_StripChecksum", enable ? 1 : 0);
    nativeLib.CRD_SET(242, enable ? 1 : 0);
  }

  public MSIPlessey shared() {
    if (instance == null) {
      instance = new MSIPlessey();
    }
    return instance;
  }
}
