package com.zalrelio.config;

import android.content.Context;

import dagger.internal.c;
import dagger.internal.f;
import dagger.internal.g;
import dagger.internal.h;

import javax.inject.Provider;

/**
 * Supplies the RemoteConfigManager from the module, using a context that is looked up from its
 * provider.
 */
public final class CoreConfigModule_ProvideRemoteConfigManagerFactory implements c {
    private final g contextProvider;
    private final CoreConfigModule module;

    public CoreConfigModule_ProvideRemoteConfigManagerFactory(CoreConfigModule coreConfigModule, g contextProvider) {
        this.module = coreConfigModule;
        this.contextProvider = contextProvider;
    }

    /**
     * Adapts a javax Provider through h.a so both overloads build the factory the same way.
     */
    public static CoreConfigModule_ProvideRemoteConfigManagerFactory create(CoreConfigModule coreConfigModule, Provider<Context> provider) {
        return new CoreConfigModule_ProvideRemoteConfigManagerFactory(coreConfigModule, h.a(provider));
    }

    public static CoreConfigModule_ProvideRemoteConfigManagerFactory create(CoreConfigModule coreConfigModule, g contextProvider) {
        return new CoreConfigModule_ProvideRemoteConfigManagerFactory(coreConfigModule, contextProvider);
    }

    @Override
    public RemoteConfigManager get() {
        // The context is taken from the provider each time get is called.
        return provideRemoteConfigManager(this.module, (Context) this.contextProvider.get());
    }

    public static RemoteConfigManager provideRemoteConfigManager(CoreConfigModule coreConfigModule, Context context) {
        // The module's result is checked by f.d before the cast.
        return (RemoteConfigManager) f.d(coreConfigModule.provideRemoteConfigManager(context));
    }
}
