package com.zalrelio.contentpartnership.ui.ui.views;

/**
 * Entry point that the component implements in order to inject a DisneyPlusFAQScreenFragment.
 */
public interface DisneyPlusFAQScreenFragment_GeneratedInjector {
  void injectDisneyPlusFAQScreenFragment(DisneyPlusFAQScreenFragment disneyPlusFAQScreenFragment);
}
