/*
 * Builds an OfferResponseMapper out of two other mappers. get fetches a SellerResponseMapper and
 * then a ShippingResponseMapper from their providers and passes both to
 * OfferDataModule.provideOfferResponseMapper through the static helper, which rejects null. Each
 * get call fetches both dependencies anew, so whether the same seller or shipping mapper instance
 * is reused depends only on the providers passed to create.
 */
package com.zalrelio.marketplace.common.offer.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfferDataModule_ProvideOfferResponseMapperFactory implements Factory {
   private final OfferDataModule module;

   private final Provider sellerResponseMapperProvider;

   private final Provider shippingResponseMapperProvider;

   public static OfferDataModule_ProvideOfferResponseMapperFactory create(OfferDataModule module,
         javax.inject.Provider sellerResponseMapperProvider, javax.inject.Provider shippingResponseMapperProvider) {
      // Each javax.inject provider is wrapped separately, and the argument order must match the
      // constructor, seller first and shipping second. Both are untyped Provider values, so a swap
      // would only surface as a ClassCastException in get.
      return new OfferDataModule_ProvideOfferResponseMapperFactory(module, Providers.asDaggerProvider(sellerResponseMapperProvider), Providers.asDaggerProvider(shippingResponseMapperProvider));
   }

   public static OfferDataModule_ProvideOfferResponseMapperFactory create(OfferDataModule module,
         Provider sellerResponseMapperProvider, Provider shippingResponseMapperProvider) {
      return new OfferDataModule_ProvideOfferResponseMapperFactory(module, sellerResponseMapperProvider, shippingResponseMapperProvider);
   }

   @Override
   public OfferResponseMapper get() {
      return provideOfferResponseMapper(module, (SellerResponseMapper) sellerResponseMapperProvider.get(), (ShippingResponseMapper) shippingResponseMapperProvider.get());
   }

   public OfferDataModule_ProvideOfferResponseMapperFactory(OfferDataModule module,
         Provider sellerResponseMapperProvider, Provider shippingResponseMapperProvider) {
      this.module = module;
      this.sellerResponseMapperProvider = sellerResponseMapperProvider;
      this.shippingResponseMapperProvider = shippingResponseMapperProvider;
   }

   public static OfferResponseMapper provideOfferResponseMapper(OfferDataModule instance,
         SellerResponseMapper sellerResponseMapper, ShippingResponseMapper shippingResponseMapper) {
      return Preconditions.checkNotNullFromProvides(instance.provideOfferResponseMapper(sellerResponseMapper, shippingResponseMapper));
   }
}
