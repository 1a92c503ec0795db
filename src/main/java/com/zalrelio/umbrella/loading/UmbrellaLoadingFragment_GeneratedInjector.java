package com.zalrelio.umbrella.loading;

/**
 * Entry point that the component implements in order to inject a UmbrellaLoadingFragment.
 */
public interface UmbrellaLoadingFragment_GeneratedInjector {
  void injectUmbrellaLoadingFragment(UmbrellaLoadingFragment umbrellaLoadingFragment);
}
