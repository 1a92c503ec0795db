/*
 * Supplies PDPKickOffTracing to Dagger through PerformanceTracingModule.providePDPKickOffTracing.
 * A FirebasePerformance and a TraceDurationStore are pulled from providers captured when the
 * factory is created. Each get() resolves both, hands them to the module method with the stored
 * module and checks that the result is not null. No tracer is held here between calls.
 */
package com.zalrelio.marketplace.performance.tracing.di;

import com.google.firebase.perf.FirebasePerformance;
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;
import com.zalrelio.marketplace.performance.tracing.custom_tracing.PDPKickOffTracing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PerformanceTracingModule_ProvidePDPKickOffTracingFactory implements Factory<PDPKickOffTracing> {
  /**
   * Module whose providePDPKickOffTracing does the construction; fixed for the factory's lifetime.
   */
  private final PerformanceTracingModule module;

  /**
   * Resolved per get() call, first among the two dependencies.
   */
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  private final Provider<TraceDurationStore> traceDurationStoreProvider;

  public PerformanceTracingModule_ProvidePDPKickOffTracingFactory(PerformanceTracingModule module,
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    this.module = module;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.traceDurationStoreProvider = traceDurationStoreProvider;
  }

  @Override
  public PDPKickOffTracing get() {
    // Fetches both dependencies fresh on every call before delegating, so a failing provider
    // prevents the module method from running at all.
    return providePDPKickOffTracing(module, firebasePerformanceProvider.get(), traceDurationStoreProvider.get());
  }

  public static PerformanceTracingModule_ProvidePDPKickOffTracingFactory create(
      PerformanceTracingModule module,
      javax.inject.Provider<FirebasePerformance> firebasePerformanceProvider,
      javax.inject.Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Wraps the javax.inject providers with Providers.asDaggerProvider; the module reference is
    // stored as given.
    return new PerformanceTracingModule_ProvidePDPKickOffTracingFactory(module, Providers.asDaggerProvider(firebasePerformanceProvider), Providers.asDaggerProvider(traceDurationStoreProvider));
  }

  public static PerformanceTracingModule_ProvidePDPKickOffTracingFactory create(
      PerformanceTracingModule module, Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Overload for providers that are already Dagger providers; no conversion is done.
    return new PerformanceTracingModule_ProvidePDPKickOffTracingFactory(module, firebasePerformanceProvider, traceDurationStoreProvider);
  }

  public static PDPKickOffTracing providePDPKickOffTracing(PerformanceTracingModule instance,
      FirebasePerformance firebasePerformance, TraceDurationStore traceDurationStore) {
    // A null from the module triggers a NullPointerException from checkNotNullFromProvides,
    // stopping injection at this binding.
    return Preconditions.checkNotNullFromProvides(instance.providePDPKickOffTracing(firebasePerformance, traceDurationStore));
  }
}
