/*
 * Builds a CouponResponseMapper by passing a SellerResponseMapper and a CouponInfoMapper to
 * CouponDataModule.provideCouponResponseMapper. The constructor or a create overload stores the
 * module and both providers. get() resolves the seller mapper first and the coupon info mapper
 * second, following Java's left-to-right argument evaluation, then passes both to the static
 * provide method. No result is kept between calls.
 */
package com.zalrelio.marketplace.common.coupon.data;

import com.zalrelio.marketplace.common.offer.data.SellerResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CouponDataModule_ProvideCouponResponseMapperFactory implements Factory {
   private final CouponDataModule module;
   private final Provider sellerResponseMapperProvider;
   private final Provider couponInfoMapperProvider;

   public CouponDataModule_ProvideCouponResponseMapperFactory(CouponDataModule module, Provider sellerResponseMapperProvider, Provider couponInfoMapperProvider) {
      this.module = module;
      this.sellerResponseMapperProvider = sellerResponseMapperProvider;
      this.couponInfoMapperProvider = couponInfoMapperProvider;
   }

   /**
    * Adapts javax.inject providers with Providers.asDaggerProvider, so both fields share one
    * provider type whichever overload was used.
    */
   public static CouponDataModule_ProvideCouponResponseMapperFactory create(CouponDataModule module, javax.inject.Provider sellerResponseMapperProvider, javax.inject.Provider couponInfoMapperProvider) {
      return new CouponDataModule_ProvideCouponResponseMapperFactory(module, Providers.asDaggerProvider(sellerResponseMapperProvider), Providers.asDaggerProvider(couponInfoMapperProvider));
   }

   public static CouponDataModule_ProvideCouponResponseMapperFactory create(CouponDataModule module, Provider sellerResponseMapperProvider, Provider couponInfoMapperProvider) {
      return new CouponDataModule_ProvideCouponResponseMapperFactory(module, sellerResponseMapperProvider, couponInfoMapperProvider);
   }

   /**
    * A null return from the module method makes checkNotNullFromProvides throw rather than pass
    * the null on to callers.
    */
   public static CouponResponseMapper provideCouponResponseMapper(CouponDataModule module, SellerResponseMapper sellerResponseMapper, CouponInfoMapper couponInfoMapper) {
      return (CouponResponseMapper)Preconditions.checkNotNullFromProvides(module.provideCouponResponseMapper(sellerResponseMapper, couponInfoMapper));
   }

   @Override
   public CouponResponseMapper get() {
      return provideCouponResponseMapper(this.module, (SellerResponseMapper)this.sellerResponseMapperProvider.get(), (CouponInfoMapper)this.couponInfoMapperProvider.get());
   }
}
