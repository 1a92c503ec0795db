package com.zalrelio.zalrelio.profile.mockoon;

/**
 * Entry point that the component implements in order to inject a SwitchBackendFragment.
 */
public interface SwitchBackendFragment_GeneratedInjector {
  void injectSwitchBackendFragment(SwitchBackendFragment switchBackendFragment);
}
