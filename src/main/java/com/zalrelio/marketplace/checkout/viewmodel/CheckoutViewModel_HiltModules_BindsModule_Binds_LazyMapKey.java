package com.zalrelio.marketplace.checkout.viewmodel;

public final class CheckoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of CheckoutViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.marketplace.checkout.viewmodel.CheckoutViewModel";

  static CheckoutViewModel keepFieldType;
}
