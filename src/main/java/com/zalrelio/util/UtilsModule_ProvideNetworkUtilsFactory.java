/*
 * Supplies NetworkUtils through UtilsModule's provideNetworkUtils, taking the Context argument
 * from a provider at request time rather than at construction. The create overloads accept either
 * provider kind, converting javax.inject ones with Providers.asDaggerProvider.
 */
package com.zalrelio.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UtilsModule_ProvideNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideNetworkUtilsFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    // The context provider is queried on each get, so the module method sees whatever Context it
    // currently returns.
    return provideNetworkUtils(module, contextProvider.get());
  }

  public static UtilsModule_ProvideNetworkUtilsFactory create(UtilsModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new UtilsModule_ProvideNetworkUtilsFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static UtilsModule_ProvideNetworkUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideNetworkUtilsFactory(module, contextProvider);
  }

  public static NetworkUtils provideNetworkUtils(UtilsModule instance, Context context) {
    // A null NetworkUtils from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtils(context));
  }
}
