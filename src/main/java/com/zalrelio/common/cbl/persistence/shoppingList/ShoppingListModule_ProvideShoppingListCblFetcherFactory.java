/*
 * Dagger factory that obtains a ShoppingListCblFetcher from
 * ShoppingListModule.provideShoppingListCblFetcher, using a Context drawn from the injected
 * provider.
 */
package com.zalrelio.common.cbl.persistence.shoppingList;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingListModule_ProvideShoppingListCblFetcherFactory implements Factory<ShoppingListCblFetcher> {
  private final ShoppingListModule module;

  private final Provider<Context> contextProvider;

  public ShoppingListModule_ProvideShoppingListCblFetcherFactory(ShoppingListModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShoppingListCblFetcher get() {
    // Each get() draws a Context from the provider and asks the module for a fetcher. Any reuse of
    // objects is decided by the module.
    return provideShoppingListCblFetcher(module, contextProvider.get());
  }

  public static ShoppingListModule_ProvideShoppingListCblFetcherFactory create(ShoppingListModule module, Provider<Context> contextProvider) {
    return new ShoppingListModule_ProvideShoppingListCblFetcherFactory(module, contextProvider);
  }

  public static ShoppingListCblFetcher provideShoppingListCblFetcher(ShoppingListModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideShoppingListCblFetcher(context));
  }
}
