package com.zalrelio.umbrella.onboarding.result;

/**
 * Entry point that the component implements in order to inject a UmbrellaResultListFragment.
 */
public interface UmbrellaResultListFragment_GeneratedInjector {
  void injectUmbrellaResultListFragment(UmbrellaResultListFragment umbrellaResultListFragment);
}
