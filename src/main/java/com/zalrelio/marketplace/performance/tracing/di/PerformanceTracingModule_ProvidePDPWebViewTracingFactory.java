/*
 * Supplies PDPWebViewFirstInteractionPointTracing to Dagger by calling
 * PerformanceTracingModule.providePDPWebViewTracing. The module method name differs from the type
 * name, so searches for the type will not find this binding by method name. Each get() resolves a
 * FirebasePerformance and a TraceDurationStore from the stored providers and passes them with the
 * module. It then null-checks the result, keeping nothing cached.
 */
package com.zalrelio.marketplace.performance.tracing.di;

import com.google.firebase.perf.FirebasePerformance;
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;
import com.zalrelio.marketplace.performance.tracing.custom_tracing.PDPWebViewFirstInteractionPointTracing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PerformanceTracingModule_ProvidePDPWebViewTracingFactory implements Factory<PDPWebViewFirstInteractionPointTracing> {
  /**
   * Instance that owns providePDPWebViewTracing; used unchanged on every call.
   */
  private final PerformanceTracingModule module;

  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  /**
   * Consulted lazily, only when a tracer is requested.
   */
  private final Provider<TraceDurationStore> traceDurationStoreProvider;

  public PerformanceTracingModule_ProvidePDPWebViewTracingFactory(PerformanceTracingModule module,
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    this.module = module;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.traceDurationStoreProvider = traceDurationStoreProvider;
  }

  @Override
  public PDPWebViewFirstInteractionPointTracing get() {
    // Routes through the static helper so every path applies the same null check.
    return providePDPWebViewTracing(module, firebasePerformanceProvider.get(), traceDurationStoreProvider.get());
  }

  public static PerformanceTracingModule_ProvidePDPWebViewTracingFactory create(
      PerformanceTracingModule module,
      javax.inject.Provider<FirebasePerformance> firebasePerformanceProvider,
      javax.inject.Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Accepts javax.inject providers and adapts each with Providers.asDaggerProvider once, at
    // creation.
    return new PerformanceTracingModule_ProvidePDPWebViewTracingFactory(module, Providers.asDaggerProvider(firebasePerformanceProvider), Providers.asDaggerProvider(traceDurationStoreProvider));
  }

  public static PerformanceTracingModule_ProvidePDPWebViewTracingFactory create(
      PerformanceTracingModule module, Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Keeps the given Dagger providers as they are.
    return new PerformanceTracingModule_ProvidePDPWebViewTracingFactory(module, firebasePerformanceProvider, traceDurationStoreProvider);
  }

  public static PDPWebViewFirstInteractionPointTracing providePDPWebViewTracing(
      PerformanceTracingModule instance, FirebasePerformance firebasePerformance,
      TraceDurationStore traceDurationStore) {
    // checkNotNullFromProvides throws a NullPointerException when providePDPWebViewTracing returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providePDPWebViewTracing(firebasePerformance, traceDurationStore));
  }
}
