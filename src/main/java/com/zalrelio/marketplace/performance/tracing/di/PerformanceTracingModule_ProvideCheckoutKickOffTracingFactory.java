/*
 * Supplies CheckoutKickOffTracing to Dagger by delegating to
 * PerformanceTracingModule.provideCheckoutKickOffTracing. A FirebasePerformance and a
 * TraceDurationStore are taken from providers stored at creation. Every get() resolves both
 * dependencies, calls the module method and null-checks its result. This factory keeps nothing
 * between calls, so any sharing of tracers is up to the module or an outer scope.
 */
package com.zalrelio.marketplace.performance.tracing.di;

import com.google.firebase.perf.FirebasePerformance;
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;
import com.zalrelio.marketplace.performance.tracing.custom_tracing.checkout.CheckoutKickOffTracing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PerformanceTracingModule_ProvideCheckoutKickOffTracingFactory implements Factory<CheckoutKickOffTracing> {
  /**
   * Target of the delegated provide call; kept for the factory's lifetime and used on every get().
   */
  private final PerformanceTracingModule module;

  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  /**
   * Queried only when get() runs, never in the constructor.
   */
  private final Provider<TraceDurationStore> traceDurationStoreProvider;

  public PerformanceTracingModule_ProvideCheckoutKickOffTracingFactory(
      PerformanceTracingModule module, Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    this.module = module;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.traceDurationStoreProvider = traceDurationStoreProvider;
  }

  @Override
  public CheckoutKickOffTracing get() {
    // Resolution order is module, then FirebasePerformance, then TraceDurationStore, matching the
    // argument order of the static helper.
    return provideCheckoutKickOffTracing(module, firebasePerformanceProvider.get(), traceDurationStoreProvider.get());
  }

  public static PerformanceTracingModule_ProvideCheckoutKickOffTracingFactory create(
      PerformanceTracingModule module,
      javax.inject.Provider<FirebasePerformance> firebasePerformanceProvider,
      javax.inject.Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Adapts javax.inject providers with Providers.asDaggerProvider so the stored fields have a
    // single provider type.
    return new PerformanceTracingModule_ProvideCheckoutKickOffTracingFactory(module, Providers.asDaggerProvider(firebasePerformanceProvider), Providers.asDaggerProvider(traceDurationStoreProvider));
  }

  public static PerformanceTracingModule_ProvideCheckoutKickOffTracingFactory create(
      PerformanceTracingModule module, Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Stores Dagger providers directly, with no adapter layer.
    return new PerformanceTracingModule_ProvideCheckoutKickOffTracingFactory(module, firebasePerformanceProvider, traceDurationStoreProvider);
  }

  public static CheckoutKickOffTracing provideCheckoutKickOffTracing(
      PerformanceTracingModule instance, FirebasePerformance firebasePerformance,
      TraceDurationStore traceDurationStore) {
    // A null returned by provideCheckoutKickOffTracing raises a NullPointerException here, not a
    // silent null injection.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutKickOffTracing(firebasePerformance, traceDurationStore));
  }
}
