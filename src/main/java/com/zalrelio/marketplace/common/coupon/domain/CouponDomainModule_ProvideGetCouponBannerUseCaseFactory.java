/*
 * Builds a GetCouponBannerUseCase by passing five inputs to
 * CouponDomainModule.provideGetCouponBannerUseCase: the loyalty permission use case, the loyalty
 * customer use case, the marketplace coupons use case, an OAuthManager and a CoroutineScope. The
 * factory is set up once with the module and five providers, either directly or through one of two
 * create overloads. get() resolves each provider in parameter order and delegates to the static
 * provide method. Each get() call repeats that resolution and the module call, and the result is
 * not stored here.
 */
package com.zalrelio.marketplace.common.coupon.domain;

import com.zalrelio.common.model.coupon.GetMarketplaceCouponsUseCase;
import com.zalrelio.common.model.coupon.LoyaltyCustomerActiveUseCase;
import com.zalrelio.common.model.coupon.MpLoyaltyPermissionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.OAuthManager;

import kotlinx.coroutines.CoroutineScope;

public final class CouponDomainModule_ProvideGetCouponBannerUseCaseFactory implements Factory {
   private final CouponDomainModule module;
   private final Provider mpLoyaltyPermissionUseCaseProvider;
   private final Provider loyaltyCustomerActiveUseCaseProvider;
   private final Provider getMarketplaceCouponsUseCaseProvider;
   /**
    * Holds the provider whose value get() casts to OAuthManager and passes as the authController
    * argument.
    */
   private final Provider authControllerProvider;
   private final Provider coroutineScopeProvider;

   /**
    * All five providers are untyped, so the constructor cannot check that each argument fits its
    * slot; a misordered provider shows up only as a ClassCastException when get() casts its value.
    */
   public CouponDomainModule_ProvideGetCouponBannerUseCaseFactory(CouponDomainModule module, Provider mpLoyaltyPermissionUseCaseProvider, Provider loyaltyCustomerActiveUseCaseProvider, Provider getMarketplaceCouponsUseCaseProvider, Provider authControllerProvider, Provider coroutineScopeProvider) {
      this.module = module;
      this.mpLoyaltyPermissionUseCaseProvider = mpLoyaltyPermissionUseCaseProvider;
      this.loyaltyCustomerActiveUseCaseProvider = loyaltyCustomerActiveUseCaseProvider;
      this.getMarketplaceCouponsUseCaseProvider = getMarketplaceCouponsUseCaseProvider;
      this.authControllerProvider = authControllerProvider;
      this.coroutineScopeProvider = coroutineScopeProvider;
   }

   /**
    * Converts every javax.inject provider with Providers.asDaggerProvider, keeping the five in the
    * order the constructor expects.
    */
   public static CouponDomainModule_ProvideGetCouponBannerUseCaseFactory create(CouponDomainModule module, javax.inject.Provider mpLoyaltyPermissionUseCaseProvider, javax.inject.Provider loyaltyCustomerActiveUseCaseProvider, javax.inject.Provider getMarketplaceCouponsUseCaseProvider, javax.inject.Provider authControllerProvider, javax.inject.Provider coroutineScopeProvider) {
      return new CouponDomainModule_ProvideGetCouponBannerUseCaseFactory(module, Providers.asDaggerProvider(mpLoyaltyPermissionUseCaseProvider), Providers.asDaggerProvider(loyaltyCustomerActiveUseCaseProvider), Providers.asDaggerProvider(getMarketplaceCouponsUseCaseProvider), Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(coroutineScopeProvider));
   }

   public static CouponDomainModule_ProvideGetCouponBannerUseCaseFactory create(CouponDomainModule module, Provider mpLoyaltyPermissionUseCaseProvider, Provider loyaltyCustomerActiveUseCaseProvider, Provider getMarketplaceCouponsUseCaseProvider, Provider authControllerProvider, Provider coroutineScopeProvider) {
      return new CouponDomainModule_ProvideGetCouponBannerUseCaseFactory(module, mpLoyaltyPermissionUseCaseProvider, loyaltyCustomerActiveUseCaseProvider, getMarketplaceCouponsUseCaseProvider, authControllerProvider, coroutineScopeProvider);
   }

   /**
    * Usable without a factory instance; checkNotNullFromProvides throws rather than returning null
    * if the module yields no use case.
    */
   public static GetCouponBannerUseCase provideGetCouponBannerUseCase(CouponDomainModule module, MpLoyaltyPermissionUseCase mpLoyaltyPermissionUseCase, LoyaltyCustomerActiveUseCase loyaltyCustomerActiveUseCase, GetMarketplaceCouponsUseCase getMarketplaceCouponsUseCase, OAuthManager authController, CoroutineScope coroutineScope) {
      return (GetCouponBannerUseCase)Preconditions.checkNotNullFromProvides(module.provideGetCouponBannerUseCase(mpLoyaltyPermissionUseCase, loyaltyCustomerActiveUseCase, getMarketplaceCouponsUseCase, authController, coroutineScope));
   }

   @Override
   public GetCouponBannerUseCase get() {
      // Provider values are fetched left to right, so the permission use case is resolved before
      // the customer, coupons, OAuth and scope inputs; if one provider throws, the later ones are
      // never asked.
      return provideGetCouponBannerUseCase(this.module, (MpLoyaltyPermissionUseCase)this.mpLoyaltyPermissionUseCaseProvider.get(), (LoyaltyCustomerActiveUseCase)this.loyaltyCustomerActiveUseCaseProvider.get(), (GetMarketplaceCouponsUseCase)this.getMarketplaceCouponsUseCaseProvider.get(), (OAuthManager)this.authControllerProvider.get(), (CoroutineScope)this.coroutineScopeProvider.get());
   }
}
