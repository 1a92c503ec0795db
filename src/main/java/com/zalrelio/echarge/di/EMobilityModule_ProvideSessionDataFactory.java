/*
 * Supplies an EMobilitySessionDataProvider that EMobilityModule builds from CoreConfig, an
 * OAuthManager and an MPayCountryRemoteLogger. A factory instance holds the module and one
 * provider per dependency. get resolves all three and forwards them to the static
 * provideSessionData, which invokes the module method and passes the result through
 * Preconditions.d. The two create overloads differ only in the provider type they accept.
 */
package com.zalrelio.echarge.di;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.facade.payment.MPayCountryRemoteLogger;
import com.zalrelio.echarge.provider.EMobilitySessionDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.OAuthManager;

public final class EMobilityModule_ProvideSessionDataFactory implements Factory<EMobilitySessionDataProvider> {
  private final EMobilityModule module;

  private final Provider<CoreConfig> coreConfigProvider;

  private final Provider<OAuthManager> authControllerProvider;

  private final Provider<MPayCountryRemoteLogger> mPayCountryRemoteLoggerProvider;

  /**
   * Stores references only; no dependency is resolved until get is called.
   */
  public EMobilityModule_ProvideSessionDataFactory(EMobilityModule module,
      Provider<CoreConfig> coreConfigProvider,
      Provider<OAuthManager> authControllerProvider,
      Provider<MPayCountryRemoteLogger> mPayCountryRemoteLoggerProvider) {
    this.module = module;
    this.coreConfigProvider = coreConfigProvider;
    this.authControllerProvider = authControllerProvider;
    this.mPayCountryRemoteLoggerProvider = mPayCountryRemoteLoggerProvider;
  }

  @Override
  public EMobilitySessionDataProvider get() {
    // Arguments are evaluated left to right, so the config is obtained before the auth manager and
    // the logger. Each provider is called again on every get.
    return provideSessionData(module, coreConfigProvider.get(), authControllerProvider.get(), mPayCountryRemoteLoggerProvider.get());
  }

  public static EMobilityModule_ProvideSessionDataFactory create(EMobilityModule module,
      javax.inject.Provider<CoreConfig> coreConfigProvider,
      javax.inject.Provider<OAuthManager> authControllerProvider,
      javax.inject.Provider<MPayCountryRemoteLogger> mPayCountryRemoteLoggerProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider to match the
    // dagger.internal.Provider fields.
    return new EMobilityModule_ProvideSessionDataFactory(module, Providers.asDaggerProvider(coreConfigProvider), Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(mPayCountryRemoteLoggerProvider));
  }

  public static EMobilityModule_ProvideSessionDataFactory create(EMobilityModule module,
      Provider<CoreConfig> coreConfigProvider,
      Provider<OAuthManager> authControllerProvider,
      Provider<MPayCountryRemoteLogger> mPayCountryRemoteLoggerProvider) {
    return new EMobilityModule_ProvideSessionDataFactory(module, coreConfigProvider, authControllerProvider, mPayCountryRemoteLoggerProvider);
  }

  /**
   * Forwards its arguments to the module method in the same order: config, auth manager, logger.
   */
  public static EMobilitySessionDataProvider provideSessionData(EMobilityModule instance,
      CoreConfig coreConfig, OAuthManager authController,
      MPayCountryRemoteLogger mPayCountryRemoteLogger) {
    return Preconditions.d(instance.provideSessionData(coreConfig, authController, mPayCountryRemoteLogger));
  }
}
