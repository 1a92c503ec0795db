/*
 * Dagger factory that supplies a CoroutineRestCaller by handing a Context from the provider to
 * RestModule.provideCoroutineRestCaller. The provider and the module method are both called afresh
 * on every get.
 */
package com.zalrelio.network.rest;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RestModule_ProvideCoroutineRestCallerFactory
  implements Factory
{
  private final Provider<Context> contextProvider;
  private final RestModule module;
  
  public RestModule_ProvideCoroutineRestCallerFactory(RestModule module, Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  public static RestModule_ProvideCoroutineRestCallerFactory create(RestModule module, Provider<Context> contextProvider)
  {
    return new RestModule_ProvideCoroutineRestCallerFactory(module, contextProvider);
  }
  
  /**
   * Accepts a javax.inject provider and converts it with Providers.asDaggerProvider before
   * constructing the factory.
   */
  public static RestModule_ProvideCoroutineRestCallerFactory create(RestModule module, javax.inject.Provider<Context> contextProvider)
  {
    return new RestModule_ProvideCoroutineRestCallerFactory(module, Providers.asDaggerProvider(contextProvider));
  }
  
  public static CoroutineRestCaller provideCoroutineRestCaller(RestModule module, Context context)
  {
    // A null result from the module method raises a NullPointerException here instead of being
    // injected into a dependent object.
    return (CoroutineRestCaller)Preconditions.checkNotNullFromProvides(module.provideCoroutineRestCaller(context));
  }
  
  @Override
  public CoroutineRestCaller get()
  {
    return provideCoroutineRestCaller(this.module, (Context)this.contextProvider.get());
  }
}
