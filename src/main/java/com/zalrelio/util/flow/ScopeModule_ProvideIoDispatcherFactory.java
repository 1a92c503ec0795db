/*
 * Supplies the dispatcher returned by ScopeModule.provideIoDispatcher; the factory holds only the
 * module and delegates to it each time get runs.
 */
package com.zalrelio.util.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScopeModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ScopeModule module;

  public ScopeModule_ProvideIoDispatcherFactory(ScopeModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher(module);
  }

  public static ScopeModule_ProvideIoDispatcherFactory create(ScopeModule module) {
    return new ScopeModule_ProvideIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideIoDispatcher(ScopeModule instance) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }
}
