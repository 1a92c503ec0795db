/*
 * Supplies a HomeStoreRepository through the dagger Factory interface. Each get() call pulls a
 * Context from the held provider. It hands that Context and the module to the static
 * provideHomeStoreRepository, which calls the module method and rejects a null result.
 */
package com.zalrelio.common.cbl.persistence.store;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.store.domain.HomeStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreDataModule_ProvideHomeStoreRepositoryFactory implements Factory<HomeStoreRepository> {
  private final StoreDataModule module;

  private final Provider<Context> contextProvider;

  public StoreDataModule_ProvideHomeStoreRepositoryFactory(StoreDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeStoreRepository get() {
    return provideHomeStoreRepository(module, contextProvider.get());
  }

  public static StoreDataModule_ProvideHomeStoreRepositoryFactory create(StoreDataModule module,
      Provider<Context> contextProvider) {
    return new StoreDataModule_ProvideHomeStoreRepositoryFactory(module, contextProvider);
  }

  public static HomeStoreRepository provideHomeStoreRepository(StoreDataModule instance,
      Context context) {
    // Preconditions.checkNotNullFromProvides throws if the module method returns null, so callers
    // of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeStoreRepository(context));
  }
}
