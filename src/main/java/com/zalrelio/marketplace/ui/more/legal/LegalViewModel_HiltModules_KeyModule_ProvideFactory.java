/*
 * Supplies the map value that marks LegalViewModel as one Hilt can build: create() hands out one
 * shared factory, and get() boxes KeyModule's constant true.
 */
package com.zalrelio.marketplace.ui.more.legal;

import dagger.internal.Factory;

public final class LegalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LegalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LegalViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on create()'s first read, so the shared factory is built once
   * and only when needed.
   */
  private static final class InstanceHolder {
    static final LegalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
