package com.zalrelio.zalrelio.offer.category.fragments;

/**
 * Entry point that the component implements in order to inject a OfferCategoryFragment.
 */
public interface OfferCategoryFragment_GeneratedInjector {
  void injectOfferCategoryFragment(OfferCategoryFragment offerCategoryFragment);
}
