/*
 * Builds a RecommendationsRepository for Dagger from a RecommendationsFetcher and a
 * RecommendationMapper. Both are resolved from their providers on every get call and passed to
 * RecommendationDataModule's provideRecommendationsRepository. The static helper wraps that module
 * call so that a null repository throws at once instead of entering the graph.
 */
package com.zalrelio.marketplace.recommendation.data;

import com.zalrelio.marketplace.recommendation.network.RecommendationsFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendationDataModule_ProvideRecommendationsRepositoryFactory implements Factory<RecommendationsRepository> {
  private final RecommendationDataModule module;

  private final Provider<RecommendationsFetcher> recommendationsFetcherProvider;

  private final Provider<RecommendationMapper> recommendationMapperProvider;

  public RecommendationDataModule_ProvideRecommendationsRepositoryFactory(
      RecommendationDataModule module, Provider<RecommendationsFetcher> recommendationsFetcherProvider,
      Provider<RecommendationMapper> recommendationMapperProvider) {
    this.module = module;
    this.recommendationsFetcherProvider = recommendationsFetcherProvider;
    this.recommendationMapperProvider = recommendationMapperProvider;
  }

  @Override
  public RecommendationsRepository get() {
    // Java evaluates arguments left to right, so the fetcher provider is queried before the mapper
    // provider, and no instance is kept between calls.
    return provideRecommendationsRepository(module, recommendationsFetcherProvider.get(), recommendationMapperProvider.get());
  }

  public static RecommendationDataModule_ProvideRecommendationsRepositoryFactory create(
      RecommendationDataModule module, Provider<RecommendationsFetcher> recommendationsFetcherProvider,
      Provider<RecommendationMapper> recommendationMapperProvider) {
    return new RecommendationDataModule_ProvideRecommendationsRepositoryFactory(module, recommendationsFetcherProvider, recommendationMapperProvider);
  }

  public static RecommendationsRepository provideRecommendationsRepository(
      RecommendationDataModule instance, RecommendationsFetcher recommendationsFetcher,
      RecommendationMapper recommendationMapper) {
    // Preconditions.checkNotNull throws a NullPointerException when the module returns null and
    // otherwise returns the same reference.
    return Preconditions.checkNotNull(instance.provideRecommendationsRepository(recommendationsFetcher, recommendationMapper));
  }
}
