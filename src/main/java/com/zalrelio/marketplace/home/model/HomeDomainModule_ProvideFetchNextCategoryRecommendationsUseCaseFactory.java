/*
 * Supplies a FetchNextCategoryRecommendationsUseCase to Dagger by taking a BestsellersRepository
 * from its provider and passing it to
 * HomeDomainModule.provideFetchNextCategoryRecommendationsUseCase. The two create overloads build
 * the factory from either a javax.inject or a Dagger provider. get() resolves the repository on
 * every call. The static provide method is the one place where the module is invoked and its
 * result is null-checked.
 */
package com.zalrelio.marketplace.home.model;

import com.zalrelio.marketplace.home.usecase.FetchNextCategoryRecommendationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeDomainModule_ProvideFetchNextCategoryRecommendationsUseCaseFactory implements Factory<FetchNextCategoryRecommendationsUseCase> {
  private final HomeDomainModule module;

  /**
   * The provider is kept as is and not resolved in the constructor, so the repository is only
   * requested when get() runs, and it is requested again on each call.
   */
  private final Provider<BestsellersRepository> bestsellersRepositoryProvider;

  public HomeDomainModule_ProvideFetchNextCategoryRecommendationsUseCaseFactory(HomeDomainModule module,
      Provider<BestsellersRepository> bestsellersRepositoryProvider) {
    this.module = module;
    this.bestsellersRepositoryProvider = bestsellersRepositoryProvider;
  }

  @Override
  public FetchNextCategoryRecommendationsUseCase get() {
    return provideFetchNextCategoryRecommendationsUseCase(module, bestsellersRepositoryProvider.get());
  }

  public static HomeDomainModule_ProvideFetchNextCategoryRecommendationsUseCaseFactory create(
      HomeDomainModule module, javax.inject.Provider<BestsellersRepository> bestsellersRepositoryProvider) {
    return new HomeDomainModule_ProvideFetchNextCategoryRecommendationsUseCaseFactory(module, Providers.asDaggerProvider(bestsellersRepositoryProvider));
  }

  public static HomeDomainModule_ProvideFetchNextCategoryRecommendationsUseCaseFactory create(
      HomeDomainModule module, Provider<BestsellersRepository> bestsellersRepositoryProvider) {
    return new HomeDomainModule_ProvideFetchNextCategoryRecommendationsUseCaseFactory(module, bestsellersRepositoryProvider);
  }

  public static FetchNextCategoryRecommendationsUseCase provideFetchNextCategoryRecommendationsUseCase(
      HomeDomainModule instance, BestsellersRepository bestsellersRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchNextCategoryRecommendationsUseCase(bestsellersRepository));
  }
}
