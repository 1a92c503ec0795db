package com.zalrelio.zalrelio.offer.categorypicker.fragments;

/**
 * Entry point that the component implements in order to inject a OfferCategoryListFragment.
 */
public interface OfferCategoryListFragment_GeneratedInjector {
  void injectOfferCategoryListFragment(OfferCategoryListFragment offerCategoryListFragment);
}
