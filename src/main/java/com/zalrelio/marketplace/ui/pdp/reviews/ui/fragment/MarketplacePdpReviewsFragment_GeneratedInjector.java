/*
 * Declares the one method a component implements to inject dependencies into a
 * MarketplacePdpReviewsFragment.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.fragment;

public interface MarketplacePdpReviewsFragment_GeneratedInjector {
  void injectMarketplacePdpReviewsFragment(
      MarketplacePdpReviewsFragment marketplacePdpReviewsFragment);
}
