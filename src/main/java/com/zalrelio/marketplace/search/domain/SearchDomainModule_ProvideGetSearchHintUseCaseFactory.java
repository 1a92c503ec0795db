/*
 * Builds a GetSearchHintUseCase by taking a RemoteConfigRepository from its provider and handing
 * it to the SearchDomainModule's provide method. Both get() and the static
 * provideGetSearchHintUseCase go through the same null check. A module method that returns null
 * therefore fails at once instead of passing a null into the graph.
 */
package com.zalrelio.marketplace.search.domain;

import com.zalrelio.marketplace.remote_config.domain.RemoteConfigRepository;
import com.zalrelio.marketplace.search.usecase.GetSearchHintUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchDomainModule_ProvideGetSearchHintUseCaseFactory implements Factory<GetSearchHintUseCase> {
  private final SearchDomainModule module;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public SearchDomainModule_ProvideGetSearchHintUseCaseFactory(SearchDomainModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.module = module;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public GetSearchHintUseCase get() {
    // The repository is requested again from its provider on every call, and nothing is cached in
    // this class.
    return provideGetSearchHintUseCase(module, remoteConfigRepositoryProvider.get());
  }

  public static SearchDomainModule_ProvideGetSearchHintUseCaseFactory create(
      SearchDomainModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new SearchDomainModule_ProvideGetSearchHintUseCaseFactory(module, remoteConfigRepositoryProvider);
  }

  public static GetSearchHintUseCase provideGetSearchHintUseCase(SearchDomainModule module,
      RemoteConfigRepository remoteConfigRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGetSearchHintUseCase(remoteConfigRepository));
  }
}
