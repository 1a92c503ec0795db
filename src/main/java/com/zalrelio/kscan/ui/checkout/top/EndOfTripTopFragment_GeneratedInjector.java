package com.zalrelio.kscan.ui.checkout.top;

/**
 * Entry point that the component implements in order to inject a EndOfTripTopFragment.
 */
public interface EndOfTripTopFragment_GeneratedInjector {
  void injectEndOfTripTopFragment(EndOfTripTopFragment endOfTripTopFragment);
}
