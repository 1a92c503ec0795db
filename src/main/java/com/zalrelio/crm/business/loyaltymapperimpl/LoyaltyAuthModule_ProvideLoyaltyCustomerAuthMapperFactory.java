/*
 * Produces the LoyaltyMapper made by LoyaltyAuthModule's provideLoyaltyCustomerAuthMapper from an
 * injected Context and CoreConfig. It has the same shape as its sibling factories, which also
 * return LoyaltyMapper. This factory differs only in the module method its proxy calls. Every get
 * call fetches both inputs anew and rebuilds through the module.
 */
package com.zalrelio.crm.business.loyaltymapperimpl;

import android.content.Context;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.network.api.implementation.LoyaltyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoyaltyAuthModule_ProvideLoyaltyCustomerAuthMapperFactory implements Factory<LoyaltyMapper>
{
    private final LoyaltyAuthModule module;
    private final Provider<Context> contextProvider;
    /**
     * Injected provider for the CoreConfig handed to the module together with the Context.
     */
    private final Provider<CoreConfig> coreConfigProvider;

    public LoyaltyAuthModule_ProvideLoyaltyCustomerAuthMapperFactory(LoyaltyAuthModule module,
            Provider<Context> contextProvider, Provider<CoreConfig> coreConfigProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
        this.coreConfigProvider = coreConfigProvider;
    }

    @Override
    public LoyaltyMapper get()
    {
        // Both providers are queried on each call, and the module runs each time, because the
        // factory holds no result.
        return provideLoyaltyCustomerAuthMapper(module, contextProvider.get(), coreConfigProvider.get());
    }

    public static LoyaltyAuthModule_ProvideLoyaltyCustomerAuthMapperFactory create(LoyaltyAuthModule module,
            javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CoreConfig> coreConfigProvider)
    {
        // Lets code holding javax.inject providers create the factory by wrapping each provider in
        // Dagger's Provider type.
        return new LoyaltyAuthModule_ProvideLoyaltyCustomerAuthMapperFactory(module, Providers.asDaggerProvider(contextProvider),
                Providers.asDaggerProvider(coreConfigProvider));
    }

    public static LoyaltyAuthModule_ProvideLoyaltyCustomerAuthMapperFactory create(LoyaltyAuthModule module,
            Provider<Context> contextProvider, Provider<CoreConfig> coreConfigProvider)
    {
        return new LoyaltyAuthModule_ProvideLoyaltyCustomerAuthMapperFactory(module, contextProvider, coreConfigProvider);
    }

    /** Proxies {@link LoyaltyAuthModule#provideLoyaltyCustomerAuthMapper(Context, CoreConfig)}. */
    public static LoyaltyMapper provideLoyaltyCustomerAuthMapper(LoyaltyAuthModule instance,
            Context context, CoreConfig config)
    {
        // Turns a null return from the module into an exception at provision time.
        return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyCustomerAuthMapper(context, config));
    }
}
