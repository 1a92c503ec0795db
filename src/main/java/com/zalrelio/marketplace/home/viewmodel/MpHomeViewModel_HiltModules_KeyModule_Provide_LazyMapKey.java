package com.zalrelio.marketplace.home.viewmodel;

public final class MpHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of MpHomeViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.marketplace.home.viewmodel.MpHomeViewModel";

  static MpHomeViewModel keepFieldType;
}
