/*
 * Supplies SearchKickOffTracing to Dagger via
 * PerformanceTracingModule.provideSearchKickOffTracing. It draws a FirebasePerformance and a
 * TraceDurationStore from two providers on each request. Creation only captures the module and
 * providers. get() resolves the dependencies in argument order, calls the module and rejects a
 * null result, so every request reaches the module again.
 */
package com.zalrelio.marketplace.performance.tracing.di;

import com.google.firebase.perf.FirebasePerformance;
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;
import com.zalrelio.marketplace.performance.tracing.custom_tracing.SearchKickOffTracing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PerformanceTracingModule_ProvideSearchKickOffTracingFactory implements Factory<SearchKickOffTracing> {
  /**
   * Module instance whose provide method builds each SearchKickOffTracing.
   */
  private final PerformanceTracingModule module;

  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  /**
   * Held as a provider so the store is obtained at request time, not when the factory is made.
   */
  private final Provider<TraceDurationStore> traceDurationStoreProvider;

  public PerformanceTracingModule_ProvideSearchKickOffTracingFactory(
      PerformanceTracingModule module, Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    this.module = module;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.traceDurationStoreProvider = traceDurationStoreProvider;
  }

  @Override
  public SearchKickOffTracing get() {
    // Evaluates the FirebasePerformance provider before the TraceDurationStore provider, then
    // delegates.
    return provideSearchKickOffTracing(module, firebasePerformanceProvider.get(), traceDurationStoreProvider.get());
  }

  public static PerformanceTracingModule_ProvideSearchKickOffTracingFactory create(
      PerformanceTracingModule module,
      javax.inject.Provider<FirebasePerformance> firebasePerformanceProvider,
      javax.inject.Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Variant taking javax.inject providers; Providers.asDaggerProvider adapts each before
    // storage.
    return new PerformanceTracingModule_ProvideSearchKickOffTracingFactory(module, Providers.asDaggerProvider(firebasePerformanceProvider), Providers.asDaggerProvider(traceDurationStoreProvider));
  }

  public static PerformanceTracingModule_ProvideSearchKickOffTracingFactory create(
      PerformanceTracingModule module, Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Takes Dagger providers and stores them without wrapping.
    return new PerformanceTracingModule_ProvideSearchKickOffTracingFactory(module, firebasePerformanceProvider, traceDurationStoreProvider);
  }

  public static SearchKickOffTracing provideSearchKickOffTracing(PerformanceTracingModule instance,
      FirebasePerformance firebasePerformance, TraceDurationStore traceDurationStore) {
    // Throws a NullPointerException via checkNotNullFromProvides if the module returns null, so
    // consumers never get a null tracer.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchKickOffTracing(firebasePerformance, traceDurationStore));
  }
}
