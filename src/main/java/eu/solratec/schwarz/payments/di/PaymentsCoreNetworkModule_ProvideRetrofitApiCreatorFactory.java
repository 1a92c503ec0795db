/*
 * Binds RetrofitApiCreator in the Dagger graph by passing a RetrofitApiCreatorImpl through
 * PaymentsCoreNetworkModule.provideRetrofitApiCreator. get() resolves the implementation from
 * implProvider first, then lets the module decide what to return. The static
 * provideRetrofitApiCreator lets a component run the same path without building a factory
 * instance.
 */
package eu.solratec.schwarz.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.solratec.schwarz.payments.data.network.RetrofitApiCreator;
import eu.solratec.schwarz.payments.data.network.RetrofitApiCreatorImpl;

import javax.inject.Provider;

public final class PaymentsCoreNetworkModule_ProvideRetrofitApiCreatorFactory implements Factory<RetrofitApiCreator> {
  private final PaymentsCoreNetworkModule module;

  /**
   * The concrete implementation arrives through its own Provider, so how it is built and whether
   * it is shared is settled by whoever passes this provider to create.
   */
  private final Provider<RetrofitApiCreatorImpl> implProvider;

  public PaymentsCoreNetworkModule_ProvideRetrofitApiCreatorFactory(
      PaymentsCoreNetworkModule module, Provider<RetrofitApiCreatorImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RetrofitApiCreator get() {
    return provideRetrofitApiCreator(module, implProvider.get());
  }

  public static PaymentsCoreNetworkModule_ProvideRetrofitApiCreatorFactory create(
      PaymentsCoreNetworkModule module, Provider<RetrofitApiCreatorImpl> implProvider) {
    return new PaymentsCoreNetworkModule_ProvideRetrofitApiCreatorFactory(module, implProvider);
  }

  public static RetrofitApiCreator provideRetrofitApiCreator(PaymentsCoreNetworkModule instance,
      RetrofitApiCreatorImpl impl) {
    // The module's return value is null-checked; a null throws NullPointerException rather than
    // being injected as the RetrofitApiCreator.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitApiCreator(impl));
  }
}
