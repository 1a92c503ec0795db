/*
 * Dagger factory that yields a CblLeafletFetcher from CommonModule.provideCblLeafletFetcher, given
 * a Context. The Context provider is read lazily inside get(), and each get() invokes the module
 * method anew. Any reuse of a single fetcher therefore depends on the module.
 */
package com.zalrelio.common.di;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.leaflet.CblLeafletFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory implementation for providing CblLeafletFetcher.
 */

public final class CommonModule_ProvideCblLeafletFetcherFactory implements Factory<CblLeafletFetcher> {
    private final CommonModule module;

    private final Provider<Context> contextProvider;

    public CommonModule_ProvideCblLeafletFetcherFactory(CommonModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CblLeafletFetcher get() {
        // The Context is fetched at call time, not at construction, so the factory can be wired
        // before the Context binding is resolved.
        return provideCblLeafletFetcher(module, contextProvider.get());
    }

    public static CblLeafletFetcher provideCblLeafletFetcher(CommonModule module, Context context) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException at this
        // point instead of a later failure in the consumer.
        return Preconditions.checkNotNullFromProvides(module.provideCblLeafletFetcher(context));
    }

    public static CommonModule_ProvideCblLeafletFetcherFactory create(CommonModule module,
                                                                      final javax.inject.Provider<Context> contextProvider) {
        // Adapts a javax.inject.Provider to Dagger's Provider interface before delegating to the
        // constructor.
        return new CommonModule_ProvideCblLeafletFetcherFactory(module, Providers.asDaggerProvider(contextProvider));
    }

    public static CommonModule_ProvideCblLeafletFetcherFactory create(CommonModule module,
                                                                      Provider<Context> contextProvider) {
        return new CommonModule_ProvideCblLeafletFetcherFactory(module, contextProvider);
    }
}
