/*
 * Provides a GetRecommendationLinkUseCase to Dagger, which RecommendationDomainModule builds from
 * a RemoteConfigRepository. get resolves the repository from its provider on each call and routes
 * it through the static helper. The helper checks that the module's result is not null before
 * returning it.
 */
package com.zalrelio.marketplace.recommendation.model;

import com.zalrelio.marketplace.recommendation.usecase.GetRecommendationLinkUseCase;
import com.zalrelio.marketplace.remote_config.domain.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendationDomainModule_ProvideGetRecommendationLinkUseCaseFactory implements Factory<GetRecommendationLinkUseCase> {
  private final RecommendationDomainModule module;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public RecommendationDomainModule_ProvideGetRecommendationLinkUseCaseFactory(
      RecommendationDomainModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.module = module;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public GetRecommendationLinkUseCase get() {
    // No value is remembered between calls, so repeated get calls rerun both the provider and the
    // module method.
    return provideGetRecommendationLinkUseCase(module, remoteConfigRepositoryProvider.get());
  }

  public static RecommendationDomainModule_ProvideGetRecommendationLinkUseCaseFactory create(
      RecommendationDomainModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new RecommendationDomainModule_ProvideGetRecommendationLinkUseCaseFactory(module, remoteConfigRepositoryProvider);
  }

  public static GetRecommendationLinkUseCase provideGetRecommendationLinkUseCase(
      RecommendationDomainModule instance, RemoteConfigRepository remoteConfigRepository) {
    // A null use case from the module throws a NullPointerException here rather than being handed
    // to the caller.
    return Preconditions.checkNotNull(instance.provideGetRecommendationLinkUseCase(remoteConfigRepository));
  }
}
