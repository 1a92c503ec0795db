/*
 * Supplies a CblMagazineFetcher built by HomeModule.provideCblMagazineFetcher from an Android
 * Context taken from its provider. The factory keeps only the module and that provider and caches
 * nothing, so every get() asks for the Context again and calls the module method once more.
 */
package com.zalrelio.zalrelio.homescreen;

import android.content.Context;

import com.zalrelio.zalrelio.tip.magazine.data.CblMagazineFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeModule_ProvideCblMagazineFetcherFactory implements Factory<CblMagazineFetcher> {
  private final HomeModule module;

  private final Provider<Context> contextProvider;

  public HomeModule_ProvideCblMagazineFetcherFactory(HomeModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CblMagazineFetcher get() {
    return provideCblMagazineFetcher(module, contextProvider.get());
  }

  public static HomeModule_ProvideCblMagazineFetcherFactory create(HomeModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider so the constructor receives Dagger's internal Provider type.
    return new HomeModule_ProvideCblMagazineFetcherFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static HomeModule_ProvideCblMagazineFetcherFactory create(HomeModule module,
      Provider<Context> contextProvider) {
    // A provider that is already of the internal type is kept as given.
    return new HomeModule_ProvideCblMagazineFetcherFactory(module, contextProvider);
  }

  public static CblMagazineFetcher provideCblMagazineFetcher(HomeModule instance, Context context) {
    // Throws a NullPointerException if the module returns null instead of a fetcher.
    return Preconditions.checkNotNullFromProvides(instance.provideCblMagazineFetcher(context));
  }
}
