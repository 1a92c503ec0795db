/*
 * Supplies OptimizelyTracking by taking an Android Context from its provider and passing it to
 * OptimizelyModule.provideOptimizelyTracking. The constructor only stores the module and the
 * provider, so the Context is resolved when get() runs. The static provide method performs the
 * module call with a null check.
 */
package com.zalrelio.marketplace.analytics.optimizely;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.OptimizelyTracking;

public final class OptimizelyModule_ProvideOptimizelyTrackingFactory implements Factory<OptimizelyTracking> {
  private final OptimizelyModule module;

  private final Provider<Context> contextProvider;

  public OptimizelyModule_ProvideOptimizelyTrackingFactory(OptimizelyModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OptimizelyTracking get() {
    return provideOptimizelyTracking(module, contextProvider.get());
  }

  public static OptimizelyModule_ProvideOptimizelyTrackingFactory create(OptimizelyModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts the javax.inject.Provider to Dagger's Provider type so it fits the constructor's
    // parameter.
    return new OptimizelyModule_ProvideOptimizelyTrackingFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static OptimizelyModule_ProvideOptimizelyTrackingFactory create(OptimizelyModule module,
      Provider<Context> contextProvider) {
    return new OptimizelyModule_ProvideOptimizelyTrackingFactory(module, contextProvider);
  }

  public static OptimizelyTracking provideOptimizelyTracking(OptimizelyModule instance,
      Context context) {
    // Throws NullPointerException if the module method returns null, so callers on this path never
    // receive a null tracker.
    return Preconditions.checkNotNullFromProvides(instance.provideOptimizelyTracking(context));
  }
}
