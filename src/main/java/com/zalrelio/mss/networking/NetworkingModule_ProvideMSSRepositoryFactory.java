/*
 * Dagger factory for MSSRepository. get asks the context provider for a Context on every call and
 * delegates to the module's provideMSSRepository. Whether callers share one repository or receive
 * new ones depends on that module method, not on this factory.
 */
package com.zalrelio.mss.networking;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideMSSRepositoryFactory implements Factory<MSSRepository> {
    private final NetworkingModule module;

    private final Provider<Context> contextProvider;

    public NetworkingModule_ProvideMSSRepositoryFactory(
            NetworkingModule module,
            Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public MSSRepository get() {
        // A fresh Context is requested on each get, so the provider's own scoping decides which
        // context the module sees.
        return provideMSSRepository(module, contextProvider.get());
    }

    public static NetworkingModule_ProvideMSSRepositoryFactory create(
            NetworkingModule module,
            Provider<Context> contextProvider) {
        return new NetworkingModule_ProvideMSSRepositoryFactory(module, contextProvider);
    }

    public static MSSRepository provideMSSRepository(
            NetworkingModule module,
            Context context) {
        // checkNotNullFromProvides throws if the module method returns null, so get never yields
        // null.
        return Preconditions.checkNotNullFromProvides(
                module.provideMSSRepository(context));
    }
}
