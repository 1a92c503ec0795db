/*
 * Supplies a CartRepository that the held CartModule builds from a MarketplaceApi. get fetches the
 * API from its provider at call time and passes it through the static provideCartRepository, which
 * delegates to the module and throws if the module returns null.
 */
package com.zalrelio.marketplace.cart.network;

import com.zalrelio.marketplace.network.service.MarketplaceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CartModule_ProvideCartRepositoryFactory implements Factory<CartRepository> {
  private final CartModule module;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  public CartModule_ProvideCartRepositoryFactory(CartModule module,
      Provider<MarketplaceApi> marketplaceApiProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
  }

  @Override
  public CartRepository get() {
    return provideCartRepository(module, marketplaceApiProvider.get());
  }

  public static CartModule_ProvideCartRepositoryFactory create(CartModule module,
      javax.inject.Provider<MarketplaceApi> marketplaceApiProvider) {
    // Both create overloads yield the same kind of factory; this one first adapts a javax.inject
    // provider to dagger's Provider type, which the constructor requires.
    return new CartModule_ProvideCartRepositoryFactory(module, Providers.asDaggerProvider(marketplaceApiProvider));
  }

  public static CartModule_ProvideCartRepositoryFactory create(CartModule module,
      Provider<MarketplaceApi> marketplaceApiProvider) {
    return new CartModule_ProvideCartRepositoryFactory(module, marketplaceApiProvider);
  }

  public static CartRepository provideCartRepository(CartModule instance,
      MarketplaceApi marketPlaceApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartRepository(marketPlaceApi));
  }
}
