package com.zalrelio.umbrella.onboarding.settings;

/**
 * Entry point that the component implements in order to inject a UmbrellaSettingsFragment.
 */
public interface UmbrellaSettingsFragment_GeneratedInjector {
  void injectUmbrellaSettingsFragment(UmbrellaSettingsFragment umbrellaSettingsFragment);
}
