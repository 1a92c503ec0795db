package com.zalrelio.marketplace.recommendation.sharedhome;

public final class MPSharedHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of MPSharedHomeViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.marketplace.recommendation.sharedhome.MPSharedHomeViewModel";

  static MPSharedHomeViewModel keepFieldType;
}
