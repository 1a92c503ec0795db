/*
 * Dagger factory that obtains an AllShoppingListsV2CblFetcher from SLModule, using a Context as
 * its only dependency. get() reads the current Context from the provider each time and passes it
 * to the static provide method. That method throws NullPointerException via
 * Preconditions.checkNotNullFromProvides if the module returns null.
 */
package com.zalrelio.shoppinglist.api;

import android.content.Context;

import com.zalrelio.shoppinglist.dbfetcher.AllShoppingListsV2CblFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SLModule_ProvideAllShoppingListsCblFetcherFactory implements Factory<AllShoppingListsV2CblFetcher> {
  private final SLModule module;

  private final Provider<Context> contextProvider;

  public SLModule_ProvideAllShoppingListsCblFetcherFactory(SLModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AllShoppingListsV2CblFetcher get() {
    // Nothing is cached, so every call runs the module method again with whatever Context the
    // provider gives.
    return provideAllShoppingListsCblFetcher(module, contextProvider.get());
  }

  public static SLModule_ProvideAllShoppingListsCblFetcherFactory create(SLModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type; the other overload takes one
    // directly.
    return new SLModule_ProvideAllShoppingListsCblFetcherFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static SLModule_ProvideAllShoppingListsCblFetcherFactory create(SLModule module,
      Provider<Context> contextProvider) {
    return new SLModule_ProvideAllShoppingListsCblFetcherFactory(module, contextProvider);
  }

  public static AllShoppingListsV2CblFetcher provideAllShoppingListsCblFetcher(SLModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllShoppingListsCblFetcher(context));
  }
}
