package com.zalrelio.kscan.ui.cart;

public final class CartScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of CartScreenViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.kscan.ui.cart.CartScreenViewModel";

  static CartScreenViewModel keepFieldType;
}
