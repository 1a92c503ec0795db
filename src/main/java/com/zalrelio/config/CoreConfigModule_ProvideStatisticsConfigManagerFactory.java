/*
 * Supplies StatisticsConfigManager from a Context. Each get() pulls a fresh Context from the held
 * provider and passes it with the module to the static provide method, which returns the module's
 * result. The factory caches nothing, so repeated get() calls reach the module every time and
 * return whatever it builds.
 */
package com.zalrelio.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoreConfigModule_ProvideStatisticsConfigManagerFactory implements Factory<StatisticsConfigManager> {
    private final Provider<Context> contextProvider;
    private final CoreConfigModule module;

    public CoreConfigModule_ProvideStatisticsConfigManagerFactory(CoreConfigModule coreConfigModule, Provider<Context> contextProvider) {
        this.module = coreConfigModule;
        this.contextProvider = contextProvider;
    }

    /**
     * Adapts a javax Provider through Providers.asDaggerProvider so both overloads build the factory the same way.
     */
    public static CoreConfigModule_ProvideStatisticsConfigManagerFactory create(CoreConfigModule coreConfigModule, javax.inject.Provider<Context> provider) {
        return new CoreConfigModule_ProvideStatisticsConfigManagerFactory(coreConfigModule, Providers.asDaggerProvider(provider));
    }

    /**
     * Dagger Provider overload: the provider is stored without any adapter.
     */
    public static CoreConfigModule_ProvideStatisticsConfigManagerFactory create(CoreConfigModule coreConfigModule, Provider<Context> contextProvider) {
        return new CoreConfigModule_ProvideStatisticsConfigManagerFactory(coreConfigModule, contextProvider);
    }

    @Override
    public StatisticsConfigManager get() {
        // The context comes from the provider at this call, not from construction time.
        return provideStatisticsConfigManager(this.module, this.contextProvider.get());
    }

    /**
     * Static, so module and context can be passed in directly without a factory.
     */
    public static StatisticsConfigManager provideStatisticsConfigManager(CoreConfigModule coreConfigModule, Context context) {
        // The module's result is checked by Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(coreConfigModule.provideStatisticsConfigManager(context));
    }
}
