/*
 * Feeds Hilt's key set for MarketplaceWebViewViewModel: the entry's value is always the true that
 * KeyModule.provide returns, so only its class key matters. create() never builds a new factory
 * but returns the single held instance.
 */
package com.zalrelio.marketplace.ui.more.uimodel;

import dagger.internal.Factory;

public final class MarketplaceWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketplaceWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketplaceWebViewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on create()'s first call; the JVM runs this initializer once, so every caller shares
   * one factory.
   */
  private static final class InstanceHolder {
    static final MarketplaceWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketplaceWebViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
