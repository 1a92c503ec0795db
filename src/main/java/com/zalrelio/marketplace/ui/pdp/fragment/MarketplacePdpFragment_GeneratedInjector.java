/*
 * Exposes one method that takes a MarketplacePdpFragment to be injected.
 */
package com.zalrelio.marketplace.ui.pdp.fragment;

public interface MarketplacePdpFragment_GeneratedInjector {
  public void injectMarketplacePdpFragment(MarketplacePdpFragment marketplacePdpFragment);
}
