/*
 * Supplies EMobilitySessionDataProvider objects from the core configuration, an OAuthManager and a
 * remote logger for payment country data. get() resolves the three providers in that order and
 * passes the results through newInstance to the constructor. The factory holds only the providers,
 * so it can be created before any of the dependencies exist. The create overloads exist so that
 * either javax.inject or Dagger providers can be passed in.
 */
package com.zalrelio.echarge.provider;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.facade.payment.MPayCountryRemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.OAuthManager;

public final class EMobilitySessionDataProvider_Factory
    implements Factory<EMobilitySessionDataProvider> {
  private final Provider<CoreConfig> coreConfigProvider;

  private final Provider<OAuthManager> authControllerProvider;

  private final Provider<MPayCountryRemoteLogger> mPayCountryRemoteLoggerProvider;

  public EMobilitySessionDataProvider_Factory(
      Provider<CoreConfig> coreConfigProvider,
      Provider<OAuthManager> authControllerProvider,
      Provider<MPayCountryRemoteLogger> mPayCountryRemoteLoggerProvider) {
    this.coreConfigProvider = coreConfigProvider;
    this.authControllerProvider = authControllerProvider;
    this.mPayCountryRemoteLoggerProvider = mPayCountryRemoteLoggerProvider;
  }

  /**
   * Builds a fresh instance on each call. Because arguments are evaluated left to right, the
   * config is fetched before the OAuth manager, which is fetched before the logger.
   */
  @Override
  public EMobilitySessionDataProvider get() {
    return newInstance(
        coreConfigProvider.get(),
        authControllerProvider.get(),
        mPayCountryRemoteLoggerProvider.get());
  }

  /**
   * Wraps each javax.inject provider so the constructor, which stores dagger.internal.Provider
   * fields, can accept it.
   */
  public static EMobilitySessionDataProvider_Factory create(
      javax.inject.Provider<CoreConfig> coreConfigProvider,
      javax.inject.Provider<OAuthManager> authControllerProvider,
      javax.inject.Provider<MPayCountryRemoteLogger> mPayCountryRemoteLoggerProvider) {
    return new EMobilitySessionDataProvider_Factory(
        Providers.asDaggerProvider(coreConfigProvider),
        Providers.asDaggerProvider(authControllerProvider),
        Providers.asDaggerProvider(mPayCountryRemoteLoggerProvider));
  }

  public static EMobilitySessionDataProvider_Factory create(
      Provider<CoreConfig> coreConfigProvider,
      Provider<OAuthManager> authControllerProvider,
      Provider<MPayCountryRemoteLogger> mPayCountryRemoteLoggerProvider) {
    return new EMobilitySessionDataProvider_Factory(
        coreConfigProvider, authControllerProvider, mPayCountryRemoteLoggerProvider);
  }

  /**
   * Lets callers build the session data provider directly from the three dependencies, in
   * constructor order.
   */
  public static EMobilitySessionDataProvider newInstance(
      CoreConfig coreConfig,
      OAuthManager authController,
      MPayCountryRemoteLogger mPayCountryRemoteLogger) {
    return new EMobilitySessionDataProvider(coreConfig, authController, mPayCountryRemoteLogger);
  }
}
