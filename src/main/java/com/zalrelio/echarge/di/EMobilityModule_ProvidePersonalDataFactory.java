/*
 * Supplies an EMobilityPersonalDataProvider that EMobilityModule builds from an OAuthManager and
 * AccountData. The factory holds the module and two providers. Each get call pulls a value from
 * both providers and hands them, with the module, to the static providePersonalData. That method
 * calls the module method and passes its result through Preconditions.d.
 */
package com.zalrelio.echarge.di;

import com.zalrelio.common.account.AccountData;
import com.zalrelio.echarge.provider.EMobilityPersonalDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.OAuthManager;

public final class EMobilityModule_ProvidePersonalDataFactory implements Factory<EMobilityPersonalDataProvider> {
  private final EMobilityModule module;

  private final Provider<OAuthManager> authControllerProvider;

  private final Provider<AccountData> accountDataProvider;

  public EMobilityModule_ProvidePersonalDataFactory(EMobilityModule module,
      Provider<OAuthManager> authControllerProvider,
      Provider<AccountData> accountDataProvider) {
    this.module = module;
    this.authControllerProvider = authControllerProvider;
    this.accountDataProvider = accountDataProvider;
  }

  @Override
  public EMobilityPersonalDataProvider get() {
    // Dependencies are resolved on every call, the auth manager first and then the account data,
    // and this class keeps no instance between calls.
    return providePersonalData(module, authControllerProvider.get(), accountDataProvider.get());
  }

  /**
   * Overload for javax.inject providers; each one is wrapped with Providers.asDaggerProvider so
   * that both stored fields have the dagger.internal.Provider type.
   */
  public static EMobilityModule_ProvidePersonalDataFactory create(EMobilityModule module,
      javax.inject.Provider<OAuthManager> authControllerProvider,
      javax.inject.Provider<AccountData> accountDataProvider) {
    return new EMobilityModule_ProvidePersonalDataFactory(module, Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(accountDataProvider));
  }

  public static EMobilityModule_ProvidePersonalDataFactory create(EMobilityModule module,
      Provider<OAuthManager> authControllerProvider,
      Provider<AccountData> accountDataProvider) {
    return new EMobilityModule_ProvidePersonalDataFactory(module, authControllerProvider, accountDataProvider);
  }

  /**
   * Callable without a factory instance, given the module and dependencies that are already
   * resolved.
   */
  public static EMobilityPersonalDataProvider providePersonalData(EMobilityModule instance,
      OAuthManager authController, AccountData accountData) {
    return Preconditions.d(instance.providePersonalData(authController, accountData));
  }
}
