package com.zalrelio.marketplace.seller.ui;

public final class SellerDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of SellerDetailsViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.marketplace.seller.ui.SellerDetailsViewModel";

  static SellerDetailsViewModel keepFieldType;
}
