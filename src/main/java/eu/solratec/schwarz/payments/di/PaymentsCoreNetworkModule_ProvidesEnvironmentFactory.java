/*
 * Turns the SchwarzPayEnvironmentProvider into the module's Environment value. get() resolves the
 * provider dependency and passes it to PaymentsCoreNetworkModule.provideEnvironment through the
 * static providesEnvironment, which a component can also call directly. Other factories in this
 * package, such as those for the address API and the payments Retrofit, take an Environment
 * Provider whose type this factory matches.
 */
package eu.solratec.schwarz.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.solratec.schwarz.payments.data.environments.Environment;
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider;

import javax.inject.Provider;

public final class PaymentsCoreNetworkModule_ProvidesEnvironmentFactory implements Factory<Environment> {
  private final PaymentsCoreNetworkModule module;

  private final Provider<SchwarzPayEnvironmentProvider> provider;

  public PaymentsCoreNetworkModule_ProvidesEnvironmentFactory(PaymentsCoreNetworkModule module,
      Provider<SchwarzPayEnvironmentProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Environment get() {
    return providesEnvironment(module, provider.get());
  }

  public static PaymentsCoreNetworkModule_ProvidesEnvironmentFactory create(
      PaymentsCoreNetworkModule module, Provider<SchwarzPayEnvironmentProvider> provider) {
    return new PaymentsCoreNetworkModule_ProvidesEnvironmentFactory(module, provider);
  }

  public static Environment providesEnvironment(PaymentsCoreNetworkModule instance,
      SchwarzPayEnvironmentProvider provider) {
    // A null Environment from the module throws NullPointerException here, before any API or
    // Retrofit factory can receive it.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironment(provider));
  }
}
