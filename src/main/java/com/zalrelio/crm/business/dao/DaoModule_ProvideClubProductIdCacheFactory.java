/*
 * Gives Dagger a ClubProductIdCache by calling DaoModule's provider method with a Context taken
 * from the injected provider. Each get call fetches the Context again and calls the module again,
 * because this factory keeps no cached result.
 */
package com.zalrelio.crm.business.dao;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DaoModule_ProvideClubProductIdCacheFactory implements Factory<ClubProductIdCache>
{
    private final DaoModule module;
    private final Provider<Context> contextProvider;

    public DaoModule_ProvideClubProductIdCacheFactory(DaoModule module,
            Provider<Context> contextProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ClubProductIdCache get()
    {
        // A failure in the Context provider surfaces here, before the module is called.
        return provideClubProductIdCache(module, contextProvider.get());
    }

    public static DaoModule_ProvideClubProductIdCacheFactory create(DaoModule module,
            javax.inject.Provider<Context> contextProvider)
    {
        // Adapts the javax.inject provider to Dagger's own Provider type, then builds the same
        // factory as the other overload.
        return new DaoModule_ProvideClubProductIdCacheFactory(module, Providers.asDaggerProvider(contextProvider));
    }

    public static DaoModule_ProvideClubProductIdCacheFactory create(DaoModule module,
            Provider<Context> contextProvider)
    {
        return new DaoModule_ProvideClubProductIdCacheFactory(module, contextProvider);
    }

    /** Proxies {@link DaoModule#provideClubProductIdCache(Context)}. */
    public static ClubProductIdCache provideClubProductIdCache(DaoModule instance,
            Context context)
    {
        // Throws if the module returns null, so a null cache never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideClubProductIdCache(context));
    }
}
