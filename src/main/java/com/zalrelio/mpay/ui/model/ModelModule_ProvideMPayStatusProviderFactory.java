/*
 * Produces MPayStatusProvider objects for the injection graph by forwarding a freshly resolved
 * Context to ModelModule.provideMPayStatusProvider and refusing a null result. Callers can build
 * it from either a Dagger or a javax.inject Provider.
 */
package com.zalrelio.mpay.ui.model;

import android.content.Context;

import com.zalrelio.common.facade.mpay.MPayStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ModelModule_ProvideMPayStatusProviderFactory implements Factory<MPayStatusProvider> {
  private final ModelModule module;

  /**
   * Resolved lazily, on each get() call.
   */
  private final Provider<Context> contextProvider;

  public ModelModule_ProvideMPayStatusProviderFactory(ModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MPayStatusProvider get() {
    // Each call goes back to the module, so this factory adds no reuse of its own.
    return provideMPayStatusProvider(module, contextProvider.get());
  }

  public static ModelModule_ProvideMPayStatusProviderFactory create(ModelModule module,
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject.Provider is adapted first, so both create overloads store the same type.
    return new ModelModule_ProvideMPayStatusProviderFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ModelModule_ProvideMPayStatusProviderFactory create(ModelModule module,
      Provider<Context> contextProvider) {
    return new ModelModule_ProvideMPayStatusProviderFactory(module, contextProvider);
  }

  /** Proxies {@link ModelModule#provideMPayStatusProvider(Context)}. */
  public static MPayStatusProvider provideMPayStatusProvider(ModelModule instance, Context context) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMPayStatusProvider(context));
  }
}
