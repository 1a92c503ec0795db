/*
 * Supplies RemoteConfigManager from a Context. get() fetches a Context from the held provider and
 * passes it with the module to the static provide method, which delegates to the module. No
 * instance is retained here, so each get() calls the module again.
 */
package com.zalrelio.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoreConfigModule_ProvideRemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
    private final Provider<Context> contextProvider;
    private final CoreConfigModule module;

    public CoreConfigModule_ProvideRemoteConfigManagerFactory(CoreConfigModule coreConfigModule, Provider<Context> contextProvider) {
        this.module = coreConfigModule;
        this.contextProvider = contextProvider;
    }

    /**
     * Adapts a javax Provider through Providers.asDaggerProvider so both overloads build the factory the same way.
     */
    public static CoreConfigModule_ProvideRemoteConfigManagerFactory create(CoreConfigModule coreConfigModule, javax.inject.Provider<Context> provider) {
        return new CoreConfigModule_ProvideRemoteConfigManagerFactory(coreConfigModule, Providers.asDaggerProvider(provider));
    }

    /**
     * Overload for a Dagger Provider, kept as is with no wrapping.
     */
    public static CoreConfigModule_ProvideRemoteConfigManagerFactory create(CoreConfigModule coreConfigModule, Provider<Context> contextProvider) {
        return new CoreConfigModule_ProvideRemoteConfigManagerFactory(coreConfigModule, contextProvider);
    }

    @Override
    public RemoteConfigManager get() {
        // The context provider is queried anew on every get().
        return provideRemoteConfigManager(this.module, this.contextProvider.get());
    }

    /**
     * Static, allowing the module to be called with an explicit context and no factory instance.
     */
    public static RemoteConfigManager provideRemoteConfigManager(CoreConfigModule coreConfigModule, Context context) {
        // The module's result is checked by Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(coreConfigModule.provideRemoteConfigManager(context));
    }
}
