/*
 * Produces a SyncManager for a Context: get() pulls a Context from the held provider and passes it
 * with the module to provideSyncManager. That method calls the module and turns a null result into
 * a failure through Preconditions.checkNotNullFromProvides. Each get() repeats both steps and
 * nothing is cached.
 */
package com.zalrelio.common.sync;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;


public final class SyncModule_ProvideSyncManagerFactory implements Factory {
    /**
     * Raw Provider, so get() casts its value to Context; a provider of any other type fails there
     * with a ClassCastException.
     */
    private final Provider contextProvider;
    private final SyncModule module;

    public SyncModule_ProvideSyncManagerFactory(SyncModule syncModule, Provider contextProvider) {
        this.module = syncModule;
        this.contextProvider = contextProvider;
    }

    public static SyncModule_ProvideSyncManagerFactory create(SyncModule syncModule, javax.inject.Provider<Context> provider) {
        return new SyncModule_ProvideSyncManagerFactory(syncModule, Providers.asDaggerProvider(provider));
    }

    public static SyncModule_ProvideSyncManagerFactory create(SyncModule syncModule, Provider contextProvider) {
        return new SyncModule_ProvideSyncManagerFactory(syncModule, contextProvider);
    }

    @Override
    public SyncManager get() {
        return provideSyncManager(this.module, (Context) this.contextProvider.get());
    }

    public static SyncManager provideSyncManager(SyncModule syncModule, Context context) {
        return (SyncManager) Preconditions.checkNotNullFromProvides(syncModule.provideSyncManager(context));
    }
}
