/*
 * Supplies CheckoutFirstInteractionPointTracing to Dagger by calling
 * PerformanceTracingModule.provideCheckoutFirstInteractionPointTracing. A FirebasePerformance and
 * a TraceDurationStore are drawn from two providers for each call. The module instance and both
 * providers are fixed when the factory is created. Each get() resolves the dependencies and asks
 * the module again, so whether the same tracer comes back depends on the module method, not on
 * this class. The static helper turns a null from the module into an immediate failure.
 */
package com.zalrelio.marketplace.performance.tracing.di;

import com.google.firebase.perf.FirebasePerformance;
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;
import com.zalrelio.marketplace.performance.tracing.custom_tracing.checkout.CheckoutFirstInteractionPointTracing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PerformanceTracingModule_ProvideCheckoutFirstInteractionPointTracingFactory implements Factory<CheckoutFirstInteractionPointTracing> {
  /**
   * Instance whose provide method actually builds the tracer; it must be non-null, because the
   * static helper dereferences it on every get().
   */
  private final PerformanceTracingModule module;

  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  /**
   * Looked up lazily on each get(), after the FirebasePerformance provider.
   */
  private final Provider<TraceDurationStore> traceDurationStoreProvider;

  public PerformanceTracingModule_ProvideCheckoutFirstInteractionPointTracingFactory(
      PerformanceTracingModule module, Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    this.module = module;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.traceDurationStoreProvider = traceDurationStoreProvider;
  }

  @Override
  public CheckoutFirstInteractionPointTracing get() {
    // Delegates to the static helper so that injection and direct static calls share the same null
    // check.
    return provideCheckoutFirstInteractionPointTracing(module, firebasePerformanceProvider.get(), traceDurationStoreProvider.get());
  }

  public static PerformanceTracingModule_ProvideCheckoutFirstInteractionPointTracingFactory create(
      PerformanceTracingModule module,
      javax.inject.Provider<FirebasePerformance> firebasePerformanceProvider,
      javax.inject.Provider<TraceDurationStore> traceDurationStoreProvider) {
    // Variant for javax.inject providers; each is adapted with Providers.asDaggerProvider once,
    // while the module is passed through unchanged.
    return new PerformanceTracingModule_ProvideCheckoutFirstInteractionPointTracingFactory(module, Providers.asDaggerProvider(firebasePerformanceProvider), Providers.asDaggerProvider(traceDurationStoreProvider));
  }

  public static PerformanceTracingModule_ProvideCheckoutFirstInteractionPointTracingFactory create(
      PerformanceTracingModule module, Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TraceDurationStore> traceDurationStoreProvider) {
    return new PerformanceTracingModule_ProvideCheckoutFirstInteractionPointTracingFactory(module, firebasePerformanceProvider, traceDurationStoreProvider);
  }

  public static CheckoutFirstInteractionPointTracing provideCheckoutFirstInteractionPointTracing(
      PerformanceTracingModule instance, FirebasePerformance firebasePerformance,
      TraceDurationStore traceDurationStore) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing tracer fails at injection time instead of inside later tracing calls.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutFirstInteractionPointTracing(firebasePerformance, traceDurationStore));
  }
}
