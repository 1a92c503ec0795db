/*
 * Supplies a CblStoreFetcher by resolving a Context from its provider and passing it to
 * HomeModule.provideCblStoreFetcher. No result is cached here, so each get() call resolves a
 * Context and invokes the module method again.
 */
package com.zalrelio.zalrelio.homescreen;

import android.content.Context;

import com.zalrelio.zalrelio.homescreen.fetcher.CblStoreFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeModule_ProvideCblStoreFetcherFactory implements Factory<CblStoreFetcher> {
  private final HomeModule module;

  private final Provider<Context> contextProvider;

  public HomeModule_ProvideCblStoreFetcherFactory(HomeModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CblStoreFetcher get() {
    // The Context is resolved on every call, not once at construction.
    return provideCblStoreFetcher(module, contextProvider.get());
  }

  public static HomeModule_ProvideCblStoreFetcherFactory create(HomeModule module,
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject provider is adapted to Dagger's internal Provider type before being stored.
    return new HomeModule_ProvideCblStoreFetcherFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static HomeModule_ProvideCblStoreFetcherFactory create(HomeModule module,
      Provider<Context> contextProvider) {
    return new HomeModule_ProvideCblStoreFetcherFactory(module, contextProvider);
  }

  public static CblStoreFetcher provideCblStoreFetcher(HomeModule instance, Context context) {
    // A null return from the module method throws a NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCblStoreFetcher(context));
  }
}
