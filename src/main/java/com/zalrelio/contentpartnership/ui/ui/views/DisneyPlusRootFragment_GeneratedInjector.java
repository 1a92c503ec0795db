package com.zalrelio.contentpartnership.ui.ui.views;

/**
 * Entry point that the component implements in order to inject a DisneyPlusRootFragment.
 */
public interface DisneyPlusRootFragment_GeneratedInjector {
  void injectDisneyPlusRootFragment(DisneyPlusRootFragment disneyPlusRootFragment);
}
