/*
 * Supplies a SponsoredRecommendersFetcher by giving a MarketplaceApi to
 * SponsoredRecommendersModule.provideSponsoredRecommendersFetcher. The MarketplaceApi is resolved
 * from its provider inside get, and the result is checked for null.
 */
package com.zalrelio.marketplace.sponsored_recommendation.data;

import com.zalrelio.marketplace.network.service.MarketplaceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SponsoredRecommendersModule_ProvideSponsoredRecommendersFetcherFactory implements Factory<SponsoredRecommendersFetcher> {
  private final SponsoredRecommendersModule module;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  public SponsoredRecommendersModule_ProvideSponsoredRecommendersFetcherFactory(
      SponsoredRecommendersModule module, Provider<MarketplaceApi> marketplaceApiProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
  }

  @Override
  public SponsoredRecommendersFetcher get() {
    // MarketplaceApi is resolved on every call, so the module method runs once per get and its
    // output is not stored here.
    return provideSponsoredRecommendersFetcher(module, marketplaceApiProvider.get());
  }

  /**
   * Behaves like the constructor; no provider is called.
   */
  public static SponsoredRecommendersModule_ProvideSponsoredRecommendersFetcherFactory create(
      SponsoredRecommendersModule module, Provider<MarketplaceApi> marketplaceApiProvider) {
    return new SponsoredRecommendersModule_ProvideSponsoredRecommendersFetcherFactory(module, marketplaceApiProvider);
  }

  public static SponsoredRecommendersFetcher provideSponsoredRecommendersFetcher(
      SponsoredRecommendersModule instance, MarketplaceApi marketplaceApi) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSponsoredRecommendersFetcher(marketplaceApi));
  }
}
