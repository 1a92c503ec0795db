/*
 * Supplies the LoyaltyMapper that LoyaltyAuthModule's providePBAuthMapper builds from a Context
 * and a CoreConfig. The factory stores the module and two providers. Each get call resolves the
 * Context, then the CoreConfig, then calls the module through the static proxy and null-checks
 * what it returns.
 */
package com.zalrelio.crm.business.loyaltymapperimpl;

import android.content.Context;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.network.api.implementation.LoyaltyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoyaltyAuthModule_ProvidePBAuthMapperFactory implements Factory<LoyaltyMapper>
{
    private final LoyaltyAuthModule module;
    private final Provider<Context> contextProvider;
    /**
     * Gives the CoreConfig argument for each module call.
     */
    private final Provider<CoreConfig> coreConfigProvider;

    public LoyaltyAuthModule_ProvidePBAuthMapperFactory(LoyaltyAuthModule module,
            Provider<Context> contextProvider, Provider<CoreConfig> coreConfigProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
        this.coreConfigProvider = coreConfigProvider;
    }

    @Override
    public LoyaltyMapper get()
    {
        // Both inputs are fetched per call, so a provider returning different values would feed
        // the module different arguments each time.
        return providePBAuthMapper(module, contextProvider.get(), coreConfigProvider.get());
    }

    public static LoyaltyAuthModule_ProvidePBAuthMapperFactory create(LoyaltyAuthModule module,
            javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CoreConfig> coreConfigProvider)
    {
        // Adapts the two javax.inject providers before delegating to the constructor.
        return new LoyaltyAuthModule_ProvidePBAuthMapperFactory(module, Providers.asDaggerProvider(contextProvider),
                Providers.asDaggerProvider(coreConfigProvider));
    }

    public static LoyaltyAuthModule_ProvidePBAuthMapperFactory create(LoyaltyAuthModule module,
            Provider<Context> contextProvider, Provider<CoreConfig> coreConfigProvider)
    {
        return new LoyaltyAuthModule_ProvidePBAuthMapperFactory(module, contextProvider, coreConfigProvider);
    }

    /** Proxies {@link LoyaltyAuthModule#providePBAuthMapper(Context, CoreConfig)}. */
    public static LoyaltyMapper providePBAuthMapper(LoyaltyAuthModule instance,
            Context context, CoreConfig config)
    {
        // An exception is raised here if the module hands back null.
        return Preconditions.checkNotNullFromProvides(instance.providePBAuthMapper(context, config));
    }
}
