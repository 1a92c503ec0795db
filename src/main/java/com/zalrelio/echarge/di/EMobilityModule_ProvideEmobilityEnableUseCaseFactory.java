/*
 * Supplies Dagger with an EMobilityEnabledUseCase that EMobilityModule builds from a
 * GetHomeStoreCountryCodeUseCase. get() resolves that single Provider on every call and passes the
 * result through the static provideEmobilityEnableUseCase, which calls the module and rejects a
 * null return.
 */
package com.zalrelio.echarge.di;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.echarge.usecase.EMobilityEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityModule_ProvideEmobilityEnableUseCaseFactory implements Factory<EMobilityEnabledUseCase> {
  /**
   * Fixed for the factory's lifetime, so each result comes from the same module object.
   */
  private final EMobilityModule module;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  public EMobilityModule_ProvideEmobilityEnableUseCaseFactory(EMobilityModule module,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    this.module = module;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public EMobilityEnabledUseCase get() {
    // The country code use case is fetched anew on each call. Whether it is a new instance depends
    // on the scoping of its Provider.
    return provideEmobilityEnableUseCase(module, getHomeStoreCountryCodeUseCaseProvider.get());
  }

  public static EMobilityModule_ProvideEmobilityEnableUseCaseFactory create(EMobilityModule module,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    // Adapts the javax.inject.Provider through Providers.asDaggerProvider to fit the constructor's
    // parameter type.
    return new EMobilityModule_ProvideEmobilityEnableUseCaseFactory(module, Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
  }

  public static EMobilityModule_ProvideEmobilityEnableUseCaseFactory create(EMobilityModule module,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new EMobilityModule_ProvideEmobilityEnableUseCaseFactory(module, getHomeStoreCountryCodeUseCaseProvider);
  }

  public static EMobilityEnabledUseCase provideEmobilityEnableUseCase(EMobilityModule module,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    // A null from the module surfaces as a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideEmobilityEnableUseCase(getHomeStoreCountryCodeUseCase));
  }
}
