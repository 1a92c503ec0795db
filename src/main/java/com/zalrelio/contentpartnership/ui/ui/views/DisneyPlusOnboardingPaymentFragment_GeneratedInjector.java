package com.zalrelio.contentpartnership.ui.ui.views;

/**
 * Entry point that the component implements in order to inject a DisneyPlusOnboardingPaymentFragment.
 */
public interface DisneyPlusOnboardingPaymentFragment_GeneratedInjector {
  void injectDisneyPlusOnboardingPaymentFragment(DisneyPlusOnboardingPaymentFragment disneyPlusOnboardingPaymentFragment);
}
