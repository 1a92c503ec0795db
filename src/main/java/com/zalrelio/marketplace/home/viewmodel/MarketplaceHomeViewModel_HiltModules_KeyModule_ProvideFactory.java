/*
 * Exposes KeyModule.provide as a Factory<String>. create returns one shared instance from
 * InstanceHolder, and get and the static provide both return the same key string.
 * checkNotNullFromProvides throws if KeyModule ever returns null.
 */
package com.zalrelio.marketplace.home.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketplaceHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketplaceHomeViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MarketplaceHomeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, so the instance is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final MarketplaceHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketplaceHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
