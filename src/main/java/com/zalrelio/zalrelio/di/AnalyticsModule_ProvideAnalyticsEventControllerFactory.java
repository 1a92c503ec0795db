/*
 * Supplies an AnalyticsEventController to Dagger by having AnalyticsModule build one from a
 * Context. Each get() takes a Context from contextProvider and hands it, with the stored module,
 * to the static provide method, which rejects a null result. The two create overloads differ only
 * in whether the Context provider is a javax.inject one that must be wrapped first.
 */
package com.zalrelio.zalrelio.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AnalyticsEventController;

public final class AnalyticsModule_ProvideAnalyticsEventControllerFactory implements Factory<AnalyticsEventController> {
    private final AnalyticsModule module;

    private final Provider<Context> contextProvider;

    public AnalyticsModule_ProvideAnalyticsEventControllerFactory(AnalyticsModule module,
                                                                  Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AnalyticsEventController get() {
        // The Context is requested on every call, so the scoping of contextProvider decides
        // whether the same Context is reused.
        return provideAnalyticsEventController(module, contextProvider.get());
    }

    public static AnalyticsEventController provideAnalyticsEventController(AnalyticsModule instance,
                                                                   Context context) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // get() never yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsEventController(context));
    }

    public static AnalyticsModule_ProvideAnalyticsEventControllerFactory create(AnalyticsModule module,
                                                                                javax.inject.Provider<Context> contextProvider) {
        // Providers.asDaggerProvider adapts the javax.inject provider to Dagger's own Provider
        // type, which the constructor expects.
        return new AnalyticsModule_ProvideAnalyticsEventControllerFactory(module, Providers.asDaggerProvider(contextProvider));
    }

    public static AnalyticsModule_ProvideAnalyticsEventControllerFactory create(AnalyticsModule module,
                                                                                Provider<Context> contextProvider) {
        return new AnalyticsModule_ProvideAnalyticsEventControllerFactory(module, contextProvider);
    }
}
