/*
 * Provides the RecommendationSectionUiMapper through the module's provideBestSellerUiMapper, which
 * receives Android Resources and a RecommendationUiMapper. get() takes a value from each provider
 * in that order, casts it and delegates to the static provideBestSellerUiMapper, which rejects
 * null. The group use case factory casts its recommendationSectionUiMapperProvider value to this
 * output type.
 */
package com.zalrelio.marketplace.recommendation.domain;

import android.content.res.Resources;

import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionUiMapper;
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RecommendationDomainModule_ProvideBestSellerUiMapperFactory implements Factory<RecommendationSectionUiMapper> {
  private final RecommendationDomainModule module;

  /**
   * The provider is raw, and get() must cast its value to android.content.res.Resources.
   */
  private final Provider resourcesProvider;

  private final Provider recommendationUiMapperProvider;

  public RecommendationDomainModule_ProvideBestSellerUiMapperFactory(
      RecommendationDomainModule module, Provider resourcesProvider,
      Provider recommendationUiMapperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.recommendationUiMapperProvider = recommendationUiMapperProvider;
  }

  @Override
  public RecommendationSectionUiMapper get() {
    // The result type is RecommendationSectionUiMapper even though the method names a best seller
    // mapper, and each call asks the module again.
    return provideBestSellerUiMapper(module, (Resources) resourcesProvider.get(), (RecommendationUiMapper) recommendationUiMapperProvider.get());
  }

  public static RecommendationDomainModule_ProvideBestSellerUiMapperFactory create(
      RecommendationDomainModule module, javax.inject.Provider resourcesProvider,
      javax.inject.Provider recommendationUiMapperProvider) {
    // The javax.inject providers are wrapped with Providers.asDaggerProvider; the other overload
    // stores Dagger providers unchanged.
    return new RecommendationDomainModule_ProvideBestSellerUiMapperFactory(module, Providers.asDaggerProvider(resourcesProvider), Providers.asDaggerProvider(recommendationUiMapperProvider));
  }

  public static RecommendationDomainModule_ProvideBestSellerUiMapperFactory create(
      RecommendationDomainModule module, Provider resourcesProvider,
      Provider recommendationUiMapperProvider) {
    return new RecommendationDomainModule_ProvideBestSellerUiMapperFactory(module, resourcesProvider, recommendationUiMapperProvider);
  }

  public static RecommendationSectionUiMapper provideBestSellerUiMapper(
      RecommendationDomainModule instance, Resources resources,
      RecommendationUiMapper recommendationUiMapper) {
    // A null from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBestSellerUiMapper(resources, recommendationUiMapper));
  }
}
