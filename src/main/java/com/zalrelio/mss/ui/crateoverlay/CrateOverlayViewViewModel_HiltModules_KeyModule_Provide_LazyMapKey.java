package com.zalrelio.mss.ui.crateoverlay;

public final class CrateOverlayViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of CrateOverlayViewViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.mss.ui.crateoverlay.CrateOverlayViewViewModel";

  static CrateOverlayViewViewModel keepFieldType;
}
