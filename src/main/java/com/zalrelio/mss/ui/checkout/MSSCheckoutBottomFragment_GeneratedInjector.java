package com.zalrelio.mss.ui.checkout;

/**
 * Entry point that the component implements in order to inject a MSSCheckoutBottomFragment.
 */
public interface MSSCheckoutBottomFragment_GeneratedInjector {
  void injectMSSCheckoutBottomFragment(MSSCheckoutBottomFragment mSSCheckoutBottomFragment);
}
