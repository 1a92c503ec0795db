/*
 * Wraps LeafletScreenViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, boxing its
 * boolean result in get(). create() always returns the one instance held by InstanceHolder, which
 * is built when that class is first loaded.
 */
package com.zalrelio.zalrelio.tip.leafletv2;

import dagger.internal.Factory;

public final class LeafletScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeafletScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeafletScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LeafletScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeafletScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
