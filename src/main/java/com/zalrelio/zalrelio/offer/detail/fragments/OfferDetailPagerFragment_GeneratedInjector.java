package com.zalrelio.zalrelio.offer.detail.fragments;

/**
 * Entry point that the component implements in order to inject a OfferDetailPagerFragment.
 */
public interface OfferDetailPagerFragment_GeneratedInjector {
  void injectOfferDetailPagerFragment(OfferDetailPagerFragment offerDetailPagerFragment);
}
