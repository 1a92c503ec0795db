/*
 * Builds CustomerCardFragmentsFactory objects, whose only dependency is a KCardFeaturesManager.
 * Each get() asks the stored provider for a manager and passes it to newInstance, which calls the
 * constructor. Nothing is cached here, so each get() returns a new factory.
 */
package com.zalrelio.crm.ui.customercard.qr;

import com.zalrelio.common.featureflags.KCardFeaturesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerCardFragmentsFactory_Factory implements Factory<CustomerCardFragmentsFactory> {
  private final Provider<KCardFeaturesManager> kCardFeaturesManagerProvider;

  public CustomerCardFragmentsFactory_Factory(Provider<KCardFeaturesManager> kCardFeaturesManagerProvider) {
    this.kCardFeaturesManagerProvider = kCardFeaturesManagerProvider;
  }

  public static CustomerCardFragmentsFactory_Factory create(Provider<KCardFeaturesManager> kCardFeaturesManagerProvider) {
    return new CustomerCardFragmentsFactory_Factory(kCardFeaturesManagerProvider);
  }

  /**
   * Wraps the javax.inject provider so that the single field type still works.
   */
  public static CustomerCardFragmentsFactory_Factory create(javax.inject.Provider<KCardFeaturesManager> kCardFeaturesManagerProvider) {
    return new CustomerCardFragmentsFactory_Factory(Providers.asDaggerProvider(kCardFeaturesManagerProvider));
  }

  /**
   * Builds directly from a manager that is already in hand, without going through a provider.
   */
  public static CustomerCardFragmentsFactory newInstance(KCardFeaturesManager kCardFeaturesManager) {
    return new CustomerCardFragmentsFactory(kCardFeaturesManager);
  }

  @Override
  public CustomerCardFragmentsFactory get() {
    return newInstance(this.kCardFeaturesManagerProvider.get());
  }
}
