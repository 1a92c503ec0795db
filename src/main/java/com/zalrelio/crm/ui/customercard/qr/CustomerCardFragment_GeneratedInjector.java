/*
 * Contract for injecting dependencies into a given CustomerCardFragment instance.
 */
package com.zalrelio.crm.ui.customercard.qr;

public interface CustomerCardFragment_GeneratedInjector {
  void injectCustomerCardFragment(CustomerCardFragment customerCardFragment);
}
