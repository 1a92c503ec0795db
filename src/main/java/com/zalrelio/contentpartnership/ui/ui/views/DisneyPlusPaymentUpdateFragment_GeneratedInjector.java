package com.zalrelio.contentpartnership.ui.ui.views;

/**
 * Entry point that the component implements in order to inject a DisneyPlusPaymentUpdateFragment.
 */
public interface DisneyPlusPaymentUpdateFragment_GeneratedInjector {
  void injectDisneyPlusPaymentUpdateFragment(DisneyPlusPaymentUpdateFragment disneyPlusPaymentUpdateFragment);
}
