/*
 * Supplies a RecommendationsFetcher to Dagger by passing a MarketplaceApi, taken from its provider
 * when a fetcher is requested, to RecommendationDataModule's provideRecommendationsFetcher. The
 * constructor or create stores the module and the provider. Each get call then resolves the API
 * and delegates to the static helper, which rejects a null result.
 */
package com.zalrelio.marketplace.recommendation.data;

import com.zalrelio.marketplace.network.service.MarketplaceApi;
import com.zalrelio.marketplace.recommendation.network.RecommendationsFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendationDataModule_ProvideRecommendationsFetcherFactory implements Factory<RecommendationsFetcher> {
  private final RecommendationDataModule module;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  public RecommendationDataModule_ProvideRecommendationsFetcherFactory(
      RecommendationDataModule module, Provider<MarketplaceApi> marketplaceApiProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
  }

  @Override
  public RecommendationsFetcher get() {
    // Nothing is cached here, so every get asks the provider again and reruns the module method.
    return provideRecommendationsFetcher(module, marketplaceApiProvider.get());
  }

  public static RecommendationDataModule_ProvideRecommendationsFetcherFactory create(
      RecommendationDataModule module, Provider<MarketplaceApi> marketplaceApiProvider) {
    return new RecommendationDataModule_ProvideRecommendationsFetcherFactory(module, marketplaceApiProvider);
  }

  public static RecommendationsFetcher provideRecommendationsFetcher(
      RecommendationDataModule instance, MarketplaceApi marketplaceApi) {
    return Preconditions.checkNotNull(instance.provideRecommendationsFetcher(marketplaceApi));
  }
}
