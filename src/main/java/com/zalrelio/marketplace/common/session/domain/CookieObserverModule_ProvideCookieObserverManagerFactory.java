/*
 * Builds the CookieObserverManager from an UpdateCookiesOnTokenChangeUseCase and a CoroutineScope
 * by passing both to the module's static INSTANCE. get() resolves the use case first, then the
 * scope, and only then calls the module, so a provider that throws stops construction before the
 * module runs. The two create overloads differ only in whether the providers still need adapting
 * from javax.inject.
 */
package com.zalrelio.marketplace.common.session.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory of CookieObserverModule.provideCookieObserverManager: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class CookieObserverModule_ProvideCookieObserverManagerFactory implements Factory<CookieObserverManager> {
  private final Provider<UpdateCookiesOnTokenChangeUseCase> updateCookiesOnTokenChangeUseCaseProvider;

  /**
   * Resolved on every get(); whether the same scope comes back each time depends on how the
   * supplied provider is bound.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  public CookieObserverModule_ProvideCookieObserverManagerFactory(Provider<UpdateCookiesOnTokenChangeUseCase> updateCookiesOnTokenChangeUseCaseProvider, Provider<CoroutineScope> applicationScopeProvider) {
    this.updateCookiesOnTokenChangeUseCaseProvider = updateCookiesOnTokenChangeUseCaseProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public CookieObserverManager get() {
    return provideCookieObserverManager(updateCookiesOnTokenChangeUseCaseProvider.get(), applicationScopeProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static CookieObserverModule_ProvideCookieObserverManagerFactory create(javax.inject.Provider<UpdateCookiesOnTokenChangeUseCase> updateCookiesOnTokenChangeUseCaseProvider, javax.inject.Provider<CoroutineScope> applicationScopeProvider) {
    return new CookieObserverModule_ProvideCookieObserverManagerFactory(Providers.asDaggerProvider(updateCookiesOnTokenChangeUseCaseProvider), Providers.asDaggerProvider(applicationScopeProvider));
  }

  public static CookieObserverModule_ProvideCookieObserverManagerFactory create(Provider<UpdateCookiesOnTokenChangeUseCase> updateCookiesOnTokenChangeUseCaseProvider, Provider<CoroutineScope> applicationScopeProvider) {
    return new CookieObserverModule_ProvideCookieObserverManagerFactory(updateCookiesOnTokenChangeUseCaseProvider, applicationScopeProvider);
  }

  /**
   * Static so that component code holding both values can skip the provider lookups; a null from
   * the module throws NullPointerException.
   */
  public static CookieObserverManager provideCookieObserverManager(UpdateCookiesOnTokenChangeUseCase updateCookiesOnTokenChangeUseCase, CoroutineScope applicationScope) {
    return Preconditions.checkNotNullFromProvides(CookieObserverModule.INSTANCE.provideCookieObserverManager(updateCookiesOnTokenChangeUseCase, applicationScope));
  }
}
