package com.zalrelio.umbrella.onboarding.result;

/**
 * Entry point that the component implements in order to inject a UmbrellaBreachDetailFragment.
 */
public interface UmbrellaBreachDetailFragment_GeneratedInjector {
  void injectUmbrellaBreachDetailFragment(UmbrellaBreachDetailFragment umbrellaBreachDetailFragment);
}
