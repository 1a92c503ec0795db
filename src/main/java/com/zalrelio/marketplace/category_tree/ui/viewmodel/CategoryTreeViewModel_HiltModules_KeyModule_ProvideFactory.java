/*
 * Dagger factory for the key module's constant true, shared as one lazily created instance.
 */
package com.zalrelio.marketplace.category_tree.ui.viewmodel;

import dagger.internal.Factory;

public final class CategoryTreeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CategoryTreeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CategoryTreeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create(), so the instance is built only then and only
   * once.
   */
  private static final class InstanceHolder {
    static final CategoryTreeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryTreeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
