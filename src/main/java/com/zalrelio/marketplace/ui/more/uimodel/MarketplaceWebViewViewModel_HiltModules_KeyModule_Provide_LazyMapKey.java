package com.zalrelio.marketplace.ui.more.uimodel;

public final class MarketplaceWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of MarketplaceWebViewViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.marketplace.ui.more.uimodel.MarketplaceWebViewViewModel";

  static MarketplaceWebViewViewModel keepFieldType;
}
