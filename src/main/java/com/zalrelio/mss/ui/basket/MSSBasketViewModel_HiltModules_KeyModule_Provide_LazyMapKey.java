package com.zalrelio.mss.ui.basket;

public final class MSSBasketViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of MSSBasketViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.mss.ui.basket.MSSBasketViewModel";

  static MSSBasketViewModel keepFieldType;
}
