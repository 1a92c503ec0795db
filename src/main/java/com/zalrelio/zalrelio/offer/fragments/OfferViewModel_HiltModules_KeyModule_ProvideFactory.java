/*
 * Supplies the true marker that keys OfferViewModel into Hilt's view-model key set, delegating to
 * KeyModule.provide() through one shared factory instance.
 */
package com.zalrelio.zalrelio.offer.fragments;

import dagger.internal.Factory;

public final class OfferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OfferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OfferViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create() call, so the single instance is built lazily and thread-safely by
   * class initialization.
   */
  private static final class InstanceHolder {
    static final OfferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
