/*
 * Dagger factory that builds a GetCouponsForTrackingUseCase through CouponsDomainModule from a
 * coupons repository, a partner benefits repository, an IsCouponActivatedUseCase and a
 * RemoteLogger. The four dependencies are kept as providers and resolved only inside get, so each
 * get asks every provider again and calls the module anew; this class caches nothing. Two create
 * overloads take either javax.inject or Dagger providers, wrapping the former with
 * Providers.asDaggerProvider. The static provide method can also be called directly with ready
 * instances and rejects a null result.
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import com.zalrelio.common.model.coupon.IsCouponActivatedUseCase;
import com.zalrelio.crm.business.coupons.CouponsRepository;
import com.zalrelio.crm.business.coupons.GetCouponsForTrackingUseCase;
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsRepository;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CouponsDomainModule_ProvideGetCouponsForTrackingUseCaseFactory implements Factory<GetCouponsForTrackingUseCase> {
  /**
   * Module whose provide method actually constructs the use case.
   */
  private final CouponsDomainModule module;

  /**
   * Holding providers instead of instances puts off resolving the dependencies until get is
   * called.
   */
  private final Provider<CouponsRepository> couponsRepositoryProvider;

  private final Provider<PartnerBenefitsRepository> partnerBenefitsRepositoryProvider;

  private final Provider<IsCouponActivatedUseCase> isCouponActivatedUseCaseProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public CouponsDomainModule_ProvideGetCouponsForTrackingUseCaseFactory(
      CouponsDomainModule module, Provider<CouponsRepository> couponsRepositoryProvider,
      Provider<PartnerBenefitsRepository> partnerBenefitsRepositoryProvider,
      Provider<IsCouponActivatedUseCase> isCouponActivatedUseCaseProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.module = module;
    this.couponsRepositoryProvider = couponsRepositoryProvider;
    this.partnerBenefitsRepositoryProvider = partnerBenefitsRepositoryProvider;
    this.isCouponActivatedUseCaseProvider = isCouponActivatedUseCaseProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public GetCouponsForTrackingUseCase get() {
    // Java evaluates the arguments left to right, so the providers are asked in parameter order
    // and a failure in one stops the later ones and the module call.
    return provideGetCouponsForTrackingUseCase(module, couponsRepositoryProvider.get(), partnerBenefitsRepositoryProvider.get(), isCouponActivatedUseCaseProvider.get(), remoteLoggerProvider.get());
  }

  /**
   * Overload for javax.inject providers; each is wrapped so the constructor gets the Dagger
   * Provider type its fields hold.
   */
  public static CouponsDomainModule_ProvideGetCouponsForTrackingUseCaseFactory create(
      CouponsDomainModule module, javax.inject.Provider<CouponsRepository> couponsRepositoryProvider,
      javax.inject.Provider<PartnerBenefitsRepository> partnerBenefitsRepositoryProvider,
      javax.inject.Provider<IsCouponActivatedUseCase> isCouponActivatedUseCaseProvider,
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider) {
    return new CouponsDomainModule_ProvideGetCouponsForTrackingUseCaseFactory(module, Providers.asDaggerProvider(couponsRepositoryProvider), Providers.asDaggerProvider(partnerBenefitsRepositoryProvider), Providers.asDaggerProvider(isCouponActivatedUseCaseProvider), Providers.asDaggerProvider(remoteLoggerProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are stored as given.
   */
  public static CouponsDomainModule_ProvideGetCouponsForTrackingUseCaseFactory create(
      CouponsDomainModule module, Provider<CouponsRepository> couponsRepositoryProvider,
      Provider<PartnerBenefitsRepository> partnerBenefitsRepositoryProvider,
      Provider<IsCouponActivatedUseCase> isCouponActivatedUseCaseProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new CouponsDomainModule_ProvideGetCouponsForTrackingUseCaseFactory(module, couponsRepositoryProvider, partnerBenefitsRepositoryProvider, isCouponActivatedUseCaseProvider, remoteLoggerProvider);
  }

  public static GetCouponsForTrackingUseCase provideGetCouponsForTrackingUseCase(
      CouponsDomainModule instance, CouponsRepository couponsRepository,
      PartnerBenefitsRepository partnerBenefitsRepository,
      IsCouponActivatedUseCase isCouponActivatedUseCase, RemoteLogger remoteLogger) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCouponsForTrackingUseCase(couponsRepository, partnerBenefitsRepository, isCouponActivatedUseCase, remoteLogger));
  }
}
