package com.zalrelio.privatra.ui.profile;

/**
 * Entry point that the component implements in order to inject a PrivaTraProfileHolderFragment.
 */
public interface PrivaTraProfileHolderFragment_GeneratedInjector {
  void injectPrivaTraProfileHolderFragment(PrivaTraProfileHolderFragment privaTraProfileHolderFragment);
}
