/*
 * Builds a GetSearchURLUseCase by passing a GetBaseWebUrlUseCase to
 * SearchDomainModule.provideGetSearchURLUseCase. A component builds the factory once through
 * create() and calls get() for each request. get() fetches the base-URL use case from its provider
 * and hands it to the static provide method, which throws NullPointerException if the module
 * returns null.
 */
package com.zalrelio.marketplace.search.domain;

import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase;
import com.zalrelio.marketplace.search.usecase.GetSearchURLUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory of SearchDomainModule.provideGetSearchURLUseCase: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class SearchDomainModule_ProvideGetSearchURLUseCaseFactory implements Factory<GetSearchURLUseCase> {
  private final SearchDomainModule module;

  private final Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider;

  public SearchDomainModule_ProvideGetSearchURLUseCaseFactory(SearchDomainModule module, Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider) {
    this.module = module;
    this.getBaseWebUrlUseCaseProvider = getBaseWebUrlUseCaseProvider;
  }

  @Override
  public GetSearchURLUseCase get() {
    // The base-URL use case is fetched anew on each call, so any caching of it belongs to its
    // provider's binding.
    return provideGetSearchURLUseCase(module, getBaseWebUrlUseCaseProvider.get());
  }

  public static SearchDomainModule_ProvideGetSearchURLUseCaseFactory create(SearchDomainModule module, javax.inject.Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider) {
    // The javax.inject provider is wrapped into Dagger's Provider type, so both overloads reach
    // the same constructor.
    return new SearchDomainModule_ProvideGetSearchURLUseCaseFactory(module, Providers.asDaggerProvider(getBaseWebUrlUseCaseProvider));
  }

  public static SearchDomainModule_ProvideGetSearchURLUseCaseFactory create(SearchDomainModule module, Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider) {
    return new SearchDomainModule_ProvideGetSearchURLUseCaseFactory(module, getBaseWebUrlUseCaseProvider);
  }

  /**
   * Static so component code can build the use case without a factory instance. It relies on the
   * same null check as the other factories.
   */
  public static GetSearchURLUseCase provideGetSearchURLUseCase(SearchDomainModule instance, GetBaseWebUrlUseCase getBaseWebUrlUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetSearchURLUseCase(getBaseWebUrlUseCase));
  }
}
