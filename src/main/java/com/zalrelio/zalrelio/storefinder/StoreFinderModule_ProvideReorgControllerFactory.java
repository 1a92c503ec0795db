/*
 * Dagger factory that produces a ReorgController by calling
 * StoreFinderModule.provideReorgController with a Context from the injected provider. Nothing is
 * cached here: every get() reads the provider again and calls the module again. A javax.inject
 * provider is adapted with Providers.asDaggerProvider before it is stored, so both create
 * overloads end up holding the same kind of provider.
 */
package com.zalrelio.zalrelio.storefinder;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StoreFinderModule_ProvideReorgControllerFactory implements Factory<ReorgController> {
  private final StoreFinderModule module;

  private final Provider<Context> contextProvider;

  public StoreFinderModule_ProvideReorgControllerFactory(StoreFinderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReorgController get() {
    return provideReorgController(module, contextProvider.get());
  }

  public static StoreFinderModule_ProvideReorgControllerFactory create(StoreFinderModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new StoreFinderModule_ProvideReorgControllerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static StoreFinderModule_ProvideReorgControllerFactory create(StoreFinderModule module,
      Provider<Context> contextProvider) {
    return new StoreFinderModule_ProvideReorgControllerFactory(module, contextProvider);
  }

  /**
   * A null from the module fails here with an exception rather than being handed to the injection
   * site.
   */
  public static ReorgController provideReorgController(StoreFinderModule module, Context context) {
    // Preconditions.checkNotNullFromProvides wraps the module result.
    return Preconditions.checkNotNullFromProvides(module.provideReorgController(context));
  }
}
