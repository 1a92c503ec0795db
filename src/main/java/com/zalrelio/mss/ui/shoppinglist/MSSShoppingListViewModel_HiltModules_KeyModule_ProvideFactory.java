/*
 * Supplies the key module's constant boolean to Dagger: get() and the static provide() both
 * delegate to KeyModule.provide(), and create() always returns one shared instance.
 */
package com.zalrelio.mss.ui.shoppinglist;

import dagger.internal.Factory;

public final class MSSShoppingListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MSSShoppingListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MSSShoppingListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built only when create() first loads this class.
   */
  private static final class InstanceHolder {
    static final MSSShoppingListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MSSShoppingListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
