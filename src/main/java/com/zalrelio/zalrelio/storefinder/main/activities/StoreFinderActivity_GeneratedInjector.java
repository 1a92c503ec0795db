package com.zalrelio.zalrelio.storefinder.main.activities;

/**
 * Entry point that the component implements in order to inject a StoreFinderActivity.
 */
public interface StoreFinderActivity_GeneratedInjector {
  void injectStoreFinderActivity(StoreFinderActivity storeFinderActivity);
}
