/*
 * Yields true, unchanged, for the key entry that registers CartScreenViewModel with Hilt; get
 * boxes what provide returns from KeyModule, and create returns the single instance from
 * InstanceHolder.
 */
package com.zalrelio.kscan.ui.cart;

import dagger.internal.Factory;

public final class CartScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CartScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CartScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CartScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
