/*
 * Lets Dagger get a GetSplashNextScreenIntentUseCase from a SplashModule instance. get() reads a
 * context, an onboarding state use case and a privacy tools manager from their providers and
 * passes them, together with the module, to the static provide method. That method calls the
 * module's instance method and runs the result through Preconditions.checkNotNullFromProvides, so
 * a null from the module fails right away instead of reaching consumers.
 */
package com.zalrelio.zalrelio.splash;

import android.content.Context;

import com.zalrelio.common.splash.GetOnboardingStateUseCase;
import com.zalrelio.zalrelio.consentbanner.PrivacyToolsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SplashModule_ProvideGetSplashNextScreenIntentUseCaseFactory implements Factory<GetSplashNextScreenIntentUseCase> {
  /**
   * The module object is kept because its provide method is an instance method, so it needs a
   * receiver.
   */
  private final SplashModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GetOnboardingStateUseCase> onboardingStateUseCaseProvider;

  private final Provider<PrivacyToolsManager> privacyToolsManagerProvider;

  public SplashModule_ProvideGetSplashNextScreenIntentUseCaseFactory(SplashModule module,
      Provider<Context> contextProvider,
      Provider<GetOnboardingStateUseCase> onboardingStateUseCaseProvider,
      Provider<PrivacyToolsManager> privacyToolsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.onboardingStateUseCaseProvider = onboardingStateUseCaseProvider;
    this.privacyToolsManagerProvider = privacyToolsManagerProvider;
  }

  @Override
  public GetSplashNextScreenIntentUseCase get() {
    // All three providers are read on every get(), so each call asks the module for a new use
    // case.
    return provideGetSplashNextScreenIntentUseCase(module, contextProvider.get(), onboardingStateUseCaseProvider.get(), privacyToolsManagerProvider.get());
  }

  public static SplashModule_ProvideGetSplashNextScreenIntentUseCaseFactory create(
      SplashModule module, Provider<Context> contextProvider,
      Provider<GetOnboardingStateUseCase> onboardingStateUseCaseProvider,
      Provider<PrivacyToolsManager> privacyToolsManagerProvider) {
    return new SplashModule_ProvideGetSplashNextScreenIntentUseCaseFactory(module, contextProvider, onboardingStateUseCaseProvider, privacyToolsManagerProvider);
  }

  /**
   * The javax.inject overload wraps the three providers. The module itself is passed through
   * unchanged.
   */
  public static SplashModule_ProvideGetSplashNextScreenIntentUseCaseFactory create(
      SplashModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<GetOnboardingStateUseCase> onboardingStateUseCaseProvider,
      javax.inject.Provider<PrivacyToolsManager> privacyToolsManagerProvider) {
    return new SplashModule_ProvideGetSplashNextScreenIntentUseCaseFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(onboardingStateUseCaseProvider), Providers.asDaggerProvider(privacyToolsManagerProvider));
  }

  public static GetSplashNextScreenIntentUseCase provideGetSplashNextScreenIntentUseCase(
      SplashModule instance, Context context, GetOnboardingStateUseCase onboardingStateUseCase,
      PrivacyToolsManager privacyToolsManager) {
    // A null result from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSplashNextScreenIntentUseCase(context, onboardingStateUseCase, privacyToolsManager));
  }
}
