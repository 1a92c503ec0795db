/*
 * Stateless Dagger factory for the KeyModule entry of MarketplaceSearchViewModel. create() hands
 * out the single instance from the nested holder class, which loads on first use, and get() boxes
 * the value from KeyModule.provide().
 */
package com.zalrelio.marketplace.search.ui.viewmodel.suggestions;

import dagger.internal.Factory;

public final class MarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketplaceSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
