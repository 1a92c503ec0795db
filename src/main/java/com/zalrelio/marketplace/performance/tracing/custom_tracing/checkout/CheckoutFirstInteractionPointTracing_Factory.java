/*
 * Creates CheckoutFirstInteractionPointTracing objects for Dagger from a FirebasePerformance and a
 * TraceDurationStore, each supplied by its own provider. The factory is built through one of two
 * create overloads, and only the javax.inject overload wraps its providers into Dagger's internal
 * type. get queries both providers on every call and delegates construction to newInstance, which
 * callers holding the two values can also use directly.
 */
package com.zalrelio.marketplace.performance.tracing.custom_tracing.checkout;

import com.google.firebase.perf.FirebasePerformance;
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CheckoutFirstInteractionPointTracing_Factory implements Factory<CheckoutFirstInteractionPointTracing> {
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  private final Provider<TraceDurationStore> traceDurationStoreProvider;

  public CheckoutFirstInteractionPointTracing_Factory(
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.traceDurationStoreProvider = traceDurationStoreProvider;
  }

  /**
   * Resolves both dependencies at call time rather than once, so every call yields a distinct
   * tracer built from whatever the providers currently return.
   */
  @Override
  public CheckoutFirstInteractionPointTracing get() {
    return newInstance(firebasePerformanceProvider.get(), traceDurationStoreProvider.get());
  }

  public static CheckoutFirstInteractionPointTracing_Factory create(
      javax.inject.Provider<FirebasePerformance> firebasePerformanceProvider,
      javax.inject.Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Passes each javax.inject provider through Providers.asDaggerProvider so the constructor
    // receives the internal Provider type it requires.
    return new CheckoutFirstInteractionPointTracing_Factory(
        Providers.asDaggerProvider(firebasePerformanceProvider),
        Providers.asDaggerProvider(traceDurationStoreProvider));
  }

  public static CheckoutFirstInteractionPointTracing_Factory create(
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Uses the internal providers as given, with no wrapping.
    return new CheckoutFirstInteractionPointTracing_Factory(
        firebasePerformanceProvider, traceDurationStoreProvider);
  }

  /**
   * Constructs the tracer straight from the two values, in the order FirebasePerformance then
   * TraceDurationStore.
   */
  public static CheckoutFirstInteractionPointTracing newInstance(
      FirebasePerformance firebasePerformance, TraceDurationStore traceDurationStore) {
    return new CheckoutFirstInteractionPointTracing(firebasePerformance, traceDurationStore);
  }
}
