/*
 * Builds GetActivatedCouponCountUseCase instances for Dagger by resolving an
 * IsCouponActivatedUseCase from the stored provider and handing it to the constructor through
 * newInstance.
 */
package com.zalrelio.common.model.coupon;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetActivatedCouponCountUseCase_Factory implements Factory {
   private final Provider isCouponActivatedUseCaseProvider;

   public GetActivatedCouponCountUseCase_Factory(Provider isCouponActivatedUseCaseProvider) {
      this.isCouponActivatedUseCaseProvider = isCouponActivatedUseCaseProvider;
   }

   public static GetActivatedCouponCountUseCase_Factory create(javax.inject.Provider<IsCouponActivatedUseCase> isCouponActivatedUseCaseProvider) {
      return new GetActivatedCouponCountUseCase_Factory(Providers.asDaggerProvider(isCouponActivatedUseCaseProvider));
   }

   public static GetActivatedCouponCountUseCase_Factory create(Provider<IsCouponActivatedUseCase> isCouponActivatedUseCaseProvider) {
      return new GetActivatedCouponCountUseCase_Factory(isCouponActivatedUseCaseProvider);
   }

   /**
    * Calls the constructor directly with a dependency that is already resolved; get() goes through
    * here after querying the provider.
    */
   public static GetActivatedCouponCountUseCase newInstance(IsCouponActivatedUseCase isCouponActivatedUseCase) {
      return new GetActivatedCouponCountUseCase(isCouponActivatedUseCase);
   }

   @Override
   public GetActivatedCouponCountUseCase get() {
      // The provider is queried on every call, so each use case receives whatever instance that
      // provider yields at that moment, shared or new depending on its scope.
      return newInstance((IsCouponActivatedUseCase)this.isCouponActivatedUseCaseProvider.get());
   }
}
