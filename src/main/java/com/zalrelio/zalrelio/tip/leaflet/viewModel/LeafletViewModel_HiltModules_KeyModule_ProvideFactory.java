/*
 * Exposes the boolean from LeafletViewModel_HiltModules.KeyModule.provide() as a Dagger Factory,
 * reusing one shared factory instance.
 */
package com.zalrelio.zalrelio.tip.leaflet.viewModel;

import dagger.internal.Factory;

public final class LeafletViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeafletViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeafletViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class is loaded on the first create() call, so the single instance is built then
   * and not before.
   */
  private static final class InstanceHolder {
    static final LeafletViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeafletViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
