package com.zalrelio.crmgames.ui.wof.gameplay;

/**
 * Entry point that the component implements in order to inject a WofFragment.
 */
public interface WofFragment_GeneratedInjector {
  void injectWofFragment(WofFragment wofFragment);
}
