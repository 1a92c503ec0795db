/*
 * Supplies the CustomerCardNavHandler binding through
 * CustomerCardNavModule.provideCustomerCardNavigator instead of constructing an implementation
 * itself. On each get() it resolves a PrivaTraManager and a FeaturesManager from its providers and
 * hands both, with the stored module instance, to that module method. The create overloads mirror
 * those of the handler factory and wrap javax.inject providers when given them.
 */
package com.zalrelio.zalrelio.customercard;

import com.zalrelio.common.customercard.CustomerCardNavHandler;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.featureflags.FeaturesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerCardNavModule_ProvideCustomerCardNavigatorFactory implements Factory<CustomerCardNavHandler> {
  private final CustomerCardNavModule module;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  public CustomerCardNavModule_ProvideCustomerCardNavigatorFactory(CustomerCardNavModule module,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    this.module = module;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.featuresManagerProvider = featuresManagerProvider;
  }

  @Override
  public CustomerCardNavHandler get() {
    // Both dependencies are resolved before the module method runs, so a failure in either
    // provider surfaces before any handler is built.
    return provideCustomerCardNavigator(module, privaTraManagerProvider.get(), featuresManagerProvider.get());
  }

  public static CustomerCardNavModule_ProvideCustomerCardNavigatorFactory create(
      CustomerCardNavModule module, javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider) {
    return new CustomerCardNavModule_ProvideCustomerCardNavigatorFactory(module,
        Providers.asDaggerProvider(privaTraManagerProvider),
        Providers.asDaggerProvider(featuresManagerProvider));
  }

  public static CustomerCardNavModule_ProvideCustomerCardNavigatorFactory create(
      CustomerCardNavModule module, Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    return new CustomerCardNavModule_ProvideCustomerCardNavigatorFactory(module, privaTraManagerProvider, featuresManagerProvider);
  }

  public static CustomerCardNavHandler provideCustomerCardNavigator(
      CustomerCardNavModule instance, PrivaTraManager privaTraManager,
      FeaturesManager featuresManager) {
    // A null result from the module method raises a NullPointerException here rather than being
    // handed to whoever requested the handler.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerCardNavigator(privaTraManager, featuresManager));
  }
}
