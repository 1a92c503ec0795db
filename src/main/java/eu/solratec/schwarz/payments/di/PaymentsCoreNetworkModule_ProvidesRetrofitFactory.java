/*
 * Produces a Retrofit.Builder, not a built Retrofit, by resolving a Converter.Factory and an
 * OkHttpClient and passing them to the module's provideRetrofitBuilder through the static
 * providesRetrofitBuilder. The converter type matches the Moshi converter factory and the client
 * type matches the OkHttp factory in this package. The builder type matches the payments Retrofit
 * factory, which combines it with an Environment and a url.
 */
package eu.solratec.schwarz.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PaymentsCoreNetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit.Builder> {
  private final PaymentsCoreNetworkModule module;

  private final Provider<retrofit2.Converter.Factory> converterFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public PaymentsCoreNetworkModule_ProvidesRetrofitFactory(PaymentsCoreNetworkModule module,
      Provider<retrofit2.Converter.Factory> converterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The converter is resolved before the client, and the module receives them in that order.
    return providesRetrofitBuilder(module, converterFactoryProvider.get(), clientProvider.get());
  }

  public static PaymentsCoreNetworkModule_ProvidesRetrofitFactory create(
      PaymentsCoreNetworkModule module, Provider<retrofit2.Converter.Factory> converterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new PaymentsCoreNetworkModule_ProvidesRetrofitFactory(module, converterFactoryProvider, clientProvider);
  }

  public static Retrofit.Builder providesRetrofitBuilder(PaymentsCoreNetworkModule instance,
      retrofit2.Converter.Factory converterFactory, OkHttpClient client) {
    // A null builder from the module throws NullPointerException here before any Retrofit is built
    // from it.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(converterFactory, client));
  }
}
