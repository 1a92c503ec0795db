/*
 * Produces SearchWebViewFirstInteractionPointTracing objects for Dagger, giving each one a
 * FirebasePerformance and a TraceDurationStore from the factory's two providers. A factory comes
 * from one of the create overloads, which differ only in whether the javax.inject providers are
 * first adapted with Providers.asDaggerProvider. On each get both providers are queried again and
 * the results go through newInstance, which also serves callers that already have both values.
 */
package com.zalrelio.marketplace.performance.tracing.custom_tracing;

import com.google.firebase.perf.FirebasePerformance;
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchWebViewFirstInteractionPointTracing_Factory implements Factory<SearchWebViewFirstInteractionPointTracing> {
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  private final Provider<TraceDurationStore> traceDurationStoreProvider;

  public SearchWebViewFirstInteractionPointTracing_Factory(
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.traceDurationStoreProvider = traceDurationStoreProvider;
  }

  /**
   * Asks for FirebasePerformance before TraceDurationStore, in constructor order, and returns a
   * new tracer on every call.
   */
  @Override
  public SearchWebViewFirstInteractionPointTracing get() {
    return newInstance(firebasePerformanceProvider.get(), traceDurationStoreProvider.get());
  }

  public static SearchWebViewFirstInteractionPointTracing_Factory create(
      javax.inject.Provider<FirebasePerformance> firebasePerformanceProvider,
      javax.inject.Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Adapts the javax.inject providers so that the stored fields have Dagger's internal type.
    return new SearchWebViewFirstInteractionPointTracing_Factory(
        Providers.asDaggerProvider(firebasePerformanceProvider),
        Providers.asDaggerProvider(traceDurationStoreProvider));
  }

  public static SearchWebViewFirstInteractionPointTracing_Factory create(
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Keeps the already internal providers as they are.
    return new SearchWebViewFirstInteractionPointTracing_Factory(
        firebasePerformanceProvider, traceDurationStoreProvider);
  }

  /**
   * Builds the tracer from given values with no provider involved.
   */
  public static SearchWebViewFirstInteractionPointTracing newInstance(
      FirebasePerformance firebasePerformance, TraceDurationStore traceDurationStore) {
    return new SearchWebViewFirstInteractionPointTracing(firebasePerformance, traceDurationStore);
  }
}
