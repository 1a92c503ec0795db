package com.zalrelio.marketplace.home.ui;

/**
 * Injects dependencies into the [Fragment] of type [`MarketplaceHomeFragment`]
 */
public interface MarketplaceHomeFragment_GeneratedInjector {
  /**
   * Injects dependencies into the [Fragment] of type [`MarketplaceHomeFragment`]
   */
  void injectMarketplaceHomeFragment(MarketplaceHomeFragment marketplaceHomeFragment);
}
