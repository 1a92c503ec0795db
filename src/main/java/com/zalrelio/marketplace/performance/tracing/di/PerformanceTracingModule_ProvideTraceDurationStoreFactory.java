/*
 * Supplies TraceDurationStore to Dagger by calling
 * PerformanceTracingModule.provideTraceDurationStore on each get(), and fails fast on a null
 * return. It needs only the module instance. Its output feeds the TraceDurationStore providers
 * that the tracing factories resolve.
 */
package com.zalrelio.marketplace.performance.tracing.di;

import com.zalrelio.marketplace.performance.tracing.TraceDurationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceTracingModule_ProvideTraceDurationStoreFactory implements Factory<TraceDurationStore> {
  private final PerformanceTracingModule module;

  public PerformanceTracingModule_ProvideTraceDurationStoreFactory(
      PerformanceTracingModule module) {
    this.module = module;
  }

  @Override
  public TraceDurationStore get() {
    // Calls the module again each time; any single shared store has to come from the module or an
    // outer scope.
    return provideTraceDurationStore(module);
  }

  public static PerformanceTracingModule_ProvideTraceDurationStoreFactory create(
      PerformanceTracingModule module) {
    return new PerformanceTracingModule_ProvideTraceDurationStoreFactory(module);
  }

  public static TraceDurationStore provideTraceDurationStore(PerformanceTracingModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // tracers never receive a null store.
    return Preconditions.checkNotNullFromProvides(instance.provideTraceDurationStore());
  }
}
