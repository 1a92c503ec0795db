package com.zalrelio.zalrelio.onboarding.activities;

/**
 * Entry point that the component implements in order to inject a OnboardingActivity.
 */
public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivityInstance);
}
