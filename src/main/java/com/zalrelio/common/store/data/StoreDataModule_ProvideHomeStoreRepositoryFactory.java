/*
 * Supplies the home store repository on request: get() passes the held module to the static
 * provideHomeStoreRepository, which calls the module's provider method and rejects a null result
 * through Preconditions.checkNotNullFromProvides. The factory keeps no instance, so every get()
 * asks the module again.
 */
package com.zalrelio.common.store.data;

import com.zalrelio.common.store.domain.StoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDataModule_ProvideHomeStoreRepositoryFactory implements Factory {
    private final StoreDataModule module;

    public StoreDataModule_ProvideHomeStoreRepositoryFactory(StoreDataModule storeDataModule) {
        this.module = storeDataModule;
    }

    /**
     * Static entry point that builds the factory the same way as the constructor.
     */
    public static StoreDataModule_ProvideHomeStoreRepositoryFactory create(StoreDataModule storeDataModule) {
        return new StoreDataModule_ProvideHomeStoreRepositoryFactory(storeDataModule);
    }

    @Override
    public StoreRepository get() {
        return provideHomeStoreRepository(this.module);
    }

    public static StoreRepository provideHomeStoreRepository(StoreDataModule storeDataModule) {
        return (StoreRepository) Preconditions.checkNotNullFromProvides(storeDataModule.provideHomeStoreRepository());
    }
}
