/*
 * Supplies GooglePayResponseToWebViewPayloadUseCase, which the module builds with no inputs, so
 * the factory holds no state and one shared factory instance suffices.
 */
package com.zalrelio.marketplace.google_pay.di;

import com.zalrelio.marketplace.google_pay.domain.GooglePayResponseToWebViewPayloadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GooglePayModule_ProvideGooglePayResponseToWebViewPayloadUseCaseFactory implements Factory<GooglePayResponseToWebViewPayloadUseCase> {
    @Override
    public GooglePayResponseToWebViewPayloadUseCase get() {
        return provideGooglePayResponseToWebViewPayloadUseCase();
    }

    public static GooglePayModule_ProvideGooglePayResponseToWebViewPayloadUseCaseFactory create(
            ) {
        // Every call returns the same factory; the holder class is initialized, and the instance
        // created, only on first access.
        return InstanceHolder.INSTANCE;
    }

    public static GooglePayResponseToWebViewPayloadUseCase provideGooglePayResponseToWebViewPayloadUseCase(
            ) {
        // Throws NullPointerException if the module returns null.
        return (GooglePayResponseToWebViewPayloadUseCase) Preconditions.checkNotNullFromProvides(GooglePayModule.INSTANCE.provideGooglePayResponseToWebViewPayloadUseCase());
    }

    private static final class InstanceHolder {
        static final GooglePayModule_ProvideGooglePayResponseToWebViewPayloadUseCaseFactory INSTANCE = new GooglePayModule_ProvideGooglePayResponseToWebViewPayloadUseCaseFactory();
    }
}
