/*
 * Contract for injecting dependencies into a given CustomerCardBottomFragment instance.
 */
package com.zalrelio.crm.ui.customercard.qr;

public interface CustomerCardBottomFragment_GeneratedInjector {
  void injectCustomerCardBottomFragment(CustomerCardBottomFragment customerCardBottomFragment);
}
