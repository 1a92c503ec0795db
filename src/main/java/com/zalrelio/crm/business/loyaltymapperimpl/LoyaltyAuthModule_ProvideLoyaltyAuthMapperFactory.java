/*
 * Gives Dagger the LoyaltyMapper from LoyaltyAuthModule's provideLoyaltyAuthMapper, fed by a
 * Context and a CoreConfig from two injected providers. get() pulls both values and passes them
 * through a static proxy, which calls the module and checks the result for null. Nothing is
 * cached, so each request reaches the module.
 */
package com.zalrelio.crm.business.loyaltymapperimpl;

import android.content.Context;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.network.api.implementation.LoyaltyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoyaltyAuthModule_ProvideLoyaltyAuthMapperFactory implements Factory<LoyaltyMapper>
{
    private final LoyaltyAuthModule module;
    private final Provider<Context> contextProvider;
    /**
     * Provides the CoreConfig the module method needs in addition to the Context.
     */
    private final Provider<CoreConfig> coreConfigProvider;

    public LoyaltyAuthModule_ProvideLoyaltyAuthMapperFactory(LoyaltyAuthModule module,
            Provider<Context> contextProvider, Provider<CoreConfig> coreConfigProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
        this.coreConfigProvider = coreConfigProvider;
    }

    @Override
    public LoyaltyMapper get()
    {
        // Asks the Context provider first and the CoreConfig provider second on every call.
        return provideLoyaltyAuthMapper(module, contextProvider.get(), coreConfigProvider.get());
    }

    public static LoyaltyAuthModule_ProvideLoyaltyAuthMapperFactory create(LoyaltyAuthModule module,
            javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CoreConfig> coreConfigProvider)
    {
        // Adapts each javax.inject provider separately, so callers may mix provider sources.
        return new LoyaltyAuthModule_ProvideLoyaltyAuthMapperFactory(module, Providers.asDaggerProvider(contextProvider),
                Providers.asDaggerProvider(coreConfigProvider));
    }

    public static LoyaltyAuthModule_ProvideLoyaltyAuthMapperFactory create(LoyaltyAuthModule module,
            Provider<Context> contextProvider, Provider<CoreConfig> coreConfigProvider)
    {
        // Takes Dagger providers directly, so no adapter sits between this factory and them.
        return new LoyaltyAuthModule_ProvideLoyaltyAuthMapperFactory(module, contextProvider, coreConfigProvider);
    }

    /** Proxies {@link LoyaltyAuthModule#provideLoyaltyAuthMapper(Context, CoreConfig)}. */
    public static LoyaltyMapper provideLoyaltyAuthMapper(LoyaltyAuthModule instance,
            Context context, CoreConfig config)
    {
        // Throws when the module yields null, so every returned mapper is non-null.
        return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyAuthMapper(context, config));
    }
}
