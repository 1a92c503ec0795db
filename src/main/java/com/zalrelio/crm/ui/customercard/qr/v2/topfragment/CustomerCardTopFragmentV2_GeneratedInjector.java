/*
 * Declares the call through which a component injects a CustomerCardTopFragmentV2 instance.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.topfragment;

public interface CustomerCardTopFragmentV2_GeneratedInjector {
  void injectCustomerCardTopFragmentV2(CustomerCardTopFragmentV2 customerCardTopFragmentV2);
}
