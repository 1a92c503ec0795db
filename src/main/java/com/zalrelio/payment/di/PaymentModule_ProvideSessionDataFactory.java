/*
 * Builds the PaymentSessionDataProvider binding from four inputs: CoreConfig, AuthController,
 * MPayPushTokenHelper and MPayCountryRemoteLoggerImpl. Each is taken from its Provider on every
 * get() and passed in that order to PaymentModule.provideSessionData. The create overloads take
 * javax.inject or dagger.internal providers, adapting the former. The static provideSessionData
 * makes the module call and rejects a null result; nothing is cached, so each request reaches the
 * module.
 */
package com.zalrelio.payment.di;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.payment.provider.PaymentSessionDataProvider;
import com.zalrelio.payment.utils.MPayCountryRemoteLoggerImpl;
import com.zalrelio.mpay.ui.model.MPayPushTokenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.AuthController;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PaymentModule_ProvideSessionDataFactory
    implements Factory<PaymentSessionDataProvider> {
  private final PaymentModule module;

  private final Provider<CoreConfig> coreConfigProvider;

  private final Provider<AuthController> authControllerProvider;

  // Supplies the MPayPushTokenHelper type, the same type that
  // PaymentModule_ProvideMPayPushTokenHelperFactory returns.
  private final Provider<MPayPushTokenHelper> mPayPushTokenHelperProvider;

  // Keyed on the concrete MPayCountryRemoteLoggerImpl type, not on the MPayCountryRemoteLogger
  // type returned by the remote logger factory; injection keys match exact types, so a binding for
  // the latter does not by itself satisfy this one.
  private final Provider<MPayCountryRemoteLoggerImpl> mPayCountryRemoteLoggerProvider;

  public PaymentModule_ProvideSessionDataFactory(
      PaymentModule module,
      Provider<CoreConfig> coreConfigProvider,
      Provider<AuthController> authControllerProvider,
      Provider<MPayPushTokenHelper> mPayPushTokenHelperProvider,
      Provider<MPayCountryRemoteLoggerImpl> mPayCountryRemoteLoggerProvider) {
    this.module = module;
    this.coreConfigProvider = coreConfigProvider;
    this.authControllerProvider = authControllerProvider;
    this.mPayPushTokenHelperProvider = mPayPushTokenHelperProvider;
    this.mPayCountryRemoteLoggerProvider = mPayCountryRemoteLoggerProvider;
  }

  @Override
  public PaymentSessionDataProvider get() {
    // Resolution order is CoreConfig, AuthController, push token helper, then logger; an exception
    // in one leaves the later providers untouched and skips the module call.
    return provideSessionData(
        module,
        coreConfigProvider.get(),
        authControllerProvider.get(),
        mPayPushTokenHelperProvider.get(),
        mPayCountryRemoteLoggerProvider.get());
  }

  public static PaymentModule_ProvideSessionDataFactory create(
      PaymentModule module,
      javax.inject.Provider<CoreConfig> coreConfigProvider,
      javax.inject.Provider<AuthController> authControllerProvider,
      javax.inject.Provider<MPayPushTokenHelper> mPayPushTokenHelperProvider,
      javax.inject.Provider<MPayCountryRemoteLoggerImpl> mPayCountryRemoteLoggerProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before construction.
    return new PaymentModule_ProvideSessionDataFactory(
        module,
        Providers.asDaggerProvider(coreConfigProvider),
        Providers.asDaggerProvider(authControllerProvider),
        Providers.asDaggerProvider(mPayPushTokenHelperProvider),
        Providers.asDaggerProvider(mPayCountryRemoteLoggerProvider));
  }

  public static PaymentModule_ProvideSessionDataFactory create(
      PaymentModule module,
      Provider<CoreConfig> coreConfigProvider,
      Provider<AuthController> authControllerProvider,
      Provider<MPayPushTokenHelper> mPayPushTokenHelperProvider,
      Provider<MPayCountryRemoteLoggerImpl> mPayCountryRemoteLoggerProvider) {
    return new PaymentModule_ProvideSessionDataFactory(
        module,
        coreConfigProvider,
        authControllerProvider,
        mPayPushTokenHelperProvider,
        mPayCountryRemoteLoggerProvider);
  }

  public static PaymentSessionDataProvider provideSessionData(
      PaymentModule module,
      CoreConfig coreConfig,
      AuthController authController,
      MPayPushTokenHelper mPayPushTokenHelper,
      MPayCountryRemoteLoggerImpl mPayCountryRemoteLogger) {
    // A null from provideSessionData is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideSessionData(
            coreConfig, authController, mPayPushTokenHelper, mPayCountryRemoteLogger));
  }
}
