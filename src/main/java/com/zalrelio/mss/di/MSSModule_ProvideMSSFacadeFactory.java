/*
 * Produces an MSSFacade from an Android Context by delegating to MSSModule's provideMSSFacade.
 * get() fetches the Context from the stored provider on every call and passes it to the static
 * provide method.
 */
package com.zalrelio.mss.di;

import android.content.Context;

import com.zalrelio.mss.facade.MSSFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MSSModule_ProvideMSSFacadeFactory implements Factory<MSSFacade> {
  private final MSSModule module;

  /**
   * Queried on each get() and never during construction.
   */
  private final Provider<Context> contextProvider;

  public MSSModule_ProvideMSSFacadeFactory(
      MSSModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MSSFacade get() {
    return provideMSSFacade(module, contextProvider.get());
  }

  public static MSSModule_ProvideMSSFacadeFactory create(
      MSSModule module, Provider<Context> contextProvider) {
    return new MSSModule_ProvideMSSFacadeFactory(module, contextProvider);
  }

  public static MSSModule_ProvideMSSFacadeFactory create(
      MSSModule module, javax.inject.Provider<Context> contextProvider) {
    return new MSSModule_ProvideMSSFacadeFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Static, so a caller that already has a Context can get a facade without a factory instance;
   * checkNotNullFromProvides throws a NullPointerException when the module returns null.
   */
  public static MSSFacade provideMSSFacade(MSSModule instance, Context context) {
    // The result is checked through Preconditions.checkNotNullFromProvides instead of being returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSFacade(context));
  }
}
