/*
 * Dagger factory that supplies a ShoppingListAllItemsV2CblFetcher by asking SLModule for one with
 * a Context. Each get() fetches the Context from its provider and goes through the static provide
 * method. That method turns a null module result into a NullPointerException using
 * Preconditions.checkNotNullFromProvides.
 */
package com.zalrelio.shoppinglist.api;

import android.content.Context;

import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SLModule_ProvideShoppingListAllItemsFetcherFactory implements Factory<ShoppingListAllItemsV2CblFetcher> {
  private final SLModule module;

  private final Provider<Context> contextProvider;

  public SLModule_ProvideShoppingListAllItemsFetcherFactory(SLModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShoppingListAllItemsV2CblFetcher get() {
    // Resolves the Context anew on every call and keeps no fetcher, so repeated calls reach the
    // module each time.
    return provideShoppingListAllItemsFetcher(module, contextProvider.get());
  }

  public static SLModule_ProvideShoppingListAllItemsFetcherFactory create(SLModule module,
      javax.inject.Provider<Context> contextProvider) {
    // javax.inject providers are wrapped by Providers.asDaggerProvider; the overload below accepts
    // a Dagger provider as is.
    return new SLModule_ProvideShoppingListAllItemsFetcherFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static SLModule_ProvideShoppingListAllItemsFetcherFactory create(SLModule module,
      Provider<Context> contextProvider) {
    return new SLModule_ProvideShoppingListAllItemsFetcherFactory(module, contextProvider);
  }

  public static ShoppingListAllItemsV2CblFetcher provideShoppingListAllItemsFetcher(SLModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideShoppingListAllItemsFetcher(context));
  }
}
