/*
 * Builds a GetUserMarketplaceEligibilityUseCase from an OAuthManager and a UserInfoRepository via
 * CommonModule.provideGetUserMarketplaceEligibilityUseCase. Both inputs sit behind providers and
 * are fetched only when get() runs. The static helper then throws a NullPointerException if the
 * module returns null. The OAuthManager travels through fields and parameters named
 * authController, so a search for the type's name alone misses them.
 */
package com.zalrelio.marketplace.common.di;

import com.zalrelio.common.account.UserInfoRepository;
import com.zalrelio.marketplace.api.eligibility.GetUserMarketplaceEligibilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.OAuthManager;

public final class CommonModule_ProvideGetUserMarketplaceEligibilityUseCaseFactory implements Factory<GetUserMarketplaceEligibilityUseCase> {
  private final CommonModule module;

  private final Provider<OAuthManager> authControllerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public CommonModule_ProvideGetUserMarketplaceEligibilityUseCaseFactory(CommonModule module,
      Provider<OAuthManager> authControllerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.module = module;
    this.authControllerProvider = authControllerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public GetUserMarketplaceEligibilityUseCase get() {
    // The OAuthManager provider is asked first, then the user-info provider, matching the module
    // method's parameter order.
    return provideGetUserMarketplaceEligibilityUseCase(module, authControllerProvider.get(), userInfoRepositoryProvider.get());
  }

  public static CommonModule_ProvideGetUserMarketplaceEligibilityUseCaseFactory create(
      CommonModule module, javax.inject.Provider<OAuthManager> authControllerProvider,
      javax.inject.Provider<UserInfoRepository> userInfoRepositoryProvider) {
    // Wraps both javax.inject providers before calling the constructor. A caller holding Dagger
    // providers uses the other overload and skips the wrapping.
    return new CommonModule_ProvideGetUserMarketplaceEligibilityUseCaseFactory(module, Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(userInfoRepositoryProvider));
  }

  public static CommonModule_ProvideGetUserMarketplaceEligibilityUseCaseFactory create(
      CommonModule module, Provider<OAuthManager> authControllerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new CommonModule_ProvideGetUserMarketplaceEligibilityUseCaseFactory(module, authControllerProvider, userInfoRepositoryProvider);
  }

  public static GetUserMarketplaceEligibilityUseCase provideGetUserMarketplaceEligibilityUseCase(
      CommonModule instance, OAuthManager authController,
      UserInfoRepository userInfoRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserMarketplaceEligibilityUseCase(authController, userInfoRepository));
  }
}
