/*
 * Supplies EMobilityPersonalDataProvider objects from an OAuthManager and account data. get() asks
 * both providers in that order on every call and constructs a new instance through newInstance.
 * The create overloads differ only in whether javax.inject providers need wrapping.
 */
package com.zalrelio.echarge.provider;

import com.zalrelio.common.account.AccountData;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.OAuthManager;

public final class EMobilityPersonalDataProvider_Factory
    implements Factory<EMobilityPersonalDataProvider> {
  private final Provider<OAuthManager> authControllerProvider;

  private final Provider<AccountData> accountDataProvider;

  public EMobilityPersonalDataProvider_Factory(
      Provider<OAuthManager> authControllerProvider,
      Provider<AccountData> accountDataProvider) {
    this.authControllerProvider = authControllerProvider;
    this.accountDataProvider = accountDataProvider;
  }

  /**
   * Nothing is kept between calls, so every instance gets whatever OAuthManager and AccountData
   * the providers currently return.
   */
  @Override
  public EMobilityPersonalDataProvider get() {
    return newInstance(
        authControllerProvider.get(), accountDataProvider.get());
  }

  public static EMobilityPersonalDataProvider_Factory create(
      javax.inject.Provider<OAuthManager> authControllerProvider,
      javax.inject.Provider<AccountData> accountDataProvider) {
    return new EMobilityPersonalDataProvider_Factory(
        Providers.asDaggerProvider(authControllerProvider),
        Providers.asDaggerProvider(accountDataProvider));
  }

  public static EMobilityPersonalDataProvider_Factory create(
      Provider<OAuthManager> authControllerProvider,
      Provider<AccountData> accountDataProvider) {
    return new EMobilityPersonalDataProvider_Factory(authControllerProvider, accountDataProvider);
  }

  /**
   * Takes the dependencies in the same order as the constructor: the OAuth manager first, then the
   * account data.
   */
  public static EMobilityPersonalDataProvider newInstance(
      OAuthManager authController, AccountData accountData) {
    return new EMobilityPersonalDataProvider(authController, accountData);
  }
}
