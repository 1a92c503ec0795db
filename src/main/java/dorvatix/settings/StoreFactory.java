/*
 * Supplies CountryConfigStore instances to the dependency graph, wrapping a freshly fetched
 * PreferenceStore in a new store on each get() call.
 */
package dorvatix.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvatix.storage.PreferenceStore;
import dorvatix.storage.SharedPreferencesFactory;

public final class StoreFactory implements Factory {
  public final Provider<PreferenceStore> storeProvider;

  /**
   * SharedPreferencesFactory.get() builds a LocalStorageDataSource, which is read back here as the
   * PreferenceStore.
   */
  public StoreFactory(SharedPreferencesFactory storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    PreferenceStore store = this.storeProvider.get();
    return new CountryConfigStore(store);
  }
}
