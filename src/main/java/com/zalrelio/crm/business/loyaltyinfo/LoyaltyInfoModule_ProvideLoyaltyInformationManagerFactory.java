/*
 * Hands Dagger a LoyaltyInformationManager obtained from LoyaltyInfoModule, using a Context pulled
 * from the injected provider. get() resolves the Context and then delegates to the static proxy,
 * which calls the module and rejects a null result. Each call goes through the module again.
 */
package com.zalrelio.crm.business.loyaltyinfo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoyaltyInfoModule_ProvideLoyaltyInformationManagerFactory implements Factory<LoyaltyInformationManager>
{
    private final LoyaltyInfoModule module;
    private final Provider<Context> contextProvider;

    public LoyaltyInfoModule_ProvideLoyaltyInformationManagerFactory(LoyaltyInfoModule module,
            Provider<Context> contextProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LoyaltyInformationManager get()
    {
        // The Context is resolved first, so an error from its provider stops the call before the
        // module runs.
        return provideLoyaltyInformationManager(module, contextProvider.get());
    }

    public static LoyaltyInfoModule_ProvideLoyaltyInformationManagerFactory create(LoyaltyInfoModule module,
            javax.inject.Provider<Context> contextProvider)
    {
        // Converts a javax.inject provider into Dagger's Provider, letting callers that hold
        // either type build this factory.
        return new LoyaltyInfoModule_ProvideLoyaltyInformationManagerFactory(module, Providers.asDaggerProvider(contextProvider));
    }

    public static LoyaltyInfoModule_ProvideLoyaltyInformationManagerFactory create(LoyaltyInfoModule module,
            Provider<Context> contextProvider)
    {
        // Uses an already-Dagger provider as is, with no wrapping.
        return new LoyaltyInfoModule_ProvideLoyaltyInformationManagerFactory(module, contextProvider);
    }

    /** Proxies {@link LoyaltyInfoModule#provideLoyaltyInformationManager(Context)}. */
    public static LoyaltyInformationManager provideLoyaltyInformationManager(
            LoyaltyInfoModule instance, Context context)
    {
        // If the module returns null, this throws, so no caller ever receives a null manager.
        return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyInformationManager(context));
    }
}
