package com.zalrelio.umbrella.onboarding;

/**
 * Entry point that the component implements in order to inject a UmbrellaOnboardingSecondStepFragment.
 */
public interface UmbrellaOnboardingSecondStepFragment_GeneratedInjector {
  void injectUmbrellaOnboardingSecondStepFragment(UmbrellaOnboardingSecondStepFragment umbrellaOnboardingSecondStepFragment);
}
