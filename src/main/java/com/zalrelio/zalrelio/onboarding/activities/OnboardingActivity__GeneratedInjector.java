package com.zalrelio.zalrelio.onboarding.activities;

/**
 * Entry point that the component implements in order to inject a OnboardingActivity_.
 */
public interface OnboardingActivity__GeneratedInjector {
  void injectOnboardingActivity_(OnboardingActivity_ onboardingActivityInstance);
}
