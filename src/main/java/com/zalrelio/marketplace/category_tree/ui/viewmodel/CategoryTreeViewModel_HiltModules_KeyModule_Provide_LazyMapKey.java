package com.zalrelio.marketplace.category_tree.ui.viewmodel;

public final class CategoryTreeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of CategoryTreeViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.marketplace.category_tree.ui.viewmodel.CategoryTreeViewModel";

  static CategoryTreeViewModel keepFieldType;
}
