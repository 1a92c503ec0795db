package com.zalrelio.contentpartnership.ui.ui.views;

/**
 * Entry point that the component implements in order to inject a DisneyPlusAboManagementFragment.
 */
public interface DisneyPlusAboManagementFragment_GeneratedInjector {
  void injectDisneyPlusAboManagementFragment(DisneyPlusAboManagementFragment disneyPlusAboManagementFragment);
}
