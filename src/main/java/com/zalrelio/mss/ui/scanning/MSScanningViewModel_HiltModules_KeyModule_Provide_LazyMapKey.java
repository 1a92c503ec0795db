package com.zalrelio.mss.ui.scanning;

public final class MSScanningViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of MSScanningViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.mss.ui.scanning.MSScanningViewModel";

  static MSScanningViewModel keepFieldType;
}
