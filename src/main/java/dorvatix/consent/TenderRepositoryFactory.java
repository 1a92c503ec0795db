/*
 * Builds a new DefaultUserConfigRepository on each get() from an EMobilityService2 and a
 * UserConfigurationRepository, each pulled from its own raw provider and cast.
 */
package dorvatix.consent;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvatix.chargelog.EMobilityService2;

public final class TenderRepositoryFactory implements Factory<DefaultUserConfigRepository> {
  public final Provider eMobilityServiceProvider;

  public final Provider userConfigurationRepositoryProvider;

  public TenderRepositoryFactory(Provider eMobilityServiceProvider,
      Provider userConfigurationRepositoryProvider) {
    this.eMobilityServiceProvider = eMobilityServiceProvider;
    this.userConfigurationRepositoryProvider = userConfigurationRepositoryProvider;
  }

  @Override
  public DefaultUserConfigRepository get() {
    // Each provider is called once per get(), the service first. Whether the two values are shared
    // or new depends on those providers.
    EMobilityService2 eMobilityService = (EMobilityService2) eMobilityServiceProvider.get();
    UserConfigurationRepository userConfigurationRepository =
        (UserConfigurationRepository) userConfigurationRepositoryProvider.get();
    return new DefaultUserConfigRepository(eMobilityService, userConfigurationRepository);
  }
}
