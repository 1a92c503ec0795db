package com.zalrelio.kscan.ui.checkout;

/**
 * Entry point that the component implements in order to inject a EndOfTripFragment.
 */
public interface EndOfTripFragment_GeneratedInjector {
  void injectEndOfTripFragment(EndOfTripFragment endOfTripFragment);
}
