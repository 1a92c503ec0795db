package com.zalrelio.zalrelio;

/**
 * Entry point that the component implements in order to inject a GenericWebViewFragment.
 */
public interface GenericWebViewFragment_GeneratedInjector {
  void injectGenericWebViewFragment(GenericWebViewFragment genericWebViewFragmentInstance);
}
