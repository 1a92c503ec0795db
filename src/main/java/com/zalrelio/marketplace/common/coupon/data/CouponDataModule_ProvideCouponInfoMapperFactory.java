/*
 * Supplies a CouponInfoMapper by calling CouponDataModule.provideCouponInfoMapper, which takes no
 * dependencies, so the factory holds only the module. Each get() invokes the module method anew
 * and throws rather than returning null.
 */
package com.zalrelio.marketplace.common.coupon.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponDataModule_ProvideCouponInfoMapperFactory implements Factory {
   private final CouponDataModule module;

   public CouponDataModule_ProvideCouponInfoMapperFactory(CouponDataModule module) {
      this.module = module;
   }

   public static CouponDataModule_ProvideCouponInfoMapperFactory create(CouponDataModule module) {
      return new CouponDataModule_ProvideCouponInfoMapperFactory(module);
   }

   public static CouponInfoMapper provideCouponInfoMapper(CouponDataModule module) {
      return (CouponInfoMapper)Preconditions.checkNotNullFromProvides(module.provideCouponInfoMapper());
   }

   @Override
   public CouponInfoMapper get() {
      return provideCouponInfoMapper(this.module);
   }
}
