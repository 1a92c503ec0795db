/*
 * Dagger factory that yields a HomeRepository by handing the context from its provider to the
 * module's provideHomeRepository and rejecting a null result.
 */
package com.zalrelio.zalrelio.homescreen;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class HomeModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final HomeModule module;

  private final Provider<Context> contextProvider;

  public HomeModule_ProvideHomeRepositoryFactory(HomeModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeRepository get() {
    // A context is fetched and the module method called on every get(); this factory caches
    // nothing between calls.
    return provideHomeRepository(module, contextProvider.get());
  }

  public static HomeModule_ProvideHomeRepositoryFactory create(HomeModule module,
      Provider<Context> contextProvider) {
    return new HomeModule_ProvideHomeRepositoryFactory(module, contextProvider);
  }

  public static HomeRepository provideHomeRepository(HomeModule instance, Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeRepository(context));
  }
}
