/*
 * Supplies a ResourceUtils by passing a RemoteLogger to DisneyPlusModule.provideResourceUtils.
 * ResourceUtils is in turn an input of the content partnership mapper factory. Each get fetches
 * the logger and calls the module again.
 */
package com.zalrelio.contentpartnership.di;

import com.zalrelio.common.locale.ResourceUtils;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DisneyPlusModule_ProvideResourceUtilsFactory implements Factory<ResourceUtils> {
    private final DisneyPlusModule module;

    private final Provider<RemoteLogger> remoteLoggerProvider;

    public DisneyPlusModule_ProvideResourceUtilsFactory(DisneyPlusModule module,
            Provider<RemoteLogger> remoteLoggerProvider) {
        this.module = module;
        this.remoteLoggerProvider = remoteLoggerProvider;
    }

    @Override
    public ResourceUtils get() {
        // The logger is fetched on every call; nothing in this class caches the resulting
        // ResourceUtils.
        return provideResourceUtils(module, remoteLoggerProvider.get());
    }

    public static DisneyPlusModule_ProvideResourceUtilsFactory create(DisneyPlusModule module,
            javax.inject.Provider<RemoteLogger> remoteLoggerProvider) {
        // The javax.inject logger provider is wrapped into Dagger's Provider type before storage.
        return new DisneyPlusModule_ProvideResourceUtilsFactory(module,
                Providers.asDaggerProvider(remoteLoggerProvider));
    }

    public static DisneyPlusModule_ProvideResourceUtilsFactory create(DisneyPlusModule module,
            Provider<RemoteLogger> remoteLoggerProvider) {
        return new DisneyPlusModule_ProvideResourceUtilsFactory(module, remoteLoggerProvider);
    }

    public static ResourceUtils provideResourceUtils(DisneyPlusModule instance,
            RemoteLogger remoteLogger) {
        // A null ResourceUtils from the module is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideResourceUtils(remoteLogger));
    }
}
