/*
 * Dagger factory that obtains a ShoppingItemCache by calling
 * ShoppingListModule.provideShoppingItemCache with a Context taken from the injected provider.
 */
package com.zalrelio.common.cbl.persistence.shoppingList;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingListModule_ProvideShoppingItemCacheFactory implements Factory<ShoppingItemCache> {
  private final ShoppingListModule module;

  private final Provider<Context> contextProvider;

  public ShoppingListModule_ProvideShoppingItemCacheFactory(ShoppingListModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShoppingItemCache get() {
    // A Context is requested from the provider on each get(), and the module is asked for a cache
    // each time.
    return provideShoppingItemCache(module, contextProvider.get());
  }

  public static ShoppingListModule_ProvideShoppingItemCacheFactory create(ShoppingListModule module, Provider<Context> contextProvider) {
    return new ShoppingListModule_ProvideShoppingItemCacheFactory(module, contextProvider);
  }

  public static ShoppingItemCache provideShoppingItemCache(ShoppingListModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideShoppingItemCache(context));
  }
}
