/*
 * Supplies a RevokeConsentUseCase by resolving a ConsentRepository and a
 * GetHomeStoreCountryCodeUseCase from their providers and handing both to
 * ConsentDomainModule.provideRevokeConsentUseCase. Providers are stored unresolved at construction
 * and called only in get(). Every get() therefore fetches both dependencies again and calls the
 * module method again, and this class keeps no instance. Both create overloads build through the
 * same constructor, and get() goes through the static provideRevokeConsentUseCase, so the module's
 * result is null-checked on every path.
 */
package com.zalrelio.marketplace.consent.domain;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.marketplace.consent.usecase.RevokeConsentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConsentDomainModule_ProvideRevokeConsentUseCaseFactory implements Factory<RevokeConsentUseCase> {
  /**
   * Module instance whose provideRevokeConsentUseCase does the construction; reused on each get()
   * call.
   */
  private final ConsentDomainModule module;

  private final Provider<ConsentRepository> consentRepositoryProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  public ConsentDomainModule_ProvideRevokeConsentUseCaseFactory(ConsentDomainModule module,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    // Only stores the references; no dependency is requested here.
    this.module = module;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public RevokeConsentUseCase get() {
    // The repository provider is called before the country code provider, because arguments are
    // evaluated left to right. If either throws, the module method is not reached.
    return provideRevokeConsentUseCase(module, consentRepositoryProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get());
  }

  /**
   * Overload for javax.inject providers. Both go through Providers.asDaggerProvider because the fields hold
   * dagger.internal.Provider.
   */
  public static ConsentDomainModule_ProvideRevokeConsentUseCaseFactory create(
      ConsentDomainModule module, javax.inject.Provider<ConsentRepository> consentRepositoryProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new ConsentDomainModule_ProvideRevokeConsentUseCaseFactory(module, Providers.asDaggerProvider(consentRepositoryProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
  }

  public static ConsentDomainModule_ProvideRevokeConsentUseCaseFactory create(
      ConsentDomainModule module, Provider<ConsentRepository> consentRepositoryProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    // Stores the providers exactly as passed, without asDaggerProvider wrapping.
    return new ConsentDomainModule_ProvideRevokeConsentUseCaseFactory(module, consentRepositoryProvider, getHomeStoreCountryCodeUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies. The module's result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static RevokeConsentUseCase provideRevokeConsentUseCase(ConsentDomainModule instance,
      ConsentRepository consentRepository,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    // A null from the module method makes this throw a NullPointerException instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideRevokeConsentUseCase(consentRepository, getHomeStoreCountryCodeUseCase));
  }
}
