package com.zalrelio.contentpartnership.ui.ui.views;

/**
 * Entry point that the component implements in order to inject a DisneyPlusPaymentReactivationFragment.
 */
public interface DisneyPlusPaymentReactivationFragment_GeneratedInjector {
  void injectDisneyPlusPaymentReactivationFragment(DisneyPlusPaymentReactivationFragment disneyPlusPaymentReactivationFragment);
}
