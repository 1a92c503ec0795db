package com.zalrelio.zalrelio.log;

/**
 * Entry point that the component implements in order to inject a FeatureFlagPreferenceFragment.
 */
public interface FeatureFlagPreferenceFragment_GeneratedInjector {
  void injectFeatureFlagPreferenceFragment(FeatureFlagPreferenceFragment featureFlagPreferenceFragment);
}
