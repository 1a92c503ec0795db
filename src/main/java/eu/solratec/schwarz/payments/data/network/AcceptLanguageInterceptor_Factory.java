/*
 * Creates AcceptLanguageInterceptor objects for Dagger from a Provider of
 * SchwarzPaySessionDataProvider. On every call, get() asks the stored Provider for a session data
 * provider and passes it to newInstance, so each call yields a new interceptor. newInstance also
 * lets code supply the dependency directly.
 */
package eu.solratec.schwarz.payments.data.network;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;

import javax.inject.Provider;

public final class AcceptLanguageInterceptor_Factory implements Factory<AcceptLanguageInterceptor> {
  private final Provider<SchwarzPaySessionDataProvider> provider;

  public AcceptLanguageInterceptor_Factory(Provider<SchwarzPaySessionDataProvider> provider) {
    this.provider = provider;
  }

  public static AcceptLanguageInterceptor_Factory create(
      Provider<SchwarzPaySessionDataProvider> provider) {
    return new AcceptLanguageInterceptor_Factory(provider);
  }

  public static AcceptLanguageInterceptor newInstance(SchwarzPaySessionDataProvider sessionData) {
    return new AcceptLanguageInterceptor(sessionData);
  }

  @Override
  public AcceptLanguageInterceptor get() {
    return newInstance(provider.get());
  }
}
