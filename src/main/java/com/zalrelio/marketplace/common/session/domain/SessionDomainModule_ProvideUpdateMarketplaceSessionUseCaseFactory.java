/*
 * Produces a RefreshSessionUseCase, even though the module method it calls is named
 * provideUpdateMarketplaceSessionUseCase. The use case is built from a SessionRepository, a user
 * marketplace eligibility use case and a LoginHandler. Unlike the other session factories here, it
 * takes no coroutine scope or dispatcher. Each get() call resolves the three providers and builds
 * a new instance, with null results rejected.
 */
package com.zalrelio.marketplace.common.session.domain;

import com.zalrelio.common.auth.LoginHandler;
import com.zalrelio.marketplace.api.eligibility.GetUserMarketplaceEligibilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SessionDomainModule_ProvideUpdateMarketplaceSessionUseCaseFactory implements Factory<RefreshSessionUseCase> {
  private final SessionDomainModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<GetUserMarketplaceEligibilityUseCase> getUserMarketplaceEligibilityUseCaseProvider;

  /**
   * The LoginHandler is fetched through its provider on each get(), so a provider that hands out
   * different handlers gives each use case its own.
   */
  private final Provider<LoginHandler> loginHandlerProvider;

  public SessionDomainModule_ProvideUpdateMarketplaceSessionUseCaseFactory(
      SessionDomainModule module, Provider<SessionRepository> sessionRepositoryProvider,
      Provider<GetUserMarketplaceEligibilityUseCase> getUserMarketplaceEligibilityUseCaseProvider,
      Provider<LoginHandler> loginHandlerProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.getUserMarketplaceEligibilityUseCaseProvider = getUserMarketplaceEligibilityUseCaseProvider;
    this.loginHandlerProvider = loginHandlerProvider;
  }

  @Override
  public RefreshSessionUseCase get() {
    // Resolves the session repository, then the eligibility use case, then the login handler. Any
    // exception from one provider stops the later ones from being called.
    return provideUpdateMarketplaceSessionUseCase(module, sessionRepositoryProvider.get(), getUserMarketplaceEligibilityUseCaseProvider.get(), loginHandlerProvider.get());
  }

  public static SessionDomainModule_ProvideUpdateMarketplaceSessionUseCaseFactory create(
      SessionDomainModule module,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<GetUserMarketplaceEligibilityUseCase> getUserMarketplaceEligibilityUseCaseProvider,
      javax.inject.Provider<LoginHandler> loginHandlerProvider) {
    // Adapts the three javax.inject providers with Providers.asDaggerProvider, then delegates to
    // the constructor.
    return new SessionDomainModule_ProvideUpdateMarketplaceSessionUseCaseFactory(module, Providers.asDaggerProvider(sessionRepositoryProvider), Providers.asDaggerProvider(getUserMarketplaceEligibilityUseCaseProvider), Providers.asDaggerProvider(loginHandlerProvider));
  }

  public static SessionDomainModule_ProvideUpdateMarketplaceSessionUseCaseFactory create(
      SessionDomainModule module, Provider<SessionRepository> sessionRepositoryProvider,
      Provider<GetUserMarketplaceEligibilityUseCase> getUserMarketplaceEligibilityUseCaseProvider,
      Provider<LoginHandler> loginHandlerProvider) {
    return new SessionDomainModule_ProvideUpdateMarketplaceSessionUseCaseFactory(module, sessionRepositoryProvider, getUserMarketplaceEligibilityUseCaseProvider, loginHandlerProvider);
  }

  public static RefreshSessionUseCase provideUpdateMarketplaceSessionUseCase(
      SessionDomainModule instance, SessionRepository sessionRepository,
      GetUserMarketplaceEligibilityUseCase getUserMarketplaceEligibilityUseCase,
      LoginHandler loginHandler) {
    // Static path that needs only the module and the three dependencies. checkNotNullFromProvides
    // throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateMarketplaceSessionUseCase(sessionRepository, getUserMarketplaceEligibilityUseCase, loginHandler));
  }
}
