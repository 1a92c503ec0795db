/*
 * Declares one method that receives a CustomerCardTopFragment for implementers to populate.
 */
package com.zalrelio.crm.ui.customercard.qr;

public interface CustomerCardTopFragment_GeneratedInjector {
  void injectCustomerCardTopFragment(CustomerCardTopFragment customerCardTopFragment);
}
