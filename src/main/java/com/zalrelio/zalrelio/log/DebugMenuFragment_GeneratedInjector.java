package com.zalrelio.zalrelio.log;

/**
 * Entry point that the component implements in order to inject a DebugMenuFragment.
 */
public interface DebugMenuFragment_GeneratedInjector {
  void injectDebugMenuFragment(DebugMenuFragment debugMenuFragment);
}
