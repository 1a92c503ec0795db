/*
 * Supplies MPayFacade by calling MPayModule.provideMPayFacade with a Context resolved from its
 * provider on every get(). A null result from the module fails fast in
 * Preconditions.checkNotNullFromProvides.
 */
package com.zalrelio.mpay;

import android.content.Context;

import com.zalrelio.mpay.facade.MPayFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MPayModule_ProvideMPayFacadeFactory implements Factory<MPayFacade> {
  private final MPayModule module;

  private final Provider<Context> contextProvider;

  public MPayModule_ProvideMPayFacadeFactory(MPayModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MPayFacade get() {
    return provideMPayFacade(module, contextProvider.get());
  }

  public static MPayModule_ProvideMPayFacadeFactory create(MPayModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject provider to the Dagger provider type that the constructor takes.
    return new MPayModule_ProvideMPayFacadeFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static MPayModule_ProvideMPayFacadeFactory create(MPayModule module,
      Provider<Context> contextProvider) {
    return new MPayModule_ProvideMPayFacadeFactory(module, contextProvider);
  }

  public static MPayFacade provideMPayFacade(MPayModule instance, Context context) {
    // Throws a NullPointerException if the module returns no facade.
    return Preconditions.checkNotNullFromProvides(instance.provideMPayFacade(context));
  }
}
