/*
 * Supplies the LoyaltyMapper built by LoyaltyAuthModule's provideCouponsAuthMapper from a Context
 * and a CoreConfig. The other LoyaltyAuthModule factories here return the same LoyaltyMapper type
 * through different module methods. Which mapper this factory yields therefore depends only on the
 * method its proxy calls. Each get call resolves both inputs and invokes the module again.
 */
package com.zalrelio.crm.business.loyaltymapperimpl;

import android.content.Context;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.network.api.implementation.LoyaltyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoyaltyAuthModule_ProvideCouponsAuthMapperFactory implements Factory<LoyaltyMapper>
{
    private final LoyaltyAuthModule module;
    private final Provider<Context> contextProvider;
    /**
     * Source of the configuration passed to the module alongside the Context.
     */
    private final Provider<CoreConfig> coreConfigProvider;

    public LoyaltyAuthModule_ProvideCouponsAuthMapperFactory(LoyaltyAuthModule module,
            Provider<Context> contextProvider, Provider<CoreConfig> coreConfigProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
        this.coreConfigProvider = coreConfigProvider;
    }

    @Override
    public LoyaltyMapper get()
    {
        // Resolves the Context before the CoreConfig. If either provider fails, the module method
        // is never reached.
        return provideCouponsAuthMapper(module, contextProvider.get(), coreConfigProvider.get());
    }

    public static LoyaltyAuthModule_ProvideCouponsAuthMapperFactory create(LoyaltyAuthModule module,
            javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CoreConfig> coreConfigProvider)
    {
        // Wraps both javax.inject providers into Dagger's Provider type before building the
        // factory.
        return new LoyaltyAuthModule_ProvideCouponsAuthMapperFactory(module, Providers.asDaggerProvider(contextProvider),
                Providers.asDaggerProvider(coreConfigProvider));
    }

    public static LoyaltyAuthModule_ProvideCouponsAuthMapperFactory create(LoyaltyAuthModule module,
            Provider<Context> contextProvider, Provider<CoreConfig> coreConfigProvider)
    {
        return new LoyaltyAuthModule_ProvideCouponsAuthMapperFactory(module, contextProvider, coreConfigProvider);
    }

    /** Proxies {@link LoyaltyAuthModule#provideCouponsAuthMapper(Context, CoreConfig)}. */
    public static LoyaltyMapper provideCouponsAuthMapper(LoyaltyAuthModule instance,
            Context context, CoreConfig config)
    {
        // Rejects a null mapper from the module with an exception instead of returning it.
        return Preconditions.checkNotNullFromProvides(instance.provideCouponsAuthMapper(context, config));
    }
}
