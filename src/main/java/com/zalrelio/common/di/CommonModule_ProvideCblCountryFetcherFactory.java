/*
 * Dagger factory that supplies a CblCountryConfigFetcher by passing a Context to
 * CommonModule.provideCblCountryFetcher. The Context is taken from its provider only when get()
 * runs. Every get() calls the module method again, so whether callers share one fetcher is up to
 * the module.
 */
package com.zalrelio.common.di;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.countryconfig.CblCountryConfigFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory implementation for providing CblCountryConfigFetcher.
 */

public final class CommonModule_ProvideCblCountryFetcherFactory implements Factory<CblCountryConfigFetcher> {
    private final CommonModule module;

    private final Provider<Context> contextProvider;

    public CommonModule_ProvideCblCountryFetcherFactory(CommonModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CblCountryConfigFetcher get() {
        // The Context is resolved here on each call rather than in the constructor, so building
        // the factory does not force the Context binding early.
        return provideCblCountryFetcher(module, contextProvider.get());
    }

    public static CblCountryConfigFetcher provideCblCountryFetcher(CommonModule module, Context context) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of passing null on to the dependent.
        return Preconditions.checkNotNullFromProvides(module.provideCblCountryFetcher(context));
    }

    public static CommonModule_ProvideCblCountryFetcherFactory create(CommonModule module,
                                                                      final javax.inject.Provider<Context> contextProvider) {
        // Wraps the javax.inject.Provider in Dagger's Provider type, so both create overloads end
        // in the same constructor.
        return new CommonModule_ProvideCblCountryFetcherFactory(module, Providers.asDaggerProvider(contextProvider));
    }

    public static CommonModule_ProvideCblCountryFetcherFactory create(CommonModule module,
                                                                      Provider<Context> contextProvider) {
        return new CommonModule_ProvideCblCountryFetcherFactory(module, contextProvider);
    }
}
