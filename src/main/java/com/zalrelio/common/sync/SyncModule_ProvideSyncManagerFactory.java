package com.zalrelio.common.sync;

import android.content.Context;

import dagger.internal.c;
import dagger.internal.f;
import dagger.internal.g;
import dagger.internal.h;

import javax.inject.Provider;

/**
 * Hands out a SyncManager built by the module from the context that its provider yields.
 */
public final class SyncModule_ProvideSyncManagerFactory implements c {
    private final g contextProvider;
    private final SyncModule module;

    public SyncModule_ProvideSyncManagerFactory(SyncModule syncModule, g contextProvider) {
        this.module = syncModule;
        this.contextProvider = contextProvider;
    }

    /**
     * Wraps a javax Provider with h.a so that both overloads store the same field type.
     */
    public static SyncModule_ProvideSyncManagerFactory create(SyncModule syncModule, Provider<Context> provider) {
        return new SyncModule_ProvideSyncManagerFactory(syncModule, h.a(provider));
    }

    public static SyncModule_ProvideSyncManagerFactory create(SyncModule syncModule, g contextProvider) {
        return new SyncModule_ProvideSyncManagerFactory(syncModule, contextProvider);
    }

    @Override
    public SyncManager get() {
        // Context is read from the provider on every get call; the factory caches nothing.
        return provideSyncManager(this.module, (Context) this.contextProvider.get());
    }

    public static SyncManager provideSyncManager(SyncModule syncModule, Context context) {
        // The module's result is checked by f.d before the cast.
        return (SyncManager) f.d(syncModule.provideSyncManager(context));
    }
}
