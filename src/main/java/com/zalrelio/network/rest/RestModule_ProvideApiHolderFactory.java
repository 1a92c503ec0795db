/*
 * Dagger factory that yields an ApiHolder by calling RestModule.provideApiHolder with a Context
 * read from the provider. Each get call reads the Context again and invokes the module method
 * again.
 */
package com.zalrelio.network.rest;

import android.content.Context;

import com.zalrelio.network.api.base.ApiHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RestModule_ProvideApiHolderFactory
  implements Factory
{
  private final Provider<Context> contextProvider;
  private final RestModule module;
  
  public RestModule_ProvideApiHolderFactory(RestModule module, Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  public static RestModule_ProvideApiHolderFactory create(RestModule module, Provider<Context> contextProvider)
  {
    return new RestModule_ProvideApiHolderFactory(module, contextProvider);
  }
  
  /**
   * This overload adapts a javax.inject provider so it can be stored as a Dagger Provider.
   */
  public static RestModule_ProvideApiHolderFactory create(RestModule module, javax.inject.Provider<Context> contextProvider)
  {
    return new RestModule_ProvideApiHolderFactory(module, Providers.asDaggerProvider(contextProvider));
  }
  
  public static ApiHolder provideApiHolder(RestModule module, Context context)
  {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so this method never returns null.
    return (ApiHolder)Preconditions.checkNotNullFromProvides(module.provideApiHolder(context));
  }
  
  @Override
  public ApiHolder get()
  {
    return provideApiHolder(this.module, (Context)this.contextProvider.get());
  }
}
