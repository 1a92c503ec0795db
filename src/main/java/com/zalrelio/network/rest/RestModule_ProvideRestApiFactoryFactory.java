/*
 * Dagger factory that obtains a RestApiFactory from RestModule.provideRestApiFactory, passing a
 * Context taken from the provider. Every get call repeats both the provider lookup and the module
 * call.
 */
package com.zalrelio.network.rest;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RestModule_ProvideRestApiFactoryFactory
  implements Factory
{
  private final Provider<Context> contextProvider;
  private final RestModule module;
  
  public RestModule_ProvideRestApiFactoryFactory(RestModule module, Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  public static RestModule_ProvideRestApiFactoryFactory create(RestModule module, Provider<Context> contextProvider)
  {
    return new RestModule_ProvideRestApiFactoryFactory(module, contextProvider);
  }
  
  /**
   * Variant of create for javax.inject providers, which are wrapped into Dagger's Provider type
   * first.
   */
  public static RestModule_ProvideRestApiFactoryFactory create(RestModule module, javax.inject.Provider<Context> contextProvider)
  {
    return new RestModule_ProvideRestApiFactoryFactory(module, Providers.asDaggerProvider(contextProvider));
  }
  
  public static RestApiFactory provideRestApiFactory(RestModule module, Context context)
  {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so callers of get never receive null.
    return (RestApiFactory)Preconditions.checkNotNullFromProvides(module.provideRestApiFactory(context));
  }
  
  @Override
  public RestApiFactory get()
  {
    return provideRestApiFactory(this.module, (Context)this.contextProvider.get());
  }
}
