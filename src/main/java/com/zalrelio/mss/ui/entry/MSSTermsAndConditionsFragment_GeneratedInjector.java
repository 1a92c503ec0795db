package com.zalrelio.mss.ui.entry;

/**
 * Entry point that the component implements in order to inject a MSSTermsAndConditionsFragment.
 */
public interface MSSTermsAndConditionsFragment_GeneratedInjector {
  void injectMSSTermsAndConditionsFragment(MSSTermsAndConditionsFragment mSSTermsAndConditionsFragment);
}
