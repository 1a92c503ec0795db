/*
 * Supplies UserFilterStore instances to the dependency graph. Each get() combines a
 * PreferenceStore with the FlowRepository produced by a FlowRepositoryFactory.
 */
package dorvatix.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvatix.storage.PreferenceStore;
import dorvatix.usecase.FlowRepository;
import dorvatix.usecase.FlowRepositoryFactory;

public final class StoreStateFactory implements Factory {
  public final Provider<PreferenceStore> storeProvider;

  public final Provider<FlowRepository> repositoryProvider;

  /**
   * The FlowRepositoryFactory is kept as the FlowRepository provider, so whatever its get()
   * returns must be a FlowRepository or the assignment in get() fails.
   */
  public StoreStateFactory(Provider storeProvider, FlowRepositoryFactory flowRepositoryFactory) {
    this.storeProvider = storeProvider;
    this.repositoryProvider = flowRepositoryFactory;
  }

  @Override
  public Object get() {
    PreferenceStore store = this.storeProvider.get();
    FlowRepository repository = this.repositoryProvider.get();
    return new UserFilterStore(store, repository);
  }
}
