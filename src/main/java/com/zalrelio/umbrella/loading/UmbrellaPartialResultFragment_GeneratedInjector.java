package com.zalrelio.umbrella.loading;

/**
 * Entry point that the component implements in order to inject a UmbrellaPartialResultFragment.
 */
public interface UmbrellaPartialResultFragment_GeneratedInjector {
  void injectUmbrellaPartialResultFragment(UmbrellaPartialResultFragment umbrellaPartialResultFragment);
}
