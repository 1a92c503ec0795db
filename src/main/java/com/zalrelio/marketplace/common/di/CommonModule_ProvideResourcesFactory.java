/*
 * Produces Resources by passing a Context from its provider to a CommonModule instance that was
 * supplied at construction. A null result is rejected.
 */
package com.zalrelio.marketplace.common.di;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory of CommonModule.provideResources: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class CommonModule_ProvideResourcesFactory implements Factory<Resources> {
  /**
   * The module is an instance held by the factory, so provideResources may use its state, and
   * every get() calls this same instance.
   */
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  public CommonModule_ProvideResourcesFactory(CommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, contextProvider.get());
  }

  /**
   * Adapts a javax.inject provider into Dagger's Provider type; the other overload takes one as it
   * is.
   */
  public static CommonModule_ProvideResourcesFactory create(CommonModule module, javax.inject.Provider<Context> contextProvider) {
    return new CommonModule_ProvideResourcesFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CommonModule_ProvideResourcesFactory create(CommonModule module, Provider<Context> contextProvider) {
    return new CommonModule_ProvideResourcesFactory(module, contextProvider);
  }

  /**
   * Callable without a factory when a Context is already at hand. A null from the module throws
   * NullPointerException instead of reaching the caller.
   */
  public static Resources provideResources(CommonModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
