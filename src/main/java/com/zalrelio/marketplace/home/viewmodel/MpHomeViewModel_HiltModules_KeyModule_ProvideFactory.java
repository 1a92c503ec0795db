/*
 * Dagger factory that returns the constant true from KeyModule.provide. It holds no state, so
 * create() always returns one shared instance.
 */
package com.zalrelio.marketplace.home.viewmodel;

import dagger.internal.Factory;

public final class MpHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MpHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MpHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building that instance until create() is first called.
   */
  private static final class InstanceHolder {
    static final MpHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MpHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
