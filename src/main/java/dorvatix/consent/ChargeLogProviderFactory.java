/*
 * Builds a new ConfigurationRepositoryImpl on each get(), casting the raw provider's value to
 * UserConfigurationRepository. A provider yielding another type fails with a ClassCastException at
 * get(), not at construction.
 */
package dorvatix.consent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeLogProviderFactory implements Factory<ConfigurationRepositoryImpl> {
  public final Provider userConfigurationRepositoryProvider;

  public ChargeLogProviderFactory(Provider userConfigurationRepositoryProvider) {
    this.userConfigurationRepositoryProvider = userConfigurationRepositoryProvider;
  }

  @Override
  public ConfigurationRepositoryImpl get() {
    UserConfigurationRepository userConfigurationRepository =
        (UserConfigurationRepository) userConfigurationRepositoryProvider.get();
    return new ConfigurationRepositoryImpl(userConfigurationRepository);
  }
}
