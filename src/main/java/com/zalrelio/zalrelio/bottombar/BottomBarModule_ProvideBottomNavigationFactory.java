/*
 * Supplies BottomNavigation objects to Dagger. Each get() pulls a Context from the stored provider
 * and passes it, with the module, to the static provideBottomNavigation, which calls the module's
 * provider method and rejects a null result. The two create overloads accept either a javax.inject
 * or a Dagger provider; the javax one is wrapped before it is stored.
 */
package com.zalrelio.zalrelio.bottombar;

import android.content.Context;

import com.zalrelio.common.facade.BottomNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BottomBarModule_ProvideBottomNavigationFactory implements Factory<BottomNavigation> {
    private final BottomBarModule module;

    private final Provider<Context> contextProvider;

    public BottomBarModule_ProvideBottomNavigationFactory(BottomBarModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public BottomNavigation get() {
        // The factory keeps no result between calls, so each get() repeats both the Context lookup
        // and the module call.
        return provideBottomNavigation(module, contextProvider.get());
    }

    public static BottomBarModule_ProvideBottomNavigationFactory create(BottomBarModule module, javax.inject.Provider<Context> contextProvider) {
        return new BottomBarModule_ProvideBottomNavigationFactory(module, Providers.asDaggerProvider(contextProvider));
    }

    public static BottomBarModule_ProvideBottomNavigationFactory create(BottomBarModule module, Provider<Context> contextProvider) {
        return new BottomBarModule_ProvideBottomNavigationFactory(module, contextProvider);
    }

    public static BottomNavigation provideBottomNavigation(BottomBarModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideBottomNavigation(context));
    }
}
