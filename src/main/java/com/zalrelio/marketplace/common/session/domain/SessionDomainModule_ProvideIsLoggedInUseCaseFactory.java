/*
 * Produces an IsLoggedInUseCase by passing a GetSessionStatusUseCase to
 * SessionDomainModule.provideIsLoggedInUseCase. The factory keeps the module and a provider for
 * the status use case. Each get() pulls from that provider and goes through the static
 * provideIsLoggedInUseCase, which throws on a null module result.
 */
package com.zalrelio.marketplace.common.session.domain;

import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SessionDomainModule_ProvideIsLoggedInUseCaseFactory implements Factory<IsLoggedInUseCase> {
  private final SessionDomainModule module;

  private final Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider;

  public SessionDomainModule_ProvideIsLoggedInUseCaseFactory(SessionDomainModule module,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider) {
    this.module = module;
    this.getSessionStatusUseCaseProvider = getSessionStatusUseCaseProvider;
  }

  @Override
  public IsLoggedInUseCase get() {
    // Each call fetches a value from the provider and calls the module again; any reuse of
    // instances depends on that provider and the module, not on this factory.
    return provideIsLoggedInUseCase(module, getSessionStatusUseCaseProvider.get());
  }

  public static SessionDomainModule_ProvideIsLoggedInUseCaseFactory create(
      SessionDomainModule module,
      javax.inject.Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider) {
    // Wraps the javax.inject.Provider so the stored field has the dagger Provider type that get()
    // reads.
    return new SessionDomainModule_ProvideIsLoggedInUseCaseFactory(module, Providers.asDaggerProvider(getSessionStatusUseCaseProvider));
  }

  public static SessionDomainModule_ProvideIsLoggedInUseCaseFactory create(
      SessionDomainModule module,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider) {
    return new SessionDomainModule_ProvideIsLoggedInUseCaseFactory(module, getSessionStatusUseCaseProvider);
  }

  public static IsLoggedInUseCase provideIsLoggedInUseCase(SessionDomainModule instance,
      GetSessionStatusUseCase getSessionStatusUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsLoggedInUseCase(getSessionStatusUseCase));
  }
}
