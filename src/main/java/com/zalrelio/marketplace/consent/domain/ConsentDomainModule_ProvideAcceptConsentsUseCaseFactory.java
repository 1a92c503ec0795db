/*
 * Produces an AcceptConsentsUseCase from four dependencies (token manager, consent repository,
 * session repository and home-store country code use case) by handing them to
 * ConsentDomainModule.provideAcceptConsentsUseCase. The providers stay unresolved until get().
 * Every get() call fetches all four again and invokes the module method anew, and no built use
 * case is kept here. Both create overloads reach the same constructor, and get() routes through
 * the static provideAcceptConsentsUseCase, so the module's result is null-checked on each path.
 */
package com.zalrelio.marketplace.consent.domain;

import com.zalrelio.common.accountkit.CidaasTokenManager;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.marketplace.common.session.domain.SessionRepository;
import com.zalrelio.marketplace.consent.usecase.AcceptConsentsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConsentDomainModule_ProvideAcceptConsentsUseCaseFactory implements Factory<AcceptConsentsUseCase> {
  /**
   * Module instance that performs the construction; it is reused for every get() call.
   */
  private final ConsentDomainModule module;

  private final Provider<CidaasTokenManager> cidaasTokenManagerProvider;

  private final Provider<ConsentRepository> consentRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  /**
   * Stores the four providers without calling them, so none of the dependencies exists until get()
   * runs.
   */
  public ConsentDomainModule_ProvideAcceptConsentsUseCaseFactory(ConsentDomainModule module,
      Provider<CidaasTokenManager> cidaasTokenManagerProvider,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    this.module = module;
    this.cidaasTokenManagerProvider = cidaasTokenManagerProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public AcceptConsentsUseCase get() {
    // Arguments are evaluated left to right, so the providers are called in field order. If one
    // throws, the later providers are not called and the module method never runs.
    return provideAcceptConsentsUseCase(module, cidaasTokenManagerProvider.get(), consentRepositoryProvider.get(), sessionRepositoryProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get());
  }

  /**
   * Overload for javax.inject providers. Every provider goes through Providers.asDaggerProvider so it fits the
   * dagger.internal.Provider fields. The argument order must stay in step with the constructor.
   */
  public static ConsentDomainModule_ProvideAcceptConsentsUseCaseFactory create(
      ConsentDomainModule module, javax.inject.Provider<CidaasTokenManager> cidaasTokenManagerProvider,
      javax.inject.Provider<ConsentRepository> consentRepositoryProvider,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new ConsentDomainModule_ProvideAcceptConsentsUseCaseFactory(module, Providers.asDaggerProvider(cidaasTokenManagerProvider), Providers.asDaggerProvider(consentRepositoryProvider), Providers.asDaggerProvider(sessionRepositoryProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
  }

  public static ConsentDomainModule_ProvideAcceptConsentsUseCaseFactory create(
      ConsentDomainModule module, Provider<CidaasTokenManager> cidaasTokenManagerProvider,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    // Direct overload: the providers are stored as given, without asDaggerProvider wrapping.
    return new ConsentDomainModule_ProvideAcceptConsentsUseCaseFactory(module, cidaasTokenManagerProvider, consentRepositoryProvider, sessionRepositoryProvider, getHomeStoreCountryCodeUseCaseProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the use case without a factory. The
   * module's result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static AcceptConsentsUseCase provideAcceptConsentsUseCase(ConsentDomainModule instance,
      CidaasTokenManager cidaasTokenManager, ConsentRepository consentRepository,
      SessionRepository sessionRepository,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    // A null from the module method makes this throw a NullPointerException rather than return
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAcceptConsentsUseCase(cidaasTokenManager, consentRepository, sessionRepository, getHomeStoreCountryCodeUseCase));
  }
}
