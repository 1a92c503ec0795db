package com.zalrelio.marketplace.home.ui;

/**
 * Injects dependencies into the [Fragment] of type [`MpHomeFragment`]
 */
public interface MpHomeFragment_GeneratedInjector {
  /**
   * Injects dependencies into the [Fragment] of type [`MpHomeFragment`]
   */
  void injectMpHomeFragment(MpHomeFragment mpHomeFragment);
}
