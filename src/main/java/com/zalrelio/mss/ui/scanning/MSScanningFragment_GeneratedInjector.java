package com.zalrelio.mss.ui.scanning;

/**
 * Entry point that the component implements in order to inject a MSScanningFragment.
 */
public interface MSScanningFragment_GeneratedInjector {
  void injectMSScanningFragment(MSScanningFragment mSScanningFragment);
}
