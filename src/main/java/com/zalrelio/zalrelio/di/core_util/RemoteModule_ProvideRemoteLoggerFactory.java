/*
 * Yields a RemoteLogger by passing a Context from contextProvider to RemoteModule on each get().
 * The static provide method can also be called directly with a module and Context, and it throws
 * rather than returning null.
 */
package com.zalrelio.zalrelio.di.core_util;

import android.content.Context;

import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RemoteModule_ProvideRemoteLoggerFactory implements Factory<RemoteLogger> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  public RemoteModule_ProvideRemoteLoggerFactory(RemoteModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteLogger get() {
    // A Context is fetched on every request; whether the logger itself is reused is left to the
    // module or the component's scoping.
    return provideRemoteLogger(module, contextProvider.get());
  }

  public static RemoteLogger provideRemoteLogger(RemoteModule instance, Context context) {
    // A null logger from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteLogger(context));
  }

  public static RemoteModule_ProvideRemoteLoggerFactory create(RemoteModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider into the Dagger Provider the constructor stores.
    return new RemoteModule_ProvideRemoteLoggerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static RemoteModule_ProvideRemoteLoggerFactory create(RemoteModule module,
      Provider<Context> contextProvider) {
    return new RemoteModule_ProvideRemoteLoggerFactory(module, contextProvider);
  }
}
