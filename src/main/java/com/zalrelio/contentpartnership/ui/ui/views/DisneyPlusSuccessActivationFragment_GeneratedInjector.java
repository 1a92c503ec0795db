package com.zalrelio.contentpartnership.ui.ui.views;

/**
 * Entry point that the component implements in order to inject a DisneyPlusSuccessActivationFragment.
 */
public interface DisneyPlusSuccessActivationFragment_GeneratedInjector {
  void injectDisneyPlusSuccessActivationFragment(DisneyPlusSuccessActivationFragment disneyPlusSuccessActivationFragment);
}
