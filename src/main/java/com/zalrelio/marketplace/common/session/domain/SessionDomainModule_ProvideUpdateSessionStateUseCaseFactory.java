/*
 * Builds an UpdateSessionStateUseCase from a SessionRepository, a ConsentRepository, a
 * marketplace-enabled check, a home store country code lookup and a coroutine scope. The module
 * and the providers are stored at construction. get() resolves each provider once per call and
 * passes the values to SessionDomainModule.provideUpdateSessionStateUseCase. SessionRepository is
 * also an input of the refresh factory in this package, and whether the two use cases see the same
 * repository is decided by the providers supplied, not here. A null result from the module is
 * turned into an exception.
 */
package com.zalrelio.marketplace.common.session.domain;

import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.marketplace.consent.domain.ConsentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class SessionDomainModule_ProvideUpdateSessionStateUseCaseFactory implements Factory<UpdateSessionStateUseCase> {
  private final SessionDomainModule module;

  /**
   * Dependency of the same type as one used by the refresh factory. Sharing is possible only if
   * both factories receive a provider that returns the same instance.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ConsentRepository> consentRepositoryProvider;

  private final Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  /**
   * The scope comes through a provider like everything else, so which scope the use case works in
   * depends on that provider, not on this class.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Assignments only. Providers are not checked or called, so a null provider shows up only as a
   * NullPointerException inside get().
   */
  public SessionDomainModule_ProvideUpdateSessionStateUseCaseFactory(SessionDomainModule module,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.getMarketplaceEnabledUseCaseProvider = getMarketplaceEnabledUseCaseProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public UpdateSessionStateUseCase get() {
    // Arguments are resolved left to right, from the session repository to the coroutine scope,
    // and the module method runs only after all five succeed.
    return provideUpdateSessionStateUseCase(module, sessionRepositoryProvider.get(), consentRepositoryProvider.get(), getMarketplaceEnabledUseCaseProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Adapts each of the five javax.inject providers with Providers.asDaggerProvider so the
   * constructor always receives Dagger providers.
   */
  public static SessionDomainModule_ProvideUpdateSessionStateUseCaseFactory create(
      SessionDomainModule module,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<ConsentRepository> consentRepositoryProvider,
      javax.inject.Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    return new SessionDomainModule_ProvideUpdateSessionStateUseCaseFactory(module, Providers.asDaggerProvider(sessionRepositoryProvider), Providers.asDaggerProvider(consentRepositoryProvider), Providers.asDaggerProvider(getMarketplaceEnabledUseCaseProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  /**
   * Takes Dagger providers directly and stores them without wrapping.
   */
  public static SessionDomainModule_ProvideUpdateSessionStateUseCaseFactory create(
      SessionDomainModule module, Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SessionDomainModule_ProvideUpdateSessionStateUseCaseFactory(module, sessionRepositoryProvider, consentRepositoryProvider, getMarketplaceEnabledUseCaseProvider, getHomeStoreCountryCodeUseCaseProvider, coroutineScopeProvider);
  }

  /**
   * Callable without a factory. The module's result is checked by checkNotNullFromProvides, so a
   * null from the module method becomes a NullPointerException here instead of reaching the
   * caller.
   */
  public static UpdateSessionStateUseCase provideUpdateSessionStateUseCase(
      SessionDomainModule instance, SessionRepository sessionRepository,
      ConsentRepository consentRepository, GetMarketplaceEnabledUseCase getMarketplaceEnabledUseCase,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase, CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateSessionStateUseCase(sessionRepository, consentRepository, getMarketplaceEnabledUseCase, getHomeStoreCountryCodeUseCase, coroutineScope));
  }
}
