/*
 * Dagger factory that obtains a ShoppingItemCblFetcher from
 * ShoppingListModule.provideShoppingItemCblFetcher, passing a Context drawn from the injected
 * provider.
 */
package com.zalrelio.common.cbl.persistence.shoppingList;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingListModule_ProvideShoppingItemCblFetcherFactory implements Factory<ShoppingItemCblFetcher> {
  private final ShoppingListModule module;

  private final Provider<Context> contextProvider;

  public ShoppingListModule_ProvideShoppingItemCblFetcherFactory(ShoppingListModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShoppingItemCblFetcher get() {
    // Each get() draws a Context from the provider and asks the module for a fetcher. Any reuse of
    // objects is decided by the module, not here.
    return provideShoppingItemCblFetcher(module, contextProvider.get());
  }

  public static ShoppingListModule_ProvideShoppingItemCblFetcherFactory create(ShoppingListModule module, Provider<Context> contextProvider) {
    return new ShoppingListModule_ProvideShoppingItemCblFetcherFactory(module, contextProvider);
  }

  public static ShoppingItemCblFetcher provideShoppingItemCblFetcher(ShoppingListModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null fetcher never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideShoppingItemCblFetcher(context));
  }
}
