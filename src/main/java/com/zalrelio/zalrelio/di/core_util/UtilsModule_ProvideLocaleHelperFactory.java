/*
 * Returns the LocaleHelper that UtilsModule builds, needing nothing but the module. Each get()
 * delegates to the static provide method, which turns a null result into an exception.
 */
package com.zalrelio.zalrelio.di.core_util;

import com.zalrelio.util.LocaleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideLocaleHelperFactory implements Factory<LocaleHelper> {
    private final UtilsModule module;

    public UtilsModule_ProvideLocaleHelperFactory(UtilsModule module) {
        this.module = module;
    }

    @Override
    public LocaleHelper get() {
        return provideLocaleHelper(module);
    }

    public static UtilsModule_ProvideLocaleHelperFactory create(UtilsModule module) {
        return new UtilsModule_ProvideLocaleHelperFactory(module);
    }

    public static LocaleHelper provideLocaleHelper(UtilsModule instance) {
        // Any caching of the LocaleHelper is up to UtilsModule; this method calls it every time.
        return Preconditions.checkNotNullFromProvides(instance.provideLocaleHelper());
    }
}
