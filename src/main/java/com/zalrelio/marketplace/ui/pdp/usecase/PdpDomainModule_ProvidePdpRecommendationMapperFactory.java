/*
 * Supplies a PdpRecommendationMapper that PdpDomainModule builds from a RecommendationUiMapper.
 * get() asks the stored Provider for a RecommendationUiMapper and passes it to the static
 * providePdpRecommendationMapper, which makes the module call and null-checks the result. create
 * mirrors the constructor.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import com.zalrelio.marketplace.model.product.PdpRecommendationMapper;
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdpDomainModule_ProvidePdpRecommendationMapperFactory implements Factory<PdpRecommendationMapper> {
  private final PdpDomainModule module;

  private final Provider<RecommendationUiMapper> recommendationUiMapperProvider;

  public PdpDomainModule_ProvidePdpRecommendationMapperFactory(PdpDomainModule module,
      Provider<RecommendationUiMapper> recommendationUiMapperProvider) {
    this.module = module;
    this.recommendationUiMapperProvider = recommendationUiMapperProvider;
  }

  @Override
  public PdpRecommendationMapper get() {
    // The RecommendationUiMapper is fetched on every call, not at construction, so the Provider is
    // first used only when get() runs.
    return providePdpRecommendationMapper(module, recommendationUiMapperProvider.get());
  }

  public static PdpDomainModule_ProvidePdpRecommendationMapperFactory create(PdpDomainModule module,
      Provider<RecommendationUiMapper> recommendationUiMapperProvider) {
    return new PdpDomainModule_ProvidePdpRecommendationMapperFactory(module, recommendationUiMapperProvider);
  }

  public static PdpRecommendationMapper providePdpRecommendationMapper(PdpDomainModule instance,
      RecommendationUiMapper recommendationUiMapper) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePdpRecommendationMapper(recommendationUiMapper));
  }
}
