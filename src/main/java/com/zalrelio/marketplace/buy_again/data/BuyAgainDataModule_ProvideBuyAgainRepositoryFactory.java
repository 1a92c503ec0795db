/*
 * Produces BuyAgainRepository objects from BuyAgainDataModule using a MarketplaceApi and an
 * OrderResponseMapper. get() resolves both providers when called and hands them, with the stored
 * module, to the static provideBuyAgainRepository. That method calls the module and throws through
 * Dagger's null check if the module returns null. create() only wraps the constructor, so the
 * factory holds no state beyond the module and the two providers.
 */
package com.zalrelio.marketplace.buy_again.data;

import com.zalrelio.marketplace.buy_again.domain.BuyAgainRepository;
import com.zalrelio.marketplace.buy_again.network.OrderResponseMapper;
import com.zalrelio.marketplace.network.service.MarketplaceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyAgainDataModule_ProvideBuyAgainRepositoryFactory implements Factory<BuyAgainRepository> {
  private final BuyAgainDataModule module;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  private final Provider<OrderResponseMapper> orderResponseMapperProvider;

  public BuyAgainDataModule_ProvideBuyAgainRepositoryFactory(BuyAgainDataModule module,
      Provider<MarketplaceApi> marketplaceApiProvider,
      Provider<OrderResponseMapper> orderResponseMapperProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
    this.orderResponseMapperProvider = orderResponseMapperProvider;
  }

  @Override
  public BuyAgainRepository get() {
    // Neither dependency is resolved at construction, so failures from either provider surface
    // here rather than when the factory is created.
    return provideBuyAgainRepository(module, marketplaceApiProvider.get(), orderResponseMapperProvider.get());
  }

  public static BuyAgainDataModule_ProvideBuyAgainRepositoryFactory create(BuyAgainDataModule module,
      Provider<MarketplaceApi> marketplaceApiProvider,
      Provider<OrderResponseMapper> orderResponseMapperProvider) {
    return new BuyAgainDataModule_ProvideBuyAgainRepositoryFactory(module, marketplaceApiProvider, orderResponseMapperProvider);
  }

  public static BuyAgainRepository provideBuyAgainRepository(BuyAgainDataModule instance,
      MarketplaceApi marketplaceApi, OrderResponseMapper orderResponseMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuyAgainRepository(marketplaceApi, orderResponseMapper));
  }
}
