/*
 * Builds a GetHomeStoreInfoFlowUseCase on top of a StoreRepository. get() first pulls a repository
 * from the held provider, then passes it with the module to the static provide method, which calls
 * the module and fails on a null result via Preconditions.checkNotNullFromProvides. The factory
 * keeps no instance, so each get() resolves a repository and calls the module again.
 */
package com.zalrelio.common.store.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;


public final class StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory implements Factory {
    private final StoreDomainModule module;
    /**
     * Raw Provider type, so get() casts its value to StoreRepository; a provider of any other type
     * fails there with a ClassCastException.
     */
    private final Provider storeRepositoryProvider;

    public StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory(StoreDomainModule storeDomainModule, Provider storeRepositoryProvider) {
        this.module = storeDomainModule;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    public static StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory create(StoreDomainModule storeDomainModule, javax.inject.Provider<StoreRepository> provider) {
        // A javax.inject provider is wrapped by Providers.asDaggerProvider, so the constructor
        // always receives a Dagger Provider.
        return new StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory(storeDomainModule, Providers.asDaggerProvider(provider));
    }

    public static StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory create(StoreDomainModule storeDomainModule, Provider<StoreRepository> storeRepositoryProvider) {
        return new StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory(storeDomainModule, storeRepositoryProvider);
    }

    @Override
    public GetHomeStoreInfoFlowUseCase get() {
        return provideGetHomeStoreInfoFlowUseCase(this.module, (StoreRepository) this.storeRepositoryProvider.get());
    }

    public static GetHomeStoreInfoFlowUseCase provideGetHomeStoreInfoFlowUseCase(StoreDomainModule storeDomainModule, StoreRepository storeRepository) {
        return (GetHomeStoreInfoFlowUseCase) Preconditions.checkNotNullFromProvides(storeDomainModule.provideGetHomeStoreInfoFlowUseCase(storeRepository));
    }
}
