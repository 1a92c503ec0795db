package com.zalrelio.kscan.ui.checkout.bottom;

/**
 * Entry point that the component implements in order to inject a EndOfTripBottomFragment.
 */
public interface EndOfTripBottomFragment_GeneratedInjector {
  void injectEndOfTripBottomFragment(EndOfTripBottomFragment endOfTripBottomFragment);
}
