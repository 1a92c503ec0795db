/*
 * Assembles a LoginUseCase from four collaborators through
 * SessionDomainModule.provideLoginUseCase: a LoginHandler, an OAuthManager, a
 * RefreshSessionUseCase and a GetSessionStatusUseCase. Each collaborator is held as a provider and
 * resolved only inside get(). The resolved values are then passed to the static
 * provideLoginUseCase, which throws rather than return null. The constructor and both create
 * overloads take the providers in the same order, and that order matches the module method's
 * parameters.
 */
package com.zalrelio.marketplace.common.session.domain;

import com.zalrelio.common.auth.LoginHandler;
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.OAuthManager;

public final class SessionDomainModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final SessionDomainModule module;

  private final Provider<LoginHandler> loginHandlerProvider;

  private final Provider<OAuthManager> authControllerProvider;

  private final Provider<RefreshSessionUseCase> refreshSessionUseCaseProvider;

  private final Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider;

  public SessionDomainModule_ProvideLoginUseCaseFactory(SessionDomainModule module,
      Provider<LoginHandler> loginHandlerProvider, Provider<OAuthManager> authControllerProvider,
      Provider<RefreshSessionUseCase> refreshSessionUseCaseProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider) {
    this.module = module;
    this.loginHandlerProvider = loginHandlerProvider;
    this.authControllerProvider = authControllerProvider;
    this.refreshSessionUseCaseProvider = refreshSessionUseCaseProvider;
    this.getSessionStatusUseCaseProvider = getSessionStatusUseCaseProvider;
  }

  @Override
  public LoginUseCase get() {
    // Java evaluates these arguments left to right, so the four providers are queried in
    // declaration order before the module runs; a provider that throws stops the call before the
    // module is reached.
    return provideLoginUseCase(module, loginHandlerProvider.get(), authControllerProvider.get(), refreshSessionUseCaseProvider.get(), getSessionStatusUseCaseProvider.get());
  }

  public static SessionDomainModule_ProvideLoginUseCaseFactory create(SessionDomainModule module,
      javax.inject.Provider<LoginHandler> loginHandlerProvider,
      javax.inject.Provider<OAuthManager> authControllerProvider,
      javax.inject.Provider<RefreshSessionUseCase> refreshSessionUseCaseProvider,
      javax.inject.Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider) {
    // Each javax.inject.Provider is adapted separately and passed in constructor order; since all
    // four types differ, a misplaced argument fails to compile rather than silently swapping.
    return new SessionDomainModule_ProvideLoginUseCaseFactory(module, Providers.asDaggerProvider(loginHandlerProvider), Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(refreshSessionUseCaseProvider), Providers.asDaggerProvider(getSessionStatusUseCaseProvider));
  }

  public static SessionDomainModule_ProvideLoginUseCaseFactory create(SessionDomainModule module,
      Provider<LoginHandler> loginHandlerProvider, Provider<OAuthManager> authControllerProvider,
      Provider<RefreshSessionUseCase> refreshSessionUseCaseProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider) {
    return new SessionDomainModule_ProvideLoginUseCaseFactory(module, loginHandlerProvider, authControllerProvider, refreshSessionUseCaseProvider, getSessionStatusUseCaseProvider);
  }

  /**
   * Static path for values that are already resolved; it makes the same module call and null check
   * as get().
   */
  public static LoginUseCase provideLoginUseCase(SessionDomainModule instance,
      LoginHandler loginHandler, OAuthManager authController,
      RefreshSessionUseCase refreshSessionUseCase,
      GetSessionStatusUseCase getSessionStatusUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginUseCase(loginHandler, authController, refreshSessionUseCase, getSessionStatusUseCase));
  }
}
