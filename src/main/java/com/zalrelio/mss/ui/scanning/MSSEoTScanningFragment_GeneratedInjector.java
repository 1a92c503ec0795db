package com.zalrelio.mss.ui.scanning;

/**
 * Entry point that the component implements in order to inject a MSSEoTScanningFragment.
 */
public interface MSSEoTScanningFragment_GeneratedInjector {
  void injectMSSEoTScanningFragment(MSSEoTScanningFragment mSSEoTScanningFragment);
}
