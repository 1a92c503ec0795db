/*
 * Creates IsCouponActivatedUseCase instances for Dagger; the use case takes no dependencies, so a
 * single shared factory serves every caller.
 */
package com.zalrelio.common.model.coupon;

import dagger.internal.Factory;

public final class IsCouponActivatedUseCase_Factory implements Factory {
   public static IsCouponActivatedUseCase_Factory create() {
      return IsCouponActivatedUseCase_Factory.InstanceHolder.INSTANCE;
   }

   public static IsCouponActivatedUseCase newInstance() {
      return new IsCouponActivatedUseCase();
   }

   @Override
   public IsCouponActivatedUseCase get() {
      return newInstance();
   }

   /**
    * The holder class defers creating the single factory until create() first touches it, relying
    * on class initialization.
    */
   private static final class InstanceHolder {
      static final IsCouponActivatedUseCase_Factory INSTANCE = new IsCouponActivatedUseCase_Factory();
   }
}
