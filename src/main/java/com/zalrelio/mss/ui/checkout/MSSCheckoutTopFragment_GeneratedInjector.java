package com.zalrelio.mss.ui.checkout;

/**
 * Entry point that the component implements in order to inject a MSSCheckoutTopFragment.
 */
public interface MSSCheckoutTopFragment_GeneratedInjector {
  void injectMSSCheckoutTopFragment(MSSCheckoutTopFragment mSSCheckoutTopFragment);
}
