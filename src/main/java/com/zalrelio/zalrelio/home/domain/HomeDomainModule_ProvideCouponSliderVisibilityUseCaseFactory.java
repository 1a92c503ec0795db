/*
 * Builds a GetCouponSliderVisibilityUseCase by resolving a RemoteConfigRepository, an
 * AuthController and a LoyaltyCustomerManager from their providers and passing them to
 * HomeDomainModule.provideCouponSliderVisibilityUseCase. The factory keeps the module and the
 * three providers and caches nothing, so each get() call resolves all three again and calls the
 * module method once more. The two create overloads differ only in whether the providers must
 * first be wrapped into Dagger's internal Provider type.
 */
package com.zalrelio.zalrelio.home.domain;

import com.zalrelio.common.remoteconfig.RemoteConfigRepository;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.AuthController;

public final class HomeDomainModule_ProvideCouponSliderVisibilityUseCaseFactory implements Factory<GetCouponSliderVisibilityUseCase> {
  private final HomeDomainModule module;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  public HomeDomainModule_ProvideCouponSliderVisibilityUseCaseFactory(HomeDomainModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AuthController> authControllerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider) {
    this.module = module;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.authControllerProvider = authControllerProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
  }

  @Override
  public GetCouponSliderVisibilityUseCase get() {
    // Dependencies are fetched left to right in argument order, all before the module method runs,
    // so a provider that throws stops construction before the module is reached.
    return provideCouponSliderVisibilityUseCase(module, remoteConfigRepositoryProvider.get(), authControllerProvider.get(), loyaltyCustomerManagerProvider.get());
  }

  public static HomeDomainModule_ProvideCouponSliderVisibilityUseCaseFactory create(
      HomeDomainModule module,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<AuthController> authControllerProvider,
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider, so the constructor
    // only receives dagger.internal.Provider values.
    return new HomeDomainModule_ProvideCouponSliderVisibilityUseCaseFactory(module, Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider));
  }

  public static HomeDomainModule_ProvideCouponSliderVisibilityUseCaseFactory create(
      HomeDomainModule module, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AuthController> authControllerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider) {
    // Providers already of Dagger's internal type are stored as given, with no wrapping and no
    // null check.
    return new HomeDomainModule_ProvideCouponSliderVisibilityUseCaseFactory(module, remoteConfigRepositoryProvider, authControllerProvider, loyaltyCustomerManagerProvider);
  }

  public static GetCouponSliderVisibilityUseCase provideCouponSliderVisibilityUseCase(
      HomeDomainModule instance, RemoteConfigRepository remoteConfigRepository,
      AuthController authController, LoyaltyCustomerManager loyaltyCustomerManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideCouponSliderVisibilityUseCase(remoteConfigRepository, authController, loyaltyCustomerManager));
  }
}
