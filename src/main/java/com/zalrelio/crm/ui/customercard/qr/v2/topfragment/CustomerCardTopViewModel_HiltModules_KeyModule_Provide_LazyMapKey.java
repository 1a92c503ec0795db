/*
 * Pairs the view model's fully qualified name, used as the key-set map's lazy key, with a field of
 * that type.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.topfragment;

public final class CustomerCardTopViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CustomerCardTopViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zalrelio.crm.ui.customercard.qr.v2.topfragment.CustomerCardTopViewModel";
}
