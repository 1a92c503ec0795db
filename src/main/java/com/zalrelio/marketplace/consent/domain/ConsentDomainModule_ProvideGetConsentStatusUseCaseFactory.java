/*
 * Supplies a GetConsentStatusUseCase by taking a ConsentRepository from its provider and passing
 * it to ConsentDomainModule.provideGetConsentStatusUseCase. The repository is requested only
 * inside get(), so each call resolves it anew and calls the module again. Both create overloads
 * and get() end in the static method, whose null check guards every result.
 */
package com.zalrelio.marketplace.consent.domain;

import com.zalrelio.marketplace.consent.usecase.GetConsentStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConsentDomainModule_ProvideGetConsentStatusUseCaseFactory implements Factory<GetConsentStatusUseCase> {
  private final ConsentDomainModule module;

  private final Provider<ConsentRepository> consentRepositoryProvider;

  public ConsentDomainModule_ProvideGetConsentStatusUseCaseFactory(ConsentDomainModule module,
      Provider<ConsentRepository> consentRepositoryProvider) {
    this.module = module;
    // No provider is called here; a failing repository provider surfaces only when get() runs.
    this.consentRepositoryProvider = consentRepositoryProvider;
  }

  @Override
  public GetConsentStatusUseCase get() {
    // Resolves the repository first; if that throws, the module method is not reached.
    return provideGetConsentStatusUseCase(module, consentRepositoryProvider.get());
  }

  /**
   * Overload for javax.inject providers. The provider is passed through Providers.asDaggerProvider before it is
   * stored.
   */
  public static ConsentDomainModule_ProvideGetConsentStatusUseCaseFactory create(
      ConsentDomainModule module, javax.inject.Provider<ConsentRepository> consentRepositoryProvider) {
    return new ConsentDomainModule_ProvideGetConsentStatusUseCaseFactory(module, Providers.asDaggerProvider(consentRepositoryProvider));
  }

  public static ConsentDomainModule_ProvideGetConsentStatusUseCaseFactory create(
      ConsentDomainModule module, Provider<ConsentRepository> consentRepositoryProvider) {
    // Keeps the provider as passed, without asDaggerProvider wrapping.
    return new ConsentDomainModule_ProvideGetConsentStatusUseCaseFactory(module, consentRepositoryProvider);
  }

  /**
   * Static path for callers that hold a repository directly. The result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static GetConsentStatusUseCase provideGetConsentStatusUseCase(ConsentDomainModule instance,
      ConsentRepository consentRepository) {
    // A null result from the module raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetConsentStatusUseCase(consentRepository));
  }
}
