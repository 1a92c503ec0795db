package com.zalrelio.marketplace.ui.more.legal;

/**
 * Entry point that the component implements in order to inject a MarketplaceLegalDetailFragment.
 */
public interface MarketplaceLegalDetailFragment_GeneratedInjector {
  void injectMarketplaceLegalDetailFragment(MarketplaceLegalDetailFragment marketplaceLegalDetailFragment);
}
