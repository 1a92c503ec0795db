/*
 * Supplies an MSSPersistenceManager built by MSSModule's provideMSSPersistenceManager from a
 * HomeStoreChangeManager. The factory stores the module and a provider. get() pulls a
 * HomeStoreChangeManager from that provider and passes it to the static provide method. The
 * dependency is looked up on each get(), so the factory can be created before any
 * HomeStoreChangeManager exists. The terms-and-conditions factory in this package takes an
 * MSSPersistenceManager provider, so a result of this kind can feed it.
 */
package com.zalrelio.mss.di;

import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager;
import com.zalrelio.mss.data.MSSPersistenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MSSModule_ProvideMSSPersistenceManagerFactory implements Factory<MSSPersistenceManager> {
  private final MSSModule module;

  private final Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider;

  public MSSModule_ProvideMSSPersistenceManagerFactory(
      MSSModule module, Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider) {
    this.module = module;
    this.homeStoreChangeManagerProvider = homeStoreChangeManagerProvider;
  }

  @Override
  public MSSPersistenceManager get() {
    return provideMSSPersistenceManager(module, homeStoreChangeManagerProvider.get());
  }

  public static MSSModule_ProvideMSSPersistenceManagerFactory create(
      MSSModule module, Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider) {
    return new MSSModule_ProvideMSSPersistenceManagerFactory(module, homeStoreChangeManagerProvider);
  }

  /**
   * Lets a javax.inject.Provider be used by wrapping it with Providers.asDaggerProvider before
   * calling the normal constructor.
   */
  public static MSSModule_ProvideMSSPersistenceManagerFactory create(
      MSSModule module,
      javax.inject.Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider) {
    return new MSSModule_ProvideMSSPersistenceManagerFactory(module, Providers.asDaggerProvider(homeStoreChangeManagerProvider));
  }

  public static MSSPersistenceManager provideMSSPersistenceManager(MSSModule instance,
      HomeStoreChangeManager homeStoreChangeManager) {
    // Preconditions.checkNotNullFromProvides is applied to the module output, keeping a null persistence manager from
    // being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSPersistenceManager(homeStoreChangeManager));
  }
}
