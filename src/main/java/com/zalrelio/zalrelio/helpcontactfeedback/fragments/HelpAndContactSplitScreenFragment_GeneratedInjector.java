package com.zalrelio.zalrelio.helpcontactfeedback.fragments;

/**
 * Entry point that the component implements in order to inject a HelpAndContactSplitScreenFragment.
 */
public interface HelpAndContactSplitScreenFragment_GeneratedInjector {
  void injectHelpAndContactSplitScreenFragment(HelpAndContactSplitScreenFragment helpAndContactSplitScreenFragment);
}
