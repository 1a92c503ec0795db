/*
 * Hands out MPayPaymentController objects for dependency injection: get() resolves a Context from
 * the stored provider and passes it, with the ModelModule, to the static provide method, which
 * calls the module and rejects null.
 */
package com.zalrelio.mpay.ui.model;

import android.content.Context;

import com.zalrelio.common.facade.mpay.MPayPaymentController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ModelModule_ProvideMPayPaymentControllerFactory implements Factory<MPayPaymentController> {
  private final ModelModule module;

  /**
   * Read on every get() call, not captured at construction.
   */
  private final Provider<Context> contextProvider;

  public ModelModule_ProvideMPayPaymentControllerFactory(ModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MPayPaymentController get() {
    // No caching happens here; each get() calls the module again, so whether callers share one
    // controller is decided by the module or by any scoping wrapped around this factory.
    return provideMPayPaymentController(module, contextProvider.get());
  }

  public static ModelModule_ProvideMPayPaymentControllerFactory create(ModelModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ModelModule_ProvideMPayPaymentControllerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ModelModule_ProvideMPayPaymentControllerFactory create(ModelModule module,
      Provider<Context> contextProvider) {
    return new ModelModule_ProvideMPayPaymentControllerFactory(module, contextProvider);
  }

  /** Proxies {@link ModelModule#provideMPayPaymentController(Context)}. */
  public static MPayPaymentController provideMPayPaymentController(ModelModule instance, Context context) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideMPayPaymentController(context));
  }
}
