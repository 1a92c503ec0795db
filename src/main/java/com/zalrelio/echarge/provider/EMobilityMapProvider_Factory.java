/*
 * Supplies EMobilityMapProvider objects from a user location provider and a Context. get() fetches
 * both dependencies, location first and then context, and passes them through newInstance to the
 * constructor. The create overloads differ only in wrapping javax.inject providers.
 */
package com.zalrelio.echarge.provider;

import android.content.Context;

import com.zalrelio.common.location.UserLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityMapProvider_Factory implements Factory<EMobilityMapProvider> {
  private final Provider<UserLocationProvider> locationProvider;

  private final Provider<Context> contextProvider;

  public EMobilityMapProvider_Factory(
      Provider<UserLocationProvider> locationProvider,
      Provider<Context> contextProvider) {
    this.locationProvider = locationProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new instance on every call, and the Context is taken fresh from its provider each
   * time rather than being held by the factory.
   */
  @Override
  public EMobilityMapProvider get() {
    return newInstance(locationProvider.get(), contextProvider.get());
  }

  /**
   * Adapts plain javax.inject providers so the constructor can store them as Dagger providers.
   */
  public static EMobilityMapProvider_Factory create(
      javax.inject.Provider<UserLocationProvider> locationProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new EMobilityMapProvider_Factory(
        Providers.asDaggerProvider(locationProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static EMobilityMapProvider_Factory create(
      Provider<UserLocationProvider> locationProvider,
      Provider<Context> contextProvider) {
    return new EMobilityMapProvider_Factory(locationProvider, contextProvider);
  }

  public static EMobilityMapProvider newInstance(
      UserLocationProvider locationProvider, Context context) {
    return new EMobilityMapProvider(locationProvider, context);
  }
}
