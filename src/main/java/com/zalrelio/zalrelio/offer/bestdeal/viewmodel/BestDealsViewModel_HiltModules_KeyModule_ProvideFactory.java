package com.zalrelio.zalrelio.offer.bestdeal.viewmodel;

import dagger.internal.Factory;

/**
 * Stateless, so create() always returns the one shared INSTANCE. get() forwards to
 * KeyModule.provide().
 */
public final class BestDealsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BestDealsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BestDealsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    static final BestDealsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BestDealsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
