package com.zalrelio.marketplace.consent.ui;

/**
 * Implemented by the Hilt component so it can inject the members of a MarketplaceDataTransferTermsDialog.
 */
public interface MarketplaceDataTransferTermsDialog_GeneratedInjector {
  void injectMarketplaceDataTransferTermsDialog(MarketplaceDataTransferTermsDialog marketplaceDataTransferTermsDialog);
}
