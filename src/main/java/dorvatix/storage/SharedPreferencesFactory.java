/*
 * Supplies LocalStorageDataSource instances to the dependency graph, each wrapping the Android
 * SharedPreferences fetched from the stored provider.
 */
package dorvatix.storage;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory {
  public final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesFactory(Provider preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // No instance is kept, so two get() calls give two data sources over whatever the provider
    // returns.
    SharedPreferences prefs = this.preferencesProvider.get();
    return new LocalStorageDataSource(prefs);
  }
}
