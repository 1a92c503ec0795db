package com.zalrelio.contentpartnership.ui.ui.views;

/**
 * Entry point that the component implements in order to inject a DisneyPlusAccessActivationFragment.
 */
public interface DisneyPlusAccessActivationFragment_GeneratedInjector {
  void injectDisneyPlusAccessActivationFragment(DisneyPlusAccessActivationFragment disneyPlusAccessActivationFragment);
}
