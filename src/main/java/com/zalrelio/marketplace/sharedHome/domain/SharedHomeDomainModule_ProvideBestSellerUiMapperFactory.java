/*
 * Supplies a BestSellerUiMapper built by SharedHomeDomainModule.provideBestSellerUiMapper from
 * Android Resources and a RecommendationUiMapper. The providers are stored at construction and
 * only resolved inside get, which calls the static helper. That helper passes the module result
 * through a not-null check.
 */
package com.zalrelio.marketplace.sharedHome.domain;

import android.content.res.Resources;

import com.zalrelio.marketplace.recommendation.ui.RecommendationUiMapper;
import com.zalrelio.marketplace.sharedHome.ui.BestSellerUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedHomeDomainModule_ProvideBestSellerUiMapperFactory implements Factory<BestSellerUiMapper> {
  private final SharedHomeDomainModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RecommendationUiMapper> recommendationUiMapperProvider;

  public SharedHomeDomainModule_ProvideBestSellerUiMapperFactory(SharedHomeDomainModule module,
      Provider<Resources> resourcesProvider,
      Provider<RecommendationUiMapper> recommendationUiMapperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.recommendationUiMapperProvider = recommendationUiMapperProvider;
  }

  @Override
  public BestSellerUiMapper get() {
    // Both providers are resolved anew on each get, Resources first, then the
    // RecommendationUiMapper.
    return provideBestSellerUiMapper(module, resourcesProvider.get(), recommendationUiMapperProvider.get());
  }

  public static SharedHomeDomainModule_ProvideBestSellerUiMapperFactory create(
      SharedHomeDomainModule module, Provider<Resources> resourcesProvider,
      Provider<RecommendationUiMapper> recommendationUiMapperProvider) {
    return new SharedHomeDomainModule_ProvideBestSellerUiMapperFactory(module, resourcesProvider, recommendationUiMapperProvider);
  }

  public static BestSellerUiMapper provideBestSellerUiMapper(SharedHomeDomainModule instance,
      Resources resources, RecommendationUiMapper recommendationUiMapper) {
    // A null returned by the module method becomes a NullPointerException here rather than a null
    // mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideBestSellerUiMapper(resources, recommendationUiMapper));
  }
}
