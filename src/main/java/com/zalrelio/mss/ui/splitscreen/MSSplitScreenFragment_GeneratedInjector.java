package com.zalrelio.mss.ui.splitscreen;

/**
 * Entry point that the component implements in order to inject a MSSplitScreenFragment.
 */
public interface MSSplitScreenFragment_GeneratedInjector {
  void injectMSSplitScreenFragment(MSSplitScreenFragment mSSplitScreenFragment);
}
