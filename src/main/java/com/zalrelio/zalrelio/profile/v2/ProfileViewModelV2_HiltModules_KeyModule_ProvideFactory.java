/*
 * Exposes KeyModule.provide, which always returns true, as a Dagger Factory; create hands out a
 * single shared instance, and get and the static provide call the module method.
 */
package com.zalrelio.zalrelio.profile.v2;

import dagger.internal.Factory;

public final class ProfileViewModelV2_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileViewModelV2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileViewModelV2_HiltModules.KeyModule.provide();
  }

  /**
   * This holder is not loaded until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final ProfileViewModelV2_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModelV2_HiltModules_KeyModule_ProvideFactory();
  }
}
