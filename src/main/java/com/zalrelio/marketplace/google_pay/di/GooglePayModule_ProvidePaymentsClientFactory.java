/*
 * Supplies a PaymentsClient by passing a Context and an environment integer from two providers to
 * GooglePayModule.INSTANCE and null-checking the result. get reads both providers on each call;
 * the create overloads differ only in provider type.
 */
package com.zalrelio.marketplace.google_pay.di;

import android.content.Context;

import com.google.android.gms.wallet.PaymentsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GooglePayModule_ProvidePaymentsClientFactory implements Factory<PaymentsClient> {
    private final Provider<Context> contextProvider;

    private final Provider<Integer> environmentProvider;

    public GooglePayModule_ProvidePaymentsClientFactory(Provider<Context> contextProvider,
            Provider<Integer> environmentProvider) {
        this.contextProvider = contextProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public PaymentsClient get() {
        // environmentProvider yields an Integer that is unboxed to int for providePaymentsClient,
        // so a null from that provider throws NullPointerException here.
        return providePaymentsClient(contextProvider.get(), environmentProvider.get());
    }

    public static GooglePayModule_ProvidePaymentsClientFactory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<Integer> environmentProvider) {
        return new GooglePayModule_ProvidePaymentsClientFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(environmentProvider));
    }

    public static GooglePayModule_ProvidePaymentsClientFactory create(
            Provider<Context> contextProvider,
            Provider<Integer> environmentProvider) {
        return new GooglePayModule_ProvidePaymentsClientFactory(contextProvider, environmentProvider);
    }

    public static PaymentsClient providePaymentsClient(Context context, int environment) {
        // checkNotNullFromProvides makes a null client from the module fail here with a
        // NullPointerException.
        return (PaymentsClient) Preconditions.checkNotNullFromProvides(GooglePayModule.INSTANCE.providePaymentsClient(context, environment));
    }
}
