/*
 * Produces PDPWebViewFirstInteractionPointTracing objects for Dagger, feeding each one a
 * FirebasePerformance and a TraceDurationStore obtained from two stored providers. The factory is
 * set up through one of two create overloads, and only the javax.inject overload wraps its
 * arguments with Providers.asDaggerProvider. Each get resolves both providers afresh and delegates
 * to newInstance, which can also be called directly with ready values.
 */
package com.zalrelio.marketplace.performance.tracing.custom_tracing;

import com.google.firebase.perf.FirebasePerformance;
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PDPWebViewFirstInteractionPointTracing_Factory implements Factory<PDPWebViewFirstInteractionPointTracing> {
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  private final Provider<TraceDurationStore> traceDurationStoreProvider;

  public PDPWebViewFirstInteractionPointTracing_Factory(
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.traceDurationStoreProvider = traceDurationStoreProvider;
  }

  /**
   * Resolves FirebasePerformance first and TraceDurationStore second, matching the tracer's
   * constructor, and returns a new tracer on every call.
   */
  @Override
  public PDPWebViewFirstInteractionPointTracing get() {
    return newInstance(firebasePerformanceProvider.get(), traceDurationStoreProvider.get());
  }

  public static PDPWebViewFirstInteractionPointTracing_Factory create(
      javax.inject.Provider<FirebasePerformance> firebasePerformanceProvider,
      javax.inject.Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Converts the public javax.inject providers to Dagger's internal type before storing them.
    return new PDPWebViewFirstInteractionPointTracing_Factory(
        Providers.asDaggerProvider(firebasePerformanceProvider),
        Providers.asDaggerProvider(traceDurationStoreProvider));
  }

  public static PDPWebViewFirstInteractionPointTracing_Factory create(
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Stores providers that are already of the internal type unchanged.
    return new PDPWebViewFirstInteractionPointTracing_Factory(
        firebasePerformanceProvider, traceDurationStoreProvider);
  }

  /**
   * Skips provider lookup entirely and constructs the tracer from the two given values.
   */
  public static PDPWebViewFirstInteractionPointTracing newInstance(
      FirebasePerformance firebasePerformance, TraceDurationStore traceDurationStore) {
    return new PDPWebViewFirstInteractionPointTracing(firebasePerformance, traceDurationStore);
  }
}
