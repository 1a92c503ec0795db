/*
 * Creates SearchKickOffTracing objects for Dagger from a FirebasePerformance and a
 * TraceDurationStore held behind two providers. Either create overload builds the factory, and
 * only the javax.inject one wraps its providers into Dagger's internal type first. get resolves
 * both providers each time it runs and passes the results to newInstance, the same entry point
 * used by callers that hold the values directly.
 */
package com.zalrelio.marketplace.performance.tracing.custom_tracing;

import com.google.firebase.perf.FirebasePerformance;
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchKickOffTracing_Factory implements Factory<SearchKickOffTracing> {
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  private final Provider<TraceDurationStore> traceDurationStoreProvider;

  public SearchKickOffTracing_Factory(Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.traceDurationStoreProvider = traceDurationStoreProvider;
  }

  /**
   * Every call constructs a separate SearchKickOffTracing, so any state shared between tracers can
   * only come through the objects the providers return.
   */
  @Override
  public SearchKickOffTracing get() {
    return newInstance(firebasePerformanceProvider.get(), traceDurationStoreProvider.get());
  }

  public static SearchKickOffTracing_Factory create(
      javax.inject.Provider<FirebasePerformance> firebasePerformanceProvider,
      javax.inject.Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, because the constructor
    // accepts only the internal Provider type.
    return new SearchKickOffTracing_Factory(
        Providers.asDaggerProvider(firebasePerformanceProvider),
        Providers.asDaggerProvider(traceDurationStoreProvider));
  }

  public static SearchKickOffTracing_Factory create(
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    return new SearchKickOffTracing_Factory(firebasePerformanceProvider, traceDurationStoreProvider);
  }

  public static SearchKickOffTracing newInstance(FirebasePerformance firebasePerformance,
      TraceDurationStore traceDurationStore) {
    return new SearchKickOffTracing(firebasePerformance, traceDurationStore);
  }
}
