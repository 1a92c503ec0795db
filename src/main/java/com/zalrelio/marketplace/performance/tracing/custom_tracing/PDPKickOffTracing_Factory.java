/*
 * Creates PDPKickOffTracing objects for Dagger from a FirebasePerformance and a
 * TraceDurationStore, each taken from its own provider. The create overloads accept either
 * javax.inject providers or Dagger's internal providers, and they wrap only the former. get looks
 * up both providers on every call and routes the results through newInstance, which builds the
 * tracer from values the caller already has.
 */
package com.zalrelio.marketplace.performance.tracing.custom_tracing;

import com.google.firebase.perf.FirebasePerformance;
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PDPKickOffTracing_Factory implements Factory<PDPKickOffTracing> {
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  private final Provider<TraceDurationStore> traceDurationStoreProvider;

  public PDPKickOffTracing_Factory(Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.traceDurationStoreProvider = traceDurationStoreProvider;
  }

  /**
   * Builds a new PDPKickOffTracing on each call. Whether the two dependencies are shared between
   * instances depends only on what the providers return.
   */
  @Override
  public PDPKickOffTracing get() {
    return newInstance(firebasePerformanceProvider.get(), traceDurationStoreProvider.get());
  }

  public static PDPKickOffTracing_Factory create(
      javax.inject.Provider<FirebasePerformance> firebasePerformanceProvider,
      javax.inject.Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Adapts both javax.inject providers with Providers.asDaggerProvider so the fields always hold
    // the internal Provider type.
    return new PDPKickOffTracing_Factory(
        Providers.asDaggerProvider(firebasePerformanceProvider),
        Providers.asDaggerProvider(traceDurationStoreProvider));
  }

  public static PDPKickOffTracing_Factory create(
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    return new PDPKickOffTracing_Factory(firebasePerformanceProvider, traceDurationStoreProvider);
  }

  public static PDPKickOffTracing newInstance(FirebasePerformance firebasePerformance,
      TraceDurationStore traceDurationStore) {
    return new PDPKickOffTracing(firebasePerformance, traceDurationStore);
  }
}
