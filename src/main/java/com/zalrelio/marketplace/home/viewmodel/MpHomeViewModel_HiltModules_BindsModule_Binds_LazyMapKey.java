package com.zalrelio.marketplace.home.viewmodel;

public final class MpHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of MpHomeViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.marketplace.home.viewmodel.MpHomeViewModel";

  static MpHomeViewModel keepFieldType;
}
