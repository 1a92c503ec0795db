package com.zalrelio.marketplace.consent.ui;

/**
 * Implemented by the Hilt component so it can inject the members of a MarketplaceConsentDialog.
 */
public interface MarketplaceConsentDialog_GeneratedInjector {
  void injectMarketplaceConsentDialog(MarketplaceConsentDialog marketplaceConsentDialog);
}
