/*
 * Provides the LoyaltyMapper created by LoyaltyAuthModule's provideShoppingHistoryAuth from an
 * injected Context and CoreConfig. get() gathers both values on every call. It hands them to the
 * static proxy, which invokes the module and refuses a null result. The proxy is public and
 * static, so it can be called with a module and arguments directly, without building a factory.
 */
package com.zalrelio.crm.business.loyaltymapperimpl;

import android.content.Context;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.network.api.implementation.LoyaltyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoyaltyAuthModule_ProvideShoppingHistoryAuthFactory implements Factory<LoyaltyMapper>
{
    private final LoyaltyAuthModule module;
    private final Provider<Context> contextProvider;
    /**
     * Source of the CoreConfig the module method receives as its second argument.
     */
    private final Provider<CoreConfig> coreConfigProvider;

    public LoyaltyAuthModule_ProvideShoppingHistoryAuthFactory(LoyaltyAuthModule module,
            Provider<Context> contextProvider, Provider<CoreConfig> coreConfigProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
        this.coreConfigProvider = coreConfigProvider;
    }

    @Override
    public LoyaltyMapper get()
    {
        // The module method is invoked on every call, so any reuse of the mapper must come from
        // the module or from whatever wraps this factory.
        return provideShoppingHistoryAuth(module, contextProvider.get(), coreConfigProvider.get());
    }

    public static LoyaltyAuthModule_ProvideShoppingHistoryAuthFactory create(LoyaltyAuthModule module,
            javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CoreConfig> coreConfigProvider)
    {
        // Wraps each javax.inject provider so the constructor receives Dagger's Provider type.
        return new LoyaltyAuthModule_ProvideShoppingHistoryAuthFactory(module, Providers.asDaggerProvider(contextProvider),
                Providers.asDaggerProvider(coreConfigProvider));
    }

    public static LoyaltyAuthModule_ProvideShoppingHistoryAuthFactory create(LoyaltyAuthModule module,
            Provider<Context> contextProvider, Provider<CoreConfig> coreConfigProvider)
    {
        // Passes Dagger providers straight through with no adaptation.
        return new LoyaltyAuthModule_ProvideShoppingHistoryAuthFactory(module, contextProvider, coreConfigProvider);
    }

    /** Proxies {@link LoyaltyAuthModule#provideShoppingHistoryAuth(Context, CoreConfig)}. */
    public static LoyaltyMapper provideShoppingHistoryAuth(LoyaltyAuthModule instance,
            Context context, CoreConfig coreConfig)
    {
        // Rejects a null from the module with an exception, so callers can assume a non-null
        // mapper.
        return Preconditions.checkNotNullFromProvides(instance.provideShoppingHistoryAuth(context, coreConfig));
    }
}
