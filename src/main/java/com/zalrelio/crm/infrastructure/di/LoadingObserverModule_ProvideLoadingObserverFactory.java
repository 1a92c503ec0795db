/*
 * Supplies a LoadingObserver by handing a Context to LoadingObserverModule.provideLoadingObserver.
 * get() resolves the Context lazily and delegates to the static helper, and the helper rejects a
 * null from the module. The create overloads let callers pass either provider type.
 */
package com.zalrelio.crm.infrastructure.di;

import android.content.Context;

import com.zalrelio.crm.infrastructure.ui.LoadingObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoadingObserverModule_ProvideLoadingObserverFactory implements Factory<LoadingObserver> {
  private final LoadingObserverModule module;

  private final Provider<Context> contextProvider;

  public LoadingObserverModule_ProvideLoadingObserverFactory(LoadingObserverModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadingObserver get() {
    // No instance is kept between calls: every get() builds its result anew through the module.
    return provideLoadingObserver(module, contextProvider.get());
  }

  public static LoadingObserverModule_ProvideLoadingObserverFactory create(
      LoadingObserverModule module, javax.inject.Provider<Context> contextProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider so that the field keeps a single
    // type.
    return new LoadingObserverModule_ProvideLoadingObserverFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static LoadingObserverModule_ProvideLoadingObserverFactory create(
      LoadingObserverModule module, Provider<Context> contextProvider) {
    return new LoadingObserverModule_ProvideLoadingObserverFactory(module, contextProvider);
  }

  public static LoadingObserver provideLoadingObserver(LoadingObserverModule instance,
      Context context) {
    // Static entry point that callers can use with their own module and Context, skipping the
    // factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingObserver(context));
  }
}
