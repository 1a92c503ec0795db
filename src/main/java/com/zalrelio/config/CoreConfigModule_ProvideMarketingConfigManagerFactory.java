/*
 * Supplies MarketingConfigManager from a Context. get() resolves a Context from the held provider
 * on every call and hands it, with the module, to the static provide method, which delegates to
 * the module. No result is stored, so repeated get() calls reach the module each time.
 */
package com.zalrelio.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoreConfigModule_ProvideMarketingConfigManagerFactory implements Factory<MarketingConfigManager> {
    private final Provider<Context> contextProvider;
    private final CoreConfigModule module;

    public CoreConfigModule_ProvideMarketingConfigManagerFactory(CoreConfigModule coreConfigModule, Provider<Context> contextProvider) {
        this.module = coreConfigModule;
        this.contextProvider = contextProvider;
    }

    /**
     * Adapts a javax Provider through Providers.asDaggerProvider so both overloads build the factory the same way.
     */
    public static CoreConfigModule_ProvideMarketingConfigManagerFactory create(CoreConfigModule coreConfigModule, javax.inject.Provider<Context> provider) {
        return new CoreConfigModule_ProvideMarketingConfigManagerFactory(coreConfigModule, Providers.asDaggerProvider(provider));
    }

    /**
     * Dagger Provider overload: the provider is used as given, with no wrapping.
     */
    public static CoreConfigModule_ProvideMarketingConfigManagerFactory create(CoreConfigModule coreConfigModule, Provider<Context> contextProvider) {
        return new CoreConfigModule_ProvideMarketingConfigManagerFactory(coreConfigModule, contextProvider);
    }

    @Override
    public MarketingConfigManager get() {
        // The context is fetched at each call rather than captured when the factory is built.
        return provideMarketingConfigManager(this.module, this.contextProvider.get());
    }

    /**
     * Static, so the module's provider can be called with an explicit context and no factory
     * instance.
     */
    public static MarketingConfigManager provideMarketingConfigManager(CoreConfigModule coreConfigModule, Context context) {
        // The module's result is checked by Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(coreConfigModule.provideMarketingConfigManager(context));
    }
}
