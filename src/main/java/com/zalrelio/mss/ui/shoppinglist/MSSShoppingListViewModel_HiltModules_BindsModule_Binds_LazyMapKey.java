package com.zalrelio.mss.ui.shoppinglist;

public final class MSSShoppingListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of MSSShoppingListViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.mss.ui.shoppinglist.MSSShoppingListViewModel";

  static MSSShoppingListViewModel keepFieldType;
}
