package com.zalrelio.contentpartnership.ui.ui.views;

/**
 * Entry point that the component implements in order to inject a DisneyPlusPaymentHistoryFragment.
 */
public interface DisneyPlusPaymentHistoryFragment_GeneratedInjector {
  void injectDisneyPlusPaymentHistoryFragment(DisneyPlusPaymentHistoryFragment disneyPlusPaymentHistoryFragment);
}
