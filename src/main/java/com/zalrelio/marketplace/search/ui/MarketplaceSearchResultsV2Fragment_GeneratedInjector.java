package com.zalrelio.marketplace.search.ui;

/**
 * Entry point that the component implements in order to inject a MarketplaceSearchResultsV2Fragment.
 */
public interface MarketplaceSearchResultsV2Fragment_GeneratedInjector {
  void injectMarketplaceSearchResultsV2Fragment(MarketplaceSearchResultsV2Fragment marketplaceSearchResultsV2Fragment);
}
