/*
 * Hands the constant boolean from KeyModule.provide to Dagger through one shared factory instance.
 * Both get and the static provide return that value after a non-null check.
 */
package com.zalrelio.marketplace.cart.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CartMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(CartMainViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom creates INSTANCE only when create() first touches this nested class.
   */
  private static final class InstanceHolder {
    private static final CartMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
