package com.zalrelio.umbrella.onboarding.result;

/**
 * Entry point that the component implements in order to inject a UmbrellaLeakInfoFragment.
 */
public interface UmbrellaLeakInfoFragment_GeneratedInjector {
  void injectUmbrellaLeakInfoFragment(UmbrellaLeakInfoFragment umbrellaLeakInfoFragment);
}
