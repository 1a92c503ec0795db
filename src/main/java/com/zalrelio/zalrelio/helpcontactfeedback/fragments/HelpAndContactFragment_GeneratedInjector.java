package com.zalrelio.zalrelio.helpcontactfeedback.fragments;

/**
 * Entry point that the component implements in order to inject a HelpAndContactFragment.
 */
public interface HelpAndContactFragment_GeneratedInjector {
  void injectHelpAndContactFragment(HelpAndContactFragment helpAndContactFragment);
}
