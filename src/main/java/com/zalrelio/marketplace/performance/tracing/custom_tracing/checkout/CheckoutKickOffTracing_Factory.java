/*
 * Supplies CheckoutKickOffTracing objects for Dagger, each built from a FirebasePerformance and a
 * TraceDurationStore taken from two stored providers. The create overloads accept javax.inject
 * providers, which they wrap with Providers.asDaggerProvider, or internal providers, which they
 * store as given. Each get call resolves both providers and hands the results to newInstance,
 * which also lets callers with ready values construct the tracer directly.
 */
package com.zalrelio.marketplace.performance.tracing.custom_tracing.checkout;

import com.google.firebase.perf.FirebasePerformance;
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CheckoutKickOffTracing_Factory implements Factory<CheckoutKickOffTracing> {
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  private final Provider<TraceDurationStore> traceDurationStoreProvider;

  public CheckoutKickOffTracing_Factory(Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.traceDurationStoreProvider = traceDurationStoreProvider;
  }

  /**
   * Returns a new CheckoutKickOffTracing per call, with the dependencies fetched in constructor
   * order.
   */
  @Override
  public CheckoutKickOffTracing get() {
    return newInstance(firebasePerformanceProvider.get(), traceDurationStoreProvider.get());
  }

  public static CheckoutKickOffTracing_Factory create(
      javax.inject.Provider<FirebasePerformance> firebasePerformanceProvider,
      javax.inject.Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Wraps both javax.inject providers so that the stored fields hold Dagger's internal type.
    return new CheckoutKickOffTracing_Factory(
        Providers.asDaggerProvider(firebasePerformanceProvider),
        Providers.asDaggerProvider(traceDurationStoreProvider));
  }

  public static CheckoutKickOffTracing_Factory create(
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    return new CheckoutKickOffTracing_Factory(firebasePerformanceProvider, traceDurationStoreProvider);
  }

  /**
   * Builds the tracer from the two supplied values without touching any provider.
   */
  public static CheckoutKickOffTracing newInstance(FirebasePerformance firebasePerformance,
      TraceDurationStore traceDurationStore) {
    return new CheckoutKickOffTracing(firebasePerformance, traceDurationStore);
  }
}
