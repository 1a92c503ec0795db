/*
 * Supplies a PersonalisedOfferIdCache by passing the injected Context to DaoModule's matching
 * provider method. The factory stores only the module and the Context provider. Every get call
 * repeats the whole lookup, and the module's result is null-checked before it is returned.
 */
package com.zalrelio.crm.business.dao;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DaoModule_ProvidePersonalisedOfferIdCacheFactory implements Factory<PersonalisedOfferIdCache>
{
    private final DaoModule module;
    private final Provider<Context> contextProvider;

    public DaoModule_ProvidePersonalisedOfferIdCacheFactory(DaoModule module,
            Provider<Context> contextProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PersonalisedOfferIdCache get()
    {
        // Fetches the Context on every call. Whether the same cache comes back each time depends
        // on DaoModule, not on this factory.
        return providePersonalisedOfferIdCache(module, contextProvider.get());
    }

    public static DaoModule_ProvidePersonalisedOfferIdCacheFactory create(DaoModule module,
            javax.inject.Provider<Context> contextProvider)
    {
        // Wraps the javax.inject provider so the constructor receives Dagger's Provider type.
        return new DaoModule_ProvidePersonalisedOfferIdCacheFactory(module, Providers.asDaggerProvider(contextProvider));
    }

    public static DaoModule_ProvidePersonalisedOfferIdCacheFactory create(DaoModule module,
            Provider<Context> contextProvider)
    {
        return new DaoModule_ProvidePersonalisedOfferIdCacheFactory(module, contextProvider);
    }

    /** Proxies {@link DaoModule#providePersonalisedOfferIdCache(Context)}. */
    public static PersonalisedOfferIdCache providePersonalisedOfferIdCache(DaoModule instance,
            Context context)
    {
        // A null from the module method becomes an exception here instead of being handed to the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance.providePersonalisedOfferIdCache(context));
    }
}
