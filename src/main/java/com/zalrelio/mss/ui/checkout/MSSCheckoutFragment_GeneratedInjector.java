package com.zalrelio.mss.ui.checkout;

/**
 * Entry point that the component implements in order to inject a MSSCheckoutFragment.
 */
public interface MSSCheckoutFragment_GeneratedInjector {
  void injectMSSCheckoutFragment(MSSCheckoutFragment mSSCheckoutFragment);
}
