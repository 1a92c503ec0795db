/*
 * Assembles the OkHttpClient for the payments network stack from five dependencies: an
 * access-token provider, Accept-Language, operating-system and version interceptor objects, and a
 * session-data provider. get() resolves each one from its own Provider. The static providesOkHttp
 * then hands them to the module's provideOkHttpClient in the same order and null-checks the
 * client. The result matches the OkHttpClient provider taken by the Retrofit.Builder factory in
 * this package.
 */
package eu.solratec.schwarz.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.solratec.schwarz.payments.data.network.AcceptLanguageInterceptor;
import eu.solratec.schwarz.payments.data.network.OperatingSystemInterceptor;
import eu.solratec.schwarz.payments.data.network.VersionInterceptor;
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PaymentsCoreNetworkModule_ProvidesOkHttpFactory implements Factory<OkHttpClient> {
  private final PaymentsCoreNetworkModule module;

  /**
   * The module receives the SchwarzPayAccessTokenProvider object itself, not a token value, and
   * likewise the SchwarzPaySessionDataProvider object below.
   */
  private final Provider<SchwarzPayAccessTokenProvider> accessTokenProvider;

  /**
   * The three interceptor dependencies are resolved as ready instances and passed straight
   * through; this factory does not attach them to a client itself.
   */
  private final Provider<AcceptLanguageInterceptor> acceptLanguageProvider;

  private final Provider<OperatingSystemInterceptor> operatingSystemProvider;

  private final Provider<VersionInterceptor> versionProvider;

  private final Provider<SchwarzPaySessionDataProvider> sessionDataProvider;

  public PaymentsCoreNetworkModule_ProvidesOkHttpFactory(PaymentsCoreNetworkModule module,
      Provider<SchwarzPayAccessTokenProvider> accessTokenProvider,
      Provider<AcceptLanguageInterceptor> acceptLanguageProvider,
      Provider<OperatingSystemInterceptor> operatingSystemProvider,
      Provider<VersionInterceptor> versionProvider,
      Provider<SchwarzPaySessionDataProvider> sessionDataProvider) {
    this.module = module;
    this.accessTokenProvider = accessTokenProvider;
    this.acceptLanguageProvider = acceptLanguageProvider;
    this.operatingSystemProvider = operatingSystemProvider;
    this.versionProvider = versionProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public OkHttpClient get() {
    // All five dependencies are resolved left to right before the module is called. Because each
    // has a distinct type, swapping two of them fails to compile instead of silently miswiring the
    // client.
    return providesOkHttp(module, accessTokenProvider.get(), acceptLanguageProvider.get(), operatingSystemProvider.get(), versionProvider.get(), sessionDataProvider.get());
  }

  public static PaymentsCoreNetworkModule_ProvidesOkHttpFactory create(
      PaymentsCoreNetworkModule module,
      Provider<SchwarzPayAccessTokenProvider> accessTokenProvider,
      Provider<AcceptLanguageInterceptor> acceptLanguageProvider,
      Provider<OperatingSystemInterceptor> operatingSystemProvider,
      Provider<VersionInterceptor> versionProvider,
      Provider<SchwarzPaySessionDataProvider> sessionDataProvider) {
    return new PaymentsCoreNetworkModule_ProvidesOkHttpFactory(module, accessTokenProvider, acceptLanguageProvider, operatingSystemProvider, versionProvider, sessionDataProvider);
  }

  public static OkHttpClient providesOkHttp(PaymentsCoreNetworkModule instance,
      SchwarzPayAccessTokenProvider accessTokenProvider,
      AcceptLanguageInterceptor acceptLanguageInterceptor,
      OperatingSystemInterceptor operatingSystemInterceptor,
      VersionInterceptor versionInterceptor,
      SchwarzPaySessionDataProvider sessionDataProvider) {
    // A null OkHttpClient from the module throws NullPointerException here rather than reaching
    // the Retrofit builder.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(accessTokenProvider, acceptLanguageInterceptor, operatingSystemInterceptor, versionInterceptor, sessionDataProvider));
  }
}
