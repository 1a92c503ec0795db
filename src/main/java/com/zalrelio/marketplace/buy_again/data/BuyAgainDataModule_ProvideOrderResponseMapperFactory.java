/*
 * Makes OrderResponseMapper instances for Dagger by asking BuyAgainDataModule to build one from an
 * OfferResponseMapper. get() takes the offer mapper from its provider on each call and forwards it
 * to the static provideOrderResponseMapper, which wraps the module call in Dagger's non-null
 * check.
 */
package com.zalrelio.marketplace.buy_again.data;

import com.zalrelio.marketplace.buy_again.network.OrderResponseMapper;
import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyAgainDataModule_ProvideOrderResponseMapperFactory implements Factory<OrderResponseMapper> {
  private final BuyAgainDataModule module;

  private final Provider<OfferResponseMapper> offerResponseMapperProvider;

  public BuyAgainDataModule_ProvideOrderResponseMapperFactory(BuyAgainDataModule module,
      Provider<OfferResponseMapper> offerResponseMapperProvider) {
    this.module = module;
    this.offerResponseMapperProvider = offerResponseMapperProvider;
  }

  @Override
  public OrderResponseMapper get() {
    return provideOrderResponseMapper(module, offerResponseMapperProvider.get());
  }

  public static BuyAgainDataModule_ProvideOrderResponseMapperFactory create(BuyAgainDataModule module,
      Provider<OfferResponseMapper> offerResponseMapperProvider) {
    return new BuyAgainDataModule_ProvideOrderResponseMapperFactory(module, offerResponseMapperProvider);
  }

  public static OrderResponseMapper provideOrderResponseMapper(BuyAgainDataModule instance,
      OfferResponseMapper offerResponseMapper) {
    // A null from the module raises a NullPointerException here instead of reaching the object
    // that asked for the mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderResponseMapper(offerResponseMapper));
  }
}
