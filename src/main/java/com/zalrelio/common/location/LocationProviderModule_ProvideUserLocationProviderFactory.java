/*
 * Supplies Dagger with the UserLocationProvider that LocationProviderModule returns for a Context.
 * get() reads the Context from its provider on every call and passes it, with the module, to the
 * static provide method, which throws if the module returns null. The javax.inject create overload
 * wraps the context provider before building the same factory.
 */
package com.zalrelio.common.location;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocationProviderModule_ProvideUserLocationProviderFactory implements Factory {
  private final LocationProviderModule module;

  private final Provider contextProvider;

  public LocationProviderModule_ProvideUserLocationProviderFactory(LocationProviderModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserLocationProvider get() {
    return provideUserLocationProvider(module, (Context) contextProvider.get());
  }

  public static LocationProviderModule_ProvideUserLocationProviderFactory create(
      LocationProviderModule module, javax.inject.Provider contextProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider to the Dagger Provider type the
    // constructor expects.
    return new LocationProviderModule_ProvideUserLocationProviderFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static LocationProviderModule_ProvideUserLocationProviderFactory create(
      LocationProviderModule module, Provider contextProvider) {
    return new LocationProviderModule_ProvideUserLocationProviderFactory(module, contextProvider);
  }

  public static UserLocationProvider provideUserLocationProvider(LocationProviderModule instance,
      Context context) {
    // A null from provideUserLocationProvider makes checkNotNullFromProvides throw, so get() never
    // returns null.
    return (UserLocationProvider) Preconditions.checkNotNullFromProvides(instance.provideUserLocationProvider(context));
  }
}
