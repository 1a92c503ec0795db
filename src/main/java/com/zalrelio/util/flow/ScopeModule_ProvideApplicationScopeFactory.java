/*
 * Hands out the CoroutineScope produced by ScopeModule.provideApplicationScope through Dagger's
 * Factory interface; get forwards to the static method with the stored module.
 */
package com.zalrelio.util.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  private final ScopeModule module;

  public ScopeModule_ProvideApplicationScopeFactory(ScopeModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationScope(module);
  }

  public static ScopeModule_ProvideApplicationScopeFactory create(ScopeModule module) {
    return new ScopeModule_ProvideApplicationScopeFactory(module);
  }

  public static CoroutineScope provideApplicationScope(ScopeModule instance) {
    // The module is called on each request, and a null scope triggers a NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationScope());
  }
}
