/*
 * Supplies SearchWebViewFirstInteractionPointTracing to Dagger by delegating to
 * PerformanceTracingModule.provideSearchWebViewTracing, whose name is shorter than the type it
 * returns. A FirebasePerformance and a TraceDurationStore come from providers captured at creation
 * and are resolved again on every get(). The module result passes a null check before it is
 * returned. Reuse of tracers across calls is decided by the module or an outer scope, not here.
 */
package com.zalrelio.marketplace.performance.tracing.di;

import com.google.firebase.perf.FirebasePerformance;
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;
import com.zalrelio.marketplace.performance.tracing.custom_tracing.SearchWebViewFirstInteractionPointTracing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PerformanceTracingModule_ProvideSearchWebViewTracingFactory implements Factory<SearchWebViewFirstInteractionPointTracing> {
  /**
   * Source of provideSearchWebViewTracing; must be non-null, because every get() calls through it.
   */
  private final PerformanceTracingModule module;

  /**
   * Queried first on each get(), before the TraceDurationStore provider.
   */
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  private final Provider<TraceDurationStore> traceDurationStoreProvider;

  public PerformanceTracingModule_ProvideSearchWebViewTracingFactory(
      PerformanceTracingModule module, Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    this.module = module;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.traceDurationStoreProvider = traceDurationStoreProvider;
  }

  @Override
  public SearchWebViewFirstInteractionPointTracing get() {
    // Each call repeats the full chain: resolve both providers, call the module, check for null.
    return provideSearchWebViewTracing(module, firebasePerformanceProvider.get(), traceDurationStoreProvider.get());
  }

  public static PerformanceTracingModule_ProvideSearchWebViewTracingFactory create(
      PerformanceTracingModule module,
      javax.inject.Provider<FirebasePerformance> firebasePerformanceProvider,
      javax.inject.Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Converts javax.inject providers with Providers.asDaggerProvider so get() deals with one
    // provider type.
    return new PerformanceTracingModule_ProvideSearchWebViewTracingFactory(module, Providers.asDaggerProvider(firebasePerformanceProvider), Providers.asDaggerProvider(traceDurationStoreProvider));
  }

  public static PerformanceTracingModule_ProvideSearchWebViewTracingFactory create(
      PerformanceTracingModule module, Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Stores the Dagger providers directly.
    return new PerformanceTracingModule_ProvideSearchWebViewTracingFactory(module, firebasePerformanceProvider, traceDurationStoreProvider);
  }

  public static SearchWebViewFirstInteractionPointTracing provideSearchWebViewTracing(
      PerformanceTracingModule instance, FirebasePerformance firebasePerformance,
      TraceDurationStore traceDurationStore) {
    // A null return from the module raises a NullPointerException here, surfacing the problem at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchWebViewTracing(firebasePerformance, traceDurationStore));
  }
}
