/*
 * Supplies MPayStatusHelper instances by calling HelperModule's provider method with a Context
 * taken fresh from the injected provider on each get(). Nothing is cached here, so repeated get()
 * calls run the module method again.
 */
package com.zalrelio.mpay.helper;

import android.content.Context;

import com.zalrelio.mpay.MPayStatusHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideMPayStatusHelperFactory implements Factory<MPayStatusHelper> {
  private final HelperModule module;
  private final Provider<Context> contextProvider;

  public HelperModule_ProvideMPayStatusHelperFactory(HelperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MPayStatusHelper get() {
    return provideMPayStatusHelper(module, contextProvider.get());
  }

  public static MPayStatusHelper provideMPayStatusHelper(HelperModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing helper fails
    // at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideMPayStatusHelper(context));
  }

  public static HelperModule_ProvideMPayStatusHelperFactory create(HelperModule module,
      Provider<Context> contextProvider) {
    return new HelperModule_ProvideMPayStatusHelperFactory(module, contextProvider);
  }

  public static HelperModule_ProvideMPayStatusHelperFactory create(HelperModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps a javax.inject provider so both provider kinds reach the same constructor.
    return new HelperModule_ProvideMPayStatusHelperFactory(module, Providers.asDaggerProvider(contextProvider));
  }
}
