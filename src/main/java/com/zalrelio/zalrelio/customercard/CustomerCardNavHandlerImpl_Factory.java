/*
 * Builds CustomerCardNavHandlerImpl instances for Dagger's dependency graph. The factory keeps one
 * provider per constructor argument, and each get() call pulls a value from both providers and
 * passes them to newInstance, which calls the constructor directly. The two create overloads
 * differ only in the provider type they accept: the javax.inject variant first wraps its arguments
 * with Providers.asDaggerProvider.
 */
package com.zalrelio.zalrelio.customercard;

import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.featureflags.FeaturesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerCardNavHandlerImpl_Factory implements Factory<CustomerCardNavHandlerImpl> {
  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  public CustomerCardNavHandlerImpl_Factory(Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.featuresManagerProvider = featuresManagerProvider;
  }

  @Override
  public CustomerCardNavHandlerImpl get() {
    // Providers are queried in constructor-argument order, PrivaTraManager first. Whether a call
    // yields a shared or a fresh manager is decided by each provider's own binding, not by this
    // factory.
    return newInstance(privaTraManagerProvider.get(), featuresManagerProvider.get());
  }

  public static CustomerCardNavHandlerImpl_Factory create(
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider) {
    return new CustomerCardNavHandlerImpl_Factory(Providers.asDaggerProvider(privaTraManagerProvider),
        Providers.asDaggerProvider(featuresManagerProvider));
  }

  public static CustomerCardNavHandlerImpl_Factory create(
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    return new CustomerCardNavHandlerImpl_Factory(privaTraManagerProvider, featuresManagerProvider);
  }

  public static CustomerCardNavHandlerImpl newInstance(PrivaTraManager privaTraManager,
      FeaturesManager featuresManager) {
    return new CustomerCardNavHandlerImpl(privaTraManager, featuresManager);
  }
}
