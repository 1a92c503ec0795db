/*
 * Finishes a Retrofit from a Retrofit.Builder, an Environment and a String url. get() resolves all
 * three, and the static providesPaymentsRetrofit forwards them to the module's provideRetrofit and
 * rejects a null result. The builder type matches the factory below named ProvidesRetrofitFactory,
 * which yields a Retrofit.Builder. The resulting Retrofit matches the type consumed by the
 * payment-methods and profile API factories.
 */
package eu.solratec.schwarz.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.solratec.schwarz.payments.data.environments.Environment;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentsCoreNetworkModule_ProvidesPaymentsRetrofitFactory implements Factory<Retrofit> {
  private final PaymentsCoreNetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<Environment> environmentProvider;

  /**
   * As in the address API factory, the url comes from a plain String provider, so the component
   * must supply the provider for the intended URL.
   */
  private final Provider<String> urlProvider;

  public PaymentsCoreNetworkModule_ProvidesPaymentsRetrofitFactory(
      PaymentsCoreNetworkModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<Environment> environmentProvider, Provider<String> urlProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.environmentProvider = environmentProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // Builder, environment and url are resolved in that order on every call, and each call asks
    // the module for a new Retrofit.
    return providesPaymentsRetrofit(module, builderProvider.get(), environmentProvider.get(), urlProvider.get());
  }

  public static PaymentsCoreNetworkModule_ProvidesPaymentsRetrofitFactory create(
      PaymentsCoreNetworkModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<Environment> environmentProvider, Provider<String> urlProvider) {
    return new PaymentsCoreNetworkModule_ProvidesPaymentsRetrofitFactory(module, builderProvider, environmentProvider, urlProvider);
  }

  public static Retrofit providesPaymentsRetrofit(PaymentsCoreNetworkModule instance,
      Retrofit.Builder builder, Environment environment, String url) {
    // A null Retrofit throws NullPointerException here, so the API factories never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(builder, environment, url));
  }
}
