/*
 * Stores the view model's fully qualified name as the string form of BindsModule.binds's lazy
 * class key; the typed field keeps that class referenced.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.detail;

public final class ShoppingListV2NonOfferDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrelio.zalrelio.shoppinglist.ui.detail.ShoppingListV2NonOfferDetailViewModel";

  @SuppressWarnings({
      "MemberName",
      "unused"
  })
  static ShoppingListV2NonOfferDetailViewModel keepFieldType;
}
