package com.zalrelio.kscan.ui;

public final class KScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of KScanViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.kscan.ui.KScanViewModel";

  static KScanViewModel keepFieldType;
}
