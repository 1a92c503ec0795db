/*
 * Hands DispatcherHelper to a Dagger graph. Each get() takes a Context from contextProvider and
 * calls CoroutineModule.provideDispatcherHelper with it. create accepts either provider kind and
 * wraps javax.inject ones, so the field always holds a Dagger Provider.
 */
package com.zalrelio.common.coroutine;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoroutineModule_ProvideDispatcherHelperFactory implements Factory<DispatcherHelper> {
  private final CoroutineModule module;

  private final Provider<Context> contextProvider;

  public CoroutineModule_ProvideDispatcherHelperFactory(CoroutineModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DispatcherHelper get() {
    return provideDispatcherHelper(module, contextProvider.get());
  }

  public static CoroutineModule_ProvideDispatcherHelperFactory create(CoroutineModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new CoroutineModule_ProvideDispatcherHelperFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CoroutineModule_ProvideDispatcherHelperFactory create(CoroutineModule module,
      Provider<Context> contextProvider) {
    return new CoroutineModule_ProvideDispatcherHelperFactory(module, contextProvider);
  }

  public static DispatcherHelper provideDispatcherHelper(CoroutineModule instance, Context context) {
    // If the module returns null for a context, get() throws a NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherHelper(context));
  }
}
