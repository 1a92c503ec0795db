/*
 * Supplies GetGooglePayAvailabilityUseCase by passing a PaymentsClient from its provider to
 * GooglePayModule.INSTANCE and null-checking the result. Factories built by either create overload
 * behave the same once a javax.inject provider has been adapted.
 */
package com.zalrelio.marketplace.google_pay.di;

import com.google.android.gms.wallet.PaymentsClient;
import com.zalrelio.marketplace.google_pay.domain.GetGooglePayAvailabilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GooglePayModule_ProvideGooglePayAvailabilityUseCaseFactory implements Factory<GetGooglePayAvailabilityUseCase> {
    private final Provider<PaymentsClient> paymentsClientProvider;

    public GooglePayModule_ProvideGooglePayAvailabilityUseCaseFactory(
            Provider<PaymentsClient> paymentsClientProvider) {
        this.paymentsClientProvider = paymentsClientProvider;
    }

    @Override
    public GetGooglePayAvailabilityUseCase get() {
        // The PaymentsClient is fetched again on each get call, so whether it is shared depends on
        // how its provider is scoped.
        return provideGooglePayAvailabilityUseCase(paymentsClientProvider.get());
    }

    public static GooglePayModule_ProvideGooglePayAvailabilityUseCaseFactory create(
            javax.inject.Provider<PaymentsClient> paymentsClientProvider) {
        return new GooglePayModule_ProvideGooglePayAvailabilityUseCaseFactory(Providers.asDaggerProvider(paymentsClientProvider));
    }

    public static GooglePayModule_ProvideGooglePayAvailabilityUseCaseFactory create(
            Provider<PaymentsClient> paymentsClientProvider) {
        return new GooglePayModule_ProvideGooglePayAvailabilityUseCaseFactory(paymentsClientProvider);
    }

    public static GetGooglePayAvailabilityUseCase provideGooglePayAvailabilityUseCase(
            PaymentsClient paymentsClient) {
        // A null return from the module method raises a NullPointerException here instead of
        // reaching the caller.
        return (GetGooglePayAvailabilityUseCase) Preconditions.checkNotNullFromProvides(GooglePayModule.INSTANCE.provideGooglePayAvailabilityUseCase(paymentsClient));
    }
}
