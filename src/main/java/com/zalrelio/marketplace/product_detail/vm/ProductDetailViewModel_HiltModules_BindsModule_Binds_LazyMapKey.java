package com.zalrelio.marketplace.product_detail.vm;

public final class ProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of ProductDetailViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.marketplace.product_detail.vm.ProductDetailViewModel";

  static ProductDetailViewModel keepFieldType;
}
