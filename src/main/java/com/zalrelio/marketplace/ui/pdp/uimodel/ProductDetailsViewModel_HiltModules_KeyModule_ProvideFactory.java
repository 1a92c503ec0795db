/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean: provide returns the module's constant
 * and get boxes it. The factory keeps no state, so create returns one shared instance from a
 * holder class that the JVM initializes on first access.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel;

import dagger.internal.Factory;

public final class ProductDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProductDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
