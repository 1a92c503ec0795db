/*
 * Supplies a GetLocaleCountryCodeUseCase: get() passes the held module to the static provide
 * method, which calls the module's no-argument provider and lets
 * Preconditions.checkNotNullFromProvides reject a null result. The factory takes no other input
 * and keeps no instance, so each get() calls the module anew.
 */
package com.zalrelio.common.store.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDomainModule_ProvideGetLocaleCountryCodeUseCaseFactory implements Factory {
    private final StoreDomainModule module;

    public StoreDomainModule_ProvideGetLocaleCountryCodeUseCaseFactory(StoreDomainModule storeDomainModule) {
        this.module = storeDomainModule;
    }

    public static StoreDomainModule_ProvideGetLocaleCountryCodeUseCaseFactory create(StoreDomainModule storeDomainModule) {
        return new StoreDomainModule_ProvideGetLocaleCountryCodeUseCaseFactory(storeDomainModule);
    }

    @Override
    public GetLocaleCountryCodeUseCase get() {
        return provideGetLocaleCountryCodeUseCase(this.module);
    }

    public static GetLocaleCountryCodeUseCase provideGetLocaleCountryCodeUseCase(StoreDomainModule storeDomainModule) {
        return (GetLocaleCountryCodeUseCase) Preconditions.checkNotNullFromProvides(storeDomainModule.provideGetLocaleCountryCodeUseCase());
    }
}
