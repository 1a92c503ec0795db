/*
 * Produces the Retrofit Converter.Factory from a Moshi instance. get() resolves Moshi from its
 * Provider, and the static providesMoshiConverterFactory passes it to the module's
 * provideConverterFactory and null-checks the result. The Moshi type matches the Moshi factory in
 * this package, and the result matches the converter provider taken by the Retrofit.Builder
 * factory.
 */
package eu.solratec.schwarz.payments.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class PaymentsCoreNetworkModule_ProvidesMoshiConverterFactoryFactory implements Factory<Converter.Factory> {
  private final PaymentsCoreNetworkModule module;

  private final Provider<Moshi> provider;

  public PaymentsCoreNetworkModule_ProvidesMoshiConverterFactoryFactory(
      PaymentsCoreNetworkModule module, Provider<Moshi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Converter.Factory get() {
    return providesMoshiConverterFactory(module, provider.get());
  }

  public static PaymentsCoreNetworkModule_ProvidesMoshiConverterFactoryFactory create(
      PaymentsCoreNetworkModule module, Provider<Moshi> provider) {
    return new PaymentsCoreNetworkModule_ProvidesMoshiConverterFactoryFactory(module, provider);
  }

  public static Converter.Factory providesMoshiConverterFactory(PaymentsCoreNetworkModule instance,
      Moshi moshi) {
    // Apart from the null check, which throws NullPointerException, the module's Converter.Factory
    // is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(moshi));
  }
}
