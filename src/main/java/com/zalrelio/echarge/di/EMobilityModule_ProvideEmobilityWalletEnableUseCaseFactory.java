/*
 * Supplies Dagger with an EMobilityWalletEnabledUseCase that EMobilityModule builds from a
 * GetHomeStoreCountryCodeUseCase. The factory holds the module and one Provider. Each get()
 * resolves that Provider and delegates through the static provideEmobilityWalletEnableUseCase,
 * which rejects a null module result.
 */
package com.zalrelio.echarge.di;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.echarge.usecase.EMobilityWalletEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityModule_ProvideEmobilityWalletEnableUseCaseFactory implements Factory<EMobilityWalletEnabledUseCase> {
  /**
   * A single module instance, set once and reused for every use case this factory returns.
   */
  private final EMobilityModule module;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  public EMobilityModule_ProvideEmobilityWalletEnableUseCaseFactory(EMobilityModule module,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    this.module = module;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public EMobilityWalletEnabledUseCase get() {
    // Resolves the country code use case on every call and asks the module again. Sharing between
    // calls depends on the Provider's scoping.
    return provideEmobilityWalletEnableUseCase(module, getHomeStoreCountryCodeUseCaseProvider.get());
  }

  public static EMobilityModule_ProvideEmobilityWalletEnableUseCaseFactory create(
      EMobilityModule module,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    // Wraps the javax.inject.Provider via Providers.asDaggerProvider because the constructor takes
    // a dagger.internal.Provider.
    return new EMobilityModule_ProvideEmobilityWalletEnableUseCaseFactory(module, Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
  }

  public static EMobilityModule_ProvideEmobilityWalletEnableUseCaseFactory create(
      EMobilityModule module,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new EMobilityModule_ProvideEmobilityWalletEnableUseCaseFactory(module, getHomeStoreCountryCodeUseCaseProvider);
  }

  public static EMobilityWalletEnabledUseCase provideEmobilityWalletEnableUseCase(
      EMobilityModule module,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers get either a use case or an exception.
    return Preconditions.checkNotNullFromProvides(module.provideEmobilityWalletEnableUseCase(getHomeStoreCountryCodeUseCase));
  }
}
