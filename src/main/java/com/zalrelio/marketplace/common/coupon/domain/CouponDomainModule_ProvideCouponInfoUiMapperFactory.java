/*
 * Produces a CouponInfoUiMapper from Android Resources and a PriceMapper by calling
 * CouponDomainModule.provideCouponInfoUiMapper. The module and the two providers are fixed at
 * construction. Each get() fetches Resources, then the PriceMapper, and hands both to the static
 * provide method, so every call reaches the module again.
 */
package com.zalrelio.marketplace.common.coupon.domain;

import android.content.res.Resources;

import com.zalrelio.marketplace.common.price.ui.PriceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CouponDomainModule_ProvideCouponInfoUiMapperFactory implements Factory {
   private final CouponDomainModule module;
   private final Provider resourcesProvider;
   private final Provider priceMapperProvider;

   public CouponDomainModule_ProvideCouponInfoUiMapperFactory(CouponDomainModule module, Provider resourcesProvider, Provider priceMapperProvider) {
      this.module = module;
      this.resourcesProvider = resourcesProvider;
      this.priceMapperProvider = priceMapperProvider;
   }

   /**
    * javax.inject providers are converted with Providers.asDaggerProvider before storage, which
    * lets get() treat the inputs of both overloads the same way.
    */
   public static CouponDomainModule_ProvideCouponInfoUiMapperFactory create(CouponDomainModule module, javax.inject.Provider resourcesProvider, javax.inject.Provider priceMapperProvider) {
      return new CouponDomainModule_ProvideCouponInfoUiMapperFactory(module, Providers.asDaggerProvider(resourcesProvider), Providers.asDaggerProvider(priceMapperProvider));
   }

   public static CouponDomainModule_ProvideCouponInfoUiMapperFactory create(CouponDomainModule module, Provider resourcesProvider, Provider priceMapperProvider) {
      return new CouponDomainModule_ProvideCouponInfoUiMapperFactory(module, resourcesProvider, priceMapperProvider);
   }

   /**
    * checkNotNullFromProvides turns a null from the module into a thrown exception instead of a
    * null mapper.
    */
   public static CouponInfoUiMapper provideCouponInfoUiMapper(CouponDomainModule module, Resources resources, PriceMapper priceMapper) {
      return (CouponInfoUiMapper)Preconditions.checkNotNullFromProvides(module.provideCouponInfoUiMapper(resources, priceMapper));
   }

   @Override
   public CouponInfoUiMapper get() {
      return provideCouponInfoUiMapper(this.module, (Resources)this.resourcesProvider.get(), (PriceMapper)this.priceMapperProvider.get());
   }
}
