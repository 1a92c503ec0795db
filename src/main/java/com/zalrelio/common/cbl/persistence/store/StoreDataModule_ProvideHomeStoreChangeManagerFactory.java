/*
 * Supplies HomeStoreChangeManager to a Dagger graph. Each get() pulls a Context from
 * contextProvider and passes it to StoreDataModule.provideHomeStoreChangeManager. The two create
 * overloads differ only in provider type: javax.inject providers are first wrapped with
 * Providers.asDaggerProvider. Whether get() yields a new object each time is decided by the module
 * method, not by this factory.
 */
package com.zalrelio.common.cbl.persistence.store;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StoreDataModule_ProvideHomeStoreChangeManagerFactory implements Factory<HomeStoreChangeManager> {
  private final StoreDataModule module;

  private final Provider<Context> contextProvider;

  public StoreDataModule_ProvideHomeStoreChangeManagerFactory(StoreDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeStoreChangeManager get() {
    // The Context is resolved on each call rather than cached in the factory.
    return provideHomeStoreChangeManager(module, contextProvider.get());
  }

  public static StoreDataModule_ProvideHomeStoreChangeManagerFactory create(StoreDataModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new StoreDataModule_ProvideHomeStoreChangeManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static StoreDataModule_ProvideHomeStoreChangeManagerFactory create(StoreDataModule module,
      Provider<Context> contextProvider) {
    return new StoreDataModule_ProvideHomeStoreChangeManagerFactory(module, contextProvider);
  }

  public static HomeStoreChangeManager provideHomeStoreChangeManager(StoreDataModule instance,
      Context context) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here instead of letting null flow into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeStoreChangeManager(context));
  }
}
