/*
 * Builds an OfferResponseMapper from a SellerResponseMapper and a ShippingResponseMapper. The
 * module's provideOfferResponseMapper method does the construction. Both dependencies sit behind
 * providers and are resolved only when get() is called, so building the factory itself triggers no
 * work. The ShippingResponseMapper taken here is the type the
 * OfferDataModule_ProvideShippingResponseMapperFactory produces.
 */
package com.zalrelio.marketplace.offer.data.di;

import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper;
import com.zalrelio.marketplace.common.offer.data.SellerResponseMapper;
import com.zalrelio.marketplace.common.offer.network.ShippingResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferDataModule_ProvideOfferResponseMapperFactory implements Factory<OfferResponseMapper> {
  private final OfferDataModule module;

  private final Provider<SellerResponseMapper> sellerResponseMapperProvider;

  private final Provider<ShippingResponseMapper> shippingResponseMapperProvider;

  public OfferDataModule_ProvideOfferResponseMapperFactory(OfferDataModule module,
      Provider<SellerResponseMapper> sellerResponseMapperProvider,
      Provider<ShippingResponseMapper> shippingResponseMapperProvider) {
    this.module = module;
    this.sellerResponseMapperProvider = sellerResponseMapperProvider;
    this.shippingResponseMapperProvider = shippingResponseMapperProvider;
  }

  @Override
  public OfferResponseMapper get() {
    // Java evaluates the arguments left to right, so the seller provider is queried before the
    // shipping provider. Both are queried on every call, since nothing here is cached.
    return provideOfferResponseMapper(module, sellerResponseMapperProvider.get(), shippingResponseMapperProvider.get());
  }

  public static OfferDataModule_ProvideOfferResponseMapperFactory create(OfferDataModule module,
      Provider<SellerResponseMapper> sellerResponseMapperProvider,
      Provider<ShippingResponseMapper> shippingResponseMapperProvider) {
    return new OfferDataModule_ProvideOfferResponseMapperFactory(module, sellerResponseMapperProvider, shippingResponseMapperProvider);
  }

  /**
   * Callers that already hold both mappers can use this static method directly and skip the
   * providers, while keeping the same null check.
   */
  public static OfferResponseMapper provideOfferResponseMapper(OfferDataModule instance,
      SellerResponseMapper sellerResponseMapper, ShippingResponseMapper shippingResponseMapper) {
    // A null result from the module causes a NullPointerException rather than a null mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideOfferResponseMapper(sellerResponseMapper, shippingResponseMapper));
  }
}
