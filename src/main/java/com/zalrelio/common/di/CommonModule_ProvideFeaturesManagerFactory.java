/*
 * Dagger factory that builds a FeaturesManager by passing a Context to
 * CommonModule.provideFeaturesManager. The Context is fetched only when get() runs, and every
 * get() calls the module method again. Sharing one manager across callers therefore depends on the
 * module.
 */
package com.zalrelio.common.di;

import android.content.Context;

import com.zalrelio.common.featureflags.FeaturesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for FeaturesManager.
 */

public final class CommonModule_ProvideFeaturesManagerFactory implements Factory<FeaturesManager> {
    private final CommonModule module;

    private final Provider<Context> contextProvider;

    public CommonModule_ProvideFeaturesManagerFactory(CommonModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FeaturesManager get() {
        // Resolving the Context here rather than in the constructor keeps factory construction
        // free of that binding.
        return provideFeaturesManager(module, contextProvider.get());
    }

    public static FeaturesManager provideFeaturesManager(CommonModule module, Context context) {
        // checkNotNullFromProvides throws a NullPointerException if the module hands back null, so
        // dependents never get a null manager.
        return Preconditions.checkNotNullFromProvides(module.provideFeaturesManager(context));
    }

    public static CommonModule_ProvideFeaturesManagerFactory create(CommonModule module,
                                                                    final javax.inject.Provider<Context> contextProvider) {
        // Adapts the javax.inject.Provider to Dagger's Provider type, then uses the same
        // constructor as the other overload.
        return new CommonModule_ProvideFeaturesManagerFactory(module, Providers.asDaggerProvider(contextProvider));
    }

    public static CommonModule_ProvideFeaturesManagerFactory create(CommonModule module,
                                                                    Provider<Context> contextProvider) {
        return new CommonModule_ProvideFeaturesManagerFactory(module, contextProvider);
    }
}
