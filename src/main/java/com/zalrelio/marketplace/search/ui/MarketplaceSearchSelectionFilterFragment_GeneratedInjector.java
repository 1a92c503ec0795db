/*
 * Declares the hook through which the dependency graph injects members into a
 * MarketplaceSearchSelectionFilterFragment.
 */
package com.zalrelio.marketplace.search.ui;

public interface MarketplaceSearchSelectionFilterFragment_GeneratedInjector {
  void injectMarketplaceSearchSelectionFilterFragment(
      MarketplaceSearchSelectionFilterFragment marketplaceSearchSelectionFilterFragment);
}
