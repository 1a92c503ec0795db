/*
 * Supplies GetGooglePaymentDataTaskUseCase objects by delegating to GooglePayModule.INSTANCE with
 * a PaymentsClient and a Gson. get pulls both dependencies from their providers and passes them to
 * the static provide method, which rejects a null result. The two create overloads differ only in
 * the provider type they accept.
 */
package com.zalrelio.marketplace.google_pay.di;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.zalrelio.marketplace.google_pay.domain.GetGooglePaymentDataTaskUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GooglePayModule_ProvideGetGooglePaymentDataTaskUseCaseFactory implements Factory<GetGooglePaymentDataTaskUseCase> {
    private final Provider<PaymentsClient> paymentsClientProvider;

    private final Provider<Gson> gsonProvider;

    public GooglePayModule_ProvideGetGooglePaymentDataTaskUseCaseFactory(
            Provider<PaymentsClient> paymentsClientProvider, Provider<Gson> gsonProvider) {
        this.paymentsClientProvider = paymentsClientProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Queries both providers and the module method on every call; nothing is cached here, so any
     * sharing of instances depends on the providers and the module.
     */
    @Override
    public GetGooglePaymentDataTaskUseCase get() {
        return provideGetGooglePaymentDataTaskUseCase(paymentsClientProvider.get(), gsonProvider.get());
    }

    public static GooglePayModule_ProvideGetGooglePaymentDataTaskUseCaseFactory create(
            javax.inject.Provider<PaymentsClient> paymentsClientProvider, javax.inject.Provider<Gson> gsonProvider) {
        // javax.inject providers are adapted with Providers.asDaggerProvider so the factory always
        // stores the dagger.internal provider type.
        return new GooglePayModule_ProvideGetGooglePaymentDataTaskUseCaseFactory(Providers.asDaggerProvider(paymentsClientProvider), Providers.asDaggerProvider(gsonProvider));
    }

    public static GooglePayModule_ProvideGetGooglePaymentDataTaskUseCaseFactory create(
            Provider<PaymentsClient> paymentsClientProvider, Provider<Gson> gsonProvider) {
        return new GooglePayModule_ProvideGetGooglePaymentDataTaskUseCaseFactory(paymentsClientProvider, gsonProvider);
    }

    public static GetGooglePaymentDataTaskUseCase provideGetGooglePaymentDataTaskUseCase(
            PaymentsClient paymentsClient, Gson gson) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers of get never receive null.
        return (GetGooglePaymentDataTaskUseCase) Preconditions.checkNotNullFromProvides(GooglePayModule.INSTANCE.provideGetGooglePaymentDataTaskUseCase(paymentsClient, gson));
    }
}
