/*
 * Supplies HomeKickOffTracing objects to Dagger from a FirebasePerformance provider and a
 * TraceDurationStore provider. The create overloads only store or adapt the providers. Each get()
 * resolves both dependencies and routes them through newInstance, which returns a new
 * HomeKickOffTracing every time; no result is cached here.
 */
package com.zalrelio.marketplace.performance.tracing.custom_tracing.home;

import com.google.firebase.perf.FirebasePerformance;
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeKickOffTracing_Factory implements Factory<HomeKickOffTracing> {
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  /**
   * Held as a provider rather than a value, so the store is looked up only when a tracer is
   * requested.
   */
  private final Provider<TraceDurationStore> traceDurationStoreProvider;

  public HomeKickOffTracing_Factory(Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.traceDurationStoreProvider = traceDurationStoreProvider;
  }

  @Override
  public HomeKickOffTracing get() {
    // Both providers are consulted on every call, FirebasePerformance first, so a provider that
    // throws aborts creation before the second lookup.
    return newInstance(firebasePerformanceProvider.get(), traceDurationStoreProvider.get());
  }

  public static HomeKickOffTracing_Factory create(
      javax.inject.Provider<FirebasePerformance> firebasePerformanceProvider,
      javax.inject.Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Accepts javax.inject providers and wraps each with Providers.asDaggerProvider before storing
    // it.
    return new HomeKickOffTracing_Factory(Providers.asDaggerProvider(firebasePerformanceProvider), Providers.asDaggerProvider(traceDurationStoreProvider));
  }

  public static HomeKickOffTracing_Factory create(
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Dagger-provider overload: the arguments are stored as given, with no wrapping.
    return new HomeKickOffTracing_Factory(firebasePerformanceProvider, traceDurationStoreProvider);
  }

  public static HomeKickOffTracing newInstance(FirebasePerformance firebasePerformance,
      TraceDurationStore traceDurationStore) {
    return new HomeKickOffTracing(firebasePerformance, traceDurationStore);
  }
}
