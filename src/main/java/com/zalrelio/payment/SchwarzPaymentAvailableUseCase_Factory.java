/*
 * Builds SchwarzPaymentAvailableUseCase for Dagger from a single provider of
 * GetHomeStoreCountryCodeUseCase. On each call, get() resolves that provider and passes the result
 * to newInstance, which calls the use case's constructor.
 */
package com.zalrelio.payment;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SchwarzPaymentAvailableUseCase_Factory implements Factory<SchwarzPaymentAvailableUseCase> {
    private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

    public SchwarzPaymentAvailableUseCase_Factory(
            Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
        this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
    }

    @Override
    public SchwarzPaymentAvailableUseCase get() {
        return newInstance(getHomeStoreCountryCodeUseCaseProvider.get());
    }

    /**
     * Wraps a javax.inject provider with Providers.asDaggerProvider, so the stored field is always
     * Dagger's Provider type; the overload below takes such a provider as it is.
     */
    public static SchwarzPaymentAvailableUseCase_Factory create(
            javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
        return new SchwarzPaymentAvailableUseCase_Factory(Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
    }

    public static SchwarzPaymentAvailableUseCase_Factory create(
            Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
        return new SchwarzPaymentAvailableUseCase_Factory(getHomeStoreCountryCodeUseCaseProvider);
    }

    public static SchwarzPaymentAvailableUseCase newInstance(
            GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
        return new SchwarzPaymentAvailableUseCase(getHomeStoreCountryCodeUseCase);
    }
}
