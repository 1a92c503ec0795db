/*
 * Supplies a FetchProductRecommendationsUseCase to Dagger by combining a RecommendationsRepository
 * with a SponsoredRecommendersRepository. The two providers are held in final fields from
 * construction. get resolves both and hands them, with the module, to the static
 * provideFetchProductRecommendationsUseCase, which calls RecommendationDomainModule and refuses a
 * null use case. create is a static alternative to the constructor and takes the same three
 * arguments.
 */
package com.zalrelio.marketplace.recommendation.model;

import com.zalrelio.marketplace.recommendation.data.RecommendationsRepository;
import com.zalrelio.marketplace.recommendation.usecase.FetchProductRecommendationsUseCase;
import com.zalrelio.marketplace.sponsored_recommendation.domain.SponsoredRecommendersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendationDomainModule_ProvideFetchProductRecommendationsUseCaseFactory implements Factory<FetchProductRecommendationsUseCase> {
  private final RecommendationDomainModule module;

  private final Provider<RecommendationsRepository> recommendationsRepositoryProvider;

  private final Provider<SponsoredRecommendersRepository> sponsoredRecommendersRepositoryProvider;

  public RecommendationDomainModule_ProvideFetchProductRecommendationsUseCaseFactory(
      RecommendationDomainModule module,
      Provider<RecommendationsRepository> recommendationsRepositoryProvider,
      Provider<SponsoredRecommendersRepository> sponsoredRecommendersRepositoryProvider) {
    this.module = module;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.sponsoredRecommendersRepositoryProvider = sponsoredRecommendersRepositoryProvider;
  }

  @Override
  public FetchProductRecommendationsUseCase get() {
    // The recommendations repository is fetched before the sponsored one because Java evaluates
    // arguments left to right, and a provider that throws stops the call before the module runs.
    return provideFetchProductRecommendationsUseCase(module, recommendationsRepositoryProvider.get(), sponsoredRecommendersRepositoryProvider.get());
  }

  public static RecommendationDomainModule_ProvideFetchProductRecommendationsUseCaseFactory create(
      RecommendationDomainModule module,
      Provider<RecommendationsRepository> recommendationsRepositoryProvider,
      Provider<SponsoredRecommendersRepository> sponsoredRecommendersRepositoryProvider) {
    return new RecommendationDomainModule_ProvideFetchProductRecommendationsUseCaseFactory(module, recommendationsRepositoryProvider, sponsoredRecommendersRepositoryProvider);
  }

  public static FetchProductRecommendationsUseCase provideFetchProductRecommendationsUseCase(
      RecommendationDomainModule instance, RecommendationsRepository recommendationsRepository,
      SponsoredRecommendersRepository sponsoredRecommendersRepository) {
    // A null return from the module surfaces here as a NullPointerException, so the failure points
    // at this binding rather than at a later use.
    return Preconditions.checkNotNull(instance.provideFetchProductRecommendationsUseCase(recommendationsRepository, sponsoredRecommendersRepository));
  }
}
