/*
 * Dagger factory that supplies CoreConfig from CommonModule.provideCoreConfig, given a Context.
 * get() reads the Context provider and calls the module method on each invocation. Any caching of
 * one CoreConfig lies with the module.
 */
package com.zalrelio.common.di;

import android.content.Context;

import com.zalrelio.common.CoreConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory implementation for providing CoreConfig.
 */

public final class CommonModule_ProvideCoreConfigFactory implements Factory<CoreConfig> {
    private final CommonModule module;

    private final Provider<Context> contextProvider;

    public CommonModule_ProvideCoreConfigFactory(CommonModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CoreConfig get() {
        // The Context is resolved lazily on each call rather than captured when the factory is
        // built.
        return provideCoreConfig(module, contextProvider.get());
    }

    public static CoreConfig provideCoreConfig(CommonModule module, Context context) {
        // A null CoreConfig from the module is rejected with a NullPointerException by
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideCoreConfig(context));
    }

    public static CommonModule_ProvideCoreConfigFactory create(CommonModule module,
                                                               final javax.inject.Provider<Context> contextProvider) {
        // Wraps the javax.inject.Provider as a Dagger Provider before construction.
        return new CommonModule_ProvideCoreConfigFactory(module, Providers.asDaggerProvider(contextProvider));
    }

    public static CommonModule_ProvideCoreConfigFactory create(CommonModule module,
                                                               Provider<Context> contextProvider) {
        return new CommonModule_ProvideCoreConfigFactory(module, contextProvider);
    }
}
