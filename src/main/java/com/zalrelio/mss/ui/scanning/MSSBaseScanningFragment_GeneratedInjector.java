package com.zalrelio.mss.ui.scanning;

/**
 * Entry point that the component implements in order to inject a MSSBaseScanningFragment.
 */
public interface MSSBaseScanningFragment_GeneratedInjector {
  void injectMSSBaseScanningFragment(MSSBaseScanningFragment mSSBaseScanningFragment);
}
