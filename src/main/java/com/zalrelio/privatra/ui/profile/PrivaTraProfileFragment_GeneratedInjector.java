package com.zalrelio.privatra.ui.profile;

/**
 * Entry point that the component implements in order to inject a PrivaTraProfileFragment.
 */
public interface PrivaTraProfileFragment_GeneratedInjector {
  void injectPrivaTraProfileFragment(PrivaTraProfileFragment privaTraProfileFragment);
}
