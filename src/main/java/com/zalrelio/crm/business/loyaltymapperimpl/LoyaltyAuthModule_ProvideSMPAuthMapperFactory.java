/*
 * Yields the LoyaltyMapper from LoyaltyAuthModule's provideSMPAuthMapper, given a Context and a
 * CoreConfig supplied by injected providers. Like the other LoyaltyAuthModule factories, it
 * returns LoyaltyMapper. Only the target module method sets which mapper is produced. No result is
 * cached, so each get call re-runs the module method.
 */
package com.zalrelio.crm.business.loyaltymapperimpl;

import android.content.Context;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.network.api.implementation.LoyaltyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoyaltyAuthModule_ProvideSMPAuthMapperFactory implements Factory<LoyaltyMapper>
{
    private final LoyaltyAuthModule module;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the CoreConfig passed to the module along with the Context.
     */
    private final Provider<CoreConfig> coreConfigProvider;

    public LoyaltyAuthModule_ProvideSMPAuthMapperFactory(LoyaltyAuthModule module,
            Provider<Context> contextProvider, Provider<CoreConfig> coreConfigProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
        this.coreConfigProvider = coreConfigProvider;
    }

    @Override
    public LoyaltyMapper get()
    {
        // Resolves the Context, then the CoreConfig, then delegates. A failing provider stops the
        // call before the module is reached.
        return provideSMPAuthMapper(module, contextProvider.get(), coreConfigProvider.get());
    }

    public static LoyaltyAuthModule_ProvideSMPAuthMapperFactory create(LoyaltyAuthModule module,
            javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CoreConfig> coreConfigProvider)
    {
        // Both javax.inject providers are adapted to Dagger's Provider type independently.
        return new LoyaltyAuthModule_ProvideSMPAuthMapperFactory(module, Providers.asDaggerProvider(contextProvider),
                Providers.asDaggerProvider(coreConfigProvider));
    }

    public static LoyaltyAuthModule_ProvideSMPAuthMapperFactory create(LoyaltyAuthModule module,
            Provider<Context> contextProvider, Provider<CoreConfig> coreConfigProvider)
    {
        return new LoyaltyAuthModule_ProvideSMPAuthMapperFactory(module, contextProvider, coreConfigProvider);
    }

    /** Proxies {@link LoyaltyAuthModule#provideSMPAuthMapper(Context, CoreConfig)}. */
    public static LoyaltyMapper provideSMPAuthMapper(LoyaltyAuthModule instance,
            Context context, CoreConfig config)
    {
        // Throws when the module returns null, so a null mapper is never injected.
        return Preconditions.checkNotNullFromProvides(instance.provideSMPAuthMapper(context, config));
    }
}
