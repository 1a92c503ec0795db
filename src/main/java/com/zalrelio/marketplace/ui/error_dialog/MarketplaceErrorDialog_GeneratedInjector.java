package com.zalrelio.marketplace.ui.error_dialog;

/**
 * Entry point that the component implements in order to inject a MarketplaceErrorDialog.
 */
public interface MarketplaceErrorDialog_GeneratedInjector {
  void injectMarketplaceErrorDialog(MarketplaceErrorDialog marketplaceErrorDialog);
}
