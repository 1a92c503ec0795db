/*
 * Declares the hook through which the dependency graph injects members into a
 * MarketplaceSearchFilterFragment.
 */
package com.zalrelio.marketplace.search.ui;

public interface MarketplaceSearchFilterFragment_GeneratedInjector {
  void injectMarketplaceSearchFilterFragment(
      MarketplaceSearchFilterFragment marketplaceSearchFilterFragment);
}
