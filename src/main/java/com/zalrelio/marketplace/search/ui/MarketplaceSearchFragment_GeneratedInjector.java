package com.zalrelio.marketplace.search.ui;

/**
 * Implemented by the Hilt component so it can inject the members of a MarketplaceSearchFragment.
 */
public interface MarketplaceSearchFragment_GeneratedInjector {
  void injectMarketplaceSearchFragment(MarketplaceSearchFragment marketplaceSearchFragment);
}
