package com.zalrelio.marketplace.ui.more;

/**
 * Entry point that the component implements in order to inject a MarketplaceWebViewFragment.
 */
public interface MarketplaceWebViewFragment_GeneratedInjector {
  void injectMarketplaceWebViewFragment(MarketplaceWebViewFragment marketplaceWebViewFragment);
}
