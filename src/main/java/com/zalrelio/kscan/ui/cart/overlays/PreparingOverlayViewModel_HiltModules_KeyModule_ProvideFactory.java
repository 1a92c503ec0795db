/*
 * Returns true for the KeyModule entry that lets Hilt build PreparingOverlayViewModel through its
 * assisted factory; get and provide both defer to KeyModule.provide, and create reuses one
 * instance.
 */
package com.zalrelio.kscan.ui.cart.overlays;

import dagger.internal.Factory;

public final class PreparingOverlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreparingOverlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreparingOverlayViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PreparingOverlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreparingOverlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
