package com.zalrelio.zalrelio.offer.category.fragments;

/**
 * Entry point that the component implements in order to inject a OfferCategoryPagerFragment.
 */
public interface OfferCategoryPagerFragment_GeneratedInjector {
  void injectOfferCategoryPagerFragment(OfferCategoryPagerFragment offerCategoryPagerFragment);
}
