package com.zalrelio.mss.ui.checkout.privatra;

/**
 * Entry point that the component implements in order to inject a PrivaTraMSSCheckoutHolderFragment.
 */
public interface PrivaTraMSSCheckoutHolderFragment_GeneratedInjector {
  void injectPrivaTraMSSCheckoutHolderFragment(PrivaTraMSSCheckoutHolderFragment privaTraMSSCheckoutHolderFragment);
}
