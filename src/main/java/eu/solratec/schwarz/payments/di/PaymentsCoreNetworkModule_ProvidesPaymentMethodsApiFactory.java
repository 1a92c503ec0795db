/*
 * Creates the PaymentMethodsApi from a Retrofit instance. get() resolves Retrofit, and the static
 * providesPaymentMethodsApi passes it to the module's providePaymentMethodsApi and null-checks the
 * result. Which Retrofit is used depends on the provider the component passes to create; the
 * payments Retrofit factory in this package yields that type.
 */
package eu.solratec.schwarz.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentsCoreNetworkModule_ProvidesPaymentMethodsApiFactory implements Factory<PaymentMethodsApi> {
  private final PaymentsCoreNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PaymentsCoreNetworkModule_ProvidesPaymentMethodsApiFactory(
      PaymentsCoreNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentMethodsApi get() {
    // Retrofit is fetched on every call, and the module is asked for a new API each time, since
    // this factory keeps no instance.
    return providesPaymentMethodsApi(module, retrofitProvider.get());
  }

  public static PaymentsCoreNetworkModule_ProvidesPaymentMethodsApiFactory create(
      PaymentsCoreNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PaymentsCoreNetworkModule_ProvidesPaymentMethodsApiFactory(module, retrofitProvider);
  }

  public static PaymentMethodsApi providesPaymentMethodsApi(PaymentsCoreNetworkModule instance,
      Retrofit retrofit) {
    // A null API from the module throws NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsApi(retrofit));
  }
}
