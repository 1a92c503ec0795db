/*
 * Dagger factory that wraps the provided SharedPreferences in a new SharedPreferenceStore on every
 * get.
 */
package dorvatix.storage;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesStoreFactory
    implements Factory<SharedPreferenceStore> {

  public final Provider<SharedPreferences> preferencesProvider;

  /**
   * Accepts Dagger's internal Provider and stores it in a javax.inject.Provider field, which
   * compiles because the former extends the latter.
   */
  public PreferencesStoreFactory(
      dagger.internal.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreferenceStore get() {
    return new SharedPreferenceStore(preferencesProvider.get());
  }
}
