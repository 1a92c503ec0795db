/*
 * Supplies Dagger with a GetLocalisedResourcesUseCase that LocaleModule builds from three
 * dependencies: an Android Context, a LocaleHelper and a GetHomeStoreCountryCodeUseCase. get()
 * pulls one value from each stored provider, casts it, and passes all three with the module to the
 * static provide method. That method delegates to the module and throws if it returns null. The
 * create overloads decide whether the providers need wrapping from javax.inject first.
 */
package com.zalrelio.common.locale;

import android.content.Context;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.util.LocaleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocaleModule_ProvideGetLocalisedResourcesUseCaseFactory implements Factory {
  private final LocaleModule module;

  private final Provider contextProvider;

  private final Provider localeHelperProvider;

  private final Provider getHomeStoreCountryCodeUseCaseProvider;

  public LocaleModule_ProvideGetLocalisedResourcesUseCaseFactory(LocaleModule module,
      Provider contextProvider, Provider localeHelperProvider,
      Provider getHomeStoreCountryCodeUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public GetLocalisedResourcesUseCase get() {
    // Providers are queried in parameter order: context, then locale helper, then country code use
    // case. Each cast must match the type the provider yields, or get() fails with
    // ClassCastException.
    return provideGetLocalisedResourcesUseCase(module, (Context) contextProvider.get(), (LocaleHelper) localeHelperProvider.get(), (GetHomeStoreCountryCodeUseCase) getHomeStoreCountryCodeUseCaseProvider.get());
  }

  public static LocaleModule_ProvideGetLocalisedResourcesUseCaseFactory create(LocaleModule module,
      javax.inject.Provider contextProvider, javax.inject.Provider localeHelperProvider,
      javax.inject.Provider getHomeStoreCountryCodeUseCaseProvider) {
    // All three providers are wrapped with Providers.asDaggerProvider so the constructor receives
    // Dagger's Provider type.
    return new LocaleModule_ProvideGetLocalisedResourcesUseCaseFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(localeHelperProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
  }

  public static LocaleModule_ProvideGetLocalisedResourcesUseCaseFactory create(LocaleModule module,
      Provider contextProvider, Provider localeHelperProvider,
      Provider getHomeStoreCountryCodeUseCaseProvider) {
    return new LocaleModule_ProvideGetLocalisedResourcesUseCaseFactory(module, contextProvider, localeHelperProvider, getHomeStoreCountryCodeUseCaseProvider);
  }

  public static GetLocalisedResourcesUseCase provideGetLocalisedResourcesUseCase(LocaleModule instance,
      Context context, LocaleHelper localeHelper,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    // Throws instead of returning null, so callers of get() or of this static method can rely on a
    // non-null use case.
    return (GetLocalisedResourcesUseCase) Preconditions.checkNotNullFromProvides(instance.provideGetLocalisedResourcesUseCase(context, localeHelper, getHomeStoreCountryCodeUseCase));
  }
}
