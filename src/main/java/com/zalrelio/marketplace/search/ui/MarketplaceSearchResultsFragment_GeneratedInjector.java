/*
 * Declares the hook through which the dependency graph injects members into a
 * MarketplaceSearchResultsFragment.
 */
package com.zalrelio.marketplace.search.ui;

public interface MarketplaceSearchResultsFragment_GeneratedInjector {
  void injectMarketplaceSearchResultsFragment(
      MarketplaceSearchResultsFragment marketplaceSearchResultsFragment);
}
