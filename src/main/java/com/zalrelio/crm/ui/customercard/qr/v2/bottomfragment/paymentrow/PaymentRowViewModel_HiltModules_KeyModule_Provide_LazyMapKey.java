/*
 * Pairs a PaymentRowViewModel field with its full class name, the string form of KeyModule's lazy
 * key.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow;

public final class PaymentRowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaymentRowViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow.PaymentRowViewModel";
}
