/*
 * Supplies PoiRepository instances to the dependency graph. Each one is built from an
 * EMobilityService2 and from the ConfigurationSource produced by a StoreFactory.
 */
package dorvatix.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvatix.chargelog.EMobilityService2;
import dorvatix.settings.StoreFactory;

public final class StateRepositoryFactory implements Factory {
  public final Provider<EMobilityService2> serviceProvider;

  public final Provider<ConfigurationSource> configurationProvider;

  /**
   * The StoreFactory serves as the ConfigurationSource provider; its get() builds a
   * CountryConfigStore, which must therefore be a ConfigurationSource for the assignment in get()
   * to succeed.
   */
  public StateRepositoryFactory(Provider serviceProvider, StoreFactory storeFactory) {
    this.serviceProvider = serviceProvider;
    this.configurationProvider = storeFactory;
  }

  @Override
  public PoiRepository get() {
    EMobilityService2 service = this.serviceProvider.get();
    ConfigurationSource source = this.configurationProvider.get();
    return new PoiRepository(service, source);
  }
}
