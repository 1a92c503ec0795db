package com.zalrelio.umbrella.onboarding;

/**
 * Entry point that the component implements in order to inject a UmbrellaOnboardingFirstStepFragment.
 */
public interface UmbrellaOnboardingFirstStepFragment_GeneratedInjector {
  void injectUmbrellaOnboardingFirstStepFragment(UmbrellaOnboardingFirstStepFragment umbrellaOnboardingFirstStepFragment);
}
