package com.zalrelio.zalrelio.storefinder.detail.fragments;

/**
 * Entry point that the component implements in order to inject a StoreDetailFragment.
 */
public interface StoreDetailFragment_GeneratedInjector {
  void injectStoreDetailFragment(StoreDetailFragment storeDetailFragment);
}
