/*
 * Produces a CombineRecommendationsWithWishlistUseCase for Dagger from a WishlistRepository. The
 * factory is built once with the module and the repository provider. Each get call resolves the
 * repository anew and passes it through the static helper to RecommendationDomainModule, which
 * turns a null result into an exception.
 */
package com.zalrelio.marketplace.recommendation.model;

import com.zalrelio.marketplace.recommendation.usecase.CombineRecommendationsWithWishlistUseCase;
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendationDomainModule_ProvideCombineRecommendationsWithWishlistUseCaseFactory implements Factory<CombineRecommendationsWithWishlistUseCase> {
  private final RecommendationDomainModule module;

  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  public RecommendationDomainModule_ProvideCombineRecommendationsWithWishlistUseCaseFactory(
      RecommendationDomainModule module, Provider<WishlistRepository> wishlistRepositoryProvider) {
    this.module = module;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
  }

  @Override
  public CombineRecommendationsWithWishlistUseCase get() {
    // Whether callers share one use case depends on the module method, since get itself stores
    // nothing.
    return provideCombineRecommendationsWithWishlistUseCase(module, wishlistRepositoryProvider.get());
  }

  public static RecommendationDomainModule_ProvideCombineRecommendationsWithWishlistUseCaseFactory create(
      RecommendationDomainModule module, Provider<WishlistRepository> wishlistRepositoryProvider) {
    return new RecommendationDomainModule_ProvideCombineRecommendationsWithWishlistUseCaseFactory(module, wishlistRepositoryProvider);
  }

  /**
   * Public and static so that the module method can be called with an already resolved repository,
   * without going through a provider.
   */
  public static CombineRecommendationsWithWishlistUseCase provideCombineRecommendationsWithWishlistUseCase(
      RecommendationDomainModule instance, WishlistRepository wishlistRepository) {
    return Preconditions.checkNotNull(instance.provideCombineRecommendationsWithWishlistUseCase(wishlistRepository));
  }
}
