package com.zalrelio.marketplace.search.ui.viewmodel.suggestions;

public final class MarketplaceSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of MarketplaceSearchViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.marketplace.search.ui.viewmodel.suggestions.MarketplaceSearchViewModel";

  static MarketplaceSearchViewModel keepFieldType;
}
