/*
 * Supplies a RecommendationUiMapper to Dagger by passing a PriceMapper and Android Resources to
 * RecommendationDomainModule's provideRecommendationUiMapper. Both dependencies come from
 * providers captured at construction and are resolved on each get call, the price mapper first.
 * The static helper makes a null mapper fail immediately.
 */
package com.zalrelio.marketplace.recommendation.model;

import android.content.res.Resources;

import com.zalrelio.marketplace.common.price.ui.PriceMapper;
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendationDomainModule_ProvideRecommendationUiMapperFactory implements Factory<RecommendationUiMapper> {
  private final RecommendationDomainModule module;

  private final Provider<PriceMapper> priceMapperProvider;

  /**
   * Android Resources is taken through a provider like any other dependency, so it is read when
   * get runs, not when this factory is created.
   */
  private final Provider<Resources> resourcesProvider;

  public RecommendationDomainModule_ProvideRecommendationUiMapperFactory(
      RecommendationDomainModule module, Provider<PriceMapper> priceMapperProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.priceMapperProvider = priceMapperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RecommendationUiMapper get() {
    return provideRecommendationUiMapper(module, priceMapperProvider.get(), resourcesProvider.get());
  }

  public static RecommendationDomainModule_ProvideRecommendationUiMapperFactory create(
      RecommendationDomainModule module, Provider<PriceMapper> priceMapperProvider,
      Provider<Resources> resourcesProvider) {
    return new RecommendationDomainModule_ProvideRecommendationUiMapperFactory(module, priceMapperProvider, resourcesProvider);
  }

  /**
   * Can be called directly with concrete arguments by code that already holds a PriceMapper and
   * Resources and wants the same null check.
   */
  public static RecommendationUiMapper provideRecommendationUiMapper(
      RecommendationDomainModule instance, PriceMapper priceMapper, Resources resources) {
    return Preconditions.checkNotNull(instance.provideRecommendationUiMapper(priceMapper, resources));
  }
}
