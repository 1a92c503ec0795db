/*
 * Supplies HomeFirstInteractionPointTracing objects to Dagger by taking a FirebasePerformance and
 * a TraceDurationStore from two stored providers and passing them to the constructor. Nothing is
 * built until get() runs, and each get() builds a fresh object. The factory itself keeps no
 * instance between calls.
 */
package com.zalrelio.marketplace.performance.tracing.custom_tracing.home;

import com.google.firebase.perf.FirebasePerformance;
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeFirstInteractionPointTracing_Factory implements Factory<HomeFirstInteractionPointTracing> {
  /**
   * Resolved again on every get(), not once at construction, so whatever binding backs this
   * provider decides whether the same FirebasePerformance is shared.
   */
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  private final Provider<TraceDurationStore> traceDurationStoreProvider;

  public HomeFirstInteractionPointTracing_Factory(
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.traceDurationStoreProvider = traceDurationStoreProvider;
  }

  @Override
  public HomeFirstInteractionPointTracing get() {
    // Java evaluates arguments left to right, so the FirebasePerformance provider is queried
    // before the TraceDurationStore provider.
    return newInstance(firebasePerformanceProvider.get(), traceDurationStoreProvider.get());
  }

  public static HomeFirstInteractionPointTracing_Factory create(
      javax.inject.Provider<FirebasePerformance> firebasePerformanceProvider,
      javax.inject.Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Overload for javax.inject providers: each one is adapted with Providers.asDaggerProvider
    // once here, so get() never has to convert it.
    return new HomeFirstInteractionPointTracing_Factory(Providers.asDaggerProvider(firebasePerformanceProvider), Providers.asDaggerProvider(traceDurationStoreProvider));
  }

  public static HomeFirstInteractionPointTracing_Factory create(
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    return new HomeFirstInteractionPointTracing_Factory(firebasePerformanceProvider, traceDurationStoreProvider);
  }

  /**
   * Static so code that already holds both values can construct the tracer without a factory; it
   * does no null checks of its own.
   */
  public static HomeFirstInteractionPointTracing newInstance(
      FirebasePerformance firebasePerformance, TraceDurationStore traceDurationStore) {
    return new HomeFirstInteractionPointTracing(firebasePerformance, traceDurationStore);
  }
}
