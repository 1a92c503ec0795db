package com.zalrelio.mss.ui.entry;

/**
 * Entry point that the component implements in order to inject a MSSConfirmStoreFragment.
 */
public interface MSSConfirmStoreFragment_GeneratedInjector {
  void injectMSSConfirmStoreFragment(MSSConfirmStoreFragment mSSConfirmStoreFragment);
}
