/*
 * Provides the constant true behind the key entry for EndOfTripScreenViewModel; get and provide
 * both return KeyModule.provide, and create reuses the single instance that InstanceHolder builds
 * on first use.
 */
package com.zalrelio.kscan.ui.checkout;

import dagger.internal.Factory;

public final class EndOfTripScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EndOfTripScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EndOfTripScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EndOfTripScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EndOfTripScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
