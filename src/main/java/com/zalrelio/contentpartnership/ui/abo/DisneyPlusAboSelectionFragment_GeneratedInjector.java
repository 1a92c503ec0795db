package com.zalrelio.contentpartnership.ui.abo;

/**
 * Entry point that the component implements in order to inject a DisneyPlusAboSelectionFragment.
 */
public interface DisneyPlusAboSelectionFragment_GeneratedInjector {
  void injectDisneyPlusAboSelectionFragment(DisneyPlusAboSelectionFragment disneyPlusAboSelectionFragment);
}
