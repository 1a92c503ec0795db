/*
 * Provides a GetMoreRecommendationLinkUseCase by passing a RemoteConfigRepository to the module's
 * provideGetRecommendationLinkUseCase. get() fetches and casts the single repository value and
 * delegates to the static method, which rejects a null result. The module's result comes from the
 * usecase package, not this domain package, and is returned as it is.
 */
package com.zalrelio.marketplace.recommendation.domain;

import com.zalrelio.common.remoteconfig.RemoteConfigRepository;
import com.zalrelio.marketplace.recommendation.usecase.GetMoreRecommendationLinkUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RecommendationDomainModule_ProvideGetRecommendationLinkUseCaseFactory implements Factory<GetMoreRecommendationLinkUseCase> {
  private final RecommendationDomainModule module;

  /**
   * The single dependency is a raw provider, and get() casts its value to RemoteConfigRepository.
   */
  private final Provider remoteConfigRepositoryProvider;

  public RecommendationDomainModule_ProvideGetRecommendationLinkUseCaseFactory(
      RecommendationDomainModule module, Provider remoteConfigRepositoryProvider) {
    this.module = module;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public GetMoreRecommendationLinkUseCase get() {
    // The repository provider is asked once per get(), and the module builds a new result each
    // time.
    return provideGetRecommendationLinkUseCase(module, (RemoteConfigRepository) remoteConfigRepositoryProvider.get());
  }

  public static RecommendationDomainModule_ProvideGetRecommendationLinkUseCaseFactory create(
      RecommendationDomainModule module, javax.inject.Provider remoteConfigRepositoryProvider) {
    // The javax.inject provider is wrapped with Providers.asDaggerProvider before it is stored.
    return new RecommendationDomainModule_ProvideGetRecommendationLinkUseCaseFactory(module, Providers.asDaggerProvider(remoteConfigRepositoryProvider));
  }

  public static RecommendationDomainModule_ProvideGetRecommendationLinkUseCaseFactory create(
      RecommendationDomainModule module, Provider remoteConfigRepositoryProvider) {
    return new RecommendationDomainModule_ProvideGetRecommendationLinkUseCaseFactory(module, remoteConfigRepositoryProvider);
  }

  public static GetMoreRecommendationLinkUseCase provideGetRecommendationLinkUseCase(
      RecommendationDomainModule instance, RemoteConfigRepository remoteConfigRepository) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRecommendationLinkUseCase(remoteConfigRepository));
  }
}
