/*
 * Builds the UniqueAccountAddressApi by calling the module's provideUniqueAccountAddressApi with a
 * RetrofitApiCreator, an Environment and a String url, each fetched from its own Provider. The
 * factory holds only the module and these providers, and every get() resolves the three
 * dependencies again and asks the module again. Any reuse of a single API instance must therefore
 * come from the providers passed in or from a scoped provider wrapping this factory.
 */
package eu.solratec.schwarz.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.solratec.schwarz.payments.data.api.uniqueaccount.UniqueAccountAddressApi;
import eu.solratec.schwarz.payments.data.environments.Environment;
import eu.solratec.schwarz.payments.data.network.RetrofitApiCreator;

import javax.inject.Provider;

public final class PaymentsCoreNetworkModule_ProvidesAddressApiFactory implements Factory<UniqueAccountAddressApi> {
  private final PaymentsCoreNetworkModule module;

  private final Provider<RetrofitApiCreator> creatorProvider;

  private final Provider<Environment> environmentProvider;

  /**
   * Only the plain String type is visible here, so create cannot tell two String providers apart;
   * the component must pass the provider for the intended URL.
   */
  private final Provider<String> urlProvider;

  public PaymentsCoreNetworkModule_ProvidesAddressApiFactory(PaymentsCoreNetworkModule module,
      Provider<RetrofitApiCreator> creatorProvider, Provider<Environment> environmentProvider,
      Provider<String> urlProvider) {
    this.module = module;
    this.creatorProvider = creatorProvider;
    this.environmentProvider = environmentProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public UniqueAccountAddressApi get() {
    // Arguments are evaluated left to right, so the creator is resolved before the environment and
    // the url, and a provider that throws stops the call before the module is reached.
    return providesAddressApi(module, creatorProvider.get(), environmentProvider.get(), urlProvider.get());
  }

  public static PaymentsCoreNetworkModule_ProvidesAddressApiFactory create(
      PaymentsCoreNetworkModule module, Provider<RetrofitApiCreator> creatorProvider,
      Provider<Environment> environmentProvider, Provider<String> urlProvider) {
    return new PaymentsCoreNetworkModule_ProvidesAddressApiFactory(module, creatorProvider, environmentProvider, urlProvider);
  }

  public static UniqueAccountAddressApi providesAddressApi(PaymentsCoreNetworkModule instance,
      RetrofitApiCreator creator, Environment environment, String url) {
    // A null API from the module throws NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideUniqueAccountAddressApi(creator, environment, url));
  }
}
