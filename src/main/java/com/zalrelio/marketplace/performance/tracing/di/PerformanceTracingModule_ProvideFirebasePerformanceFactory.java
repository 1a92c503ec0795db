/*
 * Supplies FirebasePerformance to Dagger by calling
 * PerformanceTracingModule.provideFirebasePerformance on each get(). It rejects a null return. It
 * needs no other dependencies, only the module instance given at creation.
 */
package com.zalrelio.marketplace.performance.tracing.di;

import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceTracingModule_ProvideFirebasePerformanceFactory implements Factory<FirebasePerformance> {
  private final PerformanceTracingModule module;

  public PerformanceTracingModule_ProvideFirebasePerformanceFactory(
      PerformanceTracingModule module) {
    this.module = module;
  }

  @Override
  public FirebasePerformance get() {
    // Calls the module again each time; this class adds no caching.
    return provideFirebasePerformance(module);
  }

  public static PerformanceTracingModule_ProvideFirebasePerformanceFactory create(
      PerformanceTracingModule module) {
    return new PerformanceTracingModule_ProvideFirebasePerformanceFactory(module);
  }

  public static FirebasePerformance provideFirebasePerformance(PerformanceTracingModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so
    // dependent tracers never receive a null FirebasePerformance.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebasePerformance());
  }
}
