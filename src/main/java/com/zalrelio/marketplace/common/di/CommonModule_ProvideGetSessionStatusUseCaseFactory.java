/*
 * Supplies a GetSessionStatusUseCase built by CommonModule.provideGetSessionStatusUseCase from a
 * SessionRepository. The repository is pulled from its provider on each get() and passed through
 * the static helper, whose not-null check stops a null use case from leaving the factory.
 */
package com.zalrelio.marketplace.common.di;

import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase;
import com.zalrelio.marketplace.common.session.domain.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommonModule_ProvideGetSessionStatusUseCaseFactory implements Factory<GetSessionStatusUseCase> {
  private final CommonModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public CommonModule_ProvideGetSessionStatusUseCaseFactory(CommonModule module,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetSessionStatusUseCase get() {
    // Each call goes back to the repository provider, so whether callers share one repository
    // depends on that provider, not on this class.
    return provideGetSessionStatusUseCase(module, sessionRepositoryProvider.get());
  }

  public static CommonModule_ProvideGetSessionStatusUseCaseFactory create(CommonModule module,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider, so both create overloads end in
    // the same constructor.
    return new CommonModule_ProvideGetSessionStatusUseCaseFactory(module, Providers.asDaggerProvider(sessionRepositoryProvider));
  }

  public static CommonModule_ProvideGetSessionStatusUseCaseFactory create(CommonModule module,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CommonModule_ProvideGetSessionStatusUseCaseFactory(module, sessionRepositoryProvider);
  }

  public static GetSessionStatusUseCase provideGetSessionStatusUseCase(CommonModule instance,
      SessionRepository sessionRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetSessionStatusUseCase(sessionRepository));
  }
}
