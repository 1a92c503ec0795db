package com.zalrelio.kscan.ui.farewell;

public final class FarewellScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of FarewellScreenViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.kscan.ui.farewell.FarewellScreenViewModel";

  static FarewellScreenViewModel keepFieldType;
}
