/*
 * Returns the CoroutineDispatcher from ScopeModule.provideDefaultDispatcher as a Dagger Factory,
 * calling the module on every get because this class keeps no cached value.
 */
package com.zalrelio.util.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScopeModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ScopeModule module;

  public ScopeModule_ProvideDefaultDispatcherFactory(ScopeModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher(module);
  }

  public static ScopeModule_ProvideDefaultDispatcherFactory create(ScopeModule module) {
    return new ScopeModule_ProvideDefaultDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideDefaultDispatcher(ScopeModule instance) {
    // A null dispatcher from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultDispatcher());
  }
}
