/*
 * Interface through which the component injects dependencies into CustomerCardFragmentV2.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.customercardfragment;

public interface CustomerCardFragmentV2_GeneratedInjector {
  void injectCustomerCardFragmentV2(CustomerCardFragmentV2 customerCardFragmentV2);
}
