/*
 * Supplies a DisneyUiMapper-typed object, a DisneyPlusUiMapper, by passing a PriceMapper and a
 * Resources to DisneyPlusModule.provideDisneyPlusUiMapper. Either create overload builds the
 * factory. Each get fetches both dependencies again and calls the module, keeping nothing between
 * calls. PaymentSelectionDescriptionStateHandler's factory takes a DisneyPlusUiMapper as one of
 * its inputs.
 */
package com.zalrelio.contentpartnership.di;

import android.content.res.Resources;

import com.zalrelio.common.price.PriceMapper;
import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DisneyPlusModule_ProvideDisneyPlusUiMapperFactory implements Factory<DisneyPlusUiMapper> {
    private final DisneyPlusModule module;

    private final Provider<PriceMapper> priceMapperProvider;

    private final Provider<Resources> resourcesProvider;

    public DisneyPlusModule_ProvideDisneyPlusUiMapperFactory(DisneyPlusModule module,
            Provider<PriceMapper> priceMapperProvider, Provider<Resources> resourcesProvider) {
        this.module = module;
        this.priceMapperProvider = priceMapperProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public DisneyPlusUiMapper get() {
        // PriceMapper is fetched before Resources, in the order the module method declares them.
        return provideDisneyPlusUiMapper(module, priceMapperProvider.get(), resourcesProvider.get());
    }

    public static DisneyPlusModule_ProvideDisneyPlusUiMapperFactory create(DisneyPlusModule module,
            javax.inject.Provider<PriceMapper> priceMapperProvider,
            javax.inject.Provider<Resources> resourcesProvider) {
        // The javax.inject providers are wrapped so both create overloads store the same Dagger
        // Provider type.
        return new DisneyPlusModule_ProvideDisneyPlusUiMapperFactory(module,
                Providers.asDaggerProvider(priceMapperProvider), Providers.asDaggerProvider(resourcesProvider));
    }

    public static DisneyPlusModule_ProvideDisneyPlusUiMapperFactory create(DisneyPlusModule module,
            Provider<PriceMapper> priceMapperProvider, Provider<Resources> resourcesProvider) {
        return new DisneyPlusModule_ProvideDisneyPlusUiMapperFactory(module, priceMapperProvider, resourcesProvider);
    }

    public static DisneyPlusUiMapper provideDisneyPlusUiMapper(DisneyPlusModule instance,
            PriceMapper priceMapper, Resources resources) {
        // A null mapper from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideDisneyPlusUiMapper(priceMapper, resources));
    }
}
