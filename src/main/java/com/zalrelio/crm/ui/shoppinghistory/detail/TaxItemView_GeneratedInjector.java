package com.zalrelio.crm.ui.shoppinghistory.detail;

/**
 * Entry point that the component implements in order to inject a TaxItemView.
 */
public interface TaxItemView_GeneratedInjector {
  void injectTaxItemView(TaxItemView taxItemView);
}
