package com.zalrelio.common.store.domain;

import dagger.internal.c;
import dagger.internal.f;
import dagger.internal.g;
import dagger.internal.h;

import javax.inject.Provider;

/**
 * Builds the home store info flow use case from the module and a repository pulled from its
 * provider on each get call.
 */
public final class StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory implements c {
    private final StoreDomainModule module;
    private final g storeRepositoryProvider;

    public StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory(StoreDomainModule storeDomainModule, g storeRepositoryProvider) {
        this.module = storeDomainModule;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    /**
     * Accepts a plain javax Provider and adapts it with h.a, so both provider kinds lead to the
     * same constructor.
     */
    public static StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory create(StoreDomainModule storeDomainModule, Provider<StoreRepository> provider) {
        return new StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory(storeDomainModule, h.a(provider));
    }

    public static StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory create(StoreDomainModule storeDomainModule, g storeRepositoryProvider) {
        return new StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory(storeDomainModule, storeRepositoryProvider);
    }

    @Override
    public GetHomeStoreInfoFlowUseCase get() {
        // The repository is fetched from the provider at call time, not at construction, so
        // scoping is decided by whoever supplies that provider.
        return provideGetHomeStoreInfoFlowUseCase(this.module, (StoreRepository) this.storeRepositoryProvider.get());
    }

    public static GetHomeStoreInfoFlowUseCase provideGetHomeStoreInfoFlowUseCase(StoreDomainModule storeDomainModule, StoreRepository storeRepository) {
        // The module's result is checked by f.d before the cast.
        return (GetHomeStoreInfoFlowUseCase) f.d(storeDomainModule.provideGetHomeStoreInfoFlowUseCase(storeRepository));
    }
}
