package com.zalrelio.kscan.ui.checkout;

public final class EndOfTripScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of EndOfTripScreenViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.kscan.ui.checkout.EndOfTripScreenViewModel";

  static EndOfTripScreenViewModel keepFieldType;
}
