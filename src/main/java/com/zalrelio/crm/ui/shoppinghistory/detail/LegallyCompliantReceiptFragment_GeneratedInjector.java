package com.zalrelio.crm.ui.shoppinghistory.detail;

/**
 * Entry point that the component implements in order to inject a LegallyCompliantReceiptFragment.
 */
public interface LegallyCompliantReceiptFragment_GeneratedInjector {
  void injectLegallyCompliantReceiptFragment(LegallyCompliantReceiptFragment legallyCompliantReceiptFragment);
}
