/*
 * Dagger factory that creates a ShoppingListSingleItemV2CblFetcher by passing a Context to
 * SLModule.provideShoppingListSingleItemV2CblFetcher. The module and the Context provider are
 * fixed at construction. get() pulls the Context each time and delegates to the static provide
 * method, which throws NullPointerException through Preconditions.checkNotNullFromProvides on a
 * null result.
 */
package com.zalrelio.shoppinglist.api;

import android.content.Context;

import com.zalrelio.shoppinglist.dbfetcher.ShoppingListSingleItemV2CblFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SLModule_ProvideShoppingListSingleItemV2CblFetcherFactory implements Factory<ShoppingListSingleItemV2CblFetcher> {
  private final SLModule module;

  private final Provider<Context> contextProvider;

  public SLModule_ProvideShoppingListSingleItemV2CblFetcherFactory(SLModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShoppingListSingleItemV2CblFetcher get() {
    // No instance is stored here, so each call asks the provider and the module again.
    return provideShoppingListSingleItemV2CblFetcher(module, contextProvider.get());
  }

  public static SLModule_ProvideShoppingListSingleItemV2CblFetcherFactory create(SLModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider before building the
    // factory.
    return new SLModule_ProvideShoppingListSingleItemV2CblFetcherFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static SLModule_ProvideShoppingListSingleItemV2CblFetcherFactory create(SLModule module,
      Provider<Context> contextProvider) {
    return new SLModule_ProvideShoppingListSingleItemV2CblFetcherFactory(module, contextProvider);
  }

  public static ShoppingListSingleItemV2CblFetcher provideShoppingListSingleItemV2CblFetcher(
      SLModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideShoppingListSingleItemV2CblFetcher(context));
  }
}
