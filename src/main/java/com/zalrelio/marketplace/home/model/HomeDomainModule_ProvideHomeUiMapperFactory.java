/*
 * Creates a HomeUiMapper for Dagger by resolving a RecommendationUiMapper and passing it to
 * HomeDomainModule.provideHomeUiMapper. The mapper dependency is resolved from its provider on
 * each get(), and the module's result is null-checked before it is returned.
 */
package com.zalrelio.marketplace.home.model;

import com.zalrelio.marketplace.home.ui.HomeUiMapper;
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeDomainModule_ProvideHomeUiMapperFactory implements Factory<HomeUiMapper> {
  private final HomeDomainModule module;

  private final Provider<RecommendationUiMapper> recommendationUiMapperProvider;

  public HomeDomainModule_ProvideHomeUiMapperFactory(HomeDomainModule module,
      Provider<RecommendationUiMapper> recommendationUiMapperProvider) {
    this.module = module;
    this.recommendationUiMapperProvider = recommendationUiMapperProvider;
  }

  @Override
  public HomeUiMapper get() {
    // A new RecommendationUiMapper lookup happens on every get(); whether it yields a shared or a
    // fresh mapper depends on the provider's scoping.
    return provideHomeUiMapper(module, recommendationUiMapperProvider.get());
  }

  public static HomeDomainModule_ProvideHomeUiMapperFactory create(HomeDomainModule module,
      javax.inject.Provider<RecommendationUiMapper> recommendationUiMapperProvider) {
    return new HomeDomainModule_ProvideHomeUiMapperFactory(module, Providers.asDaggerProvider(recommendationUiMapperProvider));
  }

  public static HomeDomainModule_ProvideHomeUiMapperFactory create(HomeDomainModule module,
      Provider<RecommendationUiMapper> recommendationUiMapperProvider) {
    return new HomeDomainModule_ProvideHomeUiMapperFactory(module, recommendationUiMapperProvider);
  }

  public static HomeUiMapper provideHomeUiMapper(HomeDomainModule instance,
      RecommendationUiMapper recommendationUiMapper) {
    // The module instance is passed in explicitly, so this static method can also be called
    // without a factory object; it throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeUiMapper(recommendationUiMapper));
  }
}
