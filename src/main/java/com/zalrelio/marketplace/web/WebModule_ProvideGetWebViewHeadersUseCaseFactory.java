/*
 * Supplies GetWebViewHeadersUseCase by delegating to WebModule.provideGetWebViewHeadersUseCase,
 * with the build flavor use case taken from its provider on each get(). The module instance is
 * held directly and reused for every call, while the flavor dependency is resolved lazily, only
 * when a headers use case is requested.
 */
package com.zalrelio.marketplace.web;

import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WebModule_ProvideGetWebViewHeadersUseCaseFactory implements Factory<GetWebViewHeadersUseCase> {
  private final WebModule module;

  private final Provider<GetBuildFlavorUseCase> flavorUseCaseProvider;

  public WebModule_ProvideGetWebViewHeadersUseCaseFactory(WebModule module,
      Provider<GetBuildFlavorUseCase> flavorUseCaseProvider) {
    this.module = module;
    this.flavorUseCaseProvider = flavorUseCaseProvider;
  }

  @Override
  public GetWebViewHeadersUseCase get() {
    // Each call asks the module again, so sharing of the result is up to WebModule.
    return provideGetWebViewHeadersUseCase(module, flavorUseCaseProvider.get());
  }

  public static WebModule_ProvideGetWebViewHeadersUseCaseFactory create(WebModule module,
      javax.inject.Provider<GetBuildFlavorUseCase> flavorUseCaseProvider) {
    return new WebModule_ProvideGetWebViewHeadersUseCaseFactory(module, Providers.asDaggerProvider(flavorUseCaseProvider));
  }

  public static WebModule_ProvideGetWebViewHeadersUseCaseFactory create(WebModule module,
      Provider<GetBuildFlavorUseCase> flavorUseCaseProvider) {
    return new WebModule_ProvideGetWebViewHeadersUseCaseFactory(module, flavorUseCaseProvider);
  }

  public static GetWebViewHeadersUseCase provideGetWebViewHeadersUseCase(WebModule instance,
      GetBuildFlavorUseCase flavorUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches code that asks for the headers use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetWebViewHeadersUseCase(flavorUseCase));
  }
}
