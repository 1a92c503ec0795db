/*
 * Exposes ScopeModule.provideMainDispatcher as a Factory of CoroutineDispatcher; get and the
 * static method both route to the same module call.
 */
package com.zalrelio.util.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScopeModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ScopeModule module;

  public ScopeModule_ProvideMainDispatcherFactory(ScopeModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher(module);
  }

  public static ScopeModule_ProvideMainDispatcherFactory create(ScopeModule module) {
    return new ScopeModule_ProvideMainDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideMainDispatcher(ScopeModule instance) {
    // Callers never see null: a null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMainDispatcher());
  }
}
