/*
 * Builds a BottomNavigationHandler for Dagger by handing the module a Context taken from
 * contextProvider on each get(). The work sits in the static provideBottomNavigationHandler, so
 * code that already holds a module and a Context can call it without a factory instance.
 */
package com.zalrelio.zalrelio.bottombar;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BottomBarModule_ProvideBottomNavigationHandlerFactory implements Factory<BottomNavigationHandler> {
    private final BottomBarModule module;

    private final Provider<Context> contextProvider;

    public BottomBarModule_ProvideBottomNavigationHandlerFactory(BottomBarModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public BottomNavigationHandler get() {
        return provideBottomNavigationHandler(module, contextProvider.get());
    }

    public static BottomBarModule_ProvideBottomNavigationHandlerFactory create(BottomBarModule module, javax.inject.Provider<Context> contextProvider) {
        // Wraps the javax.inject provider with Providers.asDaggerProvider so the constructor only
        // ever receives Dagger's Provider type.
        return new BottomBarModule_ProvideBottomNavigationHandlerFactory(module, Providers.asDaggerProvider(contextProvider));
    }

    public static BottomBarModule_ProvideBottomNavigationHandlerFactory create(BottomBarModule module, Provider<Context> contextProvider) {
        return new BottomBarModule_ProvideBottomNavigationHandlerFactory(module, contextProvider);
    }

    public static BottomNavigationHandler provideBottomNavigationHandler(BottomBarModule instance,
            Context context) {
        // checkNotNullFromProvides throws if the module returns null, so get() never hands back
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideBottomNavigationHandler(context));
    }
}
