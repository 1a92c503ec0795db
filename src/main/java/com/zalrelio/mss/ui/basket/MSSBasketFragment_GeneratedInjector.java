package com.zalrelio.mss.ui.basket;

/**
 * Entry point that the component implements in order to inject a MSSBasketFragment.
 */
public interface MSSBasketFragment_GeneratedInjector {
  void injectMSSBasketFragment(MSSBasketFragment mSSBasketFragment);
}
