/*
 * Exposes one method that takes a MarketplaceServiceDeliveryDetailsInfoFragment whose members are
 * to be injected.
 */
package com.zalrelio.marketplace.ui.pdp.fragment;

public interface MarketplaceServiceDeliveryDetailsInfoFragment_GeneratedInjector {
  public void injectMarketplaceServiceDeliveryDetailsInfoFragment(
      MarketplaceServiceDeliveryDetailsInfoFragment marketplaceServiceDeliveryDetailsInfoFragment);
}
