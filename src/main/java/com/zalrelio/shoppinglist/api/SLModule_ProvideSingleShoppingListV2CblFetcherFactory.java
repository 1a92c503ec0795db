/*
 * Dagger factory that returns a SingleShoppingListV2CblFetcher built by SLModule from a Context.
 * Its only state is the module and a Context provider set in the constructor. Every get() resolves
 * the Context and calls the static provide method. A null from the module becomes a
 * NullPointerException via Preconditions.checkNotNullFromProvides.
 */
package com.zalrelio.shoppinglist.api;

import android.content.Context;

import com.zalrelio.shoppinglist.dbfetcher.SingleShoppingListV2CblFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SLModule_ProvideSingleShoppingListV2CblFetcherFactory implements Factory<SingleShoppingListV2CblFetcher> {
  private final SLModule module;

  private final Provider<Context> contextProvider;

  public SLModule_ProvideSingleShoppingListV2CblFetcherFactory(SLModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SingleShoppingListV2CblFetcher get() {
    // Keeps no result between calls, so each one resolves the Context and invokes the module
    // again.
    return provideSingleShoppingListV2CblFetcher(module, contextProvider.get());
  }

  public static SLModule_ProvideSingleShoppingListV2CblFetcherFactory create(SLModule module,
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject overload wraps its provider with Providers.asDaggerProvider; the Dagger
    // overload below passes it through.
    return new SLModule_ProvideSingleShoppingListV2CblFetcherFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static SLModule_ProvideSingleShoppingListV2CblFetcherFactory create(SLModule module,
      Provider<Context> contextProvider) {
    return new SLModule_ProvideSingleShoppingListV2CblFetcherFactory(module, contextProvider);
  }

  public static SingleShoppingListV2CblFetcher provideSingleShoppingListV2CblFetcher(SLModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSingleShoppingListV2CblFetcher(context));
  }
}
