package com.zalrelio.mss.ui.checkout;

public final class MSSCheckoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of MSSCheckoutViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.mss.ui.checkout.MSSCheckoutViewModel";

  static MSSCheckoutViewModel keepFieldType;
}
