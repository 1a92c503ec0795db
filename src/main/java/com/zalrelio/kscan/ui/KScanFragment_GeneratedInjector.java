package com.zalrelio.kscan.ui;

/**
 * Entry point that the component implements in order to inject a KScanFragment.
 */
public interface KScanFragment_GeneratedInjector {
  void injectKScanFragment(KScanFragment kScanFragment);
}
