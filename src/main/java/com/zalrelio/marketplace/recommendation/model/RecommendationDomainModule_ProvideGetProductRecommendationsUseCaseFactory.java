/*
 * Assembles a GetProductRecommendationsUseCase for Dagger from three dependencies: a
 * RecommendationsRepository, a SponsoredRecommendersRepository and a
 * CombineRecommendationsWithWishlistUseCase. The same module also provides the wishlist
 * combination use case from a WishlistRepository, so this binding can only be satisfied once that
 * one is. Each get call asks all three providers for values in declaration order. It passes them
 * to the static helper, which forwards them to the module and rejects a null result.
 */
package com.zalrelio.marketplace.recommendation.model;

import com.zalrelio.marketplace.recommendation.data.RecommendationsRepository;
import com.zalrelio.marketplace.recommendation.usecase.CombineRecommendationsWithWishlistUseCase;
import com.zalrelio.marketplace.recommendation.usecase.GetProductRecommendationsUseCase;
import com.zalrelio.marketplace.sponsored_recommendation.domain.SponsoredRecommendersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendationDomainModule_ProvideGetProductRecommendationsUseCaseFactory implements Factory<GetProductRecommendationsUseCase> {
  private final RecommendationDomainModule module;

  private final Provider<RecommendationsRepository> recommendationsRepositoryProvider;

  private final Provider<SponsoredRecommendersRepository> sponsoredRecommendersRepositoryProvider;

  /**
   * This dependency is what sets this factory apart from the fetch use case factory, which takes
   * only the two repositories.
   */
  private final Provider<CombineRecommendationsWithWishlistUseCase> combineRecommendationsWithWishlistUseCaseProvider;

  public RecommendationDomainModule_ProvideGetProductRecommendationsUseCaseFactory(
      RecommendationDomainModule module,
      Provider<RecommendationsRepository> recommendationsRepositoryProvider,
      Provider<SponsoredRecommendersRepository> sponsoredRecommendersRepositoryProvider,
      Provider<CombineRecommendationsWithWishlistUseCase> combineRecommendationsWithWishlistUseCaseProvider) {
    this.module = module;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.sponsoredRecommendersRepositoryProvider = sponsoredRecommendersRepositoryProvider;
    this.combineRecommendationsWithWishlistUseCaseProvider = combineRecommendationsWithWishlistUseCaseProvider;
  }

  @Override
  public GetProductRecommendationsUseCase get() {
    // All three providers are queried on every call, in argument order, before the module method
    // runs, and a failure in any of them means the module is never reached.
    return provideGetProductRecommendationsUseCase(module, recommendationsRepositoryProvider.get(), sponsoredRecommendersRepositoryProvider.get(), combineRecommendationsWithWishlistUseCaseProvider.get());
  }

  public static RecommendationDomainModule_ProvideGetProductRecommendationsUseCaseFactory create(
      RecommendationDomainModule module,
      Provider<RecommendationsRepository> recommendationsRepositoryProvider,
      Provider<SponsoredRecommendersRepository> sponsoredRecommendersRepositoryProvider,
      Provider<CombineRecommendationsWithWishlistUseCase> combineRecommendationsWithWishlistUseCaseProvider) {
    return new RecommendationDomainModule_ProvideGetProductRecommendationsUseCaseFactory(module, recommendationsRepositoryProvider, sponsoredRecommendersRepositoryProvider, combineRecommendationsWithWishlistUseCaseProvider);
  }

  public static GetProductRecommendationsUseCase provideGetProductRecommendationsUseCase(
      RecommendationDomainModule instance, RecommendationsRepository recommendationsRepository,
      SponsoredRecommendersRepository sponsoredRecommendersRepository,
      CombineRecommendationsWithWishlistUseCase combineRecommendationsWithWishlistUseCase) {
    // Any null from the module becomes a NullPointerException, and a non-null use case is returned
    // unchanged.
    return Preconditions.checkNotNull(instance.provideGetProductRecommendationsUseCase(recommendationsRepository, sponsoredRecommendersRepository, combineRecommendationsWithWishlistUseCase));
  }
}
