/*
 * Builds a new DefaultPoiRepository on each get() from an EMobilityService2 and a
 * CountryRepository.
 */
package dorvatix.consent;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvatix.chargelog.EMobilityService2;
import dorvatix.factory.CacheStoreFactory;

public final class ChargePointRepositoryFactory implements Factory<DefaultPoiRepository> {
  public final Provider eMobilityServiceProvider;

  public final Provider countryRepositoryProvider;

  /**
   * The country repository comes from a CacheStoreFactory stored as a raw Provider. get() casts
   * its result to CountryRepository, so it must yield one or a ClassCastException follows.
   */
  public ChargePointRepositoryFactory(Provider eMobilityServiceProvider,
      CacheStoreFactory countryRepositoryProvider) {
    this.eMobilityServiceProvider = eMobilityServiceProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public DefaultPoiRepository get() {
    EMobilityService2 eMobilityService = (EMobilityService2) eMobilityServiceProvider.get();
    CountryRepository countryRepository = (CountryRepository) countryRepositoryProvider.get();
    return new DefaultPoiRepository(eMobilityService, countryRepository);
  }
}
