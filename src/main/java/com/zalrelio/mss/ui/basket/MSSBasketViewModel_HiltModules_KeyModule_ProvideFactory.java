/*
 * Dagger factory for the key module's constant boolean binding: get() and the static provide()
 * both delegate to KeyModule.provide(), and create() returns one shared instance that the holder
 * class builds on first use.
 */
package com.zalrelio.mss.ui.basket;

import dagger.internal.Factory;

public final class MSSBasketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MSSBasketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MSSBasketViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MSSBasketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MSSBasketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
