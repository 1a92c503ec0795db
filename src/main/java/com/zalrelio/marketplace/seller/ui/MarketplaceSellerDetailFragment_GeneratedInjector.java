package com.zalrelio.marketplace.seller.ui;

/**
 * Entry point that the component implements in order to inject a MarketplaceSellerDetailFragment.
 */
public interface MarketplaceSellerDetailFragment_GeneratedInjector {
  void injectMarketplaceSellerDetailFragment(MarketplaceSellerDetailFragment marketplaceSellerDetailFragment);
}
