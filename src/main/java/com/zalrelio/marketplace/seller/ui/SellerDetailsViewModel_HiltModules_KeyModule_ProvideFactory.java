/*
 * Factory for the constant true that marks SellerDetailsViewModel in Hilt's view model key set.
 * get() boxes the value from KeyModule.provide().
 */
package com.zalrelio.marketplace.seller.ui;

import dagger.internal.Factory;

public final class SellerDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SellerDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class keeps one shared stateless instance, created when create() first
    // touches it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SellerDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SellerDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
