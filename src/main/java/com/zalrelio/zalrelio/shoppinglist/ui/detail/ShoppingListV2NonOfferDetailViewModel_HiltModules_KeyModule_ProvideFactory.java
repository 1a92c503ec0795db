/*
 * Supplies the boolean returned by
 * ShoppingListV2NonOfferDetailViewModel_HiltModules.KeyModule.provide(), through one shared
 * factory instance.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.detail;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingListV2NonOfferDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShoppingListV2NonOfferDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Every call returns the same instance. It is created when InstanceHolder is first loaded, and
    // the JVM runs that initialization once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShoppingListV2NonOfferDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ShoppingListV2NonOfferDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShoppingListV2NonOfferDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
