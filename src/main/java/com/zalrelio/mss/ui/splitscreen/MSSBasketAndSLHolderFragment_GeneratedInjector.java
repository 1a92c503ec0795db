package com.zalrelio.mss.ui.splitscreen;

/**
 * Entry point that the component implements in order to inject a MSSBasketAndSLHolderFragment.
 */
public interface MSSBasketAndSLHolderFragment_GeneratedInjector {
  void injectMSSBasketAndSLHolderFragment(MSSBasketAndSLHolderFragment mSSBasketAndSLHolderFragment);
}
