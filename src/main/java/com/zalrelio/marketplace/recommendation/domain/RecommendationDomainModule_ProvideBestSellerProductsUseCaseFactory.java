/*
 * Produces the GetBestsellerProductsUseCase. The module's provideBestSellerProductsUseCase
 * combines a BestsellersRepository with a GetRecommendationGroupUseCase, the type made by the
 * group use case factory. get() asks both providers in that order, casts their values and passes
 * them through the static method, which rejects a null result. The shared home recommendations
 * factory consumes this factory's output.
 */
package com.zalrelio.marketplace.recommendation.domain;

import com.zalrelio.marketplace.home.model.BestsellersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RecommendationDomainModule_ProvideBestSellerProductsUseCaseFactory implements Factory<GetBestsellerProductsUseCase> {
  private final RecommendationDomainModule module;

  /**
   * This and the next provider are raw; their values are typed only by the casts in get().
   */
  private final Provider bestsellersRepositoryProvider;

  private final Provider getRecommendationGroupUseCaseProvider;

  public RecommendationDomainModule_ProvideBestSellerProductsUseCaseFactory(
      RecommendationDomainModule module, Provider bestsellersRepositoryProvider,
      Provider getRecommendationGroupUseCaseProvider) {
    this.module = module;
    this.bestsellersRepositoryProvider = bestsellersRepositoryProvider;
    this.getRecommendationGroupUseCaseProvider = getRecommendationGroupUseCaseProvider;
  }

  @Override
  public GetBestsellerProductsUseCase get() {
    // The repository provider is called before the group use case provider, and a new module call
    // happens on every get().
    return provideBestSellerProductsUseCase(module, (BestsellersRepository) bestsellersRepositoryProvider.get(), (GetRecommendationGroupUseCase) getRecommendationGroupUseCaseProvider.get());
  }

  public static RecommendationDomainModule_ProvideBestSellerProductsUseCaseFactory create(
      RecommendationDomainModule module, javax.inject.Provider bestsellersRepositoryProvider,
      javax.inject.Provider getRecommendationGroupUseCaseProvider) {
    // Both javax.inject providers are adapted to Dagger providers before they are stored.
    return new RecommendationDomainModule_ProvideBestSellerProductsUseCaseFactory(module, Providers.asDaggerProvider(bestsellersRepositoryProvider), Providers.asDaggerProvider(getRecommendationGroupUseCaseProvider));
  }

  public static RecommendationDomainModule_ProvideBestSellerProductsUseCaseFactory create(
      RecommendationDomainModule module, Provider bestsellersRepositoryProvider,
      Provider getRecommendationGroupUseCaseProvider) {
    return new RecommendationDomainModule_ProvideBestSellerProductsUseCaseFactory(module, bestsellersRepositoryProvider, getRecommendationGroupUseCaseProvider);
  }

  public static GetBestsellerProductsUseCase provideBestSellerProductsUseCase(
      RecommendationDomainModule instance, BestsellersRepository bestsellersRepository,
      GetRecommendationGroupUseCase getRecommendationGroupUseCase) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBestSellerProductsUseCase(bestsellersRepository, getRecommendationGroupUseCase));
  }
}
