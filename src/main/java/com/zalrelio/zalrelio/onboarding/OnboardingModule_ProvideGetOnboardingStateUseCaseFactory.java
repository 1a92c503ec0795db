/*
 * A Dagger factory that produces a GetOnboardingStateUseCase from the consent-state use case and
 * settings persister, taking both from their providers on each get(). The two create overloads
 * accept either Dagger or javax.inject providers; the latter are wrapped with
 * Providers.asDaggerProvider. The static provide method is the shared path that makes the module
 * call and rejects a null result.
 */
package com.zalrelio.zalrelio.onboarding;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.splash.GetOnboardingStateUseCase;
import com.zalrelio.consentbanner.GetConsentStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Calls the given OnboardingModule for every get(), so each request gets a new use case.
 */
public final class OnboardingModule_ProvideGetOnboardingStateUseCaseFactory implements Factory<GetOnboardingStateUseCase> {
  /**
   * The module itself is held, not a provider, because the provide method is an instance method on
   * it.
   */
  private final OnboardingModule module;

  private final Provider<GetConsentStateUseCase> consentStatusUseCaseProvider;

  private final Provider<SettingsPersister> settingsPersisterProvider;

  public OnboardingModule_ProvideGetOnboardingStateUseCaseFactory(OnboardingModule module,
      Provider<GetConsentStateUseCase> consentStatusUseCaseProvider,
      Provider<SettingsPersister> settingsPersisterProvider) {
    this.module = module;
    this.consentStatusUseCaseProvider = consentStatusUseCaseProvider;
    this.settingsPersisterProvider = settingsPersisterProvider;
  }

  @Override
  public GetOnboardingStateUseCase get() {
    // Both dependencies are fetched afresh on every call, so any scoping comes from the providers
    // themselves.
    return provideGetOnboardingStateUseCase(module, consentStatusUseCaseProvider.get(), settingsPersisterProvider.get());
  }

  public static OnboardingModule_ProvideGetOnboardingStateUseCaseFactory create(
      OnboardingModule module, Provider<GetConsentStateUseCase> consentStatusUseCaseProvider,
      Provider<SettingsPersister> settingsPersisterProvider) {
    return new OnboardingModule_ProvideGetOnboardingStateUseCaseFactory(module, consentStatusUseCaseProvider, settingsPersisterProvider);
  }

  public static OnboardingModule_ProvideGetOnboardingStateUseCaseFactory create(
      OnboardingModule module,
      javax.inject.Provider<GetConsentStateUseCase> consentStatusUseCaseProvider,
      javax.inject.Provider<SettingsPersister> settingsPersisterProvider) {
    // Wrapping adapts javax.inject providers, so both overloads build the same factory.
    return new OnboardingModule_ProvideGetOnboardingStateUseCaseFactory(module, Providers.asDaggerProvider(consentStatusUseCaseProvider), Providers.asDaggerProvider(settingsPersisterProvider));
  }

  public static GetOnboardingStateUseCase provideGetOnboardingStateUseCase(
      OnboardingModule instance, GetConsentStateUseCase consentStatusUseCase,
      SettingsPersister settingsPersister) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetOnboardingStateUseCase(consentStatusUseCase, settingsPersister));
  }
}
