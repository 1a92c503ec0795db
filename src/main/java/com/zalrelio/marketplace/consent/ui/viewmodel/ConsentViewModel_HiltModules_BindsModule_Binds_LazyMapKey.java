package com.zalrelio.marketplace.consent.ui.viewmodel;

public final class ConsentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of ConsentViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.marketplace.consent.ui.viewmodel.ConsentViewModel";

  static ConsentViewModel keepFieldType;
}
