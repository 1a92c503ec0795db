package com.zalrelio.contentpartnership.ui;

/**
 * Entry point that the component implements in order to inject a DisneyPlusPrivaTraHeaderFragment.
 */
public interface DisneyPlusPrivaTraHeaderFragment_GeneratedInjector {
  void injectDisneyPlusPrivaTraHeaderFragment(DisneyPlusPrivaTraHeaderFragment disneyPlusPrivaTraHeaderFragment);
}
