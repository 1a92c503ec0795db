package dorvatix.storage;

import android.content.SharedPreferences;

import dagger.internal.c;
import dagger.internal.g;

import javax.inject.Provider;

/**
 * Wraps the provided SharedPreferences in a new LocalStorageDataSource on each get().
 */
public final class SharedPreferencesFactory implements c {
  public final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesFactory(g preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences prefs = this.preferencesProvider.get();
    return new LocalStorageDataSource(prefs);
  }
}
