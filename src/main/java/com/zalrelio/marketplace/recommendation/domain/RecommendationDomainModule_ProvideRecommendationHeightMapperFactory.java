/*
 * Supplies a RecommendationHeightMapper by calling the module's no-argument
 * provideRecommendationHeightMapper and rejecting a null result.
 */
package com.zalrelio.marketplace.recommendation.domain;

import com.zalrelio.marketplace.recommendation.RecommendationHeightMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendationDomainModule_ProvideRecommendationHeightMapperFactory implements Factory<RecommendationHeightMapper> {
  /**
   * The module is the only state, because this binding needs no providers.
   */
  private final RecommendationDomainModule module;

  public RecommendationDomainModule_ProvideRecommendationHeightMapperFactory(
      RecommendationDomainModule module) {
    this.module = module;
  }

  @Override
  public RecommendationHeightMapper get() {
    return provideRecommendationHeightMapper(module);
  }

  public static RecommendationDomainModule_ProvideRecommendationHeightMapperFactory create(
      RecommendationDomainModule module) {
    // Because there are no providers to adapt, a single create overload is enough.
    return new RecommendationDomainModule_ProvideRecommendationHeightMapperFactory(module);
  }

  public static RecommendationHeightMapper provideRecommendationHeightMapper(
      RecommendationDomainModule instance) {
    // A null from the module throws NullPointerException, and every get() calls the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationHeightMapper());
  }
}
