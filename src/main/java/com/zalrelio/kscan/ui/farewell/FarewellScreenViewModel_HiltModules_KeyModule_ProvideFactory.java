/*
 * Dagger factory for KeyModule's constant: get and provide both delegate to KeyModule.provide, and
 * create hands out one shared instance that the JVM builds when the holder class is first loaded.
 */
package com.zalrelio.kscan.ui.farewell;

import dagger.internal.Factory;

public final class FarewellScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FarewellScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FarewellScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FarewellScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FarewellScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
