/*
 * Assembles a GetBaseWebUrlUseCase from two inputs, a GetHomeStoreCountryCodeUseCase and a
 * CoreConfig, each held behind its own provider. get() fetches both and passes them through the
 * static helper to CommonModule.provideGetBaseWebUrlUseCase, and the helper refuses a null result.
 * The country-code use case is the same type that
 * CommonModule_ProvideGetHomeStoreCountryCodeUseCaseFactory produces, so this factory can sit
 * downstream of that one.
 */
package com.zalrelio.marketplace.common.di;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommonModule_ProvideGetBaseWebUrlUseCaseFactory implements Factory<GetBaseWebUrlUseCase> {
  private final CommonModule module;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  private final Provider<CoreConfig> coreConfigProvider;

  public CommonModule_ProvideGetBaseWebUrlUseCaseFactory(CommonModule module,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<CoreConfig> coreConfigProvider) {
    this.module = module;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
    this.coreConfigProvider = coreConfigProvider;
  }

  @Override
  public GetBaseWebUrlUseCase get() {
    // Java evaluates arguments left to right, so the country-code provider is asked before the
    // config provider. If the first throws, the second is never called.
    return provideGetBaseWebUrlUseCase(module, getHomeStoreCountryCodeUseCaseProvider.get(), coreConfigProvider.get());
  }

  public static CommonModule_ProvideGetBaseWebUrlUseCaseFactory create(CommonModule module,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      javax.inject.Provider<CoreConfig> coreConfigProvider) {
    // Each javax.inject provider is adapted separately and passed in the constructor's parameter
    // order.
    return new CommonModule_ProvideGetBaseWebUrlUseCaseFactory(module, Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider), Providers.asDaggerProvider(coreConfigProvider));
  }

  public static CommonModule_ProvideGetBaseWebUrlUseCaseFactory create(CommonModule module,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<CoreConfig> coreConfigProvider) {
    return new CommonModule_ProvideGetBaseWebUrlUseCaseFactory(module, getHomeStoreCountryCodeUseCaseProvider, coreConfigProvider);
  }

  public static GetBaseWebUrlUseCase provideGetBaseWebUrlUseCase(CommonModule instance,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase, CoreConfig coreConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetBaseWebUrlUseCase(getHomeStoreCountryCodeUseCase, coreConfig));
  }
}
