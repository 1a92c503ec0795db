package com.zalrelio.privatra.ui;

/**
 * Entry point through which the component injects a PrivatraHolderFragment.
 */
public interface PrivatraHolderFragment_GeneratedInjector {
  void injectPrivatraHolderFragment(PrivatraHolderFragment privatraHolderFragment);
}
