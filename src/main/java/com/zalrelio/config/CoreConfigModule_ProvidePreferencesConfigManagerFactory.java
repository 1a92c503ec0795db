package com.zalrelio.config;

import android.content.Context;

import dagger.internal.c;
import dagger.internal.f;
import dagger.internal.g;
import dagger.internal.h;

import javax.inject.Provider;

/**
 * Supplies the PreferencesConfigManager from the module, using a context that is looked up from
 * its provider.
 */
public final class CoreConfigModule_ProvidePreferencesConfigManagerFactory implements c {
    private final g contextProvider;
    private final CoreConfigModule module;

    public CoreConfigModule_ProvidePreferencesConfigManagerFactory(CoreConfigModule coreConfigModule, g contextProvider) {
        this.module = coreConfigModule;
        this.contextProvider = contextProvider;
    }

    /**
     * Adapts a javax Provider through h.a so both overloads build the factory the same way.
     */
    public static CoreConfigModule_ProvidePreferencesConfigManagerFactory create(CoreConfigModule coreConfigModule, Provider<Context> provider) {
        return new CoreConfigModule_ProvidePreferencesConfigManagerFactory(coreConfigModule, h.a(provider));
    }

    public static CoreConfigModule_ProvidePreferencesConfigManagerFactory create(CoreConfigModule coreConfigModule, g contextProvider) {
        return new CoreConfigModule_ProvidePreferencesConfigManagerFactory(coreConfigModule, contextProvider);
    }

    @Override
    public PreferencesConfigManager get() {
        // The context is taken from the provider each time get is called.
        return providePreferencesConfigManager(this.module, (Context) this.contextProvider.get());
    }

    public static PreferencesConfigManager providePreferencesConfigManager(CoreConfigModule coreConfigModule, Context context) {
        // The module's result is checked by f.d before the cast.
        return (PreferencesConfigManager) f.d(coreConfigModule.providePreferencesConfigManager(context));
    }
}
