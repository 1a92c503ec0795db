/*
 * Builds a CouponUiMapper from Resources, a PriceMapper and a CouponInfoUiMapper through
 * CouponDomainModule.provideCouponUiMapper. It takes the same Resources and PriceMapper types as
 * the CouponInfoUiMapper factory in this package, plus a CouponInfoUiMapper, so building this
 * mapper also requires a value of the other factory's type. get() pulls the three values in
 * argument order and passes them to the static provide method; nothing is cached.
 */
package com.zalrelio.marketplace.common.coupon.domain;

import android.content.res.Resources;

import com.zalrelio.marketplace.common.price.ui.PriceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CouponDomainModule_ProvideCouponUiMapperFactory implements Factory {
   private final CouponDomainModule module;
   private final Provider resourcesProvider;
   private final Provider priceMapperProvider;
   private final Provider couponInfoUiMapperProvider;

   public CouponDomainModule_ProvideCouponUiMapperFactory(CouponDomainModule module, Provider resourcesProvider, Provider priceMapperProvider, Provider couponInfoUiMapperProvider) {
      this.module = module;
      this.resourcesProvider = resourcesProvider;
      this.priceMapperProvider = priceMapperProvider;
      this.couponInfoUiMapperProvider = couponInfoUiMapperProvider;
   }

   /**
    * Wraps each javax.inject provider with Providers.asDaggerProvider. The wrapped order must
    * match the constructor's parameter order: all three share one type, so a swap would compile
    * but hand get() the wrong object and fail at its casts.
    */
   public static CouponDomainModule_ProvideCouponUiMapperFactory create(CouponDomainModule module, javax.inject.Provider resourcesProvider, javax.inject.Provider priceMapperProvider, javax.inject.Provider couponInfoUiMapperProvider) {
      return new CouponDomainModule_ProvideCouponUiMapperFactory(module, Providers.asDaggerProvider(resourcesProvider), Providers.asDaggerProvider(priceMapperProvider), Providers.asDaggerProvider(couponInfoUiMapperProvider));
   }

   public static CouponDomainModule_ProvideCouponUiMapperFactory create(CouponDomainModule module, Provider resourcesProvider, Provider priceMapperProvider, Provider couponInfoUiMapperProvider) {
      return new CouponDomainModule_ProvideCouponUiMapperFactory(module, resourcesProvider, priceMapperProvider, couponInfoUiMapperProvider);
   }

   /**
    * A null from the module method causes checkNotNullFromProvides to throw.
    */
   public static CouponUiMapper provideCouponUiMapper(CouponDomainModule module, Resources resources, PriceMapper priceMapper, CouponInfoUiMapper couponInfoUiMapper) {
      return (CouponUiMapper)Preconditions.checkNotNullFromProvides(module.provideCouponUiMapper(resources, priceMapper, couponInfoUiMapper));
   }

   @Override
   public CouponUiMapper get() {
      return provideCouponUiMapper(this.module, (Resources)this.resourcesProvider.get(), (PriceMapper)this.priceMapperProvider.get(), (CouponInfoUiMapper)this.couponInfoUiMapperProvider.get());
   }
}
