package com.zalrelio.crm.ui.onboarding;

/**
 * Entry point that the component implements in order to inject a WofOnboardingFragment.
 */
public interface WofOnboardingFragment_GeneratedInjector {
  void injectWofOnboardingFragment(WofOnboardingFragment wofOnboardingFragment);
}
