package com.zalrelio.marketplace.ui.more.legal;

/**
 * Entry point that the component implements in order to inject a MarketplaceLegalFragment.
 */
public interface MarketplaceLegalFragment_GeneratedInjector {
  void injectMarketplaceLegalFragment(MarketplaceLegalFragment marketplaceLegalFragment);
}
