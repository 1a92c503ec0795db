package com.zalrelio.zalrelio.view.root;

/**
 * Entry point that the component implements in order to inject a RootFragment.
 */
public interface RootFragment_GeneratedInjector {
  void injectRootFragment(RootFragment rootFragmentInstance);
}
