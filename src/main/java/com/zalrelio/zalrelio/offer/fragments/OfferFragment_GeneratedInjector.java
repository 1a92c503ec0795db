package com.zalrelio.zalrelio.offer.fragments;

/**
 * Entry point that the component implements in order to inject a OfferFragment.
 */
public interface OfferFragment_GeneratedInjector {
  void injectOfferFragment(OfferFragment offerFragment);
}
