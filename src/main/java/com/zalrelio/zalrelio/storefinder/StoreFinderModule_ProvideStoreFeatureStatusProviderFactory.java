/*
 * Dagger factory that yields a StoreFeatureStatusProvider from
 * StoreFinderModule.provideStoreFeatureStatusProvider, given a Context from the held provider.
 * get() keeps no result, so each call fetches the Context and invokes the module anew. The two
 * create overloads differ only in whether the provider must first be wrapped from javax.inject
 * into Dagger's own Provider type.
 */
package com.zalrelio.zalrelio.storefinder;

import android.content.Context;

import com.zalrelio.common.facade.StoreFeatureStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StoreFinderModule_ProvideStoreFeatureStatusProviderFactory implements Factory<StoreFeatureStatusProvider> {
  private final StoreFinderModule module;

  private final Provider<Context> contextProvider;

  public StoreFinderModule_ProvideStoreFeatureStatusProviderFactory(StoreFinderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoreFeatureStatusProvider get() {
    return provideStoreFeatureStatusProvider(module, contextProvider.get());
  }

  public static StoreFinderModule_ProvideStoreFeatureStatusProviderFactory create(
      StoreFinderModule module, javax.inject.Provider<Context> contextProvider) {
    return new StoreFinderModule_ProvideStoreFeatureStatusProviderFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static StoreFinderModule_ProvideStoreFeatureStatusProviderFactory create(
      StoreFinderModule module, Provider<Context> contextProvider) {
    return new StoreFinderModule_ProvideStoreFeatureStatusProviderFactory(module, contextProvider);
  }

  /**
   * Static so the value can be built without a factory instance; a null result from the module
   * throws instead of being injected.
   */
  public static StoreFeatureStatusProvider provideStoreFeatureStatusProvider(
      StoreFinderModule module, Context context) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.provideStoreFeatureStatusProvider(context));
  }
}
