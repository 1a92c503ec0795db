package com.zalrelio.mss.ui.checkout;

/**
 * Entry point that the component implements in order to inject a MSSThankYouFragment.
 */
public interface MSSThankYouFragment_GeneratedInjector {
  void injectMSSThankYouFragment(MSSThankYouFragment mSSThankYouFragment);
}
