/*
 * Gives dependency injection a way to obtain MPayUserProfileViewModel: get() resolves the Context
 * and calls ModelModule through the static proxy, which throws on a null result. Nothing is cached
 * here.
 */
package com.zalrelio.mpay.ui.model;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ModelModule_ProvideMPayUserProfileViewModelFactory implements Factory<MPayUserProfileViewModel> {
  private final ModelModule module;

  /**
   * Queried again on every get() call.
   */
  private final Provider<Context> contextProvider;

  public ModelModule_ProvideMPayUserProfileViewModelFactory(ModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MPayUserProfileViewModel get() {
    // Every get() runs the module method again; any sharing of one view model must come from the
    // module or from a scope around this factory.
    return provideMPayUserProfileViewModel(module, contextProvider.get());
  }

  public static ModelModule_ProvideMPayUserProfileViewModelFactory create(ModelModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts the javax.inject.Provider so that both overloads end up with one field type.
    return new ModelModule_ProvideMPayUserProfileViewModelFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ModelModule_ProvideMPayUserProfileViewModelFactory create(ModelModule module,
      Provider<Context> contextProvider) {
    return new ModelModule_ProvideMPayUserProfileViewModelFactory(module, contextProvider);
  }

  /** Proxies {@link ModelModule#provideMPayUserProfileViewModel(Context)}. */
  public static MPayUserProfileViewModel provideMPayUserProfileViewModel(ModelModule instance, Context context) {
    // A null view model from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMPayUserProfileViewModel(context));
  }
}
