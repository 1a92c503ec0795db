/*
 * Supplies a PaymentSelectionDescriptionStateHandler by passing a DisneyPlusUiMapper and a
 * Resources to DisneyPlusModule.providePaymentSelectionDescriptionStateHandler. The mapper is the
 * same type that DisneyPlusModule_ProvideDisneyPlusUiMapperFactory produces. Resolving a handler
 * can therefore first require building a mapper with its own PriceMapper and Resources. Each get
 * resolves both providers and calls the module again, with no caching here.
 */
package com.zalrelio.contentpartnership.di;

import android.content.res.Resources;

import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper;
import com.zalrelio.contentpartnership.ui.utils.PaymentSelectionDescriptionStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DisneyPlusModule_ProvidePaymentSelectionDescriptionStateHandlerFactory implements Factory<PaymentSelectionDescriptionStateHandler> {
    private final DisneyPlusModule module;

    private final Provider<DisneyPlusUiMapper> uiMapperProvider;

    private final Provider<Resources> resourcesProvider;

    public DisneyPlusModule_ProvidePaymentSelectionDescriptionStateHandlerFactory(
            DisneyPlusModule module, Provider<DisneyPlusUiMapper> uiMapperProvider,
            Provider<Resources> resourcesProvider) {
        this.module = module;
        this.uiMapperProvider = uiMapperProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public PaymentSelectionDescriptionStateHandler get() {
        // The UI mapper is resolved before Resources; if building the mapper throws, Resources is
        // never fetched and no handler is created.
        return providePaymentSelectionDescriptionStateHandler(module, uiMapperProvider.get(), resourcesProvider.get());
    }

    public static DisneyPlusModule_ProvidePaymentSelectionDescriptionStateHandlerFactory create(DisneyPlusModule module,
            javax.inject.Provider<DisneyPlusUiMapper> uiMapperProvider,
            javax.inject.Provider<Resources> resourcesProvider) {
        // Both javax.inject providers are adapted to Dagger providers so the stored fields have
        // one type regardless of the overload used.
        return new DisneyPlusModule_ProvidePaymentSelectionDescriptionStateHandlerFactory(module,
                Providers.asDaggerProvider(uiMapperProvider), Providers.asDaggerProvider(resourcesProvider));
    }

    public static DisneyPlusModule_ProvidePaymentSelectionDescriptionStateHandlerFactory create(
            DisneyPlusModule module, Provider<DisneyPlusUiMapper> uiMapperProvider,
            Provider<Resources> resourcesProvider) {
        return new DisneyPlusModule_ProvidePaymentSelectionDescriptionStateHandlerFactory(module, uiMapperProvider, resourcesProvider);
    }

    public static PaymentSelectionDescriptionStateHandler providePaymentSelectionDescriptionStateHandler(
            DisneyPlusModule instance, DisneyPlusUiMapper disneyPlusUiMapper, Resources resources) {
        // A null handler from the module raises NullPointerException instead of being handed out.
        return Preconditions.checkNotNullFromProvides(instance.providePaymentSelectionDescriptionStateHandler(disneyPlusUiMapper, resources));
    }
}
