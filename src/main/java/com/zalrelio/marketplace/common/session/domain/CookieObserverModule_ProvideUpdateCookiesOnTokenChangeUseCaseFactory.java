/*
 * Builds an UpdateCookiesOnTokenChangeUseCase by passing a SessionRepository, a SetCookieUseCase
 * and a CoroutineScope to the module's static INSTANCE. It sits in the middle of a chain: it
 * consumes what the SetCookieUseCase factory produces, and the CookieObserverManager factory
 * consumes its product. get() resolves the three providers in that order and then calls the static
 * provide method, which rejects a null result.
 */
package com.zalrelio.marketplace.common.session.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory of CookieObserverModule.provideUpdateCookiesOnTokenChangeUseCase: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class CookieObserverModule_ProvideUpdateCookiesOnTokenChangeUseCaseFactory implements Factory<UpdateCookiesOnTokenChangeUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Asked again on each get(). With an unscoped binding, the SetCookieUseCase factory therefore
   * builds a new instance and resolves its twelve dependencies as well.
   */
  private final Provider<SetCookieUseCase> setCookieUseCaseProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public CookieObserverModule_ProvideUpdateCookiesOnTokenChangeUseCaseFactory(Provider<SessionRepository> sessionRepositoryProvider, Provider<SetCookieUseCase> setCookieUseCaseProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.setCookieUseCaseProvider = setCookieUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public UpdateCookiesOnTokenChangeUseCase get() {
    return provideUpdateCookiesOnTokenChangeUseCase(sessionRepositoryProvider.get(), setCookieUseCaseProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Wraps the three javax.inject providers with Providers.asDaggerProvider and keeps their order.
   */
  public static CookieObserverModule_ProvideUpdateCookiesOnTokenChangeUseCaseFactory create(javax.inject.Provider<SessionRepository> sessionRepositoryProvider, javax.inject.Provider<SetCookieUseCase> setCookieUseCaseProvider, javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    return new CookieObserverModule_ProvideUpdateCookiesOnTokenChangeUseCaseFactory(Providers.asDaggerProvider(sessionRepositoryProvider), Providers.asDaggerProvider(setCookieUseCaseProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  public static CookieObserverModule_ProvideUpdateCookiesOnTokenChangeUseCaseFactory create(Provider<SessionRepository> sessionRepositoryProvider, Provider<SetCookieUseCase> setCookieUseCaseProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new CookieObserverModule_ProvideUpdateCookiesOnTokenChangeUseCaseFactory(sessionRepositoryProvider, setCookieUseCaseProvider, coroutineScopeProvider);
  }

  /**
   * Static entry point for callers holding all three values; throws NullPointerException if the
   * module returns null.
   */
  public static UpdateCookiesOnTokenChangeUseCase provideUpdateCookiesOnTokenChangeUseCase(SessionRepository sessionRepository, SetCookieUseCase setCookieUseCase, CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(CookieObserverModule.INSTANCE.provideUpdateCookiesOnTokenChangeUseCase(sessionRepository, setCookieUseCase, coroutineScope));
  }
}
