/*
 * Builds a UserFilterRepository, whatever the class name says. Each get takes a KeyValueStore from
 * storeProvider and a ChargePointsFlowUseCase from the SessionHandlerFactory.
 */
package dorvatix.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvatix.chargepoints.ChargePointsFlowUseCase;
import dorvatix.chargepoints.SessionHandlerFactory;
import dorvatix.storage.KeyValueStore;

public final class SessionRepositoryFactory implements Factory<UserFilterRepository> {
  public final Provider storeProvider;

  public final Provider settingsProvider;

  public SessionRepositoryFactory(Provider storeProvider,
      SessionHandlerFactory settingsProvider) {
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UserFilterRepository get() {
    // Both casts are checked only at run time; a provider that yields another type throws
    // ClassCastException here.
    return new UserFilterRepository((KeyValueStore) storeProvider.get(),
        (ChargePointsFlowUseCase) settingsProvider.get());
  }
}
