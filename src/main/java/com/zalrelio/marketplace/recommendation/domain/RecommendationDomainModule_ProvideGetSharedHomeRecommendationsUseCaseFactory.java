/*
 * Builds the GetSharedHomeRecommendationsUseCase from a GetBestsellerProductsUseCase, the type
 * made by the bestseller use case factory, by calling the module's
 * provideGetSharedHomeRecommendationsUseCase. get() casts the provider's value and delegates to
 * the static method, which rejects a null result.
 */
package com.zalrelio.marketplace.recommendation.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RecommendationDomainModule_ProvideGetSharedHomeRecommendationsUseCaseFactory implements Factory<GetSharedHomeRecommendationsUseCase> {
  private final RecommendationDomainModule module;

  /**
   * The raw provider's value is cast to GetBestsellerProductsUseCase in get().
   */
  private final Provider getBestsellerProductsProvider;

  public RecommendationDomainModule_ProvideGetSharedHomeRecommendationsUseCaseFactory(
      RecommendationDomainModule module, Provider getBestsellerProductsProvider) {
    this.module = module;
    this.getBestsellerProductsProvider = getBestsellerProductsProvider;
  }

  @Override
  public GetSharedHomeRecommendationsUseCase get() {
    // Each call asks the provider and the module again, because the factory stores no result.
    return provideGetSharedHomeRecommendationsUseCase(module, (GetBestsellerProductsUseCase) getBestsellerProductsProvider.get());
  }

  public static RecommendationDomainModule_ProvideGetSharedHomeRecommendationsUseCaseFactory create(
      RecommendationDomainModule module, javax.inject.Provider getBestsellerProductsProvider) {
    // The javax.inject form is adapted to a Dagger provider; the other overload keeps the Dagger
    // provider as given.
    return new RecommendationDomainModule_ProvideGetSharedHomeRecommendationsUseCaseFactory(module, Providers.asDaggerProvider(getBestsellerProductsProvider));
  }

  public static RecommendationDomainModule_ProvideGetSharedHomeRecommendationsUseCaseFactory create(
      RecommendationDomainModule module, Provider getBestsellerProductsProvider) {
    return new RecommendationDomainModule_ProvideGetSharedHomeRecommendationsUseCaseFactory(module, getBestsellerProductsProvider);
  }

  public static GetSharedHomeRecommendationsUseCase provideGetSharedHomeRecommendationsUseCase(
      RecommendationDomainModule instance,
      GetBestsellerProductsUseCase getBestsellerProductsUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSharedHomeRecommendationsUseCase(getBestsellerProductsUseCase));
  }
}
