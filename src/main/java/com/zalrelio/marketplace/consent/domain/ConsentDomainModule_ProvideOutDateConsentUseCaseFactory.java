/*
 * Builds an OutDateConsentUseCase from a ConsentRepository and a GetHomeStoreCountryCodeUseCase,
 * both taken from providers and passed to ConsentDomainModule.provideOutDateConsentUseCase. The
 * providers are held at construction and only called inside get(). Each get() therefore resolves
 * both dependencies and calls the module method again, with nothing cached here. Both create
 * overloads reach the same constructor, and get() routes through the static
 * provideOutDateConsentUseCase, so the module's result is null-checked on each path.
 */
package com.zalrelio.marketplace.consent.domain;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.marketplace.consent.usecase.OutDateConsentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConsentDomainModule_ProvideOutDateConsentUseCaseFactory implements Factory<OutDateConsentUseCase> {
  /**
   * Module instance that does the construction, shared by every get() call.
   */
  private final ConsentDomainModule module;

  private final Provider<ConsentRepository> consentRepositoryProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  public ConsentDomainModule_ProvideOutDateConsentUseCaseFactory(ConsentDomainModule module,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    // Stores references only; neither dependency is created until get() runs.
    this.module = module;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public OutDateConsentUseCase get() {
    // Arguments are evaluated left to right: the repository is resolved before the country code
    // use case. An exception from either provider stops the call before the module method.
    return provideOutDateConsentUseCase(module, consentRepositoryProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get());
  }

  /**
   * Overload for javax.inject providers. Both providers go through Providers.asDaggerProvider to fit the
   * dagger.internal.Provider fields.
   */
  public static ConsentDomainModule_ProvideOutDateConsentUseCaseFactory create(
      ConsentDomainModule module, javax.inject.Provider<ConsentRepository> consentRepositoryProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new ConsentDomainModule_ProvideOutDateConsentUseCaseFactory(module, Providers.asDaggerProvider(consentRepositoryProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
  }

  public static ConsentDomainModule_ProvideOutDateConsentUseCaseFactory create(
      ConsentDomainModule module, Provider<ConsentRepository> consentRepositoryProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    // Direct overload: stores both providers as given, with no wrapping.
    return new ConsentDomainModule_ProvideOutDateConsentUseCaseFactory(module, consentRepositoryProvider, getHomeStoreCountryCodeUseCaseProvider);
  }

  /**
   * Static entry point that needs no factory instance. The module result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static OutDateConsentUseCase provideOutDateConsentUseCase(ConsentDomainModule instance,
      ConsentRepository consentRepository,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    // If the module returns null, this throws a NullPointerException rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideOutDateConsentUseCase(consentRepository, getHomeStoreCountryCodeUseCase));
  }
}
