/*
 * Manages five GS1 DataBar variants (OmniTruncated, Limited, Stacked, Expanded and
 * ExpandedStacked). Each is a 0/1 preference mirrored to its own native key through
 * NativeLib.CRD_SET, and each per-variant setter writes the preference and the native value in one
 * step. getGS1Databar14 and setGS1Databar14 treat the five as one switch: the getter is true when
 * any variant is stored as 1, and the setter writes the same value to all five.
 */
package com.quasavex.symbologies.linearBarcodes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quasavex.NativeLib;
import com.quasavex.util.PrefUtil;

public class GS1DataBar14 {

  private static GS1DataBar14 instance;
  private final NativeLib nativeLib;

  public GS1DataBar14() {
    nativeLib = NativeLib.getSharedObject();
  }

  public boolean getExpanded(@NonNull Context context) {
    int expanded = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_GS1DataBar14_ExpandedDecoding", 0);
    return expanded == 1;
  }

  public boolean getExpandedStacked(@NonNull Context context) {
    int expandedStacked = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding", 0);
    return expandedStacked == 1;
  }

  /**
   * Stops at the first enabled variant and returns false only when all five read 0 or are missing.
   * Turning off a single variant therefore leaves the group reported as on while any other variant
   * remains enabled.
   */
  public boolean getGS1Databar14(@NonNull Context context) {
    return ((this.getOmniTruncated(context)) ||
        (this.getLimited(context)) ||
        (this.getStacked(context)) ||
        (this.getExpanded(context)) ||
        (this.getExpandedStacked(context)));
  }

  public boolean getLimited(@NonNull Context context) {
    int limited = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_GS1DataBar14_LimitedDecoding", 0);
    return limited == 1;
  }

  public boolean getOmniTruncated(@NonNull Context context) {
    int omniTruncated = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding", 0);
    return omniTruncated == 1;
  }

  public boolean getStacked(@NonNull Context context) {
    int stacked = PrefUtil.getStoredSettingsFromPreferencesInt(context, "CDSDK_SYM_GS1DataBar14_StackedDecoding", 0);
    return stacked == 1;
  }

  /**
   * Sends the stored values on the same native keys the setters use: 119 OmniTruncated, 121
   * Limited, 120 Stacked, 122 Expanded, 123 ExpandedStacked. A variant that was never stored is
   * sent as disabled, because each getter defaults to 0.
   */
  public void restoreSavedSettings(@NonNull Context context) {
    nativeLib.CRD_SET(119, getOmniTruncated(context));
    nativeLib.CRD_SET(121, getLimited(context));
    nativeLib.CRD_SET(120, getStacked(context));
    nativeLib.CRD_SET(122, getExpanded(context));
    nativeLib.CRD_SET(123, getExpandedStacked(context));
  }

  /**
   * The defaults differ from the getters' fallback: after this call all five variants read true,
   * whereas a never-set preference reads false.
   */
  public void setDefaults(@NonNull Context context) {
    setOmniTruncated(context, true);
    setLimited(context, true);
    setStacked(context, true);
    setExpanded(context, true);
    setExpandedStacked(context, true);
  }

  public void setExpanded(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GS1DataBar14_ExpandedDecoding", enable ? 1 : 0);
    nativeLib.CRD_SET(122, enable ? 1 : 0);
  }

  public void setExpandedStacked(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding", enable ? 1 : 0);
    nativeLib.CRD_SET(123, enable ? 1 : 0);
  }

  public void setGS1Databar14(@NonNull Context context, boolean enable) {
    setOmniTruncated(context, enable);
    setLimited(context, enable);
    setStacked(context, enable);
    setExpanded(context, enable);
    setExpandedStacked(context, enable);
  }

  public void setLimited(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GS1DataBar14_LimitedDecoding", enable ? 1 : 0);
    nativeLib.CRD_SET(121, enable ? 1 : 0);
  }

  public void setOmniTruncated(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding", enable ? 1 : 0);
    nativeLib.CRD_SET(119, enable ? 1 : 0);
  }

  public void setStacked(@NonNull Context context, boolean enable) {
    PrefUtil.storeSettingsToPreferences(context, "CDSDK_SYM_GS1DataBar14_StackedDecoding", enable ? 1 : 0);
    nativeLib.CRD_SET(120, enable ? 1 : 0);
  }

  public GS1DataBar14 shared() {
    if (instance == null) {
      instance = new GS1DataBar14();
    }
    return instance;
  }
}
