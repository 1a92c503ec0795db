/*
 * Supplies a SponsoredRecommendersRepository from SponsoredRecommendersModule by combining a
 * RecommendationMapper with a SponsoredRecommendersFetcher. Both providers are held until get
 * resolves them and forwards the results to the module method. The static helper then rejects a
 * null result.
 */
package com.zalrelio.marketplace.sponsored_recommendation.data;

import com.zalrelio.marketplace.recommendation.data.RecommendationMapper;
import com.zalrelio.marketplace.sponsored_recommendation.domain.SponsoredRecommendersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SponsoredRecommendersModule_ProvideSponsoredRecommendersRepositoryFactory implements Factory<SponsoredRecommendersRepository> {
  private final SponsoredRecommendersModule module;

  private final Provider<RecommendationMapper> recommendationMapperProvider;

  private final Provider<SponsoredRecommendersFetcher> sponsoredRecommendersFetcherProvider;

  public SponsoredRecommendersModule_ProvideSponsoredRecommendersRepositoryFactory(
      SponsoredRecommendersModule module,
      Provider<RecommendationMapper> recommendationMapperProvider,
      Provider<SponsoredRecommendersFetcher> sponsoredRecommendersFetcherProvider) {
    this.module = module;
    this.recommendationMapperProvider = recommendationMapperProvider;
    this.sponsoredRecommendersFetcherProvider = sponsoredRecommendersFetcherProvider;
  }

  @Override
  public SponsoredRecommendersRepository get() {
    // Resolves the mapper before the fetcher on every call; if either provider throws, the module
    // method is never reached.
    return provideSponsoredRecommendersRepository(module, recommendationMapperProvider.get(), sponsoredRecommendersFetcherProvider.get());
  }

  /**
   * Stores the two providers without resolving them, exactly like the constructor.
   */
  public static SponsoredRecommendersModule_ProvideSponsoredRecommendersRepositoryFactory create(
      SponsoredRecommendersModule module,
      Provider<RecommendationMapper> recommendationMapperProvider,
      Provider<SponsoredRecommendersFetcher> sponsoredRecommendersFetcherProvider) {
    return new SponsoredRecommendersModule_ProvideSponsoredRecommendersRepositoryFactory(module, recommendationMapperProvider, sponsoredRecommendersFetcherProvider);
  }

  public static SponsoredRecommendersRepository provideSponsoredRecommendersRepository(
      SponsoredRecommendersModule instance, RecommendationMapper recommendationMapper,
      SponsoredRecommendersFetcher sponsoredRecommendersFetcher) {
    // A null from provideSponsoredRecommendersRepository raises a NullPointerException here, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSponsoredRecommendersRepository(recommendationMapper, sponsoredRecommendersFetcher));
  }
}
