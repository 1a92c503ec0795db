package com.zalrelio.marketplace.seller.ui;

public final class SellerDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of SellerDetailsViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.marketplace.seller.ui.SellerDetailsViewModel";

  static SellerDetailsViewModel keepFieldType;
}
