/*
 * Builds GetSessionStatusUseCase objects for injection by giving a SessionRepository to
 * SessionDomainModule.provideGetSessionStatusUseCase. The factory stores the module and a
 * repository provider. get() resolves the repository, then calls the static
 * provideGetSessionStatusUseCase, which is also usable directly by code that already has a
 * repository.
 */
package com.zalrelio.marketplace.common.session.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionDomainModule_ProvideGetSessionStatusUseCaseFactory implements Factory<GetSessionStatusUseCase> {
  private final SessionDomainModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SessionDomainModule_ProvideGetSessionStatusUseCaseFactory(SessionDomainModule module,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetSessionStatusUseCase get() {
    // The repository is resolved from its provider at each get(), so how long a repository lives
    // is decided by that provider, not here.
    return provideGetSessionStatusUseCase(module, sessionRepositoryProvider.get());
  }

  public static SessionDomainModule_ProvideGetSessionStatusUseCaseFactory create(
      SessionDomainModule module, Provider<SessionRepository> sessionRepositoryProvider) {
    return new SessionDomainModule_ProvideGetSessionStatusUseCaseFactory(module, sessionRepositoryProvider);
  }

  public static GetSessionStatusUseCase provideGetSessionStatusUseCase(SessionDomainModule instance,
      SessionRepository sessionRepository) {
    // Null from the module method fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSessionStatusUseCase(sessionRepository));
  }
}
