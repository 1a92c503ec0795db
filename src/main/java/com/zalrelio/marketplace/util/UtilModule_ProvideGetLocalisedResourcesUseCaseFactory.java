/*
 * Supplies a GetLocalisedResourcesUseCase by taking a Context, a LocaleHelper and a
 * GetHomeStoreCountryCodeUseCase from their providers and passing them to
 * UtilModule.provideGetLocalisedResourcesUseCase. The constructor and create only store the module
 * and the three providers. No dependency is resolved until get is called, so building the factory
 * costs nothing and does not depend on the order in which the providers become ready.
 */
package com.zalrelio.marketplace.util;

import android.content.Context;

import com.zalrelio.common.cache.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.marketplace.common.locale.GetLocalisedResourcesUseCase;
import com.zalrelio.util.LocaleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideGetLocalisedResourcesUseCaseFactory implements Factory<GetLocalisedResourcesUseCase> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  public UtilModule_ProvideGetLocalisedResourcesUseCaseFactory(UtilModule module,
      Provider<Context> contextProvider, Provider<LocaleHelper> localeHelperProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public GetLocalisedResourcesUseCase get() {
    // Each call asks all three providers again and calls the module again, so this factory keeps
    // no instance of its own. Whether callers share one use case depends entirely on what the
    // providers and the module return.
    return provideGetLocalisedResourcesUseCase(module, contextProvider.get(), localeHelperProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get());
  }

  public static UtilModule_ProvideGetLocalisedResourcesUseCaseFactory create(UtilModule module,
      Provider<Context> contextProvider, Provider<LocaleHelper> localeHelperProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new UtilModule_ProvideGetLocalisedResourcesUseCaseFactory(module, contextProvider, localeHelperProvider, getHomeStoreCountryCodeUseCaseProvider);
  }

  public static GetLocalisedResourcesUseCase provideGetLocalisedResourcesUseCase(UtilModule module,
      Context context, LocaleHelper localeHelper,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    // A null returned by the module method raises a NullPointerException here, so code that
    // injects this use case never receives null.
    return Preconditions.checkNotNullFromProvides(module.provideGetLocalisedResourcesUseCase(context, localeHelper, getHomeStoreCountryCodeUseCase));
  }
}
