/*
 * Supplies Dagger with an EMobilityMapProvider that EMobilityModule builds from an Android Context
 * and a UserLocationProvider. The factory keeps the module and both Providers. Each get() resolves
 * them, Context first, and delegates through the static provideMap, which rejects a null result.
 */
package com.zalrelio.echarge.di;

import android.content.Context;

import com.zalrelio.common.location.UserLocationProvider;
import com.zalrelio.echarge.provider.EMobilityMapProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityModule_ProvideMapFactory implements Factory<EMobilityMapProvider> {
  private final EMobilityModule module;

  private final Provider<Context> contextProvider;

  /**
   * Yields the user location source handed to the module as the second argument.
   */
  private final Provider<UserLocationProvider> locationProvider;

  public EMobilityModule_ProvideMapFactory(EMobilityModule module,
      Provider<Context> contextProvider, Provider<UserLocationProvider> locationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public EMobilityMapProvider get() {
    // Both dependencies are fetched on every call, Context before location, so an exception from
    // the Context Provider means location is never asked for.
    return provideMap(module, contextProvider.get(), locationProvider.get());
  }

  public static EMobilityModule_ProvideMapFactory create(EMobilityModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserLocationProvider> locationProvider) {
    // Both javax.inject Providers are wrapped with Providers.asDaggerProvider to match the
    // constructor's dagger.internal.Provider parameters.
    return new EMobilityModule_ProvideMapFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(locationProvider));
  }

  public static EMobilityModule_ProvideMapFactory create(EMobilityModule module,
      Provider<Context> contextProvider, Provider<UserLocationProvider> locationProvider) {
    return new EMobilityModule_ProvideMapFactory(module, contextProvider, locationProvider);
  }

  public static EMobilityMapProvider provideMap(EMobilityModule module, Context context,
      UserLocationProvider locationProvider) {
    // The module receives the Context and location source in that order. A null return from it
    // becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideMap(context, locationProvider));
  }
}
