package com.zalrelio.marketplace.search.ui.viewmodel;

public final class SearchResultsV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of SearchResultsV2ViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsV2ViewModel";

  static SearchResultsV2ViewModel keepFieldType;
}
