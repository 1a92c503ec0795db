/*
 * Declares one method that receives a MarketplaceCartFragment to inject into.
 */
package com.zalrelio.marketplace.ui.cart.fragment;

public interface MarketplaceCartFragment_GeneratedInjector {
  void injectMarketplaceCartFragment(MarketplaceCartFragment marketplaceCartFragment);
}
