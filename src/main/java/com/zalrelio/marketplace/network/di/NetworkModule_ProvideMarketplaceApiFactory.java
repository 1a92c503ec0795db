/*
 * Supplies a MarketplaceApi by calling NetworkModule.provideMarketplaceApi with the Context from
 * its single provider. The Context is fetched only inside get(), and each call fetches it again
 * and calls the module method again.
 */
package com.zalrelio.marketplace.network.di;

import android.content.Context;

import com.zalrelio.marketplace.network.service.MarketplaceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideMarketplaceApiFactory implements Factory {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideMarketplaceApiFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MarketplaceApi get() {
    // Nothing is cached here; repeated get() calls return whatever the module method returns each
    // time.
    return provideMarketplaceApi(module, contextProvider.get());
  }

  public static NetworkModule_ProvideMarketplaceApiFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    // asDaggerProvider adapts the javax.inject.Provider, so both create overloads build the same
    // factory.
    return new NetworkModule_ProvideMarketplaceApiFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static NetworkModule_ProvideMarketplaceApiFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideMarketplaceApiFactory(module, contextProvider);
  }

  public static MarketplaceApi provideMarketplaceApi(NetworkModule instance, Context context) {
    // A null return from the module becomes a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceApi(context));
  }
}
