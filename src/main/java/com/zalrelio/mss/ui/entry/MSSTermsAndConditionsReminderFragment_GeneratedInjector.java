package com.zalrelio.mss.ui.entry;

/**
 * Entry point that the component implements in order to inject a MSSTermsAndConditionsReminderFragment.
 */
public interface MSSTermsAndConditionsReminderFragment_GeneratedInjector {
  void injectMSSTermsAndConditionsReminderFragment(MSSTermsAndConditionsReminderFragment mSSTermsAndConditionsReminderFragment);
}
