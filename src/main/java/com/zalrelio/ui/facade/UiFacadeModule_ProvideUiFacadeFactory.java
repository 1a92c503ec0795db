/*
 * Dagger factory that yields a UiFacade by passing the Context from contextProvider to
 * UiFacadeModule.provideUiFacade.
 */
package com.zalrelio.ui.facade;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UiFacadeModule_ProvideUiFacadeFactory
  implements Factory<UiFacade>
{
  private final UiFacadeModule module;
  private final Provider<Context> contextProvider;

  public UiFacadeModule_ProvideUiFacadeFactory(UiFacadeModule module, Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Adapts a javax.inject.Provider with Providers.asDaggerProvider so both provider kinds share
   * one constructor.
   */
  public static UiFacadeModule_ProvideUiFacadeFactory create(UiFacadeModule module, javax.inject.Provider<Context> contextProvider)
  {
    return new UiFacadeModule_ProvideUiFacadeFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static UiFacadeModule_ProvideUiFacadeFactory create(UiFacadeModule module, Provider<Context> contextProvider)
  {
    return new UiFacadeModule_ProvideUiFacadeFactory(module, contextProvider);
  }

  public static UiFacade provideUiFacade(UiFacadeModule module, Context context)
  {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive null.
    return (UiFacade)Preconditions.checkNotNullFromProvides(module.provideUiFacade(context));
  }

  public UiFacade get()
  {
    // Each call asks contextProvider for a Context and calls the module again; nothing is cached
    // here.
    return provideUiFacade(this.module, (Context)this.contextProvider.get());
  }
}
