package dorvatix.settings;

import dagger.internal.c;

import javax.inject.Provider;

import dorvatix.storage.PreferenceStore;
import dorvatix.storage.SharedPreferencesFactory;

/**
 * Builds a new CountryConfigStore over the PreferenceStore from SharedPreferencesFactory.
 */
public final class StoreFactory implements c {
  public final Provider<PreferenceStore> storeProvider;

  public StoreFactory(SharedPreferencesFactory storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    PreferenceStore store = this.storeProvider.get();
    return new CountryConfigStore(store);
  }
}
