/*
 * Supplies, as a Dagger factory, the boolean that ConsentViewModel_HiltModules.KeyModule.provide()
 * returns, and hands one shared factory instance to every create() caller.
 */
package com.zalrelio.marketplace.consent.ui.viewmodel;

import dagger.internal.Factory;

public final class ConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads only when create() first reads it, so the JVM builds the single
   * instance once and only on first use.
   */
  private static final class InstanceHolder {
    static final ConsentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
