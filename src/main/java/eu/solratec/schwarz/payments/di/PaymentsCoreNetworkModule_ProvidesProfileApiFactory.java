/*
 * Creates the ProfileApi from a Retrofit instance. get() resolves Retrofit, and the static
 * providesProfileApi hands it to the module's provideProfileApi and null-checks the result. It
 * follows the same path as the payment-methods factory, so both APIs come from the same Retrofit
 * when the component passes them the same provider.
 */
package eu.solratec.schwarz.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.solratec.schwarz.payments.data.api.profile.ProfileApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentsCoreNetworkModule_ProvidesProfileApiFactory implements Factory<ProfileApi> {
  private final PaymentsCoreNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PaymentsCoreNetworkModule_ProvidesProfileApiFactory(PaymentsCoreNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    // No API instance is kept, so each call builds its ProfileApi through the module again.
    return providesProfileApi(module, retrofitProvider.get());
  }

  public static PaymentsCoreNetworkModule_ProvidesProfileApiFactory create(
      PaymentsCoreNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PaymentsCoreNetworkModule_ProvidesProfileApiFactory(module, retrofitProvider);
  }

  public static ProfileApi providesProfileApi(PaymentsCoreNetworkModule instance,
      Retrofit retrofit) {
    // A null ProfileApi throws NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileApi(retrofit));
  }
}
