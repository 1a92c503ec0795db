/*
 * Dagger factory that builds a new CountryConfigurationStore on each get from the
 * PreferencesStoreFactory's product. That product is cast to KeyValueStore, and the cast fails at
 * run time if it does not implement that interface.
 */
package dorvatix.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvatix.storage.KeyValueStore;
import dorvatix.storage.PreferencesStoreFactory;

public final class CacheStoreFactory implements Factory<CountryConfigurationStore> {
  public final Provider provider;

  public CacheStoreFactory(PreferencesStoreFactory provider) {
    this.provider = provider;
  }

  @Override
  public CountryConfigurationStore get() {
    return new CountryConfigurationStore((KeyValueStore) provider.get());
  }
}
